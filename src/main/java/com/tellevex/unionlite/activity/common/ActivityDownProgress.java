/*
 * Opens and closes itself without user input. onCreate sets result code 3001 with end=true, then
 * fades bodyView out over 100 ms. It hands the end of the fade to an ActivityResultCallback with
 * mode 13.
 */
package com.tellevex.unionlite.activity.common;

import kotlin.LazyKt;
import app.session2.BindingFactory;

import app.ui.click.ActivityResultCallback;

import app.ui.base.CustomActivity;

import android.content.Intent;
import android.os.Bundle;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import kotlin.Lazy;

import app.binding.LinearRelativeBinding;

public final class ActivityDownProgress extends CustomActivity {
    public final Lazy bindingLazy;
    public final String TAG = "ActivityDownProgress";

    @Override
    public final String getTag() {
        return TAG;
    }

    public final String TITLE = "다운로드";

    @Override
    public final String getScreenName() {
        return TITLE;
    }

    public ActivityDownProgress() {
        bindingLazy = LazyKt.lazy(new BindingFactory(19, this));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // bindingLazy is read three times in this method; the lazy returns the same binding
        // instance each time.
        setContentView(((LinearRelativeBinding) bindingLazy.getValue()).root);
        logAlert("" + "액티비티오픈 : " + TITLE);
        hideSystemBars(this, ((LinearRelativeBinding) bindingLazy.getValue()).root);
        Intent localIntent = new Intent();
        localIntent.putExtra("end", true);
        // The result is set in onCreate, before the fade starts, so it is already in place when
        // the fade's end callback runs.
        setResult(3001, localIntent);
        logAlert("" + "액티비티종료");
        YoYo.with(Techniques.FadeOut).duration(100L).onEnd(new ActivityResultCallback(13, this)).playOn(((LinearRelativeBinding) bindingLazy.getValue()).bodyView);

    }
}
