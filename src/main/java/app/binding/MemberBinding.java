/*
 * Gives a list row's views a single object to reach them through, built one of two ways. inflate
 * creates the option_item_row layout and looks up only the root and the six editing views, leaving
 * the other eighteen view fields null. bind takes an existing view tree, requires all twenty-four
 * child ids and throws if any one is absent. Either way the result is a MemberBinding whose public
 * fields callers read or overwrite directly, with no state shared between instances. Code that
 * later reads the display-only fields, such as codeText or recyclerCart, needs a binding made by
 * bind or must set those fields itself.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout member (written by hand, as the build has no view-binding generator). */
public final class MemberBinding {
    /**
     * The layout's top view; inflate and bind both set it by casting the inflated or given root to
     * ConstraintLayout.
     */
    public ConstraintLayout root;
    public ImageView dragHandle;
    public ImageView deleteButton;
    public EditText nameEdit;
    public ImageView clearNameButton;
    public EditText priceEdit;
    public ImageView clearPriceButton;
    /**
     * From image onward the fields are filled only by bind or the full constructor; inflate leaves
     * them null.
     */
    public ImageView image;
    public TextView codeText;
    public TextView nameText;
    public TextView handText;
    public TextView pointText;
    public TextView divText;
    public ConstraintLayout darkLayer;
    public View slashView;
    public RecyclerView cartList;
    public TextView totalText;
    public FrameLayout contentLayout;
    public ImageView imgMember;
    public TextView textCustomerName;
    public TextView textCustomerId;
    public RecyclerView recyclerCart;
    public TextView textCartTotal;
    public TextView textCartTimeout;
    public ConstraintLayout selectionLayout;

    /**
     * Leaves every field null; inflate starts from this and fills only root and the six editing
     * views.
     */
    public MemberBinding() {
    }

    /**
     * Stores each argument unchanged in the field of the same name, in field order; bind is the
     * caller that passes all twenty-five, each already checked for null.
     */
    public MemberBinding(ConstraintLayout root, ImageView dragHandle, ImageView deleteButton, EditText nameEdit, ImageView clearNameButton, EditText priceEdit, ImageView clearPriceButton, ImageView image, TextView codeText, TextView nameText, TextView handText, TextView pointText, TextView divText, ConstraintLayout darkLayer, View slashView, RecyclerView cartList, TextView totalText, FrameLayout contentLayout, ImageView imgMember, TextView textCustomerName, TextView textCustomerId, RecyclerView recyclerCart, TextView textCartTotal, TextView textCartTimeout, ConstraintLayout selectionLayout) {
        this.root = root;
        this.dragHandle = dragHandle;
        this.deleteButton = deleteButton;
        this.nameEdit = nameEdit;
        this.clearNameButton = clearNameButton;
        this.priceEdit = priceEdit;
        this.clearPriceButton = clearPriceButton;
        this.image = image;
        this.codeText = codeText;
        this.nameText = nameText;
        this.handText = handText;
        this.pointText = pointText;
        this.divText = divText;
        this.darkLayer = darkLayer;
        this.slashView = slashView;
        this.cartList = cartList;
        this.totalText = totalText;
        this.contentLayout = contentLayout;
        this.imgMember = imgMember;
        this.textCustomerName = textCustomerName;
        this.textCustomerId = textCustomerId;
        this.recyclerCart = recyclerCart;
        this.textCartTotal = textCartTotal;
        this.textCartTimeout = textCartTimeout;
        this.selectionLayout = selectionLayout;
    }

    /**
     * Returns the root field as it stands; both factories set it before handing the binding out.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static MemberBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, LayoutInflater cannot build layout params for the row's root, so its
        // layout_width and layout_height take effect only once a container adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Passing parent lets the inflater build layout params for the root from the XML, while
        // false leaves adding the row to the caller.
        return inflate(inflater, parent, false);
    }

    /** The option screen's choice row (ItemListAdapter2 5): layout option_item_row, which holds just the row's own views. */
    @NonNull
    public static MemberBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the view by hand below, so root here is always the
        // layout's own root; inflating with true would instead return parent.
        View root = inflater.inflate(R.layout.option_item_row, parent, false);
        // When attachToParent is true, parent must be non-null, since addView is called on it
        // directly.
        if (attachToParent) {
            parent.addView(root);
        }
        MemberBinding binding = new MemberBinding();
        // The cast requires option_item_row's root to be a ConstraintLayout, otherwise a
        // ClassCastException is thrown.
        binding.root = (ConstraintLayout) root;
        // These lookups are not checked, so any of the six fields can be null if the layout lacks
        // that id, and no exception is raised here.
        binding.dragHandle = root.findViewById(R.id.dragHandle);
        binding.deleteButton = root.findViewById(R.id.deleteButton);
        binding.nameEdit = root.findViewById(R.id.nameEdit);
        binding.clearNameButton = root.findViewById(R.id.clearNameButton);
        binding.priceEdit = root.findViewById(R.id.priceEdit);
        binding.clearPriceButton = root.findViewById(R.id.clearPriceButton);
        return binding;
    }

    @NonNull
    public static MemberBinding bind(@NonNull View bindingRoot) {
        // id is reassigned before each lookup so that, after a break, it still holds the id that
        // was not found.
        int id;
        // The labeled block lets any failed lookup jump straight to the error path after it; the
        // only way out without an exception is the return once all twenty-four views are found.
        missingId: {
            id = R.id.dragHandle;
            // findChildViewById searches below bindingRoot and returns null when no view carries
            // the id, which is what each check tests.
            ImageView dragHandle = ViewBindings.findChildViewById(bindingRoot, id);
            if (dragHandle == null) {
                break missingId;
            }
            id = R.id.deleteButton;
            ImageView deleteButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (deleteButton == null) {
                break missingId;
            }
            id = R.id.nameEdit;
            EditText nameEdit = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameEdit == null) {
                break missingId;
            }
            id = R.id.clearNameButton;
            ImageView clearNameButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (clearNameButton == null) {
                break missingId;
            }
            id = R.id.priceEdit;
            EditText priceEdit = ViewBindings.findChildViewById(bindingRoot, id);
            if (priceEdit == null) {
                break missingId;
            }
            id = R.id.clearPriceButton;
            ImageView clearPriceButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (clearPriceButton == null) {
                break missingId;
            }
            // Checks go on in field order and the first missing id ends the search, so later ids
            // are not looked up and only one name is ever reported.
            id = R.id.image;
            ImageView image = ViewBindings.findChildViewById(bindingRoot, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.codeText;
            TextView codeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (codeText == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.handText;
            TextView handText = ViewBindings.findChildViewById(bindingRoot, id);
            if (handText == null) {
                break missingId;
            }
            id = R.id.pointText;
            TextView pointText = ViewBindings.findChildViewById(bindingRoot, id);
            if (pointText == null) {
                break missingId;
            }
            id = R.id.divText;
            TextView divText = ViewBindings.findChildViewById(bindingRoot, id);
            if (divText == null) {
                break missingId;
            }
            id = R.id.darkLayer;
            ConstraintLayout darkLayer = ViewBindings.findChildViewById(bindingRoot, id);
            if (darkLayer == null) {
                break missingId;
            }
            id = R.id.slashView;
            View slashView = ViewBindings.findChildViewById(bindingRoot, id);
            if (slashView == null) {
                break missingId;
            }
            id = R.id.cartList;
            RecyclerView cartList = ViewBindings.findChildViewById(bindingRoot, id);
            if (cartList == null) {
                break missingId;
            }
            id = R.id.totalText;
            TextView totalText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalText == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            FrameLayout contentLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.imgMember;
            ImageView imgMember = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgMember == null) {
                break missingId;
            }
            id = R.id.textCustomerName;
            TextView textCustomerName = ViewBindings.findChildViewById(bindingRoot, id);
            if (textCustomerName == null) {
                break missingId;
            }
            id = R.id.textCustomerId;
            TextView textCustomerId = ViewBindings.findChildViewById(bindingRoot, id);
            if (textCustomerId == null) {
                break missingId;
            }
            id = R.id.recyclerCart;
            RecyclerView recyclerCart = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerCart == null) {
                break missingId;
            }
            id = R.id.textCartTotal;
            TextView textCartTotal = ViewBindings.findChildViewById(bindingRoot, id);
            if (textCartTotal == null) {
                break missingId;
            }
            id = R.id.textCartTimeout;
            TextView textCartTimeout = ViewBindings.findChildViewById(bindingRoot, id);
            if (textCartTimeout == null) {
                break missingId;
            }
            id = R.id.selectionLayout;
            ConstraintLayout selectionLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (selectionLayout == null) {
                break missingId;
            }
            // Even with every child found, this cast throws ClassCastException when bindingRoot
            // itself is not a ConstraintLayout.
            return new MemberBinding((ConstraintLayout) bindingRoot, dragHandle, deleteButton, nameEdit, clearNameButton, priceEdit, clearPriceButton, image, codeText, nameText, handText, pointText, divText, darkLayer, slashView, cartList, totalText, contentLayout, imgMember, textCustomerName, textCustomerId, recyclerCart, textCartTotal, textCartTimeout, selectionLayout);
        }
        // Turns the failing id into its full resource name; for example, if dragHandle is found
        // but deleteButton is not, id is R.id.deleteButton and the name has the form
        // <package>:id/deleteButton.
        String missingName = bindingRoot.getResources().getResourceName(id);
        // A missing view ends in this exception rather than a null return, so every binding bind
        // returns has all twenty-five fields set.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
