/*
 * Gathers the views of the pay_auth layout into one object of final fields. bind looks up each
 * required child by id in a fixed order. It stops at the first one it cannot find and throws an
 * exception naming it; otherwise it hands every found view to the constructor in that same order.
 * The constructor stores each view under its generic name and again under a role name, with
 * textView13 also stored as amountText. It also builds the nested TitleBar from view1, which makes
 * three more lookups that are not checked. Every inflate overload ends in the three-argument one,
 * which inflates detached, attaches on request and then calls bind.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout pay_auth (written by hand, as the build has no view-binding generator). */
public final class PayAuthBinding {
    /**
     * The view given to bind, cast only after every child lookup succeeds. Each other view was
     * found among its descendants, so none of them is root itself.
     */
    public final ConstraintLayout root;
    /**
     * textView1 through view1 keep bind's generic names. The constructor stores each of these
     * objects again under a role name below, so both fields point to the same view.
     */
    public final TextView textView1;
    public final TextView textView2;
    public final TextView textView3;
    public final TextView textView4;
    public final TextView textView5;
    public final TextView textView6;
    public final TextView textView7;
    public final TextView textView8;
    public final TextView textView9;
    public final TextView textView10;
    public final ImageView imageView1;
    public final TextView textView11;
    public final ImageView imageView2;
    public final ConstraintLayout constraintLayout1;
    public final TextView textView12;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final TextView textView16;
    public final TextView textView17;
    /**
     * view1 is more than stored: the constructor also builds titleBar from it.
     */
    public final View view1;

    /**
     * The easy-pay screen's views by the names ActivityPayAuth and its listeners use: the ten keypad
     * keys, the backspace and clear icons around the close button (actionButton), the screen's root
     * layout, the change, received and total amounts, the change/shortage label, the pay button, the
     * title and the title bar (home, back and close icons).
     */
    public final TextView keypadButton1;
    public final TextView keypadButton2;
    public final TextView keypadButton3;
    public final TextView keypadButton4;
    public final TextView keypadButton5;
    public final TextView keypadButton6;
    public final TextView keypadButton7;
    public final TextView keypadButton8;
    public final TextView keypadButton9;
    public final TextView keypadButton10;
    public final ImageView deleteButton;
    public final TextView actionButton;
    public final ImageView clearButton;
    /**
     * Same object as constraintLayout1, a ConstraintLayout that is a different view from root.
     */
    public final ConstraintLayout apaRootLayout;
    public final TextView changeAmountText;
    public final TextView receivedAmountText;
    /** The typed amount (receivedAmountText), as the keypad handler (DispatchClickListener kind 3) writes it. */
    public final TextView amountText;
    public final TextView totalAmountText;
    public final TextView changeLabelText;
    public final TextView payButton;
    public final TextView titleText;
    /**
     * Built once in the constructor, and its icon lookups search only beneath view1.
     */
    public final TitleBar titleBar;

    /** The included title bar: its back, close and home icons (ids 0x7f0a09d2..09d4). */
    public static final class TitleBar {
        public final View root;
        public final ImageView backButton;
        public final ImageView closeButton;
        public final ImageView homeButton;

        /**
         * Looks the three icons up at once, so they match root's children at the time of
         * construction.
         */
        public TitleBar(View root) {
            this.root = root;
            // findChildViewById returns null when no child of root holds the id, or when root is
            // not a ViewGroup. Nothing here checks the result, so a missing icon leaves its field
            // null instead of throwing as bind does.
            this.backButton = ViewBindings.findChildViewById(root, R.id.image_09d2);
            this.closeButton = ViewBindings.findChildViewById(root, R.id.backspaceButton);
            this.homeButton = ViewBindings.findChildViewById(root, R.id.image_09d4);
        }
    }

    /**
     * Expects the views in the order bind finds them. Many parameters share the TextView type, so
     * swapping two arguments still compiles and binds the wrong view. No argument is null-checked.
     */
    public PayAuthBinding(ConstraintLayout root, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, ImageView imageView1, TextView textView11, ImageView imageView2, ConstraintLayout constraintLayout1, TextView textView12, TextView textView13, TextView textView14, TextView textView15, TextView textView16, TextView textView17, View view1) {
        this.keypadButton1 = textView1;
        this.keypadButton2 = textView2;
        this.keypadButton3 = textView3;
        this.keypadButton4 = textView4;
        this.keypadButton5 = textView5;
        this.keypadButton6 = textView6;
        this.keypadButton7 = textView7;
        this.keypadButton8 = textView8;
        this.keypadButton9 = textView9;
        this.keypadButton10 = textView10;
        this.deleteButton = imageView1;
        this.actionButton = textView11;
        this.clearButton = imageView2;
        this.apaRootLayout = constraintLayout1;
        this.changeAmountText = textView12;
        this.receivedAmountText = textView13;
        this.amountText = textView13;
        this.totalAmountText = textView14;
        this.changeLabelText = textView15;
        this.payButton = textView16;
        this.titleText = textView17;
        // Runs TitleBar's lookups now. If view1 is not a ViewGroup, all three icons are null.
        this.titleBar = new TitleBar(view1);
        this.root = root;
        this.textView1 = textView1;
        this.textView2 = textView2;
        this.textView3 = textView3;
        this.textView4 = textView4;
        this.textView5 = textView5;
        this.textView6 = textView6;
        this.textView7 = textView7;
        this.textView8 = textView8;
        this.textView9 = textView9;
        this.textView10 = textView10;
        this.imageView1 = imageView1;
        this.textView11 = textView11;
        this.imageView2 = imageView2;
        this.constraintLayout1 = constraintLayout1;
        this.textView12 = textView12;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.view1 = view1;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static PayAuthBinding inflate(@NonNull LayoutInflater inflater) {
        // With a null parent, LayoutInflater ignores the layout root's layout_* attributes, and
        // nothing is attached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static PayAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false because with true LayoutInflater returns parent instead of
        // the inflated root, and bind would then search and cast the wrong view. parent is still
        // passed so the root gets layout params that suit it.
        View root = inflater.inflate(R.layout.pay_auth, parent, false);
        if (attachToParent) {
            // Needs a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayAuthBinding bind(@NonNull View bindingRoot) {
        // id is updated before each lookup. So when a lookup fails and the block is left, id still
        // names exactly the view that was missing.
        int id;
        // Leaving this block by break skips the return and reaches the throw; the only normal exit
        // is the return at the end.
        missingId: {
            // For example, if textView1 to textView4 are found and textView5 is not, the break
            // leaves id equal to R.id.textView5 and the exception names that resource. textView6
            // and the views after it are never looked up.
            id = R.id.textView1;
            TextView textView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView1 == null) {
                break missingId;
            }
            id = R.id.textView2;
            TextView textView2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView2 == null) {
                break missingId;
            }
            id = R.id.textView3;
            TextView textView3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView3 == null) {
                break missingId;
            }
            id = R.id.textView4;
            TextView textView4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView4 == null) {
                break missingId;
            }
            id = R.id.textView5;
            TextView textView5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView5 == null) {
                break missingId;
            }
            id = R.id.textView6;
            TextView textView6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView6 == null) {
                break missingId;
            }
            id = R.id.textView7;
            TextView textView7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView7 == null) {
                break missingId;
            }
            id = R.id.textView8;
            TextView textView8 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView8 == null) {
                break missingId;
            }
            id = R.id.textView9;
            TextView textView9 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView9 == null) {
                break missingId;
            }
            id = R.id.textView10;
            TextView textView10 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView10 == null) {
                break missingId;
            }
            id = R.id.imageView1;
            // The local's declared type sets the cast of the generic lookup. A view of another
            // type at this id throws ClassCastException here instead of reaching the missing-view
            // message.
            ImageView imageView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView1 == null) {
                break missingId;
            }
            id = R.id.textView11;
            TextView textView11 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView11 == null) {
                break missingId;
            }
            id = R.id.imageView2;
            ImageView imageView2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView2 == null) {
                break missingId;
            }
            id = R.id.constraintLayout1;
            ConstraintLayout constraintLayout1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout1 == null) {
                break missingId;
            }
            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView12 == null) {
                break missingId;
            }
            id = R.id.textView13;
            TextView textView13 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView13 == null) {
                break missingId;
            }
            id = R.id.textView14;
            TextView textView14 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView14 == null) {
                break missingId;
            }
            id = R.id.textView15;
            TextView textView15 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView15 == null) {
                break missingId;
            }
            id = R.id.textView16;
            TextView textView16 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView16 == null) {
                break missingId;
            }
            id = R.id.textView17;
            TextView textView17 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView17 == null) {
                break missingId;
            }
            id = R.id.view1;
            // view1 is accepted as any View, and whether its TitleBar icons exist is not checked
            // here.
            View view1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (view1 == null) {
                break missingId;
            }
            // The root cast runs only after every lookup. A ViewGroup root of another class fails
            // here with ClassCastException. A root that is not a ViewGroup has already failed at
            // textView1, because findChildViewById returns null for it.
            return new PayAuthBinding((ConstraintLayout) bindingRoot, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, imageView1, textView11, imageView2, constraintLayout1, textView12, textView13, textView14, textView15, textView16, textView17, view1);
        }
        // getResourceName gives the id's full package:type/entry name for the message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        // Throwing instead of returning null means callers never receive a binding that lacks one
        // of the views checked above.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
