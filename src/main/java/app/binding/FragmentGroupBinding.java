/*
 * Binds the fragment_group layout: two RecyclerViews, a close control and a title text, all
 * required children of a ConstraintLayout root. bind finds them by id and builds through the first
 * constructor. The second constructor takes the same views in another argument order, with the
 * close control typed as ImageView. All fields are final, so a binding keeps the views it was
 * built with.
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

/** View binding for layout fragment_group (written by hand, as the build has no view-binding generator). */
public final class FragmentGroupBinding {
    public final ConstraintLayout root;
    public final RecyclerView groupRecycler;
    public final RecyclerView itemRecycler;
    public final View closeButton;
    public final TextView titleView;

    public FragmentGroupBinding(ConstraintLayout root, RecyclerView groupRecycler, RecyclerView itemRecycler, View closeButton, TextView titleView) {
        this.root = root;
        this.groupRecycler = groupRecycler;
        this.itemRecycler = itemRecycler;
        this.closeButton = closeButton;
        this.titleView = titleView;
    }

    /** Used by MenuGroupFragment: views passed in the order it looks them up. */
    public FragmentGroupBinding(ConstraintLayout p0, ImageView p1, RecyclerView p2, RecyclerView p3, TextView p4) {
        // The argument order differs from the first constructor: p1 is the close control, p2 the
        // group list and p3 the item list. A caller that swaps p2 and p3 swaps the two lists.
        this.root = p0;
        this.groupRecycler = p2;
        this.itemRecycler = p3;
        this.closeButton = p1;
        this.titleView = p4;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static FragmentGroupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates unattached and adds the root by hand when asked; attachToParent true needs a
        // non-null parent.
        View root = inflater.inflate(R.layout.fragment_group, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentGroupBinding bind(@NonNull View bindingRoot) {
        int id;
        // id holds the view being looked up. The first null result breaks out with it, so the
        // message names the first missing view in the order groupRecycler, itemRecycler,
        // closeButton, titleView.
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
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleView == null) {
                break missingId;
            }
            // The cast needs the root to be a ConstraintLayout, or it throws ClassCastException
            // here.
            return new FragmentGroupBinding((ConstraintLayout) bindingRoot, groupRecycler, itemRecycler, closeButton, titleView);
        }
        // getResourceName turns the saved id into a package:type/entry string for the message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
