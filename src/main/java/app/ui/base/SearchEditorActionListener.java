/*
 * Runs an address search when the search field's editor action fires. It checks the text, logs,
 * shows the overlay and starts an asynchronous GET, then returns without waiting. The reply is
 * turned into a state/data map inside the request callback and posted back to the main looper for
 * ApiResponseTask.
 */
package app.ui.base;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.KeyEvent;
import android.widget.TextView;

import com.github.kittinunf.fuel.Fuel;
import com.github.kittinunf.fuel.core.FuelError;
import com.github.kittinunf.result.Result;
import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;

import java.nio.charset.StandardCharsets;
import java.util.Collections;
import java.util.HashMap;

import app.payment.ApiResponseTask;
import app.payment.ResultDispatcher;
import app.touch.FileLogger;
import kotlin.Pair;
import kotlin.Unit;

/**
 * The search key of the address popup: sends the typed text to the address service (a GET of
 * /v2/local/search/address.json?query=..., header "Authorization: KakaoAK <pref kakaoRestKey>")
 * and hands the reply, as {"state","data"}, to ApiResponseTask kind 10, which fills the list
 * through ResultDispatcher kind 5. The service's base URL is the setting unionlite.addressUrl.
 */
public final class SearchEditorActionListener implements TextView.OnEditorActionListener {
    public final ActivityAddrSearchAlert activity;

    public SearchEditorActionListener(ActivityAddrSearchAlert activity) {
        this.activity = activity;
    }

    public static String addressUrl() {
        // A system property of that name overrides the default base URL; onEditorAction appends
        // the search path to it.
        return System.getProperty("unionlite.addressUrl", "https://dapi.kakao.com");
    }

    @Override
    public final boolean onEditorAction(TextView view, int actionId, KeyEvent event) {
        // The text is trimmed, so a query of only spaces counts as empty.
        String query = view.getText().toString().trim();
        activity.hideKeyboard();
        // An empty query shows a toast and sends nothing. Every path returns true, so the action
        // counts as handled whatever actionId is.
        if (query.isEmpty()) {
            CustomActivity.showToast(activity, "검색어를 입력해주세요.");
            return true;
        }
        // The tag is read here, before the request, so the log line and ApiResponseTask share one
        // prefix.
        String prefix = activity.getTag();
        FileLogger.log(prefix + "[API-카카오주소검색] 검색어: " + query);
        activity.showOverlayWithMessage(activity, "");
        SharedPreferences prefs = activity.getPreferences();
        // The callback posts through this main-looper Handler, so ApiResponseTask and the list
        // update run on the main thread.
        Handler main = new Handler(Looper.getMainLooper());
        Fuel.INSTANCE.get(addressUrl() + "/v2/local/search/address.json",
                        Collections.singletonList(new Pair<>("query", (Object) query)))
                .header("Authorization", "KakaoAK " + prefs.getString("kakaoRestKey", ""))
                .responseString((request, response, result) -> {
                    HashMap<String, String> map = new HashMap<>();
                    if (result instanceof Result.Success) {
                        map.put("state", "success");
                        map.put("data", ((Result.Success<String>) result).getValue());
                    } else {
                        map.put("state", "fail");
                        // On failure, the response body bytes are decoded as UTF-8 text and passed
                        // on as "data".
                        map.put("data", new String(response.getData(), StandardCharsets.UTF_8));
                    }
                    main.post(new ApiResponseTask(map, prefix, new ResultDispatcher(5, activity)));
                    // Unit is returned because the callback is a Kotlin function type.
                    return Unit.INSTANCE;
                });
        return true;
    }
}
