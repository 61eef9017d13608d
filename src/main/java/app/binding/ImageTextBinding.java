/*
 * Holds a row's root and content layouts, icon, text and divider, several of them also under extra
 * names. The extra names are not final, so reassigning one does not change its final twin.
 */
package app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

public final class ImageTextBinding {
    // The floor rows (MultiTypeAdapter, DraggableTableAdapter, PlainViewHolder) read these names.
    public ConstraintLayout root, ziRootLayout, rootView;
    public ImageView imageView;
    public View lineView;
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View dividerView;

    public ImageTextBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ImageView iconImage,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView textView,
            @NonNull View dividerView) {
        // root and ziRootLayout are the outer layout, while rootView is the content layout, not
        // the root.
        this.root = this.ziRootLayout = rootLayout;
        this.rootView = contentLayout;
        this.imageView = iconImage;
        this.lineView = dividerView;
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.iconImage = iconImage;
        this.textView = textView;
        this.dividerView = dividerView;
    }
}
