/*
 * Reacts at two moments for CategoryFragment: the start of a tab fade and the return of a launched
 * screen. In a fade, tabIndex 1 picks the category view and any other value picks the product
 * view. On return, the result code decides which PaymentMessages flags are raised and which child
 * page reloads. Nothing is cached: the binding and child fragments are read from the fragment each
 * time a callback runs.
 */
package app.home;

import android.animation.Animator;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.jvm.internal.Intrinsics;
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
public final class CategoryAnimationListener implements ActivityResultCallback<ActivityResult>, YoYo.AnimatorCallback {

    /**
     * Fixed at construction. CategoryTabClickListener passes 1 for the category tab and 2 for the
     * product tab, so this is not the fragment's own 0/1 tab index.
     */
    public final int tabIndex;

    public final CategoryFragment fragment;

    public CategoryAnimationListener(CategoryFragment tabSyncFragment, int i) {
        this.tabIndex = i;
        this.fragment = tabSyncFragment;
    }

    @Override
    public void call(Animator animator) {
        // The click handler sets the leaving tab's view to GONE and leaves the arriving one as it
        // was. This callback makes the arriving one VISIBLE only once the 300 ms fade starts.
        switch (tabIndex) {
            case 1: {
                CalendarMonthRange calendarMonthRange = fragment.binding;
                // checkNotNull throws NullPointerException if the fragment's binding is already
                // null when the fade starts.
                Intrinsics.checkNotNull(calendarMonthRange);
                ((View) calendarMonthRange.endSelectableDate).setVisibility(View.VISIBLE);
                CalendarMonthRange calendarMonthRange2 = fragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange2);
                ((TextView) calendarMonthRange2.monthList).setText("카테고리");
                return;
            }
            default: {
                CalendarMonthRange calendarMonthRange3 = fragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange3);
                ((View) calendarMonthRange3.selectedStartDate).setVisibility(View.VISIBLE);
                CalendarMonthRange calendarMonthRange4 = fragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange4);
                ((TextView) calendarMonthRange4.monthList).setText("상품");
                return;
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult result) {
        Intrinsics.checkNotNullParameter(result, "result");
        Intent data = result.getData();
        int intExtra = data != null ? data.getIntExtra("reqeustCode", -1) : -1;
        CategoryFragment syncFragment = fragment;
        String tag = syncFragment.logTag;
        DebugLog.log();
        int resultCode = result.getResultCode();
        // Any other result code, a plain cancel included, matches no branch and only logs.
        if (resultCode == 20003) {
            DebugLog.log();
            try {
                // The flag is set before itemFragment is checked for null, so it stays set even
                // when itemFragment is null and the exception is swallowed.
                PaymentMessages.commitPending = true;
                ItemFragment itemFragment = syncFragment.itemFragment;
                Intrinsics.checkNotNull(itemFragment);
                DebugLog.log();
                itemFragment.setLoading(false);
            } catch (Exception e) {
            }
        } else if (resultCode == 20012) {
            // 20012 only logs; no flag or page changes.
            DebugLog.log();
        } else if (resultCode == 20013) {
            DebugLog.log();
            try {
                // 20013 and 20014 are handled the same way. Both flags go up before groupFragment
                // is checked, so a null groupFragment still leaves them set.
                PaymentMessages.tableUnlocked = true;
                PaymentMessages.commitPending = true;
                GroupFragment groupFragment = syncFragment.groupFragment;
                Intrinsics.checkNotNull(groupFragment);
                groupFragment.reloadData();
            } catch (Exception e2) {
            }
        } else if (resultCode == 20014) {
            DebugLog.log();
            try {
                PaymentMessages.tableUnlocked = true;
                PaymentMessages.commitPending = true;
                GroupFragment groupFragment2 = syncFragment.groupFragment;
                Intrinsics.checkNotNull(groupFragment2);
                groupFragment2.reloadData();
            } catch (Exception e3) {
            }
        }
    }
}
