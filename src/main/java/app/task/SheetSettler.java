/*
 * Schedules a sheet behavior's settle step on the sheet view's next animation frame, for either a
 * side sheet (type 0) or a bottom sheet (type 1). Each constructor fixes the type and builds the
 * matching runnable that gets posted. settleTo records the requested state in targetState and
 * posts the runnable only while posted is false, so repeated calls between frames leave one post
 * pending.
 */
package app.task;

import app.ui.click.BehaviorRunnable;

import app.layout.SheetBehaviorBase;

import M.I_2;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.sidesheet.SideSheetBehavior;

import java.lang.ref.Reference;
import java.util.WeakHashMap;

public final class SheetSettler {

    public final int type;

    public final SheetBehaviorBase behavior;

    /**
     * Built once per instance and reused for every post.
     */
    public final Runnable settleRunnable;

    /**
     * Set after a post; settleTo itself never clears it, so it stays true until other code resets
     * it.
     */
    public boolean posted;

    public int targetState;

    public SheetSettler(SideSheetBehavior sideSheetBehavior) {
        this.type = 0;
        this.behavior = sideSheetBehavior;
        this.settleRunnable = new TaskRunner(0, this);
    }

    public SheetSettler(BottomSheetBehavior bottomSheetBehavior) {
        this.type = 1;
        this.behavior = bottomSheetBehavior;
        this.settleRunnable = new BehaviorRunnable(21, this);
    }

    public final void settleTo(int targetState) {
        Runnable runnable = this.settleRunnable;
        SheetBehaviorBase sheetBehavior = this.behavior;
        switch (this.type) {
            case 0:
                SideSheetBehavior sideSheetBehavior = (SideSheetBehavior) sheetBehavior;
                Reference reference = sideSheetBehavior.p;
                // When the sheet has no view yet, or the view was collected, the call returns
                // without even storing targetState.
                if (reference == null || reference.get() == null) {
                    return;
                }
                this.targetState = targetState;
                // With a post already pending, only targetState changes, so later calls overwrite
                // earlier ones: calls with 3 then 5 leave 5.
                if (!this.posted) {
                    View view = (View) sideSheetBehavior.p.get();
                    TaskRunner runner = (TaskRunner) runnable;
                    WeakHashMap weakHashMap = I_2.a;
                    view.postOnAnimation(runner);
                    this.posted = true;
                    return;
                }
                return;
            // Any type other than 0 takes the bottom-sheet path.
            default:
                BottomSheetBehavior bottomSheetBehavior = (BottomSheetBehavior) sheetBehavior;
                Reference viewReference = bottomSheetBehavior.U;
                if (viewReference == null || viewReference.get() == null) {
                    return;
                }
                this.targetState = targetState;
                if (!this.posted) {
                    View view2 = (View) bottomSheetBehavior.U.get();
                    BehaviorRunnable behaviorRunnable = (BehaviorRunnable) runnable;
                    WeakHashMap viewMap = I_2.a;
                    view2.postOnAnimation(behaviorRunnable);
                    this.posted = true;
                    return;
                }
                return;
        }
    }
}
