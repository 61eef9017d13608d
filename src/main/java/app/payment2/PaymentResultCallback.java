/*
 * Routes one payment result to the dao status update chosen by kind, then usually forwards the
 * same result to the wrapped callback. Kinds 0 and 1 record Aborted and Committed results, and
 * kind 1 also records Prepared. Kind 2 turns a Prepared result into an abort request whose reply
 * comes back through a new kind-0 instance. Any other kind delegates to
 * PaymentService.updateStatus. Every branch shares the service, request id and callback, and the
 * caller must pass a PaymentResult.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import app.callback.ResultCallback;
import kotlin.NoWhenBranchMatchedException;
import app.text.StringUtils;

public final class PaymentResultCallback implements ResultCallback {
    // Selects which result handling this callback performs
    public final int kind;

    public final PaymentService service;
    public final String requestId;
    public final ResultCallback callback;

    public PaymentResultCallback(PaymentService service, String requestId, ResultCallback callback, int kind) {
        this.kind = kind;
        this.service = service;
        this.requestId = requestId;
        this.callback = callback;
    }

    @Override
    public final void onResult(Object value) {
        // Every branch first casts value to PaymentResult, so any other type fails with a
        // ClassCastException, and a null fails the not-null check.
        switch (kind) {
            case 0: {
                PaymentResult result = (PaymentResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result instanceof Aborted) {
                    // Aborted is recorded with a fixed message, ignoring the server text. Prepared
                    // and Failure leave the stored status unchanged.
                    service.dao.updateRecoveryStatus(requestId, "ABORTED", "관리자가 VAN 승인 없음 또는 승인 취소 완료를 확인했습니다.");
                } else if (result instanceof Committed) {
                    String message = ((Committed) result).message;
                    service.dao.updateRecoveryStatus(requestId, "COMMITTED",
                            StringUtils.isBlank(message) ? "이미 메인포스에 정상 저장된 결제입니다." : message);
                } else if (result instanceof Prepared || result instanceof Failure) {
                    // no-op
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                callback.onResult(result);
                break;
            }

            // Here each server message is kept when it is not blank; a blank one falls back to a
            // fixed message for that state. Only Failure leaves the stored status as it was.
            case 1: {
                PaymentResult result = (PaymentResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                if (result instanceof Aborted) {
                    String message = ((Aborted) result).message;
                    service.dao.updateRecoveryStatus(requestId, "ABORTED",
                            StringUtils.isBlank(message) ? "메인포스 결제 예약이 취소되었습니다." : message);
                } else if (result instanceof Committed) {
                    String message = ((Committed) result).message;
                    service.dao.updateRecoveryStatus(requestId, "COMMITTED",
                            StringUtils.isBlank(message) ? "이미 메인포스에 저장된 결제입니다." : message);
                } else if (result instanceof Prepared) {
                    String message = ((Prepared) result).message;
                    service.dao.updateRecoveryStatus(requestId, "PREPARED",
                            StringUtils.isBlank(message) ? "메인포스 결제 예약이 유지 중입니다." : message);
                } else if (result instanceof Failure) {
                    // no-op
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                callback.onResult(result);
                break;
            }

            case 2: {
                PaymentResult result = (PaymentResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                // Committed and Aborted are recorded and forwarded as in kind 0, while Failure is
                // forwarded without touching the stored status.
                if (result instanceof Committed) {
                    String message = ((Committed) result).message;
                    service.dao.updateRecoveryStatus(requestId, "COMMITTED",
                            StringUtils.isBlank(message) ? "이미 메인포스에 정상 저장된 결제입니다." : message);
                    callback.onResult(result);
                } else if (result instanceof Aborted) {
                    service.dao.updateRecoveryStatus(requestId, "ABORTED", "관리자가 VAN 승인 없음 또는 승인 취소 완료를 확인했습니다.");
                    callback.onResult(result);
                } else if (result instanceof Prepared) {
                    // A still-reserved payment is aborted. The kind-0 callback records the abort's
                    // outcome and only then forwards it, so the caller receives the abort result
                    // instead of Prepared.
                    PaymentResultCallback retry = new PaymentResultCallback(service, requestId, callback, 0);
                    service.paymentStore.sendAbort(retry, requestId);
                } else if (result instanceof Failure) {
                    callback.onResult(result);
                } else {
                    throw new NoWhenBranchMatchedException();
                }
                break;
            }

            default: {
                PaymentResult result = (PaymentResult) value;
                Intrinsics.checkNotNullParameter(result, "result");
                // Stores COMMITTED or NEEDS_REVIEW through the service before forwarding.
                PaymentService.updateStatus(service, requestId, result);
                callback.onResult(result);
                break;
            }
        }
    }
}
