/*
 * Downloads master data from a main POS and replaces the local copies through PosOrderStore, then
 * reports one SyncResult to a ResultCallback. startSync allows one run at a time and executes
 * runSync on a shared IO scope. runSync checks the stored connection settings and clears the saved
 * sync time, then fetches a new one. It then requests, saves and re-validates each target type in
 * turn, with awaitResult turning the callback-style requests into suspending calls. The new sync
 * time is stored only after every type has saved, so any run that stops early leaves it cleared.
 */
package sync

import android.content.SharedPreferences
import app.order2.PosOrderStore
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.coroutines.resume
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import app.callback.ResultCallback
import app.log.DebugLog
import app.download.CommonUtil

class ProductSyncManager(
    private val sharedPrefs: SharedPreferences,
    private val dao: PosOrderStore
) {
    private val prefStore = BusinessStatusRequest(sharedPrefs)
    /**
     * Types are fetched and saved in this order, so the brand and store prefs written after
     * ITEM_GROUP are already set when ITEM and the later types are saved.
     */
    private val syncTargets = listOf(
        OrderType.STORE,
        OrderType.ITEM_GROUP,
        OrderType.ITEM,
        OrderType.SET_MENU,
        OrderType.CHOICE_MENU,
        OrderType.TABLE
    )

    /**
     * The flag and scope live in the companion, so all instances share them and only one sync runs
     * per process.
     */
    companion object {
        private val isSyncing = AtomicBoolean(false)
        private val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
    }

    fun startSync(callback: ResultCallback) {
        // A second caller gets a failure at once and its request is not queued; the flag is
        // cleared only in the finally block below.
        if (!isSyncing.compareAndSet(false, true)) {
            callback.onResult(
                SyncFailure(
                    message = "상품정보를 동기화하고 있습니다. 잠시 후 다시 시도해 주세요."
                )
            )
            return
        }

        scope.launch {
            val result = try {
                runSync()
            } catch (error: Exception) {
                DebugLog.logError()
                SyncFailure(
                    message = "상품정보 동기화 중 오류가 발생했습니다.",
                    error = error
                )
            } finally {
                // The flag is reset before the callback runs and also when runSync throws, so a
                // callback may start a new sync right away.
                isSyncing.set(false)
            }
            // The callback is invoked on an IO dispatcher thread, not the main thread.
            callback.onResult(result)
        }
    }

    private suspend fun runSync(): SyncResult {
        // A missing or zero ordertype rejects the run before anything is cleared.
        val orderType = sharedPrefs.getInt("ordertype", 0)
        if (orderType == 0) {
            return SyncFailure(message = "오더포스에서만 사용할 수 있습니다.")
        }

        val singleStoreIp = CommonUtil.getPrefString(sharedPrefs, "orderSocketIp", "")
        val storeCode = sharedPrefs.getString("storeCode", "").toString().trim()
        val posCode = CommonUtil.getPrefString(sharedPrefs, "pos", "100")
        // The default pos value "100" counts as not configured, the same as a blank value.
        val connectionInfoMissing =
            storeCode.isBlank() || posCode.isBlank() || posCode == "100"
        if (connectionInfoMissing) {
            return SyncFailure(message = "오더포스 인증정보를 확인해 주세요.")
        }

        // The old sync time is removed before any download, so a run that fails partway leaves no
        // saved sync time next to partly replaced tables.
        if (!sharedPrefs.edit().remove("mainPosMastSyncDt").commit()) {
            return SyncFailure(message = "동기화 상태를 초기화하지 못했습니다.")
        }

        val ping = awaitResult { callback ->
            prefStore.requestSyncTime(singleStoreIp, callback)
        }
        if (ping is SyncFailure) {
            return ping
        }

        // If the success payload has another type, these casts throw, and startSync reports its
        // generic error failure instead.
        val success = ping as SyncSuccess<*>
        val pingResult = success.data as PingResult
        // For example, a trimmed 14-digit value passes, while a 13-character value or one
        // containing a letter is rejected.
        val syncPrimaryKey = pingResult.masterSyncTime.trim()
        // The sync time must be exactly 14 digits
        if (syncPrimaryKey.length != 14 || syncPrimaryKey.any { it !in '0'..'9' }) {
            return SyncFailure(message = "메인포스 동기화 기준시각이 올바르지 않습니다.")
        }

        for (type in syncTargets) {
            val groupResult = awaitResult { callback ->
                prefStore.requestMaster(singleStoreIp, type, callback)
            }
            if (groupResult is SyncFailure) {
                return groupResult
            }

            val dataResult = (groupResult as SyncSuccess<*>).data as OrderDataResult
            val targetStoreCode = dataResult.storeCode
            // Settings are re-read before each save, so a change made mid-run, or a reply for a
            // different store, stops the loop; types saved earlier stay replaced.
            if (!isOrderContextValid(singleStoreIp, storeCode, posCode) || targetStoreCode != storeCode) {
                return SyncFailure(message = "동기화 중 인증정보가 변경되었습니다. 다시 시도해 주세요.")
            }

            // Each call must return true; false ends the run with a message naming the type's
            // label.
            val saved = when (dataResult.type) {
                OrderType.ITEM -> dao.replaceMstItem(
                    dataResult.rows,
                    dataResult.brandCode,
                    targetStoreCode
                )
                OrderType.ITEM_GROUP -> dao.replaceItemGroup(
                    dataResult.rows,
                    dataResult.brandCode,
                    targetStoreCode
                )
                OrderType.CHOICE_MENU -> dao.replaceChoiceMenu(
                    dataResult.rows,
                    dataResult.brandCode,
                    targetStoreCode
                )
                OrderType.SET_MENU -> dao.replaceSetMenu(
                    dataResult.rows,
                    dataResult.brandCode,
                    targetStoreCode
                )
                OrderType.TABLE -> dao.saveTables(
                    dataResult.rows,
                    dataResult.brandCode,
                    targetStoreCode
                )
                OrderType.STORE -> dao.replaceStore(dataResult.rows, dataResult.brandCode, targetStoreCode)
                // The order types are not among syncTargets.
                else -> false
            }
            if (!saved) {
                return SyncFailure(message = "메인포스 ${type.label} 저장에 실패했습니다.")
            }

            // Brand and store prefs are written once per run, only after item groups have saved.
            if (type == OrderType.ITEM_GROUP) {
                val prefEditor = sharedPrefs.edit()
                prefEditor.putString("brand", dataResult.brandCode)
                prefEditor.putString("store", targetStoreCode)
                prefEditor.putString("unionStoreCode", targetStoreCode)
                if (!prefEditor.commit()) {
                    return SyncFailure(message = "가맹점 동기화 정보를 저장하지 못했습니다.")
                }
            }
            DebugLog.logSuccess()
        }

        // Settings are checked one last time so that a sync time is never recorded for settings
        // that changed after the last save.
        if (!isOrderContextValid(singleStoreIp, storeCode, posCode)) {
            return SyncFailure(message = "동기화 중 인증정보가 변경되었습니다. 다시 시도해 주세요.")
        }

        val prefEditor = sharedPrefs.edit()
        prefEditor.putString("mainPosMastSyncDt", syncPrimaryKey)
        if (!prefEditor.commit()) {
            return SyncFailure(message = "상품정보 동기화 기준시각을 저장하지 못했습니다.")
        }

        DebugLog.logSuccess()
        return SyncSuccess(Unit)
    }

    /**
     * Suspends until the request invokes its callback; if request throws synchronously, it resumes
     * with a failure instead. If the callback is never invoked, it stays suspended until the
     * coroutine is cancelled.
     */
    private suspend fun awaitResult(
        request: ((SyncResult) -> Unit) -> Unit
    ): SyncResult = suspendCancellableCoroutine { continuation ->
        val isCompleted = AtomicBoolean(false)
        // Resumes only once, whether the response or a failure comes first
        val callback: (SyncResult) -> Unit = { result ->
            if (isCompleted.compareAndSet(false, true)) {
                continuation.resume(result)
            }
        }
        try {
            request(callback)
        } catch (error: Exception) {
            val result = SyncFailure(
                message = "메인포스 요청 중 오류가 발생했습니다.",
                error = error
            )
            if (isCompleted.compareAndSet(false, true)) {
                continuation.resume(result)
            }
        }
    }

    /**
     * Compares the live prefs with the values captured at the start of runSync; it is false if any
     * of them differ or ordertype has become 0.
     */
    fun isOrderContextValid(singleStoreIp: String?, storeCode: String, posCode: String?): Boolean {
        val currentIp = sharedPrefs.getString("orderSocketIp", "")!!.trim()
        val currentStoreCode = sharedPrefs.getString("storeCode", "").toString().trim()
        val currentPosCode = sharedPrefs.getString("pos", "100")!!.trim()

        return currentIp == singleStoreIp &&
            currentStoreCode == storeCode &&
            currentPosCode == posCode &&
            sharedPrefs.getInt("ordertype", 0) != 0
    }

    /** The order POS's master sync at the start (InitSyncCallback 2 hears the SyncResult). */
    fun syncMaster(callback: ResultCallback) = startSync(callback)

    /** startSync under the name the table screen's order-change handler posts it by. */
    fun post(callback: ResultCallback) = startSync(callback)
}
