package app.order2;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import app.query.QueryBuilder;
import java.util.ArrayList;
import app.log.DebugLog;
import util.StringUtils;

/** Talks to the local SQLite database for orders and related data.
 *  Reads and saves data, and releases table locks. */
public final class PosOrderStore {

    /**
     * Must be set before any method is called. If it is null, releaseMstTableLock returns
     * "error-openDatabase", while the replace methods throw to the caller.
     */
    public PosDatabaseHelper dbHelper;

    /** Releases the lock a POS holds on one MST_TABLE row.
     *  Returns SUCCESS, NOT_OWNER|pos|date when another holder has it, or an error code. */
    public final String releaseMstTableLock(String brand, String store, String fidx, String tidx, String ingPos, String ingDt) {
        if (StringUtils.isBlank(brand) || StringUtils.isBlank(store) || StringUtils.isBlank(fidx) || StringUtils.isBlank(tidx)
                || StringUtils.isBlank(ingPos) || StringUtils.isBlank(ingDt)) {
            return "error-invalidArgs";
        } else {
            SQLiteDatabase db = null;
            // Names the step that failed, for the returned error code
            String s = "openDatabase";
            try {
                db = dbHelper.getWritableDatabase();
                // The read and the conditional update run in one transaction, so the owner check
                // and the clear are applied together. Every return path leaves through the finally
                // block, which ends the transaction.
                db.beginTransaction();
                s = "selectMstTable";
                ContentValues cv = new ContentValues();
                cv.put("TB_BRAND", brand);
                cv.put("TB_STORE", store);
                cv.put("TB_FIDX", fidx);
                cv.put("TB_TIDX", tidx);
                SharedPreferences prefs = QueryBuilder.prefs;
                String qs = QueryBuilder.buildQuery(cv, "selectMstTable", "");
                ContentValues row;
                try (Cursor cursor = db.rawQuery(qs, null)) {
                    row = TableSchema.firstRowValues(cursor);
                }

                // An empty row means no MST_TABLE entry matched the four keys. No success mark is
                // set here, so the transaction rolls back, and it holds no writes.
                if (!row.isEmpty()) {
                    String pjpos = row.getAsString("TB_INGYN");
                    // Null columns become "" so the equals checks below never throw. A null
                    // TB_INGYN is then neither "N" nor "Y" and falls through to NOT_OWNER.
                    if (pjpos == null) {
                        pjpos = "";
                    }

                    String ksyn = row.getAsString("TB_INGPOS");
                    if (ksyn == null) {
                        ksyn = "";
                    }

                    String mtable = row.getAsString("TB_INGDT");
                    if (mtable == null) {
                        mtable = "";
                    }

                    if (pjpos.equals("N")) {
                        db.setTransactionSuccessful();
                        return "SUCCESS";
                    } else if (pjpos.equals("Y") && ksyn.equals(ingPos) && mtable.equals(ingDt)) {
                        s = "updateMstTable";
                        ContentValues updates = new ContentValues();
                        // The holder fields and TB_SENDYN are reset in the same update, so none of
                        // them changes without the others.
                        updates.put("TB_INGYN", "N");
                        updates.put("TB_INGPOS", "");
                        updates.put("TB_INGDT", "");
                        updates.put("TB_SENDYN", "N");
                        int rows = db.update("MST_TABLE", updates, "TB_BRAND = ? AND TB_STORE = ? AND TB_FIDX = ? AND TB_TIDX = ?",
                                new String[]{brand, store, fidx, tidx});
                        // The update must hit exactly one row. Zero or several matches throw,
                        // which rolls back the update and returns "error-updateMstTable".
                        if (rows != 1) {
                            String msg1 = "MST_TABLE Lock \ud574\uc81c \uc2e4\ud328: " + rows;
                            throw new SQLiteException(msg1);
                        } else {
                            db.setTransactionSuccessful();
                            return "SUCCESS";
                        }
                    } else {
                        // Nothing was written, so committing only ends the read. The caller
                        // receives the current holder. For example, a row with TB_INGYN "Y" and
                        // empty holder columns gives "NOT_OWNER||".
                        db.setTransactionSuccessful();
                        String msg = "NOT_OWNER" + "|" + ksyn + "|" + mtable;
                        return msg;
                    }
                } else {
                    return "error-tableNotFound";
                }
            } catch (Exception ex) {
                // For example, a failure during the update returns "error-updateMstTable".
                s = "error-" + s;
                DebugLog.error();
                return s;
            } finally {
                // db stays null when opening the database fails, and then there is no transaction
                // to end.
                if (db != null && db.inTransaction()) {
                    db.endTransaction();
                }
            }
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceChoiceMenu(ArrayList data, String brand, String store) {
        // An empty list passes the check, and the delete below then removes every MST_CHOICEMENU
        // row for this brand and store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            // Every row is checked before the database is opened. A row with another brand or
            // store, or a blank key column, rejects the whole batch, and existing rows are left
            // untouched. This loop runs outside the try, so a null list or a non-ContentValues
            // element throws to the caller.
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MS_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MS_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MS_MENUCODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("MS_ITEMCODE");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                continue;
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            // Opening the database happens before the try, so a failure here propagates instead of
            // returning false.
            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                // Delete and inserts share one transaction. If any insertOrThrow fails, for
                // example on a constraint violation, the delete is rolled back too, and the old
                // rows remain.
                db.delete("MST_CHOICEMENU", "MS_BRAND = ? AND MS_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    // Each insert takes a copy of the row, so the caller's ContentValues are not
                    // passed to the database call.
                    db.insertOrThrow("MST_CHOICEMENU", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                // Ending the transaction without setTransactionSuccessful discards the delete and
                // any inserts already made.
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceMstItem(ArrayList data, String brand, String store) {
        // Unlike replaceChoiceMenu, an empty list is refused here and returns false, so MST_ITEM
        // rows are never cleared by an empty batch.
        if (!data.isEmpty() && !StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MM_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MM_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MM_CODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            continue;
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("MST_ITEM", "MM_BRAND = ? AND MM_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("MST_ITEM", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceItemGroup(ArrayList data, String brand, String store) {
        // An empty list returns false, so MST_ITEMGROUP rows are never cleared by an empty batch.
        if (!data.isEmpty() && !StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MG_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MG_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MG_CODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            continue;
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("MST_ITEMGROUP", "MG_BRAND = ? AND MG_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("MST_ITEMGROUP", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceOrderDetail(ArrayList data, String brand, String store) {
        // An empty list passes, and the delete then removes every TR_ORDERD row for this brand and
        // store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            // Each detail row needs non-blank OD_FIDX, OD_TIDX, OD_SEQ, OD_SERNO and OD_OPTDIV as
            // well as a matching brand and store.
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("OD_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("OD_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("OD_FIDX");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("OD_TIDX");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                ko = row.getAsString("OD_SEQ");
                                if (ko == null) ko = "";
                                if (!SqlUtils.isBlankString(ko)) {
                                    ko = row.getAsString("OD_SERNO");
                                    if (ko == null) ko = "";
                                    if (!SqlUtils.isBlankString(ko)) {
                                        ko = row.getAsString("OD_OPTDIV");
                                        if (ko == null) ko = "";
                                        if (!SqlUtils.isBlankString(ko)) {
                                            continue;
                                        }
                                    }
                                }
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("TR_ORDERD", "OD_BRAND = ? AND OD_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("TR_ORDERD", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceOrderHeader(ArrayList data, String brand, String store) {
        // An empty list passes, and the delete then removes every TR_ORDERH row for this brand and
        // store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("OH_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("OH_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("OH_FIDX");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("OH_TIDX");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                continue;
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("TR_ORDERH", "OH_BRAND = ? AND OH_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("TR_ORDERH", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceOrderPayment(ArrayList data, String brand, String store) {
        // An empty list passes, and the delete then removes every TR_ORDERP row for this brand and
        // store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("OP_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("OP_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("OP_FIDX");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("OP_TIDX");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                ko = row.getAsString("OP_SEQ");
                                if (ko == null) ko = "";
                                if (!SqlUtils.isBlankString(ko)) {
                                    continue;
                                }
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("TR_ORDERP", "OP_BRAND = ? AND OP_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("TR_ORDERP", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all print log rows for one brand, store and date (yyyyMMdd), stored as printed and sent. */
    public final boolean replaceOrderPrint(ArrayList data, String brand, String store, String date) {
        // Only the length of date is checked. "20xx0101"-style strings of 8 characters pass, and a
        // 7-character date returns false. date must be non-null once brand and store are set, or
        // this line throws.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store) && date.length() == 8) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("LO_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String var10 = row.getAsString("LO_STORE");
                    if (var10 == null) var10 = "";
                    if (SqlUtils.trimmedEquals(var10, store)) {
                        var10 = row.getAsString("LO_DATE");
                        if (var10 == null) var10 = "";
                        // Rows must also carry the same LO_DATE, because the delete below is
                        // limited to that one date. Log rows for other dates are kept.
                        if (SqlUtils.trimmedEquals(var10, date)) {
                            var10 = row.getAsString("LO_ORDER");
                            if (var10 == null) {
                                var10 = "";
                            }

                            if (!SqlUtils.isBlankString(var10)) {
                                var10 = row.getAsString("LO_SEQN");
                                if (var10 == null) {
                                    var10 = "";
                                }

                                if (!SqlUtils.isBlankString(var10)) {
                                    continue;
                                }
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                // Only the given date's rows are removed, and rows for other dates of the same
                // store stay.
                db.delete("LOG_ORDERPRT", "LO_BRAND = ? AND LO_STORE = ? AND LO_DATE = ?", new String[]{brand, store, date});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    ContentValues cv = new ContentValues(row);
                    // These flags are set on the copy and override whatever the incoming row
                    // carried, so every replaced row is stored as printed and sent.
                    cv.put("LO_PRINTYN", "Y");
                    cv.put("LO_SENDYN", "Y");
                    cv.put("LO_SERVER_SEND_YN", "Y");
                    db.insertOrThrow("LOG_ORDERPRT", null, cv);
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace all rows for one brand and store in this table. */
    public final boolean replaceSetMenu(ArrayList data, String brand, String store) {
        // An empty list passes, and the delete then removes every MST_SETMENU row for this brand
        // and store.
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            for (ContentValues row : (ArrayList<ContentValues>) data) {
                String key = row.getAsString("MS_BRAND");
                if (key == null) key = "";
                if (SqlUtils.trimmedEquals(key, brand)) {
                    String ko = row.getAsString("MS_STORE");
                    if (ko == null) ko = "";
                    if (SqlUtils.trimmedEquals(ko, store)) {
                        ko = row.getAsString("MS_ITEMCODE");
                        if (ko == null) ko = "";
                        if (!SqlUtils.isBlankString(ko)) {
                            ko = row.getAsString("MS_CHOICECODE");
                            if (ko == null) ko = "";
                            if (!SqlUtils.isBlankString(ko)) {
                                continue;
                            }
                        }
                    }
                }

                DebugLog.warn();
                return false;
            }

            SQLiteDatabase db = dbHelper.getWritableDatabase();
            try {
                db.beginTransaction();
                db.delete("MST_SETMENU", "MS_BRAND = ? AND MS_STORE = ?", new String[]{brand, store});
                for (ContentValues row : (ArrayList<ContentValues>) data) {
                    db.insertOrThrow("MST_SETMENU", null, new ContentValues(row));
                }

                db.setTransactionSuccessful();
                return true;
            } catch (Exception ex) {
                DebugLog.error();
                return false;
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction();
                }
            }
        } else {
            return false;
        }
    }

    /** Replace the store row for one brand and store; an empty list changes nothing, more than one row is refused. */
    public final boolean replaceStore(ArrayList data, String brand, String store) {
        if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(store)) {
            // An empty list returns true without touching the table, so an existing store row is
            // kept.
            if (data.isEmpty()) {
                DebugLog.info();
                return true;
            } else if (data.size() != 1) {
                data.size();
                DebugLog.warn();
                return false;
            } else {
                SQLiteDatabase db = dbHelper.getWritableDatabase();
                try {
                    db.beginTransaction();
                    // The single row replaces the old one inside one transaction. If the insert
                    // fails, the old store row is restored by rollback.
                    db.delete("MST_STORE", "MS_BRAND = ? AND MS_STORE = ?", new String[]{brand, store});
                    for (ContentValues row : (ArrayList<ContentValues>) data) {
                        db.insertOrThrow("MST_STORE", null, new ContentValues(row));
                    }

                    db.setTransactionSuccessful();
                    return true;
                } catch (Exception ex) {
                    DebugLog.error();
                    return false;
                } finally {
                    if (db.inTransaction()) {
                        db.endTransaction();
                    }
                }
            }
        } else {
            return false;
        }
    }
}
