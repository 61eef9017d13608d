/*
 * Runs the card-payment screen of a point-of-sale app. The cashier keys or accepts an amount and
 * picks an installment plan, and the screen hands the approval or cancellation to one of ten VAN
 * terminal activities through paymentLauncher. Each launchX method records a payType code, works
 * out the VAT share of the entered amount from the totals passed to onCreate, and packs the
 * request extras. The matching handleX method turns that terminal's reply into a fixed-order list
 * of strings and a ContentValues record. On success the record is appended to resultValues, the
 * list goes back to the caller through setResult, and the overlay closes with a zoom-out; a
 * failure shows an alert and, in most handlers, clears resultValues. The amount, totals,
 * installmentCode and transactionKey fields are shared by launchers and handlers, so onCreate must
 * fill them before any launch.
 */
package com.tellevex.unionlite.activity;

import kotlin.LazyKt;
import adapter.InstallmentAdapter;
import animation.AnimationState;
import anim.ButtonAnimator;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.application.UnionApp;
import app.core.AmountRounder;
import app.payment.CardAuthCallback;
import app.payment.CardAuthClickHandler;
import app.payment.CardAuthClickListener;
import app.payment.DispatchClickListener;
import app.payment.SpinnerSelectListener;
import app.payment.TextChangeListener;
import colors.ColorCompat;
import app.pos.AppUtils;
import compat.IntentExtras;
import app.pos.client.PosDaemonClient;
import databinding.ActivityCardAuthBinding;
import app.session2.BindingFactory;
import app.log.DebugLog;
import app.ui.swipe.SwipeDragCallback;
import packet.DateProvider;
import app.packet.KisVanSpec;
import app.packet.FixedRecord;
import app.packet.ReplyFrame;
import app.order2.SqlUtils;
import strings.LogUtil;
import app.text.StringFormatter;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.query.JsonValues;

import kotlin.text.StringsKt;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;

import kotlin.Lazy;

import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.Charsets;
import kotlin.text.StringsKt;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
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

import java.io.Serializable;
import java.nio.charset.Charset;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.regex.Pattern;

import org.json.JSONObject;

public final class ActivityCardAuth extends CustomActivity {
    /**
     * Assigned 0 in the static initializer below rather than inline, so it is not a compile-time
     * constant and is not inlined into other classes.
     */
    public static final int DEFAULT_VALUE;
    /**
     * Built in onCreate from installmentOptions and set on the installment spinner; it is null
     * before onCreate runs.
     */
    public InstallmentAdapter installmentAdapter;
    public KisVanSpec pendingPayment;
    /**
     * The amount being paid, as text. onCreate sets it from the currentpay extra and resetAmount
     * sets "0". Every launcher and handler parses it with Double.parseDouble and truncates to int,
     * so it must always hold a number: "30000" becomes payAmt 30000.
     */
    public String amountText;
    /**
     * The amount this screen was opened for, currentpay rounded in onCreate; updateAmountDisplay
     * measures the entered amount against it.
     */
    public long currentAmount;
    /**
     * Order total from the totamt extra, or the rounded currentpay. Every VAT share divides by it:
     * paying 30000 of a 50000 total scales vatAmount by 0.6.
     */
    public double totalAmount;
    /**
     * Order VAT from the optional vatamt extra, 0.0 when absent. Launchers and handlers send only
     * the share matching the entered amount, and fall back to this whole value if rounding throws.
     */
    public double vatAmount;
    /**
     * Order net amount from the optional netamt extra; only the KOVAN approval derives a
     * proportional net share from it.
     */
    public double netAmount;
    /**
     * Returned by getTag and used as the prefix of the exception logs written by the launchers.
     */
    public final String logTag;
    public final String screenTitle;
    /**
     * -1 until a launcher runs. Each launcher then stores its own code: KIS 0, KOVAN 1, KSNET 2,
     * KFTC 3, SMARTRO 4, KOCES 5, DAOU 6, NICE 7, JTNET 8, SPC 9.
     */
    public int payType;
    /**
     * The ten digit TextViews, filled by addKeypadButtons; listeners are attached to them in
     * onCreate and the loop in cancel mode disables them.
     */
    public final ArrayList keypadButtons;
    public boolean keypadEnabled;
    /**
     * Written into the Key column of every stored record. resetAmount clears it, so onCreate
     * stamps it from the clock only after its resetAmount call.
     */
    public String transactionKey;
    /**
     * Two-character installment code, "00" by default and again whenever the installment row is
     * hidden or the amount is reset. KIS, KOVAN, SPC, JTNET and NICE approvals forward it as
     * allot, and the SPC and JTNET handlers list it.
     */
    public String installmentCode;
    /**
     * One ContentValues per approved reply, keyed PayType, TerminalID, PermitNo, TranDate and so
     * on up to Key. Handlers append on success; the NICE, SMARTRO, DAOU, KFTC, KOCES and KSNET
     * failure paths clear the whole list.
     */
    public final ArrayList resultValues;
    /**
     * Plan labels from a string-array resource, added in onCreate; the adapter shows them in this
     * order.
     */
    public final ArrayList installmentOptions;
    /**
     * Given to the base class through getActivityResultLauncher; its results go to
     * CardAuthCallback kind 0.
     */
    public final ActivityResultLauncher<Intent> cardLauncher;
    /**
     * Every launchX method starts its terminal activity through this launcher; its results go to
     * CardAuthCallback kind 1.
     */
    public final ActivityResultLauncher<Intent> paymentLauncher;
    /**
     * The lazily created view binding behind getBinding.
     */
    public final Lazy binding3;

    static {
        DEFAULT_VALUE = 0;
    }

    public ActivityCardAuth() {
        this.logTag = "ActivityCardAuth";
        this.screenTitle = "[카드결제화면]";
        this.payType = -1;
        this.keypadButtons = new ArrayList();
        this.keypadEnabled = true;
        this.transactionKey = "";
        this.installmentCode = "00";
        this.resultValues = new ArrayList();
        this.installmentOptions = new ArrayList();
        // registerForActivityResult has to run before the activity reaches the STARTED state, so
        // both launchers are registered during construction; registering later, for example from a
        // click handler, throws IllegalStateException.
        this.cardLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CardAuthCallback(this, 0));
        this.paymentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new CardAuthCallback(this, 1));
        // BindingFactory kind 2 produces the binding on the first getBinding call. Every later
        // call returns that same instance, and onCreate installs its root with setContentView.
        final BindingFactory bindingFactory = new BindingFactory(2, this);
        this.binding3 = LazyKt.lazy(bindingFactory);
    }

    public final ActivityCardAuthBinding getBinding() {
        return (ActivityCardAuthBinding) this.binding3.getValue();
    }

    @Override
    public final String getScreenName() {
        return this.screenTitle;
    }

    @Override
    public final String getTag() {
        return this.logTag;
    }

    @Override
    public final ActivityResultLauncher<Intent> getActivityResultLauncher() {
        // The base class receives cardLauncher (callback kind 0), not paymentLauncher, which the
        // VAN launchers below use.
        return this.cardLauncher;
    }

    /**
     * Adds the digit keys in value order 0 to 9, so on the first call index i holds the key for
     * digit i. The list is not cleared first, so a second call, as in onCreate, lists every key
     * again at i + 10.
     */
    public final void addKeypadButtons() {
        this.keypadButtons.add(this.getBinding().keyButton0);
        this.keypadButtons.add(this.getBinding().keyButton1);
        this.keypadButtons.add(this.getBinding().keyButton2);
        this.keypadButtons.add(this.getBinding().keyButton3);
        this.keypadButtons.add(this.getBinding().keyButton4);
        this.keypadButtons.add(this.getBinding().keyButton5);
        this.keypadButtons.add(this.getBinding().keyButton6);
        this.keypadButtons.add(this.getBinding().keyButton7);
        this.keypadButtons.add(this.getBinding().keyButton8);
        this.keypadButtons.add(this.getBinding().keyButton9);
    }

    /**
     * Shows the difference between currentAmount and the entered amount. A non-negative difference
     * is shown under changeLabelText and a negative one, sign removed, under shortageLabelText.
     * Then both confirm buttons are tinted and the pay animation is played or cancelled, depending
     * on whether the entered amount's integer part is above zero.
     */
    public final void updateAmountDisplay() {
        final double paid = this.currentAmount;
        // amountText must parse as a number here, before the length test further down. Example:
        // currentAmount 50000 and amountText "30000" give diff 20000.0.
        final double diff = paid - Double.parseDouble(this.amountText);
        final AppUtils appUtils = repository;
        if (diff >= 0.0) {
            getBinding().changeLabel.setText(appUtils.changeLabelText());
            final TextView changeView = getBinding().changeView;
            final Double boxed = diff;
            // Double.toString gives "20000.0", commas are stripped, and the value is parsed back
            // and formatted with "#,##0.##" as "20,000". A difference of 10^7 or more becomes
            // "1.0E7"-style text, which parseDouble still reads; any parse failure shows "0".
            final NumberFormat format = new DecimalFormat("#,##0.##");
            String formatted;
            try {
                formatted = format.format(Double.parseDouble(StringsKt.replace(boxed.toString(), ",", "", false)));
            } catch (Exception ex) {
                formatted = format.format(0L);
            }
            Intrinsics.checkNotNull(formatted);
            changeView.setText(formatted);
        } else {
            getBinding().changeLabel.setText(appUtils.shortageLabelText());
            final TextView changeView = getBinding().changeView;
            // The shortage is shown as a positive number: amountText "60000" against 50000 gives
            // diff -10000.0, shown as "10,000".
            final Double boxed = diff * -1;
            final NumberFormat format = new DecimalFormat("#,##0.##");
            String formatted;
            try {
                formatted = format.format(Double.parseDouble(StringsKt.replace(boxed.toString(), ",", "", false)));
            } catch (Exception ex) {
                formatted = format.format(0L);
            }
            Intrinsics.checkNotNull(formatted);
            changeView.setText(formatted);
        }
        // The length test short-circuits before parsing. The int cast means "0.9" counts as zero
        // and takes the zero-amount styling below.
        if (this.amountText.length() > 0 && (int) Double.parseDouble(this.amountText) > 0) {
            final View confirmButton = getBinding().confirmButton;
            // The tint resource depends only on this branch: 2131100621 for a positive amount, and
            // 2131099842 in the zero branch below.
            confirmButton.setBackgroundTintList(ColorCompat.getColorStateList(UnionApp.context(), 2131100621));
            getBinding().secondaryButton.setBackgroundTintList(ColorCompat.getColorStateList(UnionApp.context(), 2131100621));
            final LottieAnimationView animationView = getBinding().animationView;
            // The same AnimationState goes to both the Lottie view helper and the pay-button
            // animator, PLAY here and CANCEL below, so the two stay in step.
            final AnimationState play = AnimationState.PLAY;
            SwipeDragCallback.applyAnimationState(animationView, play, true);
            ButtonAnimator.animate(getBinding().payButton, play);
            // The early return keeps the zero-amount styling below from overwriting what was just
            // applied.
            return;
        }
        final View confirmButton = getBinding().confirmButton;
        confirmButton.setBackgroundTintList(ColorCompat.getColorStateList(UnionApp.context(), 2131099842));
        getBinding().secondaryButton.setBackgroundTintList(ColorCompat.getColorStateList(UnionApp.context(), 2131099842));
        final LottieAnimationView animationView = getBinding().animationView;
        final AnimationState cancel = AnimationState.CANCEL;
        SwipeDragCallback.applyAnimationState(animationView, cancel, false);
        ButtonAnimator.animate(getBinding().payButton, cancel);
    }

    /**
     * Accepts the View visibility constants. 0 (VISIBLE) shows the container and spinner, 8 (GONE)
     * hides both, and any other value changes nothing. Hiding also moves the spinner to position 0
     * and resets installmentCode to "00", so a plan picked before hiding is not forwarded as
     * allot.
     */
    public final void setInstallmentVisible(final int visibility) {
        switch (visibility) {
            case 0: {
                getBinding().installmentContainer.setVisibility(View.VISIBLE);
                getBinding().installmentSpinner.setVisibility(View.VISIBLE);
                break;
            }
            case 8: {
                getBinding().installmentContainer.setVisibility(View.GONE);
                getBinding().installmentSpinner.setVisibility(View.GONE);
                getBinding().installmentSpinner.setSelection(0);
                this.installmentCode = "00";
                break;
            }
        }
    }

    /**
     * Returns the screen to a zero amount. It resets amountText and installmentCode, shows "0" in
     * both views and clears transactionKey, then reruns updateAmountDisplay so the buttons take
     * the zero-amount styling. Any code that needs a key must set transactionKey after this call.
     */
    public final void resetAmount() {
        this.amountText = "0";
        this.installmentCode = "00";
        final TextView amountView = getBinding().amountView;
        amountView.setText(this.amountText);
        getBinding().changeView.setText("0");
        this.transactionKey = "";
        this.updateAmountDisplay();
    }

    /**
     * Runs only while the inherited overlayHidden flag is true; otherwise nothing animates and
     * CardAuthCallback kind 2 is never reached. The 350 ms ZoomOut plays on contentLayout, and the
     * callback runs when it ends.
     */
    public final void playZoomOutAnimation() {
        if (this.overlayHidden) {
            YoYo.with(Techniques.ZoomOut).duration(350L).onEnd(new CardAuthCallback(this, 2))
                    .playOn(this.getBinding().contentLayout);
        }
    }

    /**
     * Starts KisPayment through paymentLauncher. Approval sends apprCode D1, the entered amount
     * and its VAT share as int extras, and installmentCode as allot. Cancel sends D2 and replays
     * the stored approval read through CommonUtil.getCardAuthExtra: APPRAMT, APPRNO, the date cut
     * to six characters and ALLOT, with VAT 0.
     */
    public final void launchKisCard(final boolean cancel) {
        this.payType = 0;
        final Intent cardIntent = new Intent(this, KisPayment.class);
        cardIntent.putExtra("type", "card");
        // The apprCode pair is the only place the cancel flag reaches the terminal as a code; the
        // rest of the cancel request is the data of the approval being reversed.
        cardIntent.putExtra("apprCode", cancel ? "D2" : "D1");
        if (!cancel) {
            // Parsing as a double, then casting to int, drops any fraction: "30000.0" gives 30000.
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            // payAmt is an int but totalAmount is a double, so the division is floating point:
            // 30000 / 50000.0 * 4545 = 2727.0, which AmountRounder.roundAmount then turns into an
            // int.
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            // If AmountRounder.roundAmount throws, the whole vatAmount, truncated, is sent in
            // place of the share.
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            // Round-trips through text; the int is unchanged.
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            cardIntent.putExtra("payAmt", payAmt);
            cardIntent.putExtra("vatAmt", vatInt);
            // KIS receives the spinner's plan; it is "00" whenever the installment row is hidden.
            cardIntent.putExtra("allot", this.installmentCode);
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            final String allot = CommonUtil.getCardAuthExtra(this, "ALLOT");
            // APPRAMT must be integer text. Integer.parseInt throws otherwise, and since this is
            // outside the try below, the terminal is not started.
            cardIntent.putExtra("payAmt", Integer.parseInt(apprAmt));
            cardIntent.putExtra("vatAmt", 0);
            cardIntent.putExtra("cancelNo", apprNo);
            // Keeps characters 2 to 7, turning an eight-character yyyyMMdd value into yyMMdd. A
            // value shorter than 8 characters throws StringIndexOutOfBoundsException here, before
            // the launch.
            cardIntent.putExtra("date", apprDate.substring(2, 8));
            cardIntent.putExtra("allot", allot);
        }
        // Only the launch itself is guarded. A failure to start the terminal is logged with its
        // stack trace through logAlert, and the screen stays as it was.
        try {
            this.logAlert("startActivityForResult(KisCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendKisCard: " + trace);
        }
    }

    /**
     * KFTC variant with payType 3 and apprCode A0 or A4. Amounts travel as strings, and allot is
     * fixed at "0" on approval. Cancel reads ALLOT from this screen's own intent and requires it,
     * forwards the approval date whole as isCancelDate, and sends the approval number as
     * isCancelNo.
     */
    public final void launchKftcCard(final boolean cancel) {
        this.payType = 3;
        final Intent cardIntent = new Intent(this, KftcPayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "A4" : "A0");
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            // KFTC takes the amounts as text; the VAT share is computed exactly as in the KIS
            // launcher.
            cardIntent.putExtra("payAmt", String.valueOf(payAmt));
            cardIntent.putExtra("vatAmt", String.valueOf(vatInt));
            cardIntent.putExtra("allot", "0");
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            // checkNotNull throws when the caller's intent lacks ALLOT, so a KFTC cancel request
            // has to carry it; the other cancel fields come through getCardAuthExtra.
            final String allot = this.getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            cardIntent.putExtra("payAmt", apprAmt);
            cardIntent.putExtra("vatAmt", "0");
            cardIntent.putExtra("isCancelNo", apprNo);
            // The date is passed untouched, unlike the KIS and KSNET launchers, which cut it to
            // yyMMdd.
            cardIntent.putExtra("isCancelDate", apprDate);
            cardIntent.putExtra("allot", allot);
        }
        try {
            this.logAlert("startActivityForResult(KftcCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendKftcCard: " + trace);
        }
    }

    /**
     * KOVAN variant with payType 1 and apprCode S0 or S1. Approval sends three amounts, each
     * through SalesDataUtils.padLeft with 9 and "0": the amount minus its VAT share, the VAT
     * share, and a net share computed the same way from netAmount. Cancel takes those parts from
     * the caller's APPRAMT, VATAMT and NETAMT extras instead of computing them.
     */
    public final void launchKovanCard(final boolean cancel) {
        this.payType = 1;
        final Intent cardIntent = new Intent(this, KovanPayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "S1" : "S0");
        if (!cancel) {
            // allot is put before the amounts on approval; the extra order does not matter to the
            // Intent, only the keys do.
            cardIntent.putExtra("allot", this.installmentCode);
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double payAmtDouble = payAmt;
            final double vat = this.vatAmount;
            final double vatShare = payAmtDouble / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            final double net = this.netAmount;
            // The net share uses the same proportion as VAT: paying 30000 of 50000 with netAmount
            // 45455 gives 27273.0 before rounding. If rounding throws, the whole netAmount is
            // used.
            final double netShare = payAmtDouble / this.totalAmount * net;
            int roundedNet;
            try {
                roundedNet = AmountRounder.roundAmount(netShare);
            } catch (Exception ex) {
                roundedNet = (int) net;
            }
            final int netInt = Integer.parseInt(String.valueOf(roundedNet));
            // Example: payAmt 30000 with a VAT share of 2727 sends 27273 as the payAmt text and
            // 2727 as the VAT text, both padded with width 9 and fill "0".
            final String payAmtText = SalesDataUtils.padLeft(9, String.valueOf(payAmt - vatInt), "0");
            final String vatAmtText = SalesDataUtils.padLeft(9, String.valueOf(vatInt), "0");
            final String netAmtText = SalesDataUtils.padLeft(9, String.valueOf(netInt), "0");
            cardIntent.putExtra("payAmt", payAmtText);
            cardIntent.putExtra("vatAmt", vatAmtText);
            cardIntent.putExtra("netAmt", netAmtText);
        } else {
            // Unlike the other cancel extras, a missing ALLOT falls back to "00" here instead of
            // stopping the cancel.
            String allot = this.getIntent().getStringExtra("ALLOT");
            if (allot == null) {
                allot = "00";
            }
            final String apprAmtText = this.getIntent().getStringExtra("APPRAMT");
            Intrinsics.checkNotNull(apprAmtText);
            // APPRAMT and VATAMT must be present and integer text; payAmt is their difference,
            // e.g. 33000 and 3000 give 30000.
            final int apprInt = Integer.parseInt(apprAmtText);
            final String vatText = this.getIntent().getStringExtra("VATAMT");
            Intrinsics.checkNotNull(vatText);
            final int vatInt = Integer.parseInt(vatText);
            final String payAmtText = SalesDataUtils.padLeft(9, String.valueOf(apprInt - vatInt), "0");
            final String vatAmtExtra = this.getIntent().getStringExtra("VATAMT");
            Intrinsics.checkNotNull(vatAmtExtra);
            final String vatAmtText = SalesDataUtils.padLeft(9, vatAmtExtra, "0");
            // NETAMT is required on cancel and is forwarded padded, without recomputation.
            final String netText = this.getIntent().getStringExtra("NETAMT");
            Intrinsics.checkNotNull(netText);
            final String netAmtText = SalesDataUtils.padLeft(9, netText, "0");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            String date = CommonUtil.getCardAuthExtra(this, "APPRDT");
            // Only an eight-character date is shortened to yyMMdd; any other length passes through
            // as it is.
            if (date.length() == 8) {
                date = date.substring(2, 8);
            }
            cardIntent.putExtra("allot", allot);
            cardIntent.putExtra("payAmt", payAmtText);
            cardIntent.putExtra("vatAmt", vatAmtText);
            cardIntent.putExtra("netAmt", netAmtText);
            cardIntent.putExtra("isCancelDate", date);
            cardIntent.putExtra("isCancelNo", apprNo);
        }
        try {
            this.logAlert("startActivityForResult(KovanCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendKovanCard: " + trace);
        }
    }

    /**
     * KSNET variant with payType 2 and apprCode 0200 or 0420. It adds tNo, and sends the amounts
     * as int extras. Cancel requires ALLOT in the intent but does not forward it, and adds a blank
     * uniqueNo and autoCancel true.
     */
    public final void launchKsnetCard(final boolean cancel) {
        this.payType = 2;
        final Intent cardIntent = new Intent(this, KsnetPayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "0420" : "0200");
        // SqlUtils.getPrefString reads vanTrmnlNo with "" as the default; every launcher from here
        // down sends the same lookup as tNo.
        cardIntent.putExtra("tNo", SqlUtils.getPrefString(preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            // No allot is sent on KSNET approval, so installmentCode does not reach this terminal.
            cardIntent.putExtra("payAmt", payAmt);
            cardIntent.putExtra("vatAmt", vatInt);
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            // Only presence is checked and the value is dropped, so a missing ALLOT still stops
            // the cancel.
            Intrinsics.checkNotNull(this.getIntent().getStringExtra("ALLOT"));
            cardIntent.putExtra("payAmt", Integer.parseInt(apprAmt));
            cardIntent.putExtra("vatAmt", 0);
            cardIntent.putExtra("cancelNo", apprNo);
            // The date is cut to yyMMdd as in the KIS launcher, and needs at least 8 characters.
            cardIntent.putExtra("date", apprDate.substring(2, 8));
            cardIntent.putExtra("uniqueNo", "                    ");
            cardIntent.putExtra("autoCancel", true);
        }
        try {
            this.logAlert("startActivityForResult(KsnetCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendKsnetCard: " + trace);
        }
    }

    /**
     * SMARTRO variant with payType 4. Its type is credit rather than card, and apprCode is the
     * word approval or cancellation. Amounts travel as strings, allot is "0" on approval, and
     * cancel forwards the date cut to yyMMdd as isCancelDate.
     */
    public final void launchSmartroCard(final boolean cancel) {
        this.payType = 4;
        final Intent smartroIntent = new Intent(this, SmartroPayment.class);
        smartroIntent.putExtra("type", "credit");
        smartroIntent.putExtra("apprCode", cancel ? "cancellation" : "approval");
        smartroIntent.putExtra("tNo", SqlUtils.getPrefString(preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            smartroIntent.putExtra("payAmt", String.valueOf(payAmt));
            smartroIntent.putExtra("vatAmt", String.valueOf(vatInt));
            // The installment plan is not forwarded; SMARTRO approvals always carry "0".
            smartroIntent.putExtra("allot", "0");
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            final String allot = this.getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            smartroIntent.putExtra("payAmt", apprAmt);
            smartroIntent.putExtra("vatAmt", "0");
            smartroIntent.putExtra("isCancelNo", apprNo);
            smartroIntent.putExtra("isCancelDate", apprDate.substring(2, 8));
            smartroIntent.putExtra("allot", allot);
        }
        try {
            this.logAlert("cardLauncher(SmartroCard)");
            this.paymentLauncher.launch(smartroIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendSmartroCard: " + trace);
        }
    }

    /**
     * DAOU variant with payType 6 and apprCode 0100 or 0400. allot is fixed at "00" on approval,
     * so installmentCode is not sent. Cancel sends VAT as "00" and keeps the first eight date
     * characters, so a yyyyMMdd value goes whole and a longer one is cut to its first eight.
     */
    public final void launchDaouCard(final boolean cancel) {
        this.payType = 6;
        final Intent cardIntent = new Intent(this, DaouPayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "0400" : "0100");
        cardIntent.putExtra("tNo", SqlUtils.getPrefString(preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            cardIntent.putExtra("payAmt", String.valueOf(payAmt));
            cardIntent.putExtra("vatAmt", String.valueOf(vatInt));
            cardIntent.putExtra("allot", "00");
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            final String allot = this.getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            cardIntent.putExtra("payAmt", apprAmt);
            cardIntent.putExtra("vatAmt", "00");
            cardIntent.putExtra("isCancelNo", apprNo);
            // substring(0, 8) still needs at least 8 characters and throws before the launch
            // otherwise.
            cardIntent.putExtra("isCancelDate", apprDate.substring(0, 8));
            cardIntent.putExtra("allot", allot);
        }
        try {
            this.logAlert("cardLauncher(KocesCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendKocesCard: " + trace);
        }
    }

    /**
     * SPC variant with payType 9 and the S0/S1 codes also used by KOVAN, but with SpcPayment as
     * the target. Approval sends installmentCode as allot, and cancel cuts the date to yyMMdd.
     */
    public final void launchSpcCard(final boolean cancel) {
        this.payType = 9;
        final Intent cardIntent = new Intent(this, SpcPayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "S1" : "S0");
        cardIntent.putExtra("tNo", SqlUtils.getPrefString(preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            cardIntent.putExtra("payAmt", String.valueOf(payAmt));
            cardIntent.putExtra("vatAmt", String.valueOf(vatInt));
            // SPC receives the spinner's plan, and handleSpcResult lists installmentCode again in
            // its result.
            cardIntent.putExtra("allot", this.installmentCode);
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            final String allot = this.getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            cardIntent.putExtra("payAmt", apprAmt);
            cardIntent.putExtra("vatAmt", "0");
            cardIntent.putExtra("isCancelNo", apprNo);
            cardIntent.putExtra("isCancelDate", apprDate.substring(2, 8));
            cardIntent.putExtra("allot", allot);
        }
        try {
            this.logAlert("cardLauncher(JtnetCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendJtnetCard: " + trace);
        }
    }

    /**
     * JTNET variant with payType 8 and apprCode 1010 or 1050. Approval sends installmentCode, and
     * cancel keeps the first eight date characters.
     */
    public final void launchJtnetCard(final boolean cancel) {
        this.payType = 8;
        final Intent cardIntent = new Intent(this, JtnetPayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "1050" : "1010");
        cardIntent.putExtra("tNo", SqlUtils.getPrefString(preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            cardIntent.putExtra("payAmt", String.valueOf(payAmt));
            cardIntent.putExtra("vatAmt", String.valueOf(vatInt));
            // handleJtnetResult also lists installmentCode, so the plan should not change between
            // launch and reply.
            cardIntent.putExtra("allot", this.installmentCode);
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            final String allot = this.getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            cardIntent.putExtra("payAmt", apprAmt);
            cardIntent.putExtra("vatAmt", "0");
            cardIntent.putExtra("isCancelNo", apprNo);
            cardIntent.putExtra("isCancelDate", apprDate.substring(0, 8));
            cardIntent.putExtra("allot", allot);
        }
        try {
            this.logAlert("cardLauncher(JtnetCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendJtnetCard: " + trace);
        }
    }

    /**
     * KOCES variant with payType 5 and apprCode A10 or A20. On approval payAmt is the amount
     * without its VAT share, like KOVAN but unpadded: 30000 with a share of 2727 sends "27273" and
     * "2727". allot is fixed at "00". Cancel sends VAT "00" and a yyMMdd date.
     */
    public final void launchKocesCard(final boolean cancel) {
        this.payType = 5;
        final Intent cardIntent = new Intent(this, KocesPayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "A20" : "A10");
        cardIntent.putExtra("tNo", SqlUtils.getPrefString(preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            // Subtracting the share here means the terminal receives base and VAT separately;
            // handleKocesResult adds them back from the reply.
            cardIntent.putExtra("payAmt", String.valueOf(payAmt - vatInt));
            cardIntent.putExtra("vatAmt", String.valueOf(vatInt));
            cardIntent.putExtra("allot", "00");
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            final String allot = this.getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            cardIntent.putExtra("payAmt", apprAmt);
            cardIntent.putExtra("vatAmt", "00");
            cardIntent.putExtra("isCancelNo", apprNo);
            cardIntent.putExtra("isCancelDate", apprDate.substring(2, 8));
            cardIntent.putExtra("allot", allot);
        }
        try {
            this.logAlert("cardLauncher(KocesCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendKocesCard: " + trace);
        }
    }

    /**
     * NICE variant with payType 7 and the 0200/0420 codes also used by KSNET. Approval sends
     * installmentCode, and cancel keeps the first eight date characters and sends VAT "00".
     */
    public final void launchNiceCard(final boolean cancel) {
        this.payType = 7;
        final Intent cardIntent = new Intent(this, NicePayment.class);
        cardIntent.putExtra("type", "card");
        cardIntent.putExtra("apprCode", cancel ? "0420" : "0200");
        cardIntent.putExtra("tNo", SqlUtils.getPrefString(preferences, "sharedPreferences", "vanTrmnlNo", ""));
        if (!cancel) {
            final int payAmt = (int) Double.parseDouble(this.amountText);
            final double vat = this.vatAmount;
            final double vatShare = payAmt / this.totalAmount * vat;
            int roundedVat;
            try {
                roundedVat = AmountRounder.roundAmount(vatShare);
            } catch (Exception ex) {
                roundedVat = (int) vat;
            }
            final int vatInt = Integer.parseInt(String.valueOf(roundedVat));
            cardIntent.putExtra("payAmt", String.valueOf(payAmt));
            cardIntent.putExtra("vatAmt", String.valueOf(vatInt));
            cardIntent.putExtra("allot", this.installmentCode);
        } else {
            final String apprAmt = CommonUtil.getCardAuthExtra(this, "APPRAMT");
            final String apprNo = CommonUtil.getCardAuthExtra(this, "APPRNO");
            final String apprDate = CommonUtil.getCardAuthExtra(this, "APPRDT");
            final String allot = this.getIntent().getStringExtra("ALLOT");
            Intrinsics.checkNotNull(allot);
            cardIntent.putExtra("payAmt", apprAmt);
            cardIntent.putExtra("vatAmt", "00");
            cardIntent.putExtra("isCancelNo", apprNo);
            cardIntent.putExtra("isCancelDate", apprDate.substring(0, 8));
            cardIntent.putExtra("allot", allot);
        }
        try {
            this.logAlert("cardLauncher(NiceCard)");
            this.paymentLauncher.launch(cardIntent);
        } catch (Exception ex) {
            final String trace = SalesDataUtils.stackTraceToString(ex);
            this.logAlert(this.logTag + "-sendNiceCard: " + trace);
        }
    }

    /**
     * Turns a NICE reply, a ContentValues keyed strRecv01 to strRecv21, into the screen's result.
     * Approval needs status "success" and strRecv03 equal to "0000". On approval every present
     * field is logged, and a 19-entry list is built in the shared order, stored as a record and
     * returned with setResult. Otherwise the reply goes either to the 2305 branch or to an error
     * alert, and resultValues is cleared.
     */
    public final void handleNiceResult(final ContentValues contentValues, final String status, final boolean cancel) {
        final ArrayList resultValues = this.resultValues;
        final boolean success = Intrinsics.areEqual(status, "success");
        final AppUtils appUtils = repository;
        // containsKey comes first, so valueEquals is not reached for a reply without a response
        // code.
        if (success && contentValues.containsKey("strRecv03") && JsonValues.valueEquals(contentValues, "strRecv03", "0000")) {
            this.logAlert("niceResponseCard.RESULT_OK");
            String logText;
            // Each labelled line is added only for a key that is present, so a missing field
            // leaves no empty line in the log.
            if (contentValues.containsKey("strRecv01")) {
                logText = JsonValues.appendObject(contentValues.get("strRecv01"), "\n\uac70\ub798\uad6c\ubd84 : ");
            } else {
                logText = "";
            }
            if (contentValues.containsKey("strRecv02")) {
                logText = CommonUtil.concatThree(logText, "\n\uac70\ub798\uc720\ud615 : ", contentValues.get("strRecv02"));
            }
            if (contentValues.containsKey("strRecv03")) {
                logText = CommonUtil.concatThree(logText, "\n\uc751\ub2f5\ucf54\ub4dc : ", contentValues.get("strRecv03"));
            }
            if (contentValues.containsKey("strRecv04")) {
                logText = CommonUtil.concatThree(logText, "\n\uac70\ub798\uae08\uc561 : ", contentValues.get("strRecv04"));
            }
            if (contentValues.containsKey("strRecv05")) {
                logText = CommonUtil.concatThree(logText, "\n\ubd80\uac00\uc138 : ", contentValues.get("strRecv05"));
            }
            if (contentValues.containsKey("strRecv06")) {
                logText = CommonUtil.concatThree(logText, "\n\ubd09\uc0ac\ub8cc : ", contentValues.get("strRecv06"));
            }
            if (contentValues.containsKey("strRecv07")) {
                logText = CommonUtil.concatThree(logText, "\n\ud560\ubd80 : ", contentValues.get("strRecv07"));
            }
            if (contentValues.containsKey("strRecv08")) {
                logText = CommonUtil.concatThree(logText, "\n\uc2b9\uc778\ubc88\ud638 : ", contentValues.get("strRecv08"));
            }
            if (contentValues.containsKey("strRecv09")) {
                logText = CommonUtil.concatThree(logText, "\n\uc2b9\uc778\uc77c\uc790 : ", contentValues.get("strRecv09"));
            }
            if (contentValues.containsKey("strRecv10")) {
                logText = CommonUtil.concatThree(logText, "\n\ubc1c\uae09\uc0ac\ucf54\ub4dc : ", contentValues.get("strRecv10"));
            }
            if (contentValues.containsKey("strRecv11")) {
                logText = CommonUtil.concatThree(logText, "\n\ubc1c\uae09\uc0ac\uba85 : ", contentValues.get("strRecv11"));
            }
            if (contentValues.containsKey("strRecv12")) {
                logText = CommonUtil.concatThree(logText, "\n\ub9e4\uc785\uc0ac\ucf54\ub4dc : ", contentValues.get("strRecv12"));
            }
            if (contentValues.containsKey("strRecv13")) {
                logText = CommonUtil.concatThree(logText, "\n\ub9e4\uc785\uc0ac\uba85 : ", contentValues.get("strRecv13"));
            }
            if (contentValues.containsKey("strRecv14")) {
                logText = CommonUtil.concatThree(logText, "\n\uac00\ub9f9\uc810\ubc88\ud638 : ", contentValues.get("strRecv14"));
            }
            if (contentValues.containsKey("strRecv15")) {
                logText = CommonUtil.concatThree(logText, "\n\uc2b9\uc778CATID : ", contentValues.get("strRecv15"));
            }
            if (contentValues.containsKey("strRecv17")) {
                logText = CommonUtil.concatThree(logText, "\n\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", contentValues.get("strRecv17"));
            }
            if (contentValues.containsKey("strRecv18")) {
                logText = CommonUtil.concatThree(logText, "\n\uce74\ub4dcBIN : ", contentValues.get("strRecv18"));
            }
            if (contentValues.containsKey("strRecv20")) {
                logText = CommonUtil.concatThree(logText, "\n\uc804\ubb38\uad00\ub9ac\ubc88\ud638 : ", contentValues.get("strRecv20"));
            }
            // strRecv21 is appended only for this log call; logText itself is not updated with it.
            this.logAlert("\uce74\ub4dc[" + (cancel ? "\ucde8\uc18c" : "\uc2b9\uc778") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                    + (contentValues.containsKey("strRecv21")
                    ? CommonUtil.concatThree(logText, "\n\uac70\ub798\uc77c\ub828\ubc88\ud638 : ", contentValues.get("strRecv21")) : logText));
            // The entry order is fixed: 0 to 12 feed TerminalID, PermitNo, TranDate, TotalAmt,
            // Issuer, MerchantID, Buyer, CardNo, Msg, VAT, VanSel, Installment and Vankey. They
            // are followed by an empty slot, strRecv10, strRecv12, strRecv03, strRecv21 again and
            // "0", 19 in all. A missing key adds "" and keeps positions; only a throw inside a try
            // skips its entry and moves the rest up.
            final ArrayList list = new ArrayList();
            try {
                if (contentValues.containsKey("strRecv15")) {
                    list.add(contentValues.get("strRecv15").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv08")) {
                    list.add(contentValues.get("strRecv08").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            String tranDate;
            // A 12-character strRecv09 gets two characters from CommonUtil.getCodeSubstring in
            // front, giving 14; any other length is used as it is. This step has no try, and the
            // else branch calls toString on the value, so strRecv09 must be present.
            if (JsonValues.valueLength(contentValues, "strRecv09") == 12) {
                tranDate = CommonUtil.getCodeSubstring(0, 2, "substring(...)") + contentValues.get("strRecv09");
            } else {
                tranDate = contentValues.get("strRecv09").toString();
            }
            list.add(tranDate);
            try {
                if (contentValues.containsKey("strRecv04")) {
                    // strRecv04 is parsed as a double and truncated, so "30000.00" is listed as
                    // "30000". A non-numeric value throws inside the add, so no entry is added and
                    // later entries shift.
                    list.add(String.valueOf((int) Double.parseDouble(contentValues.get("strRecv04").toString())));
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv11")) {
                    list.add(contentValues.get("strRecv11").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv14")) {
                    list.add(contentValues.get("strRecv14").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv13")) {
                    list.add(contentValues.get("strRecv13").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv18")) {
                    list.add(contentValues.get("strRecv18").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv17")) {
                    list.add(contentValues.get("strRecv17").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv05")) {
                    // VAT is truncated the same way as the amount, from the reply's strRecv05
                    // rather than the screen's computed share.
                    list.add(String.valueOf((int) Double.parseDouble(contentValues.get("strRecv05").toString())));
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            // Entry 10, the VAN name, becomes the VanSel column.
            list.add("NICE");
            try {
                if (contentValues.containsKey("strRecv07")) {
                    list.add(contentValues.get("strRecv07").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv21")) {
                    list.add(contentValues.get("strRecv21").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            // Entry 13 stays empty for NICE; other handlers also leave that slot empty.
            list.add("");
            try {
                if (contentValues.containsKey("strRecv10")) {
                    list.add(contentValues.get("strRecv10").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv12")) {
                    list.add(contentValues.get("strRecv12").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv03")) {
                    list.add(contentValues.get("strRecv03").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            try {
                if (contentValues.containsKey("strRecv21")) {
                    list.add(contentValues.get("strRecv21").toString());
                } else {
                    list.add("");
                }
            } catch (Exception ex) {}
            // The trailing "0" is entry 18, the last of the 19.
            list.add("0");
            final ContentValues carValue = new ContentValues();
            carValue.put("PayType", "CARD");
            // Each putTrimmedAndGet call receives the current entry, the key to store it under and
            // the index of the next entry, starting from entry 0. The value the index-12 call
            // returns is put under Vankey. Entries past 12 are not stored in the record, but stay
            // in the list returned to the caller.
            Object next = list.get(0);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TerminalID", list, 1);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "PermitNo", list, 2);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TranDate", list, 3);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TotalAmt", list, 4);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Issuer", list, 5);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "MerchantID", list, 6);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Buyer", list, 7);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "CardNo", list, 8);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Msg", list, 9);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VAT", list, 10);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VanSel", list, 11);
            carValue.put("Vankey", (String) JsonValues.putTrimmedAndGet((String) next, carValue, "Installment", list, 12));
            // Key ties the record to this screen's transactionKey, stamped in onCreate.
            carValue.put("Key", this.transactionKey);
            resultValues.add(carValue);
            final Intent data = new Intent();
            // The caller gets the entered amount as numbertext and the whole list, all 19 entries,
            // as data.
            data.putExtra("numbertext", this.amountText);
            data.putExtra("data", list);
            if (!cancel) {
                // The caller may pick the result code with a resultCode extra; 2300 is used for
                // approval and 2302 for cancel when it is absent.
                this.setResult(getIntent().getIntExtra("resultCode", 2300), data);
                this.dismissOverlay();
                this.playZoomOutAnimation();
            } else {
                this.setResult(getIntent().getIntExtra("resultCode", 2302), data);
                this.dismissOverlay();
                // A successful cancel also shows the cancelDoneText alert with id 9999 before the
                // close animation.
                CustomActivity.showTimeoutAlert(this, 9999, appUtils.cancelDoneText(), 0L, false, 28);
                this.playZoomOutAnimation();
            }
        } else {
            // Status "fail" short-circuits into the else branch below. Any other status reads
            // strRecv17 with no containsKey check, so it must be present. If its trimmed text
            // equals the fixed escaped string, the reply also takes that else branch.
            if (!Intrinsics.areEqual(status, "fail") && !Intrinsics.areEqual(
                    StringsKt.trim(contentValues.get("strRecv17").toString()).toString(), "\uae30\ucde8\uc18c\ub41c\uac70\ub798")) {
                this.logAlert("niceResponseCard.RESULT_CANCELED / ERROR");
                this.dismissOverlay();
                final String defaultError = appUtils.defaultErrorText();
                // The error text is the bracketed code and then the message. A missing or empty
                // strRecv03 shows -99, and a missing or empty strRecv17 falls back to
                // defaultErrorText.
                final String errorText = JsonValues.buildFour("[",
                        contentValues.containsKey("strRecv03") && JsonValues.valueLength(contentValues, "strRecv03") > 0
                                ? contentValues.get("strRecv03").toString() : "-99", "]: ",
                        StringsKt.trim(contentValues.containsKey("strRecv17") && JsonValues.valueLength(contentValues, "strRecv17") > 0
                                ? contentValues.get("strRecv17").toString() : defaultError).toString());
                this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + errorText);
                // Only an alert is shown here; there is no setResult, so any result set earlier
                // stands.
                CustomActivity.showTimeoutAlert(this, 8723, errorText, 0L, false, 28);
            } else {
                this.logAlert("niceResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                // 2305 is set with an empty intent, ignoring the resultCode extra, and the alert
                // stays up for 8000 ms.
                this.setResult(2305, new Intent());
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8722, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                this.playZoomOutAnimation();
            }
            // Any non-approval drops every record in resultValues, not only this attempt's.
            resultValues.clear();
        }
        try {
            // Every path pauses the calling thread for 200 ms before returning; an interrupt only
            // prints its trace.
            Thread.sleep(200L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    /**
     * Parses a SMARTRO reply, a JSON string in the intent's result extra. Approval is decided by
     * status alone, with no response-code test. The fields are logged, issuer and acquirer info
     * are split into a 4-character code and a name, and a 19-entry list with VAN name SMARTRO and
     * installment "00" is stored and returned. Status "fail" takes the 2305 branch; anything else
     * shows service-result and service-description.
     */
    public final void handleSmartroResult(final Intent intent, final boolean cancel, final String status) {
        try {
            final String resultText = intent.getStringExtra("result");
            // A missing result extra fails checkNotNull, and malformed text makes new JSONObject
            // throw; the outer catch rethrows either one unchanged.
            Intrinsics.checkNotNull(resultText);
            final JSONObject smartroResult = new JSONObject(resultText);
            final boolean success = Intrinsics.areEqual(status, "success");
            final ArrayList resultValues = this.resultValues;
            if (success) {
                String logText = StringFormatter.prefix("\uc751\ub2f5\ucf54\ub4dc : ", smartroResult.getString("response-code"));
                logText = StringFormatter.concat(logText, "\uce74\ub4dc\ubc88\ud638 : ", smartroResult.getString("card-no"));
                logText = StringFormatter.concat(logText, "\uc2b9\uc778\uae08\uc561 : ", smartroResult.getString("total-amount"));
                logText = StringFormatter.concat(logText, "\uc2b9\uc778\uc138\uae08 : ", smartroResult.getString("surtax"));
                logText = StringFormatter.concat(logText, "\uc2b9\uc778\uc77c\uc790 : ", smartroResult.getString("approval-date"));
                logText = StringFormatter.concat(logText, "\uc2b9\uc778\ubc88\ud638 : ", smartroResult.getString("approval-no"));
                logText = StringFormatter.concat(logText, "\ub2e8\ub9d0\uae30\ubc88\ud638 : ", smartroResult.getString("cat-id"));
                logText = StringFormatter.concat(logText, "\uac00\ub9f9\uc810\ubc88\ud638 : ", smartroResult.getString("merchant-no"));
                // issuer-info must hold at least 4 characters: the first four are the issuer code
                // and the rest the name, so a 10-character value splits 4 and 6. acquire-info is
                // split the same way.
                final String issuerCode = smartroResult.getString("issuer-info").substring(0, 4);
                logText = SqlUtils.checkedConcat(issuerCode, "substring(...)", logText, "\ubc1c\uae09\uc0ac\ucf54\ub4dc : ", issuerCode);
                logText = StringFormatter.concat(logText, "\ubc1c\uae09\uc0ac\uba85 : ", smartroResult.getString("issuer-info").substring(4));
                final String acquirerCode = smartroResult.getString("acquire-info").substring(0, 4);
                logText = SqlUtils.checkedConcat(acquirerCode, "substring(...)", logText, "\ub9e4\uc785\uc0ac\ucf54\ub4dc : ", acquirerCode);
                logText = StringFormatter.concat(logText, "\ub9e4\uc785\uc0ac\uba85 : ", smartroResult.getString("acquire-info").substring(4));
                logText = StringFormatter.concat(logText, "\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", smartroResult.getString("display-msg"));
                if (smartroResult.has("unique-no")) {
                    logText = StringFormatter.concat(logText, "\uac70\ub798\uace0\uc720\ubc88\ud638 : ", smartroResult.getString("unique-no"));
                }
                // van-tran-seq is optional; when it is absent, entry 12, which feeds Vankey, is
                // "".
                final boolean hasVanTranSeq = smartroResult.has("van-tran-seq");
                String vanTranSeq = "";
                if (hasVanTranSeq) {
                    logText = StringFormatter.concat(logText, "VAN\uc2b9\uc778\uc77c\ub828\ubc88\ud638 : ", smartroResult.getString("van-tran-seq"));
                    vanTranSeq = smartroResult.getString("van-tran-seq");
                }
                this.logAlert("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + logText);
                final ArrayList resultData = new ArrayList();
                resultData.add(smartroResult.getString("cat-id"));
                resultData.add(smartroResult.getString("approval-no"));
                // The date entry joins two characters from CommonUtil.getCodeSubstring with
                // approval-date and approval-time.
                resultData.add(CommonUtil.getCodeSubstring(0, 2, "substring(...)") + smartroResult.getString("approval-date")
                        + smartroResult.getString("approval-time"));
                resultData.add(smartroResult.getString("total-amount"));
                resultData.add(smartroResult.getString("issuer-info").substring(4));
                resultData.add(smartroResult.getString("merchant-no"));
                resultData.add(smartroResult.getString("acquire-info").substring(4));
                resultData.add(smartroResult.getString("card-no"));
                resultData.add(smartroResult.getString("display-msg"));
                resultData.add(smartroResult.getString("surtax"));
                resultData.add("SMARTRO");
                // The installment entry is fixed at "00", matching the "0" allot the launcher
                // sends.
                resultData.add("00");
                resultData.add(vanTranSeq);
                resultData.add("");
                resultData.add(smartroResult.getString("issuer-info").substring(0, 4));
                resultData.add(smartroResult.getString("acquire-info").substring(0, 4));
                // Entry 16 holds service-result where other handlers put the response code.
                resultData.add(smartroResult.getString("service-result"));
                resultData.add("");
                resultData.add("0");
                final ContentValues contentval = new ContentValues();
                contentval.put("PayType", "CARD");
                Object next = resultData.get(0);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "TerminalID", resultData, 1);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "PermitNo", resultData, 2);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "TranDate", resultData, 3);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "TotalAmt", resultData, 4);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "Issuer", resultData, 5);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "MerchantID", resultData, 6);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "Buyer", resultData, 7);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "CardNo", resultData, 8);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "Msg", resultData, 9);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "VAT", resultData, 10);
                next = JsonValues.putTrimmedAndGet((String) next, contentval, "VanSel", resultData, 11);
                contentval.put("Vankey", (String) JsonValues.putTrimmedAndGet((String) next, contentval, "Installment", resultData, 12));
                contentval.put("Key", this.transactionKey);
                resultValues.add(contentval);
                final Intent data = new Intent();
                data.putExtra("numbertext", this.amountText);
                data.putExtra("data", resultData);
                if (!cancel) {
                    this.setResult(getIntent().getIntExtra("resultCode", 2300), data);
                    this.dismissOverlay();
                    this.playZoomOutAnimation();
                } else {
                    this.setResult(getIntent().getIntExtra("resultCode", 2302), data);
                    this.dismissOverlay();
                    CustomActivity.showTimeoutAlert(this, 9999, repository.cancelDoneText(), 0L, false, 28);
                    this.playZoomOutAnimation();
                }
            } else {
                // With a non-success status, "fail" takes the 2305 branch and every other status
                // shows the service error text.
                if (Intrinsics.areEqual(status, "fail")) {
                    this.logAlert("SmartroResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                    this.setResult(2305, new Intent());
                    this.dismissOverlay();
                    CustomActivity.showTimeoutAlert(this, 8752, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                    this.playZoomOutAnimation();
                } else {
                    this.dismissOverlay();
                    final String errorText = JsonValues.buildFour("[", smartroResult.getString("service-result"), "]: ",
                            smartroResult.getString("service-description"));
                    this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                            + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + errorText);
                    CustomActivity.showTimeoutAlert(this, 8753, errorText, 0L, false, 28);
                }
                resultValues.clear();
            }
            try {
                Thread.sleep(200L);
            } catch (InterruptedException interruptedException) {
                interruptedException.printStackTrace();
            }
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    /**
     * Reads an SPC reply: a numeric result code plus a fixed-layout response string. With status
     * "success" and resultCode above zero, fields are cut from the response by position and
     * logged. Response code "0000" builds the 19-entry list and result; 8004 with one of two fixed
     * messages takes the 2305 branch; other codes show an alert. The listed amount and VAT are
     * this screen's own values, not fields of the reply.
     */
    public final void handleSpcResult(final int resultCode, final String response, final String status, final boolean cancel) {
        // The truncated entered amount is rebuilt here, so the VAT share uses the same formula and
        // fallback the launcher used.
        final String payAmtText = String.valueOf((int) Double.parseDouble(this.amountText));
        final double payAmt = Double.parseDouble(payAmtText);
        final double vat = this.vatAmount;
        final double vatShare = payAmt / this.totalAmount * vat;
        int roundedVat;
        try {
            roundedVat = AmountRounder.roundAmount(vatShare);
        } catch (Exception ex) {
            roundedVat = (int) vat;
        }
        final String vatText = String.valueOf(roundedVat);
        DebugLog.trace();
        if (Intrinsics.areEqual(status, "success")) {
            // A non-positive resultCode skips parsing and reports the raw code and response
            // instead.
            if (resultCode > 0) {
                String logText = "";
                // Each slice has its own try, so a short response leaves the later fields ""
                // instead of aborting. The pairs passed to SalesDataUtils.substringOf run end to
                // end: (0,2), (2,12), (12,16), (16,18) and so on up to (209,241).
                try {
                    logText = "\n\uac70\ub798\uad6c\ubd84 : " + StringsKt.trim(SalesDataUtils.substringOf(0, 2, response)).toString();
                } catch (Exception ex) {}
                String terminalNo = "";
                try {
                    terminalNo = StringsKt.trim(SalesDataUtils.substringOf(2, 12, response)).toString();
                    logText = logText + "\n\ub2e8\ub9d0\uae30\ubc88\ud638 : " + terminalNo;
                } catch (Exception ex) {}
                String responseCode = "";
                try {
                    responseCode = StringsKt.trim(SalesDataUtils.substringOf(12, 16, response)).toString();
                    logText = logText + "\n\uc751\ub2f5\ucf54\ub4dc : " + responseCode;
                } catch (Exception ex) {}
                try {
                    final String posEntryMode = StringsKt.trim(SalesDataUtils.substringOf(16, 18, response)).toString();
                    logText = logText + "\nPos Entry Mode : " + posEntryMode;
                } catch (Exception ex) {}
                String cardNo = "";
                try {
                    cardNo = StringsKt.trim(SalesDataUtils.substringOf(18, 38, response)).toString();
                    logText = logText + "\n\uce74\ub4dc\ubc88\ud638 : " + cardNo;
                } catch (Exception ex) {}
                String approvalDate = "";
                try {
                    approvalDate = StringsKt.trim(SalesDataUtils.substringOf(38, 48, response)).toString();
                    logText = logText + "\n\uc2b9\uc778\uc77c\uc790 : " + approvalDate;
                } catch (Exception ex) {}
                String approvalNo = "";
                try {
                    approvalNo = StringsKt.trim(SalesDataUtils.substringOf(48, 60, response)).toString();
                    logText = logText + "\n\uc2b9\uc778\ubc88\ud638 : " + approvalNo;
                } catch (Exception ex) {}
                String issuerName = "";
                try {
                    issuerName = StringsKt.trim(SalesDataUtils.substringOf(60, 76, response)).toString();
                    logText = logText + "\n\ubc1c\uae09\uc0ac\uba85 : " + issuerName;
                } catch (Exception ex) {}
                String issuerCode = "";
                try {
                    issuerCode = StringsKt.trim(SalesDataUtils.substringOf(76, 78, response)).toString();
                    logText = logText + "\n\ubc1c\uae09\uc0ac\ucf54\ub4dc : " + issuerCode;
                } catch (Exception ex) {}
                String acquirerName = "";
                try {
                    acquirerName = StringsKt.trim(SalesDataUtils.substringOf(78, 94, response)).toString();
                    logText = logText + "\n\ub9e4\uc785\uc0ac\uba85 : " + acquirerName;
                } catch (Exception ex) {}
                String acquirerCode = "";
                try {
                    acquirerCode = StringsKt.trim(SalesDataUtils.substringOf(94, 96, response)).toString();
                    logText = logText + "\n\ub9e4\uc785\uc0ac\ucf54\ub4dc : " + acquirerCode;
                } catch (Exception ex) {}
                String merchantNo = "";
                try {
                    merchantNo = StringsKt.trim(SalesDataUtils.substringOf(96, 111, response)).toString();
                    logText = logText + "\n\uac00\ub9f9\uc810\ubc88\ud638 : " + merchantNo;
                } catch (Exception ex) {}
                try {
                    final String sendType = StringsKt.trim(SalesDataUtils.substringOf(111, 113, response)).toString();
                    logText = logText + "\n\uc804\uc1a1\uad6c\ubd84: " + sendType;
                } catch (Exception ex) {}
                String message1 = "";
                try {
                    message1 = StringsKt.trim(SalesDataUtils.substringOf(113, 145, response)).toString();
                    logText = logText + "\n\uba54\uc2dc\uc9c01: " + message1;
                } catch (Exception ex) {}
                String message2 = "";
                try {
                    message2 = StringsKt.trim(SalesDataUtils.substringOf(145, 177, response)).toString();
                    logText = logText + "\n\uba54\uc2dc\uc9c02: " + message2;
                } catch (Exception ex) {}
                try {
                    final String message3 = StringsKt.trim(SalesDataUtils.substringOf(177, 209, response)).toString();
                    logText = logText + "\n\uba54\uc2dc\uc9c03: " + message3;
                } catch (Exception ex) {}
                try {
                    final String message4 = StringsKt.trim(SalesDataUtils.substringOf(209, 241, response)).toString();
                    logText = logText + "\n\uba54\uc2dc\uc9c04: " + message4;
                } catch (Exception ex) {}
                try {
                    logText = logText + "\nReserved: " + StringsKt.trim(SalesDataUtils.substringOf(209, 241, response)).toString();
                } catch (Exception ex) {}
                this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                        + logText);
                // Only the exact trimmed text "0000" counts as approval.
                if (Intrinsics.areEqual(responseCode, "0000")) {
                    final ArrayList list = new ArrayList();
                    // Plain adds cannot throw, so these tries never skip an entry. The one
                    // exception is the date entry, whose substring on DateProvider.currentDate()
                    // can throw.
                    try { list.add(terminalNo); } catch (Exception ex) {}
                    try { list.add(approvalNo); } catch (Exception ex) {}
                    try {
                        // TranDate is the first two characters of DateProvider.currentDate() plus
                        // the trimmed (38,48) slice: 12 characters when that slice is full.
                        final String century = DateProvider.currentDate().substring(0, 2);
                        list.add(century + approvalDate);
                    } catch (Exception ex) {}
                    // TotalAmt is the screen's entered amount, not a field of the reply.
                    try { list.add(payAmtText); } catch (Exception ex) {}
                    try { list.add(issuerName); } catch (Exception ex) {}
                    try { list.add(merchantNo); } catch (Exception ex) {}
                    try { list.add(acquirerName); } catch (Exception ex) {}
                    try { list.add(cardNo); } catch (Exception ex) {}
                    try { list.add(message1); } catch (Exception ex) {}
                    // VAT is the screen's computed share, and installmentCode is listed at entry
                    // 11.
                    try { list.add(vatText); } catch (Exception ex) {}
                    try { list.add("SPC"); } catch (Exception ex) {}
                    try { list.add(this.installmentCode); } catch (Exception ex) {}
                    try { list.add(""); } catch (Exception ex) {}
                    try { list.add(message2); } catch (Exception ex) {}
                    try { list.add(issuerCode); } catch (Exception ex) {}
                    try { list.add(acquirerCode); } catch (Exception ex) {}
                    try { list.add(responseCode); } catch (Exception ex) {}
                    try { list.add(""); } catch (Exception ex) {}
                    try { list.add("0"); } catch (Exception ex) {}
                    // The record starts from SqlUtils.contentValuesOf with PayType and CARD, where
                    // the other handlers put them by hand.
                    final ContentValues carValue = SqlUtils.contentValuesOf("PayType", "CARD");
                    Object next = list.get(0);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "TerminalID", list, 1);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "PermitNo", list, 2);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "TranDate", list, 3);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "TotalAmt", list, 4);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "Issuer", list, 5);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "MerchantID", list, 6);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "Buyer", list, 7);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "CardNo", list, 8);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "Msg", list, 9);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "VAT", list, 10);
                    next = JsonValues.putTrimmedAndGet((String) next, carValue, "VanSel", list, 11);
                    carValue.put("Vankey", (String) JsonValues.putTrimmedAndGet((String) next, carValue, "Installment", list, 12));
                    carValue.put("Key", this.transactionKey);
                    this.resultValues.add(carValue);
                    final Intent data = new Intent();
                    data.putExtra("numbertext", this.amountText);
                    data.putExtra("data", list);
                    if (!cancel) {
                        this.setResult(getIntent().getIntExtra("resultCode", 2300), data);
                        this.dismissOverlay();
                        this.playZoomOutAnimation();
                    } else {
                        this.setResult(getIntent().getIntExtra("resultCode", 2302), data);
                        this.dismissOverlay();
                        CustomActivity.showTimeoutAlert(this, 9999, repository.cancelDoneText(), 0L, false, 28);
                        this.playZoomOutAnimation();
                    }
                } else {
                    // errorLog is written only to the log; the alert below shows a shorter code
                    // and message text.
                    final String errorLog = JsonValues.buildFive(StringFormatter.concat(logText, "\uc751\ub2f5\ucf54\ub4dc : ", responseCode),
                            "\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", message1, "-", message2);
                    // Response 8004 takes the 2305 branch only when message1 or message2 equals
                    // one of two fixed escaped strings; otherwise it is handled as an ordinary
                    // failure.
                    if (Intrinsics.areEqual(responseCode, "8004") && (Intrinsics.areEqual(message1, "\ucde8\uc18c\uac70\uc808")
                            || Intrinsics.areEqual(message2, "\uc774\ubbf8\ucde8\uc18c\ub41c\uac70\ub798"))) {
                        this.logAlert("spcResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                        this.setResult(2305, new Intent());
                        this.dismissOverlay();
                        CustomActivity.showTimeoutAlert(this, 8752, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                        this.playZoomOutAnimation();
                    } else {
                        this.logAlert("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + errorLog);
                        // Only the alert is shown on this path: no setResult and no change to
                        // resultValues.
                        CustomActivity.showTimeoutAlert(this, 8753,
                                LogUtil.appendFour(new StringBuilder("[").append(responseCode), "] : ", message1, "-", message2),
                                0L, false, 28);
                    }
                }
            } else {
                this.logAlert("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): "
                        + StringFormatter.concat(LogUtil.withNumber("\uc751\ub2f5\ucf54\ub4dc : ", resultCode),
                        "\uc751\ub2f5\uba54\uc2dc\uc9c0 : ", response));
                CustomActivity.showTimeoutAlert(this, 8753,
                        StringFormatter.build(new StringBuilder("[").append(resultCode), "] : ", response), 0L, false, 28);
            }
        } else if (Intrinsics.areEqual(status, "fail")) {
            this.logAlert("spcResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
            this.setResult(2305, new Intent());
            this.dismissOverlay();
            CustomActivity.showTimeoutAlert(this, 8752, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
            this.playZoomOutAnimation();
        } else {
            // Any other status only logs and removes the overlay; no alert and no result are set.
            this.logAlert("spcResponseCard.RESULT_CANCELED / ERROR");
            this.dismissOverlay();
        }
    }

    /**
     * Reads a DAOU reply held in a ReplyFrame of byte-array fields. Approval needs status
     * "success" and a response code that decodes to exactly "0000". The labelled block handled
     * lets that branch skip the failure handling with break. Fields are decoded as EUC-KR, logged
     * and listed in the shared order, with VAT from this screen, VAN DAOU and installment "00".
     */
    public final void handleDaouResult(final ReplyFrame msg, final boolean cancel, final String status) {
        final double payAmt = Double.parseDouble(String.valueOf((int) Double.parseDouble(this.amountText)));
        final double vat = this.vatAmount;
        final double vatShare = payAmt / this.totalAmount * vat;
        int roundedVat;
        try {
            roundedVat = AmountRounder.roundAmount(vatShare);
        } catch (Exception ex) {
            roundedVat = (int) vat;
        }
        final String vatText = String.valueOf(roundedVat);
        final boolean success = Intrinsics.areEqual(status, "success");
        final ArrayList resultValues = this.resultValues;
        // Every branch that does not break out of handled falls into the fail and error handling
        // below. That includes a success status with an empty or non-0000 code.
        handled: {
            if (success) {
                final byte[] codeBytes = (byte[]) msg.responseCode;
                final Charset defaultCharset = Charsets.UTF_8;
                // The code is decoded as UTF-8 for these two checks but as EUC-KR for its list
                // entry below; ASCII digits give the same text either way.
                if (new String(codeBytes, defaultCharset).length() > 0) {
                    final byte[] responseCode = (byte[]) msg.responseCode;
                    if (new String(responseCode, defaultCharset).equals("0000")) {
                        final ArrayList list = new ArrayList();
                        String logText;
                        // If terminalNo cannot be decoded, logText restarts empty and the break
                        // skips its list entry, so every later entry moves up one place.
                        terminal: {
                            String terminalNo;
                            try {
                                terminalNo = new String((byte[]) msg.terminalNo, Charset.forName("euc-kr"));
                                logText = "\n\ub2e8\ub9d0\uae30\ubc88\ud638: ".concat(terminalNo);
                            } catch (Exception ex) {
                                logText = "";
                                break terminal;
                            }
                            try {
                                list.add(StringsKt.trim(terminalNo).toString());
                            } catch (Exception ex) {}
                        }
                        try {
                            final String approvalNo = new String((byte[]) msg.approvalNo, Charset.forName("euc-kr"));
                            logText = logText + "\n\uc2b9\uc778\ubc88\ud638: " + approvalNo;
                            list.add(StringsKt.trim(approvalNo).toString());
                        } catch (Exception ex) {}
                        try {
                            // The date-time is listed exactly as decoded, without the
                            // two-character prefix other handlers add.
                            final String tranDateTime = new String((byte[]) msg.tranDateTime, Charset.forName("euc-kr"));
                            logText = logText + "\n\uac70\ub798\uc77c\uc2dc: " + tranDateTime;
                            list.add(tranDateTime);
                        } catch (Exception ex) {}
                        try {
                            final String approvalAmount = new String((byte[]) msg.approvalAmount, Charset.forName("euc-kr"));
                            logText = logText + "\n\uc2b9\uc778\uae08\uc561: " + approvalAmount;
                            list.add(approvalAmount);
                        } catch (Exception ex) {}
                        try {
                            final String issuerInfo = new String((byte[]) msg.issuerInfo, Charset.forName("euc-kr"));
                            logText = logText + "\n\ubc1c\uae09\uc0ac\uc815\ubcf4: " + issuerInfo;
                            // The first three characters of issuerInfo are dropped and the rest
                            // trimmed for the issuer name; acquirer info below drops four.
                            list.add(StringsKt.trim(issuerInfo.substring(3)).toString());
                        } catch (Exception ex) {}
                        try {
                            final String merchantNo = new String((byte[]) msg.merchantNo, Charset.forName("euc-kr"));
                            logText = logText + "\n\uac00\ub9f9\uc810\ubc88\ud638: " + merchantNo;
                            list.add(merchantNo);
                        } catch (Exception ex) {}
                        try {
                            final String acquirerInfo = new String((byte[]) msg.acquirerInfo, Charset.forName("euc-kr"));
                            logText = logText + "\n\ub9e4\uc785\uc0ac\uc815\ubcf4: " + acquirerInfo;
                            list.add(StringsKt.trim(acquirerInfo.substring(4)).toString());
                        } catch (Exception ex) {}
                        try {
                            final String cardNo = new String((byte[]) msg.cardNo, Charset.forName("euc-kr"));
                            logText = logText + "\n\uce74\ub4dc\ubc88\ud638: " + cardNo;
                            list.add(StringsKt.trim(cardNo).toString());
                        } catch (Exception ex) {}
                        try {
                            final String displayMessage = new String((byte[]) msg.displayMessage, Charset.forName("euc-kr"));
                            logText = logText + "\n\ud654\uba74\uba54\uc2dc\uc9c0: " + displayMessage;
                            String shortMessage;
                            try {
                                // U+001E characters are removed, and the trimmed message is cut to
                                // at most 30 characters. A shorter message is kept whole.
                                final Pattern pattern = Pattern.compile("\u001e");
                                final String cleaned = pattern.matcher(displayMessage).replaceAll("");
                                final String trimmed = StringsKt.trim(cleaned).toString();
                                shortMessage = trimmed.substring(0, Math.min(30, trimmed.length()));
                            } catch (Exception ex) {
                                shortMessage = "";
                            }
                            list.add(shortMessage);
                        } catch (Exception ex) {}
                        try {
                            // Entry 9 is the screen's own VAT share, not a field of the frame.
                            logText = logText + "\n\ubd80\uac00\uc138: " + vatText;
                            list.add(vatText);
                        } catch (Exception ex) {}
                        try {
                            logText = logText + "\nVAN: DAOU";
                            list.add("DAOU");
                        } catch (Exception ex) {}
                        try {
                            logText = logText + "\n\ud560\ubd80\uac1c\uc6d4: 00";
                            list.add("00");
                        } catch (Exception ex) {}
                        // Entry 12, the unique number, becomes Vankey; the print message after it
                        // is entry 13.
                        try {
                            final String tranUniqueNo = new String((byte[]) msg.tranUniqueNo, Charset.forName("euc-kr"));
                            logText = logText + "\n\uac70\ub798\uace0\uc720\ubc88\ud638: " + tranUniqueNo;
                            list.add(StringsKt.trim(tranUniqueNo).toString());
                        } catch (Exception ex) {}
                        try {
                            final String printMessage = new String((byte[]) msg.printMessage, Charset.forName("euc-kr"));
                            logText = logText + "\n\ucd9c\ub825\uba54\uc2dc\uc9c0: " + StringsKt.trim(printMessage).toString();
                            list.add(printMessage);
                        } catch (Exception ex) {}
                        // Entries 14 and 15 are empty for DAOU, so the issuer and acquirer code
                        // slots hold "".
                        try {
                            logText = logText + "\n\ubc1c\uae09\uc0ac\ucf54\ub4dc: ";
                            list.add("");
                        } catch (Exception ex) {}
                        try {
                            logText = logText + "\n\ubc1c\uae09\uc0ac\ucf54\ub4dc: ";
                            list.add("");
                        } catch (Exception ex) {}
                        // Entry 16 is the response code decoded again, this time as EUC-KR.
                        try {
                            final String responseText = new String(responseCode, Charset.forName("euc-kr"));
                            logText = logText + "\n\uc751\ub2f5\ucf54\ub4dc: " + responseText;
                            list.add(responseText);
                        } catch (Exception ex) {}
                        try {
                            logText = logText + "\n\uac70\ub798\uc77c\ub828\ubc88\ud638: ";
                            list.add("");
                        } catch (Exception ex) {}
                        try {
                            logText = logText + "\n\uba74\uc138\uae08\uc561 : 0";
                            list.add("0");
                        } catch (Exception ex) {}
                        this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                                + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + logText);
                        final ContentValues contentval = new ContentValues();
                        contentval.put("PayType", "CARD");
                        // The same chaining as in handleNiceResult turns entries 0 to 12 into the
                        // record.
                        Object next = list.get(0);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "TerminalID", list, 1);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "PermitNo", list, 2);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "TranDate", list, 3);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "TotalAmt", list, 4);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "Issuer", list, 5);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "MerchantID", list, 6);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "Buyer", list, 7);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "CardNo", list, 8);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "Msg", list, 9);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "VAT", list, 10);
                        next = JsonValues.putTrimmedAndGet((String) next, contentval, "VanSel", list, 11);
                        contentval.put("Vankey", (String) JsonValues.putTrimmedAndGet((String) next, contentval, "Installment", list, 12));
                        contentval.put("Key", this.transactionKey);
                        resultValues.add(contentval);
                        final Intent data = new Intent();
                        data.putExtra("numbertext", this.amountText);
                        data.putExtra("data", list);
                        if (!cancel) {
                            this.setResult(getIntent().getIntExtra("resultCode", 2300), data);
                            this.dismissOverlay();
                            this.playZoomOutAnimation();
                            // break handled skips both the failure handling and
                            // resultValues.clear, and goes straight to the pause.
                            break handled;
                        }
                        this.setResult(getIntent().getIntExtra("resultCode", 2302), data);
                        this.dismissOverlay();
                        CustomActivity.showTimeoutAlert(this, 9999, repository.cancelDoneText(), 0L, false, 28);
                        this.playZoomOutAnimation();
                        break handled;
                    }
                }
            }
            // Reached on every non-approval, including a success status whose response code is not
            // "0000"; only status "fail" takes the 2305 branch.
            if (Intrinsics.areEqual(status, "fail")) {
                this.logAlert("daouResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                this.setResult(2305, new Intent());
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8728, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                this.playZoomOutAnimation();
            } else {
                this.dismissOverlay();
                // The error text pairs the frame's statusCode with its displayMessage, both
                // decoded as EUC-KR.
                final String errorText = "[" + new String((byte[]) msg.statusCode, Charset.forName("euc-kr")) + "]: "
                        + new String((byte[]) msg.displayMessage, Charset.forName("euc-kr"));
                this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + errorText);
                CustomActivity.showTimeoutAlert(this, 8729, errorText, 0L, false, 28);
            }
            // Reached by every failure route, "fail" included.
            resultValues.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    /**
     * Reads a JTNET reply, a single fixed-layout string. Status "success" logs each field, read
     * with c_2.j at fixed number pairs, and builds a 19-entry list with this screen's amount and
     * VAT, VAN JTNET and installmentCode. The record is filled with explicit puts: entries 0 to 11
     * trimmed into TerminalID through Installment, and entry 12 untrimmed into Vankey. Status
     * "fail" takes the 2305 branch; anything else only removes the overlay.
     */
    public final void handleJtnetResult(final String response, final String status, final boolean cancel) {
        final String payAmtText = String.valueOf((int) Double.parseDouble(this.amountText));
        final double payAmt = Double.parseDouble(payAmtText);
        final double vat = this.vatAmount;
        final double vatShare = payAmt / this.totalAmount * vat;
        int roundedVat;
        try {
            roundedVat = AmountRounder.roundAmount(vatShare);
        } catch (Exception ex) {
            roundedVat = (int) vat;
        }
        final String vatText = String.valueOf(roundedVat);
        if (Intrinsics.areEqual(status, "success")) {
            String logText = "";
            // Each log field has its own empty catch, so one failure drops only that line from the
            // log.
            try {
                logText = "\n\uc804\ubb38\uc885\ub958 : " + com.bumptech.glide.c_2.j(5, 4, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ub2e8\ub9d0\uae30\ubc88\ud638: " + com.bumptech.glide.c_2.j(9, 10, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uc804\ubb38\uad00\ub9ac\ubc88\ud638: " + com.bumptech.glide.c_2.j(19, 12, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\nS/W \ubc84\uc804: " + com.bumptech.glide.c_2.j(31, 10, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\nH/W \uc2dc\ub9ac\uc5bc\ubc88\ud638(\ub9ac\ub354\uae30): "
                        + com.bumptech.glide.c_2.j(41, 10, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\nKTC\uc778\uc99d\ubc88\ud638: " + com.bumptech.glide.c_2.j(51, 32, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uc804\ubb38 \uc804\uc1a1 \uc77c\uc790: " + com.bumptech.glide.c_2.j(83, 12, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\nFILLER: " + com.bumptech.glide.c_2.j(95, 5, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ud328\ud0b7\ud0c0\uc785: " + com.bumptech.glide.c_2.j(100, 1, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uc751\ub2f5\ucf54\ub4dc: " + com.bumptech.glide.c_2.j(101, 4, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uc751\ub2f5\uba54\uc2dc\uc9c0: " + com.bumptech.glide.c_2.j(105, 36, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uac00\ub9f9\uc810 \ubc88\ud638: " + com.bumptech.glide.c_2.j(141, 15, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ubc1c\uae09\uc0ac \ucf54\ub4dc: " + com.bumptech.glide.c_2.j(156, 4, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ubc1c\uae09\uc0ac \uba85: " + com.bumptech.glide.c_2.j(160, 20, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ub9e4\uc785\uc0ac \ucf54\ub4dc: " + com.bumptech.glide.c_2.j(180, 4, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ub9e4\uc785\uc0ac \uba85: " + com.bumptech.glide.c_2.j(184, 20, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uce74\ub4dc\uad6c\ubd84: " + com.bumptech.glide.c_2.j(204, 2, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ub9e4\uc785\uad6c\ubd84: " + com.bumptech.glide.c_2.j(206, 1, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\nEVM \ub370\uc774\ud130 \uc635\uc158: " + com.bumptech.glide.c_2.j(207, 1, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uce74\ub4dc\uc0ac \uc804\ud45c\ucd9c\ub825: " + com.bumptech.glide.c_2.j(208, 1, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ud560\uc778\uae08\uc561: " + com.bumptech.glide.c_2.j(209, 9, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ubc1c\uc0dd\ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(218, 9, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uac00\uc6a9\ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(227, 9, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ub204\uc801\ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(236, 9, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uae30\ud504\ud2b8 \uc794\uc561: " + com.bumptech.glide.c_2.j(245, 9, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\uce74\ub4dc\uc0ac \ud3ec\uc778\ud2b8: " + com.bumptech.glide.c_2.j(254, 9, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ud3ec\uc778\ud2b8 \uc815\ubcf4: " + com.bumptech.glide.c_2.j(263, 60, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ubd80\uac00\uc815\ubcf41: " + com.bumptech.glide.c_2.j(323, 16, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ubd80\uac00\uc815\ubcf42: " + com.bumptech.glide.c_2.j(339, 64, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ubd80\uac00\uc815\ubcf43: " + com.bumptech.glide.c_2.j(403, 128, response);
            } catch (Exception ex) {}
            try {
                logText = logText + "\n\ucd9c\ub825 TRACK2DATA: " + com.bumptech.glide.c_2.j(531, 20, response);
            } catch (Exception ex) {}
            // This try covers list building and saving. Any throw ends in the save-error alert
            // 8914 and removal of the overlay, with no setResult.
            try {
                this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: "
                        + logText);
                final ArrayList resultData = new ArrayList();
                // A failing c_2.j call skips its entry and shifts the later ones. The get calls
                // below then see shifted entries, and a list of fewer than 13 entries throws
                // IndexOutOfBoundsException into the outer catch.
                try {
                    resultData.add(com.bumptech.glide.c_2.j(9, 10, response));
                } catch (Exception ex) {}
                try {
                    final String approvalNo = com.bumptech.glide.c_2.j(105, 12, response);
                    resultData.add(StringsKt.trim(approvalNo).toString());
                } catch (Exception ex) {}
                // The date is two characters of DateProvider.currentDate() plus characters 12 to
                // 23 of the value read with (105, 36); a value shorter than 24 characters throws
                // and skips this entry.
                try {
                    final String century = DateProvider.currentDate().substring(0, 2);
                    final String message = com.bumptech.glide.c_2.j(105, 36, response);
                    final String dateTime = message.substring(12, 24);
                    resultData.add(century.concat(dateTime));
                } catch (Exception ex) {}
                // TotalAmt and VAT, two entries further on, are this screen's values, not fields
                // of the reply.
                try {
                    resultData.add(payAmtText);
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(160, 20, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(141, 15, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(184, 20, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(531, 20, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(105, 36, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(vatText);
                } catch (Exception ex) {}
                try {
                    resultData.add("JTNET");
                } catch (Exception ex) {}
                try {
                    resultData.add(this.installmentCode);
                } catch (Exception ex) {}
                // The value read with (129, 12), trimmed, is entry 12 and becomes Vankey.
                try {
                    final String vanKey = com.bumptech.glide.c_2.j(129, 12, response);
                    resultData.add(StringsKt.trim(vanKey).toString());
                } catch (Exception ex) {}
                try {
                    resultData.add("");
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(156, 4, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(180, 4, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(101, 4, response));
                } catch (Exception ex) {}
                try {
                    resultData.add(com.bumptech.glide.c_2.j(19, 12, response));
                } catch (Exception ex) {}
                try {
                    resultData.add("0");
                } catch (Exception ex) {}
                final ContentValues carValue = new ContentValues();
                carValue.put("PayType", "CARD");
                // Every entry is trimmed except entry 12. Entries 13 to 18 reach the caller only
                // through the data list, not the record.
                carValue.put("TerminalID", StringsKt.trim((String) resultData.get(0)).toString());
                carValue.put("PermitNo", StringsKt.trim((String) resultData.get(1)).toString());
                carValue.put("TranDate", StringsKt.trim((String) resultData.get(2)).toString());
                carValue.put("TotalAmt", StringsKt.trim((String) resultData.get(3)).toString());
                carValue.put("Issuer", StringsKt.trim((String) resultData.get(4)).toString());
                carValue.put("MerchantID", StringsKt.trim((String) resultData.get(5)).toString());
                carValue.put("Buyer", StringsKt.trim((String) resultData.get(6)).toString());
                carValue.put("CardNo", StringsKt.trim((String) resultData.get(7)).toString());
                carValue.put("Msg", StringsKt.trim((String) resultData.get(8)).toString());
                carValue.put("VAT", StringsKt.trim((String) resultData.get(9)).toString());
                carValue.put("VanSel", StringsKt.trim((String) resultData.get(10)).toString());
                carValue.put("Installment", StringsKt.trim((String) resultData.get(11)).toString());
                carValue.put("Vankey", (String) resultData.get(12));
                carValue.put("Key", this.transactionKey);
                this.resultValues.add(carValue);
                final Intent data = new Intent();
                data.putExtra("numbertext", this.amountText);
                data.putExtra("data", resultData);
                if (!cancel) {
                    this.setResult(getIntent().getIntExtra("resultCode", 2300), data);
                    this.dismissOverlay();
                    this.playZoomOutAnimation();
                } else {
                    this.setResult(getIntent().getIntExtra("resultCode", 2302), data);
                    this.dismissOverlay();
                    CustomActivity.showTimeoutAlert(this, 9999, this.getRepository().cancelDoneText(), 0L, false, 28);
                    this.playZoomOutAnimation();
                }
            } catch (Exception ex) {
                ex.printStackTrace();
                this.logAlert("jtnetResponseCard.save / ERROR : " + ex);
                // The save-error alert uses the same id 8914 as the cancellation alert below, with
                // an 8000 ms timeout.
                CustomActivity.showTimeoutAlert(this, 8914, this.getRepository().saveErrorText(), 8000L, false, 24);
                this.dismissOverlay();
            }
        } else if (Intrinsics.areEqual(status, "fail")) {
            this.logAlert("jtnetResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
            this.setResult(2305, new Intent());
            this.dismissOverlay();
            CustomActivity.showTimeoutAlert(this, 8914, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
            this.playZoomOutAnimation();
        } else {
            this.logAlert("jtnetResponseCard.RESULT_CANCELED / ERROR");
            this.dismissOverlay();
        }
    }

    /**
     * Reads a KFTC reply from two HashMap extras, inputData (the request) and outputData (the
     * reply). On success it logs fields from both, builds the date from TRANSCODE, and lists
     * CATID, APPROVALNO, PRICE and the rest in the shared order, with TAX taken from the request.
     * Status "fail" takes the 2305 branch; anything else shows TRANSCODE, errorMsg and
     * RESPONSEDISPLAY.
     */
    public final void handleKftcResult(final Intent intent, final boolean cancel, final String status) {
        final int sdkInt = Build.VERSION.SDK_INT;
        Serializable inputSerializable;
        // From API 33 the maps come through IntentExtras. Below that the untyped
        // getSerializableExtra is read and kept only if it is a HashMap. A missing map becomes an
        // empty one, so the gets below return null instead of throwing.
        if (sdkInt >= 33) {
            inputSerializable = IntentExtras.getInputData(intent);
        } else {
            final Serializable extra = intent.getSerializableExtra("inputData");
            inputSerializable = extra instanceof HashMap ? (HashMap) extra : null;
        }
        HashMap inputData = (HashMap) inputSerializable;
        if (inputData == null) {
            inputData = new HashMap();
        }
        Serializable outputSerializable;
        if (sdkInt >= 33) {
            outputSerializable = IntentExtras.getOutputData(intent);
        } else {
            final Serializable extra = intent.getSerializableExtra("outputData");
            outputSerializable = extra instanceof HashMap ? (HashMap) extra : null;
        }
        HashMap outputData = (HashMap) outputSerializable;
        if (outputData == null) {
            outputData = new HashMap();
        }
        final boolean success = Intrinsics.areEqual(status, "success");
        final ArrayList resultValues = this.resultValues;
        String transcodeDetail = "";
        if (success) {
            String logText = JsonValues.appendObject(inputData.get("CODE"), "\uc804\ubb38\uad6c\ubd84 : ");
            logText = CommonUtil.concatThree(logText, "\uc751\ub2f5\ucf54\ub4dc : ", outputData.get("TRANSCODE"));
            logText = CommonUtil.concatThree(logText, "\uce74\ub4dc\ubc88\ud638 : ", outputData.get("TRACK2DATA"));
            logText = CommonUtil.concatThree(logText, "\uc2b9\uc778\uae08\uc561 : ", inputData.get("PRICE"));
            logText = CommonUtil.concatThree(logText, "\uc2b9\uc778\uc138\uae08 : ", inputData.get("TAX"));
            logText = CommonUtil.concatThree(logText, "\uacb0\uc81c\uae08\uc561 : ", outputData.get("PRICE"));
            // TRANSCODE must be at least 14 characters long. Characters 2 to 13 get two characters
            // from CommonUtil.getCodeSubstring in front, making a 14-character date-time, which is
            // split into an 8-character date and a 6-character time. A missing TRANSCODE becomes
            // "null", and its substring throws.
            final String century = CommonUtil.getCodeSubstring(0, 2, "substring(...)");
            final String transcodePart = String.valueOf(outputData.get("TRANSCODE")).substring(2, 14);
            final String tranDateTime = century.concat(transcodePart);
            final String approvalDate = tranDateTime.substring(0, 8);
            final String approvalTime = tranDateTime.substring(8, 14);
            String detail = StringFormatter.concat(SqlUtils.checkedConcat(approvalTime, "substring(...)", logText,
                    "\uc2b9\uc778\uc77c\uc790 : ", approvalDate), "\uc2b9\uc778\uc2dc\uac04 : ", approvalTime);
            detail = CommonUtil.concatThree(detail, "\uc2b9\uc778\ubc88\ud638 : ", outputData.get("APPROVALNO"));
            detail = CommonUtil.concatThree(detail, "\ub2e8\ub9d0\uae30\ubc88\ud638 : ", outputData.get("CATID"));
            detail = CommonUtil.concatThree(detail, "\uac00\ub9f9\uc810\ubc88\ud638 : ", outputData.get("RETAILERID"));
            detail = CommonUtil.concatThree(detail, "\ub9e4\uc785\uc0ac\ucf54\ub4dc : ", outputData.get("BUYINGBANKCODE"));
            detail = CommonUtil.concatThree(detail, "\uc54c\ub9bc : ", outputData.get("NOTICE"));
            detail = CommonUtil.concatThree(detail, "\uce74\ub4dc\uad6c\ubd84 : ", outputData.get("CARDKIND"));
            detail = CommonUtil.concatThree(detail, "DRAFT-CAPTURE : ", outputData.get("DRAFTCAPTURE"));
            detail = CommonUtil.concatThree(detail, "\uc751\ub2f5\ub0b4\uc5ed : ", outputData.get("RESPONSEDISPLAY"));
            this.logAlert("\uce74\ub4dc\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + detail);
            final ArrayList resultData = new ArrayList();
            // String.valueOf turns a missing key into the text "null" rather than throwing, so
            // absent reply fields are listed and stored as "null".
            resultData.add(String.valueOf(outputData.get("CATID")));
            resultData.add(String.valueOf(outputData.get("APPROVALNO")));
            resultData.add(tranDateTime);
            resultData.add(String.valueOf(outputData.get("PRICE")));
            resultData.add(String.valueOf(outputData.get("CARDNAME")));
            resultData.add(String.valueOf(outputData.get("RETAILERID")));
            resultData.add(String.valueOf(outputData.get("BUYINGBANK")));
            resultData.add(String.valueOf(outputData.get("TRACK2DATA")));
            resultData.add(String.valueOf(outputData.get("RESPONSEDISPLAY")));
            // VAT is the TAX the request carried, read back from inputData.
            resultData.add(String.valueOf(inputData.get("TAX")));
            resultData.add("KFTC");
            // The installment comes from CREDITMONTH on approval and is fixed at "00" on cancel.
            if (!cancel) {
                resultData.add(String.valueOf(outputData.get("CREDITMONTH")));
            } else {
                resultData.add("00");
            }
            // SEQNO is entry 12 and becomes Vankey.
            resultData.add(String.valueOf(outputData.get("SEQNO")));
            resultData.add("");
            resultData.add(String.valueOf(outputData.get("ISSUERBANKCODE")));
            resultData.add(String.valueOf(outputData.get("BUYINGBANKCODE")));
            resultData.add("");
            resultData.add("");
            resultData.add("0");
            final ContentValues carValue = new ContentValues();
            carValue.put("PayType", "CARD");
            Object next = resultData.get(0);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TerminalID", resultData, 1);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "PermitNo", resultData, 2);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TranDate", resultData, 3);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TotalAmt", resultData, 4);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Issuer", resultData, 5);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "MerchantID", resultData, 6);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Buyer", resultData, 7);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "CardNo", resultData, 8);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Msg", resultData, 9);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VAT", resultData, 10);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VanSel", resultData, 11);
            carValue.put("Vankey", (String) JsonValues.putTrimmedAndGet((String) next, carValue, "Installment", resultData, 12));
            carValue.put("Key", this.transactionKey);
            resultValues.add(carValue);
            final Intent intent2 = new Intent();
            intent2.putExtra("numbertext", this.amountText);
            intent2.putExtra("data", resultData);
            if (!cancel) {
                this.setResult(getIntent().getIntExtra("resultCode", 2300), intent2);
                this.dismissOverlay();
                this.playZoomOutAnimation();
            } else {
                this.setResult(getIntent().getIntExtra("resultCode", 2302), intent2);
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999, repository.cancelDoneText(), 0L, false, 28);
                this.playZoomOutAnimation();
            }
        } else {
            if (Intrinsics.areEqual(status, "fail")) {
                this.logAlert("kftcResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                this.setResult(2305, new Intent());
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8742, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                this.playZoomOutAnimation();
            } else {
                this.dismissOverlay();
                final String errorMsg = String.valueOf(intent.getStringExtra("errorMsg"));
                String responseDetail;
                // With a non-empty outputData, TRANSCODE and RESPONSEDISPLAY must both be present
                // and be strings; with an empty map both parts stay "". A missing errorMsg gives
                // "null".
                if (outputData.size() > 0) {
                    final Object transcode = outputData.get("TRANSCODE");
                    Intrinsics.checkNotNull(transcode);
                    transcodeDetail = (String) transcode;
                    final Object display = outputData.get("RESPONSEDISPLAY");
                    Intrinsics.checkNotNull(display);
                    responseDetail = (String) display;
                } else {
                    responseDetail = "";
                }
                final String errorLog = JsonValues.buildFive(transcodeDetail, " ", errorMsg, " ", responseDetail);
                this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + errorLog);
                CustomActivity.showTimeoutAlert(this, 8726, errorLog, 0L, false, 28);
            }
            resultValues.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    /**
     * Reads a KOCES reply from the hashMap extra. On success the total is the sum of TrdAmt,
     * TaxAmt, SvcAmt and TaxFreeAmt, and the list takes the reply's values as they are, each
     * required to be non-null, with VAN KOCES and installment "00". Status "fail" takes the 2305
     * branch; other failures show AnsCode and Message.
     */
    public final void handleKocesResult(final Intent intent, final boolean cancel, final String status) {
        final ArrayList resultValues = this.resultValues;
        final String payAmtText = String.valueOf((int) Double.parseDouble(this.amountText));
        final double payAmt = Double.parseDouble(payAmtText);
        final double vat = this.vatAmount;
        final double vatShare = payAmt / this.totalAmount * vat;
        int roundedVat;
        try {
            roundedVat = AmountRounder.roundAmount(vatShare);
        } catch (Exception ex) {
            roundedVat = (int) vat;
        }
        final String vatText = String.valueOf(roundedVat);
        Serializable hashMapExtra;
        // The same API 33 split as in handleKftcResult; a missing or non-HashMap extra becomes an
        // empty map.
        if (Build.VERSION.SDK_INT >= 33) {
            hashMapExtra = IntentExtras.getHashMapExtra(intent);
        } else {
            final Serializable extra = intent.getSerializableExtra("hashMap");
            hashMapExtra = extra instanceof HashMap ? (HashMap) extra : null;
        }
        HashMap resultCodes = (HashMap) hashMapExtra;
        if (resultCodes == null) {
            resultCodes = new HashMap();
        }
        if (Intrinsics.areEqual(status, "success")) {
            String logText = JsonValues.appendObject(resultCodes.get("TrdType"), " \uc804\ubb38\uad6c\ubd84: ");
            logText = CommonUtil.concatThree(logText, " \uc751\ub2f5\ucf54\ub4dc: ", resultCodes.get("AnsCode"));
            logText = CommonUtil.concatThree(logText, " \uce74\ub4dc\ubc88\ud638: ", resultCodes.get("CardNo"));
            // All four amount keys must be present as integer text, because String.valueOf(null)
            // is "null", which Long.valueOf rejects. Example: 9091 + 909 + 0 + 0 = 10000, listed
            // as TotalAmt.
            final long tradeAmt = Long.valueOf(String.valueOf(resultCodes.get("TrdAmt")));
            final long withTax = Long.valueOf(String.valueOf(resultCodes.get("TaxAmt"))) + tradeAmt;
            final long withService = Long.valueOf(String.valueOf(resultCodes.get("SvcAmt"))) + withTax;
            final long totalAmt = Long.valueOf(String.valueOf(resultCodes.get("TaxFreeAmt"))) + withService;
            // The log shows both the reply's total and the screen's own amount and VAT share, so
            // the two can be compared.
            String detail = StringFormatter.concat(logText + " \uacb0\uc81c\uae08\uc561: " + totalAmt, " \uc2b9\uc778\uae08\uc561: ", payAmtText);
            detail = StringFormatter.concat(detail, " \uc2b9\uc778\uc138\uae08: ", vatText);
            detail = CommonUtil.concatThree(detail, " \uac70\ub798\uc77c\uc2dc: ", resultCodes.get("TrdDate"));
            detail = CommonUtil.concatThree(detail, " \uc2b9\uc778\ubc88\ud638: ", resultCodes.get("AuNo"));
            detail = CommonUtil.concatThree(detail, " \ub2e8\ub9d0\uae30\ubc88\ud638: ", resultCodes.get("TermID"));
            detail = CommonUtil.concatThree(detail, " \uac00\ub9f9\uc810\ubc88\ud638: ", resultCodes.get("MchNo"));
            detail = CommonUtil.concatThree(detail, " \ubc1c\uae09\uc0ac\ucf54\ub4dc: ", resultCodes.get("OrdCd"));
            detail = CommonUtil.concatThree(detail, " \ubc1c\uae09\uc0ac\uba85: ", resultCodes.get("OrdNm"));
            detail = CommonUtil.concatThree(detail, " \ub9e4\uc785\uc0ac\ucf54\ub4dc: ", resultCodes.get("InpCd"));
            detail = CommonUtil.concatThree(detail, " \ub9e4\uc785\uc0ac\uba85: ", resultCodes.get("InpNm"));
            detail = CommonUtil.concatThree(detail, " \uc751\ub2f5\uba54\uc2dc\uc9c0: ", resultCodes.get("Message"));
            detail = CommonUtil.concatThree(detail, " \uac70\ub798\uace0\uc720\ubc88\ud638: ", resultCodes.get("TradeNo"));
            this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c") + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + detail);
            final ArrayList resultData = new ArrayList();
            final Object termId = resultCodes.get("TermID");
            Intrinsics.checkNotNull(termId);
            // The reply's values are added as Objects and later cast to String by the chain, so
            // each one must be a String in the map.
            resultData.add(termId);
            final Object auNo = resultCodes.get("AuNo");
            Intrinsics.checkNotNull(auNo);
            resultData.add(auNo);
            final Object trdDate = resultCodes.get("TrdDate");
            Intrinsics.checkNotNull(trdDate);
            String tranDate;
            // A 12-character TrdDate gets two characters from CommonUtil.getCodeSubstring in
            // front; other lengths are used as they are.
            if (((String) trdDate).length() == 12) {
                final String century = CommonUtil.getCodeSubstring(0, 2, "substring(...)");
                final Object trdDateAgain = resultCodes.get("TrdDate");
                Intrinsics.checkNotNull(trdDateAgain);
                tranDate = century + trdDateAgain;
            } else {
                final Object trdDateAgain = resultCodes.get("TrdDate");
                Intrinsics.checkNotNull(trdDateAgain);
                tranDate = (String) trdDateAgain;
            }
            resultData.add(tranDate);
            resultData.add(String.valueOf(totalAmt));
            final Object ordNm = resultCodes.get("OrdNm");
            Intrinsics.checkNotNull(ordNm);
            resultData.add(ordNm);
            final Object mchNo = resultCodes.get("MchNo");
            Intrinsics.checkNotNull(mchNo);
            resultData.add(mchNo);
            final Object inpNm = resultCodes.get("InpNm");
            Intrinsics.checkNotNull(inpNm);
            resultData.add(inpNm);
            final Object cardNo = resultCodes.get("CardNo");
            Intrinsics.checkNotNull(cardNo);
            resultData.add(cardNo);
            final Object message = resultCodes.get("Message");
            Intrinsics.checkNotNull(message);
            resultData.add(message);
            final Object taxAmt = resultCodes.get("TaxAmt");
            Intrinsics.checkNotNull(taxAmt);
            // VAT here is the reply's TaxAmt, not the computed share shown in the log.
            resultData.add(taxAmt);
            resultData.add("KOCES");
            resultData.add("00");
            // TradeNo is entry 12 and becomes Vankey.
            final Object tradeNo = resultCodes.get("TradeNo");
            Intrinsics.checkNotNull(tradeNo);
            resultData.add(tradeNo);
            resultData.add("");
            final Object ordCd = resultCodes.get("OrdCd");
            Intrinsics.checkNotNull(ordCd);
            resultData.add(ordCd);
            final Object inpCd = resultCodes.get("InpCd");
            Intrinsics.checkNotNull(inpCd);
            resultData.add(inpCd);
            final Object ansCode = resultCodes.get("AnsCode");
            Intrinsics.checkNotNull(ansCode);
            resultData.add(ansCode);
            resultData.add("");
            resultData.add("0");
            final ContentValues carValue = new ContentValues();
            carValue.put("PayType", "CARD");
            Object next = resultData.get(0);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TerminalID", resultData, 1);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "PermitNo", resultData, 2);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TranDate", resultData, 3);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TotalAmt", resultData, 4);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Issuer", resultData, 5);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "MerchantID", resultData, 6);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Buyer", resultData, 7);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "CardNo", resultData, 8);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Msg", resultData, 9);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VAT", resultData, 10);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VanSel", resultData, 11);
            carValue.put("Vankey", (String) JsonValues.putTrimmedAndGet((String) next, carValue, "Installment", resultData, 12));
            carValue.put("Key", this.transactionKey);
            resultValues.add(carValue);
            final Intent data = new Intent();
            data.putExtra("numbertext", this.amountText);
            data.putExtra("data", resultData);
            if (!cancel) {
                this.setResult(getIntent().getIntExtra("resultCode", 2300), data);
                this.dismissOverlay();
                this.playZoomOutAnimation();
            } else {
                this.setResult(getIntent().getIntExtra("resultCode", 2302), data);
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999, repository.cancelDoneText(), 0L, false, 28);
                this.playZoomOutAnimation();
            }
        } else {
            if (Intrinsics.areEqual(status, "fail")) {
                this.logAlert("kocesResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                this.setResult(2305, new Intent());
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8708, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                this.playZoomOutAnimation();
            } else {
                this.dismissOverlay();
                // AnsCode and Message must be present even on failure; checkNotNull throws
                // otherwise.
                final Object ansCode = resultCodes.get("AnsCode");
                Intrinsics.checkNotNull(ansCode);
                final Object message = resultCodes.get("Message");
                Intrinsics.checkNotNull(message);
                final String errorText = "[" + ansCode + "]: " + message;
                this.logAlert("\uce74\ub4dc[" + (!cancel ? "\uc2b9\uc778" : "\ucde8\uc18c")
                        + "]\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + errorText);
                CustomActivity.showTimeoutAlert(this, 9099, errorText, 0L, false, 28);
            }
            resultValues.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    /**
     * Reads a KSNET reply held in a FixedRecord of byte arrays, decoded as EUC-KR. Approval needs
     * resultCode -1, the value of Activity.RESULT_OK, and a status that decodes to "O". Otherwise
     * response code 7001 takes the 2305 branch, and other failures show message1 to message4
     * joined by line breaks. VAT is this screen's computed share; VAN is KSNET and installment
     * "00".
     */
    public final void handleKsnetResult(final FixedRecord msg, final int resultCode, final boolean cancel) {
        final ArrayList resultValues = this.resultValues;
        final byte[] statusBytes = msg.status;
        final byte[] merchantNo = msg.merchantNo;
        final byte[] approvalNo = msg.approvalNo;
        final byte[] tranDateTime = msg.tranDateTime;
        final byte[] terminalId = msg.terminalId;
        final byte[] cardCompanyUniqueNo = msg.cardCompanyUniqueNo;
        // The status field is decoded once and decides approval below.
        final String state = new String(statusBytes, Charset.forName("euc-kr"));
        final String payAmtText = String.valueOf((int) Double.parseDouble(this.amountText));
        final double payAmt = Double.parseDouble(payAmtText);
        final double vat = this.vatAmount;
        final double vatShare = payAmt / this.totalAmount * vat;
        int roundedVat;
        try {
            roundedVat = AmountRounder.roundAmount(vatShare);
        } catch (Exception ex) {
            roundedVat = (int) vat;
        }
        final String vatText = String.valueOf(roundedVat);
        final byte[] message2 = msg.message2;
        final byte[] message1 = msg.message1;
        final byte[] responseCode = msg.responseCode;
        // Both the activity result and the status field must agree: RESULT_OK with any other
        // status, or "O" without RESULT_OK, counts as failure.
        if (resultCode == -1 && state.length() > 0 && state.equals("O")) {
            this.logAlert("ksnetKscatResponseCard.RESULT_OK");
            String logText;
            // The log parts are joined without separators; a decode failure only drops its part.
            try {
                logText = "\uc0c1\ud0dc: ".concat(new String(msg.status, Charset.forName("euc-kr")));
            } catch (Exception ex) {
                logText = "";
            }
            try {
                logText = logText + "\uc751\ub2f5\ucf54\ub4dc: " + new String(responseCode, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "TID: " + new String(terminalId, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uce74\ub4dc\uc0ac\uc751\ub2f5\ucf54\ub4dc: " + new String(msg.cardCompanyResponseCode, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uac70\ub798\uc77c\uc2dc: " + new String(tranDateTime, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uce74\ub4dcType: " + new String(msg.cardType, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uba54\uc2dc\uc9c01: " + new String(message1, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uba54\uc2dc\uc9c02: " + new String(message2, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uc2b9\uc778\ubc88\ud638: " + new String(approvalNo, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uce74\ub4dc\uc0ac\uace0\uc720\ubc88\ud638: " + new String(cardCompanyUniqueNo, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uac00\ub9f9\uc810\ubc88\ud638: " + new String(merchantNo, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\ubc1c\uae09\uc0ac\ucf54\ub4dc: " + new String(msg.issuerCode, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uce74\ub4dc\uc885\ub958\uba85: " + new String(msg.cardKindName, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\ub9e4\uc785\uc0ac\ucf54\ub4dc: " + new String(msg.acquirerCode, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\ub9e4\uc785\uc0ac\uba85: " + new String(msg.acquirerName, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uce74\ub4dc\ubc88\ud638: " + new String(msg.cardNo, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            try {
                logText = logText + "\uac70\ub798\uace0\uc720\ubc88\ud638: " + new String(cardCompanyUniqueNo, Charset.forName("euc-kr"));
            } catch (Exception ex) {}
            this.logAlert("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc: " + logText);
            final ArrayList resultData = new ArrayList();
            final Charset charset1 = Charset.forName("euc-kr");
            // CommonUtil.addDecodedString gets the EUC-KR charset and a field to add to
            // resultData. There are no try blocks here, so a throw leaves the method without a
            // result.
            CommonUtil.addDecodedString(charset1, "forName(...)", terminalId, charset1, resultData);
            final Charset charset2 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset2, "forName(...)", approvalNo, charset2, resultData);
            // TranDate is two characters from CommonUtil.getCodeSubstring plus the decoded
            // tranDateTime field.
            final String century = CommonUtil.getCodeSubstring(0, 2, "substring(...)");
            resultData.add(century.concat(new String(tranDateTime, Charset.forName("euc-kr"))));
            resultData.add(payAmtText);
            final Charset charset4 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset4, "forName(...)", msg.cardKindName, charset4, resultData);
            final Charset charset5 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset5, "forName(...)", merchantNo, charset5, resultData);
            final Charset charset6 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset6, "forName(...)", msg.acquirerName, charset6, resultData);
            final Charset charset7 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset7, "forName(...)", msg.cardNo, charset7, resultData);
            final Charset charset8 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset8, "forName(...)", message1, charset8, resultData);
            // vatText round-trips through parseInt, so the entry holds the same digits.
            resultData.add(String.valueOf(Integer.parseInt(vatText)));
            resultData.add("KSNET");
            resultData.add("00");
            final Charset charset9 = Charset.forName("euc-kr");
            // The card-company unique number is entry 12 and becomes Vankey.
            CommonUtil.addDecodedString(charset9, "forName(...)", cardCompanyUniqueNo, charset9, resultData);
            final Charset charset10 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset10, "forName(...)", message2, charset10, resultData);
            final Charset charset11 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset11, "forName(...)", msg.issuerCode, charset11, resultData);
            final Charset charset12 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset12, "forName(...)", msg.acquirerCode, charset12, resultData);
            final Charset charset13 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset13, "forName(...)", responseCode, charset13, resultData);
            final Charset charset14 = Charset.forName("euc-kr");
            CommonUtil.addDecodedString(charset14, "forName(...)", msg.tranSeqNo, charset14, resultData);
            resultData.add("0");
            final ContentValues carValue = new ContentValues();
            carValue.put("PayType", "CARD");
            Object next = resultData.get(0);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TerminalID", resultData, 1);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "PermitNo", resultData, 2);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TranDate", resultData, 3);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "TotalAmt", resultData, 4);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Issuer", resultData, 5);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "MerchantID", resultData, 6);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Buyer", resultData, 7);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "CardNo", resultData, 8);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "Msg", resultData, 9);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VAT", resultData, 10);
            next = JsonValues.putTrimmedAndGet((String) next, carValue, "VanSel", resultData, 11);
            carValue.put("Vankey", (String) JsonValues.putTrimmedAndGet((String) next, carValue, "Installment", resultData, 12));
            carValue.put("Key", this.transactionKey);
            resultValues.add(carValue);
            final Intent data = new Intent();
            data.putExtra("numbertext", this.amountText);
            data.putExtra("data", resultData);
            if (!cancel) {
                this.setResult(getIntent().getIntExtra("resultCode", 2300), data);
                this.dismissOverlay();
                this.playZoomOutAnimation();
            } else {
                this.setResult(getIntent().getIntExtra("resultCode", 2302), data);
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999, repository.cancelDoneText(), 0L, false, 28);
                this.playZoomOutAnimation();
            }
        } else {
            // A decoded response code of 7001 selects the 2305 branch whatever resultCode was.
            if (new String(responseCode, Charset.forName("euc-kr")).equals("7001")) {
                this.logAlert("ksnetKscatResponseCardCancel.RESULT_CANCELED / \uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uac70\ub798");
                this.setResult(2305, new Intent());
                this.dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 8727, "\uc2e0\uc6a9\uce74\ub4dc \uae30\ucde8\uc18c \uc9c4\ud589", 8000L, false, 24);
                this.playZoomOutAnimation();
            } else {
                this.dismissOverlay();
                final String text1 = StringsKt.trim(new String(message1, Charset.forName("euc-kr"))).toString();
                final String text2 = StringsKt.trim(new String(message2, Charset.forName("euc-kr"))).toString();
                final String text3 = StringsKt.trim(new String(msg.message3, Charset.forName("euc-kr"))).toString();
                final String text4 = StringsKt.trim(new String(msg.message4, Charset.forName("euc-kr"))).toString();
                // The four messages, each trimmed, are joined with line breaks into one alert
                // text.
                final String errorText = StringFormatter.build(JsonValues.builderOf(text1, "\n", text2, "\n", text3), "\n", text4);
                this.logAlert("\uce74\ub4dc\uc2b9\uc778\uc694\uccad.\uc751\ub2f5\uacb0\uacfc(\uc2e4\ud328): " + errorText);
                CustomActivity.showTimeoutAlert(this, 8726, errorText, 0L, false, 28);
            }
            resultValues.clear();
        }
        try {
            Thread.sleep(200L);
        } catch (InterruptedException interruptedException) {
            interruptedException.printStackTrace();
        }
    }

    /**
     * Sets up the screen in a fixed order: content view; daemon binding chosen by the vandiv
     * preference; keypad and button listeners; a zero amount; the amounts from the launching
     * intent; the installment spinner; a fresh transactionKey; then the cancel-mode and vandiv-0
     * layouts. The currentpay extra is required; vatamt, netamt and totamt are optional.
     */
    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        final SharedPreferences sharedPreferences = preferences;
        super.onCreate(savedInstanceState);
        // The first getBinding call creates the binding, and its root becomes the content view.
        this.setContentView(this.getBinding().root);
        this.logAlert("\uc561\ud2f0\ube44\ud2f0\uc624\ud508");
        this.disablePopupFocus(this.getBinding().installmentSpinner);
        this.amountText = "0";
        try {
            // vandiv 9 binds the POS daemon, and 1 or any other value only traces. A throw here is
            // traced and setup continues.
            final int vanDiv = sharedPreferences.getInt("vandiv", 0);
            switch (vanDiv) {
                case 9: {
                    // PosDaemonClient.bound is checked right after bindDaemon; both outcomes only
                    // trace, so nothing waits for the binding.
                    PosDaemonClient.bindDaemon(this.getApplicationContext());
                    if (PosDaemonClient.bound) {
                        DebugLog.trace();
                    } else {
                        DebugLog.trace();
                    }
                    break;
                }
                case 1: {
                    DebugLog.trace();
                    break;
                }
            }
        } catch (Exception ex) {
            ex.toString();
            DebugLog.trace();
        }
        this.addKeypadButtons();
        // Listeners are attached after the first addKeypadButtons call, so each key gets exactly
        // one DispatchClickListener of kind 0 that carries its own view.
        for (final Object next : this.keypadButtons) {
            final View view = (TextView) next;
            view.setOnClickListener(new DispatchClickListener(this, 0, view));
        }
        this.getBinding().firstButton.setOnClickListener(new CardAuthClickListener(this, 0));
        this.getBinding().secondButton.setOnClickListener(new CardAuthClickListener(this, 1));
        // Both click styles are used: setClickListener with CardAuthClickHandler for action
        // buttons, plain View listeners with CardAuthClickListener for the rest.
        this.setClickListener(this.getBinding().firstActionButton, new CardAuthClickHandler(this, 0));
        this.getBinding().rootLayout.setOnClickListener(new CardAuthClickListener(this, 2));
        this.setClickListener(this.getBinding().confirmButton, new CardAuthClickHandler(this, 1));
        this.setClickListener(this.getBinding().secondaryButton, new CardAuthClickHandler(this, 2));
        AppUtils.setSystemBarsFit(this.getWindow(), false);
        // resetAmount also clears transactionKey, which is stamped further down, after this call.
        this.resetAmount();
        // The second call appends the ten keys again, giving 20 entries; no listeners are added
        // for them.
        this.addKeypadButtons();
        final String currentPay = this.getIntent().getStringExtra("currentpay");
        Intrinsics.checkNotNull(currentPay);
        // Math.round makes the amount whole, so "30000.4" gives 30000 and "30000.5" gives 30001.
        // The same value becomes amountText, currentAmount and limitAmount.
        this.amountText = String.valueOf(this.currentAmount = Math.round(Double.parseDouble(currentPay)));
        this.limitAmount = this.currentAmount;
        this.vatAmount = 0.0;
        try {
            // Each optional extra is read only when present; a failed read leaves the 0.0 set just
            // before.
            if (this.getIntent().hasExtra("vatamt")) {
                this.vatAmount = this.getIntent().getDoubleExtra("vatamt", 0.0);
            }
        } catch (Exception ex) {}
        this.netAmount = 0.0;
        try {
            if (this.getIntent().hasExtra("netamt")) {
                this.netAmount = this.getIntent().getDoubleExtra("netamt", 0.0);
            }
        } catch (Exception ex) {}
        this.totalAmount = 0.0;
        try {
            // With totamt present, its default is the rounded currentpay; without it, totalAmount
            // stays 0.0. If this block throws, totalAmount falls back to the rounded currentpay.
            if (this.getIntent().hasExtra("totamt")) {
                final Intent intent = this.getIntent();
                final String currentPayExtra = this.getIntent().getStringExtra("currentpay");
                Intrinsics.checkNotNull(currentPayExtra);
                this.totalAmount = intent.getDoubleExtra("totamt", Math.round(Double.parseDouble(currentPayExtra)));
            }
        } catch (Exception ex) {
            final String currentPayExtra = this.getIntent().getStringExtra("currentpay");
            Intrinsics.checkNotNull(currentPayExtra);
            this.totalAmount = Math.round(Double.parseDouble(currentPayExtra));
        }
        DebugLog.trace();
        DebugLog.trace();
        // Both views show the amount in the #,##0.## pattern, e.g. 50000 as "50,000".
        this.getBinding().totalAmountView.setText(SaleUtils.formatNumber(Long.valueOf(this.currentAmount), "#,##0.##"));
        final TextView amountView = this.getBinding().amountView;
        amountView.setText(SaleUtils.formatNumber(this.amountText, "#,##0.##"));
        // Commas are stripped before parsing, so "50,000" reads as 50000. From 50000 up the
        // installment row is shown; below that it stays hidden.
        if (Integer.parseInt(StringsKt.replace(this.getBinding().amountView.getText().toString(), ",", "", false)) >= 50000) {
            this.setInstallmentVisible(0);
        }
        // Both listeners are attached after the initial text is set, so setting that text does not
        // reach TextChangeListener.
        this.getBinding().amountView.addTextChangedListener(new TextChangeListener(0, this));
        this.getBinding().installmentSpinner.setOnItemSelectedListener(new SpinnerSelectListener(0, this));
        this.updateAmountDisplay();
        // The yyyyMMddHHmmss.SSS pattern gives a millisecond time stamp, written as Key into every
        // record this screen stores.
        this.transactionKey = SaleUtils.formatNow(SaleUtils.INSTANCE, "yyyyMMddHHmmss.SSS", 2);
        final ArrayList installmentOptions = this.installmentOptions;
        // String-array resource 2130903040 supplies the plan labels in spinner order.
        final String[] stringArray = this.getResources().getStringArray(2130903040);
        installmentOptions.addAll((Collection) ArraysKt.asList(stringArray));
        this.installmentAdapter = new InstallmentAdapter(this, installmentOptions);
        final AppCompatSpinner spinner = this.getBinding().installmentSpinner;
        spinner.setAdapter(this.installmentAdapter);
        this.getIntent().getBooleanExtra("cancel", false);
        DebugLog.trace();
        // Cancel mode relabels the header and the confirm button and locks the keypad and the
        // first two buttons. It routes confirm through DispatchClickListener with the VAN extra,
        // which is required, and hides the extra, third and secondary buttons and the installment
        // row.
        if (this.getIntent().getBooleanExtra("cancel", false)) {
            final TextView headerText = this.getBinding().headerText;
            final AppUtils appUtils = repository;
            headerText.setText(appUtils.cancelHeaderTitle() + " " + appUtils.cancelHeaderSuffix());
            this.getBinding().confirmButton.setText(appUtils.cancelButtonTitle() + " " + appUtils.cancelButtonSuffix());
            final String van = this.getIntent().getStringExtra("VAN");
            Intrinsics.checkNotNull(van);
            for (final Object next : this.keypadButtons) {
                ((TextView) next).setEnabled(false);
            }
            this.getBinding().firstButton.setEnabled(false);
            this.getBinding().secondButton.setEnabled(false);
            this.getBinding().confirmButton.setOnClickListener(new DispatchClickListener(this, van));
            this.getBinding().extraButton.setVisibility(View.GONE);
            this.getBinding().thirdButton.setVisibility(View.GONE);
            this.getBinding().secondaryButton.setVisibility(View.GONE);
            this.setInstallmentVisible(8);
        }
        // vandiv 0 hides the third, extra and confirm buttons and shows the secondary button.
        // Because it runs after cancel mode, it also overrides the visibility cancel mode set for
        // those buttons.
        if (sharedPreferences.getInt("vandiv", 0) == 0) {
            this.getBinding().thirdButton.setEnabled(false);
            this.getBinding().thirdButton.setVisibility(View.GONE);
            this.getBinding().extraButton.setVisibility(View.GONE);
            this.getBinding().confirmButton.setVisibility(View.GONE);
            this.getBinding().secondaryButton.setVisibility(View.VISIBLE);
        }
        final ConstraintLayout rootLayout = this.getBinding().rootLayout;
        // System bars are hidden last, once every view has its final state.
        CustomActivity.hideSystemBars(this, rootLayout);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls see the newest intent, including the resultCode
        // extra and the cancel extras read by the launchers and handlers.
        this.setIntent(intent);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // With no PosDaemonClient instance the thrown RuntimeException is caught and traced, as is
        // any unbind failure, so destroying the screen continues either way.
        try {
            final PosDaemonClient instance = PosDaemonClient.instance;
            if (instance == null) {
                throw new RuntimeException("init() required!!!");
            }
            instance.unbindDaemon(this.getApplicationContext());
        } catch (Exception ex) {
            ex.toString();
            DebugLog.trace();
        }
        DebugLog.trace();
    }

    // Rethrows any throwable without declaring it, so checked JSON errors propagate unchanged.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the throwable is rethrown as it is; the
        // RuntimeException return type lets callers write throw sneakyThrow(...).
        throw (T) thrown;
    }

    /** Read by DispatchClickListener before a VAN-name cancel; no mode is selected by default. */
    public static final int defaultMode = 0;

    /**
     * Set when the next keypad digit must start a new amount instead of extending the shown one
     * (DispatchClickListener kind 0 uses it up).
     */
    public boolean clearOnInput = true;

    /** The most the keypad takes: the amount this screen was opened for (currentAmount). */
    public long limitAmount;

    /** Refreshes the change/shortage display and the pay controls after the amount changed. */
    public final void updateButtons() {
        // Delegates fully, so the same rules apply: amountText must hold a number.
        updateAmountDisplay();
    }

    // The card-cancel list (DispatchClickListener kind 1) starts the terminal of the chosen VAN.

    public final void startKis(boolean cancel) {
        // Passes cancel through unchanged: true sends the stored approval for cancellation, false
        // approves amountText.
        launchKisCard(cancel);
    }

    public final void startKftc(boolean cancel) {
        // KFTC cancel additionally needs ALLOT in this screen's intent.
        launchKftcCard(cancel);
    }

    public final void startKovan(boolean cancel) {
        // KOVAN cancel reads APPRAMT, VATAMT and NETAMT from this screen's intent.
        launchKovanCard(cancel);
    }

    public final void startKsnet(boolean cancel) {
        launchKsnetCard(cancel);
    }

    /**
     * Starts the SMARTRO terminal, payType 4; the method name is used as it stands.
     */
    public final void startSmatro(boolean cancel) {
        launchSmartroCard(cancel);
    }

    public final void startKoces(boolean cancel) {
        // KOCES approval sends the amount without its VAT share.
        launchKocesCard(cancel);
    }

    public final void startDaou(boolean cancel) {
        // DAOU approval always sends allot "00".
        launchDaouCard(cancel);
    }

    public final void startNice(boolean cancel) {
        // NICE replies are read by handleNiceResult.
        launchNiceCard(cancel);
    }

    public final void startSpc(boolean cancel) {
        // SPC replies are read by handleSpcResult.
        launchSpcCard(cancel);
    }

    public final void startJtnet(boolean cancel) {
        // JTNET approval forwards installmentCode.
        launchJtnetCard(cancel);
    }


    /** This screen's texts (the same repository every CustomActivity holds). */
    public final AppUtils appUtils = repository;

    /** True while the screen takes input; the close animation's end (CardAuthCallback 2) clears it before finish. */
    public boolean active = true;
}
