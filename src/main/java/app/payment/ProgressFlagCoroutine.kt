/*
 * Checks whether the type-1 unsent query returns rows on the caller's context. It then passes that
 * flag, the nullable progress callback and the activity to SalesResendTask on the main dispatcher.
 */
package app.payment

import app.dispatch.CallbackDispatcher
import app.query.QueryBuilder
import com.tellevex.unionlite.activity.ActivityInitialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun progressFlagCoroutine(
    dispatcher: ActivityInitialization,
    progressCallback: CallbackDispatcher?
) {
    val hasPendingSales = dispatcher.dbHelper.selectRows(QueryBuilder.unsentSaleHeadersType1(1), null).isNotEmpty()
    withContext(Dispatchers.Main, SalesResendTask(hasPendingSales, progressCallback, dispatcher))
}
