/*
 * Wraps a horizontal RecyclerView of months in a vertical LinearLayout and sends day taps through
 * a DateRangeCalendarManager that holds the picked start and end. The adapter is built with a
 * callback to onDayClicked, so a tap goes from the adapter to the manager's selectDate, then to a
 * full adapter refresh, then to the listener. Each public setter changes either the manager's
 * state or the adapter's drawing options. startDate and endDate read straight from the manager.
 * The listener is optional and can be set at any time after construction.
 */
package com.tellevex.unionlite.component.daterangepicker.customviews

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import calendar.adapter.CalendarMonthsAdapter
import calendar.manager.DateRangeCalendarManager
import picker.DateRangeListener
import java.util.Calendar

/**
 * A calendar that picks a date range: months side by side in a pager-like list, a first tap
 * picks the start and a second the end; the listener hears both.
 */
class DateRangeCalendarView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    lateinit var mDateRangeCalendarManager: DateRangeCalendarManager
    lateinit var adapterEventCalendarMonths: CalendarMonthsAdapter
    /**
     * Kotlin runs property initialisers and init blocks in the order they are written, so this has
     * to stay above init; there init gives it its layout manager and adapter, and it would still
     * be null if it were declared below.
     */
    private val monthList = RecyclerView(context)
    private var calendarListener: DateRangeListener? = null

    init {
        orientation = VERTICAL
        val today = Calendar.getInstance()
        // min is a clone, so add moves only min back one year and today keeps the current moment.
        val min = (today.clone() as Calendar).apply { add(Calendar.YEAR, -1) }
        mDateRangeCalendarManager = DateRangeCalendarManager(min, today)
        adapterEventCalendarMonths = CalendarMonthsAdapter(mDateRangeCalendarManager) { day -> onDayClicked(day) }
        monthList.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
        monthList.adapter = adapterEventCalendarMonths
        addView(monthList, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
    }

    /** The picked start, or null. */
    val startDate: Calendar?
        get() = mDateRangeCalendarManager.selectedStartDate

    /** The picked end, or null while only a start is picked. */
    val endDate: Calendar?
        get() = mDateRangeCalendarManager.selectedEndDate

    fun setFonts(typeface: Typeface?) {
        adapterEventCalendarMonths.typeface = typeface
        adapterEventCalendarMonths.notifyDataSetChanged()
    }

    fun setCalendarListener(listener: DateRangeListener?) {
        calendarListener = listener
    }

    /** Shows the months from startMonth to endMonth. */
    fun setVisibleMonthRange(startMonth: Calendar, endMonth: Calendar) {
        mDateRangeCalendarManager.setVisibleMonths(startMonth, endMonth)
        adapterEventCalendarMonths.notifyDataSetChanged()
    }

    /** Scrolls to the month holding the given day. */
    fun setCurrentMonth(calendar: Calendar) {
        val target = DateRangeCalendarManager.startOfMonth(calendar)
        // indexOfFirst compares each visible month with the month start by equals and gives -1
        // when that month is not among them, in which case nothing scrolls.
        val index = mDateRangeCalendarManager.visibleMonths.indexOfFirst { it == target }
        if (index >= 0) {
            monthList.scrollToPosition(index)
        }
    }

    fun setEditable(editable: Boolean) {
        adapterEventCalendarMonths.editable = editable
    }

    fun resetAllSelectedViews() {
        mDateRangeCalendarManager.setSelectedDateRange(null, null)
        adapterEventCalendarMonths.notifyDataSetChanged()
    }

    private fun onDayClicked(day: Calendar) {
        // selectDate reports whether the tap completed a range. The redraw comes before the
        // null-listener return, so the cells update even with no listener. The !! below rely on
        // the manager having set the start, and also the end when it reports a complete range.
        val complete = mDateRangeCalendarManager.selectDate(day)
        adapterEventCalendarMonths.notifyDataSetChanged()
        val listener = calendarListener ?: return
        if (complete) {
            listener.onRangeSelected(mDateRangeCalendarManager.selectedStartDate!!, mDateRangeCalendarManager.selectedEndDate!!)
        } else {
            listener.onStartDate(mDateRangeCalendarManager.selectedStartDate!!)
        }
    }
}
