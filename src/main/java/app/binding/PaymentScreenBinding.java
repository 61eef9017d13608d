/*
 * Gathers the views of the payment_screen layout into one object of final fields. Every inflate
 * overload ends in the three-argument one, which inflates the layout detached, attaches it on
 * request and calls bind. bind looks up each required child by id in a fixed order and stops at
 * the first one it cannot find, throwing an exception that names it; otherwise it passes all found
 * views to the constructor in that same order. The constructor stores them and then makes one more
 * lookup, for discountText, which is not checked. Several of bind's locals carry the name of the
 * field they fill, not of the id they look up.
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
import com.airbnb.lottie.LottieAnimationView;
import com.tellevex.unionlite.R;

/** View binding for layout payment_screen (written by hand, as the build has no view-binding generator). */
public final class PaymentScreenBinding {
    /**
     * The view given to bind, cast only after all required lookups succeed. Every other view
     * except discountText was found among its descendants, so none of them is root itself.
     */
    public final ConstraintLayout root;
    /** The bill-discount line under the amounts (shown while a discount applies). */
    public final TextView discountText;
    /**
     * This is the first view bind checks, so a root that is not a ViewGroup fails with this view's
     * id in the message.
     */
    public final TextView customerPointText;
    public final TextView availablePointText;
    /**
     * Typed as plain View, like several other fields here, so code that needs a particular widget
     * class must cast it itself.
     */
    public final View pointInputLayout;
    /**
     * The three RecyclerViews are only found here; the binding sets no adapter or layout manager
     * on them.
     */
    public final RecyclerView customerHistoryRecycler;
    public final View customerHistoryHeader;
    public final View overlayContainer;
    public final TextView expectedPointLabel;
    public final TextView expectedPointText;
    public final TextView pointInputText;
    public final View vanGuideLayout;
    public final RecyclerView selectItemRecycler;
    public final RecyclerView prepayRecycler;
    public final TextView remainingAmountText;
    public final View customerButton;
    public final TextView keypad1;
    public final TextView keypad2;
    public final TextView keypad3;
    public final TextView keypad4;
    public final TextView keypad5;
    public final TextView keypad6;
    public final TextView keypad7;
    public final TextView keypad8;
    public final TextView keypad9;
    public final TextView keypad00;
    public final TextView keypad0;
    /** The point keypad's backspace (view keypadDeleteButton); keypadDeleteButton its cancel (view keypadCancelButton). */
    public final View keypadClearButton;
    public final View keypadDeleteButton;
    public final View keypadApplyButton;
    /**
     * The pay buttons by the names the screen's handlers give them: cashButton pays by card (view
     * cardButton, with cashLabel and cashIcon), cardButton by easy pay (view easyPayButton, with
     * cardLabel and cardIcon), easyPayButton in cash (view cashButton).
     */
    public final View cashButton;
    public final TextView cashLabel;
    public final ImageView cashIcon;
    /**
     * Comes from the Lottie library. bind requires it to exist but starts no animation.
     */
    public final LottieAnimationView vanGuideAnimation;
    public final View cardButton;
    public final TextView cardLabel;
    public final ImageView cardIcon;
    public final View cardBlockedView;
    public final View closeButton;
    public final View easyPayButton;
    public final View pointButton;
    public final TextView totalAmountText;
    public final TextView paidAmountText;
    public final TextView supplyAmountText;
    public final TextView vatAmountText;
    public final TextView taxFreeAmountText;
    public final TextView payAmountText;
    /**
     * Found beneath root, so it is always a different view from root, even though both are
     * ConstraintLayouts.
     */
    public final ConstraintLayout apsRootLayout;
    public final View customerInfoLayout;
    public final View customerDetailLayout;
    public final TextView customerCodeText;
    public final TextView customerGradeBadge;
    public final TextView customerGradeText;
    public final TextView customerNameText;
    public final TextView customerPhoneText;
    public final TextView customerBirthText;
    public final View customerInfoDivider;
    public final TextView customerGenderText;
    public final TextView customerMemoText;

    /**
     * Takes the views by position, in the order bind finds them. Most parameters share TextView or
     * View as their type, so swapping two arguments still compiles and binds the wrong view. No
     * argument is null-checked, though root is dereferenced for the discountText lookup.
     */
    public PaymentScreenBinding(ConstraintLayout root, TextView customerPointText, TextView availablePointText, View pointInputLayout, RecyclerView customerHistoryRecycler, View customerHistoryHeader, View overlayContainer, TextView expectedPointLabel, TextView expectedPointText, TextView pointInputText, View vanGuideLayout, RecyclerView selectItemRecycler, RecyclerView prepayRecycler, TextView remainingAmountText, View customerButton, TextView keypad1, TextView keypad2, TextView keypad3, TextView keypad4, TextView keypad5, TextView keypad6, TextView keypad7, TextView keypad8, TextView keypad9, TextView keypad00, TextView keypad0, View keypadClearButton, View keypadDeleteButton, View keypadApplyButton, View cashButton, TextView cashLabel, ImageView cashIcon, LottieAnimationView vanGuideAnimation, View cardButton, TextView cardLabel, ImageView cardIcon, View cardBlockedView, View closeButton, View easyPayButton, View pointButton, TextView totalAmountText, TextView paidAmountText, TextView supplyAmountText, TextView vatAmountText, TextView taxFreeAmountText, TextView payAmountText, ConstraintLayout apsRootLayout, View customerInfoLayout, View customerDetailLayout, TextView customerCodeText, TextView customerGradeBadge, TextView customerGradeText, TextView customerNameText, TextView customerPhoneText, TextView customerBirthText, View customerInfoDivider, TextView customerGenderText, TextView customerMemoText) {
        this.root = root;
        this.customerPointText = customerPointText;
        this.availablePointText = availablePointText;
        this.pointInputLayout = pointInputLayout;
        this.customerHistoryRecycler = customerHistoryRecycler;
        this.customerHistoryHeader = customerHistoryHeader;
        this.overlayContainer = overlayContainer;
        this.expectedPointLabel = expectedPointLabel;
        this.expectedPointText = expectedPointText;
        this.pointInputText = pointInputText;
        this.vanGuideLayout = vanGuideLayout;
        this.selectItemRecycler = selectItemRecycler;
        this.prepayRecycler = prepayRecycler;
        this.remainingAmountText = remainingAmountText;
        this.customerButton = customerButton;
        this.keypad1 = keypad1;
        this.keypad2 = keypad2;
        this.keypad3 = keypad3;
        this.keypad4 = keypad4;
        this.keypad5 = keypad5;
        this.keypad6 = keypad6;
        this.keypad7 = keypad7;
        this.keypad8 = keypad8;
        this.keypad9 = keypad9;
        this.keypad00 = keypad00;
        this.keypad0 = keypad0;
        this.keypadClearButton = keypadClearButton;
        this.keypadDeleteButton = keypadDeleteButton;
        this.keypadApplyButton = keypadApplyButton;
        this.cashButton = cashButton;
        this.cashLabel = cashLabel;
        this.cashIcon = cashIcon;
        this.vanGuideAnimation = vanGuideAnimation;
        this.cardButton = cardButton;
        this.cardLabel = cardLabel;
        this.cardIcon = cardIcon;
        this.cardBlockedView = cardBlockedView;
        this.closeButton = closeButton;
        this.easyPayButton = easyPayButton;
        this.pointButton = pointButton;
        this.totalAmountText = totalAmountText;
        this.paidAmountText = paidAmountText;
        this.supplyAmountText = supplyAmountText;
        this.vatAmountText = vatAmountText;
        this.taxFreeAmountText = taxFreeAmountText;
        this.payAmountText = payAmountText;
        this.apsRootLayout = apsRootLayout;
        this.customerInfoLayout = customerInfoLayout;
        this.customerDetailLayout = customerDetailLayout;
        this.customerCodeText = customerCodeText;
        this.customerGradeBadge = customerGradeBadge;
        this.customerGradeText = customerGradeText;
        this.customerNameText = customerNameText;
        this.customerPhoneText = customerPhoneText;
        this.customerBirthText = customerBirthText;
        this.customerInfoDivider = customerInfoDivider;
        this.customerGenderText = customerGenderText;
        this.customerMemoText = customerMemoText;
        // discountText is optional: it is looked up after every required view and checked nowhere,
        // so it is null when the layout has no view with this id. Unlike findChildViewById,
        // View.findViewById also tests root itself.
        this.discountText = root.findViewById(R.id.discountText);
    }

    /**
     * Returns the view given to bind. Through inflate, that is the layout's own root, never
     * parent.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PaymentScreenBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout root's layout_* attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PaymentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PaymentScreenBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot stays false so that inflate returns the layout's root. With true it would
        // return parent, and bind would search and cast the wrong view. parent is still passed so
        // the root gets layout params that suit it.
        View root = inflater.inflate(R.layout.payment_screen, parent, false);
        if (attachToParent) {
            // parent must be non-null whenever attachToParent is true.
            parent.addView(root);
        }
        // bind sees the same root whether or not it was attached, so both paths give the same
        // binding.
        return bind(root);
    }

    @NonNull
    public static PaymentScreenBinding bind(@NonNull View bindingRoot) {
        // id is set before each lookup, so when a lookup fails the break leaves it holding the id
        // of the first view that was missing.
        int id;
        // break jumps past the return to the throw below; the return at the end of this block is
        // the only normal exit.
        missingId: {
            // For example, if customerPointText is found but availablePointText is not, id stays
            // R.id.availablePointText and the exception names that resource. No later view is
            // looked up.
            id = R.id.customerPointText;
            TextView customerPointText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerPointText == null) {
                break missingId;
            }
            id = R.id.availablePointText;
            TextView availablePointText = ViewBindings.findChildViewById(bindingRoot, id);
            if (availablePointText == null) {
                break missingId;
            }
            id = R.id.pointInputLayout;
            // findChildViewById is generic, so the local's declared type decides the cast. A view
            // of another class at this id throws ClassCastException here rather than reaching the
            // missing-view message.
            View pointInputLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (pointInputLayout == null) {
                break missingId;
            }
            id = R.id.customerHistoryRecycler;
            RecyclerView customerHistoryRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerHistoryRecycler == null) {
                break missingId;
            }
            id = R.id.customerHistoryHeader;
            View customerHistoryHeader = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerHistoryHeader == null) {
                break missingId;
            }
            id = R.id.overlayContainer;
            View overlayContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (overlayContainer == null) {
                break missingId;
            }
            id = R.id.expectedPointLabel;
            TextView expectedPointLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (expectedPointLabel == null) {
                break missingId;
            }
            id = R.id.expectedPointText;
            TextView expectedPointText = ViewBindings.findChildViewById(bindingRoot, id);
            if (expectedPointText == null) {
                break missingId;
            }
            id = R.id.pointInputText;
            TextView pointInputText = ViewBindings.findChildViewById(bindingRoot, id);
            if (pointInputText == null) {
                break missingId;
            }
            id = R.id.vanGuideLayout;
            View vanGuideLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (vanGuideLayout == null) {
                break missingId;
            }
            id = R.id.selectItemRecycler;
            RecyclerView selectItemRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (selectItemRecycler == null) {
                break missingId;
            }
            id = R.id.prepayRecycler;
            RecyclerView prepayRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (prepayRecycler == null) {
                break missingId;
            }
            id = R.id.remainingAmountText;
            TextView remainingAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (remainingAmountText == null) {
                break missingId;
            }
            id = R.id.customerButton;
            View customerButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerButton == null) {
                break missingId;
            }
            // Keys are checked 1 to 9, then 00, then 0. If keypad5 and keypad0 were both missing,
            // the message would name only keypad5.
            id = R.id.keypad1;
            TextView keypad1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad1 == null) {
                break missingId;
            }
            id = R.id.keypad2;
            TextView keypad2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad2 == null) {
                break missingId;
            }
            id = R.id.keypad3;
            TextView keypad3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad3 == null) {
                break missingId;
            }
            id = R.id.keypad4;
            TextView keypad4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad4 == null) {
                break missingId;
            }
            id = R.id.keypad5;
            TextView keypad5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad5 == null) {
                break missingId;
            }
            id = R.id.keypad6;
            TextView keypad6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad6 == null) {
                break missingId;
            }
            id = R.id.keypad7;
            TextView keypad7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad7 == null) {
                break missingId;
            }
            id = R.id.keypad8;
            TextView keypad8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad8 == null) {
                break missingId;
            }
            id = R.id.keypad9;
            TextView keypad9 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad9 == null) {
                break missingId;
            }
            id = R.id.keypad00;
            TextView keypad00 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad00 == null) {
                break missingId;
            }
            id = R.id.keypad0;
            TextView keypad0 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypad0 == null) {
                break missingId;
            }
            // The message names the id, not the local. If the keypadDeleteButton id is missing,
            // the error says keypadDeleteButton, although the field that could not be filled is
            // keypadClearButton.
            id = R.id.keypadDeleteButton;
            View keypadClearButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypadClearButton == null) {
                break missingId;
            }
            id = R.id.keypadCancelButton;
            View keypadDeleteButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypadDeleteButton == null) {
                break missingId;
            }
            // Here the id and the local share a name again, until the pay buttons.
            id = R.id.keypadApplyButton;
            View keypadApplyButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (keypadApplyButton == null) {
                break missingId;
            }
            // The same applies to the pay buttons: a missing cardButton id stops bind before
            // cashButton is filled, and the message says cardButton.
            id = R.id.cardButton;
            View cashButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (cashButton == null) {
                break missingId;
            }
            id = R.id.cardLabel;
            TextView cashLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (cashLabel == null) {
                break missingId;
            }
            id = R.id.cardIcon;
            ImageView cashIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (cashIcon == null) {
                break missingId;
            }
            // vanGuideAnimation is checked between the two groups of pay-button views. This only
            // affects which id is reported when several are missing.
            id = R.id.vanGuideAnimation;
            LottieAnimationView vanGuideAnimation = ViewBindings.findChildViewById(bindingRoot, id);
            if (vanGuideAnimation == null) {
                break missingId;
            }
            id = R.id.easyPayButton;
            View cardButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardButton == null) {
                break missingId;
            }
            id = R.id.easyPayLabel;
            TextView cardLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardLabel == null) {
                break missingId;
            }
            id = R.id.easyPayIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardIcon == null) {
                break missingId;
            }
            // bind only checks that this plain View exists; its visibility is left as the layout
            // sets it.
            id = R.id.cardBlockedView;
            View cardBlockedView = ViewBindings.findChildViewById(bindingRoot, id);
            if (cardBlockedView == null) {
                break missingId;
            }
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeButton == null) {
                break missingId;
            }
            // Checked after cardBlockedView and closeButton, so if all three are missing the error
            // names cardBlockedView.
            id = R.id.cashButton;
            View easyPayButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (easyPayButton == null) {
                break missingId;
            }
            // From pointButton on, each local matches its id again.
            id = R.id.pointButton;
            View pointButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (pointButton == null) {
                break missingId;
            }
            // The six amount texts are required views; the binding only finds them and writes no
            // text.
            id = R.id.totalAmountText;
            TextView totalAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmountText == null) {
                break missingId;
            }
            id = R.id.paidAmountText;
            TextView paidAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (paidAmountText == null) {
                break missingId;
            }
            id = R.id.supplyAmountText;
            TextView supplyAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (supplyAmountText == null) {
                break missingId;
            }
            id = R.id.vatAmountText;
            TextView vatAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (vatAmountText == null) {
                break missingId;
            }
            id = R.id.taxFreeAmountText;
            TextView taxFreeAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (taxFreeAmountText == null) {
                break missingId;
            }
            id = R.id.payAmountText;
            TextView payAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (payAmountText == null) {
                break missingId;
            }
            // apsRootLayout must be a descendant of bindingRoot. A second ConstraintLayout inside
            // the root satisfies this, but the root itself does not.
            id = R.id.apsRootLayout;
            ConstraintLayout apsRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (apsRootLayout == null) {
                break missingId;
            }
            // The customer views from here to customerMemoText are as required as the rest. The
            // only optional view on this screen is discountText, looked up in the constructor.
            id = R.id.customerInfoLayout;
            View customerInfoLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerInfoLayout == null) {
                break missingId;
            }
            id = R.id.customerDetailLayout;
            View customerDetailLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerDetailLayout == null) {
                break missingId;
            }
            id = R.id.customerCodeText;
            TextView customerCodeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerCodeText == null) {
                break missingId;
            }
            id = R.id.customerGradeBadge;
            TextView customerGradeBadge = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerGradeBadge == null) {
                break missingId;
            }
            id = R.id.customerGradeText;
            TextView customerGradeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerGradeText == null) {
                break missingId;
            }
            id = R.id.customerNameText;
            TextView customerNameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerNameText == null) {
                break missingId;
            }
            id = R.id.customerPhoneText;
            TextView customerPhoneText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerPhoneText == null) {
                break missingId;
            }
            id = R.id.customerBirthText;
            TextView customerBirthText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerBirthText == null) {
                break missingId;
            }
            id = R.id.customerInfoDivider;
            View customerInfoDivider = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerInfoDivider == null) {
                break missingId;
            }
            id = R.id.customerGenderText;
            TextView customerGenderText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerGenderText == null) {
                break missingId;
            }
            // Last required lookup. If only this view is missing, every earlier lookup has run and
            // the message names customerMemoText.
            id = R.id.customerMemoText;
            TextView customerMemoText = ViewBindings.findChildViewById(bindingRoot, id);
            if (customerMemoText == null) {
                break missingId;
            }
            // Reached only when every lookup above succeeded. The root cast comes last, so a
            // ViewGroup root of another class throws ClassCastException here. A root that is not a
            // ViewGroup has already failed at customerPointText, because findChildViewById returns
            // null for it.
            return new PaymentScreenBinding((ConstraintLayout) bindingRoot, customerPointText, availablePointText, pointInputLayout, customerHistoryRecycler, customerHistoryHeader, overlayContainer, expectedPointLabel, expectedPointText, pointInputText, vanGuideLayout, selectItemRecycler, prepayRecycler, remainingAmountText, customerButton, keypad1, keypad2, keypad3, keypad4, keypad5, keypad6, keypad7, keypad8, keypad9, keypad00, keypad0, keypadClearButton, keypadDeleteButton, keypadApplyButton, cashButton, cashLabel, cashIcon, vanGuideAnimation, cardButton, cardLabel, cardIcon, cardBlockedView, closeButton, easyPayButton, pointButton, totalAmountText, paidAmountText, supplyAmountText, vatAmountText, taxFreeAmountText, payAmountText, apsRootLayout, customerInfoLayout, customerDetailLayout, customerCodeText, customerGradeBadge, customerGradeText, customerNameText, customerPhoneText, customerBirthText, customerInfoDivider, customerGenderText, customerMemoText);
        }
        // getResourceName turns the failing id into its full package:type/entry name for the
        // message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        // Throwing instead of returning null means inflate and bind never hand back a binding with
        // a required view unset.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
