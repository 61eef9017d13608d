/*
 * Holds the views of the delivery layout as fields, so callers reach them without looking them up
 * each time. The static bind walks a fixed list of ids, stops at the first one it cannot find and
 * throws with that id's resource name; the inflate overloads inflate the layout and then call
 * bind. Four public constructors let adapters pass in views they looked up themselves and map them
 * onto the same fields, so several fields may share one view or stay null. A second entry point,
 * bindDetails, fills only the popup fields and leaves the row fields null.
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
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout delivery (written by hand, as the build has no view-binding generator). */
public final class DeliveryBinding {
    /**
     * The outermost view of whatever was bound and the value getRoot returns; it is the one field
     * every constructor sets, the ItemListAdapter and popup ones included.
     */
    public final ConstraintLayout root;
    public final ConstraintLayout rootLayout;
    public final TextView label1;
    public final TextView label2;
    public final TextView label3;
    public final TextView nameText;
    public final TextView qtyText;
    public final TextView priceText;
    public final TextView subLabel;
    public final TextView subValue;
    public final TextView subValue2;
    /**
     * Typed as plain View so any kind of view fits: the MultiTypeAdapter constructor stores its
     * ImageView (p5) here, and the ItemListAdapter constructor stores its status view (p1).
     */
    public final View divider1;
    public final View divider2;
    public final TextView discountText;
    public final TextView numberText;
    public final TextView statusNameText;
    public final TextView orderTimeText;
    public final TextView typeText;
    public final TextView phoneText;
    public final TextView addressText;
    public final TextView amountText;
    public final TextView amountTypeText;
    public final TextView menuText;
    public final TextView requestText;
    public final TextView actionText;
    public final ConstraintLayout clickLayout;
    // The table cell (ItemListAdapter) reads its views under these names.
    public View statusView;
    /**
     * Non-final and set only by the ItemListAdapter constructor; bind and every other constructor
     * leave them null, so reading them from a row bound another way gives null.
     */
    public TextView guestCount, tableName, guestLabel, itemName1, itemCount1, itemName2, itemCount2, itemName3, itemCount3, otherItem;
    public ImageView guestIcon;
    public ConstraintLayout tlaRootLayout;

    /**
     * Full constructor used by bind, with each argument going to the field of the same name; since
     * bind passes only views it found, every final field is non-null on that path.
     */
    public DeliveryBinding(ConstraintLayout root, ConstraintLayout rootLayout, TextView label1, TextView label2, TextView label3, TextView nameText, TextView qtyText, TextView priceText, TextView subLabel, TextView subValue, TextView subValue2, View divider1, View divider2, TextView discountText, TextView numberText, TextView statusNameText, TextView orderTimeText, TextView typeText, TextView phoneText, TextView addressText, TextView amountText, TextView amountTypeText, TextView menuText, TextView requestText, TextView actionText, ConstraintLayout clickLayout) {
        this.root = root;
        this.rootLayout = rootLayout;
        this.label1 = label1;
        this.label2 = label2;
        this.label3 = label3;
        this.nameText = nameText;
        this.qtyText = qtyText;
        this.priceText = priceText;
        this.subLabel = subLabel;
        this.subValue = subValue;
        this.subValue2 = subValue2;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.discountText = discountText;
        this.numberText = numberText;
        this.statusNameText = statusNameText;
        this.orderTimeText = orderTimeText;
        this.typeText = typeText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.amountText = amountText;
        this.amountTypeText = amountTypeText;
        this.menuText = menuText;
        this.requestText = requestText;
        this.actionText = actionText;
        this.clickLayout = clickLayout;
    }

    /** Used by PaymentRowAdapter: views passed in the order it looks them up. */
    public DeliveryBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, TextView p4, TextView p5, TextView p6, TextView p7, TextView p8, TextView p9, ConstraintLayout p10, TextView p11, TextView p12, TextView p13) {
        // p10, not p0, becomes rootLayout, so root and rootLayout are different views on the
        // payment row; every delivery-only field from numberText to clickLayout is null, and
        // reading one from this row gives null.
        this.root = p0;
        this.rootLayout = p10;
        this.label1 = p1;
        this.label2 = p2;
        this.label3 = p3;
        this.nameText = p4;
        this.qtyText = p5;
        this.priceText = p6;
        this.subLabel = p7;
        this.subValue = p8;
        this.subValue2 = p9;
        // The row's two discount dividers, which the adapter shows with the discount line.
        this.divider1 = p12;
        this.divider2 = p13;
        this.discountText = p11;
        this.numberText = null;
        this.statusNameText = null;
        this.orderTimeText = null;
        this.typeText = null;
        this.phoneText = null;
        this.addressText = null;
        this.amountText = null;
        this.amountTypeText = null;
        this.menuText = null;
        this.requestText = null;
        this.actionText = null;
        this.clickLayout = null;
    }

    /**
     * Used by MultiTypeAdapter (the delivery list row): views passed in the order it looks them up, which is
     * the fields' alphabetical order (action, address, amount, amount type, the icon, menu, number, order
     * time, phone, request, status, type, then the line).
     */
    public DeliveryBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, TextView p4, ImageView p5, TextView p6, TextView p7, TextView p8, TextView p9, TextView p10, TextView p11, TextView p12, View p13) {
        // Here root and rootLayout are both the row's root, and most fields share a view: p7 is
        // both priceText and numberText, p11 both discountText and statusNameText, p8 both
        // subLabel and orderTimeText, p9 both subValue and phoneText, p1 both label1 and
        // actionText. Setting text through one name changes what the other name shows, since both
        // point at the same TextView.
        this.root = p0;
        this.rootLayout = p0;
        this.label1 = p1;
        this.label2 = p2;
        this.label3 = p3;
        this.nameText = p4;
        this.qtyText = p6;
        this.priceText = p7;
        this.subLabel = p8;
        this.subValue = p9;
        this.subValue2 = p10;
        this.divider1 = p5;
        this.divider2 = p13;
        this.discountText = p11;
        this.numberText = p7;
        this.statusNameText = p11;
        this.orderTimeText = p8;
        this.typeText = p12;
        this.phoneText = p9;
        this.addressText = p2;
        this.amountText = p3;
        this.amountTypeText = p4;
        this.menuText = p6;
        this.requestText = p10;
        this.actionText = p1;
        // clickLayout stays null on this row; only bind and the ItemListAdapter constructor give
        // it a view.
        this.clickLayout = null;
    }

    /** Used by ItemListAdapter: views passed in the order it looks them up. */
    public DeliveryBinding(ConstraintLayout p0, View p1, TextView p2, ImageView p3, ConstraintLayout p4, TextView p5, TextView p6, TextView p7, TextView p8, TextView p9, TextView p10, TextView p11, TextView p12, TextView p13) {
        // The table-cell names are set first, then the same views are spread over the row fields
        // as well (p4 is tlaRootLayout, rootLayout and clickLayout at once), so code written
        // against either set of names reaches the cell's views.
        this.statusView = p1;
        this.guestCount = p2;
        this.guestIcon = p3;
        this.tlaRootLayout = p4;
        this.tableName = p5;
        this.guestLabel = p6;
        this.itemName1 = p7;
        this.itemCount1 = p8;
        this.itemName2 = p9;
        this.itemCount2 = p10;
        this.itemName3 = p11;
        this.itemCount3 = p12;
        this.otherItem = p13;
        this.root = p0;
        this.rootLayout = p4;
        this.label1 = p2;
        this.label2 = p5;
        this.label3 = p6;
        this.nameText = p7;
        this.qtyText = p8;
        this.priceText = p9;
        this.subLabel = p10;
        this.subValue = p11;
        this.subValue2 = p12;
        this.divider1 = p1;
        this.divider2 = p3;
        this.discountText = p13;
        this.numberText = null;
        this.statusNameText = null;
        this.orderTimeText = null;
        this.typeText = null;
        this.phoneText = null;
        this.addressText = null;
        this.amountText = null;
        this.amountTypeText = null;
        this.menuText = null;
        this.requestText = null;
        this.actionText = null;
        this.clickLayout = p4;
    }

    /**
     * Returns root as set by whichever constructor built this binding; bind, inflate and
     * bindDetails always pass in the bound view itself.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * With no parent, the inflater has nothing to build layout params from, so the root's own
     * layout attributes are dropped and nothing is attached.
     */
    @NonNull
    public static DeliveryBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Never attaches; the parent only supplies the layout params.
     */
    @NonNull
    public static DeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static DeliveryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, because a true flag would make the
        // call return parent instead of the layout root that bind casts. The parent is still
        // passed so the root gets layout params for it, and the view is then added to it by hand.
        View root = inflater.inflate(R.layout.delivery, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true, because it is dereferenced
            // here.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DeliveryBinding bind(@NonNull View bindingRoot) {
        // Set before each lookup, so that after a break it still holds the id of the view that was
        // missing; the labelled block stands in for a chain of nested ifs.
        int id;
        missingId: {
            // Lookups run in this fixed order and the first missing id ends the search, so with
            // two views absent the exception names only the earlier one.
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.label1;
            TextView label1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (label1 == null) {
                break missingId;
            }
            id = R.id.label2;
            TextView label2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (label2 == null) {
                break missingId;
            }
            id = R.id.label3;
            TextView label3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (label3 == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.qtyText;
            TextView qtyText = ViewBindings.findChildViewById(bindingRoot, id);
            if (qtyText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(bindingRoot, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.subLabel;
            TextView subLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (subLabel == null) {
                break missingId;
            }
            id = R.id.subValue;
            TextView subValue = ViewBindings.findChildViewById(bindingRoot, id);
            if (subValue == null) {
                break missingId;
            }
            id = R.id.subValue2;
            TextView subValue2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (subValue2 == null) {
                break missingId;
            }
            id = R.id.divider1;
            View divider1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (divider1 == null) {
                break missingId;
            }
            id = R.id.divider2;
            View divider2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (divider2 == null) {
                break missingId;
            }
            id = R.id.discountText;
            TextView discountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountText == null) {
                break missingId;
            }
            id = R.id.numberText;
            TextView numberText = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberText == null) {
                break missingId;
            }
            id = R.id.statusNameText;
            TextView statusNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (statusNameText == null) {
                break missingId;
            }
            id = R.id.orderTimeText;
            TextView orderTimeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderTimeText == null) {
                break missingId;
            }
            id = R.id.typeText;
            TextView typeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (typeText == null) {
                break missingId;
            }
            id = R.id.phoneText;
            TextView phoneText = ViewBindings.findChildViewById(bindingRoot, id);
            if (phoneText == null) {
                break missingId;
            }
            id = R.id.addressText;
            TextView addressText = ViewBindings.findChildViewById(bindingRoot, id);
            if (addressText == null) {
                break missingId;
            }
            id = R.id.amountText;
            TextView amountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountText == null) {
                break missingId;
            }
            id = R.id.amountTypeText;
            TextView amountTypeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountTypeText == null) {
                break missingId;
            }
            id = R.id.menuText;
            TextView menuText = ViewBindings.findChildViewById(bindingRoot, id);
            if (menuText == null) {
                break missingId;
            }
            id = R.id.requestText;
            TextView requestText = ViewBindings.findChildViewById(bindingRoot, id);
            if (requestText == null) {
                break missingId;
            }
            id = R.id.actionText;
            TextView actionText = ViewBindings.findChildViewById(bindingRoot, id);
            if (actionText == null) {
                break missingId;
            }
            id = R.id.clickLayout;
            ConstraintLayout clickLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (clickLayout == null) {
                break missingId;
            }
            // bindingRoot must itself be a ConstraintLayout, or this cast throws
            // ClassCastException even though every child was found.
            return new DeliveryBinding((ConstraintLayout) bindingRoot, rootLayout, label1, label2, label3, nameText, qtyText, priceText, subLabel, subValue, subValue2, divider1, divider2, discountText, numberText, statusNameText, orderTimeText, typeText, phoneText, addressText, amountText, amountTypeText, menuText, requestText, actionText, clickLayout);
        }
        // Reached only through a break; getResourceName turns the numeric id into its
        // package:type/entry name for the message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    // The order page's order-details popup (ScreenBinding.detailsBinding) is bound to this class too:
    // its root, the bill shown (bill number, its unique key and its index in the popup's list).
    public View popupRoot;
    public TextView billNoText;
    public TextView uniqueText;
    public TextView indexText;

    /**
     * Leaves every final field except root null, so a popup binding carries none of the row views;
     * bindDetails fills the popup fields after this returns.
     */
    private DeliveryBinding(ConstraintLayout root, boolean details) {
        this.root = root;
        this.rootLayout = null;
        this.label1 = null;
        this.label2 = null;
        this.label3 = null;
        this.nameText = null;
        this.qtyText = null;
        this.priceText = null;
        this.subLabel = null;
        this.subValue = null;
        this.subValue2 = null;
        this.divider1 = null;
        this.divider2 = null;
        this.discountText = null;
        this.numberText = null;
        this.statusNameText = null;
        this.orderTimeText = null;
        this.typeText = null;
        this.phoneText = null;
        this.addressText = null;
        this.amountText = null;
        this.amountTypeText = null;
        this.menuText = null;
        this.requestText = null;
        this.actionText = null;
        this.clickLayout = null;
    }

    /**
     * Single-view form of bind's lookup: it returns the view or throws NullPointerException naming
     * the id by its resource name, so each bindDetails line fails on its own view.
     */
    private static View requireView(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Binds the order-details popup of the order page (layout order_page_details). */
    @NonNull
    public static DeliveryBinding bindDetails(@NonNull View bindingRoot) {
        // The cast requires the popup's root to be a ConstraintLayout; popupRoot keeps the same
        // view typed as plain View.
        DeliveryBinding binding = new DeliveryBinding((ConstraintLayout) bindingRoot, true);
        binding.popupRoot = bindingRoot;
        // Checked in the order bill number, unique key, index; the first missing one throws, so no
        // partly filled binding is ever returned.
        binding.billNoText = (TextView) requireView(bindingRoot, R.id.billNoText);
        binding.uniqueText = (TextView) requireView(bindingRoot, R.id.uniqueText);
        binding.indexText = (TextView) requireView(bindingRoot, R.id.indexText);
        return binding;
    }
}
