package app.receipt

import app.order.KioskOrderFragment
import kotlin.jvm.internal.Lambda

/**
 * Click action picked by index. 0 and 1 start payment with authValue1 or authValue2. 2 leaves
 * payment and restarts the order. Any other index returns to editing the order and schedules the
 * timeout.
 */
class ReceiptButtonListener(fragment: KioskPaymentFragment, index: Int) : Lambda<Any>(
    1
), Function1<Any?, Any> {
    val action = index
    val fragment: KioskPaymentFragment =fragment
    override fun invoke(p1: Any?): Any {
        when (action){
            0 -> {
                fragment.parentActivity.logAlert(("*신용카드 클릭"))
                KioskPaymentFragment.paymentString(fragment,fragment.authValue1)
                return  Unit
            }
            1 -> {
                fragment.parentActivity.logAlert(("*간편결제 클릭"))
                KioskPaymentFragment.paymentString(fragment,fragment.authValue2)
                return Unit
            }
            2 -> {
                fragment.parentActivity.logAlert(("*뒤로가기 클릭"))
                (fragment.parentFragment as KioskOrderFragment).switchPaymentView(fragment.key,false)
                (fragment.parentFragment as KioskOrderFragment).restartOrder()
                fragment.reset()
                return Unit
            }
            else -> {
                fragment.parentActivity.logAlert(("*주문내역 수정 클릭"))
                (fragment.parentFragment as KioskOrderFragment).switchPaymentView(fragment.key,false)
                (fragment.parentFragment as KioskOrderFragment).scheduleTimeout()
                fragment.reset()
                return Unit
            }
        }
    }

}

// The kiosk payment screen's members under the names this handler calls them by.

/** The card payment code (CARD_AUTH). */
private val KioskPaymentFragment.authValue1: String
    get() = CARD_AUTH

/** The easy-payment code (PAY_AUTH). */
private val KioskPaymentFragment.authValue2: String
    get() = PAY_AUTH

/** The payment page's key in the order screen (paymentPageKey). */
private val KioskPaymentFragment.key: String
    get() = paymentPageKey

/** Back to the initial state (resetState). */
private fun KioskPaymentFragment.reset() = resetState()
