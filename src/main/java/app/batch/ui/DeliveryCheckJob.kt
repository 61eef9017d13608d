/*
 * Runs Delete.batchApplyProductPrice for user on the IO dispatcher. If it returns false, the job
 * clears saving and dismisses the overlay. If it returns true, it fetches touch items, and their
 * callback opens delivery selection.
 */
package app.batch.ui

import app.touch.TouchItemCache
import app.ui.base.CustomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun PostpaidBatchFragment.DeliveryCheckJob(user: ArrayList<Any?>) {
    val result = withContext(Dispatchers.IO) {
        Delete.batchApplyProductPrice(
            from = ServerParamsClientAdapter(this@DeliveryCheckJob, user)
        )
    }

    if (!result) {
        saving = false
        (requireActivity() as CustomActivity).dismissOverlay()
        return
    }

    TouchItemCache.fetchTouchItems(
        rootCoordinator,
        prefs,
        requireActivity() as CustomActivity,
        { _ -> deliverySelect() }
    )
}
