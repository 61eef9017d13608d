/*
 * Handles clicks on the sales summary screen's period tabs and its detail link, with one instance
 * per control and tabIndex choosing the action. Indexes 0 to 4 log an alert naming the period
 * (yesterday, today, one week, one month, three months), then ask SalesSummaryFragment to select
 * that tab unless it is already current. Any other index opens the sales detail panel held by the
 * parent SalesFragment.
 */
package app.payment.pending

import app.util.LogUtil
import app.home.SalesFragment as FragTabSales
import android.view.View
import kotlin.jvm.internal.Lambda

/**
 * Extends Lambda with arity 1 and implements Function1, so it can be passed wherever a (View) ->
 * Unit is expected; the clicked view is never read.
 */
class SalesTabClickListener(private val fragment: SalesSummaryFragment, private val tabIndex: Int) : Lambda<Unit>(1), Function1<View, Unit> {
    override fun invoke(view: View) {
        when (tabIndex) {
            0 -> {
                this.fragment.parentActivity.logAlert("어제 클릭")
                // The fragment stores its current tab as a string, so this Int index is compared
                // against its digit; clicking the tab already shown only logs.
                if (!fragment.tabIndex.equals("0")) {
                    SalesSummaryFragment.Companion.selectTab(this.fragment, "0")
                }
            }

            1 -> {
                this.fragment.parentActivity.logAlert("당일 클릭")
                if (!fragment.tabIndex.equals("1")) {
                    SalesSummaryFragment.Companion.selectTab(this.fragment, "1")
                }
            }

            2 -> {
                this.fragment.parentActivity.logAlert("1주 클릭")
                if (!fragment.tabIndex.equals("2")) {
                    SalesSummaryFragment.Companion.selectTab(this.fragment, "2")
                }
            }

            3 -> {
                this.fragment.parentActivity.logAlert("1개월 클릭")
                if (!fragment.tabIndex.equals("3")) {
                    SalesSummaryFragment.Companion.selectTab(this.fragment, "3")
                }
            }

            4 -> {
                this.fragment.parentActivity.logAlert("3개월 클릭")
                if (!fragment.tabIndex.equals("4")) {
                    SalesSummaryFragment.Companion.selectTab(this.fragment, "4")
                }
            }

            else -> {
                LogUtil.log(StringBuilder(), this.fragment.title, " 매출상세보러가기 클릭", this.fragment.parentActivity)
                // The summary must sit inside a SalesFragment, or the cast throws.
                val parentFragment =
                    this.fragment.parentFragment as FragTabSales
                parentFragment.binding!!.contentFrame.visibility = View.VISIBLE
                val salesDetailLazy = parentFragment.salesDetailLazy
                // Reading value creates the detail fragment on first use. It is loaded before
                // being shown, and the frame is enabled only after the show transaction is
                // committed.
                salesDetailLazy.value.loadData("")
                val transaction = parentFragment.childFragmentManager.beginTransaction()
                transaction.show(salesDetailLazy.value)
                transaction.commit()
                parentFragment.binding!!.contentFrame.isEnabled = true
            }
        }
    }
}
