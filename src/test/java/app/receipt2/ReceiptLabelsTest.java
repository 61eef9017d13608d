package app.receipt2;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ReceiptLabelsTest {
    @Test
    public void labelsFollowTheLanguageAndFallBackToKorean() {
        assertEquals("Coupon", new ReceiptLabels(0).couponLabel());
        assertEquals("クーポン", new ReceiptLabels(1).couponLabel());
        assertEquals("쿠폰", new ReceiptLabels(2).couponLabel());
        // an unknown language code prints Korean
        assertEquals("쿠폰", new ReceiptLabels(7).couponLabel());
        assertEquals(new ReceiptLabels(2).taxAmountLabel(), new ReceiptLabels(-1).taxAmountLabel());
    }
}
