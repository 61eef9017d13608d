package app.order

import app.binding.MainScreenBinding
import app.calc.AmountCalculator
import app.download.SalesDataUtils
import app.group.ItemGroupStore
import app.io.IoUtils
import app.log.DebugLog
import app.media.MediaTaskFactory
import app.order2.PosOrderStore
import app.order2.TableRecord
import app.pos.AppUtils
import app.prefs.PrefsReader
import app.query.QueryBuilder
import app.query.ValuesHelper
import app.receipt.FavoriteFragment
import app.receipt.TableOrderFragment
import app.task2.DispatchTask
import app.ui.ItemListAdapter2
import app.ui.SaleItemAdapter
import app.ui.base.CustomActivity
import com.tellevex.unionlite.application.UnionApp
import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.EditText
import androidx.fragment.app.Fragment
import com.tellevex.unionlite.R
import java.util.HashMap
import java.util.Objects
import java.util.TreeMap

class FtoFragment : Fragment() {

    private lateinit var itemSelectListAdapter: SaleItemAdapter
    private lateinit var itemGroupListAdapter: SaleItemAdapter
    private lateinit var itemListAdapter: SaleItemAdapter
    private var binding: MainScreenBinding? = null
    lateinit var itemSubListAdapter: ItemListAdapter2
    private var pendingCount: Int = 0
    private var totalAmount: Double = 0.0
    private var baseAmount: Double = 0.0
    lateinit var parentActivity: CustomActivity
    lateinit var defaultpattern: String
    private var dirty: Boolean = false
    private var pageCount: Int = 0
    private var pageIndex: Int = 0
    val classTag: String = FtoFragment::class.java.simpleName
    private val logTag: String = classTag
    private var selectedItemPosition: Int = 0
    private val selectedPositions = TreeMap<Int, Int>()
    private val itemList = ArrayList<Any>()
    private val pendingItems2 = ArrayList<Any>()
    private val couponList = ArrayList<ContentValues>()
    private val items = ArrayList<ContentValues>()
    private val cachedLines = ArrayList<Any>()
    private val displayItems = ArrayList<Any>()
    private var lineCount: Int = 0
    private lateinit var firstSeq: String
    private var memo: String? = null
    private lateinit var prefs: SharedPreferences
    private lateinit var dbSettings: AppUtils
    private lateinit var dbHelper: PosOrderStore
    /**
     * requireContext throws if the first access happens while the fragment is not attached.
     */
    private val lazyHelper by lazy { PosOrderStore.getHelper(requireContext(), classTag) }
    private var lastIndex: Int = 0
    private var firstLoad: Boolean = false
    private val cache = HashMap<String, Any?>()
    private var editIndex: Int = 0
    private val pendingItems = ArrayList<Any>()
    private val clearedItems = ArrayList<Any>()

    /**
     * parentActivity must be set before the first access.
     */
    val vm: FavoriteFragment by lazy { FavoriteFragment(parentActivity, 3) }

    fun getBinding(): MainScreenBinding {
        // Throws NullPointerException when binding is null.
        return binding!!
    }

    // dcdiv "1": the amount dc is spread over the selected items by their share of total,
    // the last item takes what is left; otherwise dc is a percentage.
    fun applyDiscount(dcdiv: String, dc: String, total: Double) {
        showToast("$logTag 상품별할인처리.전체금액: $total, 구분: $dcdiv, 할인금액: $dc")
        var totdc = 0.0

        try {
            DebugLog.trace()
            DebugLog.trace()
            if (dcdiv == "1") {
                try {
                    // TreeMap iterates keys in ascending order, so the entry with the highest key
                    // is visited last. When nothing is selected, -1 matches no index.
                    val lastEntry = selectedPositions.lastEntry()
                    val lastKey = if (lastEntry != null) {
                        lastEntry.key ?: -1
                    } else {
                        -1
                    }
                    for (entry in selectedPositions.entries) {
                        DebugLog.trace()
                        // For a linked line that carries SETITEMS JSON, the components are
                        // discounted and their VAT recomputed. The JSON is then written back onto
                        // the line.
                        if (items[entry.key!!].containsKey("LINK")) {
                            if (items[entry.key!!].get("LINK").toString().length > 0) {
                                if (items[entry.key!!].containsKey("SETITEMS")) {
                                    val jsonitem = items[entry.key!!].get("SETITEMS")
                                    val objItems = SalesDataUtils.preferences
                                    val setitems = IoUtils.parseJson(jsonitem.toString()).g()
                                    val arrItems = SalesDataUtils.toContentValuesList(setitems)
                                    if (arrItems.size > 0) {
                                        for (it in arrItems) {
                                            it.put("ITEMDC", "0")
                                            var totamt = java.lang.Double.parseDouble(it.get("TOTAMT").toString())
                                            // Each set component gets a share of dc based on its
                                            // own TOTAMT against total, rounded by AmountRounder.
                                            var itemdc = AmountRounder.round((totamt / total) * java.lang.Double.parseDouble(dc))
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

                        // ITEMDC is set to "0" before the new share is computed, so a failure
                        // later in this entry leaves zero rather than the previous discount.
                        items[entry.key!!].put("ITEMDC", "0")
                        val totamt: Double =
                            java.lang.Double.parseDouble(items[entry.key!!].get("TOTAMT").toString())
                        val itemdc =
                            AmountRounder.round((totamt / total) * java.lang.Double.parseDouble(dc))
                        DebugLog.trace()
                        DebugLog.trace()
                        // The last selected position takes dc minus the sum already handed out, so
                        // the rounded shares add up to dc exactly. Example: with total 10000 and
                        // dc 1000, items of 3000 and 7000 get 300 and then 1000 - 300 = 700. Here
                        // dc must parse as an integer, or the outer catch shows the error alert.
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
                        // VAT is split from the amount left after the discount and stored as
                        // VATAMT.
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

                    // In percent mode, rates above 100 are rejected with an alert and no line is
                    // changed. dc must be an integer string. A decimal rate throws
                    // NumberFormatException, which reaches the outer catch.
                    if (Integer.parseInt(dc) <= 100) {
                        for (entry in selectedPositions.entries) {
                            if (items[entry.key!!].containsKey("LINK")) {
                                if (items[entry.key!!].get("LINK").toString().length > 0) {
                                    if (items[entry.key!!].containsKey("SETITEMS")) {
                                        val jsonitem = items[entry.key!!].get("SETITEMS")
                                        val objItems = SalesDataUtils.preferences
                                        val setitems = IoUtils.parseJson(jsonitem.toString()).g()
                                        val arrItems = SalesDataUtils.toContentValuesList(setitems)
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
                            // Math.round rounds half up to a whole amount. Example: dc "10" on
                            // TOTAMT 4550 gives 455, and on 4555 gives 455.5, which rounds to 456.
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
            setDiscountVisible(8)
            refreshTotals(false, true)
        } catch (e: java.lang.Exception) {
            setDiscountVisible(8)
            CustomActivity.showAlert(parentActivity, "할인처리 중에 오류가 발생했습니다.")
            e.toString()
            DebugLog.trace()
        }
    }

    fun refreshParentPage() {
        // This fragment must sit in a TableOrderFragment inside an OrderPageFragment, because any
        // other parent throws ClassCastException.
        val tableFragment = parentFragment as TableOrderFragment
        val pageFragment = tableFragment.parentFragment as OrderPageFragment
        pageFragment.refreshList()
    }

    fun updateItemCountBadge() {
        if (!selectedPositions.isEmpty()) {
            val selectedCount = selectedPositions.size
            // 0 is View.VISIBLE, and the badge shows the number of selected lines.
            binding!!.detailTwo.setVisibility(0)
            binding!!.detailTwo.setText(selectedCount.toString())
            binding!!.labelOne.setBackgroundResource(R.drawable.bu_blue_line)
            val app = UnionApp.instance
            val color = UnionApp.context().getColor(R.color.clr_main)
            binding!!.labelOne.setTextColor(color)
        } else {
            // 4 is View.INVISIBLE, so the badge keeps its space in the layout.
            binding!!.detailTwo.setVisibility(4)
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

    /**
     * Returns false as soon as any selected line has a positive ITEMDC or BILLDC, and returns true
     * when nothing is selected.
     */
    fun hasNoDiscount(): Boolean {
        Objects.toString(selectedPositions)
        DebugLog.trace()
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
        firstLoad = true
    }

    fun confirmPrint(type: String, confirmed: Boolean) {
        showToast("$logTag 팝업화면.type: $type, 확인여부: false")
        showOrderFragment(8, "", "")
    }

    fun handleOrderResult(code: Int, orderprt: ArrayList<Any>) {
        // This runs once per enableFirstLoad, and the flag is cleared before the screen is reset.
        if (this.firstLoad) {
            MediaTaskFactory.startWorkerThread()

            showToast("액티비종료")
            this.firstLoad = false

            // copy of the cache without null values
            var cacheMap: MutableMap<String, Any> = HashMap<String, Any>()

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
            // Posted to the main thread 100 ms later, so it runs after the field and list changes
            // above have been applied.
            Handler(Looper.getMainLooper())
                .postDelayed(DispatchTask(editText, 20, this), 100.toLong())

            val selectAdapter = itemSelectListAdapter
            val rows = items
            // The removed range is reported using the size read before clear, since the size is 0
            // afterwards.
            selectAdapter.n(0, rows.size)
            rows.clear()
            // Totals are recomputed only after the lines have been cleared.
            refreshTotals(false, true)

            pageCount = 0

            try {
                val groupAdapter = itemGroupListAdapter
                groupAdapter.h()
            } catch (e: Exception) {
                e.toString()
                DebugLog.trace()
            }
            binding!!.firstList.h0(0)

            refreshList()

            resetOrderState()

            updateItemCountBadge()

            // This has the same parent requirement as refreshParentPage.
            val tableFragment = parentFragment as TableOrderFragment
            tableFragment.onOrderResult(code, orderprt)
        }
    }

    // Items whose LINK codes match after the first character belong to one set;
    // the item whose LINK starts with "H" is the set's head.
    fun removeItem(position: Int) {
        this.selectedItemPosition = position
        DebugLog.trace()
        // Positions outside 0..size-1 leave the list unchanged.
        if (selectedItemPosition >= 0) {
            if (items.size > selectedItemPosition) {
                DebugLog.trace()
                val containsLink = items[selectedItemPosition].containsKey("LINK")
                if (containsLink && !items[selectedItemPosition].get("LINK").equals("")) {
                    DebugLog.trace()
                    // The characters after the first form the set key. For example, LINK "H12"
                    // gives "12", which matches every line whose LINK is "12" after its first
                    // character.
                    val linkCode = items[selectedItemPosition].get("LINK").toString()
                        .substring(1, items[selectedItemPosition].get("LINK").toString().length)
                    var removedNames = ""
                    // The loop walks from the end so that removeAt(i) does not shift lines still
                    // to be visited.
                    for (i in items.size - 1 downTo 0) {
                        if (items[i].get("LINK") != null && !items[i].get("LINK").equals("")) {
                            val otherCode = items[i].get("LINK").toString()
                                .substring(1, items[i].get("LINK").toString().length)
                            if (otherCode == linkCode) {
                                if (items[i].get("LINK").toString().substring(0, 1) == "H") {
                                    selectedItemPosition = i
                                }
                                // Lines without OLDQTY are dropped outright. Lines with OLDQTY
                                // lose their discounts and have their quantity reduced by their
                                // own QTY, down to zero.
                                if (!items[i].containsKey("OLDQTY")) {
                                    val qty = items[selectedItemPosition].get("QTY")
                                    val name = items[selectedItemPosition].get("MM_LNM")
                                    removedNames = removedNames + "(" + qty + ")" + name + "\n"
                                    items.removeAt(i)
                                    selectedPositions.remove(selectedItemPosition)
                                    itemSelectListAdapter.o(selectedItemPosition)
                                } else {
                                    items[i].remove("ITEMDC")
                                    items[i].remove("BILLDC")
                                    changeQty(-ValuesHelper.getInt(items[i], "QTY"), i)
                                }
                            }
                        }
                    }
                } else {
                    DebugLog.trace()
                    // Same rule for a single unlinked line: drop it without OLDQTY, otherwise
                    // clear discounts and bring QTY to zero.
                    if (!items[selectedItemPosition].containsKey("OLDQTY")) {
                        DebugLog.trace()
                        items.removeAt(selectedItemPosition)
                        itemSelectListAdapter.o(selectedItemPosition)
                        selectedPositions.remove(selectedItemPosition)
                    } else {
                        DebugLog.trace()
                        items[selectedItemPosition].remove("ITEMDC")
                        items[selectedItemPosition].remove("BILLDC")
                        changeQty(-ValuesHelper.getInt(items[selectedItemPosition], "QTY"), selectedItemPosition)
                    }
                    DebugLog.trace()
                    if (selectedItemPosition > items.size - 1) {
                        DebugLog.trace()
                        selectedItemPosition = -1
                    }
                }
                DebugLog.trace()
                // The selection is cleared and the whole list rebound, because indexes after a
                // removed line have moved.
                selectedItemPosition = -1
                itemSelectListAdapter.l(0, items.size)
                updateOrderView()
            }
        }
    }

    fun showToast(message: String) {
        parentActivity.showMessage(message)
    }

    fun removeGroupAndReload(values: ContentValues) {
        // Nothing happens unless values is one of the entries currently in couponList.
        if (couponList.contains(values)) {
            val filter = ContentValues()
            filter.put("MG_CODE", "")
            ItemGroupStore.remove(values)
            ItemGroupStore.load(dbHelper, prefs, parentActivity, filter)
            val list = ItemGroupStore.toDisplayList(ItemGroupStore.groups)
            // The removal is reported with the old size before couponList is replaced by the
            // reloaded groups.
            itemGroupListAdapter.n(0, couponList.size)
            couponList.clear()
            couponList.addAll(list)
            itemGroupListAdapter.h()
            itemList.clear()
            pendingItems2.clear()
            itemListAdapter.h()
            itemSubListAdapter.h()
            // Only this variant reloads from the store and refreshes the parent page. removeGroup
            // does neither.
            refreshParentPage()
        }
    }

    fun removeGroup(values: ContentValues) {
        // Nothing happens unless values is in couponList, and the group list is rebuilt from
        // ItemGroupStore.groups without a reload.
        if (couponList.contains(values)) {
            ItemGroupStore.remove(values)
            val list = ItemGroupStore.toDisplayList(ItemGroupStore.groups)
            itemGroupListAdapter.n(0, couponList.size)
            couponList.clear()
            couponList.addAll(list)
            itemGroupListAdapter.h()
            itemList.clear()
            pendingItems2.clear()
            itemListAdapter.h()
            itemSubListAdapter.h()
        }
    }

    fun saveItemCount() {
        // The current line count is kept in editIndex for later comparison.
        editIndex = countOrderItems()
    }

    fun saveOrderHeader(custQty: Int) {
        // Inserts one TR_ORDERH row with the FIDX and TIDX read from prefs and custQty as the
        // customer count, into the database named in prefs.
        val values = ContentValues()
        ValuesHelper.putBrandAndStore(prefs, values, "OH_BRAND", prefs, "OH_STORE")
        values.put("OH_FIDX", PrefsReader.getFidx(prefs).toString())
        values.put("OH_TIDX", PrefsReader.getTidx(prefs).toString())
        values.put("OH_CUSTQTY", custQty)
        val record = TableRecord(values, "TR_ORDERH")
        val dbName = PrefsReader.getDbName(prefs)
        dbHelper.saveRecord(record, dbName)
    }

}
