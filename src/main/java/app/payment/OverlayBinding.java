/*
 * Holds several timed or posted tasks for the main activity, chosen by `kind`. 0 resends pending
 * sales with an error message and an action callback. 1 redraws the date-time label, and 2 checks
 * power state and advances a counter. 3 loads sales and hides progress, and any other value
 * refreshes the home summaries and sales list.
 */
package app.payment;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.tellevex.unionlite.activity.ActivityMainT;

import app.download.SaleUtils;
import app.home.HomeFragment;
import app.pos.AppUtils;
import app.text.StringFormatter;

public final class OverlayBinding implements Runnable {

    public final int kind;

    public final ActivityMainT activity;

    public OverlayBinding(ActivityMainT activityMainT, int kind) {
        this.kind = kind;
        this.activity = activityMainT;
    }

    @Override
    public final void run() {
        ActivityMainT activityMainT = this.activity;
        switch (this.kind) {
            case 0: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                AppUtils appUtils = activityMainT.repository;
                // The message joins the two repository strings with a single space;
                // `UploadResultCallback` with kind 1 is passed as the action to run.
                String message = StringFormatter.join(appUtils.errorOccurred(), " ", appUtils.tryAgainLater());
                UploadResultCallback actionClickListener = new UploadResultCallback(activityMainT, 1);
                SharedPreferences preferences = activityMainT.preferences;
                com.bumptech.glide.SalesSyncUtilKt.resendPendingSales(activityMainT.dbHelper, preferences, 10, message, actionClickListener);
                break;
            }
            case 1: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                TextView textView = activityMainT.getBinding().dateTimeText;
                String year = SaleUtils.formatNow("yy");
                String month = SaleUtils.formatNow("MM");
                String day = SaleUtils.formatNow("dd");
                String weekday = SaleUtils.currentWeekdayLabel();
                String time = SaleUtils.formatNow("HH:mm:ss");
                // The label reads "yy.MM.dd <weekday> HH:mm:ss", with every part taken from the
                // current time when this runs.
                textView.setText(StringFormatter.appendAll(new StringBuilder().append(year).append(".").append(month).append(".").append(day), " ", weekday, " ", time));
                break;
            }
            case 2: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                activityMainT.checkPowerState();
                // `currentTab` counts up by one per run and wraps at 60, so it stays in 0–59; for
                // example, 59 becomes 60 and is reset to 0.
                int nextTab = activityMainT.currentTab + 1;
                activityMainT.currentTab = nextTab;
                if (nextTab == 60) {
                    activityMainT.currentTab = 0;
                }
                break;
            }
            case 3: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                activityMainT.getSalesFragment().loadSales(3);
                // Progress is hidden only after the sales load call returns.
                activityMainT.hideProgress();
                break;
            }
            default: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                // Reloads the chart, today's summary and recent orders on the home fragment, then
                // refreshes the sales fragment.
                HomeFragment.loadSalesChart(activityMainT.getHomeFragment());
                activityMainT.getHomeFragment().loadTodaySummary();
                activityMainT.getHomeFragment().loadRecentOrders();
                activityMainT.getSalesFragment().refreshSales();
                break;
            }
        }
    }
}
