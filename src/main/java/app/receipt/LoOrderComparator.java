/*
 * A two-argument Kotlin lambda that compares two ContentValues rows by their "LO_ORDER" string for
 * a descending sort. It returns right.compareTo(left), so the larger string comes first, and a
 * missing or null value counts as the empty string and so sorts last. The shared instances
 * descending and descendingOther differ only in type, and the two branches run the same code.
 */
package app.receipt;

import android.content.ContentValues;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Lambda;

public final class LoOrderComparator extends Lambda implements Function2 {

    public static final LoOrderComparator descending = new LoOrderComparator(2, 0);
    public static final LoOrderComparator descendingOther = new LoOrderComparator(2, 1);

    /**
     * Chooses a branch in invoke, but both branches compare identically.
     */
    public final int type;

    public LoOrderComparator(int arity, int type) {
        super(arity);
        this.type = type;
    }

    @Override
    public final Object invoke(Object left, Object right) {
        switch (this.type) {
            case 0: {
                ContentValues leftValues = (ContentValues) left;
                ContentValues rightValues = (ContentValues) right;
                String leftOrder = leftValues.getAsString("LO_ORDER");
                // The empty string stands in for a missing or null value on either side, so no
                // null reaches compareTo.
                String str = "";
                if (leftOrder == null) {
                    leftOrder = str;
                }
                String rightOrder = rightValues.getAsString("LO_ORDER");
                if (rightOrder != null) {
                    str = rightOrder;
                }
                // The comparison is by string, not by number: "9" sorts before "10" because '9' is
                // greater than '1'.
                return Integer.valueOf(str.compareTo(leftOrder));
            }
            default: {
                ContentValues leftValues = (ContentValues) left;
                ContentValues rightValues = (ContentValues) right;
                String leftOrder = leftValues.getAsString("LO_ORDER");
                String str = "";
                if (leftOrder == null) {
                    leftOrder = str;
                }
                String rightOrder = rightValues.getAsString("LO_ORDER");
                if (rightOrder != null) {
                    str = rightOrder;
                }
                return Integer.valueOf(str.compareTo(leftOrder));
            }
        }
    }
}
