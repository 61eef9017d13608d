/*
 * Runnable that performs a click on the stored view when run, but only if shouldClick is true;
 * otherwise it does nothing. Kinds 0 to 8 and the default all take the same guarded branch, so the
 * kind number has no effect on behaviour. Because the flag is fixed at construction, a task built
 * with false stays a no-op however often it runs.
 */
package app.ui.base;

import android.view.View;

public final class DelayedClickTask
implements Runnable {
    public final int action;
    public final View view;
    public final boolean shouldClick;

    /**
     * Argument order is kind, then view, then flag. This differs from the order in which the
     * fields are assigned, but each value is stored in its own field.
     */
    public DelayedClickTask(int n, View view, boolean bl) {
        this.action = n;
        this.shouldClick = bl;
        this.view = view;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                if (!this.shouldClick) return;
                // performClick calls the view's click listener as if the user had tapped it, on
                // whichever thread runs this task.
                this.view.performClick();
                return;
            }
            case 1: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            case 2: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            case 3: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            case 4: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            case 5: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            case 6: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            case 7: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            case 8: {
                if (!this.shouldClick) return;
                this.view.performClick();
                return;
            }
            // Kinds above 8, or negative kinds, leave the switch and get the same guarded click
            // below.
            default: 
        }
        if (!this.shouldClick) return;
        this.view.performClick();
    }
}
