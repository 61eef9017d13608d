package app.parse;

import android.content.ContentValues;
import app.util.AppUtils;

/**
 * Reads the NICE terminal's reply record (fields separated by FS 0x1C) as strRecv01, strRecv02, ...
 * (strRecv03 reply code, strRecv08 approval number, strRecv17 message); the kiosk card screen's
 * name for AppUtils.parseRecordFields.
 */
public final class ResultParser {
    private ResultParser() {
    }

    public static ContentValues toContentValues(String record) {
        return AppUtils.parseRecordFields(record);
    }
}
