/*
 * Click listener for the customer alert's two buttons. Kind 0 returns end=true together with the
 * phone extra it was launched with, and any other kind returns end=false. Both set the result with
 * the launching intent's resultCode (8999 if absent), log the repository's label for the pressed
 * button with a fixed suffix, and close the activity.
 */
package app.ui.base;

import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.common.ActivityCustomerAlert;

public final class CustomerAlertClickListener
implements View.OnClickListener {
    public final int action;
    public final ActivityCustomerAlert alert;

    public CustomerAlertClickListener(ActivityCustomerAlert activityCustomerAlert, int n) {
        this.action = n;
        this.alert = activityCustomerAlert;
    }

    @Override
    public final void onClick(View view) {
        ActivityCustomerAlert activityCustomerAlert = this.alert;
        switch (this.action) {
            default: {
                Intent intent = new Intent();
                intent.putExtra("end", false);
                // The result is set before closeActivity, so it is already in place when the
                // activity closes.
                activityCustomerAlert.setResult(activityCustomerAlert.getIntent().getIntExtra("resultCode", 8999), intent);
                activityCustomerAlert.logAlert(activityCustomerAlert.getRepository().cancel().concat(" \uD074\uB9AD"));
                activityCustomerAlert.closeActivity();
                return;
            }
            // Kind 0 leaves the switch and runs the confirm path below.
            case 0: 
        }
        Intent intent = new Intent();
        intent.putExtra("end", true);
        intent.putExtra("phone", activityCustomerAlert.getIntent().getStringExtra("phone"));
        activityCustomerAlert.setResult(activityCustomerAlert.getIntent().getIntExtra("resultCode", 8999), intent);
        activityCustomerAlert.logAlert(activityCustomerAlert.getRepository().newMemberRegistration().concat(" \uD074\uB9AD"));
        activityCustomerAlert.closeActivity();
    }
}
