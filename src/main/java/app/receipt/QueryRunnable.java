package app.receipt;

import app.order2.PosOrderStore;
import sync.OrderDataResult;

/**
 * Runs one replace step for the brand, store and sale date in data. The boolean outcome is passed
 * to a SaveMainPosTask, whose kind differs from this runnable's kind.
 */
public final class QueryRunnable implements Runnable {
    public final int kind;
    public final PhoneAuthFragment presenter;
    public final OrderDataResult data;

    public QueryRunnable(PhoneAuthFragment mainPosPresenter, OrderDataResult orderDataResult, int kind) {
        this.kind = kind;
        this.presenter = mainPosPresenter;
        this.data = orderDataResult;
    }

    @Override
    public final void run() {
        // kind maps to a table and to the next task's kind: 0 order detail → 4, 1 order header →
        // 3, 2 sale detail → 1, 3 order payment → 5, 4 sale header → 0, 5 sale payment → 2, 6
        // daily close → 8, 7 card approval → 6, any other value cash receipt → 7.
        switch (kind) {
            case 0: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                // startTask is called only after the replace returns, and it is called even when
                // the result is false. A failed step is reported to the next task instead of
                // ending the chain here.
                boolean saved = posOrderStore.replaceOrderDetail(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 4));
                return;
            }
            case 1: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceOrderHeader(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 3));
                return;
            }
            case 2: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceSaleDetail(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 1));
                return;
            }
            case 3: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceOrderPayment(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 5));
                return;
            }
            case 4: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceSaleHeader(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 0));
                return;
            }
            case 5: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceSalePayment(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 2));
                return;
            }
            case 6: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceDailyClose(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 8));
                return;
            }
            case 7: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceCardApproval(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 6));
                return;
            }
            // The default branch takes every kind outside 0–7, not only one value.
            default: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getDbHelper();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceCashReceipt(orderDataResult.brandCode, orderDataResult.storeCode, orderDataResult.saleDate);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 7));
                return;
            }
        }
    }
}
