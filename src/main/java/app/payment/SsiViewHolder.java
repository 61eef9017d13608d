/*
 * When a tab-switch animation ends, shows one of four tab layouts and then asks the main activity
 * to swap fragments from `fromTab` to `toTab`. `kind` 0, 1 and 2 pick the first, second and third
 * layout, and any other value picks the fourth.
 */
package app.payment;

import android.animation.Animator;
import android.view.View;

import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.ActivityMainT;

public final class SsiViewHolder implements YoYo.AnimatorCallback {

    public final int kind;

    public final ActivityMainT activity;

    /**
     * Both tab indexes are fixed at construction and passed unchanged to `swapTabFragments`.
     */
    public final int fromTab;

    public final int toTab;

    public SsiViewHolder(ActivityMainT activityMainT, int fromTab, int toTab, int kind) {
        this.kind = kind;
        this.activity = activityMainT;
        this.fromTab = fromTab;
        this.toTab = toTab;
    }

    @Override
    public final void call(Animator animator) {
        int toTab = this.toTab;
        int fromTab = this.fromTab;
        ActivityMainT activityMainT = this.activity;
        switch (this.kind) {
            case 0: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                // The layout is made visible before the fragment swap, in every branch.
                activityMainT.getBinding().firstTabLayout.setVisibility(View.VISIBLE);
                activityMainT.swapTabFragments(fromTab, toTab);
                break;
            }
            case 1: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                activityMainT.getBinding().secondTabLayout.setVisibility(View.VISIBLE);
                activityMainT.swapTabFragments(fromTab, toTab);
                break;
            }
            case 2: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                activityMainT.getBinding().thirdTabLayout.setVisibility(View.VISIBLE);
                activityMainT.swapTabFragments(fromTab, toTab);
                break;
            }
            default: {
                int tabHomeId = ActivityMainT.TAB_HOME_ID;
                activityMainT.getBinding().fourthTabLayout.setVisibility(View.VISIBLE);
                activityMainT.swapTabFragments(fromTab, toTab);
                break;
            }
        }
    }
}
