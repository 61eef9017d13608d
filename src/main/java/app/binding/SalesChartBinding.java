/*
 * Binds the chart section of the sales search screen: the line chart, the container of the hour
 * rows and four date texts. Only bind is offered, with no inflate; SalesSearchBinding.bind calls
 * it on the view it finds under chartSection, and the root is kept as a plain View.
 */
package app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBindings;
import com.github.mikephil.charting.charts.LineChart;
import com.tellevex.unionlite.R;

/**
 * View binding for layout sales_chart_section (the hour-by-hour comparison of the sales search
 * screen, included as chartSection): the line chart, the hour table and the two periods' dates.
 */
public final class SalesChartBinding {
    /**
     * Not cast, unlike the roots of the other bindings here, so the section's root may be any view
     * class.
     */
    public final View root;
    public final LineChart lineChart;
    public final LinearLayout hourRowContainer;
    public final TextView currentDateText;
    public final TextView previousDateText;
    public final TextView currentDateHeader;
    public final TextView previousDateHeader;

    public SalesChartBinding(View root, LineChart lineChart, LinearLayout hourRowContainer, TextView currentDateText, TextView previousDateText, TextView currentDateHeader, TextView previousDateHeader) {
        this.root = root;
        this.lineChart = lineChart;
        this.hourRowContainer = hourRowContainer;
        this.currentDateText = currentDateText;
        this.previousDateText = previousDateText;
        this.currentDateHeader = currentDateHeader;
        this.previousDateHeader = previousDateHeader;
    }

    @NonNull
    public View getRoot() {
        return root;
    }

    /**
     * A failure here surfaces from SalesSearchBinding.bind as this method's exception, naming the
     * missing chart view and no view of the outer layout.
     */
    @NonNull
    public static SalesChartBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            // Order: lineChart, hourRowContainer, currentDateText, previousDateText,
            // currentDateHeader, previousDateHeader; the first absent id is the one reported.
            id = R.id.lineChart;
            // The generic result is cast to LineChart at this assignment, so a view of another
            // class under this id throws ClassCastException instead of taking the missing-view
            // path.
            LineChart lineChart = ViewBindings.findChildViewById(bindingRoot, id);
            if (lineChart == null) {
                break missingId;
            }
            id = R.id.hourRowContainer;
            LinearLayout hourRowContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (hourRowContainer == null) {
                break missingId;
            }
            id = R.id.currentDateText;
            TextView currentDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (currentDateText == null) {
                break missingId;
            }
            id = R.id.previousDateText;
            TextView previousDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (previousDateText == null) {
                break missingId;
            }
            id = R.id.currentDateHeader;
            TextView currentDateHeader = ViewBindings.findChildViewById(bindingRoot, id);
            if (currentDateHeader == null) {
                break missingId;
            }
            id = R.id.previousDateHeader;
            TextView previousDateHeader = ViewBindings.findChildViewById(bindingRoot, id);
            if (previousDateHeader == null) {
                break missingId;
            }
            return new SalesChartBinding(bindingRoot, lineChart, hourRowContainer, currentDateText, previousDateText, currentDateHeader, previousDateHeader);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
