/*
 * Message kinds mapped to stable numeric codes through getCode, where 0 stands for an unknown
 * type.
 */
package messaging.types;

import encoding.NumberedEnum;

public enum MessageType implements NumberedEnum {
    UNKNOWN(0),
    DATA_MESSAGE(1),
    TOPIC(2),
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
