/*
 * Runs the four recovery requests on one pending payment, each called with a request id and a
 * ResultCallback. Every kind first loads the stored recovery row through the fragment's lazy
 * PaymentService. The row must be non-empty and its OPR_POS must equal the service's posCode; a
 * failed check goes to the callback as a Failure and nothing is sent. Kind 0 queries status, kind
 * 1 rebuilds the saved sale and resends it, kind 2 aborts a reservation, and any other kind
 * queries status for manual processing. Each request to the payment store gets a PaymentCallback
 * or PaymentResultCallback that holds the original callback.
 */
package app.payment.pending;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.download.SalesDataUtils;
import app.zenlelin.PaymentCallback;
import app.payment2.Failure;
import app.payment2.PaymentResultCallback;
import app.payment2.PaymentService;
import app.payment2.RecoveryPaymentPayload;
import app.callback.ResultCallback;
import app.rollout.JsonParser;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

public final class RecoveryAction extends Lambda implements Function2 {
    /**
     * 0 is the status query, 1 resend, 2 reservation cancel, and any other value manual
     * processing. PendingMenuHandler and ConfirmActionHandler choose the kind.
     */
    public final int kind;
    public final PendingPaymentFragment fragment;

    public RecoveryAction(PendingPaymentFragment pendingPaymentFragment, int i) {
        super(2);
        this.kind = i;
        this.fragment = pendingPaymentFragment;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        String empty = "";
        PendingPaymentFragment fragment = this.fragment;
        switch (this.kind) {
            case 0:
                // The casts throw ClassCastException unless the arguments are a String and a
                // ResultCallback.
                String requestId = (String) obj;
                ResultCallback callback = (ResultCallback) obj2;
                Intrinsics.checkNotNullParameter(requestId, "requestId");
                Intrinsics.checkNotNullParameter(callback, "callback");
                PaymentService paymentRepository = (PaymentService) fragment.paymentRepositoryLazy.getValue();
                paymentRepository.getClass();
                ContentValues paymentRecovery = paymentRepository.dao.getPaymentRecovery(requestId);
                // An empty ContentValues means no row was found for this id.
                if (paymentRecovery.size() == 0) {
                    callback.onResult(new Failure("로컬 결제 복구정보를 찾을 수 없습니다."));
                } else {
                    String asString = paymentRecovery.getAsString("OPR_POS");
                    if (asString == null) {
                        asString = empty;
                    }
                    String pos = paymentRepository.posCode;
                    // A null OPR_POS becomes empty, so it matches only an empty posCode.
                    if (!asString.equals(pos)) {
                        callback.onResult(new Failure("다른 포스에서 생성한 결제 요청입니다."));
                    } else {
                        // Mode 4 carries the stored row, and the status reply goes to this
                        // PaymentCallback.
                        PaymentCallback paymentCallback = new PaymentCallback(paymentRepository, requestId, paymentRecovery, callback, 4 );
                        paymentRepository.paymentStore.sendStatusQuery(paymentCallback, requestId);
                    }
                }
                return unit;
            case 1:
                String requestId2 = (String) obj;
                ResultCallback callback2 = (ResultCallback) obj2;
                Intrinsics.checkNotNullParameter(requestId2, "requestId");
                Intrinsics.checkNotNullParameter(callback2, "callback");
                PaymentService paymentRepository2 = (PaymentService) fragment.paymentRepositoryLazy.getValue();
                paymentRepository2.getClass();
                ContentValues paymentRecovery2 = paymentRepository2.dao.getPaymentRecovery(requestId2);
                // Status is read before the size check. On an empty row it is just empty, and the
                // row check below fails first.
                String status = paymentRecovery2.getAsString("OPR_STATUS");
                if (status == null) {
                    status = empty;
                }


                // In this kind, a missing row and a foreign POS both end in the same generic
                // failure at the bottom of the case.
                if (paymentRecovery2.size() != 0) {
                    String asString2 = paymentRecovery2.getAsString("OPR_POS");
                    if ((asString2 == null ? empty : asString2).equals(paymentRepository2.posCode)) {
                        // Resend requires status APPROVED, COMMITTING or NEEDS_REVIEW, and
                        // PaymentService.hasLogs must be true. For example, CREATED fails the
                        // first test, and APPROVED without logs fails the second.
                        if (!kotlin.collections.SetsKt.setOf(new String[]{"APPROVED", "COMMITTING", "NEEDS_REVIEW"}).contains(status)) {
                            callback2.onResult(new Failure("재전송할 수 없는 결제 상태입니다."));
                            return unit;
                        } else if (!PaymentService.hasLogs(paymentRecovery2)) {
                            callback2.onResult(new Failure("승인된 결제내역이 없습니다."));
                            return unit;
                        }

                        RecoveryPaymentPayload paymentCallback2 = null;
                        try {
                            SharedPreferences sharedPreferences = SalesDataUtils.preferences;

                            // The saved sale header is rebuilt from the JSON in OPR_SALEH, and
                            // TH_ORDER is removed from it before reuse.
                            ContentValues header = SalesDataUtils.toContentValues(JsonParser.parse(paymentRecovery2.getAsString("OPR_SALEH")).getAsJsonObject());
                            header.remove("TH_ORDER");

                            final ArrayList detailList = PaymentService.readJsonList(paymentRecovery2, "OPR_SALED");
                            String s = "OPR_SALEP";
                            final ArrayList paymentList = PaymentService.readJsonList(paymentRecovery2, s);
                            String s2 = "OPR_CARD_LOG";
                            final ArrayList cardLogList = PaymentService.readJsonList(paymentRecovery2, s2);
                            String s3 = "OPR_CASH_LOG";
                            final ArrayList cashLogList = PaymentService.readJsonList(paymentRecovery2, s3);
                            String s4 = "OPR_EASY_LOG";
                            final ArrayList easyPayLogList = PaymentService.readJsonList(paymentRecovery2, s4);
                            String s5 = "OPR_POINT_LOG";
                            final ArrayList pointLogList = PaymentService.readJsonList(paymentRecovery2, s5);
                            RecoveryPaymentPayload recoveryPaymentPayload = new RecoveryPaymentPayload(header, detailList, paymentList, cardLogList, cashLogList, easyPayLogList, pointLogList);
                            // The payload is used only if the header, details and payments are all
                            // non-empty and the header's TH_POS and TH_BILL equal the row's
                            // OPR_POS and OPR_BILL, with null treated as empty. For example, a
                            // TH_BILL that differs from OPR_BILL leaves the payload null.
                            if (header.size() <= 0 || detailList.isEmpty() || paymentList.isEmpty()) {
                                paymentCallback2 = null;
                            } else {
                                String asString8 = header.getAsString("TH_POS");
                                String oprPos = paymentRecovery2.getAsString("OPR_POS");
                                if ((asString8 == null ? empty : asString8).equals(oprPos == null ? empty : oprPos)) {
                                    String asString9 = header.getAsString("TH_BILL");
                                    String oprBill = paymentRecovery2.getAsString("OPR_BILL");
                                    if ((asString9 == null ? empty : asString9).equals(oprBill != null ? oprBill : empty)) {
                                        paymentCallback2 = recoveryPaymentPayload;
                                    }
                                }
                            }
                        } catch (Exception unused) {
                        }
                        if (paymentCallback2 == null) {
                            callback2.onResult(new Failure("저장된 결제 전문이 올바르지 않습니다."));
                        } else {
                            // The rebuilt payload goes into PaymentCallback mode 5, and the
                            // exchange starts with a status query for the id.
                            PaymentCallback paymentCallback3 = new PaymentCallback(paymentRepository2, requestId2, callback2, paymentCallback2, 5);
                            paymentRepository2.paymentStore.sendStatusQuery(paymentCallback3, requestId2);
                        }
                        return unit;
                    }
                }
                callback2.onResult(new Failure("결제 복구정보를 확인할 수 없습니다."));
                return unit;
            case 2:
                String requestId3 = (String) obj;
                ResultCallback callback3 = (ResultCallback) obj2;
                Intrinsics.checkNotNullParameter(requestId3, "requestId");
                Intrinsics.checkNotNullParameter(callback3, "callback");
                PaymentService paymentService = (PaymentService) fragment.paymentRepositoryLazy.getValue();
                paymentService.getClass();
                ContentValues paymentRecovery3 = paymentService.dao.getPaymentRecovery(requestId3);
                if (paymentRecovery3.size() == 0) {
                    callback3.onResult(new Failure("결제 복구정보를 찾을 수 없습니다."));
                } else {
                    String asString4 = paymentRecovery3.getAsString("OPR_POS");
                    if (!(asString4 == null ? empty : asString4).equals(paymentService.posCode)) {
                        callback3.onResult(new Failure("다른 포스에서 생성한 결제 요청입니다."));
                    } else {
                        String asString5 = paymentRecovery3.getAsString("OPR_STATUS");
                        if (asString5 == null) {
                            asString5 = empty;
                        }
                        // Cancelling a reservation needs status CREATED or PREPARED and hasLogs
                        // false. For example, PREPARED with a log is refused, and so is APPROVED.
                        if (!kotlin.collections.SetsKt.setOf(
                                new String[]{
                                        "CREATED",
                                        "PREPARED"}
                        ).contains(asString5) || PaymentService.hasLogs(paymentRecovery3)) {
                            callback3.onResult(new Failure("승인 가능성이 있는 결제는 예약 취소할 수 없습니다. 승인내역을 확인해 주세요."));
                        } else {
                            PaymentResultCallback paymentResultCallback = new PaymentResultCallback(paymentService, requestId3, callback3, 1);
                            // Only this kind sends an abort. The reply goes to
                            // PaymentResultCallback mode 1.
                            paymentService.paymentStore.sendAbort(paymentResultCallback, requestId3);
                        }
                    }
                }
                return unit;
            default:
                String requestId4 = (String) obj;
                ResultCallback callback4 = (ResultCallback) obj2;
                Intrinsics.checkNotNullParameter(requestId4, "requestId");
                Intrinsics.checkNotNullParameter(callback4, "callback");
                PaymentService paymentRepository4 = (PaymentService) fragment.paymentRepositoryLazy.getValue();
                paymentRepository4.getClass();
                ContentValues paymentRecovery4 = paymentRepository4.dao.getPaymentRecovery(requestId4);
                String asString6 = paymentRecovery4.getAsString("OPR_STATUS");
                if (asString6 == null) {
                    asString6 = empty;
                }
                if (paymentRecovery4.size() != 0) {
                    String asString7 = paymentRecovery4.getAsString("OPR_POS");
                    if ((asString7 != null ? asString7 : empty).equals(paymentRepository4.posCode)) {
                        // Manual processing accepts APPROVAL_STARTED, APPROVED, COMMITTING or
                        // NEEDS_REVIEW. CREATED and PREPARED are refused, so a row that kind 2
                        // could cancel is never processed manually.
                        if (kotlin.collections.SetsKt.setOf(
                                new String[]{
                                        "APPROVAL_STARTED",
                                        "APPROVED",
                                        "COMMITTING",
                                        "NEEDS_REVIEW"}
                        ).contains(asString6)) {
                            // Mode 2 receives the status reply for this id.
                            PaymentResultCallback callback5 = new PaymentResultCallback(paymentRepository4, requestId4, callback4, 2);
                            paymentRepository4.paymentStore.sendStatusQuery(callback5, requestId4);
                            return unit;
                        }
                        callback4.onResult(new Failure("수동 확인 처리할 수 없는 상태입니다."));
                        return unit;
                    }
                }
                callback4.onResult(new Failure("결제 복구정보를 확인할 수 없습니다."));
                return unit;
        }
    }
}
