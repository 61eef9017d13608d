package calc;

import android.util.Log;

import com.github.kittinunf.fuel.core.Request;

/**
 * Closes the handling of one back-office request (app.http.ResponseCallback calls it once the
 * reply has been handed on): notes the finished request's method and URL in the log.
 */
public final class AmountCalculator {
    private AmountCalculator() {
    }

    public static void finish(Request request) {
        Log.d("HttpClient", "finished " + request.getMethod() + " " + request.getUrl());
    }
}
