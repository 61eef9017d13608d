/*
 * Sends unsent sale headers to a remote sale API one row at a time and writes each outcome back
 * onto the header row; the rest of the file is standalone helpers. sendPendingSales and
 * resendPendingSales load header rows, set their own module-level flag so a second run of the same
 * kind cannot start, and walk the rows through sendSalesFrom or resendSalesFrom. The send walk
 * reuses a JSON payload already stored on the header, while the resend walk rebuilds one with
 * buildSaleRecord from detail, payment and approval-log rows. Both hand each row to sendSale,
 * which stores the payload, calls PosSync.saveAllData and passes along a BillConfirmCallback
 * holding the list, index, running count and final callback. markSendResult records the Y/N flag,
 * timestamp and message for every row that fails before reaching the API.
 */
@file:Suppress("UNCHECKED_CAST")

package com.bumptech.glide

/* Library internals (WorkManager: the traced launch closed below, under an obfuscated name): kept for reading, not compiled.
import R0.F_2
*/
import android.content.ContentValues
import android.content.Context
import android.content.SharedPreferences
import android.net.Uri
import android.view.View
import app.callback.ResultCallback
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import app.order2.PosOrderStore
import app.order2.TableRecord
import app.text.StringFormatter
import gift.GiftCardHelper
import app.log.DebugLog
import app.payment.ResultCallback2 as SaleResultCallback
import app.query.QueryBuilder
import app.query.JsonValues
import app.sync.BillConfirmCallback
import app.sync.PosSync
import app.sync.SaleApiPayload
import app.sync.SaleApiPaymentData
import app.download.CommonUtil
import app.download.PointCalculator
import app.download.SaleUtils
import app.download.SalesDataUtils
import java.io.FileInputStream
import java.io.IOException
import java.nio.MappedByteBuffer
import java.nio.channels.FileChannel
import java.nio.charset.UnsupportedCharsetException
import java.util.Collections
import java.util.concurrent.ExecutionException
/* Library internals (WorkManager: imported by the traced launch closed below): kept for reading, not compiled.
import java.util.concurrent.Executor
*/

@JvmField
var resendRunning: Boolean = false

/**
 * Guard for the send walk: set by sendPendingSales only when there is work, and cleared only when
 * sendSalesFrom runs past the last row.
 */
@JvmField
var sendRunning: Boolean = false

/**
 * Reports 0 at once when a send walk is already active or no rows match; otherwise starts the walk
 * at index 0 with a count of 0.
 */
fun sendPendingSales(
    dao: PosOrderStore,
    pref: SharedPreferences,
    type: Int,
    failMessage: String,
    callback: ResultCallback
) {
    // A second caller does not wait or queue; it just gets 0 while the running walk continues.
    if (sendRunning) {
        callback.onResult(0)
        return
    }

    // The unchecked cast is covered by the file-level suppression; it relies on selectRows
    // returning an ArrayList of ContentValues.
    val saleHeaders = (dao.selectRows(QueryBuilder.unsentSaleHeadersType2(type), null) as ArrayList<ContentValues>)

    if (saleHeaders.isEmpty()) {
        callback.onResult(0)
        return
    }

    // The flag is set only after an empty result has been ruled out, so a query with no rows never
    // leaves it set.
    sendRunning = true
    sendSalesFrom(dao, pref, saleHeaders, 0, 0, failMessage, callback)
}

/**
 * Processes one row per call. A row that fails before the API call is marked and the function
 * calls itself with index + 1 and the same count; a row that reaches the API is handed off and the
 * walk stops here. Example: three rows where row 0 has a blank payload: row 0 is marked N and the
 * next call starts at index 1 with count still 0.
 */
fun sendSalesFrom(
    dao: PosOrderStore,
    preferences: SharedPreferences,
    list: ArrayList<ContentValues>,
    index: Int,
    count: Int,
    failMessage: String,
    callback: ResultCallback
) {
    // End of the list: the flag is cleared before the callback runs, so the callback may start a
    // new walk.
    if (index >= list.size) {
        sendRunning = false
        callback.onResult(count)
        return
    }

    val saleh = list[index]

    try {
        val sellDataRaw = SalesDataUtils.getStringOrEmpty(saleh, "TH_API_SELLDATA")
        // A header with no stored payload is never sent; it is marked failed with a fixed message
        // and skipped.
        if (sellDataRaw.isBlank()) {
            markSendResult(dao, preferences, saleh, false, "미전송 반품 API payload 없음")
            sendSalesFrom(dao, preferences, list, index + 1, count, failMessage, callback)
            return
        }

        // Malformed JSON, or JSON that is not an object, throws here and lands in the catch below,
        // which marks the row failed.
        val sellData = JsonParser.parseString(sellDataRaw).asJsonObject
        val custDataRaw = SalesDataUtils.getStringOrEmpty(saleh, "TH_API_CUSTDATA")
        // A blank customer column becomes null, matching how storeApiPayloads writes a null array
        // as an empty string.
        val custData = if (custDataRaw.isBlank()) null
        else JsonParser.parseString(custDataRaw).asJsonArray

        // The walk does not continue in this function after a hand-off; BillConfirmCallback is
        // given the list, index, count, fail message and final callback. Its last argument is 0
        // here and 1 on the resend path.
        sendSale(
            dao, preferences, saleh, sellData, custData, failMessage, BillConfirmCallback(
                saleh, count, dao, preferences, list, index, failMessage, callback, 0
            )
        )
    } catch (e: Exception) {
        e.toString()
        // Any exception while preparing the row is recorded as the row's send message
        // (markSendResult keeps at most 500 characters) and the walk moves on synchronously, so a
        // long run of failing rows deepens the call stack one frame per row.
        DebugLog.error()
        markSendResult(
            dao,
            preferences,
            saleh,
            false,
            e.message ?: e.toString()
        )
        sendSalesFrom(dao, preferences, list, index + 1, count, failMessage, callback)
    }
}

/**
 * Same protocol as sendPendingSales but with its own flag and a different header query, so a send
 * walk and a resend walk can run at the same time.
 */
fun resendPendingSales(
    dao: PosOrderStore,
    pref: SharedPreferences,
    type: Int,
    failMessage: String,
    callback: ResultCallback
) {
    // Only another resend walk blocks this one; an active send walk does not.
    if (resendRunning) {
        callback.onResult(0)
        return
    }

    val saleHeaders = (dao.selectRows(QueryBuilder.unsentSaleHeadersType1(type), null) as ArrayList<ContentValues>)

    if (saleHeaders.isEmpty()) {
        callback.onResult(0)
        return
    }

    // Set only when rows exist; cleared by resendSalesFrom at the end of the list.
    resendRunning = true
    resendSalesFrom(dao, pref, saleHeaders, 0, 0, failMessage, callback)
}


/**
 * Like sendSalesFrom, but it rebuilds the payload from the sale's detail and payment rows rather
 * than reading a stored one. Failures mark the row and move to index + 1 with the count unchanged.
 */
fun resendSalesFrom(
    dao: PosOrderStore,
    preferences: SharedPreferences,
    list: ArrayList<ContentValues>,
    index: Int,
    count: Int,
    failMessage: String,
    callback: ResultCallback
) {
    // Clearing the flag before the callback lets the callback start another resend walk.
    if (index >= list.size) {
        resendRunning = false
        callback.onResult(count)
        return
    }

    val saleh = list[index]

    try {
        // Detail and payment rows are looked up with queries built from this header.
        val saleds = (dao.selectRows(QueryBuilder.saleDetailQuery(saleh), null) as ArrayList<ContentValues>)
        val salePays = (dao.selectRows(QueryBuilder.salePaymentQuery(saleh), null) as ArrayList<ContentValues>)

        // A sale needs at least one detail row and one payment row; if either is missing, the row
        // is marked failed and skipped without building a payload.
        if (saleds.isEmpty() || salePays.isEmpty()) {
            markSendResult(dao, preferences, saleh, false, "재전송 대상 매출 상세 데이터 없음")
            resendSalesFrom(dao, preferences, list, index + 1, count, failMessage, callback)
            return
        }

        val tableCode = SalesDataUtils.getStringOrEmpty(saleh, "TH_TBLCODE")
        val firstOrderTime = SalesDataUtils.getStringOrEmpty(saleh, "TH_FIRSTORDERTIME")
        // This key is the one buildSaleRecord uses to find the cash, card and easy-pay approval
        // logs for the sale.
        val tempUnique = buildSaleKey(saleh)

        // invoices is passed as null, so PointCalculator works without invoice data on this path.
        // buildSaleRecord throws on a blank bill number or on non-numeric header amounts, and the
        // catch below turns that into a failed row.
        val saleRecord = buildSaleRecord(
            dao,
            preferences,
            saleh,
            saleds,
            salePays,
            null,
            tableCode,
            firstOrderTime,
            tempUnique
        )

        // Goes through sendSale, so the rebuilt payload is also stored on the header before the
        // API call.
        sendSaleRecord(
            dao, preferences, saleh, saleRecord, failMessage, BillConfirmCallback(
                saleh, count, dao, preferences, list, index, failMessage, callback, 1
            )
        )
    } catch (e: Exception) {
        e.toString()
        DebugLog.error()
        markSendResult(
            dao,
            preferences,
            saleh,
            false,
            e.message ?: e.toString()
        )
        resendSalesFrom(dao, preferences, list, index + 1, count, failMessage, callback)
    }
}

/**
 * Writes the JSON payloads onto the header row identified by its six key columns; the other
 * columns are not part of this record. The in-memory header is changed only when saveRecord
 * reports success, so it never shows a payload the table lacks. Exceptions are logged and
 * swallowed, so sendSale goes ahead with the API call even when storing fails.
 */
fun storeApiPayloads(
    dao: PosOrderStore,
    preferences: SharedPreferences,
    saleh: ContentValues,
    sellData: JsonObject,
    custData: JsonArray?
) {
    try {
        val vals = ContentValues().apply {
            put("TH_BRAND", SalesDataUtils.getStringOrEmpty(saleh, "TH_BRAND"))
            put("TH_STORE", SalesDataUtils.getStringOrEmpty(saleh, "TH_STORE"))
            put("TH_DATE", SalesDataUtils.getStringOrEmpty(saleh, "TH_DATE"))
            put("TH_POS", SalesDataUtils.getStringOrEmpty(saleh, "TH_POS"))
            put("TH_SHIFT", SalesDataUtils.getStringOrEmpty(saleh, "TH_SHIFT"))
            put("TH_BILL", SalesDataUtils.getStringOrEmpty(saleh, "TH_BILL"))
            put("TH_API_SELLDATA", sellData.toString())
            // A null customer array is stored as an empty string, which sendSalesFrom later reads
            // back as blank and turns into null again.
            put("TH_API_CUSTDATA", custData?.toString() ?: "")
        }

        // Saves are attributed to the "userid" preference, with "SYS" used when it is absent.
        val updated = dao.saveRecord(
            TableRecord(vals, "TR_SALEH"),
            preferences.getString("userid", "SYS")!!
        )

        // Mirrors the stored values onto the caller's header so later steps in the same walk see
        // them.
        if (updated) {
            saleh.put("TH_API_SELLDATA", sellData.toString())
            saleh.put("TH_API_CUSTDATA", custData?.toString() ?: "")
        }
    } catch (e: Exception) {
        e.toString()
        DebugLog.error()
    }
}

/* Library internals (Kotlin: Result.throwOnFailure, on a type that exists nowhere): callers use kotlin.ResultKt; kept for reading, not compiled.
fun throwOnFailure(value: Any?) {
    if (value is z6.g_2) throw value.o
}
*/

fun markSendResult(
    dao: PosOrderStore,
    pref: SharedPreferences,
    saleh: ContentValues,
    success: Boolean,
    message: String
): Boolean {
    // Returns whether the header update was saved; any exception while building or saving gives
    // false and leaves the in-memory header unchanged.
    return try {
        // The send timestamp is taken at the moment of the attempt, so a row that is retried
        // carries the time of its latest attempt.
        val sendDate = SaleUtils.`formatNow$default`(SaleUtils.INSTANCE, null, 3)
        val sendYn = if (success) "Y" else "N"
        // Messages are cut to their first 500 characters; for example, an 800-character exception
        // text is stored as its first 500 characters.
        val sendMsg = message.take(500)

        val vals = ContentValues().apply {
            put("TH_BRAND", SalesDataUtils.getStringOrEmpty(saleh, "TH_BRAND"))
            put("TH_STORE", SalesDataUtils.getStringOrEmpty(saleh, "TH_STORE"))
            put("TH_DATE", SalesDataUtils.getStringOrEmpty(saleh, "TH_DATE"))
            put("TH_POS", SalesDataUtils.getStringOrEmpty(saleh, "TH_POS"))
            put("TH_SHIFT", SalesDataUtils.getStringOrEmpty(saleh, "TH_SHIFT"))
            put("TH_BILL", SalesDataUtils.getStringOrEmpty(saleh, "TH_BILL"))
            put("TH_API_SENDYN", sendYn)
            put("TH_API_SENDDATE", sendDate)
            put("TH_API_SENDMSG", sendMsg)
        }

        val updated = dao.saveRecord(
            TableRecord(vals, "TR_SALEH"),
            pref.getString("userid", "SYS")!!
        )

        // The in-memory header is updated only after a successful save, keeping it in step with
        // the table.
        if (updated) {
            saleh.put("TH_API_SENDYN", sendYn)
            saleh.put("TH_API_SENDDATE", sendDate)
            saleh.put("TH_API_SENDMSG", sendMsg)
        }

        updated
    } catch (e: Exception) {
        e.toString()
        DebugLog.error()
        false
    }
}

/**
 * Stores the payload, then starts the API call with a SaleResultCallback that carries the header,
 * fail message and final callback. If storing or starting the call throws, the row is marked
 * failed and the callback gets false synchronously; the result of a call that does start comes
 * back through SaleResultCallback.
 */
fun sendSale(
    dao: PosOrderStore,
    pref: SharedPreferences,
    saleh: ContentValues,
    sellData: JsonObject,
    custData: JsonArray?,
    failMessage: String,
    callback: ResultCallback
) {
    try {
        // storeApiPayloads catches its own exceptions, so a failure to store does not stop the
        // send.
        storeApiPayloads(dao, pref, saleh, sellData, custData)

        // Positional call: the sale JSON goes in the ninth slot and the customer array in the
        // fourteenth; every other data slot is null.
        PosSync.saveAllData(
            SaleResultCallback(dao, pref, saleh, failMessage, callback, 2),
            null, null, null, null, null, null, null,
            sellData, null, null, null, null,
            custData, null,
            true, 0
        )

    } catch (e: Exception) {
        e.toString()
        DebugLog.error()
        markSendResult(
            dao,
            pref,
            saleh,
            false,
            e.message ?: e.toString()
        )
        // The callback is reached here only when the call could not be started; the caller's walk
        // resumes through it.
        callback.onResult(false)
    }
}

fun sendSaleRecord(
    dao: PosOrderStore,
    pref: SharedPreferences,
    saleh: ContentValues,
    payload: SaleApiPayload,
    failMessage: String,
    callback: ResultCallback
) {
    // Unpacks a rebuilt payload so the resend path shares the store-then-send steps of sendSale.
    sendSale(dao, pref, saleh, payload.sellData, payload.custData, failMessage, callback)
}


/* Library internals (a view-bound flow, DataStore's migration clean-ups, Kotlin's collection builder finish, on types that exist nowhere): no app code calls them; kept for reading, not compiled.
fun bindToView(view: View, value: Any?): o7.a_2 {
    return o7.a_2(16, value, T5.q_2(17, view), false)
}

// 수집된 정리 작업을 모두 실행하고, 실패는 첫 예외에 덧붙여 던진다
suspend fun runCleanUps(migrations: List<*>, api: T.z_2) {
    val cleanUps = ArrayList<suspend () -> Unit>()
    api.a(T.g_2(migrations, cleanUps, null))
    var failure: Throwable? = null
    // Every clean-up runs even after one fails. The first failure is thrown, and later ones are
    // attached to it as suppressed.
    for (cleanUp in cleanUps) {
        try {
            cleanUp()
        } catch (e: Throwable) {
            val current = failure
            if (current == null) {
                failure = e
            } else {
                current.addSuppressed(e)
            }
        }
    }
    val error = failure
    if (error != null) {
        throw error
    }
}

fun finishBuilder(builder: B6.j_2): B6.j_2 {
    val backing = builder.o
    backing.c()
    backing.A = true
    return if (backing.w <= 0) B6.j_2.p else builder
}
*/


fun buildSaleRecord(
    dao: PosOrderStore,
    preferences: SharedPreferences,
    saleH: ContentValues,
    saleds: ArrayList<ContentValues>,
    salePays: ArrayList<ContentValues>,
    invoices: HashMap<String, ContentValues> ?,
    tableCode: String,
    firstOrderTime: String,
    tempUnique: String
): SaleApiPayload {
    // 기본 검증
    val billNo = saleH.getAsString("TH_BILL") ?: ""
    // Throws before any query runs; resendSalesFrom catches this and marks the row failed with the
    // message.
    if (billNo.isBlank()) {
        throw IllegalArgumentException("매출 API payload 생성 실패: TH_BILL 누락")
    }

    // Used only for logging; the OrderNo sent is chosen separately further below.
    val orderNo = saleH.getAsString("TH_TBLORDNO") ?: ""
    // The cash pool includes transfers, and every amount that is missing or not numeric counts as
    // 0.
    val cashAmt = (saleH.getAsString("TH_CASH")?.toDoubleOrNull() ?: 0.0) + (saleH.getAsString("TH_TRANSFER")?.toDoubleOrNull() ?: 0.0)
    val cardAmt = saleH.getAsString("TH_CARD")?.toDoubleOrNull() ?: 0.0
    val easypayAmt = saleH.getAsString("TH_ETC")?.toDoubleOrNull() ?: 0.0
    val pointSellAmt = saleH.getAsString("TH_LPOINT")?.toDoubleOrNull() ?: 0.0
    val recvAmt = saleH.getAsString("TH_RECVAMT")?.toDoubleOrNull() ?: 0.0
    val chgAmt = saleH.getAsString("TH_CHGAMT")?.toDoubleOrNull() ?: 0.0

    val createCashReceipt = "[승인-영수번호]billNo: $billNo"
    val createCashReceipt1 = "[승인-주문번호]orderNo: $orderNo"
    val createCashReceipt2 = "[승인-현금]cashAmt: $cashAmt"
    val createCashReceipt3 = "[승인-카드]cardAmt: $cardAmt"
    val createCashReceipt4 = "[승인-간편]easypayAmt: $easypayAmt"
    val createCashReceipt5 = "[승인-포인트]pointSellAmt: $pointSellAmt"
    val createCashReceipt6 = "[승인-받은금액]recvAmt: $recvAmt"
    val createCashReceipt7 = "[승인-거스름돈]chgAmt: $chgAmt"
    // Net cash is what was received minus the non-cash methods, and it is 0 when no cash was used.
    // Example: received 50000, card 20000, easy pay 0, point 0, cash 30000 gives 30000; with cash
    // 0 it gives 0 whatever was received.
    val netCashAmt = if (cashAmt > 0) recvAmt - cardAmt - easypayAmt - pointSellAmt else 0.0
    val createCashReceipt8 = "[승인-실제 받은 현금]netCashAmt: $netCashAmt"
    listOf(
        createCashReceipt, createCashReceipt1, createCashReceipt2, createCashReceipt3,
        createCashReceipt4, createCashReceipt5, createCashReceipt6, createCashReceipt7, createCashReceipt8
    ).forEach { DebugLog.info() }

    // 승인 로그 조회
    val logCashInfoList = ArrayList<ContentValues>()
    // Logs are appended in the order cash, card, easy pay. Later loops number their entries in
    // this order, but each log row is routed by its own DIV value, not by the query that found it.
    val cashlogCondition = QueryBuilder.getCashLogQuery(tempUnique)
    logCashInfoList.addAll((dao.selectRows(cashlogCondition, null) as ArrayList<ContentValues>))
    logCashInfoList.addAll((dao.selectRows(QueryBuilder.getCardLogQuery(tempUnique), null) as ArrayList<ContentValues>))
    logCashInfoList.addAll((dao.selectRows(QueryBuilder.getEasyPayLogQuery(tempUnique), null) as ArrayList<ContentValues>))

    // The sale is flagged "T" when any approval log has DIV "1", the kind handled as a cash
    // receipt below; otherwise the flag is empty.
    val cashBillType = if (logCashInfoList.any { JsonValues.valueEquals(it, "DIV", "1") }) "T" else ""

    // 결제수단별 금액 배분
    val getSaleds = SalesDataUtils.copyContentValues(saleds) as ArrayList<ContentValues>
    // Lines with a zero or unparsable sale amount get no share of the payment split, so later
    // lookups of their CASHAMT and other amounts find nothing and use 0.
    val comboItem = getSaleds.filter { item ->
        (item.get("TD_SALEAMT").toString().toDoubleOrNull() ?: 0.0) == 0.0
    }
    if (comboItem.isNotEmpty()) {
        getSaleds.removeAll(comboItem.toSet())
    }

    // The header sale amount is the divisor for every line's share; when it is 0 or unparsable,
    // the split is skipped entirely.
    val thSalesAmt = saleH.get("TH_SALEAMT").toString().toDoubleOrNull() ?: 0.0

    // The four current amounts are running pools: each line takes its share out, so the last line
    // can be capped at what remains.
    if (thSalesAmt > 0 && getSaleds.isNotEmpty()) {
        var currentCashAmt = cashAmt
        var currentCardAmt = cardAmt
        var currentEasypayAmt = easypayAmt
        var currentPointAmt = pointSellAmt

        for (index in getSaleds.indices) {
            val tdSalesAmt = getSaleds[index].get("TD_SALEAMT").toString().toDoubleOrNull() ?: 0.0
            val ratio = Math.floor((tdSalesAmt / thSalesAmt) * 100 * 100) / 100

            // Each method's share is truncated to a whole amount. Example: cash 10000 at 33.33%
            // gives 3333.
            var newTdCashAmt = (cashAmt * ratio / 100).toInt().toDouble()
            var newTdCardAmt = (cardAmt * ratio / 100).toInt().toDouble()
            var newTdEasypayAmt = (easypayAmt * ratio / 100).toInt().toDouble()
            var newTdPointAmt = (pointSellAmt * ratio / 100).toInt().toDouble()

            // 마지막 항목 오차 조정
            if (index + 1 == getSaleds.size) {
                // Only the last line is capped at what is left of each pool, so the split never
                // hands out more than the header amount of a method.
                if (newTdCashAmt > currentCashAmt) newTdCashAmt = currentCashAmt
                if (newTdCardAmt > currentCardAmt) newTdCardAmt = currentCardAmt
                if (newTdEasypayAmt > currentEasypayAmt) newTdEasypayAmt = currentEasypayAmt
                if (newTdPointAmt > currentPointAmt) newTdPointAmt = currentPointAmt
            }

            // Truncation leaves a remainder; it is worked out before the pools are reduced and
            // handed out below.
            val remainAmt = tdSalesAmt - (newTdCashAmt + newTdCardAmt + newTdEasypayAmt + newTdPointAmt)
            currentCashAmt -= newTdCashAmt
            currentCardAmt -= newTdCardAmt
            currentEasypayAmt -= newTdEasypayAmt
            currentPointAmt -= newTdPointAmt

            // 남은 금액 배분
            if (remainAmt > 0) {
                // The whole remainder goes to the first method, in the order cash, card, easy pay,
                // point, whose pool can still cover it; if none can, it stays unassigned. Example:
                // sale 3 paid in cash with three lines of 1: each ratio is 33.33, each cash share
                // truncates to 0, and each remainder of 1 comes from the cash pool, so every line
                // gets 1.
                if (currentCashAmt >= remainAmt) {
                    currentCashAmt -= remainAmt
                    newTdCashAmt += remainAmt
                } else if (currentCardAmt >= remainAmt) {
                    currentCardAmt -= remainAmt
                    newTdCardAmt += remainAmt
                } else if (currentEasypayAmt >= remainAmt) {
                    currentEasypayAmt -= remainAmt
                    newTdEasypayAmt += remainAmt
                } else if (currentPointAmt >= remainAmt) {
                    currentPointAmt -= remainAmt
                    newTdPointAmt += remainAmt
                }
            }

            // These amounts are written only onto the copies; the caller's detail rows are not
            // changed.
            getSaleds[index].put("CASHAMT", newTdCashAmt.toInt().toString())
            getSaleds[index].put("CARDAMT", newTdCardAmt.toInt().toString())
            getSaleds[index].put("EASYPAYAMT", newTdEasypayAmt.toInt().toString())
            getSaleds[index].put("POINTAMT", newTdPointAmt.toInt().toString())
        }
    }

    // saleds -> hashmap
    val saledsHashMap = HashMap<String, ContentValues>()
    // The split lines are indexed by TD_SEQN; if two lines share a sequence, the later one wins.
    // map is used only for its side effect.
    getSaleds.map { saledsHashMap[it.get("TD_SEQN").toString()] = it }

    // 포인트 계산
    val pointResult = PointCalculator.calculateSalePoints(saleH, salePays, saleds, invoices)
    // Missing point results fall back to an empty customer code and "0" for both point amounts.
    val custCode = pointResult.getAsString("MC_CODE") ?: ""
    val pointAmt = pointResult.getAsString("POINT_AMT") ?: "0"
    val savePoint = pointResult.getAsString("SAVE_POINT") ?: "0"

    // Without a table code, the sale time from TH_DTMD is used; with one, the first order time
    // passed in is used as is.
    val endTimeDate = if (tableCode.isEmpty()) {
        SaleUtils.formatDashedDateTimeAlt(saleH.get("TH_DTMD").toString())
    } else {
        firstOrderTime
    }
    // A 14-character value makes the first-order date come from the header's TH_FIRSTORDERTIME;
    // any other length keeps the value chosen above.
    val firstOrderDate = if (endTimeDate.length == 14) {
        SaleUtils.formatDashedDateTimeAlt(saleH.get("TH_FIRSTORDERTIME").toString())
    } else {
        endTimeDate
    }

    val sellData = JsonObject().apply {
        // Every date passed to the API goes through SaleUtils.formatDashedDateTimeAlt.
        addProperty("SellDate", SaleUtils.formatDashedDateTimeAlt(saleH.get("TH_DTMD").toString()))
        var posNo = saleH.getAsString("TH_POS") ?: ""
        // A header without a POS number falls back to the "pos" preference, and then to "100".
        if (posNo.isBlank()) {
            posNo = preferences.getString("pos", "100")!!
        }
        addProperty("PosNo", posNo)

        // OrderNo 처리
        val getOrderNo = (saleH.getAsString("TH_ORDER") ?: "").trim()
        // The order number prefers TH_ORDER as an integer, which drops leading zeros ("007"
        // becomes "7"). Otherwise it tries the last five characters of TH_TBLORDNO ("A100012"
        // gives 12), then TH_BILL as an integer, and finally TH_BILL as raw text.
        val orderNoResult = if (getOrderNo.toString().toIntOrNull() != null) {
            getOrderNo.toString().toInt().toString()
        } else {
            val getOrderNo2 = (saleH.getAsString("TH_TBLORDNO") ?: "").trim()
            val getOrderNo3 = if (!getOrderNo2.isBlank()) getOrderNo2.takeLast(5).toIntOrNull() else null
            if (getOrderNo3 != null) {
                getOrderNo3.toString()
            } else {
                val getOrderNo4 = (saleH.getAsString("TH_BILL") ?: "").trim()
                val result = getOrderNo4.toString().toIntOrNull()
                result?.toString() ?: getOrderNo4.toString()
            }
        }
        addProperty("OrderNo", orderNoResult)

        addProperty("CustNum", CommonUtil.putAndGetValue(this, "ReceiptNo", saleH["TH_BILL"].toString().toInt().toString(), saleH, "TH_CUSTQTY"))
        addProperty("OrderAmt", saleH["TH_TOTAMT"].toString().toDouble().toInt().toString())
        addProperty("DcAmt", saleH["TH_DCAMT"].toString().toDouble().toInt().toString())
        addProperty("ServiceAmt", "0")
        addProperty("TotalAmt", JsonValues.getDouble(saleH, "TH_TOTAMT").toInt().toString())
        addProperty("WorkAmt", "0")
        addProperty("ReceiveAmt", JsonValues.getDouble(saleH, "TH_SALEAMT").toInt().toString())
        addProperty("ReceivedAmt", saleH["TH_RECVAMT"].toString().toDouble().toInt().toString())
        addProperty("ChangeAmt", saleH["TH_CHGAMT"].toString().toDouble().toInt().toString())
        // CashAmt carries the net cash worked out above, not the raw TH_CASH value, while CardAmt
        // is the header's card total.
        addProperty("CashAmt", netCashAmt.toInt().toString())
        addProperty("CardAmt", saleH["TH_CARD"].toString().toDouble().toInt().toString())
        addProperty("PointAmt", pointAmt)
        addProperty("TickAmt", "0")
        addProperty("CouponAmt", "0")
        addProperty("KeepAmt", "0")
        addProperty("CashbagAmt", "0")
        addProperty("EtcAmt", "0")
        addProperty("VatAmt", saleH["TH_VATAMT"].toString().toDouble().toInt().toString())
        addProperty("TipAmt", "0")
        addProperty("SavePoint", savePoint)
        addProperty("TaxFree", saleH["TH_NETAMT"].toString().toDouble().toInt().toString())
        addProperty("OrderType", "판매")
        addProperty("EndTimeDate", CommonUtil.putAndGetValue(this, "SellType", "판매", saleH, "TH_DATE"))
        addProperty("CustCode", custCode)
        addProperty("TableCode", tableCode)
        addProperty("EmpCode", "")
        addProperty("BCashReceipt", cashBillType)
        addProperty("FirstOrderDate", firstOrderDate)
        addProperty("EdenredAmt", saleH["TH_ETC"].toString().toDouble().toInt().toString())
        addProperty("SelfAmt", "0")
    }

    // Customer data is built only when point calculation produced a customer code; otherwise it is
    // null and later stored as an empty string.
    val custData: JsonArray? = if (pointResult.size() > 0 && pointResult.containsKey("MC_CODE")) {
        JsonArray().apply {
            add(JsonObject().apply {
                addProperty("CustCode", pointResult.getAsString("MC_CODE"))
                addProperty("RemainPoint", pointResult.getAsString("REMAIN_POINT")?.toDoubleOrNull()?.toInt() ?: 0)
                addProperty("VisitCnt", pointResult.getAsString("VISIT_CNT")?.toIntOrNull() ?: 0)
                addProperty(
                    "LastVisitDate",
                    pointResult.getAsString("LAST_VISIT_DATE") ?: SaleUtils.formatDashedDateTimeAlt(SaleUtils.`formatNow$default`(SaleUtils.INSTANCE, null, 3))
                )
            })
        }
    } else null

    // DetailData and the three payment arrays are added to sellData after this line.
    val payload = SaleApiPayload(sellData, custData, custCode, firstOrderDate)

    // 상세 데이터 생성
    val detailData = JsonArray()
    var serNoSeq = 1
    // Rows whose TD_LINK starts with "L" are not emitted as lines of their own; they are folded
    // into the row above them that starts with "H".
    for (index in saleds.indices) {
        if (!saleds[index].containsKey("TD_LINK") || JsonValues.valueLength(saleds[index], "TD_LINK") <= 0 || JsonValues.substring(
                saleds[index],
                "TD_LINK",
                0, 1, "substring(...)"
            ) != "L"
        ) {
            var incTdDcAmt = 0.0
            var incTdSaleAmt = 0.0
            var incTdVatAmt = 0.0
            var incTdTotAmt = 0.0
            var incTdCOST = 0.0
            var optionJsonArray: JsonArray
            var incTdCashAmt = 0.0
            var incTdCardAmt = 0.0
            var incTdEasyPayAmt = 0.0
            val obj = JsonObject().apply {
                // serNoSeq goes up only when a row is emitted, so SerNo runs from 1 without gaps
                // even when linked rows are skipped.
                addProperty("SerNo", (serNoSeq).toString())
                JsonValues.addJsonProperty(saleds[index], "TD_ITEMCD", this, "ItemCode")
                JsonValues.addJsonProperty(saleds[index], "TD_ITEMNM", this, "ItemName")
                addProperty("SaleAmt", (JsonValues.getDouble(saleds[index], "TD_COST")).toInt().toString())
                JsonValues.addJsonProperty(saleds[index], "TD_CONT", this, "Qty")

                addProperty("TotalAmt", (JsonValues.getDouble(saleds[index], "TD_TOTAMT")).toInt().toString())
                addProperty("DcAmt", (JsonValues.getDouble(saleds[index], "TD_DCAMT")).toInt().toString())
                addProperty("ServiceAmt", "0")
                addProperty("ReceiveAmt", (JsonValues.getDouble(saleds[index], "TD_SALEAMT")).toInt().toString())
                addProperty("VatAmt", (JsonValues.getDouble(saleds[index], "TD_VATAMT")).toInt().toString())
                addProperty("WorkAmt", "0")

                addProperty("SellState", "판매")
                addProperty("SellType", "판매")
                addProperty("OrderState", "판매")
                // "P" without a table code, "C" with one.
                addProperty("OrderType", if (tableCode.isEmpty()) "P" else "C")
                addProperty(
                    "OrderDate",
                    SaleUtils.formatDashedDateTimeAlt(saleds[index].get("TD_INDT").toString())
                )
                JsonValues.addJsonProperty(saleds[index], "TD_EXT1", this, "GrpCode")
                JsonValues.addJsonProperty(saleds[index], "TD_EXT2", this, "GrpName")

                addProperty("TableCode", tableCode)
                addProperty("SaleDcAmt", "0")
                addProperty("InputMenuDC", "0")
                addProperty(
                    "MenuDcAmt",
                    (JsonValues.getDouble(saleds[index], "TD_DCAMT")).toInt().toString()
                )
                addProperty("SDPointAmt", "0")
                addProperty("SDCouponAmt", "0")
                addProperty("SDTickAmt", "0")
                addProperty("SDCashbagAmt", "0")
                addProperty("SDKeepAmt", "0")
                addProperty("SDEdenredAmt", "0")
                addProperty("SDSelfAmt", "0")
                val optionData = JsonArray()
                optionJsonArray = optionData

                // TD_LINK 처리
                if (saleds[index].containsKey("TD_LINK") && JsonValues.valueLength(saleds[index], "TD_LINK") > 0 && JsonValues.substring(
                        saleds[index],
                        "TD_LINK",
                        0,
                        1,
                        "substring(...)"
                    ) == "H"
                ) {
                    // Gathers the rows that follow an "H" row as options. It stops at the first
                    // row with no or empty TD_LINK, or whose TD_LINK after the first character
                    // differs from the head's. Example: links "H3", "L3", "L3", "" give the head
                    // two options.
                    val getTdLink = saleds[index].get("TD_LINK").toString()
                    val modifier = getTdLink.substring(1)
                    var modifierCnt = 1
                    for (modifierIndex in index + 1..<saleds.size) {
                        if (!saleds[modifierIndex].containsKey("TD_LINK") || JsonValues.valueEquals(
                                saleds[modifierIndex], "TD_LINK", ""
                            )
                        ) break
                        val modifierLinkKey = saleds[modifierIndex].get("TD_LINK").toString()
                        // Only the part after the first character is compared, so the first
                        // character of the following rows is not checked.
                        if (modifierLinkKey.substring(1) != modifier) break

                        val optionObj = JsonObject().apply {
                            addProperty("MenuNo", modifierCnt.toString())
                            JsonValues.addJsonProperty(saleds[modifierIndex], "TD_ITEMCD", this, "ItemCode")
                            JsonValues.addJsonProperty(saleds[modifierIndex], "TD_ITEMNM", this, "ItemName")
                            val qty = saleds[modifierIndex].get("TD_CONT").toString()
                            // Quantity and cost are each truncated before multiplying; quantity
                            // 1.5 at cost 1000 gives 1000.
                            val price = JsonValues.getDouble(saleds[modifierIndex], "TD_CONT").toInt() *
                                JsonValues.getDouble(saleds[modifierIndex], "TD_COST").toInt()
                            addProperty("Qty", qty)
                            addProperty("Price", price.toString())
                        }
                        // Each option's amounts are added to running totals that are later added
                        // to the head row's own amounts.
                        incTdTotAmt = JsonValues.addToDouble(saleds[modifierIndex], "TD_TOTAMT", incTdTotAmt)
                        incTdDcAmt = JsonValues.addToDouble(saleds[modifierIndex], "TD_DCAMT", incTdDcAmt)
                        incTdSaleAmt = JsonValues.addToDouble(saleds[modifierIndex], "TD_SALEAMT", incTdSaleAmt)
                        incTdVatAmt = JsonValues.addToDouble(saleds[modifierIndex], "TD_VATAMT", incTdVatAmt)
                        incTdCOST = JsonValues.addToDouble(saleds[modifierIndex], "TD_COST", incTdCOST)

                        // saledsHashMap 처리
                        if (saledsHashMap.containsKey(saleds[modifierIndex]["TD_SEQN"].toString())) {
                            // Options that took part in the payment split add their per-method
                            // amounts to the head; options with a zero sale amount are not in the
                            // map and add nothing.
                            incTdCashAmt = JsonValues.addToDouble(saledsHashMap[saleds[modifierIndex]["TD_SEQN"].toString()]!!, "CASHAMT", incTdCashAmt)
                            incTdCardAmt = JsonValues.addToDouble(saledsHashMap[saleds[modifierIndex]["TD_SEQN"].toString()]!!, "CARDAMT", incTdCardAmt)
                            incTdEasyPayAmt = JsonValues.addToDouble(saledsHashMap[saleds[modifierIndex]["TD_SEQN"].toString()]!!, "EASYPAYAMT", incTdEasyPayAmt)
                        }

                        optionData.add(optionObj)
                        modifierCnt++
                    }
                }
            }
            // Rows without an "H" link keep all adjustments at 0, so their amounts below are just
            // their own.
            var saleAmtAdjust = incTdCOST
            var totalAmtAdjust = incTdTotAmt
            var dcAmtAdjust = incTdDcAmt
            var recieveAmtAdjust = incTdSaleAmt
            var vatAmtAdjust = incTdVatAmt
            var cashAmtAdjust = incTdCashAmt
            var cardAmtAdjust = incTdCardAmt
            var eaypayAmtAdjust = incTdEasyPayAmt

            var getSaleds_TD_TOTAMT = JsonValues.getDouble(saleds[index], "TD_TOTAMT")
            var getSaleds_TD_SALEAMT = JsonValues.getDouble(saleds[index], "TD_SALEAMT")
            var getSaleds_TD_DCAMT = JsonValues.getDouble(saleds[index], "TD_DCAMT")
            var getSaleds_TD_VATAMT = JsonValues.getDouble(saleds[index], "TD_VATAMT")
            var getSaleds_TD_COST = JsonValues.getDouble(saleds[index], "TD_COST")
            // The head row's own split amounts, or 0 when it has no entry in the map.
            var getSaleds_CASHAMT = saledsHashMap[saleds[index]["TD_SEQN"].toString()]?.get("CASHAMT")?.toString()?.toDoubleOrNull() ?: 0.0
            var getSaleds_CARDAMT = saledsHashMap[saleds[index]["TD_SEQN"].toString()]?.get("CARDAMT")?.toString()?.toDoubleOrNull() ?: 0.0
            var getSaleds_EASYPAYAMT = saledsHashMap[saleds[index]["TD_SEQN"].toString()]?.get("EASYPAYAMT")?.toString()?.toDoubleOrNull() ?: 0.0

            // addProperty replaces the amounts written above with head plus options, so each
            // emitted line reports the combined amounts of its options.
            obj.addProperty("SaleAmt", (getSaleds_TD_COST + saleAmtAdjust).toInt().toString())
            obj.addProperty("TotalAmt",(getSaleds_TD_TOTAMT + totalAmtAdjust).toInt().toString())
            obj.addProperty("DcAmt",(getSaleds_TD_DCAMT + dcAmtAdjust).toInt().toString())
            obj.addProperty("ReceiveAmt",(getSaleds_TD_SALEAMT + recieveAmtAdjust).toInt().toString())
            obj.addProperty("VatAmt",(getSaleds_TD_VATAMT + vatAmtAdjust).toInt().toString())
            obj.addProperty("MenuDcAmt", (getSaleds_TD_DCAMT + dcAmtAdjust).toInt().toString())
            // The easy-pay total goes into the third per-method field, next to cash and card.
            obj.addProperty("SDCashAmt",(getSaleds_CASHAMT + cashAmtAdjust).toInt().toString())
            obj.addProperty("SDCardAmt",(getSaleds_CARDAMT + cardAmtAdjust).toInt().toString())
            obj.addProperty("SDEdenredAmt",(getSaleds_EASYPAYAMT + eaypayAmtAdjust).toInt().toString())
            obj.add("OptionData", optionJsonArray)
            detailData.add(obj)
            serNoSeq++
        }
    }

    // 결제 데이터 생성
    var cardSellNo = 1

    val cardData = JsonArray()
    for (index in salePays.indices) {
        // Card payments that did not use an approval (P02 with TP_APPRUSE "N") get a placeholder
        // card entry. cardSellNo keeps counting in the log loop below, so placeholders and
        // approved cards share one numbering: one placeholder and two card logs are numbered 1, 2,
        // 3.
        if (JsonValues.valueEquals(salePays[index], "TP_PAYCD", "P02") && JsonValues.valueEquals(salePays[index], "TP_APPRUSE", "N")) {
            val obj = JsonObject().apply {
                addProperty("CardSellNo", cardSellNo)
                addProperty("TranKind", "가승인")
                addProperty("CardNo", "9999")
                addProperty("Issuer", "가승인")
                addProperty("TranDate", SaleUtils.formatDashedDateTimeAlt(saleH.get("TH_DTMD").toString()))
                addProperty("TerminalID", "9999")
                addProperty("TotalAmt", (JsonValues.getDouble(salePays[index], "TP_PAYAMT")).toInt().toString())
                JsonValues.addJsonProperty(salePays[index], "TP_VATAMT", this, "VAT")
                addProperty("Service", "0")
                addProperty("Installment", "")
                addProperty("PermitNo", "")
                addProperty("StoreNo", "")
                addProperty("BuyerName", "가승인")
                addProperty("Msg1", "")
                addProperty("VanSel", "")
            }
            cardData.add(obj)
            cardSellNo++
        }
    }

    // cashReceiptData 변수들 선언
    var innerCashDataCnt = 1
    val cashReceiptData = JsonArray()
    // easypayData 변수들 선언
    var innerEpDataCnt = 1
    var innerCardDataCnt = 1
    val easypayData = JsonArray()

    // Logs are routed by DIV: "1" becomes a cash receipt, "2" a card entry, "3" an easy-pay entry,
    // and any other value is dropped.
    for (index in logCashInfoList.indices) {
        when (logCashInfoList[index].get("DIV").toString()) {
            "1" -> {
                // CashSerNo numbers only the cash-receipt entries, starting at 1.
                val obj = JsonObject().apply {
                    addProperty("TranKind", "승인")
                    addProperty("UinNo", logCashInfoList[index].get("LC_CARDNO").toString())
                    addProperty("CashSerNo", innerCashDataCnt.toString())
                    val inputType = CommonUtil.putAndGetValue(this, "InputType", "", logCashInfoList[index], "LC_TRANDIV")
                    // The value returned for LC_TRANDIV picks the receipt kind: "1", "2", or
                    // anything else, the last including empty.
                    val bugiType = when (inputType) {
                        "1" -> "공제"
                        "2" -> "증빙"
                        else -> "자진발급"
                    }
                    addProperty("BugiType", bugiType)
                    val tranDate = SaleUtils.formatDashedDateTimeAlt("${logCashInfoList[index].get("LC_APPRDT")}${logCashInfoList[index].get("LC_APPRTM")}")
                    addProperty("TranDate", tranDate)
                    addProperty("TerminalID", logCashInfoList[index].get("LC_TID").toString())

                    // A missing or non-numeric approval amount is sent as "0" instead of throwing;
                    // the VAT is handled the same way.
                    val apprAmt = logCashInfoList[index].get("LC_APPRAMT").toString().toDoubleOrNull()?.toInt()?.toString() ?: "0"
                    val vatAmt = logCashInfoList[index].get("LC_VATAMT").toString().toDoubleOrNull()?.toInt()?.toString() ?: "0"
                    addProperty("SubTotal", apprAmt)
                    addProperty("VAT", vatAmt)
                    addProperty("Service", "0")
                    val getCashReceiptData_PermitNo = CommonUtil.putAndGetValue(this, "TotalAmt", apprAmt, logCashInfoList[index], "LC_APPRNO")
                    addProperty("PermitNo", getCashReceiptData_PermitNo)

                    addProperty("Msg1", SalesDataUtils.limitToBytes(logCashInfoList[index].get("LC_MSG1").toString()))
                    addProperty("Msg2", SalesDataUtils.limitToBytes(logCashInfoList[index].get("LC_MSG2").toString()))
                    val msg3 = SalesDataUtils.limitToBytes(logCashInfoList[index].get("LC_MSG3").toString())

                    addProperty("VanSel", CommonUtil.putAndGetValue(this, "Msg3", msg3, logCashInfoList[index], "LC_VAN"))
                }
                cashReceiptData.add(obj)
                innerCashDataCnt++
            }

            "2" -> {
                val obj = JsonObject().apply {
                    // Continues the numbering that the placeholder entries started.
                    addProperty("CardSellNo", cardSellNo)
                    addProperty("TranKind", "승인")
                    addProperty("CardNo", logCashInfoList[index].get("LC_CARDNO").toString())
                    addProperty("Issuer", logCashInfoList[index].get("LC_INNM").toString())
                    val tranDate = SaleUtils.formatDashedDateTimeAlt("${logCashInfoList[index].get("LC_APPRDT")}${logCashInfoList[index].get("LC_APPRTM")}")
                    addProperty("TranDate", tranDate)
                    addProperty("TerminalID", logCashInfoList[index].get("LC_TID").toString())
                    val totalAmt = logCashInfoList[index].get("LC_APPRAMT").toString().toDoubleOrNull()?.toInt()?.toString() ?: "0"
                    val vatAmt = logCashInfoList[index].get("LC_VATAMT").toString().toDoubleOrNull()?.toInt()?.toString() ?: "0"
                    addProperty("TotalAmt", totalAmt)
                    addProperty("VAT", vatAmt)

                    val installment = CommonUtil.putAndGetValue(this, "Service", "0", logCashInfoList[index], "LC_ALLOT")
                    val permitNo = CommonUtil.putAndGetValue(this, "Installment", installment, logCashInfoList[index], "LC_APPRNO")
                    val storeNo = CommonUtil.putAndGetValue(this, "PermitNo", permitNo, logCashInfoList[index], "LC_CHAIN")
                    addProperty("BuyerName", CommonUtil.putAndGetValue(this, "StoreNo", storeNo, logCashInfoList[index], "LC_CDNM"))

                    val msg1 = SalesDataUtils.limitToBytes(logCashInfoList[index].get("LC_MSG1").toString())
                    addProperty("Msg1", msg1)
                    addProperty("VanSel", logCashInfoList[index].get("LC_VAN").toString())
                }
                cardData.add(obj)
                cardSellNo++
            }

            "3" -> {
                val obj = JsonObject().apply {
                    var cardString =""
                    // The card number is kept to at most 16 characters: a 20-character value keeps
                    // its first 16, a 10-character value is unchanged, and a missing or empty one
                    // stays empty.
                    if(logCashInfoList[index].containsKey("LC_CARDNO") && JsonValues.valueLength(logCashInfoList[index], "LC_CARDNO") > 0) {
                        cardString = logCashInfoList[index].get("LC_CARDNO").toString()
                        val currentLength = cardString.length
                        var totalLength = 16

                        if (totalLength > currentLength) {
                            cardString = cardString.substring(0,currentLength)
                        } else {
                            cardString = cardString.substring(0,totalLength)
                        }
                    }
                    var getLCCDNMJSONValue = logCashInfoList[index].getAsString("LC_CDNM") ?: ""
                        getLCCDNMJSONValue = getLCCDNMJSONValue.trim().toString()

                    var getLCINNMJSONValue = logCashInfoList[index].getAsString("LC_INNM") ?: ""
                        getLCINNMJSONValue = getLCINNMJSONValue.trim().toString()
                    // A non-empty gift type replaces the item name using GiftCardHelper.giftName,
                    // fills an empty issuer name with that name, and sets SubCol1 from
                    // giftMessage; otherwise SubCol1 stays "APP".
                    val giftTypeInfo = GiftCardHelper.giftType(logCashInfoList[index])
                    var giftMsg = "APP"

                    if(giftTypeInfo.length > 0) {
                        getLCCDNMJSONValue = GiftCardHelper.giftName(giftTypeInfo, getLCCDNMJSONValue)
                        if(getLCINNMJSONValue.length == 0) {
                            getLCINNMJSONValue = getLCCDNMJSONValue
                        }
                        giftMsg = GiftCardHelper.giftMessage(giftTypeInfo)
                    }

                    val apprAmt = logCashInfoList[index].get("LC_APPRAMT").toString().toDoubleOrNull()?.toInt()?.toString() ?: "0"
                    val vatAmt = logCashInfoList[index].get("LC_VATAMT").toString().toDoubleOrNull()?.toInt()?.toString() ?: "0"

                    // innerCardDataCnt and innerEpDataCnt both start at 1 and go up together only
                    // in this branch, so the suffix here and RecvNo always carry the same number.
                    addProperty("evoucherNo", SalesDataUtils.appendIndexSuffix(cardString, innerCardDataCnt))
                    addProperty("SupID", CommonUtil.putAndGetValue(this, "procType", "I", logCashInfoList[index], "LC_CHAIN"))
                    addProperty("supBranchID", "")
                    addProperty("RecvNo", innerEpDataCnt)
                    addProperty("RecvCode", logCashInfoList[index].get("LC_MSG2").toString().take(5))
                    val recvDate = SaleUtils.formatDashedDateTimeAlt("${logCashInfoList[index].get("LC_APPRDT")}${logCashInfoList[index].get("LC_APPRTM")}")
                    addProperty("RecvDate", recvDate)
                    addProperty("ItemCode", "")
                    addProperty("ItemName", getLCCDNMJSONValue)
                    addProperty("ItemName2", getLCINNMJSONValue)
                    addProperty("ItemAmt", "")
                    addProperty("Qty", "")
                    val msg1 = SalesDataUtils.limitToBytes(logCashInfoList[index].get("LC_MSG1").toString())
                    addProperty("ItemCode2", CommonUtil.putAndGetValue(this, "UseType", msg1, logCashInfoList[index], "LC_VAN"))
                    addProperty("AmtYN", "")
                    addProperty("UseAmt", apprAmt)
                    addProperty("AmtRecvNo", CommonUtil.putAndGetValue(this, "RemainAmt", vatAmt, logCashInfoList[index], "LC_APPRNO"))
                    addProperty("ItemType", "")
                    addProperty("AmtUseEnd", "")
                    addProperty("SubCol1", giftMsg) // 이지페이거래구분
                    addProperty("SubCol2", "")
                    addProperty("SubCol3", "")
                }
                easypayData.add(obj)
                innerEpDataCnt++
                innerCardDataCnt++
            }

            else -> { }
        }
    }

    // 최종 데이터 조합
    val paymentData = SaleApiPaymentData(cardData, cashReceiptData, easypayData)

    // The arrays pass through SaleApiPaymentData and are attached under fixed keys; with no
    // approval logs and no placeholder payments they are attached empty.
    sellData.add("DetailData", detailData)
    sellData.add("CardData", paymentData.cardData)
    sellData.add("CashReceiptData", paymentData.cashReceiptData)
    sellData.add("EdenredMgrData", paymentData.easypayData)

    return payload
}

/**
 * Checks only the first count slots; a count larger than the array throws an index error before
 * any null check at that position. The message built for a null slot includes its index.
 */
fun checkElementsNotNull(count: Int, array: Array<out Any?>) {
    for (i in 0 until count) {
        if (array[i] == null) {
            throw NullPointerException(StringFormatter.append("at index ", i))
        }
    }
}


/* Library internals (Room: the SQLite statement's closeFinally and column lookups, on types that exist nowhere): no app code calls them; kept for reading, not compiled.
fun closeFinally(statement: B0.c_2?, cause: Throwable?) {
    if (statement != null) {
        // With no pending error, a failure in close propagates. With one, the close failure is
        // attached to it as suppressed so the original error is kept.
        if (cause == null) {
            statement.close()
        } else {
            try {
                statement.close()
            } catch (e: Throwable) {
                cause.addSuppressed(e)
            }
        }
    }
}

// 이름을 그대로, 없으면 백틱으로 감싼 이름으로 다시 찾는다
fun columnIndex(statement: B0.c_2, name: String): Int {
    var index = findColumnIndex(statement, name)
    if (index < 0) {
        val quoted = findColumnIndex(statement, "`$name`")
        index = if (quoted < 0) -1 else quoted
    }
    return index
}

/**
 * Exact, case-sensitive match on the first column with that name. Returns -1 when none matches.
 */
fun findColumnIndex(statement: B0.c_2, name: String): Int {
    val count = statement.l()
    for (i in 0 until count) {
        if (name == statement.B(i)) {
            return i
        }
    }
    return -1
}
*/


fun combinations(n: Int, r: Int): Int {
    // Computes the binomial coefficient C(n, r). It multiplies n down to max(r, n − r) + 1 and
    // divides by 1, 2, … along the way, so each intermediate value is itself a binomial
    // coefficient and every division is exact. Results must fit in an Int.
    var current = n
    var smaller = n - r
    var larger = r
    // Swapping makes larger the bigger of r and n − r, which keeps the loop to as few
    // multiplications as possible.
    if (smaller > larger) {
        val swap = smaller
        smaller = larger
        larger = swap
    }
    var value = 1
    var divisor = 1
    // Example C(5, 2): smaller 2, larger 3; 5 / 1 = 5, then 5 × 4 / 2 = 10, then the loop stops at
    // 3.
    while (current > larger) {
        value *= current
        if (divisor <= smaller) {
            value /= divisor
            divisor++
        }
        current--
    }
    // Any divisors not used during the multiplications are applied here; they stay exact because
    // the value is n! / (larger! × smaller!) times the pending divisors.
    while (divisor <= smaller) {
        value /= divisor
        divisor++
    }
    return value
}

/* Library internals (Kotlin: Result.createFailure, on a type that exists nowhere): no app code calls it; kept for reading, not compiled.
fun createFailure(exception: Throwable): z6.g_2 {
    return z6.g_2(exception)
}
*/

// EUC-KR 바이트 위치를 문자 위치로 바꿔 자른다 (2바이트 문자는 한 글자로 센다)
fun substringByBytes(start: Int, length: Int, text: String): String {
    // begin and end are character positions found by walking the EUC-KR bytes. A byte with the
    // high bit set (negative as a signed Byte) is taken as the first of a two-byte character and
    // skips its partner.
    var begin = 0
    var end = 0
    try {
        val bytes = text.toByteArray(charset("EUC-KR"))
        var index = 0
        // Example "가a" (bytes x, y, 'a') with start 2: the first byte is negative, so begin
        // becomes 1 and index jumps to 2. A start that falls inside a two-byte character moves
        // past the whole character.
        while (index < bytes.size && start > index) {
            val b = bytes[index]
            begin++
            if (b > 127 || b < 0) {
                index++
            }
            index++
        }
        // The length is counted in bytes from where the start walk stopped; with start 2 and
        // length 1 on "가a", end becomes 2 and the result is "a".
        val limit = length + index
        var position = index
        end = begin
        while (position < limit) {
            val b = bytes[position]
            end++
            if (b > 127 || b < 0) {
                position++
            }
            position++
        }
    } catch (e: Exception) {
    }
    // If the charset is missing or the length runs past the bytes, the exception is swallowed and
    // the positions reached so far are used; an unsupported charset gives "".
    return text.substring(begin, end)
}


/* Library internals (WorkManager: WorkSpec's generational id; an obfuscated shared instance), on types that exist nowhere: no app code calls them; kept for reading, not compiled.
fun generationalKey(spec: Z0.r_2): Z0.k_2 {
    return Z0.k_2(spec.a_3, spec.t)
}

fun sharedInstance(): B.n_2 {
    var instance = B.n_2.s
    // Created on the first call and reused after that.
    if (instance == null) {
        instance = B.n_2()
        B.n_2.s = instance
    }
    return instance
}
*/

fun presetValues(key: String): Array<String> {
    // Each call returns a new array; an unknown key gives an empty array.
    return when (key) {
        "language" -> arrayOf("ko", "en", "vi", "zh", "ja")
        "typelist" -> arrayOf(
            "InsertTableData", "InsertItemData", "InsertDetailOptionData", "InsertGrpData",
            "InsertOrderSlipData", "InsertOrderDetailData"
        )
        "datalist" -> arrayOf(
            "InsertGrpData", "InsertDetailOptionData", "InsertPrintData", "InsertOrderData",
            "InsertTableData", "InsertItemData", "InsertOrderMsgData", "InsertItemImageData",
            "InsertCustData", "InsertCustSellData"
        )
        "setting" -> arrayOf(
            "SETTING_SCREEN", "KDS_AUTH", "KDS_SETTING", "KDS_CONNECT", "UPDATE_NOTE",
            "VISIBILITY"
        )
        else -> arrayOf()
    }
}

/**
 * Type "3" always gives 0 whatever is stored. Otherwise surrounding double quotes are trimmed
 * before parsing, so "\"1500\"" gives 1500.0, and a missing or non-numeric value gives 0.0.
 */
fun amountOf(values: ContentValues, key: String, type: String): Double {
    if (type == "3") {
        return 0.0
    }
    return values.getAsString(key)?.trim('"')?.toDoubleOrNull() ?: 0.0
}

/* Library internals (Room: getColumnIndexOrThrow on a SQLite statement, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
fun columnIndexOrThrow(stmt: B0.c_2, name: String): Int {
    val index = columnIndex(stmt, name)
    if (index >= 0) {
        return index
    }
    // The error lists every column name to show what the statement actually returns.
    val count = stmt.l()
    val names = ArrayList<String>(count)
    for (i in 0 until count) {
        names.add(stmt.B(i))
    }
    val joined = names.joinToString()
    throw IllegalArgumentException("Column '$name' does not exist. Available columns: [$joined]")
}
*/

fun defaultPreferences(context: Context): SharedPreferences {
    // packageName + "_preferences" with mode 0 (MODE_PRIVATE) is the file Android uses for its
    // default shared preferences, so this reads the same store.
    return context.getSharedPreferences(context.packageName + "_preferences", 0)
}

// 완료된 Future의 결과를 인터럽트에 관계없이 받고, 인터럽트 상태는 되돌려 놓는다
@Throws(ExecutionException::class)
fun awaitDone(future: com.google.common.util.concurrent.ListenableFuture<*>) {
    // The future must already be done; otherwise this throws before any waiting, so get below
    // returns without blocking.
    if (!future.isDone) {
        throw IllegalStateException(String.format("Future was expected to be done: %s", future))
    }
    var interrupted = false
    while (true) {
        try {
            future.get()
        } catch (e: InterruptedException) {
            // An interrupt is recorded and get is retried, so the result or its failure is still
            // collected.
            interrupted = true
            continue
        } catch (e: Throwable) {
            // The interrupt flag is restored before the failure from get, such as
            // ExecutionException, is thrown on.
            if (interrupted) {
                Thread.currentThread().interrupt()
            }
            throw e
        }
        // The same restore happens on the success path, so an interrupt is never lost.
        if (interrupted) {
            Thread.currentThread().interrupt()
        }
        return
    }
}

/**
 * Reads the platform's emoji consistency set through reflection, so platforms without that class
 * or method produce a caught exception and an empty set.
 */
fun emojiConsistencySet(): Set<*> {
    try {
        val result = Class.forName("android.text.EmojiConsistency").getMethod("getEmojiConsistencySet")
            .invoke(null)
            ?: return Collections.emptySet<Any>()
        val set = result as Set<*>
        for (item in set) {
            // A single element that is not an IntArray makes the whole result empty rather than a
            // partial set.
            if (item !is IntArray) {
                return Collections.emptySet<Any>()
            }
        }
        return set
    } catch (e: Throwable) {
        return Collections.emptySet<Any>()
    }
}

// EUC-KR 기준 12바이트 폭에 맞춰 오른쪽을 공백으로 채운다
fun padReceiptText(text: String): String {
    var result = text
    // An unsupported charset is printed and gives padding 0, so the text comes back unchanged.
    val padding = try {
        12 - text.toByteArray(charset("EUC-KR")).size
    } catch (e: UnsupportedCharsetException) {
        e.printStackTrace()
        0
    }
    // Example "ab" (2 bytes) gets 10 bytes of spaces; text of exactly 12 bytes is returned as is.
    if (padding > 0) {
        result = StringFormatter.concat(text, String.format(StringFormatter.surround(padding, "%", "s"), " "))
    } else if (padding < 0) {
        // Text over 12 bytes is not cut; it gets an error prefix instead.
        result = StringFormatter.prefixed("[ERROR]", text)
    }
    return result
}

// 막대 폭 배열을 조합 수로 환산한 값
fun patternValue(widths: IntArray, maxWidth: Int, noNarrow: Boolean): Int {
    // Gives the rank of a width pattern among all patterns with the same element count and total
    // width, leaving out those where an element exceeds maxWidth and, when noNarrow is set, those
    // with no width-1 element. Example: with a large maxWidth, [1, 2] ranks 0 and [2, 1] ranks 1.
    var total = 0
    for (width in widths) {
        total += width
    }
    val count = widths.size
    var index = 0
    var value = 0
    var narrowMask = 0
    // The last element is never examined, because the widths before it fix its width.
    while (true) {
        val last = count - 1
        if (index >= last) {
            return value
        }
        // narrowMask has bits for earlier elements of width 1 and, only while width 1 is being
        // counted, for the current element.
        val bit = 1 shl index
        narrowMask = narrowMask or bit
        // For each width smaller than the actual one, all patterns starting with that width at
        // this position rank earlier, and sub counts them.
        var width = 1
        while (width < widths[index]) {
            val remaining = total - width
            val left = count - index
            val choose = left - 2
            // remaining is the width left for the remaining left − 1 elements; C(remaining − 1,
            // left − 2) counts the ways to split it into that many positive widths.
            var sub = combinations(remaining - 1, choose)
            // With no narrow element so far, patterns in which every remaining element is at least
            // 2 wide are taken out; C(remaining − left, left − 2) counts them, and they exist only
            // when remaining ≥ 2 × (left − 1).
            if (noNarrow && narrowMask == 0) {
                val minimum = left - 1
                if (remaining - minimum >= minimum) {
                    sub -= combinations(remaining - left, choose)
                }
            }
            // With more than one element still to place, patterns where one of them is wider than
            // maxWidth are taken out once for each position that element could take.
            if (left - 1 > 1) {
                var less = 0
                var widest = remaining - choose
                while (widest > maxWidth) {
                    less += combinations(remaining - widest - 1, left - 3)
                    widest--
                }
                sub -= (last - index) * less
            } else if (remaining > maxWidth) {
                // With a single element left, its width is exactly remaining, so that one pattern
                // is dropped when it exceeds maxWidth.
                sub--
            }
            value += sub
            width++
            narrowMask = narrowMask and bit.inv()
        }
        // The element's actual width (stopped at widths[index], or 1) is taken out of the total
        // before moving to the next position.
        total -= width
        index++
    }
}

/**
 * The key joins brand, store, date, POS, shift and bill in that order; resendSalesFrom passes it
 * to buildSaleRecord, where it finds the approval logs.
 */
fun buildSaleKey(values: ContentValues): String {
    val brand = SalesDataUtils.getStringOrEmpty(values, "TH_BRAND")
    val store = SalesDataUtils.getStringOrEmpty(values, "TH_STORE")
    val date = SalesDataUtils.getStringOrEmpty(values, "TH_DATE")
    val pos = SalesDataUtils.getStringOrEmpty(values, "TH_POS")
    val shift = SalesDataUtils.getStringOrEmpty(values, "TH_SHIFT")
    val bill = SalesDataUtils.getStringOrEmpty(values, "TH_BILL")
    return JsonValues.builder5(brand, store, date, pos, shift).append(bill).toString()
}

fun sellTypeCode(values: ContentValues): String {
    val sellType = values.getAsString("SellType")?.trim('"')
    // Surrounding double quotes are trimmed first. "판매" and "판매(반)" map to "1", "전취" to "3", and
    // anything else, including a missing value, to "2".
    return when (sellType) {
        "판매(반)", "판매" -> "1"
        "전취" -> "3"
        else -> "2"
    }
}

fun isMediaUri(uri: Uri?): Boolean {
    // Matches only content URIs whose authority is exactly "media"; null is false.
    return uri != null && "content" == uri.scheme && "media" == uri.authority
}

/* Library internals (WorkManager: launchOperation's traced launch, on types that exist nowhere): no app code calls it; kept for reading, not compiled.
fun launchTraced(tracer: R0.m_2, label: String, executor: Executor, block: () -> Unit): R0.m_2 {
    val liveData = E_2(0)
    k7.k_2.s(F_2(executor, tracer, label, block, liveData))
    return R0.m_2(0)
}
*/

fun interleave(first: String, second: String): String {
    // first must be as long as second or one character longer; otherwise it throws. Example "ace"
    // and "bd" give "abcde".
    val difference = first.length - second.length
    if (difference < 0 || difference > 1) {
        throw IllegalArgumentException("Invalid input received")
    }
    val builder = StringBuilder(first.length + second.length)
    // Characters alternate starting with first, so when first is longer its last character ends
    // the result.
    for (i in first.indices) {
        builder.append(first[i])
        if (second.length > i) {
            builder.append(second[i])
        }
    }
    return builder.toString()
}

/**
 * Maps the whole file behind the URI read-only, or returns null when no descriptor is available or
 * opening or mapping fails with an IOException.
 */
fun mapReadOnly(context: Context, uri: Uri): MappedByteBuffer? {
    val contentResolver = context.contentResolver
    try {
        // use closes the descriptor and the stream on every path; the mapping stays usable after
        // its channel is closed.
        contentResolver.openFileDescriptor(uri, "r", null).use { descriptor ->
            if (descriptor == null) {
                return null
            }
            FileInputStream(descriptor.fileDescriptor).use { stream ->
                val channel = stream.channel
                val size = channel.size()
                // The mapping covers the file's size at the moment of the call.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size)
            }
        }
    } catch (e: IOException) {
        // FileNotFoundException for a missing URI is an IOException too, so it also ends up as
        // null; other exception types pass through to the caller.
        return null
    }
}
