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
                        target.getParentActivity().logAlert("신규 고객")
                        if (actIntent.getBooleanExtra("end", false)) {
                            target.getParentActivity().logAlert("신규 고객 등록 진행")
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
                                CustomActivity.showToast(target.getParentActivity(), "휴대폰 번호를 확인해주세요.")
                            }
                        } else {
                            target.getParentActivity().logAlert("다시 검색 진행")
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
                    target.getParentActivity().logAlert("주소 검색")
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
                    target.getParentActivity().logAlert("아이템 등록")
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
                    target.getParentActivity().logAlert("옵션 아이템 등록")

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
