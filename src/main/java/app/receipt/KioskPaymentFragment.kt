/*
 * Runs the kiosk payment page. It opens a card or easy-pay approval screen for the order amount,
 * stores the approval that screen returns and tells the hosting page the order is paid. It returns
 * to the order view when the customer backs out or a 60-second countdown runs out. The host hands
 * in totalAmount, supplyAmount and vatAmount, then calls resetPayment and startPayment; a button
 * press copies the host's netPrice into currentPayAmount and calls requestPayment, whose result
 * comes back to resultLauncher. Every exit calls resetState, and the parent fragment is cast to
 * KioskPageFragment throughout and to KioskOrderFragment when an approval is stored, so it must be
 * both.
 */
package app.receipt

import android.app.Activity
import android.content.Intent
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import androidx.core.view.WindowCompat
import app.order.KioskOrderFragment
import app.order.KioskPageFragment
import app.download.BaseFragment
import app.download.SaleUtils
import app.order2.TableRecord
import app.query.QueryBuilder
import app.util.AppUtils
import app.rollout.JsonParser
import app.ui.base.CustomActivity
import app.ui.base.ScaleTouchListener as PressEffectTouchListener
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment as v_2
import calendar.range.CalendarMonthRange
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityKioskCardAuth
import com.tellevex.unionlite.activity.ActivityKioskPayAuth
import com.tellevex.unionlite.application.UnionApp
import app.log.DebugLog
import app.core.AmountRounder

class KioskPaymentFragment : v_2() {

    // KioskPaymentFragment 내부 변수
    var currentPayAmount = 0.0
    /**
     * Gross (supply plus VAT) and net (supply) amounts, set by resetPayment; requestPayment sends
     * their difference as the VAT extra.
     */
    var grossAmount = 0.0
    var netAmount = 0.0

    lateinit var parentActivity: CustomActivity
    val logTag = "[키오스크간편결제화면]"
    val sharedPreferences: SharedPreferences

    /**
     * Runs at construction: it loads the amount-rounding data and takes the app's shared
     * preferences, which updatePayButtonVisibility reads; the other calls keep no result.
     */
    init {
        UnionApp.instance
        AmountRounder.ensureLoaded()
        UnionApp.getInstance().getCache()
        sharedPreferences = UnionApp.getInstance().getPrefs()
        UnionApp.getInstance().getEditor()
    }

    /**
     * Key passed to the host's switchPaymentView each time this page closes.
     */
    val paymentPageKey = "paymentPayAuth"

    /**
     * Payment kind codes: requestPayment branches on them, and they go as the last argument of
     * completePayment.
     */
    val CARD_AUTH = "P02"
    val PAY_AUTH = "P03"
    @JvmField
    var binding: CalendarMonthRange? = null
    /**
     * Fixed at 1, so requestPayment's guard always uses JsonParser.shown1.
     */
    val authStage = 1

    // 단일 런처 등록
    val resultLauncher =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) Q@{ result ->


            // 클릭 여러번 방지
            if (JsonParser.TOTAL_VISA111) return@Q
            // A process-wide flag: while it is true, every later result is dropped, and this class
            // only ever sets it. It is set before the result code is checked, so a cancelled
            // screen sets it too.
            JsonParser.TOTAL_VISA111 = true


            // The kiosk card screen answers an approval with the resultCode it was started with
            // (2300, with its data list), not RESULT_OK: the card's work is done.
            if (result.resultCode == 2300) return@Q cardApproved(result.data)
            // Any other code, a cancel included, ends here without completing the payment or
            // resetting state, so the countdown stays stopped.
            if (result.resultCode != Activity.RESULT_OK) return@Q
            // The started screen names its work in the "result" extra; a missing extra gives -1
            // and matches neither branch.
            when (result.data?.getIntExtra("result", -1)) {
                // Card work reported through RESULT_OK completes a card payment without storing an
                // approval, unlike cardApproved.
                R.integer.ACT_KIOSKCARDAUTH_WORK -> {
                    (parentFragment as KioskPageFragment).switchPaymentView(
                        paymentPageKey,
                        hidePaymentPage = false
                    )
                    (parentFragment as KioskPageFragment).completePayment(
                        currentPayAmount.toString(), 0, "CR", 0, CARD_AUTH
                    )
                    resetState()
                }

                // Easy pay stores its approval in LOG_EASYPAY before completePayment is called
                // with "PAY", so extraParams already hold it by then.
                R.integer.ACT_KIOSKPAYAUTH_WORK -> {
                    keepApproval(result.data, "LOG_EASYPAY", "LC_PAYTYPE", "LC_INNM")
                    (parentFragment as KioskPageFragment).switchPaymentView(
                        paymentPageKey,
                        hidePaymentPage = false
                    )
                    (parentFragment as KioskPageFragment).completePayment(
                        currentPayAmount.toString(), 0, "PAY", 0, PAY_AUTH
                    )
                    resetState()
                }
            }
        }


    /** The card was approved: the order is paid by card with its approval (as for ACT_KIOSKCARDAUTH_WORK) and the payment page closes. */
    private fun cardApproved(data: Intent?) {
        // Stored before completePayment runs, in the same order as the easy-pay branch.
        keepApproval(data, "LOG_CARD", "LC_INNM", "LC_CDNM")
        (parentFragment as KioskPageFragment).switchPaymentView(paymentPageKey, hidePaymentPage = false)
        (parentFragment as KioskPageFragment).completePayment(currentPayAmount.toString(), 0, "CR", 0, CARD_AUTH)
        resetState()
    }

    /**
     * The terminal's approval list ("data" of the card or easy-pay screen) kept as the payment screen keeps it
     * (applyCardResult, applyEasyPayResult): its log row under the bill the sale takes next, and the payment row's
     * approval keys (the order page's extraParams) under the same UNIQUE, so the history lists the approval, a return
     * cancels it and the upload carries it. CARDNM and MEIPNM take the log's columns nameColumn and meipColumn: a card's
     * acquirer and issuer (entries 6 and 4, as applyCardResult), an easy pay's service and acquirer.
     */
    private fun keepApproval(data: Intent?, table: String, nameColumn: String, meipColumn: String) {
        // Without a "data" list, nothing is saved and extraParams keep whatever they held before.
        val list = data?.getSerializableExtra("data") as? ArrayList<*> ?: return
        val page = parentFragment as KioskOrderFragment
        val prefs = page.getPrefs()
        // Brand, store, open date and POS joined with the current timestamp; this string goes to
        // the log builder and so becomes the row's UNIQUE.
        val unique = AppUtils.getBrand(prefs) + AppUtils.getStore(prefs) + AppUtils.getOpenDate(prefs) + AppUtils.getPos(prefs) + SaleUtils.currentTimeStamp()
        // Read from the database before the row is saved, and the log row is built under this bill
        // number.
        val bill = page.getDao().selectString(QueryBuilder.nextBillNumberQuery(prefs))
        val log = if (table == "LOG_CARD") BaseFragment.buildCardApprovalValues(prefs, list, unique, bill, "1")
            else BaseFragment.buildCardPaymentValues(prefs, list, unique, bill, "1")
        // Saved under the user id stored in prefs, or "SYS" when none is stored.
        page.getDao().saveRecord(TableRecord(log, table), prefs.getString("userid", "SYS")!!)
        // REQAMT and APPRAMT both take LC_APPRAMT, so the requested and approved amounts are equal
        // in extraParams; a column the row lacks gives null through getAsString.
        mapOf("UNIQUE" to "LC_UNIQUE", "CARDNO" to "LC_CARDNO", "CARDNM" to nameColumn, "MEIPNM" to meipColumn, "APPRNO" to "LC_APPRNO",
            "APPRDT" to "LC_APPRDT", "APPRTM" to "LC_APPRTM", "REQAMT" to "LC_APPRAMT", "APPRAMT" to "LC_APPRAMT", "ALLOTLMT" to "LC_ALLOT")
            .forEach { (key, column) -> page.extraParams[key] = log.getAsString(column) }
        page.extraParams["APPRUSE"] = "Y"
    }

    /**
     * Clears gross, net and the current amount and stops the countdown; it leaves the JsonParser
     * guards and the handed-over totalAmount, supplyAmount and vatAmount as they are.
     */
    fun resetState() {
        currentPayAmount = 0.0
        grossAmount = 0.0
        netAmount = 0.0
        elapsedSeconds = 0
        handler.removeCallbacks(timeoutRunnable)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be a CustomActivity; any other one throws ClassCastException
        // here.
        parentActivity = activity as CustomActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val view = inflater.inflate(R.layout.fragment_kioskpayment, container, false)
        // 필수 뷰를 순서대로 찾고, 없으면 그 ID 이름으로 예외를 던진다
        var id = 2131363073
        // Each failed lookup jumps out of bind@ to the throw; the method returns normally only
        // when every view exists.
        run bind@{
            val layout = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = 2131363074
            val layout1 = ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = 2131363075
            val layout2 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = 2131363076
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363077
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = 2131363078
            ViewBindings.findChildViewById<ConstraintLayout>(view, id) ?: return@bind
            id = 2131363079
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363080
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363081
            val layout3 = ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = 2131363082
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363897
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363898
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363899
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = 2131363900
            val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, id) ?: return@bind
            id = 2131363901
            ViewBindings.findChildViewById<LinearLayout>(view, id) ?: return@bind
            id = 2131363902
            val textView = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363903
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363904
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363905
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131363906
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363907
            val textView1 = ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363908
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363909
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363910
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = 2131363911
            ViewBindings.findChildViewById<View>(view, id) ?: return@bind
            id = 2131363917
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131363918
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363919
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363920
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363921
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131363922
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131364795
            ViewBindings.findChildViewById<ImageView>(view, id) ?: return@bind
            id = 2131364796
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            id = 2131364797
            ViewBindings.findChildViewById<TextView>(view, id) ?: return@bind
            // The binding keeps only the root and seven of the looked-up views; the rest are
            // checked for presence only.
            val root = view as ConstraintLayout
            binding = CalendarMonthRange(
                root, layout, layout1, layout2, layout3,
                recyclerView, textView, textView1
            )
            return root
        }
        throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Lets the page draw under the system bars, together with hideSystemBars at the end.
        WindowCompat.setDecorFitsSystemWindows(parentActivity.window, false)

        updatePayButtonVisibility()

        // Card button: it pays the host's netPrice as it stands at the moment of the tap.
        setupPressable(binding!!.layout) {
            currentPayAmount = (parentFragment as KioskPageFragment).netPrice
            requestPayment(CARD_AUTH)
        }


        // Easy-pay button, visible only for the vandiv values that updatePayButtonVisibility
        // allows.
        setupPressable(binding!!.layout1) {
            currentPayAmount = (parentFragment as KioskPageFragment).netPrice
            requestPayment(PAY_AUTH)
        }

        // Closes the payment page without switching to the order view, unlike layout3.
        setupPressable(binding!!.layout2) {
            (parentFragment as KioskPageFragment).switchPaymentView(
                paymentPageKey,
                hidePaymentPage = false
            )
            resetState()
        }

        // Closes the payment page and shows the order view, the same exit a timeout takes.
        setupPressable(binding!!.layout3) {
            (parentFragment as KioskPageFragment).switchPaymentView(
                paymentPageKey,
                hidePaymentPage = false
            )
            (parentFragment as KioskPageFragment).showOrderView()
            resetState()
        }

        parentActivity.hideSystemBars(binding!!.root as View)
    }

    /**
     * A zero amount completes the payment at once with amount "0" and a null method, and no
     * terminal screen opens. Otherwise the card or easy-pay screen opens once, behind a JsonParser
     * flag, with totamt set to the host's netPrice.
     */
    fun requestPayment(payType: String) {
        if (payType == CARD_AUTH) {
            if (currentPayAmount == 0.0) {
                DebugLog.log()
                (parentFragment as KioskPageFragment).switchPaymentView(
                    paymentPageKey,
                    hidePaymentPage = false
                )
                (parentFragment as KioskPageFragment).completePayment(
                    "0",
                    0,
                    null,
                    0,
                    CARD_AUTH
                )
                resetState()
            } else {
                // 인증 단계별로 한 번만 실행되도록 막는다
                when (authStage) {
                    1 -> {
                        // The easy-pay path checks the same shown1 flag, so once either button
                        // sets it, both buttons open nothing until it is cleared.
                        if (JsonParser.shown1) return
                        JsonParser.shown1 = true
                    }

                    2 -> {
                        if (JsonParser.shown2) return
                        JsonParser.shown2 = true
                    }

                    3 -> {
                        if (JsonParser.shown3) return
                        JsonParser.shown3 = true
                    }

                    4 -> {
                        if (JsonParser.shown4) return
                        JsonParser.shown4 = true
                    }

                    5 -> {
                        if (JsonParser.shown5) return
                        JsonParser.shown5 = true
                    }

                    else -> {
                        if (JsonParser.shown6) return
                        JsonParser.shown6 = true
                    }
                }

                val intent = Intent(parentActivity, ActivityKioskCardAuth::class.java)
                // The card screen answers an approval with this code, which resultLauncher routes
                // to cardApproved.
                intent.putExtra("resultCode", 2300)
                intent.putExtra("currentpay", currentPayAmount.toString())
                intent.putExtra("totamt", currentPayAmount)
                // VAT is gross minus net: supply 9091 and VAT 909 give gross 10000 and net 9091,
                // so vatamt is 909.
                intent.putExtra("vatamt", (grossAmount - netAmount))
                intent.putExtra("netamt", netAmount)

                resultLauncher.launch(intent)
                // Stops the countdown while the terminal screen is up, so the page cannot time out
                // during an approval; only onHiddenChanged or startPayment start it again.
                elapsedSeconds = 0
                handler.removeCallbacks(timeoutRunnable)
            }
        } else if (payType == PAY_AUTH) {
            if (currentPayAmount == 0.0) {
                DebugLog.log()
                (parentFragment as KioskPageFragment).switchPaymentView(
                    paymentPageKey,
                    hidePaymentPage = false
                )
                (parentFragment as KioskPageFragment).completePayment(
                    "0",
                    0,
                    null,
                    0,
                    PAY_AUTH
                )
                resetState()
            } else {
                // 인증 단계별로 한 번만 실행되도록 막는다
                when (authStage) {
                    1 -> {
                        if (JsonParser.shown1) return
                        JsonParser.shown1 = true
                    }

                    2 -> {
                        if (JsonParser.shown2) return
                        JsonParser.shown2 = true
                    }

                    3 -> {
                        if (JsonParser.shown3) return
                        JsonParser.shown3 = true
                    }

                    4 -> {
                        if (JsonParser.shown4) return
                        JsonParser.shown4 = true
                    }

                    5 -> {
                        if (JsonParser.shown5) return
                        JsonParser.shown5 = true
                    }

                    else -> {
                        if (JsonParser.shown6) return
                        JsonParser.shown6 = true
                    }
                }

                val intent = Intent(parentActivity, ActivityKioskPayAuth::class.java)
                intent.putExtra("resultCode", 2500)
                intent.putExtra("currentpay", currentPayAmount.toString())
                intent.putExtra("totamt", currentPayAmount)
                intent.putExtra("vatamt", (grossAmount - netAmount))
                intent.putExtra("netamt", netAmount)

                resultLauncher.launch(intent)
                elapsedSeconds = 0
                handler.removeCallbacks(timeoutRunnable)
            }
        }
    }

    /**
     * Each pressable view gets the click action and a touch listener that draws the pressed scale
     * effect with the two interpolators.
     */
    fun setupPressable(view: View, onClick: (View) -> Unit) {
        view.isClickable = true
        view.isHapticFeedbackEnabled = true
        val interpolator = DecelerateInterpolator()
        val interpolator1 = DecelerateInterpolator()
        view.setOnClickListener { onClick(it) }
        view.setOnTouchListener(
            PressEffectTouchListener(true, 0.96f, 0.85f, 80L, interpolator, interpolator1, 3)
        )
    }

    fun updatePayButtonVisibility() {
        sharedPreferences.getInt("vandiv", 0)
        DebugLog.log()
        // Easy pay is offered only for vandiv 2 or 4; with no stored value, the default 0 hides
        // the button.
        when (sharedPreferences.getInt("vandiv", 0)) {
            2, 4 -> binding!!.layout1.visibility = View.VISIBLE
            else -> binding!!.layout1.visibility = View.GONE
        }
    }


    /**
     * Seconds counted since the countdown last started; the timer text shows timeoutSeconds minus
     * this.
     */
    var elapsedSeconds = 0
    val timeoutSeconds = 60

    /**
     * Bound to the main looper, so each tick runs on the UI thread and may update the timer text.
     */
    val handler = Handler(Looper.getMainLooper())

    /**
     * The one tick posted and removed everywhere, so removeCallbacks can always find it.
     */
    val timeoutRunnable = Runnable { countDown() }

    // 1초마다 남은 시간을 표시하고, 시간이 다 되면 주문 화면으로 돌아간다
    fun countDown() {
        // Trace: starting from 0, the first tick shows 60 and the sixtieth shows 1; the next tick
        // finds 60 and times out, about 60 seconds after the start.
        if (elapsedSeconds == timeoutSeconds) {
            elapsedSeconds = 0
            parentActivity.logAlert("*시간초과 돌아가기")
            (parentFragment as KioskPageFragment).switchPaymentView(
                paymentPageKey,
                hidePaymentPage = false
            )
            (parentFragment as KioskPageFragment).showOrderView()
            resetState()
        } else {
            // binding is null after onDestroyView, so a failure to set the text is swallowed and
            // the count goes on.
            try {
                binding!!.timerText.text = (timeoutSeconds - elapsedSeconds).toString()
            } catch (e: Exception) {
            }
            elapsedSeconds++
            DebugLog.log()
        }

        // Removing before posting keeps a single pending tick, so calls from startPayment and
        // onHiddenChanged cannot stack extra ticks; both branches reach here, so after a timeout
        // the count starts over from zero.
        handler.removeCallbacks(timeoutRunnable)
        handler.postDelayed(timeoutRunnable, 1000)
    }

    /**
     * Hiding stops the count, and showing restarts it from the full 60 seconds.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            parentActivity.logAlert("*onHiddenChanged: 시간초 정지")
            elapsedSeconds = 0
            handler.removeCallbacks(timeoutRunnable)
        } else {
            parentActivity.logAlert("*onHiddenChanged: 시간초 재실행")
            elapsedSeconds = 0
            countDown()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // No tick stays pending once the view is gone.
        elapsedSeconds = 0
        handler.removeCallbacks(timeoutRunnable)
        // After this, methods that use binding!! throw, while countDown catches that.
        binding = null
    }

    /**
     * The cart's amounts as the order-complete button (app.order.ClickHandlers) hands them over:
     * the undiscounted total shown on screen, the supply value after discounts, and its VAT.
     */
    @JvmField
    var totalAmount = 0.0
    @JvmField
    var supplyAmount = 0.0
    @JvmField
    var vatAmount = 0.0

    /** Takes the handed-over amounts for the next payment: gross is supply plus VAT, net the supply. */
    fun resetPayment() {
        // resetState runs first and zeroes everything; here supply 4545 and VAT 455 give gross
        // 5000 and net 4545, while currentPayAmount stays 0 until a button is pressed.
        resetState()
        grossAmount = supplyAmount + vatAmount
        netAmount = supplyAmount
    }

    /** The payment page is shown: the 60-second countdown starts. */
    fun startPayment() {
        // Restarts from the full timeout; countDown's removeCallbacks keeps a second call from
        // doubling the ticks.
        elapsedSeconds = 0
        countDown()
    }

    companion object {
        /** Starts the payment of payType (requestPayment), as the older button handler calls it. */
        fun paymentString(fragment: KioskPaymentFragment, payType: String) = fragment.requestPayment(payType)
    }
}
