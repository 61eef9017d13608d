/*
 * Holds the address-search alert's list, label and text field beside their ConstraintLayout root,
 * so callers reach them as fields. Every inflate overload ends in the three-argument one, which
 * inflates the layout and passes it to bind. bind finds each child by id and builds the holder, or
 * stops at the first absent view and throws with that id's resource name, so a holder from bind or
 * inflate has every field set.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout addr_search_alert (written by hand, as the build has no view-binding generator). */
public final class AddrSearchAlertBinding {
    public final ConstraintLayout root;
    public final RecyclerView recyclerView1;
    public final TextView textView1;
    public final EditText editText1;

    public AddrSearchAlertBinding(ConstraintLayout root, RecyclerView recyclerView1, TextView textView1, EditText editText1) {
        this.root = root;
        this.recyclerView1 = recyclerView1;
        this.textView1 = textView1;
        this.editText1 = editText1;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AddrSearchAlertBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AddrSearchAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AddrSearchAlertBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflated root take parent's layout
        // parameters without being added; the next lines attach it, so parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.addr_search_alert, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AddrSearchAlertBinding bind(@NonNull View bindingRoot) {
        int id;
        // id is set before each lookup, so a break out of this labeled block leaves it naming the
        // first view not found; later ids are never checked.
        missingId: {
            id = R.id.recyclerView1;
            RecyclerView recyclerView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView1 == null) {
                break missingId;
            }
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.editText1;
            EditText editText1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (editText1 == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the inflated root is not a ConstraintLayout.
            return new AddrSearchAlertBinding((ConstraintLayout) bindingRoot, recyclerView1, textView1, editText1);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
