/*
 * Wraps the views of the filter_panel layout in one object of public final fields, so callers
 * reach them without their own lookups. inflate builds the layout and hands its root to bind. bind
 * finds each required child by id and passes it to the constructor. The constructor then searches
 * the root for two more views itself and stores several views a second time under other field
 * names. A missing required child stops bind with an exception naming the absent id.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.component.daterangepicker.customviews.DateRangeCalendarView;

/** View binding for layout filter_panel (written by hand, as the build has no view-binding generator). */
public final class FilterPanelBinding {
    public final LinearLayout root;
    /**
     * Declared as View, so any view type carrying the id filterPanel satisfies bind.
     */
    public final View filterPanel;
    public final LinearLayout filterContent;
    public final TextView periodTitle;
    public final TextView todayTab;
    public final TextView weekTab;
    public final TextView monthTab;
    public final TextView customTab;
    /** The filter's reset (view resetBtn). */
    public final TextView startDateText;
    /** The filter's apply (view applyBtn). */
    public final TextView endDateText;
    public final DateRangeCalendarView calendarView;
    public final Spinner filterSpinner;
    /** The period calendar's cancel (view periodCancelBtn). */
    public final Button applyBtn;
    /** The period calendar's confirm (view actionButton), as the search handler names it: off until a full range is picked. */
    public final Button applyButton;
    /** The period calendar's panel (around calendarView), shown while a period is picked. */
    public final androidx.constraintlayout.widget.ConstraintLayout periodLayout;
    /** The period calendar's confirm (view actionButton). */
    public final Button resetBtn;
    public final Button closeBtn;

    // the names the payment history's filter actions use for the views above
    public final TextView todayButton;
    /**
     * These, with todayButton, are filled from todayTab, weekTab, monthTab, periodTitle and
     * filterSpinner in the constructor, so each pair of fields holds one and the same object.
     */
    public final TextView weekButton;
    public final TextView monthButton;
    public final TextView periodLabel;
    public final Spinner paymentSpinner;
    /** The calendar and its buttons (periodLayout). */
    public final View periodPanel;
    /** The calendar's confirm button (enabled once a full range is picked). */
    public final View dateActionButton;

    /**
     * Receives the views in the order bind finds them and stores each in the field of the same
     * name, apart from the aliases and the two views it looks up under root.
     */
    public FilterPanelBinding(LinearLayout root, View filterPanel, LinearLayout filterContent, TextView periodTitle, TextView todayTab, TextView weekTab, TextView monthTab, TextView customTab, TextView startDateText, TextView endDateText, DateRangeCalendarView calendarView, Spinner filterSpinner, Button applyBtn, Button resetBtn, Button closeBtn) {
        this.root = root;
        this.filterPanel = filterPanel;
        this.filterContent = filterContent;
        this.periodTitle = periodTitle;
        this.todayTab = todayTab;
        this.weekTab = weekTab;
        this.monthTab = monthTab;
        this.customTab = customTab;
        this.startDateText = startDateText;
        this.endDateText = endDateText;
        this.calendarView = calendarView;
        this.filterSpinner = filterSpinner;
        this.applyBtn = applyBtn;
        // applyButton takes the resetBtn argument, so applyButton and resetBtn are one Button: the
        // actionButton view when the binding comes from bind.
        this.applyButton = resetBtn;
        // periodLayout is not among bind's required lookups. findViewById gives null when the
        // layout lacks that id, so an absent periodLayout leaves this field null instead of
        // raising an exception.
        this.periodLayout = root.findViewById(com.tellevex.unionlite.R.id.periodLayout);
        this.resetBtn = resetBtn;
        this.closeBtn = closeBtn;
        this.todayButton = todayTab;
        this.weekButton = weekTab;
        this.monthButton = monthTab;
        this.periodLabel = periodTitle;
        this.paymentSpinner = filterSpinner;
        // Reads the periodLayout field assigned above, so both fields share one view; this line
        // must stay after that one, as Java rejects reading a blank final field before it is
        // assigned.
        this.periodPanel = periodLayout;
        // Searches root for actionButton a second time instead of reading resetBtn; like
        // periodLayout it ends null, not in an exception, when the id is absent.
        this.dateActionButton = root.findViewById(R.id.actionButton);
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root gets no layout params from a parent and stays detached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FilterPanelBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflates unattached and adds the root by hand afterwards; passing parent still
        // lets the inflater build layout params for it. attachToParent true needs a non-null
        // parent, since addView is called on it.
        View root = inflater.inflate(R.layout.filter_panel, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FilterPanelBinding bind(@NonNull View bindingRoot) {
        int id;
        // Each lookup first stores its id in id. A null result breaks out of this labeled block
        // with id still naming that view, so only the first missing view in this order is
        // reported.
        missingId: {
            id = R.id.filterPanel;
            View filterPanel = ViewBindings.findChildViewById(bindingRoot, id);
            if (filterPanel == null) {
                break missingId;
            }
            id = R.id.filterContent;
            LinearLayout filterContent = ViewBindings.findChildViewById(bindingRoot, id);
            if (filterContent == null) {
                break missingId;
            }
            id = R.id.periodTitle;
            TextView periodTitle = ViewBindings.findChildViewById(bindingRoot, id);
            if (periodTitle == null) {
                break missingId;
            }
            id = R.id.todayTab;
            TextView todayTab = ViewBindings.findChildViewById(bindingRoot, id);
            if (todayTab == null) {
                break missingId;
            }
            id = R.id.weekTab;
            TextView weekTab = ViewBindings.findChildViewById(bindingRoot, id);
            if (weekTab == null) {
                break missingId;
            }
            id = R.id.monthTab;
            TextView monthTab = ViewBindings.findChildViewById(bindingRoot, id);
            if (monthTab == null) {
                break missingId;
            }
            id = R.id.customTab;
            TextView customTab = ViewBindings.findChildViewById(bindingRoot, id);
            if (customTab == null) {
                break missingId;
            }
            // The startDateText field is filled from the view with id resetBtn, and endDateText
            // below from applyBtn.
            id = R.id.resetBtn;
            TextView startDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (startDateText == null) {
                break missingId;
            }
            id = R.id.applyBtn;
            TextView endDateText = ViewBindings.findChildViewById(bindingRoot, id);
            if (endDateText == null) {
                break missingId;
            }
            id = R.id.calendarView;
            DateRangeCalendarView calendarView = ViewBindings.findChildViewById(bindingRoot, id);
            if (calendarView == null) {
                break missingId;
            }
            id = R.id.filterSpinner;
            Spinner filterSpinner = ViewBindings.findChildViewById(bindingRoot, id);
            if (filterSpinner == null) {
                break missingId;
            }
            // The Button fields come from other ids as well: applyBtn from periodCancelBtn, and
            // resetBtn, next, from actionButton.
            id = R.id.periodCancelBtn;
            Button applyBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (applyBtn == null) {
                break missingId;
            }
            id = R.id.actionButton;
            Button resetBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (resetBtn == null) {
                break missingId;
            }
            id = R.id.closeBtn;
            Button closeBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (closeBtn == null) {
                break missingId;
            }
            // The cast needs the root to be a LinearLayout; a root of another type throws
            // ClassCastException here even when every child was found.
            return new FilterPanelBinding((LinearLayout) bindingRoot, filterPanel, filterContent, periodTitle, todayTab, weekTab, monthTab, customTab, startDateText, endDateText, calendarView, filterSpinner, applyBtn, resetBtn, closeBtn);
        }
        // Reached only through a break. getResourceName turns the saved id into a
        // package:type/entry string for the exception message.
        String missingId = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
