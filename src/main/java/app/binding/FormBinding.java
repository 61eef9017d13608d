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

/**
 * Holds the 54 views of one form, each final and set once in the constructor. The class looks up
 * no views itself, so callers must pass non-null views.
 */
public final class FormBinding {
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

    @NonNull
    public final AppCompatRadioButton primaryRadio;

    @NonNull
    public final AppCompatRadioButton secondaryRadio;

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

    @NonNull
    public final ImageView photoOne;

    @NonNull
    public final ImageView photoTwo;

    @NonNull
    public final ImageView photoThree;

    /**
     * The two spinners are far apart in the parameter list: countrySpinner is 18th and typeSpinner
     * is 52nd.
     */
    @NonNull
    public final Spinner typeSpinner;

    @NonNull
    public final Spinner countrySpinner;

    /**
     * iconP through iconY are ten ImageViews passed as one consecutive run. An off-by-one shift
     * within the run still compiles.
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

    /**
     * All eight radio buttons share one type. Nothing in this class groups them or enforces a
     * single selection.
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

    @NonNull
    public final EditText noteEdit;

    @NonNull
    public final TextView noteText;

    @NonNull
    public final EditText codeEdit;

    /**
     * This is the only AppCompatEditText. Because it is also an EditText, it can be passed into an
     * EditText slot without a compile error.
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

    @NonNull
    public final AppCompatRadioButton firstRadio;

    @NonNull
    public final AppCompatRadioButton secondRadio;

    /**
     * Parameter order differs from field declaration order, so follow this list, not the fields,
     * when calling. Many arguments share a type: 19 ImageViews, 13 TextViews, 8
     * AppCompatRadioButtons and 5 EditTexts. A shifted or swapped argument still compiles and
     * binds the wrong view.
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
        // Every field is final, so each must be assigned exactly once here. The assignments follow
        // parameter order.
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
        this.typeSpinner = typeSpinner;
        this.primaryRadio = primaryRadio;
        this.secondaryRadio = secondaryRadio;
    }
}
