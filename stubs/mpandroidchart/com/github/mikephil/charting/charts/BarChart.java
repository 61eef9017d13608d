/* Stand-in for MPAndroidChart (see utils.Utils): draws the first data set's values as bars. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.DataSet;

public class BarChart extends BarLineChartBase<ChartData<?>> {
    public BarChart(Context context) {
        super(context);
    }

    public BarChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        DataSet<?> set = mData.getDataSetByIndex(0);
        int count = set.getEntryCount();
        float yMin = yBottom();
        float ySpan = Math.max(mData.getYMax() - yMin, 1f);
        float width = getWidth() / (float) count;
        for (int i = 0; i < count; i++) {
            paint.setColor(set.getColor(i));
            float top = getHeight() - (set.getEntryForIndex(i).getY() - yMin) * getAnimator().getPhaseY() / ySpan * getHeight();
            canvas.drawRect(i * width + width * 0.1f, top, (i + 1) * width - width * 0.1f, getHeight(), paint);
        }
    }
}
