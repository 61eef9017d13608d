/*
 * Handles four buttons of the sales calendar screen: previous month, next month, and toggles for
 * the sales and return amount checkboxes. Each click first logs the fragment title with a fixed
 * label through LogUtil. A month click clears the owner's per-day data, steps the adapter's
 * DayHolder calendar by one month, applies a CalendarCallback and reloads the month's sales. A
 * toggle click flips a checkbox and rebinds every row of the calendar adapter.
 */
package app.payment.pending;

import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.CustomActivity;

import app.ui.ItemListAdapter2;

import app.ui.CalendarCallback;

import app.binding.CalendarBinding;

import app.calendar.DayHolder;

import app.util.LogUtil;

import android.view.View;
import android.widget.CheckBox;

import java.util.Calendar;


import kotlin.jvm.internal.Intrinsics;

public final class SummaryClickListener implements View.OnClickListener {
    /**
     * 0 is previous month, 1 next month, 2 the sales checkbox, and any other value the return
     * checkbox.
     */
    public final int kind;
    public final SalesCalendarFragment fragment;

    public SummaryClickListener(SalesCalendarFragment salesCalendarFragment, int i) {
        this.kind = i;
        this.fragment = salesCalendarFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0:
                SalesCalendarFragment salesCalendarFragment = this.fragment;
                CustomActivity customActivity = salesCalendarFragment.parentActivity;
                // parentActivity must be set before a click arrives. Otherwise
                // UninitializedPropertyAccessException is thrown and nothing is logged.
                if (customActivity == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                LogUtil.log(new StringBuilder(), salesCalendarFragment.title, " 달력(월) 이전 클릭", customActivity);
                ItemListAdapter2 itemListAdapter = salesCalendarFragment.adapter;
                if (itemListAdapter != null) {
                    // The adapter's owner is cast back to SalesCalendarFragment. Its pendingByDay
                    // and cachedByDay are emptied before the month moves, so loadMonthSales starts
                    // with both empty.
                    SalesCalendarFragment calendarFragment = (SalesCalendarFragment) itemListAdapter.owner;
                    calendarFragment.pendingByDay.clear();
                    calendarFragment.cachedByDay.clear();
                    CalendarCallback  calendarCallback = new CalendarCallback(itemListAdapter, 1);
                    DayHolder dayHolder = itemListAdapter.dayHolder;
                    dayHolder.getClass();
                    Calendar calendar = dayHolder.calendar;
                    // Fields 2 and 1 are Calendar.MONTH and Calendar.YEAR, and months run from 0
                    // to 11. Month 0 of year Y becomes month 11 of Y - 1; any other month just
                    // drops by one.
                    if (calendar.get(2) == 0) {
                        calendar.set(1, calendar.get(1) - 1);
                        calendar.set(2, 11);
                    } else {
                        calendar.set(2, calendar.get(2) - 1);
                    }
                    // The callback is applied only after the calendar has moved. Mode 1 is used
                    // for the previous-month step and mode 0 for the next-month step.
                    dayHolder.applyCallback(calendarCallback);
                    // The sales reload comes last, after the calendar change and the callback.
                    salesCalendarFragment.loadMonthSales();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("calendarRecyclerViewAdapter");
                throw null;
            case 1:
                SalesCalendarFragment salesCalendarFragment2 = this.fragment;
                CustomActivity customActivity2 = salesCalendarFragment2.parentActivity;
                if (customActivity2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                LogUtil.log(new StringBuilder(), salesCalendarFragment2.title, " 달력(월) 다음 클릭", customActivity2);
                ItemListAdapter2 itemListAdapter2 = salesCalendarFragment2.adapter;
                if (itemListAdapter2 != null) {
                    SalesCalendarFragment calendarFragment2 = (SalesCalendarFragment) itemListAdapter2.owner;
                    calendarFragment2.pendingByDay.clear();
                    calendarFragment2.cachedByDay.clear();

                    CalendarCallback calendarCallback4 = new CalendarCallback(itemListAdapter2, 0);
                    DayHolder dayHolderHolder = itemListAdapter2.dayHolder;
                    dayHolderHolder.getClass();
                    Calendar calendar = dayHolderHolder.calendar;
                    // Month 11 wraps to month 0 of the next year. For example, month 11 of Y
                    // becomes month 0 of Y + 1, and any other month rises by one.
                    if (calendar.get(2) == 11) {
                        calendar.set(1, calendar.get(1) + 1);
                        calendar.set(2, 0);
                    } else {
                        calendar.set(2, calendar.get(2) + 1);
                    }
                    dayHolderHolder.applyCallback(calendarCallback4);
                    salesCalendarFragment2.loadMonthSales();
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("calendarRecyclerViewAdapter");
                throw null;
            case 2:
                SalesCalendarFragment salesCalendarFragment3 = this.fragment;
                CustomActivity customActivity3 = salesCalendarFragment3.parentActivity;
                if (customActivity3 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                LogUtil.log(new StringBuilder(), salesCalendarFragment3.title, " 매출금액 클릭", customActivity3);
                CalendarBinding calendarBinding = salesCalendarFragment3.binding;
                // Throws if the view binding is already gone. Otherwise the checkbox is flipped in
                // code rather than by the user tapping it.
                Intrinsics.checkNotNull(calendarBinding);
                boolean z = !calendarBinding.salesCheckBox.isChecked();
                calendarBinding.salesCheckBox.setChecked(z);
                RecyclerView.Adapter recyclerView = salesCalendarFragment3.adapter;
                // The adapter is held as a plain RecyclerView.Adapter for notifyDataSetChanged,
                // which rebinds every day cell. A null adapter throws
                // UninitializedPropertyAccessException.
                if (recyclerView != null) {
                    recyclerView.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarRecyclerViewAdapter");
                    throw null;
                }
            default:
                SalesCalendarFragment salesCalendarFragment4 = this.fragment;
                CustomActivity customActivity4 = salesCalendarFragment4.parentActivity;
                if (customActivity4 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                LogUtil.log(new StringBuilder(), salesCalendarFragment4.title, " 반품금액 클릭", customActivity4);
                CalendarBinding calendarBinding2 = salesCalendarFragment4.binding;
                Intrinsics.checkNotNull(calendarBinding2);
                // Same flow as the sales toggle, applied to returnCheckBox.
                boolean z2 = !calendarBinding2.returnCheckBox.isChecked();
                calendarBinding2.returnCheckBox.setChecked(z2);
                RecyclerView.Adapter RecyclerAdapter = salesCalendarFragment4.adapter;
                if (RecyclerAdapter != null) {
                    RecyclerAdapter.notifyDataSetChanged();
                    return;
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("calendarRecyclerViewAdapter");
                    throw null;
                }
        }
    }
}
