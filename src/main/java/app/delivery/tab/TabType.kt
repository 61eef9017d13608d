package app.delivery.tab

/** The delivery screen's order-type tabs; the ordinal picks the tab (1 delivery, 2 pickup). */
enum class TabType {
    None,
    DeliveryMethod,
    DeliveryTakeout,
}
