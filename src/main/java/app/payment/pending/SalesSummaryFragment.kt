package app.payment.pending

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.binding.SalesSummaryBinding
import app.callback.ResultCallback
import app.download.DateUtils
import app.download.SaleUtils
import app.payment.ResultDispatcher
import app.query.QueryBuilder
import app.query.doubleOf
import app.ui.base.CustomActivity
import java.text.DecimalFormat
import java.time.LocalDate

/**
 * The sales status tab of the sales screen (SalesFragment): totals of yesterday, today, the last
 * week, month or three months, by business day (the store's closing hour, pref salesCloseTime).
 * The tabs and the detail button are handled by SalesTabClickListener.
 */
class SalesSummaryFragment : Fragment() {
    lateinit var parentActivity: CustomActivity
    @get:JvmName("prefValue")
    lateinit var pref: SharedPreferences
    var binding: SalesSummaryBinding? = null
    val title = "[매출조회-매출현황]"

    /** The period tab shown: "0" yesterday, "1" today, "2" one week, "3" one month, "4" three months. */
    var tabIndex = ""

    /** The business day the periods end on (yyyyMMdd, from pref opendate). */
    var baseDate = ""
    var closeTime = "00시"

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        parentActivity = activity as CustomActivity
        pref = PreferenceManager.getDefaultSharedPreferences(requireContext())
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = SalesSummaryBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        closeTime = pref.getString("salesCloseTime", "00시")!!
        val opendate = pref.getString("opendate", "")!!
        baseDate = if (opendate.length >= 8) opendate.substring(0, 8) else SaleUtils.formatNow("yyyyMMdd")
        binding!!.periodTabs.forEachIndexed { index, tab ->
            val listener = SalesTabClickListener(this, index)
            tab.setOnClickListener { listener(it) }
        }
        val detail = SalesTabClickListener(this, 5)
        binding!!.detailButton.setOnClickListener { detail(it) }
        CustomActivity.hideSystemBars(parentActivity, binding!!.root)
        selectTab(this, "1")
    }

    fun getPref(): SharedPreferences = pref

    /** The first and last moment (yyyyMMddHHmmss) of the period of tabIndex. */
    fun periodRange(): Pair<String, String> {
        val day = DateUtils.DATE_FORMAT
        val base = LocalDate.parse(baseDate, day)
        val first = when (tabIndex) {
            "0" -> base.minusDays(1)
            "2" -> base.minusDays(6)
            "3" -> base.minusMonths(1).plusDays(1)
            "4" -> base.minusMonths(3).plusDays(1)
            else -> base
        }
        val last = if (tabIndex == "0") first else base
        return Pair(
            DateUtils.dayRange(first.format(day), closeTime, 0L, true).first,
            DateUtils.dayRange(last.format(day), closeTime, 0L, true).second
        )
    }

    /** Reads the period's totals into the texts, then reports the bill count to callback. */
    fun updateSummary(callback: ResultCallback) {
        val b = binding ?: return
        parentActivity.showOverlayWithMessage(parentActivity, "")
        val (from, to) = periodRange()
        b.periodText.text = "${SaleUtils.formatDisplayDate(from.substring(0, 8))} ~ ${SaleUtils.formatDisplayDate(to.substring(0, 8))}"
        val row = parentActivity.dbHelper.selectList(QueryBuilder.dailySummaryQuery(pref, from, to), null)
            .firstOrNull() ?: ContentValues()
        val won = DecimalFormat("#,##0")
        b.saleAmountText.text = "${won.format(row.doubleOf("SALEAMT"))} 원"
        b.totalAmountText.text = "${won.format(row.doubleOf("TOTAMT"))} 원"
        b.billCountText.text = "${won.format(row.doubleOf("BILLCNT"))} 건"
        b.returnAmountText.text = "${won.format(row.doubleOf("RETURNAMT"))} 원"
        b.discountAmountText.text = "${won.format(row.doubleOf("DCAMT"))} 원"
        b.cashPayText.text = "${won.format(row.doubleOf("CASH"))}(${won.format(row.doubleOf("CASH_CNT"))}건)"
        b.cardPayText.text = "${won.format(row.doubleOf("CARD"))}(${won.format(row.doubleOf("CARD_CNT"))}건)"
        callback.onResult(row.doubleOf("BILLCNT").toInt())
    }

    companion object {
        /** Shows the period tab index ("0".."4") and reloads the totals. */
        @JvmStatic
        fun selectTab(fragment: SalesSummaryFragment, index: String) {
            fragment.tabIndex = index
            fragment.binding?.periodTabs?.forEachIndexed { i, tab -> tab.isSelected = i.toString() == index }
            fragment.updateSummary(ResultDispatcher(16, fragment))
        }

        /** The totals are shown: the loading overlay closes. */
        @JvmStatic
        fun refresh(fragment: SalesSummaryFragment) {
            fragment.parentActivity.refresh()
        }
    }
}
