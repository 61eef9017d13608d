/*
 * Builds a PS_* settings row as ContentValues from a positional string list, with one builder per
 * connection kind: MAC address, IP and port, serial port and baud, and USB device. All four chain
 * JsonValues.putAndGetListItem calls over the list and seed the chain with index 0. They differ
 * only in the steps between PS_TYPE and PS_FIDX: IP passes indexes 4, 5 and 10, USB passes 6 and
 * 10, serial passes 7, 8 and 10, and MAC passes 9 and 10, each with its own connection columns.
 * The steps before and after are identical, ending with insert and update stamps and user IDs, so
 * the caller must pick the builder that matches the list layout.
 */
package app.download;

import android.content.ContentValues;
import android.content.SharedPreferences;

import com.tellevex.unionlite.application.UnionApp;
import app.query.JsonValues;
import app.text.StringFormatter;

import java.util.ArrayList;

import kotlin.text.StringsKt;

/**
 * POS 설정 행 빌더. 연결 방식별(MAC/IP/시리얼/USB) ContentValues 생성.
 * 목록 항목을 순서대로 PS_* 컬럼에 넣고, 등록/수정 일시와 사용자 ID 를 채운다.
 */
public abstract class PosSettingsValues {
    /**
     * MAC layout: PS_POSNO is passed index 9 and PS_MACADDR index 10, skipping the positions the
     * other layouts use.
     */
    public static ContentValues buildPosValues(final ArrayList<String> list) {
        final ContentValues values = new ContentValues();
        // Index 0 seeds the chain; an empty list throws IndexOutOfBoundsException here before any
        // column is written.
        Object tempObj = list.get(0);

        // 이전 항목을 컬럼에 넣고 다음 인덱스의 항목을 받아온다
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_CODE", list, 1);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_NAME", list, 2);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_TYPE", list, 3);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POSNO", list, 9);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_MACADDR", list, 10);
        // From PS_FIDX on, all four builders pass the same indexes, 11 to 18, to the same columns.
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_FIDX", list, 11);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POS", list, 12);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_SERNO", list, 13);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_USEYN", list, 14);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_ONEITEMPRN", list, 15);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_RECEIPT_YN", list, 16);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_KITCHEN_YN", list, 17);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_BILL_YN", list, 18);
        // The item left over from the last call is trimmed and becomes PS_DELIVERY_YN.
        values.put("PS_DELIVERY_YN", StringsKt.trim((CharSequence) (String) tempObj).toString());
        // Insert and update stamps come from two separate formatNow calls, so a new row is marked
        // as both created and last changed at build time.
        values.put("PS_INDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        // With no stored userid the row is attributed to "SYS".
        String userId = prefs.getString("userid", "SYS");
        values.put("PS_INID", userId);
        values.put("PS_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        // PS_UPID is filled by StringFormatter.putPrefs from the same userid key and "SYS" default
        // used for PS_INID.
        StringFormatter.putPrefs(values, prefs, "userid", "SYS", "PS_UPID");
        return values;
    }

    /**
     * IP layout: indexes 4 and 5 go with PS_POSNO and PS_IP, and index 10 with PS_PORT.
     */
    public static ContentValues buildIpPosValues(final ArrayList<String> list) {
        final ContentValues values = new ContentValues();
        // Same seeding as the MAC builder, so an empty list fails here too.
        Object tempObj = list.get(0);

        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_CODE", list, 1);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_NAME", list, 2);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_TYPE", list, 3);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POSNO", list, 4);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_IP", list, 5);
        // Index 10 is passed in every builder, but here it feeds PS_PORT rather than PS_MACADDR.
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_PORT", list, 10);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_FIDX", list, 11);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POS", list, 12);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_SERNO", list, 13);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_USEYN", list, 14);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_ONEITEMPRN", list, 15);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_RECEIPT_YN", list, 16);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_KITCHEN_YN", list, 17);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_BILL_YN", list, 18);
        // The trailing steps match the MAC builder: the last item is trimmed into PS_DELIVERY_YN,
        // then the stamps and user IDs are added.
        values.put("PS_DELIVERY_YN", StringsKt.trim((CharSequence) (String) tempObj).toString());
        values.put("PS_INDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        String userId = prefs.getString("userid", "SYS");
        values.put("PS_INID", userId);
        values.put("PS_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        StringFormatter.putPrefs(values, prefs, "userid", "SYS", "PS_UPID");
        return values;
    }

    /**
     * Serial layout: indexes 7 and 8 go with PS_POSNO and PS_SERIALPORT, and index 10 with
     * PS_SERIALBAUD.
     */
    public static ContentValues buildSerialPosValues(final ArrayList<String> list) {
        final ContentValues values = new ContentValues();
        Object tempObj = list.get(0);

        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_CODE", list, 1);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_NAME", list, 2);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_TYPE", list, 3);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POSNO", list, 7);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_SERIALPORT", list, 8);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_SERIALBAUD", list, 10);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_FIDX", list, 11);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POS", list, 12);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_SERNO", list, 13);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_USEYN", list, 14);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_ONEITEMPRN", list, 15);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_RECEIPT_YN", list, 16);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_KITCHEN_YN", list, 17);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_BILL_YN", list, 18);
        values.put("PS_DELIVERY_YN", StringsKt.trim((CharSequence) (String) tempObj).toString());
        values.put("PS_INDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        String userId = prefs.getString("userid", "SYS");
        values.put("PS_INID", userId);
        values.put("PS_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        StringFormatter.putPrefs(values, prefs, "userid", "SYS", "PS_UPID");
        return values;
    }

    /**
     * USB layout: index 6 goes with PS_POSNO and index 10 with PS_USBDEV; it has one connection
     * column, so it takes one step fewer than the IP and serial builders.
     */
    public static ContentValues buildUsbPosValues(final ArrayList<String> list) {
        final ContentValues values = new ContentValues();
        Object tempObj = list.get(0);

        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_CODE", list, 1);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_NAME", list, 2);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_TYPE", list, 3);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POSNO", list, 6);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_USBDEV", list, 10);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_FIDX", list, 11);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_POS", list, 12);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_SERNO", list, 13);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_USEYN", list, 14);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_ONEITEMPRN", list, 15);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_RECEIPT_YN", list, 16);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_KITCHEN_YN", list, 17);
        tempObj = JsonValues.putAndGetListItem((String) tempObj, values, "PS_BILL_YN", list, 18);
        // As in the other builders, the row carries insert and update stamps plus user IDs that
        // default to "SYS".
        values.put("PS_DELIVERY_YN", StringsKt.trim((CharSequence) (String) tempObj).toString());
        values.put("PS_INDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        String userId = prefs.getString("userid", "SYS");
        values.put("PS_INID", userId);
        values.put("PS_UPDT", SaleUtils.formatNow(SaleUtils.INSTANCE, null, 3));
        StringFormatter.putPrefs(values, prefs, "userid", "SYS", "PS_UPID");
        return values;
    }

    /**
     * Initialized when the class loads, so it is set before any builder reads it even though it is
     * declared after them.
     */
    public static final SharedPreferences prefs = UnionApp.getInstance().getPrefs();
}
