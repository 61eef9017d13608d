package app.order

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import app.binding.MainScreenBinding
import app.order2.PosOrderStore
import app.pos.AppUtils
import app.query.JsonValues
import app.query.QueryBuilder
import app.download.CommonUtil
import app.download.SaleUtils
import app.rollout.JsonParser
import app.ui.ItemListAdapter2
import app.ui.SaleItemAdapter
import app.ui.base.CustomActivity
import com.tellevex.unionlite.activity.ActivityItemOption
import java.util.TreeMap
import app.log.DebugLog
import k7.AmountCalculator
import c0.ActivityResultLauncher
import c0.BaseFragment

// Changes item quantities, saves the order slip as held and opens the item option screen.
class FtoFragment : BaseFragment() {

    private val logTag: String
    private var binding: MainScreenBinding? = null

    private lateinit var numbertext: String

    private val prefs: SharedPreferences
    private var memo: String

    private val firstSeq: String

    private var selectedItemPosition: Int = -1
    private var itemCount: Int = 0


    private val checkedItems: ArrayList<ContentValues>

    /** 베이스 array */
    private val items: ArrayList<ContentValues>

    private val displayItems: ArrayList<ContentValues>


    private lateinit var itemSelectListAdapter: SaleItemAdapter

    private val dbSettings: AppUtils
    private val dbHelper: PosOrderStore

    private var payAmount: Double = 0.0
    private var cardAmount2: Double = 0.0

    private val pendingItems: ArrayList<ContentValues>
    private val pendingItems2: ArrayList<ContentValues>

    private var quantityMode: String

    private val binding2: Lazy<Any?> = lazy {  }
    private val bulkValues: ContentValues
    private val clearedItems: ArrayList<ContentValues>
    private var lastIndex: Int = 0
    private var pendingCount: Int = 0

    private lateinit var dialog: ItemListAdapter2


    private val extraInfoMap: HashMap<String, ContentValues>

    private val selectedPositions: TreeMap<Int, Int>

    private val activityLauncher: ActivityResultLauncher<Intent>


    fun saveSlip() {
        val billNo = QueryBuilder.getNextHoldBillNo(prefs)
        // When the store returns an empty value for this bill number, "00001" is used.
        val posNo = dbHelper.selectString(billNo).ifEmpty { "00001" }
        val detailArr = AppUtils.buildDetailRows(items, posNo, firstSeq, prefs)
        val headerValues = AppUtils.buildHeaderValues(prefs, memo, detailArr)
        // Without a stored user id the slip is saved under "SYS".
        val cashierNm = prefs.getString("userid", "SYS")!!
        val isSuccess = dbHelper.saveHoldSales(detailArr, headerValues, cashierNm)
        val settings = dbSettings
        if (isSuccess) {
            // The row count is read before the list is cleared, so the adapter is told how many
            // rows went away.
            val itemCount = items.size
            itemSelectListAdapter.n(0, itemCount)
            items.clear()
            selectedItemPosition = -1
            selectedPositions.clear()
            showOpenDate()
            refreshTotals(first = false, second = true)
            CustomActivity.showMessage(getParentActivity(), settings.successMessage())
            showToast("$logTag 보류 저장 완료")
        } else CustomActivity.showMessage(getParentActivity(), settings.failureMessage())

        // Runs whether the save succeeded or failed.
        updateVatVisibility()
    }

    private val cache: HashMap<String, ContentValues> = hashMapOf()

    fun changeQuantity(type: Int, fix: Int) {
        DebugLog.log()
        // Rows that reach zero are collected here and removed after the loop, because removing
        // them inside it would shift the positions that the selection map still holds and would
        // change that map while it is being iterated.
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
            // The keys of the selection map are list positions, visited in ascending order. A
            // missing QTY counts as 1.
            for ((key, _) in sp) {
                var tmpQty = "1"
                DebugLog.log()
                tmpQty = if (list[key]["QTY"]!=null) {
                    DebugLog.log()
                    list[key]["QTY"].toString()
                } else "1"
                DebugLog.log()
                // A selected row already at 99 ends the whole batch, so rows visited before it
                // keep their new quantity.
                if (type > 0 && tmpQty == "99") {
                    DebugLog.log()
                    return
                }
                // A row with OLDQTY is not removed at zero. It falls through and is stored with
                // quantity 0.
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
                // Example: QTY "3" with type -1 gives "2", and TOTAMT and VATAMT are recalculated
                // for 2.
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
                itemSelectListAdapter.i(key)
                flag = true
            }
        } else {
            selectedItemPosition = fix
            // A position outside the list changes nothing, although selectedItemPosition keeps the
            // value passed in.
            if (selectedItemPosition >= 0 && list.size > selectedItemPosition) {
                if (list[selectedItemPosition].containsKey("LINK") && list[selectedItemPosition]["LINK"] != "") {
                    DebugLog.log()
                    val tmpQty = if (list[selectedItemPosition]["QTY"]!=null) list[selectedItemPosition]["QTY"].toString() else "1"
                    // Mode "1" keeps quantities positive. Increasing stops at 99, and reaching
                    // zero removes the row unless it has OLDQTY.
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
                    // LINK holds a one-letter kind followed by a group key. Rows of kind "L" only
                    // follow their set item and cannot be changed directly.
                    val split1 = list[selectedItemPosition]["LINK"].toString()
                        .substring(0, 1)
                    val split2 = list[selectedItemPosition]["LINK"].toString()
                        .substring(1, list[selectedItemPosition]["LINK"].toString().length)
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
                                // A follower moves by its LINKQTY per step. Example: LINKQTY 2,
                                // QTY 4 and type +1 give 6. This value is not checked against the
                                // 99 or -99 bounds.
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
                    // Several rows may have changed, so the whole list is refreshed and the
                    // selection is cleared.
                    itemSelectListAdapter.h()
                    numbertext = ""
                    binding!!.detailThree.setText(numbertext)
                    selectedItemPosition = -1
                    itemSelectListAdapter.l(0, list.size)
                    refreshTotals(first = false, second = true)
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
                    itemSelectListAdapter.i(selectedItemPosition)
                    // The typed number applies to a single change and is cleared afterwards.
                    numbertext = ""
                    binding!!.detailThree.setText(numbertext)
                    DebugLog.log()
                    refreshTotals(first = false, second = false)
                }

            }
        }

        if (removedValues.size > 0 && removedPositions.size > 0) {
            sp.toString()
            DebugLog.log()
            removedPositions.toString()
            DebugLog.log()
            // Each removed position is also dropped from the selection and reported to the adapter
            // before the rows leave the list.
            for (position in removedPositions) {
                sp.remove(position)
                itemSelectListAdapter.o(position)
            }

            list.removeAll(A6.m_2.o2(removedValues))

            // After removal the positions have shifted, so the selection is rebuilt from each
            // row's IS_SELECT flag. With rows 0..3 selected and row 1 removed, the old row 3 is
            // selected as 2.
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
            refreshTotals(first = false, second = false)
        }
    }

    fun selectItem(itemVals: ContentValues) {
        // bulkValues always holds a copy of the last selected item.
        bulkValues.clear()
        bulkValues.putAll(itemVals)
        itemVals.toString()
        DebugLog.log()
        // MM_OPTDIV "2" sends the item to the option screen instead of adding it directly.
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
                for (result in itemVals.keySet()) {
                    // Every value becomes a string, and a null value becomes "null".
                    attr[result] = itemVals.get(result).toString()
                }



                intentActivity.putExtra("selectitem", attr)

                intentActivity.putExtra(
                    "time",
                    SaleUtils.formatNow("HHmmssSSS")
                )
                intentActivity.putExtra("requestCode", 4501)
                activityLauncher.a(intentActivity)
            }



        }
        else {
            var qty = 1
            // The typed number sets the quantity and is capped at 999. An empty or non-positive
            // entry means 1, and text that is not a number throws.
            if (numbertext != "" && numbertext.toInt() > 0) {
                if (numbertext.toInt() > 999) numbertext = "999"
                qty = numbertext.toInt()
            }

            // MM_OPENDIV "2" shows the open price entry instead of adding the item, so the price
            // is entered first.
            val isTime = (itemVals.getAsString("MM_OPENDIV") ?: "") == "2"

            if (isTime) {

                // Before the first row of a new slip, the payment amount and its two displays
                // start from zero.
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

        // With sale time mode 1 or 2 the displays are reset again while the list is still empty,
        // for example after the option or open price path added nothing.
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

}
