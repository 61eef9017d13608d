/*
 * Handles the sale screen's button clicks: each instance carries a fixed action number, and invoke
 * runs the matching branch against the shared FtoFragment state (items, selectedPositions,
 * cachedLines, hasChanges, dirty and the view binding). Action 0 totals the selected lines for the
 * discount popup, 1 opens price entry, 3 opens the kitchen memo activity, and 4 to 6 and the
 * default handle table unlock, sale settings and the search bar. Action 2 submits the order. When
 * the order type is nonzero it validates settings and sends a SAVE_ORDER JSON message to the main
 * POS over a socket. Otherwise it saves locally, marks the print log and syncs through PosSync.
 * hasChanges is set before a submit so repeated clicks are ignored while one runs.
 */
package app.fto

import com.google.gson.JsonArray

import com.google.gson.JsonObject

import app.rollout.JsonParser

import app.dispatch.CallbackDispatcher
import app.order.event.OrderError
import app.config.FontConfig
import app.text.StringFormatter
import app.log.DebugLog
import app.download.CommonUtil
import app.download.OrderBuilder
import app.download.OrderPrintLog
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.download.BaseFragment as SalesRowFactory
import app.order2.SqlUtils
import app.payment.ResultDispatcher
import app.payment.ResultHandler2
import app.sync.PosSync
import app.query.JsonValues
import app.query.QueryBuilder
import app.task2.DispatchTask
import app.ui.base.CustomActivity
import app.order.FtoFragment
import app.order.FtoResultCallback as ResultCallback
import app.util.AppUtils
import com.tellevex.unionlite.activity.ActivityMemoLite
import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.InputMethodManager
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref
import org.json.JSONArray

/**
 * Extends Lambda with arity 1 and implements (View) -> Unit, so an instance can serve directly as
 * a click handler; the action passed at construction picks the branch for every click it receives.
 */
class MainPosPresenter(
    val fragment: FtoFragment,
    val action: Int
) : Lambda<Unit>(1), (View) -> Unit {

    /**
     * Any action outside 0 to 6 falls to the else branch, which closes the item-name search bar.
     */
    override fun invoke(it: View) {
        when (action) {
            0 -> {
                DebugLog.log()
                // Discounts are only allowed when quantityMode is exactly "1"; any other value,
                // including an empty one, shows the disabled-discount alert and stops.
                if (fragment.quantityMode != "1") {
                    fragment.showTimeoutAlert(9999, fragment.dbSettings.discountDisabledMessage())
                    return
                }
                // A single cached payment line is enough to block the discount, because a discount
                // must not change an amount that is already partly paid.
                if (fragment.cachedLines.size > 0) {
                    fragment.showTimeoutAlert(9999, fragment.dbSettings.paymentExistsMessage())
                    return
                }
                // With nothing selected the click does nothing: no alert and no popup.
                if (fragment.selectedPositions.size > 0) {
                    var total = 0.0
                    // selectedPositions is iterated as map entries whose keys index into items, so
                    // every key must be a valid index.
                    for (idx in fragment.selectedPositions) {
                        val item = fragment.items[idx.key]
                        if (item.containsKey("ITEMDC") && item.getAsDouble("ITEMDC") > 0) {
                            item.getAsDouble("ITEMDC")
                        }
                        // The line total is TOTAMT plus SETTOTAMT when that is positive, and
                        // ITEMDC is not subtracted; for example TOTAMT 8000 with SETTOTAMT 1500
                        // adds 9500, and SETTOTAMT 0 adds only 8000.
                        total += item.getAsDouble("TOTAMT")
                        // If SETTOTAMT cannot be parsed as a number, the error is only logged;
                        // that line's TOTAMT stays in the total and the loop moves on.
                        try {
                            if (item.containsKey("SETTOTAMT") && item.get("SETTOTAMT").toString().toDouble() > 0) {
                                total += item.get("SETTOTAMT").toString().toDouble()
                            }
                        } catch (e: Exception) {
                            e.toString()
                            DebugLog.log()
                        }
                    }
                    DebugLog.log()
                    // The popup receives both the summed amount and the number of selected lines,
                    // then the discount panel is shown; 0 has the same value as View.VISIBLE.
                    fragment.dcPopupFragment.setAmount(total, fragment.selectedPositions.size)
                    fragment.setDiscountVisible(0)
                }
            }

            1 -> {
                // When the cart is empty, the pay amount and both amount labels are reset to zero
                // first, so the price-entry screen never opens over stale totals.
                if (fragment.items.isEmpty()) {
                    fragment.payAmount = 0.0
                    fragment.binding!!.payAmountView.text = "0"
                    fragment.binding!!.totalAmountView.text = "0"
                }
                fragment.showFragment(fragment.enterPriceFragment, "fto_enter_price", 0)
            }

            2 -> {
                fragment.showToast(fragment.logTag + " 주문추가 클릭")
                val items = fragment.items
                if (items.isEmpty()) {
                    DebugLog.log()
                    CustomActivity.showToast(fragment.parentActivity, fragment.dbSettings.emptyItemsMessage())
                    return
                }
                // Guards against double submission; every early exit below that stops the send
                // directly clears this flag again so the button can be retried.
                if (fragment.hasChanges) {
                    return
                }
                fragment.hasChanges = true
                val prefs = fragment.prefs
                val type = AppUtils.getOrderType(prefs)
                val cached = fragment.cachedLines
                val tag = fragment.logTag
                // A nonzero order type takes the main POS socket path, which ends with a return,
                // so the local save code below runs only for type 0.
                if (type != 0) {
                    // Extras that are missing or not Strings become empty strings, so the blank
                    // check below also covers a wrong type.
                    val tableDate = (fragment.extras["tableLoadDate"] as? String)?.trim() ?: ""
                    val userId = (fragment.extras["userid"] as? String)?.trim() ?: ""
                    fragment.orderNo = userId
                    if (tableDate.isBlank()) {
                        fragment.hasChanges = false
                        fragment.showTimeoutAlert(9999, "테이블 조회시각을 확인할 수 없습니다.")
                        return
                    }
                    // This path refuses to send an order that already has cached payment lines.
                    if (cached.isNotEmpty()) {
                        fragment.hasChanges = false
                        fragment.showTimeoutAlert(9999, "주문포스에서는 결제가 포함된 주문을 전송할 수 없습니다.")
                        return
                    }
                    val floorIdx = prefs.getInt("fidx", -1).toString()
                    val tableIdx = prefs.getInt("tidx", -1).toString()
                    // The memo text is preferred as the table name; only when it is blank is a
                    // name built from the floor name and the table number, joined with "-".
                    var tableName = fragment.memo2.trim()
                    if (tableName.isBlank()) {
                        val floorName = prefs.getString("fnm", "")
                        val tableNum = StringFormatter.readString(prefs, floorName, "tnm", "")
                        tableName = StringFormatter.join(floorName, "-", tableNum)
                    }
                    val selectItems = SalesDataUtils.toOrderItems(items)
                    val quantity = fragment.defaultQuantity
                    val userCnt = fragment.pageCount
                    val tblOrdNo = fragment.barcode
                    val orderUser = fragment.orderNo
                    // The progress dialog is shown before validation, and every validation or
                    // address failure below is reported through the same callback that later
                    // receives the send result.
                    fragment.parentActivity.showProgress(fragment.parentActivity, "메인포스에 주문을 전송하고 있습니다.")
                    fragment.showToast("$tag [오더포스] 주문 전송 시작: table=$tableName, itemCount=${items.size}")
                    val helper = fragment.lazyHelper
                    val callback = ResultCallback(fragment, 1)
                    val p = helper.prefs
                    val storeCode = p.getString("storeCode", "").toString().trim()
                    val pos = CommonUtil.readPref(p, "pos", "100")
                    val mastDown = CommonUtil.readPref(p, "mainPosMastSyncDt", "")
                    // The checks run in order and only the first failure is reported. For example,
                    // a pos left at its default "100" is rejected even if the sync date is also
                    // missing. Both the master-sync stamp and the table load date must be exactly
                    // 14 characters long.
                    val errMsg = when {
                        storeCode.isBlank() -> "가맹점 정보가 저장되어 있지 않습니다."
                        pos.isBlank() -> "포스번호가 저장되어 있지 않습니다."
                        pos == "100" -> "주문포스에서만 메인포스 주문 전송을 사용할 수 있습니다."
                        mastDown.length != 14 -> "메인포스 상품정보를 먼저 동기화해 주세요."
                        selectItems.isEmpty() -> "주문할 상품이 없습니다."
                        quantity <= 0 -> "주문수량을 확인해 주세요."
                        userCnt < 0 -> "고객 수를 확인해 주세요."
                        tableDate.length != 14 -> "테이블 조회시각을 확인할 수 없습니다."
                        floorIdx.isBlank() -> "테이블 층 정보를 확인할 수 없습니다."
                        tableIdx.isBlank() -> "테이블 정보를 확인할 수 없습니다."
                        tableName.isBlank() -> "테이블명을 확인할 수 없습니다."
                        else -> null
                    }
                    if (errMsg != null) {
                        callback.onResult(OrderError(errMsg))
                        return
                    }
                    val mainIp = CommonUtil.readPref(p, "orderSocketIp", "")
                    // The port comes from dbSocketPort, defaulting to "7511", and is trimmed; a
                    // non-numeric value becomes null and is rejected by the port check below.
                    val mainPort = p.getString("dbSocketPort", "7511")!!.trim().toIntOrNull()
                    val ipParts = mainIp.split(".")
                    // The address must split into exactly four dot-separated parts; a three-part
                    // value such as a.b.c fails here before any part is inspected.
                    if (ipParts.size != 4) {
                        callback.onResult(OrderError("저장된 메인포스 IP주소가 올바르지 않습니다."))
                        return
                    }
                    // Each part must be 1-3 digits in the range 0..255
                    val validIp = ipParts.all { part ->
                        !part.isBlank() && part.length <= 3 &&
                            part.all { ch -> ch.isDigit() } &&
                            part.toIntOrNull().let { num -> num != null && num in 0..255 }
                    }
                    if (!validIp) {
                        callback.onResult(OrderError("저장된 메인포스 IP주소가 올바르지 않습니다."))
                        return
                    }
                    // Only ports 1 to 65535 are accepted; 0, a negative number or 70000 all fail.
                    if (mainPort == null || !IntRange(1, 65535).contains(mainPort)) {
                        callback.onResult(OrderError("메인포스 연결 포트가 올바르지 않습니다."))
                        return
                    }
                    val storeCode2 = p.getString("storeCode", "").toString().trim()
                    val pos2 = CommonUtil.readPref(p, "pos", "100")
                    val outUser = orderUser.trim()
                    // When the order user from the extras is blank, the saved userid preference is
                    // used, and "SYS" when that is missing too.
                    val userId2 = if (outUser.isBlank()) CommonUtil.readPref(p, "userid", "SYS") else outUser
                    val mastDown2 = CommonUtil.readPref(p, "mainPosMastSyncDt", "")
                    // The DATA object carries the table identity, the counts, the print flags and
                    // the item list; the outer body only adds DIV = SAVE_ORDER around it.
                    val header = JsonObject()
                    header.addProperty("STORE_CODE", storeCode2)
                    header.addProperty("POS", pos2)
                    header.addProperty("DEV", "POS:$pos2")
                    header.addProperty("USERID", userId2)
                    header.addProperty("ORDQTY", quantity)
                    header.addProperty("USERCNT", userCnt)
                    header.addProperty("TBLORDNO", tblOrdNo)
                    header.addProperty("TABLE_LOAD_DATE", tableDate)
                    header.addProperty("FIDX", floorIdx)
                    header.addProperty("TIDX", tableIdx)
                    header.addProperty("TABLE_NAME", tableName)
                    header.addProperty("PRINT_YN", "Y")
                    header.addProperty("ORDER_PRINT_YN", "Y")
                    header.addProperty("MAST_DOWN_DT", mastDown2)
                    header.add("ITEM_SELECT_LIST", SalesDataUtils.toJsonArray(selectItems))
                    val body = JsonObject()
                    body.addProperty("DIV", "SAVE_ORDER")
                    body.add("DATA", header)
                    // The JSON text goes to the validated address and port, and the reply is
                    // routed through ResultDispatcher to the same callback used for validation
                    // errors.
                    FontConfig.send(
                        FontConfig(4),
                        mainIp,
                        mainPort,
                        body.toString(),
                        ResultDispatcher(callback, helper, 22)
                    )
                    return
                }
                // mainPosFlag is "02" when a barcode is present and "01" otherwise; it feeds only
                // the log rows built below.
                val mainPosFlag = if (fragment.barcode != "") "02" else "01"
                fragment.orderNo = ""
                if (fragment.extras.containsKey("userid")) {
                    fragment.orderNo = fragment.extras["userid"] as String
                }
                // The table load date is kept in a Ref so that the nested writePrinted function
                // and the sync callbacks it creates all share one holder.
                val tableLoadDate = Ref.ObjectRef<String>()
                tableLoadDate.element = ""
                if (fragment.extras.containsKey("tableLoadDate")) {
                    tableLoadDate.element = fragment.extras["tableLoadDate"] as String
                }
                // Unlike the socket path, a missing table load date here clears the flag and
                // returns without any alert.
                if (tableLoadDate.element.length == 0) {
                    fragment.hasChanges = false
                    return
                }
                tableLoadDate.element.toString()
                cached.toString()
                DebugLog.log()
                val items2 = SalesDataUtils.toOrderItems(items)
                val odList = OrderBuilder.buildDetails(prefs, tableLoadDate.element, items2)
                val addOrder = OrderBuilder.buildHeader(fragment.prefs, odList, fragment.orderNo, fragment.defaultQuantity, fragment.pageCount, fragment.barcode)
                val floorName = prefs.getString("fnm", "")
                val logNmList = SalesRowFactory.buildLogRows(fragment.pageCount, "00001", mainPosFlag, "", "", StringFormatter.join(floorName, "-", StringFormatter.readString(prefs, floorName, "tnm", "")), tableLoadDate.element, items)
                val orderNo = AppUtils.getUserId(prefs)
                val posDev = "POS:" + AppUtils.getPos(prefs)
                val helper = fragment.dbHelper
                // saveOrder returns a status string; the code below expects "success-<number>" on
                // success, so "success-12" leads to writePrinted("12"). Any other text is shown
                // whole in the failure alert.
                val vc = helper.saveOrder(prefs, odList, addOrder, logNmList, cached, orderNo, posDev, tableLoadDate.element, "")
                // When no log rows were built, one row is synthesised with LO_ORDER taken from
                // NO_INDEX of the first row of the selectNoSeq query for this table load date;
                // that query must return at least one row.
                val reqJson: JsonObject = if (logNmList.isNotEmpty()) {
                    OrderBuilder.buildRequest(odList, addOrder, logNmList, tableLoadDate.element)
                } else {
                    val cv = ContentValues()
                    cv.put("NO_INDT", tableLoadDate.element)
                    val noSeq = QueryBuilder.buildQuery(cv, "selectNoSeq", "")
                    val seqArray = helper.select(noSeq, null)

                    val loOrder = ContentValues()
                    loOrder.put("LO_ORDER", seqArray.get(0).get("NO_INDEX").toString())
                    logNmList.add(loOrder)
                    OrderBuilder.buildRequest(odList, addOrder, logNmList, tableLoadDate.element)
                }
                val orderNoResp = if (reqJson.has("OrderNo")) reqJson.get("OrderNo").asString else "0"
                // The date for the print-log query comes from the first detail's OD_ORNO, or from
                // the current time when there are no details.
                val today = if (!odList.isEmpty()) SaleUtils.datePart(odList[0].get("OD_ORNO").toString()) else SaleUtils.datePart(SaleUtils.formatNow())
                val parts = vc.split("-")
                // Runs only after a successful local save. It reads the print-log rows for this
                // order number, unlocks the table with those rows, and marks each row as printed.
                // It then records the save in OrderPrintLog and syncs either the prepared request
                // or a header built below.
                fun writePrinted(num: String) {
                    // LOG_ORDERPRT keeps the order number as saveOrder wrote it (num, "00001"); the request's OrderNo is its number (1)
                    val orderNoResp = num
                    val ids = helper.select(QueryBuilder.buildOrderPrintQuery(AppUtils.getBrand(prefs), AppUtils.getStore(prefs), AppUtils.getOpenDate(prefs), num, today), null)
                    helper.select(QueryBuilder.followUpQuery(prefs), null)
                    ids.toString()
                    DebugLog.log()
                    // The table unlock receives the print-log rows just read, so
                    // CallbackDispatcher works on the same ids that are marked printed below.
                    fragment.unlockTable(CallbackDispatcher(fragment, 28, ids))
                    val openDate = AppUtils.getOpenDate(prefs)
                    val printPrefs = OrderPrintLog.prefs
                    // The brand and store used in the update come from OrderPrintLog's own
                    // preferences; the brand falls back to a fixed default when unset.
                    val brand = SqlUtils.getPrefString(printPrefs, "sharedPreferences", "brand", "99999999")
                    val storeName = printPrefs.getString("store", "")!!
                    val cv = ContentValues()
                    cv.put("LO_PRINTYN", "Y")
                    // Mark each printed order line in the print log
                    for (cvSeq in ids) {
                        val args = arrayOf(brand, storeName, openDate, orderNoResp, cvSeq.getAsString("LO_SEQN").toString())
                        // A failed update for one row is only logged, and the loop goes on to mark
                        // the remaining rows.
                        try {
                            OrderPrintLog.dbHelper.openHelper.writableDatabase.update(
                                "LOG_ORDERPRT",
                                cv,
                                "LO_BRAND = ? AND LO_STORE = ? AND LO_DATE = ? AND LO_ORDER = ? AND LO_SEQN = ?",
                                args
                            )
                        } catch (e: SQLiteException) {
                            e.toString()
                            DebugLog.log()
                        }
                        cvSeq.toString()
                        DebugLog.log()
                    }
                    OrderPrintLog.save("S", orderNoResp, tableLoadDate.element, "")
                    // When details exist, the request built earlier is synced as is, and
                    // ResultHandler2 receives the order number and the shared table-date holder.
                    if (odList.size > 0) {
                        PosSync.saveAllData(
                            ResultHandler2(fragment, orderNoResp, tableLoadDate, 17),
                            null, null, null, null, null, null, null, null, reqJson,
                            null, null, null, null, null, false, 130046
                        )
                    } else {
                        items2.toString()
                        DebugLog.log()
                        val ohData = JsonObject()
                        ohData.addProperty("StoreCode", AppUtils.getStoreCode(prefs))
                        ohData.addProperty("TableCode", AppUtils.getTerminalIndex(prefs))
                        ohData.addProperty("SellDate", SaleUtils.formatDate(SaleUtils.formatNow()))
                        ohData.addProperty("PosNo", AppUtils.getPos(prefs))
                        // num must be a decimal digit string, since toInt throws on anything else;
                        // the same holds for the receipt number below.
                        ohData.addProperty("OrderNo", num.toInt())
                        val receipt = Ref.ObjectRef<String>()
                        receipt.element = helper.selectValue(QueryBuilder.receiptNoQuery(prefs))
                        // An empty receipt query result falls back to "00001", which toInt turns
                        // into 1.
                        if (receipt.element == "") {
                            receipt.element = "00001"
                        }
                        ohData.addProperty("ReceiptNo", receipt.element.toInt())
                        ohData.addProperty("CustNum", items2[0].getAsString("OH_CUSTQTY"))
                        ohData.addProperty("OrderAmt", FtoFragment.sumByType("total", items2))
                        ohData.addProperty("DcAmt", FtoFragment.sumByType("dc", items2))
                        ohData.addProperty("ServiceAmt", "0")
                        ohData.addProperty("TotalAmt", FtoFragment.sumByType("total", items2))
                        ohData.addProperty("WorkAmt", "0")
                        ohData.addProperty("ReceiveAmt", FtoFragment.sumByType("total", items2))
                        ohData.addProperty("ReceivedAmt", "0")
                        ohData.addProperty("ChangeAmt", "0")
                        ohData.addProperty("CashAmt", "0")
                        ohData.addProperty("CardAmt", "0")
                        ohData.addProperty("PointAmt", "0")
                        ohData.addProperty("TickAmt", "0")
                        ohData.addProperty("CouponAmt", "0")
                        ohData.addProperty("KeepAmt", "0")
                        ohData.addProperty("CashbagAmt", "0")
                        ohData.addProperty("EtcAmt", "0")
                        ohData.addProperty("VatAmt", FtoFragment.sumByType("vat", items2))
                        ohData.addProperty("TipAmt", "0")
                        ohData.addProperty("SavePoint", "0")
                        ohData.addProperty("TaxFree", "0")
                        ohData.addProperty("OrderType", "좌석")
                        ohData.addProperty("SellType", "전취")
                        ohData.addProperty("EndTimeDate", AppUtils.getOpenDate(prefs))
                        ohData.addProperty("CustCode", "")
                        ohData.addProperty("TableCode", AppUtils.getTerminalIndex(prefs))
                        ohData.addProperty("EmpCode", "")
                        ohData.addProperty("BCashReceipt", "")
                        ohData.addProperty("FirstOrderDate", SaleUtils.formatDate(tableLoadDate.element))
                        ohData.addProperty("EdenredAmt", "0")
                        ohData.addProperty("SelfAmt", "0")
                        val detailArray = JsonArray()
                        // Detail lines whose LINK starts with "L" are skipped here, so they appear
                        // only as options of their head line.
                        for (si in items2.indices) {
                            if (items2[si].containsKey("LINK") && JsonValues.valueLength(items2[si], "LINK") > 0 && JsonValues.valueSubstring(items2[si], "LINK", 0, 1, "substring(...)") == "L") {
                                continue
                            }
                            val entry = JsonObject()
                            entry.addProperty("SerNo", items2[si].getAsString("OD_SEQ"))
                            entry.addProperty("ItemCode", items2[si].getAsString("MM_CODE"))
                            entry.addProperty("ItemName", items2[si].getAsString("MM_LNM"))
                            entry.addProperty("SaleAmt", items2[si].getAsString("MM_SCOST"))
                            entry.addProperty("Qty", items2[si].getAsString("OLDQTY"))
                            entry.addProperty("TotalAmt", items2[si].getAsString("OD_SALEAMT"))
                            entry.addProperty("DcAmt", "0")
                            entry.addProperty("ServiceAmt", "0")
                            entry.addProperty("ReceiveAmt", items2[si].getAsString("OD_SALEAMT"))
                            entry.addProperty("VatAmt", "0")
                            entry.addProperty("WorkAmt", "0")
                            entry.addProperty("SellState", "전취")
                            entry.addProperty("SellType", "전취")
                            entry.addProperty("OrderState", "전취")
                            entry.addProperty("OrderType", "좌석")
                            entry.addProperty("OrderDate", SaleUtils.formatDate(SaleUtils.formatNow()))
                            entry.addProperty("GrpCode", items2[si].getAsString("MM_GRPCD"))
                            entry.addProperty("GrpName", items2[si].getAsString("MM_GRPNM"))
                            entry.addProperty("TableCode", prefs.getInt("tidx", -1))
                            entry.addProperty("SaleDcAmt", "0")
                            entry.addProperty("InputMenuDC", "0")
                            entry.addProperty("MenuDcAmt", "0")
                            entry.addProperty("SDPointAmt", "0")
                            entry.addProperty("SDCouponAmt", "0")
                            entry.addProperty("SDTickAmt", "0")
                            entry.addProperty("SDCashbagAmt", "0")
                            entry.addProperty("SDKeepAmt", "0")
                            entry.addProperty("SDEdenredAmt", "0")
                            entry.addProperty("SDSelfAmt", "0")
                            val optionArray = JsonArray()
                            // A head line has a LINK starting with "H". Its code is everything
                            // after the first character, so "H7" gives "7". Every item whose LINK
                            // minus its first character equals that code contributes its SETITEMS
                            // options, including the head itself and lines such as "L7".
                            if (items2[si].containsKey("LINK") && JsonValues.valueLength(items2[si], "LINK") > 0 && JsonValues.valueSubstring(items2[si], "LINK", 0, 1, "substring(...)") == "H") {
                                val linkCode = items2[si].get("LINK").toString().substring(1)
                                // optionNo keeps counting across all matched items of one head
                                // line, so MenuNo runs 1, 2, 3 over the combined options and
                                // restarts at 1 for the next head.
                                var optionNo = 1
                                for (oi in items2.indices) {
                                    if (items2[oi].containsKey("LINK") && !JsonValues.valueEquals(items2[oi], "LINK", "")) {
                                        val testLinkCode = items2[oi].get("LINK").toString().substring(1)
                                        if (testLinkCode == linkCode) {
                                            val setItems = items2[oi].get("SETITEMS").toString()
                                            val options = ArrayList<ContentValues>()
                                            // SETITEMS carries a JSON array of option rows starting at the first '['
                                            try {
                                                // Any text before the first '[' is ignored, and a
                                                // value with no '[' yields no options.
                                                val start = setItems.indexOf("[")
                                                if (start != -1) {
                                                    val array = JSONArray(setItems.substring(start))
                                                    val length = array.length()
                                                    for (ai in 0 until length) {
                                                        val jsonObject = array.getJSONObject(ai)
                                                        val row = ContentValues()
                                                        val keys = jsonObject.keys()
                                                        while (keys.hasNext()) {
                                                            val key = keys.next()
                                                            val value = jsonObject.get(key)
                                                            // Strings, integers, longs, doubles and booleans
                                                            // keep their type in the row; anything else, such as
                                                            // a nested object, an array or JSON null, is stored
                                                            // as its string form.
                                                            when (value) {
                                                                is String -> row.put(key, value)
                                                                is Int -> row.put(key, value)
                                                                is Long -> row.put(key, value)
                                                                is Double -> row.put(key, value)
                                                                is Boolean -> row.put(key, value)
                                                                else -> row.put(key, value.toString())
                                                            }
                                                        }
                                                        options.add(row)
                                                    }
                                                }
                                            } catch (e: Exception) {
                                                e.printStackTrace()
                                                e.message
                                                DebugLog.log()
                                            }
                                            val ii = options.iterator()
                                            while (ii.hasNext()) {
                                                val inner = ii.next()
                                                val optEntry = JsonObject()
                                                optEntry.addProperty("MenuNo", optionNo.toString())
                                                JsonValues.copyToJson(inner, "MM_CODE", optEntry, "ItemCode")
                                                JsonValues.copyToJson(inner, "MM_LNM", optEntry, "ItemName")
                                                JsonValues.copyToJson(inner, "QTY", optEntry, "Qty")
                                                // The price is MM_SCOST read as a double and
                                                // truncated, so 1500.7 becomes "1500".
                                                optEntry.addProperty("Price", JsonValues.valueAsDouble(inner, "MM_SCOST").toInt().toString())
                                                optionArray.add(optEntry)
                                                optionNo++
                                            }
                                        }
                                    }
                                }
                            }
                            entry.add("OptionData", optionArray)
                            detailArray.add(entry)
                        }
                        ohData.add("DetailData", detailArray)
                        // The header goes in a different argument slot from the reqJson call
                        // above. DispatchedOrder receives num twice, because orderNoResp inside
                        // writePrinted is num, and it shares the receipt and table-date holders.
                        PosSync.saveAllData(
                            DispatchedOrder(
                                fragment, items2, receipt, tableLoadDate, logNmList, num, orderNoResp
                            ),
                            null, null, null, null, null, null, null, ohData,
                            null, null, null, null, null, null, false, 130558
                        )
                    }
                }

                // On failure the flag is cleared and the screen is reloaded before the alert, so
                // the user sees fresh data and can submit again.
                if (parts[0] == "success") {
                    fragment.showToast("[로컬] 주문추가.성공")
                    DebugLog.log()
                    writePrinted(parts[1])
                } else {
                    fragment.hasChanges = false
                    fragment.resetAndLoad()
                    val msg = JsonValues.concat(fragment.dbSettings.orderAddFailedMessage(), "\n[", vc, "]")
                    fragment.showTimeoutAlert(9999, msg)
                    fragment.showToast("$tag [로컬] 주문추가.실패: $vc")
                }
                DebugLog.log()
            }

            3 -> {
                // The memo screen opens only when a line is selected and the cart is non-empty; an
                // empty cart with a selection does nothing silently.
                if (fragment.selectedPositions.isNotEmpty()) {
                    if (fragment.items.isNotEmpty()) {
                        // One flag per mode keeps the memo screen from being opened twice
                        when (fragment.lastIndex) {
                            1 -> {
                                if (JsonParser.shown1) return
                                JsonParser.shown1 = true
                            }

                            2 -> {
                                if (JsonParser.shown2) return
                                JsonParser.shown2 = true
                            }

                            3 -> {
                                if (JsonParser.shown3) return
                                JsonParser.shown3 = true
                            }

                            4 -> {
                                if (JsonParser.shown4) return
                                JsonParser.shown4 = true
                            }

                            5 -> {
                                if (JsonParser.shown5) return
                                JsonParser.shown5 = true
                            }

                            else -> {
                                if (JsonParser.shown6) return
                                JsonParser.shown6 = true
                            }
                        }
                        // The selected positions go under "index" with div "m" and requestCode
                        // 4501, and activityLauncher delivers the result back to the fragment.
                        val intent = Intent(fragment.parentActivity, ActivityMemoLite::class.java)
                        fragment.selectedPositions.toString()
                        DebugLog.log()
                        intent.putExtra("index", fragment.selectedPositions)
                        intent.putExtra("div", "m")
                        intent.putExtra("requestCode", 4501)
                        fragment.activityLauncher.launch(intent)
                    }
                } else {
                    CustomActivity.showToast(fragment.parentActivity, "주방메모를 사용할 상품을 선택해주세요.")
                }
            }

            4 -> checkChangedItems(it)
            5 -> {
                fragment.showToast(fragment.logTag + " 판매화면설정 클릭")
                // 0 has the same value as View.VISIBLE, so the sale settings panel is shown.
                fragment.setSaleSettingVisible(0)
            }
            6 -> toggleItemSearch(it)
            else -> {
                fragment.showToast(fragment.logTag + " 상품명 검색 닫기 클릭")
                // Closing acts only while the search bar is visible; it restores the header and
                // title, hides the search views and clears both text fields.
                if (fragment.binding!!.searchLayout.visibility == 0) {
                    fragment.binding!!.headerView.visibility = View.VISIBLE
                    fragment.binding!!.titleView.visibility = View.VISIBLE
                    fragment.binding!!.searchLayout.visibility = View.INVISIBLE
                    fragment.binding!!.searchKeywordView.visibility = View.INVISIBLE
                    fragment.binding!!.searchCloseView.visibility = View.INVISIBLE
                    fragment.binding!!.ftoEtItemSearch.setText("")
                    fragment.binding!!.searchKeywordView.setText("")
                    val keyboard = fragment.binding!!.ftoEtItemSearch
                    // After 100 ms, a DispatchTask for the search field is posted on the main
                    // looper, so it runs after the views have been hidden.
                    Handler(Looper.getMainLooper()).postDelayed(DispatchTask(keyboard, 20, fragment), 100L)
                }
            }
        }
    }

    /**
     * Acts only after the first load and only once: dirty is set at the end, so later clicks
     * return at the first check until something clears it.
     */
    private fun checkChangedItems(it: View) {
        DebugLog.log()
        if (!fragment.firstLoad || fragment.dirty) return
        var hasNewItems = false
        for (item in fragment.items) {
            // A line without OLDQTY counts as new; the scan stops at the first one found.
            if (!item.containsKey("OLDQTY")) {
                hasNewItems = true
                break
            }
        }
        // The first payment line without OLDORDER decides the outcome. If new items also exist,
        // the payment-exists alert is shown and nothing changes. Otherwise the loop just stops and
        // the reset below runs.
        for (line in fragment.cachedLines) {
            if (!line.containsKey("OLDORDER")) {
                if (hasNewItems) {
                    fragment.showTimeoutAlert(9999, fragment.dbSettings.paymentExistsMessage())
                    return
                }
                break
            }
        }
        // The number input is cleared before the table is unlocked, and ResultCallback(fragment,
        // 0) receives the unlock result.
        fragment.numbertext = ""
        fragment.binding!!.numberView.setText(fragment.numbertext)
        fragment.dirty = true
        fragment.unlockTable(ResultCallback(fragment, 0))
    }

    private fun toggleItemSearch(it: View) {
        fragment.showToast(fragment.logTag + " 상품명 검색 클릭")
        // Opens only when the search bar is INVISIBLE (4); a VISIBLE or GONE bar leaves everything
        // unchanged.
        if (fragment.binding!!.searchLayout.visibility != 4) {
            return
        }
        fragment.binding!!.headerView.visibility = View.INVISIBLE
        fragment.binding!!.titleView.visibility = View.INVISIBLE
        fragment.binding!!.searchCloseView.visibility = View.VISIBLE
        fragment.binding!!.searchKeywordView.visibility = View.VISIBLE
        fragment.binding!!.searchLayout.visibility = View.VISIBLE
        fragment.binding!!.ftoEtItemSearch.setText("")
        fragment.binding!!.searchKeywordView.setText("")
        val searchEdit = fragment.binding!!.ftoEtItemSearch
        // The keyboard is requested only if the field actually took focus; "input_method" is the
        // input method service name, and flag 1 is SHOW_IMPLICIT.
        if (searchEdit.requestFocus()) {
            val imm = fragment.parentActivity.getSystemService("input_method") as InputMethodManager
            imm.showSoftInput(searchEdit, 1)
        }
    }
}
