package app.scroll;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.customer.DatePickerDialogFragment;

/**
 * Second step of moving a date wheel to a value (DeferredAction puts the row at the top first):
 * once the row is laid out, it is scrolled to the middle of the wheel, under the snap line.
 */
public final class ScrollPostAction implements Runnable {
    public final DatePickerDialogFragment fragment;
    public final RecyclerView wheel;
    public final int position;

    public ScrollPostAction(DatePickerDialogFragment fragment, RecyclerView wheel, int position) {
        this.fragment = fragment;
        this.wheel = wheel;
        this.position = position;
    }

    @Override
    public void run() {
        LinearLayoutManager lm = (LinearLayoutManager) wheel.getLayoutManager();
        View row = lm == null ? null : lm.findViewByPosition(position);
        if (row != null) {
            lm.scrollToPositionWithOffset(position, (wheel.getHeight() - row.getHeight()) / 2);
        }
    }
}
