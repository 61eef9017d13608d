/*
 * Holds the suspended state of SettingsUpdater.updateSettings. invokeSuspend stores the resumed
 * value and calls that method again with this object, whose fields keep its locals between
 * suspensions.
 */
package app.session2;

public final class ConfigContinuation extends G6.ContinuationImpl {
    public final SettingsUpdater owner;
    public Object savedValue;
    public h7.a_2 lock;
    public Object input;
    public int state;

    public ConfigContinuation(SettingsUpdater owner, G6.ContinuationImpl completion) {
        super(completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.input = obj;
        // mark the continuation as resumed before re-entering the suspend method
        this.state |= Integer.MIN_VALUE;
        return this.owner.updateSettings(this);
    }
}
