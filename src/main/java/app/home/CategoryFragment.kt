/*
 * Hosts a two-page tab screen. onCreateView inflates a layout and wraps its required child views
 * in a CalendarMonthRange binding. onViewCreated then fills that binding's ViewPager2 with a
 * GroupFragment page and an ItemFragment page, turns off swiping, and attaches click listeners to
 * three text views. The binding exists only between onCreateView and onDestroyView, which nulls
 * it, so every binding!! access must fall inside that window.
 */
package app.home

import androidx.viewbinding.ViewBindings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.viewpager2.widget.ViewPager2
import calendar.range.CalendarMonthRange
import app.log.DebugLog
import app.download.ActionFunction
import app.order.GroupFragment
import app.order.ItemFragment
import com.tellevex.unionlite.application.UnionApp
import app.ui.TabPagerAdapter
import app.ui.base.CustomActivity
import app.ui.click.ClickListenerAdapter
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.fragment.app.Fragment
import app.ui.base.ViewClickForwarder
import app.pos.AppUtils

class CategoryFragment: Fragment() {
    /**
     * Set in onCreate from requireActivity(). The cast throws ClassCastException if the host is
     * not a CustomActivity, and reading the field before onCreate throws
     * UninitializedPropertyAccessException.
     */
    lateinit var parentActivity: CustomActivity
    /**
     * Created fresh in each onViewCreated and added as the pager's first page; null until then.
     */
    @JvmField
    var groupFragment: GroupFragment? = null
    /**
     * The pager's second page, created together with groupFragment.
     */
    @JvmField
    var itemFragment: ItemFragment? = null
    @JvmField
    var tabIndex = 0
    @JvmField
    var binding: CalendarMonthRange? = null
    @JvmField
    val logTag = "[마스터관리 : FragTabSyncMaster]"
    val dbConnector = UnionApp.getInstance().getCache()
    @JvmField
    val appContext = UnionApp.context()
    /**
     * Registered in a property initializer, which runs when the fragment is constructed. AndroidX
     * requires result callbacks to be registered before the fragment reaches STARTED, so
     * registering later, for example from a click handler, would throw.
     */
    val resultLauncher: ActivityResultLauncher<android.content.Intent> = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), CategoryAnimationListener(this, 0))

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        parentActivity = requireActivity() as CustomActivity
        DebugLog.log()
        DebugLog.log()
        DebugLog.log()
    }

    override fun onCreateView(inflater: LayoutInflater, group: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(2131558551, group, false)
        // id of the view that is looked up, reported when it is missing
        var id = 2131362019
        // Each lookup stores its id first, so when findChildViewById returns null, return@run
        // leaves with id naming that view. For example, if view 2131364726 is absent,
        // getResourceName receives 2131364726 and the exception reports it.
        run {
            val styleText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            val layout = view as ConstraintLayout
            id = 2131364726
            val endVisibleMonthText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364732
            val startSelectableDateText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364753
            val firstLine = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@run
            id = 2131364754
            val secondLine = ViewBindings.findChildViewById<View>(view, id) as View? ?: return@run
            id = 2131364755
            // Lookups whose result is not kept still make their view required; if one is absent,
            // inflation fails like the others.
            if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) == null) return@run
            id = 2131364756
            val labelText = ViewBindings.findChildViewById<View>(view, id) as TextView? ?: return@run
            id = 2131364757
            if ((ViewBindings.findChildViewById<View>(view, id) as TextView?) == null) return@run
            id = 2131365010
            val pager = ViewBindings.findChildViewById<View>(view, id) as ViewPager2? ?: return@run
            // The root ConstraintLayout fills both the first and third constructor slots.
            binding = CalendarMonthRange(layout, styleText, layout, endVisibleMonthText, startSelectableDateText,
                firstLine, secondLine, labelText, pager)
            return layout
        }
        val resourceName = view.resources.getResourceName(id)
        throw NullPointerException("Missing required view with ID: " + resourceName)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        parentActivity.hideKeyboard()
        binding = null
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        try {
            parentActivity.showOverlayWithMessage(parentActivity, "")

            //그룹화면
            groupFragment = GroupFragment()
            //상품화면
            itemFragment = ItemFragment()

            // Pages and titles are parallel lists, so each title must be added right after its
            // fragment. That keeps index 0 as the category page and index 1 as the product page.
            val pages = TabPagerAdapter(this)
            pages.fragments.add(groupFragment!!)
            pages.titles.add("카테고리")
            pages.fragments.add(itemFragment!!)
            pages.titles.add("상품")

            (binding!!.selectedEndDate as ViewPager2).adapter = pages
            (binding!!.selectedEndDate as ViewPager2).isUserInputEnabled = false

        } catch (error: Exception) {
            // A failure while building the pager is logged and shown as an alert with code 9999.
            // Execution then continues to the listener setup below.
            parentActivity.logAlert("$logTag 뷰페이저.생성.오류: $error")
            CustomActivity.showTimeoutAlert(parentActivity, 9999, "화면 생성 도중 오류가 발생했습니다.")
        }

        (binding!!.endVisibleMonth as TextView).setOnClickListener(CategoryTabClickListener(this, 0))
        (binding!!.startSelectableDate as TextView).setOnClickListener(CategoryTabClickListener(this, 1))
        (binding!!.style as TextView).setOnClickListener(
            ClickListenerAdapter(ViewClickForwarder(13, ActionFunction(13, this)))
        )


        CustomActivity.hideSystemBars(parentActivity, binding!!.startVisibleMonth as ConstraintLayout)

    }


    /** The host activity, as the add buttons' handler names it. */
    fun hostActivity(): CustomActivity = parentActivity
}
