package app.receipt

import app.alert.AlertState
import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.tellevex.unionlite.application.UnionApp
import cache.SizedCache
import app.callback.ResultCallback
import app.ui.click.ClickListenerAdapter as ClickListenerWrapper
import com.tellevex.common.util.filter.LayoutFilter
import com.tellevex.unionlite.activity.common.ActivityAlert
import com.tellevex.unionlite.activity.common.ActivityTimeoutAlert
import com.tellevex.unionlite.adapter.PreCachingLayoutManager
import app.ui.base.ViewClickForwarder as ClickCallback
import app.ui.base.CustomActivity
import app.ui.base.ScaleTouchListener as PressTouchListener
import app.order2.PosOrderStore as DbHelper
import databinding.MovePanelBinding
import databinding.TableOrderBinding
import app.order.FtoFragment as OrderEntryFragment
import app.order.OrderPageFragment
import app.ui.base.ViewClickForwarder as ClickRelay
import app.binding.KeypadBinding
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.pos.AppUtils as LanguagePack
import listener.TableOrderListener
import app.log.DebugLog
import order.OrderEntryFactory
import app.posorder.PosOrderSyncController as OrderTypeManager
import app.posorder.PosOrderSyncTask as OrderTypeTask
import prefs.PreferenceStore
import app.query.QueryBuilder as SqlQuery
import repository.TableRepository
import app.openprice.OpenPriceFragment as PersonSettingFragment
import app.openprice.FragTableSetting as TableSettingFragment
import app.ui.ItemAdapter as OrderListAdapter
import app.ui.ItemListAdapter as TableAdapter
import app.calc.AmountCalculator as TaxCalculator
import util.FormatUtils as FormatUtil
import app.download.OrderBuilder
import app.download.SalesDataUtils as OrderUtil
import app.download.BaseFragment as PaymentBuilder
import java.text.DecimalFormat
import java.text.NumberFormat
import java.util.Objects
import java.util.TreeMap
import app.receipt.ZoneFragment as ZoneManageFragment
import app.receipt.FragmentProvider as ChildFragmentProvider
import app.receipt.OrderTableScrollRunnable as HiddenChangeTask
import app.receipt.TableActionListener as ClickAction
import app.receipt.OrderTableClickListener as ButtonClickListener
import app.receipt.PosResultHandler as AlertResultCallback
import androidx.fragment.app.Fragment
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.viewbinding.ViewBindings
import app.receipt.OrderTableRefreshRunnable as TableRefreshTask

/**
 * As a TableOrderListener it gets onOrderResult when the order entry child closes and onIdle,
 * which only writes a debug line.
 */
class TableOrderFragment : Fragment(), TableOrderListener {
    /**
     * Position of the selected floor inside floorList, stored in selectedPosition.
     * loadTables(true) sets it by scanning floorList for the target's FIDX, and addZone sets it to
     * the slot just before the all-floors row.
     */
    var floorPosition: Int
        get() = selectedPosition
        set(value) {
            selectedPosition = value
        }
    /**
     * The selected floor's TB_FIDX value (an id, not a position), stored in selectedFloorIndex;
     * loadTables passes it to SqlQuery.tables. After onViewCreated it holds the first floor row's
     * id, for example 3 when the first TB_FIDX is "3", or 99999999 when only the all-floors row
     * exists.
     */
    var floorIdx: Int
        get() = selectedFloorIndex
        set(value) {
            selectedFloorIndex = value
        }
    /**
     * Floor whose tables loadTargetTables puts in the move/join panel; written through zoneCode,
     * where null becomes 0.
     */
    var targetFloorIdx: Int = 0
    /**
     * Five adapters over the shared lists: flAdapter and tableFloorAdapter both show floorList
     * (main tabs and panel tabs), tlAdapter shows tableList, ilAdapter shows itemList and
     * tableTableAdapter shows targetTableList. All are created in onViewCreated, so touching them
     * earlier throws for an uninitialized lateinit.
     */
    lateinit var flAdapter: OrderListAdapter
    lateinit var tlAdapter: TableAdapter
    lateinit var ilAdapter: OrderListAdapter
    lateinit var tableFloorAdapter: TableAdapter
    lateinit var tableTableAdapter: TableAdapter
    /**
     * Totals of the selected table. calculateTotals rebuilds all six from itemList on every call
     * and clearTable zeroes them; payAmount is always totalAmount minus discountAmount after
     * calculateTotals.
     */
    var totalQty: Int = 0
    var totalAmount: Double = 0.0
    var discountAmount: Double = 0.0
    var payAmount: Double = 0.0
    var vatAmount: Double = 0.0
    var taxFreeAmount: Double = 0.0
    /**
     * True from openOrder until onOrderResult, that is while the order entry child is open;
     * checkRemoteOrderRefresh posts no refresh while it is set.
     */
    var orderStatus: Boolean = false
    /**
     * Order entry child under orderTag. onCreate adds one built with empty arguments and false;
     * openOrder replaces it with one built from tableLoadDate and true.
     */
    lateinit var fragment: OrderEntryFragment
    /**
     * Grid for the main table list; loadTables sets its spanCount from the floor's TB_ARRANGE each
     * time it loads.
     */
    lateinit var tableListManager: GridLayoutManager
    /**
     * Layout manager of the move/join panel's table list; loadTargetTables sets its spanCount the
     * same way loadTables does for the main grid.
     */
    lateinit var tableTableManager: PreCachingLayoutManager
    /**
     * Handle of the coroutine onViewCreated starts when saleTimeDiv is non-zero; the previous job
     * is cancelled first so a recreated view never leaves two running.
     */
    var saleTimeJob: Job? = null
    @JvmField
    var binding: TableOrderBinding? = null
    /**
     * checkRemoteOrderRefresh posts a table refresh only while this is true, the fragment is added
     * and no order entry is open.
     */
    var pending: Boolean = false
    var loaded: Boolean = false
    var updated: Boolean = false
    /**
     * Set in onCreate from the hosting activity, which must be a CustomActivity or the cast
     * throws; lang and level are copied from it at the same time.
     */
    lateinit var parentActivity: CustomActivity
    lateinit var lang: LanguagePack

    /**
     * Prefix of this screen's log lines; logTag, screenTitle and getLogTag return the same text.
     */
    val logPrefix: String = "[테이블화면-후불]"
    @JvmField
    val db: DbHelper = UnionApp.getInstance().getCache()
    @JvmField
    val prefs: SharedPreferences = UnionApp.getInstance().getPrefs()
    val preferenceStore: PreferenceStore = PreferenceStore(prefs)
    val itemCache: SizedCache = SizedCache(11)
    val tableRepository: TableRepository = TableRepository(prefs, db)
    /**
     * Its handler receives OrderTypeTask kind 1 from clearTableChangeAlertForSeatingPos.
     */
    val orderTypeManager: OrderTypeManager = OrderTypeManager(prefs)
    val optionCache: SizedCache = SizedCache(11)
    /**
     * Created through ChildFragmentProvider kind 0 on first access; productSyncLazy returns this
     * same Lazy under another type.
     */
    val orderPanelLazy: Lazy<Any> = lazy(ChildFragmentProvider(this, 0))
    /**
     * Same values setMode compares against: "M" moves a table, "J" joins tables; modeMove and
     * modeJoin return them.
     */
    val moveMode: String = "M"
    val joinMode: String = "J"
    /**
     * Screen level copied from the activity in onCreate; customAlert and customTimeoutAlert use it
     * to pick which AlertState flag gates the alert.
     */
    var level: Int = 1
    /**
     * The three lists are vals and are only changed in place, each change followed by a notify
     * call on the adapter that holds the same instance. floorTables, showPersonSettingPanel,
     * showZoneManagePanel and postUpdate hand out these same list objects under other names.
     */
    val floorList: ArrayList<ContentValues> = ArrayList()
    val tableList: ArrayList<ContentValues> = ArrayList()
    val itemList: ArrayList<ContentValues> = ArrayList()
    /**
     * Enables the check action button in updateButtonStates while non-empty; loadSelectedTable and
     * clearTable empty it.
     */
    val checkedItems: HashMap<Any?, Any?> = HashMap()
    /**
     * Rows of the move/join panel's table list, refilled by loadTargetTables for targetFloorIdx.
     */
    val targetTableList: ArrayList<ContentValues> = ArrayList()
    /**
     * FIDX, TIDX, FNM and TNM of the selected table. reloadCurrentTable uses FIDX and TIDX to find
     * the table again after a reload, and loadTables(true) copies the move/join target into it.
     */
    val currentTable: ContentValues = ContentValues()
    /**
     * The picked move/join target; updateMoveDescription needs non-empty FIDX and TIDX before it
     * shows the confirm button, and loadTables(true) moves it into currentTable and empties it.
     */
    val targetTable: ContentValues = ContentValues()
    /**
     * Index into tableList of the selected table, -1 for none; loadSelectedTable reads tableList
     * at this index, so it must be valid before that call.
     */
    var selectedTableIndex: Int = -1
    var previousTableIndex: Int = -1
    /**
     * Target index picked in the move/join panel, -1 for none; loadTables(true) makes it the
     * selected index and resets it to -1.
     */
    var pendingTableIndex: Int = -1
    /**
     * Order rows picked for an order action; while it holds any entry updateButtonStates enables
     * both order action buttons.
     */
    val selectedItems: TreeMap<Any?, Any?> = TreeMap()
    val orderTag: String = "table_order_page"
    @JvmField
    var mode: String = "M"
    /**
     * Formatted OH_INDT of the selected table's order, set by loadSelectedTable, or "" when the
     * table has no lines.
     */
    var orderDate: String = ""
    val personSettingLazy: Lazy<Any> = lazy(ChildFragmentProvider(this, 1))
    val tableSettingLazy: Lazy<Any> = lazy(ChildFragmentProvider(this, 2))
    val zoneManageLazy: Lazy<Any> = lazy(ChildFragmentProvider(this, 3))
    /**
     * Both customAlert and customTimeoutAlert launch through this launcher, whose results go to
     * AlertResultCallback kind 0. It is registered while the fragment is constructed, which the
     * Activity Result API requires before the fragment reaches the created state.
     */
    val alertLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AlertResultCallback(this, 0))
    /**
     * floorViewPool is shared by the main floor tabs and the panel's floor tabs, tableViewPool by
     * the main table grid and the panel's table list, so row views can move between the two
     * recyclers of each pair.
     */
    val floorViewPool = RecyclerView.RecycledViewPool()
    val tableViewPool = RecyclerView.RecycledViewPool()

    init {
        registerForActivityResult(ActivityResultContracts.StartActivityForResult(), AlertResultCallback(this, 1))
    }

    /**
     * Each read casts the Lazy's value; the first read creates the fragment through
     * ChildFragmentProvider kind 2, and zoneManageFragment likewise through kind 3.
     */
    val tableSettingFragment: TableSettingFragment
        get() = tableSettingLazy.value as TableSettingFragment

    val zoneManageFragment: ZoneManageFragment
        get() = zoneManageLazy.value as ZoneManageFragment

    /**
     * Children are added only when bundle is null; after a recreation the fragment manager
     * restores the ones added before, so adding them again would duplicate them.
     */
    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        parentActivity = activity as CustomActivity
        lang = parentActivity.lang
        level = parentActivity.level
        if (bundle == null) {
            fragment = OrderEntryFactory.newInstance(HashMap<String, String>(), false)
            val transaction = childFragmentManager.beginTransaction()
            transaction.add(2131362586, fragment, orderTag)
            // hide and show in one transaction leave the order entry shown; it still stays out of
            // sight because onViewCreated sets its container to GONE until openOrder.
            transaction.hide(fragment)
            transaction.show(fragment)
            transaction.commit()
            val transaction2 = childFragmentManager.beginTransaction()
            // Guest count, table settings and zone form share one container and all start hidden;
            // setPersonSettingVisibility, setTableSettingVisibility and setZoneManageVisibility
            // then show or hide each on its own.
            transaction2.add(2131363620, personSettingLazy.value as PersonSettingFragment, "fragtable_person_setting")
            transaction2.hide(personSettingLazy.value as PersonSettingFragment)
            transaction2.add(2131363620, tableSettingFragment, "fragtable_table_setting")
            transaction2.hide(tableSettingFragment)
            transaction2.add(2131363620, zoneManageFragment, "fragtable_zone_manage")
            transaction2.hide(zoneManageFragment)
            transaction2.commit()
        }
    }

    /**
     * 0 (View.VISIBLE) shows the guest count panel and 8 (View.GONE) hides it; any other value,
     * such as 4 for INVISIBLE, leaves it as it is.
     */
    fun setPersonSettingVisibility(visibility: Int) {
        if (visibility != 0) {
            if (visibility == 8) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.hide(personSettingLazy.value as PersonSettingFragment)
                transaction.commit()
            }
        } else {
            val transaction = childFragmentManager.beginTransaction()
            transaction.show(personSettingLazy.value as PersonSettingFragment)
            transaction.commit()
        }
    }

    /**
     * Inflates the layout and resolves each required child by id; a missing child throws a
     * NullPointerException naming its resource. Some children are looked up only to require them
     * and are dropped, the rest are packed into MovePanelBinding and TableOrderBinding.
     */
    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558552, group, false)
        val orderContainer = ViewBindings.findChildViewById<FrameLayout>(view, 2131362586)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362586))
        ViewBindings.findChildViewById<View>(view, 2131362591)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131362591))
        ViewBindings.findChildViewById<FrameLayout>(view, 2131363620)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363620))
        val imageView1 = ViewBindings.findChildViewById<ImageView>(view, 2131363621)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363621))
        val textView1 = ViewBindings.findChildViewById<TextView>(view, 2131363622)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363622))
        val textView2 = ViewBindings.findChildViewById<TextView>(view, 2131363623)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363623))
        ViewBindings.findChildViewById<ConstraintLayout>(view, 2131363624)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363624))
        val imageView2 = ViewBindings.findChildViewById<ImageView>(view, 2131363625)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363625))
        ViewBindings.findChildViewById<View>(view, 2131363626)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363626))
        val recyclerView1 = ViewBindings.findChildViewById<RecyclerView>(view, 2131363627)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363627))
        val recyclerView2 = ViewBindings.findChildViewById<RecyclerView>(view, 2131363628)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363628))
        ViewBindings.findChildViewById<View>(view, 2131363629)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363629))
        val recyclerView3 = ViewBindings.findChildViewById<RecyclerView>(view, 2131363630)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363630))
        ViewBindings.findChildViewById<ImageView>(view, 2131363631)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363631))
        val textView3 = ViewBindings.findChildViewById<TextView>(view, 2131363632)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363632))
        ViewBindings.findChildViewById<ImageView>(view, 2131363633)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363633))
        val textView4 = ViewBindings.findChildViewById<TextView>(view, 2131363634)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363634))
        val textView5 = ViewBindings.findChildViewById<TextView>(view, 2131363635)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363635))
        val textView6 = ViewBindings.findChildViewById<TextView>(view, 2131363636)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363636))
        val textView7 = ViewBindings.findChildViewById<TextView>(view, 2131363637)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363637))
        ViewBindings.findChildViewById<TextView>(view, 2131363638)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363638))
        val textView8 = ViewBindings.findChildViewById<TextView>(view, 2131363639)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363639))
        val textView9 = ViewBindings.findChildViewById<TextView>(view, 2131363640)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363640))
        val textView10 = ViewBindings.findChildViewById<TextView>(view, 2131363641)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363641))
        val textView11 = ViewBindings.findChildViewById<TextView>(view, 2131363642)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363642))
        val textView12 = ViewBindings.findChildViewById<TextView>(view, 2131363643)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363643))
        val textView13 = ViewBindings.findChildViewById<TextView>(view, 2131363644)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363644))
        ViewBindings.findChildViewById<View>(view, 2131363645)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363645))
        val lineView = ViewBindings.findChildViewById<View>(view, 2131363646)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131363646))
        ViewBindings.findChildViewById<ProgressBar>(view, 2131364395)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364395))
        // The inflated root must be a ConstraintLayout, or this cast throws.
        val rootLayout = view as ConstraintLayout
        ViewBindings.findChildViewById<View>(view, 2131364442)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364442))
        val panelView = ViewBindings.findChildViewById<View>(view, 2131364503)
            ?: throw NullPointerException("Missing required view with ID: " + view.resources.getResourceName(2131364503))

        // views of the move/join panel report their missing ids from the panel's resources
        val cancelText = ViewBindings.findChildViewById<TextView>(panelView, 2131364686)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364686))
        ViewBindings.findChildViewById<View>(panelView, 2131364687)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364687))
        val closeImage = ViewBindings.findChildViewById<ImageView>(panelView, 2131364688)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364688))
        val titleText = ViewBindings.findChildViewById<TextView>(panelView, 2131364689)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364689))
        ViewBindings.findChildViewById<ImageView>(panelView, 2131364690)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364690))
        val tableRecycler = ViewBindings.findChildViewById<RecyclerView>(panelView, 2131364691)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364691))
        val confirmText = ViewBindings.findChildViewById<TextView>(panelView, 2131364692)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364692))
        val guideText = ViewBindings.findChildViewById<TextView>(panelView, 2131364693)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364693))
        val descriptionText = ViewBindings.findChildViewById<TextView>(panelView, 2131364694)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364694))
        val floorRecycler = ViewBindings.findChildViewById<RecyclerView>(panelView, 2131364695)
            ?: throw NullPointerException("Missing required view with ID: " + panelView.resources.getResourceName(2131364695))
        val panelLayout = panelView as ConstraintLayout
        // The panel's views are assigned field by field because the move/join panel is a nested
        // part of the layout rather than a separate inflation.
        val movePanel = MovePanelBinding()
        movePanel.panelRoot = panelLayout
        movePanel.cancelText = cancelText
        movePanel.closeImage = closeImage
        movePanel.titleText = titleText
        movePanel.tableRecycler = tableRecycler
        movePanel.confirmText = confirmText
        movePanel.guideText = guideText
        movePanel.descriptionText = descriptionText
        movePanel.floorRecycler = floorRecycler
        // Arguments are positional, so their order must match TableOrderBinding's constructor;
        // rootLayout is passed twice, once as the root and once as rootLayout.
        binding = TableOrderBinding(
            rootLayout, orderContainer, imageView1, textView1,
            textView2, imageView2, recyclerView1, recyclerView2, recyclerView3,
            textView3, textView4, textView5, textView6, textView7,
            textView8, textView9, textView10, textView11, textView12,
            textView13, lineView, rootLayout, movePanel
        )
        return rootLayout
    }

    /**
     * Same 0/8 rule as setPersonSettingVisibility. Showing first resets the settings fragment to
     * its list state: selectedList is emptied, the table list and header are shown and the edit,
     * detail and keypad layouts are hidden. This reads the child's binding with !!, so its view
     * must exist already.
     */
    fun setTableSettingVisibility(visibility: Int) {
        if (visibility != 0) {
            if (visibility == 8) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.hide(tableSettingFragment)
                transaction.commit()
            }
        } else {
            val settingFragment = tableSettingFragment
            DebugLog.debug()
            settingFragment.selectedList.clear()
            settingFragment.binding!!.tableListPanel.visibility = View.VISIBLE
            settingFragment.binding!!.headerLayout.visibility = View.VISIBLE
            (settingFragment.binding!!.editLayout as ConstraintLayout).visibility = View.GONE
            (settingFragment.binding!!.detailLayout as ConstraintLayout).visibility = View.GONE
            ((settingFragment.binding!!.keypadLayout as KeypadBinding).keypadRoot as ConstraintLayout).visibility =
                View.GONE
            val transaction = childFragmentManager.beginTransaction()
            transaction.show(tableSettingFragment)
            transaction.commit()
        }
    }

    /**
     * Hiding also calls clearInput on the zone form right away, although the commit of the hide
     * transaction runs later.
     */
    fun setZoneManageVisibility(visibility: Int) {
        if (visibility != 0) {
            if (visibility == 8) {
                val transaction = childFragmentManager.beginTransaction()
                transaction.hide(zoneManageFragment)
                transaction.commit()
                zoneManageFragment.clearInput()
            }
        } else {
            val transaction = childFragmentManager.beginTransaction()
            transaction.show(zoneManageFragment)
            transaction.commit()
        }
    }

    /**
     * Posts the order type clear before the view goes, then nulls binding so the null checks in
     * postTableRefresh and checkRemoteOrderRefresh stop later posts.
     */
    override fun onDestroyView() {
        clearTableChangeAlertForSeatingPos()
        super.onDestroyView()
        binding = null
    }

    /**
     * Posting defers the refresh to the root view's message queue, after the current pass; without
     * a binding nothing is posted.
     */
    fun postTableRefresh() {
        val binding = this.binding ?: return
        binding.root.post(TableRefreshTask(binding, this))
    }

    /**
     * Runs only when the ordertype preference is non-zero; the work is posted to the manager's
     * handler, not run here. It is called on hide, pause, view destruction and openOrder.
     */
    fun clearTableChangeAlertForSeatingPos() {
        if (prefs.getInt("ordertype", 0) != 0) {
            orderTypeManager.handler.post(OrderTypeTask(orderTypeManager, 1))
        }
    }

    /**
     * On hide only the order type clear runs; on show two HiddenChangeTask kinds, 2 then 3, are
     * posted to the root view and run in that order.
     */
    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            clearTableChangeAlertForSeatingPos()
            return
        }
        binding!!.root.post(HiddenChangeTask(this, 2))
        binding!!.root.post(HiddenChangeTask(this, 3))
    }

    override fun onPause() {
        clearTableChangeAlertForSeatingPos()
        super.onPause()
    }

    /**
     * After resume the grid is refreshed and a pending remote order refresh gets its check.
     */
    override fun onResume() {
        super.onResume()
        postTableRefresh()
        checkRemoteOrderRefresh()
    }

    /**
     * Order matters: click handlers and updateButtonStates need binding, and every adapter must
     * exist before the floor query at the end calls loadTables, which notifies tlAdapter.
     */
    override fun onViewCreated(view: View, bundle: Bundle?) {
        CustomActivity.applyLayout(parentActivity, binding!!.rootLayout)
        (binding!!.orderContainer as FrameLayout).visibility = View.GONE
        ((binding!!.movePanel as MovePanelBinding).panelRoot as ConstraintLayout).visibility = View.GONE
        setOnClick(binding!!.menuButton, ClickAction(this, 4))
        (binding!!.orderActionButton as TextView).setOnClickListener(ButtonClickListener(this, 0))
        (binding!!.orderSubActionButton as TextView).setOnClickListener(ButtonClickListener(this, 1))
        setOnClick(binding!!.checkActionButton as TextView, ClickAction(this, 5))

        // the payment area gets a press animation in addition to the click
        val paymentArea = binding!!.paymentArea
        // The payment area's click goes through ClickRelay kind 6 to ClickAction kind 6, while the
        // touch listener handles the press animation separately, so both fire on one tap.
        val paymentAction = ClickAction(this, 6)
        paymentArea.isClickable = true
        paymentArea.isHapticFeedbackEnabled = true
        val downInterpolator = DecelerateInterpolator()
        val upInterpolator = DecelerateInterpolator()
        paymentArea.setOnClickListener(ClickRelay(6, paymentAction))
        paymentArea.setOnTouchListener(
            PressTouchListener(true, 0.96f, 0.85f, 80L, downInterpolator, upInterpolator, 5)
        )
        setOnClick((binding!!.movePanel as MovePanelBinding).closeImage as ImageView, ClickAction(this, 7))
        setOnClick((binding!!.movePanel as MovePanelBinding).cancelText as TextView, ClickAction(this, 8))
        setOnClick(binding!!.headerActionText as TextView, ClickAction(this, 9))
        setOnClick((binding!!.movePanel as MovePanelBinding).confirmText as TextView, ClickAction(this, 10))
        setOnClick(binding!!.headerOptionText as TextView, ClickAction(this, 0))
        setOnClick(binding!!.closeView, ClickAction(this, 1))
        setOnClick(binding!!.toolImage as ImageView, ClickAction(this, 2))
        setOnClick(binding!!.paymentButton, ClickAction(this, 3))
        // Both maps are empty here, so all action buttons start disabled with the disabled tint.
        updateButtonStates()

        // floor list
        val floorManager: LinearLayoutManager = LayoutFilter(0)
        // Floor tabs; the floors appended further down in this method are shown because the
        // recycler reads its adapter's size at its first layout, which happens after this method
        // returns.
        floorManager.isAutoMeasureEnabled = true
        val floors = floorList
        val floorAdapter = OrderListAdapter(0)
        floorAdapter.dataList = floors
        floorAdapter.activity = parentActivity
        floorAdapter.listener = this
        floorAdapter.setHasStableIds(true)
        flAdapter = floorAdapter
        flAdapter.setHasStableIds(true)
        val floorRecycler = binding!!.floorRecycler
        floorRecycler.setHasFixedSize(true)
        floorRecycler.setLayoutManager(floorManager)
        floorRecycler.setAdapter(flAdapter)
        floorRecycler.setItemAnimator(null)
        floorRecycler.setRecycledViewPool(floorViewPool)
        flAdapter.notifyItemRangeInserted(0, floors.size)

        // table list
        val tables = tableList
        val tableAdapter = TableAdapter(0)
        tableAdapter.dataList = tables
        tableAdapter.activity = parentActivity
        tableAdapter.listener = this
        tlAdapter = tableAdapter
        UnionApp.getInstance()
        // Four columns by default; loadTables replaces the span count per floor.
        tableListManager = GridLayoutManager(parentActivity, 4)
        tableListManager.isAutoMeasureEnabled = true
        val tableRecycler = binding!!.tableRecycler as RecyclerView
        tableRecycler.setLayoutManager(tableListManager)
        tableRecycler.setAdapter(tlAdapter)
        tableRecycler.setItemAnimator(null)
        tableRecycler.setNestedScrollingEnabled(false)
        tableRecycler.setHasFixedSize(true)
        // Keeps up to 30 table views out of the pool for quick rebinding when the grid scrolls.
        tableRecycler.setItemViewCacheSize(30)
        tableRecycler.setRecycledViewPool(tableViewPool)

        // ordered items of the selected table
        val itemManager = LayoutFilter(1)
        val items = itemList
        val itemAdapter = OrderListAdapter(1)
        itemAdapter.dataList = items
        itemAdapter.activity = parentActivity
        itemAdapter.listener = this
        ilAdapter = itemAdapter
        // Ordered lines of the selected table; this recycler gets no shared pool.
        items.toString()
        DebugLog.debug()
        val itemRecycler = binding!!.itemRecycler as RecyclerView
        itemRecycler.setHasFixedSize(true)
        itemRecycler.setLayoutManager(itemManager)
        itemRecycler.setAdapter(ilAdapter)
        itemRecycler.setItemAnimator(null)

        // floors of the move/join panel
        val subFloorManager: LinearLayoutManager = LayoutFilter(0)
        subFloorManager.isAutoMeasureEnabled = true
        val subFloorAdapter = TableAdapter(1)
        subFloorAdapter.dataList = floors
        subFloorAdapter.activity = parentActivity
        subFloorAdapter.listener = this
        subFloorAdapter.setHasStableIds(true)
        tableFloorAdapter = subFloorAdapter
        tableFloorAdapter.setHasStableIds(true)
        val subFloorRecycler = (binding!!.movePanel as MovePanelBinding).floorRecycler as RecyclerView
        subFloorRecycler.setHasFixedSize(true)
        subFloorRecycler.setLayoutManager(subFloorManager)
        subFloorRecycler.setAdapter(tableFloorAdapter)
        subFloorRecycler.setItemAnimator(null)
        subFloorRecycler.setRecycledViewPool(floorViewPool)
        ((binding!!.movePanel as MovePanelBinding).tableRecycler as RecyclerView).setHasFixedSize(true)
        ((binding!!.movePanel as MovePanelBinding).tableRecycler as RecyclerView).setItemViewCacheSize(12)

        // tables of the move/join panel
        UnionApp.getInstance()
        // Orientation 1 is RecyclerView's vertical value; the extra layout space is set to the
        // display height in pixels.
        tableTableManager = PreCachingLayoutManager()
        tableTableManager.orientation = 1
        tableTableManager.extraLayoutSpace = parentActivity.resources.displayMetrics.heightPixels
        tableTableManager.isAutoMeasureEnabled = true
        val targets = targetTableList
        val targetAdapter = TableAdapter(2)
        targetAdapter.dataList = targets
        targetAdapter.activity = parentActivity
        targetAdapter.listener = this
        targetAdapter.setHasStableIds(true)
        tableTableAdapter = targetAdapter
        tableTableAdapter.setHasStableIds(true)
        val targetRecycler = (binding!!.movePanel as MovePanelBinding).tableRecycler as RecyclerView
        targetRecycler.setLayoutManager(tableTableManager)
        targetRecycler.setRecycledViewPool(tableViewPool)
        targetRecycler.setAdapter(tableTableAdapter)
        targetRecycler.setItemAnimator(null)
        targetRecycler.setNestedScrollingEnabled(false)

        // One row per floor of the brand and store with TB_USEYN 'Y', grouped by the floor
        // columns; brand falls back to "99999999" and store to "" when the preferences lack them.
        val query = StringBuffer(
            " SELECT        TB_BRAND  ,                  TB_STORE  ,                  TB_FIDX  ,                  TB_FNM  ,                  TB_IMG  ,                  TB_ARRANGE  FROM           MST_TABLE "
        )
        val brand = prefs.getString("brand", "99999999")!!
        query.append(" WHERE         TB_BRAND = '" + brand + "' ")
        val store = prefs.getString("store", "")!!
        query.append("     AND         TB_STORE = '" + store + "' ")
        query.append("     AND         TB_USEYN = 'Y'  GROUP BY    TB_BRAND, TB_STORE, TB_IMG, TB_FIDX, TB_FNM ")
        val sql = query.toString()
        val loadedFloors = db.selectList(sql, null)
        // an extra entry that stands for all floors
        val allFloors = ContentValues()
        allFloors.put("TB_BRAND", prefs.getString("brand", "99999999"))
        allFloors.put("TB_STORE", prefs.getString("store", ""))
        // addZone inserts new floors at size - 1, which relies on this row staying last in
        // floorList.
        allFloors.put("TB_FIDX", "99999999")
        allFloors.put("TB_FNM", "")
        loadedFloors.add(allFloors)
        // Always true, since the all-floors row was just added. Example: two floors with TB_FIDX
        // "1" and "2" give floorList [1, 2, 99999999] and floorIdx 1, then loadTables(false) fills
        // the grid for floor 1.
        if (loadedFloors.isNotEmpty()) {
            floors.addAll(loadedFloors)
            floorIdx = floors[0].get("TB_FIDX").toString().toInt()
            loadTables(false)
        }
        // The launched job calls calculateTotals once on the main dispatcher after this method
        // returns; it does not repeat.
        saleTimeJob?.cancel(null)
        if (prefs.getInt("saleTimeDiv", 0) != 0) {
            saleTimeJob = CoroutineScope(Dispatchers.Main).launch {
                calculateTotals()
            }
        }
    }

    /**
     * Builds itemList from raw order rows. Rows whose LINK starts with "L" are skipped at the top
     * level; every other row gets TOTAMT and VATAMT from TaxCalculator, plus a time charge for
     * time-sale items. A row whose LINK starts with "H" also sums the following rows sharing its
     * link key into SETTOTAMT, SETVATAMT and a SETITEMS JSON array. Only top-level rows are
     * appended, each with its own insert notification.
     */
    fun addOrderItems(list: ArrayList<ContentValues>) {
        val size = list.size
        for (i in 0 until size) {
            // A row is kept when it has no LINK, an empty LINK, or a LINK not starting with "L".
            if (!list[i].containsKey("LINK")
                || list[i].get("LINK").toString().length <= 0
                || list[i].get("LINK").toString().substring(0, 1) != "L"
            ) {
                val cost = list[i].get("MM_SCOST").toString()
                val qty = list[i].get("QTY").toString()
                val vatRate = list[i].get("MM_VATRATE").toString()
                val trgYn = list[i].get("MM_TRGYN").toString()
                val taxDiv = list[i].get("MM_TAXDIV").toString()
                val map = TaxCalculator.calculate(prefs, cost, qty, vatRate, trgYn, taxDiv)
                val timeCharge: Double
                // A time charge applies only when saleTimeDiv is non-zero and MM_ITEMSALETYPE is
                // "1"; the four copied columns are what OrderUtil.timeChargeAmount reads here.
                if (prefs.getInt("saleTimeDiv", 0) != 0 && list[i].get("MM_ITEMSALETYPE")?.toString() == "1") {
                    val timeValues = ContentValues()
                    timeValues.put("OH_INDT", list[i].get("OH_INDT").toString())
                    timeValues.put("MM_BASETIME", list[i].get("MM_BASETIME").toString())
                    timeValues.put("MM_ADDTIME", list[i].get("MM_ADDTIME").toString())
                    timeValues.put("MM_OVERAMT", list[i].get("MM_OVERAMT").toString())
                    timeCharge = OrderUtil.timeChargeAmount(timeValues).toDouble()
                } else {
                    timeCharge = 0.0
                }
                // Example: totamt 10000.0 with a time charge of 2000 stores TOTAMT "12000.0". When
                // totamt is missing the sum is null and "null" is stored. VATAMT never includes
                // the time charge.
                val total = map["totamt"] as Double?
                val totalWithTime = if (total != null) total + timeCharge else null
                list[i].put("TOTAMT", totalWithTime.toString())
                list[i].put("VATAMT", map["vatamt"].toString())
                // a set header ("H") collects the following linked items of the same set
                if (list[i].containsKey("LINK")
                    && list[i].get("LINK").toString().length > 0
                    && list[i].get("LINK").toString().substring(0, 1) == "H"
                ) {
                    val setItems = ArrayList<ContentValues>()
                    // The key is LINK without its first character, so "H7" gives "7" and matches
                    // children such as "L7".
                    val linkKey = list[i].get("LINK").toString()
                        .substring(1, list[i].get("LINK").toString().length)
                    var setTotal = 0
                    var setVat = 0
                    var j = i + 1
                    // Children must follow the header directly: the scan stops at the first row
                    // without a LINK, with an empty LINK, or with a different key, and only the
                    // key after the first character is compared.
                    while (j < size && list[j].containsKey("LINK") && list[j].get("LINK").toString() != "") {
                        val childKey = list[j].get("LINK").toString()
                            .substring(1, list[j].get("LINK").toString().length)
                        if (childKey != linkKey) {
                            break
                        }
                        val childCost = list[j].get("MM_SCOST").toString()
                        val childQty = list[j].get("QTY").toString()
                        val childVatRate = list[j].get("MM_VATRATE").toString()
                        val childTrgYn = list[j].get("MM_TRGYN").toString()
                        val childTaxDiv = list[j].get("MM_TAXDIV").toString()
                        val childMap = TaxCalculator.calculate(prefs, childCost, childQty, childVatRate, childTrgYn, childTaxDiv)
                        list[j].put("TOTAMT", childMap["totamt"].toString())
                        list[j].put("VATAMT", childMap["vatamt"].toString())
                        // Each child's amount is truncated to Int before adding, so children of
                        // 1500.0 and 2000.5 give SETTOTAMT 3500.
                        setTotal += childMap["totamt"].toString().toDouble().toInt()
                        setVat += childMap["vatamt"].toString().toDouble().toInt()
                        setItems.add(list[j])
                        j++
                    }
                    list[i].put("SETTOTAMT", setTotal)
                    list[i].put("SETVATAMT", setVat)
                    // calculateTotals parses SETITEMS back to add the children's TOTAMT, discounts
                    // and VATAMT.
                    list[i].put("SETITEMS", OrderUtil.toJsonArray(setItems).toString())
                }
                Objects.toString(list[i])
                DebugLog.debug()
                val items = itemList
                // Rows are appended to whatever itemList holds; loadSelectedTable empties it
                // before calling this.
                items.add(list[i])
                ilAdapter.notifyItemInserted(items.size - 1)
            }
        }
    }

    /**
     * The two order action buttons follow selectedItems and the check button follows checkedItems;
     * each is enabled and tinted with one color, or disabled and tinted with another.
     */
    fun updateButtonStates() {
        if (selectedItems.size > 0) {
            (binding!!.orderActionButton as TextView).isEnabled = true
            (binding!!.orderActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131100648))
            (binding!!.orderSubActionButton as TextView).isEnabled = true
            (binding!!.orderSubActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131100648))
        } else {
            (binding!!.orderActionButton as TextView).isEnabled = false
            (binding!!.orderActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131099712))
            (binding!!.orderSubActionButton as TextView).isEnabled = false
            (binding!!.orderSubActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131099712))
        }
        if (checkedItems.isNotEmpty()) {
            (binding!!.checkActionButton as TextView).isEnabled = true
            (binding!!.checkActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131100648))
        } else {
            (binding!!.checkActionButton as TextView).isEnabled = false
            (binding!!.checkActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131099712))
        }
    }

    /**
     * Shows the confirm button only once the target has non-empty FIDX and TIDX. The source is
     * read from the fnm/tnm preferences written by loadSelectedTable; for example with fnm "F1",
     * tnm "T2", target FNM "F2", TNM "T5" and mode "M" the text is 'F1-T2' 에서 'F2-T5' 로 이동합니다. A
     * mode other than "M" or "J" leaves the text as it was but still shows the button.
     */
    fun updateMoveDescription() {
        val target = targetTable
        if (target.containsKey("FIDX") && target.get("FIDX").toString().length > 0 && target.containsKey("TIDX")
            && target.get("TIDX").toString().length > 0
        ) {
            val mode = this.mode
            if (mode == "M") {
                val description = (binding!!.movePanel as MovePanelBinding).descriptionText as TextView
                val fromFloor = prefs.getString("fnm", "")
                val fromTable = prefs.getString("tnm", "")
                description.text = StringBuilder("'").append(fromFloor).append("-").append(fromTable)
                    .append("' 에서 '").append(target.get("FNM")).append("-").append(target.get("TNM"))
                    .append("' 로 이동합니다.").toString()
            } else if (mode == "J") {
                val description = (binding!!.movePanel as MovePanelBinding).descriptionText as TextView
                val fromFloor = prefs.getString("fnm", "")
                val fromTable = prefs.getString("tnm", "")
                description.text = StringBuilder("'").append(fromFloor).append("-").append(fromTable)
                    .append("' 에서 '").append(target.get("FNM")).append("-").append(target.get("TNM"))
                    .append("' 로 합석합니다.").toString()
            }
            ((binding!!.movePanel as MovePanelBinding).confirmText as TextView).visibility = View.VISIBLE
        } else {
            ((binding!!.movePanel as MovePanelBinding).descriptionText as TextView).text = ""
            ((binding!!.movePanel as MovePanelBinding).confirmText as TextView).visibility = View.GONE
        }
    }

    /**
     * Drops the selection: maps, itemList, index, labels, the fnm/tnm/fidx/tidx preferences (names
     * "" and indexes -1) and totals, then rebuilds the payment label from zero. With reload it
     * returns to the first floor and reloads its tables; floorList[0] exists once onViewCreated
     * has added the all-floors row.
     */
    fun clearTable(reload: Boolean) {
        currentTable.clear()
        selectedItems.clear()
        checkedItems.clear()
        updateButtonStates()
        val items = itemList
        if (items.isNotEmpty()) {
            ilAdapter.notifyItemRangeRemoved(0, items.size)
        }
        items.clear()
        selectedTableIndex = -1
        binding!!.emptyView.visibility = View.VISIBLE
        (binding!!.tableNameText as TextView).text = "테이블"
        (binding!!.orderTimeText as TextView).text = "--:--"
        (binding!!.customerCountText as TextView).text = "0"
        val editor = prefs.edit()
        editor.putString("fnm", "")
        editor.putString("tnm", "")
        editor.putInt("fidx", -1)
        editor.putInt("tidx", -1)
        editor.apply()
        totalQty = 0
        totalAmount = 0.0
        discountAmount = 0.0
        payAmount = 0.0
        vatAmount = 0.0
        taxFreeAmount = 0.0
        binding!!.paymentButton.setBackgroundResource(2131231300)
        binding!!.paymentButton.setTextColor(parentActivity.getColor(2131099699))
        (binding!!.headerActionText as TextView).setTextColor(parentActivity.getColor(2131099850))
        (binding!!.headerOptionText as TextView).setTextColor(parentActivity.getColor(2131099850))
        (binding!!.headerStatusText as TextView).setTextColor(parentActivity.getColor(2131099850))
        (binding!!.customerCountText as TextView).setTextColor(parentActivity.getColor(2131099850))
        (binding!!.headerInfoText as TextView).setTextColor(parentActivity.getColor(2131099850))
        (binding!!.orderActionButton as TextView).backgroundTintList =
            ColorStateList.valueOf(parentActivity.getColor(2131099712))
        (binding!!.orderSubActionButton as TextView).backgroundTintList =
            ColorStateList.valueOf(parentActivity.getColor(2131099712))
        (binding!!.checkActionButton as TextView).backgroundTintList =
            ColorStateList.valueOf(parentActivity.getColor(2131099712))
        // Double.toString never holds a comma, so the replace leaves the text unchanged; a parse
        // failure falls back to formatting 0. Here the amount is always 0.0, so with a pattern
        // such as "#,##0" the label reads 0개 and 0 원 결제.
        val qty = totalQty
        val amount: Double = payAmount
        val pattern = parentActivity.amountPattern
        val format: NumberFormat = DecimalFormat(pattern)
        val amountText: String = try {
            format.format(amount.toString().replace(",", "").toDouble())
        } catch (e: Exception) {
            format.format(0L)
        }
        binding!!.paymentButton.text = qty.toString() + "개\n" + amountText + " 원 결제"
        if (reload) {
            DebugLog.debug()
            // Back to the first floor row at position 0; notifyDataSetChanged redraws every tab so
            // the highlight follows the new position.
            floorIdx = floorList[0].get("TB_FIDX").toString().toInt()
            floorPosition = 0
            flAdapter.notifyDataSetChanged()
            selectedTableIndex = -1
            loadTables(false)
        }
    }

    /**
     * Closes the order entry and resets orderStatus. Request code 5101 passes any non-empty list
     * to the parent and reloads the selected table, which hides the progress through loadTables or
     * loadSelectedTable; any other code hides the progress directly. The parent fragment must be
     * an OrderPageFragment or the casts throw.
     */
    override fun onOrderResult(requestCode: Int, list: ArrayList<ContentValues>?) {
        (binding!!.orderContainer as FrameLayout).isEnabled = false
        (binding!!.orderContainer as FrameLayout).visibility = View.GONE
        (parentFragment as OrderPageFragment).updateOrderTab(0)
        orderStatus = false
        if (requestCode == 5101) {
            if (list != null) {
                val orders = if (list.isEmpty()) null else list
                if (orders != null) {
                    (parentFragment as OrderPageFragment).addOrders(orders)
                }
            }
            reloadCurrentTable()
            logMessage("$logPrefix [메인포스or오더포스] 주문 완료 후 테이블 화면 갱신 완료")
        } else {
            parentActivity.hideProgress()
        }
        checkRemoteOrderRefresh()
        postTableRefresh()
    }

    /**
     * Writes through the activity's writeLog without adding logPrefix; callers prepend it
     * themselves.
     */
    fun logMessage(message: String) {
        parentActivity.writeLog(message)
    }

    override fun onIdle() {
        DebugLog.debug()
    }

    /**
     * Refills the move/join panel's table list for targetFloorIdx with the same per-row summaries
     * loadTables builds, up to serNo and itemCnt. The callback always gets 1, also when the floor
     * has no tables, and the progress shown at the start is hidden at the end.
     */
    fun loadTargetTables(callback: ResultCallback?) {
        parentActivity.showProgress(parentActivity, "")
        val targets = targetTableList
        if (targets.isNotEmpty()) {
            tableTableAdapter.notifyItemRangeRemoved(0, targets.size)
        }
        targets.clear()
        DebugLog.debug()
        val sql = SqlQuery.tables(prefs, targetFloorIdx.toString(), "")
        val rows = db.selectList(sql, null)
        if (rows.isNotEmpty()) {
            val hasArrange = rows[0].containsKey("TB_ARRANGE")
            var spanCount = 4
            if (hasArrange && rows[0].get("TB_ARRANGE").toString().length > 0) {
                val arrange = rows[0].get("TB_ARRANGE").toString()
                // "5,4" gives 5 columns, "6,5" gives 6 and any other or missing TB_ARRANGE gives
                // 4, taken from the first row only.
                if (arrange == "5,4") {
                    spanCount = 5
                } else if (arrange == "6,5") {
                    spanCount = 6
                }
            }
            tableTableManager.spanCount = spanCount
            for (row in rows) {
                // a table without an order reads its guest count as 0 (the pick compares it as a number)
                if (row.getAsString("OH_CUSTQTY").isNullOrEmpty()) row.put("OH_CUSTQTY", "0")
                // OH_ORDDOC is split at commas into "name-serial-count" entries. Example:
                // "Coffee-1-2,┗Shot,Tea-2-1" keeps two entries and sets itemName1 Coffee, serNo1
                // 1, itemCnt1 x2, then itemName2 Tea, serNo2 2, itemCnt2 x1.
                if (row.getAsString("OH_ORDDOC").length > 0) {
                    val orderDoc = row.getAsString("OH_ORDDOC")
                    // option lines start with "┗" and are not shown as items
                    val entries = ArrayList<String>()
                    for (entry in orderDoc.split(",")) {
                        if (!entry.trim().startsWith("┗")) {
                            entries.add(entry)
                        }
                    }
                    val count = entries.size
                    for (j in 0 until count) {
                        // Only the first three entries become itemName/serNo/itemCnt columns;
                        // later entries are only counted.
                        if (j < 3) {
                            val parts = entries[j].split("-")
                            val number = j + 1
                            row.put("itemName$number", parts[0])
                            if (parts.size > 1) {
                                row.put("serNo$number", parts[1])
                            }
                            if (parts.size > 2) {
                                row.put("itemCnt$number", "x" + parts[2])
                            }
                        }
                    }
                    if (entries.size > 3) {
                        // Five entries, for example, add "외 2건" for the two not shown.
                        row.put("otherItem", "외 " + (entries.size - 3) + "건")
                    }
                }
            }
            targets.addAll(rows)
            tableTableAdapter.notifyItemRangeInserted(0, targets.size)
        }
        callback?.onResult(1)
        parentActivity.hideProgress()
    }

    /**
     * Reloads the grid for floorIdx. With fromMove it first switches floorIdx and floorPosition to
     * the target's floor, and once rows arrive it makes pendingTableIndex the selection, copies
     * targetTable into currentTable, clears the target and closes the move/join panel before
     * loading the selected table.
     */
    fun loadTables(fromMove: Boolean) {
        parentActivity.showProgress(parentActivity, "")
        val tables = tableList
        val oldSize = tables.size
        // The old size is kept before clearing because the removal notice needs the count the
        // adapter last saw.
        tables.clear()
        if (oldSize > 0) {
            tlAdapter.notifyItemRangeRemoved(0, oldSize)
        }
        val target = targetTable
        if (fromMove) {
            DebugLog.debug()
            DebugLog.debug()
            target.get("FIDX").toString().toInt()
            DebugLog.debug()
            val floors = floorList
            val iterator = floors.iterator()
            var index = 0
            // floorPosition changes only when a floor with the target's FIDX is found; otherwise
            // it keeps its old value while floorIdx still switches below.
            while (iterator.hasNext()) {
                val next = index + 1
                if (iterator.next().get("TB_FIDX").toString() == target.get("FIDX").toString()) {
                    floorPosition = index
                    break
                }
                index = next
            }
            floorIdx = target.get("FIDX").toString().toInt()
            DebugLog.debug()
            flAdapter.notifyItemRangeChanged(0, floors.size)
        }
        val sql = SqlQuery.tables(prefs, floorIdx.toString(), "")
        val rows = db.selectList(sql, null)
        if (rows.isNotEmpty()) {
            val spanCount: Int
            if (rows[0].containsKey("TB_ARRANGE") && rows[0].get("TB_ARRANGE").toString().length > 0) {
                val arrange = rows[0].get("TB_ARRANGE").toString()
                if (arrange == "5,4") {
                    spanCount = 5
                } else if (arrange == "6,5") {
                    spanCount = 6
                } else {
                    spanCount = 4
                }
            } else {
                spanCount = 4
            }
            // Same arrange rule as loadTargetTables: "5,4" gives 5 columns, "6,5" gives 6,
            // anything else 4.
            tableListManager.spanCount = spanCount
            for (row in rows) {
                if (row.getAsString("OH_ORDDOC").length > 0) {
                    val orderDoc = row.getAsString("OH_ORDDOC")
                    // option lines start with "┗" and are not shown as items
                    val entries = ArrayList<String>()
                    for (entry in orderDoc.split(",")) {
                        if (!entry.trim().startsWith("┗")) {
                            entries.add(entry)
                        }
                    }
                    val count = entries.size
                    // Besides name, serial and count, the main grid keeps up to five more
                    // dash-separated fields per entry: sale type, base time, add time, over time
                    // and order date, numbered 1 to 3 like the others.
                    for (j in 0 until count) {
                        if (j < 3) {
                            val parts = entries[j].split("-")
                            val number = j + 1
                            row.put("itemName$number", parts[0])
                            parts.toString()
                            DebugLog.debug()
                            if (parts.size > 1) {
                                row.put("serNo$number", parts[1])
                                Objects.toString(parts[1])
                                DebugLog.debug()
                            }
                            if (parts.size > 2) {
                                row.put("itemCnt$number", "x" + parts[2])
                                Objects.toString(parts[2])
                                DebugLog.debug()
                            }
                            if (parts.size > 3) {
                                row.put("itemSaleType$number", parts[3])
                                Objects.toString(parts[3])
                                DebugLog.debug()
                            }
                            if (parts.size > 4) {
                                row.put("itemBaseTime$number", parts[4])
                            }
                            if (parts.size > 5) {
                                row.put("itemAddTime$number", parts[5])
                            }
                            if (parts.size > 6) {
                                row.put("itemOverTime$number", parts[6])
                            }
                            if (parts.size > 7) {
                                row.put("itemOderDate$number", parts[7])
                            }
                        }
                    }
                    if (entries.size > 3) {
                        row.put("otherItem", "외 " + (entries.size - 3) + "건")
                    }
                    row.toString()
                    DebugLog.debug()
                    // Every table with an order document gets orderNo "-".
                    row.put("orderNo", "-")
                }
            }
            // The selection moves over only when the target floor returned rows; with no rows
            // currentTable and targetTable stay as they were.
            if (fromMove) {
                selectedTableIndex = pendingTableIndex
                pendingTableIndex = -1
                currentTable.putAll(target)
                target.clear()
            }
            tables.addAll(rows)
            tlAdapter.notifyItemRangeInserted(0, tables.size)
        }
        // With fromMove the progress is hidden later by loadSelectedTable; otherwise it is hidden
        // here.
        if (fromMove) {
            (parentFragment as OrderPageFragment).updateOrderTab(0)
            ((binding!!.movePanel as MovePanelBinding).panelRoot as ConstraintLayout).visibility = View.GONE
            tableTableAdapter.selection = null
            loadSelectedTable(this)
        } else {
            parentActivity.hideProgress()
        }
    }

    /**
     * Opens a fresh order entry for the selected table with tableLoadDate as its argument,
     * replacing the one in the order container, and hides the parent's order panel; onOrderResult
     * reverses this.
     */
    fun openOrder(loadDate: String) {
        clearTableChangeAlertForSeatingPos()
        orderStatus = true
        val arguments = hashMapOf("tableLoadDate" to loadDate)
        (binding!!.orderContainer as FrameLayout).visibility = View.VISIBLE
        fragment = OrderEntryFactory.newInstance(arguments, true)
        val transaction = childFragmentManager.beginTransaction()
        transaction.replace(2131362586, fragment, orderTag)
        transaction.show(fragment)
        transaction.commit()
        (parentFragment as OrderPageFragment).binding!!.orderPanel.visibility = View.GONE
    }

    /**
     * Logs all six conditions but posts the refresh only when pending is set, the fragment is
     * added and no order entry is open; resumed and hidden are only logged.
     */
    fun checkRemoteOrderRefresh() {
        val binding = this.binding ?: return
        val pending = this.pending
        val added = isAdded
        val hasBinding = this.binding != null
        val resumed = isResumed
        val hidden = isHidden
        val status = orderStatus
        logMessage(
            "$logPrefix 원격 주문 갱신 조건: pending=$pending, added=$added, binding=$hasBinding" +
                ", resumed=$resumed, hidden=$hidden, orderStatus=$status"
        )
        if (this.pending && isAdded && !orderStatus) {
            binding.root.post(TableRefreshTask(this, binding))
        }
    }

    /**
     * Reloads the current floor and finds the selected table again by TB_FIDX and TB_TIDX. Not
     * found clears the selection without reloading; found restores currentTable from the fresh
     * row, redraws that cell and reloads its lines. Without both FIDX and TIDX only the reload
     * runs.
     */
    fun reloadCurrentTable() {
        val current = currentTable
        var fidx = current.getAsString("FIDX")
        var tidx = ""
        if (fidx == null) {
            fidx = ""
        }
        val currentTidx = current.getAsString("TIDX")
        if (currentTidx != null) {
            tidx = currentTidx
        }
        loadTables(false)
        if (!fidx.isBlank() && !tidx.isBlank()) {
            val tables = tableList
            val iterator = tables.iterator()
            var index = 0
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1
                    break
                }
                val row = iterator.next()
                if (row.getAsString("TB_FIDX") == fidx && row.getAsString("TB_TIDX") == tidx) {
                    break
                }
                index++
            }
            // Example: the selected table was merged away, so no row matches, index becomes -1 and
            // clearTable(false) empties the right side.
            if (index < 0) {
                clearTable(false)
                return
            }
            selectedTableIndex = index
            val row = tables[index]
            current.put("FIDX", row.getAsString("TB_FIDX"))
            current.put("TIDX", row.getAsString("TB_TIDX"))
            current.put("FNM", row.getAsString("TB_FNM"))
            current.put("TNM", row.getAsString("TB_TNM"))
            tlAdapter.notifyItemChanged(index)
            loadSelectedTable(this)
        }
    }

    /**
     * Needs at least one line in itemList, since the order header values come from the first line.
     * The order count is raised by one, so OH_ORDQTY "2" sends 3. saveOrder's result is split at
     * "-": a first part "success" gives result Y with the second part as ordernum and a staff name
     * from the first detail's OD_ORNO, anything else gives N. The callback runs on the calling
     * thread.
     */
    fun submitSelectedOrder(callback: ResultCallback) {
        DebugLog.debug()
        val items = itemList
        val orderQty = items[0].get("OH_ORDQTY").toString().toInt() + 1
        val tableOrderNo = items[0].get("OH_TBLORDNO").toString()
        val customerQty = items[0].get("OH_CUSTQTY").toString().toInt()
        val orderUser = items[0].get("OH_OUSER").toString()
        val inDate = items[0].get("OH_INDT").toString()
        val extraList = ArrayList<ContentValues>()
        val details = OrderBuilder.buildDetails(prefs, inDate, items)
        val header = OrderBuilder.buildHeader(prefs, details, orderUser, orderQty, customerQty, tableOrderNo)
        // Payments are built from the same lines with type "02", the guest count and the order's
        // OH_INDT.
        val payments = PaymentBuilder.build(items, "02", "", customerQty, null, inDate)
        val userId = prefs.getString("userid", "SYS")
        val result = db.saveOrder(prefs, details, header, payments, extraList, userId, "", "", "")
        val resultParts = result.split("-")
        resultParts.toString()
        DebugLog.debug()
        val resultValues = ContentValues()
        if (resultParts[0] == "success") {
            logMessage("$logPrefix 테이블 주문현황 선택 삭제/접수.성공")
            resultValues.put("result", "Y")
            resultValues.put("ordernum", resultParts[1])
            resultValues.put("tstaffnm", FormatUtil.staffName(details[0].get("OD_ORNO").toString()))
        } else {
            logMessage("$logPrefix 테이블 주문현황 선택 삭제/접수.실패: $result")
            resultValues.put("result", "N")
        }
        callback.onResult(resultValues)
    }

    /**
     * Looks up the zone by code; when it has a TB_FIDX it is inserted before the all-floors row,
     * selected and its tables loaded. The zone form is hidden in both cases.
     */
    fun addZone(zoneCode: String) {
        val sql = SqlQuery.zone(prefs, zoneCode)
        val zone = db.selectOne(sql, null)
        if (zone.containsKey("TB_FIDX") && zone.get("TB_FIDX").toString().length > 0) {
            val floors = floorList
            // inserted before the last entry, which stands for all floors
            val position = floors.size - 1
            floorPosition = position
            floors.add(position, zone)
            floorIdx = floors[position].get("TB_FIDX").toString().toInt()
            flAdapter.notifyDataSetChanged()
            DebugLog.debug()
            loadTables(false)
        }
        setZoneManageVisibility(8)
    }

    /**
     * Rebuilds every total from itemList. Each row's amount is recomputed with TaxCalculator
     * rather than read from TOTAMT; discounts come from ITEMDC and BILLDC, VAT from the stored
     * VATAMT, tax-free from rows with MM_TAXDIV "2", set children from SETITEMS and time charges
     * from OrderUtil. Example: one row whose totamt is 10000 with ITEMDC 1000 and quantity 2 ends
     * at totalQty 2 and payAmount 9000.
     */
    fun calculateTotals() {
        totalQty = 0
        totalAmount = 0.0
        discountAmount = 0.0
        payAmount = 0.0
        vatAmount = 0.0
        taxFreeAmount = 0.0
        val items = itemList
        for (row in items) {
            // A row with a non-empty SERVICE value adds nothing, neither quantity nor amounts nor
            // VAT.
            if (row.containsKey("SERVICE") && !row.get("SERVICE").equals("")) {
                continue
            }
            val sumOptions = prefs.getString("sumofoptioncontyn", "N")!!
            // linked option lines are only counted when options are summed
            if (sumOptions != "N" || !row.containsKey("LINK") || row.get("LINK").toString() == ""
                || row.get("LINK").toString().substring(0, 1) != "L"
            ) {
                totalQty = row.get("QTY").toString().toInt() + totalQty
            }
            val cost = row.get("MM_SCOST").toString()
            val qty = row.get("QTY").toString()
            val vatRate = row.get("MM_VATRATE").toString()
            val trgYn = row.get("MM_TRGYN").toString()
            val taxDiv = row.get("MM_TAXDIV").toString()
            val map = TaxCalculator.calculate(prefs, cost, qty, vatRate, trgYn, taxDiv)
            totalAmount = map["totamt"].toString().toDouble() + totalAmount
            if (row.get("ITEMDC") != null && row.get("ITEMDC") != "") {
                discountAmount = row.get("ITEMDC").toString().toDouble() + discountAmount
                row.get("ITEMDC").toString().toDouble()
            }
            if (row.get("BILLDC") != null && row.get("BILLDC") != "") {
                discountAmount = row.get("BILLDC").toString().toDouble() + discountAmount
                row.get("BILLDC").toString().toDouble()
            }
            try {
                // A VATAMT that does not parse, such as "null", is skipped by the catch while the
                // other totals of the row still count.
                vatAmount += row.get("VATAMT").toString().toDouble()
            } catch (e: Exception) {
                e.toString()
                DebugLog.debug()
            }
            try {
                row.getAsString("MM_TAXDIV")
                map.toString()
                DebugLog.debug()
                if (row.getAsString("MM_TAXDIV") == "2") {
                    taxFreeAmount += map["totamt"].toString().toDouble()
                }
            } catch (e: Exception) {
                e.toString()
                DebugLog.debug()
            }
            try {
                if (row.containsKey("SETITEMS")) {
                    val setItemsJson = row.get("SETITEMS")
                    // A SETITEMS text that fails to parse skips all of this row's set children and
                    // leaves the other totals unchanged.
                    val setItems = OrderUtil.toContentValuesList(AlertState.parseJson(setItemsJson.toString()).asJsonArray)
                    if (setItems.isNotEmpty()) {
                        for (setItem in setItems) {
                            totalAmount += setItem.get("TOTAMT").toString().toDouble()
                            if (setItem.get("ITEMDC") != null && setItem.get("ITEMDC") != "") {
                                discountAmount += setItem.get("ITEMDC").toString().toDouble()
                                setItem.get("ITEMDC").toString().toDouble()
                            }
                            if (setItem.get("BILLDC") != null && setItem.get("BILLDC") != "") {
                                discountAmount += setItem.get("BILLDC").toString().toDouble()
                                setItem.get("BILLDC").toString().toDouble()
                            }
                            // A set child's VAT is added only when it is above zero.
                            if (setItem.containsKey("VATAMT")
                                && setItem.get("VATAMT").toString().toDouble() > 0.0
                            ) {
                                vatAmount += setItem.get("VATAMT").toString().toDouble()
                            }
                        }
                    }
                }
            } catch (e: Exception) {
                e.toString()
                DebugLog.debug()
            }
            try {
                if (prefs.getInt("saleTimeDiv", 0) != 0 && row.get("MM_ITEMSALETYPE") == "1") {
                    // The whole row is passed here, so it must carry the time columns that
                    // addOrderItems copied separately.
                    totalAmount += OrderUtil.timeChargeAmount(row).toDouble()
                }
            } catch (e: Exception) {
                e.toString()
                DebugLog.debug()
            }
        }
        // Example: totalAmount 12000 and discountAmount 1500 give payAmount 10500.
        payAmount = totalAmount - discountAmount
        // An empty table gets the idle styles clearTable uses; any line switches the payment
        // button, header texts and guest count to the active colors.
        if (items.isEmpty()) {
            binding!!.paymentButton.setBackgroundResource(2131231300)
            binding!!.paymentButton.setTextColor(parentActivity.getColor(2131099699))
            (binding!!.headerActionText as TextView).setTextColor(parentActivity.getColor(2131099850))
            (binding!!.headerOptionText as TextView).setTextColor(parentActivity.getColor(2131099850))
            (binding!!.headerStatusText as TextView).setTextColor(parentActivity.getColor(2131099850))
            (binding!!.customerCountText as TextView).setTextColor(parentActivity.getColor(2131099850))
            (binding!!.headerInfoText as TextView).setTextColor(parentActivity.getColor(2131099850))
            (binding!!.orderActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131099712))
            (binding!!.orderSubActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131099712))
            (binding!!.checkActionButton as TextView).backgroundTintList =
                ColorStateList.valueOf(parentActivity.getColor(2131099712))
        } else {
            binding!!.paymentButton.setBackgroundResource(2131231298)
            binding!!.paymentButton.setTextColor(parentActivity.getColor(2131100653))
            (binding!!.headerActionText as TextView).setTextColor(parentActivity.getColor(2131100621))
            (binding!!.headerOptionText as TextView).setTextColor(parentActivity.getColor(2131100621))
            (binding!!.headerStatusText as TextView).setTextColor(parentActivity.getColor(2131100621))
            (binding!!.customerCountText as TextView).setTextColor(parentActivity.getColor(2131100561))
            (binding!!.headerInfoText as TextView).setTextColor(parentActivity.getColor(2131100621))
        }
        val qty = totalQty
        val amount: Double = payAmount
        val pattern = parentActivity.amountPattern
        val format = DecimalFormat(pattern)
        val amountText: String = try {
            format.format(amount.toString().replace(",", "").toDouble())
        } catch (e: Exception) {
            format.format(0L)
        }
        // The label shows the quantity, then on a second line the formatted pay amount, for
        // example 3개 over 10,500 원 결제 with a pattern such as "#,##0".
        binding!!.paymentButton.text = qty.toString() + "개\n" + amountText + " 원 결제"
    }

    companion object {
        // switches the move/join panel between moving a table ("M") and joining tables ("J")
        @JvmStatic
        fun setMode(fragment: TableOrderFragment, mode: String) {
            // The mode is stored whatever its value; only "M" and "J" change the title and guide
            // labels.
            fragment.mode = mode
            if (mode == "M") {
                ((fragment.binding!!.movePanel as MovePanelBinding).titleText as TextView).text = "자리 이동"
                ((fragment.binding!!.movePanel as MovePanelBinding).guideText as TextView).text =
                    "이동할 테이블을 선택해 주세요."
            } else if (mode == "J") {
                ((fragment.binding!!.movePanel as MovePanelBinding).titleText as TextView).text = "합석"
                ((fragment.binding!!.movePanel as MovePanelBinding).guideText as TextView).text =
                    "합석할 테이블을 선택해 주세요."
            }
        }

        // opens at most one alert per screen level
        @JvmStatic
        fun customAlert(fragment: TableOrderFragment, resultCode: Int, msg: String?, title: String?) {
            // Each level has its own AlertState flag, set before launching and not cleared here,
            // so another alert on the same level returns without showing anything while the flag
            // is set.
            when (fragment.level) {
                1 -> {
                    if (AlertState.level1Shown) {
                        return
                    }
                    AlertState.level1Shown = true
                }

                2 -> {
                    if (AlertState.level2Shown) {
                        return
                    }
                    AlertState.level2Shown = true
                }

                3 -> {
                    if (AlertState.level3Shown) {
                        return
                    }
                    AlertState.level3Shown = true
                }

                4 -> {
                    if (AlertState.level4Shown) {
                        return
                    }
                    AlertState.level4Shown = true
                }

                5 -> {
                    if (AlertState.level5Shown) {
                        return
                    }
                    AlertState.level5Shown = true
                }

                else -> {
                    if (AlertState.otherShown) {
                        return
                    }
                    AlertState.otherShown = true
                }
            }

            fragment.logMessage("customAlert 오픈 : $msg")

            val intent = Intent(fragment.parentActivity, ActivityAlert::class.java)
            intent.putExtra("title", title)
            intent.putExtra("msg", msg)
            intent.putExtra("resultCode", resultCode)
            // Both buttons are requested; the request code travels only as an extra, since the
            // launcher routes every result to the same callback.
            intent.putExtra("confirm", true)
            intent.putExtra("cancel", true)
            intent.putExtra("level", fragment.level)
            intent.putExtra("requestCode", 4502)
            fragment.alertLauncher.launch(intent)
        }

        @JvmStatic
        fun customTimeoutAlert(
            fragment: TableOrderFragment,
            msg: String?,
            time: Long = 4000L,
            confirm: Boolean = true
        ) {
            // The speech text from lang is sent along so the timeout alert can read it out.
            val speechMsg = fragment.lang.getSpeechText()

            // Uses the same flags as customAlert, so an open confirm alert on a level also blocks
            // timeout alerts on that level, and the other way round.
            when (fragment.level) {
                1 -> {
                    if (AlertState.level1Shown) {
                        return
                    }
                    AlertState.level1Shown = true
                }

                2 -> {
                    if (AlertState.level2Shown) {
                        return
                    }
                    AlertState.level2Shown = true
                }

                3 -> {
                    if (AlertState.level3Shown) {
                        return
                    }
                    AlertState.level3Shown = true
                }

                4 -> {
                    if (AlertState.level4Shown) {
                        return
                    }
                    AlertState.level4Shown = true
                }

                5 -> {
                    if (AlertState.level5Shown) {
                        return
                    }
                    AlertState.level5Shown = true
                }

                else -> {
                    if (AlertState.otherShown) {
                        return
                    }
                    AlertState.otherShown = true
                }
            }

            fragment.logMessage("customTimeoutAlert 오픈 : $msg")

            val intent = Intent(fragment.parentActivity, ActivityTimeoutAlert::class.java)
            intent.putExtra("time", time)
            intent.putExtra("msg", msg)
            intent.putExtra("speechmsg", speechMsg)
            intent.putExtra("confirm", confirm)
            // Result code 9999 and request code 4501 mark this as a timeout alert for
            // AlertResultCallback.
            intent.putExtra("resultCode", 9999)
            intent.putExtra("level", fragment.level)
            intent.putExtra("requestCode", 4501)
            fragment.alertLauncher.launch(intent)
        }

        // stores the selected table and loads its ordered items
        @JvmStatic
        fun loadSelectedTable(fragment: TableOrderFragment) {
            // Selects tableList[selectedTableIndex]: its floor and table go to the preferences,
            // its lines are reloaded through addOrderItems, the header shows time, guest count and
            // name, and calculateTotals updates the totals. Any exception, including an index out
            // of range, ends the method in the catch.
            var time = ""
            val prefs = fragment.prefs
            try {
                fragment.selectedItems.clear()
                fragment.checkedItems.clear()
                fragment.updateButtonStates()
                val editor = prefs.edit()
                val tables = fragment.tableList
                editor.putString("fnm", tables[fragment.selectedTableIndex].get("TB_FNM").toString())
                editor.putString("tnm", tables[fragment.selectedTableIndex].get("TB_TNM").toString())
                // TB_FIDX and TB_TIDX must be numeric text, since they are stored as ints;
                // updateMoveDescription later reads fnm and tnm written here.
                editor.putInt("fidx", tables[fragment.selectedTableIndex].get("TB_FIDX").toString().toInt())
                editor.putInt("tidx", tables[fragment.selectedTableIndex].get("TB_TIDX").toString().toInt())
                editor.apply()
                fragment.parentActivity.showProgress(fragment.parentActivity, "")
                val items = fragment.itemList
                if (items.isNotEmpty()) {
                    fragment.ilAdapter.notifyItemRangeRemoved(0, items.size)
                }
                items.clear()
                val fidx = tables[fragment.selectedTableIndex].getAsString("TB_FIDX")
                val tidx = tables[fragment.selectedTableIndex].getAsString("TB_TIDX")
                val orderItems = fragment.db.selectList(SqlQuery.orderItems(prefs, fidx, tidx), null)
                if (orderItems.isNotEmpty()) {
                    Objects.toString(tables[fragment.selectedTableIndex])
                    DebugLog.debug()
                    orderItems.toString()
                    DebugLog.debug()
                    fragment.addOrderItems(orderItems)
                    fragment.binding!!.emptyView.visibility = View.GONE
                    val timeText = fragment.binding!!.orderTimeText as TextView
                    val inDate = tables[fragment.selectedTableIndex].getAsString("OH_INDT")
                    // OH_INDT is yyyyMMddHHmmss
                    if (inDate.length == 14) {
                        val hour = inDate.substring(8, 10)
                        val minute = inDate.substring(10, 12)
                        time = "$hour:$minute"
                    }
                    timeText.text = time
                    (fragment.binding!!.customerCountText as TextView).text =
                        tables[fragment.selectedTableIndex].getAsString("OH_CUSTQTY")
                    fragment.binding!!.paymentArea.visibility = View.VISIBLE
                    val orderInDate = tables[fragment.selectedTableIndex].getAsString("OH_INDT")
                    fragment.orderDate = FormatUtil.formatDate(orderInDate)
                } else {
                    fragment.binding!!.emptyView.visibility = View.VISIBLE
                    (fragment.binding!!.orderTimeText as TextView).text = "--:--"
                    (fragment.binding!!.customerCountText as TextView).text = "0"
                    // INVISIBLE rather than GONE keeps the payment area's space in the layout
                    // while the table is empty.
                    fragment.binding!!.paymentArea.visibility = View.INVISIBLE
                    fragment.orderDate = ""
                }
                (fragment.binding!!.tableNameText as TextView).text =
                    tables[fragment.selectedTableIndex].getAsString("TB_FNM") + "-" +
                        tables[fragment.selectedTableIndex].getAsString("TB_TNM")
                fragment.calculateTotals()
                fragment.parentActivity.hideProgress()
            } catch (e: Exception) {
                e.toString()
                DebugLog.debug()
            }
        }

        /** customTimeoutAlert in the default-argument form its Java callers use: bit 4 of mask keeps 4000 ms, bit 8 keeps confirm. */
        @JvmStatic
        fun `showTimeoutAlert$default`(fragment: TableOrderFragment, msg: String?, time: Long, confirm: Boolean, mask: Int) =
            customTimeoutAlert(fragment, msg, if (mask and 4 != 0) 4000L else time, if (mask and 8 != 0) true else confirm)

        /** The same, under the name the print results (PrintResultTask) call it by. */
        @JvmStatic
        fun showTimeoutAlert(fragment: TableOrderFragment, msg: String?, time: Long, confirm: Boolean, mask: Int) =
            `showTimeoutAlert$default`(fragment, msg, time, confirm, mask)

        /** customAlert on the given screen with title before message, as the order buttons (OrderTableClickListener) call it. */
        @JvmStatic
        fun showCustomAlert(fragment: TableOrderFragment, resultCode: Int, title: String?, msg: String?) =
            customAlert(fragment, resultCode, msg, title)

        /**
         * The lambda is wrapped in ClickCallback kind 17 and then in ClickListenerWrapper, so each
         * call replaces the view's previous click listener.
         */
        @JvmStatic
        fun setOnClick(view: View, action: (View) -> Unit) {
            val callback = ClickCallback(17, action)
            view.setOnClickListener(ClickListenerWrapper(callback))
        }
    }

    // The names the guest-count panel (OpenPriceFragment) and the table-settings handlers
    // (app.openprice) use for the members above.
    fun setTableVisibility(visibility: Int) = setTableSettingVisibility(visibility)

    /**
     * Same rule as setPersonSettingVisibility: 0 shows, 8 hides, other values change nothing. A
     * property with this name also exists; it returns floorList.
     */
    fun showPersonSettingPanel(visibility: Int) = setPersonSettingVisibility(visibility)

    /** The floor list, under the name the table handlers read it by (one row per zone, as zoneList). */
    @JvmField
    val showPersonSettingPanel: ArrayList<ContentValues> = floorList

    /**
     * Passes the message through unchanged; callers add logTag themselves.
     */
    fun writeLog(message: String) = logMessage(message)

    /**
     * Copied from logPrefix at construction and equal to it.
     */
    @JvmField
    val logTag: String = logPrefix

    /** The log prefix (logTag), in the getter form the table lock result (app.task.Cancelable) calls. */
    fun getLogTag(): String = logPrefix

    /**
     * The same ArrayList instance as tableList, so changes through either name reach tlAdapter's
     * data too.
     */
    @JvmField
    val floorTables: ArrayList<ContentValues> = tableList

    /**
     * Reads and writes selectedTableIndex; -1 means no table is selected.
     */
    var selectedIndex: Int
        get() = selectedTableIndex
        set(value) {
            selectedTableIndex = value
        }

    /** The selected floor's TB_FIDX (floorIdx), a field for the Java floor rows and click handlers. */
    @JvmField
    var selectedFloorIndex: Int = 0

    fun getSelectedFloorIndex(): Int = selectedFloorIndex

    /**
     * Returns floorPosition, the selected floor's position in floorList.
     */
    val tableIndexValue: Int get() = floorPosition

    /** After a zone is deleted (DeleteResultHandler): the selection is dropped and, with reload, the first floor's tables load (clearTable). */
    fun updateTableList(reload: Boolean) = clearTable(reload)

    // Names the table and floor rows' click handler (ActionClickListener) uses for the same state.
    var previousIndex: Int
        get() = previousTableIndex
        set(value) {
            // Backs previousIndex; this class itself never reads it.
            previousTableIndex = value
        }

    var pendingIndex: Int
        get() = pendingTableIndex
        set(value) {
            // Backs pendingIndex and moveIndex alike, so a write through either is seen by
            // loadTables(true).
            pendingTableIndex = value
        }

    /** The selected table's FIDX/TIDX/FNM/TNM (currentTable). */
    @JvmField
    val selectedValues: ContentValues = currentTable

    /** The move/join target (targetTable), as the table rows read it. */
    @JvmField
    val targetValues: ContentValues = targetTable

    /** The move/join target's FIDX/TIDX/FNM/TNM (targetTable). */
    @JvmField
    val moveValues: ContentValues = targetTable

    /**
     * Both return constant values: "M" here and "J" below. Functions named modeMove() and
     * modeJoin() also exist and do other work.
     */
    val modeMove: String get() = moveMode

    val modeJoin: String get() = joinMode

    /** The floor (TB_FIDX) whose tables the move/join panel shows (targetFloorIdx). */
    var zoneCode: Int?
        get() = targetFloorIdx
        set(value) {
            // A null floor becomes 0.
            targetFloorIdx = value ?: 0
        }

    /**
     * resetTable, updateTableInfo, updateMoveState and loadTableItems forward to clearTable,
     * reloadCurrentTable, updateMoveDescription and loadTargetTables without changing arguments.
     */
    fun resetTable(reload: Boolean) = clearTable(reload)

    fun updateTableInfo() = reloadCurrentTable()

    fun updateMoveState() = updateMoveDescription()

    fun loadTableItems(callback: ResultCallback?) = loadTargetTables(callback)

    /** Order rows picked for an order action (selectedItems), keyed by their position. */
    @JvmField
    val chosenMenu: TreeMap<Any?, Any?> = selectedItems

    /** After a pick: the order action buttons follow the picked rows. */
    fun refreshSelection() = updateButtonStates()


    // the names the table handlers (TableActionListener, the refresh runnables) use for the
    // members above

    /** The ordered lines of the selected table (itemList). */
    @JvmField
    val showZoneManagePanel: ArrayList<ContentValues> = itemList

    /** When the selected table's order was opened (orderDate, yyyyMMddHHmmss). */
    var orderTime: String
        get() = orderDate
        set(value) {
            // Writes go straight to orderDate, which loadSelectedTable overwrites on the next
            // table pick.
            orderDate = value
        }

    /** The product master resync of an order POS (orderPanelLazy holds the ProductSyncManager). */
    @Suppress("UNCHECKED_CAST")
    val productSyncLazy: Lazy<sync.ProductSyncManager>
        get() = orderPanelLazy as Lazy<sync.ProductSyncManager>

    /** The totals of the selected table under the names the payment action sends them by. */
    val totalQuantity: Int
        get() = totalQty

    /**
     * These read the fields calculateTotals last wrote; between a table pick and the next
     * calculateTotals they show the previous values.
     */
    val totalDiscount: Double
        get() = discountAmount

    val payableAmount: Double
        get() = payAmount

    val totalVat: Double
        get() = vatAmount

    /**
     * Returns taxFreeAmount, the totamt sum of lines whose MM_TAXDIV is "2".
     */
    val taxableAmount: Double
        get() = taxFreeAmount

    /** The screen's alert level (level), which picks the one-alert-per-level gate. */
    val updateTotals: Int
        get() = level

    /** customTimeoutAlert on the given screen (default time, confirm button), as the table actions call it. */
    fun showTimeoutAlert(fragment: TableOrderFragment, msg: String) = customTimeoutAlert(fragment, msg)


    /** Switches the move/join panel to moving ("M") or joining ("J") tables (the companion's setMode). */
    fun setMode(mode: String) = setMode(this, mode)

    /** The move/join panel's description of the picked target (updateMoveDescription). */
    fun updateTitleLabel() = updateMoveDescription()

    /** Opens the order entry of the selected table as of loadDate (openOrder), once the table is taken. */
    fun loadTableByDate(loadDate: String) = openOrder(loadDate)
    /** After the zone form saved floor zoneCode: the floor is added to the tabs and its tables load (addZone). */
    fun reloadTables(zoneCode: String) = addZone(zoneCode)

    /** Runs posted replies (table lock) on the main thread. */
    val executor = app.adapter.MultiRoleDispatcher(11)

    /** Runs the main POS's sync replies on the main thread. */
    @JvmField
    val syncExecutor = app.adapter.MultiRoleDispatcher(11)

    /** A table lock request to the main POS is running. */
    var isProcessing: Boolean = false

    /** The selected floor's TB_FIDX (floorIdx), as the zone-order reply finds it again after sorting. */
    var selectedTableId: Int
        get() = floorIdx
        set(value) {
            // Writes pass through floorIdx into selectedFloorIndex, so selectedTableId, floorIdx
            // and selectedFloorIndex always hold the same value.
            floorIdx = value
        }

    /** The selected floor's position in the list (floorPosition), a field for the Java floor rows. */
    @JvmField
    var selectedPosition: Int = 0

    /** Pulls the main POS's open orders again after it reported an order change (ActionChannel.start, via post). */
    @JvmField
    val tableManager: channel.ActionChannel = channel.ActionChannel(prefs, db)

    // The names the table actions (TableActionListener) use for the members above.

    /** The move/join panel's floor tabs (tableFloorAdapter), whose picked row is highlighted. */
    fun itemListAdapter(): TableAdapter = tableFloorAdapter

    /** The product master resync of an order POS is running. */
    @JvmField
    var isAttached: Boolean = false

    /** An order load of this screen is running. */
    @JvmField
    var isLoadingOrder: Boolean = false

    /** Failures of the main POS order-version check are written to the log. */
    var isLoggable: Boolean = true

    /** Stops the main POS order-version poll while a request of this screen runs (clearTableChangeAlertForSeatingPos). */
    fun cachedOrders() = clearTableChangeAlertForSeatingPos()

    /** The preferences the table lock request reads (store code, pos number, main POS address). */
    val orderCache: PreferenceStore
        get() = preferenceStore

    /** The ordered lines of the selected table (itemList), which the accept action submits. */
    val postUpdate: ArrayList<ContentValues>
        get() = itemList

    /** Submits the selected table's order again (submitSelectedOrder); callback gets the result. */
    fun loadOrders(callback: ResultCallback) = submitSelectedOrder(callback)

    /** Shows (0) or hides (8) the guest-count panel (setPersonSettingVisibility). */
    fun refreshFloorList(visibility: Int) = setPersonSettingVisibility(visibility)

    /** Shows (0) or hides (8) the table settings (setTableSettingVisibility). */
    fun selectFloor(visibility: Int) = setTableSettingVisibility(visibility)

    /** The picked move/join target's index (pendingTableIndex); -1 when none. */
    var moveIndex: Int
        get() = pendingTableIndex
        set(value) {
            // Reads and writes pendingTableIndex, the same field as pendingIndex.
            pendingTableIndex = value
        }

    /** The alert on this screen, as the table actions call it with the order entry it holds. */
    fun showTimeoutAlert(entry: OrderEntryFragment, msg: String) = customTimeoutAlert(this, msg)

    /** The confirm alert on this screen, as the table actions call it with the order entry it holds. */
    fun showCustomAlert(entry: OrderEntryFragment, resultCode: Int, title: String?, msg: String?) =
        customAlert(this, resultCode, msg, title)

    // The names the table's Java helpers (order buttons, result handler, refresh runnables) use.

    /** Lines added in this session by their MM_CODE (checkedItems); the accept button needs one. */
    @JvmField
    val orderedItems: HashMap<Any?, Any?> = checkedItems

    /** A remote order change refreshes the selected table (reloadCurrentTable). */
    fun modeJoin() = reloadCurrentTable()

    // The names the product-resync reply (ApiResponseTask) and the table lock cancel (ResponseTask 3) use.

    /** The screen is added to its activity and has its view. */
    fun isViewReady(): Boolean = isAdded && view != null

    /** The screen is added to its activity. */
    fun isActive(): Boolean = isAdded

    /** A table lock request to the main POS is running (isProcessing). */
    fun isBusy(): Boolean = isProcessing

    /** The fragment's lifecycle stage (7 = resumed, 5 = started, 1 = created, 0 = attached, -1 = destroyed). */
    @JvmField
    var stage: Int = -1

    init {
        // Registered during construction, so every lifecycle change is seen. Each event stores the
        // number of its target state: for example ON_PAUSE targets STARTED and gives 5, ON_STOP
        // targets CREATED and gives 1, ON_DESTROY gives -1.
        lifecycle.addObserver(androidx.lifecycle.LifecycleEventObserver { _, event ->
            stage = when (event.targetState) {
                androidx.lifecycle.Lifecycle.State.RESUMED -> 7
                androidx.lifecycle.Lifecycle.State.STARTED -> 5
                androidx.lifecycle.Lifecycle.State.CREATED -> 1
                androidx.lifecycle.Lifecycle.State.INITIALIZED -> 0
                androidx.lifecycle.Lifecycle.State.DESTROYED -> -1
            }
        })
    }

    /** On showing again: a pending remote order refresh runs (checkRemoteOrderRefresh). */
    fun modeMove() = checkRemoteOrderRefresh()

    /** The table grid is refreshed on the next frame (postTableRefresh). */
    fun postUpdate() = postTableRefresh()

    /** The tables of the floor are loaded again (loadTables), as after a payment. */
    fun orderCache(fromMove: Boolean) = loadTables(fromMove)

    /** The selected table's order is saved again (submitSelectedOrder); callback gets the result. */
    fun parentActivity(callback: ResultCallback) = submitSelectedOrder(callback)

    /** After a move or join saved on the main POS: the tables load again, switching to the target's floor (loadTables). */
    fun reloadTables(fromMove: Boolean) = loadTables(fromMove)

    // The names the floor rows' click handler (DispatchClickListener kind 8) uses.

    /** The screen's log prefix (logPrefix). */
    @JvmField
    val screenTitle: String = logPrefix

    /**
     * Same as logMessage and writeLog: the text goes unchanged to the activity's log.
     */
    fun log(message: String) = logMessage(message)

    /** The zone form (zoneManageFragment), which holds the preferences, the store and the floor index of a new zone. */
    fun getViewModel(): ZoneManageFragment = zoneManageFragment

    /** Shows (0) or hides (8) the zone form (setZoneManageVisibility). */
    fun showZoneEditor(visibility: Int) = setZoneManageVisibility(visibility)

    /** Turns the table settings on (shown) or off (hidden), as a floor pick turns them off (setTableSettingVisibility). */
    fun setEditMode(enabled: Boolean) = setTableSettingVisibility(if (enabled) 0 else 8)

    /**
     * The floors as the zone-order reply (CallbackDispatcher 24) reads them: its tableList is the floor
     * list (floorList), sorted by the saved order, with the selected floor's TB_FIDX and position.
     */
    inner class ZoneOrder {
        // Each zoneOrder read creates a new ZoneOrder, but its members only forward to this
        // fragment, so nothing kept in it is lost: tableList is the floorList instance itself.
        val tableList: ArrayList<ContentValues> get() = floorList
        val selectedTableId: Int get() = this@TableOrderFragment.selectedTableId
        var selectedPosition: Int
            get() = this@TableOrderFragment.selectedPosition
            set(value) {
                // Writes set the fragment's selectedPosition, which floorPosition reads.
                this@TableOrderFragment.selectedPosition = value
            }
    }

    /** The floor list under the names the zone-order reply uses (ZoneOrder). */
    val zoneOrder: ZoneOrder get() = ZoneOrder()
}
