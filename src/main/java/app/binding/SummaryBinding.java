/*
 * Binds the summary layout. bind looks up ten generic child views by ID in field order and passes
 * them, with the cast root, to the constructor. It throws NullPointerException with the resource
 * name of the first ID not found. Every field is typed View, so the lookups check only that the
 * view is present, and callers cast to the type they need. The same ten names appear as alias
 * fields on SetItemBinding, so code written against these names can read either binding.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout summary (written by hand, as the build has no view-binding generator). */
public final class SummaryBinding {
    public final ConstraintLayout root;
    /**
     * Found below the root by ID, so it is a different view from root.
     */
    public final View rootLayout;
    public final View labelText;
    public final View valueText;
    public final View unitText;
    public final View amountText;
    public final View noteText;
    public final View countText;
    public final View totalText;
    public final View priceText;
    public final View dateText;

    /**
     * Parameters map one to one to the fields, in the same order, and bind passes them in this
     * order.
     */
    public SummaryBinding(ConstraintLayout root, View rootLayout, View labelText, View valueText, View unitText, View amountText, View noteText, View countText, View totalText, View priceText, View dateText) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.labelText = labelText;
        this.valueText = valueText;
        this.unitText = unitText;
        this.amountText = amountText;
        this.noteText = noteText;
        this.countText = countText;
        this.totalText = totalText;
        this.priceText = priceText;
        this.dateText = dateText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached so that parent only supplies layout params. parent must be non-null
        // when attachToParent is true.
        View root = inflater.inflate(R.layout.summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SummaryBinding bind(@NonNull View bindingRoot) {
        // Reassigned before each of the ten lookups, and a break leaves it on the ID that returned
        // null. For example, if only noteText is absent, the first five lookups succeed and the
        // message names noteText.
        int id;
        missingId: {
            id = R.id.rootLayout;
            // Typed as View, so no cast is inserted and a view of any type with this ID is
            // accepted.
            View rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.labelText;
            View labelText = ViewBindings.findChildViewById(bindingRoot, id);
            if (labelText == null) {
                break missingId;
            }
            id = R.id.valueText;
            View valueText = ViewBindings.findChildViewById(bindingRoot, id);
            if (valueText == null) {
                break missingId;
            }
            id = R.id.unitText;
            View unitText = ViewBindings.findChildViewById(bindingRoot, id);
            if (unitText == null) {
                break missingId;
            }
            id = R.id.amountText;
            View amountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.noteText;
            View noteText = ViewBindings.findChildViewById(bindingRoot, id);
            if (noteText == null) {
                break missingId;
            }
            id = R.id.countText;
            View countText = ViewBindings.findChildViewById(bindingRoot, id);
            if (countText == null) {
                break missingId;
            }
            id = R.id.totalText;
            View totalText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.priceText;
            View priceText = ViewBindings.findChildViewById(bindingRoot, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.dateText;
            View dateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateText == null) {
                break missingId;
            }
            // bindingRoot must be a ConstraintLayout, or the cast throws ClassCastException.
            return new SummaryBinding((ConstraintLayout) bindingRoot, rootLayout, labelText, valueText, unitText, amountText, noteText, countText, totalText, priceText, dateText);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
