package app.prefs

import android.content.SharedPreferences
import app.util.AppUtils

/** The floor (zone) index chosen on this POS, -1 when none (pref "fidx"). */
fun SharedPreferences.getFranchiseIndex(): Int = AppUtils.getFranchiseIndex(this)

/** The table index chosen on this POS, -1 when none (pref "tidx"). */
fun SharedPreferences.getTerminalIndex(): Int = AppUtils.getTerminalIndex(this)

/** The signed-in user's id, stamped on saved rows. */
fun SharedPreferences.getUserId(): String = AppUtils.getUserId(this)
