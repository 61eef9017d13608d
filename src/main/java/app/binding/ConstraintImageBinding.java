/*
 * Wraps the activity_initialization layout in typed view references: inflate builds the view tree,
 * optionally attaches it to a parent, and hands it to bind. bind looks up the icon image and the
 * content layout, keeps the root itself as rootLayout, and fails with the missing id's resource
 * name.
 */
package app.binding;

import com.tellevex.unionlite.R;
import androidx.viewbinding.ViewBindings;
import android.view.ViewGroup;
import android.view.View;
import android.view.LayoutInflater;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ConstraintImageBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    public ConstraintImageBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout contentLayout) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
    }

    public static ConstraintImageBinding inflate(LayoutInflater inflater) {
        // With no parent, attachToParent has to stay false, because attaching would call addView
        // on null.
        return inflate(inflater, null, false);
    }

    public static ConstraintImageBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflating with attach false makes inflate return the layout root rather than the parent,
        // so bind's cast of the root to ConstraintLayout holds whether or not the view is attached
        // by hand below.
        View view = inflater.inflate(R.layout.activity_initialization, parent, false);
        if (attachToParent) {
            parent.addView(view);
        }
        return bind(view);
    }

    /** Looks up each child in turn; id names the one being looked up, for the exception. */
    public static ConstraintImageBinding bind(View view) {
        int id;
        missingId: {
            id = R.id.iconImage;
            ImageView iconImage = ViewBindings.findChildViewById(view, id);
            if (iconImage == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            ConstraintLayout contentLayout = ViewBindings.findChildViewById(view, id);
            if (contentLayout == null) {
                break missingId;
            }
            // The cast throws ClassCastException if the layout root is not a ConstraintLayout. The
            // constructor takes the image before the content layout, which is not the field order.
            ConstraintLayout root = (ConstraintLayout) view;
            return new ConstraintImageBinding(root, iconImage, contentLayout);
        }
        // Reached only through break, so id holds the first lookup that returned null, e.g.
        // R.id.contentLayout when the image was found but the layout was not.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }
}
