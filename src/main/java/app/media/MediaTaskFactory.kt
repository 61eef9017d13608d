/*
 * Combines several unrelated factory and callback interfaces in one class, with the constructor's
 * type choosing among cases where a method has more than one. getFeatureFlag calls get on a holder
 * and then reads one value, cast to Long, Boolean, Int or String, and createCollection returns a
 * set or a concurrent map. The other members build a work-info object from a task list, create
 * SHA-256 digest holders, write an animated image's data to a file, and point media retrievers and
 * extractors at a ByteBuffer. The companion starts a listener thread when none is stored.
 */
package app.media

import android.media.MediaExtractor
import android.media.MediaMetadataRetriever
import android.util.Log
import app.buffer.BufferFiles
import app.cache.CacheProvider
import app.download.DragHostB
import app.download.FileEncoder
import app.drawable.DigestHolder
import app.flags.FlagProvider
import app.gif.AnimatedImage
import app.gif.SaleRowBuilder
import app.http.Response
import app.http.ResponseHandler
import app.pool.Factory
import app.pool.Resetter
import app.pos.PosService
import app.printer.SocketListener
import app.resource.FailureCoroutine
import app.stream.ChunkCallback
import app.util.AppUtils
import app.video.ButtonClickListener
import app.video.MainPosPresenter
import app.worker.CardAdapter
import app.worker.CardClickListener
import app.worker.DownloadState
import app.worker.WorkData
import app.worker.model.StoreSyncTask
import com.google.android.gms.internal.measurement.H3
import com.google.android.gms.internal.measurement.J3_2
import com.google.android.gms.internal.measurement.N3_2
import com.google.android.gms.internal.measurement.P3_2
import com.google.android.gms.internal.measurement.d3_2
import com.google.android.gms.internal.measurement.f3_2
import java.io.File
import java.io.IOException
import java.nio.ByteBuffer
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap

/**
 * type is fixed at construction, and only getFeatureFlag and createCollection read it.
 */
class MediaTaskFactory(val type: Int) : Factory,
    ButtonClickListener, ChunkCallback, FileEncoder, CacheProvider, FlagProvider, Resetter, ResponseHandler, PosService {

    /**
     * Types 19 to 28 each have a case, and any other type falls to the last one; types 23 and 26
     * narrow a Long with toInt, which keeps only the low 32 bits for values outside Int range.
     */
    override fun getFeatureFlag(): Any? = when (type) {
        19 -> {
            d3_2.p.get()
            f3_2.a.a() as Long
        }
        20 -> {
            H3.p.get()
            J3_2.b.a() as Boolean
        }
        21 -> {
            H3.p.get()
            J3_2.g.a() as Boolean
        }
        22 -> {
            N3_2.p.get()
            P3_2.a.a() as Boolean
        }
        23 -> {
            d3_2.p.get()
            (f3_2.g0.a() as Long).toInt()
        }
        24 -> {
            d3_2.p.get()
            f3_2.m0.a() as String?
        }
        25 -> {
            d3_2.p.get()
            f3_2.L.a() as Long
        }
        26 -> {
            d3_2.p.get()
            (f3_2.G.a() as Long).toInt()
        }
        27 -> {
            d3_2.p.get()
            f3_2.X.a() as Long
        }
        28 -> {
            d3_2.p.get()
            f3_2.C.a() as Long
        }
        else -> {
            d3_2.p.get()
            f3_2.w.a() as Long
        }
    }

    /**
     * A null list and an empty list both give null; only the first element is used, and it must be
     * a StoreSyncTask.
     */
    fun buildWorkInfo(obj: Any?): Any? = (obj as List<*>?)?.let {
        if (it.isNotEmpty()) {
            val spec = it[0] as StoreSyncTask
            // spec.id must be a valid UUID string or fromString throws IllegalArgumentException;
            // tags are copied into a new HashSet, progress falls back to WorkData.EMPTY when
            // empty, and a CardClickListener is built only for a nonzero intervalDuration.
            CardAdapter(
                UUID.fromString(spec.id), spec.state,
                HashSet(spec.tags), spec.output,
                if (spec.progress.isNotEmpty()) spec.progress[0] else WorkData.EMPTY, spec.runAttemptCount,
                spec.generation, spec.constraints, spec.initialDelay,
                if (spec.intervalDuration != 0L) CardClickListener(spec.intervalDuration, spec.flexDuration) else null,
                if (spec.state == DownloadState.ENQUEUED) {
                    // A next run time is computed only for ENQUEUED tasks, and other states get
                    // Long.MAX_VALUE; the first argument is true once the task has been attempted
                    // at least once.
                    AppUtils.calculateNextRunTime(
                        spec.state == DownloadState.ENQUEUED && spec.runAttemptCount > 0,
                        spec.runAttemptCount, spec.backoffPolicy, spec.backoffDelayDuration,
                        spec.lastEnqueueTime, spec.periodCount,
                        spec.intervalDuration != 0L, spec.initialDelay, spec.flexDuration,
                        spec.intervalDuration, spec.nextScheduleTimeOverride
                    )
                } else {
                    Long.MAX_VALUE
                }, spec.stopReason
            )
        } else {
            null
        }
    }

    /**
     * MessageDigest keeps state between updates, so each holder gets its own instance;
     * NoSuchAlgorithmException is rethrown as an unchecked RuntimeException.
     */
    override fun create(): Any = try {
        DigestHolder(MessageDigest.getInstance("SHA-256"))
    } catch (e: NoSuchAlgorithmException) {
        throw RuntimeException(e)
    }

    override fun priority(options: DragHostB): Int = 1

    override fun getResponseBody(response: Response): Any? = response.body.read()

    /**
     * list must be a MutableList, or the cast throws ClassCastException.
     */
    override fun clearList(list: Any?) {
        (list as MutableList<*>).clear()
    }

    /**
     * asReadOnlyBuffer gives the write its own position and limit, so the decoder buffer's
     * position does not move; on IOException the method returns false, logging only when the tag
     * is loggable at WARN.
     */
    override fun encodeToFile(resource: Any?, file: File?, options: DragHostB?): Boolean {
        val image = (resource as FailureCoroutine).get() as AnimatedImage
        return try {
            BufferFiles.writeToFile(
                (image.state.frameLoader as SaleRowBuilder).decoder.data.asReadOnlyBuffer(), file
            )
            true
        } catch (e: IOException) {
            if (Log.isLoggable("GifEncoder", Log.WARN)) {
                Log.w("GifEncoder", "Failed to encode GIF drawable data", e)
            }
            false
        }
    }

    override fun setRetrieverSource(retriever: MediaMetadataRetriever, o: Any?) =
        retriever.setDataSource(MainPosPresenter(o as ByteBuffer))

    /**
     * Type 6 gives an insertion-ordered LinkedHashSet; every other type gives a ConcurrentHashMap.
     */
    override fun createCollection(): Any = when (type) {
        6 -> LinkedHashSet<Any?>()
        else -> ConcurrentHashMap<Any, Any>()
    }

    @Throws(IOException::class)
    override fun setExtractorSource(extractor: MediaExtractor, o: Any?) =
        extractor.setDataSource(MainPosPresenter(o as ByteBuffer))

    companion object {
        // JvmStatic lets Java callers reach this as a static method on the class.
        @JvmStatic
        fun startWorkerThread() {
            // A new listener and thread are created only when no thread is stored, so later calls
            // reuse the existing one.
            if (SocketListener.thread == null) {
                val listener = SocketListener()
                // running is set and the instance stored before the thread starts, so the listener
                // sees both when it runs.
                listener.running = true
                SocketListener.instance = listener
                val thread = Thread(SocketListener.instance)
                SocketListener.thread = thread
                thread.start()
            }
            // callback is cleared on every call, even when a thread already existed.
            SocketListener.callback = null
        }
    }
}
