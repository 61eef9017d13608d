/*
 * Shows a payment history screen: the user picks a period (today, week, month or a custom range)
 * and a payment-type filter, and searchReceipts builds a SQL query over sale headers, fills
 * receiptList and loads the first row's detail into two more lists. State passes through fields:
 * openDate and closeTime from preferences feed searchByPeriod, which sets startDate and endDate
 * before searchReceipts reads them, and selectedIndex points into receiptList for
 * loadReceiptDetail. Reprinting goes through billReprint, which, depending on the billPrintDiv
 * preference, prints at once, asks first through an alert activity, or only logs. sendReturnSale
 * reads a stored return, spreads its payment totals over the sale lines and assembles a JSON
 * request; if an exception is thrown while the request is built, it logs the failure and calls
 * billReprint. A child fragment lists a sale's card, cash-receipt and easy-pay approvals when
 * setCashReceiptVisibility is called with 0, and is hidden again with 8.
 */
package app.receipt

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.graphics.ColorFilter
import android.graphics.PorterDuff
import android.graphics.PorterDuffColorFilter
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieValueCallback
import com.tellevex.common.util.filter.LayoutFilter
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.common.ActivityAlert
import app.ui.base.CustomActivity
import com.tellevex.unionlite.application.UnionApp
import app.core.AmountRounder
import com.tellevex.unionlite.component.daterangepicker.customviews.DateRangeCalendarView
import java.text.DecimalFormat
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Calendar
import java.util.Locale
import app.query.QueryBuilder
import app.query.JsonValues as ValueReader
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.download.DateUtils
import app.download.SaleUtils
import app.download.DateUtils as PeriodUtils
import app.download.CommonUtil as MapUtils
import app.ui.SpinnerAdapter
import app.ui.SalesDetailAdapter
import app.ui.HistoryAdapter
import app.zenlelin.PrinterCommands
import app.zenlelin.PrinterCommands as PrintQueue
import app.adapter.MultiRoleDispatcher
import app.binding.FilterLayoutBinding
import app.payment.TextChangeListener
import app.payment.NavigationClickListener as ConsumeClickListener
import app.payment.ResultDispatcher as ApiResultCallback
import app.order2.PosOrderStore
import app.payment.callback.SpcTaskRunner as InstanceFactory
import app.log.DebugLog
import app.dispatch.CallbackDispatcher as PrintCallback
import app.alert.AlertState
import app.popup.PopupState
import app.ui.click.SafeClickListener
import app.ui.base.ViewClickForwarder as ClickWrapper
import app.pos.client.PosDaemonClient as CalendarRangeListener
import gift.GiftCardHelper as EasyPayUtils
import kotlin.math.abs
import app.receipt.ReturnReceiptFragment as AlertFragment
import app.receipt.ResultCallback as AlertResultCallback
import app.receipt.SearchFilterClickListener as ReceiptTabClick
import app.receipt.ViewVisibilityTask as ReceiptRunnable
import app.receipt.FilterAction as ReceiptClickAction
import kotlin.math.floor

/**
 * 결제내역 화면
 */
class SalesReceiptFragment : Fragment() {

    /**
     * Set in onCreateView and nulled in onDestroyView. Every method here dereferences it with !!,
     * so they may only run while the view exists; otherwise they throw NullPointerException.
     */
    @JvmField
    var binding: FilterLayoutBinding? = null
    /**
     * Assigned in onCreate by casting the host activity, so hosting this fragment in an activity
     * that is not a CustomActivity fails there with ClassCastException. It serves loading
     * overlays, logging, fonts, labels and database access.
     */
    lateinit var parentActivity: CustomActivity
    /**
     * Read throughout for settings such as opendate, salesCloseTime, billPrintDiv, billReturnYN,
     * ordertype, trunCated, pos, brand and store. It is assigned in onCreate, so nothing may read
     * it earlier.
     */
    lateinit var pref: SharedPreferences
    /**
     * The range calendar inside the filter panel. It is taken from the binding in onCreateView and
     * cleared together with it in onDestroyView.
     */
    @JvmField
    var calendarView: DateRangeCalendarView? = null
    /**
     * Created in onViewCreated. reprintReceipt submits receipts through it and loadReceiptDetail
     * reads its database, so both need onViewCreated to have run first.
     */
    lateinit var printerController: MultiRoleDispatcher

    /**
     * Prefixes log lines and is sent as the scr extra of the print-choice alert; screenTag and
     * tagPrefix return this same value.
     */
    val LOG_TAG = "[결제내역화면]"

    /** Database */
    val database = UnionApp.getInstance().getCache()

    /**
     * Index into receiptList of the row whose detail is shown, or -1 for none. searchByPeriod
     * resets it to -1, searchReceipts sets 0 when rows were found, and loadReceiptDetail reads
     * receiptList at this index without a range check.
     */
    @JvmField
    var selectedIndex: Int = -1
    /**
     * Receipt status of the last detail loaded, taken from the built receipt in loadReceiptDetail;
     * C, O and V are the values that disable modifierBtn.
     */
    var lastStatus = ""
    /**
     * Whether the last loaded receipt can be printed, copied from the built receipt's printable
     * flag.
     */
    var printEnabled: Boolean = false
    /**
     * Carries data about the return in progress. sendReturnSale reads returnCustPoint for customer
     * point data and newUnique for the reprint after a failure; resultMap reads and replaces this
     * map.
     */
    @JvmField
    var extraData = HashMap<String, Any?>()
    /**
     * The same list instance is handed to HistoryAdapter, so searchReceipts mutates it in place
     * and reports removals and insertions to the adapter instead of giving it a new list.
     */
    val receiptList = ArrayList<ContentValues>()
    lateinit var receiptListAdapter: HistoryAdapter

    // 결제내역 탭
    @JvmField
    val typeCode1 = "1"  // 당일(today)
    /**
     * Each code string must match a branch of the when in searchByPeriod and in selectTabStyle;
     * changing a code here without them leaves that period unhandled.
     */
    @JvmField
    val typeCode2 = "2"  // 1주(week)
    @JvmField
    val typeCode3 = "3"  // 1개월(month)
    @JvmField
    val typeCode4 = "4"  // 직접 선택(custom)

    // 결제내역 상세 조회용
    lateinit var receiptViewAdapter: SalesDetailAdapter
    /**
     * Shows receiptLogList: the built receipt's payment log rows, headed by a customer point row
     * when one is found. loadReceiptDetail clears and refills it in place.
     */
    lateinit var receiptLogAdapter: SalesDetailAdapter
    /**
     * receiptViewList holds the built receipt's display lines and receiptLogList the log rows.
     * Both are shared with their adapters, so they must only be changed together with matching
     * notify calls.
     */
    val receiptViewList = ArrayList<ContentValues>()
    val receiptLogList = ArrayList<ContentValues>()

    // 결제내역 조회용
    var uniqueKey = ""
    /**
     * Business date as yyyyMMdd, taken from the opendate preference by initOpenDate.
     * searchByPeriod derives its base date from it together with closeTime, and searchReceipts
     * uses it as endDate when none has been set.
     */
    @JvmField
    var openDate = ""
    /**
     * Business close hour as text with the 시 suffix, defaulting to 00시. Only its number is used
     * for custom ranges: 05시 gives hour 5.
     */
    var closeTime = ""
    /**
     * Lower bound of the search range. It is compared as text against TH_DATE || TH_TIMES in
     * searchReceipts, where an empty value is replaced by endDate.
     */
    var startDate = ""
    @JvmField
    var endDate = ""
    /**
     * The period code currently applied; searchByPeriod switches on it. periodDefault holds the
     * code the screen starts from.
     */
    @JvmField
    var periodType = typeCode1
    @JvmField
    var periodDefault = typeCode1
    var filterDefault = "0"
    /**
     * Spinner entries filled in onViewCreated. Their positions 0 to 4 are the filter indexes that
     * searchByPeriod labels and searchReceipts turns into SQL conditions, so their order must stay
     * in step with both.
     */
    val filterLabels = ArrayList<String>()
    /**
     * Custom range bounds in dotted form. searchByPeriod strips the dots and needs at least eight
     * characters left; setDateRangeLabel drops their first five characters for the label.
     */
    var customFrom = ""
    var customTo = ""
    @JvmField
    var searchKeyword = ""
    /**
     * Short period text set by setDateRangeLabel and shown in filterLabel as #period followed by
     * #filter.
     */
    var periodLabel = ""

    /**
     * Looks up the child tagged fpr_cash_receipt first, so that after recreation the restored
     * instance is reused; a new one is made through InstanceFactory(11, this) only when none
     * exists. The first access, in onCreate, fixes which instance every later call sees.
     */
    val alertFragment: AlertFragment by lazy {
        (childFragmentManager.findFragmentByTag("fpr_cash_receipt") as? AlertFragment)
            ?: InstanceFactory(11, this).invoke() as AlertFragment
    }

    /**
     * Registered in a property initializer because AndroidX only allows registerForActivityResult
     * before the fragment is created. Results of the alert launched by billReprint arrive in
     * AlertResultCallback(this, 0).
     */
    val alertLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), AlertResultCallback(this, 0)
    )

    /** DateRangeCalendarView 관련 -- Start. */
    val calendarListener = CalendarRangeListener(this)
    /** DateRangeCalendarView 관련 -- End. */

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AlertResultCallback(this, 1))
    }

    // 결제관리 상세 재출력 다이얼로그 레벨
    val alertLevel = 1

    companion object {
        fun setClickAction(view: View, action: (View) -> Unit) {
            view.setOnClickListener(SafeClickListener(ClickWrapper(15, action)))
        }

        /** Prints the receipt of unique straight away (the answer to the 4001 print question). */
        @JvmStatic
        fun printReceipt(fragment: SalesReceiptFragment, unique: String) = fragment.reprintReceipt(unique)

        /** Highlights the period tab of the type (selectTabStyle). */
        @JvmStatic
        fun highlightPeriodTab(fragment: SalesReceiptFragment, tabType: String) = fragment.selectTabStyle(tabType)

        /** A picked calendar day as yyyy.MM.dd (formatCalendar). */
        @JvmStatic
        fun formatDate(fragment: SalesReceiptFragment, calendar: Calendar?): String = fragment.formatCalendar(calendar)

        /** The same for the screen's action objects (FilterAction), which take Any and return Unit. */
        @JvmName("setClickActionAny")
        fun setClickAction(view: View, action: (Any) -> Any) {
            view.setOnClickListener(SafeClickListener(ClickWrapper(15, action)))
        }
    }

    /**
     * Formats with a new SimpleDateFormat in the device's default locale on each call. A null
     * calendar yields the four-letter text null rather than an empty string, so a blank check on
     * the result will not catch it.
     */
    fun formatCalendar(calendar: Calendar?): String {
        return if (calendar != null) {
            SimpleDateFormat("yyyy.MM.dd", Locale.getDefault()).format(calendar.time)
        } else {
            "null"
        }
    }

    /**
     * Order matters here: parentActivity and pref are set before the child fragment is added, and
     * the lazy alertFragment is first touched inside the transaction.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = requireActivity()

        parentActivity = activity as CustomActivity
        pref = com.bumptech.glide.c_2.p(hostActivity)

        // Runs only on a fresh start. After recreation the fragment manager restores the child
        // itself, and adding it again would put a second one under the same tag.
        if (savedInstanceState == null) {
            // The child is added and hidden in the same transaction; setCashReceiptVisibility
            // shows it later with another transaction.
            childFragmentManager.beginTransaction().apply {
                add(R.id.fpr_cash_receipt, alertFragment, "fpr_cash_receipt")
                hide(alertFragment)
            }.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to the container. The binding is created from the inflated
        // root and kept until onDestroyView.
        val view = inflater.inflate(R.layout.filter_layout, container, false)
        val viewBinding = FilterLayoutBinding.bind(view)
        binding = viewBinding
        /** DateRangeCalendarView 관련 -- Start. */
        calendarView = viewBinding.filter.calendarView
        /** DateRangeCalendarView 관련 -- End. */
        return viewBinding.root
    }

    /**
     * Drops the view references so the fragment does not keep a destroyed view tree; any later
     * binding!! use throws.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        calendarView = null
    }

    /**
     * Wiring order: spinner labels, click listeners, business date, the three lists, the calendar,
     * then fonts and posted tasks. initOpenDate has to run before anything triggers a search,
     * because searchByPeriod and searchReceipts need openDate and closeTime.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Cleared first, so a recreated view does not append a second set of labels to this
        // fragment-level list.
        filterLabels.clear()
        filterLabels.add("전체")
        filterLabels.add("반품")
        filterLabels.add("카드")
        filterLabels.add("현금")
        filterLabels.add("간편 결제")

        // 스피너 어댑터 설정
        val spinnerAdapter = SpinnerAdapter(parentActivity, filterLabels, 0, 12)
        binding!!.filter.filterSpinner.adapter = spinnerAdapter

        printerController = MultiRoleDispatcher(5)
        binding!!.cashReceiptContainer.setOnClickListener(ConsumeClickListener(4))
        binding!!.searchBox.addTextChangedListener(TextChangeListener(4, this))
        binding!!.searchBtn.setOnClickListener(ReceiptTabClick(this, 0))
        // The detail buttons (search, modify, print, period selector, status text) and the
        // filter's close, date, apply and reset buttons go through setClickAction, each with its
        // own FilterAction code.
        setClickAction(binding!!.searchReceiptBtn, ReceiptClickAction(this, 4))
        setClickAction(binding!!.modifierBtn, ReceiptClickAction(this, 7))
        setClickAction(binding!!.printBtn, ReceiptClickAction(this, 8))
        setClickAction(binding!!.periodSelectorWrap, ReceiptClickAction(this, 9))
        setClickAction(binding!!.statusText, ReceiptClickAction(this, 10))
        setClickAction(binding!!.filter.closeBtn, ReceiptClickAction(this, 11))
        binding!!.filter.filterPanel.setOnClickListener(ConsumeClickListener(4))
        // The tab listeners use codes 1 to 4 in the order today, week, month, custom, which is the
        // order of typeCode1 to typeCode4; the search button uses code 0.
        binding!!.filter.todayTab.setOnClickListener(ReceiptTabClick(this, 1))
        binding!!.filter.weekTab.setOnClickListener(ReceiptTabClick(this, 2))
        binding!!.filter.monthTab.setOnClickListener(ReceiptTabClick(this, 3))
        binding!!.filter.customTab.setOnClickListener(ReceiptTabClick(this, 4))
        setClickAction(binding!!.filter.startDateText, ReceiptClickAction(this, 0))
        setClickAction(binding!!.filter.endDateText, ReceiptClickAction(this, 1))
        binding!!.filter.filterContent.setOnClickListener(ConsumeClickListener(4))
        setClickAction(binding!!.filter.applyBtn, ReceiptClickAction(this, 2))
        setClickAction(binding!!.filter.resetBtn, ReceiptClickAction(this, 3))

        val list = receiptList
        DebugLog.write()

        // 현재일자, 영업마감시간 설정
        initOpenDate()

        // RecyclerView 설정
        receiptListAdapter = HistoryAdapter(list, parentActivity, this)
        // Stable ids, a fixed size and no item animator. Rows are replaced wholesale on each
        // search through range notifications.
        receiptListAdapter.setHasStableIds(true)
        binding!!.paymentListRV.apply {
            setHasFixedSize(true)
            UnionApp.context()
            layoutManager = LayoutFilter(RecyclerView.VERTICAL)
            adapter = receiptListAdapter
            itemAnimator = null
        }

        //결제내역 상세
        receiptViewAdapter = SalesDetailAdapter(6, parentActivity, receiptViewList)
        // The detail list shows the receipt lines built in loadReceiptDetail.
        receiptViewAdapter.setHasStableIds(true)
        binding!!.paymentDetailRV.apply {
            setHasFixedSize(true)
            UnionApp.context()
            layoutManager = LayoutFilter(RecyclerView.VERTICAL)
            adapter = receiptViewAdapter
            itemAnimator = null
            isNestedScrollingEnabled = false
        }

        //결제로그
        val logAdapter = SalesDetailAdapter(5)
        // The log adapter is configured through properties rather than constructor arguments.
        // dataList is the same receiptLogList instance that loadReceiptDetail clears and refills.
        logAdapter.dataList = receiptLogList
        logAdapter.activity = parentActivity
        logAdapter.setHasStableIds(true)
        receiptLogAdapter = logAdapter
        logAdapter.setHasStableIds(true)
        binding!!.paymentLogRV.apply {
            setHasFixedSize(true)
            UnionApp.context()
            layoutManager = LayoutFilter(RecyclerView.VERTICAL)
            adapter = receiptLogAdapter
            itemAnimator = null
            isNestedScrollingEnabled = false
        }

        /** DateRangeCalendarView 관련 -- Start. */
        calendarView!!.setFonts(parentActivity.fonts())
        calendarView!!.setCalendarListener(calendarListener)

        // 달력을 표시할 범위 설정 (1년 전부터 12개월)
        val today = Calendar.getInstance()

        //고정
        val minDate = (today.clone() as Calendar).apply {
            // minDate is one year before today.
            add(Calendar.YEAR, -1)
        }

        //유동
        val maxDate = (minDate.clone() as Calendar).apply {
            // Adding 12 months to minDate lands on today's month and day again, so the visible
            // range runs from one year ago up to today.
            add(Calendar.MONTH, 12)
        }

        calendarView!!.setVisibleMonthRange(minDate, maxDate)

        // 기본으로 선택할 날짜 범위를 minDate에서 maxDate로 설정
        val defaultStartDate = (minDate.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 0) }
        // Adding zero days leaves the clones unchanged, so the preselected range is the whole
        // visible range.
        val defaultEndDate = (maxDate.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, 0) }
        val rangeView = calendarView!!
        // The range is set on the calendar's manager directly, which does not redraw;
        // notifyDataSetChanged on the month adapter makes the selection show.
        rangeView.mDateRangeCalendarManager.setSelectedDateRange(defaultStartDate, defaultEndDate)
        rangeView.adapterEventCalendarMonths.notifyDataSetChanged()

        // 항상 비활성화 이기 때문에 현재 달만 고정시켜서 리소스 절약
        val currentCalendar = (maxDate.clone() as Calendar)
        // The calendar opens on maxDate's month, the current month.
        calendarView!!.setCurrentMonth(currentCalendar)
        /** DateRangeCalendarView 관련 -- End. */

        Handler(Looper.getMainLooper()).postDelayed(ReceiptRunnable(this, 2), 10L)

        // Fonts are applied to the whole view tree after all the wiring above.
        parentActivity.applyFonts(binding!!.root)
        DebugLog.write()

        // View.post runs these on the UI thread once the filter content is attached, in posting
        // order: code 3 before code 0.
        binding!!.filter.filterContent.post(ReceiptRunnable(this, 3))
        binding!!.filter.filterContent.post(ReceiptRunnable(this, 0))
    }

    /** 영업일자(yyyyMMdd)와 영업마감시간을 프리퍼런스에서 읽는다 */
    fun initOpenDate() {
        // 현재 날짜
        val year = pref.getString("opendate", "")!!.substring(0, 4)
        // All three substrings come from the same preference, so openDate equals its first eight
        // characters. A value shorter than eight characters throws
        // StringIndexOutOfBoundsException, and a missing key yields an empty string that already
        // fails the year substring.
        val month = pref.getString("opendate", "")!!.substring(4, 6)
        val day = pref.getString("opendate", "")!!.substring(6, 8)
        openDate = "$year$month$day"
        // 영업마감시간
        closeTime = pref.getString("salesCloseTime", "00시")!!
    }

    /** 영수증 재출력 */
    fun billReprint(unique: String, isApp: Boolean) {
        // Stored before any early return, so uniqueKey holds the latest request even when nothing
        // ends up printed.
        uniqueKey = unique
        // billPrintDiv picks the path: 1 or 2 print straight away (both branches do the same
        // steps), 3 asks first through an alert, and any other value only logs. For example, 3
        // with no level-1 alert open launches the alert with resultCode 4001.
        val printDiv = pref.getInt("billPrintDiv", 0)

        if (printDiv == 1) {
            val returnYN = pref.getString("billReturnYN", "N")!!
            // Unless the call comes with isApp set, printing needs billReturnYN to be Y; with N
            // and isApp false the method returns silently.
            if (returnYN != "Y" && !isApp) {
                return
            }
            val db = UnionApp.getInstance().getCache()
            // A receipt printer must exist in the cache database; otherwise the reason is logged
            // and nothing prints.
            if (db.selectList(QueryBuilder.receiptPrinters(pref), null).isEmpty()) {
                parentActivity.writeLog("재출력 대상 영수증 프린터 없음")
                return
            }
            reprintReceipt(unique)
        } else if (printDiv == 2) {
            val returnYN = pref.getString("billReturnYN", "N")!!
            if (returnYN != "Y" && !isApp) {
                return
            }
            val db = UnionApp.getInstance().getCache()
            if (db.selectList(QueryBuilder.receiptPrinters(pref), null).isEmpty()) {
                parentActivity.writeLog("재출력 대상 영수증 프린터 없음")
                return
            }
            reprintReceipt(unique)
        } else if (printDiv == 3) {
            DebugLog.write()
            // alertLevel is fixed at 1, so with the current value only the level-1 branch runs.
            // Each level has its own flag in AlertState, so a second request while that level's
            // alert is open returns early. This method only sets the flag; it never clears it.
            val level = alertLevel
            // 같은 레벨의 알림창이 이미 열려 있으면 다시 열지 않는다
            when (level) {
                1 -> {
                    if (AlertState.level1Shown) return
                    AlertState.level1Shown = true
                }
                2 -> {
                    if (AlertState.level2Shown) return
                    AlertState.level2Shown = true
                }
                3 -> {
                    if (AlertState.level3Shown) return
                    AlertState.level3Shown = true
                }
                4 -> {
                    if (AlertState.level4Shown) return
                    AlertState.level4Shown = true
                }
                5 -> {
                    if (AlertState.level5Shown) return
                    AlertState.level5Shown = true
                }
                else -> {
                    if (AlertState.otherLevelShown) return
                    AlertState.otherLevelShown = true
                }
            }
            parentActivity.writeLog("customAlert 오픈 : 영수증 출력 여부를 선택해주세요.")
            // The alert activity gets confirm and cancel buttons, this fragment's tag, the screen
            // tag, resultCode 4001 and the level. Its answer comes back through alertLauncher's
            // AlertResultCallback.
            val alertIntent = Intent(parentActivity, ActivityAlert::class.java)
            alertIntent.putExtra("title", "")
            alertIntent.putExtra("msg", "영수증 출력 여부를 선택해주세요.")
            alertIntent.putExtra("tag", tag)
            alertIntent.putExtra("scr", LOG_TAG)
            alertIntent.putExtra("resultCode", 4001)
            alertIntent.putExtra("confirm", true)
            alertIntent.putExtra("cancel", true)
            alertIntent.putExtra("mode", "1")
            alertIntent.putExtra("level", level)
            alertLauncher.launch(alertIntent)
        } else {
            // Reads the preference again only for the log message.
            parentActivity.writeLog("출력안함: ${pref.getInt("billPrintDiv", 0)}")
        }
    }

    /** 영수증 프린터로 재출력 */
    fun reprintReceipt(unique: String) {
        // Prints only when the ordertype preference is 0. For any other value, or with no receipt
        // printer, the call ends without printing.
        if (pref.getInt("ordertype", 0) == 0) {
            val db = UnionApp.getInstance().getCache()
            if (db.selectList(QueryBuilder.receiptPrinters(pref), null).isEmpty()) {
                DebugLog.write()
            } else {
                // The loading overlay goes up before submission. A PrintCallback built from a
                // fresh MultiRoleDispatcher(11) and this fragment is handed to submitReceipt.
                parentActivity.showLoading(parentActivity, parentActivity.labels.printing())
                val dispatcher = MultiRoleDispatcher(11)
                PrintQueue.clear()
                printerController.submitReceipt(parentActivity, unique, false, true, PrintCallback(dispatcher, 14, this))
            }
        }
    }

    /** 반품 매출 정보를 API 로 전송한다. 실패하면 영수증 재출력으로 넘어간다 */
    fun sendReturnSale(unique: String) {
        // Clears the shared popup state and shows loading before anything is read.
        PopupState.reset()
        parentActivity.showLoading(parentActivity)
        // The header, detail lines, payments and the three approval logs are read by the unique
        // key from the activity's sales database. Logs are concatenated in cash, card, easy-pay
        // order, and the loop further down visits them in that order.
        val header = parentActivity.salesDb().selectRow(QueryBuilder.saleHeaderQuery(unique))
        val details = parentActivity.salesDb().selectList(QueryBuilder.saleDetailQuery(unique))
        val payments = parentActivity.salesDb().selectList(QueryBuilder.paymentDetailQuery(unique))
        val logs = ArrayList<ContentValues>()
        logs.addAll(parentActivity.salesDb().selectList(QueryBuilder.getCashLogQuery(unique)))
        logs.addAll(parentActivity.salesDb().selectList(QueryBuilder.getCardLogQuery(unique)))
        logs.addAll(parentActivity.salesDb().selectList(QueryBuilder.getEasyPayLogQuery(unique)))
        DebugLog.write()
        DebugLog.write()
        DebugLog.write()
        DebugLog.write()
        DebugLog.write()
        DebugLog.write()
        DebugLog.write()

        // Each header amount is multiplied by sign -1; stored values such as TH_CASH -6000,
        // TH_TRANSFER 0 and TH_CARD -4000 give cashAmt 6000 and cardAmt 4000. A missing or
        // non-numeric cash or transfer value counts as 0; a missing card, etc or point value
        // counts as 0, but a non-numeric one throws.
        val cash = header.get("TH_CASH")?.toString()?.toDoubleOrNull() ?: 0.0
        val transfer = header.get("TH_TRANSFER")?.toString()?.toDoubleOrNull() ?: 0.0
        val sign = -1.0
        val cashAmt = (cash + transfer) * sign
        val cardAmt = (header.get("TH_CARD")?.toString()?.toDouble() ?: 0.0) * sign
        val etcAmt = (header.get("TH_ETC")?.toString()?.toDouble() ?: 0.0) * sign
        val lpointAmt = (header.get("TH_LPOINT")?.toString()?.toDouble() ?: 0.0) * sign
        // recvAmt keeps the header's sign (times 1), unlike the other amounts.
        val recvAmt = (header.get("TH_RECVAMT")?.toString()?.toDouble() ?: 0.0) * 1
        // 거스름돈은 값 검증만 한다 (숫자가 아니면 예외)
        header.get("TH_CHGAMT")?.toString()?.toDouble()
        // Computed only when cash was paid. Because each term is multiplied by sign again, this is
        // the received amount plus the card, easy-pay and point amounts: TH_RECVAMT -10000 with
        // cardAmt 4000 and zero etc and points gives -10000 + 4000 = -6000, which is sent as
        // CashAmt.
        val cashPayAmt = if (cashAmt > 0.0) {
            recvAmt - cardAmt * sign - etcAmt * sign - lpointAmt * sign
        } else {
            0.0
        }
        DebugLog.write()

        // 판매금액이 0 인 라인은 결제수단 배분에서 제외
        val lines = SaleUtils.mergeLines(details)
        // Lines whose sale amount is exactly 0 are collected and removed, so they get no share.
        // They never enter lineMap either, so their allocated amounts read as 0 later.
        val zeroLines = ArrayList<ContentValues>()
        for (line in lines) {
            if (ValueReader.readDouble(line, "TD_SALEAMT") == 0.0) {
                zeroLines.add(line)
            }
        }
        if (zeroLines.isNotEmpty()) {
            lines.removeAll(zeroLines.toSet())
        }
        DebugLog.write()
        // The header sale amount with sign applied is the denominator of each line's share; it
        // must be present and numeric, or this line throws.
        val saleAmt = header.get("TH_SALEAMT").toString().toDouble() * sign
        DebugLog.write()

        // 결제수단별 금액을 라인별 판매금액 비율로 나눈다
        if (saleAmt > 0.0 && lines.isNotEmpty()) {
            // Skipped when the signed sale amount is not positive or no lines remain. In that case
            // no line gets allocation keys, and every allocated amount sent later is 0.
            val size = lines.size
            // The remain counters track what is still unallocated for each payment type. They cap
            // the last line's shares and decide which type absorbs a shortfall.
            var remainCash = cashAmt
            var remainCard = cardAmt
            var remainEtc = etcAmt
            for (i in 0 until size) {
                DebugLog.write()
                lines[i].get("TD_SALEAMT").toString().toDouble()
                DebugLog.write()
                // ratio is the line's share of the sale: 0.7 for a line of -7000 in a sale of
                // 10000. rate turns it into a percentage floored to two decimals, which is 70.0
                // when AmountRounder.round returns 70.0 for 70.0.
                val ratio = lines[i].get("TD_SALEAMT").toString().toDouble() * sign / saleAmt
                val hundred = 100.0
                val rate = floor(AmountRounder.round(ratio * hundred) * hundred) / hundred
                DebugLog.write()
                // Each type's share is its total times rate percent, cut to an Int. For the 70%
                // line, 6000 × 70 / 100 = 4200 cash and 4000 × 70 / 100 = 2800 card.
                val cashPart = (cashAmt * rate / hundred).toInt()
                // With trunCated set to Y the share is floored to hundreds. cashPart / hundred is
                // a Double division, so 4250 becomes floor(42.5) × 100 = 4200.
                var cashShare = if (pref.getString("trunCated", "N")!! != "Y") {
                    cashPart.toDouble()
                } else {
                    floor(cashPart / hundred) * hundred
                }
                DebugLog.write()
                val cardPart = (cardAmt * rate / hundred).toInt()
                var cardShare = if (pref.getString("trunCated", "N")!! != "Y") {
                    cardPart.toDouble()
                } else {
                    floor(cardPart / hundred) * hundred
                }
                DebugLog.write()
                val etcPart = (rate * etcAmt / hundred).toInt()
                var etcShare = if (pref.getString("trunCated", "N")!! != "Y") {
                    etcPart.toDouble()
                } else {
                    floor(etcPart / hundred) * hundred
                }
                DebugLog.write()
                // On the last line each share is capped at what is left of that type, so the last
                // line cannot take more than the remainder.
                if (i + 1 == lines.size) {
                    if (cashShare > remainCash) {
                        cashShare = remainCash
                    }
                    if (cardShare > remainCard) {
                        cardShare = remainCard
                    }
                    if (etcShare > remainEtc) {
                        etcShare = remainEtc
                    }
                }
                // diff is what the line's sale amount still lacks after its three shares. With
                // truncation, a -4250 line given 4200 leaves a diff of 50.
                val diff = lines[i].get("TD_SALEAMT").toString().toDouble() * sign - (cashShare + cardShare + etcShare)
                DebugLog.write()
                DebugLog.write()
                remainCash -= cashShare
                remainCard -= cardShare
                remainEtc -= etcShare
                // A positive diff goes whole to the first type whose remainder still covers it
                // (cash, then card, then easy pay) and is taken off that remainder. If none covers
                // it, none of the three keys is written for this line, and later lookups read them
                // as 0.
                if (diff > 0.0) {
                    if (remainCash >= diff) {
                        remainCash -= diff
                        lines[i].put("CASHAMT", (cashShare + diff).toInt().toString())
                        lines[i].put("CARDAMT", cardShare.toInt().toString())
                        lines[i].put("EASYPAYAMT", etcShare.toInt().toString())
                    } else if (remainCard >= diff) {
                        remainCard -= diff
                        lines[i].put("CASHAMT", cashShare.toInt().toString())
                        lines[i].put("CARDAMT", (cardShare + diff).toInt().toString())
                        lines[i].put("EASYPAYAMT", etcShare.toInt().toString())
                    } else if (remainEtc >= diff) {
                        remainEtc -= diff
                        lines[i].put("CASHAMT", cashShare.toInt().toString())
                        lines[i].put("CARDAMT", cardShare.toInt().toString())
                        lines[i].put("EASYPAYAMT", (etcShare + diff).toInt().toString())
                    }
                } else {
                    // No shortfall: the three shares are written as they are, cut to whole
                    // numbers.
                    lines[i].put("CASHAMT", cashShare.toInt().toString())
                    lines[i].put("CARDAMT", cardShare.toInt().toString())
                    lines[i].put("EASYPAYAMT", etcShare.toInt().toString())
                }
                if (i + 1 == lines.size) {
                    DebugLog.write()
                    DebugLog.write()
                    DebugLog.write()
                }
                DebugLog.write()
            }
        }
        DebugLog.write()

        // Keys are the TD_SEQN values as strings, so lookups must use strings too; a later line
        // with the same TD_SEQN replaces an earlier one.
        val lineMap = HashMap<Any, ContentValues>()
        val lineCount = lines.size
        for (i in 0 until lineCount) {
            DebugLog.write()
            lines[i].get("TD_SALEAMT").toString().toDouble()
            // 배분 금액은 확인만 하고 오류는 무시
            try {
                lines[i].get("CASHAMT").toString().toDouble()
            } catch (e: Exception) {
            }
            try {
                lines[i].get("CARDAMT").toString().toDouble()
            } catch (e: Exception) {
            }
            try {
                lines[i].get("EASYPAYAMT").toString().toDouble()
            } catch (e: Exception) {
            }
            DebugLog.write()
            lineMap[lines[i].get("TD_SEQN").toString()] = lines[i]
        }

        // T when any log has DIV 1, otherwise empty; it is sent as BCashReceipt.
        val cashReceiptFlag = if (logs.any { ValueReader.hasValue(it, "DIV", "1") }) "T" else ""
        DebugLog.write()

        // A missing or non-ContentValues returnCustPoint entry yields an empty set, which takes
        // the no-points branch below.
        val pointInfo: ContentValues = try {
            (extraData["returnCustPoint"] as? ContentValues) ?: ContentValues()
        } catch (e: Exception) {
            ContentValues()
        }
        val custNo = header.getAsString("TH_CUSTNO") ?: ""
        val pointAmt: String
        val savePoint: String
        val custData: JsonArray?
        val custCode: String
        // With MC_CODE present, the restored and cancelled saved points are sent negated:
        // RESTORE_POINT 500 and CANCEL_SAVE_POINT 30 become PointAmt -500 and SavePoint -30, and a
        // missing or non-integer value counts as 0. custData is built only when at least one of
        // the two is non-zero; otherwise it is null.
        if (pointInfo.containsKey("MC_CODE")) {
            val restorePoint = pointInfo.getAsString("RESTORE_POINT")?.toIntOrNull() ?: 0
            val cancelSavePoint = pointInfo.getAsString("CANCEL_SAVE_POINT")?.toIntOrNull() ?: 0
            // Falls back to the header's TH_CUSTNO when MC_CODE holds null.
            custCode = pointInfo.getAsString("MC_CODE") ?: custNo
            pointAmt = (restorePoint * -1).toString()
            savePoint = (cancelSavePoint * -1).toString()
            if (restorePoint != 0 || cancelSavePoint != 0) {
                custData = JsonArray()
                val cust = JsonObject()
                cust.addProperty("CustCode", custCode)
                // RemainPoint is AFTER_BAL_POINT truncated to an Int, or 0 when it is absent or
                // not a number.
                cust.addProperty("RemainPoint", pointInfo.getAsString("AFTER_BAL_POINT")?.toDoubleOrNull()?.toInt() ?: 0)
                cust.addProperty("VisitCnt", pointInfo.getAsString("MC_VISITCNT")?.toIntOrNull() ?: 0)
                custData.add(cust)
            } else {
                custData = null
            }
        } else {
            pointAmt = "0"
            savePoint = "0"
            custCode = custNo
            custData = null
        }
        DebugLog.write()

        // Everything from here up to the handoff runs in one try. Any parse failure or missing
        // header field lands in the catch, which records the failure, hides loading and calls
        // billReprint.
        try {
            val sale = JsonObject()
            // Sale header fields: most amounts are header values truncated to Int and sent as
            // strings, fixed zeros fill the amount types not used, and SellType and OrderType are
            // 반품.
            sale.addProperty("SellDate", DateUtils.toApiDate(header.get("TH_DTMD").toString()))
            sale.addProperty("PosNo", pref.getString("pos", "100")!!)
            // The last five characters of TH_TBLORDNO as an Int: A00123 gives 123. A shorter value
            // uses the whole string, and non-digits throw.
            sale.addProperty("OrderNo", header.get("TH_TBLORDNO").toString().takeLast(5).toInt())
            sale.addProperty("ReceiptNo", header.get("TH_BILL").toString().toInt())
            sale.addProperty("CustNum", header.get("TH_CUSTQTY").toString())
            val totalAmt = header.get("TH_TOTAMT").toString().toDouble().toInt()
            // OrderAmt is the negated total while TotalAmt is the total as stored; both come from
            // the same truncated value.
            sale.addProperty("OrderAmt", (totalAmt * -1).toString())
            sale.addProperty("DcAmt", header.get("TH_DCAMT").toString().toDouble().toInt().toString())
            sale.addProperty("ServiceAmt", "0")
            sale.addProperty("TotalAmt", totalAmt.toString())
            sale.addProperty("WorkAmt", "0")
            sale.addProperty("ReceiveAmt", header.get("TH_SALEAMT").toString().toDouble().toInt().toString())
            sale.addProperty("ReceivedAmt", header.get("TH_RECVAMT").toString().toDouble().toInt().toString())
            sale.addProperty("ChangeAmt", header.get("TH_CHGAMT").toString().toDouble().toInt().toString())
            // CashAmt is the computed cashPayAmt rather than a header field, so it is 0 whenever
            // no cash was paid.
            sale.addProperty("CashAmt", cashPayAmt.toInt().toString())
            sale.addProperty("CardAmt", header.get("TH_CARD").toString().toDouble().toInt().toString())
            sale.addProperty("PointAmt", pointAmt)
            sale.addProperty("TickAmt", "0")
            sale.addProperty("CouponAmt", "0")
            sale.addProperty("KeepAmt", "0")
            sale.addProperty("CashbagAmt", "0")
            sale.addProperty("EtcAmt", "0")
            sale.addProperty("VatAmt", header.get("TH_VATAMT").toString().toDouble().toInt().toString())
            sale.addProperty("TipAmt", "0")
            sale.addProperty("SavePoint", savePoint)
            sale.addProperty("TaxFree", header.get("TH_NETAMT").toString().toDouble().toInt().toString())
            sale.addProperty("OrderType", "반품")
            sale.addProperty("SellType", "반품")
            sale.addProperty("EndTimeDate", header.get("TH_DATE").toString())
            sale.addProperty("CustCode", custCode)
            sale.addProperty("TableCode", header.get("TH_TBLCODE").toString())
            sale.addProperty("EmpCode", "")
            sale.addProperty("BCashReceipt", cashReceiptFlag)
            sale.addProperty("FirstOrderDate", DateUtils.toApiDate(header.get("TH_FIRSTORDERTIME").toString()))
            sale.addProperty("EdenredAmt", header.get("TH_ETC").toString().toDouble().toInt().toString())
            sale.addProperty("SelfAmt", "0")

            val detailData = JsonArray()
            DebugLog.write()
            val detailCount = details.size
            // serNo counts only the rows actually sent, so skipped option rows leave no gaps in
            // the numbering.
            var serNo = 1
            for (i in 0 until detailCount) {
                DebugLog.write()
                val row = details[i]
                // 옵션(L) 라인은 상위 메뉴에 합쳐서 보낸다
                if (row.containsKey("TD_LINK") && row.get("TD_LINK").toString().length > 0
                    && row.get("TD_LINK").toString().substring(0, 1) == "L") {
                    continue
                }
                // The first SaleAmt, TotalAmt, DcAmt, ReceiveAmt, VatAmt and MenuDcAmt values are
                // provisional. Further down they are set again with the options' sums added, and
                // Gson's addProperty replaces an existing member of the same name.
                val item = JsonObject()
                item.addProperty("SerNo", serNo.toString())
                item.addProperty("ItemCode", row.get("TD_ITEMCD").toString())
                item.addProperty("ItemName", row.get("TD_ITEMNM").toString())
                item.addProperty("SaleAmt", row.get("TD_COST").toString().toDouble().toInt().toString())
                item.addProperty("Qty", row.get("TD_CONT").toString())
                item.addProperty("TotalAmt", row.get("TD_TOTAMT").toString().toDouble().toInt().toString())
                item.addProperty("DcAmt", row.get("TD_DCAMT").toString().toDouble().toInt().toString())
                item.addProperty("ServiceAmt", "0")
                item.addProperty("ReceiveAmt", row.get("TD_SALEAMT").toString().toDouble().toInt().toString())
                item.addProperty("VatAmt", row.get("TD_VATAMT").toString().toDouble().toInt().toString())
                item.addProperty("WorkAmt", "0")
                item.addProperty("SellState", "반품")
                item.addProperty("SellType", "반품")
                item.addProperty("OrderState", "반품")
                item.addProperty("OrderType", "반품")
                item.addProperty("OrderDate", DateUtils.toApiDate(row.get("TD_INDT").toString()))
                item.addProperty("GrpCode", row.get("TD_EXT1").toString())
                item.addProperty("GrpName", row.get("TD_EXT2").toString())
                item.addProperty("TableCode", header.get("TH_TBLCODE").toString())
                item.addProperty("SaleDcAmt", "0")
                item.addProperty("InputMenuDC", "0")
                item.addProperty("MenuDcAmt", row.get("TD_DCAMT").toString().toDouble().toInt().toString())
                item.addProperty("SDPointAmt", "0")
                item.addProperty("SDCouponAmt", "0")
                item.addProperty("SDTickAmt", "0")
                item.addProperty("SDCashbagAmt", "0")
                item.addProperty("SDKeepAmt", "0")
                item.addProperty("SDEdenredAmt", "0")
                item.addProperty("SDSelfAmt", "0")
                DebugLog.write()

                // Sums over this row's option lines; they stay 0 for rows that are not H parents.
                val options = JsonArray()
                var optTotal = 0.0
                var optCost = 0.0
                var optDc = 0.0
                var optSale = 0.0
                var optVat = 0.0
                var optCash = 0.0
                var optCard = 0.0
                var optEasy = 0.0
                // 상위(H) 메뉴면 같은 링크 키를 가진 뒤따르는 옵션 라인들을 합산
                if (row.containsKey("TD_LINK") && row.get("TD_LINK").toString().length > 0
                    && row.get("TD_LINK").toString().substring(0, 1) == "H") {
                    DebugLog.write()
                    // linkKey is TD_LINK without its first character. The loop takes the following
                    // rows while they have a non-empty TD_LINK with the same key, and stops at the
                    // first one that differs or at the end. Rows H7, L7, L7, H8 give H7 two
                    // options numbered 1 and 2, and the two L7 rows are then skipped as top-level
                    // rows.
                    val linkKey = row.get("TD_LINK").toString().substring(1)
                    val size2 = details.size
                    var optionNo = 1
                    var j = i + 1
                    while (j < size2 && details[j].containsKey("TD_LINK")
                        && details[j].get("TD_LINK").toString() != "") {
                        val option = details[j]
                        val optionKey = option.get("TD_LINK").toString().substring(1)
                        if (optionKey != linkKey) {
                            break
                        }
                        val optionJson = JsonObject()
                        optionJson.addProperty("MenuNo", optionNo.toString())
                        optionJson.addProperty("ItemCode", option.get("TD_ITEMCD").toString())
                        optionJson.addProperty("ItemName", option.get("TD_ITEMNM").toString())
                        optionJson.addProperty("Qty", option.get("TD_CONT").toString())
                        // Each option price is sent as a negative whole number whatever its stored
                        // sign: -abs(1500) = -1500.
                        optionJson.addProperty("Price", (-abs(option.get("TD_COST").toString().toDouble().toInt())).toString())
                        optTotal += option.get("TD_TOTAMT").toString().toDouble()
                        optDc += option.get("TD_DCAMT").toString().toDouble()
                        optSale += option.get("TD_SALEAMT").toString().toDouble()
                        optVat += option.get("TD_VATAMT").toString().toDouble()
                        optCost += option.get("TD_COST").toString().toDouble()
                        DebugLog.write()
                        // An option's allocated amounts are added only when its TD_SEQN string is
                        // in lineMap; otherwise it contributes 0.
                        if (lineMap.containsKey(option.get("TD_SEQN").toString())) {
                            optCash += lineMap[option.get("TD_SEQN").toString()]?.get("CASHAMT")?.toString()?.toDouble() ?: 0.0
                            optCard += lineMap[option.get("TD_SEQN").toString()]?.get("CARDAMT")?.toString()?.toDouble() ?: 0.0
                            optEasy += lineMap[option.get("TD_SEQN").toString()]?.get("EASYPAYAMT")?.toString()?.toDouble() ?: 0.0
                        }
                        options.add(optionJson)
                        optionNo++
                        j++
                    }
                }
                DebugLog.write()
                val total = row.get("TD_TOTAMT").toString().toDouble()
                val saleLine = row.get("TD_SALEAMT").toString().toDouble()
                val dc = row.get("TD_DCAMT").toString().toDouble()
                val vat = row.get("TD_VATAMT").toString().toDouble()
                val cost = row.get("TD_COST").toString().toDouble()
                // Each allocated amount is read from lineMap when containsKey finds the row's
                // TD_SEQN value, and is 0.0 otherwise.
                val lineCash = if (lineMap.containsKey(row.get("TD_SEQN"))) {
                    lineMap[row.get("TD_SEQN").toString()]?.get("CASHAMT")?.toString()?.toDouble() ?: 0.0
                } else {
                    0.0
                }
                DebugLog.write()
                val lineCard = if (lineMap.containsKey(row.get("TD_SEQN"))) {
                    lineMap[row.get("TD_SEQN").toString()]?.get("CARDAMT")?.toString()?.toDouble() ?: 0.0
                } else {
                    0.0
                }
                DebugLog.write()
                val lineEasy = if (lineMap.containsKey(row.get("TD_SEQN"))) {
                    lineMap[row.get("TD_SEQN").toString()]?.get("EASYPAYAMT")?.toString()?.toDouble() ?: 0.0
                } else {
                    0.0
                }
                DebugLog.write()
                // Row and option values are summed before truncation: cost 5000 with one option
                // costing 500 gives SaleAmt 5500.
                item.addProperty("SaleAmt", (cost + optCost).toInt().toString())
                item.addProperty("TotalAmt", (total + optTotal).toInt().toString())
                val dcSum = (dc + optDc).toInt()
                item.addProperty("DcAmt", dcSum.toString())
                item.addProperty("ReceiveAmt", (saleLine + optSale).toInt().toString())
                item.addProperty("VatAmt", (vat + optVat).toInt().toString())
                item.addProperty("MenuDcAmt", dcSum.toString())
                // The allocated amounts are positive, so sign makes the SD amounts sent negative:
                // 4200 cash becomes -4200.
                item.addProperty("SDCashAmt", ((lineCash + optCash) * sign).toInt().toString())
                item.addProperty("SDCardAmt", ((lineCard + optCard) * sign).toInt().toString())
                item.addProperty("SDEdenredAmt", ((lineEasy + optEasy) * sign).toInt().toString())
                item.add("OptionData", options)
                detailData.add(item)
                serNo++
                DebugLog.write()
            }
            DebugLog.write()
            sale.add("DetailData", detailData)

            // cardSellNo starts here and keeps counting through the card cancellations taken from
            // the logs below, so all CardData entries share one sequence.
            val cardData = JsonArray()
            val cashReceiptData = JsonArray()
            val edenredData = JsonArray()
            val paymentCount = payments.size
            var cardSellNo = 1
            // 승인 없이 처리된 카드 결제는 가취소 내역으로 보낸다
            for (i in 0 until paymentCount) {
                // Card payments P02 without approval (TP_APPRUSE N) are sent as 가취소 entries, with
                // fixed 9999 card and terminal numbers and 가승인 as issuer and buyer. Their amount
                // is the payment truncated to an Int, and VAT is sent as stored.
                if (payments[i].get("TP_PAYCD").toString() == "P02"
                    && payments[i].get("TP_APPRUSE").toString() == "N") {
                    val card = JsonObject()
                    card.addProperty("CardSellNo", cardSellNo)
                    card.addProperty("TranKind", "가취소")
                    card.addProperty("CardNo", "9999")
                    card.addProperty("Issuer", "가승인")
                    card.addProperty("TranDate", DateUtils.toApiDate(header.get("TH_DTMD").toString()))
                    card.addProperty("TerminalID", "9999")
                    card.addProperty("TotalAmt", payments[i].get("TP_PAYAMT").toString().toDouble().toInt().toString())
                    card.addProperty("VAT", payments[i].get("TP_VATAMT").toString())
                    card.addProperty("Service", "0")
                    card.addProperty("Installment", "")
                    card.addProperty("PermitNo", "")
                    card.addProperty("StoreNo", "")
                    card.addProperty("BuyerName", "가승인")
                    card.addProperty("Msg1", "")
                    card.addProperty("VanSel", "")
                    cardData.add(card)
                    cardSellNo++
                }
            }
            DebugLog.write()

            // Each log is routed by its DIV: 1 to CashReceiptData, 2 to CardData and 3 to
            // EdenredMgrData; other DIV values add nothing. The cash-receipt and voucher lists
            // keep their own counters starting at 1.
            if (logs.isNotEmpty()) {
                var voucherSeq = 1
                var cashSerNo = 1
                var recvNo = 1
                for (log in logs) {
                    DebugLog.write()
                    when (log.get("DIV").toString()) {
                        "1" -> {
                            val cashReceipt = JsonObject()
                            cashReceipt.addProperty("TranKind", "취소")
                            cashReceipt.addProperty("UinNo", log.get("LC_CARDNO").toString())
                            cashReceipt.addProperty("CashSerNo", cashSerNo.toString())
                            cashReceipt.addProperty("InputType", "")
                            // LC_TRANDIV 1 sends 공제, 2 sends 증빙, and anything else 자진발급.
                            val tranDiv = log.get("LC_TRANDIV").toString()
                            cashReceipt.addProperty("BugiType",
                                if (tranDiv == "1") "공제" else if (tranDiv == "2") "증빙" else "자진발급")
                            cashReceipt.addProperty("TranDate",
                                DateUtils.toApiDate("${log.get("LC_APPRDT")}${log.get("LC_APPRTM")}"))
                            cashReceipt.addProperty("TerminalID", log.get("LC_TID").toString())
                            // Amounts that fail to parse become 0; the approved amount and VAT are
                            // then sent negated.
                            val apprAmt = try {
                                log.get("LC_APPRAMT").toString().toDouble().toInt().toString()
                            } catch (e: Exception) {
                                "0"
                            }
                            val vatAmt = try {
                                log.get("LC_VATAMT").toString().toDouble().toInt().toString()
                            } catch (e: Exception) {
                                "0"
                            }
                            cashReceipt.addProperty("SubTotal", (apprAmt.toInt() * -1).toString())
                            cashReceipt.addProperty("VAT", (vatAmt.toInt() * -1).toString())
                            cashReceipt.addProperty("Service", "0")
                            cashReceipt.addProperty("TotalAmt", (apprAmt.toInt() * -1).toString())
                            cashReceipt.addProperty("PermitNo", log.get("LC_APPRNO").toString())
                            cashReceipt.addProperty("Msg1", log.get("LC_MSG1").toString())
                            cashReceipt.addProperty("Msg2", log.get("LC_MSG2").toString())
                            cashReceipt.addProperty("Msg3", log.get("LC_MSG3").toString())
                            cashReceipt.addProperty("VanSel", log.get("LC_VAN").toString())
                            cashReceiptData.add(cashReceipt)
                            cashSerNo++
                        }
                        "2" -> {
                            val card = JsonObject()
                            card.addProperty("CardSellNo", cardSellNo)
                            card.addProperty("TranKind", "취소")
                            card.addProperty("CardNo", log.get("LC_CARDNO").toString())
                            card.addProperty("Issuer", log.get("LC_INNM").toString())
                            card.addProperty("TranDate",
                                DateUtils.toApiDate("${log.get("LC_APPRDT")}${log.get("LC_APPRTM")}"))
                            card.addProperty("TerminalID", log.get("LC_TID").toString())
                            val apprAmt = try {
                                log.get("LC_APPRAMT").toString().toDouble().toInt().toString()
                            } catch (e: Exception) {
                                "0"
                            }
                            val vatAmt = try {
                                log.get("LC_VATAMT").toString().toDouble().toInt().toString()
                            } catch (e: Exception) {
                                "0"
                            }
                            card.addProperty("TotalAmt", (apprAmt.toInt() * -1).toString())
                            card.addProperty("VAT", (vatAmt.toInt() * -1).toString())
                            card.addProperty("Service", "0")
                            card.addProperty("Installment", log.get("LC_ALLOT").toString())
                            card.addProperty("PermitNo", log.get("LC_APPRNO").toString())
                            card.addProperty("StoreNo", log.get("LC_CHAIN").toString())
                            card.addProperty("BuyerName", log.get("LC_CDNM").toString())
                            card.addProperty("Msg1", log.get("LC_MSG1").toString())
                            card.addProperty("VanSel", log.get("LC_VAN").toString())
                            cardData.add(card)
                            cardSellNo++
                        }
                        "3" -> {
                            val voucher = JsonObject()
                            // The card number is cut to its first 16 characters; an absent or
                            // empty value gives an empty string.
                            val cardNo = if (log.containsKey("LC_CARDNO") && log.get("LC_CARDNO").toString().length > 0) {
                                if (log.get("LC_CARDNO").toString().length > 16) {
                                    log.get("LC_CARDNO").toString().substring(0, 16)
                                } else {
                                    log.get("LC_CARDNO").toString()
                                }
                            } else {
                                ""
                            }
                            var itemName = (log.getAsString("LC_CDNM") ?: "").trim()
                            var itemName2 = (log.getAsString("LC_INNM") ?: "").trim()
                            // When EasyPayUtils finds a pay code, the item name and SubCol1 come
                            // from it, and ItemName2 takes the new name if it was empty. With no
                            // code, SubCol1 is APP and both names stay as logged.
                            val payCode = EasyPayUtils.payCode(log)
                            val subCol: String
                            if (payCode.length > 0) {
                                itemName = EasyPayUtils.payName(payCode, itemName)
                                if (itemName2.length == 0) {
                                    itemName2 = itemName
                                }
                                subCol = EasyPayUtils.payType(payCode)
                            } else {
                                subCol = "APP"
                            }
                            // The voucher number is built from the card number and voucherSeq;
                            // voucherSeq, like recvNo, rises once per voucher.
                            voucher.addProperty("evoucherNo", SaleUtils.voucherNo(cardNo, voucherSeq))
                            voucher.addProperty("procType", "D")
                            voucher.addProperty("SupID", log.get("LC_CHAIN").toString())
                            voucher.addProperty("supBranchID", "")
                            voucher.addProperty("RecvNo", recvNo)
                            // RecvCode takes at most the first five characters of LC_MSG2.
                            voucher.addProperty("RecvCode", log.get("LC_MSG2").toString().take(5))
                            voucher.addProperty("RecvDate",
                                DateUtils.toApiDate("${log.get("LC_APPRDT")}${log.get("LC_APPRTM")}"))
                            voucher.addProperty("ItemCode", "")
                            voucher.addProperty("ItemName", itemName)
                            voucher.addProperty("ItemName2", itemName2)
                            voucher.addProperty("ItemAmt", "")
                            voucher.addProperty("Qty", "")
                            voucher.addProperty("UseType", log.get("LC_MSG1").toString())
                            voucher.addProperty("ItemCode2", log.get("LC_VAN").toString())
                            voucher.addProperty("AmtYN", "")
                            val apprAmt = try {
                                log.get("LC_APPRAMT").toString().toDouble().toInt().toString()
                            } catch (e: Exception) {
                                "0"
                            }
                            val vatAmt = try {
                                log.get("LC_VATAMT").toString().toDouble().toInt().toString()
                            } catch (e: Exception) {
                                "0"
                            }
                            voucher.addProperty("UseAmt", (apprAmt.toInt() * -1).toString())
                            voucher.addProperty("RemainAmt", (vatAmt.toInt() * -1).toString())
                            voucher.addProperty("AmtRecvNo", log.get("LC_APPRNO").toString())
                            voucher.addProperty("ItemType", "")
                            voucher.addProperty("AmtUseEnd", "")
                            voucher.addProperty("SubCol1", subCol)
                            voucher.addProperty("SubCol2", "")
                            voucher.addProperty("SubCol3", "")
                            edenredData.add(voucher)
                            recvNo++
                            voucherSeq++
                        }
                    }
                }
            }
            DebugLog.write()
            sale.add("CardData", cardData)
            sale.add("CashReceiptData", cashReceiptData)
            sale.add("EdenredMgrData", edenredData)
            DebugLog.write()

            // 원거래 정보
            val billNo = database.selectString(QueryBuilder.billNumberQuery(pref, header.get("TH_FIRSTORDERTIME").toString()))
            // CancelData points to the original sale: its date comes from TH_FIRSTORDERTIME, its
            // order number follows the same five-character rule as above, and its bill number is
            // looked up in the cache database by that time and must be numeric.
            val cancel = JsonObject()
            cancel.addProperty("SellDate", DateUtils.toApiDate(header.get("TH_FIRSTORDERTIME").toString()))
            cancel.addProperty("PosNo", pref.getString("pos", "100")!!)
            cancel.addProperty("OrderNo", header.get("TH_TBLORDNO").toString().takeLast(5).toInt())
            cancel.addProperty("ReceiptNo", billNo.toInt())
            sale.add("CancelData", cancel)
            // The finished request is passed on with the sales database, preferences, header,
            // custData, the login user's id and name joined by a space, and ApiResultCallback(8,
            // this). The return right after means the catch runs only when an exception was
            // thrown.
            com.bumptech.glide.c_2.H(
                parentActivity.salesDb(), pref, header, sale, custData,
                parentActivity.loginUser().id() + " " + parentActivity.loginUser().name(),
                ApiResultCallback(8, this)
            )
            return
        } catch (e: Exception) {
            val message = e.message
            // On failure the header is passed on with false and the exception message (or its text
            // form when the message is null). The error is logged, loading is hidden, and
            // billReprint is called for extraData's newUnique with isApp false, so billReturnYN
            // decides whether printing goes ahead.
            com.bumptech.glide.c_2.G(parentActivity.salesDb(), pref, header, false, message ?: e.toString())
            parentActivity.writeLog("$LOG_TAG [API-반품정보저장] 매출데이터집계.오류: $e")
            parentActivity.hideLoading()
            billReprint(extraData["newUnique"].toString(), false)
        }
    }

    /** 선택된 기간으로 조회 범위를 정하고 결제내역을 다시 조회 */
    fun searchByPeriod() {
        // Clears the selection before the range changes; searchReceipts selects row 0 again when
        // results exist.
        parentActivity.showLoading(parentActivity, "")
        selectedIndex = -1
        when (periodType) {
            "1" -> {
                // The today, week and month ranges come from PeriodUtils, based on openDate and
                // closeTime. Each branch also sets the period label and colours through
                // setDateRangeLabel.
                val (start, end) = PeriodUtils.dayRange(PeriodUtils.baseDateTime(openDate, closeTime), closeTime, 0L, true)
                startDate = start
                endDate = end
                setDateRangeLabel("TODAY")
            }
            "2" -> {
                val (start, end) = PeriodUtils.weekRange(
                    PeriodUtils.weekStart(PeriodUtils.baseDateTime(openDate, closeTime), 0L), closeTime, true)
                startDate = start
                endDate = end
                setDateRangeLabel("WEEK")
            }
            "3" -> {
                val (start, end) = PeriodUtils.monthRange(
                    PeriodUtils.monthStart(PeriodUtils.baseDateTime(openDate, closeTime)), closeTime, true)
                startDate = start
                endDate = end
                setDateRangeLabel("MONTH")
            }
            "4" -> {
                DebugLog.write()
                // Custom range: the dots are removed, the end date moves one day forward
                // (minusDays(-1)), and both ends are set at the close hour. With closeTime 05시 the
                // range runs from 05:00:00 on the start day to 04:59:59 on the day after the end
                // day, written as yyyyMMddHHmmss.
                val from = customFrom.replace(".", "")
                val to = customTo.replace(".", "")
                val formatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                val nextDay = LocalDate.parse(to.substring(0, 8), formatter).minusDays(-1L).format(formatter)
                val timeStr = closeTime
                val dateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMddHHmmss")
                val dayFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")
                // The hour is the close time without 시. A non-numeric value gives 0, so the range
                // then runs from midnight to 23:59:59 of the end day.
                val hour = timeStr.replace("시", "").toIntOrNull() ?: 0
                // 영업마감시간 기준으로 시작일 ~ 종료일 다음날 마감 1초 전까지
                val start = LocalDate.parse(from, dayFormatter).atTime(hour, 0, 0)
                val end = LocalDate.parse(nextDay, dayFormatter).atTime(hour, 0, 0).minusSeconds(1L)
                val startText = start.format(dateTimeFormatter)
                val endText = end.format(dateTimeFormatter)
                DebugLog.write()
                startDate = startText
                endDate = endText
                setDateRangeLabel("CUSTOM")
            }
        }

        // The filter label shows the period label and the name of the selected spinner entry.
        // Every position uses the same colour, and a position outside 0 to 4 leaves the label
        // unchanged.
        when (binding!!.filter.filterSpinner.selectedItemPosition) {
            0 -> {
                val current = binding!!
                val color = UnionApp.context().getColor(2131100630)
                current.filterLabel.setTextColor(color)
                current.filterLabel.text = "#$periodLabel  #전체"
            }
            1 -> {
                val current = binding!!
                val color = UnionApp.context().getColor(2131100630)
                current.filterLabel.setTextColor(color)
                current.filterLabel.text = "#$periodLabel  #반품"
            }
            2 -> {
                val current = binding!!
                val color = UnionApp.context().getColor(2131100630)
                current.filterLabel.setTextColor(color)
                current.filterLabel.text = "#$periodLabel  #카드"
            }
            3 -> {
                val current = binding!!
                val color = UnionApp.context().getColor(2131100630)
                current.filterLabel.setTextColor(color)
                current.filterLabel.text = "#$periodLabel  #현금"
            }
            4 -> {
                val current = binding!!
                val color = UnionApp.context().getColor(2131100630)
                current.filterLabel.setTextColor(color)
                current.filterLabel.text = "#$periodLabel  #간편결제"
            }
        }
        // The filter panel closes before the search runs.
        binding!!.filter.filterPanel.visibility = View.GONE
        searchReceipts()
    }

    /**
     * TODAY uses one background and colour, while WEEK, MONTH and CUSTOM share another. Each also
     * tints every layer under search Outlines in searchLottie; any other value changes nothing,
     * periodLabel included.
     */
    fun setDateRangeLabel(selectedTabType: String) {
        if (selectedTabType == "TODAY") {
            val drawable = UnionApp.context().getDrawable(2131231335)
            binding!!.periodSelectorWrap.background = drawable
            // A KeyPath ending in ** matches the search Outlines layer and all its children, and
            // SRC_ATOP tints their drawn content.
            val keyPath = KeyPath("search Outlines", "**")
            binding!!.searchLottie.addValueCallback(
                keyPath, LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(PorterDuffColorFilter(UnionApp.context().getColor(2131099699), PorterDuff.Mode.SRC_ATOP))
            )
            val color = UnionApp.context().getColor(2131099699)
            binding!!.periodText.setTextColor(color)
            periodLabel = "당일"
        } else if (selectedTabType == "WEEK") {
            val drawable = UnionApp.context().getDrawable(2131231337)
            binding!!.periodSelectorWrap.background = drawable
            val keyPath = KeyPath("search Outlines", "**")
            binding!!.searchLottie.addValueCallback(
                keyPath, LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(PorterDuffColorFilter(UnionApp.context().getColor(2131100653), PorterDuff.Mode.SRC_ATOP))
            )
            val color = UnionApp.context().getColor(2131100653)
            binding!!.periodText.setTextColor(color)
            periodLabel = "1주"
        } else if (selectedTabType == "MONTH") {
            val drawable = UnionApp.context().getDrawable(2131231337)
            binding!!.periodSelectorWrap.background = drawable
            val keyPath = KeyPath("search Outlines", "**")
            binding!!.searchLottie.addValueCallback(
                keyPath, LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(PorterDuffColorFilter(UnionApp.context().getColor(2131100653), PorterDuff.Mode.SRC_ATOP))
            )
            val color = UnionApp.context().getColor(2131100653)
            binding!!.periodText.setTextColor(color)
            periodLabel = "1개월"
        } else if (selectedTabType == "CUSTOM") {
            val drawable = UnionApp.context().getDrawable(2131231337)
            binding!!.periodSelectorWrap.background = drawable
            val keyPath = KeyPath("search Outlines", "**")
            binding!!.searchLottie.addValueCallback(
                keyPath, LottieProperty.COLOR_FILTER,
                LottieValueCallback<ColorFilter>(PorterDuffColorFilter(UnionApp.context().getColor(2131100653), PorterDuff.Mode.SRC_ATOP))
            )
            val color = UnionApp.context().getColor(2131100653)
            binding!!.periodText.setTextColor(color)
            // With dates in formatCalendar's yyyy.MM.dd form, dropping five characters leaves
            // MM.dd, so the label reads MM.dd~MM.dd; strings shorter than five characters throw.
            val from = customFrom.substring(5)
            val to = customTo.substring(5)
            periodLabel = "$from~$to"
        }
    }

    /** [영수증 상세내역] 선택된 결제내역의 상세 정보를 화면에 표시 */
    fun loadReceiptDetail() {
        // Needs selectedIndex to point into receiptList and the row to hold a TH_UNIQUE; a null
        // unique throws at the !! below.
        val list = receiptList
        val unique = list[selectedIndex].getAsString("TH_UNIQUE")
        val controller = printerController
        val activity = parentActivity
        val headerQuery = QueryBuilder.saleHeaderQuery(unique!!)
        // Reads through printerController's database cast to PosOrderStore, whereas sendReturnSale
        // uses the activity's sales database.
        val store = controller.database as PosOrderStore
        val header = store.selectRow(headerQuery, null)
        val details = store.selectList(QueryBuilder.saleDetailQuery(unique), null)
        val payments = store.selectList(QueryBuilder.paymentDetailQuery(unique), null)
        val orderNo = header.get("TH_TBLORDNO").toString()
        val logs = ArrayList<ContentValues>()
        logs.addAll(store.selectList(QueryBuilder.getCashLogQuery(unique), null))
        logs.addAll(store.selectList(QueryBuilder.getCardLogQuery(unique), null))
        logs.addAll(store.selectList(QueryBuilder.getEasyPayLogQuery(unique), null))
        DebugLog.write()
        DebugLog.write()
        DebugLog.write()
        // The built receipt supplies the status, printability, display lines and log rows shown
        // below; its inputs come from the same queries sendReturnSale runs.
        val receipt = PrinterCommands(activity).build(null, header, orderNo, details, payments, logs, false, true)
        val status = receipt.status as String
        lastStatus = status
        printEnabled = receipt.printable

        // 취소(C), 주문(O), 무효(V) 상태는 재인쇄 불가
        if (status != "C" && status != "O" && status != "V") {
            val button = binding!!.modifierBtn
            button.isEnabled = true
            button.background = UnionApp.context().getDrawable(2131230859)
        } else {
            val button = binding!!.modifierBtn
            button.isEnabled = false
            button.background = UnionApp.context().getDrawable(2131231120)
        }

        // The amounts shown come from the list row, not from the header read above. Each is
        // truncated to an Int, and TH_TOTAMT, TH_SALEAMT, TH_ITEMDC and TH_BILLDC must be non-null
        // numbers or this throws.
        val row = list[selectedIndex]
        val totalAmt = row.getAsString("TH_TOTAMT").toDouble().toInt()
        val saleAmt = row.getAsString("TH_SALEAMT").toDouble().toInt()
        val itemDc = row.getAsString("TH_ITEMDC").toDouble().toInt()
        val billDc = row.getAsString("TH_BILLDC").toDouble().toInt()
        // Each if returns the same truncated value it tests, so the result is simply the truncated
        // amount. TH_TRANSFER also needs its key to exist and hold a non-empty value; otherwise it
        // is 0.
        val cashAmt = if (ValueReader.readDouble(row, "TH_CASH").toInt() != 0) {
            ValueReader.readDouble(row, "TH_CASH").toInt()
        } else {
            0
        }
        val transferAmt = if (row.containsKey("TH_TRANSFER")
            && ValueReader.readLength(row, "TH_TRANSFER") > 0
            && ValueReader.readDouble(row, "TH_TRANSFER").toInt() != 0) {
            ValueReader.readDouble(row, "TH_TRANSFER").toInt()
        } else {
            0
        }
        val cardAmt = if (ValueReader.readDouble(row, "TH_CARD").toInt() != 0) {
            ValueReader.readDouble(row, "TH_CARD").toInt()
        } else {
            0
        }
        val etcAmt = if (ValueReader.readDouble(row, "TH_ETC").toInt() != 0) {
            ValueReader.readDouble(row, "TH_ETC").toInt()
        } else {
            0
        }
        val changeAmt = if (ValueReader.readDouble(row, "TH_CHGAMT").toInt() != 0) {
            ValueReader.readDouble(row, "TH_CHGAMT").toInt()
        } else {
            0
        }
        val lpointAmt = if (ValueReader.readDouble(row, "TH_LPOINT").toInt() != 0) {
            ValueReader.readDouble(row, "TH_LPOINT").toInt()
        } else {
            0
        }
        DebugLog.write()

        // TH_SALEDIV picks the layout: 1 is a completed sale with a pay date; 2 is a return with
        // pay and return dates; 3 is a 전취 완료 with a cancel date and every amount shown as 0; any
        // other value is a returned original whose amounts are shown negated. Case 2 and the
        // default set bit 0x10 of saleAmtText's paint flags, and cases 1 and 3 clear it.
        when (row.getAsString("TH_SALEDIV")) {
            "1" -> {
                binding!!.payDateLabel.visibility = View.VISIBLE
                binding!!.payDateText.visibility = View.VISIBLE
                binding!!.returnDateLabel.visibility = View.GONE
                binding!!.returnDateText.visibility = View.GONE
                binding!!.cancelDateLabel.visibility = View.GONE
                binding!!.cancelDateText.visibility = View.GONE
                val payDate = DateUtils.toDisplayDate(row.get("TH_DTMD").toString())
                binding!!.payDateText.text = payDate
                binding!!.returnDateText.text = ""
                binding!!.cancelDateText.text = ""
                binding!!.statusText.text = "결제 완료"
                binding!!.saleAmtText.paintFlags = binding!!.saleAmtText.paintFlags and 0x10.inv()
                binding!!.billNoText.text = row.getAsString("TH_BILL")
                binding!!.totalAmtText.text = DateUtils.formatNumber(totalAmt, "#,##0.##") + " 원"
                binding!!.saleAmtText.text = DateUtils.formatNumber(saleAmt, "#,##0.##") + " 원"
                // Non-zero discounts get a "- " prefix; 0 is shown without one.
                if (itemDc == 0) {
                    binding!!.itemDcText.text = DateUtils.formatNumber(itemDc, "#,##0.##") + " 원"
                } else {
                    binding!!.itemDcText.text = "- " + DateUtils.formatNumber(itemDc, "#,##0.##") + " 원"
                }
                if (billDc == 0) {
                    binding!!.billDcText.text = DateUtils.formatNumber(billDc, "#,##0.##") + " 원"
                } else {
                    binding!!.billDcText.text = "- " + DateUtils.formatNumber(billDc, "#,##0.##") + " 원"
                }
                if (changeAmt == 0) {
                    binding!!.changeAmtText.text = "- " + DateUtils.formatNumber(changeAmt, "#,##0.##") + " 원"
                } else {
                    binding!!.changeAmtText.text = "- " + DateUtils.formatNumber(changeAmt, "#,##0.##") + " 원"
                }
                binding!!.cashAmtText.text = DateUtils.formatNumber(cashAmt, "#,##0.##") + " 원"
                binding!!.transferAmtText.text = DateUtils.formatNumber(transferAmt, "#,##0.##") + " 원"
                binding!!.cardAmtText.text = DateUtils.formatNumber(cardAmt, "#,##0.##") + " 원"
                binding!!.easyPayAmtText.text = DateUtils.formatNumber(etcAmt, "#,##0.##") + " 원"
                binding!!.pointAmtText.text = DateUtils.formatNumber(lpointAmt, "#,##0.##") + " 원"
            }
            "2" -> {
                binding!!.payDateLabel.visibility = View.VISIBLE
                binding!!.payDateText.visibility = View.VISIBLE
                binding!!.returnDateLabel.visibility = View.VISIBLE
                binding!!.returnDateText.visibility = View.VISIBLE
                binding!!.cancelDateLabel.visibility = View.GONE
                binding!!.cancelDateText.visibility = View.GONE
                val paymentTime = DateUtils.toDisplayDate(row.get("PAYMENT_TIME").toString())
                DebugLog.write()
                // A return's pay date is PAYMENT_TIME, the original sale's TH_DTMD looked up by
                // searchReceipts; when that formats to an empty string, TH_FIRSTORDERTIME is shown
                // instead.
                val payDate = if (paymentTime.length == 0) {
                    DateUtils.toDisplayDate(row.get("TH_FIRSTORDERTIME").toString())
                } else {
                    paymentTime
                }
                val returnDate = DateUtils.toDisplayDate(row.get("TH_DTMD").toString())
                binding!!.payDateText.text = payDate
                binding!!.returnDateText.text = returnDate
                binding!!.cancelDateText.text = ""
                binding!!.statusText.text = "반품"
                binding!!.billNoText.text = row.getAsString("TH_BILL")
                binding!!.totalAmtText.text = DateUtils.formatNumber(totalAmt, "#,##0.##") + " 원"
                binding!!.saleAmtText.paintFlags = binding!!.saleAmtText.paintFlags or 0x10
                binding!!.saleAmtText.text = DateUtils.formatNumber(saleAmt, "#,##0.##") + " 원"
                if (itemDc == 0) {
                    binding!!.itemDcText.text = DateUtils.formatNumber(itemDc, "#,##0.##") + " 원"
                } else {
                    binding!!.itemDcText.text = DateUtils.formatNumber(itemDc, "#,##0.##") + " 원"
                }
                if (billDc == 0) {
                    binding!!.billDcText.text = DateUtils.formatNumber(billDc, "#,##0.##") + " 원"
                } else {
                    binding!!.billDcText.text = "-" + DateUtils.formatNumber(billDc, "#,##0.##") + " 원"
                }
                if (changeAmt == 0) {
                    // Change is negated before formatting and prefixed with a space in both
                    // branches.
                    binding!!.changeAmtText.text = " " + DateUtils.formatNumber(changeAmt * -1, "#,##0.##") + " 원"
                } else {
                    binding!!.changeAmtText.text = " " + DateUtils.formatNumber(changeAmt * -1, "#,##0.##") + " 원"
                }
                binding!!.cashAmtText.text = DateUtils.formatNumber(cashAmt, "#,##0.##") + " 원"
                binding!!.transferAmtText.text = DateUtils.formatNumber(transferAmt, "#,##0.##") + " 원"
                binding!!.cardAmtText.text = DateUtils.formatNumber(cardAmt, "#,##0.##") + " 원"
                binding!!.easyPayAmtText.text = DateUtils.formatNumber(etcAmt, "#,##0.##") + " 원"
                binding!!.pointAmtText.text = DateUtils.formatNumber(lpointAmt, "#,##0.##") + " 원"
            }
            "3" -> {
                binding!!.payDateLabel.visibility = View.GONE
                binding!!.payDateText.visibility = View.GONE
                binding!!.returnDateLabel.visibility = View.GONE
                binding!!.returnDateText.visibility = View.GONE
                binding!!.cancelDateLabel.visibility = View.VISIBLE
                binding!!.cancelDateText.visibility = View.VISIBLE
                val cancelDate = DateUtils.toDisplayDate(row.get("TH_DTMD").toString())
                binding!!.billNoText.text = row.getAsString("TH_BILL")
                binding!!.payDateText.text = ""
                binding!!.returnDateText.text = ""
                binding!!.cancelDateText.text = cancelDate
                binding!!.statusText.text = "전취 완료"
                binding!!.saleAmtText.text = "0 원"
                binding!!.totalAmtText.text = "0 원"
                binding!!.cashAmtText.text = "0 원"
                binding!!.transferAmtText.text = "0 원"
                binding!!.cardAmtText.text = "0 원"
                binding!!.easyPayAmtText.text = "0 원"
                binding!!.changeAmtText.text = "0 원"
                binding!!.saleAmtText.paintFlags = binding!!.saleAmtText.paintFlags and 0x10.inv()
                if (itemDc == 0) {
                    binding!!.itemDcText.text = "0 원"
                } else {
                    binding!!.itemDcText.text = "0 원"
                }
                if (billDc == 0) {
                    binding!!.billDcText.text = "0 원"
                } else {
                    binding!!.billDcText.text = "0 원"
                }
            }
            else -> {
                binding!!.payDateLabel.visibility = View.VISIBLE
                binding!!.payDateText.visibility = View.VISIBLE
                binding!!.returnDateLabel.visibility = View.VISIBLE
                binding!!.returnDateText.visibility = View.VISIBLE
                binding!!.cancelDateLabel.visibility = View.GONE
                binding!!.cancelDateText.visibility = View.GONE
                val payDate = DateUtils.toDisplayDate(row.get("PAYMENT_TIME").toString())
                val returnDate = DateUtils.toDisplayDate(row.get("TH_DTMD").toString())
                binding!!.payDateText.text = payDate
                binding!!.returnDateText.text = returnDate
                binding!!.cancelDateText.text = ""
                binding!!.statusText.text = "반품된 승인원본"
                // Every amount in this case is negated before formatting.
                binding!!.totalAmtText.text = DateUtils.formatNumber(totalAmt * -1, "#,##0.##") + " 원"
                binding!!.saleAmtText.paintFlags = binding!!.saleAmtText.paintFlags or 0x10
                binding!!.saleAmtText.text = DateUtils.formatNumber(saleAmt * -1, "#,##0.##") + " 원"
                if (itemDc == 0) {
                    binding!!.itemDcText.text = DateUtils.formatNumber(itemDc * -1, "#,##0.##") + " 원"
                } else {
                    binding!!.itemDcText.text = "-" + DateUtils.formatNumber(itemDc * -1, "#,##0.##") + " 원"
                }
                if (billDc == 0) {
                    binding!!.billDcText.text = DateUtils.formatNumber(billDc * -1, "#,##0.##") + " 원"
                } else {
                    binding!!.billDcText.text = "-" + DateUtils.formatNumber(billDc * -1, "#,##0.##") + " 원"
                }
                if (changeAmt == 0) {
                    binding!!.changeAmtText.text = " " + DateUtils.formatNumber(changeAmt * -1, "#,##0.##") + " 원"
                } else {
                    binding!!.changeAmtText.text = " " + DateUtils.formatNumber(changeAmt * -1, "#,##0.##") + " 원"
                }
                binding!!.cashAmtText.text = DateUtils.formatNumber(cashAmt * -1, "#,##0.##") + " 원"
                binding!!.transferAmtText.text = DateUtils.formatNumber(transferAmt * -1, "#,##0.##") + " 원"
                binding!!.cardAmtText.text = DateUtils.formatNumber(cardAmt * -1, "#,##0.##") + " 원"
                binding!!.easyPayAmtText.text = DateUtils.formatNumber(etcAmt * -1, "#,##0.##") + " 원"
                binding!!.pointAmtText.text = DateUtils.formatNumber(lpointAmt * -1, "#,##0.##") + " 원"
            }
        }

        // Each list gets a removal notice for its old size and is then cleared, before new rows
        // are added and announced, keeping the adapter and list sizes in step.
        receiptViewAdapter.notifyItemRangeRemoved(0, receiptViewList.size)
        receiptViewList.clear()
        receiptLogAdapter.notifyItemRangeRemoved(0, receiptLogList.size)
        receiptLogList.clear()
        receiptViewList.addAll(receipt.lines)
        receiptViewAdapter.notifyItemRangeInserted(0, receiptViewList.size)

        // 결제로그 맨 앞에 고객 포인트 정보를 붙인다
        val logItems = ArrayList<ContentValues>()
        // A customer point row, when found, goes first in the log list with DIV 9 and its text in
        // CUST_POINT_INFO.
        val rowUnique = list[selectedIndex].getAsString("TH_UNIQUE") ?: ""
        var pointRow: ContentValues? = null
        if (!rowUnique.isBlank()) {
            // Looked up only for a non-blank unique, and a row is built only when CUST_CODE is
            // non-blank.
            val custInfo = database.selectRow(QueryBuilder.customerPointQuery(rowUnique), null)
            val custCode = custInfo.getAsString("CUST_CODE") ?: ""
            if (!custCode.isBlank()) {
                val custName = custInfo.getAsString("CUST_NAME") ?: ""
                val custNo = custInfo.getAsString("CUST_NO") ?: ""
                val usePoint = custInfo.getAsString("USE_POINT")?.toDoubleOrNull() ?: 0.0
                val savePoint = custInfo.getAsString("SAVE_POINT")?.toDoubleOrNull() ?: 0.0
                val afterPoint = custInfo.getAsString("AFTER_POINT")?.toDoubleOrNull()
                // The title is the customer name between asterisks, else the customer number in
                // parentheses, else the code in parentheses.
                val title = if (!custName.isBlank()) {
                    "*$custName*"
                } else if (!custNo.isBlank()) {
                    "($custNo)"
                } else {
                    "($custCode)"
                }
                // Zero used or saved points are left out, and the balance is added only when
                // present. With comma grouping, use 1500, save 30 and balance 2000 give 사용 1,500P
                // · 적립 +30P · 잔여 2,000P on the second line; a save of -30 shows as 적립 -30P.
                val pointTexts = ArrayList<String>()
                if (usePoint != 0.0) {
                    val format: NumberFormat = DecimalFormat("#,##0.##")
                    val text = try {
                        format.format(usePoint.toString().replace(",", "").toDouble())
                    } catch (e: Exception) {
                        format.format(0L)
                    }
                    pointTexts.add("사용 ${text}P")
                }
                if (savePoint != 0.0) {
                    val plus = if (savePoint > 0.0) "+" else ""
                    val format: NumberFormat = DecimalFormat("#,##0.##")
                    val text = try {
                        format.format(savePoint.toString().replace(",", "").toDouble())
                    } catch (e: Exception) {
                        format.format(0L)
                    }
                    pointTexts.add("적립 $plus${text}P")
                }
                if (afterPoint != null) {
                    val format: NumberFormat = DecimalFormat("#,##0.##")
                    val text = try {
                        format.format(afterPoint.toString().replace(",", "").toDouble())
                    } catch (e: Exception) {
                        format.format(0L)
                    }
                    pointTexts.add("잔여 ${text}P")
                }
                val builder = StringBuilder(title)
                if (pointTexts.isNotEmpty()) {
                    builder.append("\n")
                    builder.append(pointTexts.joinToString(" · "))
                }
                pointRow = ContentValues()
                pointRow.put("DIV", "9")
                pointRow.put("CUST_POINT_INFO", builder.toString())
            }
        }
        if (pointRow != null) {
            logItems.add(pointRow)
        }
        // Each log row is copied into a new ContentValues, so changes to the displayed rows do not
        // reach the receipt's own rows.
        for (log in receipt.logs as ArrayList<ContentValues>) {
            logItems.add(ContentValues(log))
        }
        receiptLogList.addAll(logItems)
        receiptLogAdapter.notifyItemRangeInserted(0, receiptLogList.size)
        binding!!.paymentDetailRV.requestLayout()
        binding!!.paymentLogRV.requestLayout()
        binding!!.paymentListEmpty.visibility = View.VISIBLE
    }

    /** 조회 조건으로 결제내역 목록을 다시 조회 */
    fun searchReceipts() {
        // Reads the keyword from the search box on each call, so typing alone does not change the
        // query until this method runs.
        searchKeyword = binding!!.searchBox.text.toString()
        // An empty endDate falls back to openDate, and further down an empty startDate falls back
        // to endDate, so both bounds always have a value.
        if (endDate == "") {
            endDate = openDate
        }
        parentActivity.showLoading(parentActivity, "")
        val list = receiptList
        // Before clearing, the previously selected row is redrawn if its index is still within the
        // adapter's items, so its selected look is refreshed.
        if (list.isNotEmpty()) {
            // 기존에 선택된 카드의 선택 표시 갱신
            val oldAdapter = receiptListAdapter
            val oldListSize = oldAdapter.items.size
            val oldSelectedIndex = (oldAdapter.fragment as SalesReceiptFragment).selectedIndex
            if (oldSelectedIndex >= 0 && oldSelectedIndex < oldListSize) {
                oldAdapter.notifyItemChanged(oldSelectedIndex)
            }
        }

        // Removal is announced for the old size before the shared list is cleared.
        receiptListAdapter.notifyItemRangeRemoved(0, list.size)
        list.clear()
        // While the query runs, searchResultEmpty is shown and paymentListEmpty hidden; the result
        // below decides the final state.
        binding!!.paymentListEmpty.visibility = View.GONE
        binding!!.searchResultEmpty.visibility = View.VISIBLE

        if (startDate == "") {
            startDate = endDate
        }
        DebugLog.write()
        DebugLog.write()
        DebugLog.write()

        val activity = parentActivity
        val preferences = pref
        val start = startDate
        val end = endDate
        val filterIndex = binding!!.filter.filterSpinner.selectedItemPosition
        val keyword = searchKeyword.trim()
        // Single quotes in the keyword are doubled so it can sit inside a quoted SQL literal: O'1
        // becomes O''1.
        val safeKeyword = keyword.replace("'", "''")

        val sb = StringBuffer()
        // Inner query Z gives one row per header. It joins the first detail line (TD_SEQN 1) for
        // TD_ITEMNM, counts in SALE_ITEM_CNT the detail lines whose TD_LINK does not start with L,
        // builds TH_UNIQUE from the six key columns, and for returns (TH_SALEDIV 2) puts the
        // original sale's TH_DTMD, found through TH_VOIDNO, in PAYMENT_TIME.
        sb.append(" SELECT        Z.*  ,                  CASE WHEN Z.TH_BILL = Y.TH_BILL THEN 'N' ELSE 'N' END ISFIRST  FROM           (                     SELECT        H.*                     ,                  TD_ITEMNM                     ,                  IFNULL((                                            SELECT COUNT(*)                                            FROM TR_SALED D2                                            WHERE D2.TD_BRAND = H.TH_BRAND                                              AND D2.TD_STORE = H.TH_STORE                                              AND D2.TD_DATE = H.TH_DATE                                              AND D2.TD_POS = H.TH_POS                                              AND D2.TD_SHIFT = H.TH_SHIFT                                              AND D2.TD_BILL = H.TH_BILL                                              AND IFNULL(D2.TD_LINK, '') NOT LIKE 'L%'                                        ), 0) AS SALE_ITEM_CNT                     ,                  TH_BRAND || TH_STORE || TH_DATE || TH_POS || TH_SHIFT || TH_BILL as TH_UNIQUE                     ,                  CASE WHEN TH_SALEDIV = '2' THEN        (                                                                                                     SELECT        TH_DTMD                                                                                                     FROM           TR_SALEH                                                                                                     WHERE         (TH_BRAND || TH_STORE || TH_DATE || TH_POS || TH_SHIFT || TH_BILL) = H.TH_VOIDNO                                                                                                     )                                        ELSE '' END AS PAYMENT_TIME                     FROM           TR_SALEH H                     LEFT JOIN     TR_SALED                     ON               TH_BRAND = TD_BRAND                         AND         TH_STORE = TD_STORE                         AND         TH_DATE = TD_DATE                         AND         TH_POS = TD_POS                         AND         TH_SHIFT = TD_SHIFT                         AND         TH_BILL = TD_BILL                         AND         1 = TD_SEQN                     WHERE         1 = 1 ")
        val brand = preferences.getString("brand", "99999999")!!
        sb.append("                        AND         TH_BRAND = '$brand' ")
        val store = preferences.getString("store", "")!!
        sb.append("                        AND         TH_STORE = '$store' ")
        // The bounds are compared as text against TH_DATE || TH_TIMES, so startDate and endDate
        // must follow that column layout.
        sb.append("                        AND         (TH_DATE || TH_TIMES) BETWEEN '$start' AND '$end' ")

        // Filter positions match filterLabels: 1 keeps returns only, 2 rows with card amounts, 3
        // rows with cash or transfer, and 4 rows with easy-pay amounts; 0 adds no condition.
        when (filterIndex) {
            1 -> { // 반품
                sb.append("                AND          TH_SALEDIV = '2' ")
            }
            2 -> { // 카드
                sb.append("                AND          TH_CARD != 0 ")
            }
            3 -> { // 현금
                sb.append("                AND          (TH_CASH != 0 OR TH_TRANSFER != 0) ")
            }
            4 -> { // 간편결제
                sb.append("                AND          TH_ETC != 0 ")
            }
        }

        //검색을 위한
        if (keyword.length > 0) {
            // A keyword is matched as an exact sale amount: 12000 finds only rows whose TH_SALEAMT
            // equals '12000'.
            sb.append("                    AND         TH_SALEAMT = '$safeKeyword' ")
        }

        // Subquery Y gives the highest TH_BILL per TH_DATE under the brand, store, range and
        // keyword conditions, and is joined to Z by date.
        sb.append("                    ORDER BY  TH_DTMD DESC, TH_TIMES DESC                     ) Z                     LEFT JOIN (                                     SELECT        TH_DATE                                     ,                  MAX(TH_BILL) AS TH_BILL                                     FROM           TR_SALEH                                     WHERE         1 = 1 ")
        val brand2 = preferences.getString("brand", "99999999")!!
        sb.append("                                        AND         TH_BRAND = '$brand2' ")
        val store2 = preferences.getString("store", "")!!
        sb.append("                                        AND         TH_STORE = '$store2' ")
        sb.append("                                        AND         (TH_DATE || TH_TIMES) BETWEEN '$start' AND '$end' ")

        when (filterIndex) {
            1 -> { // 반품
                sb.append("                                AND         TH_SALEDIV = '2' ")
            }
            2 -> { // 카드
                sb.append("                                AND         TH_CARD != 0 ")
            }
            3 -> { // 현금
                sb.append("                                AND         TH_CASH != 0 ")
            }
            4 -> { // 간편결제
                sb.append("                                AND         TH_ETC != 0 ")
            }
        }

        if (keyword.length > 0) {
            sb.append("                                    AND         TH_SALEAMT = '$safeKeyword' ")
        }

        // Final order: newest business date first, then highest bill number.
        sb.append("                                    GROUP BY     TH_DATE                     ) Y                     ON            Z.TH_DATE = Y.TH_DATE  ORDER BY     Z.TH_DATE DESC, Z.TH_BILL DESC ")
        val query = sb.toString()
        // The rows go straight into the shared list that the history adapter displays.
        list.addAll(activity.db.selectList(query, null))

        // With results, the first row is selected and its detail loaded. selectedIndex must be set
        // before loadReceiptDetail, because that method reads receiptList at this index.
        if (list.isNotEmpty()) {
            this.selectedIndex = 0
            receiptListAdapter.notifyItemRangeInserted(0, list.size)
            binding!!.searchResultEmpty.visibility = View.GONE
            loadReceiptDetail()
        } else {
            binding!!.paymentListEmpty.visibility = View.GONE
            this.selectedIndex = -1
            binding!!.searchResultEmpty.visibility = View.VISIBLE
        }

        // ReceiptRunnable(this, 1) runs 100 ms later on the main thread, after the list changes
        // above.
        Handler(Looper.getMainLooper()).postDelayed(ReceiptRunnable(this, 1), 100L)
    }

    /** 기간 탭 선택 표시 */
    fun selectTabStyle(tabType: String) {
        // All three period tabs are reset to the unselected background first, so only the chosen
        // one is highlighted; code 4 leaves all three reset.
        binding!!.filter.todayTab.background = UnionApp.context().getDrawable(2131231006)
        binding!!.filter.weekTab.background = UnionApp.context().getDrawable(2131231006)
        binding!!.filter.monthTab.background = UnionApp.context().getDrawable(2131231006)
        when (tabType) {
            "1" -> {
                binding!!.filter.todayTab.background = UnionApp.context().getDrawable(2131231007)
                binding!!.filter.periodTitle.text = "기간 설정"
            }
            "2" -> {
                binding!!.filter.weekTab.background = UnionApp.context().getDrawable(2131231007)
                binding!!.filter.periodTitle.text = "기간 설정"
            }
            "3" -> {
                binding!!.filter.monthTab.background = UnionApp.context().getDrawable(2131231007)
                binding!!.filter.periodTitle.text = "기간 설정"
            }
            "4" -> {
                // 직접 선택은 탭 강조 없음
            }
        }
    }

    /** 현금영수증 화면 표시(View.VISIBLE) / 숨김(View.GONE) */
    fun setCashReceiptVisibility(unique: String, visibility: Int) {
        // 0 fills and shows the payment panel, 8 hides it, and any other value does nothing.
        if (visibility == 0) {
            // Prepares the child fragment: the first row is selected, the keyboard hidden, and the
            // next number read from the database, falling back to 00001 when the query returns an
            // empty string.
            val fragment = alertFragment
            fragment.selectedIndex = 0
            fragment.parentActivity.hideKeyboard()
            val activity = fragment.parentActivity
            val noQuery = QueryBuilder.nextCashReceiptNo(fragment.pref)
            fragment.nextNo = activity.db.selectString(noQuery)
            if (fragment.nextNo == "") {
                fragment.nextNo = "00001"
            }

            // The child's list is cleared, then refilled from the cash-receipt, card and easy-pay
            // logs of unique. Only entries with LC_SALEDIV 1 are taken; they are tagged P01, P02
            // and P03 with USEYN N.
            fragment.clearList()
            val items = fragment.itemList
            val cashReceiptLogs = fragment.parentActivity.db.selectMaps(QueryBuilder.getCashLogQuery(unique))
            for (map in cashReceiptLogs) {
                var netAmt = "0"
                if (MapUtils.mapEquals("LC_SALEDIV", "1", map)) {
                    val values = ContentValues()
                    values.put("PAYCD", "P01")
                    values.put("PAYNM", fragment.parentActivity.labels.cashReceipt())
                    values.put("CARDNO", map["LC_CARDNO"].toString())
                    // APPRAMT is truncated to an Int; VAT and net amounts that fail to parse stay
                    // 0.
                    values.put("APPRAMT", map["LC_APPRAMT"].toString().toDouble().toInt())
                    values.put("APPRDT", map["LC_APPRDT"].toString())
                    values.put("APPRNO", map["LC_APPRNO"].toString())
                    values.put("USEYN", "N")
                    values.put("INDEX", map["LC_UNIQUE"].toString())
                    values.put("ALLOTLMT", map["LC_TRANDIV"].toString())
                    values.put("DIV", map["LC_TRANDIV"].toString())
                    values.put("MEMO", map["LC_MEMO"].toString())
                    var vatAmt = "0"
                    try {
                        vatAmt = map["LC_VATAMT"].toString().toDouble().toInt().toString()
                    } catch (e: Exception) {
                    }
                    values.put("VATAMT", vatAmt)
                    try {
                        netAmt = map["LC_NETAMT"].toString().toDouble().toInt().toString()
                    } catch (e: Exception) {
                    }
                    values.put("NETAMT", netAmt)
                    values.put("VAN", map["LC_VAN"].toString())
                    items.add(values)
                }
            }

            val cardLogs = fragment.parentActivity.db.selectMaps(QueryBuilder.getCardLogQuery(unique))
            for (map in cardLogs) {
                if (MapUtils.mapEquals("LC_SALEDIV", "1", map)) {
                    val values = ContentValues()
                    values.put("PAYNM", fragment.parentActivity.labels.card())
                    values.put("CARDNO", map["LC_CARDNO"].toString())
                    values.put("APPRAMT", map["LC_APPRAMT"].toString().toDouble().toInt())
                    values.put("APPRDT", map["LC_APPRDT"].toString())
                    values.put("APPRNO", map["LC_APPRNO"].toString())
                    values.put("USEYN", "N")
                    values.put("INDEX", map["LC_UNIQUE"].toString())
                    values.put("PAYCD", "P02")
                    values.put("MONTH", "")
                    values.put("ALLOT", map["LC_ALLOT"].toString())
                    val vatAmt = try {
                        map["LC_VATAMT"].toString().toDouble().toInt().toString()
                    } catch (e: Exception) {
                        "0"
                    }
                    values.put("VATAMT", vatAmt)
                    val netAmt = try {
                        map["LC_NETAMT"].toString().toDouble().toInt().toString()
                    } catch (e: Exception) {
                        "0"
                    }
                    values.put("NETAMT", netAmt)
                    values.put("VAN", map["LC_VAN"].toString())
                    items.add(values)
                }
            }

            val easyPayLogs = fragment.parentActivity.db.selectMaps(QueryBuilder.getEasyPayLogQuery(unique))
            for (map in easyPayLogs) {
                if (MapUtils.mapEquals("LC_SALEDIV", "1", map)) {
                    val values = ContentValues()
                    values.put("PAYNM", fragment.parentActivity.labels.easyPay())
                    values.put("CARDNO", map["LC_CARDNO"].toString())
                    values.put("APPRAMT", map["LC_APPRAMT"].toString().toDouble().toInt())
                    values.put("APPRDT", map["LC_APPRDT"].toString())
                    values.put("APPRNO", map["LC_APPRNO"].toString())
                    values.put("USEYN", "N")
                    values.put("INDEX", map["LC_UNIQUE"].toString())
                    values.put("PAYCD", "P03")
                    values.put("MONTH", "")
                    values.put("ALLOT", map["LC_ALLOT"].toString())
                    values.put("PAYTYPE", map["LC_PAYTYPE"].toString())
                    values.put("SIGN", map["LC_SIGN"].toString())
                    values.put("PAYMENTSEQ", map["LC_MSG3"].toString())
                    var vatAmt = "0"
                    try {
                        vatAmt = map["LC_VATAMT"].toString().toDouble().toInt().toString()
                    } catch (e: Exception) {
                    }
                    values.put("VATAMT", vatAmt)
                    val netAmt = try {
                        map["LC_NETAMT"].toString().toDouble().toInt().toString()
                    } catch (e: Exception) {
                        "0"
                    }
                    values.put("NETAMT", netAmt)
                    values.put("VAN", map["LC_VAN"].toString())
                    items.add(values)
                }
            }

            if (items.isNotEmpty()) {
                fragment.binding!!.emptyText.visibility = View.GONE
            } else {
                fragment.binding!!.emptyText.visibility = View.VISIBLE
            }
            // Insertion is announced for the whole list, then the child fragment is shown, and
            // PopupState.isOpen marks the panel as open until the 8 path clears it.
            fragment.vaItemAdapter.notifyItemRangeInserted(0, items.size)
            binding!!.cashReceiptContainer.visibility = View.VISIBLE
            PopupState.isOpen = true
            childFragmentManager.beginTransaction().apply {
                show(alertFragment)
            }.commit()
            return
        }
        // Hiding only resets the container, the flag and the fragment; the child's list keeps its
        // rows until the next show clears them.
        if (visibility == 8) {
            binding!!.cashReceiptContainer.visibility = View.GONE
            PopupState.isOpen = false
            childFragmentManager.beginTransaction().apply {
                hide(alertFragment)
            }.commit()
        }
    }

    // the members below under the names the screen's handlers call them by

    /** The log tag of this screen. */
    val screenTag: String
        get() = LOG_TAG

    /** Sends the return sale stored under unique (sendReturnSale). */
    fun submitSalesData(unique: String) = sendReturnSale(unique)

    /** Reprints as pref billPrintDiv says (billReprint). */
    fun reprintReceipt(unique: String, isApp: Boolean) = billReprint(unique, isApp)

    /** Searches the payment history again with the current period and filter. */
    fun reloadReceiptList() = searchReceipts()

    /** The log tag of this screen, under the name the return screen reads. */
    val tagPrefix: String
        get() = LOG_TAG

    /** The return being processed (extraData: returnBool, newUnique ...). */
    var resultMap: HashMap<String, Any?>
        get() = extraData
        set(value) {
            // Replaces the whole map. sendReturnSale reads returnCustPoint and newUnique from
            // whichever map was assigned last.
            extraData = value
        }

    /** The payment-history rows (receiptList). */
    val saleRecords: ArrayList<ContentValues>
        get() = receiptList

    /** Shows (0) or hides (8) the payment-log panel of unique (setCashReceiptVisibility). */
    fun showPaymentList(unique: String, visibility: Int) = setCashReceiptVisibility(unique, visibility)

    /** Shows the selected receipt's detail again (loadReceiptDetail), after the selection moved. */
    fun refreshDetail() = loadReceiptDetail()

    /** The open date and close time the periods are computed from (initOpenDate), as the home menu names it. */
    fun initDateRange() = initOpenDate()

    /** Computes the applied period and searches again (searchByPeriod), as the home menu names it. */
    fun updatePeriodAndFilter() = searchByPeriod()

}

/** The host activity, for Kotlin callers that name its getter. */
fun SalesReceiptFragment.getParentActivity(): CustomActivity = parentActivity
