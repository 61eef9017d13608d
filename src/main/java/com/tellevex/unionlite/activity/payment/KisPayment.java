/*
 * Turns a card or cash-receipt payment request, received through the launching Intent, into a
 * request for the KIS.AndroidAgent app and starts that app for a result. onCreate copies the
 * extras into fields and picks one of four codes: D1 or D2 for card, H1 or H2 for cash. It then
 * fills the shared KisVanSpec, applies it to a fresh Intent and calls launchKis. launchKis hands
 * that Intent to resultLauncher6. If starting it throws, the activity shows an alert, sets result
 * code 0 and closes itself through finishActivity.
 */
package com.tellevex.unionlite.activity.payment;

import kotlin.LazyKt;
import app.session2.BindingFactory;

import handlers.LauncherResultHandler;

import app.pos.AppUtils;

import app.download.SalesDataUtils;

import app.packet.KisVanSpec;

import app.ui.base.CustomActivity;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.os.Bundle;

import com.tellevex.unionlite.R;

import app.binding.LottieBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;

import app.log.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

/**
 * KIS.AndroidAgent 외부 앱 연동 (카드 / 현금 영수증)
 */
public final class KisPayment extends CustomActivity {

    public static final int DEFAULT_CODE = 0;

    /**
     * Returned by getTag, while launchKis builds its error log lines from the inherited tag field
     * instead.
     */
    public final String logTag = "[KIS_ANDAGENT_PAYMENT]";

    /**
     * Action of every Intent built in onCreate, so the request goes to whichever installed app
     * answers this action. When no app answers, the launch throws ActivityNotFoundException, which
     * launchKis handles.
     */
    public final String kisAction   = "kr.co.kisvan.andagent.inapp";

    /** KIS.AndroidAgent 연동 Intent, VAN 요청 전문 객체 */
    public Intent     kisIntent;
    public KisVanSpec vanSpec;

    /** KIS.AndroidAgent 외부 앱 연동을 위한 요청값 */
    public int requestCode;

    /**
     * Read only for cash requests. When true, the H1 and H2 branches leave inputType and idNumber
     * as they stand after reset() instead of filling them from payerNo.
     */
    public boolean isCard;

    // ---------------------------------------------------------------
    // 결제 파라미터 (onCreate에서 전달값으로 채워짐)
    // ---------------------------------------------------------------
    public String payType     = "";   // card / cash
    public String approvalCode = ""; // D1 / D2 / H1 / H2
    public String payAmount   = ""; // 결제 금액
    /**
     * Kept as an int and turned into text only when it is copied into vanSpec.
     */
    public int    vatAmount;        // 부가세

    // 신용카드 전용
    public String cardCancelNo = "";  // 취소 대상 카드 승인번호
    public String saleDate     = "";  // 판매 일자
    public String installment  = "";  // 할부 개월 수

    // 현금 영수증 전용
    public String division     = ""; // 현금 영수증 구분 ("00" / "01")
    public String payerNo      = ""; // 개인(010번호/카드번호) 또는 사업자번호
    public String cashCancelNo = ""; // 취소 대상 현금 승인번호
    public String cashCancelDate = ""; // 현금 원거래일자

    /**
     * Resolved the first time onCreate reads it to pass rootLayout to setContentView.
     */
    public final Lazy viewBinding = LazyKt.lazy(new BindingFactory(24, this));

    /**
     * KIS.AndroidAgent 실행 결과 수신 런처
     */
    public final ActivityResultLauncher<Intent> resultLauncher6 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new LauncherResultHandler(16, this));

    @Override
    public final String getTag() {
        return logTag;
    }

    /**
     * KisPayment 종료 처리 — finish() 및 전환 애니메이션 해제
     */
    public final void finishActivity() {
        // overridePendingTransition(0, 0) asks for no animation on the close that finish() starts.
        applyTransition();
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * KIS.AndroidAgent로 Intent를 전송하고 결과를 기다림
     *
     * @param isCancel true=취소 요청, false=승인 요청
     */
    public final void launchKis(boolean isCancel) {
        // Read before the try block so that every catch block can use them for logging and alert
        // text.
        String tagValue = this.tag;
        AppUtils repositoryValue = this.repository;
        try {
            DebugLog.trace();
            logAlert("startActivityForResult(KIS_INTENT)");
            // Stores 8701 for an approval and 8702 for a cancel. The launcher call takes no
            // request code, so the value is kept only in this field.
            requestCode = !isCancel ? 8701 : 8702;
            // Only sends kisIntent, which onCreate must already have built and filled.
            this.resultLauncher6.launch(this.kisIntent);
        } catch (ActivityNotFoundException e) {
            DebugLog.trace();
            logAlert("KIS.AndroidAgent 미설치");
            CustomActivity.showTimeoutAlert(this, 8799, repositoryValue.getKisAgentMissingMessage(), 0L, false, 28);
            // Each of the three failure paths gives the caller result code 0 with an empty Intent
            // before closing.
            setResult(0, new Intent());
            finishActivity();
        } catch (RuntimeException e) {
            DebugLog.trace();
            logAlert(tagValue + "-sendKIS-ANDAGT" + this.payType + ": " + e);
            CustomActivity.showTimeoutAlert(this, 8799, repositoryValue.getErrorMessage(), 0L, false, 28);
            setResult(0, new Intent());
            finishActivity();
        } catch (Exception e) {
            DebugLog.trace();
            logAlert(tagValue + "-sendKIS-ANDAGT" + this.payType + ": "
                    + SalesDataUtils.stackTraceToString(e));
            CustomActivity.showTimeoutAlert(this, 8799, repositoryValue.getErrorMessage(), 0L, false, 28);
            setResult(0, new Intent());
            finishActivity();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        overridePendingTransition(0, 0);
        setContentView(((LottieBinding) this.viewBinding.getValue()).rootLayout);

        // A new spec is created on each onCreate, and every branch below also calls reset() on it
        // before setting fields.
        this.vanSpec = new KisVanSpec();

        KisPayment kisPayment = this;

        // String.valueOf turns a missing extra into the text "null". An absent type or apprCode
        // therefore matches no branch below, and no request is launched.
        this.payType = String.valueOf(kisPayment.getIntent().getStringExtra("type"));
        this.approvalCode = String.valueOf(kisPayment.getIntent().getStringExtra("apprCode"));
        // payAmt is read as an int and turned into text: 15000 becomes "15000", and a missing
        // extra becomes "0".
        this.payAmount = String.valueOf(kisPayment.getIntent().getIntExtra("payAmt", 0));
        this.vatAmount = kisPayment.getIntent().getIntExtra("vatAmt", 0);

        if (Intrinsics.areEqual(kisPayment.payType, "card")) {
            // Only a card cancel (D2) reads the original approval number, sale date and
            // installment; D1 keeps their empty defaults.
            if (Intrinsics.areEqual(kisPayment.approvalCode, "D2")) {
                kisPayment.cardCancelNo = String.valueOf(kisPayment.getIntent().getStringExtra("cancelNo"));
                kisPayment.saleDate = String.valueOf(kisPayment.getIntent().getStringExtra("date"));
                kisPayment.installment = String.valueOf(kisPayment.getIntent().getStringExtra("allot"));
            }
        } else if (Intrinsics.areEqual(kisPayment.payType, "cash")) {
            kisPayment.payerNo = StringsKt.trim(String.valueOf(kisPayment.getIntent().getStringExtra("pNo"))).toString();
            kisPayment.isCard = kisPayment.getIntent().getBooleanExtra("isCard", false);
            kisPayment.cashCancelNo = String.valueOf(kisPayment.getIntent().getStringExtra("isCancelNo"));
            kisPayment.cashCancelDate = String.valueOf(kisPayment.getIntent().getStringExtra("isCancelDate"));
            // division becomes "01" only when the div extra equals the resource id of
            // cashDeductionRB. Any other value, including a missing extra read as 0, gives "00".
            kisPayment.division = kisPayment.getIntent().getIntExtra("div", 0) == R.id.cashDeductionRB ? "01" : "00";
        }

        // Runs once every field has been read and builds the request for the matching code. Codes
        // other than D1, D2, H1 and H2 build nothing.
        if (Intrinsics.areEqual(kisPayment.payType, "card")) {
            if (Intrinsics.areEqual(kisPayment.approvalCode, "D1")) {
                kisPayment.kisIntent = new Intent(kisPayment.kisAction);

                kisPayment.vanSpec.reset();
                kisPayment.vanSpec.modeFlag = "N";
                kisPayment.kisIntent.putExtra("inFullScreenFlag", true);  // KIS.AndroidAgent(출력) 화면 Full 모드 구성요소 설정
                kisPayment.kisIntent.putExtra("inDefaultCatId", false);   // 기본 CatId 사용 여부

                kisPayment.vanSpec.reserved = "";
                // An approval always sends "00" installments, while D2 forwards the allot extra
                // read earlier.
                kisPayment.vanSpec.installment = "00";               // 할부 개월 수
                kisPayment.vanSpec.totalAmount = kisPayment.payAmount;
                kisPayment.vanSpec.vatAmount = String.valueOf(kisPayment.vatAmount);
                kisPayment.vanSpec.extraAmount = "0";
                kisPayment.vanSpec.tranCode = kisPayment.approvalCode;
                // Runs after every spec field is set; ResultType is then put directly on the
                // Intent.
                kisPayment.vanSpec.applyTo(kisPayment.kisIntent);

                kisPayment.kisIntent.putExtra("ResultType", 0);

                // false records the approval request code 8701.
                kisPayment.launchKis(false);
            } else if (Intrinsics.areEqual(kisPayment.approvalCode, "D2")) {
                kisPayment.kisIntent = new Intent(kisPayment.kisAction);

                KisVanSpec kisVanSpec = kisPayment.vanSpec;
                if (kisVanSpec != null) kisVanSpec.reset();
                kisPayment.vanSpec.modeFlag = "N";
                kisPayment.kisIntent.putExtra("inFullScreenFlag", true);  // KIS.AndroidAgent(출력) 화면 Full 모드 구성요소 설정
                kisPayment.kisIntent.putExtra("inDefaultCatId", false);   // 기본 CatId 사용 여부

                kisPayment.vanSpec.reserved = "";
                kisPayment.vanSpec.installment = kisPayment.installment;      // 할부 개월 수
                kisPayment.vanSpec.totalAmount = kisPayment.payAmount;
                kisPayment.vanSpec.vatAmount = String.valueOf(kisPayment.vatAmount);
                kisPayment.vanSpec.extraAmount = "0";
                kisPayment.vanSpec.tranCode = kisPayment.approvalCode;
                kisPayment.vanSpec.orgApprovalDate = kisPayment.saleDate;         // 기존 결제 일자
                kisPayment.vanSpec.orgApprovalNo = kisPayment.cardCancelNo;     // 기존 승인번호
                kisPayment.vanSpec.applyTo(kisPayment.kisIntent);

                kisPayment.kisIntent.putExtra("ResultType", 0);

                // true records the cancel request code 8702.
                kisPayment.launchKis(true);
            }
        } else if (Intrinsics.areEqual(kisPayment.payType, "cash")) {
            if (Intrinsics.areEqual(kisPayment.approvalCode, "H1")) {
                // Copied first because it decides below whether the payer number is sent.
                boolean cardValue = kisPayment.isCard;
                kisPayment.kisIntent = new Intent(kisPayment.kisAction);

                kisPayment.vanSpec.reset();
                kisPayment.vanSpec.modeFlag = "N";
                kisPayment.kisIntent.putExtra("inFullScreenFlag", true);
                kisPayment.kisIntent.putExtra("inDefaultCatId", false);

                kisPayment.vanSpec.reserved = "";
                kisPayment.vanSpec.installment = "00";
                kisPayment.vanSpec.totalAmount = kisPayment.payAmount;
                kisPayment.vanSpec.vatAmount = String.valueOf(kisPayment.vatAmount);
                kisPayment.vanSpec.extraAmount = "0";
                kisPayment.vanSpec.tranCode = kisPayment.approvalCode;

                // Copies division, which onCreate limited to "00" or "01", into receiptType.
                String str = kisPayment.division;
                if (Intrinsics.areEqual(str, "00")) {
                    kisPayment.vanSpec.receiptType = "00";
                } else if (Intrinsics.areEqual(str, "01")) {
                    kisPayment.vanSpec.receiptType = "01";
                } else {
                    kisPayment.vanSpec.receiptType = "00";
                    kisPayment.vanSpec.inputType = "K";
                    kisPayment.vanSpec.idNumber = "01000001234";
                }

                // For a cash receipt not marked as card, the payer number is sent with input type
                // "K". For example, "1234567890 " is trimmed to "1234567890".
                if (!cardValue) {
                    kisPayment.vanSpec.inputType = "K";
                    kisPayment.vanSpec.idNumber = StringsKt.trim(kisPayment.payerNo).toString();
                }

                kisPayment.vanSpec.applyTo(kisPayment.kisIntent);

                kisPayment.kisIntent.putExtra("ResultType", 0);

                // false records 8701.
                kisPayment.launchKis(false);
            } else if (Intrinsics.areEqual(kisPayment.approvalCode, "H2")) {
                boolean cardValue = kisPayment.isCard;
                kisPayment.kisIntent = new Intent(kisPayment.kisAction);

                kisPayment.vanSpec.reset();
                kisPayment.vanSpec.modeFlag = "N";
                kisPayment.kisIntent.putExtra("inFullScreenFlag", true);
                kisPayment.kisIntent.putExtra("inDefaultCatId", false);

                kisPayment.vanSpec.reserved = "";
                kisPayment.vanSpec.installment = "00";
                kisPayment.vanSpec.totalAmount = kisPayment.payAmount;
                kisPayment.vanSpec.vatAmount = String.valueOf(kisPayment.vatAmount);
                kisPayment.vanSpec.extraAmount = "0";
                // The literal "H2", equal to approvalCode in this branch.
                kisPayment.vanSpec.tranCode = "H2";
                // Keeps characters 2 through 7 of the original date, so "ABCDEFGH" gives "CDEFGH".
                // A value shorter than 8 characters, including the "null" text of a missing extra,
                // throws StringIndexOutOfBoundsException here in onCreate, outside the catch
                // blocks of launchKis.
                String strSubstring = kisPayment.cashCancelDate.substring(2, 8);
                kisPayment.vanSpec.orgApprovalDate = strSubstring;
                kisPayment.vanSpec.orgApprovalNo = kisPayment.cashCancelNo;

                String str = kisPayment.division;
                if (Intrinsics.areEqual(str, "00")) {
                    kisPayment.vanSpec.receiptType = "00";
                } else if (Intrinsics.areEqual(str, "01")) {
                    kisPayment.vanSpec.receiptType = "01";
                } else {
                    kisPayment.vanSpec.receiptType = "00";
                    kisPayment.vanSpec.inputType = "K";
                    kisPayment.vanSpec.idNumber = "01000001234";
                }

                // Same payer-number rule as H1: only when isCard is false.
                if (!cardValue) {
                    kisPayment.vanSpec.inputType = "K";
                    kisPayment.vanSpec.idNumber = StringsKt.trim(kisPayment.payerNo).toString();
                }

                kisPayment.vanSpec.applyTo(kisPayment.kisIntent);

                kisPayment.kisIntent.putExtra("ResultType", 0);

                // true records 8702.
                kisPayment.launchKis(true);
            }
        }
    }

}
