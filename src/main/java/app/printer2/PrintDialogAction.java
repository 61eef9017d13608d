/*
 * Button handler for the printer settings form, picked by an action code: 0 logs a fixed message
 * and resets the form, 1 validates the inputs and saves the printer, and any other value checks
 * the stored printer type. Saving needs a non-empty name and a type-spinner position other than 0,
 * then branches on that position. IP printers need both IP and port text, serial printers are
 * refused, and Bluetooth printers need a device chosen through the device spinner's listener. Each
 * failed check shows a toast and returns Unit without saving.
 */
package app.printer2;

import databinding.PrinterSetupBinding;
import app.zenlelin.PrinterItem;
import app.log.DebugLog;
import app.ui.base.CustomActivity;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import app.binding.BindingGroup;

/**
 * Kotlin one-argument lambda whose argument is the clicked View, checked non-null in every branch.
 */
public final class PrintDialogAction extends Lambda implements Function1 {
    public final int action;
    public final PrinterSettingsFragment fragment;

    public PrintDialogAction(PrinterSettingsFragment printerSettingsFragment, int i10) {
        super(1);
        this.action = i10;
        this.fragment = printerSettingsFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // The message goes through the parent activity's log before the form is cleared.
                this.fragment.getParentActivity().logAlert("\ub4a4\ub85c\uac00\uae30 \ud074\ub9ad");
                this.fragment.resetForm();
                return Unit.INSTANCE;
            case 1:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                // binding is re-read and null-checked before each use, so a null binding throws
                // here rather than saving.
                PrinterSetupBinding bindingGroup = this.fragment.binding;
                Intrinsics.checkNotNull(bindingGroup);
                // Neither name test trims, so a name of only spaces passes; an empty name fails
                // either test with the same toast.
                if (!Intrinsics.areEqual(bindingGroup.nameEdit.getText().toString(), "")) {
                    PrinterSetupBinding bindingGroup2 = this.fragment.binding;
                    Intrinsics.checkNotNull(bindingGroup2);
                    if (bindingGroup2.nameEdit.getText().toString().length() != 0) {
                        PrinterSetupBinding bindingGroup3 = this.fragment.binding;
                        Intrinsics.checkNotNull(bindingGroup3);
                        // Position 0 is rejected with a toast; positions 1 to 3 reach the save
                        // branches, and a position above 3 matches no case and ends with no
                        // message.
                        if (bindingGroup3.printTypeSpinner.getSelectedItemPosition() == 0) {
                            CustomActivity.showToast(this.fragment.getParentActivity(), "\ud504\ub9b0\ud130 \uc5f0\uacb0\uc744 \uc124\uc815\ud574\uc8fc\uc138\uc694.");
                        } else {
                            PrinterSetupBinding bindingGroup4 = this.fragment.binding;
                            Intrinsics.checkNotNull(bindingGroup4);
                            // 1: IP printer, 2: serial printer, 3: bluetooth printer
                            switch (bindingGroup4.printTypeSpinner.getSelectedItemPosition()) {
                                case 1:
                                    PrinterSetupBinding bindingGroup5 = this.fragment.binding;
                                    Intrinsics.checkNotNull(bindingGroup5);
                                    // IP is checked before port; an empty IP skips the port check
                                    // and focuses the IP field instead.
                                    if (!Intrinsics.areEqual(bindingGroup5.ipEdit.getText().toString(), "")) {
                                        PrinterSetupBinding bindingGroup6 = this.fragment.binding;
                                        Intrinsics.checkNotNull(bindingGroup6);
                                        if (bindingGroup6.ipEdit.getText().toString().length() != 0) {
                                            PrinterSetupBinding bindingGroup7 = this.fragment.binding;
                                            Intrinsics.checkNotNull(bindingGroup7);
                                            if (!Intrinsics.areEqual(bindingGroup7.portEdit.getText().toString(), "")) {
                                                PrinterSetupBinding bindingGroup8 = this.fragment.binding;
                                                Intrinsics.checkNotNull(bindingGroup8);
                                                if (bindingGroup8.portEdit.getText().toString().length() != 0) {
                                                    // The type tag, IP text and port text go to
                                                    // saveSettings as typed, with both Bluetooth
                                                    // arguments null.
                                                    PrinterSettingsFragment printerSettingsFragment = this.fragment;
                                                    PrinterSetupBinding bindingGroup9 = printerSettingsFragment.binding;
                                                    Intrinsics.checkNotNull(bindingGroup9);
                                                    String obj2 = bindingGroup9.ipEdit.getText().toString();
                                                    PrinterSetupBinding bindingGroup10 = this.fragment.binding;
                                                    Intrinsics.checkNotNull(bindingGroup10);
                                                    printerSettingsFragment.saveSettings("IP_PRINT", obj2, bindingGroup10.portEdit.getText().toString(), null, null);
                                                    return Unit.INSTANCE;
                                                }
                                            }
                                            // Reached when the IP is present but the port text is
                                            // empty; focus moves to the port field.
                                            CustomActivity.showToast(this.fragment.getParentActivity(), "\ud504\ub9b0\ud130 PORT\ub97c \uc785\ub825\ud558\uc138\uc694.");
                                            CustomActivity parentActivity = this.fragment.getParentActivity();
                                            PrinterSetupBinding bindingGroup11 = this.fragment.binding;
                                            Intrinsics.checkNotNull(bindingGroup11);
                                            parentActivity.focusDelayed(bindingGroup11.portEdit);
                                            break;
                                        }
                                    }
                                    CustomActivity.showToast(this.fragment.getParentActivity(), "\ud504\ub9b0\ud130 IP\ub97c \uc785\ub825\ud558\uc138\uc694.");
                                    CustomActivity parentActivity2 = this.fragment.getParentActivity();
                                    PrinterSetupBinding bindingGroup12 = this.fragment.binding;
                                    Intrinsics.checkNotNull(bindingGroup12);
                                    parentActivity2.focusDelayed(bindingGroup12.ipEdit);
                                    break;
                                case 2:
                                    // Serial printers are refused with a toast and nothing is
                                    // saved.
                                    CustomActivity.showToast(this.fragment.getParentActivity(), "\uc2dc\ub9ac\uc5bc \ud504\ub9b0\ud130 \uc800\uc7a5\uc740 \uc9c0\uc6d0\ud558\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                                    break;
                                case 3:
                                    // PrintSpinnerListener sets this field when a device with a
                                    // non-blank address is picked, so null means no usable device
                                    // is chosen yet.
                                    PrinterItem printerItem = this.fragment.selectedBluetoothDevice;
                                    if (printerItem != null) {
                                        DebugLog.trace();
                                        String name = printerItem.name;
                                        String address = printerItem.address;
                                        // Bluetooth saves pass name and address and leave IP and
                                        // port null, the reverse of the IP branch.
                                        this.fragment.saveSettings("BLUETOOTH_PRINT", null, null, name, address);
                                        DebugLog.trace();
                                        break;
                                    } else {
                                        CustomActivity.showToast(this.fragment.getParentActivity(), "\ud504\ub9b0\ud130\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                                        break;
                                    }
                            }
                        }
                    } else {
                        CustomActivity.showToast(this.fragment.getParentActivity(), "\ud504\ub9b0\ud130 \uc774\ub984\uc744 \uc801\uc5b4\uc8fc\uc138\uc694.");
                    }
                } else {
                    CustomActivity.showToast(this.fragment.getParentActivity(), "\ud504\ub9b0\ud130 \uc774\ub984\uc744 \uc801\uc5b4\uc8fc\uc138\uc694.");
                }
                return Unit.INSTANCE;
            default:
                Intrinsics.checkNotNullParameter((View) obj, "it");
                SharedPreferences sharedPreferences = this.fragment.prefs;
                int printNo = this.fragment.printNo;
                Intrinsics.checkNotNullParameter(sharedPreferences, "sp");
                // Reads the type stored for this printer number under the key printDIV_ plus
                // printNo, defaulting to 0; e.g. printNo 2 reads printDIV_2.
                int i10 = sharedPreferences.getInt("printDIV_" + printNo, 0);
                // Stored types 1 and 2 do nothing here; 0 or an unknown value gets a toast, and 3
                // gets a toast unless a Bluetooth device is selected, in which case only a trace
                // call runs.
                if (i10 != 1 && i10 != 2) {
                    if (i10 != 3) {
                        CustomActivity.showToast(this.fragment.getParentActivity(), "\ud504\ub9b0\ud130\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                    } else if (this.fragment.selectedBluetoothDevice == null) {
                        CustomActivity.showToast(this.fragment.getParentActivity(), "\ud14c\uc2a4\ud2b8\ud560 \ud504\ub9b0\ud130\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.");
                    } else {
                        DebugLog.trace();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
