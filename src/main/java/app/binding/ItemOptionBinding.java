/*
 * Holds the views of the item_option layout: a save and a cancel control, a title text, the
 * container that option rows go into, a content panel and an inner root layout. bind looks each
 * one up under the root in a fixed order and throws naming the first one missing. The second
 * constructor maps views found by another layout's lookup onto the same fields, so code that reads
 * the fields works with either source.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout item_option (written by hand, as the build has no view-binding generator). */
public final class ItemOptionBinding {
    public final ConstraintLayout root;
    public final View saveButton;
    public final TextView itemNameText;
    public final ViewGroup optionContainer;
    public final View cancelButton;
    public final ConstraintLayout rootLayout;
    public final View contentView;

    /**
     * Stores the views as given with no checks. optionContainer is typed ViewGroup, so any
     * container that can take child rows fits.
     */
    public ItemOptionBinding(ConstraintLayout root, View saveButton, TextView itemNameText, ViewGroup optionContainer, View cancelButton, ConstraintLayout rootLayout, View contentView) {
        this.root = root;
        this.saveButton = saveButton;
        this.itemNameText = itemNameText;
        this.optionContainer = optionContainer;
        this.cancelButton = cancelButton;
        this.rootLayout = rootLayout;
        this.contentView = contentView;
    }

    /**
     * Used by BindingFactory: views passed in the order it looks them up (activity_item_option). The
     * option groups go into the list (p1) inside the scroll view (p3), one row per group, so the list
     * is the container; the panel (p2) is what fades in and out; p6 is the add button; the root (p7)
     * is the layout the system bars are hidden for.
     */
    public ItemOptionBinding(ConstraintLayout p0, LinearLayout p1, ConstraintLayout p2, ScrollView p3, ImageView p4, TextView p5, TextView p6, ConstraintLayout p7) {
        // Beyond the mapping above, p0 becomes the binding root, p4 cancelButton and p5
        // itemNameText. On this path root and rootLayout come from separate parameters and may be
        // different views.
        this.root = p0;
        this.saveButton = p6;
        this.itemNameText = p5;
        this.optionContainer = p1;
        this.cancelButton = p4;
        this.rootLayout = p7;
        this.contentView = p2;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ItemOptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only lends layout parameters here. The view is attached by addView when
        // attachToParent is true, and parent must then be non-null.
        View root = inflater.inflate(R.layout.item_option, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ItemOptionBinding bind(@NonNull View bindingRoot) {
        // The lookups run save, title, container, cancel, rootLayout, contentView. The first null
        // breaks out with id still set to that child, so the message reports exactly one name. If
        // optionContainer and cancelButton are both absent, it names optionContainer.
        int id;
        missingId: {
            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.itemNameText;
            TextView itemNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemNameText == null) {
                break missingId;
            }
            id = R.id.optionContainer;
            // Requested as a generic ViewGroup, so the layout may use any container type under
            // this id.
            ViewGroup optionContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionContainer == null) {
                break missingId;
            }
            id = R.id.cancelButton;
            View cancelButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (cancelButton == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.contentView;
            View contentView = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentView == null) {
                break missingId;
            }
            // The cast throws ClassCastException when the given root is not a ConstraintLayout,
            // even though every child was found.
            return new ItemOptionBinding((ConstraintLayout) bindingRoot, saveButton, itemNameText, optionContainer, cancelButton, rootLayout, contentView);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
