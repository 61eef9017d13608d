/*
 * A single ResultCallback whose behaviour is chosen by the kind given to the constructor, with the
 * four untyped slots cast back to whatever that kind expects when a result arrives. Kind 0 merges
 * integer results from several pending calls into one report. Kinds 1, 2 and the default branch
 * wrap the result in a task for a MultiRoleDispatcher. Kind 3 turns a sale's TH_/TD_ rows into
 * order rows and prints a receipt. Kinds 4 and 5 record payment recovery statuses and pass the
 * result on. Kind 6 checks a JSON store-data response and reports a SyncResult.
 */
package app.zenlelin;

import android.content.ContentValues;
import android.content.SharedPreferences;


import app.adapter.MultiRoleDispatcher;
import app.download.SalesDataUtils;
import com.google.gson.JsonArray;
import kotlin.NoWhenBranchMatchedException;
import app.order2.PosOrderStore;
import app.payment.ApiResponseTask;
import app.payment.ResultDispatcher;
import app.payment.ResultHandler2;
import app.payment2.Aborted;
import app.payment2.Committed;
import app.payment2.Failure;
import app.payment2.PaymentResult;
import app.payment2.PaymentResultCallback;
import app.payment2.PaymentService;
import app.payment2.Prepared;
import app.payment2.RecoveryPaymentPayload;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.receipt.ReceiptFragment;
import app.rollout.JsonParser;
import sync.BusinessStatusRequest;
import sync.OrderDataResult;
import sync.OrderType;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;
import app.ui.base.CustomActivity;
import app.util.ArrayUtils;
import app.log.DebugLog;
import app.util.ListUtils;
import app.callback.ResultCallback;
import app.text.StringFormatter;
import app.text.StringUtils;

import com.tellevex.unionlite.activity.ActivityInitialization;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.concurrent.atomic.AtomicInteger;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

public final class PaymentCallback implements ResultCallback {
    /**
     * The four slots have no fixed meaning: each kind casts them to its own types, so a caller
     * that builds this with the wrong objects for its kind gets a ClassCastException only when
     * onResult runs.
     */
    public final Object context;
    public final Object data;
    public final Object extra;
    public final Object target;
    /**
     * Selects the branch in onResult; 0 to 6 have their own cases and any other value takes the
     * default branch.
     */
    public final int kind;

    /**
     * Stores the arguments as given, with no checks; the order of parameters differs from the
     * field order, so callers must match this signature.
     */
    public PaymentCallback(Object target, Object context, Object data, Object extra, int kind) {
        this.kind = kind;
        this.target = target;
        this.context = context;
        this.data = data;
        this.extra = extra;
    }

    /**
     * The incoming value must be a Number for kinds 0 and 3 and the default branch, a HashMap for
     * 1, a Boolean for 2, a PaymentResult for 4 and 5 and a String or null for 6.
     */
    @Override // app.callback.ResultCallback
    public final void onResult(Object value) {
        switch (this.kind) {
            case 0:
                int intValue = ((Number) value).intValue();
                boolean isLast = false;
                int finalValue = 1;
                // Keeps the first non-1 result and reports it once every pending call has answered.
                synchronized (this.target) {
                    // An element of 1 means no other result has been seen yet. For example, with
                    // the counter at 3 and results 1, 5 and 7, the element stays 1, becomes 5,
                    // stays 5, and 5 is reported.
                    Ref.IntRef combined = (Ref.IntRef) this.data;
                    if (intValue != 1 && combined.element == 1) {
                        combined.element = intValue;
                    }
                    // Decrementing inside the lock means exactly one call sees zero, so the merged
                    // value is reported once; all callbacks in one merge must share the same
                    // target object for the lock to cover them.
                    if (((AtomicInteger) this.extra).decrementAndGet() == 0) {
                        isLast = true;
                    }
                    if (isLast) {
                        finalValue = combined.element;
                    }
                }
                // The final callback runs outside the synchronized block, so its work does not
                // hold the target's monitor.
                if (isLast) {
                    ((ResultCallback) this.context).onResult(finalValue);
                    return;
                }
                return;
            case 1:
                HashMap resultMap = (HashMap) value;
                // A null map throws here, before anything is dispatched; the task gets the
                // activity and the two strings from data and extra.
                Intrinsics.checkNotNullParameter(resultMap, "result");
                ((MultiRoleDispatcher) this.target).dispatch(new ApiResponseTask((ActivityInitialization) this.context, resultMap, (String) this.data, (String) this.extra));
                return;
            case 2:
                boolean booleanValue = ((Boolean) value).booleanValue();
                // Here target is the registration screen and context the dispatcher; the
                // ContentValues, the extra object and the boolean result all go to a
                // RegistrationSaveTask of kind 2.
                ActivityItemRegistration registration = (ActivityItemRegistration) this.target;
                String tag = registration.tag2;
                DebugLog.info();
                ((MultiRoleDispatcher) this.context).dispatch(new RegistrationSaveTask(2, registration, (ContentValues) this.data, this.extra, booleanValue));
                return;
            case 3:
                ((Number) value).intValue();
                ContentValues contentValues = (ContentValues) this.context;
                ArrayList lines = (ArrayList) this.data;
                ArrayList extraLines = (ArrayList) this.extra;
                ReceiptFragment fragment = (ReceiptFragment) this.target;
                // Every outcome of this branch goes through this dispatcher: 1 when printing is
                // skipped, 2 when no printer is registered or anything throws, otherwise whatever
                // the receipt handler reports.
                ResultDispatcher resultDispatcher = new ResultDispatcher(6, fragment);
                SharedPreferences sharedPreferences = fragment.sharedPreferences;
                try {
                    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                    // A nonzero ordertype preference skips printing and reports 1.
                    if (sharedPreferences.getInt("ordertype", 0) != 0) {
                        resultDispatcher.onResult(1);
                    } else if (fragment.salesDatabase.selectRows(QueryBuilder.buildPrinterRegQuery(sharedPreferences), null).isEmpty()) {
                        // Reached when the printer registration query returns no rows.
                        DebugLog.info();
                        resultDispatcher.onResult(2);
                    } else {
                        DebugLog.info();
                        // The overlay is shown and the printer set up before the receipt is built.
                        fragment.getParentActivity().showOverlayWithMessage(fragment.getParentActivity(), fragment.lang.getLanguage());
                        PrinterCommands.initPrinter();
                        MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);
                        CustomActivity parentActivity = fragment.getParentActivity();
                        // buildReceipt reads an order's columns (OH_, OD_, the item's name by language, the
                        // order number's NO_SEQ row by OH_INDT): the sale's TH_ / TD_ rows go under those names.
                        ContentValues order = new ContentValues();
                        // Each key keeps everything after its first two characters, so TH_TOTAL
                        // becomes OH_TOTAL; a key shorter than two characters throws, which the
                        // catch below reports as 2.
                        for (String key : contentValues.keySet()) order.put("OH" + key.substring(2), contentValues.getAsString(key));
                        // The order date column is taken from the sale's first order time, and
                        // OH_FIDX is set to 0.
                        order.put("OH_INDT", contentValues.getAsString("TH_FIRSTORDERTIME"));
                        order.put("OH_FIDX", 0);
                        ArrayList orderLines = new ArrayList();
                        for (Object line : lines) {
                            ContentValues row = new ContentValues();
                            for (String key : ((ContentValues) line).keySet()) row.put("OD" + key.substring(2), ((ContentValues) line).getAsString(key));
                            // The item name is copied into all four language columns, so the name
                            // is found whichever language column buildReceipt reads.
                            for (String name : new String[]{"ML_KOR", "ML_ENG", "ML_JPN", "ML_CHN"}) row.put(name, row.getAsString("OD_ITEMNM"));
                            orderLines.add(row);
                        }
                        // The receipt result goes to a ResultHandler2 of kind 11 holding the new
                        // dispatcher, the fragment and the result dispatcher, not straight back to
                        // this branch.
                        new ReceiptPrinter(parentActivity).buildReceipt(order, orderLines, extraLines, new ResultHandler2(dispatcher, fragment, resultDispatcher, 11), true);
                    }
                } catch (Exception e) {
                    e.toString();
                    DebugLog.error();
                    // Any exception during the checks or the receipt build is reported as 2, the
                    // same code as a missing printer.
                    resultDispatcher.onResult(2);
                }
                return;
            case 4:
                PaymentResult paymentResult = (PaymentResult) value;
                Intrinsics.checkNotNullParameter(paymentResult, "result");
                // Here target is the payment service, context the recovery key, data the stored
                // payment row and extra the callback that gets the result.
                boolean committed = paymentResult instanceof Committed;
                PaymentService service = (PaymentService) this.target;
                String statusKey = (String) this.context;
                PosOrderStore store = service.dao;
                if (committed) {
                    String committedMessage = ((Committed) paymentResult).message;
                    // A blank Committed message is replaced by a fixed default.
                    store.updateRecoveryStatus(statusKey, "COMMITTED", StringUtils.isBlank(committedMessage) ? "메인포스 결제 저장이 확인되었습니다." : committedMessage);
                } else if (paymentResult instanceof Aborted) {
                    ContentValues abortedRow = (ContentValues) this.data;
                    // An Aborted result becomes NEEDS_REVIEW whenever the row has logs, with a
                    // fixed message that ignores the result's own; without logs it becomes ABORTED
                    // with the result's message or a default.
                    String abortedStatus = PaymentService.hasLogs(abortedRow) ? "NEEDS_REVIEW" : "ABORTED";
                    String abortedMessage;
                    if (abortedStatus.equals("NEEDS_REVIEW")) {
                        abortedMessage = "메인포스 예약은 취소됐지만 로컬 승인내역이 존재합니다.";
                    } else {
                        abortedMessage = ((Aborted) paymentResult).message;
                        if (StringUtils.isBlank(abortedMessage)) {
                            abortedMessage = "결제 예약이 취소되었습니다.";
                        }
                    }
                    store.updateRecoveryStatus(statusKey, abortedStatus, abortedMessage);
                } else if (paymentResult instanceof Prepared) {
                    ContentValues preparedRow = (ContentValues) this.data;
                    String orderStatus = preparedRow.getAsString("OPR_STATUS");
                    if (orderStatus == null) {
                        orderStatus = "";
                    }
                    boolean keepPrepared = false;
                    // PREPARED is kept only when the row has no logs and OPR_STATUS is CREATED or
                    // PREPARED; a null status becomes an empty string and fails the check, so a
                    // row with status COMMITTING and no logs ends as NEEDS_REVIEW.
                    if (!PaymentService.hasLogs(preparedRow) && ArrayUtils.listOf(new String[]{"CREATED", "PREPARED"}).contains(orderStatus)) {
                        keepPrepared = true;
                    }
                    store.updateRecoveryStatus(statusKey, keepPrepared ? "PREPARED" : "NEEDS_REVIEW", keepPrepared ? "메인포스 결제 예약이 유지 중입니다." : "승인 가능성이 있는 미완료 결제입니다.");
                } else if (!(paymentResult instanceof Failure)) {
                    // A Failure writes no status but still reaches the callback below; any other
                    // PaymentResult subclass throws here and the callback is never called.
                    throw new NoWhenBranchMatchedException();
                }
                ((ResultCallback) this.extra).onResult(paymentResult);
                return;
            case 5:
                PaymentResult recoveryResult = (PaymentResult) value;
                Intrinsics.checkNotNullParameter(recoveryResult, "result");
                boolean isCommitted = recoveryResult instanceof Committed;
                PaymentService recoveryService = (PaymentService) this.target;
                String recoveryKey = (String) this.context;
                ResultCallback callback = (ResultCallback) this.data;
                if (isCommitted) {
                    // A Committed result updates the stored status through the service before it
                    // is passed on.
                    PaymentService.updateStatus(recoveryService, recoveryKey, recoveryResult);
                    callback.onResult(recoveryResult);
                } else if (recoveryResult instanceof Prepared) {
                    // COMMITTING is written before the resend; if that write returns false, a
                    // Failure is reported and savePayment is not called.
                    if (!recoveryService.dao.updateRecoveryStatus(recoveryKey, "COMMITTING", "저장된 결제 전문을 메인포스에 재전송하고 있습니다.")) {
                        callback.onResult(new Failure("결제 복구상태를 저장하지 못했습니다."));
                        return;
                    }
                    RecoveryPaymentPayload payload = (RecoveryPaymentPayload) this.extra;
                    ContentValues saleHeader = payload.saleHeader;
                    // The outcome of savePayment goes to a PaymentResultCallback of kind 3 with
                    // the same key and callback, so this branch does not call the callback itself.
                    PaymentResultCallback saveCallback = new PaymentResultCallback(recoveryService, recoveryKey, callback, 3);
                    ArrayList easyPayLogs = payload.easyPayLogs;
                    ArrayList pointLogs = payload.pointLogs;
                    ArrayList saleDetails = payload.saleDetails;
                    ArrayList salePayments = payload.salePayments;
                    ArrayList cardLogs = payload.cardLogs;
                    ArrayList cashLogs = payload.cashLogs;
                    // The stored header, detail, payment and log lists are all sent again under
                    // the same recovery key.
                    recoveryService.paymentStore.savePayment(recoveryKey, saleHeader, saleDetails, salePayments, cardLogs, cashLogs, easyPayLogs, pointLogs, saveCallback);
                } else if (recoveryResult instanceof Aborted) {
                    // Unlike kind 4, an Aborted result here is always marked NEEDS_REVIEW, without
                    // checking the row for logs.
                    recoveryService.dao.updateRecoveryStatus(recoveryKey, "NEEDS_REVIEW", "메인포스 예약은 취소됐지만 로컬 승인내역이 존재합니다.");
                    callback.onResult(recoveryResult);
                } else if (recoveryResult instanceof Failure) {
                    // A Failure is passed on without any status write.
                    callback.onResult(recoveryResult);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                return;
            case 6:
                String response = (String) value;
                BusinessStatusRequest request = (BusinessStatusRequest) this.context;
                SharedPreferences preferences = request.preferences;
                OrderType orderType = (OrderType) this.data;
                String storeCode = (String) this.extra;
                SyncResult syncResult;
                // A null or blank response and the literal response error each give a SyncFailure
                // without parsing.
                if (response == null || StringUtils.isBlank(response)) {
                    syncResult = new SyncFailure(JsonValues.concatThree("메인포스에서 ", orderType.label, " 데이터를\n가져오지 못했습니다."), null);
                } else if (response.equals("error")) {
                    syncResult = new SyncFailure(JsonValues.concatThree("메인포스 ", orderType.label, " 요청이\n거절되었습니다."), null);
                } else {
                    try {
                        // A response that is not a JSON array throws here and ends in the catch
                        // below.
                        JsonArray jsonArray = JsonParser.parse(response).getAsJsonArray();
                        int size = jsonArray.size();
                        if (size != 0) {
                            ArrayList<ContentValues> rows = SalesDataUtils.toContentValuesList(jsonArray);
                            // The first row gives the reference code and store, both trimmed, with
                            // a missing value read as an empty string.
                            ContentValues firstRow = ListUtils.first(rows);
                            String codeKey = orderType.codeKey;
                            String storeKey = orderType.storeKey;
                            String rawCode = firstRow.getAsString(codeKey);
                            if (rawCode == null) {
                                rawCode = "";
                            }
                            String code = StringUtils.trim(rawCode).toString();
                            String rawStore = firstRow.getAsString(storeKey);
                            if (rawStore == null) {
                                rawStore = "";
                            }
                            String rowsStore = StringUtils.trim(rawStore).toString();
                            // Every row must carry the same code and store and a non-blank extra value.
                            boolean inconsistent = false;
                            // The loop checks every row, the first included: its trimmed code and
                            // store must equal the reference and its extra value must not be
                            // blank. One mismatch stops the loop and marks the data inconsistent.
                            if (!rows.isEmpty()) {
                                Iterator<ContentValues> it = rows.iterator();
                                while (true) {
                                    if (!it.hasNext()) {
                                        break;
                                    }
                                    ContentValues next = it.next();
                                    String rowCode = next.getAsString(orderType.codeKey);
                                    if (rowCode == null) {
                                        rowCode = "";
                                    }
                                    if (!Intrinsics.areEqual(StringUtils.trim(rowCode).toString(), code)) {
                                        inconsistent = true;
                                        break;
                                    }
                                    String rowStore = next.getAsString(storeKey);
                                    if (rowStore == null) {
                                        rowStore = "";
                                    }
                                    if (!Intrinsics.areEqual(StringUtils.trim(rowStore).toString(), rowsStore)) {
                                        inconsistent = true;
                                        break;
                                    }
                                    String rowExtra = next.getAsString(orderType.extraKey);
                                    if (rowExtra == null) {
                                        rowExtra = "";
                                    }
                                    if (StringUtils.isBlank(StringUtils.trim(rowExtra).toString())) {
                                        inconsistent = true;
                                        break;
                                    }
                                }
                            }
                            // A blank code or store fails even when every row agrees, since every
                            // row would then carry the same blank value.
                            if (StringUtils.isBlank(code) || StringUtils.isBlank(rowsStore) || inconsistent) {
                                syncResult = new SyncFailure(orderType.label + " 데이터의 가맹점 정보가\n올바르지 않습니다.", null);
                            } else if (!rowsStore.equals(storeCode)) {
                                syncResult = new SyncFailure("현재 가맹점과 " + orderType.label + " 데이터의\n가맹점이 다릅니다.", null);
                            } else {
                                // On success the result holds all parsed rows plus the checked
                                // code and store.
                                syncResult = new SyncSuccess(new OrderDataResult(orderType, rows, code, rowsStore));
                            }
                        } else if (!orderType.allowEmpty) {
                            syncResult = new SyncFailure("메인포스에 등록된 " + orderType.label + " 데이터가\n없습니다.", null);
                        } else {
                            // For allowed empty data, the brand preference, trimmed and with a
                            // fixed default, takes the place of the code. A non-blank saved store
                            // preference replaces the store code passed in extra.
                            Intrinsics.checkNotNullParameter(preferences, "sharedPreferences");
                            String brandValue = preferences.getString("brand", "99999999");
                            Intrinsics.checkNotNull(brandValue);
                            String brand = StringUtils.trim(brandValue).toString();
                            String storeValue = preferences.getString("store", "");
                            Intrinsics.checkNotNull(storeValue);
                            String savedStore = StringUtils.trim(storeValue).toString();
                            if (!StringUtils.isBlank(savedStore)) {
                                storeCode = savedStore;
                            }
                            if (StringUtils.isBlank(brand) || StringUtils.isBlank(storeCode)) {
                                syncResult = new SyncFailure(orderType.label + " 저장을 위한 가맹점 정보가\n없습니다.", null);
                            } else {
                                // The success carries an empty row list, so a later save has no
                                // rows but a brand and store.
                                syncResult = new SyncSuccess(new OrderDataResult(orderType, new ArrayList(), brand, storeCode));
                            }
                        }
                    } catch (Exception e) {
                        DebugLog.error();
                        // Any exception from parsing or row conversion becomes a SyncFailure
                        // carrying that exception. Every path in this branch, failure or success,
                        // hands exactly one SyncResult to the target callback.
                        syncResult = new SyncFailure(StringFormatter.format(new StringBuilder("메인포스 "), orderType.label, " 응답이\n올바르지 않습니다."), e);
                    }
                }
                ((ResultCallback) this.target).onResult(syncResult);
                return;
            // Any kind other than 0 to 6 lands here: the value must still be a Number, and an
            // ApiResponseTask with the main activity and the two strings is dispatched.
            default:
                ((Number) value).intValue();
                ((MultiRoleDispatcher) this.target).dispatch(new ApiResponseTask((ActivityMainT) this.context, (String) this.data, (String) this.extra));
                return;
        }
    }
}
