package app.batch.ui

/**
 * The menu-order editors' local save (DeliveryCheckJob, DeliveryRefreshJob): the MST_ITEM sort
 * rows go into the local store in one transaction, under the stored user id ("SYS" when none).
 * True when the transaction went through.
 */
object Delete {
    fun batchApplyProductPrice(from: ServerParamsClientAdapter): Boolean =
        from.fragment.orderStore.saveInTransaction(from.fragment.prefs.getString("userid", "SYS") ?: "SYS", from.rows)
}
