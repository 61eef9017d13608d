/*
 * Handles the close and confirm buttons of EnterPriceFragment. One instance per button is built
 * with a mode, and invoke branches on it. Close hides the keypad through whichever parent page
 * hosts it and resets the keypad. Confirm parses the entered amount and, when it is positive,
 * writes MM_SCOST and MM_TAXDIV into the parent's value map, adds an item and refreshes the page.
 * A zero amount shows a toast instead. Every path ends with reset.
 */
package app.receipt

import android.view.View
import app.util.LogUtil
import androidx.fragment.app.Fragment as v_2
import app.ui.base.CustomActivity
import app.order.OrderPageFragment
import app.order.FtoFragment as TablePageFragment
import kotlin.jvm.internal.Lambda
import kotlin.jvm.functions.Function1

/**
 * Mode 0 means close; any other value means confirm. Being a Function1 of View lets an instance be
 * passed as the click function to ViewClickForwarder.
 */
internal class PriceActionHandler(
    private val enterPriceFragment: EnterPriceFragment,
    private val mode: Int
) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(clickedView: View) {
        val currentFragment: v_2?

        when (mode) {
            0 -> {
                // 닫기 처리
                LogUtil.logMessage(StringBuilder(), enterPriceFragment.title, " 닫기 클릭", enterPriceFragment.parentActivity)
                // Which page type the parent is decides the tag used to hide this keypad:
                // "enter_price" for OrderPageFragment and "fto_enter_price" for TablePageFragment.
                currentFragment = enterPriceFragment.parentFragment

                // With any other parent nothing is hidden, but reset still runs.
                when {
                    currentFragment is OrderPageFragment -> {
                        val fragment = currentFragment.enterPriceFragment
                        (currentFragment as OrderPageFragment).showFragment(
                            fragment,
                            "enter_price",
                            8
                        )
                    }
                    currentFragment is TablePageFragment -> {
                        val fragment = currentFragment.enterPriceFragment
                        (currentFragment as TablePageFragment).showFragment(
                            fragment,
                            "fto_enter_price",
                            8
                        )
                    }
                }
                enterPriceFragment.reset()
                // Returning here keeps a close click from falling through to the confirm logic.
                return
            }
            else -> Unit
        }

        LogUtil.logMessage(StringBuilder(), enterPriceFragment.title, " 추가하기 클릭", enterPriceFragment.parentActivity)

        // The text is parsed as a double and then truncated: "1500" gives 1500 and continues,
        // while "0" gives 0 and goes to the toast branch.
        if (enterPriceFragment.numbertext.let { text ->
                java.lang.Double.parseDouble(text)
            }.toInt() > 0) {
            currentFragment = enterPriceFragment.parentFragment

            val detailFragment = currentFragment as? OrderPageFragment
            if (detailFragment != null) {
                val cost = enterPriceFragment.numbertext.let { text ->
                    java.lang.Double.parseDouble(text)
                }.toInt().toString()
                // The tax code is the spinner position plus one: position 0 gives "1" and position
                // 1 gives "2".
                val taxDiv = (enterPriceFragment.binding!!.taxSpinner.selectedItemPosition + 1).toString()
                detailFragment.showToast(
                    "${detailFragment.tag} 금앱입력추가.금액: $cost, 부가세: $taxDiv"
                )
                // The keypad is hidden before the item is added, and the values go into the page's
                // shared currentItemValues map.
                detailFragment.showFragment(
                    detailFragment.enterPriceFragment,
                    "enter_price",
                    8
                )

                if (cost.toFloat() != 0.0f) {
                    detailFragment.currentItemValues.put("MM_SCOST", cost)
                    detailFragment.currentItemValues.put("MM_TAXDIV", taxDiv)
                    // addItem receives the same map that was just filled; reloadPage then redraws
                    // the order page.
                    detailFragment.addItem(detailFragment.currentItemValues, 1)
                    detailFragment.reloadPage()
                }
            } else {
                // The table page follows the same steps, using headerValues and refreshLists.
                val tableFragment = currentFragment as? TablePageFragment
                if (tableFragment != null) {
                    val cost = enterPriceFragment.numbertext.let { text ->
                        java.lang.Double.parseDouble(text)
                    }.toInt().toString()
                    val taxDiv = (enterPriceFragment.binding!!.taxSpinner.selectedItemPosition + 1).toString()
                    tableFragment.showToast(
                        "${tableFragment.logTag} 금앱입력추가.금액: $cost, 부가세: $taxDiv"
                    )
                    tableFragment.showFragment(
                        tableFragment.enterPriceFragment,
                        "fto_enter_price",
                        8
                    )

                    if (cost.toFloat() != 0.0f) {
                        tableFragment.headerValues.put("MM_SCOST", cost)
                        tableFragment.headerValues.put("MM_TAXDIV", taxDiv)
                        tableFragment.addItem(tableFragment.headerValues, 1)
                        tableFragment.refreshLists()
                    }
                }
            }
        } else {
            // The message text comes from the activity's repository.
            CustomActivity.showToast(
                enterPriceFragment.parentActivity,
                enterPriceFragment.parentActivity.repository.amountRequiredMessage()
            )
        }

        // Runs after every confirm outcome, so the next opening starts from "0" with the first tax
        // entry.
        enterPriceFragment.reset()
    }
}

/** The click forwarder of the amount-entry buttons, for this handler (a Function1 of View). */
@Suppress("UNCHECKED_CAST")
internal fun ViewClickForwarder(action: Int, handler: PriceActionHandler): app.ui.base.ViewClickForwarder =
    app.ui.base.ViewClickForwarder(action, handler as (Any?) -> Any?)
