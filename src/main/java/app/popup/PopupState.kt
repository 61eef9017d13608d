package app.popup

/** Whether the payment-history screen's cash-receipt popup is open (set with its visibility). */
object PopupState {
    @JvmStatic
    @Volatile
    var isOpen: Boolean = false

    /** Marks the popup closed. */
    @JvmStatic
    fun reset() {
        isOpen = false
    }
}
