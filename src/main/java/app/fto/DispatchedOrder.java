package app.fto;

import android.content.ContentValues;


import java.util.ArrayList;

import app.callback.ResultCallback;
import app.download.OrderPrintLog;
import app.log.DebugLog;
import app.order.FtoFragment;
import kotlin.jvm.internal.Ref;

/**
 * The back office's reply to a table order that the main POS saved and uploaded (ALL_SAVE with
 * orderData). The order's print-log rows were marked "S" (sending) before the upload; the reply
 * marks them "Y" (sent) or "N" (not saved).
 */
public final class DispatchedOrder implements ResultCallback {
    public final FtoFragment fragment;
    public final ArrayList<ContentValues> items;
    public final Ref.ObjectRef<String> receiptNo;
    public final Ref.ObjectRef<String> tableLoadDate;
    public final ArrayList<ContentValues> logRows;
    public final String orderNo;
    public final String orderNoResp;

    public DispatchedOrder(FtoFragment fragment, ArrayList<ContentValues> items, Ref.ObjectRef<String> receiptNo,
            Ref.ObjectRef<String> tableLoadDate, ArrayList<ContentValues> logRows, String orderNo, String orderNoResp) {
        this.fragment = fragment;
        this.items = items;
        this.receiptNo = receiptNo;
        this.tableLoadDate = tableLoadDate;
        this.logRows = logRows;
        this.orderNo = orderNo;
        this.orderNoResp = orderNoResp;
    }

    @Override
    public void onResult(Object result) {
        markSent(result, orderNoResp, tableLoadDate.element);
    }

    /** Marks the order's print-log rows from the upload's outcome (PosSync.saveAllData reports TRUE once the server saved it). */
    public static void markSent(Object result, String orderNo, String tableLoadDate) {
        if (Boolean.TRUE.equals(result)) {
            OrderPrintLog.save("Y", orderNo, tableLoadDate, "");
            return;
        }
        DebugLog.log();
        OrderPrintLog.save("N", orderNo, tableLoadDate, "");
    }
}
