package compat;

/**
 * Another name the screens use for colors.ColorCompat.
 */
public final class ColorCompat extends colors.ColorCompat {
    private ColorCompat() {
    }
}
