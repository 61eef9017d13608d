package app.payment;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;

import com.tellevex.unionlite.activity.ActivityOptionManage;
import com.tellevex.unionlite.application.UnionApp;

import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.ui.base.CustomActivity;

import java.util.ArrayList;

/**
 * The server's answer to an option group save (OptionClickListener, kind 4). On success the
 * group's option rows (MST_CHOICEMENU) and the items made for them (MST_ITEM) are written locally in
 * one transaction, inserted or updated by key, and the group list reloads; on failure or a local
 * error the screen stays open for another try. The overlay and pendingFlag are cleared either way.
 */
public final class OptionResultCallback implements app.callback.ResultCallback {
    public final ActivityOptionManage activity;
    public final ArrayList<ContentValues> setMenus;
    public final ArrayList<ContentValues> items;
    public final int kind;

    public OptionResultCallback(ActivityOptionManage activity, ArrayList<ContentValues> setMenus, ArrayList<ContentValues> items, int kind) {
        this.activity = activity;
        this.setMenus = setMenus;
        this.items = items;
        this.kind = kind;
    }

    @Override
    public void onResult(Object result) {
        boolean saved = (Boolean) result;
        if (saved) {
            SharedPreferences prefs = UnionApp.getInstance().getPrefs();
            String userId = prefs.getString("userid", "SYS");
            SQLiteDatabase db = UnionApp.getInstance().getCache().dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                saved = PosOrderStore.upsertRows(db, "MST_CHOICEMENU", setMenus, userId)
                        && PosOrderStore.upsertRows(db, "MST_ITEM", items, userId);
                if (saved) {
                    db.setTransactionSuccessful();
                }
            } catch (SQLiteException e) {
                DebugLog.error();
                saved = false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        }
        activity.pendingFlag = false;
        activity.dismissOverlay();
        if (saved) {
            CustomActivity.showToast(activity, "옵션 그룹이 저장되었습니다.");
            activity.reloadOptionGroups(true);
        } else {
            CustomActivity.showToast(activity, activity.getMessages().requestFailedMessage() + " " + activity.getMessages().tryAgainMessage());
        }
    }
}
