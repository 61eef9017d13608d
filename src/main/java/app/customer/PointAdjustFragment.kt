/*
 * A point-adjustment screen where a plus or minus sign, an amount, a reason and a memo are
 * entered, and confirmed amounts build up a running total. onViewCreated sets the default plus
 * sign, loads the reason lists and spinner, and wires the text watchers and buttons. The buttons
 * hand integer codes to PointAdjustAction. The minus button's selected state is the sign for the
 * amount: getSignedAmount reads it, and updateTotals shows the pending change next to totalAmount
 * plus that change. Every binding access needs the view to exist, so these methods only work
 * between onCreateView and onDestroyView.
 */
package app.customer

import androidx.core.content.ContextCompat
import app.callback.ResultCallback
import app.ui.click.ClickListenerAdapter
import app.binding.CashReceiptBinding
import app.order2.PosOrderStore
import app.ui.SpinnerAdapter
import app.ui.base.CustomActivity
import androidx.fragment.app.Fragment
import com.tellevex.unionlite.R
import com.tellevex.unionlite.application.UnionApp
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import java.lang.reflect.Field
import java.text.DecimalFormat
import java.text.NumberFormat
import kotlin.math.abs

class PointAdjustFragment : Fragment() {
    private lateinit var parentActivity: CustomActivity
    @JvmField
    var binding: CashReceiptBinding? = null
    private lateinit var reasonSpinnerAdater: SpinnerAdapter

    /**
     * Application context fixed at construction and used for color lookups, so it does not depend
     * on the fragment being attached.
     */
    private val context: Context = UnionApp.context()
    @JvmField
    val repository: PosOrderStore = UnionApp.getInstance().getCache()
    @JvmField
    val prefs: SharedPreferences = UnionApp.getInstance().getPrefs()

    init {
        // Result is not kept
        UnionApp.getInstance().getCache()
    }

    /**
     * In this file values is only cleared, by reset.
     */
    @JvmField
    var values = ContentValues()

    /**
     * Index 0 of each list is the placeholder prompt that setupReasonSpinner and reset select.
     */
    val plusReasons = ArrayList<String>()
    val minusReasons = ArrayList<String>()
    /**
     * Sum of confirmed signed amounts; the amount still in the input is added only for display in
     * updateTotals.
     */
    @JvmField
    var totalAmount: Double = 0.0

    fun getParentActivity(): CustomActivity = parentActivity

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        // Throws ClassCastException if the host activity is not a CustomActivity.
        parentActivity = requireActivity() as CustomActivity
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = CashReceiptBinding.inflate(inflater, group, false)
        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the destroyed view hierarchy is not kept alive by this fragment.
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        binding!!.apply {
            // Plus starts selected, so amounts count as positive until minus is chosen.
            resetSignButtons()
            val spinner = reasonSpinner
            // Make the spinner's dropdown popup non-focusable
            try {
                val isAppCompat = spinner is AppCompatSpinner
                val spinnerClass = if (isAppCompat) AppCompatSpinner::class.java else Spinner::class.java
                val popupClass = if (isAppCompat) androidx.appcompat.widget.ListPopupWindow::class.java else ListPopupWindow::class.java

                // Reads the spinner's private mPopup field by reflection; if the field is missing
                // or inaccessible, the catch logs it and the popup keeps its default focusability.
                val mPopupField: Field = spinnerClass.getDeclaredField("mPopup")
                mPopupField.isAccessible = true
                val popupWindow = mPopupField.get(spinner)

                // The spinner popup wraps a PopupWindow in its own mPopup field, so a second
                // reflective read is needed to reach the window whose focusability is set.
                if (popupClass.isInstance(popupWindow)) {
                    val mPopupField2: Field = popupClass.getDeclaredField("mPopup")
                    mPopupField2.isAccessible = true
                    val popupWindow2 = mPopupField2.get(popupWindow)
                    if (popupWindow2 is PopupWindow) {
                        popupWindow2.isFocusable = false
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Clearing first keeps the lists from gaining duplicate entries when the view is
            // created again.
            plusReasons.clear()
            minusReasons.clear()
            plusReasons.addAll(listOf("선택하세요", "이벤트 적립", "고객 보상", "관리자 수동 적립", "기타"))
            minusReasons.addAll(listOf("선택하세요", "환불에 따른 차감", "오적립 회수", "관리자 수동 차감", "기타"))
            // Plus reasons match the plus sign selected above.
            setupReasonSpinner(true)
            amountInput.addTextChangedListener(MemoLengthWatcher(this@PointAdjustFragment, 0))
            memoInput.addTextChangedListener(MemoLengthWatcher(this@PointAdjustFragment, 1))
            setClickHandler(plusButton) { PointAdjustAction(this@PointAdjustFragment, 0).invoke(it) }
            setClickHandler(minusButton) { PointAdjustAction(this@PointAdjustFragment, 1).invoke(it) }
            setClickHandler(closeButton) { PointAdjustAction(this@PointAdjustFragment, 2).invoke(it) }
            setClickHandler(addButton) { PointAdjustAction(this@PointAdjustFragment, 4).invoke(it) }

            setClickHandler(resetButton) { reset() }
            setClickHandler(cancelButton) { PointAdjustAction(this@PointAdjustFragment, 3).invoke(it) }
            // Folds the pending signed amount into the total, e.g. total 1000 with minus selected
            // and input "300" gives 700, then empties the input.
            setClickHandler(confirmButton) {
                totalAmount += getSignedAmount()
                amountInput.setText("")
            }
            CustomActivity.hideSystemBars(parentActivity, root)
        }
    }

    /**
     * With totalAmount 1000 and input "1,500", plus shows "+1,500P" and "2,500P"; minus shows
     * "-1,500P" and "-500P"; an empty input shows "0P" and "1,000P".
     */
    fun updateTotals() {
        val signedAmount = getSignedAmount()

        val total = totalAmount + signedAmount
        binding!!.apply {
            val _amount = signedAmount
            // Formats abs(amount) so the minus sign is written once, by the prefix.
            changePointText.text = if (_amount > 0) "+" + _amount.pointingFormat() + "P" else if (_amount < 0) "-" + abs(_amount).pointingFormat() + "P" else "0P"
            totalPointText.text = total.pointingFormat() + "P"
        }
    }

    // ------------------------------------------------------------------------------------------------
    // PLUS, MINUS
    // ------------------------------------------------------------------------------------------------

    fun onSignSelected(type: String, onComplete: ResultCallback) {
        try {
            binding!!.apply {
                val plus = type == "plus"

                if (plus) {
                    plusButton.isSelected = true
                    minusButton.isSelected = false
                    plusIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.blue_100)
                    plusText.setTextColor(context.getColor(R.color.blue_100))
                    minusIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.darkgray_75)
                    minusText.setTextColor(context.getColor(R.color.darkgray_75))
                    onComplete.onResult(1)
                } else if (type == "minus") {
                    plusButton.isSelected = false
                    minusButton.isSelected = true
                    plusIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.darkgray_75)
                    plusText.setTextColor(context.getColor(R.color.darkgray_75))
                    minusIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.blue_100)
                    minusText.setTextColor(context.getColor(R.color.blue_100))
                    onComplete.onResult(1)
                } else {
                    onComplete.onResult(2)
                }
            }
        } catch (e: Exception) {
            parentActivity.logAlert("적립 $type 클릭 에러: $e")
            onComplete.onResult(2)
        }
    }

    private fun resetSignButtons() {
        binding!!.apply {
            plusButton.isSelected = true
            minusButton.isSelected = false
            plusIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.blue_100)
            plusText.setTextColor(context.getColor(R.color.blue_100))
            minusIcon.imageTintList = ContextCompat.getColorStateList(context, R.color.darkgray_75)
            minusText.setTextColor(context.getColor(R.color.darkgray_75))
        }
    }

    /**
     * Strips commas and whitespace before parsing, so "1,234.5" gives 1234.5; blank or non-numeric
     * text gives 0.0.
     */
    fun getAmount(): Double {
        val amount = binding!!.amountInput.text.toString().replace(",", "").trim()
            .toDoubleOrNull() ?: 0.0
        return amount
    }

    fun getSignedAmount(): Double {
        val amount = getAmount()
        // The sign comes from view state, not from the text, so "500" with minus selected returns
        // -500.0.
        val signedAmount = if (binding!!.minusButton.isSelected) amount.times(-1) else amount
        return signedAmount
    }

    // ------------------------------------------------------------------------------------------------
    // REASON, RESET
    // ------------------------------------------------------------------------------------------------

    fun setupReasonSpinner(isPlus: Boolean) {
        if (isPlus) {
            reasonSpinnerAdater = SpinnerAdapter(parentActivity, plusReasons, 48, 16)
            binding!!.reasonSpinner.apply {
                adapter = reasonSpinnerAdater
                setSelection(0)
            }
        } else {
            reasonSpinnerAdater = SpinnerAdapter(parentActivity, minusReasons, 48, 16)
            binding!!.reasonSpinner.apply {
                adapter = reasonSpinnerAdater
                setSelection(0)
            }
        }
    }

    /**
     * Returns the screen to its start state: plus selected, total and labels at 0P, inputs
     * cleared, and the spinner on index 0 of whichever list it currently shows.
     */
    fun reset() {
        resetSignButtons()
        values.clear()
        totalAmount = 0.0
        binding!!.pointText.text = "0P"
        binding!!.changePointText.text = "0P"
        binding!!.totalPointText.text = "0P"

        binding!!.amountInput.setText("")
        binding!!.reasonSpinner.setSelection(0)
        binding!!.memoInput.setText("")
    }

    companion object {
        /**
         * Wraps the lambda in ClickListenerAdapter, which receives every click first.
         */
        fun setClickHandler(view: View, l: (View) -> Unit) {
            view.setOnClickListener(ClickListenerAdapter { l(it) })
        }

        @JvmStatic
        fun parseAmount(amount: String?): Double {
            // Removes commas, "P", "+" and "-" before parsing, so "+1,500P" and "-1,500P" both
            // give 1500.0; the sign is dropped, and null or unparsable text gives 0.0.
            return (amount ?: "").replace(",", "").replace("P", "").replace("+", "").replace("-", "").trim().toDoubleOrNull() ?: 0.0
        }
    }

}

// Formats a point value with thousands separators and up to two decimals.
private fun Double.pointingFormat(): String {
    // "#,##0.##" adds grouping and at most two decimals: 1500.0 becomes "1,500" and 1234.567
    // becomes "1,234.57".
    val format: NumberFormat = DecimalFormat("#,##0.##")
    return try {
        format.format(toString().replace(",", "").toDouble())
    } catch (e: Exception) {
        // A value that cannot be reparsed is shown as "0".
        format.format(0L)
    }
}
