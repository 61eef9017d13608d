/*
 * Runs a payment screen where an amount is keyed in against a due amount, the change or shortage
 * is shown, and card approval or cancellation is handed to one of three VAN payment screens
 * (KOVAN, KSNET, KFTC). onCreate reads the due amount and its tax split from the launching intent
 * and, in cancel mode, locks the keypad and starts the matching VAN cancel at once. The send
 * methods build each VAN's request intent, splitting VAT and tax-free amounts in proportion to the
 * entered amount, and launch it through cardLauncher. The handle methods turn a VAN reply into a
 * positional string list, set the activity result and close the screen through finishActivity.
 */
package com.tellevex.unionlite.activity;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import androidx.core.content.ContextCompat;
import app.session2.BindingFactory;

import app.pos.AppUtils;

import com.tellevex.unionlite.application.UnionApp;
import app.download.ReportText;
import app.download.SaleUtils;
import app.core.AmountRounder;
import app.download.SalesDataUtils;

import compat.IntentExtras;

import app.card.CardHelper;

import app.payment.FragVoidAppr;
import app.payment.PayAuthAction;
import app.payment.PayAuthResultHandler;
import app.payment.DispatchClickListener;

import app.ui.base.CustomActivity;

import tracking.ActivityTracker;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.rollout.JsonParser;
import app.binding.PayAuthBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.payment.KftcPayment;
import com.tellevex.unionlite.activity.payment.KovanPayment;
import com.tellevex.unionlite.activity.payment.KsnetPayment;

import androidx.activity.result.ActivityResultLauncher;
import kotlin.LazyKt;

import java.io.Serializable;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;

import app.text.StringFormatter;


import app.packet.FixedRecord;
import app.packet.PacketConfig;

import app.log.DebugLog;

import kotlin.Lazy;

/**
 * Amount fields payAmount, totalAmount, vatAmount and netAmount are set once in onCreate from the
 * launching intent; numberText is the only value the keypad changes, and every display update and
 * request amount is derived from it.
 */
public final class ActivityPayAuth extends CustomActivity {
    public static final int NONE_CODE = 0;

    /**
     * Entered amount as text. Every sender parses it with Double.parseDouble and truncates to int,
     * so "1234.9" is sent as 1234. It starts as the due amount, and resetNumber sets it to "0".
     */
    public String numberText;
    /**
     * Due amount: the "currentpay" extra rounded with Math.round. updateChange subtracts the
     * entered amount from it to get change or shortage.
     */
    public long payAmount;
    /**
     * Denominator of the tax split: senders compute entered / totalAmount × vatAmount, and
     * likewise with netAmount. It stays 0.0 when the "totamt" extra is absent.
     */
    public double totalAmount;
    /**
     * VAT and tax-free totals of the whole sale, read as doubles from "vatamt" and "netamt"; each
     * stays 0.0 when its extra is missing.
     */
    public double vatAmount;
    public double netAmount;

    public final String screenName = "[간편결제화면]";

    /**
     * Digit keys collected by initKeypadButtons. onCreate gives each a DispatchClickListener and,
     * in cancel mode, disables them so the amount can't change.
     */
    public final ArrayList<TextView> keypadButtons = new ArrayList<>();
    public boolean isFirstInput = true;

    /**
     * Installment code sent with KOVAN approvals; KOVAN cancels send the ALLOT extra of the
     * original approval instead.
     */
    public final String allotCode;

    /* 1: KOVAN, 2: KSNET, 3: KFTC */
    public int payType;

    /**
     * cardLauncher carries every VAN request. Both launchers hand their results to a
     * PayAuthResultHandler, told apart by the 0 or 1 it is built with.
     */
    public final ActivityResultLauncher<Intent> cardLauncher;
    public final ActivityResultLauncher<Intent> activityLauncher;
    /**
     * Kotlin Lazy: BindingFactory builds the binding on the first getBinding() call, and later
     * calls return that same instance.
     */
    public final Lazy binding;

    public ActivityPayAuth() {
        this.allotCode = "00";
        // -1 until a send method runs; sendKovanCard sets 1, sendKsnetCard 2 and sendKftcCard 3.
        this.payType = -1;
        // registerForActivityResult has to be called before the activity reaches STARTED, which is
        // why both launchers are created in the constructor and not when a request is sent.
        this.cardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PayAuthResultHandler(this, 0));
        this.activityLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new PayAuthResultHandler(this, 1));
        BindingFactory bindingFactory = new BindingFactory(11, this);
        this.binding = LazyKt.lazy(bindingFactory);
    }

    /**
     * Static, taking the activity explicitly, unlike the KOVAN and KFTC senders. apprCode "0200"
     * requests approval and "0420" cancellation; the terminal number comes from the "vanTrmnlNo"
     * preference. Approval sends the entered amount and its VAT share as ints. Cancel replays the
     * original approval's amount, number and date from this screen's intent, with VAT 0. A launch
     * error is only logged, so the screen stays open with no request running.
     */
    public static final void sendKsnetCard(ActivityPayAuth auth, boolean isCancel) {
        auth.payType = 2;
        Intent intent = new Intent(auth, KsnetPayment.class);
        intent.putExtra("type", "pay");
        intent.putExtra("apprCode", isCancel ? "0420" : "0200");
        intent.putExtra("tNo", StringFormatter.getPrefString(auth.preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!isCancel) {
            // Truncation, not rounding: numberText "5000.7" sends 5000.
            int payAmt = (int) Double.parseDouble(auth.numberText);
            double totalAmount = auth.totalAmount;
            double vatAmount = auth.vatAmount;
            // VAT share in proportion to the part paid: payAmt 5000 of totalAmount 10000 with
            // vatAmount 1000 gives 500.0. With totalAmount 0 this double division yields Infinity
            // or NaN instead of throwing.
            double vat = payAmt / totalAmount * vatAmount;
            int roundedVat;
            try {
                roundedVat = AmountRounder.round(vat);
            } catch (Exception e) {
                // If rounding throws, the whole vatAmount is sent, truncated to int.
                roundedVat = (int) vatAmount;
            }
            int vatValue = Integer.parseInt(String.valueOf(roundedVat));
            intent.putExtra("payAmt", payAmt);
            intent.putExtra("vatAmt", vatValue);
        } else {
            String apprAmt = auth.getIntent().getStringExtra("APPRAMT");
            // All four extras must be present, or Kotlin's checkNotNull throws
            // NullPointerException. ALLOT is checked this way but never sent.
            Intrinsics.checkNotNull(apprAmt);
            String apprNo = auth.getIntent().getStringExtra("APPRNO");
            Intrinsics.checkNotNull(apprNo);
            String apprDt = auth.getIntent().getStringExtra("APPRDT");
            Intrinsics.checkNotNull(apprDt);
            Intrinsics.checkNotNull(auth.getIntent().getStringExtra("ALLOT"));
            // APPRAMT must be a plain integer string; a value such as "1000.0" makes
            // Integer.parseInt throw NumberFormatException.
            intent.putExtra("payAmt", Integer.parseInt(apprAmt));
            intent.putExtra("vatAmt", 0);
            intent.putExtra("cancelNo", apprNo);
            // For an eight-character yyyyMMdd value this keeps yyMMdd. A value shorter than eight
            // characters throws StringIndexOutOfBoundsException.
            String date = apprDt.substring(2, 8);
            intent.putExtra("date", date);
            // uniqueNo is sent as twenty spaces, and autoCancel is always true on this path.
            intent.putExtra("uniqueNo", "                    ");
            intent.putExtra("autoCancel", true);
        }
        try {
            auth.logAlert("startActivityForResult(KsnetCard)");
            auth.cardLauncher.launch(intent);
        } catch (Exception e) {
            String stackTraceToString = SalesDataUtils.stackTraceToString(e);
            auth.logAlert(auth.tag + "-sendKsnetCard: " + stackTraceToString);
        }
    }

    @Override
    public final ActivityResultLauncher<Intent> getActivityLauncher() {
        return this.activityLauncher;
    }

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    /**
     * Adds the ten digit views in order keypadButton1 to keypadButton10. The list is appended to,
     * not replaced, so each call adds ten more entries.
     */
    public final void initKeypadButtons() {
        this.keypadButtons.add(getBinding().keypadButton1);
        this.keypadButtons.add(getBinding().keypadButton2);
        this.keypadButtons.add(getBinding().keypadButton3);
        this.keypadButtons.add(getBinding().keypadButton4);
        this.keypadButtons.add(getBinding().keypadButton5);
        this.keypadButtons.add(getBinding().keypadButton6);
        this.keypadButtons.add(getBinding().keypadButton7);
        this.keypadButtons.add(getBinding().keypadButton8);
        this.keypadButtons.add(getBinding().keypadButton9);
        this.keypadButtons.add(getBinding().keypadButton10);
    }

    /**
     * Computes payAmount minus the entered amount. A result of zero or more shows the change label
     * with that amount. A negative result shows the shortage label with the sign dropped:
     * payAmount 1000 and numberText "1500" show 500. The pay button is then tinted jy17766690 when
     * the entered amount truncates to more than 0, and octagon otherwise.
     */
    public final void updateChange() {
        double d = this.payAmount;
        // numberText must parse as a number here. An empty string throws NumberFormatException
        // before any view changes.
        double change = d - Double.parseDouble(this.numberText);
        AppUtils repository = this.repository;
        if (change >= 0.0d) {
            getBinding().changeLabelText.setText(repository.getChangeLabel());
            TextView changeText = getBinding().changeAmountText;
            Double value = change;
            // The pattern groups thousands and keeps at most two decimals: 1500.0 shows as "1,500"
            // and 1234.5 as "1,234.5".
            NumberFormat decimalFormat = new DecimalFormat("#,##0.##");
            String formatted;
            try {
                formatted = decimalFormat.format(Double.parseDouble(StringsKt.replace(value.toString(), ",", "", false)));
            } catch (Exception e) {
                // A value that fails to reparse is shown as 0, so the label still changes but the
                // amount reads zero.
                formatted = decimalFormat.format(0L);
            }
            changeText.setText(formatted);
        } else {
            getBinding().changeLabelText.setText(repository.getShortageLabel());
            TextView changeText = getBinding().changeAmountText;
            Double value = change * -1;
            NumberFormat decimalFormat = new DecimalFormat("#,##0.##");
            String formatted;
            try {
                formatted = decimalFormat.format(Double.parseDouble(StringsKt.replace(value.toString(), ",", "", false)));
            } catch (Exception e) {
                formatted = decimalFormat.format(0L);
            }
            changeText.setText(formatted);
        }
        String str2 = this.numberText;
        if (str2.length() > 0) {
            String str3 = this.numberText;
            // Truncated to int, so "0.5" counts as zero and leaves the button octagon.
            if (((int) Double.parseDouble(str3)) > 0) {
                View payButton = getBinding().payButton;
                UnionApp unionApp = UnionApp.instance;
                payButton.setBackgroundTintList(ContextCompat.getColorStateList(UnionApp.context(), R.color.jy17766690));
                return;
            }
        }
        View payButton2 = getBinding().payButton;
        UnionApp unionApp2 = UnionApp.instance;
        payButton2.setBackgroundTintList(ContextCompat.getColorStateList(UnionApp.context(), R.color.octagon));
    }

    /**
     * Sets the entered amount to "0" and shows it, so the updateChange call that follows reports
     * the whole payAmount as change.
     */
    public final void resetNumber() {
        this.numberText = "0";
        getBinding().receivedAmountText.setText(this.numberText);
        getBinding().changeAmountText.setText("0");
        updateChange();
    }

    /**
     * Closes the screen at most once per open overlay. Both result handlers and cancel paths end
     * here, so the guard stops repeated calls from finishing twice.
     */
    public final void finishActivity() {
        // overlayHidden is cleared inside the block, so a second call finds it false and does
        // nothing.
        if (overlayHidden) {
            // Disabling the decor view first stops further touches from reaching the screen while
            // it closes.
            getWindow().getDecorView().setEnabled(false);
            logAlert("액티비티종료");
            overlayHidden = false;
            // The tracker entry is removed before finish() runs; hiddenbar runs last and applies
            // the closing transition.
            ActivityTracker.remove(ActivityTracker.current());
            // as the card screen closes: the gate its opening shut opens again
            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            finish();
            hiddenbar();
        }
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        logAlert(this.screenName + " 액티비티오픈");
        initKeypadButtons();
        AppUtils.setBarsFit(getWindow(), false);
        // resetNumber runs while payAmount is still 0, so the change display holds 0 until the
        // updateChange call further down writes the real values.
        resetNumber();
        this.numberText = "0";
        initKeypadButtons();
        // "currentpay" is required: a missing extra throws NullPointerException and a non-numeric
        // one throws NumberFormatException, either of which aborts onCreate.
        String stringExtra = getIntent().getStringExtra("currentpay");
        Intrinsics.checkNotNull(stringExtra);
        // Rounded to a whole amount: "12345.6" becomes 12346, which also becomes limitAmount and
        // the starting numberText, so the keypad opens showing the full payment.
        this.payAmount = Math.round(Double.parseDouble(stringExtra));
        this.limitAmount = this.payAmount;
        this.numberText = String.valueOf(this.payAmount);
        this.vatAmount = 0.0d;
        // getDoubleExtra returns the 0.0 default when the extra holds another type, so a VAT sent
        // as a string is read as zero here.
        try {
            if (getIntent().hasExtra("vatamt")) {
                this.vatAmount = getIntent().getDoubleExtra("vatamt", 0.0d);
            }
        } catch (Exception unused) {
        }
        this.netAmount = 0.0d;
        try {
            if (getIntent().hasExtra("netamt")) {
                this.netAmount = getIntent().getDoubleExtra("netamt", 0.0d);
            }
        } catch (Exception unused2) {
        }
        this.totalAmount = 0.0d;
        // totalAmount stays 0.0 when "totamt" is absent. If reading it throws, the total becomes
        // currentpay passed through AmountRounder.round.
        try {
            if (getIntent().hasExtra("totamt")) {
                Intent intent = getIntent();
                String stringExtra2 = getIntent().getStringExtra("currentpay");
                Intrinsics.checkNotNull(stringExtra2);
                // current payment is the fallback when the total is absent
                this.totalAmount = intent.getDoubleExtra("totamt", Math.round(Double.parseDouble(stringExtra2)));
            }
        } catch (Exception unused3) {
            String stringExtra3 = getIntent().getStringExtra("currentpay");
            Intrinsics.checkNotNull(stringExtra3);
            this.totalAmount = AmountRounder.round(Double.parseDouble(stringExtra3));
        }
        DebugLog.trace();
        DebugLog.trace();
        // The due amount and the entered amount are both formatted with the same pattern as the
        // change display.
        getBinding().totalAmountText.setText(SaleUtils.formatNumber(Long.valueOf(this.payAmount), "#,##0.##"));
        TextView textView = getBinding().receivedAmountText;
        textView.setText(SaleUtils.formatNumber(this.numberText, "#,##0.##"));
        updateChange();
        // Cancel mode locks the amount: digit keys, delete and clear are disabled before the VAN
        // cancel starts, and the "VAN" extra must be present or checkNotNull throws.
        boolean isCancel = getIntent().getBooleanExtra("cancel", false);
        ArrayList<TextView> keypadButtons = this.keypadButtons;
        if (isCancel) {
            TextView textView2 = getBinding().titleText;
            Object[] args = new Object[2];
            AppUtils appUtils = this.repository;
            args[0] = appUtils.getCancelText();
            args[1] = appUtils.getPaymentText();
            textView2.setText(getString(R.string.cpa0479, args));
            String stringExtra4 = getIntent().getStringExtra("VAN");
            Intrinsics.checkNotNull(stringExtra4);
            for (TextView textView3 : keypadButtons) {
                textView3.setEnabled(false);
            }
            getBinding().deleteButton.setEnabled(false);
            getBinding().clearButton.setEnabled(false);
            // Only KOVAN and KFTC cancels start here. Any other VAN value starts no request and
            // leaves the keypad disabled.
            if (stringExtra4.equals("KOVAN")) {
                sendKovanCard(true);
            } else if (stringExtra4.equals("KFTC")) {
                sendKftcCard(true);
            }
        }
        // The same listener classes serve several controls, each created with a different integer.
        // They are attached whether or not a cancel was launched above.
        setClickListener(getBinding().actionButton, new PayAuthAction(this, 0));
        getBinding().apaRootLayout.setOnClickListener(new FragVoidAppr(this, 0));
        CustomActivity.setTouchFeedback(this, getBinding().titleBar.homeButton, new PayAuthAction(this, 1));
        CustomActivity.setTouchFeedback(this, getBinding().titleBar.backButton, new PayAuthAction(this, 2));
        CustomActivity.setTouchFeedback(this, getBinding().titleBar.closeButton, new PayAuthAction(this, 3));
        setClickListener(getBinding().payButton, new PayAuthAction(this, 4));
        for (TextView view : keypadButtons) {
            view.setOnClickListener(new DispatchClickListener(this, 3, view));
        }
        getBinding().deleteButton.setOnClickListener(new FragVoidAppr(this, 1));
        getBinding().clearButton.setOnClickListener(new FragVoidAppr(this, 2));
        ConstraintLayout apaRootLayout = getBinding().apaRootLayout;
        // System bars are hidden last, after every view and listener is in place.
        CustomActivity.hideSystemBars(this, apaRootLayout);
    }

    /**
     * Every view access goes through here. The Lazy builds the binding once, so repeated calls
     * cost only the cast.
     */
    public final PayAuthBinding getBinding() {
        return (PayAuthBinding) this.binding.getValue();
    }

    /**
     * Returns null for null. Otherwise the value is trimmed and all but its last few characters
     * are replaced with '*'.
     */
    private static String maskCardNumber(Object value) {
        if (value == null) {
            return null;
        }
        String text = String.valueOf(value).trim();
        // At most four trailing characters and never more than half stay visible: "ABCDEFGH" gives
        // "****EFGH", "ABCDE" gives "***DE", a single character gives "*" and an empty string
        // gives "".
        int visible = Math.min(4, text.length() / 2);
        StringBuilder masked = new StringBuilder();
        for (int idx = 0; idx < text.length() - visible; idx++) {
            masked.append('*');
        }
        return masked.append(text.substring(text.length() - visible)).toString();
    }

    /**
     * The status string picks the path. "success" logs the reply, builds the result list, sets the
     * activity result and closes. "fail" returns 2505, shows an 8000 ms alert and closes. Any
     * other value shows the error and keeps the screen open without setting a result. All three
     * paths end with a 200 ms sleep on the calling thread.
     */
    public final void handleKftcResult(Intent intent, boolean isCancel, String result) {
        int sdkInt = Build.VERSION.SDK_INT;
        Serializable inputSerializable;
        // From API 33 the typed lookup goes through IntentExtras. Older releases use the untyped
        // getSerializableExtra and drop any value that isn't a HashMap.
        if (sdkInt >= 33) {
            inputSerializable = IntentExtras.getInputData(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("inputData");
            inputSerializable = (HashMap) (!(serializableExtra instanceof HashMap) ? null : serializableExtra);
        }
        HashMap inputData = (HashMap) inputSerializable;
        // A missing map is replaced by an empty one, so the lookups below return null instead of
        // throwing.
        if (inputData == null) {
            inputData = new HashMap<>();
        }
        Serializable outputSerializable;
        if (sdkInt >= 33) {
            outputSerializable = IntentExtras.getOutputData(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("outputData");
            outputSerializable = (HashMap) (!(serializableExtra instanceof HashMap) ? null : serializableExtra);
        }
        HashMap outputData = (HashMap) outputSerializable;
        if (outputData == null) {
            outputData = new HashMap<>();
        }
        if ("success".equals(result)) {
            // CODE, PRICE and TAX come from the request map; the other fields come from the reply.
            // TRACK2DATA is masked before it enters the log text.
            String summary = ReportText.appendField(ReportText.appendField(ReportText.appendField(
                    ReportText.appendField(ReportText.appendField("\uc804\ubb38\uad6c\ubd84 : " + inputData.get("CODE")
                    + "\n", "\uc751\ub2f5\ucf54\ub4dc : ", outputData.get("TRANSCODE"), "\n"), "\uce74\ub4dc\ubc88\ud638 : ",
                    maskCardNumber(outputData.get("TRACK2DATA")), "\n"), "\uc2b9\uc778\uae08\uc561 : ", inputData.get("PRICE"), "\n"),
                    "\uc2b9\uc778\uc138\uae08 : ", inputData.get("TAX"), "\n"), "\uacb0\uc81c\uae08\uc561 : ",
                    outputData.get("PRICE"), "\n");
            SharedPreferences preferences = PacketConfig.preferences;
            String yearPrefix = ReportText.yearSubstring(0, 2, "substring(...)");
            // Characters 2 to 13 of TRANSCODE. A TRANSCODE shorter than 14 characters throws
            // StringIndexOutOfBoundsException, and so does a missing one, because String.valueOf
            // turns null into "null".
            String transDate = String.valueOf(outputData.get("TRANSCODE")).substring(2, 14);
            // century prefix + yyMMddHHmmss
            String approvalDateTime = yearPrefix.concat(transDate);
            // With a two-character year prefix the combined string has 14 characters: the first 8
            // form the date and the last 6 the time.
            String approvalDate = approvalDateTime.substring(0, 8);
            String approvalTime = approvalDateTime.substring(8, 14);
            logAlert("\ud398\uc774\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                    + ReportText.appendLast(ReportText.appendField(ReportText.appendField(ReportText.appendField(
                    ReportText.appendField(ReportText.appendField(ReportText.appendField(ReportText.appendField(
                    ReportText.appendField(ReportText.appendField(ReportText.appendField(ReportText.appendField(
                    ReportText.appendField(ReportText.appendField(StringFormatter.concat(summary
                    + "\uc2b9\uc778\uc77c\uc790 : " + approvalDate + "\n", "\uc2b9\uc778\uc2dc\uac04 : ", approvalTime, "\n"),
                    "\uc2b9\uc778\ubc88\ud638 : ", outputData.get("APPROVALNO"), "\n"), "\ub2e8\ub9d0\uae30\ubc88\ud638 : ",
                    outputData.get("CATID"), "\n"), "\uac00\ub9f9\uc810\ubc88\ud638 : ", outputData.get("RETAILERID"), "\n"),
                    "\ubc1c\uae09\uc0ac\ucf54\ub4dc : ", outputData.get("ISSUERBANKCODE"), "\n"),
                    "\ubc1c\uae09\uc0ac\uba85 : ", outputData.get("CARDNAME"), "\n"), "\ub9e4\uc785\uc0ac\ucf54\ub4dc : ",
                    outputData.get("BUYINGBANKCODE"), "\n"), "\ub9e4\uc785\uc0ac\uba85 : ", outputData.get("BUYINGBANK"), "\n"),
                    "\uc54c\ub9bc : ", outputData.get("NOTICE"), "\n"), "\uce74\ub4dc\uad6c\ubd84 : ", outputData.get("CARDKIND"),
                    "\n"), "DRAFT-CAPTURE : ", outputData.get("DRAFTCAPTURE"), "\n"), "\uc751\ub2f5\ub0b4\uc5ed : ",
                    outputData.get("RESPONSEDISPLAY"), "\n"), "\uce74\ub4dc\uc0c1\uc138\uc815\ubcf4 : ",
                    outputData.get("ISSUER_INFO"), "\n"), "\uac04\ud3b8\uacb0\uc81c\ucf54\ub4dc : ",
                    outputData.get("SIMPLE_PAYMENT_CODE"), "\n"), "\uac70\ub798\uc77c\ub828\ubc88\ud638 : ",
                    outputData.get("PAYMENT_SEQ")));
            String simplePayCode = (String) outputData.get("SIMPLE_PAYMENT_CODE");
            if (simplePayCode == null) {
                simplePayCode = "";
            }
            // When the simple-pay code maps to no name, the issuer name falls back to the reply's
            // CARDNAME, and then to an empty string.
            String simplePayType = CardHelper.getSimplePayType(simplePayCode);
            String issuerName = CardHelper.getSimplePayName(simplePayCode);
            if (issuerName.length() == 0) {
                issuerName = (String) outputData.get("CARDNAME");
                if (issuerName == null) {
                    issuerName = "";
                }
            }
            String buyingBankName = CardHelper.getBuyingBankName(issuerName, outputData);
            String buyingBankCode = CardHelper.getBuyingBankCode(buyingBankName, outputData);
            // Positional list: each missing field is added as an empty string so later entries
            // keep their index. It holds 21 entries, ending with the literal "KFTC", TAXFREE, an
            // empty slot and the simple-pay type.
            ArrayList<String> list = new ArrayList<>();
            String track2Data = (String) outputData.get("TRACK2DATA");
            list.add(track2Data == null ? "" : track2Data);
            String creditMonth;
            if (!isCancel) {
                creditMonth = (String) outputData.get("CREDITMONTH");
                if (creditMonth == null) {
                    creditMonth = "";
                }
            } else {
                // Cancels always report installment "00", whatever the reply carries.
                creditMonth = "00";
            }
            list.add(creditMonth);
            String approvalNo = (String) outputData.get("APPROVALNO");
            list.add(approvalNo == null ? "" : approvalNo);
            String price = (String) outputData.get("PRICE");
            list.add(price == null ? "" : price);
            list.add(approvalDateTime);
            String issuerBankCode = (String) outputData.get("ISSUERBANKCODE");
            list.add(issuerBankCode == null ? "" : issuerBankCode);
            list.add(issuerName);
            list.add(buyingBankCode);
            list.add(buyingBankName);
            String catId = (String) outputData.get("CATID");
            list.add(catId == null ? "" : catId);
            String retailerId = (String) outputData.get("RETAILERID");
            list.add(retailerId == null ? "" : retailerId);
            String responseDisplay = (String) outputData.get("RESPONSEDISPLAY");
            list.add(responseDisplay == null ? "" : responseDisplay);
            String transCode = (String) outputData.get("TRANSCODE");
            list.add(transCode == null ? "" : transCode);
            String notice = (String) outputData.get("NOTICE");
            list.add(notice == null ? "" : notice);
            String paymentSeq = (String) outputData.get("PAYMENT_SEQ");
            list.add(paymentSeq == null ? "" : paymentSeq);
            String seqNo = (String) outputData.get("SEQNO");
            list.add(seqNo == null ? "" : seqNo);
            String tax = (String) inputData.get("TAX");
            list.add(tax == null ? "" : tax);
            list.add("KFTC");
            String taxFree = (String) inputData.get("TAXFREE");
            list.add(taxFree == null ? "" : taxFree);
            list.add("");
            list.add(simplePayType);
            list.toString();
            DebugLog.trace();
            Intent data = new Intent();
            data.putExtra("numbertext", this.numberText);
            data.putExtra("data", list);
            // TAX and TAXFREE must be integer strings in the request map. A missing one becomes
            // "null" and Long.valueOf throws NumberFormatException; the long is then narrowed to
            // int.
            data.putExtra("vatamt", (int) Long.valueOf(String.valueOf(inputData.get("TAX"))).longValue());
            data.putExtra("netamt", (int) Long.valueOf(String.valueOf(inputData.get("TAXFREE"))).longValue());
            if (!isCancel) {
                // The caller can choose the result code through the "resultCode" extra. Otherwise
                // approvals return 2500 and cancels 2502.
                setResult(getIntent().getIntExtra("resultCode", 2500), data);
            } else {
                setResult(getIntent().getIntExtra("resultCode", 2502), data);
            }
            dismissProgress();
            finishActivity();
        } else if ("fail".equals(result)) {
            logAlert("kftcResponseCardCancel.RESULT_CANCELED / \uac04\ud3b8\uacb0\uc81c \uae30\ucde8\uc18c \uac70\ub798");
            // This path sets 2505 with an empty intent, so the caller gets no data list or
            // amounts.
            setResult(2505, new Intent());
            dismissProgress();
            CustomActivity.showTimeoutAlert(this, 8742, "\uac04\ud3b8\uacb0\uc81c \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
            finishActivity();
        } else {
            dismissProgress();
            // errorMsg may be absent, in which case String.valueOf puts "null" into the message.
            String errorMsg = String.valueOf(intent.getStringExtra("errorMsg"));
            String transCode;
            String responseDisplay;
            // A non-empty reply must carry both TRANSCODE and RESPONSEDISPLAY, or checkNotNull
            // throws NullPointerException.
            if (!outputData.isEmpty()) {
                Object code = outputData.get("TRANSCODE");
                Intrinsics.checkNotNull(code);
                transCode = (String) code;
                Object display = outputData.get("RESPONSEDISPLAY");
                Intrinsics.checkNotNull(display);
                responseDisplay = (String) display;
            } else {
                responseDisplay = "";
                transCode = "";
            }
            String message = StringFormatter.concat5(transCode, " ", errorMsg, " ", responseDisplay);
            logAlert("\ud1b5\ud569\ud398\uc774[" + (!isCancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                    + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + message);
            // Neither setResult nor finishActivity follows, so the screen stays open behind the
            // alert.
            CustomActivity.showTimeoutAlert(this, 8743, message, 0L, false, 28);
        }
        try {
            // Reached on every path, including after finishActivity, so the 200 ms pause always
            // runs on the calling thread.
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply is a FixedRecord of byte fields, all decoded as EUC-KR. Success needs resultCode
     * -1 and a status of exactly "O". It logs every field, builds the positional result list and
     * returns 2300 or 2302. Otherwise a response code of "7001" returns 2305 and closes the
     * screen; any other failure joins the four message lines into an alert and keeps the screen
     * open.
     */
    public final void handleKsnetResult(FixedRecord response, int resultCode, boolean isCancel) {
        byte[] status = response.status;
        byte[] merchantNo = response.merchantNo;
        byte[] approvalNo = response.approvalNo;
        byte[] transactionDateTime = response.transactionDateTime;
        byte[] terminalId = response.terminalId;
        byte[] uniqueNo = response.uniqueNo;
        Charset charset = Charset.forName("euc-kr");
        String statusText = new String(status, charset);
        // The amount reported back is the entered amount truncated to int. It is recomputed from
        // numberText, not read from the reply.
        String amount = String.valueOf((int) Double.parseDouble(this.numberText));
        double parseDouble = Double.parseDouble(amount);
        double totalAmount = this.totalAmount;
        double vatAmount = this.vatAmount;
        // Same proportional VAT rule as the senders: 5000 of 10000 with vatAmount 1000 gives 500,
        // and the whole vatAmount is used if rounding throws.
        double vat = parseDouble / totalAmount * vatAmount;
        int roundedVat;
        try {
            roundedVat = AmountRounder.round(vat);
        } catch (Exception e) {
            roundedVat = (int) vatAmount;
        }
        String vatText = String.valueOf(roundedVat);
        byte[] message2 = response.message2;
        byte[] message1 = response.message1;
        byte[] responseCode = response.responseCode;
        // -1 is RESULT_OK
        if (resultCode == -1 && statusText.length() > 0 && statusText.equals("O")) {
            logAlert("ksnetKscatResponseCard.RESULT_OK");
            String log;
            // Each field is added in its own try block, so a field that fails to decode drops only
            // its own piece of the log. A failure on this first field starts the text empty.
            try {
                byte[] statusBytes = response.status;
                Charset charset1 = Charset.forName("euc-kr");
                log = "\uc0c1\ud0dc: ".concat(new String(statusBytes, charset1));
            } catch (Exception e) {
                log = "";
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uc751\ub2f5\ucf54\ub4dc: " + new String(responseCode, charset1);
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "TID: " + new String(terminalId, charset1);
            } catch (Exception e) {
            }
            try {
                byte[] issuerResponseCode = response.issuerResponseCode;
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dc\uc0ac\uc751\ub2f5\ucf54\ub4dc: " + new String(issuerResponseCode, charset1);
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uac70\ub798\uc77c\uc2dc: " + new String(transactionDateTime, charset1);
            } catch (Exception e) {
            }
            try {
                byte[] cardType = response.cardType;
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dcType: " + new String(cardType, charset1);
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uba54\uc2dc\uc9c01: " + new String(message1, charset1);
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uba54\uc2dc\uc9c02: " + new String(message2, charset1);
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uc2b9\uc778\ubc88\ud638: " + new String(approvalNo, charset1);
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dc\uc0ac\uace0\uc720\ubc88\ud638: " + new String(uniqueNo, charset1);
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uac00\ub9f9\uc810\ubc88\ud638: " + new String(merchantNo, charset1);
            } catch (Exception e) {
            }
            try {
                byte[] issuerCode = response.issuerCode;
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\ubc1c\uae09\uc0ac\ucf54\ub4dc: " + new String(issuerCode, charset1);
            } catch (Exception e) {
            }
            try {
                byte[] cardKindName = response.cardKindName;
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uce74\ub4dc\uc885\ub958\uba85: " + new String(cardKindName, charset1);
            } catch (Exception e) {
            }
            try {
                byte[] acquirerCode = response.acquirerCode;
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\ub9e4\uc785\uc0ac\ucf54\ub4dc: " + new String(acquirerCode, charset1);
            } catch (Exception e) {
            }
            try {
                byte[] acquirerName = response.acquirerName;
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\ub9e4\uc785\uc0ac\uba85: " + new String(acquirerName, charset1);
            } catch (Exception e) {
            }
            try {
                byte[] cardNumber = response.cardNumber;
                Charset charset1 = Charset.forName("euc-kr");
                // The card number is masked before it reaches the log.
                log = log + "\uce74\ub4dc\ubc88\ud638: " + maskCardNumber(new String(cardNumber, charset1));
            } catch (Exception e) {
            }
            try {
                Charset charset1 = Charset.forName("euc-kr");
                log = log + "\uac70\ub798\uace0\uc720\ubc88\ud638: " + new String(uniqueNo, charset1);
            } catch (Exception e) {
            }
            logAlert("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + log);
            // The order of the additions below is the layout the caller receives. The VAT share,
            // "KSNET", "00" and a trailing "0" are literal entries.
            ArrayList<String> list = new ArrayList<>();
            Charset charset1 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset1, "forName(...)", terminalId, charset1, list);
            Charset charset2 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset2, "forName(...)", approvalNo, charset2, list);
            SharedPreferences preferences = PacketConfig.preferences;
            String yearPrefix = ReportText.yearSubstring(0, 2, "substring(...)");
            Charset charset3 = Charset.forName("euc-kr");
            // Year prefix plus the terminal's date-time field gives the approval date-time, as in
            // the KFTC handler.
            list.add(yearPrefix.concat(new String(transactionDateTime, charset3)));
            list.add(amount);
            byte[] cardKindName = response.cardKindName;
            Charset charset4 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset4, "forName(...)", cardKindName, charset4, list);
            Charset charset5 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset5, "forName(...)", merchantNo, charset5, list);
            byte[] acquirerName = response.acquirerName;
            Charset charset6 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset6, "forName(...)", acquirerName, charset6, list);
            byte[] cardNumber = response.cardNumber;
            Charset charset7 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset7, "forName(...)", cardNumber, charset7, list);
            Charset charset8 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset8, "forName(...)", message1, charset8, list);
            list.add(String.valueOf(Integer.parseInt(vatText)));
            list.add("KSNET");
            list.add("00");
            Charset charset9 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset9, "forName(...)", uniqueNo, charset9, list);
            Charset charset10 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset10, "forName(...)", message2, charset10, list);
            byte[] issuerCode = response.issuerCode;
            Charset charset11 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset11, "forName(...)", issuerCode, charset11, list);
            byte[] acquirerCode = response.acquirerCode;
            Charset charset12 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset12, "forName(...)", acquirerCode, charset12, list);
            Charset charset13 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset13, "forName(...)", responseCode, charset13, list);
            byte[] reservedData = response.reservedData;
            Charset charset14 = Charset.forName("euc-kr");
            ReportText.addDecoded(charset14, "forName(...)", reservedData, charset14, list);
            list.add("0");
            Intent data = new Intent();
            data.putExtra("numbertext", this.numberText);
            data.putExtra("data", list);
            // Approval returns 2300 unless the caller supplied "resultCode". Cancel returns 2302
            // and shows the cancel-complete message before closing.
            if (!isCancel) {
                setResult(getIntent().getIntExtra("resultCode", 2300), data);
                dismissProgress();
                finishActivity();
            } else {
                setResult(getIntent().getIntExtra("resultCode", 2302), data);
                dismissProgress();
                CustomActivity.showTimeoutAlert(this, 9999, this.repository.getCancelCompleteMessage(), 0L, false, 28);
                finishActivity();
            }
        } else {
            Charset charset1 = Charset.forName("euc-kr");
            // 7001: transaction already cancelled
            if (new String(responseCode, charset1).equals("7001")) {
                logAlert("ksnetKscatResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                setResult(2305, new Intent());
                dismissProgress();
                CustomActivity.showTimeoutAlert(this, 8727, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                finishActivity();
            } else {
                dismissProgress();
                Charset charset2 = Charset.forName("euc-kr");
                // Each message line is trimmed of surrounding whitespace before the four are
                // joined with newlines into one alert text.
                String firstLine = StringsKt.trim((CharSequence) new String(message1, charset2)).toString();
                Charset charset3 = Charset.forName("euc-kr");
                String secondLine = StringsKt.trim((CharSequence) new String(message2, charset3)).toString();
                byte[] message3 = response.message3;
                Charset charset4 = Charset.forName("euc-kr");
                String thirdLine = StringsKt.trim((CharSequence) new String(message3, charset4)).toString();
                byte[] message4 = response.message4;
                Charset charset5 = Charset.forName("euc-kr");
                String fourthLine = StringsKt.trim((CharSequence) new String(message4, charset5)).toString();
                String message = StringFormatter.concat(StringFormatter.join5(firstLine, "\n", secondLine, "\n", thirdLine), "\n", fourthLine);
                logAlert("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + message);
                CustomActivity.showTimeoutAlert(this, 8726, message, 0L, false, 28);
            }
        }
        // Runs after every branch, including after the screen has finished, so the 200 ms pause
        // always happens.
        try {
            Thread.sleep(200L);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * apprCode "A0" requests approval and "A4" cancellation; every amount is sent as a string.
     * Approval sends the truncated entered amount, its VAT and tax-free shares of totalAmount, and
     * installment "0". Cancel replays the original approval from this screen's intent.
     */
    public final void sendKftcCard(boolean isCancel) {
        this.payType = 3;
        Intent intent = new Intent(this, KftcPayment.class);
        intent.putExtra("type", "pay");
        intent.putExtra("apprCode", isCancel ? "A4" : "A0");
        String netAmt = "0";
        if (!isCancel) {
            int payAmt = (int) Double.parseDouble(this.numberText);
            double amount = payAmt;
            double totalAmount = this.totalAmount;
            double vatAmount = this.vatAmount;
            double vat = amount / totalAmount * vatAmount;
            int roundedVat;
            try {
                roundedVat = AmountRounder.round(vat);
            } catch (Exception e) {
                roundedVat = (int) vatAmount;
            }
            int vatValue = Integer.parseInt(String.valueOf(roundedVat));
            double totalAmount2 = this.totalAmount;
            double netAmount = this.netAmount;
            // payAmt 5000 of totalAmount 10000 with vatAmount 1000 and netAmount 2000 sends vatAmt
            // "500" and netAmt "1000". If rounding throws, the whole netAmount is used, truncated.
            double net = amount / totalAmount2 * netAmount;
            int roundedNet;
            try {
                roundedNet = AmountRounder.round(net);
            } catch (Exception e) {
                roundedNet = (int) netAmount;
            }
            int netValue = Integer.parseInt(String.valueOf(roundedNet));
            intent.putExtra("payAmt", String.valueOf(payAmt));
            intent.putExtra("vatAmt", String.valueOf(vatValue));
            intent.putExtra("netAmt", String.valueOf(netValue));
            intent.putExtra("allot", "0");
        } else {
            // APPRAMT, APPRNO, APPRDT and ALLOT are required. VATAMT and NETAMT default to "0" and
            // PAYMENTSEQ to an empty string.
            String apprAmt = getIntent().getStringExtra("APPRAMT");
            Intrinsics.checkNotNull(apprAmt);
            String vatAmt = getIntent().getStringExtra("VATAMT");
            if (vatAmt == null) {
                vatAmt = "0";
            }
            String netExtra = getIntent().getStringExtra("NETAMT");
            if (netExtra != null) {
                netAmt = netExtra;
            }
            String apprNo = getIntent().getStringExtra("APPRNO");
            Intrinsics.checkNotNull(apprNo);
            String apprDt = getIntent().getStringExtra("APPRDT");
            Intrinsics.checkNotNull(apprDt);
            String allot = getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            Intent intent3 = getIntent();
            String paymentseq;
            if (intent3 == null || (paymentseq = intent3.getStringExtra("PAYMENTSEQ")) == null) {
                paymentseq = "";
            }
            intent.putExtra("payAmt", apprAmt);
            intent.putExtra("vatAmt", vatAmt);
            intent.putExtra("netAmt", netAmt);
            intent.putExtra("isCancelNo", apprNo);
            // The original date is sent as given here, while the KOVAN sender cuts an
            // eight-character date to six.
            intent.putExtra("isCancelDate", apprDt);
            intent.putExtra("allot", allot);
            intent.putExtra("paymentseq", paymentseq);
        }
        try {
            logAlert("startActivityForResult(KftcPay)");
            this.cardLauncher.launch(intent);
        } catch (Exception e) {
            String stackTraceToString = SalesDataUtils.stackTraceToString(e);
            logAlert(this.tag + "-sendKftcCard: " + stackTraceToString);
        }
    }

    /**
     * apprCode "Q0" requests approval and "Q1" cancellation. Every amount is left-padded with
     * zeros to nine characters, and the payAmt field carries the amount minus its VAT, not the
     * whole amount.
     */
    public final void sendKovanCard(boolean isCancel) {
        this.payType = 1;
        Intent intent = new Intent(this, KovanPayment.class);
        intent.putExtra("type", "pay");
        intent.putExtra("apprCode", isCancel ? "Q1" : "Q0");
        if (!isCancel) {
            intent.putExtra("allot", this.allotCode);
            int payAmt = (int) Double.parseDouble(this.numberText);
            double amount = payAmt;
            double totalAmount = this.totalAmount;
            double vatAmount = this.vatAmount;
            double vat = amount / totalAmount * vatAmount;
            int roundedVat;
            try {
                roundedVat = AmountRounder.round(vat);
            } catch (Exception e) {
                roundedVat = (int) vatAmount;
            }
            String str2 = String.valueOf(roundedVat);
            double totalAmount2 = this.totalAmount;
            double netAmount = this.netAmount;
            double net = amount / totalAmount2 * netAmount;
            int roundedNet;
            try {
                roundedNet = AmountRounder.round(net);
            } catch (Exception e) {
                roundedNet = (int) netAmount;
            }
            String str3 = String.valueOf(roundedNet);
            SharedPreferences preferences = SalesDataUtils.preferences;
            // amounts are sent zero-padded to 9 digits
            String strPadLeft = SalesDataUtils.padLeft(9, String.valueOf(payAmt - Integer.parseInt(str2)), "0");
            String strPadLeft2 = SalesDataUtils.padLeft(9, str2, "0");
            String strPadLeft3 = SalesDataUtils.padLeft(9, str3, "0");
            intent.putExtra("payAmt", strPadLeft);
            intent.putExtra("vatAmt", strPadLeft2);
            intent.putExtra("netAmt", strPadLeft3);
            int received = (int) Double.parseDouble(this.numberText);
            logAlert(this.screenName + " 결제 클릭.받은 금액: " + received + ", 결제 금액: " + ((int) amount) + ", 부가세액: " + str2 + ", 면세가액: " + str3);
        } else {
            // ALLOT defaults to "00". APPRAMT, VATAMT, NETAMT, APPRDT and APPRNO are required, and
            // APPRAMT and VATAMT must be integer strings for Integer.parseInt.
            String stringExtra3 = getIntent().getStringExtra("ALLOT");
            if (stringExtra3 == null) {
                stringExtra3 = "00";
            }
            String stringExtra5 = getIntent().getStringExtra("APPRAMT");
            Intrinsics.checkNotNull(stringExtra5);
            int apprAmount = Integer.parseInt(stringExtra5);
            String stringExtra6 = getIntent().getStringExtra("VATAMT");
            Intrinsics.checkNotNull(stringExtra6);
            int vatValue = Integer.parseInt(stringExtra6);
            SharedPreferences preferences = SalesDataUtils.preferences;
            // Same amount-minus-VAT rule as approval: APPRAMT 11000 with VATAMT 1000 sends
            // "000010000".
            String strPadLeft = SalesDataUtils.padLeft(9, String.valueOf(apprAmount - vatValue), "0");
            String stringExtra7 = getIntent().getStringExtra("APPRDT");
            Intrinsics.checkNotNull(stringExtra7);
            String stringExtra9 = getIntent().getStringExtra("APPRNO");
            Intrinsics.checkNotNull(stringExtra9);
            // Only an eight-character date is cut to its last six characters; any other length is
            // sent as given.
            if (stringExtra7.length() == 8) {
                stringExtra7 = stringExtra7.substring(2, 8);
            }
            String stringExtra10 = getIntent().getStringExtra("VATAMT");
            Intrinsics.checkNotNull(stringExtra10);
            String strPadLeft2 = SalesDataUtils.padLeft(9, stringExtra10, "0");
            String stringExtra11 = getIntent().getStringExtra("NETAMT");
            Intrinsics.checkNotNull(stringExtra11);
            String strPadLeft3 = SalesDataUtils.padLeft(9, stringExtra11, "0");
            intent.putExtra("allot", stringExtra3);
            intent.putExtra("payAmt", strPadLeft);
            intent.putExtra("vatAmt", strPadLeft2);
            intent.putExtra("netAmt", strPadLeft3);
            intent.putExtra("isCancelDate", stringExtra7);
            Intrinsics.checkNotNull(intent.putExtra("isCancelNo", stringExtra9));
        }
        try {
            logAlert("startActivityForResult(KovanCard)");
            this.cardLauncher.launch(intent);
        } catch (Exception e) {
            // Logged and not rethrown, as in the other two senders.
            String stackTraceToString = SalesDataUtils.stackTraceToString(e);
            logAlert(this.tag + "-sendKovanCard: " + stackTraceToString);
        }
    }

    /** Refreshes the change display and the pay controls after the amount changed. */
    /** The names the keypad and easy-pay listeners use for the methods above. */
    public final void updateButtons() {
        updateChange();
    }

    /** Set while the prefilled full payment is shown: the next keypad digit starts a new amount. */
    public boolean clearOnInput = true;

    /** The most the keypad takes: the payment this screen was opened for (payAmount). */
    public long limitAmount;

    /** Writes one line to this screen's log. */
    public final void startKovanPayment(boolean isCancel) {
        // Forwards unchanged, so payType becomes 1 before the KOVAN request launches.
        sendKovanCard(isCancel);
    }

    /**
     * Forwards unchanged, so payType becomes 3 before the KFTC request launches.
     */
    public final void startKftcPayment(boolean isCancel) {
        sendKftcCard(isCancel);
    }

    /**
     * Passes the text straight to logAlert with no prefix added.
     */
    public final void logMessage(String message) {
        logAlert(message);
    }

    /** The KSNET terminal's reply, as ButtonAction2 hands it on. */
    public final void handleKsnetResponse(FixedRecord response, int resultCode, boolean cancel) {
        handleKsnetResult(response, resultCode, cancel);
    }

    /** The KFTC bridge's result intent with its status, as ButtonAction2 hands it on. */
    public final void handlePaymentResult(Intent intent, boolean cancel, String status) {
        handleKftcResult(intent, cancel, status);
    }


    /** The name finishActivity uses for the closing transition. */
    public final void hiddenbar() {
        // Called last in finishActivity, after finish(), so the transition applies to the closing
        // screen.
        applyTransition();
    }

    /** screenName by the name the result handler logs with. */
    public final String screenTitle = screenName;
}
