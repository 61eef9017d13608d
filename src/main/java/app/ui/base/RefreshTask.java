package app.ui.base;

import androidx.activity.OnBackPressedCallback;

import app.log.DebugLog;

/**
 * Passes enabled to the superclass; handleOnBackPressed() does nothing but call DebugLog.log().
 */
public final class RefreshTask extends OnBackPressedCallback {
    public RefreshTask(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void handleOnBackPressed() {
        DebugLog.log();
    }
}
