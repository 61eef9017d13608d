/*
 * Shows the form for creating or editing a zone of tables: it inflates and checks the views, then
 * wires ZoneClickListener instances and a text watcher onto them. The form's state lives in the
 * name field, the size radios, mode and floorIndex. The click handler reads these back through
 * getTableCount, getArrangeCode and createTableValues, together with the database and preferences
 * fields. _binding exists only between onCreateView and onDestroyView, so every method that reads
 * it with !! may only run while the view is alive; clearInput is the one entry point that checks
 * first.
 */
package app.receipt

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.RadioGroup
import android.widget.TextView
import androidx.appcompat.widget.AppCompatRadioButton
import androidx.constraintlayout.widget.ConstraintLayout
import app.binding.BindingGroup
import com.tellevex.unionlite.application.UnionApp
import app.order2.PosOrderStore
import app.order2.SqlUtils
import app.payment.NavigationClickListener
import app.payment.TextChangeListener
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.ui.swipe.SwipeDragCallback
import app.ui.click.ClickListenerAdapter
import androidx.core.content.ContextCompat as ColorCompat
import app.text.StringFormatter
import com.tellevex.unionlite.R
import app.fragment.BaseFragment

class ZoneFragment : BaseFragment() {
    /**
     * Set in onCreate, so reading it earlier throws UninitializedPropertyAccessException.
     */
    lateinit var parentActivity: CustomActivity
    /**
     * Non-null only after a successful onCreateView and until onDestroyView; the !! reads throw
     * NullPointerException outside that window.
     */
    var _binding: BindingGroup? = null
    /** _binding under the name the zone name watcher (TextChangeListener 5) reads; set and cleared with it. */
    @JvmField
    var binding: BindingGroup? = null
    /**
     * Prefix the click handler puts in front of its log messages.
     */
    val title = "[구역수정화면]"
    val sharedPreferences: SharedPreferences
    @JvmField
    val database: PosOrderStore
    /**
     * Table name wrapped into each TableRecord the save builds.
     */
    val tableName = "MST_TABLE"
    /**
     * "I" makes save build a new zone; any other value makes save update the tables of
     * selectedFloorNumber.
     */
    var mode = "I"
    /** The zone's floor (TB_FIDX) as the zone list and the floor list set it (floorIndex). */
    @JvmField
    var floorIndex = ""
    /**
     * Alias of floorIndex. It becomes TB_FIDX in every new row, and the update branch filters its
     * query by it.
     */
    var selectedFloorNumber: String
        get() = floorIndex
        set(value) {
            floorIndex = value
        }

    /**
     * Runs at construction, before onCreate, so preferences and database are ready before any view
     * exists.
     */
    init {
        UnionApp.instance
        this.sharedPreferences = UnionApp.getInstance().getPrefs()
        this.database = UnionApp.getInstance().getCache()
    }

    companion object {
        /**
         * JvmName exposes this to Java as setViewClickListener; the lambda is wrapped in a
         * ViewClickForwarder and then a ClickListenerAdapter before it becomes the view's click
         * listener.
         */
        @JvmName("setViewClickListener")
        @JvmStatic
        fun setClickListener(view: View, listener: (View) -> Unit) {
            val forwarder = ViewClickForwarder(19, listener)
            view.setOnClickListener(ClickListenerAdapter(forwarder))
        }
    }

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // The host must be a CustomActivity; any other host, or none, makes this cast throw.
        this.parentActivity = this.activity as CustomActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        group: ViewGroup?
    ): View {
        // attachToRoot is false, so the returned view is attached by the fragment machinery and
        // not by inflate.
        val view = inflater.inflate(
            R.layout.fragment_zone_modify,
            group,
            false
        )

        // Holds the id of the last lookup, so the exception below names the first view that was
        // missing.
        var viewId = R.id.closeButton
        // Any lookup that finds nothing leaves the run block early and falls through to the throw;
        // the block only returns the root after every view has been found.
        run {
            val closeIcon = SwipeDragCallback.findDescendantView(view, R.id.closeButton) as ImageView?
                ?: return@run
            viewId = R.id.fzmModeTextIndicator
            val modeText = SwipeDragCallback.findDescendantView(view, R.id.fzmModeTextIndicator) as TextView?
                ?: return@run
            viewId = R.id.fzmFirstCautionLayout
            SwipeDragCallback.findDescendantView(view, R.id.fzmFirstCautionLayout) as ConstraintLayout?
                ?: return@run
            viewId = R.id.fzmCategoryRequiredText
            SwipeDragCallback.findDescendantView(view, R.id.fzmCategoryRequiredText) as TextView?
                ?: return@run
            viewId = R.id.fzmMandatoryText
            SwipeDragCallback.findDescendantView(view, R.id.fzmMandatoryText) as TextView?
                ?: return@run
            viewId = R.id.fzmAddItemIcon
            SwipeDragCallback.findDescendantView(view, R.id.fzmAddItemIcon) as TextView?
                ?: return@run
            // The inflated root must be a ConstraintLayout, or this cast throws.
            val root = view as ConstraintLayout
            viewId = R.id.fzmAddItemText
            val addItemText = SwipeDragCallback.findDescendantView(view, R.id.fzmAddItemText) as TextView?
                ?: return@run
            viewId = R.id.fzmOtLayout3
            val otLayoutText = SwipeDragCallback.findDescendantView(view, R.id.fzmOtLayout3) as TextView?
                ?: return@run
            viewId = R.id.ivOrderSubCautionLine
            val cautionLineIcon = SwipeDragCallback.findDescendantView(view, R.id.ivOrderSubCautionLine) as ImageView?
                ?: return@run
            viewId = R.id.fzmSizeTitleText
            val sizeTitleText = SwipeDragCallback.findDescendantView(view, R.id.fzmSizeTitleText) as TextView?
                ?: return@run
            viewId = R.id.nameEdit
            val nameEdit = SwipeDragCallback.findDescendantView(view, R.id.nameEdit) as EditText?
                ?: return@run
            viewId = R.id.defaultRadio
            val defaultRadio = SwipeDragCallback.findDescendantView(view, R.id.defaultRadio) as AppCompatRadioButton?
                ?: return@run
            viewId = R.id.radio1
            val radio1 = SwipeDragCallback.findDescendantView(view, R.id.radio1) as AppCompatRadioButton?
                ?: return@run
            viewId = R.id.radio2
            val radio2 = SwipeDragCallback.findDescendantView(view, R.id.radio2) as AppCompatRadioButton?
                ?: return@run
            viewId = R.id.radio3
            val radio3 = SwipeDragCallback.findDescendantView(view, R.id.radio3) as AppCompatRadioButton?
                ?: return@run
            viewId = R.id.sizeGroup
            val sizeGroup = SwipeDragCallback.findDescendantView(view, R.id.sizeGroup) as RadioGroup?
                ?: return@run
            viewId = R.id.deleteIcon
            SwipeDragCallback.findDescendantView(view, R.id.deleteIcon) ?: return@run
            viewId = R.id.saveIcon
            SwipeDragCallback.findDescendantView(view, R.id.saveIcon) ?: return@run

            this._binding = BindingGroup(
                root,
                closeIcon,
                modeText,
                root,
                addItemText,
                otLayoutText,
                cautionLineIcon,
                sizeTitleText,
                nameEdit,
                defaultRadio,
                radio1,
                radio2,
                radio3,
                sizeGroup
            )
            // Mirrors _binding for the name watcher; both are set and cleared together.
            binding = this._binding
            return root
        }

        // Reached only when a required view is missing; the message carries that view's resource
        // name.
        throw NullPointerException(
            "Missing required view with ID: ${view.resources.getResourceName(viewId)}"
        )
    }

    /**
     * Both binding references are dropped with the view, so later !! reads fail fast instead of
     * touching detached views.
     */
    override fun onDestroyView() {
        super.onDestroyView()
        this._binding = null
        binding = null
    }

    /**
     * Wires indexes 0 to 4 of ZoneClickListener to close, clear, delete, save and root taps, and
     * adds the watcher that follows edits to the name.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        val binding = this._binding!!
        val navigationClickListener = NavigationClickListener(4)
        (binding.fzmRootLayout as ConstraintLayout).setOnClickListener(navigationClickListener)
        setClickListener(
            binding.closeButton as ImageView,
            ZoneClickListener(this, 0)
        )
        val textChangeListener = TextChangeListener(5, this)
        (binding.nameEdit as EditText).addTextChangedListener(textChangeListener)
        setClickListener(
            binding.clearButton as ImageView,
            ZoneClickListener(this, 1)
        )
        setClickListener(
            binding.deleteButton,
            ZoneClickListener(this, 2)
        )
        setClickListener(
            binding.saveButton,
            ZoneClickListener(this, 3)
        )
        setClickListener(
            binding.fzmRootLayout as ConstraintLayout,
            ZoneClickListener(this, 4)
        )
        CustomActivity.hideSystemBars(this.parentActivity, binding.fzmRootLayout as ConstraintLayout)
    }

    /**
     * Save is enabled with a black tint only when the trimmed name has content; for example, a
     * name of three spaces disables it and applies the cmn_color_c9 tint.
     */
    fun updateSaveButton() {
        val binding = this._binding!!
        // Spaces alone do not count as content, so a name that looks blank leaves save disabled.
        if ((binding.nameEdit as EditText).text.toString().trim().length > 0) {
            binding.saveButton.isEnabled = true
            UnionApp.instance
            binding.saveButton.backgroundTintList =
                ColorCompat.getColorStateList(UnionApp.context(), R.color.black)
        } else {
            binding.saveButton.isEnabled = false
            UnionApp.instance
            binding.saveButton.backgroundTintList =
                ColorCompat.getColorStateList(UnionApp.context(), R.color.cmn_color_c9)
        }
    }

    /**
     * Builds a complete MST_TABLE row for a new table. Brand and store come from preferences with
     * their defaults, the floor from selectedFloorNumber, the name from the trimmed field, and the
     * arrange code from the radios. Sizes are 0, group codes -1 and the flags fixed.
     */
    fun createTableValues(
        tableIndex: String,
        tableNumber: String,
        themeValue: String,
        imageValue: String
    ): ContentValues {
        val values = ContentValues()
        values.put(
            "TB_BRAND",
            SqlUtils.getPrefString(
                this.sharedPreferences,
                "sharedPreferences",
                "brand",
                "99999999"
            )
        )
        values.put(
            "TB_STORE",
            SqlUtils.getPrefString(
                this.sharedPreferences,
                "sharedPreferences",
                "store",
                ""
            )
        )
        values.put(
            "TB_FIDX",
            this.selectedFloorNumber
        )
        values.put(
            "TB_FNM",
            (this._binding!!.nameEdit as EditText).text.toString().trim()
        )
        values.put("TB_TIDX", tableIndex)
        // toInt throws NumberFormatException on non-numeric input and drops leading zeros; for
        // example, 07 gives T7.
        values.put("TB_TNM", "T" + tableNumber.toInt())
        SqlUtils.putPairWithInt(values, "TB_THEME", themeValue, 1, "TB_SHAPE")
        values.put("TB_TBLSIZE", 0)
        values.put("TB_GRPSIZE", 0)
        values.put("TB_QTYSIZE", 0)
        values.put("TB_ORTMSIZE", 0)
        values.put("TB_AMTSIZE", 0)
        values.put("TB_GRPMSTFCD", -1)
        values.put("TB_GRPMSTTCD", -1)
        values.put("TB_INGYN", "N")
        SqlUtils.putPairWithInt(values, "TB_TIMEYN", "N", 0, "TB_TIME")
        values.put("TB_IMG", imageValue)
        values.put("TB_USEYN", "Y")
        values.put("TB_SENDYN", "N")
        values.put("TB_ARRANGE", getArrangeCode())
        return values
    }

    /**
     * Maps the checked size radio to a table count: radio1 gives 16, radio2 20, radio3 30, and any
     * other state, the default radio included, 12.
     */
    fun getTableCount(): Int {
        val id = (this._binding!!.sizeGroup as RadioGroup).checkedRadioButtonId
        return if (id == R.id.radio1) 16 else if (id == R.id.radio2) 20 else if (id == R.id.radio3) 30 else 12
    }

    /**
     * Same mapping as getTableCount; the two numbers of each pair multiply to its count, for
     * example 5,4 for 20 and 4,3 for 12.
     */
    fun getArrangeCode(): String {
        val id = (this._binding!!.sizeGroup as RadioGroup).checkedRadioButtonId
        return if (id == R.id.radio1) "4,4" else if (id == R.id.radio2) "5,4" else if (id == R.id.radio3) "6,5" else "4,3"
    }

    /**
     * Returns the form to insert mode: the title is built from the repository texts, the name is
     * emptied, the default radio is checked (12 tables, 4,3), the delete button is hidden and save
     * ends up disabled.
     */
    fun resetForm() {
        this.mode = "I"
        val binding = this._binding!!

        (binding.titleText as TextView).text = StringFormatter.concat(
            this.parentActivity.repository.zoneTitleText(),
            " ",
            this.parentActivity.repository.insertTitleText()
        )
        (binding.nameEdit as EditText).setText("")
        (binding.defaultRadio as AppCompatRadioButton).isChecked = true
        binding.deleteButton.visibility = View.GONE
        this.updateSaveButton()
    }

    /** The names the save callback (app.payment.ResultCallback2 mode 1) reads this form under (preferences: BaseFragment's). */
    val store: PosOrderStore
        get() = database

    /**
     * Returns parentActivity, so it must not be called before onCreate.
     */
    override fun hostActivity(): CustomActivity = parentActivity

    /** The screen that holds this form: the table screen or the table settings. */
    val hostFragment: androidx.fragment.app.Fragment?
        get() = parentFragment

    /** The floor (TB_FIDX) being saved; the table screen reloads it after the save. */
    val tableGroup: String
        get() = selectedFloorNumber

    /** Empties the form for the next zone (resetForm), as the table screen does after hiding it; nothing before the view exists. */
    fun clearInput() {
        // Before onCreateView or after onDestroyView _binding is null, and the !! inside resetForm
        // would throw, so the reset is skipped.
        if (this._binding != null) {
            resetForm()
        }
    }

    /** The app preferences (sharedPreferences), as the floor list reads them for the next floor index. */
    @JvmField
    val preferences: SharedPreferences = sharedPreferences

    /** The host activity (parentActivity), under the getter name the zone list calls. */
    override fun getHostActivity(): CustomActivity = parentActivity

    /** After the zone list loaded a zone's size into the radios: the save button follows the loaded form (updateSaveButton). */
    fun applyArrange() = updateSaveButton()
}
