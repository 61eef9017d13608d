package com.tellevex.unionlite.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.application.UnionApp;

/* Library internals (RecyclerView: R8 names of Recycler and State, now written as RecyclerView.Recycler/State below); kept for reading, not compiled.
import s0.c0_2;
import s0.h0_2;
*/

public final class PreCachingLayoutManager extends GridLayoutManager {
    public final int defaultPreCount = 50;
    public int preCount = -1;

    public PreCachingLayoutManager() {
        super(UnionApp.context(), 4);
    }

/* Library internals (RecyclerView: overrides under R8 names with no public counterpart known), no app code calls them; kept for reading, not compiled.
    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final int P() {
        return this.n;
    }
*/

    @Override
    public final void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);

        // Zero or less, including the initial -1, becomes defaultPreCount (50) after every layout
        // pass.
        int i = this.preCount;
        this.preCount = i <= 0 ? this.defaultPreCount : i;
    }

    /**
     * Pixels laid out beyond the visible area on each side, so rows are ready before they scroll
     * in; 0 leaves RecyclerView's default. The table screen's move panel sets the screen height.
     */
    public int extraLayoutSpace;

    @Override
    protected void calculateExtraLayoutSpace(androidx.recyclerview.widget.RecyclerView.State state, int[] extraLayoutSpace) {
        if (this.extraLayoutSpace > 0) {
            extraLayoutSpace[0] = this.extraLayoutSpace;
            extraLayoutSpace[1] = this.extraLayoutSpace;
        } else {
            super.calculateExtraLayoutSpace(state, extraLayoutSpace);
        }
    }
}
