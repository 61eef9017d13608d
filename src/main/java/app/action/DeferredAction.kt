/*
 * Runs one of several UI or timer updates, chosen by the integer type, on a target that each
 * branch casts to the class it expects; the boolean flag changes what the branch does. Type 4, and
 * any value outside 0 to 4, reload a fragment and then act on the resulting index: -1 shows a
 * timeout alert and closes the activity, and 0 refreshes the data. Type 3 reloads item lists from
 * the spinner selection, and type 1 switches an idle timer on or off and reschedules it. Types 2
 * and 0 pass the flag to a delegate's setActive. A target whose class does not match the type
 * makes run throw ClassCastException.
 */
package app.action

import android.content.ContentValues
import android.view.View
import android.widget.Spinner
import app.calc.AmountCalculator
import app.touch.TouchItemCache as BaseFragment
import app.component.ComponentHost
import app.log.DebugLog
import app.order.FtoFragment
import app.order.ItemFragment
import app.order.OrderPageFragment
import app.order.UiUpdateTask
import app.order.ViewActionTask
import app.query.JsonValues
import app.query.QueryBuilder
import app.download.CommonUtil
import app.download.SalesDataUtils
import app.screen.ScreenHost
import app.session.SessionMonitor
import java.util.ArrayList

/**
 * Holds the target, flag and type until run is called, for example after being posted to a view or
 * handler; the target must match the class that the chosen type casts to.
 */
class DeferredAction(
    val target: Any?,
    val flag: Boolean,
    val type: Int
) : Runnable {
    /**
     * Takes the flag first and delegates to the primary constructor, so both argument orders build
     * the same object.
     */
    constructor(flag: Boolean, target: Any?, type: Int) :
            this(target, flag, type)

    override fun run() {
        when (type) {
            4 -> {
                val orderPage = target as OrderPageFragment
                // Lists are reloaded, and lastPosition replaced, only when flag is true; with flag
                // false the previously stored lastPosition picks the case below.
                if (flag) orderPage.lastPosition = orderPage.reloadAllLists()
                // Values other than -1 and 0 match neither case and go straight to the refresh
                // steps.
                when (orderPage.lastPosition) {
                    -1 -> {
                        orderPage.showTimeoutAlert(9999, orderPage.getLang().message())
                        orderPage.exitActivity()
                    }

                    0 -> {
                        // containsKey guards each read, but a present value must still be a String
                        // or the cast throws.
                        if (orderPage.cacheMap.containsKey("tblordno")) {
                            val tblordno = orderPage.cacheMap["tblordno"] as String
                        }
                        if (orderPage.cacheMap.containsKey("bill")) {
                            val bill = orderPage.cacheMap["bill"] as String
                            // recalcSales runs before reloadData in this branch.
                            orderPage.recalcSales(bill.toString())
                        }
                        orderPage.reloadData()
                    }
                }
                if (!flag) {
                    // With flag false a ViewActionTask is posted, so it runs from the view's
                    // message queue after this method returns; binding must be non-null or !!
                    // throws.
                    val rootLayout: View = orderPage.binding!!.aoplRootLayout
                    rootLayout.post(ViewActionTask(rootLayout, 0))
                }
                // The activity is refreshed for every index outcome, before the flag-dependent
                // UiUpdateTask is posted.
                orderPage.getOrderActivity().refresh()
                if (flag) {
                    orderPage.binding!!.aoplRootLayout.post(UiUpdateTask(orderPage, 1))
                }
            }

            3 -> {
                val itemFragment = target as ItemFragment
                // Both lists are cleared first, so when no spinner item is selected (position -1)
                // the fragment is left with empty lists.
                itemFragment.itemList.clear()
                itemFragment.subItemList.clear()
                val groupList = itemFragment.groupList
                val itemList = itemFragment.itemList
                if (flag) {
                    // The spinner position indexes groupList directly, so the two must line up;
                    // for example, position 2 loads items from groupList[2].
                    if ((itemFragment.binding!!.spinner as Spinner).selectedItemPosition != -1) {
                        itemList.addAll(
                            BaseFragment.loadItems(groupList[(itemFragment.binding!!.spinner as Spinner).selectedItemPosition] as ContentValues))
                        // Sub-items are loaded from BaseFragment.current, not from the selected
                        // group.
                        itemFragment.subItemList.addAll(
                            BaseFragment.loadSubItems(BaseFragment.current))
                    }
                }else{
                    if ((itemFragment.binding!!.spinner as Spinner).selectedItemPosition != -1) {
                        itemList.addAll(
                            BaseFragment.loadItems(groupList[(itemFragment.binding!!.spinner as Spinner).selectedItemPosition] as ContentValues))
                        itemFragment.subItemList.addAll(
                            BaseFragment.loadSubItems(BaseFragment.current))
                    }
                }
                // The parent activity and the adapter are refreshed whether or not anything was
                // loaded.
                itemFragment.getParentActivity().refresh()
                itemFragment.itemListAdapter.refreshAll()
            }

            1 -> {
                // target must be a TimerHolder whose timer is an IdleTimer.
                val timer = (target as TimerHolder).timer as IdleTimer
                // enabled is stored even when the timer is not running; rescheduling below happens
                // only while it runs.
                timer.enabled = flag
                if (timer.running) {
                    // Every pending callback and message on the handler is removed, so the
                    // countdown starts over instead of stacking; when disabled, nothing is
                    // reposted and the timeout is cancelled.
                    timer.handler.removeCallbacksAndMessages(null)
                    // Restart the five-minute timeout while enabled
                    if (timer.enabled)
                        timer.handler.postDelayed(
                            timer.timeoutTask,
                            300000
                        )
                }
            }

            // Types 2 and 0 only pass flag to the target's delegate through setActive.
            2 -> (target as SessionMonitor).delegate.setActive(flag)
            0 -> (target as DragHost).delegate.setActive(flag)

            else -> {
                // Every type not matched above, including negative values and values above 4,
                // expects an FtoFragment.
                val ftoFragment = target as FtoFragment
                // As in type 4, the reload happens and editIndex changes only when flag is true.
                if (flag) ftoFragment.editIndex = ftoFragment.reloadItems()
                when (ftoFragment.editIndex) {
                    -1 -> {
                        ftoFragment.showTimeoutAlert(9999, ftoFragment.lang.message())
                        ftoFragment.exitActivity()
                    }

                    0 -> {
                        // Order details are read only when flag is false; with flag true the 0
                        // case does nothing before the refresh below.
                        if (!flag) {
                            DebugLog.trace()
                            // fidx and tidx are read from prefs, default to -1 when absent, and
                            // are passed to the join query as strings.
                            val query = QueryBuilder.buildOrderDetailJoinQuery(ftoFragment.prefs, ftoFragment.prefs.getInt("fidx",-1).toString(), ftoFragment.prefs.getInt("tidx",-1).toString())
                            val itemsDataList = ftoFragment.dbHelper.queryList(query, null)
                            // An empty result leaves the fragment's fields and items unchanged and
                            // skips refreshLists.
                            if (itemsDataList.size > 0) {
                                ftoFragment.itemCount = itemsDataList.size
                                // Set to one more than the first row's OH_ORDQTY, so 3 gives 4;
                                // toInt throws if the value is not an integer string.
                                ftoFragment.defaultQuantity =
                                    (itemsDataList[0]["OH_ORDQTY"]
                                        .toString().toInt() + 1)
                                // barcode, pageCount and orderNo are all taken from the first row
                                // only.
                                ftoFragment.barcode = itemsDataList[0]["OH_TBLORDNO"].toString()
                                ftoFragment.pageCount = JsonValues.intValue(itemsDataList[0], "OH_CUSTQTY")
                                ftoFragment.orderNo = itemsDataList[0]["OH_OUSER"].toString()
                                DebugLog.trace()
                                for (i in itemsDataList.indices) {
                                    // Rows whose LINK starts with L are not added here; rows with
                                    // no LINK or an empty LINK are kept.
                                    if (!(itemsDataList[i].containsKey("LINK")
                                                && JsonValues.valueLength(
                                            itemsDataList[i],
                                            "LINK"
                                        ) > 0 && JsonValues.substringOf(
                                            itemsDataList[i],
                                            "LINK",
                                            0,
                                            1,
                                            "substring(...)"
                                        ) == "L")
                                    ) {
                                        // Cost, quantity, VAT rate, MM_TRGYN and MM_TAXDIV are
                                        // passed as strings, and the returned map is read through
                                        // the keys totamt and vatamt.
                                        val amounts = AmountCalculator.calculate(
                                            ftoFragment.prefs,  itemsDataList[i]["MM_SCOST"].toString(),
                                            java.lang.String.valueOf(itemsDataList[i]["QTY"]),
                                            itemsDataList[i]["MM_VATRATE"].toString(),
                                            itemsDataList[i]["MM_TRGYN"].toString(),
                                            itemsDataList[i]["MM_TAXDIV"].toString()
                                        )
                                        // putAmount receives the calculated map, the source key,
                                        // the row and the column name, once for TOTAMT and once
                                        // for VATAMT.
                                        SalesDataUtils.putAmount(
                                            amounts,
                                            "totamt",
                                            itemsDataList[i],
                                            "TOTAMT"
                                        )
                                        SalesDataUtils.putAmount(
                                            amounts,
                                            "vatamt",
                                            itemsDataList[i],
                                            "VATAMT"
                                        )
                                        // A LINK starting with H marks a set head; its id is LINK
                                        // without the first character, so H12 gives id 12.
                                        if (itemsDataList[i].containsKey("LINK") && JsonValues.valueLength(
                                                itemsDataList[i],
                                                "LINK"
                                            ) > 0 && JsonValues.substringOf(
                                                itemsDataList[i],
                                                "LINK",
                                                0,
                                                1,
                                                "substring(...)"
                                            ) == "H"
                                        ) {
                                            val setitems = ArrayList<ContentValues>()
                                            val id = itemsDataList[i]["LINK"].toString()
                                                .substring(1, itemsDataList[i]["LINK"].toString().length)
                                            // Set totals are Int: each amount string is parsed as
                                            // a Double and truncated, so 1200.7 adds 1200.
                                            var setTotAmt = 0
                                            var setvatAmt = 0
                                            // Collect the following rows that belong to the same set
                                            for (j in i + 1 until itemsDataList.size) {
                                                // The scan stops at the first later row whose LINK
                                                // is missing or empty or whose id differs, so only
                                                // an unbroken run after the head is collected; for
                                                // LINK values H12, L12, L12, L13 the two L12 rows
                                                // are collected.
                                                if (itemsDataList[j].containsKey("LINK") && !JsonValues.valueEquals(
                                                        itemsDataList[j],
                                                        "LINK",
                                                        ""
                                                    )
                                                ) {
                                                    // Only the characters after the first are compared,
                                                    // so a member row's prefix letter does not matter.
                                                    val tempId =
                                                        itemsDataList[j]["LINK"].toString().substring(
                                                            1,
                                                            itemsDataList[j]["LINK"].toString().length
                                                        )
                                                    if (tempId == id) {
                                                        val amounts = AmountCalculator.calculate(
                                                            ftoFragment.prefs,  itemsDataList[j]["MM_SCOST"].toString(),
                                                            java.lang.String.valueOf(itemsDataList[j]["QTY"]),
                                                            itemsDataList[j]["MM_VATRATE"].toString(),
                                                            itemsDataList[j]["MM_TRGYN"].toString(),
                                                            itemsDataList[j]["MM_TAXDIV"].toString()
                                                        )
                                                        SalesDataUtils.putAmount(
                                                            amounts,
                                                            "totamt",
                                                            itemsDataList[j],
                                                            "TOTAMT"
                                                        )
                                                        itemsDataList[j].put("VATAMT",
                                                            amounts["vatamt"].toString())
                                                        setTotAmt += amounts["totamt"].toString().toDouble().toInt()
                                                        setvatAmt += amounts["vatamt"].toString().toDouble().toInt()
                                                        setitems.add(itemsDataList[j])
                                                    } else {
                                                        break
                                                    }
                                                } else {
                                                    break
                                                }
                                            }
                                            // The head row receives the summed set totals, and
                                            // SETITEMS holds the collected member rows as a JSON
                                            // array string.
                                            itemsDataList[i].put("SETTOTAMT", setTotAmt)
                                            itemsDataList[i].put("SETVATAMT", setvatAmt)
                                            itemsDataList[i].put("SETITEMS", CommonUtil.toJsonArray(setitems).toString())
                                            itemsDataList[i].put("TESTITEMS", "TESTITEMS")
                                        }
                                        ftoFragment.items.add(itemsDataList[i])
                                        // The adapter is told about each insertion at the new last
                                        // index as it happens, and refreshLists runs once after
                                        // the loop.
                                        ftoFragment.itemSelectListAdapter.onItemInserted(ftoFragment.items.size - 1)
                                    }
                                }
                                ftoFragment.refreshLists()
                            }
                        }
                    }
                }
                // The host activity is refreshed for every outcome; with flag true it must also be
                // a ScreenHost, or the cast throws, and it is opened with 0 and null before being
                // invalidated.
                ftoFragment.getHostActivity().refresh()
                if (flag){
                    (ftoFragment.getHostActivity() as ScreenHost).open(0,null)
                    (ftoFragment.getHostActivity() as ScreenHost).invalidate()
                }
            }
        }
    }
}
