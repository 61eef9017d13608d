package app.order

/**
 * The kiosk order page as its payment child (app.receipt.KioskPaymentFragment) sees it: the amount
 * to charge, the approved payment, and the switch between the payment page and the order view.
 * KioskOrderFragment implements it.
 */
interface KioskPageFragment {
    /** The amount to charge now (the cart total less its discounts). */
    val netPrice: Double

    fun completePayment(amount: String, vatAmount: Int, van: String?, netAmount: Int, payCode: String)

    /** true shows the child page tagged type; false closes the payment area (KioskOrderFragment's show flag). */
    fun switchPaymentView(type: String, hidePaymentPage: Boolean)

    fun showOrderView()
}
