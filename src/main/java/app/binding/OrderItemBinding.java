/*
 * Binds one order_item row by finding its ten child views by id under a ConstraintLayout root, and
 * fails fast with the resource name of the first one that is absent. inflate always inflates
 * detached and then attaches by hand when asked, so every inflate path ends in bind. The
 * constructor itself does no checking and simply stores what it is given.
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

/** View binding for layout order_item (written by hand, as the build has no view-binding generator). */
public final class OrderItemBinding {
    public final ConstraintLayout root;
    /**
     * All ten children are typed as plain View, so callers cast them to TextView or another
     * subclass before setting text or values.
     */
    public final View headerView;
    public final View extraView;
    public final View optionView;
    public final View noteView;
    public final View nameView;
    public final View quantityView;
    public final View badgeView;
    public final View priceView;
    public final View stepper;
    public final View actionButton;

    /**
     * The parameter order matches the lookup order in bind. Because every parameter is a View, a
     * swapped argument still compiles and quietly binds the wrong view.
     */
    public OrderItemBinding(ConstraintLayout root, View headerView, View extraView, View optionView, View noteView, View nameView, View quantityView, View badgeView, View priceView, View stepper, View actionButton) {
        this.root = root;
        this.headerView = headerView;
        this.extraView = extraView;
        this.optionView = optionView;
        this.noteView = noteView;
        this.nameView = nameView;
        this.quantityView = quantityView;
        this.badgeView = badgeView;
        this.priceView = priceView;
        this.stepper = stepper;
        this.actionButton = actionButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OrderItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false and calling addView afterwards lets parent supply layout params without
        // attaching. attachToParent true requires a non-null parent.
        View root = inflater.inflate(R.layout.order_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OrderItemBinding bind(@NonNull View bindingRoot) {
        int id;
        // Lookups run in a fixed order and stop at the first miss; if noteView and priceView are
        // both absent, the error names only noteView.
        missingId: {
            id = R.id.headerView;
            View headerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerView == null) {
                break missingId;
            }
            id = R.id.extraView;
            View extraView = ViewBindings.findChildViewById(bindingRoot, id);
            if (extraView == null) {
                break missingId;
            }
            id = R.id.optionView;
            View optionView = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionView == null) {
                break missingId;
            }
            id = R.id.noteView;
            View noteView = ViewBindings.findChildViewById(bindingRoot, id);
            if (noteView == null) {
                break missingId;
            }
            id = R.id.nameView;
            View nameView = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameView == null) {
                break missingId;
            }
            id = R.id.quantityView;
            View quantityView = ViewBindings.findChildViewById(bindingRoot, id);
            if (quantityView == null) {
                break missingId;
            }
            id = R.id.badgeView;
            View badgeView = ViewBindings.findChildViewById(bindingRoot, id);
            if (badgeView == null) {
                break missingId;
            }
            id = R.id.priceView;
            View priceView = ViewBindings.findChildViewById(bindingRoot, id);
            if (priceView == null) {
                break missingId;
            }
            id = R.id.stepper;
            View stepper = ViewBindings.findChildViewById(bindingRoot, id);
            if (stepper == null) {
                break missingId;
            }
            id = R.id.actionButton;
            View actionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (actionButton == null) {
                break missingId;
            }
            // Reached only when all ten lookups returned non-null. The cast throws
            // ClassCastException if the layout's top view is not a ConstraintLayout.
            return new OrderItemBinding((ConstraintLayout) bindingRoot, headerView, extraView, optionView, noteView, nameView, quantityView, badgeView, priceView, stepper, actionButton);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        // Raised as a NullPointerException that carries the view's resource name, the same error
        // the other id-checking bind methods in this package throw for a missing view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
