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
 * Holds the views of the main screen. Views are passed in ready-made; nothing is looked up or
 * checked here.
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
    public final RecyclerView firstList;
    public final ImageView firstIcon;
    public final FrameLayout frameContainer;
    public final ImageView fourthIcon;
    public final ConstraintLayout footerLayout;
    public final TextView footerSubtitle;
    public final TextView footerTitle;
    public final ConstraintLayout headerLayout;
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
    public final ConstraintLayout root;

    /**
     * Many arguments share a type, such as the TextViews, ImageViews and RecyclerViews. Swapping
     * two of them still compiles, so callers must keep exactly this order.
     */
    public MainScreenBinding(ConstraintLayout root, ConstraintLayout headerLayout, ConstraintLayout bodyLayout, EditText searchField, FrameLayout frameContainer, TextView titleView, RecyclerView firstList, ImageView firstIcon, ImageView secondIcon, RecyclerView secondList, RecyclerView thirdList, ImageView thirdIcon, ImageView fourthIcon, ConstraintLayout footerLayout, TextView footerTitle, TextView footerSubtitle, ImageView statusIconOne, ImageView statusIconTwo, TextView labelOne, TextView labelTwo, TextView labelThree, ImageView iconFive, ConstraintLayout cardLayout, RecyclerView cardList, TextView cardTitle, TextView cardSubtitle, TextView cardValueOne, TextView cardValueTwo, TextView cardValueThree, TextView cardValueFour, TextView cardValueFive, TextView cardValueSix, TextView cardValueSeven, TextView cardValueEight, ImageView cardIcon, TextView detailOne, TextView detailTwo, TextView detailThree, Button actionButton, TextView noteOne, TextView noteTwo, TextView noteThree, TextView noteFour) {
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
    }

    public static MainScreenBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static MainScreenBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        View view = inflater.inflate(R.layout.main_screen, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each child in turn; id names the one being looked up, for the exception. */
    public static MainScreenBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.headerLayout;
            ConstraintLayout headerLayout = ViewBindings.findChildViewById(view, id);
            if (headerLayout == null) {
                break missingId;
            }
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
            ConstraintLayout root = (ConstraintLayout) view;
            return new MainScreenBinding(root, headerLayout, bodyLayout, searchField, frameContainer, titleView, firstList, firstIcon, secondIcon, secondList, thirdList, thirdIcon, fourthIcon, footerLayout, footerTitle, footerSubtitle, statusIconOne, statusIconTwo, labelOne, labelTwo, labelThree, iconFive, cardLayout, cardList, cardTitle, cardSubtitle, cardValueOne, cardValueTwo, cardValueThree, cardValueFour, cardValueFive, cardValueSix, cardValueSeven, cardValueEight, cardIcon, detailOne, detailTwo, detailThree, actionButton, noteOne, noteTwo, noteThree, noteFour);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
