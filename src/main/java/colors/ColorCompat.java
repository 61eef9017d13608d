package colors;

import android.content.Context;
import android.content.res.ColorStateList;

import androidx.core.content.ContextCompat;

/**
 * The screens' name for ContextCompat's colour state list lookup (button and icon tints).
 */
public class ColorCompat {
    protected ColorCompat() {
    }

    public static ColorStateList getColorStateList(Context context, int colorId) {
        return ContextCompat.getColorStateList(context, colorId);
    }
}
