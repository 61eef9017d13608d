package filter;

import android.text.InputFilter;
import android.text.Spanned;

import java.nio.charset.StandardCharsets;

/**
 * Keeps a text field within maxBytes UTF-8 bytes (the memo field's "n/50byte" limit): typed or
 * pasted text is cut at the last character that still fits.
 */
public final class InputLengthFilter implements InputFilter {
    public final int maxBytes;

    public InputLengthFilter(int maxBytes) {
        this.maxBytes = maxBytes;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String kept = dest.subSequence(0, dstart).toString() + dest.subSequence(dend, dest.length());
        int room = maxBytes - kept.getBytes(StandardCharsets.UTF_8).length;
        int used = 0;
        String text = source.subSequence(start, end).toString();
        for (int i = 0; i < text.length(); ) {
            int next = text.offsetByCodePoints(i, 1);
            int size = text.substring(i, next).getBytes(StandardCharsets.UTF_8).length;
            if (used + size > room) {
                return source.subSequence(start, start + i);
            }
            used += size;
            i = next;
        }
        // null keeps the input as it is
        return null;
    }
}
