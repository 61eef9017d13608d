/*
 * Binds the cash-entry layout's views to typed fields, so the cash screen can reach its difference
 * and amount texts, its confirm, pass, backspace and clear buttons, ten digit keys and a Lottie
 * view without its own lookups. bind checks the required ids in a fixed order and stops at the
 * first absent one, throwing with that id's resource name. inflate only creates the view tree and
 * hands it to bind. A second constructor lets BindingFactory pass views it has already found in
 * its own order, and the optional transfer switch is attached after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tellevex.unionlite.R;

/** View binding for layout activity_cash (written by hand, as the build has no view-binding generator). */
public final class ActivityCashBinding {
    /**
     * The inflated layout root; rootView holds this same view on both the bind path and the
     * BindingFactory path.
     */
    public final ConstraintLayout root;
    public final TextView differenceLabel;
    public final TextView differenceText;
    /**
     * These are typed only as View, so the layout may use any view class for confirmButton,
     * confirmLabel, contentLayout, passButton, backspaceButton and clearButton.
     */
    public final View confirmButton;
    public final LottieAnimationView lottieView;
    public final View confirmLabel;
    public final TextView inputAmountText;
    public final View contentLayout;
    public final View rootView;
    /**
     * These are digit keys 0 to 9. bind fills all ten. The BindingFactory constructor sets only
     * digitButton0, to the same switch it stores as transferCheck, and leaves keys 1 to 9 null, so
     * any use of them on that path sees null.
     */
    public final Button digitButton0;
    public final Button digitButton1;
    public final Button digitButton2;
    public final Button digitButton3;
    public final Button digitButton4;
    public final Button digitButton5;
    public final Button digitButton6;
    public final Button digitButton7;
    public final Button digitButton8;
    public final Button digitButton9;
    public final View passButton;
    public final ConstraintLayout acaRootLayout;
    public final View backspaceButton;
    public final View clearButton;
    public final TextView totalAmountText;
    public final TextView bottomMessageText;
    /** The account-transfer switch of the cash screen (isTransfer Y/N in its result). */
    public android.widget.CompoundButton transferCheck;

    /**
     * Stores each argument in the field of the same name. transferCheck is not a parameter, so it
     * stays null until bind assigns it after construction.
     */
    public ActivityCashBinding(ConstraintLayout root, TextView differenceLabel, TextView differenceText, View confirmButton, LottieAnimationView lottieView, View confirmLabel, TextView inputAmountText, View contentLayout, View rootView, Button digitButton0, Button digitButton1, Button digitButton2, Button digitButton3, Button digitButton4, Button digitButton5, Button digitButton6, Button digitButton7, Button digitButton8, Button digitButton9, View passButton, ConstraintLayout acaRootLayout, View backspaceButton, View clearButton, TextView totalAmountText, TextView bottomMessageText) {
        this.root = root;
        this.differenceLabel = differenceLabel;
        this.differenceText = differenceText;
        this.confirmButton = confirmButton;
        this.lottieView = lottieView;
        this.confirmLabel = confirmLabel;
        this.inputAmountText = inputAmountText;
        this.contentLayout = contentLayout;
        this.rootView = rootView;
        this.digitButton0 = digitButton0;
        this.digitButton1 = digitButton1;
        this.digitButton2 = digitButton2;
        this.digitButton3 = digitButton3;
        this.digitButton4 = digitButton4;
        this.digitButton5 = digitButton5;
        this.digitButton6 = digitButton6;
        this.digitButton7 = digitButton7;
        this.digitButton8 = digitButton8;
        this.digitButton9 = digitButton9;
        this.passButton = passButton;
        this.acaRootLayout = acaRootLayout;
        this.backspaceButton = backspaceButton;
        this.clearButton = clearButton;
        this.totalAmountText = totalAmountText;
        this.bottomMessageText = bottomMessageText;
    }

    /** Used by BindingFactory: views passed in the order it looks them up. */
    public ActivityCashBinding(ConstraintLayout p0, LottieAnimationView p1, TextView p2, TextView p3, TextView p4, TextView p5, TextView p6, TextView p7, TextView p8, TextView p9, TextView p10, TextView p11, ImageView p12, TextView p13, ImageView p14, ConstraintLayout p15, ConstraintLayout p16, SwitchCompat p17, TextView p18, TextView p19, ShimmerFrameLayout p20, TextView p21, TextView p22, TextView p23, TextView p24) {
        // Maps BindingFactory's positional views onto the named fields: p0 serves as both root and
        // rootView, and p17, the SwitchCompat, becomes both digitButton0 and transferCheck. On
        // this path transferCheck is set here rather than by bind.
        this.root = p0;
        this.differenceLabel = p2;
        this.differenceText = p3;
        this.confirmButton = p7;
        this.lottieView = p1;
        this.confirmLabel = p8;
        this.inputAmountText = p4;
        this.contentLayout = p9;
        this.rootView = p0;
        this.digitButton0 = p17;
        this.digitButton1 = null;
        this.digitButton2 = null;
        this.digitButton3 = null;
        this.digitButton4 = null;
        this.digitButton5 = null;
        this.digitButton6 = null;
        this.digitButton7 = null;
        this.digitButton8 = null;
        this.digitButton9 = null;
        this.passButton = p11;
        this.acaRootLayout = p15;
        this.backspaceButton = p12;
        this.clearButton = p13;
        this.totalAmountText = p5;
        this.bottomMessageText = p6;
        this.transferCheck = p17;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Builds an unattached view tree, the same as the three-argument form with no parent and
     * attachToParent false.
     */
    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    /**
     * Inflates with attach false, so a given parent only supplies layout parameters, then adds the
     * root to the parent itself when asked. attachToParent true with a null parent throws a
     * NullPointerException at addView. The root is added before bind runs, so a missing required
     * view still leaves it attached to the parent when bind throws.
     */
    @NonNull
    public static ActivityCashBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_cash, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivityCashBinding bind(@NonNull View bindingRoot) {
        // Holds the id currently being looked up, so after a break it still names the view that
        // was not found.
        int id;
        // Each required view is checked in turn, and the first null leaves the block, so later
        // views are never looked up. For example, a layout without digitButton3 finds digitButton0
        // to digitButton2, breaks with id set to R.id.digitButton3, and the exception names that
        // id.
        missingId: {
            // differenceLabel is checked first, so a layout missing several views reports the
            // earliest one in this order.
            id = R.id.differenceLabel;
            TextView differenceLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (differenceLabel == null) {
                break missingId;
            }
            id = R.id.differenceText;
            TextView differenceText = ViewBindings.findChildViewById(bindingRoot, id);
            if (differenceText == null) {
                break missingId;
            }
            id = R.id.confirmButton;
            View confirmButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmButton == null) {
                break missingId;
            }
            id = R.id.lottieView;
            LottieAnimationView lottieView = ViewBindings.findChildViewById(bindingRoot, id);
            if (lottieView == null) {
                break missingId;
            }
            id = R.id.confirmLabel;
            View confirmLabel = ViewBindings.findChildViewById(bindingRoot, id);
            if (confirmLabel == null) {
                break missingId;
            }
            id = R.id.inputAmountText;
            TextView inputAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (inputAmountText == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentLayout == null) {
                break missingId;
            }
            // the screen's content view (ActivityCashAuth sets it): the layout's root
            View rootView = bindingRoot;
            id = R.id.digitButton0;
            Button digitButton0 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton0 == null) {
                break missingId;
            }
            id = R.id.digitButton1;
            Button digitButton1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton1 == null) {
                break missingId;
            }
            id = R.id.digitButton2;
            Button digitButton2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton2 == null) {
                break missingId;
            }
            id = R.id.digitButton3;
            Button digitButton3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton3 == null) {
                break missingId;
            }
            id = R.id.digitButton4;
            Button digitButton4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton4 == null) {
                break missingId;
            }
            id = R.id.digitButton5;
            Button digitButton5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton5 == null) {
                break missingId;
            }
            id = R.id.digitButton6;
            Button digitButton6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton6 == null) {
                break missingId;
            }
            id = R.id.digitButton7;
            Button digitButton7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton7 == null) {
                break missingId;
            }
            id = R.id.digitButton8;
            Button digitButton8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton8 == null) {
                break missingId;
            }
            id = R.id.digitButton9;
            Button digitButton9 = ViewBindings.findChildViewById(bindingRoot, id);
            if (digitButton9 == null) {
                break missingId;
            }
            id = R.id.passButton;
            View passButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (passButton == null) {
                break missingId;
            }
            id = R.id.acaRootLayout;
            ConstraintLayout acaRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (acaRootLayout == null) {
                break missingId;
            }
            id = R.id.backspaceButton;
            View backspaceButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (backspaceButton == null) {
                break missingId;
            }
            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.totalAmountText;
            TextView totalAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (totalAmountText == null) {
                break missingId;
            }
            id = R.id.bottomMessageText;
            TextView bottomMessageText = ViewBindings.findChildViewById(bindingRoot, id);
            if (bottomMessageText == null) {
                break missingId;
            }
            // The root is cast to ConstraintLayout only here, so a layout whose root is another
            // type fails with a ClassCastException, and only after every required view has been
            // found.
            ActivityCashBinding binding = new ActivityCashBinding((ConstraintLayout) bindingRoot, differenceLabel, differenceText, confirmButton, lottieView, confirmLabel, inputAmountText, contentLayout, rootView, digitButton0, digitButton1, digitButton2, digitButton3, digitButton4, digitButton5, digitButton6, digitButton7, digitButton8, digitButton9, passButton, acaRootLayout, backspaceButton, clearButton, totalAmountText, bottomMessageText);
            // "paid by transfer", read when the amount is confirmed
            binding.transferCheck = bindingRoot.findViewById(R.id.transferCheck);
            // This is reached only when all required views exist. transferCheck, fetched just
            // above with no check, is still null when the layout has no such view.
            return binding;
        }
        // getResourceName returns the missing id's full name in package:type/entry form, and that
        // name is appended to the exception message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
