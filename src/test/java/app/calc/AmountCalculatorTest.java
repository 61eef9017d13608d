/*
 * Checks AmountCalculator's line amounts under Robolectric, using a preferences file that is
 * cleared before each test. The tests cover a taxed line, two lines that carry no VAT, and the
 * store rate replacing the item's rate.
 */
package app.calc;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.test.core.app.ApplicationProvider;

import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The line-amount rule the cart rests on: total = price x qty, VAT is inside the total. */
@RunWith(RobolectricTestRunner.class)
public class AmountCalculatorTest {

    private SharedPreferences prefs;

    @Before
    public void setUp() {
        prefs = ApplicationProvider.getApplicationContext().getSharedPreferences("calc", Context.MODE_PRIVATE);
        // Clearing every key stops STR_24 and MS_VATRATE, set by the store-rate test, from
        // changing the results of the other tests.
        prefs.edit().clear().commit();
    }

    @Test
    public void totalIsPriceTimesQuantityWithVatInside() {
        // totamt comes back as a Double and vatamt as a Long, so each assertion compares against
        // its own type.
        HashMap amounts = AmountCalculator.calculate(prefs, "4700", "2", "10", "1", "1");
        assertEquals(9400.0, (Double) amounts.get("totamt"), 0.0);
        // 9400 - 9400 / 1.1 = 854.5, rounded half up
        assertEquals(855L, amounts.get("vatamt"));
    }

    @Test
    public void taxFreeItemsAndDivisionThreeCarryNoVat() {
        assertEquals(0L, AmountCalculator.calculate(prefs, "1000", "3", "10", "1", "2").get("vatamt"));
        assertEquals(0L, AmountCalculator.calculate(prefs, "1000", "3", "10", "3", "1").get("vatamt"));
    }

    @Test
    public void storeRateReplacesItemRateWhenStr24IsN() {
        // With STR_24 set to N, the rate 5 from MS_VATRATE replaces the item's 10, so 2100 gives
        // 100 instead of the 191 that a rate of 10 would give.
        prefs.edit().putString("STR_24", "N").putString("MS_VATRATE", "5").commit();
        // 2100 - 2100 / 1.05 = 100
        assertEquals(100L, AmountCalculator.calculateVat("2100", "10", "1", "1", prefs).get("vatamt"));
    }
}
