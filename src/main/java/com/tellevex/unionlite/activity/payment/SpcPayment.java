package com.tellevex.unionlite.activity.payment;

import kotlin.LazyKt;
import app.callback.ResultCallback;

import app.download.BufferUtils;
import app.download.SalesDataUtils;
import app.payment.callback.SpcPaymentCallback;
import app.payment.callback.SpcResultCallback;
import app.payment.callback.SpcTaskRunner;
import app.pos.AppUtils;
import app.query.JsonValues;
import app.touch.PaymentMessages;
import app.ui.base.CustomActivity;
import app.binding.LottieBinding;

import androidx.activity.result.ActivityResultLauncher;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import app.log.DebugLog;

import kotlin.Lazy;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import java.net.URLEncoder;

public final class SpcPayment extends CustomActivity {
    public static final int DEFAULT_CODE = 0;
    public final String logTag = "[SPC_ANDAGENT_PAYMENT]";
    /**
     * Set by launchSpcPayment before each launch: 8752 for a cancel launch, 8751 otherwise.
     */
    public int requestCode;
    /**
     * Null until sendSpcRequest succeeds; read it through getSPC_INTENT, which throws instead of
     * returning null.
     */
    public Intent SPC_INTENT;
    /**
     * These defaults hold until onCreate overwrites them. A missing string extra becomes the
     * four-character text "null" because of String.valueOf, not an empty string.
     */
    public String payType = "";
    public String cancelNo = "";
    public String cancelDate = "";
    public String payAmount = "0";
    public String transactionNo = "";
    public String vatAmount = "0";
    public String paymentNo = "";
    public String apprCode = "";
    public boolean isCard;
    public String allotment = "00";
    public String division = "";
    public String cancelFlag = "";
    public final String spcUriBase = "o2vcat://tran";
    /**
     * Resolved on first use in onCreate; the binding's rootLayout becomes the whole screen.
     */
    public final Lazy viewBindingLazy = LazyKt.lazy(new SpcTaskRunner(0, this));
    public final ActivityResultLauncher<Intent> resultLauncher8;
    public final ActivityResultLauncher<Intent> spcLauncher;

    public SpcPayment() {
        // Both launchers are registered while the activity is being constructed, before it starts,
        // as the Activity Result API requires. Each gets its own SpcResultCallback, told apart by
        // the second argument; only spcLauncher is launched in this class.
        this.resultLauncher8 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpcResultCallback(this, 0));
        this.spcLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new SpcResultCallback(this, 1));
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    /**
     * With setResult true, reports RESULT_CANCELED (0) with an empty Intent to the caller.
     * overridePendingTransition(0, 0) suppresses the closing animation, and any exception is
     * swallowed so that the calls from onDestroy and the error paths cannot throw.
     */
    public final void finishWithResult(boolean setResult) {
        try {
            if (setResult) {
                setResult(0, new Intent());
            }
            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
        }
    }

    /**
     * Throws Kotlin's UninitializedPropertyAccessException when SPC_INTENT was never set, for
     * example when sendSpcRequest failed while building the URI; the throw null after it is never
     * reached.
     */
    public final Intent getSPC_INTENT() {
        Intent SPC_INTENT = this.SPC_INTENT;
        if (SPC_INTENT != null) {
            return SPC_INTENT;
        }
        Intrinsics.throwUninitializedPropertyAccessException("SPC_INTENT");
        throw null;
    }

    public final void sendSpcRequest(ResultCallback callback, StringBuffer sendMessage) {
        try {
            this.SPC_INTENT = new Intent("android.intent.action.VIEW", Uri.parse(this.spcUriBase + "?call_type=1&req_msg=" + URLEncoder.encode(sendMessage.toString(), "UTF-8")));
            getSPC_INTENT().setAction("android.intent.action.VIEW");
            callback.onResult(1);
        } catch (Exception ex) {
            callback.onResult(2);
        }
    }

    /**
     * If SPC_INTENT is unset, getSPC_INTENT throws a RuntimeException and the second handler below
     * runs.
     */
    public final void launchSpcPayment(boolean isCancel) {
        String tag = this.tag;
        AppUtils repository = this.repository;
        try {
            logAlert("spcLauncher(SPC_INTENT)");
            this.requestCode = isCancel ? 8752 : 8751;
            this.spcLauncher.launch(getSPC_INTENT());
        } catch (ActivityNotFoundException e) {
            DebugLog.log();
            logAlert("SPC.O2VCAT 미설치");
            CustomActivity.showTimeoutAlert$default(this, 8753, repository.getColumnA(), 0L, false, 28);
            finishWithResult(true);
        } catch (RuntimeException e) {
            DebugLog.log();
            logAlert(tag + "-sendSPC-O2Vcat" + this.payType + ": " + e);
            CustomActivity.showTimeoutAlert$default(this, 8753, repository.getErrorMessage(), 0L, false, 28);
            finishWithResult(true);
        } catch (Exception e) {
            DebugLog.log();
            logAlert(JsonValues.joinFive(tag, "-sendSPC-O2Vcat", this.payType, ": ", SalesDataUtils.stackTraceToString(e)));
            CustomActivity.showTimeoutAlert$default(this, 8753, repository.getErrorMessage(), 0L, false, 28);
            finishWithResult(true);
        }
    }

    /**
     * Reads the extras, sets the shared running flag, then builds and hands off at most one
     * request message, chosen by payType and apprCode. Any other combination of the two builds
     * nothing.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(((LottieBinding) this.viewBindingLazy.getValue()).rootLayout);
        // payType and apprCode choose the message below; payAmt, vatAmt and tNo are read for every
        // type.
        this.payType = String.valueOf(this.getIntent().getStringExtra("type"));
        this.apprCode = String.valueOf(this.getIntent().getStringExtra("apprCode"));
        this.payAmount = String.valueOf(this.getIntent().getStringExtra("payAmt"));
        this.vatAmount = String.valueOf(this.getIntent().getStringExtra("vatAmt"));
        this.transactionNo = String.valueOf(this.getIntent().getStringExtra("tNo"));

        String type = this.payType;
        if (Intrinsics.areEqual(type, "card")) {
            // allotment is read only for card; for cash it keeps its default "00", and no cash
            // layout sends it.
            this.allotment = String.valueOf(this.getIntent().getStringExtra("allot"));
            if (Intrinsics.areEqual(this.apprCode, "S1")) {
                // The cancel number and date are read only for a card with apprCode S1, the only
                // card layout that sends them.
                this.cancelNo = String.valueOf(this.getIntent().getStringExtra("isCancelNo"));
                this.cancelDate = String.valueOf(this.getIntent().getStringExtra("isCancelDate"));
            }
        } else if (Intrinsics.areEqual(type, "cash")) {
            // Division and payment number are trimmed because division is appended with no
            // padding, so stray spaces would shift every later field.
            this.division = StringsKt.trim((CharSequence) String.valueOf(this.getIntent().getStringExtra("div"))).toString();
            this.paymentNo = StringsKt.trim((CharSequence) String.valueOf(this.getIntent().getStringExtra("pNo"))).toString();
            this.isCard = this.getIntent().getBooleanExtra("isCard", false);
            this.cancelNo = String.valueOf(this.getIntent().getStringExtra("isCancelNo"));
            this.cancelDate = String.valueOf(this.getIntent().getStringExtra("isCancelDate"));
            String cancelFlag = String.valueOf(this.getIntent().getStringExtra("isCancelFlag"));
            // The raw isCancelFlag extra is mapped through SalesDataUtils.cancelTypeCode before
            // storage; only the C1 layout uses the result.
            this.cancelFlag = SalesDataUtils.cancelTypeCode(cancelFlag);
        }
        // Only the first start reports 1; while the flag is set, later starts report 2
        SpcPaymentCallback startCallback = new SpcPaymentCallback(this, 4);
        if (!PaymentMessages.isPaymentRunning) {
            PaymentMessages.isPaymentRunning = true;
            startCallback.onResult(1);
        } else {
            startCallback.onResult(2);
        }
        String payType = this.payType;
        // Every layout starts with apprCode and transactionNo, appended as they are, then
        // allotment for card or division for cash. Next comes the amount field from padLeft(9,
        // payAmount, "0"), then the VAT and filler fields built by the padding helpers.
        if (Intrinsics.areEqual(payType, "card")) {
            if (Intrinsics.areEqual(this.apprCode, "S0")) {
                logAlert("카드승인요청.SPC-O2VCAT");
                // In S0, only payAmount and vatAmount carry data after the allotment; everything
                // else is blank filler, ending in padLeft(300, "", " ").
                StringBuffer apdRBfData1 = new StringBuffer();
                apdRBfData1.append(this.apprCode);
                apdRBfData1.append(this.transactionNo);
                apdRBfData1.append(this.allotment);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(9, this.payAmount, "0"), "", "0", 9);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(9, this.vatAmount, "0"), "", " ", 12);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(6, "", " "), "", " ", 6);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(1, "", " "), "", " ", 1);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(12, "", " "), "", " ", 8);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(6, "", " "), "", " ", 6);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(1, "", " "), "", " ", 13);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(40, "", " "), "", " ", 1024);
                BufferUtils.appendWithPadding(apdRBfData1, SalesDataUtils.padLeft(20, "", " "), "", " ", 10);
                apdRBfData1.append(SalesDataUtils.padLeft(300, "", " "));
                logAlert("카드승인요청.SPC-O2VCAT.요청전문: " + apdRBfData1);
                // Each layout passes SpcPaymentCallback a different second argument: 0 here, then
                // 1, 2 and 3 for S1, C0 and C1.
                sendSpcRequest(new SpcPaymentCallback(this, 0), apdRBfData1);
            } else if (Intrinsics.areEqual(this.apprCode, "S1")) {
                logAlert("카드취소요청.SPC-O2VCAT");
                // Same opening as S0, but vatAmount is appended directly. cancelNo (padLeft 12,
                // spaces) and cancelDate (padLeft 6, spaces) take positions that are blank filler
                // in S0.
                StringBuffer apdRBfData12 = new StringBuffer();
                apdRBfData12.append(this.apprCode);
                apdRBfData12.append(this.transactionNo);
                apdRBfData12.append(this.allotment);
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(9, this.payAmount, "0"), "", "0", 9);
                apdRBfData12.append(SalesDataUtils.padLeft(9, this.vatAmount, "0"));
                apdRBfData12.append(SalesDataUtils.padLeft(12, this.cancelNo, " "));
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(6, this.cancelDate, " "), "", " ", 6);
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(1, "", " "), "", " ", 1);
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(12, "", " "), "", " ", 8);
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(6, "", " "), "", " ", 6);
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(1, "", " "), "", " ", 13);
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(40, "", " "), "", " ", 1024);
                BufferUtils.appendWithPadding(apdRBfData12, SalesDataUtils.padLeft(20, "", " "), "", " ", 10);
                apdRBfData12.append(SalesDataUtils.padLeft(300, "", " "));
                logAlert("카드취소요청.SPC-O2VCAT.요청전문: " + apdRBfData12);
                sendSpcRequest(new SpcPaymentCallback(this, 1), apdRBfData12);
            }
        } else if (Intrinsics.areEqual(payType, "cash")) {
            if (Intrinsics.areEqual(this.apprCode, "C0")) {
                // isCard puts "Y" (true) or "I" (false) into a one-character field. The final
                // 18-character field holds paymentNo only when isCard is false, and blanks
                // otherwise.
                boolean isCard = this.isCard;
                logAlert("현금영수증승인요청.SPC-O2VCAT");
                StringBuffer apdRBfData13 = new StringBuffer();
                apdRBfData13.append(this.apprCode);
                apdRBfData13.append(this.transactionNo);
                apdRBfData13.append(this.division);
                BufferUtils.appendWithPadding(apdRBfData13, SalesDataUtils.padLeft(9, this.payAmount, "0"), "", "0", 9);
                BufferUtils.appendWithPadding(apdRBfData13, SalesDataUtils.padLeft(9, this.vatAmount, "0"), "", " ", 12);
                BufferUtils.appendWithPadding(apdRBfData13, SalesDataUtils.padLeft(6, "", " "), "", " ", 1);
                apdRBfData13.append(SalesDataUtils.padLeft(67, "", " "));
                BufferUtils.appendWithPadding(apdRBfData13, SalesDataUtils.padLeft(1, !isCard ? "I" : "Y", " "), "", " ", 12);
                BufferUtils.appendWithPadding(apdRBfData13, SalesDataUtils.padLeft(8, "", " "), "", " ", 6);
                BufferUtils.appendWithPadding(apdRBfData13, SalesDataUtils.padLeft(6, "", " "), "", " ", 2);
                apdRBfData13.append(SalesDataUtils.padLeft(30, "", " "));
                apdRBfData13.append(SalesDataUtils.padRight(!isCard ? this.paymentNo : "", 18));
                logAlert("현금영수증승인요청.SPC-O2VCAT.요청전문: " + apdRBfData13);
                sendSpcRequest(new SpcPaymentCallback(this, 2), apdRBfData13);
            } else if (Intrinsics.areEqual(this.apprCode, "C1")) {
                boolean isCard = this.isCard;
                logAlert("현금영수증취소요청.SPC-O2VCAT");
                StringBuffer apdRBfData14 = new StringBuffer();
                apdRBfData14.append(this.apprCode);
                apdRBfData14.append(this.transactionNo);
                apdRBfData14.append(this.division);
                BufferUtils.appendWithPadding(apdRBfData14, SalesDataUtils.padLeft(9, this.payAmount, "0"), "", "0", 9);
                apdRBfData14.append(SalesDataUtils.padLeft(9, this.vatAmount, "0"));
                // cancelNo goes through padRight here, whereas the card cancel layout uses padLeft
                // with spaces.
                apdRBfData14.append(SalesDataUtils.padRight(this.cancelNo, 12));
                // Drops the first two characters of cancelDate before padRight to 6, so "abcdefgh"
                // becomes "cdefgh". cancelDate must have at least two characters, or substring
                // throws StringIndexOutOfBoundsException.
                String substring = this.cancelDate.substring(2);
                Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                apdRBfData14.append(SalesDataUtils.padRight(substring, 6));
                // cancelFlag, already mapped in onCreate, is the only data field between the date
                // and the isCard marker.
                BufferUtils.appendWithPadding(apdRBfData14, SalesDataUtils.padLeft(1, this.cancelFlag, " "), "", " ", 67);
                BufferUtils.appendWithPadding(apdRBfData14, SalesDataUtils.padLeft(1, !isCard ? "I" : "Y", " "), "", " ", 12);
                BufferUtils.appendWithPadding(apdRBfData14, SalesDataUtils.padLeft(8, "", " "), "", " ", 6);
                BufferUtils.appendWithPadding(apdRBfData14, SalesDataUtils.padLeft(6, "", " "), "", " ", 2);
                apdRBfData14.append(SalesDataUtils.padLeft(30, "", " "));
                apdRBfData14.append(SalesDataUtils.padRight(!isCard ? this.paymentNo : "", 18));
                logAlert("현금영수증취소요청.SPC-O2VCAT.요청전문: " + apdRBfData14);
                sendSpcRequest(new SpcPaymentCallback(this, 3), apdRBfData14);
            }
        }
    }

    @Override
    public final void onDestroy() {
        // On every destroy this sets the canceled result and calls finish again; finishWithResult
        // swallows any exception from this.
        super.onDestroy();
        finishWithResult(true);
    }

    /** The name the SPC callbacks use for getSPC_INTENT. */
    public final Intent getSpcIntent() {
        return getSPC_INTENT();
    }
}
