/*
 * Binds kiosk_order's two required included panels, discountLayout and memberBinding, each wrapped
 * by its own binding's bind, under a ConstraintLayout root. Unlike the other bindings its fields
 * are mutable and a protected no-argument constructor exists, so a subclass can create the object
 * first and set root and both panels itself instead of going through bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import app.binding.MemberBinding;
import com.tellevex.unionlite.R;
import widgets.MinQuantityBinding;

/** View binding for layout kiosk_order (written by hand, as the build has no view-binding generator). */
public class KioskOrderBinding {
    public ConstraintLayout root;
    /** The dine-in / takeout choice panel (its container is hidden once a choice is made). */
    public MinQuantityBinding discountLayout;
    /** The cart panel. */
    public MemberBinding memberBinding;

    /** Fields are filled by the holder that builds the view (KioskOrderFragment's CalendarBinding). */
    protected KioskOrderBinding() {
    }

    public KioskOrderBinding(ConstraintLayout root, MinQuantityBinding discountLayout, MemberBinding memberBinding) {
        this.root = root;
        this.discountLayout = discountLayout;
        this.memberBinding = memberBinding;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        // Returns root as it stands; an instance made by the protected constructor holds only what
        // its subclass assigned.
        return root;
    }

    @NonNull
    public static KioskOrderBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static KioskOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static KioskOrderBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated detached, so a non-null parent only lends layout params; parent must be
        // non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.kiosk_order, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static KioskOrderBinding bind(@NonNull View bindingRoot) {
        int id;
        // id is set before each lookup, so a break leaves the missing view's id for the message
        // below. discountLayout is checked first, so a layout lacking both panels reports
        // discountLayout.
        missingId: {
            id = R.id.discountLayout;
            View discountLayoutView = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountLayoutView == null) {
                break missingId;
            }
            MinQuantityBinding discountLayout = MinQuantityBinding.bind(discountLayoutView);
            id = R.id.memberBinding;
            View memberBindingView = ViewBindings.findChildViewById(bindingRoot, id);
            if (memberBindingView == null) {
                break missingId;
            }
            MemberBinding memberBinding = MemberBinding.bind(memberBindingView);
            // The root must be a ConstraintLayout, or the cast throws.
            return new KioskOrderBinding((ConstraintLayout) bindingRoot, discountLayout, memberBinding);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
