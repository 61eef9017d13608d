/*
 * Builds request frames as 4 ASCII decimal digits giving the byte count, then STX 0x02, a header,
 * a 0x1C separator, fixed-width text fields, ETX 0x03 and CR 0x0D. buildFixedPacket and
 * buildNumericPacket write into a 4096-byte ByteBuffer; the latter checks each width through
 * putPadded and putAmount. buildCardPacket grows an array by repeated insertBytes calls. Amounts
 * are 12-digit zero-padded text from padLeftZeros or putAmount. Text is encoded as UTF-8, so
 * widths and the length prefix count bytes, which run from STX through CR.
 */
package app.packet;

import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.util.Locale;

import kotlin.text.Charsets;
import kotlin.text.StringsKt;

public final class PacketBuilder {
    /**
     * 대상 바이트 배열에 insert 바이트 배열을 지정한 index 위치에 삽입합니다.
     *
     * @param target 원본 바이트 배열
     * @param index  삽입할 위치 인덱스
     * @param insert 삽입할 바이트 배열
     * @return 삽입된 새 바이트 배열
     */
    public static byte[] insertBytes(byte[] target, int index, byte[] insert) {
        // A new array is allocated on each call and target is left as it is. index must lie in
        // 0..target.length or an arraycopy throws; e.g. {A,B,C}, index 1, insert {X} gives
        // {A,X,B,C}.
        byte[] result = new byte[target.length + insert.length];

        System.arraycopy(target, 0, result, 0, index);
        System.arraycopy(insert, 0, result, index, insert.length);
        System.arraycopy(target, index, result, index + insert.length, target.length - index);

        return result;
    }

    public static byte[] buildFixedPacket(String mOutDt, String mDeviceNo, double maxAmountDlbl, double vatDbl,
                                          String orgNo, String orgDate, String orgUniqueNo, boolean isRegular) {
        // The caller's strings here are written with no width check, so their byte lengths decide
        // where every later field lands. A frame over 4096 bytes throws BufferOverflowException.
        ByteBuffer packet = ByteBuffer.allocate(4096);

        // 스타트 오브 텍스트
        packet.put((byte) 0x02);

        // 입출력구분
        packet.put("IC".getBytes(Charsets.UTF_8));

        // 요청 응답구분
        packet.put("01".getBytes(Charsets.UTF_8));

        // 업무구분
        packet.put(mOutDt.getBytes(Charsets.UTF_8));

        // 고객확인(암호화유무)
        packet.put("N".getBytes(Charsets.UTF_8));

        // 중계사업자코드
        packet.put(mDeviceNo.getBytes(Charsets.UTF_8));

        // 단말기번호
        for (int i = 0; i < 4; i++) packet.put(" ".getBytes(Charsets.UTF_8));

        // 예비
        for (int i = 0; i < 12; i++) packet.put(" ".getBytes(Charsets.UTF_8));

        // 거래구분
        packet.put("S".getBytes(Charsets.UTF_8));

        // 원거래고유번호
        packet.put(orgUniqueNo.getBytes(Charsets.UTF_8));

        // 예비
        for (int i = 0; i < 20; i++) packet.put(" ".getBytes(Charsets.UTF_8));

        // 거래방법
        packet.put((isRegular ? "1" : "9").getBytes(Charsets.UTF_8));

        // 면세금액
        packet.put("################".getBytes(Charsets.UTF_8));

        // 공급가액
        packet.put("################".getBytes(Charsets.UTF_8));

        // 예비
        for (int i = 0; i < 40; i++) packet.put(" ".getBytes(Charsets.UTF_8));

        // 가맹점 정보
        if (!isRegular) {
            for (int i = 0; i < 37; i++) packet.put(" ".getBytes(Charsets.UTF_8));
        } else {
            String m_mercInfo = "KSVTR";
            // %-37s pads with spaces to 37 characters, the same width as the blank branch, so the
            // merchant field is 37 bytes either way.
            String paddedMercInfo = String.format("%-37s", m_mercInfo);
            packet.put(paddedMercInfo.getBytes(Charsets.UTF_8));
        }

        packet.put((byte) 0x1C);

        // 전문종류
        packet.put("00".getBytes(Charsets.UTF_8));

        // 총 금액
        double totalAmountDbl = maxAmountDlbl;
        // The casts truncate toward zero, so 10999.9 is written as 000000010999. Doubles beyond
        // int range saturate at the int limits under Java's narrowing rules.
        int totalAmount = (int) totalAmountDbl;
        double vatAmount2 = vatDbl;
        int vatAmount = (int) vatAmount2;
        // The amounts are total, zero, VAT and total minus VAT; e.g. total 11000 and VAT 1000 give
        // 000000011000, 000000000000, 000000001000, 000000010000.
        packet.put(padLeftZeros(String.valueOf(totalAmount)).getBytes(Charsets.UTF_8));
        packet.put(padLeftZeros(String.valueOf(0)).getBytes(Charsets.UTF_8));
        packet.put(padLeftZeros(String.valueOf(vatAmount)).getBytes(Charsets.UTF_8));
        packet.put(padLeftZeros(String.valueOf(totalAmount - vatAmount)).getBytes(Charsets.UTF_8));
        packet.put("000000000000".getBytes(Charsets.UTF_8));
        packet.put("AA".getBytes(Charsets.UTF_8));
        for (int i = 0; i < 16; i++) packet.put("0".getBytes(Charsets.UTF_8));

        // Job code 0200 fills 12 + 6 spaces. Any other code pads orgNo to 12 but writes orgDate as
        // given, so orgDate must already be 6 bytes to keep later fields in place.
        if (mOutDt.equals("0200")) {
            // 원거래번호
            packet.put("            ".getBytes(Charsets.UTF_8));

            // 원거래일자
            packet.put("      ".getBytes(Charsets.UTF_8));
        } else {
            // 원거래번호, 원거래일자
            packet.put(String.format("%-12s", orgNo).getBytes(Charsets.UTF_8));
            packet.put(orgDate.getBytes(Charsets.UTF_8));
        }

        // 예비
        for (int i = 0; i < 163; i++) packet.put(" ".getBytes(Charsets.UTF_8));
        // The comparison is strict, so a total of exactly 50000 still gets N. Only larger
        // non-regular totals get a space.
        if (totalAmount > 50000 && !isRegular) {
            packet.put(" ".getBytes(Charsets.UTF_8));
        } else {
            packet.put("N".getBytes(Charsets.UTF_8));
        }
        packet.put((byte) 0x03);
        packet.put((byte) 0x0D);

        // position() is the count of bytes written. rewind resets the position to 0 and leaves the
        // limit alone, so get(body) reads exactly those bytes from STX.
        byte[] body = new byte[packet.position()];
        packet.rewind();
        packet.get(body);

        byte[] sendBuf = new byte[4 + body.length];
        // The body is at most 4096 bytes, so %04d always yields exactly the four digits that the
        // fixed 4-byte copy assumes.
        byte[] lenBytes = String.format(Locale.KOREA, "%04d", body.length).getBytes(Charsets.UTF_8);
        System.arraycopy(lenBytes, 0, sendBuf, 0, 4);
        System.arraycopy(body, 0, sendBuf, 4, body.length);
        return sendBuf;
    }

    public static byte[] buildNumericPacket(String mOutDt,
                                            String mDeviceNo,
                                            double maxAmountDlbl,
                                            double vatDbl,
                                            String orgNo,
                                            String orgDate,
                                            String orgUniqueNo,
                                            boolean isRegular) {
        ByteBuffer packet = ByteBuffer.allocate(4096);
        // long avoids the int saturation of buildFixedPacket. The VAT check runs before any byte
        // is written.
        long totalAmount = (long) maxAmountDlbl;
        long vatAmount = (long) vatDbl;

        // 부가세 유효성 검사
        if (vatAmount > totalAmount) {
            throw new IllegalArgumentException("부가세가 총금액보다 클 수 없습니다.");
        }

        // STX
        packet.put((byte) 0x02);
        // Header
        packet.put("QB".getBytes(Charsets.UTF_8));             // 입출력 구분
        packet.put("01".getBytes(Charsets.UTF_8));             // 요청응답 구분
        // Each putPadded call right-pads to its width or throws, so every field starts at a fixed
        // position; e.g. mOutDt 0200 fills 4 bytes exactly, while a 5-character code throws.
        putPadded(packet, mOutDt, 4);                 // 업무구분
        packet.put("N".getBytes(Charsets.UTF_8));              // 고객확인
        putPadded(packet, mDeviceNo, 10);             // 중계사업자코드
        putPadded(packet, "", 4);               // 단말기번호
        putPadded(packet, "", 12);              // 예비
        packet.put("B".getBytes(Charsets.UTF_8));              // 거래구분
        putPadded(packet, isRegular ? orgUniqueNo : "", 20); // 원거래고유번호
        putPadded(packet, "", 20);              // 예비
        packet.put("9".getBytes(Charsets.UTF_8));              // 거래방법
        putPadded(packet, "", 16);              // 면세금액
        putPadded(packet, "", 16);              // 공급가액
        putPadded(packet, "", 40);              // 예비
        putPadded(packet, isRegular ? "KSVTR" : "", 37); // 가맹점 정보
        packet.put((byte) 0x1C);                          // 필드 구분자

        // Message Body
        packet.put("00".getBytes(Charsets.UTF_8));             // 전문 종류
        // With total 11000 and VAT 1000 these write 000000011000, 000000000000, 000000001000,
        // 000000010000, 000000000000. The VAT check above keeps the fourth amount from going
        // negative, which putAmount would reject.
        putAmount(packet, totalAmount);                   // 총금액
        putAmount(packet, 0);                             // 봉사료
        putAmount(packet, vatAmount);                     // 부가세 금액
        putAmount(packet, totalAmount - vatAmount);       // 공급가액
        putAmount(packet, 0);                             // 면세금액
        putPadded(packet, "", 2);               // 예비
        putPadded(packet, "", 16);              // 할부개월
        // For codes other than 0200, an orgNo over 30 bytes or an orgDate over 6 bytes throws in
        // putPadded.
        if (mOutDt.equals("0200")) {
            putPadded(packet, "", 30);           // 원거래고유번호
            putPadded(packet, "", 6);                  // 원승인일
        } else {
            putPadded(packet, orgNo, 30);     // 원거래고유번호
            putPadded(packet, orgDate, 6);                  // 원승인일
        }
        putPadded(packet, "", 13);              // 원승인시간
        putPadded(packet, "", 2);               // 예비
        putPadded(packet, "", 30);              // 거래고유번호
        putPadded(packet, "", 4);               // 승인시간
        putPadded(packet, "", 20);              // 응답코드
        putPadded(packet, "", 1);               // 가오픈
        putPadded(packet, "", 1);               // 거래방법
        putPadded(packet, "", 1);               // 제휴구분
        putPadded(packet, "", 1);               // 매입방법
        putPadded(packet, "", 30);              // 매입사 거래고유번호
        putPadded(packet, "", 60);              // 예비
        packet.put("0000".getBytes(Charsets.UTF_8));           // 멤버쉬 코드
        putPadded(packet, "", 646);             // 멤버쉬data
        packet.put("N".getBytes(Charsets.UTF_8));              // 필드 END 응답 요청

        packet.put((byte) 0x03);  // ETX
        packet.put((byte) 0x0D);  // CR

        // Prepend LENGTH
        byte[] body = new byte[packet.position()];
        packet.flip(); // 반드시 flip()으로 위치 설정 후 get()
        packet.get(body);

        byte[] sendBuf = new byte[4 + body.length];
        // 길이 값 포맷팅
        byte[] lenBytes = String.format(Locale.KOREA, "%04d", body.length)
                .getBytes(Charsets.UTF_8);
        System.arraycopy(lenBytes, 0, sendBuf, 0, lenBytes.length);

        System.arraycopy(body, 0, sendBuf, lenBytes.length, body.length);
        return sendBuf;
    }

    /**
     * Rejects negatives before formatting. The zero-padded result must fit in 12 bytes or putPadded
     * throws.
     */
    public static void putAmount(ByteBuffer packet, long amount) {
        // Negatives must be caught here because padStart would turn -1000 into 0000000-1000, which
        // fits 12 bytes and would pass putPadded.
        if (amount < 0) {
            throw new IllegalArgumentException("결제 금액은 음수일 수 없습니다: " + amount);
        }
        // padStart returns 13-digit values such as 1000000000000 unchanged.
        String fieldVal = StringsKt.padStart(String.valueOf(amount), 12, '0');
        putPadded(packet, fieldVal, 12);
    }

    public static void putPadded(ByteBuffer packet, String value, int length) {
        // Width is counted in UTF-8 bytes, so one Hangul character uses three bytes of length.
        byte[] valBytes = value.getBytes(Charsets.UTF_8);
        if (valBytes.length > length) {
            // The throw comes before any put, so the buffer position is unchanged on rejection.
            throw new IllegalArgumentException("전문 필드 길이 초과: value=" + value + ", maxLength=" + length);
        }
        packet.put(valBytes);
        int pad = length - valBytes.length;
        // An empty value gives length spaces, which is how the reserved fields are filled.
        for (int i = 0; i < pad; i++) packet.put((byte) 0x20);
    }

    // defaultFlags의 0x40, 0x80 비트가 켜져 있으면 orgNo, orgDate 대신 공백 기본값을 사용
    public static byte[] buildCardPacket(int defaultFlags, String mOutDt, String apprAmt,
                                         String mTraderType, String mDeviceNo,
                                         String mPersonalNo, String orgNo, String orgDate) {

        // E.g. defaultFlags 0xC0 blanks both values and 0x40 only orgNo. With neither bit set, the
        // 0200 branch writes orgNo and orgDate unpadded, as given.
        if ((defaultFlags & 0x40) != 0) {
            orgNo = "            ";
        }
        if ((defaultFlags & 0x80) != 0) {
            orgDate = "      ";
        }

        String m_deviceType = "HK";
        String m_outLength = "01";
        String m_tradeClass = "N";
        String m_reqNo = "    ";
        String m_evtWaveInfo = "            ";
        String m_staffInfo = "K";
        String m_trdUniqNo = "                    ";
        String m_trdUniqNo1 = "                    ";
        String m_transMethod = "9";
        String m_ExcludedAmt = "################";
        String m_suppliedPrice = "################";
        String m_mercInfo = "                                        ";
        String m_txfrList = "%-37s";
        String m_authAmt = "0000000000000000";
        String m_authNo = "AA";
        String m_dcc = "N";

        Charset charset = Charsets.UTF_8;

        // Body 생성
        byte[] body = m_deviceType.getBytes(charset);
        // Each call appends at the current end and returns a new array, so the order of these
        // calls is the field order in the frame.
        body = insertBytes(body, body.length, m_outLength.getBytes(charset));
        body = insertBytes(body, body.length, mOutDt.getBytes(charset));
        body = insertBytes(body, body.length, m_tradeClass.getBytes(charset));
        body = insertBytes(body, body.length, mDeviceNo.getBytes(charset));
        body = insertBytes(body, body.length, m_reqNo.getBytes(charset));
        body = insertBytes(body, body.length, m_evtWaveInfo.getBytes(charset));
        body = insertBytes(body, body.length, m_staffInfo.getBytes(charset));
        body = insertBytes(body, body.length, m_trdUniqNo.getBytes(charset));
        body = insertBytes(body, body.length, m_trdUniqNo1.getBytes(charset));
        body = insertBytes(body, body.length, m_transMethod.getBytes(charset));
        body = insertBytes(body, body.length, m_ExcludedAmt.getBytes(charset));
        body = insertBytes(body, body.length, m_suppliedPrice.getBytes(charset));
        body = insertBytes(body, body.length, m_mercInfo.getBytes(charset));
        body = insertBytes(body, body.length, String.format(m_txfrList, mPersonalNo).getBytes(charset));
        body = insertBytes(body, body.length, new byte[]{0x1C});

        // Only 0200 and 0420 add the marker and mTraderType. For any other code, this block and
        // the original-transaction block below both write nothing, which shortens the frame.
        if (mOutDt.equals("0200")) {
            body = insertBytes(body, body.length, " ".getBytes(charset));
            body = insertBytes(body, body.length, mTraderType.getBytes(charset));
        } else if (mOutDt.equals("0420")) {
            body = insertBytes(body, body.length, "1".getBytes(charset));
            body = insertBytes(body, body.length, mTraderType.getBytes(charset));
        }

        // 총금액에서 공급가액(총금액 / 1.1)을 뺀 나머지를 부가세로 계산
        long totalAmount = Long.parseLong(apprAmt);
        // E.g. 11000 gives 11000 - round(10000.0) = 1000, and 5 gives 5 - round(4.545…) = 0. A
        // non-numeric apprAmt throws NumberFormatException.
        long vatAmount = totalAmount - Math.round(totalAmount / (0.1 + 1));

        long supplyAmount;
        long freeAmount;

        // When rounding leaves zero VAT, as for a total of 5, the whole total is reported as both
        // supply value and tax-free amount. Otherwise the tax-free amount is 0.
        if (vatAmount == 0) {
            supplyAmount = totalAmount - vatAmount;
            freeAmount = supplyAmount;
        } else {
            supplyAmount = totalAmount - vatAmount;
            freeAmount = 0;
        }

        // The total is padded from apprAmt as written, not from the parsed number, so "+100"
        // becomes 00000000+100.
        String totalAmountStr = padLeftZeros(apprAmt);
        String tipAmountStr = padLeftZeros(String.valueOf(0L));
        String vatAmountStr = padLeftZeros(String.valueOf(vatAmount));
        String supplyAmountStr = padLeftZeros(String.valueOf(supplyAmount));
        String freeAmountStr = padLeftZeros(String.valueOf(freeAmount));

        body = insertBytes(body, body.length, totalAmountStr.getBytes(charset));
        body = insertBytes(body, body.length, tipAmountStr.getBytes(charset));
        body = insertBytes(body, body.length, vatAmountStr.getBytes(charset));
        body = insertBytes(body, body.length, supplyAmountStr.getBytes(charset));
        body = insertBytes(body, body.length, freeAmountStr.getBytes(charset));
        body = insertBytes(body, body.length, m_authNo.getBytes(charset));
        body = insertBytes(body, body.length, m_authAmt.getBytes(charset));

        if (mOutDt.equals("0200")) {
            body = insertBytes(body, body.length, orgNo.getBytes(charset));
            body = insertBytes(body, body.length, orgDate.getBytes(charset));
        } else if (mOutDt.equals("0420")) {
            body = insertBytes(body, body.length, String.format("%-12s", orgNo).getBytes(charset));
            body = insertBytes(body, body.length, orgDate.getBytes(charset));
        }

        byte[] space = new byte[163];
        for (int i = 0; i < 163; i++) space[i] = (byte) 0x20;

        body = insertBytes(body, body.length, space);
        body = insertBytes(body, body.length, m_dcc.getBytes(charset));
        body = insertBytes(body, body.length, new byte[]{0x03});
        body = insertBytes(body, body.length, new byte[]{0x0D});
        // STX is prepended only after the body is complete, and the length is measured after that,
        // so the prefix counts STX through CR.
        body = insertBytes(body, 0, new byte[]{0x02});

        // 길이 값 포맷팅
        byte[] lenBytes = String.format(Locale.KOREA, "%04d", body.length).getBytes(charset);

        return insertBytes(body, 0, lenBytes);
    }

    // 좌측 0 채우기
    public static String padLeftZeros(String str) {
        // One 0 is prepended for each UTF-8 byte short of 12, e.g. 11000 becomes 000000011000.
        // Input of 12 or more bytes comes back unchanged, so a 13-digit value shifts every later
        // field by one.
        byte[] bytes = str.getBytes(Charsets.UTF_8);
        int size = bytes.length;
        String s = "";
        for (int i = size; i < 12; i++) {
            s = s + "0";
        }
        String m_AppSrl = s + str;
        return m_AppSrl;
    }
}
