/*
 * Holds the views of the card-payment layout and builds them from an inflated tree. inflate loads
 * the layout and hands its root to bind. bind looks up each required view by id in a fixed order
 * and stops at the first one missing with a NullPointerException that names that id. When all are
 * found it calls the full constructor, then fills manualSwitch, which is looked up separately and
 * is not required. The protected copy constructor lets a subclass share the very same view objects
 * as an existing binding.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.tellevex.unionlite.R;

/** View binding for layout activity_card_auth (written by hand, as the build has no view-binding generator). */
public class ActivityCardAuthBinding {
    /**
     * Root of the inflated layout; bind casts the view it is given to ConstraintLayout, so the
     * layout's top element must be one.
     */
    public final ConstraintLayout root;
    public final Button keyButton0;
    public final Button keyButton1;
    public final Button keyButton2;
    public final Button keyButton3;
    public final Button keyButton4;
    public final Button keyButton5;
    public final Button keyButton6;
    public final Button keyButton7;
    public final Button keyButton8;
    public final Button keyButton9;
    public final TextView changeLabel;
    public final TextView changeView;
    public final TextView confirmButton;
    public final View secondaryButton;
    public final LottieAnimationView animationView;
    public final View payButton;
    public final View installmentContainer;
    public final AppCompatSpinner installmentSpinner;
    public final TextView amountView;
    /** The amount display (the same view as amountView), as the keypad listeners name it. */
    public final TextView amountTextView;
    /**
     * A third name for the amount view: the constructor sets amountView, amountTextView and
     * amountText to the same object, so text set through any one of them shows on the others.
     */
    public final TextView amountText;
    public final View contentLayout;
    public final View firstButton;
    public final View secondButton;
    public final View firstActionButton;
    public final ConstraintLayout rootLayout;
    public final TextView totalAmountView;
    public final TextView headerText;
    public final View extraButton;
    public final View thirdButton;
    /** The manual (provisional) approval switch ("가승인"); the pay button asks before approving with it on. */
    public android.widget.CompoundButton manualSwitch;

    /**
     * manualSwitch is not a parameter. It stays null until bind or the copy constructor assigns
     * it, so a binding built straight from this constructor has to set it itself.
     */
    public ActivityCardAuthBinding(ConstraintLayout root, Button keyButton0, Button keyButton1, Button keyButton2, Button keyButton3, Button keyButton4, Button keyButton5, Button keyButton6, Button keyButton7, Button keyButton8, Button keyButton9, TextView changeLabel, TextView changeView, TextView confirmButton, View secondaryButton, LottieAnimationView animationView, View payButton, View installmentContainer, AppCompatSpinner installmentSpinner, TextView amountView, View contentLayout, View firstButton, View secondButton, View firstActionButton, ConstraintLayout rootLayout, TextView totalAmountView, TextView headerText, View extraButton, View thirdButton) {
        this.root = root;
        this.keyButton0 = keyButton0;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.changeLabel = changeLabel;
        this.changeView = changeView;
        this.confirmButton = confirmButton;
        this.secondaryButton = secondaryButton;
        this.animationView = animationView;
        this.payButton = payButton;
        this.installmentContainer = installmentContainer;
        this.installmentSpinner = installmentSpinner;
        this.amountView = amountView;
        this.amountTextView = amountView;
        this.amountText = amountView;
        this.contentLayout = contentLayout;
        this.firstButton = firstButton;
        this.secondButton = secondButton;
        this.firstActionButton = firstActionButton;
        this.rootLayout = rootLayout;
        this.totalAmountView = totalAmountView;
        this.headerText = headerText;
        this.extraButton = extraButton;
        this.thirdButton = thirdButton;
    }

    /** The same views as another binding of the layout (the one BindingFactory kind 2 builds extends this one). */
    protected ActivityCardAuthBinding(ActivityCardAuthBinding other) {
        // Passes other's amountView once; the called constructor derives amountTextView and
        // amountText from it, so they end up the same object as in other.
        this(other.root, other.keyButton0, other.keyButton1, other.keyButton2, other.keyButton3, other.keyButton4, other.keyButton5, other.keyButton6, other.keyButton7, other.keyButton8, other.keyButton9, other.changeLabel, other.changeView, other.confirmButton, other.secondaryButton, other.animationView, other.payButton, other.installmentContainer, other.installmentSpinner, other.amountView, other.contentLayout, other.firstButton, other.secondButton, other.firstActionButton, other.rootLayout, other.totalAmountView, other.headerText, other.extraButton, other.thirdButton);
        // Copied by hand because the delegated constructor has no parameter for it; without this
        // line a copied binding would have a null switch.
        this.manualSwitch = other.manualSwitch;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivityCardAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root's layout_ attributes from the XML are not turned
        // into layout params until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCardAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        // Same as the three-argument form with attach false: the view is not added to parent.
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ActivityCardAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attach false, so inflate returns the layout's own root rather than
        // parent. parent is still passed so the root's layout params are generated from it.
        View root = inflater.inflate(R.layout.activity_card_auth, parent, false);
        // When attachToParent is true, parent must not be null, or addView throws.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCardAuthBinding bind(@NonNull View bindingRoot) {
        // Holds the id being checked; after a break it is still the missing one, which the message
        // below names.
        int id;
        // Labelled block: any missing view breaks out to the throw after it, and only a complete
        // set reaches the return inside.
        missingId: {
            // The checks run in this order, so when several views are missing the message names
            // the first of them in this list.
            id = R.id.keyButton0;
            // findChildViewById is generic and takes its type from the variable, so a view of
            // another type at this id throws ClassCastException here instead of counting as
            // missing.
            Button keyButton0 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton0 == null) {
                break missingId;
            }
            id = R.id.keyButton1;
            Button keyButton1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton1 == null) {
                break missingId;
            }
            id = R.id.keyButton2;
            Button keyButton2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton2 == null) {
                break missingId;
            }
            id = R.id.keyButton3;
            Button keyButton3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton3 == null) {
                break missingId;
            }
            id = R.id.keyButton4;
            Button keyButton4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton4 == null) {
                break missingId;
            }
            id = R.id.keyButton5;
            Button keyButton5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton5 == null) {
                break missingId;
            }
            id = R.id.keyButton6;
            Button keyButton6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton6 == null) {
                break missingId;
            }
            id = R.id.keyButton7;
            Button keyButton7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton7 == null) {
                break missingId;
            }
            id = R.id.keyButton8;
            Button keyButton8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton8 == null) {
                break missingId;
            }
            id = R.id.keyButton9;
            Button keyButton9 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton9 == null) {
                break missingId;
            }
            id = R.id.changeLabel;
            TextView changeLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (changeLabel == null) {
                break missingId;
            }
            id = R.id.changeView;
            TextView changeView = ViewBindings.findChildViewById(bindingRoot, id);
            if (changeView == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            TextView confirmButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.secondaryButton;
            // Views kept only as View need no particular widget type at their ids, unlike the
            // Button and TextView lookups.
            View secondaryButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (secondaryButton == null) {
                break missingId;
            }
            id = R.id.animationView;
            LottieAnimationView animationView = ViewBindings.findChildViewById(bindingRoot, id);
            if (animationView == null) {
                break missingId;
            }
            id = R.id.payButton;
            View payButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (payButton == null) {
                break missingId;
            }
            id = R.id.installmentContainer;
            View installmentContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (installmentContainer == null) {
                break missingId;
            }
            id = R.id.installmentSpinner;
            AppCompatSpinner installmentSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (installmentSpinner == null) {
                break missingId;
            }
            id = R.id.amountView;
            TextView amountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (amountView == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentLayout == null) {
                break missingId;
            }
            id = R.id.firstButton;
            View firstButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (firstButton == null) {
                break missingId;
            }
            id = R.id.secondButton;
            View secondButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (secondButton == null) {
                break missingId;
            }
            id = R.id.firstActionButton;
            View firstActionButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (firstActionButton == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            ConstraintLayout rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            id = R.id.totalAmountView;
            TextView totalAmountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmountView == null) {
                break missingId;
            }
            id = R.id.headerText;
            TextView headerText = ViewBindings.findChildViewById(bindingRoot, id);
            if (headerText == null) {
                break missingId;
            }
            id = R.id.extraButton;
            View extraButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (extraButton == null) {
                break missingId;
            }
            id = R.id.thirdButton;
            View thirdButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (thirdButton == null) {
                break missingId;
            }
            // If the layout's root is another type, this cast throws ClassCastException, not the
            // NullPointerException below.
            ActivityCardAuthBinding binding = new ActivityCardAuthBinding((ConstraintLayout) bindingRoot, keyButton0, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, changeLabel, changeView, confirmButton, secondaryButton, animationView, payButton, installmentContainer, installmentSpinner, amountView, contentLayout, firstButton, secondButton, firstActionButton, rootLayout, totalAmountView, headerText, extraButton, thirdButton);
            // Looked up after construction and not checked, so a layout without that id gives a
            // null manualSwitch instead of failing bind; code that reads the switch has to allow
            // for null.
            binding.manualSwitch = ViewBindings.findChildViewById(bindingRoot, R.id.digitButton0);
            return binding;
        }
        // Reached only by a break; getResourceName turns the numeric id into its resource name for
        // the message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        // Thrown instead of returning a partial binding, so callers never get a binding whose
        // required fields are null.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
