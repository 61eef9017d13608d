package app.payment

import android.os.Handler
import android.os.Looper
import app.callback.ResultCallback
import app.query.QueryBuilder
import com.bumptech.glide.resendPendingSales
import com.bumptech.glide.sendPendingSales
import com.tellevex.unionlite.activity.ActivityInitialization
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * The main POS's check before its data is downloaded at the start: returns, then sales, that never
 * reached the server are sent first, batch by batch; the callback then hears true, or false when
 * a batch sends nothing while rows are still unsent.
 */
class InitCheckCoroutine(
    private val activity: ActivityInitialization,
    private val callback: ResultCallback,
    @Suppress("UNUSED_PARAMETER") unused: Any?
) {
    private val main = Handler(Looper.getMainLooper())

    fun start() {
        check(QueryBuilder.unsentSaleHeadersType2(1), false)
    }

    private fun check(query: String, sales: Boolean) {
        CoroutineScope(Dispatchers.IO).launch {
            val pending = activity.getDbHelper().selectRows(query, null).isNotEmpty()
            main.post {
                when {
                    pending -> send(query, sales)
                    sales -> callback.onResult(true)
                    else -> check(QueryBuilder.unsentSaleHeadersType1(1), true)
                }
            }
        }
    }

    private fun send(query: String, sales: Boolean) {
        val batch = ResultCallback { count ->
            main.post {
                if ((count as Number).toInt() > 0) check(query, sales) else callback.onResult(false)
            }
        }
        // Sales (unsentSaleHeadersType1) go through the resend chain, returns (Type2) through the send chain.
        if (sales) resendPendingSales(activity.getDbHelper(), activity.preferences, 1, activity.logPrefix, batch)
        else sendPendingSales(activity.getDbHelper(), activity.preferences, 1, activity.logPrefix, batch)
    }
}
