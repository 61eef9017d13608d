package com.tellevex.unionlite.component.daterangepicker.customviews;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import m.S_2;

public final class CustomTextView extends S_2 {
    /**
     * Two-argument constructor, the one Android calls when the view is created from layout XML.
     */
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.e(context, "context");
        isInEditMode();
    }
}
