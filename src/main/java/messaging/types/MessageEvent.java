/*
 * Message events, each carrying a fixed numeric code returned by getCode, with 0 for an unknown
 * event.
 */
package messaging.types;

import encoding.NumberedEnum;

public enum MessageEvent implements NumberedEnum {
    UNKNOWN_EVENT(0),
    MESSAGE_DELIVERED(1),
    MESSAGE_OPEN(2);

    public final int code;

    MessageEvent(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
