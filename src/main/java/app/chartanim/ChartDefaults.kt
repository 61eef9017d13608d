package app.chartanim

import com.github.mikephil.charting.animation.Easing

/** The chart animation settings the dashboards share. */
object ChartDefaults {
    /** Slices grow in and settle (ease in-out). */
    @JvmField
    val easing: Easing.EasingFunction = Easing.EaseInOutQuad
}
