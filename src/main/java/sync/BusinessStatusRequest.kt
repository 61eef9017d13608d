package sync

import android.content.SharedPreferences
import app.callback.ResultCallback
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.concurrent.thread

/**
 * An order POS's requests to the main POS over its socket (pref dbSocketPort, default 7511): one
 * JSON request {"DIV": ..., "STORE_CODE": ...} a connection, the main POS answers
 * {"return":[{"return_cd": "00000000" | ...}], "result": ...} and closes. Answers come back as
 * SyncResult, on the request's own thread.
 */
class BusinessStatusRequest(@JvmField val preferences: SharedPreferences) {
    @JvmField
    val sharedPreferences: SharedPreferences = preferences

    /** The main POS's socket port, or null when the setting is not a port number. */
    fun getPort(): Int? = preferences.getString("dbSocketPort", "7511")?.trim()?.toIntOrNull()?.takeIf { it in 1..65535 }

    /** MAIN_POS_PING: the main POS answers with its store and the time its master data last changed. */
    fun ping(callback: ResultCallback, ip: String) {
        val port = getPort() ?: return callback.onResult(SyncFailure("메인포스 연결 포트가 올바르지 않습니다."))
        val request = JsonObject().apply { addProperty("DIV", "MAIN_POS_PING") }
        send(ip, port, request) { reply ->
            val result = reply?.takeIf { returnCode(it) == "00000000" }?.getAsJsonObject("result")
            callback.onResult(
                if (result == null) SyncFailure("메인포스에 연결하지 못했습니다.\nIP주소를 확인해 주세요.")
                else SyncSuccess(PingResult(ip, text(result, "STORE_CODE"), text(result, "MAIN_POS_MAST_SYNC_DT")))
            )
        }
    }

    fun requestSyncTime(ip: String, callback: (SyncResult) -> Unit) = ping(ResultCallback { callback(it as SyncResult) }, ip)

    /** One master or order table of this store; PaymentCallback kind 6 checks the rows. */
    fun requestMaster(ip: String, type: OrderType, callback: (SyncResult) -> Unit) {
        val storeCode = preferences.getString("storeCode", "").toString().trim()
        val port = getPort() ?: return callback(SyncFailure("메인포스 연결 포트가 올바르지 않습니다."))
        val request = JsonObject().apply {
            addProperty("DIV", type.div)
            addProperty("STORE_CODE", storeCode)
        }
        send(ip, port, request) { reply ->
            // The rows as text, "error" when the main POS refused, null when nothing came back.
            val rows = when {
                reply == null -> null
                returnCode(reply) != "00000000" -> "error"
                else -> reply.get("result")?.toString() ?: "[]"
            }
            app.zenlelin.PaymentCallback(ResultCallback { callback(it as SyncResult) }, this, type, storeCode, 6).onResult(rows)
        }
    }

    private fun send(ip: String, port: Int, request: JsonObject, answer: (JsonObject?) -> Unit) {
        thread(name = "MainPosRequest") {
            val reply = try {
                Socket().use { socket ->
                    socket.connect(InetSocketAddress(ip, port), 5000)
                    socket.soTimeout = 20000
                    val writer = OutputStreamWriter(socket.getOutputStream(), Charsets.UTF_8)
                    writer.write(request.toString())
                    writer.flush()
                    JsonParser.parseString(InputStreamReader(socket.getInputStream(), Charsets.UTF_8).readText()).asJsonObject
                }
            } catch (e: Exception) {
                null
            }
            answer(reply)
        }
    }

    private fun returnCode(reply: JsonObject): String =
        reply.getAsJsonArray("return")?.firstOrNull()?.asJsonObject?.get("return_cd")?.asString ?: ""

    private fun text(json: JsonObject, key: String): String =
        json.get(key)?.takeIf { !it.isJsonNull }?.asString ?: ""

    companion object {
        private val IPV4 = Regex("^((25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)\\.){3}(25[0-5]|2[0-4]\\d|1\\d\\d|[1-9]?\\d)$")

        @JvmStatic
        fun isValidIp(ip: String): Boolean = IPV4.matches(ip.trim())
    }
}
