/*
 * Records the outcome of sending a printed order to the server by updating that order's
 * LOG_ORDERPRT row. The static block takes the shared preferences and order store from the
 * application once. updateSendStatus reads brand and store from those preferences to find the row;
 * log and save are other names for it.
 */
package app.download;

import kotlin.jvm.internal.Intrinsics;
import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;

import com.tellevex.unionlite.application.UnionApp;

import app.core.AmountRounder;
import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.query.QueryBuilder;

public final class OrderPrintLog {
    public static final SharedPreferences prefs;
    public static final PosOrderStore db;
    /** The same store under the name the main-POS presenter reads. */
    public static final PosOrderStore dbHelper;

    public static boolean updateSendStatus(String sendYn, String orderNo, String firstDate, String msg) {
        int i;
        Intrinsics.checkNotNullParameter(orderNo, "orderNo");
        Intrinsics.checkNotNullParameter(firstDate, "firstDate");
        Intrinsics.checkNotNullParameter(msg, "msg");
        // Current time as SaleUtils formats it; it is stored only on a "Y" status.
        String sendDate = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
        SharedPreferences sharedPreferences = prefs;
        // Brand defaults to "99999999" and store to "" when they are unset, so the where clause
        // then matches only rows saved with those same defaults.
        String brand = SqlUtils.getPrefString(sharedPreferences, "sharedPreferences", "brand", "99999999");
        String store = sharedPreferences.getString("store", "");
        Intrinsics.checkNotNull(store);
        ContentValues contentValues = new ContentValues();
        contentValues.put("LO_SERVER_SEND_YN", sendYn);
        // Only "N" and "Y" set more than the flag. "N" keeps the failure text, while "Y" stamps
        // the send date and clears any earlier failure text; any other status, such as "S",
        // changes the flag alone.
        if (sendYn.equals("N")) {
            contentValues.put("LO_SERVER_SEND_FAIL_MSG", msg);
        } else if (sendYn.equals("Y")) {
            contentValues.put("LO_SERVER_SEND_DATE", sendDate);
            contentValues.put("LO_SERVER_SEND_FAIL_MSG", "");
        }
        // Argument order follows the placeholders: brand, store, firstDate for LO_UPDT, then the
        // order number.
        String[] whereArgs = {brand, store, firstDate, orderNo};
        PosOrderStore posOrderStore = db;
        posOrderStore.getClass();
        try {
            i = posOrderStore.dbHelper.getWritableDatabase().update("LOG_ORDERPRT", contentValues, "LO_BRAND = ? AND LO_STORE = ? AND LO_UPDT = ? AND LO_ORDER = ?", whereArgs);
        } catch (SQLiteException e) {
            e.toString();
            DebugLog.debug();
            i = 0;
        } catch (Throwable th) {
            throw th;
        }
        // After a change, rows in the same status group ("S" alone, or "Y" and "N" together) are
        // read back for the debug log; the return value does not depend on this query.
        if (i != 0) {
            DebugLog.debug();
            SharedPreferences queryPrefs = QueryBuilder.preferences;
            StringBuffer stringBuffer = new StringBuffer(" SELECT        LO_ORDER  ,                  LO_DATE  ,                  LO_UPDT  ,                  LO_GROUPNM  ,                  LO_ITEMNM  ,                  LO_SENDYN  ,                  LO_SERVER_SEND_YN  ,                  LO_SERVER_SEND_DATE  ,                  LO_SERVER_SEND_FAIL_MSG  FROM           LOG_ORDERPRT ");
            if (sendYn.equals("S")) {
                stringBuffer.append(" WHERE     LO_SERVER_SEND_YN = 'S' ");
            } else {
                stringBuffer.append(" WHERE     LO_SERVER_SEND_YN IN ('Y', 'N') ");
            }
            String selectSql = stringBuffer.toString();
            Intrinsics.checkNotNullExpressionValue(selectSql, "toString(...)");
            posOrderStore.selectRows(selectSql, null).toString();
            DebugLog.debug();
        } else {
            DebugLog.debug();
        }
        // True when at least one row matched brand, store, date and order number.
        return i != 0;
    }

    static {
        // Runs once, when the class is first used, so every call shares the same preferences and
        // store objects.
        UnionApp unionApp = UnionApp.instance;
        prefs = UnionApp.getInstance().getPrefs();
        db = UnionApp.getInstance().getCache();
        dbHelper = db;
        UnionApp.getInstance().firstLazy.getValue();
    }

    /** updateSendStatus under the names its callers use (table cancel, main-POS order send). */
    public static boolean log(String sendYn, String orderNo, String firstDate, String msg) {
        return updateSendStatus(sendYn, orderNo, firstDate, msg);
    }

    public static boolean save(String sendYn, String orderNo, String firstDate, String msg) {
        return updateSendStatus(sendYn, orderNo, firstDate, msg);
    }
}
