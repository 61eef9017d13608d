package colors;

import android.content.Context;
import android.content.res.ColorStateList;

/**
 * The settings popup's name for colors.ColorCompat's lookup.
 */
public final class ColorLoader extends ColorCompat {
    private ColorLoader() {
    }

    public static ColorStateList getStateList(Context context, int colorId) {
        return getColorStateList(context, colorId);
    }
}
