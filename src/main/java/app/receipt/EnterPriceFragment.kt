/*
 * Shows an amount keypad inside a parent page. onCreateView inflates the cash_receipt layout,
 * checks that every required child view exists and builds a CashReceiptBinding. onViewCreated
 * wires ten digit keys, clear, backspace, close, confirm and a two-item tax spinner to listener
 * objects that each receive this fragment. The keypad listeners edit numberText and resetPending
 * through the Java-visible members. PriceActionHandler reads numbertext and the spinner position
 * when close or confirm is pressed, then calls reset. reset dereferences binding, so it only works
 * between onCreateView and onDestroyView; onViewCreated calls it first so the display starts at
 * "0".
 */
package app.receipt

import app.receipt.ButtonClickListener as KeypadActionListener
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.preference.PreferenceManager

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.CashReceiptBinding
import app.ui.click.ClickListenerAdapter
import app.ui.ActionClickListener as KeypadClickListener
import app.ui.SpinnerAdapter
import com.tellevex.unionlite.R
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import com.tellevex.unionlite.application.UnionApp
import com.bumptech.glide.c_2

/**
 * Lifecycle order matters here: onCreate sets parentActivity, onCreateView sets binding, and
 * onViewCreated uses both.
 */
class EnterPriceFragment : Fragment() {
    /**
     * Assigned in onCreate by casting the host activity, so a host that is not a CustomActivity
     * throws ClassCastException there.
     */
    lateinit var parentActivity: CustomActivity
    /**
     * Non-null only from onCreateView until onDestroyView or onDestroy. Every binding!! here and
     * in PriceActionHandler throws NullPointerException outside that window.
     */
    @JvmField
    var binding: CashReceiptBinding? = null
    /**
     * PriceActionHandler passes this prefix to LogUtil.logMessage for close and confirm clicks.
     */
    @JvmField
    val title = "[금액입력화면]"
    /**
     * Filled with key1..key10 in order in onViewCreated and emptied on destroy, so a recreated
     * view never gets listeners attached to stale keys.
     */
    val buttonViews = ArrayList<View>()
    /**
     * reset sets this back to true; the keypad handler reaches it through shouldResetInput.
     */
    var resetPending = true

    /**
     * Backing list of the tax spinner. It is cleared before being refilled so a recreated view
     * does not show duplicate entries.
     */
    val spinnerItems = ArrayList<String>()
    /**
     * Non-null view of numberText. Reading it before the first reset throws
     * UninitializedPropertyAccessException, the same as an unset lateinit property; writing it
     * stores into the shared field.
     */
    var numbertext: String
        get() = numberText ?: throw UninitializedPropertyAccessException("lateinit property numbertext has not been initialized")
        set(value) {
            numberText = value
        }

    /** The same text as a Java field: the keypad handler (ButtonClickListener) reads and writes it so. */
    @JvmField
    var numberText: String? = null

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        val hostActivity = this.requireActivity()
        parentActivity = requireActivity() as CustomActivity
        PreferenceManager.getDefaultSharedPreferences(hostActivity)
    }

    /**
     * Each required child is looked up by ID, and a missing one throws NullPointerException naming
     * the resource. root_layout and the guide views are only checked and are not kept.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.cash_receipt, container, false)

        val numberDisplay = ViewBindings.findChildViewById<TextView>(view, R.id.number_display)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.number_display)}")

        val confirmButton = ViewBindings.findChildViewById<AppCompatButton>(view, R.id.confirm_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.confirm_button)}")

        val key1 = ViewBindings.findChildViewById<TextView>(view, R.id.key1)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key1)}")

        val key2 = ViewBindings.findChildViewById<TextView>(view, R.id.key2)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key2)}")

        val key3 = ViewBindings.findChildViewById<TextView>(view, R.id.key3)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key3)}")

        val key4 = ViewBindings.findChildViewById<TextView>(view, R.id.key4)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key4)}")

        val key5 = ViewBindings.findChildViewById<TextView>(view, R.id.key5)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key5)}")

        val key6 = ViewBindings.findChildViewById<TextView>(view, R.id.key6)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key6)}")

        val key7 = ViewBindings.findChildViewById<TextView>(view, R.id.key7)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key7)}")

        val key8 = ViewBindings.findChildViewById<TextView>(view, R.id.key8)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key8)}")

        val key9 = ViewBindings.findChildViewById<TextView>(view, R.id.key9)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key9)}")

        val key10 = ViewBindings.findChildViewById<TextView>(view, R.id.key10)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.key10)}")

        val backspaceButton = ViewBindings.findChildViewById<ImageView>(view, R.id.backspace_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.backspace_button)}")

        val clearButton = ViewBindings.findChildViewById<TextView>(view, R.id.clear_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.clear_button)}")

        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.close_button)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.close_button)}")

        ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.root_layout)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.root_layout)}")

        // The inflated root itself is the ConstraintLayout, and it fills two slots of the binding
        // constructor.
        val rootLayout = view as ConstraintLayout

        val taxSpinner = ViewBindings.findChildViewById<Spinner>(view, R.id.tax_spinner)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.tax_spinner)}")

        ViewBindings.findChildViewById<TextView>(view, R.id.guide_y)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guide_y)}")

        ViewBindings.findChildViewById<TextView>(view, R.id.guide_yg)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guide_yg)}")

        ViewBindings.findChildViewById<View>(view, R.id.guide_div0)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guide_div0)}")

        ViewBindings.findChildViewById<View>(view, R.id.guide_div1)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guide_div1)}")

        ViewBindings.findChildViewById<View>(view, R.id.guide_div7)
            ?: throw NullPointerException("Missing required view with ID: ${view.resources.getResourceName(R.id.guide_div7)}")

        binding = CashReceiptBinding(rootLayout, numberDisplay, confirmButton, key1, key2, key3, key4, key5, key6, key7, key8, key9, key10, backspaceButton, clearButton, closeButton, rootLayout, taxSpinner)
        return rootLayout
    }

    /**
     * Both this and onDestroyView clear buttonViews and null binding; running it again after
     * onDestroyView changes nothing.
     */
    override fun onDestroy() {
        super.onDestroy()
        buttonViews.clear()
        binding = null
    }

    override fun onDestroyView() {
        super.onDestroyView()
        buttonViews.clear()
        binding = null
    }

    /**
     * reset must run while binding is set; that holds here because onCreateView has just assigned
     * it.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        reset()
        buttonViews.add(binding!!.key1)
        buttonViews.add(binding!!.key2)
        buttonViews.add(binding!!.key3)
        buttonViews.add(binding!!.key4)
        buttonViews.add(binding!!.key5)
        buttonViews.add(binding!!.key6)
        buttonViews.add(binding!!.key7)
        buttonViews.add(binding!!.key8)
        buttonViews.add(binding!!.key9)
        buttonViews.add(binding!!.key10)

        // The spinner shows two entries, taxable first and tax-exempt second; PriceActionHandler
        // turns their positions 0 and 1 into tax codes "1" and "2".
        spinnerItems.clear()
        spinnerItems.add("과세")
        spinnerItems.add("비과세")

        binding!!.taxSpinner.adapter = SpinnerAdapter(parentActivity, spinnerItems, 0, 12)

        // Each digit key gets its own listener holding the key itself. Below, close and confirm
        // are routed to PriceActionHandler with mode 0 and mode 1, wrapped in ViewClickForwarder
        // and ClickListenerAdapter.
        for (buttonView in buttonViews) {
            val button = buttonView as TextView
            button.setOnClickListener(KeypadClickListener(this, 18, button))
        }

        (binding!!.closeButton as ImageView).setOnClickListener(ClickListenerAdapter(ViewClickForwarder(7, PriceActionHandler(this, 0))))
        (binding!!.confirmButton as AppCompatButton).setOnClickListener(ClickListenerAdapter(ViewClickForwarder(7, PriceActionHandler(this, 1))))

        // Clear and backspace share one listener type and are told apart by the second argument, 0
        // for clear and 1 for backspace.
        binding!!.clearButton.setOnClickListener(KeypadActionListener(this, 0))
        (binding!!.backspaceButton as ImageView).setOnClickListener(KeypadActionListener(this, 1))

        // Make the spinner's dropdown popup non-focusable via reflection
        val spinner = binding!!.taxSpinner
        // The spinner's private popup field is read first, then that popup's own private
        // PopupWindow field. Both field lookups depend on the concrete spinner class, AppCompat or
        // framework.
        try {
            val spinnerClass: Class<*> = if (spinner is AppCompatSpinner) {
                AppCompatSpinner::class.java
            } else {
                Spinner::class.java
            }
            val popupClass = if (spinner is AppCompatSpinner) {
                androidx.appcompat.widget.ListPopupWindow::class.java
            } else {
                ListPopupWindow::class.java
            }
            // If the field is absent, getDeclaredField throws NoSuchFieldException, which the
            // catch below absorbs.
            val mPopupField = spinnerClass.getDeclaredField("mPopup")
            mPopupField.isAccessible = true
            val popup = mPopupField.get(spinner)
            // The type check keeps a popup of any other class untouched instead of failing on the
            // inner field lookup.
            if (popupClass.isInstance(popup)) {
                val mPopupFieldInner = popupClass.getDeclaredField("mPopup")
                mPopupFieldInner.isAccessible = true
                val mPopupObj = mPopupFieldInner.get(popup)
                if (mPopupObj is PopupWindow) {
                    mPopupObj.isFocusable = false
                }
            }
        } catch (e: Exception) {
            // A failure is only printed. The spinner keeps working with its default focus
            // behaviour.
            e.printStackTrace()
        }

        // Runs last, after every listener is in place, on the layout stored in the binding.
        CustomActivity.hideSystemBars(parentActivity, binding!!.fepRootLayout)
    }

    /**
     * Any amount other than empty or "0" gets the pay background: "1500" turns the button to
     * paybutton, and "0" turns it grey.
     */
    fun updateConfirmButton() {
        val background: Drawable? =
            if (numbertext.isNotEmpty() && numbertext != "0") {
                UnionApp.context().getDrawable(R.drawable.paybutton)
            } else {
                UnionApp.context().getDrawable(R.drawable.button_grey_background)
            }
        binding!!.confirmButton.background = background
    }

    /**
     * Returns the keypad to its start state: the next key begins a new value, the display shows
     * "0", the spinner goes back to its first entry, and the confirm button turns grey.
     */
    fun reset() {
        resetPending = true
        numbertext = "0"
        binding!!.numberDisplay.setText(numbertext)
        binding!!.taxSpinner.setSelection(0)
        updateConfirmButton()
    }

    /** Whether the next key starts a new value (resetPending), as the keypad handler names it. */
    var shouldResetInput: Boolean
        get() = resetPending
        set(value) {
            resetPending = value
        }
}
