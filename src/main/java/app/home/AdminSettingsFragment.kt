/*
 * Shows an admin settings screen as seven tabs, loading stored values from SharedPreferences into
 * the tab views and writing them back in saveSettings. onViewCreated fills each spinner from a
 * fixed list, then loads the stored values, then attaches listeners, so loading does not fire
 * them. Switching tabs swaps the visible content at once and restyles the tab buttons 20 ms later;
 * currentTab changes only when that restyle succeeds. A child PrinterFragment serves the equipment
 * tab, receives the OrderCallback events, and supplies the rows for the printer delete
 * confirmation. Aliases and companion statics expose the same members under the names other
 * classes use.
 */
package app.home

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.LinearLayout
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.Spinner
import android.widget.TextView

import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.appcompat.widget.SwitchCompat
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat

import app.binding.BindingGroup
import app.binding.IcTabContent1Binding
import app.binding.IcTabContent5Binding
import app.binding.MainBinding
import app.binding.ShapeAppearanceBuilder
import app.binding.IcTabContent6Binding

import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.tellevex.unionlite.R
import app.ui.base.CustomActivity
import com.tellevex.unionlite.application.UnionApp

import app.callback.OrderCallback
import app.ui.click.ClickListenerAdapter
import app.log.DebugLog
import app.navigation.TransactionHelper
import app.printer2.PrinterFragment
import app.spinner.SpinnerLiteAdapter
import app.callback.ResultCallback
import app.ui.SpinnerAdapter
import app.util.AppUtils
import app.ui.swipe.SwipeDragCallback as ViewUtils

/**
 * Implements OrderCallback only to forward each data event to the child PrinterFragment held in
 * presenter.
 */
class AdminSettingsFragment : androidx.fragment.app.Fragment(), OrderCallback {
    /**
     * Reused unchanged as screenId and logTag further down.
     */
    @JvmField
    val logPrefix = "[관리자설정]"
    /**
     * The application context, taken at construction, so it is usable before onAttach;
     * setButtonState resolves tab colors through it.
     */
    @JvmField
    val context: Context = UnionApp.context()

    /**
     * Kotlin runs property initializers and init blocks in textual order, so load() runs before
     * prefs and appData below are fetched from the same component.
     */
    init {
        UnionApp.appComponent().load()
    }

    @JvmField
    val prefs: SharedPreferences = UnionApp.appComponent().preferences()
    @JvmField
    val appData = UnionApp.appComponent().appData()

    /**
     * The child-fragment tag under which the PrinterFragment is added and later looked up, both in
     * onViewCreated and in the presenter initializer.
     */
    val printerKey: String = "printer_management"

    /**
     * 1-based index of the visible tab, from 1 to 7; it starts at 1 and is reset to 1 in every
     * onViewCreated.
     */
    @JvmField
    var currentTab = 1

    /**
     * These lists live as long as the fragment, while the adapters built in onViewCreated hold
     * these same list objects; onDestroyView empties them, so a recreated view does not append
     * every entry a second time.
     */
    val cardCompanyItems = ArrayList<String>()
    val vanItems = ArrayList<String>()
    val installmentItems = ArrayList<String>()
    val saleTimeItems = ArrayList<String>()
    val pushItems = ArrayList<String>()
    val printItems = ArrayList<String>()
    val readerItems = ArrayList<String>()
    /**
     * Together with posAppActivity, names the explicit activity that the VAN button starts.
     */
    @JvmField
    val posAppPackage = "com.koces.androidpos"
    @JvmField
    val posAppActivity = "com.koces.androidpos.AppToAppActivity"

    @JvmField
    val pickerLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }

    init {
        registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { }
    }

    /**
     * Registered while the fragment is constructed, since the Activity Result API accepts
     * registration only before the fragment is created; each result it receives goes to
     * onPrinterDeleteAnswer.
     */
    @JvmField
    val secondLauncher = registerForActivityResult(androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult()) { onPrinterDeleteAnswer(it) }

    /**
     * Resolved once, on first access. If the fragment is added and a PrinterFragment already sits
     * under printerKey (after a restore), that instance is reused; otherwise a new one is made.
     * The first access happens in onViewCreated, so both the null check there and this lookup see
     * the same child manager state.
     */
    val presenter: PrinterFragment by lazy {
        (if (isAdded) childFragmentManager.findFragmentByTag(printerKey) as? PrinterFragment else null) ?: PrinterFragment()
    }

    /**
     * Set in onCreate from the hosting activity; used for alerts, keyboard hiding, overlays and as
     * the adapters' context.
     */
    lateinit var parentActivity: CustomActivity
    /**
     * The tab content view that is currently visible, hidden by the next switchTab; it is replaced
     * only together with currentTab.
     */
    lateinit var currntTabLayout: View
    /**
     * Kept so the spinner listeners can copy each selected position into the adapter, which has
     * selectedPosition -1 until then.
     */
    var cardCompanyAdapter: SpinnerLiteAdapter? = null
    var vanAdapter: SpinnerLiteAdapter? = null

    /**
     * All of these lateinit fields are assigned in onViewCreated; reading one earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var tabContent1: ScrollView
    lateinit var tabContent2: ScrollView
    lateinit var tabContent3: FrameLayout
    lateinit var icTabContent1: IcTabContent1Binding
    lateinit var icTabContent2: BindingGroup
    lateinit var icTabContent4: ShapeAppearanceBuilder
    /** icTabContent4 under the name the bottom-message watcher (TextChangeListener 7) reads; null until the view is bound. */
    @JvmField
    var tabBinding4: app.binding.ActivityStoreInfoBinding? = null
    /** The other tabs under the names the store save and the KOCES download (StoreSettingsClickListener) read; null until bound. */
    @JvmField
    var tabBinding1: IcTabContent1Binding? = null
    @JvmField
    var tabBinding2: BindingGroup? = null
    @JvmField
    var tabBinding5: IcTabContent5Binding? = null
    @JvmField
    var tabBinding6: IcTabContent6Binding? = null
    @JvmField
    var tabBinding7: BindingGroup? = null
    lateinit var icTabContent5: IcTabContent5Binding
    lateinit var icTabContent6: IcTabContent6Binding
    lateinit var icTabContent7: BindingGroup
    /**
     * Assigned in onCreateView and never cleared in this class; every later use dereferences it
     * with !!.
     */
    @JvmField
    var binding: MainBinding? = null

    // 탭 번호에 해당하는 제목
    fun getTabTitle(tabIndex: Int): String {
        // Any index outside 1 to 6, including 7 from the seventh tab button, falls through to the
        // last title.
        return when (tabIndex) {
            1 -> "VAN 세팅"
            2 -> "나의매장 정보"
            3 -> "장비 관리"
            4 -> "영수증 설정"
            5 -> "일반 설정"
            6 -> "PUSH 설정"
            else -> "회원 설정"
        }
    }

    // 화면의 설정값을 SharedPreferences에 저장
    fun saveSettings() {
        // The editor's puts take effect only at the apply() call at the end. If any line throws
        // first (a cast or a toInt), none of the earlier values are written.
        val editor = prefs.edit()
        // Text fields are trimmed before storing, so leading and trailing spaces never reach
        // preferences.
        editor.putString("MS_NAME", (icTabContent2.storeNameOrNewPoint as EditText).text.toString().trim())
        editor.putString("bizid", (icTabContent2.bizIdOrExcellentCash as EditText).text.toString().trim())
        editor.putString("MS_CEO", (icTabContent2.ceoOrPointLayout as EditText).text.toString().trim())
        editor.putString("MS_TEL", (icTabContent2.telOrCustomerSwitch as EditText).text.toString().trim())
        editor.putString("MS_PHON", (icTabContent2.phoneOrNormalCash as EditText).text.toString().trim())
        // The field holds address1 joined with address2 (see loadMainSettings); the whole text is
        // stored as MS_ADDR1 and MS_ADDR2 is cleared, so the next load shows the same text without
        // repeating the second part.
        editor.putString("MS_ADDR1", (icTabContent2.addressOrExcellentCard as EditText).text.toString().trim())
        editor.putString("MS_ADDR2", "")
        // Inverse of the mapping in loadMainSettings: label "선불" is stored as 0 and any other
        // label as 1, for example "후불" gives 1.
        editor.putInt(
            "saletype",
            if ((icTabContent2.saleTypeOrPointSwitch as AppCompatButton).text.toString() != "선불") 1 else 0
        )
        // Stores the spinner position, not the count on the label: choosing "6개" stores 2, because
        // the list starts at "4개".
        editor.putInt("numberHorizontalMenus", (icTabContent2.menuCountOrNormalCard as Spinner).selectedItemPosition)
        editor.putString("orderSocketIp", icTabContent2.socketIpOrDivider.text.toString().trim())
        // Spinner values are stored as list positions, so reordering or inserting entries in the
        // onViewCreated lists changes what already-stored numbers mean.
        editor.putInt("icReaderType", (icTabContent1.readerSpinner as Spinner).selectedItemPosition)
        editor.putInt("companyvandiv", (icTabContent1.spinnerCardVendor as Spinner).selectedItemPosition)
        editor.putInt("vandiv", (icTabContent1.spinnerVanType as Spinner).selectedItemPosition)
        editor.putString("vanBizrno", (icTabContent1.etBizId as EditText).text.toString().trim())
        editor.putString("vanTrmnlNo", (icTabContent1.etStoreTerminalLocal as EditText).text.toString().trim())
        editor.putString("vanSerialNo", (icTabContent1.etSerial as EditText).text.toString().trim())
        editor.putString("pgBizrno", (icTabContent1.etMerchantId as EditText).text.toString().trim())
        editor.putString("pgTrmnlNo", (icTabContent1.etTerminalPg as EditText).text.toString().trim())
        // Each switch becomes the string "Y" or "N"; loadBillSettings treats only an exact "Y" as
        // on.
        editor.putString("billVisibleYN", if ((icTabContent4.topLeftSize as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("billAutoYN", if ((icTabContent4.topLeftCorner as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("billTwoYN", if ((icTabContent4.bottomLeftCorner as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("billReadyYN", if ((icTabContent4.topRightCorner as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("billReturnYN", if ((icTabContent4.bottomRightCorner as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("billBotMsg", (icTabContent4.topRightEdge as EditText).text.toString().trim())
        editor.putString("etcBusinessYN", if ((icTabContent4.topRightSize as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("orderAutoYN", if ((icTabContent4.bottomRightSize as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("orderReturnYN", if ((icTabContent4.bottomLeftSize as SwitchCompat).isChecked) "Y" else "N")
        editor.putString("orderTwoYN", if ((icTabContent4.topLeftEdge as SwitchCompat).isChecked) "Y" else "N")
        editor.putInt("billPrintDiv", (icTabContent4.bottomRightEdge as Spinner).selectedItemPosition)
        editor.putInt("saleTimeDiv", (icTabContent5.saleTimeSpinner as Spinner).selectedItemPosition)
        editor.putInt("pushType", (icTabContent6.pushSpinner as Spinner).selectedItemPosition)
        editor.putBoolean("useCustomer", (icTabContent7.telOrCustomerSwitch as SwitchCompat).isChecked)
        // toInt throws NumberFormatException on blank or non-digit text, so every customer number
        // field below must hold an integer at save time.
        editor.putInt("custNewPoint", (icTabContent7.storeNameOrNewPoint as EditText).text.toString().toInt())
        editor.putBoolean("custPointYN", (icTabContent7.saleTypeOrPointSwitch as SwitchCompat).isChecked)
        editor.putInt("custNormalCashRate", (icTabContent7.phoneOrNormalCash as EditText).text.toString().toInt())
        editor.putInt("custNormalCardRate", (icTabContent7.menuCountOrNormalCard as EditText).text.toString().toInt())
        editor.putInt("custExcellentCashRate", (icTabContent7.bizIdOrExcellentCash as EditText).text.toString().toInt())
        editor.putInt("custExcellentCardRate", (icTabContent7.addressOrExcellentCard as EditText).text.toString().toInt())
        editor.putInt("custVIPCashRate", (icTabContent7.orderTypeOrVipCash as EditText).text.toString().toInt())
        editor.putInt("custVIPCardRate", (icTabContent7.socketIpLabelOrVipCard as EditText).text.toString().toInt())
        editor.apply()
    }

    /**
     * Every click handler set through here is wrapped in ClickListenerAdapter and does not call
     * the lambda directly.
     */
    fun setClickListener(view: View, action: (View) -> Unit) {
        view.setOnClickListener(ClickListenerAdapter { action(it) })
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Requires the host activity to be a CustomActivity; any other host makes this cast throw.
        parentActivity = activity as CustomActivity
        DebugLog.debug()
        DebugLog.debug()
        DebugLog.debug()
    }

    /**
     * Inflated without attaching to container; the fragment manager attaches the returned root
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MainBinding.inflate(inflater, container, false)
        return binding!!.root
    }

    /**
     * Clearing the shared item lists comes first; the view tree release that follows may throw,
     * and that error is ignored so super.onDestroyView still runs.
     */
    override fun onDestroyView() {
        cardCompanyItems.clear()
        vanItems.clear()
        installmentItems.clear()
        saleTimeItems.clear()
        pushItems.clear()
        printItems.clear()
        readerItems.clear()
        try {
            ViewUtils.releaseViewTree(binding!!.root)
        } catch (e: Exception) {
        }
        // Only asks the runtime for a collection; the JVM may ignore the request.
        System.gc()
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The presenter is placed into fragmentContainer under printerKey only when no fragment is
        // held under that tag yet. On restore or return this step is skipped.
        if (childFragmentManager.findFragmentByTag(printerKey) == null) {
            // The add is committed asynchronously through the child manager; a later
            // findFragmentByTag sees the fragment only once the transaction has run.
            val manager = childFragmentManager
            val transaction = TransactionHelper.newTransaction(manager, manager)
            transaction.add(R.id.fragmentContainer, presenter, printerKey)
            transaction.commit()
        }

        // Tab state is reset to the first tab on every new view, matching tabContent1 as the
        // starting visible content.
        currntTabLayout = binding!!.tabContent1
        currentTab = 1
        tabContent1 = binding!!.tabContent1
        tabContent2 = binding!!.tabContent2
        tabContent3 = binding!!.tabContent3
        icTabContent1 = binding!!.icTabContent1
        icTabContent2 = binding!!.icTabContent2
        icTabContent4 = binding!!.icTabContent4
        tabBinding4 = app.binding.ActivityStoreInfoBinding.of(icTabContent4)
        tabBinding1 = icTabContent1
        tabBinding2 = icTabContent2
        tabBinding5 = binding!!.icTabContent5
        tabBinding6 = binding!!.icTabContent6
        tabBinding7 = binding!!.icTabContent7
        icTabContent5 = binding!!.icTabContent5
        icTabContent6 = binding!!.icTabContent6
        icTabContent7 = binding!!.icTabContent7

        // 드롭다운 팝업이 포커스를 가져가지 않도록 처리
        (icTabContent1.spinnerCardVendor as Spinner).disablePopupFocus()
        (icTabContent1.spinnerVanType as Spinner).disablePopupFocus()
        (icTabContent2.menuCountOrNormalCard as Spinner).disablePopupFocus()
        (icTabContent4.bottomRightEdge as Spinner).disablePopupFocus()
        (icTabContent5.saleTimeSpinner as Spinner).disablePopupFocus()
        (icTabContent6.pushSpinner as Spinner).disablePopupFocus()

        // The root layout is handed to the activity so the system bars are hidden for this screen.
        parentActivity.hideSystemBars(binding!!.aapRootLayout)

        // Spinner lists and adapters must be set before the load calls below, because setSelection
        // needs the entries to exist. Any exception in this block only logs and alerts; the
        // listeners after the block are still attached.
        try {
            (icTabContent2.addressOrExcellentCard as EditText).setHorizontallyScrolling(false)
            (icTabContent2.addressOrExcellentCard as EditText).maxLines = 1

            // Positions 0 to 3 of this list are what billPrintDiv stores.
            val printItems = printItems
            printItems.add("출력안함")
            printItems.add("기본출력")
            printItems.add("현금만 출력안함")
            printItems.add("출력여부 선택")
            val dataAdapter = SpinnerLiteAdapter(0)
            dataAdapter.context = parentActivity
            dataAdapter.items = printItems
            dataAdapter.itemSizeDp = 48
            dataAdapter.itemMarginDp = 16
            // The adapter starts with no row marked; it is told the real selection only from a
            // spinner listener.
            dataAdapter.selectedPosition = -1
            (icTabContent4.bottomRightEdge as Spinner).adapter = dataAdapter

            // Eleven entries, positions 0 to 10, stored as companyvandiv; position 0 is "NONE",
            // which is also the load default.
            val cardCompanyItems = cardCompanyItems
            cardCompanyItems.add("NONE")
            cardCompanyItems.add("[ KIS ] : KIS정보통신")
            cardCompanyItems.add("[ KOVAN ] : 주식회사 코밴")
            cardCompanyItems.add("[ KSNET ] : (주)케이에스넷")
            cardCompanyItems.add("[ KFTC ] : 금융결제원")
            cardCompanyItems.add("[ SMARTRO ] : 주식회사 스마트로 (VAN정보 없어서 테스트 못 함)")
            cardCompanyItems.add("[ KOCES ] : 한국신용카드결제(주)")
            cardCompanyItems.add("[ DAOU ] : (주)다우데이타")
            cardCompanyItems.add("[ NICE ] : NICE정보통신(주)")
            cardCompanyItems.add("[ JTNET ] : NICE페이먼츠(주)")
            cardCompanyItems.add("[ SPC ] : (주)Secta9ine")
            val dataAdapter1 = SpinnerLiteAdapter(1)
            dataAdapter1.context = parentActivity
            dataAdapter1.items = cardCompanyItems
            dataAdapter1.itemSizeDp = 48
            dataAdapter1.itemMarginDp = 16
            dataAdapter1.selectedPosition = -1
            cardCompanyAdapter = dataAdapter1
            (icTabContent1.spinnerCardVendor as Spinner).adapter = dataAdapter1

            // Nineteen entries, positions 0 to 18, stored as vandiv; position 0 is "NONE".
            val vanItems = vanItems
            vanItems.add("NONE")
            vanItems.add("KIS정보통신(주) - ANDAGT")
            vanItems.add("(주)코밴 - VPOS")
            vanItems.add("(주)케이에스넷 - KSCAT")
            vanItems.add("금융결제원 - KFTC Mobile")
            vanItems.add("주식회사 스마트로 - VCAT")
            vanItems.add("한국신용카드결제(주) - KocesICAPP")
            vanItems.add("(주)다우데이타 - DaouAP")
            vanItems.add("NICE정보통신(주) - ANDNVCAT")
            vanItems.add("NICE페이먼츠(주) - tPay Daemon")
            vanItems.add("(주)Secta9ine - O2VCAT")
            vanItems.add("(주)코밴 - PG+VAN")
            vanItems.add("(주)코밴 - CAT단말기")
            vanItems.add("NHN KCP - CAT단말기")
            vanItems.add("FDK - CAT단말기")
            vanItems.add("(주)SPC네트웍스 - O2CHECK")
            vanItems.add("(주)SPC네트웍스 - CAT단말기")
            vanItems.add("(주)코밴 - CBP3100")
            vanItems.add("(주)코밴 - BizonePay")
            val dataAdapter2 = SpinnerLiteAdapter(5)
            dataAdapter2.context = parentActivity
            dataAdapter2.items = vanItems
            dataAdapter2.itemSizeDp = 48
            dataAdapter2.itemMarginDp = 16
            dataAdapter2.selectedPosition = -1
            vanAdapter = dataAdapter2
            (icTabContent1.spinnerVanType as Spinner).adapter = dataAdapter2

            // Five entries, positions 0 to 4, stored as numberHorizontalMenus; the load default 1
            // selects the second entry.
            val installmentItems = installmentItems
            installmentItems.add("4개")
            installmentItems.add("5개")
            installmentItems.add("6개")
            installmentItems.add("7개")
            installmentItems.add("8개")
            val saAdapter = SpinnerAdapter(parentActivity, installmentItems, 0, 12)
            (icTabContent2.menuCountOrNormalCard as Spinner).adapter = saAdapter

            // A single entry, so the only position saleTimeDiv can receive from this screen is 0.
            val saleTimeItems = saleTimeItems
            saleTimeItems.add("미사용")
            val saAdapter1 = SpinnerAdapter(parentActivity, saleTimeItems, 0, 12)
            (icTabContent5.saleTimeSpinner as Spinner).adapter = saAdapter1

            // Four entries, positions 0 to 3, stored as pushType.
            val pushItems = pushItems
            pushItems.add("Google Push")
            pushItems.add("MQ Push(개발중)")
            pushItems.add("Google + MQ Push(개발중)")
            pushItems.add("Google + Polling(개발중)")
            val saAdapter2 = SpinnerAdapter(parentActivity, pushItems, 0, 12)
            (icTabContent6.pushSpinner as Spinner).adapter = saAdapter2

            // Two entries, positions 0 and 1, stored as icReaderType.
            val readerItems = readerItems
            readerItems.add("일반 리더기")
            readerItems.add("QR/바코드 리더기")
            val saAdapter3 = SpinnerAdapter(parentActivity, readerItems, 0, 12)
            (icTabContent1.readerSpinner as Spinner).adapter = saAdapter3

            // loadMainSettings must run before the order-type check further down, because that
            // check reads the label this call sets.
            loadMainSettings()
            loadVanSettings()
            loadBillSettings()
            (icTabContent5.saleTimeSpinner as Spinner).setSelection(prefs.getInt("saleTimeDiv", 0))
            (icTabContent6.pushSpinner as Spinner).setSelection(prefs.getInt("pushType", 0))
            // Runs before the customer switch listeners are attached, so it sets the dependent
            // visibilities itself instead of relying on them.
            loadCustomerSettings()
        } catch (e: Exception) {
            e.toString()
            DebugLog.error()
            parentActivity.logAlert("ActivityAgentPopup.setOther오류발생: $e")
            // Shows a generic failure alert to the user, while the exception text goes to the log
            // alert on the line above.
            parentActivity.showTimeoutAlert(9999, "화면 생성 도중 오류가 발생했습니다.")
        }

        // The equipment tab's action row reloads the printer list through the child fragment.
        setClickListener(binding!!.icTabContent3.actionLayout as LinearLayout) { presenter.refreshList() }
        setClickListener(binding!!.btnTab1) { switchTab(tabContent1, 1) }
        setClickListener(binding!!.btnTab2) { switchTab(tabContent2, 2) }
        setClickListener(binding!!.btnTab3) { switchTab(tabContent3, 3) }
        // Tabs 4 to 7 pass their content straight from binding, while tabs 1 to 3 use the fields
        // assigned above.
        setClickListener(binding!!.btnTab4) { switchTab(binding!!.tabContent4, 4) }
        setClickListener(binding!!.btnTab5) { switchTab(binding!!.tabContent5, 5) }
        setClickListener(binding!!.btnTab6) { switchTab(binding!!.tabContent6, 6) }
        setClickListener(binding!!.btnTab7) { switchTab(binding!!.tabContent7, 7) }
        // The save button does not call saveSettings directly; it hands this fragment to
        // StoreSettingsClickListener, created with 10, on each click.
        setClickListener(binding!!.btnSave) { StoreSettingsClickListener(this, 10).invoke(it) }

        // 포커스를 받으면 커서를 맨 뒤로 이동
        /* The same handler as a class, TabFocusListener (its kinds 0-3 are these four fields), set below.
        (icTabContent2.storeNameOrNewPoint as EditText).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) (v as EditText).setSelection(v.text.length)
        }
        (icTabContent2.ceoOrPointLayout as EditText).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) (v as EditText).setSelection(v.text.length)
        }
        (icTabContent2.phoneOrNormalCash as EditText).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) (v as EditText).setSelection(v.text.length)
        }
        (icTabContent2.addressOrExcellentCard as EditText).setOnFocusChangeListener { v, hasFocus ->
            if (hasFocus) (v as EditText).setSelection(v.text.length)
        }
        */
        icTabContent2.storeNameOrNewPoint.onFocusChangeListener = TabFocusListener(this, 0)
        // Each listener gets this fragment and its kind number, which tells it which of the four
        // fields it was attached to.
        icTabContent2.ceoOrPointLayout.onFocusChangeListener = TabFocusListener(this, 1)
        icTabContent2.phoneOrNormalCash.onFocusChangeListener = TabFocusListener(this, 2)
        icTabContent2.addressOrExcellentCard.onFocusChangeListener = TabFocusListener(this, 3)

        (icTabContent1.spinnerCardVendor as Spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Copies the new position into the adapter so it can mark the chosen row; the
                    // adapter has no other way to learn the selection.
                    cardCompanyAdapter?.selectedPosition = position
                }

                // Nothing is reset when the selection is lost; the adapter keeps the last position
                // it was given.
                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        (icTabContent1.spinnerVanType as Spinner).onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    vanAdapter?.selectedPosition = position
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }

        setClickListener(icTabContent1.vanButton as AppCompatButton) {
            // An explicit intent by package and class name; the other app must be installed, since
            // startActivity throws ActivityNotFoundException when no such activity exists.
            val intent = Intent().setClassName(posAppPackage, posAppActivity)
            parentActivity.startActivity(intent)
        }

        (icTabContent2.saleTypeOrPointSwitch as AppCompatButton).setOnClickListener {
            val button = it as AppCompatButton
            // Flips between the two labels; any label other than "선불" becomes "선불". saveSettings
            // later turns this label into 0 or 1.
            button.text = if (button.text.toString() == "선불") "후불" else "선불"
        }

        (icTabContent4.topRightEdge as EditText).addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            // Attached after loadBillSettings has already set the text, so the first counter value
            // comes from loadBillSettings. From then on each edit rewrites it, for example a
            // 12-character message shows 12 with "/50".
            override fun afterTextChanged(s: Editable?) {
                (icTabContent4.bottomLeftEdge as TextView).text =
                    getString(R.string.msg_length_info, s?.length ?: 0, "/50")
            }
        })

        // Toggling changes the label and shows or hides the socket IP row with it. The starting
        // state is decided below, from the label loadMainSettings set.
        setClickListener(icTabContent2.orderTypeOrVipCash as TextView) {
            // The label text is the only store of the order type on this screen; the socket IP row
            // is shown for every label except "메인포스".
            val orderType = icTabContent2.orderTypeOrVipCash as TextView
            orderType.text = if (orderType.text.toString() == "메인포스") "오더포스" else "메인포스"
            val ipVisibility = if (orderType.text.toString() != "메인포스") View.VISIBLE else View.GONE
            (icTabContent2.socketIpLabelOrVipCard as TextView).visibility = ipVisibility
            icTabContent2.socketIpOrDivider.visibility = ipVisibility
        }

        // 메인포스가 아니면 주문 서버 IP 입력란 표시
        if ((icTabContent2.orderTypeOrVipCash as TextView).text.toString() != "메인포스") {
            (icTabContent2.socketIpLabelOrVipCard as TextView).visibility = View.VISIBLE
            icTabContent2.socketIpOrDivider.visibility = View.VISIBLE
        } else {
            (icTabContent2.socketIpLabelOrVipCard as TextView).visibility = View.GONE
            icTabContent2.socketIpOrDivider.visibility = View.GONE
        }

        (icTabContent7.telOrCustomerSwitch as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            // The outer customer switch shows or hides the customer layout and the point switch;
            // the point switch's own checked state is not changed.
            icTabContent7.partnerIdOrCustomerLayout.visibility = visibility
            (icTabContent7.saleTypeOrPointSwitch as SwitchCompat).visibility = visibility
        }
        (icTabContent7.saleTypeOrPointSwitch as SwitchCompat).setOnCheckedChangeListener { _, isChecked ->
            val visibility = if (isChecked) View.VISIBLE else View.GONE
            (icTabContent7.storeCodeOrPointMemo as TextView).visibility = visibility
            (icTabContent7.ceoOrPointLayout as ConstraintLayout).visibility = visibility
            // The point switch shows or hides all four point views together, matching the branches
            // in loadCustomerSettings.
            icTabContent7.socketIpOrDivider.visibility = visibility
            (icTabContent7.storeNameOrNewPoint as EditText).visibility = visibility
        }
    }

    // 스피너 드롭다운 팝업의 포커스 비활성화
    fun Spinner.disablePopupFocus() {
        // Reaches the spinner's private popup through reflection: the spinner's mPopup field,
        // then, if that is a list popup, its own mPopup PopupWindow, which is made non-focusable.
        // In dialog mode the controller is not a list popup and nothing changes.
        try {
            val isAppCompat = this is AppCompatSpinner
            val spinnerClass = if (isAppCompat) AppCompatSpinner::class.java else Spinner::class.java
            // The class checked must match the spinner kind, since AppCompat spinners hold the
            // AppCompat list popup and platform spinners hold the platform one.
            val controllerClass = if (isAppCompat) androidx.appcompat.widget.ListPopupWindow::class.java else ListPopupWindow::class.java
            val popupField = spinnerClass.getDeclaredField("mPopup")
            popupField.isAccessible = true
            val popupController = popupField.get(this)
            // isInstance also accepts subclasses, while getDeclaredField below finds only fields
            // declared on controllerClass itself.
            if (controllerClass.isInstance(popupController)) {
                val popupWindowField = controllerClass.getDeclaredField("mPopup")
                popupWindowField.isAccessible = true
                val popupInst = popupWindowField.get(popupController)
                if (popupInst is PopupWindow) {
                    popupInst.isFocusable = false
                }
            }
        } catch (e: Exception) {
            // If a private field is missing or inaccessible, the spinner keeps its default popup
            // and the error is only printed.
            e.printStackTrace()
        }
    }

    /**
     * Defined as a member extension, so disablePopupFocus is callable only inside this fragment.
     */
    fun switchTab(view: View, index: Int) {
        parentActivity.hideKeyboard()
        // The keyboard is hidden even when the tapped tab is already shown; only then does a
        // repeat tap return.
        if (currentTab == index) {
            return
        }
        parentActivity.logAlert("탭 변경 : $index")
        // Both branches hide the old content and show the new one immediately, before any button
        // styling.
        if (currentTab > index) {
            currntTabLayout.visibility = View.GONE
            view.visibility = View.VISIBLE
        } else {
            currntTabLayout.visibility = View.GONE
            view.visibility = View.VISIBLE
        }
        // The restyle runs 20 ms later on the main looper. Until it succeeds, currentTab and
        // currntTabLayout still name the old tab, so a tap in that window compares against the old
        // index.
        Handler(Looper.getMainLooper()).postDelayed({
            setButtonState(currentTab, index, object : ResultCallback {
                override fun onResult(result: Any?) {
                    // Only a true result commits the switch; on false the new content is already
                    // visible but the state still points to the old tab.
                    if (result == true) {
                        currentTab = index
                        currntTabLayout = view
                    }
                }
            })
        }, 20L)
    }

    /**
     * Resets the button of fromTab, then highlights toTab and reports through onComplete. For
     * example, from 2 to 5 it greys button 2, hides indicator 2, colors button 5, shows the save
     * button, and fades in indicator 5 with the fifth title.
     */
    fun setButtonState(fromTab: Int, toTab: Int, onComplete: ResultCallback?) {
        try {
            // 현재 탭 비활성화
            when (fromTab) {
                1 -> {
                    binding!!.btnTab1.backgroundTintList = ContextCompat.getColorStateList(context, R.color.searchBackground)
                    binding!!.btnTab1.setTextColor(context.getColor(R.color.primaryTextColor))
                    binding!!.indicatorTab1.visibility = View.GONE
                }

                2 -> {
                    binding!!.btnTab2.backgroundTintList = ContextCompat.getColorStateList(context, R.color.searchBackground)
                    binding!!.btnTab2.setTextColor(context.getColor(R.color.primaryTextColor))
                    binding!!.indicatorTab2.visibility = View.GONE
                }

                3 -> {
                    binding!!.btnTab3.backgroundTintList = ContextCompat.getColorStateList(context, R.color.searchBackground)
                    binding!!.btnTab3.setTextColor(context.getColor(R.color.primaryTextColor))
                    binding!!.indicatorTab3.visibility = View.GONE
                }

                4 -> {
                    binding!!.btnTab4.backgroundTintList = ContextCompat.getColorStateList(context, R.color.searchBackground)
                    binding!!.btnTab4.setTextColor(context.getColor(R.color.primaryTextColor))
                    binding!!.indicatorTab4.visibility = View.GONE
                }

                5 -> {
                    binding!!.btnTab5.backgroundTintList = ContextCompat.getColorStateList(context, R.color.searchBackground)
                    binding!!.btnTab5.setTextColor(context.getColor(R.color.primaryTextColor))
                    binding!!.indicatorTab5.visibility = View.GONE
                }

                6 -> {
                    binding!!.btnTab6.backgroundTintList = ContextCompat.getColorStateList(context, R.color.searchBackground)
                    binding!!.btnTab6.setTextColor(context.getColor(R.color.primaryTextColor))
                    binding!!.indicatorTab6.visibility = View.GONE
                }

                7 -> {
                    binding!!.btnTab7.backgroundTintList = ContextCompat.getColorStateList(context, R.color.searchBackground)
                    binding!!.btnTab7.setTextColor(context.getColor(R.color.primaryTextColor))
                    binding!!.indicatorTab7.visibility = View.GONE
                }

                else -> {
                    // An unknown fromTab reports false before any styling of toTab happens.
                    onComplete?.onResult(false)
                    return
                }
            }

            // 선택된 탭 활성화
            when (toTab) {
                1 -> {
                    // Every branch that reaches toTab also sets the save button visible again,
                    // whatever setActionEnabled last chose; isEnabled is left as it was.
                    binding!!.btnTab1.backgroundTintList = ContextCompat.getColorStateList(context, R.color.appbar)
                    binding!!.btnTab1.setTextColor(context.getColor(R.color.base01))
                    binding!!.btnSave.visibility = View.VISIBLE
                    // The header title changes when the fade starts, not when it ends.
                    YoYo.with(Techniques.FadeIn)
                        .onStart { binding!!.tvTitle.text = getTabTitle(1) }
                        .duration(150L)
                        .playOn(binding!!.indicatorTab1)
                    onComplete?.onResult(true)
                    return
                }

                2 -> {
                    binding!!.btnTab2.backgroundTintList = ContextCompat.getColorStateList(context, R.color.appbar)
                    binding!!.btnTab2.setTextColor(context.getColor(R.color.base01))
                    binding!!.btnSave.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                        .onStart { binding!!.tvTitle.text = getTabTitle(2) }
                        .duration(150L)
                        .playOn(binding!!.indicatorTab2)
                    onComplete?.onResult(true)
                    return
                }

                3 -> {
                    binding!!.btnTab3.backgroundTintList = ContextCompat.getColorStateList(context, R.color.appbar)
                    binding!!.btnTab3.setTextColor(context.getColor(R.color.base01))
                    binding!!.btnSave.visibility = View.VISIBLE
                    // Only the equipment tab also reloads the printer list each time it is
                    // selected.
                    presenter.refreshList()
                    YoYo.with(Techniques.FadeIn)
                        .onStart { binding!!.tvTitle.text = getTabTitle(3) }
                        .duration(150L)
                        .playOn(binding!!.indicatorTab3)
                    onComplete?.onResult(true)
                    return
                }

                4 -> {
                    binding!!.btnTab4.backgroundTintList = ContextCompat.getColorStateList(context, R.color.appbar)
                    binding!!.btnTab4.setTextColor(context.getColor(R.color.base01))
                    binding!!.btnSave.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                        .onStart { binding!!.tvTitle.text = getTabTitle(4) }
                        .duration(150L)
                        .playOn(binding!!.indicatorTab4)
                    onComplete?.onResult(true)
                    return
                }

                5 -> {
                    binding!!.btnTab5.backgroundTintList = ContextCompat.getColorStateList(context, R.color.appbar)
                    binding!!.btnTab5.setTextColor(context.getColor(R.color.base01))
                    binding!!.btnSave.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                        .onStart { binding!!.tvTitle.text = getTabTitle(5) }
                        .duration(150L)
                        .playOn(binding!!.indicatorTab5)
                    onComplete?.onResult(true)
                    return
                }

                6 -> {
                    binding!!.btnTab6.backgroundTintList = ContextCompat.getColorStateList(context, R.color.appbar)
                    binding!!.btnTab6.setTextColor(context.getColor(R.color.base01))
                    binding!!.btnSave.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                        .onStart { binding!!.tvTitle.text = getTabTitle(6) }
                        .duration(150L)
                        .playOn(binding!!.indicatorTab6)
                    onComplete?.onResult(true)
                    return
                }

                7 -> {
                    binding!!.btnTab7.backgroundTintList = ContextCompat.getColorStateList(context, R.color.appbar)
                    binding!!.btnTab7.setTextColor(context.getColor(R.color.base01))
                    binding!!.btnSave.visibility = View.VISIBLE
                    YoYo.with(Techniques.FadeIn)
                        .onStart { binding!!.tvTitle.text = getTabTitle(7) }
                        .duration(150L)
                        .playOn(binding!!.indicatorTab7)
                    onComplete?.onResult(true)
                    return
                }
            }
        } catch (e: Exception) {
            DebugLog.error()
            // Any exception in the middle of styling reports false, so switchTab keeps the old tab
            // state even if some views were already restyled.
            onComplete?.onResult(false) // 에러 발생 시 콜백 호출
        }
    }

    override fun onDataInserted(values: ContentValues) {
        // Each OrderCallback event is handed unchanged to the child fragment; onDataSetChanged
        // maps to a full list reload.
        presenter.onDataInserted(values)
    }

    fun setEmptyUiState() {
        // A missing binding makes this a no-op, so it does nothing without a view.
        if (binding == null) return

        // The child fragment's data is cleared before its container is hidden and the empty view
        // is shown.
        presenter.onDataCleared()
        binding!!.fragmentContainer.visibility = View.GONE
        binding!!.emptyView.visibility = View.VISIBLE
    }

    override fun onDataUpdated(values: ContentValues) {
        presenter.onDataUpdated(values)
    }

    override fun onDataCleared() {
        presenter.onDataCleared()
    }

    override fun onDataSetChanged() {
        presenter.refreshList()
    }

    /**
     * INVISIBLE, not GONE, so the hidden save button keeps its space and the layout does not
     * shift.
     */
    fun setActionEnabled(enabled: Boolean) {
        val saveButton = binding!!.btnSave
        saveButton.isEnabled = enabled
        saveButton.visibility = if (enabled) View.VISIBLE else View.INVISIBLE
    }

    /**
     * Reads customer preferences into the seventh tab. Each missing key falls back to false or 0,
     * so a fresh install shows both switches off and every number as "0".
     */
    fun loadCustomerSettings() {
        (icTabContent7.telOrCustomerSwitch as SwitchCompat).isChecked = prefs.getBoolean("useCustomer", false)
        (icTabContent7.saleTypeOrPointSwitch as SwitchCompat).isChecked = prefs.getBoolean("custPointYN", false)
        (icTabContent7.storeNameOrNewPoint as EditText).setText(prefs.getInt("custNewPoint", 0).toString())

        // The switches were set above while no listener was attached, so the dependent views are
        // shown or hidden here by hand, with the same rules the listeners use.
        if ((icTabContent7.telOrCustomerSwitch as SwitchCompat).isChecked) {
            icTabContent7.partnerIdOrCustomerLayout.visibility = View.VISIBLE
            (icTabContent7.saleTypeOrPointSwitch as SwitchCompat).visibility = View.VISIBLE
        } else {
            icTabContent7.partnerIdOrCustomerLayout.visibility = View.GONE
            (icTabContent7.saleTypeOrPointSwitch as SwitchCompat).visibility = View.GONE
        }

        if ((icTabContent7.saleTypeOrPointSwitch as SwitchCompat).isChecked) {
            (icTabContent7.storeCodeOrPointMemo as TextView).visibility = View.VISIBLE
            (icTabContent7.ceoOrPointLayout as ConstraintLayout).visibility = View.VISIBLE
            icTabContent7.socketIpOrDivider.visibility = View.VISIBLE
            (icTabContent7.storeNameOrNewPoint as EditText).visibility = View.VISIBLE
        } else {
            (icTabContent7.storeCodeOrPointMemo as TextView).visibility = View.GONE
            (icTabContent7.ceoOrPointLayout as ConstraintLayout).visibility = View.GONE
            icTabContent7.socketIpOrDivider.visibility = View.GONE
            (icTabContent7.storeNameOrNewPoint as EditText).visibility = View.GONE
        }

        // Integers are shown as plain decimal text; saveSettings parses them back with toInt, so
        // the round trip holds only while the fields contain digits.
        val normalCashRate = prefs.getInt("custNormalCashRate", 0).toString()
        (icTabContent7.phoneOrNormalCash as EditText).setText(normalCashRate)
        val normalCardRate = prefs.getInt("custNormalCardRate", 0).toString()
        (icTabContent7.menuCountOrNormalCard as EditText).setText(normalCardRate)
        val exeCashRate = prefs.getInt("custExcellentCashRate", 0).toString()
        (icTabContent7.bizIdOrExcellentCash as EditText).setText(exeCashRate)
        val exeCardRate = prefs.getInt("custExcellentCardRate", 0).toString()
        (icTabContent7.addressOrExcellentCard as EditText).setText(exeCardRate)
        val vipCashRate = prefs.getInt("custVIPCashRate", 0).toString()
        (icTabContent7.orderTypeOrVipCash as EditText).setText(vipCashRate)
        val vipCardRate = prefs.getInt("custVIPCardRate", 0).toString()
        (icTabContent7.socketIpLabelOrVipCard as EditText).setText(vipCardRate)
    }

    /**
     * Each spinner is set from its stored position and each text field from its stored string,
     * with defaults 0 and the empty string.
     */
    fun loadVanSettings() {
        // A stored position of 0 selects "NONE" in both VAN lists.
        val cardCompanyVanDiv = prefs.getInt("companyvandiv", 0)
        (icTabContent1.spinnerCardVendor as Spinner).setSelection(cardCompanyVanDiv)
        val vanDiv = prefs.getInt("vandiv", 0)
        (icTabContent1.spinnerVanType as Spinner).setSelection(vanDiv)
        val cbBizRno = prefs.getString("vanBizrno", "")!!
        (icTabContent1.etBizId as EditText).setText(cbBizRno)
        val cbTrmnlNo = prefs.getString("vanTrmnlNo", "")!!
        (icTabContent1.etStoreTerminalLocal as EditText).setText(cbTrmnlNo)
        val cbSerialNo = prefs.getString("vanSerialNo", "")!!
        (icTabContent1.etSerial as EditText).setText(cbSerialNo)
        val pgBizRno = prefs.getString("pgBizrno", "")!!
        (icTabContent1.etMerchantId as EditText).setText(pgBizRno)
        val pgTerminal = prefs.getString("pgTrmnlNo", "")!!
        (icTabContent1.etTerminalPg as EditText).setText(pgTerminal)
        val ic = prefs.getInt("icReaderType", 0)
        (icTabContent1.readerSpinner as Spinner).setSelection(ic)
    }

    /**
     * Only billVisibleYN and etcBusinessYN default to "Y" (on); every other switch defaults to
     * off, and only an exact "Y" turns a switch on.
     */
    fun loadBillSettings() {
        val visible = prefs.getString("billVisibleYN", "Y")!!.equals("Y")
        (icTabContent4.topLeftSize as SwitchCompat).isChecked = visible
        val isAuto = prefs.getString("billAutoYN", "N")!!.equals("Y")
        (icTabContent4.topLeftCorner as SwitchCompat).isChecked = isAuto
        val random = prefs.getString("billTwoYN", "N")!!.equals("Y")
        (icTabContent4.bottomLeftCorner as SwitchCompat).isChecked = random
        val isAuthType = prefs.getString("billReadyYN", "N")!!.equals("Y")
        (icTabContent4.topRightCorner as SwitchCompat).isChecked = isAuthType
        // These two values come through AppUtils helpers rather than a direct getString, unlike
        // the keys around them.
        val isReturn = AppUtils.getBillReturnYn(prefs).equals("Y")
        (icTabContent4.bottomRightCorner as SwitchCompat).isChecked = isReturn
        val msg = AppUtils.getBillBotMsg(prefs)
        (icTabContent4.topRightEdge as EditText).setText(msg)
        // The counter is set here because the TextWatcher that keeps it current is attached only
        // after this load has run.
        val editC = getString(R.string.msg_length_info, AppUtils.getBillBotMsg(prefs).length, "/50")
        (icTabContent4.bottomLeftEdge as TextView).text = editC
        val memo = prefs.getString("etcBusinessYN", "Y")!!.equals("Y")
        (icTabContent4.topRightSize as SwitchCompat).isChecked = memo
        val isNoCustomer = AppUtils.getOrderAutoYn(prefs).equals("Y")
        (icTabContent4.bottomRightSize as SwitchCompat).isChecked = isNoCustomer
        val isNoMember = prefs.getString("orderReturnYN", "N")!!.equals("Y")
        (icTabContent4.bottomLeftSize as SwitchCompat).isChecked = isNoMember
        val isAutoPrint = prefs.getString("orderTwoYN", "N")!!.equals("Y")
        (icTabContent4.topLeftEdge as SwitchCompat).isChecked = isAutoPrint
        val printD = prefs.getInt("billPrintDiv", 0)
        (icTabContent4.bottomRightEdge as Spinner).setSelection(printD)
    }

    /**
     * Fills the store tab. Biz id, telephone and phone have dashes removed before display, so a
     * stored "02-123-4567" appears and is saved back as "021234567".
     */
    fun loadMainSettings() {
        // Order type 0 gives the label "메인포스" and any other value gives "오더포스"; the socket IP row
        // visibility in onViewCreated depends on this label.
        val msType = if (AppUtils.getOrderType(prefs) == 0) "메인포스" else "오더포스"
        (icTabContent2.orderTypeOrVipCash as TextView).text = msType

        (icTabContent2.storeNameOrNewPoint as EditText).setText(AppUtils.getMsName(prefs))
        (icTabContent2.bizIdOrExcellentCash as EditText).setText(AppUtils.getBizId(prefs).replace("-", ""))
        (icTabContent2.ceoOrPointLayout as EditText).setText(AppUtils.getMsCeo(prefs))
        (icTabContent2.telOrCustomerSwitch as EditText).setText(AppUtils.getMsTel(prefs).replace("-", ""))
        (icTabContent2.phoneOrNormalCash as EditText).setText(AppUtils.getMsPhone(prefs).replace("-", ""))
        // 상세주소가 있으면 기본주소 뒤에 붙임
        var address = AppUtils.getMsAddr1(prefs)
        // The second address part is appended with one space only when it is non-empty, so the
        // field never ends with a stray space.
        if (AppUtils.getMsAddr2(prefs).isNotEmpty()) {
            address = address + " " + AppUtils.getMsAddr2(prefs)
        }
        (icTabContent2.addressOrExcellentCard as EditText).setText(address)
        icTabContent2.partnerIdOrCustomerLayout.text = AppUtils.getUnionPartnerId(prefs)
        (icTabContent2.storeCodeOrPointMemo as TextView).text = AppUtils.getStoreCode(prefs)
        // Stored 0 shows "선불" and any other value shows "후불", the reverse of the mapping in
        // saveSettings.
        val preNPost = if (prefs.getInt("saletype", 0) == 0) "선불" else "후불"
        (icTabContent2.saleTypeOrPointSwitch as AppCompatButton).text = preNPost
        (icTabContent2.menuCountOrNormalCard as Spinner).setSelection(prefs.getInt("numberHorizontalMenus", 1))
        // Shown in the IP field, which onViewCreated then shows or hides according to the
        // order-type label.
        icTabContent2.socketIpOrDivider.text = AppUtils.getOrderSocketIp(prefs)
    }

    // The names the printer management (PrinterFragment, PrintAddClickAction) and the store-save
    // reply (ApiResponseTask) use.

    /** The log prefix, sent as the alert's screen ("scr"). */
    @JvmField
    val screenId: String = logPrefix

    /** The tag this screen was added under, sent as the alert's "tag". */
    @JvmField
    var tag: String? = null

    /**
     * Copies the fragment's tag at attach time, so the alias holds the tag given when the fragment
     * was added.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        tag = getTag()
    }

    /** The header's back: the activity's back handling. */
    fun goBack() = parentActivity.onBackPressedDispatcher.onBackPressed()

    /** While the printer form is edited the save button is hidden (setActionEnabled). */
    fun setEditing(editing: Boolean) = setActionEnabled(!editing)

    /** The tag the tab-color result (ResultCallback3) writes before the screen name in its log lines. */
    @JvmField val appTag = "AdminSettingsFragment"

    /** The screen name of the log lines (logPrefix). */
    @JvmField val logTag = logPrefix

    /** Hides the settings content and shows the empty view (setEmptyUiState). */
    fun showEmptyState() = setEmptyUiState()

    /**
     * The answer of the printer delete alert (PrinterFragment.confirmDelete, result 4050), where the old screen's
     * result listener (TabFragmentCallback, its last branch) took it: on confirm the printers asked for are
     * deleted on the server (ALL_DELETE PrintData, by PR_CODE), and the reply (CallbackDispatcher 21) marks
     * them unused in PRINTER_REG and reloads the list.
     */
    fun onPrinterDeleteAnswer(result: androidx.activity.result.ActivityResult) {
        // The overlay is dismissed on every result, including cancel and unexpected codes, before
        // anything else is checked.
        parentActivity.dismissOverlay()
        val answer = result.data
        // Any other result code, or a result without data, is dropped without logging.
        if (result.resultCode != 4050 || answer == null) return
        if (!answer.getBooleanExtra("end", false)) {
            parentActivity.logAlert("프린터 삭제 취소")
            return
        }
        parentActivity.logAlert("프린터 삭제 클릭")
        // Takes the rows the child fragment marked for deletion; an empty list ends here with no
        // server call.
        @Suppress("UNCHECKED_CAST")
        val rows = presenter.pendingDeletes as ArrayList<ContentValues>
        if (rows.isEmpty()) return
        // One JSON entry per row in list order; a row without PR_CODE adds JSON null, so the array
        // length always equals the row count.
        val codes = com.google.gson.JsonArray()
        for (row in rows) {
            val code = row.getAsInteger("PR_CODE")
            codes.add(if (code == null) com.google.gson.JsonNull.INSTANCE else com.google.gson.JsonPrimitive(code))
        }
        // The overlay shown here stays until something dismisses it, for example the next delete
        // answer passing through this method.
        parentActivity.showOverlayWithMessage(parentActivity, "")
        // The rows are copied into a new list for the dispatcher, so later changes to
        // pendingDeletes do not alter what the reply handler receives.
        app.sync.PosSync.deleteAllData(app.dispatch.CallbackDispatcher(presenter, 21, ArrayList(rows)), null, null, null, null,
            null, codes, null, null, null, 958)
    }

    /**
     * Static entry points, so Java callers can reach these two members without a Kotlin instance
     * call.
     */
    companion object {
        /** Stores the screen's settings (saveSettings) once the server accepted them. */
        @JvmStatic
        fun saveSettings(fragment: AdminSettingsFragment) = fragment.saveSettings()

        /** The fragment's tab title (getTabTitle), as the tab-color result names the tab. */
        @JvmStatic
        fun tabTitle(fragment: AdminSettingsFragment, position: Int): String = fragment.getTabTitle(position)
    }
}
