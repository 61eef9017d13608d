/*
 * Holds the suspended state of BaseFragment.load. invokeSuspend saves the resumed value, sets the
 * resumption flag and calls load again with this continuation.
 */
package app.session2;

public final class StoreContinuation extends G6.ContinuationImpl {
    public BaseFragment receiver;
    public final BaseFragment store;
    public Object input;
    public int state;

    public StoreContinuation(BaseFragment store, G6.ContinuationImpl completion) {
        super(completion);
        this.store = store;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // mark the continuation as resumed before re-entering the suspend method
        this.state |= Integer.MIN_VALUE;
        return this.store.load(this);
    }
}
