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

/* Library internals (Glide loaders and fetchers, Firebase measurement, Play services tasks, coroutines, calendar and pager helpers, under names that exist nowhere): imported by the members closed below; kept for reading, not compiled.
import accessibility.ChangeTracker
import accessibility.DateHelper
import accessibility.DayClickListener
import app.json.JsonIOException
import base.LogSource
import callback.ChunkCallback
import com.bumptech.glide.load.data.a_2
import com.bumptech.glide.load.data.e
import com.bumptech.glide.load.data.j_2
import com.google.android.gms.internal.measurement.P1_2
import coroutine.CoroutineEvent
import coroutine.CoroutineListener
import dispatch.EventDispatcher
import drag.DragHostB
import enums.ResourceResolver
import event.ScanEvent
import form.FormBinding
import form.PayloadHolder
import form.ProducerHolder
import holder.ContextHolder
import loader.DataFetcher
import loader.DrawableModelLoader
import loader.LoadSource
import loader.LoaderFactory
import loader.LoaderRegistry
import loader.ModelLoader
import loader.OutOfQuotaPolicy
import measurement.EventRecorder
import measurement.EventSink
import measurement.FailureHandler
import measurement.HostFragment
import measurement.InitState
import measurement.InitStates
import measurement.ItemRowHolder
import measurement.LevelSwitch
import measurement.ListenerStub
import measurement.Logger
import measurement.ResultCallback
import multiloader.MultiRoleLoader
import outline.Outlines
import app.rollout.JsonParser
import progress.ProgressListener
import reflect.ConstructorUtils
import scanner.ResultHandler
import scanner.ScanResult
import support.EditTextHelper
import support.RangeHolder
import tasks.Task
import tasks.TaskContinuation
import tracking.RequestTracker
import v4.MainFragment
import android.content.ContentResolver
import android.content.res.AssetFileDescriptor
import android.content.res.AssetManager
import android.content.res.Resources
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import android.view.GestureDetector
import android.view.View
import android.widget.EditText
import androidx.viewpager2.widget.ViewPager2
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.lang.reflect.Constructor
import java.lang.reflect.InvocationTargetException
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type
import java.nio.charset.Charset
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.ArrayDeque
import java.util.EnumSet
*/

// The kind selects which wrapped object this instance serves and how it behaves.
open class MultiTypeAdapter(
    @JvmField val kind: Int,
    @JvmField var delegate: Any?,
) {
/* Library internals (the library interfaces R8 merged into this class, on types that exist nowhere): the class header as it stood; kept for reading, not compiled.
) :
    DataFetcher,
    LoadSource,
    LoaderRegistry,
    ChunkCallback,
    ProgressListener,
    RequestTracker,
    DayClickListener,
    ResultHandler,
    CoroutineListener,
    TaskContinuation,
    EventSink,
    ListenerStub,
    DragHostB {
*/

    constructor(kind: Int, flag: Boolean) : this(kind, null)

    constructor(context: Context) : this(6, context.getSystemService("bluetooth") as BluetoothManager)

    /* Library internals (coroutine resolver, gesture detector, change tracker, EditText helper, calendar slots, form payloads, chunked download failure, pager advance, scan event dispatch: kinds no app path constructs, on types that exist nowhere): kept for reading, not compiled.
    constructor(resolver: (CoroutineEvent) -> Any?) : this(20, resolver)

    constructor(context: Context, listener: GestureDetector.OnGestureListener) :
        this(14, GestureDetector(context, listener, null))

    /**
     * For kind 7 the delegate is the MultiRoleDispatcher that createLoader's default branch casts
     * to. Kind 15 hands this instance to ChangeTracker. Any other kind gets an empty ArrayDeque.
     */
    constructor(kind: Int) : this(kind, null) {
        delegate = when (kind) {
            7 -> MultiRoleDispatcher(2)
            15 -> ChangeTracker(this)
            else -> ArrayDeque<Any>()
        }
    }

    constructor(text: EditText) : this(22, EditTextHelper(text))

    fun getSlot(position: Int): DateHelper? {
        return null
    }

    override fun apply(target: Any?): Any {
        val presenter = (delegate as ProducerHolder).owner.binding as FormBinding
        return PayloadHolder(presenter, target)
    }

    override fun onItems(
        list: List<*>,
    ) {
    }

    override fun onFailure(
        name: String?,
        status: Int,
        error: IOException?,
        body: ByteArray?,
        headers: Map<String, List<String>>?,
    ) {
        (delegate as FailureHandler).handleFailure(name, status, error, body, headers)
    }

    override fun advancePage(view: View?): Boolean {
        // The next index comes from the view passed in, but the move is made on the fragment's
        // pager. The method returns true whether or not it moves.
        val next = (view as ViewPager2).currentItem + 1
        val pager = (delegate as MainFragment).viewPager as ViewPager2
        if (pager.F) {
            pager.c(next, true)
        }
        return true
    }

    override fun dispatchEvent(scanEvent: ScanEvent?) {
        (delegate as EventDispatcher).dispatchEvent(scanEvent)
    }
    */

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

    /* Library internals (Glide: asset, resource and content-URI model loaders and fetchers; Firebase measurement: the error-event logger; coroutines: the completer resolver; calendar entry), on types that exist nowhere: no app path constructs these kinds; kept for reading, not compiled.
    override fun createLoader(factory: LoaderFactory): ModelLoader<*, *> {
        // Each branch casts delegate to the type its kind was built with. Every kind other than 3,
        // 4 and 5 must hold a MultiRoleDispatcher.
        return when(kind) {
            3 -> {
                DrawableModelLoader(
                    delegate as AssetManager, 0, this
                )
            }
            4 -> {
                val fetcherFactory = factory.build(
                    Uri::class.java, AssetFileDescriptor::class.java
                )
                DrawableModelLoader(
                    delegate as Resources, fetcherFactory
                )
            }
            5 -> {
                OutOfQuotaPolicy(this)
            }
            else -> {
                MultiRoleLoader(
                    delegate as MultiRoleDispatcher
                )
            }
        }

    }

    override fun logEvent(
        origin: String?,
        name: String?,
        bundle: Bundle?,
    ) {
        val empty = TextUtils.isEmpty(origin)
        val recorder = delegate as EventRecorder
        // Any non-empty origin throws. Only a null or empty origin is logged, and then always as
        // "auto"/"_err" with the current time, whatever name is passed.
        if (!empty) {
            throw IllegalStateException("Unexpected call on client side")
        }
        recorder.logEventInternal("auto", "_err", bundle, true, true, System.currentTimeMillis())
    }

    @Suppress("UNCHECKED_CAST")
    override fun resolve(
        completer: CoroutineEvent
    ): Any? {
        return (delegate as (CoroutineEvent) -> Any?)(completer)
    }

    override fun createFetcher(uri: Uri): e {
        return a_2(delegate as ContentResolver, uri, 0)
    }

    fun getEntry(position: Int): DateHelper? {
        return null
    }
    */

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

    /* Library internals (Glide disk-cache file names and file helpers, Firebase measurement and Play services task callbacks, reflection and coroutine helpers), on types that exist nowhere: no app code calls them; kept for reading, not compiled.
    companion object {
        @JvmStatic
        fun ensureEmpty(empty: List<*>) {
            val iterator = empty.iterator()
            if (iterator.hasNext()) {
                throw Outlines.elementError(iterator)
            }
        }

        // Cache file name for a key; keys too long for a file name are replaced by their MD5 hex digest.
        @JvmStatic
        fun cacheFileName(cacheKey: String, extension: DragHost, isTemp: Boolean): String {
            var suffix = extension.extension
            if (isTemp) {
                // ".temp" goes before the extension. findCachedFile always asks for non-temp
                // names, so it never matches a file written under this name.
                suffix = ".temp" + suffix
            }
            // Every non-word character is removed, so keys that differ only in punctuation map to
            // the same file name.
            var name = cacheKey.replace(Regex("\\W+"), "")
            // The 242 cap counts the suffix, so prefix, name and suffix never exceed 255
            // characters. With a 5-character suffix, maxLength is 237, and 13 + 237 + 5 = 255.
            val maxLength = 242 - suffix.length
            if (name.length > maxLength) {
                val digest: MessageDigest
                try {
                    digest = MessageDigest.getInstance("MD5")
                } catch (exception: NoSuchAlgorithmException) {
                    // If MD5 is not available, the name is truncated instead. Long keys that share
                    // their first maxLength characters then share one file.
                    name = name.substring(0, maxLength)
                    return Outlines.join("lottie_cache_", name, suffix)
                }
                // MD5 always yields 16 bytes, which become 32 hex characters.
                val bytes = digest.digest(name.toByteArray(Charset.defaultCharset()))
                val builder = StringBuilder()
                for (b in bytes) {
                    // For a Byte, %02x formats the unsigned value, so -1 becomes "ff" and every
                    // byte becomes exactly two digits.
                    builder.append(String.format("%02x", b))
                }
                name = builder.toString()
            }
            return Outlines.join("lottie_cache_", name, suffix)
        }

        @JvmStatic
        fun fromText(core: String?): MultiTypeAdapter {
            // Only a one-character string goes through InitStates.fromChar. Null, empty or longer
            // text gives UNINITIALIZED.
            if(!TextUtils.isEmpty(core) && core!!.length <= 1) {
                return MultiTypeAdapter(23, InitStates.fromChar(core[0]))
            }else {
                return MultiTypeAdapter(23, InitState.UNINITIALIZED)
            }
        }
    }


    fun findCachedFile(cacheKey: String): File? {
        // Lookup order is JSON, then ZIP, then GZIP, and the first file that exists wins.
        var file = File(getNetworkCacheDir(), cacheFileName(cacheKey, DragHost.JSON, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), cacheFileName(cacheKey, DragHost.ZIP, false))
        if (file.exists()) {
            return file
        }
        file = File(getNetworkCacheDir(), cacheFileName(cacheKey, DragHost.GZIP, false))
        if (file.exists()) {
            return file
        }
        return null
    }

    fun getNetworkCacheDir(): File {
        val file = File((delegate as ContextHolder).context.getCacheDir(), "lottie_network_cache")
        // A plain file at the directory's path is removed first; otherwise mkdirs could not create
        // the directory.
        if (file.isFile()) {
            file.delete()
        }
        if (!file.exists()) {
            file.mkdirs()
        }
        return file
    }

    fun handleCommand(
        command: Int,
        arg1: Int,
        args: Bundle?,
    ): Boolean {
        return false
    }

    @Suppress("UNCHECKED_CAST")
    override fun next(): Any? {
        when(kind) {
            9 -> {
                val type = delegate as Type
                // The type must be parameterized and its first argument a plain Class;
                // EnumSet<Color>, for example, yields an empty EnumSet of Color. Anything else
                // throws JsonIOException.
                if (type !is ParameterizedType) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                val elementType = type.actualTypeArguments[0]
                if (elementType !is Class<*>) {
                    throw JsonIOException("Invalid EnumSet type: " + type.toString())
                }
                // The cast to Class<Nothing> only satisfies EnumSet's enum bound. The returned set
                // is always empty.
                return EnumSet.noneOf(elementType as Class<Nothing>)
            }
            else -> {
                val constructor = delegate as Constructor<*>
                try {
                    return constructor.newInstance()
                } catch (exception: InstantiationException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ConstructorUtils.constructorToString(constructor) + "' with no args",
                        exception
                    )
                } catch (exception: InvocationTargetException) {
                    throw RuntimeException(
                        "Failed to invoke constructor '" + ConstructorUtils.constructorToString(constructor) + "' with no args",
                        exception.cause
                    )
                } catch (exception: IllegalAccessException) {
                    val accessor = ConstructorUtils.accessor
                    throw RuntimeException(
                        "Unexpected IllegalAccessException occurred (Gson 2.10.1). Certain ReflectionAccessFilter features require Java >= 9 to work correctly. If you are not using ReflectionAccessFilter, report this to the Gson maintainers.",
                        exception
                    )
                }
            }
        }
    }

    override fun createAssetFetcher(
        data: AssetManager,
        assetPath: String,
    ): e {
        return j_2(data, assetPath, 0)
    }

    @Throws(IOException::class)
    fun writeToCache(
        cacheKey: String, inputStream: InputStream, extension: DragHost,
    ): File {
        // The data is written under the temp name, so findCachedFile does not see this file under
        // its final name.
        val fileName = cacheFileName(cacheKey, extension, true)
        val file: File = File(getNetworkCacheDir(), fileName)
        try {
            val fileOutputStream = FileOutputStream(file)
            try {
                val buffer = ByteArray(1024)
                while (true) {
                    val read = inputStream.read(buffer)
                    if (read == -1) {
                        break
                    }
                    fileOutputStream.write(buffer, 0, read)
                }
                fileOutputStream.flush()
            } finally {
                fileOutputStream.close()
            }
        } finally {
            // The caller's input stream is always closed here, whether or not the copy succeeds.
            inputStream.close()
        }
        return file
    }

    // Picks the log channel from the priority and the two flags, then logs with up to three arguments.
    fun logMessage(
        priority: Int,
        message: String?,
        args: List<Any?>,
        isForeground: Boolean,
        targetIsForeground: Boolean,
    ) {
        val level = LevelSwitch.map[ResourceResolver.ordinal(priority)]
        val host: LogSource = delegate as HostFragment
        // Levels 2 and 3 prefer the foreground logger. Otherwise targetIsForeground being false
        // picks the background logger and true picks the plain one. Unmapped levels fall back to
        // verbose.
        val syslog: Logger = when (level) {
            1 -> host.logs().debug
            2 -> if (isForeground) {
                host.logs().errorForeground
            } else if (!targetIsForeground) {
                host.logs().errorBackground
            } else {
                host.logs().error
            }
            3 -> if (isForeground) {
                host.logs().warnForeground
            } else if (!targetIsForeground) {
                host.logs().warnBackground
            } else {
                host.logs().warn
            }
            4 -> host.logs().info
            else -> host.logs().verbose
        }

        // One to three args go to the matching overload. Zero, or more than three, logs only the
        // message and drops the args.
        when (args.size) {
            1 -> {
                syslog.logOne(args[0], message)
                return
            }
            2 -> {
                syslog.logTwo(args[0], message, args[1])
                return
            }
            3 -> {
                val second = args[1]
                syslog.logThree(message, args[0], second, args[2])
                return
            }
            else -> {
                syslog.log(message)
                return
            }
        }
    }

    fun recordEvent(bundle: Bundle, tag: String) {
        val host = delegate as ItemRowHolder
        val scheduler = host.scheduler
        ItemRowHolder.ensureScheduler(scheduler)
        // The thread check runs before the disabled check, so a call from the wrong thread fails
        // even when recording is disabled.
        scheduler.ensureThread()
        if (!host.isDisabled()) {
            var uriString: String? = null
            // An empty bundle stores nothing, so any earlier pending entry stays as it was.
            if (!bundle.isEmpty) {
                // An empty tag becomes "auto" and is used as the URI path. Each bundle key becomes
                // a query parameter.
                var tag = if (tag.isEmpty()) "auto" else tag
                val build = Uri.Builder()
                build.path(tag)
                val keySet = bundle.keySet()
                for (key in keySet) {
                    build.appendQueryParameter(key, bundle.getString(key))
                }
                uriString = build.build().toString()
            }
            if (!TextUtils.isEmpty(uriString)) {
                val prefs = host.prefs
                ItemRowHolder.ensurePrefs(prefs)
                prefs.pendingUri.set(uriString)
                ItemRowHolder.ensurePrefs(prefs)
                val currentTimeMillis = System.currentTimeMillis()
                // The time is stored together with the URI; hasPendingEvents treats it as the
                // pending marker.
                prefs.pendingTime.set(currentTimeMillis)
            }
        }
    }

    fun isSessionExpired(): Boolean {
        if (!hasPendingEvents()) {
            return false
        }
        val binding = (delegate as ItemRowHolder)
        val currentTimeMillis = System.currentTimeMillis()

        val prefs = binding.prefs
        ItemRowHolder.ensurePrefs(prefs)
        // The entry is expired once the time since it was stored is greater than the configured
        // expiry. Nothing pending never counts as expired.
        return currentTimeMillis - prefs.pendingTime.get() > binding.config.getLongValue(
            null,
            ResultCallback.expiry
        )
    }

    fun hasPendingEvents(): Boolean {
        val prefs = (delegate as ItemRowHolder).prefs
        ItemRowHolder.ensurePrefs(prefs)
        // Pending means the stored time is above 0, so a stored 0 counts as nothing pending.
        return prefs.pendingTime.get() > 0L
    }

    override fun onSettingsLoaded(appSettings: Measurement?): Task {
        // With null settings nothing is sent, and the caller still gets a resolved task.
        if (appSettings == null) {
            Log.w(
                "FirebaseCrashlytics",
                "Received null app settings at app startup. Cannot send cached reports",
                null
            )
            return JsonParser.resolved(null)
        } else {
            val holder = delegate as P1_2
            RangeHolder.markReady(holder.q as RangeHolder)
            val controller = holder.q as RangeHolder
            // Cached reports are sent on the worker's executor after the holder is marked ready.
            // The completion is completed whether or not sending has finished.
            controller.reports.send(controller.worker.executor, null)
            controller.completion.complete(null)
            return JsonParser.resolved(null)
        }
    }
    */
}
