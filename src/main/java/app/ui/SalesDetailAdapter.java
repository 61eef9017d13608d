/*
 * Shows rows of ContentValues in a RecyclerView, with one integer kind fixed at construction
 * choosing which of ten row layouts is inflated and how each row is filled: item rankings, bill
 * lines with set menus, order lines, card and payment details, order summaries, cash receipts and
 * card points among them. onCreateViewHolder inflates the kind's layout and checks that every
 * required child view exists, then onBindViewHolder casts the holder to that kind's holder type
 * and copies fields of the row's ContentValues into its views. getItemId, getItemViewType and the
 * payload overload of onBindViewHolder branch on the same kind. The activity in styler supplies
 * sizing, strings, colors and the number pattern, so it and the list must both be set before the
 * adapter is bound; the one-argument constructor leaves them unset until the setters run.
 */
package app.ui;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.api.ApiClient;
import app.binding.DialogBinding;
import app.binding.ItemRowBinding;
import app.binding.SetItemBinding;
import app.binding.CacheRequest;
import app.card.CardHelper;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.log.DebugLog;
import app.order2.SqlUtils;
import app.packet.ReplyFrame;
import app.query.JsonValues;
import app.rollout.JsonParser;
import app.text.StringFormatter;
import app.binding.ActivityTimeoutBinding;
import app.ui.base.CustomActivity;
import app.ui.history.CardPointHolder;
import app.ui.history.CashReceiptHolder;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.IntRange;
import kotlin.sequences.SequencesKt;
import kotlin.text.MatchResult;
import kotlin.text.Regex;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.regex.Matcher;
import app.ui.swipe.SwipeDragCallback;

/**
 * One adapter class serves every kind; the value in code is read on each call, so a created holder
 * and the bind that fills it always agree on the kind. The holder types it builds keep a reference
 * back to this adapter (owner or adapter), and the bind code reaches styler and dataList through
 * that reference.
 */
public final class SalesDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Row data, read by index and cast to ContentValues in every bind; the constructor and
     * setDataList store the caller's list itself, so the caller and the adapter share it and any
     * change to it needs a notify call before it shows.
     */
    public ArrayList dataList;
    /**
     * Selects the row kind for the adapter's lifetime: 0 through 8 each have their own branch, and
     * any other value falls to the card-point branch in the binders and in onCreateViewHolder.
     */
    public final int code;
    /**
     * Activity used for view sizing through CustomActivity.applyLayoutSize, for getString and
     * getColor, for logAlert, and for the numberFormat pattern used by kinds 2 and 7; a null
     * styler fails at the first bind that reaches it.
     */
    public CustomActivity styler;

    /**
     * Both switch branches do the same work: dataList is checked for null, so a null list fails
     * here instead of at the first bind, then list and activity are stored and stable IDs are
     * turned on, which RecyclerView accepts here because nothing observes the adapter yet.
     */
    public SalesDetailAdapter(int buffer, CustomActivity styler, ArrayList dataList) {
        this.code = buffer;
        switch (buffer) {
            case 7:
                Intrinsics.checkNotNullParameter(dataList, "dataList");
                this.dataList = dataList;
                this.styler = styler;
                setHasStableIds(true);
                break;
            default:
                Intrinsics.checkNotNullParameter(dataList, "dataList");
                this.dataList = dataList;
                this.styler = styler;
                setHasStableIds(true);
                break;
        }
    }

    @Override
    public final int getItemCount() {
        // Every kind returns the shared list's size, so an empty list shows no rows and a list
        // that was never set throws when RecyclerView first asks for the count.
        switch (this.code) {
            case 0:
                return this.dataList.size();
            case 1:
                return this.dataList.size();
            case 2:
                return this.dataList.size();
            case 3:
                return this.dataList.size();
            case 4:
                return this.dataList.size();
            case 5:
                return this.dataList.size();
            case 6:
                return this.dataList.size();
            case 7:
                return this.dataList.size();
            case 8:
                return this.dataList.size();
            default:
                return this.dataList.size();
        }
    }

    /**
     * Stable IDs are on after the three-argument constructor, so RecyclerView matches rows across
     * updates by this value: kinds 0 to 6 use the position itself, which treats a moved row as a
     * changed one.
     */
    @Override
    public long getItemId(int position) {
        switch (this.code) {
            case 0:
                return position;
            case 1:
                return position;
            case 2:
                return position;
            case 3:
                return position;
            case 4:
                return position;
            case 5:
                return position;
            case 6:
                return position;
            // Kind 7 derives the ID from the order number and the LO_TSTAFFNM text, so the ID
            // follows the order and not its place: "12" and "09:30" give the hash of "12_09:30",
            // and two rows with equal values in both fields get equal IDs.
            case 7: {
                Object obj = this.dataList.get(position);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                // getAsString returns null for a missing key and string concatenation turns it
                // into "null", so a row without these fields still yields a number, the hash of
                // "null_null".
                ContentValues item = (ContentValues) obj;
                return (item.getAsString("LO_ORDER") + "_" + item.getAsString("LO_TSTAFFNM")).hashCode();
            }
            default:
                // The base class returns RecyclerView.NO_ID for kind 8 and every other kind
                // outside 0 to 7.
                return super.getItemId(position);
        }
    }

    /**
     * For kinds 0, 1, 2 and 4 every position is its own view type; RecyclerView pools holders per
     * type, so a holder is only reused for the position it was made for, and onCreateViewHolder
     * ignores the value since the kind alone picks the layout.
     */
    @Override
    public int getItemViewType(int position) {
        switch (this.code) {
            case 0:
            case 1:
            case 2:
            case 4:
                return position;
            default:
                // Kinds 3 and 5 to 8 and the default kind fall back to the base type, so all their
                // rows share one pool of holders.
                return super.getItemViewType(position);
        }
    }

    /**
     * Binds a kind 5 row, which shows either a member-point line or a card or payment detail block
     * depending on the DIV value; it is called only from onBindViewHolder, with the holder created
     * by the kind 5 branch of onCreateViewHolder.
     */
    private final void bindCardRow(RecyclerView.ViewHolder holder, int position) {
        LayoutRowHolder rowHolder = (LayoutRowHolder) holder;
        Object obj = this.dataList.get(position);
        Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
        ContentValues values = (ContentValues) obj;
        SalesDetailAdapter owner = rowHolder.owner;
        CustomActivity styler = owner.styler;
        ReplyFrame binding = rowHolder.binding;
        // Labels and values are sized in pairs, each label getting the extra 10 argument and a
        // different last number than its value; when a new pair is added to the layout its calls
        // should follow the same two patterns.
        CustomActivity.applyLayoutSize(styler, binding.dateLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView dateValue = binding.dateValue;
        CustomActivity.applyLayoutSize(owner.styler, dateValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView amountLabel = binding.amountLabel;
        CustomActivity.applyLayoutSize(owner.styler, amountLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView amountValue = binding.amountValue;
        CustomActivity.applyLayoutSize(owner.styler, amountValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView numberLabel = binding.numberLabel;
        CustomActivity.applyLayoutSize(owner.styler, numberLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView numberValue = binding.numberValue;
        CustomActivity.applyLayoutSize(owner.styler, numberValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView installmentLabel = binding.installmentLabel;
        CustomActivity.applyLayoutSize(owner.styler, installmentLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView installmentValue = binding.installmentValue;
        CustomActivity.applyLayoutSize(owner.styler, installmentValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView merchantLabel = binding.merchantLabel;
        CustomActivity.applyLayoutSize(owner.styler, merchantLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView merchantValue = binding.merchantValue;
        CustomActivity.applyLayoutSize(owner.styler, merchantValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView approvalLabel = binding.approvalLabel;
        CustomActivity.applyLayoutSize(owner.styler, approvalLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView approvalValue = binding.approvalValue;
        CustomActivity.applyLayoutSize(owner.styler, approvalValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView acquirerLabel = binding.acquirerLabel;
        CustomActivity.applyLayoutSize(owner.styler, acquirerLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView acquirerValue = binding.acquirerValue;
        CustomActivity.applyLayoutSize(owner.styler, acquirerValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView typeLabel = binding.typeLabel;
        CustomActivity.applyLayoutSize(owner.styler, typeLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView typeValue = binding.typeValue;
        CustomActivity.applyLayoutSize(owner.styler, typeValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        TextView pointLabel = binding.pointLabel;
        CustomActivity.applyLayoutSize(owner.styler, pointLabel, null, null, null, 10, null, null, 18, 0, 0, 0, 0, 8046);
        TextView pointValue = binding.pointValue;
        CustomActivity.applyLayoutSize(owner.styler, pointValue, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
        View divider = binding.divider;
        CustomActivity.applyLayoutSize(owner.styler, divider, null, 1, null, 10, null, null, null, 0, 0, 0, 0, 8170);
        // Null becomes "" because the switch on div below throws a NullPointerException on a null
        // string, and "" then reaches its default branch.
        String div = values.getAsString("DIV");
        if (div == null) {
            div = "";
        }
        // DIV 9 rows only show the member/point information
        boolean isPointRow = div.equals("9");
        TextView dateLabel = binding.dateLabel;
        // Every visibility is set in both branches because holders are recycled: a view hidden for
        // a point row would otherwise stay hidden when the same holder is reused for a card row,
        // and the other way round.
        if (isPointRow) {
            dateLabel.setVisibility(View.GONE);
            dateValue.setVisibility(View.GONE);
            amountLabel.setVisibility(View.GONE);
            amountValue.setVisibility(View.GONE);
            numberLabel.setVisibility(View.GONE);
            numberValue.setVisibility(View.GONE);
            installmentLabel.setVisibility(View.GONE);
            installmentValue.setVisibility(View.GONE);
            merchantLabel.setVisibility(View.GONE);
            merchantValue.setVisibility(View.GONE);
            approvalLabel.setVisibility(View.GONE);
            approvalValue.setVisibility(View.GONE);
            acquirerLabel.setVisibility(View.GONE);
            acquirerValue.setVisibility(View.GONE);
            typeLabel.setVisibility(View.GONE);
            typeValue.setVisibility(View.GONE);
            pointLabel.setVisibility(View.VISIBLE);
            pointValue.setVisibility(View.VISIBLE);
            pointLabel.setText("회원/포인트");
            String pointInfo = values.getAsString("CUST_POINT_INFO");
            CharSequence pointText;
            // pointText starts out as the plain text and is swapped for a colored SpannableString
            // only when a point amount is found below.
            if (pointInfo == null) {
                pointInfo = "";
                pointText = pointInfo;
            } else {
                pointText = pointInfo;
            }
            // Each pattern finds 적립 followed by whitespace, a sign, a run of non-space characters
            // and a trailing P, so "적립 +500P, 적립 -1,200P" yields "적립 +500P," as no match, since
            // the comma is part of the run before P fails; "적립 +500P 적립 -1,200P" yields one match
            // in each list.
            List negativeMatches = SequencesKt.toList(new Regex("적립\\s+-[^\\s\\n]+P").findAll(pointInfo, 0));
            List positiveMatches = SequencesKt.toList(new Regex("적립\\s+\\+[^\\s\\n]+P").findAll(pointInfo, 0));
            // Text with no signed point amount is shown unchanged, without building a span at all.
            if (!negativeMatches.isEmpty() || !positiveMatches.isEmpty()) {
                SpannableString spannable = new SpannableString(pointText);
                Context context = owner.styler;
                // Both colors are read from the styler activity's resources, one for the minus
                // matches and one for the plus matches.
                int negativeColor = context.getColor(2131100561);
                int positiveColor = context.getColor(2131100621);
                for (MatchResult match : (List<MatchResult>) negativeMatches) {
                    ForegroundColorSpan span = new ForegroundColorSpan(negativeColor);
                    IntRange startMatcher = match.getRange();
                    int start = startMatcher.getFirst();
                    IntRange endMatcher = match.getRange();
                    // MatchResult ranges are inclusive, so the span end is last + 1; flag 33 is
                    // Spanned.SPAN_EXCLUSIVE_EXCLUSIVE, so the color does not spread to text
                    // inserted at either edge.
                    spannable.setSpan(span, start, endMatcher.getLast() + 1, 33);
                }
                for (MatchResult match : (List<MatchResult>) positiveMatches) {
                    ForegroundColorSpan span = new ForegroundColorSpan(positiveColor);
                    IntRange startMatcher = match.getRange();
                    int start = startMatcher.getFirst();
                    IntRange endMatcher = match.getRange();
                    spannable.setSpan(span, start, endMatcher.getLast() + 1, 33);
                }
                pointText = spannable;
            }
            pointValue.setText(pointText);
            divider.setVisibility(View.VISIBLE);
        } else {
            pointLabel.setVisibility(View.GONE);
            pointValue.setVisibility(View.GONE);
            dateLabel.setVisibility(View.VISIBLE);
            dateValue.setVisibility(View.VISIBLE);
            amountLabel.setVisibility(View.VISIBLE);
            amountValue.setVisibility(View.VISIBLE);
            numberLabel.setVisibility(View.VISIBLE);
            numberValue.setVisibility(View.VISIBLE);
            installmentLabel.setVisibility(View.VISIBLE);
            installmentValue.setVisibility(View.VISIBLE);
            merchantLabel.setVisibility(View.VISIBLE);
            merchantValue.setVisibility(View.VISIBLE);
            approvalLabel.setVisibility(View.VISIBLE);
            approvalValue.setVisibility(View.VISIBLE);
            acquirerLabel.setVisibility(View.VISIBLE);
            acquirerValue.setVisibility(View.VISIBLE);
            typeLabel.setVisibility(View.VISIBLE);
            typeValue.setVisibility(View.VISIBLE);
            divider.setVisibility(View.VISIBLE);
            String approvalDate = values.getAsString("LC_APPRDT");
            if (approvalDate == null) {
                approvalDate = "";
            }
            String approvalTime = values.getAsString("LC_APPRTM");
            if (approvalTime == null) {
                approvalTime = "";
            }
            String approvalAmount = values.getAsString("LC_APPRAMT");
            if (approvalAmount == null) {
                approvalAmount = "";
            }
            // Date and time are joined before formatting, so "20240105" and "1430" go to
            // SaleUtils.formatDateTime as one string; if both are missing or blank the value stays
            // empty.
            dateValue.setText(!StringsKt.isBlank(approvalDate.concat(approvalTime)) ? SaleUtils.formatDateTime(approvalDate.concat(approvalTime)) : "");
            String cardNumber = values.getAsString("LC_CARDNO");
            numberValue.setText(cardNumber == null ? "" : cardNumber);
            String approvalNumber = values.getAsString("LC_APPRNO");
            approvalValue.setText(approvalNumber == null ? "" : approvalNumber);
            // A blank amount becomes "0" so it shows as 0원 instead of taking the exception path.
            if (StringsKt.isBlank(approvalAmount)) {
                approvalAmount = "0";
            }
            DecimalFormat format = new DecimalFormat("#,##0.##");
            String formattedAmount;
            try {
                // Commas are removed before parsing so server text such as "12,500" parses;
                // "12,500" shows as "12,500원" and "1234.567" as "1,234.57원" under the #,##0.##
                // pattern, and text that still fails to parse shows as "0원".
                formattedAmount = format.format(Double.parseDouble(StringsKt.replace(approvalAmount.toString(), ",", "", false)));
            } catch (Exception e) {
                formattedAmount = format.format(0L);
            }
            Intrinsics.checkNotNull(formattedAmount);
            amountValue.setText(formattedAmount.concat("원"));
            // "1" hides the installment, merchant and acquirer rows, and "2" and "3" set them
            // explicitly. Any other DIV hides those three rows as well.
            switch (div) {
                // Hides the installment, merchant and acquirer pairs and relabels the number and
                // type pairs, with LC_TRANNM as the type value; setVisibility(8) is the same as
                // View.GONE.
                case "1":
                    installmentLabel.setVisibility(8);
                    installmentValue.setVisibility(View.GONE);
                    merchantLabel.setVisibility(View.GONE);
                    merchantValue.setVisibility(View.GONE);
                    acquirerLabel.setVisibility(View.GONE);
                    acquirerValue.setVisibility(View.GONE);
                    numberLabel.setVisibility(View.VISIBLE);
                    numberValue.setVisibility(View.VISIBLE);
                    numberLabel.setText("식별번호");
                    approvalLabel.setVisibility(View.VISIBLE);
                    approvalValue.setVisibility(View.VISIBLE);
                    typeLabel.setText("구분");
                    typeValue.setText(values.getAsString("LC_TRANNM"));
                    break;
                case "2":
                    // Unless LC_INNM or LC_CDNM holds the text 가승인, the row shows the full card
                    // layout; when either does, the shorter layout after this block is used.
                    if (!Intrinsics.areEqual(values.getAsString("LC_INNM"), "가승인")
                            && !Intrinsics.areEqual(values.getAsString("LC_CDNM"), "가승인")) {
                        installmentLabel.setVisibility(View.VISIBLE);
                        installmentValue.setVisibility(View.VISIBLE);
                        merchantLabel.setVisibility(View.VISIBLE);
                        merchantValue.setVisibility(View.VISIBLE);
                        acquirerLabel.setVisibility(View.VISIBLE);
                        acquirerValue.setVisibility(View.VISIBLE);
                        numberLabel.setVisibility(View.VISIBLE);
                        numberValue.setVisibility(View.VISIBLE);
                        approvalLabel.setVisibility(View.VISIBLE);
                        approvalValue.setVisibility(View.VISIBLE);
                        numberLabel.setText("카드번호");
                        typeLabel.setText("카드종류");
                        // LC_ALLOT "00" is shown as 일시불; other values go through the check below,
                        // so "03" shows as "3개월" after parseInt drops the leading zero.
                        if (Intrinsics.areEqual(values.getAsString("LC_ALLOT"), "00")) {
                            installmentValue.setText("일시불");
                        } else {
                            String installmentText;
                            // parseInt runs only when CommonUtil.getInterval reports a value above
                            // zero for LC_ALLOT; otherwise the text "00개월" is shown without
                            // parsing.
                            if (CommonUtil.getInterval(values, "LC_ALLOT", "getAsString(...)") > 0) {
                                String allot = values.getAsString("LC_ALLOT");
                                Intrinsics.checkNotNullExpressionValue(allot, "getAsString(...)");
                                installmentText = Integer.parseInt(allot) + "개월";
                            } else {
                                installmentText = "00개월";
                            }
                            installmentValue.setText(installmentText);
                        }
                        merchantValue.setText(values.getAsString("LC_CHAIN"));
                        acquirerValue.setText(values.getAsString("LC_INNM"));
                        typeValue.setText(values.getAsString("LC_CDNM"));
                        break;
                    }
                    // Reached only for rows marked 가승인, and keeps just the date, amount and type
                    // pairs, with LC_INNM shown as the type value.
                    installmentLabel.setVisibility(View.GONE);
                    installmentValue.setVisibility(View.GONE);
                    merchantLabel.setVisibility(View.GONE);
                    merchantValue.setVisibility(View.GONE);
                    acquirerLabel.setVisibility(View.GONE);
                    acquirerValue.setVisibility(View.GONE);
                    numberLabel.setVisibility(View.GONE);
                    numberValue.setVisibility(View.GONE);
                    approvalLabel.setVisibility(View.GONE);
                    approvalValue.setVisibility(View.GONE);
                    typeLabel.setText("카드종류");
                    typeValue.setText(values.getAsString("LC_INNM"));
                    break;
                // Shows every pair with its own labels for number, acquirer and type; unlike DIV
                // "2", LC_ALLOT is parsed here with no prior check, so any value other than "00"
                // must be a whole number or parseInt throws out of the bind.
                case "3": {
                    installmentLabel.setVisibility(View.VISIBLE);
                    installmentValue.setVisibility(View.VISIBLE);
                    merchantLabel.setVisibility(View.VISIBLE);
                    merchantValue.setVisibility(View.VISIBLE);
                    acquirerLabel.setVisibility(View.VISIBLE);
                    acquirerValue.setVisibility(View.VISIBLE);
                    numberLabel.setVisibility(View.VISIBLE);
                    numberValue.setVisibility(View.VISIBLE);
                    approvalLabel.setVisibility(View.VISIBLE);
                    approvalValue.setVisibility(View.VISIBLE);
                    numberLabel.setText("바코드번호");
                    acquirerLabel.setText("매입사명");
                    typeLabel.setText("결제구분");
                    if (Intrinsics.areEqual(values.getAsString("LC_ALLOT"), "00")) {
                        installmentValue.setText("일시불");
                    } else {
                        String allot = values.getAsString("LC_ALLOT");
                        Intrinsics.checkNotNullExpressionValue(allot, "getAsString(...)");
                        installmentValue.setText(Integer.parseInt(allot) + "개월");
                    }
                    String cardName = values.getAsString("LC_CDNM");
                    if (cardName == null) {
                        cardName = "";
                    }
                    // A blank or missing LC_CDNM is replaced by the name CardHelper.fromSign
                    // derives from LC_SIGN, with "" passed when LC_SIGN is missing.
                    if (StringsKt.isBlank(cardName)) {
                        String sign = values.getAsString("LC_SIGN");
                        cardName = CardHelper.fromSign(sign == null ? "" : sign, "");
                    }
                    merchantValue.setText(values.getAsString("LC_CHAIN"));
                    String acquirerName = values.getAsString("LC_INNM");
                    if (acquirerName == null) {
                        acquirerName = "";
                    }
                    // The acquirer pair falls back to the card name when LC_INNM is blank, so both
                    // pairs can show the same text.
                    acquirerValue.setText(StringsKt.isBlank(acquirerName) ? cardName : acquirerName);
                    typeValue.setText(cardName);
                    break;
                }
                // Any other DIV only hides these three pairs; label texts set by an earlier bind
                // of this holder are not reset here.
                default:
                    installmentLabel.setVisibility(8);
                    installmentValue.setVisibility(8);
                    merchantLabel.setVisibility(8);
                    merchantValue.setVisibility(8);
                    acquirerLabel.setVisibility(8);
                    acquirerValue.setVisibility(8);
                    break;
            }
        }
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int length) {
        // Shared fallback texts, read only by kinds 7 and the default kind; the default branch
        // overwrites sign with "+ " or "" depending on the point value.
        String zero = "0";
        String sign = "- ";
        String dash = "-";
        String typeName = "";
        switch (this.code) {
            case 0: {
                Object[] rankArgs = new Object[1];
                SimpleRowHolder rowHolder = (SimpleRowHolder) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues contentValues = (ContentValues) obj;
                SalesDetailAdapter owner = rowHolder.owner;
                CustomActivity styler = owner.styler;
                ItemRowBinding binding = rowHolder.binding;
                ConstraintLayout rootLayout = binding.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "iraRootLayout");
                // The four text columns and the row height are sized through the styler; the
                // numbers are the layout arguments CustomActivity.applyLayoutSize expects and are
                // kept as they are.
                CustomActivity.applyLayoutSize(styler, rootLayout, null, 40, null, null, null, null, null, 0, 0, 0, 0, 8186);
                TextView rankView = binding.amountView;
                CustomActivity.applyLayoutSize(owner.styler, rankView, 60, null, null, null, null, null, 16, 0, 0, 0, 0, 8060);
                TextView itemNameView = binding.contentView;
                CustomActivity.applyLayoutSize(owner.styler, itemNameView, null, null, null, null, null, null, 16, 12, 0, 0, 0, 6782);
                TextView totalAmountView = binding.typeView;
                CustomActivity.applyLayoutSize(owner.styler, totalAmountView, 160, null, null, null, null, null, 16, 0, 0, 12, 0, 6780);
                TextView saleAmountView = binding.remainView;
                CustomActivity.applyLayoutSize(owner.styler, saleAmountView, 160, null, null, null, null, null, 16, 0, 0, 12, 0, 6780);
                TextView qtyView = binding.dateView;
                CustomActivity.applyLayoutSize(owner.styler, qtyView, 120, null, null, null, null, null, 16, 0, 0, 12, 0, 6780);
                // The rank comes from the holder's current adapter position, so the first row
                // reads "1위"; if RecyclerView reports no position (-1) the text becomes "0위".
                rankArgs[0] = rowHolder.getBindingAdapterPosition() + 1 + "위";
                Context context = owner.styler;
                rankView.setText(context.getString(2131886602, rankArgs));
                // ContentValues.get returns null for a missing key, so a row without SITEMNM,
                // TAMT, SAMT or SQTY throws on toString and aborts the rest of this bind.
                itemNameView.setText(contentValues.get("SITEMNM").toString());
                // Total, sales and quantity each pass through SaleUtils.formatNumber with the
                // #,##0.## pattern, take their unit suffix, and are wrapped by the same format
                // string resource as the rank.
                totalAmountView.setText(context.getString(2131886602,
                        SaleUtils.formatNumber(contentValues.get("TAMT").toString(), "#,##0.##").concat("원")));
                saleAmountView.setText(context.getString(2131886602,
                        SaleUtils.formatNumber(contentValues.get("SAMT").toString(), "#,##0.##").concat("원")));
                qtyView.setText(context.getString(2131886602,
                        SaleUtils.formatNumber(contentValues.get("SQTY").toString(), "#,##0.##").concat("건")));
                return;
            }
            case 1: {
                Object[] rankArgs = new Object[1];
                OutOfQuotaPolicy rowHolder = (OutOfQuotaPolicy) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues mi = (ContentValues) obj;
                mi.toString();
                DebugLog.log();
                SalesDetailAdapter owner = rowHolder.owner;
                CustomActivity styler = owner.styler;
                DialogBinding binding = rowHolder.binding;
                ConstraintLayout rootLayout = binding.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "iraLvRootLayout");
                CustomActivity.applyLayoutSize(styler, rootLayout, null, null, null, 10, null, null, null, 0, 0, 0, 0, 8174);
                TextView rankView = binding.actionView;
                CustomActivity.applyLayoutSize(owner.styler, rankView, 30, null, null, null, null, null, 18, 0, 0, 0, 0, 8060);
                TextView itemNameView = binding.titleView;
                CustomActivity.applyLayoutSize(owner.styler, itemNameView, null, null, 20, null, null, null, 18, 0, 0, 0, 0, 8054);
                TextView amountView = binding.messageView;
                CustomActivity.applyLayoutSize(owner.styler, amountView, null, null, null, null, null, null, 18, 0, 0, 0, 0, 8062);
                // Each view is set in its own try block, so a missing field leaves only that view
                // with its old text and the error is logged; the other views of the row are still
                // filled.
                try {
                    rankArgs[0] = rowHolder.getBindingAdapterPosition() + 1 + "위";
                    rankView.setText(styler.getString(2131886602, rankArgs));
                } catch (Exception e) {
                    e.toString();
                    DebugLog.log();
                }
                try {
                    itemNameView.setText(mi.get("SITEMNM").toString());
                } catch (Exception e2) {
                    e2.toString();
                    DebugLog.log();
                }
                try {
                    Object[] amountArgs = new Object[2];
                    // The amount view takes two arguments: the formatted SAMT and the count in
                    // brackets, so SAMT "150000" and SQTY 3 give "150,000"-style text and "(3건)";
                    // a missing SQTY is concatenated as "(null건)" without throwing.
                    amountArgs[0] = SaleUtils.formatNumber(mi.get("SAMT").toString(), "#,##0.##");
                    amountArgs[1] = "(" + mi.get("SQTY") + "건)";
                    amountView.setText(styler.getString(2131886604, amountArgs));
                    return;
                } catch (Exception e3) {
                    e3.toString();
                    DebugLog.log();
                    return;
                }
            }
            case 2: {
                SummaryItemHolder itemHolder = (SummaryItemHolder) holder;
                // -1 is RecyclerView.NO_POSITION; the whole bind is skipped for it, leaving the
                // holder's previous contents.
                if (length != -1) {
                    Object obj = this.dataList.get(length);
                    Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                    ContentValues billItem = (ContentValues) obj;
                    SalesDetailAdapter adapter = itemHolder.adapter;
                    ArrayList arrayList = adapter.dataList;
                    CustomActivity styler = adapter.styler;
                    arrayList.size();
                    DebugLog.log();
                    billItem.toString();
                    DebugLog.log();
                    double discount;
                    // The row discount starts from ITEMDC and adds BILLDC, each only when present
                    // and CommonUtil.getInterval reports a value above zero; with ITEMDC 500 and
                    // BILLDC 300 the sum so far is 800.0.
                    if (billItem.containsKey("ITEMDC") && CommonUtil.getInterval(billItem, "ITEMDC", "getAsString(...)") > 0) {
                        Number asDouble = billItem.getAsDouble("ITEMDC");
                        Intrinsics.checkNotNullExpressionValue(asDouble, "getAsDouble(...)");
                        discount = asDouble.doubleValue() + 0.0;
                    } else {
                        discount = 0.0;
                    }
                    if (billItem.containsKey("BILLDC") && CommonUtil.getInterval(billItem, "BILLDC", "getAsString(...)") > 0) {
                        Number asDouble2 = billItem.getAsDouble("BILLDC");
                        Intrinsics.checkNotNullExpressionValue(asDouble2, "getAsDouble(...)");
                        discount = asDouble2.doubleValue() + discount;
                    }
                    SetItemBinding binding = itemHolder.binding;
                    View setLabelView = binding.setLabelView;
                    // The set-menu views start hidden on every bind so a recycled holder never
                    // keeps set details from another row; they are shown again only when the row
                    // carries a non-empty set list.
                    setLabelView.setVisibility(View.GONE);
                    TextView setItemsView = binding.setItemsView;
                    setItemsView.setVisibility(View.GONE);
                    TextView setAmountView = binding.setAmountView;
                    setAmountView.setVisibility(View.GONE);
                    try {
                        // Set details need a non-empty LINK and a SETITEMS value; SETITEMS is
                        // parsed as a JSON array and each element is turned into ContentValues by
                        // SalesDataUtils.toContentValuesList.
                        if (billItem.containsKey("LINK") && billItem.get("LINK").toString().length() > 0 && billItem.containsKey("SETITEMS")) {
                            Object setItems = billItem.get("SETITEMS");
                            SharedPreferences preferences = SalesDataUtils.preferences;
                            ArrayList setItemList = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                            if (!setItemList.isEmpty()) {
                                setLabelView.setVisibility(View.VISIBLE);
                                setItemsView.setVisibility(View.VISIBLE);
                                setAmountView.setVisibility(View.VISIBLE);
                                Iterator iterator = setItemList.iterator();
                                Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                                String setNames = "";
                                while (iterator.hasNext()) {
                                    Object next = iterator.next();
                                    Intrinsics.checkNotNullExpressionValue(next, "next(...)");
                                    ContentValues setItem = (ContentValues) next;
                                    if (setNames.length() == 0) {
                                        String asString = setItem.getAsString("MM_LNM");
                                        Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
                                        setNames = setNames + StringsKt.replace(asString, " ", "\u00a0", false);
                                    } else {
                                        String asString2 = setItem.getAsString("MM_LNM");
                                        Intrinsics.checkNotNullExpressionValue(asString2, "getAsString(...)");
                                        setNames = setNames + "/" + StringsKt.replace(asString2, " ", "\u00a0", false);
                                    }
                                    // Discounts of the set's parts are added to the row discount,
                                    // so the earlier 800.0 with one part carrying ITEMDC 200
                                    // becomes 1000.0; a non-numeric value throws into the catch
                                    // below.
                                    if (setItem.containsKey("ITEMDC") && setItem.get("ITEMDC").toString().length() > 0) {
                                        discount += Double.parseDouble(setItem.get("ITEMDC").toString());
                                    }
                                    if (setItem.containsKey("BILLDC") && setItem.get("BILLDC").toString().length() > 0) {
                                        discount += Double.parseDouble(setItem.get("BILLDC").toString());
                                    }
                                }
                                setItemsView.setText(setNames);
                                // SETTOTAMT is formatted with the activity's numberFormat pattern
                                // after its commas are removed, falling back to formatting 0 when
                                // it does not parse; a missing SETTOTAMT throws on toString and
                                // lands in the catch below.
                                String dataSetTotAmt = billItem.get("SETTOTAMT").toString();
                                String numberFormat = styler.numberFormat;
                                Intrinsics.checkNotNullParameter(dataSetTotAmt, "data");
                                Intrinsics.checkNotNullParameter(numberFormat, "pattern");
                                NumberFormat decimalFormat = new DecimalFormat(numberFormat);
                                String setTotal;
                                try {
                                    setTotal = decimalFormat.format(Double.parseDouble(StringsKt.replace(dataSetTotAmt.toString(), ",", "", false)));
                                } catch (Exception e4) {
                                    setTotal = decimalFormat.format(0L);
                                }
                                Intrinsics.checkNotNull(setTotal);
                                setAmountView.setText(setTotal + "원");
                            }
                        }
                    } catch (Exception e5) {
                        // Any failure while reading the set menu is reported through the activity
                        // and hides the set views again; discount amounts already added from set
                        // parts before the failure stay in the total.
                        styler.logAlert("선택상품.세트구성.오류: " + e5);
                        setLabelView.setVisibility(View.GONE);
                        setItemsView.setVisibility(View.GONE);
                        setAmountView.setVisibility(View.GONE);
                    }
                    View discountLineView = binding.discountLineView;
                    View discountLabelView = binding.discountLabelView;
                    TextView discountView = binding.discountView;
                    // The discount line is drawn only after the set loop, so set-part discounts
                    // are included; a total of 0 or less hides all three discount views and clears
                    // the text.
                    if (discount > 0.0) {
                        discountLabelView.setVisibility(View.VISIBLE);
                        discountLineView.setVisibility(View.VISIBLE);
                        discountView.setVisibility(View.VISIBLE);
                        Double boxedDiscount = discount;
                        String pattern = styler.numberFormat;
                        NumberFormat nf3 = JsonValues.decimalFormat(pattern, "pattern", pattern);
                        String discountText;
                        try {
                            // The double goes through toString before parsing, so 1000.0 becomes
                            // "1000.0", which parses back to the same value before the pattern is
                            // applied.
                            discountText = nf3.format(Double.parseDouble(StringsKt.replace(boxedDiscount.toString(), ",", "", false)));
                        } catch (Exception e8) {
                            discountText = nf3.format(0L);
                        }
                        Intrinsics.checkNotNull(discountText);
                        discountView.setText("- " + discountText + "원");
                    } else {
                        discountLabelView.setVisibility(View.GONE);
                        discountLineView.setVisibility(View.GONE);
                        discountView.setVisibility(View.GONE);
                        discountView.setText("");
                    }
                    binding.nameView.setText(billItem.getAsString("MM_LNM"));
                    // Quantity and name come straight from QTY and MM_LNM; the quantity gets the 개
                    // suffix through StringFormatter.concat.
                    String qtyText = StringFormatter.concat(billItem.getAsString("QTY"), "개");
                    binding.qtyView.setText(qtyText);
                    // TOTAMT must be present: the null check throws on a missing value, while text
                    // that does not parse shows as the pattern's 0 followed by 원.
                    String totalAmount = billItem.getAsString("TOTAMT");
                    Intrinsics.checkNotNullExpressionValue(totalAmount, "getAsString(...)");
                    String pattern = styler.numberFormat;
                    NumberFormat nf2 = JsonValues.decimalFormat(pattern, "pattern", pattern);
                    String totalText;
                    try {
                        totalText = nf2.format(Double.parseDouble(StringsKt.replace(totalAmount.toString(), ",", "", false)));
                    } catch (Exception e10) {
                        totalText = nf2.format(0L);
                    }
                    Intrinsics.checkNotNull(totalText);
                    String totalWithUnit = totalText.concat("원");
                    binding.totalAmountView.setText(totalWithUnit);
                }
                return;
            }
            case 3: {
                BaseRowHolder rowHolder = (BaseRowHolder) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues billItem = (ContentValues) obj;
                SalesDetailAdapter adapter = rowHolder.adapter;
                CustomActivity styler = adapter.styler;
                ApiClient binding = rowHolder.binding;
                CustomActivity.applyLayoutSize(styler, binding.topLine, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);
                TextView categoryView = binding.categoryView;
                CustomActivity.applyLayoutSize(adapter.styler, categoryView, null, null, 5, null, 5, null, 16, 0, 0, 0, 0, 8022);
                TextView titleView = binding.titleView;
                CustomActivity.applyLayoutSize(adapter.styler, titleView, null, null, 5, 10, null, 10, 17, 0, 0, 0, 0, 7974);
                TextView countView = binding.countView;
                CustomActivity.applyLayoutSize(adapter.styler, countView, 100, null, null, null, 5, null, 17, 0, 0, 0, 0, 8028);
                View bottomLine = binding.bottomLine;
                CustomActivity.applyLayoutSize(adapter.styler, bottomLine, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);
                View topLine = binding.topLine;
                // The top line is hidden on the first row and the bottom line shown only on the
                // last one, so lines appear between rows and once at the end; a one-row list gets
                // just the bottom line.
                if (length == 0) {
                    topLine.setVisibility(View.GONE);
                } else {
                    topLine.setVisibility(View.VISIBLE);
                }
                if (length == adapter.dataList.size() - 1) {
                    bottomLine.setVisibility(View.VISIBLE);
                } else {
                    bottomLine.setVisibility(View.GONE);
                }
                countView.setVisibility(View.VISIBLE);
                categoryView.setVisibility(View.GONE);
                // Rows whose LO_GROUP is "L" show the category view and hide the count with
                // INVISIBLE, which keeps the count's width in the layout, and drop the top line; a
                // missing LO_GROUP throws on toString.
                if (Intrinsics.areEqual(billItem.get("LO_GROUP").toString(), "L")) {
                    countView.setVisibility(View.INVISIBLE);
                    categoryView.setVisibility(View.VISIBLE);
                    topLine.setVisibility(View.GONE);
                }
                // LO_CONT is concatenated as it is, so 2 shows as "x2" and a missing value as
                // "xnull".
                countView.setText("x" + billItem.get("LO_CONT"));
                titleView.setText(billItem.get("LO_ITEMNM").toString());
                return;
            }
            case 4: {
                ConstraintRowHolder rowHolder = (ConstraintRowHolder) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues mi2 = (ContentValues) obj;
                mi2.toString();
                DebugLog.log();
                SalesDetailAdapter owner = rowHolder.owner;
                CustomActivity styler = owner.styler;
                ActivityTimeoutBinding binding = rowHolder.binding;
                ConstraintLayout rootLayout = binding.rootLayout;
                Intrinsics.checkNotNullExpressionValue(rootLayout, "piaLvRootLayout");
                // Same shape as kind 1: the root, icon and two texts are sized first, then each
                // text is filled in its own try block so one missing field does not stop the
                // other.
                CustomActivity.applyLayoutSize(styler, rootLayout, null, null, null, 10, null, null, null, 0, 0, 0, 0, 8174);
                ImageView iconView = binding.iconView;
                CustomActivity.applyLayoutSize(owner.styler, iconView, 20, 20, null, null, null, null, null, 0, 0, 0, 0, 8184);
                TextView nameView = binding.nameView;
                CustomActivity.applyLayoutSize(owner.styler, nameView, null, null, 12, null, null, null, 18, 0, 0, 0, 0, 8054);
                TextView valueView = binding.valueView;
                CustomActivity.applyLayoutSize(owner.styler, valueView, null, null, 12, null, null, null, 18, 0, 0, 0, 0, 8054);
                try {
                    nameView.setText(mi2.get("MEIPNM").toString());
                } catch (Exception e11) {
                    e11.toString();
                    DebugLog.log();
                }
                try {
                    Context context = owner.styler;
                    Object[] valueArgs = new Object[2];
                    // SALEAMT is formatted with #,##0.## and CNT is wrapped as "(n건)", both passed
                    // to the two-argument format string resource shared with kind 1.
                    valueArgs[0] = SaleUtils.formatNumber(mi2.get("SALEAMT").toString(), "#,##0.##");
                    valueArgs[1] = "(" + mi2.get("CNT") + "건)";
                    valueView.setText(context.getString(2131886604, valueArgs));
                    return;
                } catch (Exception e12) {
                    e12.toString();
                    DebugLog.log();
                    return;
                }
            }
            case 5:
                // Kind 5 rows need enough branching of their own to live in bindCardRow.
                bindCardRow(holder, length);
                return;
            case 6: {
                RvaRootHolder rowHolder = (RvaRootHolder) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues contentValues3 = (ContentValues) obj;
                String countText = contentValues3.getAsString("TD_CONT");
                Intrinsics.checkNotNullExpressionValue(countText, "getAsString(...)");
                // Count and cost are parsed as doubles and then cut to int, so "2.0" becomes 2 and
                // "1500.9" becomes 1500; a missing value fails the null check and non-numeric text
                // throws NumberFormatException.
                int count = (int) Double.parseDouble(countText);
                String costText = contentValues3.getAsString("TD_COST");
                Intrinsics.checkNotNullExpressionValue(costText, "getAsString(...)");
                int cost = (int) Double.parseDouble(costText);
                // Only TD_SALEDIV "1" counts as a sale; every other value, including a missing
                // one, takes the struck-through branch.
                boolean isSale = Intrinsics.areEqual(contentValues3.getAsString("TD_SALEDIV"), "1");
                DialogBinding binding = rowHolder.binding;
                if (isSale) {
                    TextView itemView = binding.actionView;
                    // 0x10 is Paint.STRIKE_THRU_TEXT_FLAG; it is cleared on all three views
                    // because a recycled holder may still carry it from a non-sale row.
                    itemView.setPaintFlags(itemView.getPaintFlags() & ~0x10);
                    TextView countView = binding.messageView;
                    countView.setPaintFlags(countView.getPaintFlags() & ~0x10);
                    TextView priceView = binding.titleView;
                    priceView.setPaintFlags(priceView.getPaintFlags() & ~0x10);
                    countView.setText("x".concat(SaleUtils.formatNumber(Integer.valueOf(count), "#,##0.##")));
                    priceView.setText(SaleUtils.formatNumber(Integer.valueOf(cost * count), "#,##0.##").concat(" 원"));
                } else {
                    TextView itemView = binding.actionView;
                    itemView.setPaintFlags(itemView.getPaintFlags() | 0x10);
                    TextView countView = binding.messageView;
                    countView.setPaintFlags(countView.getPaintFlags() | 0x10);
                    TextView priceView = binding.titleView;
                    priceView.setPaintFlags(0x10 | priceView.getPaintFlags());
                    // Non-sale rows show the negated count, so count 2 is passed as -2, while the
                    // price stays cost × count: cost 1500 and count 2 give "3,000 원"-style text in
                    // both branches.
                    countView.setText("x".concat(SaleUtils.formatNumber(Integer.valueOf(-1 * count), "#,##0.##")));
                    priceView.setText(SaleUtils.formatNumber(Integer.valueOf(cost * count), "#,##0.##").concat(" 원"));
                }
                // A TD_LINK starting with "L" marks a linked sub-item: its name gets the "┗ "
                // prefix and its count view is made INVISIBLE below, keeping the column width.
                if (contentValues3.containsKey("TD_LINK") && JsonValues.valueLength(contentValues3, "TD_LINK") > 0 && JsonValues.substringChecked(contentValues3, "TD_LINK", 0, 1, "substring(...)").equals("L")) {
                    binding.actionView.setText("┗ " + contentValues3.get("TD_ITEMNM"));
                } else {
                    binding.actionView.setText(contentValues3.get("TD_ITEMNM").toString());
                }
                binding.messageView.setVisibility(contentValues3.containsKey("TD_LINK") && JsonValues.valueLength(contentValues3, "TD_LINK") > 0 && JsonValues.substringChecked(contentValues3, "TD_LINK", 0, 1, "substring(...)").equals("L") ? View.INVISIBLE : View.VISIBLE);
                return;
            }
            case 7: {
                AlternatingRowHolder rowHolder = (AlternatingRowHolder) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues item = (ContentValues) obj;
                // AlternatingRowHolder.bind runs with the position before the texts are set; the
                // payload overload calls the same method alone for a style-only update.
                rowHolder.bind(length);
                String orderText = item.getAsString("LO_ORDER");
                String time = "0000";
                Integer orderNumber;
                String orderNumberText;
                String fillLeft;
                // LO_ORDER is read as a whole number and left-padded to four digits, so "7" gives
                // "0007" and "12345" stays "12345"; a missing or non-numeric value shows as
                // "0000".
                if (orderText == null || (orderNumber = StringsKt.toIntOrNull(orderText)) == null || (orderNumberText = orderNumber.toString()) == null
                        || (fillLeft = StringsKt.padStart(orderNumberText, 4, '0')) == null) {
                    fillLeft = "0000";
                }
                String staffTime = item.getAsString("LO_TSTAFFNM");
                if (staffTime != null) {
                    time = staffTime;
                }
                // LO_TSTAFFNM is read as a time: colons are removed and the first two and next two
                // characters are taken, so "09:30" yields "09" and "30"; fewer than four
                // characters after removal throws StringIndexOutOfBoundsException.
                String hours = StringsKt.replace(time, ":", "", false).substring(0, 2);
                Intrinsics.checkNotNullExpressionValue(hours, "substring(...)");
                String minutes = StringsKt.replace(time, ":", "", false).substring(2, 4);
                String timeStr = SqlUtils.concatFive(minutes, "substring(...)", hours, ":", minutes);
                // A missing ORDER_AMT shows as 0; commas are removed before parsing and text that
                // still fails to parse is formatted as 0 with the activity's pattern.
                String orderAmt = item.getAsString("ORDER_AMT");
                if (orderAmt == null) {
                    orderAmt = zero;
                }
                String pattern = rowHolder.owner.styler.numberFormat;
                NumberFormat nf = JsonValues.decimalFormat(pattern, "pattern", pattern);
                String formattedAmount;
                try {
                    formattedAmount = nf.format(Double.parseDouble(StringsKt.replace(orderAmt.toString(), ",", "", false)));
                } catch (Exception e14) {
                    formattedAmount = nf.format(0L);
                }
                Intrinsics.checkNotNull(formattedAmount);
                CacheRequest binding = rowHolder.binding;
                // The padded number goes after "주문 #", giving "주문 #0007" for order 7, and the
                // amount gets the " 원" suffix.
                binding.orderView.setText("주문 #".concat(fillLeft));
                binding.timeView.setText(timeStr);
                String amountStr = formattedAmount.concat(" 원");
                binding.amountView.setText(amountStr);
                return;
            }
            case 8: {
                CashReceiptHolder receiptHolder = (CashReceiptHolder) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues cashReceipt = (ContentValues) obj;
                boolean hasDate = cashReceipt.containsKey("CS_INDT");
                ItemRowBinding binding = receiptHolder.binding;
                // Each cash-receipt field is shown only when present and CommonUtil.getInterval
                // reports a value above zero for it; otherwise the view shows "-".
                if (hasDate && CommonUtil.getInterval(cashReceipt, "CS_INDT", "getAsString(...)") > 0) {
                    TextView dateView = binding.dateView;
                    String date = cashReceipt.getAsString("CS_INDT");
                    Intrinsics.checkNotNullExpressionValue(date, "getAsString(...)");
                    // The date passes through SaleUtils.formatDateWithWeekday as read, without any
                    // parse check here.
                    dateView.setText(SaleUtils.formatDateWithWeekday(date));
                } else {
                    binding.dateView.setText("-");
                }
                if (cashReceipt.containsKey("CS_ITEMNM") && CommonUtil.getInterval(cashReceipt, "CS_ITEMNM", "getAsString(...)") > 0) {
                    binding.contentView.setText(cashReceipt.getAsString("CS_ITEMNM"));
                } else {
                    binding.contentView.setText("-");
                }
                if (cashReceipt.containsKey("CS_AMT") && CommonUtil.getInterval(cashReceipt, "CS_AMT", "getAsString(...)") > 0) {
                    TextView amountView = binding.amountView;
                    String amount = cashReceipt.getAsString("CS_AMT");
                    Intrinsics.checkNotNullExpressionValue(amount, "getAsString(...)");
                    NumberFormat decimalFormat = new DecimalFormat("#,##0.##");
                    String formattedAmount;
                    try {
                        // CS_AMT is formatted with #,##0.## after its commas are removed, so
                        // "12500" becomes "12,500"; text that still does not parse becomes "0",
                        // and the result is handed to CommonUtil.getConcatText with the " 원"
                        // suffix and the view.
                        formattedAmount = decimalFormat.format(Double.parseDouble(StringsKt.replace(amount.toString(), ",", "", false)));
                    } catch (Exception e18) {
                        formattedAmount = decimalFormat.format(0L);
                    }
                    CommonUtil.getConcatText(formattedAmount, " 원", amountView);
                } else {
                    binding.amountView.setText("-");
                }
                if (cashReceipt.containsKey("CS_AMTTYPE") && CommonUtil.getInterval(cashReceipt, "CS_AMTTYPE", "getAsString(...)") > 0) {
                    binding.remainView.setText(cashReceipt.getAsString("CS_AMTTYPE"));
                } else {
                    binding.remainView.setText("-");
                }
                if (cashReceipt.containsKey("CS_SALEDIV_NM") && CommonUtil.getInterval(cashReceipt, "CS_SALEDIV_NM", "getAsString(...)") > 0) {
                    binding.typeView.setText(cashReceipt.getAsString("CS_SALEDIV_NM"));
                } else {
                    binding.typeView.setText("-");
                }
                return;
            }
            default: {
                // Card-point rows: every missing text field falls back to "-", and the point value
                // and its type are colored by the point's sign.
                CardPointHolder pointHolder = (CardPointHolder) holder;
                Object obj = this.dataList.get(length);
                Intrinsics.checkNotNullExpressionValue(obj, "get(...)");
                ContentValues cardPoint = (ContentValues) obj;
                ItemRowBinding binding = pointHolder.binding;
                Context context = binding.root.getContext();
                String date = cardPoint.getAsString("CP_INDT");
                if (date == null) {
                    date = "";
                }
                String dateText = date.length() > 0 ? SaleUtils.formatDateWithWeekday(date) : "-";
                binding.dateView.setText(dateText);
                String content = cardPoint.getAsString("CP_CONTENT");
                if (content == null) {
                    content = "";
                }
                String contentText = content.length() == 0 ? "-" : content;
                binding.contentView.setText(contentText);
                String pointText = cardPoint.getAsString("CP_POINT");
                // A missing or non-numeric CP_POINT counts as 0.
                Double parsedPoint = StringsKt.toDoubleOrNull(pointText == null ? "" : pointText);
                double value;
                if (parsedPoint != null) {
                    value = parsedPoint;
                } else {
                    value = 0.0;
                }
                // The sign is chosen separately from the number, which is formatted from its
                // absolute value: -1500 gives "- 1,500P"-style text, 200 gives "+ 200P" and 0
                // gives "0P" with no sign.
                if (value > 0.0) {
                    sign = "+ ";
                } else if (!(value < 0.0)) {
                    sign = "";
                }
                String valueText = StringFormatter.concatThree(sign, SaleUtils.formatNumber(Math.abs(value), "#,##0.##"), "P");
                TextView valueView = binding.amountView;
                valueView.setText(valueText);
                int negativeColor = 2131100648;
                // Zero takes the same color as positive values; only a value below 0 uses the
                // second color, for both the point and type views.
                valueView.setTextColor(context.getColor(value >= 0.0 ? 2131100638 : 2131100648));
                String remain = cardPoint.getAsString("CP_REMAIN_POINT");
                if (remain == null) {
                    remain = "";
                }
                // A missing remaining balance is formatted from "0", so it shows as "0P" instead
                // of "-".
                String remainText = SaleUtils.formatNumber(remain.length() != 0 ? remain : zero, "#,##0.##").concat("P");
                binding.remainView.setText(remainText);
                String type = cardPoint.getAsString("CP_TYPE");
                if (type != null) {
                    typeName = type;
                }
                // A missing or empty CP_TYPE shows as "-".
                String typeText = typeName.length() != 0 ? typeName : dash;
                TextView typeView = binding.typeView;
                typeView.setText(typeText);
                typeView.setTextColor(context.getColor(value >= 0.0 ? 2131100638 : negativeColor));
                return;
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position, List payloads) {
        switch (this.code) {
            case 7: {
                AlternatingRowHolder rowHolder = (AlternatingRowHolder) holder;
                Intrinsics.checkNotNullParameter(payloads, "payloads");
                if (payloads.contains("payload_style")) {
                    rowHolder.bind(position);
                } else {
                    // Without that payload, including an empty payload list, the row is rebound in
                    // full through the two-argument method.
                    onBindViewHolder(rowHolder, position);
                }
                return;
            }
            default:
                // The base class forwards to the two-argument onBindViewHolder, so other kinds
                // always bind in full.
                super.onBindViewHolder(holder, position, payloads);
                return;
        }
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.code) {
            case 0: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558572, parent, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                // id always holds the ID of the view being looked up, so when a lookup returns
                // null the exception below names the first missing view; the same pattern repeats
                // in every branch.
                int id = 2131363843;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363843);
                if (textView != null) {
                    id = 2131363844;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363844);
                    if (textView2 != null) {
                        id = 2131363846;
                        TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363846);
                        if (textView3 != null) {
                            id = 2131363847;
                            TextView textView4 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363847);
                            if (textView4 != null) {
                                id = 2131363848;
                                TextView textView5 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363848);
                                if (textView5 != null) {
                                    ItemRowBinding itemRowBinding = new ItemRowBinding(constraintLayout, constraintLayout, textView, textView2, textView3, textView4, textView5);
                                    return new SimpleRowHolder(this, itemRowBinding);
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                // A layout without one of the required views fails at creation, with the view's
                // resource name in the message, rather than later in a bind.
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 1: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558573, parent, false);
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int id = 2131363844;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363844);
                if (textView != null) {
                    id = 2131363845;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363845);
                    if (textView2 != null) {
                        id = 2131363846;
                        TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363846);
                        if (textView3 != null) {
                            DialogBinding dialogBinding = new DialogBinding(constraintLayout, constraintLayout, textView, textView2, textView3);
                            return new OutOfQuotaPolicy(this, dialogBinding);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 2: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558581, parent, false);
                int id = 2131363972;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363972);
                if (textView != null) {
                    id = 2131363973;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363973);
                    if (textView2 != null) {
                        id = 2131363974;
                        TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363974);
                        if (textView3 != null) {
                            id = 2131363975;
                            TextView textView4 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363975);
                            if (textView4 != null) {
                                id = 2131363976;
                                TextView textView5 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363976);
                                if (textView5 != null) {
                                    id = 2131363977;
                                    TextView textView6 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363977);
                                    if (textView6 != null) {
                                        id = 2131363978;
                                        TextView textView7 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363978);
                                        if (textView7 != null) {
                                            id = 2131363979;
                                            TextView textView8 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363979);
                                            if (textView8 != null) {
                                                id = 2131363980;
                                                TextView textView9 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363980);
                                                if (textView9 != null) {
                                                    // All nine text views of the kind 2 layout must
                                                    // exist, including ones that onBindViewHolder uses
                                                    // only for set menus and discounts.
                                                    SetItemBinding setItemBinding = new SetItemBinding((ConstraintLayout) inflate, textView, textView2,
                                                            textView3, textView4, textView5, textView6, textView7, textView8, textView9);
                                                    return new SummaryItemHolder(this, setItemBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 3: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558582, parent, false);
                int id = 2131363968;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363968);
                if (textView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    id = 2131363970;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363970);
                    if (textView2 != null) {
                        id = 2131363971;
                        TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131363971);
                        if (textView3 != null) {
                            id = 2131365016;
                            View bottomView = SwipeDragCallback.findDescendantView(inflate, 2131365016);
                            if (bottomView != null) {
                                id = 2131365026;
                                View topView = SwipeDragCallback.findDescendantView(inflate, 2131365026);
                                if (topView != null) {
                                    ApiClient apiClient = new ApiClient(constraintLayout, textView, textView2, textView3, bottomView, topView);
                                    return new BaseRowHolder(this, apiClient);
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 4: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558696, parent, false);
                int id = 2131364336;
                ImageView imageView = (ImageView) SwipeDragCallback.findDescendantView(inflate, 2131364336);
                if (imageView != null) {
                    ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                    id = 2131364340;
                    TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364340);
                    if (textView != null) {
                        id = 2131364341;
                        TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364341);
                        if (textView2 != null) {
                            ActivityTimeoutBinding activityTimeoutBinding = new ActivityTimeoutBinding(constraintLayout, imageView, constraintLayout, textView, textView2);
                            return new ConstraintRowHolder(this, activityTimeoutBinding);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 5: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558697, parent, false);
                int id = 2131364462;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364462);
                if (textView != null) {
                    id = 2131364463;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364463);
                    if (textView2 != null) {
                        id = 2131364464;
                        TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364464);
                        if (textView3 != null) {
                            id = 2131364465;
                            TextView textView4 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364465);
                            if (textView4 != null) {
                                id = 2131364466;
                                TextView textView5 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364466);
                                if (textView5 != null) {
                                    id = 2131364467;
                                    TextView textView6 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364467);
                                    if (textView6 != null) {
                                        id = 2131364468;
                                        TextView textView7 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364468);
                                        if (textView7 != null) {
                                            id = 2131364469;
                                            TextView textView8 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364469);
                                            if (textView8 != null) {
                                                id = 2131364470;
                                                TextView textView9 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364470);
                                                if (textView9 != null) {
                                                    id = 2131364472;
                                                    TextView textView10 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364472);
                                                    if (textView10 != null) {
                                                        id = 2131364473;
                                                        TextView textView11 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364473);
                                                        if (textView11 != null) {
                                                            id = 2131364474;
                                                            TextView textView12 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364474);
                                                            if (textView12 != null) {
                                                                id = 2131364475;
                                                                TextView textView13 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364475);
                                                                if (textView13 != null) {
                                                                    id = 2131364476;
                                                                    TextView textView14 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364476);
                                                                    if (textView14 != null) {
                                                                        id = 2131364477;
                                                                        TextView textView15 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364477);
                                                                        if (textView15 != null) {
                                                                            id = 2131364479;
                                                                            TextView textView16 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364479);
                                                                            if (textView16 != null) {
                                                                                id = 2131364480;
                                                                                TextView textView17 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364480);
                                                                                if (textView17 != null) {
                                                                                    id = 2131364481;
                                                                                    TextView textView18 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364481);
                                                                                    if (textView18 != null) {
                                                                                        id = 2131364482;
                                                                                        TextView textView19 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364482);
                                                                                        if (textView19 != null) {
                                                                                            // Kind 5 needs nineteen views, which bindCardRow
                                                                                            // reads through ReplyFrame as label and value pairs
                                                                                            // plus a divider.
                                                                                            ReplyFrame replyFrame = new ReplyFrame((ConstraintLayout) inflate,
                                                                                                    textView, textView2, textView3, textView4, textView5,
                                                                                                    textView6, textView7, textView8, textView9, textView10,
                                                                                                    textView11, textView12, textView13, textView14, textView15,
                                                                                                    textView16, textView17, textView18, textView19);
                                                                                            return new LayoutRowHolder(this, replyFrame);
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
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 6: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558698, parent, false);
                int id = 2131364461;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364461);
                if (textView != null) {
                    id = 2131364471;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364471);
                    if (textView2 != null) {
                        id = 2131364478;
                        TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364478);
                        if (textView3 != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                            DialogBinding dialogBinding = new DialogBinding(constraintLayout, textView, textView2, textView3, constraintLayout);
                            return new RvaRootHolder(this, dialogBinding);
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 7: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558699, parent, false);
                ConstraintLayout root = (ConstraintLayout) inflate;
                int id = 2131364408;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364408);
                if (textView != null) {
                    id = 2131364409;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364409);
                    if (textView2 != null) {
                        id = 2131364410;
                        TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131364410);
                        if (textView3 != null) {
                            id = 2131365005;
                            View bottomView = SwipeDragCallback.findDescendantView(inflate, 2131365005);
                            if (bottomView != null) {
                                id = 2131365006;
                                View topView = SwipeDragCallback.findDescendantView(inflate, 2131365006);
                                if (topView != null) {
                                    // The root is passed twice, once as the root and once as a
                                    // view of its own, next to the three texts and two line views.
                                    CacheRequest cacheRequest = new CacheRequest(root, root, textView, textView2, textView3, bottomView, topView);
                                    return new AlternatingRowHolder(this, cacheRequest);
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            case 8: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558469, parent, false);
                int id = 2131362603;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362603);
                if (textView != null) {
                    id = 2131362604;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362604);
                    if (textView2 != null) {
                        id = 2131362605;
                        ConstraintLayout constraintLayout = (ConstraintLayout) SwipeDragCallback.findDescendantView(inflate, 2131362605);
                        if (constraintLayout != null) {
                            id = 2131362606;
                            TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362606);
                            if (textView3 != null) {
                                id = 2131362607;
                                TextView textView4 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362607);
                                if (textView4 != null) {
                                    id = 2131362608;
                                    TextView textView5 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362608);
                                    if (textView5 != null) {
                                        id = 2131362635;
                                        // The view with this ID must exist in the layout but is
                                        // not passed to the binding; the default branch checks the
                                        // same ID.
                                        if (SwipeDragCallback.findDescendantView(inflate, 2131362635) != null) {
                                            ItemRowBinding receiptBinding = new ItemRowBinding((ConstraintLayout) inflate, textView, textView2, constraintLayout,
                                                    textView3, textView4, textView5);
                                            return new CashReceiptHolder(this, receiptBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View inflate = CommonUtil.inflateLayout(parent, "parent", 2131558472, parent, false);
                int id = 2131362597;
                TextView textView = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362597);
                if (textView != null) {
                    id = 2131362598;
                    TextView textView2 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362598);
                    if (textView2 != null) {
                        id = 2131362599;
                        ConstraintLayout constraintLayout = (ConstraintLayout) SwipeDragCallback.findDescendantView(inflate, 2131362599);
                        if (constraintLayout != null) {
                            id = 2131362600;
                            TextView textView3 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362600);
                            if (textView3 != null) {
                                id = 2131362601;
                                TextView textView4 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362601);
                                if (textView4 != null) {
                                    id = 2131362602;
                                    TextView textView5 = (TextView) SwipeDragCallback.findDescendantView(inflate, 2131362602);
                                    if (textView5 != null) {
                                        id = 2131362635;
                                        if (SwipeDragCallback.findDescendantView(inflate, 2131362635) != null) {
                                            ItemRowBinding pointBinding = new ItemRowBinding((ConstraintLayout) inflate, textView, textView2, constraintLayout,
                                                    textView3, textView4, textView5);
                                            return new CardPointHolder(this, pointBinding);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(id);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /**
     * Sets only the kind; dataList and styler stay null, so setDataList and setStyler or
     * setActivity must be called before RecyclerView asks for the count or binds a row, and stable
     * IDs stay off unless setActive turns them on.
     */
    public SalesDetailAdapter(int buffer) {
        this.code = buffer;
    }

    /** The activity that styles the rows (styler), under the name the payment-history screen sets. */
    public CustomActivity getActivity() {
        return styler;
    }

    public void setActivity(CustomActivity activity) {
        // Writes the same field as setStyler; either one can be used, and the last call wins.
        this.styler = activity;
    }

    /** The sales-search item ranking (kind 0: rank, item, total, sales and count per row). */
    public SalesDetailAdapter(ArrayList dataList, CustomActivity styler) {
        this(0, styler, dataList);
    }

    /** Keeps each row's identity across the list's updates (setHasStableIds), as the payment-complete list sets it. */
    public void setActive(boolean stable) {
        // RecyclerView throws IllegalStateException if this changes while the adapter has
        // registered observers, so it has to be called before the adapter is attached to a
        // RecyclerView.
        setHasStableIds(stable);
    }

    /** The rows shown (dataList), as the sales-detail screen sets them. */
    public void setDataList(ArrayList dataList) {
        // Replaces the list without any change notification, so the caller has to notify the
        // adapter; getItemCount and every bind read the new list from then on.
        this.dataList = dataList;
    }

    public void setStyler(CustomActivity styler) {
        // Takes effect at the next bind; rows already on screen keep the sizes, strings and colors
        // they got from the previous activity.
        this.styler = styler;
    }

    /**
     * Set by the sales-detail screen for its payment and item lists; kinds 1 and 4 always bind
     * their rows in full, so nothing else reads it.
     */
    public boolean detailed;

    public void setDetailed(boolean detailed) {
        // Only stores the flag; no method of the adapter reads it.
        this.detailed = detailed;
    }
}
