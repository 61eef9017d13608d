package order

import app.order.FtoFragment

/**
 * Makes the order entry (FtoFragment) that the table screen shows over its tables: the extras
 * (tableLoadDate of the table being ordered) become the fragment's extras; firstLoad marks the
 * entry as opened for a table order, so its order result is handled once.
 */
object OrderEntryFactory {
    @JvmStatic
    fun newInstance(extras: HashMap<String, String>, firstLoad: Boolean): FtoFragment {
        val fragment = FtoFragment()
        fragment.extras = HashMap<String, Any>(extras)
        fragment.firstLoad = firstLoad
        return fragment
    }
}
