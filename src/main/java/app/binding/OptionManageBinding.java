package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout option_manage (written by hand, as the build has no view-binding generator). */
public final class OptionManageBinding {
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
     * The names the option screen's listeners use: the tooltip anchors (group and option add
     * buttons), the select button (optionPanel), the menu name input and its clear button
     * (removeQuantityButton), the required-group radio (singleRadio: MS_SETTYPE 0) and the add
     * tab's title.
     */
    public final View optionAnchor;
    public final View essentialAnchor;
    public final View confirmButton;
    public final TextView menuNameInput;
    public final View l;
    public final RadioButton requiredCheck;
    public final TextView groupTitleView;
    public final TextView titleView;

    public OptionManageBinding(ConstraintLayout root, ImageView menuImage, TextView menuNameField, RadioButton multiRadio, RadioButton singleRadio, Spinner quantitySpinner, View saveButton, View tagAddPanel, View tagMngPanel, TextView tagAddTab, TextView tagMngTab, View optionPanel, RecyclerView groupRecyclerView, RecyclerView optionRecyclerView, View groupEditButton, View optionEditButton, View optionDeleteButton, View removeQuantityButton, View addQuantityButton, RadioGroup typeGroup, View groupAddButton, View optionAddButton, ConstraintLayout aomRootLayout, View emptyHint) {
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
        this.optionAnchor = groupAddButton;
        this.essentialAnchor = optionAddButton;
        this.confirmButton = optionPanel;
        this.menuNameInput = menuNameField;
        this.l = removeQuantityButton;
        this.requiredCheck = singleRadio;
        this.groupTitleView = tagAddTab;
        this.titleView = tagAddTab;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static OptionManageBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static OptionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static OptionManageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.option_manage, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static OptionManageBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.menuImage;
            ImageView menuImage = ViewBindings.findChildViewById(bindingRoot, id);
            if (menuImage == null) {
                break missingId;
            }
            id = R.id.menuNameField;
            TextView menuNameField = ViewBindings.findChildViewById(bindingRoot, id);
            if (menuNameField == null) {
                break missingId;
            }
            id = R.id.multiRadio;
            RadioButton multiRadio = ViewBindings.findChildViewById(bindingRoot, id);
            if (multiRadio == null) {
                break missingId;
            }
            id = R.id.singleRadio;
            RadioButton singleRadio = ViewBindings.findChildViewById(bindingRoot, id);
            if (singleRadio == null) {
                break missingId;
            }
            id = R.id.quantitySpinner;
            Spinner quantitySpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (quantitySpinner == null) {
                break missingId;
            }
            id = R.id.saveButton;
            View saveButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (saveButton == null) {
                break missingId;
            }
            id = R.id.tagAddPanel;
            View tagAddPanel = ViewBindings.findChildViewById(bindingRoot, id);
            if (tagAddPanel == null) {
                break missingId;
            }
            id = R.id.tagMngPanel;
            View tagMngPanel = ViewBindings.findChildViewById(bindingRoot, id);
            if (tagMngPanel == null) {
                break missingId;
            }
            id = R.id.tagAddTab;
            TextView tagAddTab = ViewBindings.findChildViewById(bindingRoot, id);
            if (tagAddTab == null) {
                break missingId;
            }
            id = R.id.tagMngTab;
            TextView tagMngTab = ViewBindings.findChildViewById(bindingRoot, id);
            if (tagMngTab == null) {
                break missingId;
            }
            id = R.id.optionPanel;
            View optionPanel = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionPanel == null) {
                break missingId;
            }
            id = R.id.groupRecyclerView;
            RecyclerView groupRecyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupRecyclerView == null) {
                break missingId;
            }
            id = R.id.optionRecyclerView;
            RecyclerView optionRecyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionRecyclerView == null) {
                break missingId;
            }
            id = R.id.groupEditButton;
            View groupEditButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupEditButton == null) {
                break missingId;
            }
            id = R.id.optionEditButton;
            View optionEditButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionEditButton == null) {
                break missingId;
            }
            id = R.id.optionDeleteButton;
            View optionDeleteButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionDeleteButton == null) {
                break missingId;
            }
            id = R.id.removeQuantityButton;
            View removeQuantityButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (removeQuantityButton == null) {
                break missingId;
            }
            id = R.id.addQuantityButton;
            View addQuantityButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (addQuantityButton == null) {
                break missingId;
            }
            id = R.id.typeGroup;
            RadioGroup typeGroup = ViewBindings.findChildViewById(bindingRoot, id);
            if (typeGroup == null) {
                break missingId;
            }
            id = R.id.groupAddButton;
            View groupAddButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (groupAddButton == null) {
                break missingId;
            }
            id = R.id.optionAddButton;
            View optionAddButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (optionAddButton == null) {
                break missingId;
            }
            id = R.id.aomRootLayout;
            ConstraintLayout aomRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (aomRootLayout == null) {
                break missingId;
            }
            id = R.id.emptyHint;
            View emptyHint = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyHint == null) {
                break missingId;
            }
            return new OptionManageBinding((ConstraintLayout) bindingRoot, menuImage, menuNameField, multiRadio, singleRadio, quantitySpinner, saveButton, tagAddPanel, tagMngPanel, tagAddTab, tagMngTab, optionPanel, groupRecyclerView, optionRecyclerView, groupEditButton, optionEditButton, optionDeleteButton, removeQuantityButton, addQuantityButton, typeGroup, groupAddButton, optionAddButton, aomRootLayout, emptyHint);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
