/*
 * Builds a pending-rows flag from the type-2 unsent query and runs InitialLaunchTask with the
 * request type, flag, activity, callback and dbId on the main dispatcher.
 */
package app.payment

import app.query.QueryBuilder
import com.tellevex.unionlite.activity.ActivityInitialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun initialLaunchCoroutine(
    paymentRequestType: Int,
    dispatcher: ActivityInitialization,
    callback: InitSyncCallback?,
    dbId: Int
) {
    val hasPendingSales = if (paymentRequestType <= 0) {
        dispatcher.dbHelper.selectRows(QueryBuilder.unsentSaleHeadersType2(1), null).isNotEmpty()
    } else {
        // For example, paymentRequestType 2 skips the query entirely and passes false.
        false
    }
    withContext(
        Dispatchers.Main,
        InitialLaunchTask(paymentRequestType, hasPendingSales, dispatcher, callback, dbId)
    )
}
