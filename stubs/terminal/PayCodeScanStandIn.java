package terminal;

import android.app.Activity;
import android.app.Instrumentation.ActivityResult;
import android.content.Intent;

/**
 * Stand-in for the tablet's camera on the easy-pay screens (the app's ActivityScan, a barcode view): it
 * answers as a scan of the payment code the customer's phone shows (an 18-digit one-time code made from the
 * time of the scan), in the form ActivityScan returns it (RESULT_OK, "result").
 */
public final class PayCodeScanStandIn {
    private PayCodeScanStandIn() {}

    public static boolean accepts(Intent intent) {
        return intent.getComponent() != null && intent.getComponent().getClassName().endsWith(".activity.ActivityScan");
    }

    public static ActivityResult answer(Intent request) {
        return new ActivityResult(Activity.RESULT_OK, new Intent().putExtra("result", scan()));
    }

    /** The code the customer's phone shows (a KakaoPay code, 28…), as a camera reads it: the app's, or a terminal's own. */
    public static String scan() {
        return "28" + TerminalLedger.zeros(System.currentTimeMillis() % 10000000000000000L, 16);
    }
}
