/*
 * Exercises the customer screen, its register, edit and point fragments, the address popup, the
 * timeout and customer alerts and the payment screen's customer search. Two local HTTP servers,
 * one for the back office and one for addresses, are started once for the class. Every test seeds
 * two customers into a fresh database singleton and reseeds the static preferences and stores the
 * app reads. It then drives the UI by clicks and text, lets HTTP replies and main-looper work run
 * through settle or idle, and checks screen fields, SQL counts or the server's stored records.
 * Activities started for a result are built from the recorded intent, and their result is handed
 * back by hand.
 */
package com.tellevex.unionlite.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.os.Looper;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.test.core.app.ApplicationProvider;

import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;
import com.tellevex.unionlite.activity.common.ActivityCustomerAlert;
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert;
import com.tellevex.unionlite.application.UnionApp;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import address.AddressStandIn;
import app.binding.CashReceiptBinding;
import app.customer.CustomerRegisterFragment;
import app.customer.CustomerSearchFragment;
import app.customer.DatePickerDialogFragment;
import app.customer.PointAdjustFragment;
import app.download.PointCalculator;
import app.download.PointConfig;
import app.download.SalesDataUtils;
import app.order2.PosDatabaseHelper;
import app.order2.PosOrderStore;
import app.packet.ReplyFrame;
import app.query.QueryBuilder;
import app.sync.PosSync;
import server.BackOfficeServer;

/** The customer screen from Home's menu: list and search, register, edit, points and history. */
@RunWith(RobolectricTestRunner.class)
public class ActivityCustomerTest {
    /**
     * Shared by every test of the class, started before the first test and stopped after the last.
     */
    static BackOfficeServer server;
    static AddressStandIn addresses;
    SQLiteDatabase db;

    @BeforeClass
    public static void startStandIns() throws Exception {
        server = BackOfficeServer.start(0);
        addresses = AddressStandIn.start(0);
        System.setProperty("unionlite.serverUrl", server.url());
        // The address server's URL goes into its own property next to the back-office one.
        System.setProperty("unionlite.addressUrl", addresses.url());
    }

    @After
    public void closeDatabase() {
        // Closing and nulling the singleton lets the next test's seed start from a new helper.
        PosDatabaseHelper.instance.close();
        PosDatabaseHelper.instance = null;
    }

    @AfterClass
    public static void stopStandIns() {
        server.stop();
        addresses.stop();
    }

    @Before
    public void seed() {
        UnionApp app = ApplicationProvider.getApplicationContext();
        // The database helper is one per process: an earlier test's file is left behind for a fresh one.
        if (PosDatabaseHelper.instance != null) {
            PosDatabaseHelper.instance.close();
            PosDatabaseHelper.instance = null;
        }
        PosDatabaseHelper helper = PosDatabaseHelper.getInstance(app);
        // The app keeps its settings and local store in static fields, taken from the Application once
        // a process (one Application on a device). Robolectric makes a new Application for every test,
        // so those fields still hold an earlier test's: they get this test's settings and database.
        for (SharedPreferences prefs : new SharedPreferences[] {app.getPrefs(), QueryBuilder.preferences,
                SalesDataUtils.preferences, PointConfig.prefs, PointCalculator.prefs, PosSync.prefs}) {
            // The other preference objects are cleared before the shared keys go in, so no earlier
            // test's values survive; the app's own preferences are only overwritten.
            SharedPreferences.Editor edit = prefs == app.getPrefs() ? prefs.edit() : prefs.edit().clear();
            edit.putString("brand", "99999999").putString("store", "S000000000001").putString("storeCode", "S000000000001")
                    .putString("pos", "100").putString("opendate", "20240105").putString("userid", "SYS").commit();
        }
        // Each static store is pointed at this test's helper, so reads and writes through them
        // reach the seeded database.
        for (PosOrderStore store : new PosOrderStore[] {app.getCache(), PointConfig.database, PointCalculator.database}) {
            store.dbHelper = helper;
        }
        db = PosDatabaseHelper.getInstance(app).getWritableDatabase();
        // Emptied each time because the tests count rows in these tables.
        db.delete("MST_CUSTOMER", null, null);
        db.delete("LOG_POINT", null, null);
        db.delete("TR_SALED", null, null);
        // The first customer has a 1500 point balance and a number ending in 5678; the second has
        // no points.
        customer("00001", "김철수", "01012345678", 1500);
        customer("00002", "이영희", "01098765432", 0);
    }

    void customer(String code, String name, String phone, double points) {
        ContentValues v = new ContentValues();
        v.put("MC_BRAND", "99999999"); v.put("MC_STORE", "S000000000001"); v.put("MC_CODE", code); v.put("MC_NAME", name);
        // The same number fills both phone columns.
        v.put("MC_DIV", "0"); v.put("MC_PHON", phone); v.put("MC_HAND", phone); v.put("MC_BAL_P", points);
        // Balance and saved points both start at the given points, with none used.
        v.put("MC_USE_P", 0.0); v.put("MC_SAVE_P", points); v.put("MC_VISITCNT", 1); v.put("MC_USEYN", "Y"); v.put("MC_DOC", "");
        db.insertOrThrow("MST_CUSTOMER", null, v);
    }

    /** Lets the HTTP threads answer and the main looper run what they post. */
    static void settle(java.util.function.BooleanSupplier done) throws InterruptedException {
        // At most 100 rounds of 50 ms, about five seconds; on timeout it returns silently and the
        // next assertion reports the failure.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    ActivityCustomer open() {
        ActivityCustomer screen = Robolectric.buildActivity(ActivityCustomer.class).setup().get();
        // Runs what setup posted to the main looper before the screen is inspected.
        shadowOf(Looper.getMainLooper()).idle();
        return screen;
    }

    void search(ActivityCustomer screen, String text) {
        screen.getBinding().searchEdit.setText(text);
        // btnEditMode is the control that runs the search over the typed text.
        screen.getBinding().btnEditMode.performClick();
    }

    long count(String sql, String... args) {
        return DatabaseUtils.longForQuery(db, sql, args);
    }

    @Test
    public void listsCustomersAndFindsThemByLastFourDigitsOrFullNumber() {
        ActivityCustomer screen = open();
        // Both seeded customers are listed before any search.
        assertEquals(2, screen.customerList.size());
        // The last four digits of the first customer's number match only that customer, who is
        // also selected.
        search(screen, "5678");
        assertEquals(1, screen.customerList.size());
        assertEquals("00001", screen.selectedValues.getAsString("MC_CODE"));
        // A full number selects the second customer and fills the detail fragment with that name.
        search(screen, "01098765432");
        assertEquals("00002", screen.selectedValues.getAsString("MC_CODE"));
        assertEquals("이영희", screen.getDetailFragment().nameText.getText().toString());
        // Neither seeded number holds these digits, so the list empties.
        search(screen, "0000");
        assertTrue(screen.customerList.isEmpty());
    }

    /** A full number that holds 010 again after its prefix finds its own customer, not another. */
    @Test
    public void aFullNumberWithAnother010FindsItsOwnCustomer() {
        customer("00003", "박민수", "01010102345", 0);
        ActivityCustomer screen = open();
        search(screen, "01010102345");
        // Exactly one row, so neither seeded customer matches on the repeated 010.
        assertEquals(1, screen.customerList.size());
        assertEquals("00003", screen.selectedValues.getAsString("MC_CODE"));
    }

    /** An empty search asks for a word on the timeout alert, and the back button closes the alert. */
    @Test
    public void anEmptySearchAsksForAWordAndBackClosesTheAlert() {
        ActivityCustomer screen = open();
        search(screen, "");
        // The empty search starts the timeout alert instead of filtering.
        Intent asked = shadowOf(screen).getNextStartedActivity();
        assertEquals(ActivityTimeoutAlert.class.getName(), asked.getComponent().getClassName());
        assertEquals("검색어를 입력해주세요.", asked.getStringExtra("msg"));
        // the device is online (no network notice over the alert), and its countdown moves only with the clock
        android.net.ConnectivityManager cm = ApplicationProvider.getApplicationContext().getSystemService(android.net.ConnectivityManager.class);
        android.net.NetworkCapabilities online = org.robolectric.shadows.ShadowNetworkCapabilities.newInstance();
        shadowOf(online).addCapability(android.net.NetworkCapabilities.NET_CAPABILITY_INTERNET);
        shadowOf(cm).setNetworkCapabilities(cm.getActiveNetwork(), online);
        org.robolectric.shadows.ShadowChoreographer.setPaused(true);
        ActivityTimeoutAlert alert = Robolectric.buildActivity(ActivityTimeoutAlert.class, asked).setup().get();
        // After 300 ms of clock time the alert must still be open, so it did not finish by itself
        // this soon.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        assertFalse(alert.isFinishing());
        alert.getOnBackPressedDispatcher().onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(300));
        org.robolectric.shadows.ShadowChoreographer.setPaused(false);
        assertTrue(alert.isFinishing());
        // Its result carries end set to true for the screen that started it.
        assertTrue(shadowOf(alert).getResultIntent().getBooleanExtra("end", false));
    }

    @Test
    public void registersACustomerWithAnAddressLocallyAndOnTheServer() throws Exception {
        ActivityCustomer screen = open();
        // btnSearch opens the register form here, reached through getAddFragment.
        screen.getBinding().btnSearch.performClick();
        CustomerRegisterFragment form = screen.getAddFragment();
        ReplyFrame b = form.binding;
        // headerField holds the phone entry, which opens when the serial field is tapped.
        CashReceiptBinding phone = (CashReceiptBinding) b.headerField;
        ((View) b.serialField).performClick();
        phone.phoneInput.setText("11112222");
        phone.confirmButton.performClick();
        // Eight digits become 010 plus dashes: 11112222 gives 010-1111-2222.
        assertEquals("010-1111-2222", ((TextView) b.serialField).getText().toString());
        ((EditText) b.flagField).setText("박민수");
        // the birth date from the picker, whose confirm shows its word
        ((View) b.taxField).performClick();
        // Lets the picker dialog's fragment transaction run, so it can be found by its tag.
        shadowOf(Looper.getMainLooper()).idle();
        TextView confirm = ((DatePickerDialogFragment) form.getParentFragmentManager().findFragmentByTag("customer_spinner")).binding.actionButton;
        assertEquals("확인", confirm.getText().toString());
        confirm.performClick();

        ((View) b.authField).performClick();
        // The address popup is started for a result, so its intent is taken from the shadow and
        // the popup is built by hand.
        ShadowActivity.IntentForResult asked = shadowOf(screen).getNextStartedActivityForResult();
        ActivityAddrSearchAlert popup = Robolectric.buildActivity(ActivityAddrSearchAlert.class, asked.intent).setup().get();
        popup.getBinding().searchField.setText("테헤란로");
        // The keyboard search action starts the query against the address server.
        popup.getBinding().searchField.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
        // Waits for the address reply to fill items.
        settle(() -> !popup.items.isEmpty());
        assertEquals("06236", popup.items.get(0).getAsString("MM_ZIP"));
        popup.getBinding().resultList.findViewHolderForAdapterPosition(0).itemView.performClick();
        ShadowActivity popupShadow = shadowOf(popup);
        // The popup's result code and intent are fed back as if it had closed normally, which
        // fills the address field.
        shadowOf(screen).receiveResult(asked.intent, popupShadow.getResultCode(), popupShadow.getResultIntent());
        assertEquals("서울 강남구 테헤란로 152", ((TextView) b.installField).getText().toString());

        ((View) b.trailerField).performClick();
        // Saving through trailerField is followed by waiting for the third customer row.
        settle(() -> count("SELECT COUNT(*) FROM MST_CUSTOMER") == 3);
        // The phone is stored as bare digits, without the dashes shown on the form.
        assertEquals(1, count("SELECT COUNT(*) FROM MST_CUSTOMER WHERE MC_HAND = '01011112222' AND MC_NAME = '박민수' AND MC_ADD1 = '서울 강남구 테헤란로 152'"));
        assertEquals(3, screen.customerList.size());
        boolean sent = false;
        for (JsonElement c : server.store.records("S000000000001", "CustData")) {
            JsonObject o = c.getAsJsonObject();
            // |= keeps sent true once any CustData record has both this phone and this name.
            sent |= o.get("HandPhone").getAsString().equals("01011112222") && o.get("CustName").getAsString().equals("박민수");
        }
        assertTrue(sent);
    }

    /** The birth date picker is recreated with the screen (a rotation), and its confirm still fills the form's date. */
    @Test
    public void theBirthDatePickerOutlivesARotationAndStillFillsTheForm() {
        org.robolectric.android.controller.ActivityController<ActivityCustomer> controller = Robolectric.buildActivity(ActivityCustomer.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        controller.get().getBinding().btnSearch.performClick();
        ((View) controller.get().getAddFragment().binding.taxField).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // recreate destroys the activity and builds a new one, as a rotation does, and the
        // fragment manager restores the picker.
        controller.recreate();
        shadowOf(Looper.getMainLooper()).idle();
        // The picker is looked up in the new activity's fragment manager, under the tag it had
        // before.
        androidx.fragment.app.FragmentManager fragments = controller.get().getSupportFragmentManager();
        ((DatePickerDialogFragment) fragments.findFragmentByTag("customer_spinner")).binding.actionButton.performClick();
        CustomerRegisterFragment form = (CustomerRegisterFragment) fragments.findFragmentByTag("customer_add");
        // The date lands in the register form that belongs to the recreated activity.
        assertEquals("1990년 1월 1일", ((TextView) form.binding.taxField).getText().toString());
    }

    @Test
    public void aPhoneThatIsNotValidOrAlreadyRegisteredIsRefused() {
        ActivityCustomer screen = open();
        screen.getBinding().btnSearch.performClick();
        ReplyFrame b = screen.getAddFragment().binding;
        CashReceiptBinding phone = (CashReceiptBinding) b.headerField;
        // Three attempts follow: four digits, a 020 prefix, then 010 with the first customer's
        // number, which is already registered.
        phone.phoneInput.setText("1234");
        phone.confirmButton.performClick();
        phone.phoneInput.setText("12345678");
        phone.prefixText.setText("020");
        phone.confirmButton.performClick();
        phone.prefixText.setText("010");
        phone.phoneInput.setText("12345678");
        phone.confirmButton.performClick();
        // None of them reached the phone field.
        assertEquals("", ((TextView) b.serialField).getText().toString());
    }

    @Test
    public void editsTheSelectedCustomer() throws Exception {
        ActivityCustomer screen = open();
        search(screen, "5678");
        // btnAdjust opens the edit form for the selected customer, prefilled with its values.
        screen.getBinding().btnAdjust.performClick();
        ReplyFrame b = screen.getEditFragment().binding;
        assertEquals("김철수", ((EditText) b.flagField).getText().toString());
        ((EditText) b.flagField).setText("김철수2");
        ((Spinner) b.codeField).setSelection(2);
        ((View) b.trailerField).performClick();
        settle(() -> count("SELECT COUNT(*) FROM MST_CUSTOMER WHERE MC_NAME = '김철수2'") == 1);
        // Spinner position 2 is saved as MC_DIV 2, and the customer code is unchanged.
        assertEquals(1, count("SELECT COUNT(*) FROM MST_CUSTOMER WHERE MC_CODE = '00001' AND MC_NAME = '김철수2' AND MC_DIV = '2'"));
    }

    @Test
    public void addsAndUsesPointsWithAPointLog() throws Exception {
        ActivityCustomer screen = open();
        search(screen, "5678");
        // btnDetail opens the point fragment, which shows the balance with a thousands separator
        // and P.
        screen.getBinding().btnDetail.performClick();
        PointAdjustFragment adjust = screen.getAdjustFragment();
        assertEquals("1,500P", adjust.binding.pointText.getText().toString());
        adjust.binding.amountInput.setText("500");
        adjust.binding.reasonSpinner.setSelection(1);
        adjust.binding.addButton.performClick();
        settle(() -> count("SELECT COUNT(*) FROM LOG_POINT") == 1);
        // 1500 plus 500 gives a balance of 2000.
        assertEquals(1, count("SELECT COUNT(*) FROM MST_CUSTOMER WHERE MC_CODE = '00001' AND MC_BAL_P = 2000"));

        search(screen, "5678");
        screen.getBinding().btnDetail.performClick();
        // minusButton switches the fragment to taking points away.
        adjust.binding.minusButton.performClick();
        adjust.binding.amountInput.setText("3000");
        adjust.binding.reasonSpinner.setSelection(1);
        adjust.binding.addButton.performClick();
        // 3000 is more than the 2000 balance, so nothing is logged and the count stays 1.
        assertEquals(1, count("SELECT COUNT(*) FROM LOG_POINT"));
        adjust.binding.amountInput.setText("700");
        adjust.binding.addButton.performClick();
        settle(() -> count("SELECT COUNT(*) FROM LOG_POINT") == 2);
        // 2000 minus 700 leaves 1300.
        assertEquals(1, count("SELECT COUNT(*) FROM MST_CUSTOMER WHERE MC_CODE = '00001' AND MC_BAL_P = 1300"));
        // The use is logged with LC_TRANDIV 3 and the amount as the text of a double, 700.0.
        assertEquals(1, count("SELECT COUNT(*) FROM LOG_POINT WHERE LC_CUSTNO = '00001' AND LC_TRANDIV = '3' AND LC_APPRAMT = '700.0'"));
    }

    @Test
    public void showsTheCustomersSaleAndPointHistory() throws Exception {
        ContentValues line = new ContentValues();
        line.put("TD_BRAND", "99999999"); line.put("TD_STORE", "S000000000001"); line.put("TD_DATE", "20240105");
        line.put("TD_POS", "100"); line.put("TD_SHIFT", "01"); line.put("TD_BILL", "00001"); line.put("TD_SEQN", 1);
        line.put("TD_TIMES", "120000"); line.put("TD_SALEDIV", "1"); line.put("TD_CUSTNO", "00001");
        line.put("TD_ITEMNM", "Americano"); line.put("TD_SALEAMT", 4500.0);
        // One sale line for the first customer, read later on the sale tab.
        db.insertOrThrow("TR_SALED", null, line);
        ActivityCustomer screen = open();
        search(screen, "5678");
        screen.getBinding().btnDetail.performClick();
        PointAdjustFragment adjust = screen.getAdjustFragment();
        adjust.binding.amountInput.setText("500");
        adjust.binding.reasonSpinner.setSelection(1);
        adjust.binding.addButton.performClick();
        // Two additions, 500 and then 300, give the two point rows listed below.
        settle(() -> count("SELECT COUNT(*) FROM LOG_POINT") == 1);
        search(screen, "5678");
        screen.getBinding().btnDetail.performClick();
        adjust.binding.amountInput.setText("300");
        adjust.binding.reasonSpinner.setSelection(1);
        adjust.binding.addButton.performClick();
        settle(() -> count("SELECT COUNT(*) FROM LOG_POINT") == 2);
        search(screen, "5678");
        screen.getDetailFragment().pointTab.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // both point rows are listed, each in a row of its own height
        assertEquals(2, screen.getDetailFragment().historyRows.size());
        // Two children means both rows were laid out, not only listed.
        assertEquals(2, screen.getDetailFragment().historyList.getChildCount());
        assertFalse(screen.getDetailFragment().emptyText.getVisibility() == View.VISIBLE);
        screen.getDetailFragment().saleTab.performClick();
        assertEquals(1, screen.getDetailFragment().historyRows.size());
        // The sale line's TD_ITEMNM appears in the history row as CS_ITEMNM.
        assertEquals("Americano", ((ContentValues) screen.getDetailFragment().historyRows.get(0)).getAsString("CS_ITEMNM"));
    }

    /** The payment screen's customer search: 4 digits find a customer to take in; an 8-digit number with no match offers registration. */
    @Test
    public void thePaymentScreenPicksACustomerAndOffersRegistrationForANewNumber() {
        // The extras carry an empty item list and zero amounts, enough to open the screen.
        Intent intent = new Intent(ApplicationProvider.getApplicationContext(), ActivityPaymentScreen.class)
                .putExtra("selectitemList", new ArrayList()).putExtra("sum4", 0.0).putExtra("vatamt", 0.0)
                .putExtra("taxfreeamt", 0.0).putExtra("togoEat", "1").putExtra("saleType", 0).putExtra("tablecode", "");
        ActivityPaymentScreen pay = Robolectric.buildActivity(ActivityPaymentScreen.class, intent).setup().get();
        pay.getBinding().customerButton.performClick();
        CustomerSearchFragment search = pay.getCustomerSearchFragment();
        ((EditText) search.binding.editPhone).setText("5678");
        // resultTelText runs the search over the phone field.
        search.binding.resultTelText.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, search.memberList.size());
        // a number with no match then leaves no row of that search to tap; the customer is searched again
        for (String digits : new String[]{"4444", "5678"}) {
            ((EditText) search.binding.editPhone).setText(digits);
            search.binding.resultTelText.performClick();
            shadowOf(Looper.getMainLooper()).idle();
            // 4444 matches no one and leaves no row; 5678 brings the first customer's row back.
            assertEquals(digits.equals("5678") ? 1 : 0, search.binding.resultRecyclerView.getChildCount());
        }
        // Takes the no-match alert from the 4444 search off the queue, so the next call finds the
        // registration alert.
        shadowOf(pay).getNextStartedActivityForResult(); // the no-match alert
        search.binding.resultRecyclerView.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Tapping the row stores the customer in customerInfo and shows the name.
        assertEquals("00001", pay.customerInfo.get("MC_CODE"));
        assertEquals("김철수", pay.getBinding().customerNameText.getText().toString());

        pay.getBinding().customerButton.performClick();
        ((EditText) search.binding.editPhone).setText("33334444");
        // Eight digits with no match start ActivityCustomerAlert instead of showing an empty list.
        search.binding.resultTelText.performClick();
        ShadowActivity.IntentForResult asked = shadowOf(pay).getNextStartedActivityForResult();
        assertEquals(ActivityCustomerAlert.class.getName(), asked.intent.getComponent().getClassName());
        ActivityCustomerAlert alert = Robolectric.buildActivity(ActivityCustomerAlert.class, asked.intent).setup().get();
        alert.getBinding().valueView.performClick();
        // The alert's result is passed back by hand, which makes the payment screen show the
        // new-customer form.
        shadowOf(pay).receiveResult(asked.intent, shadowOf(alert).getResultCode(), shadowOf(alert).getResultIntent());
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(pay.getNewCustomerFragment().isVisible());
        // The number is prefilled with the 010 prefix and dashes.
        assertEquals("010-3333-4444", ((TextView) pay.getNewCustomerFragment().binding.serialField).getText().toString());
    }
}
