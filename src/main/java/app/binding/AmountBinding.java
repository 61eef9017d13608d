/*
 * Collects the amount layout's four text views under their ConstraintLayout root, and exposes the
 * entry line a second time as numberView so keypad code can write to it. inflate inflates the
 * layout and passes it to bind. bind finds the views in a fixed order and throws for the first one
 * absent, so a binding from bind or inflate never holds a null view.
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

/** View binding for layout amount (written by hand, as the build has no view-binding generator). */
public final class AmountBinding {
    public final ConstraintLayout root;
    public final TextView inputText;
    public final TextView amountText;
    public final TextView amountView;
    public final TextView amountWonView;
    /** The entry line under the name the keypad listener uses (the same view as amountView). */
    public final TextView numberView;

    public AmountBinding(ConstraintLayout root, TextView inputText, TextView amountText, TextView amountView, TextView amountWonView) {
        // numberView and amountView refer to one object, so text the keypad writes through
        // numberView is exactly what amountView shows.
        this.numberView = amountView;
        this.root = root;
        this.inputText = inputText;
        this.amountText = amountText;
        this.amountView = amountView;
        this.amountWonView = amountWonView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AmountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AmountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so inflation only borrows parent's layout parameters; the
        // explicit addView below does the attaching and needs a non-null parent.
        View root = inflater.inflate(R.layout.amount, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AmountBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            // Lookups run inputText, amountText, amountView, amountWonView, and id is set before
            // each. If a break occurs, id names the first missing view; for example, a layout
            // without amountView gives a message ending in id/amountView.
            id = R.id.inputText;
            TextView inputText = ViewBindings.findChildViewById(bindingRoot, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.amountWonView;
            TextView amountWonView = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountWonView == null) {
                break missingId;
            }
            return new AmountBinding((ConstraintLayout) bindingRoot, inputText, amountText, amountView, amountWonView);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
