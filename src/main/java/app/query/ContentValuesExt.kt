package app.query

import android.content.ContentValues

/** The value under key as a number; "1,500" reads as 1500.0, a missing or non-numeric value as 0.0. */
fun ContentValues.doubleOf(key: String): Double =
    get(key)?.toString()?.replace(",", "")?.trim()?.toDoubleOrNull() ?: 0.0

/** True when the value under key, as text, equals value. */
fun ContentValues.isValue(key: String, value: String): Boolean = get(key)?.toString() == value
