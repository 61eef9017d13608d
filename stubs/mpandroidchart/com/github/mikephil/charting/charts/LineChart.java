/* Stand-in for MPAndroidChart (see utils.Utils): draws each line data set as a polyline. */
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;

public class LineChart extends BarLineChartBase<LineData> {
    public LineChart(Context context) {
        super(context);
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void drawData(Canvas canvas) {
        float xMin = Float.MAX_VALUE;
        float xMax = -Float.MAX_VALUE;
        for (LineDataSet set : mData.getDataSets()) {
            if (set.getEntryCount() > 0) {
                xMin = Math.min(xMin, set.getXMin());
                xMax = Math.max(xMax, set.getXMax());
            }
        }
        float yMin = yBottom();
        float ySpan = Math.max(mData.getYMax() - yMin, 1f);
        float xSpan = Math.max(xMax - xMin, 1f);
        float phaseX = getAnimator().getPhaseX();
        float phaseY = getAnimator().getPhaseY();
        paint.setStyle(Paint.Style.STROKE);
        for (LineDataSet set : mData.getDataSets()) {
            paint.setColor(set.getColor(0));
            paint.setStrokeWidth(set.getLineWidth() * getResources().getDisplayMetrics().density);
            int shown = (int) Math.ceil(set.getEntryCount() * phaseX);
            for (int i = 1; i < shown; i++) {
                Entry a = set.getEntryForIndex(i - 1);
                Entry b = set.getEntryForIndex(i);
                canvas.drawLine(x(a, xMin, xSpan), y(a, yMin, ySpan, phaseY), x(b, xMin, xSpan), y(b, yMin, ySpan, phaseY), paint);
            }
        }
        paint.setStyle(Paint.Style.FILL);
    }

    private float x(Entry e, float xMin, float xSpan) {
        return (e.getX() - xMin) / xSpan * getWidth();
    }

    private float y(Entry e, float yMin, float ySpan, float phaseY) {
        return getHeight() - (e.getY() - yMin) * phaseY / ySpan * getHeight();
    }
}
