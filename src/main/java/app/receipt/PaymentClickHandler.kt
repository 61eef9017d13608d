/*
 * Routes a view click to one receipt action, chosen by the integer code fixed at construction.
 * Code 0 and any unlisted code show the result area and set the card-payment flag to true or
 * false. Code 1 hides it and requests approval. Codes 2 and 3 hide whichever receipt fragment is
 * current, then reset state. Code 4 prints a sale receipt.
 */
package app.receipt

import android.view.View
import app.util.LogUtil
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import app.receipt.ReceiptService as CashReceiptFragment2
import app.receipt.ReturnReceiptFragment as FragVoidAppr

/**
 * Implementing Function1 lets an instance serve directly as a click callback; since action is a
 * val, each instance always performs the same branch.
 */
class PaymentClickHandler(val fragment: CashReceiptFragment2, val action: Int): Function1<View, Unit> {
    override fun invoke(it: View) {
        when (action) {
            0 -> {
                fragment.setResultVisibility(View.VISIBLE)
                fragment.isCardPayment = true
            }

            1 -> {
                fragment.setResultVisibility(View.GONE)
                // The result area is hidden before the approval request begins.
                fragment.requestApproval()
            }

            2 -> {//닫기
                fragment.apply {
                    LogUtil.log(StringBuilder(), logText, " 닫기 클릭", parentActivity)
                    // Only these two fragment types get hidden; for any other current fragment,
                    // resetState still runs.
                    if (currentFragment is CashReceiptFragment) {
                        (currentFragment as CashReceiptFragment).updateVisibility(View.GONE)
                    } else if (currentFragment is FragVoidAppr) {
                        (currentFragment as FragVoidAppr).setVisibility(View.GONE)
                    }
                    resetState()
                }
            }

            // Same steps as code 2; only the logged text differs.
            3 -> {//확인
                fragment.apply {
                    LogUtil.log(StringBuilder(), logText, " 확인 클릭", parentActivity)
                    if (currentFragment is CashReceiptFragment) {
                        (currentFragment as CashReceiptFragment).updateVisibility(View.GONE)
                    } else if (currentFragment is FragVoidAppr) {
                        (currentFragment as FragVoidAppr).setVisibility(View.GONE)
                    }
                    resetState()
                }
            }

            4 -> {//영수증인쇄
                fragment.apply {
                    LogUtil.log(StringBuilder(), logText, " 영수증인쇄 클릭", parentActivity)
                    // Printing runs only when the shown fragment is CashReceiptFragment; its
                    // parentActivity is cast to ActivityPaymentScreen, which throws if it is any
                    // other activity.
                    if (currentFragment is CashReceiptFragment) {
                        ((currentFragment as CashReceiptFragment).parentActivity as ActivityPaymentScreen).printSaleReceipt()
                    }
                }
            }

            else -> {
                // Any code outside 0 to 4, for example 5 or -1, takes this non-card path.
                fragment.setResultVisibility(View.VISIBLE)
                fragment.isCardPayment = false
            }
        }
    }
}
