package compat;

import android.content.Intent;

import java.io.Serializable;

/**
 * The kiosk card screen's name for compat.IntentExtras.
 */
public final class SerializableExtras extends IntentExtras {
    private SerializableExtras() {
    }

    public static Serializable getHashMap(Intent intent) {
        return getHashMapExtra(intent);
    }
}
