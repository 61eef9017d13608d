package app.ui.base;

/** Posted once a switch is attached: lays the activity's screen out again. */
public final class SwitchUpdateTask implements Runnable {
    public final CustomActivity activity;
    public final int kind;

    public SwitchUpdateTask(CustomActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void run() {
        activity.getWindow().getDecorView().requestLayout();
    }
}
