/*
 * Wraps another callback so that a font arriving later also updates one specific TextPaint. On a
 * new font it first applies it to the paint through the appearance, including size, fake styling
 * and letter spacing, and only then forwards it. Errors are forwarded untouched, leaving the paint
 * with whatever font it already had.
 */
package text.appearance;

import android.content.Context;
import android.graphics.Typeface;
import android.text.TextPaint;

import app.ui.swipe.SwipeDragCallback;

public final class PaintFontCallback extends SwipeDragCallback {
    public final TextAppearance appearance;
    public final Context context;
    public final SwipeDragCallback callback;
    public final TextPaint paint;

    public PaintFontCallback(TextAppearance textAppearance, Context context, TextPaint textPaint, SwipeDragCallback swipeDragCallback) {
        this.appearance = textAppearance;
        this.context = context;
        this.paint = textPaint;
        this.callback = swipeDragCallback;
    }

    @Override
    public void onFontChanged(Typeface typeface, boolean fromCache) {
        appearance.applyFontToPaint(context, paint, typeface);
        callback.onFontChanged(typeface, fromCache);
    }

    @Override
    public void onEdgeTouched(int error) {
        callback.onEdgeTouched(error);
    }
}
