/*
 * Handles taps on the point-payment keypad of ActivityPaymentScreen. Mode 0 confirms the entered
 * points, mode 1 deletes the last digit, and any other mode cancels the input. Confirming checks
 * the amount and the selected member, then marks the approval as started. It fills the screen's
 * shared paymentParams map and saves a VAN serial row in VAN_UNIQUE. usePoints then writes a
 * LOG_POINT row and completes the PointUseCallback. All state read and written here belongs to the
 * screen: pointInput, customerInfo, paymentParams, billNo and preferences.
 */
package app.payment;

import app.text.StringUtils;

import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import app.download.BaseFragment;
import app.download.SaleUtils;
import app.log.DebugLog;
import app.download.SalesDataUtils;
import app.order2.PosOrderStore;
import app.order2.TableRecord;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.ui.base.CustomActivity;
import app.util.AppUtils;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.text.NumberFormat;
import java.util.HashMap;

/**
 * One listener class serves several keypad buttons; mode is fixed at construction and selects the
 * action that onClick runs.
 */
public final class PaymentClickListener implements View.OnClickListener {
    public final int mode;
    public final ActivityPaymentScreen screen;

    public PaymentClickListener(ActivityPaymentScreen activityPaymentScreen, int i) {
        this.mode = i;
        this.screen = activityPaymentScreen;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0:
                ActivityPaymentScreen activityPaymentScreen = this.screen;
                int i = ActivityPaymentScreen.DEFAULT_CODE;
                SharedPreferences sharedPreferences = SalesDataUtils.preferences;
                // dMax is the requested amount parsed from the typed digits, and the limit is
                // computed from remainingAmount, customerBalancePoint and usedPoint. The checks
                // below reject, in this order, an amount of zero or less, a missing member, and
                // any amount above that limit.
                double dMax = SalesDataUtils.parseAmount(activityPaymentScreen.pointInput);
                double dMinOfDiffAndAmount = SalesDataUtils.minOfDiffAndAmount(activityPaymentScreen.remainingAmount, activityPaymentScreen.customerBalancePoint, activityPaymentScreen.usedPoint);
                if (dMax <= 0.0d) {
                    CustomActivity.showTimeoutAlert(activityPaymentScreen, 9999, "사용할 포인트를 입력해주세요.", 0L, false, 28);
                    return;
                }
                HashMap map = activityPaymentScreen.customerInfo;
                String memberCode;
                // A member needs a non-blank MC_CODE; a null customerInfo map counts as no member.
                if (map == null || (memberCode = (String) map.get("MC_CODE")) == null || StringsKt.isBlank(memberCode)) {
                    CustomActivity.showTimeoutAlert(activityPaymentScreen, 9999, "회원을 먼저 선택해주세요.", 0L, false, 28);
                    return;
                }
                // Example: typing 5000 against a limit of 3000 lands here. 3000.0 becomes the
                // string "3000.0", commas are stripped, and it is re-parsed and formatted with
                // numberPattern for the alert; if that throws, zero is shown instead.
                if (dMax > dMinOfDiffAndAmount) {
                    Double dValueOf = Double.valueOf(dMinOfDiffAndAmount);
                    String format = dValueOf.toString();
                    String pattern = activityPaymentScreen.numberPattern;
                    NumberFormat numberFormat = new java.text.DecimalFormat(pattern);
                    try {
                        format = numberFormat.format(Double.parseDouble(StringUtils.replace(format, ",", "")));
                    } catch (Exception e) {
                        format = numberFormat.format(0L);
                    }
                    CustomActivity.showTimeoutAlert(activityPaymentScreen, 9999, "사용 가능한 포인트는 " + format + "P 입니다.", 0L, false, 28);
                    return;
                }
                // From here the amount is accepted: the typed digits are cleared and the keypad is
                // hidden before approval starts.
                activityPaymentScreen.pointInput = "";
                activityPaymentScreen.getBinding().pointInputLayout.setVisibility(View.GONE);
                DebugLog.debug();
                activityPaymentScreen.paymentCode = activityPaymentScreen.POINT_CODE;
                // The amount sent as text is truncated to a whole number, e.g. 1500.7 becomes
                // "1500", while the callback still receives the unrounded dMax.
                int i2 = (int) dMax;
                String strValueOf = String.valueOf(i2);
                // markApprovalStarted must succeed before any record is written; when it returns
                // false the flow stops with an alert and touches nothing else.
                if (!activityPaymentScreen.markApprovalStarted(activityPaymentScreen.paymentCode)) {
                    CustomActivity.showTimeoutAlert(activityPaymentScreen, 9999, "포인트 결제 상태를 저장하지 못했습니다.", 0L, false, 28);
                    return;
                }
                PointUseCallback pointUseCallback = new PointUseCallback(activityPaymentScreen, dMax, strValueOf);
                HashMap map2 = activityPaymentScreen.customerInfo;
                String str = map2 != null ? (String) map2.get("MC_CODE") : null;
                if (str == null) {
                    str = "";
                }
                HashMap map3 = activityPaymentScreen.customerInfo;
                String str2 = map3 != null ? (String) map3.get("MC_NAME") : null;
                if (str2 == null) {
                    str2 = "";
                }
                // Without a member code the callback is told of failure, and no params, serial or
                // log rows are written.
                if (StringsKt.isBlank(str)) {
                    pointUseCallback.onResult(false);
                    return;
                }
                Double parsedPointAmt = StringsKt.toDoubleOrNull(strValueOf);
                double dDoubleValue = parsedPointAmt != null ? parsedPointAmt.doubleValue() : 0.0d;
                HashMap map4 = activityPaymentScreen.customerInfo;
                String str3;
                Double balanceValue;
                double balancePoint;
                // the member's stored point balance wins over the screen's value when it parses
                if (map4 != null && (str3 = (String) map4.get("MC_BAL_P")) != null && (balanceValue = StringsKt.toDoubleOrNull(str3)) != null) {
                    balancePoint = balanceValue.doubleValue();
                } else {
                    balancePoint = activityPaymentScreen.customerBalancePoint;
                }
                // This is the balance left after this use, floored at zero. Example: a balance of
                // 10000, 2000 already used and 3000 used now gives 5000.0, stored as "5000.0".
                double dMax2 = Math.max(0.0d, (balancePoint - activityPaymentScreen.usedPoint) - dDoubleValue);
                ContentValues contentValues = new ContentValues();
                contentValues.put("bill", activityPaymentScreen.billNo);
                contentValues.put("pointAmt", strValueOf);
                contentValues.put("custCode", str);
                contentValues.put("custName", str2);
                SaleUtils saleUtils = SaleUtils.INSTANCE;
                // Date and time are read once here and reused for both the params and the log row,
                // so the two carry the same timestamp.
                contentValues.put("nowDate", SaleUtils.formatNow$default(saleUtils, "yyyyMMdd", 2));
                contentValues.put("nowTime", SaleUtils.formatNow$default(saleUtils, "HHmmss", 2));
                contentValues.put("janAmt", String.valueOf(dMax2));
                HashMap map5 = activityPaymentScreen.paymentParams;
                // The map is cleared first so that keys from an earlier payment do not carry over.
                // APPRAMT and REQAMT both take the truncated point amount, and UNIQUE is added
                // later by usePoints.
                map5.clear();
                map5.put("BILL", activityPaymentScreen.billNo);
                map5.put("APPRUSE", "Y");
                map5.put("APPRAMT", contentValues.getAsString("pointAmt"));
                map5.put("REQAMT", contentValues.getAsString("pointAmt"));
                map5.put("JANAMT", contentValues.getAsString("janAmt"));
                map5.put("CARDNO", "");
                map5.put("CARDNM", activityPaymentScreen.appState.pointLabel());
                map5.put("APPRNO", "");
                map5.put("APPRDT", contentValues.getAsString("nowDate"));
                map5.put("APPRTM", contentValues.getAsString("nowTime"));
                map5.put("MEIPNM", "");
                map5.put("ALLOTLMT", "");
                map5.put("PHONVOID", "");
                map5.put("APPMSG1", "");
                map5.put("APPMSG2", "");
                map5.put("APPMSG3", "");
                PosOrderStore posOrderStore = activityPaymentScreen.dbHelper;
                // Reads the VAN serial for this payment; an empty result falls back to "000001".
                String strSelectString = posOrderStore.selectString(QueryBuilder.vanUniqueNumberQuery(activityPaymentScreen.preferences));
                if (strSelectString.equals("")) {
                    strSelectString = "000001";
                }
                ContentValues contentValues2 = new ContentValues();
                // VU_BRAND and VU_STORE come from preferences through putPrefsPair; VU_DATE uses
                // the open date, while VU_UPDT takes the current time.
                JsonValues.putPrefsPair(activityPaymentScreen.preferences, contentValues2, "VU_BRAND", activityPaymentScreen.preferences, "VU_STORE");
                contentValues2.put("VU_DATE", AppUtils.getOpenDate(activityPaymentScreen.preferences));
                contentValues2.put("VU_POS", AppUtils.getPos(activityPaymentScreen.preferences));
                contentValues2.put("VU_SERIAL", strSelectString);
                contentValues2.put("VU_SENDYN", "N");
                contentValues2.put("VU_UPDT", SaleUtils.formatNow$default(saleUtils, null, 3));
                // The row records the serial with VU_SENDYN set to N. The save result is only
                // logged, and the point use goes ahead either way.
                if (posOrderStore.saveRecord(new TableRecord(contentValues2, "VAN_UNIQUE"), AppUtils.getUserId(activityPaymentScreen.preferences))) {
                    DebugLog.debug();
                } else {
                    DebugLog.debug();
                }
                // usePoints builds the payment's UNIQUE key from this same serial.
                usePoints(activityPaymentScreen, contentValues, strSelectString, pointUseCallback);
                return;
            case 1:
                ActivityPaymentScreen activityPaymentScreen2 = this.screen;
                int i3 = ActivityPaymentScreen.DEFAULT_CODE;
                // Backspace drops the last character, e.g. "1203" becomes "120", and refreshes the
                // shown text; an empty input is left alone.
                if (activityPaymentScreen2.pointInput.length() > 0) {
                    String str4 = activityPaymentScreen2.pointInput;
                    int length = str4.length() - 1;
                    if (length < 0) {
                        length = 0;
                    }
                    activityPaymentScreen2.pointInput = StringsKt.take(str4, length);
                    activityPaymentScreen2.updatePointInputText();
                    return;
                }
                return;
            default:
                ActivityPaymentScreen activityPaymentScreen3 = this.screen;
                int i4 = ActivityPaymentScreen.DEFAULT_CODE;
                // Cancel discards the typed digits and hides the keypad without touching any
                // payment state.
                activityPaymentScreen3.pointInput = "";
                activityPaymentScreen3.getBinding().pointInputLayout.setVisibility(View.GONE);
                return;
        }
    }

    /**
     * Records the point use under the VAN serial: the payment row's UNIQUE key and a LOG_POINT
     * row with the member, the points and the balance left, then reports success to the callback.
     */
    private static void usePoints(ActivityPaymentScreen screen, ContentValues request, String serial, PointUseCallback callback) {
        // UNIQUE joins brand, store, open date, POS and serial with no separators, so the serial
        // always forms the end of the key.
        SharedPreferences preferences = screen.preferences;
        String unique = AppUtils.getBrand(preferences) + AppUtils.getStore(preferences) + AppUtils.getOpenDate(preferences)
                + AppUtils.getPos(preferences) + serial;
        screen.paymentParams.put("UNIQUE", unique);
        ContentValues log = new ContentValues();
        log.put("LC_CUSTNO", request.getAsString("custCode"));
        log.put("LC_CUSTNM", request.getAsString("custName"));
        log.put("LC_APPRAMT", request.getAsString("pointAmt"));
        log.put("LC_JANAMT", request.getAsString("janAmt"));
        log.put("LC_APPRDT", request.getAsString("nowDate"));
        log.put("LC_APPRTM", request.getAsString("nowTime"));
        // The log row is passed to buildCancelValues with the UNIQUE key, the bill number and two
        // "1" flags before being saved to LOG_POINT.
        screen.saveLogRow(BaseFragment.buildCancelValues(log, unique, request.getAsString("bill"), "1", "1"), "LOG_POINT");
        callback.onResult(true);
    }
}
