/*
 * Downloads POS sales records for a date range given as yyyyMMdd input strings, one day at a time
 * from the end date back to the start date, and saves each day's rows. For each day, doWork calls
 * downloadSalesData, which fetches two data types through requestData and then saves them. A
 * failed request or save throws, and doWork retries the day up to perDayRetryMax times before
 * failing the whole job. reportProgress publishes status text after each stage.
 */
package com.tellevex.common.util.worker

import android.content.Context
import android.content.SharedPreferences
import androidx.work.CoroutineWorker
import androidx.work.WorkerParameters
import androidx.work.workDataOf
import app.dispatch.CallbackDispatcher as QueuedLoggingCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.http.HttpClient
import app.download.SalesDataUtils
import app.log.DebugLog
import app.sync.PosDataSync
import app.sync.PosSync
import com.tellevex.unionlite.application.UnionApp
import app.util.AppUtils
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import kotlinx.coroutines.delay
import kotlinx.coroutines.suspendCancellableCoroutine

/** What one day's download gave: rows saved, or nothing to save. */
private enum class SyncResult { SUCCESS, EMPTY }

/**
 * A WorkManager coroutine worker that reads connection settings from the application's shared
 * preferences each time it builds a request.
 */
class SalesDownloadWorker(
    appContext: Context,
    params: WorkerParameters
) : CoroutineWorker(appContext, params) {

    private val preferences: SharedPreferences = UnionApp.getInstance().prefs

    init {
        UnionApp.getInstance().cache
    }

    /**
     * Eight digits with no separators, the same form used by the inputs and by both search dates
     * sent to the server.
     */
    private val dateFormatter: DateTimeFormatter = DateTimeFormatter.ofPattern("yyyyMMdd")

    override suspend fun doWork(): Result {
        // A missing startDate or endDate fails the job at once with no status message, unlike
        // parse errors below, which set one.
        val startDate = inputData.getString("startDate") ?: return Result.failure()
        val endDate = inputData.getString("endDate") ?: return Result.failure()
        val configuredRetryMax = inputData.getInt("perDayRetryMax", 3)
        return try {
            val (start, end) = try {
                LocalDate.parse(startDate, dateFormatter) to LocalDate.parse(endDate, dateFormatter)
            } catch (e: Exception) {
                // This return leaves doWork directly, so an unparseable date gives the failure
                // that carries a status message.
                return createFailureResult()
            }
            if (start.isAfter(end)) return Result.failure()

            var completionMessage = "완료"
            // 종료일부터 시작일까지 하루씩 거슬러 내려받는다
            var currentDate = end
            // Inclusive at both ends. A three-day range processes the end day, then the middle
            // day, then the start day, and stops once the date falls before start.
            while (!currentDate.isBefore(start)) {
                // Checked only between days, so a stop request lets the current day's attempts
                // finish first.
                if (isStopped) {
                    return Result.failure()
                }

                val dateStr = currentDate.format(dateFormatter)
                reportProgress("$dateStr 다운로드 준비중...", 0)

                var result = SyncResult.EMPTY
                var succeeded = false
                var attempt = 0
                // 요청 후에는 항상 대기하고, 실패 시에는 대기 시간을 늘려 재시도한다
                while (!succeeded && attempt < configuredRetryMax) {
                    attempt++
                    var waitMillis = 3000L
                    try {
                        reportProgress("$dateStr 서버 요청중...", 10)
                        result = downloadSalesData(dateStr, dateStr)
                        succeeded = true
                    } catch (e: Exception) {
                        waitMillis = minOf(waitMillis * 2, 15000L)
                        // On the last attempt the error reaches the outer catch, which fails the
                        // whole job, but days already saved stay saved.
                        if (attempt >= configuredRetryMax) throw e
                    } finally {
                        delay(waitMillis)
                    }
                }

                completionMessage = when (result) {
                    SyncResult.SUCCESS ->
                        "$dateStr 매출 다운로드 완료"
                    SyncResult.EMPTY ->
                        "$dateStr 다운로드 데이터 없음"
                }
                reportProgress(completionMessage, 100)

                currentDate = currentDate.minusDays(1)
            }

            // Carries the message of the last day processed, which is the start date.
            Result.success(workDataOf("progress" to 100, "status" to completionMessage))
        } catch (e: Exception) {
            createFailureResult()
        }
    }

    private fun createFailureResult(): Result {
        return Result.failure(workDataOf("status" to "매출 다운로드 실패"))
    }

    /**
     * Fetches both types before saving anything, so a retry requests both again. It returns EMPTY
     * only when both arrays are empty. If either save returns false, it throws so the caller
     * counts the day as a failed attempt, even if the other type was saved.
     */
    private suspend fun downloadSalesData(startDate: String, endDate: String): SyncResult {
        reportProgress("$startDate 매출 데이터 요청중...", 15)
        val saleData = requestData(
            startDate = startDate,
            endDate = endDate,
            searchType = "SellData",
            dataType = "SellData"
        )  // SellData 요청

        reportProgress("$startDate 회원 매출 데이터 요청중...", 45)
        val customerData = requestData(
            startDate = startDate,
            endDate = endDate,
            searchType = "CustSellData",
            dataType = "CustSellData"
        )  // CustSellData 요청

        val hasSaleData = saleData.size() > 0
        val hasCustomerData = customerData.size() > 0

        if (!hasSaleData && !hasCustomerData) {
            return SyncResult.EMPTY
        }

        var currentSuccess = true

        if (hasSaleData) {
            reportProgress("$startDate 매출 데이터 저장중...", 60)
            val list = SalesDataUtils.toStringValuesList(saleData)
            val result = PosDataSync.saveDataByType("SellData", list)
            DebugLog.log()
            if (!result) currentSuccess = false
        }

        if (hasCustomerData) {
            reportProgress("$startDate 회원 매출 데이터 저장중...", 90)
            val result = PosDataSync.saveSaleData(customerData)
            DebugLog.log()
            if (!result) currentSuccess = false
        }

        if (!currentSuccess) {
            throw IllegalStateException("$startDate 매출 데이터 저장 실패")
        }
        return SyncResult.SUCCESS
    }

    /**
     * POS 매출 데이터 요청.
     *
     * ALL_DATA 주소로 조회 요청을 보내고, 콜백이 넘겨주는 응답 배열을 기다린다.
     */
    private suspend fun requestData(
        startDate: String,
        endDate: String,
        searchType: String,
        dataType: String
    ): JsonArray {
        // Suspends until the continuation given to the callback is resumed. Both data types use
        // the same URL and differ only in SearchType and the dataType passed to the callback.
        return suspendCancellableCoroutine { continuation ->
            HttpClient().request(
                PosSync.endpointUrl("ALL_DATA"),
                hashMapOf("Content-Type" to "application/json").apply {
                    put("Authorization", AppUtils.getUnionApiCode(preferences))
                },
                JsonObject().apply {
                    addProperty("PartnerID", AppUtils.getUnionPartnerId(preferences))
                    addProperty("StoreCode", AppUtils.getStoreCode(preferences))
                    addProperty("AcceptIP", AppUtils.getAcceptIp(preferences))
                    addProperty("AcceptCatalog", AppUtils.getStoreAcceptCatalog(preferences))
                    addProperty("SearchType", searchType)
                    addProperty("SearchStartDate", startDate)
                    addProperty("SearchEndDate", endDate)
                },
                QueuedLoggingCallback(continuation, 0, dataType)
            )
        }
    }

    /**
     * 진행 상태(progress, status)를 기다리지 않고 전달한다.
     */
    private fun reportProgress(message: String, progress: Int) {
        // Not awaited, so this returns before the progress is published. Values outside 0 to 100
        // are clamped.
        setProgressAsync(
            workDataOf(
                "progress" to progress.coerceIn(0, 100),
                "status" to message
            )
        )
    }

}
