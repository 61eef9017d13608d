/*
 * Success outcome of an order-version query, holding a store code, a version and an update time;
 * the constructor takes the version first. Equality compares all three fields.
 */
package app.posorder;

import kotlin.jvm.internal.Intrinsics;

public final class SyncSuccess extends OrderVersionResult {
    public final String storeCode;
    public final String updatedAt;
    public final long version;

    public SyncSuccess(long j, String str, String str2) {
        this.storeCode = str;
        this.version = j;
        this.updatedAt = str2;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SyncSuccess)) {
            return false;
        }
        SyncSuccess syncSuccess = (SyncSuccess) obj;
        String str = this.storeCode;
        String str2 = syncSuccess.storeCode;
        if (!Intrinsics.areEqual(str, str2)) {
            return false;
        }
        return this.version == syncSuccess.version && Intrinsics.areEqual(this.updatedAt, syncSuccess.updatedAt);
    }

    @Override
    public final int hashCode() {
        int hashCode = this.storeCode.hashCode() * 31;
        long j = this.version;
        // Combines the fields with multiplier 31, folding the long version to an int by XOR of its
        // two halves, so version 5 contributes 5. storeCode and updatedAt must be non-null here.
        return this.updatedAt.hashCode() + ((hashCode + ((int) (j ^ (j >>> 32)))) * 31);
    }

    public final String toString() {
        return "Success(storeCode=" + this.storeCode + ", version=" + this.version + ", updatedAt=" + this.updatedAt + ")";
    }
}
