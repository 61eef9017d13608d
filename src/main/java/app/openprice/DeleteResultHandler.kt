/*
 * Handles the Boolean result of a master-data delete request and, when it is true, removes the
 * matching rows from the local database and the matching entries from the screen. Mode 0 deletes
 * one table, keyed by brand, store, TB_FIDX and TB_TIDX of host.tableList at host.tablePosition.
 * Any other mode deletes a whole zone, keyed by brand, store and TB_FIDX of host.zoneList at
 * host.zonePosition. Four deletes run inside one SQLite transaction, in this order: order details,
 * printed items, order headers, then the table master. The resulting status string then decides
 * whether the host lists and adapters are updated or a failure toast is shown, and each of the
 * three outcomes dismisses the overlay.
 */
package app.openprice

import android.database.sqlite.SQLiteDatabase
import android.view.View
import app.query.JsonValues
import app.receipt.TableOrderFragment
import app.ui.base.CustomActivity
import app.callback.ResultCallback
import app.log.DebugLog
import java.util.Objects

/**
 * 기본마스터 삭제 API 결과 처리.
 * mode 0: 테이블 삭제, 그 외: 구역 삭제
 */
class DeleteResultHandler(val host: FragTableSetting, val mode: Int) :
    ResultCallback {

    /**
     * The result must be a Boolean; a null or any other type makes the cast throw before anything
     * is logged or deleted.
     */
    override fun onResult(result: Any?) {
        when (mode) {
            0 -> {
                val res = result as Boolean
                host.parentActivity.logAlert("[API-기본마스터삭제] 성공여부: $res")
                if (res) {
                    DebugLog.log()
                    // 테이블 정보 삭제
                    val currentBrand: String? = host.run {
                        // The same brand and store values are bound as the first two arguments of
                        // every delete below, so rows of other brands or stores are never matched.
                        preferences.getString("brand", "99999999")
                    }
                    val currentStore: String? = host.run {
                        preferences.getString("store", "")
                    }
                    // toString() turns the stored index into the text bound to the FIDX and TIDX
                    // columns; if the key is missing, Kotlin yields the text "null" rather than a
                    // null argument.
                    val currentFidxDelete: String? =
                        host.tableList[host.tablePosition].get("TB_FIDX").toString()
                    val currentTidxDelete: String? =
                        host.tableList[host.tablePosition].get("TB_TIDX").toString()
                    var resDelete: String = ""
                    // step names the delete currently running, so the catch can report where it
                    // stopped, for example "error-TR_ORDERH delete".
                    var step = "begin"
                    var db: SQLiteDatabase? = null
                    try {
                        db = host.parentActivity.dbHelper.openHelper.writableDatabase
                        // Opening the transaction before the first delete means a failure partway
                        // through rolls back the earlier deletes too: if TR_ORDERP throws, the
                        // TR_ORDERD rows come back, because setTransactionSuccessful was never
                        // reached.
                        db!!.beginTransaction()

                        // 주문메뉴 전체 삭제
                        step = "TR_ORDERD delete"
                        db!!.delete(
                            "TR_ORDERD",
                            "OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ? AND OD_TIDX = ?",
                            arrayOf<String?>(
                                currentBrand,
                                currentStore,
                                currentFidxDelete,
                                currentTidxDelete
                            )
                        )

                        // 프린트완료 메뉴 전체 삭제
                        step = "TR_ORDERP delete"
                        db!!.delete(
                            "TR_ORDERP",
                            "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?",
                            arrayOf<String?>(
                                currentBrand,
                                currentStore,
                                currentFidxDelete,
                                currentTidxDelete
                            )
                        )

                        // 주문헤더 전체 삭제
                        step = "TR_ORDERH delete"
                        db!!.delete(
                            "TR_ORDERH",
                            "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?",
                            arrayOf<String?>(
                                currentBrand,
                                currentStore,
                                currentFidxDelete,
                                currentTidxDelete
                            )
                        )

                        // 테이블 전체 삭제
                        step = "MST_TABLE delete"
                        db!!.delete(
                            "MST_TABLE",
                            "TB_BRAND = ? AND TB_STORE = ? AND TB_FIDX = ? AND TB_TIDX = ?",
                            arrayOf<String?>(
                                currentBrand,
                                currentStore,
                                currentFidxDelete,
                                currentTidxDelete
                            )
                        )
                        // Only reaching this line makes endTransaction in finally commit all four
                        // deletes; resDelete is set afterwards, so it reads "success" only for a
                        // committed transaction.
                        db!!.setTransactionSuccessful()
                        resDelete = "success"
                    } catch (e: Exception) {
                        DebugLog.logError()
                        resDelete = "error-$step"
                    } finally {
                        // endTransaction runs on both success and failure; the null and
                        // inTransaction checks skip it when writableDatabase or beginTransaction
                        // threw before a transaction existed.
                        if (db != null && db!!.inTransaction()) db!!.endTransaction()
                    }
                    val resDeleteTable = resDelete
                    // split("-")[0] keeps the text before the first dash, so "success" passes and
                    // "error-MST_TABLE delete" reduces to "error".
                    if (resDeleteTable.split("-")[0] == "success") {
                        DebugLog.log()

                        host.parentActivity.logAlert("${host.logPrefix} 테이블 및 주문정보 삭제 처리 성공")
                        CustomActivity.showToast(host.parentActivity, host.parentActivity.repository.deleteSuccessMessage())
                        host.parentActivity.dismissOverlay()
                        Objects.toString(host.tableList[host.tablePosition])
                        DebugLog.log()
                        // The floor index is read before removeAt, because afterwards
                        // tablePosition points at the next table or past the end of the list.
                        val newFloorIdx = JsonValues.getInt(host.tableList[host.tablePosition], "TB_FIDX")
                        // Removing the item and then notifying the same position keeps the
                        // adapter's item count equal to tableList.size.
                        host.tableList.removeAt(host.tablePosition)
                        host.fZoneTableAdapter.notifyItemRemoved(host.tablePosition)
                        val tableFragment = host.tableFragment as TableOrderFragment
                        // The order screen's floorTables list is changed only while that screen
                        // shows the deleted table's floor; removing at tablePosition relies on
                        // floorTables holding that floor's tables in the same positions as
                        // tableList.
                        if (tableFragment.selectedFloorIndex == newFloorIdx) {
                            // 사용중인 층을 선택중일때 - > 해당 층수 항목 갱신
                            tableFragment.floorTables.removeAt(host.tablePosition)
                            tableFragment.tlAdapter.notifyItemRemoved(host.tablePosition)
                        }
                        host.zoneManageVisible = View.GONE
                    } else {
                        DebugLog.log()
                        // The logged status carries the failing step, so the log shows which
                        // table's delete threw.
                        host.parentActivity.logAlert("${host.logPrefix} 테이블 및 주문정보 삭제 처리 실패: $resDelete")
                        host.parentActivity.dismissOverlay()
                        CustomActivity.showToast(host.parentActivity, host.parentActivity.repository.deleteFailMessage())
                    }
                } else {
                    // A false API result skips all local deletion, so the database and lists keep
                    // the table; the toast joins the two repository messages with a single space.
                    DebugLog.log()
                    host.parentActivity.dismissOverlay()
                    CustomActivity.showToast(
                        host.parentActivity,
                        host.parentActivity.repository.requestFailMessage() + " " + host.parentActivity.repository.requestFailDetailMessage()
                    )
                }
            }
            else -> {
                val res = result as Boolean
                host.parentActivity.logAlert("[API-기본마스터삭제] 성공여부: $res")
                DebugLog.log()
                if (res) {
                    DebugLog.log()
                    // 테이블 정보 삭제
                    val currentBrand: String? = host.run {
                        preferences.getString("brand", "99999999")
                    }
                    val currentStore = host.preferences.getString("store", "")
                    // Only the floor index is bound in this mode, so each delete below matches
                    // every table of the zone, not just one.
                    val currentFidxDelete: String? =
                        host.zoneList[host.zonePosition].get("TB_FIDX").toString()
                    var resDelete: String = ""
                    var step = "begin"
                    var db: SQLiteDatabase? = null
                    try {
                        db = host.parentActivity.dbHelper.openHelper.writableDatabase
                        db!!.beginTransaction()

                        // 주문메뉴 전체 삭제
                        step = "TR_ORDERD delete"
                        db!!.delete(
                            "TR_ORDERD",
                            "OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ?",
                            arrayOf<String?>(currentBrand, currentStore, currentFidxDelete)
                        )

                        // 프린트완료 메뉴 전체 삭제
                        step = "TR_ORDERP delete"
                        db!!.delete(
                            "TR_ORDERP",
                            "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ?",
                            arrayOf<String?>(currentBrand, currentStore, currentFidxDelete)
                        )

                        // 주문헤더 전체 삭제
                        step = "TR_ORDERH delete"
                        db!!.delete(
                            "TR_ORDERH",
                            "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ?",
                            arrayOf<String?>(currentBrand, currentStore, currentFidxDelete)
                        )

                        // 테이블 전체 삭제
                        step = "MST_TABLE delete"
                        // Filtering MST_TABLE by TB_FIDX alone removes every table row of the
                        // zone, along with the order rows removed above for the same zone.
                        db!!.delete(
                            "MST_TABLE",
                            "TB_BRAND = ? AND TB_STORE = ? AND TB_FIDX = ?",
                            arrayOf<String?>(currentBrand, currentStore, currentFidxDelete)
                        )
                        db!!.setTransactionSuccessful()
                        resDelete = "success"
                    } catch (e: Exception) {
                        DebugLog.logError()
                        resDelete = "error-$step"
                    } finally {
                        if (db != null && db!!.inTransaction()) db!!.endTransaction()
                    }
                    val resDeleteZone = resDelete
                    if (resDeleteZone.split("-")[0] == "success") {
                        DebugLog.log()
                        host.parentActivity.logAlert("${host.logPrefix} 구역 및 주문정보 삭제 처리 성공")
                        CustomActivity.showToast(host.parentActivity, host.parentActivity.repository.deleteSuccessMessage())
                        host.parentActivity.dismissOverlay()
                        Objects.toString(host.zoneList[host.zonePosition])
                        DebugLog.log()

                        // One zoneList removal is announced to three adapters at the same
                        // zonePosition, so each of them must list the zones in zoneList order.
                        host.zoneList.removeAt(host.zonePosition)
                        host.fZoneItemAdapter.notifyItemRemoved(host.zonePosition)
                        host.backZoneItemAdapter.notifyItemRemoved(host.zonePosition)
                        host.fZoneMarkAdapter.notifyItemRemoved(host.zonePosition)
                        val tableFragment = host.tableFragment as TableOrderFragment
                        // The order screen's floorList is trimmed at the same zonePosition, and
                        // updateTableList(true) then rebuilds its table view after the zone is
                        // gone.
                        tableFragment.floorList.removeAt(host.zonePosition)
                        tableFragment.flAdapter.notifyItemRemoved(host.zonePosition)
                        tableFragment.updateTableList(true)
                        host.zoneManageVisible = View.GONE
                    } else {
                        DebugLog.log()
                        host.parentActivity.logAlert("${host.logPrefix} 구역 및 주문정보 삭제 처리 실패: $resDelete")
                        host.parentActivity.dismissOverlay()
                        CustomActivity.showToast(host.parentActivity, host.parentActivity.repository.deleteFailMessage())
                    }
                } else {
                    DebugLog.log()
                    host.parentActivity.dismissOverlay()
                    CustomActivity.showToast(
                        host.parentActivity,
                        host.parentActivity.repository.requestFailMessage() + " " + host.parentActivity.repository.requestFailDetailMessage()
                    )
                }
            }
        }
    }
}
