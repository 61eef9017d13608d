package app.receipt;

import android.content.ContentValues;

/**
 * Runs on the table screen with the result of saving the selected table's order again
 * (submitSelectedOrder: "result" Y or N, the order number and time). Kind 0 follows the removal of
 * unsaved lines (alert 1122), kind 1 the accept button; on Y the table is read back from the
 * database (and after an accept the added lines count as sent), on N an alert tells the save failed.
 */
public final class ActionClickListener implements Runnable {
    public final TableOrderFragment fragment;
    public final ContentValues result;
    public final int kind;

    /** After the removal of unsaved lines. */
    public ActionClickListener(TableOrderFragment fragment, ContentValues result) {
        this.fragment = fragment;
        this.result = result;
        this.kind = 0;
    }

    /** After the accept button. */
    public ActionClickListener(ContentValues result, TableOrderFragment fragment) {
        this.fragment = fragment;
        this.result = result;
        this.kind = 1;
    }

    @Override
    public void run() {
        fragment.getParentActivity().dismissOverlay();
        if ("Y".equals(result.getAsString("result"))) {
            fragment.logMessage(fragment.logTag + " 테이블 주문 저장 완료: ordernum=" + result.getAsString("ordernum"));
            if (kind == 1) {
                fragment.orderedItems.clear();
            }
            fragment.reloadCurrentTable();
            fragment.updateButtonStates();
        } else {
            fragment.logMessage(fragment.logTag + " 테이블 주문 저장 실패");
            TableOrderFragment.customTimeoutAlert(fragment, "주문 저장에 실패했습니다.", 4000L, true);
        }
    }
}
