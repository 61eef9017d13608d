/*
 * Hosts two child fragments, a delivery list and an order register, beneath a dashboard of five
 * status step cards and a donut chart. On first creation, onActivityCreated adds both children in
 * one transaction and leaves only the register visible. After that, toggleListFragment swaps which
 * child is visible and clears the register's status tabs. Each card click goes through
 * bindClickEffect to updateStatusFilter, which paints every card inactive and then paints the
 * chosen one as selected. The view binding exists only between onCreateView and onDestroyView, so
 * every binding!! access must run within that span.
 */
package app.receipt

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.TextView
import androidx.core.graphics.toColorInt
import com.tellevex.unionlite.application.UnionApp
import app.binding.CustomerDetailBinding
import com.github.mikephil.charting.data.PieDataSet as StatusDataSet
import com.github.mikephil.charting.data.PieEntry as StatusEntry
import com.github.mikephil.charting.data.PieData as StatusPieData
import app.chartanim.ChartDefaults
import androidx.core.content.ContextCompat as ColorCompat
import app.delivery.DeliveryOrderFragment
import app.delivery.FragDeliveryList
import app.display.DisplayUtils
import app.fragment.BaseFragment
import app.log.DebugLog
import app.payment.ResultDispatcher
import app.task2.FontLoader
import app.ui.base.CustomActivity
import app.ui.base.ScaleTouchListener
import com.tellevex.unionlite.R

class DeliveryHostFragment : BaseFragment() {
    lateinit var parentActivity: CustomActivity
    private var binding: CustomerDetailBinding? = null
    /**
     * Filled in init from the application rather than the host activity, and used for all step
     * colors, so styling does not depend on requireContext.
     */
    private val context: Context

    /**
     * Runs on every construction, including when the system recreates the fragment, and calls
     * prepare, load and start in that order before the context is read.
     */
    init {
        UnionApp.instance
        UnionApp.getInstance().prepare()
        UnionApp.getInstance().load()
        UnionApp.getInstance().start()
        context = UnionApp.context()
    }

    /**
     * Lazy, so this transaction and toggleListFragment work on one shared instance, taken from the
     * child fragment manager when restored, else created on first access.
     */
    private val listFragment: FragDeliveryList by lazy {
        childFragmentManager.findFragmentByTag("delivery_list") as? FragDeliveryList
            ?: FragDeliveryList()
    }

    /**
     * The tag must match the one used in onActivityCreated; otherwise a restored instance would
     * not be found and a fresh, unattached register would be created instead.
     */
    val registerFragment: DeliveryOrderFragment by lazy {
        childFragmentManager.findFragmentByTag("delivery_register") as? DeliveryOrderFragment
            ?: DeliveryOrderFragment()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        parentActivity = activity as CustomActivity
        // Only on first creation: after a restore, the child fragment manager brings both children
        // back itself, and the lazy tag lookups pick them up, so adding them again would duplicate
        // them.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.swipeContainer, listFragment, "delivery_list")
                show(listFragment)

                add(R.id.containerView, registerFragment, "delivery_register")
                show(registerFragment)

                hide(listFragment)
                commit()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
    ): View {

        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container.
        return inflater.inflate(R.layout.fragment_delivery_host, container, false).apply {
            binding = CustomerDetailBinding.bind(this)
        }

    }

    override fun onDestroyView() {

        super.onDestroyView()

        // From here until the next onCreateView, any binding!! access throws, so nothing may touch
        // views after this point.
        binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each card passes a status key that must match a branch of the when in
        // updateStatusFilter; a key with no match leaves all five cards inactive.
        binding!!.cardTotalOrder.bindClickEffect {
            updateStatusFilter("all")
        }

        binding!!.cardWaitTakeOrder.bindClickEffect {
            updateStatusFilter("wait")
        }

        binding!!.btn_ready_delivery.bindClickEffect {
            updateStatusFilter("ready")
        }

        binding!!.delivering_btn.bindClickEffect {
            updateStatusFilter("delivering")
        }

        binding!!.btn_complete_delivery.bindClickEffect {
            updateStatusFilter("complete")
        }


        // Gets the press animation and haptics only, since its click action is empty.
        binding!!.itemView.bindClickEffect {

        }

        binding!!.cardTotalReceipt.bindClickEffect {
            StatusFilterHandler(this, 5).invoke(it)
        }

        /** 실제 파이차트 설정 */
        parentActivity.hideSystemBars(binding!!.fdRootLayout)
        val pieChart = binding!!.dashPieChart

        // The slice values add up to 8 + 5 + 12 + 36 = 61, the count shown in the center text.
        val pieEntries = arrayListOf(
            StatusEntry(8f, "접수 대기"),      // 1. 주황색
            StatusEntry(5f, "배달 준비"),      // 2. 노란색
            StatusEntry(12f, "배달 중"),       // 3. 보라색
            StatusEntry(36f, "배달 완료"),     // 4. 녹색
        )

        val statusDataSet = StatusDataSet(pieEntries).apply {

            // The chart assigns colors to entries by index, so the order here must follow the
            // entry order above: orange, yellow, purple, green.
            colors = listOf(
                "#FF8A34".toColorInt(),
                "#FFC247".toColorInt(),
                "#8066D9".toColorInt(),
                "#79C98A".toColorInt(),
                "#C9CDD3".toColorInt(),
            )

            // The gap between slices is converted from dp to pixels; a selection shift of 0 keeps
            // a highlighted slice from moving out of the ring.
            sliceSpace = DisplayUtils.dpToPx(2f)
            selectionShift = DisplayUtils.dpToPx(0f)
            setDrawValues(false)
        }

        pieChart.apply {
            data = StatusPieData(statusDataSet)
            description.isEnabled = false
            legend.isEnabled = false

            setDrawEntryLabels(false)
            setUsePercentValues(false)

            isDrawHoleEnabled = true
            // Given as a percent of the chart radius, so the white hole covers the inner 52% and
            // leaves a ring.
            holeRadius = 52f
            transparentCircleRadius = 0f
            setHoleColor(Color.WHITE)

            centerText = "총 주문\n61건"
            setCenterTextSize(18f)
            setCenterTextColor("#222222".toColorInt())
            setCenterTextTypeface(FontLoader.load(requireContext(), R.font.kghumanist_heavy))

            isRotationEnabled = false
            isHighlightPerTapEnabled = false
            setExtraOffsets(4f, 4f, 4f, 4f)

            // Animates slices growing over 700 ms with the shared easing, and invalidate forces
            // the redraw.
            animateY(
                700,
                ChartDefaults.easing,
            )

            invalidate()
        }
        // Makes the total card the selected one whenever the view is created.
        updateStatusFilter("all")
    }

    /**
     * true shows the order register in its container (총 접수, which also reloads it: StatusFilterHandler 5),
     * false hides it and shows the delivery list (the register's back button, DeliveryClickHandler 0).
     */
    fun toggleListFragment(
        show: Boolean,
    ) {
        // 등록 화면의 상태 탭 선택 초기화
        val fragment = registerFragment
        // Reading the lazy property may create the register here if it has not been accessed yet.
        val statusTabs = fragment.statusTabs
        val callback = ResultDispatcher(11, fragment)
        // On success the dispatcher receives 1; on any exception it logs and receives 2. The
        // visibility swap below runs in either case.
        try {
            for (tab in statusTabs) {
                tab.isSelected = false
                tab.setTextColor(fragment.appContext.getColor(R.color.body_text_light))
            }
            callback.dispatch(1)
        } catch (e: Exception) {
            e.toString()
            DebugLog.error()
            callback.dispatch(2)
        }

        if (show) {

            // The container's visibility changes immediately, while the two transactions are
            // committed separately and run later in commit order.
            binding!!.containerView.visibility = View.VISIBLE

            childFragmentManager.beginTransaction()
                .hide(listFragment)
                .commit()

            childFragmentManager.beginTransaction()
                .show(registerFragment)
                .commit()
        } else {

            binding!!.containerView.visibility = View.GONE

            childFragmentManager.beginTransaction()
                .show(listFragment)
                .commit()

            childFragmentManager.beginTransaction()
                .hide(registerFragment)
                .commit()
        }
    }

    private fun styleInactiveStep(
        card: View,
        icon: ImageView,
        title: TextView,
        count: TextView,
    ) {
        // A transparent tint removes the card's highlight background.
        card.backgroundTintList = ColorStateList.valueOf(Color.TRANSPARENT)
        icon.imageTintList = ColorCompat.getColorStateList(context, R.color.report_inactive_step)
        title.setTextColor(context.getColor(R.color.report_inactive_step))
        count.setTextColor(context.getColor(R.color.report_inactive_step))
    }

    private fun styleSelectedStep(
        card: View,
        icon: ImageView,
        title: TextView,
        count: TextView,
    ) {
        card.backgroundTintList = ColorCompat.getColorStateList(context, R.color.report_selected_step)
        icon.imageTintList = ColorCompat.getColorStateList(context, R.color.white)
        title.setTextColor(context.getColor(R.color.white))
        // The count text uses body_text, not white, so it differs from the title on a selected
        // card.
        count.setTextColor(context.getColor(R.color.body_text))
    }

    fun updateStatusFilter(
        status: String,
    ) {
        // Every card is reset before one is selected, so at most one looks selected; for example,
        // "ready" leaves five inactive cards and then restyles only btn_ready_delivery.
        styleInactiveStep(
            binding!!.cardTotalOrder,
            binding!!.ivStepTotal,
            binding!!.tvStepTotal,
            binding!!.tvStepTotalCount
        )

        styleInactiveStep(
            binding!!.cardWaitTakeOrder,
            binding!!.ivStepWait,
            binding!!.tvStepWait,
            binding!!.tvStepWaitCount
        )

        styleInactiveStep(
            binding!!.btn_ready_delivery,
            binding!!.ivStepReady,
            binding!!.tvStepReady,
            binding!!.tvStepReadyCount
        )

        styleInactiveStep(
            binding!!.delivering_btn,
            binding!!.ivStepDelivering,
            binding!!.tvStepDelivering,
            binding!!.tvStepDeliveringCount
        )

        styleInactiveStep(
            binding!!.btn_complete_delivery,
            binding!!.ivStepCompleted,
            binding!!.tvStepCompleted,
            binding!!.tvStepCompletedCount
        )

        when (status) {
            "all" -> styleSelectedStep(
                binding!!.cardTotalOrder,
                binding!!.ivStepTotal,
                binding!!.tvStepTotal,
                binding!!.tvStepTotalCount
            )
            "wait" -> styleSelectedStep(
                binding!!.cardWaitTakeOrder,
                binding!!.ivStepWait,
                binding!!.tvStepWait,
                binding!!.tvStepWaitCount
            )
            "ready" -> styleSelectedStep(
                binding!!.btn_ready_delivery,
                binding!!.ivStepReady,
                binding!!.tvStepReady,
                binding!!.tvStepReadyCount
            )
            "delivering" -> styleSelectedStep(
                binding!!.delivering_btn,
                binding!!.ivStepDelivering,
                binding!!.tvStepDelivering,
                binding!!.tvStepDeliveringCount
            )
            "complete" -> styleSelectedStep(
                binding!!.btn_complete_delivery,
                binding!!.ivStepCompleted,
                binding!!.tvStepCompleted,
                binding!!.tvStepCompletedCount
            )
        }
    }

    /**
     * Declared as a member extension, so it can be called only inside this fragment.
     */
    fun View.bindClickEffect(onClick: (View) -> Unit) {
        isClickable = true
        isHapticFeedbackEnabled = true

        val download = DecelerateInterpolator()
        val release = DecelerateInterpolator()
        setOnClickListener { view ->
            onClick(view)
        }

        // Replaces any touch listener already set on the view; the click listener above is kept
        // alongside it.
        setOnTouchListener(ScaleTouchListener(true, 0.96f, 0.85f, 80L, download, release, 1))
    }

    /**
     * The host activity is known from the attach on: onViewCreated styles the root through it, and that runs
     * before onActivityCreated sets it again.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Throws ClassCastException if the host is not a CustomActivity.
        parentActivity = context as CustomActivity
    }
}
