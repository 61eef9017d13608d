/*
 * Shows the day's orders in two tabs, received and completed, each hosted in its own child
 * fragment. onCreate adds both children under fixed tags and shows the tab saved in the state
 * bundle. onCreateView builds the binding. onViewCreated loads order headers and their item rows
 * through the parent activity's dbHelper, adds counts and the first four item lines to each
 * header, and hands both lists to the children through refreshLists. receiptList and completeList
 * are the shared state: moveToComplete, addReceipt and the alert result change them and then
 * rewrite the tab counts, using the binding that only exists between onCreateView and
 * onDestroyView.
 */
package app.receipt

import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import app.views.OrderCountViews
import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.ui.base.CustomActivity
import app.ui.base.ScaleTouchListener
import app.callback.ResultCallback
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.common.ActivityAlert
import app.binding.OrderSummaryBinding as ApiClient
import app.order.OrderPageFragment
import app.ui.click.ClickListenerAdapter
import app.log.DebugLog
import app.ui.order.OrderHistoryFragment
import app.ui.order.OrderReceiptFragment
import app.query.JsonValues
import app.query.QueryBuilder
import app.rollout.JsonParser
import util.copyContentValues
import util.toJsonArray

class OrderSummaryFragment : Fragment() {
    private val titleText = "[주문내역]"
    @JvmField
    val receiptList: ArrayList<ContentValues> = ArrayList()
    /**
     * Completed-order headers; moveToComplete inserts moved rows here, and refreshLists sorts the
     * list and hands it to the history child.
     */
    private val completeList: MutableList<ContentValues> = mutableListOf()
    @JvmField
    var binding: ApiClient? = null

    /** The received / completed tab titles, whose counts the order-status update rewrites. */
    @JvmField
    var countViews: OrderCountViews? = null
    /**
     * Tab selector saved in onSaveInstanceState; switchTab sets it to 1 or 2. Until switchTab runs
     * it keeps this initial id, which onCreate treats as the receipt tab because only 2 selects
     * the completed one.
     */
    private var currentFragment = R.id.receiptFragment
    private lateinit var parentActivity: CustomActivity
    lateinit var pref: SharedPreferences
    /**
     * Copied from the parent activity in onViewCreated; showAlert uses it to pick one shown flag
     * and sends it with the alert as "level".
     */
    private var alertLevel = 1

    /**
     * State code passed to the list queries and compared with "R" in openOrderDetail; completeTag
     * is written into LO_TSTAFFCD when an order moves to the completed list.
     */
    private val receiptTag = "R"
    private val completeTag = "C"
    @get:JvmName("receiptFragmentLazy")
    private val receiptFragment: OrderReceiptFragment by lazy {
        // After a restore the child fragment manager already holds the fragment under this tag, so
        // it is reused; a new instance is made only when none is found. Without this lookup a
        // restored screen would hold two receipt children.
        childFragmentManager.findFragmentByTag("receipt") as? OrderReceiptFragment
            ?: OrderReceiptFragment()
    }
    /**
     * The child that is currently shown; switchTab hides it before showing the other child, and it
     * runs a transaction only when the shown child must change.
     */
    private var currentFragment2: Fragment? = null
    private val completeFragment: OrderHistoryFragment by lazy {
        childFragmentManager.findFragmentByTag("complete") as? OrderHistoryFragment
            ?: OrderHistoryFragment()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val start: Long = System.currentTimeMillis()
        DebugLog.b()
        DebugLog.b()
        val context = requireActivity()
        // Needs the host activity to be a CustomActivity; any other host makes this cast throw.
        parentActivity = activity as CustomActivity
        pref = com.bumptech.glide.c_2.p(context)

        currentFragment2 = receiptFragment
        // Only a saved value of 2 restores the completed tab; a missing bundle or any other value
        // keeps the receipt tab.
        if (savedInstanceState?.getInt("current_fragment") == 2) {
            currentFragment = 2
            currentFragment2 = completeFragment
        }

        // Children are added only on a fresh start. On a restore the fragment manager re-attaches
        // them itself, and adding them again would duplicate them.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                // 접수 탭
                add(R.id.receiptContent, receiptFragment, "receipt")
                hide(receiptFragment)

                // 완료 탭
                add(R.id.receiptContent, completeFragment, "complete")
                hide(completeFragment)

                // Both children are hidden first, so only the selected one ends up visible.
                show(currentFragment2!!)
                commit()
            }
        }
    }

    companion object {
        /**
         * Builds a key that identifies an order. A non-blank bill number wins, for example
         * LO_BILLNO "123" gives "BILL:123". A blank or whitespace-only bill number falls back to
         * the joined header fields, with missing ones left empty; brand "B", store "S", order "7"
         * and nothing else gives "ORDER|B|S||7||".
         */
        fun buildOrderKey(values: ContentValues): String {
            val billNo = values.getAsString("LO_BILLNO").orEmpty()

            if (billNo.isNotBlank()) {
                return "BILL:$billNo"
            }

            // billNo 없는 경우 대비용
            val brand = values.getAsString("LO_BRAND").orEmpty()
            val store = values.getAsString("LO_STORE").orEmpty()
            val date = values.getAsString("LO_DATE").orEmpty()
            val order = values.getAsString("LO_ORDER").orEmpty()
            val staff = values.getAsString("LO_TSTAFFNM").orEmpty()
            val type = values.getAsString("LO_TYPECD").orEmpty()

            return listOf("ORDER", brand, store, date, order,  staff, type).joinToString("|")
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        // 필수 뷰를 모두 찾으면 바인딩을 만들고, 하나라도 없으면 예외를 던진다
        val view = inflater.inflate(2131558519, container, false)
        // missingId always holds the id currently being checked, so the exception below names the
        // first required view that is absent.
        var missingId = 2131363108
        val actionButton = ViewBindings.findChildViewById<TextView>(view, 2131363108)
        if (actionButton != null) {
            missingId = R.id.receiptContent
            if (ViewBindings.findChildViewById<FrameLayout>(view, R.id.receiptContent) != null) {
                val fodRootLayout = view as ConstraintLayout
                missingId = 2131363111
                val completeTabText = ViewBindings.findChildViewById<TextView>(view, 2131363111)
                if (completeTabText != null) {
                    missingId = 2131363112
                    val completePanel = ViewBindings.findChildViewById<TextView>(view, 2131363112)
                    if (completePanel != null) {
                        missingId = 2131363113
                        val receiptTabText = ViewBindings.findChildViewById<TextView>(view, 2131363113)
                        if (receiptTabText != null) {
                            missingId = 2131363114
                            val receiptPanel = ViewBindings.findChildViewById<TextView>(view, 2131363114)
                            if (receiptPanel != null) {
                                missingId = 2131363115
                                if (ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363115) != null) {
                                    missingId = 2131363116
                                    if (ViewBindings.findChildViewById<View>(view, 2131363116) != null) {
                                        // The root layout is passed twice, both as the binding's
                                        // root and as fodRootLayout.
                                        binding = ApiClient(
                                            fodRootLayout,
                                            actionButton,
                                            fodRootLayout,
                                            completeTabText,
                                            completePanel,
                                            receiptTabText,
                                            receiptPanel
                                        )
                                        // countViews holds the receipt and completed tab titles,
                                        // in that order.
                                        countViews = OrderCountViews(receiptTabText, completeTabText)
                                        return fodRootLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        // the lists are read again as the view is built again (onViewCreated appends them)
        receiptList.clear()
        completeList.clear()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putInt("current_fragment", currentFragment)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Requires onCreateView to have set the binding; a null binding throws here.
        val b = binding!!

        // 탭 클릭 이벤트
        b.receiptTabText.setOnClickListener(ClickListenerAdapter { switchTab(1) })
        b.completeTabText.setOnClickListener(ClickListenerAdapter { switchTab(2) })

        // 액션 버튼 클릭 및 눌림 효과 설정
        b.actionButton.isClickable = true
        b.actionButton.isHapticFeedbackEnabled = true
        val interpolator = DecelerateInterpolator()
        val interpolator1 = DecelerateInterpolator()
        // The empty click listener keeps the button clickable, so the touch listener's press-scale
        // effect runs.
        b.actionButton.setOnClickListener { }
        b.actionButton.setOnTouchListener(
            ScaleTouchListener(true, 0.96f, 0.85f, 80L, interpolator, interpolator1)
        )
        // Read once per view creation; later changes in the parent activity are not seen until the
        // view is built again.
        alertLevel  = parentActivity.alertLevel

        val db_stat = System.currentTimeMillis()

        receiptList.addAll(
            parentActivity.dbHelper.queryList(
                QueryBuilder.buildDailyReceiptQuery(
                    pref,
                    receiptTag
                ),
                null
            )
        )
        receiptList.toString()
        DebugLog.b()
        // Each header is enriched in place with contentCnt, SETITEMS and up to four
        // orderItemName/orderItemCnt pairs, taken from that order's item rows.
        receiptList.forEach { orderTitle: ContentValues ->
            val orderTitleItems =
                parentActivity.dbHelper.queryList(
                    QueryBuilder.buildReceiptQuery(
                        pref,
                        orderTitle.getAsString("LO_DATE") ?: "",
                        orderTitle.getAsString("LO_ORDER") ?: "",
                        receiptTag,
                        orderTitle.getAsString("LO_TSTAFFNM") ?: "",
                        orderTitle.getAsString("LO_BILLNO") ?: ""
                    ),
                    null
                )

            // 전체 개수 계산
            val totalContentCount = orderTitleItems.count {
                // Rows with LO_GROUP "L" are sub-lines and are not counted. For example, items A,
                // B (group "L") and C give contentCnt "2".
                !JsonValues.valueEquals(it, "LO_GROUP", "L")
            }
            orderTitle.put("contentCnt", totalContentCount.toString())

            // 항목 이름/수량은 앞의 4개까지만 저장
            val first4content = orderTitleItems.take(4)

            // SETITEMS keeps every item row as a JSON array string, including those past the first
            // four.
            orderTitle.put(
                "SETITEMS",
                orderTitleItems.toJsonArray().toString()
            )

            // 컨텐츠 문자열 만들기 (first4content로만 구성)
            var contentString = ""

            // The first item is joined without a leading separator and later ones with ","; for
            // this list the joined string is not stored on the header.
            first4content.forEachIndexed { index, query ->
                contentString = if (contentString.isEmpty()) {
                    JsonValues.joinFour(
                        contentString,
                        query.getAsString("LO_ITEMNM"),
                        "-",
                        query.getAsString("LO_CONT")
                    )
                } else {
                    JsonValues.joinFive(
                        contentString,
                        ",",
                        query.getAsString("LO_ITEMNM"),
                        "-",
                        query.getAsString("LO_CONT")
                    )
                }

                // Sub-line rows ("L") are indented with a corner mark and show no count. For items
                // A(2), B("L") and C(1) this gives names "A", "┗  B", "C" and counts "2", "", "1"
                // under index suffixes 1 to 3. Headers with fewer than four items get no keys for
                // the unused indexes.
                val row1 = if (JsonValues.valueEquals(query, "LO_GROUP", "L")) {
                    "┗  ${query.getAsString("LO_ITEMNM")}"
                } else {
                    query.getAsString("LO_ITEMNM")
                }

                val row2 = if (JsonValues.valueEquals(query, "LO_GROUP", "L")) {
                    ""
                } else {
                    query.getAsString("LO_CONT")
                }

                orderTitle.put("orderItemName${index + 1}", row1)
                orderTitle.put("orderItemCnt${index + 1}", row2)
            }


        }

        completeList.addAll(
            parentActivity.dbHelper.queryList(
                QueryBuilder.buildDailyReceiptQuery(
                    pref,
                    completeTag
                ),
                null
            )
        )
        completeList.toString()
        DebugLog.b()

        // Same enrichment as for received orders, run with completeTag. Here the joined item
        // string is also stored under orderContent.
        completeList.forEach { orderTitle: ContentValues ->
            val orderTitleItems = parentActivity.dbHelper.queryList(
                QueryBuilder.buildReceiptQuery(
                    pref,
                    orderTitle.getAsString("LO_DATE") ?: "",
                    orderTitle.getAsString("LO_ORDER") ?: "",
                    completeTag,
                    orderTitle.getAsString("LO_TSTAFFNM") ?: "",
                    orderTitle.getAsString("LO_BILLNO") ?: ""
                ),
                null
            )
            // 전체 개수 계산
            val totalContentCount = orderTitleItems.count {
                !JsonValues.valueEquals(it, "LO_GROUP", "L")
            }
            orderTitle.put("contentCnt", totalContentCount.toString())

            // 항목 이름/수량은 앞의 4개까지만 저장
            val first4content = orderTitleItems.take(4)

            orderTitle.put(
                "SETITEMS",
                orderTitleItems.toJsonArray().toString()
            )

            // 컨텐츠 문자열 만들기 (first4content로만 구성)
            var contentString = ""
            first4content.forEachIndexed { index, query ->
                contentString = if (contentString.isEmpty()) {
                    JsonValues.joinFour(
                        contentString,
                        query.getAsString("LO_ITEMNM"),
                        "-",
                        query.getAsString("LO_CONT")
                    )
                } else {
                    JsonValues.joinFive(
                        contentString,
                        ",",
                        query.getAsString("LO_ITEMNM"),
                        "-",
                        query.getAsString("LO_CONT")
                    )
                }

                val row1 = if (JsonValues.valueEquals(query, "LO_GROUP", "L")) {
                    "┗  ${query.getAsString("LO_ITEMNM")}"
                } else {
                    query.getAsString("LO_ITEMNM")
                }

                val row2 = if (JsonValues.valueEquals(query, "LO_GROUP", "L")) {
                    ""
                } else {
                    query.getAsString("LO_CONT")
                }

                orderTitle.put("orderItemName${index + 1}", row1)
                orderTitle.put("orderItemCnt${index + 1}", row2)

            }

            // 전체 컨텐츠 문자열
            orderTitle.put("orderContent", contentString)
        }

        // 탭에 개수 표시
        binding!!.receiptTabText.text = getString(R.string.receipt_tab_prg_a, receiptList.size)
        // Tab titles show list sizes through format strings, so they must be rewritten after every
        // change to either list.
        binding!!.completeTabText.text = getString(R.string.receipt_tab_comp, completeList.size)
        // refreshLists sorts both lists before they reach the child adapters.
        refreshLists()
        val start = System.currentTimeMillis()
        DebugLog.b()
        CustomActivity.hideSystemBars(parentActivity, binding!!.fodRootLayout)
        val end = System.currentTimeMillis()
        DebugLog.b()
        DebugLog.b()
        DebugLog.d()

    }

    /**
     * Moves the received row at position to the front of the completed list and sets its
     * LO_TSTAFFCD to completeTag. refreshLists then re-sorts the completed list, so the row does
     * not stay first. position must be a valid receiptList index, or removeAt throws. The callback
     * is always given 1.
     */
    fun moveToComplete(unique: String, position: Int, callback: ResultCallback) {
        DebugLog.b()
        val item = ContentValues()
        // The row is put into a new ContentValues before removal and the tag change, and that new
        // object is what enters completeList.
        item.putAll(receiptList[position])
        item.put("LO_TSTAFFCD", completeTag)

        // 리스트 이동
        receiptList.removeAt(position)
        completeList.add(0, item)

        refreshLists()

        // 탭 텍스트 업데이트
        binding!!.receiptTabText.text =
            getString(R.string.receipt_tab_prg_a, receiptList.size)

        binding!!.completeTabText.text =
            getString(R.string.receipt_tab_comp, completeList.size)

        callback.onResult(1)
    }


    /**
     * Registered as a property initializer so registration happens while the fragment is being
     * constructed. showAlert stores the list position as "requestCode", and it comes back here.
     * The move runs only when the result is OK, "confirm" is true and the position is still a
     * valid receiptList index; otherwise the result is ignored.
     */
    private val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                val confirm = result.data?.getBooleanExtra("confirm", false)
                val orderKey = result.data?.getIntExtra("requestCode", -1) ?: -1
                if (confirm == true && orderKey in receiptList.indices) {
                    moveToComplete(buildOrderKey(receiptList[orderKey]), orderKey,
                        object : ResultCallback {
                            override fun onResult(code: Any?) {
                            }
                        })
                }
            }
        }


    /**
     * Opens the alert screen at most once per alert level. The level's flag is read and then set
     * to true, so a second call at the same level returns early. Levels 1 to 5 have their own
     * flags, and every other level shares shown6. This class only ever sets these flags to true.
     */
    fun showAlert(
        orderKey: Int,
        msg: String,
        isConfirm: Boolean,
        hasCancelButton: Boolean
    ) {
        // 같은 레벨의 Alert가 이미 열려 있으면 다시 열지 않음
        var FLAG = when (alertLevel) {
            5 -> JsonParser.shown5
            4 -> JsonParser.shown4
            3 -> JsonParser.shown3
            2 -> JsonParser.shown2
            1 -> JsonParser.shown1
            else -> JsonParser.shown6
        }

        when (alertLevel) {
            5 -> JsonParser.shown5 = true
            4 -> JsonParser.shown4 = true
            3 -> JsonParser.shown3 = true
            2 -> JsonParser.shown2 = true
            1 -> JsonParser.shown1 = true
            else -> JsonParser.shown6 = true
        }

        if (FLAG == true) return

        parentActivity.logAlert("customAlert 오픈 : $msg")

        // Alert 화면 호출
        val intent = Intent(parentActivity, ActivityAlert::class.java)

        intent.putExtra("msg", msg)
        intent.putExtra("confirm", isConfirm)
        intent.putExtra("cancel", hasCancelButton)
        // orderKey is sent both as "resultCode" and as "requestCode"; the result handler reads
        // "requestCode" back as the receiptList position.
        intent.putExtra("resultCode", orderKey)
        intent.putExtra("level", alertLevel)
        intent.putExtra("requestCode", orderKey)

        resultLauncher.launch(intent)
    }

    fun getParentActivity(): CustomActivity {
        return parentActivity
    }

    fun getReceiptFragment(): OrderReceiptFragment {
        return receiptFragment
    }

    /**
     * Puts a new order at the top of both receiptList and the receipt child's rows without
     * re-sorting. After the insert notice, every row's range is also marked changed so
     * position-based bindings refresh.
     */
    fun addReceipt(item: ContentValues) {
        receiptList.add(0, item)
        val recvTab = receiptFragment
        recvTab.dataList.add(0, item)
        recvTab.adapter.notifyItemInserted(0)
        recvTab.adapter.notifyItemRangeChanged(0, recvTab.dataList.size)
        binding!!.receiptTabText.text =
            getString(R.string.receipt_tab_prg_a, receiptList.size)
        binding!!.completeTabText.text =
            getString(R.string.receipt_tab_comp, completeList.size)
    }

    /**
     * 1 selects the received tab and 2 the completed tab. The action button is visible only on the
     * received tab. Other values change no views or children but are still stored in
     * currentFragment.
     */
    fun switchTab(activityType: Int) {
        when (activityType) {
            1 -> {
                binding!!.receiptTabText.setTextColor(
                    getParentActivity().getColor(R.color.contentText)
                )
                binding!!.completeTabText.setTextColor(
                    getParentActivity().getColor(R.color.completeTabTxt)
                )
                binding!!.receiptPanel.visibility = View.VISIBLE
                binding!!.completePanel.visibility = View.GONE
                binding!!.actionButton.visibility = View.VISIBLE
            }

            2 -> {
                binding!!.receiptTabText.setTextColor(
                    getParentActivity().getColor(R.color.completeTabTxt)
                )
                binding!!.completeTabText.setTextColor(
                    getParentActivity().getColor(R.color.contentText)
                )
                binding!!.receiptPanel.visibility = View.GONE
                binding!!.completePanel.visibility = View.VISIBLE
                binding!!.actionButton.visibility = View.GONE
            }

            else -> {
                // do nothing
            }
        }

        currentFragment = activityType

        when (activityType) {
            1 -> {
                // The is-checks skip the transaction when the wanted child is already shown, so
                // repeated taps on the same tab do nothing.
                if (currentFragment2 !is OrderReceiptFragment) {
                    childFragmentManager.beginTransaction().apply {
                        hide(currentFragment2!!)
                        show(receiptFragment)
                        commit()
                    }
                    currentFragment2 = receiptFragment
                }
            }

            2 -> {
                if (currentFragment2 !is OrderHistoryFragment) {
                    childFragmentManager.beginTransaction().apply {
                        hide(currentFragment2!!)
                        show(completeFragment)
                        commit()
                    }
                    currentFragment2 = completeFragment
                }
            }

            else -> {
                // do nothing
            }
        }
    }

    /**
     * The received list sorts ascending and the completed list descending, both by the LO_ORDER
     * string. The comparison is textual, so "10" sorts before "9". Each child's rows are replaced
     * from the sorted list, with a removal notice for the old size and an insert notice for the
     * new size.
     */
    fun refreshLists() {
        DebugLog.b()
        receiptList.sortWith(compareBy<ContentValues> { it.getAsString("LO_ORDER") })
        // 접수 리스트 업데이트
        val receiptTab = getReceiptFragment()
        val newReceiptList = receiptList.copyContentValues()
        // Notices are sent only when consAdapter is set. The old size must be reported before
        // clearing, because after clear it is gone.
        if (receiptTab.consAdapter != null) {
            receiptTab.adapter.notifyItemRangeRemoved(0, receiptTab.dataList.size)
        }
        receiptTab.dataList.clear()
        receiptTab.dataList.addAll(newReceiptList)
        if (receiptTab.consAdapter != null && receiptTab.dataList.size > 0) {
            receiptTab.adapter.notifyItemRangeInserted(0, receiptTab.dataList.size)
        }

        // 완료 리스트 업데이트
        completeList.sortWith(compareByDescending<ContentValues> { it.getAsString("LO_ORDER") })

        val recvTab = completeFragment

        val newList = completeList.copyContentValues()
        // prevSize is taken before clear for the same reason; the removal notice needs the old row
        // count.
        val prevSize = recvTab.dataList.size
        recvTab.dataList.clear()
        recvTab.dataList.addAll(newList)

        val adapter = recvTab.odcAdapter
        // Zero-length ranges are skipped, so empty lists send no notices.
        if (adapter != null) {
            if (prevSize > 0) {
                adapter.notifyItemRangeRemoved(0, prevSize)
            }
            if (recvTab.dataList.size > 0) {
                adapter.notifyItemRangeInserted(0, recvTab.dataList.size)
            }
        }
    }

    /**
     * state "R" picks the received list and any other value the completed one; orderKey must index
     * that list. Requires the parent fragment to be an OrderPageFragment, otherwise the cast
     * throws.
     */
    fun openOrderDetail(state: String, orderKey: Int){
        DebugLog.b()

        if (state == "R") {
            (parentFragment as OrderPageFragment).bindOrderHeader(receiptList[orderKey],state,orderKey)
        } else {
            (parentFragment as OrderPageFragment).bindOrderHeader(completeList[orderKey],state,orderKey)
        }
    }



    /** The received orders (receiptList), as the order-status update moves a completed order back to them. */
    @JvmField val receivedOrders: ArrayList<ContentValues> = receiptList

    /** The completed orders (completeList, an ArrayList), as the order-status update takes one out of them. */
    @JvmField val completedOrders: ArrayList<ContentValues> = completeList as ArrayList<ContentValues>

    /** The staff code a received order carries (receiptTag), as an order moved back to the received list gets it. */
    @JvmField val staffCode = receiptTag

    /** Moves the received order at position to the completed list (moveToComplete), as the order-status update does once LOG_ORDERPRT is marked. */
    fun markOrderCompleted(billNo: String, position: Int, callback: ResultCallback) = moveToComplete(billNo, position, callback)

    /** The received-orders list (the receipt tab's child), which drops a cancelled order. */
    fun getOrderService(): OrderReceiptFragment = getReceiptFragment()
}
