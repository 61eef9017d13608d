/*
 * Handles the two buttons of a discount popup: one closes it, and the other applies the entered
 * discount to the items selected on the page beneath. The fragment supplies the mode, the entered
 * number, the total amount and the current page. The action logs these values. It then either
 * hands them to the table page's own discount routine or, for an order page, rewrites the discount
 * and VAT fields of each selected cart row in place. Fixed-amount mode spreads the number across
 * rows by each row's share of the total, and any other mode treats the number as a whole
 * percentage. Both buttons finish by calling DiscountCalcFragment.reset on the fragment.
 */
package app.receipt

import android.view.View
import app.calc.AmountCalculator
import com.tellevex.unionlite.application.UnionApp
import app.core.AmountRounder
import app.download.SalesDataUtils
import app.log.DebugLog
import app.util.LogUtil
import app.order.OrderPageFragment
import app.order.FtoFragment as TablePageFragment
import app.ui.base.CustomActivity
import app.text.StringFormatter
import kotlin.jvm.internal.Lambda

/**
 * One instance is made per button, and kind picks the behaviour: 0 closes and any other value
 * applies. The fragment is read only when the click happens, so values typed after construction
 * are the ones used.
 */
class ClickAction(
    private val fragment: DiscountCalcFragment,
    private val kind: Int
) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        when (kind) {
            // On close, the current page receives the same call that follows an apply, isDirty(8)
            // or setDiscountVisible(8), before the reset. Other page types get only the reset.
            0 -> {
                val act = fragment.parentActivity
                LogUtil.logWithActivity(StringBuilder(), fragment.popupTag, " 닫기 클릭", act)
                val page = fragment.currentPage
                when (page) {
                    is OrderPageFragment -> page.isDirty(8)
                    is TablePageFragment -> page.setDiscountVisible(8)
                }
                DiscountCalcFragment.reset(fragment)
            }
            else -> {
                // Mode, entered text and total are captured once, so the log line and the discount
                // math use the same values.
                val act = fragment.parentActivity
                val dcdiv = fragment.selectedMode
                val numbertext = fragment.numberText
                val totamt = fragment.amount
                val builder = StringBuilder()
                StringFormatter.appendFields(
                    builder, fragment.popupTag,
                    " 적용하기 클릭, dcdiv: ", dcdiv, ", numbertext: "
                )
                act.logAlert(
                    builder.append(numbertext)
                        .append(", totamt: ")
                        .append(totamt)
                        .toString()
                )
                // Only these two page types receive the discount. Any other current page goes
                // straight to the reset below with nothing applied.
                val page = fragment.currentPage
                when (page) {
                    is OrderPageFragment -> {
                        page.showDiscountResult(
                            LogUtil.buildMessage(
                                StringBuilder()
                                    .append(page.logTag)
                                    .append(" 상품별할인처리.전체금액: ")
                                    .append(totamt),
                                ", 구분: ", dcdiv, ", 할인금액: ", numbertext
                            )
                        )
                        // Any exception raised inside is caught below, such as a non-numeric
                        // entry, a missing TOTAMT or malformed SETITEMS JSON. Rows changed before
                        // the failure keep their new values.
                        try {
                            DebugLog.log()
                            DebugLog.log()
                            val items    = page.selectedItems
                            val itemData = page.cartItemData
                            val prefs    = page.preferences
                            // Mode "1" means a fixed amount, and every other mode value goes to
                            // the percentage branch.
                            if (dcdiv == "1") {
                                // Fixed amount: split in proportion to each item's total, the last item takes the remainder
                                val lastIndex = items.lastEntry()?.key
                                var sum = 0.0
                                for ((idx, _) in items) {
                                    DebugLog.log()
                                    val row  = itemData[idx]
                                    // A set row carries its components as a JSON array string.
                                    // Each component gets its own discount and VAT, and then the
                                    // array is written back as a string because itemData holds
                                    // text values.
                                    val hasSetItems =
                                        row.containsKey("LINK") &&
                                        row["LINK"].toString().isNotEmpty() &&
                                        row.containsKey("SETITEMS")
                                    if (hasSetItems) {
                                        val setArr = com.google.gson.JsonParser.parseString(itemData[idx]["SETITEMS"].toString()).asJsonArray
                                        val setList = SalesDataUtils.toContentValuesList(setArr)
                                        if (setList.size > 0) {
                                            for (setItem in setList) {
                                                setItem.put("ITEMDC", "0")
                                                val origTotamt = setItem["TOTAMT"].toString().toDouble()
                                                // A component's share uses the same ratio as a whole
                                                // row: its own TOTAMT over the popup's total, times
                                                // the entered amount.
                                                val dc = AmountRounder.roundAmount(
                                                    origTotamt / totamt * numbertext.toDouble()
                                                )
                                                setItem.put("ITEMDC", dc.toString())
                                                sum += dc
                                                val resultVat = AmountCalculator.calculateVat(
                                                    (origTotamt - dc).toString(),
                                                    setItem["MM_VATRATE"].toString(),
                                                    setItem["MM_TRGYN"].toString(),
                                                    setItem["MM_TAXDIV"].toString(),
                                                    prefs
                                                )
                                                setItem.put("VATAMT", resultVat["vatamt"].toString())
                                            }
                                            itemData[idx].put(
                                                "SETITEMS",
                                                SalesDataUtils.toJsonArray(setList).toString()
                                            )
                                        }
                                    }
                                    // ITEMDC is cleared first, so the row does not keep an older
                                    // discount if the parse on the next line throws.
                                    itemData[idx].put("ITEMDC", "0")
                                    val origTotamt = itemData[idx]["TOTAMT"].toString().toDouble()
                                    // Worked example: with a total of 10000, an entered amount of
                                    // 1000 and rows of 3000, 3000 and 4000, each of the first two
                                    // rows gets the rounded share of 300.
                                    val dc = AmountRounder.roundAmount(origTotamt / totamt * numbertext.toDouble())
                                    DebugLog.log()
                                    DebugLog.log()
                                    // Continuing the example, the last row gets 1000 - 600 = 400.
                                    // This makes the row discounts add up to the entered amount,
                                    // instead of each row's share being rounded on its own.
                                    val itemDc = if (lastIndex != null && idx == lastIndex) {
                                        // The entered amount is read as a decimal value, so input
                                        // such as "10.5" is accepted.
                                        val rem = numbertext.toDouble() - sum
                                        itemData[idx].put("ITEMDC", rem.toString())
                                        rem
                                    } else {
                                        itemData[idx].put("ITEMDC", dc.toString())
                                        sum += dc
                                        dc.toDouble()
                                    }
                                    DebugLog.log()
                                    // VAT is recomputed on the discounted amount, which is TOTAMT
                                    // minus the discount. It uses the row's own rate and tax flags
                                    // plus the page preferences.
                                    val resultVat = AmountCalculator.calculateVat(
                                        (origTotamt - itemDc).toString(),
                                        itemData[idx]["MM_VATRATE"].toString(),
                                        itemData[idx]["MM_TRGYN"].toString(),
                                        itemData[idx]["MM_TAXDIV"].toString(),
                                        prefs
                                    )
                                    itemData[idx].put("VATAMT", resultVat["vatamt"].toString())
                                }
                            } else {
                                // Percentage discount, applied to every selected item
                                val pct = numbertext.toInt()
                                // Above 100 percent, no row is changed and an alert is shown, but
                                // the page is still refreshed below.
                                if (pct <= 100) {
                                    for ((idx, _) in items) {
                                        val row         = itemData[idx]
                                        val hasSetItems =
                                            row.containsKey("LINK") &&
                                            row["LINK"].toString().isNotEmpty() &&
                                            row.containsKey("SETITEMS")
                                        if (hasSetItems) {
                                            val setArr  = com.google.gson.JsonParser.parseString(itemData[idx]["SETITEMS"].toString()).asJsonArray
                                            val setList = SalesDataUtils.toContentValuesList(setArr)
                                            if (setList.size > 0) {
                                                for (setItem in setList) {
                                                    val origTotamt = setItem["TOTAMT"].toString().toDouble()
                                                    // Each component is discounted from its own TOTAMT,
                                                    // not from a share of the popup total.
                                                    val dc = Math.round(
                                                        numbertext.toDouble() / 100 * origTotamt
                                                    )
                                                    setItem.put("ITEMDC", dc.toString())
                                                    val resultVat = AmountCalculator.calculateVat(
                                                        (origTotamt - dc).toString(),
                                                        setItem["MM_VATRATE"].toString(),
                                                        setItem["MM_TRGYN"].toString(),
                                                        setItem["MM_TAXDIV"].toString(),
                                                        prefs
                                                    )
                                                    setItem.put("VATAMT", resultVat["vatamt"].toString())
                                                }
                                                itemData[idx].put(
                                                    "SETITEMS",
                                                    SalesDataUtils.toJsonArray(setList).toString()
                                                )
                                            }
                                        }
                                        val origTotamt = itemData[idx]["TOTAMT"].toString().toDouble()
                                        // Math.round rounds halves upward here. Ten percent of
                                        // 4555 is 455.5, which gives 456, and ten percent of 4550
                                        // gives 455.
                                        val dc = Math.round(numbertext.toDouble() / 100 * origTotamt)
                                        itemData[idx].put("ITEMDC", dc.toString())
                                        val resultVat = AmountCalculator.calculateVat(
                                            (origTotamt - dc).toString(),
                                            itemData[idx]["MM_VATRATE"].toString(),
                                            itemData[idx]["MM_TRGYN"].toString(),
                                            itemData[idx]["MM_TAXDIV"].toString(),
                                            prefs
                                        )
                                        itemData[idx].put("VATAMT", resultVat["vatamt"].toString())
                                    }
                                } else {
                                    page.showTimeoutAlert(9999, page.lang.overLimitMessage())
                                }
                            }
                            // This runs after either branch, so the page is refreshed from the
                            // rewritten rows even when no row changed.
                            page.isDirty(8)
                            page.reloadData()
                        } catch (e: Exception) {
                            // The same isDirty(8) call as on success is made on this path too, and
                            // then an error toast is shown.
                            page.isDirty(8)
                            CustomActivity.showToast(page.parentActivity, "할인처리 중에 오류가 발생했습니다.")
                            e.toString()
                            DebugLog.log()
                        }
                    }
                    is TablePageFragment -> {
                        // The table page does its own distribution from the raw mode, text and
                        // total.
                        page.applyDiscount(dcdiv, numbertext, totamt)
                    }
                }
                // The reset runs after the table page call, and after the order-page work whether
                // that work finished or hit a caught exception.
                DiscountCalcFragment.reset(fragment)
            }
        }
    }
}
