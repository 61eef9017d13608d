/*
 * Holds the root, a label text, a value text and an inner content layout of a footer view; the
 * constructor stores each argument as passed, with no null checks.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class FooterBinding {
    public final ConstraintLayout contentLayout;
    public final TextView labelView;
    public final ConstraintLayout root;
    public final TextView valueView;

    public FooterBinding(ConstraintLayout root, TextView labelView, TextView valueView, ConstraintLayout contentLayout) {
        this.root = root;
        this.labelView = labelView;
        this.valueView = valueView;
        this.contentLayout = contentLayout;
    }
}
