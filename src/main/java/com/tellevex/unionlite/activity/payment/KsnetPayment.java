/*
 * Takes a payment request from its launch intent, builds a request telegram for it, and hands the
 * telegram to an external payment app's activity through an activity-result launcher. The request
 * is a "pay", "card" or "cash" type with code "0200" for an approval or "0420" for a cancellation.
 * onCreate first copies the intent extras and the saved terminal number into fields, then
 * dispatches on type and code. Each branch builds its bytes with PacketBuilder, logs a readable
 * summary and calls launchKsnet. If the launch fails, launchKsnet shows an alert, sets result 0
 * and finishes the activity.
 */
package com.tellevex.unionlite.activity.payment;

import app.session2.BindingFactory;

import callback.LauncherCallback;

import app.pos.AppUtils;

import app.download.SalesDataUtils;

import app.packet.PacketBuilder;

import app.ui.base.CustomActivity;

import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import com.tellevex.unionlite.R;

import app.binding.LottieBinding;

import androidx.activity.result.contract.ActivityResultContracts;

import androidx.activity.result.ActivityResultLauncher;

import lazyinit.LazyValue;

import app.text.StringFormatter;

import checks.Equality;

import app.text.StringUtils;

import prefs.PrefsHelper;
/* Unused here: activityresult.RegisteredLauncher is a copy of AndroidX's result-registry internals, out of the build.
import activityresult.RegisteredLauncher;
*/

public final class KsnetPayment extends CustomActivity {
    public static final int DEFAULT_INT;
    /**
     * Holds the "apprCode" extra. Only "0200" and "0420" lead to a launch; any other value sends
     * nothing.
     */
    public String approvalCode = "";
    /**
     * Read only for card and pay cancellations, and passed on to the packet builder.
     */
    public boolean autoCancel;
    /**
     * Set only for cash: "1" when the "div" extra equals R.id.rb_pNo, otherwise "0".
     */
    public String divisionFlag = "";
    /**
     * Used only by the cash cancellation, which keeps just characters 2 to 7 of this value.
     */
    public String isCancelDate = "";
    public String isCancelNo = "";
    /**
     * Registered in the constructor because AndroidX requires registerForActivityResult to run
     * before the activity is started. The LauncherCallback passed there receives the external
     * activity's result.
     */
    public final ActivityResultLauncher<Intent> intentLauncher;
    /**
     * Filled, together with originalDate and uniqueNo, only for card or pay requests with code
     * "0420". Otherwise it stays "".
     */
    public String originalApprovalNo = "";
    public String originalDate = "";
    /**
     * Trimmed "pNo" extra, read only for cash requests.
     */
    public String pNumber = "";
    /**
     * Decimal text of the int "payAmt" extra, which becomes "0" when the extra is absent. Because
     * of that, the later parseInt and parseDouble calls get integer text.
     */
    public String payAmount = "";
    /**
     * Set by launchKsnet just before each launch: 8725 when its flag is true (cancellations), 8724
     * otherwise.
     */
    public int requestCode;
    /**
     * Read from the "vanTrmnlNo" preference, or "" when it is unset.
     */
    public String terminalNo = "";
    /**
     * String.valueOf turns a missing extra into "null", which matches none of the three types, so
     * nothing is launched.
     */
    public String transactionType = "";
    public String uniqueNo = "";
    /**
     * Tax amount. The logged supply value is payAmount minus this, e.g. "11000" and 1000 give
     * 10000.
     */
    public int vatAmount;
    /**
     * Created on first getValue, which onCreate makes before setContentView.
     */
    public final LazyValue viewBinding;

    static {
        DEFAULT_INT = 0;
    }

    /**
     * Both fields are assigned here rather than in onCreate because the result launcher must be
     * registered while the activity is being constructed.
     */
    public KsnetPayment() {
        BindingFactory bindingFactory = new BindingFactory(27, this);
        this.viewBinding = new LazyValue(bindingFactory);
        this.intentLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new LauncherCallback(19, this));
    }

    /**
     * The zero-animation override between applyTransition and finish suppresses the exit
     * animation.
     */
    public final void closeWithoutAnimation() {
        applyTransition();
        overridePendingTransition(0, 0);
        finish();
    }

    /**
     * The flag is true for cancellations. requestCode is written before launch so the result
     * callback can tell the two kinds apart.
     */
    public final void launchKsnet(Intent intent, boolean z) {
        String screenTag = this.tag;
        AppUtils ao = this.repository;
        try {
            logAlert("startActivityForResult(KSNET_INTENT)");
            // Set before launch; if launch throws, the value is left in place but the activity
            // closes anyway.
            this.requestCode = z ? 8725 : 8724;
            this.intentLauncher.launch(intent);
        } catch (ActivityNotFoundException e) {
            logAlert("KSNET.KSCAT_A 미설치");
            CustomActivity.showTimeoutAlert(this, 8726, ao.ksnetAppNotFound(), 0L, false, 28);
            setResult(0, new Intent());
            closeWithoutAnimation();
        } catch (RuntimeException e) {
            // Runtime failures are logged with toString only; the last catch logs the full stack
            // trace instead.
            logAlert(screenTag + "-sendKsnet" + this.transactionType + ": " + e);
            // Every failure path shows an alert, reports result 0 with an empty intent, and closes
            // without animation.
            CustomActivity.showTimeoutAlert(this, 8726, ao.errorMessage(), 0L, false, 28);
            setResult(0, new Intent());
            closeWithoutAnimation();
        } catch (Exception e) {
            logAlert(StringFormatter.concat5(screenTag, "-sendKsnet", this.transactionType, ": ", SalesDataUtils.stackTraceToString(e)));
            CustomActivity.showTimeoutAlert(this, 8726, ao.errorMessage(), 0L, false, 28);
            setResult(0, new Intent());
            closeWithoutAnimation();
        }
    }

    /**
     * Cash-receipt approval. It passes nulls for the cancel number and date, which the cash
     * cancellation fills in instead.
     */
    public final void requestCashPayment() {
        byte[] bArr = PacketBuilder.buildCardPacket(32704, "0200", this.payAmount, this.divisionFlag, this.terminalNo, this.pNumber, null, null);
        // Logs a readable copy of the request before launching, e.g. payAmt 5500 and vatAmt 500
        // log a zero-padded supply value of 5000.
        logAlert(StringFormatter.concat4(StringFormatter.concat4(StringFormatter.concat3("현금영수증승인요청.KSNET-KSCAT_A.요청전문\n거래구분: IC\n업무구분: 01\n전문구분: 0200\n거래형태: N\n단말기번호: ", this.terminalNo, "\n"), "총금액: ", PacketBuilder.padLeftZeros(this.payAmount), "\n"), "봉사료: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n") + "세금: " + PacketBuilder.padLeftZeros(String.valueOf(this.vatAmount)) + "\n" + "공급가액: " + PacketBuilder.padLeftZeros(String.valueOf(Integer.parseInt(this.payAmount) - this.vatAmount)) + "\n");
        // Each launch intent targets the payment activity by explicit component. It carries the
        // telegram bytes under "Telegram" and their count under "TelegramLength".
        Intent intent = new Intent("android.intent.action.MAIN");
        intent.setFlags(536870912);
        intent.addCategory("android.intent.category.LAUNCHER");
        intent.putExtra("Telegram", bArr);
        intent.putExtra("TelegramLength", bArr.length);
        intent.setComponent(new ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity"));
        // false records the approval request code.
        launchKsnet(intent, false);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Suppresses the enter animation to match closeWithoutAnimation.
        overridePendingTransition(0, 0);
        setContentView(((LottieBinding) this.viewBinding.getValue()).rootLayout);
        // These reads must run before the dispatch below, because every branch builds its request
        // from the fields.
        this.transactionType = String.valueOf(getIntent().getStringExtra("type"));
        this.approvalCode = String.valueOf(getIntent().getStringExtra("apprCode"));
        this.payAmount = String.valueOf(getIntent().getIntExtra("payAmt", 0));
        this.vatAmount = getIntent().getIntExtra("vatAmt", 0);
        SharedPreferences sharedPreferences = this.preferences;
        this.terminalNo = PrefsHelper.getString(sharedPreferences, "sharedPreferences", "vanTrmnlNo", "");
        String type = this.transactionType;
        // card and pay cancellations carry the original approval data
        boolean isCardOrPay = true;
        // 110760, 3046160 and 3046195 are the hash codes of "pay", "card" and "cash"
        int typeHash = type.hashCode();
        // Each hash match is confirmed with equals, so another string with the same hash falls
        // through to isCardOrPay = false.
        if (typeHash != 110760) {
            if (typeHash != 3046160) {
                if (typeHash == 3046195 && type.equals("cash")) {
                    this.pNumber = StringUtils.trim(String.valueOf(getIntent().getStringExtra("pNo"))).toString();
                    this.isCancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
                    this.isCancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
                    // Cash-only extras are read here. The cash path then leaves isCardOrPay false,
                    // so it never reads the original-approval extras.
                    this.divisionFlag = getIntent().getIntExtra("div", 0) == R.id.rb_pNo ? "1" : "0";
                }
                isCardOrPay = false;
            } else if (!type.equals("card")) {
                isCardOrPay = false;
            }
        } else if (!type.equals("pay")) {
            isCardOrPay = false;
        }
        if (isCardOrPay) {
            // Approvals leave the original-transaction fields at "".
            if (Equality.areEqual(this.approvalCode, "0420")) {
                this.originalApprovalNo = String.valueOf(getIntent().getStringExtra("cancelNo"));
                this.originalDate = String.valueOf(getIntent().getStringExtra("date"));
                this.uniqueNo = String.valueOf(getIntent().getStringExtra("uniqueNo"));
                this.autoCancel = getIntent().getBooleanExtra("autoCancel", false);
            }
        }
        String selectedType = this.transactionType;
        // Dispatches on the same three hashes as above, again confirmed by equals.
        switch (selectedType.hashCode()) {
            case 110760:
                if (selectedType.equals("pay")) {
                    String payCode = this.approvalCode;
                    if (Equality.areEqual(payCode, "0200")) {
                        // Pay approval uses the numeric packet builder, with empty original data,
                        // a 20-space unique number and autoCancel false.
                        byte[] payTelegram = PacketBuilder.buildNumericPacket("0200", this.terminalNo, Double.parseDouble(this.payAmount), this.vatAmount, "", "", "                    ", false);
                        // Re-reads the same preference key that filled terminalNo, only for the
                        // log text.
                        String savedTerminalNo = sharedPreferences.getString("vanTrmnlNo", "");
                        String payHeader = StringFormatter.concat4("페이승인요청.KSNET-KSCAT_A.요청전문\n거래구분: QB\n업무구분: 01\n전문구분: 0200\n거래형태: N\n단말기번호: " + savedTerminalNo + "\n", "총금액: ", PacketBuilder.padLeftZeros(this.payAmount), "\n");
                        String payWithFee = StringFormatter.concat4(payHeader, "봉사료: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n");
                        logAlert(StringFormatter.concat4(payWithFee, "세금: ", PacketBuilder.padLeftZeros(String.valueOf(this.vatAmount)), "\n") + "공급가액: " + PacketBuilder.padLeftZeros(String.valueOf(Integer.parseInt(this.payAmount) - this.vatAmount)) + "\n");
                        Intent intent = new Intent("android.intent.action.MAIN");
                        intent.setFlags(536870912);
                        intent.addCategory("android.intent.category.LAUNCHER");
                        intent.putExtra("Telegram", payTelegram);
                        intent.putExtra("TelegramLength", payTelegram.length);
                        intent.setComponent(new ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity"));
                        launchKsnet(intent, false);
                        return;
                    }
                    if (Equality.areEqual(payCode, "0420")) {
                        // Pay cancellation passes the original approval number, date, unique
                        // number and autoCancel read in the block above.
                        byte[] payCancelTelegram = PacketBuilder.buildNumericPacket("0420", this.terminalNo, Double.parseDouble(this.payAmount), this.vatAmount, this.originalApprovalNo, this.originalDate, this.uniqueNo, this.autoCancel);
                        String payCancelHeader = StringFormatter.concat4(StringFormatter.concat3("카드취소요청.KSNET-KSCAT_A.요청전문\n거래구분: QB\n업무구분: 01\n전문구분: 0420\n거래형태: N\n단말기번호: ", this.terminalNo, "\n"), "총금액: ", PacketBuilder.padLeftZeros(this.payAmount), "\n");
                        String payCancelWithFee = StringFormatter.concat4(payCancelHeader, "봉사료: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n");
                        // This log records tax as a fixed 0 and the supply value as the full
                        // payAmount, unlike the approval logs. It also adds the original approval
                        // number and date.
                        logAlert(StringFormatter.concat4(StringFormatter.concat4(StringFormatter.concat4(payCancelWithFee, "세금: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n"), "공급가액: ", PacketBuilder.padLeftZeros(String.valueOf(this.payAmount)), "\n"), "원거래승인번호: ", this.originalApprovalNo, "\n") + "원거래승인일자: " + this.originalDate + "\n");
                        Intent intent2 = new Intent("android.intent.action.MAIN");
                        intent2.setFlags(536870912);
                        intent2.addCategory("android.intent.category.LAUNCHER");
                        intent2.putExtra("Telegram", payCancelTelegram);
                        intent2.putExtra("TelegramLength", payCancelTelegram.length);
                        intent2.setComponent(new ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity"));
                        // true records the cancellation request code.
                        launchKsnet(intent2, true);
                        return;
                    }
                    // Any other approval code returns without launching or finishing.
                    return;
                }
                return;
            case 3046160:
                if (selectedType.equals("card")) {
                    String cardCode = this.approvalCode;
                    if (Equality.areEqual(cardCode, "0200")) {
                        // Card requests use the fixed packet builder with the same arguments the
                        // pay branch gives the numeric one.
                        byte[] cardTelegram = PacketBuilder.buildFixedPacket("0200", this.terminalNo, Double.parseDouble(this.payAmount), this.vatAmount, "", "", "                    ", false);
                        String savedTerminalNo = sharedPreferences.getString("vanTrmnlNo", "");
                        String cardHeader = StringFormatter.concat4("카드승인요청.KSNET-KSCAT_A.요청전문\n거래구분: IC\n업무구분: 01\n전문구분: 0200\n거래형태: N\n단말기번호: " + savedTerminalNo + "\n", "총금액: ", PacketBuilder.padLeftZeros(this.payAmount), "\n");
                        String cardWithFee = StringFormatter.concat4(cardHeader, "봉사료: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n");
                        logAlert(StringFormatter.concat4(cardWithFee, "세금: ", PacketBuilder.padLeftZeros(String.valueOf(this.vatAmount)), "\n") + "공급가액: " + PacketBuilder.padLeftZeros(String.valueOf(Integer.parseInt(this.payAmount) - this.vatAmount)) + "\n");
                        Intent intent3 = new Intent("android.intent.action.MAIN");
                        intent3.setFlags(536870912);
                        intent3.addCategory("android.intent.category.LAUNCHER");
                        intent3.putExtra("Telegram", cardTelegram);
                        intent3.putExtra("TelegramLength", cardTelegram.length);
                        intent3.setComponent(new ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity"));
                        launchKsnet(intent3, false);
                        return;
                    }
                    if (Equality.areEqual(cardCode, "0420")) {
                        // Card cancellation mirrors the pay cancellation and also launches with
                        // the cancellation flag.
                        byte[] cardCancelTelegram = PacketBuilder.buildFixedPacket("0420", this.terminalNo, Double.parseDouble(this.payAmount), this.vatAmount, this.originalApprovalNo, this.originalDate, this.uniqueNo, this.autoCancel);
                        String cardCancelHeader = StringFormatter.concat4(StringFormatter.concat3("카드취소요청.KSNET-KSCAT_A.요청전문\n거래구분: IC\n업무구분: 01\n전문구분: 0420\n거래형태: N\n단말기번호: ", this.terminalNo, "\n"), "총금액: ", PacketBuilder.padLeftZeros(this.payAmount), "\n");
                        String cardCancelWithFee = StringFormatter.concat4(cardCancelHeader, "봉사료: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n");
                        logAlert(StringFormatter.concat4(StringFormatter.concat4(StringFormatter.concat4(cardCancelWithFee, "세금: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n"), "공급가액: ", PacketBuilder.padLeftZeros(String.valueOf(this.payAmount)), "\n"), "원거래승인번호: ", this.originalApprovalNo, "\n") + "원거래승인일자: " + this.originalDate + "\n");
                        Intent intent4 = new Intent("android.intent.action.MAIN");
                        intent4.setFlags(536870912);
                        intent4.addCategory("android.intent.category.LAUNCHER");
                        intent4.putExtra("Telegram", cardCancelTelegram);
                        intent4.putExtra("TelegramLength", cardCancelTelegram.length);
                        intent4.setComponent(new ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity"));
                        launchKsnet(intent4, true);
                        return;
                    }
                    return;
                }
                return;
            case 3046195:
                if (selectedType.equals("cash")) {
                    String cashCode = this.approvalCode;
                    if (Equality.areEqual(cashCode, "0200")) {
                        // Cash approval builds and launches through requestCashPayment.
                        requestCashPayment();
                        return;
                    }
                    if (Equality.areEqual(cashCode, "0420")) {
                        String amount = this.payAmount;
                        String division = this.divisionFlag;
                        String terminal = this.terminalNo;
                        String identityNo = this.pNumber;
                        String cancelNo = this.isCancelNo;
                        // Takes the six characters at indexes 2 to 7, so "isCancelDate" must be at
                        // least 8 characters long. A shorter value, such as a missing extra read as
                        // "null", reports result 0 and closes, like launchKsnet's failure paths.
                        if (this.isCancelDate.length() < 8) {
                            logAlert(this.tag + "-sendKsnet" + this.transactionType + ": isCancelDate " + this.isCancelDate);
                            CustomActivity.showTimeoutAlert(this, 8726, this.repository.errorMessage(), 0L, false, 28);
                            setResult(0, new Intent());
                            closeWithoutAnimation();
                            return;
                        }
                        // For a value "abcdefgh" this keeps "cdefgh".
                        String cancelDate = this.isCancelDate.substring(2, 8);
                        // Unlike the approval, this passes the cancel number and the shortened
                        // date.
                        byte[] cashCancelTelegram = PacketBuilder.buildCardPacket(32512, "0420", amount, division, terminal, identityNo, cancelNo, cancelDate);
                        String savedTerminalNo = sharedPreferences.getString("vanTrmnlNo", "");
                        String cashCancelHeader = StringFormatter.concat4("현금영수증취소요청.KSNET-KSCAT_A.요청전문\n거래구분: 현금영수증\n업무구분: 01\n전문구분: 0420\n거래형태: N\n단말기번호: " + savedTerminalNo + "\n", "총금액: ", PacketBuilder.padLeftZeros(this.payAmount), "\n");
                        String cashCancelWithFee = StringFormatter.concat4(cashCancelHeader, "봉사료: ", PacketBuilder.padLeftZeros(String.valueOf(0)), "\n");
                        // Unlike the card and pay cancellation logs, this one logs vatAmount and
                        // the supply value after tax.
                        logAlert(StringFormatter.concat4(cashCancelWithFee, "세금: ", PacketBuilder.padLeftZeros(String.valueOf(this.vatAmount)), "\n") + "공급가액: " + PacketBuilder.padLeftZeros(String.valueOf(Integer.parseInt(this.payAmount) - this.vatAmount)) + "\n");
                        Intent intent5 = new Intent("android.intent.action.MAIN");
                        intent5.setFlags(536870912);
                        intent5.addCategory("android.intent.category.LAUNCHER");
                        intent5.putExtra("Telegram", cashCancelTelegram);
                        intent5.putExtra("TelegramLength", cashCancelTelegram.length);
                        intent5.setComponent(new ComponentName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity"));
                        launchKsnet(intent5, true);
                        return;
                    }
                    return;
                }
                return;
            // Types other than pay, card and cash launch nothing.
            default:
                return;
        }
    }
}
