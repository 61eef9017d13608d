/*
 * Runs OrderPageFragment UI jobs as Runnables, with action choosing the job. Action 0 writes the
 * current time into timeText, and action 1 traces and asks the host activity to refresh. Action 2
 * drives a clock loop that repeats every second. Action 3 and any other action end a loading pass:
 * each hides the overlay, empties loadedItems, clears isLoading and hides progress. Those two
 * closing paths differ in how they notify the adapter and in what they do without a binding.
 */
package app.order;

import kotlin.jvm.internal.Intrinsics;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenBinding;
import app.log.DebugLog;
import download.TimeFormatter;
import host.ActivityHost;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;


public final class UiUpdateTask implements Runnable {

    public final int action;

    public final OrderPageFragment fragment;

    public UiUpdateTask(OrderPageFragment fragment, int action) {
        this.action = action;
        this.fragment = fragment;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0: {
                ScreenBinding binding = this.fragment.binding;
                // A null binding makes this job a no-op.
                if (binding != null) {
                    String time = TimeFormatter.INSTANCE.currentTime();
                    binding.timeText.setText(time);
                }
                break;
            }
            case 1: {
                OrderPageFragment fragment = this.fragment;
                String logTag = fragment.logTag;
                DebugLog.trace();
                ((ActivityHost) fragment.getParentActivity()).refresh();
                break;
            }
            case 2: {
                // Refreshes the clock every second and requests a GC every 60 ticks
                OrderPageFragment fragment = this.fragment;
                // The loop ends on the first tick after the fragment is detached. The posted task
                // is kept nowhere in this class, so nothing here can cancel it earlier.
                if (!fragment.isAdded()) {
                    break;
                }
                // The clock is set by posting action 0 through runOnUiThread, which runs it at
                // once when already on the UI thread.
                fragment.getParentActivity().runOnUiThread(new UiUpdateTask(fragment, 0));
                // Each run posts the next one until the fragment is no longer added. Starting
                // action 2 twice gives two ticks per second, and tickCount rises twice as fast.
                new Handler(Looper.getMainLooper()).postDelayed(new UiUpdateTask(fragment, 2), 1000L);
                // For example, a count of 59 becomes 60 here, is reset to 0 and System.gc is
                // requested. That gives one request per 60 ticks.
                if (++fragment.tickCount == 60) {
                    fragment.tickCount = 0;
                    try {
                        System.gc();
                    } catch (Exception e) {
                        e.toString();
                        DebugLog.trace();
                    }
                }
                break;
            }
            case 3: {
                OrderPageFragment fragment = this.fragment;
                ScreenBinding binding = fragment.binding;
                // The overlay is hidden only when binding exists; the rest of the cleanup always runs.
                if (binding != null) {
                    ((ConstraintLayout) binding.menuBinding.overlayLayout).setVisibility(8);
                }
                RecyclerView.Adapter adapter = fragment.getPositionCategoryAdapter();
                ArrayList loadedItems = fragment.loadedItems;
                // The removal is reported with the size before clear, so 12 items report positions
                // 0 to 11. Clearing first would report zero items removed.
                adapter.notifyItemRangeRemoved(0, loadedItems.size());
                loadedItems.clear();
                fragment.isLoading = false;
                fragment.getParentActivity().hideProgress();
                break;
            }
            default: {
                OrderPageFragment fragment = this.fragment;
                ScreenBinding binding = fragment.binding;
                // Unlike action 3, nothing happens without a binding: isLoading keeps its value
                // and hideProgress is not called. With a binding, the list is cleared first and a
                // full notifyDataSetChanged follows.
                if (binding != null) {
                    ((ConstraintLayout) binding.menuBinding.overlayLayout).setVisibility(View.GONE);
                    fragment.loadedItems.clear();
                    fragment.getPositionCategoryAdapter().notifyDataSetChanged();
                    fragment.isLoading = false;
                    fragment.getParentActivity().hideProgress();
                }
                break;
            }
        }
    }
}
