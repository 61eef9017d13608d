/*
 * Binds the card layout's views to fields, either by looking them up under a root (inflate and
 * bind) or by taking views a caller has already found. It extends no base binding and keeps its
 * root as a plain View, so bind needs no cast and accepts a root of any type. The four-view
 * constructor fills all nine fields from four views, which gives several field names to the same
 * view.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.google.android.material.imageview.ShapeableImageView;
import com.tellevex.unionlite.R;

/** View binding for layout card (written by hand, as the build has no view-binding generator). */
public final class CardBinding {
    /**
     * Typed as View rather than as a layout class, which lets bind store bindingRoot directly.
     */
    public final View root;
    public final View imageView;
    public final TextView nameText;
    public final TextView priceText;
    public final ShapeableImageView image;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView title;
    public final TextView subtitle;

    /**
     * Takes one distinct view per field, in the order bind looks them up.
     */
    public CardBinding(View root, View imageView, TextView nameText, TextView priceText, ShapeableImageView image, TextView titleText, TextView subtitleText, TextView title, TextView subtitle) {
        this.root = root;
        this.imageView = imageView;
        this.nameText = nameText;
        this.priceText = priceText;
        this.image = image;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.title = title;
        this.subtitle = subtitle;
    }

    /** Used by MultiTypeAdapter: views passed in the order it looks them up. */
    public CardBinding(ConstraintLayout p0, TextView p1, TextView p2, ShapeableImageView p3) {
        // p1 fills nameText, titleText and title; p2 fills priceText, subtitleText and subtitle;
        // p3 fills both imageView and image. Because these are one object each, setting title's
        // text also changes what nameText and titleText return.
        this.root = p0;
        this.imageView = p3;
        this.nameText = p1;
        this.priceText = p2;
        this.image = p3;
        this.titleText = p1;
        this.subtitleText = p2;
        this.title = p1;
        this.subtitle = p2;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attachToRoot false so that the card's own root is returned. A true
        // attachToParent with a null parent fails at addView.
        View root = inflater.inflate(R.layout.card, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CardBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            // Each lookup records its ID in id first, so the message below names the first view
            // not found. Once one view is missing, the later IDs are not checked.
            id = R.id.imageView;
            View imageView = ViewBindings.findChildViewById(bindingRoot, id);
            if (imageView == null) {
                break missingId;
            }
            id = R.id.nameText;
            TextView nameText = ViewBindings.findChildViewById(bindingRoot, id);
            if (nameText == null) {
                break missingId;
            }
            id = R.id.priceText;
            TextView priceText = ViewBindings.findChildViewById(bindingRoot, id);
            if (priceText == null) {
                break missingId;
            }
            id = R.id.image;
            ShapeableImageView image = ViewBindings.findChildViewById(bindingRoot, id);
            if (image == null) {
                break missingId;
            }
            id = R.id.titleText;
            TextView titleText = ViewBindings.findChildViewById(bindingRoot, id);
            if (titleText == null) {
                break missingId;
            }
            id = R.id.subtitleText;
            TextView subtitleText = ViewBindings.findChildViewById(bindingRoot, id);
            if (subtitleText == null) {
                break missingId;
            }
            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(bindingRoot, id);
            if (title == null) {
                break missingId;
            }
            id = R.id.subtitle;
            TextView subtitle = ViewBindings.findChildViewById(bindingRoot, id);
            if (subtitle == null) {
                break missingId;
            }
            // All eight lookups succeeded. The nine-argument constructor keeps each view in its
            // own field, so no aliasing happens on this path.
            return new CardBinding(bindingRoot, imageView, nameText, priceText, image, titleText, subtitleText, title, subtitle);
        }
        // Converts the failed ID to its package:type/entry name for the exception message.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
