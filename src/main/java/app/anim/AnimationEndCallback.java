package app.anim;

import android.animation.Animator;

import app.log.DebugLog;

import com.daimajia.androidanimations.library.YoYo;

/** End-of-animation callback of a view animation (kind 1: a fade-in that only needs to be traced). */
public final class AnimationEndCallback implements YoYo.AnimatorCallback {
    public final int kind;

    public AnimationEndCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public void call(Animator animator) {
        DebugLog.trace();
    }
}
