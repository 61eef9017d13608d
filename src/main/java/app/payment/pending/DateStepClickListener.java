/*
 * Handles the previous-day and next-day buttons of a SalesDetailFragment. Each click logs the
 * fragment's title with the click label through the parent activity. It then asks the fragment to
 * load data for endDate shifted by one day. The listener itself never writes endDate; it only
 * passes the shifted value to loadData.
 */
package app.payment.pending;

import app.ui.base.CustomActivity;

import app.util.LogUtil;

import android.view.View;

import app.download.DateUtils;

import java.time.format.DateTimeFormatter;

// kind 0 moves the shown date one day back, any other kind one day forward.
public final class DateStepClickListener implements View.OnClickListener {
    public final int kind;
    public final SalesDetailFragment host;

    public DateStepClickListener(SalesDetailFragment f, int i) {
        this.kind = i;
        this.host = f;
    }

    @Override
    public final void onClick(View view) {
        SalesDetailFragment f = this.host;
        switch (this.kind) {
            case 0:
                CustomActivity activity = f.getParentActivity();
                LogUtil.log(new StringBuilder(), f.title, " 이전 클릭", activity);
                DateTimeFormatter dateTimeFormatter = DateUtils.DATE_FORMAT;
                // The new date is computed from the fragment's endDate at tap time. The -1 here
                // and the +1 below, together with the log label, are the only differences between
                // the two branches.
                f.loadData(DateUtils.addDays(f.endDate, -1));
                return;
            // Any kind other than 0, not just 1, steps forward.
            default:
                CustomActivity activity2 = f.getParentActivity();
                LogUtil.log(new StringBuilder(), f.title, " 다음 클릭", activity2);
                DateTimeFormatter dateTimeFormatter2 = DateUtils.DATE_FORMAT;
                f.loadData(DateUtils.addDays(f.endDate, 1));
                return;
        }
    }
}
