/*
 * Holds the main POS client, the trimmed POS code and the order store used to record recovery
 * status. updateStatus maps a payment result to a stored status and message. hasLogs and
 * readJsonList inspect and decode the JSON text columns of a stored sale.
 */
package app.payment2;

import kotlin.jvm.internal.Intrinsics;

import app.download.SalesDataUtils;
import kotlin.NoWhenBranchMatchedException;
import app.order2.PosOrderStore;
import app.rollout.JsonParser;
import app.text.StringUtils;

import android.content.ContentValues;
import android.content.SharedPreferences;

import java.util.ArrayList;

public final class PaymentService {
    public final MainPosPaymentClient paymentStore;
    public final String posCode;
    public final PosOrderStore dao;

    public PaymentService(SharedPreferences pref, PosOrderStore dao) {
        Intrinsics.checkNotNullParameter(pref, "pref");
        Intrinsics.checkNotNullParameter(dao, "dao");
        this.dao = dao;
        this.paymentStore = new MainPosPaymentClient(pref);
        String string = pref.getString("pos", "100");
        Intrinsics.checkNotNull(string);
        // Uses the same default and trimming as the request's POS field, so with nothing stored,
        // posCode is "100".
        this.posCode = StringUtils.trim(string).toString();
    }

    public static void updateStatus(PaymentService service, String requestId, PaymentResult result) {
        // Only Committed counts as settled. Prepared, Aborted and Failure all become NEEDS_REVIEW,
        // each with its own message.
        String status = (result instanceof Committed) ? "COMMITTED" : "NEEDS_REVIEW";
        String message;
        if (result instanceof Committed) {
            message = ((Committed) result).message;
        } else if (result instanceof Prepared) {
            message = "메인포스 결제가 아직 확정되지 않았습니다.";
        } else if (result instanceof Aborted) {
            message = "메인포스 예약이 취소된 상태입니다.";
        } else if (result instanceof Failure) {
            message = ((Failure) result).message;
        } else {
            throw new NoWhenBranchMatchedException();
        }
        service.dao.updateRecoveryStatus(requestId, status, message);
    }

    // True when any payment list or approval log column holds a non-empty value
    public static boolean hasLogs(ContentValues values) {
        String[] keys = {"OPR_PAYMENT_LIST", "OPR_CARD_LOG", "OPR_CASH_LOG", "OPR_EASY_LOG", "OPR_POINT_LOG"};
        boolean found = false;
        for (int index = 0; index < 5; index++) {
            String asString = values.getAsString(keys[index]);
            if (asString == null) {
                asString = "";
            }
            String content = StringUtils.trim(asString).toString();
            // A column counts as present only if its trimmed text is neither blank nor "[]", and a
            // missing column reads as empty. The loop stops at the first column that is present.
            if (!StringUtils.isBlank(content) && !content.equals("[]")) {
                found = true;
                break;
            }
        }
        return found;
    }

    public static final ArrayList readJsonList(ContentValues values, String key) {
        String asString = values.getAsString(key);
        if (asString == null) {
            asString = "";
        }
        // A missing or blank column is parsed as "[]", which gives an empty list instead of a
        // parse error.
        String content = StringUtils.isBlank(asString) ? "[]" : asString;
        SharedPreferences prefs = SalesDataUtils.preferences;
        return SalesDataUtils.toContentValuesList(JsonParser.parse(content).getAsJsonArray());
    }
}
