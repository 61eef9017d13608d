/*
 * Holds the printer settings form's views as final fields under a ScrollView root. Unlike the
 * inflated bindings it has no inflate or bind, so callers construct it with views they have
 * already found. Nothing is looked up or null-checked here, and each argument is stored exactly as
 * passed.
 */
package databinding;

import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;

/**
 * View binding for the printer settings form (layout printer_settings_fragment_007f), written by
 * hand as the build has no view-binding generator. PrinterSettingsFragment looks the views up and
 * passes them in this order.
 */
public final class PrinterSetupBinding {
    public final ScrollView root;
    public final Spinner bluetoothSpinner;
    public final SwitchCompat billSwitch;
    public final SwitchCompat deliverySwitch;
    public final EditText ipEdit;
    public final SwitchCompat orderSwitch;
    public final SwitchCompat receiptSwitch;
    public final Spinner printTypeSpinner;
    public final EditText nameEdit;
    public final EditText portEdit;
    public final TextView backButton;
    public final TextView saveButton;
    public final TextView testPrintButton;

    /**
     * Four parameters are SwitchCompat, three are EditText and three are TextView, so swapping two
     * of the same type still compiles but silently wires the wrong view. Keep every call site in
     * exactly this order.
     */
    public PrinterSetupBinding(ScrollView root, Spinner bluetoothSpinner, SwitchCompat billSwitch,
            SwitchCompat deliverySwitch, EditText ipEdit, SwitchCompat orderSwitch,
            SwitchCompat receiptSwitch, Spinner printTypeSpinner, EditText nameEdit,
            EditText portEdit, TextView backButton, TextView saveButton, TextView testPrintButton) {
        this.root = root;
        this.bluetoothSpinner = bluetoothSpinner;
        this.billSwitch = billSwitch;
        this.deliverySwitch = deliverySwitch;
        this.ipEdit = ipEdit;
        this.orderSwitch = orderSwitch;
        this.receiptSwitch = receiptSwitch;
        this.printTypeSpinner = printTypeSpinner;
        this.nameEdit = nameEdit;
        this.portEdit = portEdit;
        this.backButton = backButton;
        this.saveButton = saveButton;
        this.testPrintButton = testPrintButton;
    }

    @NonNull
    public ScrollView getRoot() {
        return root;
    }
}
