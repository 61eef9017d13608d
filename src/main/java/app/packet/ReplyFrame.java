/*
 * Holds one reply either as byte buffers cut from a raw packet or as the views of an inflated row
 * or screen, using the same twenty final fields for both. The no-argument constructor allocates
 * the buffers and splitPacket fills them in place from one packet. The other constructor stores
 * views and also exposes the TextView ones under label/value names. Both constructors end with
 * nameFields, which points the meaning-named fields and r at those same objects, so bytes copied
 * later by splitPacket show through those names without any reassignment. The getters and tab
 * lookups return or cast these shared fields, so each fits only the form it was written for.
 */
package app.packet;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class ReplyFrame {
    /**
     * Final, so the object in each slot is fixed at construction; splitPacket changes the contents
     * of the buffers, never the references, which keeps every alias set by nameFields valid.
     */
    public final Object rootView;
    public final Object headerField;
    public final Object codeField;
    public final Object dateField;
    public final Object amountField;
    public final Object installField;
    public final Object cardField;
    public final Object authField;
    public final Object taxField;
    public final Object feeField;
    public final Object idnoField;
    public final Object tranField;
    public final Object busiField;
    public final Object flagField;
    public final Object bodyField;
    public final Object serialField;
    public final Object textField;
    public final Object signField;
    public final Object payloadField;
    public final Object trailerField;

    // View form, as the card-approval row (SalesDetailAdapter code 5) reads it: label/value pairs top to bottom, then the divider.
    public View root;
    public TextView dateLabel;
    public TextView dateValue;
    public TextView amountLabel;
    public TextView amountValue;
    public TextView numberLabel;
    public TextView numberValue;
    public TextView installmentLabel;
    public TextView installmentValue;
    public TextView merchantLabel;
    public TextView merchantValue;
    public TextView approvalLabel;
    public TextView approvalValue;
    public TextView acquirerLabel;
    public TextView acquirerValue;
    public TextView typeLabel;
    public TextView typeValue;
    public TextView pointLabel;
    public TextView pointValue;
    public View divider;
    // The packet's fields by meaning (the same buffers as above), as the card screens read them
    public Object errorCode;
    public Object statusCode;
    public Object responseCode;
    public Object terminalNo;
    public Object terminalId;
    public Object cardNo;
    public Object tranDateTime;
    public Object tradeDateTime;
    public Object approvalAmount;
    public Object approvalNo;
    public Object issuerInfo;
    public Object acquirerInfo;
    public Object merchantNo;
    public Object tranUniqueNo;
    public Object tradeUniqueNo;
    public Object displayMessage;
    public Object printMessage;

    // View form: each field holds one of the layout's views
    public ReplyFrame(ConstraintLayout rootView, Object headerField, View codeField, View dateField,
            TextView amountField, TextView installField, TextView cardField, View authField, TextView taxField,
            View feeField, TextView idnoField, TextView tranField, TextView busiField, View flagField,
            TextView bodyField, TextView serialField, TextView textField, TextView signField,
            TextView payloadField, View trailerField) {
        // Parameters are stored unchanged; headerField is typed Object and codeField, dateField,
        // authField, feeField, flagField and trailerField are typed View, so non-text views fit in
        // those slots.
        this.rootView = rootView;
        this.headerField = headerField;
        this.codeField = codeField;
        this.dateField = dateField;
        this.amountField = amountField;
        this.installField = installField;
        this.cardField = cardField;
        this.authField = authField;
        this.taxField = taxField;
        this.feeField = feeField;
        this.idnoField = idnoField;
        this.tranField = tranField;
        this.busiField = busiField;
        this.flagField = flagField;
        this.bodyField = bodyField;
        this.serialField = serialField;
        this.textField = textField;
        this.signField = signField;
        this.payloadField = payloadField;
        this.trailerField = trailerField;
        this.root = rootView;
        // A form whose views are lists or images there (the delivery order screen) leaves those labels null.
        this.dateLabel = headerField instanceof TextView ? (TextView) headerField : null;
        this.dateValue = codeField instanceof TextView ? (TextView) codeField : null;
        this.amountLabel = dateField instanceof TextView ? (TextView) dateField : null;
        // For parameters already typed TextView the instanceof test is only a null check: a null
        // view gives a null label instead of an exception.
        this.amountValue = amountField instanceof TextView ? amountField : null;
        this.numberLabel = installField instanceof TextView ? installField : null;
        this.numberValue = cardField instanceof TextView ? cardField : null;
        this.installmentLabel = authField instanceof TextView ? (TextView) authField : null;
        this.installmentValue = taxField instanceof TextView ? taxField : null;
        this.merchantLabel = feeField instanceof TextView ? (TextView) feeField : null;
        this.merchantValue = idnoField instanceof TextView ? idnoField : null;
        this.approvalLabel = tranField instanceof TextView ? tranField : null;
        this.approvalValue = busiField instanceof TextView ? busiField : null;
        this.acquirerLabel = flagField instanceof TextView ? (TextView) flagField : null;
        this.acquirerValue = bodyField instanceof TextView ? bodyField : null;
        this.typeLabel = serialField instanceof TextView ? serialField : null;
        this.typeValue = textField instanceof TextView ? textField : null;
        this.pointLabel = signField instanceof TextView ? signField : null;
        this.pointValue = payloadField instanceof TextView ? payloadField : null;
        // The divider is copied with no type or null check, so it may be null.
        this.divider = trailerField;
        // Must run after every final field is assigned, because it copies their references.
        nameFields();
    }

    // Packet form: each field is a fixed-size byte buffer filled by splitPacket
    public ReplyFrame() {
        // Each size equals the length splitPacket copies, so the nineteen buffers before
        // trailerField total 1293 bytes.
        rootView = new byte[4];
        headerField = new byte[4];
        codeField = new byte[2];
        dateField = new byte[8];
        amountField = new byte[4];
        installField = new byte[4];
        cardField = new byte[16];
        authField = new byte[14];
        taxField = new byte[12];
        feeField = new byte[12];
        idnoField = new byte[19];
        tranField = new byte[20];
        busiField = new byte[15];
        flagField = new byte[1];
        bodyField = new byte[23];
        serialField = new byte[12];
        textField = new byte[67];
        signField = new byte[32];
        payloadField = new byte[1024];
        trailerField = new byte[72];
        nameFields();
    }

    // Copies the consecutive fixed-length fields out of the packet; trailerField is not filled here.
    public void splitPacket(byte[] packetBuffer) {
        // Offsets run back to back, each starting where the previous field ended; for example,
        // cardField starts at 26 = 22 + 4, after installField. The packet must hold at least 1293
        // bytes (269 + 1024) or arraycopy throws IndexOutOfBoundsException. On a view-form
        // instance the byte[] casts throw ClassCastException.
        System.arraycopy(packetBuffer, 0, (byte[]) rootView, 0, 4);
        System.arraycopy(packetBuffer, 4, (byte[]) headerField, 0, 4);
        System.arraycopy(packetBuffer, 8, (byte[]) codeField, 0, 2);
        System.arraycopy(packetBuffer, 10, (byte[]) dateField, 0, 8);
        System.arraycopy(packetBuffer, 18, (byte[]) amountField, 0, 4);
        System.arraycopy(packetBuffer, 22, (byte[]) installField, 0, 4);
        System.arraycopy(packetBuffer, 26, (byte[]) cardField, 0, 16);
        System.arraycopy(packetBuffer, 42, (byte[]) authField, 0, 14);
        System.arraycopy(packetBuffer, 56, (byte[]) taxField, 0, 12);
        System.arraycopy(packetBuffer, 68, (byte[]) feeField, 0, 12);
        System.arraycopy(packetBuffer, 80, (byte[]) idnoField, 0, 19);
        System.arraycopy(packetBuffer, 99, (byte[]) tranField, 0, 20);
        System.arraycopy(packetBuffer, 119, (byte[]) busiField, 0, 15);
        System.arraycopy(packetBuffer, 134, (byte[]) flagField, 0, 1);
        System.arraycopy(packetBuffer, 135, (byte[]) bodyField, 0, 23);
        System.arraycopy(packetBuffer, 158, (byte[]) serialField, 0, 12);
        System.arraycopy(packetBuffer, 170, (byte[]) textField, 0, 67);
        System.arraycopy(packetBuffer, 237, (byte[]) signField, 0, 32);
        // The payload is always copied as the full 1024 bytes from offset 269, since no length is
        // read from the packet.
        System.arraycopy(packetBuffer, 269, (byte[]) payloadField, 0, 1024);
    }

    /**
     * Copies references, not bytes. codeField, amountField, installField, serialField,
     * payloadField and trailerField get no meaning name.
     */
    private void nameFields() {
        errorCode = rootView;
        statusCode = rootView;
        responseCode = headerField;
        terminalNo = dateField;
        terminalId = dateField;
        cardNo = cardField;
        tranDateTime = authField;
        tradeDateTime = authField;
        approvalAmount = taxField;
        approvalNo = feeField;
        issuerInfo = idnoField;
        acquirerInfo = tranField;
        merchantNo = busiField;
        tranUniqueNo = bodyField;
        tradeUniqueNo = bodyField;
        displayMessage = textField;
        printMessage = signField;
        // Assigned here rather than where it is declared, so r holds signField's object in both
        // forms.
        r = signField;
    }

    /** The customer form's memo byte counter (signField), as the memo watcher (TextChangeListener 6) names it. */
    public Object r;

    // The delivery order screen's views (DeliveryOrderFragment passes them in this order).

    public View getRootLayout() {
        // Casts, so this throws ClassCastException in packet form, where rootView is a byte array.
        return (View) rootView;
    }

    /**
     * These getters return the raw field with no cast or check, so in packet form they hand back
     * byte arrays and in view form whatever view the constructor received.
     */
    public Object getGroupRecyclerView() {
        return headerField;
    }

    public Object getItemRecyclerView() {
        return codeField;
    }

    public Object getOrderRecyclerView() {
        return dateField;
    }

    public Object getRegisterButton() {
        return amountField;
    }

    public Object getSmsButton() {
        return cardField;
    }

    public Object getIconButton() {
        return authField;
    }

    public Object getAddressView() {
        return tranField;
    }

    public Object getFirstSubTab() {
        return flagField;
    }

    public Object getSecondSubTab() {
        return bodyField;
    }

    public Object getThirdSubTab() {
        return serialField;
    }

    public Object getPayButton() {
        return textField;
    }

    public Object getEmptyCartLabel() {
        return signField;
    }

    public Object getOpenPriceContainer() {
        return trailerField;
    }

    /** The delivery and pickup tabs, looked up in the screen (ids 0x7f0a04aa and 0x7f0a04ab). */
    public View getDeliveryTab() {
        // findViewById searches rootView's own hierarchy and returns null when no view there has
        // the id; the cast makes this usable in view form only.
        return ((View) rootView).findViewById(com.tellevex.unionlite.R.id.view_04aa);
    }

    public View getPickupTab() {
        return ((View) rootView).findViewById(com.tellevex.unionlite.R.id.view_04ab);
    }

}
