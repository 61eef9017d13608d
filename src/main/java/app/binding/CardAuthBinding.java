/*
 * Connects the card_auth layout's views to typed fields so screen code can use them without doing
 * its own lookups. Callers either inflate the layout through an inflate overload, all of which
 * funnel into the three-argument form and then bind, or they call bind on a root that is already
 * inflated. bind resolves each child view by ID in a fixed order and hands the results to the
 * constructor. The first ID it cannot resolve stops the lookup and raises a NullPointerException
 * that names that ID. The constructor also builds the inherited ActivityCardAuthBinding part by
 * passing it the result of ActivityCardAuthBinding.bind on the same root.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.tellevex.unionlite.R;

/**
 * View binding for layout card_auth (written by hand, as the build has no view-binding generator). BindingFactory kind 2
 * builds it for the card screen, which reads it as ActivityCardAuthBinding: the same layout's views under the screen's names.
 */
public final class CardAuthBinding extends databinding.ActivityCardAuthBinding {
    /**
     * The layout's top-level view. bind casts the view it is given to ConstraintLayout, so a root
     * of any other type fails there with a ClassCastException.
     */
    public final ConstraintLayout root;
    /**
     * Each view field from here on is non-null when the object comes from bind, because bind
     * returns only after every lookup has succeeded. The public constructor itself does not check
     * its arguments.
     */
    public final LottieAnimationView lottieAnimationView1;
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
    public final AppCompatSpinner appCompatSpinner1;
    public final TextView textView12;
    public final ConstraintLayout constraintLayout2;
    public final SwitchCompat switchCompat1;
    public final TextView textView13;
    public final TextView textView14;
    public final TextView textView15;
    public final ShimmerFrameLayout shimmerFrameLayout1;
    public final TextView textView16;
    public final TextView textView17;
    public final TextView textView18;
    public final TextView textView19;
    public final TextView textView20;

    /**
     * The parameter order must match the order in which bind passes its locals. Many parameters
     * share a type (TextView, ImageView, ConstraintLayout), so a swapped pair would still compile
     * and put the wrong view in a field.
     */
    public CardAuthBinding(ConstraintLayout root, LottieAnimationView lottieAnimationView1, TextView textView1, TextView textView2, TextView textView3, TextView textView4, TextView textView5, TextView textView6, TextView textView7, TextView textView8, TextView textView9, TextView textView10, ImageView imageView1, TextView textView11, ImageView imageView2, ConstraintLayout constraintLayout1, AppCompatSpinner appCompatSpinner1, TextView textView12, ConstraintLayout constraintLayout2, SwitchCompat switchCompat1, TextView textView13, TextView textView14, TextView textView15, ShimmerFrameLayout shimmerFrameLayout1, TextView textView16, TextView textView17, TextView textView18, TextView textView19, TextView textView20) {
        // Java requires the super call first, so the inherited binding is created from root before
        // any field here is assigned. If that bind call throws, no CardAuthBinding is created.
        super(databinding.ActivityCardAuthBinding.bind(root));
        this.root = root;
        this.lottieAnimationView1 = lottieAnimationView1;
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
        this.appCompatSpinner1 = appCompatSpinner1;
        this.textView12 = textView12;
        this.constraintLayout2 = constraintLayout2;
        this.switchCompat1 = switchCompat1;
        this.textView13 = textView13;
        this.textView14 = textView14;
        this.textView15 = textView15;
        this.shimmerFrameLayout1 = shimmerFrameLayout1;
        this.textView16 = textView16;
        this.textView17 = textView17;
        this.textView18 = textView18;
        this.textView19 = textView19;
        this.textView20 = textView20;
    }

    /**
     * Returns the same root that bind or the constructor received; the field is final, so it
     * cannot be replaced later.
     */
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates without a parent, so the root gets no layout params from a container and is not
     * attached anywhere.
     */
    @NonNull
    public static CardAuthBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    /**
     * Behaves like the three-argument form with attachToParent false: parent supplies the layout
     * params, but the caller must add the root to it.
     */
    @NonNull
    public static CardAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CardAuthBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates with attachToRoot false, so inflate returns the layout's own root rather
        // than parent, and attaching is done separately below. A true attachToParent with a null
        // parent fails at addView with a NullPointerException.
        View root = inflater.inflate(R.layout.card_auth, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardAuthBinding bind(@NonNull View bindingRoot) {
        // id is declared outside the labeled block so that, after a break, it still holds the ID
        // whose lookup returned null.
        int id;
        missingId: {
            // The lookups run in a fixed order, and each sets id before it searches. Only the
            // first missing view is reported, even when several are absent.
            // ViewBindings.findChildViewById searches the children of bindingRoot, so the root's
            // own ID is not among these lookups.
            id = R.id.lottieAnimationView1;
            LottieAnimationView lottieAnimationView1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (lottieAnimationView1 == null) {
                break missingId;
            }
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
            id = R.id.appCompatSpinner1;
            AppCompatSpinner appCompatSpinner1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (appCompatSpinner1 == null) {
                break missingId;
            }
            id = R.id.textView12;
            TextView textView12 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView12 == null) {
                break missingId;
            }
            id = R.id.constraintLayout2;
            ConstraintLayout constraintLayout2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (constraintLayout2 == null) {
                break missingId;
            }
            id = R.id.switchCompat1;
            SwitchCompat switchCompat1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (switchCompat1 == null) {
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
            id = R.id.shimmerFrameLayout1;
            ShimmerFrameLayout shimmerFrameLayout1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (shimmerFrameLayout1 == null) {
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
            id = R.id.textView18;
            TextView textView18 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView18 == null) {
                break missingId;
            }
            id = R.id.textView19;
            TextView textView19 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView19 == null) {
                break missingId;
            }
            id = R.id.textView20;
            TextView textView20 = ViewBindings.findChildViewById(bindingRoot, id);
            if (textView20 == null) {
                break missingId;
            }
            // Reached only when every lookup above found its view. The root is cast here, after
            // the lookups, so a missing child is reported before a wrong root type would be.
            return new CardAuthBinding((ConstraintLayout) bindingRoot, lottieAnimationView1, textView1, textView2, textView3, textView4, textView5, textView6, textView7, textView8, textView9, textView10, imageView1, textView11, imageView2, constraintLayout1, appCompatSpinner1, textView12, constraintLayout2, switchCompat1, textView13, textView14, textView15, shimmerFrameLayout1, textView16, textView17, textView18, textView19, textView20);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        // If the id is unknown to the resources, it throws Resources.NotFoundException instead.
        String missingName = bindingRoot.getResources().getResourceName(id);
        // The missing view is reported as a NullPointerException, the same exception type that
        // generated view bindings raise for a missing required view.
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
