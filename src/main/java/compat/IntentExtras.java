package compat;

import android.content.Intent;
import android.os.Bundle;

import java.io.Serializable;
import java.util.HashMap;

/**
 * Typed reads of the extras that the payment, option and registration screens pass on, through
 * the API 33 getters (callers use it from API 33 on and read the untyped extra below that).
 * A value of another type reads as null.
 */
public class IntentExtras {
    protected IntentExtras() {
    }

    private static Serializable hashMap(Intent intent, String key) {
        return intent.getSerializableExtra(key, HashMap.class);
    }

    /** The nested reply Intent in extra "result". */
    public static Intent getResultExtra(Intent intent) {
        return intent.getParcelableExtra("result", Intent.class);
    }

    public static Intent getExtraParcelable(Intent intent) {
        return getResultExtra(intent);
    }

    public static Serializable getHashMapExtra(Intent intent) {
        return hashMap(intent, "hashMap");
    }

    public static Serializable getSerializableHashMap(Intent intent) {
        return hashMap(intent, "hashMap");
    }

    public static Serializable getInputData(Intent intent) {
        return hashMap(intent, "inputData");
    }

    public static Serializable getOutputData(Intent intent) {
        return hashMap(intent, "outputData");
    }

    public static Serializable getSelectItem(Intent intent) {
        return hashMap(intent, "selectitem");
    }

    public static Serializable getSelectItemExtra(Intent intent) {
        return hashMap(intent, "selectitem");
    }

    public static Serializable getSerializable(Intent intent) {
        return hashMap(intent, "selectitem");
    }

    public static Serializable getCategoryItemExtra(Intent intent) {
        return hashMap(intent, "categoryitem");
    }

    /** The HashMap under "value" in a message's data Bundle. */
    public static Serializable getSerializableValue(Bundle bundle) {
        return bundle.getSerializable("value", HashMap.class);
    }

    /** The row under "data" (an address search result). */
    public static android.content.ContentValues getDataExtra(Intent intent) {
        return intent.getParcelableExtra("data", android.content.ContentValues.class);
    }

    /** The option rows under "optionitems". */
    public static Serializable getOptionItemsExtra(Intent intent) {
        return intent.getSerializableExtra("optionitems", java.util.ArrayList.class);
    }

    /** The edited row's previous values under "originalitem". */
    public static Serializable getOriginalItemExtra(Intent intent) {
        return hashMap(intent, "originalitem");
    }
}
