/*
 * Groups the stored sale data needed to resend a payment: the sale header and six lists for
 * details, payments, and the card, cash, easy-pay and point approval logs. Its fields line up with
 * the sale parameters of MainPosPaymentClient.sendCommit. It compares, hashes and prints by all
 * seven fields.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;

import java.util.ArrayList;

public final class RecoveryPaymentPayload {
    public final ContentValues saleHeader;
    public final ArrayList saleDetails;
    public final ArrayList salePayments;
    public final ArrayList cardLogs;
    public final ArrayList cashLogs;
    public final ArrayList easyPayLogs;
    public final ArrayList pointLogs;

    public RecoveryPaymentPayload(ContentValues saleHeader, ArrayList saleDetails,
                                  ArrayList salePayments, ArrayList cardLogs,
                                  ArrayList cashLogs, ArrayList easyPayLogs, ArrayList pointLogs) {
        // The lists are stored as passed, not copied, so later changes by the caller show through
        // this object.
        this.saleHeader = saleHeader;
        this.saleDetails = saleDetails;
        this.salePayments = salePayments;
        this.cardLogs = cardLogs;
        this.cashLogs = cashLogs;
        this.easyPayLogs = easyPayLogs;
        this.pointLogs = pointLogs;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RecoveryPaymentPayload)) return false;
        RecoveryPaymentPayload that = (RecoveryPaymentPayload) other;
        // Equality goes field by field in declaration order, and the lists compare by content
        // through their own equals.
        if (!Intrinsics.areEqual(this.saleHeader, that.saleHeader)) return false;
        if (!Intrinsics.areEqual(this.saleDetails, that.saleDetails)) return false;
        if (!Intrinsics.areEqual(this.salePayments, that.salePayments)) return false;
        if (!Intrinsics.areEqual(this.cardLogs, that.cardLogs)) return false;
        if (!Intrinsics.areEqual(this.cashLogs, that.cashLogs)) return false;
        if (!Intrinsics.areEqual(this.easyPayLogs, that.easyPayLogs)) return false;
        return Intrinsics.areEqual(this.pointLogs, that.pointLogs);
    }

    @Override
    public final int hashCode() {
        // Folds the seven hashes left to right as h = h*31 + next. For example, header 1 and
        // details 2 give 33 before salePayments is added.
        int result = 0 + this.saleHeader.hashCode();
        int result2 = (result * 31) + this.saleDetails.hashCode();
        int result3 = (result2 * 31) + this.salePayments.hashCode();
        int result4 = (result3 * 31) + this.cardLogs.hashCode();
        int result5 = (result4 * 31) + this.cashLogs.hashCode();
        int result6 = (result5 * 31) + this.easyPayLogs.hashCode();
        return (result6 * 31) + this.pointLogs.hashCode();
    }

    @Override
    public final String toString() {
        // In the text, the header and the first two lists are labelled saleh, saled and salep
        // rather than by their field names.
        return "RecoveryPaymentPayload(saleh=" + this.saleHeader + ", saled=" + this.saleDetails + ", salep=" + this.salePayments + ", cardLogs=" + this.cardLogs + ", cashLogs=" + this.cashLogs + ", easyPayLogs=" + this.easyPayLogs + ", pointLogs=" + this.pointLogs + ")";
    }
}
