/*
 * Runs a card or cash-receipt transaction by starting the external DAOU popup activity and
 * handling its reply. onCreate copies the amounts, trade number and cancel data from the launching
 * intent into fields. For a known type and approval-code pair it then calls prepareDaouIntent,
 * which builds an explicit intent into daouIntent and hands control to a callback. launchDaou
 * starts that intent through the launcher registered in the constructor, so prepareDaouIntent must
 * run first. handleDaouError reports a failed reply, and the exit paths shown finish through
 * finishWithResult, which closes the activity without a transition animation.
 */
package com.tellevex.unionlite.activity.payment;

import kotlin.LazyKt;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;

import app.binding.LottieBinding;
import app.download.SalesDataUtils;
import app.payment.callback.DaouCardApprovalCallback;
import app.payment.callback.DaouPaymentCallback;
import app.pos.AppUtils;
import app.query.JsonValues;
import app.session2.BindingFactory;
import app.ui.base.CustomActivity;
import result.ResultDispatcher;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import app.callback.ResultCallback;
import app.text.StringFormatter;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.log.DebugLog;
import kotlin.Lazy;

import java.nio.charset.Charset;

public final class DaouPayment extends CustomActivity {
    /**
     * 0 is the value of Activity.RESULT_CANCELED, so every setResult here reports that code and
     * the outcome travels only in the intent extras.
     */
    public static final int DEFAULT_RESULT_CODE = 0;

    public final String logTag = "[DAOU_ANDAGENT_PAYMENT]";

    /**
     * Built lazily by BindingFactory and first read in onCreate, where its rootLayout becomes the
     * content view.
     */
    public final Lazy binding10;
    /**
     * These defaults apply only until onCreate; a missing extra is then stored as the text "null",
     * because String.valueOf on a null String returns "null".
     */
    public String tradeNo = "";
    public String payAmount = "0";
    public String vatAmount = "0";
    public String type = "";
    public String approvalCode = "";
    public String cashReceiptNo = "";
    public String cancelNo = "";
    public String cancelDate = "";
    public String cancelFlag = "";
    public String allotment = "00";
    public String divisionType = "1";
    /**
     * Set only by prepareDaouIntent; reading it through getDaouIntent before that throws.
     */
    public Intent daouIntent;
    /**
     * Written by launchDaou as 8728 or 8727 just before each launch.
     */
    public int requestCode;
    public final String daouPackageName = "com.daoudata.module.daouvp";
    public final String daouActivityClassName = "com.daoudata.module.daouvp.PopupActivity";
    public boolean isCard;
    /**
     * Registered during construction because AndroidX only accepts registerForActivityResult
     * before the activity reaches STARTED; results are routed to ResultDispatcher.
     */
    public final ActivityResultLauncher<Intent> launcher;

    public DaouPayment() {
        this.binding10 = LazyKt.lazy(new BindingFactory(21, this));
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultDispatcher(15, this));
    }

    // Maps the division type to DAOU's numeric code, or to its letter code when letterCode is set.
    public static final String resolveDivisionCode(DaouPayment daouPayment, boolean letterCode) {
        // "2" survives only when letterCode is false and divisionType is exactly "2"; for example
        // "1" gives "1", "2" gives "2", and "9" or "null" gives "3".
        String code = "2";
        if (!letterCode) {
            String division = daouPayment.divisionType;
            if (Intrinsics.areEqual(division, "1")) {
                code = "1";
            } else if (!Intrinsics.areEqual(division, "2")) {
                code = "3";
            }
        } else {
            String division = daouPayment.divisionType;
            code = Intrinsics.areEqual(division, "1") ? "A" : Intrinsics.areEqual(division, "2") ? "B" : "C";
        }
        return code;
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    /**
     * When z is false the result is left as previously set, which lets handleDaouError keep its
     * own reply intent. Any exception from setResult, the transition override or finish is
     * swallowed.
     */
    public final void finishWithResult(boolean z) {
        try {
            if (z) {
                setResult(DEFAULT_RESULT_CODE, new Intent());
            }
            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * z selects the request code stored in requestCode before the launch. Each failure path shows
     * alert 8729 and finishes with an empty result.
     */
    public final void launchDaou(boolean z) {
        String str = this.tag;
        AppUtils appUtils = this.repository;
        try {
            logAlert("daouLauncher(DAOU_INTENT)");
            requestCode = z ? 8728 : 8727;
            this.launcher.launch(getDaouIntent());
            overridePendingTransition(0, 0);
        } catch (ActivityNotFoundException e) {
            DebugLog.log();
            logAlert("DAOU.AP 미설치");
            CustomActivity.showTimeoutAlert$default(this, 8729, appUtils.getNotInstalledMessage(), 0L, false, 28);
            finishWithResult(true);

        } catch (RuntimeException e2) {
            DebugLog.log();
            logAlert(str + "-sendDAOU-Ap" + this.type + ": " + e2);
            CustomActivity.showTimeoutAlert$default(this, 8729, appUtils.getErrorMessage(), 0L, false, 28);

            finishWithResult(true);
        } catch (Exception e) {
            DebugLog.log();
            logAlert(JsonValues.joinFive(str, "-sendDAOU-Ap", this.type, ": ", SalesDataUtils.stackTraceToString(e)));
            CustomActivity.showTimeoutAlert$default(this, 8729, appUtils.getErrorMessage(), 0L, false, 28);

            finishWithResult(true);
        }
    }

    /**
     * throwUninitializedPropertyAccessException always throws, so this method either returns a
     * non-null intent or throws.
     */
    public final Intent getDaouIntent() {
        Intent intent = this.daouIntent;
        if (intent != null) {
            return intent;
        }
        Intrinsics.throwUninitializedPropertyAccessException("DAOU_INTENT");
        return null;
    }

    /**
     * Reads the "result" extra as a 4-character response code followed by the message: "ABCDmsg"
     * gives "ABCD" and "msg". A null intent, or one without extras, shows the error alert and
     * finishes with the empty result. A missing "result" throws from the null check. An empty
     * bundle returns without finishing. A result shorter than 4 characters throws from substring.
     */
    public final void handleDaouError(Intent intent) {
        BaseBundle extras;
        if (intent != null) {
            extras = intent.getExtras();
        } else {
            extras = null;
        }
        if (extras == null) {
            CustomActivity.showTimeoutAlert$default(this, 8729, this.repository.getErrorMessage(), 0L, false, 28);
            finishWithResult(true);
            return;
        }

        if (!extras.isEmpty()) {
            String string = extras.getString("result");
            Intrinsics.checkNotNull(string);
            String str = this.logTag;
            logAlert(str + ": [handleDaouError]응답전문: " + string);

            // Splits the reply text, for example "1092ok" into code "1092" and message "ok".
            String substring = string.substring(0, 4);
            Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
            String substring2 = string.substring(4);
            Intrinsics.checkNotNullExpressionValue(substring2, "substring(...)");
            byte[] bArr = new byte[4];
            byte[] bArr2 = new byte[67];

            Intent intent2 = new Intent();
            // Matches "1092" anywhere in the full reply, message included, not only in the code
            // part. The raw reply goes back with status "fail", and finishWithResult(false) keeps
            // this intent as the result.
            if (StringsKt.contains(string, "1092", false)) {
                intent2.putExtra("result", string);
                intent2.putExtra("status", "fail");
                setResult(DEFAULT_RESULT_CODE, intent2);
                finishWithResult(false);
            } else {
                String str2 = "응답코드 : " + substring;
                str2 = str2 + ", 응답메시지 : " + substring2;
                DebugLog.log();
                String errorMessage = this.repository.getErrorMessage();
                str2 = substring;
                String str3 = substring2;
                if (str2.length() == 0 && str3.length() == 0) {
                    str2 = "-99";
                    try {
                        Charset forName = Charset.forName("euc-kr");
                        Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
                        str2 = new String(bArr, forName);
                    } catch (Exception unused) {
                    }
                    str3 = errorMessage;
                    try {
                        Charset forName2 = Charset.forName("euc-kr");
                        Intrinsics.checkNotNullExpressionValue(forName2, "forName(...)");
                        str3 = new String(bArr2, forName2);
                    } catch (Exception unused2) {
                    }
                }
                logAlert(JsonValues.joinFive(str, ": 신용카드/현금영수증.승인/취소.거절/오류: ", str2, " ", str3));
                // The alert text is the code, a space and the trimmed message, for example "ABCD
                // msg".
                CustomActivity.showTimeoutAlert$default(this, 8729, StringFormatter.join(str2, " ", StringsKt.trim((CharSequence) str3).toString()), 0L, false, 28);
                finishWithResult(true);
            }
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        setContentView(((LottieBinding) this.binding10.getValue()).rootLayout);

        // A missing "type" becomes "null" and matches neither branch below, so no intent is
        // prepared.
        this.type = String.valueOf(getIntent().getStringExtra("type"));
        this.approvalCode = String.valueOf(getIntent().getStringExtra("apprCode"));
        this.payAmount = String.valueOf(getIntent().getStringExtra("payAmt"));
        this.vatAmount = String.valueOf(getIntent().getStringExtra("vatAmt"));
        this.tradeNo = String.valueOf(getIntent().getStringExtra("tNo"));
        String str = this.type;
        if (Intrinsics.areEqual(str, "card")) {
            // Cancel number, cancel date and allotment are read only for card approval code
            // "0400".
            if (Intrinsics.areEqual(this.approvalCode, "0400")) {
                String stringExtra4 = String.valueOf(getIntent().getStringExtra("isCancelNo"));
                String stringExtra5 = String.valueOf(getIntent().getStringExtra("isCancelDate"));
                String stringExtra6 = String.valueOf(getIntent().getStringExtra("allot"));
                this.cancelNo = stringExtra4;
                this.cancelDate = stringExtra5;
                this.allotment = stringExtra6;
            }
        } else if (Intrinsics.areEqual(str, "cash")) {
            // Division and receipt number are trimmed, so " 1 " compares equal to "1" in
            // resolveDivisionCode.
            this.divisionType = StringsKt.trim((CharSequence) String.valueOf(getIntent().getStringExtra("div"))).toString();
            this.cashReceiptNo = StringsKt.trim((CharSequence) String.valueOf(getIntent().getStringExtra("pNo"))).toString();
            this.isCard = getIntent().getBooleanExtra("isCard", false);
            this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
            this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
            this.cancelFlag = String.valueOf(getIntent().getStringExtra("isCancelFlag"));
        }
        // Only "0100" and "0400" for card and "0200" and "0420" for cash prepare an intent; any
        // other code leaves the activity open with nothing started. The 0/1 argument chooses the
        // callback's variant, and cash callbacks also receive isCard.
        if (Intrinsics.areEqual(this.type, "card")) {
            String str2 = this.approvalCode;
            if (Intrinsics.areEqual(str2, "0100")) {
                prepareDaouIntent(new DaouCardApprovalCallback(this, 0));
            } else if (Intrinsics.areEqual(str2, "0400")) {
                prepareDaouIntent(new DaouCardApprovalCallback(this, 1));
            }
        } else if (Intrinsics.areEqual(this.type, "cash")) {
            String str3 = this.approvalCode;
            if (Intrinsics.areEqual(str3, "0200")) {
                boolean z = this.isCard;
                prepareDaouIntent(new DaouPaymentCallback(this, z, 0));
            } else if (Intrinsics.areEqual(str3, "0420")) {
                boolean z2 = this.isCard;
                prepareDaouIntent(new DaouPaymentCallback(this, z2, 1));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Routing through finishWithResult means an exception thrown here is swallowed.
        finishWithResult(true);
    }

    /**
     * A new intent is built on every call. Flag 65536 is Intent.FLAG_ACTIVITY_NO_ANIMATION, and
     * setClassName aims it at the DAOU package and popup activity. The callback gets 1 after the
     * intent is ready, or 2 if any step threw.
     */
    public final void prepareDaouIntent(ResultCallback callback) {
        try {
            daouIntent = new Intent();
            getDaouIntent().addFlags(65536);
            getDaouIntent().setClassName(daouPackageName, daouActivityClassName);
            callback.onResult(1);
        } catch (Exception e) {
            callback.onResult(2);
        }
    }

    /** The name the DAOU request builder uses for resolveDivisionCode. */
    public static final String mapPaymentType(DaouPayment daouPayment, boolean letterCode) {
        return resolveDivisionCode(daouPayment, letterCode);
    }
}
