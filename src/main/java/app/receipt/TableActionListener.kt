/*
 * Routes a click or callback from the table-order screen to one handler, chosen by actionIndex,
 * and runs that handler against the TableOrderFragment through apply, so it reads and writes the
 * fragment's fields directly. Indexes 0 and 9 enter join or move mode and reload tables. Index 1
 * opens an order after locking the table, either in the local database or by asking the main POS
 * over a socket. The other indexes rebuild the zone list, launch payment, set the customer count,
 * show order status, print an interim bill, close the move panel or save a move. The fragment's
 * busy flags (isProcessing, isAttached, isLoadingOrder) and the JsonParser shown flags stop
 * repeated clicks from starting the same work twice.
 */
package app.receipt

import android.content.ContentValues
import android.content.Intent
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.adapter.MultiRoleDispatcher
import app.binding.MemberBinding
import app.log.DebugLog
import app.dispatch.CallbackDispatcher
import app.download.CommonUtil
import app.download.SaleUtils
import app.download.SalesDataUtils
import app.config.FontConfig
import app.text.StringFormatter
import app.payment.ResultDispatcher
import app.query.JsonValues
import app.query.QueryBuilder
import tablelock.ErrorResult
import app.rollout.JsonParser
import app.sync.PosSync
import app.ui.base.CustomActivity
import com.google.gson.JsonObject
import com.tellevex.unionlite.R
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import app.order.OrderPageFragment
import app.order.ResponseHandler
import java.util.Objects
import app.receipt.DataCallback as OrderItemViewHolder
import app.openprice.OpenPriceFragment

/**
 * actionIndex is fixed when the listener is built, so each instance performs only one kind of
 * action; indexes 0 to 10 expect a View and any other index expects a String.
 */
class TableActionListener(
    val fragment: TableOrderFragment,
    val actionIndex: Int
) : Function1<Any?, Unit> {

    /**
     * Inside fragment.apply, this is the fragment, so unqualified names resolve to its members
     * first, while fragment still refers to this listener's property and is what gets passed on to
     * alerts and dispatchers.
     */
    override fun invoke(param: Any?) {
        fragment.apply {
            when (actionIndex) {
                0 -> {
                    // The cast is only a type assertion; a non-View argument throws
                    // ClassCastException before any work is done.
                    param as View
                    // Refuses when no floor or table is selected, when the selected table has no
                    // order rows, or when the move/join panel is already showing, so join mode is
                    // never entered on top of an open panel.
                    if (selectedFloorIndex <= -1 || selectedIndex <= -1 || showZoneManagePanel.isEmpty() || ((binding!!.memberBinding as MemberBinding).root as ConstraintLayout)
                            .visibility != View.GONE
                    ) {
                        CustomActivity.showToast(parentActivity, lang.noOrderedTableMessage())
                    } else {
                        logMessage("$logPrefix \ud14c\uc774\ube14 \uc774\ub3d9\ud569\uc11d \ud074\ub9ad")
                        setMode(modeJoin)
                        updateTitleLabel()
                        // zoneCode takes the selected table's FIDX, read as an int through
                        // JsonValues.getInt.
                        zoneCode = JsonValues.getInt(selectedValues, "FIDX")
                        // Redraws every row of the item list, sized by showPersonSettingPanel, so
                        // the rows reflect the new mode.
                        itemListAdapter().notifyItemRangeChanged(0, showPersonSettingPanel.size)
                        // The callback's last argument is 3 here and 4 in the move handler, which
                        // is the only difference between the join and move table loads.
                        loadTableItems(OrderItemViewHolder(MultiRoleDispatcher(11), this, 3))
                    }
                    return
                }
                1 -> {
                    param as View
                    // While a sync, a lock check or an order load is in progress, the click is
                    // ignored with no message.
                    if (isProcessing || isAttached || isLoadingOrder) {
                        return
                    }
                    val sharedPreferences = prefs
                    val mainPosMastSyncDt = sharedPreferences.getString("mainPosMastSyncDt", "")!!
                    // The trimmed sync marker counts as present only when it is exactly 14
                    // characters long; a missing key gives "", which has length 0.
                    val trim: String = mainPosMastSyncDt.trim().toString()
                    val orderType = sharedPreferences.getInt("ordertype", 0)
                    val logPrefix = logPrefix
                    // Only a nonzero ordertype needs the synced product master; with ordertype 0
                    // the marker is never checked and the order path runs directly.
                    if (orderType != 0 && trim.length != 14) {
                        // Product master has not been synced from the main POS yet
                        if (!isAttached && !isProcessing && !isLoadingOrder) {
                            val currentBinding = binding
                            // With no binding there is nothing to hand to the sync callback, so
                            // the click does nothing at all.
                            if (currentBinding != null) {
                                // isAttached is raised before the sync starts so the guard above
                                // rejects further clicks; nothing in this handler resets it.
                                isAttached = true
                                cachedOrders()
                                parentActivity.showOverlayWithMessage(
                                    parentActivity,
                                    "메인포스 상품정보를 동기화하고 있습니다."
                                )
                                logMessage("$logPrefix 메인포스 상품정보 재동기화 시작")
                                // productSyncLazy creates its sync object on first access; the
                                // outcome is delivered to a CallbackDispatcher with code 17 that
                                // carries the current binding.
                                productSyncLazy.value.startSync(CallbackDispatcher(fragment, 17, currentBinding))
                            }
                        }
                    } else {
                        // The upper bound check keeps the floorTables lookup below in range; an
                        // out-of-range or unset selection falls through to the toast at the end.
                        if (this.selectedFloorIndex >= 0 && this.selectedIndex >= 0 && this.selectedIndex < floorTables.size) {
                            val intValue2 = selectedIndex
                            // TB_FIDX and TB_TIDX are read as strings; a missing key becomes ""
                            // before trimming, so it fails the blank check that follows.
                            val contentValues = floorTables[intValue2] as ContentValues
                            val asString2 = contentValues.getAsString("TB_FIDX")
                            val trim3: String =
                                (if (asString2 != null) asString2 else "").trim().toString()
                            val asString3 = contentValues.getAsString("TB_TIDX")
                            val trim4: String =
                                (if (asString3 != null) asString3 else "").trim().toString()
                            // When orderTime is blank, the current time from SaleUtils.formatNow
                            // is used as the table load time; either value must still be 14
                            // characters long.
                            var tableLoadDate: String = orderTime
                            if (tableLoadDate.isBlank()) {
                                tableLoadDate = SaleUtils.formatNow()
                            }
                            // A blank floor id, a blank table id or a load time of the wrong
                            // length stops here with an alert, before any lock is attempted.
                            if (trim3.isBlank() || trim4.isBlank() || tableLoadDate.length != 14) {
                                showTimeoutAlert(
                                    fragment,
                                    "\uc120\ud0dd\ud55c \ud14c\uc774\ube14 \uc815\ubcf4\ub97c \ud655\uc778\ud560 \uc218 \uc5c6\uc2b5\ub2c8\ub2e4."
                                )
                            } else {
                                logMessage(
                                    "$logPrefix 주문하기 클릭: fidx=$trim3, tidx=$trim4" + ", tableLoadDate=$tableLoadDate"
                                )
                                // ordertype is read again: 0 takes the local database lock path
                                // and any other value asks the main POS remotely.
                                if (sharedPreferences.getInt(
                                        "ordertype",
                                        0
                                    ) == 0
                                ) {
                                    // isProcessing covers only the synchronous tryLockMstTable
                                    // call and is lowered right after it returns.
                                    this.isProcessing = true
                                    val posId = sharedPreferences.getString("pos", "100")!!
                                    // The device id is "POS:" plus the pos setting, giving
                                    // "POS:100" when the key is missing.
                                    val deviceId = "POS:$posId"
                                    val brandCode = sharedPreferences.getString("brand", "99999999")
                                    val storeCode = StringFormatter.getPrefOrDefault(sharedPreferences, brandCode, "store", "")
                                    // The call returns a status string: "N" means the lock was
                                    // taken for this device, "Y|owner..." means another device
                                    // holds it, and anything else is handled as an error.
                                    val result = db.tryLockMstTable(
                                        brandCode,
                                        storeCode,
                                        trim3,
                                        trim4,
                                        deviceId,
                                        tableLoadDate
                                    )
                                    this.isProcessing = false
                                    if (result == "N") {
                                        logMessage(
                                            "$logPrefix 로컬 테이블 선점 성공: fidx=$trim3, tidx=$trim4" + ", device=$deviceId"
                                        )
                                        // Loading the table uses the same load time that was
                                        // recorded in the lock.
                                        loadTableByDate(tableLoadDate)
                                        return
                                    }
                                    if (result.startsWith("Y|")) {
                                        // The split keeps at most three parts and takes the second
                                        // as the owning device, so "Y|POS:2|x" yields "POS:2" and
                                        // a bare "Y|" yields "".
                                        val orNull = result.split("|", limit = 3).getOrNull(1)
                                        val ownerDevice = if (orNull != null) orNull else ""
                                        logMessage("$logPrefix 로컬 테이블 선점 실패: fidx=$trim3, tidx=$trim4" + ", owner=$ownerDevice")
                                        val locked = "다른 장비에서 사용 중인 테이블입니다."
                                        var ownerSuffix = ""
                                        // The device line is appended only when an owner was
                                        // returned, so a bare "Y|" shows the lock message alone.
                                        if (!ownerDevice.isBlank()) {
                                            ownerSuffix = "\n사용 장비: $ownerDevice"
                                        }
                                        showTimeoutAlert(
                                            fragment,
                                            StringFormatter.formatMessage(locked, ownerSuffix)
                                        )
                                        return
                                    }
                                    // Any status that is neither "N" nor "Y|...", including an
                                    // empty string, is logged and reported as a failure to read
                                    // the table state.
                                    logMessage("$logPrefix 로컬 테이블 선점 오류: result=$result")
                                    showTimeoutAlert(
                                        fragment,
                                        "테이블 사용 상태를 확인하지 못했습니다."
                                    )
                                } else {
                                    // For the remote path, isProcessing stays raised and the
                                    // overlay stays up after this method returns; the result
                                    // arrives later through dispatcher code 16, which carries the
                                    // load time.
                                    cachedOrders()
                                    this.isProcessing = true
                                    parentActivity.showOverlayWithMessage(
                                        parentActivity,
                                        "메인포스에서 테이블 상태를 확인하고 있습니다."
                                    )
                                    val multiRoleDispatcher =
                                        CallbackDispatcher(fragment, 16, tableLoadDate)
                                    // Settings here come from orderCache's sharedPreferences and
                                    // use the key storeCode, not the prefs and store key used on
                                    // the local path.
                                    val localDb = this.orderCache
                                    val sharedPreferences2 = localDb.sharedPreferences
                                    val storeCode = sharedPreferences2.getString(
                                        "storeCode", ""
                                    ).toString().trim().toString()
                                    val posNo = CommonUtil.getPrefString(sharedPreferences2, "pos", "100")
                                    // The checks run in order and the first failure wins; a pos of
                                    // "100", which is also the default passed when the key is
                                    // missing, is rejected as not being an order POS.
                                    val validationError = if (storeCode.isBlank()) {
                                        "가맹점 정보가 저장되어 있지 않습니다."
                                    } else if (posNo.isBlank()) {
                                        "포스번호가 저장되어 있지 않습니다."
                                    } else if (posNo == "100") {
                                        "주문포스에서만 원격 테이블 선점을 사용할 수 있습니다."
                                    } else if (trim3.isBlank()) {
                                        "테이블 층 정보를 확인할 수 없습니다."
                                    } else if (trim4.isBlank()) {
                                        "테이블 정보를 확인할 수 없습니다."
                                    } else if (tableLoadDate.length != 14) {
                                        "테이블 조회시각을 확인할 수 없습니다."
                                    } else null
                                    if (validationError != null) {
                                        // Validation errors are passed to the same dispatcher as
                                        // an ErrorResult rather than being shown directly.
                                        multiRoleDispatcher.onCallback(ErrorResult(validationError))
                                        return
                                    }
                                    val mainPosIp = CommonUtil.getPrefString(sharedPreferences2, "orderSocketIp", "")
                                    val portText = sharedPreferences2.getString("dbSocketPort", "7511")!!
                                    // The port text is trimmed before parsing, so " 7511 " becomes
                                    // 7511; non-numeric text gives null and is rejected below.
                                    val port = portText.trim().toString().toIntOrNull()
                                    // An empty setting splits into one empty part and fails the
                                    // four-part rule, and a part of 256 fails the range check even
                                    // though it is three digits.
                                    val octets = mainPosIp.split(".")
                                    // Each of the four octets must be 1-3 digits in the range 0..255
                                    val validIp = octets.size == 4 && octets.all { octet ->
                                        !octet.isBlank() && octet.length <= 3 && octet.all { it.isDigit() } && (octet.toIntOrNull()?.let { it in 0..255 } == true)
                                    }
                                    if (!validIp) {
                                        multiRoleDispatcher.onCallback(
                                            ErrorResult("저장된 메인포스 IP주소가 올바르지 않습니다.")
                                        )
                                        return
                                    }
                                    // Only ports 1 to 65535 are accepted; 0 and null are both
                                    // rejected.
                                    if (port == null || port !in 1..65535) {
                                        multiRoleDispatcher.onCallback(
                                            ErrorResult("메인포스 연결 포트가 올바르지 않습니다.")
                                        )
                                        return
                                    }
                                    // Store code and POS number are read again for the request
                                    // body itself; the values checked above came from the same
                                    // keys.
                                    val storeCode2 = sharedPreferences2.getString("storeCode", "").toString().trim().toString()
                                    val posNo2 = CommonUtil.getPrefString(sharedPreferences2, "pos", "100")
                                    // The request body is
                                    // {"DIV":"GET_TABLE_IS_ING_YN","DATA":{STORE_CODE,FIDX,TIDX,POS,TABLE_LOAD_DATE}},
                                    // with the floor and table ids sent as trimmed strings.
                                    val data = JsonObject()
                                    data.addProperty("STORE_CODE", storeCode2)
                                    data.addProperty("FIDX", trim3)
                                    data.addProperty("TIDX", trim4)
                                    data.addProperty("POS", posNo2)
                                    data.addProperty("TABLE_LOAD_DATE", tableLoadDate)
                                    val json = JsonObject()
                                    json.addProperty("DIV", "GET_TABLE_IS_ING_YN")
                                    json.add("DATA", data)
                                    // The reply goes to a ResponseHandler built over the code-16
                                    // dispatcher and orderCache.
                                    FontConfig.request(
                                        FontConfig(4),
                                        mainPosIp,
                                        port,
                                        json.toString(),
                                        ResponseHandler(multiRoleDispatcher, 1, localDb)
                                    )
                                }
                            }
                        } else {
                            // Reached when no floor or table is selected or the index is past the
                            // end of floorTables.
                            CustomActivity.showToast(
                                parentActivity,
                                lang.noSelectedTableMessage()
                            )
                        }
                    }
                    return
                }
                2 -> {
                    param as View
                    logMessage("$logPrefix 테이블창 수정 클릭")
                    // Rebuilds tableSettingFragment's zoneList from a copy of
                    // showPersonSettingPanel minus its last element.
                    var temp = tableSettingFragment
                    var temp2 = showPersonSettingPanel
                    temp2.toString()
                    DebugLog.trace()
                    val list1 = SalesDataUtils.copyContentValues(temp2)
                    try {
                        // On an empty copy, removeAt(-1) throws; the exception is ignored and the
                        // zone list becomes empty.
                        list1.removeAt(list1.size - 1)
                    } catch (e: Exception) {
                    }
                    // zoneList is changed in place, and each adapter that exists is notified using
                    // the size from before the list is cleared.
                    val itemList = temp.zoneList
                    if (temp.fZoneItemAdapter != null) {
                        temp.requireFZoneItemAdapter().notifyItemRangeRemoved(0, itemList.size)
                    }
                    if (temp.backZoneItemAdapter != null) {
                        temp.requireBackZoneItemAdapter().notifyItemRangeRemoved(0, itemList.size)
                    }
                    if (temp.fZoneMarkAdapter != null) {
                        temp.requireFZoneMarkAdapter().notifyItemRangeChanged(0, itemList.size)
                    }
                    itemList.clear()
                    itemList.addAll(list1 as ArrayList<ContentValues>)
                    // After the list is replaced, the first floor is selected.
                    selectFloor(0)
                    return
                }
                3 -> {
                    param as View
                    logMessage(
                        "결제클릭. 주문수량: $totalQuantity" +
                                ", 주문금액: $totalAmount" +
                                ", 할인금액: $totalDiscount" +
                                ", 합계금액: $payableAmount" +
                                ", 부가세: $totalVat" +
                                ", 면세물품가액: $taxableAmount"
                    )
                    // Payment needs a selected table with at least one order row; this also
                    // guarantees that the list's first row, read below, exists.
                    if (this.selectedFloorIndex <= -1 || this.selectedIndex <= -1 || showZoneManagePanel.isEmpty()) {
                        CustomActivity.showToast(
                            parentActivity,
                            lang.noSelectedTableMessage()
                        )
                        return
                    }
                    // Guard against opening the payment screen twice
                    when (updateTotals) {
                        // updateTotals picks one of six flags: values 1 to 5 use shown1 to shown5
                        // and any other value uses shown6. A raised flag makes the click do
                        // nothing, and this handler never lowers it.
                        1 -> {
                            if (JsonParser.shown1) {
                                return
                            } else {
                                JsonParser.shown1 = true
                            }
                        }

                        2 -> {
                            if (JsonParser.shown2) {
                                return
                            } else {
                                JsonParser.shown2 = true
                            }
                        }

                        3 -> {
                            if (JsonParser.shown3) {
                                return
                            } else {
                                JsonParser.shown3 = true
                            }
                        }

                        4 -> {
                            if (JsonParser.shown4) {
                                return
                            } else {
                                JsonParser.shown4 = true
                            }
                        }
                        5 -> {
                            if (JsonParser.shown5) {
                                return
                            } else {
                                JsonParser.shown5 = true
                            }
                        }
                        else -> {
                            if (JsonParser.shown6) {
                                return
                            } else {
                                JsonParser.shown6 = true
                            }
                        }
                    }
                    // The overlay is shown with an empty message before the payment screen is
                    // launched.
                    parentActivity.showOverlayWithMessage(parentActivity, "")
                    val intent = Intent(
                        parentActivity,
                        ActivityPaymentScreen::class.java
                    )
                    // The screen receives the order rows and the four totals as sum1 (quantity),
                    // sum2 (amount), sum3 (discount) and sum4 (payable), plus VAT and tax-free
                    // amounts under their own keys.
                    intent.putExtra("selectitemList", showZoneManagePanel)
                    intent.putExtra("sum1", totalQuantity)
                    intent.putExtra("sum2", totalAmount)
                    intent.putExtra("sum3", totalDiscount)
                    intent.putExtra("sum4", payableAmount)
                    intent.putExtra("vatamt", totalVat)
                    intent.putExtra("taxfreeamt", taxableAmount)
                    // The remaining extras are fixed values that do not depend on the selected
                    // table.
                    intent.putExtra("togoEat", "1")
                    intent.putExtra("salediv", "1")
                    intent.putExtra("div", "2")
                    intent.putExtra("usercnt", 1)
                    intent.putExtra("memo", "")
                    intent.putExtra("saleType", 1)
                    val sharedPreferences = prefs
                    // The table and floor codes come from the int prefs tidx and fidx, not from
                    // the selected row, and are sent as "-1" when missing.
                    intent.putExtra(
                        "tablecode",
                        sharedPreferences.getInt("tidx", -1).toString()
                    )
                    intent.putExtra(
                        "tablefloorcode",
                        sharedPreferences.getInt("fidx", -1).toString()
                    )
                    // The table order number is taken from the first order row and sent as "" when
                    // absent.
                    val asString4 = showZoneManagePanel[0].getAsString("OH_TBLORDNO")
                    intent.putExtra("tblordno", asString4 ?: "")
                    try {
                        // If OH_INDT is missing, the null assertion throws, the exception is
                        // caught, and firstordertime is simply left out of the intent.
                        intent.putExtra("firstordertime", showZoneManagePanel[0].get("OH_INDT")!!.toString())
                        Objects.toString(showZoneManagePanel[0].get("OH_INDT"))
                        DebugLog.trace()
                        DebugLog.trace()
                    } catch (_: Exception) {
                    }
                    // The request code travels inside the intent as an extra with the value 4502.
                    intent.putExtra("requestCode", 4502)
                    this.alertLauncher.launch(intent)
                    return
                }
                4 -> {
                    param as View
                    logMessage(
                        "$logPrefix [테이블 고객수 클릭]"
                    )
                    // Needs a selected table whose row has a positive OH_ORDQTY; a missing key, an
                    // empty string or a value such as "0" all lead to the toast.
                    if (this.selectedFloorIndex <= -1 || this.selectedIndex <= -1 || !floorTables[this.selectedIndex].containsKey(
                            "OH_ORDQTY"
                        ) || JsonValues.valueEquals(
                            floorTables[this.selectedIndex],
                            "OH_ORDQTY",
                            ""
                        ) || JsonValues.getInt(
                            floorTables[this.selectedIndex],
                            "OH_ORDQTY"
                        ) <= 0
                    ) {
                        CustomActivity.showToast(
                            parentActivity,
                            lang.noOrderedTableMessage()
                        )
                    } else {
                        // selectedValues supplies the floor name FNM and table name TNM, both for
                        // the log and for the panel title.
                        val cv = selectedValues
                        val fnm = cv["FNM"]
                        val tnm = cv["TNM"]
                        logMessage(
                            "$logPrefix 인원선택. 층: $fnm, 테이블: $tnm"
                        )
                        val personSetting = personSettingLazy.value as OpenPriceFragment
                        // The title is floor and table joined by a dash, so floor "1F" and table
                        // "3" give "1F-3".
                        val persons = "${cv.get("FNM")}-${cv.get("TNM")}"
                        val cashBinding = personSetting.binding!!
                        (cashBinding.titleView as TextView).setText(persons)
                        // After the title is set, the floor list is refreshed starting from index
                        // 0.
                        refreshFloorList(0)
                    }
                    return
                }
                5 -> {
                    param as View
                    logMessage(
                        "$logPrefix [테이블 주문현황 접수 클릭]"
                    )
                    // Uses the same order check as the customer-count handler plus a non-empty
                    // postUpdate, but failure returns silently with no toast.
                    if (this.selectedFloorIndex <= -1 || this.selectedIndex <= -1 || postUpdate.isEmpty() || !floorTables[this.selectedIndex].containsKey(
                            "OH_ORDQTY"
                        ) || JsonValues.valueEquals(
                            floorTables[this.selectedIndex],
                            "OH_ORDQTY",
                            ""
                        ) || JsonValues.getInt(
                            floorTables[this.selectedIndex],
                            "OH_ORDQTY"
                        ) <= 0
                    ) {
                        return
                    }
                    parentActivity.showOverlayWithMessage(parentActivity, "")
                    // The order-load callback uses mode 1; the overlay shown just before stays up
                    // while the orders load.
                    loadOrders(OrderItemViewHolder(MultiRoleDispatcher(11), this, 1))
                    return
                }
                6 -> {
                    param as View
                    logMessage(
                        "$logPrefix 테이블 주문현황 중간계산서 클릭"
                    )
                    // With no selected table or no order rows, the click does nothing.
                    if (this.selectedFloorIndex <= -1 || this.selectedIndex <= -1 || showZoneManagePanel.isEmpty()) {

                    } else {
                        val sharedPreferences = prefs
                        // The title is the stored fnm and tnm joined by a dash, followed by a
                        // newline and the interim bill title.
                        val sharedPrefTitle = "${sharedPreferences.getString("fnm", "")}-${sharedPreferences.getString("tnm", "")}\n" + lang.interimBillTitle()
                        // The alert is identified by 1123, and its message is the prompt text, a
                        // space and the prompt ending.
                        showCustomAlert(
                            fragment,
                            1123,
                            sharedPrefTitle,
                            StringFormatter.joinFive(
                                lang.interimBillPrompt(),
                                " ",
                                lang.interimBillPromptEnd()
                            )
                        )
                        return
                    }
                    return
                }
                7 -> {
                    param as View
                    logMessage(
                        "$logPrefix 테이블 자리이동 닫기 클릭"
                    )
                    // Closing discards the chosen move target: moveIndex returns to -1 and
                    // moveValues is emptied.
                    moveIndex = -1
                    moveValues.clear()
                    val adapter = itemListAdapter()
                    // selectedRow is the highlighted row's view; its text returns to black and its
                    // bottom line is hidden before the selection is cleared.
                    val fidx = adapter.selectedRow
                    if (fidx != null) {
                        val textView = fidx.findViewById<TextView>(R.id.textView_moneyCash)
                        if (textView != null) {
                            textView.setTextColor(adapter.host.getColor(R.color.black))
                        }
                        val selectedRow2 = adapter.selectedRow
                        if (selectedRow2 != null) {
                            val find = selectedRow2.findViewById<View>(R.id.viewBottomLine)
                            if (find != null) {
                                find.visibility = View.GONE
                            }
                        }
                        adapter.selectedRow = null
                    }
                    (parentFragment as OrderPageFragment).showTab(0)
                    ((binding!!.memberBinding as MemberBinding).root as ConstraintLayout).setVisibility(View.GONE)
                    return
                }
                8 -> {
                    // Cancel only switches back to the first tab and hides the panel; unlike
                    // close, it keeps moveIndex, moveValues and the row highlight.
                    param as View
                    logMessage(
                        "$logPrefix 테이블 자리이동 취소 클릭"
                    )
                    (parentFragment as OrderPageFragment).showTab(0)
                    ((binding!!.memberBinding as MemberBinding).root as ConstraintLayout).setVisibility(View.GONE)
                    return
                }
                9 -> {
                    param as View
                    logMessage(
                        "$logPrefix 테이블 자리이동 클릭"
                    )
                    // Same preconditions as the join handler: a selected table with order rows and
                    // no move/join panel already open.
                    if (this.selectedFloorIndex <= -1 || this.selectedIndex <= -1 || showZoneManagePanel.isEmpty() || ((binding!!.memberBinding as MemberBinding).root as ConstraintLayout)
                            .visibility != View.GONE
                    ) {
                        CustomActivity.showToast(
                            parentActivity,
                            lang.noOrderedTableMessage()
                        )
                        return
                    }
                    setMode(modeMove)
                    updateTitleLabel()
                    zoneCode = JsonValues.getInt(selectedValues, "FIDX")
                    itemListAdapter().notifyItemRangeChanged(0, showPersonSettingPanel.size)
                    // Mode 4 in the callback marks this load as a move, where the join handler
                    // passes 3.
                    loadTableItems(OrderItemViewHolder(MultiRoleDispatcher(11), this, 4))
                    return
                }
                10 -> {
                    param as View
                    // The log shows the source table's FNM and TNM followed by the target's FNM
                    // and TNM.
                    logMessage(
                        "$logPrefix 테이블 자리 이동/합석 저장 클릭." + selectedValues
                            .get("FNM") + selectedValues.get("TNM") + " -> " + moveValues
                            .get("FNM") + "-" + moveValues.get("TNM")
                    )
                    parentActivity.showOverlayWithMessage(parentActivity, "")
                    DebugLog.trace()
                    val orderDate = orderTime
                    val orderDateValues = ContentValues()
                    orderDateValues.put("NO_INDT", orderDate)
                    val preferences = QueryBuilder.preferences
                    // The selectNoSeq query is built with NO_INDT set to orderTime, and only its
                    // first row is used.
                    val selectQuery = db.selectRows(
                        QueryBuilder.buildQuery(
                            orderDateValues,
                            "selectNoSeq",
                            ""
                        ), null
                    )
                    // No row, or a row without NO_INDEX, throws IllegalStateException out of
                    // invoke, and the overlay shown above stays up.
                    val noValues = selectQuery.firstOrNull() as ContentValues?
                        ?: throw IllegalStateException("No data")
                    val temp6 = noValues.get("NO_INDEX")
                    val result =
                        temp6?.toString() ?: throw IllegalStateException("No NO_INDEX Data")
                    // An empty NO_INDEX shows a failure alert with code 9999 and logs both the
                    // source and target tables.
                    if (result.length == 0) {
                        CustomActivity.showTimeoutAlert(parentActivity, 9999, "테이블 이동 실패")
                        logMessage(
                            "테이블 이동 실패" + ", 기존 테이블: [" + selectedValues + "] --> 이동 테이블: [" + moveValues + "]"
                        )
                        return
                    }
                    // Despite its name, this is the request body: AfterTableCode from the target's
                    // TIDX, StoreCode, the first order time reformatted by
                    // SaleUtils.formatDashedDateTimeAlt, and OrderNo.
                    val sharedPreferences = JsonObject()
                    JsonValues.writeJson(moveValues, "TIDX", sharedPreferences, "AfterTableCode")
                    val sharedPrefs = prefs
                    sharedPreferences.addProperty("StoreCode", sharedPrefs.getString("storeCode", "").toString())
                    val formattedFirstOrderTime = SaleUtils.formatDashedDateTimeAlt(orderTime)
                    sharedPreferences.addProperty("FirstOrderDate", formattedFirstOrderTime)
                    // toInt throws NumberFormatException when NO_INDEX is not numeric, for example
                    // "12a".
                    sharedPreferences.addProperty("OrderNo", result.toInt())
                    logMessage(
                        "$logPrefix[API-테이블이동] 요청전문: $sharedPreferences"
                    )
                    // Only the move body is passed, in its fixed argument slot, with every other
                    // data slot null; the outcome is delivered to ResultDispatcher code 10 with
                    // this fragment.
                    PosSync.saveAllData(
                        ResultDispatcher(
                            10,
                            this
                        ),
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        sharedPreferences,
                        null,
                        null,
                        null,
                        null,
                        false,
                        0
                    )
                    return
                }
                else -> {
                    // Any index outside 0 to 10 treats the argument as the failure text from a
                    // main POS order-version check and logs it only when isLoggable is true.
                    val result = param as String
                    if (isLoggable) {
                        logMessage(
                            "$logPrefix 메인포스 주문 버전 확인 실패: $result"
                        )
                    }
                    return
                }
            }
        }
    }

    /** The same handling, under the name a row's click listener (ClickHandler) calls. */
    fun onItemClick(view: View) = invoke(view)

}
