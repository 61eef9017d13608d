/*
 * Handles the popup's two buttons: variant 0 is cancel and reports false, and any other variant is
 * confirm and reports true. Each press is logged with the owner's screen title. Then the owner's
 * parent fragment is checked against three types in a fixed order, and the first match gets the
 * owner's viewType and the result.
 */
package app.receipt

import app.util.LogUtil
import android.view.View
import app.openprice.FragTableSetting
import app.order.OrderPageFragment
import app.order.FtoFragment as TablePageFragment

class ReceiptClickAction(
    val owner: FavoriteFragment,
    val variant: Int,
) : (View) -> Unit {

    override fun invoke(view: View) {
        when (variant) {
            0 -> {
                LogUtil.appendAndLog(StringBuilder(), owner.screenTitle, " 취소 클릭", owner.parentActivity)
                val fragment = owner.parentFragment
                // Only the first matching type is notified, because each branch returns at once.
                if (fragment is OrderPageFragment) {
                    fragment.notifyFragmentType(owner.viewType, false)
                    return
                }
                if (fragment is FragTableSetting) {
                    fragment.handleDialogResult(owner.viewType, false)
                    return
                }
                if (fragment is TablePageFragment) {
                    fragment.confirmPrint(owner.viewType, false)
                    return
                }
                // A parent of another type, or no parent fragment, means the press is only logged.
                return
            }
            else -> {
                LogUtil.appendAndLog(StringBuilder(), owner.screenTitle, " 확인 클릭", owner.parentActivity)
                val fragment = owner.parentFragment
                if (fragment is OrderPageFragment) {
                    fragment.notifyFragmentType(owner.viewType, true)
                    return
                }
                if (fragment is FragTableSetting) {
                    fragment.handleDialogResult(owner.viewType, true)
                    return
                }
                if (fragment is TablePageFragment) {
                    fragment.confirmPrint(owner.viewType, true)
                    return
                }
                return
            }
        }
    }
}
