/*
 * Payment result for a failed request, holding a message and an optional cause. The one-argument
 * constructor leaves the cause null, which equality and hashing both accept.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

public final class Failure extends PaymentResult {
    public final String message;
    public final Throwable cause;

    public Failure(String message, Throwable cause) {
        this.message = message;
        this.cause = cause;
    }

    public Failure(String message) {
        this(message, null);
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Failure)) return false;
        Failure that = (Failure) other;
        if (!Intrinsics.areEqual(this.message, that.message)) return false;
        return Intrinsics.areEqual(this.cause, that.cause);
    }

    @Override
    public final int hashCode() {
        int result = this.message.hashCode() * 31;
        Throwable cause = this.cause;
        // A null cause adds 0, so Failure("x") hashes to "x".hashCode()*31 and equals any other
        // Failure("x") that has no cause.
        return result + (cause == null ? 0 : cause.hashCode());
    }

    @Override
    public final String toString() {
        return "Failure(message=" + this.message + ", cause=" + this.cause + ")";
    }
}
