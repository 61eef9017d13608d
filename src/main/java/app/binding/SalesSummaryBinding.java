/*
 * Wraps the inflated sales_summary layout. inflate builds the view tree detached from the parent,
 * adds it to the parent if asked, and hands it to bind. bind looks up the five period tabs and
 * nine texts by ID and stops at the first view it cannot find, throwing an exception that names
 * it. Callers read the views through public final fields that never change after construction.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/**
 * View binding for layout sales_summary (the sales status tab): the five period tabs, the period
 * and totals texts and the button that opens the sales detail.
 */
public final class SalesSummaryBinding {
    public final LinearLayout root;
    /**
     * Indexed in tabIds order: 0 yesterday, 1 today, 2 week, 3 month, 4 quarter.
     */
    public final TextView[] periodTabs;
    public final TextView periodText;
    public final TextView saleAmountText;
    public final TextView totalAmountText;
    public final TextView billCountText;
    public final TextView returnAmountText;
    public final TextView discountAmountText;
    public final TextView cashPayText;
    public final TextView cardPayText;
    public final TextView detailButton;

    /**
     * texts must have at least nine entries in textIds order, where index 8 is the detail button.
     */
    private SalesSummaryBinding(LinearLayout root, TextView[] periodTabs, TextView[] texts) {
        this.root = root;
        this.periodTabs = periodTabs;
        this.periodText = texts[0];
        this.saleAmountText = texts[1];
        this.totalAmountText = texts[2];
        this.billCountText = texts[3];
        this.returnAmountText = texts[4];
        this.discountAmountText = texts[5];
        this.cashPayText = texts[6];
        this.cardPayText = texts[7];
        this.detailButton = texts[8];
    }

    @NonNull
    public LinearLayout getRoot() {
        return root;
    }

    @NonNull
    public static SalesSummaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated with attachToParent false so that parent supplies only the layout params and
        // the adding happens below. parent must be non-null when attachToParent is true.
        View root = inflater.inflate(R.layout.sales_summary, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SalesSummaryBinding bind(@NonNull View bindingRoot) {
        int[] tabIds = {R.id.summaryTabYesterday, R.id.summaryTabToday, R.id.summaryTabWeek, R.id.summaryTabMonth, R.id.summaryTabQuarter};
        int[] textIds = {R.id.summaryPeriodText, R.id.saleAmountText, R.id.totalAmountText, R.id.billCountText, R.id.returnAmountText,
                R.id.discountAmountText, R.id.cashPayText, R.id.cardPayText, R.id.summaryDetailButton};
        TextView[] tabs = new TextView[tabIds.length];
        TextView[] texts = new TextView[textIds.length];
        // Holds the ID of the latest lookup, so after a break it is the ID of the first missing
        // view. The tab loop runs before the text loop.
        int id = 0;
        missingId: {
            for (int i = 0; i < tabIds.length; i++) {
                id = tabIds[i];
                tabs[i] = ViewBindings.findChildViewById(bindingRoot, id);
                if (tabs[i] == null) {
                    break missingId;
                }
            }
            for (int i = 0; i < textIds.length; i++) {
                id = textIds[i];
                texts[i] = ViewBindings.findChildViewById(bindingRoot, id);
                if (texts[i] == null) {
                    break missingId;
                }
            }
            // The root must be a LinearLayout, or this cast throws ClassCastException.
            return new SalesSummaryBinding((LinearLayout) bindingRoot, tabs, texts);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
