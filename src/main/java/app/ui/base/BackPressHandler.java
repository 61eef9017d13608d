package app.ui.base;

import com.tellevex.unionlite.R;
import app.rollout.JsonParser;

import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import androidx.constraintlayout.widget.ConstraintLayout;

import c0.K_2;

import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;

import kotlin.jvm.internal.Intrinsics;

public final class BackPressHandler
extends b.p_2 {
    public final int action;
    public final Object target;

    public BackPressHandler(ActivityTimeoutAlert activityTimeoutAlert) {
        super(true);
        this.action = 0;
        this.target = activityTimeoutAlert;
    }

    public BackPressHandler(K_2 manager) {
        super(false);
        this.action = 1;
        this.target = manager;
    }

    @Override
    public final void a() {
        switch (this.action) {
            default: {
                K_2 manager = (K_2)this.target;
                manager.y(true);
                if (manager.h_2.a) {
                    manager.P();
                    return;
                }
                manager.g.c();
                return;
            }
            case 0: {
                ActivityTimeoutAlert activity = (ActivityTimeoutAlert)this.target;
                if (!activity.isShowing) {
                    return;
                }
                activity.log("타임알럿 팝업 종료");
                activity.isShowing = false;
                Animation animation = AnimationUtils.loadAnimation(activity, R.anim.popup_hide);
                var binding = activity.timeoutAlertBinding;
                if (binding != null) {
                    ((ConstraintLayout)binding.rootLayout).startAnimation(animation);
                    Intent intent = new Intent();
                    intent.putExtra("end", true);
                    activity.setResult(activity.getIntent().getIntExtra("resultCode", 9999), intent);
                    if (activity.getIntent().getIntExtra("level", -1) != -1) {
                        JsonParser.applyUserLevel(JsonParser.getUserLevel());
                    }
                    // Finish once the closing animation has had time to run
                    Handler handler = new Handler((Looper)Looper.getMainLooper());
                    Runnable finishTask = new TimeoutFinishTask(activity, 1);
                    handler.postDelayed(finishTask, 200L);
                    return;
                }
                Intrinsics.throwUninitializedPropertyAccessException("timeoutAlertBinding");
                throw null;
            }
        }
    }
}
