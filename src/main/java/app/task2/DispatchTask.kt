package app.task2

import android.app.job.JobParameters
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.Typeface
import android.graphics.YuvImage
import android.os.Process
import android.os.StrictMode
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.res.ResourcesCompat
import androidx.recyclerview.widget.RecyclerView
/* Library internals (Firebase components, WorkManager, lifecycle, datatransport, journeyapps, FCM): imports only the closed kinds below use; kept for reading, not compiled.
import app.adapter.MultiRoleDispatcher
import app.back.BackLifecycleObserver
import app.back.BackNotificationService
import app.barcode.MetadataKey
import app.binding.ScanCallback
import app.component.DayClickListener
import app.component.DeliveryHostFragment
import app.executor.PriorityThreadFactory
import app.executor.ResolvableFuture
import app.inject.ValueProvider
import app.lifecycle.LifecycleHost
*/
import app.order.FtoFragment
import app.order.ItemFragment
import app.order.OrderPageFragment
/* Library internals (imports of the closed kinds below): kept for reading, not compiled.
import app.prefs.SettingStore
*/
import app.printer.PrinterConnection
import app.callback.ResultCallback
/* Library internals (imports of the closed kinds below): kept for reading, not compiled.
import app.priority.Priority
*/
import app.log.DebugLog
/* Library internals (imports of the closed kinds below): kept for reading, not compiled.
import app.remote.BlockingCall
import app.rollout.RequestConfig
import app.scanner.CaptureController
import app.scanner.ScanResult
import app.scheduler.WorkLauncherHolder
import app.serial.SerialQueue
import app.sync.UploadScheduler
import app.tasks.CompletionSource
import app.tracking.StateListener
import app.tracking.StateTracker
import app.transport.TransportRegistry
import app.transport.TransportTarget
*/
import app.ui.OptionAdapter
import app.ui.base.CustomActivity
import app.ui.click.ActivityResultCallback
/* Library internals (imports of the closed kinds below): kept for reading, not compiled.
import app.work.JobProcessor
import app.work.WorkToken
*/
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.google.android.datatransport.runtime.scheduling.jobscheduling.JobInfoSchedulerService
/* Library internals (GMS measurement, import of the closed kind 10): kept for reading, not compiled.
import com.google.android.gms.internal.measurement.P1_2
*/
import com.google.firebase.messaging.FirebaseMessaging
import com.tellevex.unionlite.activity.payment.SmartroPayment
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.CountDownLatch
import org.json.JSONObject

class DispatchTask(val target: Any?, val action: Int, val payload: Any?) : Runnable {

    /**
     * The mac becomes the target and the callback the payload, so this runs branch 1.
     */
    constructor(printer: PrinterConnection, mac: String, callback: ResultCallback?) : this(mac, 1, callback)

    constructor(view: View, onEnd: () -> Unit) : this(view, 9, onEnd)

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (action) {
            0 -> (target as ResourcesCompat.FontCallback).onFontRetrieved(payload as Typeface)
            1 -> {
                val mac = target as String
                // Any exception while connecting disconnects the mac before reporting false. The
                // callback is optional.
                val success = try {
                    PrinterConnection.connect(mac)
                    "BT warm-up success - mac:$mac"
                    DebugLog.log()
                    true
                } catch (t: Exception) {
                    t.toString()
                    DebugLog.log()
                    PrinterConnection.disconnect(mac)
                    false
                }
                (payload as ResultCallback?)?.onResult(success)
            }
            /* Library internals (Firebase components: Lazy/OptionalProvider set-once and component set; Firebase executors: thread priority/StrictMode; androidx concurrent ResolvableFuture), kinds 2, 3, 4, 5: no app path constructs them; kept for reading, not compiled.
            2 -> {
                val provider = target as DeliveryHostFragment
                val value = payload as ValueProvider
                // The check runs outside the lock, and a second call throws. The handler is
                // swapped out under the lock but invoked after it is released, and it must have
                // been set or handler!! throws.
                if (provider.delegate !== DeliveryHostFragment.EMPTY) {
                    throw IllegalStateException("provide() can be called only once.")
                }
                val handler = synchronized(provider) {
                    val current = provider.handler
                    provider.handler = null
                    provider.delegate = value
                    current
                }
                handler!!.handle(value)
            }
            3 -> {
                val registry = target as DayClickListener
                val value = payload as ValueProvider
                synchronized(registry) {
                    val values = registry.values
                    // Until values exists, providers are queued unresolved; after that, each is
                    // resolved at once through get().
                    if (values == null) registry.pendingProviders.add(value)
                    else values.add(value.get())
                }
            }
            4 -> {
                val config = target as PriorityThreadFactory
                // This sets the priority of the thread running this task, not of a new thread. A
                // StrictMode policy is applied only when one is configured.
                Process.setThreadPriority(config.priority)
                config.threadPolicy?.let(StrictMode::setThreadPolicy)
                (payload as Runnable).run()
            }
            5 -> {
                val callable = target as Callable<*>
                val future = (payload as MultiRoleDispatcher).target as ResolvableFuture
                // Either the value or the exception completes the future. Only Exception is
                // caught, so an Error escapes and leaves the future unset.
                try {
                    future.set(callable.call())
                } catch (ex: Exception) {
                    future.setException(ex)
                }
            }
            */
            6 -> {
                // This is ceiling division for a four-column grid; for example, 9 items give (9 +
                // 3) / 4 = 3 rows.
                val rowCount = ((target as OptionAdapter).items.size + 3) / 4
                if (rowCount > 0) {
                    val recyclerView = payload as RecyclerView
                    // A width of 0 means the view has not been laid out yet, so the height is left
                    // alone.
                    if (recyclerView.width > 0) {
                        // Rows are as tall as a column is wide. A width of 1000 gives 250 per row,
                        // so 3 rows need 750.
                        val h = (recyclerView.width / 4) * rowCount
                        val layoutParams = recyclerView.layoutParams
                        // Layout params are only reassigned when the height changes, since each
                        // assignment requests another layout.
                        if (layoutParams.height != h) {
                            layoutParams.height = h
                            recyclerView.layoutParams = layoutParams
                        }
                    }
                }
            }
            /* Library internals (WorkManager: job processor listeners), kind 7: no app path constructs it; kept for reading, not compiled.
            7 -> {
                val processor = target as JobProcessor
                val request = payload as RequestConfig
                synchronized(processor.lock) {
                    // Every listener is told under processor.lock, each with false.
                    for (l in processor.listeners) l.onExecuted(request, false)
                }
            }
            */
            8 -> {
                val editText = target as EditText
                with(editText) {
                    // The view must be focusable in touch mode before requestFocus, or the request
                    // fails while the device is in touch mode.
                    isFocusableInTouchMode = true
                    requestFocus()
                }
                val imm = (payload as CustomActivity).getSystemService("input_method") as InputMethodManager
                imm.showSoftInput(editText, 0)
            }
            9 -> {
                val view = target as View
                // The view is made visible before the zoom-in starts; payload runs when the 200 ms
                // animation ends.
                view.visibility = View.VISIBLE
                YoYo.with(Techniques.ZoomIn).duration(200)
                    .onEnd(ActivityResultCallback(payload as () -> Unit)).playOn(view)
            }
            /* Library internals (WorkManager / GMS measurement launcher), kind 10: no app path constructs it; kept for reading, not compiled.
            10 -> ((target as WorkLauncherHolder).launcher as P1_2).v(payload as WorkToken, 3)
            */
            11 -> {
                val payment = target as SmartroPayment
                val tv = payment.binding.layoutPayment.txtPaymentMsg as TextView
                val message = payload as JSONObject
                // getString and getInt throw JSONException when a key is missing.
                tv.text = message.getString("description")
                if (message.getInt("ordinal") == 12 || message.getInt("ordinal") == 23) {
                    (payment.binding.layoutPayment.imgPaymentIcon as ImageView).visibility = View.GONE
                }
            }
            /* Library internals (settings store, WorkManager constraint tracker, lifecycle observer, datatransport upload, serial executor, journeyapps CaptureManager returnResult), kinds 12, 13, 14, 15, 16, 17: no app path constructs them; kept for reading, not compiled.
            12 -> (target as SettingStore).setValue(payload as String, false)
            13 -> {
                for (listener in target as List<StateListener>) {
                    // currentState is read again for each listener.
                    listener.onStateChanged((payload as StateTracker).currentState)
                }
            }
            14 -> {
                val host = target as LifecycleHost
                val dispatcher = payload as BackNotificationService
                val observer = BackLifecycleObserver(dispatcher, host)
                host.lifecycle.addObserver(observer)
            }
            15 -> {
                val scheduler = target as UploadScheduler
                // Upload failures are swallowed and the latch is still counted down, so a waiter
                // is released either way.
                try {
                    val holder = scheduler.transportHolder
                    val priority = Priority.HIGHEST
                    val destination = (holder.target as TransportTarget).withPriority(priority)
                    TransportRegistry.getInstance().uploader.upload(destination, 1)
                } catch (e: Exception) {
                    // upload failures are ignored
                }
                (payload as CountDownLatch).countDown()
            }
            16 -> {
                val task = payload as Runnable
                val queue = target as SerialQueue
                try {
                    // scheduleNext sits in finally, so the queue advances even when the task
                    // throws. Branch 21 does the same with target and payload swapped.
                    task.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            17 -> {
                val controller = (target as ScanCallback).controller as CaptureController
                // The scanned frame is saved to a file only when returnBarcodeImagePath is set.
                val closeNow = controller.returnBarcodeImagePath
                val scanResult = payload as ScanResult
                val activity = controller.activity
                var barcodeImagePath: String? = null
                if (closeNow) {
                    val source = scanResult.sourceData
                    val frame = source.image
                    val rect = Rect(0, 0, frame.width, frame.height)
                    val image = YuvImage(frame.data, source.imageFormat, frame.width, frame.height, null)
                    val jpegStream = ByteArrayOutputStream()
                    // The frame goes from YUV to JPEG at quality 90 and is decoded back with
                    // inSampleSize 2, which halves each side; 1280x720 becomes 640x360.
                    image.compressToJpeg(rect, 90, jpegStream)
                    val bsFinal = jpegStream.toByteArray()
                    val bitmapForBarcode = BitmapFactory.Options().apply { inSampleSize = 2 }
                        .let { BitmapFactory.decodeByteArray(bsFinal, 0, bsFinal.size, it) }
                    val rotationDegrees = source.rotation
                    // The decoded bitmap is rotated by the source rotation, so the stored image is
                    // upright.
                    val rotatedBitmap = if (rotationDegrees != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotationDegrees.toFloat())
                        Bitmap.createBitmap(bitmapForBarcode, 0, 0, bitmapForBarcode.width, bitmapForBarcode.height, matrix, false)
                    } else {
                        bitmapForBarcode
                    }
                    try {
                        val file = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        FileOutputStream(file).use { stream ->
                            rotatedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
                        }
                        barcodeImagePath = file.absolutePath
                    } catch (ioe: IOException) {
                        Log.w("k", "Unable to create temporary file and store bitmap! $ioe")
                    }
                }
                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                intent.putExtra("SCAN_RESULT", scanResult.result.text)
                val result = scanResult.result
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())
                val rawBytes = result.rawBytes
                // A null or empty byte array adds no extra.
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }
                val metadata = result.metadata
                metadata?.let { m ->
                    if (m.containsKey(MetadataKey.UPC_EAN_EXTENSION)) {
                        intent.putExtra("SCAN_RESULT_UPC_EAN_EXTENSION", m[MetadataKey.UPC_EAN_EXTENSION]!!.toString())
                    }
                    val orientation = m[MetadataKey.ORIENTATION] as Number?
                    orientation?.let { o -> intent.putExtra("SCAN_RESULT_ORIENTATION", o.toInt()) }
                    val ecLevel = m[MetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    ecLevel?.let { e -> intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", e) }
                    val byteSegments = m[MetadataKey.BYTE_SEGMENTS] as Iterable<*>?
                    byteSegments?.let { bsIterable ->
                        var i = 0
                        // Segment extras are numbered from 0 in iteration order.
                        for (b in bsIterable) {
                            val bytes = b as ByteArray
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$i", bytes)
                            i++
                        }
                    }
                }
                if (barcodeImagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", barcodeImagePath)
                }
                // The result is set before closeAndFinish, so it is attached when the activity
                // finishes.
                activity.setResult(-1, intent)
                controller.closeAndFinish()
            }
            */
            18 -> {
                val parentActivity = (target as ItemFragment).getParentActivity()
                val imm = parentActivity.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow((payload as View).windowToken, 0)
            }
            19 -> {
                val view = target as View
                view.clearFocus()
                val parentActivity = (payload as OrderPageFragment).getParentActivity()
                val imm = parentActivity.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            20 -> {
                val view = target as View
                view.clearFocus()
                val parentActivity = (payload as FtoFragment).parentActivity
                val imm = parentActivity.getSystemService("input_method") as InputMethodManager
                imm.hideSoftInputFromWindow(view.windowToken, 0)
            }
            /* Library internals (serial executor, FirebaseMessaging package-private token call, blocking GMS call), kinds 21, 22, 23: no app path constructs them; kept for reading, not compiled.
            21 -> {
                val task = target as Runnable
                val queue = payload as SerialQueue
                try {
                    task.run()
                } finally {
                    queue.scheduleNext()
                }
            }
            22 -> {
                val source = payload as CompletionSource
                val messaging = target as FirebaseMessaging
                try {
                    source.setResult(messaging.a())
                } catch (task: Exception) {
                    source.task.setException(task)
                }
            }
            23 -> {
                val source = payload as CompletionSource
                val call = target as BlockingCall
                try {
                    source.setResult(call.execute())
                } catch (task: Exception) {
                    source.task.setException(task)
                }
            }
            */
            else -> (target as JobInfoSchedulerService).jobFinished(payload as JobParameters, false)
        }
    }
}
