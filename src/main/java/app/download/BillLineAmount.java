/*
 * Immutable gross, discount and sale amounts of one receipt line, with value equality over all
 * three fields and a hashCode built from the same fields.
 */
package app.download;

/** 영수증 한 라인의 금액: 총액 / 할인액 / 매출액. */
public final class BillLineAmount {
    public final double grossAmt;
    public final double dcAmt;
    public final double saleAmt;

    public BillLineAmount(double grossAmt, double dcAmt, double saleAmt) {
        this.grossAmt = grossAmt;
        this.dcAmt = dcAmt;
        this.saleAmt = saleAmt;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof BillLineAmount)) {
            return false;
        }
        BillLineAmount other = (BillLineAmount) o;
        // Each field is compared with Double.compare, so NaN matches NaN and 0.0 differs from
        // -0.0.
        if (Double.compare(grossAmt, other.grossAmt) != 0) {
            return false;
        }
        if (Double.compare(dcAmt, other.dcAmt) != 0) {
            return false;
        }
        return Double.compare(saleAmt, other.saleAmt) == 0;
    }

    @Override
    public final int hashCode() {
        // The hash is (h(gross)*31 + h(dc))*31 + h(sale), so swapping two amounts normally gives a
        // different hash.
        int result = Double.hashCode(grossAmt) * 31;
        result = (Double.hashCode(dcAmt) + result) * 31;
        return Double.hashCode(saleAmt) + result;
    }

    @Override
    public final String toString() {
        return "BillLineAmount(grossAmt=" + grossAmt + ", dcAmt=" + dcAmt + ", saleAmt=" + saleAmt + ")";
    }
}
