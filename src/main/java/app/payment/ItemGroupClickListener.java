/*
 * Click listener for the item group registration screen. The action code given at construction
 * fixes its behaviour: code 0 closes the screen, and any other code clears the binding's input
 * field by setting it to an empty string.
 */
package app.payment;

import android.view.View;

import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;

public final class ItemGroupClickListener implements View.OnClickListener {
    public final int action;
    public final ActivityItemGroupRegistration registration;

    public ItemGroupClickListener(ActivityItemGroupRegistration registration, int action) {
        this.action = action;
        this.registration = registration;
    }

    @Override
    public final void onClick(View view) {
        int defaultMode = ActivityItemGroupRegistration.DEFAULT_MODE;
        switch (action) {
            case 0:
                registration.closeScreen();
                break;
            default:
                registration.getBinding().inputField.setText("");
                break;
        }
    }
}
