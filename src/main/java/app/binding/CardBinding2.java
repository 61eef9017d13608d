/*
 * Holds the views of one card row under two sets of names. The constructor stores each of its five
 * arguments in a final field and again in a non-final public field, so both names start out
 * pointing at the same view.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class CardBinding2 {
    // The menu-group rows (MultiTypeAdapter, TouchItemHolder, TouchViewHolder2) read the same views as code, image (also the drag handle), name and line.
    public ConstraintLayout layout;
    public TextView codeText, nameText;
    public ImageView imageView, dragHandle;
    public android.view.View lineView;
    public final TextView titleText;
    public final ConstraintLayout root;
    public final ImageView iconView;
    public final android.view.View dividerView;
    public final TextView subtitleText;

    public CardBinding2(ConstraintLayout root, TextView titleText, ImageView iconView, TextView subtitleText, android.view.View dividerView) {
        this.layout = root;
        this.codeText = titleText;
        // The image and drag-handle names both get the one icon view here; reassigning one of
        // these non-final fields later moves only that name.
        this.imageView = this.dragHandle = iconView;
        this.nameText = subtitleText;
        this.lineView = dividerView;
        this.root = root;
        this.titleText = titleText;
        this.iconView = iconView;
        this.subtitleText = subtitleText;
        this.dividerView = dividerView;
    }
}
