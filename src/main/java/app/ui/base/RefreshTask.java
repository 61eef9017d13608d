package app.ui.base;

import app.log.DebugLog;

/**
 * Passes enabled to the superclass; a() does nothing but call DebugLog.log().
 */
public final class RefreshTask extends b.p_2 {
    public RefreshTask(boolean enabled) {
        super(enabled);
    }

    @Override
    public final void a() {
        DebugLog.log();
    }
}
