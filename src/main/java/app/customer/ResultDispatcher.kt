package app.customer

import android.content.ContentValues
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.os.Parcelable
import android.util.Log
import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import app.delivery.DeliveryOrderFragment
import app.openprice.FragTableSetting
import app.order.GroupFragment
import app.order.ItemFragment
import app.order.KioskOrderFragment
import app.payment.pending.SalesCalendarFragment
import app.touch.PaymentMessages
import app.touch.TouchItemCache
import app.log.DebugLog
import app.ui.base.CustomActivity
import com.tellevex.unionlite.activity.ActivityMainT
import com.tellevex.unionlite.activity.ActivityPaymentScreen
import app.order.OrderPageFragment
import app.download.CommonUtil
import app.download.SalesDataUtils
import compat.IntentExtras
import java.io.BufferedReader
import java.io.BufferedWriter
import java.io.IOException
import java.io.InputStream
import java.io.InputStreamReader
import java.io.OutputStreamWriter
import java.net.ConnectException
import java.net.HttpURLConnection
import java.net.URL
import java.net.UnknownHostException
import java.util.ArrayList
import java.util.HashMap
import java.util.concurrent.CancellationException
import java.util.concurrent.ScheduledFuture
import java.util.zip.GZIPInputStream
import java.util.zip.GZIPOutputStream
import app.payment.OverlayBinding as MainTaskRunnable

/**
 * One callback object whose behaviour is chosen by kind. The target is cast to the type each kind
 * expects, so a mismatched kind and target pair throws ClassCastException at the first use.
 */
class ResultDispatcher(@JvmField val kind: Int, @JvmField val target: Any) :
    ActivityResultCallback<ActivityResult> {
    /* Library internals (Google datatransport, Firebase sessions, Play services tasks and Firebase Messaging interfaces R8 merged into this class, on types that exist nowhere): the rest of the class header as it stood; kept for reading, not compiled.
    H0.j_2<Any?>,
    d3.a_2<Any?, Any?>,
    d3.c_2<Any?>,
    A2.b_2<Any?, ByteArray>,
    p2.e<Any?, q2.c_2, IOException> {
    */

    /**
     * Each kind handles results for one screen. Result codes not listed in a branch leave that
     * screen's data unchanged.
     */
    override fun onActivityResult(result: ActivityResult) {
        when (kind) {
            0 -> {
                val actIntent = result.data
                var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
                val tag2 = (target as CustomerRegisterFragment).screenTag
                DebugLog.trace()

                target.getParentActivity().refreshScreen()
                if (result.resultCode == 6603) {
                    if (actIntent != null) {
                        val parcelable: Parcelable?
                        if (Build.VERSION.SDK_INT >= 33)
                            parcelable = IntentExtras.getDataExtra(actIntent) as Parcelable?
                        else
                            parcelable = actIntent.getParcelableExtra("data")
                        // The "data" extra must be present and hold ContentValues. A missing extra
                        // throws at !!, and any other type throws at the cast.
                        val roadCrd = parcelable!! as ContentValues
                        // The road-name address is preferred. MM_JIBUN is used when MM_ROAD is
                        // absent or empty.
                        if (roadCrd.containsKey("MM_ROAD") && !roadCrd.getAsString("MM_ROAD").toString().isEmpty()) {
                            (target.binding!!.installField as TextView).setText(roadCrd.getAsString("MM_ROAD"))
                        } else {
                            val jibun = roadCrd.getAsString("MM_JIBUN")
                            (target.binding!!.installField as TextView).setText(jibun)
                        }
                    }
                }
            }
            1 -> {
                val actIntent = result.data

                var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
                val tag = (target as CustomerSearchFragment).screenLabel
                DebugLog.trace()
                if (result.resultCode == 6600) {
                    if (actIntent != null) {
                        target.getParentActivity().logAction("신규 고객")
                        if (actIntent.getBooleanExtra("end", false)) {
                            target.getParentActivity().logAction("신규 고객 등록 진행")
                            // A missing or empty phone shows a prompt instead of opening the
                            // registration panel.
                            if (actIntent.hasExtra("phone") && actIntent.getStringExtra("phone").toString().isNotEmpty()) {
                                DebugLog.trace()
                                target.refreshSearchResults()
                                (target.getParentActivity() as ActivityPaymentScreen).getNewCustomerFragment()
                                    .showCustInfo(actIntent.getStringExtra("phone").toString())
                                (target.getParentActivity() as ActivityPaymentScreen)
                                    .setPanelVisibility("customer_registration", true)
                            } else {
                                CustomActivity.showMessage(target.getParentActivity(), "휴대폰 번호를 확인해주세요.")
                            }
                        } else {
                            target.getParentActivity().logAction("다시 검색 진행")
                        }
                    }
                } else if (result.resultCode == 6601) {
                    DebugLog.trace()
                }
            }
            2 -> {
                val actIntent = result.data

                var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
                val tag = (target as DeliveryOrderFragment).screenTitle
                DebugLog.trace()
                val rc = result.resultCode
                if (rc == 6603)
                {
                    target.getParentActivity().logAction("주소 검색")
                    if (actIntent != null) {
                        val parcelable: Parcelable?
                        if (Build.VERSION.SDK_INT >= 33)
                            parcelable = IntentExtras.getDataExtra(actIntent) as Parcelable?
                        else
                            parcelable = actIntent.getParcelableExtra("data")
                        val roadCrd = parcelable!! as ContentValues

                        if (roadCrd.containsKey("MM_ROAD") && !roadCrd.getAsString("MM_ROAD").toString().isEmpty()) {
                            (target.binding!!.addressView as EditText).setText(roadCrd.getAsString("MM_ROAD"))
                        } else {
                            val jibun = roadCrd.getAsString("MM_JIBUN")
                            (target.binding!!.addressView as EditText).setText(jibun)
                        }
                    }
                } else if (rc == 1114)
                {
                    target.getParentActivity().logAction("아이템 등록")
                    var selItemMap: HashMap<String, Any?> = HashMap<String, Any?>()

                    if (actIntent != null) {
                        if (Build.VERSION.SDK_INT >= 33)
                            selItemMap = IntentExtras.getSelectItemExtra(actIntent) as HashMap<String, Any?>?
                                ?: HashMap<String, Any?>()
                        else
                            selItemMap = actIntent.getSerializableExtra("selectitem") as? HashMap<String, Any?>
                                ?: HashMap<String, Any?>()
                    }
                    val currentItem = ContentValues()
                    for (key in selItemMap.keys) CommonUtil.copyValue(selItemMap, key, currentItem, key)

                    // QTY must be present and hold an integer string. A missing value becomes
                    // "null", and toInt throws NumberFormatException.
                    target.addOrderItem(currentItem, currentItem.get("QTY").toString().toInt())
                    DeliveryOrderFragment.updateTabStates(target, 3)
                } else if (rc == 1127)
                {
                    target.getParentActivity().logAction("옵션 아이템 등록")

                    var selItemMap: HashMap<String, Any?> = HashMap<String, Any?>()
                    if (actIntent != null) {
                        if (Build.VERSION.SDK_INT >= 33)
                            selItemMap = IntentExtras.getSelectItemExtra(actIntent) as HashMap<String, Any?>?
                                ?: HashMap<String, Any?>()
                        else
                            selItemMap = actIntent.getSerializableExtra("selectitem") as? HashMap<String, Any?>
                                ?: HashMap<String, Any?>()
                    }
                    val currentItem = ContentValues()
                    for (key in selItemMap.keys) CommonUtil.copyValue(selItemMap, key, currentItem, key)

                    var optionItems: ArrayList<Any?>? = ArrayList<Any?>()
                    if (actIntent != null) {
                        if (Build.VERSION.SDK_INT >= 33)
                            optionItems =
                                IntentExtras.getOptionItemsExtra(actIntent) as ArrayList<Any?>? ?: ArrayList<Any?>()
                        else
                            optionItems =
                                actIntent.getSerializableExtra("optionitems") as? ArrayList<Any?>
                                    ?: ArrayList<Any?>()
                    }
                    // Both API paths fall back to an empty list, so the !! cannot fail here. The
                    // serialized options go into SETITEMS, and the item is always added with
                    // quantity 1.
                    val currentItem2: Any = SalesDataUtils.serializeItems(optionItems!!)

                    currentItem.put("SETITEMS", currentItem2.toString())

                    target.addOrderItem(currentItem, 1)
                    DeliveryOrderFragment.updateTabStates(target, 3)
                }
            }
            3 -> {
                val actIntent = result.data

                var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
                val tag = (target as SalesCalendarFragment).title
                DebugLog.trace()
                target.parentActivity.refreshScreen()
                if (result.resultCode == 8282) {
                    if (actIntent != null) {
                        if (actIntent.getBooleanExtra("end", false)) {
                            DebugLog.trace()

                            val position = actIntent.getIntExtra("position", 0)
                            // Month sales are reloaded before the adapter is notified at position,
                            // so the row redraws with fresh data. A missing position extra
                            // defaults to 0.
                            target.loadMonthSales()
                            target.calendarRecyclerViewAdapter.notifyItemChanged(position)
                            val ma_pos = target.parentActivity
                            // Posting defers MainTaskRunnable until after this callback returns.
                            // It is posted only when the parent is ActivityMainT.
                            if (ma_pos is ActivityMainT) Handler(Looper.getMainLooper()).post(
                                MainTaskRunnable(ma_pos, 4)
                            )
                        } else {
                            DebugLog.trace()
                        }
                    }
                }
            }
            4 -> {
                val actIntent = result.data

                var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
                val tag = (target as FragTableSetting).logPrefix
                DebugLog.trace()
                target.getParentActivity().refreshScreen()
            }
            5 -> {
                val actIntent = result.data

                var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
                val tag2 = (target as GroupFragment).title
                DebugLog.trace()
                val currentItem = target.dataList

                if (result.resultCode == 20011) {
                    if (actIntent != null && actIntent.hasExtra("saveyn") && actIntent.getStringExtra(
                            "saveyn"
                        ) == "Y" && actIntent.hasExtra("selectitem")
                    ) {
                        var selItemMap: HashMap<String, Any?> = HashMap<String, Any?>()

                        if (Build.VERSION.SDK_INT >= 33)
                            selItemMap = IntentExtras.getSelectItemExtra(actIntent) as HashMap<String, Any?>?
                                ?: HashMap<String, Any?>()
                        else
                            selItemMap = actIntent.getSerializableExtra("selectitem") as? HashMap<String, Any?>
                                ?: HashMap<String, Any?>()

                        // target.position must be a valid index into dataList. Values are trimmed
                        // before they are stored.
                        currentItem[target.position].put(
                            "MG_NAME",
                            selItemMap.get("MG_NAME").toString().trim()
                        )
                        currentItem[target.position].put(
                            "MG_DOC",
                            selItemMap.get("MG_DOC").toString().trim()
                        )

                        target.getGroupListAdapter().notifyItemChanged(target.position)

                        // Both groups and items are marked changed, as in every group branch
                        // below.
                        PaymentMessages.tableUnlocked = true
                        PaymentMessages.commitPending = true
                    }
                } else if (result.resultCode == 20012) {
                    // This branch requires saveyn "Y", an originalitem extra and a non-empty
                    // dataList. Otherwise the result is ignored.
                    if (actIntent != null && actIntent.hasExtra("saveyn") && actIntent.getStringExtra(
                            "saveyn"
                        ) == "Y" && actIntent.hasExtra("originalitem") && target.dataList.size > 0
                    ) {
                        var originalMap: HashMap<String, Any?> = HashMap<String, Any?>()

                        if (Build.VERSION.SDK_INT >= 33)
                            originalMap = IntentExtras.getOriginalItemExtra(actIntent) as HashMap<String, Any?>?
                                ?: HashMap<String, Any?>()
                        else
                            originalMap = actIntent.getSerializableExtra("originalitem") as? HashMap<String, Any?>
                                ?: HashMap<String, Any?>()

                        val originalItem = ContentValues()
                        for (key in originalMap.keys) CommonUtil.copyValue(
                            originalMap,
                            key,
                            originalItem,
                            key
                        )

                        // The group is deleted from the cache first and the list is then rebuilt
                        // from the store, so the reloaded list no longer contains it.
                        TouchItemCache.deleteGroup(originalItem)
                        val mItems = TouchItemCache.loadGroups(TouchItemCache.groupStore)

                        // The removal is reported at the old position before position is reset to
                        // 0.
                        target.getGroupListAdapter().notifyItemRemoved(target.position)
                        currentItem.clear()
                        currentItem.addAll(mItems)
                        target.position = 0

                        PaymentMessages.tableUnlocked = true
                        PaymentMessages.commitPending = true
                    }
                } else if (result.resultCode == 20014) {
                    // Both an originalitem extra and a "clear" extra that is true are required.
                    if (actIntent != null && actIntent.hasExtra("clear") && actIntent.hasExtra("originalitem") && actIntent.getBooleanExtra(
                            "clear", false
                        )
                    ) {
                        var originalMap: HashMap<String, Any?> = HashMap<String, Any?>()

                        if (Build.VERSION.SDK_INT >= 33)
                            originalMap = IntentExtras.getOriginalItemExtra(actIntent) as HashMap<String, Any?>?
                                ?: HashMap<String, Any?>()
                        else
                            originalMap = actIntent.getSerializableExtra("originalitem") as? HashMap<String, Any?>
                                ?: HashMap<String, Any?>()

                        val originalItem = ContentValues()
                        for (key in originalMap.keys) CommonUtil.copyValue(
                            originalMap,
                            key,
                            originalItem,
                            key
                        )

                        val searchItem = ContentValues()
                        searchItem.put("MG_CODE", "")

                        TouchItemCache.deleteGroup(originalItem)

                        TouchItemCache.reloadItems(
                            target.repository,
                            target.pref,
                            target.parentActivity,
                            searchItem
                        )

                        currentItem.clear()
                        target.getGroupListAdapter().notifyDataSetChanged()
                        target.position = 0

                        PaymentMessages.tableUnlocked = true
                        PaymentMessages.commitPending = true
                    }
                }
            }
            6 -> handleResult(result)
            else -> {
                val actIntent = result.data

                var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
                val tag = (target as KioskOrderFragment).title
                DebugLog.trace()
                target.getParentActivity().refreshScreen()
                // A result code of 0 equals Activity.RESULT_CANCELED.
                if (result.resultCode == 0) {
                    target.handleCanceled()
                } else if (result.resultCode == 1133) {
                    if (actIntent != null) {
                        if (actIntent.getBooleanExtra("end", false)) {
                            target.reloadOrders()
                        }
                    }
                } else if (result.resultCode == 1134) {
                    if (actIntent != null) {
                        if (actIntent.getBooleanExtra("end", false)) {
                            target.reloadOrders()
                        }
                    }
                } else if (result.resultCode == 5001) {
                    if (actIntent != null) {
                        // Kiosk exit runs only when "successStr" is true. Afterwards the activity
                        // is forced to landscape whether or not the page fragment was removed.
                        if (actIntent.getBooleanExtra("successStr", false)) {
                            target.logAction("* 키오스크 모드 종료")

                            target.finishKioskMode()
                            target.resetOrderScreen()

                            if (target.parentFragment is OrderPageFragment)
                            {
                                val me_fragpos = target.parentFragment as OrderPageFragment
                                me_fragpos.logAction("선불 화면으로 이동")
                                me_fragpos.binding!!.kioskPanel.setVisibility(View.GONE)
                                me_fragpos.showKioskMode(false)
                                var transaction = me_fragpos.childFragmentManager.beginTransaction()
                                transaction.hide(me_fragpos.getCurrentFragment())
                                transaction.commit()
                                // This is cleared after the removal is committed, so the page no
                                // longer refers to the removed fragment.
                                me_fragpos.currentFragment = null
                            }
                            target.getParentActivity().setRequestedOrientation(
                                ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                            )
                        }
                    }
                } else if (result.resultCode == 1127) {
                    if (actIntent != null) {
                        target.logAction("옵션 아이템 등록")

                        var selItemMap: HashMap<String, Any?> = HashMap<String, Any?>()

                        if (Build.VERSION.SDK_INT >= 33)
                            selItemMap = IntentExtras.getSelectItemExtra(actIntent) as HashMap<String, Any?>?
                                ?: HashMap<String, Any?>()
                        else
                            selItemMap = actIntent.getSerializableExtra("selectitem") as? HashMap<String, Any?>
                                ?: HashMap<String, Any?>()

                        val currentItem = ContentValues()
                        for (key in selItemMap.keys) CommonUtil.copyValue(
                            selItemMap,
                            key,
                            currentItem,
                            key
                        )

                        // Both branches below assign a non-null list, so the null start value
                        // never reaches the !!.
                        var optionItems: ArrayList<Any?>? = null
                        if (Build.VERSION.SDK_INT >= 33)
                            optionItems =
                                IntentExtras.getOptionItemsExtra(actIntent) as ArrayList<Any?>? ?: ArrayList<Any?>()
                        else
                            optionItems =
                                actIntent.getSerializableExtra("optionitems") as? ArrayList<Any?>
                                    ?: ArrayList<Any?>()

                        val currentItem2: Any = SalesDataUtils.serializeItems(optionItems!!)

                        currentItem.put("SETITEMS", currentItem2.toString())

                        target.addOrderItem(currentItem, 1)
                        target.refreshOrderList()
                        target.refreshMenu()
                    }
                } else if (result.resultCode == 1128) {
                    target.refreshMenu()
                }
            }
        }
    }

    /**
     /* Library internals (Google datatransport: the event store's metrics, cleanup and upload, the CCT backend's HTTP upload; Firebase sessions: the event encoder; Play services tasks: the cancel and the Firebase Messaging token reply), kinds no app path constructs, on types that exist nowhere: kept for reading, not compiled.
     * For kinds 14 to 16, every database step runs inside one transaction that the finally block
     * always ends.
     */
     /*
    override fun a(): Any? {
        when (this.kind) {
            14 -> {
                val helper = target as z2.h
                v2.a_2.e
                val builder = v4.p_2()
                builder.p = null
                builder.q = ArrayList()
                builder.r = null
                builder.o = ""
                val droppedCounts = HashMap<Any?, Any?>()
                val readable = helper.a()
                readable.beginTransaction()
                try {
                    val metrics = z2.h.E(
                        readable.rawQuery(
                            "SELECT log_source, reason, events_dropped_count FROM log_event_dropped",
                            arrayOf<String>()
                        ),
                        R0.r_2(helper, droppedCounts, builder, 7)
                    ) as v2.a_2
                    // setTransactionSuccessful must come before the return. endTransaction in the
                    // finally block then commits, and any exception thrown earlier rolls the
                    // transaction back.
                    readable.setTransactionSuccessful()
                    return metrics
                } finally {
                    readable.endTransaction()
                }
            }
            15 ->  {
                val helper = (target as z2.h)
                // The cutoff is helper.p.c() minus helper.r.d. For example, 10,000 and 4,000 give
                // 6,000, so events with timestamp_ms below 6,000 are counted and removed.
                val expiredTime = helper.p.c() - helper.r.d

                val readable =  helper.a()
                readable.beginTransaction()
                try {
                    val args = arrayOf<String?>(expiredTime.toString())
                    val query =  readable.rawQuery("SELECT COUNT(*), transport_name FROM events WHERE timestamp_ms < ? GROUP BY transport_name", args)
                    query.use { cursor ->
                        while (cursor.moveToNext()) {
                            val count = cursor.getInt(0)
                            val transport_name = cursor.getString(1)
                            helper.w(count, v2.c_2.MESSAGE_TOO_OLD, transport_name)
                        }
                    }
                    // This uses the same cutoff argument and the same transaction as the count
                    // query, so the rows reported as MESSAGE_TOO_OLD above are exactly the rows
                    // deleted here. The deleted-row count is the return value.
                    val deletedRows = readable.delete("events", "timestamp_ms < ?", args)
                    readable.setTransactionSuccessful()
                    return deletedRows
                } finally {
                    readable.endTransaction()
                }
            }
            16 ->  {
                val events = (target as y2.g_2).i as z2.h

                val readable = events.a()
                readable.beginTransaction()
                try {
                    val runStatement = { sql: String -> readable.compileStatement(sql).execute() }
                    // Clearing the dropped counts and stamping last_metrics_upload_ms share one
                    // transaction, so either both persist or neither does.
                    runStatement.invoke("DELETE FROM log_event_dropped")

                    // Store last metrics upload time.
                    runStatement.invoke(
                        String.format(
                            "UPDATE global_log_event_state SET last_metrics_upload_ms=%s",  events.p.c()
                        )
                    )
                    readable.setTransactionSuccessful()
                } finally {
                    readable.endTransaction()
                }
                return null
            }
            else ->
            {
                val dispatch = (target as y2.h)

                for (persistedEvent in (dispatch.b as z2.h).h(f4.c_2(9)) as Iterable<s2.i>) {
                    dispatch.c.a(persistedEvent, 1, false)
                }
                return null
            }
        }
    }

    override fun apply(input: Any?): ByteArray {
        val sessionEvent = input as z4.E_2
        // The event is encoded to a string first and returned as UTF-8 bytes.
        val resultBytes = z4.F_2.b.f(sessionEvent)

        // This message names SESSION_START whatever event was passed in.
        Log.d("EventGDTLogger", "Session Event Type: SESSION_START")

        return resultBytes.toByteArray(Charsets.UTF_8)
    }

    @Throws(IOException::class)
    override fun b(request: Any?): q2.c_2 {
        val uploadRequest = request as q2.b_2
        val config = this.target as q2.d_2
        val url = uploadRequest.a
        val tag = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag, Log.INFO)) {
            Log.i(tag, String.format("Making request to: %s", url))
        }
        val connection = uploadRequest.a.openConnection() as HttpURLConnection
        // The connect timeout is fixed at 30 seconds; the read timeout comes from config.g.
        connection.connectTimeout = 30000
        connection.readTimeout = config.g
        connection.doOutput = true
        connection.setInstanceFollowRedirects(false)
        connection.requestMethod = "POST"
        connection.setRequestProperty("User-Agent", "datatransport/3.3.0 android/")
        // The body written below is gzip-compressed, which this header declares. The two must stay
        // in step.
        connection.setRequestProperty("Content-Encoding", "gzip")
        connection.setRequestProperty("Content-Type", "application/json")
        connection.setRequestProperty("Accept-Encoding", "gzip")
        val apiKey = uploadRequest.c
        if (apiKey != null) {
            connection.setRequestProperty("X-Goog-Api-Key", apiKey)
        }
        try {
            connection.outputStream.use { os ->
                GZIPOutputStream(os).use { gzipOs ->
                    val config2 = config.a
                    val logRequest = uploadRequest.b
                    val writer = BufferedWriter(
                        OutputStreamWriter(
                            gzipOs
                        )
                    )
                    val json = (config2.p as j4.d_2)
                    val creator = j4.e(writer, json.a, json.b, json.c, json.d)

                    creator.h(logRequest)
                    creator.j()
                    // Flush before the enclosing use blocks close the GZIP and connection streams,
                    // so buffered JSON is not left out of the compressed body.
                    creator.b.flush()
                }
            }
        } catch (e: ConnectException) {
            // ConnectException and UnknownHostException are IOException subclasses, so they must
            // stay above the general IOException catch. Below it they would be reported as 400
            // instead of 500.
            k7.k_2.p("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return q2.c_2(500, null, 0L)
        } catch (e: UnknownHostException) {
            k7.k_2.p("CctTransportBackend", "Couldn't open connection, returning with 500", e)
            return q2.c_2(500, null, 0L)
        } catch (e: h4.b_2) {
            k7.k_2.p("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return q2.c_2(400, null, 0L)
        } catch (e: IOException) {
            k7.k_2.p("CctTransportBackend", "Couldn't encode request, returning with 400", e)
            return q2.c_2(400, null, 0L)
        }
        // Reading responseCode can throw IOException. That exception propagates to the caller,
        // unlike the write-stage errors above, which become status codes.
        val responseCode = connection.responseCode
        val tag2 = "TRuntime." + "CctTransportBackend"
        if (Log.isLoggable(tag2, Log.INFO)) {
            Log.i(tag2, String.format("Status Code: %d", responseCode))
        }
        k7.k_2.o(
            "CctTransportBackend",
            "Content-Type: %s",
            connection.getHeaderField("Content-Type")
        )
        k7.k_2.o(
            "CctTransportBackend",
            "Content-Encoding: %s",
            connection.getHeaderField("Content-Encoding")
        )
        // Redirects are not followed by the connection, since setInstanceFollowRedirects is false.
        // Codes 301, 302 and 307 are returned with the Location URL so the caller decides whether
        // to resend. A missing Location header makes URL(null) throw MalformedURLException.
        if (responseCode == 302 || responseCode == 301 || responseCode == 307) {
            return q2.c_2(
                responseCode,
                URL(connection.getHeaderField("Location")),
                0L
            )
        }
        // Any other non-200 code is returned with no redirect URL and 0.
        if (responseCode != 200) {
            return q2.c_2(
                responseCode, null, 0L
            )
        }
        connection.inputStream.use { `is` ->
            val is2: InputStream = if ("gzip" == connection.getHeaderField("Content-Encoding")) {
                GZIPInputStream(`is`)
            } else {
                `is`
            }
            is2.use {
                val response = r2.u_2.a(BufferedReader(InputStreamReader(it)))
                return q2.c_2(
                    responseCode,
                    null,
                    response.a
                )
            }
        }
    }

    /**
     * Kind 11 treats the target as an Intent and kind 12 as v4.z_2. Any other kind cancels a
     * ScheduledFuture with false, so a run already in progress is not interrupted.
     */
    override fun d(task: d3.o_2<Any?>) {
        when (kind) {
            11 ->  v4.x_2.b(target as Intent)
            12 ->  (target as v4.z_2).b.c(null)
            else ->
            {
                (target as ScheduledFuture<*>).cancel(false)
            }
        }
    }

    @Throws(IOException::class)
    override fun g(task: d3.o_2<Any?>): Any? {
        // Completion, the cancel flag, the failure and the result are all read under the task's
        // lock, so they are seen as one consistent state.
        val result = synchronized(task.a) {
            I2.w_2.j("Task is not yet complete", task.c)
            if (task.d) {
                throw CancellationException("Task is already canceled.")
            }
            // An IOException failure is rethrown unchanged so callers see its original type. Any
            // other failure is wrapped in d3.f_2.
            if (IOException::class.java.isInstance(task.f)) {
                throw IOException::class.java.cast(task.f)
            }
            val failure = task.f
            if (failure != null) {
                throw d3.f_2(failure)
            }
            task.e
        }
        // A null result bundle is reported as SERVICE_NOT_AVAILABLE, the same as a bundle with no
        // recognised key.
        val bundle = (result as Bundle?) ?: throw IOException("SERVICE_NOT_AVAILABLE")
        // Keys are checked in order: registration_id, then unregistered, then error. A bundle
        // holding both a token and an error returns the token.
        var token: String? = bundle.getString("registration_id")
        if (token != null) {
            return token
        }
        token = bundle.getString("unregistered")
        if (token != null) {
            return token
        }
        val error = bundle.getString("error")
        // The error value "RST" maps to INSTANCE_ID_RESET. Any other non-null error string becomes
        // the IOException message unchanged.
        if ("RST" == error) {
            throw IOException("INSTANCE_ID_RESET")
        }
        if (error != null) {
            throw IOException(error)
        }
        Log.w("FirebaseMessaging", "Unexpected response: $bundle", Throwable())
        throw IOException("SERVICE_NOT_AVAILABLE")
    }

    /**
     */
     */
     * Handles results for ItemFragment. The catch blocks under 20001 and 20003 swallow every
     * exception, including bad indexes, and leave the lists as far as they got.
     */
    private fun handleResult(result: ActivityResult) {
        val actIntent = result.data

        var requestCode = if (actIntent != null) actIntent.getIntExtra("reqeustCode", -1) else -1
        val tag2 = (target as ItemFragment).title
        DebugLog.trace()
        target.getParentActivity().refreshScreen()
        val currentItem = target.itemList

        val grouptitems = target.groupList

        val rc = result.resultCode

        if (rc == 20001) {
            if (actIntent != null && actIntent.hasExtra("saveyn") && actIntent.getStringExtra(
                    "saveyn"
                ) == "Y" && actIntent.hasExtra("selectitem")
            ) {

                try {
                    val tex = TouchItemCache.keyOrder

                    // The spinner's selected position must index groupList. An out-of-range
                    // position throws, and the catch swallows it with the screen unchanged.
                    val groupItem = grouptitems[(target.binding!!.endSelectableDate as Spinner).getSelectedItemPosition()] as ContentValues

                    // Items are loaded before the list is cleared, so if loading throws, the catch
                    // below leaves the old list in place.
                    val newItems = TouchItemCache.loadItems(groupItem)

                    currentItem.clear()
                    currentItem.addAll(newItems)
                    target.unusedCount = -1

                    target.itemListAdapter.notifyDataSetChanged()

                    PaymentMessages.commitPending = true
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
        } else if (rc == 20002) {
            if (actIntent != null && actIntent.hasExtra("saveyn") && actIntent.getStringExtra(
                    "saveyn"
                ) == "Y" && actIntent.hasExtra("saveyn") && actIntent.getStringExtra("saveyn") == "Y" && actIntent.hasExtra(
                    "originalitem"
                )
            ) {

                var originalMap: HashMap<String, Any?> = HashMap<String, Any?>()

                if (Build.VERSION.SDK_INT >= 33)
                    originalMap = IntentExtras.getOriginalItemExtra(actIntent) as HashMap<String, Any?>?
                        ?: HashMap<String, Any?>()
                else
                    originalMap = actIntent.getSerializableExtra("originalitem") as? HashMap<String, Any?>
                        ?: HashMap<String, Any?>()

                val originalItem = ContentValues()
                for (key in originalMap.keys) CommonUtil.copyValue(
                    originalMap,
                    key,
                    originalItem,
                    key
                )

                // ContentValues compares by contents, so this matches an entry equal to the
                // rebuilt original even though it is a new object. With no match, nothing is
                // deleted.
                if (currentItem.contains(originalItem)) {
                    DebugLog.trace()

                    val tex = TouchItemCache.keyOrder

                    val groupItem = grouptitems[(target.binding!!.endSelectableDate as Spinner).getSelectedItemPosition()] as ContentValues

                    TouchItemCache.deleteItem(groupItem, originalItem)

                    currentItem.remove(originalItem)
                    // The adapter is notified at the old unusedCount before it is reset to -1.
                    // Swapping these two lines would notify position -1.
                    target.itemListAdapter.notifyItemRemoved(target.unusedCount)
                    target.unusedCount = -1

                    PaymentMessages.commitPending = true
                }
            }
        } else if (rc == 20003) {
            if (actIntent != null && actIntent.hasExtra("saveyn") && actIntent.getStringExtra(
                    "saveyn"
                ) == "Y" && actIntent.hasExtra("selectitem")
            ) {

                try {
                    var selItemMap: HashMap<String, Any?> = HashMap<String, Any?>()

                    if (Build.VERSION.SDK_INT >= 33)
                        selItemMap = IntentExtras.getSelectItemExtra(actIntent) as HashMap<String, Any?>?
                            ?: HashMap<String, Any?>()
                    else
                        selItemMap = actIntent.getSerializableExtra("selectitem") as? HashMap<String, Any?>
                            ?: HashMap<String, Any?>()

                    val sourceItems = target.subItemList
                    val selectedItem = sourceItems[target.unusedIndex] as ContentValues
                    // The edit is applied only when the returned MM_CODE equals the code at
                    // unusedIndex. A missing MM_CODE compares as the text "null".
                    if (selItemMap.get("MM_CODE").toString() == sourceItems[target.unusedIndex].get(
                            "MM_CODE"
                        ).toString()
                    ) {
                        sourceItems[target.unusedIndex].put(
                            "MM_LNM",
                            selItemMap.get("MM_LNM").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MM_SCOST",
                            selItemMap.get("MM_SCOST").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MM_OPENDIV",
                            selItemMap.get("MM_OPENDIV").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MM_ORDERPRT",
                            selItemMap.get("MM_ORDERPRT").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MM_COLOR",
                            selItemMap.get("MM_COLOR").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MM_BARCODE",
                            selItemMap.get("MM_BARCODE").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MM_GRPCD",
                            selItemMap.get("MM_GRPCD").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MM_GRPNM",
                            selItemMap.get("MM_GRPNM").toString().trim()
                        )
                        sourceItems[target.unusedIndex].put(
                            "MG_NAME",
                            selItemMap.get("MM_GRPNM").toString().trim()
                        )

                        target.subItemListAdapter
                            .notifyItemChanged(target.unusedIndex)

                        DebugLog.trace()

                        // This lookup runs after the entry above was updated, so indexOf compares
                        // against the new values.
                        val targetIndex = currentItem.indexOf(selectedItem)

                        if (currentItem.contains(selectedItem) && targetIndex > -1) {
                            DebugLog.trace()

                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_LNM",
                                selItemMap.get("MM_LNM").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_SCOST",
                                selItemMap.get("MM_SCOST").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_OPENDIV",
                                selItemMap.get("MM_OPENDIV").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_ORDERPRT",
                                selItemMap.get("MM_ORDERPRT").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_COLOR",
                                selItemMap.get("MM_COLOR").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_BARCODE",
                                selItemMap.get("MM_BARCODE").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_GRPCD",
                                selItemMap.get("MM_GRPCD").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MM_GRPNM",
                                selItemMap.get("MM_GRPNM").toString().trim()
                            )
                            (currentItem[targetIndex] as ContentValues).put(
                                "MG_NAME",
                                selItemMap.get("MG_NAME").toString().trim()
                            )

                            target.itemListAdapter.notifyItemChanged(targetIndex)
                        } else {
                            DebugLog.trace()
                        }

                        DebugLog.trace()
                        DebugLog.trace()
                        PaymentMessages.commitPending = true
                    }
                } catch (e: Exception) {
                    // failures are ignored
                }
            }
        } else if (rc == 20004) {
            // nothing to do for this result
        } else {
            target.getParentActivity().refreshScreen()
        }
    }
}

// The screens' parentActivity under the getter name the dispatcher calls.
private fun CustomerSearchFragment.getParentActivity() = parentActivity

private fun ItemFragment.getParentActivity() = parentActivity

private fun GroupFragment.getGroupListAdapter() = groupListAdapter

private val GroupFragment.pref get() = prefs
