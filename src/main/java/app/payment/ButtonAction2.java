/*
 * Handles activity results for the payment-authorization screen. One class serves two launchers,
 * chosen by $r8$classId: 0 handles the payment app's reply and any other value handles a
 * barcode-scan reply. For a payment reply, the screen's payType picks the format. Type 1 reads a
 * nested intent of named fields, logs a report and finishes the screen with a positional data
 * list. Type 2 parses raw bytes into a fixed record, and type 3 forwards a nested intent. All
 * state lives on the ActivityPayAuth passed in, whose fields are read and whose progress, result
 * and finish methods are called.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import androidx.activity.result.ActivityResult;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import activityresult.ActivityResultListener;
import app.download.CommonUtil;
import app.download.SalesDataUtils;
import app.packet.FixedRecord;
import app.packet.VposAuthLauncher;
import app.text.StringFormatter;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityPayAuth;
import compat.IntentExtras;
import app.log.DebugLog;
import app.text.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.Objects;

/**
 * Listener bound to one ActivityPayAuth; the constructor's int decides which branch of onResult
 * runs for every result it receives.
 */
public class ButtonAction2 implements ActivityResultListener {
    /**
     * Branch selector set once at construction: 0 routes to payment-reply handling, every other
     * value to the barcode-scan handling in the default branch.
     */
    public final int $r8$classId;
    /**
     * The screen whose payType, numberText, preferences and screenTitle are read and whose
     * progress, result and finish methods are called; this listener keeps no state of its own.
     */
    public final ActivityPayAuth payActivity;

    public ButtonAction2(ActivityPayAuth activityPayAuth, int i) {
        this.$r8$classId = i;
        this.payActivity = activityPayAuth;
    }

    /**
     * Kotlin's parameter check throws if the result is null. Every path of case 0 ends in a
     * return, so nothing falls through into the default branch.
     */
    @Override // activityresult.ActivityResultListener
    public final void onResult(Object obj) {
        switch (this.$r8$classId) {
            case 0:
                ActivityResult result = (ActivityResult) obj;
                int i = ActivityPayAuth.NONE_CODE;
                Intrinsics.checkNotNullParameter(result, "result");
                ActivityPayAuth activityPayAuth = this.payActivity;
                // Progress is hidden before anything else, so the indicator disappears even when
                // the reply is empty or unusable.
                activityPayAuth.hideProgress();
                // 1. 초기 결과 로그
                DebugLog.log();
                DebugLog.log();
                Intent intent = result.getData();
                // A reply with no data intent is logged and ignored, and the screen stays open
                // with no result set.
                if (intent == null) {
                    DebugLog.log();
                    return;
                }
                android.os.Bundle extras = intent.getExtras();
                // Walks every extra key only for logging; nothing from this loop is used later.
                if (extras != null) {
                    Iterator<String> it = extras.keySet().iterator();
                    while (it.hasNext()) {
                        String next = it.next();
                        Objects.toString(extras.get(next));
                        DebugLog.log();
                    }
                } else {
                    DebugLog.log();
                }

                // payType 1 means a named-field nested intent, 2 means raw bytes and 3 means a
                // status plus a nested intent; any other value does nothing. resultCode follows
                // Android's convention, where -1 is RESULT_OK and 0 is RESULT_CANCELED.
                int i2 = activityPayAuth.payType;
                int resultCode = result.getResultCode();
                if (i2 == 1) {
                    // 2. 통합페이 응답 처리

                    boolean booleanExtra = intent.getBooleanExtra("cancel", false);
                    // The cancel flag comes from the outer reply intent and later picks the
                    // default finish code. The nested intent comes from the compat helper on API
                    // 33 and up, and from the "result" key before that. If it is absent, the
                    // method returns without the 200 ms pause.
                    Intent intent2 = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getExtraParcelable(intent) : intent.getParcelableExtra("result");

                    if (intent2 == null) {
                        return;
                    }

                    String ledCode = intent2.getStringExtra("rtn_LEDCode");
                    Intrinsics.checkNotNull(ledCode);
                    // Success means the trimmed response code is exactly "0000", so "0000 "
                    // succeeds while "0001" goes to the failure branch. The check above throws if
                    // the code extra is missing.
                    if (StringUtils.trim(ledCode).toString().equals("0000")) {
                        // Builds a multi-line labeled report used only for the log; each line
                        // pairs a label with the matching extra.
                        String report = StringFormatter.startField("\n응답코드: ", intent2.getStringExtra("rtn_LEDCode"));
                        report = StringFormatter.appendField(report, "\n동작구분: ", intent2.getStringExtra("rtn_byActive"));
                        report = StringFormatter.appendField(report, "\n전문구분: ", intent2.getStringExtra("rtn_Tran"));
                        report = StringFormatter.appendField(report, "\n카드번호: ", intent2.getStringExtra("rtn_CardBinNum"));
                        report = StringFormatter.appendField(report, "\n할부개월: ", intent2.getStringExtra("rtn_Install"));
                        report = StringFormatter.appendField(report, "\n승인금액: ", intent2.getStringExtra("rtn_AmountNum"));
                        report = StringFormatter.appendField(report, "\n승인세금: ", intent2.getStringExtra("rtn_TaxNum"));
                        String amountText = intent2.getStringExtra("rtn_AmountNum");
                        Intrinsics.checkNotNull(amountText);
                        // Amount and tax are parsed as decimal longs and summed: rtn_AmountNum
                        // "1000" and rtn_TaxNum "100" give totalAmount 1100. A missing or
                        // non-numeric value throws here and aborts the whole reply handling.
                        long amount = Long.valueOf(amountText);
                        String taxText = intent2.getStringExtra("rtn_TaxNum");
                        Intrinsics.checkNotNull(taxText);
                        long totalAmount = Long.valueOf(taxText) + amount;
                        String fullReport = report + "\n합계금액: " + totalAmount;
                        fullReport = StringFormatter.appendField(fullReport, "\n봉사료: ", intent2.getStringExtra("rtn_SfeeAmt"));
                        fullReport = StringFormatter.appendField(fullReport, "\n비과세: ", intent2.getStringExtra("rtn_FreeAmt"));
                        fullReport = StringFormatter.appendField(fullReport, "\n승인일자: ", intent2.getStringExtra("rtn_SevDate"));
                        fullReport = StringFormatter.appendField(fullReport, "\n승인시간: ", intent2.getStringExtra("rtn_SevTime"));
                        fullReport = StringFormatter.appendField(fullReport, "\n승인번호: ", intent2.getStringExtra("rtn_Authno"));
                        fullReport = StringFormatter.appendField(fullReport, "\n가맹점번호: ", intent2.getStringExtra("rtn_CreditMbrCode"));
                        fullReport = StringFormatter.appendField(fullReport, "\n발급사코드: ", intent2.getStringExtra("rtn_IssuerCode"));
                        fullReport = StringFormatter.appendField(fullReport, "\n발급사명: ", intent2.getStringExtra("rtn_IssuerName"));
                        fullReport = StringFormatter.appendField(fullReport, "\n매입사코드: ", intent2.getStringExtra("rtn_PurchaseCode"));
                        fullReport = StringFormatter.appendField(fullReport, "\n매입사명: ", intent2.getStringExtra("rtn_PurchaseName"));
                        fullReport = StringFormatter.appendField(fullReport, "\n메시지1: ", intent2.getStringExtra("rtn_ServerMsg1"));
                        fullReport = StringFormatter.appendField(fullReport, "\n메시지2: ", intent2.getStringExtra("rtn_PrintMsg1"));
                        fullReport = StringFormatter.appendField(fullReport, "\n발생포인트: ", intent2.getStringExtra("rtn_BalPoint"));
                        fullReport = StringFormatter.appendField(fullReport, "\n가용포인트: ", intent2.getStringExtra("rtn_GaPoint"));
                        fullReport = StringFormatter.appendField(fullReport, "\n누적포인트: ", intent2.getStringExtra("rtn_NuPoint"));
                        fullReport = StringFormatter.appendField(fullReport, "\n카드구분: ", intent2.getStringExtra("rtn_CardTypeGubun"));
                        fullReport = StringFormatter.appendField(fullReport, "\n매입일련번호: ", intent2.getStringExtra("rtn_VANUnqTranNum"));
                        fullReport = StringFormatter.appendField(fullReport, "\n서명이미지: ", intent2.getStringExtra("rtn_SignDataEncodingBase64"));
                        fullReport = StringFormatter.appendField(fullReport, "\n원거래일자: ", intent2.getStringExtra("rtn_OrgDate"));
                        fullReport = StringFormatter.appendField(fullReport, "\n원거래승인번호: ", intent2.getStringExtra("rtn_OrgAuth"));
                        fullReport = StringFormatter.appendField(fullReport, "\n거래일련번호: ", intent2.getStringExtra("rtn_TranSerial"));
                        fullReport = StringFormatter.appendField(fullReport, "\nAPP카드번호: ", intent2.getStringExtra("rtn_AppCardNum"));
                        fullReport = StringFormatter.appendField(fullReport, "\n간편결제정보: ", intent2.getStringExtra("rtn_easyAuthInfo"));
                        // The pay type is an int extra, so a missing one appears in the report as
                        // -1.
                        fullReport = fullReport + "\n간편결제수단: " + intent2.getIntExtra("rtn_PayType", -1);

                        // 간편결제정보 필드를 잘라서 결제수단 코드를 꺼낸다
                        String easyPayCode = "";
                        // easyAuthInfo is cut at fixed offsets (0, 3, 7, 14, 18, 41, 45, 57, 76,
                        // 99, 105, 124, 135, 175, 256). Each piece is trimmed and logged, but only
                        // the 41–45 piece is kept. Any exception, including a missing
                        // easyAuthInfo, is caught and logged, leaving easyPayCode as it was at
                        // that point.
                        try {
                            DebugLog.log();
                            String easyAuthInfo = intent2.getStringExtra("rtn_easyAuthInfo");
                            Intrinsics.checkNotNull(easyAuthInfo);
                            StringUtils.trim(CommonUtil.slice(0, 3, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(3, 7, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(7, 14, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(14, 18, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(18, 41, easyAuthInfo)).toString();
                            DebugLog.log();
                            String payMethodField = StringUtils.trim(CommonUtil.slice(41, 45, easyAuthInfo)).toString();
                            DebugLog.log();
                            try {
                                // The code is whatever follows the first three characters of the
                                // trimmed 41–45 piece: "ABCD" gives "D" and exactly three
                                // characters give "". Fewer than three make substring throw, which
                                // is swallowed, so easyPayCode stays "".
                                easyPayCode = StringUtils.trim(payMethodField.substring(3)).toString();
                            } catch (Exception e) {
                                // 필드가 짧으면 빈 코드 유지
                            }
                            StringUtils.trim(CommonUtil.slice(45, 57, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(57, 76, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(76, 99, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(99, 105, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(105, 124, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(124, 135, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(135, 175, easyAuthInfo)).toString();
                            DebugLog.log();
                            StringUtils.trim(CommonUtil.slice(175, 256, easyAuthInfo)).toString();
                            DebugLog.log();
                            DebugLog.log();
                        } catch (Exception e) {
                            e.toString();
                            DebugLog.log();
                        }
                        // The full report goes to the screen's log before any result is built.
                        activityPayAuth.logMessage("[VPOS] 통합페이.승인.응답결과: " + fullReport);

                        String cardNumber;
                        // The BIN card number is preferred. The app card number is taken only when
                        // rtn_CardBinNum is missing or an empty string.
                        if (intent2.getStringExtra("rtn_CardBinNum") != null && intent2.getStringExtra("rtn_CardBinNum").length() > 0) {
                            cardNumber = intent2.getStringExtra("rtn_CardBinNum");
                            Intrinsics.checkNotNull(cardNumber);
                        } else {
                            cardNumber = intent2.getStringExtra("rtn_AppCardNum");
                            Intrinsics.checkNotNull(cardNumber);
                        }
                        // The list is positional, with 21 entries in this order: card number,
                        // installment, approval number, total, date-time, issuer code, issuer
                        // name, purchase code, purchase name, an empty slot, merchant code, server
                        // message, response code, print message, transaction serial, VAN
                        // transaction number, tax, a fixed label, tax-free amount, app card number
                        // and easy-pay code. Inserting or moving one entry shifts every later
                        // index.
                        ArrayList<String> list = new ArrayList<>();
                        list.add(cardNumber);
                        String installment = intent2.getStringExtra("rtn_Install");
                        Intrinsics.checkNotNull(installment);
                        list.add(installment);
                        String authNo = intent2.getStringExtra("rtn_Authno");
                        Intrinsics.checkNotNull(authNo);
                        list.add(authNo);
                        // This is the amount-plus-tax sum computed above, not the raw approved
                        // amount.
                        list.add(String.valueOf(totalAmount));
                        SharedPreferences sharedPrefs = VposAuthLauncher.preferences;
                        String datePrefix = SalesDataUtils.substring(0, 2, "substring(...)");
                        String serviceDate = intent2.getStringExtra("rtn_SevDate");
                        Intrinsics.checkNotNull(serviceDate);
                        String serviceTime = intent2.getStringExtra("rtn_SevTime");
                        Intrinsics.checkNotNull(serviceTime);
                        // The date-time entry is the SalesDataUtils prefix followed directly by
                        // rtn_SevDate and rtn_SevTime, with no separators.
                        list.add(datePrefix + serviceDate + serviceTime);
                        String issuerCode = intent2.getStringExtra("rtn_IssuerCode");
                        Intrinsics.checkNotNull(issuerCode);
                        list.add(issuerCode);
                        String issuerName = intent2.getStringExtra("rtn_IssuerName");
                        Intrinsics.checkNotNull(issuerName);
                        list.add(issuerName);
                        String purchaseCode = intent2.getStringExtra("rtn_PurchaseCode");
                        Intrinsics.checkNotNull(purchaseCode);
                        list.add(purchaseCode);
                        String purchaseName = intent2.getStringExtra("rtn_PurchaseName");
                        // Purchase name is the only extra here that tolerates absence, becoming
                        // ""; every other extra read for the list throws through checkNotNull when
                        // missing.
                        list.add(purchaseName == null ? "" : purchaseName);
                        list.add("");
                        String merchantCode = intent2.getStringExtra("rtn_CreditMbrCode");
                        Intrinsics.checkNotNull(merchantCode);
                        list.add(merchantCode);
                        String serverMessage = intent2.getStringExtra("rtn_ServerMsg1");
                        Intrinsics.checkNotNull(serverMessage);
                        list.add(serverMessage);
                        String responseCode = intent2.getStringExtra("rtn_LEDCode");
                        Intrinsics.checkNotNull(responseCode);
                        list.add(responseCode);
                        String printMessage = intent2.getStringExtra("rtn_PrintMsg1");
                        Intrinsics.checkNotNull(printMessage);
                        list.add(printMessage);
                        String tranSerial = intent2.getStringExtra("rtn_TranSerial");
                        Intrinsics.checkNotNull(tranSerial);
                        list.add(tranSerial);
                        String vanTranNumber = intent2.getStringExtra("rtn_VANUnqTranNum");
                        Intrinsics.checkNotNull(vanTranNumber);
                        list.add(vanTranNumber);
                        String taxAmount = intent2.getStringExtra("rtn_TaxNum");
                        Intrinsics.checkNotNull(taxAmount);
                        // Round-tripping through Long normalizes the text, so "000100" becomes
                        // "100"; the tax-free amount below is handled the same way.
                        list.add(String.valueOf(Long.valueOf(taxAmount).longValue()));
                        list.add("KOVAN");
                        String freeAmount = intent2.getStringExtra("rtn_FreeAmt");
                        Intrinsics.checkNotNull(freeAmount);
                        list.add(String.valueOf(Long.valueOf(freeAmount).longValue()));
                        String appCardNumber = intent2.getStringExtra("rtn_AppCardNum");
                        Intrinsics.checkNotNull(appCardNumber);
                        list.add(appCardNumber);
                        list.add(easyPayCode);
                        list.toString();
                        DebugLog.log();

                        Intent resultIntent = new Intent();
                        // numberText must be set on the screen before the reply arrives; otherwise
                        // Kotlin's uninitialized-property exception is thrown and no result is
                        // set.
                        String numbertext = activityPayAuth.numberText;
                        if (numbertext == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                            throw null;
                        }
                        resultIntent.putExtra("numbertext", numbertext);
                        resultIntent.putExtra("data", list);
                        String vatText = intent2.getStringExtra("rtn_TaxNum");
                        Intrinsics.checkNotNull(vatText);
                        // The long tax and tax-free amounts are narrowed to int for the "vatamt"
                        // and "netamt" extras.
                        resultIntent.putExtra("vatamt", (int) Long.valueOf(vatText).longValue());
                        String netText = intent2.getStringExtra("rtn_FreeAmt");
                        Intrinsics.checkNotNull(netText);
                        resultIntent.putExtra("netamt", (int) Long.valueOf(netText).longValue());
                        // The result code is the "resultCode" extra of the screen's own launching
                        // intent. Only when that extra is absent does the cancel flag matter,
                        // giving 2500 for an approval and 2503 for a cancellation.
                        if (!booleanExtra) {
                            activityPayAuth.setResult(activityPayAuth.getIntent().getIntExtra("resultCode", 2500), resultIntent);
                        } else {
                            activityPayAuth.setResult(activityPayAuth.getIntent().getIntExtra("resultCode", 2503), resultIntent);
                        }
                        activityPayAuth.hideProgress();
                        // setResult has already run, so the result is in place before
                        // finishActivity closes the screen.
                        activityPayAuth.finishActivity();
                    } else {
                        String failedCode = intent2.getStringExtra("rtn_LEDCode");
                        Intrinsics.checkNotNull(failedCode);
                        // Code 8325, or the server message "기취소거래", counts as an already-cancelled
                        // transaction and only shows a timed notice. Any other failure shows an
                        // alert composed from "[", the code, "] " and the server message. In both
                        // cases the screen is neither given a result nor finished.
                        if (!failedCode.equals("8325") && !"기취소거래".equals(intent2.getStringExtra("rtn_ServerMsg1"))) {
                            String errorMessage = StringFormatter.concat("[", intent2.getStringExtra("rtn_LEDCode"), "] ",
                                    intent2.getStringExtra("rtn_ServerMsg1"));
                            activityPayAuth.logMessage("[VPOS] 통합페이.취소.오류: " + errorMessage);
                            activityPayAuth.hideProgress();
                            CustomActivity.showAlert(activityPayAuth, 9999, errorMessage, "", true, false, null, null, 224);
                        } else {
                            // 이미 취소된 거래
                            activityPayAuth.hideProgress();
                            // The notice uses id 8732 and a duration of 8000 ms; 8732 is also the
                            // result code that the default branch treats as an end signal.
                            CustomActivity.showTimedAlert(activityPayAuth, 8732, "통합페이 기취소 진행", 8000L, false, 24);
                        }
                    }
                    // A 200 ms pause on the calling thread follows either outcome of a payType 1
                    // reply; an interrupt is only printed.
                    try {
                        Thread.sleep(200L);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    return;
                } else if (i2 == 2) {
                    // 3. recvByte 전문 응답 처리

                    byte[] byteArrayExtra = intent.getByteArrayExtra("recvByte");
                    // Raw bytes under "recvByte" are parsed into a fixed record. With no bytes, or
                    // a result code other than -1 or 0, nothing further happens.
                    FixedRecord fixedRecord = new FixedRecord();
                    if (byteArrayExtra != null) {
                        fixedRecord.parse(byteArrayExtra);

                        boolean booleanExtra2 = intent.getBooleanExtra("cancel", false);

                        if (resultCode == -1) {
                            // The screen receives the parsed record, the raw result code and the
                            // outer cancel flag, and decides the outcome itself.
                            activityPayAuth.handleKsnetResponse(fixedRecord, -1, booleanExtra2);
                            return;
                        } else if (resultCode == 0) {
                            activityPayAuth.handleKsnetResponse(fixedRecord, 0, booleanExtra2);
                            return;
                        } else {
                            return;
                        }
                    }
                    return;
                } else if (i2 != 3) {
                    return;
                } else {
                    // 4. status/result 응답 처리

                    boolean booleanExtra3 = intent.getBooleanExtra("cancel", false);
                    String stringExtra = intent.getStringExtra("status");

                    // The nested intent is required. On OK the status passed on is the literal
                    // "success"; on cancel it is the reply's "status" extra, which is null when
                    // absent.
                    Intent extraParcelable = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getExtraParcelable(intent) : intent.getParcelableExtra("result");
                    if (extraParcelable == null) return;


                    if (resultCode == -1) {
                        activityPayAuth.handlePaymentResult(extraParcelable, booleanExtra3, "success");
                        return;
                    } else if (resultCode == 0) {
                        activityPayAuth.handlePaymentResult(extraParcelable, booleanExtra3, stringExtra);
                        return;
                    } else {
                        return;
                    }
                }

            // Every $r8$classId other than 0 lands here and handles a barcode-scan reply for the
            // same screen.
            default:
                ActivityResult result2 = (ActivityResult) obj;
                int i3 = ActivityPayAuth.NONE_CODE;
                Intrinsics.checkNotNullParameter(result2, "result");
                Intent intent3 = result2.getData();
                if (intent3 == null) {
                    return;
                }
                intent3.getIntExtra("reqeustCode", -1);
                ActivityPayAuth activityPayAuth2 = this.payActivity;
                String str3 = activityPayAuth2.screenTitle;
                DebugLog.log();
                // Progress is hidden only after a data intent is confirmed, so an empty scan reply
                // leaves it as it was.
                activityPayAuth2.hideProgress();
                int i4 = result2.getResultCode();
                // On OK, the scanned "result" text must be present or checkNotNull throws. The
                // text is only logged; what follows depends on the screen's launch cancel flag and
                // the stored vandiv setting.
                if (i4 == -1) {
                    String stringExtra2 = intent3.getStringExtra("result");
                    Intrinsics.checkNotNull(stringExtra2);
                    String str4 = "BARCODESCAN.결과: " + stringExtra2;
                    DebugLog.log();
                    // The cancel flag comes from the screen's own launching intent, not the scan
                    // reply, and is passed as true to whichever flow starts.
                    if (activityPayAuth2.getIntent().getBooleanExtra("cancel", false)) {
                        SharedPreferences sharedPreferences = activityPayAuth2.preferences;
                        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                        // vandiv 2 and 4 each start a different payment flow. A value of 0, which
                        // is the default when unset, or any other value ends handling after the
                        // scan.
                        int i5 = sharedPreferences.getInt("vandiv", 0);
                        if (i5 != 2) {
                            if (i5 != 4) {
                                return;
                            }
                            activityPayAuth2.startKftcPayment(true);
                            return;
                        }
                        activityPayAuth2.startKovanPayment(true);
                        return;
                    }
                    SharedPreferences sharedPreferences2 = activityPayAuth2.preferences;
                    Intrinsics.checkNotNullParameter(sharedPreferences2, "sharedPreferences");
                    // Same vandiv routing as above, but the flow starts in normal, non-cancel
                    // mode.
                    int i6 = sharedPreferences2.getInt("vandiv", 0);
                    if (i6 != 2) {
                        if (i6 != 4) {
                            return;
                        }
                        activityPayAuth2.startKftcPayment(false);
                        return;
                    }
                    activityPayAuth2.startKovanPayment(false);
                    return;
                } else if (i4 == 0) {
                    // A canceled scan hides progress only when its "result" text is exactly
                    // "cancel"; a missing text throws.
                    String stringExtra3 = intent3.getStringExtra("result");
                    Intrinsics.checkNotNull(stringExtra3);
                    if (!stringExtra3.equals("cancel")) {
                        return;
                    }
                    activityPayAuth2.hideProgress();
                    return;
                } else if (i4 == 8732 && intent3.getBooleanExtra("end", true)) {
                    activityPayAuth2.setResult(2305, new Intent());
                    activityPayAuth2.finishActivity();
                    return;
                } else {
                    return;
                }
        }
    }
}
