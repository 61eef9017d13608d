/*
 * Stateless static logging helpers. The no-argument calls return at once. The calls that carry
 * text map onto android.util.Log at debug, error or info level, under the caller's tag, except
 * error, which uses the fixed tag.
 */
package app.log;

import android.util.Log;

/**
 * The app's debug log. The no-argument calls mark places where the build stripped the logged
 * text; they write nothing. The calls that carry text go to logcat.
 */
public final class DebugLog {
    /**
     * Used only by error(String, Throwable); the other calls that carry text take their tag from
     * the caller.
     */
    private static final String TAG = "UnionLite";

    private DebugLog() {
    }

    /**
     * The empty bodies let call sites compile and run without producing any output.
     */
    public static void log() {}
    public static void trace() {}
    public static void debug() {}
    public static void write() {}
    public static void error() {}
    public static void d() {}
    public static void e() {}
    public static void b() {}
    public static void warn() {}
    public static void info() {}
    public static void flush() {}
    public static void print() {}
    public static void logError() {}
    public static void logDebug() {}
    public static void logInfo() {}
    public static void logCall() {}
    public static void logStackTrace() {}
    public static void logSuccess() {}
    public static void report() {}
    public static void reportError() {}
    public static void onError() {}
    public static void onClosed() {}
    public static void traceError() {}
    public static void traceEnd() {}
    public static void reset() {}
    public static void clear() {}
    public static void mark() {}
    public static void markError() {}
    public static void dump() {}
    public static void detail() {}
    public static void getMethodName() {}

    public static void d(String tag, String message) {
        Log.d(tag, message);
    }

    public static void error(String message, Throwable error) {
        Log.e(TAG, message, error);
    }

    public static void logError(String tag, String message) {
        Log.e(tag, message);
    }

    /**
     * The numeric type is put in front of the text, so type 3 with "sync done" logs "3 sync done"
     * at info level.
     */
    public static void logMessage(int type, String tag, String message) {
        Log.i(tag, type + " " + message);
    }
}
