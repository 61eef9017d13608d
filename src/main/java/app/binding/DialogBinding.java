/*
 * Holds a dialog-style layout's root, title, message, action text and button bar, and exposes the
 * button bar a second time as rootLayout. The two constructors differ only in argument order.
 */
package app.binding;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class DialogBinding {
    public final ConstraintLayout root;
    public final TextView titleView;
    public final TextView messageView;
    public final TextView actionView;
    public final ConstraintLayout buttonBar;
    /** The row layout (the button bar view) as the sales detail rows read it. */
    public ConstraintLayout rootLayout;

    public DialogBinding(ConstraintLayout root, TextView titleView, TextView messageView, TextView actionView, ConstraintLayout buttonBar) {
        this.root = root;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
        this.buttonBar = buttonBar;
        this.rootLayout = buttonBar;
    }

    /**
     * Gives the same result as the other constructor, with the button bar passed second;
     * rootLayout again takes the button bar, not root.
     */
    public DialogBinding(ConstraintLayout root, ConstraintLayout buttonBar, TextView titleView, TextView messageView, TextView actionView) {
        this.root = root;
        this.buttonBar = buttonBar;
        this.rootLayout = buttonBar;
        this.titleView = titleView;
        this.messageView = messageView;
        this.actionView = actionView;
    }
}
