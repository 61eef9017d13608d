package app.order

import android.content.ContentValues
import android.content.SharedPreferences
import android.view.View
import android.widget.LinearLayout
import app.binding.MainScreenBinding
import app.binding.SquareBinding
import app.calc.AmountCalculator
import app.download.CommonUtil
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.log.DebugLog
import app.order2.PosOrderStore
import app.query.JsonValues
import app.receipt.DiscountCalcFragment
import app.receipt.FavoriteFragment
import app.receipt.HoldFragment
import app.receipt.KeypadFragment
import app.receipt.ProductEditFragment
import app.rollout.JsonParser
import app.touch.TouchItemCache
import app.ui.SaleItemAdapter
import com.tellevex.unionlite.R
import com.tellevex.unionlite.application.UnionApp
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.TreeMap

// This file shows part 5 of 8 of the FtoFragment class, which handles the order
// screen's panel switching, visibility of its sub-fragments, and the running totals.
// Members used here but declared in other parts:
//   fun showFragment(fragment: c0.v_2, tag: String, visibility: Int)
//   fun showToast(message: String)
//   val vm: FavoriteFragment
//   val defaultPattern: String
//   val parentActivity: CustomActivity
class FtoFragment : c0.v_2() {

    private val logTag = "FtoFragment"

    private var binding: MainScreenBinding? = null /* MainScreenBinding 선언 부분 변수 */
    private lateinit var lazyHelper: Lazy<PosOrderStore>

    private val holdItemFragment by lazy { HoldFragment(parentActivity.getString(R.string.title_order), parentActivity) }  // 호출이 될때까지 생성하지 않는다. delegate(위임)
    private val dcPopupFragment by lazy { DiscountCalcFragment(parentActivity.getString(R.string.title_order), parentActivity, LinearLayout(parentActivity)) }  // 호출이 될때까지 생성하지 않는다. delegate(위임)
    lateinit var openPriceFragment: KeypadFragment
    private val saleSettingFragment by lazy { ProductEditFragment(parentActivity.getString(R.string.title_fto), parentActivity) }

    // sharedpreference 에서 환경설정 불러올 정보
    private val preferences: SharedPreferences = SalesDataUtils.preferences
    private var pageIndex = 0 // 화면내 페이지 분리

    private var lineCount = 0

    var pendingCount = 0 //총수량

    var totalAmount = 0.0 //총금액
    var cardAmount = 0.0 //할인금액
    private var creditAmount = 0.0 //총금액 - 할인금액
    var payAmount = 0.0 // 결제금액
    private var baseAmount = 0.0 //상품 할인금액 합계
    var cardAmount2 = 0.0 // 부가세 합계

    private val orderNumber = ""
    private var changeAmount = 0.0 // 과세구분 2 상품 금액 합계

    // 추가 주문판매업무 변수
    private val items = ArrayList<ContentValues>()
    private val pendingItems = ArrayList<ContentValues>()
    private val clearedItems = ArrayList<ContentValues>()

    private val couponList = ArrayList<ContentValues>()

    private val selectedPositions = TreeMap<Any, Any>()

    private lateinit var binding2: Lazy<SquareBinding>
    private lateinit var dbHelper: PosOrderStore

    private val bulkValues = ContentValues()

    private var dirty = false

    var quantityMode: String? = null

    private var memo: String? = null

    private lateinit var itemSelectListAdapter: SaleItemAdapter

    fun showOrderFragment(visibility: Int, message: String, view: String) {
        when (visibility) {
            View.VISIBLE -> {
                vm.setMessage(message, view)
                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = c0.a_2(n())
                transaction.l(vm)
                transaction.d(false)
            }

            View.GONE -> {
                binding!!.frameContainer.visibility = View.GONE
                val transaction = c0.a_2(n())
                transaction.i(vm)
                transaction.d(false)
                FavoriteFragment.clearMessage(vm)
            }
        }
    }

    /**
     * 보류 목록 화면을 표시하거나 숨긴다.
     */
    fun setPriceVisible(visibility: Int) {
        // Only VISIBLE and GONE are handled. Any other value, such as INVISIBLE, leaves both the
        // container and the fragment as they are.
        when (visibility) {
            View.VISIBLE -> {
                // The hold list is reloaded before every show, so it reflects holds made since it
                // was last opened.
                holdItemFragment.refreshHoldList()
                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = c0.a_2(n())
                transaction.l(holdItemFragment)
                transaction.d(false)
            }

            View.GONE -> {
                // frameContainer is shared by every panel here, so hiding any one panel makes the
                // container gone for all of them.
                binding!!.frameContainer.visibility = View.GONE
                val transaction = c0.a_2(n())
                transaction.i(holdItemFragment)
                transaction.d(false)
            }
        }
    }

    /**
     * 할인 계산할때 사용한다.
     */
    fun setDiscountVisible(visibility: Int) {
        when (visibility) {
            View.VISIBLE -> {
                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = c0.a_2(n())
                transaction.l(dcPopupFragment)
                transaction.d(false)
            }
            View.GONE -> {
                binding!!.frameContainer.visibility = View.GONE
                val transaction = c0.a_2(n())
                transaction.i(dcPopupFragment)
                transaction.d(false)
            }
        }
    }

    /**
     * 오픈가격 입력 화면을 표시하거나 숨긴다.
     */
    fun setOpenPriceVisible(visibility: Int) {
        showFragment(openPriceFragment, "fto_open_price", visibility)
        if (visibility == View.VISIBLE) {
            // The label is set only when showing, and it falls back to empty text when the bulk
            // values have no MM_LNM.
            openPriceFragment.setDisplayText(bulkValues.getAsString("MM_LNM") ?: "")
        }
    }

    fun setSaleSettingVisible(visibility: Int) {
        showToast("$logTag 판매화면설정 setVisibleSaleSettingPopup")
        when (visibility) {
            View.VISIBLE -> {
                val value = saleSettingFragment

                // lineCount must be a valid index into couponList, or this throws before anything
                // is shown.
                val touchItems = TouchItemCache.getTouchItems(couponList[lineCount])
                val groupValues = couponList[lineCount]
                // 메뉴코드 99999999 상품은 목록에서 제외한다.
                value.menuItems.clear()
                value.menuItems.addAll(SalesDataUtils.copyList(touchItems).filter { it.getAsString("MM_CODE") != "99999999" })
                value.selectedGroup.clear()
                value.selectedGroup.putAll(groupValues)

                binding!!.frameContainer.visibility = View.VISIBLE
                val transaction = c0.a_2(n())
                transaction.l(saleSettingFragment)
                transaction.d(false)

            }

            View.GONE -> {
                binding!!.frameContainer.visibility = View.GONE
                val transaction = c0.a_2(n())
                transaction.i(saleSettingFragment)
                transaction.d(false)
            }
        }
    }

    /**
     * 총금액을 계산한다.
     */
    fun refreshTotals(invalidated: Boolean, force: Boolean) {
        // Every total is rebuilt from zero on each call, so calling this repeatedly never adds
        // twice.
        if (items.isEmpty()) {
            quantityMode = "1"
        }
        pendingCount = 0
        totalAmount = 0.0
        cardAmount = 0.0
        creditAmount = 0.0
        baseAmount = 0.0
        cardAmount2 = 0.0
        changeAmount = 0.0

        var dirtyCount = 0

        for (values in items) {
            //주문요청사항 제외
            if (values.containsKey("SERVICE")
                && CommonUtil.getValueLength(
                    values, "SERVICE", "getAsString(...)") != 0) {
                // Rows with a non-empty SERVICE are order requests. They add nothing to any total
                // and are never counted as added orders.
                continue
            }
            //옵션정보:옵션수량합계 사용여부
            val optionSumYn = preferences.getString("sumofoptioncontyn", "N")!!
            if (optionSumYn == "N"
                && values.containsKey("LINK") && !JsonValues.valueEquals(values, "LINK", "")
                && JsonValues.substringChecked(values, "LINK", 0, 1, "substring(...)")
                    .equals("L")) {
                // 옵션수량합계 사용안함(N) 이면서 LINK=L 인 상품은 총수량에 포함하지 않는다.
            } else {
                // QTY must be integer text. This line sits outside the try blocks, so a value like
                // "1.5" ends the whole refresh. A LINK=L row skipped above still adds to the
                // amounts below.
                pendingCount += values["QTY"].toString().toInt()
            }

            val junsiGaberiPrice =values["MM_SCOST"].toString()
            val quanity          = values["QTY"].toString()
            val vatRate          = values["MM_VATRATE"].toString()//부가세
            val mmTrgYn          = values["MM_TRGYN"].toString()//과세
            val mmTaxDiv         = values["MM_TAXDIV"].toString()
            val r =AmountCalculator.calculateAmounts(preferences,junsiGaberiPrice,quanity,vatRate,mmTrgYn,mmTaxDiv)
            val amt              = r.get("totamt").toString()
            totalAmount          += amt.toDouble()
            //할인금액
            if (values["ITEMDC"] != null && values["ITEMDC"] != "") {
                cardAmount = JsonValues.addToDouble(values, "ITEMDC", cardAmount)
                baseAmount = JsonValues.addToDouble(values, "ITEMDC", baseAmount)
            }
            if (values["BILLDC"] != null && values["BILLDC"] != "") {
                cardAmount = JsonValues.addToDouble(values, "BILLDC", cardAmount)
                values["BILLDC"].toString().toDouble()
            }
            // 수신단에 있는 부가세 금액 합계
            try {
                val vat = values["VATAMT"]
                cardAmount2 += vat.toString().toDouble()
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }

            try {
                val taxDiv = values.getAsString("MM_TAXDIV")
                val amountText = r.toString()
                DebugLog.logError()
                // Only MM_TAXDIV "2" rows feed changeAmount, using the same calculated totamt
                // already added to totalAmount.
                if (values.getAsString("MM_TAXDIV") == "2") {
                   changeAmount+=r.get("totamt").toString().toDouble();
                }
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }
            // SETITEMS 에 SETUNIT 수량만큼의 총금액 구하기
            try {
                if (values.containsKey("SETITEMS")) {
                    val SETITEMS = values["SETITEMS"]
                    val re = JsonParser.parse(SETITEMS.toString()).getAsJsonArray()
                    val setcvlist = SalesDataUtils.toContentValuesList(re)
                    if (setcvlist.size > 0) {
                        for (liValues in setcvlist) {
                            totalAmount += liValues["TOTAMT"].toString().toDouble()
                            if (liValues["ITEMDC"] != null && liValues["ITEMDC"] != "") {
                                cardAmount += liValues["ITEMDC"].toString().toDouble()
                                baseAmount += liValues["ITEMDC"].toString().toDouble()
                            }
                            if (liValues["BILLDC"] != null && liValues["BILLDC"] != "") {
                                cardAmount += liValues["BILLDC"].toString().toDouble()
                                liValues["BILLDC"].toString().toDouble()
                            }
                            if (liValues.containsKey("VATAMT") && liValues["VATAMT"].toString().toDouble() > 0) {
                                cardAmount2 += liValues["VATAMT"].toString().toDouble()
                            }
                        }
                    }
                }
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }

            //판매 재구성 된 데이터 OLDQTY & QTY 또는 ItemDC & OLD_ItemDC
            try {
                if (values.containsKey("OLDQTY")) {
                    val oldEmpQty = values.getAsDouble("OLDQTY")
                    val newEmpQty = values.getAsDouble("QTY")
                    var a = if (oldEmpQty == null) (newEmpQty == null) else (newEmpQty != null && oldEmpQty == newEmpQty)

                    val oldItemDC = values.getAsDouble("OLD_ITEMDC")
                    val itemdc = values.getAsDouble("ITEMDC")
                    val b = if (oldItemDC == null) (itemdc == null) else (itemdc != null && oldItemDC == itemdc)

                    if (a && b) {
                        continue
                    }
                    dirtyCount++
                } else {
                    dirtyCount++
                }
            }  catch (e: Exception){
                e.toString()
                DebugLog.logError()
            }
        }
        // Amount due is total minus all discounts. For example, 12,000 with 1,500 item and 500
        // bill discount gives 10,000.
        creditAmount = totalAmount - cardAmount
        binding!!.apply {
            // After invalidation, the paid figure resets to "0" and the amount due is shown before
            // the payment branches run.
            if (invalidated) {
                cardTitle.text = "0"
                val decimalFormat: NumberFormat = DecimalFormat(defaultPattern)
                val creditText = try {
                    decimalFormat.format(creditAmount.toString().replace(",", "").toDouble())
                } catch (e: Exception) {
                    decimalFormat.format(0L)
                }
                cardValueFour.text = creditText
            }
            if (payAmount > 0) {
                // Remaining due is the due amount minus what is paid, for example 10,000 - 3,000 =
                // 7,000. When payment exceeds the due amount, the difference is negative and is
                // not shown. cardValueFour then keeps its earlier text.
                val tempCardAmount2 = creditAmount - payAmount
                cardSubtitle.visibility = View.VISIBLE
                cardTitle.visibility = View.VISIBLE
                cardTitle.text = SaleUtils.formatNumber(payAmount, defaultPattern)
                if (tempCardAmount2 >= 0) {
                    cardValueFour.text = SaleUtils.formatNumber(tempCardAmount2, defaultPattern)
                }
            } else {
                // With nothing paid, the amount due is shown in full, overwriting whatever the
                // invalidated branch wrote.
                cardTitle.text = SaleUtils.formatNumber(payAmount, "#,##0.##")
                cardValueFour.text = SaleUtils.formatNumber(creditAmount, defaultPattern)
            }
            cardValueOne.text = SaleUtils.formatNumber(pendingCount.toDouble(), "#,##0.##")
            cardValueThree.text = SaleUtils.formatNumber(totalAmount, defaultPattern)
            cardValueTwo.text = SaleUtils.formatNumber(cardAmount, defaultPattern)

            cardValueSix.text = SaleUtils.formatNumber(cardAmount2, defaultPattern)

            cardValueFive.text = SaleUtils.formatNumber(changeAmount, defaultPattern)


            // An empty order also clears the memo, so a new order never shows the previous one's
            // note.
            if (items.isEmpty()) {
                statusIconTwo.imageTintList  = C.a_2.c(UnionApp.context, R.color.item_ico)
                detailOne.setBackgroundResource(R.drawable.round_rect_gradient)
                detailOne.setTextColor(UnionApp.context().getColor(R.color.white))

                footerTitle.visibility = View.GONE
                headerLayout.visibility = View.VISIBLE
                memo = ""
                footerSubtitle.text = memo
            } else {
                statusIconTwo.imageTintList = C.a_2.c(UnionApp.context, R.color.item_ico_2)
                detailOne.setBackgroundResource(R.drawable.round_rect_gradient_2)
                detailOne.setTextColor(parentActivity.getColor(R.color.white_2))

                headerLayout.visibility = View.GONE
            }
            // The label switches to the highlighted style once any row is new or changed.
            if (dirtyCount == 0) {
                labelTwo.setBackgroundResource(R.drawable.count_bg_dark)
                labelTwo.setTextColor(UnionApp.context().getColor(R.color.item_ico_2))
            } else {
                labelTwo.setBackgroundResource(R.drawable.count_bg)
                labelTwo.setTextColor(parentActivity.getColor(R.color.white_3))
            }
            labelTwo.text = "$dirtyCount" + "개 " + "주문추가"
        }

        // The adapter is touched only when force is set. A plain total refresh leaves the list
        // rows alone.
        if (force) {
            itemSelectListAdapter.l(0, items.size)
        }
    }

}
