/*
 * Declares typed writes that each take a ReceiptWriter and a value, may throw IOException and
 * return a ValueWriter, so calls can be chained.
 */
package writer;

import java.io.IOException;

public interface ValueWriter {
    ValueWriter writeBoolean(ReceiptWriter writer, boolean value) throws IOException;

    ValueWriter writeDouble(ReceiptWriter writer, double value) throws IOException;

    ValueWriter writeInt(ReceiptWriter writer, int value) throws IOException;

    ValueWriter writeLong(ReceiptWriter writer, long value) throws IOException;

    ValueWriter writeObject(ReceiptWriter writer, Object value) throws IOException;
}
