/*
 * Immutable pair of a key and a gross amount with value equality: equals and hashCode both read
 * key and grossAmt, so equal rows always hash alike.
 */
package app.download;

/** 요약 한 행: key + 총액. */
public final class AmountRow {
    public final String key;
    public final double grossAmt;
    /**
     * Arguments come amount first, then key, the reverse of the field order.
     */
    public AmountRow(double grossAmt, String key) { this.key = key; this.grossAmt = grossAmt; }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof AmountRow)) {
            return false;
        }
        AmountRow other = (AmountRow) o;
        if (!kotlin.jvm.internal.Intrinsics.areEqual(key, other.key)) {
            return false;
        }
        // Double.compare makes NaN equal NaN and keeps 0.0 and -0.0 apart, unlike ==.
        return Double.compare(grossAmt, other.grossAmt) == 0;
    }

    @Override
    public final int hashCode() {
        int result = key.hashCode() * 31;
        return Double.hashCode(grossAmt) + result;
    }

    @Override
    public final String toString() {
        return "AmountRow(key=" + key + ", grossAmt=" + grossAmt + ")";
    }
}
