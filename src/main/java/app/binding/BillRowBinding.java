/*
 * Gives one holder type to several row-style layouts: a numeric keypad, a cart line with add-fee,
 * set, discount and memo parts, an order summary with up to four item lines, and a total panel.
 * bind, and so every inflate overload, requires all of these views in the inflated tree and fills
 * every field. The second constructor instead maps a cart row's eighteen views onto the same
 * fields, leaving the keypad views, button and most order-summary views null and letting one view
 * stand under several names. Callers must know which path built a holder before touching a field.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout bill_row (written by hand, as the build has no view-binding generator). */
public final class BillRowBinding {
    public final ConstraintLayout root;
    /**
     * Holds fopNumber in holders from the full constructor; in SaleItemAdapter holders it is p1,
     * the same view as addFeeBack.
     */
    public final TextView numberView;
    /**
     * The ten digit keys; bind requires each one, and SaleItemAdapter holders leave them all null.
     */
    public final Button fopNum0;
    public final Button fopNum1;
    public final Button fopNum2;
    public final Button fopNum3;
    public final Button fopNum4;
    public final Button fopNum5;
    public final Button fopNum6;
    public final Button fopNum7;
    public final Button fopNum8;
    public final Button fopNum9;
    /**
     * The keypad controls are typed as plain View, so any view class under these ids passes bind's
     * typed lookup.
     */
    public final View fopClose;
    public final View fopSubmit;
    public final View fopClear;
    public final View fopDelete;
    public final View fopRootLayout;
    /**
     * A Button, which extends TextView, so the same object can also serve as numberView and
     * inputView.
     */
    public final Button fopNumber;
    public final TextView fopMessage;
    /**
     * The cart row's container; in SaleItemAdapter holders the same view is also selectButton.
     */
    public final ConstraintLayout ssiRootLayout;
    public final View addFeeBack;
    public final TextView addFeeAmount;
    public final TextView addFeeLabel;
    public final TextView itemName;
    public final TextView quantity;
    public final TextView totalAmount;
    /**
     * Set-item line: a back view plus name and total texts; SaleItemAdapter holders share
     * setItemsBack with fopMessage.
     */
    public final View setItemsBack;
    public final TextView setItemNames;
    public final TextView setTotalAmount;
    public final View discountBack;
    public final View discountLabel;
    public final ImageView discountIcon;
    public final TextView discountAmount;
    public final View memoBack;
    public final View memoLabel;
    public final TextView memoText;
    /**
     * Order-summary views, filled in full only by bind. SaleItemAdapter holders null the
     * container, lines two to four, moreImage and the header views. In those holders,
     * orderNumberText, orderTimeText and the first item line are aliases for cart views.
     */
    public final ConstraintLayout odrRootLayout;
    public final TextView orderNumberText;
    public final TextView orderTimeText;
    public final TextView itemName1Text;
    public final TextView itemCount1Text;
    public final TextView itemName2Text;
    public final TextView itemCount2Text;
    public final TextView itemName3Text;
    public final TextView itemCount3Text;
    public final TextView itemName4Text;
    public final TextView itemCount4Text;
    public final ImageView moreImage;
    public final View dividerView;
    public final View headerBar;
    public final TextView contentCountText;
    public final TextView countSuffixText;
    public final TextView tableNameText;
    /**
     * Typed View so that SaleItemAdapter holders can point it at the discount icon, which is an
     * ImageView.
     */
    public final View cancelDiscountButton;
    /** The cart row's selection toggle (SaleItemAdapter rows: the whole row). */
    public View selectButton;
    /** The keypad's number display (fopNumber) as the key handler writes it. */
    public TextView inputView;
    /**
     * SaleItemAdapter holders alias this group to cart views. discountRow is the discountBack view
     * and vatRow is the discount label. amountLabel is discountAmount, and totalValue is
     * totalAmount.
     */
    public final View discountRow;
    public final View vatRow;
    public final TextView amountLabel;
    public final TextView totalValue;
    /**
     * Required by bind; always null in SaleItemAdapter holders.
     */
    public final Button button;

    /**
     * Called by bind with every view already checked non-null. Each view is stored under its own
     * field, except that numberView and inputView both take fopNumber. selectButton is never
     * assigned here and stays null.
     */
    public BillRowBinding(ConstraintLayout root, TextView numberView, Button fopNum0, Button fopNum1, Button fopNum2, Button fopNum3, Button fopNum4, Button fopNum5, Button fopNum6, Button fopNum7, Button fopNum8, Button fopNum9, View fopClose, View fopSubmit, View fopClear, View fopDelete, View fopRootLayout, Button fopNumber, TextView fopMessage, ConstraintLayout ssiRootLayout, View addFeeBack, TextView addFeeAmount, TextView addFeeLabel, TextView itemName, TextView quantity, TextView totalAmount, View setItemsBack, TextView setItemNames, TextView setTotalAmount, View discountBack, View discountLabel, ImageView discountIcon, TextView discountAmount, View memoBack, View memoLabel, TextView memoText, ConstraintLayout odrRootLayout, TextView orderNumberText, TextView orderTimeText, TextView itemName1Text, TextView itemCount1Text, TextView itemName2Text, TextView itemCount2Text, TextView itemName3Text, TextView itemCount3Text, TextView itemName4Text, TextView itemCount4Text, ImageView moreImage, View dividerView, View headerBar, TextView contentCountText, TextView countSuffixText, TextView tableNameText, View cancelDiscountButton, View discountRow, View vatRow, TextView amountLabel, TextView totalValue, Button button) {
        this.root = root;
        // The keypad's one number display (fopNumber): its clear and backspace handlers
        // (NumpadActionListener) write it as numberView, the digit keys as inputView.
        this.numberView = fopNumber;
        this.fopNum0 = fopNum0;
        this.fopNum1 = fopNum1;
        this.fopNum2 = fopNum2;
        this.fopNum3 = fopNum3;
        this.fopNum4 = fopNum4;
        this.fopNum5 = fopNum5;
        this.fopNum6 = fopNum6;
        this.fopNum7 = fopNum7;
        this.fopNum8 = fopNum8;
        this.fopNum9 = fopNum9;
        this.fopClose = fopClose;
        this.fopSubmit = fopSubmit;
        this.fopClear = fopClear;
        this.fopDelete = fopDelete;
        this.fopRootLayout = fopRootLayout;
        this.fopNumber = fopNumber;
        // Unlike most fields, inputView and selectButton are not final and may be reassigned after
        // construction.
        this.inputView = fopNumber;
        this.fopMessage = fopMessage;
        this.ssiRootLayout = ssiRootLayout;
        this.addFeeBack = addFeeBack;
        this.addFeeAmount = addFeeAmount;
        this.addFeeLabel = addFeeLabel;
        this.itemName = itemName;
        this.quantity = quantity;
        this.totalAmount = totalAmount;
        this.setItemsBack = setItemsBack;
        this.setItemNames = setItemNames;
        this.setTotalAmount = setTotalAmount;
        this.discountBack = discountBack;
        this.discountLabel = discountLabel;
        this.discountIcon = discountIcon;
        this.discountAmount = discountAmount;
        this.memoBack = memoBack;
        this.memoLabel = memoLabel;
        this.memoText = memoText;
        this.odrRootLayout = odrRootLayout;
        this.orderNumberText = orderNumberText;
        this.orderTimeText = orderTimeText;
        this.itemName1Text = itemName1Text;
        this.itemCount1Text = itemCount1Text;
        this.itemName2Text = itemName2Text;
        this.itemCount2Text = itemCount2Text;
        this.itemName3Text = itemName3Text;
        this.itemCount3Text = itemCount3Text;
        this.itemName4Text = itemName4Text;
        this.itemCount4Text = itemCount4Text;
        this.moreImage = moreImage;
        this.dividerView = dividerView;
        this.headerBar = headerBar;
        this.contentCountText = contentCountText;
        this.countSuffixText = countSuffixText;
        this.tableNameText = tableNameText;
        this.cancelDiscountButton = cancelDiscountButton;
        this.discountRow = discountRow;
        this.vatRow = vatRow;
        this.amountLabel = amountLabel;
        this.totalValue = totalValue;
        this.button = button;
    }

    /** Used by SaleItemAdapter: views passed in the order it looks them up. */
    public BillRowBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, TextView p4, TextView p5, TextView p6, ImageView p7, TextView p8, TextView p9, TextView p10, TextView p11, TextView p12, TextView p13, TextView p14, TextView p15, TextView p16, ConstraintLayout p17) {
        this.root = p0;
        this.numberView = p1;
        // Keypad fields are null for cart rows, so keypad code must only be handed holders built
        // by bind.
        this.fopNum0 = null;
        this.fopNum1 = null;
        this.fopNum2 = null;
        this.fopNum3 = null;
        this.fopNum4 = null;
        this.fopNum5 = null;
        this.fopNum6 = null;
        this.fopNum7 = null;
        this.fopNum8 = null;
        this.fopNum9 = null;
        this.fopClose = null;
        this.fopSubmit = null;
        this.fopClear = null;
        this.fopDelete = null;
        this.fopRootLayout = null;
        this.fopNumber = null;
        this.inputView = null;
        // p2 is stored twice, as fopMessage and as setItemsBack.
        this.fopMessage = p2;
        this.ssiRootLayout = p17;
        // the row's back and label views (only shown or hidden with their line) are the views it writes no text to: p1, p2, p13-p16
        this.addFeeBack = p1;
        // p3 to p12 fill the add-fee, item, set, discount and memo views here; p7, p8 and p11 are
        // stored again further down under cancelDiscountButton, totalValue and amountLabel.
        this.addFeeAmount = p3;
        this.addFeeLabel = p4;
        this.itemName = p5;
        this.quantity = p6;
        this.totalAmount = p8;
        this.setItemsBack = p2;
        this.setItemNames = p9;
        this.setTotalAmount = p10;
        this.discountBack = p16;
        this.discountLabel = p13;
        this.discountIcon = p7;
        this.discountAmount = p11;
        this.memoBack = p15;
        this.memoLabel = p14;
        this.memoText = p12;
        this.odrRootLayout = null;
        // orderNumberText, orderTimeText, itemName1Text and itemCount1Text reuse p13 to p16. Text
        // written through them therefore lands on discountLabel, memoLabel, memoBack and
        // discountBack respectively.
        this.orderNumberText = p13;
        this.orderTimeText = p14;
        this.itemName1Text = p15;
        this.itemCount1Text = p16;
        // Only the first order item line exists on a cart row; lines two to four, moreImage and
        // the header views are null.
        this.itemName2Text = null;
        this.itemCount2Text = null;
        this.itemName3Text = null;
        this.itemCount3Text = null;
        this.itemName4Text = null;
        this.itemCount4Text = null;
        this.moreImage = null;
        this.dividerView = null;
        this.headerBar = null;
        this.contentCountText = null;
        this.countSuffixText = null;
        this.tableNameText = null;
        // selectButton is the same ConstraintLayout as ssiRootLayout. A click listener set through
        // either name lands on one view, and the last one set replaces any earlier one.
        this.selectButton = p17;
        // the discount icon cancels the row's discount
        this.cancelDiscountButton = p7;
        // the discount cancel (CartItemClickListener) hides the discount line's views and rewrites the total
        this.discountRow = p16;
        // vatRow is p13 too, the third name for that view after discountLabel and orderNumberText,
        // so hiding vatRow hides the discount label.
        this.vatRow = p13;
        this.amountLabel = p11;
        // totalValue shares p8 with totalAmount, and amountLabel shares p11 with discountAmount,
        // so either name reaches the same text.
        this.totalValue = p8;
        this.button = null;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static BillRowBinding inflate(@NonNull LayoutInflater inflater) {
        // Delegates to the three-argument overload, so bill_row is inflated with no parent and its
        // root gets no parent-derived layout parameters.
        return inflate(inflater, null, false);
    }

    /** The order history's rows (MultiTypeAdapter 9, 10): the same views, laid out as an order row. */
    @NonNull
    public static BillRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Unlike the three-argument overload, this inflates bill_row_order and never attaches it.
        // bind still demands every one of its lookups in that layout, so a missing view throws
        // here.
        return bind(inflater.inflate(R.layout.bill_row_order, parent, false));
    }

    @NonNull
    public static BillRowBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated against parent but not attached, to keep parent's layout parameters; addView
        // then attaches and needs parent non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.bill_row, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BillRowBinding bind(@NonNull View bindingRoot) {
        // id is written before each lookup, so a break out of the labeled block leaves it naming
        // the first missing view. The message then uses that view's resource name; for example, it
        // ends in id/fopNum3 when the layout lacks that key.
        int id;
        missingId: {
            // Lookups run in field order, and the first absence ends the search, so a layout
            // missing several views reports only the earliest of them.
            id = R.id.numberView;
            // findChildViewById is generic, so the declared type is the check: a view under this
            // id of another class throws ClassCastException at the assignment instead of breaking
            // out.
            TextView numberView = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberView == null) {
                break missingId;
            }
            // The digit keys are each looked up separately; one missing key is enough to fail the
            // whole bind.
            id = R.id.fopNum0;
            Button fopNum0 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum0 == null) {
                break missingId;
            }
            id = R.id.fopNum1;
            Button fopNum1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum1 == null) {
                break missingId;
            }
            id = R.id.fopNum2;
            Button fopNum2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum2 == null) {
                break missingId;
            }
            id = R.id.fopNum3;
            Button fopNum3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum3 == null) {
                break missingId;
            }
            id = R.id.fopNum4;
            Button fopNum4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum4 == null) {
                break missingId;
            }
            id = R.id.fopNum5;
            Button fopNum5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum5 == null) {
                break missingId;
            }
            id = R.id.fopNum6;
            Button fopNum6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum6 == null) {
                break missingId;
            }
            id = R.id.fopNum7;
            Button fopNum7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum7 == null) {
                break missingId;
            }
            id = R.id.fopNum8;
            Button fopNum8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum8 == null) {
                break missingId;
            }
            id = R.id.fopNum9;
            Button fopNum9 = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNum9 == null) {
                break missingId;
            }
            // Close, submit, clear, delete and the keypad's root are View-typed, so only their
            // presence is checked here, not their class.
            id = R.id.fopClose;
            View fopClose = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopClose == null) {
                break missingId;
            }
            id = R.id.fopSubmit;
            View fopSubmit = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopSubmit == null) {
                break missingId;
            }
            id = R.id.fopClear;
            View fopClear = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopClear == null) {
                break missingId;
            }
            id = R.id.fopDelete;
            View fopDelete = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopDelete == null) {
                break missingId;
            }
            id = R.id.fopRootLayout;
            View fopRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopRootLayout == null) {
                break missingId;
            }
            // fopNumber must be a Button or a subclass of it; the constructor also stores it as
            // numberView and inputView.
            id = R.id.fopNumber;
            Button fopNumber = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopNumber == null) {
                break missingId;
            }
            id = R.id.fopMessage;
            TextView fopMessage = ViewBindings.findChildViewById(bindingRoot, id);
            if (fopMessage == null) {
                break missingId;
            }
            // Cart-line views follow. A layout holding only a cart line, without keypad views, has
            // already failed at numberView before reaching them.
            id = R.id.ssiRootLayout;
            ConstraintLayout ssiRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (ssiRootLayout == null) {
                break missingId;
            }
            id = R.id.addFeeBack;
            View addFeeBack = ViewBindings.findChildViewById(bindingRoot, id);
            if (addFeeBack == null) {
                break missingId;
            }
            id = R.id.addFeeAmount;
            TextView addFeeAmount = ViewBindings.findChildViewById(bindingRoot, id);
            if (addFeeAmount == null) {
                break missingId;
            }
            id = R.id.addFeeLabel;
            TextView addFeeLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (addFeeLabel == null) {
                break missingId;
            }
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.quantity;
            TextView quantity = ViewBindings.findChildViewById(bindingRoot, id);
            if (quantity == null) {
                break missingId;
            }
            id = R.id.totalAmount;
            TextView totalAmount = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmount == null) {
                break missingId;
            }
            id = R.id.setItemsBack;
            View setItemsBack = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemsBack == null) {
                break missingId;
            }
            id = R.id.setItemNames;
            TextView setItemNames = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemNames == null) {
                break missingId;
            }
            id = R.id.setTotalAmount;
            TextView setTotalAmount = ViewBindings.findChildViewById(bindingRoot, id);
            if (setTotalAmount == null) {
                break missingId;
            }
            id = R.id.discountBack;
            View discountBack = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountBack == null) {
                break missingId;
            }
            id = R.id.discountLabel;
            View discountLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountLabel == null) {
                break missingId;
            }
            // discountIcon must be an ImageView. cancelDiscountButton is a separate id looked up
            // later, whereas SaleItemAdapter holders use the icon for both.
            id = R.id.discountIcon;
            ImageView discountIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountIcon == null) {
                break missingId;
            }
            id = R.id.discountAmount;
            TextView discountAmount = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountAmount == null) {
                break missingId;
            }
            id = R.id.memoBack;
            View memoBack = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoBack == null) {
                break missingId;
            }
            id = R.id.memoLabel;
            View memoLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoLabel == null) {
                break missingId;
            }
            id = R.id.memoText;
            TextView memoText = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoText == null) {
                break missingId;
            }
            // Order-summary views: the container, number and time texts, and four name and count
            // pairs, all of which must exist in the tree.
            id = R.id.odrRootLayout;
            ConstraintLayout odrRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (odrRootLayout == null) {
                break missingId;
            }
            id = R.id.orderNumberText;
            TextView orderNumberText = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderNumberText == null) {
                break missingId;
            }
            id = R.id.orderTimeText;
            TextView orderTimeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (orderTimeText == null) {
                break missingId;
            }
            id = R.id.itemName1Text;
            TextView itemName1Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName1Text == null) {
                break missingId;
            }
            id = R.id.itemCount1Text;
            TextView itemCount1Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemCount1Text == null) {
                break missingId;
            }
            id = R.id.itemName2Text;
            TextView itemName2Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName2Text == null) {
                break missingId;
            }
            id = R.id.itemCount2Text;
            TextView itemCount2Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemCount2Text == null) {
                break missingId;
            }
            id = R.id.itemName3Text;
            TextView itemName3Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName3Text == null) {
                break missingId;
            }
            id = R.id.itemCount3Text;
            TextView itemCount3Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemCount3Text == null) {
                break missingId;
            }
            id = R.id.itemName4Text;
            TextView itemName4Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName4Text == null) {
                break missingId;
            }
            id = R.id.itemCount4Text;
            TextView itemCount4Text = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemCount4Text == null) {
                break missingId;
            }
            // The summary's image, divider, header and table texts come next, then the
            // discount-cancel, row and total views.
            id = R.id.moreImage;
            ImageView moreImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (moreImage == null) {
                break missingId;
            }
            id = R.id.dividerView;
            View dividerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (dividerView == null) {
                break missingId;
            }
            id = R.id.headerBar;
            View headerBar = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerBar == null) {
                break missingId;
            }
            id = R.id.contentCountText;
            TextView contentCountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentCountText == null) {
                break missingId;
            }
            id = R.id.countSuffixText;
            TextView countSuffixText = ViewBindings.findChildViewById(bindingRoot, id);
            if (countSuffixText == null) {
                break missingId;
            }
            id = R.id.tableNameText;
            TextView tableNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (tableNameText == null) {
                break missingId;
            }
            id = R.id.cancelDiscountButton;
            View cancelDiscountButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (cancelDiscountButton == null) {
                break missingId;
            }
            id = R.id.discountRow;
            View discountRow = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountRow == null) {
                break missingId;
            }
            id = R.id.vatRow;
            View vatRow = ViewBindings.findChildViewById(bindingRoot, id);
            if (vatRow == null) {
                break missingId;
            }
            id = R.id.amountLabel;
            TextView amountLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountLabel == null) {
                break missingId;
            }
            id = R.id.totalValue;
            TextView totalValue = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalValue == null) {
                break missingId;
            }
            // button is the last requirement; control reaches the constructor call only when it is
            // found.
            id = R.id.button;
            Button button = ViewBindings.findChildViewById(bindingRoot, id);
            if (button == null) {
                break missingId;
            }
            // Arguments follow the constructor's parameter order, which matches the lookup order
            // above; swapping two arguments of the same type would still compile and cross the
            // fields.
            return new BillRowBinding((ConstraintLayout) bindingRoot, numberView, fopNum0, fopNum1, fopNum2, fopNum3, fopNum4, fopNum5, fopNum6, fopNum7, fopNum8, fopNum9, fopClose, fopSubmit, fopClear, fopDelete, fopRootLayout, fopNumber, fopMessage, ssiRootLayout, addFeeBack, addFeeAmount, addFeeLabel, itemName, quantity, totalAmount, setItemsBack, setItemNames, setTotalAmount, discountBack, discountLabel, discountIcon, discountAmount, memoBack, memoLabel, memoText, odrRootLayout, orderNumberText, orderTimeText, itemName1Text, itemCount1Text, itemName2Text, itemCount2Text, itemName3Text, itemCount3Text, itemName4Text, itemCount4Text, moreImage, dividerView, headerBar, contentCountText, countSuffixText, tableNameText, cancelDiscountButton, discountRow, vatRow, amountLabel, totalValue, button);
        }
        // Reached only by a break. getResourceName turns the saved id into package:id/name form
        // for the message, and itself throws Resources.NotFoundException if the id is unknown to
        // these resources.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
