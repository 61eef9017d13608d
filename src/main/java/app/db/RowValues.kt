package app.db

import android.content.ContentValues
import android.content.SharedPreferences

/**
 * Puts the store's keys into a row: pref "brand" under brandKey and pref "store" under storeKey
 * (the same defaults as the queries: "99999999" and "").
 */
fun putPrefValues(brandPrefs: SharedPreferences, row: ContentValues, brandKey: String, storePrefs: SharedPreferences, storeKey: String) {
    row.put(brandKey, brandPrefs.getString("brand", "99999999"))
    row.put(storeKey, storePrefs.getString("store", ""))
}
