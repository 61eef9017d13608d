/*
 * Binds the input_row layout. inflate builds the views without attaching them and passes the root
 * to bind, which requires nameField and throws a NullPointerException naming its resource when it
 * is absent. The constructor exposes the same EditText as both nameField and inputField and looks
 * up actionButton itself, so the button is optional: a row without it gives a binding whose
 * actionButton is null.
 */
package widget;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout input_row (written by hand, as the build has no view-binding generator). */
public final class InputRowBinding {
    public final ConstraintLayout root;
    public final EditText nameField;
    /** The row's field (nameField), as the IP-address row is read. */
    public final EditText inputField;
    /** The row's button (the IP check of the IP-address row); null where the row has none. */
    public final View actionButton;

    public InputRowBinding(ConstraintLayout root, EditText nameField) {
        this.root = root;
        this.nameField = nameField;
        this.inputField = nameField;
        // Looked up here rather than in bind, so a missing button leaves the field null instead of
        // throwing; callers must check it before use.
        this.actionButton = ViewBindings.findChildViewById(root, R.id.actionButton);
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static InputRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Attach is left false so the call returns the row root; addView then attaches it, which
        // needs a non-null parent.
        View root = inflater.inflate(R.layout.input_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InputRowBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.nameField;
            EditText nameField = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameField == null) {
                break missingId;
            }
            return new InputRowBinding((ConstraintLayout) bindingRoot, nameField);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
