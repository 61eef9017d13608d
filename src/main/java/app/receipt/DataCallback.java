/*
 * Turns one asynchronous result into a task for the table order fragment and passes it to the
 * shared dispatcher, with the branch fixed by kind at construction. Kinds 0 and 1 take a
 * ContentValues and wrap it in an ActionClickListener. Kind 2 takes a Number and hands its int to
 * a PrintResultTask. Kind 3 and every other kind take a Number and build a TableOrderTask with
 * flag 0 or 1.
 */
package app.receipt;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;
import app.payment.PrintResultTask;

import android.content.ContentValues;

import kotlin.jvm.internal.Intrinsics;

public final class DataCallback implements ResultCallback {
    /**
     * Values above 3, and negative ones, all take the default branch.
     */
    public final int kind;
    public final MultiRoleDispatcher $render;
    public final TableOrderFragment fragment;

    public DataCallback(MultiRoleDispatcher multiRoleDispatcher, TableOrderFragment tableOrderFragment, int kind) {
        this.kind = kind;
        this.$render = multiRoleDispatcher;
        this.fragment = tableOrderFragment;
    }

    @Override
    public final void onResult(Object h) {
        switch (kind) {
            case 0: {
                ContentValues contentValues = (ContentValues) h;
                // A null result throws here, before any listener is built or dispatched.
                Intrinsics.checkNotNullParameter(contentValues, "result");
                ActionClickListener listener = new ActionClickListener(this.fragment, contentValues);
                this.$render.dispatch(listener);
                return;
            }
            case 1: {
                ContentValues contentValues = (ContentValues) h;
                Intrinsics.checkNotNullParameter(contentValues, "result");
                // This takes the same input as kind 0, but the arguments reach
                // ActionClickListener's other constructor in swapped order.
                ActionClickListener listener = new ActionClickListener(contentValues, this.fragment);
                this.$render.dispatch(listener);
                return;
            }
            case 2: {
                int intValue = ((Number) h).intValue();
                // PosResultHandler passes kind 2 to ReceiptPrinter.buildReceipt, so the int here
                // is what that printer call reports back.
                PrintResultTask printResultTask = new PrintResultTask(this.fragment, intValue, 3);
                this.$render.dispatch(printResultTask);
                return;
            }
            case 3: {
                ((Number) h).intValue();
                TableOrderTask task = new TableOrderTask(this.fragment, 0);
                this.$render.dispatch(task);
                return;
            }
            default: {
                ((Number) h).intValue();
                TableOrderTask task = new TableOrderTask(this.fragment, 1);
                this.$render.dispatch(task);
                return;
            }
        }
    }
}
