/* Stand-in for MPAndroidChart (see utils.Utils): a vertical axis. */
package com.github.mikephil.charting.components;

public class YAxis extends AxisBase {
}
