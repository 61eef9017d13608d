package app.download

import android.content.ContentValues

/** The amount under key, digits and dot only (SalesDataUtils.parseAmount); 0.0 when missing. */
fun ContentValues.parseAmount(key: String): Double = SalesDataUtils.parseAmount(getAsString(key))
