/*
 * Handles button clicks on the table and zone settings screen: the mode passed at construction
 * picks the button, 0 through 8, and every other value acts as table-edit cancel. Modes 0 to 2
 * drive the rename dialog; 3, 7 and the fallback close the panel; 4 and 5 switch which of the four
 * panels is visible. Mode 6 numbers the zones and sends their order through PosSync, and mode 8
 * saves table edits only when hasTableChanged reports a change. The modes that touch the binding
 * read host.binding with !!, so it must be set when they run.
 */
package app.openprice

import android.view.View
import app.dispatch.CallbackDispatcher
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.receipt.TableOrderFragment
import app.sync.PosSync
import app.ui.base.CustomActivity
import app.log.DebugLog
import java.util.Objects
import kotlin.jvm.internal.Lambda

/**
 * 테이블/구역 설정 화면의 버튼 클릭 처리. mode 값으로 버튼을 구분한다.
 */
class TableEditClickHandler(val host: FragTableSetting, val mode: Int) :
    Lambda<Unit>(1), (View) -> Unit {

    override fun invoke(it: View) {
        when (mode) {
            0 -> {
                host.parentActivity.logAlert("${host.logPrefix}[테이블명수정] 닫기 클릭")
                host.binding!!.timeoutBinding.rootLayout.visibility = View.GONE
            }
            1 -> {
                host.parentActivity.logAlert("${host.logPrefix}[테이블명수정] 확인 클릭")
                Objects.toString(host.tableList[host.tablePosition])
                DebugLog.log()
                // The trimmed text is written into the row at tablePosition before notifying, so
                // the redraw shows the new name; an entry of only spaces is stored as an empty
                // name.
                host.tableList[host.tablePosition].put(
                    "TB_TNM",
                    host.binding!!.timeoutBinding.nameEdit.text.toString().trim()
                )
                host.fZoneTableAdapter.notifyItemChanged(host.tablePosition)
                host.binding!!.timeoutBinding.rootLayout.visibility = View.GONE
            }
            2 -> {
                host.parentActivity.logAlert("${host.logPrefix}[테이블명수정] 이름 삭제 클릭")
                host.binding!!.timeoutBinding.nameEdit.setText("")
            }
            3 -> {
                host.parentActivity.logAlert("${host.logPrefix} 닫기 클릭")
                (host.tableFragment as TableOrderFragment).setTableVisibility(View.GONE)
            }
            4 -> {
                host.parentActivity.logAlert("${host.logPrefix} 구역 관리 및 수정 클릭")
                host.binding!!.apply {
                    topPanel.visibility = View.GONE
                    bottomPanel.visibility = View.GONE
                    zonePanel.visibility = View.VISIBLE
                    tablePanel.visibility = View.GONE
                }
            }
            5 -> {
                host.parentActivity.logAlert("${host.logPrefix} 테이블 배치 및 테이블명 수정")
                // zoneIndex is copied from the order screen before the mark adapter redraws, so
                // the marks reflect the zone that screen currently shows.
                host.zoneIndex =
                    (host.tableFragment as TableOrderFragment).tableIndexValue
                host.fZoneMarkAdapter.notifyItemRangeChanged(0, host.zoneList.size)
                host.binding!!.apply {
                    topPanel.visibility = View.GONE
                    bottomPanel.visibility = View.GONE
                    zonePanel.visibility = View.GONE
                    tablePanel.visibility = View.VISIBLE
                }
                // Tables are reloaded after the table panel is made visible.
                host.reloadTables()
            }
            6 -> {
                host.parentActivity.logAlert("${host.logPrefix}[구역관리및수정] 저장 클릭")

                // The overlay opened here is dismissed right away on the empty-list branch below.
                host.parentActivity.showOverlayWithMessage(host.parentActivity, "")
                // 데이터가 있을 경우에만 저장 처리
                val fZoneListTmp = host.zoneList
                Objects.toString(fZoneListTmp)
                DebugLog.log()
                if (fZoneListTmp.isNotEmpty()) {
                    val newFloorTableOrderArray = JsonArray()
                    val hmFloorTableOrderMap = HashMap<String?, Int?>()
                    // Zone order numbers start at 1 and count up only when a new TB_FIDX appears.
                    var nFloorTableOrderIndex = 1
                    // 구역(TB_FIDX)별로 처음 나온 순서대로 번호를 매긴다
                    for (cvFloorTable in fZoneListTmp) {
                        // Zones whose TB_FIDX has already been seen are skipped, for example
                        // TB_FIDX "3","1","3" gives the map {3→1, 1→2} and the array
                        // [{FloorNum:"3",SubCol3:"1"},{FloorNum:"1",SubCol3:"2"}].
                        if (!hmFloorTableOrderMap.containsKey(
                                cvFloorTable.get("TB_FIDX").toString()
                            )
                        ) {
                            hmFloorTableOrderMap.put(
                                cvFloorTable.get("TB_FIDX").toString(), nFloorTableOrderIndex
                            )
                            nFloorTableOrderIndex++

                            val jo = JsonObject()
                            jo.addProperty("FloorNum", cvFloorTable.get("TB_FIDX").toString())
                            jo.addProperty(
                                "SubCol3", hmFloorTableOrderMap.get(
                                cvFloorTable.get("TB_FIDX").toString()).toString()
                            )
                            newFloorTableOrderArray.add(jo)
                        }
                    }
                    host.parentActivity.logAlert("${host.logPrefix}[API-기본마스터저장] 구역순서정보: $newFloorTableOrderArray")
                    // The order map travels with the callback under code 24, and the floor-order
                    // array is the only data argument passed that is not null.
                    PosSync.saveAllData(
                        CallbackDispatcher(
                            host,
                            24, hmFloorTableOrderMap
                        ),
                        null, null, null, null, null, newFloorTableOrderArray,
                        null, null, null, null, null, null, null, null, false, 0
                    )
                } else {
                    host.parentActivity.dismissOverlay()
                    host.parentActivity.logAlert("${host.logPrefix} 저장할 데이터가 없습니다.")
                    CustomActivity.showToast(
                        host.parentActivity,
                        "구역 데이터가 없습니다."
                    )
                }
            }
            7 -> {
                val fZoneListTmp = host.zoneList
                host.parentActivity.logAlert("${host.logPrefix}[구역관리및수정] 취소 클릭 (fZoneList.size) : " + fZoneListTmp.size)

                (host.tableFragment as TableOrderFragment).setTableVisibility(View.GONE)
            }
            8 -> {
                host.parentActivity.logAlert("${host.logPrefix}[테이블관리및수정] 저장 클릭")
                // When nothing has changed, no save request is made and the table view is simply
                // hidden.
                if (host.hasTableChanged()) {
                    DebugLog.log()
                    host.saveTableSettings(true)
                } else {
                    DebugLog.log()
                    (host.tableFragment as TableOrderFragment).setTableVisibility(View.GONE)
                }
            }
            else -> {
                host.parentActivity.logAlert("${host.logPrefix}[테이블관리및수정] 취소 클릭")
                (host.tableFragment as TableOrderFragment).setTableVisibility(View.GONE)
            }
        }
    }
}
