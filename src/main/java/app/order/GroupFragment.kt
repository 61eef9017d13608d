/*
 * Shows the group rows in a one-column RecyclerView and keeps them in dataList, a list the adapter
 * shares by reference. onCreate takes the host CustomActivity, onCreateView inflates a layout
 * whose root is the RecyclerView itself, attaches a MultiTypeAdapter of kind 6 and posts
 * DeferredTask kind 0 for 500 ms later, and reloadData swaps dataList's contents for a sorted copy
 * of TouchItemCache.groupKeys. Results of the screen started through the launcher go to
 * ResultDispatcher kind 5. The binding exists only between onCreateView and onDestroyView.
 */
package app.order

import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.customer.ResultDispatcher
import com.tellevex.unionlite.application.UnionApp
import app.ui.GridSpacingDecoration
import app.log.DebugLog
import app.order2.PosOrderStore
import app.touch.TouchItemCache
import app.ui.MultiTypeAdapter
import app.ui.base.CustomActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.binding.GroupBinding
import com.tellevex.unionlite.R

open class GroupFragment : Fragment() {
    val title = "[마스터관리-카테고리]"
    lateinit var parentActivity: CustomActivity
    lateinit var prefs: SharedPreferences

    @JvmField
    var position: Int = 0
    /**
     * Null before onCreateView and after onDestroyView, so any binding!! outside that span throws.
     */
    private var binding: GroupBinding? = null
    lateinit var groupListAdapter: MultiTypeAdapter

    val repository: PosOrderStore = UnionApp.getInstance().getCache()
    @JvmField
    val dataList = ArrayList<ContentValues>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        prefs = com.bumptech.glide.c_2.p(requireContext())
        // Throws ClassCastException if the host is not a CustomActivity; onCreateView relies on
        // this field, and the fragment lifecycle runs onCreate first.
        parentActivity = activity as CustomActivity
    }

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the fragment reaches CREATED.
     */
    private val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultDispatcher(5, this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.group, container, false)
            ?: throw NullPointerException("rootView")
        // The inflated root is cast straight to RecyclerView, so the layout's root element must
        // stay a RecyclerView.
        val recyclerView = view as RecyclerView
        binding = GroupBinding(recyclerView, 13, recyclerView)

        val dutyLayoutManager = GridLayoutManager(parentActivity,1)
        // The adapter holds this fragment's dataList object, so reloadData's in-place edits reach
        // it once the change is notified.
        groupListAdapter = MultiTypeAdapter(6).apply {
                dataList = this@GroupFragment.dataList
                hostActivity = this@GroupFragment.parentActivity
                hostFragment = this@GroupFragment
                // Set before the adapter is attached below, since RecyclerView rejects a stable-id
                // change once the adapter has observers.
                setHasStableIds(true)
            }

        (binding!!.recyclerView as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = dutyLayoutManager
            adapter = groupListAdapter
            // With no animator, the range notifications in reloadData redraw the rows at once.
            itemAnimator = null

        }

        val spanCount = 1 // 한 줄에 1개
        val spacingDecoration = GridSpacingDecoration(spanCount, 16, 0, 28, 0)
        (binding!!.recyclerView as RecyclerView).addItemDecoration(spacingDecoration)


        // Runs on the main thread after onCreateView has returned the view, holding a reference to
        // this fragment.
        Handler(Looper.getMainLooper()).postDelayed(DeferredTask(0, this), 500)

        parentActivity.hideKeyboard()
        return binding!!.root as RecyclerView
    }



    override fun onDestroyView() {
        super.onDestroyView()
        // 자원 정리
        binding = null
    }



    fun reloadData() {
        DebugLog.log()
        // Removal is announced with the old size before clearing; e.g. 5 old rows and 7 new ones
        // give removed(0, 5) and then inserted(0, 7).
        groupListAdapter.notifyItemRangeRemoved(0, dataList.size)
        dataList.clear()
        dataList.addAll(
            TouchItemCache.copySorted(TouchItemCache.groupKeys)
        )
        groupListAdapter.notifyItemRangeInserted(0, dataList.size)
    }

    /** The launcher of the group registration screen (ResultDispatcher kind 5 takes its result), for the Java row handlers. */
    fun getPermissionLauncher(): ActivityResultLauncher<Intent> = permissionLauncher

    /** The group rows the adapter shows (dataList), as the deferred first load (DeferredTask kind 0) fills them. */
    @JvmField val itemList: ArrayList<ContentValues> = dataList

    /** The group list's adapter, as the deferred first load announces its changes to it. */
    fun getAdapter(): MultiTypeAdapter = groupListAdapter
}
