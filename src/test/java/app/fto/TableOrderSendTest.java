package app.fto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tellevex.unionlite.application.UnionApp;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The main POS sends a table order from the order screen: it is saved and its kitchen ticket printed. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1280dp-h800dp-land")
public class TableOrderSendTest extends TableOrderFixture {
    @Test
    public void theMainPosSavesATableOrderAndPrintsItsKitchenTicket() {
        orderLatteAtT1(controller.get());
        String ticket = ticket();
        assertTrue(ticket, ticket.contains("Hall-T1") && occurrences(ticket, "Latte") == 1);
        assertEquals("1", value("SELECT COUNT(*) FROM TR_ORDERH WHERE OH_FIDX = 1 AND OH_TIDX = 1"));
        assertEquals("Latte", value("SELECT OD_ITEMNM FROM TR_ORDERD WHERE OD_TIDX = 1"));
        assertEquals("00001", value("SELECT NO_INDEX FROM NO_SEQ WHERE NO_GROUP = 'ORDERPRT'"));
        // the ticket's rows are marked printed, and the table is free again
        assertEquals("Y", value("SELECT LO_PRINTYN FROM LOG_ORDERPRT WHERE LO_ITEMCD = 'A1'"));
        assertEquals("N", value("SELECT TB_INGYN FROM MST_TABLE WHERE TB_TIDX = 1"));
    }

    @Test
    public void theKitchenTicketPrintsTwiceWhenTheStoreSaysSo() {
        UnionApp.instance.getPrefs().edit().putString("orderTwoYN", "Y").commit();
        orderLatteAtT1(controller.get());
        assertEquals(2, occurrences(ticket(), "Latte"));
    }
}
