package app.rollout;

import com.google.gson.JsonElement;

/**
 * Base of the receipt label sets (app.receipt2.ReceiptLabels, one per language), and the app's
 * global alert gates: one flag per alert level 1..6 (6 = any other level) that is set while an
 * alert or popup of that level is open, so a second one is not opened over it.
 */
public abstract class JsonParser extends PaymentLabels {
    public static volatile boolean shown1;
    public static volatile boolean shown2;
    public static volatile boolean shown3;
    public static volatile boolean shown4;
    public static volatile boolean shown5;
    public static volatile boolean shown6;
    /** Set by the kiosk payment result (repeated clicks); cleared when the kiosk order restarts (CustomActivity.resetSession). */
    public static volatile boolean TOTAL_VISA111;
    private static volatile int userLevel = 1;

    public static int getUserLevel() {
        // the screen that closes is the top one: the gate its opener shut is the highest one shut
        return shown6 ? 6 : shown5 ? 5 : shown4 ? 4 : shown3 ? 3 : shown2 ? 2 : 1;
    }

    public static void setUserLevel(int level) {
        userLevel = level;
        // every caller hands back the level of a screen it closes: that level's gate opens again
        clearLevel(level);
        // and the first level's too: the payment screen's completion closes without a release of its own
        clearLevel(1);
    }

    /** A screen or alert of the level closes: the level stays current and its gate opens again. */
    public static void applyUserLevel(int level) {
        setUserLevel(level);
        clearLevel(level);
    }

    /** Opens the gate of the level: false when an alert of that level is already open. */
    public static boolean hasCustomerPermission(int level) {
        switch (level) {
            case 1: if (shown1) return false; shown1 = true; return true;
            case 2: if (shown2) return false; shown2 = true; return true;
            case 3: if (shown3) return false; shown3 = true; return true;
            case 4: if (shown4) return false; shown4 = true; return true;
            case 5: if (shown5) return false; shown5 = true; return true;
            default: if (shown6) return false; shown6 = true; return true;
        }
    }

    /** Closes the gate of the level. */
    public static void clearLevel(int level) {
        switch (level) {
            case 1: shown1 = false; break;
            case 2: shown2 = false; break;
            case 3: shown3 = false; break;
            case 4: shown4 = false; break;
            case 5: shown5 = false; break;
            default: shown6 = false;
        }
    }

    /** Parses JSON text (Gson). */
    /** Closes a cursor after its use block (Kotlin's closeFinally), under the name the database layer calls. */
    public static void closeFinally(java.io.Closeable closeable, Throwable cause) {
        kotlin.io.CloseableKt.closeFinally(closeable, cause);
    }

    public static JsonElement parse(String json) {
        return com.google.gson.JsonParser.parseString(json);
    }

    public abstract String taxFreeItemNote();
    public abstract String taxAmountLabel();
    public abstract String couponLabel();
    public abstract String kitchenOrderTitle();
    public abstract String couponNumberLabel();
    public abstract String taxFreeAmountLabel();
    public abstract String discountAmountLabel();
    public abstract String outputTimeLabel();
    public abstract String receiptTitle();
    public abstract String stampLabel();
    public abstract String receivedAmountLabel();
    public abstract String easyPayLabel();
    public abstract String reducedTaxItemNote();
    public abstract String integratedPayLabel();
    public abstract String reprintTitle();
    public abstract String electronicSlipNote();
    public abstract String returnTitle();
    public abstract String otherPayLabel();
    public abstract String returnedTitle();
    public abstract String saleTimeLabel();
    public abstract String couponIssuedNote();
    public abstract String totalLabel();
    public abstract String kakaoPayLabel();
    public abstract String serviceLabel();
    public abstract String kioskLabel();
    public abstract String forStoreLabel();
    public abstract String dineInLabel();
    public abstract String tableNameLabel();
    public abstract String takeOutLabel();
    public abstract String itemLabel();
    public abstract String takeOutActionLabel();
    public abstract String toReceiveLabel();
    public abstract String membershipNumberLabel();
    public abstract String balanceLabel();
    public abstract String merchantMissingNote();
    public abstract String unitPriceLabel();
    public abstract String monthLabel();
    public abstract String taxLabel();
    public abstract String discountLabel();
    public abstract String waitNumberLabel();
    public abstract String productLabel();
    public abstract String firstOrderTimeLabel();
    public abstract String naverPayLabel();
    public abstract String orderNumberLabel();
    public abstract String orderLabel();
    public abstract String orderTimeLabel();
    public abstract String orderSlipTitle();
    public abstract String pointLabel();
    public abstract String additionalOrderLabel();
    public abstract String qrPaymentLabel();
    public abstract String deliveryOrderLabel();
    public abstract String qrCodeLabel();
    public abstract String takeoutOrderLabel();
    public abstract String quantityLabel();
    public abstract String recalculateLabel();
    public abstract String ssgPayLabel();
    public abstract String returnOrderLabel();
    public abstract String stampSlipLabel();
    public abstract String cancelSeatLabel();
    public abstract String storeNameLabel();
    public abstract String moveSeatLabel();
    public abstract String phoneCancelNote();
    public abstract String returnLabel();
    public abstract String tossPayLabel();
    public abstract String cancelLabel();
    public abstract String transactionAmountLabel();
    public abstract String newLabel();
    public abstract String terminalNumberLabel();
    public abstract String addLabel();
    public abstract String aliPayLabel();
    public abstract String weChatPayLabel();
    public abstract String oneOffLabel();
    public abstract String amountPattern();
    public abstract String zeroPayLabel();
    public abstract String amountLabel();
    public abstract String paycoLabel();
    public abstract String appCardLabel();
    public abstract String creditCardLabel();
    public abstract String approvedAmountLabel();
    public abstract String memberPointLabel();
    public abstract String approvalNumberLabel();
    public abstract String couponDiscountLabel();
    public abstract String approvalAgencyLabel();
    public abstract String paymentMethodLabel();
    public abstract String approvalTimeLabel();
    public abstract String cancelAllLabel();
    public abstract String approveLabel();
    public abstract String billTitle();
    public abstract String cancelStatusLabel();
    public abstract String billNumberLabel();
    public abstract String cardLabel();
    public abstract String ceoLabel();
    public abstract String cardNumberLabel();
    public abstract String businessNumberLabel();
    public abstract String cashLabel();
    public abstract String changeLabel();
    public abstract String cashReceiptNumberLabel();
    public abstract String forCustomerLabel();
    public abstract String encodingName();
    public abstract String discountCodeLabel();

    // Kitchen-order log (LOG_ORDERPRT) state and type names, LO_STATENM/LO_TYPENM, in the receipt's language
    public String getStateName01() { return orderLabel(); }
    public String getStateName02() { return cancelLabel(); }
    public String getStateName03() { return newLabel(); }
    public String getStateName04() { return addLabel(); }
    public String getStateName05() { return returnLabel(); }
    public String getStateName() { return getStateName05(); }
    public String getTypeName01() { return orderLabel(); }
    public String getTypeName02() { return additionalOrderLabel(); }
    public String getTypeName03() { return reprintTitle(); }
    public String getTypeName04() { return moveSeatLabel(); }
    public String getTypeName05() { return cancelSeatLabel(); }
    public String getTypeName06() { return returnOrderLabel(); }
    public String getTypeName07() { return cancelLabel(); }
    public String getTypeNameDefault() { return orderLabel(); }
    public String getTypeName() { return getTypeName06(); }

    /** The notice shown when neither a store code nor a store name is stored, so the store cannot be checked. */
    public abstract String getMessage();

    /** hasCustomerPermission under the name the master screen's add button (ActionFunction kind 13) uses. */
    public static boolean hasPermission(int level) {
        return hasCustomerPermission(level);
    }

    /** The user level handed to the registration screens ("level" extra). */
    public static int currentLevel() {
        return getUserLevel();
    }

    // Payment-method names of the payment history (PaymentFormat), by the log's DIV, its LC_TRANDIV
    // (DIV 40) and its LC_MPAYCODE, each the nearest label of this set
    public String getName1() { return cashLabel(); }
    public String getName6() { return appCardLabel(); }
    public String getName13() { return qrPaymentLabel(); }
    public String getDefaultSvrName() { return easyPayLabel(); }
    public String getName16() { return paycoLabel(); }
    public String getName53() { return zeroPayLabel(); }
    public String getTouchName2() { return pointLabel(); }
    public String getTouchName3() { return stampLabel(); }
    public String getTouchLabel2() { return memberPointLabel(); }
    public String getTouchLabel3() { return stampSlipLabel(); }
    public String getDefaultName() { return cardLabel(); }
    public String getCode00Name() { return creditCardLabel(); }
    public String getCode10Name() { return pointLabel(); }
    public String getCode20Name() { return couponLabel(); }
}
