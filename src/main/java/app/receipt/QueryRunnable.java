/*
 * Performs one step of storing sync data. It writes the rows of an OrderDataResult into one table
 * of the fragment's PosOrderStore, chosen by kind, passing the result's brand and store codes
 * along with the rows. It then starts a SaveMainPosTask carrying the same data, the store's
 * boolean result and a new kind. The store is fetched from the fragment on each run. The write
 * returns before the next task is started; if the store call throws, no task is started.
 */
package app.receipt;

import app.order2.PosOrderStore;
import sync.OrderDataResult;

/**
 * Each run does its database write on whatever thread runs it, and it leaves the scheduling of the
 * next step to the fragment's startTask.
 */
public final class QueryRunnable implements Runnable {
    /**
     * Fixed at construction, so one runnable always writes the same table.
     */
    public final int kind;
    public final PhoneAuthFragment presenter;
    /**
     * The store write and the next task share this object, so both see the same rows and codes.
     */
    public final OrderDataResult data;

    public QueryRunnable(PhoneAuthFragment mainPosPresenter, OrderDataResult orderDataResult, int kind) {
        this.kind = kind;
        this.presenter = mainPosPresenter;
        this.data = orderDataResult;
    }

    @Override
    public final void run() {
        // kind maps to a table and to the next task's kind: 0 order header → 4, 1 order detail →
        // 3, 2 item → 1, 3 order payment → 5, 4 choice menu → 0, 5 item group → 2, 6
        // table → 8, 7 set menu → 6, any other value store → 7.
        switch (kind) {
            case 0: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceOrderHeader(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                // The boolean from the store is passed on unchanged, so a failed write is handled
                // by the SaveMainPosTask rather than here.
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 4));
                return;
            }
            case 1: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                // The detail rows follow the same pattern as the header, with their own store
                // method and next kind.
                boolean saved = posOrderStore.replaceOrderDetail(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 3));
                return;
            }
            case 2: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceMstItem(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 1));
                return;
            }
            case 3: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceOrderPayment(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 5));
                return;
            }
            case 4: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceChoiceMenu(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 0));
                return;
            }
            case 5: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceItemGroup(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 2));
                return;
            }
            case 6: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                // Table rows go through saveTables, the only case that does not use a replace
                // method.
                boolean saved = posOrderStore.saveTables(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 8));
                return;
            }
            case 7: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceSetMenu(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 6));
                return;
            }
            // Kind 8, and any value outside 0 to 7 including negatives, writes the store table
            // here.
            default: {
                PhoneAuthFragment mainPosPresenter = this.presenter;
                PosOrderStore posOrderStore = mainPosPresenter.getStore();
                OrderDataResult orderDataResult = this.data;
                boolean saved = posOrderStore.replaceStore(orderDataResult.rows, orderDataResult.brandCode, orderDataResult.storeCode);
                mainPosPresenter.startTask(new SaveMainPosTask(mainPosPresenter, orderDataResult, saved, 7));
                return;
            }
        }
    }
}
