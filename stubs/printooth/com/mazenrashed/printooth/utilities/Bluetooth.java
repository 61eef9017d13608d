// Stand-in for Printooth's Bluetooth helper (com.mazenrashed.printooth, not served by the
// registry): it holds the context, the adapter and the state receiver, and starts a device scan.
package com.mazenrashed.printooth.utilities;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

public class Bluetooth {
    public final Context context;
    public BluetoothAdapter adapter;
    public final BroadcastReceiver receiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
        }
    };

    public Bluetooth(Context context) {
        this.context = context;
    }

    /** Starts discovery when the adapter is there; the scan results are not collected. */
    public void startScanning() {
        if (adapter != null) {
            adapter.startDiscovery();
        }
    }
}
