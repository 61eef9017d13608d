package app.order

import app.ui.SaleItemAdapter
import app.alert.TimeoutAlertState
import app.binding.MainScreenBinding
import app.log.DebugLog
import app.prefs.AppPrefs
import app.receipt.DiscountCalcFragment
import app.receipt.EnterPriceFragment
import app.receipt.HoldFragment
import app.receipt.KeypadFragment
import app.receipt.ProductEditFragment
import app.download.SaleUtils
import app.speech.SpeechText
import app.touch.TouchItemCache
import app.ui.base.CustomActivity
import app.util.AppUtils
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert
import com.tellevex.unionlite.application.UnionApp
import android.content.ContentValues
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import androidx.fragment.app.commit
import java.util.TreeMap

/**
 * Holds the sale screen state. The view binding exists only between onCreateView and
 * onDestroyView, so code using binding!! must run inside that window.
 */
class FtoFragment : Fragment() {
    private val tag: String = FtoFragment::class.java.getSimpleName()

    private lateinit var logTag: String

    private var binding: MainScreenBinding? = null

    private lateinit var activity: CustomActivity

    lateinit var itemSelectListAdapter: SaleItemAdapter

    lateinit var itemListAdapter: SaleItemAdapter

    lateinit var openPriceFragment: KeypadFragment

    lateinit var enterPriceFragment: EnterPriceFragment

    private var pendingCount = 0

    var numberText: String = ""

    private var lineCount = 0
    val screenButtons = ArrayList<ContentValues>()
    private lateinit var currencyCode: String

    private var pageCount = 0

    private var lastIndex = 0

    var selectedItemPosition = 0

    val selectedPositions: TreeMap<Int, Boolean> = TreeMap<Int, Boolean>()

    val itemList = ArrayList<ContentValues>()
    val couponList = ArrayList<ContentValues>()
    val items = ArrayList<ContentValues>()
    val cachedLines = ArrayList<ContentValues>()
    val checkedItems = ArrayList<ContentValues>()
    val displayItems = ArrayList<ContentValues>()

    val speechText = SpeechText()

    val holdFragment by lazy { HoldFragment() }
    val dcPopupFragment by lazy { DiscountCalcFragment() }
    val saleSettingFragment by lazy { ProductEditFragment() }

    /**
     * Registered when the property is initialised, because registerForActivityResult must be
     * called before the fragment reaches STARTED. The alert's result is ignored.
     */
    val timeoutAlertLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    fun customTimeoutAlert(resultCode: Int, msg: String, time: Long = 4000L, confirm: Boolean = true) {
        val speechMsg = speechText.getMessage()

        // 알림 단계별로 한 번만 띄운다
        when (lastIndex) {
            1 -> {
                if (TimeoutAlertState.level1Shown) return
                TimeoutAlertState.level1Shown = true
            }
            2 -> {
                if (TimeoutAlertState.level2Shown) return
                TimeoutAlertState.level2Shown = true
            }
            3 -> {
                if (TimeoutAlertState.level3Shown) return
                TimeoutAlertState.level3Shown = true
            }
            4 -> {
                if (TimeoutAlertState.level4Shown) return
                TimeoutAlertState.level4Shown = true
            }
            5 -> {
                if (TimeoutAlertState.level5Shown) return
                TimeoutAlertState.level5Shown = true
            }
            else -> {
                if (TimeoutAlertState.otherShown) return
                TimeoutAlertState.otherShown = true
            }
        }

        showToast("customTimeoutAlert \uc624\ud508 : $msg")
        val intent = Intent(getParentActivity(), ActivityTimeoutAlert::class.java)
        intent.putExtra("time", time)
        intent.putExtra("msg", msg)
        intent.putExtra("speechmsg", speechMsg)
        intent.putExtra("confirm", confirm)
        intent.putExtra("resultCode", resultCode)
        intent.putExtra("level", lastIndex)
        intent.putExtra("requestCode", 4501)
        timeoutAlertLauncher.launch(intent)
    }

    fun reloadItemList() {
        // The old range is reported to the adapter before clearing, while itemList.size still
        // holds the old count.
        itemListAdapter.n(0, itemList.size)
        itemList.clear()
        if (couponList.isNotEmpty()) {
            // pageCount must be a valid index into couponList.
            itemList.addAll(TouchItemCache.getItemList(couponList[pageCount]))
            itemListAdapter.m(0, itemList.size)
            binding!!.itemSelectList.k0(0)
            // One entry is left out of the total, so 11 entries show 10.
            binding!!.totalCount.text = "\ucd1d ${itemList.size - 1}\uac1c"
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // After recreation the FragmentManager restores these by tag, so the restored instances
        // are reused instead of new ones.
        openPriceFragment = childFragmentManager.findFragmentByTag("fto_open_price") as? KeypadFragment ?: KeypadFragment()
        enterPriceFragment = childFragmentManager.findFragmentByTag("fto_enter_price") as? EnterPriceFragment ?: EnterPriceFragment()

        System.currentTimeMillis()

        DebugLog.log()

        DebugLog.log()

        R()

        // A host that is not a CustomActivity throws ClassCastException here.
        activity = getActivity() as CustomActivity

        // ---- Fragment 재사용 (중복 add 방지) ----
        if (savedInstanceState == null) {
            childFragmentManager.commit {
                val kp = R.id.frame

                // 숨김 상태로 보관할 프래그먼트들
                add(kp, dcPopupFragment, "fto_dc_popup")
                hide(dcPopupFragment)

                add(kp, getVm(), "fto_alert_view")
                hide(getVm())

                add(kp, holdFragment, "fto_hold_item")
                hide(holdFragment)
                add(kp, saleSettingFragment, "fto_sale_setting")
                hide(saleSettingFragment)
            }
        }

        getParentActivity().loadSettings()
        getParentActivity().numberfont
        lastIndex = getParentActivity().alertLevel

        currencyCode = getParentActivity().numberFormat
        getParentActivity()
        getActivity() as CustomActivity

        // 전역 상태 로드
        val ctx = UnionApp.instance
        val prefs = AppPrefs.getInstance().getPrefs()
        AppPrefs.getInstance().getUserPrefs()
        AppPrefs.getInstance().getLoginPrefs()

        prefs.getString("clang", "kor")!! == "jpn"
        prefs.getString("printerSocketIp", "127.0.0.1")!!
        // A stored port that is not numeric throws NumberFormatException and aborts onCreate.
        prefs.getString("printerSocketPort", "7512")!!.toInt()
        AppUtils.getMsName(prefs)
        AppUtils.getMsAddr1(prefs)
        AppUtils.getMsAddr2(prefs)
        AppUtils.getMsCeo(prefs)
        val txtBizId = AppUtils.getBizId(prefs)
        if (txtBizId != "") {
            // Only a 10-digit ID without dashes is split 3-2-5, so "1234567890" becomes "123",
            // "45" and "67890".
            if (txtBizId.indexOf("-") == -1) {
                if (txtBizId.length == 10) {
                    txtBizId.substring(0, 3)
                    txtBizId.substring(3, 5)
                    txtBizId.substring(5)
                }
            }
        }
        SaleUtils.formatPhoneNumber(AppUtils.getMsTel(prefs))

        SaleUtils.formatPhoneNumber(AppUtils.getMsPhone(prefs))
        AppUtils.getPos(prefs)
        AppUtils.getShift(prefs)
        AppPrefs.getInstance().getSystemPrefs()
        AppPrefs.getInstance().getPrefs()
        AppPrefs.getInstance().getLoginPrefs()

        // Every creation starts with empty lists and number input.
        resetOrderState()
        itemList.clear()
        couponList.clear()
        items.clear()
        cachedLines.clear()
        checkedItems.clear()
        displayItems.clear()
        numberText = ""
    }

    fun filterSelectItems(){
        try {
            // Nothing is filtered while cachedLines holds entries.
            if (cachedLines.size != 0 ){
                return
            }
            selectedItemPosition = -1
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            return
        }
        try {
            selectedPositions.clear()
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            return
        }

        var tempList = ArrayList<ContentValues>()
        try {
            for (i in 0 until items.size){
                // removeItemAt can shrink items during the loop, so the index is checked again.
                if (i < items.size) {
                    if (!items[i].containsKey("OLDQTY")) {
                        tempList.add(items[i])
                    } else {

                        // Ends up as the index of the last OLDQTY entry, unless the temp list
                        // below is non-empty and resets it to -1.
                        selectedItemPosition = i

                        // Entries with a missing or empty LINK, or a LINK starting with "H", are
                        // removed. Other OLDQTY entries stay.
                        if (!items[i].containsKey("LINK") || items[i].get("LINK") == "") {
                            removeItemAt(i)
                        }else{
                            val oldCode = items[i].get("LINK").toString().substring(0, 1)
                            if (oldCode == "H")
                                removeItemAt(i)
                        }
                    }
                }
            }
            if (tempList.size > 0){
                val tempItems = A6.m_2.o2(tempList)
                items.removeAll(tempItems)
                itemSelectListAdapter.n(0, tempList.size)
                selectedItemPosition = -1
                selectedPositions.clear()
                DebugLog.log()
                refreshLists()
            }
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // -- 바인딩 클래스 생성 --
        val binding2 = MainScreenBinding.inflate(inflater, container, false)
        binding = binding2

        return binding2.root
    }

    fun updateItemAt(index: Int) {

        try {
            DebugLog.log()
            // Quantity is lowered by one only when there is no discount. Errors are logged and
            // swallowed.
            if (hasNoDiscount()) {
                DebugLog.log()
                changeQuantity(index, -1)
                updateItemCountBadge() // 숫자 UI 즉시 반영

            }
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            return
        }
    }


    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment outlives its view, so the binding is dropped to avoid holding the destroyed
        // view.
        binding = null
    }
}
