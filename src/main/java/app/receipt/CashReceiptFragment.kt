package app.receipt

import android.content.ContentValues
import android.content.SharedPreferences
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import com.airbnb.lottie.LottieAnimationView
import com.tellevex.common.util.filter.LayoutFilter
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import app.binding.CashReceiptBinding
import app.payment.NavigationClickListener
import app.payment.callback.SpcTaskRunner
import app.ui.SalesDetailAdapter
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.ui.click.ClickListenerAdapter
import app.util.AmountRounder
import app.log.DebugLog
import java.util.Objects

/**
 * Payment-complete screen. It lists the receipt items and hosts a CashReceiptFragment2 in
 * fpr_cash_receipt, which is kept hidden until the receipt button is pressed.
 */
class CashReceiptFragment : Fragment() {

    // 필드 선언
    var isInitialized: Boolean = false
    var pageNo: Int = 0
    var pageSize: Int = 0
    var totalCount: Int = 0
    lateinit var receiptViewAdapter: SalesDetailAdapter
    var binding: CashReceiptBinding? = null

    val screenTitle = "[결제완료화면]"
    val receiptItems = ArrayList<Any>()
    val receiptValues = ContentValues()

    lateinit var parentActivity: CustomActivity
    lateinit var prefs: SharedPreferences

    // 하위 프래그먼트 지연 생성
    val receiptFragment: CashReceiptFragment2 by lazy(SpcTaskRunner(10, this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = requireActivity()
        parentActivity = activity as CustomActivity
        prefs = com.bumptech.glide.c_2.p(ctx)

        // 초기 프래그먼트 트랜잭션
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction().apply {
                add(R.id.fpr_cash_receipt, receiptFragment, "fpr_cash_receipt")
                // Added hidden so the first updateVisibility(0) only has to show it.
                hide(receiptFragment)
                commit()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): android.view.View {
        val view = inflater.inflate(R.layout.cash_receipt, container, false)

        // 필수 뷰를 찾고, 없으면 해당 ID 이름으로 예외를 던진다.
        fun <T : android.view.View> findRequired(id: Int): T =
            ViewBindings.findChildViewById<T>(view, id)
                ?: throw NullPointerException("Missing required view with ID: ".plus(view.resources.getResourceName(id)))

        // Results that are not kept are still looked up, so a layout lacking any of these views
        // fails here with the resource name.
        val textView1 = findRequired<TextView>(2131363171)
        findRequired<TextView>(2131363172)
        val receiptButton = findRequired<ImageView>(2131363173)
        findRequired<ConstraintLayout>(2131363174)
        val textView2 = findRequired<TextView>(2131363175)
        findRequired<TextView>(2131363176)
        val textView3 = findRequired<TextView>(2131363177)
        findRequired<TextView>(2131363178)
        val receiptContainer = findRequired<FrameLayout>(R.id.fpr_cash_receipt)
        findRequired<ImageView>(2131363179)
        val textView4 = findRequired<TextView>(2131363180)
        findRequired<TextView>(2131363181)
        val receiptRecyclerView = findRequired<RecyclerView>(2131363182)
        // The root is passed as both the first and the ninth binding argument.
        val rootLayout = view as ConstraintLayout
        val textView5 = findRequired<TextView>(2131363184)
        findRequired<TextView>(2131363185)
        val textView6 = findRequired<TextView>(2131363186)
        findRequired<TextView>(2131363187)
        val innerLayout = findRequired<ConstraintLayout>(2131363188)
        val textView7 = findRequired<TextView>(2131363189)
        findRequired<TextView>(2131363190)
        findRequired<TextView>(2131363191)
        findRequired<ConstraintLayout>(2131363192)
        val textView8 = findRequired<TextView>(2131363193)
        findRequired<TextView>(2131363194)
        findRequired<LottieAnimationView>(2131363195)
        findRequired<TextView>(2131363196)
        val textView9 = findRequired<TextView>(2131363197)
        val textView10 = findRequired<TextView>(2131363198)
        val textView11 = findRequired<TextView>(2131363199)
        val textView12 = findRequired<TextView>(2131363200)
        findRequired<android.view.View>(2131363201)
        findRequired<TextView>(2131363202)
        findRequired<android.view.View>(2131363203)
        findRequired<android.view.View>(2131363204)
        findRequired<android.view.View>(2131363205)

        binding = CashReceiptBinding(
            rootLayout, textView1, receiptButton, textView2,
            textView3, receiptContainer, textView4, receiptRecyclerView, rootLayout,
            textView5, textView6, innerLayout, textView7, textView8,
            textView9, textView10, textView11, textView12
        )
        return rootLayout
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding releases the view hierarchy after the view is destroyed. Any
        // binding!! after this point throws.
        binding = null
    }

    override fun onViewCreated(view: android.view.View, savedInstanceState: Bundle?) {
        // Valid only between onCreateView and onDestroyView.
        val b = binding!!

        // 버튼 클릭 리스너 연결
        b.receiptContainer.setOnClickListener(NavigationClickListener(4))
        // The receipt button shows the container, and the other three buttons hide it again.
        b.receiptButton.setClickListener { updateVisibility(0) }
        b.completeButton.setClickListener { updateVisibility(8) }
        b.confirmButton.setClickListener { updateVisibility(8) }
        b.closeButton.setClickListener { updateVisibility(8) }

        // 리사이클러뷰 설정
        receiptViewAdapter = SalesDetailAdapter(6, parentActivity, receiptItems)
        receiptViewAdapter.setActive(true)

        b.receiptRecyclerView.apply {
            setHasFixedSize(true)
            AmountRounder.ensureFilter()
            setLayoutManager(LayoutFilter(1))
            adapter = receiptViewAdapter

            // With no item animator, list updates are drawn without change animations.
            itemAnimator = null

            // 중첩 스크롤 비활성화
            isNestedScrollingEnabled = false
        }

        parentActivity.hideSystemBars(b.fprRootLayout)
    }

    /**
     * visCode uses View.VISIBLE (0) and View.GONE (8). Any other value does nothing.
     */
    fun updateVisibility(visCode: Int) {
        when (visCode) {
            0 -> {
                // 내부 프래그먼트를 화면에 표시하기 전에 초기화한다.
                Objects.toString(receiptValues)
                DebugLog.log()
                // The child is loaded with the current paging fields before it becomes visible, so
                // it never shows stale data.
                receiptFragment.initSale("1", receiptValues, pageNo, pageSize, totalCount, "", "", "")
                binding!!.receiptContainer.visibility = 0
                childFragmentManager.beginTransaction().apply {
                    show(receiptFragment)
                    commit()
                }
            }

            8 -> {
                // The container is set to GONE first, then the child fragment is hidden.
                binding!!.receiptContainer.visibility = 8

                // 내부 프래그먼트를 숨긴다.
                childFragmentManager.beginTransaction().apply {
                    hide(receiptFragment)
                    commit()
                }

                (parentActivity as ActivityPaymentScreen).onRetryPayment()
            }
        }
    }

    companion object {
        /**
         * Every click on this screen is routed through ClickListenerAdapter rather than set
         * directly.
         */
        fun View.setClickListener(l: (android.view.View) -> Unit) {
            setOnClickListener(ClickListenerAdapter(ViewClickForwarder(14, l)))
        }
    }
}
