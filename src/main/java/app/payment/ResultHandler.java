/*
 * Handles activity results returned to the payment screen, picking one of two behaviours by the
 * kind value given at construction. For kind 0 it reads the returned Intent's "requestCode" extra
 * and the result code, then moves the extras ("data" list, "numbertext", "vatamt", "netamt",
 * "index", "isTransfer", "end") into the screen. It does this by setting its fields and calling
 * its prepay-list, logging, recovery and receipt methods. All state lives on the
 * ActivityPaymentScreen instance; the handler keeps none of its own. Approvals set numberText
 * before addPrepayItem reads it back. Cancels read a row's UNIQUE value before removing that row
 * and then notifying the adapter. Any other kind only dismisses the overlay and traces a printer
 * response.
 */
package app.payment;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.download.CommonUtil;
import app.download.SalesDataUtils;
import app.download.BaseFragment;
import app.download.SaleUtils;
import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import kotlin.NoWhenBranchMatchedException;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.order2.SqlUtils;
import app.card.CardHelper;
import app.log.DebugLog;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * One instance is bound to a screen and a kind; the callback switches on kind at every delivery,
 * so the same class can serve several launchers that differ only in that number.
 */
public final class ResultHandler implements ActivityResultCallback {
    /**
     * Selects the branch in onActivityResult: 0 runs the full payment-result handling, and every
     * other value takes the printer-response branch.
     */
    public final int kind;
    /**
     * Screen whose fields (numberText, vatPaid, prepayList, prepayItemAdapter, paymentParams,
     * billNo, extName, paymentCode) and methods every branch reads and changes.
     */
    public final ActivityPaymentScreen screen;

    public ResultHandler(ActivityPaymentScreen screen, int kind) {
        this.kind = kind;
        this.screen = screen;
    }

    /**
     * Casts the incoming object to ActivityResult, so anything else throws ClassCastException
     * before any screen state is touched.
     */
    @Override
    public final void onActivityResult(Object result) {
        switch (this.kind) {
            case 0: {
                ActivityResult activityResult = (ActivityResult) result;
                int defaultCode = ActivityPaymentScreen.DEFAULT_CODE;
                // Throws if the result is null, so the rest of the branch can read the result code
                // and data without further null checks on the result itself.
                Intrinsics.checkNotNullParameter(activityResult, "result");
                Intent data = activityResult.getData();
                Integer reqCode;
                // reqCode is null when no Intent came back and -1 when the Intent lacks
                // "requestCode"; both fall through the three request checks below to the
                // result-code switch.
                if (data != null) {
                    reqCode = data.getIntExtra("requestCode", -1);
                } else {
                    reqCode = null;
                }
                String logTag = this.screen.logTag;
                DebugLog.trace();
                // Runs before any early return, so the overlay is removed for every request and
                // result code, including 1012, 2600 and 2601.
                this.screen.dismissOverlay();
                int resultCode = activityResult.getResultCode();
                // Request 1012 is handled only here: the method returns without touching the
                // screen. The result extra is read only when the result code is -1
                // (Activity.RESULT_OK).
                if (reqCode != null && reqCode.intValue() == 1012) {
                    if (resultCode == -1) {
                        data.getStringExtra("result");
                    }
                    return;
                }
                // Requests 2600 and 2601 both only save approval recovery state and return,
                // whatever the result code is.
                if (reqCode != null && reqCode.intValue() == 2600) {
                    this.screen.saveApprovalRecovery();
                    return;
                }
                if (reqCode != null && reqCode.intValue() == 2601) {
                    this.screen.saveApprovalRecovery();
                    return;
                }
                // With no matching request code, the activity's result code picks the case. A code
                // not listed, including RESULT_OK (-1) and RESULT_CANCELED (0), reaches default
                // and restores the screen.
                switch (resultCode) {
                    // Result 2200 stores numberText, adds the VAT, hands the list to
                    // applyCardResult, then adds a prepay row with payment code 99.
                    case 2200: {
                        if (data != null) {
                            Serializable serializable;
                            // From API 33 the typed getSerializableExtra overload is used. Older
                            // releases cast by hand, turning a non-ArrayList extra into null so
                            // that the check below throws instead of a ClassCastException later.
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = data.getSerializableExtra("data", ArrayList.class);
                            } else {
                                Serializable serializableExtra = data.getSerializableExtra("data");
                                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                            }
                            // A missing or non-list "data" extra throws here, so this case assumes
                            // the called screen always returns the list with an Intent.
                            Intrinsics.checkNotNull(serializable);
                            ArrayList payData = (ArrayList) serializable;
                            String numberText = data.getStringExtra("numbertext");
                            Intrinsics.checkNotNull(numberText);
                            this.screen.numberText = numberText;
                            // Adds rather than assigns, so vatPaid is a running total over every
                            // approval delivered to this screen. A missing "vatamt" adds 0.
                            this.screen.vatPaid += (double) data.getIntExtra("vatamt", 0);
                            payData.toString();
                            DebugLog.trace();
                            this.screen.applyCardResult(payData);
                            String text = this.screen.numberText;
                            // Kotlin-style lateinit guard; numberText was assigned a non-null
                            // value a few lines above, so on this path it does not throw.
                            if (text == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            int vatAmount = data.getIntExtra("vatamt", 0);
                            // Uses plain get, so a list with fewer than 19 entries throws
                            // IndexOutOfBoundsException here or at entry 18.
                            Object item17 = payData.get(17);
                            Intrinsics.checkNotNullExpressionValue(item17, "get(...)");
                            String approval = StringsKt.trim((String) item17).toString();
                            Object item18 = payData.get(18);
                            Intrinsics.checkNotNullExpressionValue(item18, "get(...)");
                            // Entry 18 must be an integer once trimmed: " 15000 " gives 15000,
                            // while an empty or non-numeric entry throws NumberFormatException
                            // after applyCardResult has already run.
                            this.screen.addPrepayItem(text, vatAmount, approval, Integer.parseInt(StringsKt.trim((String) item18).toString()), 99);
                        } else {
                            // No Intent means the approval did not complete: the screen is
                            // restored and its close button shown, and no row is added.
                            this.screen.restoreAfterApprovalCancel();
                            this.screen.showCloseButton();
                        }
                        break;
                    }
                    // Result 2201 cancels an existing card row at the returned "index" (default
                    // 0); an index outside prepayList throws.
                    case 2201: {
                        if (data != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = data.getSerializableExtra("data", ArrayList.class);
                            } else {
                                Serializable serializableExtra = data.getSerializableExtra("data");
                                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                            }
                            Intrinsics.checkNotNull(serializable);
                            ArrayList payData = (ArrayList) serializable;
                            int index = data.getIntExtra("index", 0);
                            // The row's UNIQUE value must be read before remove, because after
                            // removal the same index points at the next row, and the LOG_CARD
                            // cancel would hit the wrong record.
                            this.screen.cancelLogRow("LOG_CARD", String.valueOf(((HashMap) this.screen.prepayList.get(index)).get("UNIQUE")));
                            this.screen.prepayList.remove(index);
                            if (this.screen.prepayItemAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prepayItemAdapter");
                                throw null;
                            }
                            // Notified after the list removal so the adapter's positions match the
                            // list; the lateinit guard above throws if the adapter was never set.
                            this.screen.prepayItemAdapter.notifyItemRemoved(index);
                            // Here amounts are recalculated before cancel recovery is saved; the
                            // cash and second card cancel cases save first and recalculate after.
                            this.screen.recalculateAmounts();
                            this.screen.saveCancelRecovery();
                        } else {
                            // Without an Intent nothing is cancelled; only the close button is
                            // shown, with no restore call.
                            this.screen.showCloseButton();
                        }
                        break;
                    }
                    case 2305: {
                        // nothing to handle for this result code
                        break;
                    }
                    // Result 2403 carries no list: it stores numberText and the "isTransfer" extra
                    // into extName, then adds a row with an empty approval string, the "netamt"
                    // amount and payment code 1.
                    case 2403: {
                        if (data != null) {
                            String numberText = data.getStringExtra("numbertext");
                            Intrinsics.checkNotNull(numberText);
                            this.screen.numberText = numberText;
                            this.screen.vatPaid += (double) data.getIntExtra("vatamt", 0);
                            DebugLog.trace();
                            // checkNotNull throws when "isTransfer" is absent, so the returning
                            // screen must always set it on this code.
                            String isTransfer = data.getStringExtra("isTransfer");
                            Intrinsics.checkNotNull(isTransfer);
                            this.screen.extName = isTransfer;
                            DebugLog.trace();
                            String text = this.screen.numberText;
                            if (text == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            this.screen.addPrepayItem(text, data.getIntExtra("vatamt", 0), "", data.getIntExtra("netamt", 0), 1);
                        } else {
                            this.screen.restoreAfterApprovalCancel();
                            this.screen.showCloseButton();
                        }
                        break;
                    }
                    // Result 2500 derives the payment code and amount from the list defensively.
                    // getOrNull returns null past the end, so short lists fall back to defaults
                    // instead of throwing as 2200 does.
                    case 2500: {
                        if (data != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = data.getSerializableExtra("data", ArrayList.class);
                            } else {
                                Serializable serializableExtra = data.getSerializableExtra("data");
                                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                            }
                            Intrinsics.checkNotNull(serializable);
                            ArrayList payData = (ArrayList) serializable;
                            String numberText = data.getStringExtra("numbertext");
                            Intrinsics.checkNotNull(numberText);
                            this.screen.numberText = numberText;
                            this.screen.vatPaid += (double) data.getIntExtra("vatamt", 0);
                            payData.toString();
                            DebugLog.trace();
                            // When trimmed entry 17 equals "KFTC", the code text is trimmed entry
                            // 20 ("" when absent). Otherwise it comes from CardHelper.findCardCode
                            // with entry 19 and "entry6 entry8" joined by a space.
                            String item17 = (String) CollectionsKt.getOrNull(payData, 17);
                            String codeText;
                            if (Intrinsics.areEqual(item17 != null ? StringsKt.trim(item17).toString() : null, "KFTC")) {
                                String item20 = (String) CollectionsKt.getOrNull(payData, 20);
                                if (item20 != null) {
                                    codeText = StringsKt.trim(item20).toString();
                                } else {
                                    codeText = null;
                                }
                                if (codeText == null) {
                                    codeText = "";
                                }
                            } else {
                                String item19 = (String) CollectionsKt.getOrNull(payData, 19);
                                String item6 = (String) CollectionsKt.getOrNull(payData, 6);
                                String item6Text = item6 == null ? "" : item6;
                                String item8 = (String) CollectionsKt.getOrNull(payData, 8);
                                codeText = CardHelper.findCardCode(item19, item6Text + " " + (item8 == null ? "" : item8));
                            }
                            // The code text becomes an int or -1: " 12 " from entry 20 gives 12,
                            // while "" or any non-numeric text gives -1.
                            Integer parsedCode = StringsKt.toIntOrNull(codeText);
                            int payCode = parsedCode != null ? parsedCode.intValue() : -1;
                            String approvalRaw = (String) CollectionsKt.getOrNull(payData, 17);
                            String approvalTrimmed;
                            if (approvalRaw != null) {
                                approvalTrimmed = StringsKt.trim(approvalRaw).toString();
                            } else {
                                approvalTrimmed = null;
                            }
                            // The third argument of addPrepayItem is trimmed entry 17 or "". In
                            // the KFTC path that value is "KFTC" itself.
                            String sellamt = approvalTrimmed == null ? "" : approvalTrimmed;
                            String amountRaw = (String) CollectionsKt.getOrNull(payData, 18);
                            String amountText;
                            Integer parsedAmount;
                            int amount;
                            // The amount is trimmed entry 18 parsed as an int. When the entry is
                            // missing or not numeric (for example "abc"), the "netamt" extra
                            // (default 0) is used instead. The trim result is never null, so that
                            // middle test always passes.
                            if (amountRaw != null && (amountText = StringsKt.trim(amountRaw).toString()) != null
                                    && (parsedAmount = StringsKt.toIntOrNull(amountText)) != null) {
                                amount = parsedAmount;
                            } else {
                                amount = data.getIntExtra("netamt", 0);
                            }
                            // applyEasyPayResult gets the raw list before the row is added,
                            // matching the order used by the other approval cases.
                            this.screen.applyEasyPayResult(payData);
                            String text = this.screen.numberText;
                            if (text == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            this.screen.addPrepayItem(text, data.getIntExtra("vatamt", 0), sellamt, amount, payCode);
                        } else {
                            this.screen.restoreAfterApprovalCancel();
                            this.screen.showCloseButton();
                        }
                        break;
                    }
                    // Result 4001 checks the "end" flag: true logs a confirm message and prints
                    // the sale receipt, and false only logs a cancel message. A missing Intent
                    // does nothing, not even showing the close button.
                    case 4001: {
                        if (data != null) {
                            if (data.getBooleanExtra("end", false)) {
                                this.screen.logAlert("영수증 출력 확인 클릭");
                                this.screen.printSaleReceipt();
                            } else {
                                this.screen.logAlert("영수증 출력 취소 클릭");
                            }
                        }
                        break;
                    }
                    // Result 2400 rebuilds paymentParams from the list, writes a LOG_CASH row
                    // keyed by a new UNIQUE value, then adds a default prepay row.
                    case 2400: {
                        if (data != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = data.getSerializableExtra("data", ArrayList.class);
                            } else {
                                Serializable serializableExtra = data.getSerializableExtra("data");
                                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                            }
                            Intrinsics.checkNotNull(serializable);
                            ArrayList payData = (ArrayList) serializable;
                            String numberText = data.getStringExtra("numbertext");
                            Intrinsics.checkNotNull(numberText);
                            this.screen.numberText = numberText;
                            HashMap paymap = this.screen.paymentParams;
                            // Cleared first so that no key left from an earlier payment survives
                            // into this row's parameters.
                            paymap.clear();
                            // An empty bill number is replaced with "00001" on the screen itself,
                            // so later rows see the same value.
                            if (Intrinsics.areEqual(this.screen.billNo, "")) {
                                this.screen.billNo = "00001";
                            }
                            paymap.put("BILL", this.screen.billNo);
                            paymap.put("APPRUSE", "Y");
                            Object item0 = payData.get(0);
                            Intrinsics.checkNotNullExpressionValue(item0, "get(...)");
                            // Each putAndGetListItem result, checked non-null, becomes the value
                            // of the next put. Entry 0 feeds CARDNO, that call's return feeds
                            // CARDNM, and that call's return, trimmed, becomes APPRNO, so the
                            // chain order matters.
                            Object cardNoItem = CommonUtil.putAndGetListItem((String) item0, paymap, "CARDNO", payData, 5);
                            Intrinsics.checkNotNullExpressionValue(cardNoItem, "get(...)");
                            Object cardNameItem = CommonUtil.putAndGetListItem((String) cardNoItem, paymap, "CARDNM", payData, 1);
                            Intrinsics.checkNotNullExpressionValue(cardNameItem, "get(...)");
                            paymap.put("APPRNO", StringsKt.trim((String) cardNameItem).toString());
                            SharedPreferences salesPrefs = SalesDataUtils.preferences;
                            // Entry 3 is trimmed and passed to both the date and the time
                            // extractor, so APPRDT and APPRTM come from the same field.
                            Object dateItem = payData.get(3);
                            Intrinsics.checkNotNullExpressionValue(dateItem, "get(...)");
                            paymap.put("APPRDT", SalesDataUtils.extractDatePart(StringsKt.trim((String) dateItem).toString()));
                            Object timeItem = payData.get(3);
                            Intrinsics.checkNotNullExpressionValue(timeItem, "get(...)");
                            paymap.put("APPRTM", SalesDataUtils.extractTimePart(StringsKt.trim((String) timeItem).toString()));
                            Object item2 = payData.get(2);
                            Intrinsics.checkNotNullExpressionValue(item2, "get(...)");
                            Object reqAmountItem = CommonUtil.putAndGetListItem((String) item2, paymap, "REQAMT", payData, 2);
                            Intrinsics.checkNotNullExpressionValue(reqAmountItem, "get(...)");
                            paymap.put("APPRAMT", StringsKt.trim((String) reqAmountItem).toString());
                            paymap.put("JANAMT", "0");
                            paymap.put("MEIPNM", "");
                            Object item4 = payData.get(4);
                            Intrinsics.checkNotNullExpressionValue(item4, "get(...)");
                            String allotment = StringsKt.trim((String) item4).toString();
                            // Entry 4, trimmed, is mapped: "01" gives ALLOTLMT "2", "02" gives
                            // "1", "03" gives "9". Any other value such as "05" is stored as "05"
                            // unchanged.
                            switch (allotment) {
                                case "01": {
                                    paymap.put("ALLOTLMT", "2");
                                    break;
                                }
                                case "02": {
                                    paymap.put("ALLOTLMT", "1");
                                    break;
                                }
                                case "03": {
                                    paymap.put("ALLOTLMT", "9");
                                    break;
                                }
                                default: {
                                    Object allotmentItem = payData.get(4);
                                    Intrinsics.checkNotNullExpressionValue(allotmentItem, "get(...)");
                                    paymap.put("ALLOTLMT", StringsKt.trim((String) allotmentItem).toString());
                                    break;
                                }
                            }
                            paymap.put("PHONVOID", "N");
                            Object item9 = payData.get(9);
                            Intrinsics.checkNotNullExpressionValue(item9, "get(...)");
                            String memo;
                            // The length test is on the untrimmed entry, so a spaces-only entry
                            // passes and is then trimmed to "", the same result as an empty entry.
                            if (((CharSequence) item9).length() > 0) {
                                Object memoItem = payData.get(9);
                                Intrinsics.checkNotNullExpressionValue(memoItem, "get(...)");
                                memo = StringsKt.trim((String) memoItem).toString();
                            } else {
                                memo = "";
                            }
                            paymap.put("MEMO", memo);
                            paymap.put("APPMSG1", "");
                            paymap.put("APPMSG2", "");
                            paymap.put("APPMSG3", "");
                            // UNIQUE joins brand, store, open date, POS and a timestamp. With no
                            // stored brand, store "S1", no open date and no POS it is
                            // "99999999S1100" followed by the timestamp. The store value is also
                            // the second argument of the open-date lookup.
                            String suffix = SaleUtils.currentTimeStamp();
                            SharedPreferences preferences = this.screen.preferences;
                            String brand = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
                            String store = preferences.getString("store", "");
                            String openDate = SqlUtils.getPrefString(preferences, store, "opendate", "");
                            String pos = preferences.getString("pos", "100");
                            Intrinsics.checkNotNull(pos);
                            paymap.put("UNIQUE", brand + store + openDate + pos + suffix);
                                                        String unique = String.valueOf(paymap.get("UNIQUE"));
                            String billNo = this.screen.billNo;
                            // The LOG_CASH row is written with this UNIQUE and bill number before
                            // the prepay row is added; the cash cancel later finds its log row by
                            // the same UNIQUE.
                            this.screen.saveLogRow(BaseFragment.buildTransactionValues(this.screen.preferences, payData, unique, billNo, "1", ""), "LOG_CASH");
                            String text = this.screen.numberText;
                            if (text == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            ActivityPaymentScreen.addPrepayItemDefault(this.screen, text, 1, 14);
                        } else {
                            this.screen.restoreAfterApprovalCancel();
                            this.screen.showCloseButton();
                        }
                        break;
                    }
                    // Result 2401 cancels a cash row at "index" the same way 2201 cancels a card
                    // row, but against LOG_CASH. It saves recovery before recalculating.
                    case 2401: {
                        if (data != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = data.getSerializableExtra("data", ArrayList.class);
                            } else {
                                Serializable serializableExtra = data.getSerializableExtra("data");
                                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                            }
                            Intrinsics.checkNotNull(serializable);
                            ArrayList payData = (ArrayList) serializable;
                            int index = data.getIntExtra("index", 0);
                            this.screen.cancelLogRow("LOG_CASH", String.valueOf(((HashMap) this.screen.prepayList.get(index)).get("UNIQUE")));
                            this.screen.prepayList.remove(index);
                            if (this.screen.prepayItemAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prepayItemAdapter");
                                throw null;
                            }
                            this.screen.prepayItemAdapter.notifyItemRemoved(index);
                            this.screen.saveCancelRecovery();
                            this.screen.recalculateAmounts();
                        }
                        // Runs whether or not an Intent came back; with no Intent, no restore call
                        // is made.
                        this.screen.showCloseButton();
                        break;
                    }
                    // Result 2300 accepts a missing list, using an empty one, and looks up a card
                    // code from "entry4 entry6" with no first argument to findCardCode.
                    case 2300: {
                        if (data != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = data.getSerializableExtra("data", ArrayList.class);
                            } else {
                                Serializable serializableExtra = data.getSerializableExtra("data");
                                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                            }
                            ArrayList payData = (ArrayList) serializable;
                            if (payData == null) {
                                payData = new ArrayList<>();
                            }
                            String numberText = data.getStringExtra("numbertext");
                            Intrinsics.checkNotNull(numberText);
                            this.screen.numberText = numberText;
                            // The approval's VAT is entry 9 of the card screen's list (its "VAT", as LOG_CARD
                            // stores it); where the terminal's result sets no "vatamt" (all but KOVAN's) it is read from there.
                            Integer listVat = StringsKt.toIntOrNull(StringsKt.trim(String.valueOf(CollectionsKt.getOrNull(payData, 9))).toString());
                            if (listVat != null && !data.hasExtra("vatamt")) data.putExtra("vatamt", listVat.intValue());
                            this.screen.vatPaid += (double) data.getIntExtra("vatamt", 0);
                            String item4 = (String) CollectionsKt.getOrNull(payData, 4);
                            String item4Text = item4 == null ? "" : item4;
                            String item6 = (String) CollectionsKt.getOrNull(payData, 6);
                            String cardCode = CardHelper.findCardCode(null, item4Text + " " + (item6 == null ? "" : item6));
                            // A non-empty code rebuilds the list into a 22-entry layout. It puts
                            // entries 7, 11, 1, 3, 2, 14, the looked-up card name, then entries
                            // 15, 6, 0, 5, 8, 16, 13, 17, 12, 9, 10 and 18, then "", the card code
                            // and "CARD_S0".
                            if (cardCode.length() > 0) {
                                String issuer = (String) CollectionsKt.getOrNull(payData, 4);
                                String issuerText = issuer == null ? "" : issuer;
                                String item6Again = (String) CollectionsKt.getOrNull(payData, 6);
                                String item6Text = item6Again == null ? "" : item6Again;
                                String cardName = CardHelper.findCardName(cardCode, issuerText);
                                payData.toString();
                                DebugLog.trace();
                                String item7 = (String) CollectionsKt.getOrNull(payData, 7);
                                String item7Text = item7 == null ? "" : item7;
                                String item11 = (String) CollectionsKt.getOrNull(payData, 11);
                                String item11Text = item11 == null ? "" : item11;
                                String item1 = (String) CollectionsKt.getOrNull(payData, 1);
                                String item1Text = item1 == null ? "" : item1;
                                String item3 = (String) CollectionsKt.getOrNull(payData, 3);
                                String item3Text = item3 == null ? "" : item3;
                                String item2 = (String) CollectionsKt.getOrNull(payData, 2);
                                String item2Text = item2 == null ? "" : item2;
                                String item14 = (String) CollectionsKt.getOrNull(payData, 14);
                                String item14Text = item14 == null ? "" : item14;
                                String item15 = (String) CollectionsKt.getOrNull(payData, 15);
                                String item15Text = item15 == null ? "" : item15;
                                String item0 = (String) CollectionsKt.getOrNull(payData, 0);
                                String item0Text = item0 == null ? "" : item0;
                                String item5 = (String) CollectionsKt.getOrNull(payData, 5);
                                String item5Text = item5 == null ? "" : item5;
                                String item8 = (String) CollectionsKt.getOrNull(payData, 8);
                                String item8Text = item8 == null ? "" : item8;
                                String item16 = (String) CollectionsKt.getOrNull(payData, 16);
                                String item16Text = item16 == null ? "" : item16;
                                String item13 = (String) CollectionsKt.getOrNull(payData, 13);
                                String item13Text = item13 == null ? "" : item13;
                                String item17 = (String) CollectionsKt.getOrNull(payData, 17);
                                String item17Text = item17 == null ? "" : item17;
                                String item12 = (String) CollectionsKt.getOrNull(payData, 12);
                                String item12Text = item12 == null ? "" : item12;
                                String item9 = (String) CollectionsKt.getOrNull(payData, 9);
                                String item9Text = item9 == null ? "" : item9;
                                String item10 = (String) CollectionsKt.getOrNull(payData, 10);
                                String item10Text = item10 == null ? "" : item10;
                                String item18 = (String) CollectionsKt.getOrNull(payData, 18);
                                ArrayList cardData = CollectionsKt.arrayListOf(new String[]{item7Text, item11Text, item1Text, item3Text,
                                        item2Text, item14Text, cardName, item15Text, item6Text, item0Text, item5Text,
                                        item8Text, item16Text, item13Text, item17Text, item12Text, item9Text, item10Text,
                                        item18 == null ? "" : item18, "", cardCode, "CARD_S0"});
                                // The screen's paymentCode is set to its CARD_CODE before
                                // applyEasyPayResult runs with the rebuilt list.
                                this.screen.paymentCode = this.screen.CARD_CODE;
                                this.screen.applyEasyPayResult(cardData);
                                String text = this.screen.numberText;
                                if (text == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                                int vatAmount = data.getIntExtra("vatamt", 0);
                                // In the rebuilt list, position 17 holds input entry 10 and
                                // position 18 holds input entry 18, so the approval and amount
                                // come from those input entries.
                                Object approvalItem = cardData.get(17);
                                Intrinsics.checkNotNullExpressionValue(approvalItem, "get(...)");
                                String approval = StringsKt.trim((String) approvalItem).toString();
                                Object amountItem = cardData.get(18);
                                Intrinsics.checkNotNullExpressionValue(amountItem, "get(...)");
                                Integer parsedAmount = StringsKt.toIntOrNull(StringsKt.trim((String) amountItem).toString());
                                // An amount that does not parse gives 0 here rather than throwing,
                                // and a non-numeric card code gives payment code -1.
                                int amount = parsedAmount != null ? parsedAmount.intValue() : 0;
                                Integer parsedCode = StringsKt.toIntOrNull(cardCode);
                                this.screen.addPrepayItem(text, vatAmount, approval, amount,
                                        parsedCode != null ? parsedCode.intValue() : -1);
                            } else {
                                // With no card code the list goes to applyCardResult unchanged, as
                                // in 2200 but with payment code 3. An empty or short list throws
                                // at get(17), and a non-numeric entry 18 throws at parseInt.
                                this.screen.applyCardResult(payData);
                                String text = this.screen.numberText;
                                if (text == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                    throw null;
                                }
                                int vatAmount = data.getIntExtra("vatamt", 0);
                                Object approvalItem = payData.get(17);
                                Intrinsics.checkNotNullExpressionValue(approvalItem, "get(...)");
                                String approval = StringsKt.trim((String) approvalItem).toString();
                                Object amountItem = payData.get(18);
                                Intrinsics.checkNotNullExpressionValue(amountItem, "get(...)");
                                this.screen.addPrepayItem(text, vatAmount, approval,
                                        Integer.parseInt(StringsKt.trim((String) amountItem).toString()), 3);
                            }
                            payData.toString();
                            DebugLog.trace();
                            // The break skips the restore below; that code is reached only when no
                            // Intent came back.
                            break;
                        }
                        this.screen.restoreAfterApprovalCancel();
                        this.screen.showCloseButton();
                        break;
                    }
                    // Result 2301 needs no list: it adds a row with an empty approval string, the
                    // "netamt" amount and payment code 3.
                    case 2301: {
                        if (data != null) {
                            String numberText = data.getStringExtra("numbertext");
                            Intrinsics.checkNotNull(numberText);
                            this.screen.numberText = numberText;
                            this.screen.vatPaid += (double) data.getIntExtra("vatamt", 0);
                            DebugLog.trace();
                            String text = this.screen.numberText;
                            if (text == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("numbertext");
                                throw null;
                            }
                            this.screen.addPrepayItem(text, data.getIntExtra("vatamt", 0), "", data.getIntExtra("netamt", 0), 3);
                            break;
                        }
                        this.screen.restoreAfterApprovalCancel();
                        this.screen.showCloseButton();
                        break;
                    }
                    // Result 2302 cancels a card row at "index" like 2201, but it tolerates a
                    // missing list and saves recovery before recalculating.
                    case 2302: {
                        if (data != null) {
                            Serializable serializable;
                            if (Build.VERSION.SDK_INT >= 33) {
                                serializable = data.getSerializableExtra("data", ArrayList.class);
                            } else {
                                Serializable serializableExtra = data.getSerializableExtra("data");
                                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                            }
                            ArrayList payData = (ArrayList) serializable;
                            ArrayList cardData = payData == null ? new ArrayList<>() : payData;
                            int index = data.getIntExtra("index", 0);
                            // UNIQUE is taken before cancelLogRow and remove, so both the LOG_CARD
                            // cancel and the removal refer to the row the returning screen chose.
                            String unique = String.valueOf(((HashMap) this.screen.prepayList.get(index)).get("UNIQUE"));
                            cardData.toString();
                            DebugLog.trace();
                            this.screen.cancelLogRow("LOG_CARD", unique);
                            this.screen.prepayList.remove(index);
                            if (this.screen.prepayItemAdapter == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("prepayItemAdapter");
                                throw null;
                            }
                            this.screen.prepayItemAdapter.notifyItemRemoved(index);
                            this.screen.saveCancelRecovery();
                            this.screen.recalculateAmounts();
                        }
                        this.screen.showCloseButton();
                        break;
                    }
                    // Unlisted result codes undo the pending approval state and show the close
                    // button, the same handling as a missing Intent in the approval cases.
                    default: {
                        this.screen.restoreAfterApprovalCancel();
                        this.screen.showCloseButton();
                        break;
                    }
                }
                return;
            }
            // Any kind other than 0 only dismisses the overlay and, when "rtn_byActive" equals
            // "OutSideBillPrinter", builds a message from it and "rtn_Response" and traces it.
            default: {
                ActivityResult activityResult = (ActivityResult) result;
                int defaultCode = ActivityPaymentScreen.DEFAULT_CODE;
                Intrinsics.checkNotNullParameter(activityResult, "result");
                this.screen.dismissOverlay();
                int resultCode = activityResult.getResultCode();
                Intent data = activityResult.getData();
                // Result code 1 is Activity.RESULT_FIRST_USER. Both branches do the same work, so
                // only a missing Intent skips the trace.
                if (resultCode == 1 && data != null) {
                    String byActive = data.getStringExtra("rtn_byActive");
                    if (Intrinsics.areEqual(byActive, "OutSideBillPrinter")) {
                        String response = data.getStringExtra("rtn_Response");
                        new StringBuilder("rtn_byActive : ").append(byActive).append("\nrtn_Response : ")
                                .append(response);
                        DebugLog.trace();
                    }
                } else if (data != null) {
                    String byActive = data.getStringExtra("rtn_byActive");
                    if (Intrinsics.areEqual(byActive, "OutSideBillPrinter")) {
                        String response = data.getStringExtra("rtn_Response");
                        new StringBuilder("rtn_byActive : ").append(byActive).append("\nrtn_Response : ")
                                .append(response);
                        DebugLog.trace();
                    }
                }
                return;
            }
        }
    }
}
