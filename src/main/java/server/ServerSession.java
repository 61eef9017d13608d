package server;

/**
 * The last failure of a back-office request made by a sales screen: a short error and its detail,
 * read when the screen shows why the request failed. No request records one, so both read empty.
 */
public final class ServerSession {
    private String lastError = "";
    private String lastErrorDetail = "";

    public String getLastError() {
        return lastError;
    }

    public String getLastErrorDetail() {
        return lastErrorDetail;
    }
}
