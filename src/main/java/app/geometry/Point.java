/*
 * An immutable point with float coordinates whose equality and hash use the exact bit patterns of
 * x and y, so NaN equals NaN while 0.0f and -0.0f differ.
 */
package app.geometry;

/**
 * 2차원 평면상의 점을 나타내는 객체
 */
public class Point {

    public final float x;
    public final float y;

    public Point(float x, float y) {
        this.x = x;
        this.y = y;

    }

    public static float distance(Point a, Point b) {
        return com.bumptech.glide.d_2.h(a.x, a.y, b.x, b.y);
    }

    @Override
    public final boolean equals(Object other) {
        return other instanceof Point && Float.floatToIntBits(((Point) other).x) == Float.floatToIntBits(x) && Float.floatToIntBits(((Point) other).y) == Float.floatToIntBits(y);
    }

    @Override
    public final int hashCode() {
        // Combines 31 times the x bits with the y bits, matching the bit-level equals.
        int result = 31 * Float.floatToIntBits(x);
        result += Float.floatToIntBits(y);
        return result;
    }

    @Override
    public final String toString() {
        return "(" + x + "," + y + ")";
    }
}
