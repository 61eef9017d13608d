package app.resource;

/** Starts a log line with the given lead text (the language listener of the login screen). */
public final class ResourceResolver {
    private ResourceResolver() {
    }

    public static StringBuilder resolve(Object lead) {
        return new StringBuilder().append(lead);
    }
}
