/*
 * Payment result meaning the main POS reservation was cancelled, carrying only a server message.
 * Equality, hash and text form all depend on that message alone.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringFormatter;

public final class Aborted extends PaymentResult {
    public final String message;

    public Aborted(String message) {
        this.message = message;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof Aborted)) return false;
        Aborted that = (Aborted) other;
        return Intrinsics.areEqual(this.message, that.message);
    }

    @Override
    public final int hashCode() {
        // Hashes the message alone, so two Aborted results with equal messages hash alike, as
        // equals requires.
        return this.message.hashCode();
    }

    @Override
    public final String toString() {
        return StringFormatter.appendAndBuild(new StringBuilder("Aborted(message="), this.message, ")");
    }
}
