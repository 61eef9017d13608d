package app.delivery.tab

/** The delivery screen's payment-method tabs; the ordinal picks the sub tab (1 cash, 2 card, 3 other). */
enum class SummaryTab {
    None,
    PaymentCash,
    PaymentCard,
    PaymentOther,
}
