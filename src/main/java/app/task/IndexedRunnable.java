package app.task;

import app.printer2.PrinterSettingsFragment;
import app.zenlelin.PrinterItem;

/**
 * A selection posted to run after the current layout pass. kind 3: on the printer form, selects
 * the bonded Bluetooth device at index in the device spinner, keeps it as the chosen device, then
 * lets the spinner listener react to the user's own picks again.
 */
public final class IndexedRunnable implements Runnable {
    public final Object owner;
    public final int index;
    public final int kind;

    public IndexedRunnable(Object owner, int index, int kind) {
        this.owner = owner;
        this.index = index;
        this.kind = kind;
    }

    @Override
    public void run() {
        switch (kind) {
            case 3: {
                PrinterSettingsFragment fragment = (PrinterSettingsFragment) owner;
                fragment.getBinding().bluetoothSpinner.setSelection(index, false);
                fragment.getBlue_tooth_print_spinner_adapter().setSelectedPosition(index);
                fragment.setSelectedBluetoothDevice(fragment.getBluetoothDevices().get(index));
                fragment.setBluetoothSelectionPending(false);
                return;
            }
            default:
                throw new IllegalStateException("kind " + kind);
        }
    }
}
