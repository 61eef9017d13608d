package app.packet;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertThrows;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;

import terminal.KisAgentStandIn;
import terminal.KsnetCatStandIn;

/** Card requests built by app.packet go to a terminal stand-in and its reply is read back by app.packet. */
@RunWith(RobolectricTestRunner.class)
public class TerminalFrameTest {
    private static final Charset EUC_KR = Charset.forName("EUC-KR");

    private static FixedRecord ksnet(byte[] telegram) {
        Intent request = new Intent("android.intent.action.MAIN");
        request.setClassName("com.ksnet.kscat_a", "com.ksnet.kscat_a.PaymentIntentActivity");
        request.putExtra("Telegram", telegram);
        FixedRecord record = new FixedRecord();
        record.parse(KsnetCatStandIn.answer(request).getResultData().getByteArrayExtra("recvByte"));
        return record;
    }

    private static String text(byte[] field) {
        return new String(field, EUC_KR).trim();
    }

    @Test
    public void ksnetCardApprovalThenCancelOnce() {
        FixedRecord approval = ksnet(PacketBuilder.buildCardPacket(0xC0, "0200", "15000", "0", "1234567890", "", null, null));
        assertEquals("O", text(approval.segment40));
        assertEquals("1234567890", text(approval.segment14));
        assertEquals("000000015000", "000" + text(approval.segment195));
        String approvalNo = text(approval.segment94);
        assertEquals(8, approvalNo.length());

        FixedRecord cancel = ksnet(PacketBuilder.buildCardPacket(0, "0420", "15000", "0", "1234567890", "", approvalNo, "250101"));
        assertEquals("O", text(cancel.segment40));
        FixedRecord again = ksnet(PacketBuilder.buildCardPacket(0, "0420", "15000", "0", "1234567890", "", approvalNo, "250101"));
        assertEquals("X", text(again.segment40));
    }

    @Test
    public void ksnetFrameLengthCountsTheBodyAndVatIsTheRestOfTotalOver11() {
        byte[] frame = PacketBuilder.buildCardPacket(0xC0, "0200", "1000", "0", "1234567890", "", null, null);
        assertEquals(frame.length - 4, Integer.parseInt(new String(frame, 0, 4, EUC_KR)));
        assertEquals(0x02, frame[4]);
        assertEquals("0200", new String(frame, 9, 4, EUC_KR));
        int fs = new String(frame, EUC_KR).indexOf((char) 0x1C);
        assertEquals("000000001000", new String(frame, fs + 3, 12, EUC_KR));
        assertEquals("000000000091", new String(frame, fs + 27, 12, EUC_KR));
        assertEquals("000000000909", new String(frame, fs + 39, 12, EUC_KR));
    }

    @Test
    public void numericFrameRefusesVatOverTotalAndPadsToWidth() {
        assertThrows(IllegalArgumentException.class,
                () -> PacketBuilder.buildNumericPacket("0200", "1234567890", 1000, 2000, "", "", "", false));
        ByteBuffer buffer = ByteBuffer.allocate(12);
        assertThrows(IllegalArgumentException.class, () -> PacketBuilder.putPadded(buffer, "1234567890123", 12));
        assertThrows(IllegalArgumentException.class, () -> PacketBuilder.putAmount(buffer, -1));
    }

    @Test
    public void kisApprovalIsReadBackAndSecondCancelIsAlreadyCancelled() {
        KisVanSpec spec = new KisVanSpec();
        spec.tranCode = "D1";
        spec.installment = "03";
        spec.totalAmount = "60000";
        spec.vatAmount = "5455";
        Intent request = new Intent(KisAgentStandIn.ACTION);
        spec.applyTo(request);
        KisVanSpec reply = new KisVanSpec();
        reply.load(KisAgentStandIn.answer(request).getResultData());
        assertEquals("0000", reply.replyCode);
        assertEquals("60000", reply.tranAmount);
        assertEquals("03", reply.installment);
        assertNotEquals("", reply.approvalNo);

        spec.reset();
        spec.tranCode = "D2";
        spec.totalAmount = "60000";
        spec.orgApprovalNo = reply.approvalNo;
        Intent cancel = new Intent(KisAgentStandIn.ACTION);
        spec.applyTo(cancel);
        reply.load(KisAgentStandIn.answer(cancel).getResultData());
        assertEquals("0000", reply.replyCode);
        reply.load(KisAgentStandIn.answer(cancel).getResultData());
        assertEquals("7573", reply.replyCode);
    }
}
