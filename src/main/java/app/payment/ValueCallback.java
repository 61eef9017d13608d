/*
 * Unboxes a delivered result according to kind: kind 0 expects a Boolean and then logs, and any
 * other kind expects a Number.
 */
package app.payment;

import app.callback.ResultCallback;
import app.log.DebugLog;

public final class ValueCallback implements ResultCallback {
    public final int kind;

    public ValueCallback(int kind) {
        this.kind = kind;
    }

    @Override
    public final void onResult(Object value) {
        switch (this.kind) {
            case 0:
                ((Boolean) value).booleanValue();
                DebugLog.log();
                break;
            default:
                ((Number) value).intValue();
                break;
        }
    }
}
