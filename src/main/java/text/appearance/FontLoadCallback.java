/*
 * Bridges an asynchronous font request back to a TextAppearance and a listener. Either outcome
 * marks the appearance resolved, so later loadFont calls return the cached font instead of loading
 * again. A retrieved font is first restyled with the appearance's text style, stored, and then
 * passed on with fromCache false; a failure passes only the error code.
 */
package text.appearance;

import android.graphics.Typeface;

import app.task2.FontResultCallback;
import app.ui.swipe.SwipeDragCallback;

public final class FontLoadCallback extends FontResultCallback {
    public final SwipeDragCallback callback;
    public final TextAppearance appearance;

    public FontLoadCallback(TextAppearance textAppearance, SwipeDragCallback swipeDragCallback) {
        this.appearance = textAppearance;
        this.callback = swipeDragCallback;
    }

    @Override
    public void onFontRequestFailed(int error) {
        this.appearance.fontResolved = true;
        callback.onEdgeTouched(error);
    }

    @Override
    public void onFontRetrieved(Typeface retrieved) {
        TextAppearance textAppearance = this.appearance;
        textAppearance.font = Typeface.create(retrieved, textAppearance.textStyle);
        textAppearance.fontResolved = true;
        callback.onFontChanged(textAppearance.font, false);
    }
}
