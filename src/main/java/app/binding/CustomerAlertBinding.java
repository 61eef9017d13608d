/*
 * Gives typed, final references to the views of the customer_alert layout. inflate builds the
 * tree, can attach it to a parent, and then hands it to bind. bind looks up textView1, textView2
 * and constraintLayout1 under the root and fails on the first one it cannot find.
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

/** View binding for layout customer_alert (written by hand, as the build has no view-binding generator). */
public final class CustomerAlertBinding {
    /**
     * bind casts the view it is given to ConstraintLayout, so any other root type throws
     * ClassCastException.
     */
    public final ConstraintLayout root;
    public final TextView textView1;
    public final TextView textView2;
    public final ConstraintLayout constraintLayout1;

    public CustomerAlertBinding(ConstraintLayout root, TextView textView1, TextView textView2, ConstraintLayout constraintLayout1) {
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.constraintLayout1 = constraintLayout1;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomerAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CustomerAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating unattached makes inflate return the layout root rather than the parent, while
        // parent still supplies layout params.
        View root = inflater.inflate(R.layout.customer_alert, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must be non-null, since addView is called on it.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerAlertBinding bind(@NonNull View bindingRoot) {
        int id;
        // id tracks the lookup in progress, so a break leaves it on the first missing view, which
        // the lines after this block report.
        missingId: {
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout1 == null) {
                break missingId;
            }
            return new CustomerAlertBinding((ConstraintLayout) bindingRoot, textView1, textView2, constraintLayout1);
        }
        // getResourceName returns the full name, of the form package:id/entry.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
