/*
 * Click handler for a SalesSearchFragment that reads the fragment's shared state: title and
 * searchDate for the date buttons, and the two balloon controllers plus the view binding for the
 * amount hints. Date clicks log the tap through the parent activity and then call loadSales with
 * searchDate shifted by one day. Balloon clicks anchor the chosen balloon to the sale-amount or
 * discount-amount view. Kind values above 3 fall into default and behave like 3.
 */
package app.payment.pending;

import app.ui.base.CustomActivity;

import app.util.LogUtil;

import android.view.View;

import app.binding.SalesSearchBinding;

import app.download.DateUtils;

import kotlin.jvm.internal.Intrinsics;

import balloon.BalloonController;

import java.time.format.DateTimeFormatter;

// kinds 0 and 1 step the search date back or forward, 2 and 3 show the amount balloons.
public final class SettingsClickListener implements View.OnClickListener {
    public final int kind;
    public final SalesSearchFragment host;

    public SettingsClickListener(SalesSearchFragment s, int i) {
        this.kind = i;
        this.host = s;
    }

    @Override
    public final void onClick(View view) {
        SalesSearchFragment f = this.host;
        switch (this.kind) {
            case 0:
                CustomActivity activity = f.getParentActivity();
                LogUtil.log(new StringBuilder(), f.title, " 이전 클릭", activity);
                DateTimeFormatter dateTimeFormatter = DateUtils.DATE_FORMAT;
                // Kind 0 passes searchDate minus one day and kind 1 passes it plus one day;
                // searchDate is only read here.
                f.loadSales(DateUtils.addDays(f.searchDate, -1));
                return;
            case 1:
                CustomActivity activity2 = f.getParentActivity();
                LogUtil.log(new StringBuilder(), f.title, " 다음 클릭", activity2);
                DateTimeFormatter dateTimeFormatter2 = DateUtils.DATE_FORMAT;
                f.loadSales(DateUtils.addDays(f.searchDate, 1));
                return;
            case 2:
                BalloonController balloonController = f.balloonTamt;
                // balloonTamt must be assigned by the fragment before this button is tapped.
                // Otherwise Kotlin's uninitialized-property exception is thrown, and the throw
                // null after it is never reached.
                if (balloonController == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonTamt");
                    throw null;
                }
                SalesSearchBinding binding = f.binding;
                // binding is non-null only while the fragment's view exists, so a click that
                // arrives after the view is gone throws here.
                Intrinsics.checkNotNull(binding);
                BalloonController.show(balloonController, binding.saleAmountView);
                return;
            // Same checks as kind 2, but balloonSamt is anchored to the discount amount view
            // instead.
            default:
                BalloonController balloonController2 = f.balloonSamt;
                if (balloonController2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("balloonSamt");
                    throw null;
                }
                SalesSearchBinding binding2 = f.binding;
                Intrinsics.checkNotNull(binding2);
                BalloonController.show(balloonController2, binding2.discountAmountView);
                return;
        }
    }
}
