/*
 * Holds one row of SalesDetailAdapter. Once, at construction, it sizes the row and each text view
 * through CustomActivity.adjustTextHeight with the adapter's styler. Because this runs in the
 * constructor and not at bind time, a recycled holder keeps these settings without repeating the
 * calls.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import app.binding.SetItemBinding;
import app.ui.base.CustomActivity;
import app.binding.SummaryBinding;

public final class SummaryItemHolder extends RecyclerView.ViewHolder {
    public final SalesDetailAdapter adapter;
    public final SetItemBinding binding;

    public SummaryItemHolder(SalesDetailAdapter adapter, SetItemBinding binding) {
        super(binding.rootLayout);
        this.adapter = adapter;
        this.binding = binding;

        // The root layout passes 5 in four argument slots, and the text views pass values such as
        // 5, 10, 15, 16 and 20. The calls differ only in these arguments and the final int.
        CustomActivity.adjustTextHeight(adapter.styler, binding.rootLayout,
                null, null, 5, 5, 5, 5, null, 0, 0, 0, 0, 8070);
        CustomActivity.adjustTextHeight(adapter.styler, binding.labelText,
                null, null, 10, 10, null, null, 20, 0, 0, 0, 0, 8038);
        CustomActivity.adjustTextHeight(adapter.styler, binding.valueText,
                null, null, null, null, null, null, 16, 0, 0, 0, 0, 8062);
        CustomActivity.adjustTextHeight(adapter.styler, binding.unitText,
                null, null, 5, 5, null, null, 16, 0, 0, 0, 3, 5990);
        CustomActivity.adjustTextHeight(adapter.styler, binding.amountText,
                null, null, 10, null, null, null, 16, 0, 0, 0, 3, 6006);
        CustomActivity.adjustTextHeight(adapter.styler, binding.noteText,
                null, null, null, null, null, null, 16, 0, 0, 0, 0, 8062);
        CustomActivity.adjustTextHeight(adapter.styler, binding.countText,
                null, null, 5, null, null, null, 16, 0, 0, 0, 3, 6006);
        CustomActivity.adjustTextHeight(adapter.styler, binding.totalText,
                null, null, 10, null, null, null, 16, 0, 0, 0, 0, 8054);
        CustomActivity.adjustTextHeight(adapter.styler, binding.priceText,
                null, null, null, 5, 15, null, 20, 0, 0, 0, 0, 8014);
        // dateText is the only view here given a value, 60, in the first size slot.
        CustomActivity.adjustTextHeight(adapter.styler, binding.dateText,
                60, null, null, null, null, null, 20, 0, 0, 0, 0, 8060);
    }
}
