package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout memo (written by hand, as the build has no view-binding generator). */
public final class MemoBinding {
    public final ConstraintLayout root;
    public final View emptyView;
    public final ConstraintLayout amlRootLayout;
    public final View modeButton;
    public final View saveButton;
    public final View doneButton;
    public final TextView memoInput;
    public final RecyclerView memoList;
    public final View titleText;
    /** The memo input as the memo pick handler clears it. */
    public TextView inputText;
    /** The hint shown while the memo list loads (hidden by TaskRunner kind 6). */
    public View hintView;
    public View hintText;
    /**
     * The memo screen's views by the names the memo watcher (TextChangeListener 2) reads: c is the
     * done button, whose text follows whether a memo is typed, and j the byte counter ("(n/50byte)").
     * BindingFactory fills them (its third and tenth views).
     */
    public TextView c;
    public TextView j;

    public MemoBinding(ConstraintLayout root, View emptyView, ConstraintLayout amlRootLayout, View modeButton, View saveButton, View doneButton, TextView memoInput, RecyclerView memoList, View titleText) {
        this.root = root;
        this.emptyView = emptyView;
        this.amlRootLayout = amlRootLayout;
        this.modeButton = modeButton;
        this.saveButton = saveButton;
        this.doneButton = doneButton;
        this.memoInput = memoInput;
        this.memoList = memoList;
        this.titleText = titleText;
        this.inputText = memoInput;
    }

    /**
     * Used by BindingFactory: views passed in the order it looks them up (activity_memo_lite). The
     * typed memo is the edit field (p8) with its save button p2 (c, whose text the input's listener
     * sets) and byte counter p9 (j); done, which hands back the chosen memos, is the icon p1; p11
     * shows when there are no memos; the loading bar p6 hides once the list is read.
     */
    public MemoBinding(ConstraintLayout p0, ImageView p1, TextView p2, TextView p3, ConstraintLayout p4, ConstraintLayout p5, ProgressBar p6, TextView p7, EditText p8, TextView p9, RecyclerView p10, TextView p11) {
        this.root = p0;
        this.emptyView = p11;
        this.amlRootLayout = p4;
        this.modeButton = p3;
        this.saveButton = p2;
        this.doneButton = p1;
        this.memoInput = p8;
        this.memoList = p10;
        this.titleText = p7;
        this.inputText = p8;
        this.hintView = p6;
        this.hintText = p6;
        this.c = p2;
        this.j = p9;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static MemoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.memo, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MemoBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.emptyView;
            View emptyView = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyView == null) {
                break missingId;
            }
            id = R.id.amlRootLayout;
            ConstraintLayout amlRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (amlRootLayout == null) {
                break missingId;
            }
            id = R.id.modeButton;
            View modeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (modeButton == null) {
                break missingId;
            }
            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.doneButton;
            View doneButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (doneButton == null) {
                break missingId;
            }
            id = R.id.memoInput;
            TextView memoInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoInput == null) {
                break missingId;
            }
            id = R.id.memoList;
            RecyclerView memoList = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoList == null) {
                break missingId;
            }
            id = R.id.titleText;
            View titleText = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleText == null) {
                break missingId;
            }
            return new MemoBinding((ConstraintLayout) bindingRoot, emptyView, amlRootLayout, modeButton, saveButton, doneButton, memoInput, memoList, titleText);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
