/*
 * Turns a failed HTTP response into a readable error message built from the request URL, the
 * status code and the error body, and releases the connection when closed. getErrorMessage returns
 * null when the status is 2xx, and close disconnects the wrapped connection.
 */
package app.adapter;

import app.log.DebugLog;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;

public final class HttpErrorReader implements Closeable {
    public final HttpURLConnection connection;

    public HttpErrorReader(HttpURLConnection httpURLConnection) {
        this.connection = httpURLConnection;
    }

    // Returns null for a 2xx response, otherwise a message with the error body.
    public final String getErrorMessage() {
        boolean successful;
        HttpURLConnection httpURLConnection = this.connection;
        try {
            // Integer division keeps only the status class, so 204 / 100 = 2 counts as success and
            // 404 / 100 = 4 does not. An IOException while reading the status also counts as
            // failure.
            successful = httpURLConnection.getResponseCode() / 100 == 2;
        } catch (IOException ex) {
            successful = false;
        }
        if (!successful) {
            try {
                StringBuilder message = new StringBuilder("Unable to fetch ");
                message.append(httpURLConnection.getURL());
                message.append(". Failed with ");
                // getResponseCode can throw again here; that IOException is caught below and its
                // message is returned instead.
                message.append(httpURLConnection.getResponseCode());
                message.append("\n");
                InputStream errorStream = httpURLConnection.getErrorStream();
                // With no error body, the message ends after the status line, for example "Unable
                // to fetch <url>. Failed with 500" and a newline.
                if (errorStream == null) {
                    return message.toString();
                }
                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(errorStream));
                StringBuilder sb = new StringBuilder();
                try {
                    while (true) {
                        String readLine = bufferedReader.readLine();
                        if (readLine == null) {
                            break;
                        }
                        // Each body line gets '\n' appended, so the original line endings become
                        // plain newlines.
                        sb.append(readLine);
                        sb.append('\n');
                    }
                } finally {
                    // Close failures are ignored so that the body already read is still returned.
                    try {
                        bufferedReader.close();
                    } catch (Exception ignored) {
                    }
                }
                message.append(sb.toString());
                return message.toString();
            } catch (IOException ex) {
                DebugLog.error("get error failed ", ex);
                return ex.getMessage();
            }
        }
        return null;
    }

    @Override
    public final void close() {
        this.connection.disconnect();
    }
}
