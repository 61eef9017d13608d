/*
 * Handles clicks and confirm-dialog answers for SalesReceiptFragment, used here as KioskFragment;
 * the integer fixed at construction selects one of twelve branches, with every value other than 0
 * to 10 falling into the close branch. The fragment's fields carry state between branches:
 * periodDefault holds the period chosen in the filter panel, periodType the period last applied,
 * and filterDefault the spinner position saved when the panel opened. Opening the panel (9, 10)
 * saves that state; apply (1) commits it; close (the else branch) restores it. The return branch
 * (7) builds new instances with 5 or 6 as dialog callbacks, so those two receive a Boolean instead
 * of a View.
 */
package app.receipt

import app.receipt.SalesReceiptFragment as KioskFragment
import app.core.AmountRounder
import android.view.View
import app.download.SaleUtils
import app.ui.base.CustomActivity
import com.tellevex.unionlite.R
import com.tellevex.unionlite.application.UnionApp
import app.log.DebugLog
import java.util.Objects

/**
 * owner is the fragment whose binding and fields every branch reads and mutates.
 */
class FilterAction(
    private val owner: KioskFragment,
    private val variant: Int,
) : (Any) -> Any {
    /**
     * p1 is cast per branch: a View for click branches, a Boolean for 5 and 6; any other argument
     * type throws a ClassCastException.
     */
    override fun invoke(p1: Any): Any =
        when (variant) {
            // search-condition filter reset
            0 -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("[검색조건필터] 초기화 클릭")
                    // Throws if the fragment's view has already been destroyed.
                    val b = binding!!
                    val app = UnionApp.instance
                    val todayDrawable = AmountRounder
                        .appContext()
                        .getDrawable(R.drawable.bg_segment_selected)
                    // Reset highlights only the today tab and returns the spinner to 0. periodType
                    // stays as it is until apply, and periodDefault becomes typeCode1.
                    b.content.todayButton.background = todayDrawable
                    periodDefault = typeCode1
                    val weekDrawable = AmountRounder
                        .appContext()
                        .getDrawable(R.drawable.bg_segment_unselected)
                    b.content.weekButton.background = weekDrawable
                    val monthDrawable = AmountRounder
                        .appContext()
                        .getDrawable(R.drawable.bg_segment_unselected)
                    b.content.monthButton.background = monthDrawable
                    // Resets the label text and moves the spinner to position 0, which the apply
                    // log names "전체".
                    b.content.periodLabel.text = "기간 설정"
                    b.content.paymentSpinner.setSelection(0)
                }
                Unit
            }
            // search-condition filter apply
            1 -> {
                val v: View = p1 as View
                // The log maps periodDefault "1" to "4" and spinner positions 0 to 4 to names, and
                // any other value falls back to the first name; for example periodDefault "3" and
                // position 2 log "1개월" and "카드".
                owner.apply { getParentActivity().logAlert("[검색조건필터] 적용 클릭. 기간설정: ${when (periodDefault) {
                        "1" -> "당일"
                        "2" -> "1주"
                        "3" -> "1개월"
                        "4" -> "기간 설정"
                        else -> "당일"
                    }}, 결제수단: ${when (binding!!.content
                            .paymentSpinner.selectedItemPosition) {
                        0 -> "전체"
                        1 -> "반품"
                        2 -> "카드"
                        3 -> "현금"
                        4 -> "간편 결제"
                        else -> "전체"
                    }}")
                    // The pending period must become periodType before initOpenDate and
                    // searchByPeriod run, since the new period is computed from it.
                    periodType = periodDefault
                    initDateRange()
                    updatePeriodAndFilter()
                }
                Unit
            }
            // period calendar cancel
            2 -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("$screenTag 기간설정달력 취소 클릭")
                    val b = binding!!
                    // Cancelling only hides the calendar panel and disables the apply button;
                    // periodDefault and the period label are left unchanged.
                    b.content.dateActionButton.isEnabled = false
                    b.content.periodPanel.visibility = View.INVISIBLE
                    val app = UnionApp.instance
                    val dateActionDrawable = AmountRounder
                        .appContext()
                        .getDrawable(R.drawable.btn_date_apply_disabled)
                    b
                        .content
                        .dateActionButton
                        .background = dateActionDrawable
                }
                Unit
            }
            // period calendar confirm
            3 -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("$screenTag 기간설정달력 확인 클릭")
                    // calendarView!! throws if the calendar is absent; if either the start or the
                    // end date is still null, nothing happens and the panel stays open.
                    val cal = calendarView
                    val start = cal!!.startDate
                    if (start != null) {
                        val end = cal.endDate
                        if (end != null) {
                            val b = binding!!
                            b.content.dateActionButton.isEnabled = false
                            b.content.periodPanel.visibility = View.INVISIBLE

                            // Both formatted dates go into customFrom and customTo and are shown
                            // as "from ~ to" in the period label.
                            customFrom = KioskFragment.formatDate(this, cal.startDate)
                            customTo = KioskFragment.formatDate(this, cal.endDate)
                            b.content.periodLabel.text = "$customFrom ~ $customTo"
                            b.content.dateActionButton.isEnabled = false
                            val app = UnionApp.instance
                            b.content.dateActionButton.background =
                                UnionApp.context().getDrawable(R.drawable.btn_date_apply_disabled)
                            // The custom range becomes the pending period and its tab is
                            // highlighted, but it is only applied when the apply branch copies it
                            // into periodType.
                            periodDefault = typeCode4

                            KioskFragment.highlightPeriodTab(this, periodDefault)
                        }
                    }
                }
                Unit
            }
            // reload receipt list
            4 -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("$screenTag 조회 클릭")
                    // Reloads using whatever period and filter were last applied.
                    reloadReceiptList()
                }
                Unit
            }
            // approved receipt return confirmed
            5 -> {
                // A false answer from the confirm dialog does nothing.
                val p = p1 as Boolean
                if (p) {
                    // Indexes receiptList with selectedIndex; this branch is only created by
                    // branch 7 after it has checked that selectedIndex is not -1. The unique value
                    // is then passed to showPaymentList with 0.
                    owner.apply { getParentActivity().logAlert("$screenTag 승인영수증 반품 진행, 유니크: ${receiptList[selectedIndex]["TH_UNIQUE"]}")
                        setPeriodLabel(receiptList[selectedIndex]["TH_UNIQUE"].toString(), 0)
                    }
                }
                Unit
            }
            // unapproved receipt return confirmed
            6 -> {
                val pEnabled = p1 as Boolean
                if (pEnabled) {
                    owner.getParentActivity().logAlert("${owner.screenTag} 미승인영수증 반품 진행")
                    // buildSaleRecords returns a map read by key; "returnBool" must be present and
                    // Boolean, or the cast below throws.
                    owner.extraData = SaleUtils.buildSaleRecords(
                        owner.getParentActivity(), owner.receiptList[owner.selectedIndex]
                            .get("TH_UNIQUE").toString()
                    )
                    (owner.extraData.toString())
                    DebugLog.trace()
                    val returnBool = owner.extraData["returnBool"] as Boolean
                    // true submits sales data for newUnique; false reprints newUnique with false,
                    // unlike the user-driven reprint in branch 8, which passes true.
                    if (returnBool) {
                        DebugLog.trace()
                        owner.submitSalesData(owner.extraData["newUnique"].toString())
                    } else if (!returnBool) {
                        owner.reprintReceipt(owner.extraData["newUnique"].toString(), false)
                    }
                }
                Unit
            }
            // return button
            7 -> {
                val v: View = p1 as View
                owner.apply { val parentActivity = getParentActivity()
                    parentActivity.logAlert("$screenTag 반품 클릭, " +
                        "billState: $lastStatus, isBillAppr: $printEnabled")
                    // -1 means no receipt is selected, so the click is ignored.
                    if (selectedIndex != -1) {
                        // An empty status opens a confirm dialog whose answer goes to branch 5
                        // when printEnabled is true and to branch 6 otherwise; "V" and "O" only
                        // show their toast, and any other status does nothing.
                        if (lastStatus == "") {
                            if (printEnabled) {
                                getParentActivity().showConfirmDialog(
                                    getParentActivity().repository.returnConfirmMessage(),
                                    FilterAction(this, 5)
                                )
                            } else {
                                getParentActivity().showConfirmDialog(
                                    getParentActivity().repository.returnConfirmMessage(),
                                    FilterAction(this, 6)
                                )
                            }
                        } else if (lastStatus == "V") {
                            CustomActivity.showToast(getParentActivity(), getParentActivity().repository.billStateVMessage()
                            )
                        } else if (lastStatus == "O") {
                            CustomActivity.showToast(getParentActivity(), getParentActivity().repository.billStateOMessage()
                            )
                        }
                    }
                }
                Unit
            }
            // reprint receipt
            8 -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("$screenTag 재발행 클릭")
                    // Reprints the selected receipt with true; with no selection nothing happens.
                    if (selectedIndex != -1) {
                        Objects.toString(receiptList[selectedIndex]["TH_UNIQUE"])
                        DebugLog.trace()
                        reprintReceipt(receiptList[selectedIndex]["TH_UNIQUE"].toString(), true)
                    }
                }
                Unit
            }
            // period setting: open filter panel
            9 -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("$screenTag 기간설정 클릭")
                    // Acts only while the panel is GONE, so repeated clicks on an open panel do
                    // not overwrite the saved state.
                    if (binding!!.content.root.visibility == View.GONE) {
                        periodDefault = periodType
                        filterDefault = binding!!.content
                            .paymentSpinner
                            .selectedItemPosition
                            .toString()
                        binding!!.content.root.visibility = View.VISIBLE
                        // After saving periodType, the period button sets the pending period to
                        // typeCode1 and highlights that tab; the payment button below keeps the
                        // applied period.
                        periodDefault = typeCode1
                        KioskFragment.highlightPeriodTab(this, periodDefault)
                    }
                }
                Unit
            }
            // payment method: open filter panel
            10 -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("$screenTag 결제수단 클릭")
                    if (binding!!.content.root.visibility == View.GONE) {
                        periodDefault = periodType
                        filterDefault = binding!!.content
                            .paymentSpinner
                            .selectedItemPosition
                            .toString()
                        binding!!.content.root.visibility = View.VISIBLE
                    }
                }
                Unit
            }
            // search-condition filter close
            else -> {
                val v: View = p1 as View
                owner.apply { getParentActivity().logAlert("$screenTag[검색조건필터] 닫기 클릭")
                    binding!!.content.root.visibility = View.GONE
                    // Restores the spinner from the position saved at opening, which is a decimal
                    // string written by branches 9 and 10, and re-highlights the applied period,
                    // discarding pending choices.
                    binding!!.content.paymentSpinner.setSelection(filterDefault.toInt())
                    KioskFragment.highlightPeriodTab(this, periodType)
                }
                Unit
            }
        }
}

// The payment-history screen's members under the names this handler calls them by.

/** The open date and close time the periods are computed from (initOpenDate). */
private fun KioskFragment.initDateRange() = initOpenDate()

/** Computes the applied period and searches again (searchByPeriod). */
private fun KioskFragment.updatePeriodAndFilter() = searchByPeriod()

/** Shows (0) the payment-log panel of unique, where its approvals are cancelled (showPaymentList). */
private fun KioskFragment.setPeriodLabel(unique: String, visibility: Int) = showPaymentList(unique, visibility)
