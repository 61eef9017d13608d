package app.ui.swipe

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Typeface
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.os.IBinder
import android.os.Parcel
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ImageView
import animation.AnimationState
import com.google.gson.JsonNull
import com.google.gson.JsonObject
/* Library internals (WorkManager, a calendar view, kotlinx-coroutines-guava, under names that exist nowhere): imported by the members closed below; kept for reading, not compiled.
import app.worker.PriorityThreadFactory
import calendar.CalendarStyleAttributes
import callback.AmountCalculator
*/
import com.airbnb.lottie.LottieAnimationView
/* Library internals (Room, Kotlin Duration, Fuel headers, Guava futures, under names that exist nowhere): imported by the members closed below; kept for reading, not compiled.
import concurrent.FutureHandle
import database.TransactionDatabase
import database.TransactionElementKey
import dbutil.BlockingRunnable
import dbutil.SuspendingRunnable
import dbutil.TransactionSuspendLambda
import drag.DragCallbackBase
import duration.DurationCompanion
import duration.DurationConstants
import duration.DurationUnit
import future.DeferredFutureSource
import gesture.DragEvent
import headers.HeaderName
import headers.Headers
*/
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.withContext
/* Library internals (kotlinx.coroutines, Room, Guava streams, Kotlin Duration, under names that exist nowhere): imported by the members closed below; kept for reading, not compiled.
import runner.AmountRounder
import scope.CoroutineScopeHolder
import stream.PosPaymentDbHelper
import units.CardHelper
*/
import java.io.IOException
import java.util.AbstractCollection
import java.util.ArrayDeque
import java.util.Arrays
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors
import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.coroutineContext

abstract class SwipeDragCallback {

    abstract fun onFontChanged(typeface: Typeface, isSynchronous: Boolean)

    open fun onViewCaptured(capturedChild: View, activePointerId: Int) {
    }

    abstract fun onEdgeTouched(edge: Int)

    abstract fun onPositionChanged(changedView: View, left: Int, top: Int)

    abstract fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float)

    abstract fun tryCaptureView(view: View, pointerId: Int): Boolean

    abstract fun clampHorizontal(child: View, left: Int): Int

    abstract fun clampVertical(child: View, top: Int): Int

    /* Library internals (a drag helper callback's swipe, on DragEvent, a type that exists nowhere): nothing overrides or calls it; kept for reading, not compiled.
    abstract fun onSwiped(event: DragEvent, x: Float, y: Float)
    */
    open fun getHorizontalDragRange(view: View): Int { return 0 }

    open fun getDragRange(): Int { return 0 }

    abstract fun onDragStateChanged(state: Int)

    companion object {

        @JvmField
        var cachedApplicationContext: Context? = null

        @JvmField
        var cachedIsInstantApp: Boolean? = null

        /** The view with this id under view, or null (ViewBindings.findChildViewById), as the bindings look their views up. */
        @JvmStatic
        fun findDescendantView(view: View, id: Int): View? = androidx.viewbinding.ViewBindings.findChildViewById(view, id)


        /* Library internals (Room: DBUtil's blocking and suspending transaction runners, on types that exist nowhere): no app code calls them; kept for reading, not compiled.
        @JvmStatic
        fun performBlocking(
            db: TransactionDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: Function1<Any?, Any?>
        ): Any? {
            // Checked first, so a main-thread call fails before any transaction state is read.
            db.assertNotMainThread()
            // A thread that inherited a suspending transaction's context, outside that
            // transaction, is refused. Otherwise it would use the database beside that
            // transaction.
            if (db.inCompatibilityMode() && !db.inTransaction() && db.suspendingTransactionId.get() != null) {
                throw IllegalStateException("Cannot access database on a different coroutine context inherited from a suspending transaction.")
            }
            return AmountRounder.runBlocking(BlockingRunnable(null, block, db, isReadOnly, inTransaction))
        }

        @JvmStatic
        suspend fun performSuspending(
            db: TransactionDatabase,
            isReadOnly: Boolean,
            inTransaction: Boolean,
            block: Function1<Any?, Any?>
        ): Any? {
            // Already inside a transaction on an open database, the block uses the current
            // connection instead of switching context.
            if (db.inCompatibilityMode() && db.isOpen() && db.inTransaction()) {
                return db.useConnection(isReadOnly, TransactionSuspendLambda(null, block, db, inTransaction, isReadOnly))
            }
            val context = transactionContextFor(db, inTransaction)
            return withContext(context, SuspendingRunnable(null, block, db, isReadOnly, inTransaction))
        }
        */

        // Recursively drops backgrounds, image drawables and children so the view tree can be collected.
        @JvmStatic
        fun releaseViewTree(view: View?) {
            if (view == null) {
                return
            }
            view.background = null
            if (view is ViewGroup) {
                val childCount = view.childCount
                for (index in 0 until childCount) {
                    // Children are released before the group detaches them, so no descendant is
                    // skipped.
                    releaseViewTree(view.getChildAt(index))
                }
                // AdapterView does not support removeAllViews and throws, so its children are
                // released but kept attached.
                if (view !is AdapterView<*>) {
                    view.clearAnimation()
                    view.removeAllViews()
                }
            }
            if (view is ImageView) {
                view.setImageDrawable(null)
            }
        }

        @JvmStatic
        fun resizeDrawable(drawable: Drawable, context: Context, width: Int?, height: Int?): Drawable {
            var result = drawable
            // Both sizes must be given; otherwise the original drawable comes back unchanged.
            if (width != null && height != null) {
                val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
                val canvas = Canvas(bitmap)
                // Changes the bounds of the drawable passed in as well. A width or height of zero
                // or less makes createBitmap throw.
                result.setBounds(0, 0, width, height)
                result.draw(canvas)
                result = BitmapDrawable(context.resources, bitmap)
            }
            return result
        }

        @JvmStatic
        fun tintDrawable(drawable: Drawable, color: Int?) {
            // A null color leaves any existing tint in place.
            if (color != null) {
                drawable.setTintList(ColorStateList.valueOf(color))
            }
        }


        // Reads the stream into growing buffers until it ends or the maximum array size is reached.
        /* Library internals (Guava: ByteStreams.toByteArray; Kotlin: Int and Long toDuration, on types that exist nowhere): no app code calls them; kept for reading, not compiled.
        @JvmStatic
        @Throws(IOException::class)
        fun readAllBytes(stream: PosPaymentDbHelper): ByteArray {
            val buffers = ArrayDeque<ByteArray>(20)
            // Evaluates to 128, because highestOneBit(0) is 0. Buffers then grow 128, 512, 2048,
            // 8192, 16384 and so on: times four below 4096, times two from there.
            var bufferSize = Math.min(8192, Math.max(128, Integer.highestOneBit(0) * 2))
            var total = 0
            // Stops at Integer.MAX_VALUE - 8, the largest array size allocated here. The last
            // buffer is cut down so the running total never passes it.
            while (total < 2147483639) {
                val size = Math.min(bufferSize, 2147483639 - total)
                val buffer = ByteArray(size)
                // A buffer joins the deque before it is filled, so the last one may be only partly
                // used. combineBuffers copies just the first total bytes.
                buffers.add(buffer)
                var offset = 0
                while (offset < size) {
                    val read = stream.read(buffer, offset, size - offset)
                    if (read == -1) {
                        return combineBuffers(buffers, total)
                    }
                    offset += read
                    total += read
                }
                // Widened to Long so doubling a large size cannot wrap before it is compared with
                // Int.MAX_VALUE.
                val next = bufferSize.toLong() * (if (bufferSize < 4096) 4 else 2)
                if (next > 2147483647L) {
                    bufferSize = Int.MAX_VALUE
                } else {
                    if (next < -2147483648L) {
                        bufferSize = Int.MIN_VALUE
                        continue
                    }
                    bufferSize = next.toInt()
                }
            }
            // The cap was reached. Reading one more byte tells an input of exactly the cap apart
            // from a longer one, which is rejected.
            if (stream.read() != -1) {
                throw OutOfMemoryError("input is too large to fit in a byte array")
            }
            return combineBuffers(buffers, 2147483639)
        }

        // Durations are stored as a raw long: nanoseconds shifted left by one, or milliseconds shifted left with the low bit set.
        @JvmStatic
        fun intToDuration(value: Int, unit: DurationUnit): Long {
            val raw: Long
            if (unit <= DurationUnit.SECONDS) {
                // Any Int count of seconds or a smaller unit fits in nanoseconds with room for the
                // shift. Example: 3 seconds gives 3_000_000_000 ns, stored as 6_000_000_000 with
                // low bit 0.
                raw = CardHelper.convertDurationUnit(value.toLong(), unit, DurationUnit.NANOSECONDS) shl 1
                DurationCompanion.initToken
                DurationConstants.initToken
            } else {
                raw = longToDuration(value.toLong(), unit)
            }
            return raw
        }

        @JvmStatic
        fun longToDuration(value: Long, unit: DurationUnit): Long {
            val nanoseconds = DurationUnit.NANOSECONDS
            // Largest value in this unit that still converts to nanoseconds within the range the
            // shifted encoding allows.
            val maxInUnit = CardHelper.convertDurationUnit(4611686018426999999L, nanoseconds, unit)
            if (-maxInUnit <= value && value <= maxInUnit) {
                val raw = CardHelper.convertDurationUnit(value, unit, nanoseconds) shl 1
                DurationCompanion.initToken
                DurationConstants.initToken
                return raw
            }
            val milliseconds = DurationUnit.MILLISECONDS
            // Out-of-range values fall back to milliseconds, clamped to ±(2^62 - 1) so the shift
            // in durationOfMillis cannot overflow.
            return durationOfMillis(
                milliseconds.timeUnit.convert(value, unit.timeUnit)
                    .coerceIn(-4611686018427387903L, 4611686018427387903L)
            )
        }
        */


        @JvmStatic
        fun writeBundle(parcel: Parcel, id: Int, bundle: Bundle?) {
            // A null value writes nothing at all, not even a header, so the field is simply
            // absent.
            if (bundle == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeBundle(bundle)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeBinder(parcel: Parcel, id: Int, binder: IBinder?) {
            if (binder == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeStrongBinder(binder)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelable(parcel: Parcel, id: Int, parcelable: Parcelable?, flags: Int) {
            if (parcelable == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcelable.writeToParcel(parcel, flags)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeString(parcel: Parcel, id: Int, value: String?) {
            if (value == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            parcel.writeString(value)
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableArray(parcel: Parcel, id: Int, parcelables: Array<out Parcelable?>?, flags: Int) {
            if (parcelables == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val length = parcelables.size
            parcel.writeInt(length)
            for (index in 0 until length) {
                val parcelable = parcelables[index]
                if (parcelable == null) {
                    // A null element is marked by a single 0 and carries no payload.
                    parcel.writeInt(0)
                } else {
                    // Each non-null element gets its own length prefix. The 1 written here is a
                    // placeholder, overwritten with the payload size once it is known.
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, flags)
                    val dataEnd = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(dataEnd - dataStart)
                    parcel.setDataPosition(dataEnd)
                }
            }
            finishObjectHeader(parcel, start)
        }

        @JvmStatic
        fun writeParcelableList(parcel: Parcel, id: Int, list: List<*>?) {
            if (list == null) {
                return
            }
            val start = beginObjectHeader(parcel, id)
            val size = list.size
            parcel.writeInt(size)
            for (index in 0 until size) {
                // Every non-null element must be Parcelable, or the cast throws
                // ClassCastException. Elements are always written with flags 0.
                val parcelable = list[index] as Parcelable?
                if (parcelable == null) {
                    parcel.writeInt(0)
                } else {
                    val sizePosition = parcel.dataPosition()
                    parcel.writeInt(1)
                    val dataStart = parcel.dataPosition()
                    parcelable.writeToParcel(parcel, 0)
                    val dataEnd = parcel.dataPosition()
                    parcel.setDataPosition(sizePosition)
                    parcel.writeInt(dataEnd - dataStart)
                    parcel.setDataPosition(dataEnd)
                }
            }
            finishObjectHeader(parcel, start)
        }

        // Writes the field id with a placeholder length and returns where the payload starts.
        @JvmStatic
        fun beginObjectHeader(parcel: Parcel, id: Int): Int {
            // An id with all upper 16 bits set means the length follows in its own int. The
            // payload can then exceed the 16 bits that writeHeader allows.
            parcel.writeInt(id or 0xFFFF0000.toInt())
            parcel.writeInt(0)
            return parcel.dataPosition()
        }

        // Goes back to the placeholder written by beginObjectHeader and fills in the payload length.
        @JvmStatic
        fun finishObjectHeader(parcel: Parcel, start: Int) {
            val end = parcel.dataPosition()
            // The placeholder int sits 4 bytes before start. The length written excludes both
            // header ints.
            parcel.setDataPosition(start - 4)
            parcel.writeInt(end - start)
            parcel.setDataPosition(end)
        }

        @JvmStatic
        fun writeHeader(parcel: Parcel, id: Int, length: Int) {
            // Packs id into the low 16 bits and length into the high 16. Example: id 3, length 8
            // gives 0x00080003. Larger values spill into the other half.
            parcel.writeInt(id or (length shl 16))
        }


        /* Library internals (WorkManager: the default executor; kotlinx-coroutines-guava: Deferred.asListenableFuture, on types that exist nowhere): no app code calls them; kept for reading, not compiled.
        @JvmStatic
        fun createExecutorService(isTaskExecutor: Boolean): ExecutorService {
            val threadFactory = PriorityThreadFactory(isTaskExecutor)
            val service = Executors.newFixedThreadPool(
                Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)),
                threadFactory
            )
            return service
        }

        @JvmStatic
        fun asListenableFuture(deferred: Deferred<*>): FutureHandle {
            return AmountCalculator.getFuture(DeferredFutureSource(deferred, 5, "Deferred.asListenableFuture"))
        }
        */

        // 2 = visible, 3 = gone, 4 = invisible or fully transparent.
        @JvmStatic
        fun visibilityState(view: View): Int {
            val alpha = view.alpha
            var state = 4
            // Alpha is checked first, so a VISIBLE view with alpha 0 counts as state 4. Any
            // visibility other than the three constants throws.
            if (alpha != 0.0f || view.visibility != View.VISIBLE) {
                val visibility = view.visibility
                if (visibility != View.VISIBLE) {
                    if (visibility != View.INVISIBLE) {
                        if (visibility != View.GONE) {
                            throw IllegalArgumentException("Unknown visibility $visibility")
                        }
                        state = 3
                    }
                } else {
                    state = 2
                }
            }
            return state
        }

        @JvmStatic
        fun checkRange(fromIndex: Int, toIndex: Int, size: Int) {
            // Bounds are checked before order. fromIndex equal to toIndex is allowed and means an
            // empty range.
            if (fromIndex < 0 || toIndex > size) {
                throw IndexOutOfBoundsException("fromIndex: $fromIndex, toIndex: $toIndex, size: $size")
            }
            if (fromIndex > toIndex) {
                throw IllegalArgumentException("fromIndex: $fromIndex > toIndex: $toIndex")
            }
        }

        /* Library internals (Fuel: Headers' value join, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
        @JvmStatic
        fun joinHeaderValues(name: HeaderName, values: Collection<*>): String {
            val separator = Headers.separators[name] as String?
            return values.joinToString(separator ?: ", ")
        }
        */

        @JvmStatic
        fun combineBuffers(buffers: ArrayDeque<ByteArray>, totalLength: Int): ByteArray {
            if (buffers.isEmpty()) {
                return ByteArray(0)
            }
            val first = buffers.remove()
            // A single buffer filled exactly is returned as it is, with no copy.
            if (first.size == totalLength) {
                return first
            }
            var remaining = totalLength - first.size
            // Copies the first buffer, padded or cut to the final length. Example: buffers of 128
            // and 512 bytes with total 300 take 128 from the first and 172 from the second.
            val result = Arrays.copyOf(first, totalLength)
            while (remaining > 0) {
                val buffer = buffers.remove()
                val count = Math.min(remaining, buffer.size)
                System.arraycopy(buffer, 0, result, totalLength - remaining, count)
                remaining -= count
            }
            return result
        }

        // Orders null before any value.
        @JvmStatic
        fun compareNullable(first: Comparable<*>?, second: Comparable<*>?): Int {
            // Identity first, so two nulls compare equal.
            if (first === second) {
                return 0
            }
            if (first == null) {
                return -1
            }
            if (second == null) {
                return 1
            }
            @Suppress("UNCHECKED_CAST")
            return (first as Comparable<Any>).compareTo(second)
        }

        @JvmStatic
        fun applyAnimationState(view: LottieAnimationView, state: AnimationState, loop: Boolean) {
            // Dispatches on ordinal, so reordering the AnimationState constants changes which
            // branch runs.
            when (state.ordinal) {
                0 -> {
                    view.visibility = View.VISIBLE
                    // A repeat count of -1 loops without end; 0 plays once.
                    view.repeatCount = if (loop) -1 else 0
                    view.playAnimation()
                }
                1 -> {
                    view.visibility = View.VISIBLE
                    view.resumeAnimation()
                }
                2 -> {
                    view.cancelAnimation()
                    view.visibility = View.INVISIBLE
                }
                3 -> {
                    view.visibility = View.VISIBLE
                    // The outcome depends on whether the animation is already running.
                    if (view.isAnimating) {
                        view.resumeAnimation()
                    } else {
                        view.playAnimation()
                    }
                }
                4 -> {
                    view.visibility = View.VISIBLE
                    view.cancelAnimation()
                    // Progress goes back to 0 before the final call.
                    view.progress = 0.0f
                    view.playAnimation()
                }
                else -> throw NoWhenBranchMatchedException()
            }
        }

        /* Library internals (Kotlin: Duration from milliseconds, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
        @JvmStatic
        fun durationOfMillis(millis: Long): Long {
            DurationCompanion.initToken
            DurationConstants.initToken
            // Low bit 1 marks milliseconds. Example: 5 ms is stored as 11.
            return (millis shl 1) + 1L
        }
        */

        @JvmStatic
        fun objectsEqual(first: Any?, second: Any?): Boolean {
            // Two nulls are equal. A null first argument with a non-null second is not.
            return first === second || first != null && first.equals(second)
        }

        @JvmStatic
        fun findViewInChildren(view: View?, id: Int): View? {
            if (view !is ViewGroup) {
                return null
            }
            val childCount = view.childCount
            for (index in 0 until childCount) {
                // Searches each child and its descendants, but never matches the id of view
                // itself.
                val found = view.getChildAt(index).findViewById<View>(id)
                if (found != null) {
                    return found
                }
            }
            return null
        }


        // Blank names are skipped; collection values are appended, single values replace or append depending on the header.
        /* Library internals (Fuel: Headers from pairs and from a map; Room: the transaction's coroutine context; a calendar view's style attributes, on types that exist nowhere): no app code calls them; kept for reading, not compiled.
        @JvmStatic
        fun headersFromPairs(pairs: Collection<Pair<String?, Any>>): Headers {
            val headers = Headers()
            for (pair in pairs) {
                // A null name is treated like a blank one and skipped.
                val rawName = pair.first ?: ""
                val name = if (rawName.isBlank()) null else rawName
                if (name != null) {
                    val value = pair.second
                    if (value is Collection<*>) {
                        // An empty collection adds nothing, not even an empty entry.
                        val values = if (value.isNotEmpty()) value else null
                        if (values != null) {
                            val strings = values.map { it.toString() }
                            @Suppress("UNCHECKED_CAST")
                            val existing = headers.get(name) as Collection<String>
                            // Collection values are appended to values already stored under the
                            // name.
                            headers.set(name, existing + strings.map { it.toString() })
                        }
                        continue
                    }
                    val text = value.toString()
                    Headers.defaultHeaders
                    // Headers not listed as single-value keep every value in order. Single-value
                    // ones keep only the last.
                    when (isSingleValue(HeaderName(name))) {
                        true -> headers.set(name, listOf(text))
                        false -> {
                            @Suppress("UNCHECKED_CAST")
                            val existing = headers.get(name) as Collection<String>
                            val list = ArrayList<String>(existing.size + 1)
                            list.addAll(existing)
                            list.add(text)
                            headers.set(name, list)
                        }
                    }
                }
            }
            return headers
        }

        @JvmStatic
        fun headersFromMap(source: Map<String?, Any>): Headers {
            // Values are added in the map's entry order, which decides the final value of
            // single-value headers.
            val pairs = source.entries.map { Pair(it.key, it.value) }
            return headersFromPairs(pairs)
        }

        @JvmStatic
        suspend fun transactionContextFor(db: TransactionDatabase, inTransaction: Boolean): CoroutineContext {
            val context: CoroutineContext
            if (db.inCompatibilityMode()) {
                // A caller whose context already holds a transaction element is rejected here with
                // ClassCastException.
                if (coroutineContext[TransactionElementKey.key] != null) {
                    throw ClassCastException()
                }
                context = if (inTransaction) {
                    db.transactionContext
                } else {
                    db.coroutineScope.coroutineContext
                }
            } else {
                context = (db.getQueryScope() as CoroutineScopeHolder).coroutineContext
            }
            return context
        }

        @JvmStatic
        fun createCalendarStyle(context: Context): CalendarStyleAttributes {
            val attributes = CalendarStyleAttributes(context, null)
            attributes.mainDimension = context.resources.getDimension(2131166020)
            attributes.secondaryDimension = context.resources.getDimension(2131166021)
            attributes.baseDimension = context.resources.getDimension(2131166019)
            attributes.baseColor = context.getColor(2131099699)
            attributes.textColor = context.getColor(2131100557)
            attributes.accentColor = context.getColor(2131100589)
            attributes.highlightColor = context.getColor(2131100591)
            attributes.selectionColor = context.getColor(2131099792)
            attributes.mutedColor = context.getColor(2131100559)
            attributes.borderColor = context.getColor(2131099835)
            return attributes
        }
        */


        // Returns the member parsed as an int, or 0 when it is missing, null or not a number.
        @JvmStatic
        fun getIntOrZero(json: JsonObject, key: String): Int {
            var result = 0
            if (json.has(key)) {
                val element = json.get(key)
                if (element !is JsonNull) {
                    val text = json.get(key).asString
                    // Decimals such as "12.5" and numbers outside the Int range parse to null and
                    // give 0.
                    val parsed = text.toIntOrNull()
                    if (parsed != null) {
                        result = parsed
                    }
                }
            }
            return result
        }

        @JvmStatic
        fun getOnlyElement(collection: AbstractCollection<*>): Any? {
            val iterator = collection.iterator()
            // An empty collection throws NoSuchElementException here.
            val first = iterator.next()
            if (!iterator.hasNext()) {
                return first
            }
            val builder = StringBuilder("expected one element but was: <")
            builder.append(first)
            var index = 0
            // The message lists at most five elements. Example: seven elements give "<a, b, c, d,
            // e, ...>".
            while (index < 4 && iterator.hasNext()) {
                builder.append(", ")
                builder.append(iterator.next())
                index++
            }
            if (iterator.hasNext()) {
                builder.append(", ...")
            }
            builder.append('>')
            throw IllegalArgumentException(builder.toString())
        }

        // Returns the member as a string, or "" when it is missing or null.
        @JvmStatic
        fun getStringOrEmpty(json: JsonObject, key: String): String {
            if (json.has(key)) {
                val element = json.get(key)
                if (element !is JsonNull) {
                    // A non-null member whose asString is null throws NullPointerException here.
                    val text = json.get(key).asString!!
                    return text
                }
            }
            return ""
        }

        // Caches the answer per application context.
        @JvmStatic
        @Synchronized
        fun isInstantApp(context: Context): Boolean {
            // Synchronized on the companion, so the cache pair is never read half-updated.
            val applicationContext = context.applicationContext
            val cachedContext = cachedApplicationContext
            if (cachedContext != null) {
                val cached = cachedIsInstantApp
                // A different application context counts as a miss and is queried again.
                if (cached != null && cachedContext === applicationContext) {
                    return cached
                }
            }
            // Cleared before the query, so a query that throws leaves no stale answer behind.
            cachedIsInstantApp = null
            val result = applicationContext.packageManager.isInstantApp
            cachedIsInstantApp = result
            cachedApplicationContext = applicationContext
            return result
        }

        /* Library internals (Fuel: Headers' single-value check, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
        @JvmStatic
        fun isSingleValue(name: HeaderName): Boolean {
            // A header missing from the map counts as multi-value.
            val flag = (Headers.singleValueHeaders as Map<*, *>)[name] as Boolean?
            return flag ?: false
        }
        */
    }
}
