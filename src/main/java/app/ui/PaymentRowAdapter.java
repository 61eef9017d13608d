/*
 * Backs three kinds of list with one adapter class, chosen once by the viewType given to the
 * constructor: 0 shows ordered items from ContentValues, 1 shows chosen payment methods from
 * HashMap entries, and any other value shows dated sales totals from ContentValues. The caller
 * must assign items and activity before the list is laid out, since counting, binding and label
 * lookups read them directly. onCreateViewHolder inflates the layout for the mode, checks each
 * required child view and builds the matching holder, which onBindViewHolder casts back to fill in
 * sizes, text and visibility. Amounts are formatted with DecimalFormat and shown with a 원 suffix.
 */
package app.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.DeliveryBinding;
import app.binding.OptionBinding;
import app.binding.CacheRequest;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.format.FormatHelper;
import app.rollout.JsonParser;
import app.text.StringUtils;
import app.ui.base.CustomActivity;
import app.ui.summary.SummaryRowHolder;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

import kotlin.jvm.internal.Intrinsics;

/**
 * One instance serves a single row kind for its whole life, because viewType is final, so a screen
 * needing two kinds of rows uses two adapters.
 */
public final class PaymentRowAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Mode selector: 0, 1, or any other value for summary rows. Every override switches on this
     * field, not on the per-row view type RecyclerView passes in.
     */
    public final int viewType;
    /**
     * Row data assigned from outside; entries are ContentValues in mode 0 and the summary mode and
     * HashMap in mode 1, and onBindViewHolder casts them without checking.
     */
    public ArrayList items;
    /**
     * Source of the preferences, the numberFormat pattern, the label repositories and logAlert
     * used while binding; it is also passed where a CustomActivity is expected, so
     * ActivityPaymentScreen is a CustomActivity.
     */
    public ActivityPaymentScreen activity;

    public PaymentRowAdapter(int i) {
        this.viewType = i;
    }

    /**
     * All three modes report the size of items, so the list must be assigned before RecyclerView
     * first asks for a count.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return items.size();
            case 1:
                return items.size();
            default:
                return items.size();
        }
    }

    /**
     * Modes 0 and 1 give each position its own view type, so RecyclerView keeps a separate recycle
     * pool per position and a holder is only rebound at the position it was made for; the summary
     * mode keeps the one default type.
     */
    @Override
    public int getItemViewType(int i) {
        switch (viewType) {
            case 0:
                return i;
            case 1:
                return i;
            default:
                return super.getItemViewType(i);
        }
    }

    /**
     * The branch comes from this.viewType and matches the holder class that onCreateViewHolder
     * builds for the same mode, so each cast below holds as long as holders come from this
     * adapter.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                // holder2.adapter is this adapter, because onCreateViewHolder passes this to the
                // holder, so customActivity below is this.activity.
                DeliveryViewHolder holder2 = (DeliveryViewHolder) holder;
                Object object = this.items.get(position);
                // A null entry fails this Kotlin check with an exception before any view is
                // changed.
                Intrinsics.checkNotNullExpressionValue(object, "get(...)");
                ContentValues item = (ContentValues) object;
                PaymentRowAdapter rowAdapter = holder2.adapter;
                CustomActivity customActivity = rowAdapter.activity;
                DeliveryBinding binding = holder2.binding;
                // Every child view is passed to CustomActivity.applyLayoutSize on each bind, root
                // layout first, with the integer arguments used as they stand.
                ConstraintLayout layoutViewShopCartOther = binding.rootLayout;
                TextView etcPriceTitle = binding.label1;
                TextView etcPrice = binding.label2;
                TextView etcPriceTaxTitle = binding.label3;
                Intrinsics.checkNotNullExpressionValue(layoutViewShopCartOther, "psiRootLayout");
                CustomActivity.applyLayoutSize(customActivity, layoutViewShopCartOther, null, null, null, null, null, null, null, 0, 10, 0, 10, 5630);
                TextView tvViewShopCartProductName = binding.nameText;
                CustomActivity.applyLayoutSize(rowAdapter.activity, tvViewShopCartProductName, null, null, 15, null, null, null, 16, 0, 0, 0, 0, 8054);
                TextView tvViewShopCartAmount = binding.qtyText;
                CustomActivity.applyLayoutSize(rowAdapter.activity, tvViewShopCartAmount, 40, null, null, null, null, null, 16, 0, 0, 0, 0, 8060);
                TextView tvViewShopCartProductPrice = binding.priceText;
                CustomActivity.applyLayoutSize(rowAdapter.activity, tvViewShopCartProductPrice, 100, null, null, null, 15, null, 16, 0, 0, 0, 0, 8028);
                TextView label1 = binding.subLabel;
                CustomActivity.applyLayoutSize(rowAdapter.activity, label1, null, null, null, 12, null, null, 14, 0, 0, 0, 0, 8046);
                TextView label2 = binding.subValue;
                CustomActivity.applyLayoutSize(rowAdapter.activity, label2, null, null, 5, null, null, null, 14, 0, 0, 0, 3, 6006);
                TextView label22 = binding.subValue2;
                CustomActivity.applyLayoutSize(rowAdapter.activity, label22, null, null, null, null, null, null, 14, 0, 0, 0, 3, 6014);
                View line = binding.divider1;
                CustomActivity.applyLayoutSize(rowAdapter.activity, line, null, null, null, 10, null, null, 14, 0, 0, 0, 0, 8046);
                View line2 = binding.divider2;
                CustomActivity.applyLayoutSize(rowAdapter.activity, line2, null, null, 5, null, null, null, 14, 0, 0, 0, 3, 6006);
                TextView tvViewShopCartProductDiscount = binding.discountText;
                CustomActivity.applyLayoutSize(rowAdapter.activity, tvViewShopCartProductDiscount, null, null, null, null, null, null, 14, 0, 0, 0, 0, 8062);
                // Quantity is shown with an x prefix, for example QTY 3 gives x3.
                tvViewShopCartAmount.setText("x" + item.get("QTY"));
                // etcDiscountSum collects the item and bill discounts of this row and, further
                // down, those of its set components; for example ITEMDC 500 and BILLDC 200 give
                // 700 before any components are added.
                double etcDiscountSum;
                // A discount key is read only when it is present and CommonUtil.getStringLength
                // returns more than zero for it; otherwise that discount counts as 0.
                if (item.containsKey("ITEMDC") && CommonUtil.getStringLength(item, "ITEMDC", "getAsString(...)") > 0) {
                    Double itemDiscount = item.getAsDouble("ITEMDC");
                    Intrinsics.checkNotNullExpressionValue(itemDiscount, "getAsDouble(...)");
                    // Adding 0.0 just starts the sum from the item discount.
                    etcDiscountSum = itemDiscount.doubleValue() + 0.0d;
                } else {
                    etcDiscountSum = 0.0d;
                }
                if (item.containsKey("BILLDC") && CommonUtil.getStringLength(item, "BILLDC", "getAsString(...)") > 0) {
                    Double billDiscount = item.getAsDouble("BILLDC");
                    Intrinsics.checkNotNullExpressionValue(billDiscount, "getAsDouble(...)");
                    etcDiscountSum = billDiscount.doubleValue() + etcDiscountSum;
                }
                // The three set labels start hidden on every bind and are shown only once
                // components are found, so a row without set data shows none of them.
                label1.setVisibility(View.GONE);
                label2.setVisibility(View.GONE);
                label22.setVisibility(View.GONE);
                // linked set items: list their names, add their discounts and show the set total
                try {
                    // Set details need a non-empty LINK and a SETITEMS entry whose text parses as
                    // a JSON array; SalesDataUtils turns each array element into a ContentValues.
                    if (item.containsKey("LINK") && item.get("LINK").toString().length() > 0 && item.containsKey("SETITEMS")) {
                        Object setItems = item.get("SETITEMS");
                        SharedPreferences salesPreferences = SalesDataUtils.preferences;
                        ArrayList list = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                        // An empty array leaves the three labels hidden and adds no discounts.
                        if (list.size() > 0) {
                            label1.setVisibility(View.VISIBLE);
                            label2.setVisibility(View.VISIBLE);
                            label22.setVisibility(View.VISIBLE);
                            Iterator it = list.iterator();
                            Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
                            String setItemNames = "";
                            while (it.hasNext()) {
                                Object next = it.next();
                                Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                ContentValues setItem = (ContentValues) next;
                                if (setItemNames.length() == 0) {
                                    String itemName = setItem.getAsString("MM_LNM");
                                    Intrinsics.checkNotNullExpressionValue(itemName, "getAsString(...)");
                                    setItemNames = setItemNames + StringUtils.replaceText(itemName, " ", "\u00a0");
                                } else {
                                    String itemName = setItem.getAsString("MM_LNM");
                                    Intrinsics.checkNotNullExpressionValue(itemName, "getAsString(...)");
                                    setItemNames = setItemNames + "/" + StringUtils.replaceText(itemName, " ", "\u00a0");
                                }
                                // Component discounts are parsed from their text and added to the
                                // row sum; text that is not a number throws into the outer catch,
                                // and discounts already added by then stay in the sum.
                                if (setItem.containsKey("ITEMDC") && setItem.get("ITEMDC").toString().length() > 0) {
                                    etcDiscountSum += Double.parseDouble(setItem.get("ITEMDC").toString());
                                }
                                if (setItem.containsKey("BILLDC") && setItem.get("BILLDC").toString().length() > 0) {
                                    etcDiscountSum += Double.parseDouble(setItem.get("BILLDC").toString());
                                }
                            }
                            label2.setText(setItemNames);
                            // SETTOTAMT is read with toString, so a missing key throws into the
                            // outer catch and hides the set labels.
                            String setTotalAmount = item.get("SETTOTAMT").toString();
                            String options = customActivity.numberFormat;
                            Intrinsics.checkNotNullParameter(setTotalAmount, "data");
                            Intrinsics.checkNotNullParameter(options, "pattern");
                            // A pattern DecimalFormat rejects throws here, outside the inner try,
                            // and so also ends in the outer catch.
                            NumberFormat decimalFormat = new DecimalFormat(options);
                            String moneyStr;
                            try {
                                // Commas are stripped before parsing, so 1,200 is read as 1200;
                                // text that is still not a number is shown as zero in the same
                                // pattern.
                                moneyStr = decimalFormat.format(Double.parseDouble(StringUtils.replaceText(setTotalAmount.toString(), ",", "")));
                            } catch (Exception e) {
                                moneyStr = decimalFormat.format(0L);
                            }
                            Intrinsics.checkNotNull(moneyStr);
                            label22.setText(moneyStr + "원");
                        }
                    }
                } catch (Exception e1) {
                    // Any failure in the set section is logged through logAlert and hides the
                    // three set labels, whatever was shown before the failure.
                    customActivity.logAlert("선택상품.세트구성.오류: " + e1);
                    label1.setVisibility(View.GONE);
                    label2.setVisibility(View.GONE);
                    label22.setVisibility(View.GONE);
                }
                // time-based sale items show an extra charge
                try {
                    // saleTimeDiv, read as 0 when the preference is absent, switches the
                    // extra-charge line off for all rows; when it is non-zero only items whose
                    // MM_ITEMSALETYPE is exactly 1 show the charge.
                    SharedPreferences sharedPreferences = customActivity.preferences;
                    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                    if (sharedPreferences.getInt("saleTimeDiv", 0) == 0) {
                        etcPriceTitle.setVisibility(View.GONE);
                        etcPriceTaxTitle.setVisibility(View.GONE);
                        etcPrice.setVisibility(View.GONE);
                    } else if (item.containsKey("MM_ITEMSALETYPE") && item.get("MM_ITEMSALETYPE").toString().length() > 0) {
                        // Only the exact text 1 matches, so for example 01 or 2 takes the hiding
                        // branch below.
                        if (Intrinsics.areEqual(item.get("MM_ITEMSALETYPE").toString(), "1")) {
                            etcPriceTitle.setVisibility(View.VISIBLE);
                            etcPriceTaxTitle.setVisibility(View.VISIBLE);
                            etcPrice.setVisibility(View.VISIBLE);
                            etcPriceTaxTitle.setText("추가요금");
                            // The charge amount comes from SalesDataUtils.calculateOverAmount and
                            // goes through the same comma-stripping parse and zero fallback as the
                            // set total.
                            String overAmount = SalesDataUtils.calculateOverAmount(item);
                            String options2 = customActivity.numberFormat;
                            Intrinsics.checkNotNullParameter(overAmount, "data");
                            Intrinsics.checkNotNullParameter(options2, "pattern");
                            NumberFormat decimalFormat2 = new DecimalFormat(options2);
                            String overAmountStr;
                            try {
                                overAmountStr = decimalFormat2.format(Double.parseDouble(StringUtils.replaceText(overAmount.toString(), ",", "")));
                            } catch (Exception e) {
                                overAmountStr = decimalFormat2.format(0L);
                            }
                            Intrinsics.checkNotNull(overAmountStr);
                            etcPrice.setText(overAmountStr + "원");
                        } else {
                            // Other sale types hide the three charge views.
                            etcPriceTitle.setVisibility(View.GONE);
                            etcPriceTaxTitle.setVisibility(8);
                            etcPrice.setVisibility(8);
                        }
                    } else {
                        // An item with no MM_ITEMSALETYPE, or an empty one, also hides the charge
                        // views.
                        etcPriceTitle.setVisibility(8);
                        etcPriceTaxTitle.setVisibility(8);
                        etcPrice.setVisibility(8);
                    }
                } catch (Exception e2) {
                    // Any exception in the charge section, including a null preferences object, is
                    // logged and hides the three charge views so no stale charge stays on screen.
                    customActivity.logAlert("추가요금 구성.오류: " + e2);
                    etcPriceTitle.setVisibility(View.GONE);
                    etcPriceTaxTitle.setVisibility(View.GONE);
                    etcPrice.setVisibility(View.GONE);
                }
                // Items whose MM_TAXDIV is 2 get a * before the name; MM_LNM must be present
                // because toString is called on it, and its spaces become non-breaking as with the
                // set names.
                tvViewShopCartProductName.setText((item.containsKey("MM_TAXDIV") && Intrinsics.areEqual(item.getAsString("MM_TAXDIV"), "2") ? "*" : "")
                        .concat(StringUtils.replaceText(item.get("MM_LNM").toString(), " ", "\u00a0")));
                // The price view is made visible on every bind, whatever the discount and charge
                // sections did.
                tvViewShopCartProductPrice.setVisibility(View.VISIBLE);
                // The dividers and the discount line appear only for a sum above zero; a sum of 0
                // hides them and clears the discount text.
                if (etcDiscountSum > 0.0d) {
                    line.setVisibility(View.VISIBLE);
                    line2.setVisibility(View.VISIBLE);
                    tvViewShopCartProductDiscount.setVisibility(View.VISIBLE);
                    // The sum is boxed and turned back into text so it follows the same
                    // comma-stripping parse as the other amounts, with
                    // FormatHelper.newDecimalFormat building the formatter from numberFormat.
                    Double discountSum = etcDiscountSum;
                    String options3 = customActivity.numberFormat;
                    NumberFormat decimalFormat3 = FormatHelper.newDecimalFormat(options3, "pattern", options3);
                    String discountStr;
                    try {
                        discountStr = decimalFormat3.format(Double.parseDouble(StringUtils.replaceText(discountSum.toString(), ",", "")));
                    } catch (Exception e) {
                        discountStr = decimalFormat3.format(0L);
                    }
                    Intrinsics.checkNotNull(discountStr);
                    // The discount is shown as a minus sign, a space, the formatted number and 원;
                    // for example a sum of 700 appears as minus 700 won under the row pattern.
                    tvViewShopCartProductDiscount.setText("- " + discountStr + "원");
                } else {
                    line.setVisibility(View.GONE);
                    line2.setVisibility(View.GONE);
                    tvViewShopCartProductDiscount.setVisibility(View.GONE);
                    tvViewShopCartProductDiscount.setText("");
                }
                // TOTAMT is parsed before the guarded formatting, so it must be present and
                // numeric; only the formatting step falls back to zero.
                Double totalAmount = Double.parseDouble(item.get("TOTAMT").toString());
                String options4 = customActivity.numberFormat;
                NumberFormat decimalFormat4 = FormatHelper.newDecimalFormat(options4, "pattern", options4);
                String totalStr;
                try {
                    totalStr = decimalFormat4.format(Double.parseDouble(StringUtils.replaceText(totalAmount.toString(), ",", "")));
                } catch (Exception e) {
                    totalStr = decimalFormat4.format(0L);
                }
                // The formatted total and the 원 suffix go to CommonUtil.setConcatText for the
                // price view.
                CommonUtil.setConcatText(totalStr, "원", tvViewShopCartProductPrice);
                return;
            }
            case 1: {
                // Each payment row is a HashMap: PAYCD chooses the label, PAYDIV and EXTNM refine
                // it, and PAYAMT gives the amount.
                PaymentMethodViewHolder holder3 = (PaymentMethodViewHolder) holder;
                Object object2 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(object2, "get(...)");
                HashMap paymentMethod = (HashMap) object2;
                PaymentRowAdapter payAdapter = holder3.adapter;
                ActivityPaymentScreen activityPaymentScreen = payAdapter.activity;
                CacheRequest binding2 = holder3.binding;
                ConstraintLayout layoutViewPayItem = (ConstraintLayout) binding2.rootLayout;
                Intrinsics.checkNotNullExpressionValue(layoutViewPayItem, "piaRootLayout");
                // As in the item branch, each view of the payment row goes through
                // CustomActivity.applyLayoutSize on every bind, with the arguments as they stand.
                CustomActivity.applyLayoutSize(activityPaymentScreen, layoutViewPayItem, 120, null, null, null, null, null, null, 0, 0, 0, 0, 8188);
                View lineViewPayItem = (View) binding2.divider;
                CustomActivity.applyLayoutSize(payAdapter.activity, lineViewPayItem, 110, 90, null, 16, null, 5, null, 0, 0, 0, 0, 8104);
                TextView pay_item_no = (TextView) binding2.textA;
                CustomActivity.applyLayoutSize(payAdapter.activity, pay_item_no, null, null, 10, 10, null, null, 16, 0, 0, 0, 0, 8038);
                TextView pay_item_name = (TextView) binding2.textB;
                CustomActivity.applyLayoutSize(payAdapter.activity, pay_item_name, null, null, 10, null, 15, 2, 15, 0, 0, 0, 0, 7958);
                TextView pay_item_price = (TextView) binding2.textC;
                CustomActivity.applyLayoutSize(payAdapter.activity, pay_item_price, null, null, 10, null, null, 10, 16, 0, 0, 0, 0, 7990);
                ImageView imgDelPayItem = (ImageView) binding2.imageView;
                CustomActivity.applyLayoutSize(payAdapter.activity, imgDelPayItem, 36, 36, null, null, null, null, null, 0, 0, 0, 0, 8184);
                // String.valueOf turns a missing PAYCD into the text null, which matches no code
                // and so gets the default label.
                String payCode = String.valueOf(paymentMethod.get("PAYCD"));
                int payCodeHash = payCode.hashCode();
                CustomActivity customActivity2 = payAdapter.activity;
                // The numbers are String hashCode values of the codes: P08 gives 80*961 + 48*31 +
                // 56 = 78424, and P01 to P03 give 78417 to 78419. The equals check after each hash
                // match sends other codes with the same hash to the default label.
                if (payCodeHash == 78424) {
                    if (payCode.equals("P08")) {
                        pay_item_name.setText(customActivity2.repository.getPointLabel());
                    } else {
                        pay_item_name.setText(customActivity2.repository.getDefaultLabel());
                    }
                } else {
                    switch (payCodeHash) {
                        case 78417:
                            if (payCode.equals("P01")) {
                                // A P01 row whose EXTNM is Y, as CommonUtil.isMapValueEqual
                                // checks, takes the ext label; any other P01 row takes the cash
                                // label.
                                if (paymentMethod.containsKey("EXTNM") && CommonUtil.isMapValueEqual("EXTNM", "Y", paymentMethod)) {
                                    pay_item_name.setText(customActivity2.repository.getExtLabel());
                                } else {
                                    pay_item_name.setText(customActivity2.repository.getCashLabel());
                                }
                            } else {
                                pay_item_name.setText(customActivity2.repository.getDefaultLabel());
                            }
                            break;
                        case 78418:
                            if (payCode.equals("P02")) {
                                pay_item_name.setText(customActivity2.repository.getEasyPayLabel());
                            } else {
                                pay_item_name.setText(customActivity2.repository.getDefaultLabel());
                            }
                            break;
                        case 78419:
                            if (payCode.equals("P03")) {
                                // For P03, PAYDIV 4, 5 or 6 picks one of the activity's three card
                                // labels; a missing PAYDIV or any other value falls back to the
                                // default label.
                                Object payDiv = paymentMethod.get("PAYDIV");
                                String text = payDiv != null ? payDiv.toString() : null;
                                String label;
                                if (text != null) {
                                    switch (text) {
                                        case "4":
                                            label = customActivity2.cardLabels.getCardALabel();
                                            break;
                                        case "5":
                                            label = customActivity2.cardLabels.getCardBLabel();
                                            break;
                                        case "6":
                                            label = customActivity2.cardLabels.getCardCLabel();
                                            break;
                                        default:
                                            label = customActivity2.repository.getDefaultLabel();
                                            break;
                                    }
                                } else {
                                    label = customActivity2.repository.getDefaultLabel();
                                }
                                pay_item_name.setText(label);
                            } else {
                                pay_item_name.setText(customActivity2.repository.getDefaultLabel());
                            }
                            break;
                        default:
                            pay_item_name.setText(customActivity2.repository.getDefaultLabel());
                            break;
                    }
                }
                // PAYAMT must hold a number, since it is parsed outside the try. This branch uses
                // the fixed pattern #,##0.## instead of numberFormat, so 12000.5 shows as 12,000.5
                // and 3000.0 as 3,000.
                Double payAmount = Double.parseDouble(String.valueOf(paymentMethod.get("PAYAMT")));
                NumberFormat simpleFormat = new DecimalFormat("#,##0.##");
                String payAmountStr;
                try {
                    payAmountStr = simpleFormat.format(Double.parseDouble(StringUtils.replaceText(payAmount.toString(), ",", "")));
                } catch (Exception e3) {
                    payAmountStr = simpleFormat.format(0L);
                }
                // The formatted amount and the 원 suffix go to CommonUtil.setConcatText for the
                // price view.
                CommonUtil.setConcatText(payAmountStr, "원", pay_item_price);
                return;
            }
            default: {
                // Summary rows show a date and an amount, and each shows - when its key is absent
                // or CommonUtil.getStringLength returns zero for it.
                SummaryRowHolder summaryRowHolder = (SummaryRowHolder) holder;
                Object object3 = this.items.get(position);
                Intrinsics.checkNotNullExpressionValue(object3, "get(...)");
                ContentValues saleSumItem = (ContentValues) object3;
                boolean hasDate = saleSumItem.containsKey("CS_INDT");
                OptionBinding optionBinding = summaryRowHolder.binding;
                // The stored CS_INDT text goes to SaleUtils.formatDateWithWeekday, which produces
                // the shown date.
                if (hasDate && CommonUtil.getStringLength(saleSumItem, "CS_INDT", "getAsString(...)") > 0) {
                    TextView textView = optionBinding.dateText;
                    String asString = saleSumItem.getAsString("CS_INDT");
                    Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
                    textView.setText(SaleUtils.formatDateWithWeekday(asString));
                } else {
                    optionBinding.dateText.setText("-");
                }
                // CS_AMT uses the fixed #,##0.## pattern and a suffix with a leading space, so
                // 15000 formats as 15,000 and then gets that suffix; text that is not a number
                // formats as 0.
                if (saleSumItem.containsKey("CS_AMT") && CommonUtil.getStringLength(saleSumItem, "CS_AMT", "getAsString(...)") > 0) {
                    TextView amountText = optionBinding.amountText;
                    String amount = saleSumItem.getAsString("CS_AMT");
                    Intrinsics.checkNotNullExpressionValue(amount, "getAsString(...)");
                    NumberFormat decimalFormat5 = new DecimalFormat("#,##0.##");
                    String amountStr;
                    try {
                        amountStr = decimalFormat5.format(Double.parseDouble(StringUtils.replaceText(amount.toString(), ",", "")));
                    } catch (Exception e4) {
                        amountStr = decimalFormat5.format(0L);
                    }
                    CommonUtil.setConcatText(amountStr, " 원", amountText);
                } else {
                    optionBinding.amountText.setText("-");
                }
                return;
            }
        }
    }

    /**
     * The viewType argument is ignored, since in modes 0 and 1 it is only the position; the holder
     * type follows this.viewType.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                // Each mode inflates its layout through CommonUtil.inflateLayout and then looks up
                // its required children in a fixed order.
                View viewInflate = CommonUtil.inflateLayout(parent, "parent", 2131558670, parent, false);
                // missingId is set before each lookup, so when a child is absent the nested ifs
                // fall through and the thrown exception names the first absent child's resource.
                int missingId = 2131363821;
                TextView textView1 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363821);
                if (textView1 != null) {
                    missingId = 2131363822;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363822);
                    if (textView2 != null) {
                        missingId = 2131363823;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363823);
                        if (textView3 != null) {
                            missingId = 2131363824;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363824);
                            if (textView4 != null) {
                                missingId = 2131363825;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363825);
                                if (textView5 != null) {
                                    missingId = 2131363826;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363826);
                                    if (textView6 != null) {
                                        missingId = 2131363828;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363828);
                                        if (textView7 != null) {
                                            missingId = 2131363829;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363829);
                                            if (textView8 != null) {
                                                missingId = 2131363864;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131363864);
                                                if (textView9 != null) {
                                                    // The inflated root is itself the ConstraintLayout
                                                    // and is passed to DeliveryBinding twice, as its
                                                    // root and again as a layout field.
                                                    ConstraintLayout rootLayout = (ConstraintLayout) viewInflate;
                                                    missingId = 2131364490;
                                                    TextView textView10 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364490);
                                                    if (textView10 != null) {
                                                        missingId = 2131364491;
                                                        TextView textView11 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364491);
                                                        if (textView11 != null) {
                                                            missingId = 2131364492;
                                                            TextView textView12 = (TextView) ViewBindings.findChildViewById(viewInflate, 2131364492);
                                                            if (textView12 != null) {
                                                                DeliveryBinding binding = new DeliveryBinding(rootLayout, textView1, textView2, textView3,
                                                                        textView4, textView5, textView6, textView7, textView8, textView9,
                                                                        rootLayout, textView10, textView11, textView12);
                                                                // The holder receives this adapter, which is how
                                                                // onBindViewHolder later reaches activity through
                                                                // holder2.adapter.
                                                                return new DeliveryViewHolder(this, binding);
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
                // Reached only when one of the lookups above returned null.
                String resourceName = viewInflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                // Payment rows use their own layout with an image, three text views and a
                // separator.
                View viewInflate2 = CommonUtil.inflateLayout(parent, "parent", 2131558693, parent, false);
                int missingId = 2131364335;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(viewInflate2, 2131364335);
                if (imageView != null) {
                    ConstraintLayout rootLayout2 = (ConstraintLayout) viewInflate2;
                    missingId = 2131364339;
                    TextView text1 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131364339);
                    if (text1 != null) {
                        missingId = 2131364341;
                        TextView text2 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131364341);
                        if (text2 != null) {
                            missingId = 2131364342;
                            TextView text3 = (TextView) ViewBindings.findChildViewById(viewInflate2, 2131364342);
                            if (text3 != null) {
                                missingId = 2131364343;
                                View viewLine = ViewBindings.findChildViewById(viewInflate2, 2131364343);
                                if (viewLine != null) {
                                    // As in mode 0, the root layout is passed twice, once as the
                                    // binding root.
                                    CacheRequest binding2 = new CacheRequest(rootLayout2, imageView, rootLayout2, text1, text2, text3, viewLine);
                                    return new PaymentMethodViewHolder(this, binding2);
                                }
                            }
                        }
                    }
                }
                String resourceName = viewInflate2.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                // Summary rows use a layout with an amount text, a nested ConstraintLayout, a date
                // text and one further child.
                View viewInflate3 = CommonUtil.inflateLayout(parent, "parent", 2131558471, parent, false);
                int missingId = 2131362603;
                TextView amountTextView = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131362603);
                if (amountTextView != null) {
                    missingId = 2131362605;
                    ConstraintLayout cle = (ConstraintLayout) ViewBindings.findChildViewById(viewInflate3, 2131362605);
                    if (cle != null) {
                        missingId = 2131362606;
                        TextView dateTextView = (TextView) ViewBindings.findChildViewById(viewInflate3, 2131362606);
                        if (dateTextView != null) {
                            missingId = 2131362635;
                            // This child is only checked for presence and is not stored in
                            // OptionBinding.
                            if (ViewBindings.findChildViewById(viewInflate3, 2131362635) != null) {
                                OptionBinding binding3 = new OptionBinding((ConstraintLayout) viewInflate3, amountTextView, cle, dateTextView);
                                return new SummaryRowHolder(this, binding3);
                            }
                        }
                    }
                }
                String resourceName = viewInflate3.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Modes 0 and 1 use the position as the item id; the summary mode uses RecyclerView's default,
     * NO_ID.
     */
    @Override
    public long getItemId(int i) {
        switch (this.viewType) {
            case 0:
                return i;
            case 1:
                return i;
            default:
                return super.getItemId(i);
        }
    }
}
