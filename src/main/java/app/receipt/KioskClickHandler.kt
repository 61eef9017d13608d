/*
 * Turns taps on the kiosk's open-price keypad into actions on whichever screen hosts it: the order
 * page, the table page or the delivery register, chosen by the keypad fragment's parent type. kind
 * is fixed when the handler is built: 0 closes the keypad, 1 only writes a debug log, and any
 * other value reads the typed amount, sets it as the pending item's price on the host, adds the
 * item and refreshes the host. The close and add paths both clear the keypad input at the end, and
 * the add path then rebinds the keypad root to a kind-1 handler.
 */
package app.receipt

import android.view.View
import app.delivery.DeliveryOrderFragment as FragDeliveryRegister
import app.order.OrderPageFragment
import app.order.FtoFragment as TablePageFragment
import app.ui.base.CustomActivity
import app.log.DebugLog
import app.util.LogUtil

/**
 * Implements Function1<View, Unit> so an instance can be handed to KeypadFragment.setOnClickAction
 * as a click action.
 */
class KioskClickHandler(val fragment: KeypadFragment, val kind: Int) : Function1<View, Unit> {
    override fun invoke(v: View) {
        when (kind) {
        0 -> {
            val parentActivity = fragment.getParentActivity()
            LogUtil.appendAndLog(StringBuilder(), fragment.logTag, " 닫기 클릭", parentActivity)
            // A parent of any other type gets no hide call, and only the input reset below runs.
            when (val parent = fragment.parentFragment) {
                is OrderPageFragment -> {
                    parent.setKeypadVisibility(View.GONE)
                }
                is TablePageFragment -> {
                    parent.setKeypadVisibility(View.GONE)
                }
                is FragDeliveryRegister -> {
                    parent.setKeypadVisibility(View.GONE)
                }
            }
            fragment.resetInput()
        }
        1 -> {
            fragment.logTag
            DebugLog.log()
        }
        else -> {
            val parentActivity = fragment.getParentActivity()
            LogUtil.appendAndLog(StringBuilder(), fragment.logTag, " 추가하기 클릭", parentActivity)
            // The text is parsed as a Double and truncated toward zero, so "1500.7" becomes 1500
            // and goes on, while "0.5" becomes 0 and shows the invalid-amount toast; text that is
            // not a number throws NumberFormatException here.
            if (fragment.numbertext.toDouble().toInt() > 0) {
                when (val parent = fragment.parentFragment) {
                    is OrderPageFragment -> {
                        // The price goes on as the truncated whole number in text form, so 1500.7
                        // is stored as "1500".
                        val price =
                            fragment.numbertext.toDouble().toInt()
                                .toString()
                        parent.logAlert("${parent.logTag} 싯가상품추가.금액: $price")
                        parent.setKeypadVisibility(View.GONE)
                        if (price.toFloat() != 0f) {
                            val values = parent.headerValues

                            // ContentValues.put replaces any earlier MM_SCOST, so the values
                            // passed to addItem carry the typed price.
                            values.put("MM_SCOST", price)
                            parent.addItem(values, 1)
                            parent.reloadPage()
                        }
                    }
                    is TablePageFragment -> {
                        val price =
                            fragment.numbertext.toDouble().toInt()
                                .toString()
                        parent.showToast("${parent.logTag} 싯가상품추가.금액: $price")
                        parent.setKeypadVisibility(View.GONE)
                        if (price.toFloat() != 0f) {
                            val values = parent.bulkValues

                            values.put("MM_SCOST", price)
                            parent.addItem(values, 1)
                            parent.refreshLists()
                        }
                    }
                    is FragDeliveryRegister -> {
                        val price =
                            fragment.numbertext.toDouble().toInt()
                                .toString()
                        parent.getParentActivity().logAlert("${parent.screenTitle} 싯가상품추가.금액: $price")
                        parent.setKeypadVisibility(View.GONE)
                        if (price.toFloat() != 0f) {
                            val values = parent.itemValues

                            values.put("MM_SCOST", price)
                            parent.addOrMergeItem(values, 1)
                            FragDeliveryRegister.refreshOrderList(parent, 3)
                        }
                    }
                }
            } else { CustomActivity.showToast(
                fragment.getParentActivity(), fragment.getParentActivity().strings.invalidAmountMessage()
            ) }
            // Runs whether or not the amount was accepted, so a rejected entry is cleared too.
            fragment.resetInput()
            // From now on, a tap on the keypad root only logs (kind 1). binding must be non-null
            // here, or !! throws.
            KeypadFragment.setOnClickAction(fragment.binding!!.root, KioskClickHandler(fragment, 1))
        }
    }
    }

}

// The keypad screen and its activity under the names this handler calls them by.

private fun KeypadFragment.getParentActivity(): CustomActivity = parentActivity

/** The keypad screen's log tag (screenTag). */
private val KeypadFragment.logTag: String
    get() = screenTag

/** The activity's UI messages (repository). */
private val CustomActivity.strings: app.pos.AppUtils
    get() = repository

/** Shows or hides the delivery screen's open-price keypad (setPanelVisible). */
private fun FragDeliveryRegister.setKeypadVisibility(visibility: Int) = setPanelVisible(visibility)

/** The delivery screen's menu row whose price is being typed (tempValues). */
private val FragDeliveryRegister.itemValues: android.content.ContentValues
    get() = tempValues

/** Redraws the delivery screen's totals and cart (updateTabStates). */
private fun FragDeliveryRegister.Companion.refreshOrderList(fragment: FragDeliveryRegister, mask: Int) =
    updateTabStates(fragment, mask)
