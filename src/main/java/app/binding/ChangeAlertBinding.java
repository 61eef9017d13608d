/*
 * Binds the change_alert layout's views to typed fields. Every inflate overload ends in the
 * three-argument form, which inflates the layout and passes its root to bind. bind looks up each
 * required child by ID and builds the binding only when all three are found; otherwise it throws,
 * naming the missing view's resource.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout change_alert (written by hand, as the build has no view-binding generator). */
public final class ChangeAlertBinding {
    public final ConstraintLayout root;
    public final ImageView imageView1;
    public final TextView textView1;
    public final ConstraintLayout constraintLayout1;

    public ChangeAlertBinding(ConstraintLayout root, ImageView imageView1, TextView textView1, ConstraintLayout constraintLayout1) {
        this.root = root;
        this.imageView1 = imageView1;
        this.textView1 = textView1;
        this.constraintLayout1 = constraintLayout1;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ChangeAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ChangeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ChangeAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The layout is always inflated unattached and only added with addView afterwards, so bind
        // receives the layout's own root, not the parent; attaching requires a non-null parent.
        View root = inflater.inflate(R.layout.change_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ChangeAlertBinding bind(@NonNull View bindingRoot) {
        // id lives outside the labeled block so that after any break it still holds the ID whose
        // lookup failed.
        int id;
        missingId: {
            id = R.id.imageView1;
            ImageView imageView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout1 == null) {
                break missingId;
            }
            // Reached only when all three lookups succeed; the cast requires the bound view itself
            // to be a ConstraintLayout.
            return new ChangeAlertBinding((ConstraintLayout) bindingRoot, imageView1, textView1, constraintLayout1);
        }
        // For example, if textView1 is absent, the block breaks with id set to R.id.textView1, and
        // the message ends with that ID's full resource name.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
