package app.order2;

import app.download.CommonUtil;
import app.download.SaleUtils;

import kotlin.jvm.internal.Intrinsics;

import strings.StringUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import java.util.ArrayList;

import app.query.QueryBuilder;

import prefs.StringFormatter;

import app.log.DebugLog;

public final class PosOrderStore {
    public PosDatabaseHelper dbHelper;

/**
 * 브랜드/매장의 식탁 마스터를 전체 재적재한다.
 * 입력이 비정상이거나 트랜잭션 실패 시 적재를 중단한다.
 */
public final boolean replaceOrderPayment(
        ArrayList<ContentValues> rows,
        String brand,
        String store
) {
    Intrinsics.checkNotNullParameter(brand, "brand");
    Intrinsics.checkNotNullParameter(store, "store");

    if (StringUtils.isBlank(brand) || StringUtils.isBlank(store)) return false;
    // Any single bad row rejects the whole batch before the delete runs. An empty list passes, so
    // the call clears this brand/store and returns true.
    if (!rows.isEmpty()) {
        for (ContentValues row : rows) {
            String rowBrand = row.getAsString("TB_BRAND");
            if (rowBrand == null) rowBrand = "";
            String rowStore = row.getAsString("TB_STORE");
            if (rowStore == null) rowStore = "";
            String rowFidx = row.getAsString("TB_FIDX");
            if (rowFidx == null) rowFidx = "";
            String rowTidx = row.getAsString("TB_TIDX");
            if (rowTidx == null) rowTidx = "";

            // A row must belong to the requested brand/store, ignoring surrounding spaces, and
            // must carry non-blank TB_FIDX and TB_TIDX.
            if (!SqlUtils.trimmedEquals(rowBrand, brand)
                    || !SqlUtils.trimmedEquals(rowStore, store)
                    || SqlUtils.isBlankString(rowFidx)
                    || SqlUtils.isBlankString(rowTidx)) {
                DebugLog.warn();
                return false;
            }
        }
    }

    SQLiteDatabase db = this.dbHelper.getWritableDatabase();
    boolean success = false;
    try {
        db.beginTransaction();

        // 해당 브랜드/매장의 기존 마스터를 지운 뒤 새 행으로 다시 채운다.
        db.delete(
                "MST_TABLE",
                "TB_BRAND = ? AND TB_STORE = ?",
                new String[]{brand, store}
        );

        for (ContentValues row : rows) {
            // insertOrThrow makes any failed row jump to the catch, which rolls back the delete as
            // well.
            db.insertOrThrow(
                    "MST_TABLE",
                    null,
                    new ContentValues(row)
            );
        }

        db.setTransactionSuccessful();
        success = true;
    } catch (Exception e) {
        DebugLog.error();
    } finally {
        // inTransaction is false when beginTransaction itself failed, so endTransaction is skipped
        // in that case.
        if (db.inTransaction()) {
            db.endTransaction();
        }
    }

    return success;
}

/**
 * 마스터 테이블 6개를 모두 비운다.
 */
public final void clearAllTables() {
    SQLiteDatabase db = this.dbHelper.getWritableDatabase();
    // No transaction is used here, so a failure partway leaves the earlier tables already emptied.
    // MASTER_TABLES_WITH_TABLE must have at least six entries.
    for (int i = 0; i < 6; i++) {
        db.delete(TableSchema.MASTER_TABLES_WITH_TABLE[i], null, null);
    }
}
/**
 * 단일 레코드를 한 트랜잭션으로 저장한다.
 * 실패 시 false를 반환한다.
 */
public final boolean saveRecord(TableRecord record, String actorAuditId) {
    SQLiteDatabase writable = null;
    boolean success = false;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        // A false result leaves the transaction unmarked, so endTransaction rolls back whatever
        // upsertEntry wrote.
        success = upsertEntry(writable, record, actorAuditId);
        if (success) {
            writable.setTransactionSuccessful();
        }
    } catch (Exception e) {
        success = false;
        DebugLog.error();
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }

    return success;
}

/**
 * 구매 헤더 1건과 상세 라인 전부를 한 트랜잭션으로 저장한다.
 * 어느 단계든 예외가 나면 문구로 실패 지점을 남기고 즉시 중단한다.
 */
public final String saveBuy(ContentValues buyHeader, ArrayList<ContentValues> lines) {
    // stage names the last step started, and an exception returns it as "error-<stage>", for
    // example "error-TR_STOCK save".
    String stage = "begin";
    SQLiteDatabase writable = null;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        stage = "TR_BUYH insert";
        writable.insertOrThrow("TR_BUYH", null, buyHeader);

        // With an empty line list, only the header is stored.
        for (ContentValues line : lines) {
            stage = "TR_STOCK save";
            // 라인마다 재고를 먼저 반영한 뒤 상세 행을 넣는다.
            saveStock(writable, line);

            stage = "TR_BUYD insert";
            writable.insertOrThrow("TR_BUYD", null, line);
        }

        writable.setTransactionSuccessful();
        return "success";
    } catch (Exception e) {
        DebugLog.error();
        return "error-" + stage;
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }
}

public final String saveCashBill(SharedPreferences pref, ContentValues saleh, ContentValues prepareRow) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    Intrinsics.checkNotNullParameter(saleh, "saleh");

    SQLiteDatabase writable = dbHelper.getWritableDatabase();
    // Audit user falls back to "SYS" when no userid is stored.
    String actorAuditId = pref.getString("userid", "SYS");
    Intrinsics.checkNotNull(actorAuditId);
    String stage = "begin";
    String result;
    try {
        writable.beginTransaction();

        stage = "LOG_CASH insert";
        // Adds audit columns to the caller's prepareRow before it is inserted.
        putAuditByPrefix("LOG_CASH", prepareRow, actorAuditId, SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        writable.insertOrThrow("LOG_CASH", null, prepareRow);

        stage = "TR_SALEH update";
        String version = saleh.getAsString("TH_BRAND");
        // Missing key fields become empty strings and are matched literally in the WHERE clause.
        if (version == null) {
            version = "";
        }
        String value = saleh.getAsString("TH_STORE");
        if (value == null) {
            value = "";
        }
        String value2 = saleh.getAsString("TH_DATE");
        if (value2 == null) {
            value2 = "";
        }
        String value3 = saleh.getAsString("TH_POS");
        if (value3 == null) {
            value3 = "";
        }
        String value4 = saleh.getAsString("TH_SHIFT");
        if (value4 == null) {
            value4 = "";
        }
        String value5 = saleh.getAsString("TH_BILL");
        if (value5 == null) {
            value5 = "";
        }
        ContentValues updateHeader = new ContentValues();
        updateHeader.put("TH_ENBCASH", "0");
        int updatedRows = writable.update(
                "TR_SALEH",
                updateHeader,
                "TH_BRAND = ?\nAND TH_STORE = ?\nAND TH_DATE = ?\nAND TH_POS = ?\nAND TH_SHIFT = ?\nAND TH_BILL = ?",
                new String[]{version, value, value2, value3, value4, value5}
        );
        // Exactly one bill header must match. Otherwise the exception rolls back the LOG_CASH
        // insert as well.
        if (updatedRows != 1) {
            throw new SQLiteException("TR_SALEH update fail: " + updatedRows);
        }

        writable.setTransactionSuccessful();
        result = "success";
    } catch (Exception e) {
        DebugLog.error();
        result = "error-" + stage;
    } finally {
        if (writable.inTransaction()) {
            writable.endTransaction();
        }
    }
    return result;
}

/**
 * Delegates unchanged and adds only the pref null check.
 */
public final String saveCashBillByPref(SharedPreferences pref, ContentValues saleh, ContentValues prepareRow) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    return saveCashBill(pref, saleh, prepareRow);
}

/**
 * 단일 아이템 저장과 세트메뉴 옵션(MST_SETMENU) 저장을 한 트랜잭션으로 처리한다.
 */
public final String saveItemWithOptions(
        SharedPreferences pref,
        ContentValues itemRow,
        ArrayList<ContentValues> itemOptionList
) {
    Intrinsics.checkNotNullParameter(pref, "pref");
    Intrinsics.checkNotNullParameter(itemOptionList, "itemOptionList");

    SQLiteDatabase writable = dbHelper.getWritableDatabase();

    // 감사용 사용자 ID는 prefs의 userid를 사용한다.
    String actorAuditId = pref.getString("userid", "SYS");

    // 브랜드/매장은 SharedPreferences 값을 사용한다.
    String brand = StringFormatter.getPrefValue(pref, actorAuditId, "brand", "99999999");
    String store = pref.getString("store", "");

    Intrinsics.checkNotNull(store);
    String itemCode = itemRow.getAsString("MM_CODE");
    if (itemCode == null) {
        itemCode = "";
    }

    try {
        writable.beginTransaction();

        // 아이템 본문 저장
        TableRecord itemRecord = new TableRecord(itemRow, "MST_ITEM");
        // saveOrUpdate and saveList each open their own transaction on the writable database.
        // Throwing here ends the outer transaction without setTransactionSuccessful, so the item
        // row and the set-menu rows roll back together.
        if (!saveOrUpdate(itemRecord, actorAuditId)) {
            throw new SQLiteException("MST_ITEM 저장 실패");
        }

        // 옵션 목록으로 셋메뉴 행 구성
        ArrayList<TableRecord> setTableRecords = new ArrayList<>();
        int serno = 1;
        for (ContentValues per : itemOptionList) {
            Object obj;

            // itemOptionList에서 현재 원소 추출
            obj = per;

            ContentValues optionRow = (ContentValues) obj;
            ContentValues setMenuRow = new ContentValues();
            setMenuRow.put("MS_BRAND", brand);
            setMenuRow.put("MS_STORE", store);
            setMenuRow.put("MS_ITEMCODE", itemCode);
            String choiceCode = optionRow.getAsString("MS_MENUCODE");
            if (choiceCode == null) {
                choiceCode = "";
            }
            setMenuRow.put("MS_CHOICECODE", choiceCode);
            Integer optionSerno = optionRow.getAsInteger("MS_SERNO");
            // A supplied MS_SERNO wins. Otherwise the 1-based position is used, and it counts
            // every option. For example, the third option without MS_SERNO gets 3 even if the
            // first two carried their own numbers.
            setMenuRow.put("MS_SERNO", Integer.valueOf(optionSerno != null ? optionSerno.intValue() : serno));
            setMenuRow.put("MS_USEYN", "Y");
            setMenuRow.put("MS_SENDYN", "N");

            setTableRecords.add(new TableRecord(setMenuRow, "MST_SETMENU"));

            serno++;
        }

        // SetMenu 구성이 바뀌었을 수 있으므로 같은 아이템 키의 기존 옵션 정의를 먼저 비운다.
        writable.delete(
                "MST_SETMENU",
                "MS_BRAND = ? AND MS_STORE = ? AND MS_ITEMCODE = ?",
                new String[]{brand, store, itemCode}
        );

        // 옵션 정의를 하나의 배치로 밀어 넣어 실패 시 아이템 저장과 함께 원자성을 맞춘다.
        if (!setTableRecords.isEmpty()) {
            boolean setMenusSaved = saveList(actorAuditId, setTableRecords);
            if (!setMenusSaved) {
                throw new SQLiteException("MST_SETMENU 저장 실패");
            }
        }

        writable.setTransactionSuccessful();
        return "success";
    } catch (Exception e) {
        DebugLog.error();
        return "error";
    } finally {
        if (writable.inTransaction()) {
            writable.endTransaction();
        }
    }
}

public final boolean saveOrUpdate(TableRecord record, String userId) {
    String tableName = record.tableName;
    ContentValues values = record.contentValues;
    String now = SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3);
    SQLiteDatabase writable = null;
    boolean success = false;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        // 업서트 전에 현재 저장 상태를 키로 확인한다.
        int existsCount = countMatching(writable, tableName, values);
        // Existence is checked by key inside the same transaction as the write. Zero matches
        // inserts, one updates, and more than one writes nothing and returns false.
        if (existsCount == 0) {
            // 신규는 생성 감사 컬럼을 채운 뒤 insert 한다.
            putAuditByPrefix(tableName, values, userId, now);
            writable.insertOrThrow(tableName, null, values);
            success = true;
        } else if (existsCount == 1) {
            // 단건 수정은 키 기준 update로 반영한다.
            putUpdateAudit(tableName, values, userId, now);

            String[] whereArgs = QueryBuilder.extractValues(values, tableName);
            String whereClause = QueryBuilder.keyWhereClause(tableName);

            int updated = writable.update(tableName, values, whereClause, whereArgs);
            // Commits only if the key update hit exactly one row.
            success = updated == 1;
        } else {
            // 중복 키가 존재하면 규칙을 벗어난 것으로 처리한다.
            success = false;
        }

        if (success) {
            writable.setTransactionSuccessful();
        }
    } catch (Exception e) {
        success = false;
        DebugLog.error();
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }

    return success;
}

/**
 * 레코드 묶음을 한 트랜잭션으로 저장한다.
 */
public final boolean saveList(String userId, ArrayList<TableRecord> tableRecords) {
    SQLiteDatabase writable = null;
    boolean success = false;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        success = saveAllTables(writable, tableRecords, userId);

        if (success) {
            writable.setTransactionSuccessful();
        }
    } catch (Exception e) {
        success = false;
        DebugLog.error();
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }

    return success;
}

/**
 * 테이블 상태(성별, 고객 수, 전송 여부)를 초기화한다.
 */
public final void resetTable(int floorIndex, int tableIndex, String brand, String store, String userId) {
    ContentValues values = CommonUtil.valuesOf("TT_BRAND", brand, "TT_STORE", store);
    values.put("TT_FIDX", Integer.valueOf(floorIndex));
    values.put("TT_TIDX", Integer.valueOf(tableIndex));
    values.put("TT_GENDER", "");
    // Stored as the string "0".
    values.put("TT_CUSTQTY", "0");
    values.put("TT_SENDYN", "N");
    try {
        SQLiteDatabase writable = dbHelper.getWritableDatabase();
        Intrinsics.checkNotNull(writable);
        putUpdateAudit("TR_TABLE", values, userId, SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        String[] whereArgs = QueryBuilder.extractValues(values, "TR_TABLE");
        // No transaction, and the affected row count is ignored. If the key matches no table row,
        // nothing changes and nothing is reported. Only SQLiteException is caught.
        writable.update("TR_TABLE", values, QueryBuilder.keyWhereClause("TR_TABLE"), whereArgs);
    } catch (SQLiteException e) {
        DebugLog.error();
    }
}

/**
 * 마감 데이터를 한 트랜잭션으로 저장한다.
 * 기존 마감 행 삭제, 개점 행 갱신, 마감 레코드 추가 순으로 처리하고 실패 지점을 문구로 돌려준다.
 */
public final String saveShopClose(ContentValues shopOpenRow, ArrayList<TableRecord> closeRecords, String[] closeKeyArgs) {
    String stage = "begin";
    SQLiteDatabase writable = null;

    try {
        writable = dbHelper.getWritableDatabase();
        writable.beginTransaction();

        stage = "TB_SHOPCLOSE delete";
        // closeKeyArgs must hold six values in this order: brand, store, date, pos, shift, gubn.
        // Rows whose SC_GUBN equals the sixth value are kept.
        writable.delete(
                "TB_SHOPCLOSE",
                "SC_BRAND = ?\nAND SC_STORE = ?\nAND SC_DATE = ?\nAND SC_POS = ?\nAND SC_SHIFT = ?\nAND SC_GUBN <> ?",
                closeKeyArgs
        );

        stage = "TB_SHOPOPEN update";
        String[] whereArgs = QueryBuilder.extractValues(shopOpenRow, "TB_SHOPOPEN");
        int updatedRows = writable.update("TB_SHOPOPEN", shopOpenRow, QueryBuilder.keyWhereClause("TB_SHOPOPEN"), whereArgs);
        // Zero or several matching open rows abort the close, and the transaction rolls back the
        // delete above.
        if (updatedRows != 1) {
            throw new SQLiteException("TB_SHOPOPEN update fail: " + updatedRows);
        }

        // One stage name covers every close record, so an error does not say which record failed.
        stage = "CloseData insert";
        for (TableRecord record : closeRecords) {
            writable.insertOrThrow(record.tableName, null, record.contentValues);
        }

        writable.setTransactionSuccessful();
        return "success";
    } catch (Exception e) {
        DebugLog.error();
        return "error-" + stage;
    } finally {
        if (writable != null && writable.inTransaction()) {
            writable.endTransaction();
        }
    }
}
}
