/*
 * Posts one completion message to a Handler: kind 0 sends "div" = "error", any other kind sends
 * "div" = "finish", and the argument to invoke is ignored. ApkUpdater uses kind 0 for a failed
 * download and kind 1 for success.
 */
package app.download;

import android.os.Handler;
import android.os.Message;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class HandlerReporter extends Lambda implements Function1 {
    public final Handler handler;
    public final int kind;

    @Override
    public final Object invoke(Object p1) {
        switch (kind) {
            case 0: {
                Handler handler = this.handler;
                // obtainMessage makes the handler the message's target, so sendMessage delivers it
                // back to that same handler.
                Message message = handler.obtainMessage();
                message.getData().putString("div", "error");
                handler.sendMessage(message);
                return Unit.INSTANCE;
            }
            default: {

                Handler handler = this.handler;
                Message message = handler.obtainMessage();
                message.getData().putString("div", "finish");
                handler.sendMessage(message);
                return Unit.INSTANCE;

            }
        }
    }

    public HandlerReporter(Handler handler, int kind) {
        super(1);
        this.kind = kind;
        this.handler = handler;
    }
}
