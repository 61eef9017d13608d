/*
 * Binds the sales search screen: inflate creates the sales_search tree, and bind looks up 23 views
 * below its root in one fixed order and passes them with the root to a 24-argument constructor.
 * One of them, chartSection, is not stored as a view; it goes to SalesChartBinding.bind, so the
 * chart's own six views are found and checked partway through this lookup. If any required view is
 * absent, the first one missing is named in a NullPointerException and no binding is returned.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.airbnb.lottie.LottieAnimationView;
import com.github.mikephil.charting.charts.PieChart;
import com.tellevex.unionlite.R;

/** View binding for layout sales_search (written by hand, as the build has no view-binding generator). */
public final class SalesSearchBinding {
    /**
     * The view bind received, cast to ConstraintLayout.
     */
    public final ConstraintLayout root;
    /**
     * saleAmountView, discountAmountView and several other fields are held as plain View, so
     * callers must cast to use a subclass's methods.
     */
    public final View saleAmountView;
    public final View discountAmountView;
    public final TextView dateText;
    public final TextView fromDateText;
    public final TextView toDateText;
    public final Spinner rankTypeSpinner;
    public final PieChart itemPieChart;
    /**
     * Nested binding for the section found under chartSection; its root field is that section
     * view, not this screen's root.
     */
    public final SalesChartBinding chartSection;
    public final RecyclerView itemRankList;
    public final Spinner periodSpinner;
    public final View dateRightButton;
    public final View dateLeftButton;
    public final View saleAmountHelpText;
    public final View discountAmountHelpText;
    public final View contentLayout;
    public final TextView saleAmountText;
    public final TextView saleCountText;
    public final View rangeSeparator;
    public final TextView referenceTimeText;
    public final View otherLegendMark;
    public final TextView otherLegendText;
    /**
     * Typed LottieAnimationView, so the view found under emptyAnimation must be that class or the
     * assignment in bind throws ClassCastException.
     */
    public final LottieAnimationView emptyAnimation;
    public final View emptyText;

    /**
     * Arguments are positional and many share the type View or TextView, so swapping two of them
     * still compiles; the order must match the call at the end of bind.
     */
    public SalesSearchBinding(ConstraintLayout root, View saleAmountView, View discountAmountView, TextView dateText, TextView fromDateText, TextView toDateText, Spinner rankTypeSpinner, PieChart itemPieChart, SalesChartBinding chartSection, RecyclerView itemRankList, Spinner periodSpinner, View dateRightButton, View dateLeftButton, View saleAmountHelpText, View discountAmountHelpText, View contentLayout, TextView saleAmountText, TextView saleCountText, View rangeSeparator, TextView referenceTimeText, View otherLegendMark, TextView otherLegendText, LottieAnimationView emptyAnimation, View emptyText) {
        this.root = root;
        this.saleAmountView = saleAmountView;
        this.discountAmountView = discountAmountView;
        this.dateText = dateText;
        this.fromDateText = fromDateText;
        this.toDateText = toDateText;
        this.rankTypeSpinner = rankTypeSpinner;
        this.itemPieChart = itemPieChart;
        this.chartSection = chartSection;
        this.itemRankList = itemRankList;
        this.periodSpinner = periodSpinner;
        this.dateRightButton = dateRightButton;
        this.dateLeftButton = dateLeftButton;
        this.saleAmountHelpText = saleAmountHelpText;
        this.discountAmountHelpText = discountAmountHelpText;
        this.contentLayout = contentLayout;
        this.saleAmountText = saleAmountText;
        this.saleCountText = saleCountText;
        this.rangeSeparator = rangeSeparator;
        this.referenceTimeText = referenceTimeText;
        this.otherLegendMark = otherLegendMark;
        this.otherLegendText = otherLegendText;
        this.emptyAnimation = emptyAnimation;
        this.emptyText = emptyText;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesSearchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SalesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static SalesSearchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent only supplies layout params here; addView below does the attaching, so
        // attachToParent true needs a non-null parent.
        View root = inflater.inflate(R.layout.sales_search, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesSearchBinding bind(@NonNull View bindingRoot) {
        int id;
        // Each lookup sets id first; the labeled block is left at the first null, and id then
        // names that view. Example: if every view up to dateRightButton is present and
        // dateLeftButton is absent, the message names dateLeftButton, and views after it are never
        // looked up.
        missingId: {
            id = R.id.saleAmountView;
            View saleAmountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleAmountView == null) {
                break missingId;
            }
            id = R.id.discountAmountView;
            View discountAmountView = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountAmountView == null) {
                break missingId;
            }
            id = R.id.dateText;
            TextView dateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateText == null) {
                break missingId;
            }
            id = R.id.fromDateText;
            TextView fromDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (fromDateText == null) {
                break missingId;
            }
            id = R.id.toDateText;
            TextView toDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (toDateText == null) {
                break missingId;
            }
            id = R.id.rankTypeSpinner;
            Spinner rankTypeSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (rankTypeSpinner == null) {
                break missingId;
            }
            id = R.id.itemPieChart;
            PieChart itemPieChart = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemPieChart == null) {
                break missingId;
            }
            // The included section is found like any other view; if it is absent, the message
            // names chartSection.
            id = R.id.chartSection;
            View chartSectionView = ViewBindings.findChildViewById(bindingRoot, id);
            if (chartSectionView == null) {
                break missingId;
            }
            // Runs before itemRankList is looked up; if the section lacks one of its views,
            // SalesChartBinding.bind throws with that view's name, so the chart view is the one
            // reported even when later views of this layout are missing as well.
            SalesChartBinding chartSection = SalesChartBinding.bind(chartSectionView);
            // Lookups resume with itemRankList, periodSpinner, the two date buttons, the two help
            // texts and contentLayout.
            id = R.id.itemRankList;
            RecyclerView itemRankList = ViewBindings.findChildViewById(bindingRoot, id);
            if (itemRankList == null) {
                break missingId;
            }
            id = R.id.periodSpinner;
            Spinner periodSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (periodSpinner == null) {
                break missingId;
            }
            id = R.id.dateRightButton;
            View dateRightButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateRightButton == null) {
                break missingId;
            }
            id = R.id.dateLeftButton;
            View dateLeftButton = ViewBindings.findChildViewById(bindingRoot, id);
            if (dateLeftButton == null) {
                break missingId;
            }
            id = R.id.saleAmountHelpText;
            View saleAmountHelpText = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleAmountHelpText == null) {
                break missingId;
            }
            id = R.id.discountAmountHelpText;
            View discountAmountHelpText = ViewBindings.findChildViewById(bindingRoot, id);
            if (discountAmountHelpText == null) {
                break missingId;
            }
            id = R.id.contentLayout;
            View contentLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (contentLayout == null) {
                break missingId;
            }
            // Then come the sale amount and count texts, rangeSeparator, referenceTimeText, the
            // otherLegend mark and text, and last the empty animation and empty text.
            id = R.id.saleAmountText;
            TextView saleAmountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleAmountText == null) {
                break missingId;
            }
            id = R.id.saleCountText;
            TextView saleCountText = ViewBindings.findChildViewById(bindingRoot, id);
            if (saleCountText == null) {
                break missingId;
            }
            id = R.id.rangeSeparator;
            View rangeSeparator = ViewBindings.findChildViewById(bindingRoot, id);
            if (rangeSeparator == null) {
                break missingId;
            }
            id = R.id.referenceTimeText;
            TextView referenceTimeText = ViewBindings.findChildViewById(bindingRoot, id);
            if (referenceTimeText == null) {
                break missingId;
            }
            id = R.id.otherLegendMark;
            View otherLegendMark = ViewBindings.findChildViewById(bindingRoot, id);
            if (otherLegendMark == null) {
                break missingId;
            }
            id = R.id.otherLegendText;
            TextView otherLegendText = ViewBindings.findChildViewById(bindingRoot, id);
            if (otherLegendText == null) {
                break missingId;
            }
            id = R.id.emptyAnimation;
            LottieAnimationView emptyAnimation = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyAnimation == null) {
                break missingId;
            }
            id = R.id.emptyText;
            View emptyText = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyText == null) {
                break missingId;
            }
            // The root cast requires the root of sales_search to be a ConstraintLayout; the found
            // views follow in lookup order, with chartSection passed as its binding.
            return new SalesSearchBinding((ConstraintLayout) bindingRoot, saleAmountView, discountAmountView, dateText, fromDateText, toDateText, rankTypeSpinner, itemPieChart, chartSection, itemRankList, periodSpinner, dateRightButton, dateLeftButton, saleAmountHelpText, discountAmountHelpText, contentLayout, saleAmountText, saleCountText, rangeSeparator, referenceTimeText, otherLegendMark, otherLegendText, emptyAnimation, emptyText);
        }
        // Reached only through a break; getResourceName converts id into package:id/name form, and
        // the exception thrown is a NullPointerException.
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
