/*
 * Carries the suspended state of DayClickListener.updateConfigValue. invokeSuspend records the
 * result, flags the resumption and calls the method again with null arguments, so the method picks
 * up from this object.
 */
package app.session2;

public final class EditContinuation extends G6.ContinuationImpl {
    public final DayClickListener editor;
    public int state;

    public EditContinuation(DayClickListener editor, G6.ContinuationImpl completion) {
        super(completion);
        this.editor = editor;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // mark the continuation as resumed before re-entering the suspend method
        this.state |= Integer.MIN_VALUE;
        return this.editor.updateConfigValue(null, null, this);
    }

    public Object result;
}
