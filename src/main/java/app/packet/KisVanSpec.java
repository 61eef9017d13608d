/*
 * Carries one KIS agent request and its reply as public string fields. Callers fill the request
 * fields, applyTo copies them into the agent intent, and load fills the reply fields from the
 * returned intent. parse is the same as load. readFrom also copies six reply values into duplicate
 * fields under the kiosk screen's names.
 */
package app.packet;

import android.content.Intent;

/**
 * KIS agent request and reply fields. applyTo writes the request fields into the agent intent as
 * "in*" extras; load reads the agent's "out*" reply extras, a missing one as "".
 */
public final class KisVanSpec {
    // request
    public String modeFlag = "";
    public String reserved = "";
    public String tranCode = "";
    public String totalAmount = "";
    public String extraAmount = "";
    public String orgApprovalDate = "";
    public String orgApprovalNo = "";
    public String receiptType = "";
    public String inputType = "";
    public String idNumber = "";
    // request and reply
    public String installment = "";
    public String vatAmount = "";
    // reply
    public String replyCode = "";
    public String replyMessage1 = "";
    public String replyMessage2 = "";
    public String terminalId = "";
    public String wcc = "";
    public String cardNo = "";
    public String cardBrand = "";
    public String tranAmount = "";
    public String serviceFee = "";
    public String balance = "";
    public String approvalDate = "";
    public String approvalNo = "";
    public String acquirerCode = "";
    public String acquirerName = "";
    public String issuerCode = "";
    public String issuerName = "";
    public String accountNo = "";
    public String signed = "";
    public String vanKey = "";
    public String tranSerialNo = "";
    public String merchantNo = "";
    public String keyExpiry = "";
    public String payMethod = "";
    public String buyerUserId = "";
    public String otcNo = "";
    public String membershipBarcode = "";
    public String easyPayType = "";

    /**
     * Clears only the request side before a new request. Reply fields and the kiosk copies keep
     * the values of the last load until the next reply replaces them.
     */
    public void reset() {
        modeFlag = reserved = tranCode = totalAmount = extraAmount = "";
        orgApprovalDate = orgApprovalNo = receiptType = inputType = idNumber = "";
        installment = vatAmount = "";
    }

    public void applyTo(Intent intent) {
        // Extra names do not always follow field names: totalAmount is sent as inTranAmt,
        // extraAmount as inSvcAmt, orgApprovalDate and orgApprovalNo as inOrgAuthDate and
        // inOrgAuthNo, and idNumber as inIdNo.
        intent.putExtra("inModeFlag", modeFlag);
        intent.putExtra("inReserved", reserved);
        intent.putExtra("inTranCode", tranCode);
        intent.putExtra("inInstallment", installment);
        intent.putExtra("inTranAmt", totalAmount);
        intent.putExtra("inVatAmt", vatAmount);
        intent.putExtra("inSvcAmt", extraAmount);
        intent.putExtra("inOrgAuthDate", orgApprovalDate);
        intent.putExtra("inOrgAuthNo", orgApprovalNo);
        intent.putExtra("inReceiptType", receiptType);
        intent.putExtra("inInputType", inputType);
        intent.putExtra("inIdNo", idNumber);
    }

    public void load(Intent intent) {
        // Every reply field is assigned on each call, so a key missing from this reply becomes ""
        // instead of keeping the value from an earlier transaction.
        replyCode = get(intent, "outReplyCode");
        replyMessage1 = get(intent, "outReplyMsg1");
        replyMessage2 = get(intent, "outReplyMsg2");
        // Some keys differ from the field names: terminalId reads outCatId, acquirerCode and
        // acquirerName read outAccepter*, and membershipBarcode reads outMembershipNo.
        terminalId = get(intent, "outCatId");
        wcc = get(intent, "outWCC");
        cardNo = get(intent, "outCardNo");
        cardBrand = get(intent, "outCardBrand");
        installment = get(intent, "outInstallment");
        tranAmount = get(intent, "outTranAmt");
        vatAmount = get(intent, "outVatAmt");
        serviceFee = get(intent, "outSvcAmt");
        balance = get(intent, "outBalance");
        approvalDate = get(intent, "outAuthDate");
        approvalNo = get(intent, "outAuthNo");
        acquirerCode = get(intent, "outAccepterCode");
        acquirerName = get(intent, "outAccepterName");
        issuerCode = get(intent, "outIssuerCode");
        issuerName = get(intent, "outIssuerName");
        accountNo = get(intent, "outAccountNo");
        signed = get(intent, "outSignYn");
        vanKey = get(intent, "outVanKey");
        tranSerialNo = get(intent, "outTranNo");
        merchantNo = get(intent, "outMerchantNo");
        keyExpiry = get(intent, "outKeyExpiry");
        payMethod = get(intent, "outPayMethod");
        buyerUserId = get(intent, "outBuyerId");
        otcNo = get(intent, "outOtcNo");
        membershipBarcode = get(intent, "outMembershipNo");
        easyPayType = get(intent, "outEasyPayType");
    }

    private static String get(Intent intent, String key) {
        // getStringExtra returns null when the key is absent or not a string. Mapping that to ""
        // means callers can compare and concatenate the fields without null checks.
        String value = intent.getStringExtra(key);
        return value == null ? "" : value;
    }

    /** load, as the cash-receipt result handler calls it. */
    public void parse(Intent intent) {
        load(intent);
    }

    /** The reply's terminal id (terminalId). */
    public String getTerminalNo() {
        return terminalId;
    }

    /** The reply's signature flag (signed). */
    public String getSignFlag() {
        return signed;
    }

    /** The reply's payment method (payMethod). */
    public String getPaymentMethod() {
        return payMethod;
    }

    // the same reply under the names the kiosk card screen (CardAuthCallback2) reads


    public String message1 = "";
    public String message2 = "";
    public String tradeAmount = "";
    public String vat = "";
    public String signature = "";
    public String tranSerial = "";

    /** Reads the agent's reply as load does, and fills the kiosk names from it too. */
    public void readFrom(Intent intent) {
        load(intent);
        // These are copied after load, so each one matches the reply field read from this same
        // intent.
        message1 = replyMessage1;
        message2 = replyMessage2;
        tradeAmount = tranAmount;
        vat = vatAmount;
        signature = signed;
        tranSerial = tranSerialNo;
    }
}
