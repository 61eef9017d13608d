/*
 * Sends main POS payment requests to an address and port read from shared preferences. Each public
 * send builds a common request body with buildRequest (request id plus store, POS and user from
 * preferences), adds any sale data, and hands it to sendToServer with a message type. sendToServer
 * checks the stored IPv4 address and port and reports a Failure through the callback when either
 * is unusable. Otherwise it wraps the body in a DIV/DATA envelope and passes it on with a
 * ResponseHandler holding the callback and this client. Preferences are read on every call, so
 * changed settings apply to the next send.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import app.callback.ResultCallback;
import app.config.FontConfig;
import app.download.SalesDataUtils;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import app.order.ResponseHandler;
import kotlin.ranges.IntRange;
import app.text.IntParser;
import app.text.StringUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class MainPosPaymentClient {
    public final SharedPreferences prefs;

    public MainPosPaymentClient(SharedPreferences pref) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        prefs = pref;
    }

    /**
     * Reads a JSON field as trimmed text. A missing key or JSON null yields an empty string rather
     * than null, so callers need no null check. For example, {"A":"  x "} with key A gives "x".
     */
    public static String getStringValue(JsonObject json, String key) {
        JsonElement value = json.get(key);
        String result = null;
        if (value != null) {
            if (value instanceof JsonNull) {
                value = null;
            }
            if (value != null) {
                String content = value.getAsString();
                if (content != null) {
                    result = StringUtils.trim(content).toString();
                }
            }
        }
        return result == null ? "" : result;
    }

    public final void sendAbort(ResultCallback callback, String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        // The abort request carries only the common fields built from the request id; no sale data
        // is attached.
        sendToServer("MAIN_POS_PAYMENT_ABORT", buildRequest(requestId), callback);
    }

    public final void sendCommit(String requestId, ContentValues saleHeader, ArrayList saleDetails,
                                 ArrayList salePayments, ArrayList cardLogs, ArrayList cashLogs,
                                 ArrayList easyPayLogs, ArrayList pointLogs, ResultCallback callback) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        // The sale header goes out as one JSON object and each list as a JSON array under a fixed
        // key, next to the common fields.
        JsonObject request = buildRequest(requestId);
        request.add("DATA_SALEH", SalesDataUtils.toJsonObject(saleHeader));
        request.add("DATA_SALED", SalesDataUtils.toJsonArray(saleDetails));
        request.add("DATA_SALEP", SalesDataUtils.toJsonArray(salePayments));
        request.add("APPR_LOGCARD", SalesDataUtils.toJsonArray(cardLogs));
        request.add("APPR_LOGCASH", SalesDataUtils.toJsonArray(cashLogs));
        request.add("APPR_LOGEASY", SalesDataUtils.toJsonArray(easyPayLogs));
        request.add("APPR_LOGPOINT", SalesDataUtils.toJsonArray(pointLogs));
        sendToServer("MAIN_POS_PAYMENT_COMMIT", request, callback);
    }

    /**
     * Preference defaults fill gaps: with nothing stored, POS is "100", DEV becomes "POS:100",
     * USERID is "SYS" and STORE_CODE is empty. Every value is trimmed, so a stored " 101 " gives
     * POS "101".
     */
    public final JsonObject buildRequest(String requestId) {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullParameter(prefs, "sharedPreferences");
        String string = prefs.getString("pos", "100");
        Intrinsics.checkNotNull(string);
        String pos = StringUtils.trim(string).toString();
        JsonObject request = new JsonObject();
        request.addProperty("PAYMENT_REQUEST_ID", requestId);
        Intrinsics.checkNotNullParameter(prefs, "sharedPreferences");
        request.addProperty("STORE_CODE", StringUtils.trim(String.valueOf(prefs.getString("storeCode", ""))).toString());
        request.addProperty("POS", pos);
        request.addProperty("DEV", "POS:" + pos);
        Intrinsics.checkNotNullParameter(prefs, "sharedPreferences");
        String string2 = prefs.getString("userid", "SYS");
        Intrinsics.checkNotNull(string2);
        request.addProperty("USERID", StringUtils.trim(string2).toString());
        return request;
    }

    public final void sendToServer(String messageType, JsonObject body, ResultCallback callback) {
        SharedPreferences prefs = this.prefs;
        Intrinsics.checkNotNullParameter(prefs, "sharedPreferences");
        String string = prefs.getString("orderSocketIp", "");
        Intrinsics.checkNotNull(string);
        String ip = StringUtils.trim(string).toString();
        String string2 = prefs.getString("dbSocketPort", "7511");
        Intrinsics.checkNotNull(string2);
        Integer port = IntParser.toIntOrNull(StringUtils.trim(string2).toString());
        // The address must split into exactly four dot-separated parts, so "10.0.0" fails here.
        List parts = StringUtils.split(ip, new String[]{"."}, 0, 6);
        boolean validIp = false;
        if (parts.size() == 4) {
            Iterable iterable = (Iterable) parts;
            boolean allValid = true;
            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                Iterator iterator = iterable.iterator();
                while (true) {
                    if (iterator.hasNext()) {
                        String part = (String) iterator.next();
                        if (StringUtils.isBlank(part) || part.length() > 3) {
                            allValid = false;
                            break;
                        }
                        boolean numeric = true;
                        int index = 0;
                        while (true) {
                            if (index >= part.length()) {
                                break;
                            }
                            if (!Character.isDigit(part.charAt(index))) {
                                numeric = false;
                                break;
                            }
                            index++;
                        }
                        if (!numeric) {
                            allValid = false;
                            break;
                        }
                        Integer value = IntParser.toIntOrNull(part);
                        if (!(value != null && value >= 0 && value < 256)) {
                            allValid = false;
                            break;
                        }
                    } else {
                        break;
                    }
                }
            }
            if (allValid) {
                validIp = true;
            }
        }
        if (!validIp) {
            // An unusable address ends the request here with a Failure carrying a fixed
            // connection-check message, and nothing is sent.
            callback.onResult(new Failure("메인포스 연결정보를 확인해 주세요."));
            return;
        }
        // A port that does not parse or lies outside 1–65535 fails the same way. With no stored
        // value, the default 7511 is used.
        if (!(port != null && new IntRange(1, 65535).contains(port))) {
            callback.onResult(new Failure("메인포스 연결정보를 확인해 주세요."));
            return;
        }
        // The body is sent nested as {"DIV": messageType, "DATA": body}, in its JSON text form.
        JsonObject wrapper = new JsonObject();
        wrapper.addProperty("DIV", messageType);
        wrapper.add("DATA", body);
        FontConfig config = new FontConfig(4);
        int portNumber = port;
        String payload = wrapper.toString();
        // The ResponseHandler handed over here holds both the caller's callback and this client.
        FontConfig.p(config, ip, portNumber, payload, new ResponseHandler(callback, this));
    }

    /**
     * Status queries, like aborts, carry only the common request fields.
     */
    public final void sendStatusQuery(ResultCallback callback, String requestId) {
        Intrinsics.checkNotNullParameter(requestId, "requestId");
        sendToServer("MAIN_POS_PAYMENT_STATUS", buildRequest(requestId), callback);
    }

    /** Sends the stored sale again to the main POS (payment recovery): the same request as sendCommit. */
    public final void savePayment(String requestId, ContentValues saleHeader, ArrayList saleDetails,
                                  ArrayList salePayments, ArrayList cardLogs, ArrayList cashLogs,
                                  ArrayList easyPayLogs, ArrayList pointLogs, ResultCallback callback) {
        sendCommit(requestId, saleHeader, saleDetails, salePayments, cardLogs, cashLogs, easyPayLogs, pointLogs, callback);
    }
}
