/*
 * Runs a sale and order screen whose cart is a list of ContentValues rows (items) with QTY,
 * TOTAMT, VATAMT, ITEMDC and optional LINK or SETITEMS fields. onViewCreated wires four
 * RecyclerViews to the fragment's own lists: groups, the touch items of the chosen group, all
 * touch items, and the cart. Every change is made to one of those lists and then announced with
 * notify calls. Cart edits go through addItem, changeQuantity, removeItem and the discount paths,
 * each recomputing amounts with AmountCalculator before refreshTotals redraws the totals.
 * handleActivityResult turns an ActivityResult code into these edits. Payment rows, hold bills and
 * table locks are written through PosOrderStore, SQLite or a socket request.
 */
package app.order

import channel.ActionChannel
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteDatabase
import android.database.sqlite.SQLiteException
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import androidx.recyclerview.widget.GridLayoutManager
import app.action.DeferredAction
import app.adapter.MultiRoleDispatcher
import app.binding.MainScreenBinding
import app.calc.AmountCalculator
import app.callback.ResultCallback
import app.download.CommonUtil
import app.download.CommonUtil as DataTypeConverter
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.touch.TouchItemCache as ItemGroupStore
import app.log.DebugLog
import com.bumptech.glide.d_2
import app.lock.TableLockError
/* Library internals (MediaTaskFactory: a library copy that stays out of the build); this import is unused here; kept for reading, not compiled.
import app.media.MediaTaskFactory
*/
import app.order2.PosOrderStore
import app.order2.TableRecord
import app.payment.NavigationClickListener
import app.payment.ResultDispatcher
import app.payment.TextChangeListener
import app.pos.AppUtils
import app.util.AppUtils.getBrand
import app.util.AppUtils.getFranchiseIndex
import app.util.AppUtils.getOrderType
import app.util.AppUtils.getStore
import app.util.AppUtils.getTerminalIndex
import app.util.AppUtils.getUserId
import app.query.JsonValues
import app.query.QueryBuilder
import app.receipt.DiscountCalcFragment
import app.receipt.EnterPriceFragment
import app.receipt.FavoriteFragment
import app.receipt.HoldFragment
import app.receipt.KeypadFragment
import app.receipt.ProductEditFragment
import app.receipt.TableOrderFragment
import app.rollout.JsonParser
import app.settings.PrefsHolder
import app.config.FontConfig
import app.speech.SpeechText
import app.task2.DispatchTask
import app.touch.PaymentMessages
import app.touch.TouchItemCache
import app.ui.ContentValuesFilter
import app.ui.ItemListAdapter2
import app.ui.SaleItemAdapter
import app.ui.base.CustomActivity
import java.lang.Runnable as BehaviorRunnable
import app.ui.click.ClickListenerAdapter
import app.fto.MainPosPresenter as ClickHandler
import app.util.AppUtils as UtilAppUtils
import com.tellevex.common.util.filter.LayoutFilter
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityItemOption
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert
import com.tellevex.unionlite.application.UnionApp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import kotlin.math.roundToInt
import java.util.HashMap
import java.util.Objects
import java.util.TreeMap

/**
 * 판매화면-후불
 * Holds the sale screen state. The view binding exists only between onCreateView and
 * onDestroyView, so code using binding!! must run inside that window.
 */
class FtoFragment : Fragment() {

    /**
     * Static entry points with plain parameter lists for Java callers, plus helpers that take the
     * fragment as an argument. handleActivityResult is the one place here that turns a launched
     * screen's result code into changes to the fragment's lists, amounts and totals.
     */
    companion object {
        /** resetAndLoad in the form its Java callers use (the two ints are the unused default-argument mask). */
        @JvmStatic
        fun resetAndLoad(fragment: FtoFragment, unused: Int, mask: Int) = fragment.resetAndLoad()

        /**
         * customTimeoutAlert in the default-argument form its Java callers use: a set bit 4 of mask
         * leaves time at 4000 ms, bit 8 leaves confirm at true.
         */
        @JvmStatic
        fun showTimeoutAlert(fragment: FtoFragment, resultCode: Int, msg: String, time: Long, confirm: Boolean, mask: Int) =
            fragment.customTimeoutAlert(resultCode, msg, if (mask and 4 != 0) 4000L else time, if (mask and 8 != 0) true else confirm)

        /** The same alert under the name the table-cancel result uses. */
        @JvmStatic
        fun showAlert(fragment: FtoFragment, resultCode: Int, msg: String, time: Long, confirm: Boolean, mask: Int) =
            showTimeoutAlert(fragment, resultCode, msg, time, confirm, mask)

        /** The same alert under its default-argument name, as the hold button (ActionClickListener mode 1) calls it. */
        @JvmStatic
        fun `showTimeoutAlert$default`(fragment: FtoFragment, resultCode: Int, msg: String, time: Long, confirm: Boolean, mask: Int) =
            showTimeoutAlert(fragment, resultCode, msg, time, confirm, mask)

        /** Marks the order as done, so handleOrderResult clears the screen once (enableFirstLoad). */
        @JvmStatic
        fun completeOrder(fragment: FtoFragment) = fragment.enableFirstLoad()

        /**
         * Read by updatePayTotal. Only the value 1 makes the payment total label and value
         * visible, and only when payment rows exist. Any other value, including the default 0,
         * keeps them hidden.
         */
        private const val PREF_SALE_TYPE = "saletype"
        /**
         * Menu code of the open-cost item. onViewCreated looks it up and keeps the first matching
         * row in headerValues. DEFAULT_OPEN_COST_ITEM_CODE is used when the preference is absent.
         */
        private const val PREF_OPEN_COST_ITEM_CODE = "openCostItemCode"
        /**
         * Preference for the touch grid width. The grid span is this value plus 4, so the default
         * 1 gives 5 columns and 3 gives 7. reloadItems and result 1234 compare it with
         * horizontalMenuCount to decide whether the layout manager must be rebuilt.
         */
        private const val PREF_HORIZONTAL_MENU_COUNT = "numberHorizontalMenus"
        /**
         * Payment amount column of a TR_ORDERP row. updatePayTotal adds it up into payAmount.
         */
        private const val OP_PAYAMT = "OP_PAYAMT"
        /**
         * Per-component multiplier inside SETITEMS. applySetItemAmounts scales the parent quantity
         * by it and treats a missing, non-numeric or non-positive value as 1.
         */
        private const val LINKQTY = "LINKQTY"
        /**
         * MM_SCOST, MM_VATRATE, MM_TRGYN and MM_TAXDIV are the unit cost and tax inputs passed to
         * AmountCalculator for a set component. In applySetItemAmounts, blank rate and flag values
         * get the defaults "10", "1" and "1".
         */
        private const val MM_SCOST = "MM_SCOST"
        private const val MM_VATRATE = "MM_VATRATE"
        private const val MM_TRGYN = "MM_TRGYN"
        private const val MM_TAXDIV = "MM_TAXDIV"
        /**
         * Keys written back on each set component after its amounts are recalculated.
         * refreshTotals later adds the component TOTAMT and VATAMT on top of the parent line's own
         * amounts.
         */
        private const val TOT_AMT = "TOTAMT"
        private const val VAT_AMT = "VATAMT"
        /**
         * Key of a JSON array string holding set or option components. hasSetItems treats an
         * absent value, an empty string and "[]" the same way: the line has no components.
         */
        private const val SET_ITEMS = "SETITEMS"
        private const val DEFAULT_OPEN_COST_ITEM_CODE = "99999"
        private const val DEFAULT_NUMBER_HORIZONTAL_MENUS = 1

        /**
         * Tags under which showFragment adds the two keypad fragments. onCreate looks them up by
         * the same strings, so a recreated screen reuses the restored instances. showFragment
         * compares the tag with these to know which field gets a fresh instance.
         */
        const val FRAGMENT_TAG_OPEN_PRICE = "fto_open_price"
        const val FRAGMENT_TAG_ENTER_PRICE =  "fto_enter_price"


        /**
         * Each click on view calls action with the clicked view, through a ClickListenerAdapter
         * wrapper.
         */
        fun setClickListener(view: View, action: (View) -> Unit) {
            view.setOnClickListener(ClickListenerAdapter { action(it) })
        }

        fun sumByType(apportionValue: String, items: ArrayList<ContentValues>): Int {
            var n = 0
            for (cv in items) {
                when (apportionValue) {
                    "total" -> {
                        // A row with LINK "H3" takes SETTOTAMT. A row with no LINK, or an empty
                        // one, takes OD_TOTAMT.
                        val amount = if (cv.getAsString("LINK") != null && cv.getAsString("LINK").length != 0) {
                            cv.getAsString("SETTOTAMT").toString().toDouble()
                        } else {
                            cv.getAsString("OD_TOTAMT").toString().toDouble()
                        }
                        n += amount.toInt()
                    }
                    "vat" -> {
                        // LINK 값이 있으면 세트 부가세 사용
                        val amount = if (cv.getAsString("LINK") != null && (cv.getAsString("LINK")?.length ?: 0) > 0) {
                            cv.getAsString("SETVATAMT").toString().toDouble()
                        } else {
                            cv.getAsString("OD_VATAMT").toString().toDouble()
                        }
                        n += amount.toInt()
                    }
                    "dc" -> {
                        // Each of the three discounts is truncated on its own, so 10.5, 20.5 and 0
                        // add up to 30, not 31.
                        n += cv.getAsString("OD_CUTDC").toString().toDouble().toInt() + cv.getAsString("OD_DCAMT").toString().toDouble().toInt() + cv.getAsString("OD_PRODC").toString().toDouble().toInt()
                    }
                    else -> {

                    }
                }
            }
            return n
        }

        /**
         * Recomputes the totals and redraws every cart row. It is the same call as refreshLists,
         * kept static for callers that hold only the fragment.
         */
        @JvmStatic
        fun reload(g: FtoFragment) {
            g.refreshTotals(false, true)
        }

        /** The items of the group at lineCount again (reloadItems), after a group row was picked. */
        @JvmStatic
        fun refreshList(fragment: FtoFragment) {
            fragment.reloadItems()
        }

        /**
         * 주문 결제 테이블 저장
         * Returns false when payment rows were to be saved and the transaction was rolled back. With
         * no payment rows there is nothing to save, so an empty table (no header row yet) returns true.
         */
        @JvmStatic
        fun saveOrderPayments(g: FtoFragment): Boolean {
            // Payment rows come from cachedLines, which updatePayTotal fills from the 4011 result.
            // The key values below come from prefs, so the rows are stored under this terminal's
            // brand, store, FIDX and TIDX.
            val rows = g.cachedLines
            val helper = g.dbHelper
            val prefs = g.prefs
            val brand = UtilAppUtils.getBrand(prefs)
            val store = UtilAppUtils.getStore(prefs)
            val fidx = UtilAppUtils.getFranchiseIndex(prefs).toString()
            val tidx = UtilAppUtils.getTerminalIndex(prefs).toString()
            val userId = UtilAppUtils.getUserId(prefs)

            // Declared outside try so finally can see whether a database was opened. It stays null
            // when getting the writable database throws.
            var sqliteDatabase: SQLiteDatabase? = null
            var saved = rows.isEmpty()
            try {
                // The transaction begins before the delete. The delete, the inserts and the header
                // update therefore commit together, or none of them does.
                val sqliteDatabase2: SQLiteDatabase = helper.dbHelper.writableDatabase
                sqliteDatabase = sqliteDatabase2
                sqliteDatabase2.beginTransaction()

                // Old payment rows for this table are deleted first, so saving twice replaces the
                // rows instead of doubling them.
                sqliteDatabase2.delete(
                    "TR_ORDERP",
                    "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?",
                    arrayOf(brand, store, fidx, tidx)
                )

                var sumOpPayamt = 0.0
                val it = rows.iterator()
                while (it.hasNext()) {

                    // OLDORDER is dropped before the insert so that key is never written to
                    // TR_ORDERP. The removal changes the row object that cachedLines still holds.
                    val rowCv = it.next() as ContentValues
                    rowCv.remove("OLDORDER")
                    // A row without OP_PAYAMT counts as 0. Rows of 10000 and 5000 give an OH_INAMT
                    // of 15000.
                    val opPayamt = rowCv.getAsDouble("OP_PAYAMT") ?: 0.0
                    sumOpPayamt += opPayamt

                    // Audit columns are stamped with the user id and the current time before each
                    // insert.
                    PosOrderStore.putAuditByPrefix("TR_ORDERP", rowCv, userId, SaleUtils.formatNow())
                    // insertOrThrow raises on failure. The catch is then reached before
                    // setTransactionSuccessful, so the whole save rolls back, including the delete
                    // above.
                    sqliteDatabase2.insertOrThrow("TR_ORDERP", null, rowCv)
                }

                val updateCv = ContentValues().apply {
                    put("OH_INAMT", sumOpPayamt)
                }
                val updateCount = sqliteDatabase2.update(
                    "TR_ORDERH",
                    updateCv,
                    "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?",
                    arrayOf(brand, store, fidx, tidx)
                )

                // Exactly one header row must match the key. No match, or more than one, throws,
                // which leaves the transaction unmarked and rolled back.
                if (updateCount != 1) {
                    throw SQLiteException("TR_ORDERH update fail: $updateCount")
                }

                sqliteDatabase2.setTransactionSuccessful()
                saved = true
            } catch (je: Exception) {
                DebugLog.logError()
            } finally {

                // endTransaction commits only when setTransactionSuccessful ran and rolls back
                // otherwise. The inTransaction check skips it when no database was opened or no
                // transaction began.
                if (sqliteDatabase?.inTransaction() == true) {
                    sqliteDatabase.endTransaction()
                }
            }

            return saved
        }

        /**
         * Dispatches an activity result by resultCode. Most branches read extras from the result
         * intent, change the fragment's lists, notify the adapters and recompute the totals
         * through reload or refreshLists. A null intent skips every branch that needs extras,
         * while 1234 and 4008 act without one. Codes not listed go to onOtherResult.
         */
        @JvmStatic
        fun handleActivityResult(fragment: FtoFragment, result: ActivityResult) {
            val intent = result.data
            intent?.getIntExtra("reqeustCode", -1) ?: -1

            DebugLog.log()
            // The overlay is closed first, whatever the result.
            fragment.parentActivity.dismissOverlay()

            // Set before dispatching, for every result code.
            PaymentMessages.mode = 2

            when (result.resultCode) {
                // Open-price item: the entered price replaces MM_SCOST of the touch item at
                // pageIndex in itemList. That list row keeps the new price afterward, and addItem
                // copies it into the cart.
                1117 -> {
                    fragment.showToast("오픈 아이템 등록")


                    intent?.let {
                        val price = it.getStringExtra("numbertext")!!
                        // A zero price such as "0" or "0.00" adds nothing. Text that is not a
                        // number makes toFloat throw, which this branch does not catch.
                        if (price.toFloat() != 0f) {
                            val item = fragment.itemList[fragment.pageIndex]
                            item.put("MM_SCOST", price)
                            fragment.addItem(item)
                            fragment.refreshLists()
                        }
                    }
                }

                // Service: the text goes into SERVICE of the cart line at index. refreshTotals
                // skips lines with a non-empty SERVICE entirely, and addItem never merges a new
                // item into such a line.
                1118 -> {
                    fragment.showToast("서비스 등록")

                    intent?.let {
                        val data   = it.getStringExtra("data")
                        val pindex = it.getIntExtra("index", 0)

                        fragment.showToast("서비스 등록 : service-${data} , index-${pindex}")
                        fragment.items[pindex].put("SERVICE" , data)
                        fragment.itemSelectListAdapter.notifyDataSetChanged()

                        reload(fragment)
                    }
                }

                1119 -> {
                    fragment.showToast("메모 등록")

                    intent?.let {
                        val serializable = try { it.getSerializableExtra("index") } catch (e: Exception) { null }
                        @Suppress("UNCHECKED_CAST")
                        val pindex = when (serializable) {
                            is TreeMap<*, *> -> if (serializable.all { it.key is Int && it.value is Int }) serializable as TreeMap<Int, Int> else null
                            is Map<*, *>     -> TreeMap<Int, Int>().apply { serializable.forEach { (key, value) -> if (key is Int && value is Int) put(key, value) } }
                            else -> null
                        }

                        val data   = it.getStringExtra("data")!!
                        val regit  = it.getBooleanExtra("regit", false)

                        fragment.memo = data

                        fragment.showToast("메모 등록 : memo-${data} , index-${pindex}, regit-${regit}")
                        // The memo icon follows regit, whether or not any line was marked.
                        fragment.binding!!.memoIcon.setVisibility(if (regit) View.VISIBLE else View.GONE)

                        // Each map value is a cart index whose line gets MEMO; the keys are not
                        // read. A line with a non-empty MEMO is no longer a merge target in
                        // addItem.
                        pindex?.forEach {
                            fragment.items[it.value]!!.put("MEMO" , data)
                            DebugLog.log()
                        }
                        fragment.itemSelectListAdapter.notifyDataSetChanged()

                        reload(fragment)
                    }
                }

                // Option open item: bulkValues holds the touch item chosen in selectItem. It gets
                // the entered price and is added, followed by every row in itemRows, each through
                // addItem with the default quantity 1.
                1125 -> {
                    fragment.showToast("옵션-오픈 아이템 등록")

                    intent?.let {
                        val price = it.getStringExtra("numbertext")!!
                        if (price.toFloat() != 0f) {
                            val item = fragment.bulkValues
                            item.put("MM_SCOST", price)
                            fragment.addItem(item)

                            fragment.itemRows.forEach { item ->
                                fragment.addItem(item)
                            }

                            fragment.refreshLists()
                        }
                    }
                }

                // Set open item: the same steps as 1125, with bulkValues as the main line and the
                // itemRows rows added after it.
                1126 -> {
                    fragment.showToast("세트-오픈 아이템 등록")

                    intent?.let {
                        val price = it.getStringExtra("numbertext")!!
                        if (price.toFloat() != 0f) {
                            val item = fragment.bulkValues
                            item.put("MM_SCOST", price)
                            fragment.addItem(item)

                            fragment.itemRows.forEach { item ->
                                fragment.addItem(item)
                            }

                            fragment.refreshLists()
                        }
                    }
                }

                // Option item: the selectitem map becomes a ContentValues key by key, and the
                // optionitems list is stored as a JSON string in SETITEMS. addItem therefore adds
                // it as a new line, since set lines are never merged, and applySetItemAmounts
                // recalculates each component.
                1127 -> {
                    fragment.showToast("옵션 아이템 등록")

                    intent?.let {
                        @Suppress("UNCHECKED_CAST")
                        val selectItem = if (Build.VERSION.SDK_INT >= 33) { it.getSerializableExtra("selectitem", HashMap::class.java) as HashMap<String, Any>? ?: HashMap<String, Any>() }
                        else { it.getSerializableExtra("selectitem") as? HashMap<String, Any> ?: HashMap<String, Any>() }

                        val item = ContentValues()
                        selectItem.keys.forEach { key ->
                            DataTypeConverter.putValue(selectItem, key, item, key)
                        }

                        @Suppress("UNCHECKED_CAST")
                        val itemRows2 = if (Build.VERSION.SDK_INT >= 33) { it.getSerializableExtra("optionitems", ArrayList::class.java) as ArrayList<ContentValues>? ?: ArrayList<ContentValues>() }
                        else                        { it.getSerializableExtra("optionitems") as? ArrayList<ContentValues> ?: ArrayList<ContentValues>() }

                        item.put("SETITEMS", SalesDataUtils.toJsonArray(itemRows2).toString())


                        fragment.addItem(item)

                        fragment.refreshLists()
                    }
                }

                // Touch key settings changed: a different column preference gets a new
                // GridLayoutManager with that value plus 4 columns. horizontalMenuCount itself is
                // updated only in reloadItems.
                1234 -> {
                    fragment.showToast("터치키 정보 수정")

                    var menuChanged = false
                    if (fragment.horizontalMenuCount != fragment.prefs.getInt("numberHorizontalMenus", 1))   {
                        val gridLayoutManager = GridLayoutManager(fragment.parentActivity, fragment.prefs.getInt("numberHorizontalMenus", 1) + 4)
                        fragment.binding!!.secondList.layoutManager = gridLayoutManager
                        menuChanged = true
                    }

                    // maxRetry is compared with the textSizeMenus preference, default 3. A change
                    // in either setting sets pageIndex to 0 and redraws the item grid.
                    val textSizeChanged = fragment.maxRetry != fragment.prefs.getInt("textSizeMenus", 3)
                    if (menuChanged || textSizeChanged) {
                        fragment.pageIndex = 0
                        fragment.itemListAdapter.notifyDataSetChanged()
                    }
                }

                // Item registered: QTY from the selectitem map is the quantity passed to addItem.
                // A map without QTY makes toInt fail on the text "null".
                1114 -> {
                    fragment.showToast("아이템 등록")

                    intent?.let { item ->
                        @Suppress("UNCHECKED_CAST")
                        val selectItem = if (Build.VERSION.SDK_INT >= 33) { item.getSerializableExtra("selectitem", HashMap::class.java) as HashMap<String, Any>? ?: HashMap<String, Any>() }
                        else { item.getSerializableExtra("selectitem") as? HashMap<String, Any> ?: HashMap<String, Any>() }

                        // This ContentValues shadows the intent parameter named item for the rest
                        // of the block.
                        val item = ContentValues()
                        selectItem.keys.forEach { key ->
                            DataTypeConverter.putValue(selectItem, key, item, key)
                        }

                        fragment.addItem(item, item.get("QTY").toString().toInt())
                        fragment.refreshLists()
                    }

                }
                20011 -> {
                    fragment.showToast("그룹 수정")

                    intent?.let { itent ->

                        try {
                            if (itent.hasExtra("saveyn") && itent.getStringExtra("saveyn") == "Y" && itent.hasExtra("selectitem")) {

                                @Suppress("UNCHECKED_CAST")
                                val selectItem = if (Build.VERSION.SDK_INT >= 33) { itent.getSerializableExtra("selectitem", HashMap::class.java) as HashMap<String, Any>? ?: HashMap<String, Any>() }
                                else { itent.getSerializableExtra("selectitem") as? HashMap<String, Any> ?: HashMap<String, Any>() }

                                @Suppress("UNCHECKED_CAST")
                                val originalItem = if (Build.VERSION.SDK_INT >= 33) { itent.getSerializableExtra("originalitem", HashMap::class.java) as HashMap<String, Any>? ?: HashMap<String, Any>() }
                                else { itent.getSerializableExtra("originalitem") as? HashMap<String, Any> ?: HashMap<String, Any>() }

                                // Every original value is stored as a String. contains therefore
                                // finds the group only when couponList holds a row with the same
                                // keys and the same string values.
                                val item2 = ContentValues()
                                originalItem.keys.forEach { key ->
                                    item2.put(key, originalItem.get(key).toString())
                                }

                                if (fragment.couponList.contains(item2)) {
                                    val index = fragment.couponList.indexOf(item2)
                                    // Both name fields of the matched group are set from MG_NAME
                                    // of the edited row. Only that group row is redrawn, and then
                                    // the parent page is refreshed.
                                    fragment.couponList[index]!!.put("TC_GRPNM", selectItem.get("MG_NAME").toString())
                                    fragment.couponList[index]!!.put("MG_NAME" , selectItem.get("MG_NAME").toString())
                                    fragment.itemGroupListAdapter.notifyItemChanged(index)
                                    fragment.refreshParentPage()
                                }
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugLog.log()
                        }
                    }
                }

                20013 -> {
                    fragment.showToast("그룹 등록")

                    intent?.let { itent ->

                        try {
                            if (itent.hasExtra("saveyn") && itent.getStringExtra("saveyn") == "Y" && itent.hasExtra("selectitem")) {

                                // Group added: couponList is rebuilt from the cached groups in
                                // sorted order, and lineCount returns to 0, so the first group is
                                // current afterward.
                                val itemList = (TouchItemCache.copySorted(TouchItemCache.groupKeys) as ArrayList<ContentValues>)
                                //.. 리스트목록 초기화
                                fragment.itemGroupListAdapter.notifyItemRangeRemoved(0, fragment.couponList.size)
                                fragment.couponList.clear()
                                fragment.couponList.addAll(itemList)
                                fragment.lineCount = 0
                                fragment.itemGroupListAdapter.notifyDataSetChanged()
                                fragment.refreshParentPage()
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugLog.log()
                        }
                    }
                }

                20001 -> {
                    fragment.showToast("상품 수정")

                    intent?.let { itent ->
                        try {
                            if (itent.hasExtra("saveyn") && itent.getStringExtra("saveyn") == "Y" && itent.hasExtra("selectitem")) {
                                // The current item position is saved before pageIndex is cleared
                                // below.
                                val position = fragment.pageIndex
                                // The current group's items and the full item list are both
                                // reloaded from TouchItemCache. The lower list is filtered again
                                // with the search text, so it still matches what was typed.
                                val itemList = (TouchItemCache.getTouchItems(fragment.couponList[fragment.lineCount]) as ArrayList<ContentValues>)
                                fragment.itemList.clear()
                                fragment.itemList.addAll(itemList)
                                fragment.displayItems.clear()
                                fragment.displayItems.addAll((TouchItemCache.getAllTouchItems() as ArrayList<ContentValues>))
                                fragment.itemSubListAdapter.notifyDataSetChanged()
                                ContentValuesFilter(fragment.itemSubListAdapter, 0).filter(fragment.binding!!.searchField.text.toString())
                                // -1 means no touch item is current. Result 1117 reads
                                // itemList[pageIndex], so an index must be set again before that
                                // result arrives.
                                fragment.pageIndex = -1
                                fragment.itemListAdapter.notifyItemRangeChanged(0, fragment.itemList.size)
                                try {
                                    // A position outside cachedLines throws, and the empty catch
                                    // ignores it, leaving cachedLines unchanged.
                                    fragment.cachedLines[position] = fragment.itemList[position]
                                } catch (e: Exception) {
                                }
                                fragment.refreshParentPage()
                            }
                        } catch (e: Exception) {
                        }
                    }
                }

                20002 -> {
                    fragment.showToast("상품 삭제")

                    intent?.let { itent ->
                        try {
                            if (itent.hasExtra("saveyn") && itent.getStringExtra("saveyn") == "Y" && itent.hasExtra("originalitem")) {

                                @Suppress("UNCHECKED_CAST")
                                val originalItem = if (Build.VERSION.SDK_INT >= 33) { itent.getSerializableExtra("originalitem", HashMap::class.java) as HashMap<String, Any>? ?: HashMap<String, Any>() }
                                else { itent.getSerializableExtra("originalitem") as? HashMap<String, Any> ?: HashMap<String, Any>() }

                                val item2 = ContentValues()
                                originalItem.keys.forEach { key ->
                                    item2.put(key, originalItem.get(key).toString())
                                }

                                // Product deleted: the rebuilt row must equal an itemList row,
                                // with the same keys and string values. Only then is it taken out
                                // of TouchItemCache and are both lists refreshed.
                                if (fragment.itemList.contains(item2)) {
                                    TouchItemCache.removeTouchItem(fragment.couponList[fragment.lineCount], item2)
                                    fragment.itemList.remove(item2)
                                    fragment.itemListAdapter.notifyItemRangeChanged(0, fragment.itemList.size)
                                    fragment.displayItems.clear()
                                    fragment.displayItems.addAll((TouchItemCache.getAllTouchItems() as ArrayList<ContentValues>))
                                    fragment.itemSubListAdapter.notifyDataSetChanged()
                                    ContentValuesFilter(fragment.itemSubListAdapter, 0).filter(fragment.binding!!.searchField.text.toString())
                                    DebugLog.log()
                                    fragment.pageIndex = -1
                                    // The count label gets the list size minus one: six rows give
                                    // a count of 5.
                                    fragment.binding!!.noteTwo.text = "총 ${fragment.itemList.size - 1}개"
                                }
                                fragment.refreshParentPage()
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugLog.log()
                        }
                    }
                }

                20003 -> {
                    fragment.showToast("상품 등록")

                    intent?.let { itent ->
                        try {
                            // Product added: unlike 20001 and 20002, this branch checks only
                            // saveyn "Y", not selectitem or originalitem.
                            if (itent.hasExtra("saveyn") && itent.getStringExtra("saveyn") == "Y") {
                                val itemList = (TouchItemCache.getTouchItems(fragment.couponList[fragment.lineCount]) as ArrayList<ContentValues>)
                                fragment.itemList.clear()
                                fragment.itemList.addAll(itemList)
                                fragment.itemSubListAdapter.notifyItemRangeRemoved(0, fragment.displayItems.size)
                                fragment.displayItems.clear()
                                fragment.displayItems.addAll((TouchItemCache.getAllTouchItems() as ArrayList<ContentValues>))
                                fragment.itemSubListAdapter.notifyItemRangeInserted(0, fragment.displayItems.size)
                                fragment.pageIndex = -1
                                fragment.itemListAdapter.notifyItemRangeChanged(0, fragment.itemList.size)
                                fragment.binding!!.noteTwo.text = "총 ${fragment.itemList.size - 1}개"
                                fragment.refreshParentPage()
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugLog.log()
                        }
                    }
                }

                4445 -> {
                    fragment.showToast("전체삭제")

                    intent?.let { itent ->
                        if (itent.getBooleanExtra("end", false))
                            // With end true the cart's new lines are cleared through
                            // filterSelectItems. Otherwise nothing changes.
                            fragment.filterSelectItems()
                    }
                }

                4005 -> { //.. 할인액 & 할인율 적용
                    fragment.showToast("할인 적용")

                    intent?.let {
                        try {
                            // dcdiv "1" means numbertext is an amount. Any other dcdiv treats it
                            // as a percent, accepted up to 100.
                            val dcdiv      = it.getStringExtra("dcdiv")!!
                            val dc         = it.getStringExtra("numbertext")!!

                            DebugLog.log()
                            DebugLog.log()
                            DebugLog.log()
                            DebugLog.log()

                            if (dcdiv == "1") { //.. 할인액 입력
                                // totamt is the total sent back by the discount screen. Each
                                // line's share is its net amount (TOTAMT minus its current ITEMDC)
                                // divided by (totamt minus baseAmount), times dc, rounded.
                                // Example: totamt 30000, baseAmount 0, dc 3000, selected nets
                                // 10000 and 20000. The first line gets 1000 and the last gets 3000
                                // minus 1000, which is 2000.
                                val totamt = it.getDoubleExtra("totamt", 0.0)
                                // selectedPositions is a TreeMap, so its last entry is the highest
                                // selected index. That line absorbs the rounding remainder.
                                val lastIndex = fragment.selectedPositions.lastEntry()?.key

                                DebugLog.log()
                                DebugLog.log()
                                DebugLog.log()

                                var sumvalue = 0.0
                                fragment.selectedPositions.forEach { tp ->
                                    if (fragment.items[tp.key].containsKey("LINK") && fragment.items[tp.key]["LINK"].toString().length > 0 && fragment.items[tp.key].containsKey("SETITEMS")) {
                                        val setItems_str = fragment.items[tp.key]["SETITEMS"]
                                        val setItems     = (SalesDataUtils.toContentValuesList(JsonParser.parse(setItems_str.toString()).getAsJsonArray()) as ArrayList<ContentValues>)
                                        if (setItems.size > 0) {
                                            // Each set component gets its own share on the same
                                            // base. Those shares are also added to sumvalue, so
                                            // they reduce what the last line receives.
                                            setItems.forEach { setItem ->
                                                val disamt    = (setItem.get("ITEMDC")?.toString() ?: "0").toDouble()
                                                val netAmount = setItem["TOTAMT"].toString().toDouble() - disamt
                                                val itemDc    = (netAmount / (totamt - fragment.baseAmount) * dc.toDouble()).roundToInt()
                                                setItem.put("ITEMDC", itemDc.toString())
                                                sumvalue += itemDc
                                                // VAT is recalculated on the component's net amount
                                                // after the new discount, with the component's own
                                                // tax fields.
                                                setItem.put("VATAMT", AmountCalculator.calculateVat(
                                                    (netAmount - itemDc).toString(), setItem["MM_VATRATE"].toString(), setItem["MM_TRGYN"].toString(), setItem["MM_TAXDIV"].toString(), fragment.prefs)
                                                    .get("vatamt").toString())
                                            }
                                            fragment.items[tp.key].put("SETITEMS", SalesDataUtils.toJsonArray(setItems).toString())
                                        }
                                    }

                                    val discountAmount  = (fragment.items[tp.key]["ITEMDC"]?.toString() ?: "0").toDouble()
                                    val netAmount       = fragment.items[tp.key]["TOTAMT"].toString().toDouble() - discountAmount

                                    DebugLog.log()
                                    DebugLog.log()
                                    DebugLog.log()

                                    val disamt0         = (netAmount / (totamt - fragment.baseAmount) * dc.toDouble()).roundToInt()

                                    // the last selected line takes the entered amount minus what was already distributed
                                    val lineDc = if (lastIndex != null && tp.key == lastIndex) {
                                        // dc must be whole-number text here. "1500.5" makes toInt
                                        // throw, and the catch below logs it; lines already
                                        // updated keep their new values.
                                        fragment.items[tp.key].put("ITEMDC", (dc.toInt() - sumvalue).toString())
                                        dc.toInt() - sumvalue
                                    } else {
                                        fragment.items[tp.key].put("ITEMDC", disamt0.toString())
                                        sumvalue += disamt0
                                        disamt0.toDouble()
                                    }

                                    // The line's VATAMT is recalculated on its net amount minus
                                    // the discount it just received, which for the last line is
                                    // the remainder.
                                    fragment.items[tp.key].put("VATAMT", AmountCalculator.calculateVat(
                                        (netAmount - lineDc)
                                            .toString(), fragment.items[tp.key]["MM_VATRATE"].toString(), fragment.items[tp.key]["MM_TRGYN"].toString(), fragment.items[tp.key]["MM_TAXDIV"].toString(), fragment.prefs)
                                        .get("vatamt").toString())
                                }
                            } else if (dc.toInt() <= 100) { //.. 할인율 입력

                                fragment.selectedPositions.forEach { tp ->

                                    if (fragment.items[tp.key].containsKey("LINK") && fragment.items[tp.key]["LINK"].toString().length > 0 && fragment.items[tp.key].containsKey("SETITEMS")) {
                                        val setItems_str = fragment.items[tp.key]["SETITEMS"]
                                        val setItems     = (SalesDataUtils.toContentValuesList(JsonParser.parse(setItems_str.toString()).getAsJsonArray()) as ArrayList<ContentValues>)

                                        if (setItems.size > 0) {
                                            setItems.forEach { item ->
                                                val disamt    = (item.get("ITEMDC")?.toString() ?: "0").toDouble()
                                                val netAmount = item["TOTAMT"].toString().toDouble() - disamt
                                                // Components are discounted by the same percent of
                                                // their own net amount. No remainder step is needed,
                                                // because no fixed sum has to be met.
                                                val dcValue   = Math.round((dc.toDouble() / 100) * netAmount)
                                                item.put("ITEMDC", dcValue.toString())
                                                item.put("VATAMT", AmountCalculator.calculateVat(
                                                    (netAmount - dcValue).toString(), item["MM_VATRATE"].toString(), item["MM_TRGYN"].toString(),
                                                    item["MM_TAXDIV"].toString(), fragment.prefs).get("vatamt").toString())
                                            }
                                            fragment.items[tp.key].put("SETITEMS", SalesDataUtils.toJsonArray(setItems).toString())
                                        }
                                    }

                                    val discountAmount = (fragment.items[tp.key]["ITEMDC"]?.toString() ?: "0").toDouble()
                                    val netAmount      = fragment.items[tp.key]["TOTAMT"].toString().toDouble() - discountAmount
                                    val dcValue = Math.round((dc.toDouble() / 100) * netAmount)
                                    fragment.items[tp.key].put("ITEMDC", dcValue.toString())
                                    fragment.items[tp.key].put("VATAMT", AmountCalculator.calculateVat(
                                        (netAmount - dcValue).toString(), fragment.items[tp.key]["MM_VATRATE"].toString(), fragment.items[tp.key]["MM_TRGYN"].toString(),
                                        fragment.items[tp.key]["MM_TAXDIV"].toString(), fragment.prefs).get("vatamt").toString())

                                }

                            } else {
                                // A percent above 100 changes no line and shows the over-limit
                                // alert. reload still runs afterward.
                                val message = fragment.dbSettings.overLimitMessage()
                                fragment.customTimeoutAlert(9999, message)
                            }
                            reload(fragment)
                        } catch (e: Exception) {
                            e.toString()
                            DebugLog.log()
                        }
                    }
                }

                // Hold recall: the cart is emptied and the payment display set to zero before the
                // held lines are added back one by one.
                4006 -> {
                    fragment.showToast("보류 불러오기")

                    intent?.let {
                        val headOid = it.getStringExtra("holdBill")!!
                        if (it.hasExtra("holdMemo")) {
                            val data   = it.getStringExtra("holdMemo")!!
                            fragment.memo = data
                        }

                        fragment.showToast("${fragment.logTag} 보류 불러오기.빌번호: ${headOid}, 메모: ${fragment.memo}")

                        fragment.itemSelectListAdapter.notifyItemRangeRemoved(0, fragment.items.size)
                        fragment.items.clear()
                        fragment.payAmount = 0.0
                        fragment.binding!!.cardTitle.text = "0"
                        fragment.binding!!.cardValueFour.text = "0"

                        val querys = QueryBuilder.getHoldDetailQuery(fragment.prefs , headOid)
                        (fragment.dbHelper.selectRows(querys, null) as ArrayList<ContentValues>).forEach { item ->
                            var qty = if (JsonValues.getInt(item ,"QTY") > 0) JsonValues.getInt(item ,"QTY") else item.get("QTY").toString().toInt() * -1
                            // Divided by LINKQTY because addItem multiplies by it again: QTY 6
                            // with LINKQTY 3 is passed as 2 and stored as 3 × 2 = 6.
                            if (item.get("LINKQTY")      != null && JsonValues.getInt(item ,"LINKQTY")   > 0) qty /= item.get("LINKQTY").toString().toInt()
                            // HD_EXT1 and HD_EXT2 are copied to EXT1 and EXT2. addItem keeps them
                            // on the cart line and removes them from this row.
                            item.put("EXT1"  , item.getAsString("HD_EXT1"))
                            item.put("EXT2"  , item.getAsString("HD_EXT2"))
                            fragment.addItem(item, qty)
                        }

                        fragment.showOpenDate()
                        // The held bill is cleared from storage once its lines are in the cart.
                        fragment.dbHelper.clearHoldSaleByBill(fragment.prefs , headOid)  == "success"
                        reload(fragment)
                        fragment.updateVatVisibility()


                    }
                }
                4007 -> {
                    fragment.showToast("보류 저장")

                    intent?.let {
                        if (it.getBooleanExtra("end", false)) {
                            // With end true, the current cart is saved as a hold bill through
                            // saveSlip.
                            fragment.saveSlip()
                        }
                    }
                }
                4008 -> {
                    fragment.showToast("보류 저장 완료")

                    // Hold saved: the cart and the selection are cleared here, and the next bill
                    // number is shown.
                    fragment.itemSelectListAdapter.notifyItemRangeRemoved(0, fragment.items.size)
                    fragment.items.clear()
                    fragment.selectedItemPosition = -1
                    fragment.selectedPositions.clear()

                    fragment.showOpenDate()
                    reload(fragment)
                }

                4004 -> {
                    fragment.showToast("인원수 설정")

                    intent?.let {
                        val data   = it.getStringExtra("numbertext")!!
                        // Guest count. Text that is not a whole number makes toInt throw.
                        val cnt    = data.toInt()

                        fragment.showToast("인원수 설정 완료 : cnt-${cnt}")

                        fragment.setUserCount(cnt)

                        // The count is written to TR_ORDERH only when itemCount is positive.
                        // Otherwise only pageCount changes.
                        if (fragment.itemCount > 0)
                            fragment.saveCustomerQuantity(cnt)
                    }
                }

                4011 -> {
                    @Suppress("UNCHECKED_CAST")
                    val orders = if (Build.VERSION.SDK_INT >= 33) { intent?.getSerializableExtra("orderp", ArrayList::class.java) as ArrayList<ContentValues>? }
                        else                           { intent?.getSerializableExtra("orderp") as? ArrayList<ContentValues> }
                    (orders ?: ArrayList<ContentValues>()).let {
                        fragment.updatePayTotal(it)
                    }
                }

                else -> fragment.onOtherResult()
            }
        }

    }

    private val tag: String = FtoFragment::class.java.simpleName

    /**
     * Prefix placed in front of the messages sent through showToast.
     */
    @JvmField
    val logTag: String = "[\ud310\ub9e4\ud654\uba74-\ud6c4\ubd88]"

    /**
     * Lazy so that the main-POS settings are read only on first use.
     */
    private val binding2: Lazy<PrefsHolder> = lazy(ScreenFactory(this, 5) as () -> PrefsHolder)

    /**
     * The view binding, set between onCreateView and onDestroyView.
     */
    @JvmField
    var binding: MainScreenBinding? = null

    private lateinit var activity: CustomActivity
    @get:JvmName("parentActivityValue")
    lateinit var parentActivity: CustomActivity

    /** The hosting screen (parentActivity), as the order screen's pieces call it. */
    fun getParentActivity(): CustomActivity = parentActivity

    private var selectedGroupIndex: Int = -1

    private var extraText: String? = ""

    private var duplicateMap: TreeMap<Any?, Any?> = TreeMap()

    private var saleList = arrayListOf<ContentValues>()

    /** 베이스 array */
    @JvmField
    val items = ArrayList<ContentValues>()

    private var saveList = arrayListOf<ContentValues?>()

    private var checkedItem = arrayListOf<ContentValues>()

    /**
     * Payment rows of the order, filled by updatePayTotal and written by saveOrderPayments.
     * filterSelectItems does nothing while this holds any row, and resetOrderState empties it.
     */
    @JvmField
    val cachedLines = ArrayList<ContentValues>()
    private val workList = arrayListOf<ContentValues>()
    private val tempList = arrayListOf<ContentValues>()
    private val codeMap = hashMapOf<String, String>()
    private var rowValues: ContentValues = ContentValues()
    private var pageNum: Int = 1

    private var headerPrefix: String? = ""
    var orderNo: String = "00001"
    private val sequencePrefix: String? = "1"

    private var orderSeq: String? = "1"
    private var cartCache: String? = ""
    private var checkoutState: Int = 1
    private var cartItems: String? = ""
    var headerValues: ContentValues = ContentValues()

    private val list = arrayListOf<ContentValues?>()

    /**
     * App-wide preferences from UnionApp, read when the fragment is constructed. They supply the
     * brand, store, table indexes and screen options used below.
     */
    @JvmField
    val prefs: SharedPreferences = UnionApp.getInstance().getPrefs()
    @JvmField
    val dbSettings: AppUtils = UnionApp.getInstance().getStrings()
    /**
     * Local order store used for queries, hold bills and the TR_ORDERH and TR_ORDERP writes.
     */
    @JvmField
    val dbHelper: PosOrderStore = UnionApp.getInstance().getCache()

    // sharedpreference 에서 환경설정 불러올 정보
    val preferences: SharedPreferences = SalesDataUtils.preferences

    /**
     * Needs requireContext, so the first read must happen while the fragment is attached.
     */
    val lazyHelper by lazy { PosOrderStore.getHelper(requireContext(), classTag) }
    private val dispatcher: MultiRoleDispatcher = MultiRoleDispatcher(11)

    var currentStatus = 1
    private var pageNo: Boolean = true
    private var paramMap: HashMap<String, Any> = hashMapOf()
    val cache = HashMap<String, Any?>()
    private var selectedPosition: Int = -1
    private val orderparams: ArrayList<MutableMap<String, String>> = arrayListOf()
    private val headList: ArrayList<ContentValues> = arrayListOf()
    private val storage: ContentValues = ContentValues()
    private val detailList: ArrayList<ContentValues> = arrayListOf()
    private val lineList: ArrayList<ContentValues> = arrayListOf()

    private val allRetryCount: Int = 3

    /**
     * 메뉴 분류 갯수
     */
    private var itemCategoryCount: Int = 1

    /**
     * Registered while the fragment is constructed, because AndroidX requires
     * registerForActivityResult to run before the fragment is created. Results go to
     * SecondaryActivityResultHandler kind 0.
     */
    @JvmField
    val activityLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SecondaryActivityResultHandler(this, 0)
    )

    /**
     * Launches the timeout alert; its result is ignored.
     */
    val timeoutAlertLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    /**
     * The no-argument Handler binds to the looper of the thread that constructs the fragment.
     * onPause removes refreshRunnable from it.
     */
    val handler = Handler()

    lateinit var refreshRunnable: BehaviorRunnable
    lateinit var itemSelectListAdapter: SaleItemAdapter
    lateinit var itemGroupListAdapter: SaleItemAdapter
    lateinit var itemListAdapter: SaleItemAdapter
    lateinit var payListAdapter: SaleItemAdapter
    lateinit var dialog: ItemListAdapter2
    lateinit var itemSubListAdapter: ItemListAdapter2

    @JvmField
    var currentTab: Int = 0

    var pendingCount = 0 //총수량
    var totalAmount = 0.0 //총금액
    var cardAmount = 0.0 //할인금액
    /**
     * refreshTotals sets it: a total of 10000 with discounts of 1000 gives 9000.
     */
    var creditAmount = 0.0 //총금액 - 할인금액
    var payAmount = 0.0 // 결제금액
    var baseAmount = 0.0 //상품 할인금액 합계
    var cardAmount2 = 0.0 // 부가세 합계
    var changeAmount = 0.0 // 과세구분 2 상품 금액 합계

    //에딧텍스트 총금액소수점 감지
    private var isChanged: Int = 0
    private var listPosition: Int = 0
    private var groupPosition: Int = 0
    lateinit var customActivity: CustomActivity
    /**
     * Set in onCreate from the host's numberFormat and used as the DecimalFormat pattern for
     * amounts in refreshTotals. Reading it before onCreate throws.
     */
    lateinit var currencyCode: String
    /** The amount format (currencyCode) under the name the totals panel reads. */
    val defaultPattern: String get() = currencyCode
    var isBusy: Boolean = false
    lateinit var text: String
    var originalHeight = 0
    var isKeyboardVisible = false
    /**
     * Created or restored in onCreate. showFragment replaces it with a fresh instance when its
     * view is attached under another parent.
     */
    lateinit var openPriceFragment: KeypadFragment
    lateinit var enterPriceFragment: EnterPriceFragment

    var numberText: String = ""
    var numbertext: String = ""
    val screenButtons = ArrayList<ContentValues>()

    var pageCount = 0
    /**
     * Index of the current touch item in itemList, read by result 1117. The edit results set it to
     * -1, and 1234 sets it to 0.
     */
    @JvmField
    var pageIndex = 0 // 화면내 페이지 분리
    /**
     * Set from the host's level in onCreate. customTimeoutAlert and selectItem use it to choose
     * which JsonParser.shownN flag guards them. The values 1 to 5 each have their own flag, and
     * every other value shares shown6.
     */
    @JvmField
    var lastIndex = 0
    var itemCount = 0
    /**
     * Index of the current group in couponList. reloadItems, setSaleSettingVisible and the 2000x
     * results index couponList with it, so it must stay below couponList.size.
     */
    @JvmField
    var lineCount = 0
    /**
     * Cart index that the single-line operations work on; -1 means none.
     */
    @JvmField
    var selectedItemPosition = 0
    @JvmField
    var hasChanges = false
    @JvmField
    var dirty = false
    var memo: String? = ""
    var memo2 = ""
    @JvmField
    var barcode: String? = ""
    /**
     * "1" is a sale and "2" a refund. In refund mode addItem negates the quantity, and
     * changeQuantity keeps quantities between -1 and -99.
     */
    var quantityMode: String = ""
    var defaultSeq: String? = null
    /**
     * Read by saveSlip when it builds the hold detail rows. It must be assigned before that,
     * because reading an unassigned lateinit throws.
     */
    lateinit var firstSeq: String
    var maxRetry = 0
    /**
     * Starts at 0, so the first reloadItems rebuilds the grid for any preference value other than
     * 0 and then stores that value here.
     */
    @JvmField
    var horizontalMenuCount = 0
    var defaultQuantity = 0
    var number: String? = null
    /**
     * handleOrderResult runs its reset only while this is true. resetOrderState and
     * enableFirstLoad set it.
     */
    var firstLoad = false
    var editIndex: Int = 0
    var extras: HashMap<String, Any> = HashMap()

    /**
     * Keys are cart indexes of the selected lines. As a TreeMap, it iterates in ascending index
     * order, and lastEntry is the highest index.
     */
    @JvmField
    val selectedPositions = TreeMap<Int, Int>()
    /**
     * Copy of the last touch item passed to selectItem. The open-price keypad title and results
     * 1125 and 1126 read it.
     */
    val bulkValues = ContentValues()
    val lastValues = ContentValues()

    /**
     * Touch items of the group at lineCount, shown in secondList.
     */
    val itemList = ArrayList<ContentValues>()
    val itemRows = ArrayList<ContentValues>()
    /**
     * Item groups shown in firstList; lineCount indexes it.
     */
    @JvmField
    val couponList = ArrayList<ContentValues>()
    @JvmField
    val pendingItems = ArrayList<ContentValues>()
    /**
     * All touch items, shown in thirdList.
     */
    val pendingItems2 = ArrayList<ContentValues>()
    val clearedItems = ArrayList<ContentValues>()
    val checkedItems = ArrayList<ContentValues>()
    val displayItems = ArrayList<ContentValues>()
    val historyItems = ArrayList<ContentValues>()
    val historyList = ArrayList<ContentValues>()
    val extraInfoMap = HashMap<String, Any>()

    val speechText = SpeechText()

    val classTag: String = FtoFragment::class.java.simpleName

    /**
     * Child fragments created on first access by ScreenFactory with kinds 0, 1, 2 and 6. onCreate
     * adds them hidden when there is no saved state.
     */
    val vm: FavoriteFragment by lazy(ScreenFactory(this, 0) as () -> FavoriteFragment)
    val holdFragment: HoldFragment by lazy(ScreenFactory(this, 1) as () -> HoldFragment)
    val holdItemFragment: HoldFragment get() = holdFragment
    val dcPopupFragment: DiscountCalcFragment by lazy(ScreenFactory(this, 2) as () -> DiscountCalcFragment)
    val saleSettingFragment: ProductEditFragment by lazy(ScreenFactory(this, 6) as () -> ProductEditFragment)

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), SecondaryActivityResultHandler(this, 1))
    }

    /**
     * Each alert level opens at most once while its JsonParser flag stays set. lastIndex 1 to 5
     * each have a flag, and every other value shares one. selectItem sets the same flags before
     * opening the option screen. An option screen opened at a level therefore also blocks this
     * alert at that level until the flag is cleared.
     */
    fun customTimeoutAlert(resultCode: Int, msg: String, time: Long = 4000L, confirm: Boolean = true) {
        val speechMsg = speechText.getMessage()

        // 알림 단계별로 한 번만 띄운다
        when (lastIndex) {
            1 -> {
                if (JsonParser.shown1) return
                JsonParser.shown1 = true
            }
            2 -> {
                if (JsonParser.shown2) return
                JsonParser.shown2 = true
            }
            3 -> {
                if (JsonParser.shown3) return
                JsonParser.shown3 = true
            }
            4 -> {
                if (JsonParser.shown4) return
                JsonParser.shown4 = true
            }
            5 -> {
                if (JsonParser.shown5) return
                JsonParser.shown5 = true
            }
            else -> {
                if (JsonParser.shown6) return
                JsonParser.shown6 = true
            }
        }

        showToast("customTimeoutAlert \uc624\ud508 : $msg")
        // The alert activity receives the display time, the message, the speech text, the confirm
        // choice, the result code to report, the level and request code 4501.
        val intent = Intent(getParentActivity(), ActivityTimeoutAlert::class.java)
        intent.putExtra("time", time)
        intent.putExtra("msg", msg)
        intent.putExtra("speechmsg", speechMsg)
        intent.putExtra("confirm", confirm)
        intent.putExtra("resultCode", resultCode)
        intent.putExtra("level", lastIndex)
        intent.putExtra("requestCode", 4501)
        timeoutAlertLauncher.launch(intent)
    }

    /**
     * Reloads the touch items of the group at lineCount, scrolls the cart to its first row and
     * sets the count label to itemList.size minus one. With no groups, the item list stays empty.
     */
    fun reloadItemList() {
        itemListAdapter.notifyItemRangeRemoved(0, itemList.size)
        itemList.clear()
        if (couponList.isNotEmpty()) {
            itemList.addAll((TouchItemCache.getTouchItems(couponList[lineCount]) as ArrayList<ContentValues>))
            itemListAdapter.notifyItemRangeInserted(0, itemList.size)
            binding!!.cardList.smoothScrollToPosition(0)
            binding!!.noteTwo.text = "\ucd1d ${itemList.size - 1}\uac1c"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation, the child fragment manager already holds these under their tags, so
        // the restored instances are reused. Otherwise new ones are made.
        openPriceFragment = childFragmentManager.findFragmentByTag("fto_open_price") as? KeypadFragment ?: KeypadFragment()
        enterPriceFragment = childFragmentManager.findFragmentByTag("fto_enter_price") as? EnterPriceFragment ?: EnterPriceFragment()

        System.currentTimeMillis()

        DebugLog.log()

        DebugLog.log()

        R()

        // The host must be a CustomActivity; any other activity makes this cast throw.
        activity = getActivity() as CustomActivity
        parentActivity = activity
        authLevel = parentActivity.level

        // ---- Fragment 재사용 (중복 add 방지) ----
        if (savedInstanceState == null) {
            // Only on a fresh start: after recreation the manager restores these fragments itself,
            // and adding them again would duplicate them.
            childFragmentManager.commit {
                val kp = R.id.frame

                // 숨김 상태로 보관할 프래그먼트들
                add(kp, dcPopupFragment, "fto_dc_popup")
                hide(dcPopupFragment)

                add(kp, vm, "fto_alert_view")
                hide(vm)

                add(kp, holdFragment, "fto_hold_item")
                hide(holdFragment)
                add(kp, saleSettingFragment, "fto_sale_setting")
                hide(saleSettingFragment)
            }
        }

        getParentActivity().loadSettings()
        getParentActivity().numberfont
        // lastIndex takes the host's level, which decides the alert flag slot.
        lastIndex = parentActivity.level

        currencyCode = getParentActivity().numberFormat
        getParentActivity()
        getActivity() as CustomActivity

        // 전역 상태 로드
        val ctx = UnionApp.instance
        val prefs = UnionApp.getInstance().getPrefs()
        UnionApp.getInstance().getPrefs()
        UnionApp.getInstance().getPrefs()

        prefs.getString("clang", "kor")!! == "jpn"
        prefs.getString("printerSocketIp", "127.0.0.1")!!
        prefs.getString("printerSocketPort", "7512")!!.toInt()
        UtilAppUtils.getMsName(prefs)
        UtilAppUtils.getMsAddr1(prefs)
        UtilAppUtils.getMsAddr2(prefs)
        UtilAppUtils.getMsCeo(prefs)
        val txtBizId = UtilAppUtils.getBizId(prefs)
        if (txtBizId != "") {
            if (txtBizId.indexOf("-") == -1) {
                if (txtBizId.length == 10) {
                    txtBizId.substring(0, 3)
                    txtBizId.substring(3, 5)
                    txtBizId.substring(5)
                }
            }
        }
        SaleUtils.formatPhoneNumber(UtilAppUtils.getMsTel(prefs))

        SaleUtils.formatPhoneNumber(UtilAppUtils.getMsPhone(prefs))
        UtilAppUtils.getPos(prefs)
        UtilAppUtils.getShift(prefs)
        UnionApp.getInstance().getPrefs()
        UnionApp.getInstance().getPrefs()
        UnionApp.getInstance().getPrefs()

        // The order state and every list the screen shows are emptied, so the first onViewCreated
        // starts from a blank cart.
        resetOrderState()
        itemList.clear()
        couponList.clear()
        items.clear()
        cachedLines.clear()
        checkedItems.clear()
        displayItems.clear()
        numberText = ""
    }

    /**
     * Clears the new lines of the cart, returning at once while cachedLines holds any payment row.
     * Lines without OLDQTY are collected and removed together at the end. A line with OLDQTY goes
     * to removeItemAt when its LINK is empty or starts with "H". removeItemAt zeros the lines that
     * have OLDQTY and removes the linked lines that lack it.
     */
    fun filterSelectItems(){
        try {
            if (cachedLines.size != 0 ){
                return
            }
            selectedItemPosition = -1
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            return
        }
        try {
            selectedPositions.clear()
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            return
        }

        var tempList = ArrayList<ContentValues>()
        try {
            for (i in 0 until items.size){
                // removeItemAt can remove several linked lines at once, so the index is checked
                // again against the shrinking list.
                if (i < items.size) {
                    if (!items[i].containsKey("OLDQTY")) {
                        tempList.add(items[i])
                    } else {

                        selectedItemPosition = i

                        if (!items[i].containsKey("LINK") || items[i].get("LINK") == "") {
                            removeItemAt(i)
                        }else{
                            val oldCode = items[i].get("LINK").toString().substring(0, 1)
                            if (oldCode == "H")
                                removeItemAt(i)
                        }
                    }
                }
            }
            if (tempList.size > 0){
                val tempItems = tempList.toSet()
                // Removal is by value through a set of the collected rows, so any row equal to a
                // collected one is removed as well.
                items.removeAll(tempItems)
                itemSelectListAdapter.notifyItemRangeRemoved(0, tempList.size)
                selectedItemPosition = -1
                selectedPositions.clear()
                DebugLog.log()
                refreshLists()
            }
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // -- 바인딩 클래스 생성 --
        val binding2 = MainScreenBinding.inflate(inflater, container, false)
        binding = binding2

        return binding2.root
    }

    /**
     * index is passed to changeQuantity as the delta, with fix -1, so every selected line changes
     * by index: updateItemAt(-1) lowers each by one. Nothing changes when any selected line
     * carries a discount.
     */
    fun updateItemAt(index: Int) {

        try {
            DebugLog.log()
            if (hasNoDiscount()) {
                DebugLog.log()
                changeQuantity(index, -1)
                updateItemCountBadge() // 숫자 UI 즉시 반영

            }
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            return
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no code keeps views of a destroyed hierarchy. Any binding!! use after this
        // throws.
        binding = null
    }

    /** A line with a non-empty SETITEMS list carries set components. */
    private fun hasSetItems(values: ContentValues): Boolean {
        // "[]" counts as empty: '[{"QTY":"1"}]' marks a set line, but "[]" does not.
        val setItems = values.getAsString(SET_ITEMS) ?: ""
        return setItems.isNotEmpty() && setItems != "[]"
    }

    /**
     * 세트 아이템(SETITEMS)의 구성 아이템마다 수량과 금액 계산
     */
    fun applySetItemAmounts(values: ContentValues, qty: Int) {
        // Lines without components are left untouched, so callers may call this after every
        // quantity change.
        if (!hasSetItems(values))
            return
        try {
            val prefVals = SalesDataUtils.preferences
            // Parsed again from the JSON string on each call. A malformed string jumps to the
            // catch and leaves values as they were.
            val items = (SalesDataUtils.toContentValuesList(com.google.gson.JsonParser.parseString((values.getAsString(SET_ITEMS) ?: "")).getAsJsonArray()) as ArrayList<ContentValues>)
            var setTotAmtSum = 0
            var setVatAmtSum = 0
            for (item in items) {
                // A missing, non-numeric or non-positive LINKQTY counts as 1.
                val linkQty = (item.getAsString(LINKQTY) ?: "").toIntOrNull()?.let {
                    if (it > 0) it else null
                } ?: 1
                // A component's quantity is the parent quantity times LINKQTY: parent 2 with
                // LINKQTY 3 gives 6.
                val newQty = qty * linkQty
                val scost = (item.getAsString(MM_SCOST) ?: "")
                val qty = newQty.toString()
                val vatRate = (item.getAsString(MM_VATRATE) ?: "").let {
                    if (it.isBlank()) "10" else it
                }
                val trgYn = (item.getAsString(MM_TRGYN) ?: "").let {
                    if (it.isBlank()) "1" else it
                }
                val taxDiv = (item.getAsString(MM_TAXDIV) ?: "").let {
                    if (it.isBlank()) "1" else it
                }
                val amountInfo = AmountCalculator.calculate(prefs, scost, qty, vatRate, trgYn, taxDiv)
                item.put("QTY", newQty.toString())
                item.put(TOT_AMT, amountInfo["totamt"].toString())
                item.put(VAT_AMT, amountInfo["vatamt"].toString())
                // The set sums add truncated amounts: components of 1500.7 and 999.9 give a
                // SETTOTAMT of 2499.
                setTotAmtSum += amountInfo["totamt"].toString().toDouble().toInt()
                setVatAmtSum += amountInfo["vatamt"].toString().toDouble().toInt()
            }
            // Written only after every component succeeded. An exception midway leaves SETTOTAMT,
            // SETVATAMT and SETITEMS as they were.
            values.put("SETTOTAMT", setTotAmtSum)
            values.put("SETVATAMT", setVatAmtSum)
            values.put(SET_ITEMS, SalesDataUtils.toJsonArray(items).toString())
        } catch (e: Exception) {
            e.toString()
            DebugLog.warn()
        }
    }

    /**
     * 아이템 그룹 선택
     */
    fun selectItemGroup(itemGroup: ContentValues) {
        // A group matches only when both TC_GPAGE and TC_GIDX are equal; the first match wins.
        val pos =
            couponList.indexOfFirst {
                val item = it as ContentValues

                item.getAsString("TC_GPAGE") == itemGroup.getAsString("TC_GPAGE") &&
                    item.getAsString("TC_GIDX") == itemGroup.getAsString("TC_GIDX")
            }
        // A group that is not in couponList changes nothing.
        if (pos < 0)
            return
        val prevPosition = lineCount
        lineCount = pos
        // The old and new rows are redrawn only when the selection moved.
        if (prevPosition != pos) {
            itemGroupListAdapter.notifyItemChanged(prevPosition)
            itemGroupListAdapter.notifyItemChanged(pos)
        }
        // Recomputes the totals. This method itself does not reload itemList for the new group.
        refreshLists()
    }

    /**
     * 주문 상태 초기화
     */
    fun resetOrderState() {
        // Every selection and amount returns to its start value, the bill number to "00001", the
        // mode to sale ("1") and the guest count to 1. firstLoad becomes true, so the next
        // handleOrderResult runs its reset. The cart list items is not cleared here; resetAndLoad
        // and onCreate clear it separately.
        selectedItemPosition = -1
        selectedPositions.clear()
        memo = ""
        pageCount = 1
        pendingCount = 0
        totalAmount = 0.0
        cardAmount = 0.0
        creditAmount = 0.0
        payAmount = 0.0
        defaultSeq = "00001"
        quantityMode = "1"
        baseAmount = 0.0
        cardAmount2 = 0.0
        changeAmount = 0.0
        defaultQuantity = 1
        barcode = ""
        itemCount = 0
        memo2 = ""
        hasChanges = false
        bulkValues.clear()
        itemRows.clear()
        firstLoad = true
        cache.clear()
        number = ""
        extraInfoMap.clear()
        pendingItems.clear()
        // Payment rows are dropped too, so saveOrderPayments after a reset writes none.
        cachedLines.clear()
        lastValues.clear()
        historyItems.clear()
        historyList.clear()
        clearedItems.clear()
        val msg = PaymentMessages.instance
        if (number != null)
            number = ""
    }

    /**
     * 총액 새로고침
     */
    fun refreshLists() {
        // Same call as the static reload.
        refreshTotals(false, true)
    }

    /**
     * 아이템 리스트 다시 불러오기
     *
     * @return 성공 시 0, 실패 시 -1
     */
    fun reloadItems(): Int =
        try {
            // Groups are reloaded first, and lineCount is kept. If the new list is shorter than
            // lineCount + 1, the index below throws, and -1 is returned with the grid step
            // skipped.
            val currentItems = (TouchItemCache.copySorted(TouchItemCache.groupKeys) as ArrayList<ContentValues>)
            itemGroupListAdapter.notifyItemRangeRemoved(0, couponList.size)
            couponList.clear()
            couponList.addAll(currentItems)
            itemGroupListAdapter.notifyDataSetChanged()
            if (couponList.isNotEmpty()) {
                val newItems = (TouchItemCache.getTouchItems(couponList[lineCount] as ContentValues) as ArrayList<ContentValues>)

                itemListAdapter.notifyItemRangeRemoved(0, itemList.size)
                itemList.clear()
                itemList.addAll(newItems)
                itemListAdapter.notifyItemRangeInserted(0, itemList.size)

                // 하단 메뉴 리스트
                itemSubListAdapter.notifyItemRangeRemoved(0, pendingItems2.size)
                // The lower list is refilled with all touch items.
                pendingItems2.clear()
                pendingItems2.addAll((TouchItemCache.getAllTouchItems() as ArrayList<ContentValues>))
                itemSubListAdapter.notifyItemRangeInserted(0, pendingItems2.size)

                binding!!.noteTwo.text = "총 ${(itemList.size-1)}개"
            }

            // The grid is rebuilt only when the column preference differs from the stored count,
            // and the new count is then stored.
            if (horizontalMenuCount != prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS)) {
                // 리스트 항목 열개수를 설정
                getParentActivity()
                val spanCount = prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS) + 4
                val gridLayoutManager = GridLayoutManager(parentActivity, spanCount)
                binding!!.secondList.layoutManager = gridLayoutManager
                horizontalMenuCount = prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS)
            }
            0
        } catch (e: Exception) {
            e.toString()
            DebugLog.debug()
            -1
        }

    /**
     * 결제 아이템 리스트 총액 설정
     *
     * @param payList 결제 아이템 리스트
     */
    fun updatePayTotal(payList: ArrayList<ContentValues>) {
        cachedLines.clear()
        payAmount = 0.0
        binding!!.payTotalLabel.visibility = View.GONE
        binding!!.payTotalValue.visibility = View.GONE
        if (payList.size > 0) {
            cachedLines.addAll(payList)
            for (item in cachedLines) {
                val current = item as ContentValues
                payAmount += current.getAsString(OP_PAYAMT).toDouble()
            }
            // The payment total is shown only for saletype 1 and only when rows exist.
            if (prefs.getInt(PREF_SALE_TYPE, 0) == 1) {
                binding!!.payTotalLabel.visibility = View.VISIBLE
                binding!!.payTotalValue.visibility = View.VISIBLE
            }
        }
        // Totals are recomputed so the remaining amount reflects payAmount, and then both lists
        // are redrawn.
        refreshTotals(false, true)
        itemSelectListAdapter.notifyDataSetChanged()
        payListAdapter.notifyDataSetChanged()
    }

    /**
     * 유저 수 불러오기
     *
     * @param userCount 지연 작업에 넘기는 값
     */
    fun loadUserCount(userCount: Boolean) {
        // The DeferredAction runs later from the root view's message queue, after this method has
        // returned.
        binding!!.root.post(
            DeferredAction(userCount, this, 5)
        )

        // usercnt must be a String when present; any other type makes the cast throw.
        val usercnt =
            if (extras.containsKey("usercnt"))
                extras["usercnt"] as String
            else
                ""

        // An empty value or "0" means 1 guest, and "4" gives 4. Text that is not a number throws.
        pageCount =
            if ((usercnt == "") || (usercnt == "0"))
                1
            else
                usercnt.toInt()

        updateVatVisibility()
        showOpenDate()
    }

    /**
     * 프래그먼트 화면 전환
     *
     * @param fragment 표시하거나 숨길 프래그먼트
     * @param fragmentTag 프래그먼트 태그
     * @param transitionType 화면 이동 타입
     */
    fun showFragment(fragment: Fragment, fragmentTag: String, transitionType: Int) {
        // When the child fragment manager has saved its state, nothing is shown or hidden and only a debug line is written.
        if (childFragmentManager.isStateSaved) {
            DebugLog.debug()
        } else {
            var fragment = fragment
            val fragmentManager = childFragmentManager
            // Pending transactions run first, so isAdded and the fragments list below already
            // include queued adds and hides.
            fragmentManager.executePendingTransactions()
            fragmentManager.executePendingTransactions()

            when (transitionType) {
                // 0 (View.VISIBLE) shows the fragment and 8 (View.GONE) hides it. Any other value
                // changes nothing.
                0 -> {
                    binding!!.frameContainer.apply {
                        visibility = View.VISIBLE
                        bringToFront()
                    }

                    val fragmentList = childFragmentManager.fragments
                    val toRemoveList = ArrayList<Any>()

                    // Every other fragment in the same container that is not being removed is
                    // hidden, not removed, so it keeps its state for the next time it is shown.
                    fragmentList.forEach { fragItem ->
                        val child = fragItem as Fragment
                        if (child.id == binding!!.frameContainer.id) {
                            if (child !== fragment) {
                                if (!child.isRemoving) {
                                    toRemoveList.add(fragItem)
                                }
                            }
                        }
                    }

                    if (!toRemoveList.isEmpty()) {
                        val transaction = childFragmentManager.beginTransaction()
                        toRemoveList.forEach {
                            val fragToRemove = it as Fragment
                            transaction.hide(fragToRemove)
                        }
                        transaction.commitNow()
                    }

                    val isAdded = fragment.isAdded
                    var diffParent = false
                    if (isAdded) {
                        val fragView = fragment.view

                        // An added fragment whose view sits under another parent is removed. The
                        // two keypad tags then get a fresh instance stored in their field, while
                        // any other tag adds the same instance again.
                        if (fragView?.parent !== binding!!.frameContainer) {
                            diffParent = true
                        }
                    }

                    if (diffParent) {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.remove(fragment)
                        fragmentTransaction.commitNow()

                        if (fragmentTag.equals(FRAGMENT_TAG_OPEN_PRICE)) {
                            val changeFragment = KeypadFragment()

                            openPriceFragment = changeFragment
                            fragment = changeFragment
                        } else if (fragmentTag.equals(FRAGMENT_TAG_ENTER_PRICE)) {
                            val enterPriceFragment = EnterPriceFragment()

                            this.enterPriceFragment = enterPriceFragment
                            fragment = enterPriceFragment
                        }
                    }

                    // commitNow makes the fragment's view exist before the lines below set its
                    // visibility and alpha.
                    if (!fragment.isAdded) {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.add(binding!!.frameContainer.id, fragment, fragmentTag)
                        fragmentTransaction.commitNow()
                    } else {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.show(fragment)
                        fragmentTransaction.commitNow()
                    }
                    fragment.view?.apply {
                        visibility = View.VISIBLE
                        alpha = 1.0f
                        bringToFront()
                    }
                    binding!!.frameContainer.apply{
                        requestLayout()
                        invalidate()
                    }
                }

                8 -> {
                    // Only an added fragment that is not leaving is hidden. The container is
                    // hidden in every case.
                    if (fragment.isAdded && !fragment.isRemoving) {
                        val fragmentTransaction = childFragmentManager.beginTransaction()
                        fragmentTransaction.hide(fragment)
                        fragmentTransaction.commitNow()
                    }
                    binding!!.frameContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun onResume() {
        super.onResume()
        DebugLog.debug()
    }

    override fun onPause() {
        super.onPause()
        // refreshRunnable is lateinit and may never have been set, so its state is checked before
        // removing it.
        if (::refreshRunnable.isInitialized) handler.removeCallbacks(refreshRunnable)
        DebugLog.debug()
    }

    /**
     * Only sets pageCount; nothing is saved.
     */
    fun setUserCount(count: Int) {
        pageCount = count
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        // Builds the screen once the view exists: the open-cost item row, the clock, four lists
        // with their adapters, and the click handlers. loadUserCount runs last because it uses the
        // bound views.
        showToast("판매/주문화면 오픈")

        // 결제 전체합계 안보기
        binding!!.payTotalLabel.visibility = View.GONE
        binding!!.payTotalValue.visibility = View.GONE

        val queryPrefs = QueryBuilder.preferences
        // The open-cost item row is looked up by the code from preferences. When no row matches,
        // headerValues keeps its empty value.
        val headerBody =
            QueryBuilder.getItemByCodeQuery(
                prefs,
                prefs.getString(PREF_OPEN_COST_ITEM_CODE, DEFAULT_OPEN_COST_ITEM_CODE)!!,
            )
        val openCostItems = dbHelper.selectRows(headerBody, null)

        if (openCostItems.isNotEmpty()) headerValues = openCostItems[0] as ContentValues

        // 현재 시간 설정
        val timeString = SaleUtils.INSTANCE.formatDisplayDateTime()
        binding!!.noteFour.text = timeString

        // The flag is cleared before posting, so only an opening that finds it set starts the
        // clock task, and later openings do not add a second one. The task sets it again when it
        // stops, once its fragment is no longer added.
        if (PaymentMessages.enabled) {
            PaymentMessages.enabled = false
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).postDelayed(ClockUpdateTask(this, 1), 1000L)
        }

        getParentActivity()
        val glm1 = LayoutFilter(0)
        // Each adapter gets the fragment's own list object, not a copy. Later code therefore
        // changes the list and then calls the adapter's notify methods.
        val itemGroupAdapter = SaleItemAdapter(1).apply {
            items = couponList
            helper = getParentActivity()
            selection = (this@FtoFragment)
        }
        itemGroupListAdapter = itemGroupAdapter
        binding!!.firstList.apply {
            setHasFixedSize(true)
            layoutManager = glm1
            adapter = itemGroupListAdapter
            // No list has an item animator, so notify calls redraw rows at once.
            itemAnimator = null
        }

        getParentActivity()
        // The column count is the preference plus 4, as in reloadItems.
        val glm2 = GridLayoutManager(parentActivity, prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS) + 4)

        val itemListAdapter = SaleItemAdapter(0).apply {
            items = itemList
            helper = getParentActivity()
            selection = (this@FtoFragment)

            setHasStableIds(true)
        }
        this.itemListAdapter = itemListAdapter
        this.itemListAdapter.setHasStableIds(true)
        binding!!.secondList.apply {
            setHasFixedSize(true)
            layoutManager = glm2
            adapter = itemListAdapter
            itemAnimator = null
        }

        getParentActivity()
        val glm3 = GridLayoutManager(parentActivity, prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS) + 4)

        val itemSubADapter = ItemListAdapter2(2).apply {
            items = pendingItems2
            helper = getParentActivity()
            selection = (this@FtoFragment)
            // allItems is a separate list holding a copy of pendingItems2 taken at this point.
            allItems = ArrayList()

            setHasStableIds(true)
            (allItems as ArrayList<Any>).addAll(pendingItems2)
        }
        dialog = itemSubADapter
        itemSubListAdapter = itemSubADapter
        itemSubListAdapter.setHasStableIds(true)

        binding!!.thirdList.apply {
            setHasFixedSize(true)
            layoutManager = glm3
            adapter = itemSubListAdapter
            itemAnimator = null
        }

        getParentActivity()
        val glm = LayoutFilter(1)
        val itemAdapter = SaleItemAdapter(2).apply {
            items = this@FtoFragment.items
            helper = getParentActivity()
            selection = this@FtoFragment

            setHasStableIds(true)
        }
        itemSelectListAdapter = itemAdapter
        itemAdapter.setHasStableIds(true)
        binding!!.cardList.apply {
            setHasFixedSize(true)
            layoutManager = glm
            adapter = itemSelectListAdapter
            itemAnimator = null
        }

        // 상단 로고 텍스트 (한 글자만 빨간색)
        val logoView = binding!!.root.findViewById<TextView>(2131363648)
        // The span covers index 6 to 7, a single letter of the text.
        val logoText = SpannableString("SHOPDESK")
        logoText.setSpan(ForegroundColorSpan(-65536), 6, 7, 33)
        logoView.text = logoText
        logoView.textSize = getParentActivity().scaleFloat(32.0f)

        binding!!.root.setOnClickListener(NavigationClickListener(4))
        binding!!.frameContainer.setOnClickListener(NavigationClickListener(4))
        // The number passed to each shared listener class (ClickHandler 0 to 7,
        // ActionClickListener 0 to 4) tells it which button it serves.
        setClickListener(binding!!.paymentButton, ClickHandler(this, 4))
        binding!!.shortMenuButton.setOnClickListener(NavigationClickListener(4))
        binding!!.cardList.addOnScrollListener(ButtonClickListener())
        setClickListener(binding!!.popupButton, ClickHandler(this, 5))
        setClickListener(binding!!.personalButton, ClickHandler(this, 6))
        binding!!.adminButton.setOnClickListener(NavigationClickListener(4))
        setClickListener(binding!!.keypadButton, ClickHandler(this, 7))

        binding!!.amountInput.addTextChangedListener(TextChangeListener(11, this))

        binding!!.numpad7Button.setOnClickListener(ActionClickListener(this, 0))
        binding!!.numpad8Button.setOnClickListener(ActionClickListener(this, 1))
        binding!!.numpad9Button.setOnClickListener(ActionClickListener(this, 2))
        binding!!.numpad4Button.setOnClickListener(ActionClickListener(this, 3))
        binding!!.numpad5Button.setOnClickListener(ActionClickListener(this, 4))

        setClickListener(binding!!.backspaceButton, ClickHandler(this, 0))
        setClickListener(binding!!.clearButton, ClickHandler(this, 1))
        setClickListener(binding!!.tempSaveButton, ClickHandler(this, 2))
        setClickListener(binding!!.extraMenuButton, ClickHandler(this, 3))

        // Runs after the views and adapters are set, since it posts to the root view and calls
        // showOpenDate and updateVatVisibility on bound views.
        loadUserCount(true)

        CustomActivity.applyRootLayout(parentActivity, binding!!.root)

        System.currentTimeMillis()
        DebugLog.debug()
        DebugLog.debug()
    }

    /**
     * VISIBLE passes the message to vm and shows it over the frame, and GONE hides it and clears
     * the message. Other values do nothing. Unlike showFragment, these transactions use commit, so
     * they run later on the main thread.
     */
    fun showOrderFragment(visibility: Int, message: String, view: String) {
        when (visibility) {
            View.VISIBLE -> {
                vm.setMessage(message, view)
                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = childFragmentManager.beginTransaction()
                transaction.show(vm)
                transaction.commit()
            }

            View.GONE -> {
                binding!!.frameContainer.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.hide(vm)
                transaction.commit()
                FavoriteFragment.clearMessage(vm)
            }
        }
    }

    /**
     * 보류 목록 화면을 표시하거나 숨긴다.
     */
    fun setPriceVisible(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                // The hold list is refreshed before the fragment is shown.
                holdItemFragment.refreshHoldList()
                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = childFragmentManager.beginTransaction()
                transaction.show(holdItemFragment)
                transaction.commit()
            }

            View.GONE -> {
                binding!!.frameContainer.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.hide(holdItemFragment)
                transaction.commit()
            }
        }
    }

    /**
     * 할인 계산할때 사용한다.
     */
    fun setDiscountVisible(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = childFragmentManager.beginTransaction()
                transaction.show(dcPopupFragment)
                transaction.commit()
            }
            View.GONE -> {
                binding!!.frameContainer.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.hide(dcPopupFragment)
                transaction.commit()
            }
        }
    }

    /**
     * 오픈가격 입력 화면을 표시하거나 숨긴다.
     */
    fun setOpenPriceVisible(visibility: Int) {
        // visibility doubles as showFragment's transition type: 0 shows and 8 hides. The keypad
        // title is the MM_LNM of the last selected item, or empty.
        showFragment(openPriceFragment, "fto_open_price", visibility)
        if (visibility == View.VISIBLE) {
            openPriceFragment.setDisplayText(bulkValues.getAsString("MM_LNM") ?: "")
        }
    }

    fun setSaleSettingVisible(visibility: Int) {
        showToast("$logTag 판매화면설정 setVisibleSaleSettingPopup")
        when (visibility) {
            View.VISIBLE -> {
                val value = saleSettingFragment

                // couponList must hold a group at lineCount, otherwise this throws. The setting
                // screen gets a copy of that group's items and the group row itself.
                val touchItems = (TouchItemCache.getTouchItems(couponList[lineCount]) as ArrayList<ContentValues>)
                val groupValues = couponList[lineCount]
                // 메뉴코드 99999999 상품은 목록에서 제외한다.
                value.menuItems.clear()
                value.menuItems.addAll(SalesDataUtils.copyList(touchItems).filter { it.getAsString("MM_CODE") != "99999999" })
                value.selectedGroup.clear()
                value.selectedGroup.putAll(groupValues)

                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = childFragmentManager.beginTransaction()
                transaction.show(saleSettingFragment)
                transaction.commit()

            }

            View.GONE -> {
                binding!!.frameContainer.visibility = View.GONE
                val transaction = childFragmentManager.beginTransaction()
                transaction.hide(saleSettingFragment)
                transaction.commit()
            }
        }
    }

    /**
     * 총금액을 계산한다.
     */
    fun refreshTotals(invalidated: Boolean, force: Boolean) {
        // An empty cart returns the screen to sale mode.
        if (items.isEmpty()) {
            quantityMode = "1"
        }
        pendingCount = 0
        totalAmount = 0.0
        cardAmount = 0.0
        creditAmount = 0.0
        baseAmount = 0.0
        cardAmount2 = 0.0
        changeAmount = 0.0

        var dirtyCount = 0

        // A line with a non-empty SERVICE is skipped entirely: it adds to no total and is not
        // counted as changed.
        for (values in items) {
            //주문요청사항 제외
            if (values.containsKey("SERVICE")
                && CommonUtil.getValueLength(
                    values, "SERVICE", "getAsString(...)") != 0) {
                continue
            }
            //옵션정보:옵션수량합계 사용여부
            val optionSumYn = preferences.getString("sumofoptioncontyn", "N")!!
            // Option lines (LINK starting with "L") are left out of the item count only when
            // sumofoptioncontyn is "N". Their amounts are still added below.
            if (optionSumYn == "N"
                && values.containsKey("LINK") && !JsonValues.valueEquals(values, "LINK", "")
                && JsonValues.substringChecked(values, "LINK", 0, 1, "substring(...)")
                    .equals("L")) {
                // 옵션수량합계 사용안함(N) 이면서 LINK=L 인 상품은 총수량에 포함하지 않는다.
            } else {
                pendingCount += values["QTY"].toString().toInt()
            }

            val junsiGaberiPrice =values["MM_SCOST"].toString()
            val quanity          = values["QTY"].toString()
            val vatRate          = values["MM_VATRATE"].toString()//부가세
            val mmTrgYn          = values["MM_TRGYN"].toString()//과세
            val mmTaxDiv         = values["MM_TAXDIV"].toString()
            // Line totals are recalculated from MM_SCOST and QTY, not read from the stored TOTAMT.
            val r =AmountCalculator.calculate(preferences,junsiGaberiPrice,quanity,vatRate,mmTrgYn,mmTaxDiv)
            val amt              = r.get("totamt").toString()
            totalAmount          += amt.toDouble()
            //할인금액
            if (values["ITEMDC"] != null && values["ITEMDC"] != "") {
                // ITEMDC adds to both the discount total and baseAmount. BILLDC below adds only to
                // the discount total.
                cardAmount = JsonValues.addToDouble(values, "ITEMDC", cardAmount)
                baseAmount = JsonValues.addToDouble(values, "ITEMDC", baseAmount)
            }
            if (values["BILLDC"] != null && values["BILLDC"] != "") {
                cardAmount = JsonValues.addToDouble(values, "BILLDC", cardAmount)
                values["BILLDC"].toString().toDouble()
            }
            // 수신단에 있는 부가세 금액 합계
            try {
                val vat = values["VATAMT"]
                // VATAMT is summed as stored. A line without it logs an error and adds nothing.
                cardAmount2 += vat.toString().toDouble()
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }

            try {
                val taxDiv = values.getAsString("MM_TAXDIV")
                val amountText = r.toString()
                DebugLog.logError()
                // Lines with MM_TAXDIV "2" are also summed separately into changeAmount.
                if (values.getAsString("MM_TAXDIV") == "2") {
                   changeAmount+=r.get("totamt").toString().toDouble();
                }
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }
            // SETITEMS 에 SETUNIT 수량만큼의 총금액 구하기
            try {
                // Set components add their stored TOTAMT and discounts on top of the parent line,
                // and their VAT only when it is positive.
                if (values.containsKey("SETITEMS")) {
                    val SETITEMS = values["SETITEMS"]
                    val re = JsonParser.parse(SETITEMS.toString()).getAsJsonArray()
                    val setcvlist = (SalesDataUtils.toContentValuesList(re) as ArrayList<ContentValues>)
                    if (setcvlist.size > 0) {
                        for (liValues in setcvlist) {
                            totalAmount += liValues["TOTAMT"].toString().toDouble()
                            if (liValues["ITEMDC"] != null && liValues["ITEMDC"] != "") {
                                cardAmount += liValues["ITEMDC"].toString().toDouble()
                                baseAmount += liValues["ITEMDC"].toString().toDouble()
                            }
                            if (liValues["BILLDC"] != null && liValues["BILLDC"] != "") {
                                cardAmount += liValues["BILLDC"].toString().toDouble()
                                liValues["BILLDC"].toString().toDouble()
                            }
                            if (liValues.containsKey("VATAMT") && liValues["VATAMT"].toString().toDouble() > 0) {
                                cardAmount2 += liValues["VATAMT"].toString().toDouble()
                            }
                        }
                    }
                }
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }

            //판매 재구성 된 데이터 OLDQTY & QTY 또는 ItemDC & OLD_ItemDC
            try {
                // A line counts as changed unless it has OLDQTY with QTY equal to it and
                // OLD_ITEMDC equal to ITEMDC, where both absent counts as equal. OLDQTY 2, QTY 2
                // and both discounts 0 is not counted; QTY 3 is.
                if (values.containsKey("OLDQTY")) {
                    val oldEmpQty = values.getAsDouble("OLDQTY")
                    val newEmpQty = values.getAsDouble("QTY")
                    var a = if (oldEmpQty == null) (newEmpQty == null) else (newEmpQty != null && oldEmpQty == newEmpQty)

                    val oldItemDC = values.getAsDouble("OLD_ITEMDC")
                    val itemdc = values.getAsDouble("ITEMDC")
                    val b = if (oldItemDC == null) (itemdc == null) else (itemdc != null && oldItemDC == itemdc)

                    if (a && b) {
                        continue
                    }
                    dirtyCount++
                } else {
                    dirtyCount++
                }
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }
        }
        // A total of 12000 with 2000 in discounts gives 10000.
        creditAmount = totalAmount - cardAmount
        binding!!.apply {
            if (invalidated) {
                cardTitle.text = "0"
                val decimalFormat: NumberFormat = DecimalFormat(defaultPattern)
                val creditText = try {
                    decimalFormat.format(creditAmount.toString().replace(",", "").toDouble())
                } catch (e: Exception) {
                    decimalFormat.format(0L)
                }
                cardValueFour.text = creditText
            }
            // With a payment, the remaining amount is credit minus paid: 10000 with 4000 paid
            // shows 6000. When the payment exceeds the credit, the remaining text is left as it
            // was.
            if (payAmount > 0) {
                val tempCardAmount2 = creditAmount - payAmount
                cardSubtitle.visibility = View.VISIBLE
                cardTitle.visibility = View.VISIBLE
                cardTitle.text = SaleUtils.formatNumber(payAmount, defaultPattern)
                if (tempCardAmount2 >= 0) {
                    cardValueFour.text = SaleUtils.formatNumber(tempCardAmount2, defaultPattern)
                }
            } else {
                cardTitle.text = SaleUtils.formatNumber(payAmount, "#,##0.##")
                cardValueFour.text = SaleUtils.formatNumber(creditAmount, defaultPattern)
            }
            cardValueOne.text = SaleUtils.formatNumber(pendingCount.toDouble(), "#,##0.##")
            cardValueThree.text = SaleUtils.formatNumber(totalAmount, defaultPattern)
            cardValueTwo.text = SaleUtils.formatNumber(cardAmount, defaultPattern)

            cardValueSix.text = SaleUtils.formatNumber(cardAmount2, defaultPattern)

            cardValueFive.text = SaleUtils.formatNumber(changeAmount, defaultPattern)


            // An empty cart also clears the memo text.
            if (items.isEmpty()) {
                statusIconTwo.imageTintList  = ContextCompat.getColorStateList(UnionApp.context(), R.color.item_ico)
                detailOne.setBackgroundResource(R.drawable.round_rect_gradient)
                detailOne.setTextColor(UnionApp.context().getColor(R.color.white))

                footerTitle.visibility = View.GONE
                headerLayout.visibility = View.VISIBLE
                memo = ""
                footerSubtitle.text = memo
            } else {
                statusIconTwo.imageTintList = ContextCompat.getColorStateList(UnionApp.context(), R.color.item_ico_2)
                detailOne.setBackgroundResource(R.drawable.round_rect_gradient_2)
                detailOne.setTextColor(parentActivity.getColor(R.color.white_2))

                headerLayout.visibility = View.GONE
            }
            // With zero changed lines the badge uses the dark style; any changed line switches it
            // to the highlighted one.
            if (dirtyCount == 0) {
                labelTwo.setBackgroundResource(R.drawable.count_bg_dark)
                labelTwo.setTextColor(UnionApp.context().getColor(R.color.item_ico_2))
            } else {
                labelTwo.setBackgroundResource(R.drawable.count_bg)
                labelTwo.setTextColor(parentActivity.getColor(R.color.white_3))
            }
            labelTwo.text = "$dirtyCount" + "개 " + "주문추가"
        }

        if (force) {
            itemSelectListAdapter.notifyItemRangeChanged(0, items.size)
        }
    }


    /**
     * Releases the table lock and reports the outcome to callback. When getOrderType is not 0,
     * settings are validated and an unlock request is sent to the main POS over a socket, with
     * failures reported through ResponseHandler. Otherwise the in-use fields of the MST_TABLE row
     * are cleared in SQLite.
     */
    fun unlockTable(callback: ResultCallback) {
        val prefs = prefs

        // 오더 단말기인 경우
        if (getOrderType(prefs) != 0) {
            val fidx = prefs.getInt("fidx", -1).toString().orEmpty()
            val tidx = prefs.getInt("tidx", -1).toString().orEmpty()
            // The table load time must be a 14-character string. Without it, the request-error
            // path below runs.
            var lockDate = (extras["tableLoadDate"] as? String)?.trim() ?: ""

            // 요청값 확인
            if (!fidx.isBlank() && !tidx.isBlank() && lockDate.length == 14) {
                getParentActivity().showOverlayWithMessage(
                    getParentActivity(),
                    "메인포스의 테이블 잠금을 해제하고 있습니다."
                )
                showToast("$logTag [오더포스] 테이블 잠금 해제 요청: fidx=$fidx, tidx=$tidx, lockDate=$lockDate")

                // 서버 설정값 가져오기
                val adapter = binding2.value
                val handler = ResponseHandler(this, 0, callback)
                val prefs = adapter.sharedPreferences

                val storeCode = prefs.getString("storeCode", "").toString().trim()
                val pos = prefs.getString("pos", "100").toString()

                // 설정값 누락 체크
                val error: String? = when {
                    storeCode.isBlank() -> "가맹점 정보가 저장되어 있지 않습니다."
                    pos.isBlank() -> "포스번호가 저장되어 있지 않습니다."
                    pos == "100" -> "주문포스에서만 원격 테이블 잠금 해제를 사용할 수 있습니다."
                    fidx.isBlank() -> "테이블 층 정보를 확인할 수 없습니다."
                    tidx.isBlank() -> "테이블 정보를 확인할 수 없습니다."
                    lockDate.length != 14 -> "테이블 잠금시각을 확인할 수 없습니다."
                    else -> null
                }

                if (error != null) {
                    handler.onResponse(TableLockError(error))
                } else {
                    // 메인포스 소켓 정보 설정
                    val ip = prefs.getString("orderSocketIp", "").toString()
                    // The port defaults to 7511 and must parse after trimming.
                    val port = prefs.getString("dbSocketPort", "7511")!!.trim().toIntOrNull()

                    // 유효성 검사
                    val ipParts = ip.split(".")
                    // The IP needs four dot-separated parts, each one to three digits with a value
                    // from 0 to 255. Three parts, an empty part or 256 all fail.
                    val isValidIp = ipParts.size == 4 && ipParts.all { part ->
                        !part.isBlank() && part.length <= 3 &&
                                part.all { it.isDigit() } &&
                                part.toIntOrNull() in 0..255
                    }

                    if (!isValidIp) {
                        handler.onResponse(TableLockError("저장된 메인포스 IP주소가 올바르지 않습니다."))
                    } else if (port == null || port !in 1..65535) {
                        handler.onResponse(TableLockError("메인포스 연결 포트가 올바르지 않습니다."))
                    } else {
                        // storeCode를 다시 가져옴
                        val storeCode = prefs.getString("storeCode", "").toString().trim()
                        val pos = prefs.getString("pos", "100").toString()
                        // Request body: DIV names the action, and DATA carries the store code,
                        // table indexes, POS number and lock time.
                        val data = com.google.gson.JsonObject()
                        data.addProperty("STORE_CODE", storeCode)
                        data.addProperty("FIDX", fidx)
                        data.addProperty("TIDX", tidx)
                        data.addProperty("POS", pos)
                        data.addProperty("TABLE_LOAD_DATE", lockDate)
                        val json = com.google.gson.JsonObject()
                        json.addProperty("DIV", "MAIN_POS_TABLE_UNLOCK")
                        json.add("DATA", data)

                        // Socket 통신 실행
                        FontConfig(4).send(
                            ip,
                            port,
                            json.toString(),
                            ResultDispatcher(
                                handler,
                                adapter,
                                21
                            )
                        )
                    }
                }

            } else {
                // Bad request values: callback gets false at once and nothing is sent.
                val msg = "$logTag [오더포스] 테이블 잠금 해제 요청값 오류: fidx=$fidx, tidx=$tidx" +
                        ", lockDate=$lockDate"

                showToast(msg)
                callback.onResult(false)
                return
            }
        } else {
            // MST_TABLE INGYN 업데이트
            val table = ContentValues().apply {
                // Clears the in-use flag, position and time and marks the row unsent. Brand,
                // store, FIDX and TIDX identify the row.
                put("TB_INGYN", "N")
                put("TB_INGPOS", "")
                put("TB_INGDT", "")
                put("TB_SENDYN", "N")
                put("TB_BRAND", getBrand(prefs))
                put("TB_STORE", getStore(prefs))
                put("TB_FIDX", getFranchiseIndex(prefs).toString())
                put("TB_TIDX", getTerminalIndex(prefs).toString())

            }
            val userId = getUserId(prefs)

            val success = try {
                val db = dbHelper.openHelper.writableDatabase!!
                PosOrderStore.putUpdateAudit("MST_TABLE", table, userId, SaleUtils.formatNow())
                // QueryBuilder builds the where clause and its arguments for MST_TABLE from these
                // values. Success requires exactly one updated row, and an SQLiteException counts
                // as failure.
                val args = QueryBuilder.extractValues(table, "MST_TABLE")
                db.update(
                    "MST_TABLE",
                    table,
                    QueryBuilder.keyWhereClause("MST_TABLE"),
                    args
                ) == 1
            } catch (e: SQLiteException) {
                DebugLog.trace()
                false
            }
            callback.onResult(success)
        }
    }

    fun showOpenDate() {

        val prefs = prefs

        val sql2 = QueryBuilder.nextBillNumberQuery(prefs)

        // The next bill number comes from the store; an empty result shows "00001".
        defaultSeq = dbHelper.selectString(sql2)

        defaultSeq = when (defaultSeq) {
            "" -> {
                //"순번"에 오늘 개시기록이 없으면 '00001' 보여줘야 함
                "00001"
            }

            else -> {
                defaultSeq
            }
        }


        binding!!.cardValueSeven.setText(defaultSeq)

        // An 8-character opendate is shown in groups of 4, 2 and 2 joined by dots, so "12345678"
        // becomes "1234.56.78". Any other length shows blank.
        if (prefs.getString(
                "opendate",
                ""
            )!!.length == 8
        ) {
            binding!!.cardValueEight.setText(
                prefs.getString("opendate", "")!!.substring(0, 4) +
                        "." + prefs.getString("opendate", "")!!
                    .substring(4, 6) +
                        "." + prefs.getString("opendate", "")!!
                    .substring(6, 8)
            )
        } else {
            binding!!.cardValueEight.setText("")
        }
    }

    fun addItem(p: ContentValues, qtyInt: Int = 1) {

        var qty = qtyInt


        //환불이면 수량 -1 해주기
        if (quantityMode == "2") {
            // Refund mode: 2 becomes -2.
            qty = qtyInt * (-1)
        }


        if (extras.containsKey("tableLoadDate")) {
            val tList =
                extras["tableLoadDate"] as String
        }

        // 수량을 합칠 수 있는 같은 품목의 위치
        val index = if (items.isNotEmpty()) {
            // && binds tighter than ||. A line therefore matches either when all the plain-line
            // conditions and d_2.F hold, or when d_2.G alone holds.
            items.indexOfFirst { t ->
                !hasSetItems(t) &&
                        !hasSetItems(p) &&
                        !(t.containsKey("LINK") && (t.getAsString("LINK") ?: "").isNotEmpty()) &&
                        !t.containsKey("OLDQTY") &&
                        !(p.containsKey("LINK") && (p.getAsString("LINK") ?: "").isNotEmpty()) &&
                        !(t.containsKey("MEMO") && (t.getAsString("MEMO") ?: "").isNotEmpty()) &&
                        !(t.containsKey("SERVICE") && (t.getAsString("SERVICE") ?: "").isNotEmpty()) &&
                        d_2.F(t, p) ||
                        d_2.G(t, p)
            }
        } else {
            -1
        }

        when (index) {
            -1 -> {
                // The cart keeps a copy, so later edits to the line do not change the caller's
                // row, such as an itemList entry.
                val itemClone = ContentValues().apply {
                    // p를 item에 복사
                    putAll(p)
                }

                // Removed from p after the copy, so the cart line keeps EXT1 and EXT2 while the
                // caller's row loses them.
                if (p.containsKey("EXT1")) p.remove("EXT1")
                if (p.containsKey("EXT2")) p.remove("EXT2")

                // Amounts are computed from qty before any LINKQTY multiplication.
                val map = AmountCalculator.calculate(
                    prefs,
                    p.get("MM_SCOST").toString(),
                    qty.toString(),
                    p.get("MM_VATRATE").toString(),
                    p.get("MM_TRGYN").toString(),
                    p.get("MM_TAXDIV").toString()
                )

                itemClone.run {
                    // 링크상품은 LINKQTY 만큼 수량을 곱한다
                    if (get("LINKQTY") != null && get("LINKQTY") != "0") {
                        // A missing LINKQTY or "0" stores qty as is. LINKQTY 2 with qty 3 stores
                        // QTY 6, while TOTAMT above was computed for 3.
                        put("QTY", (get("LINKQTY").toString().toInt() * qty).toString())
                    } else {
                        put("QTY", qty.toString())
                    }

                    // A new line starts with no discount.
                    put("ITEMDC", "0")

                    put("BILLDC", "0")
                    put("TOTAMT", map["totamt"].toString())
                    put("VATAMT", map["vatamt"].toString())

                    // Components follow the stored QTY, including the LINKQTY factor.
                    applySetItemAmounts(itemClone, get("QTY").toString().toInt())
                }
                // 신규 항목은 리스트의 가장 마지막에 추가
                items.add(itemClone)

                itemSelectListAdapter.notifyItemInserted(items.size - 1)

                showToast("품목선택2 : ${itemClone["MM_LNM"]}, totalqty-${itemClone["QTY"]}, totamt-${map["totamt"]}, mm_catid-${itemClone["MM_CATID"]}, serNo: ${itemClone["SERNO"]}")

                val currentPosition = items.size - 1

                binding!!.cardList.scrollToPosition(currentPosition)
            }

            else -> {
                val check = items[index]

                // Merge: the line's quantity grows by qty, so 2 + 1 = 3, and the amounts are
                // recomputed for the new quantity. Existing discounts stay.
                var quantity = check["QTY"].toString().toInt()
                quantity += qty

                val map = AmountCalculator.calculate(
                    prefs,
                    check["MM_SCOST"].toString(),
                    quantity.toString(),
                    check["MM_VATRATE"].toString(),
                    check["MM_TRGYN"].toString(),
                    check["MM_TAXDIV"].toString()
                )

                check.put("QTY", quantity.toString())
                check.put("TOTAMT", (map["totamt"] as Double?).toString())
                check.put("VATAMT", map["vatamt"].toString())

                // setItem 수량 처리
                applySetItemAmounts(check, quantity)

                showToast("품목선택1 : item-${check["MM_LNM"]} , totalqty-${quantity} , totamt-${map["totamt"]}")


                itemSelectListAdapter.notifyItemChanged(index)
                binding!!.cardList.scrollToPosition(index)
            }
        }

        // The typed quantity is used once; the next item starts from an empty entry.
        numbertext = ""

        binding!!.detailThree.text = numbertext
    }

    fun getBinding(): MainScreenBinding {
        // Throws when called outside the view's lifetime.
        return binding!!
    }

    // dcdiv "1": the amount dc is spread over the selected items by their share of total,
    // the last item takes what is left; otherwise dc is a percentage.
    fun applyDiscount(dcdiv: String, dc: String, total: Double) {
        showToast("$logTag 상품별할인처리.전체금액: $total, 구분: $dcdiv, 할인금액: $dc")
        // totdc keeps what has been handed out, so the highest selected index can take dc minus
        // totdc. With total 30000, dc 3000 and lines of 10000 and 20000, the first gets 1000 and
        // the last 2000. Unlike result 4005, the shares here use the gross TOTAMT without
        // subtracting an existing ITEMDC.
        var totdc = 0.0

        try {
            DebugLog.trace()
            DebugLog.trace()
            if (dcdiv == "1") {
                try {
                    // The last entry of the TreeMap is the highest selected index. An empty
                    // selection gives -1, and the loop below does nothing.
                    val lastEntry = selectedPositions.lastEntry()
                    val lastKey = if (lastEntry != null) {
                        lastEntry.key ?: -1
                    } else {
                        -1
                    }
                    for (entry in selectedPositions.entries) {
                        DebugLog.trace()
                        if (items[entry.key!!].containsKey("LINK")) {
                            if (items[entry.key!!].get("LINK").toString().length > 0) {
                                if (items[entry.key!!].containsKey("SETITEMS")) {
                                    val jsonitem = items[entry.key!!].get("SETITEMS")
                                    val objItems = SalesDataUtils.preferences
                                    val setitems = JsonParser.parse(jsonitem.toString()).getAsJsonArray()
                                    val arrItems = (SalesDataUtils.toContentValuesList(setitems) as ArrayList<ContentValues>)
                                    if (arrItems.size > 0) {
                                        for (it in arrItems) {
                                            // Component shares use the same total, and each one is
                                            // added to totdc, so they shrink what the last line
                                            // gets.
                                            it.put("ITEMDC", "0")
                                            var totamt = java.lang.Double.parseDouble(it.get("TOTAMT").toString())
                                            var itemdc = ((totamt / total) * java.lang.Double.parseDouble(dc)).roundToInt()
                                            it.put("ITEMDC", itemdc.toString())
                                            totdc += itemdc.toDouble()
                                            var noChargeAmt =
                                                java.lang.Double.parseDouble(totamt.toString()) - java.lang.Double.parseDouble(itemdc.toString())

                                            var map =
                                                AmountCalculator.splitVat(
                                                    java.lang.Double.toString(noChargeAmt),
                                                    it.get("MM_VATRATE").toString(), it.get("MM_TRGYN").toString(), it.get("MM_TAXDIV").toString(), prefs)
                                            it.put("VATAMT", map["vatamt"].toString())
                                        }
                                        val item = items[entry.key!!]
                                        item.put("SETITEMS", SalesDataUtils.toJsonArray(arrItems).toString())
                                    }
                                }
                            }
                        }

                        // Reset before recomputing, so applying a discount again replaces the old
                        // one rather than adding to it.
                        items[entry.key!!].put("ITEMDC", "0")
                        val totamt: Double =
                            java.lang.Double.parseDouble(items[entry.key!!].get("TOTAMT").toString())
                        val itemdc =
                            ((totamt / total) * java.lang.Double.parseDouble(dc)).roundToInt()
                        DebugLog.trace()
                        DebugLog.trace()
                        if (entry.key!!.toInt() == lastKey) {
                            items[entry.key!!].put(
                                "ITEMDC",
                                (Integer.parseInt(dc) - totdc).toString()
                            )
                        } else {
                            items[entry.key!!].put("ITEMDC", itemdc.toString())
                            totdc += itemdc
                        }

                        val noChargeAmt2 =
                            java.lang.Double.parseDouble(totamt.toString()) - java.lang.Double.parseDouble(
                                itemdc.toString()
                            )
                        DebugLog.trace()
                        val map =
                            AmountCalculator.splitVat(
                                java.lang.Double.toString(noChargeAmt2),
                                items[entry.key!!].get("MM_VATRATE").toString(),
                                items[entry.key!!].get("MM_TRGYN").toString(),
                                items[entry.key!!].get("MM_TAXDIV").toString(),
                                prefs
                            )
                        items[entry.key!!].put("VATAMT", map["vatamt"].toString())
                    }
                } catch (e: java.lang.Exception) {
                    throw e
                }
            } else {
                try {

                    // Percent path: each line gets round(dc / 100 × TOTAMT), so 15 on 20000 gives
                    // 3000. A value above 100 only shows an alert.
                    if (Integer.parseInt(dc) <= 100) {
                        for (entry in selectedPositions.entries) {
                            if (items[entry.key!!].containsKey("LINK")) {
                                if (items[entry.key!!].get("LINK").toString().length > 0) {
                                    if (items[entry.key!!].containsKey("SETITEMS")) {
                                        val jsonitem = items[entry.key!!].get("SETITEMS")
                                        val objItems = SalesDataUtils.preferences
                                        val setitems = JsonParser.parse(jsonitem.toString()).getAsJsonArray()
                                        val arrItems = (SalesDataUtils.toContentValuesList(setitems) as ArrayList<ContentValues>)
                                        if (arrItems.size > 0) {
                                            for (it in arrItems) {
                                                var totamt = java.lang.Double.parseDouble(it.get("TOTAMT").toString())
                                                var itemdc = Math.round(java.lang.Double.parseDouble(dc) / 100 * totamt)
                                                it.put("ITEMDC", itemdc.toString())

                                                var noChargeAmt =
                                                    java.lang.Double.parseDouble(totamt.toString()) - java.lang.Double.parseDouble(itemdc.toString())

                                                var map =
                                                    AmountCalculator.splitVat(
                                                        java.lang.Double.toString(noChargeAmt),
                                                        it.get("MM_VATRATE").toString(), it.get("MM_TRGYN").toString(), it.get("MM_TAXDIV").toString(), prefs)
                                                it.put("VATAMT", map["vatamt"].toString())
                                            }
                                            val item = items[entry.key!!]
                                            item.put("SETITEMS", SalesDataUtils.toJsonArray(arrItems).toString())
                                        }
                                    }
                                }
                            }
                            val totamt: Double =
                                java.lang.Double.parseDouble(items[entry.key!!].get("TOTAMT").toString())
                            var itemdc = Math.round(java.lang.Double.parseDouble(dc) / 100 * totamt)
                            items[entry.key!!].put("ITEMDC", itemdc.toString())
                            val noChargeAmt =
                                java.lang.Double.parseDouble(totamt.toString()) - java.lang.Double.parseDouble(
                                    itemdc.toString()
                                )
                            val map =
                                AmountCalculator.splitVat(
                                    java.lang.Double.toString(noChargeAmt),
                                    items[entry.key!!].get("MM_VATRATE").toString(),
                                    items[entry.key!!].get("MM_TRGYN").toString(),
                                    items[entry.key!!].get("MM_TAXDIV").toString(),
                                    prefs
                                )
                            items[entry.key!!].put("VATAMT", map["vatamt"].toString())
                        }
                    } else {
                        showTimeoutAlert(9999, dbSettings.getInvalidRateMessage())
                    }
                } catch (e2: java.lang.Exception) {
                    throw e2
                }
            }
            // The discount panel is hidden after success and also after a failure.
            setDiscountVisible(8)
            refreshTotals(false, true)
        } catch (e: java.lang.Exception) {
            setDiscountVisible(8)
            // Any failure in either path ends here with a general alert. Lines updated before the
            // failure keep their new values.
            CustomActivity.showAlert(parentActivity, "할인처리 중에 오류가 발생했습니다.")
            e.toString()
            DebugLog.trace()
        }
    }

    fun refreshParentPage() {
        // This fragment must sit inside a TableOrderFragment that is itself inside an
        // OrderPageFragment; otherwise the cast throws.
        val tableFragment = parentFragment as TableOrderFragment
        val pageFragment = tableFragment.parentFragment as OrderPageFragment
        pageFragment.refreshList()
    }

    fun updateItemCountBadge() {
        // The badge shows the selected count, such as "3", and is hidden when nothing is selected.
        if (!selectedPositions.isEmpty()) {
            val selectedCount = selectedPositions.size
            binding!!.detailTwo.setVisibility(View.VISIBLE)
            binding!!.detailTwo.setText(selectedCount.toString())
            binding!!.labelOne.setBackgroundResource(R.drawable.bu_blue_line)
            val app = UnionApp.instance
            val color = UnionApp.context().getColor(R.color.clr_main)
            binding!!.labelOne.setTextColor(color)
        } else {
            binding!!.detailTwo.setVisibility(View.INVISIBLE)
            binding!!.detailTwo.setText("")
            binding!!.labelOne.setBackgroundResource(R.drawable.bu_blue_line)
            val app = UnionApp.instance
            val color = UnionApp.context().getColor(R.color.black)
            binding!!.labelOne.setTextColor(color)
        }
    }

    fun updateVatVisibility() {
        val objDbInfo: SharedPreferences = QueryBuilder.preferences
        val strCardExp = QueryBuilder.getHoldBillListQuery(prefs)
        if (dbHelper.selectRows(strCardExp, null).size > 0) {
            binding!!.titleView.setVisibility(View.VISIBLE)
        } else {
            binding!!.titleView.setVisibility(View.GONE)
        }
        binding!!.titleView.setVisibility(View.GONE)
    }

    fun hasNoDiscount(): Boolean {
        Objects.toString(selectedPositions)
        DebugLog.trace()
        // Returns true when no selected line has a positive ITEMDC or BILLDC, and also for an
        // empty selection. The first discounted line ends the check with false.
        var dcSum = 0.0
        for (entry in selectedPositions.entries) {
            if (items[entry.key].containsKey("ITEMDC") && items[entry.key].getAsDouble("ITEMDC") > 0.0) {
                dcSum += items[entry.key].getAsDouble("ITEMDC")
            }
            if (items[entry.key].containsKey("BILLDC") && items[entry.key].getAsDouble("BILLDC") > 0.0) {
                dcSum = items[entry.key].getAsDouble("BILLDC") + dcSum
            }
            if (dcSum > 0.0) {
                return false
            }
        }
        DebugLog.trace()
        return true
    }

    fun enableFirstLoad() {
        // The next handleOrderResult will clear the screen.
        firstLoad = true
    }

    fun confirmPrint(type: String, confirmed: Boolean) {
        showToast("$logTag 팝업화면.type: $type, 확인여부: false")
        // 8 is View.GONE, so the message fragment is hidden.
        showOrderFragment(8, "", "")
    }

    fun handleOrderResult(code: Int, orderprt: ArrayList<ContentValues>) {
        // Clears the screen once for each time firstLoad was enabled, after an order finished, and
        // passes the result to the parent table fragment. SocketListener.startWorkerThread runs
        // first; the cart, totals and order state are then reset.
        if (this.firstLoad) {
            app.printer.SocketListener.startWorkerThread()

            showToast("액티비종료")
            this.firstLoad = false

            // copy of the cache without null values
            var cacheMap: MutableMap<String, Any> = HashMap<String, Any>()

            // Only non-null cache values are copied.
            for (key in cache.keys) {
                if (cache.containsKey(key) && cache.get(key) != null) {
                    cacheMap.put(key, (cache.get(key))!!)
                }
            }
            DebugLog.trace()

            binding!!.noteThree.setVisibility(View.VISIBLE)
            binding!!.secondList.setVisibility(View.VISIBLE)
            binding!!.bodyLayout.setVisibility(View.INVISIBLE)
            binding!!.noteTwo.setVisibility(View.INVISIBLE)
            binding!!.thirdList.setVisibility(View.INVISIBLE)
            binding!!.searchField.setText("")
            binding!!.noteTwo.setText("")
            val editText: EditText = binding!!.searchField
            // DispatchTask runs on searchField 100 ms later, on the main looper.
            Handler(Looper.getMainLooper())
                .postDelayed(DispatchTask(editText, 20, this), 100.toLong())

            val selectAdapter = itemSelectListAdapter
            val rows = items
            selectAdapter.notifyItemRangeRemoved(0, rows.size)
            rows.clear()
            refreshTotals(false, true)

            pageCount = 0

            try {
                val groupAdapter = itemGroupListAdapter
                groupAdapter.notifyDataSetChanged()
            } catch (e: Exception) {
                e.toString()
                DebugLog.trace()
            }
            binding!!.firstList.scrollToPosition(0)

            refreshLists()

            // resetOrderState sets firstLoad back to true, so the next call runs this reset again.
            resetOrderState()

            updateItemCountBadge()

            val tableFragment = parentFragment as TableOrderFragment
            // The parent must be a TableOrderFragment; otherwise the cast throws.
            tableFragment.onOrderResult(code, orderprt)
        }
    }

    // Items whose LINK codes match after the first character belong to one set;
    // the item whose LINK starts with "H" is the set's head.
    fun removeItem(position: Int) {
        this.selectedItemPosition = position
        DebugLog.trace()
        if (selectedItemPosition >= 0) {
            if (items.size > selectedItemPosition) {
                DebugLog.trace()
                val containsLink = items[selectedItemPosition].containsKey("LINK")
                if (containsLink && !items[selectedItemPosition].get("LINK").equals("")) {
                    DebugLog.trace()
                    // The scan runs from the end, so removeAt does not shift lines still to be
                    // visited. Selecting any of "H7", "L7", "L7" handles all three.
                    val linkCode = items[selectedItemPosition].get("LINK").toString()
                        .substring(1, items[selectedItemPosition].get("LINK").toString().length)
                    var removedNames = ""
                    for (i in items.size - 1 downTo 0) {
                        if (items[i].get("LINK") != null && !items[i].get("LINK").equals("")) {
                            val otherCode = items[i].get("LINK").toString()
                                .substring(1, items[i].get("LINK").toString().length)
                            if (otherCode == linkCode) {
                                if (items[i].get("LINK").toString().substring(0, 1) == "H") {
                                    selectedItemPosition = i
                                }
                                // New lines are removed. Lines with OLDQTY lose their discounts
                                // and are set to quantity 0 through changeQty.
                                if (!items[i].containsKey("OLDQTY")) {
                                    val qty = items[i].get("QTY")
                                    val name = items[i].get("MM_LNM")
                                    removedNames = removedNames + "(" + qty + ")" + name + "\n"
                                    items.removeAt(i)
                                    selectedPositions.remove(i)
                                    itemSelectListAdapter.notifyItemRemoved(i)
                                } else {
                                    items[i].remove("ITEMDC")
                                    items[i].remove("BILLDC")
                                    changeQty(-JsonValues.getInt(items[i], "QTY"), i)
                                }
                            }
                        }
                    }
                } else {
                    DebugLog.trace()
                    if (!items[selectedItemPosition].containsKey("OLDQTY")) {
                        DebugLog.trace()
                        items.removeAt(selectedItemPosition)
                        itemSelectListAdapter.notifyItemRemoved(selectedItemPosition)
                        selectedPositions.remove(selectedItemPosition)
                    } else {
                        DebugLog.trace()
                        items[selectedItemPosition].remove("ITEMDC")
                        items[selectedItemPosition].remove("BILLDC")
                        changeQty(-JsonValues.getInt(items[selectedItemPosition], "QTY"), selectedItemPosition)
                    }
                    DebugLog.trace()
                    if (selectedItemPosition > items.size - 1) {
                        DebugLog.trace()
                        selectedItemPosition = -1
                    }
                }
                DebugLog.trace()
                selectedItemPosition = -1
                itemSelectListAdapter.notifyItemRangeChanged(0, items.size)
                // Totals are recomputed after the removal.
                updateOrderView()
            }
        }
    }

    fun showToast(message: String) {
        // Messages go to the host activity's showMessage.
        parentActivity.showMessage(message)
    }

    fun removeGroupAndReload(values: ContentValues) {
        // Only a group that is in couponList is removed. The store is then reloaded from dbHelper
        // with an empty MG_CODE filter and the group list rebuilt. Both item lists stay empty
        // until another group is chosen, and the parent page is refreshed.
        if (couponList.contains(values)) {
            val filter = ContentValues()
            filter.put("MG_CODE", "")
            ItemGroupStore.remove(values)
            ItemGroupStore.load(dbHelper, prefs, parentActivity, filter)
            val list = ItemGroupStore.toDisplayList(ItemGroupStore.groups)
            itemGroupListAdapter.notifyItemRangeRemoved(0, couponList.size)
            couponList.clear()
            couponList.addAll(list)
            itemGroupListAdapter.notifyDataSetChanged()
            itemList.clear()
            pendingItems2.clear()
            itemListAdapter.notifyDataSetChanged()
            itemSubListAdapter.notifyDataSetChanged()
            refreshParentPage()
        }
    }

    fun removeGroup(values: ContentValues) {
        // Same as removeGroupAndReload, but the store is not reloaded from the database and the
        // parent page is not refreshed.
        if (couponList.contains(values)) {
            ItemGroupStore.remove(values)
            val list = ItemGroupStore.toDisplayList(ItemGroupStore.groups)
            itemGroupListAdapter.notifyItemRangeRemoved(0, couponList.size)
            couponList.clear()
            couponList.addAll(list)
            itemGroupListAdapter.notifyDataSetChanged()
            itemList.clear()
            pendingItems2.clear()
            itemListAdapter.notifyDataSetChanged()
            itemSubListAdapter.notifyDataSetChanged()
        }
    }

    fun saveItemCount() {
        // editIndex records the number of cart lines at this moment.
        editIndex = countOrderItems()
    }

    fun saveOrderHeader(custQty: Int) {
        // Inserts one TR_ORDERH row with the FIDX and TIDX read from prefs and custQty as the
        // customer count, audited under the user id in prefs.
        val values = ContentValues()
        JsonValues.putBrandAndStore(prefs, values, "OH_BRAND", prefs, "OH_STORE")
        values.put("OH_FIDX", UtilAppUtils.getFranchiseIndex(prefs).toString())
        values.put("OH_TIDX", UtilAppUtils.getTerminalIndex(prefs).toString())
        values.put("OH_CUSTQTY", custQty)
        val record = TableRecord(values, "TR_ORDERH")
        val userId = UtilAppUtils.getUserId(prefs)
        dbHelper.saveRecord(record, userId)
    }


    fun saveSlip() {
        val billNo = QueryBuilder.getNextHoldBillNo(prefs)
        // Next hold bill number, or "00001" when the query returns nothing.
        val posNo = dbHelper.selectString(billNo).ifEmpty { "00001" }
        // Detail rows are built from the cart with the bill number and firstSeq, and the header
        // adds the memo. The cashier id falls back to "SYS".
        val detailArr = AppUtils.buildDetailRows(items, posNo, firstSeq, prefs)
        val headerValues = AppUtils.buildHeaderValues(prefs, memo, detailArr)
        val cashierNm = prefs.getString("userid", "SYS")!!
        val isSuccess = dbHelper.saveHoldSales(detailArr, headerValues, cashierNm)
        val settings = dbSettings
        // Only a successful save clears the cart, selection and totals. On failure the cart stays,
        // so it can be saved again.
        if (isSuccess) {
            val itemCount = items.size
            itemSelectListAdapter.notifyItemRangeRemoved(0, itemCount)
            items.clear()
            selectedItemPosition = -1
            selectedPositions.clear()
            showOpenDate()
            refreshTotals(false, true)
            CustomActivity.showMessage(getParentActivity(), settings.successMessage())
            showToast("$logTag 보류 저장 완료")
        } else CustomActivity.showMessage(getParentActivity(), settings.failureMessage())

        updateVatVisibility()
    }

    /**
     * Changes quantities by type. fix -1 works on every selected line; any other fix works on the
     * single line at that index.
     */
    fun changeQuantity(type: Int, fix: Int) {
        DebugLog.log()
        val removedValues = ArrayList<ContentValues>()
        val removedPositions = ArrayList<Int>()
        val sp = selectedPositions
        val list = items

        var flag = false
        if (fix == -1) {
            sp.toString()
            DebugLog.log()
            val last = sp.lastEntry()?.key
            DebugLog.log()
            for ((key, _) in sp) {
                var tmpQty = "1"
                DebugLog.log()
                tmpQty = if (list[key]["QTY"]!=null) {
                    DebugLog.log()
                    list[key]["QTY"].toString()
                } else "1"
                DebugLog.log()
                // Raising a line that is at 99 stops the whole method. Lines handled earlier in
                // the loop keep their new values.
                if (type > 0 && tmpQty == "99") {
                    DebugLog.log()
                    return
                }
                // A new line reaching 0 is queued for removal. A line with OLDQTY is set to 0 and
                // stays.
                if (tmpQty.toInt() + type == 0) {
                    DebugLog.log()
                    if (!list[key].containsKey("OLDQTY")) {
                        DebugLog.log()
                        removedValues.add(list[key])
                        removedPositions.add(key)
                        flag = true
                        continue
                    }

                } else if (type < 0 && tmpQty == "0") {
                    DebugLog.log()
                    continue
                }
                // QTY 2 with type 1 becomes 3, and the amounts and set components are recomputed
                // for 3.
                tmpQty = (tmpQty.toInt() + type).toString()
                DebugLog.log()
                val cost = list[key]["MM_SCOST"].toString()
                val vatRate = list[key]["MM_VATRATE"].toString()
                val vatDiv = list[key]["MM_TRGYN"].toString()
                val vatClass = list[key]["MM_TAXDIV"].toString()
                val tmpAmt = AmountCalculator.calculate(prefs,cost, tmpQty, vatRate,vatDiv,vatClass)
                list[key].put("QTY",tmpQty)
                list[key].put("TOTAMT",tmpAmt["totamt"].toString())
                list[key].put("VATAMT",tmpAmt["vatamt"].toString())
                applySetItemAmounts(list[key], tmpQty.toInt())
                itemSelectListAdapter.notifyItemChanged(key)
                flag = true
            }
        } else {
            selectedItemPosition = fix
            if (selectedItemPosition >= 0 && list.size > selectedItemPosition) {
                if (list[selectedItemPosition].containsKey("LINK") && list[selectedItemPosition]["LINK"] != "") {
                    DebugLog.log()
                    val tmpQty = if (list[selectedItemPosition]["QTY"]!=null) list[selectedItemPosition]["QTY"].toString() else "1"
                    // Sale mode allows 1 to 99, and a new line reaching 0 is removed. In refund
                    // mode ("2") the quantity moves between -1 and -99.
                    if (quantityMode == "1") {
                        if (type > 0 && tmpQty == "99") return
                        if (tmpQty.toInt() + type == 0) {
                            if (list[selectedItemPosition].containsKey("OLDQTY")) {
                            } else {
                                removeItemAt(selectedItemPosition)
                                return
                            }
                        } else if (type < 0 && tmpQty == "0") return
                    } else {
                        if (type > 0 && tmpQty.toInt() == -1) return
                        if (type < 0 && tmpQty.toInt() == -99) return
                    }
                    val split1 = list[selectedItemPosition]["LINK"].toString()
                        .substring(0, 1)
                    val split2 = list[selectedItemPosition]["LINK"].toString()
                        .substring(1, list[selectedItemPosition]["LINK"].toString().length)
                    // An option line (LINK starting with "L") is not changed on its own.
                    if (split1 == "L") {
                        return
                    }
                    var mainQty = tmpQty.toInt() + type
                    val cost = list[selectedItemPosition]["MM_SCOST"].toString()
                    val vatRate = list[selectedItemPosition]["MM_VATRATE"].toString()
                    val vatDiv = list[selectedItemPosition]["MM_TRGYN"].toString()
                    val vatClass = list[selectedItemPosition]["MM_TAXDIV"].toString()
                    val tmpAmt = AmountCalculator.calculate(prefs, cost, mainQty.toString(), vatRate,vatDiv,vatClass)
                    CommonUtil.putMapValue(tmpAmt, "totamt", list[selectedItemPosition], "TOTAMT")
                    CommonUtil.putMapValue(tmpAmt, "vatamt", list[selectedItemPosition], "VATAMT")
                    list[selectedItemPosition].put("QTY", mainQty.toString())
                    applySetItemAmounts(list[selectedItemPosition], mainQty)
                    // Linked items that follow the set item take over its quantity change
                    for (j in selectedItemPosition + 1 until list.size) {
                        if (list[j].containsKey("LINK") && !JsonValues.valueEquals(list[j], "LINK", "")) {

                            val split2Temp = list[j]["LINK"].toString()
                                .substring(1, list[j]["LINK"].toString().length)
                            if (split2Temp == split2) {
                                val tmpQty = list[j]["QTY"].toString()
                                val baseQty = list[j]["LINKQTY"].toString()
                                // Following lines with the same code change by LINKQTY × type: the
                                // head goes from 1 to 2, and a follower with LINKQTY 2 goes from 2
                                // to 4. The scan stops at the first line with no LINK or another
                                // code.
                                list[j].put("QTY",(tmpQty.toInt() + baseQty.toInt() * type).toString())
                                val cost = list[j]["MM_SCOST"].toString()
                                val qty = list[j]["QTY"].toString()
                                val vatRate = list[j]["MM_VATRATE"].toString()
                                val vatDiv = list[j]["MM_TRGYN"].toString()
                                val vatClass = list[j]["MM_TAXDIV"].toString()
                                val tmpAmt = AmountCalculator.calculate(prefs, cost, qty, vatRate,vatDiv,vatClass)
                                CommonUtil.putMapValue(tmpAmt, "totamt", list[j], "TOTAMT")
                                list[j].put("VATAMT",tmpAmt["vatamt"].toString())
                            } else break
                        } else break
                    }
                    itemSelectListAdapter.notifyDataSetChanged()
                    numbertext = ""
                    binding!!.detailThree.setText(numbertext)
                    selectedItemPosition = -1
                    itemSelectListAdapter.notifyItemRangeChanged(0, list.size)
                    refreshTotals(false, true)
                } else {
                    DebugLog.log()
                    val tmpQty = if (list[selectedItemPosition]["QTY"]!=null) {
                        DebugLog.log()
                        list[selectedItemPosition]["QTY"].toString()
                    } else "1"
                    DebugLog.log()
                    if (quantityMode=="1") {
                        DebugLog.log()
                        if (type > 0 && tmpQty == "99") {
                            DebugLog.log()
                            return
                        }
                        if (tmpQty.toInt() + type == 0) {
                            DebugLog.log()
                            if (list[selectedItemPosition].containsKey("OLDQTY")) {
                            } else {
                                DebugLog.log()
                                removeItemAt(selectedItemPosition)
                                return
                            }
                        } else if (type < 0 && tmpQty == "0") {
                            DebugLog.log()
                            return
                        }
                    } else {
                        DebugLog.log()
                        if (type > 0 && tmpQty.toInt() == -1) {
                            DebugLog.log()
                            return
                        }
                        if (type < 0 && tmpQty.toInt() == -99) {
                            DebugLog.log()
                            return
                        }
                    }
                    DebugLog.log()
                    // Plain line: QTY 5 with type -1 becomes 4, and only that row is redrawn.
                    val tmpQty2 = (tmpQty.toInt() + type).toString()
                    val cost = list[selectedItemPosition]["MM_SCOST"].toString()
                    val vatRate = list[selectedItemPosition]["MM_VATRATE"].toString()
                    val vatDiv = list[selectedItemPosition]["MM_TRGYN"].toString()
                    val vatClass = list[selectedItemPosition]["MM_TAXDIV"].toString()
                    val tmpAmt = AmountCalculator.calculate(prefs,cost, tmpQty2, vatRate,vatDiv,vatClass)
                    CommonUtil.putMapValue(tmpAmt, "totamt", list[selectedItemPosition], "TOTAMT")
                    CommonUtil.putMapValue(tmpAmt, "vatamt", list[selectedItemPosition], "VATAMT")
                    list[selectedItemPosition].put("QTY", tmpQty2)
                    applySetItemAmounts(list[selectedItemPosition], tmpQty2.toInt())
                    itemSelectListAdapter.notifyItemChanged(selectedItemPosition)
                    numbertext = ""
                    binding!!.detailThree.setText(numbertext)
                    DebugLog.log()
                    refreshTotals(false, false)
                }

            }
        }

        // After the queued lines are removed, selectedPositions is rebuilt from lines whose
        // IS_SELECT is "Y", since removal shifted the indexes.
        if (removedValues.size > 0 && removedPositions.size > 0) {
            sp.toString()
            DebugLog.log()
            removedPositions.toString()
            DebugLog.log()
            for (position in removedPositions) {
                sp.remove(position)
                itemSelectListAdapter.notifyItemRemoved(position)
            }

            // Removal is by value, so equal rows elsewhere in the cart are removed too.
            list.removeAll(removedValues.toSet())

            val temp = TreeMap<Int, Int>()
            for ((i, `val`) in list.withIndex()) {
                val isTrue = `val`.containsKey("IS_SELECT") &&
                        `val`.getAsString("IS_SELECT") == "Y"
                if (isTrue) {
                    temp[i] = i
                }
            }
            sp.clear()
            sp.putAll(temp)
            sp.toString()
            DebugLog.log()
            refreshLists()
        } else if (flag) {
            numbertext = ""
            binding!!.detailThree.setText(numbertext)
            DebugLog.log()
            refreshTotals(false, false)
        }
    }

    fun selectItem(itemVals: ContentValues) {
        // The chosen touch item is copied into bulkValues first, so the open-price keypad and
        // results 1125 and 1126 can find it.
        bulkValues.clear()
        bulkValues.putAll(itemVals)
        itemVals.toString()
        DebugLog.log()
        // MM_OPTDIV "2" opens the option screen. Other items are added directly or through the
        // open-price keypad.
        var isOpt = (itemVals.getAsString("MM_OPTDIV") ?: "") == "2"

        val list = items


        if (isOpt) {
            if (list.size==0){
                payAmount = 0.0
                binding!!.cardTitle.text = "0"
                binding!!.cardValueFour.text = "0"
            }

            run openOption@{
                // Skip if the option screen was already opened for this slot
                when(lastIndex) {
                    1-> {
                        if (JsonParser.shown1) {
                            return@openOption
                        } else {
                            JsonParser.shown1 = true
                        }
                    }
                    2-> {
                        if (JsonParser.shown2) {
                            return@openOption
                        } else {
                            JsonParser.shown2 = true
                        }
                    }
                    3-> {
                        if (JsonParser.shown3) {
                            return@openOption
                        } else {
                            JsonParser.shown3 = true
                        }
                    }
                    4-> {
                        if (JsonParser.shown4) {
                            return@openOption
                        } else {
                            JsonParser.shown4 = true
                        }
                    }
                    5-> {
                        if (JsonParser.shown5) {
                            return@openOption
                        } else {
                            JsonParser.shown5 = true
                        }
                    }
                    else-> {
                        if (JsonParser.shown6) {
                            return@openOption
                        } else {
                            JsonParser.shown6 = true
                        }
                    }
                }

                DebugLog.log()
                getParentActivity().showOverlayWithMessage(getParentActivity(), "")
                val intentActivity = Intent(getParentActivity(), ActivityItemOption::class.java)
                val attr = HashMap<String, String>()
                // Every value is sent as a String inside a HashMap extra.
                for (result in itemVals.keySet()) {
                    attr[result] = itemVals.get(result).toString()
                }



                intentActivity.putExtra("selectitem", attr)

                intentActivity.putExtra(
                    "time",
                    SaleUtils.formatNow("HHmmssSSS")
                )
                intentActivity.putExtra("requestCode", 4501)
                activityLauncher.launch(intentActivity)
            }



        }
        else {
            var qty = 1
            // A typed quantity above 999 is capped, so "1500" becomes 999. Empty or 0 means 1, and
            // non-numeric text throws.
            if (numbertext != "" && numbertext.toInt() > 0) {
                if (numbertext.toInt() > 999) numbertext = "999"
                qty = numbertext.toInt()
            }

            // MM_OPENDIV "2" items are not added here; the open-price keypad is shown instead.
            val isTime = (itemVals.getAsString("MM_OPENDIV") ?: "") == "2"

            if (isTime) {

                if (list.size == 0) {
                    payAmount = 0.0
                    binding!!.cardTitle.text = "0"
                    binding!!.cardValueFour.text = "0"
                }
                setOpenPriceVisible(0)

            } else {

                if (list.size == 0) {
                    payAmount = 0.0
                    binding!!.cardTitle.text = "0"
                    binding!!.cardValueFour.text = "0"
                }
                addItem(itemVals, qty)
                refreshLists()
            }

        }

        // saleTimeDiv 1 or 2 also resets the payment display when the cart is empty.
        val saleTimeDiv = prefs.getInt("saleTimeDiv", 0)
        when (saleTimeDiv) {
            1, 2 -> {
                if (list.size == 0) {
                    payAmount = 0.0
                    binding!!.cardTitle.text = "0"
                    binding!!.cardValueFour.text = "0"
                }
            }
        }
    }

    /** Saves the customer count of the table order (a TR_ORDERH row, see saveOrderHeader). */
    fun saveCustomerQuantity(count: Int) = saveOrderHeader(count)

    /** Results no branch of handleActivityResult handles need nothing but the log. */
    fun onOtherResult() {
        DebugLog.log()
    }

    /** Changes the quantity of line position by delta (changeQuantity for one line). */
    fun changeQty(delta: Int, position: Int) = changeQuantity(delta, position)

    /** Redraws the totals after lines were removed. */
    fun updateOrderView() = refreshLists()

    /** The number of lines in the cart. */
    fun countOrderItems(): Int = items.size

    /** Writes message to the activity's log, as the hold screen's handler calls it. */
    fun writeLog(message: String) = parentActivity.logAlert(message)

    /** The app's message texts (the same set as [dbSettings]). */
    val messages: AppUtils
        get() = dbSettings

    /** The host activity, as the result callbacks name it. */
    fun hostActivity(): CustomActivity = parentActivity
    /** Empties the cart and the order state, then loads the touch groups and totals again. */
    fun resetAndLoad() {
        // items is cleared here because resetOrderState leaves the cart list alone.
        items.clear()
        resetOrderState()
        reloadItems()
        refreshTotals(false, true)
    }

    /** Shows or hides the open-price keypad (setOpenPriceVisible), as the keypad's handler calls it. */
    fun setKeypadVisibility(visibility: Int) = setOpenPriceVisible(visibility)
    /** The app's messages (the same set as [dbSettings]). */
    val lang: AppUtils
        get() = dbSettings

    /** customTimeoutAlert (4 s, with its confirm button), under the name the order screen's pieces call. */
    fun showTimeoutAlert(resultCode: Int, msg: String) = customTimeoutAlert(resultCode, msg)

    /** Leaves the screen: the host activity finishes. */
    fun exitActivity() {
        // Finishing the host activity also ends this fragment.
        requireActivity().finish()
    }

    fun getHostActivity(): CustomActivity = parentActivity

    /** Runs posted replies on the main thread. */
    val executor = app.adapter.MultiRoleDispatcher(11)

    /** The order add in progress (the re-entry guard hasChanges). */
    var isProcessing: Boolean
        get() = hasChanges
        set(value) {
            // The setter writes straight through to hasChanges.
            hasChanges = value
        }

    /** Ends the order: the cart is cleared and the table screen gets code and the order rows (handleOrderResult). */
    fun finishWithResult(code: Int, rows: ArrayList<ContentValues>) = handleOrderResult(code, rows)

    /** Ends a failed order attempt on screen: the overlay closes and the cart stays for another try. */
    fun resetPayment() = parentActivity.dismissOverlay()

    /** The timed alert with its confirm button (customTimeoutAlert). */
    fun showResultDialog(resultCode: Int, msg: String) = customTimeoutAlert(resultCode, msg)

    /** Runs the order-event replies (FtoResultCallback) on the main thread, one after another. */
    @JvmField
    val printer = MultiRoleDispatcher(11)

    /** The last failure of a back-office request (the server's table cancel), shown in its alert. */
    @JvmField
    val serverSession = server.ServerSession()

    /** Removes the cart line at position (removeItem), as the line buttons call it. */
    fun removeItemAt(position: Int) = removeItem(position)

    // The names the Java list clicks (DispatchClickListener, CartItemClickListener) use.

    /** The host screen's alert level (CustomActivity.level), read when the screen is created. */
    @JvmField
    var authLevel = 1

    /** The item groups (couponList); lineCount indexes it. */
    @JvmField
    val groupItems = couponList

    /** The registration screens' launcher (activityLauncher). */
    @JvmField
    val launcher: ActivityResultLauncher<Intent> = activityLauncher

    /** This screen's texts (dbSettings). */
    @JvmField
    val repository: AppUtils = dbSettings

    /** The position of the menu item tapped last. */
    @JvmField
    var selectedItemIndex = -1

    /** Writes one line to the screen's log (writeLog). */
    fun log(message: String) = writeLog(message)

    /** The order channel to the main POS (ScreenFactory kind 4), made on first use; the order sync (net.jalriro.SessionTask) submits to it. */
    @JvmField
    val lazyTwo: Lazy<ActionChannel> = lazy(ScreenFactory(this, 4) as () -> ActionChannel)

    /** Whether the screen is still attached, so a late reply (ResponseTask kinds 6, 7) may touch it. */
    fun isActive(): Boolean = isAdded

    /** The log prefix (logTag, a field for Java), under the getter name the table cancel (app.task.Cancelable) reads. */
    fun getLogTag(): String = logTag

    /** Sets hasChanges (a field for Java), as the table cancel (app.task.Cancelable) clears it. */
    fun setHasChanges(changed: Boolean) {
        hasChanges = changed
    }
}
