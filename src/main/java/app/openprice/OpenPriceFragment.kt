/*
 * A numeric keypad panel. Ten key text views, a clear key and a backspace icon each get their own
 * listener, and the close and add buttons hand off to ClickHandlerLambda with modes 0 and 1. The
 * entered value lives in numbertext, alongside the resetPending flag. resetState returns both to
 * their starting values and clears the two display texts. updateConfirmButton derives the add
 * button's enabled state and background from numbertext.
 */
package app.openprice

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CashReceiptBinding
import app.payment.pending.ClickDispatcher
import app.pos.AppUtils
import app.ui.ActionClickListener as KeypadClickListener
import app.ui.base.CustomActivity
import app.ui.click.ClickListenerAdapter
import androidx.fragment.app.Fragment as v_2
import com.tellevex.unionlite.R

class OpenPriceFragment : v_2() {

    lateinit var parentActivity: CustomActivity
    /**
     * Reading this before its first assignment, for example by calling updateConfirmButton before
     * resetState, throws UninitializedPropertyAccessException.
     */
    lateinit var numbertext: String
    var binding: CashReceiptBinding? = null

    val logTag = "[오픈단가화면]"
    /**
     * Filled with the ten number keys in onViewCreated and emptied in onDestroyView. Without the
     * clear, a recreated view would append ten more keys and keep references to the destroyed
     * ones.
     */
    val numberViews = ArrayList<View>()
    /**
     * Starts true, the same value resetState restores.
     */
    var resetPending = true

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val hostActivity = requireActivity()
        // requireActivity() on the line above already throws if the fragment is detached, so
        // activity is non-null here when it is cast to CustomActivity.
        parentActivity = activity as CustomActivity
        com.bumptech.glide.defaultPreferences(hostActivity)
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558524, group, false)
        // id of the view that is looked up, reported when it is missing
        var id = 2131363207
        // Each lookup stores its id first, so a failed lookup leaves id naming the absent view,
        // and getResourceName turns it into the exception message. For example, if 2131363218 is
        // absent, the exception reports that id's resource name.
        run {
            val key1 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363208
            val key2 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363209
            val key3 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363210
            val key4 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363211
            val key5 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363212
            val key6 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363213
            val key7 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363214
            val key8 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363215
            val key9 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363216
            val key10 = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363217
            val clearKey = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363218
            val backspaceIcon = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = 2131363219
            val addButton = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363220
            val closeButton = ViewBindings.findChildViewById(view, id) as ImageView? ?: return@run
            id = 2131363221
            // These presence-only lookups still make each view required, even though the binding
            // does not receive them.
            if ((ViewBindings.findChildViewById(view, id) as ConstraintLayout?) == null) return@run
            id = 2131363222
            if ((ViewBindings.findChildViewById(view, id) as View?) == null) return@run
            val layout = view as ConstraintLayout
            id = 2131363224
            if ((ViewBindings.findChildViewById(view, id) as TextView?) == null) return@run
            id = 2131363225
            val inputText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363226
            val previewText = ViewBindings.findChildViewById(view, id) as TextView? ?: return@run
            id = 2131363227
            if ((ViewBindings.findChildViewById(view, id) as TextView?) == null) return@run
            id = 2131365017
            if ((ViewBindings.findChildViewById(view, id) as View?) == null) return@run
            // The root layout fills the last two constructor slots.
            binding = CashReceiptBinding(backspaceIcon, closeButton, key1, key2, key3, key4, key5, key6, key7,
                key8, key9, key10, clearKey, addButton, inputText, previewText, layout, layout)
            return layout
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
        numberViews.clear()
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        //숫자영역 등록
        numberViews.add(binding!!.numberKey1)
        numberViews.add(binding!!.numberKey2)
        numberViews.add(binding!!.numberKey3)
        numberViews.add(binding!!.numberKey4)
        numberViews.add(binding!!.numberKey5)
        numberViews.add(binding!!.numberKey6 as TextView)
        numberViews.add(binding!!.numberKey7 as TextView)
        numberViews.add(binding!!.numberKey8 as TextView)
        numberViews.add(binding!!.numberKey9 as TextView)
        numberViews.add(binding!!.numberKey10 as TextView)
        for (item in numberViews) {
            val key = item as TextView
            key.setOnClickListener(KeypadClickListener(this, 23, key))
        }
        (binding!!.closeButton as ImageView).setOnClickListener(
            ClickListenerAdapter(ClickDispatcher(4, ClickHandlerLambda(this, 0)))
        )
        // Both buttons go through ClickDispatcher with code 4 and differ only in the
        // ClickHandlerLambda mode: 0 for close and 1 for add.
        binding!!.addButton.setOnClickListener(ClickListenerAdapter(ClickDispatcher(4, ClickHandlerLambda(this, 1))))
        (binding!!.clearKey as TextView).setOnClickListener(ItemClickListener(this, 0))
        (binding!!.backspaceIcon as ImageView).setOnClickListener(ItemClickListener(this, 1))

        //시스템바 감추기
        parentActivity.hideSystemBars(binding!!.fpsRootLayout)
    }

    fun updateConfirmButton() {
        //확인버튼 활성화
        if (numbertext.isNotEmpty() && numbertext != "0") {
            binding!!.addButton.isEnabled = true
            binding!!.addButton.background = AppUtils.getAppContext().getDrawable(R.drawable.p_color_radius5_click)
        } else {
            binding!!.addButton.isEnabled = false
            binding!!.addButton.background = AppUtils.getAppContext().getDrawable(R.drawable.ysalesbasic_popup_rect_gray)
        }
    }

    /**
     * ClickHandlerLambda calls this after both close and add. Setting numbertext to "0" before
     * updateConfirmButton leaves the add button disabled.
     */
    fun resetState() {
        resetPending = true
        numbertext = "0"
        (binding!!.inputText as TextView).text = ""
        (binding!!.previewText as TextView).text = ""
        updateConfirmButton()
    }


    /** Whether the next key starts a new value (resetPending), as the keypad handler names it. */
    /** resetPending under the name the keypad listener (ActionClickListener) reads and clears. */
    var shouldResetInput: Boolean
        get() = resetPending
        set(value) {
            resetPending = value
        }

}
