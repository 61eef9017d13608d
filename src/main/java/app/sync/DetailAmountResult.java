/*
 * Immutable value holding an int count and eight double amounts named after detail columns, with a
 * getter for each field. Two instances are equal only when all nine fields match. hashCode folds
 * in the same nine fields, so equal values hash alike. No arithmetic ties the amounts together
 * here; each one is stored exactly as given.
 */
package app.sync;

public final class DetailAmountResult {
    /**
     * Fields are public and final, so direct reads and getters see the same values. Nothing is
     * validated: negative, zero or NaN amounts are kept as passed.
     */
    public final int tdCont;
    public final double tdCost;
    public final double tdTotAmt;
    public final double tdVatAmt;
    public final double tdDcAmt;
    public final double tdItemDc;
    public final double tdBillDc;
    public final double tdCutDc;
    public final double saleAmt;

    public DetailAmountResult(int tdCont, double tdCost, double tdTotAmt, double tdVatAmt, double tdDcAmt, double tdItemDc, double tdBillDc, double tdCutDc, double saleAmt) {
        this.tdCont = tdCont;
        this.tdCost = tdCost;
        this.tdTotAmt = tdTotAmt;
        this.tdVatAmt = tdVatAmt;
        this.tdDcAmt = tdDcAmt;
        this.tdItemDc = tdItemDc;
        this.tdBillDc = tdBillDc;
        this.tdCutDc = tdCutDc;
        this.saleAmt = saleAmt;
    }

    public final double getSaleAmt() {
        return this.saleAmt;
    }

    public final double getTdBillDc() {
        return this.tdBillDc;
    }

    public final int getTdCont() {
        return this.tdCont;
    }

    public final double getTdCost() {
        return this.tdCost;
    }

    public final double getTdCutDc() {
        return this.tdCutDc;
    }

    /**
     * Doubles are compared with Double.compare rather than ==. As a result NaN equals NaN, while
     * 0.0 and -0.0 differ. This matches Double.hashCode, so equal objects keep equal hashes.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetailAmountResult)) {
            return false;
        }
        DetailAmountResult other = (DetailAmountResult) obj;
        if (this.tdCont != other.tdCont) {
            return false;
        }
        if (Double.compare(this.tdCost, other.tdCost) != 0) {
            return false;
        }
        if (Double.compare(this.tdTotAmt, other.tdTotAmt) != 0) {
            return false;
        }
        if (Double.compare(this.tdVatAmt, other.tdVatAmt) != 0) {
            return false;
        }
        if (Double.compare(this.tdDcAmt, other.tdDcAmt) != 0) {
            return false;
        }
        if (Double.compare(this.tdItemDc, other.tdItemDc) != 0) {
            return false;
        }
        if (Double.compare(this.tdBillDc, other.tdBillDc) != 0) {
            return false;
        }
        if (Double.compare(this.tdCutDc, other.tdCutDc) != 0) {
            return false;
        }
        return Double.compare(this.saleAmt, other.saleAmt) == 0;
    }

    public final double getTdDcAmt() {
        return this.tdDcAmt;
    }

    public final double getTdItemDc() {
        return this.tdItemDc;
    }

    public final double getTdTotAmt() {
        return this.tdTotAmt;
    }

    /**
     * Folds the fields in declaration order: each step adds the next field's hash to the running
     * result and multiplies by 31. The last field, saleAmt, is added without a multiply. Integer
     * overflow wraps silently, which does no harm for hashing. Any field added to equals must also
     * be added here to keep the contract.
     */
    @Override
    public final int hashCode() {
        int result = Integer.hashCode(this.tdCont) * 31;
        result = (Double.hashCode(this.tdCost) + result) * 31;
        result = (Double.hashCode(this.tdTotAmt) + result) * 31;
        result = (Double.hashCode(this.tdVatAmt) + result) * 31;
        result = (Double.hashCode(this.tdDcAmt) + result) * 31;
        result = (Double.hashCode(this.tdItemDc) + result) * 31;
        result = (Double.hashCode(this.tdBillDc) + result) * 31;
        result = (Double.hashCode(this.tdCutDc) + result) * 31;
        return Double.hashCode(this.saleAmt) + result;
    }

    public final double getTdVatAmt() {
        return this.tdVatAmt;
    }

    /**
     * Prints every field by name in declaration order. Doubles use Double.toString, so a cost of
     * 500 appears as "tdCost=500.0".
     */
    @Override
    public final String toString() {
        return "DetailAmountResult(tdCont=" + this.tdCont + ", tdCost=" + this.tdCost + ", tdTotAmt=" + this.tdTotAmt + ", tdVatAmt=" + this.tdVatAmt + ", tdDcAmt=" + this.tdDcAmt + ", tdItemDc=" + this.tdItemDc + ", tdBillDc=" + this.tdBillDc + ", tdCutDc=" + this.tdCutDc + ", saleAmt=" + this.saleAmt + ")";
    }
}
