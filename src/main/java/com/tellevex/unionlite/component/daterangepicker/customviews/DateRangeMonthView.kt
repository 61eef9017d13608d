package com.tellevex.unionlite.component.daterangepicker.customviews

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import app.adapter.ListenerHolder
import calendar.range.CalendarMonthRange
import calendar.style.CalendarStyleAttributes
import calendar.util.DateSelectionState
import java.util.ArrayList
import java.util.Calendar

/**
 * One month of the date-range calendar: six weeks of [CustomDateView] cells. A tapped day goes to
 * [selectDate], which moves the selection held by [dateRange] and redraws the month.
 */
class DateRangeMonthView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) :
    LinearLayout(context, attrs) {

    var calendarStyleAttr = CalendarStyleAttributes()
    var dateRange: CalendarMonthRange? = null
    private var month: Calendar? = null
    private val cells = ArrayList<CustomDateView>()

    init {
        orientation = VERTICAL
        for (week in 0 until 6) {
            val row = LinearLayout(context)
            row.orientation = HORIZONTAL
            for (day in 0 until 7) {
                val cell = CustomDateView(context)
                cell.dateClickListener = ListenerHolder(this)
                row.addView(cell, LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f))
                cells.add(cell)
            }
            addView(row, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        }
    }

    /** Draws the month of [month] (weeks start on Sunday) with the selection of [range]. */
    fun drawCalendarForMonth(month: Calendar, range: CalendarMonthRange) {
        this.month = month.clone() as Calendar
        dateRange = range
        redraw()
    }

    private fun redraw() {
        val shown = month ?: return
        val day = shown.clone() as Calendar
        day.set(Calendar.DAY_OF_MONTH, 1)
        day.add(Calendar.DAY_OF_MONTH, -(day.get(Calendar.DAY_OF_WEEK) - Calendar.SUNDAY))
        for (cell in cells) {
            val inMonth = day.get(Calendar.MONTH) == shown.get(Calendar.MONTH)
            val state = dateRange?.getSelectionState(day) ?: DateSelectionState.UNKNOWN
            cell.setDate(day, if (inMonth) state else DateSelectionState.UNKNOWN, inMonth)
            day.add(Calendar.DAY_OF_MONTH, 1)
        }
    }

    companion object {
        /**
         * A first tap (or a tap after a complete range, or before the start) starts a new range;
         * the next tap on or after the start ends it. Days outside the selectable range are ignored.
         */
        @JvmStatic
        fun selectDate(monthView: DateRangeMonthView, date: Calendar) {
            val range = monthView.dateRange ?: return
            val first = range.startSelectableDate as? Calendar
            val last = range.endSelectableDate as? Calendar
            if ((first != null && date.before(first) && !sameDay(date, first)) || (last != null && date.after(last))) return
            val start = range.selectedStartDate as? Calendar
            if (start == null || range.selectedEndDate != null || date.before(start)) {
                range.selectedStartDate = date.clone()
                range.selectedEndDate = null
            } else {
                range.selectedEndDate = date.clone()
            }
            monthView.redraw()
        }

        private fun sameDay(a: Calendar, b: Calendar): Boolean =
            a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR)
    }
}
