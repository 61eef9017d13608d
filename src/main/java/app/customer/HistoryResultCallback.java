/*
 * Receives the outcome of a customer history load and logs a success message for the purchase tab
 * when kind is 0, or for the points tab for any other kind.
 */
package app.customer;

import app.callback.ResultCallback;

public final class HistoryResultCallback implements ResultCallback {

    public final int kind;
    public final CustomerDetailFragment owner;

    public HistoryResultCallback(CustomerDetailFragment owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onResult(Object result) {
        switch (kind) {
            case 0: {
                // The result must be a Number, or the cast throws; only the value 1 counts as
                // success, and any other value, such as 0, returns without logging.
                boolean success = ((Number) result).intValue() == 1;
                if (success) {
                    owner.getParentActivity().logAlert("*구매 내역 조회 성공");
                }
                return;
            }
            default: {
                boolean success = ((Number) result).intValue() == 1;
                if (success) {
                    owner.getParentActivity().logAlert("*포인트 내역 조회 성공");
                }
                return;
            }
        }
    }
}
