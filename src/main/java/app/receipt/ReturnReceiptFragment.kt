/*
 * Runs a return screen that lists the payment-log rows to be reversed and works through them one
 * at a time. selectedIndex marks the current row. cancelApproval sends a row, by its PAYCD, to the
 * card screen, the easy-pay screen or the hidden child receipt panel. The reply comes back through
 * authLauncher or applyResult. saveLogRecord or saveReturnLog then records the cancel, marks the
 * row USEYN "Y" and calls selectNextPending, which moves to the next "N" row. When no rows remain
 * and the parent is the sales-receipt screen, the list is cleared and the parent carries on with
 * the sale return.
 */
package app.receipt

import android.app.Activity
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.widget.AppCompatButton
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.tellevex.unionlite.application.UnionApp
import app.databinding.ApiClient
import app.download.SaleUtils
import app.download.BaseFragment as SalesRowFactory
import app.ui.click.ClickListenerAdapter
import app.log.DebugLog
import app.order2.TableRecord
import app.payment.NavigationClickListener
import app.query.JsonValues
import app.rollout.JsonParser
import app.ui.ItemListAdapter2
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.util.AppUtils
import com.bumptech.glide.defaultPreferences
import com.tellevex.common.util.filter.LayoutFilter
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityCardAuth
import com.tellevex.unionlite.activity.ActivityPayAuth
import app.receipt.SalesReceiptFragment as FragReportReturn

/**
 * 반품 화면: 반품 대상 결제 로그 목록을 보여 주고,
 * 선택한 건의 승인 취소와 로그 사용 처리를 진행한다.
 */
class ReturnReceiptFragment : Fragment() {
    /**
     * Holds the views only between onCreateView and onDestroyView. Every binding!! below needs the
     * view to exist, so these methods must not run outside that window.
     */
    var binding: ApiClient? = null
    @get:JvmName("parentActivityValue")
    lateinit var parentActivity: CustomActivity
    @get:JvmName("prefValue")
    lateinit var pref: SharedPreferences
    /** 현재 선택된 로그 행 인덱스 */
    var selectedIndex: Int = 0
    /** 반품 대상 결제 로그 행 목록 */
    private val dataList = ArrayList<ContentValues>()
    /**
     * Starts at "00001" until nextNo sets it. It is passed as the sequence argument when
     * saveReturnLog builds the LOG_CASH row.
     */
    private var transactionSeq: String = "00001"
    /** 로그 행을 리스트에 표시하는 어댑터 */
    lateinit var vaItemAdapter: ItemListAdapter2
    /** 영수증 프래그먼트, 최초 접근 시 복원된 것을 찾거나 생성한다 */
    private val receiptServiceHolder: Lazy<ReceiptService> = lazy {
        // On a fresh start nothing carries the tag yet, so a new panel is created. After a
        // recreation, the restored panel is found by its tag and reused, so no second copy is
        // made.
        childFragmentManager.findFragmentByTag("fva_cash_receipt") as? ReceiptService ?: ReceiptService()
    }
    /** 카드/간편결제 승인 취소 화면의 결과를 받는다 */
    private val authLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            // the card and easy-pay screens answer a granted cancel with the code they were asked for (2302, 2202, 2502)
            if (result.resultCode in intArrayOf(2302, 2202, 2502)) saveLogRecord()
            // A plain RESULT_OK (-1) also counts as a granted cancel. Since -1 is not one of the
            // listed codes, one reply leads to at most one save.
            if (result.resultCode == Activity.RESULT_OK) {
                saveLogRecord()
            }
        }
    val tagPrefix: String = "[반품화면]"

    /**
     * The receipt panel is added hidden only on a first creation. On a restore the fragment
     * manager brings it back by itself, and adding it again would put two panels in the container.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        DebugLog.trace()
        parentActivity = requireActivity() as CustomActivity
        pref = defaultPreferences(requireActivity())
        if (bundle == null) {
            val fm = childFragmentManager
            val beginTransaction = fm.beginTransaction()
            beginTransaction.add(R.id.fva_cash_receipt, getReceiptService(), "fva_cash_receipt")
            beginTransaction.hide(getReceiptService())
            beginTransaction.commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, viewGroup: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.fragment_return_receipt, viewGroup, false)
        var i = R.id.btn_del
        // Each required view is looked up in turn, and i is set to its id beforehand. If a view is
        // missing, the exception at the end names that exact id.
        val appCompatButton = ViewBindings.findChildViewById<View>(inflate, R.id.btn_del) as AppCompatButton?
        if (appCompatButton != null) {
            i = R.id.btn_receipt
            val imageView = ViewBindings.findChildViewById<View>(inflate, R.id.btn_receipt) as ImageView?
            if (imageView != null) {
                i = R.id.fva_cash_receipt
                val frameLayout = ViewBindings.findChildViewById<View>(inflate, R.id.fva_cash_receipt) as FrameLayout?
                if (frameLayout != null) {
                    i = R.id.list_items
                    val recyclerView = ViewBindings.findChildViewById<View>(inflate, R.id.list_items) as RecyclerView?
                    if (recyclerView != null) {
                        i = R.id.search_bar
                        if ((ViewBindings.findChildViewById<View>(inflate, R.id.search_bar) as ConstraintLayout?) != null) {
                            i = R.id.tv_day
                            val textView = ViewBindings.findChildViewById<View>(inflate, R.id.tv_day) as TextView?
                            if (textView != null) {
                                // The inflated root is itself the ConstraintLayout. It goes into
                                // ApiClient twice: once as the root and once as the root-layout
                                // field that onViewCreated hands to hideSystemBars.
                                val constraintLayout = inflate as ConstraintLayout
                                i = R.id.vlist
                                // vlist and vtitle are only checked to be present; they are not
                                // kept in the binding.
                                if (ViewBindings.findChildViewById<View>(inflate, R.id.vlist) != null) {
                                    i = R.id.vtitle
                                    if ((ViewBindings.findChildViewById<View>(inflate, R.id.vtitle) as TextView?) != null) {
                                        binding = ApiClient(
                                            constraintLayout,
                                            appCompatButton,
                                            imageView,
                                            frameLayout,
                                            recyclerView,
                                            textView,
                                            constraintLayout
                                        )
                                        return constraintLayout
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        throw NullPointerException("Missing required view with ID: " + inflate.resources.getResourceName(i))
    }

    /**
     * Drops the binding so that views from a destroyed layout are not held. Any later binding!!
     * call throws until a new view is created.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        val parentActivity = getParentActivity()
        // setHasStableIds has to be called before setAdapter, because RecyclerView rejects the
        // change once the adapter has observers attached.
        vaItemAdapter = ItemListAdapter2(9).apply {
            items = dataList
            activity = parentActivity
            fragment = this@ReturnReceiptFragment
            setHasStableIds(true)
        }
        // inside apply, dataList names the adapter's own field: the rows shown are this screen's list
        vaItemAdapter.items = dataList
        val recyclerView = binding!!.listItems
        recyclerView.setHasFixedSize(true)
        val app = UnionApp.instance
        UnionApp.getInstance()
        recyclerView.setLayoutManager(LayoutFilter(1))
        recyclerView.setAdapter(vaItemAdapter)
        // Without an item animator, the notifyItemChanged calls after each cancel redraw the row
        // directly, with no change animation.
        recyclerView.setItemAnimator(null)
        binding!!.fvaCashReceipt.setOnClickListener(NavigationClickListener(4))
        // The receipt button moves on to the first row still marked "N". The delete button only
        // closes the receipt panel.
        binding!!.btnReceipt.setOnClickListener(ClickListenerAdapter(ViewClickForwarder(18) {
            selectNextPending()
            null
        }))
        binding!!.btnDel.setOnClickListener(ClickListenerAdapter(ViewClickForwarder(18) {
            hideAndPop(0)
            null
        }))
        CustomActivity.hideSystemBars(getParentActivity(), binding!!.fvaRootLayout)
    }

    fun saveReturnLog(bundle: ArrayList<Any>) {
        binding!!.fvaCashReceipt.setVisibility(View.GONE)
        val fm = childFragmentManager
        val beginTransaction = fm.beginTransaction()
        beginTransaction.hide(getReceiptService())
        beginTransaction.commit()
        // The serial from createSerial is joined with the brand, store, open date and POS stored
        // in preferences to form the unique key of the new row.
        val newUnique = getParentActivity().createSerial()
        val newUnique2 = JsonValues.joinFive(
            AppUtils.getBrand(getPref()),
            AppUtils.getStore(getPref()),
            AppUtils.getOpenDate(getPref()),
            AppUtils.getPos(getPref()),
            newUnique
        )
        // bundle is the receipt panel's reply. It needs at least 14 entries, with a String at
        // index 13 (trimmed here); otherwise the get or the cast throws. "2" is the same fixed
        // argument that saveNoAuthLog passes to initSale.
        val contentValues = SalesRowFactory.buildTransactionValues(
            getPref(),
            bundle,
            newUnique2,
            transactionSeq,
            "2",
            (bundle.get(13) as String).trim()
        )
        val caller = getParentActivity()
        caller.dbHelper.saveRecord(TableRecord(contentValues, "LOG_CASH"), AppUtils.getUserId(getPref()))
        DebugLog.trace()
        // Marking the row "Y" makes selectNextPending skip it. The receipt button stays hidden
        // until clearList shows it again.
        dataList.get(selectedIndex).put("USEYN", "Y")
        binding!!.btnReceipt.setVisibility(View.GONE)
        vaItemAdapter.notifyItemChanged(selectedIndex)
        selectNextPending()
    }

    fun getReceiptService(): ReceiptService {
        return receiptServiceHolder.value
    }

    fun getParentActivity(): CustomActivity {
        return parentActivity
    }

    fun getPref(): SharedPreferences {
        return pref
    }

    fun clearList() {
        // Before emptying the list, the highlighted row's background is cleared (color 0 is
        // transparent) and the adapter's selection reference is dropped.
        val resId = vaItemAdapter.selectedRow
        if (resId != null) {
            val bkgrd = resId.findViewById<ConstraintLayout?>(R.id.bkgrd)
            if (bkgrd != null) {
                bkgrd.setBackgroundColor(0)
            }
            vaItemAdapter.selectedRow = null
        }
        // The removed range uses the size taken before clear(); after clearing it would be 0 and
        // no rows would be reported as removed.
        vaItemAdapter.notifyItemRangeRemoved(0, dataList.size)
        dataList.clear()
        binding!!.btnReceipt.setVisibility(View.VISIBLE)
    }

    /**
     * Scans from the top for the first row whose USEYN is "N". For example, with rows [Y, N, N],
     * selectedIndex becomes 1. A row with no USEYN value fails the equals test and is skipped. If
     * every row is done and the parent is not the sales-receipt screen, nothing happens.
     */
    fun selectNextPending() {
        val size = dataList.size
        var i = 0
        while (i < size) {
            if (dataList.get(i).get("USEYN").equals("N")) {
                selectedIndex = i
                vaItemAdapter.notifyItemChanged(i)
                getParentActivity().dismissOverlay()
                return
            }
            i++
        }
        // 모든 건이 처리되면 상위 반품 화면에서 반품을 이어서 진행한다
        if (parentFragment is FragReportReturn) {
            // Every listed approval has now been cancelled, so this screen's list is emptied
            // before the parent takes over.
            clearList()
            val reportFragment = parentFragment as FragReportReturn
            reportFragment.parentActivity
                .logAlert("${reportFragment.tagPrefix} 승인영수증 반품 진행")
            // The sale records are rebuilt from the TH_UNIQUE of the sale selected on the parent
            // screen. The resulting map must contain a Boolean "returnBool" and a "newUnique", or
            // the cast below throws.
            reportFragment.resultMap = SaleUtils.buildSaleRecords(
                reportFragment.parentActivity,
                (reportFragment.saleRecords.get(reportFragment.selectedIndex) as ContentValues).get("TH_UNIQUE").toString()
            )
            reportFragment.resultMap.toString()
            DebugLog.trace()
            reportFragment.showPaymentList("", 8)
            // If returnBool is true, the new sale data is submitted. If it is false, the overlay
            // is closed and the receipt is reprinted under newUnique, with false as its second
            // argument.
            if ((reportFragment.resultMap.get("returnBool") as Boolean)) {
                DebugLog.trace()
                reportFragment.submitSalesData(reportFragment.resultMap.get("newUnique").toString())
                return
            }
            reportFragment.parentActivity.dismissOverlay()
            reportFragment.reprintReceipt(reportFragment.resultMap.get("newUnique").toString(), false)
            return
        }
    }

    /**
     * Sends the selected card row to the card screen to have its approval cancelled. The answer
     * comes back through authLauncher.
     */
    fun startCardAuth() {
        // 이미 진행 중이면 다시 실행하지 않는다
        when (getParentActivity().alertLevel) {
            // alertLevel selects one of the JsonParser flags shown1 to shown5, and any other level
            // shares shown6. For example, at level 3 with shown3 false, the flag is set and the
            // call continues; a repeat call while shown3 is still true returns at once.
            1 -> {
                if (JsonParser.shown1) {
                    return
                } else {
                    JsonParser.shown1 = true
                }
            }
            2 -> {
                if (JsonParser.shown2) {
                    return
                } else {
                    JsonParser.shown2 = true
                }
            }
            3 -> {
                if (JsonParser.shown3) {
                    return
                } else {
                    JsonParser.shown3 = true
                }
            }
            4 -> {
                if (JsonParser.shown4) {
                    return
                } else {
                    JsonParser.shown4 = true
                }
            }
            5 -> {
                if (JsonParser.shown5) {
                    return
                } else {
                    JsonParser.shown5 = true
                }
            }
            else -> {
                if (JsonParser.shown6) {
                    return
                } else {
                    JsonParser.shown6 = true
                }
            }
        }
        // APPRAMT is parsed as a double and then truncated, so "15000.0" gives 15000 and "999.9"
        // gives 999. The remaining fields are passed on as text.
        val contentValues = dataList[selectedIndex]
        val amount = contentValues.getAsString("APPRAMT").toDouble().toInt()
        val apprNo = contentValues.getAsString("APPRNO")
        val apprDt = contentValues.getAsString("APPRDT")
        val allot = contentValues.getAsString("ALLOT")
        val vatAmt = contentValues.getAsString("VATAMT")
        val netAmt = contentValues.getAsString("NETAMT")
        val van = contentValues.getAsString("VAN")
        contentValues.getAsString("Vankey")
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        val intent = Intent(getParentActivity(), ActivityCardAuth::class.java)
        // A vandiv of 1 to 5 asks for reply code 2302 and 12 asks for 2202. Any other value adds
        // no resultCode extra.
        when (getPref().getInt("vandiv", 0)) {
            1, 2, 3, 4, 5 -> intent.putExtra("resultCode", 2302)
            12 -> intent.putExtra("resultCode", 2202)
        }
        // The truncated amount is sent both as currentpay and as APPRAMT, together with paycd P02
        // and the cancel flag.
        intent.putExtra("currentpay", amount.toString())
        intent.putExtra("paycd", "P02")
        intent.putExtra("cancel", true)
        intent.putExtra("index", 0)
        intent.putExtra("APPRAMT", amount.toString())
        intent.putExtra("APPRNO", apprNo)
        intent.putExtra("APPRDT", apprDt)
        intent.putExtra("ALLOT", allot)
        intent.putExtra("VATAMT", vatAmt)
        intent.putExtra("NETAMT", netAmt)
        intent.putExtra("VAN", van)
        authLauncher.launch(intent)
    }

    /**
     * Cash receipts open no external screen. The row's figures are loaded into the receipt panel,
     * which is then shown, and the panel's reply comes back later through applyResult.
     */
    fun saveNoAuthLog() {
        val dataList = dataList
        val contentValues = dataList.get(selectedIndex)
        val amount = contentValues.getAsString("APPRAMT").toDouble().toInt()
        val apprNo = contentValues.getAsString("APPRNO")
        val apprDt = contentValues.getAsString("APPRDT")
        val allotLmt = contentValues.getAsString("ALLOTLMT")
        contentValues.getAsString("CARDNO")
        contentValues.getAsString("MEMO")
        // VATAMT and NETAMT must be plain integer text; toInt() throws NumberFormatException on a
        // value such as "1364.0".
        val vatAmount = contentValues.getAsString("VATAMT").toInt()
        val netAmount = contentValues.getAsString("NETAMT").toInt()
        contentValues.getAsString("VAN")
        val receiptService = getReceiptService()
        val saleValues = ContentValues()
        // The !! operators throw if the row has no ALLOTLMT, APPRNO or APPRDT, so such a row never
        // reaches the panel.
        receiptService.initSale(
            "2",
            saleValues,
            amount,
            vatAmount,
            netAmount,
            allotLmt!!,
            apprNo!!,
            apprDt!!
        )
        // The container view and the child fragment are shown together. The hide paths reverse
        // both of them in the same way.
        binding!!.fvaCashReceipt.setVisibility(View.VISIBLE)
        val fm = childFragmentManager
        val beginTransaction = fm.beginTransaction()
        beginTransaction.show(getReceiptService())
        beginTransaction.commit()
    }

    /**
     * Cancels the selected easy-pay row, behind the same per-level guard as startCardAuth.
     */
    fun startPayAuth() {
        // 이미 진행 중이면 다시 실행하지 않는다
        when (getParentActivity().alertLevel) {
            1 -> {
                if (JsonParser.shown1) {
                    return
                } else {
                    JsonParser.shown1 = true
                }
            }
            2 -> {
                if (JsonParser.shown2) {
                    return
                } else {
                    JsonParser.shown2 = true
                }
            }
            3 -> {
                if (JsonParser.shown3) {
                    return
                } else {
                    JsonParser.shown3 = true
                }
            }
            4 -> {
                if (JsonParser.shown4) {
                    return
                } else {
                    JsonParser.shown4 = true
                }
            }
            5 -> {
                if (JsonParser.shown5) {
                    return
                } else {
                    JsonParser.shown5 = true
                }
            }
            else -> {
                if (JsonParser.shown6) {
                    return
                } else {
                    JsonParser.shown6 = true
                }
            }
        }
        val contentValues = dataList.get(selectedIndex)
        val payType = contentValues.getAsString("PAYTYPE")
        // A PAYTYPE of CARD_S0 goes to the card screen with code 2302 whatever vandiv is. Every
        // other type goes to the easy-pay screen below.
        if (payType == "CARD_S0") {
            val amount = contentValues.getAsString("APPRAMT").toDouble().toInt()
            val apprNo = contentValues.getAsString("APPRNO")
            val apprDt = contentValues.getAsString("APPRDT")
            val allot = contentValues.getAsString("ALLOT")
            val vatAmt = contentValues.getAsString("VATAMT")
            val netAmt = contentValues.getAsString("NETAMT")
            val van = contentValues.getAsString("VAN")
            val intent = Intent(getParentActivity(), ActivityCardAuth::class.java)
            intent.putExtra("resultCode", 2302)
            intent.putExtra("currentpay", amount.toString())
            intent.putExtra("paycd", "P02")
            intent.putExtra("cancel", true)
            intent.putExtra("index", 0)
            intent.putExtra("APPRAMT", amount.toString())
            intent.putExtra("APPRNO", apprNo)
            intent.putExtra("APPRDT", apprDt)
            intent.putExtra("ALLOT", allot)
            intent.putExtra("VATAMT", vatAmt)
            intent.putExtra("NETAMT", netAmt)
            intent.putExtra("VAN", van)
            authLauncher.launch(intent)
            return
        }
        val amount2 = contentValues.getAsString("APPRAMT").toDouble().toInt()
        val apprNo2 = contentValues.getAsString("APPRNO")
        val apprDt2 = contentValues.getAsString("APPRDT")
        val allot2 = contentValues.getAsString("ALLOT")
        val vatAmt2 = contentValues.getAsString("VATAMT")
        val netAmt2 = contentValues.getAsString("NETAMT")
        val van2 = contentValues.getAsString("VAN")
        val paymentSeq = contentValues.getAsString("PAYMENTSEQ")
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        DebugLog.trace()
        // The easy-pay screen is asked for reply code 2502 with paycd P03. It also receives
        // PAYTYPE and PAYMENTSEQ, which the card screen does not.
        val intent2 = Intent(getParentActivity(), ActivityPayAuth::class.java)
        intent2.putExtra("resultCode", 2502)
        intent2.putExtra("currentpay", amount2.toString())
        intent2.putExtra("paycd", "P03")
        intent2.putExtra("cancel", true)
        intent2.putExtra("index", 0)
        intent2.putExtra("APPRAMT", amount2.toString())
        intent2.putExtra("APPRNO", apprNo2)
        intent2.putExtra("APPRDT", apprDt2)
        intent2.putExtra("ALLOT", allot2)
        intent2.putExtra("VATAMT", vatAmt2)
        intent2.putExtra("NETAMT", netAmt2)
        intent2.putExtra("VAN", van2)
        intent2.putExtra("PAYTYPE", payType)
        intent2.putExtra("PAYMENTSEQ", paymentSeq)
        authLauncher.launch(intent2)
    }

    /**
     * Closes the receipt panel, both the container view and the child fragment, and leaves the
     * list and selection unchanged.
     */
    fun hideAndPop(i: Int) {
        binding!!.fvaCashReceipt.setVisibility(View.GONE)
        val fm = childFragmentManager
        val beginTransaction = fm.beginTransaction()
        beginTransaction.hide(getReceiptService())
        beginTransaction.commit()
    }

    /**
     * Closes the receipt panel, then records the selected row as used in the log table that
     * matches its PAYCD.
     */
    fun saveLogRecord() {
        binding!!.fvaCashReceipt.setVisibility(View.GONE)
        val fm = childFragmentManager
        val beginTransaction = fm.beginTransaction()
        beginTransaction.hide(getReceiptService())
        beginTransaction.commit()
        val dataList = dataList
        val paycd = dataList.get(selectedIndex).get("PAYCD").toString()
        val logTable = getLogTable(paycd)
        // An unknown PAYCD maps to "", in which case nothing is saved and the row stays "N".
        if (!logTable.equals("")) {
            val contentValues = ContentValues()
            // The row's INDEX becomes the LC_UNIQUE key of the update. LC_SENDYN is set to "N" and
            // LC_UPID falls back to "SYS" when no user id is stored.
            JsonValues.copyValue(dataList.get(selectedIndex), "INDEX", contentValues, "LC_UNIQUE")
            contentValues.put("LC_PHONYN", "Y")
            contentValues.put("LC_USEYN", "Y")
            contentValues.put("LC_SENDYN", "N")
            contentValues.put("LC_UPDT", SaleUtils.formatNow())
            val userId = getPref().getString("userid", "SYS")!!
            contentValues.put("LC_UPID", userId)
            val caller = getParentActivity()
            // Only a successful save marks the row "Y" and moves on. When saveRecord returns
            // false, the row stays pending and selectedIndex is unchanged.
            if (caller.dbHelper
                    .saveRecord(TableRecord(contentValues, logTable), getPref().getString("userid", "SYS")!!)
            ) {
                DebugLog.trace()
                dataList.get(selectedIndex).put("USEYN", "Y")
                binding!!.btnReceipt.setVisibility(View.GONE)
                vaItemAdapter.notifyItemChanged(selectedIndex)
                selectNextPending()
                return
            }
            DebugLog.trace()
        }
    }

    companion object {

        /**
         * Maps a payment code to its log table: for example, "P02" gives LOG_CARD, and "P04" or ""
         * gives "".
         */
        fun getLogTable(paycd: String): String {
            return when (paycd) {
                "P01" -> "LOG_CASH"
                "P02" -> "LOG_CARD"
                "P03" -> "LOG_EASYPAY"
                else -> ""
            }
        }
    }

    // the members below under the names the payment-history screen uses

    /** The cash-receipt number the next LOG_CASH row of this return takes (transactionSeq). */
    var nextNo: String
        get() = transactionSeq
        set(value) {
            // The value is used as given; it is neither checked nor padded.
            transactionSeq = value
        }

    /** The payment-log rows listed (dataList). */
    val itemList: ArrayList<ContentValues>
        get() = dataList
    /** The receipt panel's cancel reply: saved as this row's LOG_CASH record (saveReturnLog). */
    fun applyResult(data: ArrayList<*>) {
        // The cast is unchecked, so no element type is verified here. saveReturnLog still needs a
        // String at index 13.
        @Suppress("UNCHECKED_CAST")
        saveReturnLog(data as ArrayList<Any>)
    }

    /**
     * A listed approval's cancel (its row's button): the row is selected, then a card goes to the card screen, an
     * easy payment to the easy-pay screen and a cash receipt to the receipt panel, each cancelling it.
     */
    fun cancelApproval(position: Int) {
        // A negative or too-large position, or a row whose USEYN is not exactly "N" (including a
        // missing one), is ignored. For example, position 2 in a two-row list returns without
        // doing anything.
        if (position < 0 || position >= dataList.size || dataList[position].getAsString("USEYN") != "N") return
        selectedIndex = position
        // A PAYCD other than P01, P02 or P03 changes selectedIndex but starts no cancel.
        when (dataList[position].getAsString("PAYCD")) {
            "P02" -> startCardAuth()
            "P03" -> startPayAuth()
            "P01" -> saveNoAuthLog()
        }
    }

    /** The same as applyResult, as the KIS/KOVAN reply handler calls it. */
    fun completeVoid(data: ArrayList<*>) = applyResult(data)

    /** The receipt was already cancelled at the terminal: the row's log is marked used (saveLogRecord). */
    fun applyFailure() = saveLogRecord()

    /** The same as applyFailure, as the KIS reply handler calls it. */
    fun finishVoid() = saveLogRecord()

    /** Shows (0) or hides (8) the cash-receipt panel of this screen. */
    fun setVisibility(visibility: Int) {
        // Any value other than VISIBLE hides the child fragment. INVISIBLE (4), for example, keeps
        // the container's space while hiding the panel.
        binding!!.fvaCashReceipt.setVisibility(visibility)
        val transaction = childFragmentManager.beginTransaction()
        if (visibility == View.VISIBLE) {
            transaction.show(getReceiptService())
        } else {
            transaction.hide(getReceiptService())
        }
        transaction.commit()
    }
}
