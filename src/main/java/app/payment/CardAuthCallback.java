/*
 * Handles the results that payment screens send back to the card authorization activity, and the
 * end of its closing animation. The callbackType given to the constructor picks the path in
 * onActivityResult. Type 0 acts on three result codes from a follow-up screen. Any other type
 * dispatches on the activity's payType and turns one of ten reply formats into a log entry, a
 * result Intent, an alert, or a call to one of the activity's per-format handlers. The activity is
 * the only shared state: this class reads amountText, the totals, payType and the launching
 * Intent, and writes pendingPayment, resultValues and the activity result. Wherever a result is
 * returned, setResult runs before playZoomOutAnimation, and call() runs last: it disables the
 * window, clears active and finishes the activity.
 */
package app.payment;

import app.core.AmountRounder;

import compat.IntentExtras;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.text.StringFormatter;
import app.log.DebugLog;
import com.tellevex.unionlite.application.UnionApp;
import app.packet.FixedRecord;
import app.packet.KisVanSpec;
import app.packet.ReplyFrame;
import app.packet.VposAuthLauncher;
import app.query.JsonValues;
import app.rollout.JsonParser;
import app.text.StringUtils;
import app.ui.base.CustomActivity;
import app.util.AppUtils;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Parcelable;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.ActivityCardAuth;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Objects;

/**
 * Handles the results that card payment screens return to {@link ActivityCardAuth}
 * and the end of its closing animation.
 */
public final class CardAuthCallback implements ActivityResultCallback, YoYo.AnimatorCallback {
    /**
     * Chooses the branch taken in onActivityResult. 0 takes the short path for result codes 8732,
     * 8989 and 8999; every other value takes the pay-type dispatch. call() does not read it.
     */
    public final int callbackType;
    /**
     * Host activity. Its fields (amountText, totalAmount, vatAmount, netAmount, payType,
     * pendingPayment, resultValues, appUtils) are read or written here, and every outcome reaches
     * the user through its setResult, dialogs, progress indicator or closing animation.
     */
    public final ActivityCardAuth activity;

    /**
     * Both fields are final, so one instance keeps one branch and one host for its whole life.
     */
    public CardAuthCallback(ActivityCardAuth activity, int callbackType) {
        this.callbackType = callbackType;
        this.activity = activity;
    }

    /**
     * Runs when the closing animation ends, and its Animator argument is never used. The decor
     * view is disabled before anything else, and the log entry "액티비티종료" records the activity's
     * end. active is set to false before finish() is called, so code that checks the flag sees
     * false from then on. finish() comes last.
     */
    @Override
    public final void call(Animator it) {
        int defaultValue = ActivityCardAuth.DEFAULT_VALUE;
        ActivityCardAuth activity = this.activity;
        activity.getWindow().getDecorView().setEnabled(false);
        activity.writeLog("액티비티종료");
        activity.active = false;
        // Reads the current user level and passes it straight back to applyUserLevel, so whatever
        // that method sets up is applied again before the screen closes.
        JsonParser.applyUserLevel(JsonParser.getUserLevel());
        activity.finish();
    }

    /**
     * Single entry point for both callback types. obj is cast to ActivityResult in both branches,
     * so any other type throws ClassCastException, and checkNotNullParameter throws on a null
     * result before any field of the activity is touched.
     */
    @Override
    public final void onActivityResult(Object obj) {
        switch (this.callbackType) {
            case 0: {
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = ActivityCardAuth.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(result, "result");
                Intent data = result.getData();
                if (data != null) {
                    int requestCode = data.getIntExtra("reqeustCode", -1);
                }
                ActivityCardAuth activityCardAuth = this.activity;
                String title = activityCardAuth.screenTitle;
                DebugLog.log();
                // Only 8732, 8989 and 8999 lead to any action. Any other result code returns with
                // no result set, no dialog and the screen left open.
                switch (result.getResultCode()) {
                    case 8732:
                        // The "end" extra defaults to true, so a reply that lacks it still closes
                        // the screen. An explicit false, or a missing Intent, returns without
                        // doing anything. The 2305 result carries an empty Intent.
                        if (data != null && data.getBooleanExtra("end", true)) {
                            activityCardAuth.setResult(2305, new Intent());
                            activityCardAuth.playZoomOutAnimation();
                            return;
                        }
                        return;
                    case 8989:
                        // Same "end" rule as 8732: a missing extra counts as true, and false or no
                        // data does nothing.
                        if (data != null && data.getBooleanExtra("end", true)) {
                            String amountText = activityCardAuth.amountText;
                            // amountText is a lazily set property. If it is still null, the throw
                            // helper raises UninitializedPropertyAccessException, and the throw
                            // null after it is never reached.
                            if (amountText == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            // The amount text is parsed as a double and truncated to an int:
                            // "1500.7" becomes 1500, held as 1500.0 for the share arithmetic
                            // below. Text that is not numeric throws NumberFormatException, and
                            // nothing in this method catches it.
                            double amount = (int) Double.parseDouble(amountText);
                            int payAmount = (int) amount;
                            // A zero amount skips the result entirely. It shows the zero-amount
                            // message from appUtils through showTimeoutAlert with id 9999, and the
                            // screen stays open.
                            if (payAmount != 0) {
                                // VAT is split in proportion to the part of the total being paid.
                                // For example, amount 5000 of totalAmount 10000 with vatAmount 909
                                // gives a share of 454.5 before AmountRounder rounds it. If
                                // roundToInt throws, vat keeps the whole vatAmount truncated to an
                                // int.
                                double vatShare = (amount / activityCardAuth.totalAmount) * activityCardAuth.vatAmount;
                                int vat = (int) activityCardAuth.vatAmount;
                                try {
                                    vat = AmountRounder.roundToInt(vatShare);
                                } catch (Exception ignored) {
                                }
                                // The rounded VAT is kept as text for the log and parsed back with
                                // Integer.parseInt when the extras are filled.
                                String vatText = String.valueOf(vat);
                                // Uses the same proportion against netAmount, rounded with
                                // AmountRounder.round. If round throws, the fallback is the whole
                                // netAmount truncated to an int. With the numbers above and
                                // netAmount 2000, the share is 1000.0.
                                double netShare = (amount / activityCardAuth.totalAmount) * activityCardAuth.netAmount;
                                int net = (int) activityCardAuth.netAmount;
                                try {
                                    net = AmountRounder.round(netShare);
                                } catch (Exception ignored) {
                                }
                                String netText = String.valueOf(net);
                                String receivedText = activityCardAuth.amountText;
                                if (receivedText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                                // Parses the same amountText again, so received always equals
                                // payAmount in the log line.
                                int received = (int) Double.parseDouble(receivedText);
                                // The log records the received amount, the paid amount, the VAT
                                // and the tax-free value. The Korean labels read "payment clicked,
                                // received amount, payment amount, VAT amount, tax-free value".
                                activityCardAuth.writeLog(activityCardAuth.screenTitle + " 결제 클릭.받은 금액: " + received + ", 결제 금액: " + payAmount + ", 부가세액: " + vatText + ", 면세가액: " + netText);
                                Intent intent = new Intent();
                                String extraAmount = activityCardAuth.amountText;
                                if (extraAmount == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                                // The caller reads the original amount text and the two split
                                // integers from the extras "numbertext", "vatamt" and "netamt".
                                intent.putExtra("numbertext", extraAmount);
                                intent.putExtra("vatamt", Integer.parseInt(vatText));
                                intent.putExtra("netamt", Integer.parseInt(netText));
                                // Result 2301 is set before the closing animation starts. A result
                                // set after finish() would not be delivered.
                                activityCardAuth.setResult(2301, intent);
                                activityCardAuth.playZoomOutAnimation();
                                return;
                            }
                            CustomActivity.showTimeoutAlert(activityCardAuth, 9999, activityCardAuth.appUtils.getZeroAmountMessage(), 0L, false, 28);
                            return;
                        }
                        return;
                    case 8999:
                        // 8999 closes the screen without calling setResult here. The caller gets
                        // whatever result was set earlier, or the Activity default if none was
                        // set.
                        activityCardAuth.playZoomOutAnimation();
                        return;
                    default:
                        return;
                }
            }
            default: {
                ActivityResult result = (ActivityResult) obj;
                int defaultValue = ActivityCardAuth.DEFAULT_VALUE;
                Intrinsics.checkNotNullParameter(result, "result");
                DebugLog.log();
                ActivityCardAuth activityCardAuth = this.activity;
                int startPayType = activityCardAuth.payType;
                DebugLog.log();
                Intent data = result.getData();
                // Without a data Intent the method returns: no pay-type handler runs, no result is
                // set and no dialog is shown.
                if (data == null) {
                    DebugLog.log();
                    return;
                }
                // Walks every extra key only to feed DebugLog. Nothing in this loop affects the
                // outcome.
                BaseBundle extras = data.getExtras();
                if (extras != null) {
                    for (String key : extras.keySet()) {
                        Objects.toString(extras.get(key));
                        DebugLog.log();
                    }
                } else {
                    DebugLog.log();
                }
                // payType picks the reply format. Cases 0 to 9 each read different extras, and any
                // other value returns without acting.
                int payType = activityCardAuth.payType;
                // For cases 0 and 2 to 9, the result code counts only as RESULT_OK (-1) or
                // RESULT_CANCELED (0). Case 1 never reads it.
                int resultCode = result.getResultCode();
                // Collects the log summary. Only the case 7 network branch appends to it.
                String text = "";
                app.pos.AppUtils appUtils = activityCardAuth.appUtils;
                switch (payType) {
                    case 0: {
                        // The "cancel" extra defaults to false, so a reply without it is treated
                        // as an approval. This flag picks between the approval and cancellation
                        // result codes and log wording.
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        // On API 33 and later the nested result Intent is read through
                        // IntentExtras.getResultExtra. Earlier versions use the untyped
                        // getParcelableExtra("result"). The same pattern repeats in cases 1, 3, 4
                        // and 5.
                        Intent resultIntent = (Intent) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) IntentExtras.getResultExtra(data) : data.getParcelableExtra("result"));
                        // Only RESULT_OK with a nested Intent is processed. Anything else falls
                        // through to the return at the end of this case without a result, a dialog
                        // or a log entry.
                        if (resultCode == -1 && resultIntent != null) {
                            KisVanSpec spec = new KisVanSpec();
                            // The spec is stored on the activity before load() fills it. Every
                            // read below goes back through activity.pendingPayment, not through
                            // the local variable.
                            activityCardAuth.pendingPayment = spec;
                            spec.load(resultIntent);
                            // The reply code is read from the raw nested Intent, not from the
                            // loaded spec. checkNotNull throws NullPointerException if
                            // "outReplyCode" is missing.
                            String replyCode = resultIntent.getStringExtra("outReplyCode");
                            Intrinsics.checkNotNull(replyCode);
                            // trims characters up to ' ' from both ends of the reply code
                            int end = replyCode.length() - 1;
                            int start = 0;
                            boolean startFound = false;
                            // Trace for "  0000 ": start moves from 0 to 2, then startFound
                            // switches to trimming from the end. end drops from 6 to 5 and stops
                            // at '0', so subSequence(2, 6) yields "0000". An all-blank code leaves
                            // start past end and yields "".
                            while (start <= end) {
                                boolean blank = Intrinsics.compare(replyCode.charAt(!startFound ? start : end), 32) <= 0;
                                if (startFound) {
                                    if (!blank) {
                                        break;
                                    } else {
                                        end--;
                                    }
                                } else if (!blank) {
                                    startFound = true;
                                } else {
                                    start++;
                                }
                            }
                            // Approval requires the trimmed code to be exactly "0000". Any other
                            // code, including an empty one, takes the failure branch.
                            boolean approved = Intrinsics.areEqual(replyCode.subSequence(start, end + 1).toString(), "0000");
                            // This list belongs to the activity. An approval appends one record to
                            // it, and both failure paths clear it.
                            ArrayList resultValues = activityCardAuth.resultValues;
                            if (approved) {
                                // Each read of pendingPayment goes through the same null check. A
                                // null field throws UninitializedPropertyAccessException and ends
                                // the method, with no result set.
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                // Builds one labelled line per spec field, in a fixed order,
                                // through StringFormatter. The text is only written to the log and
                                // is not returned to the caller.
                                String summary = StringFormatter.concat("응답코드 : ", spec.replyCode);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "응답메시지1 : ", spec.replyMessage1);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "응답메시지2 : ", spec.replyMessage2);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "단말기번호 : ", spec.terminalId);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "WCC : ", spec.wcc);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "카드번호 : ", spec.cardNo);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "카드브랜드 : ", spec.cardBrand);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "할부개월 : ", spec.installment);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "거래금액 : ", spec.tranAmount);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "부가세액 : ", spec.vatAmount);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "봉사료 : ", spec.serviceFee);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "잔액 : ", spec.balance);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "승인일자 : ", spec.approvalDate);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "승인번호 : ", spec.approvalNo);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "매입사코드 : ", spec.acquirerCode);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "매입사명 : ", spec.acquirerName);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "발급사코드 : ", spec.issuerCode);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "발급사명 : ", spec.issuerName);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "결제계좌번호 : ", spec.accountNo);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "서명여부 : ", spec.signed);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "VanKey : ", spec.vanKey);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "거래일련번호 : ", spec.tranSerialNo);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "가맹점번호 : ", spec.merchantNo);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "키유효기간 : ", spec.keyExpiry);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "결제수단 : ", spec.payMethod);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "구매UserID : ", spec.buyerUserId);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "OTC번호 : ", spec.otcNo);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "멤버십바코드번호 : ", spec.membershipBarcode);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "고객ID : ", spec.buyerUserId);
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                summary = StringFormatter.concatField(summary, "간편결제구분 : ", spec.easyPayType);
                                // The bracketed word is "취소" (cancel) when the cancel extra was
                                // true and "승인" (approval) otherwise, followed by the summary
                                // built above.
                                activityCardAuth.writeLog("카드[" + (cancel ? "취소" : "승인") + "]요청.응답결과: " + summary);
                                // Positional list returned to the caller under "data". Indices 0
                                // to 12 also feed the ContentValues below, so inserting or
                                // reordering an element shifts every later field in both places.
                                // Case 1 builds a list of the same length, 19 elements.
                                ArrayList payInfo = new ArrayList();
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.terminalId.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.approvalNo.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                // Index 2 is the reply's approval date with the HHmmss value from
                                // SaleUtils.formatNow appended. The time part does not come from
                                // the reply.
                                payInfo.add(spec.approvalDate + SaleUtils.formatNow(SaleUtils.INSTANCE, "HHmmss", 2));
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.tranAmount.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.issuerName.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.merchantNo.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.acquirerName.toString());
                                SharedPreferences preferences = SalesDataUtils.preferences;
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                // Index 7 holds the card number only after
                                // SalesDataUtils.maskAfterSixChars has processed it. The raw value
                                // stays in the spec.
                                payInfo.add(SalesDataUtils.maskAfterSixChars(spec.cardNo.toString()));
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.replyMessage1.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.vatAmount.toString());
                                // Index 10 is a fixed label for this reply format. Case 1 puts its
                                // own label in the same slot.
                                payInfo.add("KIS");
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.installment.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.vanKey.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.replyMessage2.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.issuerCode.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.acquirerCode.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.replyCode.toString());
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                payInfo.add(spec.tranSerialNo.toString());
                                // Index 18 is the constant "0" here. In case 1 the same slot holds
                                // the tax-free amount.
                                payInfo.add("0");
                                payInfo.toString();
                                DebugLog.log();
                                // Maps payInfo indices 0 to 12 onto named columns, with PayType
                                // fixed to "CARD". Elements 13 to 18 reach the caller only through
                                // the "data" extra.
                                ContentValues contentValues = new ContentValues();
                                contentValues.put("PayType", "CARD");
                                contentValues.put("TerminalID", (String) payInfo.get(0));
                                contentValues.put("PermitNo", (String) payInfo.get(1));
                                contentValues.put("TranDate", (String) payInfo.get(2));
                                contentValues.put("TotalAmt", (String) payInfo.get(3));
                                contentValues.put("Issuer", (String) payInfo.get(4));
                                contentValues.put("MerchantID", (String) payInfo.get(5));
                                contentValues.put("Buyer", (String) payInfo.get(6));
                                contentValues.put("CardNo", (String) payInfo.get(7));
                                contentValues.put("Msg", (String) payInfo.get(8));
                                contentValues.put("VAT", (String) payInfo.get(9));
                                contentValues.put("VanSel", (String) payInfo.get(10));
                                contentValues.put("Installment", (String) payInfo.get(11));
                                contentValues.put("Vankey", (String) payInfo.get(12));
                                // Key is the activity's transactionKey, which ties the record to
                                // the transaction that started this payment.
                                contentValues.put("Key", activityCardAuth.transactionKey);
                                // Each approved reply appends one record, so repeated approvals
                                // within one activity build up entries until a failure path clears
                                // the list.
                                resultValues.add(contentValues);
                                Intent reply = new Intent();
                                String amountText = activityCardAuth.amountText;
                                if (amountText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                                // The reply carries the original amount text and the full
                                // 19-element list. Unlike the 8989 path, it carries no vatamt or
                                // netamt.
                                reply.putExtra("numbertext", amountText);
                                reply.putExtra("data", payInfo);
                                if (!cancel) {
                                    // The result code comes from the launching Intent's
                                    // "resultCode" extra, so the caller chooses it. The fallback
                                    // is 2300 for an approval and 2302 for a cancellation.
                                    activityCardAuth.setResult(activityCardAuth.getIntent().getIntExtra("resultCode", 2300), reply);
                                    activityCardAuth.dismissProgress();
                                    activityCardAuth.playZoomOutAnimation();
                                } else {
                                    // A cancellation also shows appUtils' cancel-complete alert
                                    // before the closing animation. An approval closes without a
                                    // dialog.
                                    activityCardAuth.setResult(activityCardAuth.getIntent().getIntExtra("resultCode", 2302), reply);
                                    activityCardAuth.dismissProgress();
                                    CustomActivity.showTimeoutAlert(activityCardAuth, 9999, appUtils.getCancelCompleteMessage(), 0L, false, 28);
                                    activityCardAuth.playZoomOutAnimation();
                                }
                            } else {
                                spec = activityCardAuth.pendingPayment;
                                if (spec == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                    throw null;
                                }
                                // This compares the spec's own reply code, not the trimmed value,
                                // against "7573". That code returns 2305, shows an 8000 ms alert
                                // with id 8702 reading "credit card already cancelled", closes the
                                // screen and empties resultValues.
                                if (Intrinsics.areEqual(spec.replyCode, "7573")) {
                                    activityCardAuth.setResult(2305, new Intent());
                                    activityCardAuth.dismissProgress();
                                    CustomActivity.showTimeoutAlert(activityCardAuth, 8702, "신용카드 기취소 진행", 8000L, false, 24);
                                    activityCardAuth.playZoomOutAnimation();
                                    resultValues.clear();
                                } else {
                                    // Any other failure logs the code and first message and shows
                                    // alert 8799 as "[code] : message". It clears resultValues but
                                    // sets no result and leaves the screen open, so the user can
                                    // retry.
                                    activityCardAuth.dismissProgress();
                                    spec = activityCardAuth.pendingPayment;
                                    if (spec == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    String failure = StringFormatter.concat(" 응답코드 : ", spec.replyCode);
                                    spec = activityCardAuth.pendingPayment;
                                    if (spec == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    activityCardAuth.writeLog("카드[" + (cancel ? "취소" : "승인") + "]요청.응답결과(실패): " + StringFormatter.concatField(failure, " 응답메시지 : ", spec.replyMessage1));
                                    spec = activityCardAuth.pendingPayment;
                                    if (spec == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    CustomActivity.showTimeoutAlert(activityCardAuth, 8799, JsonValues.buildFour("[", spec.replyCode, "] : ", spec.replyMessage1), 0L, false, 28);
                                    resultValues.clear();
                                }
                            }
                            // Every processed reply in this case ends with a 200 ms sleep on the
                            // calling thread. An interrupt is only printed, and the method returns
                            // either way.
                            try {
                                Thread.sleep(200L);
                                return;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                    case 1: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        Intent resultIntent = (Intent) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) IntentExtras.getResultExtra(data) : data.getParcelableExtra("result"));
                        // Case 1 never checks the result code: any reply with a nested Intent is
                        // processed. Without one, the case returns silently.
                        if (resultIntent != null) {
                            Objects.toString(resultIntent.getExtras());
                            DebugLog.log();
                            String ledCode = resultIntent.getStringExtra("rtn_LEDCode");
                            // A missing "rtn_LEDCode" throws NullPointerException here. The other
                            // checkNotNull calls below likewise abort the method on any missing
                            // extra.
                            Intrinsics.checkNotNull(ledCode);
                            // Approval requires the reply code, trimmed by StringUtils.trim, to
                            // equal "0000". Any other code takes the failure branch.
                            if (Intrinsics.areEqual(StringUtils.trim(ledCode).toString(), "0000")) {
                                // Short labelled summary of reply code, action, message type, card
                                // number, installment, amount and tax. It becomes the first part
                                // of the log entry below.
                                String summary = StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concat("\n응답코드: ", resultIntent.getStringExtra("rtn_LEDCode")),
                                        "\n동작구분: ", resultIntent.getStringExtra("rtn_byActive")),
                                        "\n전문구분: ", resultIntent.getStringExtra("rtn_Tran")),
                                        "\n카드번호: ", resultIntent.getStringExtra("rtn_CardBinNum")),
                                        "\n할부개월: ", resultIntent.getStringExtra("rtn_Install")),
                                        "\n승인금액: ", resultIntent.getStringExtra("rtn_AmountNum")),
                                        "\n승인세금: ", resultIntent.getStringExtra("rtn_TaxNum"));
                                // The total is the approved amount plus the tax: "10000" and
                                // "1000" give 11000. Long.valueOf throws NumberFormatException if
                                // either extra is not a plain integer, or if either is missing.
                                long totalAmount = Long.valueOf(resultIntent.getStringExtra("rtn_AmountNum")).longValue() + Long.valueOf(resultIntent.getStringExtra("rtn_TaxNum")).longValue();
                                // Writes one large log entry: the summary, the computed total, and
                                // every other reply field, each with its Korean label and in a
                                // fixed order.
                                activityCardAuth.writeLog("[VPOS] 신용카드.승인.응답결과: "
                                        + StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(StringFormatter.concatField(
                                        StringFormatter.concatField(StringFormatter.concatField(
                                        summary + "\n합계금액: " + totalAmount, "\n봉사료: ", resultIntent.getStringExtra("rtn_SfeeAmt")),
                                        "\n비과세: ", resultIntent.getStringExtra("rtn_FreeAmt")),
                                        "\n승인일자: ", resultIntent.getStringExtra("rtn_SevDate")),
                                        "\n승인시간: ", resultIntent.getStringExtra("rtn_SevTime")),
                                        "\n승인번호: ", resultIntent.getStringExtra("rtn_Authno")),
                                        "\n가맹점번호: ", resultIntent.getStringExtra("rtn_CreditMbrCode")),
                                        "\n발급사코드: ", resultIntent.getStringExtra("rtn_IssuerCode")),
                                        "\n발급사명: ", resultIntent.getStringExtra("rtn_IssuerName")),
                                        "\n매입사코드: ", resultIntent.getStringExtra("rtn_PurchaseCode")),
                                        "\n매입사명: ", resultIntent.getStringExtra("rtn_PurchaseName")),
                                        "\n메시지1: ", resultIntent.getStringExtra("rtn_ServerMsg1")),
                                        "\n메시지2: ", resultIntent.getStringExtra("rtn_PrintMsg1")),
                                        "\n발생포인트: ", resultIntent.getStringExtra("rtn_BalPoint")),
                                        "\n가용포인트: ", resultIntent.getStringExtra("rtn_GaPoint")),
                                        "\n누적포인트: ", resultIntent.getStringExtra("rtn_NuPoint")),
                                        "\n카드구분: ", resultIntent.getStringExtra("rtn_CardTypeGubun")),
                                        "\n매입일련번호: ", resultIntent.getStringExtra("rtn_VANUnqTranNum")),
                                        "\n서명이미지: ", resultIntent.getStringExtra("rtn_SignDataEncodingBase64")),
                                        "\n원거래일자: ", resultIntent.getStringExtra("rtn_OrgDate")),
                                        "\n원거래승인번호: ", resultIntent.getStringExtra("rtn_OrgAuth")),
                                        "\n거래일련번호: ", resultIntent.getStringExtra("rtn_TranSerial")),
                                        "\nAPP카드번호: ", resultIntent.getStringExtra("rtn_AppCardNum")),
                                        "\n간편결제정보: ", resultIntent.getStringExtra("rtn_easyAuthInfo")));
                                // Index 0 is an empty string, since this reply format supplies no
                                // value for the slot case 0 fills from the spec's terminal id.
                                ArrayList payInfo = new ArrayList();
                                payInfo.add("");
                                String authNo = resultIntent.getStringExtra("rtn_Authno");
                                Intrinsics.checkNotNull(authNo);
                                payInfo.add(authNo);
                                SharedPreferences preferences = VposAuthLauncher.preferences;
                                // Index 2 starts with the value CommonUtil.getCodeSubstring
                                // returns, followed by the reply's service date and service time.
                                String prefix = CommonUtil.getCodeSubstring(0, 2, "substring(...)");
                                String serviceDate = resultIntent.getStringExtra("rtn_SevDate");
                                Intrinsics.checkNotNull(serviceDate);
                                String serviceTime = resultIntent.getStringExtra("rtn_SevTime");
                                Intrinsics.checkNotNull(serviceTime);
                                payInfo.add(prefix + serviceDate + serviceTime);
                                // Index 3 holds the amount plus tax computed above, not the raw
                                // approved amount.
                                payInfo.add(String.valueOf(totalAmount));
                                String issuerName = resultIntent.getStringExtra("rtn_IssuerName");
                                Intrinsics.checkNotNull(issuerName);
                                payInfo.add(issuerName);
                                String merchantCode = resultIntent.getStringExtra("rtn_CreditMbrCode");
                                Intrinsics.checkNotNull(merchantCode);
                                payInfo.add(merchantCode);
                                String purchaseName = resultIntent.getStringExtra("rtn_PurchaseName");
                                Intrinsics.checkNotNull(purchaseName);
                                payInfo.add(purchaseName);
                                String cardBin = resultIntent.getStringExtra("rtn_CardBinNum");
                                Intrinsics.checkNotNull(cardBin);
                                payInfo.add(cardBin);
                                String serverMessage = resultIntent.getStringExtra("rtn_ServerMsg1");
                                Intrinsics.checkNotNull(serverMessage);
                                payInfo.add(serverMessage);
                                String taxText = resultIntent.getStringExtra("rtn_TaxNum");
                                Intrinsics.checkNotNull(taxText);
                                // The tax passes through Long and back to text, which drops
                                // leading zeros: "000100" becomes "100".
                                payInfo.add(String.valueOf(Long.valueOf(taxText).longValue()));
                                // Index 10 is this format's fixed label, in the same slot as case
                                // 0's label.
                                payInfo.add("KOVAN");
                                String installment = resultIntent.getStringExtra("rtn_Install");
                                Intrinsics.checkNotNull(installment);
                                payInfo.add(installment);
                                String vanTranNo = resultIntent.getStringExtra("rtn_VANUnqTranNum");
                                Intrinsics.checkNotNull(vanTranNo);
                                payInfo.add(vanTranNo);
                                String printMessage = resultIntent.getStringExtra("rtn_PrintMsg1");
                                Intrinsics.checkNotNull(printMessage);
                                payInfo.add(printMessage);
                                String issuerCode = resultIntent.getStringExtra("rtn_IssuerCode");
                                Intrinsics.checkNotNull(issuerCode);
                                payInfo.add(issuerCode);
                                String purchaseCode = resultIntent.getStringExtra("rtn_PurchaseCode");
                                Intrinsics.checkNotNull(purchaseCode);
                                payInfo.add(purchaseCode);
                                String replyCode = resultIntent.getStringExtra("rtn_LEDCode");
                                Intrinsics.checkNotNull(replyCode);
                                payInfo.add(replyCode);
                                String tranSerial = resultIntent.getStringExtra("rtn_TranSerial");
                                Intrinsics.checkNotNull(tranSerial);
                                payInfo.add(tranSerial);
                                String freeText = resultIntent.getStringExtra("rtn_FreeAmt");
                                Intrinsics.checkNotNull(freeText);
                                // Index 18 is the tax-free amount, normalised through Long in the
                                // same way as the tax.
                                payInfo.add(String.valueOf(Long.valueOf(freeText).longValue()));
                                payInfo.toString();
                                DebugLog.log();
                                Intent reply = new Intent();
                                String amountText = activityCardAuth.amountText;
                                if (amountText == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                                reply.putExtra("numbertext", amountText);
                                reply.putExtra("data", payInfo);
                                String vatText = resultIntent.getStringExtra("rtn_TaxNum");
                                Intrinsics.checkNotNull(vatText);
                                // Unlike case 0, this reply also returns "vatamt" and "netamt",
                                // taken directly from the reply's tax and tax-free fields and
                                // narrowed to int.
                                int vat = (int) Long.valueOf(vatText).longValue();
                                reply.putExtra("vatamt", vat);
                                String netText = resultIntent.getStringExtra("rtn_FreeAmt");
                                Intrinsics.checkNotNull(netText);
                                int net = (int) Long.valueOf(netText).longValue();
                                reply.putExtra("netamt", net);
                                if (!cancel) {
                                    // Same rule as case 0: the caller's "resultCode" extra is used
                                    // if present, with 2300 for an approval and 2302 for a
                                    // cancellation as fallbacks.
                                    activityCardAuth.setResult(activityCardAuth.getIntent().getIntExtra("resultCode", 2300), reply);
                                    activityCardAuth.dismissProgress();
                                    activityCardAuth.playZoomOutAnimation();
                                } else {
                                    activityCardAuth.setResult(activityCardAuth.getIntent().getIntExtra("resultCode", 2302), reply);
                                    activityCardAuth.dismissProgress();
                                    CustomActivity.showTimeoutAlert(activityCardAuth, 9999, appUtils.getCancelCompleteMessage(), 0L, false, 28);
                                    activityCardAuth.playZoomOutAnimation();
                                }
                            } else {
                                String failedCode = resultIntent.getStringExtra("rtn_LEDCode");
                                Intrinsics.checkNotNull(failedCode);
                                // Code "8325" shows an 8000 ms alert with id 8732 reading "credit
                                // card already cancelled", without a log entry. Neither failure
                                // branch sets a result or closes the screen.
                                if (failedCode.equals("8325")) {
                                    activityCardAuth.dismissProgress();
                                    CustomActivity.showTimeoutAlert(activityCardAuth, 8732, "신용카드 기취소 진행", 8000L, false, 24);
                                } else {
                                    // Any other failure builds "[code] message" from the reply
                                    // code and server message, logs it and shows it in a message
                                    // alert with id 9999.
                                    String message = JsonValues.buildFour("[", resultIntent.getStringExtra("rtn_LEDCode"), "] ", resultIntent.getStringExtra("rtn_ServerMsg1"));
                                    activityCardAuth.writeLog("[VPOS] 신용카드.취소.오류: " + message);
                                    activityCardAuth.dismissProgress();
                                    CustomActivity.showMessageAlert(activityCardAuth, 9999, message, "", true, false, null, null, 224);
                                }
                            }
                            // As in case 0, a processed reply ends with a 200 ms sleep, and an
                            // interrupt is only printed.
                            try {
                                Thread.sleep(200L);
                                return;
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                                return;
                            }
                        }
                        return;
                    }
                    case 2: {
                        // Case 2 carries its reply as raw bytes under "recvByte".
                        // FixedRecord.parse runs only when the bytes are present, and the
                        // activity's handler for this format gets the parsed record.
                        byte[] received = data.getByteArrayExtra("recvByte");
                        FixedRecord fixedRecord = new FixedRecord();
                        if (received != null) {
                            fixedRecord.parse(received);
                            boolean cancel = data.getBooleanExtra("cancel", false);
                            // Only RESULT_OK and RESULT_CANCELED are forwarded, each with its own
                            // code and the cancel flag. Any other code, or missing bytes, does
                            // nothing.
                            if (resultCode == -1) {
                                activityCardAuth.handleKsnetResult(fixedRecord, -1, cancel);
                                return;
                            }
                            if (resultCode == 0) {
                                activityCardAuth.handleKsnetResult(fixedRecord, 0, cancel);
                                return;
                            }
                        }
                        return;
                    }
                    case 3: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        String status = data.getStringExtra("status");
                        // Cases 3, 4 and 5 share one shape. OK forwards the nested Intent with the
                        // status "success". Canceled forwards it with the reply's own "status"
                        // extra, and checkNotNull throws if that extra is missing. A missing
                        // nested Intent, or any other code, does nothing.
                        Intent resultIntent = (Intent) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) IntentExtras.getResultExtra(data) : data.getParcelableExtra("result"));
                        if (resultIntent != null) {
                            if (resultCode == -1) {
                                activityCardAuth.handleKftcResult(resultIntent, cancel, "success");
                                return;
                            }
                            if (resultCode == 0) {
                                Intrinsics.checkNotNull(status);
                                activityCardAuth.handleKftcResult(resultIntent, cancel, status);
                                return;
                            }
                        }
                        return;
                    }
                    case 4: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        String status = data.getStringExtra("status");
                        Intent resultIntent = (Intent) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) IntentExtras.getResultExtra(data) : data.getParcelableExtra("result"));
                        if (resultIntent != null) {
                            if (resultCode == -1) {
                                // Same forwarding rules as case 3, but the reply goes to the
                                // activity's handler for pay type 4.
                                activityCardAuth.handleSmartroResult(resultIntent, cancel, "success");
                                return;
                            }
                            if (resultCode == 0) {
                                Intrinsics.checkNotNull(status);
                                activityCardAuth.handleSmartroResult(resultIntent, cancel, status);
                                return;
                            }
                        }
                        return;
                    }
                    case 5: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        String status = data.getStringExtra("status");
                        Intent resultIntent = (Intent) (Build.VERSION.SDK_INT >= 33 ? (Parcelable) IntentExtras.getResultExtra(data) : data.getParcelableExtra("result"));
                        if (resultIntent != null) {
                            if (resultCode == -1) {
                                // Same forwarding rules as case 3, but the reply goes to the
                                // activity's handler for pay type 5.
                                activityCardAuth.handleKocesResult(resultIntent, cancel, "success");
                                return;
                            }
                            if (resultCode == 0) {
                                Intrinsics.checkNotNull(status);
                                activityCardAuth.handleKocesResult(resultIntent, cancel, status);
                                return;
                            }
                        }
                        return;
                    }
                    case 6: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        String status = data.getStringExtra("status");
                        String resultText = data.getStringExtra("result");
                        // Case 6 needs the "result" text. Without it nothing is forwarded,
                        // whatever the result code.
                        if (resultText != null) {
                            ReplyFrame replyFrame = new ReplyFrame();
                            if (resultCode == -1) {
                                // On OK the text is encoded back to EUC-KR bytes and split into
                                // the ReplyFrame before forwarding. On a canceled result the frame
                                // is passed on without being split, together with the status
                                // extra.
                                Charset charset = Charset.forName("euc-kr");
                                Intrinsics.checkNotNullExpressionValue(charset, "forName(...)");
                                byte[] bytes = resultText.getBytes(charset);
                                Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                replyFrame.splitPacket(bytes);
                                activityCardAuth.handleDaouResult(replyFrame, cancel, "success");
                                return;
                            }
                            if (resultCode == 0) {
                                Intrinsics.checkNotNull(status);
                                activityCardAuth.handleDaouResult(replyFrame, cancel, status);
                                return;
                            }
                        }
                        return;
                    }
                    case 7: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        String status = data.getStringExtra("status");
                        String resultText = data.getStringExtra("result");
                        if (resultText != null) {
                            // The "result" text is parsed into named fields once, and both the OK
                            // and the canceled paths use that map.
                            ContentValues recordFields = AppUtils.parseRecordFields(resultText);
                            if (resultCode == -1) {
                                // An OK reply whose status is "network" is handled entirely here,
                                // and the per-format handler is not called. Any other OK status
                                // goes to the handler with "success".
                                if (Intrinsics.areEqual(status, "network")) {
                                    // The reply counts as successful when strRecv03 is present and
                                    // equals "0000", "6003" or "6000". For example, "6003" takes
                                    // this branch, while a missing strRecv03 takes the failure
                                    // branch.
                                    if (recordFields.containsKey("strRecv03") && (JsonValues.valueEquals(recordFields, "strRecv03", "0000") || JsonValues.valueEquals(recordFields, "strRecv03", "6003") || JsonValues.valueEquals(recordFields, "strRecv03", "6000"))) {
                                        if (recordFields.containsKey("strRecv01")) {
                                            // The log text starts from strRecv01 with the first
                                            // label. Each present field from strRecv02 on then
                                            // appends its own labelled line. strRecv16 and
                                            // strRecv19 are never included.
                                            text = JsonValues.appendObject(recordFields.get("strRecv01"), "\n거래구분 : ");
                                        }
                                        if (recordFields.containsKey("strRecv02")) {
                                            text = CommonUtil.concatThree(text, "\n거래유형 : ", recordFields.get("strRecv02"));
                                        }
                                        if (recordFields.containsKey("strRecv03")) {
                                            text = CommonUtil.concatThree(text, "\n응답코드 : ", recordFields.get("strRecv03"));
                                        }
                                        if (recordFields.containsKey("strRecv04")) {
                                            text = CommonUtil.concatThree(text, "\n거래금액 : ", recordFields.get("strRecv04"));
                                        }
                                        if (recordFields.containsKey("strRecv05")) {
                                            text = CommonUtil.concatThree(text, "\n부가세 : ", recordFields.get("strRecv05"));
                                        }
                                        if (recordFields.containsKey("strRecv06")) {
                                            text = CommonUtil.concatThree(text, "\n봉사료 : ", recordFields.get("strRecv06"));
                                        }
                                        if (recordFields.containsKey("strRecv07")) {
                                            text = CommonUtil.concatThree(text, "\n할부 : ", recordFields.get("strRecv07"));
                                        }
                                        if (recordFields.containsKey("strRecv08")) {
                                            text = CommonUtil.concatThree(text, "\n승인번호 : ", recordFields.get("strRecv08"));
                                        }
                                        if (recordFields.containsKey("strRecv09")) {
                                            text = CommonUtil.concatThree(text, "\n승인일자 : ", recordFields.get("strRecv09"));
                                        }
                                        if (recordFields.containsKey("strRecv10")) {
                                            text = CommonUtil.concatThree(text, "\n발급사코드 : ", recordFields.get("strRecv10"));
                                        }
                                        if (recordFields.containsKey("strRecv11")) {
                                            text = CommonUtil.concatThree(text, "\n발급사명 : ", recordFields.get("strRecv11"));
                                        }
                                        if (recordFields.containsKey("strRecv12")) {
                                            text = CommonUtil.concatThree(text, "\n매입사코드 : ", recordFields.get("strRecv12"));
                                        }
                                        if (recordFields.containsKey("strRecv13")) {
                                            text = CommonUtil.concatThree(text, "\n매입사명 : ", recordFields.get("strRecv13"));
                                        }
                                        if (recordFields.containsKey("strRecv14")) {
                                            text = CommonUtil.concatThree(text, "\n가맹점번호 : ", recordFields.get("strRecv14"));
                                        }
                                        if (recordFields.containsKey("strRecv15")) {
                                            text = CommonUtil.concatThree(text, "\n승인CATID : ", recordFields.get("strRecv15"));
                                        }
                                        if (recordFields.containsKey("strRecv17")) {
                                            text = CommonUtil.concatThree(text, "\n응답메시지 : ", recordFields.get("strRecv17"));
                                        }
                                        if (recordFields.containsKey("strRecv18")) {
                                            text = CommonUtil.concatThree(text, "\n카드BIN : ", recordFields.get("strRecv18"));
                                        }
                                        if (recordFields.containsKey("strRecv20")) {
                                            text = CommonUtil.concatThree(text, "\n전문관리번호 : ", recordFields.get("strRecv20"));
                                        }
                                        if (recordFields.containsKey("strRecv21")) {
                                            text = CommonUtil.concatThree(text, "\n거래일련번호 : ", recordFields.get("strRecv21"));
                                        }
                                        // A successful network reply is only logged. It sets no
                                        // result, shows no dialog and starts no animation.
                                        activityCardAuth.writeLog("카드망취소요청.응답결과: " + text);
                                    } else {
                                        // The failure message defaults to appUtils' error message,
                                        // and the reply code defaults to "-99". A non-empty
                                        // strRecv03 replaces the code, and a non-empty strRecv17,
                                        // trimmed, replaces the message.
                                        String message = appUtils.getErrorMessage();
                                        String replyCode;
                                        if (recordFields.containsKey("strRecv03") && JsonValues.valueLength(recordFields, "strRecv03") > 0) {
                                            replyCode = recordFields.get("strRecv03").toString();
                                        } else {
                                            replyCode = "-99";
                                        }
                                        if (recordFields.containsKey("strRecv17") && JsonValues.valueLength(recordFields, "strRecv17") > 0) {
                                            message = StringUtils.trim(recordFields.get("strRecv17").toString()).toString();
                                        }
                                        activityCardAuth.writeLog("카드망취소요청.응답결과(실패): " + StringFormatter.concatField(StringFormatter.concat("\n응답코드 : ", replyCode), "\n응답메시지 : ", message));
                                        // The failure is logged and shown in alert 8723 as "[code]
                                        // : message". For example, a missing strRecv03 with
                                        // strRecv17 " timeout " shows "[-99] : timeout".
                                        CustomActivity.showTimeoutAlert(activityCardAuth, 8723, StringFormatter.appendAndBuild(new StringBuilder("[").append(replyCode), "] : ", message), 0L, false, 28);
                                    }
                                    // Both network outcomes end with the same 200 ms sleep used in
                                    // cases 0 and 1, then return.
                                    try {
                                        Thread.sleep(200L);
                                        return;
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                        return;
                                    }
                                }
                                activityCardAuth.handleNiceResult(recordFields, "success", cancel);
                                return;
                            }
                            // A canceled reply is forwarded with its "status" extra whatever that
                            // status is, so "network" replies reach the handler on this path.
                            // checkNotNull throws if the status is missing.
                            if (resultCode == 0) {
                                Intrinsics.checkNotNull(status);
                                activityCardAuth.handleNiceResult(recordFields, status, cancel);
                                return;
                            }
                        }
                        return;
                    }
                    case 8: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        String status = data.getStringExtra("status");
                        String resultText = data.getStringExtra("result");
                        if (resultText != null) {
                            if (resultCode == -1) {
                                // Case 8 forwards the raw "result" text without parsing it:
                                // "success" on OK, the status extra on canceled. Missing text does
                                // nothing.
                                activityCardAuth.handleJtnetResult(resultText, "success", cancel);
                                return;
                            }
                            if (resultCode == 0) {
                                Intrinsics.checkNotNull(status);
                                activityCardAuth.handleJtnetResult(resultText, status, cancel);
                                return;
                            }
                        }
                        return;
                    }
                    case 9: {
                        boolean cancel = data.getBooleanExtra("cancel", false);
                        String status = data.getStringExtra("status");
                        // Case 9 reads "repIdx", which defaults to -1 when absent. Only "repData"
                        // decides whether anything is forwarded. The status rules match the other
                        // forwarding cases.
                        int repIndex = data.getIntExtra("repIdx", -1);
                        String repData = data.getStringExtra("repData");
                        if (repData != null) {
                            if (resultCode == -1) {
                                activityCardAuth.handleSpcResult(repIndex, repData, "success", cancel);
                                return;
                            }
                            if (resultCode == 0) {
                                Intrinsics.checkNotNull(status);
                                activityCardAuth.handleSpcResult(repIndex, repData, status, cancel);
                                return;
                            }
                        }
                        return;
                    }
                    // Pay types outside 0 to 9 return after the logging above, with no result and
                    // no dialog.
                    default:
                        return;
                }
            }
        }
    }
}
