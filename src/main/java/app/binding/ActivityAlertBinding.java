package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding for layout activity_option_manage (written by hand, as the build has no view-binding
 * generator), in the positional order BindingFactory kind 10 builds it for ActivityOptionManage. It is
 * the option screen's binding: each view is handed on to OptionManageBinding under the name the
 * screen reads.
 */
public final class ActivityAlertBinding extends OptionManageBinding {

    public ActivityAlertBinding(ConstraintLayout root, TextView groupTitleView, RecyclerView optionRecyclerView, ImageView addQuantityButton, ImageView groupAddButton, ImageView optionAddButton, ConstraintLayout tagAddPanel, TextView optionAnchor, TextView essentialAnchor, ImageView groupEditButton, TextView emptyHint, ImageView removeQuantityButton, EditText menuNameField, ConstraintLayout tagMngPanel, AppCompatRadioButton singleRadio, AppCompatRadioButton multiRadio, RadioGroup typeGroup, Spinner quantitySpinner, ConstraintLayout optionPanel, ImageView menuImage, TextView optionDeleteButton, RecyclerView groupRecyclerView, ConstraintLayout optionEditButton, TextView saveButton, ConstraintLayout aomRootLayout, TextView tagAddTab, TextView tagMngTab) {
        super(root, menuImage, menuNameField, multiRadio, singleRadio, quantitySpinner, saveButton, tagAddPanel, tagMngPanel, tagAddTab, tagMngTab, optionPanel, groupRecyclerView, optionRecyclerView, groupEditButton, optionEditButton, optionDeleteButton, removeQuantityButton, addQuantityButton, typeGroup, groupAddButton, optionAddButton, aomRootLayout, emptyHint, optionAnchor, essentialAnchor, groupTitleView);
    }
}
