/*
 * Runnables that change the period panel of a SalesReceiptFragment's filter or clear its calendar
 * selection, with the mode fixed at construction choosing which step run performs.
 */
package app.receipt;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellevex.unionlite.component.daterangepicker.customviews.DateRangeCalendarView;

import app.binding.FilterLayoutBinding;
import app.log.DebugLog;
import calendar.adapter.CalendarMonthsAdapter;
import calendar.manager.DateRangeCalendarManager;
import kotlin.jvm.internal.Intrinsics;
import app.binding.SalesReceiptBinding;

public final class ViewVisibilityTask implements Runnable {

    public final SalesReceiptFragment fragment;

    public final int mode;

    public ViewVisibilityTask(SalesReceiptFragment fragment, int mode) {
        this.mode = mode;

        this.fragment = fragment;
    }



    @Override
    public final void run() {
        // Mode 0 and the default form a pair: the default makes the panel visible but fully
        // transparent, and mode 0 hides it and restores full opacity, so the next show starts from
        // a known alpha.
        switch (mode) {
            case 0: {
                FilterLayoutBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.filterLayout.periodLayout.setVisibility(View.INVISIBLE);
                binding.filterLayout.periodLayout.setAlpha(1);
                DebugLog.log();
                return;
            }
            case 1:
                // Mode 1 only asks the parent activity to dismiss its overlay.
                fragment.getParentActivity().dismissOverlay();
                return;
            case 2: {
                FilterLayoutBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                // Mode 2 hides the panel and drops the chosen start and end dates.
                binding.filterLayout.periodLayout.setVisibility(View.INVISIBLE);
                DateRangeCalendarView calendarView = fragment.calendarView;
                Intrinsics.checkNotNull(calendarView);
                // clear the selected range and redraw the months
                DateRangeCalendarManager manager = calendarView.mDateRangeCalendarManager;
                if (manager == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mDateRangeCalendarManager");
                    throw null;
                }
                manager.selectedStartDate = null;
                manager.selectedEndDate = null;
                CalendarMonthsAdapter monthsAdapter = calendarView.adapterEventCalendarMonths;
                if (monthsAdapter == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("adapterEventCalendarMonths");
                    throw null;
                }
                // The months adapter is told that the whole data set changed, so every month
                // redraws without the old selection.
                monthsAdapter.notifyDataSetChanged();
                return;
            }
            default: {
                FilterLayoutBinding binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                binding.filterLayout.periodLayout.setVisibility(View.VISIBLE);
                // Leaves the panel laid out but unseen until its alpha is raised.
                binding.filterLayout.periodLayout.setAlpha(0);
                DebugLog.log();
            }
        }
    }
}
