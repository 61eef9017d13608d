package app.order

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.recyclerview.widget.GridLayoutManager
import com.tellevex.unionlite.application.UnionApp
import app.base.BaseFragment
import app.download.DataTypeConverter
import app.download.SalesDataUtils
import app.log.DebugLog
import app.order2.PosOrderStore
import app.pos.AppUtils
import app.query.JsonValues
import app.query.QueryBuilder
import app.rollout.JsonParser
import app.tax.AmountCalculator
import app.touch.PaymentMessages
import app.touch.TouchItemCache
import app.ui.ContentValuesFilter
import app.ui.SaleItemAdapter
import java.util.TreeMap

class FtoFragment : BaseFragment() {

    val TAG = FtoFragment::class.java.simpleName
    lateinit private var logTag: String
    private lateinit var bindingLazy: Lazy<*>
    lateinit private var prefs: SharedPreferences
    lateinit private var dbSettings: AppUtils

    private var itemCount = 0
    private var lineCount = 0
    private var pageIndex = 0
    private var selectedItemPosition = 0
    private var cardAmount  = 0.0
    private var payAmount  = 0.0
    private var baseAmount = 0.0

    lateinit var selectedPositions: TreeMap<Int, Int>
    lateinit var items: ArrayList<ContentValues>

    lateinit var itemSelectListAdapter: SaleItemAdapter
    lateinit var itemGroupListAdapter: SaleItemAdapter
    lateinit var itemListAdapter: SaleItemAdapter

    lateinit var itemList: ArrayList<ContentValues>
    lateinit var itemRows: ArrayList<ContentValues>
    lateinit var couponList: ArrayList<ContentValues>
    lateinit var pendingItems2: ArrayList<ContentValues>
    lateinit var clearedItems: ArrayList<ContentValues>
    lateinit var checkedItems: ArrayList<ContentValues>
    lateinit var displayItems: ArrayList<ContentValues>
    lateinit var cachedLines: ArrayList<ContentValues>
    lateinit var bulkValues: ContentValues

    lateinit var dbHelper: PosOrderStore
    lateinit var lazyHelper: Lazy<*>
    lateinit var binding2: Lazy<*>

    private var memo: String? = null
    private var defaultSeq: String? = null
    private var lastIndex = 0
    private var maxRetry = 0
    private var horizontalMenuCount = 0
    private var defaultQuantity = 0
    private var pendingCount = 0


    companion object {
        @JvmStatic
        fun handleActivityResult(fragment: FtoFragment, result: ActivityResult) {
            val intent = result.data
            intent?.getIntExtra("reqeustCode", -1) ?: -1

            DebugLog.log()
            // The overlay is dismissed for every result code, before dispatch.
            fragment.parentActivity.dismissOverlay()

            // The payment message mode is set for every result, whichever branch runs.
            PaymentMessages.mode = 2

            when (result.resultCode) {
                1117 -> {
                    fragment.showToast("오픈 아이템 등록")


                    intent?.let {
                        val price = it.getStringExtra("numbertext")!!
                        // A price that parses to zero adds nothing. A missing or non-numeric price
                        // throws.
                        if (price.toFloat() != 0f) {
                            // pageIndex serves as the index into itemList for the open-price item.
                            val item = fragment.itemList[fragment.pageIndex]
                            item.put("MM_SCOST", price)
                            fragment.addItem(item)
                            fragment.refreshLists()
                        }
                    }
                }

                1118 -> {
                    fragment.showToast("서비스 등록")

                    intent?.let {
                        val data   = it.getStringExtra("data")
                        val pindex = it.getIntExtra("index", 0)

                        fragment.showToast("서비스 등록 : service-${data} , index-${pindex}")
                        // Without an index extra, the service is written to the first line.
                        fragment.items[pindex].put("SERVICE" , data)
                        fragment.itemSelectListAdapter.h()

                        reload(fragment)
                    }
                }

                1119 -> {
                    fragment.showToast("메모 등록")

                    intent?.let {
                        // A failing read yields null instead of aborting the branch.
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
                        // The memo icon shows only when regit is true. The memo text itself is
                        // stored either way.
                        fragment.binding.memoIcon.setVisibility(if (regit) View.VISIBLE else View.GONE)

                        // The map values, not the keys, are used as positions in items.
                        pindex?.forEach {
                            fragment.items[it.value]!!.put("MEMO" , data)
                            DebugLog.log()
                        }
                        fragment.itemSelectListAdapter.h()

                        reload(fragment)
                    }
                }

                1125 -> {
                    fragment.showToast("옵션-오픈 아이템 등록")

                    intent?.let {
                        val price = it.getStringExtra("numbertext")!!
                        if (price.toFloat() != 0f) {
                            // The priced base item is added before its rows in itemRows, so the
                            // rows follow it in the order.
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

                        // The option rows are stored on the item as a JSON array under SETITEMS.
                        // The discount code reads them back from there.
                        item.put("SETITEMS", SalesDataUtils.toJsonArray(itemRows2).toString())


                        fragment.addItem(item)

                        fragment.refreshLists()
                    }
                }

                1234 -> {
                    fragment.showToast("터치키 정보 수정")

                    var menuChanged = false
                    // The menu grid has numberHorizontalMenus + 4 columns. For example, the
                    // default of 1 gives 5 columns.
                    if (fragment.horizontalMenuCount != fragment.prefs.getInt("numberHorizontalMenus", 1))   {
                        val gridLayoutManager = GridLayoutManager(fragment.parentActivity, fragment.prefs.getInt("numberHorizontalMenus", 1) + 4)
                        fragment.binding.menuRecycler.layoutManager = gridLayoutManager
                        menuChanged = true
                    }

                    // maxRetry is compared with the textSizeMenus preference, which defaults to 3.
                    val textSizeChanged = fragment.maxRetry != fragment.prefs.getInt("textSizeMenus", 3)
                    if (menuChanged || textSizeChanged) {
                        // If either the column count or the text size changed, paging restarts at
                        // 0 and the whole menu is rebound.
                        fragment.pageIndex = 0
                        fragment.itemListAdapter.h()
                    }
                }

                1114 -> {
                    fragment.showToast("아이템 등록")

                    intent?.let { item ->
                        @Suppress("UNCHECKED_CAST")
                        val selectItem = if (Build.VERSION.SDK_INT >= 33) { item.getSerializableExtra("selectitem", HashMap::class.java) as HashMap<String, Any>? ?: HashMap<String, Any>() }
                        else { item.getSerializableExtra("selectitem") as? HashMap<String, Any> ?: HashMap<String, Any>() }

                        val item = ContentValues()
                        selectItem.keys.forEach { key ->
                            DataTypeConverter.putValue(selectItem, key, item, key)
                        }

                        // QTY must be present and parse as an Int. A missing value becomes the
                        // text "null" and throws.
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

                                // Every value is turned into a String so that the rebuilt
                                // ContentValues can equal a couponList entry. A match needs the
                                // same keys with the same string values.
                                val item2 = ContentValues()
                                originalItem.keys.forEach { key ->
                                    item2.put(key, originalItem.get(key).toString())
                                }

                                // Only the first matching entry is renamed, and only that row is
                                // refreshed.
                                if (fragment.couponList.contains(item2)) {
                                    val index = fragment.couponList.indexOf(item2)
                                    fragment.couponList[index]!!.put("TC_GRPNM", selectItem.get("MG_NAME").toString())
                                    fragment.couponList[index]!!.put("MG_NAME" , selectItem.get("MG_NAME").toString())
                                    fragment.itemGroupListAdapter.i(index)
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

                                val itemList = TouchItemCache.groupList(TouchItemCache.groupKeys)
                                //.. 리스트목록 초기화
                                fragment.itemGroupListAdapter.n(0, fragment.couponList.size)
                                fragment.couponList.clear()
                                fragment.couponList.addAll(itemList)
                                // After re-registering groups, the first group becomes the current
                                // one.
                                fragment.lineCount = 0
                                fragment.itemGroupListAdapter.h()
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
                                // pageIndex is captured before it is set to -1 below, and the
                                // captured value indexes cachedLines afterwards.
                                val position = fragment.pageIndex
                                // The reload reads the items of the group at lineCount, which must
                                // be a valid couponList index.
                                val itemList = TouchItemCache.itemsOfGroup(fragment.couponList[fragment.lineCount])
                                fragment.itemList.clear()
                                fragment.itemList.addAll(itemList)
                                fragment.displayItems.clear()
                                fragment.displayItems.addAll(TouchItemCache.allItems())
                                fragment.searchAdapter.h()
                                ContentValuesFilter(fragment.searchAdapter, 0).filter(fragment.binding.searchEdit.text.toString())
                                fragment.pageIndex = -1
                                fragment.itemListAdapter.l(0, fragment.itemList.size)
                                // If the captured position is out of range for either list, the
                                // exception is swallowed and cachedLines is left unchanged.
                                try {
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

                                if (fragment.itemList.contains(item2)) {
                                    // The item is removed from the cached group before the local
                                    // list, so both hold the same contents afterwards.
                                    TouchItemCache.removeItem(fragment.couponList[fragment.lineCount], item2)
                                    fragment.itemList.remove(item2)
                                    fragment.itemListAdapter.l(0, fragment.itemList.size)
                                    fragment.displayItems.clear()
                                    fragment.displayItems.addAll(TouchItemCache.allItems())
                                    fragment.searchAdapter.h()
                                    ContentValuesFilter(fragment.searchAdapter, 0).filter(fragment.binding.searchEdit.text.toString())
                                    DebugLog.log()
                                    fragment.pageIndex = -1
                                    fragment.binding.itemCountText.text = "총 ${fragment.itemList.size - 1}개"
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
                            if (itent.hasExtra("saveyn") && itent.getStringExtra("saveyn") == "Y") {
                                val itemList = TouchItemCache.itemsOfGroup(fragment.couponList[fragment.lineCount])
                                fragment.itemList.clear()
                                fragment.itemList.addAll(itemList)
                                // Removal of the old search rows is reported before clearing, and
                                // insertion of the new count after refilling.
                                fragment.searchAdapter.n(0, fragment.displayItems.size)
                                fragment.displayItems.clear()
                                fragment.displayItems.addAll(TouchItemCache.allItems())
                                fragment.searchAdapter.m(0, fragment.displayItems.size)
                                fragment.pageIndex = -1
                                fragment.itemListAdapter.l(0, fragment.itemList.size)
                                fragment.binding.itemCountText.text = "총 ${fragment.itemList.size - 1}개"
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
                            // The select list is filtered only when the returned end flag is true.
                            fragment.filterSelectItems()
                    }
                }

                4005 -> { //.. 할인액 & 할인율 적용
                    fragment.showToast("할인 적용")

                    intent?.let {
                        try {
                            // Both extras are required. If either is missing, the !! throws, the
                            // catch logs it, and no line changes or reload happen.
                            val dcdiv      = it.getStringExtra("dcdiv")!!
                            val dc         = it.getStringExtra("numbertext")!!

                            DebugLog.log()
                            DebugLog.log()
                            DebugLog.log()
                            DebugLog.log()

                            if (dcdiv == "1") { //.. 할인액 입력
                                val totamt = it.getDoubleExtra("totamt", 0.0)
                                // The TreeMap iterates keys in ascending order, so the highest
                                // selected position is visited last. By then sumvalue already
                                // holds every other share, and the last line can absorb the
                                // rounding remainder.
                                val lastIndex = fragment.selectedPositions.lastEntry()?.key

                                DebugLog.log()
                                DebugLog.log()
                                DebugLog.log()

                                var sumvalue = 0.0
                                // Keys of selectedPositions are used directly as indexes into
                                // items. A key past the end throws, and the catch below then skips
                                // reload.
                                fragment.selectedPositions.forEach { tp ->
                                    if (fragment.items[tp.key].containsKey("LINK") && fragment.items[tp.key]["LINK"].toString().length > 0 && fragment.items[tp.key].containsKey("SETITEMS")) {
                                        val setItems_str = fragment.items[tp.key]["SETITEMS"]
                                        val setItems     = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems_str.toString()).getAsJsonArray())
                                        if (setItems.size > 0) {
                                            setItems.forEach { setItem ->
                                                val disamt    = (setItem.get("ITEMDC")?.toString() ?: "0").toDouble()
                                                val netAmount = setItem["TOTAMT"].toString().toDouble() - disamt
                                                // Each set component gets a share of the entered
                                                // amount in proportion to its net amount. For
                                                // example, with dc = 1000, totamt - baseAmount =
                                                // 10000 and a component net of 3000, the share is
                                                // round(0.3 * 1000) = 300.
                                                val itemDc    = AmountRounder.round(netAmount / (totamt - fragment.baseAmount) * dc.toDouble())
                                                setItem.put("ITEMDC", itemDc.toString())
                                                // Set component shares count toward sumvalue as
                                                // well. The last line's remainder therefore accounts
                                                // for them too.
                                                sumvalue += itemDc
                                                setItem.put("VATAMT", AmountCalculator.calculateVat(
                                                    (netAmount - itemDc).toString(), setItem["MM_VATRATE"].toString(), setItem["MM_TRGYN"].toString(), setItem["MM_TAXDIV"].toString(), fragment.prefs)
                                                    .get("vatamt").toString())
                                            }
                                            fragment.items[tp.key].put("SETITEMS", SalesDataUtils.toJsonArray(setItems).toString())
                                        }
                                    }

                                    // A missing ITEMDC counts as 0. Otherwise the net amount is
                                    // taken after any discount already on the line.
                                    val discountAmount  = (fragment.items[tp.key]["ITEMDC"]?.toString() ?: "0").toDouble()
                                    val netAmount       = fragment.items[tp.key]["TOTAMT"].toString().toDouble() - discountAmount

                                    DebugLog.log()
                                    DebugLog.log()
                                    DebugLog.log()

                                    // This uses the same proportional rule as the set components.
                                    // For example, dc = 500, a base of 10000 and a line net of
                                    // 2500 give 125.
                                    val disamt0         = AmountRounder.round(netAmount / (totamt - fragment.baseAmount) * dc.toDouble())

                                    // the last selected line takes the entered amount minus what was already distributed
                                    if (lastIndex != null && tp.key == lastIndex) {
                                        fragment.items[tp.key].put("ITEMDC", (dc.toInt() - sumvalue).toString())
                                    } else {
                                        fragment.items[tp.key].put("ITEMDC", disamt0.toString())
                                        sumvalue += disamt0
                                    }

                                    fragment.items[tp.key].put("VATAMT", AmountCalculator.calculateVat(
                                        (netAmount - disamt0)
                                            .toString(), fragment.items[tp.key]["MM_VATRATE"].toString(), fragment.items[tp.key]["MM_TRGYN"].toString(), fragment.items[tp.key]["MM_TAXDIV"].toString(), fragment.prefs)
                                        .get("vatamt").toString())
                                }
                            } else if (dc.toInt() <= 100) { //.. 할인율 입력

                                // This branch runs only when the rate is at most 100. Larger
                                // values leave every line unchanged and show the over-limit
                                // message instead.
                                fragment.selectedPositions.forEach { tp ->

                                    if (fragment.items[tp.key].containsKey("LINK") && fragment.items[tp.key]["LINK"].toString().length > 0 && fragment.items[tp.key].containsKey("SETITEMS")) {
                                        val setItems_str = fragment.items[tp.key]["SETITEMS"]
                                        val setItems     = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems_str.toString()).getAsJsonArray())

                                        if (setItems.size > 0) {
                                            setItems.forEach { item ->
                                                val disamt    = (item.get("ITEMDC")?.toString() ?: "0").toDouble()
                                                val netAmount = item["TOTAMT"].toString().toDouble() - disamt
                                                // The rate is a whole percent of the net amount,
                                                // rounded to the nearest unit. For example, dc = 10
                                                // on a net of 4500 gives 450.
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
                                    // The rate applies to each line's own net amount, so no
                                    // remainder is carried between lines, unlike the amount
                                    // branch.
                                    val dcValue = Math.round((dc.toDouble() / 100) * netAmount)
                                    fragment.items[tp.key].put("ITEMDC", dcValue.toString())
                                    fragment.items[tp.key].put("VATAMT", AmountCalculator.calculateVat(
                                        (netAmount - dcValue).toString(), fragment.items[tp.key]["MM_VATRATE"].toString(), fragment.items[tp.key]["MM_TRGYN"].toString(),
                                        fragment.items[tp.key]["MM_TAXDIV"].toString(), fragment.prefs).get("vatamt").toString())

                                }

                            } else {
                                val message = fragment.dbSettings.overLimitMessage()
                                showTimeoutAlert(fragment, 9999, message)
                            }
                            reload(fragment)
                        } catch (e: Exception) {
                            e.toString()
                            DebugLog.log()
                        }
                    }
                }

                4006 -> {
                    fragment.showToast("보류 불러오기")

                    intent?.let {
                        // holdBill is required, and a missing extra throws here. holdMemo is
                        // optional, and the previous memo is kept when it is absent.
                        val headOid = it.getStringExtra("holdBill")!!
                        if (it.hasExtra("holdMemo")) {
                            val data   = it.getStringExtra("holdMemo")!!
                            fragment.memo = data
                        }

                        fragment.showToast("${fragment.logTag} 보류 불러오기.빌번호: ${headOid}, 메모: ${fragment.memo}")

                        // The adapter is told about the removal while items still has its old
                        // size. Clearing first would report zero removed rows.
                        fragment.itemSelectListAdapter.n(0, fragment.items.size)
                        fragment.items.clear()
                        fragment.payAmount = 0.0
                        fragment.binding.totalAmountText.text = "0"
                        fragment.binding.payAmountText.text = "0"

                        val querys = QueryBuilder.getHoldDetailQuery(fragment.prefs , headOid)
                        PosOrderStore.selectRows(fragment.dbHelper, querys).forEach { item ->
                            var qty = if (JsonValues.getInt(item ,"QTY") > 0) JsonValues.getInt(item ,"QTY") else item.get("QTY").toString().toInt() * -1
                            // When LINKQTY is positive, the quantity is divided by it using
                            // integer division. For example, QTY 6 with LINKQTY 2 is added as 3.
                            if (item.get("LINKQTY")      != null && JsonValues.getInt(item ,"LINKQTY")   > 0) qty /= item.get("LINKQTY").toString().toInt()
                            item.put("EXT1"  , item.getAsString("HD_EXT1"))
                            item.put("EXT2"  , item.getAsString("HD_EXT2"))
                            fragment.addItem(item, qty)
                        }

                        fragment.showOpenDate()
                        // The hold bill is removed only after all its lines have been re-added to
                        // the current order.
                        fragment.dbHelper.clearHoldSaleByBill(fragment.prefs , headOid)  == "success"
                        reload(fragment)
                        fragment.updateVatVisibility()


                    }
                }
                4007 -> {
                    fragment.showToast("보류 저장")

                    intent?.let {
                        if (it.getBooleanExtra("end", false)) {
                            // The slip is saved only when end is true.
                            fragment.saveSlip()
                        }
                    }
                }
                4008 -> {
                    fragment.showToast("보류 저장 완료")

                    fragment.items.clear()
                    fragment.itemSelectListAdapter.n(0, fragment.items.size)
                    fragment.selectedItemPosition = -1
                    // After a hold is saved, the current order, the selection and the selected
                    // position are all reset.
                    fragment.selectedPositions.clear()

                    fragment.showOpenDate()
                    reload(fragment)
                }

                4004 -> {
                    fragment.showToast("인원수 설정")

                    intent?.let {
                        val data   = it.getStringExtra("numbertext")!!
                        val cnt    = data.toInt()

                        fragment.showToast("인원수 설정 완료 : cnt-${cnt}")

                        fragment.setUserCount(cnt)

                        // The customer count is saved only when itemCount is above zero.
                        // setUserCount runs regardless.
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



}
