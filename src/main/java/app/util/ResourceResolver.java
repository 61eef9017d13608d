package app.util;

/** Starts a text with its first two parts (the socket-server log line of the main screen). */
public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static StringBuilder concat(Object first, Object second) {
        return new StringBuilder().append(first).append(second);
    }
}
