package app.payment;

/* Used only by the closed default kind (datatransport internals); kept for reading, not compiled.
import com.google.android.datatransport.runtime.scheduling.jobscheduling.AlarmManagerSchedulerBroadcastReceiver;
*/
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;

/** 종류에 따라 static 필드 하나를 읽는다. */
public final class StaticInitTask implements Runnable {
    public final int kind;

    public StaticInitTask(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                int mode = ActivityItemGroupRegistration.DEFAULT_MODE;
                break;
            /* Library internals (Google datatransport: AlarmManagerSchedulerBroadcastReceiver's obfuscated static field, no public counterpart), default kind: no app path constructs it (ActivityItemGroupRegistration passes 0); kept for reading, not compiled.
            default:
                int receiverValue = AlarmManagerSchedulerBroadcastReceiver.a;
                break;
            */
        }
    }
}
