/*
 * Immutable holder for a sale upload: a JSON object of sale data, a JSON array of customer data, a
 * customer code and a first order time. Equality covers all four fields by value.
 */
package app.sync;

import app.text.StringFormatter;

import app.order2.SqlUtils;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

public final class SaleApiPayload {
    public final JsonObject sellData;
    public final JsonArray custData;
    public final String custCode;
    public final String firstOrderTime;

    public SaleApiPayload(JsonObject sellData, JsonArray custData, String custCode, String firstOrderTime) {
        this.sellData = sellData;
        this.custData = custData;
        this.custCode = custCode;
        this.firstOrderTime = firstOrderTime;
    }

    /**
     * Intrinsics.areEqual counts two nulls as equal and calls equals otherwise, so a null field
     * compares safely.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleApiPayload)) {
            return false;
        }
        SaleApiPayload other = (SaleApiPayload) obj;
        if (!Intrinsics.areEqual(sellData, other.sellData)) {
            return false;
        }
        if (!Intrinsics.areEqual(custData, other.custData)) {
            return false;
        }
        if (!Intrinsics.areEqual(custCode, other.custCode)) {
            return false;
        }
        return Intrinsics.areEqual(firstOrderTime, other.firstOrderTime);
    }

    /**
     * Only custData is null-guarded here, and a null array counts as 0. sellData and
     * firstOrderTime are dereferenced directly, so both must be non-null for hashing. custCode is
     * folded in through SqlUtils.hashCombine.
     */
    @Override
    public final int hashCode() {
        int result = sellData.hashCode();
        int hashCode = 0;
        if (custData != null) {
            hashCode = custData.hashCode();
        }
        return firstOrderTime.hashCode() + SqlUtils.hashCombine((result * 31 + hashCode) * 31, 31, custCode);
    }

    /**
     * Appends the label and the first three fields here. firstOrderTime and the closing ")" are
     * handed to StringFormatter.appendAndBuild.
     */
    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("SaleApiPayload(sellData=").append(sellData).append(", custData=").append(custData).append(", custCode=").append(custCode).append(", firstOrderTime="), firstOrderTime, ")");
    }
}
