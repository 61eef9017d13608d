/*
 * Runs one KOVAN VPOS card, easy-payment or cash-receipt request for the activity that started it,
 * then hands back the result. onCreate copies the amounts, approval code and cancel references
 * from the launching intent. It then chooses approval or cancellation from the type and approval
 * code, and passes an intent built by VposAuthLauncher.buildAuthIntent to launchKovanIntent, which
 * starts the external app through kovanLauncher. handleResult logs a rejected or failed reply and,
 * under PG pre-payment, resends once with the flag cleared; otherwise it returns the reply with a
 * cancel flag and finishes.
 */
package com.tellevex.unionlite.activity.payment;

import app.log.DebugLog;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.binding.LottieBinding;

import app.download.SalesDataUtils;

import app.packet.VposAuthLauncher;

import app.pos.AppUtils;

import app.prefs.SharedPreferencesUtils;

import app.query.JsonValues;

import app.session2.BindingFactory;

import app.ui.base.CustomActivity;

import app.ui.click.LauncherCallback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import java.util.Objects;

import kotlin.Lazy;

public final class KovanPayment extends CustomActivity {
    public static final int $stable = 0;
    /**
     * Set in onCreate only for card requests when "vandiv" is 11, and cleared in handleResult
     * before the single resend, so a second failure falls through to finishing instead of looping.
     */
    public boolean pgPaymentFlag;
    // 8731 for an approval, 8732 for a cancellation
    public int requestCode;
    public final String TAG = "[KOVAN_VPOS_PAYMENT]";
    /**
     * Expected to be "card", "pay" or "cash"; it selects both the extras read and the request sent
     * in onCreate, and the label used in error logs.
     */
    public String payType = "";
    public String payAmount = "";
    public String vatAmount = "";
    public String netAmount = "";
    public String cardNo = "";
    public String apprCode = "";
    public String cancelNo = "";
    public String cancelDate = "";
    public String allot = "";
    /**
     * Stays empty and is passed only by the "pay"/"Q0" approval; every other request passes null
     * in that position.
     */
    public final String extraInfo = "";
    public int payTypeCode = -1;
    /**
     * Read from shared preferences while the activity object is constructed, so a change to
     * "vanTrmnlNo" takes effect only for a new instance.
     */
    public final String vanTerminalNo = SharedPreferencesUtils.getPrefString(this.sharedPreferences, "sharedPreferences", "vanTrmnlNo", "");
    public final String vanBusinessNo = SharedPreferencesUtils.getPrefString(this.sharedPreferences, "sharedPreferences", "vanBizrno", "");
    /**
     * Created on first access, which is the setContentView call in onCreate.
     */
    public final Lazy binding$delegate = LazyKt.lazy(new BindingFactory(26, this));
    /**
     * Registered as a field initializer because AndroidX requires registerForActivityResult before
     * the activity reaches STARTED; registering later, for example in a click handler, throws.
     */
    public final ActivityResultLauncher<Intent> kovanLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(18, this));

    @Override
    public final String getTag() {
        return this.TAG;
    }

    /**
     * Builds a log line "[LEDCode] ServerMsg1" from the reply, falling back to "I" if reading the
     * extras throws, and to an empty line when the intent is null. A null intent leaves the code
     * empty, so it counts as a non-8001 failure for the resend check.
     */
    public final void handleResult(Intent intent, boolean z) {
        String str = "";
        String str2 = "";
        String str4;
        if (intent != null) {
            String stringExtra = "";
            try {
                stringExtra = intent.getStringExtra("rtn_LEDCode");
                if (stringExtra == null) {
                    stringExtra = "";
                }
                String stringExtra2 = intent.getStringExtra("rtn_ServerMsg1");
                if (stringExtra2 != null) {
                    str2 = stringExtra2;
                }
                str4 = "[" + stringExtra + "] " + str2;
            } catch (Exception unused) {
                str4 = "I";
            }
            str = stringExtra;
        } else {
            str4 = "";
        }
        // A "9999" code shows a timeout alert with the server message, but handling continues, so
        // the resend or finish below still runs.
        if (str.equals("9999")) {
            showTimeoutAlert$default(this, 9999, str2, 10000L, false, 24);
        }
        // Maps "card" to the credit card label and "pay" to the easy-payment label; any other
        // type, including "cash", is logged as a cash receipt.
        String str5 = Intrinsics.areEqual(this.payType, "card") ? "신용카드" : Intrinsics.areEqual(this.payType, "pay") ? "간편결제" : "현금영수증";
        logAlert(this.TAG + ": [" + str5 + "].승인/취소.거절/오류: " + str4);
        logAlert(this.TAG + ": errorIntent: " + (intent != null ? intent.getExtras() : null) + ", isCancel: " + z);
        // With PG pre-payment enabled, a failed request is sent once more directly to the VAN
        if (this.sharedPreferences.getInt("vandiv", 0) == 11 && !str.equals("8001") && this.pgPaymentFlag) {
            logAlert("*[KOVAN] 코밴 에러: PG선결제 여부: " + this.pgPaymentFlag + ", VAN 자동 승인 요청. 금액: " + this.payAmount + ", 부가세: " + this.vatAmount);
            // Cleared before resending so buildAuthIntent receives false and the next failure is
            // not resent again; z keeps the resend the same kind (cancel or approval) as the
            // failed request.
            this.pgPaymentFlag = false;
            if (z) {
                sendCancelRequest();
                return;
            } else {
                sendPaymentRequest();
                return;
            }
        }
        // The caller gets the raw reply under "result" and the kind of request under "cancel",
        // with result code 0, which is Activity.RESULT_CANCELED.
        Intent intent2 = new Intent();
        intent2.putExtra("result", intent);
        intent2.putExtra("cancel", z);
        Bundle extras = intent2.getExtras();
        Objects.toString(intent);
        Objects.toString(extras);
        DebugLog.log();
        setResult(0, intent2);
        applyTransition();
        // Passing 0 for both animations suppresses the exit animation, matching the call in
        // onCreate.
        overridePendingTransition(0, 0);
        DebugLog.log();
        finish();
    }

    /**
     * z decides whether the request is logged as a cancellation or an approval. Every failure to
     * start the external app shows alert 8733 and leaves this activity open.
     */
    public final void launchKovanIntent(Intent intent, boolean z) {
        String str;
        String str2 = this.logPrefix;
        AppUtils appUtils = this.repository;
        try {
            logAlert("startActivityForResult(KOVAN_INTENT)");
            if (z) {
                // Recorded before launch, so it reflects this request even if launch throws.
                this.requestCode = 8732;
            } else {
                this.requestCode = 8731;
            }
            this.kovanLauncher.launch(intent);
        } catch (ActivityNotFoundException unused) {
            str = "KOVAN.VPOS 미설치";
            logAlert(str);
            showTimeoutAlert$default(this, 8733, appUtils.kovanAppNotFound(), 0L, false, 28);
        } catch (RuntimeException e) {
            str = str2 + "-sendKOVAN-VPOS" + this.payType + ": " + e;
            logAlert(str);
            showTimeoutAlert$default(this, 8733, appUtils.errorMessage(), 0L, false, 28);
        } catch (Exception e2) {
            str = JsonValues.joinFive(str2, "-sendKOVAN-VPOS", this.payType, ": ", SalesDataUtils.stackTraceToString(e2));
            logAlert(str);
            showTimeoutAlert$default(this, 8733, appUtils.errorMessage(), 0L, false, 28);
        }
    }

    public final void sendPaymentRequest() {
        SharedPreferences sharedPreferences2 = VposAuthLauncher.preferences;
        // Approval carries empty cancel date, cancel number and card number. It passes the current
        // pgPaymentFlag, which is false when this runs as the resend.
        launchKovanIntent(VposAuthLauncher.buildAuthIntent(this.apprCode, this.allot, this.payAmount, "", "", "", this.vatAmount, this.netAmount, (String) null, this.vanTerminalNo, this.vanBusinessNo, this.pgPaymentFlag, 4608), false);
    }

    public final void sendCancelRequest() {
        SharedPreferences sharedPreferences2 = VposAuthLauncher.preferences;
        // Identical to sendPaymentRequest except for the cancel date and number from onCreate and
        // the cancel flag given to launchKovanIntent.
        launchKovanIntent(VposAuthLauncher.buildAuthIntent(this.apprCode, this.allot, this.payAmount, this.cancelDate, this.cancelNo, "", this.vatAmount, this.netAmount, (String) null, this.vanTerminalNo, this.vanBusinessNo, this.pgPaymentFlag, 4608), true);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        setContentView(((LottieBinding) this.binding$delegate.getValue()).rootLayout);
        // String.valueOf on a missing extra yields the text "null", not an empty string, so absent
        // amounts or codes reach buildAuthIntent as "null".
        this.payType = String.valueOf(getIntent().getStringExtra("type"));
        this.apprCode = String.valueOf(getIntent().getStringExtra("apprCode"));
        this.payAmount = String.valueOf(getIntent().getStringExtra("payAmt"));
        this.vatAmount = String.valueOf(getIntent().getStringExtra("vatAmt"));
        this.netAmount = String.valueOf(getIntent().getStringExtra("netAmt"));
        this.allot = String.valueOf(getIntent().getStringExtra("allot"));
        this.payTypeCode = getIntent().getIntExtra("paytype", -1);
        this.pgPaymentFlag = this.sharedPreferences.getInt("vandiv", 0) == 11 && Intrinsics.areEqual(this.payType, "card");
        String str = this.payType;
        // Each hash branch is confirmed with equals, so only "pay", "card" or "cash" match; any
        // other type skips both switches.
        int hashCode = str.hashCode();
        if (hashCode != 110760) {
            if (hashCode != 3046160) {
                if (hashCode == 3046195 && str.equals("cash")) {
                    // The cash-receipt number is trimmed because it is sent as-is in the
                    // card-number position. The cancel references are read for every cash request,
                    // approval or not.
                    this.cardNo = StringsKt.trim((CharSequence) String.valueOf(getIntent().getStringExtra("pNo"))).toString();
                    getIntent().getBooleanExtra("isCard", false);
                    this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
                    this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
                }
            } else if (str.equals("card") && Intrinsics.areEqual(this.apprCode, "S1")) {
                this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
                this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
            }
        } else if (str.equals("pay")) {
            String str2 = this.apprCode;
            // Only "Q1" reaches this branch, so cancel references are read only for easy-payment
            // cancellations.
            if (!Intrinsics.areEqual(str2, "Q0") && Intrinsics.areEqual(str2, "Q1")) {
                this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
                this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
            }
        }
        String str3 = this.payType;
        int hashCode2 = str3.hashCode();
        if (hashCode2 != 110760) {
            if (hashCode2 != 3046160) {
                if (hashCode2 == 3046195 && str3.equals("cash")) {
                    // "41" approves and "42" cancels a cash receipt. Both pass false for the PG
                    // flag, so handleResult never resends cash requests.
                    if (Intrinsics.areEqual(this.apprCode, "41")) {
                        SharedPreferences sharedPreferences2 = VposAuthLauncher.preferences;
                        launchKovanIntent(VposAuthLauncher.buildAuthIntent(this.apprCode, this.allot, this.payAmount, "", "", this.cardNo, this.vatAmount, this.netAmount, (String) null, this.vanTerminalNo, this.vanBusinessNo, false, 12800), false);
                    } else if (Intrinsics.areEqual(this.apprCode, "42")) {
                        SharedPreferences sharedPreferences3 = VposAuthLauncher.preferences;
                        launchKovanIntent(VposAuthLauncher.buildAuthIntent(this.apprCode, this.allot, this.payAmount, this.cancelDate, this.cancelNo, this.cardNo, this.vatAmount, this.netAmount, (String) null, this.vanTerminalNo, this.vanBusinessNo, false, 12800), true);
                    }
                }
            } else if (str3.equals("card")) {
                String str4 = this.apprCode;
                // Any approval code other than "S0" or "S1" (or "Q0"/"Q1" for pay, "41"/"42" for
                // cash) sends nothing, and the activity stays open with its empty layout.
                if (Intrinsics.areEqual(str4, "S0")) {
                    sendPaymentRequest();
                } else if (Intrinsics.areEqual(str4, "S1")) {
                    sendCancelRequest();
                }
            }
        } else if (str3.equals("pay")) {
            String str5 = this.apprCode;
            if (Intrinsics.areEqual(str5, "Q0")) {
                SharedPreferences sharedPreferences4 = VposAuthLauncher.preferences;
                // Easy-payment approval uses a different final argument from the card requests and
                // is the only call passing extraInfo.
                launchKovanIntent(VposAuthLauncher.buildAuthIntent(this.apprCode, this.allot, this.payAmount, "", "", "", this.vatAmount, this.netAmount, this.extraInfo, this.vanTerminalNo, this.vanBusinessNo, false, 12288), false);
            } else if (Intrinsics.areEqual(str5, "Q1")) {
                SharedPreferences sharedPreferences5 = VposAuthLauncher.preferences;
                launchKovanIntent(VposAuthLauncher.buildAuthIntent(this.apprCode, this.allot, this.payAmount, this.cancelDate, this.cancelNo, "", this.vatAmount, this.netAmount, (String) null, this.vanTerminalNo, this.vanBusinessNo, false, 12800), true);
            }
        }
    }

    /** TAG by the name launchKovanIntent logs with. */
    public final String logPrefix = TAG;
}
