package app.chart

import com.github.mikephil.charting.components.AxisBase
import com.github.mikephil.charting.formatter.ValueFormatter

/** Labels an hour axis: 13f with suffix "시" reads "13시". */
class HourValueFormatter(val suffix: String) : ValueFormatter() {
    override fun getFormattedValue(value: Float): String = "${value.toInt()}$suffix"

    override fun getAxisLabel(value: Float, axis: AxisBase?): String = getFormattedValue(value)
}
