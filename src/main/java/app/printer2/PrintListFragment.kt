/*
 * Shows printer rows, read from the app cache with a query built from shared preferences, in a
 * RecyclerView inside a scroll view whose text view gets a click handler. The same items list is
 * passed to the adapter, and every refresh path clears and refills that list in place before
 * notifying the adapter. onCreate must run before onViewCreated, since the adapter takes the
 * activity captured there.
 */
package app.printer2

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.log.DebugLog
import com.tellevex.unionlite.R
import app.callback.OrderCallback
import app.query.QueryBuilder
import app.ui.ItemListAdapter2
import app.download.ActionFunction
import app.ui.click.ClickHandler
import app.ui.click.ClickListenerAdapter
import app.binding.GroupBinding
import com.tellevex.common.util.filter.LayoutFilter
import app.ui.base.CustomActivity
import com.tellevex.unionlite.application.UnionApp

class PrintListFragment: Fragment() {

    lateinit var parentActivity: CustomActivity
    private val preferences: SharedPreferences = UnionApp.getInstance().prefs
    private val repository = UnionApp.getInstance().cache
    private val context: Context = UnionApp.context()
    lateinit var print_list_adater: ItemListAdapter2
    private var binding: GroupBinding? = null
    /**
     * Cleared and refilled, never reassigned, so the reference given to the adapter stays the
     * same.
     */
    private var items = arrayListOf<android.content.ContentValues>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Throws ClassCastException if the host activity is not a CustomActivity.
        parentActivity = activity as CustomActivity
    }

    override fun onCreateView(
        layoutInflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        val view = layoutInflater.inflate(R.layout.g784_print_list_fragment, container, false)

        // Bind the required child views; a missing one fails with its resource name
        var missingId = R.id.print_list_recycler_view
        val recyclerView = ViewBindings.findChildViewById<RecyclerView>(view, missingId)
        if (recyclerView != null) {
            missingId = R.id.print_list_text_view
            val textView = ViewBindings.findChildViewById<TextView>(view, missingId)
            if (textView != null) {
                // The layout's root must be a ScrollView, or this cast fails.
                binding = GroupBinding(view as ScrollView, recyclerView, textView)
                return binding!!.root
            }
        }
        // missingId holds the last id looked up, so the message names the first view not found.
        val resourceName = view.resources.getResourceName(missingId)
        throw NullPointerException("Missing required view with ID: " + resourceName)

    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // Any exception from the query or adapter setup is only logged; the click listener below
        // is still set.
        try {
            val query = QueryBuilder.buildPrinterListQuery(preferences)
            items.clear()
            items.addAll(repository.selectRows(query, null))

            //Check if adapter is already initialized
            if (!this::print_list_adater.isInitialized) {

                val layoutFilter = LayoutFilter(context, 1)
                print_list_adater = ItemListAdapter2(this,parentActivity,items, true)
                binding!!.recyclerView.apply {
                    setHasFixedSize(false)
                    layoutManager = layoutFilter
                    adapter = print_list_adater
                }

            }
            else{
                // For a recreated view, the existing adapter is attached to the new RecyclerView
                // with a fresh layout manager, since a layout manager cannot serve two
                // RecyclerViews.
                val layoutFilter = LayoutFilter(context, 1)
                binding!!.recyclerView.apply {
                    setHasFixedSize(false)
                    layoutManager = layoutFilter
                    adapter = print_list_adater
                }
                print_list_adater.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            DebugLog.logError()
        }

        // Set outside the try, so the text view stays clickable even if loading the list failed.
        val textView = binding!!.textView
        val closeWindowHandler = ClickHandler(9, ActionFunction(11, this))
        DebugLog.log()
        textView.setOnClickListener(ClickListenerAdapter(closeWindowHandler))

    }

    /**
     * Unlike reset, this assumes the adapter exists; calling it before onViewCreated throws
     * UninitializedPropertyAccessException.
     */
    fun reloadPrintList() {
        items.clear()
        val query = QueryBuilder.buildPrinterListQuery(preferences)
        items.addAll(repository.selectRows(query, null))
        print_list_adater.notifyDataSetChanged()
        if (items.isEmpty()) updateHostFragment()
    }

    fun updateHostFragment() {

        // Let a hosting OrderCallback fragment refresh and then dismiss
        try {

            // refresh runs before dismiss, and an exception from refresh skips dismiss because the
            // catch below swallows it.
            if (parentFragment is OrderCallback) {
                val orderCallback = parentFragment as OrderCallback?
                orderCallback!!.refresh()
            }
            if (parentFragment is OrderCallback) {
                val orderCallback = parentFragment as OrderCallback?
                orderCallback!!.dismiss()
            }

        } catch (_: Exception) {}

    }

    /** The host activity, as the back button's handler names it. */
    fun context(): CustomActivity = parentActivity

    /** Re-reads the printer list from the database, as the settings screen does when it leaves the printer tab. */
    fun reset() {
        items.clear()
        items.addAll(repository.selectRows(QueryBuilder.buildPrinterListQuery(preferences), null))
        // Lets reset run before the view is built; the list is refilled either way.
        if (this::print_list_adater.isInitialized) print_list_adater.notifyDataSetChanged()
    }
}
