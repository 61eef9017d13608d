/*
 * Turns a ResultCallback result into a RegistrationSaveTask: the received value, cast to String,
 * becomes the task's response, and the task is passed to the dispatcher's sendAction instead of
 * being run here.
 */
package app.zenlelin;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;

public final class WrappedCallback implements ResultCallback
{
    /**
     * kind 0: 결과를 RegistrationSaveTask(kind 0)로 넘겨 실행
     * 그 외: 결과를 RegistrationSaveTask(kind 1)로 넘겨 실행
     */
    public final int kind;
    
    public final MultiRoleDispatcher task;
    public final boolean showProgress;
    public final PrintManager owner;
    public final ResultCallback callback;
    
    public WrappedCallback(MultiRoleDispatcher task, boolean showProgress, PrintManager manager, ResultCallback callback, int kind)
    {
        this.kind = kind;
        
        this.task = task;
        this.showProgress = showProgress;
        this.owner = manager;
        this.callback = callback;
    }
    
    @Override
    public final void onResult(Object Object) 
    {
        // Kind 0 builds a kind 0 task and every other kind a kind 1 task, both carrying the same
        // owner, callback and flag; a non-String result throws before anything is sent.
        switch (this.kind)
        {
            case 0:
                RegistrationSaveTask callable = new RegistrationSaveTask(0, this.owner, (String)Object, this.callback, this.showProgress);
                task.sendAction(callable);
                return;
            default:
                RegistrationSaveTask callable2 = new RegistrationSaveTask(1, this.owner, (String)Object, this.callback, this.showProgress);
                task.sendAction(callable2);
                return;
        }
    }
}
