/*
 * Shows dataList, a public list filled by other code, in a four-column grid through
 * MultiTypeAdapter(9). The adapter is built again each time the view is created. The binding lives
 * from onCreateView to onDestroyView, while dataList and prefs outlast it.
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
import app.binding.OrderHistoryBinding
import app.ui.MultiTypeAdapter
import app.ui.base.CustomActivity
import app.log.DebugLog
import com.tellevex.unionlite.R

class OrderHistoryFragment() : Fragment() {
    private lateinit var parentActivity: CustomActivity
    private val screenTag: String = "[주문내역-완료화면]"
    /**
     * Not cleared when the view is destroyed, so a recreated view shows the same entries.
     */
    val dataList: ArrayList<ContentValues> = ArrayList()
    /**
     * Null until onViewCreated, so callers must check it before notifying.
     */
    var odcAdapter: MultiTypeAdapter? = null
    private var binding : OrderHistoryBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        System.currentTimeMillis()
        DebugLog.log()
        DebugLog.log()
        val context = requireActivity()
        parentActivity = activity as CustomActivity
        prefs = androidx.preference.PreferenceManager.getDefaultSharedPreferences(context)
    }

    lateinit var prefs: SharedPreferences

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.order_history_layout, container, false)
        if (view == null) {
            throw NullPointerException("rootView")
        }
        // The layout's root must be a RecyclerView; any other root throws ClassCastException here.
        val recyclerView = view as RecyclerView
        binding = OrderHistoryBinding(recyclerView, recyclerView)
        return recyclerView
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = GridLayoutManager(parentActivity, 4)
        odcAdapter = MultiTypeAdapter(9).apply {
            // setHasStableIds must be called before the adapter is attached, or RecyclerView
            // throws IllegalStateException; it also relies on getItemId returning stable ids.
            dataList = this@OrderHistoryFragment.dataList; host = parentActivity; owner = this@OrderHistoryFragment; setHasStableIds(true)
        }

        binding!!.recyclerView.apply {
            setHasFixedSize(false)
            setItemViewCacheSize(8)
            this.layoutManager = layoutManager
            adapter = odcAdapter
            // With no animator, inserts and removals redraw at once.
            itemAnimator = null
        }

        System.currentTimeMillis()
        DebugLog.log()
        DebugLog.log()
        DebugLog.debug()
    }
}
