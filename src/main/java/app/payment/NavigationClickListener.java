package app.payment;

import android.view.View;

import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import androidx.work.WorkManager;

import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityOptionManage;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

/**
 * Targets 0 through 4 end without side effects. Only values outside that range reach the
 * cancellation branch.
 */
public final class NavigationClickListener implements View.OnClickListener {
	public final int target;

	public NavigationClickListener(
      int target
   ) {
      this.target = target;
   }

	private final void handleClick(View view) {}

	@Override
	public final void onClick(View view) {
		switch (this.target) {
			case 0: {
				// Only reads the static field; the click does nothing else.
				int tabHomeId = ActivityMainT.TAB_HOME_ID;
				return;
			}
			case 1: {
				int defaultCode = ActivityOptionManage.defaultCode;
				return;
			}
			case 2: {
				int defaultCode = ActivityPaymentScreen.DEFAULT_CODE;
				return;
			}
			case 3: {
				int mode = CustomActivity.MODE_NONE;
				return;
			}
			case 4:
				break;
			default: {
				// Cancels the work queued under the name "sales_download_work".
				UnionApp app = UnionApp.instance;
				/* Library internals (WorkManager: cancelUniqueWork's traced cancel on the serial task executor, R8-inlined, on types that exist nowhere): written below with WorkManager's public cancelUniqueWork; kept for reading, not compiled.
				S0.w_2 workManager = S0.w_2.K(AmountRounder.getContext());
				R0.m_2 tracer = workManager.d.m;
				// This builds the label "CancelWorkByName_sales_download_work". It shares its
				// suffix with the cancelled work name, so change both together.
				String label = "CancelWorkByName_".concat("sales_download_work");
				a1.i serialTaskExecutor = (a1.i) workManager.f.o;
				Intrinsics.checkNotNullExpressionValue(serialTaskExecutor, "getSerialTaskExecutor(...)");
				com.bumptech.glide.c_2.x(tracer, label, serialTaskExecutor, new S0.v_2(workManager, 1));
				*/
				WorkManager.getInstance(UnionApp.context()).cancelUniqueWork("sales_download_work");
				break;
			}
		}
	}
}
