package app.printer

import androidx.core.content.ContextCompat
import com.tellevex.unionlite.application.UnionApp
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothSocket
import android.os.Build
import java.io.IOException
import java.io.OutputStream
import java.util.Locale
import java.util.UUID
import java.util.concurrent.ConcurrentHashMap
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 프린터 연결 관리
 * 
 * 프린터 IP, 포트, MAC 주소, 문자셋 및 블루투스 연결 상태 관리
 */
class PrinterConnection(
    val ip: String = "",
    val port: Int = 0,
    prtName: String = "",
    val mac: String = "",
    val charsetName: String = "UTF-8"
) {
    /**
     * These maps are static and shared by all instances, so one cached connection and one executor
     * exist per key.
     */
    companion object {
        /**
         * MAC 주소별 단일 스레드 실행기
         */
        @JvmField
        val executors = ConcurrentHashMap<String, ExecutorService>()
        
        /**
         * MAC 주소별 블루투스 소켓
         */
        @JvmField
        val sockets = ConcurrentHashMap<String, BluetoothSocket>()
        
        /**
         * MAC 주소별 출력 스트림
         */
        @JvmField
        val streams = ConcurrentHashMap<String, OutputStream>()
        
        /**
         * 블루투스 연결 닫기
         */
        @JvmStatic
        fun cleanup(macAddress: String) {
            // The stream is closed before its socket. Each entry is removed even if close throws.
            try {
                streams.remove(macAddress)?.close()
            } catch (ignored: Throwable) {
                // 무시
            }
            
            try {
                sockets.remove(macAddress)?.close()
            } catch (ignored: Throwable) {
                // 무시
            }
        }
        
        /**
         * MAC 주소별 단일 스레드 실행기 가져오기
         */
        @JvmStatic
        fun getExecutor(macAddress: String): ExecutorService {
            // A single-thread executor per key makes jobs for the same printer run one at a time.
            return executors.getOrPut(macAddress) { Executors.newSingleThreadExecutor() }
        }
        
        /**
         * 블루투스 연결 열기
         */
        @JvmStatic
        @Throws(IOException::class)
        fun create(macAddress: String): Pair<BluetoothSocket, OutputStream> {
            // Upper-casing keeps cache keys consistent and gives getRemoteDevice the uppercase
            // form it accepts.
            val connectionKey = normalizeMac(macAddress)
            
            // 기존 연결 확인
            var usbSocket = sockets[connectionKey]
            var usbOutputStream = streams[connectionKey]
            // A cached pair is reused only if the socket still reports connected and its stream is
            // cached.
            if (usbSocket != null && usbSocket.isConnected && usbOutputStream != null) {
                return Pair(usbSocket, usbOutputStream)
            }
            
            // 끊긴 연결 정리 후 새 연결 생성
            cleanup(connectionKey)
            val application = UnionApp.context()
            val bluetoothManager = application.getSystemService("bluetooth") as BluetoothManager
            val btAdapter = bluetoothManager.adapter ?: throw IllegalStateException("BluetoothAdapter 없음")
            
            // On Android 12 and later, unless the check returns 0, the method throws before any connection is attempted.
            val hasBtConnectPermission = Build.VERSION.SDK_INT < Build.VERSION_CODES.S ||
                ContextCompat.checkSelfPermission(UnionApp.context(), "android.permission.BLUETOOTH_CONNECT") == 0
            if (!hasBtConnectPermission) {
                throw SecurityException("BLUETOOTH_CONNECT 권한 없음")
            }
            
            if (!btAdapter.isEnabled) throw IllegalStateException("블루투스 비활성화")
            
            val device = btAdapter.getRemoteDevice(connectionKey)
            val sppUuid = UUID.fromString("00001101-0000-1000-8000-00805F9B34FB")
            
            // Discovery is cancelled first because an active scan slows or breaks RFCOMM connects.
            btAdapter.cancelDiscovery()
            
            // BluetoothSocket 생성
            usbSocket = device.createRfcommSocketToServiceRecord(sppUuid)
            // This blocks, and an IOException propagates to the caller with nothing cached.
            try {
                usbSocket.connect()
            } catch (e: IOException) {
                try {
                    usbSocket.close()
                } catch (ignored: IOException) {
                    // 무시
                }
                throw e
            }
            usbOutputStream = usbSocket.outputStream
            
            // 캐시에 저장
            sockets[connectionKey] = usbSocket
            streams[connectionKey] = usbOutputStream
            
            return Pair(usbSocket, usbOutputStream)
        }
        
        /**
         * MAC 주소 정규화 (공백 제거, 대문자)
         */
        @JvmStatic
        fun normalizeMac(macAddress: String): String {
            return macAddress.trim().uppercase(Locale.ROOT)
        }

        /** Opens (or reuses) the Bluetooth connection to the printer, as the printer warm-up does. */
        @JvmStatic
        @Throws(IOException::class)
        fun connect(macAddress: String): Pair<BluetoothSocket, OutputStream> = create(macAddress)

        /** Closes the Bluetooth connection to the printer. */
        @JvmStatic
        fun disconnect(macAddress: String) = cleanup(normalizeMac(macAddress))
    }
}
