package com.tellevex.unionlite.adapter;

import androidx.recyclerview.widget.GridLayoutManager;

import s0.c0_2;
import s0.h0_2;

public final class PreCachingLayoutManager extends GridLayoutManager {
    public final int defaultPreCount = 50;
    public int preCount = -1;

    public PreCachingLayoutManager() {
        super(4);
    }

    @Override
    public final boolean d() {
        return false;
    }

    @Override
    public final int P() {
        return this.n;
    }

    @Override
    public final void i0(c0_2 recycler, h0_2 state) {
        super.i0(recycler, state);

        // Zero or less, including the initial -1, becomes defaultPreCount (50) after every layout
        // pass.
        int i = this.preCount;
        this.preCount = i <= 0 ? this.defaultPreCount : i;
    }
}
