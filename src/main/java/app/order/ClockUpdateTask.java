/*
 * Drives a one-second clock on an FtoFragment. Mode 1 is the self-rescheduling tick. Each tick
 * runs a mode 0 task on the UI thread, and that task writes the formatted date and time into the
 * binding's noteFour text view.
 */
package app.order;

import android.os.Handler;
import android.os.Looper;

import app.binding.MainScreenBinding;
import app.download.SaleUtils;
import app.log.DebugLog;
import app.touch.PaymentMessages;

public final class ClockUpdateTask implements Runnable {
    public final int mode;
    public final FtoFragment host;

    public ClockUpdateTask(FtoFragment ftoFragment, int i) {
        this.mode = i;
        this.host = ftoFragment;
    }

    @Override
    public final void run() {
        int i = this.mode;
        FtoFragment ftoFragment = this.host;
        switch (i) {
            case 0:
                MainScreenBinding mainScreenBinding = ftoFragment.binding;
                // With no binding, the tick writes nothing but the clock keeps running.
                if (mainScreenBinding != null) {
                    mainScreenBinding.noteFour.setText(SaleUtils.INSTANCE.formatDisplayDateTime());
                    return;
                }
                return;
            default:
                // Refresh the clock every second and request a GC once a minute
                if (!ftoFragment.isAdded()) {
                    // The next order screen opened starts the clock again.
                    PaymentMessages.enabled = true;
                    return;
                }
                ftoFragment.getParentActivity().runOnUiThread(new ClockUpdateTask(ftoFragment, 0));
                // Each tick posts the next one until the fragment is no longer added.
                new Handler(Looper.getMainLooper()).postDelayed(new ClockUpdateTask(ftoFragment, 1), 1000L);
                // currentTab on the fragment serves as the tick counter. From 59 a tick makes it
                // 60, which resets it to 0 and calls System.gc, so the collection runs on every
                // 60th tick.
                int i2 = ftoFragment.currentTab + 1;
                ftoFragment.currentTab = i2;
                if (i2 == 60) {
                    ftoFragment.currentTab = 0;
                    // A failure from System.gc is traced and the tick still ends normally, because
                    // the next tick was already posted above.
                    try {
                        System.gc();
                        return;
                    } catch (Exception e) {
                        e.toString();
                        DebugLog.trace();
                        return;
                    }
                }
                return;
        }
    }
}
