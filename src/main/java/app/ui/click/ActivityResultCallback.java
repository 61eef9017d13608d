package app.ui.click;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.ActivityItemOption;
import com.tellevex.unionlite.activity.ActivitySaleDown;
import com.tellevex.unionlite.activity.common.ActivityDownProgress;

import kotlin.jvm.functions.Function0;

/**
 * Animation callbacks of the option, sales-download and download-progress screens, by kind: 9 shows
 * the option panel as its fade-in starts; 12 and 13 finish the sales-download and the
 * download-progress screen once their fade-out ends. Built with a block, it runs the block.
 */
public final class ActivityResultCallback implements YoYo.AnimatorCallback {
    public final int kind;
    public final Object target;

    public ActivityResultCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    public ActivityResultCallback(Function0<?> block) {
        this(-1, block);
    }

    @Override
    public void call(Animator animator) {
        switch (kind) {
            case 9:
                ((ActivityItemOption) target).getBinding().contentView.setVisibility(View.VISIBLE);
                return;
            case 12:
                ((ActivitySaleDown) target).finish();
                return;
            case 13:
                ((ActivityDownProgress) target).finish();
                return;
            default:
                ((Function0<?>) target).invoke();
        }
    }
}
