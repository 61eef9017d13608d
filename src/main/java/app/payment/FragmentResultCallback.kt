package app.payment

import app.callback.ResultCallback
import app.log.DebugLog
import app.openprice.FragTableSetting
import app.receipt.TableOrderFragment
import app.receipt.ZoneFragment
import app.ui.base.CustomActivity
import kotlin.jvm.internal.Ref

/**
 * The server's answer to a zone save that left surplus tables (ResultCallback2 mode 1 hands them
 * on with mode 13). removedTables holds the TB_TIDX of the tables past the zone's new size: on
 * success they leave MST_TABLE, the host screen reloads as after any zone save, and the overlay
 * is dismissed on every path.
 */
internal class FragmentResultCallback(
    val fragment: ZoneFragment,
    val removedTables: ArrayList<*>,
    val countChanged: Ref.BooleanRef,
    val mode: Int
) : ResultCallback {

    override fun onResult(value: Any?) {
        val activity = fragment.hostActivity()
        if (value as Boolean) {
            val prefs = fragment.preferences
            val brand = prefs.getString("brand", "99999999") ?: "99999999"
            val storeCode = prefs.getString("store", "") ?: ""
            for (tableIndex in removedTables) {
                fragment.store.deleteRows(
                    fragment.tableName,
                    "TB_BRAND = ? AND TB_STORE = ? AND TB_TIDX = ?",
                    arrayOf(brand, storeCode, tableIndex.toString())
                )
            }
            DebugLog.debug()
            CustomActivity.showToast(activity, activity.messages.doneMessage())
            val host = fragment.hostFragment
            if (host is TableOrderFragment) {
                host.reloadTables(fragment.tableGroup)
            } else if (host is FragTableSetting) {
                host.reloadSettings(countChanged.element)
            }
        } else {
            CustomActivity.showToast(activity, activity.messages.failMessage() + " " + activity.messages.detailMessage())
        }
        activity.dismissOverlay()
    }
}
