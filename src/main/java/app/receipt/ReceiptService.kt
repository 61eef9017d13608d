/*
 * Runs a panel that issues or cancels a cash receipt for a sale. initSale loads the sale, the
 * amounts and the mode (tranType "1" issues, "2" cancels). The user then picks personal or
 * business use and types an identification number on an on-screen keypad, and requestApproval
 * starts one of ten start*Payment methods, chosen by the "companyvandiv" preference, each
 * launching a payment activity through cancelLauncher. The handle* methods turn a reply into a
 * result list whose positions follow a shared order: number, approval number, amount, date-time,
 * type, label, and so on, with the VAN label at position 13. An issue goes to saveAndPrint, which
 * stores it and calls showResult. A cancel hands the list to a FragVoidAppr parent and calls
 * resetState, while failures either count as already cancelled or show an alert and dismiss the
 * overlay that requestApproval opened.
 */
package app.receipt

import androidx.viewbinding.ViewBindings

import app.alert.AlertState
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatEditText
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import com.tellevex.unionlite.application.UnionApp
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.binding.NameBinding
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.result.ActivityResultLauncher
import androidx.fragment.app.Fragment
import app.ui.click.ClickListenerAdapter
import com.bumptech.glide.c_2
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert
import com.tellevex.unionlite.activity.payment.DaouPayment
import com.tellevex.unionlite.activity.payment.JtnetPayment
import com.tellevex.unionlite.activity.payment.KftcPayment
import com.tellevex.unionlite.activity.payment.KisPayment
import com.tellevex.unionlite.activity.payment.KocesPayment
import com.tellevex.unionlite.activity.payment.KovanPayment
import com.tellevex.unionlite.activity.payment.KsnetPayment
import com.tellevex.unionlite.activity.payment.NicePayment
import com.tellevex.unionlite.activity.payment.SmartroPayment
import com.tellevex.unionlite.activity.payment.SpcPayment
import app.text.StringFormatter as DbStrings
import app.order2.TableRecord
import app.text.StringFormatter
import app.query.JsonValues
import app.query.QueryBuilder
import app.ui.ActionClickListener as KeypadClickListener
import app.log.DebugLog
import app.util.LogUtil
import app.packet.KisVanSpec
import app.packet.FixedRecord as KsnetResponse
import app.packet.ReplyFrame
import app.packet.VposAuthLauncher
import app.pos.client.PosDaemonClient
import app.util.AppUtils
import app.task.TaskRunner
import app.touch.PaymentMessages
import androidx.core.view.WindowCompat
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.download.BaseFragment as SalesRowFactory
import app.text.StringFormatter as StringOutlines
import app.receipt.ReturnReceiptFragment as FragVoidAppr
import java.io.Serializable
import java.nio.charset.Charset
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Objects
import java.util.regex.Pattern
import org.json.JSONObject

class ReceiptService : Fragment() {
    /**
     * Chooses "CARD" or "PHONE" at position 9 of every result list and is passed as isCard to
     * whichever start method runs. Nothing in this class assigns it, so it stays false unless
     * outside code sets it.
     */
    var isCardPayment = false
    /**
     * Becomes a new KisVanSpec in onViewCreated only when the "vandiv" preference is 1. Otherwise
     * it stays null and reading KIS_VAN_SPEC throws.
     */
    var pendingSignData: KisVanSpec? = null
    /**
     * Built in onCreateView and set to null in onDestroyView. Every method that reads binding!!
     * throws NullPointerException when no view exists, for example when a payment result arrives
     * after the view is gone; only handleClick checks first.
     */
    @JvmField
    var binding: NameBinding? = null
    /**
     * Set in onCreate by casting the host activity to CustomActivity, so any other host fails
     * there with ClassCastException. showResult also needs the host to be an
     * ActivityPaymentScreen.
     */
    lateinit var parentActivity: CustomActivity
    /**
     * Set in onCreate and read by onViewCreated, resetState, saveAndPrint and the start methods,
     * so none of them may run before onCreate.
     */
    lateinit var pref: SharedPreferences
    /**
     * Amounts for the current sale, set by initSale and zeroed by resetState. approvalAmount is
     * the total: startKocesPayment and startKovanPayment send approvalAmount − vatAmount as the
     * net, so 11000 and 1000 send 10000.
     */
    var approvalAmount = 0
    var vatAmount = 0
    var taxFreeAmount = 0
    @JvmField
    val logPrefix = "[현금영수증발급]"
    /**
     * Supplies the speech text that customTimeoutAlert puts into the alert intent.
     */
    val helper: app.pos.AppUtils = UnionApp.getInstance().strings
    /**
     * Fixed at 1, so customTimeoutAlert always takes level 1 and only AlertState.level1Shown
     * guards it.
     */
    val vanMode: Int = 1
    /**
     * Holds the ten digit keys, collected in onViewCreated. setInputEnabled and initSale switch
     * them as a group, while keyClear and keyBackspace are switched separately.
     */
    val enableViews: ArrayList<TextView> = ArrayList<TextView>()
    /**
     * Sale header values merged in by initSale and read by saveAndPrint, both as a whole and for
     * TH_BILL. resetState copies it into lastSaleValues and then clears it.
     */
    val saleValues = ContentValues()
    /**
     * Holds the previous sale after resetState. The field is replaced by a fresh copy rather than
     * refilled, so a reference taken before resetState still points at the old, cleared map.
     */
    var lastSaleValues = ContentValues()
    /**
     * Panel mode: "1" issues and "2" cancels, and initSale sets the title to match.
     * requestApproval and showResult compare only against "1", so null or any other value takes
     * their cancel branch, while initSale's title checks match neither.
     */
    var tranType: String? = "1"
    /**
     * Division copied from initSale. "2" locks the business radio, "9" also fills in the fixed
     * number, and any other non-empty value locks the personal radio. startKovanPayment turns it
     * into the cancel allot code.
     */
    var tranDiv = "1"
    /**
     * Original approval number and date used when cancelling; every start method sends them, and
     * startKovanPayment shortens an 8-character date to its last six characters.
     */
    var cancelNo = ""
    var cancelDate = ""
    /**
     * Cancel-reason label, set by requestApproval from reasonGroup before any start method reads
     * it. Every start method except startKisPayment, startKovanPayment and startKsnetPayment sends
     * it as "isCancelFlag".
     */
    var cancelFlag = ""
    /**
     * Stays -1 until a start method runs. The codes are Kis 0, Kovan 1, Ksnet 2, Kftc 3, Smartro
     * 4, Koces 5, Daou 6, Nice 7, Jtnet 8 and Spc 9, which is always the "companyvandiv" value
     * requestApproval used, minus one.
     */
    var payMethodCode = -1
    /**
     * Registered in a field initializer, so registration happens while the fragment is
     * constructed, as the Activity Result API requires before the fragment starts. Only
     * customTimeoutAlert launches through it, and results go to PaymentResultHandler with code 0.
     */
    val approvalLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultHandler(this, 0))
    /**
     * Every start method launches through this launcher, for issues and cancels alike, and results
     * come back to PaymentResultHandler with code 1.
     */
    val cancelLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), PaymentResultHandler(this, 1))

    /**
     * Opens ActivityTimeoutAlert through approvalLauncher, passing the message, display time (4000
     * ms unless given), speech text, a confirm flag, the result code and the level. Because level
     * comes from vanMode, which is 1, only the first branch below ever runs. The first call sets
     * AlertState.level1Shown; while it stays true, later calls return without logging or opening
     * anything. This method sets the flag but never clears it.
     */
    fun customTimeoutAlert(resultCode: Int, msg: String, time: Long = 4000L) {
        // Fetched before the guard, so it runs even when the alert is then suppressed.
        val speechMsg = helper.speechText()
        val level = vanMode
        // only one alert per level may be open at a time
        when (level) {
            1 -> {
                if (AlertState.level1Shown) {
                    return
                }
                AlertState.level1Shown = true
            }
            2 -> {
                if (AlertState.level2Shown) {
                    return
                }
                AlertState.level2Shown = true
            }
            3 -> {
                if (AlertState.level3Shown) {
                    return
                }
                AlertState.level3Shown = true
            }
            4 -> {
                if (AlertState.level4Shown) {
                    return
                }
                AlertState.level4Shown = true
            }
            5 -> {
                if (AlertState.level5Shown) {
                    return
                }
                AlertState.level5Shown = true
            }
            else -> {
                if (AlertState.otherLevelShown) {
                    return
                }
                AlertState.otherLevelShown = true
            }
        }
        // Logged only after the guard passes, so a suppressed alert leaves no log line.
        parentActivity.logAlert("customTimeoutAlert 오픈 : " + msg)
        val intent = Intent(parentActivity, ActivityTimeoutAlert::class.java)
        intent.putExtra("time", time)
        intent.putExtra("msg", msg)
        intent.putExtra("speechmsg", speechMsg)
        intent.putExtra("confirm", true)
        intent.putExtra("resultCode", resultCode)
        // resultCode and level travel in the intent so the alert activity can hand them back with
        // its result.
        intent.putExtra("level", level)
        approvalLauncher.launch(intent)
    }

    /**
     * Caches the host activity and the preferences from c_2.p. Both are needed before
     * onViewCreated, resetState or any start method runs.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val activity = requireActivity()
        this.parentActivity = getActivity() as CustomActivity
        pref = c_2.p(activity)
    }

    /**
     * Switches the panel between showing a result and taking input. visibility 0 (View.VISIBLE)
     * needs data with at least six entries: a String at 3 and CharSequences at 1 and 5, as the
     * handlers build them. In that case it disables and relabels the issue button, fills the
     * result texts, locks input and asks the host to print. Any other value clears the result
     * texts, unlocks input and labels the button by tranType.
     */
    fun showResult(visibility: Int, data: ArrayList<Any?>) {
        Objects.toString(data)
        DebugLog.trace()
        this.binding!!.resultTitle.setVisibility(visibility)
        this.binding!!.amountTitle.setVisibility(visibility)
        this.binding!!.amountText.setVisibility(visibility)
        this.binding!!.approvalDateTitle.setVisibility(visibility)
        this.binding!!.approvalDateText.setVisibility(visibility)
        this.binding!!.approvalNoTitle.setVisibility(visibility)
        this.binding!!.approvalNoText.setVisibility(visibility)
        this.binding!!.issueTypeTitle.setVisibility(visibility)
        this.binding!!.issueTypeText.setVisibility(visibility)
        // Only 0 shows a result. View.GONE (8), which resetState and initSale pass, and
        // View.INVISIBLE both take the reset branch.
        if (visibility == 0) {
            this.binding!!.issueButton.setEnabled(false)
            this.binding!!.issueButton.setBackgroundTintList(
                ColorStateList.valueOf(
                    UnionApp.context().getColor(2131099712)
                )
            )
            this.binding!!.issueButton.setText("발급완료")
            // Position 3 is the date-time each handler puts there; it must be a String or the cast
            // throws, and formatSlashDateTime lays it out for display.
            this.binding!!.approvalDateText.setText(SaleUtils.formatSlashDateTime(data.get(3) as String))
            this.binding!!.approvalNoText.setText(data.get(1) as CharSequence)
            this.binding!!.issueTypeText.setText(data.get(5) as CharSequence)
            // Locks the radios and keypad so the shown result cannot be edited. The print call
            // that follows casts the host to ActivityPaymentScreen and throws ClassCastException
            // under any other activity.
            setInputEnabled(false)
            (this.parentActivity as ActivityPaymentScreen).printSaleReceipt()
        } else {
            this.binding!!.issueButton.setBackgroundTintList(
                ColorStateList.valueOf(
                    UnionApp.context().getColor(2131099712)
                )
            )
            // The label depends only on whether tranType is "1", so null or any other value shows
            // the cancel label.
            this.binding!!.issueButton.setText(if (this.tranType == "1") "발급하기" else "발급취소")
            // amountText is cleared here, so a caller must write the amount after this call, as
            // initSale does.
            this.binding!!.amountText.setText("")
            this.binding!!.approvalDateText.setText("")
            this.binding!!.approvalNoText.setText("")
            this.binding!!.issueTypeText.setText("")
            // Re-enables the use-type radios even if initSale had locked them. initSale locks them
            // again after its own showResult call, but resetState, which calls this last, leaves
            // them enabled.
            setInputEnabled(true)
        }
    }

    /**
     * Inflates the layout and looks up each required child by id in a fixed order, stepping
     * missingId along as it goes. The first lookup that returns null skips the rest of the chain,
     * and the method then throws NullPointerException naming that id's resource. Some children are
     * only checked for presence and are not kept. Only when every lookup succeeds is NameBinding
     * built, with the root passed twice, and the root returned.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val rootView = inflater.inflate(2131558497, group, false)
        // Each step overwrites this value before its lookup, so after a null result it holds
        // exactly the id that was not found.
        var missingId = 2131361958
        if ((ViewBindings.findChildViewById(rootView, 2131361958) as ImageView?) != null) {
            missingId = 2131362533
            val identifyInput = ViewBindings.findChildViewById(rootView, 2131362533) as AppCompatEditText?
            if (identifyInput != null) {
                missingId = 2131362878
                val secondaryButton = ViewBindings.findChildViewById(rootView, 2131362878) as TextView?
                if (secondaryButton != null) {
                    missingId = 2131362840
                    val issueButton = ViewBindings.findChildViewById(rootView, 2131362840) as TextView?
                    if (issueButton != null) {
                        missingId = 2131362879
                        val actionButton = ViewBindings.findChildViewById(rootView, 2131362879) as TextView?
                        if (actionButton != null) {
                            missingId = 2131362880
                            val key0 = ViewBindings.findChildViewById(rootView, 2131362880) as TextView?
                            if (key0 != null) {
                                missingId = 2131362881
                                val key1 = ViewBindings.findChildViewById(rootView, 2131362881) as TextView?
                                if (key1 != null) {
                                    missingId = 2131362882
                                    val key2 = ViewBindings.findChildViewById(rootView, 2131362882) as TextView?
                                    if (key2 != null) {
                                    missingId = 2131362883
                                    val key3 = ViewBindings.findChildViewById(rootView, 2131362883) as TextView?
                                    if (key3 != null) {
                                    missingId = 2131362884
                                    val key4 = ViewBindings.findChildViewById(rootView, 2131362884) as TextView?
                                    if (key4 != null) {
                                    missingId = 2131362885
                                    val key5 = ViewBindings.findChildViewById(rootView, 2131362885) as TextView?
                                    if (key5 != null) {
                                    missingId = 2131362886
                                    val key6 = ViewBindings.findChildViewById(rootView, 2131362886) as TextView?
                                    if (key6 != null) {
                                    missingId = 2131362887
                                    val key7 = ViewBindings.findChildViewById(rootView, 2131362887) as TextView?
                                    if (key7 != null) {
                                    missingId = 2131362888
                                    val key8 = ViewBindings.findChildViewById(rootView, 2131362888) as TextView?
                                    if (key8 != null) {
                                    missingId = 2131362889
                                    val key9 = ViewBindings.findChildViewById(rootView, 2131362889) as TextView?
                                    if (key9 != null) {
                                    missingId = 2131362890
                                    val keyBackspace = ViewBindings.findChildViewById(rootView, 2131362890) as ImageView?
                                    if (keyBackspace != null) {
                                    missingId = 2131362891
                                    val keyClear = ViewBindings.findChildViewById(rootView, 2131362891) as TextView?
                                    if (keyClear != null) {
                                    missingId = 2131362892
                                    val billButton = ViewBindings.findChildViewById(rootView, 2131362892) as TextView?
                                    if (billButton != null) {
                                    missingId = 2131362893
                                    val reasonGroup = ViewBindings.findChildViewById(rootView, 2131362893) as RadioGroup?
                                    if (reasonGroup != null) {
                                    missingId = 2131362894
                                    val reasonTradeCancelButton = ViewBindings.findChildViewById(rootView, 2131362894) as RadioButton?
                                    if (reasonTradeCancelButton != null) {
                                    missingId = 2131362895
                                    // Required to exist, but the view found here is not passed to
                                    // the binding.
                                    if ((ViewBindings.findChildViewById(rootView, 2131362895) as RadioButton?) != null) {
                                    missingId = 2131362896
                                    if ((ViewBindings.findChildViewById(rootView, 2131362896) as RadioButton?) != null) {
                                    missingId = 2131362897
                                    if ((ViewBindings.findChildViewById(rootView, 2131362897) as TextView?) != null) {
                                    missingId = 2131362898
                                    val closeButton = ViewBindings.findChildViewById(rootView, 2131362898) as TextView?
                                    if (closeButton != null) {
                                    missingId = 2131362899
                                    val reasonLayout = ViewBindings.findChildViewById(rootView, 2131362899) as ConstraintLayout?
                                    if (reasonLayout != null) {
                                    missingId = 2131362900
                                    val reasonDivider = ViewBindings.findChildViewById(rootView, 2131362900) as View?
                                    if (reasonDivider != null) {
                                    missingId = 2131362901
                                    val backButton = ViewBindings.findChildViewById(rootView, 2131362901) as ImageView?
                                    if (backButton != null) {
                                    missingId = 2131362902
                                    if ((ViewBindings.findChildViewById(rootView, 2131362902) as ConstraintLayout?) != null) {
                                    // The cast sits in the middle of the chain, so a root that is
                                    // not a ConstraintLayout throws ClassCastException rather than
                                    // the missing-view error.
                                    val rootLayout = rootView as ConstraintLayout
                                    missingId = 2131362904
                                    val approvalNoText = ViewBindings.findChildViewById(rootView, 2131362904) as TextView?
                                    if (approvalNoText != null) {
                                    missingId = 2131362905
                                    val approvalNoTitle = ViewBindings.findChildViewById(rootView, 2131362905) as TextView?
                                    if (approvalNoTitle != null) {
                                    missingId = 2131362906
                                    val amountText = ViewBindings.findChildViewById(rootView, 2131362906) as TextView?
                                    if (amountText != null) {
                                    missingId = 2131362907
                                    val amountTitle = ViewBindings.findChildViewById(rootView, 2131362907) as TextView?
                                    if (amountTitle != null) {
                                    missingId = 2131362908
                                    val issueTypeText = ViewBindings.findChildViewById(rootView, 2131362908) as TextView?
                                    if (issueTypeText != null) {
                                    missingId = 2131362909
                                    val issueTypeTitle = ViewBindings.findChildViewById(rootView, 2131362909) as TextView?
                                    if (issueTypeTitle != null) {
                                    missingId = 2131362910
                                    val approvalDateText = ViewBindings.findChildViewById(rootView, 2131362910) as TextView?
                                    if (approvalDateText != null) {
                                    missingId = 2131362911
                                    val approvalDateTitle = ViewBindings.findChildViewById(rootView, 2131362911) as TextView?
                                    if (approvalDateTitle != null) {
                                    missingId = 2131362912
                                    val titleText = ViewBindings.findChildViewById(rootView, 2131362912) as TextView?
                                    if (titleText != null) {
                                    missingId = 2131362913
                                    val resultTitle = ViewBindings.findChildViewById(rootView, 2131362913) as TextView?
                                    if (resultTitle != null) {
                                    missingId = 2131362914
                                    val useTypeGroup = ViewBindings.findChildViewById(rootView, 2131362914) as RadioGroup?
                                    if (useTypeGroup != null) {
                                    missingId = 2131362915
                                    val personalRadio = ViewBindings.findChildViewById(rootView, 2131362915) as AppCompatRadioButton?
                                    if (personalRadio != null) {
                                    missingId = 2131362916
                                    val businessRadio = ViewBindings.findChildViewById(rootView, 2131362916) as AppCompatRadioButton?
                                    if (businessRadio != null) {
                                    missingId = 2131365017
                                    if ((ViewBindings.findChildViewById(rootView, 2131365017) as View?) != null) {
                                    missingId = 2131365018
                                    if ((ViewBindings.findChildViewById(rootView, 2131365018) as View?) != null) {
                                    missingId = 2131365025
                                    if ((ViewBindings.findChildViewById(rootView, 2131365025) as View?) != null) {
                                        // The argument order must match the NameBinding
                                        // constructor; rootLayout is passed both as the first
                                        // argument and again in the middle of the list.
                                        this.binding = NameBinding(
                                            rootLayout, identifyInput, secondaryButton, issueButton,
                                            actionButton, key0, key1, key2, key3,
                                            key4, key5, key6, key7, key8,
                                            key9, keyBackspace, keyClear, billButton, reasonGroup,
                                            reasonTradeCancelButton, closeButton, reasonLayout, reasonDivider, backButton,
                                            rootLayout, approvalNoText, approvalNoTitle, amountText, amountTitle,
                                            issueTypeText, issueTypeTitle, approvalDateText, approvalDateTitle, titleText,
                                            resultTitle, useTypeGroup, personalRadio, businessRadio
                                        )
                                        return rootLayout
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed; getResourceName turns the stored id into its resource
        // name for the message.
        val resourceName = rootView.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    /**
     * Clearing the binding here means later binding!! reads throw until a new view is created,
     * while handleClick returns quietly.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this.binding = null
    }

    /**
     * Prepares the identification field, the optional terminal helpers and every click listener.
     * It relies on binding from onCreateView and on pref from onCreate.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val editText = this.binding!!.identifyInput
        // With no key listener the field ignores typed keys, so the digit buttons are its only
        // input; cursor and focus stay on so the field still shows a caret.
        editText.setKeyListener(null)
        editText.setCursorVisible(true)
        editText.setFocusable(true)
        editText.setFocusableInTouchMode(true)
        // Posted to the field's message queue, so TaskRunner (mode 15) runs after the current
        // layout pass rather than immediately.
        editText.post(TaskRunner(15, editText))
        try {
            // vandiv 1 prepares a KisVanSpec for the KIS_VAN_SPEC property and 9 binds the daemon
            // client. Any other value, including a missing key read as 0, does neither. Exceptions
            // are only traced, so the listener setup below still runs.
            val type = pref.getInt("vandiv", 0)
            if (type != 1) {
                if (type == 9) {
                    PosDaemonClient.bindDaemon(parentActivity.applicationContext)
                    // bound is read right after bindDaemon, so it shows the state at that moment;
                    // both branches only trace.
                    if (PosDaemonClient.bound) {
                        DebugLog.trace()
                    } else {
                        DebugLog.trace()
                    }
                }
            } else {
                this.pendingSignData = KisVanSpec()
                DebugLog.trace()
            }
        } catch (e: Exception) {
            e.toString()
            DebugLog.trace()
        }
        // enableViews is a fragment field and nothing in this class empties it, so each time the
        // view is recreated another ten keys are appended here.
        this.enableViews.add(this.binding!!.key0)
        this.enableViews.add(this.binding!!.key1)
        this.enableViews.add(this.binding!!.key2)
        this.enableViews.add(this.binding!!.key3)
        this.enableViews.add(this.binding!!.key4)
        this.enableViews.add(this.binding!!.key5)
        this.enableViews.add(this.binding!!.key6)
        this.enableViews.add(this.binding!!.key7)
        this.enableViews.add(this.binding!!.key8)
        this.enableViews.add(this.binding!!.key9)
        for (textView in this.enableViews) {
            // Each digit key gets its own KeypadClickListener in mode 16, holding the fragment and
            // the key it was set on.
            textView.setOnClickListener(KeypadClickListener(this, 16, textView))
        }
        // PaymentClickHandler codes 0 to 5 go to actionButton, closeButton, backButton,
        // secondaryButton, billButton and issueButton. Each is wrapped by setOnClickWithAction,
        // not set directly.
        setOnClickWithAction(this.binding!!.backButton, PaymentClickHandler(this, 2))
        setOnClickWithAction(this.binding!!.secondaryButton, PaymentClickHandler(this, 3))
        // Clear and backspace use KeypadClickListener2 codes 0 and 1 and are toggled by
        // setInputEnabled, but initSale switches them separately.
        this.binding!!.keyClear.setOnClickListener(KeypadClickListener2(this, 0))
        this.binding!!.keyBackspace.setOnClickListener(KeypadClickListener2(this, 1))
        setOnClickWithAction(this.binding!!.billButton, PaymentClickHandler(this, 4))
        // Code 0 watches the use-type group and code 1 the cancel-reason group. Checking radios in
        // resetState and initSale therefore fires these listeners when the selection changes.
        this.binding!!.useTypeGroup.setOnCheckedChangeListener(ReasonRadioListener(this, 0))
        this.binding!!.reasonGroup.setOnCheckedChangeListener(ReasonRadioListener(this, 1))
        setOnClickWithAction(this.binding!!.issueButton, PaymentClickHandler(this, 5))
        setOnClickWithAction(this.binding!!.actionButton, PaymentClickHandler(this, 0))
        setOnClickWithAction(this.binding!!.closeButton, PaymentClickHandler(this, 1))
        // hideSystemBars is given the root layout from the binding once all listeners are in
        // place.
        CustomActivity.hideSystemBars(this.parentActivity, this.binding!!.fcrRootLayout)
    }

    /**
     * Shows the overlay, logs the request and starts one payment activity. The overlay stays up
     * until a handler dismisses it or saveAndPrint finishes. The VAN comes from companyvandiv 1 to
     * 10 and the direction from tranType, with isCancel true for anything other than "1". A value
     * outside 1 to 10 starts nothing and leaves the overlay showing.
     */
    fun requestApproval() {
        this.parentActivity.showOverlayWithMessage(this.parentActivity, "")
        // This label only feeds the log; the start methods read the radio group again themselves.
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) {
            "사업자(지출증빙)"
        } else {
            "개인(소득공제)"
        }
        val checkedRadioButtonId = this.binding!!.reasonGroup.checkedRadioButtonId
        // Computed for issues too, since several start methods send cancelFlag whatever the
        // direction. Ids 2131362895 and 2131362896 pick the two named labels;
        // reasonTradeCancelButton, any other id or no selection (-1) gives "거래취소".
        cancelFlag = if (checkedRadioButtonId == 2131362895) {
            "오류발급취소"
        } else if (checkedRadioButtonId == 2131362896) {
            "기타"
        } else {
            "거래취소"
        }
        if (this.tranType == "1") {
            // Trimmed for the log just as the start methods trim the number before sending it.
            val identifyNo = binding!!.identifyInput.text.toString().trim()
            LogUtil.appendAndLog(
                StringBuilder().append(logPrefix)
                    .append(" 현금영수증발급클릭. 구분: ").append(str)
                    .append(", 승인금액: ").append(approvalAmount).append(", 부가세: ").append(vatAmount)
                    .append(", 면세가: ").append(taxFreeAmount), ", 식별번호: ", identifyNo, parentActivity
            )
        } else {
            val identifyNo = binding!!.identifyInput.text.toString().trim()
            LogUtil.appendAndLog(
                StringFormatter.builderOf(logPrefix, " 현금영수증취소클릭. 취소일자: ", cancelDate, ", 구분: ", str)
                    .append(", 승인금액: ").append(approvalAmount)
                    .append(", 부가세: ").append(vatAmount).append(", 면세가: ").append(taxFreeAmount)
                    .append(", 식별번호: ").append(identifyNo), ", 취소사유: ", cancelFlag, parentActivity
            )
        }
        // Read once so both branches pass the same value even if the field changes meanwhile.
        val isCard = isCardPayment
        if (this.tranType == "1") {
            // The VAN code comes from parentActivity.preferences, not from pref.
            when (parentActivity.preferences.getInt("companyvandiv", 0)) {
                1 -> startKisPayment(false, isCard)
                2 -> startKovanPayment(false, isCard)
                3 -> startKsnetPayment(false, isCard)
                4 -> startKftcPayment(false, isCard)
                5 -> startSmartroPayment(false, isCard)
                6 -> startKocesPayment(false, isCard)
                7 -> startDaouPayment(false, isCard)
                8 -> startNicePayment(false, isCard)
                9 -> startJtnetPayment(false, isCard)
                10 -> startSpcPayment(false, isCard)
            }
        } else {
            when (parentActivity.preferences.getInt("companyvandiv", 0)) {
                1 -> startKisPayment(true, isCard)
                2 -> startKovanPayment(true, isCard)
                3 -> startKsnetPayment(true, isCard)
                4 -> startKftcPayment(true, isCard)
                5 -> startSmartroPayment(true, isCard)
                6 -> startKocesPayment(true, isCard)
                7 -> startDaouPayment(true, isCard)
                8 -> startNicePayment(true, isCard)
                9 -> startJtnetPayment(true, isCard)
                10 -> startSpcPayment(true, isCard)
            }
        }
    }

    /**
     * Sets the issue button from the use type and the untrimmed length of the typed number.
     * Personal accepts 11 or 13 characters and business exactly 10, so personal with 10 characters
     * disables it and business with 10 enables it. The two lines at the end then set the final
     * state.
     */
    fun updateSubmitButton() {
        val i_ = binding!!
        if ((i_.personalRadio.isChecked && (binding!!.identifyInput.text.toString().length == 11 ||
                    binding!!.identifyInput.text.toString().length == 13)) ||
            (binding!!.businessRadio.isChecked && binding!!.identifyInput.text.toString().length == 10)
        ) {
            binding!!.issueButton.isEnabled = true
            binding!!.issueButton.backgroundTintList =
                ColorStateList.valueOf(UnionApp.context().getColor(2131100621))
        } else {
            binding!!.issueButton.isEnabled = false
            binding!!.issueButton.backgroundTintList =
                ColorStateList.valueOf(UnionApp.context().getColor(2131099712))
        }
        // the button always ends up enabled, whatever the check above decided
        binding!!.issueButton.isEnabled = true
        binding!!.issueButton.backgroundTintList =
            ColorStateList.valueOf(UnionApp.context().getColor(2131100621))
    }

    /**
     * Turns a ReplyFrame reply into the result list. Success needs status "success", a non-empty
     * installField and installField equal to "0000"; responseCode is that same installField. Each
     * field is decoded as EUC-KR inside its own try, so a cast or decode that throws drops that
     * entry and moves every later entry up one position. A cancel alerts, hands the list to a
     * FragVoidAppr parent and resets; an issue goes to saveAndPrint.
     */
    fun handleCardResponse(response: ReplyFrame, isCancel: Boolean, status: String) {
        if (status == "success") {
            // These two casts sit outside any try, so a non-ByteArray value throws out of the
            // method before any branch runs.
            val installField = response.installField as ByteArray
            val bodyField = response.bodyField as ByteArray
            // installField is decoded as UTF-8 for this check and again for the "0000" test, but
            // as EUC-KR when logged below.
            if (String(installField, Charsets.UTF_8).length > 0) {
                val responseCode = response.installField as ByteArray
                if (String(responseCode, Charsets.UTF_8) == "0000") {
                    val cashResponse = ArrayList<Any?>()
                    var cashStr = ""
                    try {
                        // Position 0 is the number from bodyField, trimmed in the list but
                        // untrimmed in the log.
                        val reqCardNo = String(bodyField, Charset.forName("euc-kr"))
                        cashStr = "\n카드번호: " + reqCardNo
                        try {
                            cashResponse.add(reqCardNo.trim())
                        } catch (e: Exception) {
                        }
                    } catch (e: Exception) {
                    }
                    try {
                        // Position 1 is the approval number, trimmed.
                        val approvalNo = String(response.feeField as ByteArray, Charset.forName("euc-kr"))
                        cashStr = cashStr + "\n승인번호: " + approvalNo
                        cashResponse.add(approvalNo.trim())
                    } catch (e: Exception) {
                    }
                    try {
                        // The amount (position 2) and the date-time (position 3) are stored
                        // untrimmed, exactly as the reply holds them.
                        val billAmt = String(response.serialField as ByteArray, Charset.forName("euc-kr"))
                        cashStr = cashStr + "\n승인금액: " + billAmt
                        cashResponse.add(billAmt)
                    } catch (e: Exception) {
                    }
                    try {
                        val approvalDate = String(response.authField as ByteArray, Charset.forName("euc-kr"))
                        cashStr = cashStr + "\n거래일시: " + approvalDate
                        cashResponse.add(approvalDate)
                    } catch (e: Exception) {
                    }
                    // The type starts from the radio: the business radio (id 2131362916,
                    // businessRadio in the binding) gives "01" and anything else "00". A match
                    // with the fixed number below overrides it to "9".
                    var cashType = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
                    var approvalNo: String
                    if (!isCancel) {
                        approvalNo = if (cashType == "00") "소득공제(소비자) 승인"
                        else if (cashType == "01") "지출증빙(사업자) 승인"
                        else "자진발급 승인"
                        // self-issued receipt number
                        if (String(bodyField, Charset.forName("euc-kr")) == "0100001234") {
                            cashType = "9"
                            approvalNo = "자진발급 승인"
                        }
                    } else {
                        if (cashType == "00") {
                            approvalNo = "소득공제(소비자) 취소"
                        } else if (cashType == "01") {
                            approvalNo = "지출증빙(사업자) 취소"
                        } else {
                            approvalNo = "자진발급 취소"
                        }
                        // The same untrimmed comparison as on issue, and on a match it sets the
                        // same type and label as the issue branch.
                        if (String(bodyField, Charset.forName("euc-kr")) == "0100001234") {
                            cashType = "9"
                            approvalNo = "자진발급 승인"
                        }
                    }
                    try {
                        cashStr = cashStr + "\n현금영수증타입: " + cashType
                        cashResponse.add(cashType)
                    } catch (e: Exception) {
                    }
                    try {
                        cashStr = cashStr + "\n발급사명: " + approvalNo
                        cashResponse.add(approvalNo)
                    } catch (e: Exception) {
                    }
                    try {
                        // Position 6 is the serial number from headerField, trimmed.
                        val serialNo = String(response.headerField as ByteArray, Charset.forName("euc-kr"))
                        cashStr = cashStr + "\n전문일련번호: " + serialNo
                        cashResponse.add(serialNo.trim())
                    } catch (e: Exception) {
                    }
                    // The message is cut to at most 30 characters after removing ASCII record
                    // separators (0x1E) and trimming: 25 characters are kept whole, 40 keep the
                    // first 30.
                    try {
                        val messageToShow = String(response.textField as ByteArray, Charset.forName("euc-kr"))
                        cashStr = cashStr + "\n화면메시지: " + messageToShow
                        var shortMessage: String
                        try {
                            shortMessage = Pattern.compile("\u001e")
                                .matcher(messageToShow).replaceAll("")
                                .trim().take(30)
                        } catch (e: Exception) {
                            shortMessage = ""
                        }
                        cashResponse.add(shortMessage)
                    } catch (e: Exception) {
                    }
                    try {
                        // Position 8 is responseCode decoded again as EUC-KR, which the check
                        // above requires to be "0000".
                        val code = String(responseCode, Charset.forName("euc-kr"))
                        cashStr = cashStr + "\n응답코드: " + code
                        cashResponse.add(code)
                    } catch (e: Exception) {
                    }
                    try {
                        // Position 9 comes from isCardPayment, not from the reply.
                        cashStr = cashStr + "\n응답코드: " + (if (isCardPayment) "CARD" else "PHONE")
                        cashResponse.add(if (isCardPayment) "CARD" else "PHONE")
                    } catch (e: Exception) {
                    }
                    try {
                        // The VAT at position 10 is the amount set by initSale, not a reply field.
                        cashStr = cashStr + "\n부가세: " + vatAmount
                        cashResponse.add(vatAmount.toString())
                    } catch (e: Exception) {
                    }
                    try {
                        // Position 11 is the terminal number from dateField, trimmed.
                        val terminalNo = String(response.dateField as ByteArray, Charset.forName("euc-kr"))
                        cashStr = cashStr + "\n단말기번호: " + terminalNo
                        cashResponse.add(terminalNo.trim())
                    } catch (e: Exception) {
                    }
                    try {
                        // Position 12 stays empty, while positions 13 and 14 hold a fixed VAN
                        // label and a tax-free amount of "0". saveAndPrint reads position 13.
                        cashStr = cashStr + "\n가맹점번호: "
                        cashResponse.add("")
                    } catch (e: Exception) {
                    }
                    try {
                        cashStr = cashStr + "\nVAN: DAOU"
                        cashResponse.add("DAOU")
                    } catch (e: Exception) {
                    }
                    try {
                        cashStr = cashStr + "\n면세금액 : 0"
                        cashResponse.add("0")
                    } catch (e: Exception) {
                    }
                    this.parentActivity.logAlert("현금영수증[" + (if (!isCancel) "승인" else "취소") + "]요청.응답결과: " + cashStr)
                    // On cancel nothing is saved here: the list goes only to a FragVoidAppr
                    // parent, and resetState then clears the amounts, sale values and form.
                    if (isCancel) {
                        // This is the activity's showTimeoutAlert, separate from this fragment's
                        // showTimeoutAlert and its level guard.
                        this.parentActivity.showTimeoutAlert(9999, this.parentActivity.repository.timeoutMessage())
                        val targetFragment = parentFragment
                        if (targetFragment is FragVoidAppr) {
                            targetFragment.applyResult(cashResponse)
                        }
                        resetState()
                        return
                    }
                    // Only an issue reaches saveAndPrint, which dismisses the overlay itself.
                    saveAndPrint(cashResponse)
                    return
                }
            }
        }
        // Reached on any failure: a status other than "success", an empty installField or a code
        // other than "0000". A cancel with status "fail" counts as already cancelled and resets.
        // Every other case, including a cancel whose status is "success" but whose code is not
        // "0000", shows the reply text or a fallback.
        if (this.tranType == "2" && status == "fail") {
            this.parentActivity.logAlert("현금영수증 기취소 진행")
            this.parentActivity.showTimeoutAlert(8728, "현금영수증 기취소 진행", 8000L)
            val targetFragment2 = parentFragment
            if (targetFragment2 is FragVoidAppr) {
                targetFragment2.applyFailure()
            }
            resetState()
        } else {
            this.parentActivity.dismissOverlay()
            // The text is shown without the record-separator cleanup done on success, and a
            // textField that is not a ByteArray throws here.
            val message = String(response.textField as ByteArray, Charset.forName("euc-kr"))
            val alertMessage = if (message.length == 0) {
                if (this.tranType == "1") {
                    "[9999] 현금영수증 발행 오류"
                } else {
                    "[9999] 현금영수증 취소 오류"
                }
            } else {
                message
            }
            if (this.tranType == "1") {
                this.parentActivity.showTimeoutAlert(9999, alertMessage, 8000L)
            } else {
                this.parentActivity.showTimeoutAlert(9999, alertMessage, 8000L)
            }
        }
    }

    /**
     * Returns the panel to an empty issue form: amounts and cancel data zeroed, tranType and
     * tranDiv back to "1", and the finished sale moved to lastSaleValues. The copy of saleValues
     * must be taken before saleValues is cleared, or lastSaleValues would end up empty.
     */
    fun resetState() {
        this.cancelNo = ""
        this.cancelDate = ""
        this.tranType = "1"
        this.tranDiv = "1"
        this.lastSaleValues.clear()
        val contentValues = ContentValues()
        contentValues.putAll(this.saleValues)
        this.lastSaleValues = contentValues
        this.saleValues.clear()
        this.approvalAmount = 0
        this.vatAmount = 0
        this.taxFreeAmount = 0
        // Checking the radios here fires the ReasonRadioListener instances from onViewCreated
        // whenever the selection actually changes.
        binding!!.identifyInput.setText("")
        binding!!.personalRadio.isChecked = true
        binding!!.reasonTradeCancelButton.isChecked = true
        // updateSubmitButton, called below, sets the enabled state again.
        binding!!.issueButton.isEnabled = false
        // Hidden first, then shown only if allowed. When PaymentMessages.confirmed is false it
        // needs billVisibleYN "Y" (the default when unset), a non-zero billdiv and a non-empty
        // billip. When confirmed is true it is always shown.
        binding!!.billButton.visibility = View.GONE
        if (!PaymentMessages.confirmed) {
            val billYN = pref.getString("billVisibleYN", "Y")!!
            if (billYN == "Y" && pref.getInt("billdiv", 0) != 0) {
                val billip = pref.getString("billip", "")!!
                if (billip != "") {
                    binding!!.billButton.visibility = View.VISIBLE
                }
            }
        } else {
            binding!!.billButton.visibility = View.VISIBLE
        }
        // The secondary button is shown again here, undoing the hiding that initSale does whenever
        // tranDiv is set.
        binding!!.secondaryButton.visibility = View.VISIBLE
        updateSubmitButton()
        // Runs last so the result texts are cleared and input re-enabled after the radios and the
        // field have been reset.
        showResult(View.GONE, ArrayList())
    }

    /**
     * Handles a reply that arrives as one string, read through c_2.j with the number pairs shown.
     * On "success" every field is logged, each in its own try so one that throws is left out, and
     * the result list is built; a cancel goes to the parent and an issue to saveAndPrint. "fail"
     * counts as already cancelled whatever tranType is, and any other status only logs and
     * dismisses the overlay.
     */
    fun handleJtnetResponse(data: String, status: String, isCancel: Boolean) {
        if (status == "success") {
            var jtnetRes = ""
            try {
                jtnetRes = "\n전문종류 : " + c_2.j(5, 4, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n단말기번호 : " + c_2.j(9, 10, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n전문관리번호 : " + c_2.j(19, 12, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\nS/W버전 : " + c_2.j(31, 10, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\nH/W시리얼 : " + c_2.j(41, 10, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\nKTC인증번호 : " + c_2.j(51, 32, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n전문전송일자 : " + c_2.j(83, 12, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\nFILLER : " + c_2.j(95, 5, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n패킷타입 : " + c_2.j(100, 1, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n응답코드 : " + c_2.j(101, 4, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n응답메시지 : " + c_2.j(105, 36, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n전표타이틀 : " + c_2.j(141, 20, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n발생포인트 : " + c_2.j(161, 9, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n가용포인트 : " + c_2.j(170, 9, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n누적포인트 : " + c_2.j(179, 9, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n포인트정보 : " + c_2.j(188, 60, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n부가정보1 : " + c_2.j(248, 16, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n부가정보2 : " + c_2.j(264, 64, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n부가정보3 : " + c_2.j(328, 128, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\nTRACK2DATA : " + c_2.j(456, 20, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n프린트메시지1 : " + c_2.j(476, 28, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n프린트메시지2 : " + c_2.j(504, 28, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n프린트메시지3 : " + c_2.j(532, 28, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n프린트메시지4 : " + c_2.j(560, 28, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n프린트메시지5 : " + c_2.j(588, 28, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\n프린트메시지6 : " + c_2.j(616, 28, data)
            } catch (e: Exception) {
            }
            try {
                jtnetRes = jtnetRes + "\nCR : " + c_2.j(644, 1, data)
            } catch (e: Exception) {
            }
            // Per-field failures are caught inside. Anything else that throws in this block,
            // including inside saveAndPrint or the cancel path, shows error 8914 and dismisses the
            // overlay.
            try {
                parentActivity.logAlert("현금[" + (if (!isCancel) "승인" else "취소") + "]요청.응답결과: " + jtnetRes)
                val cashResponse = ArrayList<Any?>()
                try {
                    // Position 0 reads the same c_2.j(456, 20) value that the log lists as
                    // TRACK2DATA.
                    cashResponse.add(c_2.j(456, 20, data))
                } catch (e: Exception) {
                }
                try {
                    // Position 1 reads c_2.j(105, 12) and position 7 reads c_2.j(105, 36), both
                    // taken from the same reply string.
                    cashResponse.add(c_2.j(105, 12, data))
                } catch (e: Exception) {
                }
                try {
                    // The amount comes from approvalAmount rather than from the reply.
                    cashResponse.add(approvalAmount.toString())
                } catch (e: Exception) {
                }
                try {
                    // Position 3 joins the first two characters of VposAuthLauncher.timestamp() to
                    // the c_2.j(117, 12) value; if either call throws, no date is added and later
                    // positions move up.
                    cashResponse.add(VposAuthLauncher.timestamp().substring(0, 2) + c_2.j(117, 12, data))
                } catch (e: Exception) {
                }
                var type = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
                // reason stays "자진발급 승인" when the number matches the fixed value, even on a
                // cancel; otherwise the title for the chosen type replaces it. If c_2.j throws the
                // title is still used, and if building the title throws, reason becomes "".
                var reason = "자진발급 승인"
                try {
                    val issueTitle = if (!isCancel) {
                        when (type) {
                            "00" -> "소득공제(소비자) 승인"
                            "01" -> "지출증빙(사업자) 승인"
                            else -> "자진발급 승인"
                        }
                    } else {
                        when (type) {
                            "00" -> "소득공제(소비자) 취소"
                            "01" -> "지출증빙(사업자) 취소"
                            else -> "자진발급 취소"
                        }
                    }
                    try {
                        if (c_2.j(456, 20, data).toString().trim() == "0100001234") {
                            type = "9"
                        } else {
                            reason = issueTitle
                        }
                    } catch (e: Exception) {
                        reason = issueTitle
                    }
                } catch (e: Exception) {
                    reason = ""
                }
                // type and reason are added outside any try, so positions 4 and 5 are always
                // filled as long as the first four adds ran.
                cashResponse.add(type)
                cashResponse.add(reason)
                try {
                    cashResponse.add(c_2.j(19, 12, data))
                } catch (e: Exception) {
                }
                try {
                    cashResponse.add(c_2.j(105, 36, data))
                } catch (e: Exception) {
                }
                try {
                    cashResponse.add(c_2.j(101, 4, data))
                } catch (e: Exception) {
                }
                try {
                    cashResponse.add(if (isCardPayment) "CARD" else "PHONE")
                } catch (e: Exception) {
                }
                try {
                    cashResponse.add(vatAmount.toString())
                } catch (e: Exception) {
                }
                try {
                    // Position 11 is the terminal number from c_2.j(9, 10), as logged.
                    cashResponse.add(c_2.j(9, 10, data))
                } catch (e: Exception) {
                }
                try {
                    cashResponse.add("")
                } catch (e: Exception) {
                }
                try {
                    cashResponse.add("JTNET")
                } catch (e: Exception) {
                }
                try {
                    cashResponse.add("0")
                } catch (e: Exception) {
                }
                // Same cancel path as the other handlers: activity alert, parent applyResult, then
                // resetState.
                if (isCancel) {
                    parentActivity.showTimeoutAlert(9999, parentActivity.repository.timeoutMessage())
                    val fragment = parentFragment
                    if (fragment is FragVoidAppr) {
                        fragment.applyResult(cashResponse)
                    }
                    resetState()
                    return
                }
                saveAndPrint(cashResponse)
                return
            } catch (e: Exception) {
                parentActivity.logAlert("jtnetResponseCard.save / ERROR : " + e)
                parentActivity.showTimeoutAlert(8914, parentActivity.repository.errorMessage(), 8000L)
                parentActivity.dismissOverlay()
            }
        } else if (status == "fail") {
            parentActivity.logAlert("현금영수증 기취소 진행")
            parentActivity.showTimeoutAlert(8722, "현금영수증 기취소 진행", 8000L)
            val fVoidAppr = parentFragment
            if (fVoidAppr is FragVoidAppr) {
                fVoidAppr.applyFailure()
            }
            resetState()
        } else {
            parentActivity.logAlert("jtnetResponseCard.RESULT_CANCELED / ERROR")
            parentActivity.dismissOverlay()
        }
    }

    /**
     * Reads the request and reply maps from the result intent and, on "success", logs them and
     * builds the result list. A missing extra becomes an empty map, and every missing key then
     * turns into the text "null" through toString. Cancels go to the parent and issues to
     * saveAndPrint. A cancel with "fail" counts as already cancelled; anything else shows errorMsg
     * or a fallback.
     */
    fun handleKftcResult(data: Intent, isCancel: Boolean, status: String) {
        val sdkInt = Build.VERSION.SDK_INT
        // API 33 and later use the typed getSerializableExtra. Older releases use the untyped call
        // with a safe cast, so a value of another type becomes null instead of throwing.
        val inputData: Serializable? = if (sdkInt >= 33) {
            data.getSerializableExtra("inputData", HashMap::class.java)
        } else {
            data.getSerializableExtra("inputData") as? HashMap<*, *>
        }
        @Suppress("UNCHECKED_CAST")
        var request = inputData as HashMap<Any?, Any?>?
        if (request == null) {
            request = HashMap()
        }
        val outputData: Serializable? = if (sdkInt >= 33) {
            data.getSerializableExtra("outputData", HashMap::class.java)
        } else {
            data.getSerializableExtra("outputData") as? HashMap<*, *>
        }
        @Suppress("UNCHECKED_CAST")
        var kftcRes = outputData as HashMap<Any?, Any?>?
        if (kftcRes == null) {
            kftcRes = HashMap()
        }
        if (status == "success") {
            val requestLog = StringOutlines.append3(
                StringOutlines.append3(
                    StringOutlines.append3(
                        StringOutlines.append3(
                            StringOutlines.append3(
                                StringFormatter.labelFirst(request["CODE"], "전문구분 : "),
                                "응답코드 : ", kftcRes["TRANSCODE"]
                            ),
                            "카드번호 : ", kftcRes["TRACK2DATA"]
                        ), "승인금액 : ",
                        request["PRICE"]
                    ), "승인세금 : ", request["TAX"]
                ), "결제금액 : ",
                kftcRes["PRICE"]
            )
            val prefix = StringOutlines.datePrefix(0, 2, "substring(...)")
            // TRANSCODE needs at least 14 characters, or substring throws out of the method.
            // Characters 2 to 13 (twelve in all) are appended to the datePrefix value.
            val transCode = kftcRes["TRANSCODE"].toString().substring(2, 14)
            val approvalDateTime = prefix + transCode
            // The joined value is split at 8 and 14, which assumes a two-character prefix. For
            // example, "ab" plus "cdefghijklmn" gives "abcdefgh" and "ijklmn"; a shorter joined
            // value throws here.
            val approvalDate = approvalDateTime.substring(0, 8)
            val approvalTime = approvalDateTime.substring(8, 14)
            val kftcLog = StringOutlines.append3(
                StringOutlines.append3(
                    StringOutlines.append3(
                        StringOutlines.append3(
                            StringOutlines.append3(
                                StringOutlines.append3(
                                    StringOutlines.append3(
                                        StringOutlines.append3(
                                            StringFormatter.concat3(
                                                DbStrings.checkedConcat(
                                                    approvalTime,
                                                    "substring(...)", requestLog, "승인일자 : ", approvalDate
                                                ), "승인시간 : ", approvalTime
                                            ),
                                            "승인번호 : ", kftcRes["APPROVALNO"]
                                        ), "단말기번호 : ",
                                        kftcRes["CATID"]
                                    ), "가맹점번호 : ", kftcRes["RETAILERID"]
                                ),
                                "매입사코드 : ", kftcRes["BUYINGBANKCODE"]
                            ), "알림 : ",
                            kftcRes["NOTICE"]
                        ), "카드구분 : ", kftcRes["CARDKIND"]
                    ), "DRAFT-CAPTURE : ",
                    kftcRes["DRAFTCAPTURE"]
                ), "응답내역 : ", kftcRes["RESPONSEDISPLAY"]
            )
            parentActivity.logAlert("현금영수증요청.응답결과: " + kftcLog)
            val cashResponse = ArrayList<Any?>()
            // Position 0 is TRACK2DATA; a missing key stores the string "null" rather than an
            // empty entry.
            cashResponse.add(kftcRes["TRACK2DATA"].toString())
            cashResponse.add(kftcRes["APPROVALNO"].toString())
            cashResponse.add(kftcRes["PRICE"].toString())
            // Position 3 is the whole joined date-time, not the split parts used only in the log.
            cashResponse.add(approvalDateTime)
            var type = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
            var reason = "자진발급 승인"
            val issueTitle: String
            if (!isCancel) {
                issueTitle = when (type) {
                    "00" -> "소득공제(소비자) 승인"
                    "01" -> "지출증빙(사업자) 승인"
                    else -> "자진발급 승인"
                }
                // mapValueEquals checks TRACK2DATA against the fixed number; a match sets type "9"
                // and leaves reason as "자진발급 승인", in both directions.
                if (!StringOutlines.mapValueEquals("TRACK2DATA", "0100001234", kftcRes)) {
                    reason = issueTitle
                } else {
                    type = "9"
                }
            } else {
                issueTitle = when (type) {
                    "00" -> "소득공제(소비자) 취소"
                    "01" -> "지출증빙(사업자) 취소"
                    else -> "자진발급 취소"
                }
                if (!StringOutlines.mapValueEquals("TRACK2DATA", "0100001234", kftcRes)) {
                    reason = issueTitle
                } else {
                    type = "9"
                }
            }
            cashResponse.add(type)
            cashResponse.add(reason)
            // Positions 6 and 8 stay empty for this reply. Position 7 is RESPONSEDISPLAY, and
            // position 10 is TAX from the request map, not the reply.
            cashResponse.add("")
            cashResponse.add(kftcRes["RESPONSEDISPLAY"].toString())
            cashResponse.add("")
            cashResponse.add(if (isCardPayment) "CARD" else "PHONE")
            cashResponse.add(request["TAX"].toString())
            cashResponse.add(kftcRes["CATID"].toString())
            cashResponse.add(kftcRes["RETAILERID"].toString())
            cashResponse.add("KFTC")
            cashResponse.add("0")
            if (isCancel) {
                parentActivity.showTimeoutAlert(9999, parentActivity.repository.timeoutMessage())
                val fragment = parentFragment
                if (fragment is FragVoidAppr) {
                    fragment.applyResult(cashResponse)
                }
                resetState()
            } else {
                saveAndPrint(cashResponse)
            }
        } else if (tranType == "2" && status == "fail") {
            parentActivity.logAlert("현금영수증 기취소 진행")
            parentActivity.showTimeoutAlert(8744, "현금영수증 기취소 진행", 8000L)
            val fragment = parentFragment
            if (fragment is FragVoidAppr) {
                fragment.applyFailure()
            }
            resetState()
        } else {
            parentActivity.dismissOverlay()
            // getStringExtra gives null when errorMsg is absent, and toString turns that into
            // "null", which is not empty; the fallback text is used only for an empty or blank
            // extra.
            var message = data.getStringExtra("errorMsg").toString().trim()
            if (message.length == 0) {
                message = if (tranType == "1") {
                    "[9999] 현금영수증 발행 오류"
                } else {
                    "[9999] 현금영수증 취소 오류"
                }
            }
            if (tranType == "1") {
                parentActivity.showTimeoutAlert(9999, message, 8000L)
            } else {
                parentActivity.showTimeoutAlert(9999, message, 8000L)
            }
        }
    }

    /**
     * Reads a reply map from the "hashMap" extra and, on "success", logs it and builds the result
     * list. Here missing keys throw, through !! and toLong. Position 2 holds TrdAmt + TaxAmt +
     * SvcAmt + TaxFreeAmt, so 10000 + 1000 + 0 + 0 gives "11000". Cancels go to the parent and
     * issues to saveAndPrint, and a cancel with "fail" counts as already cancelled.
     */
    fun handleKocesResult(data: Intent, isCancel: Boolean, status: String) {
        val serializable: Serializable? = if (Build.VERSION.SDK_INT >= 33) {
            data.getSerializableExtra("hashMap", HashMap::class.java)
        } else {
            data.getSerializableExtra("hashMap") as? HashMap<*, *>
        }
        @Suppress("UNCHECKED_CAST")
        var kocesRes = serializable as HashMap<Any?, Any?>?
        if (kocesRes == null) {
            kocesRes = HashMap()
        }
        if (status == "success") {
            val tmpKocesRes = StringOutlines.append3(
                StringOutlines.append3(
                    StringFormatter.labelFirst(kocesRes["TrdType"], " 전문구분: "),
                    " 응답코드: ", kocesRes["AnsCode"]
                ), " 카드번호: ",
                kocesRes["CardNo"]
            )
            // toLong throws NumberFormatException for a missing key ("null") or any non-digit
            // text, and nothing in this method catches it.
            val trdAmt = kocesRes["TrdAmt"].toString().toLong()
            val withTax = kocesRes["TaxAmt"].toString().toLong() + trdAmt
            val withService = kocesRes["SvcAmt"].toString().toLong() + withTax
            val tot = kocesRes["TaxFreeAmt"].toString().toLong() + withService
            val kocesLog = StringOutlines.append3(
                StringOutlines.append3(
                    StringOutlines.append3(
                        StringOutlines.append3(
                            StringOutlines.append3(
                                StringOutlines.append3(
                                    StringOutlines.append3(
                                        StringOutlines.append3(
                                            StringOutlines.append3(
                                                StringOutlines.append3(
                                                    tmpKocesRes + " 결제금액: " + tot,
                                                    " 거래일시: ", kocesRes["TrdDate"]
                                                ),
                                                " 승인번호: ", kocesRes["AuNo"]
                                            ), " 단말기번호: ",
                                            kocesRes["TermID"]
                                        ), " 가맹점번호: ", kocesRes["MchNo"]
                                    ),
                                    " 발급사코드: ", kocesRes["OrdCd"]
                                ), " 발급사명: ",
                                kocesRes["OrdNm"]
                            ), " 매입사코드: ", kocesRes["InpCd"]
                        ),
                        " 매입사명: ", kocesRes["InpNm"]
                    ), " 응답메시지: ",
                    kocesRes["Message"]
                ), " 거래고유번호: ", kocesRes["TradeNo"]
            )
            parentActivity.logAlert("현금영수증[" + (if (!isCancel) "승인" else "취소") + "]요청.응답결과: " + kocesLog)
            val cashResponse = ArrayList<Any?>()
            // !! throws NullPointerException if CardNo or AuNo is absent from the map.
            cashResponse.add(kocesRes["CardNo"]!!)
            cashResponse.add(kocesRes["AuNo"]!!)
            cashResponse.add(tot.toString())
            val trdDate = kocesRes["TrdDate"]!!
            val date: String
            // A 12-character TrdDate gets the datePrefix value in front, and any other length is
            // used as it is. A TrdDate that is not a String throws at this cast.
            if ((trdDate as String).length == 12) {
                val prefix = StringOutlines.datePrefix(0, 2, "substring(...)")
                date = prefix + kocesRes["TrdDate"]!!
            } else {
                date = kocesRes["TrdDate"]!! as String
            }
            cashResponse.add(date)
            // Same "01"/"00" choice from the business radio as the other handlers.
            var type = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
            var reason = "자진발급 승인"
            val issueTitle: String
            if (!isCancel) {
                issueTitle = when (type) {
                    "00" -> "소득공제(소비자) 승인"
                    "01" -> "지출증빙(사업자) 승인"
                    else -> "자진발급 승인"
                }
                // Compared with the raw map value, so a padded value or one of another type does
                // not match.
                if (kocesRes["CardNo"] != "0100001234") {
                    reason = issueTitle
                } else {
                    type = "9"
                }
            } else {
                issueTitle = when (type) {
                    "00" -> "소득공제(소비자) 취소"
                    "01" -> "지출증빙(사업자) 취소"
                    else -> "자진발급 취소"
                }
                if (kocesRes["CardNo"] != "0100001234") {
                    reason = issueTitle
                } else {
                    type = "9"
                }
            }
            cashResponse.add(type)
            cashResponse.add(reason)
            // Position 6 is TrdType and position 10 is the reply's TaxAmt, not vatAmount.
            cashResponse.add(kocesRes["TrdType"]!!)
            cashResponse.add((kocesRes["Message"]!! as String).trim())
            cashResponse.add(kocesRes["AnsCode"]!!)
            cashResponse.add(if (isCardPayment) "CARD" else "PHONE")
            cashResponse.add(kocesRes["TaxAmt"]!!)
            cashResponse.add(kocesRes["TermID"]!!)
            cashResponse.add(kocesRes["MchNo"]!!)
            cashResponse.add("KOCES")
            cashResponse.add("0")
            if (isCancel) {
                parentActivity.showTimeoutAlert(9999, parentActivity.repository.timeoutMessage())
                val fragment = parentFragment
                if (fragment is FragVoidAppr) {
                    fragment.applyResult(cashResponse)
                }
                resetState()
            } else {
                saveAndPrint(cashResponse)
            }
        } else if (tranType == "2" && status == "fail") {
            parentActivity.logAlert("현금영수증 기취소 진행")
            parentActivity.showTimeoutAlert(8708, "현금영수증 기취소 진행", 8000L)
            val fragment = parentFragment
            if (fragment is FragVoidAppr) {
                fragment.applyFailure()
            }
            resetState()
        } else {
            parentActivity.dismissOverlay()
            // The failure path also needs Message to be present and a String; with an empty map
            // (no extra) this throws NullPointerException.
            var message: String = kocesRes["Message"]!! as String
            if (message.length == 0) {
                message = if (tranType == "1") {
                    "[9999] 현금영수증 발행 오류"
                } else {
                    "[9999] 현금영수증 취소 오류"
                }
            }
            if (tranType == "1") {
                parentActivity.showTimeoutAlert(9999, message, 8000L)
            } else {
                parentActivity.showTimeoutAlert(9999, message, 8000L)
            }
        }
    }

    /**
     * Handles a fixed-record reply whose segments are byte arrays decoded as EUC-KR. Success needs
     * resultCode -1 (Activity.RESULT_OK) and segment40 decoding to exactly "O". Any other
     * combination takes the failure path, where a cancel with return code "5008" counts as already
     * cancelled and everything else shows an alert.
     */
    fun handleKsnetResult(data: KsnetResponse, resultCode: Int, isCancel: Boolean) {
        val inspectionType = data.segment40
        val cardNumber = data.segment106
        val certificationNo = data.segment94
        val cardKind = data.segment61
        val paymentDate = data.segment49
        val terminalId = data.segment14
        val cashReceiptTypo = data.segment336
        // Only segment40 is decoded before the branch, because it alone decides success.
        val finalPrintData = String(inspectionType, Charset.forName("euc-kr"))
        val notice = data.segment62
        val returnCode = data.segment41
        if (resultCode == -1 && finalPrintData.length > 0 && finalPrintData == "O") {
            DebugLog.trace()
            parentActivity.logAlert("ksnetKscatResponseCash[" + isCancel + "].RESULT_OK")
            var payResult = ""
            try {
                payResult = "상태: " + String(data.segment40, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "응답코드: " + String(returnCode, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "TID: " + String(terminalId, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "카드사응답코드: " + String(data.segment45, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "거래일시: " + String(paymentDate, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "카드Type: " + String(cardKind, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "메시지1: " + String(notice, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "메시지2: " + String(data.segment78, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "승인번호: " + String(certificationNo, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "카드사고유번호: " + String(cardNumber, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "가맹점번호: " + String(data.segment126, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "발급사코드: " + String(data.segment141, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "카드종류명: " + String(data.segment143, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "매입사코드: " + String(data.segment159, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "매입사명: " + String(data.segment161, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "카드번호: " + String(cashReceiptTypo, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            try {
                payResult = payResult + "거래고유번호: " + String(cardNumber, Charset.forName("euc-kr"))
            } catch (e: Exception) {
            }
            parentActivity.logAlert("현금영수증 [" + (if (isCancel) "취소" else "승인") + "].응답결과: " + payResult)
            val cashResponse = ArrayList<Any?>()
            val charset1 = Charset.forName("euc-kr")
            // segment336 and then segment94 are handed to addDecoded together with the list,
            // before the amount is added.
            StringOutlines.addDecoded(charset1, "forName(...)", cashReceiptTypo, charset1, cashResponse)
            val charset2 = Charset.forName("euc-kr")
            StringOutlines.addDecoded(charset2, "forName(...)", certificationNo, charset2, cashResponse)
            // The amount comes from approvalAmount rather than from the reply.
            cashResponse.add(approvalAmount.toString())
            val prefix = StringOutlines.datePrefix(0, 2, "substring(...)")
            // Position 3 is the datePrefix value followed by the decoded segment49, without any
            // length check.
            cashResponse.add(prefix + String(paymentDate, Charset.forName("euc-kr")))
            var cashReceiptDivision = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
            var message: String
            if (!isCancel) {
                message = when (cashReceiptDivision) {
                    "00" -> "소득공제(소비자) 승인"
                    "01" -> "지출증빙(사업자) 승인"
                    else -> "자진발급 승인"
                }
                // Compared without trimming; a match with the fixed number sets type "9" and the
                // approval label in both directions.
                if (String(cashReceiptTypo, Charset.forName("euc-kr")) == "0100001234") {
                    cashReceiptDivision = "9"
                    message = "자진발급 승인"
                }
            } else {
                message = when (cashReceiptDivision) {
                    "00" -> "소득공제(소비자) 취소"
                    "01" -> "지출증빙(사업자) 취소"
                    else -> "자진발급 취소"
                }
                if (String(cashReceiptTypo, Charset.forName("euc-kr")) == "0100001234") {
                    cashReceiptDivision = "9"
                    message = "자진발급 승인"
                }
            }
            cashResponse.add(cashReceiptDivision)
            cashResponse.add(message)
            val charset4 = Charset.forName("euc-kr")
            StringOutlines.addDecoded(charset4, "forName(...)", data.segment28, charset4, cashResponse)
            val charset5 = Charset.forName("euc-kr")
            StringOutlines.addDecoded(charset5, "forName(...)", notice, charset5, cashResponse)
            val charset6 = Charset.forName("euc-kr")
            StringOutlines.addDecoded(charset6, "forName(...)", returnCode, charset6, cashResponse)
            val charset7 = Charset.forName("euc-kr")
            StringOutlines.addDecoded(charset7, "forName(...)", cardKind, charset7, cashResponse)
            // A fixed "0.0" stands where the other handlers put the VAT.
            cashResponse.add("0.0")
            cashResponse.add(String(terminalId, Charset.forName("euc-kr")))
            val charset9 = Charset.forName("euc-kr")
            StringOutlines.addDecoded(charset9, "forName(...)", data.segment126, charset9, cashResponse)
            cashResponse.add("KSNET")
            cashResponse.add("0")
            if (isCancel) {
                parentActivity.showTimeoutAlert(9999, parentActivity.repository.timeoutMessage())
                val fragment = parentFragment
                if (fragment is FragVoidAppr) {
                    fragment.applyResult(cashResponse)
                }
                resetState()
            } else {
                saveAndPrint(cashResponse)
            }
        } else {
            DebugLog.trace()
            if (tranType == "2") {
                // Only return code "5008" on a cancel counts as already cancelled; other cancel
                // failures fall through to the error alert.
                if (String(returnCode, Charset.forName("euc-kr")) == "5008") {
                    parentActivity.logAlert("현금영수증 기취소 진행")
                    parentActivity.showTimeoutAlert(7573, "현금영수증 기취소 진행", 8000L)
                    val fragment = parentFragment
                    if (fragment is FragVoidAppr) {
                        fragment.applyFailure()
                    }
                    resetState()
                    return
                }
            }
            parentActivity.dismissOverlay()
            val resultCode1 = String(returnCode, Charset.forName("euc-kr"))
            // The message is the code and the notice inside brackets, after a literal $: code "E1"
            // with notice "X" gives "[$E1 X]".
            var displayMessage = "[\$" + resultCode1 + " " + String(notice, Charset.forName("euc-kr")) + "]"
            if (displayMessage.length == 0) {
                displayMessage = if (tranType == "1") {
                    "[9999] 현금영수증 발행 오류"
                } else {
                    "[9999] 현금영수증 취소 오류"
                }
            }
            if (tranType == "1") {
                parentActivity.showTimeoutAlert(9999, displayMessage, 8000L)
            } else {
                parentActivity.showTimeoutAlert(9999, displayMessage, 8000L)
            }
        }
    }

    /**
     * Stores an issued receipt. It first writes a VAN_UNIQUE row with the serial from
     * vanUniqueNumberQuery ("000001" when that returns empty) and VU_SENDYN "N". It then builds
     * the bill key and has dbHelper.saveCashBill store the sale with values built from the result
     * list. Only the result "success" shows the result view; anything else raises alert 7777 with
     * the returned text. The overlay is dismissed either way, and the VAN_UNIQUE row stays written
     * even when saveCashBill fails.
     */
    fun saveAndPrint(data: ArrayList<Any?>) {
        val preferences = pref
        val dao = parentActivity.dbHelper
        var selectString = dao.selectString(QueryBuilder.vanUniqueNumberQuery(preferences))
        if (selectString == "") {
            selectString = "000001"
        }
        val values = ContentValues()
        JsonValues.putPrefsPair(preferences, values, "VU_BRAND", preferences, "VU_STORE")
        values.put("VU_DATE", AppUtils.getOpenDate(preferences))
        values.put("VU_POS", AppUtils.getPos(preferences))
        values.put("VU_SERIAL", selectString)
        values.put("VU_SENDYN", "N")
        values.put("VU_UPDT", SaleUtils.formatNow())
        dao.saveRecord(TableRecord(values, "VAN_UNIQUE"), AppUtils.getUserId(preferences))
        parentActivity.logAlert(logPrefix + "[현금영수증발급]: 결과값: " + data)
        parentActivity.logAlert(logPrefix + "[현금영수증발급]: 유니크: " + selectString)
        parentActivity.saveOpenDate()
        // The five parts are joined in this order, and the serial is the same one just written to
        // VAN_UNIQUE.
        val billKey = StringFormatter.concat5(
            AppUtils.getBrand(pref), AppUtils.getStore(pref),
            AppUtils.getOpenDate(pref), AppUtils.getPos(pref), selectString
        )
        data.toString()
        DebugLog.trace()
        DebugLog.trace()
        Objects.toString(this.saleValues)
        DebugLog.trace()
        Objects.toString(this.saleValues.get("TH_BILL"))
        DebugLog.trace()
        DebugLog.trace()
        Objects.toString(data.get(13))
        DebugLog.trace()
        val rowPreferences = pref
        // A missing TH_BILL becomes the string "null" here.
        val thBill = this.saleValues.get("TH_BILL").toString()
        val currentTranType = this.tranType
        val valuesFromPropertiesAndJSONArray = SalesRowFactory.buildTransactionValues(
            rowPreferences, data, billKey, thBill,
            currentTranType, (data.get(13) as String).trim()
        )
        this.saleValues.toString()
        DebugLog.trace()
        valuesFromPropertiesAndJSONArray.toString()
        DebugLog.trace()
        // saleValues is passed as it stands. This issue path does not call resetState, so the
        // values remain until resetState runs or initSale merges new ones in.
        val f = parentActivity.dbHelper.saveCashBill(pref, this.saleValues, valuesFromPropertiesAndJSONArray)
        parentActivity.logAlert(logPrefix + " 현금영수증 추후발행 결과: " + f + ", 로그: " + valuesFromPropertiesAndJSONArray)
        // Any returned text other than "success" is appended to the error message, so the alert
        // shows the reason.
        if (f == "success") {
            showResult(0, data)
        } else {
            parentActivity.showTimeoutAlert(
                7777,
                StringFormatter.concat3(parentActivity.repository.errorMessage(), "\n", f)
            )
        }
        // Runs after both outcomes, so the overlay from requestApproval always closes here.
        parentActivity.dismissOverlay()
    }

    /**
     * Handles a reply held in ContentValues under strRecv keys. Success needs resultCode "success"
     * and strRecv03 present and equal to "0000". Each key is optional: a missing one is left out
     * of the log and stored as empty text, except strRecv09, for which nothing is stored. Cancels
     * go to the parent and issues to saveAndPrint.
     */
    fun handleNiceResult(intent: ContentValues, resultCode: String, isCancel: Boolean) {
        val success = resultCode == "success"
        var nice = ""
        if (success && intent.containsKey("strRecv03") && StringFormatter.valueEquals(intent, "strRecv03", "0000")) {
            parentActivity.logAlert("niceResponseCash.RESULT_OK")
            var niceRes = ""
            // Each log line is added only if its key exists, so an absent key leaves no label at
            // all.
            if (intent.containsKey("strRecv01")) {
                niceRes = StringFormatter.labelFirst(intent.get("strRecv01"), "\n거래구분 : ")
            }
            if (intent.containsKey("strRecv02")) {
                niceRes = StringOutlines.append3(niceRes, "\n거래유형 : ", intent.get("strRecv02"))
            }
            if (intent.containsKey("strRecv03")) {
                niceRes = StringOutlines.append3(niceRes, "\n응답코드 : ", intent.get("strRecv03"))
            }
            if (intent.containsKey("strRecv04")) {
                niceRes = StringOutlines.append3(niceRes, "\n거래금액 : ", intent.get("strRecv04"))
            }
            if (intent.containsKey("strRecv05")) {
                niceRes = StringOutlines.append3(niceRes, "\n부가세 : ", intent.get("strRecv05"))
            }
            if (intent.containsKey("strRecv06")) {
                niceRes = StringOutlines.append3(niceRes, "\n봉사료 : ", intent.get("strRecv06"))
            }
            if (intent.containsKey("strRecv07")) {
                niceRes = StringOutlines.append3(niceRes, "\n할부 : ", intent.get("strRecv07"))
            }
            if (intent.containsKey("strRecv08")) {
                niceRes = StringOutlines.append3(niceRes, "\n승인번호 : ", intent.get("strRecv08"))
            }
            if (intent.containsKey("strRecv09")) {
                niceRes = StringOutlines.append3(niceRes, "\n승인일자 : ", intent.get("strRecv09"))
            }
            if (intent.containsKey("strRecv10")) {
                niceRes = StringOutlines.append3(niceRes, "\n발급사코드 : ", intent.get("strRecv10"))
            }
            if (intent.containsKey("strRecv11")) {
                niceRes = StringOutlines.append3(niceRes, "\n발급사명 : ", intent.get("strRecv11"))
            }
            if (intent.containsKey("strRecv12")) {
                niceRes = StringOutlines.append3(niceRes, "\n매입사코드 : ", intent.get("strRecv12"))
            }
            if (intent.containsKey("strRecv13")) {
                niceRes = StringOutlines.append3(niceRes, "\n매입사명 : ", intent.get("strRecv13"))
            }
            if (intent.containsKey("strRecv14")) {
                niceRes = StringOutlines.append3(niceRes, "\n가맹점번호 : ", intent.get("strRecv14"))
            }
            if (intent.containsKey("strRecv15")) {
                niceRes = StringOutlines.append3(niceRes, "\n승인CATID : ", intent.get("strRecv15"))
            }
            if (intent.containsKey("strRecv17")) {
                niceRes = StringOutlines.append3(niceRes, "\n응답메시지 : ", intent.get("strRecv17"))
            }
            if (intent.containsKey("strRecv18")) {
                niceRes = StringOutlines.append3(niceRes, "\n카드BIN : ", intent.get("strRecv18"))
            }
            if (intent.containsKey("strRecv20")) {
                niceRes = StringOutlines.append3(niceRes, "\n전문관리번호 : ", intent.get("strRecv20"))
            }
            val niceLog = if (intent.containsKey("strRecv21")) {
                StringOutlines.append3(niceRes, "\n거래일련번호 : ", intent.get("strRecv21"))
            } else {
                niceRes
            }
            parentActivity.logAlert(
                "현금영수증[" + (if (isCancel) "취소" else "승인") + "]요청.응답결과: " + niceLog
            )
            val cashResponse = ArrayList<Any?>()
            try {
                if (intent.containsKey("strRecv18")) {
                    cashResponse.add(intent.get("strRecv18").toString())
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            try {
                if (intent.containsKey("strRecv08")) {
                    cashResponse.add(intent.get("strRecv08").toString())
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            try {
                if (intent.containsKey("strRecv04")) {
                    cashResponse.add(
                        intent.get("strRecv04").toString().toDouble().toInt().toString()
                    )
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            try {
                // When strRecv09 is absent nothing is added, so type and every later entry sit one
                // position earlier, and position 13 then holds "0" instead of the VAN label.
                if (intent.containsKey("strRecv09")) {
                    val date: String
                    // A 12-character date gets the first two characters of
                    // VposAuthLauncher.timestamp() in front; other lengths pass through unchanged.
                    if (intent.get("strRecv09").toString().length == 12) {
                        val tmpDate = VposAuthLauncher.timestamp().substring(0, 2)
                        date = tmpDate + intent.get("strRecv09")
                    } else {
                        date = intent.get("strRecv09").toString()
                    }
                    cashResponse.add(date)
                }
            } catch (e: Exception) {
            }
            var type = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
            var reason = "자진발급 승인"
            try {
                val issueTitle = if (!isCancel) {
                    when (type) {
                        "00" -> "소득공제(소비자) 승인"
                        "01" -> "지출증빙(사업자) 승인"
                        else -> "자진발급 승인"
                    }
                } else {
                    when (type) {
                        "00" -> "소득공제(소비자) 취소"
                        "01" -> "지출증빙(사업자) 취소"
                        else -> "자진발급 취소"
                    }
                }
                try {
                    // Not trimmed. A missing strRecv18 becomes "null", which never matches, so the
                    // title is used.
                    if (intent.get("strRecv18").toString() == "0100001234") {
                        type = "9"
                    } else {
                        reason = issueTitle
                    }
                } catch (e: Exception) {
                    reason = issueTitle
                }
            } catch (e: Exception) {
                reason = ""
            }
            cashResponse.add(type)
            cashResponse.add(reason)
            try {
                if (intent.containsKey("strRecv20")) {
                    cashResponse.add(intent.get("strRecv20").toString())
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            try {
                if (intent.containsKey("strRecv17")) {
                    cashResponse.add(intent.get("strRecv17").toString())
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            try {
                if (intent.containsKey("strRecv03")) {
                    cashResponse.add(intent.get("strRecv03").toString())
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            // Added outside any try, unlike its neighbours, so position 9 is present whenever the
            // earlier entries are.
            cashResponse.add(if (isCardPayment) "CARD" else "PHONE")
            try {
                if (intent.containsKey("strRecv05")) {
                    cashResponse.add(
                        intent.get("strRecv05").toString().toDouble().toInt().toString()
                    )
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            try {
                if (intent.containsKey("strRecv15")) {
                    cashResponse.add(intent.get("strRecv15").toString())
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            try {
                if (intent.containsKey("strRecv14")) {
                    cashResponse.add(intent.get("strRecv14").toString())
                } else {
                    cashResponse.add("")
                }
            } catch (e: Exception) {
            }
            cashResponse.add("NICE")
            cashResponse.add("0")
            if (isCancel) {
                parentActivity.showTimeoutAlert(9999, parentActivity.repository.timeoutMessage())
                val fragment = parentFragment
                if (fragment is FragVoidAppr) {
                    fragment.applyResult(cashResponse)
                }
                resetState()
            } else {
                saveAndPrint(cashResponse)
            }
        } else {
            try {
                if (intent.containsKey("strRecv17")) {
                    nice = intent.get("strRecv17").toString()
                }
            } catch (e: Exception) {
            }
            // && binds tighter than ||, so a strRecv17 text matching "이미취소된거래" after trimming
            // counts as already cancelled even when tranType is "1". Without that text, it needs a
            // cancel with resultCode "fail".
            if (tranType == "2" && resultCode == "fail" || DbStrings.trimmedEquals(nice, "이미취소된거래")) {
                parentActivity.logAlert("현금영수증 기취소 진행")
                parentActivity.showTimeoutAlert(8722, "현금영수증 기취소 진행", 8000L)
                val fragment = parentFragment
                if (fragment is FragVoidAppr) {
                    fragment.applyFailure()
                }
                resetState()
            } else {
                parentActivity.dismissOverlay()
                val failMessage = parentActivity.repository.approvalFailMessage()
                // The message is "[code]: text", with "-99" for a missing or empty code and the
                // activity's approval-fail message for a missing or empty text; with no keys at
                // all it is "[-99]: " followed by that message.
                var result = StringFormatter.concat4(
                    "[",
                    if (intent.containsKey("strRecv03") && StringFormatter.valueLength(intent, "strRecv03") > 0)
                        intent.get("strRecv03").toString() else "-99",
                    "]: ",
                    (if (intent.containsKey("strRecv17") && StringFormatter.valueLength(intent, "strRecv17") > 0)
                        intent.get("strRecv17").toString() else failMessage).trim()
                )
                if (result.length == 0) {
                    result = if (tranType == "1") {
                        "[9999] 현금영수증 발행 오류"
                    } else {
                        "[9999] 현금영수증 취소 오류"
                    }
                }
                if (tranType == "1") {
                    parentActivity.showTimeoutAlert(9999, result, 8000L)
                } else {
                    parentActivity.showTimeoutAlert(9999, result, 8000L)
                }
            }
        }
    }

    /**
     * Enables or disables the use-type radios, clear, backspace and every view in enableViews
     * together. The issue button and the number field are left alone.
     */
    fun setInputEnabled(flag: Boolean) {
        this.binding!!.personalRadio.setEnabled(flag)
        this.binding!!.businessRadio.setEnabled(flag)
        this.binding!!.keyClear.setEnabled(flag)
        this.binding!!.keyBackspace.setEnabled(flag)
        for (textView in this.enableViews) {
            textView.isEnabled = flag
        }
    }

    /**
     * Sends a cash request with apprCode "0200" to issue or "0420" to cancel, the amounts as text,
     * the trimmed number, the "vanTrmnlNo" terminal, the cancel data and reason, and div "2" for
     * business or "1" for personal. A launch failure is only logged, and the overlay from
     * requestApproval stays up.
     */
    fun startDaouPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 6
        val intent = Intent(requireContext(), DaouPayment::class.java)
        intent.putExtra("type", "cash")
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "2" else "1"
        intent.putExtra("apprCode", if (!isCancel) "0200" else "0420")
        intent.putExtra("payAmt", this.approvalAmount.toString())
        intent.putExtra("vatAmt", this.vatAmount.toString())
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("tNo", this.pref.getString("vanTrmnlNo", "")!!)
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        intent.putExtra("isCancelFlag", this.cancelFlag)
        intent.putExtra("div", str)
        try {
            parentActivity.logAlert("startActivityForResult(DaouCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            // tag is the Fragment's tag, so a fragment added without one logs "null" here.
            parentActivity.logAlert(tag + "-DaouCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * Same extras as startDaouPayment, with apprCode "5010" to issue or "5050" to cancel, and div
     * "1" for business or "0" for personal.
     */
    fun startJtnetPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 8
        val intent = Intent(requireContext(), JtnetPayment::class.java)
        intent.putExtra("type", "cash")
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "1" else "0"
        intent.putExtra("apprCode", if (!isCancel) "5010" else "5050")
        intent.putExtra("payAmt", this.approvalAmount.toString())
        intent.putExtra("vatAmt", this.vatAmount.toString())
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("tNo", this.pref.getString("vanTrmnlNo", "")!!)
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        intent.putExtra("isCancelFlag", this.cancelFlag)
        intent.putExtra("div", str)
        try {
            parentActivity.logAlert("startActivityForResult(JtnetCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-JtnetCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * apprCode joins use type and direction: personal issue "B6", personal cancel "B8", business
     * issue "B7", business cancel "B9". No terminal number or div is sent, because the code
     * already carries the use type.
     */
    fun startKftcPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 3
        val intent = Intent(requireContext(), KftcPayment::class.java)
        intent.putExtra("type", "cash")
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "1" else "0"
        if (str == "0") {
            intent.putExtra("apprCode", if (isCancel) "B8" else "B6")
        } else {
            intent.putExtra("apprCode", if (isCancel) "B9" else "B7")
        }
        intent.putExtra("payAmt", this.approvalAmount.toString())
        intent.putExtra("vatAmt", this.vatAmount.toString())
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        intent.putExtra("isCancelFlag", this.cancelFlag)
        try {
            parentActivity.logAlert("startActivityForResult(KftcCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-KftcCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * Amounts go as Int extras, div is the raw checked radio id (-1 with none), and apprCode is
     * "H1" to issue or "H2" to cancel. No terminal number or cancel reason is sent.
     */
    fun startKisPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 0
        val intent = Intent(requireContext(), KisPayment::class.java)
        intent.putExtra("type", "cash")
        intent.putExtra("payAmt", this.approvalAmount)
        intent.putExtra("div", this.binding!!.useTypeGroup.checkedRadioButtonId)
        intent.putExtra("vatAmt", this.vatAmount)
        intent.putExtra("apprCode", if (isCancel) "H2" else "H1")
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        try {
            parentActivity.logAlert("startActivityForResult(KisCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-KisCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * payAmt is the net amount, approvalAmount minus vatAmount (11000 − 1000 sends "10000"), with
     * VAT sent separately. apprCode "B10" issues and "B20" cancels; div is "2" for business and
     * "1" for personal.
     */
    fun startKocesPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 5
        val intent = Intent(requireContext(), KocesPayment::class.java)
        intent.putExtra("type", "cash")
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "2" else "1"
        intent.putExtra("apprCode", if (!isCancel) "B10" else "B20")
        intent.putExtra("payAmt", (this.approvalAmount - this.vatAmount).toString())
        intent.putExtra("vatAmt", this.vatAmount.toString())
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("tNo", this.pref.getString("vanTrmnlNo", "")!!)
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        intent.putExtra("isCancelFlag", this.cancelFlag)
        intent.putExtra("div", str)
        try {
            parentActivity.logAlert("startActivityForResult(KocesCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-KocesCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * Builds different extras for each direction. An issue takes allot from the use type; a cancel
     * takes allot from tranDiv, plus a shortened date and the approval number. Amounts go through
     * padLeft with width 9 and "0"; payAmt is approvalAmount − vatAmount and netAmt holds
     * taxFreeAmount.
     */
    fun startKovanPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 1
        val intent = Intent(requireContext(), KovanPayment::class.java)
        intent.putExtra("type", "cash")
        intent.putExtra("apprCode", if (isCancel) "42" else "41")
        intent.putExtra("isCard", isCard)
        if (!isCancel) {
            val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
            val priceStr = SalesDataUtils.padLeft(9, (this.approvalAmount - this.vatAmount).toString(), "0")
            val payNo = this.binding!!.identifyInput.text.toString().trim()
            // The fixed number that initSale fills in for tranDiv "9" forces allot "00", whatever
            // radio is checked.
            val allotStr = if (payNo != "0100001234") str else "00"
            val vatAmtStr = SalesDataUtils.padLeft(9, this.vatAmount.toString(), "0")
            val netAmtStr = SalesDataUtils.padLeft(9, this.taxFreeAmount.toString(), "0")
            intent.putExtra("allot", allotStr)
            intent.putExtra("payAmt", priceStr)
            intent.putExtra("vatAmt", vatAmtStr)
            intent.putExtra("netAmt", netAmtStr)
            intent.putExtra("pNo", payNo)
        } else {
            // tranDiv "2" gives "11", "9" gives "12", and anything else, including "1", gives
            // "10".
            val allotStr = if (this.tranDiv == "2") "11" else if (this.tranDiv == "9") "12" else "10"
            val priceStr = SalesDataUtils.padLeft(9, (this.approvalAmount - this.vatAmount).toString(), "0")
            var cancelDateStr = this.cancelDate
            // An 8-character date keeps its last six characters, so "12345678" becomes "345678";
            // other lengths pass unchanged.
            if (cancelDateStr.length == 8) {
                cancelDateStr = cancelDateStr.substring(2, 8)
            }
            val cancelNoStr = this.cancelNo
            val payNo = this.binding!!.identifyInput.text.toString().trim()
            val vatAmtStr = SalesDataUtils.padLeft(9, this.vatAmount.toString(), "0")
            val netAmtStr = SalesDataUtils.padLeft(9, this.taxFreeAmount.toString(), "0")
            intent.putExtra("allot", allotStr)
            intent.putExtra("payAmt", priceStr)
            intent.putExtra("vatAmt", vatAmtStr)
            intent.putExtra("netAmt", netAmtStr)
            intent.putExtra("isCancelDate", cancelDateStr)
            intent.putExtra("isCancelNo", cancelNoStr)
            intent.putExtra("pNo", payNo)
        }
        try {
            parentActivity.logAlert("startActivityForResult(KovanCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-KovanCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * Like startKisPayment, sends Int amounts and the raw radio id as div, with apprCode "0200" to
     * issue or "0420" to cancel. It also sends the terminal number but no cancel reason.
     */
    fun startKsnetPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 2
        val intent = Intent(requireContext(), KsnetPayment::class.java)
        intent.putExtra("type", "cash")
        intent.putExtra("payAmt", this.approvalAmount)
        intent.putExtra("div", this.binding!!.useTypeGroup.checkedRadioButtonId)
        intent.putExtra("vatAmt", this.vatAmount)
        intent.putExtra("tNo", this.pref.getString("vanTrmnlNo", "")!!)
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("apprCode", if (isCancel) "0420" else "0200")
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        try {
            parentActivity.logAlert("startActivityForResult(KsnetCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-KsnetCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * Same shape as startDaouPayment, including apprCode "0200"/"0420" and div "2"/"1".
     */
    fun startNicePayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 7
        val intent = Intent(requireContext(), NicePayment::class.java)
        intent.putExtra("type", "cash")
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "2" else "1"
        intent.putExtra("apprCode", if (!isCancel) "0200" else "0420")
        intent.putExtra("payAmt", this.approvalAmount.toString())
        intent.putExtra("vatAmt", this.vatAmount.toString())
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("tNo", this.pref.getString("vanTrmnlNo", "")!!)
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        intent.putExtra("isCancelFlag", this.cancelFlag)
        intent.putExtra("div", str)
        try {
            parentActivity.logAlert("startActivityForResult(NiceCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-NiceCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * apprCode is the word "approval" or "cancellation"; div is "1" for business and "0" for
     * personal.
     */
    fun startSmartroPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 4
        val intent = Intent(requireContext(), SmartroPayment::class.java)
        intent.putExtra("type", "cash")
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "1" else "0"
        intent.putExtra("apprCode", if (!isCancel) "approval" else "cancellation")
        intent.putExtra("payAmt", this.approvalAmount.toString())
        intent.putExtra("vatAmt", this.vatAmount.toString())
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("tNo", this.pref.getString("vanTrmnlNo", "")!!)
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        intent.putExtra("isCancelFlag", this.cancelFlag)
        intent.putExtra("div", str)
        try {
            parentActivity.logAlert("startActivityForResult(SmartroCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-SmartroCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * apprCode "C0" issues and "C1" cancels. div is "01" for business or "00" for personal, the
     * same codes the handlers store as type.
     */
    fun startSpcPayment(isCancel: Boolean, isCard: Boolean) {
        this.payMethodCode = 9
        val intent = Intent(requireContext(), SpcPayment::class.java)
        intent.putExtra("type", "cash")
        val str = if (this.binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
        intent.putExtra("apprCode", if (!isCancel) "C0" else "C1")
        intent.putExtra("payAmt", this.approvalAmount.toString())
        intent.putExtra("vatAmt", this.vatAmount.toString())
        intent.putExtra("pNo", this.binding!!.identifyInput.text.toString().trim())
        intent.putExtra("tNo", this.pref.getString("vanTrmnlNo", "")!!)
        intent.putExtra("isCancelNo", this.cancelNo)
        intent.putExtra("isCancelDate", this.cancelDate)
        intent.putExtra("isCard", isCard)
        intent.putExtra("isCancelFlag", this.cancelFlag)
        intent.putExtra("div", str)
        try {
            parentActivity.logAlert("startActivityForResult(JtnetCash)")
            this.cancelLauncher.launch(intent)
        } catch (e: Exception) {
            parentActivity.logAlert(tag + "-JtnetCash: " + SalesDataUtils.stackTraceToString(e))
        }
    }

    /**
     * Loads a sale into the panel. It must run after onViewCreated, since it reads binding!!. It
     * stores mode, amounts and cancel data, merges saleh into saleValues, writes the formatted
     * amount, sets the title, and locks or frees the use-type radios according to tranDiv.
     */
    fun initSale(
        tranType: String?,
        saleh: ContentValues,
        approvalAmount: Int, vatAmount: Int,
        taxFreeAmount: Int, tranDiv: String, cancelNo: String,
        cancelDate: String
    ) {
        this.tranType = tranType
        // Passing false lets the window's content draw behind the system bars.
        WindowCompat.setDecorFitsSystemWindows(parentActivity.window, false)
        // Called before the amount is written, because the hidden-result branch clears amountText.
        showResult(View.GONE, ArrayList())
        this.tranDiv = tranDiv
        // putAll merges, so keys from an earlier sale that saleh lacks stay until resetState
        // clears saleValues.
        this.saleValues.putAll(saleh)
        this.approvalAmount = approvalAmount
        this.vatAmount = vatAmount
        this.taxFreeAmount = taxFreeAmount
        this.cancelNo = cancelNo
        this.cancelDate = cancelDate
        val amountView = this.binding!!.amountText
        val amount: Int = this.approvalAmount
        // The pattern groups thousands, so 1234567 shows as "1,234,567" and 0 as "0". An Int has
        // no fraction, so no decimals appear.
        val format: NumberFormat = DecimalFormat("#,##0.##")
        var s: String
        try {
            s = format.format(amount.toString().replace(",", "").toDouble())
        } catch (e: Exception) {
            s = format.format(0L)
        }
        amountView.setText(s)
        // Any tranType other than "1" or "2" leaves the title as it was.
        if (this.tranType == "1") {
            this.binding!!.titleText.setText("현금 영수증 발급")
        } else if (this.tranType == "2") {
            this.binding!!.titleText.setText("현금 영수증 취소")
        }
        // An empty tranDiv leaves the radios free to choose. Any other value fixes the use type
        // ("2" business, otherwise personal) and hides the bill and secondary buttons.
        if (this.tranDiv.length > 0) {
            if (this.tranDiv == "2") {
                binding!!.businessRadio.isChecked = true
            } else {
                binding!!.personalRadio.isChecked = true
            }
            binding!!.billButton.visibility = View.GONE
            binding!!.secondaryButton.visibility = View.GONE
            binding!!.personalRadio.isEnabled = false
            binding!!.businessRadio.isEnabled = false
            binding!!.personalRadio.buttonTintList =
                ColorStateList.valueOf(UnionApp.context().getColor(2131099712))
            binding!!.businessRadio.buttonTintList =
                ColorStateList.valueOf(UnionApp.context().getColor(2131099712))

            // tranDiv "9" also fills in the fixed number and locks the whole keypad. The issue
            // button is enabled here directly, since the 10-character number would not pass the
            // personal length check in updateSubmitButton.
            if (this.tranDiv == "9") {
                binding!!.identifyInput.setText("0100001234")
                for (textView in this.enableViews) {
                    textView.isEnabled = false
                }
                binding!!.keyClear.isEnabled = false
                binding!!.keyBackspace.isEnabled = false
                binding!!.issueButton.isEnabled = true
                binding!!.issueButton.backgroundTintList = ColorStateList.valueOf(
                    UnionApp.context().getColor(2131100621)
                )
            }
        } else {
            // With no tranDiv the radios get the other tint, and they stay enabled from the
            // showResult reset above.
            binding!!.personalRadio.buttonTintList =
                ColorStateList.valueOf(UnionApp.context().getColor(2131100621))
            binding!!.businessRadio.buttonTintList =
                ColorStateList.valueOf(UnionApp.context().getColor(2131100621))
        }
    }

    /**
     * Parses the "result" extra as JSON and, on "success", logs it and builds the result list. The
     * extra must be present (or !! throws), the text must be valid JSON, and every getString on a
     * missing key throws JSONException; only unique-no and van-tran-seq are optional. Cancels go
     * to the parent and issues to saveAndPrint. A cancel with "fail" counts as already cancelled;
     * anything else shows display-msg or a fallback.
     */
    fun handleSmartroResult(data: Intent, isCancel: Boolean, status: String) {
        val stringExtra = data.getStringExtra("result")!!
        val resObj = JSONObject(stringExtra)
        if (status == "success") {
            val smartroRes = StringFormatter.concat3(
                StringFormatter.concat3(
                    StringFormatter.concat3(
                        StringFormatter.concat3(
                            StringFormatter.concat3(
                                StringFormatter.concat3(
                                    StringFormatter.concat3(
                                        StringFormatter.concat2("응답코드 : ", resObj.getString("response-code")),
                                        "카드번호 : ", resObj.getString("card-no")
                                    ),
                                    "승인금액 : ", resObj.getString("total-amount")
                                ), "승인세금 : ",
                                resObj.getString("surtax")
                            ), "승인일자 : ", resObj.getString("approval-date")
                        ),
                        "승인번호 : ", resObj.getString("approval-no")
                    ),
                    "단말기번호 : ", resObj.getString("cat-id")
                ),
                "가맹점번호 : ", resObj.getString("merchant-no")
            )
            val issuerInfo = resObj.getString("issuer-info")
            // issuer-info and acquire-info are split into their first four characters, logged as
            // the code, and the rest, logged as the name. Values shorter than four characters
            // throw at substring.
            val issuerCode = issuerInfo.substring(0, 4)
            val withIssuerCode = DbStrings.checkedConcat(issuerCode, "substring(...)", smartroRes, "발급사코드 : ", issuerCode)
            val issuerInfo2 = resObj.getString("issuer-info")
            val issuerName = issuerInfo2.substring(4)
            val withIssuerName = StringFormatter.concat3(withIssuerCode, "발급사명 : ", issuerName)
            val acquireInfo = resObj.getString("acquire-info")
            val acquireCode = acquireInfo.substring(0, 4)
            val withAcquireCode = DbStrings.checkedConcat(acquireCode, "substring(...)", withIssuerName, "매입사코드 : ", acquireCode)
            val acquireInfo2 = resObj.getString("acquire-info")
            val acquireName = acquireInfo2.substring(4)
            var smartroLog = StringFormatter.concat3(
                StringFormatter.concat3(withAcquireCode, "매입사명 : ", acquireName),
                "응답메시지 : ", resObj.getString("display-msg")
            )
            if (resObj.has("unique-no")) {
                smartroLog = StringFormatter.concat3(smartroLog, "거래고유번호 : ", resObj.getString("unique-no"))
            }
            val vanTranSeq: String
            // van-tran-seq fills position 6 and is empty when absent, while unique-no only reaches
            // the log.
            if (resObj.has("van-tran-seq")) {
                smartroLog = StringFormatter.concat3(smartroLog, "VAN승인일련번호 : ", resObj.getString("van-tran-seq"))
                vanTranSeq = resObj.getString("van-tran-seq")
            } else {
                vanTranSeq = ""
            }
            parentActivity.logAlert(
                "현금영수증[" + (if (!isCancel) "승인" else "취소") + "]요청.응답결과: " + smartroLog
            )
            val response = ArrayList<Any?>()
            response.add(resObj.getString("card-no"))
            response.add(resObj.getString("approval-no"))
            response.add(resObj.getString("total-amount"))
            response.add(resObj.getString("approval-date"))

            var selected = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
            var slipTitle = "자진발급 승인"
            val resultType: String
            if (!isCancel) {
                resultType = when (selected) {
                    "00" -> "소득공제(소비자) 승인"
                    "01" -> "지출증빙(사업자) 승인"
                    else -> "자진발급 승인"
                }
                // card-no is compared as returned, without trimming; a match sets type "9" and
                // keeps "자진발급 승인".
                if (resObj.getString("card-no") != "0100001234") {
                    slipTitle = resultType
                } else {
                    selected = "9"
                }
            } else {
                resultType = when (selected) {
                    "00" -> "소득공제(소비자) 취소"
                    "01" -> "지출증빙(사업자) 취소"
                    else -> "자진발급 취소"
                }
                if (resObj.getString("card-no") != "0100001234") {
                    slipTitle = resultType
                } else {
                    selected = "9"
                }
            }
            response.add(selected)
            response.add(slipTitle)
            response.add(vanTranSeq)
            response.add(resObj.getString("display-msg"))
            // Position 8 is service-result, where the other handlers put the response code.
            response.add(resObj.getString("service-result"))
            response.add(if (isCardPayment) "CARD" else "PHONE")
            response.add(resObj.getString("surtax"))
            response.add(resObj.getString("cat-id"))
            response.add(resObj.getString("merchant-no"))
            response.add("SMARTRO")
            response.add("0")

            if (isCancel) {
                parentActivity.showTimeoutAlert(9999, parentActivity.repository.timeoutMessage())
                val fragment = parentFragment
                if (fragment is FragVoidAppr) {
                    fragment.applyResult(response)
                }
                resetState()
            } else {
                saveAndPrint(response)
            }
        } else if (this.tranType == "2" && status == "fail") {
            this.parentActivity.logAlert("현금영수증 기취소 진행")
            parentActivity.showTimeoutAlert(8744, "현금영수증 기취소 진행", 8000L)
            val fragment = parentFragment
            if (fragment is FragVoidAppr) {
                fragment.applyFailure()
            }
            resetState()
        } else {
            parentActivity.dismissOverlay()
            // The failure message also needs display-msg in the JSON, or getString throws before
            // any alert is shown.
            var smartroRes1 = resObj.getString("display-msg")!!
            if (smartroRes1.length == 0) {
                smartroRes1 = if (this.tranType == "1") {
                    "[9999] 현금영수증 발행 오류"
                } else {
                    "[9999] 현금영수증 취소 오류"
                }
            }
            if (this.tranType == "1") {
                parentActivity.showTimeoutAlert(9999, smartroRes1, 8000L)
            } else {
                parentActivity.showTimeoutAlert(9999, smartroRes1, 8000L)
            }
        }
    }

    /**
     * Handles a reply string read with SalesDataUtils.substringOf at the index pairs shown. With
     * "success" and a positive resultCode, the code from 12–16 decides: "0000" builds the result
     * list, "80ND" with one of two texts counts as already cancelled, and any other code shows
     * alert 8753. A resultCode of zero or less shows the raw data instead. "fail" counts as
     * already cancelled whatever tranType is.
     */
    fun handleSpcResult(resultCode: Int, data: String, status: String, isCancel: Boolean) {
        if (status == "success") {
            if (resultCode > 0) {
                var spcRes = ""
                try {
                    spcRes = "\n거래구분 : " + SalesDataUtils.substringOf(0, 2, data).trim()
                } catch (e: Exception) {
                }
                var terminalNo = ""
                // Each field keeps "" if its read throws, so a short reply leaves later fields
                // empty; an empty answerCode then takes the decline branch.
                try {
                    terminalNo = SalesDataUtils.substringOf(2, 12, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n단말기번호 : ").append(terminalNo).toString()
                } catch (e: Exception) {
                }
                var answerCode = ""
                try {
                    answerCode = SalesDataUtils.substringOf(12, 16, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n응답코드 : ").append(answerCode).toString()
                } catch (e: Exception) {
                }
                try {
                    val entryMode = SalesDataUtils.substringOf(16, 18, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\nPos Entry Mode : ").append(entryMode).toString()
                } catch (e: Exception) {
                }
                var cardNo = ""
                try {
                    cardNo = SalesDataUtils.substringOf(18, 38, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n카드번호 : ").append(cardNo).toString()
                } catch (e: Exception) {
                }
                var approvalDate = ""
                try {
                    approvalDate = SalesDataUtils.substringOf(38, 48, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n승인일자 : ").append(approvalDate).toString()
                } catch (e: Exception) {
                }
                var approvalNo = ""
                try {
                    approvalNo = SalesDataUtils.substringOf(48, 60, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n승인번호 : ").append(approvalNo).toString()
                } catch (e: Exception) {
                }
                var message1 = ""
                try {
                    message1 = SalesDataUtils.substringOf(60, 92, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n메세지1 : ").append(message1).toString()
                } catch (e: Exception) {
                }
                var message2 = ""
                try {
                    message2 = SalesDataUtils.substringOf(92, 124, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n메세지2 : ").append(message2).toString()
                } catch (e: Exception) {
                }
                try {
                    val message3 = SalesDataUtils.substringOf(124, 156, data).trim()
                    spcRes = StringBuilder().append(spcRes).append("\n메세지3 : ").append(message3).toString()
                } catch (e: Exception) {
                }
                try {
                    spcRes = spcRes + "\n메세지4 : " + SalesDataUtils.substringOf(156, 188, data).trim()
                } catch (e: Exception) {
                }
                parentActivity.logAlert("현금영수증[" + (if (!isCancel) "승인" else "취소") + "]요청.응답결과: " + spcRes)
                // Only this exact code, after trimming, builds a result; every other code,
                // including an empty one, goes to the decline branch.
                if (answerCode == "0000") {
                    val cashResponse = ArrayList<Any?>()
                    try {
                        cashResponse.add(cardNo)
                    } catch (e: Exception) {
                    }
                    try {
                        cashResponse.add(approvalNo)
                    } catch (e: Exception) {
                    }
                    try {
                        cashResponse.add(approvalAmount.toString())
                    } catch (e: Exception) {
                    }
                    try {
                        // Position 3 is the first two characters of VposAuthLauncher.timestamp()
                        // followed by the approvalDate field.
                        cashResponse.add(VposAuthLauncher.timestamp().substring(0, 2) + approvalDate)
                    } catch (e: Exception) {
                    }
                    var type = if (binding!!.useTypeGroup.checkedRadioButtonId == 2131362916) "01" else "00"
                    var reason = "자진발급 승인"
                    try {
                        val issueTitle = if (!isCancel) {
                            when (type) {
                                "00" -> "소득공제(소비자) 승인"
                                "01" -> "지출증빙(사업자) 승인"
                                else -> "자진발급 승인"
                            }
                        } else {
                            when (type) {
                                "00" -> "소득공제(소비자) 취소"
                                "01" -> "지출증빙(사업자) 취소"
                                else -> "자진발급 취소"
                            }
                        }
                        try {
                            if (cardNo.trim() == "0100001234") {
                                type = "9"
                            } else {
                                reason = issueTitle
                            }
                        } catch (e: Exception) {
                            reason = issueTitle
                        }
                    } catch (e: Exception) {
                        reason = ""
                    }
                    cashResponse.add(type)
                    cashResponse.add(reason)
                    // Positions 6 and 12 stay empty, and position 7 holds only message1, not
                    // message2.
                    cashResponse.add("")
                    cashResponse.add(message1)
                    cashResponse.add(answerCode)
                    try {
                        cashResponse.add(if (isCardPayment) "CARD" else "PHONE")
                    } catch (e: Exception) {
                    }
                    try {
                        cashResponse.add(vatAmount.toString())
                    } catch (e: Exception) {
                    }
                    cashResponse.add(terminalNo)
                    try {
                        cashResponse.add("")
                    } catch (e: Exception) {
                    }
                    try {
                        cashResponse.add("SPC")
                    } catch (e: Exception) {
                    }
                    try {
                        cashResponse.add("0")
                    } catch (e: Exception) {
                    }
                    if (isCancel) {
                        parentActivity.showTimeoutAlert(9999, parentActivity.repository.timeoutMessage())
                        val fragment = parentFragment
                        if (fragment is FragVoidAppr) {
                            fragment.applyResult(cashResponse)
                        }
                        resetState()
                    } else {
                        saveAndPrint(cashResponse)
                    }
                } else {
                    val failLog = StringFormatter.concat5(
                        StringFormatter.concat3(spcRes, "응답코드 : ", answerCode),
                        "응답메시지 : ", message1, "-", message2
                    )
                    // Either text triggers this, but only together with code "80ND"; both messages
                    // were trimmed when read.
                    if (answerCode == "80ND" && (message1 == "거래거절" || message2 == "기취소된 거래임")) {
                        parentActivity.logAlert("현금영수증 기취소 진행")
                        parentActivity.showTimeoutAlert(8722, "현금영수증 기취소 진행", 8000L)
                        val fragment = parentFragment
                        if (fragment is FragVoidAppr) {
                            fragment.applyFailure()
                        }
                        resetState()
                    } else {
                        parentActivity.logAlert(
                            "카드현금영수증[" + (if (!isCancel) "승인" else "취소") + "]요청.응답결과(실패): " + failLog
                        )
                        // Declines other than the already-cancelled case show "[code] :
                        // message1-message2" and do not reset the form.
                        parentActivity.showTimeoutAlert(
                            8753,
                            StringFormatter.builderOf5("[", answerCode, "] : ", message1, "-").append(message2).toString()
                        )
                    }
                }
            } else {
                val failLog = StringFormatter.concat3(
                    LogUtil.labelWithNumber("응답코드 : ", resultCode), "응답메시지 : ", data
                )
                parentActivity.logAlert(
                    "현금영수증[" + (if (!isCancel) "승인" else "취소") + "]요청.응답결과(실패): " + failLog
                )
                // When resultCode is zero or less, the raw reply string is shown after the code,
                // and the form is not reset.
                parentActivity.showTimeoutAlert(8753, "[" + resultCode + "] : " + data)
            }
        } else if (status == "fail") {
            parentActivity.logAlert("현금영수증 기취소 진행")
            parentActivity.showTimeoutAlert(8722, "현금영수증 기취소 진행", 8000L)
            val fragment = parentFragment
            if (fragment is FragVoidAppr) {
                fragment.applyFailure()
            }
            resetState()
        } else {
            parentActivity.logAlert("jtnetResponseCard.RESULT_CANCELED / ERROR")
            parentActivity.dismissOverlay()
        }
    }

    companion object {
        /**
         * For a cancel this shows or hides the reason controls with the given visibility. For an
         * issue it ignores visibility and starts the request at once through requestApproval.
         * setResultVisibility does the same for a cancel, but has no such fallback.
         */
        @JvmStatic
        fun applyReasonVisibility(fragment: ReceiptService, visibility: Int) {
            if (fragment.tranType == "2") {
                fragment.binding!!.reasonDivider.setVisibility(visibility)
                fragment.binding!!.reasonLayout.setVisibility(visibility)
            } else {
                fragment.requestApproval()
            }
        }

        /**
         * Wraps the action in a ViewClickForwarder with mode 5 and a ClickListenerAdapter before
         * setting it. Every PaymentClickHandler in onViewCreated goes through here.
         */
        @JvmStatic
        fun setOnClickWithAction(view: View, action: (View) -> Unit) {
            val forwarder = ViewClickForwarder(5, action)
            view.setOnClickListener(ClickListenerAdapter(forwarder))
        }
    }

    /** The KIS reply of the current request (pendingSignData), as the result handler calls it. */
    var KIS_VAN_SPEC: KisVanSpec
        get() = pendingSignData!!
        set(value) {
            // Writing only replaces pendingSignData. Reading throws NullPointerException while
            // pendingSignData is null, which is the case unless vandiv was 1 in onViewCreated or
            // this setter has run.
            pendingSignData = value
        }

    /** customTimeoutAlert, as the result handler calls it. */
    fun showTimeoutAlert(resultCode: Int, msg: String, time: Long = 4000L) = customTimeoutAlert(resultCode, msg, time)

    /** The log prefix of this panel, as the click handler reads it. */
    val logText: String
        get() = logPrefix

    /** The screen that hosts this panel (payment complete or return). */
    val currentFragment: Fragment?
        get() = parentFragment

    /** Shows or hides the cancel-reason choice; only a cancel (tranType "2") has one. */
    fun setResultVisibility(visibility: Int) {
        // There is no else branch, so for an issue this does nothing, unlike
        // applyReasonVisibility, which then starts the request.
        if (tranType == "2") {
            binding!!.reasonDivider.setVisibility(visibility)
            binding!!.reasonLayout.setVisibility(visibility)
        }
    }

    /** Clears the identification number typed so far (app.ui.click.ClickHandler action 1) and updates the issue button. */
    fun handleClick() {
        // The elvis return makes this do nothing when no view exists, where the other methods
        // would throw on binding!!.
        val b = binding ?: return
        b.identifyInput.text?.clear()
        // Called after clearing so the issue button is set again for the now empty number.
        updateSubmitButton()
    }
}
