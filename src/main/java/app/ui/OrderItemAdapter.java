/*
 * Binds rows of ContentValues into a RecyclerView using one of four layout families, chosen once
 * by the constructor's viewType: a code and name row (0), a menu tile with a grade colour and a
 * price (1), a group tab with a selected state (2), and, for any other value, a selected-order
 * line with quantity, set components, memo, discount and total. onCreateViewHolder inflates the
 * family's layout, checks that each required child view exists, and wraps them in a binding and a
 * holder that keeps this adapter. onBindViewHolder then reads the row from items by position and
 * sizes and fills those views. The public fields items, helper and selection must be assigned
 * before the list is shown, because counting, binding and formatting read them without null
 * checks.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.tellevex.unionlite.R;

import app.binding.ActionItemBinding;
import app.binding.GroupBinding;
import app.binding.ListItemBinding;
import app.download.CommonUtil;
import app.download.SalesDataUtils;
import app.zenlelin.PrintManager;
import app.order.OrderPageFragment;
import app.query.JsonValues;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import androidx.viewbinding.ViewBindings;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import app.ui.swipe.SwipeDragCallback;

/*
뷰 타입에 따라 항목 레이아웃이 달라지는 어댑터
0: ActionItemHolder
1: LongPressItemHolder
2: GroupItemHolder
그 외: 선택 상품 목록(OrderItemHolder)
*/
public final class OrderItemAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Fixed for the life of the adapter. Every override switches on this value, not on
     * RecyclerView's per-position view type, so one adapter instance never mixes layout families.
     */
    public final int viewType;
    /**
     * Read for horizontalMenuCount in family 1, selectedIndex in family 2 and selectedItems (keyed
     * by adapter position) in the default family. Family 0 never reads it, so that family binds
     * even when it is unset.
     */
    public OrderPageFragment selection;
    /**
     * Each element is cast to ContentValues when bound. getItemCount reads its size, so a null
     * list throws as soon as the RecyclerView asks for the count.
     */
    public ArrayList items;
    /**
     * Supplies size scaling, the DecimalFormat pattern in numberFormat, colours, logAlert and the
     * repository. It is also used directly as the Context for getColor.
     */
    public CustomActivity helper;

    public OrderItemAdapter(int viewType) {
        super();
        this.viewType = viewType;
    }

    /**
     * All four branches return items.size(), so the count is the same whatever viewType is. An
     * empty list shows no rows and never reaches binding.
     */
    @Override
    public final int getItemCount() {
        switch (this.viewType) {
            case 0:
                return this.items.size();
            case 1:
                return this.items.size();
            case 2:
                return this.items.size();
            default:
                return this.items.size();
        }
    }

    /**
     * Families 0, 1 and 3 report the position itself as the item id, so an id follows the slot
     * rather than the row's data. Family 2 and any other value fall back to RecyclerView's
     * default, which returns NO_ID.
     */
    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 0:
                return (long) position;
            case 1:
                return (long) position;
            case 3:
                return (long) position;
            default:
                return super.getItemId(position);
        }
    }

    /**
     * For 1 and 3, each position is its own view type; positions 0 to 4 give types 0 to 4. A
     * pooled holder is therefore only reused for the same position. Other values return the
     * default type 0. onCreateViewHolder ignores this type and picks the layout from viewType.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 1:
                return position;
            case 3:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * The holder cast in each branch matches the holder class that onCreateViewHolder builds for
     * the same viewType, so both switches must keep the same case values. Holders are reused, so
     * every toggled view is set in both of its states.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                ActionItemHolder vh = (ActionItemHolder) holder;
                ContentValues mgData = (ContentValues) this.items.get(position);
                OrderItemAdapter adapter = vh.adapter;
                // The sizing calls run on every bind, before any text is set, so a recycled holder
                // is sized again the same way. Each call passes the helper and a fixed list of
                // numbers; null leaves that slot unset.
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.codeView, null, null, 10, 10, null, null, 15, 0, 0, 0, 0, 8038);
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.nameView, null, null, 10, 2, null, 10, 18, 0, 0, 0, 0, 7974);
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.divider, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);
                // MG_CODE and MG_NAME must be present. A missing key makes get return null, and
                // toString then throws; nothing here catches it.
                vh.binding.codeView.setText(mgData.get("MG_CODE").toString());
                vh.binding.nameView.setText(mgData.get("MG_NAME").toString());
                return;
            }
            case 1: {
                LongPressItemHolder vh = (LongPressItemHolder) holder;
                ContentValues jsonData = (ContentValues) this.items.get(position);
                OrderItemAdapter adapter = vh.adapter;
                // The text size of two of the tile's texts follows the fragment's horizontal menu
                // count: 0 gives scaleFloat(20), 2 gives scaleFloat(17), and any other count gives
                // scaleFloat(18). The result is cast to int when passed on, so 17.6 becomes 17.
                int hMenuCnt = adapter.selection.horizontalMenuCount;
                float hMenuCntSize;
                if (hMenuCnt == 0) {
                    hMenuCntSize = adapter.helper.scaleFloat(20.0f);
                } else if (hMenuCnt != 2) {
                    hMenuCntSize = adapter.helper.scaleFloat(18.0f);
                } else {
                    hMenuCntSize = adapter.helper.scaleFloat(17.0f);
                }
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.contentLayout, null, null, 8, 8, 8, 8, null, 0, 0, 0, 0, 8070);
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.secondaryText, null, null, 9, 11, 9, null, (int) hMenuCntSize, 0, 0, 0, 0, 8006);
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.primaryText, null, null, 9, null, null, 5, 17, 0, 0, 0, 0, 7990);
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.trailingText, null, null, 9, null, 9, 15, (int) hMenuCntSize, 0, 0, 0, 0, 7958);
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.iconView, 22, 22, null, null, null, null, null, 0, 0, 0, 0, 8184);
                CustomActivity.applyLayoutSize(adapter.helper, vh.binding.titleView, null, null, null, 5, null, null, 15, 0, 0, 0, 0, 8046);
                // These three views are looked up by id on the root at each bind rather than held
                // in the binding. clOIGARoot and tvOIGA are checked to exist when the holder is
                // created; clColor is not checked there.
                View root = vh.binding.root;
                ConstraintLayout colorLayout = (ConstraintLayout) root.findViewById(R.id.clColor);
                ConstraintLayout oigaRootLayout = (ConstraintLayout) root.findViewById(R.id.clOIGARoot);
                TextView oigaTextView = (TextView) root.findViewById(R.id.tvOIGA);
                // A row whose MM_CODE is 99999999 gets the red background and shows the clOIGARoot
                // block. Other rows hide that block, show tvOIGA, and take their background from
                // MM_COLOR.
                if (JsonValues.valueEquals(jsonData, "MM_CODE", "99999999")) {
                    colorLayout.setBackgroundResource(R.drawable.grade_red_bg);
                    oigaRootLayout.setVisibility(View.VISIBLE);
                } else {
                    oigaRootLayout.setVisibility(View.GONE);
                    oigaTextView.setVisibility(View.VISIBLE);
                    // A missing MM_COLOR key, or an empty value, falls back to grade_basic_bg.
                    if (jsonData.containsKey("MM_COLOR")) {
                        if (JsonValues.valueLength(jsonData, "MM_COLOR") > 0) {
                            String str = jsonData.get("MM_COLOR").toString();
                            int hashCode = str.hashCode();
                            // 1567 is the hash of "10", so that value is tested outside the
                            // single-digit switch. The equals call rejects any other string that
                            // happens to share the hash.
                            if (hashCode != 1567) {
                                // Maps "2" to blue, "3" to brown, "4" to gold, "5" to green, "6"
                                // to navy, "7" to olive, "8" to orange and "9" to pink. "1", a
                                // matching hash that fails equals, and any value outside 1 to 10
                                // (such as "11") all get grade_basic_bg.
                                switch (hashCode) {
                                    case 49:
                                        if (!str.equals("1")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        }
                                    case 50:
                                        if (!str.equals("2")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_blue_bg);
                                            break;
                                        }
                                    case 51:
                                        if (!str.equals("3")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_brown_bg);
                                            break;
                                        }
                                    case 52:
                                        if (!str.equals("4")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_gold_bg);
                                            break;
                                        }
                                    case 53:
                                        if (!str.equals("5")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_green_bg);
                                            break;
                                        }
                                    case 54:
                                        if (!str.equals("6")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_navy_bg);
                                            break;
                                        }
                                    case 55:
                                        if (!str.equals("7")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_olive_bg);
                                            break;
                                        }
                                    case 56:
                                        if (!str.equals("8")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_orange_bg);
                                            break;
                                        }
                                    case 57:
                                        if (!str.equals("9")) {
                                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                            break;
                                        } else {
                                            colorLayout.setBackgroundResource(R.drawable.grade_pink_bg);
                                            break;
                                        }
                                    default:
                                        colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                                        break;
                                }
                            } else if (!str.equals("10")) {
                                colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                            } else {
                                colorLayout.setBackgroundResource(R.drawable.grade_purple_bg);
                            }
                        } else {
                            colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                        }
                    } else {
                        colorLayout.setBackgroundResource(R.drawable.grade_basic_bg);
                    }
                }
                // The text fields use the same MM_CODE test as the background, so a 99999999 row
                // shows empty name and price texts.
                if (!JsonValues.valueEquals(jsonData, "MM_CODE", "99999999")) {
                    // Spaces become non-breaking spaces so TextView does not wrap inside the menu
                    // name. MM_LNM must be present.
                    vh.binding.secondaryText.setText(jsonData.get("MM_LNM").toString().replace(" ", "\u00a0"));
                    // An MM_OPENDIV of "1" shows MM_SCOST as a formatted price followed by 원. Any
                    // other or missing value shows the fixed label 싯가 instead of a price.
                    if (JsonValues.valueEquals(jsonData, "MM_OPENDIV", "1")) {
                        String cost = jsonData.get("MM_SCOST").toString();
                        String pattern = adapter.helper.numberFormat;
                        // A new DecimalFormat is built on each bind from helper.numberFormat, so a
                        // changed pattern applies to rows bound afterwards.
                        NumberFormat decimalFormat = new DecimalFormat(pattern);
                        String costText;
                        try {
                            // Commas are stripped before parsing, so "12,000" parses as 12000.0
                            // and is formatted again with the helper's pattern. Text that fails to
                            // parse shows as a formatted zero. MM_SCOST itself must be present;
                            // only the parsing is guarded.
                            costText = decimalFormat.format(Double.parseDouble(cost.replace(",", "")));
                        } catch (Exception e) {
                            costText = decimalFormat.format(0L);
                        }
                        CommonUtil.setConcatText(costText, "원", vh.binding.trailingText);
                    } else {
                        vh.binding.trailingText.setText("싯가");
                    }
                } else {
                    vh.binding.secondaryText.setText("");
                    vh.binding.trailingText.setText("");
                }
                return;
            }
            case 2: {
                GroupItemHolder vh = (GroupItemHolder) holder;
                // -1 is RecyclerView.NO_POSITION. Such a call binds nothing and leaves the holder
                // as it was.
                if (position != -1) {
                    ContentValues jsonData = (ContentValues) this.items.get(position);
                    // isSelected is 1 only for the row at the fragment's selectedIndex. It drives
                    // the text colour and the clMenuBack highlight below.
                    int isSelected = position == this.selection.selectedIndex ? 1 : 0;
                    OrderItemAdapter adapter = vh.adapter;
                    // The five sizing calls run before the try, so they still apply when reading
                    // the row fails.
                    CustomActivity.applyLayoutSize(adapter.helper, vh.binding.viewRootLayout, 120, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                    CustomActivity.applyLayoutSize(adapter.helper, vh.binding.divider, null, null, 5, null, 5, null, 17, 0, 0, 0, 0, 8022);
                    CustomActivity.applyLayoutSize(adapter.helper, vh.binding.expandButton, 22, 22, null, null, null, null, null, 0, 0, 0, 0, 8184);
                    CustomActivity.applyLayoutSize(adapter.helper, vh.binding.groupName, null, null, 6, null, 3, null, 15, 0, 0, 0, 0, 8022);
                    CustomActivity.applyLayoutSize(adapter.helper, vh.binding.groupPriceText, 1, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                    // Any exception while reading the row or setting views blanks the divider text
                    // and leaves the colours and visibilities as they were last bound.
                    try {
                        // The group name is read from TC_GRPNM with getAsString, which gives null
                        // for a missing key.
                        vh.binding.divider.setText(jsonData.getAsString("TC_GRPNM"));
                        Context context = adapter.helper;
                        if (jsonData.containsKey("MG_CODE")) {
                            // A 99999999 MG_CODE makes the row indicator-only: the divider and
                            // clMenuBack are hidden and selectedIndicator is shown. The method
                            // returns before the selected-state colours are applied.
                            if ("99999999".equals(jsonData.getAsString("MG_CODE"))) {
                                vh.binding.divider.setTextColor(context.getColor(R.color.fd244));
                                vh.binding.divider.setVisibility(View.GONE);
                                vh.binding.clMenuBack.setVisibility(View.GONE);
                                vh.binding.selectedIndicator.setVisibility(View.VISIBLE);
                                return;
                            }
                        }
                        TextView textView = vh.binding.divider;
                        int colorId;
                        // A selected row uses colour fd244 with clMenuBack visible; other rows use
                        // fd183 with it hidden. The indicator is hidden and the divider shown
                        // explicitly, to undo a 99999999 row previously bound to this holder.
                        if (isSelected != 0) {
                            colorId = R.color.fd244;
                        } else {
                            colorId = R.color.fd183;
                        }
                        textView.setTextColor(context.getColor(colorId));
                        vh.binding.clMenuBack.setVisibility(isSelected != 0 ? View.VISIBLE : View.GONE);
                        vh.binding.selectedIndicator.setVisibility(View.GONE);
                        vh.binding.divider.setVisibility(View.VISIBLE);
                        return;
                    } catch (Exception e) {
                        vh.binding.divider.setText("");
                        return;
                    }
                } else {
                    return;
                }
            }
            default: {
                // Views are read through the PrintManager binding built in onCreateViewHolder.
                // Some local names differ from the binding's field names; for example, phoneLine
                // reads binding.ownerName.
                OrderItemHolder vh = (OrderItemHolder) holder;
                ContentValues jsonData = (ContentValues) this.items.get(position);
                OrderItemAdapter adapter = vh.adapter;
                PrintManager binding = vh.binding;
                ConstraintLayout rootLayout = (ConstraintLayout) binding.builder;
                // The thirteen sizing calls run before any content is set, so every recycled
                // holder is sized the same way whatever the row holds.
                CustomActivity.applyLayoutSize(adapter.helper, rootLayout, null, null, null, 2, null, null, null, 0, 10, 0, 10, 5614);
                TextView printerModel = (TextView) binding.printerModel;
                CustomActivity.applyLayoutSize(adapter.helper, printerModel, null, null, 15, null, null, null, 15, 0, 0, 0, 0, 8054);
                TextView receiptFooter = (TextView) binding.receiptFooter;
                CustomActivity.applyLayoutSize(adapter.helper, receiptFooter, 40, null, null, null, null, null, 15, 0, 0, 0, 0, 8060);
                TextView formatter = (TextView) binding.formatter;
                CustomActivity.applyLayoutSize(adapter.helper, formatter, 100, null, null, null, 15, null, 15, 0, 0, 0, 0, 8028);
                TextView prefs = (TextView) binding.prefs;
                CustomActivity.applyLayoutSize(adapter.helper, prefs, null, null, null, 12, null, null, 14, 0, 0, 0, 0, 8046);
                TextView labels = (TextView) binding.labels;
                CustomActivity.applyLayoutSize(adapter.helper, labels, null, null, 5, null, 10, null, 14, 0, 0, 0, 3, 5974);
                TextView printerInfo = (TextView) binding.printerInfo;
                CustomActivity.applyLayoutSize(adapter.helper, printerInfo, null, null, null, null, null, null, 14, 0, 0, 0, 3, 6014);
                TextView shopName = (TextView) binding.shopName;
                CustomActivity.applyLayoutSize(adapter.helper, shopName, null, null, null, 10, null, null, 14, 0, 0, 0, 0, 8046);
                TextView phoneLine = (TextView) binding.ownerName;
                CustomActivity.applyLayoutSize(adapter.helper, phoneLine, null, null, 5, null, null, null, 14, 0, 0, 0, 3, 6006);
                ImageView charsetName = (ImageView) binding.charsetName;
                CustomActivity.applyLayoutSize(adapter.helper, charsetName, 18, 18, 5, null, null, 2, null, 0, 0, 0, 0, 8112);
                TextView tel = (TextView) binding.tel;
                CustomActivity.applyLayoutSize(adapter.helper, tel, null, null, null, null, null, null, 14, 0, 0, 0, 0, 8062);
                // A QTY of "0" shows the repository's empty-quantity text. Any other quantity shows as "x"
                // followed by the value, for example "x3".
                if (JsonValues.valueEquals(jsonData, "QTY", "0")) {
                    // The text comes from the repository held by the helper.
                    receiptFooter.setText(adapter.helper.repository.emptyQuantityText());
                } else {
                    receiptFooter.setText("x" + jsonData.get("QTY"));
                }
                // itemDc starts at 0.0 and only takes ITEMDC through JsonValues.addToDouble when
                // the key exists with a non-empty value, so an absent or empty ITEMDC counts as no
                // item discount.
                double itemDc = 0.0;
                if (jsonData.containsKey("ITEMDC") && JsonValues.valueLength(jsonData, "ITEMDC") > 0) {
                    itemDc = JsonValues.addToDouble(jsonData, "ITEMDC", 0.0);
                }
                // Total discount shown on the item, including the discounts of set components
                double totalDc = jsonData.containsKey("BILLDC") && JsonValues.valueLength(jsonData, "BILLDC") > 0
                        ? JsonValues.addToDouble(jsonData, "BILLDC", itemDc) : itemDc;
                // The set-component views are hidden before the check, so a recycled holder that
                // last showed a set item does not keep showing it for a plain item.
                prefs.setVisibility(View.GONE);
                labels.setVisibility(View.GONE);
                printerInfo.setVisibility(View.GONE);
                try {
                    // SETITEMS is used only when it is present, non-empty and not the literal
                    // empty array "[]". Its text is parsed as a JSON array and converted to a list
                    // of ContentValues.
                    if (jsonData.containsKey("SETITEMS") && jsonData.get("SETITEMS").toString().length() > 0
                            && !jsonData.get("SETITEMS").toString().equals("[]")) {
                        Object setItems = jsonData.get("SETITEMS");
                        SharedPreferences sharedPreferences = SalesDataUtils.preferences;
                        ArrayList settingsList = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                        // An array that converts to no elements leaves the three set views hidden.
                        if (!settingsList.isEmpty()) {
                            prefs.setVisibility(View.VISIBLE);
                            labels.setVisibility(View.VISIBLE);
                            printerInfo.setVisibility(View.VISIBLE);
                            Iterator iterator = settingsList.iterator();
                            // Component names are joined with "/" in list order; components named
                            // Cola and Fries give Cola/Fries. Spaces become non-breaking, as in
                            // the main name.
                            String name = "";
                            while (iterator.hasNext()) {
                                ContentValues item = (ContentValues) iterator.next();
                                if (name.length() == 0) {
                                    String itemName = item.getAsString("MM_LNM").replace(" ", "\u00a0");
                                    StringBuilder sb = new StringBuilder();
                                    name = sb.append(name).append(itemName).toString();
                                } else {
                                    String itemName = item.getAsString("MM_LNM").replace(" ", "\u00a0");
                                    StringBuilder sb = new StringBuilder();
                                    sb.append(name).append("/").append(itemName);
                                    name = sb.toString();
                                }
                                // Each component's ITEMDC and BILLDC, when present and non-empty,
                                // are parsed and added to totalDc. Component discounts of 200 and
                                // 300 raise totalDc by 500. Non-numeric text throws into the catch
                                // below.
                                if (item.containsKey("ITEMDC") && item.get("ITEMDC").toString().length() > 0) {
                                    totalDc += Double.parseDouble(item.get("ITEMDC").toString());
                                }
                                if (item.containsKey("BILLDC") && item.get("BILLDC").toString().length() > 0) {
                                    totalDc += Double.parseDouble(item.get("BILLDC").toString());
                                }
                            }
                            labels.setText(name);
                            // SETTOTAMT is parsed and formatted like the other amounts, with 원
                            // appended directly. It must be present whenever SETITEMS yields
                            // components, or the catch below hides the set views.
                            String setTotal = jsonData.get("SETTOTAMT").toString();
                            String pattern = adapter.helper.numberFormat;
                            NumberFormat decimalFormat = new DecimalFormat(pattern);
                            String setTotalText;
                            try {
                                setTotalText = decimalFormat.format(Double.parseDouble(setTotal.replace(",", "")));
                            } catch (Exception e) {
                                setTotalText = decimalFormat.format(0L);
                            }
                            printerInfo.setText(setTotalText + "원");
                        }
                    }
                } catch (Exception e) {
                    // Any failure in the set block, including a malformed SETITEMS array, is
                    // logged through helper.logAlert and hides the three set views. Binding then
                    // continues with the memo.
                    adapter.helper.logAlert("선택상품.세트구성.오류: " + e);
                    prefs.setVisibility(View.GONE);
                    labels.setVisibility(View.GONE);
                    printerInfo.setVisibility(View.GONE);
                }
                TextView businessNo = (TextView) binding.businessNo;
                TextView branchName = (TextView) binding.branchName;
                TextView title = (TextView) binding.title;
                try {
                    // The memo row shows only when MEMO exists and is not the empty string; title,
                    // branchName and businessNo are toggled together. A key present with a null
                    // value throws here, is logged, and leaves those views as previously bound.
                    if (!jsonData.containsKey("MEMO") || jsonData.get("MEMO").equals("")) {
                        title.setText("");
                        branchName.setVisibility(View.GONE);
                        businessNo.setVisibility(View.GONE);
                        title.setVisibility(View.GONE);
                    } else {
                        title.setText(jsonData.get("MEMO").toString());
                        branchName.setVisibility(View.VISIBLE);
                        businessNo.setVisibility(View.VISIBLE);
                        title.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    adapter.helper.logAlert("메모 추가.오류: " + e);
                }
                // An MM_TAXDIV of "2" puts an asterisk before the item name, as in *Cola. Any
                // other or missing value adds nothing.
                String taxMark = jsonData.containsKey("MM_TAXDIV") && "2".equals(jsonData.getAsString("MM_TAXDIV")) ? "*" : "";
                // MM_LNM must be present. Its spaces become non-breaking, as in the other name
                // fields.
                printerModel.setText(taxMark.concat(jsonData.get("MM_LNM").toString().replace(" ", "\u00a0")));
                // The total view is always visible; only the discount row below depends on the
                // row's data.
                formatter.setVisibility(View.VISIBLE);
                // The four discount views show only when totalDc is positive. Zero or a negative
                // total hides them and clears the tel text, so recycled holders show no old
                // discount.
                if (totalDc > 0.0) {
                    shopName.setVisibility(View.VISIBLE);
                    phoneLine.setVisibility(View.VISIBLE);
                    charsetName.setVisibility(View.VISIBLE);
                    tel.setVisibility(View.VISIBLE);
                    Double discount = totalDc;
                    String pattern = adapter.helper.numberFormat;
                    NumberFormat decimalFormat = new DecimalFormat(pattern);
                    String discountText;
                    try {
                        // The double is turned into text and parsed back before formatting. With a
                        // pattern such as #,###, a totalDc of 1500.0 shows as - 1,500원.
                        discountText = decimalFormat.format(Double.parseDouble(discount.toString().replace(",", "")));
                    } catch (Exception e) {
                        discountText = decimalFormat.format(0L);
                    }
                    tel.setText("- " + discountText + "원");
                } else {
                    shopName.setVisibility(View.GONE);
                    phoneLine.setVisibility(View.GONE);
                    charsetName.setVisibility(View.GONE);
                    tel.setVisibility(View.GONE);
                    tel.setText("");
                }
                // Commas are removed from TOTAMT before parsing, and a non-numeric value shows as
                // zero. A missing key still throws out of q.
                String total = jsonData.get("TOTAMT").toString();
                String totalPattern = adapter.helper.numberFormat;
                NumberFormat totalFormat = new DecimalFormat(totalPattern);
                String totalText;
                try {
                    totalText = totalFormat.format(Double.parseDouble(total.replace(",", "")));
                } catch (Exception e) {
                    totalText = totalFormat.format(0L);
                }
                CommonUtil.setConcatText(totalText, "원", formatter);
                // selectedItems is keyed by adapter position. A selected row gets colour fd235;
                // other rows get background colour 0, which is fully transparent and clears any
                // highlight left on a recycled holder.
                if (adapter.selection.selectedItems.containsKey(position)) {
                    rootLayout.setBackgroundColor(adapter.helper.getColor(R.color.fd235));
                } else {
                    rootLayout.setBackgroundColor(0);
                }
                return;
            }
        }
    }

    /**
     * The layout depends only on viewType, never on itemViewType. Each branch checks its required
     * children one at a time and records the id under test in missingId, so the exception names
     * the first view the inflated layout lacks. Each holder is given this adapter.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int itemViewType) {
        switch (this.viewType) {
            case 0: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", R.layout.add_items, parent, false);
                int missingId = R.id.ssiA;
                // Lookups search all descendants of the inflated root, so a required view may sit
                // at any depth in the layout.
                TextView codeView = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.ssiA);
                if (codeView != null) {
                    missingId = R.id.tvOIGA;
                    TextView nameView = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.tvOIGA);
                    if (nameView != null) {
                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                        missingId = R.id.ssiDivider;
                        View divider = SwipeDragCallback.findDescendantView(inflate, R.id.ssiDivider);
                        if (divider != null) {
                            // The root ConstraintLayout is passed twice: once as the binding root
                            // and once as another layout slot.
                            ActionItemBinding actionItemBinding = new ActionItemBinding(rootView, codeView, nameView, rootView, divider);
                            return new ActionItemHolder(this, actionItemBinding);
                        }
                    }
                }
                // Reached when any lookup returns null. getResourceName turns missingId into the
                // resource's full name for the message.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 1: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", R.layout.list_item, parent, false);
                int missingId = R.id.clOIGARoot;
                // The clOIGARoot and primaryText lookups only confirm that these views exist; the
                // layout must contain them even though the binding does not hold them.
                if (((ConstraintLayout) SwipeDragCallback.findDescendantView(inflate, R.id.clOIGARoot)) != null) {
                    missingId = R.id.primaryText;
                    if (SwipeDragCallback.findDescendantView(inflate, R.id.primaryText) != null) {
                        ConstraintLayout rootView = (ConstraintLayout) inflate;
                        missingId = R.id.secondaryText;
                        // Local names do not match the ids they are found by: titleView comes from
                        // R.id.secondaryText, primaryText from R.id.shapeIcon and secondaryText
                        // from R.id.tvOIGA. The binding receives them in constructor argument
                        // order.
                        TextView titleView = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.secondaryText);
                        if (titleView != null) {
                            missingId = R.id.shapeBadge;
                            ImageView iconView = (ImageView) SwipeDragCallback.findDescendantView(inflate, R.id.shapeBadge);
                            if (iconView != null) {
                                missingId = R.id.shapeIcon;
                                TextView primaryText = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.shapeIcon);
                                if (primaryText != null) {
                                    missingId = R.id.tvOIGA;
                                    TextView secondaryText = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.tvOIGA);
                                    if (secondaryText != null) {
                                        missingId = R.id.trailingText;
                                        TextView trailingText = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.trailingText);
                                        if (trailingText != null) {
                                            // The root is passed both as the binding root and as
                                            // the next layout slot, as in family 0.
                                            ListItemBinding listItemBinding = new ListItemBinding(rootView, rootView, titleView, iconView, primaryText, secondaryText, trailingText);
                                            return new LongPressItemHolder(this, listItemBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            case 2: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", R.layout.selectable_item, parent, false);
                int missingId = R.id.clOIGARoot;
                ConstraintLayout constraintLayout = (ConstraintLayout) SwipeDragCallback.findDescendantView(inflate, R.id.clOIGARoot);
                if (constraintLayout != null) {
                    // This lookup uses a raw numeric id instead of an R.id constant; the exception
                    // message still resolves it through getResourceName.
                    missingId = 2131363783;
                    TextView countView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363783);
                    if (countView != null) {
                        missingId = R.id.ssiIndicator;
                        TextView badgeView = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.ssiIndicator);
                        if (badgeView != null) {
                            missingId = R.id.ssiReorderHandle;
                            ImageView iconView = (ImageView) SwipeDragCallback.findDescendantView(inflate, R.id.ssiReorderHandle);
                            if (iconView != null) {
                                missingId = R.id.ssiTitle;
                                TextView titleView = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.ssiTitle);
                                if (titleView != null) {
                                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                                    missingId = R.id.ssiStatusBadge;
                                    View statusBadge = SwipeDragCallback.findDescendantView(inflate, R.id.ssiStatusBadge);
                                    if (statusBadge != null) {
                                        missingId = R.id.ssiStatusBadge2;
                                        View secondStatusBadge = SwipeDragCallback.findDescendantView(inflate, R.id.ssiStatusBadge2);
                                        if (secondStatusBadge != null) {
                                            // The binding takes the root twice, along with the
                                            // clOIGARoot layout and the seven other checked views,
                                            // in constructor order.
                                            GroupBinding groupBinding = new GroupBinding(rootView, constraintLayout, countView, badgeView, iconView, titleView, rootView, statusBadge, secondStatusBadge);
                                            return new GroupItemHolder(this, groupBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
            default: {
                // The default family requires thirteen child views. The lookup order decides which
                // id the exception reports when several are missing.
                View inflate = CommonUtil.inflateLayout(parent, "parent", R.layout.ssi_summary_item, parent, false);
                int missingId = R.id.blank;
                TextView blank = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.blank);
                if (blank != null) {
                    missingId = R.id.branchName;
                    TextView branchName = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.branchName);
                    if (branchName != null) {
                        missingId = R.id.businessNo;
                        TextView businessNo = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.businessNo);
                        if (businessNo != null) {
                            missingId = R.id.charsetName;
                            ImageView charsetName = (ImageView) SwipeDragCallback.findDescendantView(inflate, R.id.charsetName);
                            if (charsetName != null) {
                                missingId = R.id.labels;
                                TextView labels = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.labels);
                                if (labels != null) {
                                    missingId = R.id.phoneLine;
                                    TextView phoneLine = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.phoneLine);
                                    if (phoneLine != null) {
                                        missingId = R.id.prefs;
                                        TextView prefs = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.prefs);
                                        if (prefs != null) {
                                            missingId = R.id.printerInfo;
                                            TextView printerInfo = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.printerInfo);
                                            if (printerInfo != null) {
                                                missingId = R.id.shopName;
                                                TextView shopName = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.shopName);
                                                if (shopName != null) {
                                                    missingId = R.id.tel;
                                                    TextView tel = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.tel);
                                                    if (tel != null) {
                                                        missingId = R.id.title;
                                                        TextView title = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.title);
                                                        if (title != null) {
                                                            missingId = R.id.tvReceiptFooter;
                                                            TextView receiptFooter = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.tvReceiptFooter);
                                                            if (receiptFooter != null) {
                                                                missingId = R.id.tvSSIPrintModel;
                                                                TextView printModel = (TextView) SwipeDragCallback.findDescendantView(inflate, R.id.tvSSIPrintModel);
                                                                if (printModel != null) {
                                                                    ConstraintLayout rootView = (ConstraintLayout) inflate;
                                                                    // PrintManager receives the root twice and the
                                                                    // thirteen views in this argument order.
                                                                    // onBindViewHolder reads them back through its
                                                                    // fields, so changing this order changes which view
                                                                    // each bind step writes to.
                                                                    PrintManager printManager = new PrintManager(rootView, blank, branchName, businessNo, charsetName, labels, phoneLine, prefs, printerInfo, shopName, tel, title, receiptFooter, printModel, rootView);
                                                                    return new OrderItemHolder(this, printManager);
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
                // Reached when any of the thirteen lookups returns null; the message names the
                // first id that failed.
                throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(missingId)));
            }
        }
    }
}
