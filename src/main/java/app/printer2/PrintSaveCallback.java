/*
 * One result callback type that serves three flows, chosen by action. Actions 0 and 1 follow a
 * server save of an IP or Bluetooth printer from the settings fragment, and 2 drives the
 * step-by-step data requests of the startup activity. In the printer flows a true result dismisses
 * the overlay, logs and toasts, then inserts or updates the local printer row. The wrapped
 * callback receives 1 only when that write succeeds and 2 on any failure. In the startup flow code
 * 1 requests the next step and any other code stops with an alert.
 */
package app.printer2;

import app.callback.ResultCallback;
import app.download.PrinterRegistry;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityInitialization;

import android.content.ContentValues;

public final class PrintSaveCallback implements ResultCallback {
    public final int action;
    /**
     * Untyped fields: the startup constructor stores the activity, a String array and a push type
     * string, and the printer constructor stores the fragment, the ContentValues row and the
     * callback to report to.
     */
    public final Object target;
    public final Object payload;
    /**
     * mode is the current step number in the startup flow and the insert-or-update choice in the
     * printer flows.
     */
    public final int mode;
    public final Object extra;

    public PrintSaveCallback(ActivityInitialization activityInitialization, String[] strArr, int i10, String str) {
        // This constructor fixes action 2, so its results always take the default branch.
        this.action = 2;
        this.target = activityInitialization;
        this.payload = strArr;
        this.mode = i10;
        this.extra = str;
    }

    public PrintSaveCallback(PrinterSettingsFragment printerSettingsFragment, int i10, ContentValues contentValues, ResultCallback callback, int i11) {
        // The action comes from the caller; 0 and 1 select the IP and Bluetooth branches, which
        // read a Boolean result.
        this.action = i11;
        this.target = printerSettingsFragment;
        this.mode = i10;
        this.payload = contentValues;
        this.extra = callback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.action) {
            case 0:
                // The overlay is dismissed on both outcomes before any logging or storage.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ResultCallback callback = (ResultCallback) this.extra;
                PrinterSettingsFragment printerSettingsFragment = (PrinterSettingsFragment) this.target;
                if (!booleanValue) {
                    printerSettingsFragment.getParentActivity().dismissOverlay();
                    printerSettingsFragment.getParentActivity().logAlert("[\uc11c\ubc84] IPPRINT \ud504\ub9b0\ud130 \uc800\uc7a5 \uc2e4\ud328");
                    CustomActivity.showToast(printerSettingsFragment.getParentActivity(), "\ud504\ub9b0\ud130 \uc800\uc7a5 \uc2e4\ud328");
                    callback.onResult(2);
                    break;
                } else {
                    printerSettingsFragment.getParentActivity().dismissOverlay();
                    printerSettingsFragment.getParentActivity().logAlert("[\uc11c\ubc84] IPPRINT \ud504\ub9b0\ud130 \uc800\uc7a5 \uc131\uacf5");
                    CustomActivity.showToast(printerSettingsFragment.getParentActivity(), "\ud504\ub9b0\ud130 \uc800\uc7a5 \uc131\uacf5");
                    int i10 = this.mode;
                    ContentValues contentValues = (ContentValues) this.payload;
                    // mode 0 inserts the printer row, mode 1 updates it
                    boolean saved = i10 == 0 ? PrinterRegistry.insertPrinter(contentValues) : i10 == 1 && PrinterRegistry.updatePrinter(contentValues);
                    // A mode other than 0 or 1 writes nothing and counts as failed, so the
                    // callback gets 2 even though the success toast was already shown.
                    if (saved) {
                        printerSettingsFragment.getParentActivity().logAlert("*IPPRINT \ud504\ub9b0\ud130 DB \uc800\uc7a5: ".concat(String.valueOf(saved)));
                        callback.onResult(1);
                        break;
                    } else {
                        printerSettingsFragment.getParentActivity().logAlert("*IPPRINT \ud504\ub9b0\ud130 DB \uc800\uc7a5: ".concat(String.valueOf(saved)));
                        callback.onResult(2);
                    }
                }
                break;
            case 1:
                // Same sequence as branch 0; only the log text names a Bluetooth printer.
                boolean booleanValue2 = ((Boolean) obj).booleanValue();
                ResultCallback callback2 = (ResultCallback) this.extra;
                PrinterSettingsFragment printerSettingsFragment2 = (PrinterSettingsFragment) this.target;
                if (!booleanValue2) {
                    printerSettingsFragment2.getParentActivity().dismissOverlay();
                    printerSettingsFragment2.getParentActivity().logAlert("[\uc11c\ubc84] BLUETOOTHPRINT \ud504\ub9b0\ud130 \uc800\uc7a5 \uc2e4\ud328");
                    CustomActivity.showToast(printerSettingsFragment2.getParentActivity(), "\ud504\ub9b0\ud130 \uc800\uc7a5 \uc2e4\ud328");
                    callback2.onResult(2);
                    break;
                } else {
                    printerSettingsFragment2.getParentActivity().dismissOverlay();
                    printerSettingsFragment2.getParentActivity().logAlert("[\uc11c\ubc84] BLUETOOTHPRINT \ud504\ub9b0\ud130 \uc800\uc7a5 \uc131\uacf5");
                    CustomActivity.showToast(printerSettingsFragment2.getParentActivity(), "\ud504\ub9b0\ud130 \uc800\uc7a5 \uc131\uacf5");
                    int i11 = this.mode;
                    ContentValues contentValues2 = (ContentValues) this.payload;
                    boolean saved2 = i11 == 0 ? PrinterRegistry.insertPrinter(contentValues2) : i11 == 1 && PrinterRegistry.updatePrinter(contentValues2);
                    // As in branch 0, the success toast comes before the local write, and a failed
                    // write still reports 2.
                    if (saved2) {
                        printerSettingsFragment2.getParentActivity().logAlert("*BLUETOOTHPRINT \ud504\ub9b0\ud130 DB \uc800\uc7a5: ".concat(String.valueOf(saved2)));
                        callback2.onResult(1);
                        break;
                    } else {
                        printerSettingsFragment2.getParentActivity().logAlert("*BLUETOOTHPRINT \ud504\ub9b0\ud130 DB \uc800\uc7a5: ".concat(String.valueOf(saved2)));
                        callback2.onResult(2);
                    }
                }
                break;
            default:
                // Code 1 continues with mode + 1 and the same array, e.g. step 3 requests step 4;
                // any other code ends the chain.
                int intValue = ((Number) obj).intValue();
                ActivityInitialization activityInitialization = (ActivityInitialization) this.target;
                if (intValue != 1) {
                    activityInitialization.dismissOverlay();
                    activityInitialization.logAlert("[API-\uc11c\ubc84 \ub370\uc774\ud130 \ud478\uc2dc \uc218\uc2e0] \uc2e4\ud328: pushType=" + ((String) this.extra));
                    CustomActivity.showAlert(activityInitialization, 9999, "\uc11c\ubc84 \ub370\uc774\ud130\ub97c \uac00\uc838\uc624\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.\n\ub124\ud2b8\uc6cc\ud06c \ud655\uc778 \ud6c4 \ub2e4\uc2dc \uc2e4\ud589\ud574\uc8fc\uc138\uc694.", activityInitialization.labels.confirmLabel(), false, false, null, null, 232);
                    break;
                } else {
                    int i12 = this.mode;
                    String[] strArr = (String[]) this.payload;
                    activityInitialization.sendNextDataRequest(i12 + 1, strArr);
                    break;
                }
        }
    }

    /** The result code of a step (1 ok, 2 failed), as the startup coroutine blocks report it. */
    public final void kind(Integer code) {
        // The boxed code goes straight to onResult; a null code fails there on unboxing.
        onResult(code);
    }

    /**
     * The int is boxed to Integer, which suits the startup branch's Number cast but not the
     * Boolean cast of branches 0 and 1.
     */
    public final void onCallback(int code) {
        onResult(code);
    }
}
