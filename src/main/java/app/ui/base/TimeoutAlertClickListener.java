/*
 * Click listener for the timeout alert. Kind 0 sets the result with end=true and the launching
 * intent's resultCode (9999 if absent) and then closes the popup. Any other kind closes the popup
 * without setting a result.
 */
package app.ui.base;

import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;

public final class TimeoutAlertClickListener
implements View.OnClickListener {
    public final int action;
    public final ActivityTimeoutAlert alert;

    public TimeoutAlertClickListener(ActivityTimeoutAlert activityTimeoutAlert, int n) {
        this.action = n;
        this.alert = activityTimeoutAlert;
    }

    @Override
    public final void onClick(View view) {
        ActivityTimeoutAlert activityTimeoutAlert = this.alert;
        switch (this.action) {
            default: {
                int n = ActivityTimeoutAlert.companionValue;
                activityTimeoutAlert.closePopup();
                return;
            }
            // Kind 0 leaves the switch and takes the result-setting path below.
            case 0: 
        }
        int n = ActivityTimeoutAlert.companionValue;
        Intent intent = new Intent();
        intent.putExtra("end", true);
        // The result must be set before closePopup so the closing activity returns it.
        activityTimeoutAlert.setResult(activityTimeoutAlert.getIntent().getIntExtra("resultCode", 9999), intent);
        activityTimeoutAlert.closePopup();
    }
}
