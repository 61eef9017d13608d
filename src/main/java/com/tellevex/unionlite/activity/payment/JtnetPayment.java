/*
 * Builds a fixed-order request text for a card or cash-receipt approval or cancellation and sends
 * it as UTF-8 bytes to the PosDaemonClient. onCreate copies the launching intent's extras into
 * fields and subtracts VAT from the paid amount. For one of four approval codes it then appends
 * the fields into a StringBuilder, ends the text with recordSeparator and calls sendRequest with a
 * cancel flag. sendRequest stores a new ProxyRetentionSaver in responseHandler and passes it with
 * the bytes to the daemon client. onDestroy clears that handler and finishes with an empty result.
 */
package com.tellevex.unionlite.activity.payment;

import kotlin.LazyKt;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import app.binding.LottieBinding;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.payment.MessageDispatcher;
import app.payment.callback.ProxyRetentionSaver;
import app.pos.AppUtils;
import app.pos.client.PosDaemonClient;
import app.session2.BindingFactory;
import app.ui.base.CustomActivity;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;
import app.log.DebugLog;
import kotlin.Lazy;

import java.nio.charset.Charset;

public final class JtnetPayment extends CustomActivity {
   /**
    * 0 is the value of Activity.RESULT_CANCELED, so finishWithResult(true) reports that code with
    * an empty intent.
    */
   public static final int DEFAULT_RESULT_CODE = 0;

   public final String logTag = "[JTNET_ANDAGENT_PAYMENT]";

   /**
    * Built lazily by BindingFactory and first read in onCreate for the content view.
    */
   public final Lazy binding11;
   /**
    * Always "0", so its nine-character amount field is built from "0" with "0" as the fill.
    */
   public final String serviceFee = "0";
   /**
    * These defaults apply only until onCreate; missing string extras become the text "null"
    * through String.valueOf.
    */
   public String tradeNo = "";
   public String payAmount = "0";
   public String vatAmount = "0";
   public String type = "";
   public String approvalCode = "";
   public String cashReceiptNo = "";
   public String cancelNo = "";
   public String cancelDate = "";
   public String cancelFlag = "";
   public String allotment = "00";
   public String divisionType = "1";
   public boolean isCard;
   /**
    * Appended as the last character of every request text built in onCreate.
    */
   public final char recordSeparator = '\r';
   public final Handler handler;
   /**
    * Replaced on each sendRequest and set to null in onDestroy, dropping this activity's reference
    * to the saver built with it.
    */
   public ProxyRetentionSaver responseHandler;

   public JtnetPayment() {
      this.binding11 = LazyKt.lazy(new BindingFactory(22, this));
      this.handler = new Handler(Looper.getMainLooper(), new MessageDispatcher(1, this));
   }

   @Override
   public final String getTag() {
      return this.logTag;
   }

   public final void finishWithResult(boolean z) {
      try {
         if (z) {
            setResult(DEFAULT_RESULT_CODE, new Intent());
         }
         overridePendingTransition(0, 0);
         finish();
      } catch (Exception ignored) {
      }
   }

   /**
    * z is the cancel flag: false logs an approval ("승인") request and true a cancel ("취소") request.
    * Any exception, including a missing client instance, shows alert 8788 with the error message
    * and exception text, then finishes with an empty result.
    */
   public final void sendRequest(byte[] bArr, boolean z) {
      int requestType;
      logAlert("[" + this.type + "]" + (!z ? "승인" : "취소") + "요청.jtnetSendByteArrayIntent");
      try {
         this.responseHandler = new ProxyRetentionSaver(this, z);
         PosDaemonClient posDaemonClient = PosDaemonClient.instance;
         if (posDaemonClient == null) {
            throw new RuntimeException("init() required!!!");
         } else {
            // 6/7: card approval/cancel, 8/9: cash receipt approval/cancel
            requestType = Intrinsics.areEqual(this.type, "card") ? (!z ? 6 : 7) : (!z ? 8 : 9);
            DebugLog.log();
            posDaemonClient.sendRequest(requestType, bArr, this.responseHandler);
            // Checked after the request is handed over. When the client is not bound the activity
            // finishes at once with an empty result; otherwise it stays open.
            if (!PosDaemonClient.bound) {
               DebugLog.log();
               finishWithResult(true);
            } else {
               DebugLog.log();
            }
         }
      } catch (Exception e) {
         CustomActivity.showTimeoutAlert$default(this, 8788, this.repository.getErrorMessage() + "\n" + e, 0L, false, 28);
         finishWithResult(true);
      }
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      overridePendingTransition(0, 0);
      setContentView(((LottieBinding)this.binding11.getValue()).rootLayout);

      StringBuilder sb;
      this.type = String.valueOf(getIntent().getStringExtra("type"));
      this.approvalCode = String.valueOf(getIntent().getStringExtra("apprCode"));
      String str = String.valueOf(getIntent().getStringExtra("payAmt"));
      String str2 = String.valueOf(getIntent().getStringExtra("vatAmt"));
      // The stored payAmount excludes VAT, for example payAmt "11000" and vatAmt "1000" give
      // "10000". A missing or non-numeric amount throws NumberFormatException out of onCreate,
      // since this runs before any try block.
      this.payAmount = String.valueOf(Integer.parseInt(str) - Integer.parseInt(str2));
      this.vatAmount = str2;
      String stringExtra = String.valueOf(getIntent().getStringExtra("tNo"));
      this.tradeNo = stringExtra;
      String apprCardCancel = this.type;
      if (Intrinsics.areEqual(apprCardCancel, "card")) {
         // Allotment is read for every card request here, both approval and cancel.
         this.allotment = String.valueOf(getIntent().getStringExtra("allot"));
         // Cancel number and date are read only for card code "1050"; the cash branch reads them
         // unconditionally.
         if (Intrinsics.areEqual(this.approvalCode, "1050")) {
            this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
            this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
         }
      } else if (Intrinsics.areEqual(apprCardCancel, "cash")) {
         String stringExtra2 = String.valueOf(getIntent().getStringExtra("div"));
         this.divisionType = StringsKt.trim((CharSequence) stringExtra2).toString();
         this.cashReceiptNo = StringsKt.trim((CharSequence) String.valueOf(getIntent().getStringExtra("pNo"))).toString();
         this.isCard = getIntent().getBooleanExtra("isCard", false);
         this.cancelNo = String.valueOf(getIntent().getStringExtra("isCancelNo"));
         this.cancelDate = String.valueOf(getIntent().getStringExtra("isCancelDate"));
         this.cancelFlag = String.valueOf(getIntent().getStringExtra("isCancelFlag"));
      }
      SaleUtils saleUtils = SaleUtils.INSTANCE;
      char cVar = this.recordSeparator;
      AppUtils appUtils = this.repository;
      // str is reused here for the log tag used in the catch blocks below.
      str = this.tag;
      // Only codes 1010 and 1050 for card and 5010 and 5050 for cash build and send a request; any
      // other combination leaves the activity open with nothing sent.
      if (Intrinsics.areEqual(this.type, "card")) {
         if (Intrinsics.areEqual(this.approvalCode, "1010")) {
            logAlert("카드승인요청.JTNET-tPay Daemon");
            try {
               sb = new StringBuilder();
               // The order of these appends defines the layout of the text, so changing a width or
               // moving an append shifts every field after it.
               sb.append(this.approvalCode).append(this.tradeNo);
               // A "POS" prefix followed by the current time in yyMMddSSS form, then the full
               // yyMMddHHmmss time in the next append.
               sb.append("POS".concat(SaleUtils.formatNow(saleUtils, "yyMMddSSS", 2)));
               sb.append(SaleUtils.formatNow(saleUtils, "yyMMddHHmmss", 2));
               sb.append(SalesDataUtils.padLeft(1, "", " "));
               sb.append(SalesDataUtils.padLeft(100, "", " "));
               sb.append(this.allotment);
               sb.append(SalesDataUtils.padLeft(9, this.payAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.vatAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.serviceFee, "0"));
               sb.append("KRW");
               sb.append(SalesDataUtils.padLeft(6, "", " "));
               sb.append(SalesDataUtils.padLeft(12, "", " "));
               sb.append(SalesDataUtils.padLeft(12, "", " "));
               sb.append(SalesDataUtils.padLeft(3, "", " "));
               sb.append(SalesDataUtils.padLeft(2, "", " "));
               sb.append(SalesDataUtils.padLeft(8, "", " "));
               sb.append(SalesDataUtils.padLeft(9, "", " "));
               sb.append(SalesDataUtils.padLeft(18, "", " "));
               sb.append(SalesDataUtils.padLeft(24, "", " "));
               sb.append(SalesDataUtils.padLeft(10, "", " "));
               sb.append(SalesDataUtils.padLeft(16, "", " "));
               sb.append(SalesDataUtils.padLeft(32, "", " "));
               sb.append(SalesDataUtils.padLeft(128, "", " "));
               sb.append(SalesDataUtils.padLeft(64, "", " "));
               // The flag compares the whole total, supply amount plus VAT, against 50000. For
               // example 40000 + 5000 = 45000 gives "N", and 50000 + 5000 gives "Y"; exactly 50000
               // still gives "N".
               sb.append(SalesDataUtils.padLeft(1, Integer.parseInt(this.payAmount)+Integer.parseInt(this.vatAmount) > 50000 ? "Y" : "N", " "));
               sb.append(cVar);
               logAlert("카드승인요청.JTNET-tPay Daemon.요청전문: " + sb);
               String sbStr = sb.toString();
               Intrinsics.checkNotNullExpressionValue(sbStr, "toString(...)");
               // Encoded as UTF-8, so any non-ASCII character in the trade number or receipt
               // number takes more bytes than characters.
               Charset for1 = Charset.forName("UTF-8");
               Intrinsics.checkNotNullExpressionValue(for1, "forName(...)");
               byte[] strBytes = sbStr.getBytes(for1);
               Intrinsics.checkNotNullExpressionValue(strBytes, "getBytes(...)");
               sendRequest(strBytes, false);
            } catch (Exception e) {
               logAlert("sendJtnetTpayDaemonCard");
               logAlert(str + "-sendJTNET-tPay Daemon: " + SalesDataUtils.stackTraceToString(e));
               CustomActivity.showTimeoutAlert$default(this, 8912, appUtils.getErrorMessage(), 0L, false, 28);
            }
         } else if (Intrinsics.areEqual(this.approvalCode, "1050")) {
            logAlert("카드취소요청.JTNET-tPay Daemon");
            try {
               sb = new StringBuilder();
               sb.append(this.approvalCode);
               sb.append(this.tradeNo);
               sb.append("POS".concat(SaleUtils.formatNow(saleUtils, "yyMMddSSS", 2)));
               sb.append(SaleUtils.formatNow(saleUtils, "yyMMddHHmmss", 2));
               sb.append(SalesDataUtils.padLeft(1, "", " "));
               sb.append(SalesDataUtils.padLeft(100, "", " "));
               sb.append(this.allotment);
               sb.append(SalesDataUtils.padLeft(9, this.payAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.vatAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.serviceFee, "0"));
               sb.append("KRW");
               // Takes characters 2 to 7 of the cancel date, for example "abcdefgh" gives
               // "cdefgh". A value shorter than eight characters, including a missing extra stored
               // as "null", throws StringIndexOutOfBoundsException into the catch below.
               String str18 =this.cancelDate.substring(2, 8);
               Intrinsics.checkNotNullExpressionValue(str18, "substring(...)");
               sb.append(SalesDataUtils.padLeft(6, str18, " "));
               sb.append(com.bumptech.glide.c_2.s(this.cancelNo));
               sb.append(SalesDataUtils.padLeft(12, "", " "));
               sb.append(SalesDataUtils.padLeft(3, "", " "));
               sb.append(SalesDataUtils.padLeft(2, "", " "));
               sb.append(SalesDataUtils.padLeft(8, "", " "));
               sb.append(SalesDataUtils.padLeft(9, "", " "));
               sb.append(SalesDataUtils.padLeft(18, "", " "));
               sb.append(SalesDataUtils.padLeft(24, "", " "));
               sb.append(SalesDataUtils.padLeft(10, "", " "));
               sb.append(SalesDataUtils.padLeft(16, "", " "));
               sb.append(SalesDataUtils.padLeft(32, "", " "));
               sb.append(SalesDataUtils.padLeft(128, "", " "));
               sb.append(SalesDataUtils.padLeft(64, "", " "));
               // The total-amount flag and the trailing separator are built in a separate builder,
               // and the text ends the same way as in the approval branch.
               StringBuilder sb2 = new StringBuilder();
               sb2.append(SalesDataUtils.padLeft(1, Integer.parseInt(this.payAmount)+Integer.parseInt(this.vatAmount) > 50000 ? "Y" : "N", " "));
               sb2.append(cVar);
               sb.append(sb2.toString());
               logAlert("카드취소요청.JTNET-tPay Daemon.요청전문: " + sb);
               String sb3 = sb.toString();
               Intrinsics.checkNotNullExpressionValue(sb3, "toString(...)");
               Charset charset4 = Charset.forName("UTF-8");
               Intrinsics.checkNotNullExpressionValue(charset4, "forName(...)");
               byte[] bytes3 = sb3.getBytes(charset4);
               Intrinsics.checkNotNullExpressionValue(bytes3, "getBytes(...)");
               sendRequest(bytes3, true);
            } catch (Exception e3) {
               logAlert("sendJtnetTpayDaemonCard");
               logAlert(str + "-sendJTNET-tPay Daemon: " + SalesDataUtils.stackTraceToString(e3));
               CustomActivity.showTimeoutAlert$default(this, 8912, appUtils.getErrorMessage(), 0L, false, 28);
            }
         }
      } else if (Intrinsics.areEqual(this.type, "cash")) {
         if (Intrinsics.areEqual(this.approvalCode, "5010")) {
            logAlert("현금영수증승인요청.JTNET-tPay Daemon");
            try {
               sb = new StringBuilder();
               sb.append(this.approvalCode);
               sb.append(this.tradeNo);
               sb.append("POS".concat(SaleUtils.formatNow(saleUtils, "yyMMddSSS", 2)));
               sb.append(SaleUtils.formatNow(saleUtils, "yyMMddHHmmss", 2));
               SharedPreferences preferences = SalesDataUtils.preferences;
               // This one-character field gets "K" when isCard is false and an empty value when it
               // is true.
               String trim = SalesDataUtils.padLeft(1, this.isCard ? "" : "K", " ");
               sb.append(trim);
               // The receipt number is wrapped as "11", the number, then "=", for example "12345"
               // gives "1112345=", and padded on the right to 100.
               String str11 = "11" + this.cashReceiptNo + "=";
               sb.append(SalesDataUtils.padRight(str11, 100));
               sb.append(SalesDataUtils.padLeft(9, this.payAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.vatAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.serviceFee, "0"));
               // divisionType was trimmed in onCreate, so a value such as " 1 " arrives as "1" in
               // this one-character field.
               sb.append(SalesDataUtils.padLeft(1, this.divisionType, " "));
               sb.append(SalesDataUtils.padLeft(6, "", " "));
               sb.append(SalesDataUtils.padLeft(12, "", " "));
               sb.append(SalesDataUtils.padLeft(1, "", " "));
               // Unlike the blank fields around it, this nine-character field uses "0" as its
               // fill.
               sb.append(SalesDataUtils.padLeft(9, "", "0"));
               sb.append(SalesDataUtils.padLeft(10, "", " "));
               sb.append(SalesDataUtils.padLeft(16, "", " "));
               sb.append(SalesDataUtils.padLeft(32, "", " "));
               sb.append(SalesDataUtils.padLeft(128, "", " "));
               sb.append(cVar);
               logAlert("현금영수증승인요청.JTNET-tPay Daemon.요청전문: " + sb);
               String sbStr = sb.toString();
               Intrinsics.checkNotNullExpressionValue(sbStr, "toString(...)");
               Charset for1 = Charset.forName("UTF-8");
               Intrinsics.checkNotNullExpressionValue(for1, "forName(...)");
               byte[] strBytes = sbStr.getBytes(for1);
               Intrinsics.checkNotNullExpressionValue(strBytes, "getBytes(...)");
               sendRequest(strBytes, false);
            } catch (Exception e) {
               logAlert("sendJtnetTpayDaemonCard");
               logAlert(str + "-sendJTNET-tPay Daemon: " + SalesDataUtils.stackTraceToString(e));
               CustomActivity.showTimeoutAlert$default(this, 8912, appUtils.getErrorMessage(), 0L, false, 28);
            }
         } else  if (Intrinsics.areEqual(this.approvalCode, "5050")) {
            logAlert("현금영수증취소요청.JTNET-tPay Daemon");
            try {
               sb = new StringBuilder();
               sb.append(this.approvalCode);
               sb.append(this.tradeNo);
               sb.append("POS".concat(SaleUtils.formatNow(saleUtils, "yyMMddSSS", 2)));
               sb.append(SaleUtils.formatNow(saleUtils, "yyMMddHHmmss", 2));
               SharedPreferences preferences2 = SalesDataUtils.preferences;
               String trim2 = SalesDataUtils.padLeft(1, this.isCard ? "" : "K", " ");
               sb.append(trim2);
               String str31 = "11" + this.cashReceiptNo + "=";
               sb.append(SalesDataUtils.padRight(str31, 100));
               sb.append(SalesDataUtils.padLeft(9, this.payAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.vatAmount, "0"));
               sb.append(SalesDataUtils.padLeft(9, this.serviceFee, "0"));
               sb.append(SalesDataUtils.padLeft(1, this.divisionType, " "));
               // Same cancel-date slicing as the card cancel; a short or missing date throws into
               // the catch below.
               String str40 =this.cancelDate.substring(2, 8);
               Intrinsics.checkNotNullExpressionValue(str40, "substring(...)");
               sb.append(SalesDataUtils.padLeft(6, str40, " "));
               sb.append(com.bumptech.glide.c_2.s(this.cancelNo));
               // The flag read from isCancelFlag is turned by SalesDataUtils.cancelTypeCode into
               // the one-character cancel-type field.
               sb.append(SalesDataUtils.padLeft(1, SalesDataUtils.cancelTypeCode(this.cancelFlag), " "));
               sb.append(SalesDataUtils.padLeft(9, "", " "));
               sb.append(SalesDataUtils.padLeft(10, "", " "));
               sb.append(SalesDataUtils.padLeft(16, "", " "));
               sb.append(SalesDataUtils.padLeft(32, "", " "));
               sb.append(SalesDataUtils.padLeft(128, "", " "));
               sb.append(cVar);
               logAlert("현금영수증취소요청.JTNET-tPay Daemon.요청전문: " + sb);
               String str42 = sb.toString();
               Intrinsics.checkNotNullExpressionValue(str42, "toString(...)");
               Charset charset5 = Charset.forName("UTF-8");
               Intrinsics.checkNotNullExpressionValue(charset5, "forName(...)");
               byte[] bytes4 = str42.getBytes(charset5);
               Intrinsics.checkNotNullExpressionValue(bytes4, "getBytes(...)");
               // Sent with the cancel flag set, so sendRequest chooses request type 9.
               sendRequest(bytes4, true);
            } catch (Exception e4) {
               logAlert("sendJtnetTpayDaemonCard");
               logAlert(str + "-sendJTNET-tPay Daemon: " + SalesDataUtils.stackTraceToString(e4));
               CustomActivity.showTimeoutAlert$default(this, 8912, appUtils.getErrorMessage(), 0L, false, 28);
            }
         }
      }
   }

   @Override
   public final void onDestroy() {
      super.onDestroy();
      DebugLog.log();
      try {
         // Clearing the field lets the ProxyRetentionSaver that holds this activity be released
         // once nothing else refers to it.
         this.responseHandler = null;
      } catch (Exception e) {
         e.toString();
         DebugLog.log();
      }
      // Routing through finishWithResult means an exception thrown here is swallowed.
      finishWithResult(true);
   }
}
