package app.alert

import app.rollout.JsonParser
import com.google.gson.JsonElement

/**
 * The app's one-alert-per-level gates under the names the screens use: each flag is the
 * matching gate of app.rollout.JsonParser (level 1..5, other levels), set while an alert of that
 * level is open.
 */
object AlertState {
    @JvmStatic
    var level1Shown: Boolean
        get() = JsonParser.shown1
        set(value) { JsonParser.shown1 = value }

    @JvmStatic
    var level2Shown: Boolean
        get() = JsonParser.shown2
        set(value) { JsonParser.shown2 = value }

    @JvmStatic
    var level3Shown: Boolean
        get() = JsonParser.shown3
        set(value) { JsonParser.shown3 = value }

    @JvmStatic
    var level4Shown: Boolean
        get() = JsonParser.shown4
        set(value) { JsonParser.shown4 = value }

    @JvmStatic
    var level5Shown: Boolean
        get() = JsonParser.shown5
        set(value) { JsonParser.shown5 = value }

    @JvmStatic
    var otherLevelShown: Boolean
        get() = JsonParser.shown6
        set(value) { JsonParser.shown6 = value }

    /** The same gate as otherLevelShown (levels other than 1..5). */
    @JvmStatic
    var otherShown: Boolean
        get() = JsonParser.shown6
        set(value) { JsonParser.shown6 = value }

    /** Parses JSON text (Gson). */
    @JvmStatic
    fun parseJson(json: String): JsonElement = JsonParser.parse(json)
}
