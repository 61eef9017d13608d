/*
 * Shows the list of held bills in a grid and hands the close and restore buttons to
 * HoldClickHandler. onCreate stores the activity and the default preferences. onCreateView
 * inflates the layout and fails with the name of the first missing child view. onViewCreated binds
 * the adapter directly to holdList. refreshHoldList appends the rows of the hold-bill query, tells
 * the adapter about them, resets the selection to the first row and toggles the no-data label.
 * holdList, holdItemAdapter and selectedIndex are shared with HoldClickHandler, which clears them.
 */
package app.receipt

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBindings
import androidx.preference.PreferenceManager

import android.content.ContentValues
import android.content.SharedPreferences
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellevex.common.util.filter.LayoutFilter
import com.tellevex.unionlite.R
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.query.QueryBuilder
import app.ui.ItemListAdapter2
import app.binding.ActivityTimeoutBinding
import app.ui.click.ClickListenerAdapter
import app.core.AmountRounder
import java.util.ArrayList
import com.bumptech.glide.c_2

/**
 * HoldClickHandler reads and mutates this fragment's public fields directly, so their meaning must
 * stay in step with that class.
 */
class HoldFragment: Fragment() {
    lateinit var pref: SharedPreferences
    lateinit var parentActivity: CustomActivity
    var binding: ActivityTimeoutBinding? = null
    /**
     * Used as a prefix in the activity's alert logs for clicks on this screen.
     */
    val screenTitle: String = "[임시저장화면]"
    /**
     * The adapter receives this very list object as its dataList, so every change to it must be
     * followed by a matching adapter notification.
     */
    val holdList = ArrayList<ContentValues>()
    var holdItemAdapter: ItemListAdapter2? = null
    /**
     * Backed by selectedPosition; -1 means nothing is selected.
     */
    var selectedIndex: Int
        get() = selectedPosition
        set(value) { selectedPosition = value }
    /** The selected bill (selectedIndex), as the hold-list row click (DispatchClickListener kind 17) writes it. */
    @JvmField
    var selectedPosition: Int = -1
    @Override
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val activity = requireContext()
        parentActivity = requireActivity() as CustomActivity
        pref = PreferenceManager.getDefaultSharedPreferences(activity)
    }
    @Override
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val inflate = inflater.inflate(R.layout.activity_timeout, container, false)
        // id of the view being looked up, reported if it is missing
        var missingId = R.id.cabin_icon
        // Before each lookup, missingId is set to the view about to be checked, so the exception
        // names the first required view that was not found.
        val cabinIcon = ViewBindings.findChildViewById<ImageView>(inflate, R.id.cabin_icon)
        if (cabinIcon != null) {
            missingId = R.id.cabin_name
            val cabinName = ViewBindings.findChildViewById<TextView>(inflate, R.id.cabin_name)
            if (cabinName != null) {
                missingId = R.id.button_close
                if (ViewBindings.findChildViewById<ConstraintLayout>(inflate, R.id.button_close) != null) {
                    missingId = R.id.close_button_label
                    val closeButtonLabel = ViewBindings.findChildViewById<TextView>(inflate, R.id.close_button_label)
                    if (closeButtonLabel != null) {
                        val rootLayout = inflate as ConstraintLayout
                        missingId = R.id.rv
                        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(inflate, R.id.rv)
                        if (recyclerView != null) {
                            missingId = R.id.time
                            // The time view is only checked for presence; it is not passed to the
                            // binding.
                            if (ViewBindings.findChildViewById<TextView>(inflate, R.id.time) != null) {
                                binding = ActivityTimeoutBinding(
                                    rootLayout,
                                    cabinIcon,
                                    cabinName,
                                    closeButtonLabel,
                                    rootLayout,
                                    recyclerView
                                )
                                return rootLayout
                            }
                        }
                    }
                }
            }
        }

        // This is reached only when one of the checked views is absent, and it always throws.
        val resourceName: String = inflate.getResources().getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: $resourceName")
    }
    @Override
    override fun onDestroy() {
        super.onDestroy()
        // binding is cleared in onDestroy; any later binding!! access, such as refreshHoldList,
        // would throw.
        binding = null
    }
    @Override
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val activity = parentActivity
        val itemAdapter = ItemListAdapter2(3)
        // The adapter shares holdList rather than holding a copy, as noted at the field.
        itemAdapter.dataList = holdList
        itemAdapter.activity = activity
        itemAdapter.fragment = this
        itemAdapter.setHasStableIds(true)
        holdItemAdapter = itemAdapter
        (binding!!.rv as RecyclerView).apply {
            setHasFixedSize(true)
            AmountRounder.ensureReady()
            layoutManager = LayoutFilter(GridLayoutManager.VERTICAL)
            adapter = holdItemAdapter
            // With no item animator, the range notifications from refreshHoldList and
            // HoldClickHandler take effect without animation.
            itemAnimator = null
        }
        (binding!!.buttonClose as ImageView).setOnClickListener(ClickListenerAdapter(ViewClickForwarder(8, HoldClickHandler(
            this,
            HOLD_UI_CLOSE
        ))))
        (binding!!.wrapDetail as TextView).setOnClickListener(ClickListenerAdapter(ViewClickForwarder(8, HoldClickHandler(
            this,
            HOLD_UI_RESTORE
        ))))
        //hideSystemBars
        CustomActivity.hideSystemBars(parentActivity, binding!!.fhiRootLayout as ConstraintLayout)
    }
    fun refreshHoldList() {
        // The overlay covers the query and is dismissed at the end; if selectList throws, it is
        // never dismissed.
        parentActivity.showOverlayWithMessage(parentActivity, "")

        val itemInfosHold = holdList
        // Rows are appended, not replacing what is there, so the list must already be empty
        // (HoldClickHandler clears it) or rows would repeat.
        itemInfosHold.addAll(parentActivity.getDao.selectList(
            QueryBuilder.getHoldBillListQuery(pref), null)
        )
        // update adapter.
        val adapter = holdItemAdapter!!
        // The range from 0 with the full size only matches the data if the list was empty before
        // addAll.
        adapter.notifyItemRangeInserted(0, holdList.size)
        if (!holdList.isEmpty()) {
            // The highlight of the previously selected row view is cleared, and selectedIndex is
            // set to 0, so a restore without a tap loads the first bill.
            val rootView = adapter.selectedView as View?
            if (rootView != null) {
                val viewById = rootView.findViewById<ConstraintLayout?>(R.id.wrap_main);
                // Change the background color property of a ConstraintLayout using
                // setBackgroundColor
                if (viewById != null) {
                    viewById.setBackgroundColor(Color.TRANSPARENT)
                }
                adapter.selectedView = null
            }
            selectedIndex = 0
            (binding!!.noData as TextView).setVisibility(View.GONE)
        }
        else {
            (binding!!.noData as TextView).setVisibility(View.VISIBLE)
        }
        parentActivity.dismissOverlay()
    }
}
