/*
 * Runs a cash payment screen for a sale. onCreate reads the due amount, an optional preset amount
 * and the tax and total amounts from the launch extras. It builds a digit keypad over the entered
 * amount, kept as a plain digit string in numbertext, and updateAmountDisplay recomputes the
 * remaining-or-change figure and the confirm button's state from that string. handleIntent, run at
 * launch and again from onNewIntent, reads a VIEW callback's query parameters. For an approval it
 * packs the card number, approval number, amount and approval timestamp into the activity result,
 * then plays the exit animation.
 */
package com.tellevex.unionlite.activity;




import app.pos.AppUtils;


import com.tellevex.unionlite.application.UnionApp;
import app.download.CommonUtil;
import app.download.SaleUtils;


import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.internal.Intrinsics;
import androidx.core.content.ContextCompat;
import androidx.core.view.WindowCompat;

import app.payment.CashAuthButtonListener;
import app.payment.DispatchClickListener;
import app.payment.KeypadClickListener;

import app.ui.base.CustomActivity;

import app.text.StringUtils;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.ActivityCashBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.unionlite.R;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.Iterator;
import java.util.Set;

import app.log.DebugLog;
import colors.ColorCompat;
import app.ui.click.ActivityResultCallback;
import app.session2.BindingFactory;


/**
 * Keypad listeners are handed this activity, and click handling stays in those listener classes
 * rather than in overrides here.
 */
public final class ActivityCashAuth extends CustomActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * Holds the view binding, inflated on first access rather than in the constructor, so
     * inflation happens once onCreate calls getBinding after super.onCreate.
     */
    public final Lazy binding;
    /**
     * Digit keys in order, so index n holds digitButtonN; onCreate fills it and gives each key its
     * own listener.
     */
    public final ArrayList<TextView> buttons;
    /**
     * Amount due, rounded to whole units from the required currentpay string extra.
     */
    public long currentPay;
    public boolean firstLaunch;
    /**
     * The launch intent's extras; handleIntent puts them onto any intent whose action is not VIEW.
     */
    public Bundle extras;
    /**
     * Preset entered amount from the inputpay extra; stays 0 when that extra is missing, empty or
     * "0".
     */
    public long inputPay;
    public final String title;
    /** Set until the exit animation starts, so the screen closes once. */
    public boolean exitAnimationEnabled = true;
    /**
     * Entered or approved amount as an unformatted number string; it must parse as a double
     * wherever updateAmountDisplay runs.
     */
    public String numbertext;
    public double totalAmount;
    /**
     * Tax amount from the vatamt extra, used by parseVat as the fallback when the callback's own
     * value is unusable.
     */
    public double vatAmount;

    public ActivityCashAuth() {
        // Serves as both the screen name and the prefix of each logAlert message.
        this.title = "[현금결제화면]";
        this.buttons = new ArrayList<>();
        this.firstLaunch = true;
        // The lazy makes the binding a single instance shared by every getBinding call.
        this.binding = LazyKt.lazy(() -> ActivityCashBinding.inflate(getLayoutInflater()));
    }

    // Handles the payment app's VIEW callback; the approval fields arrive as query parameters.
    public final void handleIntent(Intent intent) {
        // Only VIEW intents carry a result; any other action just gets the saved launch extras put
        // back onto it.
        if ("android.intent.action.VIEW".equals(intent.getAction())) {
            Uri data = intent.getData();
            if (data != null) {
                data.toString();
                DebugLog.log();
                Set<String> queryParameterNames = data.getQueryParameterNames();
                Iterator<String> iterator = queryParameterNames.iterator();
                while (iterator.hasNext()) {
                    String name = iterator.next();
                    String queryParameter = data.getQueryParameter(name);
                    // Only a paytype parameter of "1" or "0" triggers work; every other name is
                    // skipped in this outer loop, and the inner loop below then reads all
                    // parameters again.
                    if ((Intrinsics.areEqual(name, "paytype") && Intrinsics.areEqual(queryParameter, "1")) || (Intrinsics.areEqual(name, "paytype") && Intrinsics.areEqual(queryParameter, "0"))) {
                        if (Intrinsics.areEqual(queryParameter, "1")) {
                            DebugLog.log();
                            Uri resultData = intent.getData();
                            if (resultData != null) {
                                try {
                                    // Every parameter is appended to a readable message for
                                    // logging; only the values needed for the result are also kept
                                    // in locals.
                                    Set<String> resultNames = resultData.getQueryParameterNames();
                                    String message = "";
                                    // Sum of the amt and vat parameters, so amt=9091 with vat=909
                                    // gives 10000, which becomes the approved amount.
                                    int amountSum = 0;
                                    String cardNo = "";
                                    String authNo = "";
                                    String authDate = "";
                                    String authTime = "";
                                    String vat = "";
                                    String payResult = "";
                                    Iterator<String> paramIterator = resultNames.iterator();
                                    while (paramIterator.hasNext()) {
                                        String paramName = paramIterator.next();
                                        String paramValue = resultData.getQueryParameter(paramName);
                                        if (Intrinsics.areEqual(paramName, "CardOrCash")) {
                                            message = message + "\n카드현금구분: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "paytype")) {
                                            message = message + "\n거래구분: " + paramValue + " : 승인";
                                        }
                                        if (Intrinsics.areEqual(paramName, "Payresult")) {
                                            message = message + "\n결제성공여부: " + paramValue + " (O : 승인, X : 실패)";
                                            payResult = paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "TID")) {
                                            message = message + "\n단말기번호: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "replyMessage")) {
                                            message = message + "\n응답메세지: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "amt")) {
                                            message = message + "\n공급가액: " + paramValue + " 원";
                                            Intrinsics.checkNotNull(paramValue);
                                            // A non-numeric amt throws here, and a missing one
                                            // fails checkNotNull; both land in the catch below, so
                                            // no result is set and the screen stays open.
                                            amountSum = Integer.parseInt(paramValue) + amountSum;
                                        }
                                        if (Intrinsics.areEqual(paramName, "vat")) {
                                            message = message + "\n부가세액: " + paramValue + " 원";
                                            Intrinsics.checkNotNull(paramValue);
                                            // Unlike amt, a bad vat value does not abort: parseVat
                                            // substitutes the sale's tax amount. If vat is absent
                                            // entirely, nothing is added.
                                            amountSum = parseVat(paramValue) + amountSum;
                                            vat = paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "svc")) {
                                            message = message + "\n봉사료액: " + paramValue + " 원";
                                        }
                                        if (Intrinsics.areEqual(paramName, "taxexemption")) {
                                            message = message + "\n면세여부: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "authNo")) {
                                            message = message + "\n승인번호: " + paramValue;
                                            Intrinsics.checkNotNull(paramValue);
                                            authNo = paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "authDate")) {
                                            message = message + "\n승인일자: " + paramValue;
                                            Intrinsics.checkNotNull(paramValue);
                                            authDate = paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "authTime")) {
                                            message = message + "\n승인시간: " + paramValue;
                                            Intrinsics.checkNotNull(paramValue);
                                            authTime = paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "cardNo")) {
                                            message = message + "\n카드번호: " + paramValue;
                                            Intrinsics.checkNotNull(paramValue);
                                            cardNo = paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "installment")) {
                                            message = message + "\n소득공제or지출증빙: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "STORENM")) {
                                            message = message + "\nSTORENM: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "addInfo")) {
                                            message = message + "\naddInfo: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "storeInfo")) {
                                            message = message + "\nstoreInfo: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "puchaCompyName")) {
                                            message = message + "\n카드사명: " + paramValue;
                                        }
                                        if (Intrinsics.areEqual(paramName, "issueCompyCode")) {
                                            message = message + "\n카드사명: " + paramValue;
                                        }
                                    }
                                    DebugLog.log();
                                    // A failed approval returns without setting a result or
                                    // closing the screen. A missing Payresult leaves payResult
                                    // empty, so processing continues.
                                    if ("X".equals(payResult)) {
                                        DebugLog.log();
                                        return;
                                    }
                                    // Result order is fixed for the reader of the "data" extra:
                                    // card number, approval number, summed amount, then the
                                    // 14-digit approval timestamp.
                                    ArrayList<String> resultList = new ArrayList<>();
                                    resultList.add(cardNo);
                                    resultList.add(authNo);
                                    resultList.add(String.valueOf(amountSum));
                                    // The approval date has a two-digit year; prefix it with the current century.
                                    StringBuilder approvalDateTime = new StringBuilder();
                                    String format = new SimpleDateFormat("yyyyMMddHHmmss").format(new Date(System.currentTimeMillis()));
                                    Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                                    // The first two characters of the current yyyy year. A
                                    // six-digit yyMMdd authDate followed by a six-digit HHmmss
                                    // authTime then yields yyyyMMddHHmmss.
                                    String substring = format.substring(0, 2);
                                    Intrinsics.checkNotNullExpressionValue(substring, "substring(...)");
                                    approvalDateTime.append(substring);
                                    approvalDateTime.append(authDate);
                                    approvalDateTime.append(authTime);
                                    resultList.add(approvalDateTime.toString());
                                    Intent resultIntent = new Intent();
                                    // numbertext is overwritten with the approved sum, so the
                                    // "numbertext" extra carries the approved amount, not the one
                                    // typed on the keypad.
                                    this.numbertext = String.valueOf(amountSum);
                                    resultIntent.putExtra("resultCode", 2200);
                                    String amountText = this.numbertext;
                                    if (amountText == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                        amountText = null;
                                    }
                                    resultIntent.putExtra("numbertext", amountText);
                                    resultIntent.putExtra("data", resultList);
                                    // When the callback had no usable vat, this sends the sale's
                                    // own vatAmount, truncated to int.
                                    resultIntent.putExtra("vatamt", parseVat(vat));
                                    // getIntent is the callback intent here, because onNewIntent
                                    // calls setIntent before handleIntent; if that intent has no
                                    // resultCode extra, 2200 is used.
                                    int resultCode = getIntent().getIntExtra("resultCode", 2200);
                                    setResult(resultCode, resultIntent);
                                    onPaymentResult();
                                    playExitAnimation();
                                } catch (Exception e) {
                                    e.toString();
                                    DebugLog.log();
                                    return;
                                }
                            }
                        } else if (Intrinsics.areEqual(queryParameter, "0")) {
                            DebugLog.log();
                        }
                    }
                }
            }
        } else if (this.extras != null) {
            // Puts the launch extras onto an intent that is not a VIEW callback.
            intent.putExtras(this.extras);
        }
    }

    /** The tax amount from the callback, or the sale's own tax amount when it is absent or not a number. */
    private int parseVat(String vat) {
        // Parses as a long and truncates to int; an empty or non-numeric string falls through to
        // the fallback.
        try {
            return (int) Long.parseLong(vat);
        } catch (NumberFormatException e) {
            return (int) this.vatAmount;
        }
    }

    /**
     * Compares the entered amount with the amount due and shows the gap under the matching label.
     * It then enables the confirm button only when the entered amount is positive.
     */
    public final void updateAmountDisplay() {
        // Positive or zero means part of the amount is still owed; negative means more was entered
        // than is due, so the difference is change.
        double d = this.currentPay - Double.parseDouble(this.numbertext);
        AppUtils labels = getRepository();
        if (d >= 0.0d) {
            getBinding().differenceLabel.setText(labels.remainingAmount());
            TextView textView = getBinding().differenceText;
            Double valueOf = Double.valueOf(d);
            NumberFormat decimalFormat = new DecimalFormat("#,##0.##");
            String format;
            try {
                // The Double is turned back into text and reparsed, and a failure shows 0. With d
                // = 2500.0, DecimalFormat gives "2,500" and the text becomes "2,500 원".
                format = decimalFormat.format(Double.parseDouble(StringUtils.replace(valueOf.toString(), ",", "")));
            } catch (Exception e) {
                format = decimalFormat.format(0L);
            }
            CommonUtil.setConcatText(format, " 원", textView);
        } else {
            getBinding().differenceLabel.setText(labels.change());
            TextView textView2 = getBinding().differenceText;
            // Change is shown as a positive amount: currentPay 10000 with numbertext "15000" gives
            // d = -5000, so 5,000 원 appears under the change label.
            Double valueOf2 = Double.valueOf(d * (-1.0d));
            NumberFormat decimalFormat2 = new DecimalFormat("#,##0.##");
            String format2;
            try {
                format2 = decimalFormat2.format(Double.parseDouble(StringUtils.replace(valueOf2.toString(), ",", "")));
            } catch (Exception e) {
                format2 = decimalFormat2.format(0L);
            }
            CommonUtil.setConcatText(format2, " 원", textView2);
        }
        String str = this.numbertext;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
            str = null;
        }
        if (str.length() > 0) {
            String str3 = this.numbertext;
            if (str3 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                str3 = null;
            }
            // The entered amount is truncated to int before the check, so a value such as "0.5"
            // still counts as nothing entered and disables confirm.
            if (((int) Double.parseDouble(str3)) > 0) {
                getBinding().confirmButton.setEnabled(true);
                setConfirmAnimation(true);
                View view = getBinding().confirmButton;
                UnionApp app = UnionApp.instance;
                // The enabled and disabled states differ only in the background tint color
                // resource, loaded from the application context.
                view.setBackgroundTintList(ContextCompat.getColorStateList(UnionApp.context(), R.color.dialogboxcolor));
                return;
            }
        }
        getBinding().confirmButton.setEnabled(false);
        setConfirmAnimation(false);
        View view2 = getBinding().confirmButton;
        UnionApp app2 = UnionApp.instance;
        view2.setBackgroundTintList(ContextCompat.getColorStateList(UnionApp.context(), R.color.basic2));
    }

    /** The confirm button's animation: playing while an amount can be paid, stopped otherwise. */
    private void setConfirmAnimation(boolean play) {
        LottieAnimationView lottieView = getBinding().lottieView;
        if (play) {
            // Loops without end while enabled, and is cancelled rather than paused when disabled.
            lottieView.setRepeatCount(com.airbnb.lottie.LottieDrawable.INFINITE);
            lottieView.playAnimation();
        } else {
            lottieView.cancelAnimation();
        }
        // Dims the label to half opacity whenever the animation is stopped, as a second sign that
        // confirm is unavailable.
        getBinding().confirmLabel.setAlpha(play ? 1.0f : 0.5f);
    }

    /** An approval that came back from the terminal app closes the amount entry. */
    public final void onPaymentResult() {
        // Only logs receipt of the result under the screen title.
        logAlert(this.title + " 결제 결과 수신");
    }

    /**
     * Zeros the entered amount and redraws. The differenceText set to "0" is replaced right away
     * by updateAmountDisplay, which shows currentPay as remaining and disables confirm.
     */
    public final void resetAmount() {
        this.numbertext = "0";
        TextView textView = getBinding().inputAmountText;
        String str = this.numbertext;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
            str = null;
        }
        textView.setText(str);
        getBinding().differenceText.setText("0");
        updateAmountDisplay();
    }

    /**
     * Guarded by exitAnimationEnabled, so repeated approvals or taps start the zoom-out at most
     * once. The ActivityResultCallback is handed this activity and runs when the 350 ms animation
     * ends.
     */
    public final void playExitAnimation() {
        if (exitAnimationEnabled) {
            exitAnimationEnabled = false;
            YoYo.with(Techniques.ZoomOut).duration(350L).onEnd(new ActivityResultCallback(6, this)).playOn(getBinding().contentLayout);
        }
    }

    /**
     * The first call inflates the layout; later calls return the same binding.
     */
    public final ActivityCashBinding getBinding() {
        return (ActivityCashBinding) this.binding.getValue();
    }

    @Override // app.ui.base.CustomActivity
    public final String getScreenName() {
        return this.title;
    }

    @Override // app.ui.base.CustomActivity, android.app.Activity
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // getBinding is called here for the first time, so the layout is inflated at this point.
        setContentView(getBinding().rootView);
        logAlert(this.title + " 액티비티오픈");
        this.numbertext = "0";
        this.extras = getIntent().getExtras();
        // Order must match digit values, as buttons relies on index n being the key for digit n.
        this.buttons.add(getBinding().digitButton0);
        this.buttons.add(getBinding().digitButton1);
        this.buttons.add(getBinding().digitButton2);
        this.buttons.add(getBinding().digitButton3);
        this.buttons.add(getBinding().digitButton4);
        this.buttons.add(getBinding().digitButton5);
        this.buttons.add(getBinding().digitButton6);
        this.buttons.add(getBinding().digitButton7);
        this.buttons.add(getBinding().digitButton8);
        this.buttons.add(getBinding().digitButton9);
        DebugLog.log();
        setClickListener(getBinding().passButton, new CashAuthButtonListener(this, 0));
        getBinding().acaRootLayout.setOnClickListener(new KeypadClickListener(this, 0));
        setClickListener(getBinding().confirmButton, new CashAuthButtonListener(this, 1));
        Iterator<TextView> it = this.buttons.iterator();
        Intrinsics.checkNotNullExpressionValue(it, "iterator(...)");
        while (it.hasNext()) {
            Object next = it.next();
            Intrinsics.checkNotNullExpressionValue(next, "next(...)");
            TextView textView = (TextView) next;
            // Each digit key's listener receives its own TextView, so one listener type serves all
            // ten keys.
            textView.setOnClickListener(new DispatchClickListener(this, 2, textView));
        }
        setClickListener(getBinding().backspaceButton, new CashAuthButtonListener(this, 2));
        getBinding().clearButton.setOnClickListener(new KeypadClickListener(this, 1));
        // Lets content draw behind the system bars; hideSystemBars below hides them.
        WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        TextView amountText = getBinding().inputAmountText;
        // Runs while currentPay is still 0, so this pass shows zero everywhere; the real values
        // are drawn by the updateAmountDisplay call further down.
        resetAmount();
        this.numbertext = "0";
        String currentPayText = getIntent().getStringExtra("currentpay");
        // currentpay is required: a missing extra fails here, and a non-numeric one fails in
        // parseDouble.
        Intrinsics.checkNotNull(currentPayText);
        this.currentPay = Math.round(Double.parseDouble(currentPayText));
        if (getIntent().hasExtra("inputpay") && getIntent().getStringExtra("inputpay") != null) {
            String inputPayText = getIntent().getStringExtra("inputpay");
            Intrinsics.checkNotNull(inputPayText);
            // Empty and "0" both mean no preset, leaving inputPay at 0 so the due amount is used
            // instead.
            if (!inputPayText.equals("") && !getIntent().getStringExtra("inputpay").equals("0")) {
                String inputPayValue = getIntent().getStringExtra("inputpay");
                Intrinsics.checkNotNull(inputPayValue);
                this.inputPay = Math.round(Double.parseDouble(inputPayValue));
            }
        }
        // disable hides confirm and stops its animation; otherwise confirm is shown and the
        // animation starts before the amount check adjusts it.
        if (getIntent().getBooleanExtra("disable", false)) {
            getBinding().confirmButton.setVisibility(View.GONE);
            setConfirmAnimation(false);
        } else {
            getBinding().confirmButton.setVisibility(View.VISIBLE);
            setConfirmAnimation(true);
        }
        // Starts the entered amount at the amount due, so the difference begins at 0 and confirm
        // is enabled when that amount is positive.
        this.numbertext = String.valueOf(this.currentPay);
        long inputPay = this.inputPay;
        // A positive preset replaces the due amount; for example currentpay "10000" with inputpay
        // "12000" starts at 12000 and shows 2,000 원 change.
        if (((int) inputPay) > 0) {
            this.numbertext = String.valueOf(inputPay);
        }
        this.vatAmount = 0.0d;
        try {
            if (getIntent().hasExtra("vatamt")) {
                // vatamt must be a double extra; on any failure vatAmount stays 0.
                this.vatAmount = getIntent().getDoubleExtra("vatamt", 0.0d);
            }
        } catch (Exception e) {
        }
        this.totalAmount = 0.0d;
        try {
            if (getIntent().hasExtra("totamt")) {
                // When totamt exists, the rounded currentpay is the default for getDoubleExtra; if
                // reading totamt throws, the catch computes that same fallback.
                double doubleExtra = getIntent().getDoubleExtra("totamt", Math.round(Double.parseDouble(getIntent().getStringExtra("currentpay"))));
                this.totalAmount = doubleExtra;
            }
        } catch (Exception e) {
            this.totalAmount = Math.round(Double.parseDouble(getIntent().getStringExtra("currentpay")));
        }
        DebugLog.log();
        DebugLog.log();
        // The due amount is formatted with grouping; the entered amount below goes through the
        // same pattern from its string form.
        getBinding().totalAmountText.setText(SaleUtils.formatNumber(Long.valueOf(this.currentPay), "#,##0.##") + " 원");
        TextView inputText = getBinding().inputAmountText;
        String str = this.numbertext;
        if (str == null) {
            Intrinsics.throwUninitializedPropertyAccessException("numbertext");
            str = null;
        }
        inputText.setText(SaleUtils.formatNumber(str, "#,##0.##"));
        updateAmountDisplay();
        // pass only hides the pass button, with no other change to the flow.
        if (getIntent().getBooleanExtra("pass", false)) {
            getBinding().passButton.setVisibility(View.GONE);
        }
        // In cancel mode the bottom message is filled with the cash and cancel-approval labels,
        // and confirm is hidden even if disable was false.
        if (getIntent().getBooleanExtra("cancel", false)) {
            TextView messageText = getBinding().bottomMessageText;
            AppUtils labels = getRepository();
            Object[] objArr = {labels.cash(), labels.cancelApproval()};
            messageText.setText(getString(R.string.basic_bottom_msg, objArr));
            getBinding().confirmButton.setVisibility(View.GONE);
            setConfirmAnimation(false);
        }
        ConstraintLayout constraintLayout = getBinding().acaRootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "acaRootLayout");
        hideSystemBars(this, constraintLayout);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        // The launch intent goes through the same handler, so a screen opened directly by a VIEW
        // callback also processes its result.
        handleIntent(intent);
    }

    @Override // app.ui.base.CustomActivity, android.app.Activity
    public final void onNewIntent(Intent intent) {
        Intrinsics.checkNotNullParameter(intent, "intent");
        super.onNewIntent(intent);
        // setIntent must come before handleIntent, whose resultCode lookup reads getIntent and so
        // sees this callback intent, not the original launch intent.
        setIntent(intent);
        handleIntent(intent);
    }
}
