package app.adapter

import android.app.Activity
import android.bluetooth.BluetoothManager
import android.content.Context
import android.content.Intent
import app.zenlelin.PrinterItem
import app.zenlelin.ValueComparator
import com.journeyapps.barcodescanner.BarcodeResult
import com.tellevex.unionlite.activity.ActivityScan
/* Library internals (a Firebase performance measurement record, app.pos.client.Measurement): unused here; kept for reading, not compiled.
import app.pos.client.Measurement
*/

// The kind selects which wrapped object this instance serves and how it behaves.
open class MultiTypeAdapter(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
) {

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(context: Context) : this(6, context.getSystemService("bluetooth") as BluetoothManager)

    fun finishWithResult(scanResult: BarcodeResult) {
        val intent = Intent()
        val rawResult = scanResult.result
        // The caller reads the scan through the "result" and "format" extras.
        intent.putExtra("result", rawResult.text)
        intent.putExtra("format", rawResult.barcodeFormat.toString())
        val activity = delegate as ActivityScan
        activity.setResult(Activity.RESULT_OK, intent)
        activity.finishActivity()
    }

    fun getBondedDevices2(): List<PrinterItem> {
        val adapter = (delegate as BluetoothManager).adapter
        // A null adapter gives an empty list instead of failing.
        if(adapter == null) {
            return listOf()
        }else {
            return adapter.bondedDevices.map {
                PrinterItem(
                    it.name ?: "이름 없음",
                    it.address
                )
            }.sortedWith(ValueComparator(0))
        }
    }
}
