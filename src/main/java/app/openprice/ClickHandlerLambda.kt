/*
 * Handles the two buttons of an OpenPriceFragment panel, chosen by mode: 0 closes the panel and
 * any other value saves the entered guest count. Both paths cast the owner's parentFragment to
 * TableOrderFragment, call showPersonSettingPanel(8) on it and end with owner.resetState(). The
 * save path writes a TR_ORDERH record through the table fragment's db, updates the selected
 * floorTables row and its adapter, then schedules a scroll.
 */
package app.openprice

import android.content.ContentValues
import android.os.Handler
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.db.putPrefValues
import app.order2.TableRecord
import app.prefs.getFranchiseIndex
import app.prefs.getTerminalIndex
import app.prefs.getUserId
import app.receipt.OrderTableScrollRunnable
import app.receipt.TableOrderFragment
import app.util.LogUtil
import kotlin.jvm.internal.Lambda

class ClickHandlerLambda(val owner: OpenPriceFragment, val mode: Int) : Lambda<Unit>(1), Function1<View, Unit> {

    override fun invoke(view: View) {
        when (mode) {
            //닫기 버튼
            0 -> {
                val parentActivity = owner.parentActivity
                LogUtil.appendAndLog(StringBuilder(), owner.logTag, " 닫기 클릭", parentActivity)
                val tableFragment: TableOrderFragment = owner.parentFragment as TableOrderFragment
                tableFragment.showPersonSettingPanel(8)
                owner.resetState()
            }

            //추가하기 버튼
            else -> {
                val parentActivity = owner.parentActivity
                LogUtil.appendAndLog(StringBuilder(), owner.logTag, " 추가하기 클릭", parentActivity)
                val tableFragment: TableOrderFragment = owner.parentFragment as TableOrderFragment
                // Normalizes the typed text through Double and then Int, so "3" stays "3" and
                // "12.5" becomes "12". Text that does not parse throws NumberFormatException.
                val value = owner.numbertext.toDouble().toInt().toString()
                tableFragment.writeLog("${tableFragment.logTag} 손님입력.인원수: $value")
                tableFragment.showPersonSettingPanel(8)
                // A count of "0" skips the record, the label and the row update, but the panel is
                // still reset below.
                if (value != "0") {
                    //DB내용 업데이트
                    val cs = ContentValues()
                    val prefs = tableFragment.prefs
                    putPrefValues(prefs, cs, "OH_BRAND", prefs, "OH_STORE")
                    cs.put("OH_FIDX", prefs.getFranchiseIndex().toString())
                    cs.put("OH_TIDX", prefs.getTerminalIndex().toString())
                    // The index columns above are stored as strings, but the count is stored as an
                    // Int.
                    cs.put("OH_CUSTQTY", value.toInt())

                    val sql = TableRecord(cs, "TR_ORDERH")
                    if (tableFragment.db.saveRecord(sql, prefs.getUserId())) {
                        try {
                            // The old count is read from floorTables before the put further down
                            // changes it, so the log shows the previous value and then the new
                            // one. The try catches an out-of-range selectedIndex.
                            tableFragment.writeLog("${tableFragment.logTag} 인원선택 저장성공: ${tableFragment.floorTables[tableFragment.selectedIndex].getAsString(
                                "OH_CUSTQTY")}->${value}")
                        } catch (error: Exception) {
                            tableFragment.writeLog("${tableFragment.logTag} 인원선택 저장성공.오류: $error, 테이블포지션: ${tableFragment.selectedIndex}")
                        }
                    } else {
                        try {
                            tableFragment.writeLog("${tableFragment.logTag} 인원선택 저장실패: ${tableFragment.floorTables[tableFragment.selectedIndex].getAsString("OH_CUSTQTY")}->${value}")
                        } catch (error: Exception) {
                            tableFragment.writeLog("${tableFragment.logTag} 인원선택 저장실패.오류: $error, 테이블포지션: ${tableFragment.selectedIndex}")
                        }
                    }

                    (tableFragment.binding!!.tableOrdernumValue as TextView).text = value
                    try {
                        // Keeps the in-memory row in step with the saved count and redraws only
                        // that position.
                        tableFragment.floorTables[tableFragment.selectedIndex].put("OH_CUSTQTY", value)
                        tableFragment.tlAdapter.notifyItemChanged(tableFragment.selectedIndex)
                    } catch (error: Exception) {
                        tableFragment.writeLog("${tableFragment.logTag} 인원선택 저장.테이블갱신오류: $error, 테이블포지션: ${tableFragment.selectedIndex}")
                    }

                    // Runs OrderTableScrollRunnable with mode 1 on the main thread 500 ms later,
                    // after the adapter change above.
                    Handler(Looper.getMainLooper()).postDelayed(OrderTableScrollRunnable(tableFragment, 1), 500)
                }
                owner.resetState()
            }
        }
    }

}
