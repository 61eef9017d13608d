/*
 * Closes the host activity's overlay; in any mode other than 0 it also hides the order fragment's
 * table view and redraws its floor items over the range 0 to zoneList.size.
 */
package app.openprice

import android.view.View
import app.receipt.TableOrderFragment

/**
 * mode 0: 오버레이만 닫기, 그 외: 오버레이를 닫고 테이블 화면 갱신
 */
class RefreshListTask(val host: FragTableSetting, val mode: Int) :
    Runnable {

    override fun run() {
        when (mode) {
            0 -> {
                host.parentActivity.dismissOverlay()
            }
            else -> {
                host.parentActivity.dismissOverlay()
                (host.tableFragment as TableOrderFragment).setTableVisibility(View.GONE)
                (host.tableFragment as TableOrderFragment).flAdapter.notifyItemRangeChanged(
                    0,
                    host.zoneList.size
                )
            }
        }
    }
}
