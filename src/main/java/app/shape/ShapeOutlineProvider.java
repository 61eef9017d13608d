/*
 * Gives a ShapeableImageView an outline that follows its shape. It lazily builds a
 * MaterialShapeDrawable from the view's z, sizes it to the view's s rectangle rounded to whole
 * pixels, and copies that drawable's outline.
 */
package app.shape;

import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.RectF;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;

public final class ShapeOutlineProvider extends ViewOutlineProvider {
    public final ShapeableImageView shapeView;
    public final Rect bounds = new Rect();

    public ShapeOutlineProvider(ShapeableImageView view) {
        this.shapeView = view;
    }

    @Override
    public final void getOutline(View view, Outline outline) {
        ShapeableImageView imageView = this.shapeView;
        // When z is null, no outline is set and the outline is left as passed.
        if (imageView.z == null) {
            return;
        }
        if (imageView.y == null) {
            imageView.y = new MaterialShapeDrawable(imageView.z);
        }
        RectF rectF = imageView.s;
        // One Rect is reused across calls, so no new one is made for each outline query.
        Rect rect = this.bounds;
        rectF.round(rect);
        imageView.y.setBounds(rect);
        imageView.y.getOutline(outline);
    }
}
