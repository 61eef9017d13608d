/*
 * Builds the alert's result when one of its buttons is clicked. It copies the launching intent's
 * "mode" extra, sets "end" or "cancel" by action, then closes the alert.
 */
package app.ui.base;

import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.common.ActivityAlert;

/** ActivityAlert's buttons: 0 confirm ("end" true), 1 cancel ("cancel" true, "end" false); the result goes back under the alert's resultCode. */
public final class AlertButtonListener implements View.OnClickListener {
    public final ActivityAlert alert;
    public final int action;

    public AlertButtonListener(ActivityAlert alert, int action) {
        this.alert = alert;
        this.action = action;
    }

    @Override
    public final void onClick(View view) {
        Intent intent = new Intent();
        intent.putExtra("mode", alert.getIntent().getStringExtra("mode"));
        // Only action 0 confirms; any other value is treated as cancel.
        if (action == 0) {
            intent.putExtra("end", true);
        } else {
            intent.putExtra("cancel", true);
            intent.putExtra("end", false);
        }
        // The result is set before closeActivity so it is in place when the alert finishes; 9999
        // is used when no resultCode extra was passed.
        alert.setResult(alert.getIntent().getIntExtra("resultCode", 9999), intent);
        alert.closeActivity();
    }
}
