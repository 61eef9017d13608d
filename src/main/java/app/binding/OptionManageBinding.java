package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * The option screen's view binding under the names the screen and its listeners read (written by
 * hand, as the build has no view-binding generator). Its layout is activity_option_manage, bound by
 * BindingFactory kind 10 through ActivityAlertBinding, which hands its views on in this order.
 */
public class OptionManageBinding {
    public final ConstraintLayout root;
    public final ImageView menuImage;
    public final TextView menuNameField;
    public final RadioButton multiRadio;
    public final RadioButton singleRadio;
    public final Spinner quantitySpinner;
    public final View saveButton;
    public final View tagAddPanel;
    public final View tagMngPanel;
    public final TextView tagAddTab;
    public final TextView tagMngTab;
    public final View optionPanel;
    public final RecyclerView groupRecyclerView;
    public final RecyclerView optionRecyclerView;
    public final View groupEditButton;
    public final View optionEditButton;
    public final View optionDeleteButton;
    public final View removeQuantityButton;
    public final View addQuantityButton;
    public final RadioGroup typeGroup;
    public final View groupAddButton;
    public final View optionAddButton;
    public final ConstraintLayout aomRootLayout;
    public final View emptyHint;
    /**
     * The names the option screen's listeners use: the tooltip anchors (the group-name and
     * required/optional labels), the select button (optionPanel), the menu name input and its clear
     * button (removeQuantityButton), the required-group radio (singleRadio: MS_SETTYPE 0) and the
     * add/edit panel's title.
     */
    public final View optionAnchor;
    public final View essentialAnchor;
    public final View confirmButton;
    public final TextView menuNameInput;
    public final View l;
    public final RadioButton requiredCheck;
    public final TextView groupTitleView;
    public final TextView titleView;

    public OptionManageBinding(ConstraintLayout root, ImageView menuImage, TextView menuNameField, RadioButton multiRadio, RadioButton singleRadio, Spinner quantitySpinner, View saveButton, View tagAddPanel, View tagMngPanel, TextView tagAddTab, TextView tagMngTab, View optionPanel, RecyclerView groupRecyclerView, RecyclerView optionRecyclerView, View groupEditButton, View optionEditButton, View optionDeleteButton, View removeQuantityButton, View addQuantityButton, RadioGroup typeGroup, View groupAddButton, View optionAddButton, ConstraintLayout aomRootLayout, View emptyHint, View optionAnchor, View essentialAnchor, TextView groupTitleView) {
        this.root = root;
        this.menuImage = menuImage;
        this.menuNameField = menuNameField;
        this.multiRadio = multiRadio;
        this.singleRadio = singleRadio;
        this.quantitySpinner = quantitySpinner;
        this.saveButton = saveButton;
        this.tagAddPanel = tagAddPanel;
        this.tagMngPanel = tagMngPanel;
        this.tagAddTab = tagAddTab;
        this.tagMngTab = tagMngTab;
        this.optionPanel = optionPanel;
        this.groupRecyclerView = groupRecyclerView;
        this.optionRecyclerView = optionRecyclerView;
        this.groupEditButton = groupEditButton;
        this.optionEditButton = optionEditButton;
        this.optionDeleteButton = optionDeleteButton;
        this.removeQuantityButton = removeQuantityButton;
        this.addQuantityButton = addQuantityButton;
        this.typeGroup = typeGroup;
        this.groupAddButton = groupAddButton;
        this.optionAddButton = optionAddButton;
        this.aomRootLayout = aomRootLayout;
        this.emptyHint = emptyHint;
        this.optionAnchor = optionAnchor;
        this.essentialAnchor = essentialAnchor;
        this.confirmButton = optionPanel;
        this.menuNameInput = menuNameField;
        this.l = removeQuantityButton;
        this.requiredCheck = singleRadio;
        this.groupTitleView = groupTitleView;
        this.titleView = groupTitleView;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }
}
