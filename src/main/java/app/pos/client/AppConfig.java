/*
 * Immutable holder of connection and locale settings. The constructor copies its nine arguments
 * into public final fields without checks, so null strings and any port number are stored as
 * given.
 */
package app.pos.client;

import calendar.range.Credentials;

public final class AppConfig {
    public final String serverHost;
    public final String serverPath;
    public final String clientId;
    public final String secret;
    /**
     * Holds the same reference passed in; nothing here copies it.
     */
    public final Credentials credentials;
    public final String region;
    public final String language;
    public final String locale;
    public final int port;

    public AppConfig(String serverHost, String serverPath, String clientId, String secret, Credentials credentials, String region, String language, String locale, int port) {
        this.serverHost = serverHost;
        this.serverPath = serverPath;
        this.clientId = clientId;
        this.secret = secret;
        this.credentials = credentials;
        this.region = region;
        this.language = language;
        this.locale = locale;
        this.port = port;
    }
}
