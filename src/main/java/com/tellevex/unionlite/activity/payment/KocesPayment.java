/*
 * Runs a card or cash-receipt payment through the KOCES app by starting its activity for a result
 * and passing the reply back. onCreate copies the extras into fields. For A10, A20, B10 or B20 it
 * calls prepareIntent with a KocesCardCallback or KocesCashCallback, which receives 1 when
 * kocesIntent was built and 2 when building it threw. launchKoces sends that same kocesIntent
 * through resultLauncher7. handleResult turns the returned HashMap into either a failure result
 * for an already cancelled transaction or an alert. The exits shown all go through finishActivity.
 */
package com.tellevex.unionlite.activity.payment;

import kotlin.LazyKt;
import app.session2.BindingFactory;

import handlers.LauncherResultHandler;

import app.pos.AppUtils;

import app.download.SalesDataUtils;

import compat.IntentExtras;

import app.ui.base.CustomActivity;

import app.payment.callback.KocesCardCallback;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;

import app.binding.LottieBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import java.io.Serializable;
import java.util.HashMap;

import kotlin.Lazy;

import app.payment.callback.KocesCashCallback;

import app.callback.ResultCallback;

import app.order2.SqlUtils;

import app.log.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * KOCES.AndroidICApp 외부 앱 연동 (카드 / 현금 영수증)
 */
public final class KocesPayment extends CustomActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Resolved the first time onCreate reads it to pass rootLayout to setContentView.
     */
    public final Lazy viewBinding = LazyKt.lazy(new BindingFactory(25, this));

    /** KOCES.AndroidICApp 외부 앱 연동을 위한 요청값 */
    public int requestCode;

    /**
     * Read only for cash requests and passed to KocesCashCallback.
     */
    public boolean isCard;

    public final String logTag = "[KOCES_ANDAGENT_PAYMENT]";

    /**
     * Used with kocesPackage by prepareIntent to make kocesIntent target this activity explicitly.
     */
    public final String kocesActivity = "com.koces.androidpos.AppToAppActivity";
    public final String kocesPackage  = "com.koces.androidpos";

    /** KOCES.AndroidICApp 연동 Intent */
    public Intent kocesIntent;

    public String cancelDate = "";   // 신용카드·현금영수증: 원거래 취소 일자
    public String payType    = "";   // "card" / "cash"
    public String cancelFlag = "";   // 취소 구분 플래그
    public String cancelNo   = "";   // 원거래 취소 승인번호
    public String terminalNo = "";   // 단말기 번호

    //region Payment Parameters (Initialized in onCreate)
    // KocesPayment는 "payType"을 받아서 결제 종류(신용카드/현금영수증)를 구분

    public String payAmount   = "0";   // 결제 총 금액
    /**
     * Both amounts are read as String extras, so a missing payAmt or vatAmt becomes "null" rather
     * than staying "0".
     */
    public String vatAmount   = "0";   // 부가가치세

    public String payerNo     = "";   // 현금영수증: 개인(010번호 또는 카드번호) or 사업자번호
    public String approvalCode = ""; // A10(신용승인) / A20(신용취소) / B10(현금승인) / B20(현금취소)

    /**
     * Stays "00" unless a card cancel (A20) supplies allot.
     */
    public String installment = "00"; // 할부 개월 수

    /**
     * Stays "1" unless a cash request supplies div.
     */
    public String division = "1"; // 현금영수증 구분

    public final ActivityResultLauncher<Intent> resultLauncher7;

    public KocesPayment() {
        super();
        // Registered in the constructor, during field setup and before the activity starts,
        // because registerForActivityResult must be called before the STARTED state.
        this.resultLauncher7 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
                new LauncherResultHandler(17, this));
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    /**
     * KocesPayment 종료 처리 — 필요 시 취소 결과 설정 후 finish()
     *
     * @param needCancel true=취소 결과(resultCode 0)를 설정
     */
    public final void finishActivity(boolean needCancel) {
        try {
            // setResult must come before finish() for the caller to receive it. With needCancel
            // false, a result set earlier, as handleResult does, is kept.
            if (needCancel) {
                setResult(DEFAULT_CODE, new Intent());
            }

            overridePendingTransition(0, 0);
            finish();
        } catch (Exception e) {
            // DO NOTHING. finish()는 종료 처리이므로 exception은 무시
        }
    }

    /**
     * Returns null until prepareIntent has run at least once.
     */
    public final Intent getKocesIntent() {
        return this.kocesIntent;
    }

    /**
     * KOCES.AndroidICApp 외부 앱 연동 결과 처리 콜백
     *
     * @param data 결과 Intent (Extra: hashMap에 응답값 포함)
     */
    public final void handleResult(Intent data) {

        if (data != null) {
            SalesDataUtils.logIntentExtras(data);
        }

        // hashMap 추출
        HashMap hashMap;
        if (data != null) {
            // Intent extra에서 HashMap 꺼내기
            Serializable extracted;

            // From API 33 the IntentExtras helper is used. Older versions use the untyped
            // getSerializableExtra("hashMap") and accept it only if it is a HashMap.
            if (Build.VERSION.SDK_INT >= 33) {
                extracted = IntentExtras.getSerializableHashMap(data);
            } else {
                Serializable raw = data.getSerializableExtra("hashMap");
                extracted = raw instanceof HashMap ? (HashMap) raw : null;
            }
            // A missing extra or one that is not a HashMap becomes an empty map, so the lookups
            // below never see a null map.
            if (extracted != null) {
                hashMap = (HashMap) extracted;
            } else {
                hashMap = new HashMap<>();
            }
        } else {
            hashMap = new HashMap<>();
        }

        hashMap.size();

        String tag = this.logTag;
        DebugLog.trace();

        // 응답 메시지 [응답 코드] 응답 메시지
        String msg = "";
        if (data != null) {
            msg = "KOCES-IcApp: 결제승인 요청 오류";
            try {
                // With data present, msg becomes "[AnsCode] Message" with Message trimmed, e.g.
                // AnsCode "X1" and Message " fail " give "[X1] fail". If the lookup throws, the
                // preset error text stays.
                msg = "[" + hashMap.get("AnsCode") + "] " + StringsKt.trim(String.valueOf(hashMap.get("Message"))).toString();
            } catch (Exception e) {
            }
        }

        Object message = String.valueOf(hashMap.get("Message"));
        // A response without "Message", including a null data Intent, becomes "null" and takes the
        // alert path below.
        Intrinsics.checkNotNull(message);
        // Only a reply whose trimmed Message equals the already-cancelled-transaction text takes
        // this path.
        if (SqlUtils.trimmedEquals((String) message, "이미 취소된 거래입니다")) {
            Intent fullIntent = new Intent();
            fullIntent.putExtra("result", data);
            fullIntent.putExtra("status", "fail");
            // Result code 0 carries the raw reply under "result" with status "fail".
            // finishActivity(false) keeps this result rather than replacing it with an empty
            // Intent.
            setResult(DEFAULT_CODE, fullIntent);
            finishActivity(false);
        } else {
            logAlert(tag + ": 신용카드/현금영수증.승인/취소.거절/오류: " + msg);
            // Shows msg under alert code 9099; msg stays empty when data was null.
            CustomActivity.showTimeoutAlert(this, 9099, msg, 0L, false, 28);
            // true replaces the result with code 0 and an empty Intent.
            finishActivity(true);
        }
    }

    /**
     * KOCES.AndroidICApp KOCES_INTENT를 시작
     *
     * @param isCancel true=취소 요청, false=승인 요청
     */
    public final void launchKoces(boolean isCancel) {
        String tagValue = this.tag;
        AppUtils repositoryValue = this.repository;
        try {
            logAlert("kocesLauncher(KOCES_INTENT)");
            // Stores 8707 for an approval and 8708 for a cancel, kept only in this field.
            requestCode = !isCancel ? 8707 : 8708;
            // Sends the Intent that prepareIntent built; before that call getKocesIntent is null.
            this.resultLauncher7.launch(getKocesIntent());
        } catch (ActivityNotFoundException e) {
            DebugLog.trace();
            logAlert("KOCESS.ICAPP 미설치");
            CustomActivity.showTimeoutAlert(this, 9099, repositoryValue.getKocesAppMissingMessage(), 0L, false, 28);
            finishActivity(true);
        } catch (RuntimeException e) {
            DebugLog.trace();
            logAlert(tagValue + "-sendKOCES-IcApp" + this.payType + ": " + e);
            CustomActivity.showTimeoutAlert(this, 9099, repositoryValue.getErrorMessage(), 0L, false, 28);
            finishActivity(true);
        } catch (Exception e) {
            DebugLog.trace();
            logAlert(tagValue + "-sendKOCES-IcApp" + this.payType + ": "
                    + SalesDataUtils.stackTraceToString(e));
            CustomActivity.showTimeoutAlert(this, 9099, repositoryValue.getErrorMessage(), 0L, false, 28);
            finishActivity(true);
        }
    }

    /**
     * KOCES_INTENT를 생성하고 KOCES.AndroidICApp 실행 전 사전 구성을 담당
     *
     * @param callback 구성 결과(1: 성공, 2: 실패)를 전달받는 콜백
     */
    public final void prepareIntent(ResultCallback callback) {
        try {
            // Each call replaces kocesIntent, and the following lines configure the new object
            // through the getter.
            this.kocesIntent = new Intent();
            Intent intent = getKocesIntent();
            intent.addCategory("android.intent.category.LAUNCHER");
            getKocesIntent().setClassName(this.kocesPackage, this.kocesActivity);
            getKocesIntent().setPackage(getApplicationContext().getPackageName());
            getKocesIntent().addFlags(4);
            // 1 is reported only after every step above succeeded. Any exception reports 2 instead
            // and may leave kocesIntent partly configured.
            callback.onResult(1);
        } catch (Exception e) {
            callback.onResult(2);
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(((LottieBinding) this.viewBinding.getValue()).rootLayout);

        KocesPayment kocesPayment = this;

        // A missing extra becomes the text "null", which matches no branch below, so prepareIntent
        // is not called.
        kocesPayment.payType = String.valueOf(kocesPayment.getIntent().getStringExtra("type"));
        kocesPayment.approvalCode = String.valueOf(kocesPayment.getIntent().getStringExtra("apprCode"));
        kocesPayment.payAmount = String.valueOf(kocesPayment.getIntent().getStringExtra("payAmt"));
        kocesPayment.vatAmount = String.valueOf(kocesPayment.getIntent().getStringExtra("vatAmt"));
        // Read for every payment type, unlike the card-only and cash-only fields below.
        kocesPayment.terminalNo = String.valueOf(kocesPayment.getIntent().getStringExtra("tNo"));

        if (Intrinsics.areEqual(kocesPayment.payType, "card")) {
            if (Intrinsics.areEqual(kocesPayment.approvalCode, "A20")) {
                kocesPayment.cancelNo = String.valueOf(kocesPayment.getIntent().getStringExtra("isCancelNo"));
                kocesPayment.cancelDate = String.valueOf(kocesPayment.getIntent().getStringExtra("isCancelDate"));
                kocesPayment.installment = String.valueOf(kocesPayment.getIntent().getStringExtra("allot"));
            }
        } else if (Intrinsics.areEqual(kocesPayment.payType, "cash")) {
            // Trimmed text, which replaces the default "1" for cash requests.
            kocesPayment.division = StringsKt.trim(String.valueOf(kocesPayment.getIntent().getStringExtra("div"))).toString();
            kocesPayment.payerNo = StringsKt.trim(String.valueOf(kocesPayment.getIntent().getStringExtra("pNo"))).toString();
            kocesPayment.isCard = kocesPayment.getIntent().getBooleanExtra("isCard", false);
            kocesPayment.cancelNo = String.valueOf(kocesPayment.getIntent().getStringExtra("isCancelNo"));
            kocesPayment.cancelDate = String.valueOf(kocesPayment.getIntent().getStringExtra("isCancelDate"));
            kocesPayment.cancelFlag = String.valueOf(kocesPayment.getIntent().getStringExtra("isCancelFlag"));
        }

        // Approval codes pass 0 and cancel codes pass 1 as the callback's last argument.
        if (Intrinsics.areEqual(kocesPayment.payType, "card")) {
            if (Intrinsics.areEqual(kocesPayment.approvalCode, "A10")) {
                kocesPayment.prepareIntent(new KocesCardCallback(kocesPayment, 0));
            } else if (Intrinsics.areEqual(kocesPayment.approvalCode, "A20")) {
                kocesPayment.prepareIntent(new KocesCardCallback(kocesPayment, 1));
            }
        } else if (Intrinsics.areEqual(kocesPayment.payType, "cash")) {
            if (Intrinsics.areEqual(kocesPayment.approvalCode, "B10")) {
                // isCard is copied and passed to the cash callback with the mode value.
                boolean cardValue = kocesPayment.isCard;
                kocesPayment.prepareIntent(new KocesCashCallback(kocesPayment, cardValue, 0));
            } else if (Intrinsics.areEqual(kocesPayment.approvalCode, "B20")) {
                boolean cardValue = kocesPayment.isCard;
                kocesPayment.prepareIntent(new KocesCashCallback(kocesPayment, cardValue, 1));
            }
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();

        // On teardown it also runs finishActivity(true), which sets result code 0 with an empty
        // Intent; finishActivity ignores any exception thrown there.
        finishActivity(true);
    }

}
