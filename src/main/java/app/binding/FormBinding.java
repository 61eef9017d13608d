/*
 * Gathers the views of one large form, including the item registration screen, into a single
 * object. The constructor receives each view already found and stores it, then exposes many of
 * them again under second and third names that screens and listeners read. Aliases hold the same
 * objects, so text, checks or visibility set through one name show through every other. The only
 * view it finds itself is the content layout, looked up inside the root by id, so the root passed
 * in must already contain its children.
 */
package app.binding;

import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.R;

public final class FormBinding {
    /**
     * The form's outermost layout; the constructor searches inside it for layout_011c.
     */
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout headerLayout;

    @NonNull
    public final ScrollView scrollView;

    @NonNull
    public final ConstraintLayout bodyLayout;

    @NonNull
    public final ConstraintLayout footerLayout;

    /**
     * The same button as taxCheck.
     */
    @NonNull
    public final AppCompatRadioButton primaryRadio;

    @NonNull
    public final AppCompatRadioButton secondaryRadio;

    /**
     * firstNameEdit, lastNameEdit and middleNameEdit double as the time-sale edits baseTimeEdit,
     * addTimeEdit and overAmountEdit, in that order.
     */
    @NonNull
    public final EditText firstNameEdit;

    @NonNull
    public final EditText lastNameEdit;

    @NonNull
    public final EditText middleNameEdit;

    @NonNull
    public final TextView nameText;

    @NonNull
    public final TextView emailText;

    @NonNull
    public final TextView phoneText;

    /**
     * labelOne has no second name; labelTwo to labelSix are also the tooltip labels named further
     * down.
     */
    @NonNull
    public final TextView labelOne;

    @NonNull
    public final TextView labelTwo;

    @NonNull
    public final TextView labelThree;

    @NonNull
    public final TextView labelFour;

    @NonNull
    public final TextView labelFive;

    @NonNull
    public final TextView labelSix;

    /**
     * photoOne to photoThree are the clear buttons: photoTwo clears the name, photoThree the sale
     * price and photoOne the cost, so their numbers do not follow the order of the inputs.
     */
    @NonNull
    public final ImageView photoOne;

    @NonNull
    public final ImageView photoTwo;

    @NonNull
    public final ImageView photoThree;

    /**
     * typeSpinner is also groupSpinner, and countrySpinner is also saleTypeSpinner.
     */
    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final Spinner countrySpinner;

    /**
     * Each of iconP to iconY is held under three more names with the same position (colorIconN,
     * colorImageN and airValueText6N), e.g. iconR is colorIcon3, colorImage3 and airValueText63,
     * so all four sets refer to the same ten views.
     */
    @NonNull
    public final ImageView iconP;

    @NonNull
    public final ImageView iconQ;

    @NonNull
    public final ImageView iconR;

    @NonNull
    public final ImageView iconS;

    @NonNull
    public final ImageView iconT;

    @NonNull
    public final ImageView iconU;

    @NonNull
    public final ImageView iconV;

    @NonNull
    public final ImageView iconW;

    @NonNull
    public final ImageView iconX;

    @NonNull
    public final ImageView iconY;

    /** The item registration screen's names for the ten colour icons (iconP to iconY). */
    public final ImageView colorIcon1;
    public final ImageView colorIcon2;
    public final ImageView colorIcon3;
    public final ImageView colorIcon4;
    public final ImageView colorIcon5;
    public final ImageView colorIcon6;
    public final ImageView colorIcon7;
    public final ImageView colorIcon8;
    public final ImageView colorIcon9;
    public final ImageView colorIcon10;

    /**
     * optionOneRadio is also fixedPriceCheck and optionThreeRadio is also orderPrintCheck;
     * optionTwoRadio and optionFourRadio have no second name.
     */
    @NonNull
    public final AppCompatRadioButton optionOneRadio;

    @NonNull
    public final AppCompatRadioButton optionTwoRadio;

    @NonNull
    public final AppCompatRadioButton optionThreeRadio;

    @NonNull
    public final AppCompatRadioButton optionFourRadio;

    @NonNull
    public final RecyclerView itemsList;

    @NonNull
    public final TextView emptyText;

    @NonNull
    public final ImageView avatarImage;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView addressText;

    /**
     * Also costPriceEdit and value3Input.
     */
    @NonNull
    public final EditText noteEdit;

    /**
     * Also itemCodeText.
     */
    @NonNull
    public final TextView noteText;

    /**
     * Also itemNameEdit and value1Input.
     */
    @NonNull
    public final EditText codeEdit;

    /**
     * The sale price input, also salePriceEdit and value2Input; its AppCompat type is why those
     * two aliases are declared AppCompatEditText.
     */
    @NonNull
    public final AppCompatEditText searchEdit;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final ImageView closeImage;

    @NonNull
    public final ImageView backImage;

    @NonNull
    public final ImageView shareImage;

    @NonNull
    public final ImageView menuImage;

    /**
     * firstRadio is also pointCheck; secondRadio has no second name.
     */
    @NonNull
    public final AppCompatRadioButton firstRadio;

    @NonNull
    public final AppCompatRadioButton secondRadio;

    /**
     * The item registration screen's names for the views above (ActivityItemRegistration and its
     * listeners read both). The name, sale price and cost edits are also value1Input to
     * value3Input, the inputs their clear buttons (photoTwo, photoThree, photoOne) empty.
     */
    public final TextView itemCodeText;
    public final EditText itemNameEdit;
    public final AppCompatEditText salePriceEdit;
    public final EditText costPriceEdit;
    public final EditText value1Input;
    public final AppCompatEditText value2Input;
    public final EditText value3Input;
    public final ImageView nameClearButton;
    public final ImageView salePriceClearButton;
    public final ImageView costClearButton;
    /** Checked means MM_TAXDIV "1", MM_OPENDIV "1", MM_ORDERPRT "0" and MM_POINTDIV "1". */
    public final AppCompatRadioButton taxCheck;
    public final AppCompatRadioButton fixedPriceCheck;
    public final AppCompatRadioButton orderPrintCheck;
    public final AppCompatRadioButton pointCheck;
    public final Spinner groupSpinner;
    public final Spinner saleTypeSpinner;
    /** The time-sale edits (MM_BASETIME, MM_ADDTIME, MM_OVERAMT). */
    public final EditText baseTimeEdit;
    public final EditText addTimeEdit;
    public final EditText overAmountEdit;
    /** The help labels the tooltips point at. */
    public final TextView receiptIcon;
    public final TextView barcodeIcon;
    public final TextView optionIcon;
    public final TextView costIcon;
    public final TextView taxIcon;
    /** The colour swatches once more, as the swatch click handler names them (colour "1" to "10"). */
    public final ImageView airValueText61;
    public final ImageView airValueText62;
    public final ImageView airValueText63;
    public final ImageView airValueText64;
    public final ImageView airValueText65;
    public final ImageView airValueText66;
    public final ImageView airValueText67;
    public final ImageView airValueText68;
    public final ImageView airValueText69;
    public final ImageView airValueText610;
    public final ImageView colorImage1;
    public final ImageView colorImage2;
    public final ImageView colorImage3;
    public final ImageView colorImage4;
    public final ImageView colorImage5;
    public final ImageView colorImage6;
    public final ImageView colorImage7;
    public final ImageView colorImage8;
    public final ImageView colorImage9;
    public final ImageView colorImage10;
    /** The form's content layout (layout_011c): its height is the scroll end; a tap on it hides the keyboard. */
    public final ConstraintLayout contentLayout;
    public final ConstraintLayout airBackgroundLayout;

    /**
     * Parameters come in a different order from the fields, e.g. avatarImage is the fourth
     * argument but is declared far below, so callers have to match views by position, not by field
     * order. Each argument is stored as given; the only lookup is the final findViewById.
     */
    public FormBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout headerLayout,
            @NonNull ConstraintLayout bodyLayout,
            @NonNull ImageView avatarImage,
            @NonNull ConstraintLayout footerLayout,
            @NonNull TextView titleText,
            @NonNull ImageView iconImage,
            @NonNull ImageView closeImage,
            @NonNull ImageView backImage,
            @NonNull ImageView shareImage,
            @NonNull ImageView menuImage,
            @NonNull AppCompatRadioButton firstRadio,
            @NonNull AppCompatRadioButton secondRadio,
            @NonNull TextView nameText,
            @NonNull TextView emailText,
            @NonNull TextView phoneText,
            @NonNull TextView addressText,
            @NonNull Spinner countrySpinner,
            @NonNull EditText firstNameEdit,
            @NonNull EditText lastNameEdit,
            @NonNull EditText middleNameEdit,
            @NonNull RecyclerView itemsList,
            @NonNull TextView emptyText,
            @NonNull ScrollView scrollView,
            @NonNull TextView labelOne,
            @NonNull TextView labelTwo,
            @NonNull TextView labelThree,
            @NonNull TextView labelFour,
            @NonNull TextView labelFive,
            @NonNull TextView labelSix,
            @NonNull ImageView photoOne,
            @NonNull ImageView photoTwo,
            @NonNull ImageView photoThree,
            @NonNull TextView noteText,
            @NonNull EditText noteEdit,
            @NonNull EditText codeEdit,
            @NonNull AppCompatEditText searchEdit,
            @NonNull AppCompatRadioButton optionOneRadio,
            @NonNull AppCompatRadioButton optionTwoRadio,
            @NonNull AppCompatRadioButton optionThreeRadio,
            @NonNull AppCompatRadioButton optionFourRadio,
            @NonNull ImageView iconP,
            @NonNull ImageView iconQ,
            @NonNull ImageView iconR,
            @NonNull ImageView iconS,
            @NonNull ImageView iconT,
            @NonNull ImageView iconU,
            @NonNull ImageView iconV,
            @NonNull ImageView iconW,
            @NonNull ImageView iconX,
            @NonNull ImageView iconY,
            @NonNull Spinner typeSpinner,
            @NonNull AppCompatRadioButton primaryRadio,
            @NonNull AppCompatRadioButton secondaryRadio) {
        this.rootLayout = rootLayout;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.avatarImage = avatarImage;
        this.footerLayout = footerLayout;
        this.titleText = titleText;
        this.iconImage = iconImage;
        this.closeImage = closeImage;
        this.backImage = backImage;
        this.shareImage = shareImage;
        this.menuImage = menuImage;
        this.firstRadio = firstRadio;
        this.secondRadio = secondRadio;
        this.nameText = nameText;
        this.emailText = emailText;
        this.phoneText = phoneText;
        this.addressText = addressText;
        this.countrySpinner = countrySpinner;
        this.firstNameEdit = firstNameEdit;
        this.lastNameEdit = lastNameEdit;
        this.middleNameEdit = middleNameEdit;
        this.itemsList = itemsList;
        this.emptyText = emptyText;
        this.scrollView = scrollView;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
        this.photoOne = photoOne;
        this.photoTwo = photoTwo;
        this.photoThree = photoThree;
        this.noteText = noteText;
        this.noteEdit = noteEdit;
        this.codeEdit = codeEdit;
        this.searchEdit = searchEdit;
        this.optionOneRadio = optionOneRadio;
        this.optionTwoRadio = optionTwoRadio;
        this.optionThreeRadio = optionThreeRadio;
        this.optionFourRadio = optionFourRadio;
        this.iconP = iconP;
        this.iconQ = iconQ;
        this.iconR = iconR;
        this.iconS = iconS;
        this.iconT = iconT;
        this.iconU = iconU;
        this.iconV = iconV;
        this.iconW = iconW;
        this.iconX = iconX;
        this.iconY = iconY;
        // From here on every field is another name for a view already stored above; the only view
        // that comes from anywhere else is the content layout at the end.
        this.colorIcon1 = iconP;
        this.colorIcon2 = iconQ;
        this.colorIcon3 = iconR;
        this.colorIcon4 = iconS;
        this.colorIcon5 = iconT;
        this.colorIcon6 = iconU;
        this.colorIcon7 = iconV;
        this.colorIcon8 = iconW;
        this.colorIcon9 = iconX;
        this.colorIcon10 = iconY;
        this.typeSpinner = typeSpinner;
        this.primaryRadio = primaryRadio;
        this.secondaryRadio = secondaryRadio;
        // Item registration aliases: itemNameEdit and value1Input both take codeEdit, so text set
        // through one name reads back through the other; the same holds for searchEdit and
        // noteEdit.
        this.itemCodeText = noteText;
        this.itemNameEdit = codeEdit;
        this.salePriceEdit = searchEdit;
        this.costPriceEdit = noteEdit;
        this.value1Input = codeEdit;
        this.value2Input = searchEdit;
        this.value3Input = noteEdit;
        // Each clear button pairs with the input of matching name: nameClearButton with
        // itemNameEdit, salePriceClearButton with salePriceEdit and costClearButton with
        // costPriceEdit.
        this.nameClearButton = photoTwo;
        this.salePriceClearButton = photoThree;
        this.costClearButton = photoOne;
        // taxCheck, fixedPriceCheck, orderPrintCheck and pointCheck come from primaryRadio,
        // optionOneRadio, optionThreeRadio and firstRadio; secondaryRadio, optionTwoRadio,
        // optionFourRadio and secondRadio get no second name.
        this.taxCheck = primaryRadio;
        this.fixedPriceCheck = optionOneRadio;
        this.orderPrintCheck = optionThreeRadio;
        this.pointCheck = firstRadio;
        this.groupSpinner = typeSpinner;
        this.saleTypeSpinner = countrySpinner;
        this.baseTimeEdit = firstNameEdit;
        this.addTimeEdit = lastNameEdit;
        this.overAmountEdit = middleNameEdit;
        // The tooltip labels map out of order: labelFive is the receipt label, labelThree the
        // barcode, labelFour the option, labelTwo the cost and labelSix the tax label.
        this.receiptIcon = labelFive;
        this.barcodeIcon = labelThree;
        this.optionIcon = labelFour;
        this.costIcon = labelTwo;
        this.taxIcon = labelSix;
        // Chained assignment: colorImage1 is set to iconP and that value is then assigned to
        // airValueText61, so both name the same view.
        this.airValueText61 = this.colorImage1 = iconP;
        this.airValueText62 = this.colorImage2 = iconQ;
        this.airValueText63 = this.colorImage3 = iconR;
        this.airValueText64 = this.colorImage4 = iconS;
        this.airValueText65 = this.colorImage5 = iconT;
        this.airValueText66 = this.colorImage6 = iconU;
        this.airValueText67 = this.colorImage7 = iconV;
        this.airValueText68 = this.colorImage8 = iconW;
        this.airValueText69 = this.colorImage9 = iconX;
        this.airValueText610 = this.colorImage10 = iconY;
        // findViewById searches rootLayout's subtree and returns null when layout_011c is not
        // there, so both fields would then hold null instead of raising the missing-view exception
        // used elsewhere. It runs during construction, so the root must already hold its children.
        this.contentLayout = this.airBackgroundLayout = rootLayout.findViewById(R.id.layout_011c);
    }
}
