package app.rollout;

import java.io.Closeable;

/**
 * Closes a cursor or stream at the end of a use block, as Kotlin's use does: with the block's
 * error (cause) the close's own error is added to it, without one the close's error is thrown.
 */
public final class IoUtils {
    public static void closeQuietly(Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static void closeResource(Closeable closeable, Throwable cause) {
        closeQuietly(closeable, cause);
    }
}
