package terminal;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashSet;
import java.util.Set;
import java.util.zip.CRC32;

/**
 * Shared book of the payment-terminal stand-ins (no real terminal, card or VAN server): approval
 * numbers are derived from the request, and an approval cancelled once is refused the second time.
 */
public final class TerminalLedger {
    /** What a terminal answers. */
    public enum Outcome { APPROVED, DECLINED, ALREADY_CANCELLED }

    private static final Set<String> cancelled = new HashSet<>();
    /** The last approval number each terminal gave. */
    private static final java.util.Map<String, String> last = new java.util.HashMap<>();
    private static int sequence;

    private TerminalLedger() {}

    /** An approval number of the given width, derived from the terminal, the request and a running count. */
    public static synchronized String approvalNo(String terminal, String request, int width) {
        CRC32 crc = new CRC32();
        crc.update((terminal + "|" + request + "|" + (++sequence)).getBytes());
        String digits = String.valueOf(crc.getValue() % 100000000L);
        StringBuilder sb = new StringBuilder(digits);
        while (sb.length() < width) sb.insert(0, '0');
        last.put(terminal, sb.substring(sb.length() - width));
        return sb.substring(sb.length() - width);
    }

    /** The terminal's own cancel of its last approval, made on the terminal itself (not through the app). */
    public static synchronized Outcome cancelLast(String terminal) {
        return cancel(terminal, last.get(terminal));
    }

    /** An approval of a positive amount is granted; zero or a bad amount is declined. */
    public static Outcome approve(long amount) {
        return amount > 0 ? Outcome.APPROVED : Outcome.DECLINED;
    }

    /** A cancel is granted once per terminal and approval number; a blank number is declined. */
    public static synchronized Outcome cancel(String terminal, String approvalNo) {
        String no = approvalNo == null ? "" : approvalNo.trim();
        if (no.isEmpty() || no.equals("null")) return Outcome.DECLINED;
        return cancelled.add(terminal + ":" + no) ? Outcome.APPROVED : Outcome.ALREADY_CANCELLED;
    }

    public static long amount(String text) {
        try {
            return Long.parseLong(text == null ? "" : text.trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    public static String now(String pattern) {
        return new SimpleDateFormat(pattern).format(new Date());
    }

    /** Text left-aligned and blank-padded (or cut) to width. */
    public static String left(String text, int width) {
        StringBuilder sb = new StringBuilder(text == null ? "" : text);
        while (sb.length() < width) sb.append(' ');
        return sb.substring(0, width);
    }

    /** Text left-aligned and blank-padded to width EUC-KR bytes, as the app cuts a terminal's reply (a Korean letter is two). */
    public static String pad(String text, int width) {
        StringBuilder sb = new StringBuilder(text);
        for (int n = text.getBytes(java.nio.charset.Charset.forName("EUC-KR")).length; n < width; n++) sb.append(' ');
        return sb.toString();
    }

    /** Digits right-aligned and zero-padded to width. */
    public static String zeros(long value, int width) {
        StringBuilder sb = new StringBuilder(String.valueOf(value));
        while (sb.length() < width) sb.insert(0, '0');
        return sb.toString();
    }

    /** The easy-pay services by the first digits of the payment codes they issue: prefix, kind (as the app numbers them), name, display name. */
    private static final String[][] EASY_PAY = {{"28", "1", "KAKAOPAY", "카카오페이"}};

    /** The easy-pay service that issued a customer's payment code ({prefix, kind, name, display name}); null for a code none issues. */
    public static String[] easyPay(String code) {
        for (String[] service : EASY_PAY) if (code != null && code.trim().startsWith(service[0])) return service;
        return null;
    }

    /** A card number as the terminal prints it: the first six digits, the rest masked. */
    public static String maskedCard() {
        return "94420100********";
    }
}
