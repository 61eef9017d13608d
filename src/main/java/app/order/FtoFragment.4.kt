package app.order

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import app.binding.MainScreenBinding
import app.calc.AmountCalculator
import app.log.DebugLog
import app.action.DeferredAction
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.order2.PosOrderStore
import app.payment.NavigationClickListener
import app.payment.TextChangeListener
import app.query.QueryBuilder
import app.receipt.EnterPriceFragment
import app.receipt.KeypadFragment
import app.touch.PaymentMessages
import app.touch.TouchItemCache
import app.ui.ItemListAdapter2
import app.ui.SaleItemAdapter
import app.ui.base.CustomActivity
import app.ui.click.BehaviorRunnable
import app.util.TransactionUtils
import c0.a_2
import c0.v_2
import com.bumptech.glide.d_2
import com.tellevex.common.util.filter.LayoutFilter
import X3.u0_2
import java.util.TreeMap

// 판매/주문 화면 프래그먼트: 품목 그룹, 품목, 선택 리스트 구성과 세트 품목 금액, 결제 합계, 하위 프래그먼트 전환을 처리한다.
class FtoFragment : v_2() {
    companion object {
        private const val PREF_SALE_TYPE = "saletype"
        private const val PREF_OPEN_COST_ITEM_CODE = "openCostItemCode"
        private const val PREF_HORIZONTAL_MENU_COUNT = "numberHorizontalMenus"
        private const val OP_PAYAMT = "OP_PAYAMT"
        private const val LINKQTY = "LINKQTY"
        private const val MM_SCOST = "MM_SCOST"
        private const val MM_VATRATE = "MM_VATRATE"
        private const val MM_TRGYN = "MM_TRGYN"
        private const val MM_TAXDIV = "MM_TAXDIV"
        private const val TOT_AMT = "TOTAMT"
        private const val VAT_AMT = "VATAMT"
        private const val SET_ITEMS = "SETITEMS"
        private const val DEFAULT_OPEN_COST_ITEM_CODE = "99999"
        private const val DEFAULT_NUMBER_HORIZONTAL_MENUS = 1

        const val FRAGMENT_TAG_OPEN_PRICE = "fto_open_price"
        const val FRAGMENT_TAG_ENTER_PRICE =  "fto_enter_price"
    }

    lateinit var currencyCode: String
    var openPriceFragment: KeypadFragment? = null
    var pageCount = 0

    var pendingCount = 0
    var totalAmount = 0.0
    var cardAmount = 0.0
    var creditAmount = 0.0
    var payAmount = 0.0
    var baseAmount = 0.0
    var cardAmount2 = 0.0
    var changeAmount = 0.0
    var itemCount = 0
    var hasChanges = false
    var memo = ""
    var memo2 = ""
    lateinit var barcode: String
    var selectedItemPosition = 0
    var lineCount = 0
    lateinit var quantityMode: String
    val selectedPositions = TreeMap<Any, Any>()
    val bulkValues = ContentValues()
    val lastValues = ContentValues()

    val itemList = ArrayList<Any>()
    val pendingItems2 = ArrayList<Any>()
    val couponList = ArrayList<Any>()
    val items = ArrayList<Any>()
    val cachedLines = ArrayList<Any>()
    val extraInfoMap = HashMap<String, Any>()
    val cache = HashMap<String, Any>()
    val pendingItems = ArrayList<Any>()
    val historyItems = ArrayList<Any>()
    val historyList = ArrayList<Any>()
    val clearedItems = ArrayList<Any>()

    val itemRows = ArrayList<Any>()
    lateinit var defaultSeq: String


    var defaultQuantity = 0
    var enterPriceFragment: EnterPriceFragment? = null
    lateinit var prefs: SharedPreferences
    lateinit var itemListAdapter: SaleItemAdapter
    lateinit var itemGroupListAdapter: SaleItemAdapter
    lateinit var itemSelectListAdapter: SaleItemAdapter
    lateinit var payListAdapter: SaleItemAdapter
    lateinit var dbHelper: PosOrderStore
    lateinit var lazyHelper: Lazy<*>
    var number: String? = null
    lateinit var binding2: Lazy<*>
    var binding: MainScreenBinding? = null
    var firstLoad = false
    var horizontalMenuCount = 0
    var headerValues: ContentValues? = null
    lateinit var extras: HashMap<String, Any>
    val handler = Handler()
    lateinit var refreshRunnable: BehaviorRunnable
    lateinit var dialog: ItemListAdapter2

    /**
     * 세트 아이템(SETITEMS)의 구성 아이템마다 수량과 금액 계산
     */
    fun applySetItemAmounts(values: ContentValues, qty: Int) {
        if (!d_2.y(values))
            return
        try {
            val prefVals = SalesDataUtils.preferences
            val items = SalesDataUtils.toContentValuesList(u0_2.y1(d_2.p(values, SET_ITEMS)).g())
            // The set sums are Ints. Each component amount is parsed as a Double and truncated
            // before it is added, so fractions are lost per component: 1500.7 and 300.6 add up to
            // 1800, not 1801.
            var setTotAmtSum = 0
            var setVatAmtSum = 0
            for (item in items) {
                // A LINKQTY that is missing, non-numeric, zero or negative counts as 1, so each
                // component gets at least the parent quantity.
                val linkQty = d_2.p(item, LINKQTY).toIntOrNull()?.let {
                    if (it > 0) it else null
                } ?: 1
                // Example: a parent qty of 2 with LINKQTY 3 gives 6 units of this component, and
                // that is the quantity priced below.
                val newQty = qty * linkQty
                val scost = d_2.p(item, MM_SCOST)
                // From here on, qty is the component quantity as text, not the parameter.
                val qty = newQty.toString()
                // Blank tax fields fall back to "10" for MM_VATRATE, and to "1" for MM_TRGYN and
                // MM_TAXDIV.
                val vatRate = d_2.p(item, MM_VATRATE).let {
                    if (it.isBlank()) "10" else it
                }
                val trgYn = d_2.p(item, MM_TRGYN).let {
                    if (it.isBlank()) "1" else it
                }
                val taxDiv = d_2.p(item, MM_TAXDIV).let {
                    if (it.isBlank()) "1" else it
                }
                val amountInfo = AmountCalculator.calcAmounts(prefs, scost, qty, vatRate, trgYn, taxDiv)
                // QTY, TOTAMT and VATAMT are overwritten on each parsed component, and the whole
                // list is then stored back into SETITEMS as JSON.
                item.put("QTY", newQty.toString())
                item.put(TOT_AMT, amountInfo["totamt"].toString())
                item.put(VAT_AMT, amountInfo["vatamt"].toString())
                setTotAmtSum += amountInfo["totamt"].toString().toDouble().toInt()
                setVatAmtSum += amountInfo["vatamt"].toString().toDouble().toInt()
            }
            // The three puts come after the loop. A failure inside the loop therefore leaves the
            // SETTOTAMT, SETVATAMT and SETITEMS values in values unchanged.
            values.put("SETTOTAMT", setTotAmtSum)
            values.put("SETVATAMT", setVatAmtSum)
            values.put(SET_ITEMS, SalesDataUtils.toJsonArray(items).toString())
        } catch (e: Exception) {
            e.toString()
            DebugLog.warn()
        }
    }

    /**
     * 아이템 그룹 선택
     */
    fun selectItemGroup(itemGroup: ContentValues) {
        // Groups are matched on equal TC_GPAGE and TC_GIDX strings, so a different ContentValues
        // with the same page and index still finds its entry.
        val pos =
            couponList.indexOfFirst {
                val item = it as ContentValues

                item.getAsString("TC_GPAGE") == itemGroup.getAsString("TC_GPAGE") &&
                    item.getAsString("TC_GIDX") == itemGroup.getAsString("TC_GIDX")
            }
        // An unknown group leaves the selection and the lists as they are.
        if (pos < 0)
            return
        // lineCount is the couponList index of the selected group, and reloadItems reads
        // couponList[lineCount].
        val prevPosition = lineCount
        lineCount = pos
        // The adapter is given both positions only when the selection moved. Picking the current
        // group again skips this but still refreshes the list.
        if (prevPosition != pos) {
            itemGroupListAdapter.i(prevPosition)
            itemGroupListAdapter.i(pos)
        }
        refreshList(this)
    }

    /**
     * 주문 상태 초기화
     */
    fun resetOrderState() {
        // -1 lies outside any valid list index.
        selectedItemPosition = -1
        selectedPositions.clear()
        memo = ""
        // 1 is the same floor that loadUserCount uses for a missing or zero usercnt.
        pageCount = 1
        pendingCount = 0
        totalAmount = 0.0
        cardAmount = 0.0
        creditAmount = 0.0
        payAmount = 0.0
        defaultSeq = "00001"
        quantityMode = "1"
        baseAmount = 0.0
        cardAmount2 = 0.0
        changeAmount = 0.0
        defaultQuantity = 1
        barcode = ""
        itemCount = 0
        memo2 = ""
        hasChanges = false
        bulkValues.clear()
        // lineCount and the adapter-backed lists such as couponList and itemList are not reset
        // here.
        itemRows.clear()
        firstLoad = true
        cache.clear()
        number = ""
        extraInfoMap.clear()
        pendingItems.clear()
        cachedLines.clear()
        lastValues.clear()
        historyItems.clear()
        historyList.clear()
        clearedItems.clear()
        val msg = PaymentMessages
        if (number != null)
            number = ""
    }

    /**
     * 총액 새로고침
     */
    fun refreshLists() {
        refreshTotals(false, true)
    }

    /**
     * 아이템 리스트 다시 불러오기
     *
     * @return 성공 시 0, 실패 시 -1
     */
    fun reloadItems(): Int =
        try {
            val currentItems = TouchItemCache.getList(TouchItemCache.groupSource)
            // This call must come before clear(), because couponList.size is zero afterwards.
            itemGroupListAdapter.n(0, couponList.size)
            couponList.clear()
            couponList.addAll(currentItems)
            itemGroupListAdapter.h()
            if (couponList.isNotEmpty()) {
                // lineCount must still be a valid index into the new couponList. If the group list
                // shrank below it, this throws, the method returns -1, and itemList keeps its old
                // contents.
                val newItems = TouchItemCache.getTouchItems(couponList[lineCount] as ContentValues)

                itemListAdapter.n(0, itemList.size)
                itemList.clear()
                itemList.addAll(newItems)
                itemListAdapter.m(0, itemList.size)

                // 하단 메뉴 리스트
                getItemSubListAdapter().n(0, pendingItems2.size)
                pendingItems2.clear()
                pendingItems2.addAll(TouchItemCache.getList(TouchItemCache.itemSource))
                getItemSubListAdapter().m(0, pendingItems2.size)

                // The shown count is one less than itemList.size. For example, 13 entries display
                // "총 12개".
                binding!!.itemCountText.text = "총 ${(itemList.size-1)}개"
            }

            // The grid is rebuilt only when the saved setting differs from horizontalMenuCount,
            // which starts at 0. The column count is the setting plus 4, so the default of 1 gives
            // 5 columns.
            if (horizontalMenuCount != prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS)) {
                // 리스트 항목 열개수를 설정
                getParentActivity()
                val spanCount = prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS) + 4
                val gridLayoutManager = GridLayoutManager(spanCount)
                binding!!.itemRecycler.layoutManager = gridLayoutManager
                horizontalMenuCount = prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS)
            }
            0
        } catch (e: Exception) {
            e.toString()
            DebugLog.debug()
            -1
        }

    /**
     * 결제 아이템 리스트 총액 설정
     *
     * @param payList 결제 아이템 리스트
     */
    fun updatePayTotal(payList: ArrayList<Any>) {
        // payAmount and cachedLines are rebuilt from scratch, so repeated calls do not add up.
        cachedLines.clear()
        payAmount = 0.0
        binding!!.payTotalLabel.visibility = View.GONE
        binding!!.payTotalValue.visibility = View.GONE
        if (payList.size > 0) {
            cachedLines.addAll(payList)
            for (item in cachedLines) {
                val current = item as ContentValues
                // Every pay line needs a numeric OP_PAYAMT. Nothing here catches the exception a
                // missing or non-numeric value causes.
                payAmount += current.getAsString(OP_PAYAMT).toDouble()
            }
            // The pay total appears only when saletype is 1 and there is at least one pay line.
            // Otherwise it stays hidden.
            if (prefs.getInt(PREF_SALE_TYPE, 0) == 1) {
                binding!!.payTotalLabel.visibility = View.VISIBLE
                binding!!.payTotalValue.visibility = View.VISIBLE
            }
        }
        // refreshTotals runs after payAmount is summed, so it sees the new total.
        refreshTotals(false, true)
        itemSelectListAdapter.h()
        payListAdapter.h()
    }

    /**
     * 유저 수 불러오기
     *
     * @param userCount 지연 작업에 넘기는 값
     */
    fun loadUserCount(userCount: Boolean) {
        // post only queues the action. When this is called on the main thread, the action runs
        // after this method has already set pageCount.
        binding!!.ftoRootLayout.post(
            DeferredAction(userCount, this, 5)
        )

        val usercnt =
            if (extras.containsKey("usercnt"))
                // Any "usercnt" entry must be a String, otherwise this cast throws.
                extras["usercnt"] as String
            else
                ""

        // A missing, empty or "0" usercnt gives 1. Any other value must be integer text or toInt
        // throws. For example, "3" gives 3.
        pageCount =
            if ((usercnt == "") || (usercnt == "0"))
                1
            else
                usercnt.toInt()

        updateVatVisibility()
        showOpenDate()
    }

    /**
     * 프래그먼트 화면 전환
     *
     * @param fragment 표시하거나 숨길 프래그먼트
     * @param fragmentTag 프래그먼트 태그
     * @param transitionType 화면 이동 타입
     */
    fun showFragment(fragment: v_2, fragmentTag: String, transitionType: Int) {
        // When n().M() is true, nothing is shown or hidden and only a debug line is written.
        if (n().M()) {
            DebugLog.debug()
        } else {
            var fragment = fragment
            val fragmentManager = n()
            fragmentManager.y(true)
            fragmentManager.D()

            // Only transition types 0 and 8 do anything here, and they match View.VISIBLE and
            // View.GONE. Any other value stops after the fragment manager calls above.
            when (transitionType) {
                0 -> {
                    binding!!.fragmentContainer.apply {
                        visibility = View.VISIBLE
                        bringToFront()
                    }

                    val transaction = n()
                    val fragmentList = transaction.c.j()
                    // Fragments to remove are gathered first and then removed in a single
                    // transaction, so the fragment list is not changed while it is being walked.
                    val toRemoveList = ArrayList<Any>()

                    fragmentList.forEach { fragItem ->
                        val child = fragItem as v_2
                        if (child.J == binding!!.fragmentContainer.id) {
                            if (child !== fragment) {
                                if (!child.v()) {
                                    toRemoveList.add(fragItem)
                                }
                            }
                        }
                    }

                    if (!toRemoveList.isEmpty()) {
                        val manager = n()
                        val transaction = TransactionUtils.newTransaction(manager, manager)
                        toRemoveList.forEach {
                            val fragToRemove = it as v_2
                            transaction.i(fragToRemove)
                        }
                        transaction.e()
                    }

                    val isAdded = fragment.u()
                    var diffParent = false
                    if (isAdded) {
                        val fragView = fragment.S

                        // An added fragment with no view also counts here, because a null parent
                        // never matches the container.
                        if (fragView?.parent !== binding!!.fragmentContainer) {
                            diffParent = true
                        }
                    }

                    if (diffParent) {
                        val fragmentTransaction = a_2(n())
                        fragmentTransaction.j(fragment)
                        fragmentTransaction.e()

                        // For these two tags a fresh instance replaces the passed fragment and is
                        // stored in its field, so later calls use the new instance. Any other tag
                        // keeps the fragment that was passed in.
                        if (fragmentTag.equals(FRAGMENT_TAG_OPEN_PRICE)) {
                            val changeFragment = KeypadFragment()

                            openPriceFragment = changeFragment
                            fragment = changeFragment
                        } else if (fragmentTag.equals(FRAGMENT_TAG_ENTER_PRICE)) {
                            val enterPriceFragment = EnterPriceFragment()

                            this.enterPriceFragment = enterPriceFragment
                            fragment = enterPriceFragment
                        }
                    }

                    // A fragment not yet added is attached to fragmentContainer under fragmentTag.
                    if (!fragment.u()) {
                        val manager = n()
                        val fragmentTransaction = TransactionUtils.newTransaction(manager, manager)
                        fragmentTransaction.g(binding!!.fragmentContainer.id, fragment, fragmentTag, 1)
                        fragmentTransaction.e()
                    } else {
                        val fragmentTransaction = a_2(n())
                        fragmentTransaction.l(fragment)
                        fragmentTransaction.e()
                    }
                    // The view is forced to be visible, fully opaque and in front. This is skipped
                    // when the fragment has no view.
                    fragment.S?.apply {
                        visibility = View.VISIBLE
                        alpha = 1.0f
                        bringToFront()
                    }
                    binding!!.fragmentContainer.apply{
                        requestLayout()
                        invalidate()
                    }
                }

                8 -> {
                    // The container is hidden whether or not the fragment is removed.
                    if (fragment.u() && !fragment.v()) {
                        val fragmentTransaction = a_2(n())
                        fragmentTransaction.i(fragment)
                        fragmentTransaction.e()
                    }
                    binding!!.fragmentContainer.visibility = View.GONE
                }
            }
        }
    }

    override fun L() {
        Q = true
        DebugLog.debug()
    }

    override fun M() {
        Q = true
        // Pending refreshRunnable posts on handler are dropped here, so none of them run after
        // this point.
        handler.removeCallbacks(refreshRunnable)
        DebugLog.debug()
    }

    fun setUserCount(count: Int) {
        pageCount = count
    }

    override fun N(view: View, bundle: Bundle?) {
        showToast("판매/주문화면 오픈")

        // 결제 전체합계 안보기
        binding!!.payTotalLabel.visibility = View.GONE
        binding!!.payTotalValue.visibility = View.GONE

        val queryPrefs = QueryBuilder.preferences
        val headerBody =
            QueryBuilder.getItemByCodeQuery(
                prefs,
                prefs.getString(PREF_OPEN_COST_ITEM_CODE, DEFAULT_OPEN_COST_ITEM_CODE)!!,
            )
        val openCostItems = dbHelper.selectRows(headerBody, null)

        // headerValues stays null when no row matches the open-cost item code, which defaults to
        // "99999".
        if (openCostItems.isNotEmpty()) headerValues = openCostItems[0] as ContentValues

        // 현재 시간 설정
        val timeString = SaleUtils.formatDisplayDateTime()
        binding!!.dateTimeText.text = timeString

        // The flag is cleared before posting, so only an opening that finds it set starts the
        // clock task, and later openings do not add a second one.
        if (PaymentMessages.enabled) {
            PaymentMessages.enabled = false
            val mainLooper = Looper.getMainLooper()
            Handler(mainLooper).postDelayed(ClockUpdateTask(this, 1), 1000L)
        }

        getParentActivity()
        val glm1 = LayoutFilter(0)
        val itemGroupAdapter = SaleItemAdapter(1).apply {
            items = couponList
            helper = getParentActivity()
            selection = (this@FtoFragment)
        }
        itemGroupListAdapter = itemGroupAdapter
        binding!!.itemGroupRecycler.apply {
            setHasFixedSize(true)
            layoutManager = glm1
            adapter = itemGroupListAdapter
            itemAnimator = null
        }

        getParentActivity()
        val glm2 = GridLayoutManager(prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS) + 4)

        val itemListAdapter = SaleItemAdapter(0).apply {
            items = itemList
            helper = getParentActivity()
            selection = (this@FtoFragment)

            x(true)
        }
        this.itemListAdapter = itemListAdapter
        this.itemListAdapter.x(true)
        binding!!.itemRecycler.apply {
            setHasFixedSize(true)
            layoutManager = glm2
            adapter = itemListAdapter
            itemAnimator = null
        }

        getParentActivity()
        val glm3 = GridLayoutManager(prefs.getInt(PREF_HORIZONTAL_MENU_COUNT, DEFAULT_NUMBER_HORIZONTAL_MENUS) + 4)

        val itemSubADapter = ItemListAdapter2(2).apply {
            items = pendingItems2
            helper = getParentActivity()
            selection = (this@FtoFragment)
            allItems = ArrayList<Any>()

            x(true)
            (allItems as ArrayList<Any>).addAll(pendingItems2)
        }
        dialog = itemSubADapter
        getItemSubListAdapter().x(true)

        binding!!.itemSubRecycler.apply {
            setHasFixedSize(true)
            layoutManager = glm3
            adapter = getItemSubListAdapter()
            itemAnimator = null
        }

        getParentActivity()
        val glm = LayoutFilter(1)
        val itemAdapter = SaleItemAdapter(2).apply {
            items = this@FtoFragment.items
            helper = getParentActivity()
            selection = this@FtoFragment

            x(true)
        }
        itemSelectListAdapter = itemAdapter
        itemAdapter.x(true)
        binding!!.itemSelectRecycler.apply {
            setHasFixedSize(true)
            layoutManager = glm
            adapter = itemSelectListAdapter
            itemAnimator = null
        }

        // 상단 로고 텍스트 (한 글자만 빨간색)
        val logoView = binding!!.rootView.findViewById<TextView>(2131363648)
        val logoText = SpannableString("SHOPDESK")
        // The span from 6 to 7 colours exactly one character, the seventh of the eight letters.
        logoText.setSpan(ForegroundColorSpan(-65536), 6, 7, 33)
        logoView.text = logoText
        logoView.textSize = getParentActivity().scaleFloat(32.0f)

        binding!!.ftoRootLayout.setOnClickListener(NavigationClickListener(4))
        binding!!.fragmentContainer.setOnClickListener(NavigationClickListener(4))
        setClickListener(binding!!.paymentButton, ClickHandler(this, 4))
        binding!!.shortMenuButton.setOnClickListener(NavigationClickListener(4))
        binding!!.itemSelectRecycler.j(NoOpScrollListener())
        setClickListener(binding!!.popupButton, ClickHandler(this, 5))
        setClickListener(binding!!.personalButton, ClickHandler(this, 6))
        binding!!.adminButton.setOnClickListener(NavigationClickListener(4))
        setClickListener(binding!!.keypadButton, ClickHandler(this, 7))

        binding!!.amountInput.addTextChangedListener(TextChangeListener(11, this))

        binding!!.numpad7Button.setOnClickListener(ActionClickListener(this, 0))
        binding!!.numpad8Button.setOnClickListener(ActionClickListener(this, 1))
        binding!!.numpad9Button.setOnClickListener(ActionClickListener(this, 2))
        binding!!.numpad4Button.setOnClickListener(ActionClickListener(this, 3))
        binding!!.numpad5Button.setOnClickListener(ActionClickListener(this, 4))

        setClickListener(binding!!.backspaceButton, ClickHandler(this, 0))
        setClickListener(binding!!.clearButton, ClickHandler(this, 1))
        setClickListener(binding!!.tempSaveButton, ClickHandler(this, 2))
        setClickListener(binding!!.extraMenuButton, ClickHandler(this, 3))

        // This runs after every view and listener is set up. It also calls updateVatVisibility and
        // showOpenDate.
        loadUserCount(true)

        CustomActivity.applyRootLayout(getParentActivity(), binding!!.ftoRootLayout)

        System.currentTimeMillis()
        DebugLog.debug()
        DebugLog.debug()
    }
}
