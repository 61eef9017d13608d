/*
 * Hosts the sales screen's five tab pages and a hidden detail page as child fragments, switching
 * among them by showing one page and hiding the others while restyling a row of tab buttons. On a
 * fresh start onViewCreated adds every child and wires the tab buttons; after a restore it
 * re-shows the status page instead. selectTab swaps the visible child inside lifecycleScope and
 * then calls applyTabTransition, which reports 1 or 2 to a callback. currentFragment and
 * currentTab carry the selection from one call to the next. updateBadge and refreshSales reread
 * preferences and the cache so the pending-payment tab and the summary page stay current.
 */
package app.home

import androidx.core.content.ContextCompat
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import app.ui.base.CustomActivity
import androidx.activity.result.contract.ActivityResultContracts
import app.callback.ResultCallback
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.tellevex.unionlite.R
import com.tellevex.unionlite.application.UnionApp
import app.binding.IcTabContent1Binding
import app.log.DebugLog
import app.download.SaleUtils
import kotlinx.coroutines.launch
import app.payment.NavigationClickListener
import app.payment.ResultDispatcher
import app.payment.ResultCallback3
import app.payment.pending.PendingPaymentFragment
import app.payment.pending.SalesCalendarFragment
import app.payment.pending.SalesDetailFragment
import app.payment.pending.SalesSearchFragment
import app.payment.pending.SalesSettingFragment
import app.payment.pending.SalesSummaryFragment
import app.ui.swipe.SwipeDragCallback

/**
 * 매출 조회 화면입니다.
 *
 * <p>탭별 자식 Fragment를 처음에 모두 추가해 두고, 탭을 바꿀 때 `show`/`hide`로 전환합니다.</p>
 *
 * @see PendingPaymentFragment
 * @see SalesCalendarFragment
 * @see SalesDetailFragment
 * @see SalesSearchFragment
 * @see SalesSettingFragment
 * @see SalesSummaryFragment
 */
class SalesFragment : Fragment() {

    /**
     * Set in onCreate by casting the host activity, and used by hideSystemBars at the end of
     * onViewCreated.
     */
    lateinit var parentActivity: CustomActivity

    /**
     * Holds the view binding only between onCreateView and onDestroyView; updateBadge checks this
     * backing field so it can run when no view exists.
     */
    private var _binding: IcTabContent1Binding? = null
    /**
     * Throws NullPointerException if read outside the view lifecycle, because of the non-null
     * assertion on _binding.
     */
    val binding get() = _binding!!

    @JvmField val screenName = "[매출조회화면]"
    /**
     * Read once when the fragment object is constructed; updateBadge asks it for pending-payment
     * records.
     */
    private val salesRepository = UnionApp.getInstance().getCache()
    /**
     * Supplies the ordertype flag and the pos value read by onViewCreated and updateBadge.
     */
    private val preferences = UnionApp.getInstance().getPrefs()
    /**
     * Application context used for every color lookup in applyTabTransition, in place of the
     * fragment's own context.
     */
    private val appContext = UnionApp.context()
    /**
     * Position of the highlighted tab, on the 1 to 5 scale of getTabTitle; selectTab passes the
     * old value to applyTabTransition as prevTab before overwriting it.
     */
    @JvmField
    var currentTab: Int = 1 // 기본 탭은 1(매출현황)
    /**
     * The child page now shown. selectTab checks its type to decide whether a switch is needed,
     * and hides it during the switch; it stays null until onViewCreated sets it.
     */
    private var currentFragment: Fragment? = null

    /** The tab restored under tag once this fragment is added; null before, so a new one is made. */
    private fun restoredTab(tag: String): Fragment? = if (isAdded) childFragmentManager.findFragmentByTag(tag) else null

    // 탭 화면 (지연 초기화)
    @get:JvmName("itemAnalysisFragmentLazy")
    private val itemAnalysisFragment by lazy { restoredTab("item_analysis") as? SalesSearchFragment ?: SalesSearchFragment() } // 3 상품분석

    /**
     * Like every tab field here, it is evaluated on first read and then fixed. If that read comes
     * after this fragment is added, a child found under the tag is reused; if it comes before, or
     * the tagged fragment has another type, the as? cast yields null and a new instance is made
     * and kept.
     */
    @get:JvmName("paymentRecoveryFragmentLazy")
    private val paymentRecoveryFragment by lazy { restoredTab("payment_recovery") as? PendingPaymentFragment ?: PendingPaymentFragment() } // 5 미완료 결제

    /**
     * selectTab(2) reads its isLoaded flag so that loadMonthSales runs only on the first visit.
     */
    @get:JvmName("salesCalendarFragmentLazy")
    private val salesCalendarFragment by lazy { restoredTab("sales_calendar") as? SalesCalendarFragment ?: SalesCalendarFragment() } // 2 매출달력

    /**
     * Added, hidden, to the detailsFragment container apart from the tab pages; no selectTab
     * branch shows it, and salesDetailLazy and refreshSales reach it directly.
     */
    private val salesDetailsFragment by lazy { restoredTab("sales_details") as? SalesDetailFragment ?: SalesDetailFragment() } // 상세 영역

    /**
     * The page shown first: both onViewCreated branches show it, and refreshCloseTime pushes
     * settings into it.
     */
    @get:JvmName("salesStatusFragmentLazy")
    private val salesStatusFragment by lazy { restoredTab("sales_status") as? SalesSummaryFragment ?: SalesSummaryFragment() } // 1 매출현황

    /**
     * Tab 4 page; unlike tabs 2 and 3, selectTab gives it no first-visit load step.
     */
    private val salesSettingFragment by lazy { restoredTab("sales_setting") as? SalesSettingFragment ?: SalesSettingFragment() } // 4 설정

    init {
        // Runs at construction, which meets the rule that registerForActivityResult be called
        // before the fragment is created; results go to a TabAnimationListener built with this
        // fragment and 1.
        registerForActivityResult(
            ActivityResultContracts.StartActivityForResult(),
            TabAnimationListener(this, 1)
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Precondition: the host activity must be a CustomActivity, or this cast throws
        // ClassCastException.
        parentActivity = activity as CustomActivity
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {

        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself.
        _binding = IcTabContent1Binding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {

        try {
            // Needs binding.root, so it must run before _binding is cleared on the next line.
            SwipeDragCallback.releaseViewTree(binding.root) // 명시적 해제 호출
            _binding = null
        } catch (_: Exception) {
        } // View binding 해제

        System.gc()
        super.onDestroyView()
    }

    override fun onResume() {
        super.onResume()
        // Refreshes the pending-payment count each time the screen comes back to the foreground.
        updateBadge()
    }

    /**
     * 처음 생성될 때 상세 영역과 탭 화면들을 추가하고, 매출현황 탭만 보이게 합니다.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // UI 구성
        if (savedInstanceState == null) {
            // Fresh start only. The detail page goes into its own container, hidden, in a separate
            // transaction committed before the tab pages are added.
            run {
                val qualifier = childFragmentManager.beginTransaction()
                qualifier.add(
                    R.id.detailsFragment,
                    salesDetailsFragment, "sales_details"
                )
                qualifier.hide(salesDetailsFragment)
                qualifier.commit()
            }
            // Recorded as current before the transaction, so a later selectTab(1) sees a
            // SalesSummaryFragment and skips the switch.
            val initialFragment = salesStatusFragment
            currentFragment = initialFragment
            run {
                val qualifier = childFragmentManager.beginTransaction()
                // All five tab pages are added to mainFrame and hidden, and the status page is
                // shown at the end, in one commit. The tags must match the ones the lazy fields
                // look up on restore.
                qualifier.add(
                    R.id.mainFrame,
                    initialFragment, "sales_status"
                )
                qualifier.hide(initialFragment)
                qualifier.add(
                    R.id.mainFrame,
                    salesCalendarFragment, "sales_calendar"
                )
                qualifier.hide(salesCalendarFragment)
                qualifier.add(
                    R.id.mainFrame,
                    itemAnalysisFragment, "item_analysis"
                )
                qualifier.hide(itemAnalysisFragment)
                qualifier.add(
                    R.id.mainFrame,
                    salesSettingFragment, "sales_setting"
                )
                qualifier.hide(salesSettingFragment)
                qualifier.add(
                    R.id.mainFrame,
                    paymentRecoveryFragment, "payment_recovery"
                )
                qualifier.hide(paymentRecoveryFragment)
                qualifier.show(initialFragment)
                qualifier.commit()
            }
        } else {
            // 복원된 경우 매출현황 탭만 다시 보이게 합니다.
            val qualifier = childFragmentManager.beginTransaction()
            // After a restore the fragment manager has already re-added the children; because this
            // fragment is now added, the lazy fields find them by tag. The detail page keeps
            // whatever state was restored.
            listOf(salesCalendarFragment, itemAnalysisFragment, salesSettingFragment, paymentRecoveryFragment).forEach { qualifier.hide(it) }
            qualifier.show(salesStatusFragment)
            qualifier.commit()
            // Reset because currentFragment is a plain field and is not saved; without this, the
            // first switch after a restore would hide nothing.
            currentFragment = salesStatusFragment
        }

        // 주문 유형 설정값이 0이면 미완료 결제 탭을 숨깁니다.
        binding.orderTypeLayout.setVisibility(
            if (preferences.getInt("ordertype", 0) == 0) View.GONE else View.VISIBLE
        )

        // Repeats the ordertype check from just above, and also fills in the pending-payment
        // count.
        updateBadge()

        // The tab buttons below get TabClickListener with indexes 0 to 4, while selectTab and
        // getTabTitle use positions 1 to 5.
        binding.tab1Frame.setOnClickListener(NavigationClickListener(4))
        binding.tab1Button.setOnClickListener(TabClickListener(this, 0))
        binding.tab2Label.setOnClickListener(TabClickListener(this, 1))
        binding.tab3Button.setOnClickListener(TabClickListener(this, 2))
        binding.tab4Button.setOnClickListener(TabClickListener(this, 3))
        binding.orderTypeLayout.setOnClickListener(TabClickListener(this, 4))

        CustomActivity.hideSystemBars(parentActivity, binding.asvRootLayout)
    }

    /**
     * Maps selectTab positions to their titles; any other position, 0 included, falls to the else
     * branch.
     */
    fun getTabTitle(position: Int): String {
        return when (position) {
            1 -> "매출현황"
            2 -> "매출달력"
            3 -> "상품분석"
            4 -> "설정"
            5 -> "미완료 결제"
            else -> ""
        }
    }

    /**
     * 이전 탭의 선택 표시를 지우고 새 탭을 선택 상태로 표시합니다.
     * 결과는 callback에 1(완료) 또는 2(실패)로 알립니다.
     */
    fun applyTabTransition(
        prevTab: Int,
        newTab: Int,
        callback: ResultCallback?,
        ) {
        // Work runs in two try blocks: the first clears the old tab's look and the second marks
        // the new one. A failure in either is logged through DebugLog.report and reported as 2.
        val context = appContext
        try {
            // An unknown prevTab reports 2 and returns before the second block, so the new tab is
            // left unmarked.
            when (prevTab) {
                1 -> {
                    binding.tab1Button.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.lightGrayC5C5C5
                        )
                    )
                    binding.tab1Button.setTextColor(context.getColor(R.color.grayLight))
                    binding.tab1Badge.setVisibility(View.GONE)
                }

                2 -> {
                    binding.tab2Label
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.lightGrayC5C5C5
                            )
                        )
                    binding.tab2Label.setTextColor(context.getColor(R.color.grayLight))
                    binding.tab2Badge.setVisibility(View.GONE)
                }

                3 -> {
                    binding.tab3Button
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.lightGrayC5C5C5
                            )
                        )
                    binding.tab3Button.setTextColor(context.getColor(R.color.grayLight))
                    binding.tab3Badge.setVisibility(View.GONE)
                }

                4 -> {
                    binding.tab4Button
                        .setBackgroundTintList(
                            ContextCompat.getColorStateList(
                                context,
                                R.color.lightGrayC5C5C5
                            )
                        )
                    binding.tab4Button.setTextColor(context.getColor(R.color.grayLight))
                    binding.tab4Badge.setVisibility(View.GONE)
                }

                // Tab 5 has only a label color and no background tint, both when it is cleared and
                // when it is marked.
                5 -> {
                    binding.tab5Label.setTextColor(context.getColor(R.color.grayLight))
                    binding.tab5Badge.setVisibility(View.GONE)
                }

                else -> {
                    callback?.onResult(2)
                    return
                }
            }
        } catch (e: Exception) {
            DebugLog.report()
            callback?.onResult(2)
            return
        }

        try {
            // This when has no else, so for a newTab outside 1 to 5 no branch runs and the
            // callback is not called.
            when (newTab) {
                1 -> {
                    binding.tab1Button.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    binding.tab1Button.setTextColor(context.getColor(R.color.white))
                    // The badge fades in over 150 ms. The TabAnimationListener code differs per
                    // tab: 2, 3, 4, 5 and 0 for tabs 1 to 5. onResult(1) is sent right after the
                    // animation starts, not when it ends.
                    YoYo.with(Techniques.FadeIn).onStart(
                        TabAnimationListener(
                            this,
                            2
                        )
                    ).duration(150)
                        .playOn(binding.tab1Badge)
                    callback?.onResult(1)
                }

                2 -> {
                    binding.tab2Label.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    binding.tab2Label.setTextColor(context.getColor(R.color.white))
                    YoYo.with(Techniques.FadeIn).onStart(
                        TabAnimationListener(
                            this,
                            3
                        )
                    ).duration(150)
                        .playOn(binding.tab2Badge)
                    callback?.onResult(1)
                }

                3 -> {
                    binding.tab3Button.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    binding.tab3Button.setTextColor(context.getColor(R.color.white))
                    YoYo.with(Techniques.FadeIn).onStart(
                        TabAnimationListener(
                            this,
                            4
                        )
                    ).duration(150)
                        .playOn(binding.tab3Badge)
                    callback?.onResult(1)
                }

                4 -> {
                    binding.tab4Button.setBackgroundTintList(
                        ContextCompat.getColorStateList(
                            context,
                            R.color.colorPrimary
                        )
                    )
                    binding.tab4Button.setTextColor(context.getColor(R.color.white))
                    YoYo.with(Techniques.FadeIn).onStart(
                        TabAnimationListener(
                            this,
                            5
                        )
                    ).duration(150)
                        .playOn(binding.tab4Badge)
                    callback?.onResult(1)
                }

                5 -> {
                    binding.tab5Label.setTextColor(context.getColor(R.color.white))
                    YoYo.with(Techniques.FadeIn).onStart(
                        TabAnimationListener(
                            this,
                            0
                        )
                    ).duration(150)
                        .playOn(binding.tab5Badge)
                    callback?.onResult(1)
                }
            }
        } catch (e: Exception) {
            DebugLog.report()
            callback?.onResult(2)
        }
    }

    /**
     * 선택한 탭의 자식 Fragment로 전환하고 탭 모양을 바꿉니다.
     * @param position 1 매출현황, 2 매출달력, 3 상품분석, 4 설정, 5 미완료 결제
     */
    fun selectTab(position: Int) {

        // Each branch first checks the type of currentFragment, so choosing the page already shown
        // skips the transaction; the restyling after this when still runs.
        when (position) {
            1 -> {
                if (currentFragment !is SalesSummaryFragment) {
                    // lifecycleScope runs on the main dispatcher and is cancelled when this
                    // fragment is destroyed. currentFragment changes only inside the block, after
                    // commit.
                    lifecycleScope.launch {

                        val prevFragment = currentFragment
                        val targetFragment = salesStatusFragment
                        val qualifier = childFragmentManager.beginTransaction()
                        qualifier.show(targetFragment)
                        // Null only before onViewCreated has set currentFragment; in that case
                        // nothing is hidden.
                        if (prevFragment != null) {
                            qualifier.hide(prevFragment)
                        }
                        qualifier.commit()
                        currentFragment = targetFragment
                    }
                }
            }

            2 -> {
                if (currentFragment !is SalesCalendarFragment) {

                    val calendarFragment = salesCalendarFragment
                    // The flag is set before loadMonthSales, so a later selection of this tab does
                    // not start a second load.
                    if (!calendarFragment.isLoaded) {
                        calendarFragment.isLoaded = true
                        calendarFragment.loadMonthSales()
                    }

                    lifecycleScope.launch {

                        val prevFragment = currentFragment
                        val targetFragment = salesCalendarFragment
                        val qualifier = childFragmentManager.beginTransaction()
                        qualifier.show(targetFragment)
                        if (prevFragment != null) {
                            qualifier.hide(prevFragment)
                        }
                        qualifier.commit()
                        currentFragment = targetFragment
                    }
                }
            }

            3 -> {
                if (currentFragment !is SalesSearchFragment) {

                    // 처음 열 때 한 번만 조회합니다.
                    val targetFragment = itemAnalysisFragment
                    // Uses the refreshing flag the same way isLoaded guards the calendar load: the
                    // flag is set first, then loadSales runs.
                    if (!targetFragment.refreshing) {
                        targetFragment.refreshing = true
                        targetFragment.loadSales("")
                    }

                    lifecycleScope.launch {

                        val prevFragment = currentFragment
                        val qualifier = childFragmentManager.beginTransaction()
                        qualifier.show(targetFragment)
                        if (prevFragment != null) {
                            qualifier.hide(prevFragment)
                        }
                        qualifier.commit()
                        currentFragment = targetFragment
                    }
                }
            }

            4 -> {
                if (currentFragment !is SalesSettingFragment) {
                    lifecycleScope.launch {

                        val prevFragment = currentFragment
                        val targetFragment = salesSettingFragment
                        val qualifier = childFragmentManager.beginTransaction()
                        qualifier.show(targetFragment)
                        if (prevFragment != null) {
                            qualifier.hide(prevFragment)
                        }
                        qualifier.commit()
                        currentFragment = targetFragment
                    }
                }
            }

            5 -> {
                // Tab 5 is reached through orderTypeLayout, which is hidden when ordertype is 0.
                if (currentFragment !is PendingPaymentFragment) {
                    lifecycleScope.launch {

                        val prevFragment = currentFragment
                        val targetFragment = paymentRecoveryFragment
                        val qualifier = childFragmentManager.beginTransaction()
                        qualifier.show(targetFragment)
                        if (prevFragment != null) {
                            qualifier.hide(prevFragment)
                        }
                        qualifier.commit()
                        currentFragment = targetFragment
                    }
                }
            }
        }
        // Runs for every position, including the current tab or an unknown one. Example: with
        // currentTab 1, selectTab(3) clears tab 1, marks tab 3 and passes a ResultCallback3 built
        // with 1 and 2. selectTab(1) while on tab 1 clears tab 1 and then marks it again.
        val oldPosition = currentTab
        currentTab = position
        applyTabTransition(
            oldPosition,
            position,
            ResultCallback3(this, oldPosition, 2)
        )
    }

    /** 미완료 결제 화면 */
    fun getPaymentRecoveryFragment(): PendingPaymentFragment {
        // Reading the field forces the lazy value, so if these getters are called before this
        // fragment is added, a new instance is made and the field keeps it.
        return this.paymentRecoveryFragment
    }

    fun getSalesCalendarFragment(): SalesCalendarFragment {
        return this.salesCalendarFragment
    }

    fun getItemAnalysisFragment(): SalesSearchFragment {
        return this.itemAnalysisFragment
    }

    fun getSalesStatusFragment(): SalesSummaryFragment {
        return salesStatusFragment
    }

    fun updateBadge() {
        // Returns at once when the view is destroyed or not yet created.
        if (_binding == null) return
        // With ordertype 0, which is also the default, the whole pending-payment tab is hidden and
        // no count is read.
        if (preferences.getInt("ordertype", 0) == 0) {
            binding.orderTypeLayout.setVisibility(View.GONE)
            return
        }

        // The pos preference has a default and is trimmed before the cache is queried with it.
        val posNo = preferences.getString("pos", "100")!!.trim()
        val count: Int =
            salesRepository.getPaymentRecoveries(100, posNo.toString(), false).size

        binding.orderTypeLayout.setVisibility(View.VISIBLE)
        // Example: a count of 0 hides the badge, 7 shows 7, and 150 shows 99+.
        binding.badgeCount.setVisibility(if (count <= 0) View.GONE else View.VISIBLE)
        binding.badgeCount.setText(if (count > 99) "99+" else count.toString())
    }

    /** 마감시 설정이 변경될 수 있는 이유로, 저장값 즉시 반영을 위해 get 해오는 기능 */
    fun refreshCloseTime() {
        // Runs only while the status page has a view; otherwise nothing is read or updated.
        val fragment = salesStatusFragment
        if (fragment.binding != null) {
            // closeTime falls back to 00시 when the preference is unset.
            fragment.closeTime = fragment.getPref()
                .getString("salesCloseTime", "00시")!!
            // baseDate takes the first 8 characters of opendate when it has at least 8, or else
            // today's date as yyyyMMdd. For example, a 14-character value keeps only its first 8,
            // and a 6-character value is replaced by today.
            val opendate: String? = fragment.getPref().getString("opendate", "")
            fragment.baseDate = (if (opendate!!.length >= 8) opendate.substring(
                0,
                8
            ) else SaleUtils.formatNow("yyyyMMdd"))
            // updateSummary receives a ResultDispatcher built with 16 and the status page itself.
            fragment.updateSummary(ResultDispatcher(16, fragment))
        }
    }

    /** The detail tab's fragment, as the status tab's detail button opens it. */
    val salesDetailLazy: Lazy<SalesDetailFragment> get() = lazyOf(salesDetailsFragment)

    /** Opens tab position (selectTab), as the analysis shortcut of the home tab asks for tab 3. */
    fun loadSales(position: Int) = selectTab(position)

    /** After a sale or a return: the pending-payment badge, the summary tab and a shown detail view (its day) are read again. */
    fun refreshSales() {
        // Order: the badge first, then the summary's settings and reload. The detail page reloads
        // only when visible, for the day held in its endDate.
        updateBadge()
        refreshCloseTime()
        if (salesDetailsFragment.isVisible) salesDetailsFragment.loadData(salesDetailsFragment.endDate)
    }

    /** The tag the tab-color result (ResultCallback3) writes before the screen name in its log lines. */
    @JvmField val appTag = "SalesFragment"

    companion object {
        /** The fragment's tab title (getTabTitle), as the tab-color result names the tab. */
        @JvmStatic
        fun tabTitle(fragment: SalesFragment, position: Int): String = fragment.getTabTitle(position)
    }
}
