/*
 * Runs the query from QueryBuilder.unsentSaleHeadersType2(1) on the caller's context, turns "any
 * rows returned" into a flag, then runs ResendOrderSyncTask with that flag on the main dispatcher.
 */
package app.payment

import app.query.QueryBuilder
import com.tellevex.unionlite.activity.ActivityInitialization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun flagLaunchCoroutine(
    dispatcher: ActivityInitialization,
    callback: InitSyncCallback?
) {
    val hasPendingSales = dispatcher.dbHelper.selectRows(QueryBuilder.unsentSaleHeadersType2(1), null).isNotEmpty()
    withContext(Dispatchers.Main, ResendOrderSyncTask(hasPendingSales, callback, dispatcher))
}
