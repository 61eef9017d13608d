/*
 * Selection listener for two spinners of the printer settings form, picked by action. Action 0
 * handles the connection-type spinner: it hides the IP, port and Bluetooth inputs, then shows only
 * the ones the chosen position needs. Any other action handles the Bluetooth device spinner. That
 * path marks the chosen row in the adapter and stores the device on the fragment, where
 * PrintDialogAction reads it when saving.
 */
package app.printer2;

import databinding.PrinterSetupBinding;
import app.zenlelin.PrinterItem;
import app.spinner.SpinnerLiteAdapter;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.view.View;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.Spinner;

import java.util.ArrayList;
import app.binding.BindingGroup;

public final class PrintSpinnerListener implements AdapterView.OnItemSelectedListener {
    public final int action;
    public final PrinterSettingsFragment fragment;

    public PrintSpinnerListener(PrinterSettingsFragment printerSettingsFragment, int i10) {
        this.action = i10;
        this.fragment = printerSettingsFragment;
    }

    private final void ignoreDeselection(AdapterView<?> adapterView) {
    }

    private final void ignoreSelection(AdapterView<?> adapterView) {
    }

    @Override
    public final void onItemSelected(AdapterView<?> adapterView, View view, int i10, long j) {
        switch (this.action) {
            // printer type: 1 shows the IP and port inputs, 3 shows the bluetooth device list
            case 0:
                PrinterSettingsFragment printerSettingsFragment = this.fragment;
                PrinterSetupBinding bindingGroup = printerSettingsFragment.binding;
                Intrinsics.checkNotNull(bindingGroup);
                // Hiding all three first means a switch from one type to another leaves no stale
                // inputs; positions 0 and 2 end with everything hidden.
                bindingGroup.ipEdit.setVisibility(View.GONE);
                PrinterSetupBinding bindingGroup2 = printerSettingsFragment.binding;
                Intrinsics.checkNotNull(bindingGroup2);
                bindingGroup2.portEdit.setVisibility(View.GONE);
                PrinterSetupBinding bindingGroup3 = printerSettingsFragment.binding;
                Intrinsics.checkNotNull(bindingGroup3);
                bindingGroup3.bluetoothSpinner.setVisibility(View.GONE);
                if (i10 != 1) {
                    if (i10 == 3) {
                        PrinterSetupBinding bindingGroup4 = printerSettingsFragment.binding;
                        Intrinsics.checkNotNull(bindingGroup4);
                        bindingGroup4.bluetoothSpinner.setVisibility(View.VISIBLE);
                        return;
                    }
                    return;
                }
                PrinterSetupBinding bindingGroup5 = printerSettingsFragment.binding;
                Intrinsics.checkNotNull(bindingGroup5);
                bindingGroup5.ipEdit.setVisibility(View.VISIBLE);
                PrinterSetupBinding bindingGroup6 = printerSettingsFragment.binding;
                Intrinsics.checkNotNull(bindingGroup6);
                bindingGroup6.portEdit.setVisibility(View.VISIBLE);
                return;
            default:
                PrinterSettingsFragment printerSettingsFragment2 = this.fragment;
                // Selections are ignored while bluetoothSelectionPending is set, and negative
                // positions such as AdapterView.INVALID_POSITION (-1) are dropped.
                if (printerSettingsFragment2.bluetoothSelectionPending || i10 < 0) {
                    return;
                }
                ArrayList bluetoothDevices = printerSettingsFragment2.bluetoothDevices;
                // The spinner position indexes bluetoothDevices directly; e.g. position 2 with two
                // devices is ignored.
                if (i10 >= bluetoothDevices.size()) {
                    return;
                }
                Object item = bluetoothDevices.get(i10);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                PrinterItem printerItem = (PrinterItem) item;
                SpinnerLiteAdapter spinnerLiteAdapter = printerSettingsFragment2.blue_tooth_print_spinner_adapter;
                // If the adapter property was never set, Kotlin's uninitialized-property exception
                // is thrown and no device is stored.
                if (spinnerLiteAdapter != null) {
                    spinnerLiteAdapter.setSelectedPosition(i10);
                    // A blank address clears the selection, so a later save gets the
                    // choose-a-printer toast instead of saving.
                    if (StringsKt.isBlank(printerItem.address)) {
                        printerSettingsFragment2.selectedBluetoothDevice = null;
                        return;
                    } else {
                        printerSettingsFragment2.selectedBluetoothDevice = printerItem;
                        return;
                    }
                }
                Intrinsics.throwUninitializedPropertyAccessException("blue_tooth_print_spinner_adapter");
                throw null;
        }
    }

    /**
     * Clearing the spinner leaves any earlier selection in place.
     */
    @Override
    public final void onNothingSelected(AdapterView<?> adapterView) {
    }
}
