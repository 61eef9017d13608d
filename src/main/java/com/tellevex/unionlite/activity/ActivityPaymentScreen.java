package com.tellevex.unionlite.activity;

import app.ui.PaymentRowAdapter;
import app.ui.base.CustomActivity;
import app.card.CardHelper;
import app.download.BaseFragment;
import app.payment.ApiResponseTask;
import app.payment.PrintResultTask;
import app.payment.PrintResultTask2;
import app.util.AppUtils;
import app.core.AmountRounder;
import app.payment.DispatchClickListener;
import app.payment.ResultHandler;
import app.receipt.CashReceiptFragment;
import app.download.SaleRecordBuilder;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.order2.SqlUtils;
import app.rollout.JsonParser;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.airbnb.lottie.LottieProperty;
import com.airbnb.lottie.model.KeyPath;
import com.airbnb.lottie.value.LottieValueCallback;
import com.google.gson.JsonObject;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.collections.SetsKt;
import kotlin.io.CloseableKt;
import kotlin.jvm.internal.Ref;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.graphics.PointF;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.ScaleAnimation;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;





import app.binding.PaymentScreenBinding;
import binding.ReceiptBinding;





import com.airbnb.lottie.LottieAnimationView;
import com.tellevex.unionlite.application.UnionApp;


import app.customer.CustomerRegisterFragment;
import app.customer.CustomerSearchFragment;

import app.order2.PosOrderStore;
import app.order2.TableRecord;


import app.adapter.MultiRoleDispatcher;

import app.text.StringFormatter;


import app.payment.BlinkRunnable;
import app.payment.PaymentClickListener;
import app.payment.PaymentItemsRunnable;
import app.payment.PaymentResultHandler;
import app.payment.PaymentScreenClickHandler;
import app.payment.PaymentScreenProvider;
import app.payment.PaymentStatusCallback;
import app.payment.PaymentScreenCallback;
import app.payment.ResultDispatcher;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.UUID;





import app.log.DebugLog;

import app.payment2.MainPosPaymentClient;
import app.payment2.MainPosPaymentReservation;


import app.zenlelin.KitchenOrderPrinter;

import app.query.QueryBuilder;
import state.SaleState;

import app.receipt.BillDiscountFragment;


import app.callback.ResultCallback;




import app.text.IntParser;
import app.text.StringUtils;


import app.download.CommonUtil;
import app.payment.ContentValuesMatcher;
import app.download.PointCalculator;
import lazy.LazyValue;
import com.tellevex.common.util.filter.LayoutFilter;
import app.ui.base.AnimationEndListener;
/* Library internals (AndroidX activity: the result registry's launcher copy, left out of the build), nothing here uses it; kept for reading, not compiled.
import activityresult.RegisteredLauncher;
*/


/**
 * 결제 화면 액티비티.
 */
public final class ActivityPaymentScreen extends CustomActivity {
    public static final int DEFAULT_CODE;
    /**
     * Points spent as payment on this sale. removePointPayment lowers it by a removed entry's
     * PAYAMT and never below zero. The point panel passes it to minOfDiffAndAmount, and the
     * balance shown after a removal is customerBalancePoint minus this value.
     */
    public double usedPoint;
    /**
     * VAT of the whole sale, from the vatamt extra. Each approval screen is sent vatAmount minus
     * vatPaid as vatamt, so only the VAT not yet covered travels with the next approval.
     */
    public double vatAmount;
    /**
     * Read from the taxfreeamt extra and shown in taxFreeAmountText. It is passed unchanged as
     * netamt to the card and easy-pay approval screens.
     */
    public double taxFreeAmount;
    /**
     * Subtracted from vatAmount whenever an approval screen is started; see vatAmount.
     */
    public double vatPaid;
    // 결제 대기중인 가격
    public double payableAmount;
    /**
     * The applied customer, as a map from MC_* keys to strings. applyCustomer builds it, and it is
     * null until then. saveSaleRecords reads MC_CODE and the point totals from it and writes the
     * new totals back after the customer row is updated. addPrepayItem and updateExpectedPoint
     * take MC_CODE from it.
     */
    public HashMap customerInfo;
    /**
     * Adapter of kind 0 over selectItemList, created in onCreate.
     */
    public PaymentRowAdapter selectItemAdapter;
    /**
     * Adapter of kind 1 over prepayList. Every method that adds or removes an entry notifies it by
     * position, so onCreate must create it before any payment is taken.
     */
    public PaymentRowAdapter prepayItemAdapter;
    /**
     * Kitchen print rows of the finished sale. addPrepayItem sets them just before the sale is
     * saved or committed, and they are empty in order mode. buildPaymentListJsonSave returns them
     * to the caller as the orderprt extra.
     */
    public ArrayList tempOrderPrt;
    /**
     * Receipt printer front end, created in onCreate with kind 5. printSaleReceipt sends the
     * sale's orderKey through it.
     */
    public MultiRoleDispatcher printerController;
    /**
     * Keeps printReceiptIfNeeded to one pass per sale. That method sets it at its start, even on
     * branches that print nothing. saveSaleRecords resets it to false just before it begins
     * printing a new sale.
     */
    public boolean receiptPrinted;
    /**
     * From the saleType extra, 0 when absent. Value 1 with a non-blank tableCode counts as a table
     * sale. Value 1 also makes saveSaleRecords delete this terminal's open order rows once the
     * sale is stored.
     */
    public int saleType;
    /**
     * True when order mode has an unfinished payment. That is either a recovery row restored in
     * onCreate with an unfinished status, or a recovery or commit snapshot that could not be
     * saved. While it is true, startPaymentRequest refuses to start another main-POS payment and
     * shows an alert.
     */
    public boolean paymentIncomplete;
    /**
     * The main POS reservation for this payment. When it is set, startPaymentRequest asks for its
     * status instead of preparing a new one, and cancelReservation aborts it. commitToMainPos
     * takes the sale's date, POS, shift, bill and order number from it, and stops with an alert
     * while it is null.
     */
    public MainPosPaymentReservation reservationInfo;
    /**
     * Set before a status query or prepare request goes to the main POS, so a second tap while the
     * reply is pending sends nothing. startPaymentRequest clears it again when the recovery row
     * cannot be saved.
     */
    public boolean paymentChecking;
    /**
     * Lets commitToMainPos show its overlay message only once across retried commits. It is
     * cleared when the commit snapshot cannot be saved.
     */
    public boolean commitOverlayShown;
    /**
     * Set when markApprovalStarted has stored APPROVAL_STARTED for this request.
     * saveApprovalRecovery or restoreAfterApprovalCancel clear it once the outcome is saved.
     * restoreAfterApprovalCancel acts only while it is true.
     */
    public boolean approvalStarted;
    /**
     * Makes startPaymentRequest issue the combined bill number only once per screen, so later taps
     * keep the number already in billNo.
     */
    public boolean billIssued;
    /**
     * Set in onCreate from the vandiv preference: TRUE only for vandiv 2 or 4, FALSE for every
     * other value.
     */
    public Boolean tabSelected;
    /**
     * Handler and runnable of the blink started by animateLayout. They are kept so onDestroy can
     * remove the pending callback before the views go away.
     */
    public Handler mainHandler;
    /**
     * Starts at "0" in onCreate.
     */
    public String keypadValue;
    public BlinkRunnable pendingRunnable;
    /**
     * Stops animateLayout from starting a second blink once one has been started.
     */
    public boolean layoutAnimating;
    /**
     * Adapter of kind 2 over customerPaymentHistory, created in onCreate.
     */
    public PaymentRowAdapter customerPaymentHistoryAdapter;
    // 전체 금액
    public double totalAmount;
    /**
     * totalAmount minus paidAmount minus otherDeduction, recomputed by recalculateAmounts after
     * every change to prepayList. A value of zero or below completes the sale in addPrepayItem. A
     * negative value is the change owed: a total of 10000 with 15000 received gives -5000.
     */
    public double remainingAmount;
    // 선결제 결제 금액
    public double paidAmount;
    /**
     * Subtracted in every remaining and payable amount computation, alongside paidAmount.
     */
    public double otherDeduction;
    /**
     * Point balance of the applied customer, from MC_BAL_P. saveSaleRecords replaces it with the
     * balance after the sale once the customer row is updated.
     */
    public double customerBalancePoint;
    /**
     * Prefix for every logAlert message on this screen, and the value getTag returns.
     */
    public final String logTag;
    // 상품 리스트
    public final ArrayList selectItemList;
    // 선결제 테이블 데이터 리스트
    public final ArrayList prepayList;
    /**
     * Scratch map of approval fields. applyCardResult and applyEasyPayResult clear and fill it,
     * and addPrepayItem copies it into the new entry and clears it, so it holds data for at most
     * the next entry.
     */
    public final HashMap paymentParams;
    /**
     * Table code from the tablecode extra. Together with saleType 1 it marks a table sale, and
     * commitToMainPos writes it as TH_TBLCODE for table reservations.
     */
    public String tableCode;
    /**
     * First order time from the firstordertime extra, used for the sale header. saveSaleToApi
     * replaces it with the value the upload payload returns.
     */
    public String firstOrderTime;
    /**
     * Stored as EXTNM on cash entries and passed to PointCalculator for the remaining-amount row.
     * It starts as "N".
     */
    public String extName;
    /**
     * Digits typed for a point payment. They are cleared when the point panel opens and shown
     * through updatePointInputText.
     */
    public String pointInput;
    // 결제형태 코드
    public String paymentCode;
    public final String CASH_CODE; // 현금 P01
    public final String CARD_CODE; // 카드 P02
    public final String EASYPAY_CODE; // 간편결제 P03
    public final String DISCOUNT_CODE; // 할인 P04
    public final String POINT_CODE; // 포인트 P08
    // 매출 키 (브랜드+매장+일자+포스+교대+영수증번호)
    public String orderKey;
    /**
     * The MainPosPaymentClient, built by PaymentScreenProvider kind 4 on the first getValue. It is
     * therefore created only when the first main-POS request is sent.
     */
    public final Lazy apiClientLazy;
    /** Runs result handling on the main thread. */
    public final Handler dialogHelper;
    /**
     * Identifies this payment to the main POS and keys its recovery row. onCreate sets a fresh
     * UUID or, in order mode, the id of an unfinished recovery row, and startPaymentRequest
     * creates one if it is still blank. Where a reservation exists, its own requestId is preferred
     * over this one.
     */
    public String requestId;
    /**
     * Approval log rows kept in memory in order mode, one list per log table. saveLogRow replaces
     * rows by LC_UNIQUE, commitToMainPos stamps and sends them, and saveApprovalRecovery stores
     * them as JSON. Outside order mode rows go straight to the database, and these lists stay
     * empty.
     */
    public final ArrayList cardLog;
    public final ArrayList cashLog;
    public final ArrayList easyPayLog;
    public final ArrayList pointLog;
    /**
     * The stored sale's header, details and payments. saveSaleRecords replaces them and
     * saveSaleToApi reads them for the upload; onDestroy clears them.
     */
    public final ContentValues saleHeader;
    public final ArrayList saleDetails;
    public final ArrayList salePayments;
    /**
     * Bill number of the sale. onCreate reads the next number from the database, using "00001"
     * when the query returns an empty string, and startPaymentRequest may replace it with an
     * issued combined number. applyCardResult, applyEasyPayResult and the row builders copy it.
     */
    public String billNo;
    /**
     * False only when vandiv is 0, as set in onCreate.
     */
    public boolean showTabs;
    /**
     * Up to ten recent sales of the applied customer, copied in by loadCustomerHistory.
     */
    public final ArrayList customerPaymentHistory;
    /**
     * Fragments built on first use by PaymentScreenProvider. onCreate adds and hides all four on a
     * fresh start, and toggleFragment shows or hides them afterwards.
     */
    public final Lazy billDcFragmentLazy;
    public final Lazy paymentResultFragmentLazy;
    public final Lazy customerSearchFragmentLazy;
    public final Lazy newCustomerFragmentLazy;
    /**
     * The single launcher for every approval screen: cash, card and easy-pay approvals and both
     * cancel flows. Its results go to ResultHandler kind 0.
     */
    public final ActivityResultLauncher cardAuthLauncher;
    /**
     * View binding built by PaymentScreenProvider kind 1 on the first getBinding call. onCreate
     * makes that call for setContentView.
     */
    public final Lazy bindingLazy;

    static {
        DEFAULT_CODE = 0;
    }

    /**
     * Registers both result launchers while the activity is being constructed. The activity result
     * API requires registration before the activity reaches STARTED, so moving these calls into a
     * click handler would throw.
     */
    public ActivityPaymentScreen() {
        logTag = "[\uacb0\uc81c\ud654\uba74]";
        selectItemList = new ArrayList<>();
        prepayList = new ArrayList<>();
        paymentParams = new HashMap<>();
        tableCode = "";
        firstOrderTime = "";
        extName = "N";
        pointInput = "";
        paymentCode = "";
        CASH_CODE = "P01";
        CARD_CODE = "P02";
        EASYPAY_CODE = "P03";
        DISCOUNT_CODE = "P04";
        POINT_CODE = "P08";
        orderKey = "";
        // Each lazy gets a PaymentScreenProvider kind. The getters' casts show what each builds:
        // kind 4 the MainPosPaymentClient, 0 the BillDiscountFragment, 5 the CashReceiptFragment,
        // 3 the CustomerSearchFragment, 2 the CustomerRegisterFragment and 1 the binding.
        apiClientLazy = LazyKt.lazy(new PaymentScreenProvider(this, 4));
        dialogHelper = new Handler(Looper.getMainLooper());
        requestId = "";
        cardLog = new ArrayList<>();
        cashLog = new ArrayList<>();
        easyPayLog = new ArrayList<>();
        pointLog = new ArrayList<>();
        saleHeader = new ContentValues();
        saleDetails = new ArrayList<>();
        salePayments = new ArrayList<>();
        billNo = "";
        showTabs = true;
        customerPaymentHistory = new ArrayList<>();
        billDcFragmentLazy = LazyKt.lazy(new PaymentScreenProvider(this, 0));
        paymentResultFragmentLazy = LazyKt.lazy(new PaymentScreenProvider(this, 5));
        customerSearchFragmentLazy = LazyKt.lazy(new PaymentScreenProvider(this, 3));
        newCustomerFragmentLazy = LazyKt.lazy(new PaymentScreenProvider(this, 2));
        cardAuthLauncher = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 0));
        bindingLazy = LazyKt.lazy(new PaymentScreenProvider(this, 1));
        registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ResultHandler(this, 1));
    }

    /**
     * Backs out of the screen. In order mode with a reservation, it asks the main POS to abort
     * that reservation and leaves the rest to ApiResponseTask kind 3, which runs on the main
     * thread with the reply and the reservation. In every other case it finishes at once.
     */
    public static final void cancelReservation(ActivityPaymentScreen screen) {
        MainPosPaymentReservation reservation = screen.reservationInfo;
        if (screen.isOrderModeEnabled() && reservation != null) {
            // The overlay covers the screen while the abort is pending.
            screen.showOverlayWithMessage(screen,
                    "\uba54\uc778\ud3ec\uc2a4 \uacb0\uc81c \uc608\uc57d\uc744 \ucde8\uc18c\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.");
            ((MainPosPaymentClient) screen.apiClientLazy.getValue()).sendAbort(result -> screen.dialogHelper.post(new ApiResponseTask(screen, result, reservation, 3)),
                    reservation.requestId);
        } else {
            screen.finishScreen();
        }
    }

    /**
     * Writes a sale the main POS has confirmed into the local sale and log tables, marked as sent.
     * Every row is copied first and only the copies get the Y flags, so the rows passed in and the
     * screen's log lists stay as they were. All seven upserts share one transaction, which commits
     * only when each of them returns true.
     */
    public static final void saveConfirmedSalesCache(ActivityPaymentScreen screen, ContentValues header, ArrayList details,
            ArrayList payments) {
        // ContentValues(ContentValues) copies the entries, so the flags added below don't appear
        // in the caller's header or rows.
        ContentValues headerCopy = new ContentValues(header);
        ArrayList detailCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(details, 10));
        for (ContentValues row : (ArrayList<ContentValues>) details) {
            detailCopies.add(new ContentValues(row));
        }
        ArrayList detailRows = new ArrayList<>(detailCopies);
        ArrayList paymentCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(payments, 10));
        for (ContentValues row : (ArrayList<ContentValues>) payments) {
            paymentCopies.add(new ContentValues(row));
        }
        ArrayList paymentRows = new ArrayList<>(paymentCopies);
        ArrayList cardLog = screen.cardLog;
        ArrayList cardCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) cardLog) {
            cardCopies.add(new ContentValues(row));
        }
        ArrayList cardRows = new ArrayList<>(cardCopies);
        ArrayList cashLog = screen.cashLog;
        ArrayList cashCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cashLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) cashLog) {
            cashCopies.add(new ContentValues(row));
        }
        ArrayList cashRows = new ArrayList<>(cashCopies);
        ArrayList easyPayLog = screen.easyPayLog;
        ArrayList easyPayCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(easyPayLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) easyPayLog) {
            easyPayCopies.add(new ContentValues(row));
        }
        ArrayList easyPayRows = new ArrayList<>(easyPayCopies);
        ArrayList pointLog = screen.pointLog;
        ArrayList pointCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) pointLog) {
            pointCopies.add(new ContentValues(row));
        }
        ArrayList pointRows = new ArrayList<>(pointCopies);
        // Audit user for the upserts, "SYS" when no userid is stored.
        String userId = SqlUtils.getPrefString(screen.preferences, "sharedPreferences", "userid", "SYS");
        PosOrderStore orderStore = screen.dbHelper;
        boolean success = false;
        SQLiteDatabase database = null;
        try {
            database = orderStore.dbHelper.getWritableDatabase();
            database.beginTransaction();
            // Sets the send flags on the header copy; the loops below do the same for details,
            // payments and all four log copies.
            headerCopy.put("TH_SENDYN", "Y");
            headerCopy.put("TH_API_SENDYN", "Y");
            for (ContentValues row : (ArrayList<ContentValues>) detailRows) {
                row.put("TD_SENDYN", "Y");
            }
            for (ContentValues row : (ArrayList<ContentValues>) paymentRows) {
                row.put("TP_SENDYN", "Y");
            }
            for (ContentValues row : (ArrayList<ContentValues>) cardRows) {
                row.put("LC_SENDYN", "Y");
            }
            for (ContentValues row : (ArrayList<ContentValues>) cashRows) {
                row.put("LC_SENDYN", "Y");
            }
            for (ContentValues row : (ArrayList<ContentValues>) easyPayRows) {
                row.put("LC_SENDYN", "Y");
            }
            for (ContentValues row : (ArrayList<ContentValues>) pointRows) {
                row.put("LC_SENDYN", "Y");
            }
            // The && chain stops at the first upsert that returns false, so later tables are
            // skipped and saved stays false. The transaction is then ended without being marked
            // successful, and every earlier upsert rolls back.
            boolean saved = PosOrderStore.upsertRows(database, "TR_SALEH", CollectionsKt.arrayListOf(new ContentValues[]{headerCopy}), userId)
                    && PosOrderStore.upsertRows(database, "TR_SALED", detailRows, userId)
                    && PosOrderStore.upsertRows(database, "TR_SALEP", paymentRows, userId)
                    && PosOrderStore.upsertRows(database, "LOG_CARD", cardRows, userId)
                    && PosOrderStore.upsertRows(database, "LOG_CASH", cashRows, userId)
                    && PosOrderStore.upsertRows(database, "LOG_EASYPAY", easyPayRows, userId)
                    && PosOrderStore.upsertRows(database, "LOG_POINT", pointRows, userId);
            if (saved) {
                database.setTransactionSuccessful();
            }
            success = saved;
        } catch (Exception e) {
            // An exception leaves success false. The finally block still ends the transaction,
            // which rolls it back.
            DebugLog.error();
        } finally {
            // inTransaction guards against ending a transaction that beginTransaction never
            // opened, for example when getWritableDatabase threw.
            if (database != null && database.inTransaction()) {
                database.endTransaction();
            }
        }
        // Only the outcome is logged; the method returns normally either way.
        screen.logAlert(screen.logTag
                + " \uba54\uc778\ud3ec\uc2a4 \ud655\uc815 \ub9e4\ucd9c \ub85c\uceec \uce90\uc2dc \uc800\uc7a5: success="
                + success);
    }

    /**
     * Entry point of a payment button, given its method code. Outside order mode it issues the
     * combined bill number once and goes straight to startPaymentByCode. In order mode it refuses
     * while an unfinished payment is recorded, asks for the status of an existing reservation, or
     * else saves a CREATED recovery row and asks the main POS to prepare a reservation. The reply
     * handlers carry paymentDiv on to the approval.
     */
    public static final void startPaymentRequest(ActivityPaymentScreen screen, String paymentDiv) {
        boolean orderMode = screen.isOrderModeEnabled();
        PosOrderStore orderStore = screen.dbHelper;
        SharedPreferences preferences = screen.preferences;
        // Starts true, so a recovery row that already exists for requestId counts as saved and the
        // prepare request is sent again under the same id.
        boolean saved = true;
        String issuedBill = "";
        if (!orderMode) {
            // Runs only until a number has been issued; billIssued keeps later taps on the number
            // already in billNo.
            if (preferences.getInt("ordertype", 0) == 0 && !screen.billIssued) {
                // All four business values must be present, and the open date must have eight
                // characters after trimming. Otherwise no number is issued, and the blank check
                // below shows an alert and stops.
                String brand = StringUtils.trim(preferences.getString("brand", "99999999")).toString();
                String storeCode = CommonUtil.getPrefString(preferences, "store", "");
                String openDate = StringUtils.take(StringUtils.trim(preferences.getString("opendate", "")).toString(), 8);
                String shift = CommonUtil.getPrefString(preferences, "shift", "01");
                if (!StringUtils.isBlank(brand) && !StringUtils.isBlank(storeCode) && openDate.length() == 8
                        && !StringUtils.isBlank(shift)) {
                    SQLiteDatabase database = null;
                    try {
                        database = orderStore.dbHelper.getWritableDatabase();
                        // Issuing runs inside a transaction that is marked successful only when a
                        // non-blank number comes back. Any writes nextBillNumber made are
                        // therefore rolled back when it returns blank.
                        database.beginTransaction();
                        String nextBill = PosOrderStore.nextBillNumber(database, brand, storeCode, openDate, shift);
                        if (!StringUtils.isBlank(nextBill)) {
                            database.setTransactionSuccessful();
                        }
                        issuedBill = nextBill;
                    } catch (Exception e) {
                        // An exception before the assignment leaves issuedBill blank, and the
                        // check below turns that into an alert.
                        DebugLog.error();
                    } finally {
                        if (database != null && database.inTransaction()) {
                            database.endTransaction();
                        }
                    }
                }
                // No number means no payment: the alert is shown and startPaymentByCode is not
                // reached.
                if (StringUtils.isBlank(issuedBill)) {
                    CustomActivity.showTimeoutAlert(screen, 9999,
                            "\ud1b5\ud569 \uc601\uc218\uc99d\ubc88\ud638\ub97c \ubc1c\uae09\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.\n\uc601\uc5c5\uc815\ubcf4\ub97c \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                            0L, false, 28);
                    return;
                }
                // Replaces the number onCreate read, so every row built later for this sale
                // carries the issued number.
                screen.billNo = issuedBill;
                screen.billIssued = true;
                screen.logAlert(screen.logTag + " \ud1b5\ud569 \uc601\uc218\uc99d\ubc88\ud638 \ubc1c\uae09 \uc644\ub8cc: bill="
                        + issuedBill);
            }
            screen.startPaymentByCode(paymentDiv);
        } else if (screen.paymentIncomplete) {
            CustomActivity.showTimeoutAlert(screen, 9999,
                    "\ucc98\ub9ac\uac00 \uc644\ub8cc\ub418\uc9c0 \uc54a\uc740 \uacb0\uc81c\ub0b4\uc5ed\uc774 \uc788\uc2b5\ub2c8\ub2e4.\n\ubbf8\uc644\ub8cc \uacb0\uc81c\ub97c \uba3c\uc800 \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                    0L, false, 28);
        } else {
            MainPosPaymentReservation reservation = screen.reservationInfo;
            Lazy clientLazy = screen.apiClientLazy;
            // A reservation already exists, so its status is requested instead of preparing
            // another. PaymentResultHandler kind 0 gets the reply together with paymentDiv.
            if (reservation != null) {
                if (!screen.paymentChecking) {
                    screen.paymentChecking = true;
                    screen.showOverlayWithMessage(screen,
                            "\uba54\uc778\ud3ec\uc2a4 \uacb0\uc81c\uc0c1\ud0dc\ub97c \ud655\uc778\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.");
                    ((MainPosPaymentClient) clientLazy.getValue()).sendStatusQuery(new PaymentResultHandler(screen, paymentDiv, 0),
                            reservation.requestId);
                }
            } else if (!screen.paymentChecking) {
                // Table sales must send the table order number, the floor code from the
                // tablefloorcode extra and the table index from tableCode. Counter sales send
                // empty strings for all three.
                boolean tableSale = screen.isTableSale();
                String orderNo;
                if (tableSale) {
                    orderNo = screen.getTableOrderNo();
                } else {
                    orderNo = "";
                }
                String floorCode;
                if (tableSale) {
                    String floorExtra = screen.getIntent().getStringExtra("tablefloorcode");
                    if (floorExtra != null) {
                        floorCode = StringUtils.trim(floorExtra).toString();
                    } else {
                        floorCode = null;
                    }
                    if (floorCode == null) {
                        floorCode = "";
                    }
                } else {
                    floorCode = "";
                }
                String tableIndex;
                if (tableSale) {
                    tableIndex = StringUtils.trim(screen.tableCode).toString();
                } else {
                    tableIndex = "";
                }
                // A table sale missing any of the three cannot be reserved. The alert is shown and
                // paymentChecking stays false.
                if (tableSale && (StringUtils.isBlank(orderNo) || StringUtils.isBlank(floorCode) || StringUtils.isBlank(tableIndex))) {
                    CustomActivity.showTimeoutAlert(screen, 9999,
                            "\uba54\uc778\ud3ec\uc2a4 \uacb0\uc81c\uc5d0 \ud544\uc694\ud55c \ud14c\uc774\ube14 \uc8fc\ubb38\uc815\ubcf4\ub97c \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                            0L, false, 28);
                } else {
                    screen.paymentChecking = true;
                    // Reuses the id from onCreate or from an earlier tap, so retries and the
                    // recovery row refer to the same payment.
                    if (StringUtils.isBlank(screen.requestId)) {
                        screen.requestId = UUID.randomUUID().toString();
                    }
                    // Creates the CREATED recovery row only when none exists yet for this id.
                    if (orderStore.getPaymentRecovery(screen.requestId).isEmpty()) {
                        String tableName;
                        // Table name: the first item's OH_TABLENM, or else the fnm and tnm
                        // preferences joined by a dash, so "1F" and "T3" give "1F-T3". Counter
                        // sales use a fixed label instead.
                        if (screen.isTableSale()) {
                            ContentValues first = (ContentValues) CollectionsKt.firstOrNull(screen.selectItemList);
                            String storedName;
                            if (first != null && (storedName = first.getAsString("OH_TABLENM")) != null) {
                                tableName = StringUtils.trim(storedName).toString();
                            } else {
                                tableName = null;
                            }
                            if (tableName == null) {
                                tableName = "";
                            }
                            if (StringUtils.isBlank(tableName)) {
                                String floorName = SqlUtils.getPrefString(preferences, "sharedPreferences", "fnm", "");
                                String tnm = preferences.getString("tnm", "");
                                tableName = floorName + "-" + tnm;
                            }
                        } else {
                            tableName = "\uc120\ubd88\ud310\ub9e4";
                        }
                        ContentValues values = new ContentValues();
                        values.put("OPR_REQUEST_ID", screen.requestId);
                        values.put("OPR_BRAND", SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999"));
                        StringFormatter.putPrefString(values, preferences, "store", "", "OPR_STORE");
                        StringFormatter.putPrefString(values, preferences, "pos", "100", "OPR_POS");
                        values.put("OPR_SALE_TYPE", Integer.valueOf(screen.saleType));
                        values.put("OPR_ORDER", "");
                        values.put("OPR_TBLORDNO", orderNo);
                        values.put("OPR_FIDX", floorCode);
                        values.put("OPR_TIDX", tableIndex);
                        values.put("OPR_TABLENM", tableName);
                        // The amount is stored as a whole number after AmountRounder.round. The
                        // prepare payload below rounds the same way, so the two agree.
                        values.put("OPR_AMOUNT", Integer.valueOf(AmountRounder.round(screen.totalAmount)));
                        values.put("OPR_PAYMENT_DIV", paymentDiv);
                        values.put("OPR_STATUS", "CREATED");
                        values.put("OPR_MESSAGE",
                                "\uba54\uc778\ud3ec\uc2a4 \uacb0\uc81c \uc608\uc57d \uc694\uccad \uc804");
                        values.put("OPR_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
                        saved = orderStore.savePaymentRecovery(values);
                    }
                    // Without a saved recovery row the payment must not start. Clearing
                    // paymentChecking lets the user try again after the alert.
                    if (!saved) {
                        screen.paymentChecking = false;
                        CustomActivity.showTimeoutAlert(screen, 9999,
                                "\uacb0\uc81c \ubcf5\uad6c\uc815\ubcf4\ub97c \uc800\uc7a5\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.\n\uacb0\uc81c\ub97c \uc9c4\ud589\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                                0L, false, 28);
                    } else {
                        // Builds the prepare request. buildRequest starts the payload for this id,
                        // and the sale type, table fields and rounded amount are added to it. The
                        // reply goes to PaymentResultHandler kind 1 together with paymentDiv.
                        screen.showOverlayWithMessage(screen,
                                "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \uc601\uc218\uc99d\ubc88\ud638\ub97c \ubc1c\uae09\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.");
                        MainPosPaymentClient client = (MainPosPaymentClient) clientLazy.getValue();
                        String reservationId = screen.requestId;
                        int saleType = screen.saleType;
                        int amount = AmountRounder.round(screen.totalAmount);
                        PaymentResultHandler callback = new PaymentResultHandler(screen, paymentDiv, 1);
                        JsonObject payload = client.buildRequest(reservationId);
                        payload.addProperty("PAYMENT_SALE_TYPE", saleType);
                        payload.addProperty("TBLORDNO", orderNo);
                        payload.addProperty("FIDX", floorCode);
                        payload.addProperty("TIDX", tableIndex);
                        payload.addProperty("PAYMENT_AMOUNT", amount);
                        client.sendToServer("MAIN_POS_PAYMENT_PREPARE", payload, callback);
                    }
                }
            }
        }
    }

    /**
     * Adds an entry with zero VAT, zero net and an empty VAN. Bit 0x10 of flags drops the PAYDIV
     * field by passing -1. The callers here pass 30, and 30 & 0x10 = 16, so their zero entries
     * carry no PAYDIV.
     */
    public static void addPrepayItemDefault(ActivityPaymentScreen screen, String amount, int payDiv, int flags) {
        screen.addPrepayItem(amount, 0, "", 0, (flags & 0x10) != 0 ? -1 : payDiv);
    }

    /**
     * Starts the blink of layout between the two drawables, once only. The handler and runnable
     * are stored so onDestroy can cancel the pending post. The counter starts at 0 and is shared
     * with the runnable.
     */
    public static void animateLayout(ActivityPaymentScreen screen, ConstraintLayout layout, Drawable drawable, Drawable drawable1) {
        if (!screen.layoutAnimating) {
            screen.layoutAnimating = true;
            Handler handler = screen.mainHandler = new Handler(Looper.getMainLooper());
            Ref.IntRef counter = new Ref.IntRef();
            handler.post(screen.pendingRunnable = new BlinkRunnable(layout, drawable, drawable1, counter, 4, screen, 200L, null));
        }
    }

    /**
     * Returns the payments to the caller and closes the screen. Each prepayList entry becomes an
     * OP_* row holding brand, store and indexes from preferences, a 1-based sequence, and the
     * entry's values or fixed defaults. The rows, totals and kitchen print rows go into the result
     * intent, which is set with result code 4003 before finishScreen.
     */
    public final void buildPaymentListJsonSave() {
                ArrayList prepayList = this.prepayList;
        SharedPreferences preferences = this.preferences;
        ArrayList rows = new ArrayList<>();
        int size = prepayList.size();
        int seq;
        // The loop advances through seq, which is index + 1 and also becomes OP_SEQ, so three
        // entries get OP_SEQ 1, 2 and 3.
        for (int index = 0; index < size; index = seq) {
            ContentValues values = new ContentValues();
            values.put("OP_BRAND", AppUtils.getBrand(preferences));
            values.put("OP_STORE", AppUtils.getStore(preferences));
            values.put("OP_FIDX", Integer.valueOf(AppUtils.getFranchiseIndex(preferences)));
            values.put("OP_TIDX", Integer.valueOf(AppUtils.getTerminalIndex(preferences)));
            seq = index + 1;
            values.put("OP_SEQ", Integer.valueOf(seq));
            String dcDiv = "1";
            // OP_PAYDIV is always "1"; an entry's own PAYDIV is not copied.
            values.put("OP_PAYDIV", "1");
            HashMap item = (HashMap) prepayList.get(index);
            // CommonUtil.putMapValue copies these four fields. The fields below use hasValue, so a
            // missing or blank value falls back to the given default: "0" for amounts, "" for most
            // text, "N" for APPRUSE and PHONVOID, and "1" for DCDIV.
            CommonUtil.putMapValue(item, "PAYCD", values, "OP_PAYCD");
            CommonUtil.putMapValue(item, "PAYNM", values, "OP_PAYNM");
            CommonUtil.putMapValue(item, "RECVAMT", values, "OP_RECVAMT");
            CommonUtil.putMapValue(item, "PAYAMT", values, "OP_PAYAMT");
            boolean hasChange = hasValue("CHGAMT", item);
            String balance = "0";
            values.put("OP_CHGAMT", hasChange ? String.valueOf(item.get("CHGAMT")) : "0");
            values.put("OP_EXTAMT", hasValue("EXTAMT", item) ? String.valueOf(item.get("EXTAMT")) : "0");
            // OP_EXTNM falls back to "0", not to an empty string.
            values.put("OP_EXTNM", hasValue("EXTNM", item) ? String.valueOf(item.get("EXTNM")) : "0");
            boolean hasExtRate = hasValue("EXTRATE", item);
            String unique = "";
            values.put("OP_EXTRATE", hasExtRate ? String.valueOf(item.get("EXTRATE")) : "");
            if (hasValue("DCDIV", item)) {
                dcDiv = String.valueOf(item.get("DCDIV"));
            }
            values.put("OP_DCDIV", dcDiv);
            values.put("OP_DCRATE", hasValue("DCRATE", item) ? String.valueOf(item.get("DCRATE")) : "0");
            boolean hasApprUse = hasValue("APPRUSE", item);
            String phoneVoid = "N";
            values.put("OP_APPRUSE", hasApprUse ? String.valueOf(item.get("APPRUSE")) : "N");
            values.put("OP_CARDNO", hasValue("CARDNO", item) ? String.valueOf(item.get("CARDNO")) : "");
            values.put("OP_APPRNO", hasValue("APPRNO", item) ? String.valueOf(item.get("APPRNO")) : "");
            values.put("OP_APPRDT", hasValue("APPRDT", item) ? String.valueOf(item.get("APPRDT")) : "");
            values.put("OP_APPRTM", hasValue("APPRTM", item) ? String.valueOf(item.get("APPRTM")) : "");
            values.put("OP_REQAMT", hasValue("REQAMT", item) ? String.valueOf(item.get("REQAMT")) : "0");
            values.put("OP_APPRAMT", hasValue("APPRAMT", item) ? String.valueOf(item.get("APPRAMT")) : "0");
            if (hasValue("JANAMT", item)) {
                balance = String.valueOf(item.get("JANAMT"));
            }
            values.put("OP_JANAMT", balance);
            values.put("OP_CARDNM", hasValue("CARDNM", item) ? String.valueOf(item.get("CARDNM")) : "");
            values.put("OP_MEIPNM", hasValue("MEIPNM", item) ? String.valueOf(item.get("MEIPNM")) : "");
            values.put("OP_ALLOTLMT", hasValue("ALLOTLMT", item) ? String.valueOf(item.get("ALLOTLMT")) : "");
            if (hasValue("PHONVOID", item)) {
                phoneVoid = String.valueOf(item.get("PHONVOID"));
            }
            values.put("OP_PHONVOID", phoneVoid);
            values.put("OP_APPMSG1", hasValue("APPMSG1", item) ? String.valueOf(item.get("APPMSG1")) : "");
            values.put("OP_APPMSG2", hasValue("APPMSG2", item) ? String.valueOf(item.get("APPMSG2")) : "");
            values.put("OP_APPMSG3", hasValue("APPMSG3", item) ? String.valueOf(item.get("APPMSG3")) : "");
            if (hasValue("UNIQUE", item)) {
                unique = String.valueOf(item.get("UNIQUE"));
            }
            values.put("OP_UNIQUE", unique);
            values.put("OP_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
            values.put("OP_INID", AppUtils.getUserId(preferences));
            // An entry that holds the OLDORDER key, whatever its value, is flagged OLD.
            if (((HashMap) prepayList.get(index)).containsKey("OLDORDER")) {
                values.put("OLDORDER", "OLD");
            }
            rows.add(values);
        }
        // sum4 and getpay return the screen's totalAmount and paidAmount, and orderprt returns
        // tempOrderPrt.
        Intent returnIntent = new Intent();
        returnIntent.putExtra("sum4", totalAmount);
        returnIntent.putExtra("getpay", paidAmount);
        returnIntent.putExtra("orderp", rows);
        returnIntent.putExtra("orderprt", tempOrderPrt);
        returnIntent.putExtra("requestCode", 4501);
        rows.toString();
        DebugLog.debug();
        tempOrderPrt.toString();
        DebugLog.debug();
        // The result must be set before finishScreen calls finish, or the caller would not receive
        // it.
        setResult(4003, returnIntent);
        dismissOverlay();
        finishScreen();
    }

    /**
     * The first call builds the binding, and every later call returns that same instance.
     */
    public final PaymentScreenBinding getBinding() {
        return (PaymentScreenBinding) bindingLazy.getValue();
    }

    public final CustomerRegisterFragment getNewCustomerFragment() {
        return (CustomerRegisterFragment) newCustomerFragmentLazy.getValue();
    }

    @Override
    public final ActivityResultLauncher getActivityResultLauncher() {
        return cardAuthLauncher;
    }

    public final CustomerSearchFragment getCustomerSearchFragment() {
        return (CustomerSearchFragment) customerSearchFragmentLazy.getValue();
    }

    /**
     * Serialises prepayList as a JSON array for the recovery rows. Each entry becomes a
     * ContentValues mapping each key to its value's toString, so numbers such as VATAMT are stored
     * as text.
     */
    public final String buildPaymentListJson() {
        ArrayList rows = new ArrayList<>();
        Iterator iterator = prepayList.iterator();
        while (iterator.hasNext()) {
            Map map = (HashMap) iterator.next();
            ContentValues contentValue = new ContentValues();
            for (Map.Entry entry : (Set<Map.Entry>) map.entrySet()) {
                contentValue.put((String) entry.getKey(), entry.getValue().toString());
            }
            rows.add(contentValue);
        }
        return SalesDataUtils.toJsonArray(rows).toString();
    }

    public final CashReceiptFragment getPaymentResultFragment() {
        return (CashReceiptFragment) paymentResultFragmentLazy.getValue();
    }

    /**
     * Table order number: the tblordno extra trimmed; when that is blank, the first item's
     * OH_TBLORDNO trimmed; failing both, an empty string.
     */
    public final String getTableOrderNo() {
        String extra = getIntent().getStringExtra("tblordno");
        String storedNo = null;
        String orderNo;
        if (extra != null) {
            orderNo = StringUtils.trim(extra).toString();
        } else {
            orderNo = null;
        }
        if (orderNo == null) {
            orderNo = "";
        }
        if (StringUtils.isBlank(orderNo)) {
            ContentValues first = (ContentValues) CollectionsKt.firstOrNull(selectItemList);
            if (first != null) {
                String row = first.getAsString("OH_TBLORDNO");
                if (row != null) {
                    storedNo = StringUtils.trim(row).toString();
                }
            }
            orderNo = storedNo != null ? storedNo : "";
        }
        return orderNo;
    }

    /**
     * Prints the sale receipt at most once per sale, following billPrintDiv. Value 1 prints; 2
     * prints unless the method is P01; 3 shows alert 4001 so the user can choose; any other value
     * prints nothing. The flag is set before the choice, so a second call does nothing even when
     * the first printed nothing.
     */
    public final void printReceiptIfNeeded() {
        if (receiptPrinted) {
            logAlert("\uc601\uc218\uc99d \ucd9c\ub825 \uc5ec\ubd80 \uc774\ubbf8 \ucc98\ub9ac\ub428");
            return;
        }
        receiptPrinted = true;
        int billPrintDiv = preferences.getInt("billPrintDiv", 0);
        if (billPrintDiv != 1) {
            if (billPrintDiv != 2) {
                if (billPrintDiv != 3) {
                    DebugLog.debug();
                } else {
                    DebugLog.debug();
                    CustomActivity.showAlert(this, 4001,
                            "\uc601\uc218\uc99d \ucd9c\ub825 \uc5ec\ubd80\ub97c \uc120\ud0dd\ud574\uc8fc\uc138\uc694.",
                            "", true, true, "", "");
                }
            } else if (Objects.equals(paymentCode, "P01")) {
                DebugLog.debug();
            } else {
                printSaleReceipt();
            }
        } else {
            DebugLog.debug();
            printSaleReceipt();
        }
    }

    /**
     * Stores the finished sale on this terminal and shows the result. It settles the order number,
     * copies the rows into saleHeader, saleDetails and salePayments, updates the customer's
     * points, then fills and shows the result panel. It then prints kitchen orders and the
     * receipt, and for a table sale removes the terminal's open order rows. A missing order number
     * stops it before any state changes.
     */
    public final void saveSaleRecords(ContentValues values, ArrayList details, ArrayList payments, String customerCode,
            String tableOrderNo) {
        String brand = SalesDataUtils.getStringOrEmpty(values, "TH_BRAND");
        String storeCode = SalesDataUtils.getStringOrEmpty(values, "TH_STORE");
        String saleDay = SalesDataUtils.getStringOrEmpty(values, "TH_DATE");
        String pos = SalesDataUtils.getStringOrEmpty(values, "TH_POS");
        String shift = SalesDataUtils.getStringOrEmpty(values, "TH_SHIFT");
        String bill = SalesDataUtils.getStringOrEmpty(values, "TH_BILL");
        // Without a table order number, the number is NO_INDEX from the selectNoSeq query built
        // from TH_FIRSTORDERTIME. With one, it is the last five characters of TH_TBLORDNO, so
        // "A0012345" gives "12345". addPrepayItem passes an empty table order number here.
        boolean noTableOrder = StringUtils.isBlank(tableOrderNo);
        PosOrderStore orderStore = dbHelper;
        String orderNo;
        if (!noTableOrder) {
            orderNo = StringUtils.takeLast(SalesDataUtils.getStringOrEmpty(values, "TH_TBLORDNO"), 5);
        } else {
            SharedPreferences queryPreferences = QueryBuilder.preferences;
            String orderIndex = orderStore.selectRow(QueryBuilder.buildQuery(
                    SalesDataUtils.buildNoReceiptValues(SalesDataUtils.getStringOrEmpty(values, "TH_FIRSTORDERTIME")), "selectNoSeq", ""),
                    null).getAsString("NO_INDEX");
            orderNo = StringUtils.trim(orderIndex == null ? "" : orderIndex).toString();
        }
        // The order number must parse as an integer. A blank or non-numeric value dismisses the
        // overlay, shows the alert and returns before any state changes.
        if (IntParser.toIntOrNull(orderNo) == null) {
            dismissOverlay();
            CustomActivity.showTimeoutAlert(this, 9999,
                    "\uc800\uc7a5\ub41c \uc8fc\ubb38\ubc88\ud638\ub97c \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                    0L, false, 28);
            return;
        }
        values.put("TH_ORDER", Integer.valueOf(Integer.parseInt(orderNo)));
        SaleUtils dates = SaleUtils.INSTANCE;
        String saleDate = SalesDataUtils.extractDatePart(SalesDataUtils.getStringOrEmpty(values, "TH_FIRSTORDERTIME"));
        ContentValues saleHeader = this.saleHeader;
        // The members are cleared and refilled rather than replaced, so saveSaleToApi later reads
        // this sale's rows from the same objects.
        saleHeader.clear();
        ArrayList saleDetails = this.saleDetails;
        saleDetails.clear();
        ArrayList salePayments = this.salePayments;
        salePayments.clear();
        saleHeader.putAll(values);
        saleDetails.addAll(details);
        salePayments.addAll(payments);
        // Sale key in header order: brand, store, date, POS, shift and bill, concatenated with no
        // separators.
        orderKey = brand + storeCode + saleDay + pos + shift + bill;
        // Static flag on SaleState, set once a sale has been stored.
        SaleState.saleSaved = true;
        boolean noCustomer = StringUtils.isBlank(customerCode);
        SharedPreferences preferences = this.preferences;
        // Points earned, used only for the result panel. It is set when a customer code is given
        // and both useCustomer and custPointYN are on, taken from PointCalculator's SAVE_POINT. A
        // missing or non-integer value gives 0.
        int savedPoint;
        if (!noCustomer) {
            if (preferences.getBoolean("useCustomer", false) && preferences.getBoolean("custPointYN", false)) {
                SharedPreferences pointPreferences = PointCalculator.prefs;
                String savePointText = PointCalculator.calculateSalePoints(values, payments, details, customerInfo).getAsString("SAVE_POINT");
                if (savePointText != null) {
                    Integer parsed = IntParser.toIntOrNull(savePointText);
                    if (parsed != null) {
                        savedPoint = parsed;
                    } else {
                        savedPoint = 0;
                    }
                } else {
                    savedPoint = 0;
                }
            } else {
                savedPoint = 0;
            }
        } else {
            savedPoint = 0;
        }
        boolean noCustomerCode = StringUtils.isBlank(customerCode);
        double noDiscount = 0.0;
        // Updates the customer's totals in MST_CUSTOMER, outside order mode and with useCustomer
        // on; custPointYN is not checked here. The new balance is balance minus POINT_AMT plus
        // SAVE_POINT, with used total plus POINT_AMT, saved total plus SAVE_POINT, and visits plus
        // 1. Example: balance 1000, POINT_AMT 300 and SAVE_POINT 50 give a balance of 750, used
        // +300 and saved +50.
        if (!noCustomerCode && !isOrderModeEnabled()) {
            if (preferences.getBoolean("useCustomer", false)) {
                HashMap info = customerInfo;
                if (info != null) {
                    String code = (String) info.get("MC_CODE");
                    if (code == null) {
                        code = "";
                    }
                    if (!StringUtils.isBlank(code)) {
                        ContentValues pointResult = PointCalculator.calculateSalePoints(values, payments, details, info);
                        String pointAmountText = pointResult.getAsString("POINT_AMT");
                        Double pointAmountValue;
                        double pointAmount;
                        if (pointAmountText != null && (pointAmountValue = IntParser.toDoubleOrNull(pointAmountText)) != null) {
                            pointAmount = pointAmountValue;
                        } else {
                            pointAmount = 0.0;
                        }
                        String savePointText = pointResult.getAsString("SAVE_POINT");
                        Integer savePointValue;
                        int savePoint;
                        if (savePointText != null && (savePointValue = IntParser.toIntOrNull(savePointText)) != null) {
                            savePoint = savePointValue;
                        } else {
                            savePoint = 0;
                        }
                        String balanceText = (String) info.get("MC_BAL_P");
                        Double balanceValue;
                        double currentBalance;
                        if (balanceText != null && (balanceValue = IntParser.toDoubleOrNull(balanceText)) != null) {
                            currentBalance = balanceValue;
                        } else {
                            currentBalance = 0.0;
                        }
                        String usedText = (String) info.get("MC_USE_P");
                        Double usedValue;
                        double totalUsed;
                        if (usedText != null && (usedValue = IntParser.toDoubleOrNull(usedText)) != null) {
                            totalUsed = usedValue;
                        } else {
                            totalUsed = 0.0;
                        }
                        String savedText = (String) info.get("MC_SAVE_P");
                        Double savedValue;
                        double totalSaved;
                        if (savedText != null && (savedValue = IntParser.toDoubleOrNull(savedText)) != null) {
                            totalSaved = savedValue;
                        } else {
                            totalSaved = 0.0;
                        }
                        String visitText = (String) info.get("MC_VISITCNT");
                        Integer visitValue;
                        int visitCount;
                        if (visitText != null && (visitValue = IntParser.toIntOrNull(visitText)) != null) {
                            visitCount = visitValue;
                        } else {
                            visitCount = 0;
                        }
                        double savePointAmount = savePoint;
                        double updatedBalance = currentBalance - pointAmount + savePointAmount;
                        double updatedUsed = totalUsed + pointAmount;
                        double updatedSaved = totalSaved + savePointAmount;
                        String storedVisitDate = (String) info.get("MC_VISITDT");
                        // A stored MC_VISITDT is kept; the current time is used only when the
                        // customer has none.
                        String visitDate = storedVisitDate == null ? SaleUtils.formatNow$default(dates, null, 3) : storedVisitDate;
                        ContentValues customerValues = new ContentValues();
                        customerValues.put("MC_BRAND", AppUtils.getBrand(preferences));
            customerValues.put("MC_STORE", AppUtils.getStore(preferences));
                        customerValues.put("MC_CODE", code);
                        customerValues.put("MC_BAL_P", Double.valueOf(updatedBalance));
                        customerValues.put("MC_USE_P", Double.valueOf(updatedUsed));
                        customerValues.put("MC_SAVE_P", Double.valueOf(updatedSaved));
                        visitCount++;
                        customerValues.put("MC_VISITCNT", Integer.valueOf(visitCount));
                        customerValues.put("MC_VISITDT", SaleUtils.normalizeDateTime(visitDate));
                        customerValues.put("MC_SENDYN", "N");
                        String userId = AppUtils.getUserId(preferences);
                        int updated;
                        try {
                            SQLiteDatabase writableDatabase = orderStore.dbHelper.getWritableDatabase();
                            // putUpdateAudit adds the audit fields to customerValues before the
                            // update runs.
                            PosOrderStore.putUpdateAudit("MST_CUSTOMER", customerValues, userId, SaleUtils.formatNow$default(dates, null, 3));
                            SharedPreferences queryPreferences = QueryBuilder.preferences;
                            String[] keyArgs = QueryBuilder.extractValues(customerValues, "MST_CUSTOMER");
                            // Counts as updated only when exactly one row matches the key where
                            // clause built from MST_CUSTOMER's key values in customerValues. Zero
                            // rows, several rows or a SQLiteException leave updated at 0.
                            if (writableDatabase.update("MST_CUSTOMER", customerValues, QueryBuilder.keyWhereClause("MST_CUSTOMER"), keyArgs) == 1) {
                                updated = 1;
                            } else {
                                updated = 0;
                            }
                        } catch (SQLiteException e) {
                            DebugLog.error();
                            updated = 0;
                        }
                        // customerInfo, customerBalancePoint and the point text change only after
                        // the row was written, so the screen shows new totals only when the
                        // database holds them.
                        if (updated != 0) {
                            info.put("MC_BAL_P", String.valueOf(updatedBalance));
                            info.put("MC_USE_P", String.valueOf(updatedUsed));
                            info.put("MC_SAVE_P", String.valueOf(updatedSaved));
                            info.put("MC_VISITCNT", String.valueOf(visitCount));
                            customerBalancePoint = updatedBalance;
                            TextView pointView = getBinding().customerPointText;
                            Double balance = updatedBalance;
                            String pattern = numberPattern;
                            // numberPattern is "#,##0", and DecimalFormat rounds half-even, so a
                            // balance of 1234.5 shows as "1,234P".
                            NumberFormat format = new DecimalFormat(pattern);
                            String formatted;
                            try {
                                formatted = format.format(Double.parseDouble(StringUtils.replace(balance.toString(), ",", "")));
                            } catch (Exception e) {
                                formatted = format.format(0L);
                            }
                            pointView.setText(formatted.concat("P"));
                            String customerName = (String) info.get("MC_NAME");
                            if (customerName == null) {
                                customerName = "";
                            }
                            TableRecord pointRecord;
                            // An earn row in LOG_POINT is written only for a non-empty code and a
                            // positive SAVE_POINT. Its unique key is the sale key plus
                            // "_SAVEPOINT", so each sale gets one.
                            if (code.length() == 0 || savePoint <= 0) {
                                pointRecord = null;
                            } else {
                                String uniqueKey = StringFormatter.concat(PointCalculator.buildSaleKey(values), "_SAVEPOINT");
                                ContentValues logValues = CommonUtil.createValues("LC_CUSTNO", code, "LC_CUSTNM", customerName);
                                logValues.put("LC_APPRAMT", String.valueOf(savePoint));
                                logValues.put("LC_JANAMT", String.valueOf(updatedBalance));
                                String approvalDate = values.getAsString("TH_DATE");
                                // TH_DATE and TH_TIMES fall back to the current date (yyyyMMdd)
                                // and time (HHmmss) when absent.
                                logValues.put("LC_APPRDT", approvalDate == null ? SaleUtils.formatNow$default(dates, "yyyyMMdd", 2) : approvalDate);
                                String approvalTime = values.getAsString("TH_TIMES");
                                logValues.put("LC_APPRTM", approvalTime == null ? SaleUtils.formatNow$default(dates, "HHmmss", 2) : approvalTime);
                                String billText = values.getAsString("TH_BILL");
                                ContentValues pointRow = BaseFragment.buildCancelValues(logValues, uniqueKey, billText == null ? "" : billText,
                                        "1", "2");
                                pointRecord = new TableRecord(pointRow, "LOG_POINT");
                            }
                            if (pointRecord != null) {
                                orderStore.saveRecord(pointRecord, AppUtils.getUserId(preferences));
                            }
                        }
                        DebugLog.debug();
                        DebugLog.debug();
                    }
                }
            }
            DebugLog.debug();
        }
        // Resets the result panel: the previous items are removed from its adapter, the header
        // values are added, and the cash, VAT and net totals restart from 0.
        CashReceiptFragment resultFragment = getPaymentResultFragment();
        RecyclerView.Adapter receiptViewAdapter = resultFragment.receiptViewAdapter;
        ArrayList receiptItems = resultFragment.getReceiptItems();
        receiptViewAdapter.notifyItemRangeRemoved(0, receiptItems.size());
        receiptItems.clear();
        resultFragment.getReceiptValues().putAll(values);
        resultFragment.cashTotal = 0;
        resultFragment.vatTotal = 0;
        resultFragment.netTotal = 0;
        resultFragment.getBinding().cashReceiptNotice.setVisibility(View.GONE);
        resultFragment.getBinding().billNoLabel.setVisibility(View.GONE);
        SharedPreferences fragmentPreferences = resultFragment.prefs;
        // The bill number label stays hidden unless billVisibleYN is "Y", which is also the
        // default.
        if ("Y".equals(fragmentPreferences.getString("billVisibleYN", "Y"))) {
            resultFragment.getBinding().billNoLabel.setVisibility(View.VISIBLE);
        }
        String billText = values.get("TH_BILL").toString();
        if (billText == null) {
            billText = "0001";
        }
        String timeText = values.get("TH_TIMES").toString();
        // A six-character TH_TIMES is shown as HH:mm:ss, so "093015" becomes "09:30:15". Any other
        // length is shown as stored.
        if (timeText.length() == 6) {
            String hour = timeText.substring(0, 2);
            String minute = timeText.substring(2, 4);
            String second = timeText.substring(4, 6);
            timeText = StringFormatter.appendLast(new StringBuilder().append(hour).append(":").append(minute), ":", second);
        }
        double totalSale;
        // Each amount is taken only when its int cast is non-zero. A missing, non-numeric or
        // below-one value therefore counts as 0, and asDouble supplies 0.0 for missing keys.
        if ((int) asDouble(values, "TH_TOTAMT") != 0) {
            totalSale = asDouble(values, "TH_TOTAMT");
        } else {
            totalSale = 0.0;
        }
        double saleAmount;
        if ((int) asDouble(values, "TH_SALEAMT") != 0) {
            saleAmount = asDouble(values, "TH_SALEAMT");
        } else {
            saleAmount = 0.0;
        }
        // The discount shown is the bill discount plus the item discount.
        double discount = (int) asDouble(values, "TH_BILLDC") != 0 ? asDouble(values, "TH_BILLDC") : noDiscount;
        if ((int) asDouble(values, "TH_ITEMDC") != 0) {
            discount = asDouble(values, "TH_ITEMDC") + discount;
        }
        int cashAmount;
        // The panel's cashTotal sums cash and transfer, both truncated to int.
        if ((int) asDouble(values, "TH_CASH") != 0) {
            cashAmount = (int) asDouble(values, "TH_CASH");
            resultFragment.cashTotal += (int) asDouble(values, "TH_CASH");
        } else {
            cashAmount = 0;
        }
        int transferAmount;
        if ((int) asDouble(values, "TH_TRANSFER") != 0) {
            transferAmount = (int) asDouble(values, "TH_TRANSFER");
            resultFragment.cashTotal += (int) asDouble(values, "TH_TRANSFER");
        } else {
            transferAmount = 0;
        }
        int vatBefore = resultFragment.vatTotal;
        double cashTotal = resultFragment.cashTotal;
        double vatValue = asDouble(values, "TH_VATAMT");
        // VAT is split in proportion to the cash part of the sale. Example: cash 5000 of a 10000
        // sale with VAT 909 gives 454.5 before AmountRounder rounds it. If rounding throws, the
        // full VAT is used.
        double vatShare = cashTotal / saleAmount * vatValue;
        int roundedVat;
        try {
            roundedVat = AmountRounder.round(vatShare);
        } catch (Exception e) {
            roundedVat = (int) vatValue;
        }
        // vatTotal was reset to 0 above, so it ends up holding just the rounded share.
        resultFragment.vatTotal = Integer.parseInt(String.valueOf(roundedVat)) + vatBefore;
        int netBefore = resultFragment.netTotal;
        double cashTotalForNet = resultFragment.cashTotal;
        double netValue = asDouble(values, "TH_NETAMT");
        // The same proportion is applied to TH_NETAMT, with the full net amount as the fallback.
        double netShare = cashTotalForNet / saleAmount * netValue;
        int roundedNet;
        try {
            roundedNet = AmountRounder.round(netShare);
        } catch (Exception e) {
            roundedNet = (int) netValue;
        }
        resultFragment.netTotal = Integer.parseInt(String.valueOf(roundedNet)) + netBefore;
        int cardAmount = (int) asDouble(values, "TH_CARD") != 0 ? (int) asDouble(values, "TH_CARD") : 0;
        int etcAmount = (int) asDouble(values, "TH_ETC") != 0 ? (int) asDouble(values, "TH_ETC") : 0;
        int pointAmount = (int) asDouble(values, "TH_LPOINT") != 0 ? (int) asDouble(values, "TH_LPOINT") : 0;
        // The net shown is TH_TOTAMT minus the combined discount.
        double netAmount = totalSale - discount;
        // Adds one label for each positive amount, in the order cashAmount, transferAmount,
        // cardAmount, etcAmount, pointAmount. The labels are joined with "+", and limit -1 means
        // none is cut off.
        ArrayList paymentTypes = new ArrayList<>();
        if (cashAmount > 0) {
            paymentTypes.add("\ud604\uae08");
        }
        if (transferAmount > 0) {
            paymentTypes.add("\uacc4\uc88c\uc774\uccb4");
        }
        if (cardAmount > 0) {
            paymentTypes.add("\uce74\ub4dc");
        }
        if (etcAmount > 0) {
            paymentTypes.add("\uac04\ud3b8\uacb0\uc81c");
        }
        if (pointAmount > 0) {
            paymentTypes.add("\ud3ec\uc778\ud2b8");
        }
        String paymentTypesText = CollectionsKt.joinToString(paymentTypes, "+", "", "", -1, "...", null);
        ReceiptBinding receiptBinding = resultFragment.getBinding();
        receiptBinding.paymentTypesText.setText(paymentTypesText);
        resultFragment.getBinding().billNoText.setText(billText);
        resultFragment.getBinding().saleTimeText.setText(timeText);
        SharedPreferences hostPreferences = resultFragment.parentActivity.getPreferences();
        // The cash receipt notice appears only when companyvandiv and vandiv are both non-zero and
        // some cash or transfer was taken.
        if (hostPreferences.getInt("companyvandiv", 0) != 0) {
            SharedPreferences vanPreferences = resultFragment.parentActivity.getPreferences();
            if (vanPreferences.getInt("vandiv", 0) != 0 && resultFragment.cashTotal > 0) {
                resultFragment.getBinding().cashReceiptNotice.setVisibility(View.VISIBLE);
            }
        }
        // When points were earned, the panel shows the amount in "#,##0.##" form followed by a
        // fixed message. Otherwise that row is hidden and emptied.
        if (savedPoint > 0) {
            resultFragment.getBinding().pointSavedLayout.setVisibility(View.VISIBLE);
            Integer savedPointValue = savedPoint;
            NumberFormat format = new DecimalFormat("#,##0.##");
            String formatted;
            try {
                formatted = format.format(Double.parseDouble(StringUtils.replace(savedPointValue.toString(), ",", "")));
            } catch (Exception e) {
                formatted = format.format(0L);
            }
            String savedMessage = formatted.concat("P \uc801\ub9bd\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
            resultFragment.getBinding().pointSavedText.setText(savedMessage);
        } else {
            resultFragment.getBinding().pointSavedLayout.setVisibility(View.GONE);
            resultFragment.getBinding().pointSavedText.setText("");
        }
        String saleAmountText = SaleUtils.formatNumber(saleAmount, "#,##0.##").concat("\uc6d0");
        resultFragment.getBinding().saleAmountText.setText(saleAmountText);
        String totalText = SaleUtils.formatNumber(totalSale, "#,##0.##").concat("\uc6d0");
        resultFragment.getBinding().totalAmountText.setText(totalText);
        String discountText = SaleUtils.formatNumber(discount, "#,##0.##").concat("\uc6d0");
        resultFragment.getBinding().discountText.setText(discountText);
        String netText = SaleUtils.formatNumber(netAmount, "#,##0.##").concat("\uc6d0");
        resultFragment.getBinding().netAmountText.setText(netText);
        // The detail rows become the panel's items, and the adapter is told about all of them.
        receiptItems.addAll(details);
        resultFragment.receiptViewAdapter.notifyItemRangeInserted(0, receiptItems.size());
        // Showing the panel starts its 60-second countdown (see toggleFragment), which ends in
        // onRetryPayment.
        toggleFragment("paymentResult", true);
        ArrayList printRows;
        // Kitchen print rows: none in order mode, otherwise the rows of the print query for this
        // order number and sale date.
        if (isOrderModeEnabled()) {
            printRows = new ArrayList<>();
        } else {
            SharedPreferences queryPreferences = QueryBuilder.preferences;
            String brandPref = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
            String storePref = preferences.getString("store", "");
            printRows = orderStore.selectRows(QueryBuilder.buildOrderPrintQuery(brandPref, storePref,
                    SqlUtils.getPrefString(preferences, storePref, "opendate", ""), orderNo, saleDate), null);
        }
        // Reset so that printReceiptIfNeeded can act for this sale.
        receiptPrinted = false;
        // Kitchen orders are printed unless SaleState.printMode is 2 or order mode is on. The
        // result goes to PaymentScreenCallback kind 2 through ResultDispatcher 3, and an exception
        // reports result 2 to it directly. Otherwise the overlay is closed and the receipt step
        // runs at once.
        if (SaleState.printMode != 2 && !isOrderModeEnabled()) {
            PaymentScreenCallback printCallback = new PaymentScreenCallback(this, 2);
            try {
                printKitchenOrder(printRows, new ResultDispatcher(3, printCallback));
            } catch (Exception e) {
                printCallback.onResult(2);
                e.toString();
                DebugLog.debug();
            }
        } else {
            dismissOverlay();
            printReceiptIfNeeded();
        }
        if (!isOrderModeEnabled()) {
            SaleState saleState = SaleState.INSTANCE;
        }
        // Table sale: deletes this terminal's open order rows, TR_ORDERD and TR_ORDERP first and
        // then TR_ORDERH, in one transaction keyed by the brand, store, fidx and tidx preferences.
        // A failure in any delete rolls all three back, and step holds the name of the delete in
        // progress.
        if (saleType == 1) {
            String[] args = new String[4];
            args[0] = preferences.getString("brand", "99999999");
            args[1] = preferences.getString("store", "");
            args[2] = String.valueOf(preferences.getInt("fidx", -1));
            args[3] = String.valueOf(preferences.getInt("tidx", -1));
            String step = "begin";
            SQLiteDatabase database = null;
            try {
                database = orderStore.dbHelper.getWritableDatabase();
                database.beginTransaction();
                step = "TR_ORDERD delete";
                database.delete("TR_ORDERD", "OD_BRAND = ? AND OD_STORE = ? AND OD_FIDX = ? AND OD_TIDX = ?", args);
                step = "TR_ORDERP delete";
                database.delete("TR_ORDERP", "OP_BRAND = ? AND OP_STORE = ? AND OP_FIDX = ? AND OP_TIDX = ?", args);
                step = "TR_ORDERH delete";
                database.delete("TR_ORDERH", "OH_BRAND = ? AND OH_STORE = ? AND OH_FIDX = ? AND OH_TIDX = ?", args);
                database.setTransactionSuccessful();
            } catch (Exception e) {
                DebugLog.error();
                "error-".concat(step);
            } finally {
                if (database != null && database.inTransaction()) {
                    database.endTransaction();
                }
            }
        }
    }

    /**
     * Order mode means any non-zero ordertype preference. It is read again on every call.
     */
    public final boolean isOrderModeEnabled() {
        return preferences.getInt("ordertype", 0) != 0;
    }

    /**
     * A table sale needs saleType 1 and a non-blank tableCode; saleType 1 with a blank code is
     * handled as a counter sale.
     */
    public final boolean isTableSale() {
        return saleType == 1 && !StringUtils.isBlank(tableCode);
    }

    /**
     * Records APPROVAL_STARTED in the recovery row before an approval screen opens, so onCreate
     * can find and flag the payment if the screen is lost during approval. Outside order mode it
     * returns true without writing. The id is the reservation's requestId trimmed, or else
     * requestId. With neither it returns false, and the caller calls off the launch.
     */
    public final boolean markApprovalStarted(String paymentDiv) {
        if (!isOrderModeEnabled()) {
            return true;
        }
        MainPosPaymentReservation reservation = reservationInfo;
        String reservationId;
        String id;
        if (reservation != null && (reservationId = reservation.requestId) != null) {
            id = StringUtils.trim(reservationId).toString();
        } else {
            id = null;
        }
        if (id == null) {
            id = "";
        }
        if (StringUtils.isBlank(id)) {
            id = StringUtils.trim(requestId).toString();
        }
        if (StringUtils.isBlank(id)) {
            return false;
        }
        ContentValues values = CommonUtil.createValues("OPR_REQUEST_ID", id, "OPR_PAYMENT_DIV", paymentDiv);
        values.put("OPR_STATUS", "APPROVAL_STARTED");
        values.put("OPR_MESSAGE", "\uacb0\uc81c \uc2b9\uc778 \uc694\uccad\uc744 \uc2dc\uc791\ud588\uc2b5\ub2c8\ub2e4.");
        // On success approvalStarted is set, and the id and method are logged.
        boolean saved = dbHelper.savePaymentRecovery(values);
        if (saved) {
            approvalStarted = true;
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendAll(builder, logTag,
                    " \uc624\ub354\ud3ec\uc2a4 \uacb0\uc81c \uc2b9\uc778 \uc2dc\uc791 \uc800\uc7a5: requestId=", id,
                    ", paymentDiv=");
            logAlert(builder.append(paymentDiv).toString());
        }
        return saved;
    }

    /**
     * Closes the payment-complete panel (its buttons, or the end of its 60-second countdown) once
     * and finishes the sale: upload, then the result back to the caller.
     */
    public final void onRetryPayment() {
        // The closed flag makes the panel's buttons and the end of the countdown run the
        // completion only once. toggleFragment sets it back to false each time the panel is shown.
        CashReceiptFragment resultFragment = getPaymentResultFragment();
        if (resultFragment.closed) {
            return;
        }
        resultFragment.closed = true;
        completePayment();
    }

    public final void completePayment() {
        DebugLog.debug();
        saveSaleToApi();
    }

    /**
     * Prints the receipt for orderKey when a receipt printer is registered; with none, it returns
     * without showing the overlay. The printer's integer code is posted to the main looper as
     * PrintResultTask kind 0, so it is handled on the main thread whatever thread reports it.
     */
    public final void printSaleReceipt() {
        DebugLog.debug();
        SharedPreferences queryPreferences = QueryBuilder.preferences;
        String sql = QueryBuilder.printerRegQuery(preferences);
        if (dbHelper.selectRows(sql, null).isEmpty()) {
            DebugLog.debug();
            return;
        }
        showOverlayWithMessage(this, getRepository().receiptPrinting());
        Handler printDispatcher = new Handler(Looper.getMainLooper());
        printerController.submitReceipt(this, orderKey, true, true, code -> printDispatcher.post(new PrintResultTask(this, ((Number) code).intValue(), 0)));
    }

    /**
     * Prints kitchen orders for printRows and reports to dispatcher. With no kitchen printer
     * registered, or on an exception, it reports 2 at once. Otherwise it shows the print overlay,
     * wraps dispatcher in ResultDispatcher 2, and posts the printer's code to the main thread as
     * PrintResultTask2.
     */
    public final void printKitchenOrder(ArrayList printRows, ResultDispatcher dispatcher) {
        try {
            PosOrderStore orderStore = dbHelper;
            SharedPreferences queryPreferences = QueryBuilder.preferences;
            if (orderStore.selectRows(QueryBuilder.getPrinterQuery(preferences), null).isEmpty()) {
                DebugLog.debug();
                dispatcher.onResult(2);
                return;
            }
            ResultDispatcher wrapped = new ResultDispatcher(2, dispatcher);
            showOverlayWithMessage(this, getRepository().orderPrinting());
                Handler printDispatcher = new Handler(Looper.getMainLooper());
            new KitchenOrderPrinter(this).printOrders(printRows, false, code -> printDispatcher.post(new PrintResultTask2(((Number) code).intValue(), 0, wrapped, this)));
        } catch (Exception e) {
            e.toString();
            DebugLog.debug();
            dispatcher.onResult(2);
        }
    }

    /**
     * Removes a card entry. An entry with a positive APPRAMT needs a cancel approval, so the card
     * screen opens in cancel mode with the original approval data and the entry is left in place.
     * An entry without one is removed at once, the recovery row is rewritten and the amounts are
     * recalculated. APPRAMT must be an integer string here, since Integer.parseInt reads it.
     */
    public final void cancelCardPayment(int index) {
        ArrayList prepayList = this.prepayList;
        HashMap map = (HashMap) prepayList.get(index);
        map.toString();
        DebugLog.debug();
        if (map.containsKey("APPRAMT") && Integer.parseInt(String.valueOf(map.get("APPRAMT"))) > 0) {
            // The shown flag for the current level acts as a launch guard. The first call sets it,
            // and any later call while it is set returns without opening another screen.
            // JsonParser.clearLevel resets it, as startPaymentByCode does when it calls a launch
            // off.
            switch (level) {
                case 1:
                    if (JsonParser.shown1) {
                        return;
                    }
                    JsonParser.shown1 = true;
                    break;
                case 2:
                    if (JsonParser.shown2) {
                        return;
                    }
                    JsonParser.shown2 = true;
                    break;
                case 3:
                    if (JsonParser.shown3) {
                        return;
                    }
                    JsonParser.shown3 = true;
                    break;
                case 4:
                    if (JsonParser.shown4) {
                        return;
                    }
                    JsonParser.shown4 = true;
                    break;
                case 5:
                    if (JsonParser.shown5) {
                        return;
                    }
                    JsonParser.shown5 = true;
                    break;
                default:
                    if (JsonParser.shown6) {
                        return;
                    }
                    JsonParser.shown6 = true;
                    break;
            }
            // The close button stays hidden while an approval screen is open.
            hideCloseButton();
            HashMap item = (HashMap) prepayList.get(index);
            // The extras carry the original amount, approval number and date, ALLOTLMT as ALLOT,
            // VAT, net and VAN, so the cancel matches the approval. index identifies the entry.
            Intent intent = new Intent(this, ActivityCardAuth.class);
            intent.putExtra("resultCode", 2302);
            intent.putExtra("currentpay", String.valueOf(item.get("APPRAMT")));
            intent.putExtra("paycd", "P02");
            intent.putExtra("cancel", true);
            intent.putExtra("index", index);
            intent.putExtra("APPRAMT", String.valueOf(item.get("APPRAMT")));
            intent.putExtra("APPRNO", String.valueOf(item.get("APPRNO")));
            intent.putExtra("APPRDT", String.valueOf(item.get("APPRDT")));
            intent.putExtra("ALLOT", String.valueOf(item.get("ALLOTLMT")));
            intent.putExtra("VATAMT", String.valueOf(item.get("VATAMT")));
            intent.putExtra("NETAMT", String.valueOf(item.get("NETAMT")));
            intent.putExtra("VAN", String.valueOf(item.get("VAN")));
            intent.putExtra("requestCode", 0);
            cardAuthLauncher.launch(intent);
        } else {
            // The entry is removed before saveCancelRecovery, so the stored payment list no longer
            // holds it. recalculateAmounts then refreshes the totals and the close button.
            prepayList.remove(index);
            RecyclerView.Adapter adapter = prepayItemAdapter;
            adapter.notifyItemRemoved(index);
            saveCancelRecovery();
            recalculateAmounts();
        }
    }

    /**
     * Same flow as cancelCardPayment, for a cash entry. A positive APPRAMT opens the cash screen
     * in cancel mode with result code 2401 and the original approval data, including DIV from
     * ALLOTLMT, MEMO and CARDNO. Otherwise the entry is dropped at once.
     */
    public final void cancelCashPayment(int index) {
        ArrayList prepayList = this.prepayList;
        HashMap map = (HashMap) prepayList.get(index);
        map.toString();
        DebugLog.debug();
        if (map.containsKey("APPRAMT") && Integer.parseInt(String.valueOf(map.get("APPRAMT"))) > 0) {
            // Same launch guard as in cancelCardPayment.
            switch (level) {
                case 1:
                    if (JsonParser.shown1) {
                        return;
                    }
                    JsonParser.shown1 = true;
                    break;
                case 2:
                    if (JsonParser.shown2) {
                        return;
                    }
                    JsonParser.shown2 = true;
                    break;
                case 3:
                    if (JsonParser.shown3) {
                        return;
                    }
                    JsonParser.shown3 = true;
                    break;
                case 4:
                    if (JsonParser.shown4) {
                        return;
                    }
                    JsonParser.shown4 = true;
                    break;
                case 5:
                    if (JsonParser.shown5) {
                        return;
                    }
                    JsonParser.shown5 = true;
                    break;
                default:
                    if (JsonParser.shown6) {
                        return;
                    }
                    JsonParser.shown6 = true;
                    break;
            }
            hideCloseButton();
            Intent intent = new Intent(this, ActivityCashAuth.class);
            intent.putExtra("resultCode", 2401);
            intent.putExtra("currentpay", String.valueOf(map.get("APPRAMT")));
            intent.putExtra("paycd", "P01");
            intent.putExtra("cancel", true);
            intent.putExtra("index", index);
            intent.putExtra("DIV", String.valueOf(map.get("ALLOTLMT")));
            intent.putExtra("APPRAMT", String.valueOf(map.get("APPRAMT")));
            intent.putExtra("APPRNO", String.valueOf(map.get("APPRNO")));
            intent.putExtra("APPRDT", String.valueOf(map.get("APPRDT")));
            intent.putExtra("MEMO", String.valueOf(map.get("MEMO")));
            intent.putExtra("CARDNO", String.valueOf(map.get("CARDNO")));
            intent.putExtra("VATAMT", String.valueOf(map.get("VATAMT")));
            intent.putExtra("NETAMT", String.valueOf(map.get("NETAMT")));
            intent.putExtra("VAN", String.valueOf(map.get("VAN")));
            intent.putExtra("requestCode", 0);
            cardAuthLauncher.launch(intent);
        } else {
            // Same removal order as in cancelCardPayment.
            prepayList.remove(index);
            RecyclerView.Adapter adapter = prepayItemAdapter;
            adapter.notifyItemRemoved(index);
            saveCancelRecovery();
            recalculateAmounts();
        }
    }

    @Override
    public final String getTag() {
        return logTag;
    }

    /**
     * Removes a point entry without an approval screen. PAYAMT is read as a double, 0 when missing
     * or not numeric, and the LOG_POINT row with the entry's UNIQUE is cancelled when there is
     * one. usedPoint is then lowered and the balance text updated, and the entry is removed like
     * any other.
     */
    public final void removePointPayment(int index) {
        ArrayList prepayList = this.prepayList;
        ((HashMap) prepayList.get(index)).toString();
        DebugLog.debug();
        Object payAmount = ((HashMap) prepayList.get(index)).get("PAYAMT");
        String payText;
        Double parsed;
        double amount;
        if (payAmount != null && (payText = payAmount.toString()) != null && (parsed = IntParser.toDoubleOrNull(payText)) != null) {
            amount = parsed;
        } else {
            amount = 0.0;
        }
        Object uniqueValue = ((HashMap) prepayList.get(index)).get("UNIQUE");
        String unique;
        if (uniqueValue != null) {
            unique = uniqueValue.toString();
        } else {
            unique = null;
        }
        if (unique == null) {
            unique = "";
        }
        if (!StringUtils.isBlank(unique)) {
            cancelLogRow("LOG_POINT", unique);
        }
        // Clamped at zero. Example: balance 1000 and usedPoint 300; removing a 200 entry leaves
        // usedPoint 100 and shows "900P".
        usedPoint = Math.max(0.0, usedPoint - amount);
        TextView view = getBinding().customerPointText;
        Double remaining = customerBalancePoint - usedPoint;
        String pattern = numberPattern;
        NumberFormat format = new DecimalFormat(pattern);
        String formatted;
        try {
            formatted = format.format(Double.parseDouble(StringUtils.replace(remaining.toString(), ",", "")));
        } catch (Exception e) {
            formatted = format.format(0L);
        }
        view.setText(formatted.concat("P"));
        prepayList.remove(index);
        RecyclerView.Adapter adapter = prepayItemAdapter;
        adapter.notifyItemRemoved(index);
        saveCancelRecovery();
        recalculateAmounts();
    }

    /**
     * Moves the order-mode recovery row out of APPROVAL_STARTED. With entries left it saves the
     * full snapshot; with none it sets status PREPARED. Success clears approvalStarted and failure
     * sets paymentIncomplete. It does nothing outside order mode, when no approval was started, or
     * when there is no id.
     */
    public final void restoreAfterApprovalCancel() {
        if (isOrderModeEnabled() && approvalStarted) {
            MainPosPaymentReservation reservation = reservationInfo;
            String id;
            if (reservation != null) {
                id = StringUtils.trim(reservation.requestId).toString();
            } else {
                id = null;
            }
            if (id == null) {
                id = "";
            }
            if (StringUtils.isBlank(id)) {
                id = StringUtils.trim(requestId).toString();
            }
            if (StringUtils.isBlank(id)) {
                return;
            }
            // With entries left, the full snapshot is saved; with none, only the status changes to
            // PREPARED with a fixed message.
            if (!prepayList.isEmpty() ? saveApprovalRecovery()
                    : dbHelper.updateRecoveryStatus(id, "PREPARED",
                    "\uacb0\uc81c \uc2b9\uc778 \ud654\uba74\uc774 \ucde8\uc18c\ub418\uc5c8\uc2b5\ub2c8\ub2e4.")) {
                approvalStarted = false;
            } else {
                paymentIncomplete = true;
            }
        }
    }

    /**
     * Records an approval log row. Outside order mode the row is saved to its table at once. In
     * order mode it replaces any row with the same LC_UNIQUE in the matching in-memory list, so
     * saving the same key twice leaves one row. In order mode, rows for any other table are
     * dropped.
     */
    public final void saveLogRow(ContentValues values, String table) {
        if (!isOrderModeEnabled()) {
            TableRecord record = new TableRecord(values, table);
            String userId = SqlUtils.getPrefString(preferences, "sharedPreferences", "userid", "SYS");
            dbHelper.saveRecord(record, userId);
            return;
        }
        ArrayList logList;
        switch (table) {
            case "LOG_CARD":
                logList = this.cardLog;
                break;
            case "LOG_CASH":
                logList = cashLog;
                break;
            case "LOG_EASYPAY":
                logList = easyPayLog;
                break;
            case "LOG_POINT":
                logList = pointLog;
                break;
            default:
                return;
        }
        CollectionsKt.removeAll(logList, new ContentValuesMatcher(values.getAsString("LC_UNIQUE"), 0));
        // A copy is stored, so later changes the caller makes to values don't reach the list.
        logList.add(new ContentValues(values));
    }

    /**
     * Saves a snapshot of the entries and the four log lists to the recovery row. The status is
     * APPROVED when entries exist and PREPARED when none do. Outside order mode it returns true
     * without writing, and without an id it returns false. A failed save sets paymentIncomplete,
     * so no new main-POS payment can start.
     */
    public final boolean saveApprovalRecovery() {
        if (!isOrderModeEnabled()) {
            return true;
        }
        MainPosPaymentReservation reservation = reservationInfo;
        String id;
        if (reservation != null) {
            id = StringUtils.trim(reservation.requestId).toString();
        } else {
            id = null;
        }
        if (id == null) {
            id = "";
        }
        if (StringUtils.isBlank(id)) {
            id = StringUtils.trim(requestId).toString();
        }
        if (StringUtils.isBlank(id)) {
            return false;
        }
        ArrayList prepayList = this.prepayList;
        String status = prepayList.isEmpty() ? "PREPARED" : "APPROVED";
        ContentValues values = SqlUtils.contentValuesOf("OPR_REQUEST_ID", id);
        // paymentCode is the method of the payment just taken, not necessarily that of every
        // entry.
        values.put("OPR_PAYMENT_DIV", paymentCode);
        values.put("OPR_PAYMENT_LIST", buildPaymentListJson());
        SharedPreferences valuePreferences = SalesDataUtils.preferences;
        values.put("OPR_CARD_LOG", SalesDataUtils.toJsonArray(cardLog).toString());
        values.put("OPR_CASH_LOG", SalesDataUtils.toJsonArray(cashLog).toString());
        values.put("OPR_EASY_LOG", SalesDataUtils.toJsonArray(easyPayLog).toString());
        values.put("OPR_POINT_LOG", SalesDataUtils.toJsonArray(pointLog).toString());
        values.put("OPR_STATUS", status);
        values.put("OPR_MESSAGE",
                prepayList.isEmpty() ? "\uc2b9\uc778\ub41c \uacb0\uc81c\uc218\ub2e8\uc774 \uc5c6\uc2b5\ub2c8\ub2e4."
                : "\uacb0\uc81c \uc2b9\uc778\uc774 \uc644\ub8cc\ub418\uc5c8\uc2b5\ub2c8\ub2e4.");
        boolean saved = dbHelper.savePaymentRecovery(values);
        if (saved) {
            approvalStarted = false;
            int size = prepayList.size();
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendAll(builder, logTag,
                    " \uc624\ub354\ud3ec\uc2a4 \uc2b9\uc778\ub0b4\uc5ed \uc800\uc7a5 \uc644\ub8cc: requestId=", id,
                    ", paymentCount=");
            logAlert(builder.append(size).toString());
        } else {
            paymentIncomplete = true;
        }
        return saved;
    }

    /**
     * Opens the approval step for one method. Cash, card and easy pay compute payableAmount. A
     * zero amount adds a zero cash entry; any other amount records APPROVAL_STARTED and launches
     * the matching approval screen through cardAuthLauncher. P08 opens the point input panel
     * instead, and any other code does nothing.
     */
    public final void startPaymentByCode(String code) {
        String cashCode = CASH_CODE;
        boolean isCash = Objects.equals(code, cashCode);
        ActivityResultLauncher launcher = this.cardAuthLauncher;
        if (isCash) {
            // Example for cash: total 20000, 5000 received and no deduction give 15000, sent as
            // currentpay "15000.0" and totamt 15000.0.
            double payable = payableAmount = totalAmount - paidAmount - otherDeduction;
            paymentCode = cashCode;
            if (payable == 0.0) {
                DebugLog.debug();
                // flags 30 has bit 0x10 set, so the zero entry gets no PAYDIV.
                addPrepayItemDefault(this, "0", 0, 30);
            } else {
                showOverlayWithMessage(this, "");
                // Launch guard as in cancelCardPayment: a second tap while the approval screen is
                // opening returns here.
                switch (level) {
                    case 1:
                        if (JsonParser.shown1) {
                            return;
                        }
                        JsonParser.shown1 = true;
                        break;
                    case 2:
                        if (JsonParser.shown2) {
                            return;
                        }
                        JsonParser.shown2 = true;
                        break;
                    case 3:
                        if (JsonParser.shown3) {
                            return;
                        }
                        JsonParser.shown3 = true;
                        break;
                    case 4:
                        if (JsonParser.shown4) {
                            return;
                        }
                        JsonParser.shown4 = true;
                        break;
                    case 5:
                        if (JsonParser.shown5) {
                            return;
                        }
                        JsonParser.shown5 = true;
                        break;
                    default:
                        if (JsonParser.shown6) {
                            return;
                        }
                        JsonParser.shown6 = true;
                        break;
                }
                // The close button stays hidden while the approval screen is open.
                hideCloseButton();
                Intent intent = new Intent(this, ActivityCashAuth.class);
                intent.putExtra("resultCode", 2400);
                intent.putExtra("currentpay", String.valueOf(payableAmount));
                intent.putExtra("totamt", payableAmount);
                intent.putExtra("vatamt", vatAmount - vatPaid);
                intent.putExtra("requestCode", 0);
                // markApprovalStarted runs after the intent is built and before the launch, so the
                // recovery row says APPROVAL_STARTED before any approval happens. If it cannot be
                // saved, the level flag is cleared so the button works again, and the overlay,
                // close button and alert are handled before returning.
                if (!markApprovalStarted(cashCode)) {
                    JsonParser.clearLevel(level);
                    dismissOverlay();
                    showCloseButton();
                    CustomActivity.showTimeoutAlert(this, 9999,
                            "\uacb0\uc81c \uc2b9\uc778\uc0c1\ud0dc\ub97c \uc800\uc7a5\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.",
                            0L, false, 28);
                    return;
                }
                launcher.launch(intent);
            }
        } else {
            String cardCode = CARD_CODE;
            if (Objects.equals(code, cardCode)) {
                // Card with a payableAmount of 0.0: paymentCode is switched to P01, so the zero
                // entry is recorded as cash.
                if ((payableAmount = totalAmount - paidAmount - otherDeduction) == 0.0) {
                    DebugLog.debug();
                    paymentCode = cashCode;
                    addPrepayItemDefault(this, "0", 0, 30);
                } else {
                    switch (level) {
                        case 1:
                            if (JsonParser.shown1) {
                                return;
                            }
                            JsonParser.shown1 = true;
                            break;
                        case 2:
                            if (JsonParser.shown2) {
                                return;
                            }
                            JsonParser.shown2 = true;
                            break;
                        case 3:
                            if (JsonParser.shown3) {
                                return;
                            }
                            JsonParser.shown3 = true;
                            break;
                        case 4:
                            if (JsonParser.shown4) {
                                return;
                            }
                            JsonParser.shown4 = true;
                            break;
                        case 5:
                            if (JsonParser.shown5) {
                                return;
                            }
                            JsonParser.shown5 = true;
                            break;
                        default:
                            if (JsonParser.shown6) {
                                return;
                            }
                            JsonParser.shown6 = true;
                            break;
                    }
                    hideCloseButton();
                    paymentCode = cardCode;
                    Intent intent = new Intent(this, ActivityCardAuth.class);
                    SharedPreferences preferences = this.preferences;
                    // vandiv 12 selects result code 2200, and every other value selects 2300.
                    if (preferences.getInt("vandiv", 0) == 12) {
                        intent.putExtra("resultCode", 2200);
                    } else {
                        intent.putExtra("resultCode", 2300);
                    }
                    intent.putExtra("currentpay", String.valueOf(payableAmount));
                    intent.putExtra("totamt", payableAmount);
                    intent.putExtra("vatamt", vatAmount - vatPaid);
                    intent.putExtra("netamt", taxFreeAmount);
                    intent.putExtra("requestCode", 0);
                    if (!markApprovalStarted(cardCode)) {
                        JsonParser.clearLevel(level);
                        showCloseButton();
                        CustomActivity.showTimeoutAlert(this, 9999,
                                "\uacb0\uc81c \uc2b9\uc778\uc0c1\ud0dc\ub97c \uc800\uc7a5\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.",
                                0L, false, 28);
                        return;
                    }
                    launcher.launch(intent);
                }
            } else {
                String easyPayCode = EASYPAY_CODE;
                if (Objects.equals(code, easyPayCode)) {
                    // Easy pay follows the card branch. A zero amount becomes a zero cash entry;
                    // otherwise the pay screen opens with result code 2500.
                    if ((payableAmount = totalAmount - paidAmount - otherDeduction) == 0.0) {
                        DebugLog.debug();
                        paymentCode = cashCode;
                        addPrepayItemDefault(this, "0", 0, 30);
                    } else {
                        switch (level) {
                            case 1:
                                if (JsonParser.shown1) {
                                    return;
                                }
                                JsonParser.shown1 = true;
                                break;
                            case 2:
                                if (JsonParser.shown2) {
                                    return;
                                }
                                JsonParser.shown2 = true;
                                break;
                            case 3:
                                if (JsonParser.shown3) {
                                    return;
                                }
                                JsonParser.shown3 = true;
                                break;
                            case 4:
                                if (JsonParser.shown4) {
                                    return;
                                }
                                JsonParser.shown4 = true;
                                break;
                            case 5:
                                if (JsonParser.shown5) {
                                    return;
                                }
                                JsonParser.shown5 = true;
                                break;
                            default:
                                if (JsonParser.shown6) {
                                    return;
                                }
                                JsonParser.shown6 = true;
                                break;
                        }
                        hideCloseButton();
                        paymentCode = easyPayCode;
                        Intent intent = new Intent(this, ActivityPayAuth.class);
                        intent.putExtra("resultCode", 2500);
                        intent.putExtra("currentpay", String.valueOf(payableAmount));
                        intent.putExtra("totamt", payableAmount);
                        intent.putExtra("vatamt", vatAmount - vatPaid);
                        intent.putExtra("netamt", taxFreeAmount);
                        intent.putExtra("requestCode", 0);
                        if (!markApprovalStarted(easyPayCode)) {
                            JsonParser.clearLevel(level);
                            showCloseButton();
                            CustomActivity.showTimeoutAlert(this, 9999,
                                    "\uacb0\uc81c \uc2b9\uc778\uc0c1\ud0dc\ub97c \uc800\uc7a5\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.",
                                    0L, false, 28);
                            return;
                        }
                        launcher.launch(intent);
                    }
                } else if (Objects.equals(code, POINT_CODE)) {
                    pointInput = "";
                    updatePointInputText();
                    SharedPreferences valuePreferences = SalesDataUtils.preferences;
                    double usable = SalesDataUtils.minOfDiffAndAmount(remainingAmount, customerBalancePoint, usedPoint);
                    TextView availableText = getBinding().availablePointText;
                    Double usableValue = usable;
                    String pattern = numberPattern;
                    NumberFormat format = new DecimalFormat(pattern);
                    String formatted;
                    try {
                        formatted = format.format(Double.parseDouble(StringUtils.replace(usableValue.toString(), ",", "")));
                    } catch (Exception e) {
                        formatted = format.format(0L);
                    }
                    availableText.setText("\uc0ac\uc6a9 \uac00\ub2a5 " + formatted + "P");
                    getBinding().pointInputLayout.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Shows up to ten recent sales for the customer. A blank code empties the list and hides both
     * the list and its header. Otherwise the first ten rows of the history query are copied in,
     * and the list is shown only when at least one row came back.
     */
    public final void loadCustomerHistory(String customerCode) {
        ArrayList history = this.customerPaymentHistory;
        history.clear();
        boolean blank = StringUtils.isBlank(customerCode);
        int gone = 8;
        if (blank) {
            RecyclerView.Adapter adapter = this.customerPaymentHistoryAdapter;
            adapter.notifyDataSetChanged();
            getBinding().customerHistoryRecycler.setVisibility(View.GONE);
            getBinding().customerHistoryHeader.setVisibility(View.GONE);
            return;
        }
        SharedPreferences queryPreferences = QueryBuilder.preferences;
        String sql = QueryBuilder.buildSalesHistoryQuery(customerCode);
        Iterable recent = (Iterable) CollectionsKt.take(dbHelper.selectRows(sql, null), 10);
        ArrayList copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(recent, 10));
        for (ContentValues row : (Iterable<ContentValues>) recent) {
            copies.add(new ContentValues(row));
        }
        history.addAll(copies);
        RecyclerView.Adapter adapter = this.customerPaymentHistoryAdapter;
        adapter.notifyDataSetChanged();
        // 0 and 8 are View.VISIBLE and View.GONE.
        getBinding().customerHistoryRecycler.setVisibility(!history.isEmpty() ? 0 : gone);
    }

    /**
     * Shows or hides one overlay panel by tag, together with the shared overlayContainer.
     * customer_change acts only on show, swapping the registration panel for the search panel.
     * Unknown tags do nothing.
     */
    public final void toggleFragment(String tag, boolean show) {
        switch (tag) {
            case "billDc":
                {
                    Lazy billDcLazy = this.billDcFragmentLazy;
                    if (show) {
                        getBinding().overlayContainer.setVisibility(View.VISIBLE);
                        FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                        ops.show((BillDiscountFragment) billDcLazy.getValue());
                        ops.commit();
                        break;
                    }
                    getBinding().overlayContainer.setVisibility(View.GONE);
                    FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                    ops.hide((BillDiscountFragment) billDcLazy.getValue());
                    ops.commit();
                    break;
                }
            case "customer_change":
                {
                    if (!show) {
                        break;
                    }
                    getBinding().overlayContainer.setVisibility(View.VISIBLE);
                    FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                    ops.hide(getNewCustomerFragment());
                    ops.show(getCustomerSearchFragment());
                    ops.commit();
                    break;
                }
            case "paymentResult":
                {
                    if (show) {
                        getBinding().overlayContainer.setVisibility(View.VISIBLE);
                        FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                        ops.show(getPaymentResultFragment());
                        ops.commit();
                        CashReceiptFragment resultFragment = getPaymentResultFragment();
                        resultFragment.closed = false;
                        // Scales X from 0 to full width over 60000 ms with Y fixed, so the bar
                        // fills in one minute. When it ends, onRetryPayment completes the sale
                        // unless the panel was already closed.
                        Animation animation = new ScaleAnimation(0.0F, 1.0F, 1.0F, 1.0F);
                        animation.setDuration(60000L);
                        ReceiptBinding receiptBinding = resultFragment.getBinding();
                        receiptBinding.countdownBar.startAnimation(animation);
                        resultFragment.getBinding().countdownBar.getAnimation()
                                .setAnimationListener(new Animation.AnimationListener() {
                                    @Override
                                    public void onAnimationStart(Animation started) {
                                    }

                                    @Override
                                    public void onAnimationEnd(Animation ended) {
                                        onRetryPayment();
                                    }

                                    @Override
                                    public void onAnimationRepeat(Animation repeated) {
                                    }
                                });
                        break;
                    }
                    getBinding().overlayContainer.setVisibility(View.GONE);
                    FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                    ops.hide(getPaymentResultFragment());
                    ops.commit();
                    break;
                }
            case "customer_registration":
                {
                    if (show) {
                        getBinding().overlayContainer.setVisibility(View.VISIBLE);
                        FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                        ops.show(getNewCustomerFragment());
                        ops.commit();
                        break;
                    }
                    getBinding().overlayContainer.setVisibility(View.GONE);
                    FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                    ops.hide(getNewCustomerFragment());
                    ops.commit();
                    break;
                }
            case "customerSearch":
                {
                    if (show) {
                        getBinding().overlayContainer.setVisibility(View.VISIBLE);
                        FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                        ops.show(getCustomerSearchFragment());
                        ops.commit();
                        break;
                    }
                    getBinding().overlayContainer.setVisibility(View.GONE);
                    FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
                    ops.hide(getCustomerSearchFragment());
                    ops.commit();
                    break;
                }
            default:
                break;
        }
    }

    /**
     * Shows the points this sale would earn before it is paid. It builds trial detail rows from
     * the items and payment rows from copies of the entries plus the remaining amount, runs
     * PointCalculator, and shows SAVE_POINT. Without a customer code, or with useCustomer or
     * custPointYN off, it shows "0P"; any exception also shows "0P".
     */
    public final void updateExpectedPoint() {
        SharedPreferences preferences = this.preferences;
        try {
            HashMap info = customerInfo;
            String code;
            if (info != null) {
                code = (String) info.get("MC_CODE");
            } else {
                code = null;
            }
            if (code == null) {
                code = "";
            }
            if (!StringUtils.isBlank(code)) {
                if (preferences.getBoolean("useCustomer", false) && preferences.getBoolean("custPointYN", false)) {
                    String togoEat = getIntent().getStringExtra("togoEat");
                    if (togoEat == null) {
                        togoEat = "1";
                    }
                    ArrayList details = SaleRecordBuilder.buildDetailList(this.preferences, selectItemList, billNo, code, togoEat, "1");
                    ArrayList payments = new ArrayList<>();
                    ArrayList prepayList = this.prepayList;
                    // The entries are copied, so changes to the trial rows don't reach
                    // prepayList's maps.
                    ArrayList copies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(prepayList, 10));
                    for (HashMap row : (ArrayList<HashMap>) prepayList) {
                        copies.add(new HashMap(row));
                    }
                    payments.addAll(copies);
                    double remaining = this.remainingAmount;
                    // A positive remaining amount is added as one more payment row, so the
                    // estimate covers the whole sale, not just what has been paid.
                    if (remaining > 0.0) {
                        SharedPreferences pointPreferences = PointCalculator.prefs;
                        payments.add(PointCalculator.buildPaymentFields(remaining, extName));
                    }
                    // The list is empty only when there are no entries and nothing remains.
                    if (payments.isEmpty()) {
                        getBinding().expectedPointLabel.setVisibility(View.VISIBLE);
                        getBinding().expectedPointText.setVisibility(View.VISIBLE);
                        getBinding().expectedPointText.setText("0P");
                        return;
                    }
                    ArrayList paymentRows = SaleRecordBuilder.buildPaymentList(this.preferences, payments, billNo, code, "1", togoEat, "1");
                    ContentValues values = new ContentValues();
                    values.put("TH_CUSTNO", code);
                    values.put("TH_DTMD", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
                    String savePointText = PointCalculator.calculateSalePoints(values, paymentRows, details, info).getAsString("SAVE_POINT");
                    Integer parsed;
                    int savePoint;
                    if (savePointText != null && (parsed = IntParser.toIntOrNull(savePointText)) != null) {
                        savePoint = parsed;
                    } else {
                        savePoint = 0;
                    }
                    getBinding().expectedPointLabel.setVisibility(View.VISIBLE);
                    getBinding().expectedPointText.setVisibility(View.VISIBLE);
                    getBinding().expectedPointLabel.setText("\uc801\ub9bd \uc608\uc815 \ud3ec\uc778\ud2b8");
                    TextView pointText = getBinding().expectedPointText;
                    Integer savePointValue = savePoint;
                    String pattern = numberPattern;
                    NumberFormat format = new DecimalFormat(pattern);
                    String formatted;
                    try {
                        formatted = format.format(Double.parseDouble(StringUtils.replace(savePointValue.toString(), ",", "")));
                    } catch (Exception e) {
                        formatted = format.format(0L);
                    }
                    pointText.setText(formatted + "P");
                    return;
                }
            }
            getBinding().expectedPointLabel.setVisibility(View.VISIBLE);
            getBinding().expectedPointText.setVisibility(View.VISIBLE);
            getBinding().expectedPointText.setText("0P");
        } catch (Exception e) {
            e.toString();
            DebugLog.error();
            getBinding().expectedPointText.setText("0P");
        }
    }

    /**
     * Wraps the store call with a log line giving id, status and outcome, and returns the store's
     * result.
     */
    public final boolean updateRecoveryStatus(String id, String status, String message) {
        boolean success = dbHelper.updateRecoveryStatus(id, status, message);
        StringBuilder builder = new StringBuilder();
        StringFormatter.appendAll(builder, logTag, " \uc624\ub354\ud3ec\uc2a4 \uacb0\uc81c \ubcf5\uad6c\uc0c1\ud0dc \ubcc0\uacbd: requestId=",
                id, ", status=");
        logAlert(builder.append(status).append(", success=").append(success).toString());
        return success;
    }

    /**
     * Formats pointInput for display, so "12500" shows as "12,500P". When formatting fails, "0P"
     * is shown.
     */
    public final void updatePointInputText() {
        SharedPreferences valuePreferences = SalesDataUtils.preferences;
        double point = SalesDataUtils.parseAmount(pointInput);
        TextView view = getBinding().pointInputText;
        Double pointValue = point;
        String pattern = numberPattern;
        DecimalFormat format = new DecimalFormat(pattern);
        String formatted;
        try {
            formatted = format.format(Double.parseDouble(StringUtils.replace(pointValue.toString(), ",", "")));
        } catch (Exception e) {
            formatted = format.format(0L);
        }
        CommonUtil.setConcatText(formatted, "P", view);
    }

    /**
     * After an entry is removed in order mode, rewrites the recovery snapshot. A failure sets
     * paymentIncomplete and shows an alert, but the removal itself stands.
     */
    public final void saveCancelRecovery() {
        if (!isOrderModeEnabled()) {
            return;
        }
        if (!saveApprovalRecovery()) {
            paymentIncomplete = true;
            CustomActivity.showTimeoutAlert(this, 9999,
                    "\uacb0\uc81c \ucde8\uc18c\ub0b4\uc5ed\uc744 \ubcf5\uad6c\uc815\ubcf4\uc5d0 \uc800\uc7a5\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.",
                    0L, false, 28);
        }
    }

    /**
     * Turns a card approval result list into paymentParams and a LOG_CARD row. Each
     * putAndGetListItem call is passed the value the previous call returned. Read as that chain,
     * entry 7 fills CARDNO, 6 CARDNM, 1 APPRNO, 3 REQAMT and APPRAMT, 9 VATAMT, 4 MEIPNM and 11
     * ALLOTLMT. Entries 8, 11 and 18 are read with getOrNull and may be missing.
     */
    public final void applyCardResult(ArrayList list) {
        list.size();
        DebugLog.debug();
        HashMap params = this.paymentParams;
        params.clear();
        params.put("BILL", billNo);
        params.put("APPRUSE", "Y");
        Object cardNo = list.get(7);
        Object cardName = CommonUtil.putAndGetListItem((String) cardNo, params, "CARDNO", list, 6);
        Object approvalNo = CommonUtil.putAndGetListItem((String) cardName, params, "CARDNM", list, 1);
        params.put("APPRNO", StringUtils.trim((String) approvalNo).toString());
        SharedPreferences valuePreferences = SalesDataUtils.preferences;
        Object approvalDate = list.get(2);
        // The approval date and time both come from entry 2 and are split by the two SalesDataUtils
        // calls.
        params.put("APPRDT", SalesDataUtils.extractDatePart(StringUtils.trim((String) approvalDate).toString()));
        Object approvalTime = list.get(2);
        params.put("APPRTM", SalesDataUtils.extractTimePart(StringUtils.trim((String) approvalTime).toString()));
        Object requestAmount = list.get(3);
        Object approvalAmount = CommonUtil.putAndGetListItem((String) requestAmount, params, "REQAMT", list, 3);
        Object vat = CommonUtil.putAndGetListItem((String) approvalAmount, params, "APPRAMT", list, 9);
        params.put("VATAMT", StringUtils.trim((String) vat).toString());
        // A missing or blank entry 18 gives NETAMT "0".
        String netText = (String) CollectionsKt.getOrNull(list, 18);
        String netAmount;
        if (netText != null) {
            netAmount = StringUtils.trim(netText).toString();
            if (netAmount.length() <= 0) {
                netAmount = null;
            }
            if (netAmount == null) {
                netAmount = "0";
            }
        } else {
            netAmount = "0";
        }
        params.put("NETAMT", netAmount);
        params.put("JANAMT", "0");
        Object issuerName = list.get(4);
        Object allotment = CommonUtil.putAndGetListItem((String) issuerName, params, "MEIPNM", list, 11);
        params.put("ALLOTLMT", StringUtils.trim((String) allotment).toString());
        params.put("PHONVOID", "N");
        // APPMSG1 comes from entry 8 and APPMSG2 from entry 11, each trimmed, with "" for a
        // missing or blank value.
        String message1Text = (String) CollectionsKt.getOrNull(list, 8);
        String message1;
        if (message1Text != null) {
            message1 = StringUtils.trim(message1Text).toString();
            if (message1.length() <= 0) {
                message1 = null;
            }
            if (message1 == null) {
                message1 = "";
            }
        } else {
            message1 = "";
        }
        params.put("APPMSG1", message1);
        String message2Text = (String) CollectionsKt.getOrNull(list, 11);
        String message2 = null;
        if (message2Text != null) {
            String trimmed = StringUtils.trim(message2Text).toString();
            if (trimmed.length() > 0) {
                message2 = trimmed;
            }
            if (message2 == null) {
                message2 = "";
            }
        } else {
            message2 = "";
        }
        params.put("APPMSG2", message2);
        params.put("APPMSG3", "");
        String timestamp = SaleUtils.currentTimeStamp();
        SharedPreferences preferences = this.preferences;
        String brand = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
        String storeCode = preferences.getString("store", "");
        String openDate = SqlUtils.getPrefString(preferences, storeCode, "opendate", "");
        String pos = preferences.getString("pos", "100");
        // UNIQUE joins brand, store, open date, POS and the current timestamp. The same value keys
        // the LOG_CARD row, so the entry and its log row share one key.
        params.put("UNIQUE", brand + storeCode + openDate + pos + timestamp);
        saveLogRow(BaseFragment.buildCardApprovalValues(preferences, list, String.valueOf(params.get("UNIQUE")), billNo, "1"), "LOG_CARD");
    }

    /**
     * Turns an easy-pay approval result into paymentParams and a LOG_EASYPAY row. When trimmed
     * entry 17 equals the provider code compared below, the pay type is entry 20 and the name is
     * that type plus entry 6. Otherwise CardHelper derives both from the barcode in entry 19 and
     * from entry 6 joined to entry 8 with a space.
     */
    public final void applyEasyPayResult(ArrayList list) {
        String barcodeText = (String) CollectionsKt.getOrNull(list, 19);
        String payType = null;
        String barcode;
        if (barcodeText != null) {
            barcode = StringUtils.trim(barcodeText).toString();
        } else {
            barcode = null;
        }
        if (barcode == null) {
            barcode = "";
        }
        String providerText = (String) CollectionsKt.getOrNull(list, 17);
        // A null entry 17 never matches the provider code.
        boolean isKftc = Objects.equals(providerText != null ? StringUtils.trim(providerText).toString() : null, "KFTC");
        String issuerText = (String) CollectionsKt.getOrNull(list, 6);
        String issuer = issuerText == null ? "" : issuerText;
        String messageText = (String) CollectionsKt.getOrNull(list, 8);
        String issuerMessage = StringFormatter.joinWith(issuer, " ", messageText == null ? "" : messageText);
        if (isKftc) {
            String typeText = (String) CollectionsKt.getOrNull(list, 20);
            if (typeText != null) {
                payType = StringUtils.trim(typeText).toString();
            }
            if (payType == null) {
                payType = "";
            }
        } else {
            payType = CardHelper.findCardCode(barcode, issuerMessage);
        }
        String cardName;
        if (isKftc) {
            String kftcIssuer = (String) CollectionsKt.getOrNull(list, 6);
            cardName = StringFormatter.concat(payType, kftcIssuer == null ? "" : kftcIssuer);
        } else {
            cardName = CardHelper.findCardName(payType, issuerMessage);
        }
        HashMap params = this.paymentParams;
        params.clear();
        params.put("BILL", billNo);
        params.put("APPRUSE", "Y");
        Object cardNoValue = list.get(0);
        String cardNo = StringUtils.trim((String) cardNoValue).toString();
        // When entry 0 has no card number, the first 24 characters of the barcode, masked after
        // the sixth, are used instead.
        if (cardNo.length() == 0) {
            SharedPreferences valuePreferences = SalesDataUtils.preferences;
            cardNo = SalesDataUtils.maskAfterSixChars(StringUtils.take(barcode, 24));
        }
        params.put("CARDNO", cardNo);
        // A blank derived name falls back to entry 6, trimmed.
        if (cardName.length() == 0) {
            Object issuerValue = list.get(6);
            cardName = StringUtils.trim((String) issuerValue).toString();
        }
        params.put("CARDNM", cardName);
        Object approvalNo = list.get(2);
        params.put("APPRNO", StringUtils.trim((String) approvalNo).toString());
        SharedPreferences valuePreferences = SalesDataUtils.preferences;
        // Date and time are both split from entry 4.
        Object approvalDate = list.get(4);
        params.put("APPRDT", SalesDataUtils.extractDatePart(StringUtils.trim((String) approvalDate).toString()));
        Object approvalTime = list.get(4);
        params.put("APPRTM", SalesDataUtils.extractTimePart(StringUtils.trim((String) approvalTime).toString()));
        Object requestAmount = list.get(3);
        // Chained as in applyCardResult: entry 3 fills REQAMT and APPRAMT, 16 VATAMT and 18
        // NETAMT. After that, entry 8 fills MEIPNM and entry 1 ALLOTLMT.
        Object approvalAmount = CommonUtil.putAndGetListItem((String) requestAmount, params, "REQAMT", list, 3);
        Object vat = CommonUtil.putAndGetListItem((String) approvalAmount, params, "APPRAMT", list, 16);
        Object net = CommonUtil.putAndGetListItem((String) vat, params, "VATAMT", list, 18);
        params.put("NETAMT", StringUtils.trim((String) net).toString());
        params.put("JANAMT", "0");
        Object issuerName = list.get(8);
        Object allotment = CommonUtil.putAndGetListItem((String) issuerName, params, "MEIPNM", list, 1);
        params.put("ALLOTLMT", StringUtils.trim((String) allotment).toString());
        params.put("PHONVOID", "N");
        params.put("APPMSG1", "");
        Object message2 = list.get(11);
        params.put("APPMSG2", StringUtils.trim((String) message2).toString());
        params.put("APPMSG3", "");
        // PAYTYPE is set only on the easy-pay path; addPrepayItem carries it into the entry with
        // the other fields.
        params.put("PAYTYPE", payType);
        String timestamp = SaleUtils.currentTimeStamp();
        SharedPreferences preferences = this.preferences;
        String brand = SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999");
        String storeCode = preferences.getString("store", "");
        String openDate = preferences.getString("opendate", "");
        // UNIQUE joins brand, store, open date, POS and timestamp through joinFive, and the same
        // value keys the LOG_EASYPAY row.
        params.put("UNIQUE", StringFormatter.joinFive(brand, storeCode, openDate,
                SqlUtils.getPrefString(preferences, openDate, "pos", "100"), timestamp));
        ContentValues values = BaseFragment.buildCardPaymentValues(preferences, list, String.valueOf(params.get("UNIQUE")), billNo, "1");
        params.toString();
        DebugLog.debug();
        saveLogRow(values, "LOG_EASYPAY");
    }

    /**
     * Builds the screen: the binding and overlay fragments, the bill number, VAN and button state
     * from preferences, the three lists and the keypad, and the items and amounts from the intent.
     * In order mode it also sets requestId, restoring it from an unfinished recovery row when one
     * exists.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        // Fragments are added only on a fresh start. After recreation the fragment manager
        // restores the ones already added, and adding them again would create duplicates.
        if (savedInstanceState == null) {
            FragmentTransaction ops = getSupportFragmentManager().beginTransaction();
            Lazy billDcLazy = this.billDcFragmentLazy;
            // All four fragments go into the same container and start hidden; toggleFragment shows
            // them later.
            ops.add(2131362320, (BillDiscountFragment) billDcLazy.getValue(), "billDc");
            ops.hide((BillDiscountFragment) billDcLazy.getValue());
            ops.add(2131362320, getPaymentResultFragment(), "paymentResult");
            ops.hide(getPaymentResultFragment());
            ops.add(2131362320, getCustomerSearchFragment(), "customerSearch");
            ops.hide(getCustomerSearchFragment());
            ops.add(2131362320, getNewCustomerFragment(), "new_customer");
            ops.hide(getNewCustomerFragment());
            ops.commit();
        }
        SharedPreferences queryPreferences = QueryBuilder.preferences;
        SharedPreferences preferences = this.preferences;
        String nextBillSql = QueryBuilder.nextBillNumberQuery(preferences);
        PosOrderStore orderStore = dbHelper;
        // An empty result from the next bill query falls back to "00001".
        if ((billNo = orderStore.selectString(nextBillSql)).equals("")) {
            billNo = "00001";
        }
        getBinding().overlayContainer.setVisibility(View.GONE);
        String logTag = this.logTag;
        logAlert(logTag + " \uc561\ud2f0\ube44\ud2f0\uc624\ud508");
        UnionApp app = UnionApp.instance;
        SharedPreferences appPreferences = UnionApp.getInstance().getPrefs();
        String language = appPreferences.getString("clang", "kor");
        language.equals("jpn");
        appPreferences.getString("printerSocketIp", "127.0.0.1");
        String printerPort = appPreferences.getString("printerSocketPort", "7512");
        Integer.parseInt(printerPort);
        AppUtils.getMsName(appPreferences);
        AppUtils.getMsCeo(appPreferences);
        AppUtils.getMsAddr1(appPreferences);
        AppUtils.getMsTel(appPreferences);
        String businessNumber = AppUtils.getBizId(appPreferences);
        if (!businessNumber.equals("") && StringUtils.indexOf(businessNumber, "-", 0, false, 6) == -1 && businessNumber.length() == 10) {
            businessNumber.substring(0, 3);
            businessNumber.substring(3, 5);
            businessNumber.substring(5);
        }
        AppUtils.getBillBotMsg(appPreferences);
        AppUtils.getBillReturnYn(appPreferences);
        printerController = new MultiRoleDispatcher(5);
        keypadValue = "0";
        androidx.core.view.WindowCompat.setDecorFitsSystemWindows(getWindow(), false);
        preferences.getInt("vandiv", 0);
        DebugLog.debug();
        // companyvandiv 2 needs both vanTrmnlNo and vanBizrno. With both, the VAN guide is hidden;
        // with either missing, an alert is shown.
        if (preferences.getInt("companyvandiv", 0) == 2) {
            if (!"".equals(preferences.getString("vanTrmnlNo", ""))) {
                String bizNo = preferences.getString("vanBizrno", "");
                if (bizNo.length() > 0) {
                    getBinding().vanGuideLayout.setVisibility(View.GONE);
                } else {
                    CustomActivity.showTimeoutAlert(this, 9999, "\ub2e8\ub9d0\uae30 ID\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694", 0L, false, 28);
                }
            } else {
                CustomActivity.showTimeoutAlert(this, 9999, "\ub2e8\ub9d0\uae30 ID\ub97c \uc785\ub825\ud574 \uc8fc\uc138\uc694", 0L, false, 28);
            }
        }
        // Orientation 1 is vertical; the prepay list below uses 0, which is horizontal.
        LinearLayoutManager itemLayout = new LinearLayoutManager(this, 1, false);
        ArrayList selectItemList = this.selectItemList;
        PaymentRowAdapter selectAdapter = new PaymentRowAdapter(0);
        // The adapter holds the list itself, so later changes to selectItemList appear after a
        // notify.
        selectAdapter.items = selectItemList;
        selectAdapter.activity = this;
        selectAdapter.setHasStableIds(true);
        selectItemAdapter = selectAdapter;
        selectAdapter.setHasStableIds(true);
        RecyclerView itemRecycler = getBinding().selectItemRecycler;
        itemRecycler.setHasFixedSize(true);
        itemRecycler.setLayoutManager(itemLayout);
        itemRecycler.setAdapter(selectItemAdapter);
        itemRecycler.setItemAnimator(null);
        LinearLayoutManager prepayLayout = new LinearLayoutManager(this, 0, false);
        ArrayList prepayList = this.prepayList;
        PaymentRowAdapter prepayAdapter = new PaymentRowAdapter(1);
        prepayAdapter.items = prepayList;
        prepayAdapter.activity = this;
        prepayAdapter.setHasStableIds(true);
        prepayItemAdapter = prepayAdapter;
        prepayAdapter.setHasStableIds(true);
        RecyclerView prepayRecycler = getBinding().prepayRecycler;
        prepayRecycler.setHasFixedSize(true);
        prepayRecycler.setLayoutManager(prepayLayout);
        prepayRecycler.setAdapter(prepayItemAdapter);
        prepayRecycler.setItemAnimator(null);
        prepayRecycler.addItemDecoration(new app.ui.GridSpacingDecoration(1, 0, 10, 16, 0));
        ArrayList history = this.customerPaymentHistory;
        PaymentRowAdapter historyAdapter = new PaymentRowAdapter(2);
        historyAdapter.items = history;
        historyAdapter.activity = this;
        this.customerPaymentHistoryAdapter = historyAdapter;
        RecyclerView historyRecycler = getBinding().customerHistoryRecycler;
        historyRecycler.setHasFixedSize(true);
        historyRecycler.setLayoutManager(new LinearLayoutManager(this, 1, false));
        historyRecycler.setAdapter(this.customerPaymentHistoryAdapter);
        historyRecycler.setItemAnimator(null);
        getBinding().customerHistoryRecycler.setVisibility(View.GONE);
        getBinding().customerHistoryHeader.setVisibility(View.GONE);
        // A runnable posted on a view runs on the main thread once the view is attached.
        // PaymentItemsRunnable kind 1 receives this activity.
        getBinding().remainingAmountText.post(new PaymentItemsRunnable(this, 1));
        if (!preferences.getBoolean("useCustomer", false)) {
            getBinding().customerButton.setVisibility(View.GONE);
        } else {
            getBinding().customerButton.setVisibility(View.VISIBLE);
        }
        // isTableSale depends on saleType and tableCode, and both are set before the order-mode
        // block below reads them.
        saleType = getIntent().getIntExtra("saleType", 0);
        Pair[] keys = new Pair[11];
        TextView key1 = getBinding().keypad1;
        Pair pair1 = new Pair(key1, "1");
        TextView key2 = getBinding().keypad2;
        Pair pair2 = new Pair(key2, "2");
        TextView key3 = getBinding().keypad3;
        Pair pair3 = new Pair(key3, "3");
        TextView key4 = getBinding().keypad4;
        Pair pair4 = new Pair(key4, "4");
        TextView key5 = getBinding().keypad5;
        Pair pair5 = new Pair(key5, "5");
        TextView key6 = getBinding().keypad6;
        Pair pair6 = new Pair(key6, "6");
        TextView key7 = getBinding().keypad7;
        Pair pair7 = new Pair(key7, "7");
        TextView key8 = getBinding().keypad8;
        Pair pair8 = new Pair(key8, "8");
        TextView key9 = getBinding().keypad9;
        Pair pair9 = new Pair(key9, "9");
        TextView keyDoubleZero = getBinding().keypad00;
        Pair pairDoubleZero = new Pair(keyDoubleZero, "00");
        TextView keyZero = getBinding().keypad0;
        Pair pairZero = new Pair(keyZero, "0");
        keys[0] = pair1;
        keys[1] = pair2;
        keys[2] = pair3;
        keys[3] = pair4;
        keys[4] = pair5;
        keys[5] = pair6;
        keys[6] = pair7;
        keys[7] = pair8;
        keys[8] = pair9;
        keys[9] = pairDoubleZero;
        keys[10] = pairZero;
        // Each digit key gets a DispatchClickListener of kind 4 carrying its text, "00" included.
        for (Pair pair : CollectionsKt.listOf(keys)) {
            Object first = pair.getFirst();
            View keyView = (TextView) first;
            String keyValue = (String) pair.getSecond();
            keyView.setOnClickListener(new DispatchClickListener(this, 4, keyValue));
        }
        getBinding().keypadClearButton.setOnClickListener(new PaymentClickListener(this, 1));
        getBinding().keypadDeleteButton.setOnClickListener(new PaymentClickListener(this, 2));
        getBinding().keypadApplyButton.setOnClickListener(new PaymentClickListener(this, 0));
        // An empty click listener makes the panel consume taps, so they don't reach the views
        // beneath it; overlayContainer gets the same treatment below.
        getBinding().pointInputLayout.setOnClickListener(view -> { });
        // With vandiv 0 the guide is shown and animated with a tint on every layer (KeyPath "**"),
        // showTabs and tabSelected are false, and the card blocker is hidden. With vandiv 2 or 4
        // the card is active and tabSelected is true. Other values show the card blocker and set
        // tabSelected false.
        int vanDiv = preferences.getInt("vandiv", 0);
        if (vanDiv == 0) {
            View cashButton = getBinding().cashButton;
            UnionApp currentApp = UnionApp.instance;
            cashButton.setBackground(UnionApp.context().getDrawable(2131231303));
            getBinding().cashLabel.setTextColor(getColor(2131100540));
            getBinding().cashIcon.setImageTintList(ContextCompat.getColorStateList(UnionApp.context(), 2131100540));
            getBinding().vanGuideLayout.setVisibility(View.VISIBLE);
            getBinding().vanGuideAnimation.playAnimation();
            LottieAnimationView guideAnimation = getBinding().vanGuideAnimation;
            KeyPath keyPath = new KeyPath("**");
            Integer property = 1;
            Integer color = getColor(2131100540);
            guideAnimation.addValueCallback(keyPath, LottieProperty.COLOR, new LottieValueCallback<>(color));
            showTabs = false;
            getBinding().cardButton.setBackground(UnionApp.context().getDrawable(2131231303));
            getBinding().cardLabel.setTextColor(getColor(2131100540));
            getBinding().cardIcon.setImageTintList(ContextCompat.getColorStateList(UnionApp.context(), 2131100540));
            getBinding().cardBlockedView.setVisibility(View.GONE);
            tabSelected = Boolean.FALSE;
        } else {
            View cashButton = getBinding().cashButton;
            UnionApp currentApp = UnionApp.instance;
            cashButton.setBackground(UnionApp.context().getDrawable(2131231297));
            getBinding().cashLabel.setTextColor(getColor(2131099699));
            getBinding().cashIcon.setImageTintList(ContextCompat.getColorStateList(UnionApp.context(), 2131099777));
            getBinding().vanGuideLayout.setVisibility(View.GONE);
            showTabs = true;
            if (vanDiv != 2 && vanDiv != 4) {
                getBinding().cardButton.setBackground(UnionApp.context().getDrawable(2131231303));
                getBinding().cardLabel.setTextColor(getColor(2131100540));
                getBinding().cardIcon.setImageTintList(ContextCompat.getColorStateList(UnionApp.context(), 2131100540));
                getBinding().cardBlockedView.setVisibility(View.VISIBLE);
                tabSelected = Boolean.FALSE;
            } else {
                getBinding().cardButton.setBackground(UnionApp.context().getDrawable(2131231297));
                getBinding().cardLabel.setTextColor(getColor(2131099699));
                getBinding().cardIcon.setImageTintList(ContextCompat.getColorStateList(UnionApp.context(), 2131100592));
                getBinding().cardBlockedView.setVisibility(View.GONE);
                tabSelected = Boolean.TRUE;
            }
        }
        // Items come from the selectitemList extra unless the action is ACTION_PAYMENT. API 33 and
        // later use the typed getSerializableExtra, while older versions check the type by hand. A
        // missing or wrongly typed extra gives an empty list.
        if (!Objects.equals(getIntent().getAction(), "ACTION_PAYMENT")) {
            Intent intent = getIntent();
            Serializable serializable;
            if (Build.VERSION.SDK_INT >= 33) {
                serializable = intent.getSerializableExtra("selectitemList", ArrayList.class);
            } else {
                Serializable serializableExtra = intent.getSerializableExtra("selectitemList");
                serializable = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
            }
            ArrayList list = (ArrayList) serializable;
            selectItemList.addAll(SalesDataUtils.copyContentValues(list == null ? new ArrayList<>() : list));
        }
        setClickListener(getBinding().closeButton, new PaymentScreenClickHandler(this, 0));
        setClickListener(getBinding().easyPayButton, new PaymentScreenClickHandler(this, 1));
        setClickListener(getBinding().cashButton, new PaymentScreenClickHandler(this, 2));
        setClickListener(getBinding().customerButton, new PaymentScreenClickHandler(this, 3));
        setClickListener(getBinding().cardButton, new PaymentScreenClickHandler(this, 4));
        getBinding().overlayContainer.setOnClickListener(view -> { });
        setClickListener(getBinding().vanGuideLayout, new PaymentScreenClickHandler(this, 5));
        setClickListener(getBinding().pointButton, new PaymentScreenClickHandler(this, 6));
        DebugLog.debug();
        getIntent().getIntExtra("sum1", 0);
        getIntent().getDoubleExtra("sum2", 0.0);
        getIntent().getDoubleExtra("sum3", 0.0);
        // remainingAmount starts at the full total, and the supply amount shown below is that
        // total minus VAT.
        totalAmount = getIntent().getDoubleExtra("sum4", 0.0);
        paidAmount = getIntent().getDoubleExtra("getpay", 0.0);
        remainingAmount = totalAmount;
        vatAmount = getIntent().getDoubleExtra("vatamt", 0.0);
        taxFreeAmount = getIntent().getDoubleExtra("taxfreeamt", 0.0);
        try {
            String stringExtra = getIntent().getStringExtra("tablecode");
            tableCode = stringExtra;
        } catch (Exception e) {}
        try {
            String stringExtra = getIntent().getStringExtra("firstordertime");
            // A missing extra throws here and leaves the empty default (the order page sends none).
            kotlin.jvm.internal.Intrinsics.checkNotNull(stringExtra);
            firstOrderTime = stringExtra;
        } catch (Exception e) {}
        DebugLog.debug();
        DebugLog.debug();
        DebugLog.debug();
        DebugLog.debug();
        TextView totalText = getBinding().totalAmountText;
        Double total = totalAmount;
        String pattern = numberPattern;
        totalText.setText(SaleUtils.formatNumber(total, pattern).concat("\uc6d0"));
        getBinding().paidAmountText.setText(SaleUtils.formatNumber(Double.valueOf(paidAmount), pattern).concat("\uc6d0"));
        getBinding().remainingAmountText.setText(SaleUtils.formatNumber(Double.valueOf(remainingAmount), pattern).concat("\uc6d0"));
        getBinding().supplyAmountText.setText(SaleUtils.formatNumber(Double.valueOf(remainingAmount - vatAmount), pattern).concat("\uc6d0"));
        getBinding().vatAmountText.setText(SaleUtils.formatNumber(Double.valueOf(vatAmount), pattern).concat("\uc6d0"));
        getBinding().taxFreeAmountText.setText(SaleUtils.formatNumber(Double.valueOf(taxFreeAmount), pattern).concat("\uc6d0"));
        getBinding().payAmountText.setText(SaleUtils.formatNumber(Double.valueOf(remainingAmount), pattern).concat("\uc6d0"));
        // Outside order mode, requestId is a fresh UUID. In order mode, the newest recovery row
        // for this POS by OPR_UPDT whose status is not COMMITTED or ABORTED is looked up, matched
        // on the table order number for table sales. A hit restores its id; a miss, a blank POS,
        // or a table sale without an order number gets a fresh UUID.
        if (!isOrderModeEnabled()) {
            requestId = UUID.randomUUID().toString();
        } else {
            String posNo = CommonUtil.getPrefString(preferences, "pos", "100");
            if (StringUtils.isBlank(posNo)) {
                requestId = UUID.randomUUID().toString();
            } else {
                boolean tableSale = isTableSale();
                String tableOrderNo;
                if (tableSale) {
                    tableOrderNo = getTableOrderNo();
                } else {
                    tableOrderNo = "";
                }
                if (tableSale && StringUtils.isBlank(tableOrderNo)) {
                    requestId = UUID.randomUUID().toString();
                } else {
                    ContentValues values;
                    if (tableSale) {
                        if (!StringUtils.isBlank(posNo) && !StringUtils.isBlank(tableOrderNo)) {
                            SQLiteDatabase readableDatabase = orderStore.dbHelper.getReadableDatabase();
                            SharedPreferences recoveryPreferences = QueryBuilder.preferences;
                            Cursor cursor = readableDatabase.rawQuery(" SELECT            *  FROM               TB_ORDER_POS_PAYMENT_RECOVERY  WHERE             OPR_POS = ?      AND             OPR_SALE_TYPE = 1      AND             OPR_TBLORDNO = ?      AND             OPR_STATUS NOT IN ('COMMITTED', 'ABORTED')  ORDER BY        OPR_UPDT DESC  LIMIT 1 ",
                                    new String[]{posNo, tableOrderNo});
                            // closeFinally closes the cursor on both paths. On failure it is
                            // passed the exception, so an error while closing does not hide the
                            // original one.
                            try {
                                values = firstRow(cursor);
                            } catch (Throwable e) {
                                try {
                                    throw e;
                                } finally {
                                    CloseableKt.closeFinally(cursor, e);
                                }
                            }
                            CloseableKt.closeFinally(cursor, null);
                        } else {
                            values = new ContentValues();
                        }
                    } else if (StringUtils.isBlank(posNo)) {
                        values = new ContentValues();
                    } else {
                        SQLiteDatabase readableDatabase = orderStore.dbHelper.getReadableDatabase();
                        SharedPreferences recoveryPreferences = QueryBuilder.preferences;
                        Cursor cursor = readableDatabase.rawQuery(" SELECT            *  FROM               TB_ORDER_POS_PAYMENT_RECOVERY  WHERE             OPR_POS = ?      AND             OPR_SALE_TYPE = 0      AND             OPR_STATUS NOT IN ('COMMITTED', 'ABORTED')  ORDER BY        OPR_UPDT DESC  LIMIT 1 ",
                                new String[]{posNo});
                        try {
                            values = firstRow(cursor);
                        } catch (Throwable e) {
                            try {
                                throw e;
                            } finally {
                                CloseableKt.closeFinally(cursor, e);
                            }
                        }
                        CloseableKt.closeFinally(cursor, null);
                    }
                    if (values.isEmpty()) {
                        String newRequestId = requestId = UUID.randomUUID().toString();
                        logAlert(logTag + " \uacb0\uc81c \ubcf5\uad6c\uc815\ubcf4 \uc5c6\uc74c. saleType=" + saleType + ", requestId="
                                + newRequestId);
                    } else {
                        String storedRequestId = values.getAsString("OPR_REQUEST_ID");
                        requestId = StringUtils.trim(storedRequestId == null ? "" : storedRequestId).toString();
                        String storedStatus = values.getAsString("OPR_STATUS");
                        String status = StringUtils.trim(storedStatus == null ? "" : storedStatus).toString();
                        // Table sales count as unfinished only in APPROVAL_STARTED, APPROVED,
                        // COMMITTING or NEEDS_REVIEW, so a CREATED or PREPARED row only lends its
                        // id. For counter sales, any row found counts as unfinished.
                        paymentIncomplete = tableSale
                                ? SetsKt.setOf(new String[]{"APPROVAL_STARTED", "APPROVED", "COMMITTING", "NEEDS_REVIEW"}).contains(status)
                                : true;
                        int currentSaleType = saleType;
                        String restoredRequestId = requestId;
                        String storedOrder = values.getAsString("OPR_ORDER");
                        String order = storedOrder == null ? "" : storedOrder;
                        StringBuilder builder = new StringBuilder();
                        builder.append(logTag);
                        builder.append(" \ubbf8\uc644\ub8cc \uacb0\uc81c \ubcf5\uc6d0: saleType=");
                        builder.append(currentSaleType);
                        builder.append(", requestId=");
                        builder.append(restoredRequestId);
                        StringFormatter.appendAll(builder, ", status=", status, ", order=", order);
                        logAlert(builder.append(", tableOrderNo=").append(tableOrderNo).toString());
                        // PaymentItemsRunnable kind 0 is posted on the root view, so it runs after
                        // the layout is attached.
                        if (paymentIncomplete) {
                            getBinding().root.post(new PaymentItemsRunnable(this, 0));
                        }
                    }
                }
            }
        }
        ConstraintLayout rootLayout = getBinding().apsRootLayout;
        CustomActivity.hideSystemBars(this, rootLayout);
    }

    /**
     * Clears the lists and maps, cancels a pending blink and drops references before the activity
     * is destroyed. Each step that may meet a null or failing object sits in its own try, so one
     * failure does not stop the rest.
     */
    @Override
    public final void onDestroy() {
        DebugLog.debug();
        ArrayList prepayList = this.prepayList;
        prepayList.clear();
        paymentParams.clear();
        try {
            HashMap map = customerInfo;
            map.clear();
        } catch (Exception e) {}
        saleHeader.clear();
        saleDetails.clear();
        salePayments.clear();
        BlinkRunnable runnable = this.pendingRunnable;
        if (runnable != null) {
            Handler handler = this.mainHandler;
            if (handler != null) {
                handler.removeCallbacks(runnable);
            }
        }
        this.pendingRunnable = null;
        try {
            RecyclerView.Adapter adapter = selectItemAdapter;
            adapter.notifyItemRangeRemoved(0, selectItemList.size());
        } catch (Exception e) {}
        try {
            RecyclerView.Adapter adapter = prepayItemAdapter;
            adapter.notifyItemRangeRemoved(0, prepayList.size());
        } catch (Exception e) {}
        try {
            ArrayList list = tempOrderPrt;
            list.clear();
        } catch (Exception e) {}
        try {
            getWindow().getDecorView().destroyDrawingCache();
        } catch (Exception e) {}
        System.gc();
        super.onDestroy();
    }

    /**
     * Adds one payment entry from paymentCode, the arguments and whatever paymentParams holds,
     * then refreshes the totals and the recovery row. When nothing remains, it completes the sale:
     * the last entry's PAYAMT is cut to the amount due and the overpay becomes CHGAMT. The rows
     * are then committed to the main POS in order mode, or stored locally and passed to
     * saveSaleRecords.
     */
    public final void addPrepayItem(String amount, int vat, String van, int net, int payDiv) {
        HashMap map = new HashMap<>();
        String code = paymentCode;
        String defaultPayDiv = "1";
        JsonParser labels = appState;
        String payName;
        // The entry name comes from JsonParser labels by method. For P03, payDiv 1 to 9 each pick
        // a label, 8 using a fixed literal. Any other payDiv is prefixed to the generic easy-pay
        // label, and unknown methods get the other-pay label.
        switch (code) {
            case "P01":
                payName = labels.cashLabel();
                break;
            case "P02":
                payName = labels.cardLabel();
                break;
            case "P03":
                switch (String.valueOf(payDiv)) {
                    case "1":
                        payName = labels.kakaoPayLabel();
                        break;
                    case "2":
                        payName = labels.naverPayLabel();
                        break;
                    case "3":
                        payName = labels.paycoLabel();
                        break;
                    case "4":
                        payName = labels.zeroPayLabel();
                        break;
                    case "5":
                        payName = labels.ssgPayLabel();
                        break;
                    case "6":
                        payName = labels.tossPayLabel();
                        break;
                    case "7":
                        payName = labels.aliPayLabel();
                        break;
                    case "8":
                        payName = "LINEPAY";
                        break;
                    case "9":
                        payName = labels.weChatPayLabel();
                        break;
                    default:
                        payName = StringFormatter.concat(String.valueOf(payDiv), labels.easyPayLabel());
                        break;
                }
                break;
            case "P08":
                payName = labels.pointLabel();
                break;
            default:
                payName = labels.otherPayLabel();
                break;
        }
        HashMap params = this.paymentParams;
        // The approval fields are copied first and paymentParams is cleared, so they attach to
        // this entry only. Keys put afterwards override any of the same name, so VATAMT and NETAMT
        // always come from the arguments.
        map.putAll(params);
        params.clear();
        map.put("PAYCD", paymentCode);
        map.put("PAYNM", payName);
        map.put("RECVAMT", amount);
        map.put("PAYAMT", amount);
        map.put("VATAMT", vat);
        map.put("NETAMT", net);
        map.put("VAN", van);
        // payDiv -1 (see addPrepayItemDefault) leaves PAYDIV out.
        if (payDiv != -1) {
            map.put("PAYDIV", payDiv);
        }
        // Only cash entries carry EXTNM.
        if (Objects.equals(paymentCode, "P01")) {
            map.put("EXTNM", extName);
        }
        ArrayList prepayList = this.prepayList;
        prepayList.size();
        prepayList.add(map);
        RecyclerView.Adapter adapter = prepayItemAdapter;
        adapter.notifyItemInserted(prepayList.size() - 1);
        recalculateAmounts();
        // The recovery row must hold the new entry before the sale can complete. If it cannot be
        // saved, an alert is shown and the method stops before completing the sale.
        boolean saved = saveApprovalRecovery();
        String logTag = this.logTag;
        if (!saved) {
            logAlert(logTag + " \uc624\ub354\ud3ec\uc2a4 \uc2b9\uc778\ub0b4\uc5ed \ub85c\uceec \uc800\uc7a5 \uc2e4\ud328: requestId="
                    + requestId);
            CustomActivity.showTimeoutAlert(this, 9999,
                    "\uc2b9\uc778\uc740 \uc644\ub8cc\ub410\uc9c0\ub9cc \ubcf5\uad6c\uc815\ubcf4\ub97c \uc800\uc7a5\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.\n\ub3d9\uc77c \uacb0\uc81c\ub97c \ub2e4\uc2dc \uc2b9\uc778\ud558\uc9c0 \ub9d0\uace0 \uad00\ub9ac\uc790\uc5d0\uac8c \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                    0L, false, 28);
            return;
        }
        map.toString();
        DebugLog.debug();
        DebugLog.debug();
        // Example: 10000 due and 15000 cash received. RECVAMT 15000 makes remainingAmount -5000,
        // so PAYAMT becomes 15000 + (-5000) = 10000 and CHGAMT 5000.
        if (remainingAmount <= 0.0) {
            getIntent().getDoubleExtra("sum4", totalAmount);
            getIntent().getDoubleExtra("getpay", paidAmount);
            String lastPayAmount = String.valueOf(((HashMap) prepayList.get(prepayList.size() - 1)).get("PAYAMT"));
            Object lastItem = prepayList.get(prepayList.size() - 1);
            ((Map) lastItem).put("PAYAMT", String.valueOf(Double.parseDouble(lastPayAmount) + remainingAmount));
            Object changeItem = prepayList.get(prepayList.size() - 1);
            ((Map) changeItem).put("CHGAMT", String.valueOf(remainingAmount * -1));
            // payDiv -1 falls back to "1" for the payment rows.
            String payDivText = payDiv != -1 ? String.valueOf(payDiv) : defaultPayDiv;
            String togoEat = getIntent().getStringExtra("togoEat");
            HashMap info = customerInfo;
            String rdyNo = "";
            String customerCode;
            // Customer code from the applied customer, empty when there is none.
            if (info != null && info.containsKey("MC_CODE")) {
                HashMap currentInfo = customerInfo;
                Object codeValue = currentInfo.get("MC_CODE");
                customerCode = (String) codeValue;
            } else {
                customerCode = "";
            }
            ArrayList selectItemList = this.selectItemList;
            String detailBill = billNo;
            ArrayList details = SaleRecordBuilder.buildDetailList(preferences, selectItemList, detailBill, customerCode, togoEat, "1");
            String paymentBill = billNo;
            ArrayList payments = SaleRecordBuilder.buildPaymentList(preferences, prepayList, paymentBill, customerCode, payDivText, togoEat, "1");
            String tableOrderNo = getTableOrderNo();
            int userCount = getIntent().getIntExtra("usercnt", 1);
            String memo = getIntent().getStringExtra("memo");
            // rdyno is used only when the extra exists.
            if (getIntent().getStringExtra("rdyno") != null) {
                rdyNo = String.valueOf(getIntent().getStringExtra("rdyno"));
            }
            String userCountText = String.valueOf(userCount);
            String tableCode = this.tableCode;
            String firstOrderTime = this.firstOrderTime;
            ContentValues header = SaleRecordBuilder.buildHeaderValues(preferences, details, payments, userCountText, rdyNo, togoEat, "1",
                    tableOrderNo, memo, tableCode, firstOrderTime);
            ArrayList printRows;
            if (isOrderModeEnabled()) {
                printRows = new ArrayList<>();
            } else {
                printRows = BaseFragment.buildOrderLinesDefaults$default(selectItemList, "0".concat(togoEat), billNo, userCount, rdyNo, null, 192);
            }
            selectItemList.toString();
            DebugLog.debug();
            "orderprt \ub370\uc774\ud130 \ud655\uc778[trdiv]: 0".concat(togoEat);
            DebugLog.debug();
            DebugLog.debug();
            DebugLog.debug();
            "orderprt \ub370\uc774\ud130 \ud655\uc778[rdyno]: ".concat(rdyNo);
            DebugLog.debug();
            // Set before saving, so buildPaymentListJsonSave returns these rows as orderprt.
            tempOrderPrt = printRows;
            // Order mode sends the sale to the main POS as attempt 0. Otherwise printOrder must
            // return "success" before saveSaleRecords runs, and any other return value becomes the
            // alert text.
            if (isOrderModeEnabled()) {
                commitToMainPos(header, details, payments, customerCode, 0);
            } else {
                String userId = SqlUtils.getPrefString(preferences, "sharedPreferences", "userid", "SYS");
                String result = dbHelper.printOrder(header, details, payments, printRows, userId, preferences, "");
                header.toString();
                DebugLog.debug();
                details.toString();
                DebugLog.debug();
                payments.toString();
                DebugLog.debug();
                printRows.toString();
                DebugLog.debug();
                "[\uacb0\uc81c\ud655\uc778] [tblordno]: ".concat(tableOrderNo);
                DebugLog.debug();
                DebugLog.debug();
                if (Objects.equals(result, "success")) {
                    saveSaleRecords(header, details, payments, customerCode, "");
                } else {
                    CustomActivity.showTimeoutAlert(this, 1000, result, 2000L, true);
                }
            }
        } else {
            // While money remains, the close button is refreshed; it stays hidden once any entry
            // exists.
            showCloseButton();
        }
    }

    /**
     * Recomputes paidAmount as the sum of RECVAMT over prepayList and derives remainingAmount from
     * it, then refreshes both texts, the point estimate and the close button. RECVAMT must parse
     * as a double. Because RECVAMT keeps the full amount received, overpay shows up as a negative
     * remaining amount.
     */
    public final void recalculateAmounts() {
        paidAmount = 0.0;
        Iterator iterator = prepayList.iterator();
        while (iterator.hasNext()) {
            HashMap map = (HashMap) iterator.next();
            double paid = paidAmount;
            paidAmount = Double.parseDouble(String.valueOf(map.get("RECVAMT"))) + paid;
        }
        remainingAmount = totalAmount - paidAmount - otherDeduction;
        TextView paidText = getBinding().paidAmountText;
        Double paid = paidAmount;
        String pattern = numberPattern;
        paidText.setText(SaleUtils.formatNumber(paid, pattern).concat("\uc6d0"));
        getBinding().remainingAmountText.setText(SaleUtils.formatNumber(Double.valueOf(remainingAmount), pattern).concat("\uc6d0"));
        updateExpectedPoint();
        showCloseButton();
    }

    /**
     * Cancels an approval log row. In order mode the row with this LC_UNIQUE is dropped from the
     * in-memory list, since saveLogRow wrote nothing to the table. Outside order mode, a row with
     * LC_USEYN and LC_SENDYN set to "N" is saved for that key through saveRecord.
     */
    public final void cancelLogRow(String table, String unique) {
        if (isOrderModeEnabled()) {
            ArrayList logList;
            switch (table) {
                case "LOG_CARD":
                    logList = this.cardLog;
                    break;
                case "LOG_CASH":
                    logList = cashLog;
                    break;
                case "LOG_EASYPAY":
                    logList = easyPayLog;
                    break;
                case "LOG_POINT":
                    logList = pointLog;
                    break;
                default:
                    return;
            }
            CollectionsKt.removeAll(logList, new ContentValuesMatcher(unique, 0));
            return;
        }
        ContentValues values = CommonUtil.createValues("LC_UNIQUE", unique, "LC_SENDYN", "N");
        values.put("LC_USEYN", "N");
        TableRecord record = new TableRecord(values, table);
        String userId = SqlUtils.getPrefString(preferences, "sharedPreferences", "userid", "SYS");
        dbHelper.saveRecord(record, userId);
    }

    public final void hideCloseButton() {
        getBinding().closeButton.setVisibility(View.GONE);
    }

    /**
     * Closing is allowed only while prepayList is empty. Once a payment is taken, entries must be
     * cancelled before this button appears again.
     */
    public final void showCloseButton() {
        getBinding().closeButton.setVisibility(View.VISIBLE);
        if (!prepayList.isEmpty()) {
            getBinding().closeButton.setVisibility(View.GONE);
        }
    }

    /**
     * Sends the finished sale to the main POS under its reservation. It needs a reservation and an
     * order number, and stamps the reservation's open date, POS, shift and bill onto the header,
     * details, payments and every log row. It saves a COMMITTING snapshot on the first attempt and
     * sends copies of the logs. PaymentStatusCallback receives everything needed to call again
     * with a later attempt.
     */
    public final void commitToMainPos(ContentValues values, ArrayList details, ArrayList payments, String customerCode, int attempt) {
        MainPosPaymentReservation reservation = reservationInfo;
        if (reservation == null) {
            CustomActivity.showTimeoutAlert(this, 9999,
                    "\uba54\uc778\ud3ec\uc2a4 \uc601\uc218\uc99d \uc608\uc57d\uc815\ubcf4\ub97c \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                    0L, false, 28);
            return;
        }
        int reservedSaleType = reservation.saleType;
        String orderNo;
        // Table reservations take the order number from getTableOrderNo, and all others take it
        // from the reservation.
        if (reservedSaleType == 1) {
            orderNo = getTableOrderNo();
        } else {
            orderNo = reservation.orderNo;
        }
        if (StringUtils.isBlank(orderNo)) {
            dismissOverlay();
            CustomActivity.showTimeoutAlert(this, 9999,
                    "\uba54\uc778\ud3ec\uc2a4\uc5d0\uc11c \ubc1c\uae09\ud55c \uc8fc\ubb38\ubc88\ud638\ub97c \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4.",
                    0L, false, 28);
            return;
        }
        String openDate = reservation.openDate;
        values.put("TH_DATE", openDate);
        String pos = reservation.pos;
        values.put("TH_POS", pos);
        String shift = reservation.shift;
        values.put("TH_SHIFT", shift);
        String bill = reservation.bill;
        values.put("TH_BILL", bill);
        values.put("TH_TBLORDNO", orderNo);
        values.put("TH_TBLCODE", reservedSaleType == 1 ? tableCode : "");
        for (ContentValues row : (ArrayList<ContentValues>) details) {
            row.put("TD_DATE", openDate);
            row.put("TD_POS", pos);
            row.put("TD_SHIFT", shift);
            row.put("TD_BILL", bill);
        }
        for (ContentValues row : (ArrayList<ContentValues>) payments) {
            row.put("TP_DATE", openDate);
            row.put("TP_POS", pos);
            row.put("TP_SHIFT", shift);
            row.put("TP_BILL", bill);
        }
        ArrayList[] lists = new ArrayList[4];
        ArrayList cardLog = this.cardLog;
        lists[0] = cardLog;
        ArrayList cashLog = this.cashLog;
        lists[1] = cashLog;
        ArrayList easyPayLog = this.easyPayLog;
        lists[2] = easyPayLog;
        ArrayList pointLog = this.pointLog;
        lists[3] = pointLog;
        Iterator iterator = ((Iterable) CollectionsKt.listOf(lists)).iterator();
        while (iterator.hasNext()) {
            for (ContentValues row : (ArrayList<ContentValues>) iterator.next()) {
                row.put("LC_DATE", openDate);
                row.put("LC_POS", pos);
                row.put("LC_SHIFT", shift);
                row.put("LC_BILL", bill);
            }
        }
        String reservationId = reservation.requestId;
        // Only attempt 0 writes the snapshot, and retries reuse it. If it cannot be saved, nothing
        // is sent, paymentIncomplete is set and the overlay is closed.
        if (attempt == 0) {
            ContentValues headerCopy = new ContentValues(values);
            // TH_ORDER is left out of the stored header.
            headerCopy.remove("TH_ORDER");
            ContentValues recovery = CommonUtil.createValues("OPR_REQUEST_ID", reservationId, "OPR_OPEN_DATE", openDate);
            recovery.put("OPR_SHIFT", shift);
            recovery.put("OPR_BILL", bill);
            recovery.put("OPR_STATUS", "COMMITTING");
            recovery.put("OPR_PAYMENT_LIST", buildPaymentListJson());
            recovery.put("OPR_SALEH", SalesDataUtils.toJsonObject(headerCopy).toString());
            recovery.put("OPR_SALED", SalesDataUtils.toJsonArray(details).toString());
            recovery.put("OPR_SALEP", SalesDataUtils.toJsonArray(payments).toString());
            recovery.put("OPR_CARD_LOG", SalesDataUtils.toJsonArray(cardLog).toString());
            recovery.put("OPR_CASH_LOG", SalesDataUtils.toJsonArray(cashLog).toString());
            recovery.put("OPR_EASY_LOG", SalesDataUtils.toJsonArray(easyPayLog).toString());
            recovery.put("OPR_POINT_LOG", SalesDataUtils.toJsonArray(pointLog).toString());
            recovery.put("OPR_MESSAGE",
                    "\uba54\uc778\ud3ec\uc2a4\uc5d0 \uacb0\uc81c \ud655\uc815\uc744 \uc694\uccad\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.");
            boolean saved = dbHelper.savePaymentRecovery(recovery);
            StringBuilder builder = new StringBuilder();
            StringFormatter.appendAll(builder, logTag,
                    " \uc624\ub354\ud3ec\uc2a4 \uacb0\uc81c \ud655\uc815\uc815\ubcf4 \uc800\uc7a5: requestId=", reservationId,
                    ", success=");
            logAlert(builder.append(saved).toString());
            if (!saved) {
                this.commitOverlayShown = false;
                paymentIncomplete = true;
                dismissOverlay();
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\uc2b9\uc778\uc740 \uc644\ub8cc\ub410\uc9c0\ub9cc \uacb0\uc81c \ubcf5\uad6c\uc815\ubcf4\ub97c \uc800\uc7a5\ud558\uc9c0 \ubabb\ud588\uc2b5\ub2c8\ub2e4.\n\ub3d9\uc77c \uacb0\uc81c\ub97c \ub2e4\uc2dc \uc2b9\uc778\ud558\uc9c0 \ub9d0\uace0 \uad00\ub9ac\uc790\uc5d0\uac8c \ud655\uc778\ud574 \uc8fc\uc138\uc694.",
                        0L, false, 28);
                return;
            }
        }
        // The overlay message is shown only once across attempts.
        if (!this.commitOverlayShown) {
            this.commitOverlayShown = true;
            showOverlayWithMessage(this, "\uba54\uc778\ud3ec\uc2a4\uc5d0 \uacb0\uc81c\ub0b4\uc5ed\uc744 \uc800\uc7a5\ud558\uace0 \uc788\uc2b5\ub2c8\ub2e4.");
        }
        MainPosPaymentClient client = (MainPosPaymentClient) apiClientLazy.getValue();
        // The logs are sent as copies, so the client cannot change the lists the snapshot was
        // built from.
        ArrayList cardCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cardLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) cardLog) {
            cardCopies.add(new ContentValues(row));
        }
        ArrayList cardRows = new ArrayList<>(cardCopies);
        ArrayList cashCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(cashLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) cashLog) {
            cashCopies.add(new ContentValues(row));
        }
        ArrayList cashRows = new ArrayList<>(cashCopies);
        ArrayList easyPayCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(easyPayLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) easyPayLog) {
            easyPayCopies.add(new ContentValues(row));
        }
        ArrayList easyPayRows = new ArrayList<>(easyPayCopies);
        ArrayList pointCopies = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pointLog, 10));
        for (ContentValues row : (ArrayList<ContentValues>) pointLog) {
            pointCopies.add(new ContentValues(row));
        }
        client.sendCommit(reservationId, values, details, payments, cardRows, cashRows, easyPayRows, new ArrayList<>(pointCopies),
                new PaymentStatusCallback(this, reservation, values, details, payments, customerCode, attempt));
    }

    /**
     * Applies a selected or registered customer. Code, grade, name and phone must be non-blank; a
     * missing one shows an alert, reports 2 to callback and stops. A null birth date, gender or
     * memo only alerts and reports 2, then carries on. The method ends by building customerInfo,
     * refreshing the point estimate and history, and either hiding the tag's panel when there is
     * no callback or reporting 1.
     */
    public final void applyCustomer(ContentValues data, String tag, ResultCallback callback) {
        try {
            toggleFragment("customerSearch", false);
            toggleFragment("customer_registration", false);
            getBinding().customerInfoLayout.setVisibility(View.VISIBLE);
            getBinding().customerDetailLayout.setVisibility(View.VISIBLE);
            String code = data.getAsString("MC_CODE");
            if (code == null || StringUtils.isBlank(code)) {
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\ud68c\uc6d0 \ucf54\ub4dc \uc801\uc6a9 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                        0L, false, 28);
                if (callback != null) {
                    callback.onResult(2);
                }
                return;
            }
            getBinding().customerCodeText.setText(code);
            String grade = data.getAsString("MC_DIV");
            if (grade == null || StringUtils.isBlank(grade)) {
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\ud68c\uc6d0 \ub4f1\uae09 \uc801\uc6a9 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                        0L, false, 28);
                if (callback != null) {
                    callback.onResult(2);
                }
                return;
            }
            // Grades "1" and "2" each get their own badge and colours; any other value gets the
            // default badge.
            if (grade.equals("1")) {
                getBinding().customerGradeBadge.setText("\uc6b0\uc218 \ud68c\uc6d0");
                View badge = getBinding().customerGradeBadge;
                UnionApp app = UnionApp.instance;
                badge.setBackgroundTintList(ColorStateList.valueOf(UnionApp.context().getColor(2131100641)));
                getBinding().customerGradeBadge.setTextColor(UnionApp.context().getColor(2131100639));
                getBinding().customerGradeText.setText("\uc6b0\uc218");
            } else if (grade.equals("2")) {
                getBinding().customerGradeBadge.setText("VIP \ud68c\uc6d0");
                View badge = getBinding().customerGradeBadge;
                UnionApp app = UnionApp.instance;
                badge.setBackgroundTintList(ColorStateList.valueOf(UnionApp.context().getColor(2131100651)));
                getBinding().customerGradeBadge.setTextColor(UnionApp.context().getColor(2131100652));
                getBinding().customerGradeText.setText("VIP");
            } else {
                getBinding().customerGradeBadge.setText("\uc77c\ubc18 \ud68c\uc6d0");
                View badge = getBinding().customerGradeBadge;
                UnionApp app = UnionApp.instance;
                badge.setBackgroundTintList(ColorStateList.valueOf(UnionApp.context().getColor(2131100647)));
                getBinding().customerGradeBadge.setTextColor(UnionApp.context().getColor(2131100646));
                getBinding().customerGradeText.setText("\uc77c\ubc18");
            }
            String name = data.getAsString("MC_NAME");
            if (name == null || StringUtils.isBlank(name)) {
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\ud68c\uc6d0 \uc774\ub984 \uc801\uc6a9 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                        0L, false, 28);
                if (callback != null) {
                    callback.onResult(2);
                }
                return;
            }
            getBinding().customerNameText.setText(name);
            String phone = data.getAsString("MC_PHON");
            if (phone == null || StringUtils.isBlank(phone)) {
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\ud68c\uc6d0 \ubc88\ud638 \uc801\uc6a9 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                        0L, false, 28);
                if (callback != null) {
                    callback.onResult(2);
                }
                return;
            }
            getBinding().customerPhoneText.setText(phone);
            String birthDate = data.getAsString("MC_BDT");
            if (birthDate == null) {
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\ud68c\uc6d0 \uc0dd\ub144\uc6d4\uc77c \uc801\uc6a9 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                        0L, false, 28);
                if (callback != null) {
                    callback.onResult(2);
                }
            } else if (birthDate.length() == 0) {
                getBinding().customerBirthText.setVisibility(View.GONE);
                getBinding().customerInfoDivider.setVisibility(View.GONE);
            } else {
                getBinding().customerBirthText.setVisibility(View.VISIBLE);
                getBinding().customerInfoDivider.setVisibility(View.VISIBLE);
                getBinding().customerBirthText.setText(birthDate);
            }
            String gender = data.getAsString("MC_GENDER");
            if (gender == null) {
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\uc131\ubcc4 \uc801\uc6a9 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                        0L, false, 28);
                if (callback != null) {
                    callback.onResult(2);
                }
            } else if (gender.length() == 0) {
                getBinding().customerInfoDivider.setVisibility(View.GONE);
                getBinding().customerGenderText.setVisibility(View.GONE);
            } else {
                getBinding().customerInfoDivider.setVisibility(View.VISIBLE);
                getBinding().customerGenderText.setVisibility(View.VISIBLE);
                getBinding().customerGenderText.setText(gender);
            }
            String balance = data.getAsString("MC_BAL_P");
            if (balance == null) {
                balance = "0";
            }
            getBinding().customerPointText.setText(balance);
            // MC_BAL_P must parse as a double; otherwise the catch reports 2, with the fields
            // filled so far left on screen.
            customerBalancePoint = Double.parseDouble(balance.toString());
            String savedPoint = data.getAsString("MC_SAVE_P");
            if (savedPoint == null) {
                savedPoint = "0";
            }
            String balancePoint = data.getAsString("MC_BAL_P");
            if (balancePoint == null) {
                balancePoint = "0";
            }
            String usedPointText = data.getAsString("MC_USE_P");
            if (usedPointText == null) {
                usedPointText = "0";
            }
            String sendYn = data.getAsString("MC_SENDYN");
            String memo = data.getAsString("MC_DOC");
            if (memo == null) {
                CustomActivity.showTimeoutAlert(this, 9999,
                        "\ud68c\uc6d0 \uba54\ubaa8 \uc801\uc6a9 \uc2e4\ud328\n\ub2e4\uc2dc \uc2dc\ub3c4\ud574\uc8fc\uc138\uc694.",
                        0L, false, 28);
                if (callback != null) {
                    callback.onResult(2);
                }
            } else {
                getBinding().customerMemoText.setText(memo);
            }
            String customerCode;
            // customerInfo holds the ten values as strings, with "0" as the default for the point
            // totals and the visit count.
            Pair codePair = new Pair("MC_CODE", customerCode = code);
            Pair namePair = new Pair("MC_NAME", name);
            Pair gradePair = new Pair("MC_DIV", grade);
            Pair phonePair = new Pair("MC_PHON", phone);
            Pair savePair = new Pair("MC_SAVE_P", savedPoint);
            Pair balancePair = new Pair("MC_BAL_P", balancePoint);
            Pair usePair = new Pair("MC_USE_P", usedPointText);
            String visitCountText = data.getAsString("MC_VISITCNT");
            String visitCount = visitCountText == null ? "0" : visitCountText;
            Pair[] pairs = new Pair[10];
            Pair visitPair = new Pair("MC_VISITCNT", visitCount);
            Pair sendPair = new Pair("MC_SENDYN", sendYn);
            Pair memoPair = new Pair("MC_DOC", memo);
            pairs[0] = codePair;
            pairs[1] = namePair;
            pairs[2] = gradePair;
            pairs[3] = phonePair;
            pairs[4] = savePair;
            pairs[5] = balancePair;
            pairs[6] = usePair;
            pairs[7] = visitPair;
            pairs[8] = sendPair;
            pairs[9] = memoPair;
            customerInfo = MapsKt.hashMapOf(pairs);
            updateExpectedPoint();
            loadCustomerHistory(customerCode);
            // Without a callback, the panel named by tag is hidden here; with one, closing is left
            // to the caller.
            if (callback == null) {
                toggleFragment(tag, false);
            }
            if (callback != null) {
                callback.onResult(1);
            }
        } catch (Exception e) {
            if (callback != null) {
                callback.onResult(2);
            }
        }
    }

    /**
     * Runs only once, guarded by overlayHidden. The decor view is disabled first, so no touch lands
     * while the screen closes.
     */
    public final void finishScreen() {
        if (overlayHidden) {
            getWindow().getDecorView().setEnabled(false);
            overlayHidden = false;
            logAlert(logTag + " \uc561\ud2f0\ube44\ud2f0\uc885\ub8cc");
            // The user level JsonParser holds is applied again before the activity finishes.
            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            finish();
            applyTransition();
        }
    }

    /**
     * Uploads the stored sale, or skips the upload in order mode. The payload is built from
     * saleHeader, saleDetails, salePayments, customerInfo and orderKey, and its firstOrderTime
     * replaces the screen's; the send result goes to PaymentScreenCallback kind 1. If building or
     * sending throws, the error is logged and recorded against the header with its message, and
     * the screen still returns its result.
     */
    public final void saveSaleToApi() {
        app.pos.AppUtils strings = getRepository();
        String logTag = this.logTag;
        if (isOrderModeEnabled()) {
            buildPaymentListJsonSave();
            return;
        }
        try {
            showOverlayWithMessage(this, "");
            app.sync.SaleApiPayload syncData = com.bumptech.glide.SalesSyncUtilKt.buildSaleRecord(dbHelper, preferences, this.saleHeader, saleDetails, salePayments,
                    customerInfo, tableCode, firstOrderTime, orderKey);
            firstOrderTime = syncData.firstOrderTime;
            logAlert(logTag + "[API-\ub9e4\ucd9c\uc815\ubcf4\uc800\uc7a5] \ub9e4\ucd9c\ub370\uc774\ud130: " + syncData.sellData);
            com.bumptech.glide.SalesSyncUtilKt.sendSaleRecord(dbHelper, preferences, this.saleHeader, syncData,
                    strings.payment() + " " + strings.saveFailed(), new PaymentScreenCallback(this, 1));
        } catch (Exception e) {
            e.toString();
            DebugLog.error();
            logAlert(logTag + "[API-\ub9e4\ucd9c\uc815\ubcf4\uc800\uc7a5] \ub9e4\ucd9c\ub370\uc774\ud130\uc9d1\uacc4.\uc624\ub958: "
                    + e);
            // The reason falls back to toString when the exception has no message.
            String message = e.getMessage();
            String reason = message == null ? e.toString() : message;
            SharedPreferences preferences = this.preferences;
            ContentValues saleHeader = this.saleHeader;
            com.bumptech.glide.SalesSyncUtilKt.markSendResult(dbHelper, preferences, saleHeader, false, reason);
            buildPaymentListJsonSave();
        }
    }

    /**
     * Pattern for amounts on screen: 12345.6 shows as "12,346".
     */
    public final String numberPattern = "#,##0";
    /** The amount the last approval screen returned ("numbertext"). */
    public String numberText;

    /** A numeric column as double; 0 when absent or not numeric. */
    private static double asDouble(ContentValues values, String key) {
        // String.valueOf turns a missing value into "null", which does not parse, so an absent key
        // gives 0.0.
        Double value = IntParser.toDoubleOrNull(String.valueOf(values.get(key)));
        return value == null ? 0.0 : value;
    }

    /** The cursor's first row; empty when there is none. */
    private static ContentValues firstRow(Cursor cursor) {
        ContentValues values = new ContentValues();
        // moveToFirst is false for an empty cursor, which leaves the map empty; onCreate reads
        // that as no recovery row.
        if (cursor.moveToFirst()) {
            android.database.DatabaseUtils.cursorRowToContentValues(cursor, values);
        }
        return values;
    }

    /** True when the row holds a non-blank value under key. */
    private static boolean hasValue(String key, HashMap map) {
        Object value = map.get(key);
        return value != null && !StringUtils.isBlank(value.toString());
    }

    /** toggleFragment under the name the customer screens call. */
    public final void setPanelVisibility(String tag, boolean show) {
        toggleFragment(tag, show);
    }

    /** Shows the point amount typed on the payment keypad again (DispatchClickListener kind 4). */
    public final void refreshAmount() {
        updatePointInputText();
    }

    /** applyCustomer under the name the customer search and registration callbacks call. */
    public final void applyCustomerData(ContentValues data, String tag, ResultCallback callback) {
        applyCustomer(data, tag, callback);
    }

    /**
     * The retry entry PaymentRetryTask posts: sends the finished sale again with the attempt count
     * it carries (see commitToMainPos).
     */
    public final void doActivityPaymentByVan(ContentValues values, ArrayList details, ArrayList payments, String customerCode, int attempt) {
        commitToMainPos(values, details, payments, customerCode, attempt);
    }

    /** Runs the main POS's replies on the main thread. */
    public final app.adapter.MultiRoleDispatcher executor = new app.adapter.MultiRoleDispatcher(11);
}

