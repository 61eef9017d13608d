/*
 * Binds the fragment_batch layout: a RecyclerView, a close control, a title, a radio group and two
 * radio buttons found by id. It also hands radio buttons to its parent class
 * EditItemPositionBinding through super. bind requires all six children and builds through the
 * first constructor, which gives the parent a null last argument. The second constructor takes
 * eight views directly and fills all four parent arguments.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout fragment_batch (written by hand, as the build has no view-binding generator). */
/**
 * The batch editors' page. Its radio buttons are the "menus per row" choice (0, 1, 2) of the
 * item-position editor, so it is also that editor's EditItemPositionBinding.
 */
public final class FragmentBatchBinding extends EditItemPositionBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final View closeButton;
    public final RadioGroup radioGroup;
    public final View titleView;
    public final RadioButton radioButton2;
    public final RadioButton radioButton;

    public FragmentBatchBinding(ConstraintLayout root, RecyclerView recyclerView, View closeButton, RadioGroup radioGroup, View titleView, RadioButton radioButton2, RadioButton radioButton) {
        // Hands the parent radioButton, then radioButton2, then null, so that fourth parent
        // argument is empty whenever this binding comes from bind.
        super(root, radioButton, radioButton2, null);
        this.root = root;
        this.recyclerView = recyclerView;
        this.closeButton = closeButton;
        this.radioGroup = radioGroup;
        this.titleView = titleView;
        this.radioButton2 = radioButton2;
        this.radioButton = radioButton;
    }

    /** Used by PostpaidBatchFragment: views passed in the order it looks them up. */
    public FragmentBatchBinding(ConstraintLayout p0, ImageView p1, RadioButton p2, RecyclerView p3, RadioButton p4, TextView p5, RadioGroup p6, RadioButton p7) {
        // The three radios in their row order: p2 none (0), p4 the middle one (1), p7 two (2).
        super(p0, p4, p7, p2);
        // p4 reaches only the parent through super; no field of this class keeps it. Unlike in the
        // first constructor, the parent's second argument (p4) is therefore not the radioButton
        // field (p2).
        this.root = p0;
        this.recyclerView = p3;
        this.closeButton = p1;
        this.radioGroup = p6;
        this.titleView = p5;
        // The caller's own names: p2 radioButton, p4 middleButton, p7 radioButton2 (getLayoutType reads these two).
        this.radioButton2 = p7;
        this.radioButton = p2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentBatchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Never attaches; the parent only supplies layout params for the inflated root.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentBatchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand when asked; attachToParent true needs a
        // non-null parent, as addView is called on it.
        View root = inflater.inflate(R.layout.fragment_batch, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentBatchBinding bind(@NonNull View bindingRoot) {
        int id;
        // Each id is stored before its lookup, and a null result breaks out with that id, so the
        // exception below names only the first missing view.
        missingId: {
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.radioGroup;
            RadioGroup radioGroup = ViewBindings.findChildViewById(bindingRoot, id);
            if (radioGroup == null) {
                break missingId;
            }
            id = R.id.titleView;
            View titleView = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleView == null) {
                break missingId;
            }
            // radioButton2 is looked up before radioButton, so if both are absent the message
            // names radioButton2.
            id = R.id.radioButton2;
            RadioButton radioButton2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (radioButton2 == null) {
                break missingId;
            }
            id = R.id.radioButton;
            RadioButton radioButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (radioButton == null) {
                break missingId;
            }
            // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException
            // after all children were found.
            return new FragmentBatchBinding((ConstraintLayout) bindingRoot, recyclerView, closeButton, radioGroup, titleView, radioButton2, radioButton);
        }
        // getResourceName turns the saved id into a package:type/entry string for the message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
