package com.tellevex.common.util.filter;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.tellevex.unionlite.application.UnionApp;

/**
 * The lists' layout manager: a LinearLayoutManager in the given orientation (0 horizontal,
 * 1 vertical). Without a context it takes the application's.
 */
public class LayoutFilter extends LinearLayoutManager {

    public LayoutFilter(int orientation) {
        this(UnionApp.context(), orientation);
    }

    public LayoutFilter(Context context, int orientation) {
        super(context, orientation, false);
    }
}
