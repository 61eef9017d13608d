/*
 * Handles two kinds of taps on an order-item row, chosen by the mode given at construction. Mode 0
 * toggles the row in the fragment's selection map, marks the row's IS_SELECT value Y or N,
 * refreshes the count badge and redraws the row. Any other mode zeroes the row's item and bill
 * discounts, and those of each set sub-item stored as JSON in SETITEMS. It then recomputes VAT
 * from the truncated total, hides the discount views, shows the formatted total in won, and
 * reloads the fragment's data. Both paths read the adapter's items list at the holder's current
 * binding position, so that list and the row's place in it must agree.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.calc.AmountCalculator;
import app.download.SalesDataUtils;
import app.zenlelin.PrintManager;
import app.log.DebugLog;
import app.order.OrderPageFragment;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import java.text.DecimalFormat;
import java.util.ArrayList;

public final class ItemClickListener2 implements View.OnClickListener {
    /**
     * 0 selects the selection toggle; every other value selects the discount reset.
     */
    public final int mode;
    public final OrderItemHolder holder;
    public final OrderItemAdapter owner;

    public ItemClickListener2(OrderItemHolder orderItemHolder, OrderItemAdapter orderItemAdapter, int i) {
        this.mode = i;
        this.holder = orderItemHolder;
        this.owner = orderItemAdapter;
    }

    @Override
    public final void onClick(View view) {
        OrderItemHolder orderItemHolder = this.holder;
        OrderItemAdapter orderItemAdapter = this.owner;
        switch (this.mode) {
            case 0:
                // -1 is RecyclerView's NO_POSITION, returned when the holder is no longer bound,
                // for example while it is being removed; such taps are ignored.
                if (orderItemHolder.getBindingAdapterPosition() != -1) {
                    try {
                        ArrayList arrayList = orderItemAdapter.items;
                        OrderPageFragment orderPageFragment = orderItemAdapter.selection;
                        // The row data is a ContentValues taken from the adapter's list at the
                        // holder's current position, so edits made here change the shared list in
                        // place.
                        Object obj = arrayList.get(orderItemHolder.getBindingAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                        ContentValues contentValues = (ContentValues) obj;
                        // Toggle the row's selection state
                        if (orderPageFragment.selectedItems.containsKey(orderItemHolder.getBindingAdapterPosition())) {
                            // The position is removed as a boxed Integer, so it is matched as a
                            // key rather than used as an index.
                            orderPageFragment.selectedItems.remove(Integer.valueOf(orderItemHolder.getBindingAdapterPosition()));
                            // Either branch stores N, so the row ends up unselected whether or not
                            // IS_SELECT existed.
                            if (contentValues.containsKey("IS_SELECT")) {
                                contentValues.put("IS_SELECT", "N");
                            } else {
                                contentValues.put("IS_SELECT", "N");
                            }
                        } else {
                            // The position is used as both key and value.
                            orderPageFragment.selectedItems.put(orderItemHolder.getBindingAdapterPosition(), orderItemHolder.getBindingAdapterPosition());
                            if (contentValues.containsKey("IS_SELECT")) {
                                contentValues.put("IS_SELECT", "Y");
                            } else {
                                contentValues.put("IS_SELECT", "Y");
                            }
                        }
                        // The badge is refreshed after the map changes so it counts the new
                        // selection, and the row is then redrawn to show its new IS_SELECT state.
                        orderPageFragment.updateCountBadge();
                        orderItemAdapter.notifyItemChanged(orderItemHolder.getBindingAdapterPosition());
                        return;
                    } catch (Exception e) {
                        e.toString();
                        DebugLog.getMethodName();
                        return;
                    }
                }
                return;
            default:
                // Discount reset: the row binding is read before the position check because its
                // views are hidden further down.
                int position = orderItemHolder.getBindingAdapterPosition();
                PrintManager printManager = orderItemHolder.binding;
                if (position != -1) {
                    try {
                        ArrayList arrayList2 = orderItemAdapter.items;
                        CustomActivity customActivity = orderItemAdapter.helper;
                        Object obj2 = arrayList2.get(orderItemHolder.getBindingAdapterPosition());
                        Intrinsics.checkNotNullExpressionValue(obj2, "get(...)");
                        ContentValues contentValues2 = (ContentValues) obj2;
                        // Clear item and bill discounts, also on set sub-items, and recompute VAT
                        contentValues2.put("ITEMDC", "0");
                        // Both discounts are zeroed on the row before the sub-items are processed,
                        // so a failure with a sub-item still leaves the main row cleared.
                        contentValues2.put("BILLDC", "0");
                        try {
                            // Sub-items are processed only when SETITEMS is present, not empty and
                            // not an empty JSON array "[]".
                            if (contentValues2.containsKey("SETITEMS") && contentValues2.get("SETITEMS").toString().length() > 0) {
                                if (!Intrinsics.areEqual(contentValues2.get("SETITEMS").toString(), "[]")) {
                                    // The JSON array is turned into a list of ContentValues,
                                    // edited, and then written back as a single JSON string.
                                    ArrayList contentValuesList = SalesDataUtils.toContentValuesList(JsonParser.parse(contentValues2.get("SETITEMS").toString()).getAsJsonArray());
                                    if (contentValuesList.size() > 0) {
                                        for (Object obj3 : contentValuesList) {
                                            Intrinsics.checkNotNullExpressionValue(obj3, "next(...)");
                                            ContentValues contentValues4 = (ContentValues) obj3;
                                            contentValues4.put("ITEMDC", "0");
                                            contentValues4.put("BILLDC", "0");
                                            String str = contentValues4.get("TOTAMT").toString();
                                            // The total is truncated toward zero before VAT is
                                            // computed, e.g. "12345.67" becomes "12345".
                                            String strM = String.valueOf((int) Double.parseDouble(str));
                                            // calculateVat takes the truncated total, the item's
                                            // VAT rate, MM_TRGYN and MM_TAXDIV values and the
                                            // activity's preferences, and its "vatamt" entry
                                            // becomes the new VATAMT.
                                            contentValues4.put("VATAMT", String.valueOf(AmountCalculator.calculateVat(strM, contentValues4.get("MM_VATRATE").toString(), contentValues4.get("MM_TRGYN").toString(), contentValues4.get("MM_TAXDIV").toString(), customActivity.preferences).get("vatamt")));
                                        }
                                        // The sub-items are written back only when the parsed list
                                        // has at least one element.
                                        contentValues2.put("SETITEMS", SalesDataUtils.toJsonArray(contentValuesList).toString());
                                    }
                                }
                            }
                        } catch (Exception e2) {
                            // A sub-item failure is logged as an alert and does not stop the main
                            // row from being reset.
                            customActivity.logAlert("선택상품.하위상품할인취소.오류: " + e2);
                        }
                        TextView textView = (TextView) printManager.shopName;
                        TextView textView2 = (TextView) printManager.tel;
                        // Hides the row's discount display views and clears the text of the tel
                        // view, since no discount is left to show.
                        textView.setVisibility(View.GONE);
                        ((TextView) printManager.ownerName).setVisibility(View.GONE);
                        ((ImageView) printManager.charsetName).setVisibility(View.GONE);
                        // 8 is the value of View.GONE, the same as used for the views above.
                        textView2.setVisibility(8);
                        textView2.setText("");
                        // ContentValues.get returns null for a missing key. A row without TOTAMT
                        // or the MM_ fields throws here, and the outer catch then logs it and
                        // reloads the data after ITEMDC and BILLDC were already zeroed.
                        String str2 = contentValues2.get("TOTAMT").toString();
                        // As with the sub-items, the row's total is truncated to a whole number,
                        // and that string is used both for VAT and for the displayed amount.
                        String strM2 = String.valueOf((int) Double.parseDouble(str2));
                        contentValues2.put("VATAMT", String.valueOf(AmountCalculator.calculateVat(strM2, contentValues2.get("MM_VATRATE").toString(), contentValues2.get("MM_TRGYN").toString(), contentValues2.get("MM_TAXDIV").toString(), customActivity.preferences).get("vatamt")));
                        TextView textView3 = (TextView) printManager.formatter;
                        // The display pattern comes from the activity's numberFormat setting.
                        String str3 = customActivity.numberFormat;
                        Intrinsics.checkNotNullParameter(str3, "pattern");
                        // An invalid pattern makes the constructor throw, which the outer catch
                        // logs before reloading the data.
                        DecimalFormat decimalFormat = new DecimalFormat(str3);
                        // Commas are removed before parsing; the truncated integer string contains
                        // none, so this only matters if its source changes.
                        String strReplace = StringsKt.replace(strM2.toString(), ",", "", false);
                        try {
                            // With a pattern such as "#,##0", 12345 is shown as "12,345원".
                            strM2 = decimalFormat.format(Double.parseDouble(strReplace));
                        } catch (Exception e3) {
                            // If parsing fails, the amount shown is 0 in the same pattern.
                            strM2 = decimalFormat.format(0L);
                        }
                        Intrinsics.checkNotNull(strM2);
                        textView3.setText(strM2 + "원");
                        // A reload follows both the normal end and the failure path, so the list
                        // is rebuilt from the updated data either way.
                        OrderPageFragment.reloadData(orderItemAdapter.selection, false, 3);
                        return;
                    } catch (Exception e4) {
                        e4.toString();
                        DebugLog.getMethodName();
                        // The exception text is logged as an alert to the activity before the
                        // reload.
                        orderItemAdapter.helper.logAlert("선택상품.할인취소.오류: " + e4);
                        OrderPageFragment.reloadData(orderItemAdapter.selection, false, 3);
                        return;
                    }
                }
                return;
        }
    }
}
