/*
 * Chooses one of two continuations to run on the main dispatcher, depending on whether the type-2
 * unsent query returns rows. Exactly one handler runs on each call.
 */
package app.payment

import app.query.QueryBuilder
import com.tellevex.unionlite.activity.ActivityInitialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun preferenceDispatchCoroutine(
    paymentRequestType: Int,
    callback: InitSyncCallback?,
    dispatcher: ActivityInitialization
) {
    // This is true only when the query returns no rows. Any returned row sends control to
    // PaymentContinuation.
    val hasPreferences = dispatcher.dbHelper.selectRows(QueryBuilder.unsentSaleHeadersType2(1), null).isEmpty()
    if (!hasPreferences) {
        withContext(Dispatchers.Main, PaymentContinuation(paymentRequestType, callback, dispatcher))
    } else {
        withContext(Dispatchers.Main, ResendCompleteHandler(paymentRequestType, callback, dispatcher))
    }
}
