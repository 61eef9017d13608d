/*
 * Serializable holder of a single mutable string value.
 */
package app.storage;

import java.io.Serializable;

public final class Payload implements Serializable {
    public String value;
}
