/*
 * Payment result meaning the main POS holds the reservation but has not yet committed it. It
 * carries the reservation and a server message and is compared by both.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

public final class Prepared extends PaymentResult {
    public final MainPosPaymentReservation reservation;
    public final String message;

    public Prepared(MainPosPaymentReservation reservation, String message) {
        this.reservation = reservation;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Prepared)) return false;
        Prepared that = (Prepared) other;
        if (!Intrinsics.areEqual(this.reservation, that.reservation)) return false;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        // Combined as reservationHash*31 + messageHash, matching the fields equals compares;
        // hashes 3 and 4 give 97.
        int result = this.reservation.hashCode() * 31;
        return result + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Prepared(reservation=" + this.reservation + ", message=" + this.message + ")";
    }
}
