/*
 * Receives the result of one of two operations, chosen by the constructor that built the instance.
 * Kind 0 reports a server result to an FtoFragment. On true it builds sale detail, payment and
 * header records, passes them to dbHelper.printOrder and logs the outcome. On false it logs and
 * shows the server session's last error. Kind 1 ignores the numeric result and submits a
 * SaveCategoryTask with the stored values to a MultiRoleDispatcher. Both kinds share the same
 * fields, so each field's runtime type depends on the constructor used.
 */
package app.order;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Ref;

import app.adapter.MultiRoleDispatcher;
import app.callback.ResultCallback;
import app.download.OrderPrintLog;
import app.download.SaleRecordBuilder;
import app.payment.SaveCategoryTask;
import server.ServerSession;
import app.text.StringFormatter;

import android.content.ContentValues;
import android.content.SharedPreferences;

import com.tellevex.unionlite.activity.ActivityMainT;

import java.io.Serializable;
import java.util.ArrayList;

public final class TableCancelCallback implements ResultCallback {

    public final int kind;

    public final Object owner;

    public final ArrayList items;

    /**
     * Typed Serializable so that one field can hold a String for kind 1 or a Ref.ObjectRef for
     * kind 0. onResult casts by kind, so a mismatch throws ClassCastException.
     */
    public final Serializable firstValue;

    public final Serializable secondValue;

    public final Object payload;

    public final String label;

    public final String code;

    /**
     * Builds kind 1. The activity goes into payload, and both values are plain Strings passed
     * unchanged to SaveCategoryTask.
     */
    public TableCancelCallback(MultiRoleDispatcher dispatcher, String label, ActivityMainT activity, ArrayList items, String code, String firstValue, String secondValue) {
        this.kind = 1;
        this.owner = dispatcher;
        this.label = label;
        this.payload = activity;
        this.items = items;
        this.code = code;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
    }

    /**
     * Builds kind 0. Both values are Ref.ObjectRef holders read when onResult runs, so their
     * contents at that moment are used, not at construction. payload is the extra item list handed
     * to printOrder.
     */
    public TableCancelCallback(FtoFragment fragment, ArrayList items, Ref.ObjectRef firstValue, Ref.ObjectRef secondValue, ArrayList payload, String label, String code) {
        this.kind = 0;
        this.owner = fragment;
        this.items = items;
        this.firstValue = firstValue;
        this.secondValue = secondValue;
        this.payload = payload;
        this.label = label;
        this.code = code;
    }

    @Override
    public final void onResult(Object obj) {
        Serializable secondValue = this.secondValue;
        Serializable firstValue = this.firstValue;
        Object payload = this.payload;
        Object owner = this.owner;
        switch (this.kind) {
            case 0: {
                // Kind 0 expects a Boolean, and a null result throws when it is unboxed.
                boolean success = (Boolean) obj;
                Ref.ObjectRef secondRef = (Ref.ObjectRef) secondValue;
                String code = this.code;
                FtoFragment fragment = (FtoFragment) owner;
                if (success) {
                    fragment.showToast("[서버] 테이블 전체 취소 성공");
                    int builderState = SaleRecordBuilder.NONE;
                    Ref.ObjectRef firstRef = (Ref.ObjectRef) firstValue;
                    // The detail rows come from this.items and the payment rows from the
                    // fragment's pendingItems. Both are tagged with the same firstRef text.
                    String firstText = (String) firstRef.element;
                    ArrayList items = this.items;
                    ArrayList saleItems = SaleRecordBuilder.buildDetailList(fragment.prefs, items, firstText, "", "1", "3");
                    ArrayList pendingItems = fragment.pendingItems;
                    String pendingText = (String) firstRef.element;
                    ArrayList pendingSales = SaleRecordBuilder.buildPaymentList(fragment.prefs, pendingItems, pendingText, "", "1", "1", "3");
                    String barcode = fragment.barcode;
                    SharedPreferences sharedPreferences = fragment.prefs;
                    Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                    // The header combines both lists with the tidx preference, which reads as -1
                    // when unset, and with secondRef's text. The outcome log below records the
                    // same secondRef text.
                    ContentValues values = SaleRecordBuilder.buildHeaderValues(sharedPreferences, saleItems, pendingSales, "1", "", "1", "3", barcode, "",
                            String.valueOf(sharedPreferences.getInt("tidx", -1)), (String) secondRef.element);
                    // A missing userid is recorded as "SYS".
                    String userId = sharedPreferences.getString("userid", "SYS");
                    Intrinsics.checkNotNull(userId);
                    String label = this.label;
                    ArrayList payloadItems = (ArrayList) payload;
                    String result = fragment.dbHelper.printOrder(values, saleItems, pendingSales, payloadItems, userId, fragment.prefs, label);
                    // Only the exact string "success" is logged as "Y". Any other return from
                    // printOrder is shown as the alert message under code 1000, and nothing is
                    // logged.
                    if (Intrinsics.areEqual(result, "success")) {
                        SharedPreferences logPrefs = OrderPrintLog.prefs;
                        OrderPrintLog.log("Y", code, (String) secondRef.element, "");
                    } else {
                        FtoFragment.showAlert((FtoFragment) owner, 1000, result, 2000L, true, 16);
                    }
                } else {
                    if (success) {
                        throw new NoWhenBranchMatchedException();
                    }
                    fragment.showToast("[서버] 테이블 전체 취소 실패");
                    SharedPreferences logPrefs = OrderPrintLog.prefs;
                    String secondText = (String) secondRef.element;
                    ServerSession session = fragment.serverSession;
                    // A failure is logged as "N" with the session's last error. That error and its
                    // detail, joined by a newline, are then shown under code 9999.
                    OrderPrintLog.log("N", code, secondText, session.getLastError());
                    FtoFragment.showAlert(fragment, 9999, StringFormatter.concat(session.getLastError(), "\n", session.getLastErrorDetail()), 0L, false, 28);
                }
                break;
            }
            default: {
                ((Number) obj).intValue();
                // The numeric result is only converted and dropped, so a non-Number throws
                // ClassCastException before the task is built. The task receives the stored String
                // values in constructor order.
                SaveCategoryTask task = new SaveCategoryTask(this.label, (ActivityMainT) payload, this.items, this.code, (String) firstValue, (String) secondValue);
                ((MultiRoleDispatcher) owner).submit(task);
                break;
            }
        }
    }
}
