/*
 * Holds the four collections from one load of touch settings, groups and items, with value-based
 * equality, hashing and a readable string form. The constructor stores the references it receives,
 * so later changes to those collections show through this object.
 */
package app.touch;

import java.util.ArrayList;
import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

/**
 * Result of loading the touch settings, groups and items.
 */
public final class TouchLoadResult {

    public final ArrayList settings;

    public final ArrayList groups;

    public final ArrayList items;

    public final HashMap itemMap;

    public TouchLoadResult(
            ArrayList settings,
            ArrayList groups,
            ArrayList items,
            HashMap itemMap
    ) {
        this.settings = settings;
        this.groups = groups;
        this.items = items;
        this.itemMap = itemMap;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TouchLoadResult)) return false;
        TouchLoadResult other = (TouchLoadResult) o;
        // Intrinsics.areEqual treats two nulls as equal and otherwise calls equals, so the fields
        // are compared in declaration order and the check stops at the first mismatch.
        return Intrinsics.areEqual(this.settings, other.settings) &&
                Intrinsics.areEqual(this.groups, other.groups) &&
                Intrinsics.areEqual(this.items, other.items) &&
                Intrinsics.areEqual(this.itemMap, other.itemMap);
    }

    @Override
    public int hashCode() {
        // Unlike equals, this calls hashCode on every field, so a null collection throws
        // NullPointerException. With field hashes 1, 2, 3 and 4 the result is ((1·31+2)·31+3)·31+4
        // = 31810; larger values wrap on int overflow.
        int result = settings.hashCode();
        result = 31 * result + groups.hashCode();
        result = 31 * result + items.hashCode();
        result = 31 * result + itemMap.hashCode();
        return result;
    }

    @Override
    public String toString() {
        return "TouchLoadResult(settings=" + settings +
                ", groups=" + groups +
                ", items=" + items +
                ", itemMap=" + itemMap + ")";
    }
}
