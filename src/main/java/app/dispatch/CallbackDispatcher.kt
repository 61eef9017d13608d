/*
 * Turns the outcome of an asynchronous step, such as a server reply, a local save or a print, into
 * the follow-up work for the screen that started it. Each instance is built with an owner, a fixed
 * integer kind and a payload, and is handed to the asynchronous code as its ChoiceCallback. When
 * that code calls onResult, the kind picks one branch, and that branch casts the result, the owner
 * and the payload to the types it expects. A branch either does the work itself (SQLite writes,
 * list refreshes, toasts, activity results) or wraps the result in a task and runs it on an
 * executor or MultiRoleDispatcher. Some branches chain further by creating a new
 * CallbackDispatcher (kind 28 creates kind 27) or another dispatcher class, so a maintainer has to
 * keep each creator's owner and payload types in step with the branch for its kind, or the casts
 * throw ClassCastException.
 */
package app.dispatch

import android.content.ContentValues
import android.content.Intent
import android.database.sqlite.SQLiteException
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.adapter.MultiRoleDispatcher
import app.sync.PosSync
import databinding.TableOrderBinding as BindingHolder
import app.callback.ResultCallback
import app.touch.TouchItemCache as ItemGroupList
import app.touch.PaymentMessages
import app.order2.TableRecord as CustomerRecord
import app.order2.PosOrderStore
import app.text.StringFormatter
import app.delivery.DeliveryOrderFragment
import app.download.CommonUtil
import app.download.PrinterRegistry
import app.download.SaleUtils
import app.home.HomeFragment as ReceiptFragmentHost
import app.http.HttpClient
import app.receipt.TableOrderFragment as KitchenFragment
import app.zenlelin.KitchenOrderPrinter
import app.zenlelin.PaymentCallback
import app.zenlelin.PrinterCommands
import app.log.DebugLog
import app.openprice.FragTableSetting
import app.openprice.RefreshListTask
import app.order.FtoFragment
import app.order.OrderPageFragment
import app.order.OrderRefreshRunnable
import app.payment.ResultHandler2
import app.payment.ResponseTask as ListenerTask
import app.payment.PrintResultTask
import app.payment.ResponseTask
import app.payment.ApiResponseTask as SyncCallbackTask
import app.payment.ResultDispatcher as TableLockCallback
import tablelock.TableLockResult
import app.payment2.MainPosPaymentReservation
import app.payment2.PaymentResult
import app.printer2.PrinterFragment as PrinterRegistryScreen
import app.query.JsonValues
import app.query.QueryBuilder
import app.receipt.PhoneAuthFragment
import app.batch.ui.PrepaidBatchFragment
import app.batch.ui.PostpaidBatchFragment
import app.sort.ListenerAscending
import sync.SyncResult
import app.task.Cancelable as BusinessStatusConsumerTask
import app.ui.base.CustomActivity
import app.util.AppUtils as UtilAppUtils
import com.tellevex.unionlite.activity.ActivityInitialization
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration
import com.tellevex.unionlite.activity.ActivityItemRegistration
import com.tellevex.unionlite.activity.ActivityMemoLite
import com.tellevex.unionlite.activity.ActivityOptionManage
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import app.receipt.TableOrderFragment as FragTable
import app.receipt.ProductEditFragment
import app.receipt.ReceiptFragment
import app.receipt.SalesReceiptFragment
import kotlinx.coroutines.CancellableContinuation
import com.google.gson.JsonParser
import com.google.gson.JsonObject
import com.google.gson.JsonArray
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Owner and payload are untyped: the branch for the chosen kind decides what each must be. For
 * example, kind 21 needs a PrinterFragment owner and an ArrayList of ContentValues payload, while
 * kind 0 needs a continuation owner and a String key. Several imports are aliases of one class.
 * FragTable and KitchenFragment are both TableOrderFragment, ListenerTask and ResponseTask are the
 * same class, and TableLockCallback is ResultDispatcher. Changing one alias's use therefore
 * changes the others.
 */
class CallbackDispatcher(
    val owner: Any?,
    val kind: Int,
    val payload: Any?
) : app.dialog.ChoiceCallback {

    /**
     * An order entry as owner. Inside the table screen's scope (TableActionListener) `fragment` names
     * the screen's order entry, so kinds 16 (table lock) and 17 (master resync) name the table screen
     * by it: their owner is the table screen that holds the entry.
     */
    constructor(entry: FtoFragment, kind: Int, payload: Any?) :
            this(if (kind == 16 || kind == 17) entry.parentFragment else entry, kind, payload)

    /**
     * Kind 18. The result is an integer code, and only 1 counts as success. The overlay is
     * dismissed before any branch runs, and the optional callback gets the same code on every
     * path: before the toast on failure, after the redraw on success, and untouched when the
     * fragment is detached or has no binding.
     */
    private fun refreshDeliveryGroups(o: Any?) {
        val refreshResult = (o as Number).toInt()
        val fragment = this.owner as DeliveryOrderFragment
        fragment.hostActivity().dismissOverlay()
        val callback = this.payload as ResultCallback?
        if (refreshResult != 1) {
            callback?.onResult(refreshResult)
            CustomActivity.showToast(fragment.hostActivity(), "상품정보 갱신에 실패했습니다.")
        } else if (fragment.isAdded && fragment.binding != null) {
            // Rebuild the delivery group list without the 99999999 group.
            val srcList = ItemGroupList.snapshot(ItemGroupList.groups)
            val newList = ArrayList<ContentValues>()
            for (row in srcList) {
                if ((row as ContentValues).getAsString("MG_CODE") != "99999999") {
                    newList.add(row)
                }
            }
            fragment.deliveryGroupList.clear()
            fragment.deliveryGroupList.addAll(newList)
            val deliveryGroupCount = fragment.deliveryGroupList.size
            val curIdx = fragment.selectedGroupIndex
            // Any out-of-range selection goes back to the first group, not to the last one. For
            // example, if 12 groups shrink to 5 while index 7 is selected, selectedGroupIndex
            // becomes 0. An index of 3 would stay as it is.
            if (curIdx < 0 || curIdx >= deliveryGroupCount) {
                fragment.selectedGroupIndex = 0
            }
            DebugLog.debug()
            // The adapter is notified after both the list and the index are final, and
            // refreshGroupView then redraws using the corrected index.
            fragment.deliveryGroupAdapter.notifyDataSetChanged()
            fragment.refreshGroupView()
            callback?.onResult(refreshResult)
        } else {
            // With the fragment not added or its binding gone, the list is left unchanged, but the
            // caller still hears success (1).
            callback?.onResult(refreshResult)
        }
    }

    /**
     * Kind 19, for the prepaid batch screen. A false result clears isRequesting, dismisses the
     * overlay and shows the request-failed toast followed by the try-again toast. On true, the
     * payload list is applied on the main thread inside the fragment's lifecycleScope. That
     * coroutine is cancelled if the fragment's lifecycle is destroyed before it runs.
     */
    private fun handleSyncResult(o: Any?) {
        val syncSuccess = o as Boolean
        val fragment = this.owner as PrepaidBatchFragment
        DebugLog.debug()
        if (!syncSuccess) {
            fragment.isRequesting = false
            (fragment.requireActivity() as CustomActivity).dismissOverlay()
            val toastMsg = (fragment.requireActivity() as CustomActivity).messages.requestFailedMessage() + " " +
                (fragment.requireActivity() as CustomActivity).messages.tryAgainMessage()
            CustomActivity.showToast(fragment.requireActivity() as CustomActivity, toastMsg)
        } else {
            val list = payload as ArrayList<*>
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.applySyncResult(list)
            }
        }
    }

    /**
     * Kind 20 serves two screens. A PostpaidBatchFragment owner goes to onPostpaidBatchSaved. Any
     * other owner must be a PrepaidBatchFragment and is handled exactly as in kind 19.
     */
    private fun handleRetrySyncResult(o: Any?) {
        if (this.owner is PostpaidBatchFragment) {
            onPostpaidBatchSaved(o as Boolean)
            return
        }
        val syncSuccess = o as Boolean
        val fragment = this.owner as PrepaidBatchFragment
        DebugLog.debug()
        if (!syncSuccess) {
            fragment.isRequesting = false
            (fragment.requireActivity() as CustomActivity).dismissOverlay()
            val toastMsg = (fragment.requireActivity() as CustomActivity).messages.requestFailedMessage() + " " +
                (fragment.requireActivity() as CustomActivity).messages.tryAgainMessage()
            CustomActivity.showToast(fragment.requireActivity() as CustomActivity, toastMsg)
        } else {
            val list = payload as ArrayList<*>
            fragment.lifecycleScope.launch(Dispatchers.Main) {
                fragment.applySyncResult(list)
            }
        }
    }

    /**
     * The postpaid batch editor's item order (kind 20 with a PostpaidBatchFragment): once the server
     * took it, the rows are saved locally in one transaction and the touch items read again;
     * ResultDispatcher 13 then refills the editor and the sale screen. A refusal or a failed local
     * save ends the save with the request-failed toast.
     */
    private fun onPostpaidBatchSaved(sent: Boolean) {
        val fragment = this.owner as PostpaidBatchFragment
        val activity = fragment.requireActivity() as CustomActivity
        // The user id for the local save comes from the fragment's preferences, and "SYS" is used
        // when no user id is stored.
        val userId = fragment.getPrefs().getString("userid", "SYS")!!
        // Because the condition short-circuits, a refused request never reaches saveInTransaction.
        // The local save runs only after the server accepted the rows.
        if (!sent || !fragment.getOrderStore().saveInTransaction(userId, payload as ArrayList<*>)) {
            fragment.saving = false
            activity.dismissOverlay()
            CustomActivity.showToast(activity, activity.messages.requestFailedMessage() + " " + activity.messages.tryAgainMessage())
            return
        }
        ItemGroupList.reload(fragment.getOrderStore(), fragment.getPrefs(), activity, TableLockCallback(13, fragment))
    }

    /**
     * Kind 21. The result is the server's answer to a delete request, and the payload is the list
     * of deleted printers, each carrying PR_CODE. On success the overlay closes and the
     * server-success toast appears before any local row is touched.
     */
    private fun onPrinterDeleted(o: Any?) {
        val result = o as Boolean
        val screen = this.owner as PrinterRegistryScreen

        if (result) {
            screen.hostActivity().dismissOverlay()
            screen.hostActivity().writeLog("[서버] 프린터 삭제 성공")
            CustomActivity.showToast(screen.hostActivity(), "프린터 삭제 성공")
            val deletedPrinters = this.payload as ArrayList<ContentValues>

            // Mark each deleted printer as unused in the local DB; every row has to succeed.
            var dbSuccess = false
            // dbSuccess is overwritten on every pass, so anyRowFailed remembers whether any row
            // failed. For rows [ok, fail, ok], dbSuccess ends true, but anyRowFailed forces it
            // back to false. An empty payload never enters the loop, so dbSuccess stays false,
            // printers are not reloaded, and false is logged.
            var anyRowFailed = false
            for (printer in deletedPrinters) {
                DebugLog.debug()
                // Two catch levels give the same outcome. SQLiteException from the update is
                // caught inside, and anything thrown while building the values or opening the
                // database is caught outside. Either way that row counts as failed.
                dbSuccess = try {
                    val updateCv = ContentValues()
                    updateCv.put("PR_USEYN", "N")
                    // Rows are soft-deleted. PR_USEYN is set to N and PR_UPDT is stamped with the
                    // current time, instead of deleting the row.
                    updateCv.put("PR_UPDT", SaleUtils.`formatNow$default`(SaleUtils.INSTANCE, null, 3))
                    val whereCv = ContentValues()
                    val prefs = PrinterRegistry.sharedPreferences
                    // The match uses the stored brand and store, falling back to the defaults
                    // shown, plus the printer's own PR_CODE. QueryBuilder builds both the clause
                    // and its arguments for PRINTER_REG from whereCv.
                    whereCv.put("PR_BRAND", prefs.getString("brand", "99999999")!!)
                    whereCv.put("PR_STORE", prefs.getString("store", "")!!)
                    whereCv.put("PR_CODE", printer.getAsString("PR_CODE"))
                    val whereArgs = QueryBuilder.whereArgs(whereCv, "PRINTER_REG")
                    val dbManager = PrinterRegistry.dbHelper
                    val selection = QueryBuilder.whereClause("PRINTER_REG")
                    try {
                        // update returns the number of changed rows. Zero matches therefore counts
                        // as failure, just like an exception.
                        dbManager.openHelper.writableDatabase.update(
                            "PRINTER_REG",
                            updateCv,
                            selection,
                            whereArgs
                        ) != 0
                    } catch (se: SQLiteException) {
                        DebugLog.debug()
                        false
                    }
                } catch (e: Exception) {
                    DebugLog.error()
                    false
                }
                if (!dbSuccess) anyRowFailed = true
            }
            if (anyRowFailed) dbSuccess = false
            // The list is reloaded only when every printer's row was updated. The log lines that
            // follow always record the final flag.
            if (dbSuccess) {
                CustomActivity.showToast(screen.hostActivity(), "프린터가 정상적으로 삭제됐습니다.")
                screen.reloadPrinters()
            }
            screen.hostActivity().writeLog("*프린터 DB 삭제: $dbSuccess")
            if (dbSuccess) {
                screen.hostActivity().writeLog("*프린터 DB 삭제 저장: $dbSuccess")
            } else {
                screen.hostActivity().writeLog("*프린터 DB 삭제 저장: $dbSuccess")
            }
        } else {
            // On a server refusal no local row changes. Only the overlay, log and toast are
            // updated.
            screen.hostActivity().dismissOverlay()
            screen.hostActivity().writeLog("[서버] 프린터 삭제 실패")
            CustomActivity.showToast(screen.hostActivity(), "프린터 삭제 실패")
        }
    }

    /**
     * Kind 23. The map result is wrapped with the home fragment from the payload into a
     * ResponseTask with mode 5, and that task runs on the owner dispatcher.
     */
    private fun onMapResult(o: Any?) {
        val map = o as HashMap<*, *>
        val task = ListenerTask(map, 5, this.payload as ReceiptFragmentHost)
        val dispatcher = this.owner as MultiRoleDispatcher
        dispatcher.execute(task)
    }

    /**
     * Kind 24, for saving a new zone order. The result is the server outcome, and the payload maps
     * TB_FIDX to a new TB_IMG value. On success, zoneList is written to SQLite in list order, and
     * then the parent table screen's grid is patched, re-sorted and refreshed.
     */
    private fun onZoneOrderSaved(o: Any?) {
        val success = o as Boolean
        DebugLog.debug()
        val fragment = this.owner as FragTableSetting
        if (success) {
            val activity = fragment.hostActivity()
            val orderList = fragment.zoneList
            val db = activity.dbHelper.openHelper.writableDatabase
            // setZoneAllResult records how far the save got: "begin", then a label carrying each
            // row's index, then "success". An exception prefixes the current label with "error-",
            // so the failure log shows which row stopped the save.
            var setZoneAllResult = "begin"
            try {
                db.beginTransaction()
                var i = 0
                for (data in orderList) {
                    val tableinfo = data as ContentValues
                    setZoneAllResult = "테이블정보저장[$i]"
                    val position = ContentValues()
                    position.put("TB_BRAND", tableinfo.getAsString("TB_BRAND") ?: "")
                    position.put("TB_STORE", tableinfo.getAsString("TB_STORE") ?: "")
                    position.put("TB_FIDX", tableinfo.getAsString("TB_FIDX") ?: "")
                    // Positions are 1-based in list order. zoneList index 0 is stored as POSITION
                    // 1, index 1 as POSITION 2, and so on.
                    position.put("POSITION", i + 1)
                    db.execSQL(QueryBuilder.buildQuery(position, "zonePositionChange", ""))
                    i++
                }
                // If any row throws, setTransactionSuccessful is skipped. endTransaction in the
                // finally block then rolls back every row already written, so the saved order is
                // all or nothing.
                db.setTransactionSuccessful()
                setZoneAllResult = "success"
            } catch (e: Exception) {
                DebugLog.error()
                setZoneAllResult = "error-$setZoneAllResult"
            } finally {
                if (db.inTransaction()) {
                    db.endTransaction()
                }
            }
            DebugLog.debug()
            // Only a string that starts with "success" saves. For example, a failure at row 2
            // gives "error-" plus the row-2 label, which splits into two parts whose first part is
            // "error", so finalSave is false.
            val setZoneAllResultArr = setZoneAllResult.split("-")
            val finalSave = setZoneAllResultArr[0].equals("success")
            val sNowTime = fragment.logPrefix
            if (finalSave) {
                // 정렬 값 업데이트...
                CommonUtil.logWithPrefix(
                    fragment.hostActivity(),
                    sNowTime,
                    " 구역순서변경.저장성공"
                )
                // The owner must sit inside a table order screen, because its zoneOrder grid is
                // the one patched below.
                val gridZone = (fragment.parentFragment as FragTable).zoneOrder

                // 변경된 이미지 정보를 테이블 목록에 반영.
                val size = gridZone.tableList.size

                val fileMap = payload as HashMap<String, Int>

                // For each table whose TB_FIDX is a key in the payload map, TB_IMG is replaced
                // with the mapped value. Tables that are not in the map keep their image.
                for (i in 0 until size) {
                    var TB_FIDX = gridZone.tableList[i].get("TB_FIDX").toString()
                    if (fileMap.containsKey(TB_FIDX)) {
                        DebugLog.debug()
                        DebugLog.debug()
                        gridZone.tableList[i].put(
                            "TB_IMG",
                            fileMap[gridZone.tableList[i].get("TB_FIDX").toString()]
                        )
                    }
                }
                // 테이블 ArrayList 순차순 정렬...
                // 이미지 변경 적용후.
                java.util.Collections.sort(
                    gridZone.tableList,
                    ListenerAscending(7)
                )
                // 현재 선택한 Table 인덱스만 새롭게 변경.
                val loopZoneCheck = gridZone.tableList.size
                // Sorting can move the selected table, so its index is found again by matching
                // TB_FIDX with selectedTableId. If the selected table was at index 3 and sorts to
                // 1, selectedPosition becomes 1. With no match, selectedPosition keeps its old
                // value.
                for (i in 0 until loopZoneCheck) {
                    var TB_FIDX_update =
                        gridZone.tableList[i].get("TB_FIDX").toString()
                    if (TB_FIDX_update.equals(
                            gridZone.selectedTableId.toString()
                        )
                    ) {
                        gridZone.selectedPosition = i
                    }
                }
                DebugLog.debug()
                // The list refresh is posted to the main looper with a 500 ms delay instead of
                // running at once.
                Handler(Looper.getMainLooper()).postDelayed(
                    RefreshListTask(
                        fragment, 1
                    ), 500L
                )
            } else {
                // The local write failed after the server accepted the order. The split parts go
                // into the log so the failing step can be seen.
                fragment.hostActivity().dismissOverlay()
                fragment.hostActivity().writeLog(
                    "$sNowTime 구역순서변경.저장실패: $setZoneAllResultArr"
                )
                CustomActivity.showToast(
                    fragment.hostActivity(), "구역 수정에 실패하였습니다."
                )
            }
        } else {
            // A server refusal leaves the local tables unchanged and shows the request-failed and
            // try-again messages.
            fragment.hostActivity().dismissOverlay()
            CustomActivity.showToast(
                fragment.hostActivity(),
                fragment.hostActivity().messages.requestFailedMessage() + " " +
                    fragment.hostActivity().messages.tryAgainMessage()
            )
        }
    }

    /**
     * Kind 25. Code 1 reloads the items, but only while the view binding exists. Any other code
     * shows the failure toast. In both cases the optional callback receives the code last.
     */
    private fun onCatalogUpdated(o: Any?) {
        val s = (o as Number).toInt()
        val fragment = this.owner as OrderPageFragment
        fragment.hostActivity().dismissOverlay()
        if (s == 1) {
            if (fragment.binding != null) {
                fragment.reloadItems()
            }
        } else {
            CustomActivity.showToast(fragment.hostActivity(), "상품정보 갱신에 실패했습니다.")
        }
        val cb = this.payload as ResultCallback?
        cb?.onResult(s)
    }

    /**
     * Kind 26. True posts an OrderRefreshRunnable with the payload rows to the UI thread. False
     * hides the loading view, clears isProgressVisible and dismisses the overlay. The binding!!
     * call throws if the fragment's view is already gone.
     */
    private fun onProgressToggled(o: Any?) {
        val show = o as Boolean
        DebugLog.debug()
        val fragment = this.owner as OrderPageFragment
        if (show) {
            fragment.hostActivity().runOnUiThread(OrderRefreshRunnable(fragment, this.payload as ArrayList<ContentValues>, 0))
        } else {
            (fragment.binding!!.loadingBinding.rootView as ConstraintLayout).visibility = View.GONE
            fragment.isProgressVisible = false
            fragment.hostActivity().dismissOverlay()
        }
    }

    /**
     * Kind 27, created by onOrderTypeLoaded with a MultiRoleDispatcher owner and the order
     * fragment as payload. The print code becomes a PrintResultTask in mode 4 run on that
     * dispatcher.
     */
    private fun onIntResult(o: Any?) {
        val s = (o as Number).toInt()
        val r = PrintResultTask(this.payload as FtoFragment, s, 4)
        (this.owner as MultiRoleDispatcher).execute(r)
    }

    /**
     * Kind 28. The result says whether the order was accepted, and the payload holds the cart
     * groups. The kitchen printout is started first. After that, success completes the order and
     * finishes with result 5101 and the cart groups, while failure resets payment, clears
     * isProcessing and shows dialog 9999.
     */
    private fun onOrderTypeLoaded(o: Any?) {
        val s = o as Boolean
        val cartGroups = this.payload as ArrayList<ContentValues>
        val fragment = this.owner as FtoFragment
        val prefs = fragment.preferences
        val messages = fragment.messages
        try {
            val orderType = prefs.getInt("ordertype", 0)
            // Printing happens only when the stored ordertype is 0, which is also the default when
            // none is saved, and the kitchen-order query returns at least one row.
            if (orderType == 0) {
                if (fragment.dbHelper.query(QueryBuilder.kitchenOrderQuery(prefs), null).isEmpty()) {
                    DebugLog.debug()
                } else {
                    DebugLog.debug()
                    fragment.hostActivity().showOverlay(fragment.hostActivity(), messages.printingMessage())
                    PrinterCommands.initPrinter()
                    val dispatcher = MultiRoleDispatcher(11)
                    val printer = KitchenOrderPrinter(fragment.hostActivity())
                    // The print outcome comes back through a new dispatcher of kind 27, owned by
                    // the MultiRoleDispatcher created above and carrying this fragment. Any
                    // exception from the printer setup is caught below, so the completion steps
                    // still run.
                    printer.printOrders(cartGroups, false, CallbackDispatcher(dispatcher, 27, fragment))
                }
            }
        } catch (e: Exception) {
            DebugLog.debug()
            e.printStackTrace()
        }
        DebugLog.debug()
        if (s) {
            val i = Intent()
            i.putExtra("data", "true")
            FtoFragment.completeOrder(fragment)
            fragment.finishWithResult(5101, cartGroups)
        } else {
            fragment.resetPayment()
            fragment.isProcessing = false
            fragment.showResultDialog(9999, messages.orderFailedMessage())
        }
    }

    /**
     * Each kind points to one fixed combination of result, owner and payload types. Kinds 18 to 28
     * delegate to the private methods above. Any kind not listed, including negative values, falls
     * to the else branch.
     */
    override fun onResult(o: Any?) {
        when (this.kind) {
            // Kind 0 bridges an HTTP reply into a suspended coroutine. The owner is the
            // continuation, and the payload is the key to extract from DATA. The continuation is
            // resumed exactly once: with a failure when state is not "success", when CODE is not
            // "S00000", or when anything throws, and otherwise with an array.
            0 -> {
                val response = o as HashMap<*, *>
                val key = this.payload as String
                val thisRef = this.owner as CancellableContinuation<JsonArray>
                try {
                    val state = response["state"] as String?
                    val dataStr = response["data"] as String?
                    if (state != "success") {
                        thisRef.resumeWith(Result.failure(IllegalStateException("통신 실패: $state")))
                    } else {
                        val root = JsonParser.parseString(dataStr).asJsonObject
                        val code = root.get("CODE").asString
                        if (code != "S00000") {
                            thisRef.resumeWith(Result.failure(IllegalStateException("응답 코드 오류: $code")))
                        } else {
                            val dataElement = root.get("DATA")
                            // Only a JSON array under the key is returned. For example, with key
                            // "ITEMS", DATA {"ITEMS":[1,2]} yields [1,2], while DATA {"ITEMS":{}},
                            // a missing key or a non-object DATA all yield an empty JsonArray, not
                            // an error.
                            val result = if (dataElement != null && dataElement is JsonObject && dataElement.asJsonObject.has(key)) {
                                val element = dataElement.asJsonObject.get(key)
                                if (element is JsonArray) {
                                    dataElement.asJsonObject.get(key).asJsonArray
                                } else {
                                    JsonArray()
                                }
                            } else {
                                JsonArray()
                            }
                            thisRef.resume(result) { }
                        }
                    }
                } catch (e: Exception) {
                    // This also covers a reply without CODE, because asString on the missing
                    // element throws and the exception becomes the failure.
                    thisRef.resumeWith(Result.failure(e))
                }
            }
            // Kind 1. The owner is the final callback. False is passed straight through. On true,
            // initialization starts on a new IO-dispatcher coroutine scope that is not tied to any
            // lifecycle, and it receives the same callback to report to.
            1 -> {
                val result = o as Boolean
                val finalCallback = this.owner as ResultCallback
                if (!result) {
                    finalCallback.onResult(false)
                } else {
                    val initialization = this.payload as ActivityInitialization
                    CoroutineScope(Dispatchers.IO).launch {
                        initialization.startInitialization(finalCallback)
                    }
                }
            }
            // Kind 2, for saving an item group (category). The local record is written only after
            // the server accepted it. The in-memory group list is then patched in edit mode ("E")
            // or added to otherwise, and the activity returns the saved values and finishes.
            2 -> {
                val isServerSuccess = o as Boolean
                DebugLog.debug()
                val owner4 = this.owner as ActivityItemGroupRegistration
                if (isServerSuccess) {
                    val r2 = owner4.dbHelper
                    val valueU2 = owner4.tableName
                    val valuePayload2 = this.payload as ContentValues
                    val customerRecord1 = CustomerRecord(valuePayload2, valueU2)
                    val r3 = owner4.preferences
                    // A local save failure shows only the request-failed message, without
                    // try-again, and leaves the screen open.
                    if (r2.saveRecord(customerRecord1, StringFormatter.getPrefString(r3, "sharedPreferences", "userid", "SYS"))) {
                        if (owner4.mode == "E") {
                            val originalItem = owner4.originalItem()
                            val tempItem = ContentValues()
                            // tempItem starts as a copy of every key of the original item. MG_NAME
                            // is then overwritten with the new name, so only the name differs from
                            // the original.
                            for (key1 in originalItem.keys) {
                                CommonUtil.putMapValue(originalItem, key1 as String, tempItem, key1)
                            }
                            JsonValues.copyString(valuePayload2, "MG_NAME", tempItem, "MG_NAME")
                            try {
                                val tempItemGroupCode = tempItem.getAsString("MG_CODE") ?: ""
                                val tempItemGroupName = tempItem.getAsString("MG_NAME") ?: ""
                                if (tempItemGroupCode.isBlank()) {
                                    DebugLog.warn()
                                } else {
                                    var findCategory: ContentValues? = null
                                    var categoryCode: String
                                    // The first cached group whose MG_CODE matches is edited in
                                    // place. Both TC_GRPNM and MG_NAME get the new name, and no
                                    // cache reload is needed.
                                    for (category in ItemGroupList.groups) {
                                        categoryCode = category.getAsString("MG_CODE") ?: ""
                                        if (categoryCode == tempItemGroupCode) {
                                            findCategory = category
                                            break
                                        }
                                    }
                                    if (findCategory == null) {
                                        DebugLog.warn()
                                    } else {
                                        findCategory.put("TC_GRPNM", tempItemGroupName)
                                        findCategory.put("MG_NAME", tempItemGroupName)
                                    }
                                }
                            } catch (e: Exception) {
                                DebugLog.error()
                            }
                        } else {
                            ItemGroupList.addGroup(owner4.dbHelper, r3, owner4, valuePayload2)
                        }
                        //액티비티 종료.
                        val resultIntent = Intent()
                        resultIntent.putExtra("saveyn", "Y")
                        resultIntent.putExtra("mode", owner4.mode)
                        val map1 = HashMap<String, String>()
                        for (key1 in valuePayload2.keySet()) {
                            // Values are turned into strings for the intent. A null value becomes
                            // the text "null" through Kotlin's nullable toString.
                            map1[key1] = valuePayload2.get(key1).toString()
                        }
                        resultIntent.putExtra("selectitem", map1)
                        if (owner4.mode == "E") {
                            resultIntent.putExtra("originalitem", owner4.originalItem())
                            // The caller can choose the result code through the returncd extra.
                            // The defaults are 20011 for an edit and 20013 for an add.
                            val resultCode = owner4.getIntent().getIntExtra("returncd", 20011)
                            owner4.setResult(resultCode, resultIntent)
                            CustomActivity.showToast(owner4, "카테고리가 수정되었습니다.")
                        } else {
                            val resultCode = owner4.getIntent().getIntExtra("returncd", 20013)
                            owner4.setResult(resultCode, resultIntent)
                            CustomActivity.showToast(owner4, "카테고리가 추가되었습니다.")
                            DebugLog.debug()
                        }
                        owner4.dismissOverlay()
                        owner4.finishScreen()
                    } else {
                        owner4.dismissOverlay()
                        CustomActivity.showToast(owner4, owner4.messages.requestFailedMessage())
                    }
                } else {
                    owner4.dismissOverlay()
                    val d1 = owner4.messages
                    CustomActivity.showToast(owner4, d1.requestFailedMessage() + " " + d1.tryAgainMessage())
                }
            }
            // Kind 3, for updating an item after the server accepted it. The audit helper receives
            // newValue, the user id and the current time before the where arguments and clause for
            // the owner's table are built from newValue.
            3 -> {
                val serverResult = o as Boolean
                DebugLog.debug()
                val activity = this.owner as ActivityItemRegistration
                if (serverResult) {
                    val db = activity.dbHelper
                    val table = activity.tableName
                    val newValue = this.payload as ContentValues
                    val prefs = activity.preferences
                    val userId = prefs.getString("userid", "SYS")!!
                    var isSuccess = false
                    try {
                        val database = db.openHelper.writableDatabase
                        PosOrderStore.putUpdateAudit(table, newValue, userId, SaleUtils.`formatNow$default`(SaleUtils.INSTANCE, null, 3))
                        val where = QueryBuilder.whereArgs(newValue, table)
                        val rowsAffected = database.update(table, newValue, QueryBuilder.whereClause(table), where)
                        // Success requires exactly one changed row. Zero rows or several rows both
                        // end in the save-failed toast, and the screen stays open.
                        if (rowsAffected == 1) isSuccess = true
                    } catch (e: SQLiteException) {
                        DebugLog.error()
                    }
                    val d1 = activity.messages
                    if (isSuccess) {
                        val resultIntent = Intent()
                        resultIntent.putExtra("saveyn", "Y")
                        resultIntent.putExtra("mode", activity.mode)
                        resultIntent.putExtra("itemcode", activity.itemCode)
                        resultIntent.putExtra("originalitem", activity.originalItem())
                        activity.setResult(20002, resultIntent)
                        activity.dismissOverlay()
                        activity.finishScreen()
                        CustomActivity.showToast(activity, d1.saveSucceededMessage())
                    } else {
                        activity.dismissOverlay()
                        CustomActivity.showToast(activity, d1.saveFailedMessage())
                    }
                } else {
                    activity.dismissOverlay()
                    val d1 = activity.messages
                    CustomActivity.showToast(activity, d1.requestFailedMessage() + " " + d1.tryAgainMessage())
                }
            }
            // Kind 4, for a single memo change. The overlay is dismissed before the result is
            // checked. The payload is written as an MST_COMMON record, and on success the memo
            // list is read again from SQLite and selection goes back to index 0. A local save
            // failure changes nothing and shows no message.
            4 -> {
                val single = o as Boolean
                val activity = this.owner as ActivityMemoLite
                try {
                    activity.dismissOverlay()
                    val d1 = activity.messages
                    val prefs = activity.preferences
                    val db = activity.dbHelper
                    DebugLog.debug()
                    if (!single) {
                        CustomActivity.showToast(activity, d1.requestFailedMessage() + " " + d1.tryAgainMessage())
                        return
                    }
                    val memoRec = this.payload as ContentValues
                    val key1 = "MST_COMMON"
                    val cusRec = CustomerRecord(memoRec, key1)
                    val userId = prefs.getString("userid", "SYS")!!
                    if (db.saveRecord(cusRec, userId)) {
                        val memoList = activity.memoList
                        memoList.clear()
                        val read = db.query(QueryBuilder.memoListQuery(prefs), null)
                        memoList.addAll(read)
                        activity.smListAdapter.notifyDataSetChanged()
                        activity.requireBinding().emptyView.visibility = if (memoList.isEmpty()) View.VISIBLE else View.GONE
                        activity.selectedIndex = 0
                    }
                } catch (e: Exception) {
                    activity.dismissOverlay()
                    val d1 = activity.messages
                    CustomActivity.showToast(activity, d1.requestFailedMessage() + " " + d1.tryAgainMessage())
                    DebugLog.error()
                    activity.writeLog("[API-기본마스터삭제] 단일 메모 에러: $e")
                }
            }
            // Kind 5, the multi-memo form of kind 4. The payload is a list of records saved
            // together. An empty list, or a failed saveList, returns silently without a refresh.
            // On success the checked memos are also cleared.
            5 -> {
                val multiple = o as Boolean
                val memoists = this.payload as ArrayList<CustomerRecord>
                val activity = this.owner as ActivityMemoLite
                try {
                    activity.dismissOverlay()
                    val d1 = activity.messages
                    val prefs = activity.preferences
                    val db = activity.dbHelper
                    DebugLog.debug()
                    if (!multiple) {
                        CustomActivity.showToast(activity, d1.requestFailedMessage() + " " + d1.tryAgainMessage())
                        return
                    }
                    if (memoists.isEmpty()) return
                    val userId = prefs.getString("userid", "SYS")!!
                    if (!db.saveList(userId, memoists)) return
                    val memoList = activity.memoList
                    memoList.clear()
                    val read = db.query(QueryBuilder.memoListQuery(prefs), null)
                    memoList.addAll(read)
                    activity.smListAdapter.notifyDataSetChanged()
                    activity.checkedMemos.clear()
                    activity.requireBinding().emptyView.visibility = if (memoList.isEmpty()) View.VISIBLE else View.GONE
                } catch (e: Exception) {
                    activity.dismissOverlay()
                    val d1 = activity.messages
                    CustomActivity.showToast(activity, d1.requestFailedMessage() + " " + d1.tryAgainMessage())
                    DebugLog.error()
                    activity.writeLog("[API-기본마스터삭제 다중 메모 에러: $e")
                }
            }
            // Kind 6, for deleting an option group after the server accepted it. The payload is
            // the group's code. isDeleting is cleared on every path.
            6 -> {
                val result = o as Boolean
                val screen = this.owner as ActivityOptionManage
                DebugLog.debug()
                val catalog = screen.messages
                if (!result) {
                    screen.isDeleting = false
                    screen.dismissOverlay()
                    CustomActivity.showToast(screen, catalog.requestFailedMessage() + " " + catalog.tryAgainMessage())
                } else {
                    var isLocalChanged = false
                    val db = screen.dbHelper
                    val prefs = screen.preferences
                    val groupId = this.payload as String

                    val database = db.openHelper.writableDatabase
                    try {
                        // Both deletes run in one transaction, keyed by the stored brand and
                        // store. The group code is matched as MS_CHOICECODE in MST_SETMENU and as
                        // MS_MENUCODE in MST_CHOICEMENU. If either delete throws, the finally
                        // block ends the transaction without marking it successful, so neither
                        // delete is kept.
                        database.beginTransaction()
                        val brand = prefs.getString("brand", "99999999")!!
                        val store = prefs.getString("store", "")!!

                        // optionGroup 제거...
                        database.delete("MST_SETMENU", "MS_BRAND = ? AND MS_STORE = ? AND MS_CHOICECODE = ?", arrayOf(brand, store, groupId))
                        // 옵션메뉴정보 - deleteOptionGroup...
                        database.delete("MST_CHOICEMENU", "MS_BRAND = ? AND MS_STORE = ? AND MS_MENUCODE = ?", arrayOf(brand, store, groupId))

                        database.setTransactionSuccessful()
                        isLocalChanged = true
                    } catch (e: SQLiteException) {
                        DebugLog.error()
                    } finally {
                        if (database.inTransaction()) {
                            database.endTransaction()
                        }
                    }

                    val loadingNm = screen.logPrefix
                    DebugLog.debug()

                    screen.isDeleting = false
                    screen.dismissOverlay()

                    if (!isLocalChanged) {
                        CustomActivity.showToast(screen, catalog.saveFailedMessage())
                    } else {
                        // The in-memory group is removed only after the local delete committed.
                        // The screen then switches to the "tag_mng" tab and reloads its groups.
                        screen.optionGroups.remove(groupId as Any)
                        val sNowTime = loadingNm
                        screen.writeLog("$sNowTime 옵션 그룹 삭제 성공. MS_MENUCODE: $groupId")
                        CustomActivity.showToast(screen, "옵션 그룹이 삭제되었습니다.")
                        screen.selectTab("tag_mng")
                        screen.reloadOptionGroups(true)
                    }
                }
            }
            // Kind 7. The payment result and the reservation from the payload run as an
            // ApiResponseTask in mode 3 on the payment screen's executor.
            7 -> {
                val syncResult = o as PaymentResult
                val activity = this.owner as ActivityPaymentScreen
                activity.executor.execute(SyncCallbackTask(activity, syncResult, this.payload as MainPosPaymentReservation, 3))
            }
            // Kind 8. The print code and the payment screen become a PrintResultTask in mode 0 on
            // the owner dispatcher.
            8 -> {
                val r5 = (o as Number).toInt()
                val r = PrintResultTask(this.payload as ActivityPaymentScreen, r5, 0)
                (this.owner as MultiRoleDispatcher).execute(r)
            }
            // Kind 9, for saving initialization data on the phone-auth screen. The partner id is
            // held in PaymentMessages.pendingPartnerId while saveInitData runs, then written back
            // with a synchronous commit. It is cleared only when that commit returns true. The
            // callback gets true even if the commit fails, and gets false only if something
            // throws.
            9 -> {
                val result = o as Boolean
                val callback = this.payload as ResultCallback
                if (!result) {
                    callback.onResult(false)
                } else {
                    val fragment = this.owner as PhoneAuthFragment
                    try {
                        (fragment.requireActivity() as CustomActivity).writeLog("=== 데이터 초기화 진행 시작 ===")
                        PaymentMessages.pendingPartnerId = fragment.prefs.getString("unionPartnerID", "PARTNER_ID_PLACEHOLDER").toString()
                        fragment.saveInitData(com.bumptech.glide.d_2.l(fragment.requireContext()))
                        if (fragment.prefs.edit().putString("unionPartnerID", PaymentMessages.pendingPartnerId).commit()) {
                            PaymentMessages.pendingPartnerId = ""
                        }
                        callback.onResult(true)
                    } catch (e: Exception) {
                        DebugLog.debug()
                        callback.onResult(false)
                    }
                }
            }
            // Kind 10. On true, an ALL_DATA request is posted with the stored authorization,
            // partner, store, IP and catalog values. The search start and end dates are both today
            // in yyyyMMdd form. A false result reaches the callback without any request.
            10 -> {
                val result = o as Boolean
                val callback = this.payload as ResultCallback
                if (!result) {
                    callback.onResult(false)
                } else {
                    val fragment = this.owner as PhoneAuthFragment
                    (fragment.requireActivity() as CustomActivity).showOverlay(fragment.requireActivity() as CustomActivity, "")
                    val url = PosSync.endpointUrl("ALL_DATA")
                    val headers = JsonValues.singletonMap("Content-Type", "application/json")
                    headers["Authorization"] = UtilAppUtils.getAuthorization(fragment.prefs)
                    val body = JsonObject()
                    body.addProperty("PartnerID", UtilAppUtils.getUnionPartnerId(fragment.prefs))
                    body.addProperty("StoreCode", UtilAppUtils.getStoreCode(fragment.prefs))
                    body.addProperty("AcceptIP", UtilAppUtils.getAcceptIp(fragment.prefs))
                    body.addProperty("AcceptCatalog", UtilAppUtils.getStoreAcceptCatalog(fragment.prefs))
                    body.addProperty("SearchType", "")
                    body.addProperty("SearchStartDate", SaleUtils.`formatNow$default`(SaleUtils.INSTANCE, "yyyyMMdd", 2))
                    body.addProperty("SearchEndDate", SaleUtils.`formatNow$default`(SaleUtils.INSTANCE, "yyyyMMdd", 2))
                    (fragment.requireActivity() as CustomActivity).writeLog("${fragment.logPrefix} [API-전체데이터조회] 요청전문: $body")
                    val dispatcher = MultiRoleDispatcher(11)
                    // The response goes to ResultHandler2 with selector 7, carrying the same
                    // callback.
                    HttpClient().post(url, headers, body, ResultHandler2(dispatcher, fragment, callback, 7))
                }
            }
            // Kind 11, where the owner is the callback and the payload is the fragment, the
            // reverse of kinds 9 and 10. With no rows from the unsent-sales query the callback
            // hears true at once. Otherwise the re-upload starts at index 0 and later reports
            // through the same callback.
            11 -> {
                val result = o as Boolean
                val callback = this.owner as ResultCallback
                if (!result) {
                    callback.onResult(false)
                } else {
                    val fragment = this.payload as PhoneAuthFragment
                    val db = fragment.dbHelper
                    val list = db.selectRows(QueryBuilder.unsentSaleHeadersType2(1), null)
                    if (list.isEmpty()) {
                        callback.onResult(true)
                    } else {
                        (fragment.requireActivity() as CustomActivity).writeLog("${fragment.logPrefix} [API-미전송반품재업로드] 로컬 데이터 갱신 전 재업로드 시작")
                        (fragment.requireActivity() as CustomActivity).showOverlay(fragment.requireActivity() as CustomActivity, "")
                        fragment.reuploadReturns(0, callback)
                    }
                }
            }
            // Kind 12, for the automatic kitchen print after a prepaid sale. Code 1 is logged as
            // success, 2 as failure, and anything else as unknown. The payment callback receives
            // the same code after logging.
            12 -> {
                val r2 = (o as Number).toInt()
                val fragment = this.owner as ReceiptFragment
                fragment.hostActivity().dismissOverlay()
                if (r2 == 1) {
                    fragment.hostActivity().writeLog("[선불제] 주방프린터 자동 출력 성공")
                } else if (r2 == 2) {
                    fragment.hostActivity().writeLog("[선불제] 주방프린터 자동 출력 실패")
                } else {
                    fragment.hostActivity().writeLog("[선불제] 주방프린터 자동 출력 결과 알 수 없음: $r2")
                }
                (this.payload as PaymentCallback).onResult(r2)
            }
            // Kinds 13 and 14 are the same step for the receipt and sales-receipt screens. Their
            // PrintResultTask modes are 1 and 2.
            13 -> {
                val r2 = (o as Number).toInt()
                val r = PrintResultTask(this.payload as ReceiptFragment, r2, 1)
                (this.owner as MultiRoleDispatcher).execute(r)
            }
            14 -> {
                val r2 = (o as Number).toInt()
                val r = PrintResultTask(this.payload as SalesReceiptFragment, r2, 2)
                (this.owner as MultiRoleDispatcher).execute(r)
            }
            // Kind 15, for saving edited products. After the server accepts, the payload rows are
            // saved locally. Success reloads the touch item groups and reports to ResultDispatcher
            // 9. A local failure hides the loading view, clears isSaving and dismisses the overlay
            // without a toast.
            15 -> {
                val response = o as Boolean
                DebugLog.debug()
                val fragment = this.owner as ProductEditFragment
                if (response) {
                    val db = fragment.hostActivity()
                    val prefs = fragment.pref
                    val userId = prefs.getString("userid", "SYS")!!
                    val values = this.payload as ArrayList<ContentValues>
                    val isSuccess = db.dbHelper.saveItemList(userId, values)
                    DebugLog.debug()
                    if (isSuccess) {
                        val loadDb = fragment.hostActivity()
                        val loadPref = fragment.pref
                        val tableLogYn = fragment.hostActivity()
                        val grpCallback = TableLockCallback(9, fragment)
                        ItemGroupList.reload(loadDb.dbHelper, loadPref, tableLogYn, grpCallback)
                    } else {
                        val binding = fragment.binding!!
                        (binding.loadingView as ConstraintLayout).visibility = View.GONE
                        fragment.isSaving = false
                        fragment.hostActivity().dismissOverlay()
                    }
                } else {
                    fragment.isSaving = false
                    fragment.hostActivity().dismissOverlay()
                    val tbase = fragment.hostActivity().messages
                    CustomActivity.showToast(fragment.hostActivity(), tbase.requestFailedMessage() + " " + tbase.tryAgainMessage())
                }
            }
            // Kind 16, for a table-lock reply. The owner is the table screen, as arranged by the
            // secondary constructor. The reply and the removed code become a Cancelable in mode 2,
            // which is wrapped in a ResponseTask in mode 3 and run on the screen's executor.
            16 -> {
                val serverRes = o as TableLockResult
                val removedCode = this.payload as String
                val tableOrderFragment = this.owner as FragTable
                val task = BusinessStatusConsumerTask(tableOrderFragment, serverRes, removedCode, 2)
                val mainExec = ListenerTask(tableOrderFragment, 3, task)
                tableOrderFragment.executor.execute(mainExec)
            }
            // Kind 17, for a master resync result. It runs as an ApiResponseTask in mode 7 on the
            // table screen's syncExecutor, together with the view binding from the payload.
            17 -> {
                val r6 = o as SyncResult
                val tableOrderFragment = this.owner as FragTable
                tableOrderFragment.syncExecutor.execute(SyncCallbackTask(tableOrderFragment, this.payload as BindingHolder, r6, 7))
            }
            18 -> { refreshDeliveryGroups(o) }
            19 -> { handleSyncResult(o) }
            20 -> { handleRetrySyncResult(o) }
            21 -> { onPrinterDeleted(o) }
            22 -> {
                (o as Number).toInt()
                // The task for kind 22 is built only from the kitchen screen in the payload, in
                // ResponseTask mode 3, and runs on the owner dispatcher.
                val screen = this.payload as KitchenFragment
                val task = ResponseTask(3, screen)
                val mainExecutor = this.owner as MultiRoleDispatcher
                mainExecutor.execute(task)
            }
            23 -> { onMapResult(o) }
            24 -> { onZoneOrderSaved(o) }
            25 -> { onCatalogUpdated(o) }
            26 -> { onProgressToggled(o) }
            27 -> { onIntResult(o) }
            28 -> { onOrderTypeLoaded(o) }
            else -> {
                // The fallback expects a SyncResult, an order-entry owner and a removed code.
                // Unlike kind 16, it builds the Cancelable in mode 3 with the code before the
                // result, and uses the two-argument ResponseTask constructor.
                val r6 = o as SyncResult
                val removedCode = this.payload as String
                val fragment = this.owner as FtoFragment
                val task = BusinessStatusConsumerTask(fragment, removedCode, r6, 3)
                val mainExec = ListenerTask(fragment, task)
                fragment.executor.execute(mainExec)
            }
        }
    }

    /** The unsent-sales re-upload steps report their outcome (Boolean) under this name. */
    fun onCallback(o: Any?) = onResult(o)
}
