/*
 * Shows a numeric keypad built from BillRowBinding, keeps the entered number as text and enables
 * the submit button only while that text is not exactly "0". onCreate stores the host activity as
 * a CustomActivity, onCreateView inflates the binding, and onViewCreated collects the ten digit
 * views and gives every button a click handler. onDestroyView then clears the digit list and the
 * binding. The number lives in numberText, which other handlers write directly, while numbertext
 * wraps it. resetInput and setDisplayText put the display back to "0" with an empty or a given
 * message.
 */
package app.receipt

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import app.binding.BillRowBinding
import app.ui.ActionClickListener as KeypadClickListener
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import com.tellevex.unionlite.R
import com.tellevex.unionlite.application.UnionApp
import com.bumptech.glide.c_2

class KeypadFragment() : Fragment(){

    /** Made for a host screen (the delivery order screen), which shows it as its child fragment. */
    constructor(host: Fragment) : this()

    @JvmField
    var binding: BillRowBinding? = null
    /** The entered number; the keypad's Java key handlers (NumpadActionListener) write it as numberText. */
    @JvmField
    var numberText: String? = null
    /**
     * Mimics lateinit: reading it while numberText is still null throws, so refreshSubmitButton
     * fails until resetInput or a handler has stored a value.
     */
    var numbertext: String
        get() = numberText ?: throw UninitializedPropertyAccessException("lateinit property numbertext has not been initialized")
        set(value) {
            numberText = value
        }
    var isReset: Boolean = true
    val screenTag = "[오픈단가화면]"
    /** The log tag (screenTag), as the Java key handlers read it. */
    @JvmField
    val tag: String = screenTag
    /**
     * Filled in digit order, so index 3 holds fopNum3; it is cleared in onDestroyView so a
     * recreated view does not append ten more stale views.
     */
    val digitViews = ArrayList<TextView>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The root is inflated without attaching it to the container, because the fragment
        // framework adds it itself.
        binding = BillRowBinding.inflate(inflater,container,false)
        return binding!!.root
    }

    lateinit var parentActivity: CustomActivity
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val hostActivity = requireActivity()
        // Throws ClassCastException if the host activity is not a CustomActivity; onViewCreated
        // needs this reference for hideSystemBars.
        parentActivity = activity as CustomActivity
        PreferenceManager.getDefaultSharedPreferences(hostActivity)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        digitViews.clear()
        // Once the binding is null, any later resetInput, setDisplayText or refreshSubmitButton
        // call throws at binding!!.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        digitViews.add(binding!!.fopNum0)
        digitViews.add(binding!!.fopNum1)
        digitViews.add(binding!!.fopNum2)
        digitViews.add(binding!!.fopNum3)
        digitViews.add(binding!!.fopNum4)
        digitViews.add(binding!!.fopNum5)
        digitViews.add(binding!!.fopNum6)
        digitViews.add(binding!!.fopNum7)
        digitViews.add(binding!!.fopNum8)
        digitViews.add(binding!!.fopNum9)
        // Each digit listener gets this fragment, the code 20 and its own TextView.
        digitViews.forEach {tv ->
            tv.setOnClickListener(KeypadClickListener(this,20, tv))
        }

        // Close and submit are wrapped in a ViewClickForwarder by setOnClickAction, while clear
        // and delete get their listeners directly.
        setOnClickAction(binding!!.fopClose, KioskClickHandler(this, 0))

        setOnClickAction(binding!!.fopSubmit,KioskClickHandler(this, 2))
        binding!!.fopClear.setOnClickListener(NumpadActionListener(this, 0))
        binding!!.fopDelete.setOnClickListener(NumpadActionListener(this, 1))
        parentActivity.hideSystemBars(binding!!.fopRootLayout)
    }

    /*** 키패드 위에 완료 버튼 활성화 또는 비활성화 조작 ***/
    fun refreshSubmitButton() = when (numbertext != "0") {
        // The check compares text, not the numeric value: "0" takes the disabled branch, while
        // "150" enables the button.
        true -> {
            binding!!.fopSubmit.background = UnionApp.context().getDrawable(R.drawable.new_bill_btn_submit)
            binding!!.fopSubmit.isEnabled = true
        }
        false -> {
            binding!!.fopSubmit.background = UnionApp.context().getDrawable(R.drawable.new_bill_btn_submit_disable)
            binding!!.fopSubmit.isEnabled = false
        }
    }

    fun resetInput(){
        isReset = true
        numbertext = "0"
        binding!!.fopNumber.text = numbertext
        binding!!.fopMessage.text = ""
        refreshSubmitButton()
    }

    /**
     * resetInput runs first because it empties fopMessage; setting the message afterwards keeps
     * deviceId visible.
     */
    fun setDisplayText(deviceId: String){
        resetInput()
        binding!!.fopMessage.text = deviceId
    }

    companion object {
        @JvmStatic
        fun setOnClickAction(view: View, action: (View) -> Unit) {
            // Each forwarded click passes the clicked view on to action.
            view.setOnClickListener(ViewClickForwarder {
                action(it)
            })
        }
    }
}
