/*
 * Builds a pending-rows flag from the type-1 unsent query and runs SalesSyncContinuation on the
 * main dispatcher with the request type, flag, activity, callback and dbId.
 */
package app.payment

import app.dispatch.CallbackDispatcher
import app.query.QueryBuilder
import com.tellevex.unionlite.activity.ActivityInitialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun progressStartupCoroutine(
    paymentRequestType: Int,
    dispatcher: ActivityInitialization,
    progressCallback: CallbackDispatcher?,
    dbId: Int
) {
    // The database is queried only for a request type of zero or below. For example, 0 checks for
    // rows, while 3 yields false without touching the database.
    val hasPendingSales = if (paymentRequestType <= 0) {
        dispatcher.dbHelper.selectRows(QueryBuilder.unsentSaleHeadersType1(1), null).isNotEmpty()
    } else {
        false
    }
    withContext(
        Dispatchers.Main,
        SalesSyncContinuation(
            paymentRequestType,
            hasPendingSales,
            dispatcher,
            progressCallback,
            dbId
        )
    )
}
