/*
 * Runs one card approval or cancellation by starting the payment activity of the VAN chosen in the
 * preferences and turning that activity's reply into a sale record. onCreate reads the amount,
 * VAT, net and total extras, picks the VAN from companyvandiv, works out the VAT share of the paid
 * amount and launches the matching payment class through cardCancelLauncher. Each on…Response
 * handler later gets that VAN's reply. On approval it logs the fields, builds a positional list in
 * one shared field order, copies its leading entries into a ContentValues row tagged with
 * transactionKey, appends the row to resultList and returns list and amount through setResult. A
 * cancel at the card screen returns 2305, and other failures only show an alert, after which most
 * handlers clear resultList. closeWithAnimation then zooms the content out.
 */
package com.tellevex.unionlite.activity;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;

import app.ui.SpinnerAdapter;

import app.ui.base.CustomActivity;

import app.session2.BindingFactory;

import androidx.activity.result.contract.ActivityResultContracts;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.payment.DaouPayment;
import com.tellevex.unionlite.activity.payment.JtnetPayment;
import com.tellevex.unionlite.activity.payment.KftcPayment;
import com.tellevex.unionlite.activity.payment.KisPayment;
import com.tellevex.unionlite.activity.payment.KocesPayment;
import com.tellevex.unionlite.activity.payment.KovanPayment;
import com.tellevex.unionlite.activity.payment.KsnetPayment;
import com.tellevex.unionlite.activity.payment.NicePayment;
import com.tellevex.unionlite.activity.payment.SmartroPayment;
import com.tellevex.unionlite.activity.payment.SpcPayment;

import app.pos.AppUtils;

import compat.SerializableExtras;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.LazyKt;

import app.pos.client.PosDaemonClient;

import app.binding.SpinnerRowBinding;

import app.log.DebugLog;

import app.text.StringFormatter;

import helper.ValueHelper;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.regex.Pattern;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.math.MathKt;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import app.payment.CardAuthCallback2;
import app.payment.SpinnerSelectListener;

import org.json.JSONObject;

import outline.ValuesUtils;


import util.FormatUtils;
import util.LabelUtils;
import app.download.SalesDataUtils;

import app.packet.ReplyFrame;
import van.DateProvider;
import app.packet.FixedRecord;
import app.packet.KisVanSpec;

import kotlin.Lazy;

/**
 * Per-transaction state lives in public fields: onCreate writes them and every response handler
 * reads them. The two launchers and the close animation pass this activity to CardAuthCallback2,
 * each with a different mode number.
 */
public final class ActivityKioskCardAuth extends CustomActivity {
    public static final int DEFAULT_RESULT = 0;
    public KisVanSpec KIS_VAN_SPEC;
    /**
     * Total of the whole sale and the divisor in every VAT and net share. It comes from the totamt
     * extra, or from the rounded currentpay when that extra has the wrong type. It stays 0.0 when
     * totamt is absent, which turns each share into NaN or an infinity.
     */
    public double totalAmount;
    /**
     * VAT of the whole sale from the vatamt extra, 0.0 when absent. The handlers and the launch
     * branches never use it directly: they scale it by the paid fraction of totalAmount.
     */
    public double vatAmount;
    /**
     * Net amount from the netamt extra. Only the KOVAN approval branch reads it, scaling it the
     * same way as the VAT to produce its netAmt extra.
     */
    public double netAmount;
    /**
     * Paid amount as whole-number text, for example "12001" after onCreate rounds a currentpay of
     * "12000.5". The handlers parse it, cast it to int and return it unchanged as the numbertext
     * result extra.
     */
    public String numberText;
    public SpinnerAdapter installmentAdapter;
    public final String logTag = "ActivityKioskCardAuth";
    public final String screenTitle = "[\ud0a4\uc624\uc2a4\ud06c\uce74\ub4dc\uacb0\uc81c\ud654\uba74]";
    /**
     * Stays -1 until onCreate's VAN switch sets it: KIS 0, KOVAN 1, KSNET 2, KFTC 3, SMATRO 4,
     * KOCES 5, DAOU 6, NICE 7, JTNET 8, SPC 9. It remains -1 when the switch falls to its default
     * case.
     */
    public int vanIndex = -1;
    public final AppUtils appUtils = getRepository();
    /**
     * onCreate clears it and then sets it to the current time in yyyyMMddHHmmss.SSS form. Every
     * row added to resultList stores it under Key, so all rows from one screen share the same key.
     */
    public String transactionKey = "";
    /**
     * Installment text. The KIS, SPC, NICE and JTNET approval launches send it as allot, and the
     * JTNET and SPC handlers store it at list index 11. It starts as "00", and onCreate sets it to
     * "00" again.
     */
    public String allotDefault = "00";
    /**
     * Holds the ContentValues rows of approved transactions. Each approval path appends one row.
     * The failure paths of the DAOU, KFTC, KOCES, KSNET, NICE and Smartro handlers clear the list.
     * The JTNET and SPC error paths leave it as it is.
     */
    public final ArrayList resultList = new ArrayList<>();
    /**
     * Filled once in onCreate from the installment2 string array and shown through
     * installmentAdapter.
     */
    public final ArrayList<String> installmentList = new ArrayList<>();
    /**
     * Both launchers are registered in field initializers because AndroidX only accepts
     * registerForActivityResult before the activity reaches the STARTED state. The two launchers
     * differ only in the mode number given to CardAuthCallback2.
     */
    public final ActivityResultLauncher<Intent> cardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CardAuthCallback2(this, 0));
    /**
     * onCreate launches every VAN payment screen through this launcher, for approvals and for
     * cancels alike.
     */
    public final ActivityResultLauncher<Intent> cardCancelLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CardAuthCallback2(this, 1));
    /**
     * Kotlin's lazy builds the binding on its first getValue and returns that same instance
     * afterwards. getBinding is the only reader.
     */
    public final Lazy viewBinding = LazyKt.lazy(new BindingFactory(7, this));

    /**
     * The base class receives cardLauncher here, while onCreate itself launches through
     * cardCancelLauncher.
     */
    @Override
    public final ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return cardLauncher;
    }

    @Override
    public final String getScreenName() {
        return screenTitle;
    }

    @Override
    public final String getTag() {
        return logTag;
    }

    /**
     * Does nothing unless the inherited overlayHidden flag is set. Otherwise it zooms
     * contentLayout out over 350 ms and runs CardAuthCallback2 in mode 2 when the animation ends.
     * Every success and user-cancel path calls it right after dismissOverlay.
     */
    public final void closeWithAnimation() {
        if (overlayHidden) {
            YoYo.with(Techniques.ZoomOut).duration(350L).onEnd(new CardAuthCallback2(this, 2))
                    .playOn(getBinding().contentLayout);
        }
    }

    /**
     * Handles a DAOU reply frame. The reply counts as approved only when result is "success" and
     * the response code, read as UTF-8, is non-empty and exactly "0000". A "success" with any
     * other code falls through to the error branch. On approval, the labeled block done lets each
     * path jump over resultList.clear(), which only the fail and error paths reach.
     */
    public final void onDaouResponse(ReplyFrame response, boolean isCancel, String result) {
        String numberText = this.numberText;
        // The int cast drops any fraction before the value is parsed back, so amount is always a
        // whole number. numberText already holds a whole number, so "11000" simply becomes
        // 11000.0.
        double amount = Double.parseDouble(String.valueOf((int) Double.parseDouble(numberText)));
        double totalAmount = this.totalAmount;
        double vatAmount = this.vatAmount;
        // VAT share of the paid amount
        double vatShare = amount / totalAmount * vatAmount;
        int roundedVat;
        try {
            // roundToInt rounds ties upward: 11000 / 22000 * 2001 = 1000.5 gives 1001. It throws
            // on NaN, which appears when totalAmount is zero and either the amount or the VAT is
            // zero. The catch then uses the whole VAT, truncated to int.
            roundedVat = MathKt.roundToInt(vatShare);
        } catch (Exception e) {
            roundedVat = (int) vatAmount;
        }
        String vatText = String.valueOf(roundedVat);
        boolean success = Intrinsics.areEqual(result, "success");
        ArrayList resultList = this.resultList;
        done: {
            if (success) {
                // The empty-length check runs before the "0000" comparison. An empty response code
                // sends control to the fail or error branch below, not into the list building.
                byte[] code = (byte[]) response.responseCode;
                Charset utf8;
                if (new String(code, utf8 = Charsets.UTF_8).length() > 0) {
                    byte[] responseCode = (byte[]) response.responseCode;
                    if (new String(responseCode, utf8).equals("0000")) {
                        // list is the positional record handed back to the caller. Index 0 is the
                        // terminal ID, then approval number, trade date-time, approved amount,
                        // issuer text, merchant number, acquirer text, card number, display
                        // message, VAT, VAN name, installment, unique number at 12, print message,
                        // two blanks, response code, a blank and "0". Each field has its own try,
                        // so one failed decode does not stop the fields after it.
                        ArrayList list = new ArrayList<>();
                        String log;
                        // If decoding the terminal ID throws, log starts empty and the block is
                        // left. log has to be assigned on both paths because every later field
                        // appends to it.
                        terminal: {
                            String text;
                            try {
                                byte[] terminalId = (byte[]) response.terminalId;
                                // Every frame field is decoded as EUC-KR. Charset.forName throws
                                // when that charset is unavailable, and the surrounding catch
                                // blocks absorb it.
                                Charset charset = Charset.forName("euc-kr");
                                text = new String(terminalId, charset);
                                log = "\n\ub2e8\ub9d0\uae30\ubc88\ud638: ".concat(text);
                            } catch (Exception e) {
                                log = "";
                                break terminal;
                            }
                            try {
                                list.add(StringsKt.trim((CharSequence) text).toString());
                            } catch (Exception e) {}
                        }
                        try {
                            byte[] approvalNo = (byte[]) response.approvalNo;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(approvalNo, charset);
                            log = log + "\n\uc2b9\uc778\ubc88\ud638: " + text;
                            list.add(StringsKt.trim((CharSequence) text).toString());
                        } catch (Exception e) {}
                        try {
                            byte[] tradeDateTime = (byte[]) response.tradeDateTime;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(tradeDateTime, charset);
                            log = log + "\n\uac70\ub798\uc77c\uc2dc: " + text;
                            list.add(text);
                        } catch (Exception e) {}
                        try {
                            byte[] approvalAmount = (byte[]) response.approvalAmount;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(approvalAmount, charset);
                            log = log + "\n\uc2b9\uc778\uae08\uc561: " + text;
                            list.add(text);
                        } catch (Exception e) {}
                        try {
                            byte[] issuerInfo = (byte[]) response.issuerInfo;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(issuerInfo, charset);
                            log = log + "\n\ubc1c\uae09\uc0ac\uc815\ubcf4: " + text;
                            // The issuer entry keeps the text after the first three characters of
                            // the field, trimmed. The acquirer entry below drops four characters
                            // in the same way.
                            String issuerName = text.substring(3);
                            list.add(StringsKt.trim((CharSequence) issuerName).toString());
                        } catch (Exception e) {}
                        try {
                            byte[] merchantNo = (byte[]) response.merchantNo;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(merchantNo, charset);
                            log = log + "\n\uac00\ub9f9\uc810\ubc88\ud638: " + text;
                            list.add(text);
                        } catch (Exception e) {}
                        try {
                            byte[] acquirerInfo = (byte[]) response.acquirerInfo;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(acquirerInfo, charset);
                            log = log + "\n\ub9e4\uc785\uc0ac\uc815\ubcf4: " + text;
                            String acquirerName = text.substring(4);
                            list.add(StringsKt.trim((CharSequence) acquirerName).toString());
                        } catch (Exception e) {}
                        try {
                            byte[] cardNo = (byte[]) response.cardNo;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(cardNo, charset);
                            log = log + "\n\uce74\ub4dc\ubc88\ud638: " + text;
                            list.add(StringsKt.trim((CharSequence) text).toString());
                        } catch (Exception e) {}
                        try {
                            byte[] displayMessage = (byte[]) response.displayMessage;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(displayMessage, charset);
                            log = log + "\n\ud654\uba74\uba54\uc2dc\uc9c0: " + text;
                            String message;
                            try {
                                // Strips ASCII record separators (0x1E) and then keeps at most the
                                // first 30 characters. A shorter cleaned text is kept whole. The
                                // entry is still added, so positions hold.
                                Pattern pattern = Pattern.compile("\u001e");
                                String cleaned = pattern.matcher(text).replaceAll("");
                                String trimmedMessage = StringsKt.trim((CharSequence) cleaned).toString();
                                message = trimmedMessage.substring(0, Math.min(30, trimmedMessage.length()));
                            } catch (Exception e) {
                                message = "";
                            }
                            list.add(message);
                        } catch (Exception e) {}
                        try {
                            // The VAT stored at index 9 is this activity's own share, vatText, and
                            // not a field of the reply.
                            log = log + "\n\ubd80\uac00\uc138: " + vatText;
                            list.add(vatText);
                        } catch (Exception e) {}
                        try {
                            // For DAOU the VAN name at index 10 and the installment "00" at index
                            // 11 are fixed, whatever was sent at launch.
                            log = log + "\nVAN: DAOU";
                            list.add("DAOU");
                        } catch (Exception e) {}
                        try {
                            log = log + "\n\ud560\ubd80\uac1c\uc6d4: 00";
                            list.add("00");
                        } catch (Exception e) {}
                        try {
                            byte[] tradeUniqueNo = (byte[]) response.tradeUniqueNo;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(tradeUniqueNo, charset);
                            log = log + "\n\uac70\ub798\uace0\uc720\ubc88\ud638: " + text;
                            list.add(StringsKt.trim((CharSequence) text).toString());
                        } catch (Exception e) {}
                        try {
                            // The print message is trimmed only for the log. Index 13 keeps the
                            // untrimmed text.
                            byte[] printMessage = (byte[]) response.printMessage;
                            Charset charset = Charset.forName("euc-kr");
                            String text = new String(printMessage, charset);
                            log = log + "\n\ucd9c\ub825\uba54\uc2dc\uc9c0: " + StringsKt.trim((CharSequence) text).toString();
                            list.add(text);
                        } catch (Exception e) {}
                        // These blank entries, together with the one before the last, keep indices
                        // 14, 15 and 17 aligned with the handlers that put issuer code, acquirer
                        // code and a serial number there.
                        try {
                            log = log + "\n\ubc1c\uae09\uc0ac\ucf54\ub4dc: ";
                            list.add("");
                        } catch (Exception e) {}
                        try {
                            log = log + "\n\ubc1c\uae09\uc0ac\ucf54\ub4dc: ";
                            list.add("");
                        } catch (Exception e) {}
                        try {
                            Charset charset = Charset.forName("euc-kr");
                            // The same response-code bytes that were compared as UTF-8 are decoded
                            // again as EUC-KR for index 16.
                            String text = new String(responseCode, charset);
                            log = log + "\n\uc751\ub2f5\ucf54\ub4dc: " + text;
                            list.add(text);
                        } catch (Exception e) {}
                        try {
                            log = log + "\n\uac70\ub798\uc77c\ub828\ubc88\ud638: ";
                            list.add("");
                        } catch (Exception e) {}
                        try {
                            log = log + "\n\uba74\uc138\uae08\uc561 : 0";
                            list.add("0");
                        } catch (Exception e) {}
                        // The request label in the log is chosen by isCancel, so one message
                        // format covers both approval and cancel replies.
                        writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                                + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + log);
                        // Each putTrimmedAndGet call names one key and the index of the entry it
                        // reads next. Keys TerminalID through Installment therefore follow entries
                        // 0 to 11, and Vankey gets entry 12, the same layout onJtnetResponse
                        // writes out with explicit puts. The (String) casts require those entries
                        // to be strings. Entries 13 to 18 reach the caller only through the data
                        // extra.
                        ContentValues values = new ContentValues();
                        values.put("PayType", "CARD");
                        Object terminalIdValue = list.get(0);
                        Object permitNoValue = ValuesUtils.putTrimmedAndGet((String) terminalIdValue, values, "TerminalID", list, 1);
                        Object tranDateValue = ValuesUtils.putTrimmedAndGet((String) permitNoValue, values, "PermitNo", list, 2);
                        Object totalAmtValue = ValuesUtils.putTrimmedAndGet((String) tranDateValue, values, "TranDate", list, 3);
                        Object issuerValue = ValuesUtils.putTrimmedAndGet((String) totalAmtValue, values, "TotalAmt", list, 4);
                        Object merchantIdValue = ValuesUtils.putTrimmedAndGet((String) issuerValue, values, "Issuer", list, 5);
                        Object buyerValue = ValuesUtils.putTrimmedAndGet((String) merchantIdValue, values, "MerchantID", list, 6);
                        Object cardNoValue = ValuesUtils.putTrimmedAndGet((String) buyerValue, values, "Buyer", list, 7);
                        Object msgValue = ValuesUtils.putTrimmedAndGet((String) cardNoValue, values, "CardNo", list, 8);
                        Object vatValue = ValuesUtils.putTrimmedAndGet((String) msgValue, values, "Msg", list, 9);
                        Object vanSelValue = ValuesUtils.putTrimmedAndGet((String) vatValue, values, "VAT", list, 10);
                        Object installmentValue = ValuesUtils.putTrimmedAndGet((String) vanSelValue, values, "VanSel", list, 11);
                        values.put("Vankey", (String) ValuesUtils.putTrimmedAndGet((String) installmentValue, values, "Installment", list, 12));
                        values.put("Key", transactionKey);
                        resultList.add(values);
                        // The caller gets the paid amount as numbertext and the whole positional
                        // list as the data extra.
                        Intent intent = new Intent();
                        intent.putExtra("numbertext", this.numberText);
                        intent.putExtra("data", list);
                        if (!isCancel) {
                            // An approval reports the caller's resultCode extra, or 2300 if there
                            // is none, and closes without an alert. A cancel reports 2302 by
                            // default and first shows the repository's success message.
                            setResult(getIntent().getIntExtra("resultCode", 2300), intent);
                            dismissOverlay();
                            closeWithAnimation();
                            break done;
                        }
                        setResult(getIntent().getIntExtra("resultCode", 2302), intent);
                        dismissOverlay();
                        CustomActivity.showTimeoutAlert(this, 9999, repository.getSuccessMessage(), 0L, false, 28);
                        closeWithAnimation();
                        break done;
                    }
                }
            }
            // The result "fail" marks a transaction cancelled at the card screen. It sets the
            // fixed code 2305 with an empty intent, shows an alert and closes.
            if (Intrinsics.areEqual(result, "fail")) {
                writeLog("daouResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                setResult(2305, new Intent());
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8728, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                closeWithAnimation();
            } else {
                // Every other outcome shows "[code]: message" built from errorCode and
                // displayMessage. It sets no result and does not call closeWithAnimation.
                dismissOverlay();
                byte[] errorCode = (byte[]) response.errorCode;
                byte[] displayMessage = (byte[]) response.displayMessage;
                // String concatenation writes "null" for a missing array, so a reply without an
                // error code shows "[null]: " followed by the message.
                String failText = "[" + (errorCode == null ? null : new String(errorCode, Charset.forName("euc-kr")))
                        + "]: " + (displayMessage == null ? null : new String(displayMessage, Charset.forName("euc-kr")));
                writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + failText);
                CustomActivity.showTimeoutAlert(this, 8729, failText, 0L, false, 28);
            }
            // Only the fail and error paths reach this line. The approval paths leave through
            // break done, so their row stays in resultList.
            resultList.clear();
        }
        try {
            // Every handler ends by blocking the calling thread for 200 ms. An interrupt during
            // the pause is only printed.
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The first call creates the binding through the lazy factory, and later calls return the same
     * object.
     */
    public final SpinnerRowBinding getBinding() {
        return (SpinnerRowBinding) viewBinding.getValue();
    }

    /**
     * Handles a JTNET reply given as a packet string. Approval here depends only on result being
     * "success", without a response-code check. The fields are logged in a first pass and gathered
     * into the list in a second. The whole save sits in one try, so any exception in it, such as
     * list.get on a list that came up short, logs the error, shows the save-error alert and
     * dismisses the overlay without setting a result.
     */
    public final void onJtnetResponse(String packet, String result, boolean isCancel) {
        String numberText = this.numberText;
        // amountText is kept as text because it is stored unchanged at list index 3.
        String amountText = String.valueOf((int) Double.parseDouble(numberText));
        double amount = Double.parseDouble(amountText);
        double totalAmount = this.totalAmount;
        double vatAmount = this.vatAmount;
        double vatShare = amount / totalAmount * vatAmount;
        int roundedVat;
        try {
            roundedVat = MathKt.roundToInt(vatShare);
        } catch (Exception e) {
            roundedVat = (int) vatAmount;
        }
        String vatText = String.valueOf(roundedVat);
        if (Intrinsics.areEqual(result, "success")) {
            String log = "";
            try {
                // The offset and length pairs passed below run back to back: 5+4 = 9, 9+10 = 19,
                // 19+12 = 31, and so on up to 531+20 = 551. Changing one width means shifting
                // every later offset.
                log = "\n\uc804\ubb38\uc885\ub958 : " + com.bumptech.glide.c_2.j(5, 4, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ub2e8\ub9d0\uae30\ubc88\ud638: " + com.bumptech.glide.c_2.j(9, 10, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uc804\ubb38\uad00\ub9ac\ubc88\ud638: " + com.bumptech.glide.c_2.j(19, 12, packet);
            } catch (Exception e) {}
            try {
                log = log + "\nS/W \ubc84\uc804: " + com.bumptech.glide.c_2.j(31, 10, packet);
            } catch (Exception e) {}
            try {
                log = log + "\nH/W \uc2dc\ub9ac\uc5bc\ubc88\ud638(\ub9ac\ub354\uae30): "
                        + com.bumptech.glide.c_2.j(41, 10, packet);
            } catch (Exception e) {}
            try {
                log = log + "\nKTC\uc778\uc99d\ubc88\ud638: " + com.bumptech.glide.c_2.j(51, 32, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uc804\ubb38 \uc804\uc1a1 \uc77c\uc790: " + com.bumptech.glide.c_2.j(83, 12, packet);
            } catch (Exception e) {}
            try {
                log = log + "\nFILLER: " + com.bumptech.glide.c_2.j(95, 5, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ud328\ud0b7\ud0c0\uc785: " + com.bumptech.glide.c_2.j(100, 1, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uc751\ub2f5\ucf54\ub4dc: " + com.bumptech.glide.c_2.j(101, 4, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uc751\ub2f5\uba54\uc2dc\uc9c0: " + com.bumptech.glide.c_2.j(105, 36, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uac00\ub9f9\uc810 \ubc88\ud638: " + com.bumptech.glide.c_2.j(141, 15, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ubc1c\uae09\uc0ac \ucf54\ub4dc: " + com.bumptech.glide.c_2.j(156, 4, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ubc1c\uae09\uc0ac \uba85: " + com.bumptech.glide.c_2.j(160, 20, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ub9e4\uc785\uc0ac \ucf54\ub4dc: " + com.bumptech.glide.c_2.j(180, 4, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ub9e4\uc785\uc0ac \uba85: " + com.bumptech.glide.c_2.j(184, 20, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uce74\ub4dc\uad6c\ubd84: " + com.bumptech.glide.c_2.j(204, 2, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ub9e4\uc785\uad6c\ubd84: " + com.bumptech.glide.c_2.j(206, 1, packet);
            } catch (Exception e) {}
            try {
                log = log + "\nEVM \ub370\uc774\ud130 \uc635\uc158: " + com.bumptech.glide.c_2.j(207, 1, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uce74\ub4dc\uc0ac \uc804\ud45c\ucd9c\ub825: " + com.bumptech.glide.c_2.j(208, 1, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ud560\uc778\uae08\uc561: " + com.bumptech.glide.c_2.j(209, 9, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ubc1c\uc0dd\ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(218, 9, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uac00\uc6a9\ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(227, 9, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ub204\uc801\ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(236, 9, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uae30\ud504\ud2b8 \uc794\uc561: " + com.bumptech.glide.c_2.j(245, 9, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\uce74\ub4dc\uc0ac \ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(254, 9, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ud3ec\uc778\ud2b8 \uc815\ubcf4: " + com.bumptech.glide.c_2.j(263, 60, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ubd80\uac00\uc815\ubcf41: " + com.bumptech.glide.c_2.j(323, 16, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ubd80\uac00\uc815\ubcf42: " + com.bumptech.glide.c_2.j(339, 64, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ubd80\uac00\uc815\ubcf43: " + com.bumptech.glide.c_2.j(403, 128, packet);
            } catch (Exception e) {}
            try {
                log = log + "\n\ucd9c\ub825 TRACK2DATA: " + com.bumptech.glide.c_2.j(531, 20, packet);
            } catch (Exception e) {}
            try {
                writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                        + log);
                // The list uses the same index order as the other handlers. The unique number goes
                // to 12, offsets 156, 180, 101 and 19 fill indices 14 to 17, and "0" closes the
                // list at 18.
                ArrayList list = new ArrayList<>();
                try {
                    list.add(com.bumptech.glide.c_2.j(9, 10, packet));
                } catch (Exception e) {}
                try {
                    // The 36 characters from offset 105 are read three ways. The first 12 give
                    // approvalNo, characters 12 to 23 of that span give the trade time below, and
                    // offsets 129 to 140 give tradeUniqueNo.
                    String approvalNo = com.bumptech.glide.c_2.j(105, 12, packet);
                    list.add(StringsKt.trim((CharSequence) approvalNo).toString());
                } catch (Exception e) {}
                try {
                    SharedPreferences datePreferences = DateProvider.preferences;
                    // The first two characters of DateProvider.today() go in front of the
                    // 12-character trade time, giving a 14-character TranDate.
                    String yearPrefix = DateProvider.today().substring(0, 2);
                    String responseMessage = com.bumptech.glide.c_2.j(105, 36, packet);
                    String tradeTime = responseMessage.substring(12, 24);
                    list.add(yearPrefix.concat(tradeTime));
                } catch (Exception e) {}
                try {
                    // Index 3 holds the requested amount, not an amount read from the packet.
                    list.add(amountText);
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(160, 20, packet));
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(141, 15, packet));
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(184, 20, packet));
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(531, 20, packet));
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(105, 36, packet));
                } catch (Exception e) {}
                try {
                    list.add(vatText);
                } catch (Exception e) {}
                try {
                    list.add("JTNET");
                } catch (Exception e) {}
                try {
                    // The installment is allotDefault, the same value sent at launch, rather than
                    // a packet field.
                    list.add(allotDefault);
                } catch (Exception e) {}
                try {
                    String tradeUniqueNo = com.bumptech.glide.c_2.j(129, 12, packet);
                    list.add(StringsKt.trim((CharSequence) tradeUniqueNo).toString());
                } catch (Exception e) {}
                try {
                    // An empty print-message slot keeps index 13 aligned with the DAOU layout.
                    list.add("");
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(156, 4, packet));
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(180, 4, packet));
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(101, 4, packet));
                } catch (Exception e) {}
                try {
                    list.add(com.bumptech.glide.c_2.j(19, 12, packet));
                } catch (Exception e) {}
                try {
                    list.add("0");
                } catch (Exception e) {}
                // Entries 0 to 11 are trimmed as they are stored. Vankey, entry 12, is stored as
                // it is, but it was already trimmed when added.
                ContentValues values = new ContentValues();
                values.put("PayType", "CARD");
                values.put("TerminalID", StringsKt.trim((CharSequence) (String) list.get(0)).toString());
                values.put("PermitNo", StringsKt.trim((CharSequence) (String) list.get(1)).toString());
                values.put("TranDate", StringsKt.trim((CharSequence) (String) list.get(2)).toString());
                values.put("TotalAmt", StringsKt.trim((CharSequence) (String) list.get(3)).toString());
                values.put("Issuer", StringsKt.trim((CharSequence) (String) list.get(4)).toString());
                values.put("MerchantID", StringsKt.trim((CharSequence) (String) list.get(5)).toString());
                values.put("Buyer", StringsKt.trim((CharSequence) (String) list.get(6)).toString());
                values.put("CardNo", StringsKt.trim((CharSequence) (String) list.get(7)).toString());
                values.put("Msg", StringsKt.trim((CharSequence) (String) list.get(8)).toString());
                values.put("VAT", StringsKt.trim((CharSequence) (String) list.get(9)).toString());
                values.put("VanSel", StringsKt.trim((CharSequence) (String) list.get(10)).toString());
                values.put("Installment", StringsKt.trim((CharSequence) (String) list.get(11)).toString());
                values.put("Vankey", (String) list.get(12));
                values.put("Key", transactionKey);
                resultList.add(values);
                Intent intent = new Intent();
                intent.putExtra("numbertext", this.numberText);
                intent.putExtra("data", list);
                if (!isCancel) {
                    setResult(getIntent().getIntExtra("resultCode", 2300), intent);
                    dismissOverlay();
                    closeWithAnimation();
                } else {
                    setResult(getIntent().getIntExtra("resultCode", 2302), intent);
                    dismissOverlay();
                    CustomActivity.showTimeoutAlert(this, 9999, getRepository().getSuccessMessage(), 0L, false, 28);
                    closeWithAnimation();
                }
            } catch (Exception e) {
                // Any exception during logging, list building or saving lands here. The screen
                // stays open with the overlay dismissed and no result set.
                e.printStackTrace();
                writeLog("jtnetResponseCard.save / ERROR : " + e);
                CustomActivity.showTimeoutAlert(this, 8914, getRepository().getSaveErrorMessage(), 8000L, false, 24);
                dismissOverlay();
            }
        } else if (Intrinsics.areEqual(result, "fail")) {
            // The result "fail" is reported as a cancel at the card screen: fixed result 2305, an
            // alert, then the close animation.
            writeLog("jtnetResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
            setResult(2305, new Intent());
            dismissOverlay();
            CustomActivity.showTimeoutAlert(this, 8914, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
            closeWithAnimation();
        } else {
            // Any other result only logs and dismisses the overlay. There is no alert, no result,
            // and resultList keeps its rows.
            writeLog("jtnetResponseCard.RESULT_CANCELED / ERROR");
            dismissOverlay();
        }
    }

    /**
     * Handles a KFTC reply that arrives as the inputData and outputData HashMap extras. Most
     * values are read through String.valueOf, so a missing key is stored as the text "null"
     * instead of throwing. TRANSCODE is the exception on approval: its substring needs at least 14
     * characters.
     */
    public final void onKftcResponse(Intent intent, boolean isCancel, String result) {
        int sdkInt = Build.VERSION.SDK_INT;
        Serializable inputExtra;
        // From API 33 the untyped getSerializableExtra is deprecated, so the maps are read through
        // SerializableExtras there. Below 33, the instanceof check turns any value that is not a
        // HashMap into null.
        if (sdkInt >= 33) {
            inputExtra = SerializableExtras.getInputData(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("inputData");
            inputExtra = (HashMap) (!(serializableExtra instanceof HashMap) ? null : serializableExtra);
        }
        HashMap inputData = (HashMap) inputExtra;
        // A missing or mistyped extra becomes an empty map, so later get calls return null instead
        // of failing on a null map.
        if (inputData == null) {
            inputData = new HashMap<>();
        }
        Serializable outputExtra;
        if (sdkInt >= 33) {
            outputExtra = SerializableExtras.getOutputData(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("outputData");
            outputExtra = (HashMap) (!(serializableExtra instanceof HashMap) ? null : serializableExtra);
        }
        HashMap outputData = (HashMap) outputExtra;
        if (outputData == null) {
            outputData = new HashMap<>();
        }
        boolean success = Intrinsics.areEqual(result, "success");
        ArrayList resultList = this.resultList;
        String transCode = "";
        if (success) {
            // The summary mixes both maps: CODE, PRICE and TAX come from the request data, the
            // rest from the reply.
            String summary = LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(
                    LabelUtils.appendLabeled(ValuesUtils.labelValue(inputData.get("CODE"), "\uc804\ubb38\uad6c\ubd84 : "),
                    "\uc751\ub2f5\ucf54\ub4dc : ", outputData.get("TRANSCODE")), "\uce74\ub4dc\ubc88\ud638 : ",
                    outputData.get("TRACK2DATA")), "\uc2b9\uc778\uae08\uc561 : ", inputData.get("PRICE")),
                    "\uc2b9\uc778\uc138\uae08 : ", inputData.get("TAX")), "\uacb0\uc81c\uae08\uc561 : ", outputData.get("PRICE"));
            SharedPreferences datePreferences = DateProvider.preferences;
            String yearPrefix = LabelUtils.todaySubstring(0, 2, "substring(...)");
            // Characters 2 to 13 of TRANSCODE get the two-character year prefix, giving 14
            // characters. The first eight of those become the approval date and the last six the
            // approval time.
            String transDate = String.valueOf(outputData.get("TRANSCODE")).substring(2, 14);
            String approvalDateTime = yearPrefix.concat(transDate);
            String approvalDate = approvalDateTime.substring(0, 8);
            String approvalTime = approvalDateTime.substring(8, 14);
            writeLog("\uce74\ub4dc\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                    + LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(
                    LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(
                    StringFormatter.concat(ValueHelper.checkedConcat(approvalTime, "substring(...)", summary,
                    "\uc2b9\uc778\uc77c\uc790 : ", approvalDate), "\uc2b9\uc778\uc2dc\uac04 : ", approvalTime),
                    "\uc2b9\uc778\ubc88\ud638 : ", outputData.get("APPROVALNO")), "\ub2e8\ub9d0\uae30\ubc88\ud638 : ",
                    outputData.get("CATID")), "\uac00\ub9f9\uc810\ubc88\ud638 : ", outputData.get("RETAILERID")),
                    "\ub9e4\uc785\uc0ac\ucf54\ub4dc : ", outputData.get("BUYINGBANKCODE")), "\uc54c\ub9bc : ",
                    outputData.get("NOTICE")), "\uce74\ub4dc\uad6c\ubd84 : ", outputData.get("CARDKIND")), "DRAFT-CAPTURE : ",
                    outputData.get("DRAFTCAPTURE")), "\uc751\ub2f5\ub0b4\uc5ed : ", outputData.get("RESPONSEDISPLAY")));
            ArrayList list = new ArrayList<>();
            // Index 3 stores the reply's PRICE and index 9 the request's TAX, not this activity's
            // own VAT share.
            list.add(String.valueOf(outputData.get("CATID")));
            list.add(String.valueOf(outputData.get("APPROVALNO")));
            list.add(approvalDateTime);
            list.add(String.valueOf(outputData.get("PRICE")));
            list.add(String.valueOf(outputData.get("CARDNAME")));
            list.add(String.valueOf(outputData.get("RETAILERID")));
            list.add(String.valueOf(outputData.get("BUYINGBANK")));
            list.add(String.valueOf(outputData.get("TRACK2DATA")));
            list.add(String.valueOf(outputData.get("RESPONSEDISPLAY")));
            list.add(String.valueOf(inputData.get("TAX")));
            list.add("KFTC");
            // An approval stores the card's CREDITMONTH as the installment, while a cancel always
            // stores "00".
            if (!isCancel) {
                list.add(String.valueOf(outputData.get("CREDITMONTH")));
            } else {
                list.add("00");
            }
            // SEQNO sits at index 12, so it becomes the Vankey of the saved row.
            list.add(String.valueOf(outputData.get("SEQNO")));
            list.add("");
            list.add(String.valueOf(outputData.get("ISSUERBANKCODE")));
            list.add(String.valueOf(outputData.get("BUYINGBANKCODE")));
            list.add("");
            list.add("");
            list.add("0");
            ContentValues values = new ContentValues();
            values.put("PayType", "CARD");
            Object terminalIdValue = list.get(0);
            Object permitNoValue = ValuesUtils.putTrimmedAndGet((String) terminalIdValue, values, "TerminalID", list, 1);
            Object tranDateValue = ValuesUtils.putTrimmedAndGet((String) permitNoValue, values, "PermitNo", list, 2);
            Object totalAmtValue = ValuesUtils.putTrimmedAndGet((String) tranDateValue, values, "TranDate", list, 3);
            Object issuerValue = ValuesUtils.putTrimmedAndGet((String) totalAmtValue, values, "TotalAmt", list, 4);
            Object merchantIdValue = ValuesUtils.putTrimmedAndGet((String) issuerValue, values, "Issuer", list, 5);
            Object buyerValue = ValuesUtils.putTrimmedAndGet((String) merchantIdValue, values, "MerchantID", list, 6);
            Object cardNoValue = ValuesUtils.putTrimmedAndGet((String) buyerValue, values, "Buyer", list, 7);
            Object msgValue = ValuesUtils.putTrimmedAndGet((String) cardNoValue, values, "CardNo", list, 8);
            Object vatValue = ValuesUtils.putTrimmedAndGet((String) msgValue, values, "Msg", list, 9);
            Object vanSelValue = ValuesUtils.putTrimmedAndGet((String) vatValue, values, "VAT", list, 10);
            Object installmentValue = ValuesUtils.putTrimmedAndGet((String) vanSelValue, values, "VanSel", list, 11);
            values.put("Vankey", (String) ValuesUtils.putTrimmedAndGet((String) installmentValue, values, "Installment", list, 12));
            values.put("Key", transactionKey);
            resultList.add(values);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("numbertext", this.numberText);
            resultIntent.putExtra("data", list);
            if (!isCancel) {
                setResult(getIntent().getIntExtra("resultCode", 2300), resultIntent);
                dismissOverlay();
                closeWithAnimation();
            } else {
                setResult(getIntent().getIntExtra("resultCode", 2302), resultIntent);
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999, repository.getSuccessMessage(), 0L, false, 28);
                closeWithAnimation();
            }
        } else {
            if (Intrinsics.areEqual(result, "fail")) {
                writeLog("kftcResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                setResult(2305, new Intent());
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8742, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                closeWithAnimation();
            } else {
                dismissOverlay();
                // errorMsg is read with String.valueOf, so an absent extra shows as the text
                // "null".
                String errorMessage = String.valueOf(intent.getStringExtra("errorMsg"));
                String responseDisplay;
                // When outputData has any entries, TRANSCODE and RESPONSEDISPLAY must both be
                // present, or checkNotNull throws NullPointerException. With an empty map,
                // transCode stays "" and the display part is "".
                if (outputData.size() > 0) {
                    Object transCodeValue = outputData.get("TRANSCODE");
                    Intrinsics.checkNotNull(transCodeValue);
                    transCode = (String) transCodeValue;
                    Object responseDisplayValue = outputData.get("RESPONSEDISPLAY");
                    Intrinsics.checkNotNull(responseDisplayValue);
                    responseDisplay = (String) responseDisplayValue;
                } else {
                    responseDisplay = "";
                }
                // The alert text is built from transCode, the error message and the response
                // display, with single spaces between them.
                String failText = ValuesUtils.concat5(transCode, " ", errorMessage, " ", responseDisplay);
                writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + failText);
                CustomActivity.showTimeoutAlert(this, 8726, failText, 0L, false, 28);
            }
            resultList.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Sets up the screen and at once starts the VAN payment activity, with no user step in
     * between. The amount extras have to be read before the VAN switch because every approval
     * branch computes the VAT share from them. The activity's own result comes later, from the
     * response handlers.
     */
    @Override
    public final void onCreate(Bundle bundle) {
        SharedPreferences preferences = this.preferences;
        String logTag = this.logTag;
        super.onCreate(bundle);
        writeLog("\uc561\ud2f0\ube44\ud2f0\uc624\ud508");
        this.numberText = "0";
        try {
            // A vandiv of 9 binds the POS daemon that onDestroy unbinds. Every other value only
            // traces. Any exception here is swallowed, so the payment still starts.
            int vanDiv = preferences.getInt("vandiv", 0);
            if (vanDiv != 1) {
                if (vanDiv == 9) {
                    PosDaemonClient.bindDaemon(getApplicationContext());
                    if (PosDaemonClient.bound) {
                        DebugLog.trace();
                    } else {
                        DebugLog.trace();
                    }
                }
            } else {
                DebugLog.trace();
            }
        } catch (Exception e) {
            e.toString();
            DebugLog.trace();
        }
        AppUtils.setSystemBarsFit(getWindow(), false);
        this.numberText = "0";
        allotDefault = "00";
        transactionKey = "";
        // currentpay is required. checkNotNull throws NullPointerException when it is missing, and
        // parseDouble throws on text that is not a number; either one aborts onCreate.
        String currentPay = getIntent().getStringExtra("currentpay");
        Intrinsics.checkNotNull(currentPay);
        // Math.round returns a long, so the stored text has no fraction: "12000.5" becomes "12001"
        // and "12000.4" becomes "12000".
        this.numberText = String.valueOf(Math.round(Double.parseDouble(currentPay)));
        this.vatAmount = 0.0;
        try {
            // getDoubleExtra returns its default when the extra holds another type. A vatamt
            // passed as text therefore leaves vatAmount at 0.0 without reaching the catch.
            if (getIntent().hasExtra("vatamt")) {
                this.vatAmount = getIntent().getDoubleExtra("vatamt", 0.0);
            }
        } catch (Exception e) {}
        this.netAmount = 0.0;
        try {
            if (getIntent().hasExtra("netamt")) {
                this.netAmount = getIntent().getDoubleExtra("netamt", 0.0);
            }
        } catch (Exception e) {}
        // When totamt is absent, totalAmount stays 0.0. When it is present but not a double, the
        // default is used: the rounded currentpay, so "12000.4" gives 12000.0.
        this.totalAmount = 0.0;
        try {
            if (getIntent().hasExtra("totamt")) {
                Intent intent = getIntent();
                String currentPayText = getIntent().getStringExtra("currentpay");
                Intrinsics.checkNotNull(currentPayText);
                this.totalAmount = intent.getDoubleExtra("totamt", Math.round(Double.parseDouble(currentPayText)));
            }
        } catch (Exception e) {
            // This fallback repeats the rounded-currentpay default for any exception thrown while
            // totamt is read.
            String currentPayText = getIntent().getStringExtra("currentpay");
            Intrinsics.checkNotNull(currentPayText);
            this.totalAmount = Math.round(Double.parseDouble(currentPayText));
        }
        DebugLog.trace();
        DebugLog.trace();
        String amountText = this.numberText;
        // installments are offered from 50,000 on
        if (Integer.parseInt(StringsKt.replace(FormatUtils.formatNumber(amountText, "#,##0.##"), ",", "", false)) >= 50000) {
            // Only the visible state is set. Smaller amounts leave the label and spinner as the
            // layout defines them.
            getBinding().installmentLabel.setVisibility(View.VISIBLE);
            getBinding().installmentSpinner.setVisibility(View.VISIBLE);
        }
        // The listener is attached before the adapter, so the initial selection, which Android
        // reports after layout, also reaches it.
        getBinding().installmentSpinner.setOnItemSelectedListener(new SpinnerSelectListener(2, this));
        // The key is taken once per screen, before any payment starts, so every row this activity
        // saves shares it.
        transactionKey = FormatUtils.formatNow(FormatUtils.INSTANCE, "yyyyMMddHHmmss.SSS", 2);
        ArrayList<String> installmentList = this.installmentList;
        String[] stringArray = getResources().getStringArray(R.array.installment2);
        installmentList.addAll(ArraysKt.asList(stringArray));
        this.installmentAdapter = new SpinnerAdapter(this, installmentList);
        AppCompatSpinner spinner = getBinding().installmentSpinner;
        spinner.setAdapter(this.installmentAdapter);
        getIntent().getBooleanExtra("cancel", false);
        DebugLog.trace();
        getBinding().messageText.setText(repository.getDefaultTitle());
        String vanName;
        // companyvandiv selects the VAN by number. 0 and any unknown value give "NONE", which the
        // second switch sends to its default case: no payment screen starts and vanIndex stays -1.
        switch (preferences.getInt("companyvandiv", 0)) {
            case 1:
                vanName = "KIS";
                break;
            case 2:
                vanName = "KOVAN";
                break;
            case 3:
                vanName = "KSNET";
                break;
            case 4:
                vanName = "KFTC";
                break;
            case 5:
                vanName = "SMATRO";
                break;
            case 6:
                vanName = "KOCES";
                break;
            case 7:
                vanName = "DAOU";
                break;
            case 8:
                vanName = "JTNET";
                break;
            case 9:
                vanName = "SPC";
                break;
            default:
                vanName = "NONE";
                break;
        }
        boolean isCancel = getIntent().getBooleanExtra("cancel", false);
        DebugLog.trace();
        // Approvals and cancels both launch through cardCancelLauncher.
        ActivityResultLauncher<Intent> launcher = cardCancelLauncher;
        switch (vanName) {
            // Smartro is told the credit type and gets apprCode as the word approval or
            // cancellation. tNo is the vanTrmnlNo preference, "" when unset.
            case "SMATRO": {
                vanIndex = 4;
                Intent intent = new Intent(this, SmartroPayment.class);
                intent.putExtra("type", "credit");
                intent.putExtra("apprCode", isCancel ? "cancellation" : "approval");
                String terminalNo = preferences.getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(terminalNo);
                intent.putExtra("tNo", terminalNo);
                if (!isCancel) {
                    // payAmount is an int and totalAmount a double, so the division is floating
                    // point. Example: numberText "11000", totalAmount 22000 and vatAmount 2000
                    // give a share of 1000.0, so payAmt is "11000" and vatAmt is "1000".
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    // Converting the rounded VAT to text and back leaves its value unchanged.
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", String.valueOf(payAmount));
                    intent.putExtra("vatAmt", String.valueOf(vat));
                    intent.putExtra("allot", "0");
                } else {
                    // A cancel repeats the original approval from the APPRAMT, APPRNO, APPRDT and
                    // ALLOT extras and sends zero VAT. substring(2, 8) sends the last six
                    // characters of an 8-character APPRDT, and a shorter APPRDT throws.
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = getIntent().getStringExtra("ALLOT");
                    Intrinsics.checkNotNull(allot);
                    intent.putExtra("payAmt", apprAmount);
                    intent.putExtra("vatAmt", "0");
                    intent.putExtra("isCancelNo", apprNo);
                    intent.putExtra("isCancelDate", apprDate.substring(2, 8));
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("cardLauncher(SmartroCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendSmartroCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // KIS receives payAmt and vatAmt as int extras rather than strings, D1 or D2 as the
            // code, and no terminal number.
            case "KIS": {
                vanIndex = 0;
                Intent intent = new Intent(this, KisPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "D2" : "D1");
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", payAmount);
                    intent.putExtra("vatAmt", vat);
                    intent.putExtra("allot", allotDefault);
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = LabelUtils.requireStringExtra(this, "ALLOT");
                    // Integer.parseInt needs APPRAMT to be plain digits. Text such as "11000.0"
                    // throws NumberFormatException out of onCreate.
                    intent.putExtra("payAmt", Integer.parseInt(apprAmount));
                    intent.putExtra("vatAmt", 0);
                    intent.putExtra("cancelNo", apprNo);
                    intent.putExtra("date", apprDate.substring(2, 8));
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("startActivityForResult(KisCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendKisCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // SPC gets S0 or S1, the terminal number, and amounts as text. Its cancel branch trims
            // APPRDT the same way as Smartro.
            case "SPC": {
                vanIndex = 9;
                Intent intent = new Intent(this, SpcPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "S1" : "S0");
                String terminalNo = preferences.getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(terminalNo);
                intent.putExtra("tNo", terminalNo);
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", String.valueOf(payAmount));
                    intent.putExtra("vatAmt", String.valueOf(vat));
                    intent.putExtra("allot", allotDefault);
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = getIntent().getStringExtra("ALLOT");
                    Intrinsics.checkNotNull(allot);
                    intent.putExtra("payAmt", apprAmount);
                    intent.putExtra("vatAmt", "0");
                    intent.putExtra("isCancelNo", apprNo);
                    intent.putExtra("isCancelDate", apprDate.substring(2, 8));
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("cardLauncher(JtnetCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendJtnetCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // DAOU approvals send allot "00". Cancels send vatAmt "00" and keep the first eight
            // characters of APPRDT.
            case "DAOU": {
                vanIndex = 6;
                Intent intent = new Intent(this, DaouPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "0400" : "0100");
                String terminalNo = preferences.getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(terminalNo);
                intent.putExtra("tNo", terminalNo);
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", String.valueOf(payAmount));
                    intent.putExtra("vatAmt", String.valueOf(vat));
                    intent.putExtra("allot", "00");
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = getIntent().getStringExtra("ALLOT");
                    Intrinsics.checkNotNull(allot);
                    intent.putExtra("payAmt", apprAmount);
                    intent.putExtra("vatAmt", "00");
                    intent.putExtra("isCancelNo", apprNo);
                    intent.putExtra("isCancelDate", apprDate.substring(0, 8));
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("cardLauncher(KocesCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendKocesCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // KFTC receives no terminal number. Its cancel passes APPRDT unchanged.
            case "KFTC": {
                vanIndex = 3;
                Intent intent = new Intent(this, KftcPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "A4" : "A0");
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", String.valueOf(payAmount));
                    intent.putExtra("vatAmt", String.valueOf(vat));
                    intent.putExtra("allot", "0");
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = getIntent().getStringExtra("ALLOT");
                    Intrinsics.checkNotNull(allot);
                    intent.putExtra("payAmt", apprAmount);
                    intent.putExtra("vatAmt", "0");
                    intent.putExtra("isCancelNo", apprNo);
                    intent.putExtra("isCancelDate", apprDate);
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("startActivityForResult(KftcCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendKftcCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // This branch sends the 0200 or 0420 codes and the terminal number. Its cancel keeps
            // the first eight characters of APPRDT and sends vatAmt "00".
            case "NICE": {
                vanIndex = 7;
                Intent intent = new Intent(this, NicePayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "0420" : "0200");
                String terminalNo = preferences.getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(terminalNo);
                intent.putExtra("tNo", terminalNo);
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", String.valueOf(payAmount));
                    intent.putExtra("vatAmt", String.valueOf(vat));
                    intent.putExtra("allot", allotDefault);
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = getIntent().getStringExtra("ALLOT");
                    Intrinsics.checkNotNull(allot);
                    intent.putExtra("payAmt", apprAmount);
                    intent.putExtra("vatAmt", "00");
                    intent.putExtra("isCancelNo", apprNo);
                    intent.putExtra("isCancelDate", apprDate.substring(0, 8));
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("cardLauncher(NiceCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendNiceCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // JTNET gets 1010 or 1050 as the code. Its approvals send allotDefault, and its
            // cancels keep the first eight characters of APPRDT.
            case "JTNET": {
                vanIndex = 8;
                Intent intent = new Intent(this, JtnetPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "1050" : "1010");
                String terminalNo = preferences.getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(terminalNo);
                intent.putExtra("tNo", terminalNo);
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", String.valueOf(payAmount));
                    intent.putExtra("vatAmt", String.valueOf(vat));
                    intent.putExtra("allot", allotDefault);
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = getIntent().getStringExtra("ALLOT");
                    Intrinsics.checkNotNull(allot);
                    intent.putExtra("payAmt", apprAmount);
                    intent.putExtra("vatAmt", "0");
                    intent.putExtra("isCancelNo", apprNo);
                    intent.putExtra("isCancelDate", apprDate.substring(0, 8));
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("cardLauncher(JtnetCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendJtnetCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // KOCES is the only single-amount branch that sends payAmt net of VAT: 11000 with a
            // VAT share of 1000 sends "10000".
            case "KOCES": {
                vanIndex = 5;
                Intent intent = new Intent(this, KocesPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "A20" : "A10");
                String terminalNo = preferences.getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(terminalNo);
                intent.putExtra("tNo", terminalNo);
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", String.valueOf(payAmount - vat));
                    intent.putExtra("vatAmt", String.valueOf(vat));
                    intent.putExtra("allot", "00");
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    String allot = getIntent().getStringExtra("ALLOT");
                    Intrinsics.checkNotNull(allot);
                    intent.putExtra("payAmt", apprAmount);
                    intent.putExtra("vatAmt", "00");
                    intent.putExtra("isCancelNo", apprNo);
                    intent.putExtra("isCancelDate", apprDate.substring(2, 8));
                    intent.putExtra("allot", allot);
                }
                try {
                    writeLog("cardLauncher(KocesCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendKocesCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // KOVAN gets three amounts. payAmt is the paid amount minus its VAT share, vatAmt is
            // that share, and netAmt is the same fraction of netAmount, each passed through
            // padLeft with width 9 and "0". Example: 11000 of a 22000 sale with VAT 2000 and net
            // 20000 gives 10000, 1000 and 10000 before padding.
            case "KOVAN": {
                vanIndex = 1;
                Intent intent = new Intent(this, KovanPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "S1" : "S0");
                if (!isCancel) {
                    intent.putExtra("allot", "00");
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double amount = payAmount;
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = amount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    double totalAmountForNet = this.totalAmount;
                    double netAmount = this.netAmount;
                    // The net share uses the same zero-total fallback as the VAT: NaN makes
                    // roundToInt throw, and the whole netAmount is used, truncated.
                    double netShare = amount / totalAmountForNet * netAmount;
                    int roundedNet;
                    try {
                        roundedNet = MathKt.roundToInt(netShare);
                    } catch (Exception e) {
                        roundedNet = (int) netAmount;
                    }
                    int net = Integer.parseInt(String.valueOf(roundedNet));
                    SharedPreferences salesPreferences = SalesDataUtils.preferences;
                    String payText = SalesDataUtils.padLeft(9, String.valueOf(payAmount - vat), "0");
                    String vatText = SalesDataUtils.padLeft(9, String.valueOf(vat), "0");
                    String netText = SalesDataUtils.padLeft(9, String.valueOf(net), "0");
                    intent.putExtra("payAmt", payText);
                    intent.putExtra("vatAmt", vatText);
                    intent.putExtra("netAmt", netText);
                } else {
                    // ALLOT falls back to "00". APPRAMT and VATAMT must be integers, and payAmt is
                    // their difference, for example 11000 and 1000 give 10000. VATAMT and NETAMT
                    // are padded exactly as received.
                    String allot = "00";
                    String allotExtra = getIntent().getStringExtra("ALLOT");
                    if (allotExtra != null) {
                        allot = allotExtra;
                    }
                    String apprAmountExtra = getIntent().getStringExtra("APPRAMT");
                    Intrinsics.checkNotNull(apprAmountExtra);
                    int apprAmount = Integer.parseInt(apprAmountExtra);
                    String vatExtra = getIntent().getStringExtra("VATAMT");
                    Intrinsics.checkNotNull(vatExtra);
                    int vat = Integer.parseInt(vatExtra);
                    SharedPreferences salesPreferences = SalesDataUtils.preferences;
                    String payText = SalesDataUtils.padLeft(9, String.valueOf(apprAmount - vat), "0");
                    String vatExtraText = getIntent().getStringExtra("VATAMT");
                    Intrinsics.checkNotNull(vatExtraText);
                    String vatText = SalesDataUtils.padLeft(9, vatExtraText, "0");
                    String netExtra = getIntent().getStringExtra("NETAMT");
                    Intrinsics.checkNotNull(netExtra);
                    String netText = SalesDataUtils.padLeft(9, netExtra, "0");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    // An 8-character APPRDT keeps its last six characters. Any other length is
                    // sent unchanged.
                    if (apprDate.length() == 8) {
                        apprDate = apprDate.substring(2, 8);
                    }
                    intent.putExtra("allot", allot);
                    intent.putExtra("payAmt", payText);
                    intent.putExtra("vatAmt", vatText);
                    intent.putExtra("netAmt", netText);
                    intent.putExtra("isCancelDate", apprDate);
                    intent.putExtra("isCancelNo", apprNo);
                }
                try {
                    writeLog("startActivityForResult(KovanCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendKovanCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            // KSNET gets int amounts and the 0200 or 0420 codes. Its approvals send no allot
            // extra.
            case "KSNET": {
                vanIndex = 2;
                Intent intent = new Intent(this, KsnetPayment.class);
                intent.putExtra("type", "card");
                intent.putExtra("apprCode", isCancel ? "0420" : "0200");
                String terminalNo = preferences.getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(terminalNo);
                intent.putExtra("tNo", terminalNo);
                if (!isCancel) {
                    int payAmount = (int) Double.parseDouble(this.numberText);
                    double totalAmount = this.totalAmount;
                    double vatAmount = this.vatAmount;
                    double vatShare = payAmount / totalAmount * vatAmount;
                    int roundedVat;
                    try {
                        roundedVat = MathKt.roundToInt(vatShare);
                    } catch (Exception e) {
                        roundedVat = (int) vatAmount;
                    }
                    int vat = Integer.parseInt(String.valueOf(roundedVat));
                    intent.putExtra("payAmt", payAmount);
                    intent.putExtra("vatAmt", vat);
                } else {
                    String apprAmount = LabelUtils.requireStringExtra(this, "APPRAMT");
                    String apprNo = LabelUtils.requireStringExtra(this, "APPRNO");
                    String apprDate = LabelUtils.requireStringExtra(this, "APPRDT");
                    // ALLOT must be present for a KSNET cancel, although it is not passed to the
                    // payment activity.
                    Intrinsics.checkNotNull(getIntent().getStringExtra("ALLOT"));
                    intent.putExtra("payAmt", Integer.parseInt(apprAmount));
                    intent.putExtra("vatAmt", 0);
                    intent.putExtra("cancelNo", apprNo);
                    intent.putExtra("date", apprDate.substring(2, 8));
                    // Every KSNET cancel sends uniqueNo as 20 spaces and sets autoCancel to true.
                    intent.putExtra("uniqueNo", "                    ");
                    intent.putExtra("autoCancel", true);
                }
                try {
                    writeLog("startActivityForResult(KsnetCard)");
                    launcher.launch(intent);
                } catch (Exception e) {
                    writeLog(logTag + "-sendKsnetCard: " + SalesDataUtils.stackTraceToString(e));
                }
                break;
            }
            default:
                break;
        }
    }

    /**
     * Unbinds the POS daemon whatever vandiv was. A missing PosDaemonClient instance raises the
     * RuntimeException below, and the catch absorbs it together with any exception from
     * unbindDaemon.
     */
    @Override
    public final void onDestroy() {
        super.onDestroy();
        try {
            PosDaemonClient client = PosDaemonClient.instance;
            if (client == null) {
                throw new RuntimeException("init() required!!!");
            }
            client.unbindDaemon(getApplicationContext());
        } catch (Exception e) {
            e.toString();
            DebugLog.trace();
        }
        DebugLog.trace();
    }

    /**
     * Handles a KOCES reply carried as the hashMap extra. Unlike the other handlers, it stores at
     * index 3 the sum of four reply amounts and at index 9 the reply's TaxAmt, so vatText only
     * reaches the log. Most keys pass through checkNotNull, so a missing one throws
     * NullPointerException out of this method.
     */
    public final void onKocesResponse(Intent intent, boolean isCancel, String result) {
        ArrayList resultList = this.resultList;
        String numberText = this.numberText;
        String amountText = String.valueOf((int) Double.parseDouble(numberText));
        double amount = Double.parseDouble(amountText);
        double totalAmount = this.totalAmount;
        double vatAmount = this.vatAmount;
        double vatShare = amount / totalAmount * vatAmount;
        int roundedVat;
        try {
            roundedVat = MathKt.roundToInt(vatShare);
        } catch (Exception e) {
            roundedVat = (int) vatAmount;
        }
        String vatText = String.valueOf(roundedVat);
        Serializable extra;
        // As in onKftcResponse, API 33 and later read the map through SerializableExtras, and
        // older versions accept only a HashMap.
        if (Build.VERSION.SDK_INT >= 33) {
            extra = SerializableExtras.getHashMap(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("hashMap");
            extra = (HashMap) (!(serializableExtra instanceof HashMap) ? null : serializableExtra);
        }
        HashMap map = (HashMap) extra;
        if (map == null) {
            map = new HashMap<>();
        }
        if (Intrinsics.areEqual(result, "success")) {
            String summary = LabelUtils.appendLabeled(LabelUtils.appendLabeled(ValuesUtils.labelValue(map.get("TrdType"), " \uc804\ubb38\uad6c\ubd84: "),
                    " \uc751\ub2f5\ucf54\ub4dc: ", map.get("AnsCode")), " \uce74\ub4dc\ubc88\ud638: ",
                    map.get("CardNo"));
            // The four amounts are chained into one total. For example, TrdAmt 10000, TaxAmt 1000,
            // SvcAmt 0 and TaxFreeAmt 0 give paidTotal 11000. Each key must hold integer text,
            // because a missing key becomes "null" and Long.valueOf throws.
            long tradeAmount = Long.valueOf(String.valueOf(map.get("TrdAmt")));
            long withTax = Long.valueOf(String.valueOf(map.get("TaxAmt"))) + tradeAmount;
            long withService = Long.valueOf(String.valueOf(map.get("SvcAmt"))) + withTax;
            long paidTotal = Long.valueOf(String.valueOf(map.get("TaxFreeAmt"))) + withService;
            writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                    + LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(
                    LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(LabelUtils.appendLabeled(
                    LabelUtils.appendLabeled(LabelUtils.appendLabeled(StringFormatter.concat(StringFormatter.concat(summary
                    + " \uacb0\uc81c\uae08\uc561: " + paidTotal, " \uc2b9\uc778\uae08\uc561: ", amountText),
                    " \uc2b9\uc778\uc138\uae08: ", vatText), " \uac70\ub798\uc77c\uc2dc: ", map.get("TrdDate")),
                    " \uc2b9\uc778\ubc88\ud638: ", map.get("AuNo")), " \ub2e8\ub9d0\uae30\ubc88\ud638: ",
                    map.get("TermID")), " \uac00\ub9f9\uc810\ubc88\ud638: ", map.get("MchNo")),
                    " \ubc1c\uae09\uc0ac\ucf54\ub4dc: ", map.get("OrdCd")), " \ubc1c\uae09\uc0ac\uba85: ",
                    map.get("OrdNm")), " \ub9e4\uc785\uc0ac\ucf54\ub4dc: ", map.get("InpCd")),
                    " \ub9e4\uc785\uc0ac\uba85: ", map.get("InpNm")), " \uc751\ub2f5\uba54\uc2dc\uc9c0: ",
                    map.get("Message")), " \uac70\ub798\uace0\uc720\ubc88\ud638: ", map.get("TradeNo")));
            // Map values are added as plain objects, and the (String) casts in the
            // putTrimmedAndGet chain require entries 0 to 12 to be strings.
            ArrayList list = new ArrayList<>();
            Object termId = map.get("TermID");
            Intrinsics.checkNotNull(termId);
            list.add(termId);
            Object approvalNo = map.get("AuNo");
            Intrinsics.checkNotNull(approvalNo);
            list.add(approvalNo);
            Object tradeDate = map.get("TrdDate");
            Intrinsics.checkNotNull(tradeDate);
            String tradeDateTime;
            // a 12-digit date lacks the century
            if (((String) tradeDate).length() == 12) {
                SharedPreferences datePreferences = DateProvider.preferences;
                String yearPrefix = LabelUtils.todaySubstring(0, 2, "substring(...)");
                Object tradeDateValue = map.get("TrdDate");
                Intrinsics.checkNotNull(tradeDateValue);
                tradeDateTime = yearPrefix + tradeDateValue;
            } else {
                Object tradeDateValue = map.get("TrdDate");
                Intrinsics.checkNotNull(tradeDateValue);
                tradeDateTime = (String) tradeDateValue;
            }
            list.add(tradeDateTime);
            // The computed paidTotal, not the amount sent at launch, becomes TotalAmt.
            list.add(String.valueOf(paidTotal));
            Object issuerName = map.get("OrdNm");
            Intrinsics.checkNotNull(issuerName);
            list.add(issuerName);
            Object merchantNo = map.get("MchNo");
            Intrinsics.checkNotNull(merchantNo);
            list.add(merchantNo);
            Object acquirerName = map.get("InpNm");
            Intrinsics.checkNotNull(acquirerName);
            list.add(acquirerName);
            Object cardNo = map.get("CardNo");
            Intrinsics.checkNotNull(cardNo);
            list.add(cardNo);
            Object message = map.get("Message");
            Intrinsics.checkNotNull(message);
            list.add(message);
            Object taxAmount = map.get("TaxAmt");
            Intrinsics.checkNotNull(taxAmount);
            list.add(taxAmount);
            // The VAN name and the installment "00" are fixed for KOCES.
            list.add("KOCES");
            list.add("00");
            Object tradeNo = map.get("TradeNo");
            Intrinsics.checkNotNull(tradeNo);
            list.add(tradeNo);
            list.add("");
            Object issuerCode = map.get("OrdCd");
            Intrinsics.checkNotNull(issuerCode);
            list.add(issuerCode);
            Object acquirerCode = map.get("InpCd");
            Intrinsics.checkNotNull(acquirerCode);
            list.add(acquirerCode);
            Object answerCode = map.get("AnsCode");
            Intrinsics.checkNotNull(answerCode);
            list.add(answerCode);
            list.add("");
            list.add("0");
            ContentValues values = new ContentValues();
            values.put("PayType", "CARD");
            Object terminalIdValue = list.get(0);
            Object permitNoValue = ValuesUtils.putTrimmedAndGet((String) terminalIdValue, values, "TerminalID", list, 1);
            Object tranDateValue = ValuesUtils.putTrimmedAndGet((String) permitNoValue, values, "PermitNo", list, 2);
            Object totalAmtValue = ValuesUtils.putTrimmedAndGet((String) tranDateValue, values, "TranDate", list, 3);
            Object issuerValue = ValuesUtils.putTrimmedAndGet((String) totalAmtValue, values, "TotalAmt", list, 4);
            Object merchantIdValue = ValuesUtils.putTrimmedAndGet((String) issuerValue, values, "Issuer", list, 5);
            Object buyerValue = ValuesUtils.putTrimmedAndGet((String) merchantIdValue, values, "MerchantID", list, 6);
            Object cardNoValue = ValuesUtils.putTrimmedAndGet((String) buyerValue, values, "Buyer", list, 7);
            Object msgValue = ValuesUtils.putTrimmedAndGet((String) cardNoValue, values, "CardNo", list, 8);
            Object vatValue = ValuesUtils.putTrimmedAndGet((String) msgValue, values, "Msg", list, 9);
            Object vanSelValue = ValuesUtils.putTrimmedAndGet((String) vatValue, values, "VAT", list, 10);
            Object installmentValue = ValuesUtils.putTrimmedAndGet((String) vanSelValue, values, "VanSel", list, 11);
            values.put("Vankey", (String) ValuesUtils.putTrimmedAndGet((String) installmentValue, values, "Installment", list, 12));
            values.put("Key", transactionKey);
            resultList.add(values);
            Intent resultIntent = new Intent();
            resultIntent.putExtra("numbertext", this.numberText);
            resultIntent.putExtra("data", list);
            if (!isCancel) {
                setResult(getIntent().getIntExtra("resultCode", 2300), resultIntent);
                dismissOverlay();
                closeWithAnimation();
            } else {
                setResult(getIntent().getIntExtra("resultCode", 2302), resultIntent);
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999, repository.getSuccessMessage(), 0L, false, 28);
                closeWithAnimation();
            }
        } else {
            if (Intrinsics.areEqual(result, "fail")) {
                writeLog("kocesResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                setResult(2305, new Intent());
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8708, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                closeWithAnimation();
            } else {
                dismissOverlay();
                // The error text is "[AnsCode]: Message". Both keys are required here as well.
                Object answerCode = map.get("AnsCode");
                Intrinsics.checkNotNull(answerCode);
                Object message = map.get("Message");
                Intrinsics.checkNotNull(message);
                String failText = "[" + answerCode + "]: " + message;
                writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + failText);
                CustomActivity.showTimeoutAlert(this, 9099, failText, 0L, false, 28);
            }
            resultList.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a KSNET FixedRecord reply. Approval needs resultCode -1, the value of
     * Activity.RESULT_OK, and a status that decodes to "O". Any other reply is treated as a cancel
     * when its response code is "7001" and as an error otherwise.
     */
    public final void onKsnetResponse(FixedRecord response, int resultCode, boolean isCancel) {
        ArrayList resultList = this.resultList;
        byte[] status = response.status;
        byte[] merchantNo = response.merchantNo;
        byte[] approvalNo = response.approvalNo;
        byte[] tradeDateTime = response.tradeDateTime;
        byte[] terminalId = response.terminalId;
        byte[] cardCompanyUniqueNo = response.cardCompanyUniqueNo;
        Charset charset = Charset.forName("euc-kr");
        // The status is decoded before any branch, so the record's status bytes must be set.
        String statusText = new String(status, charset);
        String numberText = this.numberText;
        String amountText = String.valueOf((int) Double.parseDouble(numberText));
        double amount = Double.parseDouble(amountText);
        double totalAmount = this.totalAmount;
        double vatAmount = this.vatAmount;
        double vatShare = amount / totalAmount * vatAmount;
        int roundedVat;
        try {
            roundedVat = MathKt.roundToInt(vatShare);
        } catch (Exception e) {
            roundedVat = (int) vatAmount;
        }
        String vatText = String.valueOf(roundedVat);
        byte[] message2 = response.message2;
        byte[] message1 = response.message1;
        byte[] responseCode = response.responseCode;
        if (resultCode == -1 && statusText.length() > 0 && statusText.equals("O")) {
            writeLog("ksnetKscatResponseCard.RESULT_OK");
            String log;
            // The two labels give log a value on every path: the status text when lookup and
            // decoding succeed, and "" otherwise.
            statusDone: {
                statusFailed: {
                    byte[] statusBytes;
                    Charset statusCharset;
                    try {
                        statusBytes = response.status;
                        statusCharset = Charset.forName("euc-kr");
                    } catch (Exception e) {
                        break statusFailed;
                    }
                    try {
                        log = "\uc0c1\ud0dc: ".concat(new String(statusBytes, statusCharset));
                        break statusDone;
                    } catch (Exception e) {}
                }
                log = "";
            }
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uc751\ub2f5\ucf54\ub4dc: " + new String(responseCode, euckr);
            } catch (Exception e) {}
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "TID: " + new String(terminalId, euckr);
            } catch (Exception e) {}
            try {
                byte[] cardCompanyResponseCode = response.cardCompanyResponseCode;
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dc\uc0ac\uc751\ub2f5\ucf54\ub4dc: " + new String(cardCompanyResponseCode, euckr);
            } catch (Exception e) {}
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uac70\ub798\uc77c\uc2dc: " + new String(tradeDateTime, euckr);
            } catch (Exception e) {}
            try {
                byte[] cardType = response.cardType;
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dcType: " + new String(cardType, euckr);
            } catch (Exception e) {}
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uba54\uc2dc\uc9c01: " + new String(message1, euckr);
            } catch (Exception e) {}
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uba54\uc2dc\uc9c02: " + new String(message2, euckr);
            } catch (Exception e) {}
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uc2b9\uc778\ubc88\ud638: " + new String(approvalNo, euckr);
            } catch (Exception e) {}
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dc\uc0ac\uace0\uc720\ubc88\ud638: " + new String(cardCompanyUniqueNo, euckr);
            } catch (Exception e) {}
            byte[] merchantNoBytes;
            // merchantNoBytes is assigned on both paths of this block, so it is definitely set
            // when the list reuses it.
            merchant: {
                String merchantText;
                StringBuilder builder;
                try {
                    Charset euckr = Charset.forName("euc-kr");
                    merchantText = new String(merchantNoBytes = merchantNo, euckr);
                    builder = new StringBuilder().append(log);
                } catch (Exception e) {
                    merchantNoBytes = merchantNo;
                    break merchant;
                }
                try {
                    log = builder.append("\uac00\ub9f9\uc810\ubc88\ud638: ").append(merchantText).toString();
                } catch (Exception e) {}
            }
            issuer: {
                byte[] issuerCode;
                Charset euckr;
                try {
                    issuerCode = response.issuerCode;
                    euckr = Charset.forName("euc-kr");
                } catch (Exception e) {
                    break issuer;
                }
                try {
                    log = log + "\ubc1c\uae09\uc0ac\ucf54\ub4dc: " + new String(issuerCode, euckr);
                } catch (Exception e) {}
            }
            try {
                byte[] cardKindName = response.cardKindName;
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dc\uc885\ub958\uba85: " + new String(cardKindName, euckr);
            } catch (Exception e) {}
            try {
                byte[] acquirerCode = response.acquirerCode;
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\ub9e4\uc785\uc0ac\ucf54\ub4dc: " + new String(acquirerCode, euckr);
            } catch (Exception e) {}
            try {
                byte[] acquirerName = response.acquirerName;
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\ub9e4\uc785\uc0ac\uba85: " + new String(acquirerName, euckr);
            } catch (Exception e) {}
            try {
                byte[] cardNo = response.cardNo;
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dc\ubc88\ud638: " + new String(cardNo, euckr);
            } catch (Exception e) {}
            try {
                Charset euckr = Charset.forName("euc-kr");
                log = log + "\uac70\ub798\uace0\uc720\ubc88\ud638: " + new String(cardCompanyUniqueNo, euckr);
            } catch (Exception e) {}
            writeLog("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + log);
            // Values are added in the shared order: terminal ID, approval number, year prefix plus
            // trade date-time, amountText, card kind name, merchant number, acquirer name, card
            // number, message1, VAT, "KSNET", "00", card company unique number, message2, issuer
            // code, acquirer code, response code, trade serial number and "0".
            ArrayList list = new ArrayList<>();
            Charset charset1 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset1, "forName(...)", terminalId, charset1, list);
            Charset charset2 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset2, "forName(...)", approvalNo, charset2, list);
            SharedPreferences datePreferences = DateProvider.preferences;
            String yearPrefix = LabelUtils.todaySubstring(0, 2, "substring(...)");
            Charset charset3 = Charset.forName("euc-kr");
            list.add(yearPrefix.concat(new String(tradeDateTime, charset3)));
            list.add(amountText);
            byte[] cardKindName = response.cardKindName;
            Charset charset4 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset4, "forName(...)", cardKindName, charset4, list);
            Charset charset5 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset5, "forName(...)", merchantNoBytes, charset5, list);
            byte[] acquirerName = response.acquirerName;
            Charset charset6 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset6, "forName(...)", acquirerName, charset6, list);
            byte[] cardNo = response.cardNo;
            Charset charset7 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset7, "forName(...)", cardNo, charset7, list);
            Charset charset8 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset8, "forName(...)", message1, charset8, list);
            // Parsing and printing vatText leaves it unchanged, but it throws if the text is not
            // an integer.
            list.add(String.valueOf(Integer.parseInt(vatText)));
            list.add("KSNET");
            list.add("00");
            Charset charset9 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset9, "forName(...)", cardCompanyUniqueNo, charset9, list);
            Charset charset10 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset10, "forName(...)", message2, charset10, list);
            byte[] issuerCode = response.issuerCode;
            Charset charset11 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset11, "forName(...)", issuerCode, charset11, list);
            byte[] acquirerCode = response.acquirerCode;
            Charset charset12 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset12, "forName(...)", acquirerCode, charset12, list);
            Charset charset13 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset13, "forName(...)", responseCode, charset13, list);
            byte[] tradeSerialNo = response.tradeSerialNo;
            Charset charset14 = Charset.forName("euc-kr");
            LabelUtils.addDecoded(charset14, "forName(...)", tradeSerialNo, charset14, list);
            list.add("0");
            ContentValues values = new ContentValues();
            values.put("PayType", "CARD");
            Object terminalIdValue = list.get(0);
            Object permitNoValue = ValuesUtils.putTrimmedAndGet((String) terminalIdValue, values, "TerminalID", list, 1);
            Object tranDateValue = ValuesUtils.putTrimmedAndGet((String) permitNoValue, values, "PermitNo", list, 2);
            Object totalAmtValue = ValuesUtils.putTrimmedAndGet((String) tranDateValue, values, "TranDate", list, 3);
            Object issuerValue = ValuesUtils.putTrimmedAndGet((String) totalAmtValue, values, "TotalAmt", list, 4);
            Object merchantIdValue = ValuesUtils.putTrimmedAndGet((String) issuerValue, values, "Issuer", list, 5);
            Object buyerValue = ValuesUtils.putTrimmedAndGet((String) merchantIdValue, values, "MerchantID", list, 6);
            Object cardNoValue = ValuesUtils.putTrimmedAndGet((String) buyerValue, values, "Buyer", list, 7);
            Object msgValue = ValuesUtils.putTrimmedAndGet((String) cardNoValue, values, "CardNo", list, 8);
            Object vatValue = ValuesUtils.putTrimmedAndGet((String) msgValue, values, "Msg", list, 9);
            Object vanSelValue = ValuesUtils.putTrimmedAndGet((String) vatValue, values, "VAT", list, 10);
            Object installmentValue = ValuesUtils.putTrimmedAndGet((String) vanSelValue, values, "VanSel", list, 11);
            values.put("Vankey", (String) ValuesUtils.putTrimmedAndGet((String) installmentValue, values, "Installment", list, 12));
            values.put("Key", transactionKey);
            resultList.add(values);
            Intent intent = new Intent();
            intent.putExtra("numbertext", this.numberText);
            intent.putExtra("data", list);
            if (!isCancel) {
                setResult(getIntent().getIntExtra("resultCode", 2300), intent);
                dismissOverlay();
                closeWithAnimation();
            } else {
                setResult(getIntent().getIntExtra("resultCode", 2302), intent);
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999, repository.getSuccessMessage(), 0L, false, 28);
                closeWithAnimation();
            }
        } else {
            Charset charset1 = Charset.forName("euc-kr");
            // Response code "7001" is reported as a cancel at the card screen, with result 2305.
            if (new String(responseCode, charset1).equals("7001")) {
                writeLog("ksnetKscatResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                setResult(2305, new Intent());
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8727, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                closeWithAnimation();
            } else {
                dismissOverlay();
                Charset charset2 = Charset.forName("euc-kr");
                // The error alert lists message1, message2 and the two extra messages, each
                // trimmed and separated by line breaks.
                String firstMessage = StringsKt.trim((CharSequence) new String(message1, charset2)).toString();
                Charset charset3 = Charset.forName("euc-kr");
                String secondMessage = StringsKt.trim((CharSequence) new String(message2, charset3)).toString();
                byte[] extraMessage1 = response.extraMessage1;
                Charset charset4 = Charset.forName("euc-kr");
                String thirdMessage = StringsKt.trim((CharSequence) new String(extraMessage1, charset4)).toString();
                byte[] extraMessage2 = response.extraMessage2;
                Charset charset5 = Charset.forName("euc-kr");
                String fourthMessage = StringsKt.trim((CharSequence) new String(extraMessage2, charset5)).toString();
                String failText = StringFormatter.appendAndBuild(
                        ValuesUtils.concatLines(firstMessage, "\n", secondMessage, "\n", thirdMessage), "\n", fourthMessage);
                writeLog("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + failText);
                CustomActivity.showTimeoutAlert(this, 8726, failText, 0L, false, 28);
            }
            resultList.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a NICE reply given as ContentValues with keys strRecv01 to strRecv21. Approval needs
     * result "success" and strRecv03 equal to "0000". Every list entry except the trade date first
     * checks its key and adds "" when it is missing, so later indices keep their place.
     */
    public final void onNiceResponse(ContentValues values, String result, boolean isCancel) {
        ArrayList resultList = this.resultList;
        boolean success = Intrinsics.areEqual(result, "success");
        AppUtils repository = this.repository;
        if (success && values.containsKey("strRecv03") && ValuesUtils.valueEquals(values, "strRecv03", "0000")) {
            writeLog("niceResponseCard.RESULT_OK");
            String log;
            // The log takes only the keys that are present, each under its own label. strRecv16
            // and strRecv19 are never logged.
            if (values.containsKey("strRecv01")) {
                log = ValuesUtils.labelValue(values.get("strRecv01"), "\n\uac70\ub798\uad6c\ubd84 : ");
            } else {
                log = "";
            }
            if (values.containsKey("strRecv02")) {
                log = LabelUtils.appendLabeled(log, "\n\uac70\ub798\uc720\ud615 : ", values.get("strRecv02"));
            }
            if (values.containsKey("strRecv03")) {
                log = LabelUtils.appendLabeled(log, "\n\uc751\ub2f5\ucf54\ub4dc : ", values.get("strRecv03"));
            }
            if (values.containsKey("strRecv04")) {
                log = LabelUtils.appendLabeled(log, "\n\uac70\ub798\uae08\uc561 : ", values.get("strRecv04"));
            }
            if (values.containsKey("strRecv05")) {
                log = LabelUtils.appendLabeled(log, "\n\ubd80\uac00\uc138 : ", values.get("strRecv05"));
            }
            if (values.containsKey("strRecv06")) {
                log = LabelUtils.appendLabeled(log, "\n\ubd09\uc0ac\ub8cc : ", values.get("strRecv06"));
            }
            if (values.containsKey("strRecv07")) {
                log = LabelUtils.appendLabeled(log, "\n\ud560\ubd80 : ", values.get("strRecv07"));
            }
            if (values.containsKey("strRecv08")) {
                log = LabelUtils.appendLabeled(log, "\n\uc2b9\uc778\ubc88\ud638 : ", values.get("strRecv08"));
            }
            if (values.containsKey("strRecv09")) {
                log = LabelUtils.appendLabeled(log, "\n\uc2b9\uc778\uc77c\uc790 : ", values.get("strRecv09"));
            }
            if (values.containsKey("strRecv10")) {
                log = LabelUtils.appendLabeled(log, "\n\ubc1c\uae09\uc0ac\ucf54\ub4dc : ", values.get("strRecv10"));
            }
            if (values.containsKey("strRecv11")) {
                log = LabelUtils.appendLabeled(log, "\n\ubc1c\uae09\uc0ac\uba85 : ", values.get("strRecv11"));
            }
            if (values.containsKey("strRecv12")) {
                log = LabelUtils.appendLabeled(log, "\n\ub9e4\uc785\uc0ac\ucf54\ub4dc : ", values.get("strRecv12"));
            }
            if (values.containsKey("strRecv13")) {
                log = LabelUtils.appendLabeled(log, "\n\ub9e4\uc785\uc0ac\uba85 : ", values.get("strRecv13"));
            }
            if (values.containsKey("strRecv14")) {
                log = LabelUtils.appendLabeled(log, "\n\uac00\ub9f9\uc810\ubc88\ud638 : ", values.get("strRecv14"));
            }
            if (values.containsKey("strRecv15")) {
                log = LabelUtils.appendLabeled(log, "\n\uc2b9\uc778CATID : ", values.get("strRecv15"));
            }
            if (values.containsKey("strRecv17")) {
                log = LabelUtils.appendLabeled(log, "\n\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", values.get("strRecv17"));
            }
            if (values.containsKey("strRecv18")) {
                log = LabelUtils.appendLabeled(log, "\n\uce74\ub4dcBIN : ", values.get("strRecv18"));
            }
            if (values.containsKey("strRecv20")) {
                log = LabelUtils.appendLabeled(log, "\n\uc804\ubb38\uad00\ub9ac\ubc88\ud638 : ", values.get("strRecv20"));
            }
            // strRecv21 is added to the log text only inside this call and does not change log.
            writeLog("\uce74\ub4dc[" + (isCancel ? "\ucde8\uc18c" : "\uc2b9\uc778") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                    + (values.containsKey("strRecv21")
                    ? LabelUtils.appendLabeled(log, "\n\uac70\ub798\uc77c\ub828\ubc88\ud638 : ", values.get("strRecv21")) : log));
            ArrayList list = new ArrayList<>();
            try {
                if (values.containsKey("strRecv15")) {
                    list.add(values.get("strRecv15").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv08")) {
                    list.add(values.get("strRecv08").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            String tradeDateTime;
            // a 12-digit date lacks the century
            if (ValuesUtils.valueLength(values, "strRecv09") == 12) {
                SharedPreferences datePreferences = DateProvider.preferences;
                tradeDateTime = LabelUtils.todaySubstring(0, 2, "substring(...)") + values.get("strRecv09");
            } else {
                // strRecv09 is read without a presence check, so the key must be present for an
                // approval.
                tradeDateTime = values.get("strRecv09").toString();
            }
            list.add(tradeDateTime);
            try {
                if (values.containsKey("strRecv04")) {
                    // The amount arrives as decimal text and is truncated through an int cast, so
                    // "11000.00" becomes "11000". The VAT at index 9 is handled the same way.
                    list.add(String.valueOf((int) Double.parseDouble(values.get("strRecv04").toString())));
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv11")) {
                    list.add(values.get("strRecv11").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv14")) {
                    list.add(values.get("strRecv14").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv13")) {
                    list.add(values.get("strRecv13").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv18")) {
                    list.add(values.get("strRecv18").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv17")) {
                    list.add(values.get("strRecv17").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv05")) {
                    list.add(String.valueOf((int) Double.parseDouble(values.get("strRecv05").toString())));
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            // The VAN name at index 10 is fixed. strRecv07 fills the installment at 11, and
            // strRecv21 fills both index 12 and index 17.
            list.add("NICE");
            try {
                if (values.containsKey("strRecv07")) {
                    list.add(values.get("strRecv07").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv21")) {
                    list.add(values.get("strRecv21").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            // A blank entry holds index 13, where other handlers put a print message or second
            // message.
            list.add("");
            try {
                if (values.containsKey("strRecv10")) {
                    list.add(values.get("strRecv10").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv12")) {
                    list.add(values.get("strRecv12").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv03")) {
                    list.add(values.get("strRecv03").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            try {
                if (values.containsKey("strRecv21")) {
                    list.add(values.get("strRecv21").toString());
                } else {
                    list.add("");
                }
            } catch (Exception e) {}
            list.add("0");
            ContentValues saleValues = new ContentValues();
            saleValues.put("PayType", "CARD");
            Object terminalIdValue = list.get(0);
            Object permitNoValue = ValuesUtils.putTrimmedAndGet((String) terminalIdValue, saleValues, "TerminalID", list, 1);
            Object tranDateValue = ValuesUtils.putTrimmedAndGet((String) permitNoValue, saleValues, "PermitNo", list, 2);
            Object totalAmtValue = ValuesUtils.putTrimmedAndGet((String) tranDateValue, saleValues, "TranDate", list, 3);
            Object issuerValue = ValuesUtils.putTrimmedAndGet((String) totalAmtValue, saleValues, "TotalAmt", list, 4);
            Object merchantIdValue = ValuesUtils.putTrimmedAndGet((String) issuerValue, saleValues, "Issuer", list, 5);
            Object buyerValue = ValuesUtils.putTrimmedAndGet((String) merchantIdValue, saleValues, "MerchantID", list, 6);
            Object cardNoValue = ValuesUtils.putTrimmedAndGet((String) buyerValue, saleValues, "Buyer", list, 7);
            Object msgValue = ValuesUtils.putTrimmedAndGet((String) cardNoValue, saleValues, "CardNo", list, 8);
            Object vatValue = ValuesUtils.putTrimmedAndGet((String) msgValue, saleValues, "Msg", list, 9);
            Object vanSelValue = ValuesUtils.putTrimmedAndGet((String) vatValue, saleValues, "VAT", list, 10);
            Object installmentValue = ValuesUtils.putTrimmedAndGet((String) vanSelValue, saleValues, "VanSel", list, 11);
            saleValues.put("Vankey", (String) ValuesUtils.putTrimmedAndGet((String) installmentValue, saleValues, "Installment", list, 12));
            saleValues.put("Key", transactionKey);
            resultList.add(saleValues);
            Intent intent = new Intent();
            intent.putExtra("numbertext", this.numberText);
            intent.putExtra("data", list);
            if (!isCancel) {
                setResult(getIntent().getIntExtra("resultCode", 2300), intent);
                dismissOverlay();
                closeWithAnimation();
            } else {
                setResult(getIntent().getIntExtra("resultCode", 2302), intent);
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999, repository.getSuccessMessage(), 0L, false, 28);
                closeWithAnimation();
            }
        } else {
            // This branch also receives a "success" whose strRecv03 is not "0000". It is a cancel
            // when result is "fail" or the trimmed strRecv17 equals one fixed message, and an
            // error otherwise. When result is not "fail", strRecv17 is read without a check, so it
            // must be present.
            if (!Intrinsics.areEqual(result, "fail") && !Intrinsics.areEqual(
                    StringsKt.trim((CharSequence) values.get("strRecv17").toString()).toString(),
                    "\uae30\ucde8\uc18c\ub41c\uac70\ub798")) {
                writeLog("niceResponseCard.RESULT_CANCELED / ERROR");
                dismissOverlay();
                String fallbackMessage = repository.getFallbackMessage();
                // A missing or empty strRecv03 is shown as "-99", and a missing or empty strRecv17
                // as the repository's fallback message, trimmed, for example "[-99]: " followed by
                // that message.
                String failText = ValuesUtils.concat4("[",
                        values.containsKey("strRecv03") && ValuesUtils.valueLength(values, "strRecv03") > 0
                        ? values.get("strRecv03").toString() : "-99", "]: ",
                        StringsKt.trim((CharSequence) (values.containsKey("strRecv17") && ValuesUtils.valueLength(values, "strRecv17") > 0
                        ? values.get("strRecv17").toString() : fallbackMessage)).toString());
                writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + failText);
                CustomActivity.showTimeoutAlert(this, 8723, failText, 0L, false, 28);
            } else {
                writeLog("niceResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                setResult(2305, new Intent());
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8722, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                closeWithAnimation();
            }
            resultList.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * Handles a Smartro reply whose result extra is JSON text. The whole body is wrapped so that
     * checked exceptions, such as the JSONException getString throws for a missing key, leave
     * through sneakyThrow unchanged and without a throws clause.
     */
    public final void onSmartroResponse(Intent intent, boolean isCancel, String result) {
        try {
            String resultJson = intent.getStringExtra("result");
            Intrinsics.checkNotNull(resultJson);
            JSONObject object = new JSONObject(resultJson);
            boolean success = Intrinsics.areEqual(result, "success");
            ArrayList resultList = this.resultList;
            if (success) {
                String summary = StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(
                        StringFormatter.concat(StringFormatter.concat(StringFormatter.concat(StringFormatter.concatPair(
                        "\uc751\ub2f5\ucf54\ub4dc : ", object.getString("response-code")), "\uce74\ub4dc\ubc88\ud638 : ",
                        object.getString("card-no")), "\uc2b9\uc778\uae08\uc561 : ", object.getString("total-amount")),
                        "\uc2b9\uc778\uc138\uae08 : ", object.getString("surtax")), "\uc2b9\uc778\uc77c\uc790 : ",
                        object.getString("approval-date")), "\uc2b9\uc778\ubc88\ud638 : ", object.getString("approval-no")),
                        "\ub2e8\ub9d0\uae30\ubc88\ud638 : ", object.getString("cat-id")),
                        "\uac00\ub9f9\uc810\ubc88\ud638 : ", object.getString("merchant-no"));
                String issuerInfo = object.getString("issuer-info");
                // issuer-info and acquire-info each carry a four-character code followed by a
                // name. Both are split at index 4, so each needs at least four characters or
                // substring throws.
                String issuerCode = issuerInfo.substring(0, 4);
                String withIssuerCode = ValueHelper.checkedConcat(issuerCode, "substring(...)", summary,
                        "\ubc1c\uae09\uc0ac\ucf54\ub4dc : ", issuerCode);
                String issuerInfoText = object.getString("issuer-info");
                String issuerName = issuerInfoText.substring(4);
                String withIssuerName = StringFormatter.concat(withIssuerCode, "\ubc1c\uae09\uc0ac\uba85 : ", issuerName);
                String acquireInfo = object.getString("acquire-info");
                String acquirerCode = acquireInfo.substring(0, 4);
                String withAcquirerCode = ValueHelper.checkedConcat(acquirerCode, "substring(...)", withIssuerName,
                        "\ub9e4\uc785\uc0ac\ucf54\ub4dc : ", acquirerCode);
                String acquireInfoText = object.getString("acquire-info");
                String acquirerName = acquireInfoText.substring(4);
                String log = StringFormatter.concat(StringFormatter.concat(withAcquirerCode, "\ub9e4\uc785\uc0ac\uba85 : ",
                        acquirerName), "\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", object.getString("display-msg"));
                if (object.has("unique-no")) {
                    log = StringFormatter.concat(log, "\uac70\ub798\uace0\uc720\ubc88\ud638 : ", object.getString("unique-no"));
                }
                // unique-no is only logged. van-tran-seq is optional, becomes "" when absent, and
                // is stored at index 12, which makes it the row's Vankey.
                boolean hasTranSeq = object.has("van-tran-seq");
                String tranSeq = "";
                if (hasTranSeq) {
                    log = StringFormatter.concat(log, "VAN\uc2b9\uc778\uc77c\ub828\ubc88\ud638 : ", object.getString("van-tran-seq"));
                    tranSeq = object.getString("van-tran-seq");
                }
                writeLog("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + log);
                ArrayList list = new ArrayList<>();
                list.add(object.getString("cat-id"));
                list.add(object.getString("approval-no"));
                SharedPreferences datePreferences = DateProvider.preferences;
                // TranDate joins the two-character year prefix, approval-date and approval-time.
                list.add(LabelUtils.todaySubstring(0, 2, "substring(...)") + object.getString("approval-date")
                        + object.getString("approval-time"));
                // total-amount and surtax are stored as the reply gives them, so neither depends
                // on this activity's own VAT share.
                list.add(object.getString("total-amount"));
                String issuerInfoForName = object.getString("issuer-info");
                list.add(issuerInfoForName.substring(4));
                list.add(object.getString("merchant-no"));
                String acquireInfoForName = object.getString("acquire-info");
                list.add(acquireInfoForName.substring(4));
                list.add(object.getString("card-no"));
                list.add(object.getString("display-msg"));
                list.add(object.getString("surtax"));
                list.add("SMARTRO");
                list.add("00");
                list.add(tranSeq);
                list.add("");
                String issuerInfoForCode = object.getString("issuer-info");
                list.add(issuerInfoForCode.substring(0, 4));
                String acquireInfoForCode = object.getString("acquire-info");
                list.add(acquireInfoForCode.substring(0, 4));
                // service-result is the response code at index 16. On failure it also opens the
                // alert text as "[service-result]: service-description".
                list.add(object.getString("service-result"));
                list.add("");
                list.add("0");
                ContentValues values = new ContentValues();
                values.put("PayType", "CARD");
                Object terminalIdValue = list.get(0);
                Object permitNoValue = ValuesUtils.putTrimmedAndGet((String) terminalIdValue, values, "TerminalID", list, 1);
                Object tranDateValue = ValuesUtils.putTrimmedAndGet((String) permitNoValue, values, "PermitNo", list, 2);
                Object totalAmtValue = ValuesUtils.putTrimmedAndGet((String) tranDateValue, values, "TranDate", list, 3);
                Object issuerValue = ValuesUtils.putTrimmedAndGet((String) totalAmtValue, values, "TotalAmt", list, 4);
                Object merchantIdValue = ValuesUtils.putTrimmedAndGet((String) issuerValue, values, "Issuer", list, 5);
                Object buyerValue = ValuesUtils.putTrimmedAndGet((String) merchantIdValue, values, "MerchantID", list, 6);
                Object cardNoValue = ValuesUtils.putTrimmedAndGet((String) buyerValue, values, "Buyer", list, 7);
                Object msgValue = ValuesUtils.putTrimmedAndGet((String) cardNoValue, values, "CardNo", list, 8);
                Object vatValue = ValuesUtils.putTrimmedAndGet((String) msgValue, values, "Msg", list, 9);
                Object vanSelValue = ValuesUtils.putTrimmedAndGet((String) vatValue, values, "VAT", list, 10);
                Object installmentValue = ValuesUtils.putTrimmedAndGet((String) vanSelValue, values, "VanSel", list, 11);
                values.put("Vankey", (String) ValuesUtils.putTrimmedAndGet((String) installmentValue, values, "Installment", list, 12));
                values.put("Key", transactionKey);
                resultList.add(values);
                Intent resultIntent = new Intent();
                resultIntent.putExtra("numbertext", this.numberText);
                resultIntent.putExtra("data", list);
                if (!isCancel) {
                    setResult(getIntent().getIntExtra("resultCode", 2300), resultIntent);
                    dismissOverlay();
                    closeWithAnimation();
                } else {
                    setResult(getIntent().getIntExtra("resultCode", 2302), resultIntent);
                    dismissOverlay();
                    CustomActivity.showTimeoutAlert(this, 9999, repository.getSuccessMessage(), 0L, false, 28);
                    closeWithAnimation();
                }
            } else {
                if (Intrinsics.areEqual(result, "fail")) {
                    writeLog("SmartroResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                    setResult(2305, new Intent());
                    dismissOverlay();
                    CustomActivity.showTimeoutAlert(this, 8752, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                    closeWithAnimation();
                } else {
                    dismissOverlay();
                    String failText = ValuesUtils.concat4("[", object.getString("service-result"), "]: ",
                            object.getString("service-description"));
                    writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                            + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + failText);
                    CustomActivity.showTimeoutAlert(this, 8753, failText, 0L, false, 28);
                }
                resultList.clear();
            }
            try {
                Thread.sleep(200L);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Handles an SPC reply packet. Under result "success", a positive resultCode means the packet
     * is parsed, and only a "0000" response code inside it is saved. Code "8004" with either of
     * two fixed messages counts as a cancel at the card screen. A resultCode of zero or less logs
     * and shows the raw packet.
     */
    public final void onSpcResponse(int resultCode, String packet, String result, boolean isCancel) {
        String numberText = this.numberText;
        String amountText = String.valueOf((int) Double.parseDouble(numberText));
        double amount = Double.parseDouble(amountText);
        double totalAmount = this.totalAmount;
        double vatAmount = this.vatAmount;
        double vatShare = amount / totalAmount * vatAmount;
        int roundedVat;
        try {
            roundedVat = MathKt.roundToInt(vatShare);
        } catch (Exception e) {
            roundedVat = (int) vatAmount;
        }
        String vatText = String.valueOf(roundedVat);
        DebugLog.trace();
        if (Intrinsics.areEqual(result, "success")) {
            if (resultCode > 0) {
                String log = "";
                // The start and end pairs run back to back through the packet, 0-2, 2-12, 12-16
                // and so on up to 209-241. The widths are 2, 10, 4, 2, 20, 10, 12, 16, 2, 16, 2,
                // 15 and 2, then four 32-character messages.
                try {
                    log = "\n\uac70\ub798\uad6c\ubd84 : " + StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(0, 2, packet)).toString();
                } catch (Exception e) {}
                // The fields used later are declared before their try and start as "", so a failed
                // read stores an empty string in that field's list slot.
                String terminalId = "";
                try {
                    terminalId = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(2, 12, packet)).toString();
                    log = log + "\n\ub2e8\ub9d0\uae30\ubc88\ud638 : " + terminalId;
                } catch (Exception e) {}
                String responseCode = "";
                try {
                    responseCode = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(12, 16, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uc751\ub2f5\ucf54\ub4dc : ").append(responseCode).toString();
                } catch (Exception e) {}
                try {
                    String posEntryMode = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(16, 18, packet)).toString();
                    log = new StringBuilder().append(log).append("\nPos Entry Mode : ").append(posEntryMode).toString();
                } catch (Exception e) {}
                String cardNo = "";
                try {
                    cardNo = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(18, 38, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uce74\ub4dc\ubc88\ud638 : ").append(cardNo).toString();
                } catch (Exception e) {}
                String approvalDate = "";
                try {
                    approvalDate = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(38, 48, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uc2b9\uc778\uc77c\uc790 : ").append(approvalDate).toString();
                } catch (Exception e) {}
                String approvalNo = "";
                try {
                    approvalNo = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(48, 60, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uc2b9\uc778\ubc88\ud638 : ").append(approvalNo).toString();
                } catch (Exception e) {}
                String issuerName = "";
                try {
                    issuerName = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(60, 76, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\ubc1c\uae09\uc0ac\uba85 : ").append(issuerName).toString();
                } catch (Exception e) {}
                String issuerCode = "";
                try {
                    issuerCode = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(76, 78, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\ubc1c\uae09\uc0ac\ucf54\ub4dc : ").append(issuerCode)
                            .toString();
                } catch (Exception e) {}
                String acquirerName = "";
                try {
                    acquirerName = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(78, 94, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\ub9e4\uc785\uc0ac\uba85 : ").append(acquirerName).toString();
                } catch (Exception e) {}
                String acquirerCode = "";
                try {
                    acquirerCode = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(94, 96, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\ub9e4\uc785\uc0ac\ucf54\ub4dc : ").append(acquirerCode)
                            .toString();
                } catch (Exception e) {}
                String merchantNo = "";
                try {
                    merchantNo = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(96, 111, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uac00\ub9f9\uc810\ubc88\ud638 : ").append(merchantNo)
                            .toString();
                } catch (Exception e) {}
                try {
                    String transferType = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(111, 113, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uc804\uc1a1\uad6c\ubd84: ").append(transferType).toString();
                } catch (Exception e) {}
                String message1 = "";
                try {
                    message1 = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(113, 145, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uba54\uc2dc\uc9c01: ").append(message1).toString();
                } catch (Exception e) {}
                String message2 = "";
                try {
                    message2 = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(145, 177, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uba54\uc2dc\uc9c02: ").append(message2).toString();
                } catch (Exception e) {}
                try {
                    String message3 = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(177, 209, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uba54\uc2dc\uc9c03: ").append(message3).toString();
                } catch (Exception e) {}
                try {
                    String message4 = StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(209, 241, packet)).toString();
                    log = new StringBuilder().append(log).append("\n\uba54\uc2dc\uc9c04: ").append(message4).toString();
                } catch (Exception e) {}
                try {
                    log = log + "\nReserved: " + StringsKt.trim((CharSequence) SalesDataUtils.safeSubstring(209, 241, packet)).toString();
                } catch (Exception e) {}
                writeLog("\uce74\ub4dc[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                        + log);
                // Only the exact trimmed text "0000" saves the transaction. Any other code reaches
                // the cancel-or-error split below.
                if (Intrinsics.areEqual(responseCode, "0000")) {
                    ArrayList list = new ArrayList<>();
                    try {
                        list.add(terminalId);
                    } catch (Exception e) {}
                    try {
                        list.add(approvalNo);
                    } catch (Exception e) {}
                    try {
                        SharedPreferences datePreferences = DateProvider.preferences;
                        String yearPrefix = DateProvider.today().substring(0, 2);
                        // The two-character year prefix is joined to the 10-character approval
                        // field, giving 12 characters.
                        list.add(yearPrefix + approvalDate);
                    } catch (Exception e) {}
                    try {
                        // Index 3 is the requested amount, and index 11 repeats the allotDefault
                        // sent at launch.
                        list.add(amountText);
                    } catch (Exception e) {}
                    try {
                        list.add(issuerName);
                    } catch (Exception e) {}
                    try {
                        list.add(merchantNo);
                    } catch (Exception e) {}
                    try {
                        list.add(acquirerName);
                    } catch (Exception e) {}
                    try {
                        list.add(cardNo);
                    } catch (Exception e) {}
                    try {
                        list.add(message1);
                    } catch (Exception e) {}
                    try {
                        list.add(vatText);
                    } catch (Exception e) {}
                    try {
                        list.add("SPC");
                    } catch (Exception e) {}
                    try {
                        list.add(allotDefault);
                    } catch (Exception e) {}
                    try {
                        // SPC leaves index 12 empty, so its saved Vankey is "", and puts message2
                        // at index 13.
                        list.add("");
                    } catch (Exception e) {}
                    try {
                        list.add(message2);
                    } catch (Exception e) {}
                    try {
                        list.add(issuerCode);
                    } catch (Exception e) {}
                    try {
                        list.add(acquirerCode);
                    } catch (Exception e) {}
                    try {
                        list.add(responseCode);
                    } catch (Exception e) {}
                    try {
                        list.add("");
                    } catch (Exception e) {}
                    try {
                        list.add("0");
                    } catch (Exception e) {}
                    // Unlike the other handlers, the row starts from ValueHelper.contentValuesOf
                    // with PayType already set. The chain below then adds the same keys in the
                    // same order.
                    ContentValues values = ValueHelper.contentValuesOf("PayType", "CARD");
                    Object terminalIdValue = list.get(0);
                    Object permitNoValue = ValuesUtils.putTrimmedAndGet((String) terminalIdValue, values, "TerminalID", list, 1);
                    Object tranDateValue = ValuesUtils.putTrimmedAndGet((String) permitNoValue, values, "PermitNo", list, 2);
                    Object totalAmtValue = ValuesUtils.putTrimmedAndGet((String) tranDateValue, values, "TranDate", list, 3);
                    Object issuerValue = ValuesUtils.putTrimmedAndGet((String) totalAmtValue, values, "TotalAmt", list, 4);
                    Object merchantIdValue = ValuesUtils.putTrimmedAndGet((String) issuerValue, values, "Issuer", list, 5);
                    Object buyerValue = ValuesUtils.putTrimmedAndGet((String) merchantIdValue, values, "MerchantID", list, 6);
                    Object cardNoValue = ValuesUtils.putTrimmedAndGet((String) buyerValue, values, "Buyer", list, 7);
                    Object msgValue = ValuesUtils.putTrimmedAndGet((String) cardNoValue, values, "CardNo", list, 8);
                    Object vatValue = ValuesUtils.putTrimmedAndGet((String) msgValue, values, "Msg", list, 9);
                    Object vanSelValue = ValuesUtils.putTrimmedAndGet((String) vatValue, values, "VAT", list, 10);
                    Object installmentValue = ValuesUtils.putTrimmedAndGet((String) vanSelValue, values, "VanSel", list, 11);
                    values.put("Vankey", (String) ValuesUtils.putTrimmedAndGet((String) installmentValue, values, "Installment", list, 12));
                    values.put("Key", transactionKey);
                    resultList.add(values);
                    Intent intent = new Intent();
                    intent.putExtra("numbertext", this.numberText);
                    intent.putExtra("data", list);
                    if (!isCancel) {
                        setResult(getIntent().getIntExtra("resultCode", 2300), intent);
                        dismissOverlay();
                        closeWithAnimation();
                    } else {
                        setResult(getIntent().getIntExtra("resultCode", 2302), intent);
                        dismissOverlay();
                        CustomActivity.showTimeoutAlert(this, 9999, repository.getSuccessMessage(), 0L, false, 28);
                        closeWithAnimation();
                    }
                } else {
                    // The failure log repeats the response code after the full field log, then
                    // adds message1 and message2 joined by "-".
                    String failLog = ValuesUtils.concat5(StringFormatter.concat(log, "\uc751\ub2f5\ucf54\ub4dc : ", responseCode),
                            "\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", message1, "-", message2);
                    // Response code "8004" counts as a cancel only when message1 or message2
                    // equals its fixed text. Any other 8004 reply is shown as an error.
                    if (Intrinsics.areEqual(responseCode, "8004") && (Intrinsics.areEqual(message1, "\ucde8\uc18c\uac70\uc808")
                            || Intrinsics.areEqual(message2, "\uc774\ubbf8\ucde8\uc18c\ub41c\uac70\ub798"))) {
                        writeLog("spcResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                        setResult(2305, new Intent());
                        dismissOverlay();
                        CustomActivity.showTimeoutAlert(this, 8752, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                        closeWithAnimation();
                    } else {
                        writeLog("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + failLog);
                        // The error alert is built from responseCode, message1 and message2. It
                        // sets no result and does not close the screen.
                        CustomActivity.showTimeoutAlert(this, 8753,
                                StringFormatter.appendFourAndBuild(new StringBuilder("[").append(responseCode), "] : ", message1, "-", message2),
                                0L, false, 28);
                    }
                }
            } else {
                // A resultCode of zero or less skips parsing. Both the log and the alert show that
                // number and the raw packet text.
                writeLog("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): "
                        + StringFormatter.concat(StringFormatter.concatNumber("\uc751\ub2f5\ucf54\ub4dc : ", resultCode),
                        "\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", packet));
                CustomActivity.showTimeoutAlert(this, 8753,
                        StringFormatter.appendAndBuild(new StringBuilder("[").append(resultCode), "] : ", packet), 0L, false, 28);
            }
        } else if (Intrinsics.areEqual(result, "fail")) {
            // The result "fail" is reported as a cancel at the card screen: fixed result 2305, an
            // alert, then the close animation.
            writeLog("spcResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
            setResult(2305, new Intent());
            dismissOverlay();
            CustomActivity.showTimeoutAlert(this, 8752, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
            closeWithAnimation();
        } else {
            // Any other result only logs and dismisses the overlay. There is no alert and no
            // result, and resultList keeps its rows.
            writeLog("spcResponseCard.RESULT_CANCELED / ERROR");
            dismissOverlay();
        }
    }

    // rethrows checked exceptions without declaring them
    @SuppressWarnings("unchecked")
    private static <E extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws E {
        // The cast to E is erased at run time, so the original Throwable is thrown unchanged,
        // checked or not. The RuntimeException return type only lets callers write throw
        // sneakyThrow(...) to satisfy flow analysis.
        throw (E) thrown;
    }

    /** Closes the screen with the zoom-out animation, as the close button does. */
    public final void playZoomOutAnimation() {
        // Calls closeWithAnimation directly, so it also does nothing while overlayHidden is false.
        closeWithAnimation();
    }

    /** True while the screen takes input; the close animation's end (CardAuthCallback2 2) clears it before finish. */
    public boolean isRunning = true;
}
