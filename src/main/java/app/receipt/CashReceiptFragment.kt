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
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import binding.ReceiptBinding
import androidx.recyclerview.widget.LinearLayoutManager
import com.tellevex.unionlite.application.UnionApp
import app.payment.NavigationClickListener
import app.ui.SalesDetailAdapter
import app.ui.base.CustomActivity
import app.ui.base.ViewClickForwarder
import app.ui.click.ClickListenerAdapter
import app.log.DebugLog
import java.util.Objects
import com.tellevex.common.util.filter.LayoutFilter
import app.payment.callback.SpcTaskRunner
import app.receipt.ReceiptService as CashReceiptFragment2
import app.binding.CashReceiptBinding

/**
 * Payment-complete screen. It lists the receipt items and hosts the cash receipt panel (ReceiptService) in
 * fpr_cash_receipt, which is kept hidden until the receipt button is pressed.
 */
class CashReceiptFragment : Fragment() {

    // 필드 선언
    var isInitialized: Boolean = false
    lateinit var receiptViewAdapter: SalesDetailAdapter
    var binding: ReceiptBinding? = null

    // Set when the panel is closed, cleared when the payment screen shows it again.
    @JvmField var closed: Boolean = false
    // Cash (and transfer) paid in this sale, with its prorated VAT and net amounts: the amounts of
    // the cash receipt the panel offers.
    @JvmField var cashTotal: Int = 0
    @JvmField var vatTotal: Int = 0
    @JvmField var netTotal: Int = 0

    val screenTitle = "[결제완료화면]"
    val receiptItems = ArrayList<Any>()
    val receiptValues = ContentValues()

    lateinit var parentActivity: CustomActivity
    lateinit var prefs: SharedPreferences

    // 하위 프래그먼트 지연 생성
    // An existing child under the tag is reused, so a recreated screen gets no duplicate.
    val receiptFragment: CashReceiptFragment2 by lazy(SpcTaskRunner(10, this) as () -> CashReceiptFragment2)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val ctx = requireActivity()
        parentActivity = activity as CustomActivity
        prefs = UnionApp.getInstance().getPrefs()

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
        binding = ReceiptBinding.inflate(inflater, container, false)
        return binding!!.root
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
            setLayoutManager(LinearLayoutManager(requireContext()))
            adapter = receiptViewAdapter

            // With no item animator, list updates are drawn without change animations.
            itemAnimator = null

            // 중첩 스크롤 비활성화
            isNestedScrollingEnabled = false
        }

        CustomActivity.hideSystemBars(parentActivity, b.root)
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
                // The child is loaded with the current cash amounts before it becomes visible, so
                // it never shows stale data.
                receiptFragment.initSale("1", receiptValues, cashTotal, vatTotal, netTotal, "", "", "")
                binding!!.receiptContainer.visibility = View.VISIBLE
                childFragmentManager.beginTransaction().apply {
                    show(receiptFragment)
                    commit()
                }
            }

            8 -> {
                // The container is set to GONE first, then the child fragment is hidden.
                binding!!.receiptContainer.visibility = View.GONE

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
