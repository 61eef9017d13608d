/*
 * Immutable set of three JSON arrays for a sale's card, cash receipt and easy-pay payments,
 * compared and hashed by value.
 */
package app.sync;

import com.google.gson.JsonArray;

import kotlin.jvm.internal.Intrinsics;

public final class SaleApiPaymentData {
    public final JsonArray cardData;
    public final JsonArray cashReceiptData;
    public final JsonArray easypayData;

    public SaleApiPaymentData(JsonArray cardData, JsonArray cashReceiptData, JsonArray easypayData) {
        this.cardData = cardData;
        this.cashReceiptData = cashReceiptData;
        this.easypayData = easypayData;
    }

    /**
     * Null-tolerant through Intrinsics.areEqual. Gson's JsonArray equality compares elements, so
     * separately built arrays with the same contents match.
     */
    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleApiPaymentData)) {
            return false;
        }
        SaleApiPaymentData other = (SaleApiPaymentData) obj;
        if (!Intrinsics.areEqual(this.cardData, other.cardData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.cashReceiptData, other.cashReceiptData)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.easypayData, other.easypayData)) {
            return false;
        }
        return true;
    }

    /**
     * Computed as (card × 31 + cashReceipt) × 31 + easypay. All three arrays are dereferenced, so
     * each must be non-null for hashing.
     */
    @Override
    public final int hashCode() {
        return this.easypayData.hashCode() + ((this.cashReceiptData.hashCode() + (this.cardData.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SaleApiPaymentData(cardData=" + this.cardData + ", cashReceiptData=" + this.cashReceiptData + ", easypayData=" + this.easypayData + ")";
    }
}
