package listener

import android.content.ContentValues

/** What the table screen hears back from its order panel and lists. */
interface TableOrderListener {
    /** The order panel closed: requestCode 5101 with the ordered rows, any other code without. */
    fun onOrderResult(requestCode: Int, list: ArrayList<ContentValues>?)

    /** Nothing is pending any more. */
    fun onIdle()
}
