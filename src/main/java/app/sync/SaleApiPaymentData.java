package app.sync;

import O6.h;

/**
 * Groups the card, cash receipt and easy-pay data of one sale. Two instances are equal only when
 * all three fields match.
 */
public final class SaleApiPaymentData {
    public final D4.e cardData;
    public final D4.e cashReceiptData;
    public final D4.e easypayData;

    public SaleApiPaymentData(D4.e cardData, D4.e cashReceiptData, D4.e easypayData) {
        this.cardData = cardData;
        this.cashReceiptData = cashReceiptData;
        this.easypayData = easypayData;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SaleApiPaymentData)) {
            return false;
        }
        SaleApiPaymentData other = (SaleApiPaymentData) obj;
        if (!h.a(this.cardData, other.cardData)) {
            return false;
        }
        if (!h.a(this.cashReceiptData, other.cashReceiptData)) {
            return false;
        }
        if (!h.a(this.easypayData, other.easypayData)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Applies a 31-multiplier chain over card, cash receipt and easy-pay data in that order,
        // the same fields that equals compares.
        return this.easypayData.o.hashCode() + ((this.cashReceiptData.o.hashCode() + (this.cardData.o.hashCode() * 31)) * 31);
    }

    @Override
    public final String toString() {
        return "SaleApiPaymentData(cardData=" + this.cardData + ", cashReceiptData=" + this.cashReceiptData + ", easypayData=" + this.easypayData + ")";
    }
}
