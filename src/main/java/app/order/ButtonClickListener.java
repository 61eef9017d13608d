package app.order;

import androidx.recyclerview.widget.RecyclerView;

import s0.Z_2;

/**
 * Scroll callback that ignores both scroll deltas, dx and dy.
 */
public final class ButtonClickListener extends Z_2 {
    @Override
    public final void b(RecyclerView recyclerView, int dx, int dy) {
        O6.h.e(recyclerView, "recyclerView");
    }
}
