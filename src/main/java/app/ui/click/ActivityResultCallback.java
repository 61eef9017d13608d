package app.ui.click;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import app.rollout.JsonParser;
import com.tellevex.unionlite.activity.ActivityCashAuth;
import com.tellevex.unionlite.activity.ActivityItemOption;
import com.tellevex.unionlite.activity.ActivitySaleDown;
import com.tellevex.unionlite.activity.common.ActivityDownProgress;

import kotlin.jvm.functions.Function0;

/**
 * Animation callbacks of the option, cash, sales-download and download-progress screens, by kind: 6 closes
 * the cash screen; 9 shows
 * the option panel and its groups as its fade-in starts and closes the loading overlay; 12 and 13 finish the sales-download and the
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
            case 9: {
                ActivityItemOption option = (ActivityItemOption) target;
                option.getBinding().contentView.setVisibility(View.VISIBLE);
                // the option groups are built (onCreate left them hidden under its loading overlay):
                // they are shown and the overlay closes, so the screen can be used and left
                option.getBinding().optionContainer.setVisibility(View.VISIBLE);
                option.dismissOverlay();
                return;
            }
            case 6:
                // the cash screen closes as the card screen does: the gate its opening shut opens again
                JsonParser.applyUserLevel(JsonParser.getUserLevel());
                ((ActivityCashAuth) target).finish();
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
