/*
 * Gathers the views of one cash-receipt panel into final fields so the handlers reach them by
 * name. It does no lookup or inflation itself, so the caller must pass every view in the
 * constructor's parameter order. The number field is exposed under four names that all point at
 * the same AppCompatEditText, so text set through one name is read back through the others.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of the cash-receipt panel (layout receipt_service_0061), written by hand as the
 * build has no view-binding generator. ReceiptService looks the views up and builds it; input and
 * identityInput are the names the keypad, reason and result handlers use for identifyInput.
 */
public final class NameBinding {
    /**
     * Set once in the constructor and never reassigned; getRoot returns it, so it is the view to
     * attach or show for the whole panel.
     */
    public final ConstraintLayout root;
    public final AppCompatEditText identifyInput;
    public final TextView secondaryButton;
    public final TextView issueButton;
    public final TextView actionButton;
    public final TextView key0;
    public final TextView key1;
    public final TextView key2;
    public final TextView key3;
    public final TextView key4;
    public final TextView key5;
    public final TextView key6;
    public final TextView key7;
    public final TextView key8;
    public final TextView key9;
    /**
     * The backspace key is an ImageView while the digit and clear keys are TextViews, so code that
     * loops over the keys to set or read their text has to leave this one out.
     */
    public final ImageView keyBackspace;
    public final TextView keyClear;
    public final TextView billButton;
    public final RadioGroup reasonGroup;
    public final RadioButton reasonTradeCancelButton;
    public final TextView closeButton;
    public final ConstraintLayout reasonLayout;
    public final View reasonDivider;
    public final ImageView backButton;
    public final ConstraintLayout fcrRootLayout;
    /**
     * Each result value below has its own title view passed as a separate parameter, so swapping a
     * value and its title in the constructor call would still compile and only mislabel the
     * result.
     */
    public final TextView approvalNoText;
    public final TextView approvalNoTitle;
    public final TextView amountText;
    public final TextView amountTitle;
    public final TextView issueTypeText;
    public final TextView issueTypeTitle;
    public final TextView approvalDateText;
    public final TextView approvalDateTitle;
    public final TextView titleText;
    public final TextView resultTitle;
    public final RadioGroup useTypeGroup;
    public final RadioButton personalRadio;
    public final RadioButton businessRadio;
    /**
     * input and identityInput get no view of their own: the constructor points both at
     * identifyInput.
     */
    public final AppCompatEditText input;
    public final AppCompatEditText identityInput;
    /** The number input (input) as the keypad appends to it. */
    public final AppCompatEditText numberInput;

    /**
     * Takes 38 views in field order and stores each one as passed, with no null checks. A wrong
     * argument order would still compile, because many neighbouring parameters share the type
     * TextView.
     */
    public NameBinding(ConstraintLayout root, AppCompatEditText identifyInput, TextView secondaryButton, TextView issueButton, TextView actionButton, TextView key0, TextView key1, TextView key2, TextView key3, TextView key4, TextView key5, TextView key6, TextView key7, TextView key8, TextView key9, ImageView keyBackspace, TextView keyClear, TextView billButton, RadioGroup reasonGroup, RadioButton reasonTradeCancelButton, TextView closeButton, ConstraintLayout reasonLayout, View reasonDivider, ImageView backButton, ConstraintLayout fcrRootLayout, TextView approvalNoText, TextView approvalNoTitle, TextView amountText, TextView amountTitle, TextView issueTypeText, TextView issueTypeTitle, TextView approvalDateText, TextView approvalDateTitle, TextView titleText, TextView resultTitle, RadioGroup useTypeGroup, RadioButton personalRadio, RadioButton businessRadio) {
        this.root = root;
        this.identifyInput = identifyInput;
        this.secondaryButton = secondaryButton;
        this.issueButton = issueButton;
        this.actionButton = actionButton;
        this.key0 = key0;
        this.key1 = key1;
        this.key2 = key2;
        this.key3 = key3;
        this.key4 = key4;
        this.key5 = key5;
        this.key6 = key6;
        this.key7 = key7;
        this.key8 = key8;
        this.key9 = key9;
        this.keyBackspace = keyBackspace;
        this.keyClear = keyClear;
        this.billButton = billButton;
        this.reasonGroup = reasonGroup;
        this.reasonTradeCancelButton = reasonTradeCancelButton;
        this.closeButton = closeButton;
        this.reasonLayout = reasonLayout;
        this.reasonDivider = reasonDivider;
        this.backButton = backButton;
        this.fcrRootLayout = fcrRootLayout;
        this.approvalNoText = approvalNoText;
        this.approvalNoTitle = approvalNoTitle;
        this.amountText = amountText;
        this.amountTitle = amountTitle;
        this.issueTypeText = issueTypeText;
        this.issueTypeTitle = issueTypeTitle;
        this.approvalDateText = approvalDateText;
        this.approvalDateTitle = approvalDateTitle;
        this.titleText = titleText;
        this.resultTitle = resultTitle;
        this.useTypeGroup = useTypeGroup;
        this.personalRadio = personalRadio;
        this.businessRadio = businessRadio;
        // The three aliases are assigned last, from the identifyInput parameter, so all four
        // fields hold one view; swapping in a different input view means changing that single
        // argument.
        this.input = identifyInput;
        this.identityInput = identifyInput;
        this.numberInput = identifyInput;
    }

    /**
     * Returns the root passed to the constructor; the binding keeps no other state.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
