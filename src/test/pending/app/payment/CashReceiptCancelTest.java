package app.payment;

/*
 * PENDING (not compiled): the cancel of a sale's cash receipt on the return's payment-log panel
 * (ReturnReceiptFragment, shown by SalesReceiptFragment.showPaymentList for the sale, as FilterAction 5 does after
 * the return button's confirm). A tap on a P01 row calls ReturnReceiptFragment.cancelSelectedCashReceipt ->
 * saveNoAuthLog, which opens the receipt panel (ReceiptService, tranType 2) for the KIS H2 cancel; saveReturnLog
 * then writes the LOG_CASH cancel row. Where it stops: after showPaymentList(unique, 0) the panel's list_items shows
 * no row ("no item 0 shown in list_items") although the LOG_CASH row of the sale (LC_USEYN Y, LC_SALEDIV 1) is there
 * (the unique is TH_BRAND||TH_STORE||TH_DATE||TH_POS||TH_SHIFT||TH_BILL; the receipt log's LC_DATE is today's date,
 * so pref opendate must be today). To be added to CashReceiptTest (it uses payCashWithReceipt there) once it runs.
 */
public class CashReceiptCancelTest {
    /** The return's payment-log panel (ReturnReceiptFragment): a tap on the cash receipt cancels it on the receipt panel (KIS H2). */
    @Test
    public void aReturnCancelsTheSalesCashReceipt() {
        Host host = payCashWithReceipt();
        host.step("tap completeButton");
        host.step("wait 1000");
        String approvalNo = store.selectRow(" SELECT * FROM LOG_CASH ", null).getAsString("LC_APPRNO");
        String unique = store.selectRow(" SELECT (TH_BRAND || TH_STORE || TH_DATE || TH_POS || TH_SHIFT || TH_BILL) AS U FROM TR_SALEH ", null).getAsString("U");

        // payment history from Home's menu; its return of an approved sale shows the sale's payment logs
        ActivityMainT main = (ActivityMainT) host.open(new Intent(ApplicationProvider.getApplicationContext(), ActivityMainT.class));
        host.step("wait 1000");
        host.step("tap home_receipts_button");
        host.step("wait 800");
        SalesReceiptFragment history = (SalesReceiptFragment) main.getSupportFragmentManager().getFragments().stream()
                .flatMap(f -> java.util.stream.Stream.concat(java.util.stream.Stream.of(f), f.getChildFragmentManager().getFragments().stream()))
                .filter(f -> f instanceof SalesReceiptFragment).findFirst().get();
        history.showPaymentList(unique, 0);
        host.step("wait 300");
        host.step("pick list_items 0");
        host.step("wait 300");
        host.print();
        for (char digit : "01012345678".toCharArray()) host.step("tap receiptKey" + digit);
        host.step("tap issueButton");
        host.step("tap issueConfirmButton");
        host.step("wait 1000");
        host.print();

        java.util.List<ContentValues> logs = store.selectRows(" SELECT * FROM LOG_CASH ORDER BY LC_INDT ", null);
        System.out.println(logs);
        assertEquals(2, logs.size());
        ContentValues cancel = logs.get(1);
        assertEquals("2", cancel.getAsString("LC_SALEDIV"));
        assertEquals(approvalNo, cancel.getAsString("LC_APPRNO"));
    }
}
