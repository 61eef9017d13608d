/*
 * Merges the integer results of several parallel print jobs into one answer. Each instance is one
 * job's callback, and every instance in a batch shares the lock, the state holder and the pending
 * counter. Each answer may record its code in the shared state and counts pending down. The answer
 * that brings pending to zero passes the recorded code to the final callback, outside the lock.
 */
package app.zenlelin;

import app.callback.ResultCallback;

import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Ref;

public final class PrintCallback implements ResultCallback {
    public final int kind;
    public final Object lock;
    public final ResultCallback callback;
    /**
     * Shared result code, replaced only while it still holds 1, so the first non-1 code to arrive
     * is the one kept.
     */
    public final Ref.IntRef state;
    /**
     * Jobs still to answer. It must start at the number of instances sharing it, or the final
     * callback fires early or never.
     */
    public final AtomicInteger pending;

    public PrintCallback(Object lock, ResultCallback callback, Ref.IntRef state, AtomicInteger pending, int kind) {
        this.kind = kind;
        this.lock = lock;
        this.callback = callback;
        this.state = state;
        this.pending = pending;
    }

    // Keeps the first result other than 1 and reports it once all pending jobs have answered.
    @Override
    public final void onResult(Object result) {
        int value = 1;
        // Every kind runs the same steps; kind only selects which identical branch runs.
        switch (this.kind) {
            case 0: {
                // result must be a Number or the cast throws. For example, with pending 3 and
                // answers 1, 4, 2, the state becomes 4, stays 4 on the answer 2, and the third
                // answer reports 4.
                int intValue = ((Number) result).intValue();
                boolean done;
                synchronized (this.lock) {
                    if (intValue != 1 && this.state.element == 1) {
                        this.state.element = intValue;
                    }
                    done = this.pending.decrementAndGet() == 0;
                    if (done) {
                        value = this.state.element;
                    }
                }
                // The final callback runs after the lock is released, so it never runs while other
                // answers wait on the lock.
                if (done) {
                    this.callback.onResult(value);
                    return;
                }
                return;
            }
            case 1: {
                int intValue2 = ((Number) result).intValue();
                boolean done2;
                synchronized (this.lock) {
                    if (intValue2 != 1 && this.state.element == 1) {
                        this.state.element = intValue2;
                    }
                    done2 = this.pending.decrementAndGet() == 0;
                    if (done2) {
                        value = this.state.element;
                    }
                }
                if (done2) {
                    this.callback.onResult(value);
                    return;
                }
                return;
            }
            default: {
                int intValue3 = ((Number) result).intValue();
                boolean done3;
                synchronized (this.lock) {
                    if (intValue3 != 1 && this.state.element == 1) {
                        this.state.element = intValue3;
                    }
                    done3 = this.pending.decrementAndGet() == 0;
                    if (done3) {
                        value = this.state.element;
                    }
                }
                if (done3) {
                    this.callback.onResult(value);
                    return;
                }
                return;
            }
        }
    }
}
