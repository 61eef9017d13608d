/*
 * Splits a fixed-layout reply into named byte arrays. parse copies consecutive slices of the input
 * into preallocated arrays, and the readable names further down point at those same arrays, so
 * every name sees what parse wrote. Nothing is decoded or checked: every field stays raw bytes for
 * the caller to convert. The arrays are final and reused, so each parse overwrites the same
 * storage, and a caller holding a field array across parses sees it change.
 */
package app.packet;

import java.io.Serializable;

public final class FixedRecord implements Serializable {
    /**
     * Each segment name is its byte offset in the whole reply, counting the 4-byte prefix, so each
     * offset is the previous offset plus the previous length (e.g. 14 + 10 = 24). Byte 4 belongs
     * to no segment.
     */
    public final byte[] segment0 = new byte[4];      // 오프셋 0, 길이 4
    public final byte[] segment5 = new byte[2];      // 오프셋 5, 길이 2
    public final byte[] segment7 = new byte[2];      // 오프셋 7, 길이 2
    public final byte[] segment9 = new byte[4];      // 오프셋 9, 길이 4
    public final byte[] segment13 = new byte[1];     // 오프셋 13, 길이 1
    public final byte[] segment14 = new byte[10];    // 오프셋 14, 길이 10
    public final byte[] segment24 = new byte[4];     // 오프셋 24, 길이 4
    public final byte[] segment28 = new byte[12];    // 오프셋 28, 길이 12
    public final byte[] segment40 = new byte[1];     // 오프셋 40, 길이 1
    public final byte[] segment41 = new byte[4];     // 오프셋 41, 길이 4
    public final byte[] segment45 = new byte[4];     // 오프셋 45, 길이 4
    public final byte[] segment49 = new byte[12];    // 오프셋 49, 길이 12
    public final byte[] segment61 = new byte[1];     // 오프셋 61, 길이 1
    public final byte[] segment62 = new byte[16];    // 오프셋 62, 길이 16
    public final byte[] segment78 = new byte[16];    // 오프셋 78, 길이 16
    public final byte[] segment94 = new byte[12];    // 오프셋 94, 길이 12
    public final byte[] segment106 = new byte[20];   // 오프셋 106, 길이 20
    public final byte[] segment126 = new byte[15];   // 오프셋 126, 길이 15
    public final byte[] segment141 = new byte[2];    // 오프셋 141, 길이 2
    public final byte[] segment143 = new byte[16];   // 오프셋 143, 길이 16
    public final byte[] segment159 = new byte[2];    // 오프셋 159, 길이 2
    public final byte[] segment161 = new byte[16];   // 오프셋 161, 길이 16
    public final byte[] segment177 = new byte[2];    // 오프셋 177, 길이 2
    public final byte[] segment179 = new byte[16];   // 오프셋 179, 길이 16
    public final byte[] segment195 = new byte[9];    // 오프셋 195, 길이 9
    public final byte[] segment204 = new byte[9];    // 오프셋 204, 길이 9
    public final byte[] segment213 = new byte[9];    // 오프셋 213, 길이 9
    public final byte[] segment222 = new byte[9];    // 오프셋 222, 길이 9
    public final byte[] segment231 = new byte[20];   // 오프셋 231, 길이 20
    public final byte[] segment251 = new byte[40];   // 오프셋 251, 길이 40
    public final byte[] segment291 = new byte[5];    // 오프셋 291, 길이 5
    public final byte[] segment296 = new byte[40];   // 오프셋 296, 길이 40
    public final byte[] segment336 = new byte[30];   // 오프셋 336, 길이 30
    /**
     * Holds everything from byte 366 on, so bytes beyond 366 + 650 = 1016 are not kept.
     */
    public final byte[] segmentTail = new byte[650]; // 오프셋 366~, 최대 길이 650

    // The reply's fields by meaning (the same arrays as the segments above), as the card and
    // easy-pay screens read them
    public final byte[] terminalId = segment14;
    /**
     * Fields given the same segment are one array under several names, e.g. reservedData,
     * tradeSerialNo and tranSeqNo, so a write through any one name shows in the others.
     */
    public final byte[] reservedData = segment28;
    public final byte[] tradeSerialNo = segment28;
    public final byte[] tranSeqNo = segment28;
    public final byte[] status = segment40;
    public final byte[] responseCode = segment41;
    public final byte[] issuerResponseCode = segment45;
    public final byte[] cardCompanyResponseCode = segment45;
    public final byte[] transactionDateTime = segment49;
    public final byte[] tradeDateTime = segment49;
    public final byte[] tranDateTime = segment49;
    public final byte[] cardType = segment61;
    public final byte[] message1 = segment62;
    public final byte[] message2 = segment78;
    public final byte[] approvalNo = segment94;
    public final byte[] cardNumber = segment106;
    public final byte[] cardNo = segment106;
    public final byte[] merchantNo = segment126;
    public final byte[] issuerCode = segment141;
    public final byte[] cardKindName = segment143;
    public final byte[] acquirerCode = segment159;
    public final byte[] acquirerName = segment161;
    public final byte[] uniqueNo = segment231;
    public final byte[] cardCompanyUniqueNo = segment231;
    /**
     * The two 40-byte segments each carry two names. Segments 0, 5, 7, 9, 13, 24, 177, 179, 195,
     * 204, 213, 222, 291, 336 and the tail have no readable name and are reached only as segments.
     */
    public final byte[] message3 = segment251;
    public final byte[] message4 = segment296;
    public final byte[] extraMessage1 = segment251;
    public final byte[] extraMessage2 = segment296;

    // 파싱 메서드
    public final void parse(byte[] data) {
        // The input must hold at least 366 bytes: the prefix, the skipped byte and every fixed
        // segment. A shorter input makes an arraycopy throw IndexOutOfBoundsException partway
        // through, with earlier segments already overwritten and later ones still holding the
        // previous reply. A null input throws NullPointerException on the first copy.
        int offset = 0;
        // Copies run in layout order, and each increment must equal the length just copied.
        // Changing a segment's size means changing both its array and its increment, or every
        // later field shifts.
        System.arraycopy(data, offset, segment0, 0, 4);
        offset += 5; // 길이 4바이트 뒤의 STX 1바이트 건너뜀
        System.arraycopy(data, offset, segment5, 0, 2);
        offset += 2;
        System.arraycopy(data, offset, segment7, 0, 2);
        offset += 2;
        System.arraycopy(data, offset, segment9, 0, 4);
        offset += 4;
        System.arraycopy(data, offset, segment13, 0, 1);
        offset += 1;
        System.arraycopy(data, offset, segment14, 0, 10);
        offset += 10;
        System.arraycopy(data, offset, segment24, 0, 4);
        offset += 4;
        System.arraycopy(data, offset, segment28, 0, 12);
        offset += 12;
        System.arraycopy(data, offset, segment40, 0, 1);
        offset += 1;
        System.arraycopy(data, offset, segment41, 0, 4);
        offset += 4;
        System.arraycopy(data, offset, segment45, 0, 4);
        offset += 4;
        System.arraycopy(data, offset, segment49, 0, 12);
        offset += 12;
        System.arraycopy(data, offset, segment61, 0, 1);
        offset += 1;
        System.arraycopy(data, offset, segment62, 0, 16);
        offset += 16;
        System.arraycopy(data, offset, segment78, 0, 16);
        offset += 16;
        System.arraycopy(data, offset, segment94, 0, 12);
        offset += 12;
        System.arraycopy(data, offset, segment106, 0, 20);
        offset += 20;
        System.arraycopy(data, offset, segment126, 0, 15);
        offset += 15;
        System.arraycopy(data, offset, segment141, 0, 2);
        offset += 2;
        System.arraycopy(data, offset, segment143, 0, 16);
        offset += 16;
        System.arraycopy(data, offset, segment159, 0, 2);
        offset += 2;
        System.arraycopy(data, offset, segment161, 0, 16);
        offset += 16;
        System.arraycopy(data, offset, segment177, 0, 2);
        offset += 2;
        System.arraycopy(data, offset, segment179, 0, 16);
        offset += 16;
        System.arraycopy(data, offset, segment195, 0, 9);
        offset += 9;
        System.arraycopy(data, offset, segment204, 0, 9);
        offset += 9;
        System.arraycopy(data, offset, segment213, 0, 9);
        offset += 9;
        System.arraycopy(data, offset, segment222, 0, 9);
        offset += 9;
        System.arraycopy(data, offset, segment231, 0, 20);
        offset += 20;
        System.arraycopy(data, offset, segment251, 0, 40);
        offset += 40;
        System.arraycopy(data, offset, segment291, 0, 5);
        offset += 5;
        System.arraycopy(data, offset, segment296, 0, 40);
        offset += 40;
        System.arraycopy(data, offset, segment336, 0, 30);
        // offset is now 366, where segmentTail starts.
        offset += 30;
        // For inputs of exactly 366 bytes the tail is not copied at all. Longer inputs copy up to
        // 650 bytes, e.g. 1000 bytes copies 634.
        if (data.length > offset) {
            // segmentTail is not cleared first, so after a reply shorter than an earlier one,
            // bytes past the copied length still hold the earlier content.
            System.arraycopy(data, offset, segmentTail, 0, Math.min(data.length - offset, segmentTail.length));
        }
    }
}
