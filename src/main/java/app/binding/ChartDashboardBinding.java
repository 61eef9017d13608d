/*
 * Holds the views of either of two screens under one shared set of field names. The first
 * constructor fills the fields with a scroll view, a bar chart and text views. The second fills
 * them with image views, constraint-layout panels, fragment containers and recycler lists. Most
 * fields are typed View or ViewGroup so that both sets fit; only the title, subtitle and footer
 * texts are TextView in both. Code reading a field must know which constructor built the instance
 * before casting it back to a concrete widget type.
 */
package app.binding;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;

public final class ChartDashboardBinding {
    /**
     * Typed View because the first constructor stores a TextView here and the second a
     * ConstraintLayout; a cast to either fails with ClassCastException on an instance built the
     * other way.
     */
    public final View averageLabel;
    public final View averageValue;
    /**
     * A ViewGroup so it can take the BarChart from the first constructor or the ConstraintLayout
     * from the second.
     */
    public final ViewGroup chart;
    public final View countLabel;
    public final View countValue;
    public final View footerLabel;
    public final View footerValue;
    public final View maxLabel;
    public final View maxValue;
    public final View minLabel;
    public final View minValue;
    /**
     * A ScrollView when built by the first constructor and a ConstraintLayout when built by the
     * second; both are ViewGroups.
     */
    public final ViewGroup scrollView;
    public final View summaryLabel;
    public final View summaryValue;
    public final View rangeLabel;
    public final View rangeValue;
    public final TextView subtitleText;
    public final View subtitleView;
    public final View totalLabel;
    public final View totalValue;
    public final TextView footerText;
    public final TextView titleText;

    /**
     * Fills every one of the 22 final fields from the argument of the same name, with no null
     * checks. The argument order differs from the field order, so match by name, not position,
     * when adding a view.
     */
    public ChartDashboardBinding(ScrollView scrollView, BarChart chart, TextView titleText, TextView subtitleText, TextView footerText, TextView summaryLabel, TextView summaryValue, TextView totalValue, TextView averageLabel, TextView minValue, TextView countLabel, TextView countValue, TextView subtitleView, TextView totalLabel, TextView averageValue, TextView maxLabel, TextView footerLabel, TextView footerValue, TextView maxValue, TextView minLabel, TextView rangeLabel, TextView rangeValue) {
        this.scrollView = scrollView;
        this.chart = chart;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
        this.footerText = footerText;
        this.summaryLabel = summaryLabel;
        this.summaryValue = summaryValue;
        this.totalValue = totalValue;
        this.averageLabel = averageLabel;
        this.minValue = minValue;
        this.countLabel = countLabel;
        this.countValue = countValue;
        this.subtitleView = subtitleView;
        this.totalLabel = totalLabel;
        this.averageValue = averageValue;
        this.maxLabel = maxLabel;
        this.footerLabel = footerLabel;
        this.footerValue = footerValue;
        this.maxValue = maxValue;
        this.minLabel = minLabel;
        this.rangeLabel = rangeLabel;
        this.rangeValue = rangeValue;
    }

    // The layout argument is accepted but not stored.
    public ChartDashboardBinding(ImageView totalLabel, ImageView averageValue, ImageView maxLabel, ImageView footerLabel, ImageView footerValue, TextView titleText, TextView subtitleText, TextView footerText, ConstraintLayout layout, ConstraintLayout scrollView, ConstraintLayout chart, ConstraintLayout summaryLabel, ConstraintLayout summaryValue, ConstraintLayout totalValue, ConstraintLayout averageLabel, ConstraintLayout minValue, ConstraintLayout countLabel, ConstraintLayout countValue, ConstraintLayout subtitleView, FragmentContainerView maxValue, FragmentContainerView minLabel, RecyclerView rangeLabel, RecyclerView rangeValue) {
        // Here too each field takes the argument of the same name, but the widget kinds do not
        // follow the names. For example, totalLabel receives an ImageView and rangeLabel a
        // RecyclerView.
        this.scrollView = scrollView;
        this.chart = chart;
        this.summaryLabel = summaryLabel;
        this.summaryValue = summaryValue;
        this.totalLabel = totalLabel;
        this.totalValue = totalValue;
        this.averageLabel = averageLabel;
        this.titleText = titleText;
        this.averageValue = averageValue;
        this.maxLabel = maxLabel;
        this.maxValue = maxValue;
        this.minLabel = minLabel;
        this.minValue = minValue;
        this.countLabel = countLabel;
        this.countValue = countValue;
        this.rangeLabel = rangeLabel;
        this.rangeValue = rangeValue;
        this.subtitleView = subtitleView;
        this.subtitleText = subtitleText;
        this.footerLabel = footerLabel;
        this.footerText = footerText;
        this.footerValue = footerValue;
    }

    /** The sale-settings panel's category-order panel (averageLabel) under the name its save result hides it by. */
    public Object loadingView;
}
