/*
 * Turns answers from the main POS and from other async steps into results for waiting callbacks;
 * each instance handles one kind of answer, chosen by the type code given at construction.
 * onResult branches on that code. The table-lock, payment, business-status and order-version
 * branches each parse a JSON string reply with Gson, trim each field, treat missing or JsonNull
 * keys as empty, check the values, and pass a typed success or failure to the callback held in
 * field1 or field2. The other branches forward a result to an executor or dispatcher, resume a
 * Kotlin continuation once, or log a table cleanup outcome. In the parsing branches, a null or
 * blank reply and the literal "error" are handled before any parsing, and parse errors are caught
 * and turned into failure results, so these branches end in a callback call rather than an
 * exception. onResponse handles a table-unlock reply separately and moves to the UI thread before
 * touching the screen.
 */
package app.order;

import com.google.gson.JsonNull;

import com.google.gson.JsonElement;

import com.google.gson.JsonObject;

import kotlin.text.StringsKt;


import app.callback.ResultCallback;
import app.log.DebugLog;
import app.adapter.MultiRoleDispatcher;
import app.payment2.Aborted;
import app.payment2.Committed;
import app.payment2.Failure;
import app.payment2.MainPosPaymentClient;
import app.payment2.MainPosPaymentReservation;
import app.payment2.PaymentResult;
import app.payment2.Prepared;
import app.posorder.OrderVersionProvider;
import app.posorder.OrderVersionResult;
import app.posorder.SyncResultCallback;
import app.receipt.MainPosCallback;
import app.task.Cancelable;
import sync.BusinessInfo;
import sync.BusinessStatusRequest;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;
import table.TableLockCallback;
import tablelock.ErrorResult;
import tablelock.TableAcquired;
import tablelock.TableInUse;
import tablelock.TableLockResult;
import tablelock.TableResult;
import app.payment.ResponseTask;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.util.HashMap;
import java.util.concurrent.atomic.AtomicBoolean;

// One callback class shared by several responses; `type` selects which one is handled.
public final class ResponseHandler implements ResultCallback {
    /**
     * Branch selector read by onResult: the values 0 to 6 each pick a case, and any other value
     * takes the default branch, which logs a boolean. The constructors at 65 and 71 fix it at 2
     * and 4.
     */
    public final int type;
    /**
     * Its meaning depends on type: the PosService for 0, the TableLockCallback for 1, the
     * once-only AtomicBoolean for 3, the MainPosCallback for 4, the SyncResultCallback for 5, the
     * MultiRoleDispatcher for 6, and the ActivityMainT otherwise; onResponse reads it as an
     * FtoFragment.
     */
    public final Object field1;
    /**
     * The second argument, also per type: the callback for 0, 2, 6 and onResponse, the Kotlin
     * Continuation for 3, the stored store code String for 4, the OrderVersionProvider for 5, and
     * the table name for the default branch.
     */
    public final Object field2;

    /**
     * The caller must pair type with arguments of the classes onResult casts them to. A mismatch
     * is not caught here; it throws ClassCastException in that branch when the answer arrives.
     */
    public ResponseHandler(Object role, int type, Object consumer) {
        this.type = type;
        this.field1 = role;
        this.field2 = consumer;
    }

    /**
     * The table screen's lock request (type 1) with its dispatcher (CallbackDispatcher kind 16) as the
     * lock callback: the answer goes to the dispatcher's onCallback.
     */
    public ResponseHandler(app.dispatch.CallbackDispatcher role, int type, Object consumer) {
        // For type 1 the method reference adapts the dispatcher into the TableLockCallback that
        // case 1 casts field1 to; for any other type the dispatcher object itself is stored.
        this(type == 1 ? (TableLockCallback) role::onCallback : role, type, consumer);
    }

    /**
     * Payment variant, fixed to type 2; case 2 delivers its PaymentResult to the callback stored
     * in field2.
     */
    public ResponseHandler(ResultCallback callback, MainPosPaymentClient caller) {
        this.type = 2;
        this.field1 = caller;
        this.field2 = callback;
    }

    /**
     * Business-status variant, fixed to type 4: field2 holds the store code that the reply's
     * STORE_CODE must equal, and field1 receives the SyncResult.
     */
    public ResponseHandler(MainPosCallback manager, BusinessStatusRequest recoveredStoreCode, String storedStoreCode) {
        this.type = 4;
        this.field1 = manager;
        this.field2 = storedStoreCode;
    }

    @Override
    public void onResult(Object response) {
        switch (this.type) {
            case 0: {
                // Type 0 does not handle the table result here: it wraps it with the callback in a
                // Cancelable of kind 4 and then in a ResponseTask of kind 7. It hands that task to
                // the caller's mainPosPool, so further handling happens in the pooled task, not
                // inside this call.
                TableResult result = (TableResult) response;
                ResultCallback callback = (ResultCallback) this.field2;
                PosService caller = (PosService) this.field1;
                Cancelable recoveredResult = new Cancelable(caller, result, callback, 4);
                caller.mainPosPool.execute(new ResponseTask(caller, 7, recoveredResult));
                return;
            }
            case 1: {
                String result = (String) response;
                TableLockResult lockResult;
                // Type 1, table lock: a null or blank reply and the literal "error" each get their
                // own fixed error message and skip parsing; any other text goes to Gson.
                if (result == null || StringsKt.isBlank(result)) {
                    lockResult = new ErrorResult("\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5\uc744 \ubc1b\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
                } else if (result.equals("error")) {
                    lockResult = new ErrorResult("\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc120\uc810 \uc694\uccad\uc744 \ucc98\ub9ac\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.");
                } else {
                    try {
                        // Malformed JSON makes parseString throw; the catch below turns that into
                        // an ErrorResult that carries the exception.
                        JsonElement parsed = com.google.gson.JsonParser.parseString(result);
                        // Only a JsonObject root is read field by field. Any other parsed element is
                        // reported as a format error without throwing.
                        if (!(parsed instanceof JsonObject)) {
                            lockResult = new ErrorResult("\uba54\uc778\ud3ec\uc2a4 \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5 \ud615\uc2dd\uc774 \uc62c\ubc14\ub974\uc9c0 \uc54a\uc2b5\ub2c8\ub2e4.");
                        } else {
                            JsonObject obj = parsed.getAsJsonObject();
                            // Each of the four keys is read the same way: absent or JsonNull gives
                            // null, otherwise getAsString is trimmed, and null finally becomes
                            // empty. A nested object or array value makes getAsString throw, which
                            // lands in the catch. Example: " IN_USE " becomes "IN_USE".
                            JsonElement lockStatusElem = obj.get("TABLE_LOCK_STATUS");
                            String lockStatus;
                            if (lockStatusElem != null) {
                                // A JsonNull value is treated the same as a missing key. All four
                                // fields below end up non-null and default to empty.
                                lockStatusElem = lockStatusElem instanceof JsonNull ? null : lockStatusElem;
                                if (lockStatusElem != null) {
                                    String lockStatusRaw = lockStatusElem.getAsString();
                                    lockStatus = lockStatusRaw == null ? null : StringsKt.trim((CharSequence) lockStatusRaw).toString();
                                } else {
                                    lockStatus = null;
                                }
                            } else {
                                lockStatus = null;
                            }
                            if (lockStatus == null) lockStatus = "";
                            JsonElement tableLockMessageElem = obj.get("TABLE_LOCK_MESSAGE");
                            String tableLockMessage;
                            if (tableLockMessageElem != null) {
                                tableLockMessageElem = tableLockMessageElem instanceof JsonNull ? null : tableLockMessageElem;
                                if (tableLockMessageElem != null) {
                                    String tableLockMessageRaw = tableLockMessageElem.getAsString();
                                    tableLockMessage = tableLockMessageRaw == null ? null : StringsKt.trim((CharSequence) tableLockMessageRaw).toString();
                                } else {
                                    tableLockMessage = null;
                                }
                            } else {
                                tableLockMessage = null;
                            }
                            if (tableLockMessage == null) tableLockMessage = "";
                            JsonElement tableOwnerDevElem = obj.get("TABLE_OWNER_DEV");
                            String tableOwnerDev;
                            if (tableOwnerDevElem != null) {
                                tableOwnerDevElem = tableOwnerDevElem instanceof JsonNull ? null : tableOwnerDevElem;
                                if (tableOwnerDevElem != null) {
                                    String tableOwnerDevRaw = tableOwnerDevElem.getAsString();
                                    tableOwnerDev = tableOwnerDevRaw == null ? null : StringsKt.trim((CharSequence) tableOwnerDevRaw).toString();
                                } else {
                                    tableOwnerDev = null;
                                }
                            } else {
                                tableOwnerDev = null;
                            }
                            if (tableOwnerDev == null) tableOwnerDev = "";
                            JsonElement lockDtElem = obj.get("TABLE_LOCK_DT");
                            String lockDtRaw = null;
                            if (lockDtElem != null) {
                                lockDtElem = lockDtElem instanceof JsonNull ? null : lockDtElem;
                                if (lockDtElem != null) {
                                    lockDtRaw = lockDtElem.getAsString();
                                    if (lockDtRaw != null) {
                                        lockDtRaw = StringsKt.trim((CharSequence) lockDtRaw).toString();
                                    }
                                }
                            }
                            if (lockDtRaw == null) lockDtRaw = "";
                            // The switch compares the hash first and then equals, because
                            // different strings can share a hash. Matching is exact and
                            // case-sensitive, so "acquired" or "IN USE" fall to the unknown-reply
                            // error, as does the empty status from a missing key.
                            switch (lockStatus.hashCode()) {
                                case -2130090163: {
                                    if (!lockStatus.equals("IN_USE")) {
                                        lockResult = new ErrorResult("\uc54c \uc218 \uc5c6\ub294 \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                                        break;
                                    } else {
                                        String text;
                                        // In each of the three known states a blank server message
                                        // falls back to a fixed default text, so the text handed
                                        // on is never blank.
                                        if (StringsKt.isBlank(tableLockMessage)) {
                                            text = "\ub2e4\ub978 \uc7a5\ube44\uc5d0\uc11c \uc0ac\uc6a9 \uc911\uc778 \ud14c\uc774\ube14\uc785\ub2c8\ub2e4.";
                                        } else {
                                            text = tableLockMessage;
                                        }
                                        // Owner device and lock time may be empty strings when
                                        // their keys are absent or JsonNull.
                                        lockResult = new TableInUse(text, tableOwnerDev, lockDtRaw);
                                        break;
                                    }
                                }
                                case -948524466: {
                                    if (!lockStatus.equals("ACQUIRED")) {
                                        lockResult = new ErrorResult("\uc54c \uc218 \uc5c6\ub294 \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                                        break;
                                    } else {
                                        String text;
                                        if (StringsKt.isBlank(tableLockMessage)) {
                                            text = "\ud14c\uc774\ube14\uc744 \uc0ac\uc6a9\ud560 \uc218 \uc788\uc2b5\ub2c8\ub2e4.";
                                        } else {
                                            text = tableLockMessage;
                                        }
                                        // Example:
                                        // {"TABLE_LOCK_STATUS":"ACQUIRED","TABLE_OWNER_DEV":" 3 "}
                                        // gives TableAcquired with the default text, owner "3" and
                                        // an empty lock time.
                                        lockResult = new TableAcquired(text, tableOwnerDev, lockDtRaw);
                                        break;
                                    }
                                }
                                case 2066319421: {
                                    if (!lockStatus.equals("FAILED")) {
                                        lockResult = new ErrorResult("\uc54c \uc218 \uc5c6\ub294 \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                                        break;
                                    } else {
                                        String text;
                                        if (StringsKt.isBlank(tableLockMessage)) {
                                            text = "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ud14c\uc774\ube14 \uc120\uc810\uc5d0 \uc2e4\ud328\ud588\uc2b5\ub2c8\ub2e4.";
                                        } else {
                                            text = tableLockMessage;
                                        }
                                        // FAILED has no result type of its own: it becomes an
                                        // ErrorResult, using the server message when it is not
                                        // blank.
                                        lockResult = new ErrorResult(text);
                                        break;
                                    }
                                }
                                default:
                                    lockResult = new ErrorResult("\uc54c \uc218 \uc5c6\ub294 \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5\uc785\ub2c8\ub2e4.");
                                    break;
                            }
                        }
                    } catch (Exception e) {
                        // the log text is built but not passed on
                        "\uba54\uc778\ud3ec\uc2a4 \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5 \ucc98\ub9ac \uc624\ub958: result=".concat(result);
                        DebugLog.logStackTrace();
                        // Any exception from parsing or field reading ends here, and the exception
                        // is kept in the ErrorResult.
                        lockResult = new ErrorResult("\uba54\uc778\ud3ec\uc2a4 \ud14c\uc774\ube14 \uc120\uc810 \uc751\ub2f5\uc744 \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.", e);
                    }
                }
                ((TableLockCallback) this.field1).onCallback(lockResult);
                return;
            }
            case 2: {
                String response2 = (String) response;
                PaymentResult paymentResult;
                // Type 2, payment: unlike types 1, 4 and 5, a null reply, a blank reply and
                // "error" all share one failure message.
                if (response2 == null || StringsKt.isBlank(response2) || response2.equals("error")) {
                    paymentResult = new Failure("메인포스에서 결제 응답을 받지 못했습니다.");
                } else {
                    try {
                        // Unlike types 1 and 5, the root is not checked for JsonObject first. Any
                        // exception from here on ends in the Failure built in the catch.
                        JsonObject jsonObject = com.google.gson.JsonParser.parseString(response2).getAsJsonObject();
                        String status = MainPosPaymentClient.getStringValue(jsonObject, "PAYMENT_STATUS");
                        String message = MainPosPaymentClient.getStringValue(jsonObject, "PAYMENT_MESSAGE");
                        String requestId = MainPosPaymentClient.getStringValue(jsonObject, "PAYMENT_REQUEST_ID");
                        // A PAYMENT_SALE_TYPE that does not parse as an int becomes -1, which the
                        // PREPARED check then rejects.
                        Integer saleTypeParsed = StringsKt.toIntOrNull(MainPosPaymentClient.getStringValue(jsonObject, "PAYMENT_SALE_TYPE"));
                        int saleType = saleTypeParsed != null ? saleTypeParsed.intValue() : -1;
                        String orderNo = MainPosPaymentClient.getStringValue(jsonObject, "PAYMENT_ORDER");
                        String billNo = MainPosPaymentClient.getStringValue(jsonObject, "PAYMENT_BILL");
                        String openDate = MainPosPaymentClient.getStringValue(jsonObject, "OPEN_DATE");
                        String shift = MainPosPaymentClient.getStringValue(jsonObject, "SHIFT");
                        String posNo = MainPosPaymentClient.getStringValue(jsonObject, "POS");
                        String uniqueNo = MainPosPaymentClient.getStringValue(jsonObject, "PAYMENT_UNIQUE");
                        // The reservation is built before the status is known; it is passed on
                        // only in the Prepared and Committed results.
                        MainPosPaymentReservation reservation = new MainPosPaymentReservation(saleType, requestId, orderNo, billNo, openDate, shift, posNo, uniqueNo);
                        // Status matching is exact. An unrecognised status, or a hash match whose
                        // equals fails, becomes a Failure with the server message, or with a
                        // default text when that message is blank.
                        switch (status.hashCode()) {
                            case -496925635: {
                                if (!status.equals("PREPARED")) {
                                    paymentResult = new Failure(StringsKt.isBlank(message) ? "메인포스 결제 처리에 실패했습니다." : message);
                                    break;
                                } else {
                                    // PREPARED is accepted only with a complete reservation:
                                    // non-blank request id, shift and POS; sale type 0 or 1; order
                                    // and bill numbers of exactly five characters that parse as
                                    // integers; and an eight-character open date. Example: order
                                    // "00042" passes, "42" fails on length and "0004A" fails on
                                    // parsing.
                                    paymentResult = (StringsKt.isBlank(requestId)
                                            || saleType < 0 || saleType >= 2
                                            || orderNo.length() != 5 || StringsKt.toIntOrNull(orderNo) == null
                                            || billNo.length() != 5 || StringsKt.toIntOrNull(billNo) == null
                                            || openDate.length() != 8
                                            || StringsKt.isBlank(shift)
                                            || StringsKt.isBlank(posNo))
                                            ? new Failure("메인포스 결제 예약정보가 올바르지 않습니다.")
                                            : new Prepared(reservation, message);
                                    break;
                                }
                            }
                            case -476794961: {
                                if (!status.equals("ABORTED")) {
                                    paymentResult = new Failure(StringsKt.isBlank(message) ? "메인포스 결제 처리에 실패했습니다." : message);
                                    break;
                                } else {
                                    // ABORTED is not validated, and its message may be blank.
                                    paymentResult = new Aborted(message);
                                    break;
                                }
                            }
                            case 1295451996: {
                                if (!status.equals("COMMITTED")) {
                                    paymentResult = new Failure(StringsKt.isBlank(message) ? "메인포스 결제 처리에 실패했습니다." : message);
                                    break;
                                } else {
                                    // COMMITTED checks less than PREPARED: only the request id,
                                    // order and bill must be non-blank, so a sale type of -1 or a
                                    // short open date still gives Committed.
                                    paymentResult = (StringsKt.isBlank(requestId)
                                            || StringsKt.isBlank(orderNo)
                                            || StringsKt.isBlank(billNo))
                                            ? new Failure("메인포스 결제 완료정보가 올바르지 않습니다.")
                                            : new Committed(reservation, message);
                                    break;
                                }
                            }
                            default:
                                paymentResult = new Failure(StringsKt.isBlank(message) ? "메인포스 결제 처리에 실패했습니다." : message);
                                break;
                        }
                    } catch (Exception e) {
                        // the log text is built but not passed on
                        "메인포스 결제 응답 처리 오류: result=".concat(response2);
                        DebugLog.logStackTrace();
                        // This also covers a root that is not an object, since getAsJsonObject
                        // throws for it.
                        paymentResult = new Failure("메인포스 결제 응답을 확인할 수 없습니다.", e);
                    }
                }
                ((ResultCallback) this.field2).onResult(paymentResult);
                return;
            }
            case 3: {
                SyncResult result = (SyncResult) response;
                AtomicBoolean handledFlag = (AtomicBoolean) this.field1;
                // Type 3: the shared flag lets only the first result resume the coroutine. A later
                // call finds the flag already set and is dropped, because a Continuation may be
                // resumed only once.
                if (handledFlag.compareAndSet(false, true)) {
                    ((kotlin.coroutines.Continuation) this.field2).resumeWith(result);
                }
                return;
            }
            case 4: {
                String response3 = (String) response;
                String storedStoreCode = (String) this.field2;
                SyncResult syncResult;
                // Type 4, business status: a null or blank reply and "error" give different
                // failures; the messages carry line breaks for display.
                if (response3 == null || StringsKt.isBlank(response3)) {
                    syncResult = new SyncFailure("메인포스 영업상태를\n가져오지 못했습니다.", null);
                } else if (response3.equals("error")) {
                    syncResult = new SyncFailure("메인포스 영업상태 요청이\n거절되었습니다.", null);
                } else {
                    try {
                        // A root that is not an object makes getAsJsonObject throw and is reported
                        // through the catch as a bad reply.
                        JsonObject jsonObject = com.google.gson.JsonParser.parseString(response3).getAsJsonObject();
                        JsonElement businessOpenElement = jsonObject.get("BUSINESS_OPEN");
                        boolean businessOpen;
                        if (businessOpenElement != null) {
                            JsonElement businessOpenValue = businessOpenElement instanceof JsonNull ? null : businessOpenElement;
                            if (businessOpenValue != null) {
                                // BUSINESS_OPEN reads as closed when the key is missing or JsonNull.
                                businessOpen = businessOpenValue.getAsBoolean();
                            } else businessOpen = false;
                        } else businessOpen = false;

                        JsonElement openDateElement = jsonObject.get("OPEN_DATE");
                        String openDate;
                        if (openDateElement != null) {
                            JsonElement openDateValue = openDateElement instanceof JsonNull ? null : openDateElement;
                            if (openDateValue != null) {
                                String openDateRaw = openDateValue.getAsString();
                                openDate = openDateRaw == null ? null : StringsKt.trim((CharSequence) openDateRaw).toString();
                            } else openDate = null;
                        } else openDate = null;

                        if (openDate == null) {
                            openDate = "";
                        }
                        JsonElement shiftElement = jsonObject.get("SHIFT");
                        String shift;
                        if (shiftElement != null) {
                            JsonElement shiftValue = shiftElement instanceof JsonNull ? null : shiftElement;
                            if (shiftValue != null) {
                                String shiftRaw = shiftValue.getAsString();
                                shift = shiftRaw == null ? null : StringsKt.trim((CharSequence) shiftRaw).toString();
                            } else shift = null;
                        } else shift = null;

                        if (shift == null) {
                            shift = "";
                        }
                        JsonElement openStartElement = jsonObject.get("OPEN_START");
                        String openStart;
                        if (openStartElement != null) {
                            JsonElement openStartValue = openStartElement instanceof JsonNull ? null : openStartElement;
                            if (openStartValue != null) {
                                String openStartRaw = openStartValue.getAsString();
                                openStart = openStartRaw == null ? null : StringsKt.trim((CharSequence) openStartRaw).toString();
                            } else openStart = null;
                        } else openStart = null;

                        if (openStart == null) {
                            openStart = "";
                        }
                        JsonElement storeCodeElement = jsonObject.get("STORE_CODE");
                        String storeCode;
                        if (storeCodeElement != null) {
                            JsonElement storeCodeValue = storeCodeElement instanceof JsonNull ? null : storeCodeElement;
                            if (storeCodeValue != null) {
                                String storeCodeRaw = storeCodeValue.getAsString();
                                storeCode = storeCodeRaw == null ? null : StringsKt.trim((CharSequence) storeCodeRaw).toString();
                            } else storeCode = null;
                        } else storeCode = null;

                        if (storeCode == null) {
                            storeCode = "";
                        }
                        // The checks run in this order, store code first, so a closed business for
                        // another store still fails. A missing STORE_CODE becomes "" and fails
                        // unless the stored code is also empty.
                        if (!storeCode.equals(storedStoreCode)) {
                            syncResult = new SyncFailure("메인포스 영업 정보의 가맹점이\n다릅니다.", null);
                        } else if (!businessOpen) {
                            // A closed business is a success whatever the date and shift; both are
                            // passed on as read, possibly empty.
                            BusinessInfo businessInfo = new BusinessInfo(false, openDate, shift, openStart, storeCode);
                            syncResult = new SyncSuccess(businessInfo);
                        } else if (openDate.length() != 8 || StringsKt.isBlank(shift)) {
                            syncResult = new SyncFailure("메인포스 영업 일자 또는 차수 정보가\n올바르지 않습니다.", null);
                        } else {
                            BusinessInfo businessInfo = new BusinessInfo(true, openDate, shift, openStart, storeCode);
                            syncResult = new SyncSuccess(businessInfo);
                        }
                    } catch (Exception e) {
                        DebugLog.logStackTrace();
                        syncResult = new SyncFailure("메인포스 영업상태 응답이 올바르지 않습니다.", e);
                    }
                }
                ((MainPosCallback) this.field1).onResult(syncResult);
                return;
            }
            case 5: {
                String response5 = (String) response;
                OrderVersionProvider useCase = (OrderVersionProvider) this.field2;

                OrderVersionResult versionResult;
                // Type 5, order version: a null or blank reply and "error" give different failures
                // before any parsing.
                if (response5 == null || StringsKt.isBlank(response5)) {
                    versionResult = new app.posorder.SyncFailure("메인포스에서 주문 버전 응답을 받지 못했습니다.");
                } else if (response5.equals("error")) {
                    versionResult = new app.posorder.SyncFailure("메인포스에서 주문 버전 요청을 처리하지 못했습니다.");
                } else {
                    try {
                        JsonElement element = com.google.gson.JsonParser.parseString(response5);
                        // A root that is not JsonObject is a format failure, reported without an
                        // exception.
                        if (!(element instanceof JsonObject)) {
                            versionResult = new app.posorder.SyncFailure("메인포스 주문 버전 응답 형식이 올바르지 않습니다.");
                        } else {
                            JsonObject obj5 = element.getAsJsonObject();

                            JsonElement storeCodeElem = obj5.get("STORE_CODE");
                            String storeCode;
                            if (storeCodeElem != null) {
                                JsonElement storeCodeElemF = storeCodeElem instanceof JsonNull ? null : storeCodeElem;
                                if (storeCodeElemF != null) {
                                    String storeCodeRaw = storeCodeElemF.getAsString();
                                    storeCode = storeCodeRaw == null ? null : StringsKt.trim((CharSequence) storeCodeRaw).toString();
                                } else storeCode = null;
                            } else storeCode = null;
                            if (storeCode == null) storeCode = "";

                            JsonElement orderVersionElem = obj5.get("ORDER_VERSION");
                            String orderVersionRaw;
                            if (orderVersionElem != null) {
                                JsonElement orderVersionElemF = orderVersionElem instanceof JsonNull ? null : orderVersionElem;
                                if (orderVersionElemF != null) {
                                    String orderVersionStr = orderVersionElemF.getAsString();
                                    orderVersionRaw = orderVersionStr == null ? null : StringsKt.trim((CharSequence) orderVersionStr).toString();
                                } else orderVersionRaw = null;
                            } else orderVersionRaw = null;
                            if (orderVersionRaw == null) orderVersionRaw = "";

                            JsonElement orderVersionDtElem = obj5.get("ORDER_VERSION_DT");
                            String orderVersionDtRaw;
                            if (orderVersionDtElem != null) {
                                JsonElement orderVersionDtElemF = orderVersionDtElem instanceof JsonNull ? null : orderVersionDtElem;
                                if (orderVersionDtElemF != null) {
                                    String orderVersionDtStr = orderVersionDtElemF.getAsString();
                                    orderVersionDtRaw = orderVersionDtStr == null ? null : StringsKt.trim((CharSequence) orderVersionDtStr).toString();
                                } else orderVersionDtRaw = null;
                            } else orderVersionDtRaw = null;
                            if (orderVersionDtRaw == null) orderVersionDtRaw = "";

                            // The configured store code comes from preferences and is trimmed
                            // before comparing. The reply's code must be non-blank and equal to
                            // it, so an empty reply code fails even when no store is configured.
                            String configuredRaw = useCase.prefs.getString("storeCode", "");
                            String configuredStore = StringsKt.trim((CharSequence) String.valueOf(configuredRaw)).toString();
                            // toLongOrNull yields null for empty, decimal or out-of-range text,
                            // such as "12.5" or a twenty-digit number, and each of these fails the
                            // version check below.
                            Long parsedVersion = StringsKt.toLongOrNull(orderVersionRaw);

                            if (!StringsKt.isBlank(storeCode) && storeCode.equals(configuredStore)) {
                                // Zero is a valid version and negatives are rejected: "0" succeeds
                                // and "-3" fails. ORDER_VERSION_DT is passed on unparsed and may
                                // be empty.
                                if (parsedVersion != null && parsedVersion >= 0L) {
                                    versionResult = new app.posorder.SyncSuccess(parsedVersion, storeCode, orderVersionDtRaw);
                                } else {
                                    versionResult = new app.posorder.SyncFailure("메인포스 주문 버전값이 올바르지 않습니다.");
                                }
                            } else {
                                versionResult = new app.posorder.SyncFailure("메인포스의 가맹점 정보가 현재 가맹점과 다릅니다.");
                            }
                        }
                    } catch (Exception e) {
                        // the log text is built but not passed on
                        "메인포스 주문 버전 응답 처리 오류: result=".concat(response5);
                        DebugLog.logStackTrace();
                        versionResult = new app.posorder.SyncFailure("메인포스 주문 버전 응답을 확인할 수 없습니다.", e);
                    }
                }
                ((SyncResultCallback) this.field1).onResult(versionResult);
                return;
            }
            case 6: {
                HashMap result = (HashMap) response;
                ResultCallback callback = (ResultCallback) this.field2;
                MultiRoleDispatcher dispatchScope = (MultiRoleDispatcher) this.field1;
                // Type 6 does not inspect the raw map here: the map and the callback go into a
                // ResponseTask of kind 8, which is submitted to the dispatcher.
                ResponseTask params = new ResponseTask(result, 8, callback);
                dispatchScope.submit(params);
                return;
            }
            default: {
                // Default branch for any other type: the response must be a non-null Boolean. The
                // branch only logs the cleanup outcome with the table name; nothing is called
                // back.
                boolean result = ((Boolean) response).booleanValue();
                ActivityMainT mainActivity = (ActivityMainT) this.field1;
                String table = (String) this.field2;
                mainActivity.log("StaticObject.PAYMENT_COMMIT 서버 테이블 정리 결과: table=" + table + ", success=" + result);
                return;
            }
        }
    }

    /**
     * The main POS's reply to a table-unlock request of the postpaid sale screen (FtoFragment.unlockTable,
     * field1 the screen, field2 its callback): the overlay closes, a reply other than "released" is shown,
     * and the callback gets true only when the lock was released.
     */
    public void onResponse(app.lock.TableLockResponse response) {
        // This is computed before posting, so the lambda captures a fixed value; any reply other
        // than TableLockReleased counts as not released.
        boolean released = response instanceof app.lock.TableLockReleased;
        FtoFragment fragment = (FtoFragment) this.field1;
        // the reply comes on the socket's thread: the callback, which may close the order screen, runs on the main thread too
        fragment.parentActivity.runOnUiThread(() -> {
            fragment.parentActivity.dismissOverlay();
            if (!released) {
                // The alert shows the reply's own message, and the overlay has already been
                // dismissed above.
                fragment.customTimeoutAlert(9999, response.message, 4000L, true);
            }
            ((ResultCallback) this.field2).onResult(released);
        });
    }
}
