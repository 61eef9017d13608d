/*
 * Collects the views of the item_group layout: delete, back, category and save controls, code and
 * category texts, a background layout and a name field. bind finds eight children in a fixed order
 * and throws naming the first one missing. The second constructor takes views already found
 * elsewhere, in its own order. Both constructors point groupNameInput and inputField at the same
 * field and g at saveButton, so a change made through one name shows through its alias.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout item_group (written by hand, as the build has no view-binding generator). */
public final class ItemGroupBinding {
    public final ConstraintLayout root;
    public final View deleteButton;
    public final TextView codeText;
    public final TextView categoryLabel;
    public final View backButton;
    public final View categoryButton;
    public final ConstraintLayout backgroundLayout;
    /**
     * nameInput is typed TextView, so bind also accepts a plain text view there; the two EditText
     * fields below depend on which kind the layout really holds.
     */
    public final TextView nameInput;
    public final View saveButton;
    /** The group name field (EditText; the registration screen checks, trims and clears it). */
    public final EditText groupNameInput;
    /** The same field, as the clear button names it. */
    public final EditText inputField;
    /** The button that empties the name (ItemGroupClickListener 1, wired as saveButton): shown only while the name has text. */
    public final View g;

    /**
     * groupNameInput and inputField are set only when nameInput is an EditText. Given a plain
     * TextView, both stay null while nameInput still holds the view.
     */
    public ItemGroupBinding(ConstraintLayout root, View deleteButton, TextView codeText, TextView categoryLabel, View backButton, View categoryButton, ConstraintLayout backgroundLayout, TextView nameInput, View saveButton) {
        this.root = root;
        this.deleteButton = deleteButton;
        this.codeText = codeText;
        this.categoryLabel = categoryLabel;
        this.backButton = backButton;
        this.categoryButton = categoryButton;
        this.backgroundLayout = backgroundLayout;
        this.nameInput = nameInput;
        this.saveButton = saveButton;
        this.groupNameInput = nameInput instanceof EditText ? (EditText) nameInput : null;
        this.inputField = this.groupNameInput;
        this.g = saveButton;
    }

    /** Used by BindingFactory: views passed in the order it looks them up. */
    public ItemGroupBinding(ConstraintLayout p0, ConstraintLayout p1, ImageView p2, TextView p3, TextView p4, TextView p5, ImageView p6, TextView p7, EditText p8) {
        this.root = p0;
        this.deleteButton = p2;
        this.codeText = p3;
        this.categoryLabel = p4;
        this.backButton = p6;
        this.categoryButton = p7;
        this.backgroundLayout = p1;
        this.nameInput = p8;
        this.saveButton = p5;
        this.groupNameInput = p8;
        this.inputField = p8;
        this.g = this.saveButton;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with the parent lending only layout parameters. addView attaches the view when
        // attachToParent is true, which then needs a non-null parent.
        View root = inflater.inflate(R.layout.item_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemGroupBinding bind(@NonNull View bindingRoot) {
        // Each lookup first stores its id, so a break carries the failing id out of the block and
        // the exception names it. With codeText and saveButton both absent, the message names
        // codeText, since it is looked up earlier.
        int id;
        missingId: {
            id = R.id.deleteButton;
            View deleteButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.codeText;
            TextView codeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.categoryLabel;
            TextView categoryLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (categoryLabel == null) {
                break missingId;
            }
            id = R.id.backButton;
            View backButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (backButton == null) {
                break missingId;
            }
            id = R.id.categoryButton;
            View categoryButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (categoryButton == null) {
                break missingId;
            }
            id = R.id.backgroundLayout;
            ConstraintLayout backgroundLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (backgroundLayout == null) {
                break missingId;
            }
            id = R.id.nameInput;
            TextView nameInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameInput == null) {
                break missingId;
            }
            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (saveButton == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the given root is not a ConstraintLayout. It
            // runs only after all eight lookups have succeeded.
            return new ItemGroupBinding((ConstraintLayout) bindingRoot, deleteButton, codeText, categoryLabel, backButton, categoryButton, backgroundLayout, nameInput, saveButton);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
