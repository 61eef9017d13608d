/*
 * Gives one binding type to views from several different layouts. bind and the inflate overloads
 * fill the fields from the cash_receipt_panel layout and stop at the first missing ID. The other
 * public constructors take views their callers already found, leave other layouts' fields null,
 * and sometimes put one view into several fields, so a write through one name shows under the
 * others. valueView, displayView and q are non-final aliases that constructors set and callers may
 * reassign. Every constructor ends by looking up the optional point-adjust views in root, which
 * may be null. The panel getters search root again on each call, so their results depend on the
 * layout root came from.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout cash_receipt (written by hand, as the build has no view-binding generator). */
public final class CashReceiptBinding {
    /**
     * Every constructor ends with root.findViewById calls (p0 in the ItemAdapter one), so a null
     * root fails there with a NullPointerException.
     */
    public final ConstraintLayout root;
    /**
     * animatedView, receiptContainer and numberView come from bind. The ItemAdapter constructor
     * puts its p1 and p2 into animatedView and numberView and leaves receiptContainer null. The
     * amount-entry constructor sets numberView to its number display.
     */
    public final TextView animatedView;
    public final View receiptContainer;
    public final TextView numberView;
    /**
     * key1 to key10 are set from arguments only through the main constructor, which is used by
     * bind and by the amount-entry constructor after it casts its keys to Button. The keypad
     * constructor stores its keys in numberKey1 to numberKey10 and leaves these null.
     */
    public final Button key1;
    public final Button key2;
    public final Button key3;
    public final Button key4;
    public final Button key5;
    public final Button key6;
    public final Button key7;
    public final Button key8;
    public final Button key9;
    public final Button key10;
    public final Spinner taxSpinner;
    public final ImageView closeButton;
    public final AppCompatButton confirmButton;
    public final View clearButton;
    public final ImageView backspaceButton;
    public final View fepRootLayout;
    /**
     * Every constructor starts valueView equal to numberDisplay. Both are null in the keypad and
     * table-setting constructors, and both are p3 in the ItemAdapter one.
     */
    public final TextView numberDisplay;
    /** The entered value's display (numberDisplay) as the price keypad writes it. */
    public TextView valueView;
    /**
     * display also starts equal to displayView, except in the keypad constructor, where display is
     * null and displayView points at inputText.
     */
    public final TextView display;
    /** The percent keypad's display (display) as its handler writes it. */
    public TextView displayView;
    public final TextView amountInput;
    public final View minusButton;
    public final Spinner reasonSpinner;
    public final TextView pointText;
    public final TextView changePointText;
    public final TextView totalPointText;
    public final TextView memoInput;
    public final TextView memoCountText;
    /**
     * reasonEdit and memoEdit are set from arguments only by the main constructor. The other
     * constructors pass or assign null.
     */
    public final EditText reasonEdit;
    public final ConstraintLayout optionLayout;
    public final TextView phoneInput;
    public final TextView prefixText;
    public final EditText memoEdit;
    public final ConstraintLayout ssiRootLayout;
    /**
     * The extra-charge, item, set, discount and memo fields describe an ordered-line row. On the
     * bind path each is a distinct view from cash_receipt_panel, while the ItemAdapter constructor
     * maps its row views onto them.
     */
    public final View extraChargeRow;
    public final TextView extraChargeAmount;
    public final TextView extraChargeLabel;
    public final TextView itemName;
    public final TextView quantityText;
    public final TextView totalAmountText;
    public final View setItemsDivider;
    public final TextView setItemsText;
    public final TextView setTotalText;
    public final View discountDivider;
    public final View discountLabel;
    public final TextView discountAmountText;
    public final View memoDivider;
    public final View memoLabel;
    public final TextView memoText;
    public final ConstraintLayout receiptLayout;
    /**
     * Set from an argument only by the main constructor (bind passes the bound include) and by the
     * table-setting constructor. It is null elsewhere, including the amount-entry path.
     */
    public final ActivityTimeoutBinding timeoutBinding;
    /** The table-name form (timeoutBinding), as the table name watcher (TextChangeListener 8) names it. */
    public Object q;
    /**
     * numberKey1 to numberKey5 are typed Button and numberKey6 to numberKey10 are typed TextView.
     * The keypad constructor casts its first five keys to Button, so those five views must be
     * Buttons in its layout.
     */
    public final Button numberKey1;
    public final Button numberKey2;
    public final Button numberKey3;
    public final Button numberKey4;
    public final Button numberKey5;
    public final TextView numberKey6;
    public final TextView numberKey7;
    public final TextView numberKey8;
    public final TextView numberKey9;
    public final TextView numberKey10;
    public final View addButton;
    public final TextView clearKey;
    public final ImageView backspaceIcon;
    /**
     * fpsRootLayout, inputText and previewText are set from arguments by the main constructor and
     * the keypad constructor. The amount-entry path passes null for all three.
     */
    public final View fpsRootLayout;
    public final TextView inputText;
    public final TextView previewText;
    /**
     * balanceText has no ID lookup of its own. The main constructor points it at pointText, which
     * is null on the amount-entry path. The other constructors leave it null, including the
     * ItemAdapter one, where pointText is p6.
     */
    public final TextView balanceText;
    /** Sign buttons and reset/cancel of the point adjust panel (PointAdjustFragment); null where the layout lacks them. */
    public final View plusButton, resetButton, cancelButton;
    /**
     * These are found with findViewById rather than required by bind, so their absence is not an
     * error. Code that uses them must handle null on layouts that lack the point-adjust panel.
     */
    public final ImageView plusIcon, minusIcon;
    public final TextView plusText, minusText;

    /**
     * Stores the views exactly as given, with no null checks; bind is the path that ensures the
     * required ones exist. The amount-entry constructor also delegates here, passing null for most
     * arguments.
     */
    public CashReceiptBinding(ConstraintLayout root, TextView animatedView, View receiptContainer, TextView numberView, Button key1, Button key2, Button key3, Button key4, Button key5, Button key6, Button key7, Button key8, Button key9, Button key10, Spinner taxSpinner, ImageView closeButton, AppCompatButton confirmButton, View clearButton, ImageView backspaceButton, View fepRootLayout, TextView numberDisplay, TextView display, TextView amountInput, View minusButton, Spinner reasonSpinner, TextView pointText, TextView changePointText, TextView totalPointText, TextView memoInput, TextView memoCountText, EditText reasonEdit, ConstraintLayout optionLayout, TextView phoneInput, TextView prefixText, EditText memoEdit, ConstraintLayout ssiRootLayout, View extraChargeRow, TextView extraChargeAmount, TextView extraChargeLabel, TextView itemName, TextView quantityText, TextView totalAmountText, View setItemsDivider, TextView setItemsText, TextView setTotalText, View discountDivider, View discountLabel, TextView discountAmountText, View memoDivider, View memoLabel, TextView memoText, ConstraintLayout receiptLayout, ActivityTimeoutBinding timeoutBinding, Button numberKey1, Button numberKey2, Button numberKey3, Button numberKey4, Button numberKey5, TextView numberKey6, TextView numberKey7, TextView numberKey8, TextView numberKey9, TextView numberKey10, View addButton, TextView clearKey, ImageView backspaceIcon, View fpsRootLayout, TextView inputText, TextView previewText) {
        this.root = root;
        this.animatedView = animatedView;
        this.receiptContainer = receiptContainer;
        this.numberView = numberView;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.key10 = key10;
        this.taxSpinner = taxSpinner;
        this.closeButton = closeButton;
        this.confirmButton = confirmButton;
        this.clearButton = clearButton;
        this.backspaceButton = backspaceButton;
        this.fepRootLayout = fepRootLayout;
        this.numberDisplay = numberDisplay;
        // valueView starts as the same object as numberDisplay. Reassigning valueView later leaves
        // the final numberDisplay unchanged.
        this.valueView = numberDisplay;
        this.display = display;
        this.displayView = display;
        this.amountInput = amountInput;
        this.minusButton = minusButton;
        this.reasonSpinner = reasonSpinner;
        this.pointText = pointText;
        this.changePointText = changePointText;
        this.totalPointText = totalPointText;
        this.memoInput = memoInput;
        this.memoCountText = memoCountText;
        this.reasonEdit = reasonEdit;
        this.optionLayout = optionLayout;
        this.phoneInput = phoneInput;
        this.prefixText = prefixText;
        this.memoEdit = memoEdit;
        this.ssiRootLayout = ssiRootLayout;
        this.extraChargeRow = extraChargeRow;
        this.extraChargeAmount = extraChargeAmount;
        this.extraChargeLabel = extraChargeLabel;
        this.itemName = itemName;
        this.quantityText = quantityText;
        this.totalAmountText = totalAmountText;
        this.setItemsDivider = setItemsDivider;
        this.setItemsText = setItemsText;
        this.setTotalText = setTotalText;
        this.discountDivider = discountDivider;
        this.discountLabel = discountLabel;
        this.discountAmountText = discountAmountText;
        this.memoDivider = memoDivider;
        this.memoLabel = memoLabel;
        this.memoText = memoText;
        this.receiptLayout = receiptLayout;
        this.timeoutBinding = timeoutBinding;
        // q holds the same object as timeoutBinding but is typed Object, so readers must cast it
        // back to ActivityTimeoutBinding to use it.
        this.q = timeoutBinding;
        this.numberKey1 = numberKey1;
        this.numberKey2 = numberKey2;
        this.numberKey3 = numberKey3;
        this.numberKey4 = numberKey4;
        this.numberKey5 = numberKey5;
        this.numberKey6 = numberKey6;
        this.numberKey7 = numberKey7;
        this.numberKey8 = numberKey8;
        this.numberKey9 = numberKey9;
        this.numberKey10 = numberKey10;
        this.addButton = addButton;
        this.clearKey = clearKey;
        this.backspaceIcon = backspaceIcon;
        this.fpsRootLayout = fpsRootLayout;
        this.inputText = inputText;
        this.previewText = previewText;
        // the point panel's balance (CustomerScreenAction writes the member's points) is its pointText, which reset() zeroes
        this.balanceText = pointText;
        // findViewById searches root and its descendants and returns null when the ID is absent.
        // These seven fields therefore stay null on layouts without the point-adjust panel instead
        // of failing as bind does. A view of another type under one of these IDs fails with a
        // ClassCastException.
        this.plusButton = root.findViewById(R.id.plusButton);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.plusIcon = root.findViewById(R.id.plusIcon);
        this.minusIcon = root.findViewById(R.id.minusIcon);
        this.plusText = root.findViewById(R.id.plusText);
        this.minusText = root.findViewById(R.id.minusText);
    }

    /** Used by ItemAdapter: views passed in the order it looks them up. */
    public CashReceiptBinding(ConstraintLayout p0, TextView p1, TextView p2, TextView p3, TextView p4, TextView p5, TextView p6, TextView p7, TextView p8, TextView p9, TextView p10, TextView p11, TextView p12, TextView p13, TextView p14, TextView p15, ConstraintLayout p16) {
        // Each row view p1 to p12 fills two or three fields. p1 is animatedView and discountLabel;
        // p2 is numberView and discountDivider; p3 is numberDisplay, valueView and
        // setItemsDivider; p4 is display, displayView and discountAmountText. The pattern
        // continues up to p12. For example, itemName and memoCountText are both p10, so setting
        // one's text changes the other.
        this.root = p0;
        this.animatedView = p1;
        this.receiptContainer = null;
        this.numberView = p2;
        this.key1 = null;
        this.key2 = null;
        this.key3 = null;
        this.key4 = null;
        this.key5 = null;
        this.key6 = null;
        this.key7 = null;
        this.key8 = null;
        this.key9 = null;
        this.key10 = null;
        this.taxSpinner = null;
        this.closeButton = null;
        this.confirmButton = null;
        this.clearButton = null;
        this.backspaceButton = null;
        this.fepRootLayout = null;
        this.numberDisplay = p3;
        this.valueView = p3;
        this.display = p4;
        this.displayView = p4;
        this.amountInput = p5;
        this.minusButton = null;
        this.reasonSpinner = null;
        this.pointText = p6;
        this.changePointText = p7;
        this.totalPointText = p8;
        this.memoInput = p9;
        this.memoCountText = p10;
        this.reasonEdit = null;
        // p16 serves as both optionLayout and receiptLayout, and p0 as both root and
        // ssiRootLayout.
        this.optionLayout = p16;
        this.phoneInput = p11;
        this.prefixText = p12;
        this.memoEdit = null;
        // the row of a table's ordered lines (ItemAdapter, item_buttom_cash_item): name, quantity, total, set items, discount, memo, extra charge
        this.ssiRootLayout = p0;
        this.extraChargeRow = p13;
        this.extraChargeAmount = p14;
        this.extraChargeLabel = p15;
        this.itemName = p10;
        this.quantityText = p9;
        this.totalAmountText = p11;
        this.setItemsDivider = p3;
        this.setItemsText = p5;
        this.setTotalText = p12;
        this.discountDivider = p2;
        this.discountLabel = p1;
        this.discountAmountText = p4;
        this.memoDivider = p7;
        this.memoLabel = p6;
        this.memoText = p8;
        this.receiptLayout = p16;
        // This constructor never assigns q, so as a non-final field it keeps its default of null,
        // like timeoutBinding.
        this.timeoutBinding = null;
        this.numberKey1 = null;
        this.numberKey2 = null;
        this.numberKey3 = null;
        this.numberKey4 = null;
        this.numberKey5 = null;
        this.numberKey6 = null;
        this.numberKey7 = null;
        this.numberKey8 = null;
        this.numberKey9 = null;
        this.numberKey10 = null;
        this.addButton = null;
        this.clearKey = null;
        this.backspaceIcon = null;
        this.fpsRootLayout = null;
        this.inputText = null;
        this.previewText = null;
        // Left null even though pointText is set, unlike on the main constructor's path.
        this.balanceText = null;
        this.plusButton = p0.findViewById(R.id.plusButton);
        this.resetButton = p0.findViewById(R.id.resetButton);
        this.cancelButton = p0.findViewById(R.id.cancelButton);
        this.plusIcon = p0.findViewById(R.id.plusIcon);
        this.minusIcon = p0.findViewById(R.id.minusIcon);
        this.plusText = p0.findViewById(R.id.plusText);
        this.minusText = p0.findViewById(R.id.minusText);
    }

    /** Used by OpenPriceFragment (layout open_price_fragment_007c): the guest-count keypad. */
    public CashReceiptBinding(ImageView backspaceIcon, ImageView closeButton, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, TextView key10, TextView clearKey, TextView addButton, TextView inputText, TextView previewText, ConstraintLayout root, ConstraintLayout fpsRootLayout) {
        // Only root, closeButton, displayView and the keypad fields get views. The receipt, point
        // and row fields are null, and so is q, which this constructor never assigns.
        this.root = root;
        this.animatedView = null;
        this.receiptContainer = null;
        this.numberView = null;
        // The ten keys go to numberKey1 to numberKey10 further down, not to key1 to key10, which
        // stay null here.
        this.key1 = null;
        this.key2 = null;
        this.key3 = null;
        this.key4 = null;
        this.key5 = null;
        this.key6 = null;
        this.key7 = null;
        this.key8 = null;
        this.key9 = null;
        this.key10 = null;
        this.taxSpinner = null;
        this.closeButton = closeButton;
        this.confirmButton = null;
        this.clearButton = null;
        this.backspaceButton = null;
        this.fepRootLayout = null;
        this.numberDisplay = null;
        this.valueView = null;
        this.display = null;
        // the guest-count keypad (ActionClickListener) shows the typed number here
        this.displayView = inputText;
        this.amountInput = null;
        this.minusButton = null;
        this.reasonSpinner = null;
        this.pointText = null;
        this.changePointText = null;
        this.totalPointText = null;
        this.memoInput = null;
        this.memoCountText = null;
        this.reasonEdit = null;
        this.optionLayout = null;
        this.phoneInput = null;
        this.prefixText = null;
        this.memoEdit = null;
        this.ssiRootLayout = null;
        this.extraChargeRow = null;
        this.extraChargeAmount = null;
        this.extraChargeLabel = null;
        this.itemName = null;
        this.quantityText = null;
        this.totalAmountText = null;
        this.setItemsDivider = null;
        this.setItemsText = null;
        this.setTotalText = null;
        this.discountDivider = null;
        this.discountLabel = null;
        this.discountAmountText = null;
        this.memoDivider = null;
        this.memoLabel = null;
        this.memoText = null;
        this.receiptLayout = null;
        this.timeoutBinding = null;
        // These casts throw a ClassCastException if any of the first five keys is not a Button.
        // Keys six to ten are stored without a cast.
        this.numberKey1 = (Button) key1;
        this.numberKey2 = (Button) key2;
        this.numberKey3 = (Button) key3;
        this.numberKey4 = (Button) key4;
        this.numberKey5 = (Button) key5;
        this.numberKey6 = key6;
        this.numberKey7 = key7;
        this.numberKey8 = key8;
        this.numberKey9 = key9;
        this.numberKey10 = key10;
        // addButton arrives as a TextView but is stored in a View field, so callers that need its
        // text must cast it.
        this.addButton = addButton;
        this.clearKey = clearKey;
        this.backspaceIcon = backspaceIcon;
        this.fpsRootLayout = fpsRootLayout;
        this.inputText = inputText;
        this.previewText = previewText;
        this.balanceText = null;
        this.plusButton = root.findViewById(R.id.plusButton);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.plusIcon = root.findViewById(R.id.plusIcon);
        this.minusIcon = root.findViewById(R.id.minusIcon);
        this.plusText = root.findViewById(R.id.plusText);
        this.minusText = root.findViewById(R.id.minusText);
    }

    /** Used by FragTableSetting (layout frag_table_setting): its table-name form and panels. */
    public CashReceiptBinding(ConstraintLayout root, ActivityTimeoutBinding timeoutBinding) {
        // Keeps only root and the included table-name binding. The panel getters further down look
        // their views up in this root when they are called.
        this.root = root;
        this.animatedView = null;
        this.receiptContainer = null;
        this.numberView = null;
        this.key1 = null;
        this.key2 = null;
        this.key3 = null;
        this.key4 = null;
        this.key5 = null;
        this.key6 = null;
        this.key7 = null;
        this.key8 = null;
        this.key9 = null;
        this.key10 = null;
        this.taxSpinner = null;
        this.closeButton = null;
        this.confirmButton = null;
        this.clearButton = null;
        this.backspaceButton = null;
        this.fepRootLayout = null;
        this.numberDisplay = null;
        this.valueView = null;
        this.display = null;
        this.displayView = null;
        this.amountInput = null;
        this.minusButton = null;
        this.reasonSpinner = null;
        this.pointText = null;
        this.changePointText = null;
        this.totalPointText = null;
        this.memoInput = null;
        this.memoCountText = null;
        this.reasonEdit = null;
        this.optionLayout = null;
        this.phoneInput = null;
        this.prefixText = null;
        this.memoEdit = null;
        this.ssiRootLayout = null;
        this.extraChargeRow = null;
        this.extraChargeAmount = null;
        this.extraChargeLabel = null;
        this.itemName = null;
        this.quantityText = null;
        this.totalAmountText = null;
        this.setItemsDivider = null;
        this.setItemsText = null;
        this.setTotalText = null;
        this.discountDivider = null;
        this.discountLabel = null;
        this.discountAmountText = null;
        this.memoDivider = null;
        this.memoLabel = null;
        this.memoText = null;
        this.receiptLayout = null;
        this.timeoutBinding = timeoutBinding;
        // q and timeoutBinding start as the same object here as well.
        this.q = timeoutBinding;
        this.numberKey1 = null;
        this.numberKey2 = null;
        this.numberKey3 = null;
        this.numberKey4 = null;
        this.numberKey5 = null;
        this.numberKey6 = null;
        this.numberKey7 = null;
        this.numberKey8 = null;
        this.numberKey9 = null;
        this.numberKey10 = null;
        this.addButton = null;
        this.clearKey = null;
        this.backspaceIcon = null;
        this.fpsRootLayout = null;
        this.inputText = null;
        this.previewText = null;
        this.balanceText = null;
        this.plusButton = root.findViewById(R.id.plusButton);
        this.resetButton = root.findViewById(R.id.resetButton);
        this.cancelButton = root.findViewById(R.id.cancelButton);
        this.plusIcon = root.findViewById(R.id.plusIcon);
        this.minusIcon = root.findViewById(R.id.minusIcon);
        this.plusText = root.findViewById(R.id.plusText);
        this.minusText = root.findViewById(R.id.minusText);
    }

    /**
     * Returns the constructor's root; on the ItemAdapter path this is also ssiRootLayout.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Same as the three-argument overload with no parent: nothing is attached, and the root gets
     * no layout params from a container.
     */
    @NonNull
    public static CashReceiptBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CashReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CashReceiptBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates cash_receipt_panel with attachToRoot false so that the panel's own root is
        // returned. With attachToParent true, the caller must pass a non-null parent for addView.
        View root = inflater.inflate(R.layout.cash_receipt_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CashReceiptBinding bind(@NonNull View bindingRoot) {
        // id lives outside the labeled block so that after any break it still names the failed
        // lookup for the message at the end.
        int id;
        missingId: {
            // The lookups run in a fixed order and stop at the first null, so only the first
            // missing ID among them is reported.
            id = R.id.animatedView;
            TextView animatedView = ViewBindings.findChildViewById(bindingRoot, id);
            if (animatedView == null) {
                break missingId;
            }
            id = R.id.receiptContainer;
            View receiptContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (receiptContainer == null) {
                break missingId;
            }
            id = R.id.numberView;
            TextView numberView = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberView == null) {
                break missingId;
            }
            // The result is assigned to Button, so a key of another view type in the layout fails
            // with a ClassCastException rather than the missing-ID exception.
            id = R.id.key1;
            Button key1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key1 == null) {
                break missingId;
            }
            id = R.id.key2;
            Button key2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key2 == null) {
                break missingId;
            }
            id = R.id.key3;
            Button key3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key3 == null) {
                break missingId;
            }
            id = R.id.key4;
            Button key4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key4 == null) {
                break missingId;
            }
            id = R.id.key5;
            Button key5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key5 == null) {
                break missingId;
            }
            id = R.id.key6;
            Button key6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key6 == null) {
                break missingId;
            }
            id = R.id.key7;
            Button key7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key7 == null) {
                break missingId;
            }
            id = R.id.key8;
            Button key8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key8 == null) {
                break missingId;
            }
            id = R.id.key9;
            Button key9 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key9 == null) {
                break missingId;
            }
            id = R.id.key10;
            Button key10 = ViewBindings.findChildViewById(bindingRoot, id);
            if (key10 == null) {
                break missingId;
            }
            id = R.id.taxSpinner;
            Spinner taxSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (taxSpinner == null) {
                break missingId;
            }
            id = R.id.closeButton;
            ImageView closeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            AppCompatButton confirmButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.backspaceButton;
            ImageView backspaceButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (backspaceButton == null) {
                break missingId;
            }
            id = R.id.fepRootLayout;
            View fepRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (fepRootLayout == null) {
                break missingId;
            }
            id = R.id.numberDisplay;
            TextView numberDisplay = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberDisplay == null) {
                break missingId;
            }
            id = R.id.display;
            TextView display = ViewBindings.findChildViewById(bindingRoot, id);
            if (display == null) {
                break missingId;
            }
            id = R.id.amountInput;
            TextView amountInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.minusButton;
            View minusButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (minusButton == null) {
                break missingId;
            }
            id = R.id.reasonSpinner;
            Spinner reasonSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (reasonSpinner == null) {
                break missingId;
            }
            id = R.id.pointText;
            TextView pointText = ViewBindings.findChildViewById(bindingRoot, id);
            if (pointText == null) {
                break missingId;
            }
            id = R.id.changePointText;
            TextView changePointText = ViewBindings.findChildViewById(bindingRoot, id);
            if (changePointText == null) {
                break missingId;
            }
            id = R.id.totalPointText;
            TextView totalPointText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalPointText == null) {
                break missingId;
            }
            id = R.id.memoInput;
            TextView memoInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoInput == null) {
                break missingId;
            }
            id = R.id.memoCountText;
            TextView memoCountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoCountText == null) {
                break missingId;
            }
            id = R.id.reasonEdit;
            EditText reasonEdit = ViewBindings.findChildViewById(bindingRoot, id);
            if (reasonEdit == null) {
                break missingId;
            }
            id = R.id.optionLayout;
            ConstraintLayout optionLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionLayout == null) {
                break missingId;
            }
            id = R.id.phoneInput;
            TextView phoneInput = ViewBindings.findChildViewById(bindingRoot, id);
            if (phoneInput == null) {
                break missingId;
            }
            id = R.id.prefixText;
            TextView prefixText = ViewBindings.findChildViewById(bindingRoot, id);
            if (prefixText == null) {
                break missingId;
            }
            id = R.id.memoEdit;
            EditText memoEdit = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoEdit == null) {
                break missingId;
            }
            id = R.id.ssiRootLayout;
            ConstraintLayout ssiRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (ssiRootLayout == null) {
                break missingId;
            }
            id = R.id.extraChargeRow;
            View extraChargeRow = ViewBindings.findChildViewById(bindingRoot, id);
            if (extraChargeRow == null) {
                break missingId;
            }
            id = R.id.extraChargeAmount;
            TextView extraChargeAmount = ViewBindings.findChildViewById(bindingRoot, id);
            if (extraChargeAmount == null) {
                break missingId;
            }
            id = R.id.extraChargeLabel;
            TextView extraChargeLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (extraChargeLabel == null) {
                break missingId;
            }
            id = R.id.itemName;
            TextView itemName = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemName == null) {
                break missingId;
            }
            id = R.id.quantityText;
            TextView quantityText = ViewBindings.findChildViewById(bindingRoot, id);
            if (quantityText == null) {
                break missingId;
            }
            id = R.id.totalAmountText;
            TextView totalAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmountText == null) {
                break missingId;
            }
            id = R.id.setItemsDivider;
            View setItemsDivider = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemsDivider == null) {
                break missingId;
            }
            id = R.id.setItemsText;
            TextView setItemsText = ViewBindings.findChildViewById(bindingRoot, id);
            if (setItemsText == null) {
                break missingId;
            }
            id = R.id.setTotalText;
            TextView setTotalText = ViewBindings.findChildViewById(bindingRoot, id);
            if (setTotalText == null) {
                break missingId;
            }
            id = R.id.discountDivider;
            View discountDivider = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountDivider == null) {
                break missingId;
            }
            id = R.id.discountLabel;
            View discountLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountLabel == null) {
                break missingId;
            }
            id = R.id.discountAmountText;
            TextView discountAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountAmountText == null) {
                break missingId;
            }
            id = R.id.memoDivider;
            View memoDivider = ViewBindings.findChildViewById(bindingRoot, id);
            if (memoDivider == null) {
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
            id = R.id.receiptLayout;
            ConstraintLayout receiptLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (receiptLayout == null) {
                break missingId;
            }
            // The include is first found as a plain View, so a missing include breaks like any
            // other ID. Only then is it bound with ActivityTimeoutBinding.bind, whose own failures
            // are not caught here.
            id = R.id.timeoutBinding;
            View timeoutBindingView = ViewBindings.findChildViewById(bindingRoot, id);
            if (timeoutBindingView == null) {
                break missingId;
            }
            ActivityTimeoutBinding timeoutBinding = ActivityTimeoutBinding.bind(timeoutBindingView);
            // id is reassigned after the include so that the failure message stays accurate for
            // the number keys that follow.
            id = R.id.numberKey1;
            Button numberKey1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey1 == null) {
                break missingId;
            }
            id = R.id.numberKey2;
            Button numberKey2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey2 == null) {
                break missingId;
            }
            id = R.id.numberKey3;
            Button numberKey3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey3 == null) {
                break missingId;
            }
            id = R.id.numberKey4;
            Button numberKey4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey4 == null) {
                break missingId;
            }
            id = R.id.numberKey5;
            Button numberKey5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey5 == null) {
                break missingId;
            }
            // From numberKey6 on, the keys are read as TextView, so any TextView subclass in the
            // layout is accepted.
            id = R.id.numberKey6;
            TextView numberKey6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey6 == null) {
                break missingId;
            }
            id = R.id.numberKey7;
            TextView numberKey7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey7 == null) {
                break missingId;
            }
            id = R.id.numberKey8;
            TextView numberKey8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey8 == null) {
                break missingId;
            }
            id = R.id.numberKey9;
            TextView numberKey9 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey9 == null) {
                break missingId;
            }
            id = R.id.numberKey10;
            TextView numberKey10 = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberKey10 == null) {
                break missingId;
            }
            id = R.id.addButton;
            View addButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (addButton == null) {
                break missingId;
            }
            id = R.id.clearKey;
            TextView clearKey = ViewBindings.findChildViewById(bindingRoot, id);
            if (clearKey == null) {
                break missingId;
            }
            id = R.id.backspaceIcon;
            ImageView backspaceIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (backspaceIcon == null) {
                break missingId;
            }
            id = R.id.fpsRootLayout;
            View fpsRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (fpsRootLayout == null) {
                break missingId;
            }
            id = R.id.inputText;
            TextView inputText = ViewBindings.findChildViewById(bindingRoot, id);
            if (inputText == null) {
                break missingId;
            }
            id = R.id.previewText;
            TextView previewText = ViewBindings.findChildViewById(bindingRoot, id);
            if (previewText == null) {
                break missingId;
            }
            // Reached only after every lookup found its view. bindingRoot is cast to
            // ConstraintLayout here, so a wrong root type surfaces after the missing-ID checks.
            return new CashReceiptBinding((ConstraintLayout) bindingRoot, animatedView, receiptContainer, numberView, key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, taxSpinner, closeButton, confirmButton, clearButton, backspaceButton, fepRootLayout, numberDisplay, display, amountInput, minusButton, reasonSpinner, pointText, changePointText, totalPointText, memoInput, memoCountText, reasonEdit, optionLayout, phoneInput, prefixText, memoEdit, ssiRootLayout, extraChargeRow, extraChargeAmount, extraChargeLabel, itemName, quantityText, totalAmountText, setItemsDivider, setItemsText, setTotalText, discountDivider, discountLabel, discountAmountText, memoDivider, memoLabel, memoText, receiptLayout, timeoutBinding, numberKey1, numberKey2, numberKey3, numberKey4, numberKey5, numberKey6, numberKey7, numberKey8, numberKey9, numberKey10, addButton, clearKey, backspaceIcon, fpsRootLayout, inputText, previewText);
        }
        // getResourceName converts the failed ID to its package:type/entry form for the exception
        // message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }

    /** The table-setting screen's panels (layout frag_table_setting). */
    public View getTopPanel() {
        // Looks the panel up on every call and returns null when root comes from a layout without
        // it, such as the rows or keypads built by the other constructors.
        return root.findViewById(R.id.topPanel);
    }

    /**
     * Uses the same on-demand lookup as getTopPanel and returns null in the same way on other
     * layouts.
     */
    public View getBottomPanel() {
        return root.findViewById(R.id.bottomPanel);
    }

    /**
     * Also backs getEditLayout, so both names return null together when root lacks zonePanel.
     */
    public View getZonePanel() {
        return root.findViewById(R.id.zonePanel);
    }

    /**
     * Also backs getDetailLayout, with the same null result on roots without tablePanel.
     */
    public View getTablePanel() {
        return root.findViewById(R.id.tablePanel);
    }

    /**
     * The amount-entry popup (EnterPriceFragment, layout cash_receipt): number display (also numberView,
     * as its clear and backspace keys write it), confirm, the ten number keys (Buttons in the layout),
     * backspace, clear, close, root and the tax spinner.
     */
    public CashReceiptBinding(ConstraintLayout root, TextView numberDisplay, AppCompatButton confirmButton, TextView key1, TextView key2,
                              TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9,
                              TextView key10, ImageView backspaceButton, TextView clearButton, ImageView closeButton,
                              ConstraintLayout fepRootLayout, Spinner taxSpinner) {
        // numberDisplay is passed twice, as numberView and as numberDisplay, so those fields and
        // valueView name one view. display is null, so displayView starts null. q, timeoutBinding
        // and balanceText also end up null through the main constructor. The Button casts throw a
        // ClassCastException if a key is not a Button, and clearButton, a TextView, is stored as a
        // View.
        this(root, null, null, numberDisplay, (Button) key1, (Button) key2, (Button) key3, (Button) key4, (Button) key5, (Button) key6, (Button) key7, (Button) key8, (Button) key9, (Button) key10, taxSpinner, closeButton, confirmButton, clearButton, backspaceButton, fepRootLayout, numberDisplay, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null, null);
    }

    /** The keypad's number display (the same view as inputText), as the keypad listener sets it. */
    public TextView getDisplayView() {
        // Returns inputText, not the displayView field. The two are the same view only in the
        // keypad constructor. On the bind path they differ, and on the ItemAdapter path this
        // returns null while displayView is p4.
        return inputText;
    }

    // The table-setting screen's parts under the names its host (the table order screen) resets.

    /** The header with the zone and table editor buttons (topPanel). */
    public View getHeaderLayout() {
        // Delegates so that both names resolve to topPanel through one lookup.
        return getTopPanel();
    }

    /** The zone list (backZoneRecycler). */
    public View getTableListPanel() {
        // Searches root on each call; returns null when root lacks backZoneRecycler.
        return root.findViewById(R.id.backZoneRecycler);
    }

    /** The zone editor (zonePanel). */
    public View getEditLayout() {
        // Returns whatever getZonePanel finds, so it is null on roots without zonePanel.
        return getZonePanel();
    }

    /** The table editor (tablePanel). */
    public View getDetailLayout() {
        // Returns whatever getTablePanel finds, with the same null case.
        return getTablePanel();
    }

    /** The keypad (layout keypad, included as keypadLayout). */
    public KeypadBinding getKeypadLayout() {
        // Calls KeypadBinding.bind on each call instead of keeping a result, so callers that want
        // one binding should hold on to it. If keypadLayout is absent, findViewById gives null and
        // that null is passed to KeypadBinding.bind.
        return KeypadBinding.bind(root.findViewById(R.id.keypadLayout));
    }

    /**
     * The guest-count panel's title (view 0x7f0a059b of the open-price layout, which the panel only
     * checks for), looked up in root: the table screen writes the table's name there.
     */
    public TextView getTitleView() {
        // Looked up by a literal ID on each call and returned as a TextView. It is null if root
        // lacks that view, and the call site gets a ClassCastException if the view found is not a
        // TextView.
        return root.findViewById(2131363227);
    }
}
