/*
 * Feeds a RecyclerView with rows built from ContentValues maps, in one of three layouts fixed per
 * adapter by type rather than per position: menu groups, menu items or order lines.
 * onCreateViewHolder inflates the chosen layout, checks that each required child view exists and
 * wraps them in a binding and holder. onBindViewHolder then reads the row's keys and fills text,
 * colors and visibility. The presenter supplies layout sizing, colors, the DecimalFormat pattern
 * and logging, and the fragment supplies the selected group index, so both must be set before rows
 * bind.
 */
package app.order.ui;

import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.query.JsonValues;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import app.delivery.DeliveryOrderFragment;
import app.binding.FavoriteBinding;
import app.binding.HomeBinding;

import app.api.ApiClient;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import app.ui.swipe.SwipeDragCallback;

/**
 * Raw-typed adapter; holders are cast to GroupViewHolder, MenuViewHolder or DateHelper by type,
 * and viewType is not consulted anywhere.
 */
public final class OrderItemAdapter extends RecyclerView.Adapter {
    /**
     * Rows as ContentValues; bind casts each element, so any other element type throws
     * ClassCastException. It must be assigned before the RecyclerView asks for the item count.
     */
    public ArrayList dataList;
    /**
     * Read only by group rows, whose selection state comes from its selectedGroupIndex.
     */
    public DeliveryOrderFragment fragment;
    /**
     * Supplies layout sizing, colors, the numberFormat pattern, the repository and logAlert to the
     * binds.
     */
    public CustomActivity presenter;
    // Row layout: 0 = menu group, 1 = menu item, anything else = order line
    public final int type;

    /**
     * Leaves dataList, presenter and fragment unset, so they have to be assigned through the
     * public fields or setItems before the adapter is used.
     */
    public OrderItemAdapter(int type) {
        this.type = type;
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.type) {
            case 0:
                View groupMenuView = CommonUtil.inflateLayout(parent, "parent", 2131558473, parent, false);
                ConstraintLayout groupLayout = (ConstraintLayout) groupMenuView;
                // i holds the ID about to be looked up, so when a lookup returns null the
                // exception below names exactly that view; for example, if the group code view is
                // missing, i is 2131363787 when the chain falls through.
                int i = 2131363784;
                TextView groupName = (TextView) SwipeDragCallback.findDescendantView(groupMenuView, 2131363784);
                if (groupName != null) {
                    i = 2131363787;
                    TextView groupCode = (TextView) SwipeDragCallback.findDescendantView(groupMenuView, 2131363787);
                    if (groupCode != null) {
                        i = 2131365020;
                        View selectedMarker = SwipeDragCallback.findDescendantView(groupMenuView, 2131365020);
                        if (selectedMarker != null) {
                            i = 2131365021;
                            View clickTarget = SwipeDragCallback.findDescendantView(groupMenuView, 2131365021);
                            if (clickTarget != null) {
                                // The root layout is passed twice, once as the holder's root and
                                // once as groupRoot, the view later sized in bind.
                                ApiClient binding = new ApiClient(groupLayout, groupLayout, groupName, groupCode, selectedMarker, clickTarget);
                                return new GroupViewHolder(this, binding);
                            }
                        }
                    }
                }
                // Reached only when one of the lookups above returned null; the resource name
                // makes the message readable.
                String resourceName = groupMenuView.getResources().getResourceName(i);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            case 1:
                View itemView = CommonUtil.inflateLayout(parent, "parent", 2131558474, parent, false);
                ConstraintLayout itemLayout = (ConstraintLayout) itemView;
                // Same missing-view tracking as the group branch: i2 ends on the first absent view
                // among name, count and price.
                int i2 = 2131363851;
                TextView nameText = (TextView) SwipeDragCallback.findDescendantView(itemView, 2131363851);
                if (nameText != null) {
                    i2 = 2131363858;
                    TextView countText = (TextView) SwipeDragCallback.findDescendantView(itemView, 2131363858);
                    if (countText != null) {
                        i2 = 2131363859;
                        TextView priceText = (TextView) SwipeDragCallback.findDescendantView(itemView, 2131363859);
                        if (priceText != null) {
                            FavoriteBinding binding2 = new FavoriteBinding(itemLayout, nameText, countText, priceText);
                            return new MenuViewHolder(this, binding2);
                        }
                    }
                }
                String resourceName2 = itemView.getResources().getResourceName(i2);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName2));
            default:
                // Order-line layout with eighteen required children; i3 is advanced before each
                // lookup so the thrown message points to the first one not found.
                View dateItemView = CommonUtil.inflateLayout(parent, "parent", 2131558476, parent, false);
                int i3 = 2131362678;
                TextView itemName = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362678);
                if (itemName != null) {
                    i3 = 2131362679;
                    TextView quantityText = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362679);
                    if (quantityText != null) {
                        i3 = 2131362680;
                        TextView memoLabel = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362680);
                        if (memoLabel != null) {
                            i3 = 2131362681;
                            TextView memo = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362681);
                            if (memo != null) {
                                i3 = 2131362682;
                                ImageView memoDivider = (ImageView) SwipeDragCallback.findDescendantView(dateItemView, 2131362682);
                                if (memoDivider != null) {
                                    i3 = 2131362683;
                                    TextView setItemsNames = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362683);
                                    if (setItemsNames != null) {
                                        i3 = 2131362684;
                                        TextView setItemsTotal = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362684);
                                        if (setItemsTotal != null) {
                                            i3 = 2131362687;
                                            TextView setItemsDivider = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362687);
                                            if (setItemsDivider != null) {
                                                i3 = 2131362688;
                                                TextView unitPrice = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362688);
                                                if (unitPrice != null) {
                                                    i3 = 2131362689;
                                                    TextView discountText = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362689);
                                                    if (discountText != null) {
                                                        i3 = 2131362690;
                                                        TextView discountDivider = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362690);
                                                        if (discountDivider != null) {
                                                            i3 = 2131362691;
                                                            ImageView discountIcon = (ImageView) SwipeDragCallback.findDescendantView(dateItemView, 2131362691);
                                                            if (discountIcon != null) {
                                                                i3 = 2131362693;
                                                                TextView memoDivider2 = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362693);
                                                                if (memoDivider2 != null) {
                                                                    i3 = 2131362695;
                                                                    TextView discountGroup = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362695);
                                                                    if (discountGroup != null) {
                                                                        i3 = 2131362696;
                                                                        TextView setItemsGroup = (TextView) SwipeDragCallback.findDescendantView(dateItemView, 2131362696);
                                                                        if (setItemsGroup != null) {
                                                                            i3 = 2131362697;
                                                                            LinearLayout setItems = (LinearLayout) SwipeDragCallback.findDescendantView(dateItemView, 2131362697);
                                                                            if (setItems != null) {
                                                                                i3 = 2131362698;
                                                                                AppCompatImageView memoBackground = (AppCompatImageView) SwipeDragCallback.findDescendantView(dateItemView, 2131362698);
                                                                                if (memoBackground != null) {
                                                                                    i3 = 2131362699;
                                                                                    AppCompatImageView setItemsBackground = (AppCompatImageView) SwipeDragCallback.findDescendantView(dateItemView, 2131362699);
                                                                                    if (setItemsBackground != null) {
                                                                                        HomeBinding binding3 = new HomeBinding((ConstraintLayout) dateItemView, itemName, quantityText, memoLabel, memo, memoDivider, setItemsNames, setItemsTotal, setItemsDivider, unitPrice, discountText, discountDivider, discountIcon, memoDivider2, discountGroup, setItemsGroup, setItems, memoBackground, setItemsBackground);
                                                                                        // DateHelper is the order-line holder;
                                                                                        // onBindViewHolder casts back to it and reads its
                                                                                        // adapter and binding.
                                                                                        return new DateHelper(this, binding3);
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
                        }
                    }
                }
                String resourceName3 = dateItemView.getResources().getResourceName(i3);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName3));
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Casts the holder to the class created for the same type in onCreateViewHolder; since
        // type is final, the pair matches.
        switch (this.type) {
            case 0: {
                GroupViewHolder groupHolder = (GroupViewHolder) holder;
                // -1 is RecyclerView.NO_POSITION; a bind at that position changes nothing on the
                // row.
                if (position != -1) {
                    ContentValues group = (ContentValues) this.dataList.get(position);
                    // Selected when this row's index equals the fragment's selectedGroupIndex;
                    // fragment must be non-null here.
                    boolean selected = position == this.fragment.selectedGroupIndex;
                    OrderItemAdapter orderItemAdapter = groupHolder.adapter;
                    CustomActivity presenter = orderItemAdapter.presenter;
                    ApiClient apiClient = groupHolder.binding;
                    ConstraintLayout constraintLayout = (ConstraintLayout) apiClient.groupRoot;
                    CustomActivity.applyLayoutSize(presenter, constraintLayout, 120, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                    TextView groupName = (TextView) apiClient.groupName;
                    CustomActivity.applyLayoutSize(orderItemAdapter.presenter, groupName, null, null, 5, null, 5, null, 17, 0, 0, 0, 0, 8022);
                    TextView groupCode = (TextView) apiClient.groupCode;
                    CustomActivity.applyLayoutSize(orderItemAdapter.presenter, groupCode, 1, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                    try {
                        groupName.setText(group.getAsString("TC_GRPNM"));
                        // Color and marker are only touched for rows with an MG_CODE other than
                        // 99999999; other rows keep whatever color and marker visibility the
                        // recycled view last had.
                        if (group.containsKey("MG_CODE") && !Intrinsics.areEqual(group.getAsString("MG_CODE"), "99999999")) {
                            // Two color resources distinguish the selected row from the rest; the
                            // marker view follows the same flag.
                            groupName.setTextColor(orderItemAdapter.presenter.getColor(selected ? 2131100621 : 2131099699));
                            ((View) apiClient.selectedMarker).setVisibility(selected ? View.VISIBLE : View.GONE);
                            groupName.setVisibility(View.VISIBLE);
                        }
                    } catch (Exception e) {
                        // Any exception in the block above blanks the name instead of propagating
                        // out of bind.
                        groupName.setText("");
                    }
                }
                return;
            }
            case 1: {
                MenuViewHolder menuHolder = (MenuViewHolder) holder;
                // Unlike group rows, there is no NO_POSITION check here.
                ContentValues menu = (ContentValues) this.dataList.get(position);
                OrderItemAdapter orderItemAdapter = menuHolder.adapter;
                CustomActivity presenter2 = orderItemAdapter.presenter;
                FavoriteBinding binding = menuHolder.binding;
                ConstraintLayout root = binding.root;
                CustomActivity.applyLayoutSize(presenter2, root, null, null, 8, 8, 8, 8, null, 0, 0, 0, 0, 8070);
                TextView nameText = binding.nameText;
                CustomActivity.applyLayoutSize(orderItemAdapter.presenter, nameText, null, null, 9, 11, 9, null, 16, 0, 0, 0, 0, 8006);
                TextView countText = binding.countText;
                CustomActivity.applyLayoutSize(orderItemAdapter.presenter, countText, null, null, 9, null, null, 5, 17, 0, 0, 0, 0, 7990);
                TextView priceText = binding.priceText;
                CustomActivity.applyLayoutSize(orderItemAdapter.presenter, priceText, null, null, 9, null, 9, 15, 16, 0, 0, 0, 0, 7958);
                // Rows whose MM_CODE is 99999999 get no text at all, so a recycled view keeps its
                // previous name and price.
                if (!JsonValues.valueEquals(menu, "MM_CODE", "99999999")) {
                    // Spaces become non-breaking spaces so the TextView cannot break lines at
                    // them.
                    nameText.setText(StringUtils.replaceChars(menu.get("MM_LNM").toString(), " ", "\u00a0"));
                    // When MM_OPENDIV equals 1 the price comes from MM_SCOST; any other value
                    // shows the fixed label below instead of a number.
                    if (JsonValues.valueEquals(menu, "MM_OPENDIV", "1")) {
                        String cost = menu.get("MM_SCOST").toString();
                        String pattern = orderItemAdapter.presenter.numberFormat;
                        NumberFormat format = new DecimalFormat(pattern);
                        String formattedCost;
                        try {
                            // Commas are stripped before parsing, so "12,000" parses as 12000.0
                            // and is reformatted with the presenter's pattern; any parse failure
                            // formats 0 instead of throwing.
                            formattedCost = format.format(Double.parseDouble(StringUtils.replaceChars(cost.toString(), ",", "")));
                        } catch (Exception e) {
                            formattedCost = format.format(0L);
                        }
                        // Writes the formatted cost into priceText with 원 as suffix.
                        CommonUtil.setTextWithSuffix(formattedCost, "원", priceText);
                    } else {
                        priceText.setText("싯가");
                    }
                }
                return;
            }
            default: {
                DateHelper dateHolder = (DateHelper) holder;
                ContentValues orderItem = (ContentValues) this.dataList.get(position);
                // A quantity of exactly "0" shows the repository's weekdayLabel in place of a
                // count; otherwise the count gets an x prefix, so QTY 3 shows x3.
                boolean qtyZero = JsonValues.valueEquals(orderItem, "QTY", "0");
                OrderItemAdapter orderItemAdapter2 = dateHolder.adapter;
                HomeBinding binding4 = dateHolder.binding;
                if (qtyZero) {
                    binding4.quantityText.setText(orderItemAdapter2.presenter.repository.weekdayLabel());
                } else {
                    binding4.quantityText.setText("x" + orderItem.get("QTY"));
                }
                boolean hasItemDiscount = orderItem.containsKey("ITEMDC");
                // Running discount for the row: ITEMDC first, when present and non-empty, then
                // BILLDC on top through addToDouble with the running value as base; set components
                // add theirs further down.
                double itemDiscount = 0.0d;
                if (hasItemDiscount && JsonValues.valueLength(orderItem, "ITEMDC") > 0) {
                    itemDiscount = JsonValues.addToDouble(orderItem, "ITEMDC", 0.0d);
                }
                double totalDiscount = orderItem.containsKey("BILLDC") && JsonValues.valueLength(orderItem, "BILLDC") > 0
                        ? JsonValues.addToDouble(orderItem, "BILLDC", itemDiscount) : itemDiscount;
                View setItemsDivider = binding4.setItemsDivider;
                // Set-item views are hidden before any checks so a recycled row does not show the
                // previous row's set details when this row has none.
                setItemsDivider.setVisibility(View.GONE);
                TextView setItemsNames = binding4.setItemsNames;
                setItemsNames.setVisibility(View.GONE);
                TextView setItemsTotal = binding4.setItemsTotal;
                setItemsTotal.setVisibility(View.GONE);
                try {
                    // An empty string and the literal empty JSON array [] both count as no set
                    // items.
                    if (orderItem.containsKey("SETITEMS") && orderItem.get("SETITEMS").toString().length() > 0
                            && !Intrinsics.areEqual(orderItem.get("SETITEMS").toString(), "[]")) {
                        Object setItemsJson = orderItem.get("SETITEMS");
                        SharedPreferences user = SalesDataUtils.preferences;
                        // SETITEMS is parsed as a JSON array and turned into a list of
                        // ContentValues, one per set component.
                        ArrayList setData = SalesDataUtils.toContentValuesList(JsonParser.parse(setItemsJson.toString()).getAsJsonArray());
                        if (!setData.isEmpty()) {
                            setItemsDivider.setVisibility(View.VISIBLE);
                            setItemsNames.setVisibility(View.VISIBLE);
                            setItemsTotal.setVisibility(View.VISIBLE);
                            Iterator iterator = setData.iterator();
                            String str = "";
                            while (iterator.hasNext()) {
                                ContentValues setItem = (ContentValues) iterator.next();
                                // The first name is added bare and later ones after a slash, so
                                // components Cola and Fries give Cola/Fries, with spaces turned
                                // into non-breaking spaces.
                                if (str.length() == 0) {
                                    String asString2 = setItem.getAsString("MM_LNM");
                                    str = str + StringUtils.replaceChars(asString2, " ", "\u00a0");
                                } else {
                                    String asString3 = setItem.getAsString("MM_LNM");
                                    str = str + "/" + StringUtils.replaceChars(asString3, " ", "\u00a0");
                                }
                                if (setItem.containsKey("ITEMDC") && setItem.get("ITEMDC").toString().length() > 0) {
                                    // Each component's ITEMDC and BILLDC add to the row discount,
                                    // so a component with ITEMDC 300 and BILLDC 100 raises it by
                                    // 400; a non-numeric value throws into the catch below.
                                    totalDiscount += Double.parseDouble(setItem.get("ITEMDC").toString());
                                }
                                if (setItem.containsKey("BILLDC") && setItem.get("BILLDC").toString().length() > 0) {
                                    totalDiscount += Double.parseDouble(setItem.get("BILLDC").toString());
                                }
                            }
                            setItemsNames.setText(str);
                            // SETTOTAMT is formatted like the menu price: commas stripped, a parse
                            // failure shown as 0, and 원 appended.
                            String setTotal = orderItem.get("SETTOTAMT").toString();
                            String pattern = orderItemAdapter2.presenter.numberFormat;
                            NumberFormat format = new DecimalFormat(pattern);
                            String formattedTotal;
                            try {
                                formattedTotal = format.format(Double.parseDouble(StringUtils.replaceChars(setTotal.toString(), ",", "")));
                            } catch (Exception e) {
                                formattedTotal = format.format(0L);
                            }
                            setItemsTotal.setText(formattedTotal + "원");
                        }
                    }
                } catch (Exception e4) {
                    // On any failure the set section is hidden again and the error logged;
                    // discounts already added from earlier components stay in the total.
                    orderItemAdapter2.presenter.logAlert("선택상품.세트구성.오류: " + e4);
                    setItemsDivider.setVisibility(View.GONE);
                    setItemsNames.setVisibility(View.GONE);
                    setItemsTotal.setVisibility(View.GONE);
                }
                try {
                    boolean hasMemo = orderItem.containsKey("MEMO");
                    View memoLabel = (TextView) binding4.memoLabel;
                    View memoDivider = (TextView) binding4.memoDivider;
                    TextView memo = binding4.memo;
                    // A memo is shown only when MEMO exists and is not an empty string; otherwise
                    // it is cleared and its label and divider are hidden too.
                    if (hasMemo && !orderItem.get("MEMO").equals("")) {
                        memo.setText(orderItem.get("MEMO").toString());
                        memoDivider.setVisibility(View.VISIBLE);
                        memoLabel.setVisibility(View.VISIBLE);
                        memo.setVisibility(View.VISIBLE);
                    } else {
                        memo.setText("");
                        memoDivider.setVisibility(View.GONE);
                        memoLabel.setVisibility(View.GONE);
                        memo.setVisibility(View.GONE);
                    }
                } catch (Exception e2) {
                    // Memo errors are only logged; the rest of the bind continues.
                    orderItemAdapter2.presenter.logAlert("메모 추가.오류: " + e2);
                }
                // Items taxed with MM_TAXDIV "2" are marked with a leading asterisk
                String itemName2 = (orderItem.containsKey("MM_TAXDIV") && Intrinsics.areEqual(orderItem.getAsString("MM_TAXDIV"), "2") ? "*" : "")
                        .concat(StringUtils.replaceChars(orderItem.get("MM_LNM").toString(), " ", "\u00a0"));
                binding4.itemName.setText(itemName2);
                // MM_SCOST and TOTAMT are parsed with no comma stripping and no catch, so a
                // missing or non-numeric value makes this bind throw.
                String concat = SaleUtils.formatNumber(Double.parseDouble(orderItem.get("MM_SCOST").toString()), orderItemAdapter2.presenter.numberFormat).concat("원");
                binding4.unitPrice.setText(concat);
                Double totalAmount = Double.parseDouble(orderItem.get("TOTAMT").toString());
                CustomActivity presenter = orderItemAdapter2.presenter;
                String amount = SaleUtils.formatNumber(totalAmount, presenter.numberFormat).concat("원");
                binding4.total.setText(amount);
                ImageView discountIcon = binding4.discountIcon;
                View discountDivider = binding4.discountDivider;
                View discountGroup = binding4.discountGroup;
                TextView discountText = binding4.discountText;
                // Discount views show only for a positive total; zero or negative totals hide them
                // and clear the text. A total of 700 shows as "- " followed by 700 in the
                // presenter's pattern and 원.
                if (totalDiscount > 0.0d) {
                    discountGroup.setVisibility(View.VISIBLE);
                    discountDivider.setVisibility(View.VISIBLE);
                    discountIcon.setVisibility(View.VISIBLE);
                    discountText.setVisibility(View.VISIBLE);
                    discountText.setText("- " + SaleUtils.formatNumber(Double.valueOf(totalDiscount), presenter.numberFormat) + "원");
                } else {
                    discountGroup.setVisibility(View.GONE);
                    discountDivider.setVisibility(View.GONE);
                    discountIcon.setVisibility(View.GONE);
                    discountText.setVisibility(View.GONE);
                    discountText.setText("");
                }
                return;
            }
        }
    }

    @Override
    public final int getItemCount() {
        // All three row types count the same list.
        switch (this.type) {
            case 0:
                return this.dataList.size();
            case 1:
                return this.dataList.size();
            default:
                return this.dataList.size();
        }
    }

    /**
     * Used for order lines: type 2 falls to the default branch in both create and bind.
     */
    public OrderItemAdapter(ArrayList dataList, CustomActivity presenter, DeliveryOrderFragment fragment) {
        this.type = 2;
        this.dataList = dataList;
        this.presenter = presenter;
        this.fragment = fragment;
    }

    /** The rows shown (dataList), under the name the delivery screen sets. */
    @SuppressWarnings("unchecked")
    public ArrayList<ContentValues> getItems() {
        return (ArrayList<ContentValues>) dataList;
    }

    /**
     * Swaps the list reference only; no notify call is made, so the caller has to refresh the
     * RecyclerView.
     */
    public void setItems(ArrayList<ContentValues> items) {
        this.dataList = items;
    }
}
