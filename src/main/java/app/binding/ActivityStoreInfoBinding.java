/*
 * Wraps the views of the store-info settings layout under setting names, built in one of two ways.
 * inflate and bind look up each required child by id, fail with that id's resource name if one is
 * absent, and otherwise pass the found views to the constructor. of instead recasts the views held
 * by an existing ShapeAppearanceBuilder tab. It then copies that tab's inherited fields onto the
 * new binding, so the result serves both as this binding and as the tab.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.Spinner;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout activity_store_info (written by hand, as the build has no view-binding generator). */
public final class ActivityStoreInfoBinding extends ShapeAppearanceBuilder {
    /**
     * Root of the bound hierarchy: bind passes the view it was given, cast to ConstraintLayout,
     * while of passes null.
     */
    public final ConstraintLayout root;
    public final SwitchCompat billVisibleSwitch;
    public final SwitchCompat billAutoSwitch;
    public final SwitchCompat billTwoSwitch;
    public final SwitchCompat billReadySwitch;
    public final SwitchCompat billReturnSwitch;
    public final EditText billBottomMessageInput;
    public final SwitchCompat etcBusinessSwitch;
    public final SwitchCompat orderAutoSwitch;
    public final SwitchCompat orderReturnSwitch;
    public final SwitchCompat orderTwoSwitch;
    public final Spinner billPrintSpinner;

    /**
     * Stores each view exactly as given, with no null checks; of relies on that when it passes a
     * null root.
     */
    public ActivityStoreInfoBinding(ConstraintLayout root, SwitchCompat billVisibleSwitch, SwitchCompat billAutoSwitch, SwitchCompat billTwoSwitch, SwitchCompat billReadySwitch, SwitchCompat billReturnSwitch, EditText billBottomMessageInput, SwitchCompat etcBusinessSwitch, SwitchCompat orderAutoSwitch, SwitchCompat orderReturnSwitch, SwitchCompat orderTwoSwitch, Spinner billPrintSpinner) {
        super(0);
        this.root = root;
        this.billVisibleSwitch = billVisibleSwitch;
        this.billAutoSwitch = billAutoSwitch;
        this.billTwoSwitch = billTwoSwitch;
        this.billReadySwitch = billReadySwitch;
        this.billReturnSwitch = billReturnSwitch;
        this.billBottomMessageInput = billBottomMessageInput;
        this.etcBusinessSwitch = etcBusinessSwitch;
        this.orderAutoSwitch = orderAutoSwitch;
        this.orderReturnSwitch = orderReturnSwitch;
        this.orderTwoSwitch = orderTwoSwitch;
        this.billPrintSpinner = billPrintSpinner;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ActivityStoreInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false, so a non-null parent only supplies layout parameters, then
        // adds the view itself when attachToParent is set; that path needs a non-null parent, or
        // addView throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_store_info, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityStoreInfoBinding bind(@NonNull View bindingRoot) {
        int id;
        // Each step sets id before its lookup, so a break out of this block leaves id naming the
        // first view, in this order, that was not found; reaching the return means all eleven were
        // present.
        missingId: {
            id = R.id.billVisibleSwitch;
            SwitchCompat billVisibleSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (billVisibleSwitch == null) {
                break missingId;
            }
            id = R.id.billAutoSwitch;
            SwitchCompat billAutoSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (billAutoSwitch == null) {
                break missingId;
            }
            id = R.id.billTwoSwitch;
            SwitchCompat billTwoSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (billTwoSwitch == null) {
                break missingId;
            }
            id = R.id.billReadySwitch;
            SwitchCompat billReadySwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (billReadySwitch == null) {
                break missingId;
            }
            id = R.id.billReturnSwitch;
            SwitchCompat billReturnSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (billReturnSwitch == null) {
                break missingId;
            }
            id = R.id.billBottomMessageInput;
            EditText billBottomMessageInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (billBottomMessageInput == null) {
                break missingId;
            }
            id = R.id.etcBusinessSwitch;
            SwitchCompat etcBusinessSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (etcBusinessSwitch == null) {
                break missingId;
            }
            id = R.id.orderAutoSwitch;
            SwitchCompat orderAutoSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderAutoSwitch == null) {
                break missingId;
            }
            id = R.id.orderReturnSwitch;
            SwitchCompat orderReturnSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderReturnSwitch == null) {
                break missingId;
            }
            id = R.id.orderTwoSwitch;
            SwitchCompat orderTwoSwitch = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderTwoSwitch == null) {
                break missingId;
            }
            id = R.id.billPrintSpinner;
            Spinner billPrintSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (billPrintSpinner == null) {
                break missingId;
            }
            // The root is cast here, so a bindingRoot that is not a ConstraintLayout throws
            // ClassCastException even when every child was found.
            return new ActivityStoreInfoBinding((ConstraintLayout) bindingRoot, billVisibleSwitch, billAutoSwitch, billTwoSwitch, billReadySwitch, billReturnSwitch, billBottomMessageInput, etcBusinessSwitch, orderAutoSwitch, orderReturnSwitch, orderTwoSwitch, billPrintSpinner);
        }
        // Reached only through a break: id still holds the missing view's id, and its resource
        // name goes into the exception message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /**
     * The admin settings' receipt tab as the store save (StoreSettingsClickListener) reads it: the views the
     * tab's binding holds, under the names of the settings they stand for (as AdminSettingsFragment.saveSettings
     * reads them).
     */
    public static ActivityStoreInfoBinding of(ShapeAppearanceBuilder tab) {
        // Each tab field is cast to the view type of the matching parameter, so a field holding
        // another kind of view throws ClassCastException; for example tab.topLeftSize becomes
        // billVisibleSwitch and tab.bottomRightEdge becomes billPrintSpinner.
        ActivityStoreInfoBinding binding = new ActivityStoreInfoBinding(null, (SwitchCompat) tab.topLeftSize,
                (SwitchCompat) tab.topLeftCorner, (SwitchCompat) tab.bottomLeftCorner, (SwitchCompat) tab.topRightCorner,
                (SwitchCompat) tab.bottomRightCorner, (EditText) tab.topRightEdge, (SwitchCompat) tab.topRightSize,
                (SwitchCompat) tab.bottomRightSize, (SwitchCompat) tab.bottomLeftSize, (SwitchCompat) tab.topLeftEdge,
                (Spinner) tab.bottomRightEdge);
        // Copies the twelve corner, size and edge fields and l from the tab, so code reading the
        // result as a ShapeAppearanceBuilder sees the same values as the tab; bottomLeftEdge has
        // no named field above and reaches the binding only through this copy.
        binding.topLeftCorner = tab.topLeftCorner;
        binding.topRightCorner = tab.topRightCorner;
        binding.bottomRightCorner = tab.bottomRightCorner;
        binding.bottomLeftCorner = tab.bottomLeftCorner;
        binding.topLeftSize = tab.topLeftSize;
        binding.topRightSize = tab.topRightSize;
        binding.bottomRightSize = tab.bottomRightSize;
        binding.bottomLeftSize = tab.bottomLeftSize;
        binding.topLeftEdge = tab.topLeftEdge;
        binding.topRightEdge = tab.topRightEdge;
        binding.bottomRightEdge = tab.bottomRightEdge;
        binding.bottomLeftEdge = tab.bottomLeftEdge;
        binding.l = tab.l;
        return binding;
    }
}
