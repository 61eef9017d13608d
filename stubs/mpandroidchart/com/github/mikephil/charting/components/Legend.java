/* Stand-in for MPAndroidChart (see utils.Utils): the chart's legend. */
package com.github.mikephil.charting.components;

public class Legend extends ComponentBase {
}
