/*
 * A RecyclerView scroll listener whose onScrolled only null-checks its RecyclerView argument and
 * otherwise ignores scrolling.
 */
package app.order;

import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener extends RecyclerView.OnScrollListener {
    @Override
    public final void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        Intrinsics.checkNotNullParameter(recyclerView, "recyclerView");
    }
}
