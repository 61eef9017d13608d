/*
 * Serves SalesFragment at two moments. At the start of a tab animation, call makes the indicator
 * for tabIndex visible. When a launched screen returns, onActivityResult dismisses the parent
 * activity's overlay whatever the result was. Both read the fragment's state only when they run.
 */
package app.home;

import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResult;
import kotlin.jvm.internal.Intrinsics;
import android.animation.Animator;
import android.view.View;

import app.binding.IcTabContent1Binding;
import app.ui.base.CustomActivity;

import com.daimajia.androidanimations.library.YoYo;

public final class TabAnimationListener implements YoYo.AnimatorCallback, ActivityResultCallback<ActivityResult> {
    
    /**
     * Only 0, 2, 3 and 4 have their own indicator branch; 1 and every other value show indicator1.
     */
    public final int tabIndex;

    public final SalesFragment fragment;

    public TabAnimationListener(SalesFragment fragment, int i) {
        this.tabIndex = i;
        this.fragment = fragment;
    }

    @Override
    public void call(Animator animator) {
        switch (tabIndex) {
            case 0: {
                IcTabContent1Binding binding = fragment.getBinding();
                // checkNotNull throws if the fragment's binding is null when the animation starts.
                Intrinsics.checkNotNull(binding);
                binding.indicator0.setVisibility(View.VISIBLE);
                return;
            }
            case 2: {
                IcTabContent1Binding binding2 = fragment.getBinding();
                Intrinsics.checkNotNull(binding2);
                binding2.indicator2.setVisibility(View.VISIBLE);
                return;
            }
            case 3: {
                IcTabContent1Binding binding3 = fragment.getBinding();
                Intrinsics.checkNotNull(binding3);
                binding3.indicator3.setVisibility(View.VISIBLE);
                return;
            }
            case 4: {
                IcTabContent1Binding binding4 = fragment.getBinding();
                Intrinsics.checkNotNull(binding4);
                binding4.indicator4.setVisibility(View.VISIBLE);
                return;
            }
            default: {
                IcTabContent1Binding binding5 = fragment.getBinding();
                Intrinsics.checkNotNull(binding5);
                binding5.indicator1.setVisibility(View.VISIBLE);
                return;
            }
        }
    }

    @Override
    public void onActivityResult(ActivityResult activityResult) {
        // The result itself is never read; this check only guards the parameter.
        Intrinsics.checkNotNullParameter(activityResult, "<unused var>");
        CustomActivity customActivity = fragment.parentActivity;
        // A null parentActivity raises Kotlin's uninitialized-property exception. The throw null
        // after it is not reached, because that call always throws.
        if (customActivity == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
            throw null;
        }
        customActivity.dismissOverlay();
    }

}
