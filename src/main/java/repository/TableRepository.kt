package repository

import android.content.SharedPreferences
import app.order2.PosOrderStore

/** Where the table screen's tables come from: the local store (MST_TABLE) of the POS's brand and store. */
class TableRepository(@JvmField val preferences: SharedPreferences, @JvmField val store: PosOrderStore)
