package checks;

import kotlin.jvm.internal.Intrinsics;

/**
 * The KSNET screen's name for Kotlin's null-safe equality check.
 */
public final class Equality {
    private Equality() {
    }

    public static boolean areEqual(Object first, Object second) {
        return Intrinsics.areEqual(first, second);
    }
}
