package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout action_item (written by hand, as the build has no view-binding generator). */
public final class ActionItemBinding {
    public final ConstraintLayout root;
    /** The view that takes the row's tap: the button, or the floor tab's row itself (ItemListAdapter 1). */
    public final View button;
    /** The order page's group editor row (OrderItemAdapter): code, name, tap area and divider. */
    public final TextView codeView;
    public final TextView nameView;
    public final ConstraintLayout actionView;
    public final View divider;
    // The floor tab (ItemListAdapter 1) reads its views under these names.
    public ConstraintLayout flRootLayout, rootLayout;
    public TextView txTableNo;
    public View subLabel, selectionIcon;

    public ActionItemBinding(ConstraintLayout root, Button button) {
        this.root = root;
        this.button = button;
        this.codeView = null;
        this.nameView = null;
        this.actionView = null;
        this.divider = null;
    }

    /** Used by ItemListAdapter: views passed in the order it looks them up. */
    public ActionItemBinding(ConstraintLayout p0, ConstraintLayout p1, TextView p2, TextView p3, View p4) {
        this.flRootLayout = this.rootLayout = p1;
        this.txTableNo = p2;
        this.subLabel = p3;
        this.selectionIcon = p4;
        this.root = p0;
        this.button = p1;
        this.codeView = null;
        this.nameView = null;
        this.actionView = null;
        this.divider = null;
    }

    /** Used by OrderItemAdapter: views passed in the order it looks them up. */
    public ActionItemBinding(ConstraintLayout p0, TextView p1, TextView p2, ConstraintLayout p3, View p4) {
        this.root = p0;
        this.button = null;
        this.codeView = p1;
        this.nameView = p2;
        this.actionView = p3;
        this.divider = p4;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ActionItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.action_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActionItemBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(bindingRoot, id);
            if (button == null) {
                break missingId;
            }
            return new ActionItemBinding((ConstraintLayout) bindingRoot, button);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
