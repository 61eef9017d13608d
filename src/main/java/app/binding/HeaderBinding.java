/*
 * Holds the root, an icon, a title text and an inner content layout of a header view; the
 * constructor stores each argument as given and never checks for null.
 */
package app.binding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class HeaderBinding {
    public final ConstraintLayout contentLayout;
    public final ImageView iconView;
    public final TextView titleView;
    public final ConstraintLayout root;

    public HeaderBinding(ConstraintLayout root, ImageView iconView, TextView titleView, ConstraintLayout contentLayout) {
        this.root = root;
        this.iconView = iconView;
        this.titleView = titleView;
        this.contentLayout = contentLayout;
    }
}
