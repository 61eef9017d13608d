/*
 * Applies a font result to the text layout helper owned by the binding, re-running its layout only
 * when applyTypeface reports that the typeface actually changed. A delivered font is used as
 * given, while an error falls back to the typeface supplied at construction. Setting cancelled
 * makes both paths do nothing, so a late result cannot touch a helper that no longer wants it.
 */
package text.appearance;

import android.graphics.Typeface;

import app.binding.IcTabContent5Binding;
import app.ui.swipe.SwipeDragCallback;
import textlayout.TextLayoutHelper;

public final class ApplyFontCallback extends SwipeDragCallback {
    public boolean cancelled;
    public final IcTabContent5Binding host;
    public final Typeface typeface;

    public ApplyFontCallback(IcTabContent5Binding host, Typeface typeface) {
        this.typeface = typeface;
        this.host = host;
    }

    @Override
    public final void onFontChanged(Typeface typeface, boolean fromCache) {
        if (!this.cancelled) {
            TextLayoutHelper holder = (TextLayoutHelper) this.host.owner;
            if (holder.applyTypeface(typeface)) {
                holder.recalculate(false);
            }
        }
    }

    @Override
    public final void onEdgeTouched(int error) {
        if (!this.cancelled) {
            TextLayoutHelper holder = (TextLayoutHelper) this.host.owner;
            if (holder.applyTypeface(this.typeface)) {
                holder.recalculate(false);
            }
        }
    }
}
