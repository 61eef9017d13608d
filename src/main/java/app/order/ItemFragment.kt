/*
 * Edits items by group: a spinner lists the group names, one RecyclerView shows itemList through a
 * MultiTypeAdapter of kind 7, and another shows subItemList through an ItemListAdapter2 of kind 4,
 * with a search panel switched by SearchClickListener. onCreateView binds the views into a
 * CalendarMonthRange, fills groupList and groupNames, wires the adapters and listeners, and then
 * calls setLoading. setLoading shows an overlay and posts DeferredAction 100 ms later.
 * refreshIfChanged rebuilds the group lists when a PaymentMessages flag is set and clears that
 * flag. groupList and groupNames stay index-aligned: groupNames[i] is the MG_NAME of groupList[i].
 */
package app.order

import android.content.ContentValues
import android.content.Context
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.ListPopupWindow
import android.widget.PopupWindow
import android.widget.Spinner
import androidx.appcompat.widget.AppCompatSpinner
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.customer.ResultDispatcher
import app.log.DebugLog
import app.payment.SpinnerSelectListener
import app.payment.TextChangeListener
import app.action.DeferredAction
import app.touch.PaymentMessages
import app.touch.TouchItemCache
import app.ui.ItemListAdapter2
import app.ui.MultiTypeAdapter
import app.ui.SpinnerAdapter
import app.ui.base.CustomActivity
import androidx.activity.result.contract.ActivityResultContracts
import calendar.range.CalendarMonthRange
import androidx.appcompat.widget.ListPopupWindow as t0_2
import com.tellevex.unionlite.R

open class ItemFragment : Fragment() {
    val title = "[마스터관리-아이템]"

    /**
     * The getter is renamed for the JVM because the explicit getParentActivity() near the end
     * would otherwise clash with the generated getter.
     */
    @get:JvmName("parentActivityValue")
    lateinit var parentActivity: CustomActivity
    private lateinit var groupListAdt: SpinnerAdapter
    lateinit var itemListAdapter: MultiTypeAdapter
    lateinit var subItemListAdapter: ItemListAdapter2
    @JvmField
    var binding: CalendarMonthRange? = null

    /**
     * No storage of its own: reads and writes go to masterIndex.
     */
    var unusedIndex: Int
        get() = masterIndex
        set(value) { masterIndex = value }
    /**
     * Not read or written anywhere in this file.
     */
    @JvmField
    var unusedCount = 0

    @JvmField
    val itemList = ArrayList<ContentValues>()
    @JvmField
    val subItemList = ArrayList<ContentValues>()
    /**
     * The same list object is also exposed as categoryList and str_allitems, so clearing or
     * refilling it changes what all three return.
     */
    val groupList = ArrayList<ContentValues>()
    /** The item groups of the spinner (groupList), as the item edit click (DispatchClickListener) reads them. */
    @JvmField
    val categoryList = groupList
    /** The position of the sub item being edited (unusedIndex), as the edit click writes it. */
    @JvmField
    var masterIndex = 0
    /**
     * The spinner adapter is built over this list, so refreshes must mutate it in place rather
     * than replace it.
     */
    private val groupNames = ArrayList<String>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val prefs = com.bumptech.glide.c_2.p(requireContext())
        parentActivity = activity as CustomActivity
    }


    /**
     * Registered during construction, as registerForActivityResult requires; its results go to
     * ResultDispatcher kind 6.
     */
    @JvmField
    val permissionLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(),
        ResultDispatcher(6, this)
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {

        val view = inflater.inflate(R.layout.item, container, false)

        // Each lookup that finds no view throws a NullPointerException carrying the resource name
        // of the missing ID.
        val itemListView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.itemListRecyclerView)
            ?: throw missingView(view, R.id.itemListRecyclerView)
        val searchLayout = ViewBindings.findChildViewById<ConstraintLayout>(view, R.id.backButton)
            ?: throw missingView(view, R.id.backButton)
        val toggleButton = ViewBindings.findChildViewById<ImageView>(view, R.id.cancelButton)
            ?: throw missingView(view, R.id.cancelButton)
        val spinnerView = ViewBindings.findChildViewById<Spinner>(view, R.id.groupSpinner)
            ?: throw missingView(view, R.id.groupSpinner)
        val rootLayout = view as ConstraintLayout
        val searchEditText = ViewBindings.findChildViewById<EditText>(view, R.id.searchEditText)
            ?: throw missingView(view, R.id.searchEditText)
        val closeButton = ViewBindings.findChildViewById<ImageView>(view, R.id.searchButton)
            ?: throw missingView(view, R.id.searchButton)
        val subItemListView = ViewBindings.findChildViewById<RecyclerView>(view, R.id.subItemListRecyclerView)
            ?: throw missingView(view, R.id.subItemListRecyclerView)

        binding = CalendarMonthRange(
            rootLayout,
            itemListView,
            searchLayout,
            toggleButton,
            spinnerView,
            searchEditText,
            closeButton,
            subItemListView
        )

        activity?.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE)

        // The last entry of the sorted copy is dropped, so 4 sorted groups give 3 spinner entries;
        // the copy needs at least one entry, because with none removeAt(-1) throws.
        groupList.apply {
            clear()
            addAll(TouchItemCache.copySorted(TouchItemCache.groupKeys))
            removeAt(size-1)
        }

        groupNames.apply {
            clear()
            for(data in groupList) {
                add(data.get("MG_NAME").toString())
            }
        }

        // The adapter keeps groupNames itself, so later in-place changes show after
        // notifyDataSetChanged.
        groupListAdt = SpinnerAdapter(parentActivity, groupNames, 48, 8)
        (binding!!.groupSpinner as Spinner).adapter = groupListAdt


        itemListAdapter = MultiTypeAdapter(7).apply {
            dataList = this@ItemFragment.itemList
            hostActivity = this@ItemFragment.parentActivity
            hostFragment = this@ItemFragment
            setHasStableIds(true)
        }

        (binding!!.startVisibleMonth as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(parentActivity, 1)
            adapter = itemListAdapter
            itemAnimator = null
        }

        // displayItems starts as a separate list holding subItemList's rows at this moment; later
        // changes to subItemList do not appear in it unless they are copied again.
        subItemListAdapter = ItemListAdapter2(4).apply {
            dataList = this@ItemFragment.subItemList
            hostActivity = this@ItemFragment.parentActivity
            hostFragment = this@ItemFragment
            displayItems = ArrayList()
            setHasStableIds(true)
            displayItems.addAll(this@ItemFragment.subItemList)
        }

        (binding!!.selectedEndDate as RecyclerView).apply {
            setHasFixedSize(true)
            layoutManager = GridLayoutManager(parentActivity, 1)
            adapter = subItemListAdapter
            itemAnimator = null
        }

        DebugLog.log()
        // This starts the first load, through the overlay and the deferred action.
        setLoading(true)

        // 스피너 드롭다운 팝업이 포커스를 가져가지 않게 함
        val spinner = binding!!.groupSpinner as Spinner
        // Fields from getDeclaredField are found only on the class that declares them, so the
        // lookup class is chosen by the spinner's actual kind, AppCompat or platform.
        try {
            val isAppCompat = spinner is AppCompatSpinner
            val spinnerClass: Class<out Spinner> =
                if (isAppCompat) AppCompatSpinner::class.java else Spinner::class.java
            val popupClass =
                if (isAppCompat) t0_2::class.java else ListPopupWindow::class.java
            // Reads the spinner's private popup; the inner PopupWindow is reached only when that
            // popup is the matching ListPopupWindow kind.
            val field = spinnerClass.getDeclaredField("mPopup")
            field.isAccessible = true
            val mPopup = field.get(spinner)
            if (popupClass.isInstance(mPopup)) {
                val mPopupField = popupClass.getDeclaredField("mPopup")
                mPopupField.isAccessible = true
                val popupWindow = mPopupField.get(mPopup)
                if (popupWindow is PopupWindow) {
                    popupWindow.isFocusable = false
                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }

        (binding!!.groupSpinner as Spinner).onItemSelectedListener =
            SpinnerSelectListener(7, this)
        (binding!!.searchToggleButton as ImageView).setOnClickListener(SearchClickListener(this, 0))
        (binding!!.subEtSearch as EditText).setOnClickListener(SearchClickListener(this, 1))
        (binding!!.searchCloseButton as ImageView).setOnClickListener(SearchClickListener(this, 2))
        (binding!!.subEtSearch as EditText).addTextChangedListener(TextChangeListener(9, this))

        parentActivity.hideKeyboard()
        // The returned root is the ConstraintLayout stored in the binding, the same view inflated
        // above.
        return binding!!.style as ConstraintLayout
    }

    // 레이아웃에 필요한 뷰가 없을 때의 예외
    private fun missingView(view: View, id: Int) =
        NullPointerException("Missing required view with ID: " + view.resources.getResourceName(id))


    override fun onDestroyView() {
        super.onDestroyView()
        // 자원 정리
        binding = null
    }


    /**
     * Both branches rebuild groupList and groupNames the same way and then reload. The first
     * branch is checked first, so when both flags are set, only initialized is cleared on this
     * call and tableUnlocked waits for the next call. Only that first branch resets the spinner to
     * position 0 and notifies its adapter.
     */
    fun refreshIfChanged() {
        DebugLog.log()
        if(PaymentMessages.initialized) {
            PaymentMessages.initialized = false

            groupList.clear()
            DebugLog.log()
            groupList.addAll(
                TouchItemCache.copySorted(TouchItemCache.groupKeys)
            )
            groupList.toString()
            DebugLog.log()
            // The same removal of the last sorted entry as in onCreateView; it throws if the cache
            // yields no groups.
            groupList.removeAt(groupList.size-1)
            groupList.toString()
            DebugLog.log()
            groupNames.clear()
            for(data in groupList) {
                DebugLog.log()
                groupNames.add(data.get("MG_NAME").toString())
            }
            DebugLog.log()
            (binding!!.groupSpinner as Spinner).setSelection(0)
            groupListAdt.notifyDataSetChanged()
            setLoading(true)

        }
        else if(PaymentMessages.tableUnlocked) {
            DebugLog.log()
            PaymentMessages.tableUnlocked = false
            DebugLog.log()
            groupList.clear()
            DebugLog.log()
            groupList.addAll(
                TouchItemCache.copySorted(TouchItemCache.groupKeys)
            )
            groupList.toString()
            DebugLog.log()
            groupList.removeAt(groupList.size-1)
            groupList.toString()
            DebugLog.log()
            groupNames.clear()
            for(data in groupList) {
                DebugLog.log()
                groupNames.add(data.get("MG_NAME").toString())
            }
            DebugLog.log()
            setLoading(true)
        }
    }


    /**
     * The overlay is shown at once. The action is posted to the main looper, so it runs at least
     * 100 ms after this call returns, and it receives this fragment and init.
     */
    fun setLoading(init: Boolean) {
        parentActivity.showOverlayWithMessage(parentActivity, "")
        Handler(Looper.getMainLooper()).postDelayed(DeferredAction(this, init, 3), 100)
    }


    /**
     * The keyboard is requested only when the view actually takes focus; SHOW_IMPLICIT asks for it
     * without forcing it.
     */
    fun showKeyboard(view: View) {
        if (view.requestFocus()) {
            val inputMethodManager =
                parentActivity.getSystemService(Context.INPUT_METHOD_SERVICE)
                        as InputMethodManager
            inputMethodManager.showSoftInput(view, InputMethodManager.SHOW_IMPLICIT)
        }
    }

    /** The category rows of the group spinner, under the name the add button reads them by. */
    val str_allitems: ArrayList<ContentValues>
        get() = groupList

    /** The view binding, under the name the add button reads it by. */
    val binding1: CalendarMonthRange?
        get() = binding

    /** The host activity, as the deferred search-box task reads it. */
    fun getParentActivity(): CustomActivity = parentActivity

    /** Focuses the search box and asks for the keyboard (showKeyboard), as the search toggle does at once. */
    fun focusSearchField(view: View) = showKeyboard(view)
}
