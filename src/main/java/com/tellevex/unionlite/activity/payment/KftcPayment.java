/*
 * Bridges a point-of-sale request to an external payment app. onCreate reads the amounts, approval
 * code and cancel details from the launching intent. It then builds an inputData map for one of
 * the four KFTC actions and starts it through the activity-result launcher registered at
 * construction. The chosen request lives in kftcIntent, which sendKftc launches and getKftcIntent
 * guards; a failed launch shows an alert, sets a cancelled result and finishes. returnSuccess
 * hands the payment app's intent back with RESULT_OK, and finishPayment is where finish() is
 * called, after stopping the external service for cash.
 */
package com.tellevex.unionlite.activity.payment;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Messenger;
import android.widget.ImageView;

import androidx.lifecycle.LifecycleCoroutineScope;
import androidx.lifecycle.LifecycleOwnerKt;

import app.adapter.MultiRoleDispatcher;
import kotlinx.coroutines.BuildersKt;
import app.ui.base.CustomActivity;
import app.session2.BindingFactory;
import app.payment.callback.KftcPaymentCallback;
import app.payment.callback.PaymentAnimationJob;
import app.payment.callback.PaymentServiceConnection;
import androidx.activity.result.contract.ActivityResultContracts;
import app.binding.LottieBinding;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.CoroutineStart;
import lazy.LazyValue;
import app.log.DebugLog;
import app.payment.MessageDispatcher;
import app.pos.AppUtils;
import androidx.activity.result.ActivityResultLauncher;
import app.text.StringUtils;
import app.download.ActionFunction;
import app.download.CommonUtil;
import util.FieldLogger;

import java.util.HashMap;
import java.util.Objects;
/* Library internals (AndroidX activity: the result registry's launcher copy, left out of the build), nothing here uses it; kept for reading, not compiled.
import activityresult.RegisteredLauncher;
*/

public final class KftcPayment extends CustomActivity {
    public static final int STATE_NONE = 0;
    public MultiRoleDispatcher request;
    /**
     * Built in onCreate and launched by sendKftc; read it through getKftcIntent, which throws
     * while it is still null. stopOneCapService overwrites it with a service-stop intent, so after
     * a cash finish it no longer holds the payment request.
     */
    public Intent kftcIntent;
    /**
     * Written by sendKftc just before launching: 8741 for an approval, 8742 for a cancel.
     */
    public int requestCode;
    /**
     * Read from the isCard extra (default false) and used only for cash receipt approvals, where
     * true leaves TRACK2DATA out of inputData.
     */
    public boolean isCard;
    public final String logTag;
    /**
     * payAmt and vatAmt must be decimal integers wherever PRICE is derived as payAmt minus vatAmt,
     * or Integer.parseInt throws NumberFormatException inside onCreate before anything is sent.
     */
    public String payAmt;
    public String vatAmt;
    /**
     * Keeps "0" when the netAmt extra is absent; it is sent as TAXFREE only for pay approvals,
     * while every other request sends "0".
     */
    public String netAmt;
    public String pNo;
    public String apprCode;
    public String cancelNo;
    public String cancelDate;
    public String cancelFlag;
    public String type;
    /**
     * Read from the intent only for card or pay cancels (A4), so approvals (A0) always send
     * CREDITMONTH as this default "0".
     */
    public String allot;
    /**
     * Read only for pay cancels; it stays "" everywhere else, and an empty value keeps TRACK2DATA
     * out of the pay cancel request.
     */
    public String paymentSeq;
    public String extraText;
    public int resultCode;
    public final int semicolonChar;
    public final int digitThree;
    public final int equalsChar;
    public final int digitTwo;
    public final int digitSix;

    /** The reader message codes by the names the KFTC message handler uses (';', '3', '=', '2', '6'). */
    public final int errorCodeA;
    public final int errorCodeB;
    public final int errorCodeC;
    public final int errorCodeD;
    public final int errorCodeE;
    public final String appTag;
    public final String logPrefix;
    /**
     * A field initializer, so getRepository() runs before the constructor body; sendKftc takes its
     * alert texts from it.
     */
    public final AppUtils appUtils = getRepository();
    public final String oneCapPackage;
    public final String oneCapService;
    public final String actionPay;
    public final String actionCancel;
    public final String actionCashPay;
    public final String actionCashCancel;
    public final LazyValue bindingLazy;
    public final ActivityResultLauncher<Intent> launcher;

    /**
     * These defaults are what onCreate leaves in place for any field whose branch does not read an
     * extra, e.g. allot stays "0" for approvals.
     */
    public KftcPayment() {
        this.logTag = "[KFTC_ANDAGENT_PAYMENT]";
        this.appTag = logTag;
        this.logPrefix = logTag;
        this.payAmt = "";
        this.vatAmt = "";
        this.netAmt = "0";
        this.pNo = "";
        this.apprCode = "";
        this.cancelNo = "";
        this.cancelDate = "";
        this.cancelFlag = "";
        this.type = "";
        this.allot = "0";
        this.paymentSeq = "";
        this.extraText = "";
        this.resultCode = -1;
        this.semicolonChar = 59;
        this.digitThree = 51;
        this.equalsChar = 61;
        this.digitTwo = 50;
        this.digitSix = 54;
        this.errorCodeA = semicolonChar;
        this.errorCodeB = digitThree;
        this.errorCodeC = equalsChar;
        this.errorCodeD = digitTwo;
        this.errorCodeE = digitSix;
        this.oneCapPackage = "com.kftc.onecap";
        this.oneCapService = "com.kftc.onecap.service.OneCapService";
        this.actionPay = "android.intent.action.KFTC_PAY";
        this.actionCancel = "android.intent.action.KFTC_CANCEL";
        this.actionCashPay = "android.intent.action.KFTC_CASH_PAY";
        this.actionCashCancel = "android.intent.action.KFTC_CASH_CANCEL";
        BindingFactory bindingFactory = new BindingFactory(23, this);
        // The LottieBinding is created on the first getValue, which in onCreate is the
        // setContentView call.
        this.bindingLazy = new LazyValue(bindingFactory);
        // AndroidX requires launchers to be registered before the activity reaches STARTED, which
        // registering at construction satisfies; results arrive in KftcPaymentCallback.
        this.launcher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new KftcPaymentCallback(this, 0));
        new PaymentServiceConnection(0, this);
        new Messenger(new Handler(Looper.getMainLooper(), new MessageDispatcher(2, this)));
    }

    /**
     * Launches PaymentAnimationJob with false on the main dispatcher, the counterpart of the true
     * launch made for cash approvals in onCreate; lifecycleScope cancels the job if the activity
     * is destroyed first.
     */
    public static void stopPaymentAnimation(KftcPayment payment) {
        LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(payment);
        BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PaymentAnimationJob(payment, false, null));
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    public final void finishPayment() {
        // Hides progress and suppresses the exit transition before finishing.
        hideProgress();
        overridePendingTransition(0, 0);
        // Any exception from stopping the service is swallowed so that finish() still runs;
        // Objects.equals keeps a null type from throwing here.
        try {
            if (Objects.equals(this.type, "cash")) {
                stopOneCapService();
            }
        } catch (Exception ignored) {
        }
        finish();
    }

    public final LottieBinding getBinding() {
        return (LottieBinding) this.bindingLazy.getValue();
    }

    public final Intent getKftcIntent() {
        // Throws with this message rather than returning null, so a launch without a built request
        // fails inside sendKftc's RuntimeException handler.
        Intent intent = this.kftcIntent;
        if (intent != null) {
            return intent;
        }
        throw new IllegalStateException("KFTC_INTENT has not been initialized");
    }

    public final void returnSuccess(Intent intent, boolean cancel) {
        // A fresh intent carries the payment app's intent under "result" and "status" = "success";
        // "cancel" is put only for cancellations and is absent, not false, for approvals.
        Intent resultIntent = new Intent();
        resultIntent.putExtra("result", intent);
        resultIntent.putExtra("status", "success");
        if (cancel) {
            resultIntent.putExtra("cancel", true);
        }
        // RESULT_OK (-1) is set before finishPayment so the caller receives it when the activity
        // finishes.
        setResult(-1, resultIntent);
        finishPayment();
    }

    public final void sendKftc(boolean cancel) {
        String prefix = logPrefix;
        AppUtils appUtils = this.appUtils;
        try {
            log("startActivityForResult(KFTC_INTENT)");
            // Set before launch, so it reflects the attempt even when the launch throws.
            this.requestCode = cancel ? 8742 : 8741;
            this.launcher.launch(getKftcIntent());
        } catch (ActivityNotFoundException e) {
            // Reached when no activity handles the action, i.e. the payment app is missing; this
            // catch has to precede RuntimeException because ActivityNotFoundException extends it,
            // and the reverse order would not compile.
            DebugLog.trace();
            log("KFTC.OneCAP 미설치");
            // Every failure branch shows the alert, sets RESULT_CANCELED (0) with an empty intent,
            // and finishes.
            CustomActivity.showTimeoutAlert(this, 8743, appUtils.kftcAppNotFound(), 0L, false, 28);
            setResult(0, new Intent());
            finishPayment();
        } catch (RuntimeException e) {
            // Includes the IllegalStateException from getKftcIntent; the exception's toString is
            // logged, while other Exceptions below go through CommonUtil.describe.
            DebugLog.trace();
            log(prefix + "-sendKFTC-OneCAP" + this.type + ": " + e);
            CustomActivity.showTimeoutAlert(this, 8743, appUtils.errorMessage(), 0L, false, 28);
            setResult(0, new Intent());
            finishPayment();
        } catch (Exception e) {
            DebugLog.trace();
            log(prefix + "-sendKFTC-OneCAP" + this.type + ": " + CommonUtil.describe(e));
            CustomActivity.showTimeoutAlert(this, 8743, appUtils.errorMessage(), 0L, false, 28);
            setResult(0, new Intent());
            finishPayment();
        }
    }

    @Override
    public final void onCreate(Bundle bundle) {
        String cancelAction = this.actionCancel;
        String payAction = this.actionPay;
        // super.onCreate and setContentView come before any extra is read; the first type switch
        // collects all extras before the second switch builds and sends the request.
        super.onCreate(bundle);
        overridePendingTransition(0, 0);
        setContentView(getBinding().root);
        // String.valueOf turns a missing extra into the text "null", which matches no type or
        // code, so a missing type sends nothing and only the close button is bound.
        this.type = String.valueOf(getIntent().getStringExtra("type"));
        this.apprCode = String.valueOf(getIntent().getStringExtra("apprCode"));
        this.payAmt = String.valueOf(getIntent().getStringExtra("payAmt"));
        this.vatAmt = String.valueOf(getIntent().getStringExtra("vatAmt"));
        String stringExtra = getIntent().getStringExtra("netAmt");
        if (stringExtra == null) {
            stringExtra = "0";
        }
        this.netAmt = stringExtra;
        String currentType = this.type;
        // 110760 = "pay", 3046160 = "card", 3046195 = "cash"
        int typeHash = currentType.hashCode();
        // The hash narrows the case and equals confirms it, since another string can share a hash.
        // Card and pay read cancel details only when apprCode is A4; cash reads them for every
        // code.
        if (typeHash != 110760) {
            if (typeHash != 3046160) {
                if (typeHash == 3046195 && currentType.equals("cash")) {
                    // The card or phone number is trimmed once here and reused as TRACK2DATA in
                    // both cash paths.
                    this.pNo = StringUtils.trim(String.valueOf(getIntent().getStringExtra("pNo"))).toString();
                    this.isCard = getIntent().getBooleanExtra("isCard", false);
                    this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
                    this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
                    this.cancelFlag = String.valueOf(getIntent().getStringExtra("isCancelFlag"));
                }
            } else if (currentType.equals("card") && Objects.equals(this.apprCode, "A4")) {
                this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
                this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
                this.allot = String.valueOf(getIntent().getStringExtra("allot"));
            }
        } else if (currentType.equals("pay") && Objects.equals(this.apprCode, "A4")) {
            this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
            this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
            this.allot = String.valueOf(getIntent().getStringExtra("allot"));
            Intent intent = getIntent();
            // Reuses stringExtra after its value went into netAmt, so netAmt is unaffected; a null
            // intent or missing paymentseq yields "".
            this.paymentSeq = (intent == null || (stringExtra = intent.getStringExtra("paymentseq")) == null) ? "" : stringExtra;
        }
        MultiRoleDispatcher multiRoleDispatcher = new MultiRoleDispatcher(18, false);
        HashMap primaryFields = new HashMap();
        HashMap secondaryFields = new HashMap();
        primaryFields.put("R1", "");
        secondaryFields.put("R1", "gny");
        primaryFields.put("A0", "BDOPRSTbfhjqsxz02");
        secondaryFields.put("A0", "BDEPadeghjpqstuvwy082");
        primaryFields.put("B6", "BDOPRSTbfhjqsxz0");
        secondaryFields.put("B6", "BDEPadeghjpqstuvwy08");
        primaryFields.put("B7", "BDOPRSTbfhjqsxz0");
        secondaryFields.put("B7", "BDEPadeghjpqstuvwy08");
        primaryFields.put("A4", "BDOPQRYabhjqsxz0");
        secondaryFields.put("A4", "BDEPadghpqstuvwy0");
        primaryFields.put("B8", "BDOPQRYabhjqsxz0");
        secondaryFields.put("B8", "BDEPadghpqstuvwy0");
        primaryFields.put("B9", "BDOPQRYabhjqsxz0");
        secondaryFields.put("B9", "BDEPadghpqstuvwy0");
        multiRoleDispatcher.target = new HashMap<>();
        this.request = multiRoleDispatcher;
        // Only a matching type and apprCode build and send a request; any other code falls through
        // with kftcIntent still null and nothing launched.
        String requestType = this.type;
        int requestTypeHash = requestType.hashCode();
        if (requestTypeHash != 110760) {
            if (requestTypeHash != 3046160) {
                if (requestTypeHash == 3046195 && requestType.equals("cash")) {
                    String code = this.apprCode;
                    // B6/B7: cash receipt approval, B8/B9: cash receipt cancel
                    switch (code) {
                        case "B6":
                        case "B7": {
                            boolean isCard = this.isCard;
                            HashMap inputData = new HashMap();
                            inputData.put("CODE", StringUtils.trim(this.apprCode).toString());
                            // PRICE is the net of VAT, e.g. payAmt "11000" and vatAmt "1000" give
                            // "10000".
                            inputData.put("PRICE",
                                    StringUtils.trim(String.valueOf(Integer.parseInt(this.payAmt) - Integer.parseInt(this.vatAmt))).toString());
                            inputData.put("TAX", StringUtils.trim(this.vatAmt).toString());
                            inputData.put("SERVFEE", "0");
                            inputData.put("TAXFREE", "0");
                            if (!isCard) {
                                inputData.put("TRACK2DATA", StringUtils.trim(this.pNo).toString());
                            }
                            inputData.put("POSAPPCODE", "1301");
                            LifecycleCoroutineScope scope = LifecycleOwnerKt.getLifecycleScope(this);
                            // Only this cash approval path starts the job with true, and it does
                            // so before the request is sent.
                            BuildersKt.launch(scope, Dispatchers.getMain(), CoroutineStart.DEFAULT, new PaymentAnimationJob(this, true, null));
                            this.kftcIntent = new Intent(this.actionCashPay);
                            // 131072 is Intent.FLAG_ACTIVITY_REORDER_TO_FRONT.
                            getKftcIntent().setFlags(131072);
                            getKftcIntent().putExtra("inputData", inputData);
                            log("현금영수증승인요청.KFTC.TAX: "
                                    + FieldLogger.logField("현금영수증승인요청.KFTC.PRICE: ",
                                    FieldLogger.logField("현금영수증승인요청.KFTC.CODE: ",
                                    inputData.get("CODE"), this, inputData, "PRICE"), this, inputData, "TAX"));
                            log("현금영수증승인요청.KFTC.TRACK2DATA: " + this.pNo);
                            sendKftc(false);
                            break;
                        }
                        case "B8":
                        case "B9": {
                            HashMap inputData = new HashMap();
                            inputData.put("CODE", StringUtils.trim(this.apprCode).toString());
                            // Cash cancel sends the full payAmt untouched, with no parseInt and no
                            // TAX key, so a non-numeric amount does not throw here.
                            inputData.put("PRICE", StringUtils.trim(this.payAmt).toString());
                            inputData.put("APPROVALNO", StringUtils.trim(this.cancelNo).toString());
                            // cancelDate must be at least eight characters after trimming, or
                            // substring throws; characters 4 to 7 are taken, e.g. "ABCD1234" gives
                            // "1234".
                            String originDate = StringUtils.trim(this.cancelDate).toString().substring(4, 8);
                            inputData.put("ORIGINDATE", originDate);
                            inputData.put("TRACK2DATA", StringUtils.trim(this.pNo).toString());
                            inputData.put("CASHCANCELFLAG", CommonUtil.cashCancelFlag(this.cancelFlag));
                            inputData.put("POSAPPCODE", "1301");
                            this.kftcIntent = new Intent(this.actionCashCancel);
                            getKftcIntent().setFlags(131072);
                            getKftcIntent().putExtra("inputData", inputData);
                            log("현금영수증[취소]요청.KFTC.TAX: "
                                    + FieldLogger.logField("현금영수증[취소]요청.KFTC.PRICE: ",
                                    FieldLogger.logField("현금영수증[취소]요청.KFTC.CODE: ",
                                    inputData.get("CODE"), this, inputData, "PRICE"), this, inputData, "TAX"));
                            log("현금영수증[취소]요청.KFTC.TRACK2DATA: " + this.pNo);
                            log("현금영수증[취소]요청.KFTC.CASHCANCELFLAG: "
                                    + FieldLogger.logField("현금영수증[취소]요청.KFTC.ORIGINDATE: ",
                                    FieldLogger.logField("현금영수증[취소]요청.KFTC.APPROVALNO: ",
                                    inputData.get("APPROVALNO"), this, inputData, "ORIGINDATE"), this, inputData, "CASHCANCELFLAG"));
                            // true marks a cancel, so sendKftc records 8742.
                            sendKftc(true);
                            break;
                        }
                        default:
                            break;
                    }
                }
            } else if (requestType.equals("card")) {
                String code = this.apprCode;
                // Unlike the A4 branch, these approval values go in untrimmed.
                if (Objects.equals(code, "A0")) {
                    HashMap inputData = new HashMap();
                    inputData.put("CODE", this.apprCode);
                    inputData.put("PRICE", String.valueOf(Integer.parseInt(this.payAmt) - Integer.parseInt(this.vatAmt)));
                    inputData.put("TAX", this.vatAmt);
                    inputData.put("SERVFEE", "0");
                    inputData.put("TAXFREE", "0");
                    inputData.put("CREDITMONTH", this.allot);
                    inputData.put("POSAPPCODE", "1301");
                    this.kftcIntent = new Intent(payAction);
                    getKftcIntent().setFlags(131072);
                    getKftcIntent().putExtra("inputData", inputData);
                    log("카드승인요청.KFTC.CREDITMONTH: "
                            + FieldLogger.logField("카드승인요청.KFTC.TAX: ",
                            FieldLogger.logField("카드승인요청.KFTC.PRICE: ",
                            FieldLogger.logField("카드승인요청.KFTC.CODE: ", inputData.get("CODE"), this, inputData,
                            "PRICE"), this, inputData, "TAX"), this, inputData, "CREDITMONTH"));
                    sendKftc(false);
                } else if (Objects.equals(code, "A4")) {
                    HashMap inputData = new HashMap();
                    inputData.put("CODE", StringUtils.trim(this.apprCode).toString());
                    inputData.put("PRICE",
                            StringUtils.trim(String.valueOf(Integer.parseInt(this.payAmt) - Integer.parseInt(this.vatAmt))).toString());
                    inputData.put("TAX", StringUtils.trim(this.vatAmt).toString());
                    inputData.put("APPROVALNO", StringUtils.trim(this.cancelNo).toString());
                    // Same eight-character precondition as the cash cancel date.
                    String originDate = StringUtils.trim(this.cancelDate).toString().substring(4, 8);
                    inputData.put("ORIGINDATE", originDate);
                    inputData.put("CREDITMONTH", StringUtils.trim(this.allot).toString());
                    inputData.put("SIGNBMPPATH", "");
                    inputData.put("POSAPPCODE", "1301");
                    this.kftcIntent = new Intent(cancelAction);
                    getKftcIntent().setFlags(131072);
                    getKftcIntent().putExtra("inputData", inputData);
                    log("카드취소요청.KFTC.CREDITMONTH: "
                            + FieldLogger.logField("카드취소요청.KFTC.ORIGINDATE: ",
                            FieldLogger.logField("카드취소요청.KFTC.APPROVALNO: ",
                            FieldLogger.logField("카드취소요청.KFTC.PRICE: ",
                            FieldLogger.logField("카드취소요청.KFTC.CODE: ", inputData.get("CODE"), this, inputData,
                            "PRICE"), this, inputData, "APPROVALNO"), this, inputData, "ORIGINDATE"), this, inputData,
                            "CREDITMONTH"));
                    sendKftc(true);
                }
            }
        } else if (requestType.equals("pay")) {
            String code = this.apprCode;
            boolean isApproval = Objects.equals(code, "A0");
            // The inherited preferences decide the pay method below.
            SharedPreferences preferences = this.preferences;
            if (isApproval) {
                HashMap inputData = new HashMap();
                inputData.put("CODE", this.apprCode);
                inputData.put("PRICE", String.valueOf(Integer.parseInt(this.payAmt) - Integer.parseInt(this.vatAmt)));
                inputData.put("TAX", this.vatAmt);
                inputData.put("SERVFEE", "0");
                // Pay approvals are the only requests that send netAmt as TAXFREE.
                inputData.put("TAXFREE", this.netAmt);
                inputData.put("CREDITMONTH", this.allot);
                inputData.put("POSAPPCODE", "1301");
                // A stored 0 or a missing icReaderType selects the app-card method with
                // CAMERA_TYPE "1"; any other value sends an empty METHOD and no CAMERA_TYPE.
                if (preferences.getInt("icReaderType", 0) == 0) {
                    inputData.put("METHOD", "APPCARD");
                    inputData.put("CAMERA_TYPE", "1");
                } else {
                    inputData.put("METHOD", "");
                }
                this.kftcIntent = new Intent(payAction);
                getKftcIntent().setFlags(131072);
                getKftcIntent().putExtra("inputData", inputData);
                log("간편결제/앱카드/승인요청.KFTC.METHOD: "
                        + FieldLogger.logField("간편결제/앱카드/승인요청.KFTC.CREDITMONTH: ",
                        FieldLogger.logField("간편결제/앱카드/승인요청.KFTC.TAX: ",
                        FieldLogger.logField("간편결제/앱카드/승인요청.KFTC.PRICE: ",
                        FieldLogger.logField("간편결제/앱카드/승인요청.KFTC.CODE: ",
                        inputData.get("CODE"), this, inputData, "PRICE"), this, inputData, "TAX"), this, inputData, "CREDITMONTH"),
                        this, inputData, "METHOD"));
                sendKftc(false);
            } else if (Objects.equals(code, "A4")) {
                HashMap inputData = new HashMap();
                inputData.put("CODE", StringUtils.trim(this.apprCode).toString());
                // Like the approval, this cancel sends payAmt minus vatAmt as PRICE. The
                // parseInt round trip still requires decimal integers and drops leading zeros, so
                // "011000" with vatAmt "1000" is sent as "10000".
                inputData.put("PRICE", String.valueOf(Integer.parseInt(this.payAmt) - Integer.parseInt(this.vatAmt)));
                inputData.put("TAX", this.vatAmt);
                inputData.put("SERVFEE", "0");
                inputData.put("TAXFREE", "0");
                inputData.put("APPROVALNO", StringUtils.trim(this.cancelNo).toString());
                String trimmedDate = StringUtils.trim(this.cancelDate).toString();
                String originDate;
                // Eight or more characters take indexes 4 to 7 as in the other cancels; shorter
                // values go to StringUtils.clip with 4 instead of substring.
                if (trimmedDate.length() >= 8) {
                    originDate = trimmedDate.substring(4, 8);
                } else {
                    originDate = StringUtils.clip(trimmedDate, 4);
                }
                inputData.put("ORIGINDATE", originDate);
                inputData.put("CREDITMONTH", StringUtils.trim(this.allot).toString());
                inputData.put("POSAPPCODE", "1301");
                // A non-empty paymentSeq is sent with a leading "#", e.g. "123" becomes "#123";
                // empty leaves the key out.
                if (this.paymentSeq.length() > 0) {
                    inputData.put("TRACK2DATA", "#" + this.paymentSeq);
                }
                this.kftcIntent = new Intent(cancelAction);
                getKftcIntent().setFlags(131072);
                getKftcIntent().putExtra("inputData", inputData);
                log("간편결제/앱카드/취소요청.KFTC.TRACK2DATA: "
                        + FieldLogger.logField("간편결제/앱카드/취소요청.KFTC.METHOD: ",
                        FieldLogger.logField("간편결제/앱카드/취소요청.KFTC.CREDITMONTH: ",
                        FieldLogger.logField("간편결제/앱카드/취소요청.KFTC.ORIGINDATE: ",
                        FieldLogger.logField("간편결제/앱카드/취소요청.KFTC.APPROVALNO: ",
                        FieldLogger.logField("간편결제/앱카드/취소요청.KFTC.PRICE: ",
                        FieldLogger.logField("간편결제/앱카드/취소요청.KFTC.CODE: ",
                        inputData.get("CODE"), this, inputData, "PRICE"), this, inputData, "APPROVALNO"), this, inputData, "ORIGINDATE"),
                        this, inputData, "CREDITMONTH"), this, inputData, "METHOD"), this, inputData, "TRACK2DATA"));
                // The reader type is logged alongside the request for pay cancels.
                log("간편결제/앱카드/취소요청.KFTC.READER: "
                        + preferences.getInt("icReaderType", 0));
                sendKftc(true);
            }
        }
        // Bound after the request branch in every case, even when sendKftc has already called
        // finishPayment.
        bindClick(getBinding().header.closeButton, new ActionFunction(4, this));
    }

    public final void stopOneCapService() {
        this.kftcIntent = new Intent();
        // An explicit component intent names the external service; it replaces kftcIntent, so the
        // payment request is no longer held after this call.
        getKftcIntent().setComponent(new ComponentName(this.oneCapPackage, this.oneCapService));
        stopService(getKftcIntent());
    }

    /** Stops the waiting animation (the reader answered or failed). */
    public static void launchScope(KftcPayment payment) {
        stopPaymentAnimation(payment);
    }

    /** Closes the bridge after the result was set. */
    /** The names the KFTC message handler and callback use for finishPayment and returnSuccess. */
    public final void closeActivity() {
        finishPayment();
    }

    /** Hands the terminal's result back to the caller as approved and closes the bridge. */
    public final void finishWithResult(Intent intent, boolean cancel) {
        returnSuccess(intent, cancel);
    }

    public final void log(String message) {
        // Every message of this class goes through logAlert.
        logAlert(message);
    }

    /** Stops the KFTC reader service (see stopOneCapService), as the close button's handler names it. */
    public final void stopKftcService() {
        stopOneCapService();
    }

    /** Closes the bridge (see closeActivity), as the close button's handler names it. */
    public final void closeScreen() {
        closeActivity();
    }
    /** Read by the KFTC callbacks (value unused). */
    public static final int DEFAULT_STATUS = 0;

    /** Routes the view's clicks to the function, as the close button (ActionFunction kind 4) is bound. */
    public final void bindClick(android.view.View view, ActionFunction onClick) {
        // setOnClickListener replaces any listener the view already had.
        view.setOnClickListener(new app.ui.click.ClickListenerAdapter(new app.ui.base.ViewClickForwarder(1, onClick)));
    }
}
