package app.zenlelin;

import static org.junit.Assert.assertEquals;

import java.nio.charset.Charset;

import org.junit.Test;

public class FixedByteWidthTextTest {
    private static final Charset CP949 = Charset.forName("CP949");
    private final FixedByteWidthText text = new FixedByteWidthText("CP949");

    private static int width(String s) {
        return s.getBytes(CP949).length;
    }

    @Test
    public void koreanCharactersTakeTwoColumns() {
        String padded = text.padEnd("김치찌개", 14);
        assertEquals("김치찌개      ", padded);
        assertEquals(14, width(padded));
        assertEquals(12, width(text.padStart("8,000", 12)));
        assertEquals("   된장", text.padStart("된장", 7));
        // centred in 42 columns, the odd column on the right
        String centred = text.fitToByteLength("영수증", 42);
        assertEquals(42, width(centred));
        assertEquals(18, centred.indexOf('영'));
    }

    @Test
    public void longTextIsCutToTheWidthWithDots() {
        // a cut between two Korean characters keeps three dots
        assertEquals("김치찌...", text.padEnd("김치찌개백반", 9));
        // a cut inside a Korean character drops it and keeps two dots
        assertEquals("김치찌..", text.padEnd("김치찌개백반", 8));
        assertEquals("ABCDE", text.padEnd("ABCDE", 5));
    }
}
