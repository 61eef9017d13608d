/*
 * Takes the result returned from a launched screen and turns it into this card-auth activity's own
 * result, log lines, alerts and the `resultList` rows. One instance serves one of two roles,
 * chosen by `$state`. With 0 it handles the amount-entry screen: it splits the VAT and net amounts
 * in proportion to the entered amount. With any other value it handles a card terminal reply:
 * `vanIndex` picks how the reply is read, and each branch either parses the reply inline or hands
 * it to the activity's per-index handler. Every branch reads and writes fields of the wrapped
 * activity (`numberText`, amounts, `KIS_VAN_SPEC`, `resultList`, `transactionKey`), so those must
 * be set before the callback fires. The animator callback is a separate entry point that ends the
 * activity.
 */
package app.payment;

import app.pos.AppUtils;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import app.query.JsonValues;
import app.packet.FixedRecord;
import app.packet.KisVanSpec;
import app.packet.ReplyFrame;
import app.packet.VposAuthLauncher;
import app.parse.ResultParser;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.text.StringUtils;
import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import compat.IntentExtras;
import app.log.DebugLog;

import android.animation.Animator;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.activity.ActivityKioskCardAuth;

import kotlin.jvm.internal.Intrinsics;

import java.nio.charset.Charset;
import java.util.ArrayList;

/**
 * Implements two unrelated callbacks on one object. onActivityResult reads activity results, and
 * call reacts to an animation. Both act only through the wrapped activity and keep no state of
 * their own beyond the two final fields.
 */
public final class CardAuthCallback2 implements ActivityResultCallback<ActivityResult>, YoYo.AnimatorCallback {
    // Selects which result handler runs: 0 for the amount screen, anything else for the VAN payment result
    public final int $state;
    /**
     * The activity every branch works on. Each amount, spec object, list and dialog touched below
     * is a field or method reached through this reference, so this object does nothing without it.
     */
    public final ActivityKioskCardAuth activity;

    /**
     * Only the values 0 and non-zero are told apart. Passing 0 selects the amount-screen handler,
     * and any other int, negative ones included, selects the payment-result handler.
     */
    public CardAuthCallback2(ActivityKioskCardAuth activityKioskCardAuth, int i) {
        this.$state = i;
        this.activity = activityKioskCardAuth;
    }

    /**
     * Runs on each result from a screen launched with this callback. It first checks `$state`,
     * then the result code and the returned data, and from those it decides whether to set a
     * result, show an alert, or start the closing animation.
     */
    @Override
    public final void onActivityResult(ActivityResult activityResult) {
        int i = this.$state;
        ActivityKioskCardAuth this$0 = this.activity;
        switch (i) {
            case 0:
                int defaultResult = ActivityKioskCardAuth.DEFAULT_RESULT;
                // Throws at once if the platform passes a null ActivityResult, so the code below
                // can read it without further checks.
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // getData is null when the returning screen set no data. Every later read of
                // `intent` checks for null first, and a null intent means the result code 8989
                // path does nothing.
                Intent intent = activityResult.getData();
                if (intent != null) {
                    intent.getIntExtra("reqeustCode", -1);
                }
                String str = this$0.screenTitle;
                DebugLog.log();
                // Only two result codes are acted on here. With 8999 the closing animation starts
                // with no result set, and with 8989 the entered amount is processed. Any other
                // code falls through to return and leaves the activity as it was.
                int i3 = activityResult.getResultCode();
                if (i3 != 8989) {
                    if (i3 == 8999) {
                        this$0.playZoomOutAnimation();
                    }
                } else if (intent != null && intent.getBooleanExtra("end", true)) {
                    // `numberText` holds the entered amount as text. If it was never set, the
                    // branch throws UninitializedPropertyAccessException rather than treating the
                    // amount as zero.
                    String str2 = this$0.numberText;
                    if (str2 != null) {
                        // The amount is parsed as a double and cut to an int before the zero test.
                        // For example, "0.9" becomes 0 and leads to the zero-amount alert, and
                        // "1500.7" becomes 1500. Text that is not a number throws
                        // NumberFormatException, which is not caught here.
                        if (((int) Double.parseDouble(str2)) != 0) {
                            String str3 = this$0.numberText;
                            if (str3 != null) {
                                StringBuilder sb = new StringBuilder("");
                                // `parseDouble` holds the truncated whole amount, not a parser.
                                // This is the paid share of `totalAmount` that both tax splits
                                // below scale by.
                                int parseDouble = (int) Double.parseDouble(str3);
                                double d = (double) parseDouble;
                                // VAT is split in proportion to the paid share. For example, with
                                // `totalAmount` 20000 and `vatAmount` 1818, entering 10000 gives
                                // (10000/20000)*1818 = 909 before rounding. With `totalAmount` 0
                                // the double division gives Infinity or NaN instead of throwing,
                                // so what happens next depends on roundToInt.
                                double d2 = this$0.totalAmount;
                                double d3 = this$0.vatAmount;
                                int vat;
                                try {
                                    vat = AmountRounder.roundToInt((d / d2) * d3);
                                } catch (Exception unused) {
                                    // If rounding throws, the whole VAT amount is used, cut to an
                                    // int. The result is then not scaled to the paid share.
                                    vat = (int) d3;
                                }
                                sb.append(vat);
                                // The VAT is turned into a string here because the same text is
                                // used both in the log line and, parsed back, in the result extra.
                                String sb2 = sb.toString();
                                StringBuilder sb3 = new StringBuilder("");
                                double d4 = (double) parseDouble;
                                double d5 = this$0.totalAmount;
                                double d6 = this$0.netAmount;
                                int net;
                                try {
                                    // The net amount is scaled the same way as VAT. For example,
                                    // `netAmount` 2000 with 5000 paid out of `totalAmount` 20000
                                    // gives 500, and a `netAmount` of 0 always gives 0.
                                    net = AmountRounder.roundToInt((d4 / d5) * d6);
                                } catch (Exception unused2) {
                                    // The fallback mirrors the VAT case and uses the unscaled
                                    // `netAmount` cut to an int.
                                    net = (int) d6;
                                }
                                sb3.append(net);
                                String sb4 = sb3.toString();
                                String str4 = this$0.numberText;
                                if (str4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                                // This re-reads the same `numberText`, so `received` always equals
                                // `parseDouble`. The log line records the same figure twice, once
                                // as the amount received and once as the amount paid.
                                int received = (int) Double.parseDouble(str4);
                                // The log line notes that the payment was clicked on the screen
                                // named by `screenTitle`. It lists the amount received, the
                                // payment amount, the VAT amount and the net amount.
                                this$0.writeLog(this$0.screenTitle + " 결제 클릭.받은 금액: " + received + ", 결제 금액: " + parseDouble + ", 부가세액: " + sb2 + ", 면세가액: " + sb4);
                                Intent intent2 = new Intent();
                                String str5 = this$0.numberText;
                                if (str5 != null) {
                                    // The caller gets the raw entered text back unchanged,
                                    // alongside the two derived amounts as ints.
                                    intent2.putExtra("numbertext", str5);
                                    // The string came from an int, so parsing it back cannot fail.
                                    // It reproduces the rounded value computed above.
                                    intent2.putExtra("vatamt", Integer.parseInt(sb2));
                                    intent2.putExtra("netamt", Integer.parseInt(sb4));
                                    // The result is set to 2301 before the closing animation
                                    // starts, so the result is already in place when the activity
                                    // later finishes.
                                    this$0.setResult(2301, intent2);
                                    this$0.playZoomOutAnimation();
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                        } else {
                            // A zero amount shows the zero-amount message as a timed alert with id
                            // 9999. No result is set and the activity is not closed, so the user
                            // can enter the amount again.
                            CustomActivity.showTimeoutAlert$default(this$0, 9999, this$0.appUtils.getZeroAmountMessage(), 0L, false, 28);
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                        throw null;
                    }
                }
                return;
            // This branch handles the card terminal reply. Which of the parsing paths below runs
            // depends only on the activity's `vanIndex`, not on anything in the returned intent.
            default:
                int defaultResult2 = ActivityKioskCardAuth.DEFAULT_RESULT;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                // With no returned data this whole branch is skipped. The progress dialog is not
                // dismissed and no closing animation starts.
                Intent intent3 = activityResult.getData();
                if (intent3 != null) {
                    // The progress dialog is dismissed before any parsing, so it is gone even when
                    // a later step throws. Several paths below call dismissProgress again, which
                    // has no further effect on what is shown here.
                    this$0.dismissProgress();
                    DebugLog.log();
                    DebugLog.log();
                    // The result code is kept because most `vanIndex` paths branch on it. -1 is
                    // the platform's RESULT_OK and 0 is RESULT_CANCELED.
                    int resultCode = activityResult.getResultCode();
                    // A cancelled result (0) starts the closing animation here, but handling does
                    // not stop. The `vanIndex` switch below still runs, and several indices
                    // forward the 0 code to their handler.
                    if (resultCode == 0) {
                        this$0.playZoomOutAnimation();
                    }
                    // Indices 0 to 9 are handled, and any other value reaches the empty default.
                    // In that case only the progress dismissal and the possible animation above
                    // take effect.
                    int i5 = this$0.vanIndex;
                    // `str6` is used only by index 7's network path. There it collects the log
                    // text, and it starts empty so that appended parts build on nothing.
                    String str6 = "";
                    AppUtils appUtils = this$0.appUtils;
                    switch (i5) {
                        case 0:
                            // The cancel flag decides the default result code (2300 or 2302) and
                            // whether the cancel message is shown on success. It also sets the log
                            // label, "승인" (approval) or "취소" (cancel).
                            boolean booleanExtra = intent3.getBooleanExtra("cancel", false);
                            // On API 33 and above, the nested result intent is fetched through
                            // IntentExtras. Below that level the untyped getParcelableExtra is
                            // cast. Both paths give null when the extra is missing.
                            Intent intent4 = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getResultExtra(intent3) : (Intent) intent3.getParcelableExtra("result");
                            // Only RESULT_OK with a nested result is processed. Any other
                            // combination skips everything in this index, including the 200 ms
                            // pause at its end.
                            if (resultCode == -1 && intent4 != null) {
                                this$0.getClass();
                                // A new spec object is created for each reply and stored on the
                                // activity. All later reads go back through `KIS_VAN_SPEC`, which
                                // is why each use re-checks the field for null.
                                KisVanSpec kisVanSpec = new KisVanSpec();
                                this$0.KIS_VAN_SPEC = kisVanSpec;
                                kisVanSpec.readFrom(intent4);
                                CharSequence stringExtra = intent4.getStringExtra("outReplyCode");
                                // The reply code extra must be present. If it is missing,
                                // checkNotNull throws before the trim loop runs.
                                Intrinsics.checkNotNull(stringExtra);
                                // trim whitespace at both ends
                                int length = stringExtra.length() - 1;
                                boolean z = false;
                                int i6 = 0;
                                // The loop scans inward from both ends and drops every char whose
                                // code is 32 or below. It advances the start while `z` is false,
                                // then moves the end back once a non-blank char has been found.
                                // For example, "  0000 " (length 7) stops with the start at 2 and
                                // the end at 5, which gives "0000". An empty string skips the loop
                                // and gives "".
                                while (i6 <= length) {
                                    boolean z2 = Intrinsics.compare(stringExtra.charAt(!z ? i6 : length), 32) <= 0;
                                    if (!z) {
                                        if (!z2) {
                                            z = true;
                                        } else {
                                            i6++;
                                        }
                                    } else if (!z2) {
                                        break;
                                    } else {
                                        length--;
                                    }
                                }
                                // The trimmed reply code decides between success and failure. The
                                // failure path reads `replyCode` from the spec object instead,
                                // untrimmed.
                                String obj2 = stringExtra.subSequence(i6, length + 1).toString();
                                String str7 = "승인";
                                // This is the activity's shared result list. A success appends one
                                // row to it, and a failure clears it.
                                ArrayList list = this$0.resultList;
                                if (!Intrinsics.areEqual(obj2, "0000")) {
                                    KisVanSpec kisVanSpec2 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec2 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    } else if (Intrinsics.areEqual(kisVanSpec2.replyCode, "7573")) {
                                        this$0.setResult(2305, new Intent());
                                        this$0.dismissProgress();
                                        CustomActivity.showTimeoutAlert$default(this$0, 8702, "신용카드 기취소 진행", 8000L, false, 24);
                                        this$0.playZoomOutAnimation();
                                    } else {
                                        // For any other failure reply, the log line joins the
                                        // reply code and message1. The alert shows them as "[code]
                                        // : message", and no result is set, so the activity stays
                                        // open on this path.
                                        this$0.dismissProgress();
                                        StringBuilder sb5 = new StringBuilder(" 응답코드 : ");
                                        KisVanSpec kisVanSpec3 = this$0.KIS_VAN_SPEC;
                                        if (kisVanSpec3 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                            throw null;
                                        }
                                        sb5.append(kisVanSpec3.replyCode);
                                        KisVanSpec kisVanSpec4 = this$0.KIS_VAN_SPEC;
                                        if (kisVanSpec4 != null) {
                                            this$0.writeLog("카드[" + (booleanExtra ? "취소" : str7) + "]요청.응답결과(실패): " + sb5.toString() + " 응답메시지 : " + kisVanSpec4.message1);
                                            KisVanSpec kisVanSpec5 = this$0.KIS_VAN_SPEC;
                                            if (kisVanSpec5 != null) {
                                                CustomActivity.showTimeoutAlert$default(this$0, 8799, "[" + kisVanSpec5.replyCode + "] : " + kisVanSpec5.message1, 0L, false, 28);
                                                list.clear();
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                            throw null;
                                        }
                                    }
                                    // The list is cleared for both failure cases, including the
                                    // 7573 case, which does not clear it inside its own block.
                                    list.clear();
                                } else {
                                    // On success, every spec field is written into one log line.
                                    // Each label follows the previous value directly, with no
                                    // separator, so the text reads like "응답코드 : 0000응답메시지1 : ...".
                                    StringBuilder sb7 = new StringBuilder("응답코드 : ");
                                    KisVanSpec kisVanSpec7 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec7.replyCode);
                                    sb7.append("응답메시지1 : ");
                                    KisVanSpec kisVanSpec8 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec8 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec8.message1);
                                    sb7.append("응답메시지2 : ");
                                    KisVanSpec kisVanSpec9 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec9 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec9.message2);
                                    sb7.append("단말기번호 : ");
                                    KisVanSpec kisVanSpec10 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec10.terminalId);
                                    sb7.append("WCC : ");
                                    KisVanSpec kisVanSpec11 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec11.wcc);
                                    sb7.append("카드번호 : ");
                                    KisVanSpec kisVanSpec12 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec12 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec12.cardNo);
                                    sb7.append("카드브랜드 : ");
                                    KisVanSpec kisVanSpec13 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec13 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec13.cardBrand);
                                    sb7.append("할부개월 : ");
                                    KisVanSpec kisVanSpec14 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec14 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec14.installment);
                                    sb7.append("거래금액 : ");
                                    KisVanSpec kisVanSpec15 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec15 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec15.tradeAmount);
                                    sb7.append("부가세액 : ");
                                    KisVanSpec kisVanSpec16 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec16 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec16.vat);
                                    sb7.append("봉사료 : ");
                                    KisVanSpec kisVanSpec17 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec17 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec17.serviceFee);
                                    sb7.append("잔액 : ");
                                    KisVanSpec kisVanSpec18 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec18 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec18.balance);
                                    sb7.append("승인일자 : ");
                                    KisVanSpec kisVanSpec19 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec19.approvalDate);
                                    sb7.append("승인번호 : ");
                                    KisVanSpec kisVanSpec20 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec20 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec20.approvalNo);
                                    sb7.append("매입사코드 : ");
                                    KisVanSpec kisVanSpec21 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec21 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec21.acquirerCode);
                                    sb7.append("매입사명 : ");
                                    KisVanSpec kisVanSpec22 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec22 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec22.acquirerName);
                                    sb7.append("발급사코드 : ");
                                    KisVanSpec kisVanSpec23 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec23 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec23.issuerCode);
                                    sb7.append("발급사명 : ");
                                    KisVanSpec kisVanSpec24 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec24 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec24.issuerName);
                                    sb7.append("결제계좌번호 : ");
                                    KisVanSpec kisVanSpec25 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec25 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec25.accountNo);
                                    sb7.append("서명여부 : ");
                                    KisVanSpec kisVanSpec26 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec26 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec26.signature);
                                    sb7.append("VanKey : ");
                                    KisVanSpec kisVanSpec27 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec27 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec27.vanKey);
                                    sb7.append("거래일련번호 : ");
                                    KisVanSpec kisVanSpec28 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec28 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec28.tranSerial);
                                    sb7.append("가맹점번호 : ");
                                    KisVanSpec kisVanSpec29 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec29 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec29.merchantNo);
                                    sb7.append("키유효기간 : ");
                                    KisVanSpec kisVanSpec30 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec30 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec30.keyExpiry);
                                    sb7.append("결제수단 : ");
                                    KisVanSpec kisVanSpec31 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec31 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec31.payMethod);
                                    sb7.append("구매UserID : ");
                                    KisVanSpec kisVanSpec32 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec32 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec32.buyerUserId);
                                    sb7.append("OTC번호 : ");
                                    KisVanSpec kisVanSpec33 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec33 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec33.otcNo);
                                    sb7.append("멤버십바코드번호 : ");
                                    KisVanSpec kisVanSpec34 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec34 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec34.membershipBarcode);
                                    sb7.append("고객ID : ");
                                    KisVanSpec kisVanSpec35 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec35 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec35.buyerUserId);
                                    sb7.append("간편결제구분 : ");
                                    KisVanSpec kisVanSpec36 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec36 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                    sb7.append(kisVanSpec36.easyPayType);
                                    // The log label reads "카드[승인]" or "카드[취소]" depending on the
                                    // cancel flag, followed by "요청.응답결과:" (request, response
                                    // result).
                                    this$0.writeLog("카드[" + (booleanExtra ? "취소" : str7) + "]요청.응답결과: " + sb7.toString());
                                    // The list built here has 19 slots in a fixed order. Slots 0
                                    // to 12 feed the database row below, and the whole list goes
                                    // back to the caller as the "data" extra, so adding or moving
                                    // an entry shifts every later index.
                                    ArrayList arrayList = new ArrayList();
                                    KisVanSpec kisVanSpec44 = this$0.KIS_VAN_SPEC;
                                    if (kisVanSpec44 != null) {
                                        arrayList.add(kisVanSpec44.terminalId.toString());
                                        KisVanSpec kisVanSpec45 = this$0.KIS_VAN_SPEC;
                                        if (kisVanSpec45 != null) {
                                            arrayList.add(kisVanSpec45.approvalNo.toString());
                                            SaleUtils saleUtils = SaleUtils.INSTANCE;
                                            KisVanSpec kisVanSpec46 = this$0.KIS_VAN_SPEC;
                                            if (kisVanSpec46 != null) {
                                                // Slot 2 joins the approval date from the reply with
                                                // the device's current time of day in the HHmmss
                                                // pattern. The time comes from this device, not from
                                                // the reply.
                                                arrayList.add(kisVanSpec46.approvalDate + SaleUtils.formatNow(saleUtils, "HHmmss", 2));
                                                KisVanSpec kisVanSpec47 = this$0.KIS_VAN_SPEC;
                                                if (kisVanSpec47 != null) {
                                                    arrayList.add(kisVanSpec47.tradeAmount.toString());
                                                    KisVanSpec kisVanSpec48 = this$0.KIS_VAN_SPEC;
                                                    if (kisVanSpec48 != null) {
                                                        arrayList.add(kisVanSpec48.issuerName.toString());
                                                        KisVanSpec kisVanSpec49 = this$0.KIS_VAN_SPEC;
                                                        if (kisVanSpec49 != null) {
                                                            arrayList.add(kisVanSpec49.merchantNo.toString());
                                                            KisVanSpec kisVanSpec50 = this$0.KIS_VAN_SPEC;
                                                            if (kisVanSpec50 != null) {
                                                                arrayList.add(kisVanSpec50.acquirerName.toString());
                                                                SharedPreferences salesPreferences = SalesDataUtils.preferences;
                                                                KisVanSpec kisVanSpec51 = this$0.KIS_VAN_SPEC;
                                                                if (kisVanSpec51 != null) {
                                                                    // Slot 7 holds the card number after it passes
                                                                    // through maskAfterSixChars. That processed value is
                                                                    // what goes into both the database row and the
                                                                    // result extra.
                                                                    arrayList.add(SalesDataUtils.maskAfterSixChars(kisVanSpec51.cardNo.toString()));
                                                                    KisVanSpec kisVanSpec52 = this$0.KIS_VAN_SPEC;
                                                                    if (kisVanSpec52 != null) {
                                                                        arrayList.add(kisVanSpec52.message1.toString());
                                                                        KisVanSpec kisVanSpec53 = this$0.KIS_VAN_SPEC;
                                                                        if (kisVanSpec53 != null) {
                                                                            arrayList.add(kisVanSpec53.vat.toString());
                                                                            // Slot 10 is a fixed label for this index. The index
                                                                            // 1 path puts its own label in the same slot.
                                                                            arrayList.add("KIS");
                                                                            KisVanSpec kisVanSpec54 = this$0.KIS_VAN_SPEC;
                                                                            if (kisVanSpec54 != null) {
                                                                                arrayList.add(kisVanSpec54.installment.toString());
                                                                                KisVanSpec kisVanSpec55 = this$0.KIS_VAN_SPEC;
                                                                                if (kisVanSpec55 != null) {
                                                                                    arrayList.add(kisVanSpec55.vanKey.toString());
                                                                                    KisVanSpec kisVanSpec56 = this$0.KIS_VAN_SPEC;
                                                                                    if (kisVanSpec56 != null) {
                                                                                        arrayList.add(kisVanSpec56.message2.toString());
                                                                                        KisVanSpec kisVanSpec57 = this$0.KIS_VAN_SPEC;
                                                                                        if (kisVanSpec57 != null) {
                                                                                            arrayList.add(kisVanSpec57.issuerCode.toString());
                                                                                            KisVanSpec kisVanSpec58 = this$0.KIS_VAN_SPEC;
                                                                                            if (kisVanSpec58 != null) {
                                                                                                arrayList.add(kisVanSpec58.acquirerCode.toString());
                                                                                                KisVanSpec kisVanSpec59 = this$0.KIS_VAN_SPEC;
                                                                                                if (kisVanSpec59 != null) {
                                                                                                    arrayList.add(kisVanSpec59.replyCode.toString());
                                                                                                    KisVanSpec kisVanSpec60 = this$0.KIS_VAN_SPEC;
                                                                                                    if (kisVanSpec60 != null) {
                                                                                                        arrayList.add(kisVanSpec60.tranSerial.toString());
                                                                                                        // Slot 18 is always "0" here. In the index 1 list
                                                                                                        // the same slot carries the tax-free amount.
                                                                                                        arrayList.add("0");
                                                                                                        arrayList.toString();
                                                                                                        DebugLog.log();
                                                                                                        // The row takes slots 0 to 12 by position under
                                                                                                        // fixed column names, plus a fixed "CARD" pay type
                                                                                                        // and the activity's `transactionKey`. Slots 13 to
                                                                                                        // 18 go only to the result extra.
                                                                                                        ContentValues contentValues = new ContentValues();
                                                                                                        contentValues.put("PayType", "CARD");
                                                                                                        contentValues.put("TerminalID", (String) arrayList.get(0));
                                                                                                        contentValues.put("PermitNo", (String) arrayList.get(1));
                                                                                                        contentValues.put("TranDate", (String) arrayList.get(2));
                                                                                                        contentValues.put("TotalAmt", (String) arrayList.get(3));
                                                                                                        contentValues.put("Issuer", (String) arrayList.get(4));
                                                                                                        contentValues.put("MerchantID", (String) arrayList.get(5));
                                                                                                        contentValues.put("Buyer", (String) arrayList.get(6));
                                                                                                        contentValues.put("CardNo", (String) arrayList.get(7));
                                                                                                        contentValues.put("Msg", (String) arrayList.get(8));
                                                                                                        contentValues.put("VAT", (String) arrayList.get(9));
                                                                                                        contentValues.put("VanSel", (String) arrayList.get(10));
                                                                                                        contentValues.put("Installment", (String) arrayList.get(11));
                                                                                                        contentValues.put("Vankey", (String) arrayList.get(12));
                                                                                                        contentValues.put("Key", this$0.transactionKey);
                                                                                                        // Each successful reply adds one row, so repeated
                                                                                                        // successes before the activity closes build up rows
                                                                                                        // in `resultList`.
                                                                                                        list.add(contentValues);
                                                                                                        Intent intent5 = new Intent();
                                                                                                        String str8 = this$0.numberText;
                                                                                                        if (str8 != null) {
                                                                                                            intent5.putExtra("numbertext", str8);
                                                                                                            // The ArrayList is sent as a Serializable extra. The
                                                                                                            // caller receives the same 19-slot layout described
                                                                                                            // above.
                                                                                                            intent5.putExtra("data", arrayList);
                                                                                                            if (!booleanExtra) {
                                                                                                                // The result code comes from the launching intent's
                                                                                                                // "resultCode" extra, with 2300 as the default. This
                                                                                                                // lets the screen that opened the activity choose
                                                                                                                // which code it gets back on approval.
                                                                                                                this$0.setResult(this$0.getIntent().getIntExtra("resultCode", 2300), intent5);
                                                                                                                this$0.dismissProgress();
                                                                                                                this$0.playZoomOutAnimation();
                                                                                                            } else {
                                                                                                                // A cancel reply defaults to 2302 and shows the
                                                                                                                // cancel message before the activity closes. The
                                                                                                                // same "resultCode" extra overrides the default if
                                                                                                                // present.
                                                                                                                this$0.setResult(this$0.getIntent().getIntExtra("resultCode", 2302), intent5);
                                                                                                                this$0.dismissProgress();
                                                                                                                CustomActivity.showTimeoutAlert$default(this$0, 9999, this$0.appUtils.getCancelMessage(), 0L, false, 28);
                                                                                                                this$0.playZoomOutAnimation();
                                                                                                            }
                                                                                                        } else {
                                                                                                            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                                                                                            throw null;
                                                                                                        }
                                                                                                    } else {
                                                                                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                                                        throw null;
                                                                                                    }
                                                                                                } else {
                                                                                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                                                    throw null;
                                                                                                }
                                                                                            } else {
                                                                                                Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                                                throw null;
                                                                                            }
                                                                                        } else {
                                                                                            Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                                            throw null;
                                                                                        }
                                                                                    } else {
                                                                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                                        throw null;
                                                                                    }
                                                                                } else {
                                                                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                                    throw null;
                                                                                }
                                                                            } else {
                                                                                Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                                throw null;
                                                                            }
                                                                        } else {
                                                                            Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                            throw null;
                                                                        }
                                                                    } else {
                                                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                        throw null;
                                                                    }
                                                                } else {
                                                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                    throw null;
                                                                }
                                                            } else {
                                                                Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                                throw null;
                                                            }
                                                        } else {
                                                            Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                            throw null;
                                                        }
                                                    } else {
                                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                        throw null;
                                                    }
                                                } else {
                                                    Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                    throw null;
                                                }
                                            } else {
                                                Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                                throw null;
                                            }
                                        } else {
                                            Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                            throw null;
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("KIS_VAN_SPEC");
                                        throw null;
                                    }
                                }
                                // The 200 ms pause runs after both success and failure handling on
                                // this path. Interruption is only printed and does not change the
                                // outcome.
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e) {
                                    e.printStackTrace();
                                }
                            }
                            break;
                        case 1:
                            // Unlike index 0, this path does not check the result code. Any
                            // returned nested intent is parsed, so the success or failure decision
                            // rests only on the LED code.
                            boolean booleanExtra2 = intent3.getBooleanExtra("cancel", false);
                            Intent intent6 = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getResultExtra(intent3) : (Intent) intent3.getParcelableExtra("result");
                            if (intent6 != null) { // the KOVAN bridge answers with result 0 (as the card screen reads it)
                                // The LED code must be present, or checkNotNull throws. It is
                                // trimmed the same way as the reply code above, so " 0000" still
                                // counts as success.
                                CharSequence stringExtra2 = intent6.getStringExtra("rtn_LEDCode");
                                Intrinsics.checkNotNull(stringExtra2);
                                // trim whitespace at both ends
                                int length2 = stringExtra2.length() - 1;
                                boolean z3 = false;
                                int i7 = 0;
                                while (i7 <= length2) {
                                    boolean z4 = Intrinsics.compare(stringExtra2.charAt(!z3 ? i7 : length2), 32) <= 0;
                                    if (!z3) {
                                        if (!z4) {
                                            z3 = true;
                                        } else {
                                            i7++;
                                        }
                                    } else if (!z4) {
                                        break;
                                    } else {
                                        length2--;
                                    }
                                }
                                // The trimmed value is compared with "0000". Later reads of
                                // "rtn_LEDCode" take the raw extra again, untrimmed.
                                if (Intrinsics.areEqual(stringExtra2.subSequence(i7, length2 + 1).toString(), "0000")) {
                                    StringBuilder sb9 = new StringBuilder("\n응답코드: ");
                                    sb9.append(intent6.getStringExtra("rtn_LEDCode"));
                                    sb9.append("\n동작구분: ");
                                    sb9.append(intent6.getStringExtra("rtn_byActive"));
                                    sb9.append("\n전문구분: ");
                                    sb9.append(intent6.getStringExtra("rtn_Tran"));
                                    sb9.append("\n카드번호: ");
                                    sb9.append(intent6.getStringExtra("rtn_CardBinNum"));
                                    sb9.append("\n할부개월: ");
                                    sb9.append(intent6.getStringExtra("rtn_Install"));
                                    sb9.append("\n승인금액: ");
                                    sb9.append(intent6.getStringExtra("rtn_AmountNum"));
                                    sb9.append("\n승인세금: ");
                                    sb9.append(intent6.getStringExtra("rtn_TaxNum"));
                                    String obj3 = sb9.toString();
                                    // The total is the approved amount plus the tax. For example,
                                    // "9091" and "909" give 10000. Either extra being missing or
                                    // not a number throws NumberFormatException.
                                    long parseLong = Long.parseLong(intent6.getStringExtra("rtn_AmountNum"));
                                    long parseLong2 = Long.parseLong(intent6.getStringExtra("rtn_TaxNum")) + parseLong;
                                    // The log line starts with "[VPOS] 신용카드.승인.응답결과" (credit card
                                    // approval response). It lists every reply field, the computed
                                    // total, and the signature image text as received.
                                    this$0.writeLog("[VPOS] 신용카드.승인.응답결과: " + (obj3 + "\n합계금액: " + parseLong2) + "\n봉사료: " + intent6.getStringExtra("rtn_SfeeAmt") + "\n비과세: " + intent6.getStringExtra("rtn_FreeAmt") + "\n승인일자: " + intent6.getStringExtra("rtn_SevDate") + "\n승인시간: " + intent6.getStringExtra("rtn_SevTime") + "\n승인번호: " + intent6.getStringExtra("rtn_Authno") + "\n가맹점번호: " + intent6.getStringExtra("rtn_CreditMbrCode") + "\n발급사코드: " + intent6.getStringExtra("rtn_IssuerCode") + "\n발급사명: " + intent6.getStringExtra("rtn_IssuerName") + "\n매입사코드: " + intent6.getStringExtra("rtn_PurchaseCode") + "\n매입사명: " + intent6.getStringExtra("rtn_PurchaseName") + "\n메시지1: " + intent6.getStringExtra("rtn_ServerMsg1") + "\n메시지2: " + intent6.getStringExtra("rtn_PrintMsg1") + "\n발생포인트: " + intent6.getStringExtra("rtn_BalPoint") + "\n가용포인트: " + intent6.getStringExtra("rtn_GaPoint") + "\n누적포인트: " + intent6.getStringExtra("rtn_NuPoint") + "\n카드구분: " + intent6.getStringExtra("rtn_CardTypeGubun") + "\n매입일련번호: " + intent6.getStringExtra("rtn_VANUnqTranNum") + "\n서명이미지: " + intent6.getStringExtra("rtn_SignDataEncodingBase64") + "\n원거래일자: " + intent6.getStringExtra("rtn_OrgDate") + "\n원거래승인번호: " + intent6.getStringExtra("rtn_OrgAuth") + "\n거래일련번호: " + intent6.getStringExtra("rtn_TranSerial") + "\nAPP카드번호: " + intent6.getStringExtra("rtn_AppCardNum") + "\n간편결제정보: " + intent6.getStringExtra("rtn_easyAuthInfo"));
                                    // This list follows the same 19-slot order as the index 0
                                    // list, so the caller can read both by the same positions.
                                    // Slot 0 is left empty because the reply gives no terminal id.
                                    ArrayList arrayList2 = new ArrayList();
                                    arrayList2.add("");
                                    String stringExtra3 = intent6.getStringExtra("rtn_Authno");
                                    Intrinsics.checkNotNull(stringExtra3);
                                    // Each slot read below goes through checkNotNull, so any
                                    // missing reply extra throws and no result is set.
                                    arrayList2.add(stringExtra3);
                                    SharedPreferences launcherPreferences = VposAuthLauncher.preferences;
                                    StringBuilder sb10 = new StringBuilder();
                                    // Slot 2 is a two-character prefix from CommonUtil.substring,
                                    // followed by the reply's server date and server time.
                                    String substring = CommonUtil.substring(0, 2, "substring(...)");
                                    sb10.append(substring);
                                    String stringExtra4 = intent6.getStringExtra("rtn_SevDate");
                                    Intrinsics.checkNotNull(stringExtra4);
                                    sb10.append(stringExtra4);
                                    String stringExtra5 = intent6.getStringExtra("rtn_SevTime");
                                    Intrinsics.checkNotNull(stringExtra5);
                                    sb10.append(stringExtra5);
                                    arrayList2.add(sb10.toString());
                                    // Slot 3 is the summed total, not the raw approved amount,
                                    // unlike index 0, which stores the trade amount from the
                                    // reply.
                                    arrayList2.add(String.valueOf(parseLong2));
                                    String stringExtra6 = intent6.getStringExtra("rtn_IssuerName");
                                    Intrinsics.checkNotNull(stringExtra6);
                                    arrayList2.add(stringExtra6);
                                    String stringExtra7 = intent6.getStringExtra("rtn_CreditMbrCode");
                                    Intrinsics.checkNotNull(stringExtra7);
                                    arrayList2.add(stringExtra7);
                                    String stringExtra8 = intent6.getStringExtra("rtn_PurchaseName");
                                    Intrinsics.checkNotNull(stringExtra8);
                                    arrayList2.add(stringExtra8);
                                    String stringExtra9 = intent6.getStringExtra("rtn_CardBinNum");
                                    Intrinsics.checkNotNull(stringExtra9);
                                    arrayList2.add(stringExtra9);
                                    String stringExtra10 = intent6.getStringExtra("rtn_ServerMsg1");
                                    Intrinsics.checkNotNull(stringExtra10);
                                    arrayList2.add(stringExtra10);
                                    String stringExtra11 = intent6.getStringExtra("rtn_TaxNum");
                                    Intrinsics.checkNotNull(stringExtra11);
                                    // The tax is parsed and turned back into a string, which drops
                                    // leading zeros. For example, "000909" is stored as "909".
                                    arrayList2.add(String.valueOf(Long.parseLong(stringExtra11)));
                                    // Slot 10 is this index's fixed label.
                                    arrayList2.add("KOVAN");
                                    String stringExtra12 = intent6.getStringExtra("rtn_Install");
                                    Intrinsics.checkNotNull(stringExtra12);
                                    arrayList2.add(stringExtra12);
                                    String stringExtra13 = intent6.getStringExtra("rtn_VANUnqTranNum");
                                    Intrinsics.checkNotNull(stringExtra13);
                                    arrayList2.add(stringExtra13);
                                    String stringExtra14 = intent6.getStringExtra("rtn_PrintMsg1");
                                    Intrinsics.checkNotNull(stringExtra14);
                                    arrayList2.add(stringExtra14);
                                    String stringExtra15 = intent6.getStringExtra("rtn_IssuerCode");
                                    Intrinsics.checkNotNull(stringExtra15);
                                    arrayList2.add(stringExtra15);
                                    String stringExtra16 = intent6.getStringExtra("rtn_PurchaseCode");
                                    Intrinsics.checkNotNull(stringExtra16);
                                    arrayList2.add(stringExtra16);
                                    String stringExtra17 = intent6.getStringExtra("rtn_LEDCode");
                                    Intrinsics.checkNotNull(stringExtra17);
                                    arrayList2.add(stringExtra17);
                                    String stringExtra18 = intent6.getStringExtra("rtn_TranSerial");
                                    Intrinsics.checkNotNull(stringExtra18);
                                    arrayList2.add(stringExtra18);
                                    String stringExtra19 = intent6.getStringExtra("rtn_FreeAmt");
                                    Intrinsics.checkNotNull(stringExtra19);
                                    // The tax-free amount in slot 18 is normalised the same way as
                                    // the tax, so "000000" becomes "0".
                                    arrayList2.add(String.valueOf(Long.parseLong(stringExtra19)));
                                    arrayList2.toString();
                                    DebugLog.log();
                                    Intent intent7 = new Intent();
                                    String str9 = this$0.numberText;
                                    if (str9 != null) {
                                        intent7.putExtra("numbertext", str9);
                                        intent7.putExtra("data", arrayList2);
                                        String stringExtra20 = intent6.getStringExtra("rtn_TaxNum");
                                        Intrinsics.checkNotNull(stringExtra20);
                                        // The long is cast to int for the extra. Values outside
                                        // the int range would wrap rather than fail.
                                        intent7.putExtra("vatamt", (int) Long.parseLong(stringExtra20));
                                        String stringExtra21 = intent6.getStringExtra("rtn_FreeAmt");
                                        Intrinsics.checkNotNull(stringExtra21);
                                        intent7.putExtra("netamt", (int) Long.parseLong(stringExtra21));
                                        if (!booleanExtra2) {
                                            // As with index 0, the launching intent's "resultCode"
                                            // extra overrides the default of 2300 for approval and
                                            // 2302 for cancel.
                                            this$0.setResult(this$0.getIntent().getIntExtra("resultCode", 2300), intent7);
                                            this$0.dismissProgress();
                                            this$0.playZoomOutAnimation();
                                        } else {
                                            this$0.setResult(this$0.getIntent().getIntExtra("resultCode", 2302), intent7);
                                            this$0.dismissProgress();
                                            CustomActivity.showTimeoutAlert$default(this$0, 9999, appUtils.getCancelMessage(), 0L, false, 28);
                                            this$0.playZoomOutAnimation();
                                        }
                                    } else {
                                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                        throw null;
                                    }
                                } else {
                                    // On failure the raw LED code is read again. Code 8325 gets
                                    // the same treatment as 7573 does for index 0: result 2305,
                                    // alert 8732 with 8000 as the timeout argument, then the
                                    // activity closes.
                                    String ledCode = intent6.getStringExtra("rtn_LEDCode");
                                    Intrinsics.checkNotNull(ledCode);
                                    if (ledCode.equals("8325")) {
                                        this$0.setResult(2305, new Intent());
                                        this$0.dismissProgress();
                                        CustomActivity.showTimeoutAlert$default(this$0, 8732, "신용카드 기취소 진행", 8000L, false, 24);
                                        this$0.playZoomOutAnimation();
                                    } else {
                                        // Any other failure is logged as "[VPOS] 신용카드.취소.오류"
                                        // (credit card cancel error) with "[code] message", and
                                        // shown as an alert. No result is set, and unlike index 0
                                        // the shared `resultList` is not cleared.
                                        String str10 = "[" + intent6.getStringExtra("rtn_LEDCode") + "] " + intent6.getStringExtra("rtn_ServerMsg1");
                                        this$0.writeLog("[VPOS] 신용카드.취소.오류: " + str10);
                                        this$0.dismissProgress();
                                        CustomActivity.showAlert$default(this$0, 9999, str10, "", true, false, null, null, 224);
                                    }
                                }
                                // The 200 ms pause follows both success and failure here, but not
                                // when the nested intent is missing.
                                try {
                                    Thread.sleep(200);
                                } catch (InterruptedException e2) {
                                    e2.printStackTrace();
                                }
                            }
                            break;
                        case 2:
                            // This path reads a raw byte array rather than a nested intent.
                            // Without "recvByte" nothing happens, not even the handler call.
                            byte[] byteArrayExtra = intent3.getByteArrayExtra("recvByte");
                            FixedRecord fixedRecord = new FixedRecord();
                            if (byteArrayExtra != null) {
                                // The bytes are parsed before the result code is checked. The
                                // handler then receives the parsed record together with the int
                                // code, -1 or 0.
                                fixedRecord.parse(byteArrayExtra);
                                boolean booleanExtra3 = intent3.getBooleanExtra("cancel", false);
                                // Only -1 and 0 reach the handler. Any other result code leaves
                                // the reply unhandled and sets no result.
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        this$0.onKsnetResponse(fixedRecord, 0, booleanExtra3);
                                        break;
                                    }
                                } else {
                                    this$0.onKsnetResponse(fixedRecord, -1, booleanExtra3);
                                    break;
                                }
                            } else {
                                break;
                            }
                        // From this index on, each handler receives a status string. RESULT_OK
                        // passes "success", and RESULT_CANCELED passes the returned "status"
                        // extra, which must be present or checkNotNull throws.
                        case 3:
                            boolean booleanExtra4 = intent3.getBooleanExtra("cancel", false);
                            String stringExtra22 = intent3.getStringExtra("status");
                            Intent intent8 = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getResultExtra(intent3) : (Intent) intent3.getParcelableExtra("result");
                            if (intent8 != null) {
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        Intrinsics.checkNotNull(stringExtra22);
                                        this$0.onKftcResponse(intent8, booleanExtra4, stringExtra22);
                                        break;
                                    }
                                } else {
                                    this$0.onKftcResponse(intent8, booleanExtra4, "success");
                                    break;
                                }
                            } else {
                                break;
                            }
                        // Same pattern as index 3: a nested intent is required, -1 maps to
                        // "success", and 0 forwards the "status" extra.
                        case 4:
                            boolean booleanExtra5 = intent3.getBooleanExtra("cancel", false);
                            String stringExtra23 = intent3.getStringExtra("status");
                            Intent intent9 = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getResultExtra(intent3) : (Intent) intent3.getParcelableExtra("result");
                            if (intent9 != null) {
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        Intrinsics.checkNotNull(stringExtra23);
                                        this$0.onSmartroResponse(intent9, booleanExtra5, stringExtra23);
                                        break;
                                    }
                                } else {
                                    this$0.onSmartroResponse(intent9, booleanExtra5, "success");
                                    break;
                                }
                            } else {
                                break;
                            }
                        // Same pattern again. A missing nested intent or a result code other than
                        // -1 or 0 does nothing.
                        case 5:
                            boolean booleanExtra6 = intent3.getBooleanExtra("cancel", false);
                            String stringExtra24 = intent3.getStringExtra("status");
                            Intent intent10 = Build.VERSION.SDK_INT >= 33 ? IntentExtras.getResultExtra(intent3) : (Intent) intent3.getParcelableExtra("result");
                            if (intent10 != null) {
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        Intrinsics.checkNotNull(stringExtra24);
                                        this$0.onKocesResponse(intent10, booleanExtra6, stringExtra24);
                                        break;
                                    }
                                } else {
                                    this$0.onKocesResponse(intent10, booleanExtra6, "success");
                                    break;
                                }
                            } else {
                                break;
                            }
                        // This index reads the reply as a plain string under "result", not as a
                        // nested intent. A missing string skips the handler entirely.
                        case 6:
                            boolean booleanExtra7 = intent3.getBooleanExtra("cancel", false);
                            String stringExtra25 = intent3.getStringExtra("status");
                            String stringExtra26 = intent3.getStringExtra("result");
                            if (stringExtra26 != null) {
                                ReplyFrame replyFrame = new ReplyFrame();
                                // With RESULT_CANCELED the frame is passed on without splitPacket
                                // ever being called, so the handler gets a new, unfilled
                                // ReplyFrame.
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        Intrinsics.checkNotNull(stringExtra25);
                                        this$0.onDaouResponse(replyFrame, booleanExtra7, stringExtra25);
                                        break;
                                    }
                                } else {
                                    // The reply text is turned into EUC-KR bytes because
                                    // splitPacket takes bytes. Korean characters therefore take
                                    // their encoded byte width rather than one char each.
                                    Charset forName = Charset.forName("euc-kr");
                                    Intrinsics.checkNotNullExpressionValue(forName, "forName(...)");
                                    byte[] bytes = stringExtra26.getBytes(forName);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    replyFrame.splitPacket(bytes);
                                    this$0.onDaouResponse(replyFrame, booleanExtra7, "success");
                                    break;
                                }
                            } else {
                                break;
                            }
                        case 7:
                            boolean booleanExtra8 = intent3.getBooleanExtra("cancel", false);
                            String stringExtra27 = intent3.getStringExtra("status");
                            String stringExtra28 = intent3.getStringExtra("result");
                            if (stringExtra28 != null) {
                                // The reply string is parsed into ContentValues before the result
                                // code is checked, so both the handler and the network path below
                                // read the same values.
                                ContentValues values = ResultParser.toContentValues(stringExtra28);
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        Intrinsics.checkNotNull(stringExtra27);
                                        this$0.onNiceResponse(values, stringExtra27, booleanExtra8);
                                        break;
                                    }
                                } else if (!Intrinsics.areEqual(stringExtra27, "network")) {
                                    this$0.onNiceResponse(values, "success", booleanExtra8);
                                    break;
                                } else {
                                    // With status "network", the reply is accepted only when
                                    // "strRecv03" is one of "0000", "6003" or "6000". This path
                                    // logs the reply and shows alerts itself instead of calling
                                    // the handler.
                                    if (values.containsKey("strRecv03") && (Intrinsics.areEqual(values.get("strRecv03"), "0000") || Intrinsics.areEqual(values.get("strRecv03"), "6003") || Intrinsics.areEqual(values.get("strRecv03"), "6000"))) {
                                        if (values.containsKey("strRecv01")) {
                                            // The log text starts from "strRecv01" and adds one
                                            // labelled line for each key found, in a fixed order.
                                            // Missing keys are skipped, and "strRecv16" and
                                            // "strRecv19" are never included.
                                            str6 = JsonValues.appendObject(values.get("strRecv01"), "\n거래구분 : ");
                                        }
                                        if (values.containsKey("strRecv02")) {
                                            str6 = CommonUtil.concatThree(str6, "\n거래유형 : ", values.get("strRecv02"));
                                        }
                                        if (values.containsKey("strRecv03")) {
                                            str6 = CommonUtil.concatThree(str6, "\n응답코드 : ", values.get("strRecv03"));
                                        }
                                        if (values.containsKey("strRecv04")) {
                                            str6 = CommonUtil.concatThree(str6, "\n거래금액 : ", values.get("strRecv04"));
                                        }
                                        if (values.containsKey("strRecv05")) {
                                            str6 = CommonUtil.concatThree(str6, "\n부가세 : ", values.get("strRecv05"));
                                        }
                                        if (values.containsKey("strRecv06")) {
                                            str6 = CommonUtil.concatThree(str6, "\n봉사료 : ", values.get("strRecv06"));
                                        }
                                        if (values.containsKey("strRecv07")) {
                                            str6 = CommonUtil.concatThree(str6, "\n할부 : ", values.get("strRecv07"));
                                        }
                                        if (values.containsKey("strRecv08")) {
                                            str6 = CommonUtil.concatThree(str6, "\n승인번호 : ", values.get("strRecv08"));
                                        }
                                        if (values.containsKey("strRecv09")) {
                                            str6 = CommonUtil.concatThree(str6, "\n승인일자 : ", values.get("strRecv09"));
                                        }
                                        if (values.containsKey("strRecv10")) {
                                            str6 = CommonUtil.concatThree(str6, "\n발급사코드 : ", values.get("strRecv10"));
                                        }
                                        if (values.containsKey("strRecv11")) {
                                            str6 = CommonUtil.concatThree(str6, "\n발급사명 : ", values.get("strRecv11"));
                                        }
                                        if (values.containsKey("strRecv12")) {
                                            str6 = CommonUtil.concatThree(str6, "\n매입사코드 : ", values.get("strRecv12"));
                                        }
                                        if (values.containsKey("strRecv13")) {
                                            str6 = CommonUtil.concatThree(str6, "\n매입사명 : ", values.get("strRecv13"));
                                        }
                                        if (values.containsKey("strRecv14")) {
                                            str6 = CommonUtil.concatThree(str6, "\n가맹점번호 : ", values.get("strRecv14"));
                                        }
                                        if (values.containsKey("strRecv15")) {
                                            str6 = CommonUtil.concatThree(str6, "\n승인CATID : ", values.get("strRecv15"));
                                        }
                                        if (values.containsKey("strRecv17")) {
                                            str6 = CommonUtil.concatThree(str6, "\n응답메시지 : ", values.get("strRecv17"));
                                        }
                                        if (values.containsKey("strRecv18")) {
                                            str6 = CommonUtil.concatThree(str6, "\n카드BIN : ", values.get("strRecv18"));
                                        }
                                        if (values.containsKey("strRecv20")) {
                                            str6 = CommonUtil.concatThree(str6, "\n전문관리번호 : ", values.get("strRecv20"));
                                        }
                                        if (values.containsKey("strRecv21")) {
                                            str6 = CommonUtil.concatThree(str6, "\n거래일련번호 : ", values.get("strRecv21"));
                                        }
                                        // On an accepted network reply, only a log line is
                                        // written, labelled "카드망취소요청.응답결과" (card network cancel
                                        // request, response). No result is set and no alert is
                                        // shown.
                                        this$0.writeLog("카드망취소요청.응답결과: " + str6);
                                    } else {
                                        // The alert text is filled in from defaults. The code is
                                        // "-99" when "strRecv03" is missing or empty, and the
                                        // message is the app's error message unless "strRecv17"
                                        // holds text, which is then trimmed and used instead.
                                        String message = appUtils.getErrorMessage();
                                        String str11 = (!values.containsKey("strRecv03") || JsonValues.valueLength(values, "strRecv03") <= 0) ? "-99" : values.get("strRecv03").toString();
                                        if (values.containsKey("strRecv17") && JsonValues.valueLength(values, "strRecv17") > 0) {
                                            message = StringUtils.trim(values.get("strRecv17").toString()).toString();
                                        }
                                        this$0.writeLog("카드망취소요청.응답결과(실패): " + (("\n응답코드 : " + str11) + "\n응답메시지 : " + message));
                                        StringBuilder sb11 = new StringBuilder("[");
                                        sb11.append(str11);
                                        sb11.append("] : ");
                                        sb11.append(message);
                                        // The alert shows "[code] : message" under id 8723. The
                                        // activity is not closed and no result is set.
                                        CustomActivity.showTimeoutAlert$default(this$0, 8723, sb11.toString(), 0L, false, 28);
                                    }
                                    // The 200 ms pause runs only on the network path, after either
                                    // outcome. Both the normal and the interrupted exits leave the
                                    // switch.
                                    try {
                                        Thread.sleep(200);
                                        break;
                                    } catch (InterruptedException e3) {
                                        e3.printStackTrace();
                                        break;
                                    }
                                }
                            } else {
                                break;
                            }
                        case 8:
                            boolean booleanExtra9 = intent3.getBooleanExtra("cancel", false);
                            String stringExtra29 = intent3.getStringExtra("status");
                            // The raw result string is passed on unparsed, so all parsing for this
                            // index happens in its handler.
                            String stringExtra30 = intent3.getStringExtra("result");
                            if (stringExtra30 != null) {
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        Intrinsics.checkNotNull(stringExtra29);
                                        this$0.onJtnetResponse(stringExtra30, stringExtra29, booleanExtra9);
                                        break;
                                    }
                                } else {
                                    this$0.onJtnetResponse(stringExtra30, "success", booleanExtra9);
                                    break;
                                }
                            } else {
                                break;
                            }
                        case 9:
                            boolean booleanExtra10 = intent3.getBooleanExtra("cancel", false);
                            String stringExtra31 = intent3.getStringExtra("status");
                            // The reply index defaults to -1 when the extra is missing, and it is
                            // forwarded as is. Only "repData" is required for the handler to run.
                            int intExtra = intent3.getIntExtra("repIdx", -1);
                            String stringExtra32 = intent3.getStringExtra("repData");
                            if (stringExtra32 != null) {
                                if (resultCode != -1) {
                                    if (resultCode != 0) {
                                        break;
                                    } else {
                                        Intrinsics.checkNotNull(stringExtra31);
                                        this$0.onSpcResponse(intExtra, stringExtra32, stringExtra31, booleanExtra10);
                                        break;
                                    }
                                } else {
                                    this$0.onSpcResponse(intExtra, stringExtra32, "success", booleanExtra10);
                                    break;
                                }
                            } else {
                                break;
                            }
                        // Unknown indices do nothing here. The progress dismissal and any closing
                        // animation started for result code 0 have already taken effect above.
                        default:
                            break;
                    }
                }
                return;
        }
    }

    /**
     * Runs when the animation this object is attached to reports back. It ends the activity.
     */
    @Override // com.daimajia.androidanimations.library.YoYo.AnimatorCallback
    public final void call(Animator animator) {
        int i = ActivityKioskCardAuth.DEFAULT_RESULT;
        ActivityKioskCardAuth activityKioskCardAuth = this.activity;
        // The window's root view is disabled first, so the screen is no longer enabled while the
        // activity finishes.
        activityKioskCardAuth.getWindow().getDecorView().setEnabled(false);
        // The log line reads "액티비티종료" (activity end).
        activityKioskCardAuth.writeLog("액티비티종료");
        // `isRunning` is cleared before finish, so code that checks the flag sees the activity as
        // stopped from this point on.
        activityKioskCardAuth.isRunning = false;
        // The current user level is read and applied again through JsonParser before the activity
        // goes away.
        JsonParser.applyUserLevel(JsonParser.getUserLevel());
        // finish delivers whatever result the branches above set. Paths that set none return the
        // activity's default result.
        activityKioskCardAuth.finish();
    }
}
