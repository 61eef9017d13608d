// Stand-in for Printooth's device-scanning screen (com.mazenrashed.printooth, not served by the
// registry): a plain activity holding the Bluetooth helper and the device list's adapter, the two
// members the app's code reaches.
package com.mazenrashed.printooth.ui;

import android.app.Activity;
import android.widget.BaseAdapter;

import com.mazenrashed.printooth.utilities.Bluetooth;

public class ScanningActivity extends Activity {
    public Bluetooth bluetooth = new Bluetooth(this);
    public BaseAdapter adapter;
}
