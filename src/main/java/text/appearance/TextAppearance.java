/*
 * Reads text styling from a style resource and turns it into TextPaint settings, resolving the
 * font in stages. resolveTypeface picks a font by family name, else by numeric family, without
 * loading any resource; loadFont loads the font resource synchronously and caches it, and
 * fetchFont does the same asynchronously, reporting through a callback. updatePaint and
 * applyDrawState apply the current font at once and, when the resource font is not ready, start a
 * fetch so a PaintFontCallback can update the paint later. The fontResolved flag is shared by all
 * of these: once true, loadFont returns the cached font without retrying.
 */
package text.appearance;

import android.content.Context;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Typeface;
import android.text.TextPaint;
import android.util.Log;
import android.util.TypedValue;

import app.task2.FontResources;
import app.task2.FontResultCallback;
import app.ui.swipe.SwipeDragCallback;
import attrs.StyleableAttrs;
import fontconfig.CardHelper;
import resutil.AmountRounder;

public final class TextAppearance {
    public final ColorStateList textColor;
    public final ColorStateList shadowColor;
    public final float shadowDx;
    public final float shadowDy;
    public final float shadowRadius;
    public final int textStyle;
    public final int fontFamily;
    public final String fontFamilyName;
    public final float letterSpacing;
    /**
     * Becomes true once the font outcome is final, whether loaded, failed, or absent because there
     * is no resource id.
     */
    public boolean fontResolved = false;
    public Typeface font;
    public final int fontResId;
    public float textSize;
    public final boolean hasLetterSpacing;

    public TextAppearance(Context c, int resId) {
        TypedArray a = c.obtainStyledAttributes(resId, StyleableAttrs.progressAttrs);
        this.textSize = a.getDimension(0, 0.0f);
        this.textColor = AmountRounder.getColorStateList(c, a, 3);
        AmountRounder.getColorStateList(c, a, 4);
        AmountRounder.getColorStateList(c, a, 5);
        this.textStyle = a.getInt(2, 0);
        this.fontFamily = a.getInt(1, 1);
        // Index 12 takes priority over 10 when both are present; the resource id and the family
        // name come from the same index.
        int fontNameIndex = a.hasValue(12) ? 12 : 10;
        this.fontResId = a.getResourceId(fontNameIndex, 0);
        this.fontFamilyName = a.getString(fontNameIndex);
        a.getBoolean(14, false);
        this.shadowColor = AmountRounder.getColorStateList(c, a, 6);
        this.shadowDx = a.getFloat(7, 0.0f);
        this.shadowDy = a.getFloat(8, 0.0f);
        this.shadowRadius = a.getFloat(9, 0.0f);
        a.recycle();

        TypedArray typedArr2 = c.obtainStyledAttributes(resId, StyleableAttrs.toggleAttrs);
        // Tracked separately because 0 is a valid spacing; without the flag, a style with no
        // spacing would reset the paint's spacing to 0.
        this.hasLetterSpacing = typedArr2.hasValue(0);
        this.letterSpacing = typedArr2.getFloat(0, 0.0f);
        typedArr2.recycle();
    }

    public final void resolveTypeface() {
        int family;
        int style = textStyle;
        // The name lookup runs only when no font is set yet; the numeric-family fallback below
        // runs only if that still leaves font null.
        if (font == null && fontFamilyName != null) {
            font = Typeface.create(fontFamilyName, style);
        }

        if (font == null) {
            family = fontFamily;
            // Family codes map as 1 to sans serif, 2 to serif, 3 to monospace, and anything else
            // to the default; the constructor defaults to 1, and fontFamily 2 with textStyle 1
            // yields bold serif.
            if (family != 1) {
                if (family != 2) {
                    if (family != 3) {
                        font = Typeface.DEFAULT;
                    } else {
                        font = Typeface.MONOSPACE;
                    }
                } else {
                    font = Typeface.SERIF;
                }
            } else {
                font = Typeface.SANS_SERIF;
            }

            // The style is applied here only for the family fallback; the name branch above
            // already passed the style.
            font = Typeface.create(font, style);
        }
    }

    public Typeface loadFont(Context c) {
        int normalStyle;
        // Returns the cached outcome, so nothing is reloaded after the first attempt, even when
        // that attempt failed.
        if (fontResolved) {
            return font;
        }
        // Restricted contexts skip resource loading and go straight to the fallback below.
        if (!c.isRestricted()) {
            try {
                font = FontResources.getFont(c, fontResId);
                if (font != null) {
                    normalStyle = textStyle;
                    font = Typeface.create(font, normalStyle);
                }
            } catch (UnsupportedOperationException | Resources.NotFoundException nE) {
                // Do not fail, fall back to the default font.
            } catch (Exception e) {
                Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            }
        }

        // Runs even after a successful load; it keeps a non-null font and fills in the family
        // fallback only when loading produced nothing.
        resolveTypeface();
        fontResolved = true;
        return font;
    }

    public void fetchFont(Context c, SwipeDragCallback swipeDragCallback) {
        // A true result means a synchronous load already produced a typeface, so loadFont can
        // finish here; otherwise only the fallback is set before the asynchronous path.
        if (hasFontResource(c)) {
            loadFont(c);
        } else {
            resolveTypeface();
        }

        // With no resource id there is nothing to fetch, so the fallback is reported immediately
        // with fromCache true.
        if (fontResId == 0) {
            fontResolved = true;
        }

        if (fontResolved) {
            swipeDragCallback.onFontChanged(font, true);
            return;
        }

        try {
            FontResultCallback fontLoadCallback = new FontLoadCallback(this, swipeDragCallback);
            int fontResId = this.fontResId;
            ThreadLocal tempTypedValue = FontResources.tempTypedValue;
            if (c.isRestricted()) {
                // Restricted contexts report failure through the callback instead of attempting a
                // load.
                fontLoadCallback.failAsync(-4);
            } else {
                FontResources.loadFont(c, fontResId, new TypedValue(), 0, fontLoadCallback, false, false);
            }
        } catch (Resources.NotFoundException nE2) {
            // Both error paths mark the font resolved so later loadFont calls stop retrying, and
            // they tell the callback with distinct codes: 1 for a missing resource, -3 for
            // anything else.
            fontResolved = true;
            swipeDragCallback.onEdgeTouched(1);
        } catch (Exception e) {
            Log.d("TextAppearance", "Error loading font " + fontFamilyName, e);
            fontResolved = true;
            swipeDragCallback.onEdgeTouched(-3);
        }
    }

    public boolean hasFontResource(Context c) {
        Typeface typeface = null;
        int resFontResId = fontResId;
        if (resFontResId != 0) {
            ThreadLocal tempTypedValue = FontResources.tempTypedValue;
            if (!c.isRestricted()) {
                typeface = FontResources.loadFont(c, resFontResId, new TypedValue(), 0, null, false, true);
            }
        }
        // True only when the resource id is nonzero, the context is unrestricted and the load
        // returned a typeface; id 0 always gives false.
        return typeface != null;
    }

    public void applyDrawState(Context c, TextPaint textPaint, SwipeDragCallback swipeDragCallback) {
        updatePaint(c, textPaint, swipeDragCallback);
        ColorStateList textColor = this.textColor;
        // The color is picked for the paint's drawableState; with no text color, -16777216, opaque
        // black, is used.
        textPaint.setColor(textColor != null ? textColor.getColorForState(textPaint.drawableState, textColor.getDefaultColor()) : -16777216);
        int shadowColor = 0;
        ColorStateList shadowColor2 = this.shadowColor;
        if (shadowColor2 != null) {
            shadowColor = shadowColor2.getColorForState(textPaint.drawableState, shadowColor2.getDefaultColor());
        }
        // With no shadow color, 0 (fully transparent) is passed, so the shadow layer draws nothing
        // visible.
        textPaint.setShadowLayer(this.shadowRadius, this.shadowDx, this.shadowDy, shadowColor);
    }

    public void updatePaint(Context c, TextPaint textPaint, SwipeDragCallback swipeDragCallback) {
        // The resource font is applied directly when it is available now; otherwise the fallback
        // is applied first and a fetch is started to reapply the real font when it arrives.
        if (hasFontResource(c)) {
            Typeface loadFont = loadFont(c);
            applyFontToPaint(c, textPaint, loadFont);
        } else {
            resolveTypeface();
            applyFontToPaint(c, textPaint, font);
            // fetchFont reports synchronously when the font is already resolved, so
            // PaintFontCallback may apply the same font to the paint a second time right away.
            fetchFont(c, new PaintFontCallback(this, c, textPaint, swipeDragCallback));
        }
    }

    public void applyFontToPaint(Context c, TextPaint textPaint, Typeface typeface) {
        // A configuration-adjusted typeface replaces the given one whenever adjustForConfiguration
        // returns non-null.
        Typeface applyFont = CardHelper.adjustForConfiguration(c.getResources().getConfiguration(), typeface);
        if (applyFont != null) {
            typeface = applyFont;
        }
        textPaint.setTypeface(typeface);

        // Fake styling covers only the style bits the typeface lacks: textStyle 3 (bold italic)
        // with a bold typeface (style 1) gives fakeStyle 2, so no fake bold but a -0.25 skew for
        // italic.
        int fakeStyle = this.textStyle & (~typeface.getStyle());
        textPaint.setFakeBoldText((fakeStyle & 1) != 0);
        textPaint.setTextSkewX((fakeStyle & 2) != 0 ? -0.25f : 0.0f);

        textPaint.setTextSize(this.textSize);
        if (this.hasLetterSpacing) {
            textPaint.setLetterSpacing(this.letterSpacing);
        }
    }
}
