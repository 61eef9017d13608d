package app.order2;

import app.download.SaleUtils;

import O6.Intrinsics;

import X3.CloseableKt;

import X6.j_2;
import X6.p_2;
import X6.q_2;

import J3.b_2;

import app.log.DebugLog;
import app.settings.PreferenceStore;
import app.util.AppUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

public final class PosOrderStore {
    public PosDatabaseHelper dbHelper;

    /**
     * Reserves a payment on the main POS and returns either the stored row or a failure result;
     * rejections and caught errors return a status result instead of throwing. saleType 0 is
     * prepaid and 1 is postpaid; only those two values pass.
     */
    public final ContentValues prepareMainPosPayment(SharedPreferences shared, String requestId, String storeCode, String posCode, int saleType, String tableOrderNo, String fromIdx, String toIdx, int amount) {
        ContentValues result = new ContentValues();
        SQLiteDatabase db = null;
        try {
            String brand = j_2.k2(AppUtils.getBrand(shared)).toString();
            String store = j_2.k2(AppUtils.getStore(shared)).toString();
            String mainStoreCode = j_2.k2(AppUtils.getStoreCode(shared)).toString();
            String saleDate = j_2.k2(AppUtils.getSaleDate(shared)).toString();
            String shift = j_2.k2(AppUtils.getShift(shared)).toString();
            boolean isSettlement = saleType == 1;
            // Amount zero is accepted and negative amounts are refused; a posCode of "100" is
            // always rejected.
            if (j_2.W1(requestId) || j_2.W1(storeCode) || j_2.W1(posCode) || posCode.equals("100") || saleType < 0 || saleType >= 2 || amount < 0) {
                setPaymentStatus(result, "FAILED", "결제 예약 요청정보가 올바르지 않습니다.");
                return result;
            }
            if (isSettlement && (j_2.W1(tableOrderNo) || j_2.W1(fromIdx) || j_2.W1(toIdx))) {
                setPaymentStatus(result, "FAILED", "후불 결제에 필요한 테이블 주문정보가 없습니다.");
                return result;
            }
            // Prepaid requests must carry none of the three table fields, just as postpaid ones
            // must carry all of them.
            if (!isSettlement && (!j_2.W1(tableOrderNo) || !j_2.W1(fromIdx) || !j_2.W1(toIdx))) {
                setPaymentStatus(result, "FAILED", "선불 결제 요청에 테이블 정보가 포함되어 있습니다.");
                return result;
            }
            if (!storeCode.equals(mainStoreCode) || j_2.W1(brand) || j_2.W1(store)) {
                setPaymentStatus(result, "FAILED", "주문포스와 메인포스의 가맹점 정보가 다릅니다.");
                return result;
            }
            // A sale date that is not exactly 8 characters or a blank shift counts as the main POS
            // not being open.
            if (saleDate.length() != 8 || j_2.W1(shift)) {
                setPaymentStatus(result, "FAILED", "메인포스가 개점 상태가 아닙니다.");
                return result;
            }
            db = this.dbHelper.getWritableDatabase();
            // The lookups, duplicate checks and insert share one transaction; early returns skip
            // setTransactionSuccessful, so finally rolls it back.
            db.beginTransaction();
            SharedPreferences storedPreferences = PreferenceStore.preferences;
            // A repeated request id is answered with the stored row only when all payment data match.
            Cursor cursor = db.rawQuery(" SELECT            *  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_REQUEST_ID = ? ", new String[]{requestId});
            Throwable cursorError = null;
            try {
                if (cursor.moveToFirst()) {
                    ContentValues existing = TableSchema.firstRowValues(cursor);
                    // Brand, date and shift are not compared; a null MP_SALE_TYPE or MP_AMOUNT
                    // counts as a mismatch, not a match.
                    if (Intrinsics.areEqual(existing.getAsString("MP_STORE"), store) && Intrinsics.areEqual(existing.getAsString("MP_POS"), posCode) && existing.getAsInteger("MP_SALE_TYPE") != null && existing.getAsInteger("MP_SALE_TYPE").intValue() == saleType && Intrinsics.areEqual(existing.getAsString("MP_TBLORDNO"), tableOrderNo) && Intrinsics.areEqual(existing.getAsString("MP_FIDX"), fromIdx) && Intrinsics.areEqual(existing.getAsString("MP_TIDX"), toIdx) && existing.getAsInteger("MP_AMOUNT") != null && existing.getAsInteger("MP_AMOUNT").intValue() == amount) {
                        // Marks success so the replay ends cleanly; nothing new has been written
                        // at this point.
                        db.setTransactionSuccessful();
                        return existing;
                    }
                    setPaymentStatus(result, "FAILED", "동일한 결제 요청번호에 다른 결제정보가 전달되었습니다.");
                    return result;
                }
            } catch (Throwable th) {
                cursorError = th;
                throw th;
            } finally {
                // Closes the cursor on the early returns above as well as on errors.
                CloseableKt.closeFinally(cursor, cursorError);
            }
            if (!isSettlement) {
                // Only one PREPARED prepaid request per POS per sale date and shift; prepaid rows
                // are recognised by empty MP_FIDX and MP_TIDX.
                Cursor duplicate = db.rawQuery(" SELECT            MP_REQUEST_ID  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_BRAND = ?      AND             MP_STORE = ?      AND             MP_POS = ?      AND             MP_DATE = ?      AND             MP_SHIFT = ?      AND             MP_FIDX = ''      AND             MP_TIDX = ''      AND             MP_STATUS = 'PREPARED'  LIMIT 1 ", new String[]{brand, store, posCode, saleDate, shift});
                Throwable duplicateError = null;
                try {
                    if (duplicate.moveToFirst()) {
                        setPaymentStatus(result, "FAILED", "해당 오더포스에 완료되지 않은 선불 결제 요청이 있습니다.");
                        return result;
                    }
                } catch (Throwable th) {
                    duplicateError = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(duplicate, duplicateError);
                }
            } else {
                // Postpaid requests are checked across all POSes, so one table range can have only
                // one PREPARED request at a time.
                Cursor duplicate2 = db.rawQuery(" SELECT            MP_REQUEST_ID  FROM               TB_MAIN_POS_PAYMENT  WHERE             MP_BRAND = ?      AND             MP_STORE = ?      AND             MP_FIDX = ?      AND             MP_TIDX = ?      AND             MP_DATE = ?      AND             MP_SHIFT = ?      AND             MP_STATUS = 'PREPARED'  LIMIT 1 ", new String[]{brand, store, fromIdx, toIdx, saleDate, shift});
                Throwable duplicate2Error = null;
                try {
                    if (duplicate2.moveToFirst()) {
                        setPaymentStatus(result, "FAILED", "해당 테이블에 완료되지 않은 결제 요청이 있습니다. 기존 승인내역을 먼저 확인해 주세요.");
                        return result;
                    }
                } catch (Throwable th) {
                    duplicate2Error = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(duplicate2, duplicate2Error);
                }
                Cursor settlement = db.rawQuery(" SELECT            OH_TBLORDNO, OH_SALEAMT  FROM               TR_ORDERH  WHERE             OH_BRAND = ?      AND             OH_STORE = ?      AND             OH_FIDX = ?      AND             OH_TIDX = ?  LIMIT 1 ", new String[]{brand, store, fromIdx, toIdx});
                ContentValues order;
                Throwable settlementError = null;
                try {
                    Intrinsics.checkNotNull(settlement);
                    order = TableSchema.firstRowValues(settlement);
                } catch (Throwable th) {
                    settlementError = th;
                    throw th;
                } finally {
                    CloseableKt.closeFinally(settlement, settlementError);
                }
                // An empty row map means no order header exists for this index range.
                if (order.isEmpty()) {
                    setPaymentStatus(result, "ORDER_NOT_FOUND", "메인포스에서 결제할 테이블 주문을 찾지 못했습니다.");
                    return result;
                }
                String asString = order.getAsString("OH_TBLORDNO");
                if (!Intrinsics.areEqual(j_2.k2(asString == null ? "" : asString).toString(), tableOrderNo)) {
                    setPaymentStatus(result, "ORDER_NOT_FOUND", "테이블 주문번호가 메인포스 주문정보와 일치하지 않습니다.");
                    return result;
                }
                String asString2 = order.getAsString("OH_SALEAMT");
                Double parsedAmount = asString2 != null ? p_2.G1(asString2) : null;
                // A missing OH_SALEAMT counts as 0.0, so it passes only for an amount of zero.
                double orderAmount = parsedAmount != null ? parsedAmount.doubleValue() : 0.0d;
                if (b_2.e0(orderAmount) != amount) {
                    setPaymentStatus(result, "AMOUNT_MISMATCH", "메인포스 주문금액과 결제 예정금액이 다릅니다.");
                    return result;
                }
            }
            String receiptNo = nextBillNo(db, brand, store, saleDate, shift);
            // The bill number must be exactly 5 characters; any other length is treated as a
            // failed issue.
            if (receiptNo.length() != 5) {
                setPaymentStatus(result, "FAILED", "메인포스에서 영수증번호를 발급하지 못했습니다.");
                return result;
            }
            // Postpaid payments reuse the table order number, prepaid ones get a new order number.
            String orderNo = isSettlement ? j_2.Z1(j_2.j2(tableOrderNo, 5), 5) : nextOrderNo(db, brand, store, saleDate, shift);
            if (orderNo.length() != 5 || q_2.H1(orderNo) == null) {
                setPaymentStatus(result, "FAILED", "메인포스에서 주문번호를 발급하지 못했습니다.");
                return result;
            }
            // One timestamp fills both MP_INDT and MP_UPDT so a fresh row shows identical values.
            String now = SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3);
            ContentValues insertValues = new ContentValues();
            insertValues.put("MP_REQUEST_ID", requestId);
            insertValues.put("MP_BRAND", brand);
            insertValues.put("MP_STORE", store);
            insertValues.put("MP_POS", posCode);
            insertValues.put("MP_DATE", saleDate);
            insertValues.put("MP_SHIFT", shift);
            insertValues.put("MP_BILL", receiptNo);
            insertValues.put("MP_SALE_TYPE", Integer.valueOf(saleType));
            insertValues.put("MP_ORDER", orderNo);
            insertValues.put("MP_TBLORDNO", tableOrderNo);
            insertValues.put("MP_FIDX", fromIdx);
            insertValues.put("MP_TIDX", toIdx);
            insertValues.put("MP_AMOUNT", Integer.valueOf(amount));
            insertValues.put("MP_STATUS", "PREPARED");
            insertValues.put("MP_MESSAGE", "결제 준비가 완료되었습니다.");
            insertValues.put("MP_INDT", now);
            insertValues.put("MP_UPDT", now);
            // An insert failure throws into the catch below, which reports FAILED and leaves the
            // transaction uncommitted.
            db.insertOrThrow("TB_MAIN_POS_PAYMENT", null, insertValues);
            db.setTransactionSuccessful();
            result.putAll(insertValues);
            return result;
        } catch (Exception e) {
            "prepareMainPosPayment 오류: requestId=".concat(requestId);
            DebugLog.logError();
            setPaymentStatus(result, "FAILED", "메인포스 결제 준비 중 오류가 발생했습니다.");
            return result;
        } finally {
            // db stays null when validation failed before opening it; endTransaction without a
            // prior success call rolls back.
            if (db != null && db.inTransaction()) {
                db.endTransaction();
            }
        }
    }
}
