package app.touch

import android.content.ContentValues
import android.content.SharedPreferences
import androidx.lifecycle.lifecycleScope
import app.callback.ResultCallback
import app.log.DebugLog
import app.order2.PosOrderStore
import app.ui.base.CustomActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * The work TouchItemCache starts in the activity's lifecycleScope: its loaders run on the IO
 * dispatcher and their rows are put into the cache on the main thread.
 */
object TouchLoaders {

    /**
     * TouchCatalogLoader's settings, groups, items and per-group items replace keyOrder,
     * groupKeys, touchItems and itemsByGroup; the callback then gets 1, or 0 when loading failed.
     */
    @JvmStatic
    fun loadAll(dao: PosOrderStore, pref: SharedPreferences, activity: CustomActivity, callback: ResultCallback?) {
        activity.lifecycleScope.launch {
            val result = try {
                withContext(Dispatchers.IO, TouchCatalogLoader(dao, pref, activity, null) as suspend CoroutineScope.() -> Any?) as TouchLoadResult
            } catch (e: Exception) {
                DebugLog.error()
                null
            }
            if (result != null) {
                replace(TouchItemCache.keyOrder, result.settings)
                replace(TouchItemCache.groupKeys, result.groups)
                replace(TouchItemCache.touchItems, result.items)
                @Suppress("UNCHECKED_CAST")
                (TouchItemCache.itemsByGroup as HashMap<Any?, Any?>).apply { clear(); putAll(result.itemMap as Map<Any?, Any?>) }
            }
            callback?.onResult(if (result != null) 1 else 0)
        }
    }

    /**
     * The group MG_CODE of savedGroup, read by TouchGroupListLoader, joins groupKeys before the "+" cell (the
     * category group, MG_CODE 99999999) with an item list that holds only the "+ 상품" placeholder row, as the
     * full load gives every group.
     */
    @JvmStatic
    fun loadGroup(dao: PosOrderStore, pref: SharedPreferences, activity: CustomActivity, savedGroup: ContentValues) {
        activity.lifecycleScope.launch {
            try {
                val code = savedGroup.getAsString("MG_CODE") ?: ""
                val groups = withContext(Dispatchers.IO, TouchGroupListLoader(dao, pref, code, activity, null) as suspend CoroutineScope.() -> Any?) as List<*>
                for (group in groups) {
                    val placeholder = ContentValues()
                    placeholder.put("MM_CODE", "99999999")
                    placeholder.put("MM_LNM", "+ 상품")
                    @Suppress("UNCHECKED_CAST")
                    (TouchItemCache.itemsByGroup as HashMap<Any?, Any?>)[TouchItemCache.requireGroupKey(group as ContentValues)] = arrayListOf(placeholder)
                    val cells = TouchItemCache.groupKeys as ArrayList<Any?>
                    val plus = cells.indexOfFirst { (it as ContentValues).getAsString("MG_CODE") == "99999999" }
                    cells.add(if (plus < 0) cells.size else plus, group)
                    (TouchItemCache.touchItems as ArrayList<Any?>).add(placeholder)
                }
            } catch (e: Exception) {
                DebugLog.error()
            }
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun replace(target: java.util.ArrayList<*>, rows: java.util.ArrayList<*>) {
        (target as java.util.ArrayList<Any?>).clear()
        target.addAll(rows)
    }
}
