/* Stand-in for MPAndroidChart (see utils.Utils): the slices of a pie and their spacing. */
package com.github.mikephil.charting.data;

import com.github.mikephil.charting.utils.Utils;
import java.util.List;

public class PieDataSet extends DataSet<PieEntry> {
    private float sliceSpace;
    private float selectionShift = 18f;

    public PieDataSet(List<PieEntry> entries, String label) {
        super(entries, label);
    }

    /** A data set without a label. */
    public PieDataSet(List<PieEntry> entries) {
        this(entries, "");
    }

    public float getSliceSpace() {
        return sliceSpace;
    }

    /** The gap between slices, in dp (at most 20). */
    public void setSliceSpace(float spaceDp) {
        sliceSpace = Utils.convertDpToPixel(Math.max(0f, Math.min(20f, spaceDp)));
    }

    public float getSelectionShift() {
        return selectionShift;
    }

    public void setSelectionShift(float shiftDp) {
        selectionShift = Utils.convertDpToPixel(shiftDp);
    }
}
