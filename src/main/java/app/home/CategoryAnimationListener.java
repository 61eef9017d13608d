package app.home;

import android.animation.Animator;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.log.DebugLog;
import app.order.GroupFragment;
import app.order.ItemFragment;
import app.touch.PaymentMessages;

import calendar.range.CalendarMonthRange;

import com.daimajia.androidanimations.library.YoYo;

/**
 * Start-of-fade callback that reveals one category-tab view and sets the shared title. It is also
 * the result handler for screens launched from CategoryFragment.
 */
public final class CategoryAnimationListener implements d.b_2, YoYo.AnimatorCallback {

    public final int tabIndex;

    public final CategoryFragment fragment;

    public CategoryAnimationListener(CategoryFragment tabSyncFragment, int i) {
        this.tabIndex = i;
        this.fragment = tabSyncFragment;
    }

    @Override
    public void call(Animator animator) {
        // Index 1 reveals the category view. Any other index, including 2, reveals the product
        // view.
        switch (tabIndex) {
            case 1: {
                CalendarMonthRange calendarMonthRange = fragment.binding;
                O6.h.b(calendarMonthRange);
                ((View) calendarMonthRange.endSelectableDate).setVisibility(0);
                CalendarMonthRange calendarMonthRange2 = fragment.binding;
                O6.h.b(calendarMonthRange2);
                ((TextView) calendarMonthRange2.monthList).setText("카테고리");
                return;
            }
            default: {
                CalendarMonthRange calendarMonthRange3 = fragment.binding;
                O6.h.b(calendarMonthRange3);
                ((View) calendarMonthRange3.selectedStartDate).setVisibility(0);
                CalendarMonthRange calendarMonthRange4 = fragment.binding;
                O6.h.b(calendarMonthRange4);
                ((TextView) calendarMonthRange4.monthList).setText("상품");
                return;
            }
        }
    }

    @Override
    public void j(Object activityResult) {
        d.a_2 result = (d.a_2) activityResult;
        O6.h.e(result, "result");
        Intent data = result.p;
        int intExtra = data != null ? data.getIntExtra("reqeustCode", -1) : -1;
        CategoryFragment syncFragment = fragment;
        String tag = syncFragment.logTag;
        DebugLog.log();
        int resultCode = result.o;
        // Result codes: 20003 sets commitPending and stops the item list's loading state, and
        // 20012 only logs. 20013 and 20014 are handled identically: they set the unlock and commit
        // flags, then reload categories. Any other code, including a cancel, does nothing.
        if (resultCode == 20003) {
            DebugLog.log();
            try {
                PaymentMessages.commitPending = true;
                ItemFragment itemFragment = syncFragment.itemFragment;
                O6.h.b(itemFragment);
                DebugLog.log();
                // Exceptions here are discarded so a result can never crash the screen; the flags
                // above are already set when the call fails.
                itemFragment.setLoading(false);
            } catch (Exception e) {
            }
        } else if (resultCode == 20012) {
            DebugLog.log();
        } else if (resultCode == 20013) {
            DebugLog.log();
            try {
                PaymentMessages.tableUnlocked = true;
                PaymentMessages.commitPending = true;
                GroupFragment groupFragment = syncFragment.groupFragment;
                O6.h.b(groupFragment);
                groupFragment.reloadData();
            } catch (Exception e2) {
            }
        } else if (resultCode == 20014) {
            DebugLog.log();
            try {
                PaymentMessages.tableUnlocked = true;
                PaymentMessages.commitPending = true;
                GroupFragment groupFragment2 = syncFragment.groupFragment;
                O6.h.b(groupFragment2);
                groupFragment2.reloadData();
            } catch (Exception e3) {
            }
        }
    }
}
