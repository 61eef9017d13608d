package app.query

import android.content.ContentValues

// The JsonValues row readers as extensions, under the names the Kotlin screens call them by.

/** The value under key as a number (JsonValues.getDouble). */
fun ContentValues.getDouble(key: String): Double = JsonValues.getDouble(this, key)

/** The value under key as a whole number (JsonValues.getInt). */
fun ContentValues.getInt(key: String): Int = JsonValues.getInt(this, key)

/** The length of the value under key as text (JsonValues.valueLength). */
fun ContentValues.valueLength(key: String): Int = JsonValues.valueLength(this, key)

/** Whether the value under key, as text, equals value (JsonValues.valueEquals). */
fun ContentValues.valueEquals(key: String, value: String): Boolean = JsonValues.valueEquals(this, key, value)

/** Characters start..end of the value under key (JsonValues.substringChecked). */
fun ContentValues.substringChecked(key: String, start: Int, end: Int, name: String): String =
    JsonValues.substringChecked(this, key, start, end, name)
