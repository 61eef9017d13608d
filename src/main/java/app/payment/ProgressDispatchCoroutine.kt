/*
 * Picks a continuation from the result of the type-1 unsent query: SyncLaunchContinuation or
 * SalesUploadReporter. The chosen one runs on the main dispatcher, and progressCallback is passed
 * through unchanged, even when null.
 */
package app.payment

import app.dispatch.CallbackDispatcher
import app.query.QueryBuilder
import com.tellevex.unionlite.activity.ActivityInitialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun progressDispatchCoroutine(
    paymentRequestType: Int,
    dispatcher: ActivityInitialization,
    progressCallback: CallbackDispatcher?
) {
    // An empty result makes this true and selects SalesUploadReporter. One or more rows select
    // SyncLaunchContinuation.
    val hasPreferences = dispatcher.dbHelper.selectRows(QueryBuilder.unsentSaleHeadersType1(1), null).isEmpty()
    if (!hasPreferences) {
        withContext(Dispatchers.Main, SyncLaunchContinuation(paymentRequestType, progressCallback, dispatcher))
    } else {
        withContext(Dispatchers.Main, SalesUploadReporter(paymentRequestType, progressCallback, dispatcher))
    }
}
