package app.packet;

import com.tellevex.unionlite.application.UnionApp;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.text.StringFormatter;
import app.log.DebugLog;

import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;


import java.text.SimpleDateFormat;
import java.util.Date;

public final class VposAuthLauncher {
    /**
     * Loaded once when the class initializes; every buildAuthIntent call reads this same instance.
     */
    public static final SharedPreferences preferences;
    public static final String authScheme = "newvpos_app://";
    public static final String authActivity = "vpos_auth_activity";

    static {
        UnionApp app = UnionApp.instance;
        preferences = UnionApp.getInstance().getPrefs();
    }

    /**
     * Pattern yyyyMMddHHmmss, so the result is always 14 digits, in the default time zone.
     */
    public static String timestamp() {
        String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
        return format;
    }

    public static String authUri() {
        return authScheme + authActivity;
    }

    public static Intent buildAuthIntent(String byTran, String byInstall, String byAmt, String byOrgDate,
                                         String byOrgAuth, String byIdno, String byTaxAmt, String byFreeAmt,
                                         String appCardNumArg, String byTid, String byBiz, boolean useSavedConfig, int flags) {
        // Bit 0x200 blanks the card number and bit 0x2000 turns off saved config; for example,
        // flags 0x2200 send an empty byAppCardNum and always use byTid and byBiz. No other bits
        // are read.
        String byAppCardNum = (flags & 0x200) != 0 ? "" : appCardNumArg;
        boolean isInsidePay = (flags & 0x2000) != 0 ? false : useSavedConfig;

        DebugLog.trace();
        DebugLog.trace();

        String tidValue;
        String bizValue;
        // Saved PG terminal and business numbers replace the passed ones only when both are set
        if (isInsidePay) {
            SharedPreferences sharedPreferences = preferences;
            String trmnlNo = sharedPreferences.getString("pgTrmnlNo", "");
            if (trmnlNo.length() > 0) {
                String bizrno = sharedPreferences.getString("pgBizrno", "");
                if (bizrno.length() > 0) {
                    tidValue = preferences.getString("pgTrmnlNo", "");
                    // The business number comes from StringFormatter.readPreference, with the
                    // chosen terminal number passed in, rather than from a direct pgBizrno read.
                    bizValue = StringFormatter.readPreference(preferences, tidValue, "pgBizrno", "");
                } else {
                    tidValue = byTid;
                    bizValue = byBiz;
                }
            } else {
                tidValue = byTid;
                bizValue = byBiz;
            }
        } else {
            tidValue = byTid;
            bizValue = byBiz;
        }

        authUri();
        DebugLog.trace();

        // The String.concat calls below throw NullPointerException on a null argument, so each
        // value they join must be non-null; byAppCardNum may be null only when bit 0x200 replaces
        // it with an empty string.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(authUri()));
        intent.putExtra("byTID", tidValue);
        "TID: ".concat(tidValue);
        DebugLog.trace();
        intent.putExtra("byBUSI", bizValue);
        "사업자번호: ".concat(bizValue);
        DebugLog.trace();
        intent.putExtra("byActive", "OutSideAppr");
        "동작구분: ".concat("OutSideAppr");
        DebugLog.trace();
        intent.putExtra("byTran", byTran);
        "거래구분: ".concat(byTran);
        DebugLog.trace();
        intent.putExtra("byInstall", byInstall);
        "할부개월: ".concat(byInstall);
        DebugLog.trace();
        intent.putExtra("byAmt", byAmt);
        "승인금액: ".concat(byAmt);
        DebugLog.trace();
        intent.putExtra("byOrgDate", byOrgDate);
        "원거래일자: ".concat(byOrgDate);
        DebugLog.trace();
        intent.putExtra("byOrgAuth", byOrgAuth);
        "원거래승인번호: ".concat(byOrgAuth);
        DebugLog.trace();
        // Built by SaleUtils.formatNow at the moment of the call with pattern yyMMddHHmmss, so the
        // caller supplies no serial.
        String transactionSerial = SaleUtils.formatNow(SaleUtils.INSTANCE, "yyMMddHHmmss", 2);
        intent.putExtra("byTranSerial", transactionSerial);
        "거래일련번호: ".concat(transactionSerial);
        DebugLog.trace();
        intent.putExtra("byIdno", byIdno);
        "현금식별번호: ".concat(byIdno);
        DebugLog.trace();
        intent.putExtra("byTaxAmt", byTaxAmt);
        "부가세액: ".concat(byTaxAmt);
        DebugLog.trace();
        intent.putExtra("bySfeeAmt", SalesDataUtils.padLeft(9, "", "0"));
        intent.putExtra("byFreeAmt", byFreeAmt);
        "면세가액: ".concat(byFreeAmt);
        DebugLog.trace();
        intent.putExtra("byAppCardNum", byAppCardNum);
        "App카드번호: ".concat(byAppCardNum);
        DebugLog.trace();
        intent.putExtra("bySeumGbun", "  ");
        // putExtra replaces an existing key, so byBUSI still carries bizValue once; byActive,
        // bySeumGbun and byPrintBill get the same constant values on every call.
        intent.putExtra("byBUSI", bizValue);
        intent.putExtra("byPrintBill", "N");
        DebugLog.trace();
        return intent;
    }
}
