package app.http

import app.callback.ResultCallback
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.result.Result
import com.google.gson.JsonElement

/**
 * The app's client for the back-office server (URLs from PosSync.endpointUrl). Every call is a
 * POST of the JSON body with the given headers, on Fuel's threads. The callback gets resultMap:
 * "state" "success" with the reply body as "data", or "fail" with the error reply's body, or
 * {"message":"failStr"} when no answer came (status -1), as ResponseCallback kind 1 hands it on.
 */
class HttpClient {
    @JvmField
    val resultMap = HashMap<String, String>()

    fun post(url: String, headers: Map<*, *>, body: JsonElement, callback: ResultCallback) {
        Fuel.post(url)
            .header(headers.entries.associate { it.key.toString() to it.value.toString() })
            .body(body.toString())
            .responseString { _, response, result ->
                when {
                    response.statusCode == -1 -> {
                        resultMap["state"] = "fail"
                        resultMap["data"] = "{\"message\":\"failStr\"}"
                    }
                    result is Result.Success -> {
                        resultMap["state"] = "success"
                        resultMap["data"] = result.value
                    }
                    result is Result.Failure -> {
                        resultMap["state"] = "fail"
                        resultMap["data"] = String(result.error.response.body().toByteArray(), Charsets.UTF_8)
                    }
                }
                callback.onResult(resultMap)
            }
    }

    /** The same POST for a body built as the app's JsonObject (its JSON text is sent). */
    fun post(url: String, headers: Map<*, *>, body: app.json.JsonObject, callback: ResultCallback) =
        post(url, headers, body.json, callback)

    fun send(url: String, headers: Map<*, *>, body: JsonElement, callback: ResultCallback) =
        post(url, headers, body, callback)

    fun request(url: String, headers: Map<*, *>, body: JsonElement, callback: ResultCallback) =
        post(url, headers, body, callback)
}
