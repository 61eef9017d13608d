/*
 * Gives callers direct field access to the child views of the home layout instead of repeated id
 * lookups. The three inflate overloads all end in the three-argument form, which inflates,
 * optionally attaches the root to the parent, and hands the root to bind. bind looks up each
 * required child by id and either builds the binding or throws on the first view it cannot find. A
 * second, positional constructor lets a caller that already holds a row's views build a binding
 * directly, without a RecyclerView. Every field is final and set once, in a constructor.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout home (written by hand, as the build has no view-binding generator). */
public final class HomeBinding {
    /**
     * The layout root; bind casts the view it is given to ConstraintLayout, so a root of any other
     * type fails there with ClassCastException.
     */
    public final ConstraintLayout root;
    public final RecyclerView recyclerView;
    public final TextView quantityText;
    public final TextView setItemsDivider;
    public final TextView setItemsNames;
    public final TextView setItemsTotal;
    public final View memoLabel;
    public final View memoDivider;
    public final TextView memo;
    public final TextView itemName;
    public final TextView unitPrice;
    public final TextView total;
    public final ImageView discountIcon;
    public final TextView discountDivider;
    public final TextView discountGroup;
    public final TextView discountText;

    /**
     * Stores each view exactly as given, with no null checks; bind only reaches this after every
     * lookup has returned a view.
     */
    public HomeBinding(ConstraintLayout root, RecyclerView recyclerView, TextView quantityText, TextView setItemsDivider, TextView setItemsNames, TextView setItemsTotal, View memoLabel, View memoDivider, TextView memo, TextView itemName, TextView unitPrice, TextView total, ImageView discountIcon, TextView discountDivider, TextView discountGroup, TextView discountText) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.quantityText = quantityText;
        this.setItemsDivider = setItemsDivider;
        this.setItemsNames = setItemsNames;
        this.setItemsTotal = setItemsTotal;
        this.memoLabel = memoLabel;
        this.memoDivider = memoDivider;
        this.memo = memo;
        this.itemName = itemName;
        this.unitPrice = unitPrice;
        this.total = total;
        this.discountIcon = discountIcon;
        this.discountDivider = discountDivider;
        this.discountGroup = discountGroup;
        this.discountText = discountText;
    }

    /** Used by OrderItemAdapter: views passed in the order it looks them up. */
    public HomeBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, TextView p4, ImageView p5, TextView p6, TextView p7, TextView p8, TextView p9, TextView p10, TextView p11, ImageView p12, TextView p13, TextView p14, TextView p15, LinearLayout p16, AppCompatImageView p17, AppCompatImageView p18) {
        // Arguments are not taken in field order: p1 to p4 fill the quantity and set-item fields
        // in turn, but memo comes from p6, memoDivider from p14, discountIcon from p5, and p16,
        // p17 and p18 are accepted and dropped, so a caller must pass views in exactly this
        // sequence.
        this.root = p0;
        // Bindings built here have no list, so code that uses recyclerView must only run on
        // bindings made by bind.
        this.recyclerView = null;
        this.quantityText = p1;
        this.setItemsDivider = p2;
        this.setItemsNames = p3;
        this.setItemsTotal = p4;
        // the memo label is a text (OrderItemAdapter shows and hides it as one); p12, the row's second image, is not bound
        this.memoLabel = p15;
        this.memoDivider = p14;
        this.memo = p6;
        this.itemName = p7;
        this.unitPrice = p8;
        this.total = p9;
        // p5 is the first of the two ImageView arguments; with p12 unbound, swapping them would
        // silently show the wrong image as the discount icon.
        this.discountIcon = p5;
        this.discountDivider = p10;
        this.discountGroup = p11;
        this.discountText = p13;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent the inflater has no parent to build layout params for the root view,
        // so the root's layout_ attributes are not applied until the view is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static HomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false always returns the layout root itself, not the
        // parent, which bind needs. With attachToParent true but a null parent, the addView call
        // below throws NullPointerException.
        View root = inflater.inflate(R.layout.home, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HomeBinding bind(@NonNull View bindingRoot) {
        // Holds the id of the lookup in progress, so that after a break it names the view that was
        // missing.
        int id;
        // Each failed lookup breaks out of this labelled block and skips the return. Falling out
        // of the block therefore always means a required view was absent.
        missingId: {
            id = R.id.recyclerView;
            // Lookups run in a fixed order and stop at the first miss. For example, if both memo
            // and total were absent, only memo would be reported, because it is checked first.
            RecyclerView recyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(bindingRoot, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.setItemsDivider;
            TextView setItemsDivider = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemsDivider == null) {
                break missingId;
            }
            id = R.id.setItemsNames;
            TextView setItemsNames = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemsNames == null) {
                break missingId;
            }
            id = R.id.setItemsTotal;
            TextView setItemsTotal = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemsTotal == null) {
                break missingId;
            }
            id = R.id.memoLabel;
            View memoLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoLabel == null) {
                break missingId;
            }
            id = R.id.memoDivider;
            View memoDivider = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoDivider == null) {
                break missingId;
            }
            id = R.id.memo;
            TextView memo = ViewBindings.findChildViewById(bindingRoot, id);
            if (memo == null) {
                break missingId;
            }
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.unitPrice;
            TextView unitPrice = ViewBindings.findChildViewById(bindingRoot, id);
            if (unitPrice == null) {
                break missingId;
            }
            id = R.id.total;
            TextView total = ViewBindings.findChildViewById(bindingRoot, id);
            if (total == null) {
                break missingId;
            }
            id = R.id.discountIcon;
            ImageView discountIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountIcon == null) {
                break missingId;
            }
            id = R.id.discountDivider;
            TextView discountDivider = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountDivider == null) {
                break missingId;
            }
            id = R.id.discountGroup;
            TextView discountGroup = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountGroup == null) {
                break missingId;
            }
            id = R.id.discountText;
            TextView discountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountText == null) {
                break missingId;
            }
            return new HomeBinding((ConstraintLayout) bindingRoot, recyclerView, quantityText, setItemsDivider, setItemsNames, setItemsTotal, memoLabel, memoDivider, memo, itemName, unitPrice, total, discountIcon, discountDivider, discountGroup, discountText);
        }
        // getResourceName gives the full package:type/entry name for the message, and it throws
        // Resources.NotFoundException if the id has no name.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
