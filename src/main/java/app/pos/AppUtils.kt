package app.pos

/* Library internals (Guava: ImmutableCollection, ImmutableSortedSet, UnmodifiableNavigableSet, under obfuscated names): imported by the lines closed below; kept for reading, not compiled.
import G3.U0_2
import G3.W_2
import G3.i1_2
*/
import android.animation.TimeInterpolator
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.content.res.Resources
import android.graphics.Path
import android.graphics.drawable.Drawable
import android.hardware.Camera
import android.os.Build
import android.text.InputType
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.Window
import android.view.animation.AnimationUtils
import android.view.animation.Interpolator
import android.view.animation.PathInterpolator
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.core.view.allViews
import app.date.DayBoundary
import app.download.SaleUtils as DateTimeUtils
import app.download.SalesDataUtils
import app.log.DebugLog
import app.text.StringFormatter as PreferenceUtils
import app.util.AppUtils as PosUtils
import app.query.JsonValues as ValuesUtils
import app.order2.SqlUtils as ConfigUtils
import app.core.AmountRounder
import app.rollout.JsonParser
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.NavigableSet
import java.util.regex.Pattern
import kotlin.coroutines.intrinsics.COROUTINE_SUSPENDED
import kotlin.reflect.KClass
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob

abstract class AppUtils(val kind: Int) {

    abstract fun integratedPay(): String

    abstract fun upfront(): String

    abstract fun simple(): String

    abstract fun noGroup(): String

    open val value: Any = kind

    abstract fun selectMenu(): String

    abstract fun add(): String

    abstract fun selectTableThenOrder(): String

    abstract fun selectOrderedTable(): String

    abstract fun hasPaymentRecord(): String

    abstract fun confirmDeleteTable(): String

    abstract fun confirmDeleteZone(): String

    abstract fun edit(): String

    abstract fun delete(): String

    abstract fun save(): String

    abstract fun cancel(): String

    abstract fun payment(): String

    abstract fun remainingAmount(): String

    abstract fun cardPayment(): String

    abstract fun cashPayment(): String

    abstract fun complex(): String

    abstract fun zone(): String

    abstract fun move(): String

    abstract fun confirmPrintInterimBill(): String

    abstract fun order(): String

    abstract fun unclassified(): String

    abstract fun searchAgain(): String

    abstract fun confirmDeleteCategory(): String

    abstract fun confirmDeleteProduct(): String

    abstract fun confirmHoldItem(): String

    abstract fun errorOccurred(): String

    abstract fun itemOnHold(): String

    abstract fun tokenUpdateFailed(): String

    abstract fun printingFailed(): String

    abstract fun holdError(): String

    abstract fun orderPrinting(): String

    abstract fun receiptPrinting(): String

    abstract fun receiptPrintingInProgress(): String

    abstract fun initializingPrinter(): String

    abstract fun solarType(): String

    abstract fun confirm(): String

    abstract fun etc(): String

    abstract fun card(): String

    abstract fun cash(): String

    abstract fun applyingTouchkeyData(): String

    abstract fun merchantDownloading(): String

    abstract fun merchantDownloadFailed(): String

    abstract fun tryAgainLater(): String

    abstract fun latestVersion(): String

    abstract fun downloadingLatestVersion(): String

    abstract fun saleOnly(): String

    abstract fun enterAmountMessage(): String

    abstract fun confirmQuitPos(): String

    abstract fun hourUnit(): String

    abstract fun change(): String

    abstract fun checkMessage(): String

    abstract fun cancelApproval(): String

    abstract fun returnsReceipt(): String

    abstract fun saveFailed(): String

    abstract fun enrollment(): String

    abstract fun confirmReturn(): String

    abstract fun newMemberRegistration(): String

    abstract fun saveSucceeded(): String

    abstract fun discountExceedsAmount(): String

    abstract fun processingError(): String

    abstract fun transfer(): String

    abstract fun returnItem(): String

    abstract fun returnedReceipt(): String

    abstract fun point(): String

    abstract fun processedSuccessfully(): String

    abstract fun closeBlockedByPayments(): String

    abstract fun orderMemo(): String

    abstract fun openParen(): String

    abstract fun closeParen(): String

    abstract fun orderSaveFailed(): String

    abstract fun moveSeats(): String

    abstract fun noDataFound(): String

    abstract fun downloadFailed(): String

    abstract fun notice(): String

    abstract fun confirmDownload(): String

    abstract fun kisAppNotFound(): String

    abstract fun niceAppNotFound(): String

    abstract fun daouAppNotFound(): String

    abstract fun kftcAppNotFound(): String

    abstract fun kocesAppNotFound(): String

    abstract fun ksnetAppNotFound(): String

    abstract fun kovanAppNotFound(): String

    abstract fun easyPayment(): String

    abstract fun permissionDeniedNotice(): String

    abstract fun enterAmountHint(): String

    abstract fun deleteSuccessMessage(): String

    abstract fun deleteFailMessage(): String

    abstract fun requestFailMessage(): String

    abstract fun requestFailDetailMessage(): String

    abstract fun hourSuffix(): String

    abstract fun noDataText(): String
    abstract fun spcAppNotFound(): String

    /** Text a timeout alert hands its screen as the spoken message (the screen reads it only). */
    open fun speechText(): String = ""

    /** The message shown while the touch-key data is reloaded (applyingTouchkeyData). */
    fun getSetting(): String = applyingTouchkeyData()

    /** The message shown when the menu order could not be saved locally (saveFailed). */
    fun Item(): String = saveFailed()

    /**
     * Only kind 4 prints value; every other kind keeps the default Object text.
     */
    override fun toString(): String {
        return when (kind) {
            4 -> value.toString()
            else -> super.toString()
        }
    }

    companion object {

        /** The application context (UnionApp). */
        @JvmStatic
        fun getAppContext(): Context = com.tellevex.unionlite.application.UnionApp.getInstance()

        /**
         * Volatile, so once one thread clears the flag, other threads see it and skip themed
         * loading.
         */
        @Volatile
        var canUseThemeDrawable = true

        /**
         * The result is a read-only view of the set.
         */
        fun <E> wrapNavigableSet(set: NavigableSet<E>): NavigableSet<E> {
            /* Library internals (Guava: Sets.unmodifiableNavigableSet, R8-inlined, on types that exist nowhere): written below with the JDK's own; kept for reading, not compiled.
            if (set !is W_2<*> && set !is i1_2<*>) {
                return i1_2(set)
            }

            return set
            */
            return java.util.Collections.unmodifiableNavigableSet(set)
        }

        /**
         * Returns target + 1 for targets 0 to 2 and 1 for anything else: 2 gives 3, and 7 gives 1.
         */
        fun findOneBasedValue(target: Int): Int {
            for (value in intArrayOf(1, 2, 3)) {
                val zeroBased = value - 1
                if (zeroBased == target) {
                    return value
                }
            }

            return 1
        }

        /**
         * Loads a drawable, preferring the themed loader while canUseThemeDrawable is set.
         */
        fun getThemedDrawable(
            context: Context,
            resContext: Context,
            @DrawableRes resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            try {
                if (canUseThemeDrawable) {
                    return loadDrawableWithTheme(resContext, resId, theme)
                }
            } catch (_: NoClassDefFoundError) {
                // A missing class turns themed loading off for every later call in the process.
                canUseThemeDrawable = false
            } catch (th: IllegalStateException) {
                // For the app's own resources the failure is rethrown. For another package's
                // resources the drawable is loaded without the theme.
                if (context.packageName == resContext.packageName) {
                    throw th
                }
                return resContext.getDrawable(resId)
            } catch (_: Resources.NotFoundException) {
            }

            // Reached after a NotFoundException or while themed loading is off. With no theme
            // given, resContext's own theme is used.
            val actualTheme = theme ?: resContext.theme
            return resContext.resources.getDrawable(resId, actualTheme)
        }

        /**
         * With a null theme, context is passed on unchanged.
         */
        fun loadDrawableWithTheme(
            context: Context,
            resId: Int,
            theme: Resources.Theme?
        ): Drawable? {
            var context = context
            if (theme != null) {
                val wrapper = androidx.appcompat.view.ContextThemeWrapper(context, theme)
                wrapper.applyOverrideConfiguration(theme.getResources().getConfiguration())
                context = wrapper
            }
            return androidx.appcompat.content.res.AppCompatResources.getDrawable(context, resId)
        }

        /**
         * A transform, when given, decides the text for every element, null included. Without one,
         * null appends "null" and a Char appends as one character.
         */
        fun appendValue(sb: StringBuilder, element: Any?, transform: ((Any?) -> CharSequence?)?) {
            if (transform != null) {
                sb.append(transform.invoke(element))
            } else {
                if (element == null || element is CharSequence) {
                    sb.append(element)
                } else if (element is Char) {
                    sb.append(element)
                } else {
                    sb.append(element.toString())
                }
            }
        }

        /**
         * Maps a primitive class to its boxed type, for example int to java.lang.Integer and void
         * to Void. Non-primitive classes are returned unchanged.
         */
        fun getWrapperClass(kClass: KClass<*>): Class<*> {
            val java = kClass.java
            if (!java.isPrimitive()) {
                return java
            }

            val name = java.getName()
            when (name) {
                "boolean" -> return Boolean::class.javaObjectType
                "byte" -> return Byte::class.javaObjectType
                "char" -> return Char::class.javaObjectType
                "short" -> return Short::class.javaObjectType
                "int" -> return Int::class.javaObjectType
                "float" -> return Float::class.javaObjectType
                "long" -> return Long::class.javaObjectType
                "double" -> return Double::class.javaObjectType
                "void" -> return Void::class.java
            }
            return java
        }

        fun getJavaClass(kClass: KClass<*>): Class<*> {
            return kClass.java
        }

        /**
         * Sums element hash codes with null counted as 0, as the Set.hashCode contract requires,
         * so the result does not depend on iteration order. Int overflow wraps around.
         */
        fun computeSetHash(set: MutableSet<*>): Int {
            val iterator: MutableIterator<*> = set.iterator()
            var sum = 0
            while (iterator.hasNext()) {
                val element = iterator.next()
                val index = sum + (if (element != null) element.hashCode() else 0)
                sum = index
            }
            return sum
        }

        /**
         * Fields are read in each calendar's own time zone, so calendars for the same instant in
         * different zones can compare unequal.
         */
        fun isSameDay(one: Calendar, second: Calendar): Boolean {
            return isSameMonth(one, second) && one.get(Calendar.DAY_OF_MONTH) == second.get(
                Calendar.DAY_OF_MONTH
            )
        }

        fun isSameMonth(one: Calendar, second: Calendar): Boolean {
            return one.get(Calendar.YEAR) == second.get(Calendar.YEAR) &&
                    one.get(Calendar.MONTH) == second.get(Calendar.MONTH)
        }
        fun setTimeOfDay(date: Calendar, boundary: DayBoundary) {
            // Branches on the enum ordinal, so reordering DayBoundary's constants changes
            // behavior. Ordinal 2 sets 23:59:59.999, and every other constant sets 00:00:00.000.
            when (boundary.ordinal) {
                2 -> {
                    date.set(Calendar.HOUR_OF_DAY, 23)
                    date.set(Calendar.MINUTE, 59)
                    date.set(Calendar.SECOND, 59)
                    date.set(Calendar.MILLISECOND, 999)
                }

                else -> {
                    date.set(Calendar.HOUR_OF_DAY, 0)
                    date.set(Calendar.MINUTE, 0)
                    date.set(Calendar.SECOND, 0)
                    date.set(Calendar.MILLISECOND, 0)
                }
            }
        }
        @JvmStatic
        fun setBarsFit(window: Window, decorFitsSystemWindows: Boolean) = setSystemBarsFit(window, decorFitsSystemWindows)

        @JvmStatic
        fun setSystemBarsFit(window: Window, decorFitsSystemWindows: Boolean) {
            if (Build.VERSION.SDK_INT >= 35) {
                window.setDecorFitsSystemWindows(decorFitsSystemWindows)
                return
            }

            val decorView = window.getDecorView()
            val systemUiVisibility = decorView.getSystemUiVisibility()
            // Fitting clears LAYOUT_STABLE and not fitting sets it. From API 35 only
            // setDecorFitsSystemWindows is called.
            if (decorFitsSystemWindows) {
                decorView.setSystemUiVisibility(systemUiVisibility and View.SYSTEM_UI_FLAG_LAYOUT_STABLE.inv())
            } else {
                decorView.setSystemUiVisibility(systemUiVisibility or View.SYSTEM_UI_FLAG_LAYOUT_STABLE)
            }
            if (Build.VERSION.SDK_INT >= 30) {
                window.setDecorFitsSystemWindows(decorFitsSystemWindows)
            }
        }


        /* Library internals (AndroidX customview: PoolingContainer's release of a view tree's listeners, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
        fun clearViewTags(root: View) {
            for (view in root.allViews) {
                var store = view.getTag(R.id.viewmodel_list_source_kind) as Q.a_2?
                if (store == null) {
                    // A view without a store gets an empty one attached, so the pass also tags
                    // every view it visits.
                    store = Q.a_2()
                    view.setTag(R.id.viewmodel_list_source_kind, store)
                }

                val listeners = store.a
                val lastIndex = listeners.lastIndex
                if (-1 < lastIndex) {
                    // a stored entry can never be cast to a release callback here
                    listeners[lastIndex]!!.javaClass
                    throw ClassCastException()
                }
            }
        }
        */

        fun setViewTreeOwnerTag(view: View, owner: androidx.savedstate.SavedStateRegistryOwner?) {
            view.setTag(2131365030, owner)
        }

        /**
         * Parses one bezier control point. The range check is inclusive, so 0 and 1 pass, and
         * non-numeric text throws NumberFormatException.
         */
        fun parseControlPoint(index: Int, points: Array<String>): Float {
            val parseFloat = points[index].toFloat()
            if (parseFloat < 0.0f || parseFloat > 1.0f) {
                throw IllegalArgumentException(
                    "Motion easing control point value must be between 0 and 1; instead got: "
                            + parseFloat
                )
            }

            return parseFloat
        }


        /* Library internals (DataStore: the preferences delegate; Room: TableInfo.read, R8-inlined, on types that exist nowhere), called by no app code; kept for reading, not compiled.
        fun createDataStoreDelegate(name: String, corruptionHandler: p1.c_2?): V.b_2 {
            val produceMigrations = V.a_2.p
            // SupervisorJob keeps one failed child from cancelling the scope; the work runs on
            // Dispatchers.IO.
            val scope = CoroutineScope(Dispatchers.IO + SupervisorJob())
            return V.b_2(name, corruptionHandler, produceMigrations, scope)
        }

        fun readTableInfo(
            connection: B0.a_2,
            tableId: String
        ): z0.l_2 {

            // ---------------- COLUMNS ----------------
            val columns: Map<String, z0.i> =
                connection.M("PRAGMA table_info(`$tableId`)")
                    .use { cursor ->

                        if (!cursor.F()) {
                            // A table_info result with no rows, as for a table that does not
                            // exist, yields an empty column map.
                            return@use mapOf()
                        }

                        val nameIndex = com.bumptech.glide.c_2.f(cursor, "name")
                        val typeIndex = com.bumptech.glide.c_2.f(cursor, "type")
                        val notNullIndex = com.bumptech.glide.c_2.f(cursor, "notnull")
                        val pkIndex = com.bumptech.glide.c_2.f(cursor, "pk")
                        val dfltValueIndex = com.bumptech.glide.c_2.f(cursor, "dflt_value")

                        buildMap<String, z0.i> {
                            do {
                                val name = cursor.k(nameIndex)
                                val type = cursor.k(typeIndex)
                                val nonNull = cursor.m(notNullIndex) != 0L
                                // pk is 0 for columns outside the primary key and otherwise the
                                // 1-based position within it, so a composite key (a, b) gives 1
                                // and 2. notnull is 0 or 1.
                                val primaryKeyIndex =
                                    cursor.m(pkIndex).toInt()

                                // A NULL dflt_value means the column has no default and is kept as
                                // null.
                                val defaultValue =
                                    if (cursor.z(dfltValueIndex)) null
                                    else cursor.k(dfltValueIndex)

                                put(
                                    name,
                                    z0.i(name, type, nonNull, primaryKeyIndex, defaultValue, 2)
                                )
                            } while (cursor.F())
                        }
                    }

            // ---------------- FOREIGN KEYS ----------------
            val foreignKeys: Set<z0.j_2> =
                connection.M("PRAGMA foreign_key_list(`$tableId`)")
                    .use { cursor ->

                        val idIndex =
                            com.bumptech.glide.c_2.f(cursor, "id")

                        val seqIndex =
                            com.bumptech.glide.c_2.f(cursor, "seq")

                        val targetTableIndex =
                            com.bumptech.glide.c_2.f(cursor, "table")

                        val deleteActionIndex =
                            com.bumptech.glide.c_2.f(cursor, "on_delete")

                        val updateActionIndex =
                            com.bumptech.glide.c_2.f(cursor, "on_update")

                        val keyInfos =
                            com.bumptech.glide.d_2.P(cursor)

                        // keyInfos is built from this same cursor first, and the loop below then
                        // reads rows after this reset.
                        cursor.reset()

                        buildSet<z0.j_2> {

                            while (cursor.F()) {

                                // A composite foreign key has one row per column, all with the
                                // same id and with seq 0, 1 and so on. Only the seq 0 row creates
                                // an entry. Its columns are collected from keyInfos by id, so the
                                // order in keyInfos decides column order.
                                if (cursor.m(seqIndex) != 0L) {
                                    continue
                                }

                                val id =
                                    cursor.m(idIndex).toInt()

                                val columnNames =
                                    ArrayList<String>()

                                val referencedColumnNames =
                                    ArrayList<String>()

                                val matchingInfos =
                                    keyInfos.filter { it.o == id }

                                for (info in matchingInfos) {
                                    columnNames.add(info.q)
                                    referencedColumnNames.add(info.r)
                                }

                                add(
                                    z0.j_2(
                                        cursor.k(targetTableIndex),
                                        cursor.k(
                                            deleteActionIndex
                                        ),
                                        cursor.k(
                                            updateActionIndex
                                        ),
                                        columnNames,
                                        referencedColumnNames
                                    )
                                )
                            }
                        }
                    }

            // ---------------- INDICES ----------------
            val indices: Set<z0.k_2>? =
                connection.M("PRAGMA index_list(`$tableId`)")
                    .use { cursor ->

                        val nameIndex =
                            com.bumptech.glide.c_2.f(cursor, "name")

                        val originIndex =
                            com.bumptech.glide.c_2.f(cursor, "origin")

                        val uniqueIndex =
                            com.bumptech.glide.c_2.f(cursor, "unique")

                        // When index_list lacks any of these columns, index information is
                        // reported as null rather than as an empty set.
                        if (nameIndex == -1 ||
                            originIndex == -1 ||
                            uniqueIndex == -1
                        ) {
                            return@use null
                        }

                        buildSet<z0.k_2> {

                            while (cursor.F()) {

                                // Origin "c" marks indices made by CREATE INDEX. Indices from
                                // UNIQUE or PRIMARY KEY constraints ("u", "pk") are skipped.
                                if ("c" !=
                                    cursor.k(originIndex)
                                ) {
                                    continue
                                }

                                // If any single index cannot be read, the whole index set becomes
                                // null.
                                val index =
                                    com.bumptech.glide.d_2.Q(
                                        connection,
                                        cursor.k(nameIndex),
                                        cursor.m(uniqueIndex) == 1L
                                    ) ?: return@use null

                                add(index)
                            }
                        }
                    }

            return z0.l_2(
                tableId,
                columns,
                foreignKeys,
                indices
            )
        }
        */
        fun getResourceIdFromAttr(context: Context, attrId: Int): Int {
            val typedArray = context.obtainStyledAttributes(
                android.R.style.Animation_Activity, intArrayOf(attrId)
            )
            // -1 means the attribute is not set in the Animation_Activity style. The TypedArray is
            // recycled before returning.
            val resId = typedArray.getResourceId(0, -1)
            typedArray.recycle()
            return resId
        }

        fun resolveThemeAttribute(context: Context, attrId: Int): TypedValue? {
            val value = TypedValue()
            return if (context.getTheme().resolveAttribute(attrId, value, true)) {
                value
            } else null
        }

        fun getThemeBoolean(context: Context, attrId: Int, defaultValue: Boolean): Boolean {
            val resolveThemeAttribute: TypedValue? = resolveThemeAttribute(context, attrId)
            // A missing attribute, or one of another type, returns defaultValue.
            if (resolveThemeAttribute == null || resolveThemeAttribute.type != TypedValue.TYPE_INT_BOOLEAN) {

                return defaultValue
            }
            if (resolveThemeAttribute.data != 0) {
                return true
            }

            return false
        }

        fun getThemeInt(context: Context, attrId: Int, defaultValue: Int): Int {
            val resolveThemeAttribute: TypedValue? = resolveThemeAttribute(context, attrId)
            // Only TYPE_INT_DEC is accepted, so a value written in hex (TYPE_INT_HEX) falls back
            // to defaultValue.
            return if (resolveThemeAttribute == null || resolveThemeAttribute.type != TypedValue.TYPE_INT_DEC) {
                defaultValue
            } else resolveThemeAttribute.data
        }

        /**
         * Throws IllegalArgumentException naming the component and the attribute when the theme
         * does not resolve attrId.
         */
        fun resolveRequiredAttribute(attrId: Int, context: Context, componentName: String): TypedValue {
            val value = resolveThemeAttribute(context, attrId)
            if (value == null) {
                throw IllegalArgumentException(
                    String.format(
                        "%1\$s requires a value for the %2\$s attribute to be set in your app theme. You can either set the attribute in your theme or update your theme to inherit from Theme.MaterialComponents (or a descendant).",
                        componentName,
                        context.resources.getResourceName(attrId)
                    )
                )
            }
            return value
        }

        fun removeAllFrom(mutableSet: MutableSet<Any?>, collection: Collection<*>): Boolean {
            /* Library internals (Guava: Sets.removeAllImpl's multiset element set, on types that exist nowhere): written below with the collection itself; kept for reading, not compiled.
            val elementsToRemove: Collection<*>
            if (collection is U0_2<*>) {
                elementsToRemove = collection.j()
            } else {
                elementsToRemove = collection
            }
            */
            val elementsToRemove: Collection<*> = collection

            val actualElements: Collection<*> = elementsToRemove
            var result = false

            // When the other side is a larger Set, iterating this set and probing that one is
            // cheaper; otherwise each element is removed in turn. The result is true if anything
            // was removed.
            if (actualElements is Set<*> && actualElements.size > mutableSet.size) {
                val iterator = mutableSet.iterator()
                while (iterator.hasNext()) {
                    val next: Any? = iterator.next()

                    if (actualElements.contains(next)) {
                        result = true
                        iterator.remove()
                    }
                }
            } else {
                for (element in actualElements) {
                    result = result or mutableSet.remove(element)
                }
            }

            return result
        }

        fun setEquals(set: MutableSet<Any?>, other: Any?): Boolean {
            if (set === other) {
                return true
            }

            if (other !is MutableSet<*>) {
                return false
            }

            val thisSet = set
            val otherSet = other as MutableSet<Any?>

            // Size is compared first. containsAll can throw for sets that reject null or foreign
            // element types, and either failure counts as not equal.
            try {
                return thisSet.size == otherSet.size && thisSet.containsAll(otherSet)
            } catch (_: NullPointerException) {

                return false
            } catch (_: ClassCastException) {

                return false
            }
        }

        /**
         * Returns a camera index, or -1 when there are no cameras or an explicit index is out of
         * range. A negative argument means no preference: the first back-facing camera is picked,
         * or camera 0 when none faces back.
         */
        fun findCameraId(activeCameraId: Int): Int {
            val numCameras: Int = Camera.getNumberOfCameras()
            if (numCameras == 0) {
                Log.w("G3.j1", "No cameras!")
                return -1
            }

            val explicitRequest = activeCameraId >= 0
            var index: Int
            if (explicitRequest) {
                index = activeCameraId
            } else {
                index = 0
                while (index < numCameras) {
                    val cameraInfo = Camera.CameraInfo()
                    Camera.getCameraInfo(index, cameraInfo)
                    if (cameraInfo.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                        break
                    }
                    index++
                }
            }
            // Example with two front cameras: with no preference the scan ends at 2, so 0 is
            // returned. An explicit request for 5 gives -1.
            if (index < numCameras) {
                return index
            }

            if (explicitRequest) {
                index = -1
            } else {
                index = 0
            }

            return index
        }

        /**
         * Loads an interpolator based on a value obtained from a theme attribute.
         *
         * @param context The context.
         * @param attrResId The theme attribute resource id.
         * @param fallbackInterpolator The interpolator returned when the attribute is not set.
         * @return The loaded interpolator.
         */
        fun resolveMotionInterpolator(
            context: Context, attrResId: Int, fallbackInterpolator: Interpolator?
        ): TimeInterpolator? {
            val easingAttributeValue = TypedValue()
            if (!context.getTheme().resolveAttribute(attrResId, easingAttributeValue, true)) {
                return fallbackInterpolator
            }
            if (easingAttributeValue.type != TypedValue.TYPE_STRING) {
                throw IllegalArgumentException(
                    ("Motion easing theme attribute must be an @interpolator resource for "
                            + "?attr/motionEasing*Interpolator attributes or a string for "
                            + "?attr/motionEasing* attributes.")
                )
            }
            // Prefixing "" turns a null string into the text "null", which matches neither
            // function form.
            val stringValue = "" + easingAttributeValue.string

            // Anything that is not cubic-bezier(...) or path(...) is loaded as an interpolator
            // resource by its resource id.
            if (!isFunctionCall(stringValue, "cubic-bezier")
                && !isFunctionCall(stringValue, "path")
            ) {
                // Not a function call: loaded as an interpolator resource.
                return AnimationUtils.loadInterpolator(context, easingAttributeValue.resourceId)
            }

            val animInterpolator: PathInterpolator
            if (isFunctionCall(stringValue, "cubic-bezier")) {
                // 13 is the length of "cubic-bezier(", and the last character is the ")". So
                // "cubic-bezier(0.4,0,0.2,1)" yields the four parts "0.4", "0", "0.2" and "1".
                val splitPoints =
                    Pattern.compile(",")
                        .split(stringValue.substring(13, stringValue.length - 1))

                if (splitPoints.size != 4) {
                    throw IllegalArgumentException(
                        "Motion easing theme attribute must have 4 control points if using bezier curve format; instead got: "
                                + splitPoints.size
                    )
                }

                // All four values, the y values included, must lie in 0..1, or parseControlPoint
                // throws.
                val cx1 = parseControlPoint(0, splitPoints)
                val cy1 = parseControlPoint(1, splitPoints)
                val cx2 = parseControlPoint(2, splitPoints)
                val cy2 = parseControlPoint(3, splitPoints)
                animInterpolator = PathInterpolator(cx1, cy1, cx2, cy2)
            } else {
                if (!isFunctionCall(stringValue, "path")) {
                    throw IllegalArgumentException("Invalid motion easing type: " + stringValue)
                }
                // 5 is the length of "path(", so only the path data between the parentheses is
                // parsed.
                val pathData =
                    stringValue.substring(5, stringValue.length - 1)

                val path: Path
                try {
                    path = androidx.core.graphics.PathParser.createPathFromPathData(pathData)
                } catch (e: RuntimeException) {
                    throw RuntimeException("Error in parsing " + pathData, e)
                }

                animInterpolator = PathInterpolator(path)
            }

            return animInterpolator
        }

        /**
         * The pattern is day/month/four-digit year with a 24-hour clock; null gives the text
         * "null".
         */
        fun formatDateTime(date: Calendar?): String {
            if (date != null) {
                val simpleDateFormat = SimpleDateFormat("dd/MM/yyyy HH:mm", Locale.getDefault())
                return simpleDateFormat.format(date.getTime())
            } else {
                return "null"
            }
        }

        /* Library internals (kotlinx.coroutines: startUndispatchedOrReturn, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
        fun startUndispatched(receiver: e7.r_2, scope: e7.r_2, block: (e7.r_2, e7.r_2) -> Any?): Any? {
            var result: Any?
            result = try {
                block.invoke(scope, receiver)
            } catch (e: Throwable) {
                Z6.p_2(e, false)
            }

            val suspendedState: Any = COROUTINE_SUSPENDED
            // When block suspends, COROUTINE_SUSPENDED is returned before receiver.O is called.
            if (result === suspendedState) {
                return suspendedState
            }

            val rv = receiver.O(result)
            if (rv === Z6.w_2.e_2) {
                return suspendedState
            }
            if (rv is Z6.p_2) {
                throw rv.a
            }
            return Z6.w_2.x(rv)
        }
        */

        /**
         * TYPE_NULL marks a field that takes no soft-keyboard input.
         */
        fun hasInputType(editText: EditText): Boolean {
            return editText.getInputType() != InputType.TYPE_NULL
        }

        fun checkParentHint(connection: InputConnection?, info: EditorInfo, view: TextView) {
            if (connection != null && info.hintText == null) {
                // walks up the view parents without taking anything from them
                var parent = view.parent
                while (parent is View) {
                    parent = parent.parent
                }
            }
        }

        /**
         * The name must be followed directly by "(" and the string must end with ")". No
         * whitespace is trimmed, so "cubic-bezier (0,0,1,1)" does not match.
         */
        fun isFunctionCall(stringValue: String, functionName: String): Boolean {
            return stringValue.startsWith("$functionName(") && stringValue.endsWith(")")
        }

        /**
         * Builds one header row from the detail rows of a single bill. sales must not be empty,
         * because sales[0] throws IndexOutOfBoundsException.
         */
        /** buildHeaderValues with no label given (an unset memo) as an empty label. */
        @JvmName("buildHeaderValuesOrEmpty")
        fun buildHeaderValues(pref: SharedPreferences, userLabel: String?, sales: ArrayList<ContentValues>): ContentValues =
            buildHeaderValues(pref, userLabel ?: "", sales)

        fun buildHeaderValues(
            pref: SharedPreferences,
            userLabel: String,
            sales: ArrayList<ContentValues>
        ): ContentValues {
            var gqty = 0
            // Bill number, sale and trade divisions and customer number come from the first row
            // only, so every row in sales should belong to the same bill.
            val firstHeader = sales[0]
            val findFlow = firstHeader.get("HD_BILL").toString()
            val findUsd = firstHeader.get("HD_SALEDIV").toString()
            val findX = firstHeader.get("HD_TRDIV").toString()
            val findTds = firstHeader.get("HD_CUSTNO").toString()

            val headerValues = ContentValues().apply {
                ValuesUtils.putPrefsPair(pref, this, "HH_BRAND", pref, "HH_STORE")
                put("HH_DATE", PosUtils.getOpenDate(pref))
                put("HH_POS", PosUtils.getPos(pref))
                put("HH_SHIFT", PosUtils.getShift(pref))
                put("HH_BILL", findFlow)
                put("HH_DUSER", PosUtils.getUserId(pref))
                put("HH_OUSER", userLabel)
                put("HH_DTMD", DateTimeUtils.formatNow())
                put("HH_TIMES", DateTimeUtils.formatNow("HHmmss"))
                put("HH_SALEDIV", findUsd)
                put("HH_TRDIV", findX)
                put("HH_CUSTNO", findTds)
                put("HH_CUSTQTY", "")
                put("HH_VATDIV", PosUtils.getMsVatType(pref))
                // HH_QTYITEM counts detail rows, while HH_QTYSUM below adds their HD_CONT
                // quantities. Rows with HD_CONT 2 and 3 give QTYITEM "2" and QTYSUM "5".
                put("HH_QTYITEM", sales.size.toString())
            }

            var totAmt = 0.0
            var pointDc = 0.0
            var cutDc = 0.0
            var itemDc = 0.0
            var billDc = 0.0
            var apprDc = 0.0
            var prodDc = 0.0
            var dcAmt = 0.0
            var saleAmt = 0.0
            var svrAmt = 0.0
            var grdAmt = 0.0
            var netAmt = 0.0
            var vatAmt = 0.0
            var pacAmt = 0.0

            for (sale in sales) {
                // HD_CONT must parse as an Int; a decimal such as "1.5" or a missing value throws
                // NumberFormatException.
                gqty += sale.get("HD_CONT").toString().toInt()
                totAmt = ValuesUtils.addToDouble(sale, "HD_TOTAMT", totAmt)
                pointDc = ValuesUtils.addToDouble(sale, "HD_POINTDC", pointDc)
                cutDc = ValuesUtils.addToDouble(sale, "HD_CUTDC", cutDc)
                itemDc = ValuesUtils.addToDouble(sale, "HD_ITEMDC", itemDc)
                billDc = ValuesUtils.addToDouble(sale, "HD_BILLDC", billDc)
                apprDc = ValuesUtils.addToDouble(sale, "HD_APPRDC", apprDc)
                prodDc = ValuesUtils.addToDouble(sale, "HD_PRODC", prodDc)
                dcAmt = ValuesUtils.addToDouble(sale, "HD_DCAMT", dcAmt)
                saleAmt = ValuesUtils.addToDouble(sale, "HD_SALEAMT", saleAmt)
                svrAmt = ValuesUtils.addToDouble(sale, "HD_SVRAMT", svrAmt)
                grdAmt = ValuesUtils.addToDouble(sale, "HD_GRDAMT", grdAmt)
                netAmt = ValuesUtils.addToDouble(sale, "HD_NETAMT", netAmt)
                vatAmt = ValuesUtils.addToDouble(sale, "HD_VATAMT", vatAmt)
                pacAmt = ValuesUtils.addToDouble(sale, "HD_PACAMT", pacAmt)
                sale.get("HD_FEEAMT").toString().toDouble()
            }

            headerValues.apply {
                put("HH_QTYSUM", gqty.toString())
                put("HH_TOTAMT", totAmt.toString())
                put("HH_POINTDC", pointDc.toString())
                put("HH_CUTDC", cutDc.toString())
                put("HH_ITEMDC", itemDc.toString())
                put("HH_BILLDC", billDc.toString())
                put("HH_APPRDC", apprDc.toString())
                put("HH_PRODC", prodDc.toString())
                put("HH_DCAMT", dcAmt.toString())
                put("HH_SVRAMT", svrAmt.toString())
                put("HH_GRDAMT", grdAmt.toString())
                put("HH_NETAMT", netAmt.toString())
                put("HH_VATAMT", vatAmt.toString())
                put("HH_PACAMT", pacAmt.toString())
                put("HH_SALEAMT", saleAmt.toString())
                put("HH_INDT", DateTimeUtils.formatNow())
                PreferenceUtils.putPreference(this, pref, "userid", "SYS", "HH_INID")
            }

            return headerValues
        }

        /**
         * Flattens sale rows into detail rows. Each row is followed by its SETITEMS entries, and
         * all rows share findFlow and findUsd.
         */
        fun buildDetailRows(
            normalized: ArrayList<ContentValues>,
            findFlow: String,
            findUsd: String,
            pref: SharedPreferences
        ): ArrayList<ContentValues> {
            val detailRows = ArrayList<ContentValues>()
            // Sequence numbers run from 1 across main rows and set items together. Example: row A
            // with set items of QTY 2 and 0, then row B, gives A=1, set item=2, B=3. The
            // zero-quantity item takes no number.
            var seq = 1
            for (i in normalized.indices) {
                detailRows.add(
                    buildHeaderDetailValues(
                        seq, normalized[i], pref, findFlow, findUsd
                    )
                )
                seq++
                if (normalized[i].containsKey("SETITEMS")) {
                    // SETITEMS is held as text and parsed into a list of ContentValues; an empty
                    // list adds no rows.
                    val array = normalized[i].get("SETITEMS")

                    val setitems = SalesDataUtils
                        .toContentValuesList(
                            JsonParser.parse(array.toString())
                                .getAsJsonArray()
                        ) as ArrayList<ContentValues>

                    if (setitems.isNotEmpty()) {

                        for (items in setitems) {

                            // Only set items with a positive QTY become rows.
                            if (ValuesUtils.getInt(items, "QTY") > 0) {
                                items.toString()
                                DebugLog.log()
                                val setItemsResponse = buildHeaderDetailValues(
                                    seq, items, pref, findFlow, findUsd
                                )
                                setItemsResponse.toString()
                                DebugLog.log()
                                detailRows.add(setItemsResponse)
                                seq++
                            }
                        }
                    }
                }
            }
            return detailRows
        }

        fun buildHeaderDetailValues(
            seqn: Int,
            row: ContentValues,
            pref: SharedPreferences,
            findFlow: String,
            findUsd: String
        ): ContentValues {

            val detail = ContentValues()
            // 1. 기본 정보
            ValuesUtils.putPrefsPair(pref, detail, "HD_BRAND", pref, "HD_STORE")
            detail.put("HD_DATE", PosUtils.getOpenDate(pref))
            detail.put("HD_POS", PosUtils.getPos(pref))
            detail.put("HD_SHIFT", PosUtils.getShift(pref))
            detail.put("HD_BILL", findFlow)
            // HD_SEQN comes from the caller; buildDetailRows numbers main rows and set items in
            // one sequence.
            detail.put("HD_SEQN", seqn)
            detail.put("HD_DUSER", PosUtils.getUserId(pref))
            detail.put("HD_OUSER", "")
            detail.put(
                "HD_DTMD",

                DateTimeUtils.formatNow()
            )
            detail.put(
                "HD_TIMES",
                DateTimeUtils.formatNow("HHmmss")
            )
            detail.put("HD_SALEDIV", findUsd)
            // Detail rows always carry HD_TRDIV "1", unlike the header, which copies the trade
            // division from the first sale.
            detail.put("HD_TRDIV", "1")
            // 2. 상품 정보
            val itemCode = ValuesUtils.putStringAndGet(detail, "HD_CUSTNO", "", row, "MM_CODE")
            val itemName = ValuesUtils.putStringAndGet(detail, "HD_ITEMCD", itemCode, row, "MM_LNM")
            val qty = ValuesUtils.putStringAndGet(detail, "HD_ITEMNM", itemName, row, "QTY")
            val cost = ValuesUtils.putStringAndGet(detail, "HD_CONT", qty, row, "MM_SCOST")
            val tot = ValuesUtils.putStringAndGet(detail, "HD_COST", cost, row, "TOTAMT")
            detail.put("HD_TOTAMT", tot)
            // 3. 할인 정보 (값이 없으면 0으로 채움)
            val pointdc: String
            if (row.get("POINTDC") != null && !ValuesUtils.valueEquals(row, "POINTDC", "")) {
                pointdc = row.get("POINTDC").toString()
                detail.put("HD_POINTDC", pointdc)
            } else {
                detail.put("HD_POINTDC", "0")
                pointdc = "0"
            }
            val cutdc: String
            if (row.get("CUTDC") != null && !ValuesUtils.valueEquals(row, "CUTDC", "")) {
                cutdc = row.get("CUTDC").toString()
                detail.put("HD_CUTDC", cutdc)
            } else {
                detail.put("HD_CUTDC", "0")
                cutdc = "0"
            }
            val itemdc: String
            if (row.get("ITEMDC") != null && !ValuesUtils.valueEquals(row, "ITEMDC", "")) {
                itemdc = row.get("ITEMDC").toString()
                detail.put("HD_ITEMDC", itemdc)
            } else {
                detail.put("HD_ITEMDC", "0")
                itemdc = "0"
            }
            val billdc: String
            if (row.get("BILLDC") != null && !ValuesUtils.valueEquals(row, "BILLDC", "")) {
                billdc = row.get("BILLDC").toString()
                detail.put("HD_BILLDC", billdc)
            } else {
                detail.put("HD_BILLDC", "0")
                billdc = "0"
            }
            val apprdc: String
            if (row.get("APPRDC") != null && !ValuesUtils.valueEquals(row, "APPRDC", "")) {
                apprdc = row.get("APPRDC").toString()
                detail.put("HD_APPRDC", apprdc)
            } else {
                detail.put("HD_APPRDC", "0")
                apprdc = "0"
            }
            val prodc: String
            if (row.get("PRODC") != null && !ValuesUtils.valueEquals(row, "PRODC", "")) {
                prodc = row.get("PRODC").toString()
                detail.put("HD_PRODC", prodc)
            } else {
                detail.put("HD_PRODC", "0")
                prodc = "0"
            }

            // 차액 계산
            val dcAddAmt = (pointdc.toDouble()
                    + cutdc.toDouble()
                    + itemdc.toDouble()
                    + billdc.toDouble()
                    + apprdc.toDouble()
                    + prodc.toDouble())
            // Example: POINTDC 500, CUTDC 100 and the rest empty give HD_DCAMT "600.0", and with
            // TOTAMT 10000, HD_SALEAMT is "9400.0". Values are written with Double.toString, so
            // whole amounts keep a ".0".
            detail.put("HD_DCAMT", dcAddAmt.toString())
            val saleamt = (tot.toDouble() - dcAddAmt)
            detail.put("HD_SALEAMT", saleamt.toString())
            detail.put("HD_SVRRATE", "0")
            detail.put("HD_SVRAMT", "0")

            val vatamt = row.get("VATAMT")
                .toString().toDouble()
            // 4. 세금 처리
            val griand = (saleamt - vatamt)
            // When the STR_24 check passes, the rate comes from the MS_VATRATE preference, with
            // "10" passed alongside. Otherwise the item's MM_VATRATE is copied.
            if (ConfigUtils.prefEquals(pref, "STR_24", "Y", "N")) {
                PreferenceUtils.putPreference(detail, pref, "MS_VATRATE", "10", "HD_VATRATE")
            } else {
                ValuesUtils.copyValue(row, "MM_VATRATE", detail, "HD_VATRATE")
            }

            var taxdiv: String
            // When the STR_25 check passes, the store's VAT type decides tax handling for every
            // item; otherwise each item's MM_TRGYN does. Type "3" puts griand in HD_NETAMT with
            // zero VAT. Any other value puts it in HD_GRDAMT and keeps VATAMT.
            if (ConfigUtils.prefEquals(pref, "STR_25", "Y", "Y")) {
                taxdiv = PosUtils.getMsVatType(pref)
                if (taxdiv == "3") {
                    detail.put("HD_GRDAMT", "0") // 면세
                    detail.put("HD_NETAMT", griand.toString())
                    detail.put("HD_VATAMT", "0")
                } else {
                    detail.put("HD_GRDAMT", griand.toString())
                    detail.put("HD_NETAMT", "0")
                    detail.put("HD_VATAMT", vatamt.toString())
                }
            } else {
                taxdiv = row.get("MM_TRGYN").toString()
                when (taxdiv) {
                    "3" -> { // 면세
                        detail.put("HD_GRDAMT", "0")
                        detail.put("HD_NETAMT", griand.toString())
                        detail.put("HD_VATAMT", "0")
                    }

                    else -> {
                        detail.put("HD_GRDAMT", griand.toString())
                        detail.put("HD_NETAMT", "0")
                        detail.put("HD_VATAMT", vatamt.toString())
                    }
                }
            }
            // 5. 수수료 처리
            detail.put("HD_FEERATE", ValuesUtils.putStringAndGet(detail, "HD_PACAMT", "0", row, "MM_FEERATE"))
            val totAmount = tot.toDouble()
            detail.put(
                "HD_FEEAMT",
                AmountRounder.round(row.get("MM_FEERATE").toString().toDouble() / 100.0 * totAmount).toString()
            )

            // 6. 연결 정보 (없으면 빈값이나 0 처리)
            if (row.get("LINK") != null && !ValuesUtils.valueEquals(row, "LINK", "")) {
                ValuesUtils.copyValue(row, "LINK", detail, "HD_LINK")
            } else {
                detail.put("HD_LINK", "")
            }

            if (row.get("LINKQTY") != null && !ValuesUtils.valueEquals(row, "LINKQTY", "")) {
                ValuesUtils.copyValue(row, "LINKQTY", detail, "HD_LINKQTY")
            } else {
                detail.put("HD_LINKQTY", "0")
            }

            // 7. 기타 정보
            if (row.get("SERVICE") != null && !ValuesUtils.valueEquals(row, "SERVICE", "")) {
                // A service row keeps its codes, quantity and divisions, but every amount, rate
                // and discount computed above is overwritten with "0". This block must stay after
                // the amount and fee steps.
                ValuesUtils.copyValue(row, "SERVICE", detail, "HD_REASON")
                detail.put("HD_TOTAMT", "0")
                detail.put("HD_POINTDC", "0")
                detail.put("HD_CUTDC", "0")
                detail.put("HD_ITEMDC", "0")
                detail.put("HD_BILLDC", "0")
                detail.put("HD_APPRDC", "0")
                detail.put("HD_PRODC", "0")
                detail.put("HD_DCAMT", "0")
                detail.put("HD_SALEAMT", "0")
                detail.put("HD_SVRRATE", "0")
                detail.put("HD_SVRAMT", "0")
                detail.put("HD_GRDAMT", "0")
                detail.put("HD_NETAMT", "0")
                detail.put("HD_VATRATE", "0")
                detail.put("HD_VATAMT", "0")
                detail.put("HD_PACAMT", "0")
                detail.put("HD_FEERATE", "0")
                detail.put("HD_FEEAMT", "0")
            } else {
                detail.put("HD_REASON", "")
            }
            detail.put("HD_DOC", "")
            if (row.get("MEMO") != null && !ValuesUtils.valueEquals(row, "MEMO", "")) {
                ValuesUtils.copyValue(row, "MEMO", detail, "HD_ORMEMO")
            } else {
                detail.put("HD_ORMEMO", "")
            }
            detail.put("HD_ORNO", "")

            // The tax division is read again here from the chain. A value of "2" moves griand into
            // HD_NETAMT and zeroes VAT. Because this runs after the service block, service rows
            // keep HD_NETAMT at zero.
            taxdiv = ValuesUtils.putStringAndGet(detail, "HD_VATDIV", taxdiv, row, "MM_TAXDIV")
            detail.put("HD_TAXDIV", taxdiv)
            when (taxdiv) {
                "2" -> { // 면세
                    detail.put("HD_GRDAMT", "0")
                    detail.put("HD_NETAMT", if (row.get("SERVICE") != null && !ValuesUtils.valueEquals(row, "SERVICE", "")) "0" else griand.toString())
                    detail.put("HD_VATAMT", "0")
                }
            }

            // 8. 구분 값 복사
            detail.put("HD_OPTDIV", row.get("MM_OPTDIV").toString())
            // This uses the same chained pattern as the item block: the chain starts from
            // MM_OPENDIV, each result feeds the next call, and the last result goes to
            // HD_STOCKQTY. Keep the order intact.
            val svrDiv = ValuesUtils.putStringAndGet(detail, "HD_OPENDIV", row.get("MM_OPENDIV").toString(), row, "MM_SVRDIV")
            val stockDiv = ValuesUtils.putStringAndGet(detail, "HD_SVRDIV", svrDiv, row, "MM_STOCKDIV")
            val pointDiv = ValuesUtils.putStringAndGet(detail, "HD_STOCKDIV", stockDiv, row, "MM_POINTDIV")
            val dcDiv = ValuesUtils.putStringAndGet(detail, "HD_POINTDIV", pointDiv, row, "MM_DCDIV")
            val refundDiv = ValuesUtils.putStringAndGet(detail, "HD_DCDIV", dcDiv, row, "MM_REFUNDDIV")
            val dlvDiv = ValuesUtils.putStringAndGet(detail, "HD_REFUNDDIV", refundDiv, row, "MM_DLVDIV")
            val exceptDiv = ValuesUtils.putStringAndGet(detail, "HD_DLVDIV", dlvDiv, row, "MM_EXCEPTDIV")
            val ordDiv = ValuesUtils.putStringAndGet(detail, "HD_EXCEPTDIV", exceptDiv, row, "MM_ORDDIV")
            val ctCode = ValuesUtils.putStringAndGet(detail, "HD_ORDDIV", ordDiv, row, "MM_CTCODE")
            val stockQty = ValuesUtils.putStringAndGet(detail, "HD_CTCODE", ctCode, row, "MM_STOCKQTY")
            detail.put(
                "HD_STOCKQTY",
                stockQty
            )

            //9. 확장 컬럼.
            val mmGrpcd = row.getAsString("MM_GRPCD").orEmpty()
            // getAsString(...).orEmpty() stores an empty string for a missing group code or name,
            // instead of the text "null" that toString would give.
            val mmGrpnm = row.getAsString("MM_GRPNM").orEmpty()
            detail.put("HD_EXT1", mmGrpcd)
            detail.put("HD_EXT2", mmGrpnm)
            return detail
        }
    }

    // Other names the screens call the texts above by
    fun getErrorMessage(): String = errorOccurred()
    /** The heading of a failure toast, before getErrorMessage (the request failed). */
    fun getErrorCode(): String = requestFailMessage()
    /** The words around the item count of a moved table's order summary (OH_ORDDOC: "item 외 3 건"). */
    fun getBeforeLang(): String = openParen()
    fun getAfterLang(): String = closeParen()
    /** The order log's state and type names of a table move (LO_STATENM, LO_TYPENM). */
    fun getStateName(): String = move()
    fun getTypeName(): String = moveSeats()
    fun getFallbackMessage(): String = errorOccurred()
    fun defaultErrorText(): String = errorOccurred()
    fun getNotInstalledMessage(): String = daouAppNotFound()
    fun getKisAgentMissingMessage(): String = kisAppNotFound()
    fun getKocesAppMissingMessage(): String = kocesAppNotFound()
    /** The KOCES merchant download's overlay text and its app-missing alert (StoreSettingsClickListener). */
    fun getLoadingMessage(): String = merchantDownloading()
    fun getAppNotFoundMessage(): String = kocesAppNotFound()
    fun getColumnA(): String = spcAppNotFound()
    fun getSaveErrorMessage(): String = saveFailed()
    fun saveErrorText(): String = saveFailed()
    fun cancelDoneText(): String = processedSuccessfully()
    fun getSuccessMessage(): String = processedSuccessfully()
    fun getCancelCompleteMessage(): String = processedSuccessfully()
    fun editTitle(): String = edit()
    fun registerTitle(): String = enrollment()
    fun getCancelText(): String = cancel()
    fun getPaymentText(): String = payment()
    fun changeLabelText(): String = change()
    fun getChangeLabel(): String = change()
    fun shortageLabelText(): String = remainingAmount()
    fun getShortageLabel(): String = remainingAmount()
    fun getDefaultTitle(): String = cardPayment()
    fun cancelHeaderTitle(): String = card()
    fun cancelHeaderSuffix(): String = cancel()
    fun cancelButtonTitle(): String = card()
    fun cancelButtonSuffix(): String = cancel()
    fun getInsertModeText(): String = enrollment()
    fun getEditModeText(): String = edit()
    /** Alert text once a cash receipt has been cancelled at the terminal. */
    open fun timeoutMessage(): String = processedSuccessfully()

    /** Alert text once a cash-receipt cancel has been processed (the KIS/KOVAN replies). */
    open fun statusMessage(): String = processedSuccessfully()

    /** Alert text when a payment reply cannot be handled. */
    open fun errorMessage(): String = errorOccurred()

    /** Alert text when a terminal refuses a cash receipt without a message of its own. */
    open fun approvalFailMessage(): String = processingError()

    /** The word for a cash receipt (payment-history lists). */
    abstract fun cashReceipt(): String

    /** The overlay text while a receipt prints. */
    open fun printing(): String = receiptPrinting()

    /** The word for an easy payment. */
    open fun easyPay(): String = easyPayment()
    // Messages of the sale screens under the names they ask for them by.
    open fun successMessage(): String = saveSucceeded()

    open fun failureMessage(): String = saveFailed()

    open fun overLimitMessage(): String = discountExceedsAmount()

    open fun getInvalidRateMessage(): String = discountExceedsAmount()

    open fun paymentExistsMessage(): String = hasPaymentRecord()

    open fun emptyItemsMessage(): String = selectMenu()

    open fun orderAddFailedMessage(): String = orderSaveFailed()

    /** Shown when a discount is asked for while the sale screen's quantity mode does not allow one. */
    abstract fun discountDisabledMessage(): String

    /**
     * Payment-method row labels (PaymentRowAdapter): point, cash, transfer ("EXTNM" Y); the list asks the card row
     * (P02) by getEasyPayLabel and an easy pay (P03) of no listed service, like any other code, by getDefaultLabel.
     */
    fun getPointLabel(): String = point()

    fun getCashLabel(): String = cash()

    fun getExtLabel(): String = transfer()

    fun getEasyPayLabel(): String = card()

    fun getDefaultLabel(): String = simple()

    /** A failed server request (callers show it with [tryAgainMessage]). */
    fun requestFailedMessage(): String = errorOccurred()

    fun tryAgainMessage(): String = tryAgainLater()

    fun saveSucceededMessage(): String = saveSucceeded()

    fun saveFailedMessage(): String = saveFailed()

    /** Shown while the kitchen order prints. */
    fun printingMessage(): String = orderPrinting()

    /** The same kitchen-order printing text, as the kiosk sale shows it. */
    fun printingText(): String = orderPrinting()

    fun orderFailedMessage(): String = orderSaveFailed()

    // The store and POS this app runs as (from the app's preferences), for the log lines of the
    // unsent-sales re-upload.
    private val posPrefs get() = com.tellevex.unionlite.application.UnionApp.getInstance().prefs

    fun getStoreCode(): String = app.util.AppUtils.getStoreCode(posPrefs)

    fun getStoreName(): String = app.util.AppUtils.getMsName(posPrefs)

    fun getPosNo(): String = app.util.AppUtils.getPosNo(posPrefs)

    fun getPosName(): String = app.util.AppUtils.getPos(posPrefs)

    /** Shown when the payment screen is closed while payments are already recorded on it. */
    fun getCloseWarningMessage(): String = closeBlockedByPayments()

    /** Result toast of a failed settings save. */
    fun getFailMessage(): String = saveFailed()

    /** Payment-kind labels of the sales receipt list (HistoryAdapter); other() names TH_ETC, the easy-pay amount. */
    fun mixed(): String = complex()

    fun other(): String = simple()

    fun lPoint(): String = point()

    fun refund(): String = returnItem()

    /** A receipt with nothing charged; each language's messages give the word. */
    open fun noCharge(): String = etc()

    /** The error text and its hint of the item-registration save (Java callers' getter names). */
    fun getErrorDetail(): String = tryAgainLater()

    /** Asks whether to return the selected receipt (confirmReturn). */
    open fun returnConfirmMessage(): String = confirmReturn()

    /** A return of a voided (V) receipt is refused with this (returnedReceipt). */
    open fun billStateVMessage(): String = returnedReceipt()

    /** A return of a return receipt (O) is refused with this (returnsReceipt). */
    open fun billStateOMessage(): String = returnsReceipt()

    /** The first part of the note kept when a kiosk sale cannot be sent to the server. */
    abstract fun salesMemoTitle(): String

    /** The second part of that note. */
    abstract fun salesMemoDetail(): String

    /** An open-price or amount entry of zero is refused with this (enterAmountMessage). */
    open fun invalidAmountMessage(): String = enterAmountMessage()

    /** The same, as the amount-entry screen calls it. */
    open fun amountRequiredMessage(): String = enterAmountMessage()
    /** The zone form's title words: "zone" and, for a new zone, "add". */
    open fun zoneTitleText(): String = zone()

    open fun insertTitleText(): String = add()


    /** Delete prompts of the table setting lists (the name is put before them). */
    fun zoneDeleteMessage(): String = confirmDeleteZone()

    fun tableDeleteMessage(): String = confirmDeleteTable()


    // the table screen's names for the texts above

    open fun noOrderedTableMessage(): String = selectOrderedTable()

    open fun noSelectedTableMessage(): String = selectTableThenOrder()

    open fun getSpeechText(): String = speechText()

    /** The interim bill's name, under the table's name in its print question. */
    abstract fun interimBillTitle(): String

    /** The interim bill's print question. */
    open fun interimBillPrompt(): String = confirmPrintInterimBill()

    /** What follows the question; the question above is already complete. */
    open fun interimBillPromptEnd(): String = ""

    /** The title of the table screen's delete-selected-lines question (alert 1122). */
    open fun getAlertTitle(): String = notice()

    /** That question: the chosen lines are deleted. */
    open fun getLeadingText(): String = confirmDeleteProduct()

    /** What follows the question; the question above is already complete. */
    open fun getTrailingText(): String = ""

    /** The alert text when a screen's lists cannot be loaded (the screen then closes). */
    fun message(): String = errorOccurred()

    /** The quantity shown for an ordered row whose quantity went to 0 (a cancelled line). */
    fun zeroQuantityLabel(): String = cancel()

    fun emptyQuantityText(): String = cancel()

    /** The same cancelled-line label, as the delivery order list (app.order.ui.OrderItemAdapter) reads it. */
    fun weekdayLabel(): String = cancel()

    /** Toasts of a save the server or the local database refused (text, then what to do) and of a done save. */
    fun failMessage(): String = saveFailed()

    fun detailMessage(): String = tryAgainLater()

    fun doneMessage(): String = saveSucceeded()

    /** Shown when a card payment is started with no amount. */
    fun getZeroAmountMessage(): String = enterAmountMessage()

    /** Shown when a card approval was cancelled. */
    fun getCancelMessage(): String = processedSuccessfully()

    /** The general error text of a failed step (a screen that did not open, a print that failed). */
    fun getMessage(): String = errorOccurred()

    /** The confirmation asked before a category is deleted. */
    fun getDeleteMessage(): String = confirmDeleteCategory()

    /** Shown when a category could not be deleted. */
    fun getFailureMessage(): String = processingError()

    /** Shown when a card payment is confirmed with no amount entered. */
    fun getNoAmountMessage(): String = enterAmountMessage()

    // The order page's names for messages above (Java getter form).
    /** Shown when the cart or the selection is empty. */
    open fun getDefaultMessage(): String = selectMenu()

    open fun getEmptyCartMessage(): String = selectMenu()

    /** Shown when leaving the order page failed. */
    open fun getTimeoutMessage(): String = errorOccurred()

    /** The language of the texts (1 Korean, 0 English). */
    open fun getLanguageIndex(): Int = 1

    /** The word on an alert's confirm button (confirm). */
    fun confirmLabel(): String = confirm()

    /** The overlay text while the kitchen order prints (printingMessage), as the receipt screen's print asks for it. */
    fun getLanguage(): String = printingMessage()

    /** The progress text while the newer version downloads (see downloadingLatestVersion). */
    fun getProgressMessage(): String = downloadingLatestVersion()

    /** The toast of a failed server request: the failure, then what to do (Java getter names; getErrorCode above). */
    fun getLastErrorCode(): String = requestFailMessage()

    fun getLastErrorMessage(): String = requestFailDetailMessage()

    /** The memo screen's button: confirm while the memo is empty, save once it holds text. */
    fun getEmptyMemoButtonText(): String = confirm()

    fun getMemoButtonText(): String = save()

    /** The zone editor's title words: the zone label (zone) and edit (edit), as the zone list reads them. */
    fun getFloorLabel(): String = zone()

    fun getEditLabel(): String = edit()
    /** The title of the alert that stops a data refresh while unsent returns or sales remain (login screen). */
    fun getAlertTimeout(): String = notice()

    /** The title of the alert that stops the start's data sync while unsent returns or sales remain. */
    fun getAlertOption(): String = notice()
    /** The hold button's message while the order already has payment rows (hasPaymentRecord). */
    open fun getCachedOrderMessage(): String = hasPaymentRecord()

    /** The hold popup's question (confirmHoldItem). */
    open fun getHoldLabel(): String = confirmHoldItem()

    /** Shown when a line action finds no selected line (selectMenu). */
    open fun getNoSelectionMessage(): String = selectMenu()

    /** The alert shown when a kitchen order or interim bill did not print (printingFailed). */
    open fun getTitle(): String = printingFailed()
}
