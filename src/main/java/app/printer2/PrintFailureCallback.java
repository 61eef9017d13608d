/*
 * Handles the numeric result of a printer save (action 0) or update (any other action) on the
 * settings fragment. Code 1 refreshes the parent fragment when it implements OrderCallback and
 * then resets the form. Code 2 shows a four-second timeout alert, and any other code does nothing.
 * The two actions differ only in the alert text.
 */
package app.printer2;

import app.callback.ResultCallback;
import app.callback.OrderCallback;
import app.ui.base.CustomActivity;

import androidx.fragment.app.Fragment;

public final class PrintFailureCallback implements ResultCallback {
    public final int action;
    public final PrinterSettingsFragment fragment;

    public PrintFailureCallback(PrinterSettingsFragment printerSettingsFragment, int i10) {
        this.action = i10;
        this.fragment = printerSettingsFragment;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.action) {
            case 0:
                // The Object result is cast to Number, so a Boolean result would throw
                // ClassCastException; PrintSaveCallback sends 1 on success and 2 on failure.
                int intValue = ((Number) obj).intValue();
                PrinterSettingsFragment printerSettingsFragment = this.fragment;
                if (intValue == 1) {
                    Fragment baseFragment = printerSettingsFragment.getParentFragment();
                    // A parent that is not an OrderCallback, or no parent at all, skips the
                    // refresh, but the form is still reset.
                    OrderCallback orderCallback = baseFragment instanceof OrderCallback ? (OrderCallback) baseFragment : null;
                    if (orderCallback != null) {
                        orderCallback.refresh();
                    }
                    printerSettingsFragment.resetForm();
                    break;
                } else if (intValue == 2) {
                    CustomActivity.showTimeoutAlert(printerSettingsFragment.getParentActivity(), 9999, "프린터 저장에 실패하였습니다.", 4000L, true);
                    break;
                }
                break;
            default:
                int intValue2 = ((Number) obj).intValue();
                PrinterSettingsFragment printerSettingsFragment2 = this.fragment;
                if (intValue2 == 1) {
                    Fragment baseFragment2 = printerSettingsFragment2.getParentFragment();
                    OrderCallback orderCallback2 = baseFragment2 instanceof OrderCallback ? (OrderCallback) baseFragment2 : null;
                    if (orderCallback2 != null) {
                        orderCallback2.refresh();
                    }
                    printerSettingsFragment2.resetForm();
                    break;
                } else if (intValue2 == 2) {
                    CustomActivity.showTimeoutAlert(printerSettingsFragment2.getParentActivity(), 9999, "프린터 수정에 실패하였습니다.", 4000L, true);
                    break;
                }
                break;
        }
    }
}
