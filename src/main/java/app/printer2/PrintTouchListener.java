package app.printer2;

/* Used only by the closed default action (Material internals); kept for reading, not compiled.
import app.ui.click.DropdownHolder;
*/
import kotlin.jvm.internal.Intrinsics;

import android.content.SharedPreferences;
import android.view.MotionEvent;
import android.view.View;

/**
 * One listener serves three targets, picked by action. Every branch returns false, so the view
 * still receives the event.
 */
public final class PrintTouchListener implements View.OnTouchListener {
    public final int action;
    public final Object target;

    public PrintTouchListener(int i10, Object obj) {
        this.action = i10;
        this.target = obj;
    }

    @Override
    public final boolean onTouch(View view, MotionEvent motionEvent) {
        switch (this.action) {
            case 0:
                // Action 0 is ACTION_DOWN, so the keyboard hides as soon as the touch starts.
                if (motionEvent.getAction() != 0) {
                    return false;
                }
                ((PrinterSettingsFragment) this.target).getParentActivity().hideKeyboard();
                return false;
            case 1:
                PrinterSettingsFragment printerSettingsFragment = (PrinterSettingsFragment) this.target;
                // The device list reloads on every touch and receives the address saved under
                // printBlueToothADDR_<printNo>, e.g. "printBlueToothADDR_2". An unset key gives
                // "".
                SharedPreferences sharedPreferences = printerSettingsFragment.prefs;
                int printNo = printerSettingsFragment.printNo;
                Intrinsics.checkNotNullParameter(sharedPreferences, "sp");
                String string = sharedPreferences.getString("printBlueToothADDR_" + printNo, "");
                Intrinsics.checkNotNull(string);
                printerSettingsFragment.loadBluetoothDevices(string);
                return false;
            /* Library internals (Material: the exposed dropdown menu's end-icon delegate, package-private, double-tap on ACTION_UP), default action: no app path constructs it (PrinterSettingsFragment passes 0 and 1); kept for reading, not compiled.
            default:
                DropdownHolder dropdownHolder = (DropdownHolder) this.target;
                // Action 1 is ACTION_UP.
                if (motionEvent.getAction() != 1) {
                    return false;
                }
                // a second tap within 300 ms of the previous one counts as a double tap
                long currentTimeMillis = System.currentTimeMillis() - dropdownHolder.lastTapTime;
                boolean z5 = false;
                // A negative gap, from the clock moving back, does not count as a double tap.
                if (currentTimeMillis >= 0 && currentTimeMillis <= 300) {
                    z5 = true;
                }
                if (!z5) {
                    dropdownHolder.doubleTap = false;
                }
                dropdownHolder.onTap();
                // onTap sees doubleTap true only when this tap came within 300 ms of the last one.
                // Setting it to true afterwards arms the next tap.
                dropdownHolder.doubleTap = true;
                dropdownHolder.lastTapTime = System.currentTimeMillis();
                return false;
            */
        }
        // Only actions 0 and 1 are constructed: any other touch stays with the view.
        return false;
    }
}
