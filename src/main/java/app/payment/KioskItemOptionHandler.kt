/*
 * Acts as the (View) -> Unit click function of the kiosk option screen, choosing its work by
 * actionType. Type 0 (close) and any type other than 0 or 1 (cancel) log the click and finish with
 * result 1128 and an empty Intent. Type 1 runs once, guarded by isActive. It walks the menu groups
 * alongside their adapters, copies and prices each selected item as one unit, appends it to
 * itemList, and stores the summed amounts in parentItem. It then returns the parent and the list
 * with result 1127. Any exception during the walk ends the screen as a close does.
 */
package app.payment

import android.content.ContentValues
import android.content.Intent
import android.view.View
import app.log.DebugLog
import app.ui.OptionListAdapter
import app.ui.base.CustomActivity
import app.calc.AmountCalculator
import com.tellevex.unionlite.activity.ActivityKioskItemOption
import kotlin.jvm.internal.Lambda
import java.io.Serializable
import java.util.HashMap

/**
 * 키오스크 옵션 상품 클릭 핸들러
 */
class KioskItemOptionHandler(
    private val activity: ActivityKioskItemOption,
    private val actionType: Int
) : Lambda<Unit>(1),
    Function1<View, Unit> {
    override fun invoke(p1: View) {
        when (this.actionType) {
            0 -> {
                activity.logAlert("닫기 클릭")
                activity.setResult(1128, Intent())
                activity.closeActivity()
            }
            1 -> {
                activity.logAlert("추가 클릭")
                // isActive is set before the work and is not cleared here, so repeated add taps
                // only log the click.
                if (!activity.isActive) {
                    activity.isActive = true
                    // selectionCount is reset to 0 each time an add tap is accepted.
                    activity.selectionCount = 0
                    activity.showOverlayWithMessage(
                        activity,
                        ""
                    )

                    val title = activity.getScreenName()
                    val itemList = activity.itemList
                    val menuGroups = activity.menuGroups

                    try {
                        val groupCount = menuGroups.size
                        var optionTotal = 0
                        var optionCostTotal = 0

                        for (groupIndex in 0 until groupCount) {
                            // menuGroups and optionAdapters share groupIndex, so adapter n must
                            // hold the selection for menu group n.
                            val menuItems = menuGroups[groupIndex] as ArrayList<ContentValues>
                            val menuCount = menuItems.size

                            for (itemIndex in 0 until menuCount) {
                                val adapter = activity.optionAdapters[groupIndex] as OptionListAdapter?
                                val selectedSet = adapter?.selectedSet
                                // A missing adapter or selection set gives null, which makes the
                                // check below throw. The catch handles it and closes the screen
                                // with 1128, as close does.
                                val isSelected = if (adapter == null || selectedSet == null) null else selectedSet.contains(itemIndex)

                                if (isSelected!!) {
                                    // LINK is set on the stored menu item before copying, so the
                                    // copy inherits "L" plus the intent's time extra.
                                    menuItems.get(itemIndex).put("LINK", "L" + activity.getIntent().getStringExtra("time"))
                                    val selectedItem = ContentValues()
                                    selectedItem.putAll(menuItems.get(itemIndex))

                                    val linkedItem = activity.parentItem
                                    // The copy takes the parent's MM_TAXDIV, and that value is
                                    // what goes to the calculator.
                                    selectedItem.put("MM_TAXDIV", linkedItem.get("MM_TAXDIV").toString())

                                    val sCost = selectedItem.get("MM_SCOST").toString()
                                    val vatRate = selectedItem.get("MM_VATRATE").toString()
                                    val trgyn = selectedItem.get("MM_TRGYN").toString()
                                    val taxDiv = selectedItem.get("MM_TAXDIV").toString()

                                    val result = AmountCalculator.calculate(
                                        activity.preferences,
                                        sCost,
                                        "1",
                                        vatRate,
                                        trgyn,
                                        taxDiv
                                    )

                                    // Quantity and link quantity are fixed at "1" to match the "1"
                                    // passed to the calculator, and both discount fields are "0".
                                    selectedItem.put("QTY", "1")
                                    selectedItem.put("LINKQTY", "1")
                                    selectedItem.put("ITEMDC", "0")
                                    selectedItem.put("BILLDC", "0")
                                    selectedItem.put("TOTAMT", result["totamt"].toString())
                                    selectedItem.put("VATAMT", result["vatamt"].toString())

                                    // Amounts are parsed as doubles and truncated before summing.
                                    // For example, vatamt values "136.4" and "45.0" add 136 + 45 =
                                    // 181 to optionCostTotal.
                                    optionTotal += result["totamt"].toString().toDouble().toInt()
                                    optionCostTotal += result["vatamt"].toString().toDouble().toInt()

                                    itemList.add(selectedItem)
                                    selectedItem.toString()
                                    DebugLog.debug()
                                }
                            }
                        }

                        val linkedItem = activity.parentItem
                        // Both totals are written as Int values and replace earlier SETTOTAMT and
                        // SETVATAMT entries.
                        linkedItem.put("SETTOTAMT", optionTotal)

                        val linkedItem2 = activity.parentItem
                        linkedItem2.put("SETVATAMT", optionCostTotal)

                        val linkedItem3 = activity.parentItem
                        linkedItem3.toString()
                        DebugLog.debug()
                    } catch (e: Exception) {
                        // title is read before the try block, so the log can name the screen even
                        // when the walk fails.
                        activity.logAlert(title + " 옵션리스트확인." + "오류: " + e)
                        CustomActivity.showToast(activity, "오류가 발생했습니다.")
                        // Items appended before the failure stay in itemList, but they are not
                        // returned because this path sends 1128 with an empty Intent.
                        activity.dismissOverlay()
                        activity.setResult(1128, Intent())
                        activity.closeActivity()
                        return
                    }

                    // Result 1127 is sent only when the loop finished. Null values in the parent are
                    // sent as "null".
                    val resultIntent = Intent()
                    val linkedItem = activity.parentItem
                    val itemMap = HashMap<String, String>()

                    // Every parent value is turned into a string so the map can be put as the
                    // "selectitem" extra.
                    for (key in linkedItem.keySet()) {
                        itemMap[key] = linkedItem.get(key).toString()
                    }

                    resultIntent.putExtra("selectitem", itemMap)
                    // The cast throws ClassCastException if itemList's runtime class is not
                    // Serializable.
                    resultIntent.putExtra("optionitems", itemList as Serializable)
                    activity.setResult(1127, resultIntent)
                    // The overlay is dismissed after setResult and before closeActivity, on the
                    // success path and the error path alike.
                    activity.dismissOverlay()
                    activity.closeActivity()

                    itemList.toString()
                    DebugLog.debug()
                }
            }
            else -> {
                // Every actionType other than 0 and 1 reaches this branch, and it answers the
                // caller the same way close does.
                activity.logAlert("취소 클릭")
                activity.setResult(1128, Intent())
                activity.closeActivity()
            }
        }
    }
}
