/*
 * Restores a held bill into the cart of the hold screen's parent fragment, or closes the hold
 * screen, depending on the mode given at construction. Closing hides the hold panel when the
 * parent is an OrderPageFragment and empties the hold list. Restoring reads the bill and memo of
 * the selected hold row and clears the parent's cart. It then loads that bill's detail rows, folds
 * each H-prefixed row's following linked rows into it as set items with recalculated amounts, and
 * adds the resulting rows to the cart. Finally it deletes the hold bill and refreshes the parent.
 * OrderPageFragment and TablePageFragment parents run the same row loop, but each resets and
 * refreshes its own fields.
 */
package app.receipt

import android.content.ContentValues
import android.view.View
import app.calc.AmountCalculator
import app.download.CommonUtil
import app.download.SalesDataUtils
import app.log.DebugLog
import app.query.QueryBuilder
import app.query.getDouble
import app.query.getInt
import app.query.substringChecked
import app.query.valueEquals
import app.query.valueLength
import app.order.OrderPageFragment
import app.order.FtoFragment as TablePageFragment

// Click handler for the hold screen buttons: HOLD_UI_CLOSE closes the screen,
// HOLD_UI_RESTORE loads the selected hold bill back into the parent fragment's cart.
val HOLD_UI_CLOSE = 0
val HOLD_UI_RESTORE = 1

/**
 * Implements (View) -> Unit so it can be wrapped as a click listener. The clicked view is ignored:
 * the hold list, the selection and the parent fragment all come from the HoldFragment passed in.
 */
class HoldClickHandler(
    val fragment: HoldFragment,
    val mode: Int
): (View) -> Unit {
    override fun invoke(it: View) {
        // Any mode other than HOLD_UI_CLOSE takes the restore branch, not only HOLD_UI_RESTORE.
        when (mode) {
            HOLD_UI_CLOSE -> {
                fragment.parentActivity.logAlert(fragment.screenTitle + " 닫기 클릭")
                val parent = fragment.parentFragment
                if (parent is OrderPageFragment) {
                    parent.setHoldVisibility(View.GONE)
                }
                // The size is read before clear() so that the removal notice covers the rows that
                // were on screen; read afterwards it would be 0.
                val prevSize = fragment.holdList.size
                val adapter = fragment.holdItemAdapter
                // The adapter is only assigned in HoldFragment.onViewCreated, so it is still null
                // if no view was created; the list is cleared either way.
                if (adapter != null) {
                    adapter.notifyItemRangeRemoved(0, prevSize)
                }
                fragment.holdList.clear()
                // -1 marks "no row selected"; the restore branch checks for it before touching
                // holdList.
                fragment.selectedIndex = -1
            }
            else -> {
                fragment.parentActivity.logAlert(fragment.screenTitle + " 불러오기 클릭.포지션: " + fragment.selectedIndex)
                // With no selection (-1), restore only logs and leaves the parent, the hold list
                // and the database unchanged.
                if (fragment.selectedIndex > -1) {
                    val parent = fragment.parentFragment

                    if (parent is OrderPageFragment) {
                        // HH_BILL is used twice: as the key of the detail query and, after every
                        // row is added, to delete the held sale. HH_OUSER is written into the
                        // parent's search text as the memo.
                        val holdBill = fragment.holdList.get(fragment.selectedIndex).get("HH_BILL").toString()
                        val holdMemo = fragment.holdList.get(fragment.selectedIndex).get("HH_OUSER").toString()
                        parent.writeLog(parent.tag + " 임시저장불러오기.빌번호: " + holdBill + ", 메모: " + holdMemo)
                        parent.setHoldVisibility(View.GONE)
                        parent.searchText = holdMemo
                        // The removal is notified with the current cart size before the list is
                        // cleared, so the adapter never sees indexes beyond the new empty list.
                        parent.listAdapter.notifyItemRangeRemoved(0, parent.cartItemData.size)
                        parent.cartItemData.clear()
                        val dbHelper = parent.dao

                        // The loop below depends on the order of these rows: a set header must
                        // come directly before its linked rows.
                        val itemInfosHold = dbHelper.selectList(
                            QueryBuilder.getHoldDetailQuery(
                                parent.prefs,
                                holdBill
                            ), null
                        )
                        for (i in 0..<itemInfosHold.size) {
                            // Rows whose LINK begins with "L" are never added on their own. They
                            // are reached only through the scan under an "H" header, which folds
                            // matching ones into that header. Rows with no LINK, an empty LINK or
                            // any other prefix are added as-is.
                            if (itemInfosHold.get(i).containsKey("LINK") && itemInfosHold.get(i).valueLength( "LINK") > 0 && itemInfosHold.get(i).substringChecked("LINK", 0, 1, "substring(...)") == "L") {
                                //do nothing.
                            } else {
                                var addItemQty = 0
                                // Quantity is taken as a magnitude: QTY 3 stays 3, QTY -3 becomes
                                // 3, and QTY 0 gives 0.
                                if (itemInfosHold.get(i).getInt( "QTY") > 0) {
                                    addItemQty = itemInfosHold.get(i).getInt( "QTY")
                                } else {
                                    addItemQty = itemInfosHold.get(i).get("QTY").toString().toInt() * -1
                                }
                                // A positive LINKQTY divides the quantity with integer division:
                                // QTY 6 with LINKQTY 2 adds 3, while QTY 5 with LINKQTY 2 adds 2.
                                // A missing or non-positive LINKQTY leaves it unchanged.
                                if (itemInfosHold.get(i).get("LINKQTY") != null && itemInfosHold.get(i).getInt("LINKQTY") > 0) {
                                    addItemQty /= itemInfosHold.get(i).get("LINKQTY")
                                        .toString().toInt()
                                }
                                // HD_EXT1 and HD_EXT2 are copied under EXT1 and EXT2 before the
                                // row is passed to addItem.
                                itemInfosHold.get(i).put("EXT1", itemInfosHold.get(i).getAsString("HD_EXT1"))
                                itemInfosHold.get(i).put("EXT2", itemInfosHold.get(i).getAsString("HD_EXT2"))

                                // An "H" prefix marks a set header; its set items are gathered
                                // from the rows that follow it.
                                if (itemInfosHold.get(i).containsKey("LINK") && itemInfosHold.get(i).valueLength( "LINK") > 0 && itemInfosHold.get(i).substringChecked("LINK", 0, 1, "substring(...)") == "H") {
                                    var setTotalAmt = 0
                                    var setVatAmt = 0
                                    // The link number is everything after the prefix, e.g. "H12"
                                    // gives "12". Sub-rows are matched against it.
                                    val linkNo = itemInfosHold.get(i).get("LINK").toString()
                                        .substring(1)
                                    //sub items.
                                    val setItems = ArrayList<ContentValues>()
                                    // The scan stops at the first row with no LINK, with an empty
                                    // LINK, or with another "H" header. Rows inside that block
                                    // whose number differs are passed over, and the scan goes on.
                                    for (j in i + 1..<itemInfosHold.size) {
                                        if (!itemInfosHold.get(j).containsKey("LINK")) {
                                            break
                                        }
                                        if (itemInfosHold.get(j).containsKey("LINK")) {
                                            if (itemInfosHold.get(j).valueEquals("LINK", "")) {
                                                break
                                            }
                                            if (itemInfosHold.get(j).substringChecked("LINK", 0, 1, "substring(...)") == "H") {
                                                break
                                            }
                                        }
                                        if (itemInfosHold.get(j).containsKey("LINK") && itemInfosHold.get(j).valueLength( "LINK") > 0) {
                                            //서브아이템의 경우.
                                            val subLinkNo = itemInfosHold.get(j).get("LINK").toString()
                                                .substring(1, itemInfosHold.get(j).get("LINK").toString().length)
                                            // For example, with header "H12", a following "L12"
                                            // matches ("12" == "12"), while "L13" is skipped.
                                            if (subLinkNo == linkNo) {
                                                itemInfosHold.get(j).toString()
                                                DebugLog.log()

                                                //찾았으면, setItems에 추가
                                                val tempQty =
                                                    itemInfosHold.get(j).getDouble("QTY").toInt()
                                                        .toString()
                                                val tempMMScost =
                                                    itemInfosHold.get(j).get("MM_SCOST").toString()
                                                val tempMMVatRate =
                                                    itemInfosHold.get(j).get("MM_VATRATE")
                                                        .toString()
                                                val tempMMTrgYn =
                                                    itemInfosHold.get(j).get("MM_TRGYN").toString()
                                                val tempMMTaxDiv =
                                                    itemInfosHold.get(j).get("MM_TAXDIV")
                                                        .toString()
                                                //한건의 리스트에서 금액계산.
                                                val calcSubMap = AmountCalculator.calculate(
                                                    parent.prefs,
                                                    tempMMScost,
                                                    tempQty,
                                                    tempMMVatRate,
                                                    tempMMTrgYn,
                                                    tempMMTaxDiv
                                                )
                                                calcSubMap.toString()
                                                DebugLog.log()

                                                //서브아이템의 경우.(장바구니수량으로 업데이트.)
                                                itemInfosHold.get(j).put("QTY", tempQty)
                                                // LINKQTY is set equal to the new QTY, and both
                                                // discount fields are zeroed below, so the stored
                                                // sub-row carries the undiscounted amounts from the
                                                // calculator.
                                                itemInfosHold.get(j).put("LINKQTY", tempQty)
                                                itemInfosHold.get(j).put("ITEMDC", "0")
                                                itemInfosHold.get(j).put("BILLDC", "0")
                                                CommonUtil.putMapValue(
                                                    calcSubMap,
                                                    "totamt",
                                                    itemInfosHold.get(j),
                                                    "TOTAMT"
                                                )
                                                CommonUtil.putMapValue(
                                                    calcSubMap,
                                                    "vatamt",
                                                    itemInfosHold.get(j),
                                                    "VATAMT"
                                                )
                                                // The sub-row takes the header's HD_EXT1 and HD_EXT2
                                                // (row i), not its own, so every item of a set
                                                // shares the header's values.
                                                itemInfosHold.get(j).put(
                                                    "EXT1",
                                                    itemInfosHold.get(i).getAsString("HD_EXT1")
                                                )
                                                itemInfosHold.get(j).put(
                                                    "EXT2",
                                                    itemInfosHold.get(i).getAsString("HD_EXT2")
                                                )

                                                // Each sub-row's amount is truncated before it is
                                                // summed: totals of 1500.7 and 800.9 give a
                                                // SETTOTAMT of 2300, not 2301.
                                                setTotalAmt += calcSubMap.get("totamt").toString().toDouble().toInt()
                                                setVatAmt += calcSubMap.get("vatamt").toString().toDouble().toInt()

                                                // The same row object held in itemInfosHold is
                                                // stored, so the QTY, LINKQTY and discount changes
                                                // above are what go into the JSON.
                                                setItems.add(itemInfosHold.get(j))
                                            }
                                        }
                                    }
                                    // SETITEMS is written only when at least one sub-row matched.
                                    // SETTOTAMT and SETVATAMT are always written, as 0 when there
                                    // are no matches.
                                    if (setItems.size > 0) {
                                        itemInfosHold.get(i).put("SETITEMS", SalesDataUtils.toJsonArray(setItems).toString())
                                    }
                                    itemInfosHold.get(i).put("SETTOTAMT", setTotalAmt)
                                    itemInfosHold.get(i).put("SETVATAMT", setVatAmt)
                                }
                                itemInfosHold.get(i).toString()
                                DebugLog.log()

                                // Only header and plain rows reach the cart here; linked rows
                                // enter only inside their header's SETITEMS.
                                parent.addItem(itemInfosHold.get(i), addItemQty,)
                            }
                        }
                        // The held sale is deleted only after every row has been added. If a row
                        // throws midway, the hold stays in the database while part of it sits in
                        // the cart.
                        parent.dao.clearHoldSaleByBill(parent.prefs, holdBill)
                        OrderPageFragment.reloadData(parent, false, 3)
                        parent.updateBadgeVisibility()
                    } else if (parent is TablePageFragment) {
                        val holdBill = fragment.holdList.get(fragment.selectedIndex).get("HH_BILL").toString()
                        val holdMemo = fragment.holdList.get(fragment.selectedIndex).get("HH_OUSER").toString()
                        parent.writeLog(parent.logTag + " 임시저장불러오기.빌번호: " + holdBill + ", 메모: " + holdMemo)
                        parent.setPriceVisible(View.GONE)
                        parent.memo = holdMemo
                        parent.itemSelectListAdapter.notifyItemRangeRemoved(0, parent.items.size)
                        parent.items.clear()
                        parent.payAmount = 0.0

                        // binding is force-unwrapped, so this branch expects the parent's view to
                        // still exist.
                        parent.binding!!.cardTitle.text = "0"
                        parent.binding!!.cardValueFour.text = "0"
                        val dbHelper = parent.dbHelper

                        val itemInfosHold = dbHelper.selectList(
                            QueryBuilder.getHoldDetailQuery(
                                parent.prefs,
                                holdBill
                            ), null
                        )
                        for (i in 0..<itemInfosHold.size) {
                            if (itemInfosHold.get(i).containsKey("LINK") && itemInfosHold.get(i).valueLength( "LINK") > 0 && itemInfosHold.get(i).substringChecked("LINK", 0, 1, "substring(...)") == "L") {
                                //do nothing.
                            } else {
                                var addItemQty = 0
                                if (itemInfosHold.get(i).getInt( "QTY") > 0) {
                                    addItemQty = itemInfosHold.get(i).getInt( "QTY")
                                } else {
                                    addItemQty = itemInfosHold.get(i).get("QTY").toString().toInt() * -1
                                }
                                if (itemInfosHold.get(i).get("LINKQTY") != null && itemInfosHold.get(i).getInt("LINKQTY") > 0) {
                                    addItemQty /= itemInfosHold.get(i).get("LINKQTY")
                                        .toString().toInt()
                                }
                                itemInfosHold.get(i).put("EXT1", itemInfosHold.get(i).getAsString("HD_EXT1"))
                                itemInfosHold.get(i).put("EXT2", itemInfosHold.get(i).getAsString("HD_EXT2"))

                                if (itemInfosHold.get(i).containsKey("LINK") && itemInfosHold.get(i).valueLength( "LINK") > 0 && itemInfosHold.get(i).substringChecked("LINK", 0, 1, "substring(...)") == "H") {
                                    var setTotalAmt = 0
                                    var setVatAmt = 0
                                    val linkNo = itemInfosHold.get(i).get("LINK").toString()
                                        .substring(1)
                                    //sub items.
                                    val setItems = ArrayList<ContentValues>()
                                    for (j in i + 1..<itemInfosHold.size) {
                                        // This is the same stop rule as in the OrderPageFragment
                                        // branch, folded into one condition: no LINK, an empty
                                        // LINK, or the next "H" header.
                                        if (!itemInfosHold.get(j).containsKey("LINK") || itemInfosHold.get(j).valueEquals("LINK", "") || itemInfosHold.get(j).substringChecked("LINK", 0, 1, "substring(...)") == "H") {
                                            break
                                        }
                                        if (itemInfosHold.get(j).containsKey("LINK") && itemInfosHold.get(j).valueLength( "LINK") > 0) {
                                            //서브아이템의 경우.
                                            val subLinkNo = itemInfosHold.get(j).get("LINK").toString()
                                                .substring(1, itemInfosHold.get(j).get("LINK").toString().length)
                                            if (subLinkNo == linkNo) {
                                                itemInfosHold.get(j).toString()
                                                DebugLog.log()

                                                //찾았으면, setItems에 추가
                                                val tempQty =
                                                    itemInfosHold.get(j).getDouble("QTY").toInt()
                                                        .toString()
                                                val tempMMScost =
                                                    itemInfosHold.get(j).get("MM_SCOST").toString()
                                                val tempMMVatRate =
                                                    itemInfosHold.get(j).get("MM_VATRATE")
                                                        .toString()
                                                val tempMMTrgYn =
                                                    itemInfosHold.get(j).get("MM_TRGYN").toString()
                                                val tempMMTaxDiv =
                                                    itemInfosHold.get(j).get("MM_TAXDIV")
                                                        .toString()
                                                //한건의 리스트에서 금액계산.
                                                val calcSubMap = AmountCalculator.calculate(
                                                    parent.prefs,
                                                    tempMMScost,
                                                    tempQty,
                                                    tempMMVatRate,
                                                    tempMMTrgYn,
                                                    tempMMTaxDiv
                                                )
                                                calcSubMap.toString()
                                                DebugLog.log()

                                                //서브아이템의 경우.(장바구니수량으로 업데이트.)
                                                itemInfosHold.get(j).put("QTY", tempQty)
                                                itemInfosHold.get(j).put("LINKQTY", tempQty)
                                                itemInfosHold.get(j).put("ITEMDC", "0")
                                                itemInfosHold.get(j).put("BILLDC", "0")
                                                CommonUtil.putMapValue(
                                                    calcSubMap,
                                                    "totamt",
                                                    itemInfosHold.get(j),
                                                    "TOTAMT"
                                                )
                                                CommonUtil.putMapValue(
                                                    calcSubMap,
                                                    "vatamt",
                                                    itemInfosHold.get(j),
                                                    "VATAMT"
                                                )
                                                itemInfosHold.get(j).put(
                                                    "EXT1",
                                                    itemInfosHold.get(i).getAsString("HD_EXT1")
                                                )
                                                itemInfosHold.get(j).put(
                                                    "EXT2",
                                                    itemInfosHold.get(i).getAsString("HD_EXT2")
                                                )

                                                // As in the order branch, per-sub-row amounts are
                                                // truncated to Int before they are summed into the
                                                // header's set totals.
                                                setTotalAmt += calcSubMap.get("totamt").toString().toDouble().toInt()
                                                setVatAmt += calcSubMap.get("vatamt").toString().toDouble().toInt()

                                                setItems.add(itemInfosHold.get(j))
                                            }
                                        }
                                    }
                                    if (setItems.size > 0) {
                                        itemInfosHold.get(i).put("SETITEMS", SalesDataUtils.toJsonArray(setItems).toString())
                                    }
                                    itemInfosHold.get(i).put("SETTOTAMT", setTotalAmt)
                                    itemInfosHold.get(i).put("SETVATAMT", setVatAmt)
                                }

                                // Unlike the order branch, the table page shows its open date and
                                // recalculates totals only after the held sale is deleted.
                                parent.addItem(itemInfosHold.get(i), addItemQty,)
                            }
                        }
                        parent.showOpenDate()
                        dbHelper.clearHoldSaleByBill(parent.prefs, holdBill)
                        parent.refreshTotals(false, true)
                        parent.updateVatVisibility()
                    }
                    // This runs for either parent type and for neither, so a successful or ignored
                    // restore always empties the hold screen and resets the selection to -1.
                    fragment.holdItemAdapter?.notifyItemRangeRemoved(0, fragment.holdList.size)
                    fragment.holdList.clear()
                    fragment.selectedIndex = -1
                }
            }
        }
    }
}
