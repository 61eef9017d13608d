/*
 * Builds one of four objects for an ActivityInitialization, with the kind fixed at construction
 * choosing which: an inflated ConstraintImageBinding, a PhoneAuthFragment, a ProductSyncManager or
 * an ActionChannel. Nothing is built until invoke runs.
 */
package app.payment;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.functions.Function0;
import androidx.fragment.app.Fragment;

import androidx.viewbinding.ViewBindings;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellevex.unionlite.activity.ActivityInitialization;

import app.binding.ConstraintImageBinding;
import app.receipt.PhoneAuthFragment;
import app.ui.base.CustomActivity;
import channel.ActionChannel;
import sync.ProductSyncManager;

public final class LazyFactory extends Lambda implements Function0 {
    public final int kind;
    public final ActivityInitialization activity;

    public LazyFactory(ActivityInitialization activity, int kind) {
        super(0);
        this.kind = kind;
        this.activity = activity;
    }

    @Override // Function0
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                View view = this.activity.getLayoutInflater().inflate(2131558438, null, false);
                // missingId tracks the lookup in progress, so the exception names the first ID if
                // the FrameLayout is absent and the second ID if the ImageView is absent.
                int missingId = 2131362047;
                if ((FrameLayout) ViewBindings.findChildViewById(view, 2131362047) != null) {
                    missingId = 2131362048;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(view, 2131362048);
                    if (imageView != null) {
                        ConstraintLayout root = (ConstraintLayout) view;
                        return new ConstraintImageBinding(root, imageView, root);
                    }
                }
                String resourceName = view.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                // A fragment already registered under the login tag is reused, and the cast throws
                // ClassCastException if it is of another type; otherwise a new one is created here
                // but not added.
                Fragment fragment = this.activity.getSupportFragmentManager().findFragmentByTag(this.activity.getLoginFragmentTag());
                return fragment != null ? (PhoneAuthFragment) fragment : new PhoneAuthFragment();
            case 2:
                CustomActivity customActivity = this.activity;
                return new ProductSyncManager(customActivity.preferences, customActivity.dbHelper);
            // Any kind other than 0, 1 or 2 builds an ActionChannel from the same preferences and
            // database helper as case 2.
            default:
                CustomActivity customActivity2 = this.activity;
                return new ActionChannel(customActivity2.preferences, customActivity2.dbHelper);
        }
    }
}
