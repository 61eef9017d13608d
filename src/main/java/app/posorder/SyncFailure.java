/*
 * Failure outcome of an order-version query, holding a message and an optional cause; the
 * one-argument constructor leaves cause null. Two failures are equal when both message and cause
 * are equal. hashCode multiplies the message hash by 31 and adds the cause hash, or 0 when there
 * is no cause. toString labels it "Failure".
 */
package app.posorder;

import kotlin.jvm.internal.Intrinsics;

public final class SyncFailure extends OrderVersionResult {
    public final Throwable cause;
    public final String message;

    public SyncFailure(String str) {
        Throwable th = null;
        this.message = str;
        this.cause = th;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncFailure)) {
            return false;
        }
        SyncFailure syncFailure = (SyncFailure) obj;
        String str = syncFailure.message;
        String str2 = this.message;
        if (!Intrinsics.areEqual(str2, str)) {
            return false;
        }
        return Intrinsics.areEqual(this.cause, syncFailure.cause);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.message.hashCode() * 31;
        Throwable th = this.cause;
        return hashCode + (th == null ? 0 : th.hashCode());
    }

    public final String toString() {
        return "Failure(message=" + this.message + ", cause=" + this.cause + ")";
    }

    public SyncFailure(String str, Throwable th) {
        this.message = str;
        this.cause = th;
    }
}
