package app.payment.pending

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.TextView

import androidx.preference.PreferenceManager

import app.binding.CustomerDetailBinding
import app.download.ActionFunction
import app.download.DateUtils
import app.download.SaleUtils
import app.payment.DelayedTaskRunnable
import app.payment.SpinnerSelectListener
import app.query.QueryBuilder
import app.ui.SalesDetailAdapter
import app.ui.SpinnerAdapter
import app.ui.base.CustomActivity
import app.ui.click.ClickHandler

import app.fragment.BaseFragment

import com.tellevex.common.util.filter.LayoutFilter

import app.ui.UiHandler

import app.ui.click.ClickListenerAdapter

import app.log.DebugLog
import com.tellevex.unionlite.R

class SalesDetailFragment : BaseFragment() {
    // ? fragment → 부모 Activity(CustomActivity) 참조
    lateinit var parentActivity: CustomActivity
    // ? 앱 Preferences (저장된 사용자 설정값 등)
    lateinit var pref: SharedPreferences
    // 생명주기
    // ? onCreate에서 부모 Activity와 Preferences 먼저 확보
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        /**
         * 변수값 정의.
         */
        val prefs = PreferenceManager.getDefaultSharedPreferences(requireContext())
        // Throws ClassCastException if the host activity is not a CustomActivity. It is set here
        // so onViewCreated and update() can use it.
        parentActivity = activity as CustomActivity
        pref = prefs
        this.parentActivity.let {
        }
    }

    /**
     * 화면 타이틀.
     */
    @JvmField val title: String = "[매출조회-매출상세]"

    // 화면 바인딩 객체.
    // ? ViewBinding으로 레이아웃의 모든 View 접근 (TextView, RecyclerView 등)
    var binding: CustomerDetailBinding? = null
    // ? 조회 기간 유형 (0:일간, 1:주간, 2:월간, 3:3개월, 4:6개월, 5:1년)
    @JvmField var periodType: Int = 0 // 기간 구분값.
    // 조회 시작 일시 - 매출 조회 쿼리에 사용
    var fromDate: String = ""
    // 조회 종료 일시 - 매출 조회 쿼리에 사용
    var toDate: String = ""

    // 기간 표시 시작일 (YYYYMMDD)
    var startDate: String = ""
    // 기간 표시 종료일 (YYYYMMDD)
    @JvmField var endDate: String = ""

    // 마감 시간 (HH시 형식, 예: "03시")
    var closeTime: String = ""

    // 기간 선택 Spinner 항목 목록 (일간/주간/월간/3개월/6개월/1년)
    val periodItems: ArrayList<String> = ArrayList<String>()

    // 상품 순위 항목 목록 (BEST 상품 / WORST 상품)
    val rankItems: ArrayList<String> = ArrayList<String>()

    // 요약 데이터 목록 (매출/결제/반품/할인 요약)
    val summaryRows:      ArrayList<ContentValues> = ArrayList()

    // 결제별 매출 목록 (TR_SALEP 매입사별 집계)
    val purchaseRows:     ArrayList<ContentValues> = ArrayList()

    // 상품 순위 목록
    val itemRows:         ArrayList<ContentValues> = ArrayList()
    // RecyclerView 어댑터
    // 결제별 매출 어댑터 (RecyclerView에 purchaseRows 연결)
    lateinit var purchaseRowAdapter: SalesDetailAdapter
    // 상품 순위 어댑터 (RecyclerView에 itemRows 연결)
    lateinit var itemRowAdapter: SalesDetailAdapter

    /**
     * Fragment View 생성
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        val view = inflater.inflate(R.layout.customer_detail_fragment, container, false)
        // ViewBinding으로 레이아웃 뷰 접근
        binding = CustomerDetailBinding.bind(view)
        return view
    }

    /**
     * 종료시
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // update() and updateDateLabels() use binding!!, so calling them after this point throws
        // NullPointerException.
        binding = null
    }

    /**
     * 초기화 설정.
     * @param view
     * @param savedInstanceState
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // 키보드 표시 모드 설정
        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)
        // 마감 시간: SharedPreferences에서 읽기 (기본값: "00시")
        closeTime = pref.getString("salesCloseTime", "00시")!!
        // 초기 날짜: 영업일자 기반
        val initDate = DateUtils.businessDate(getOpenDate(), closeTime)
        fromDate = initDate
        toDate = initDate
        startDate = initDate
        endDate = initDate
        // 날짜 표시 업데이트
        updateDateLabels()

        /**
         * 기간 선택 아이템 목록 (일간/주간/월간/3개월/6개월/1년)
         */
        periodItems.clear()
        rankItems.clear()
        periodItems.add("일간")
        periodItems.add("주간")
        periodItems.add("월간")
        periodItems.add("3개월")
        periodItems.add("6개월")
        periodItems.add("1년")

        rankItems.add("BEST 상품")
        rankItems.add("WORST 상품")

        /**
         * Spinner 어댑터 설정 (기간 선택)
         */
        val periodAdapter = SpinnerAdapter(parentActivity, periodItems, 0, 1 + 6 + 5)
        binding!!.periodSpinner.adapter = periodAdapter

        /**
         * LayoutManager 생성
         */
        // 결제별 매출 RecyclerView
        val purchaseLM = LayoutFilter(1)
        /**
         * 어댑터 생성
         */
        // 결제별 매출 RecyclerView
        purchaseRowAdapter = SalesDetailAdapter(4)
        purchaseRowAdapter.setDataList(purchaseRows)
        purchaseRowAdapter.setStyler(parentActivity)
        purchaseRowAdapter.setDetailed(true)
        /**
         * RecyclerView 설정
         */
        binding!!.purchaseRecycler.layoutManager = purchaseLM
        binding!!.purchaseRecycler.adapter = purchaseRowAdapter
        // Animations are turned off because update() removes every row and reinserts all of them
        // on each refresh.
        binding!!.purchaseRecycler.itemAnimator = null

        /**
         * LayoutManager 생성
         */
        // 상품 순위 RecyclerView
        val itemLM = LayoutFilter(1)

        /**
         * 어댑터 생성
         */
        // 상품 순위 RecyclerView
        itemRowAdapter = SalesDetailAdapter(1)
        itemRowAdapter.setDataList(itemRows)
        itemRowAdapter.setStyler(parentActivity)
        itemRowAdapter.setDetailed(true)

        /**
         * RecyclerView 설정
         */
        binding!!.itemRecycler.layoutManager = itemLM
        binding!!.itemRecycler.adapter = itemRowAdapter
        binding!!.itemRecycler.itemAnimator = null

        /**
         * 기간 선택기 설정.
         */
        val dayPrev = DateStepClickListener(this, 0)
        binding!!.prevDateButton.setOnClickListener(dayPrev)

        // 다음 기간 버튼 리스너 연결
        val dayNext = DateStepClickListener(this, 1)
        binding!!.nextDateButton.setOnClickListener(dayNext)

        /**
         * Spinner 리스너 설정.
         */
        val pop = binding!!.periodSpinner
        // AppCompatSpinner 또는 일반 Spinner의 실제 클래스/팝업 클래스 결정
        val popUpClass =
            (if (pop is androidx.appcompat.widget.AppCompatSpinner) androidx.appcompat.widget.AppCompatSpinner::class.java else android.widget.Spinner::class.java) as Class<*>
        val popUpPopup =
            (if (pop is androidx.appcompat.widget.AppCompatSpinner) androidx.appcompat.widget.ListPopupWindow::class.java else android.widget.ListPopupWindow::class.java) as Class<*>
        // The spinner's popup is reached through reflection. The code reads the private field
        // "mPopup" on the spinner class, then the private "mPopup" on its ListPopupWindow, and
        // makes that PopupWindow non-focusable. If either field is missing or of another type, the
        // exception is caught and printed, and the spinner keeps its default popup focus. The
        // listener set after the catch is attached either way.
        try {
            // 팝업 윈도우 리플렉션으로 접근
            val fieldPopup = popUpClass.getDeclaredField("mPopup")
            fieldPopup.isAccessible = true
            val popupWindow = fieldPopup.get(pop)
            if (popUpPopup.isInstance(popupWindow)) {
                // 내부 PopupWindow 접근
                val popupField = popUpPopup.getDeclaredField("mPopup")
                popupField.isAccessible = true
                val popupWindowObj = popupField.get(popupWindow)
                if (popupWindowObj is android.widget.PopupWindow) {
                    // 팝업 포커스 해제
                    popupWindowObj.isFocusable = false
                }
            }
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }
        val periodSelListener = SpinnerSelectListener(4, this)
        binding!!.periodSpinner.onItemSelectedListener = periodSelListener

        /**
         * 버튼 클릭 처리
         */

        val b = binding!!.actionButton as android.widget.ImageView
        val btnActionFunction = ActionFunction(12, this)
        val buttonClickListener = ClickHandler(11, btnActionFunction)
        b.setOnClickListener(ClickListenerAdapter(buttonClickListener))


        // 루트 레이아웃 시스템 바 처리
        parentActivity.hideSystemBars(binding!!.fsdRootLayout)
        // 키보드 숨기기
        parentActivity.hideKeyboard()
    }

    /**
     * 영업일자 가져오기 (YYYYMMDD)
     * 변수 : void
     * 리턴 : String
     */
    fun getOpenDate(): String {
        // Returns the first 8 characters of "opendate" when the value has at least 8. A
        // 14-character value keeps only its leading 8. Shorter or missing values fall back to
        // today's date from the device clock, formatted as yyyyMMdd.
        val openDateRaw = pref.getString("opendate", "")!!
        val normalizedDate: String
        if (openDateRaw.length >= 8) {
            normalizedDate = openDateRaw.substring(0, 8)
        } else {
            normalizedDate = SaleUtils.formatNow("yyyyMMdd")
        }
        return normalizedDate
    }

    fun update(searchDate: String) {
        // The overlay is shown before any view reset or query work.
        parentActivity.showOverlayWithMessage(parentActivity, "")

        // 핸들러 생성 (UI 스레드)
        val handler = UiHandler(
            Looper.getMainLooper(), 0, false
        )
        /**
         * 요약 텍스트 초기화 (합계/결제/반품/할인)
         */
        (binding!!.saleAmountText as TextView).text = "0 원" // 총매출액 (SALEAMT)
        binding!!.totalAmountText.text = "0 원" // 실매출액 (TOTAMT)
        binding!!.billCountText.text = "0 건" // 총건수 (BILLCNT)
        (binding!!.saleQtyText as TextView).text = "0 건" // 판매량 (SUMPAYQTY)
        (binding!!.returnAmountText as TextView).text = "0 원" // 반품금액 (RETURNAMT)
        (binding!!.returnCountText as TextView).text = "0 건" // 반품수량 (RETURNCNT)
        binding!!.discountAmountText.text = "0 원" // 할인금액 (DCAMT)
        binding!!.discountCountText.text = "0 건" // 할인건수 (DCCNT)
        binding!!.receiptPayText.text = "0(0건)" // 영수증 (RECEIPT_AMT)
        (binding!!.cashPayText as TextView).text = "0(0건)" // 현금 (CASH)
        binding!!.cardPayText.text = "0(0건)" // 카드 (CARD)
        binding!!.etcPayText.text = "0(0건)" // 기타

        /**
         * 리스트 초기화
         */
        // 결제별 매출 초기화
        purchaseRowAdapter.notifyItemRangeRemoved(0, purchaseRows.size)
        purchaseRows.clear()

        // 상품 순위 초기화
        itemRowAdapter.notifyItemRangeRemoved(0, itemRows.size)
        itemRows.clear()

        // 하단 텍스트 초기화 (기준 일시)
        val baseText = SaleUtils.formatNow("yyyy-MM-dd HH:mm") + " 기준 마감된 총 데이터입니다."

        binding!!.baseTimeText.text = baseText

        // 선택기 마감시간 초기화: SharedPreferences에서 읽기
        closeTime = pref.getString("salesCloseTime", "00시")!!
        // 날짜 처리
        var targetDate = getOpenDate()
        // A non-empty searchDate is used unchanged. Only an empty one falls back to the open date
        // and is shifted through businessDate by closeTime.
        if (searchDate.isNotEmpty()) {
            targetDate = searchDate
        }

        if (searchDate.isEmpty()) targetDate = DateUtils.businessDate(targetDate, closeTime)

        // 기간 유형별 조회 범위 및 표시 기간 계산
        when (periodType) {
            0 ->{
                // DAY: targetDate 하루
                val dayRange = DateUtils.dayRange(targetDate, closeTime, 0L, true)
                fromDate = dayRange.first
                toDate = dayRange.second
                startDate = targetDate
                endDate = targetDate
            }
            1 -> {
                // WEEK: 이번 주 시작일 ~ targetDate
                val monday = DateUtils.weekStartOffset(targetDate, 0L)
                val sunday = DateUtils.weekRange(monday, closeTime, true)
                fromDate = sunday.first
                toDate   = DateUtils.dayRange(targetDate, closeTime, 0L, true).second
                startDate = monday
                endDate   = targetDate
            }
            2 -> {
                // 월간: targetDate 의 1일 ~ targetDate
                val month = DateUtils.firstDayOfMonth(targetDate)
                val monthRangePair = DateUtils.monthRange(month, closeTime, true)
                fromDate = monthRangePair.first
                toDate = DateUtils.dayRange(targetDate, closeTime, 0L, true).second
                startDate = month
                endDate = targetDate
            }
            3 -> {
                // 3개월
                val month = DateUtils.firstDayOfMonth(targetDate)
                val month3AgoBase = DateUtils.addMonths(targetDate, -2)
                val month3AgoPair = DateUtils.multiMonthRange(month, closeTime, 3L, true)
                fromDate = month3AgoPair.first
                toDate = DateUtils.dayRange(targetDate, closeTime, 0L, true).second
                // startDate: 3개월 전, endDate: targetDate
                startDate = month3AgoBase
                endDate = targetDate
            }
            4 -> {
                // 6개월
                val month = DateUtils.firstDayOfMonth(targetDate)
                val month6AgoBase = DateUtils.addMonths(targetDate, -5)
                val month6AgoPair = DateUtils.multiMonthRange(month, closeTime, 6L, true)
                fromDate = month6AgoPair.first
                toDate = DateUtils.dayRange(targetDate, closeTime, 0L, true).second
                // startDate: 6개월 전, endDate: targetDate
                startDate = month6AgoBase
                endDate = targetDate
            }
            5 -> {
                // 1년
                val yearStart = DateUtils.previousYearDate(targetDate)
                fromDate = DateUtils.dayRange(yearStart, closeTime, 0L, true).first
                toDate = DateUtils.dayRange(targetDate, closeTime, 0L, true).second
                // startDate: 1년 전, endDate: targetDate
                startDate = yearStart
                endDate = targetDate
            }
        }

        // 날짜 표시 업데이트
        updateDateLabels()

// 기간 버튼 활성화/비활성화 처리
        if (periodType == 0) {
            // 일간(기본): 기간 버튼 보이기
            binding!!.dayDateText.visibility = android.view.View.VISIBLE
            binding!!.prevDateButton.visibility = android.view.View.VISIBLE
            binding!!.nextDateButton.visibility = android.view.View.VISIBLE

            binding!!.startDateText.visibility = android.view.View.GONE
            binding!!.rangeMarkImage.visibility = android.view.View.GONE
            binding!!.endDateText.visibility = android.view.View.GONE
        } else {
            // 일간 아닐 때: 기간 버튼 숨기기 (빈 공간 유지)
            binding!!.dayDateText.visibility = android.view.View.INVISIBLE
            // 전날 버튼
            binding!!.prevDateButton.visibility = android.view.View.INVISIBLE
            // 다음날 버튼
            binding!!.nextDateButton.visibility = android.view.View.INVISIBLE

            binding!!.startDateText.visibility = android.view.View.VISIBLE
            binding!!.endDateText.visibility = android.view.View.VISIBLE
            binding!!.rangeMarkImage.visibility = android.view.View.VISIBLE
        }

        DebugLog.debug()
        DebugLog.debug()
        DebugLog.debug()
        DebugLog.debug()
        // 요약 데이터 조회
        summaryRows.clear()
        run {
            val summaryQuery = QueryBuilder.dailySummaryQuery(
                pref,
                fromDate,
                toDate
            )
            summaryRows.addAll(parentActivity.dbHelper.selectRows(summaryQuery, null))
        }
        // For each field, a missing, unparseable or zero value leaves the reset text from the top
        // of update(). Amounts are shown when nonzero, negatives included; counts only when
        // greater than zero. Values are cut to whole numbers (amounts toLong, counts toInt) before
        // formatting, so the "#,##0.##" pattern never shows decimals. If the query returns several
        // rows, each later row overwrites the fields it has. An exception ends the loop and keeps
        // whatever was already written.
        try {
            if (summaryRows.isNotEmpty()) {
                for (ro in summaryRows) {
                    // 총매출액: SALEAMT
                    val saleamtObj = ro.get("SALEAMT")
                    if (saleamtObj != null) {
                        val saleamt = saleamtObj.toString().toDoubleOrNull()
                        if (saleamt != null && saleamt != 0.0) {
                            (binding!!.saleAmountText as TextView).text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(saleamt.toLong(), "#,##0.##"), " 원")
                        }
                    }
                    // 실매출액: TOTAMT
                    val amtObj = ro.get("TOTAMT")
                    if (amtObj != null) {
                        val amt = amtObj.toString().toDoubleOrNull()
                        if (amt != null && amt != 0.0) {
                            binding!!.totalAmountText.text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(amt.toLong(), "#,##0.##"), " 원")
                        }
                    }
                    // 총영수증(건수): BILLCNT
                    val billcntObj = ro.get("BILLCNT")
                    if (billcntObj != null) {
                        val billcnt = billcntObj.toString().toDoubleOrNull()
                        if (billcnt != null && billcnt > 0.0) {
                            binding!!.billCountText.text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(billcnt.toInt(), "#,##0.##"), " 건")
                        }
                    }
                    // 판매량: SUMPAYQTY
                    val sumpayqtyObj = ro.get("SUMPAYQTY")
                    if (sumpayqtyObj != null) {
                        val sumpayqty = sumpayqtyObj.toString().toDoubleOrNull()
                        if (sumpayqty != null && sumpayqty > 0.0) {
                            (binding!!.saleQtyText as TextView).text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(sumpayqty.toInt(), "#,##0.##"), " 건")
                        }
                    }
                    // 환불금액 RETURNAMT
                    val refundamtObj = ro.get("RETURNAMT")
                    if (refundamtObj != null) {
                        val refundamt = refundamtObj.toString().toDoubleOrNull()
                        if (refundamt != null && refundamt != 0.0) {
                            (binding!!.returnAmountText as TextView).text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(refundamt.toLong(), "#,##0.##"), " 원")
                        }
                    }
                    // 환불건수 RETURNCNT
                    val refundcntObj = ro.get("RETURNCNT")
                    if (refundcntObj != null) {
                        val refundcnt = refundcntObj.toString().toDoubleOrNull()
                        if (refundcnt != null && refundcnt > 0.0) {
                            (binding!!.returnCountText as TextView).text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(refundcnt.toInt(), "#,##0.##"), " 건")
                        }
                    }
                    // 할인금액: DCAMT
                    val dcamtObj = ro.get("DCAMT")
                    if (dcamtObj != null) {
                        val dcamt = dcamtObj.toString().toDoubleOrNull()
                        if (dcamt != null && dcamt != 0.0) {
                            binding!!.discountAmountText.text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(dcamt.toLong(), "#,##0.##"), " 원")
                        }
                    }
                    // 할인건수: DCCNT
                    val dccntObj = ro.get("DCCNT")
                    if (dccntObj != null) {
                        val dccnt = dccntObj.toString().toDoubleOrNull()
                        if (dccnt != null && dccnt > 0.0) {
                            binding!!.discountCountText.text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(dccnt.toInt(), "#,##0.##"), " 건")
                        }
                    }
                    // 영수증 금액/건수 (현금에서 제외하여 별도 표시)
                    val receiptAmt: Long
                    val receiptCnt: Int
                    val receiptAmtObj = ro.get("RECEIPT_AMT")
                    if (receiptAmtObj != null) {
                        val receiptAmtDouble = receiptAmtObj.toString().toDoubleOrNull()
                        if (receiptAmtDouble != null && receiptAmtDouble != 0.0) {
                            receiptAmt = receiptAmtDouble.toLong()
                            val receiptCntObj = ro.get("RECEIPT_CNT")
                            // RECEIPT_CNT is read only when the receipt amount is nonzero. A
                            // missing or unparseable count becomes 0.
                            receiptCnt = if (receiptCntObj != null) {
                                receiptCntObj.toString().toDoubleOrNull()?.toInt() ?: 0
                            } else 0
                        } else {
                            receiptAmt = 0
                            receiptCnt = 0
                        }
                    } else {
                        receiptAmt = 0
                        receiptCnt = 0
                    }
                    // The receipt text is written only inside the nonzero CASH branch. When CASH
                    // is missing or zero, the receipt line keeps its reset value even if
                    // RECEIPT_AMT is nonzero. An unparseable CASH_CNT gives a cash count of 0, not
                    // minus the receipt count.
                    val cashObj = ro.get("CASH")
                    if (cashObj != null) {
                        val cashDouble = cashObj.toString().toDoubleOrNull()
                        if (cashDouble != null && cashDouble != 0.0) {
                            // 현금 = 전체 현금 - 영수증 금액
                            val cashAmt = cashDouble.toLong() - receiptAmt
                            val cashCntObj = ro.get("CASH_CNT")
                            val cashCnt = if (cashCntObj != null) {
                                cashCntObj.toString().toDoubleOrNull()?.let { it.toInt() - receiptCnt } ?: 0
                            } else 0

                            // 영수증 영역
                            binding!!.receiptPayText.text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(receiptAmt, "#,##0.##"), "(${receiptCnt}건)")
                            // 현금 영역
                            (binding!!.cashPayText as TextView).text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(cashAmt, "#,##0.##"), "(${cashCnt}건)")
                        }
                    }
                    // 카드: CARD
                    val cardObj = ro.get("CARD")
                    if (cardObj != null) {
                        val cardDouble = cardObj.toString().toDoubleOrNull()
                        if (cardDouble != null && cardDouble != 0.0) {
                            binding!!.cardPayText.text = getString(R.string.sale_amount_count, SaleUtils.formatNumber(cardDouble.toLong(), "#,##0.##"), "(" + ro.get("CARD_CNT").toString().toDouble().toInt() + "건)")
                        }
                    }
                }
            }
        } catch (ex: java.lang.Exception) {
            ex.toString()
            DebugLog.error()
        }

        // 결제별 매출: TR_SALEP 매입사별 건수와 금액 집계
        val salepRows = parentActivity.dbHelper.selectRows(
            """
    SELECT
        TP_MEIPNM as MEIPNM ,
        IFNULL(SUM(CASE WHEN TP_SALEDIV = '1' THEN 1
                        WHEN TP_SALEDIV = '2' THEN -1 ELSE 0 END), 0) as CNT ,
        IFNULL(SUM(CASE WHEN TP_SALEDIV = '1' THEN TP_APPRAMT ELSE (TP_APPRAMT * -1) END), 0) as SALEAMT
    FROM
        TR_SALEP
    WHERE
        TP_BRAND = '${pref.getString("brand", "99999999")!!}'
     AND
        TP_STORE = '${pref.getString("store", "")!!}'
     AND
        (TP_DATE || TP_TIMES) BETWEEN '${fromDate}' AND '${toDate}'
     AND
        TP_PAYCD = 'P02'
    AND
         TP_APPRUSE = 'Y'
    GROUP BY
        TP_MEIPNM
    ORDER BY
        SALEAMT DESC
""".trimIndent(),
            null
        )

        purchaseRows.addAll(salepRows)
        // purchaseRows 기반 어댑터에 데이터 전달 (RecyclerView 갱신)
        purchaseRowAdapter.notifyItemRangeInserted(0, purchaseRows.size)

        // purchaseRows 데이터 디버그 로그 출력
        purchaseRows.toString()
        DebugLog.debug()

        // 상품별 순위 조회
        itemRows.addAll(
            parentActivity.dbHelper.selectRows(
                QueryBuilder.topItemsQuery(
                    pref,
                    fromDate,
                    toDate,
                    2
                ),
                null
            )
        )

        // itemRows 기반 어댑터에 데이터 전달 (RecyclerView 갱신)
        itemRowAdapter.notifyItemRangeInserted(0, itemRows.size)

        // itemRows 데이터 디버그 로그 출력
        itemRows.toString()
        DebugLog.debug()

        // 후속 작업을 핸들러 메시지로 실행
        val handlerRunnable = DelayedTaskRunnable(1, this)
        val msg = handler.obtainMessage()
        msg.obj = handlerRunnable
        handler.sendMessage(msg)
    }

    /**
     * 기간 표시 업데이트
     * - 일간 날짜, 기간 시작일, 기간 종료일 레이블 갱신
     */
    fun updateDateLabels() {
        // 일간 날짜 텍스트
        val weekDates = formatDateWithWeekday(endDate)
        binding!!.dayDateText.text = weekDates

        // 기간 시작일 ~ 종료일 텍스트
        binding!!.startDateText.text = formatDateWithWeekday(startDate)
        (binding!!.endDateText as TextView).text = formatDateWithWeekday(endDate)
    }

    /**
     * 날짜 표시 함수 - 입력된 날짜(yyyyMMdd 기준)를 'yyyy-MM-dd(요일)' 형태로 표시
     * - 예: 20250811 → 2025-08-11(월)
     */
    fun formatDateWithWeekday(inputDate: String): String {
        // The input must have at least 8 characters; shorter input throws here. A non-numeric
        // year, month or day returns "y-m-d" without a weekday. Calendar starts from the current
        // time with only year, month and day replaced. Being lenient, it rolls an out-of-range day
        // into the next month when it works out the weekday.
        val text = inputDate.substring(0, 8)
        val y = text.substring(0, 4)
        val m = text.substring(4, 6)
        val d = text.substring(6, 8)

        if (text.length == 8) {
            // 숫자 파싱
            val yy = y.toIntOrNull() ?: return StringBuilder().append(y).append("-").append(m).append("-").append(d).toString()
            val mm = m.toIntOrNull() ?: return StringBuilder().append(y).append("-").append(m).append("-").append(d).toString()
            val dd = d.toIntOrNull() ?: return StringBuilder().append(y).append("-").append(m).append("-").append(d).toString()

            // 요일 계산
            val cal = java.util.Calendar.getInstance().apply {
                set(java.util.Calendar.YEAR, yy)
                set(java.util.Calendar.MONTH, mm - 1) // 0~11월
                set(java.util.Calendar.DAY_OF_MONTH, dd)
            }

            // 한국어 요일 표시
            val weekday = when (cal.get(java.util.Calendar.DAY_OF_WEEK)) {
                java.util.Calendar.SUNDAY -> "(일)"
                java.util.Calendar.MONDAY -> "(월)"
                java.util.Calendar.TUESDAY -> "(화)"
                java.util.Calendar.WEDNESDAY -> "(수)"
                java.util.Calendar.THURSDAY -> "(목)"
                java.util.Calendar.FRIDAY -> "(금)"
                java.util.Calendar.SATURDAY -> "(토)"
                else -> ""
            }

            // 결과: 2025-08-11(월)
            return StringBuilder().append(y).append("-").append(m).append("-").append(d).append(weekday).toString()
        } else {
            // 길이가 8이 아니면 원본 간단 포맷 반환
            return StringBuilder().append(y).append("-").append(m).append("-").append(d).toString()
        }
    }

    /** update under the name the sales status tab calls when it opens the detail. */
    fun loadData(searchDate: String) = update(searchDate)

    /** The host activity, as the close button's handler names it. */
    fun parentActivity(): CustomActivity = parentActivity
}
