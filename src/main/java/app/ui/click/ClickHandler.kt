/*
 * Routes a view click by the action code to a handler held as an untyped target, which each branch
 * casts to the kind it expects, so a target of the wrong kind throws ClassCastException on click.
 * The action number given at construction picks both the cast and the behavior. Several branches
 * force the clicked view non-null with !! or read its tag, so they throw when onClick gets a null
 * view. The last branch keeps state across clicks in shared JsonParser flags, which decide whether
 * a prompt opens at all.
 */
package app.ui.click

import android.content.Intent
import android.text.method.PasswordTransformationMethod
import android.view.View
import androidx.appcompat.widget.AppCompatButton
import app.adapter.ListenerHolder
import app.customer.DatePickerDialogFragment
import app.delivery.DeliveryOptionClickHandler
import app.download.ActionFunction
import app.home.AdminSettingsFragment
import app.order.KioskOrderFragment
import app.payment.pending.PendingPaymentFragment
import app.receipt.OrderListClickHandler
import app.receipt.ReceiptService
import app.receipt.TableActionListener
import app.rollout.JsonParser
import com.tellevex.unionlite.activity.common.ActivityCalculator
import com.tellevex.unionlite.component.daterangepicker.customviews.CustomDateView
import com.tellevex.unionlite.component.daterangepicker.customviews.DateRangeMonthView
import java.text.ParseException
import java.util.Calendar
import java.util.Date

class ClickHandler(val action: Int, val target: Any) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                val adapter = target as BaseSaleFragment
                adapter.run {
                    val input = editText
                    // When editText is null the click does nothing, and refresh is skipped too.
                    if (input != null) {
                        input.text?.clear()
                        refresh()
                    }
                }
            }
            1 -> {
                val receiptService = target as ReceiptService
                receiptService.handleClick()
            }
            2 -> {
                val clickHandler = target as PasswordToggleHandler
                clickHandler.run {
                    val input = editText
                    if (input != null) {
                        // The cursor position is saved before the swap and restored after it;
                        // selectionEnd is -1 when there is no selection, so that case is not
                        // restored.
                        val position = input.selectionEnd
                        // Toggles masking: a PasswordTransformationMethod is removed, and any
                        // other method, null included, is replaced by the masking one.
                        if (editText?.transformationMethod is PasswordTransformationMethod) {
                            editText!!.transformationMethod = null
                        } else {
                            editText!!.transformationMethod = PasswordTransformationMethod.getInstance()
                        }
                        if (position >= 0) {
                            editText!!.setSelection(position)
                        }
                        refresh()
                    }
                }
            }
            3 -> {
                // The clicked view's tag must be a Long whose digits dateFormat can parse; a null
                // view or a tag of another type throws here.
                val date = view?.tag as Long

                (target as CustomDateView).run {
                    if (dateClickListener != null) {
                        val calendar = Calendar.getInstance()
                        var parsedDate = Date()

                        // On a parse failure the stack trace is printed and parsedDate keeps the
                        // current time, so today's date is selected instead.
                        try {
                            parsedDate = dateFormat.parse(date.toString())!!
                        } catch (e: ParseException) {
                            e.printStackTrace()
                        }

                        calendar.time = parsedDate
                        val listener = dateClickListener
                        if (listener != null) {
                            // The listener must be a ListenerHolder whose target is a
                            // DateRangeMonthView, and the date is selected only when that view's
                            // style marks it editable.
                            val monthView = (listener as ListenerHolder).target as DateRangeMonthView
                            if (monthView.calendarStyleAttr.isEditable) {
                                DateRangeMonthView.selectDate(monthView, calendar)
                            }
                        }
                    }
                }
            }
            /* Library internals (Material: MaterialCalendar.toggleVisibleSelector, package-private), action 4: no app path constructs it; kept for reading, not compiled.
            4 -> {
                (target as com.google.android.material.datepicker.n_2).a0()
            }
            */
            5 -> {
                val orderListClickHandler = target as OrderListClickHandler
                orderListClickHandler.onItemClick(view!!)
            }
            6 -> {
                (target as TableActionListener).onItemClick(view!!)
            }
            7 -> {
                (target as DatePickerDialogFragment).let {
                    // The picked year, month and day are passed to host before the dialog is
                    // dismissed.
                    it.host.invoke(it.year, it.month, it.day)
                    it.dismiss()
                }
            }
            8 -> {
                (target as DeliveryOptionClickHandler).onItemClick(view!!)
            }
            9 -> {
                val action = target as ActionFunction
                action.invoke(view!!)
            }
            10 -> {
                (target as PendingPaymentFragment).refreshList()
            }
            11 -> {
                val action = target as ActionFunction
                action.invoke(view!!)
            }
            12 -> {
                (target as AdminSettingsFragment).run {
                    // The label flips between two fixed texts; any label other than the first one
                    // becomes the first one.
                    if ((icTabContent2.paymentTypeButton as AppCompatButton).text.toString() == "선불") {
                        (icTabContent2.paymentTypeButton as AppCompatButton).text = "후불"
                    } else {
                        (icTabContent2.paymentTypeButton as AppCompatButton).text = "선불"
                    }
                }
            }
            13 -> {
                val action = target as ActionFunction
                action.invoke(view!!)
            }
            else -> {
                (target as KioskOrderFragment).run {
                    log("키오스크 닫기")
                    // the password prompt is opened at most once per alert level
                    val tt = when (alertLevel) {
                        // Alert levels 1 to 5 each have their own flag, and every other value, 0
                        // and negatives included, shares shown6.
                        1 -> JsonParser.shown1
                        2 -> JsonParser.shown2
                        3 -> JsonParser.shown3
                        4 -> JsonParser.shown4
                        5 -> JsonParser.shown5
                        else -> JsonParser.shown6
                    }
                    // A set flag makes onClick return at once, so later clicks at that level open
                    // nothing.
                    if (tt) return
                    // The flag is set before the intent is launched, so it is already set even if
                    // the launch throws.
                    when (alertLevel) {
                        1 -> JsonParser.shown1 = true
                        2 -> JsonParser.shown2 = true
                        3 -> JsonParser.shown3 = true
                        4 -> JsonParser.shown4 = true
                        5 -> JsonParser.shown5 = true
                        else -> JsonParser.shown6 = true
                    }
                    // The calculator screen opens in password mode, with extras for the initial
                    // data, the title and a resultCode of 5001; its result comes back through
                    // timeoutLauncher.
                    val intent = Intent(parentActivity, ActivityCalculator::class.java)
                    intent.putExtra("data", "0")
                    intent.putExtra("title", "비밀번호 입력")
                    intent.putExtra("type", "password")
                    intent.putExtra("resultCode", 5001)
                    timeoutLauncher.launch(intent)
                }
            }
        }
    }
}
