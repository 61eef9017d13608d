/*
 * Receives activity results for the Bluetooth setup of the printer settings form. Action 0 takes a
 * permission-request map, and any other action takes the result of the request to turn Bluetooth
 * on. Both end in showNoBluetoothDevicesToast on the fragment when Bluetooth is usable, or in a
 * toast about what is missing. The enable-result path checks again that the adapter exists and is
 * on, then checks the BLUETOOTH_CONNECT permission on API 31 and later. As needed, it launches
 * that permission request through bluetoothEnableLauncher or a new enable request through
 * bluetoothPermissionLauncher.
 */
package app.printer2;

import app.adapter.MultiTypeAdapter;
import kotlin.jvm.internal.Intrinsics;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothManager;
import android.content.Intent;
import android.os.Build;
import android.widget.Toast;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.core.content.ContextCompat;

import java.util.Map;

public final class PrinterSetupCallback implements ActivityResultCallback {
    public final int action;
    public final PrinterSettingsFragment fragment;

    public PrinterSetupCallback(PrinterSettingsFragment printerSettingsFragment, int i10) {
        this.action = i10;
        this.fragment = printerSettingsFragment;
    }

    @Override
    public final void onActivityResult(Object obj) {
        switch (this.action) {
            // result of the BLUETOOTH_CONNECT permission request
            case 0:
                Map<String, Boolean> map = (Map) obj;
                Intrinsics.checkNotNullParameter(map, "result");
                PrinterSettingsFragment printerSettingsFragment = this.fragment;
                // A grant, or any device below API 31 where BLUETOOTH_CONNECT is not a runtime
                // permission, proceeds; a refusal on API 31 or later gets a short toast.
                if (Intrinsics.areEqual(map.get("android.permission.BLUETOOTH_CONNECT"), Boolean.TRUE)) {
                    printerSettingsFragment.showNoBluetoothDevicesToast();
                } else if (Build.VERSION.SDK_INT < 31) {
                    printerSettingsFragment.showNoBluetoothDevicesToast();
                } else {
                    Toast.makeText(printerSettingsFragment.getParentActivity(), "블루투스 권한이 필요합니다.", 0).show();
                }
                break;
            // result of the request to enable bluetooth
            default:
                Intrinsics.checkNotNullParameter((ActivityResult) obj, "it");
                PrinterSettingsFragment printerSettingsFragment2 = this.fragment;
                // blueToothPrinterManager holds the system BluetoothManager as its delegate; an
                // unset property throws before any adapter check.
                MultiTypeAdapter printerManager = printerSettingsFragment2.blueToothPrinterManager;
                if (printerManager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("blueToothPrinterManager");
                    throw null;
                }
                BluetoothAdapter adapter = ((BluetoothManager) printerManager.delegate).getAdapter();
                // No adapter, or one still off after the enable request, ends with a short toast
                // and no retry.
                if (adapter == null || !adapter.isEnabled()) {
                    Toast.makeText(printerSettingsFragment2.getParentActivity(), "블루투스를 켜야 프린터를 사용할 수 있습니다.", 0).show();
                    break;
                } else {
                    MultiTypeAdapter printerManager2 = printerSettingsFragment2.blueToothPrinterManager;
                    if (printerManager2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("blueToothPrinterManager");
                        throw null;
                    } else if (((BluetoothManager) printerManager2.delegate).getAdapter() != null) {
                        MultiTypeAdapter printerManager3 = printerSettingsFragment2.blueToothPrinterManager;
                        if (printerManager3 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("blueToothPrinterManager");
                            throw null;
                        }
                        BluetoothAdapter adapter2 = ((BluetoothManager) printerManager3.delegate).getAdapter();
                        if (adapter2 != null && adapter2.isEnabled()) {
                            // A checkSelfPermission result of 0 is
                            // PackageManager.PERMISSION_GRANTED.
                            if (Build.VERSION.SDK_INT < 31 || ContextCompat.checkSelfPermission(printerSettingsFragment2.getParentActivity(), "android.permission.BLUETOOTH_CONNECT") == 0) {
                                printerSettingsFragment2.showNoBluetoothDevicesToast();
                                break;
                            } else if (Build.VERSION.SDK_INT >= 31) {
                                // Without the permission on API 31 or later, the permission
                                // request is launched through bluetoothEnableLauncher.
                                String[] strArr = {"android.permission.BLUETOOTH_CONNECT"};
                                printerSettingsFragment2.bluetoothEnableLauncher.launch(strArr);
                                break;
                            }
                        } else {
                            // An adapter found off on this later check triggers a fresh enable
                            // request.
                            Intent intent = new Intent("android.bluetooth.adapter.action.REQUEST_ENABLE");
                            printerSettingsFragment2.bluetoothPermissionLauncher.launch(intent);
                            break;
                        }
                    } else {
                        Toast.makeText(printerSettingsFragment2.getParentActivity(), "이 기기는 블루투스를 지원하지 않습니다.", 1).show();
                        break;
                    }
                }
                break;
        }
    }
}
