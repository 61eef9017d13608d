/*
 * Shows one store's sales for a chosen period: the totals, an hourly line chart and table that
 * compare the period with an earlier one, and the top or bottom items as a pie chart with a list.
 * onCreate keeps the host activity and the preferences, and onViewCreated sets the start date from
 * the stored sale date and sets up the spinners, charts, rank slots and help tooltips before
 * telling the activity the view is ready. searchSales (also reached through loadSales) turns the
 * selected date and periodType into query bounds in fromDate/toDate and comparison bounds in
 * fromDateAgo/toDateAgo, then runs local database queries through parentActivity.dbHelper. It then
 * calls loadItemRank, which reuses the same fromDate/toDate. selectedDate is backed by searchDate,
 * and rankRows is the list the rank adapter shows. Every view is reached through binding!!, so
 * these calls only work between onViewCreated and onDestroyView.
 */
package app.payment.pending

import android.animation.ObjectAnimator
import android.content.ContentValues
import android.content.SharedPreferences
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import app.ui.base.CustomActivity
import app.ui.SalesDetailAdapter
import app.ui.SpinnerAdapter
import app.binding.SalesSearchBinding
import app.chart.HourValueFormatter
import app.download.DateUtils
import app.download.SaleUtils
import app.download.parseAmount
import app.ui.UiHandler as MessageRunnableHandler
import app.log.DebugLog
import app.query.QueryBuilder
import app.query.doubleOf
import app.query.isValue
import app.payment.DelayedTaskRunnable
import app.util.AppUtils
import app.binding.ActivityTimeoutBinding
import com.github.mikephil.charting.components.XAxis
import balloon.BalloonController
import balloon.BalloonBuilder
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.BaseDataSet
import com.github.mikephil.charting.data.Entry
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.github.mikephil.charting.utils.MPPointF
import com.tellevex.common.util.filter.LayoutFilter
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import com.tellevex.unionlite.R
import app.payment.pending.SettingsClickListener as ButtonAction

class SalesSearchFragment : Fragment() {
    /**
     * Set in onCreate; supplies dbHelper for every query, labels for hour and no-data text, the
     * app typeface and the loading dialog.
     */
    lateinit var parentActivity: CustomActivity

    /**
     * Default shared preferences; searchSales and loadItemRank read the sale date,
     * "salesCloseTime", "brand" and "store" from it, and the QueryBuilder calls also receive it.
     */
    lateinit var pref: SharedPreferences

    /**
     * Index into periodLabels: 0 daily, 1 weekly, 2 monthly, 3 three months, 4 six months, 5 one
     * year; searchSales branches on it to build the query range.
     */
    @JvmField var periodType = 0
    @JvmField var selectedTab = 0
    var refreshing = false
    @JvmField val title = "[매출조회-상품분석]"

    @JvmField var binding: SalesSearchBinding? = null
    var contentBinding: ActivityTimeoutBinding? = null

    // 조회 기간
    var fromDate: String = ""
    /**
     * Query bounds that searchSales sets for the chosen period; the hourly SQL compares them as
     * strings against TH_DATE || TH_TIMES, and loadItemRank and the daily summary query reuse
     * them, so they must be set before either runs.
     */
    var toDate: String = ""

    /**
     * Has no storage of its own: reads and writes go to searchDate, so the date step buttons and
     * searchSales share one value.
     */
    var selectedDate: String get() = searchDate; set(value) { searchDate = value }
    /**
     * Last day of the shown range (yyyyMMdd), shown in dateText and toDateText.
     */
    var endDate = ""

    /**
     * Bounds of the comparison period, used only as the DIV '2' range of the hourly query; if the
     * spinner position matches no case in searchSales they keep their values from the previous
     * search.
     */
    var fromDateAgo: String = ""
    var toDateAgo: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val sp = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // The host must be a CustomActivity; the cast throws ClassCastException otherwise.
        parentActivity = activity as CustomActivity
        pref = sp

        parentActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The layout is inflated without attaching, as the fragment API expects from onCreateView,
        // and bound so every view below is reached by binding.
        val view = inflater.inflate(R.layout.sales_search, container, false)
        binding = SalesSearchBinding.bind(view)
        // Second binding used for its ctsRootLayout in onViewCreated; searchSales inflates more of
        // the same layout for each hourly table row.
        contentBinding = ActivityTimeoutBinding.inflate(inflater, container)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping both bindings lets the views be freed after the view is destroyed; any later
        // binding!! access throws NullPointerException.
        binding = null
        contentBinding = null
    }

    /**
     * Filled once in onViewCreated; the label order defines what each periodType value means.
     */
    val periodLabels = ArrayList<String>()
    val rankTabLabels = ArrayList<String>()

    val chartLabels = ArrayList<String>()

    /**
     * Rows of the daily summary query; searchSales clears and refills it each time.
     */
    val saleRows = ArrayList<ContentValues>()
    /**
     * Passed to the adapter as the same list object, so clearing and refilling it in loadItemRank
     * changes what the adapter shows; the notify calls around that change keep the list view in
     * step.
     */
    val rankRows = ArrayList<ContentValues>()
    /**
     * Keyed by hour 0..23; each value holds the hour label in DIVNM and the amounts in TAMT
     * (searched period) and FAMT (comparison period).
     */
    val hourlyRows = HashMap<Int, ContentValues>()

    lateinit var itemRankAdapter: SalesDetailAdapter

    //어니매이션 토글 (상품순위 조회결과가 0일때)
    var animationToggle = false

    /**
     * Start date of the shown range (yyyyMMdd): in daily mode the day itself, otherwise the period
     * start; fromDateText shows it.
     */
    var baseDate = ""
    /**
     * Day close time from preferences; every DateUtils range call gets it so a business day can
     * run past midnight.
     */
    var salesCloseTime = ""

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        //현재 View가 포함된 Activity의 윈도우 모드를 변경
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)


        // 날짜 설정
        baseDate = if (AppUtils.getSaleDate(pref).length >= 8) {
            // Keeps the first eight characters of the stored sale date as yyyyMMdd and drops
            // anything after; a shorter value falls back to today's date.
            with(AppUtils.getSaleDate(pref)) {
                substring(0, 4) + substring(4, 6) + substring(6, 8)
            }
        } else {
            SaleUtils.formatNow("yyyyMMdd")
        }
        selectedDate = baseDate
        endDate = baseDate

        // "00시" is used when no close time is stored; the value is passed as-is to DateUtils.
        salesCloseTime = pref.getString("salesCloseTime", "00시")!!

        DebugLog.d()
        // Formats an eight-digit date as yyyy-MM-dd plus the SaleUtils.dateSuffix of the day part;
        // a shorter string throws StringIndexOutOfBoundsException from substring.
        binding!!.dateText.text = with(endDate) {
            "${substring(0, 4)}-${substring(4, 6)}-${substring(6)}${SaleUtils.dateSuffix(substring(6))}"
        }
        binding!!.fromDateText.text = with(baseDate) {
            "${substring(0, 4)}-${substring(4, 6)}-${substring(6, 8)}${SaleUtils.dateSuffix(substring(6))}"
        }
        binding!!.toDateText.text = with(endDate) {
            "${substring(0, 4)}-${substring(4, 6)}-${substring(6)}${SaleUtils.dateSuffix(substring(6))}"
        }
        // Order matters: the spinner position chosen here is the value searchSales compares in
        // both of its period switches.
        periodLabels.add("일간")
        periodLabels.add("주간")
        periodLabels.add("월간")
        periodLabels.add("3개월")
        periodLabels.add("6개월")
        periodLabels.add("1년")
        // Position 0 is BEST and 1 is WORST; loadItemRank passes the position to topItemsQuery and
        // shows the "other" legend only for 0.
        rankTabLabels.add("BEST 상품")
        rankTabLabels.add("WORST 상품")
        binding!!.periodSpinner.adapter = SpinnerAdapter(
            parentActivity,
            periodLabels, Typeface.NORMAL, 12
        )
        binding!!.rankTypeSpinner.adapter = SpinnerAdapter(
            parentActivity,
            rankTabLabels,
            Typeface.NORMAL,
            12
        )

        //파이 차트
        with(binding!!.itemPieChart) {
            // Display only: touch, markers, labels and legend are off, so the pie shows slices and
            // the rank slots carry the text.
            setTouchEnabled(false)
            description.isEnabled = false
            setDrawMarkers(false)
            setDrawEntryLabels(false)
            legend.isEnabled = false
        }

        // The hourly chart is fixed in place: no zoom, drag or touch.
        with(binding!!.chartSection.lineChart) {
            setPinchZoom(false)
            setScaleEnabled(false)
            setDragXEnabled(false)
            setDragYEnabled(false)
            setTouchEnabled(false)
            description.isEnabled = false
            setDrawMarkers(false)
            legend.isEnabled = false
        }

        with(binding!!.chartSection.lineChart.xAxis) {
            // X values are hours 0..23, so the formatter shows each as a number with the
            // activity's hour suffix.
            valueFormatter = HourValueFormatter(parentActivity.labels.hourSuffix())
            position = XAxis.XAxisPosition.BOTTOM

            typeface = parentActivity.getAppTypeface()
            textColor = Color.BLACK

            gridColor = Color.parseColor("#CCCCCC")
            axisLineColor = Color.parseColor("#CCCCCC")
            // Twelve labels over a 24-hour axis give about one label every two hours.
            setLabelCount(12)
        }

        with(binding!!.chartSection.lineChart) {
            axisRight.isEnabled = false
        }

        with(binding!!.chartSection.lineChart.axisLeft) {
            gridColor = Color.parseColor("#CCCCCC")
            typeface = parentActivity.getAppTypeface()
            textColor = Color.BLACK

            axisLineColor = Color.parseColor("#CCCCCC")
            // Amounts start from zero so hours with no sales sit on the axis.
            axisMinimum = 0f
            setLabelCount(5)
        }

        with(binding!!.itemRankList) {
            this.layoutManager = LayoutFilter(1)
        }

        // The adapter receives rankRows by reference; stable IDs let it match rows across the
        // removed and inserted notifications in loadItemRank.
        itemRankAdapter = SalesDetailAdapter(rankRows, parentActivity).also { adapter ->
            adapter.setHasStableIds(true)
        }
        itemRankAdapter.setHasStableIds(true)
        binding!!.itemRankList.adapter = itemRankAdapter
        // With no item animator, the remove and insert notifications in loadItemRank apply at
        // once.
        binding!!.itemRankList.itemAnimator = null  // 아이템 애니메이션 비활성화

        // Links the five rank slots to their name and amount views; slot index is index - 1, so
        // rank 1 goes into slot 0.
        for (index in 1..5) {
            val itemNameResorcesID = when (index) {
                1 -> R.id.sales_index_name_1
                2 -> R.id.sales_index_name_2
                3 -> R.id.sales_index_name_3
                4 -> R.id.sales_index_name_4
                5 -> R.id.sales_index_name_5
                else -> throw IllegalArgumentException("else Exception - index $index")
            }
            val itemSaleAmtResorcesID = when (index) {
                1 -> R.id.sales_index_amount_1
                2 -> R.id.sales_index_amount_2
                3 -> R.id.sales_index_amount_3
                4 -> R.id.sales_index_amount_4
                5 -> R.id.sales_index_amount_5
                else -> throw IllegalArgumentException("else Exception - index $index")
            }
            val targetIndex: Int = index - 1
            val nameView = binding!!.root.findViewById<TextView>(itemNameResorcesID)
            // The amount view is only looked up when the name view exists; a missing view leaves
            // its slot null, and loadItemRank's !! on that slot would then throw.
            if (nameView != null) {
                rankNameViews[targetIndex] = nameView
                val amountView = binding!!.root.findViewById<TextView>(itemSaleAmtResorcesID)
                if (amountView != null) {
                    rankAmountViews[targetIndex] = amountView
                }
            }
        }

        // Applied to both spinners so their dropdowns do not take window focus; see
        // disablePopupFocus.
        disablePopupFocus(binding!!.periodSpinner)
        disablePopupFocus(binding!!.rankTypeSpinner)

        // Each ButtonAction gets this fragment and a kind number; the existing notes say kinds 2
        // and 3 show the two help tooltips.
        binding!!.dateRightButton.setOnClickListener(ButtonAction(this, 0))

        binding!!.dateLeftButton.setOnClickListener(ButtonAction(this, 1))

        // The listeners get this fragment and a kind number: 0 for the period spinner, 1 for the
        // rank type spinner.
        binding!!.periodSpinner.onItemSelectedListener = SpinnerSelectionListener(this, 0)
        binding!!.rankTypeSpinner.onItemSelectedListener = SpinnerSelectionListener(this, 1)

        binding!!.saleAmountHelpText.setOnClickListener(ButtonAction(this, 2))

        binding!!.discountAmountHelpText.setOnClickListener(ButtonAction(this, 3))

        CustomActivity.hideSystemBars(parentActivity, binding!!.contentLayout)
        CustomActivity.hideSystemBars(parentActivity, contentBinding!!.ctsRootLayout)

        // autoDismiss stays false; assigning through this property's setter also fills balloonTamt
        // for the help click.
        saleAmountTooltip = BalloonBuilder(parentActivity).apply {
            initLayout()
            initSize()
            text = "상품 기본 판매 금액"
            initTextStyle()
            textGravity = Gravity.START
            textSize = 15f
            initArrow()
            anchorPosition = .5f
            orientation = 2
            initColors()
            initCorners()
            initPadding()
            initMargins()
            initAnimation()
            BalloonBuilder.initLifecycle(this)
            autoDismiss = false
        }.build()

        // Built the same way as the sale amount tooltip; its setter also fills balloonSamt.
        discountAmountTooltip = BalloonBuilder(parentActivity).apply {
            initLayout()
            initSize()
            text = "상품 기본 판매 - 할인 등 차감 금액"
            initTextStyle()
            textGravity = Gravity.START
            textSize = 15f
            initArrow()
            anchorPosition = .5f
            orientation = 2
            initColors()
            initCorners()
            initPadding()
            initMargins()
            initAnimation()
            BalloonBuilder.initLifecycle(this)
            autoDismiss = false
        }.build()

        // Called last, so the charts, adapter, rank slots and tooltips are all set up before the
        // activity is told the view is ready.
        parentActivity.onFragmentViewCreated()
    }

    /**
     * Slot i holds the views for rank i + 1; onViewCreated fills the slots and loadItemRank shows
     * or hides them.
     */
    val rankNameViews: Array<TextView?> = arrayOfNulls(5) // 기본값 null 초기화
    val rankAmountViews: Array<TextView?> = arrayOfNulls(5)

    // 스피너 드롭다운 팝업이 포커스를 가져가지 않도록 리플렉션으로 설정
    fun disablePopupFocus(spinner: Spinner) {
        // Reads the private mPopup field of the spinner class, and if it holds a ListPopupWindow,
        // that popup's own mPopup PopupWindow, which is then made non-focusable. getDeclaredField
        // only sees fields declared on the exact class named, so the class is chosen by the
        // spinner's type. Any exception is printed and ignored, and the spinner keeps its normal
        // popup.
        try {
            val isAppCompat = spinner is AppCompatSpinner
            val spinnerClass: Class<*> = if (isAppCompat) AppCompatSpinner::class.java else Spinner::class.java
            val popupClass: Class<*> = if (isAppCompat) {
                androidx.appcompat.widget.ListPopupWindow::class.java
            } else {
                ListPopupWindow::class.java
            }
            val popupField = spinnerClass.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val popup = popupField.get(spinner)
            if (popupClass.isInstance(popup)) {
                val windowField = popupClass.getDeclaredField("mPopup")
                windowField.isAccessible = true
                val popupWindow = windowField.get(popup)
                if (popupWindow is PopupWindow) {
                    popupWindow.isFocusable = false
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Rebuilds the whole screen for the selected date and periodType. In order it sets the range
     * bounds and date labels, fills the sale totals, queues a DelayedTaskRunnable on the main
     * thread handler, reloads the item ranking, sets the comparison bounds, and redraws the hourly
     * table and line chart. An empty searchDate keeps the current selection.
     */
    fun searchSales(searchDate: String) {
        parentActivity.showLoading(parentActivity, "")
        val mainLoop = Looper.getMainLooper()
        // Handler on the main looper; messages sent to it run after the current main-thread work
        // finishes.
        val h: Handler = MessageRunnableHandler(mainLoop, 0, false)

        DebugLog.d()

        // Reset first so that an empty result, or rows with zero amounts, leave "0 원" and "0 건" on
        // screen.
        binding!!.saleAmountText.text = "0 원"
        binding!!.saleCountText.text = "0 건"

        DebugLog.d()


        //서치버튼 클릭시 날짜 기준 받지않으면 강제 셀렉티드데이트 사용
        if (searchDate.isNotEmpty()) {
            // A non-empty argument replaces the selection and is used as the base date unchanged;
            // an empty one keeps the selection and shifts it by the close time.
            selectedDate = searchDate
        }
        //일자 기준
        val baseDate = if (searchDate.isNotEmpty()) {
            selectedDate
        } else {
            DateUtils.adjustForCloseTime(selectedDate, salesCloseTime)
        }
        // Each branch sets fromDate/toDate for the queries, this.baseDate as the shown start and
        // endDate as the shown end. The end is always the close-time day range of the base date.
        // The start differs by period: the week start, the month start, a month start spanning 3
        // or 6 months (shown as the base date minus 2 or 5 months), or the day one year earlier.
        when (periodType) {
            0 -> {
                val pair = DateUtils.dayRange(baseDate, salesCloseTime, 0L, true)
                fromDate = pair.first
                toDate = pair.second

                this.baseDate = baseDate

                endDate = baseDate
            }

            1 -> {
                val from: String = DateUtils.weekStart(baseDate, 0L)
                val fromPair = DateUtils.weekRange(from, salesCloseTime, true)
                val toPair = DateUtils.dayRange(baseDate, salesCloseTime, 0L, true)

                fromDate = fromPair.first
                toDate = toPair.second

                this.baseDate = from

                endDate = baseDate
            }

            2 -> {
                val from: String = DateUtils.monthStart(baseDate)
                val fromPair = DateUtils.monthRange(from, salesCloseTime, true)
                val toPair = DateUtils.dayRange(baseDate, salesCloseTime, 0L, true)

                fromDate = fromPair.first
                toDate = toPair.second

                this.baseDate = from

                endDate = baseDate
            }

            3 -> {
                val fromOfMonth: String = DateUtils.monthStart(baseDate)
                val from: String = DateUtils.addMonths(baseDate, -2)
                val fromPair = DateUtils.monthsRange(fromOfMonth, salesCloseTime, 3L, true)
                val toPair = DateUtils.dayRange(baseDate, salesCloseTime, 0L, true)
                fromDate = fromPair.first
                toDate = toPair.second

                this.baseDate = from

                endDate = baseDate
            }

            4 -> {
                val fromOfMonth: String = DateUtils.monthStart(baseDate)
                val from: String = DateUtils.addMonths(baseDate, -5)
                val fromPair = DateUtils.monthsRange(fromOfMonth, salesCloseTime, 6L, true)
                val toPair = DateUtils.dayRange(baseDate, salesCloseTime, 0L, true)
                fromDate = fromPair.first
                toDate = toPair.second

                this.baseDate = from

                endDate = baseDate
            }

            5 -> {
                val from = DateUtils.yearAgo(baseDate)
                val fromPair = DateUtils.dayRange(from, salesCloseTime, 0L, true)
                val toPair = DateUtils.dayRange(baseDate, salesCloseTime, 0L, true)
                fromDate = fromPair.first
                toDate = toPair.second

                this.baseDate = from

                endDate = baseDate
            }
        }

        // Daily mode shows one date with step buttons; longer periods show a from–to range.
        // INVISIBLE keeps the buttons' space in the layout, while GONE collapses the range views.
        if (periodType == 0) {
            binding!!.dateText.visibility = View.VISIBLE
            binding!!.dateRightButton.visibility = View.VISIBLE
            binding!!.dateLeftButton.visibility = View.VISIBLE

            binding!!.fromDateText.visibility = View.GONE
            binding!!.rangeSeparator.visibility = View.GONE
            binding!!.toDateText.visibility = View.GONE
        } else {
            binding!!.dateText.visibility = View.INVISIBLE
            binding!!.dateRightButton.visibility = View.INVISIBLE
            binding!!.dateLeftButton.visibility = View.INVISIBLE

            binding!!.fromDateText.visibility = View.VISIBLE
            binding!!.rangeSeparator.visibility = View.VISIBLE
            binding!!.toDateText.visibility = View.VISIBLE
        }

        // Refreshed after the switch, so the labels show the range that was just computed.
        binding!!.dateText.text = with(endDate) {
            "${substring(0, 4)}-${substring(4, 6)}-${substring(6)}${SaleUtils.dateSuffix(substring(6))}"
        }
        binding!!.fromDateText.text = with(this.baseDate) {
            "${substring(0, 4)}-${substring(4, 6)}-${substring(6, 8)}${SaleUtils.dateSuffix(substring(6))}"
        }
        binding!!.toDateText.text = with(endDate) {
            "${substring(0, 4)}-${substring(4, 6)}-${substring(6)}${SaleUtils.dateSuffix(substring(6))}"
        }

        DebugLog.d()
        DebugLog.d()
        DebugLog.d()
        DebugLog.d()
        DebugLog.d()
        DebugLog.d()

        // The summary query uses the fresh fromDate/toDate; its rows replace the previous contents
        // of saleRows.
        saleRows.clear()
        saleRows.addAll(parentActivity.dbHelper.selectList(QueryBuilder.dailySummaryQuery(pref, fromDate, toDate), null))

        if (saleRows.isNotEmpty()) {
            try {
                for (info in saleRows) {
                    // Each row with a nonzero SALEAMT overwrites the text, so the last such row
                    // wins; an exception anywhere stops the loop and leaves the text as last set.
                    if (info.containsKey("SALEAMT") && info.get("SALEAMT").toString().toDouble() != 0.0) {
                        //#,##0.##은 10진수 형식을 나타내는 패턴 0은 필수 없으면 자리를 보여준다 #은 필요 없으면 0으로 채우지 않는다.
                        val saleAmount = info.parseAmount("SALEAMT").toLong()
                        val format: NumberFormat = DecimalFormat("#,##0.##")
                        val formatedInt = try {
                            // The Long has no separators, so the replace does nothing; the pattern
                            // groups thousands, for example 1234567 gives "1,234,567".
                            format.format(saleAmount.toString().replace(",", "").toDouble())
                        } catch (e: Exception) {
                            format.format(0L)
                        }
                        binding!!.saleAmountText.text = getString(R.string.sale_item_info, formatedInt, " 원")
                        DebugLog.d()
                    }
                    // Same overwrite rule as the amount, but only counts above zero are shown.
                    if (info.containsKey("SALECNT") && info.get("SALECNT").toString().toDouble() > 0.0) {
                        val saleCount = info.parseAmount("SALECNT").toInt()
                        val format: NumberFormat = DecimalFormat("#,##0.##")
                        val formatedInt = try {
                            format.format(saleCount.toString().replace(",", "").toDouble())
                        } catch (e: Exception) {
                            format.format(0L)
                        }
                        binding!!.saleCountText.text = getString(R.string.sale_item_info, formatedInt, " 건")
                        DebugLog.d()
                    }
                }
            } catch (e: Exception) {
                DebugLog.d()
            }
        } else DebugLog.d()

        // The runnable travels as the message object; what is done with it is up to the handler's
        // message handling.
        val r: Runnable = DelayedTaskRunnable(2, this)
        val message: Message = h.obtainMessage()
        message.obj = r
        h.sendMessage(message)

        // Must come after the period switch, since loadItemRank reads the fromDate/toDate set
        // above.
        loadItemRank()

        // 매출 요약
        val dateTImeFormatNoSeparate = DateTimeFormatter.ofPattern("yyyyMMdd")
        // Always shifted by the close time, even when an explicit date was passed and used
        // unchanged as the base date above.
        val today = DateUtils.adjustForCloseTime(selectedDate, salesCloseTime)
        // Chooses the comparison period by the spinner position, not by periodType, so the two are
        // expected to agree. For daily it is the previous day's range; for weekly, last week from
        // its start to the same weekday; for monthly, last month from its start to the same day.
        // For 3 or 6 months it is that many months back, with the range start from monthStart of
        // that date, and for one year, from two years back to one year back.
        val beforeDate = when (binding!!.periodSpinner.selectedItemPosition) {
            0 -> {
                // 일간
                val beforeDate = LocalDate.parse(today, dateTImeFormatNoSeparate).minusDays(1).format(dateTImeFormatNoSeparate)
                val pair = DateUtils.dayRange(beforeDate, salesCloseTime, 0L, true)
                fromDateAgo = pair.first
                toDateAgo = pair.second
                beforeDate
            }

            1 -> {
                // 주간
                val fromToday: String = DateUtils.weekStart(today, -1L)
                val beforeDate: String = LocalDate.parse(today, dateTImeFormatNoSeparate)
                    .minusWeeks(1).format(dateTImeFormatNoSeparate)

                val fromPair = DateUtils.weekRange(fromToday, salesCloseTime, true)
                val toPair = DateUtils.dayRange(beforeDate, salesCloseTime, 0L, true)

                fromDateAgo = fromPair.first
                toDateAgo = toPair.second
                beforeDate
            }

            2 -> {
                // 월간
                val beforeDate = LocalDate.parse(today, dateTImeFormatNoSeparate)
                    .minusMonths(1).format(dateTImeFormatNoSeparate)

                val from: String = DateUtils.monthStart(beforeDate)
                val fromPair = DateUtils.monthRange(from, salesCloseTime, true)
                val toPair = DateUtils.dayRange(beforeDate, salesCloseTime, 0L, true)

                fromDateAgo = fromPair.first
                toDateAgo = toPair.second
                beforeDate
            }

            3 -> {
                // 분기
                val beforeDate = LocalDate.parse(today, dateTImeFormatNoSeparate).minusMonths(3).format(dateTImeFormatNoSeparate)
                val fromOfMonth: String = DateUtils.monthStart(beforeDate)

                val fromPair = DateUtils.monthsRange(fromOfMonth, salesCloseTime, 3L, true)
                val toPair = DateUtils.dayRange(beforeDate, salesCloseTime, 0L, true)
                fromDateAgo = fromPair.first
                toDateAgo = toPair.second

                beforeDate
            }

            4 -> {
                // 반기
                val beforeDate = LocalDate.parse(today, dateTImeFormatNoSeparate).minusMonths(6).format(dateTImeFormatNoSeparate)
                val fromOfMonth: String = DateUtils.monthStart(beforeDate)

                val fromPair = DateUtils.monthsRange(fromOfMonth, salesCloseTime, 6L, true)
                val toPair = DateUtils.dayRange(beforeDate, salesCloseTime, 0L, true)
                fromDateAgo = fromPair.first
                toDateAgo = toPair.second

                beforeDate
            }

            5 -> {
                // 1년
                val beforeDate = LocalDate.parse(today, dateTImeFormatNoSeparate).minusYears(1).format(dateTImeFormatNoSeparate)
                val from: String = LocalDate.parse(beforeDate, dateTImeFormatNoSeparate).minusYears(1).format(dateTImeFormatNoSeparate)
                val fromPair = DateUtils.dayRange(from, salesCloseTime, 0L, true)
                val toPair = DateUtils.dayRange(beforeDate, salesCloseTime, 0L, true)
                fromDateAgo = fromPair.first
                toDateAgo = toPair.second

                beforeDate
            }

            else -> {
                // An unmatched position uses today for the labels and leaves fromDateAgo/toDateAgo
                // unchanged.
                today
            }
        }
        binding!!.chartSection.currentDateText.text = SaleUtils.formatDisplayDate(today)
        binding!!.chartSection.previousDateText.text = SaleUtils.formatDisplayDate(beforeDate)
        binding!!.chartSection.currentDateHeader.text = SaleUtils.formatDisplayDate(today)
        binding!!.chartSection.previousDateHeader.text = SaleUtils.formatDisplayDate(beforeDate)

        DebugLog.d()
        DebugLog.d()
        DebugLog.d()
        DebugLog.d()
        DebugLog.d()
        DebugLog.d()

        // Old hour rows, hour data, labels and chart data are all dropped before rebuilding, so
        // nothing carries over from the previous search.
        binding!!.chartSection.hourRowContainer.removeAllViews()
        hourlyRows.clear()
        chartLabels.clear()
        binding!!.chartSection.lineChart.clear()

        binding!!.chartSection.lineChart.invalidate()

        // 조회 기간(DIV 1)과 비교 기간(DIV 2)의 시간대별 매출
        val hourlyFrom = ArrayList<ContentValues>()
        // Brand and store come from preferences and are placed straight into the SQL text below.
        val brand = pref.getString("brand", "99999999")!!
        val store = pref.getString("store", "")!!
        // Two halves joined by UNION ALL: DIV '1' covers the searched range and DIV '2' the
        // comparison range. Each groups sales by the first two characters of TH_TIMES (the hour),
        // counting distinct bills and summing TH_SALEAMT while leaving out rows whose TH_SALEDIV
        // is '3'. The result is ordered by SNO.
        val buffer = StringBuffer(" SELECT        DIV  ,                  SNO  ,                  SQTY  ,                  SAMT  FROM           (                     SELECT        '1' as DIV                     ,                  SUBSTR(TH_TIMES, 1, 2) as SNO                     ,                  IFNULL(COUNT(DISTINCT CASE WHEN TH_SALEDIV <> '3' THEN TH_BILL END), 0) as SQTY                     ,                  IFNULL(SUM(CASE WHEN TH_SALEDIV <> '3' THEN TH_SALEAMT ELSE 0 END), 0) as SAMT                     FROM           TR_SALEH ")
        buffer.append("                    WHERE         TH_BRAND = '$brand' ")
        buffer.append("                        AND         TH_STORE = '$store' ")
        buffer.append("                        AND         (TH_DATE || TH_TIMES) BETWEEN '$fromDate' AND '$toDate' ")
        buffer.append("                    GROUP BY     SUBSTR(TH_TIMES, 1, 2)                     UNION ALL                     SELECT        '2' as DIV                     ,             SUBSTR(TH_TIMES, 1, 2) as SNO                     ,             IFNULL(COUNT(DISTINCT CASE WHEN TH_SALEDIV <> '3' THEN TH_BILL END), 0) as SQTY                     ,             IFNULL(SUM(CASE WHEN TH_SALEDIV <> '3' THEN TH_SALEAMT ELSE 0 END), 0) as SAMT                     FROM           TR_SALEH ")
        buffer.append("                    WHERE          TH_BRAND = '$brand' ")
        buffer.append("                        AND          TH_STORE = '$store' ")
        buffer.append("                        AND          (TH_DATE || TH_TIMES) BETWEEN '$fromDateAgo' AND '$toDateAgo' ")
        buffer.append("                    GROUP BY     SUBSTR(TH_TIMES, 1, 2)  )  ORDER BY SNO ")
        hourlyFrom.addAll(parentActivity.dbHelper.selectList(buffer.toString(), null))

        val chartListA = ArrayList<Entry>()
        val chartListB = ArrayList<Entry>()
        // For each hour 0..23, pads it to two digits to match SNO. The first matching row becomes
        // that hour's entry with TAMT or FAMT set from its DIV, and a later row for the same hour
        // adds the other field to that entry. Example: hour 7 with a DIV 1 row of SAMT 12500.0
        // stores TAMT "12500". Hours with no rows get an entry with both amounts "0".
        for (j in 0..23) {
            var r = false
            for (contentValues in hourlyFrom) {
                var ii = j.toString()

                if (ii.length == 1) ii = "0$ii"

                if (ii == contentValues.get("SNO")) {
                    contentValues.put("DIVNM", "$j${parentActivity.labels.hourSuffix()}")

                    if (hourlyRows.containsKey(j)) {
                        if (contentValues.isValue("DIV", "1")) {
                            hourlyRows[j]!!.put(
                                "TAMT", contentValues.doubleOf("SAMT").toInt().toString()
                            )
                        } else {
                            hourlyRows[j]!!.put(
                                "FAMT", contentValues.doubleOf("SAMT").toInt().toString()
                            )
                        }
                    } else {
                        if (contentValues.isValue("DIV", "1")) {
                            contentValues.put(
                                "TAMT", contentValues.doubleOf("SAMT").toInt().toString()
                            )
                        } else {
                            contentValues.put(
                                "FAMT", contentValues.doubleOf("SAMT").toInt().toString()
                            )
                        }
                        hourlyRows[j] = contentValues
                    }

                    r = true
                }
            }
            if (!r) {
                val contentValues = ContentValues()
                contentValues.put("DIVNM", "$j${parentActivity.labels.hourSuffix()}")
                contentValues.put("TAMT", "0")
                contentValues.put("FAMT", "0")
                hourlyRows[j] = contentValues
            }
        }

        // One table row and one point per line is added for each hour entry; the point's x is the
        // hour number.
        for (entry in hourlyRows.entries) {
            val childBinding =
                ActivityTimeoutBinding.inflate(layoutInflater, binding!!.chartSection.hourRowContainer)
            var formattedNumA = 0.0
            // An hour with rows from only one period lacks the other amount key, so the missing
            // one stays 0.0.
            if (hourlyRows[entry.key]!!.containsKey("TAMT")) {
                formattedNumA = hourlyRows[entry.key]!!.doubleOf("TAMT")
            }

            var formattedNumB = 0.0
            if (hourlyRows[entry.key]!!.containsKey("FAMT")) {
                formattedNumB = hourlyRows[entry.key]!!.doubleOf("FAMT")
            }

            chartListA.add(
                Entry(entry.key.toFloat(), formattedNumA.toFloat())
            )
            chartListB.add(
                Entry(entry.key.toFloat(), formattedNumB.toFloat())
            )

            chartLabels.add(entry.key.toString())

            val since = hourlyRows[entry.key]!!.get("DIVNM").toString()
            childBinding.timeText.text = since //시간대
            val tamt = SaleUtils.formatNumber(formattedNumA, "#,##0.##")
            childBinding.currentAmountText.text = tamt //매출
            val famt = SaleUtils.formatNumber(formattedNumB, "#,##0.##")
            childBinding.previousAmountText.text = famt //비교 기간 매출

            // Hour 23 gets rounded bottom corners, as the last row of the table.
            if (entry.key == 23) {
                childBinding.timeText.setBackgroundResource(R.drawable.left_bottom_rounding)
                childBinding.currentAmountText.setBackgroundResource(R.drawable.right_bottom_rounding)
                childBinding.previousAmountText.setBackgroundResource(R.drawable.right_bottom_rounding)
            }

            binding!!.chartSection.hourRowContainer.addView(childBinding.root)
        }

        var lineDatasetA: LineDataSet
        var lineDatasetB: LineDataSet

        if (binding!!.chartSection.lineChart.data != null && binding!!.chartSection.lineChart.data.dataSetCount > 0) {

            lineDatasetA = binding!!.chartSection.lineChart.data.getDataSetByIndex(0) as LineDataSet
            lineDatasetA.entries = chartListA
            lineDatasetA.notifyDataSetChanged()

            lineDatasetB = binding!!.chartSection.lineChart.data.getDataSetByIndex(1) as LineDataSet
            lineDatasetB.entries = chartListB
            lineDatasetB.notifyDataSetChanged()

            binding!!.chartSection.lineChart.data.notifyDataChanged()
            binding!!.chartSection.lineChart.notifyDataSetChanged()
        } else {
            // Line A (current period, chartc9) and line B (comparison, chartc7) are plain 2px
            // lines without point circles.
            lineDatasetA = LineDataSet(chartListA, "")
            lineDatasetA.setColor(parentActivity.getColor(R.color.chartc9))
            lineDatasetA.setLineWidth(2f)
            lineDatasetA.setDrawCircles(false)

            lineDatasetB = LineDataSet(chartListB, "")
            lineDatasetB.setColor(parentActivity.getColor(R.color.chartc7))
            lineDatasetB.setLineWidth(2f)
            lineDatasetB.setDrawCircles(false)

            val lineDataList = ArrayList<LineDataSet>()
            // Data sets are drawn in list order, so the current-period line A is painted over the
            // comparison line B.
            lineDataList.add(lineDatasetB)
            lineDataList.add(lineDatasetA)

            val lineData = LineData(lineDataList)
            lineData.setDrawValues(false)

            for (dataSet in lineData.dataSets) {
                val dataSetBase = dataSet as BaseDataSet<*>
                dataSetBase.setValueTextColor(R.color.chartc9)
            }

            binding!!.chartSection.lineChart.data = lineData
        }

        binding!!.chartSection.lineChart.invalidate()
        //애니메이션 x축부터 그려지는 용도
        val p = binding!!.chartSection.lineChart
        val animator: ObjectAnimator
        val interpolator = Easing.EaseOutQuad
        val phase = p.animator
        animator = ObjectAnimator.ofFloat(phase, "phaseX", 0.0f, 1.0f)
        animator.interpolator = interpolator
        animator.duration = 1200
        animator.addUpdateListener { p.postInvalidate() }
        animator.start()
    }

    /**
     * Reloads the BEST or WORST item ranking for fromDate/toDate: it hides all five slots, clears
     * the pie, refills rankRows, then shows one slot and one slice per row and sets the legend or
     * the empty state.
     */
    fun loadItemRank() {
        DebugLog.d()
        binding!!.referenceTimeText.text = getString(
            R.string.sale_item_info,
            SaleUtils.formatNow("yyyy-MM-dd HH:mm"),
            " 기준 마감된 총 데이터입니다."
        )
        //상품 인덱스 대기 상태
        for (index in 1..5) {
            val targetIndex: Int = index - 1
            rankNameViews[targetIndex]!!.visibility = View.GONE
            rankAmountViews[targetIndex]!!.visibility = View.GONE
        }

        with(binding!!.itemPieChart) {
            clear()
            invalidate()
        }

        // The removal is reported with the old size, so it must come before clear(); the insert is
        // reported after addAll with the new size.
        itemRankAdapter.notifyItemRangeRemoved(0, rankRows.size)
        rankRows.clear()
        // The rank spinner position (0 BEST, 1 WORST) is passed to the query.
        rankRows.addAll(parentActivity.dbHelper.selectList(QueryBuilder.topItemsQuery(pref, fromDate, toDate, binding!!.rankTypeSpinner.selectedItemPosition), null))
        itemRankAdapter.notifyItemRangeInserted(0, rankRows.size)

        // Sum of the shown items' rates in whole percent; the "other" legend shows what remains of
        // 100.
        var points = 0
        with(ArrayList<PieEntry>()) {
            for (index in rankRows.indices) {
                // Row index is also the slot index, so row 0 fills slot 0; the amount view gets
                // "name (rate%)" with the rate truncated, for example SRATE 32.7 shows "(32".
                DebugLog.d()
                //항목 이름
                rankAmountViews[index]!!.text = getString(
                    R.string.sale_item_info,
                    "${rankRows[index].get("SITEMNM")} (${rankRows[index].doubleOf("SRATE").toInt()}",
                    "%)"
                )
                rankNameViews[index]!!.visibility = View.VISIBLE
                rankAmountViews[index]!!.visibility = View.VISIBLE

                // Example: rates 30.0, 25.4 and 20.9 add 30 + 25 + 20 = 75.
                points += rankRows[index].doubleOf("SRATE").toInt()

                // Slice size is the item's SAMT, so slices are sized by amount while the text
                // shows the rate.
                add(PieEntry(
                    rankRows[index].doubleOf("SAMT").toFloat(),
                    rankRows[index].get("SITEMNM").toString()
                ))
            }
            if (binding!!.itemPieChart.data != null &&
                binding!!.itemPieChart.data.dataSetCount > 0) {
                val pieDataSet = binding!!.itemPieChart.data.dataSet as PieDataSet
                pieDataSet.entries = this
                pieDataSet.notifyDataSetChanged()
                binding!!.itemPieChart.data.notifyDataChanged()
                binding!!.itemPieChart.notifyDataSetChanged()
            } else {
                // New data set with 3px gaps between slices, a 5px selection shift, and no values
                // or icons drawn.
                with(PieDataSet(this, "")) {
                    setDrawValues(false)
                    setSliceSpace(3.0f)//간격띄기

                    iconsOffset = MPPointF(0f, 40f)

                    setSelectionShift(5.0f)

                    // Slices take the six colors in list order.
                    val colors = ArrayList<Int>()
                    colors.add(Color.parseColor("#8C6BB1"))
                    colors.add(Color.parseColor("#8C96C6"))
                    colors.add(Color.parseColor("#9EBCDA"))
                    colors.add(Color.parseColor("#BFD3E6"))
                    colors.add(Color.parseColor("#E0ECF4"))
                    colors.add(Color.parseColor("#EDF5F6"))
                    setColors(colors)
                    setDrawIcons(false)
                    setDrawValues(false)
                    val pieData = PieData(this)
                    binding!!.itemPieChart.data = pieData
                }
            }
        }

        with(binding!!.itemPieChart) {
            invalidate() // refresh
            setNoDataText(parentActivity.labels.noDataText())
            // Animates the pie's phaseY from 0 to 1 over 1000 ms at linear speed, so the slices
            // grow in.
            val phase = animator
            val animator = ObjectAnimator.ofFloat(phase, "phaseY", 0.0f, 1.0f)
            animator.interpolator = Easing.Linear
            animator.duration = 1000
            animator.addUpdateListener { invalidate() }
            animator.start()
        }

        //차트 인덱스에 값이 없을 경우
        if (rankRows.isEmpty()) {
            // With no ranked items the "other" legend is hidden and the empty animation shown.
            binding!!.otherLegendMark.visibility = View.GONE
            binding!!.otherLegendText.visibility = View.GONE

            binding!!.emptyAnimation.visibility = View.VISIBLE
            binding!!.emptyText.visibility = View.VISIBLE

            // Alternates between the two animation files on each empty result.
            val animationName = if (animationToggle) "nomal_document.json" else "sub_document.json"
            binding!!.emptyAnimation.setAnimation(animationName)
            binding!!.emptyAnimation.playAnimation()
            // toggle next time
            animationToggle = animationToggle.not()
        } else {
            //베스트 상품을 조회하고 있을 때 // 기타가 있을 때
            if (binding!!.rankTypeSpinner.selectedItemPosition == 0) {
                // Only the BEST view shows what the listed items leave over, for example points 75
                // gives "기타 (25%)".
                binding!!.otherLegendText.text = "기타 (${100 - points}%)"
                binding!!.otherLegendMark.visibility = View.VISIBLE
                binding!!.otherLegendText.visibility = View.VISIBLE

                binding!!.emptyAnimation.visibility = View.GONE
                binding!!.emptyText.visibility = View.GONE
            } else { //Worst 차트
                binding!!.otherLegendMark.visibility = View.GONE
                binding!!.otherLegendText.visibility = View.GONE

                binding!!.emptyAnimation.visibility = View.GONE
                binding!!.emptyText.visibility = View.GONE
            }
        }
    }

    var saleAmountTooltip: BalloonController? = null
        /** Also kept as balloonTamt, which the help click (SettingsClickListener kind 2) shows. */
        set(value) { field = value; if (value != null) balloonTamt = value }
    var discountAmountTooltip: BalloonController? = null
        /** Also kept as balloonSamt (SettingsClickListener kind 3). */
        set(value) { field = value; if (value != null) balloonSamt = value }

    /** The first load of the item analysis tab (searchSales for searchDate). */
    fun loadSales(searchDate: String) = searchSales(searchDate)

    /** The selected date (yyyyMMdd) the date step buttons (SettingsClickListener) move from. */
    @JvmField
    var searchDate = ""

    /** loadItemRank under the name the rank spinner's listener calls. */
    fun loadItemRanking() = loadItemRank()

    /** The help tooltips of the two amounts, as SettingsClickListener shows them. */
    lateinit var balloonTamt: BalloonController
    /**
     * Both stay uninitialized until onViewCreated builds the tooltips; reading either earlier
     * throws UninitializedPropertyAccessException.
     */
    lateinit var balloonSamt: BalloonController
}
