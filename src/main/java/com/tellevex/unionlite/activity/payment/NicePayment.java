/*
 * Turns the payment extras this activity was started with into one separator-delimited request
 * string and hands it, inside an intent, to an external card-terminal app. onCreate reads the
 * extras into the string fields and picks one of four message layouts by payType and approvalCode.
 * It passes the text to buildNiceIntent, which stores it in niceIntent and reports success or
 * failure to a NiceCallback. launchNice must run after that, because it launches the stored intent
 * through activityLauncher. A launch failure shows an alert and ends the activity with a cancelled
 * result through finishWithResult.
 */
package com.tellevex.unionlite.activity.payment;

import kotlin.LazyKt;
import app.ui.base.CustomActivity;
import app.binding.LottieBinding;
import app.payment.callback.NiceCallback;
import click.ActivityResultHandler;
import app.download.SalesDataUtils;
import app.log.DebugLog;
import app.pos.AppUtils;
import app.query.JsonValues;
import app.callback.ResultCallback;
import app.session2.BindingFactory;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import kotlin.Lazy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

public final class NicePayment extends CustomActivity {

    public static final int DEFAULT_CODE = 0;

    public boolean pendingFlag;
    public Intent niceIntent;
    /**
     * Set by launchNice: 8722 when isCancel is true, otherwise 8721.
     */
    public int requestCode;

    public boolean isCard;

    public final String logTag = "[NICE_ANDAGENT_PAYMENT]";

    public String payAmount = "0";
    public String vatAmount = "0";
    /**
     * Sits at field index 13 (counting from 0) in each of the four request layouts built in
     * onCreate.
     */
    public final String reservedField = "0";
    public String personalNo = "";
    public String approvalCode = "";
    public String cancelNo = "";
    public String cancelDate = "";
    public String payType = "";
    public String installment = "00";
    public String division = "1";

    // ASCII FS (0x1C) separates the fields of a NICE request message
    public final char fieldSeparator = 28;

    public final Lazy viewBinding = LazyKt.lazy(new BindingFactory(28, this));

    /**
     * Registered in a field initializer, so it is registered during construction, before the
     * activity starts, which registerForActivityResult requires; results go to an
     * ActivityResultHandler of kind 20.
     */
    public final ActivityResultLauncher<Intent> activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(20, this));

    @Override
    public final String getTag() {
        return this.logTag;
    }

    /**
     * Ends the activity with no exit animation. When cancelled is true it first sets
     * RESULT_CANCELED (0) with an empty intent; otherwise it leaves any earlier result alone.
     * Exceptions are swallowed, so the catch blocks and onDestroy that call it cannot fail here.
     */
    public final void finishWithResult(boolean cancelled) {
        try {
            if (cancelled) {
                setResult(0, new Intent());
            }
            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * The catch order matters: ActivityNotFoundException, raised when no app handles the intent,
     * is itself a RuntimeException and must be caught first to get the not-installed message. Each
     * branch shows a timeout alert with code 8723 and finishes with a cancelled result.
     */
    public final void launchNice(boolean isCancel) {
        String tag = this.tag;
        AppUtils repo = this.repository;
        try {
            logAlert("niceLauncher(NICE_INTENT)");
            requestCode = isCancel ? 8722 : 8721;

            ActivityResultLauncher<Intent> launcher = this.activityLauncher;
            Intent intent = this.niceIntent;
            // Reached when buildNiceIntent has not run yet; the
            // UninitializedPropertyAccessException thrown here is a RuntimeException, so it lands
            // in the generic-error branch below.
            if (intent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("NICE_INTENT");
                throw null;
            }
            launcher.launch(intent);
        } catch (ActivityNotFoundException e) {
            DebugLog.log();
            logAlert("NICE.ANDNVCAT 미설치");
            String msg = repo.niceAppNotFound();
            CustomActivity.showTimeoutAlert(this, 8723, msg, 0L, false, 28);
            finishWithResult(true);
        } catch (RuntimeException e2) {
            DebugLog.log();
            logAlert(tag + "-sendNICE-AndNvCat" + payType + ": " + e2);
            String msg = repo.errorMessage();
            CustomActivity.showTimeoutAlert(this, 8723, msg, 0L, false, 28);
            finishWithResult(true);
        } catch (Exception e3) {
            DebugLog.log();
            String stack = SalesDataUtils.stackTraceToString(e3);
            logAlert(JsonValues.joinFive(tag, "-sendNICE-AndNvCat", payType, ": ", stack));
            String msg = repo.errorMessage();
            CustomActivity.showTimeoutAlert(this, 8723, msg, 0L, false, 28);
            finishWithResult(true);
        }
    }

    /**
     * Builds a fresh intent with a fixed action, the request text as an extra and MIME type
     * text/plain, replacing any earlier niceIntent. The callback gets 1 when this succeeds and 2
     * if anything throws; nothing is launched here.
     */
    public final void buildNiceIntent(ResultCallback callback, String data) {
        try {
            niceIntent = new Intent();
            niceIntent.setAction("NICEVCAT");
            Intent intent = niceIntent;
            if (intent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("NICE_INTENT");
                throw null;
            }
            intent.putExtra("NVCATSENDDATA", data);
            intent = niceIntent;
            if (intent == null) {
                Intrinsics.throwUninitializedPropertyAccessException("NICE_INTENT");
                throw null;
            }
            intent.setType("text/plain");
            callback.onResult(1);
        } catch (Exception e) {
            callback.onResult(2);
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        setContentView(((LottieBinding) viewBinding.getValue()).rootLayout);

        Intent intent = getIntent();
        // Each string extra goes through String.valueOf, so a missing one becomes the text null
        // rather than a Java null, and that text is what lands in the message.
        payType = String.valueOf(intent.getStringExtra("type"));
        approvalCode = String.valueOf(intent.getStringExtra("apprCode"));
        payAmount = String.valueOf(intent.getStringExtra("payAmt"));
        vatAmount = String.valueOf(intent.getStringExtra("vatAmt"));
        intent.getStringExtra("tNo");

        String mode = "I";

        // Only payType card or cash with approvalCode 0200 or 0420 builds a request; any other
        // combination never calls buildNiceIntent.
        if (Intrinsics.areEqual(payType, "card")) {
            installment = String.valueOf(intent.getStringExtra("allot"));
            if (Intrinsics.areEqual(approvalCode, "0420")) {
                cancelNo = String.valueOf(intent.getStringExtra("isCancelNo"));
                cancelDate = String.valueOf(intent.getStringExtra("isCancelDate"));
            }
        } else if (Intrinsics.areEqual(payType, "cash")) {
            division = StringsKt.trim((CharSequence) String.valueOf(intent.getStringExtra("div"))).toString();
            personalNo = StringsKt.trim((CharSequence) String.valueOf(intent.getStringExtra("pNo"))).toString();
            isCard = intent.getBooleanExtra("isCard", false);
            cancelNo = String.valueOf(intent.getStringExtra("isCancelNo"));
            cancelDate = String.valueOf(intent.getStringExtra("isCancelDate"));
            intent.getStringExtra("isCancelFlag");
        }

        char fs = fieldSeparator;

        if (Intrinsics.areEqual(payType, "card")) {
            if (Intrinsics.areEqual(approvalCode, "0200")) {
                logAlert("카드승인요청.NICE-ANDNVCAT");
                // Card approval layout: 31 fields split by 30 separators. Counting from 0, field 0
                // is approvalCode, 1 is 10, 2 the mode, 3 the amount, 4 the VAT, 5 empty, 6 the
                // installment, 7 to 12 empty, 13 reservedField and 14 to 30 empty. The other three
                // layouts keep the same count and keep reservedField at 13, so an edit to a
                // separator run must preserve both.
                String sendData = approvalCode + fs + "10" + fs + mode + fs + payAmount + fs + vatAmount + fs + fs
                        + installment
                        + fs + fs + fs + fs + fs + fs + fs
                        + reservedField
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs;
                logAlert("카드승인요청.NICE-ANDNVCAT.요청전문: " + sendData);
                buildNiceIntent(new NiceCallback(this, 0), sendData);

            } else if (Intrinsics.areEqual(approvalCode, "0420")) {
                logAlert("카드취소요청.NICE-ANDNVCAT");
                // Needs cancelDate of at least 8 characters and keeps characters 2 to 7, e.g.
                // ABCDEFGH gives CDEFGH. A shorter value, including a missing extra read as null,
                // throws StringIndexOutOfBoundsException out of onCreate; the cash cancel branch
                // has the same rule.
                String cancelDateShort = cancelDate.substring(2, 8);
                Intrinsics.checkNotNullExpressionValue(cancelDateShort, "substring(...)");

                // Same frame as the approval layout, but fields 7 and 8 carry cancelNo and the
                // shortened date, so only five separators follow before reservedField.
                String sendData = approvalCode + fs + "10" + fs + mode + fs + payAmount + fs + vatAmount + fs + fs
                        + installment + fs + cancelNo + fs + cancelDateShort
                        + fs + fs + fs + fs + fs
                        + reservedField
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs;
                logAlert("카드취소요청.NICE-ANDNVCAT.요청전문: " + sendData);
                buildNiceIntent(new NiceCallback(this, 1), sendData);
            }
        } else if (Intrinsics.areEqual(payType, "cash")) {
            if (Intrinsics.areEqual(approvalCode, "0200")) {
                boolean card = isCard;
                logAlert("현금영수증승인요청.NICE-ANDNVCAT");
                String mode2 = card ? "I" : "P";

                String divCode;
                // Maps division to a two-digit code: 1 gives 01, 2 gives 02, and anything else,
                // including the text null from a missing extra, gives 03.
                if (Intrinsics.areEqual(division, "1")) divCode = "01";
                else if (Intrinsics.areEqual(division, "2")) divCode = "02";
                else divCode = "03";

                // Cash requests use 21 in field 1 and put divCode in field 6, where card requests
                // put the installment.
                String sendData = approvalCode + fs + "21" + fs + mode2 + fs + payAmount + fs + vatAmount + fs + fs
                        + divCode
                        + fs + fs + fs + fs + fs + fs
                        + (card ? "" : personalNo) + fs + reservedField
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs;
                logAlert("현금영수증승인요청.NICE-ANDNVCAT.요청전문: " + sendData);
                buildNiceIntent(new NiceCallback(this, 2), sendData);

            } else if (Intrinsics.areEqual(approvalCode, "0420")) {
                boolean card = isCard;
                logAlert("현금영수증취소요청.NICE-ANDNVCAT");
                String mode2 = card ? "I" : "P";

                String divCode;
                if (Intrinsics.areEqual(division, "1")) divCode = "01";
                else if (Intrinsics.areEqual(division, "2")) divCode = "02";
                else divCode = "03";

                String cancelDateShort = cancelDate.substring(2, 8);
                Intrinsics.checkNotNullExpressionValue(cancelDateShort, "substring(...)");

                // The four separators after the date keep the personal number at index 12, as in
                // the cash approval layout.
                String sendData = approvalCode + fs + "21" + fs + mode2 + fs + payAmount + fs + vatAmount + fs + fs
                        + divCode + fs + cancelNo + fs + cancelDateShort
                        + fs + fs + fs + fs
                        + (card ? "" : personalNo) + fs + reservedField
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs + fs + fs + fs
                        + fs + fs;
                logAlert("현금영수증취소요청.NICE-ANDNVCAT.요청전문: " + sendData);
                buildNiceIntent(new NiceCallback(this, 3), sendData);
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        finishWithResult(true);
    }
}
