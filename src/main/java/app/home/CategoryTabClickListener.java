/*
 * Switches CategoryFragment between its two tabs when a tab label is tapped. Each click is logged;
 * if the tapped tab differs from fragment.tabIndex, the fragment's index is updated first. The
 * tapped label then gets the highlight tint and accent text, while the other goes transparent with
 * secondary text. The other tab's view is set to GONE, and the tapped tab's view fades in over 300
 * ms with CategoryAnimationListener revealing it. The pager then moves without animation to the
 * page equal to the new index, and the product tab also asks its item page to refresh.
 */
package app.home;

import android.content.Context;
import android.content.res.ColorStateList;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.viewpager2.widget.ViewPager2;

import kotlin.jvm.internal.Intrinsics;

import calendar.range.CalendarMonthRange;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.R;

import app.order.ItemFragment;
import app.ui.base.CustomActivity;
import app.util.LogUtil;

/**
 * Two-tab switch for CategoryFragment: index 0 is the category tab, any other index the product
 * tab. The binding fields are used by role, not by name. startSelectableDate and endVisibleMonth
 * are the two tab labels, endSelectableDate and selectedStartDate the category and product views,
 * and selectedEndDate the pager.
 */
public final class CategoryTabClickListener implements View.OnClickListener {

    /**
     * 0 means the category tab; every other value is treated as the product tab by the default
     * branch.
     */
    public final int tabIndex;

    public final CategoryFragment fragment;

    public CategoryTabClickListener(CategoryFragment tabSyncFragment, int i) {
        this.tabIndex = i;
        this.fragment = tabSyncFragment;
    }

    @Override
    public final void onClick(View view) {
        // Both branches follow the same order. They differ only in which label and view they swap,
        // the listener index (1 or 2) and the trailing item refresh.
        switch (tabIndex) {
            case 0: {
                CustomActivity parentActivity = fragment.getParentActivity();
                LogUtil.appendLog(new StringBuilder(), fragment.logTag, " 카테고리 클릭", parentActivity);
                // A tap on the tab that is already selected stops after the log line, so repeated
                // taps leave colors, animation and pager untouched.
                if (fragment.tabIndex != 0) {
                    // The index is written before any view work so that the pager call at the end
                    // reads the new value, here setCurrentItem(0, false).
                    fragment.tabIndex = 0;

                    CalendarMonthRange calendarMonthRange = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange);

                    // The same appContext supplies both the tint lists and the text colors for
                    // this switch.
                    Context context = fragment.appContext;

                    // endVisibleMonth is the category label, so it gets the highlighted tint and
                    // the accent text.
                    ColorStateList colorStateList = ContextCompat.getColorStateList(context, R.color.nt_1ec8fe);
                    ((TextView) calendarMonthRange.endVisibleMonth).setBackgroundTintList(colorStateList);

                    CalendarMonthRange calendarMonthRange2 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange2);

                    int color = context.getColor(R.color.theme_accent);
                    ((TextView) calendarMonthRange2.endVisibleMonth).setTextColor(color);
                    // Hides the product view at once; only the category view is animated in.
                    CalendarMonthRange calendarMonthRange3 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange3);

                    ((View) calendarMonthRange3.selectedStartDate).setVisibility(View.GONE);
                    CalendarMonthRange calendarMonthRange4 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange4);

                    // The product label loses its tint and drops to the secondary text color.
                    ColorStateList colorStateList2 = ContextCompat.getColorStateList(context, R.color.transparent);
                    ((TextView) calendarMonthRange4.startSelectableDate).setBackgroundTintList(colorStateList2);
                    CalendarMonthRange calendarMonthRange5 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange5);
                    int color2 = context.getColor(R.color.label_secondary_dark);
                    ((TextView) calendarMonthRange5.startSelectableDate).setTextColor(color2);
                    // Listener index 1 makes the start callback show endSelectableDate and set the
                    // category title. The product branch sets this view to GONE, so that callback
                    // is what makes it visible again.
                    YoYo.AnimationComposer duration = YoYo.with(Techniques.FadeIn).onStart(new CategoryAnimationListener(fragment, 1)).duration(300);
                    CalendarMonthRange calendarMonthRange6 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange6);
                    duration.playOn((View) calendarMonthRange6.endSelectableDate);
                    // false skips the pager's own scroll animation, so only the fade is seen.
                    CalendarMonthRange calendarMonthRange7 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange7);
                    ((ViewPager2) calendarMonthRange7.selectedEndDate).setCurrentItem(fragment.tabIndex, false);
                    return;
                }
                return;
            }
            default: {
                CustomActivity parentActivity2 = fragment.getParentActivity();
                LogUtil.appendLog(new StringBuilder(), fragment.logTag, " 상품 클릭", parentActivity2);
                // Any tabIndex other than 0 lands here and maps to fragment tab 1.
                if (fragment.tabIndex != 1) {
                    fragment.tabIndex = 1;

                    CalendarMonthRange calendarMonthRange8 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange8);

                    Context context2 = fragment.appContext;
                    // startSelectableDate is the product label; it takes the highlight that the
                    // category branch gives to endVisibleMonth.
                    ColorStateList colorStateList3 = ContextCompat.getColorStateList(context2, R.color.nt_1ec8fe);
                    ((TextView) calendarMonthRange8.startSelectableDate).setBackgroundTintList(colorStateList3);
                    CalendarMonthRange calendarMonthRange9 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange9);
                    int color3 = context2.getColor(R.color.theme_accent);
                    ((TextView) calendarMonthRange9.startSelectableDate).setTextColor(color3);
                    CalendarMonthRange calendarMonthRange10 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange10);
                    ((View) calendarMonthRange10.endSelectableDate).setVisibility(View.GONE);
                    CalendarMonthRange calendarMonthRange11 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange11);
                    ColorStateList colorStateList4 = ContextCompat.getColorStateList(context2, R.color.transparent);
                    ((TextView) calendarMonthRange11.endVisibleMonth).setBackgroundTintList(colorStateList4);
                    CalendarMonthRange calendarMonthRange12 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange12);

                    int color4 = context2.getColor(R.color.label_secondary_dark);
                    ((TextView) calendarMonthRange12.endVisibleMonth).setTextColor(color4);
                    // Listener index 2 falls into the start callback's default branch, which
                    // reveals selectedStartDate and sets the product title.
                    YoYo.AnimationComposer duration2 = YoYo.with(Techniques.FadeIn).onStart(new CategoryAnimationListener(fragment, 2)).duration(300);
                    CalendarMonthRange calendarMonthRange13 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange13);

                    duration2.playOn((View) calendarMonthRange13.selectedStartDate);
                    CalendarMonthRange calendarMonthRange14 = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange14);

                    // Reads the index set above, so the pager goes to page 1.
                    int i = fragment.tabIndex;
                    ((ViewPager2) calendarMonthRange14.selectedEndDate).setCurrentItem(i, false);
                    // The item page refresh runs after the tab UI has switched. A null
                    // itemFragment or any failure inside refreshIfChanged is swallowed, and the
                    // switch still stands.
                    try {
                        ItemFragment itemFragment = fragment.itemFragment;
                        Intrinsics.checkNotNull(itemFragment);
                        itemFragment.refreshIfChanged();
                        return;
                    } catch (Exception e) {
                        return;
                    }
                }
                return;
            }
        }
    }
}
