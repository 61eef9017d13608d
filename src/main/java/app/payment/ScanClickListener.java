/*
 * Handles the two buttons of the scan screen. Mode 0 shows an overlay and, after 500 ms, hands off
 * to ScanRunnable mode 0, which flips the camera inside the barcode view. Any other mode flips the
 * camera by pausing and resuming the whole activity.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityScan;
import app.log.DebugLog;

public final class ScanClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityScan scan;

    public ScanClickListener(ActivityScan scan, int mode) {
        this.mode = mode;
        this.scan = scan;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                String str = this.scan.screenTitle;
                DebugLog.trace();
                try {
                    this.scan.showOverlayWithMessage(this.scan, "");
                    // The 500 ms delay runs on the main thread. If posting throws, the exception
                    // is only traced and the click ends.
                    new Handler(Looper.getMainLooper()).postDelayed(new ScanRunnable(this.scan, 0), 500L);
                } catch (Exception e) {
                    e.toString();
                    DebugLog.trace();
                }
                return;
            default:
                int i = ActivityScan.defaultCode;
                // The activity's own onPause and onResume bracket the camera id change. An id of 1
                // becomes 0, and any other value becomes 1.
                this.scan.onPause();
                // Switch between the front and back camera.
                if (this.scan.getBinding().barcodeView.getBarcodeView().getCameraSettings().getRequestedCameraId() == 1) {
                    this.scan.getBinding().barcodeView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
                } else {
                    this.scan.getBinding().barcodeView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
                }
                this.scan.onResume();
                return;
        }
    }
}
