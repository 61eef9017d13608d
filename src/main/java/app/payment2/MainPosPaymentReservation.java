/*
 * Immutable record of a main POS payment reservation: the request id, a numeric sale type and the
 * strings that identify the sale. Committed and Prepared results each carry one. It compares,
 * hashes and prints by all eight fields.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import app.order2.SqlUtils;
import app.text.StringFormatter;

public final class MainPosPaymentReservation {
    public final String requestId;
    public final int saleType;
    public final String orderNo;
    public final String bill;
    public final String openDate;
    public final String shift;
    public final String pos;
    public final String unique;

    /**
     * Arguments start with saleType and then requestId, unlike the field order, so positional
     * calls must follow this signature.
     */
    public MainPosPaymentReservation(int saleType, String requestId, String orderNo, String bill,
                                     String openDate, String shift, String pos, String unique) {
        this.requestId = requestId;
        this.saleType = saleType;
        this.orderNo = orderNo;
        this.bill = bill;
        this.openDate = openDate;
        this.shift = shift;
        this.pos = pos;
        this.unique = unique;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof MainPosPaymentReservation)) return false;
        MainPosPaymentReservation that = (MainPosPaymentReservation) other;
        if (!Intrinsics.areEqual(this.requestId, that.requestId)) return false;
        // saleType is compared as an int. Every other field goes through Intrinsics.areEqual,
        // which treats two nulls as equal.
        if (this.saleType != that.saleType) return false;
        if (!Intrinsics.areEqual(orderNo, that.orderNo)) return false;
        if (!Intrinsics.areEqual(bill, that.bill)) return false;
        if (!Intrinsics.areEqual(openDate, that.openDate)) return false;
        if (!Intrinsics.areEqual(shift, that.shift)) return false;
        if (!Intrinsics.areEqual(pos, that.pos)) return false;
        return Intrinsics.areEqual(unique, that.unique);
    }

    @Override
    public final int hashCode() {
        // The hash starts from requestId and mixes in saleType. It then passes each middle string
        // with 31 to SqlUtils.hashCombine in field order and adds unique last. The order matches
        // equals, so equal reservations hash alike.
        int result = this.requestId.hashCode() * 31;
        result = (result + Integer.hashCode(this.saleType)) * 31;
        result = SqlUtils.hashCombine(result, 31, this.orderNo);
        result = SqlUtils.hashCombine(result, 31, this.bill);
        result = SqlUtils.hashCombine(result, 31, this.openDate);
        result = SqlUtils.hashCombine(result, 31, this.shift);
        result = SqlUtils.hashCombine(result, 31, this.pos);
        return result + this.unique.hashCode();
    }

    @Override
    public final String toString() {
        // Prints every field in declaration order, for example
        // MainPosPaymentReservation(requestId=R1, saleType=1, ..., unique=U).
        StringBuilder builder = new StringBuilder("MainPosPaymentReservation(requestId=").append(this.requestId).append(", saleType=").append(this.saleType).append(", orderNo=").append(this.orderNo).append(", bill=").append(this.bill).append(", openDate=").append(this.openDate).append(", shift=").append(this.shift).append(", pos=").append(this.pos).append(", unique=");
        return StringFormatter.appendAndBuild(builder, this.unique, ")");
    }
}
