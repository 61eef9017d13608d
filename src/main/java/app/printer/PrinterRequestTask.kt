/*
 * Sends a request string over TCP and turns the single-line JSON reply into a result string for a
 * callback, and separately reruns the payment screen's VAN payment with a higher retry count. The
 * caller's Ref.IntRef fail counter is shared by reference: the reconnect loop raises it and run
 * resets it to zero once the callback has fired. The callback always fires once, from the finally
 * block.
 */
package app.printer

import app.config.FontConfig
import app.callback.ResultCallback
import android.content.ContentValues
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import org.json.JSONArray
import org.json.JSONObject
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.io.PrintWriter
import java.net.InetSocketAddress
import java.net.Socket
import kotlin.jvm.internal.Ref

/**
 * 프린터 요청 작업
 * 
 * 프린터에 네트워크 요청을 보내고 응답을 받음
 */
class PrinterRequestTask(
    private val host: String,
    private val port: Int,
    private val connectionFailCount: Ref.IntRef,
    private val timeoutOption: FontConfig,
    private val cruxString: String,
    private val callback: ResultCallback
) : Runnable {
    
    override fun run() {
        var socket: Socket? = null
        var bufferedWriter: BufferedWriter? = null
        var printWriter: PrintWriter? = null
        var bufferedReader: BufferedReader? = null
        var result: String? = null
        try {
            val inetSocketAddress = InetSocketAddress(host, port)
            socket = Socket()
            // This timeout bounds the later readLine wait at 15 seconds, separate from the
            // 15-second connect timeout.
            socket.soTimeout = 15000
            
            // 초기 연결 시도
            try {
                socket.connect(inetSocketAddress, 15000)
            } catch (e: Exception) {
                socket = null
            }
            
            // 재연결 시도 (최대 3회, 1초 간격)
            while (socket == null && connectionFailCount.element < 3) {
                // The loop runs only while the shared counter is below three, so from zero there
                // is at most one initial attempt plus three retries, each after a one-second
                // sleep.
                connectionFailCount.element++
                socket = Socket()
                socket.soTimeout = 15000
                try {
                    Thread.sleep(1000)
                    socket.connect(inetSocketAddress, 15000)
                } catch (e: Exception) {
                    socket = null
                }
            }
            
            if (socket != null) {
                // 전송
                val outputStreamWriter = OutputStreamWriter(socket.getOutputStream())
                bufferedWriter = BufferedWriter(outputStreamWriter)
                printWriter = PrintWriter(bufferedWriter)
                printWriter.print(cruxString)
                printWriter.flush()
                
                // 응답 수신
                bufferedReader = BufferedReader(InputStreamReader(socket.getInputStream()))
                // Only the first line is read, so the whole JSON reply must arrive on one line.
                var stringBuilder = bufferedReader.readLine()
                
                // 응답 파싱
                var returnMap = JSONObject(stringBuilder)
                // The reply must hold a "return" array with at least one object, or an exception
                // leaves the result null.
                var returnMapObject = returnMap.get("return") as JSONArray
                var eachMap = returnMapObject.getJSONObject(0)
                stringBuilder = ""
                
                // A missing or JSON-null "result" leaves the result as an empty string.
                if (!returnMap.isNull("result")) {
                    stringBuilder = returnMap.get("result").toString()
                }
                
                // 에러 체크
                var errorCode = eachMap.get("return_cd")
                // Any return code other than "00000000" turns the result into "error", whatever
                // "result" held.
                if (!errorCode.equals("00000000")) {
                    stringBuilder = "error"
                }
                
                result = stringBuilder
            }
        } catch (e: Exception) {
            // Any connect, read or parse failure ends here with the result still null.
            e.printStackTrace()
        } finally {
            // 리소스 정리
            if (printWriter != null) {
                try {
                    printWriter.close()
                } catch (e: Exception) {
                }
            }
            if (bufferedReader != null) {
                try {
                    bufferedReader.close()
                } catch (e: Exception) {
                }
            }
            if (bufferedWriter != null) {
                try {
                    bufferedWriter.close()
                } catch (e: Exception) {
                }
            }
            if (socket != null) {
                try {
                    socket.close()
                } catch (e: Exception) {
                }
            }
            
            // A null result means no usable reply was received.
            callback.onResult(result)
            // The reset comes after the callback, so the next run starts with a full retry budget.
            connectionFailCount.element = 0
        }
    }
}

/**
 * 결제 화면의 결제 처리를 재시도 횟수를 하나 늘려 다시 실행
 */
class PaymentRetryTask(
    private val activity: ActivityPaymentScreen,
    private val cv: ContentValues,
    private val arly: ArrayList<*>,
    private val headerList: ArrayList<*>,
    private val mode: String?,
    private val retryCount: Int
) : Runnable {
    
    override fun run() {
        // A task built with retryCount 0 makes this call with 1.
        activity.doActivityPaymentByVan(cv, arly, headerList, mode, retryCount + 1)
    }
}
