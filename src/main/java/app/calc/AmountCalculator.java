package app.calc;

import android.content.SharedPreferences;

import java.util.HashMap;

/**
 * Line amounts of a sale: the total is the VAT-inclusive price times the quantity, and the VAT is
 * the part of an amount above its supply value. Tax-free items (MM_TAXDIV "2") and VAT division
 * "3" carry no VAT. With pref STR_24 "N" the store rate MS_VATRATE (default "10") replaces the
 * item's rate, as in OrderBuilder.
 */
public final class AmountCalculator {

    private AmountCalculator() {
    }

    /** {"totamt": cost x qty, "vatamt": the VAT inside it}. */
    public static HashMap calculate(SharedPreferences prefs, String cost, String qty, String vatRate, String trgYn, String taxDiv) {
        double total = Double.parseDouble(cost) * Double.parseDouble(qty);
        HashMap result = calculateVat(String.valueOf(total), vatRate, trgYn, taxDiv, prefs);
        result.put("totamt", total);
        return result;
    }

    /** calculateVat under the name the order screen's set-item discounts call. */
    public static HashMap splitVat(String amount, String vatRate, String trgYn, String taxDiv, SharedPreferences prefs) {
        return calculateVat(amount, vatRate, trgYn, taxDiv, prefs);
    }

    /** {"vatamt": the VAT inside amount, rounded half up}. */
    public static HashMap calculateVat(String amount, String vatRate, String trgYn, String taxDiv, SharedPreferences prefs) {
        double value = Double.parseDouble(amount);
        String rate = "N".equals(prefs.getString("STR_24", "Y")) ? prefs.getString("MS_VATRATE", "10") : vatRate;
        long vat = 0;
        if (!"2".equals(taxDiv) && !"3".equals(trgYn)) {
            vat = Math.round(value - value / (1 + Double.parseDouble(rate) / 100));
        }
        HashMap result = new HashMap();
        result.put("vatamt", vat);
        return result;
    }

    /** calculate's amounts as PosDataSync reads them: {"totamt", "vatamt"} both Double. */
    public static HashMap calculateAmounts(SharedPreferences prefs, String cost, String qty, String vatRate, String trgYn, String taxDiv) {
        HashMap result = calculate(prefs, cost, qty, vatRate, trgYn, taxDiv);
        result.put("vatamt", ((Number) result.get("vatamt")).doubleValue());
        return result;
    }
}
