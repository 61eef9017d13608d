/*
 * Shows a confirmation screen for the date given in the "y", "m" and "d" intent extras. onCreate
 * stores the joined date in the public saleDate field and shows the parts as a year-month-day
 * label. It routes the cancel button, the OK button and the touch area to SaleDownClickHandler
 * with selectors 0, 1 and 2. exitWithFade fades the root layout out over 100 ms and hands the rest
 * of the exit to ActivityResultCallback when the fade ends.
 */
package com.tellevex.unionlite.activity;

import kotlin.LazyKt;
import app.binding.SaleDownBinding;

import app.text.StringFormatter;

import app.payment.NoOpLambda;
import app.payment.SaleDownClickHandler;

import app.query.JsonValues;

import app.session2.BindingFactory;

import app.ui.base.CustomActivity;

import app.ui.click.ActivityResultCallback;

import android.os.Bundle;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import kotlin.Lazy;

public final class ActivitySaleDown extends CustomActivity {
    public static final int defaultCode = 0;
    /**
     * Set in onCreate from the y, m and d extras through joinDate, and null until then.
     */
    public String saleDate;
    public final String screenName2 = "ActivitySaleDown";
    public final String screenTitle = "매출 다운로드";
    public final Lazy binding8 = LazyKt.lazy(new BindingFactory(12, this));

    @Override
    public final String getScreenName() {
        return this.screenTitle;
    }

    @Override
    public final String getTag() {
        return this.screenName2;
    }

    public final void exitWithFade() {
        logAlert("액티비티종료");
        // The finishing work runs from the fade's end callback, while applyTransition below runs
        // right away, before the 100 ms fade is over.
        YoYo.with(Techniques.FadeOut).duration(100L).onEnd(new ActivityResultCallback(12, this)).playOn(this.getBinding().rootLayout);
        this.applyTransition();
    }

    public final SaleDownBinding getBinding() {
        return (SaleDownBinding) this.binding8.getValue();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);

        saleDate = StringFormatter.joinDate(getIntent().getStringExtra("y"), getIntent().getStringExtra("m"), getIntent().getStringExtra("d"));
        final String dateYear = getIntent().getStringExtra("y");
        final String lastDateValue2 = getIntent().getStringExtra("m");
        final String lastDateValue3 = getIntent().getStringExtra("d");
        // The label is built from the three extras as given, with no padding or parsing. The
        // suffixes 년, 월 and 일 follow the year, month and day.
        StringBuilder builder = JsonValues.builderFive(dateYear, "년 ", lastDateValue2, "월 ", lastDateValue3);
        builder.append("일");
        this.getBinding().dateLabel.setText(builder.toString());

        this.setClickListener(this.getBinding().cancelButton, new SaleDownClickHandler(this, 0));
        this.setClickListener(this.getBinding().okButton, new SaleDownClickHandler(this, 1));
        CustomActivity.setTouchFeedback(this, this.getBinding().touchArea, new SaleDownClickHandler(this, 2));
        CustomActivity.hideSystemBars(this, this.getBinding().rootLayout);
        CustomActivity.hideThenRun(this.getBinding().rootLayout, NoOpLambda.second);
    }

    /** Read by ResultDispatcher 4 before the download starts; this screen asks no request code. */
    public static final int requestCode = 0;
}

