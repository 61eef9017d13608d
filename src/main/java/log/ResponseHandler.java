package log;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import app.log.DebugLog;
import app.payment.callback.ProxyRetentionSaver;
import com.tellevex.unionlite.activity.payment.JtnetPayment;

import java.nio.charset.Charset;

/**
 * Takes the JTNET tPay daemon's reply to one request that PosDaemonClient.sendRequest sent, for the
 * JtnetPayment screen held by the callback (its flag: a cancel). Reply code "0000" (at 101) ends the
 * screen with RESULT_OK and the reply text as "result"; another code hands the reply message (at
 * 105) to the screen's handler as div "E" (approval) or "CE" (cancel); no reply gives "N" / "CN".
 */
public final class ResponseHandler extends Handler {
    public final ProxyRetentionSaver callback;
    public final int requestType;

    public ResponseHandler(ProxyRetentionSaver callback, int requestType) {
        super(Looper.getMainLooper());
        this.callback = callback;
        this.requestType = requestType;
    }

    @Override
    public void handleMessage(Message msg) {
        JtnetPayment activity = (JtnetPayment) callback.context;
        boolean cancel = callback.proxyRetention;
        byte[] reply = msg.getData().getByteArray("RESPONSE_MSG");
        if (reply == null) {
            toScreen(activity, cancel ? "CN" : "N", null);
            return;
        }
        String text = new String(reply, Charset.forName("EUC-KR"));
        DebugLog.logMessage(requestType, "POS_DAEMON", text);
        String code = text.length() >= 105 ? text.substring(101, 105) : "";
        if (code.equals("0000")) {
            Intent data = new Intent();
            data.putExtra("result", text);
            data.putExtra("status", "success");
            data.putExtra("cancel", cancel);
            activity.setResult(Activity.RESULT_OK, data);
            activity.finishWithResult(false);
        } else {
            String message = text.length() > 105 ? text.substring(105, Math.min(141, text.length())).trim() : code;
            toScreen(activity, cancel ? "CE" : "E", message);
        }
    }

    private static void toScreen(JtnetPayment activity, String div, String message) {
        Message out = activity.handler.obtainMessage();
        Bundle data = new Bundle();
        data.putString("div", div);
        data.putString("msg", message);
        out.setData(data);
        out.sendToTarget();
    }
}
