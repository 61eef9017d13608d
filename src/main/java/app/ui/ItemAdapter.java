/*
 * Backs a RecyclerView with one of two row kinds, fixed by variant: 0 shows table cells, and any
 * other value shows cash receipt item rows. Rows are ContentValues in items. layoutHelper, the
 * host CustomActivity, supplies sizing, colors, preferences and the number format. selectionModel,
 * the TableOrderFragment, supplies the selected floor index for cells and the chosen positions for
 * receipt rows. onCreateViewHolder inflates the variant's layout and checks that each required
 * child exists, and onBindViewHolder reads keys from the row to set text, visibility and color.
 * Binding reads items, layoutHelper and selectionModel, so all three must be set before the list
 * is laid out.
 */
package app.ui;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellevex.unionlite.R;
import app.binding.CashReceiptBinding;
import app.binding.GroupBinding;
import androidx.core.content.ContextCompat;
import app.download.CommonUtil;
import app.download.SalesDataUtils;
import app.log.DebugLog;
import app.query.JsonValues;
import app.receipt.TableOrderFragment;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;
import app.ui.swipe.SwipeDragCallback;

public final class ItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    // Selects which of the two row layouts this adapter inflates and binds
    public final int variant;
    /**
     * Row data for both variants. Cells read TB_FIDX and TB_FNM, and receipt rows read QTY,
     * TOTAMT, MM_LNM, discounts, LINK/SETITEMS, MEMO and MM_TAXDIV. getItemCount calls size() on
     * it, so it must be non-null once attached.
     */
    public ArrayList<ContentValues> items;
    /**
     * Passed to CustomActivity.applyLayoutSize for every child view, and read during binding for
     * colors, preferences, repository and numberFormat.
     */
    public CustomActivity layoutHelper;
    /**
     * Read on each bind: selectedFloorIndex to highlight a cell, and the chosenMenu keys, which
     * are adapter positions, to tint a receipt row.
     */
    public TableOrderFragment selectionModel;

    /**
     * variant is final, and every other method switches on it, so one instance never mixes the two
     * row kinds.
     */
    public ItemAdapter(int variant) {
        this.variant = variant;
    }

    @Override
    public final int getItemCount() {
        // Both variants return items.size(), so an empty list shows no rows and a null list
        // throws.
        switch (this.variant) {
            case 0:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    @Override
    public final long getItemId(int position) {
        // Ids equal the adapter position in both variants, so an id belongs to a slot rather than
        // to a row's data; inserting a row shifts the ids of every row after it.
        switch (this.variant) {
            case 0:
                return position;
            default:
                return position;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Variant 0 gives each position its own view type (position 3 gives type 3). RecyclerView
        // reuses a holder only for the same type, so cell holders are recycled per position.
        // onCreateViewHolder does not read the type.
        switch (this.variant) {
            case 0:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder viewHolder, final int position) {
        switch (this.variant) {
            case 0: {
                // This cast holds because onCreateViewHolder returns an ImageItemHolder for
                // variant 0.
                ImageItemHolder imageItemHolder = (ImageItemHolder) viewHolder;
                Object item = this.items.get(position);
                ContentValues tableValues = (ContentValues) item;
                ItemAdapter owner = imageItemHolder.owner;
                CustomActivity customActivity = owner.layoutHelper;
                GroupBinding groupBinding = imageItemHolder.binding;
                ConstraintLayout constraintLayout = groupBinding.flRootLayout;
                // Sizes are applied again on every bind, so a recycled holder gets the same
                // dimensions whatever row it showed before.
                CustomActivity.applyLayoutSize(customActivity, constraintLayout, 120, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                TextView tableText = groupBinding.tableText;
                CustomActivity.applyLayoutSize(owner.layoutHelper, tableText, null, null, 5, null, 5, null, 17, 0, 0, 0, 0, 8022);
                ImageView tableImage = groupBinding.tableImage;
                CustomActivity.applyLayoutSize(owner.layoutHelper, tableImage, 21, 21, null, null, null, null, null, 0, 0, 0, 0, 8184);
                TextView infoText = groupBinding.infoText;
                CustomActivity.applyLayoutSize(owner.layoutHelper, infoText, null, null, 6, null, 3, null, 15, 0, 0, 0, 0, 8022);
                TextView flagText = groupBinding.flagText;
                CustomActivity.applyLayoutSize(owner.layoutHelper, flagText, 1, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                View selectedLayer = groupBinding.selectedLayer;
                CustomActivity.applyLayoutSize(owner.layoutHelper, selectedLayer, null, 2, 15, null, 15, null, null, 0, 0, 0, 0, 8146);
                View emptyTable = groupBinding.emptyTable;
                // A TB_FIDX of 99999999 marks an empty table cell
                if (!tableValues.containsKey("TB_FIDX") || !Intrinsics.areEqual(tableValues.getAsString("TB_FIDX"), "99999999")) {
                    // Non-empty cells, including rows with no TB_FIDX key at all, hide the empty
                    // overlay and are highlighted only when their TB_FIDX matches the screen's
                    // selectedFloorIndex.
                    emptyTable.setVisibility(View.GONE);
                    // For example, if selectedFloorIndex is 2 and TB_FIDX reads as 2, the text
                    // turns the primary color and the selected layer shows; any other index gives
                    // black text and no layer.
                    if (owner.selectionModel.selectedFloorIndex == JsonValues.getInt(tableValues, "TB_FIDX")) {
                        DebugLog.trace();
                        tableText.setTextColor(ContextCompat.getColor(owner.layoutHelper, R.color.primary));
                        selectedLayer.setVisibility(View.VISIBLE);
                    } else {
                        DebugLog.trace();
                        tableText.setTextColor(ContextCompat.getColor(owner.layoutHelper, R.color.black));
                        selectedLayer.setVisibility(View.GONE);
                    }
                } else {
                    DebugLog.trace();
                    // Empty cells drop the cell background and hide the selection layer, so an
                    // empty cell never appears selected.
                    groupBinding.cellLayout.setBackgroundResource(0);
                    tableText.setTextColor(owner.layoutHelper.getColor(R.color.black));
                    tableText.setText("");
                    emptyTable.setVisibility(View.VISIBLE);
                    selectedLayer.setVisibility(View.GONE);
                }
                // Every cell gets its TB_FNM text after either branch, empty cells included; a
                // missing TB_FNM key makes get() return null, and toString then throws.
                tableText.setText(tableValues.get("TB_FNM").toString());
                return;
            }
            default: {
                // This cast holds because onCreateViewHolder returns a ChoiceItemViewHolder for
                // every non-zero variant.
                ChoiceItemViewHolder buttonRowHolder = (ChoiceItemViewHolder) viewHolder;
                Object row = this.items.get(position);
                ContentValues rowValues = (ContentValues) row;
                ItemAdapter rowOwner = buttonRowHolder.owner;
                CustomActivity customActivity = rowOwner.layoutHelper;
                CashReceiptBinding cashReceiptBinding = buttonRowHolder.binding;
                ConstraintLayout rootLayout = cashReceiptBinding.ssiRootLayout;
                View extraChargeRow = cashReceiptBinding.extraChargeRow;
                TextView extraChargeAmount = cashReceiptBinding.extraChargeAmount;
                TextView extraChargeLabel = cashReceiptBinding.extraChargeLabel;
                // As with cells, every receipt-row view is resized on each bind before any text or
                // visibility is set.
                CustomActivity.applyLayoutSize(customActivity, rootLayout, null, null, null, 2, null, null, null, 0, 10, 0, 10, 5614);
                TextView itemNameText = cashReceiptBinding.itemName;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, itemNameText, null, null, null, null, null, null, 15, 0, 0, 0, 0, 8062);
                TextView quantityText = cashReceiptBinding.quantityText;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, quantityText, 40, null, null, null, null, null, 15, 0, 0, 0, 0, 8060);
                TextView totalAmountText = cashReceiptBinding.totalAmountText;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, totalAmountText, 100, null, null, null, 15, null, 15, 0, 0, 0, 0, 8028);
                View setItemsDivider = cashReceiptBinding.setItemsDivider;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, setItemsDivider, null, null, null, 10, null, null, 14, 0, 0, 0, 0, 8046);
                TextView setItemsText = cashReceiptBinding.setItemsText;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, setItemsText, null, null, 5, null, 10, null, 14, 0, 0, 0, 0, 8022);
                TextView setTotalText = cashReceiptBinding.setTotalText;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, setTotalText, null, null, null, null, null, null, 14, 0, 0, 0, 0, 8062);
                View discountDivider = (TextView) cashReceiptBinding.discountDivider;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, discountDivider, null, null, null, 10, null, null, 14, 0, 0, 0, 0, 8046);
                View discountLabel = (TextView) cashReceiptBinding.discountLabel;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, discountLabel, null, null, 5, null, null, null, 14, 0, 0, 0, 0, 8054);
                TextView discountAmountText = cashReceiptBinding.discountAmountText;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, discountAmountText, null, null, null, null, null, null, 14, 0, 0, 0, 0, 8062);
                View memoDivider = (TextView) cashReceiptBinding.memoDivider;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, memoDivider, null, null, null, 10, null, null, 14, 0, 0, 0, 0, 8046);
                View memoLabel = (TextView) cashReceiptBinding.memoLabel;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, memoLabel, null, null, 5, null, null, null, 14, 0, 0, 0, 0, 8054);
                TextView memoText = cashReceiptBinding.memoText;
                CustomActivity.applyLayoutSize(rowOwner.layoutHelper, memoText, null, null, 5, null, null, null, 14, 0, 0, 0, 0, 8054);
                // When QTY matches "0", the repository's zero-quantity label replaces the count;
                // otherwise QTY 3 shows as "x3".
                if (JsonValues.valueEquals(rowValues, "QTY", "0")) {
                    quantityText.setText(customActivity.repository.zeroQuantityLabel());
                } else {
                    quantityText.setText("x" + rowValues.get("QTY"));
                }
                // discount sums the row's ITEMDC and BILLDC, and later those of each set
                // component. A missing or empty ITEMDC starts the sum at 0, and BILLDC goes
                // through addToDouble with the running sum as its base.
                double discount;
                if (rowValues.get("ITEMDC") == null || rowValues.get("ITEMDC").equals("")) {
                    discount = 0.0d;
                } else {
                    discount = JsonValues.addToDouble(rowValues, "ITEMDC", 0.0d);
                }
                if (rowValues.get("BILLDC") != null && !rowValues.get("BILLDC").equals("")) {
                    discount = JsonValues.addToDouble(rowValues, "BILLDC", discount);
                }
                // The set views are hidden first so a recycled holder does not keep a previous
                // row's set lines. They show again only when LINK is non-empty, SETITEMS exists
                // and at least one set item parses.
                setItemsDivider.setVisibility(View.GONE);
                setItemsText.setVisibility(View.GONE);
                setTotalText.setVisibility(View.GONE);
                // Any exception in this block, JSON parse errors included, is logged through
                // logAlert and hides the three set views again.
                try {
                    if (rowValues.containsKey("LINK") && rowValues.get("LINK").toString().length() > 0) {
                        if (rowValues.containsKey("SETITEMS")) {
                            Object setItems = rowValues.get("SETITEMS");
                            SharedPreferences salesPreferences = SalesDataUtils.preferences;
                            // SETITEMS holds a JSON array as text, and each array element becomes
                            // one ContentValues in setItemList.
                            ArrayList setItemList = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                            if (setItemList.size() > 0) {
                                setItemsDivider.setVisibility(View.VISIBLE);
                                setItemsText.setVisibility(View.VISIBLE);
                                setTotalText.setVisibility(View.VISIBLE);
                                Iterator it = setItemList.iterator();
                                String setItemNames = "";
                                while (it.hasNext()) {
                                    Object next = it.next();
                                    ContentValues setItem = (ContentValues) next;
                                    if (setItemNames.length() == 0) {
                                        String setItemName = setItem.getAsString("MM_LNM");
                                        setItemNames = setItemNames + StringsKt.replace(setItemName, " ", "\u00a0", false);
                                    } else {
                                        String setItemName = setItem.getAsString("MM_LNM");
                                        setItemNames = setItemNames + "/" + StringsKt.replace(setItemName, " ", "\u00a0", false);
                                    }
                                    // Each set item's ITEMDC and BILLDC are added to the row's
                                    // discount: a row sum of 800 and one set item with ITEMDC 200
                                    // shows 1000. Non-numeric text throws NumberFormatException
                                    // into the outer catch, and any amounts already added stay in
                                    // discount.
                                    if (setItem.containsKey("ITEMDC") && setItem.get("ITEMDC").toString().length() > 0) {
                                        discount = Double.parseDouble(setItem.get("ITEMDC").toString()) + discount;
                                    }
                                    if (setItem.containsKey("BILLDC") && setItem.get("BILLDC").toString().length() > 0) {
                                        discount = discount + Double.parseDouble(setItem.get("BILLDC").toString());
                                    }
                                }
                                setItemsText.setText(setItemNames);
                                // A missing SETTOTAMT throws on toString and lands in the outer
                                // catch.
                                String setTotal = rowValues.get("SETTOTAMT").toString();
                                String pattern = customActivity.numberFormat;
                                NumberFormat decimalFormat = new DecimalFormat(pattern);
                                String formatted;
                                try {
                                    // Commas are stripped before parsing, so "12,000" becomes
                                    // 12000 and is formatted with the activity's numberFormat
                                    // pattern; text that still fails to parse is shown as zero in
                                    // that pattern.
                                    formatted = decimalFormat.format(Double.parseDouble(StringsKt.replace(setTotal, ",", "", false)));
                                } catch (Exception e) {
                                    formatted = decimalFormat.format(0L);
                                }
                                setTotalText.setText(formatted + "원");
                            }
                        }
                    }
                } catch (Exception e) {
                    customActivity.logAlert("하위상품.세트구성.오류: " + e);
                    setItemsDivider.setVisibility(View.GONE);
                    setItemsText.setVisibility(View.GONE);
                    setTotalText.setVisibility(View.GONE);
                }
                // The extra charge row shows only when the saleTimeDiv preference is non-zero and
                // MM_ITEMSALETYPE is exactly "1". It is hidden when the preference is 0 or the
                // type is missing, empty or any other value.
                try {
                    SharedPreferences sharedPreferences = customActivity.preferences;
                    if (sharedPreferences.getInt("saleTimeDiv", 0) != 0) {
                        if (rowValues.containsKey("MM_ITEMSALETYPE") && rowValues.get("MM_ITEMSALETYPE").toString().length() > 0) {
                            if (Intrinsics.areEqual(rowValues.get("MM_ITEMSALETYPE").toString(), "1")) {
                                extraChargeRow.setVisibility(View.VISIBLE);
                                extraChargeLabel.setVisibility(View.VISIBLE);
                                extraChargeAmount.setVisibility(View.VISIBLE);
                                extraChargeLabel.setText("추가요금");
                                // Failures while computing or formatting the charge are caught
                                // here and hide only the three extra-charge views; the outer catch
                                // covers the preference and type checks.
                                try {
                                    // calculateOverAmount returns the charge as text, which is
                                    // then comma-stripped, parsed and formatted the same way as
                                    // the set total.
                                    String overAmount = SalesDataUtils.calculateOverAmount(rowValues);
                                    String pattern = customActivity.numberFormat;
                                    NumberFormat decimalFormat = new DecimalFormat(pattern);
                                    String formatted;
                                    try {
                                        formatted = decimalFormat.format(Double.parseDouble(StringsKt.replace(overAmount.toString(), ",", "", false)));
                                    } catch (Exception e) {
                                        formatted = decimalFormat.format(0L);
                                    }
                                    extraChargeAmount.setText(formatted + "원");
                                } catch (Exception e) {
                                    customActivity.logAlert("추가요금 구성.오류: " + e);
                                    extraChargeRow.setVisibility(View.GONE);
                                    extraChargeLabel.setVisibility(View.GONE);
                                    extraChargeAmount.setVisibility(View.GONE);
                                }
                            } else {
                                extraChargeRow.setVisibility(View.GONE);
                                extraChargeLabel.setVisibility(8);
                                extraChargeAmount.setVisibility(8);
                            }
                        } else {
                            extraChargeRow.setVisibility(8);
                            extraChargeLabel.setVisibility(8);
                            extraChargeAmount.setVisibility(8);
                        }
                    } else {
                        extraChargeRow.setVisibility(8);
                        extraChargeLabel.setVisibility(8);
                        extraChargeAmount.setVisibility(8);
                    }
                } catch (Exception e) {
                    customActivity.logAlert("추가요금 구성.오류: " + e);
                    extraChargeRow.setVisibility(View.GONE);
                    extraChargeLabel.setVisibility(View.GONE);
                    extraChargeAmount.setVisibility(View.GONE);
                }
                try {
                    // A present, non-empty MEMO shows the memo group; otherwise the text is
                    // cleared and the group hidden. A MEMO key holding null throws at the equals
                    // call, so the catch only logs and neither branch sets visibility.
                    if (rowValues.containsKey("MEMO") && !rowValues.get("MEMO").equals("")) {
                        memoText.setText(rowValues.get("MEMO").toString());
                        memoDivider.setVisibility(View.VISIBLE);
                        memoLabel.setVisibility(View.VISIBLE);
                        memoText.setVisibility(View.VISIBLE);
                    } else {
                        memoText.setText("");
                        memoDivider.setVisibility(View.GONE);
                        memoLabel.setVisibility(View.GONE);
                        memoText.setVisibility(View.GONE);
                    }
                } catch (Exception e) {
                    customActivity.logAlert("메모 추가.오류: " + e);
                }
                String taxMark;
                if (rowValues.containsKey("MM_TAXDIV") && Intrinsics.areEqual(rowValues.getAsString("MM_TAXDIV"), "2")) {
                    taxMark = "*";
                } else {
                    taxMark = "";
                }
                String itemName = rowValues.get("MM_LNM").toString();
                itemNameText.setText(taxMark.concat(StringsKt.replace(itemName, " ", "\u00a0", false)));
                totalAmountText.setVisibility(View.VISIBLE);
                // Only a positive total discount shows the discount lines, as "- " plus the
                // formatted amount and "원". A zero or negative total hides them and clears the
                // text, so a recycled row shows no old discount.
                if (discount > 0.0d) {
                    discountDivider.setVisibility(View.VISIBLE);
                    discountLabel.setVisibility(View.VISIBLE);
                    discountAmountText.setVisibility(View.VISIBLE);
                    Double discountValue = discount;
                    String pattern = customActivity.numberFormat;
                    NumberFormat discountFormat = JsonValues.newDecimalFormat(pattern, "pattern", pattern);
                    String formattedDiscount;
                    try {
                        // The Double is turned back into text and parsed again; from 10^7 up its
                        // toString uses exponent form, such as "1.0E7", which parseDouble still
                        // reads.
                        formattedDiscount = discountFormat.format(Double.parseDouble(StringsKt.replace(discountValue.toString(), ",", "", false)));
                    } catch (Exception e) {
                        formattedDiscount = discountFormat.format(0L);
                    }
                    discountAmountText.setText("- " + formattedDiscount + "원");
                } else {
                    discountDivider.setVisibility(View.GONE);
                    discountLabel.setVisibility(View.GONE);
                    discountAmountText.setVisibility(View.GONE);
                    discountAmountText.setText("");
                }
                // TOTAMT is parsed outside any try, so a missing or non-numeric TOTAMT throws out
                // of onBindViewHolder; only the formatting step below falls back to zero.
                Double totalAmount = Double.parseDouble(rowValues.get("TOTAMT").toString());
                String totalPattern = customActivity.numberFormat;
                NumberFormat totalFormat = JsonValues.newDecimalFormat(totalPattern, "pattern", totalPattern);
                String formattedTotal;
                try {
                    formattedTotal = totalFormat.format(Double.parseDouble(StringsKt.replace(totalAmount.toString(), ",", "", false)));
                } catch (Exception e) {
                    formattedTotal = totalFormat.format(0L);
                }
                CommonUtil.setConcatText(formattedTotal, "원", totalAmountText);
                // chosenMenu is keyed by adapter position: a row whose current position is a key
                // gets the selected_cash_receint color, and any other row is set to color 0, which
                // is fully transparent.
                boolean isChosen = rowOwner.selectionModel.chosenMenu.containsKey(position);
                View rowBackground = cashReceiptBinding.ssiRootLayout;
                if (isChosen) {
                    rowBackground.setBackgroundColor(customActivity.getColor(R.color.selected_cash_receint));
                } else {
                    rowBackground.setBackgroundColor(0);
                }
                return;
            }
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.variant) {
            case 0: {
                // The layout depends only on variant. Required children are looked up one by one,
                // and missingId holds the id being checked, so the first null lookup stops the
                // chain and that id is reported.
                View view = CommonUtil.inflateLayout(parent, "parent", R.layout.item_tap_table_grid_cell, parent, false);
                int missingId = R.id.fl_root_layout;
                ConstraintLayout flRootLayout = (ConstraintLayout) SwipeDragCallback.findDescendantView(view, R.id.fl_root_layout);
                if (flRootLayout != null) {
                    ConstraintLayout rootLayout = (ConstraintLayout) view;
                    missingId = R.id.ll_table_box;
                    TextView tableBox = (TextView) SwipeDragCallback.findDescendantView(view, R.id.ll_table_box);
                    if (tableBox != null) {
                        missingId = R.id.table_text;
                        TextView tableText = (TextView) SwipeDragCallback.findDescendantView(view, R.id.table_text);
                        if (tableText != null) {
                            missingId = R.id.tapTableCardImage;
                            ImageView tableImage = (ImageView) SwipeDragCallback.findDescendantView(view, R.id.tapTableCardImage);
                            if (tableImage != null) {
                                missingId = R.id.tv_table_flag;
                                TextView tableFlag = (TextView) SwipeDragCallback.findDescendantView(view, R.id.tv_table_flag);
                                if (tableFlag != null) {
                                    missingId = R.id.vw_empty_table;
                                    View emptyTable = SwipeDragCallback.findDescendantView(view, R.id.vw_empty_table);
                                    if (emptyTable != null) {
                                        missingId = R.id.vw_selectedLayer;
                                        View selectedLayer = SwipeDragCallback.findDescendantView(view, R.id.vw_selectedLayer);
                                        if (selectedLayer != null) {
                                            return new ImageItemHolder(this, new GroupBinding(rootLayout, flRootLayout, rootLayout, tableBox, tableText, tableImage, tableFlag, emptyTable, selectedLayer));
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Reached when any lookup returns null; getResourceName turns missingId into its
                // full resource name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
            default: {
                // The receipt row needs fifteen children, found with the same missingId tracking.
                // The last three are looked up by numeric id rather than through R fields.
                View view = CommonUtil.inflateLayout(parent, "parent", R.layout.item_buttom_cash_item, parent, false);
                int missingId = R.id.discountLabel;
                TextView discountLabel = (TextView) SwipeDragCallback.findDescendantView(view, R.id.discountLabel);
                if (discountLabel != null) {
                    missingId = R.id.itemDiscountLine;
                    TextView itemDiscountLine = (TextView) SwipeDragCallback.findDescendantView(view, R.id.itemDiscountLine);
                    if (itemDiscountLine != null) {
                        missingId = R.id.itemDiscountLine2;
                        TextView itemDiscountLine2 = (TextView) SwipeDragCallback.findDescendantView(view, R.id.itemDiscountLine2);
                        if (itemDiscountLine2 != null) {
                            missingId = R.id.itemDiscountPrice;
                            TextView itemDiscountPrice = (TextView) SwipeDragCallback.findDescendantView(view, R.id.itemDiscountPrice);
                            if (itemDiscountPrice != null) {
                                missingId = R.id.iv_menu_option;
                                TextView menuOption = (TextView) SwipeDragCallback.findDescendantView(view, R.id.iv_menu_option);
                                if (menuOption != null) {
                                    missingId = R.id.memoLabel;
                                    TextView memoLabel = (TextView) SwipeDragCallback.findDescendantView(view, R.id.memoLabel);
                                    if (memoLabel != null) {
                                        missingId = R.id.memoLine;
                                        TextView memoLine = (TextView) SwipeDragCallback.findDescendantView(view, R.id.memoLine);
                                        if (memoLine != null) {
                                            missingId = R.id.memoRow;
                                            TextView memoRow = (TextView) SwipeDragCallback.findDescendantView(view, R.id.memoRow);
                                            if (memoRow != null) {
                                                missingId = R.id.quantityText;
                                                TextView quantityText = (TextView) SwipeDragCallback.findDescendantView(view, R.id.quantityText);
                                                if (quantityText != null) {
                                                    missingId = R.id.itemNameMain;
                                                    TextView itemNameMain = (TextView) SwipeDragCallback.findDescendantView(view, R.id.itemNameMain);
                                                    if (itemNameMain != null) {
                                                        missingId = R.id.itemDiscountPrice2;
                                                        TextView itemDiscountPrice2 = (TextView) SwipeDragCallback.findDescendantView(view, R.id.itemDiscountPrice2);
                                                        if (itemDiscountPrice2 != null) {
                                                            missingId = R.id.memoRow2;
                                                            TextView memoRow2 = (TextView) SwipeDragCallback.findDescendantView(view, R.id.memoRow2);
                                                            if (memoRow2 != null) {
                                                                missingId = 2131364490;
                                                                TextView thirteenthView = (TextView) SwipeDragCallback.findDescendantView(view, 2131364490);
                                                                if (thirteenthView != null) {
                                                                    missingId = 2131364491;
                                                                    TextView fourteenthView = (TextView) SwipeDragCallback.findDescendantView(view, 2131364491);
                                                                    if (fourteenthView != null) {
                                                                        missingId = 2131364492;
                                                                        TextView fifteenthView = (TextView) SwipeDragCallback.findDescendantView(view, 2131364492);
                                                                        if (fifteenthView != null) {
                                                                            ConstraintLayout rootLayout = (ConstraintLayout) view;
                                                                            // rootLayout is passed as both the first and the
                                                                            // last argument. Arguments bind by position, so
                                                                            // their order must match CashReceiptBinding's
                                                                            // constructor.
                                                                            return new ChoiceItemViewHolder(this, new CashReceiptBinding(rootLayout, discountLabel, itemDiscountLine, itemDiscountLine2, itemDiscountPrice, menuOption, memoLabel, memoLine, memoRow, quantityText, itemNameMain, itemDiscountPrice2, memoRow2, thirteenthView, fourteenthView, fifteenthView, rootLayout));
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                // Names the first child whose lookup returned null, found through missingId.
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
            }
        }
    }

    // The names the table screen (TableOrderFragment) sets the adapter up by.

    /** The rows (items). */
    public ArrayList<ContentValues> getDataList() {
        return items;
    }

    /**
     * Only swaps the list reference; it sends no change notification to the RecyclerView.
     */
    public void setDataList(ArrayList<ContentValues> dataList) {
        this.items = dataList;
    }

    /** The host activity (layoutHelper). */
    public CustomActivity getActivity() {
        return layoutHelper;
    }

    public void setActivity(CustomActivity activity) {
        this.layoutHelper = activity;
    }

    /** The table screen the rows read their selection from (selectionModel). */
    public TableOrderFragment getListener() {
        return selectionModel;
    }

    /**
     * selectionModel is read on every bind, so a selection change appears only once the affected
     * rows are bound again.
     */
    public void setListener(TableOrderFragment listener) {
        this.selectionModel = listener;
    }
}
