/*
 * Binds the click_item layout, whose root is a ConstraintLayout holding one required TextView, to
 * typed fields. Every inflate overload ends in the three-argument form, which inflates the layout
 * unattached, optionally adds the root to the parent, then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout click_item (written by hand, as the build has no view-binding generator). */
public final class ClickItemBinding {
    public final ConstraintLayout root;
    public final TextView nameText;

    public ClickItemBinding(ConstraintLayout root, TextView nameText) {
        this.root = root;
        this.nameText = nameText;
    }

    /** Used by MultiViewAdapter: views passed in the order it looks them up. */
    public ClickItemBinding(TextView p0, ConstraintLayout p1) {
        // The arguments arrive in the reverse of the fields' order: the first is the text view and
        // the second is the root.
        this.root = p1;
        this.nameText = p0;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ClickItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ClickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ClickItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false here keeps the returned view the layout's root; attaching happens only
        // below and needs a non-null parent.
        View root = inflater.inflate(R.layout.click_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ClickItemBinding bind(@NonNull View bindingRoot) {
        // id keeps the ID being looked up so the code after the labeled block can report which
        // view was missing; here only nameText can fail.
        int id;
        missingId: {
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameText == null) {
                break missingId;
            }
            // The cast requires the bound view to be a ConstraintLayout, matching the root field's
            // type.
            return new ClickItemBinding((ConstraintLayout) bindingRoot, nameText);
        }
        // The message uses the failed ID's resource name rather than its raw integer value.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
