package app.payment;

import com.tellevex.unionlite.activity.ActivityPayAuth;

/**
 * The easy-pay screen's name for ButtonAction2: kind 0 takes the terminal's payment reply, kind 1
 * the barcode scan.
 */
public final class PayAuthResultHandler extends ButtonAction2 {
    public PayAuthResultHandler(ActivityPayAuth activity, int kind) {
        super(activity, kind);
    }
}
