package app.sync;

import app.text.StringFormatter;

import app.order2.SqlUtils;

import O6.h;

/**
 * Holds the data for one sale upload. Equality covers all four fields.
 */
public final class SaleApiPayload {
    public final D4.i sellData;
    public final D4.e custData;
    public final String custCode;
    public final String firstOrderTime;

    public SaleApiPayload(D4.i sellData, D4.e custData, String custCode, String firstOrderTime) {
        this.sellData = sellData;
        this.custData = custData;
        this.custCode = custCode;
        this.firstOrderTime = firstOrderTime;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleApiPayload)) {
            return false;
        }
        SaleApiPayload other = (SaleApiPayload) obj;
        if (!h.a(sellData, other.sellData)) {
            return false;
        }
        if (!h.a(custData, other.custData)) {
            return false;
        }
        if (!h.a(custCode, other.custCode)) {
            return false;
        }
        return h.a(firstOrderTime, other.firstOrderTime);
    }

    @Override
    public final int hashCode() {
        // custData may be null and then adds 0. The other three fields are combined with the 31
        // multiplier in declaration order, so reordering them changes every hash.
        int result = sellData.o.hashCode();
        int hashCode = 0;
        if (custData != null) {
            hashCode = custData.o.hashCode();
        }
        return firstOrderTime.hashCode() + SqlUtils.hashCombine((result * 31 + hashCode) * 31, 31, custCode);
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("SaleApiPayload(sellData=").append(sellData).append(", custData=").append(custData).append(", custCode=").append(custCode).append(", firstOrderTime="), firstOrderTime, ")");
    }
}
