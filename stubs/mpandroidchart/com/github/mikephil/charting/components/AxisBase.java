/* Stand-in for MPAndroidChart (see utils.Utils): an axis (grid, line, labels, bounds). */
package com.github.mikephil.charting.components;

import android.graphics.Color;
import com.github.mikephil.charting.formatter.ValueFormatter;

public abstract class AxisBase extends ComponentBase {
    private int gridColor = Color.GRAY;
    private int axisLineColor = Color.GRAY;
    private int labelCount = 6;
    private ValueFormatter valueFormatter;
    private float axisMinimum;
    private boolean customAxisMin;

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int color) {
        gridColor = color;
    }

    public int getAxisLineColor() {
        return axisLineColor;
    }

    public void setAxisLineColor(int color) {
        axisLineColor = color;
    }

    public int getLabelCount() {
        return labelCount;
    }

    public void setLabelCount(int count) {
        labelCount = Math.max(2, Math.min(25, count));
    }

    /** The formatter for the labels; values print as they are when none is set. */
    public ValueFormatter getValueFormatter() {
        if (valueFormatter == null) {
            // The default prints String.valueOf(value), unlike MPAndroidChart's default, which
            // rounds to the axis's computed decimal digits.
            valueFormatter = new ValueFormatter() {
            };
        }
        return valueFormatter;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        valueFormatter = formatter;
    }

    public float getAxisMinimum() {
        return axisMinimum;
    }

    public void setAxisMinimum(float min) {
        customAxisMin = true;
        axisMinimum = min;
    }

    public boolean isAxisMinCustom() {
        return customAxisMin;
    }
}
