/*
 * Runs one of three tasks for ActivityPaymentScreen, chosen by mode: an alert about unfinished
 * payments, loading payments already made for the order, or the receipt print. Loading reads the
 * ArrayList of ContentValues passed in the "orderp" intent extra. Each entry becomes a row map
 * with a display name picked from its payment code and is appended to prepayList with an adapter
 * insert notice. Totals are recalculated once at the end. The row maps reuse the approval keys
 * that PaymentClickListener puts in paymentParams.
 */
package app.payment;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Intent;
import android.os.Build;

import app.ui.base.CustomActivity;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;

/**
 * Mode is fixed at construction: 0 selects the alert, 1 the load, and any other value the print.
 */
public final class PaymentItemsRunnable implements Runnable {
    public final int mode;
    public final ActivityPaymentScreen screen;

    public PaymentItemsRunnable(ActivityPaymentScreen activityPaymentScreen, int i) {
        this.mode = i;
        this.screen = activityPaymentScreen;
    }

    @Override // java.lang.Runnable
    public final void run() {
        ArrayList arrayList;
        String str;
        switch (this.mode) {
            case 0:
                ActivityPaymentScreen activityPaymentScreen = this.screen;
                int i = ActivityPaymentScreen.DEFAULT_CODE;
                // Mode 0 only shows the alert and changes no state.
                CustomActivity.showTimeoutAlert(activityPaymentScreen, 9999, "처리가 완료되지 않은 결제내역이 있습니다.\n설정의 미완료 결제 관리에서 먼저 확인해 주세요.", 0L, false, 28);
                break;
            case 1:
                ActivityPaymentScreen activityPaymentScreen2 = this.screen;
                int i2 = ActivityPaymentScreen.DEFAULT_CODE;
                Intent intent = activityPaymentScreen2.getIntent();
                // From API 33 the typed getSerializableExtra is used; older releases use the
                // untyped call and drop anything that is not an ArrayList. A missing extra ends up
                // as an empty list, so no rows are added and the totals are not recalculated.
                if (Build.VERSION.SDK_INT >= 33) {
                    arrayList = intent.getSerializableExtra("orderp", ArrayList.class);
                } else {
                    Serializable serializableExtra = intent.getSerializableExtra("orderp");
                    arrayList = (ArrayList) (!(serializableExtra instanceof ArrayList) ? null : serializableExtra);
                }
                if (arrayList == null) {
                    arrayList = new ArrayList();
                }
                if (arrayList.size() > 0) {
                    Iterator it = arrayList.iterator();
                    while (it.hasNext()) {
                        Object next = it.next();
                        // Each element is cast to ContentValues. OP_PAYAMT, OP_PAYCD and OP_CARDNO
                        // are read with toString and so must be present; the other OP_ values are
                        // copied as they are, nulls included.
                        ContentValues contentValues = (ContentValues) next;
                        String string = contentValues.get("OP_PAYAMT").toString();
                        HashMap map = new HashMap();
                        String string2 = contentValues.get("OP_PAYCD").toString();
                        // The name is chosen by switching on the code's hashCode and then
                        // confirming with equals. A hash match with different text, like any
                        // unlisted code, gets the other-pay label. P01 maps to the cash label and
                        // P02 to the card label, P03 goes by OP_PAYDIV, and P14 and P16 take the
                        // labels used for OP_PAYDIV 1 and 3.
                        payName:
                        switch (string2.hashCode()) {
                            case 78417:
                                if (!string2.equals("P01")) {
                                    str = activityPaymentScreen2.appState.otherPayLabel();
                                    break;
                                } else {
                                    str = activityPaymentScreen2.appState.cashLabel();
                                    break;
                                }
                            case 78418:
                                if (!string2.equals("P02")) {
                                    str = activityPaymentScreen2.appState.otherPayLabel();
                                    break;
                                } else {
                                    str = activityPaymentScreen2.appState.cardLabel();
                                    break;
                                }
                            case 78419:
                                if (!string2.equals("P03")) {
                                    str = activityPaymentScreen2.appState.otherPayLabel();
                                    break;
                                } else {
                                    // For P03, an OP_PAYDIV digit from 1 to 9 picks a specific
                                    // label and leaves the outer switch through the payName label.
                                    // Digit 8 uses a fixed literal instead of an appState method.
                                    Object obj = contentValues.get("OP_PAYDIV");
                                    String string3 = obj != null ? obj.toString() : null;
                                    if (string3 != null) {
                                        switch (string3.hashCode()) {
                                            case 49:
                                                if (string3.equals("1")) {
                                                    str = activityPaymentScreen2.appState.kakaoPayLabel();
                                                    break payName;
                                                }
                                                break;
                                            case 50:
                                                if (string3.equals("2")) {
                                                    str = activityPaymentScreen2.appState.naverPayLabel();
                                                    break payName;
                                                }
                                                break;
                                            case 51:
                                                if (string3.equals("3")) {
                                                    str = activityPaymentScreen2.appState.paycoLabel();
                                                    break payName;
                                                }
                                                break;
                                            case 52:
                                                if (string3.equals("4")) {
                                                    str = activityPaymentScreen2.appState.zeroPayLabel();
                                                    break payName;
                                                }
                                                break;
                                            case 53:
                                                if (string3.equals("5")) {
                                                    str = activityPaymentScreen2.appState.ssgPayLabel();
                                                    break payName;
                                                }
                                                break;
                                            case 54:
                                                if (string3.equals("6")) {
                                                    str = activityPaymentScreen2.appState.tossPayLabel();
                                                    break payName;
                                                }
                                                break;
                                            case 55:
                                                if (string3.equals("7")) {
                                                    str = activityPaymentScreen2.appState.aliPayLabel();
                                                    break payName;
                                                }
                                                break;
                                            case 56:
                                                if (string3.equals("8")) {
                                                    activityPaymentScreen2.appState.getClass();
                                                    str = "LINEPAY";
                                                    break payName;
                                                }
                                                break;
                                            case 57:
                                                if (string3.equals("9")) {
                                                    str = activityPaymentScreen2.appState.weChatPayLabel();
                                                    break payName;
                                                }
                                                break;
                                        }
                                    }
                                    // This is reached when OP_PAYDIV is null or is not one of the
                                    // digits 1 to 9. Its raw text, or an empty string, is passed
                                    // with the easy-pay label to StringFormatter.concat.
                                    Object obj2 = contentValues.get("OP_PAYDIV");
                                    String string4 = obj2 != null ? obj2.toString() : null;
                                    if (string4 == null) {
                                        string4 = "";
                                    }
                                    str = app.text.StringFormatter.concat(string4, activityPaymentScreen2.appState.easyPayLabel());
                                    break;
                                }
                            case 78451:
                                if (!string2.equals("P14")) {
                                    str = activityPaymentScreen2.appState.otherPayLabel();
                                    break;
                                } else {
                                    str = activityPaymentScreen2.appState.kakaoPayLabel();
                                    break;
                                }
                            case 78453:
                                if (!string2.equals("P16")) {
                                    str = activityPaymentScreen2.appState.otherPayLabel();
                                    break;
                                } else {
                                    str = activityPaymentScreen2.appState.paycoLabel();
                                    break;
                                }
                            default:
                                str = activityPaymentScreen2.appState.otherPayLabel();
                                break;
                        }
                        // RECVAMT and PAYAMT both take the same OP_PAYAMT text.
                        map.put("PAYCD", string2);
                        map.put("PAYNM", str);
                        map.put("RECVAMT", string);
                        map.put("PAYAMT", string);
                        // Only the key's presence matters: an OLDORDER entry with any value marks
                        // the row "OLD".
                        if (contentValues.containsKey("OLDORDER")) {
                            map.put("OLDORDER", "OLD");
                        }
                        // BILL is the screen's current bill number, not a value taken from the
                        // stored payment.
                        map.put("BILL", activityPaymentScreen2.billNo);
                        map.put("APPRUSE", contentValues.get("OP_APPRUSE"));
                        map.put("CARDNO", contentValues.get("OP_CARDNO").toString());
                        map.put("CARDNM", contentValues.get("OP_CARDNM"));
                        map.put("APPRNO", contentValues.get("OP_APPRNO"));
                        map.put("APPRDT", contentValues.get("OP_APPRDT"));
                        map.put("APPRTM", contentValues.get("OP_APPRTM"));
                        map.put("REQAMT", contentValues.get("OP_REQAMT"));
                        map.put("APPRAMT", contentValues.get("OP_APPRAMT"));
                        map.put("JANAMT", contentValues.get("OP_JANAMT"));
                        map.put("MEIPNM", contentValues.get("OP_MEIPNM"));
                        map.put("ALLOTLMT", contentValues.get("OP_ALLOTLMT"));
                        map.put("PHONVOID", contentValues.get("OP_PHONVOID"));
                        map.put("APPMSG1", contentValues.get("OP_APPMSG1"));
                        map.put("APPMSG2", contentValues.get("OP_APPMSG2"));
                        map.put("APPMSG3", contentValues.get("OP_APPMSG3"));
                        // UNIQUE carries the stored payment's key through unchanged.
                        map.put("UNIQUE", contentValues.get("OP_UNIQUE"));
                        ArrayList arrayList3 = activityPaymentScreen2.prepayList;
                        arrayList3.size();
                        arrayList3.add(map);
                        androidx.recyclerview.widget.RecyclerView.Adapter recyclerAdapter = activityPaymentScreen2.prepayItemAdapter;
                        // Each row is announced at its new last index as it is appended, which
                        // keeps the adapter in step with prepayList; recalculateAmounts runs once,
                        // after the whole loop.
                        recyclerAdapter.notifyItemInserted(arrayList3.size() - 1);
                    }
                    activityPaymentScreen2.recalculateAmounts();
                }
                break;
            default:
                ActivityPaymentScreen activityPaymentScreen3 = this.screen;
                int i3 = ActivityPaymentScreen.DEFAULT_CODE;
                // Any mode other than 0 or 1 hands over to printReceiptIfNeeded, which decides
                // whether anything prints.
                activityPaymentScreen3.printReceiptIfNeeded();
                break;
        }
    }
}
