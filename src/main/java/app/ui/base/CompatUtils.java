/*
 * Static helpers for newer platform APIs: creating a measurement DeletionRequest builder, scoping
 * a JobScheduler to WorkManager's job namespace, and setting slide animations for an activity
 * transition of type 1.
 */
package app.ui.base;

import com.tellevex.unionlite.R;
import android.adservices.measurement.DeletionRequest;
import android.app.job.JobScheduler;

public abstract class CompatUtils {
    public static void newDeletionRequestBuilder() {
        new DeletionRequest.Builder();
    }

    public static JobScheduler createNamespacedJobScheduler(JobScheduler jobScheduler) {
        // Returns a scheduler whose jobs are kept in that namespace, separate from the app's other
        // scheduled jobs.
        return jobScheduler.forNamespace("androidx.work.systemjobscheduler");
    }

    public static void noOpFirst() {
    }

    public static void noOpSecond() {
    }

    public static void overrideTransitionAnimations(CustomActivity customActivity) {
        customActivity.overrideActivityTransition(1, R.anim.slide_in_right, R.anim.slide_out_left);
    }
}
