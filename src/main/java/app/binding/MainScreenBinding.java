package app.binding;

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
}
