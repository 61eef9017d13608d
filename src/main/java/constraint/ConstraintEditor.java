package constraint;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.ConstraintSet;

/**
 * The item registration screen's name for ConstraintSet (moving the colour marker).
 */
public final class ConstraintEditor extends ConstraintSet {
    /** Takes the constraints the layout has now. */
    public void copyFrom(ConstraintLayout layout) {
        clone(layout);
    }
}
