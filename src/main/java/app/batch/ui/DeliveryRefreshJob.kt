/*
 * This is the prepaid counterpart of the postpaid job. It waits 500 ms, then runs
 * Delete.batchApplyProductPrice on the IO dispatcher. On false it ends saving, dismisses the
 * overlay and shows a toast built from repository.Item(). On true it fetches touch items and then
 * calls deliverySelect.
 */
package app.batch.ui

import app.touch.TouchItemCache
import app.ui.base.CustomActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.withContext

internal suspend fun PrepaidBatchFragment.DeliveryRefreshJob(user: ArrayList<Any?>) {
    delay(500L)
    val result = withContext(Dispatchers.IO) {
        Delete.batchApplyProductPrice(
            from = ServerParamsClientAdapter(this@DeliveryRefreshJob, user)
        )
    }

    if (!result) {
        saving = false
        (requireActivity() as CustomActivity).dismissOverlay()
        CustomActivity.showToast(requireActivity() as CustomActivity, (requireActivity() as CustomActivity).repository.Item())
        return
    }

    TouchItemCache.fetchTouchItems(
        rootCoordinator,
        prefs,
        requireActivity() as CustomActivity,
        { _ -> deliverySelect() }
    )
}
