package app.payment;

import android.view.View;

import com.tellevex.unionlite.activity.ActivityMainT;
import com.tellevex.unionlite.application.UnionApp;

import androidx.work.WorkManager;

import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityOptionManage;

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
				int defaultCode = 0;
				return;
			}
			case 2: {
				int defaultCode = 0;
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
				WorkManager.getInstance(UnionApp.context()).cancelUniqueWork("sales_download_work");
				break;
			}
		}
	}
}
