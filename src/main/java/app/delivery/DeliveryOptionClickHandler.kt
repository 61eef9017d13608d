package app.delivery

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.log.DebugLog

/**
 * Actions 0 and 1 differ only in their log text. Any action above 2 takes the request branch.
 */
class DeliveryOptionClickHandler( private val owner: DeliverySelectFragment, private val action: Int )  : Function1<View, Unit> {
    override fun invoke(v: View) {
        when( action ) {
            0 -> {
                owner.parentActivity.logAlert( "*라이더선택화면닫기" )
                owner.dismiss()
            }
            1 -> {
                owner.parentActivity.logAlert( "*라이더선택화면취소" )
                owner.dismiss()
            }
            2 -> {
                owner.parentActivity.logAlert( "*자체배달 클릭" )
                (owner.binding.selfDeliveryLayout as ConstraintLayout).apply {
                    // Toggles on every click, so the layout's selected state is the only record of
                    // the choice.
                    isSelected = !isSelected
                }
            }
            else -> {
                // The cast below throws ClassCastException unless the parent fragment is a
                // FragDeliveryList.
                owner.parentActivity.logAlert( "*요청하기 클릭" )
                // 상위 프래그먼트가 배달 목록인지 확인
                owner.parentFragment as FragDeliveryList
                DebugLog.print()
                owner.dismiss()
            }
        }
    }

    /** The same handling, under the name a row's click listener (ClickHandler) calls. */
    fun onItemClick(view: View) = invoke(view)

}

/** The dialog's views, for the option clicks above (the binding set by onCreateView). */
private val DeliverySelectFragment.binding: app.binding.ActivityTimeoutBinding
    get() = requireBinding()
