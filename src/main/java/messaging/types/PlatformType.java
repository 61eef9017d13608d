/*
 * Client platforms mapped to numeric codes through getCode, with 0 for an unknown operating
 * system.
 */
package messaging.types;

import encoding.NumberedEnum;

public enum PlatformType implements NumberedEnum {
    UNKNOWN_OS(0),
    ANDROID(1),
    IOS(2),
    WEB(3);

    public final int code;

    PlatformType(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return this.code;
    }
}
