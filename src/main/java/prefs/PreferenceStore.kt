package prefs

import android.content.SharedPreferences

/** The table screen's settings: the app preferences it reads its store keys from. */
class PreferenceStore(@JvmField val sharedPreferences: SharedPreferences)
