/*
 * Supplies main-screen objects on demand. It is one Kotlin no-argument lambda class, and
 * providerId chooses what invoke returns. Id 0 inflates a layout and builds a MainBinding from its
 * child views. Ids 1 to 4 each return a tab fragment, reusing one that the activity's fragment
 * manager already holds under that tab's tag. Any other id returns the system BluetoothManager
 * service. Callers must cast the returned Object to the type that matches the id they used.
 */
package app.payment;

import android.bluetooth.BluetoothManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.tellevex.unionlite.activity.ActivityMainT;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;

import app.binding.MainBinding;
import app.home.AdminSettingsFragment;
import app.home.HomeFragment;
import app.home.SalesFragment;
import app.home.CategoryFragment;

/**
 * providerId is fixed at construction, and Lambda(0) declares the zero arity that Function0
 * expects.
 */
public final class MainScreenFactory extends Lambda implements Function0 {
	public final ActivityMainT activity;
	public final int providerId;

	public MainScreenFactory(
      ActivityMainT activity,
      int providerId
   ) {
		super(0);
		this.providerId = providerId;
		this.activity = activity;
	}

	@Override
	public final Object invoke() {
		switch (providerId) {
			case 0: {
				// The layout is inflated with no parent and is not attached, so the caller decides
				// where the root view goes.
				View view = activity.getLayoutInflater().inflate(2131558445, null, false);
				// missingId is set before each lookup. When a lookup returns null, the nested
				// checks fall through to the throw below, still holding the id of the view that
				// was missing.
				int missingId = 2131362172;
				ImageView imageView1 = (ImageView) ViewBindings.findChildViewById(view, 2131362172);
				if (imageView1 != null) {
				missingId = 2131362173;
				ImageView imageView2 = (ImageView) ViewBindings.findChildViewById(view, 2131362173);
				if (imageView2 != null) {
				missingId = 2131362174;
				// Some views are only checked for presence and are never passed to MainBinding.
				// They must still exist, or building the binding fails.
				if ((ImageView) ViewBindings.findChildViewById(view, 2131362174) != null) {
				missingId = 2131362175;
				if ((TextView) ViewBindings.findChildViewById(view, 2131362175) != null) {
				missingId = 2131362176;
				ImageView imageView3 = (ImageView) ViewBindings.findChildViewById(view, 2131362176);
				if (imageView3 != null) {
				missingId = 2131362177;
				if (ViewBindings.findChildViewById(view, 2131362177) != null) {
				missingId = 2131362178;
				TextView textView1 = (TextView) ViewBindings.findChildViewById(view, 2131362178);
				if (textView1 != null) {
				missingId = 2131362179;
				if ((TextView) ViewBindings.findChildViewById(view, 2131362179) != null) {
				missingId = 2131362180;
				if ((TextView) ViewBindings.findChildViewById(view, 2131362180) != null) {
				missingId = 2131362181;
				if ((ImageView) ViewBindings.findChildViewById(view, 2131362181) != null) {
				missingId = 2131362182;
				TextView textView2 = (TextView) ViewBindings.findChildViewById(view, 2131362182);
				if (textView2 != null) {
				missingId = 2131362183;
				ImageView imageView4 = (ImageView) ViewBindings.findChildViewById(view, 2131362183);
				if (imageView4 != null) {
				missingId = 2131362184;
				ImageView imageView5 = (ImageView) ViewBindings.findChildViewById(view, 2131362184);
				if (imageView5 != null) {
				missingId = 2131362185;
				ImageView imageView6 = (ImageView) ViewBindings.findChildViewById(view, 2131362185);
				if (imageView6 != null) {
				missingId = 2131362186;
				ImageView imageView7 = (ImageView) ViewBindings.findChildViewById(view, 2131362186);
				if (imageView7 != null) {
				missingId = 2131362187;
				ConstraintLayout innerLayout = (ConstraintLayout) ViewBindings.findChildViewById(view, 2131362187);
				if (innerLayout != null) {
				missingId = 2131362188;
				TextView textView3 = (TextView) ViewBindings.findChildViewById(view, 2131362188);
				if (textView3 != null) {
				missingId = 2131362189;
				TextView textView4 = (TextView) ViewBindings.findChildViewById(view, 2131362189);
				if (textView4 != null) {
				missingId = 2131362190;
				ImageView imageView8 = (ImageView) ViewBindings.findChildViewById(view, 2131362190);
				if (imageView8 != null) {
				missingId = 2131362191;
				ImageView imageView9 = (ImageView) ViewBindings.findChildViewById(view, 2131362191);
				if (imageView9 != null) {
				missingId = 2131362192;
				TextView textView5 = (TextView) ViewBindings.findChildViewById(view, 2131362192);
				if (textView5 != null) {
				missingId = 2131362193;
				ImageView imageView10 = (ImageView) ViewBindings.findChildViewById(view, 2131362193);
				if (imageView10 != null) {
				missingId = 2131362194;
				ImageView imageView11 = (ImageView) ViewBindings.findChildViewById(view, 2131362194);
				if (imageView11 != null) {
				missingId = 2131362195;
				TextView textView6 = (TextView) ViewBindings.findChildViewById(view, 2131362195);
				if (textView6 != null) {
				missingId = 2131362196;
				TextView textView7 = (TextView) ViewBindings.findChildViewById(view, 2131362196);
				if (textView7 != null) {
				missingId = 2131362197;
				TextView textView8 = (TextView) ViewBindings.findChildViewById(view, 2131362197);
				if (textView8 != null) {
				missingId = 2131362198;
				if ((TextView) ViewBindings.findChildViewById(view, 2131362198) != null) {
				missingId = 2131362205;
				TextView textView9 = (TextView) ViewBindings.findChildViewById(view, 2131362205);
				if (textView9 != null) {
				missingId = 2131362199;
				TextView textView10 = (TextView) ViewBindings.findChildViewById(view, 2131362199);
				if (textView10 != null) {
				missingId = 2131362586;
				FrameLayout frameLayout1 = (FrameLayout) ViewBindings.findChildViewById(view, 2131362586);
				if (frameLayout1 != null) {
				// The inflated root is cast to ConstraintLayout. The same object is passed to
				// MainBinding twice: once as its root and once as a separate field.
				ConstraintLayout rootLayout = (ConstraintLayout) view;
				missingId = 2131364729;
				FrameLayout frameLayout2 = (FrameLayout) ViewBindings.findChildViewById(view, 2131364729);
				if (frameLayout2 != null) {
				missingId = 2131365021;
				if (ViewBindings.findChildViewById(view, 2131365021) != null) {
					// This is reached only when every lookup above found its view. Views are
					// checked in a fixed order, and the first missing one stops the build.
					return new MainBinding(rootLayout, imageView1, imageView2, imageView3,
							textView1, textView2, imageView4, imageView5, imageView6,
							imageView7, innerLayout, textView3, textView4, imageView8,
							imageView9, textView5, imageView10, imageView11, textView6,
							textView7, textView8, textView9, textView10, frameLayout1,
							rootLayout, frameLayout2);
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}
				}

				// This is reached only when a lookup failed. The message carries the resource name
				// of the first missing view, taken from the inflated view's resources.
				String resourceName = view.getResources().getResourceName(missingId);
				throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
			}
			case 1: {
				// The fragment is looked up by tag so that an instance the manager already holds
				// is reused. When there is none, a new one is created, but it is not added to the
				// manager here.
				AdminSettingsFragment agentFragment = (AdminSettingsFragment) this.activity.getSupportFragmentManager().findFragmentByTag("tab_agent");
				if (agentFragment == null) {
					agentFragment = new AdminSettingsFragment();
				}

				return agentFragment;}
			case 2: {
				// The home tab follows the same reuse-or-create rule. The tag string is the only
				// link to an existing instance, so a tag with no registered fragment yields a
				// fresh HomeFragment each call.
				HomeFragment homeFragment = (HomeFragment) this.activity.getSupportFragmentManager().findFragmentByTag("tab_home");
				if (homeFragment == null) {
					homeFragment = new HomeFragment();
				}

				return homeFragment;}
			case 3: {
				// The sales tab follows the same rule, keyed by its own tag.
				SalesFragment salesFragment = (SalesFragment) this.activity.getSupportFragmentManager().findFragmentByTag("tab_sales");
				if (salesFragment == null) {
					salesFragment = new SalesFragment();
				}

				return salesFragment;}
			case 4: {
				// The tab_master tag returns a CategoryFragment, so any code casting this result
				// must expect that type.
				CategoryFragment masterFragment = (CategoryFragment) this.activity.getSupportFragmentManager().findFragmentByTag("tab_master");
				if (masterFragment == null) {
					masterFragment = new CategoryFragment();
				}

				return masterFragment;}
			default:
				// Any providerId other than 0 to 4 returns the Bluetooth system service.
				// getSystemService gives null when that service is not available on the device.
				return this.activity.getSystemService(BluetoothManager.class);
		}
	}
}
