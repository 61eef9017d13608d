/*
 * Handles clicks on the item option screen. Action type 0 logs the click and closes the screen.
 * Any other type copies every selected option of every group and prices each copy as one unit with
 * AmountCalculator. It appends the copies to the activity's selectedOptions list, writes their
 * summed amounts into parentItem, and returns both to the caller under result code 1127. The
 * activity's lists and parentItem are changed in place, and the saveEnabled flag stops a second
 * add tap from running the work again.
 */
package app.payment

import android.content.ContentValues
import android.content.Intent
import android.view.View
import app.log.DebugLog
import app.ui.OptionAdapter
import app.ui.base.CustomActivity
import app.calc.AmountCalculator
import com.tellevex.unionlite.activity.ActivityItemOption
import java.io.Serializable
import java.util.HashMap

/**
 * 옵션 화면의 리스너.
 */
class ItemOptionClickListener(
    private val activity: ActivityItemOption,
    private val actionType: Int
) : View.OnClickListener {
    override fun onClick(view: View) {
        val activity = activity
        when (actionType) {
            0 -> {
                activity.logAlert(StringBuilder(activity.logPrefix).append(activity.getScreenName()).append(" 닫기 클릭").toString())
                activity.finishOption()
            }

            else -> {
                val builder = StringBuilder(activity.logPrefix)
                val title = activity.getScreenName()
                activity.logAlert(builder.append(title).append(" 추가 클릭").toString())

                // saveEnabled is set before any work and is not cleared in this method, so after
                // the first add tap later taps only log the click.
                if (!activity.saveEnabled) {
                    activity.saveEnabled = true
                    activity.showOverlayWithMessage(
                        activity,
                        ""
                    )
                    val optionItems = activity.selectedOptions
                    val optionValues = activity.optionValues

                    try {
                        val groupCount = optionValues.size
                        var optionTotal = 0
                        var optionCostTotal = 0

                        // 선택된 옵션의 정보를 조회하여 처리함.
                        for (groupIndex in 0 until groupCount) {
                            // optionValues and optionAdapters are read with the same groupIndex,
                            // so the adapter at position n must hold the selection for the items
                            // of group n.
                            val groupItems = optionValues[groupIndex] as ArrayList<ContentValues>
                            val itemCount = groupItems.size

                            for (itemIndex in 0 until itemCount) {
                                // When the adapter or its selection set is missing, isSelected is
                                // null and the item is treated as not selected.
                                val optionAdapter = activity.optionAdapters[groupIndex] as OptionAdapter?
                                val selectedSet = optionAdapter?.selectedSet
                                val isSelected = if (optionAdapter == null || selectedSet == null) null else selectedSet.contains(itemIndex)
                                if (isSelected == true) {
                                    // LINK is written on the group's own item before the copy, so
                                    // the stored option and the copy both carry "L" followed by
                                    // the intent's time extra.
                                    groupItems.get(itemIndex).put("LINK", "L" + activity.getIntent().getStringExtra("time"))
                                    val optionItem = ContentValues()
                                    // The copy keeps the MM_TAXDIV override and the amount keys
                                    // below out of the group's stored item.
                                    optionItem.putAll(groupItems.get(itemIndex))

                                    val parentItem = activity.parentItem
                                    // The option takes the parent's tax division, not its own, and
                                    // that value is what gets passed to the calculator.
                                    optionItem.put("MM_TAXDIV", parentItem.get("MM_TAXDIV").toString())

                                    val costStr = optionItem["MM_SCOST"].toString()
                                    val vatRateStr = optionItem["MM_VATRATE"].toString()
                                    val taxFlag = optionItem["MM_TRGYN"].toString()
                                    val taxDivStr = optionItem["MM_TAXDIV"].toString()

                                    // 옵션 상품의 금액/부가세 계산
                                    val calculationResult = AmountCalculator.calculate(
                                        activity.preferences,
                                        costStr,
                                        "1",
                                        vatRateStr,
                                        taxFlag,
                                        taxDivStr
                                    )

                                    // Quantity "1" matches the "1" passed to the calculator, so
                                    // TOTAMT and VATAMT are the amounts for one unit, and both
                                    // discounts are zero.
                                    optionItem.put("QTY", "1")
                                    optionItem.put("LINKQTY", "1")
                                    optionItem.put("ITEMDC", "0")
                                    optionItem.put("BILLDC", "0")

                                    optionItem.put("TOTAMT", calculationResult["totamt"].toString())
                                    optionItem.put("VATAMT", calculationResult["vatamt"].toString())
                                    // Each amount string is parsed as a double and truncated. For
                                    // example, totamt values "1500.0" and "999.9" add 1500 + 999 =
                                    // 2499 to optionTotal.
                                    optionTotal += calculationResult["totamt"].toString().toDouble().toInt()
                                    optionCostTotal += calculationResult["vatamt"].toString().toDouble().toInt()

                                    optionItems.add(optionItem)
                                    optionItem.toString()
                                    DebugLog.debug()
                                }
                            }
                        }

                        val parentItemA = activity.parentItem
                        // The totals are stored as Int values and replace any SETTOTAMT or
                        // SETVATAMT already in parentItem.
                        parentItemA.put("SETTOTAMT", optionTotal)

                        val parentItemB = activity.parentItem
                        parentItemB.put("SETVATAMT", optionCostTotal)

                        val parentItemC = activity.parentItem
                        parentItemC.toString()
                        DebugLog.debug()
                    } catch (e: Exception) {
                        // The catch does not return, so after an error the result below is still
                        // built from whatever options were added before the failure.
                        activity.logAlert(
                            title + " 옵션리스트확인." + "오류: " + e
                        )
                        CustomActivity.showToast(activity, "오류가 발생했습니다.")
                    }

                    val resultIntent = Intent()
                    val parentItem = activity.parentItem
                    val itemMap = HashMap<String, String>()

                    // Each parent value is turned into a string so the map can travel as a
                    // HashMap<String, String> extra under "selectitem".
                    for (key in parentItem.keySet()) {
                        itemMap[key] = parentItem.get(key).toString()
                    }

                    resultIntent.putExtra("selectitem", itemMap)
                    // The cast throws ClassCastException if the list's runtime class does not
                    // implement Serializable.
                    resultIntent.putExtra("optionitems", optionItems as Serializable)
                    // The result is set before finishOption so that it is in place when the screen
                    // finishes.
                    activity.setResult(1127, resultIntent)
                    activity.dismissOverlay()
                    activity.finishOption()

                    optionItems.toString()
                    DebugLog.debug()
                }
            }
        }
    }
}
