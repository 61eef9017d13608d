package app.payment;

import android.content.ContentValues;

import app.order2.TableRecord;
import app.receipt.PhoneAuthFragment;
import app.receipt.PosOrderHistorySync;
import app.receipt.SaveMainPosTask;
import sync.BusinessInfo;
import sync.OrderDataResult;

/**
 * A database write of the order POS's main-POS download, run on its own thread; the outcome goes
 * back to the login fragment's task queue. Kind 6 stores the sales-open row (TB_SHOPOPEN) built
 * from the main POS's business state, then SaveMainPosTask handles the business state; kind 9
 * replaces the order print log of the business date, then PosOrderHistorySync finishes.
 */
public final class DelayedPost implements Runnable {
    /** SaveMainPosTask's step for a saved business state (any label past the table steps). */
    private static final int BUSINESS_STATE_SAVED = 9;

    public final int kind;
    public final PhoneAuthFragment host;
    public final ContentValues shopOpenRow;
    public final BusinessInfo businessInfo;
    public final OrderDataResult orders;
    public final String businessDate;

    public DelayedPost(PhoneAuthFragment host, ContentValues shopOpenRow, BusinessInfo businessInfo, int kind) {
        this.kind = kind;
        this.host = host;
        this.shopOpenRow = shopOpenRow;
        this.businessInfo = businessInfo;
        this.orders = null;
        this.businessDate = null;
    }

    public DelayedPost(PhoneAuthFragment host, OrderDataResult orders, String businessDate) {
        this.kind = 9;
        this.host = host;
        this.shopOpenRow = null;
        this.businessInfo = null;
        this.orders = orders;
        this.businessDate = businessDate;
    }

    @Override
    public void run() {
        if (kind == 6) {
            boolean saved = host.getDbHelper().saveRecord(new TableRecord(shopOpenRow, "TB_SHOPOPEN"), "MAIN_POS");
            host.startTask(new SaveMainPosTask(host, businessInfo, saved, BUSINESS_STATE_SAVED));
        } else {
            boolean saved = host.getDbHelper().replaceOrderPrint(orders.rows, orders.brandCode, orders.storeCode, businessDate);
            host.startTask(new PosOrderHistorySync(host, orders, businessDate, saved));
        }
    }
}
