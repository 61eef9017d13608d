/*
 * A plain AppCompatTextView subclass whose constructor only adds a non-null check on the Context,
 * made after the superclass constructor has run.
 */
package com.tellevex.unionlite.component.daterangepicker.customviews;

import kotlin.jvm.internal.Intrinsics;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

public final class CustomTextView extends AppCompatTextView {
    public CustomTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        isInEditMode();
    }
}
