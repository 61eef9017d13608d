/*
 * Keeps the PRINTER_REG table in step with printer settings given as PS_-keyed rows, and turns
 * printer rows into a JSON array. insertPrinter and updatePrinter copy PS_ columns into PR_
 * columns and add brand and store from the shared preferences as key columns. Both report success
 * as a boolean, catching exceptions instead of throwing. buildPrinterList accepts rows keyed
 * either way and maps each printer's connection type to its address field and its baud-or-port
 * field. The store and preferences come from the application once, in the static block.
 */
package app.download;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.database.sqlite.SQLiteException;

import com.tellevex.unionlite.application.UnionApp;

import java.util.ArrayList;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import kotlin.jvm.internal.Intrinsics;

import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.query.QueryBuilder;

public abstract class PrinterRegistry {
    public static final PosOrderStore db;
    public static final SharedPreferences prefs;

    /**
     * Builds one full PRINTER_REG row and saves it through the store's saveRecord under the userid
     * preference, which defaults to "SYS". Any exception while copying or saving is logged, and
     * the method returns false.
     */
    public static boolean insertPrinter(ContentValues aPrinterStore) {
        boolean saved;
        ContentValues contentValues = new ContentValues();
        try {
            SharedPreferences sharedPreferences = prefs;
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            String brand = sharedPreferences.getString("brand", "99999999");
            Intrinsics.checkNotNull(brand);
            contentValues.put("PR_BRAND", brand);
            String store = sharedPreferences.getString("store", "");
            Intrinsics.checkNotNull(store);
            contentValues.put("PR_STORE", store);
            contentValues.put("PR_CODE", aPrinterStore.getAsString("PS_CODE"));
            contentValues.put("PR_NAME", aPrinterStore.getAsString("PS_NAME"));
            contentValues.put("PR_TYPE", aPrinterStore.getAsString("PS_TYPE"));
            // Connection fields missing from the source become "" rather than null, so the saved
            // row holds empty text for connection kinds it does not use. The code, name, type,
            // flag and audit columns are copied as they are and may be null.
            String posNo = aPrinterStore.getAsString("PS_POSNO");
            if (posNo == null) {
                posNo = "";
            }
            contentValues.put("PR_POSNO", posNo);
            String ip = aPrinterStore.getAsString("PS_IP");
            if (ip == null) {
                ip = "";
            }
            contentValues.put("PR_IP", ip);
            String port = aPrinterStore.getAsString("PS_PORT");
            if (port == null) {
                port = "";
            }
            contentValues.put("PR_PORT", port);
            // PR_USBDEV is filled from the PS_USEDEV key, and updatePrinter reads the same key.
            String usbDev = aPrinterStore.getAsString("PS_USEDEV");
            if (usbDev == null) {
                usbDev = "";
            }
            contentValues.put("PR_USBDEV", usbDev);
            String serialPort = aPrinterStore.getAsString("PS_SERIALPORT");
            if (serialPort == null) {
                serialPort = "";
            }
            contentValues.put("PR_SERIALPORT", serialPort);
            String serialBaud = aPrinterStore.getAsString("PS_SERIALBAUD");
            if (serialBaud == null) {
                serialBaud = "";
            }
            contentValues.put("PR_SERIALBAUD", serialBaud);
            String macAddr = aPrinterStore.getAsString("PS_MACADDR");
            contentValues.put("PR_MACADDR", macAddr != null ? macAddr : "");
            contentValues.put("PR_FIDX", aPrinterStore.getAsString("PS_FIDX"));
            contentValues.put("PR_POS", aPrinterStore.getAsString("PS_POS"));
            contentValues.put("PR_SERNO", aPrinterStore.getAsString("PS_SERNO"));
            contentValues.put("PR_USEYN", aPrinterStore.getAsString("PS_USEYN"));
            contentValues.put("PR_ONEITEMPRN", aPrinterStore.getAsString("PS_ONEITEMPRN"));
            contentValues.put("PR_RECEIPT_YN", aPrinterStore.getAsString("PS_RECEIPT_YN"));
            contentValues.put("PR_KITCHEN_YN", aPrinterStore.getAsString("PS_KITCHEN_YN"));
            contentValues.put("PR_BILL_YN", aPrinterStore.getAsString("PS_BILL_YN"));
            contentValues.put("PR_DELIVERY_YN", aPrinterStore.getAsString("PS_DELIVERY_YN"));
            contentValues.put("PR_INDT", aPrinterStore.getAsString("PS_INDT"));
            contentValues.put("PR_INID", aPrinterStore.getAsString("PS_INID"));
            contentValues.put("PR_UPDT", aPrinterStore.getAsString("PS_UPDT"));
            contentValues.put("PR_UPID", aPrinterStore.getAsString("PS_UPID"));
            PosOrderStore posOrderStore = db;
            TableRecord tableRecord = new TableRecord(contentValues, "PRINTER_REG");
            String userId = sharedPreferences.getString("userid", "SYS");
            Intrinsics.checkNotNull(userId);
            saved = posOrderStore.saveRecord(tableRecord, userId);
        } catch (Exception e) {
            e.toString();
            DebugLog.error();
            saved = false;
        }
        return saved;
    }

    /**
     * Builds one JSON object per row, in list order, and an empty list gives an empty array.
     * Nothing here catches errors, so a row missing a needed column, or holding a non-numeric code
     * or serial number, throws out of the method.
     */
    public static JsonArray buildPrinterList(ArrayList<ContentValues> arrayList) {
        String prefix;
        JsonArray jsonArray = new JsonArray();
        SaleUtils.formatDashedDateTime(SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        if (arrayList.size() > 0) {
            int size = arrayList.size();
            for (int i = 0; i < size; i++) {
                ContentValues contentValues = arrayList.get(i);
                Intrinsics.checkNotNullExpressionValue(contentValues, "get(...)");
                ContentValues row = contentValues;
                // A row holding PR_CODE is read through its PR_ columns and any other row through
                // PS_ columns, so both saved rows and unsaved settings can be listed. For example,
                // a PS_ row with PS_CODE "7" gives PrnCode 7.
                if (row.containsKey("PR_CODE")) {
                    prefix = "PR";
                } else {
                    prefix = "PS";
                }
                JsonObject jsonObject = new JsonObject();
                jsonObject.addProperty("PrnCode", Integer.parseInt(row.get(prefix.concat("_CODE")).toString()));
                jsonObject.addProperty("PrnName", row.get(prefix.concat("_NAME")).toString());
                jsonObject.addProperty("ConnType", row.get(prefix.concat("_TYPE")).toString());
                // PosNo comes from the "pos" preference, default "100", not from the row's own
                // POSNO column.
                jsonObject.addProperty("PosNo", SqlUtils.getPrefString(prefs, "sharedPreferences", "pos", "100"));
                String string = row.get(prefix.concat("_TYPE")).toString();
                // Com_IP depends on the type label: BLUETOOTH gives the MAC address column, USB
                // the USB device column, 시리얼 (serial) the serial port, and 이더넷 (Ethernet) the IP.
                // The switch narrows by hash code and then confirms with equals, so any other
                // label gives "".
                switch (string.hashCode()) {
                    case 460509838:
                        if (string.equals("BLUETOOTH")) {
                            string = row.get(prefix.concat("_MACADDR")).toString();
                            break;
                        }
                        string = "";
                        break;
                    case 84324:
                        if (string.equals("USB")) {
                            string = row.get(prefix.concat("_USBDEV")).toString();
                            break;
                        }
                        string = "";
                        break;
                    case 49462636:
                        if (string.equals("시리얼")) {
                            string = row.get(prefix.concat("_SERIALPORT")).toString();
                            break;
                        }
                        string = "";
                        break;
                    case 50537175:
                        if (string.equals("이더넷")) {
                            string = row.get(prefix.concat("_IP")).toString();
                            break;
                        }
                        string = "";
                        break;
                    default:
                        string = "";
                        break;
                }
                jsonObject.addProperty("Com_IP", string);
                String baudPort = row.get(prefix.concat("_TYPE")).toString();
                // Baud_Prot is the baud rate for a serial printer and the port for an Ethernet
                // one; USB, BLUETOOTH and unknown types get "".
                switch (baudPort.hashCode()) {
                    case 84324:
                        if (baudPort.equals("USB")) {
                            baudPort = "";
                            break;
                        }
                        baudPort = "";
                        break;
                    case 49462636:
                        if (baudPort.equals("시리얼")) {
                            baudPort = row.get(prefix.concat("_SERIALBAUD")).toString();
                            break;
                        }
                        baudPort = "";
                        break;
                    case 50537175:
                        if (baudPort.equals("이더넷")) {
                            baudPort = row.get(prefix.concat("_PORT")).toString();
                            break;
                        }
                        baudPort = "";
                        break;
                    case 460509838:
                        if (baudPort.equals("BLUETOOTH")) {
                        }
                        baudPort = "";
                        break;
                    default:
                        baudPort = "";
                        break;
                }
                jsonObject.addProperty("Baud_Prot", baudPort);
                // PrnFloor and PrnPos are always empty strings.
                jsonObject.addProperty("PrnFloor", "");
                jsonObject.addProperty("PrnPos", "");
                // LineUp is the serial-number column parsed as an int, so "02" gives 2.
                jsonObject.addProperty("LineUp", Integer.parseInt(row.get(prefix.concat("_SERNO")).toString()));
                // SubCol3 packs four flags in the fixed order receipt, kitchen, bill, delivery.
                // Only an exact "Y" counts, so Y, Y, null and "y" give "YYNN".
                StringBuilder sb = new StringBuilder();
                if (Intrinsics.areEqual(row.getAsString(prefix.concat("_RECEIPT_YN")), "Y")) {
                    sb.append("Y");
                } else {
                    sb.append("N");
                }
                if (Intrinsics.areEqual(row.getAsString(prefix.concat("_KITCHEN_YN")), "Y")) {
                    sb.append("Y");
                } else {
                    sb.append("N");
                }
                if (Intrinsics.areEqual(row.getAsString(prefix.concat("_BILL_YN")), "Y")) {
                    sb.append("Y");
                } else {
                    sb.append("N");
                }
                if (Intrinsics.areEqual(row.getAsString(prefix.concat("_DELIVERY_YN")), "Y")) {
                    sb.append("Y");
                } else {
                    sb.append("N");
                }
                String subCol3 = sb.toString();
                Intrinsics.checkNotNullExpressionValue(subCol3, "toString(...)");
                jsonObject.addProperty("SubCol3", subCol3);
                jsonArray.add(jsonObject);
            }
        }
        return jsonArray;
    }

    /**
     * Rewrites the settings columns of the PRINTER_REG row found by brand, store and PS_CODE. The
     * code, serial number, PR_INDT, PR_INID and PR_UPID are not in the update, so they keep their
     * saved values. Returns true only when a row changed; a database error or any other exception
     * is logged and gives false.
     */
    public static boolean updatePrinter(ContentValues aPrinterStore) {
        boolean z = false;
        aPrinterStore.size();
        DebugLog.debug();
        ContentValues contentValues = new ContentValues();
        try {
            contentValues.put("PR_NAME", aPrinterStore.getAsString("PS_NAME"));
            contentValues.put("PR_TYPE", aPrinterStore.getAsString("PS_TYPE"));
            String posNo = aPrinterStore.getAsString("PS_POSNO");
            if (posNo == null) {
                posNo = "";
            }
            contentValues.put("PR_POSNO", posNo);
            String ip = aPrinterStore.getAsString("PS_IP");
            if (ip == null) {
                ip = "";
            }
            contentValues.put("PR_IP", ip);
            String port = aPrinterStore.getAsString("PS_PORT");
            if (port == null) {
                port = "";
            }
            contentValues.put("PR_PORT", port);
            String usbDev = aPrinterStore.getAsString("PS_USEDEV");
            if (usbDev == null) {
                usbDev = "";
            }
            contentValues.put("PR_USBDEV", usbDev);
            String serialPort = aPrinterStore.getAsString("PS_SERIALPORT");
            if (serialPort == null) {
                serialPort = "";
            }
            contentValues.put("PR_SERIALPORT", serialPort);
            String serialBaud = aPrinterStore.getAsString("PS_SERIALBAUD");
            if (serialBaud == null) {
                serialBaud = "";
            }
            contentValues.put("PR_SERIALBAUD", serialBaud);
            String macAddr = aPrinterStore.getAsString("PS_MACADDR");
            if (macAddr == null) {
                macAddr = "";
            }
            contentValues.put("PR_MACADDR", macAddr);
            contentValues.put("PR_FIDX", aPrinterStore.getAsString("PS_FIDX"));
            contentValues.put("PR_POS", aPrinterStore.getAsString("PS_POS"));
            contentValues.put("PR_USEYN", aPrinterStore.getAsString("PS_USEYN"));
            contentValues.put("PR_ONEITEMPRN", aPrinterStore.getAsString("PS_ONEITEMPRN"));
            contentValues.put("PR_RECEIPT_YN", aPrinterStore.getAsString("PS_RECEIPT_YN"));
            contentValues.put("PR_KITCHEN_YN", aPrinterStore.getAsString("PS_KITCHEN_YN"));
            contentValues.put("PR_BILL_YN", aPrinterStore.getAsString("PS_BILL_YN"));
            contentValues.put("PR_DELIVERY_YN", aPrinterStore.getAsString("PS_DELIVERY_YN"));
            contentValues.put("PR_UPDT", aPrinterStore.getAsString("PS_UPDT"));
            ContentValues keyValues = new ContentValues();
            SharedPreferences sharedPreferences = prefs;
            Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
            String brand = sharedPreferences.getString("brand", "99999999");
            Intrinsics.checkNotNull(brand);
            keyValues.put("PR_BRAND", brand);
            String store = sharedPreferences.getString("store", "");
            Intrinsics.checkNotNull(store);
            keyValues.put("PR_STORE", store);
            keyValues.put("PR_CODE", aPrinterStore.getAsString("PS_CODE"));
            SharedPreferences queryPrefs = QueryBuilder.preferences;
            // keyWhereClause and extractValues are both given PRINTER_REG, and the update relies
            // on the clause's placeholders lining up with keyArgs built from the three key values
            // set above.
            String[] keyArgs = QueryBuilder.extractValues(keyValues, "PRINTER_REG");
            PosOrderStore posOrderStore = db;
            String whereClause = QueryBuilder.keyWhereClause("PRINTER_REG");
            posOrderStore.getClass();
            try {
                // update returns the number of changed rows; zero, as when no row has that code,
                // leaves the result false.
                if (posOrderStore.dbHelper.getWritableDatabase().update("PRINTER_REG", contentValues, whereClause, keyArgs) != 0) {
                    z = true;
                }
            } catch (SQLiteException e) {
                e.toString();
                DebugLog.debug();
            } catch (Throwable th) {
                throw th;
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.error();
        }
        return z;
    }

    static {
        // Runs once when the class loads, before any method uses db or prefs.
        UnionApp unionApp = UnionApp.instance;
        db = UnionApp.getInstance().getCache();
        prefs = UnionApp.getInstance().getPrefs();
    }

    /** The same preferences and store under the names the printer-delete callback uses. */
    public static final SharedPreferences sharedPreferences = prefs;
    /**
     * Static initializers run in text order, after the static block above has set db and prefs, so
     * these two fields hold the same objects rather than null.
     */
    public static final PosOrderStore dbHelper = db;
}
