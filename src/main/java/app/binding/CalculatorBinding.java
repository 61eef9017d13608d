/*
 * Binds the calculator keypad layout: a display text, eleven key buttons, clear, enter and close
 * views, a popup panel and an inner layout. bind looks up these seventeen views in a fixed order
 * and fails with a NullPointerException that names the first one absent. inflate builds the tree
 * and passes its root to bind. The display is held under three names that both constructors point
 * at the same TextView, so text written through one name is read through the others. The second
 * constructor maps views found elsewhere, given in a different argument order, onto the same
 * fields.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout calculator (written by hand, as the build has no view-binding generator). */
public final class CalculatorBinding {
    public final ConstraintLayout root;
    public final View popupPanel;
    /**
     * numberView and displayText, declared below, are not final. Both constructors set them to
     * this same TextView, but assigning either one later would make it differ from numberText.
     */
    public final TextView numberText;
    /** The display (numberText) as the keypad actions read it. */
    public TextView numberView;
    /** The display (numberText) as the password keypad (DispatchClickListener kind 5) writes it. */
    public TextView displayText;
    /**
     * The keys are kept only by position, 1 to 11. Nothing here ties a key to a value, and both
     * constructors fill them in the same 1-to-11 order.
     */
    public final Button keyButton1;
    public final Button keyButton2;
    public final Button keyButton3;
    public final Button keyButton4;
    public final Button keyButton5;
    public final Button keyButton6;
    public final Button keyButton7;
    public final Button keyButton8;
    public final Button keyButton9;
    public final Button keyButton10;
    public final Button keyButton11;
    public final View clearButton;
    public final View enterButton;
    public final View closeButton;
    /**
     * In bind this view comes from a search under root, so it is a separate view from root, the
     * inflated top view itself.
     */
    public final View rootLayout;

    /**
     * Takes the views in field order. This is the form bind uses.
     */
    public CalculatorBinding(ConstraintLayout root, View popupPanel, TextView numberText, Button keyButton1, Button keyButton2, Button keyButton3, Button keyButton4, Button keyButton5, Button keyButton6, Button keyButton7, Button keyButton8, Button keyButton9, Button keyButton10, Button keyButton11, View clearButton, View enterButton, View closeButton, View rootLayout) {
        this.root = root;
        this.popupPanel = popupPanel;
        this.numberText = numberText;
        this.numberView = numberText;
        this.displayText = numberText;
        this.keyButton1 = keyButton1;
        this.keyButton2 = keyButton2;
        this.keyButton3 = keyButton3;
        this.keyButton4 = keyButton4;
        this.keyButton5 = keyButton5;
        this.keyButton6 = keyButton6;
        this.keyButton7 = keyButton7;
        this.keyButton8 = keyButton8;
        this.keyButton9 = keyButton9;
        this.keyButton10 = keyButton10;
        this.keyButton11 = keyButton11;
        this.clearButton = clearButton;
        this.enterButton = enterButton;
        this.closeButton = closeButton;
        this.rootLayout = rootLayout;
    }

    /** Used by BindingFactory: views passed in the order it looks them up. */
    public CalculatorBinding(ConstraintLayout p0, AppCompatButton p1, AppCompatButton p2, ImageView p3, ConstraintLayout p4, TextView p5, AppCompatButton p6, AppCompatButton p7, AppCompatButton p8, AppCompatButton p9, AppCompatButton p10, AppCompatButton p11, AppCompatButton p12, AppCompatButton p13, AppCompatButton p14, AppCompatButton p15, AppCompatButton p16, TextView p17, ConstraintLayout p18) {
        this.root = p0;
        // the panel the keypad slides in on (TaskRunner 7 shows it as a ConstraintLayout); the entry's text
        this.popupPanel = p4;
        // p5 is the display. All three display names receive it, just as in the first constructor.
        this.numberText = p5;
        this.numberView = p5;
        this.displayText = p5;
        // p6 through p16 map to keys 1 through 11 in order, so adding or removing a key shifts
        // every later argument.
        this.keyButton1 = p6;
        this.keyButton2 = p7;
        this.keyButton3 = p8;
        this.keyButton4 = p9;
        this.keyButton5 = p10;
        this.keyButton6 = p11;
        this.keyButton7 = p12;
        this.keyButton8 = p13;
        this.keyButton9 = p14;
        this.keyButton10 = p15;
        this.keyButton11 = p16;
        // In this constructor the first three views after the root are clear, enter and close, in
        // that order. A caller that passed them in the first constructor's order would swap their
        // roles.
        this.clearButton = p1;
        this.enterButton = p2;
        this.closeButton = p3;
        this.rootLayout = p18;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CalculatorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // false keeps the inflated calculator root as the return value. With true, the parent
        // would come back instead and the cast in bind would fail.
        View root = inflater.inflate(R.layout.calculator, parent, false);
        if (attachToParent) {
            // attachToParent true requires a non-null parent. The shorter overloads always pass
            // false.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CalculatorBinding bind(@NonNull View bindingRoot) {
        int id;
        // id tracks the view being looked up. If keyButton7 is absent, the lookups before it
        // succeed, the break leaves id at R.id.keyButton7, and the message names that view. Views
        // after it are not looked up at all.
        missingId: {
            id = R.id.popupPanel;
            View popupPanel = ViewBindings.findChildViewById(bindingRoot, id);
            if (popupPanel == null) {
                break missingId;
            }
            id = R.id.numberText;
            TextView numberText = ViewBindings.findChildViewById(bindingRoot, id);
            if (numberText == null) {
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
            id = R.id.keyButton10;
            Button keyButton10 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton10 == null) {
                break missingId;
            }
            id = R.id.keyButton11;
            Button keyButton11 = ViewBindings.findChildViewById(bindingRoot, id);
            if (keyButton11 == null) {
                break missingId;
            }
            id = R.id.clearButton;
            View clearButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (clearButton == null) {
                break missingId;
            }
            id = R.id.enterButton;
            View enterButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (enterButton == null) {
                break missingId;
            }
            id = R.id.closeButton;
            View closeButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeButton == null) {
                break missingId;
            }
            id = R.id.rootLayout;
            View rootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootLayout == null) {
                break missingId;
            }
            // The cast requires the calculator layout's root to be a ConstraintLayout. Another
            // root type fails here with ClassCastException.
            return new CalculatorBinding((ConstraintLayout) bindingRoot, popupPanel, numberText, keyButton1, keyButton2, keyButton3, keyButton4, keyButton5, keyButton6, keyButton7, keyButton8, keyButton9, keyButton10, keyButton11, clearButton, enterButton, closeButton, rootLayout);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        // Because this is an unchecked exception, a layout that lacks a view crashes at bind time,
        // and no binding object is returned.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
