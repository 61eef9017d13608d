/*
 * Inflates a row layout by its raw resource id and binds its text view and divider. The inflated
 * root serves as both rootLayout and contentLayout, and a missing child raises
 * NullPointerException naming the id that failed.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.ui.swipe.SwipeDragCallback;

public final class ItemBinding {
    @NonNull
    public final ConstraintLayout rootLayout;

    @NonNull
    public final ConstraintLayout contentLayout;

    @NonNull
    public final TextView textView;

    @NonNull
    public final View dividerView;

    public ItemBinding(@NonNull ConstraintLayout rootLayout,
            @NonNull ConstraintLayout contentLayout,
            @NonNull TextView textView,
            @NonNull View dividerView) {
        this.rootLayout = rootLayout;
        this.contentLayout = contentLayout;
        this.textView = textView;
        this.dividerView = dividerView;
    }

    @NonNull
    public static ItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parentView) {
        // Inflated unattached: parentView only supplies layout parameters and may be null, and
        // adding the row to a parent is left to the caller.
        View rootView = inflater.inflate(2131558709, parentView, false);
        ConstraintLayout rootLayout = (ConstraintLayout) rootView;
        // viewId tracks the lookup in progress, so the error names the text view's id if that
        // lookup fails, otherwise the divider's.
        int viewId = 2131364798;
        TextView textView = (TextView) ViewBindings.findChildViewById(rootView, 2131364798);
        if (textView != null) {
            viewId = 2131364805;
            View dividerView = ViewBindings.findChildViewById(rootView, 2131364805);
            if (dividerView != null) {
                // The same root object is passed twice, so rootLayout and contentLayout are always
                // identical here.
                return new ItemBinding(rootLayout, rootLayout, textView, dividerView);
            }
        }
        String missingId = rootView.getResources().getResourceName(viewId);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
