/*
 * Shows the post-payment receipt page: it inflates a layout, requires every listed child view,
 * wires two buttons to ReceiptPrintHandler, and runs a 20-second on-screen countdown on the main
 * thread. The page ends through sendSalesData, which runs at most once per fragment because of the
 * finished flag. sendSalesData is reached when the countdown expires or when startPrint decides
 * not to print. When a print is chosen and possible, the receipt is submitted first and saving
 * comes afterwards. onCreate must set parentActivity before onViewCreated uses it, and binding is
 * non-null only between onCreateView and onDestroyView.
 */
package app.receipt

import android.content.ContentValues
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.airbnb.lottie.LottieAnimationView
import com.bumptech.glide.c_2
import app.adapter.MultiRoleDispatcher
import app.binding.ApiClient
import com.tellevex.unionlite.application.UnionApp
import app.dispatch.CallbackDispatcher
import app.fragment.BaseFragment
import app.zenlelin.PrinterCommands
import app.log.DebugLog
import app.order.KioskOrderFragment
import app.order2.PosOrderStore
import app.payment.ResultDispatcher
import app.query.QueryBuilder
import app.task.TaskRunner
import app.payment.pending.ClickDispatcher
import app.ui.base.CustomActivity
import app.ui.base.ScaleTouchListener as PressEffectTouchListener
import app.view.ViewLookup

class ReceiptFragment : BaseFragment() {

    lateinit var parentActivity: CustomActivity

    @JvmField val sharedPreferences = UnionApp.getInstance().getPrefs()
    @JvmField val salesDatabase: PosOrderStore = UnionApp.getInstance().getCache()
    /**
     * startPrint sends this text to the printer, and sendSalesData clears it.
     */
    @JvmField var receiptText = ""



    private lateinit var printerController: MultiRoleDispatcher

    /**
     * Counts ticks already shown, from 0 up to timeoutSeconds; onShown and the timeout branch put
     * it back to 0.
     */
    @JvmField var countdownSeconds = 0
    private val timeoutSeconds = 20
    /**
     * Once true, later sendSalesData calls and countdown ticks return at once.
     */
    @JvmField var finished = false

    @JvmField var binding: ApiClient?=null
    @JvmField
    val lang = UnionApp.getInstance().getStrings()
    /** The app's messages (the same table as lang), as the kiosk order page reads them. */
    @JvmField val messages = lang
    @JvmField val values = ContentValues()
    @JvmField var pendingResult : Boolean? = null
    @JvmField var flag = false
    @JvmField val items = ArrayList<Any?>()
    /**
     * Ticks are posted to the main looper, so onTick touches views on the UI thread.
     */
    private val handler = Handler(Looper.getMainLooper())
    /**
     * A single runnable instance lets removeCallbacks cancel exactly the pending tick.
     */
    private val tickTask = TaskRunner(17,this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The host activity must be a CustomActivity, otherwise this cast throws
        // ClassCastException.
        parentActivity = activity as CustomActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View {
        // attachToRoot is false, so the fragment machinery adds the returned view to the container
        // itself.
        val view = inflater.inflate(2131558515, container, false)
        // Every required child must be present; the id of the first missing one is reported
        var missingId = 2131363083
        // run is inline, so a null lookup leaves only the labelled block and reaches the throw
        // with missingId still naming that view; a full match returns from onCreateView.
        run bind@{
            val firstButton = ViewLookup.findChild<ConstraintLayout>(view, 2131363083) ?: return@bind
            missingId = 2131363084
            ViewLookup.findChild<TextView>(view, 2131363084) ?: return@bind
            missingId = 2131363085
            ViewLookup.findChild<TextView>(view, 2131363085) ?: return@bind
            missingId = 2131363086
            ViewLookup.findChild<ImageView>(view, 2131363086) ?: return@bind
            missingId = 2131363087
            ViewLookup.findChild<TextView>(view, 2131363087) ?: return@bind
            missingId = 2131363088
            ViewLookup.findChild<TextView>(view, 2131363088) ?: return@bind
            missingId = 2131363089
            ViewLookup.findChild<ImageView>(view, 2131363089) ?: return@bind
            missingId = 2131363090
            val infoText = ViewLookup.findChild<TextView>(view, 2131363090) ?: return@bind
            missingId = 2131363091
            ViewLookup.findChild<TextView>(view, 2131363091) ?: return@bind
            missingId = 2131363092
            val secondButton = ViewLookup.findChild<ConstraintLayout>(view, 2131363092) ?: return@bind
            missingId = 2131363093
            ViewLookup.findChild<ConstraintLayout>(view, 2131363093) ?: return@bind
            // The inflated view itself is the root layout, and it is passed to ApiClient twice.
            val root = view as ConstraintLayout
            missingId = 2131363094
            val detailText = ViewLookup.findChild<TextView>(view, 2131363094) ?: return@bind
            missingId = 2131363095
            ViewLookup.findChild<TextView>(view, 2131363095) ?: return@bind
            missingId = 2131363096
            ViewLookup.findChild<LottieAnimationView>(view, 2131363096) ?: return@bind
            missingId = 2131363097
            val timerText = ViewLookup.findChild<TextView>(view, 2131363097) ?: return@bind
            missingId = 2131363098
            ViewLookup.findChild<TextView>(view, 2131363098) ?: return@bind
            missingId = 2131363099
            ViewLookup.findChild<TextView>(view, 2131363099) ?: return@bind
            missingId = 2131363100
            ViewLookup.findChild<TextView>(view, 2131363100) ?: return@bind
            missingId = 2131363101
            ViewLookup.findChild<TextView>(view, 2131363101) ?: return@bind
            missingId = 2131363102
            ViewLookup.findChild<TextView>(view, 2131363102) ?: return@bind
            missingId = 2131363912
            ViewLookup.findChild<ImageView>(view, 2131363912) ?: return@bind
            missingId = 2131363913
            ViewLookup.findChild<TextView>(view, 2131363913) ?: return@bind
            missingId = 2131363914
            ViewLookup.findChild<View>(view, 2131363914) ?: return@bind
            binding = ApiClient(root, firstButton, infoText, secondButton, root, detailText, timerText)
            return binding!!.root
        }
        // getResourceName makes the error show the resource's name rather than a bare number.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clearing binding drops the destroyed view hierarchy; onTick's try/catch absorbs the
        // resulting null while the countdown keeps going.
        binding = null
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?
    ) {
        // The index passed (0 or 1) is what tells ReceiptPrintHandler which button was pressed.
        binding!!.fkprFirstButton.bindPressEffect(ReceiptPrintHandler(this,0))
        binding!!.fkprSecondButton.bindPressEffect(ReceiptPrintHandler(this,1))
        // printerController is lateinit and set only here, so startPrint must not reach the print
        // branch before onViewCreated.
        printerController = MultiRoleDispatcher(5)

        parentActivity.hideSystemBars(binding!!.fkprRootLayout)
    }

    // Makes the view clickable with haptic feedback and a scale/alpha press animation
    fun View.bindPressEffect(onClick: (View) -> Any?) {
        isClickable = true
        isHapticFeedbackEnabled = true
        val pressInterpolator = DecelerateInterpolator()
        val releaseInterpolator = DecelerateInterpolator()
        setOnClickListener(ClickDispatcher(10, onClick))
        setOnTouchListener(PressEffectTouchListener(true, 0.96f, 0.85f, 80L, pressInterpolator, releaseInterpolator, 2))
    }

    /**
     * Saves the paid order through the parent KioskOrderFragment once the receipt step is over.
     */
    fun sendSalesData(){
        if(finished)return
        // The flag is set before any check, so even a call that returns early below ends the
        // countdown and blocks repeats.
        finished = true
        receiptText = ""
        countdownSeconds = 0
        handler.removeCallbacks(tickTask)
        (parentFragment as? KioskOrderFragment)?.let{
            DebugLog.debug()
            // A parent already saving an order is not given a second save.
            if(it.isOrdering) {

                DebugLog.debug()
                return
            }
            val paidMap =it.paidValues


            val sourceTag = it.orderTag
            // Paid values without a "TH_BILL" entry are not saved.
            if(!paidMap.containsKey("TH_BILL")){
                DebugLog.debug()
                return
            }
            // isOrdering is set before the try, so a concurrent path sees the save as started even
            // if it fails.
            it.isOrdering = true
            try {

                it.parentActivity.showOverlayWithMessage(it.parentActivity, "")
                val salesData = c_2.c(
                    it.orderDao,
                    it.prefs,
                    it.paidValues,
                    it.paidItems,
                    it.paidGroups,
                    null,
                    it.customerId,
                    it.posCode,
                    it.receiptKey
                )
                // posCode takes the result's firstOrderTime before the save request below is made.
                it.posCode = salesData.firstOrderTime
                it.log( sourceTag+"[API-매출정보저장] 매출데이터: ${salesData.sellData}")
                c_2.I(
                    it.orderDao,
                    it.prefs,
                    it.paidValues,
                    salesData,
                    it.lang.salesMemoTitle() + " "+it.lang.salesMemoDetail(),
                    ResultDispatcher(18,it)
                )


            }catch (e:Exception){
                // On failure the error is logged with the order tag, the message (or the exception
                // text when it has none) is passed on with paidMap and false, and the parent order
                // is reset.
                e.toString()
                DebugLog.error()
                it.log(sourceTag+"[API-매출정보저장] 매출데이터집계.오류: $e")
                c_2.G(
                    it.orderDao,
                    it.prefs,
                    paidMap,
                    false,
                    e.message ?: e.toString()
                )
                it.resetOrder()


}
        }
    }

    /** The page is shown for a new paid order: the 20-second countdown starts from the top. */
    fun onShown() {
        // Starting from 0 makes the first tick show the full 20 seconds.
        countdownSeconds = 0
        onTick()
    }

    fun onTick() {



        if(finished)return
        // Trace: the tick at count 0 shows 20, and the tick at count 19 shows 1 and moves to 20;
        // the following tick, one second later, ends the page, about 20 seconds after onShown.
        if(countdownSeconds ==timeoutSeconds){
            countdownSeconds = 0


            parentActivity.logAlert("*시간초과 돌아가기")

            countdownSeconds = 0
            // Cancels any tick already queued so the countdown cannot continue after the timeout.
            handler.removeCallbacks(tickTask)
            sendSalesData()

            return
        }

        try{
            // A destroyed view makes binding null; the exception is swallowed so the count still
            // advances.
            binding!!.fkprTimerText.text = (timeoutSeconds - countdownSeconds).toString()
        }catch (_:Exception){}
        countdownSeconds++
        DebugLog.debug()
        // Removing first keeps at most one pending tick, so a repeated onShown does not speed up
        // the countdown.
        handler.removeCallbacks(tickTask)
        handler.postDelayed(tickTask, 1000)

    }
    /**
     * Printing happens only when requested, the "ordertype" preference is 0 and the printer
     * registration query returns rows; every other case saves the order straight away.
     */
    fun startPrint(printReceipt:Boolean){
        DebugLog.debug()
        if(!printReceipt)sendSalesData()
        else if(sharedPreferences.getInt( "ordertype", 0) != 0)sendSalesData()

        else     if(salesDatabase.query(QueryBuilder.printerRegQuery(sharedPreferences), null).isEmpty()){
                DebugLog.debug()
                sendSalesData()}
            else if(printReceipt){
                // The overlay with the printing message stays up while the receipt is sent.
                parentActivity.showOverlayWithMessage(parentActivity, lang.printingMessage())
                var printDispatcher = MultiRoleDispatcher(11)
                // The printer commands are initialised before the receipt text is submitted.
                PrinterCommands.initPrinter()
                printerController.submitReceipt(parentActivity,receiptText,true,true, CallbackDispatcher(printDispatcher,13,this))
            }else{
                sendSalesData()

            }

    }




    /** The countdown tick that TaskRunner kind 17 runs each second. */
    fun updateReceipt() = onTick()

    /**
     * The print step ended (ResultDispatcher kind 6 clears flag): a print choice made meanwhile and
     * kept in pendingResult runs now.
     */
    fun reload(printReceipt: Boolean) = startPrint(printReceipt)

    /** The receipt print ended (PrintResultTask kind 1): the paid order goes on to be saved (sendSalesData). */
    fun finishPrinting() = sendSalesData()
    }
