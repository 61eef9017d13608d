/*
 * Inflates a result-row layout and binds its text views and panels. inflate inflates without a
 * parent, looks up each required child in a fixed order, and throws NullPointerException naming
 * the first one absent. On success it passes the root both as root and in the panelTwo slot, so
 * root, panelTwo and aaRootLayout are one view, while contentLayout is panelOne.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.viewbinding.ViewBindings;
import app.ui.swipe.SwipeDragCallback;

public final class ResultRowBinding {
    public final TextView labelOne;
    public final TextView labelTwo;
    public final ConstraintLayout panelOne;
    public final ConstraintLayout panelTwo;
    public final TextView valueOne;
    public final TextView valueThree;
    public final TextView valueTwo;
    public final ConstraintLayout root;
    // ActivityAlert's names: the whole popup (root) and its content panel
    public final ConstraintLayout aaRootLayout;
    public final ConstraintLayout contentLayout;

    /**
     * aaRootLayout and contentLayout are filled from the panelTwo and panelOne arguments, so they
     * always hold whatever the caller passes in those slots.
     */
    public ResultRowBinding(ConstraintLayout root, TextView labelOne, TextView valueOne, TextView labelTwo, ConstraintLayout panelOne, TextView valueTwo, ConstraintLayout panelTwo, TextView valueThree) {
        this.root = root;
        this.labelOne = labelOne;
        this.valueOne = valueOne;
        this.labelTwo = labelTwo;
        this.panelOne = panelOne;
        this.valueTwo = valueTwo;
        this.panelTwo = panelTwo;
        this.valueThree = valueThree;
        this.aaRootLayout = panelTwo;
        this.contentLayout = panelOne;
    }

    public static ResultRowBinding inflate(LayoutInflater layoutInflater) {
        // With a null parent the root gets no layout parameters from a container; whoever adds it
        // to a parent supplies them.
        View inflate = layoutInflater.inflate(2131558429, null, false);
        int i = 2131361806;
        TextView labelOne = (TextView) ViewBindings.findChildViewById(inflate, 2131361806);
        if (labelOne != null) {
            i = 2131361807;
            TextView valueOne = (TextView) ViewBindings.findChildViewById(inflate, 2131361807);
            if (valueOne != null) {
                i = 2131361808;
                TextView labelTwo = (TextView) ViewBindings.findChildViewById(inflate, 2131361808);
                if (labelTwo != null) {
                    i = 2131361809;
                    ConstraintLayout panelOne = (ConstraintLayout) ViewBindings.findChildViewById(inflate, 2131361809);
                    if (panelOne != null) {
                        i = 2131361810;
                        TextView valueTwo = (TextView) ViewBindings.findChildViewById(inflate, 2131361810);
                        if (valueTwo != null) {
                            // This cast comes after the fifth lookup and does not update i. If the
                            // root is not a ConstraintLayout, a ClassCastException is thrown
                            // rather than the missing-view message.
                            ConstraintLayout root = (ConstraintLayout) inflate;
                            i = 2131361812;
                            TextView valueThree = (TextView) ViewBindings.findChildViewById(inflate, 2131361812);
                            if (valueThree != null) {
                                return new ResultRowBinding(root, labelOne, valueOne, labelTwo, panelOne, valueTwo, root, valueThree);
                            }
                        }
                    }
                }
            }
        }
        // i still holds the id of the lookup that returned null; for example, if valueTwo is
        // missing, i was set just before that lookup and the message names it.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(i)));
    }
}
