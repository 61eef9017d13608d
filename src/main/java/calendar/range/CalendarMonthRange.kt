/*
 * Tracks a calendar's visible months, its selectable date span and its selected start and end
 * dates, all in untyped fields. The same class also serves as a plain holder of views when built
 * through its other constructors. The Calendar constructor creates an empty monthList and calls
 * setVisibleRange. That call widens the span to whole months, lists each month, and then calls
 * setSelectableRange over the same span, which validates it and clears the selection.
 * getSelectionState classifies one day against the selected dates. Each method casts fields to
 * Calendar, so on an object built with views or strings those casts throw.
 */
package calendar.range

import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import app.pos.AppUtils
import app.text.StringFormatter
import calendar.style.CalendarStyleAttributes
import app.date.DayBoundary
import calendar.util.CalendarRangeException
import calendar.util.DateMillisUtils
import calendar.util.DateSelectionState
import androidx.core.view.WindowInsetsControllerCompat as P1_2
import java.util.ArrayList
import java.util.Calendar

/**
 * Every field is Any? so one instance can hold either Calendars or views. Which one it holds
 * depends only on the constructor that built it.
 */
class CalendarMonthRange {
    @JvmField
    val style: Any?
    @JvmField
    var startVisibleMonth: Any? = null
    @JvmField
    var endVisibleMonth: Any? = null
    @JvmField
    var startSelectableDate: Any? = null
    @JvmField
    var endSelectableDate: Any? = null
    @JvmField
    var selectedStartDate: Any? = null
    @JvmField
    var selectedEndDate: Any? = null
    /**
     * A val set by every constructor. setVisibleRange casts it to ArrayList<Any?> and clears it,
     * so that method only works when this holds a mutable ArrayList.
     */
    @JvmField
    val monthList: Any?

    // Row-binding form (first constructor): the row root, and the views of the registered-POS row
    // (MultiViewAdapter 2) under the names its bind code reads, in the order they are passed.
    @JvmField var root: Any? = null
    /**
     * Holds the last constructor argument (plusBtn), not the root layout, which goes to root.
     * timerText reads this field.
     */
    @JvmField var rootLayout: Any? = null
    @JvmField var promNameText: Any? = null
    @JvmField var regDateText: Any? = null
    @JvmField var authRegDateText: Any? = null
    @JvmField var authDateText: Any? = null
    @JvmField var appVersionText: Any? = null
    @JvmField var posNoText: Any? = null
    /** Item master form (ItemFragment): the group spinner (endSelectableDate), as the item edit click reads it. */
    @JvmField var categorySpinner: Any? = null

    /**
     * Several arguments land in more than one field. selectedStartDate also fills mainView and
     * appVersionText. minusBtn fills textView, posNoText and monthList. plusBtn fills rootLayout
     * and selectedEndDate. endSelectableDate also fills categorySpinner.
     */
    constructor(rootLayout: ConstraintLayout, startVisibleMonth: View, endVisibleMonth: View, startSelectableDate: Any, endSelectableDate: Any, selectedStartDate: Any, minusBtn: Any, plusBtn: Any) {
        root = rootLayout
        mainView = selectedStartDate
        textView = minusBtn
        this.rootLayout = plusBtn
        promNameText = startVisibleMonth
        regDateText = endVisibleMonth
        authRegDateText = startSelectableDate
        authDateText = endSelectableDate
        appVersionText = selectedStartDate
        posNoText = minusBtn
        style = rootLayout
        this.startVisibleMonth = startVisibleMonth
        this.endVisibleMonth = endVisibleMonth
        this.startSelectableDate = startSelectableDate
        this.endSelectableDate = endSelectableDate
        categorySpinner = endSelectableDate
        this.selectedStartDate = selectedStartDate
        monthList = minusBtn
        selectedEndDate = plusBtn
    }

    /**
     * Stores strings and a list as given, so the date fields never hold Calendars here. The range
     * and selection methods would fail their casts on such an object.
     */
    constructor(style: String?, startVisibleMonth: String?, monthList: ArrayList<*>?, endVisibleMonth: String?, startSelectableDate: String?, endSelectableDate: String?, selectedStartDate: String?, selectedEndDate: P1_2?) {
        this.style = style
        this.startVisibleMonth = startVisibleMonth
        this.monthList = monthList
        this.endVisibleMonth = endVisibleMonth
        this.startSelectableDate = startSelectableDate
        this.endSelectableDate = endSelectableDate
        this.selectedStartDate = selectedStartDate
        this.selectedEndDate = selectedEndDate
    }

    /**
     * Spreads its views over the date-named fields in parameter order. The named view fields such
     * as root and promNameText stay null, so the getters that cast them throw.
     */
    constructor(
            rootLayout: ConstraintLayout, tvTitle: TextView, tvCustom: ConstraintLayout, iv1: TextView, tvGo: TextView,
            tvClose: View, ivCustom: View, rv0: TextView, vp2d1: ViewPager2
    ) {
        style = tvTitle
        startVisibleMonth = tvCustom
        endVisibleMonth = iv1
        startSelectableDate = tvGo
        endSelectableDate = tvClose
        selectedStartDate = ivCustom
        monthList = rv0
        selectedEndDate = vp2d1
    }

    /**
     * Validates the dates, then works on clones so the caller's Calendars are not changed. It
     * snaps the start to DayBoundary.START and the end to DayBoundary.END. The fields are assigned
     * before the visible-month checks, so if an exception is thrown they already hold the rejected
     * dates.
     */
    fun setSelectableRange(startDate: Calendar, endDate: Calendar) {
        validateRange(startDate, endDate)
        val start = startDate.clone() as Calendar
        startSelectableDate = start
        AppUtils.setTimeOfDay(start, DayBoundary.START)
        val end = endDate.clone() as Calendar
        endSelectableDate = end
        AppUtils.setTimeOfDay(end, DayBoundary.END)
        // startVisibleMonth and endVisibleMonth must already be Calendars. This is why
        // setVisibleRange assigns them before calling this method.
        if ((startSelectableDate as Calendar).before(startVisibleMonth as Calendar)) {
            val clientRequestItem = AppUtils.formatDateTime(startDate)
            val calendar = startVisibleMonth as Calendar
            val serverResponseJObj = AppUtils.formatDateTime(calendar)
            val jsonElement = endVisibleMonth as Calendar
            val itemArrayList = AppUtils.formatDateTime(jsonElement)
            val str = StringFormatter.joinFive("Selectable start date ", clientRequestItem, " is out of visible months(", serverResponseJObj, " - ")
            throw CalendarRangeException(StringFormatter.joinThree(str, itemArrayList, ")."))
        }
        if ((endSelectableDate as Calendar).after(endVisibleMonth as Calendar)) {
            val clientRequestItem = AppUtils.formatDateTime(endDate)
            val calendar = startVisibleMonth as Calendar
            val serverResponseJObj = AppUtils.formatDateTime(calendar)
            val jsonElement = endVisibleMonth as Calendar
            val itemArrayList = AppUtils.formatDateTime(jsonElement)
            val str = StringFormatter.joinFive("Selectable end date ", clientRequestItem, " is out of visible months(", serverResponseJObj, " - ")
            throw CalendarRangeException(StringFormatter.joinThree(str, itemArrayList, ")."))
        }
        // Any change of the selectable span clears both selected dates. selectedStartDate takes
        // the null just stored in selectedEndDate.
        selectedEndDate = null
        selectedStartDate = selectedEndDate
    }

    /**
     * Widens the range to whole months. The start moves to day 1 at DayBoundary.START and the
     * end to its last day at DayBoundary.END. For example, the 17th of one month to the 2nd of
     * the month two later gives three entries in monthList.
     */
    fun setVisibleRange(startDate: Calendar, endDate: Calendar) {
        validateRange(startDate, endDate)
        val clone = startDate.clone() as Calendar
        val clone1 = endDate.clone() as Calendar
        // Field 5 is Calendar.DAY_OF_MONTH. The start becomes day 1, and the end becomes that
        // month's actual last day, which is 28 or 29 for February.
        clone.set(5, 1)
        AppUtils.setTimeOfDay(clone, DayBoundary.START)
        clone1.set(5, clone1.getActualMaximum(5))
        AppUtils.setTimeOfDay(clone1, DayBoundary.END)
        // Copies the widened bounds into the fields so that later changes to clone or clone1
        // cannot alter the stored months.
        val clone2 = clone.clone() as Calendar
        startVisibleMonth = clone2
        AppUtils.setTimeOfDay(clone2, DayBoundary.START)
        val clone3 = clone1.clone() as Calendar
        endVisibleMonth = clone3
        AppUtils.setTimeOfDay(clone3, DayBoundary.END)
        @Suppress("UNCHECKED_CAST")
        val list = monthList as ArrayList<Any?>
        list.clear()
        val calendar = (startVisibleMonth as Calendar).clone() as Calendar
        // collect every month from the first up to the last visible month
        while (true) {
            val endMonth = endVisibleMonth as Calendar
            if (AppUtils.isSameMonth(calendar, endMonth)) {
                list.add(calendar.clone() as Calendar)
                val s = startVisibleMonth as Calendar
                val i = endVisibleMonth as Calendar
                setSelectableRange(s, i)
                return
            }
            list.add(calendar.clone() as Calendar)
            // Field 2 is Calendar.MONTH. The cursor stays on day 1, so adding a month never gets
            // clamped to a shorter month's last day.
            calendar.add(2, 1)
        }
    }

    /**
     * style and monthList must be set before setVisibleRange, because that call clears monthList
     * and fills it.
     */
    constructor(startDate: Calendar, endDate: Calendar, calendarStyleAttributes: CalendarStyleAttributes) {
        style = calendarStyleAttributes
        monthList = ArrayList<Any>()
        setVisibleRange(startDate, endDate)
    }

    /**
     * The order of checks matters. With a start on the 10th and an end on the 12th, the 10th gives
     * START_DATE, the 12th gives LAST_DATE before the millis test, and the 11th gives
     * IN_SELECTED_RANGE. A start and end on the same day give START_END_SAME.
     */
    fun getSelectionState(date: Calendar): DateSelectionState {
        if (selectedStartDate != null && selectedEndDate != null) {
            val selectedMillis = DateMillisUtils.toMillis(date)
            val startMillis = DateMillisUtils.toMillis(selectedStartDate as Calendar)
            val endMillis = DateMillisUtils.toMillis(selectedEndDate as Calendar)
            if (AppUtils.isSameDay(date, selectedStartDate as Calendar) && AppUtils.isSameDay(date, selectedEndDate as Calendar)) {
                return DateSelectionState.START_END_SAME
            }
            if (AppUtils.isSameDay(date, selectedStartDate as Calendar)) {
                return DateSelectionState.START_DATE
            }
            if (AppUtils.isSameDay(date, selectedEndDate as Calendar)) {
                return DateSelectionState.LAST_DATE
            }
            // The range excludes its end, but the end day has already been caught by the isSameDay
            // check above it.
            if (startMillis <= selectedMillis && selectedMillis < endMillis) {
                return DateSelectionState.IN_SELECTED_RANGE
            }
        } else if (selectedStartDate != null && AppUtils.isSameDay(date, selectedStartDate as Calendar)) {
            return DateSelectionState.START_END_SAME
        }
        return DateSelectionState.UNKNOWN
    }

    companion object {
        @JvmStatic
        fun validateRange(startDate: Calendar, endDate: Calendar) {
            if (startDate.after(endDate)) {
                val start = AppUtils.formatDateTime(startDate)
                val end = AppUtils.formatDateTime(endDate)
                throw CalendarRangeException("Start date($start) can not be after end date($end).")
            }
        }
    }

    // The names the item master screen (ItemFragment, whose 8-view constructor fills these fields)
    // reads its views by.
    val groupSpinner: Any?
        get() = endSelectableDate
    /**
     * These getters read the fields live on each call, so any later reassignment of a field shows
     * through them.
     */
    val searchToggleButton: Any?
        get() = startSelectableDate
    val subEtSearch: Any?
        get() = selectedStartDate
    val searchCloseButton: Any?
        get() = monthList

    /** The group spinner, under the name the deferred reload reads it by. */
    val spinner: Any?
        get() = groupSpinner

    /** The group spinner, typed, as the add button reads its selection. */
    val spnScount: android.widget.Spinner
        get() = groupSpinner as android.widget.Spinner

    // The names the kiosk payment screen (KioskPaymentFragment, whose 8-view constructor fills these
    // fields in the order root, card, easy pay, close, back to order, list, total, timer) reads its views by.
    val layout: View
        get() = promNameText as View
    /**
     * Each of these casts throws if the field is null, for example on an object built with the
     * nine-view constructor.
     */
    val layout1: View
        get() = regDateText as View
    val layout2: View
        get() = authRegDateText as View
    val layout3: View
        get() = authDateText as View
    val timerText: TextView
        get() = rootLayout as TextView

    // The kiosk payment screen's item list and total text, under the names the order-complete
    // button (app.order.ClickHandlers) fills them by.
    @JvmField var mainView: Any? = null
    /**
     * Property initializers run before any secondary constructor's body. So these null defaults
     * are set first, and the first constructor's assignments to them are kept.
     */
    @JvmField var textView: Any? = null
}
