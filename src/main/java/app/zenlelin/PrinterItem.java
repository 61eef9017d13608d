/*
 * Pairs a printer's name with its address as a value. Two items are equal exactly when both fields
 * are equal, with nulls compared as values.
 */
package app.zenlelin;

import java.util.Objects;

public final class PrinterItem {
    public final String address;
    public final String name;

    public PrinterItem(String name, String address) {
        this.name = name;
        this.address = address;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PrinterItem)) {
            return false;
        }
        PrinterItem other = (PrinterItem) obj;
        if (!Objects.equals(this.name, other.name)) {
            return false;
        }
        return Objects.equals(this.address, other.address);
    }

    /**
     * A null name or address is tolerated here, just as equals accepts
     * nulls.
     */
    @Override
    public final int hashCode() {
        // The address hash plus 31 times the name hash, so two null fields give 0. Equal items
        // always hash alike, because equals compares the same two fields.
        return Objects.hashCode(this.address) + (Objects.hashCode(this.name) * 31);
    }

    @Override
    public final String toString() {
        // For example, "PrinterItem(name=A, address=null)"; null fields print as "null".
        return new StringBuilder("PrinterItem(name=").append(this.name).append(", address=").append(this.address).append(")").toString();
    }
}
