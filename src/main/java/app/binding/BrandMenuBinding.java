/*
 * Binds the brand_menu layout. inflate builds the view tree and hands its root to bind. bind finds
 * the two recycler lists, the save view and the count text under that root and packs them into a
 * holder whose fields are all final. bind checks the four ids in a fixed order and stops at the
 * first one that is absent, so the exception it throws names exactly one missing view. The second
 * constructor lets a caller that already found the views pass them in its own order.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout brand_menu (written by hand, as the build has no view-binding generator). */
public final class BrandMenuBinding {
    public final ConstraintLayout root;
    public final RecyclerView groupRecycler;
    public final RecyclerView itemRecycler;
    public final View saveButton;
    public final TextView countText;

    public BrandMenuBinding(ConstraintLayout root, RecyclerView groupRecycler, RecyclerView itemRecycler, View saveButton, TextView countText) {
        this.root = root;
        this.groupRecycler = groupRecycler;
        this.itemRecycler = itemRecycler;
        this.saveButton = saveButton;
        this.countText = countText;
    }

    /** Used by BrandMenuFragment: views passed in the order it looks them up. */
    public BrandMenuBinding(ConstraintLayout p0, ImageView p1, RecyclerView p2, RecyclerView p3, TextView p4) {
        this.root = p0;
        this.groupRecycler = p2;
        this.itemRecycler = p3;
        // The image p1 becomes saveButton even though it comes second in this list. The argument
        // positions differ from the first constructor, so passing views in the first constructor's
        // order would bind the wrong views without any error.
        this.saveButton = p1;
        this.countText = p4;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BrandMenuBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BrandMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static BrandMenuBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false is passed so that inflate returns the layout's own root. With true, LayoutInflater
        // returns the parent, and bind would then search and cast the wrong view.
        View root = inflater.inflate(R.layout.brand_menu, parent, false);
        if (attachToParent) {
            // When attachToParent is true, parent must not be null. The one- and two-argument
            // overloads pass false, so they never reach this line.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BrandMenuBinding bind(@NonNull View bindingRoot) {
        int id;
        // id is set before each lookup. When a lookup yields null and the block is left, id still
        // holds that view's id for the message below. For example, a layout with no itemRecycler
        // leaves after the second lookup, and the message names itemRecycler.
        missingId: {
            id = R.id.groupRecycler;
            RecyclerView groupRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupRecycler == null) {
                break missingId;
            }
            id = R.id.itemRecycler;
            RecyclerView itemRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemRecycler == null) {
                break missingId;
            }
            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(bindingRoot, id);
            if (countText == null) {
                break missingId;
            }
            // The cast needs the layout's root to be a ConstraintLayout. Any other root type
            // throws ClassCastException here instead of the missing-view exception.
            return new BrandMenuBinding((ConstraintLayout) bindingRoot, groupRecycler, itemRecycler, saveButton, countText);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
