/*
 * Receives the result of an activity launched for OrderPageFragment and handles it according to
 * mode. Mode 0 hands the whole result to OrderPageFragment.handleActivityResult. Any other mode
 * dismisses the parent activity's overlay, then traces the intent's "rtn_Response" extra when its
 * "rtn_byActive" extra reads "OutSideBillPrinter".
 */
package app.order;

import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import app.log.DebugLog;

public final class ActivityResultHandler implements ActivityResultCallback<ActivityResult> {
    /**
     * Chooses the branch in onActivityResult. 0 delegates to the host, and every other value takes
     * the overlay-and-inspect path.
     */
    public final int mode;
    public final OrderPageFragment host;

    public ActivityResultHandler(OrderPageFragment orderPageFragment, int i) {
        this.mode = i;
        this.host = orderPageFragment;
    }

    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int i = this.mode;
        switch (i) {
            case 0:
                OrderPageFragment.handleActivityResult(this.host, activityResult);
                return;
            default:
                // The overlay is dismissed before the data is looked at, so it closes even when
                // the intent is null or comes from another source.
                this.host.getParentActivity().dismissOverlay();
                int i2 = activityResult.getResultCode();
                Intent intent = activityResult.getData();
                // Result code 1 and any other code end the same way, because each path only needs
                // a non-null intent. A missing "rtn_byActive" extra is compared as an empty
                // string, so it never matches.
                if (i2 == 1 && intent != null) {
                    String stringExtra = intent.getStringExtra("rtn_byActive");
                    if ((stringExtra == null ? "" : stringExtra).equals("OutSideBillPrinter")) {
                        String stringExtra2 = intent.getStringExtra("rtn_Response");
                        new StringBuilder("rtn_byActive : ").append(stringExtra).append("\nrtn_Response : ")
                                .append(stringExtra2);
                        DebugLog.trace();
                        return;
                    }
                    return;
                }
                if (intent != null) {
                    String stringExtra3 = intent.getStringExtra("rtn_byActive");
                    if ((stringExtra3 != null ? stringExtra3 : "").equals("OutSideBillPrinter")) {
                        String stringExtra4 = intent.getStringExtra("rtn_Response");
                        new StringBuilder("rtn_byActive : ").append(stringExtra3).append("\nrtn_Response : ")
                                .append(stringExtra4);
                        DebugLog.trace();
                        return;
                    }
                    return;
                }
                // A result without an intent ends here with nothing traced.
                return;
        }
    }
}
