/*
 * Keeps the state that ReceiptWriter.process works with across resumptions: a map, an iterator, a
 * subscriber key, a lock, subscribers and a current value. resume stores the incoming result and
 * hands this same object back to process.
 */
package app.session;

import java.util.Iterator;
import java.util.Map;

import app.coroutines.ContinuationContext;

import app.sync.LockToken;

public final class ContinuationState extends ContinuationContext {

    public Map map;

    public Iterator iterator;

    public SubscriberKey key;

    public LockToken lock;

    public Map subscribers;

    public Object value;

    public Object result;

    public int label;

    public final ReceiptWriter writer;

    public ContinuationState(ReceiptWriter receiptWriter, ContinuationContext completion) {
        super(completion);
        this.writer = receiptWriter;
    }

    @Override
    public final Object resume(Object obj) {
        this.result = obj;
        // Setting the top bit makes label negative while its lower bits keep their value.
        this.label |= 0x80000000;
        return this.writer.process(this);
    }
}
