/*
 * Reads the tapped row's ContentValues from the adapter's item list at the holder's current
 * position. Selection taps keep the tracker's selectedPositions map and the row's IS_SELECT flag
 * in step, then refresh the badge and the row. Discount cancellation zeroes ITEMDC and BILLDC on
 * the row and on any JSON set items. It then recomputes VATAMT through AmountCalculator, hides the
 * discount widgets, reformats the total and reloads the FtoFragment. Exceptions are caught and
 * logged inside onClick.
 */
package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.TextView;

import app.binding.BillRowBinding;
import app.calc.AmountCalculator;
import app.download.SalesDataUtils;
import app.log.DebugLog;
import app.order.FtoFragment;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import kotlin.text.StringsKt;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Iterator;

/**
 * Click handler of a bill row: kind 0 toggles the row's selection,
 * any other kind cancels the row's discounts and recalculates its amounts.
 */
public final class CartItemClickListener implements View.OnClickListener {
    public final SaleItemViewHolder holder;
    public final SaleItemAdapter adapter;
    /**
     * SaleItemViewHolder passes 0 for selectButton and 1 for cancelDiscountButton.
     */
    public final int kind;


    public CartItemClickListener(SaleItemViewHolder saleItemViewHolder, SaleItemAdapter saleItemAdapter, int i) {
        this.kind = i;
        this.holder = saleItemViewHolder;
        this.adapter = saleItemAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ContentValues item;
        SaleItemViewHolder holder = this.holder;
        SaleItemAdapter adapter = this.adapter;
        switch (this.kind) {
            case 0:
                try {
                    // -1 is RecyclerView's NO_POSITION, meaning the holder is not bound to a
                    // position; the tap is then ignored.
                    if (holder.getBindingAdapterPosition() != -1) {
                        ArrayList<ContentValues> itemList = adapter.items;
                        FtoFragment saleItemAdapterSelectionTracker = adapter.selection;
                        item = itemList.get(holder.getBindingAdapterPosition());
                        ContentValues row = item;
                        // A key's presence marks the row as selected. A second tap removes the key
                        // and writes N; a first tap stores position to position and writes Y.
                        if (saleItemAdapterSelectionTracker.selectedPositions.containsKey(holder.getBindingAdapterPosition())) {
                            saleItemAdapterSelectionTracker.selectedPositions.remove(Integer.valueOf(holder.getBindingAdapterPosition()));
                            // Both branches write the same value, so the flag is set whether or
                            // not the key existed.
                            if (row.containsKey("IS_SELECT")) {
                                row.put("IS_SELECT", "N");
                            } else {
                                row.put("IS_SELECT", "N");
                            }
                        } else {
                            saleItemAdapterSelectionTracker.selectedPositions.put(holder.getBindingAdapterPosition(), holder.getBindingAdapterPosition());
                            if (row.containsKey("IS_SELECT")) {
                                row.put("IS_SELECT", "Y");
                            } else {
                                row.put("IS_SELECT", "Y");
                            }
                        }
                        // The badge and the row are refreshed after both the map and the flag have
                        // changed, so they show the new state.
                        saleItemAdapterSelectionTracker.updateItemCountBadge();
                        adapter.notifyItemChanged(holder.getBindingAdapterPosition());
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.toString();
                    DebugLog.log();
                    return;
                }

            default:
                BillRowBinding binding = holder.binding;
                try {
                    if (holder.getBindingAdapterPosition() != -1) {
                        ArrayList<ContentValues> itemList2 = adapter.items;
                        CustomActivity customActivity = adapter.helper;
                        item = itemList2.get(holder.getBindingAdapterPosition());
                        ContentValues itemValues = item;
                        // Item and bill discounts are cleared as strings, matching how the row
                        // stores its other values.
                        itemValues.put("ITEMDC", "0");
                        itemValues.put("BILLDC", "0");
                        // Set items carry their own discounts and VAT, so reset them as well
                        try {
                            // SETITEMS holds JSON array text; it is skipped when absent, empty or
                            // "[]".
                            if (itemValues.containsKey("SETITEMS") && itemValues.get("SETITEMS").toString().length() > 0 && !"[]".equals(itemValues.get("SETITEMS").toString())) {
                                Object setItemsValue = itemValues.get("SETITEMS");
                                SharedPreferences sharedPreferences = SalesDataUtils.preferences;
                                ArrayList<ContentValues> setItems = SalesDataUtils.toContentValuesList(JsonParser.parse(setItemsValue.toString()).getAsJsonArray());
                                if (!setItems.isEmpty()) {
                                    Iterator<ContentValues> iterator = setItems.iterator();
                                    while (iterator.hasNext()) {
                                        ContentValues setItem = iterator.next();
                                        ContentValues temp = setItem;
                                        temp.put("ITEMDC", "0");
                                        temp.put("BILLDC", "0");
                                        // TOTAMT is truncated toward zero to an int before the VAT
                                        // calculation, so "1500.7" becomes "1500".
                                        String totAmt = String.valueOf((int) Double.parseDouble(temp.get("TOTAMT").toString()));
                                        String mmVatRate = temp.get("MM_VATRATE").toString();
                                        String mmTrgYn = temp.get("MM_TRGYN").toString();
                                        String mmTaxDiv = temp.get("MM_TAXDIV").toString();
                                        // Only the vatamt entry of the calculator's result is
                                        // stored.
                                        temp.put("VATAMT", String.valueOf(AmountCalculator.calculateVat(totAmt, mmVatRate, mmTrgYn, mmTaxDiv, customActivity.preferences).get("vatamt")));
                                    }
                                    // The edited list is serialised back into SETITEMS. An empty
                                    // parsed list leaves the original text unchanged.
                                    itemValues.put("SETITEMS", SalesDataUtils.toJsonArray(setItems).toString());
                                }
                            }
                        } catch (Exception e) {
                            customActivity.logAlert("선택상품.하위상품할인취소.오류: " + e);
                        }
                        // Hides the discount and VAT rows and the cancel button itself, and clears
                        // the amount label, since no discount remains.
                        binding.discountRow.setVisibility(View.GONE);
                        binding.vatRow.setVisibility(View.GONE);
                        binding.cancelDiscountButton.setVisibility(View.GONE);
                        binding.amountLabel.setVisibility(View.GONE);
                        binding.amountLabel.setText("");
                        // The row's own total is truncated the same way, so "12000.0" becomes
                        // "12000".
                        String itemTotal = String.valueOf((int) Double.parseDouble(itemValues.get("TOTAMT").toString()));
                        itemValues.put("VATAMT", String.valueOf(AmountCalculator.calculateVat(itemTotal, itemValues.get("MM_VATRATE").toString(), itemValues.get("MM_TRGYN").toString(), itemValues.get("MM_TAXDIV").toString(), customActivity.preferences).get("vatamt")));
                        TextView textView = binding.totalValue;
                        String pattern = customActivity.numberFormat;
                        DecimalFormat decimalFormat = new DecimalFormat(pattern);
                        // Commas are stripped before parsing; if parsing still fails, 0 is
                        // formatted instead, and the 원 suffix is added either way.
                        String format = StringsKt.replace(itemTotal.toString(), ",", "", false);
                        try {
                            format = decimalFormat.format(Double.parseDouble(format));
                        } catch (Exception e) {
                            format = decimalFormat.format(0L);
                        }
                        textView.setText(format + "원");
                        // The fragment is reloaded only after the row values and views have been
                        // updated.
                        FtoFragment.reload(adapter.selection);
                        return;
                    }
                    return;
                } catch (Exception e) {
                    e.toString();
                    DebugLog.log();
                    return;
                }
        }
    }
}
