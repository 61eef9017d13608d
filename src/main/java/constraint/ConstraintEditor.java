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

    /**
     * Pins one side (ConstraintSet.TOP, START, END, BOTTOM ...) of the colour selection marker
     * (R.id.colorMarker) to a side of the view endId, as the registration screen moves the marker
     * onto the chosen colour icon.
     */
    public void connect(int startSide, int endId, int endSide) {
        connect(com.tellevex.unionlite.R.id.colorMarker, startSide, endId, endSide);
    }
}
