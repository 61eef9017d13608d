package com.tellevex.unionlite.component.daterangepicker.customviews

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.Gravity
import androidx.appcompat.widget.AppCompatTextView
import app.adapter.ListenerHolder
import app.ui.click.ClickHandler
import calendar.util.DateSelectionState
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * One day cell of a month of the date-range calendar. Its tag holds the day as a yyyyMMdd Long; a
 * tap (ClickHandler action 3) parses it with [dateFormat] and hands the day to the month view held
 * by [dateClickListener].
 */
class CustomDateView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    AppCompatTextView(context, attrs) {

    val dateFormat = SimpleDateFormat("yyyyMMdd", Locale.getDefault())
    var dateClickListener: ListenerHolder? = null

    init {
        gravity = Gravity.CENTER
        setOnClickListener(ClickHandler(3, this))
    }

    /** Shows [day]; days outside the drawn month stay blank and ignore taps. */
    fun setDate(day: Calendar, state: DateSelectionState, inMonth: Boolean) {
        tag = dateFormat.format(day.time).toLong()
        text = if (inMonth) day.get(Calendar.DAY_OF_MONTH).toString() else ""
        isClickable = inMonth
        when (state) {
            DateSelectionState.START_DATE, DateSelectionState.LAST_DATE, DateSelectionState.START_END_SAME -> {
                setBackgroundColor(Color.rgb(33, 150, 243))
                setTextColor(Color.WHITE)
            }
            DateSelectionState.IN_SELECTED_RANGE -> {
                setBackgroundColor(Color.rgb(187, 222, 251))
                setTextColor(Color.BLACK)
            }
            else -> {
                setBackgroundColor(Color.TRANSPARENT)
                setTextColor(Color.BLACK)
            }
        }
    }
}
