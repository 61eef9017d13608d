/*
 * Lists dataList in a four-column grid through MultiTypeAdapter(10), as the history screen does.
 * Callers can drop entries through removeItem or cancelOrder, which answer a SaveResultCallback
 * with 1 on success or 2 on any exception. The adapter exists only after onViewCreated: before
 * then consAdapter returns null, adapter throws, and removeItem reports 2.
 */
package app.ui.order

import android.content.SharedPreferences
import android.content.ContentValues
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.binding.OrderReceiptBinding
import app.receipt.SaveResultCallback
import app.ui.MultiTypeAdapter
import app.ui.base.CustomActivity
import app.log.DebugLog
import com.tellevex.unionlite.R

class OrderReceiptFragment() : Fragment() {
    private lateinit var parentActivity: CustomActivity
    private val screenTag: String = "[주문내역-접수화면]"
    val dataList: ArrayList<ContentValues> = ArrayList()
    /**
     * Reading it before onViewCreated throws UninitializedPropertyAccessException; consAdapter is
     * the checked way to reach it.
     */
    lateinit var odrAdapter: MultiTypeAdapter
    private var binding : OrderReceiptBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val context = requireActivity()
        parentActivity = activity as CustomActivity
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
    }

    lateinit var prefs: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.order_receipt_layout, container, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must be a RecyclerView, or this cast throws.
        val recyclerView = view as RecyclerView
        binding = OrderReceiptBinding(recyclerView, recyclerView)
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = GridLayoutManager(parentActivity, 4)
        // setHasStableIds must come before the adapter is attached to the list, or RecyclerView
        // throws IllegalStateException.
        odrAdapter = MultiTypeAdapter(10).apply {
            dataList = this@OrderReceiptFragment.dataList
            host = parentActivity
            owner = this@OrderReceiptFragment
            setHasStableIds(true)
        }

        binding!!.recyclerView.apply {
            setHasFixedSize(false)
            setItemViewCacheSize(8)
            this.layoutManager = layoutManager
            this.adapter = odrAdapter
            itemAnimator = null
            // The list keeps scroll gestures to itself instead of passing them on to a
            // nested-scrolling parent.
            isNestedScrollingEnabled = false
        }
        binding!!.recyclerView.viewTreeObserver.addOnGlobalLayoutListener {
        }
    }

    /**
     * The adapter is told first; if that throws, dataList is untouched and 2 is reported. An
     * out-of-range position makes removeAt throw, which also yields 2.
     */
    fun removeItem(position: Int, callback: SaveResultCallback) {
        try {
            odrAdapter.notifyItemRemoved(position)
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            callback.onResult(2)
            return
        }

        try {
            // Removal shifts the later entries down by one, so the range change below rebinds them
            // at their new positions.
            dataList.removeAt(position)
            // Passes the count of entries from position to the end after removal. For example,
            // removing position 2 from 5 entries calls l(2, 2). If this throws, the entry is
            // already gone from dataList, yet 2 is reported.
            odrAdapter.notifyItemRangeChanged(position, dataList.size - position)
            // Reached only after both notifications and the removal succeed.
            callback.onResult(1)
        } catch (e: Exception) {
            e.toString()
            DebugLog.log()
            callback.onResult(2)
        }
    }

    /** The list's adapter (odrAdapter), as the order-history screen calls it. */
    val adapter: MultiTypeAdapter
        get() = odrAdapter

    /** The list's adapter once the view is built, else null. */
    val consAdapter: MultiTypeAdapter?
        get() = if (::odrAdapter.isInitialized) odrAdapter else null

    /** Drops the cancelled order at position from the list (removeItem); the callback gets 1, or 2 on failure. */
    fun cancelOrder(position: Int, callback: SaveResultCallback) = removeItem(position, callback)
}
