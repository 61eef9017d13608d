package app.binding;

import android.view.View;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/**
 * View binding shared by the admin settings tabs "store info" (layout ic_tab_content2) and "customer"
 * (layout ic_tab_content7): both layouts use the same ids, and each field names the view of each tab
 * (storeNameOrNewPoint is the store name field on the store tab and the new-member point field on the
 * customer tab). Written by hand, as the build has no view-binding generator. The older settings
 * listeners read the customer tab under other names (secondaryView, optionSwitch, titleText,
 * contentView, primaryView, primaryInput) and the store tab's text fields under primaryInput,
 * contentView, extraInput and secondaryInput: those names are set to the same views.
 */
public final class BindingGroup {
    public final View root;
    public final View storeNameOrNewPoint;
    public final View bizIdOrExcellentCash;
    public final View ceoOrPointLayout;
    public final View telOrCustomerSwitch;
    public final View phoneOrNormalCash;
    public final View addressOrExcellentCard;
    public final View saleTypeOrPointSwitch;
    public final View menuCountOrNormalCard;
    public final TextView socketIpOrDivider;
    public final View orderTypeOrVipCash;
    public final View socketIpLabelOrVipCard;
    public final TextView partnerIdOrCustomerLayout;
    public final View storeCodeOrPointMemo;

    public final View secondaryView;
    public final View optionSwitch;
    public final View titleText;
    public final View contentView;
    public final View primaryView;
    public final View primaryInput;
    public final View extraInput;
    public final View secondaryInput;

    // The names the older store-settings listener reads the same views by.
    public final View storeNameOrNewPointInput;
    public final View bizNoOrExcellentCashRateInput;
    public final View ceoNameInput;
    public final View telInputOrCustomerSwitch;
    public final View phoneOrNormalCashRateInput;
    public final View addressOrExcellentCardRateInput;
    public final View storeTypeButtonOrPointSwitch;
    public final View normalCardRateInput;
    public final View vipCashRateInput;
    public final View vipCardRateInput;
    /** The zone form (ZoneFragment, layout fragment_zone_modify); null on the settings tabs. */
    public final View fzmRootLayout;
    public final View closeButton;
    public final View nameEdit;
    public final View clearButton;
    public final View deleteButton;
    public final View saveButton;
    public final View sizeGroup;
    public final View defaultRadio;
    /** The zone form under the names the zone list (DraggableTableAdapter) fills it by; null on the settings tabs. */
    public final View rootView;
    public final View floorIndexText;
    public final View floorNameEdit;
    public final View arrange44Radio;
    public final View arrange54Radio;
    public final View arrange65Radio;
    public final View arrangeDefaultRadio;

    /** The zone form's clear icon (clearButton), as the zone name watcher (TextChangeListener 5) names it. */
    public View i;

    public BindingGroup(View root, View storeNameOrNewPoint, View bizIdOrExcellentCash, View ceoOrPointLayout,
            View telOrCustomerSwitch, View phoneOrNormalCash, View addressOrExcellentCard, View saleTypeOrPointSwitch,
            View menuCountOrNormalCard, TextView socketIpOrDivider, View orderTypeOrVipCash,
            View socketIpLabelOrVipCard, TextView partnerIdOrCustomerLayout, View storeCodeOrPointMemo) {
        this.root = root;
        this.storeNameOrNewPoint = storeNameOrNewPoint;
        this.bizIdOrExcellentCash = bizIdOrExcellentCash;
        this.ceoOrPointLayout = ceoOrPointLayout;
        this.telOrCustomerSwitch = telOrCustomerSwitch;
        this.phoneOrNormalCash = phoneOrNormalCash;
        this.addressOrExcellentCard = addressOrExcellentCard;
        this.saleTypeOrPointSwitch = saleTypeOrPointSwitch;
        this.menuCountOrNormalCard = menuCountOrNormalCard;
        this.socketIpOrDivider = socketIpOrDivider;
        this.orderTypeOrVipCash = orderTypeOrVipCash;
        this.socketIpLabelOrVipCard = socketIpLabelOrVipCard;
        this.partnerIdOrCustomerLayout = partnerIdOrCustomerLayout;
        this.storeCodeOrPointMemo = storeCodeOrPointMemo;
        this.secondaryView = partnerIdOrCustomerLayout;
        this.optionSwitch = saleTypeOrPointSwitch;
        this.titleText = storeCodeOrPointMemo;
        this.primaryView = socketIpOrDivider;
        // customer tab: the point row; store tab: the CEO field
        this.contentView = ceoOrPointLayout;
        // customer tab: the new-member point; store tab: the store name
        this.primaryInput = storeNameOrNewPoint;
        this.extraInput = phoneOrNormalCash;
        this.secondaryInput = addressOrExcellentCard;
        this.storeNameOrNewPointInput = storeNameOrNewPoint;
        this.bizNoOrExcellentCashRateInput = bizIdOrExcellentCash;
        this.ceoNameInput = ceoOrPointLayout;
        this.telInputOrCustomerSwitch = telOrCustomerSwitch;
        this.phoneOrNormalCashRateInput = phoneOrNormalCash;
        this.addressOrExcellentCardRateInput = addressOrExcellentCard;
        this.storeTypeButtonOrPointSwitch = saleTypeOrPointSwitch;
        this.normalCardRateInput = menuCountOrNormalCard;
        this.vipCashRateInput = orderTypeOrVipCash;
        this.vipCardRateInput = socketIpLabelOrVipCard;
        this.fzmRootLayout = null;
        this.closeButton = null;
        this.nameEdit = null;
        this.clearButton = null;
        this.deleteButton = null;
        this.saveButton = null;
        this.sizeGroup = null;
        this.defaultRadio = null;
        this.rootView = null;
        this.floorIndexText = null;
        this.floorNameEdit = null;
        this.arrange44Radio = null;
        this.arrange54Radio = null;
        this.arrange65Radio = null;
        this.arrangeDefaultRadio = null;
    }

    /**
     * The zone form (fragment_zone_modify), in the order ZoneFragment looks its views up: close
     * icon, mode title, root, save text, delete text, clear icon, size title, name field, the four
     * size radios and their group. The settings-tab names hold the same views by position.
     */
    public BindingGroup(androidx.constraintlayout.widget.ConstraintLayout root, android.widget.ImageView closeIcon,
            TextView modeText, androidx.constraintlayout.widget.ConstraintLayout rootLayout, TextView saveText,
            TextView deleteText, android.widget.ImageView clearIcon, TextView sizeTitleText, android.widget.EditText nameEdit,
            androidx.appcompat.widget.AppCompatRadioButton defaultRadio, androidx.appcompat.widget.AppCompatRadioButton radio1,
            androidx.appcompat.widget.AppCompatRadioButton radio2, androidx.appcompat.widget.AppCompatRadioButton radio3,
            android.widget.RadioGroup sizeGroup) {
        this.root = root;
        this.storeNameOrNewPoint = closeIcon;
        this.bizIdOrExcellentCash = modeText;
        this.ceoOrPointLayout = rootLayout;
        this.telOrCustomerSwitch = saveText;
        this.phoneOrNormalCash = deleteText;
        this.addressOrExcellentCard = clearIcon;
        this.saleTypeOrPointSwitch = sizeTitleText;
        this.menuCountOrNormalCard = nameEdit;
        this.socketIpOrDivider = defaultRadio;
        this.orderTypeOrVipCash = radio1;
        this.socketIpLabelOrVipCard = radio2;
        this.partnerIdOrCustomerLayout = radio3;
        this.storeCodeOrPointMemo = sizeGroup;
        this.secondaryView = radio3;
        this.optionSwitch = sizeTitleText;
        this.titleText = modeText;
        this.primaryView = defaultRadio;
        this.contentView = rootLayout;
        this.primaryInput = closeIcon;
        this.extraInput = deleteText;
        this.secondaryInput = clearIcon;
        this.fzmRootLayout = rootLayout;
        this.closeButton = closeIcon;
        this.nameEdit = nameEdit;
        this.clearButton = clearIcon;
        this.i = clearIcon;
        this.deleteButton = deleteText;
        this.saveButton = saveText;
        this.sizeGroup = sizeGroup;
        this.defaultRadio = defaultRadio;
        // delete shows for every floor but the first; the floor index has a hidden view of its own;
        // the radios are the sizes 4x4 (16), 5x4 (20), 6x5 (30) and the default 4x3 (12).
        this.rootView = deleteText;
        this.floorIndexText = root.findViewById(R.id.floorIndexText);
        this.floorNameEdit = nameEdit;
        this.arrange44Radio = radio1;
        this.arrange54Radio = radio2;
        this.arrange65Radio = radio3;
        this.arrangeDefaultRadio = defaultRadio;
        this.storeNameOrNewPointInput = storeNameOrNewPoint;
        this.bizNoOrExcellentCashRateInput = bizIdOrExcellentCash;
        this.ceoNameInput = ceoOrPointLayout;
        this.telInputOrCustomerSwitch = telOrCustomerSwitch;
        this.phoneOrNormalCashRateInput = phoneOrNormalCash;
        this.addressOrExcellentCardRateInput = addressOrExcellentCard;
        this.storeTypeButtonOrPointSwitch = saleTypeOrPointSwitch;
        this.normalCardRateInput = menuCountOrNormalCard;
        this.vipCashRateInput = orderTypeOrVipCash;
        this.vipCardRateInput = socketIpLabelOrVipCard;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    private static View find(View root, int id) {
        View view = ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(id));
        }
        return view;
    }

    @NonNull
    public static BindingGroup bind(@NonNull View root) {
        return new BindingGroup(root, find(root, R.id.storeNameOrNewPoint), find(root, R.id.bizIdOrExcellentCash),
                find(root, R.id.ceoOrPointLayout), find(root, R.id.telOrCustomerSwitch), find(root, R.id.phoneOrNormalCash),
                find(root, R.id.addressOrExcellentCard), find(root, R.id.saleTypeOrPointSwitch),
                find(root, R.id.menuCountOrNormalCard), (TextView) find(root, R.id.socketIpOrDivider),
                find(root, R.id.orderTypeOrVipCash), find(root, R.id.socketIpLabelOrVipCard),
                (TextView) find(root, R.id.partnerIdOrCustomerLayout), find(root, R.id.storeCodeOrPointMemo));
    }

    /** The prepaid/postpaid toggle of the store tab (saleTypeOrPointSwitch), as its click handler names it. */
    public View getPaymentTypeButton() {
        return saleTypeOrPointSwitch;
    }
}
