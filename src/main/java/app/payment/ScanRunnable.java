/*
 * Two-step camera switch for the scan screen. Mode 0 pauses only the barcode view, flips the
 * requested camera id, resumes the view and schedules mode 1 after 500 ms. Mode 1 then restarts
 * scanning through the activity.
 */
package app.payment;

import android.os.Handler;
import android.os.Looper;

import com.journeyapps.barcodescanner.DecoratedBarcodeView;
import com.tellevex.unionlite.activity.ActivityScan;

public final class ScanRunnable implements Runnable {
    public final int mode;
    public final ActivityScan scan;

    public ScanRunnable(ActivityScan scan, int mode) {
        this.mode = mode;
        this.scan = scan;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.mode) {
            case 0:
                int i = ActivityScan.defaultCode;
                DecoratedBarcodeView decoratedBarcodeView = this.scan.getBinding().barcodeView;
                // The same barcode view is paused before the id change and resumed after it, so
                // the change takes effect between the two calls. An id of 1 becomes 0, and
                // anything else becomes 1.
                decoratedBarcodeView.getBarcodeView().pause();
                // Switch between the front and back camera.
                if (this.scan.getBinding().barcodeView.getBarcodeView().getCameraSettings().getRequestedCameraId() == 1) {
                    this.scan.getBinding().barcodeView.getBarcodeView().getCameraSettings().setRequestedCameraId(0);
                } else {
                    this.scan.getBinding().barcodeView.getBarcodeView().getCameraSettings().setRequestedCameraId(1);
                }
                this.scan.getBinding().barcodeView.invalidate();
                decoratedBarcodeView.getBarcodeView().resume();
                new Handler(Looper.getMainLooper()).postDelayed(new ScanRunnable(this.scan, 1), 500L);
                return;
            default:
                int i2 = ActivityScan.defaultCode;
                // Runs 500 ms after mode 0 resumes the view, so scanning restarts on the newly
                // chosen camera.
                this.scan.restartScanning();
                return;
        }
    }
}
