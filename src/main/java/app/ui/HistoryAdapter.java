/*
 * A RecyclerView adapter over a list of ContentValues rows that runs in one of two modes, fixed by
 * which constructor built it: mode 0 shows operation records read from OPR_* keys, and mode 1
 * shows sales receipt rows read from TH_* and related keys. onCreateViewHolder, onBindViewHolder,
 * getItemId and getItemViewType each switch on that mode. In mode 1 the adapter reads the owner
 * fragment's selectedIndex to highlight one row, takes payment names from AmountRounder's labels,
 * and gives every position its own stable id and view type. The shared fields are plain Object
 * references cast at bind time, so each mode's bind code relies on the constructor that filled
 * them.
 */
package app.ui;

import androidx.core.content.ContextCompat;
import kotlin.text.StringsKt;
import kotlin.collections.CollectionsKt;
import android.content.ContentValues;
import android.content.Context;
import android.content.res.ColorStateList;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import app.binding.OperationItemBinding;
import app.binding.SalesReceiptItemBinding;
import app.core.AmountRounder;
import app.pos.AppUtils;
import app.log.DebugLog;
import app.payment.pending.PendingMenuHandler;
import app.query.JsonValues;
import app.receipt.SalesReceiptFragment;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.application.UnionApp;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Calendar;

public final class HistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Rows to display; every element is cast to ContentValues when bound, and both modes report
     * its size as the item count. The constructors store the caller's list itself, so a caller
     * that changes it must notify the adapter.
     */
    public final ArrayList dataList;
    /**
     * These four are Object so both constructors can fill them; mode-1 binding casts context to
     * CustomActivity, owner to SalesReceiptFragment, labels to AppUtils and appContext to Context,
     * so only the mode-1 constructor gives them types that binding accepts.
     */
    public final Object context;
    public final Object owner;
    public final Object labels;
    public final Object appContext;
    /**
     * Mode flag, 0 or 1, set once by the constructor; every overridden method switches on it, and
     * any value other than 0 takes the mode-1 branches of binding and view creation.
     */
    public final int viewType;

    /**
     * Mode 0: the four handler arguments are kept only as opaque references, and the mode-0 bind
     * reads none of them, taking the adapter for its click listeners from the holder instead.
     */
    public HistoryAdapter(ArrayList dataList, PendingMenuHandler context, PendingMenuHandler owner, PendingMenuHandler labels, PendingMenuHandler appContext) {
        super();
        this.viewType = 0;
        this.dataList = dataList;
        this.context = context;
        this.owner = owner;
        this.labels = labels;
        this.appContext = appContext;
    }

    /**
     * Mode 1: labels and appContext come from the AmountRounder singleton, not from the arguments.
     * setHasStableIds throws once observers are registered, so it has to run before the adapter is
     * attached, and the constructor is the earliest point.
     */
    public HistoryAdapter(ArrayList arrayList, CustomActivity customActivity, SalesReceiptFragment salesReceiptFragment) {
        super();
        this.viewType = 1;
        this.dataList = arrayList;
        this.context = customActivity;
        this.owner = salesReceiptFragment;
        UnionApp app = UnionApp.instance;
        this.labels = AmountRounder.getInstance().getLabels();
        this.appContext = AmountRounder.getContext();
        setHasStableIds(true);
    }

    @Override
    public final int getItemCount() {
        // Both modes count exactly the rows in dataList; date headers are drawn inside rows
        // through the ISFIRST flag, not added as extra items.
        switch (this.viewType) {
            case 0:
                return this.dataList.size();
            default:
                return this.dataList.size();
        }
    }

    @Override
    public long getItemId(int position) {
        switch (this.viewType) {
            case 1:
                return position;
            default:
                return super.getItemId(position);
        }
    }

    @Override
    public int getItemViewType(int position) {
        switch (this.viewType) {
            case 1:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Binds one row by mode: mode 0 fills an OperationItemViewHolder, and any other mode fills a
     * FormHolder. Holders are reused, so each branch sets every text, colour, paint flag and
     * visibility it touches in both outcomes.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (this.viewType) {
            case 0: {
                OperationItemViewHolder operationItemViewHolder = (OperationItemViewHolder) holder;
                Object obj = this.dataList.get(position);
                ContentValues contentValues = (ContentValues) obj;
                String status = contentValues.getAsString("OPR_STATUS");
                String str = "";
                // status must be non-null because the String switch statements below throw
                // NullPointerException on null.
                if (status == null) {
                    status = "";
                }
                String tableName = contentValues.getAsString("OPR_TABLENM");
                if (tableName == null) {
                    tableName = "";
                }
                // When StringsKt.isBlank holds for the table name, the row shows "테이블 " followed by
                // OPR_TIDX instead, or just "테이블 " if that is null too.
                if (StringsKt.isBlank(tableName)) {
                    String tableIndex = contentValues.getAsString("OPR_TIDX");
                    tableName = "테이블 ".concat(tableIndex == null ? "" : tableIndex);
                }
                String bill = contentValues.getAsString("OPR_BILL");
                if (bill == null) {
                    bill = "";
                }
                // A blank OPR_BILL shows as "-"; e.g. a blank OPR_TABLENM, OPR_TIDX "5" and a
                // blank bill give the title "테이블 5 / 영수증 -".
                boolean billBlank = StringsKt.isBlank(bill);
                // Stays as shown unless OPR_UPDT passes the 14-digit check below.
                String updatedTime = "-";
                String billText = billBlank ? "-" : bill;
                String amountString = contentValues.getAsString("OPR_AMOUNT");
                // A null result from StringsKt.toDoubleOrNull shows as 0.
                Double amountValue = StringsKt.toDoubleOrNull(amountString == null ? "" : amountString);
                double amount = amountValue != null ? amountValue.doubleValue() : 0.0;
                OperationItemBinding binding = operationItemViewHolder.binding;
                binding.titleText.setText(tableName + " / 영수증 " + billText);
                String pos = contentValues.getAsString("OPR_POS");
                if (pos == null) {
                    pos = "";
                }
                Double amountBoxed = amount;
                // The amount goes through Double.toString, comma removal and parseDouble before
                // DecimalFormat "#,##0.##" renders it: 12000.5 becomes "12,000.5" and 15000.0
                // prints "15,000" because the pattern drops a zero fraction. If parsing throws,
                // the text falls back to "0".
                NumberFormat format = new DecimalFormat("#,##0.##");
                String amountFormatted;
                try {
                    amountFormatted = format.format(Double.parseDouble(StringsKt.replace(amountBoxed.toString(), ",", "", false)));
                } catch (Exception e) {
                    amountFormatted = format.format(0L);
                }
                // A missing OPR_POS leaves nothing after "POS " rather than hiding the label.
                binding.posAmountText.setText("POS " + pos + " / 결제금액 " + amountFormatted + "원");
                String updated = contentValues.getAsString("OPR_UPDT");
                if (updated == null) {
                    updated = "";
                }
                HistoryAdapter adapter = operationItemViewHolder.adapter;
                // yyyyMMddHHmmss -> yyyy-MM-dd HH:mm:ss, only when all 14 characters are digits
                if (updated.length() == 14) {
                    boolean allDigits = true;
                    for (int index = 0; index < updated.length(); index++) {
                        if (!Character.isDigit(updated.charAt(index))) {
                            allDigits = false;
                            break;
                        }
                    }
                    if (allDigits) {
                        StringBuilder builder = new StringBuilder();
                        builder.append(updated.substring(0, 4));
                        builder.append("-");
                        builder.append(updated.substring(4, 6));
                        builder.append("-");
                        builder.append(updated.substring(6, 8));
                        builder.append(" ");
                        builder.append(updated.substring(8, 10));
                        builder.append(":");
                        builder.append(updated.substring(10, 12));
                        builder.append(":");
                        builder.append(updated.substring(12, 14));
                        updatedTime = builder.toString();
                    }
                }
                // Any other length, or one non-digit character, keeps "-"; e.g. a 12-character
                // value shows "-".
                binding.updatedTimeText.setText(updatedTime);
                String message = contentValues.getAsString("OPR_MESSAGE");
                if (message == null) {
                    message = "";
                }
                // A missing or blank message shows a fixed placeholder line instead of empty text.
                String messageText = StringsKt.isBlank(message) ? "처리 메시지가 없습니다." : message;
                binding.messageText.setText(messageText);
                String statusText;
                // Eight known statuses map to fixed labels; an unknown non-blank status is shown
                // raw, and a blank one, including a missing OPR_STATUS, shows "상태 없음".
                switch (status) {
                    case "NEEDS_REVIEW":
                        statusText = "확인 필요";
                        break;
                    case "PREPARED":
                        statusText = "승인 대기";
                        break;
                    case "ABORTED":
                        statusText = "예약 취소";
                        break;
                    case "APPROVAL_STARTED":
                        statusText = "승인 확인 필요";
                        break;
                    case "COMMITTED":
                        statusText = "처리 완료";
                        break;
                    case "COMMITTING":
                        statusText = "저장 확인 중";
                        break;
                    case "CREATED":
                        statusText = "요청 생성";
                        break;
                    case "APPROVED":
                        statusText = "승인 완료";
                        break;
                    default:
                        statusText = StringsKt.isBlank(status) ? "상태 없음" : status;
                        break;
                }
                TextView textView = binding.statusText;
                textView.setText(statusText);
                Context context = binding.root.getContext();
                int colorId;
                // Only four statuses get their own colour resource, and PREPARED and CREATED share
                // one; every other status, blank included, uses the default. getColor resolves
                // against the row's own context and theme.
                switch (status) {
                    case "PREPARED":
                        colorId = 2131100642;
                        break;
                    case "ABORTED":
                        colorId = 2131099842;
                        break;
                    case "COMMITTED":
                        colorId = 2131100621;
                        break;
                    case "CREATED":
                        colorId = 2131100642;
                        break;
                    default:
                        colorId = 2131100649;
                        break;
                }
                textView.setTextColor(context.getColor(colorId));
                // 0 and 8 are View.VISIBLE and View.GONE: cancel is offered only while the status
                // is CREATED or PREPARED.
                int visibility = CollectionsKt.listOf(new String[]{"CREATED", "PREPARED"}).contains(status) ? 0 : 8;
                View cancelButton = binding.cancelButton;
                cancelButton.setVisibility(visibility);
                int visibility2;
                // The sale button needs a matching status and non-blank OPR_SALEH, OPR_SALED and
                // OPR_SALEP; any one missing or blank hides it, so APPROVED with an empty
                // OPR_SALEP stays GONE.
                if (CollectionsKt.listOf(new String[]{"APPROVED", "COMMITTING", "NEEDS_REVIEW"}).contains(status)) {
                    String saleHead = contentValues.getAsString("OPR_SALEH");
                    if (!StringsKt.isBlank(saleHead == null ? "" : saleHead)) {
                        String saleDetail = contentValues.getAsString("OPR_SALED");
                        if (!StringsKt.isBlank(saleDetail == null ? "" : saleDetail)) {
                            String salePay = contentValues.getAsString("OPR_SALEP");
                            if (!StringsKt.isBlank(salePay != null ? salePay : str)) {
                                visibility2 = 0;
                            } else {
                                visibility2 = 8;
                            }
                        } else {
                            visibility2 = 8;
                        }
                    } else {
                        visibility2 = 8;
                    }
                } else {
                    visibility2 = 8;
                }
                View saleButton = binding.saleButton;
                saleButton.setVisibility(visibility2);
                // Confirm shows for APPROVAL_STARTED plus the three sale statuses, so an APPROVED
                // row can show sale and confirm together but never cancel.
                int visibility3 = CollectionsKt.listOf(new String[]{"APPROVAL_STARTED", "APPROVED", "COMMITTING", "NEEDS_REVIEW"})
                        .contains(status) ? 0 : 8;
                View confirmButton = binding.confirmButton;
                confirmButton.setVisibility(visibility3);
                // Each clickable view gets its own ValuesClickListener holding this row's
                // ContentValues and a distinct code: 0 detail, 1 sale, 2 cancel, 3 confirm.
                // Listeners are replaced on every bind, so a recycled holder does not keep the
                // previous row's values.
                ValuesClickListener valuesClickListener = new ValuesClickListener(adapter, contentValues, 0);
                binding.detailView.setOnClickListener(valuesClickListener);
                saleButton.setOnClickListener(new ValuesClickListener(adapter, contentValues, 1));
                cancelButton.setOnClickListener(new ValuesClickListener(adapter, contentValues, 2));
                confirmButton.setOnClickListener(new ValuesClickListener(adapter, contentValues, 3));
                return;
            }
            default: {
                // Mode-1 branch; it expects a FormHolder built by the default branch of
                // onCreateViewHolder.
                FormHolder formHolder = (FormHolder) holder;
                Object obj = this.dataList.get(position);
                ContentValues contentValues = (ContentValues) obj;
                HistoryAdapter adapter = formHolder.adapter;
                // A row is highlighted when its position equals the owner fragment's
                // selectedIndex, read at bind time, so moving the selection needs the old and new
                // positions rebound.
                boolean selected = position == ((SalesReceiptFragment) adapter.owner).selectedIndex;
                Context appContext = (Context) adapter.appContext;
                SalesReceiptItemBinding binding = formHolder.binding;
                if (selected) {
                    binding.itemLayout.setBackgroundResource(2131231415);
                    int color = appContext.getColor(2131100646);
                    binding.timeText.setTextColor(color);
                    int color1 = appContext.getColor(2131100646);
                    binding.billNumberText.setTextColor(color1);
                    binding.indicatorView.setVisibility(0);
                } else {
                    // Background resource 0 removes any drawable; both arms set background, two
                    // text colours and the indicator so a recycled holder loses the other state.
                    binding.itemLayout.setBackgroundResource(0);
                    int color = appContext.getColor(2131100607);
                    binding.timeText.setTextColor(color);
                    int color1 = appContext.getColor(2131100607);
                    binding.billNumberText.setTextColor(color1);
                    binding.indicatorView.setVisibility(View.GONE);
                }
                // TH_CASH must be present and parse as a float: a missing key makes get return
                // null so toString throws, and non-numeric text makes parseFloat throw. A positive
                // cash amount starts paymentCount at 1.
                float cash = Float.parseFloat(contentValues.get("TH_CASH").toString());
                int paymentCount;
                if (cash > 0.0F) {
                    paymentCount = 1;
                } else {
                    paymentCount = 0;
                }
                int transfer;
                // Transfer counts only when the key exists, JsonValues.valueLength reports a
                // non-empty value and JsonValues.getInt is non-zero; otherwise it is 0. A negative
                // transfer is kept but adds nothing to paymentCount.
                if (contentValues.containsKey("TH_TRANSFER") && JsonValues.valueLength(contentValues, "TH_TRANSFER") > 0
                        && JsonValues.getInt(contentValues, "TH_TRANSFER") != 0) {
                    transfer = JsonValues.getInt(contentValues, "TH_TRANSFER");
                } else {
                    transfer = 0;
                }
                // paymentCount ends as the number of positive kinds among cash, transfer, card,
                // etc and lPoint; e.g. cash 5000 plus card 3000 gives 2, which picks the mixed
                // label below.
                if (transfer > 0) {
                    paymentCount++;
                }
                // Card is cast to int before the test, so an amount below 1, such as 0.5, does not
                // count as a payment kind.
                if ((int) JsonValues.getDouble(contentValues, "TH_CARD") > 0) {
                    paymentCount++;
                }
                int etc = JsonValues.getInt(contentValues, "TH_ETC");
                if (etc > 0) {
                    paymentCount++;
                }
                int lPoint = JsonValues.getInt(contentValues, "TH_LPOINT");
                if (lPoint > 0) {
                    paymentCount++;
                }
                if (JsonValues.getInt(contentValues, "TH_BILL") == 19) {
                    DebugLog.trace();
                    DebugLog.trace();
                    DebugLog.trace();
                    DebugLog.trace();
                    DebugLog.trace();
                }
                // Truncated to int, so a fraction is dropped before formatting; 9900.7 becomes
                // 9900.
                int saleAmount = (int) JsonValues.getDouble(contentValues, "TH_SALEAMT");
                // Four display cases follow: TH_SALEDIV "1" with an empty TH_VOIDNO, TH_SALEDIV
                // "1" with a non-empty TH_VOIDNO, TH_SALEDIV "3", and everything else, drawn as a
                // refund.
                boolean normalSale = JsonValues.valueEquals(contentValues, "TH_SALEDIV", "1");
                Context activity = (CustomActivity) adapter.context;
                String str = "";
                AppUtils saleLabels = (AppUtils) adapter.labels;
                // paint flag 16 is the strike-through flag
                if (normalSale && JsonValues.valueEquals(contentValues, "TH_VOIDNO", "")) {
                    TextView amountText = binding.amountText;
                    // ANDing with -17, which is ~16 in two's complement, clears only the
                    // strike-through bit and keeps the other paint flags; a holder rebound here
                    // may still carry it from an earlier refund row.
                    amountText.setPaintFlags(amountText.getPaintFlags() & -17);
                    TextView itemNameText = binding.itemNameText;
                    itemNameText.setPaintFlags(itemNameText.getPaintFlags() & -17);
                    // More than one payment kind gives the mixed label; otherwise the first
                    // positive kind in the order cash, transfer, etc, lPoint picks it, and card is
                    // the fallback even when the card amount is 0.
                    String payment = paymentCount > 1 ? saleLabels.mixed()
                            : cash > 0.0F ? saleLabels.cash()
                            : transfer > 0 ? saleLabels.transfer() : etc > 0 ? saleLabels.other() : lPoint > 0 ? saleLabels.lPoint() : saleLabels.card();
                    TextView paymentText = binding.paymentText;
                    paymentText.setText(payment);
                    Integer amountBoxed = saleAmount;
                    // Integer.toString has no grouping commas, so the replace changes nothing and
                    // the value only passes through parseDouble; 12000 shows as "12,000 원".
                    NumberFormat format = new DecimalFormat("#,##0.##");
                    String amountFormatted;
                    try {
                        amountFormatted = format.format(Double.parseDouble(StringsKt.replace(amountBoxed.toString(), ",", "", false)));
                    } catch (Exception e) {
                        amountFormatted = format.format(0L);
                    }
                    amountText.setText(amountFormatted.concat(" 원"));
                    paymentText.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(2131099867)));
                    paymentText.setTextColor(ContextCompat.getColor(activity, 2131100653));
                    amountText.setTextColor(ContextCompat.getColor(activity, 2131099699));
                    itemNameText.setTextColor(ContextCompat.getColor(activity, 2131099699));
                } else if (JsonValues.valueEquals(contentValues, "TH_SALEDIV", "1") && !JsonValues.valueEquals(contentValues, "TH_VOIDNO", "")) {
                    TextView amountText = binding.amountText;
                    amountText.setPaintFlags(amountText.getPaintFlags() & -17);
                    TextView itemNameText = binding.itemNameText;
                    itemNameText.setPaintFlags(itemNameText.getPaintFlags() & -17);
                    String payment = (paymentCount > 1 ? saleLabels.mixed()
                            : cash > 0.0F ? saleLabels.cash()
                            : transfer > 0 ? saleLabels.transfer() : etc > 0 ? saleLabels.other() : lPoint > 0 ? saleLabels.lPoint() : saleLabels.card()).concat("(반)");
                    TextView paymentText = binding.paymentText;
                    paymentText.setText(payment);
                    Integer amountBoxed = saleAmount;
                    NumberFormat format = new DecimalFormat("#,##0.##");
                    String amountFormatted;
                    try {
                        amountFormatted = format.format(Double.parseDouble(StringsKt.replace(amountBoxed.toString(), ",", "", false)));
                    } catch (Exception e) {
                        amountFormatted = format.format(0L);
                    }
                    amountText.setText(amountFormatted.concat(" 원"));
                    amountText.setTextColor(ContextCompat.getColor(activity, 2131100638));
                    itemNameText.setTextColor(ContextCompat.getColor(activity, 2131100638));
                    paymentText.setTextColor(ContextCompat.getColor(activity, 2131100638));
                    paymentText.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(2131099712)));
                } else if (JsonValues.valueEquals(contentValues, "TH_SALEDIV", "3")) {
                    TextView amountText = binding.amountText;
                    amountText.setPaintFlags(amountText.getPaintFlags() & -17);
                    TextView itemNameText = binding.itemNameText;
                    itemNameText.setPaintFlags(itemNameText.getPaintFlags() & -17);
                    String payment = saleLabels.noCharge();
                    TextView paymentText = binding.paymentText;
                    paymentText.setText(payment);
                    amountText.setText("0원");
                    amountText.setTextColor(ContextCompat.getColor(activity, 2131099699));
                    itemNameText.setTextColor(ContextCompat.getColor(activity, 2131099699));
                    paymentText.setTextColor(ContextCompat.getColor(activity, 2131100653));
                    paymentText.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(2131100648)));
                } else {
                    TextView amountText = binding.amountText;
                    // ORing 16 sets strike-through on amount and item name; this case also takes a
                    // missing or unexpected TH_SALEDIV, not only an explicit refund value.
                    amountText.setPaintFlags(amountText.getPaintFlags() | 16);
                    TextView itemNameText = binding.itemNameText;
                    itemNameText.setPaintFlags(itemNameText.getPaintFlags() | 16);
                    String payment = saleLabels.refund();
                    TextView paymentText = binding.paymentText;
                    paymentText.setText(payment);
                    // Negated before formatting, so TH_SALEAMT 12000 shows "-12,000 원", while an
                    // amount already negative in the data shows positive.
                    Integer amountBoxed = saleAmount * -1;
                    NumberFormat format = new DecimalFormat("#,##0.##");
                    String amountFormatted;
                    try {
                        amountFormatted = format.format(Double.parseDouble(StringsKt.replace(amountBoxed.toString(), ",", "", false)));
                    } catch (Exception e) {
                        amountFormatted = format.format(0L);
                    }
                    amountText.setText(amountFormatted.concat(" 원"));
                    amountText.setTextColor(ContextCompat.getColor(activity, 2131099699));
                    itemNameText.setTextColor(ContextCompat.getColor(activity, 2131099699));
                    paymentText.setTextColor(ContextCompat.getColor(activity, 2131100653));
                    paymentText.setBackgroundTintList(ColorStateList.valueOf(activity.getColor(2131099712)));
                }
                // ISFIRST "Y" marks a row that opens a date group and shows header, date and
                // weekday; every other row hides all three so a recycled holder drops them.
                if (contentValues.containsKey("ISFIRST") && JsonValues.valueEquals(contentValues, "ISFIRST", "Y")) {
                    binding.headerView.setVisibility(View.VISIBLE);
                    TextView weekdayText = binding.weekdayText;
                    weekdayText.setVisibility(View.VISIBLE);
                    TextView dateText = binding.dateText;
                    dateText.setVisibility(View.VISIBLE);
                    String date = contentValues.get("TH_DATE").toString();
                    String dateFormatted;
                    // Exactly 8 characters are split as yyyyMMdd into yyyy.MM.dd; any other length
                    // leaves the date text empty, and no digit check is made.
                    if (date.length() != 8) {
                        dateFormatted = "";
                    } else {
                        String year = date.substring(0, 4);
                        String month = date.substring(4, 6);
                        String day = date.substring(6, 8);
                        dateFormatted = year + "." + month + "." + day;
                    }
                    dateText.setText(dateFormatted);
                    String dateString = contentValues.get("TH_DATE").toString();
                    String weekday;
                    // The Calendar starts at the current time and is then moved to the receipt
                    // date. If either StringsKt.toIntOrNull result is null, the current year and month stay
                    // and only the day changes.
                    if (dateString.length() == 8) {
                        String year = dateString.substring(0, 4);
                        String month = dateString.substring(4, 6);
                        String day = dateString.substring(6, 8);
                        Calendar instance = Calendar.getInstance();
                        if (day.length() > 0) {
                            Integer yearValue = StringsKt.toIntOrNull(year);
                            Integer monthValue = StringsKt.toIntOrNull(month);
                            if (yearValue != null && monthValue != null) {
                                // weekday of the receipt's own year and month
                                instance.set(yearValue, monthValue - 1, 1);
                            }
                            // parseInt throws NumberFormatException when the day part is not
                            // digits; Calendar is lenient by default, so a day such as 32 rolls
                            // into the next month instead of failing.
                            instance.set(Calendar.DAY_OF_MONTH, Integer.parseInt(day));
                        }
                        // DAY_OF_WEEK runs from 1 for Sunday to 7 for Saturday, matching the
                        // labels in order; the default arm is only a fallback.
                        switch (instance.get(Calendar.DAY_OF_WEEK)) {
                            case 1:
                                weekday = "일요일";
                                break;
                            case 2:
                                weekday = "월요일";
                                break;
                            case 3:
                                weekday = "화요일";
                                break;
                            case 4:
                                weekday = "수요일";
                                break;
                            case 5:
                                weekday = "목요일";
                                break;
                            case 6:
                                weekday = "금요일";
                                break;
                            case 7:
                                weekday = "토요일";
                                break;
                            default:
                                weekday = "";
                                break;
                        }
                    } else {
                        weekday = "";
                    }
                    weekdayText.setText(weekday);
                } else {
                    binding.headerView.setVisibility(View.GONE);
                    binding.weekdayText.setVisibility(View.GONE);
                    binding.dateText.setVisibility(View.GONE);
                }
                // Shown as "# " plus the integer bill, e.g. "# 42".
                binding.billNumberText.setText("# " + JsonValues.getInt(contentValues, "TH_BILL"));
                String times = contentValues.get("TH_TIMES").toString();
                // Six characters are read as HHmmss and cut to HH:mm, dropping seconds, so
                // "143005" shows "14:30"; other lengths are shown unchanged, and a missing
                // TH_TIMES makes toString throw.
                if (times.length() == 6) {
                    String hour = times.substring(0, 2);
                    String minute = times.substring(2, 4);
                    times = hour + ":" + minute;
                }
                binding.timeText.setText(times);
                String itemCountString = contentValues.getAsString("SALE_ITEM_CNT");
                Integer itemCountValue;
                int itemCount;
                // The count comes from SALE_ITEM_CNT when it parses as an int, else from
                // TH_QTYITEM, else 0.
                if (itemCountString == null || (itemCountValue = StringsKt.toIntOrNull(itemCountString)) == null) {
                    String quantityString = contentValues.getAsString("TH_QTYITEM");
                    if (quantityString != null) {
                        itemCountValue = StringsKt.toIntOrNull(quantityString);
                    } else {
                        itemCountValue = null;
                    }
                    if (itemCountValue == null) {
                        itemCount = 0;
                    } else {
                        itemCount = itemCountValue;
                    }
                } else {
                    itemCount = itemCountValue;
                }
                // Counts above 1 add a suffix for the remaining items, so 3 items show
                // "<TD_ITEMNM> 외 2건"; 0 or 1 shows the name alone, and a missing name becomes
                // empty text.
                String moreItems = itemCount > 1 ? " 외 " + (itemCount - 1) + "건" : "";
                String itemName = contentValues.getAsString("TD_ITEMNM");
                binding.itemNameText.setText((itemName != null ? itemName : str) + moreItems);
                return;
            }
        }
    }

    /**
     * Inflates the mode's layout into viewGroup without attaching it, then looks up each required
     * child in a fixed order. missingId is moved forward before every lookup, so when one is
     * absent the NullPointerException names that view's resource entry. Only the mode picks the
     * layout; the itemViewType argument is unused.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int itemViewType) {
        switch (this.viewType) {
            case 0: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558667, viewGroup, false);
                int missingId = 2131364274;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131364274);
                if (textView != null) {
                    missingId = 2131364275;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131364275);
                    if (textView2 != null) {
                        missingId = 2131364276;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131364276);
                        if (textView3 != null) {
                            missingId = 2131364277;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131364277);
                            if (textView4 != null) {
                                missingId = 2131364278;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131364278);
                                if (textView5 != null) {
                                    missingId = 2131364279;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131364279);
                                    if (textView6 != null) {
                                        missingId = 2131364280;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131364280);
                                        if (textView7 != null) {
                                            // The root is cast to ConstraintLayout only after the
                                            // first seven lookups succeed; a root of another type
                                            // throws ClassCastException here.
                                            ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                                            missingId = 2131364282;
                                            TextView textView8 = (TextView) ViewBindings.findChildViewById(inflate, 2131364282);
                                            if (textView8 != null) {
                                                missingId = 2131364283;
                                                TextView textView9 = (TextView) ViewBindings.findChildViewById(inflate, 2131364283);
                                                if (textView9 != null) {
                                                    OperationItemBinding operationItemBinding = new OperationItemBinding(constraintLayout, textView, textView2, textView3, textView4,
                                                            textView5, textView6, textView7, textView8, textView9);
                                                    // The holder keeps this adapter, which the mode-0
                                                    // bind reads back to build its click listeners.
                                                    return new OperationItemViewHolder(this, operationItemBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
            default: {
                View inflate = LayoutInflater.from(viewGroup.getContext()).inflate(2131558700, viewGroup, false);
                // In mode 1 the root cast comes before any lookup, and the same ConstraintLayout
                // is passed as the binding's first two arguments.
                ConstraintLayout constraintLayout = (ConstraintLayout) inflate;
                int missingId = 2131364558;
                TextView textView = (TextView) ViewBindings.findChildViewById(inflate, 2131364558);
                if (textView != null) {
                    missingId = 2131364559;
                    TextView textView2 = (TextView) ViewBindings.findChildViewById(inflate, 2131364559);
                    if (textView2 != null) {
                        missingId = 2131364560;
                        TextView textView3 = (TextView) ViewBindings.findChildViewById(inflate, 2131364560);
                        if (textView3 != null) {
                            missingId = 2131364561;
                            TextView textView4 = (TextView) ViewBindings.findChildViewById(inflate, 2131364561);
                            if (textView4 != null) {
                                missingId = 2131364562;
                                TextView textView5 = (TextView) ViewBindings.findChildViewById(inflate, 2131364562);
                                if (textView5 != null) {
                                    missingId = 2131364563;
                                    TextView textView6 = (TextView) ViewBindings.findChildViewById(inflate, 2131364563);
                                    if (textView6 != null) {
                                        missingId = 2131364564;
                                        TextView textView7 = (TextView) ViewBindings.findChildViewById(inflate, 2131364564);
                                        if (textView7 != null) {
                                            missingId = 2131364565;
                                            // The last two required children are fetched as plain
                                            // View rather than TextView.
                                            View view8 = ViewBindings.findChildViewById(inflate, 2131364565);
                                            if (view8 != null) {
                                                missingId = 2131365018;
                                                View view9 = ViewBindings.findChildViewById(inflate, 2131365018);
                                                if (view9 != null) {
                                                    SalesReceiptItemBinding salesReceiptItemBinding = new SalesReceiptItemBinding(constraintLayout, constraintLayout, textView, textView2, textView3,
                                                            textView4, textView5, textView6, textView7, view8, view9);
                                                    // FormHolder keeps this adapter; the mode-1 bind
                                                    // reads owner, appContext, context and labels
                                                    // through it.
                                                    return new FormHolder(this, salesReceiptItemBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String resourceName = inflate.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
            }
        }
    }

    /** The rows shown (dataList). */
    public ArrayList getItems() {
        return dataList;
    }

    /** The screen that owns the list (owner). */
    public Object getFragment() {
        return owner;
    }
}
