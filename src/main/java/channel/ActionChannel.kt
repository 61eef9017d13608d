package channel

import android.content.SharedPreferences
import app.callback.ResultCallback
import app.download.CommonUtil
import app.order2.PosOrderStore
import app.receipt.SaveResultCallback
import sync.BusinessStatusRequest
import sync.OrderDataResult
import sync.OrderType
import sync.SyncFailure
import sync.SyncSuccess

/**
 * The order POS's copy of the main POS's open orders: the order headers, details, payments and
 * print log are asked for one after the other (BusinessStatusRequest), and each answer is saved by
 * SaveResultCallback, which goes on with the next type. The chain stops at the first failure; the
 * callback hears a SyncFailure, or a SyncSuccess once all four are saved.
 */
class ActionChannel(private val preferences: SharedPreferences, @JvmField val store: PosOrderStore) {
    private val request = BusinessStatusRequest(preferences)
    private val orderTypes = listOf(
        OrderType.ORDER_HEADER,
        OrderType.ORDER_DETAIL,
        OrderType.ORDER_PAYMENT,
        OrderType.ORDER_PRINT
    )

    /** Starts the open-order sync with the main POS set in the preferences. */
    fun start(callback: ResultCallback) {
        if (preferences.getInt("ordertype", 0) == 0) {
            callback.onResult(SyncFailure("오더포스에서만 사용할 수 있습니다."))
            return
        }
        val ip = CommonUtil.getPrefString(preferences, "orderSocketIp", "")
        val storeCode = preferences.getString("storeCode", "").toString().trim()
        val pos = CommonUtil.getPrefString(preferences, "pos", "100")
        if (storeCode.isBlank() || pos.isBlank() || pos == "100") {
            callback.onResult(SyncFailure("오더포스 인증정보를 확인해 주세요."))
            return
        }
        process(ip, 0, callback)
    }

    /** start under the name the order screen uses after the main POS saved an order. */
    fun submit(callback: ResultCallback) = start(callback)

    /** start under the name the table screen uses when the main POS's order version moved on (ResponseCallback). */
    fun post(callback: ResultCallback) = start(callback)

    /** Asks the main POS for the type at index; past the last type the sync is done. */
    fun process(ip: String, index: Int, callback: ResultCallback) {
        if (index >= orderTypes.size) {
            callback.onResult(SyncSuccess(Unit))
            return
        }
        val type = orderTypes[index]
        request.requestMaster(ip, type) { result ->
            SaveResultCallback(this, callback, type, ip, index).onResult(result)
        }
    }

    /** The print log rows of the main POS replace this POS's log for their business date. */
    fun dispatch(result: OrderDataResult): Boolean = store.replaceOrderPrint(result.rows, result.key1, result.key2)
}
