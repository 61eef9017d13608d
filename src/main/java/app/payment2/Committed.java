/*
 * Payment result meaning the main POS has saved the payment, holding the reservation it belongs to
 * and a server message. It is a value type compared by both fields.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

public final class Committed extends PaymentResult {
    public final MainPosPaymentReservation reservation;
    public final String message;

    public Committed(MainPosPaymentReservation reservation, String message) {
        this.reservation = reservation;
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Committed)) return false;
        Committed that = (Committed) other;
        if (!Intrinsics.areEqual(this.reservation, that.reservation)) return false;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        // Folds the two field hashes as reservationHash*31 + messageHash, so hashes 2 and 5 give
        // 67, in the same field order equals uses.
        int result = this.reservation.hashCode() * 31;
        return result + this.message.hashCode();
    }

    @Override
    public final String toString() {
        return "Committed(reservation=" + this.reservation + ", message=" + this.message + ")";
    }
}
