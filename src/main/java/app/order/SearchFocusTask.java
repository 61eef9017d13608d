/*
 * Moves focus to the item screen's search field, held in binding.mainView. Actions 0 and 1 do the
 * same thing: each posts a DispatchTask for that field to the main thread after 100 ms. Any other
 * action calls focusSearchField on the field at once.
 */
package app.order;

import kotlin.jvm.internal.Intrinsics;

import app.task2.DispatchTask;
import views.PanelBinding;
import calendar.range.CalendarMonthRange;

import android.os.Handler;
import android.os.Looper;
import android.widget.EditText;

public final class SearchFocusTask implements Runnable {

    /**
     * There are only two behaviours: 0 and 1 delay the focus, and every other value focuses
     * directly.
     */
    public final int action;

    public final ItemFragment fragment;

    public SearchFocusTask(ItemFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (action) {
            case 0: {
                ItemFragment fragment = this.fragment;
                CalendarMonthRange binding = fragment.binding;
                // The binding is read when the task runs, not when it is built. If the binding is
                // gone by then, checkNotNull throws.
                Intrinsics.checkNotNull(binding);
                EditText editText = (EditText) binding.mainView;
                // The handler is bound to the main looper, so the delayed task runs on the UI
                // thread no matter which thread ran this task.
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(fragment, 18, editText), 100L);
                break;
            }
            case 1: {
                ItemFragment fragment = this.fragment;
                CalendarMonthRange binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = (EditText) binding.mainView;
                new Handler(Looper.getMainLooper()).postDelayed(new DispatchTask(fragment, 18, editText), 100L);
                break;
            }
            default: {
                ItemFragment fragment = this.fragment;
                CalendarMonthRange binding = fragment.binding;
                Intrinsics.checkNotNull(binding);
                EditText editText = (EditText) binding.mainView;
                Intrinsics.checkNotNullExpressionValue(editText, "subEtSearch");
                fragment.focusSearchField(editText);
                break;
            }
        }
    }
}
