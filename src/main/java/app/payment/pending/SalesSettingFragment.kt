/*
 * Shows a settings screen where the user picks a sales close hour from a spinner of 24 hour
 * labels, and saves that choice in shared preferences under "salesCloseTime". onCreate fetches the
 * host CustomActivity and the preferences. onCreateView checks for and binds the layout into a
 * LayoutHolder. onViewCreated fills the spinner, makes its dropdown popup non-focusable and wires
 * the click and selection listeners. The companion holds the save step, which turns the spinner's
 * selected position into a label through formatHour, and the helpers that attach click handlers.
 * The binding exists only between onCreateView and onDestroyView, so every binding!! access must
 * run inside that span.
 */
package app.payment.pending

import app.payment.SpinnerSelectListener
import app.spinner.SpinnerLiteAdapter
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.ScrollView
import android.widget.TextView
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import binding.LayoutHolder
import app.ui.click.ClickListenerAdapter
import androidx.viewbinding.ViewBindings
import androidx.fragment.app.Fragment as v_2
import androidx.appcompat.widget.ListPopupWindow as t0_2
import v4.ButtonHolder
import app.log.DebugLog
import com.bumptech.glide.c_2

open class SalesSettingFragment : v_2() {

    private val tag = "[매출조회-설정]"
    /**
     * Set in onCreate by casting the host activity, so the fragment must be hosted by a
     * CustomActivity or the cast throws; being lateinit, reading it before onCreate throws.
     */
    lateinit var parentActivity : CustomActivity
    /**
     * Read and written by saveCloseTime; available only from onCreate on.
     */
    lateinit var pref : SharedPreferences
    /**
     * Created fresh in each onViewCreated, so a recreated view gets a new adapter, and
     * spinnerAdapter is pointed at the same one.
     */
    private lateinit var setting_div_spinner_adapter: SpinnerLiteAdapter
    /**
     * Non-null only while the view exists: assigned at the end of onCreateView and cleared in
     * onDestroyView.
     */
    @JvmField var binding: LayoutHolder? = null

    /**
     * Replaced in onViewCreated by the 24 hour labels, where index i holds hour i, the same
     * mapping formatHour uses.
     */
    @JvmField var timeList = ArrayList<String>()
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // requireActivity throws if the fragment is not attached, so both fields below depend on
        // an attached host.
        val preferences = c_2.p(requireActivity())
        parentActivity = activity as CustomActivity
        pref = preferences
    }

    // Binds the layout and fails on any missing required view
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        // Inflated without attaching to group, since the framework adds the returned root itself.
        val view = inflater.inflate(2131558537, group, false)
        // Tracks the root-level view under check; if the buttons container itself is absent, it
        // still holds the container's ID when the last throw runs.
        var missingId = 2131363280
        val buttonsView = ViewBindings.findChildViewById<View>(view, 2131363280)
        if (buttonsView != null) {
            // Children of the buttons container get their own tracker, because they are looked up
            // under buttonsView rather than the root view.
            var missingButtonId = 2131363603
            val icon = ViewBindings.findChildViewById<View>(buttonsView, 2131363603) as ImageView?
            if (icon != null) {
                missingButtonId = 2131363604
                val spinner = ViewBindings.findChildViewById<View>(buttonsView, 2131363604) as AppCompatSpinner?
                if (spinner != null) {
                    missingButtonId = 2131363605
                    // This child and the second text view after the label are only checked for
                    // presence; ButtonHolder keeps just the container, icon, spinner and label.
                    if (ViewBindings.findChildViewById<View>(buttonsView, 2131363605) != null) {
                        missingButtonId = 2131363606
                        val label = ViewBindings.findChildViewById<View>(buttonsView, 2131363606) as TextView?
                        if (label != null) {
                            missingButtonId = 2131363607
                            if (ViewBindings.findChildViewById<View>(buttonsView, 2131363607) as TextView? != null) {
                                // The cast throws ClassCastException, not the missing-view error,
                                // if the container is not a ConstraintLayout.
                                val buttons = ButtonHolder(buttonsView as ConstraintLayout, icon, spinner, label)
                                // From here the checks go back to the root view, moving missingId
                                // forward one ID per step. For example, if the layout view is
                                // absent, missingId holds its ID when control falls through to the
                                // throw below.
                                missingId = 2131363519
                                if (ViewBindings.findChildViewById<View>(view, 2131363519) as ConstraintLayout? != null) {
                                    missingId = 2131363547
                                    if (ViewBindings.findChildViewById<View>(view, 2131363547) as ImageView? != null) {
                                        missingId = 2131363548
                                        val layout = ViewBindings.findChildViewById<View>(view, 2131363548) as ConstraintLayout?
                                        if (layout != null) {
                                            missingId = 2131363549
                                            if (ViewBindings.findChildViewById<View>(view, 2131363549) as TextView? != null) {
                                                missingId = 2131363550
                                                if (ViewBindings.findChildViewById<View>(view, 2131363550) as TextView? != null) {
                                                    missingId = 2131363551
                                                    if (ViewBindings.findChildViewById<View>(view, 2131363551) as TextView? != null) {
                                                        missingId = 2131364722
                                                        if (ViewBindings.findChildViewById<View>(view, 2131364722) as ImageView? != null) {
                                                            // Reached only when every view was found; the root
                                                            // must be a ScrollView, and of all the views
                                                            // checked, only the root, the buttons holder and the
                                                            // layout are kept in the binding.
                                                            val root = view as ScrollView
                                                            binding = LayoutHolder(root, buttons, layout, 22)
                                                            return root
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                                // Reached when a root-level view after the buttons container is
                                // missing; getResourceName turns the stored ID into a readable
                                // name for the message.
                                val resourceName = view.resources.getResourceName(missingId)
                                throw NullPointerException("Missing required view with ID: " + resourceName)
                            }
                        }
                    }
                }
            }
            // Reached when a child of the buttons container is missing; its name is looked up
            // through the container's resources.
            val resourceName = buttonsView.resources.getResourceName(missingButtonId)
            throw NullPointerException("Missing required view with ID: " + resourceName)
        }
        // Reached only when the buttons container itself is absent.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared so no views are held after they are destroyed; any later binding!! call then
        // throws NullPointerException.
        binding = null
    }

    override fun onHiddenChanged(hidden: Boolean) {
        // Only hiding is handled: the buttons root is set to GONE, and showing the fragment again
        // does not restore it here.
        if (hidden) {
            binding!!.buttons.root.visibility = View.GONE
        }
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        activity?.window?.setSoftInputMode(4)
        // Safe to dereference because onCreateView, which sets binding, runs before onViewCreated.
        val spinner = binding!!.buttons.spinner

        try {
            // Reaches AppCompatSpinner's private popup field by reflection; if the field is absent
            // or inaccessible, the exception is printed and the spinner keeps its default popup.
            val mPopup = AppCompatSpinner::class.java.getDeclaredField("mPopup")
            // Set popupWindow.mPopup.setFocusable(false)
            mPopup.setAccessible(true)
            val popupWindow = mPopup[spinner]
            // Only a ListPopupWindow is unwrapped to its inner PopupWindow; for any other popup
            // type nothing is changed.
            if (t0_2::class.java.isInstance(popupWindow)) {
                val innerPopup = t0_2::class.java.getDeclaredField("mPopup")
                innerPopup.setAccessible(true)
                val window = innerPopup[popupWindow]
                if (window is PopupWindow) {
                    // A non-focusable PopupWindow does not take input focus when the dropdown
                    // opens.
                    window.setFocusable(false)
                }
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }

        val items = arrayOf(
            "00시", "01시", "02시", "03시", "04시", "05시", "06시", "07시", "08시", "09시", "10시", "11시", "12시",
            "13시", "14시", "15시", "16시", "17시", "18시", "19시", "20시", "21시", "22시", "23시"
        )
        // Spread into a mutable list so that position p maps to hour p. For example, position 9
        // shows "09시", and saveCloseTime stores that same string.
        timeList =  arrayListOf(*items)

        // The adapter is fully configured before it is handed to the spinner.
        setting_div_spinner_adapter = SpinnerLiteAdapter(4)
        spinnerAdapter = setting_div_spinner_adapter
        setting_div_spinner_adapter.context = parentActivity
        setting_div_spinner_adapter.items = timeList
        setting_div_spinner_adapter.itemSize = 48
        setting_div_spinner_adapter.itemMargin = 16
        // -1 means no item is marked selected when the adapter starts.
        setting_div_spinner_adapter.selectedPosition = -1
        spinner.setAdapter(setting_div_spinner_adapter)
        
        // The three handlers share this fragment and differ only by their index argument.
        bindClick(binding!!.layout, StoreSettingsLambda(this, 0))
        bindClick(binding!!.buttons.icon, StoreSettingsLambda(this, 1))
        bindClick(binding!!.buttons.label, StoreSettingsLambda(this, 2))
        // Selection changes go to a listener that holds this fragment.
        binding!!.buttons.spinner.onItemSelectedListener = SpinnerSelectListener(5, this)

        // System bars are hidden and the keyboard dismissed only after all views are wired.
        CustomActivity.hideSystemBars(parentActivity, binding!!.root)
        parentActivity.hideKeyboard()
    }

    /** The app's preferences (pref), under the name the close-time panel's clicks read them by. */
    fun getPreferences(): SharedPreferences = pref

    companion object {
        @JvmStatic
        fun saveCloseTime(fragment: SalesSettingFragment) {
            // Reads binding!!, so this must be called while the view exists, or it throws
            // NullPointerException.
            val editor = fragment.pref.edit()

            // Goes through formatHour, so no selection (position -1) is stored as "00시", the same
            // as hour 0.
            editor.putString("salesCloseTime", formatHour(fragment.binding!!.buttons.spinner.getSelectedItemPosition()))
            // apply updates the in-memory preferences at once and writes them to disk in the
            // background.
            editor.apply()

            fragment.pref.getString("salesCloseTime", "00시")!!
            fragment.binding!!.buttons.spinner.getSelectedItemPosition()
            DebugLog.log()
        }

        @JvmStatic
        fun formatHour(value: Int): String {
            // Positions 1 to 23 map to zero-padded labels, while 0, negative values and anything
            // above 23 all fall to "00시". For example, formatHour(5) gives "05시" and
            // formatHour(24) gives "00시".
            return when (value) {
                1 -> "01시"
                2 -> "02시"
                3 -> "03시"
                4 -> "04시"
                5 -> "05시"
                6 -> "06시"
                7 -> "07시"
                8 -> "08시"
                9 -> "09시"
                10 -> "10시"
                11 -> "11시"
                12 -> "12시"
                13 -> "13시"
                14 -> "14시"
                15 -> "15시"
                16 -> "16시"
                17 -> "17시"
                18 -> "18시"
                19 -> "19시"
                20 -> "20시"
                21 -> "21시"
                22 -> "22시"
                23 -> "23시"
                else -> "00시"
            }
        }

        /** The screen's click lambdas (StoreSettingsLambda, written against the raw Function1). */
        @JvmStatic
        fun bindClick(view: View, listener: StoreSettingsLambda) = bindClick(view) { listener.invoke(it) }

        /**
         * Wraps the function in a ViewClickForwarder and then a ClickListenerAdapter;
         * setOnClickListener replaces any earlier click listener on the view.
         */
        @JvmStatic
        fun bindClick(view: View, listener: (View) -> Unit) {
            val forwarder = ViewClickForwarder(29, listener)
            view.setOnClickListener(ClickListenerAdapter(forwarder))
        }
    }

    /** The log prefix (tag), as the store-save reply (ApiResponseTask) writes it. */
    @JvmField
    val logPrefix: String = tag

    /** The close-hour spinner's adapter (setting_div_spinner_adapter), as its selection listener (SpinnerSelectListener 5) reads it. */
    @JvmField
    var spinnerAdapter: SpinnerLiteAdapter? = null
}
