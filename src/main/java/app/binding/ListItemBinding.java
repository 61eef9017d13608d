/*
 * Inflates a list-row layout and binds its views. inflate looks up each required child by id in a
 * fixed order and stops at the first one that is missing, throwing an exception that names it.
 * When every child is found, it builds the binding with the root view also used as the content
 * layout.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.ui.swipe.SwipeDragCallback;

public final class ListItemBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView primaryText;
    public final ConstraintLayout root;
    public final TextView secondaryText;
    public final TextView titleView;
    public final TextView trailingText;

    public ListItemBinding(ConstraintLayout root, ConstraintLayout contentLayout, TextView titleView, ImageView iconView, TextView primaryText, TextView secondaryText, TextView trailingText) {
        this.root = root;
        this.contentLayout = contentLayout;
        this.titleView = titleView;
        this.iconView = iconView;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.trailingText = trailingText;
    }

    /**
     * Inflates with attachToRoot false, so viewGroup only supplies layout parameters; the caller
     * must add the returned root to a parent itself.
     */
    public static ListItemBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        View inflate = layoutInflater.inflate(2131558561, viewGroup, false);
        // i always holds the id currently being checked, so the exception after the nested ifs
        // names exactly the first child that was not found.
        int i = 2131362021;
        // The first two lookups only confirm that these children exist; their views are not kept
        // in any field.
        if ((ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131362021) != null) {
            i = 2131362564;
            if (ViewBindings.findChildViewById(inflate, 2131362564) != null) {
                // The inflated view itself becomes the root, so the layout's top element must be a
                // ConstraintLayout or this cast throws ClassCastException.
                ConstraintLayout root = (ConstraintLayout) inflate;
                i = 2131363861;
                TextView titleView = (TextView) ViewBindings.findChildViewById(inflate, 2131363861);
                if (titleView != null) {
                    i = 2131363862;
                    ImageView iconView = (ImageView) ViewBindings.findChildViewById(inflate, 2131363862);
                    if (iconView != null) {
                        i = 2131363865;
                        TextView primaryText = (TextView) ViewBindings.findChildViewById(inflate, 2131363865);
                        if (primaryText != null) {
                            i = 2131363868;
                            TextView secondaryText = (TextView) ViewBindings.findChildViewById(inflate, 2131363868);
                            if (secondaryText != null) {
                                i = 2131363869;
                                TextView trailingText = (TextView) ViewBindings.findChildViewById(inflate, 2131363869);
                                if (trailingText != null) {
                                    // The content layout field is bound to the root view as well.
                                    return new ListItemBinding(root, root, titleView, iconView, primaryText, secondaryText, trailingText);
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the id left in i into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
