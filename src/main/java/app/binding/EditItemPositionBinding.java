/*
 * Binds the edit_item_position layout, which holds three radio buttons named zero, one and two,
 * and passes them up to PostpaidBatchBinding while also keeping its own fields. bind looks them up
 * in the order one, two, zero and throws NullPointerException naming the first id it cannot find;
 * the inflate overloads inflate the layout and hand its root to bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout edit_item_position (written by hand, as the build has no view-binding generator). */
public class EditItemPositionBinding extends PostpaidBatchBinding {
    public final ConstraintLayout root;
    public final RadioButton radioHorizontalOne;
    public final RadioButton radioHorizontalTwo;
    public final RadioButton radioHorizontalZero;

    public EditItemPositionBinding(ConstraintLayout root, RadioButton radioHorizontalOne, RadioButton radioHorizontalTwo, RadioButton radioHorizontalZero) {
        // The superclass takes the buttons in the order zero, one, two, unlike this constructor's
        // one, two, zero, so the two argument lists must not be matched by position.
        super(root, radioHorizontalZero, radioHorizontalOne, radioHorizontalTwo);
        this.root = root;
        this.radioHorizontalOne = radioHorizontalOne;
        this.radioHorizontalTwo = radioHorizontalTwo;
        this.radioHorizontalZero = radioHorizontalZero;
    }

    /**
     * Returns this class's own root field, which is the same view handed to the superclass.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static EditItemPositionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditItemPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static EditItemPositionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching so the call returns the layout root rather than parent;
        // parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.edit_item_position, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static EditItemPositionBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            // Lookup order decides which id the exception names when several are missing: one is
            // checked before two, and two before zero.
            id = R.id.radioHorizontalOne;
            RadioButton radioHorizontalOne = ViewBindings.findChildViewById(bindingRoot, id);
            if (radioHorizontalOne == null) {
                break missingId;
            }
            id = R.id.radioHorizontalTwo;
            RadioButton radioHorizontalTwo = ViewBindings.findChildViewById(bindingRoot, id);
            if (radioHorizontalTwo == null) {
                break missingId;
            }
            id = R.id.radioHorizontalZero;
            RadioButton radioHorizontalZero = ViewBindings.findChildViewById(bindingRoot, id);
            if (radioHorizontalZero == null) {
                break missingId;
            }
            return new EditItemPositionBinding((ConstraintLayout) bindingRoot, radioHorizontalOne, radioHorizontalTwo, radioHorizontalZero);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
