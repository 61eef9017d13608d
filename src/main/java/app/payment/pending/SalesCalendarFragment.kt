/*
 * Shows one month of sales as a seven-column calendar grid and totals that month's sales from the
 * local sales table. onCreate stores the preferences and host activity, and onViewCreated builds
 * the title, the adapter and the month and year buttons. loadMonthSales reads the month from the
 * adapter's dayHolder calendar and lets querySales group sales by business day, using the
 * "salesCloseTime" preference. It then refills salesByDay, the map the adapter was built on, and
 * refreshes the grid. loadMonthSales needs onCreate and onViewCreated to have run first, and
 * binding is null once the view is destroyed.
 */
package app.payment.pending

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager
import androidx.recyclerview.widget.GridLayoutManager
import app.adapter.MultiRoleDispatcher
import app.binding.CalendarBinding
import app.customer.ResultDispatcher
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.ui.base.CustomActivity
import app.ui.ItemListAdapter2
import app.log.DebugLog
import androidx.activity.result.contract.ActivityResultContracts
import com.tellevex.unionlite.R
import app.query.JsonValues.addToDouble
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.ArrayList
import java.util.Calendar
import java.util.HashMap

class SalesCalendarFragment : Fragment() {


    @JvmField val title =  "[매출조회-매출달력]"

    /**
     * Set in onCreateView and cleared in onDestroyView, so the binding!! reads below throw if they
     * run while the view is gone.
     */
    @JvmField var binding: CalendarBinding? = null

    lateinit var calendarRecyclerViewAdapter: ItemListAdapter2
    private lateinit var pref: SharedPreferences
    lateinit var parentActivity: CustomActivity

    private val launcher: ActivityResultLauncher<Intent>
    /**
     * Taken when the fragment is constructed and used only for the title, so the title shows that
     * device date, not the business date or the adapter's month.
     */
    private val calendar: Calendar = Calendar.getInstance()
    /**
     * Filled by initTodayDate; todayMonth is zero-based like Calendar.MONTH.
     */
    var todayYear: Int by MultiRoleDispatcher(21, false)
    var todayMonth: Int by MultiRoleDispatcher(21, false)
    var todayDay: Int by MultiRoleDispatcher(21, false)

    var isLoaded  = false

    /** calendarRecyclerViewAdapter, as the month and checkbox clicks (SummaryClickListener) read it. */
    @JvmField var adapter: ItemListAdapter2? = null

    /**
     * Neither map is filled in this class; salesDays and closedDays below hand out these same
     * instances.
     */
    @JvmField val pendingByDay = HashMap<Int, ContentValues>()
    @JvmField val cachedByDay = HashMap<Int, ContentValues>()
    /**
     * Keyed by day of month (1 to 31); the adapter gets this same instance, so clearing and
     * refilling it here changes what the grid shows after a refresh.
     */
    private val salesByDay = HashMap<Int, ContentValues>()

    /**
     * registerForActivityResult must be called before the fragment is created, so the launcher is
     * registered at construction rather than in onCreate.
     */
    init {
        // 생성시 실행
        launcher = registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            ResultDispatcher(3, this)
        )
    }

    /**
     * 상태값 변수
     * 전역 변수 사용하기
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val preferences: SharedPreferences = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Throws ClassCastException if the host is not a CustomActivity; pref and parentActivity
        // must be set here before onViewCreated or loadMonthSales use them.
        val activity = this.activity as CustomActivity

        this.parentActivity = activity
        this.pref = preferences
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = CalendarBinding.inflate(inflater, container, false)
        this.binding = binding
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    // 2.여기서는 class 변수를 할당할 수 있다.
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val window = activity?.window
        val setSoftInput: Int = WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE
        window?.setSoftInputMode(setSoftInput)


        initTodayDate()

        /** 타이틀 설정 */
        val binding = binding!!
        val titleYear: String = calendar.get(Calendar.YEAR).toString()
        // Calendar.MONTH is zero-based, so March is 2 + 1 = 3.
        val tmpmon: Int = calendar.get(Calendar.MONTH) + 1
        val dataMonth: String = tmpmon.toString()
        val title = parentActivity.getString(R.string.data_month, titleYear, "년 ", dataMonth, "월")
        binding.titleText.setText(title)

        val lastDayOfMonth = calendar.getActualMaximum(Calendar.DAY_OF_MONTH)

        DebugLog.d(TAG, "lastDayOfMonth : $lastDayOfMonth")

        /** adapter 설정 */
        calendarRecyclerViewAdapter = ItemListAdapter2(salesByDay, parentActivity, this)
        // Same adapter object, published for the click listeners.
        adapter = calendarRecyclerViewAdapter
        val recyclerView = binding.recyclerView
        recyclerView.setHasFixedSize(true)

        // Seven columns, one per weekday.
        val layoutManager = GridLayoutManager(parentActivity, 7)
        recyclerView.setLayoutManager(layoutManager)
        recyclerView.setAdapter(calendarRecyclerViewAdapter)
        recyclerView.setItemAnimator(null)

        // 이전 달 버튼 클릭시
        binding.prevButton.setOnClickListener(SummaryClickListener(this, 0));
        // 다음 달 버튼 클릭시
        binding.nextButton.setOnClickListener(SummaryClickListener(this, 1));
        // 다음 해 버튼 클릭시
        binding.yearNextButton.setOnClickListener(SummaryClickListener(this, 2));
        // 이전 해 버튼 클릭시
        binding.yearPrevButton.setOnClickListener(SummaryClickListener(this, 3));


        /**
         * 네비게이션 고정처리
         */
        CustomActivity.hideSystemBars(parentActivity, binding.layout)
        parentActivity.hideKeyboard()

    }

    /**
     * 정산메인 매출 조회
     */
    fun loadMonthSales() {
        initTodayDate()

        val messageToShow = ""

        parentActivity.showOverlayWithMessage(parentActivity, messageToShow)

        val tmpDate: String
        val stdSdate: String
        val stdEdate: String

        // The range comes from the adapter's calendar, which the month and year buttons move, not
        // from this.calendar. For February 2024 the range is 20240201 to 20240229, with eday from
        // getActualMaximum and the month padded to "02".
        val year = calendarRecyclerViewAdapter.dayHolder.calendar.get(Calendar.YEAR).toString()
        val month: String = calendarRecyclerViewAdapter.dayHolder.calendar.get(Calendar.MONTH).plus(+1).toString()
        val day = "01"

        val eyear: String = calendarRecyclerViewAdapter.dayHolder.calendar.get(Calendar.YEAR).toString()
        val emonth: String = calendarRecyclerViewAdapter.dayHolder.calendar.get(Calendar.MONTH).plus(+1).toString()
        val eday: String = calendarRecyclerViewAdapter.dayHolder.calendar.getActualMaximum(Calendar.DAY_OF_MONTH).toString()

        // Defaults to "00시" when unset; the start and end times are both derived from this one
        // close-time setting.
        tmpDate = pref.getString("salesCloseTime", "00시")!!

        val sTime = SaleUtils.hourToTime(tmpDate)
        val eTime = SaleUtils.previousSecondTime(tmpDate)

        stdSdate = year + SalesDataUtils.padLeft(2, month, "0") + day
        stdEdate = eyear + SalesDataUtils.padLeft(2, emonth, "0") + eday
        DebugLog.d(TAG, "stdSdate : ${stdSdate}")
        DebugLog.d(TAG, "stdEdate : ${stdEdate}")

        // 매출자료 삭제
        binding!!.sumText.text = "0 원"
        // Cleared before refilling so days from a previous month do not remain in the grid.
        salesByDay.clear()


        val saleDownInfo = ArrayList<ContentValues>()

        saleDownInfo.addAll(querySales(stdSdate, stdEdate, sTime, eTime))
        //소계현황 매출금액 합계
        var sumSales = 0.0

        for (valses in saleDownInfo) {
            val tempDate = valses.get("TH_DATES").toString()
            sumSales = addToDouble(valses, "SAMT", sumSales)

            // TH_DATES is yyyyMMdd, so "20240205" yields day 5; the query groups by TH_DATES, so
            // each day is put once.
            val day = tempDate.substring(6).toInt()
            salesByDay.put(day, valses)
            DebugLog.d(TAG, "valses : ${valses}")
        }

        /** TextView를 변경해줌 */
        val binding = binding!!
        // "#,##0.##" groups thousands and keeps at most two decimals, e.g. 1234567.5 becomes
        // "1,234,567.5"; a formatting failure shows 0.
        val format: NumberFormat = DecimalFormat("#,##0.##")
        val sumString = try {
            format.format(sumSales.toString().replace(",", "").toDouble())
        } catch (e: Exception) {
            format.format(0L)
        }
        binding.sumText.text = parentActivity.getString(R.string.sum, sumString, " 원")

        // 매출 전체 날자
        val text = "salesByDay : $salesByDay"
        DebugLog.d(TAG, text)

        // The grid refresh is posted to the main thread 500 ms later, after the map has been
        // refilled.
        Handler(Looper.getMainLooper()).postDelayed({
            calendarRecyclerViewAdapter.notifyDataSetChanged()
        }, 500)
    }

    private fun querySales(start: String, end: String, sTime: String, eTime: String): List<ContentValues> {
        val currentBrand = pref.getString("brand", "99999999")!!
        val activeStore = pref.getString("store", "")!!

        // Colons are stripped so the times are digit strings that compare and concatenate with
        // TH_DATE and TH_TIMES.
        val startTime = sTime.replace(":", "")
        val endTime = eTime.replace(":", "")

        // 시작시간이 종료시간보다 늦으면 자정을 넘긴 매출은 전날로 집계
        val overnight = startTime.compareTo(endTime) > 0

        // In the overnight case the SQL shifts rows with TH_TIMES up to endTime back one day
        // through SQLite DATETIME '-1 day'; otherwise rows are grouped by their own TH_DATE.
        val query = if (overnight) {
            (" CASE  WHEN TH_TIMES <= '" + endTime + "' THEN  STRFTIME('%Y%m%d', DATETIME(SUBSTR(TH_DATE, 1, 4) || '-' || SUBSTR(TH_DATE, 5, 2) || '-' || SUBSTR(TH_DATE, 7, 2), '-1 day'))\n                 ELSE TH_DATE\n                  END\n            ").trimIndent()
        } else {
            "TH_DATE"
        }

        val fromDateTime = start + startTime
        // When overnight, the upper bound moves to the day after end, so the last business day's
        // early-morning sales are included, e.g. 20240229 gives 20240301055959.
        val toDateTime = if (overnight) {
            (" (STRFTIME( '%Y%m%d',DATETIME(SUBSTR('$end', 1, 4) || '-' || SUBSTR('$end', 5, 2) || '-' || SUBSTR('$end', 7, 2), '+1 day')) || '" + endTime + "' )\n            ").trimIndent()
        } else {
            "'" + end + endTime + "'"
        }

        // Subquery A gives per business day the row count, the sale total and the total where
        // TH_SALEDIV is '2'. Subquery B is one row holding the largest and smallest daily totals,
        // joined onto every row of A. Brand and store from preferences limit both.
        val sql = StringBuffer(" SELECT        A.*, B.MAXAMT, B.MINAMT  FROM        ( ")
        sql.append("                 SELECT        $query AS TH_DATES, ")
        sql.append("                                    COUNT(*) AS QTY,                                     IFNULL(SUM(TH_SALEAMT), 0) AS SAMT,                                     IFNULL(SUM(CASE WHEN TH_SALEDIV = '2' THEN TH_SALEAMT ELSE 0 END), 0) AS RAMT                  FROM        TR_SALEH ")
        sql.append("                 WHERE      TH_BRAND = '${currentBrand}' ")
        sql.append("                     AND      TH_STORE = '${activeStore}' ")
        // BETWEEN compares the joined date and time as text, which orders correctly only while
        // both columns are fixed-width digit strings.
        sql.append("                     AND      (TH_DATE || TH_TIMES) BETWEEN '${fromDateTime}' AND ${toDateTime} ")
        sql.append("                 GROUP BY TH_DATES  ) A,  (      SELECT                   IFNULL(MAX(TEMP.SAMT), 0) AS MAXAMT,                   IFNULL(MIN(TEMP.SAMT), 0) AS MINAMT      FROM     ( ")
        sql.append("                   SELECT        $query AS TH_DATES, ")
        sql.append("                                      IFNULL(SUM(TH_SALEAMT), 0) AS SAMT                    FROM           TR_SALEH ")
        sql.append("                   WHERE         TH_BRAND = '${currentBrand}' ")
        sql.append("                        AND        TH_STORE = '${activeStore}' ")
        sql.append("                        AND        (TH_DATE || TH_TIMES) BETWEEN '${fromDateTime}' AND ${toDateTime} ")
        sql.append("                   GROUP BY    TH_DATES      ) TEMP  ) B  ORDER BY A.TH_DATES ")


        val querys = sql.toString()


        val resultData = parentActivity.dbHelper.query(querys, null)
        return resultData
    }


    companion object {
        private val TAG = SalesCalendarFragment::class.java.simpleName
    }

    /**
     * 오늘(매출달력선택시 최초)로 표기를 위한 값
     */
    fun initTodayDate() {
        // Today's date is resolved against the close time so the calendar marks the business day,
        // not the calendar day.
        val today = SaleUtils.formatNow("yyyyMMdd")
        val dayStart = pref.getString("salesCloseTime", "00시")!!


        val resolvedToday = SaleUtils.resolveBusinessDate(today, dayStart)

        todayYear = resolvedToday.substring(0, 4).toInt()
        // Stored zero-based to match Calendar.MONTH, e.g. "20240315" gives 2024, 2 and 15.
        todayMonth = resolvedToday.substring(4, 6).toInt() -1
        todayDay = resolvedToday.substring(6, 8).toInt()
    }


    /** The day maps the calendar's day click (DispatchClickListener kind 7) checks (pendingByDay, cachedByDay). */
    @JvmField
    val salesDays = pendingByDay
    /**
     * A reference to cachedByDay itself, so changes to either name are seen through both.
     */
    @JvmField
    val closedDays = cachedByDay

    /** The sale-download screen's launcher (launcher), as the day click starts it. */
    @JvmField
    val saleDownLauncher: ActivityResultLauncher<Intent> = launcher
}
