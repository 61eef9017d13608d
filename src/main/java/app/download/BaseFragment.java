/*
 * Converts payment response lists, an earlier sale row, manual sale fields and cart items into
 * ContentValues rows keyed by LC_ and LO_ column names, and leaves storing them to callers. The
 * three response builders each read a positional String list in a different order, trim each
 * entry, and add store context from the SharedPreferences they are passed. The cancel and
 * manual-sale builders fill the same LC_ columns from a prior row or from plain arguments. Order
 * rows flow from thin public wrappers, directly or through the two default-filling methods, into
 * buildOrderItems, which calls buildOrderLineValues for each ordered item and each set item;
 * buildOrderLines sits in front of it when pos, fidx and tidx come from preferences. The static
 * prefs and stateLabels fields are read from the application instance when the class is
 * initialised; the cancel, manual-sale and order paths read prefs, and only the order path reads
 * stateLabels.
 */
package app.download;

import kotlin.collections.CollectionsKt;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.query.JsonValues;
import app.rollout.JsonParser;
import app.util.AppUtils;

import app.card.CardHelper;
import app.download.SalesDataUtils;
import app.order2.SqlUtils;
import app.log.DebugLog;
import app.text.StringFormatter;
import com.tellevex.unionlite.application.UnionApp;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * Holds only static builders and the two shared fields below. The response builders read store
 * context from the SharedPreferences argument; the other builders use the shared prefs field.
 */
public final class BaseFragment {
    /**
     * Read once from the application instance at class initialisation. buildCancelValues,
     * buildManualSaleValues (user ids only) and the order-line builders take their store context
     * from it.
     */
    public static final SharedPreferences prefs = UnionApp.getInstance().getPrefs();
    /**
     * Also fixed at class initialisation. buildOrderLineValues is its only reader and takes every
     * LO_STATENM and LO_TYPENM label from it.
     */
    public static final JsonParser stateLabels = UnionApp.getInstance().getClang();

    /**
     * Maps one approval response, a positional list of Strings, onto LC_ columns. Entries 0 to 18
     * are read with get and cast, so a shorter list throws IndexOutOfBoundsException and a
     * non-String entry throws ClassCastException. Entries 12 and 13 are not read.
     */
    public static ContentValues buildCardApprovalValues(SharedPreferences sharedPreferences, ArrayList resList, String unique, String bill, String saleDiv) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "pref");
        Intrinsics.checkNotNullParameter(unique, "unique");
        Intrinsics.checkNotNullParameter(bill, "bill");
        ContentValues values = new ContentValues();
        values.put("LC_UNIQUE", unique);
        values.put("LC_BRAND", AppUtils.getBrand(sharedPreferences));
        values.put("LC_STORE", AppUtils.getStore(sharedPreferences));
        values.put("LC_DATE", AppUtils.getOpenDate(sharedPreferences));
        values.put("LC_POS", AppUtils.getPos(sharedPreferences));
        values.put("LC_SHIFT", AppUtils.getShift(sharedPreferences));
        values.put("LC_BILL", bill);
        // Entry 2 feeds both the date column and the time column, each through its own
        // SalesDataUtils extractor.
        values.put("LC_APPRDT", SalesDataUtils.extractDatePart(StringsKt.trim((String) resList.get(2)).toString()));
        values.put("LC_APPRTM", SalesDataUtils.extractTimePart(StringsKt.trim((String) resList.get(2)).toString()));
        values.put("LC_SALEDIV", saleDiv);
        values.put("LC_CARDNO", StringsKt.trim((String) resList.get(7)).toString());
        // LC_VALID and LC_SIGN are always written empty here; only LC_SIGNYN depends on the
        // response.
        values.put("LC_VALID", "");
        values.put("LC_ALLOT", StringsKt.trim((String) resList.get(11)).toString());
        values.put("LC_APPRNO", StringsKt.trim((String) resList.get(1)).toString());
        values.put("LC_APPRAMT", StringsKt.trim((String) resList.get(3)).toString());
        values.put("LC_INCD", StringsKt.trim((String) resList.get(15)).toString());
        values.put("LC_INNM", StringsKt.trim((String) resList.get(6)).toString());
        // Entry 14 is stored twice: as LC_CDCD here and again as LC_MEMO below.
        values.put("LC_CDCD", StringsKt.trim((String) resList.get(14)).toString());
        values.put("LC_CDNM", StringsKt.trim((String) resList.get(4)).toString());
        values.put("LC_TID", StringsKt.trim((String) resList.get(0)).toString());
        values.put("LC_CHAIN", StringsKt.trim((String) resList.get(5)).toString());
        values.put("LC_VAN", StringsKt.trim((String) resList.get(10)).toString());
        values.put("LC_SIGN", "");
        // Approvals of 50000 or more require a signature
        if (((int) Double.parseDouble(StringsKt.trim((String) resList.get(3)).toString())) >= 50000) {
            // The int cast truncates the parsed amount. "49999.99" becomes 49999 and takes the N
            // branch, while "50000.00" lands here. A blank or non-numeric entry 3 throws
            // NumberFormatException. Amounts beyond the int range clamp to Integer.MAX_VALUE and
            // also land here.
            values.put("LC_SIGNYN", "Y");
        } else {
            values.put("LC_SIGNYN", "N");
        }
        values.put("LC_MEMO", StringsKt.trim((String) resList.get(14)).toString());
        values.put("LC_PHONYN", "N");
        values.put("LC_USEYN", "Y");
        values.put("LC_SENDYN", "N");
        // The three message columns take entries 8, 16 and 17, in that order.
        values.put("LC_MSG1", StringsKt.trim((String) resList.get(8)).toString());
        values.put("LC_MSG2", StringsKt.trim((String) resList.get(16)).toString());
        values.put("LC_MSG3", StringsKt.trim((String) resList.get(17)).toString());
        // Each stamp pair gets its own formatNow call, which is handed to the helper along with
        // the date key and the user-id key.
        JsonValues.putWithUserId(values, sharedPreferences, "LC_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_INID");
        JsonValues.putWithUserId(values, sharedPreferences, "LC_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_UPID");
        // VAT and net amount are written as plain trimmed strings; unlike the approval amount,
        // nothing here parses them.
        values.put("LC_VATAMT", StringsKt.trim((String) resList.get(9)).toString());
        values.put("LC_NETAMT", StringsKt.trim((String) resList.get(18)).toString());
        return values;
    }

    /**
     * Same shape as buildCardApprovalValues, but for a differently ordered response: card number
     * at entry 0, date-time at entry 3, transaction code at entry 4. Entries 0 to 12 and 14 are
     * read with get, so the list needs at least 15 String entries; entry 13 is unused. LC_VAN
     * comes from the van argument, not the list, and no LC_ALLOT, LC_INCD or signature columns are
     * written.
     */
    public static ContentValues buildTransactionValues(SharedPreferences sharedPreferences, ArrayList resList, String unique, String bill, String salediv, String van) {
        Intrinsics.checkNotNullParameter(sharedPreferences, "pref");
        Intrinsics.checkNotNullParameter(unique, "unique");
        Intrinsics.checkNotNullParameter(bill, "bill");
        Intrinsics.checkNotNullParameter(salediv, "salediv");
        Intrinsics.checkNotNullParameter(van, "van");
        ContentValues values = new ContentValues();
        values.put("LC_UNIQUE", unique);
        values.put("LC_BRAND", AppUtils.getBrand(sharedPreferences));
        values.put("LC_STORE", AppUtils.getStore(sharedPreferences));
        values.put("LC_DATE", AppUtils.getOpenDate(sharedPreferences));
        values.put("LC_POS", AppUtils.getPos(sharedPreferences));
        values.put("LC_SHIFT", AppUtils.getShift(sharedPreferences));
        values.put("LC_BILL", bill);
        values.put("LC_APPRDT", SalesDataUtils.extractDatePart(StringsKt.trim((String) resList.get(3)).toString()));
        values.put("LC_APPRTM", SalesDataUtils.extractTimePart(StringsKt.trim((String) resList.get(3)).toString()));
        values.put("LC_SALEDIV", salediv);
        values.put("LC_CARDNO", StringsKt.trim((String) resList.get(0)).toString());
        String tranCode = StringsKt.trim((String) resList.get(4)).toString();
        // The transaction code is renumbered into LC_TRANDIV: "01" becomes "2", "02" becomes "1"
        // and "03" becomes "9". Any other code, say "05", is stored as its trimmed self. Matching
        // happens after trimming, so " 02 " also maps to "1".
        switch (tranCode) {
            case "01":
                values.put("LC_TRANDIV", "2");
                break;
            case "02":
                values.put("LC_TRANDIV", "1");
                break;
            case "03":
                values.put("LC_TRANDIV", "9");
                break;
            default:
                values.put("LC_TRANDIV", StringsKt.trim((String) resList.get(4)).toString());
                break;
        }
        resList.toString();
        DebugLog.flush();
        values.put("LC_TRANNM", StringsKt.trim((String) resList.get(5)).toString());
        values.put("LC_APPRNO", StringsKt.trim((String) resList.get(1)).toString());
        values.put("LC_APPRAMT", StringsKt.trim((String) resList.get(2)).toString());
        values.put("LC_TID", StringsKt.trim((String) resList.get(11)).toString());
        values.put("LC_CHAIN", StringsKt.trim((String) resList.get(12)).toString());
        values.put("LC_VAN", van);
        String memo;
        // An empty entry 9 gives an empty memo. Any other value is stored trimmed, so a
        // whitespace-only entry also ends up as an empty string.
        if (((CharSequence) resList.get(9)).length() > 0) {
            memo = StringsKt.trim((String) resList.get(9)).toString();
        } else {
            memo = "";
        }
        values.put("LC_MEMO", memo);
        values.put("LC_PHONYN", "N");
        values.put("LC_USEYN", "Y");
        values.put("LC_SENDYN", "N");
        // The message columns are not in list order: MSG1 takes entry 7, MSG2 entry 8 and MSG3
        // entry 6.
        values.put("LC_MSG1", StringsKt.trim((String) resList.get(7)).toString());
        values.put("LC_MSG2", StringsKt.trim((String) resList.get(8)).toString());
        values.put("LC_MSG3", StringsKt.trim((String) resList.get(6)).toString());
        JsonValues.putWithUserId(values, sharedPreferences, "LC_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_INID");
        JsonValues.putWithUserId(values, sharedPreferences, "LC_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_UPID");
        // VAT and net amount sit at entries 10 and 14, not at the approval layout's entries 9 and
        // 18.
        values.put("LC_VATAMT", StringsKt.trim((String) resList.get(10)).toString());
        values.put("LC_NETAMT", StringsKt.trim((String) resList.get(14)).toString());
        return values;
    }

    /**
     * Builds the row for a card payment response in a third layout. Entries 0 to 4, 9 to 12, 14
     * and 16 to 18 are read with get, so the list needs at least 19 entries. Entries 19 to 21 are
     * optional and read with getOrNull, as are the code and name entries 5 to 8.
     */
    public static ContentValues buildCardPaymentValues(SharedPreferences pref, ArrayList resList, String unique, String bill, String salediv) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(unique, "unique");
        Intrinsics.checkNotNullParameter(bill, "bill");
        // Entry 19, trimmed, becomes the card data; it is empty when the list is too short or the
        // entry is null. It later fills LC_MEMO and, when entry 0 is blank, the masked card
        // number.
        String rawCardData = (String) CollectionsKt.getOrNull(resList, 19);
        String cardData;
        if (rawCardData != null) {
            cardData = StringsKt.trim(rawCardData).toString();
        } else {
            cardData = null;
        }
        String empty = "";
        if (cardData == null) {
            cardData = "";
        }
        String rawVanName = (String) CollectionsKt.getOrNull(resList, 17);
        // A response counts as KFTC only when entry 17, trimmed, equals "KFTC" exactly. A missing
        // entry compares as null and is not KFTC.
        boolean isKftc = Intrinsics.areEqual(rawVanName != null ? StringsKt.trim(rawVanName).toString() : null, "KFTC");
        String rawNamePart = (String) CollectionsKt.getOrNull(resList, 6);
        String namePart = StringsKt.trim(rawNamePart == null ? "" : rawNamePart).toString();
        String rawAcquirerPart = (String) CollectionsKt.getOrNull(resList, 8);
        Iterable parts = (Iterable) CollectionsKt.listOf(new String[]{namePart, StringsKt.trim(rawAcquirerPart == null ? "" : rawAcquirerPart).toString()});
        ArrayList nonEmptyParts = new ArrayList<>();
        for (Object part : parts) {
            if (((String) part).length() > 0) {
                nonEmptyParts.add(part);
            }
        }
        // Entries 6 and 8, trimmed, are joined with one space after empty ones are dropped. "A"
        // and "B" give "A B", "A" and "" give "A", and two empties give "". The -1 limit means no
        // truncation, so the "..." marker never appears.
        String joinedNames = CollectionsKt.joinToString(nonEmptyParts, " ", "", "", -1, "...", null);
        // KFTC responses carry the card name in their own field
        String cardName;
        // Outside KFTC, the name is looked up through CardHelper in two steps: first a code
        // derived from the card data and the joined names, then a name found from that code and
        // the same joined names.
        if (isKftc) {
            String rawKftcName = (String) CollectionsKt.getOrNull(resList, 20);
            cardName = StringsKt.trim(rawKftcName == null ? "" : rawKftcName).toString();
        } else {
            cardName = StringsKt.trim(CardHelper.findCardName(CardHelper.findCardCode(cardData, joinedNames), joinedNames)).toString();
        }
        String resolvedName;
        // The KFTC name gets a second pass through findCardName against entry 6, while other
        // responses keep the looked-up name as is. cardName itself stays unchanged and later feeds
        // LC_PAYTYPE and LC_SIGN; the resolved form feeds LC_CDNM.
        if (isKftc) {
            String rawIssuerPart = (String) CollectionsKt.getOrNull(resList, 6);
            resolvedName = CardHelper.findCardName(cardName, StringsKt.trim(rawIssuerPart == null ? "" : rawIssuerPart).toString());
        } else {
            resolvedName = cardName;
        }
        String trimmedName = StringsKt.trim(resolvedName).toString();
        String rawPayType = (String) CollectionsKt.getOrNull(resList, 21);
        String payType = StringsKt.trim(rawPayType == null ? "" : rawPayType).toString();
        // Entries 5 to 8 are read as two code-name pairs, each trimmed and defaulting to empty.
        // Entries 7 and 8 normally become LC_INCD and LC_INNM; entries 5 and 6 become LC_CDCD and
        // the fallback for LC_CDNM.
        String rawIssuerCode = (String) CollectionsKt.getOrNull(resList, 5);
        String issuerCode = StringsKt.trim(rawIssuerCode == null ? "" : rawIssuerCode).toString();
        String rawIssuerName = (String) CollectionsKt.getOrNull(resList, 6);
        String issuerName = StringsKt.trim(rawIssuerName == null ? "" : rawIssuerName).toString();
        String rawSwappedCode = (String) CollectionsKt.getOrNull(resList, 7);
        String swappedCode = StringsKt.trim(rawSwappedCode == null ? "" : rawSwappedCode).toString();
        String rawSwappedName = (String) CollectionsKt.getOrNull(resList, 8);
        String swappedName = StringsKt.trim(rawSwappedName != null ? rawSwappedName : empty).toString();
        // When the acquirer name only repeats the card name, use the issuer code and name instead
        boolean shouldSwap = !isKftc && swappedName.length() > 0 && swappedName.equals(trimmedName) && issuerName.length() > 0 && !issuerName.equals(trimmedName);
        // Example: entry 5 is "11", entry 6 is "X", entry 7 is "22", entry 8 is "Y", and the
        // resolved name is "Y". Then LC_INCD becomes "11" and LC_INNM becomes "X". If entry 6 were
        // empty or also "Y", or the response were KFTC, "22" and "Y" would stay.
        if (shouldSwap) {
            swappedCode = issuerCode;
        }
        if (shouldSwap) {
            swappedName = issuerName;
        }
        // Brand and store are filled through putPrefsPair with the given preferences, which also
        // supply open date, pos and shift.
        ContentValues values = SqlUtils.contentValuesOf("LC_UNIQUE", unique);
        JsonValues.putPrefsPair(pref, values, "LC_BRAND", pref, "LC_STORE");
        values.put("LC_DATE", AppUtils.getOpenDate(pref));
        values.put("LC_POS", AppUtils.getPos(pref));
        values.put("LC_SHIFT", AppUtils.getShift(pref));
        values.put("LC_BILL", bill);
        values.put("LC_SALEDIV", salediv);
        Object cardNoItem = resList.get(0);
        Intrinsics.checkNotNullExpressionValue(cardNoItem, "get(...)");
        String maskedCard = StringsKt.trim((String) cardNoItem).toString();
        // When entry 0 is blank, the first 24 characters of the card data (fewer if it is shorter)
        // go through maskAfterSixChars. A null entry 0 already threw at the check above.
        if (maskedCard.length() == 0) {
            maskedCard = SalesDataUtils.maskAfterSixChars(StringsKt.take(cardData, 24));
        }
        values.put("LC_CARDNO", maskedCard);
        // From here entries are taken by fixed position; entries 13 and 15 are never read by this
        // method.
        values.put("LC_ALLOT", StringsKt.trim((String) resList.get(1)).toString());
        values.put("LC_APPRNO", StringsKt.trim((String) resList.get(2)).toString());
        values.put("LC_APPRAMT", StringsKt.trim((String) resList.get(3)).toString());
        values.put("LC_APPRDT", SalesDataUtils.extractDatePart(StringsKt.trim((String) resList.get(4)).toString()));
        values.put("LC_APPRTM", SalesDataUtils.extractTimePart(StringsKt.trim((String) resList.get(4)).toString()));
        values.put("LC_INCD", swappedCode);
        values.put("LC_INNM", StringsKt.trim(swappedName).toString());
        values.put("LC_CDCD", issuerCode);
        // A blank resolved name falls back to the issuer name from entry 6.
        values.put("LC_CDNM", StringsKt.trim(StringsKt.isBlank(trimmedName) ? issuerName : trimmedName).toString());
        values.put("LC_TID", StringsKt.trim((String) resList.get(9)).toString());
        values.put("LC_CHAIN", StringsKt.trim((String) resList.get(10)).toString());
        values.put("LC_MSG1", StringsKt.trim((String) resList.get(11)).toString());
        values.put("LC_MSG2", StringsKt.trim((String) resList.get(12)).toString());
        values.put("LC_MSG3", StringsKt.trim((String) resList.get(14)).toString());
        values.put("LC_VATAMT", StringsKt.trim((String) resList.get(16)).toString());
        // Entry 17 is fetched again here with get, so the earlier getOrNull on it does not make it
        // optional.
        values.put("LC_VAN", StringsKt.trim((String) resList.get(17)).toString());
        values.put("LC_NETAMT", StringsKt.trim((String) resList.get(18)).toString());
        values.put("LC_MEMO", cardData);
        // LC_PAYTYPE keeps the pay type only when it is exactly "CARD_S0". Any other value,
        // including a missing entry 21, stores the card name instead.
        values.put("LC_PAYTYPE", !Intrinsics.areEqual(payType, "CARD_S0") ? cardName : payType);
        values.put("LC_SIGN", cardName);
        // LC_SIGNYN is always "Y" here, with no amount threshold. LC_SIGN holds the card name, not
        // a signature value.
        values.put("LC_SIGNYN", "Y");
        values.put("LC_PHONYN", "N");
        values.put("LC_USEYN", "Y");
        values.put("LC_SENDYN", "N");
        JsonValues.putWithUserId(values, pref, "LC_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_INID");
        JsonValues.putWithUserId(values, pref, "LC_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_UPID");
        return values;
    }

    /**
     * Builds a cancelling row from an earlier row's values, using the shared prefs field for store
     * context rather than a parameter. Amounts are copied from existingValues as strings, and
     * LC_CARDNO and the card name columns are not written. LC_SENDYN starts as "Y", where the
     * response builders use "N".
     */
    public static ContentValues buildCancelValues(ContentValues existingValues, String unique, String bill, String saleDiv, String trandiv) {
        Intrinsics.checkNotNullParameter(unique, "unique");
        Intrinsics.checkNotNullParameter(bill, "bill");
        ContentValues values = new ContentValues();
        values.put("LC_UNIQUE", unique);
        JsonValues.putPrefsPair(prefs, values, "LC_BRAND", prefs, "LC_STORE");
        values.put("LC_DATE", AppUtils.getOpenDate(prefs));
        values.put("LC_POS", AppUtils.getPos(prefs));
        values.put("LC_SHIFT", AppUtils.getShift(prefs));
        values.put("LC_BILL", bill);
        // The copy helper receives the source row, the target row and both the date key and the
        // time key; its return value is what LC_APPRTM receives.
        values.put("LC_APPRTM", JsonValues.copyString(existingValues, "LC_APPRDT", values, "LC_APPRDT", "LC_APPRTM"));
        values.put("LC_TRANDIV", trandiv);
        values.put("LC_SALEDIV", saleDiv);
        // Same pattern for the customer pair: LC_CUSTNO is given as both source and target key,
        // and the helper's result is stored as LC_CUSTNM.
        values.put("LC_CUSTNM", JsonValues.copyString(existingValues, "LC_CUSTNO", values, "LC_CUSTNO", "LC_CUSTNM"));
        // LC_APPRNO is a fresh formatNow value, not the earlier row's approval number.
        values.put("LC_APPRNO", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
        values.put("LC_APPRAMT", existingValues.getAsString("LC_APPRAMT"));
        // The discount rate is stored as the string "0", while buildManualSaleValues stores the
        // integer 0.
        values.put("LC_DCRATE", "0");
        values.put("LC_JANAMT", existingValues.getAsString("LC_JANAMT"));
        values.put("LC_MEMO", "");
        values.put("LC_PHONYN", "N");
        values.put("LC_USEYN", "Y");
        values.put("LC_SENDYN", "Y");
        values.put("LC_MSG1", "");
        values.put("LC_MSG2", "");
        values.put("LC_MSG3", "");
        JsonValues.putWithUserId(values, prefs, "LC_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_INID");
        JsonValues.putWithUserId(values, prefs, "LC_UPDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3), "LC_UPID");
        return values;
    }

    /**
     * Builds a sale row entirely from its arguments, without a response list and without store
     * context from preferences. Only the user-id columns come from the shared prefs field, both
     * under key "userid" with default "SYS". Only unique, saleDate, bill, apprTime and
     * compactDateTime are null-checked.
     */
    public static ContentValues buildManualSaleValues(String unique, String brand, String store, String saleDate, String pos, String shift, String bill, String apprTime, String saleDiv, String tranDiv, String custNo, double apprAmt, double janAmt, String compactDateTime, String memo) {
        Intrinsics.checkNotNullParameter(unique, "unique");
        Intrinsics.checkNotNullParameter(saleDate, "saleDate");
        Intrinsics.checkNotNullParameter(bill, "bill");
        Intrinsics.checkNotNullParameter(apprTime, "apprTime");
        Intrinsics.checkNotNullParameter(compactDateTime, "compactDateTime");
        ContentValues values = new ContentValues();
        values.put("LC_UNIQUE", unique);
        values.put("LC_BRAND", brand);
        values.put("LC_STORE", store);
        values.put("LC_DATE", saleDate);
        values.put("LC_POS", pos);
        values.put("LC_SHIFT", shift);
        values.put("LC_BILL", bill);
        // The approval date is the sale date itself; only the time is passed separately.
        values.put("LC_APPRDT", saleDate);
        values.put("LC_APPRTM", apprTime);
        values.put("LC_TRANDIV", tranDiv);
        values.put("LC_SALEDIV", saleDiv);
        values.put("LC_CUSTNO", custNo);
        values.put("LC_CUSTNM", "");
        values.put("LC_CARDNO", "");
        values.put("LC_APPRNO", "");
        // Amounts are stored as Double objects, unlike the trimmed strings the response builders
        // put.
        values.put("LC_APPRAMT", Double.valueOf(apprAmt));
        values.put("LC_DCRATE", 0);
        values.put("LC_JANAMT", Double.valueOf(janAmt));
        values.put("LC_MEMO", memo);
        values.put("LC_PHONYN", "N");
        values.put("LC_USEYN", "Y");
        values.put("LC_SENDYN", "Y");
        values.put("LC_MSG1", "");
        values.put("LC_MSG2", "");
        values.put("LC_MSG3", "");
        // Insert and update stamps both take compactDateTime, so a new manual row starts with
        // identical LC_INDT and LC_UPDT.
        values.put("LC_INDT", compactDateTime);
        // LC_INID and LC_UPID read the same preference through two different helpers, and both
        // fall back to "SYS".
        values.put("LC_INID", SqlUtils.getPrefString(prefs, "sharedPreferences", "userid", "SYS"));
        values.put("LC_UPDT", compactDateTime);
        StringFormatter.putPrefValue(values, prefs, "userid", "SYS", "LC_UPID");
        return values;
    }

    /**
     * Builds one LO_ row for a cart item or one of its set items. qty is the signed quantity
     * change worked out by buildOrderItems; it drives LO_CONT and, for type "02", the state. The
     * item must hold MM_CODE and MM_LNM, because their toString calls throw on a missing key.
     */
    public static ContentValues buildOrderLineValues(ContentValues cartItem, int seqn, String orderno, String type, String bill, int custqty, String dev, String pos, String fidx, String tidx, String tablenm, String rdyno, int qty, String updt) {
        ContentValues values = new ContentValues();
        JsonValues.putPrefsPair(prefs, values, "LO_BRAND", prefs, "LO_STORE");
        values.put("LO_DATE", AppUtils.getOpenDate(prefs));
        values.put("LO_ORDER", orderno);
        values.put("LO_SEQN", Integer.valueOf(seqn));
        String groupMemo;
        // A LINK key that is present must be non-null, because equals is called on its value. With
        // a non-empty LINK, nested putAndGetString calls handle LO_GROUP (from LINK at offsets 0
        // to 1, with MM_LNM) and LO_GROUPNM (with LINK), and the outer result becomes the LO_MSG3
        // memo. Without LINK, the group is "N" and its name and memo are empty.
        if (cartItem.containsKey("LINK") && !cartItem.get("LINK").equals("")) {
            groupMemo = JsonValues.putAndGetString(values, "LO_GROUPNM",
                    JsonValues.putAndGetString(values, "LO_GROUP", JsonValues.substringChecked(cartItem, "LINK", 0, 1, "substring(...)"), cartItem, "MM_LNM"),
                    cartItem, "LINK");
        } else {
            values.put("LO_GROUP", "N");
            values.put("LO_GROUPNM", "");
            groupMemo = "";
        }
        values.put("LO_ITEMCD", cartItem.get("MM_CODE").toString());
        values.put("LO_ITEMNM", cartItem.get("MM_LNM").toString());
        // SERVICE and MEMO are handed to copyValue whenever the key exists; only an absent key
        // gives an empty string.
        if (cartItem.containsKey("SERVICE")) {
            JsonValues.copyValue(cartItem, "SERVICE", values, "LO_SERVICE");
        } else {
            values.put("LO_SERVICE", "");
        }
        if (cartItem.containsKey("MEMO")) {
            JsonValues.copyValue(cartItem, "MEMO", values, "LO_MEMO");
        } else {
            values.put("LO_MEMO", "");
        }
        // Stored as text: a change of -2 becomes "-2".
        values.put("LO_CONT", String.valueOf(qty));
        // State "01" is the default; the switch below overrides it only for types "01", "02", "06"
        // and "07".
        values.put("LO_STATECD", "01");
        values.put("LO_STATENM", stateLabels.getStateName01());
        values.put("LO_TYPECD", type);
        // Example: type "01" gives state "03". Type "02" gives "02" for a negative qty and "04"
        // for zero or more, so a reduction of 2 becomes "02". Type "06" gives "05" and "07" gives
        // "02". Types "03", "04", "05" and unknown codes keep "01". An unknown code stays in
        // LO_TYPECD but gets the default type name.
        switch (type) {
            case "01":
                values.put("LO_STATECD", "03");
                values.put("LO_STATENM", stateLabels.getStateName03());
                values.put("LO_TYPENM", stateLabels.getTypeName01());
                break;
            case "02":
                if (qty < 0) {
                    values.put("LO_STATECD", "02");
                    values.put("LO_STATENM", stateLabels.getStateName02());
                } else {
                    values.put("LO_STATECD", "04");
                    values.put("LO_STATENM", stateLabels.getStateName04());
                }
                values.put("LO_TYPENM", stateLabels.getTypeName02());
                break;
            case "03":
                values.put("LO_TYPENM", stateLabels.getTypeName03());
                break;
            case "04":
                values.put("LO_TYPENM", stateLabels.getTypeName04());
                break;
            case "05":
                values.put("LO_TYPENM", stateLabels.getTypeName05());
                break;
            case "06":
                values.put("LO_STATECD", "05");
                values.put("LO_STATENM", stateLabels.getStateName05());
                values.put("LO_TYPECD", type);
                values.put("LO_TYPENM", stateLabels.getTypeName06());
                break;
            case "07":
                values.put("LO_STATECD", "02");
                values.put("LO_STATENM", stateLabels.getStateName02());
                values.put("LO_TYPENM", stateLabels.getTypeName07());
                break;
            default:
                values.put("LO_TYPENM", stateLabels.getTypeNameDefault());
                break;
        }
        values.put("LO_TNO", "");
        values.put("LO_RNO", rdyno);
        values.put("LO_DEV", dev);
        values.put("LO_POS", pos);
        // Both branches store the table name as given, empty or not; a null tablenm throws on
        // length.
        if (tablenm.length() > 0) {
            values.put("LO_TABLENM", tablenm);
        } else {
            values.put("LO_TABLENM", "");
        }
        values.put("LO_FIDX", fidx);
        values.put("LO_TIDX", tidx);
        // LO_TSTAFFCD is the constant "R", and LO_TSTAFFNM holds the current time formatted as
        // HH:mm:ss.
        values.put("LO_TSTAFFCD", "R");
        values.put("LO_TSTAFFNM", SaleUtils.formatNow$default(SaleUtils.INSTANCE, "HH:mm:ss", 2));
        values.put("LO_OSTAFFCD", "");
        values.put("LO_OSTAFFNM", "");
        values.put("LO_CUSTQTY", Integer.valueOf(custqty));
        values.put("LO_ETCNM", "");
        values.put("LO_MSG1", "");
        values.put("LO_MSG2", "");
        values.put("LO_MSG3", groupMemo);
        values.put("LO_BUMPDT", "");
        values.put("LO_CANCELDT", "");
        // With a bill number, LO_BILLNO starts from builderFive over brand, store, open date, the
        // pos argument and shift, and bill is appended last. An empty bill, as on the default
        // order paths, leaves LO_BILLNO empty.
        if (bill.length() > 0) {
            StringBuilder billNo = JsonValues.builderFive(AppUtils.getBrand(prefs), AppUtils.getStore(prefs), AppUtils.getOpenDate(prefs), pos, AppUtils.getShift(prefs));
            billNo.append(bill);
            values.put("LO_BILLNO", billNo.toString());
        } else {
            values.put("LO_BILLNO", "");
        }
        values.put("LO_SENDYN", "N");
        values.put("LO_UPDT", updt);
        // EXT1 and EXT2 are read through getStringOrEmpty rather than with get and toString,
        // unlike MM_CODE and MM_LNM.
        values.put("LO_EXT1", SalesDataUtils.getStringOrEmpty(cartItem, "EXT1"));
        values.put("LO_EXT2", SalesDataUtils.getStringOrEmpty(cartItem, "EXT2"));
        return values;
    }

    /**
     * Fills the device and index arguments from the shared prefs field and hands everything to
     * buildOrderItems. Example: a stored pos of "3" gives dev "POS:3" and pos "3", and with no pos
     * stored both use "100". Missing fidx or tidx ints become the string "-1".
     */
    public static ArrayList buildOrderLines(int custqty, String orderno, String type, String bill, String rdyno, String tablenm, String updt, ArrayList itemList) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(orderno, "order");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bill, "bill");
        Intrinsics.checkNotNullParameter(rdyno, "rdyno");
        Intrinsics.checkNotNullParameter(tablenm, "tablenm");
        Intrinsics.checkNotNullParameter(updt, "date");
        SharedPreferences sharedPreferences = prefs;
        Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
        // The "pos" preference is read twice, once for dev and once for pos, with the same key and
        // default.
        String posForDev = sharedPreferences.getString("pos", "100");
        Intrinsics.checkNotNull(posForDev);
        String dev = "POS:".concat(posForDev);
        String pos = sharedPreferences.getString("pos", "100");
        Intrinsics.checkNotNull(pos);
        return buildOrderItems(itemList, orderno, type, bill, custqty, dev, pos, String.valueOf(sharedPreferences.getInt("fidx", -1)), String.valueOf(sharedPreferences.getInt("tidx", -1)), tablenm, rdyno, updt);
    }

    /**
     * Turns a cart list into LO_ rows in list order, numbered by one running sequence. Each
     * element must be a ContentValues holding an integer QTY. An empty list gives an empty result.
     */
    public static ArrayList buildOrderItems(ArrayList itemList, String orderno, String type, String bill, int custqty, String dev, String pos, String fidx, String tidx, String tablenm, String rdyno, String updt) {
        Intrinsics.checkNotNullParameter(itemList, "itemList");
        Intrinsics.checkNotNullParameter(orderno, "order");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(bill, "bill");
        Intrinsics.checkNotNullParameter(dev, "dev");
        Intrinsics.checkNotNullParameter(fidx, "fidx");
        Intrinsics.checkNotNullParameter(tidx, "tidx");
        Intrinsics.checkNotNullParameter(tablenm, "tablenm");
        Intrinsics.checkNotNullParameter(rdyno, "rdyno");
        Intrinsics.checkNotNullParameter(updt, "date");
        ArrayList list = new ArrayList<>();
        int size = itemList.size();
        int seqn = 1;
        for (int index = 0; index < size; index++) {
            // Only the change against a previously sent quantity is ordered
            int contQty = ((ContentValues) itemList.get(index)).containsKey("OLDQTY") ? JsonValues.getInt((ContentValues) itemList.get(index), "QTY") - Integer.parseInt(((ContentValues) itemList.get(index)).get("OLDQTY").toString()) : JsonValues.getInt((ContentValues) itemList.get(index), "QTY");
            // Example: QTY 5 with OLDQTY 3 orders 2, and QTY 1 with OLDQTY 3 orders -2. QTY 3 with
            // OLDQTY 3 gives 0, which skips the item and its set items without using a sequence
            // number. OLDQTY is parsed from its toString, so a non-integer value throws
            // NumberFormatException.
            if (contQty != 0) {
                Object item = itemList.get(index);
                Intrinsics.checkNotNullExpressionValue(item, "get(...)");
                // seqn advances after every row written, whether main item or set item, so numbers
                // stay contiguous. For example, item A, item B (skipped) and item C with two set
                // items get 1, 2, 3 and 4.
                list.add(buildOrderLineValues((ContentValues) item, seqn, orderno, type, bill, custqty, dev, pos, fidx, tidx, tablenm, rdyno, contQty, updt));
                seqn++;
                // SETITEMS holds text parsed as a JSON array. Each set item gets its own row right
                // after its parent, carrying the parent's quantity change rather than any quantity
                // of its own.
                if (((ContentValues) itemList.get(index)).containsKey("SETITEMS")) {
                    Object setItems = ((ContentValues) itemList.get(index)).get("SETITEMS");
                    ArrayList setItemList = SalesDataUtils.toContentValuesList(JsonParser.parse(setItems.toString()).getAsJsonArray());
                    if (setItemList.size() > 0) {
                        Iterator iterator = setItemList.iterator();
                        Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                        while (iterator.hasNext()) {
                            Object setItem = iterator.next();
                            Intrinsics.checkNotNullExpressionValue(setItem, "next(...)");
                            list.add(buildOrderLineValues((ContentValues) setItem, seqn, orderno, type, bill, custqty, dev, pos, fidx, tidx, tablenm, rdyno, contQty, updt));
                            seqn++;
                        }
                    }
                }
            }
        }
        return list;
    }

    /**
     * Uses order number "00001" with an empty bill, ready number and update time, so LO_BILLNO,
     * LO_RNO and LO_UPDT come out empty.
     */
    public static ArrayList buildOrderItemsDefaults(int custqty, String type, String dev, String pos, String fidx, String tidx, String tablenm, ArrayList itemList) {
        return buildOrderItems(itemList, "00001", type, "", custqty, dev, pos, fidx, tidx, tablenm, "", "");
    }

    /**
     * Bit 0x20 of mask replaces rdyno with "", bit 0x80 replaces updt, and other bits are ignored.
     * Example: mask 0xA0 clears both, while mask 0x20 keeps the given updt. The order number is
     * "00001" and the table name is empty.
     */
    public static ArrayList buildOrderLinesDefaults$default(ArrayList itemList, String type, String bill, int custqty, String rdyno, String updt, int mask) {
        if ((mask & 0x20) != 0) {
            rdyno = "";
        }
        if ((mask & 0x80) != 0) {
            updt = "";
        }
        return buildOrderLines(custqty, "00001", type, bill, rdyno, "", updt, itemList);
    }

    /** The LOG_ORDERPRT rows of an order (buildOrderLines), typed for Kotlin callers. */
    @SuppressWarnings("unchecked")
    public static ArrayList<ContentValues> buildLogRows(int custqty, String orderno, String type, String bill, String rdyno, String tablenm, String updt, ArrayList itemList) {
        // The unchecked cast holds because every element buildOrderItems adds is a ContentValues
        // from buildOrderLineValues.
        return (ArrayList<ContentValues>) buildOrderLines(custqty, orderno, type, bill, rdyno, tablenm, updt, itemList);
    }

    /** The kiosk sale's print-log rows (buildOrderLinesDefaults$default), under the name the kiosk order page calls. */
    public static ArrayList buildOrderRows(ArrayList itemList, String type, String bill, int custqty, String rdyno, String updt, int mask) {
        // The mask is passed through unchanged, so bits 0x20 and 0x80 still blank rdyno and updt.
        return buildOrderLinesDefaults$default(itemList, type, bill, custqty, rdyno, updt, mask);
    }

    /** The LOG_ORDERPRT rows of an order with rdyno and updt given (buildOrderLinesDefaults$default, no defaults taken). */
    public static ArrayList build(ArrayList itemList, String type, String bill, int custqty, String rdyno, String updt) {
        // With mask 0 nothing is blanked, so a null rdyno or updt fails the null checks in
        // buildOrderLines.
        return buildOrderLinesDefaults$default(itemList, type, bill, custqty, rdyno, updt, 0);
    }

    /** buildOrderLinesDefaults$default under the name the table screen's result handler calls. */
    public static ArrayList buildOrderLinesDefaults(ArrayList itemList, String type, String bill, int custqty, String rdyno, String updt, int mask) {
        // Forwards exactly as buildOrderRows does, so both give the same rows for the same
        // arguments and mask.
        return buildOrderLinesDefaults$default(itemList, type, bill, custqty, rdyno, updt, mask);
    }

    /** The order's LOG_ORDERPRT rows (buildOrderItemsDefaults), as the main POS's order save names them. */
    public static ArrayList buildOrderPrintRows(int custqty, String type, String dev, String pos, String fidx, String tidx, String tablenm, ArrayList itemList) {
        // Device, pos, fidx and tidx come from the caller here, not from the shared prefs as on
        // the buildOrderLines path.
        return buildOrderItemsDefaults(custqty, type, dev, pos, fidx, tidx, tablenm, itemList);
    }
}
