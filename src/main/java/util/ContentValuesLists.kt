package util

import android.content.ContentValues
import app.download.SalesDataUtils
import com.google.gson.JsonArray

// The SalesDataUtils list helpers as extensions, under the names the Kotlin screens call them by.

/** The rows as a JSON array of objects (SalesDataUtils.toJsonArray). */
fun List<ContentValues>.toJsonArray(): JsonArray = SalesDataUtils.toJsonArray(ArrayList(this))

/** A copy of the rows, each row copied too (SalesDataUtils.copyContentValues). */
@Suppress("UNCHECKED_CAST")
fun List<ContentValues>.copyContentValues(): ArrayList<ContentValues> =
    SalesDataUtils.copyContentValues(ArrayList(this)) as ArrayList<ContentValues>
