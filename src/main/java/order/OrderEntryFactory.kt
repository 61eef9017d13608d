package order

import app.order.FtoFragment
import java.lang.ref.WeakReference

/**
 * Makes the order entry (FtoFragment) that the table screen shows over its tables: the extras
 * (tableLoadDate of the table being ordered) become the fragment's extras; firstLoad marks the
 * entry as opened for a table order, so its order result is handled once.
 *
 * The table screen adds one entry when it is created and only shows it when a table is opened
 * (openOrder): so while that entry is still added, it is the one handed back, with the new extras.
 */
object OrderEntryFactory {
    private var entry = WeakReference<FtoFragment>(null)

    @JvmStatic
    fun newInstance(extras: HashMap<String, String>, firstLoad: Boolean): FtoFragment {
        val added = entry.get()
        val fragment = if (added != null && added.isAdded) added else FtoFragment()
        fragment.extras = HashMap<String, Any>(extras)
        fragment.firstLoad = firstLoad
        entry = WeakReference(fragment)
        return fragment
    }
}
