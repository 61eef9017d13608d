/*
 * Each run writes one change to the LOG_ORDERPRT rows whose LO_BILLNO equals billNo, using the
 * host's PosOrderStore. It logs one of two lines depending on whether any row changed, then brings
 * the order detail fragment in line. A SQLiteException is traced and counted as a failed update.
 * In every mode the popup step runs whether or not the database write succeeded. Modes 0 and 1
 * pass the popup change to OrderSummaryFragment with a ReturnCallback that later hides the loading
 * state. The default mode edits the popup's lists itself and queues the hiding on the main looper.
 */
package app.order;

import android.content.ContentValues;
import android.database.sqlite.SQLiteException;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.widget.TextView;

import app.adapter.MultiRoleDispatcher;
import app.ui.UiHandler;
import app.download.SaleUtils;
import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.receipt.OrderSummaryFragment;
import app.receipt.SaveResultCallback;
import app.views.OrderCountViews;

import java.util.ArrayList;

/**
 * Updates the LOG_ORDERPRT row of a bill and the order detail popup.
 * Mode 0 marks the order completed, mode 1 cancels it, any other mode moves it back to received.
 */
public final class OrderStatusUpdater implements Runnable {
    public final int mode;
    /**
     * Bound as the single argument of "LO_BILLNO = ? ", so every row with this bill number is
     * updated, not just one.
     */
    public final String billNo;
    public final OrderPageFragment host;
    /**
     * Position of the order in the detail fragment's lists. The default mode reads it from
     * completedOrders, so there it must be in range or get and remove throw
     * IndexOutOfBoundsException.
     */
    public final int index;

    public OrderStatusUpdater(String billNo, OrderPageFragment host, int index, int mode) {
        this.mode = mode;
        this.billNo = billNo;
        this.host = host;
        this.index = index;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0: {
                ContentValues values = SqlUtils.valuesOf("LO_TSTAFFCD", "C");
                String billNo = this.billNo;
                String[] whereArgs = {billNo};
                OrderPageFragment host = this.host;
                PosOrderStore dao = host.getDao();
                int updated = 0;
                try {
                    // update returns the number of rows changed, and any count above zero becomes
                    // 1. Two matching rows therefore still log a single success line.
                    updated = dao.dbHelper.getWritableDatabase().update("LOG_ORDERPRT", values, "LO_BILLNO = ? ", whereArgs) == 0 ? 0 : 1;
                } catch (SQLiteException e) {
                    e.toString();
                    DebugLog.trace();
                }
                String logTag = host.logTag;
                if (updated != 0) {
                    host.log(logTag + " \uc8fc\ubb38\ub0b4\uc5ed \ud31d\uc5c5 - \uc8fc\ubb38 \uc811\uc218 -> \uc644\ub8cc \ucc98\ub9ac.\uc131\uacf5");
                } else {
                    host.log(logTag + " \uc8fc\ubb38\ub0b4\uc5ed \ud31d\uc5c5 - \uc8fc\ubb38 \uc811\uc218 -> \uc644\ub8cc \ucc98\ub9ac.\uc2e4\ud328");
                }
                MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);
                OrderSummaryFragment detail = host.getOrderDetailFragment();
                ReturnCallback callback = new ReturnCallback(dispatcher, host, 1);
                // Called after the log line whatever updated holds, so the popup is marked
                // completed even when no row matched.
                detail.markOrderCompleted(billNo, this.index, callback);
                return;
            }
            case 1: {
                int index = this.index;
                ContentValues values = new ContentValues();
                // Only the cancel timestamp is written; LO_TSTAFFCD keeps its stored value.
                values.put("LO_CANCELDT", SaleUtils.formatDateTime(SaleUtils.INSTANCE, null, 3));
                boolean updated = true;
                String billNo = this.billNo;
                String[] whereArgs = {billNo};
                OrderPageFragment host = this.host;
                PosOrderStore dao = host.getDao();
                try {
                    if (dao.dbHelper.getWritableDatabase().update("LOG_ORDERPRT", values, "LO_BILLNO = ? ", whereArgs) == 0) {
                        updated = false;
                    }
                } catch (SQLiteException e) {
                    e.toString();
                    DebugLog.trace();
                    updated = false;
                }
                String logTag = host.logTag;
                if (updated) {
                    host.log(logTag + " \uc8fc\ubb38\ub0b4\uc5ed \ud31d\uc5c5 - \uc8fc\ubb38 \ucde8\uc18c \ucc98\ub9ac.\uc131\uacf5");
                } else {
                    host.log(logTag + " \uc8fc\ubb38\ub0b4\uc5ed \ud31d\uc5c5 - \uc8fc\ubb38 \ucde8\uc18c \ucc98\ub9ac.\uc2e4\ud328");
                }
                MultiRoleDispatcher dispatcher = new MultiRoleDispatcher(11);
                OrderSummaryFragment detail = host.getOrderDetailFragment();
                ReturnCallback callback = new ReturnCallback(dispatcher, host, 0);
                try {
                    MultiRoleDispatcher cancelDispatcher = new MultiRoleDispatcher(11);
                    // The cancel request is chained through SaveResultCallback, which carries the
                    // index, the bill number and the ReturnCallback. Only an exception thrown
                    // while starting the request reaches the catch below.
                    detail.getOrderService().cancelOrder(index, new SaveResultCallback(cancelDispatcher, detail, index, billNo, callback));
                } catch (Exception e) {
                    e.toString();
                    DebugLog.trace();
                    // 2 reports a failed cancel to the callback
                    callback.onResult(2);
                }
                return;
            }
            default: {
                ContentValues values = SqlUtils.valuesOf("LO_TSTAFFCD", "R");
                String billNo = this.billNo;
                String[] whereArgs = {billNo};
                OrderPageFragment host = this.host;
                PosOrderStore dao = host.getDao();
                boolean updated;
                try {
                    updated = dao.dbHelper.getWritableDatabase().update("LOG_ORDERPRT", values, "LO_BILLNO = ? ", whereArgs) != 0;
                } catch (SQLiteException e) {
                    e.toString();
                    DebugLog.trace();
                    updated = false;
                }
                String logTag = host.logTag;
                if (updated) {
                    host.log(logTag + " \uc8fc\ubb38\ub0b4\uc5ed \ud31d\uc5c5 - \uc8fc\ubb38 \uc644\ub8cc -> \uc811\uc218 \ucc98\ub9ac.\uc131\uacf5");
                } else {
                    host.log(logTag + " \uc8fc\ubb38\ub0b4\uc5ed \ud31d\uc5c5 - \uc8fc\ubb38 \uc644\ub8cc -> \uc811\uc218 \ucc98\ub9ac.\uc2e4\ud328");
                }
                Looper mainLooper = Looper.getMainLooper();
                Handler handler = new UiHandler(mainLooper, 0, false);
                Object[] completedArgs = new Object[1];
                Object[] receivedArgs = new Object[1];
                OrderSummaryFragment detail = host.getOrderDetailFragment();
                DebugLog.trace();
                // Move the order from the completed list back to the top of the received list
                ContentValues moved = new ContentValues();
                ArrayList completedOrders = detail.completedOrders;
                int index = this.index;
                // The row is copied before it is removed, because after remove(index) the same
                // index points at the next order. The copy's LO_TSTAFFCD is then overwritten with
                // detail.staffCode.
                moved.putAll((ContentValues) completedOrders.get(index));
                moved.put("LO_TSTAFFCD", detail.staffCode);
                completedOrders.remove(index);
                ArrayList receivedOrders = detail.receivedOrders;
                // Example: with 3 completed orders, 2 received orders and index 1, the second
                // completed order moves to received position 0. That leaves 2 completed and 3
                // received orders, and the texts below show those sizes.
                receivedOrders.add(0, moved);
                detail.refreshLists();
                OrderCountViews countViews = detail.countViews;
                // Both counts are read after the move and after refreshLists, so they reflect the
                // moved order.
                receivedArgs[0] = receivedOrders.size();
                String receivedText = detail.getString(2131886579, receivedArgs);
                countViews.receivedCountText.setText(receivedText);
                OrderCountViews countViews2 = detail.countViews;
                completedArgs[0] = completedOrders.size();
                String completedText = detail.getString(2131886284, completedArgs);
                countViews2.completedCountText.setText(completedText);
                // Hiding the loading state is sent as the obj of a Message to a UiHandler on the
                // main looper rather than run directly from this thread.
                HideLoadingCallback hideLoadingCallback = new HideLoadingCallback(host, 1, 2);
                Message message = handler.obtainMessage();
                message.obj = hideLoadingCallback;
                handler.sendMessage(message);
                return;
            }
        }
    }
}
