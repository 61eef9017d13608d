package server;

/**
 * The last failure of a back-office request made by a sales screen: a short error and its detail,
 * read when the screen shows why the request failed. Empty until a failure is recorded.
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

    /** Records a failed request's error text and detail. */
    public void setLastError(String error, String detail) {
        this.lastError = error == null ? "" : error;
        this.lastErrorDetail = detail == null ? "" : detail;
    }
}
