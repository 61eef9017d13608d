/*
 * Binds the main sale-screen layout to typed view fields, plus eight alias fields that hold some
 * of the same views under other names. inflate inflates R.layout.main_screen, attaches it to the
 * parent only when asked, and passes it to bind. bind looks up every required child by id in a
 * fixed order and throws NullPointerException naming the first one that is absent. Only when every
 * lookup succeeds does bind call the constructor. The constructor stores each view under its main
 * name and then copies eight of them into the alias fields.
 */
package app.binding;

import com.tellevex.unionlite.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Every field is final and set once by the constructor, so an instance always reflects the one
 * view hierarchy it was bound to; rebinding needs a new instance.
 */
public final class MainScreenBinding {
    public final Button actionButton;
    public final ConstraintLayout bodyLayout;
    public final ConstraintLayout cardLayout;
    public final RecyclerView cardList;
    public final ImageView cardIcon;
    public final TextView cardSubtitle;
    public final TextView cardTitle;
    public final TextView cardValueOne;
    public final TextView cardValueTwo;
    public final TextView cardValueThree;
    public final TextView cardValueFour;
    public final TextView cardValueFive;
    public final TextView cardValueSix;
    public final TextView cardValueSeven;
    public final TextView cardValueEight;
    public final TextView detailOne;
    public final TextView detailTwo;
    public final TextView detailThree;
    /**
     * firstList, secondList, thirdList and cardList are bound here without an adapter or layout
     * manager; a RecyclerView shows no items until the caller sets both.
     */
    public final RecyclerView firstList;
    public final ImageView firstIcon;
    public final FrameLayout frameContainer;
    public final ImageView fourthIcon;
    public final ConstraintLayout footerLayout;
    public final TextView footerSubtitle;
    public final TextView footerTitle;
    public final ConstraintLayout headerLayout;
    /**
     * The same EditText is also stored as ftoEtItemSearch, so a listener or text set through
     * either field affects the one view.
     */
    public final EditText searchField;
    public final ImageView secondIcon;
    public final RecyclerView secondList;
    public final ImageView statusIconOne;
    public final ImageView statusIconTwo;
    public final TextView labelTwo;
    public final TextView labelOne;
    public final TextView labelThree;
    public final TextView noteOne;
    public final TextView noteTwo;
    public final TextView noteThree;
    public final TextView noteFour;
    public final RecyclerView thirdList;
    public final ImageView thirdIcon;
    public final ImageView iconFive;
    public final TextView titleView;
    /**
     * The root is the inflated top view itself, not a looked-up child; bind casts it to
     * ConstraintLayout, so the layout's top element must be one.
     */
    public final ConstraintLayout root;

    /**
     * The fields from here down are looked up after the root cast in bind and are passed last to
     * the constructor, in this same order.
     */
    public final TextView payTotalLabel;
    public final TextView payTotalValue;
    public final EditText amountInput;
    public final ImageView memoIcon;
    public final Button paymentButton;
    public final Button shortMenuButton;
    public final Button popupButton;
    public final Button personalButton;
    public final Button adminButton;
    public final Button keypadButton;
    public final Button numpad4Button;
    public final Button numpad5Button;
    public final Button numpad7Button;
    public final Button numpad8Button;
    public final Button numpad9Button;
    public final Button backspaceButton;
    public final Button clearButton;
    public final Button tempSaveButton;
    public final Button extraMenuButton;

    /**
     * Stores each argument in the field of the same name without null checks. bind is what ensures
     * that none is null, so a direct caller of this constructor must ensure that itself.
     */
    public MainScreenBinding(ConstraintLayout root, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, EditText searchField, FrameLayout frameContainer, TextView titleView, RecyclerView firstList, ImageView firstIcon, ImageView secondIcon, RecyclerView secondList, RecyclerView thirdList, ImageView thirdIcon, ImageView fourthIcon, ConstraintLayout footerLayout, TextView footerTitle, TextView footerSubtitle, ImageView statusIconOne, ImageView statusIconTwo, TextView labelOne, TextView labelTwo, TextView labelThree, ImageView iconFive, ConstraintLayout cardLayout, RecyclerView cardList, TextView cardTitle, TextView cardSubtitle, TextView cardValueOne, TextView cardValueTwo, TextView cardValueThree, TextView cardValueFour, TextView cardValueFive, TextView cardValueSix, TextView cardValueSeven, TextView cardValueEight, ImageView cardIcon, TextView detailOne, TextView detailTwo, TextView detailThree, Button actionButton, TextView noteOne, TextView noteTwo, TextView noteThree, TextView noteFour, TextView payTotalLabel, TextView payTotalValue, EditText amountInput, ImageView memoIcon, Button paymentButton, Button shortMenuButton, Button popupButton, Button personalButton, Button adminButton, Button keypadButton, Button numpad4Button, Button numpad5Button, Button numpad7Button, Button numpad8Button, Button numpad9Button, Button backspaceButton, Button clearButton, Button tempSaveButton, Button extraMenuButton) {
        this.root = root;
        this.headerLayout = headerLayout;
        this.bodyLayout = bodyLayout;
        this.searchField = searchField;
        this.frameContainer = frameContainer;
        this.titleView = titleView;
        this.firstList = firstList;
        this.firstIcon = firstIcon;
        this.secondIcon = secondIcon;
        this.secondList = secondList;
        this.thirdList = thirdList;
        this.thirdIcon = thirdIcon;
        this.fourthIcon = fourthIcon;
        this.footerLayout = footerLayout;
        this.footerTitle = footerTitle;
        this.footerSubtitle = footerSubtitle;
        this.statusIconOne = statusIconOne;
        this.statusIconTwo = statusIconTwo;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.iconFive = iconFive;
        this.cardLayout = cardLayout;
        this.cardList = cardList;
        this.cardTitle = cardTitle;
        this.cardSubtitle = cardSubtitle;
        this.cardValueOne = cardValueOne;
        this.cardValueTwo = cardValueTwo;
        this.cardValueThree = cardValueThree;
        this.cardValueFour = cardValueFour;
        this.cardValueFive = cardValueFive;
        this.cardValueSix = cardValueSix;
        this.cardValueSeven = cardValueSeven;
        this.cardValueEight = cardValueEight;
        this.cardIcon = cardIcon;
        this.detailOne = detailOne;
        this.detailTwo = detailTwo;
        this.detailThree = detailThree;
        this.actionButton = actionButton;
        this.noteOne = noteOne;
        this.noteTwo = noteTwo;
        this.noteThree = noteThree;
        this.noteFour = noteFour;
        this.payTotalLabel = payTotalLabel;
        this.payTotalValue = payTotalValue;
        this.amountInput = amountInput;
        this.memoIcon = memoIcon;
        this.paymentButton = paymentButton;
        this.shortMenuButton = shortMenuButton;
        this.popupButton = popupButton;
        this.personalButton = personalButton;
        this.adminButton = adminButton;
        this.keypadButton = keypadButton;
        this.numpad4Button = numpad4Button;
        this.numpad5Button = numpad5Button;
        this.numpad7Button = numpad7Button;
        this.numpad8Button = numpad8Button;
        this.numpad9Button = numpad9Button;
        this.backspaceButton = backspaceButton;
        this.clearButton = clearButton;
        this.tempSaveButton = tempSaveButton;
        this.extraMenuButton = extraMenuButton;
        // The names the sale screen's button handler (MainPosPresenter) reads the same views by.
        this.ftoEtItemSearch = searchField;
        this.searchLayout = bodyLayout;
        this.searchKeywordView = noteTwo;
        // searchCloseView receives thirdList, which is why it is typed RecyclerView.
        this.searchCloseView = thirdList;
        this.headerView = noteThree;
        this.numberView = amountInput;
        this.payAmountView = cardTitle;
        this.totalAmountView = cardValueThree;
    }

    /**
     * With a null parent the view gets no layout parameters from a container and is not attached
     * anywhere; the caller adds binding.root where it is needed.
     */
    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false even when attaching, then adds the view by hand below.
        // This keeps the returned view the layout root rather than the parent, which bind needs so
        // it can cast it and search its children.
        View view = inflater.inflate(R.layout.main_screen, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws
        // NullPointerException.
        if (attachToParent) {
            parent.addView(view);
        }
        // bind runs after the view has been attached, so if a child is missing the exception is
        // thrown with the view already added to parent.
        return bind(view);
    }

    /** Looks up each child in turn; id names the one being looked up, for the exception. */
    public static MainScreenBinding bind(View view) {
        // id is declared outside the labelled block so that its last value survives the break and
        // reaches the exception message.
        int id;
        // Every failed lookup leaves this block with break missingId; the only normal exit is the
        // return at its end, so falling out of the block always means a view was missing.
        missingId: {
            id = R.id.headerLayout;
            // findChildViewById searches the children of view for the id, and the assignment casts
            // the result to the variable's type. For example, if headerLayout and bodyLayout are
            // found but searchField is not, id is R.id.searchField at the break and the message
            // names that id.
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }
            // The order of these lookups decides which view is reported when several are absent:
            // only the first missing one in this sequence is named.
            id = R.id.bodyLayout;
            ConstraintLayout bodyLayout = ViewBindings.findChildViewById(view, id);
            if (bodyLayout == null) {
                break missingId;
            }
            id = R.id.searchField;
            EditText searchField = ViewBindings.findChildViewById(view, id);
            if (searchField == null) {
                break missingId;
            }
            id = R.id.frameContainer;
            FrameLayout frameContainer = ViewBindings.findChildViewById(view, id);
            if (frameContainer == null) {
                break missingId;
            }
            id = R.id.titleView;
            TextView titleView = ViewBindings.findChildViewById(view, id);
            if (titleView == null) {
                break missingId;
            }
            id = R.id.firstList;
            RecyclerView firstList = ViewBindings.findChildViewById(view, id);
            if (firstList == null) {
                break missingId;
            }
            id = R.id.firstIcon;
            ImageView firstIcon = ViewBindings.findChildViewById(view, id);
            if (firstIcon == null) {
                break missingId;
            }
            id = R.id.secondIcon;
            ImageView secondIcon = ViewBindings.findChildViewById(view, id);
            if (secondIcon == null) {
                break missingId;
            }
            id = R.id.secondList;
            RecyclerView secondList = ViewBindings.findChildViewById(view, id);
            if (secondList == null) {
                break missingId;
            }
            id = R.id.thirdList;
            RecyclerView thirdList = ViewBindings.findChildViewById(view, id);
            if (thirdList == null) {
                break missingId;
            }
            id = R.id.thirdIcon;
            ImageView thirdIcon = ViewBindings.findChildViewById(view, id);
            if (thirdIcon == null) {
                break missingId;
            }
            id = R.id.fourthIcon;
            ImageView fourthIcon = ViewBindings.findChildViewById(view, id);
            if (fourthIcon == null) {
                break missingId;
            }
            id = R.id.footerLayout;
            ConstraintLayout footerLayout = ViewBindings.findChildViewById(view, id);
            if (footerLayout == null) {
                break missingId;
            }
            id = R.id.footerTitle;
            TextView footerTitle = ViewBindings.findChildViewById(view, id);
            if (footerTitle == null) {
                break missingId;
            }
            id = R.id.footerSubtitle;
            TextView footerSubtitle = ViewBindings.findChildViewById(view, id);
            if (footerSubtitle == null) {
                break missingId;
            }
            id = R.id.statusIconOne;
            ImageView statusIconOne = ViewBindings.findChildViewById(view, id);
            if (statusIconOne == null) {
                break missingId;
            }
            id = R.id.statusIconTwo;
            ImageView statusIconTwo = ViewBindings.findChildViewById(view, id);
            if (statusIconTwo == null) {
                break missingId;
            }
            id = R.id.labelOne;
            TextView labelOne = ViewBindings.findChildViewById(view, id);
            if (labelOne == null) {
                break missingId;
            }
            id = R.id.labelTwo;
            TextView labelTwo = ViewBindings.findChildViewById(view, id);
            if (labelTwo == null) {
                break missingId;
            }
            id = R.id.labelThree;
            TextView labelThree = ViewBindings.findChildViewById(view, id);
            if (labelThree == null) {
                break missingId;
            }
            id = R.id.iconFive;
            ImageView iconFive = ViewBindings.findChildViewById(view, id);
            if (iconFive == null) {
                break missingId;
            }
            id = R.id.cardLayout;
            ConstraintLayout cardLayout = ViewBindings.findChildViewById(view, id);
            if (cardLayout == null) {
                break missingId;
            }
            id = R.id.cardList;
            RecyclerView cardList = ViewBindings.findChildViewById(view, id);
            if (cardList == null) {
                break missingId;
            }
            id = R.id.cardTitle;
            TextView cardTitle = ViewBindings.findChildViewById(view, id);
            if (cardTitle == null) {
                break missingId;
            }
            id = R.id.cardSubtitle;
            TextView cardSubtitle = ViewBindings.findChildViewById(view, id);
            if (cardSubtitle == null) {
                break missingId;
            }
            id = R.id.cardValueOne;
            TextView cardValueOne = ViewBindings.findChildViewById(view, id);
            if (cardValueOne == null) {
                break missingId;
            }
            id = R.id.cardValueTwo;
            TextView cardValueTwo = ViewBindings.findChildViewById(view, id);
            if (cardValueTwo == null) {
                break missingId;
            }
            id = R.id.cardValueThree;
            TextView cardValueThree = ViewBindings.findChildViewById(view, id);
            if (cardValueThree == null) {
                break missingId;
            }
            id = R.id.cardValueFour;
            TextView cardValueFour = ViewBindings.findChildViewById(view, id);
            if (cardValueFour == null) {
                break missingId;
            }
            id = R.id.cardValueFive;
            TextView cardValueFive = ViewBindings.findChildViewById(view, id);
            if (cardValueFive == null) {
                break missingId;
            }
            id = R.id.cardValueSix;
            TextView cardValueSix = ViewBindings.findChildViewById(view, id);
            if (cardValueSix == null) {
                break missingId;
            }
            id = R.id.cardValueSeven;
            TextView cardValueSeven = ViewBindings.findChildViewById(view, id);
            if (cardValueSeven == null) {
                break missingId;
            }
            id = R.id.cardValueEight;
            TextView cardValueEight = ViewBindings.findChildViewById(view, id);
            if (cardValueEight == null) {
                break missingId;
            }
            id = R.id.cardIcon;
            ImageView cardIcon = ViewBindings.findChildViewById(view, id);
            if (cardIcon == null) {
                break missingId;
            }
            id = R.id.detailOne;
            TextView detailOne = ViewBindings.findChildViewById(view, id);
            if (detailOne == null) {
                break missingId;
            }
            id = R.id.detailTwo;
            TextView detailTwo = ViewBindings.findChildViewById(view, id);
            if (detailTwo == null) {
                break missingId;
            }
            id = R.id.detailThree;
            TextView detailThree = ViewBindings.findChildViewById(view, id);
            if (detailThree == null) {
                break missingId;
            }
            id = R.id.actionButton;
            // A child with this id that is not a Button fails with ClassCastException at the
            // assignment, not with the missing-view message.
            Button actionButton = ViewBindings.findChildViewById(view, id);
            if (actionButton == null) {
                break missingId;
            }
            id = R.id.noteOne;
            TextView noteOne = ViewBindings.findChildViewById(view, id);
            if (noteOne == null) {
                break missingId;
            }
            id = R.id.noteTwo;
            TextView noteTwo = ViewBindings.findChildViewById(view, id);
            if (noteTwo == null) {
                break missingId;
            }
            id = R.id.noteThree;
            TextView noteThree = ViewBindings.findChildViewById(view, id);
            if (noteThree == null) {
                break missingId;
            }
            id = R.id.noteFour;
            TextView noteFour = ViewBindings.findChildViewById(view, id);
            if (noteFour == null) {
                break missingId;
            }
            // The root cast sits between lookups and does not change id. If the root is not a
            // ConstraintLayout, the ClassCastException escapes directly instead of the
            // missing-view exception.
            ConstraintLayout root = (ConstraintLayout) view;
            // Each remaining step sets id before its lookup, so a failure in this second group
            // still reports the right view.
            id = R.id.payTotalLabel;
            TextView payTotalLabel = ViewBindings.findChildViewById(view, id);
            if (payTotalLabel == null) {
                break missingId;
            }
            id = R.id.payTotalValue;
            TextView payTotalValue = ViewBindings.findChildViewById(view, id);
            if (payTotalValue == null) {
                break missingId;
            }
            id = R.id.amountInput;
            EditText amountInput = ViewBindings.findChildViewById(view, id);
            if (amountInput == null) {
                break missingId;
            }
            id = R.id.memoIcon;
            ImageView memoIcon = ViewBindings.findChildViewById(view, id);
            if (memoIcon == null) {
                break missingId;
            }
            id = R.id.paymentButton;
            Button paymentButton = ViewBindings.findChildViewById(view, id);
            if (paymentButton == null) {
                break missingId;
            }
            id = R.id.shortMenuButton;
            Button shortMenuButton = ViewBindings.findChildViewById(view, id);
            if (shortMenuButton == null) {
                break missingId;
            }
            id = R.id.popupButton;
            Button popupButton = ViewBindings.findChildViewById(view, id);
            if (popupButton == null) {
                break missingId;
            }
            id = R.id.personalButton;
            Button personalButton = ViewBindings.findChildViewById(view, id);
            if (personalButton == null) {
                break missingId;
            }
            id = R.id.adminButton;
            Button adminButton = ViewBindings.findChildViewById(view, id);
            if (adminButton == null) {
                break missingId;
            }
            id = R.id.keypadButton;
            Button keypadButton = ViewBindings.findChildViewById(view, id);
            if (keypadButton == null) {
                break missingId;
            }
            id = R.id.numpad4Button;
            Button numpad4Button = ViewBindings.findChildViewById(view, id);
            if (numpad4Button == null) {
                break missingId;
            }
            id = R.id.numpad5Button;
            Button numpad5Button = ViewBindings.findChildViewById(view, id);
            if (numpad5Button == null) {
                break missingId;
            }
            id = R.id.numpad7Button;
            Button numpad7Button = ViewBindings.findChildViewById(view, id);
            if (numpad7Button == null) {
                break missingId;
            }
            id = R.id.numpad8Button;
            Button numpad8Button = ViewBindings.findChildViewById(view, id);
            if (numpad8Button == null) {
                break missingId;
            }
            id = R.id.numpad9Button;
            Button numpad9Button = ViewBindings.findChildViewById(view, id);
            if (numpad9Button == null) {
                break missingId;
            }
            id = R.id.backspaceButton;
            Button backspaceButton = ViewBindings.findChildViewById(view, id);
            if (backspaceButton == null) {
                break missingId;
            }
            id = R.id.clearButton;
            Button clearButton = ViewBindings.findChildViewById(view, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.tempSaveButton;
            Button tempSaveButton = ViewBindings.findChildViewById(view, id);
            if (tempSaveButton == null) {
                break missingId;
            }
            id = R.id.extraMenuButton;
            Button extraMenuButton = ViewBindings.findChildViewById(view, id);
            if (extraMenuButton == null) {
                break missingId;
            }
            // Reached only once every lookup above has returned a view, so no argument passed here
            // is null.
            return new MainScreenBinding(root, headerLayout, bodyLayout, searchField, frameContainer, titleView, firstList, firstIcon, secondIcon, secondList, thirdList, thirdIcon, fourthIcon, footerLayout, footerTitle, footerSubtitle, statusIconOne, statusIconTwo, labelOne, labelTwo, labelThree, iconFive, cardLayout, cardList, cardTitle, cardSubtitle, cardValueOne, cardValueTwo, cardValueThree, cardValueFour, cardValueFive, cardValueSix, cardValueSeven, cardValueEight, cardIcon, detailOne, detailTwo, detailThree, actionButton, noteOne, noteTwo, noteThree, noteFour, payTotalLabel, payTotalValue, amountInput, memoIcon, paymentButton, shortMenuButton, popupButton, personalButton, adminButton, keypadButton, numpad4Button, numpad5Button, numpad7Button, numpad8Button, numpad9Button, backspaceButton, clearButton, tempSaveButton, extraMenuButton);
        }
        // Runs only after a break; getResourceName turns the numeric id into its resource name so
        // the message is readable.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    // Other names of views above (set in the constructor): the item search field, its panel, the
    // search keyword line, the list shown while searching, the header line, the number entry, the
    // paid amount and the total.
    public final EditText ftoEtItemSearch;
    /**
     * Holds the same ConstraintLayout as bodyLayout.
     */
    public final ConstraintLayout searchLayout;
    /**
     * Holds the same TextView as noteTwo.
     */
    public final TextView searchKeywordView;
    /**
     * Holds the same RecyclerView as thirdList.
     */
    public final RecyclerView searchCloseView;
    /**
     * Holds the same TextView as noteThree.
     */
    public final TextView headerView;
    /**
     * Holds the same EditText as amountInput.
     */
    public final EditText numberView;
    /**
     * Holds the same TextView as cardTitle.
     */
    public final TextView payAmountView;
    /**
     * Holds the same TextView as cardValueThree.
     */
    public final TextView totalAmountView;
}
