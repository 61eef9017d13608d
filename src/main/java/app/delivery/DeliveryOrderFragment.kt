/*
 * Drives a delivery order entry screen: a group strip, a grid of the selected group's items, and
 * an order list, plus delivery/pickup tabs, three sub-tabs and an open-price panel kept as a
 * hidden child fragment. Three ContentValues lists (groupList, itemList, orderItemList) are handed
 * by reference to three OrderItemAdapter instances, so every change to a list is followed by a
 * notify call on its adapter. loadData either refetches through TouchItemCache or calls loadItems,
 * which fills the item grid from the selected group. Item picks reach addOrMergeItem, which merges
 * into a matching order row or appends a new one, pricing rows with AmountCalculator and set
 * components with applySetItems; recalculateTotals then sums orderItemList into the pay button.
 * The code needs this order: onCreate sets parentActivity, onCreateView sets binding, and
 * onViewCreated creates the adapters.
 */
package app.delivery

import app.calc.AmountCalculator
import app.core.AmountRounder
import app.dispatch.CallbackDispatcher
import app.customer.ResultDispatcher
import app.delivery.tab.SummaryTab
import app.delivery.tab.TabType
import app.download.SalesDataUtils
import com.google.gson.JsonParser
import app.log.DebugLog
import app.order.ui.OrderItemAdapter
import app.packet.ReplyFrame
import com.tellevex.unionlite.application.UnionApp
import app.receipt.KeypadFragment as OpenPriceFragment
import app.touch.TouchItemCache
import app.ui.base.ViewClickForwarder
import app.ui.click.SafeClickListener

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment as v_2

import com.bumptech.glide.d_2
import com.tellevex.common.util.filter.LayoutFilter
import app.ui.base.CustomActivity

import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import java.text.DecimalFormat
import java.text.NumberFormat

/**
 * 배달등록화면 프래그먼트
 */
class DeliveryOrderFragment : v_2() {

    val screenTitle = "[배달등록화면]"
    /**
     * Kotlin runs this block before the property initializers declared below it, so the
     * application instance is read before context, cache, prefs and settings are taken from it.
     */
    init {
        UnionApp.instance
    }

    /**
     * These four values are read once, when the fragment object is constructed, and are shared by
     * every method below.
     */
    private val context = UnionApp.context()
    private val dataRequester = UnionApp.getInstance().cache
    private val preferences = UnionApp.getInstance().prefs
    private val appSettings = AmountRounder.getServices().getAppSettings()
    /**
     * Assigned in onCreate from the host activity; getParentActivity and hostActivity throw
     * UninitializedPropertyAccessException if called earlier.
     */
    private lateinit var parentActivity: CustomActivity

    /**
     * These running totals are reset to zero and rebuilt from orderItemList on each
     * recalculateTotals call.
     */
    private var totalQty: Int = 0
    private var totalAmount: Double = 0.0
    private var totalDiscount: Double = 0.0
    private var netAmount: Double = 0.0

    /**
     * Non-null only between onCreateView and onDestroyView; every binding!! access outside that
     * window throws a NullPointerException.
     */
    @JvmField
    var binding: ReplyFrame? = null

    /**
     * The adapters are assigned in onViewCreated, so loadItems, addOrMergeItem and
     * updateItemQuantity must not run before it.
     */
    lateinit var deliveryGroupAdapter: OrderItemAdapter
    private lateinit var deliveryItemAdapter: OrderItemAdapter
    private lateinit var deliveryOrderItemListAdapter: OrderItemAdapter
    /**
     * -1 means no group is chosen yet; loadItems resets any value outside groupList's range to 0.
     */
    @JvmField
    var selectedGroupIndex = -1
    /**
     * The adapters hold these same list objects, so the lists are cleared and refilled in place
     * and are never reassigned.
     */
    private val tabViews = arrayListOf<TextView>()
    private val groupList = arrayListOf<ContentValues>()
    private val itemList = arrayListOf<ContentValues>()
    val orderItemList = arrayListOf<ContentValues>()
    private val mergedItem = ContentValues()
    val mode = 1

    /**
     * After the fragment is recreated, the child fragment manager has already restored the panel
     * under the "open_price" tag, so it is reused; a new panel is built only when none is found.
     * Being lazy, it is first resolved when onCreate adds it.
     */
    private val openPriceFragment by lazy {
        childFragmentManager.findFragmentByTag("open_price") as? OpenPriceFragment
            ?: OpenPriceFragment(this)
    }
    /**
     * AndroidX requires the launcher to be registered before the fragment is created, which a
     * property initializer satisfies.
     */
    val resultLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultDispatcher(2, this)
    )

    /**
     * 최초 생성 시 오픈 가격 프래그먼트를 컨테이너에 등록
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The host must be a CustomActivity; any other activity throws a ClassCastException here.
        parentActivity = activity as CustomActivity

        // Only on the first creation: on recreation the manager restores the child itself, and
        // adding it again would place a second panel in the container.
        if (bundle == null) {
            val transaction = childFragmentManager.beginTransaction()

            // The container id is the same one onCreateView looks up as handleContainer; the panel
            // is hidden at once and is only shown by setPanelVisible(0).
            transaction.add(2131363003, openPriceFragment, "open_price")
            transaction.hide(openPriceFragment)
            transaction.commit()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework attaches the returned view itself.
        val view01 = inflater.inflate(2131558504, container, false)

        // Any missing id fails here with the resource name in the message, so a layout mismatch
        // shows up when the view is created rather than on a later click.
        fun <T : View> find(id: Int): T = view01.findViewById(id)
            ?: throw NullPointerException("Missing required view with ID: ${view01.resources.getResourceName(id)}")

        val recyclerOrderGroup = find<RecyclerView>(2131362685)
        val recyclerOrderItem = find<RecyclerView>(2131362686)
        val recyclerOrderList = find<RecyclerView>(2131362692)
        val labelAddDeliveryGroup = find<TextView>(2131362694)
        val labelPhoneCaption = find<TextView>(2131362968)
        val editPhoneNumber = find<EditText>(2131362969)
        val btnPhoneSearch = find<TextView>(2131362970)
        val labelAddress = find<TextView>(2131362971)
        val icHelpAddress = find<ImageView>(2131362972)
        val labelOrderer = find<TextView>(2131362973)
        val editOrderer = find<EditText>(2131362974)
        val layoutOrdererContainer = find<TextView>(2131362975)
        val tvCompanyCaption = find<TextView>(2131362976)
        val containerCompanyInfo = find<ConstraintLayout>(2131362977)
        val editCompanyName = find<EditText>(2131362978)
        val labelOrderItem = find<TextView>(2131362979)
        val editOrdererPhone = find<EditText>(2131362980)
        val tvIconHelp = find<TextView>(2131362981)
        val editAddressOrig = find<EditText>(2131362982)
        val labelEtcCaption = find<TextView>(2131362983)
        val editOrderNote = find<TextView>(2131362984)
        val containerTabMenu = find<ConstraintLayout>(2131362985)
        val tabDelivery = find<TextView>(2131362986)
        val btnPickup = find<TextView>(2131362987)
        val layoutPaySuccess = find<ConstraintLayout>(2131362988)
        val tvPayGuide = find<ConstraintLayout>(2131362989)
        val labelReserveDate = find<TextView>(2131362990)
        val labelSummary = find<TextView>(2131362991)
        val containerSummary = find<TextView>(2131362992)
        val buttonReserveSetting = find<TextView>(2131362993)
        val tvEmergencyCaption = find<TextView>(2131362994)
        val checkEmergency = find<TextView>(2131362995)
        val tvReserveDate = find<TextView>(2131362996)
        val tvReserveDesc = find<TextView>(2131362997)
        val tvReserveTime = find<TextView>(2131362998)
        val editReserveTimeValue = find<TextView>(2131362999)
        val tvReserveGuide = find<TextView>(2131363000)
        val editReserveTimeUnit = find<TextView>(2131363001)
        val btnReserveCancel = find<TextView>(2131363002)
        val handleContainer = find<FrameLayout>(2131363003)

        // The layout root is cast to ConstraintLayout; a different root type throws a
        // ClassCastException.
        val fragmentHandle = view01 as ConstraintLayout
        // Only some of the looked-up views are passed on, but every lookup above still runs, so
        // each of those views must exist in the layout.
        binding = ReplyFrame(fragmentHandle, recyclerOrderGroup, recyclerOrderItem, recyclerOrderList, labelAddDeliveryGroup, editPhoneNumber, btnPhoneSearch, icHelpAddress, editOrderer, editCompanyName, editOrdererPhone, editAddressOrig, editOrderNote, checkEmergency, tvReserveDate, tvReserveDesc, editReserveTimeValue, tvReserveGuide, btnReserveCancel, handleContainer)

        return fragmentHandle
    }

    /**
     * 메모리 누수 예방을 위해 뷰 바인딩 해제
     */
    override fun onDestroyView() {
        super.onDestroyView()
        // After this, binding stays null until the next onCreateView, so callbacks arriving in
        // between must not reach methods that use binding!!.
        binding = null
    }

    /**
     * 목록 어댑터와 버튼 클릭 리스너 설정
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LayoutFilter(context, 0)
        val listAdapter = OrderItemAdapter(0)

        // 어댑터에 데이터 설정
        listAdapter.items = groupList

        // Presenter 설정
        listAdapter.presenter = getParentActivity()

        // Fragment 설정
        listAdapter.fragment = this
        // The group adapter reads groupList directly; whoever refills groupList must notify this
        // adapter.
        deliveryGroupAdapter = listAdapter

        val recyclerView = binding!!.groupRecyclerView as RecyclerView
        //성능을 위해 고정 사이즈(default-false)
        recyclerView.setHasFixedSize(true)
        // With no item animator, notifyItemChanged redraws a row in place without a change
        // animation.
        recyclerView.setItemAnimator(null)
        recyclerView.setLayoutManager(layoutManager)
        // 리사이클러뷰에 어댑터 연결
        recyclerView.setAdapter(deliveryGroupAdapter)

        // The stored value plus 3 gives the grid's column count: the default 1 gives 4 columns, a
        // stored 2 gives 5.
        val columnCount = preferences.getInt("numberHorizontalMenus", 1) + 3
        val gridLayoutManager = GridLayoutManager(context, columnCount)
        val itemAdapter = OrderItemAdapter(1)

        // 어댑터에 데이터 설정
        itemAdapter.items = itemList

        // Presenter 설정
        itemAdapter.presenter = getParentActivity()

        // Fragment 설정
        itemAdapter.fragment = this
        deliveryItemAdapter = itemAdapter

        //배달품목선택
        val itemRecyclerView = binding!!.itemRecyclerView as RecyclerView
        //성능을 위해 고정 사이즈(default-false)
        itemRecyclerView.setHasFixedSize(true)
        itemRecyclerView.setItemAnimator(null)
        itemRecyclerView.setLayoutManager(gridLayoutManager)
        // 리사이클러뷰에 어댑터 연결
        itemRecyclerView.setAdapter(deliveryItemAdapter)

        val orderLayoutManager = LayoutFilter(1)
        // This adapter reads orderItemList, the same list that addOrMergeItem, updateItemQuantity
        // and recalculateTotals change.
        deliveryOrderItemListAdapter = OrderItemAdapter(orderItemList, getParentActivity(), this)
        val orderRecyclerView = binding!!.orderRecyclerView as RecyclerView
        //성능을 위해 고정 사이즈(default-false)
        orderRecyclerView.setHasFixedSize(true)
        orderRecyclerView.setItemAnimator(null)
        orderRecyclerView.setLayoutManager(orderLayoutManager)
        // 리사이클러뷰에 어댑터 연결
        orderRecyclerView.setAdapter(deliveryOrderItemListAdapter)

        val fragmentHandle = binding!!.iconButton as ImageView
        // Each clickable view gets a DeliveryClickHandler with its own index, 0 through 7, and
        // bindClick routes each one through SafeClickListener.
        bindClick(fragmentHandle, DeliveryClickHandler(this, 0))

        val triggerStart = binding!!.deliveryTab as TextView
        bindClick(triggerStart, DeliveryClickHandler(this, 1))

        val triggerNone = binding!!.pickupTab as TextView
        bindClick(triggerNone, DeliveryClickHandler(this, 2))

        val triggerPause = binding!!.firstSubTab as TextView
        bindClick(triggerPause, DeliveryClickHandler(this, 3))

        val triggerResume = binding!!.secondSubTab as TextView
        bindClick(triggerResume, DeliveryClickHandler(this, 4))

        val triggerStop = binding!!.thirdSubTab as TextView
        bindClick(triggerStop, DeliveryClickHandler(this, 5))

        val btnSms = binding!!.smsButton as TextView
        bindClick(btnSms, DeliveryClickHandler(this, 6))

        val registerGroup = binding!!.registerButton as TextView
        bindClick(registerGroup, DeliveryClickHandler(this, 7))

        CustomActivity.setupRootView(getParentActivity(), binding!!.rootLayout as ConstraintLayout)

        // 탭뷰 목록 등록
        tabViews.clear()
        // The list is cleared first so that a recreated view does not append a second set; the
        // order is delivery, pickup, then the first, second and third sub-tabs.
        tabViews.add(binding!!.deliveryTab as TextView)
        tabViews.add(binding!!.pickupTab as TextView)
        tabViews.add(binding!!.firstSubTab as TextView)
        tabViews.add(binding!!.secondSubTab as TextView)
        tabViews.add(binding!!.thirdSubTab as TextView)
    }

    /**
     * 아이템 추가 또는 갱신 처리 함수
     * 합칠 수 있는 주문 품목이 있으면 수량을 더하고, 없으면 새 품목으로 추가
     */
    fun addOrMergeItem(addItem: ContentValues, qty: Int) {

        // 같은 아이템이 있는지 검색
        val listItem = orderItemList
        // Stays -1 when no order row matches, which sends control to the append branch.
        var key = -1

        // The scan stops at the first qualifying row, so when several rows could match, the
        // earliest one receives the quantity.
        for ((index, item) in listItem.withIndex()) {
            // Besides the d_2.y and d_2.F checks, a row qualifies only when neither it nor the
            // added item has a non-empty LINK, the row has no OLDQTY key, and the row has no
            // non-empty MEMO or SERVICE.
            val mergeable = !d_2.y(item) && !d_2.y(addItem)
                    && (!item.containsKey("LINK") || d_2.p(item, "LINK").isEmpty())
                    && !item.containsKey("OLDQTY")
                    && (!addItem.containsKey("LINK") || d_2.p(addItem, "LINK").isEmpty())
                    && (!item.containsKey("MEMO") || d_2.p(item, "MEMO").isEmpty())
                    && (!item.containsKey("SERVICE") || d_2.p(item, "SERVICE").isEmpty())
                    && d_2.F(item, addItem)
            // A d_2.G match qualifies the row on its own, even when the conditions above fail.
            val sameItem = d_2.G(item, addItem)

            if (mergeable || sameItem) {
                key = index
                break
            }
        }

        // When a row matches, the stored QTY is increased: a row with QTY "2" picked again with
        // qty 3 becomes 5. QTY must parse as an Int, or this throws NumberFormatException.
        if (key != -1) {
            // 매칭 성공
            val nQty = listItem[key]["QTY"].toString().toInt() + qty

            // The whole row is repriced from its stored cost and tax fields at the new quantity,
            // rather than by adding the price of the increment.
            val results = AmountCalculator.calculate(
                preferences,
                listItem[key]["MM_SCOST"].toString(),
                nQty.toString(),
                listItem[key]["MM_VATRATE"].toString(),
                listItem[key]["MM_TRGYN"].toString(),
                listItem[key]["MM_TAXDIV"].toString()
            )

            // 총금액 재계산
            val totalAmt = results["totamt"] as Double?
            listItem[key].put("QTY", nQty.toString())
            listItem[key].put("TOTAMT", totalAmt.toString())
            listItem[key].put("VATAMT", results["vatamt"].toString())
            val entry = listItem[key]
            // Set components are rescaled to the merged quantity so that their stored amounts
            // follow the row.
            applySetItems(entry, nQty)

            getParentActivity().writeLog(
                "품목선택 : item-${listItem[key]["MM_LNM"]}" +
                        " , totalqty-${nQty}" +
                        " , totamt-${totalAmt}"
            )

            // 어댑터 단위로 일부분만 업데이트
            deliveryOrderItemListAdapter.notifyItemChanged(key)
            (binding!!.orderRecyclerView as RecyclerView).scrollToPosition(key)
        } else {
            // 매칭 실패
            val newItem = ContentValues()

            // 선택한 아이템 값을 복사하여 저장.
            newItem.putAll(addItem)

            // The caller's map loses EXT1 and EXT2 here, while the copy made above keeps them.
            if (addItem.containsKey("EXT1")) {
                addItem.remove("EXT1")
            }
            if (addItem.containsKey("EXT2")) {
                addItem.remove("EXT2")
            }

            // A new row is priced from the picked item's own cost and tax fields.
            val totalAmt2 = AmountCalculator.calculate(
                preferences,
                addItem["MM_SCOST"].toString(),
                qty.toString(),
                addItem["MM_VATRATE"].toString(),
                addItem["MM_TRGYN"].toString(),
                addItem["MM_TAXDIV"].toString()
            )

            // Without LINKQTY, or with "0", QTY is qty itself; otherwise it is LINKQTY times qty,
            // so LINKQTY "2" with qty 3 stores QTY "6".
            if (newItem["LINKQTY"] == null || newItem["LINKQTY"] == "0") {
                newItem.put("QTY", qty.toString())
            } else {
                // 연결 수량만큼 곱함
                val linkQty = newItem["LINKQTY"].toString().toInt()
                newItem.put("QTY", (linkQty * qty).toString())
            }
            // New rows start with zero item and bill discounts, which recalculateTotals adds to
            // totalDiscount.
            newItem.put("ITEMDC", "0")
            newItem.put("BILLDC", "0")
            newItem.put("TOTAMT", totalAmt2["totamt"].toString())
            newItem.put("VATAMT", totalAmt2["vatamt"].toString())

            val entry = newItem
            // Set components are scaled by the stored QTY, which already includes the LINKQTY
            // factor.
            applySetItems(entry, newItem["QTY"].toString().toInt())

            // 리스트에 저장
            orderItemList.add(newItem)

            // The insert notification must follow the add so that the adapter finds the new last
            // row at size - 1.
            deliveryOrderItemListAdapter.notifyItemInserted(orderItemList.size - 1)
            getParentActivity().writeLog(
                "품목선택 : item-${newItem["MM_LNM"]}, totalqty-${newItem["QTY"]}"
                        + ", totamt-${totalAmt2["totamt"]}" + ", mm_catid-${newItem["MM_CATID"]}"
            )

            (binding!!.orderRecyclerView as RecyclerView).scrollToPosition(orderItemList.size - 1)
        }
    }

    /**
     * 부모 액티비티 반환
     */
    fun getParentActivity(): CustomActivity {
        return parentActivity
    }

    /**
     * 선택된 그룹의 품목을 품목 목록에 다시 채움
     */
    fun loadItems() {
        // Cleared first so that an empty groupList leaves the grid empty rather than showing the
        // previous group.
        itemList.clear()

        if (!groupList.isEmpty()) {
            val groupSize: Int = groupList.size
            // 선택 인덱스가 범위를 벗어나면 첫 그룹으로 보정
            if (selectedGroupIndex < 0 || selectedGroupIndex >= groupSize) {
                // The group adapter is redrawn so that the highlighted group matches the corrected
                // index.
                selectedGroupIndex = 0
                deliveryGroupAdapter.notifyDataSetChanged()
            }

            val item = groupList[selectedGroupIndex]
            val itemcode = TouchItemCache.getTouchItems(item)

            val listItem = ArrayList<ContentValues>()

            for (list in itemcode) {
                // Each element is cast to ContentValues; an element of another type throws a
                // ClassCastException.
                if ((list as ContentValues).getAsString("MM_CODE") != "99999999") {
                    listItem.add(list) // MM_CODE 99999999 품목 제외
                }
            }
            itemList.addAll(listItem)
            val list = itemList.size
            DebugLog.debug()
        }

        // Notified even when no group exists, so the grid is cleared.
        deliveryItemAdapter.notifyDataSetChanged()

        if (!itemList.isEmpty()) {
            (binding!!.itemRecyclerView as RecyclerView).scrollToPosition(0)
        }
    }

    /**
     * 셋트 품목의 구성품 수량/금액을 다시 계산하여 합계와 함께 저장
     */
    fun applySetItems(entry: ContentValues, qty: Int) {
        if (!d_2.y(entry)) {
            // 셋트품목이 아니면 종료
            return
        }
        try {
            // SETITEMS is parsed as a JSON array; a parse failure or a non-array value goes to the
            // catch block and leaves entry unchanged, because entry is only written after the
            // loop.
            val setArray = SalesDataUtils.toContentValuesList(
                JsonParser.parseString(
                    d_2.p(
                        entry,
                        "SETITEMS"
                    )
                ).asJsonArray
            )

            var totalAmount = 0
            var totalVat = 0

            for (item in setArray) {
                // The multiplier is LINKQTY when it parses as an Int above zero, otherwise 1:
                // LINKQTY "2" with qty 3 gives 6, while "0" or a non-number gives 3.
                val linkQty = d_2.p(item, "LINKQTY").toIntOrNull()
                val itemQty = (if (linkQty == null) 1 else linkQty.takeIf { it > 0 }
                    ?: 1) * qty

                val scost = d_2.p(item, "MM_SCOST")
                // Blank tax fields are replaced with these defaults before pricing, so a component
                // without them is still priced.
                val vatRate = d_2.p(item, "MM_VATRATE").let { if (it.isBlank()) "10" else it }
                val trgYn = d_2.p(item, "MM_TRGYN").let { if (it.isBlank()) "1" else it }
                val taxDiv = d_2.p(item, "MM_TAXDIV").let { if (it.isBlank()) "1" else it }

                val result = AmountCalculator.calculate(preferences, scost, itemQty.toString(), vatRate, trgYn, taxDiv)

                item.put("QTY", itemQty.toString())
                item.put("TOTAMT", result["totamt"].toString())
                item.put("VATAMT", result["vatamt"].toString())

                // Each component's amount is truncated to a whole number before summing: 1234.7
                // adds 1234.
                totalAmount += result["totamt"].toString().toDouble().toInt()
                totalVat += result["vatamt"].toString().toDouble().toInt()
            }

            // entry에 총합 반영
            entry.put("SETTOTAMT", totalAmount)
            entry.put("SETVATAMT", totalVat)

            // The components are written back as JSON so that their new QTY, TOTAMT and VATAMT are
            // what recalculateTotals later reads.
            entry.put("SETITEMS", SalesDataUtils.toJsonArray(setArray).toString())

        } catch (e: Exception) {
            // Any failure is caught and logged, and the row keeps its previous set data.
            e.toString()
            DebugLog.error()
        }
    }

    /**
     * 탭 상태 업데이트 (첫 번째 탭만 선택 색상, 나머지는 기본 색상)
     */
    fun updateTabStates(tab: TextView, other1: TextView, other2: TextView) {
        // The first argument becomes the selected tab and both others are cleared, whichever order
        // the two others are passed in.
        tab.isSelected = true
        other1.isSelected = false
        other2.isSelected = false
        tab.setTextColor(context.getColor(2131100620))
        other1.setTextColor(context.getColor(2131099699))
        other2.setTextColor(context.getColor(2131099699))
    }

    /**
     * 패널 표시/숨김 처리
     */
    fun setPanelVisible(isVisible: Int) {
        // 0 and 8 are the values of View.VISIBLE and View.GONE; any other value changes nothing.
        if (isVisible == 0) {
            (binding!!.openPriceContainer as FrameLayout).visibility = View.VISIBLE

            val fragmentManager = childFragmentManager
            // Pending transactions are flushed first so that the add and hide committed in
            // onCreate have taken effect before show runs.
            fragmentManager.executePendingTransactions()
            val transaction = fragmentManager.beginTransaction()
            transaction.show(openPriceFragment)
            transaction.commitNow()
        } else if (isVisible == 8) {
            // The fragment is hidden synchronously before its container is set to GONE.
            val transaction = childFragmentManager.beginTransaction()
            transaction.hide(openPriceFragment)
            transaction.commitNow()

            (binding!!.openPriceContainer as FrameLayout).visibility = View.GONE
        }
    }

    /**
     * 배달등록화면 - 오른쪽 "주문목록" 수량변경 처리
     */
    fun updateItemQuantity(index: Int, qty: Int) {
        // An index outside orderItemList is ignored. The quantity is replaced, not added: a row at
        // 2 set to 5 becomes 5.
        if (index >= 0 && index < orderItemList.size) {
            val items = orderItemList[index]
            val totalAmt = AmountCalculator.calculate(
                preferences,
                items["MM_SCOST"].toString(),
                qty.toString(),
                items["MM_VATRATE"].toString(),
                items["MM_TRGYN"].toString(),
                items["MM_TAXDIV"].toString()
            )
            items.put("QTY", qty.toString())
            items.put("TOTAMT", totalAmt["totamt"].toString())
            items.put("VATAMT", totalAmt["vatamt"].toString())

            // Set components are rescaled to the new quantity, just as in addOrMergeItem.
            applySetItems(items, qty)

            deliveryOrderItemListAdapter.notifyItemChanged(index)
            // false skips the full-list redraw, because only this row changed and it was notified
            // just above.
            recalculateTotals(false)
        }
    }

    fun updateTabColors(activeTab: TabType) {
        // Only ordinals 1 and 2 change the tabs; any other TabType value leaves both tabs as they
        // are.
        when (activeTab.ordinal) {
            1 -> {
                val deliveryTab = binding!!.deliveryTab as TextView
                val pickupTab = binding!!.pickupTab as TextView
                deliveryTab.isSelected = true
                pickupTab.isSelected = false

                deliveryTab.setTextColor(context.getColor(2131100620))
                pickupTab.setTextColor(context.getColor(2131099699))
            }

            2 -> {
                val pickupTab = binding!!.pickupTab as TextView
                val deliveryTab = binding!!.deliveryTab as TextView
                pickupTab.isSelected = true
                deliveryTab.isSelected = false

                pickupTab.setTextColor(context.getColor(2131100620))
                deliveryTab.setTextColor(context.getColor(2131099699))
            }
        }
    }

    /**
     * 금액 합계계산 처리
     * @param reloadList true면 주문목록 전체를 다시 그림
     */
    fun recalculateTotals(reloadList: Boolean = true) {
        // The totals are reset so that repeated calls do not accumulate.
        totalQty = 0
        totalAmount = 0.0
        totalDiscount = 0.0
        netAmount = 0.0

        for (item in orderItemList) {
            // A row with a non-empty SERVICE adds neither quantity, amount nor discount.
            if (item.containsKey("SERVICE") && item["SERVICE"] != "") {
                continue
            }
            // With no stored value the setting counts as "N", and it is read again for each row.
            val sumofoptioncontyn = preferences.getString("sumofoptioncontyn", "N")
            // 옵션 수량 합산을 하지 않으면 "L"로 시작하는 LINK 품목은 수량에서 제외
            if (sumofoptioncontyn == "N" && item.containsKey("LINK") && item["LINK"] != ""
                && item["LINK"].toString().substring(0, 1) == "L"
            ) {
                // This row's quantity is left out of totalQty, but its amount below is still
                // added: a base row with QTY 1 and an L-link row with QTY 2 count as 1 under "N"
                // and 3 otherwise.
                item.toString()
                DebugLog.debug()
            } else {
                totalQty += item["QTY"].toString().toInt()
            }
            // The row amount is recomputed from its price fields and QTY rather than taken from
            // its stored TOTAMT.
            val results = AmountCalculator.calculate(
                preferences,
                item["MM_SCOST"].toString(),
                item["QTY"].toString(),
                item["MM_VATRATE"].toString(),
                item["MM_TRGYN"].toString(),
                item["MM_TAXDIV"].toString()
            )

            // 총금액
            totalAmount += results["totamt"].toString().toDouble()

            // 할인
            if (item["ITEMDC"] != null && item["ITEMDC"] != "") {
                // ITEMDC and BILLDC both count toward the discount; a non-numeric value throws
                // NumberFormatException out of recalculateTotals, because this step is outside any
                // try block.
                totalDiscount += item["ITEMDC"].toString().toDouble()
                item["ITEMDC"].toString().toDouble()
            }
            if (item["BILLDC"] != null && item["BILLDC"] != "") {
                totalDiscount += item["BILLDC"].toString().toDouble()
                item["BILLDC"].toString().toDouble()
            }
            // 부가세
            try {
                item["VATAMT"].toString().toDouble()
            } catch (e: Exception) {
                e.toString()
                DebugLog.debug()
            }
            try {
                item.getAsString("MM_TAXDIV")
                results.toString()
                DebugLog.debug()
                if (item.getAsString("MM_TAXDIV") == "2") {
                    results["totamt"].toString().toDouble()
                    item["ITEMDC"].toString().toDouble()
                }
            } catch (e2: Exception) {
                e2.toString()
                DebugLog.debug()
            }

            // 셋트 구성품 금액 합산
            try {
                // A set row adds each component's stored TOTAMT on top of its own amount: a row at
                // 10000 with components at 500 and 700 adds 11200. A parse failure is logged, and
                // the loop moves on to the next row.
                if (item.containsKey("SETITEMS")) {
                    val setCats = SalesDataUtils.toContentValuesList(
                        JsonParser.parseString(item["SETITEMS"].toString()).asJsonArray
                    )

                    if (setCats.isNotEmpty()) {
                        for (set in setCats) {
                            // Component discounts are added below in the same way as row
                            // discounts.
                            totalAmount += set["TOTAMT"].toString().toDouble()

                            // 할인
                            if (set["ITEMDC"] != null && set["ITEMDC"] != "") {
                                totalDiscount += set["ITEMDC"].toString().toDouble()
                                set["ITEMDC"].toString().toDouble()
                            }
                            if (set["BILLDC"] != null && set["BILLDC"] != "") {
                                totalDiscount += set["BILLDC"].toString().toDouble()
                                set["BILLDC"].toString().toDouble()
                            }
                            // 부가세
                            if (set.containsKey("VATAMT") && set["VATAMT"].toString()
                                    .toDouble() > 0.0
                            ) {
                                set["VATAMT"].toString().toDouble()
                            }

                            try {
                                set.getAsString("MM_TAXDIV")
                                results.toString()
                                DebugLog.debug()
                                if (set.getAsString("MM_TAXDIV") == "2") {
                                    set["TOTAMT"].toString().toDouble()
                                    set["ITEMDC"].toString().toDouble()
                                }
                            } catch (e1: Exception) {
                                e1.toString()
                                DebugLog.debug()
                            }
                        }
                    }
                }
            } catch (e2: Exception) {
                e2.toString()
                DebugLog.debug()
            }
        }

        // An empty order gets one background and text color on the pay button plus the empty-cart
        // label, and a non-empty order gets the other style.
        if (orderItemList.isEmpty()) {
            (binding!!.payButton as TextView).setBackgroundResource(2131231300)
            val color = getParentActivity().getColor(2131099699)
            (binding!!.payButton as TextView).setTextColor(color)
            (binding!!.emptyCartLabel as TextView).visibility = View.VISIBLE
        } else {
            (binding!!.payButton as TextView).setBackgroundResource(2131231298)
            val color = getParentActivity().getColor(2131100653)
            (binding!!.payButton as TextView).setTextColor(color)
            (binding!!.emptyCartLabel as TextView).visibility = View.GONE
        }

        //실결제금액 계산
        netAmount = totalAmount - totalDiscount
        val pattern = getParentActivity().numberPattern
        val format: NumberFormat = DecimalFormat(pattern)
        // The amount is formatted with the activity's number pattern; if formatting fails, 0 is
        // shown instead.
        val amountText = try {
            format.format(netAmount.toString().replace(",", "").toDouble())
        } catch (e: Exception) {
            format.format(0L)
        }
        // The pay button shows the counted quantity on one line and the formatted net amount on
        // the next.
        val html = "${totalQty}개\n$amountText 원 결제"
        (binding!!.payButton as TextView).text = html

        // With true, every row is redrawn, because totals can be recalculated after changes that
        // were not notified row by row.
        if (reloadList) {
            deliveryOrderItemListAdapter.notifyItemRangeChanged(0, orderItemList.size)
        }
    }

    /**
     * 하위 탭 선택 상태 갱신
     */
    fun updateSubTabs(currentTab: SummaryTab) {
        // Ordinals 1 to 3 select the first, second or third sub-tab; any other ordinal leaves the
        // sub-tabs unchanged.
        when (currentTab.ordinal) {
            1 -> updateTabStates(
                binding!!.firstSubTab as TextView,
                binding!!.secondSubTab as TextView,
                binding!!.thirdSubTab as TextView
            )
            2 -> updateTabStates(
                binding!!.secondSubTab as TextView,
                binding!!.firstSubTab as TextView,
                binding!!.thirdSubTab as TextView
            )
            3 -> updateTabStates(
                binding!!.thirdSubTab as TextView,
                binding!!.secondSubTab as TextView,
                binding!!.firstSubTab as TextView
            )
        }
    }

    /**
     * 품목 데이터 로드
     * @param isForceRefresh true면 터치 품목 데이터를 다시 받아오고, false면 현재 그룹의 품목만 다시 채움
     */
    fun loadData(isForceRefresh: Boolean = false) {
        DebugLog.debug()
        // A forced refresh first applies the current settings to the activity and then requests
        // the touch items again, with this fragment in the CallbackDispatcher; otherwise only the
        // item grid is rebuilt from the already-loaded groupList.
        if (isForceRefresh) {
            getParentActivity().applySetting(
                getParentActivity(),
                appSettings.getSetting()
            )

            TouchItemCache.fetchTouchItems(
                dataRequester,
                preferences,
                getParentActivity(),
                CallbackDispatcher(this, 18, null)
            )
        } else {
            this.loadItems()
        }
    }

    /** addOrMergeItem under the name the activity-result handler calls. */
    fun addOrderItem(addItem: ContentValues, qty: Int) = addOrMergeItem(addItem, qty)

    /**
     * The static updateTabStates recalculates totals with a full list redraw and does not read
     * mask.
     */
    companion object {

        /** After an item came back from the item screens: the totals and the cart are redrawn. */
        @JvmStatic
        fun updateTabStates(fragment: DeliveryOrderFragment, mask: Int) = fragment.recalculateTotals()

        // Every click binding in onViewCreated goes through here, so each bound view's listener is
        // a SafeClickListener wrapping a ViewClickForwarder around the action.
        @JvmStatic
        fun bindClick(view: View, action: (View) -> Unit) {
            view.setOnClickListener(SafeClickListener(ViewClickForwarder(25, action)))
        }
    }

    /** The host activity, as the result callbacks name it. */
    fun hostActivity(): CustomActivity = parentActivity

    /** The delivery group list shown in the group grid. */
    val deliveryGroupList: ArrayList<ContentValues>
        get() = groupList

    /** Shows the items of the selected group again, after the group list was reloaded. */
    fun refreshGroupView() = loadItems()

    /** The status tabs (tabViews), as the delivery dashboard resets them. */
    val statusTabs: ArrayList<TextView>
        get() = tabViews

    /** The application context this screen styles its views with. */
    val appContext: android.content.Context
        get() = context
    /** Shows the picked group's menu items again (refreshGroupView), after the group selection moved. */
    fun refreshMenu() = refreshGroupView()

    /** The menu row a click is working on: a copy kept while its option or price screen is open. */
    val tempValues = ContentValues()

    /** The order screen's mode (mode), as the menu click (ActionClickListener kind 13) reads it. */
    val screenMode: Int
        get() = mode

    /** The open-price keypad panel, as the menu click fills its display. */
    val openPriceKeypad: OpenPriceFragment
        get() = openPriceFragment
}
