/*
 * Handles the Boolean outcome of one record's step in a walk over a list of records, then hands
 * the walk on to its next step. Each instance carries the walk's state: the records list, an index
 * (num2), a running success count (num), the store, the preferences, a column name and a callback.
 * All of these pass through unchanged except the index and the count. recordType picks where they
 * go: 0 continues through c_2.B, and any other value continues through c_2.D.
 */
package app.sync;

import app.download.SalesDataUtils;

import app.callback.ResultCallback;

import app.log.DebugLog;

import app.order2.PosOrderStore;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class BillConfirmCallback implements ResultCallback {

    public final int recordType;

    /**
     * Successes counted so far; it is passed on one higher only when this step succeeded.
     */
    public final int num;
    public final PosOrderStore repository;
    public final String colName1;
    /**
     * Index this instance answers for; the next step always receives it plus one.
     */
    public final int num2;
    public final ResultCallback nextCallback;

    public final SharedPreferences prefs;
    public final ContentValues record;
    public final ArrayList records;

    public BillConfirmCallback(ContentValues values, int count, PosOrderStore repository, SharedPreferences preferences, ArrayList records, int index, String column, ResultCallback callback, int type) {

        this.recordType = type;
        this.record = values;
        this.num = count;
        this.repository = repository;
        this.prefs = preferences;
        this.records = records;
        this.num2 = index;
        this.colName1 = column;
        this.nextCallback = callback;
    }

    @Override
    public final void onResult(Object obj) {
        switch (this.recordType) {
            case 0:
                // obj must be a non-null Boolean; null throws NullPointerException and any other
                // type throws ClassCastException.
                boolean success = ((Boolean) obj).booleanValue();
                if (success) {
                    SalesDataUtils.getStringOrEmpty(this.record, "TH_BILL");
                    DebugLog.trace();
                } else {
                    SalesDataUtils.getStringOrEmpty(this.record, "TH_BILL");
                    DebugLog.trace();
                }
                // The count rises only on success, while the index always rises. From num 3 and
                // num2 4, true passes index 5 with count 4, and false passes index 5 with count 3.
                int num = this.num;
                if (success) {
                    num++;
                }
                int index = this.num2 + 1;
                ResultCallback callback = this.nextCallback;
                ArrayList records = this.records;
                com.bumptech.glide.c_2.B(this.repository, this.prefs, records, index, num, this.colName1, callback);
                return;
            // Reached by every recordType other than 0. The steps are the same, but the walk
            // continues through c_2.D.
            default:
                boolean success2 = ((Boolean) obj).booleanValue();
                if (success2) {
                    SalesDataUtils.getStringOrEmpty(this.record, "TH_BILL");
                    DebugLog.trace();
                } else {
                    SalesDataUtils.getStringOrEmpty(this.record, "TH_BILL");
                    DebugLog.trace();
                }
                int num2 = this.num;
                if (success2) {
                    num2++;
                }
                int index2 = this.num2 + 1;
                ResultCallback callback2 = this.nextCallback;
                ArrayList records2 = this.records;
                com.bumptech.glide.c_2.D(this.repository, this.prefs, records2, index2, num2, this.colName1, callback2);
        }
    }
}
