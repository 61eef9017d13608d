/*
 * Receives the result of an earlier operation and handles it according to mode, using five untyped
 * slots whose meaning changes per mode. Mode 0 handles the result for the item group registration
 * screen. It renumbers the remaining groups and either hands saving to another callback or updates
 * the row locally and closes the screen. Mode 1 applies table changes for the zone fragment, then
 * syncs them or reloads the host fragment. Any other mode passes the store, preferences, values
 * and outcome to c_2.G and then forwards the same Boolean to the follow-up callback. Each branch
 * casts the slots to the types it expects, so a mode that does not match its arguments throws
 * ClassCastException.
 */
package app.payment

import android.content.ContentValues
import android.content.Intent
import android.content.SharedPreferences
import android.database.sqlite.SQLiteException
import app.callback.ResultCallback
import app.payment.ResultCallback as ItemGroupSaveCallback
import app.download.SaleUtils
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import app.log.DebugLog
import app.order2.PosOrderStore
import app.text.StringFormatter
import app.order2.TableRecord
import app.query.QueryBuilder
import app.query.JsonValues
import app.sync.PosSync
import app.touch.PaymentMessages
import app.touch.TouchItemCache
import app.ui.base.CustomActivity
import com.bumptech.glide.c_2
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration
import app.receipt.TableOrderFragment as FragTable
import app.receipt.ZoneFragment as FragTableDialog
import app.openprice.FragTableSetting
import kotlin.jvm.internal.Ref

/**
 * 작업 결과를 mode별로 처리하는 콜백.
 */
class ResultCallback2(
    val owner: Any?,
    val primary: Any?,
    val secondary: Any?,
    val extra: Any?,
    val followUp: Any?,
    val mode: Int
) : ResultCallback {

    /**
     * Builds a mode 0 callback with owner = activity, primary = deletedItems, secondary = values,
     * extra = request and followUp = followUp, so the mode 0 branch reads them in that mapping.
     */
    constructor(
        request: JsonArray,
        followUp: JsonArray,
        values: ContentValues,
        activity: ActivityItemGroupRegistration,
        deletedItems: ArrayList<*>
    ) : this(activity, deletedItems, values, request, followUp, 0)

    @Suppress("UNCHECKED_CAST")
    override fun onResult(value: Any?) {
        when (mode) {
            0 -> {
                // A null value fails this cast and throws before any branch work runs.
                val booleanValue = value as Boolean
                DebugLog.debug()
                val activity = owner as ActivityItemGroupRegistration
                if (booleanValue) {
                    val tableRecords = ArrayList<TableRecord>()
                    val groups = JsonArray()
                    var groupOrder = 1

                    // 기본 그룹(99999999)과 현재 그룹을 제외한 그룹의 정렬 순서를 다시 매김
                    for (item in TouchItemCache.copySorted(TouchItemCache.groupKeys)) {
                        val key = item as ContentValues
                        // For example, if the sorted keys are G1, 99999999, the current group and
                        // G3, then G1 gets sort 1 and G3 gets sort 2.
                        if (key.containsKey("MG_CODE") && (!JsonValues.valueEquals(key, "MG_CODE", "99999999")
                                    && key.get("MG_CODE").toString() != activity.groupCode)
                        ) {
                            val values = ContentValues()
                            val preferences = activity.preferences
                            // The brand comes from the "sharedPreferences" entry and defaults to
                            // the string "99999999" when it is missing.
                            values.put("MG_BRAND", StringFormatter.getPrefString(preferences, "sharedPreferences", "brand", "99999999"))
                            StringFormatter.putPreference(values, preferences, "store", "", "MG_STORE")
                            values.put("MG_CODE", key.get("MG_CODE").toString())
                            values.put("MG_SORT", groupOrder)
                            // Each renumbered group yields a MST_ITEMGROUP record for the local
                            // save and a JSON entry with the same order as a string for the sync
                            // payload.
                            tableRecords.add(TableRecord(values, "MST_ITEMGROUP"))
                            val group = JsonObject()
                            group.addProperty("GrpCode", key.get("MG_CODE").toString())
                            group.addProperty("GrpLineup", groupOrder.toString())
                            groups.add(group)
                            ++groupOrder
                        }
                    }

                    groups.toString()
                    DebugLog.debug()
                    val userInfo = primary as ArrayList<ContentValues>
                    val items = secondary as ContentValues
                    // When any group was renumbered, the local save, the follow-up and the screen
                    // close are all left to ItemGroupSaveCallback, and the group JSON is sent
                    // through saveAllData.
                    if (!tableRecords.isEmpty()) {
                        PosSync.saveAllData(
                            ItemGroupSaveCallback(
                                activity,
                                tableRecords,
                                extra as JsonArray,
                                followUp as JsonArray,
                                items,
                                userInfo
                            ), null, null, null, null, groups,
                            null, null, null, null, null, null, null, null, null, false, 0
                        )
                    } else {
                        val store = activity.orderStore
                        val tableName = activity.tableName
                        val preferences = activity.preferences
                        // The user id defaults to "SYS", and !! throws only if getString returns
                        // null despite that default.
                        val userId = preferences.getString("userid", "SYS")!!
                        val updated = try {
                            val db = store.dbHelper.writableDatabase!!
                            // The audit fields are added to items before the update, so they are
                            // written with the same row.
                            PosOrderStore.putUpdateAudit(
                                tableName,
                                items,
                                userId,
                                SaleUtils.formatNow()
                            )
                            val whereArgs = QueryBuilder.extractValues(items, tableName)
                            // The update counts as done only when exactly one row matched the key
                            // clause built from items. An SQLiteException turns into false, and
                            // other exceptions propagate.
                            db.update(
                                tableName,
                                items,
                                QueryBuilder.keyWhereClause(tableName),
                                whereArgs
                            ) == 1
                        } catch (e: SQLiteException) {
                            DebugLog.error()
                            false
                        }

                        // The primary list is saved in one transaction only when it has entries,
                        // and an empty list counts as success.
                        val success = if (!userInfo.isEmpty()) {
                            val saveUserId = preferences.getString("userid", "SYS")!!
                            activity.orderStore.saveInTransaction(saveUserId, userInfo)
                        } else {
                            true
                        }

                        // The result, toast and flag are set only when both steps succeed. The
                        // overlay and screen are closed in either case.
                        if (updated && success) {
                            val data = Intent()
                            data.putExtra("clear", true)
                            data.putExtra("saveyn", "Y")
                            data.putExtra("originalitem", activity.getSelectedItem())
                            activity.setResult(20014, data)
                            CustomActivity.showToast(activity, "카테고리가 삭제되었습니다.")
                            PaymentMessages.initialized = true
                        }

                        activity.dismissOverlay()
                        activity.closeScreen()
                    }
                } else {
                    // On a false result the screen stays open and shows the fail and detail
                    // messages together.
                    activity.dismissOverlay()
                    val messages = activity.messages
                    CustomActivity.showToast(activity, messages.failMessage() + " " + messages.detailMessage())
                }
            }

            1 -> {
                val booleanValue = value as Boolean
                val fragment = owner as FragTableDialog
                DebugLog.debug()
                if (booleanValue) {
                    val userId = StringFormatter.getPrefString(fragment.preferences, "sharedPreferences", "userid", "SYS")
                    val list = primary as ArrayList<ContentValues>
                    // applyChanges runs first, and the secondary list is synced only if it returns
                    // true.
                    if (fragment.store.applyChanges(userId, list)) {
                        val changedList = secondary as ArrayList<ContentValues>
                        val holder = followUp as Ref.BooleanRef
                        if (changedList.size > 0) {
                            // Syncing passes the list and the Boolean holder to a mode 13
                            // FragmentResultCallback, which takes over the follow-up work.
                            PosSync.saveAllData(
                                FragmentResultCallback(fragment, changedList, holder, 13),
                                null,
                                null,
                                extra as JsonArray,
                                null, null, null, null, null, null, null, null, null, null, null, false, 0
                            )
                        } else {
                            CustomActivity.showToast(fragment.hostActivity(), fragment.hostActivity().messages.doneMessage())
                            val host = fragment.hostFragment
                            // Only a host that is a FragTable or a FragTableSetting is reloaded.
                            // Any other host gets only the done toast.
                            if (host is FragTable) {
                                DebugLog.debug()
                                (fragment.hostFragment as FragTable).reloadTables(fragment.tableGroup)
                            } else if (host is FragTableSetting) {
                                DebugLog.debug()
                                (fragment.hostFragment as FragTableSetting).reloadSettings(holder.element)
                            }
                        }
                    } else {
                        CustomActivity.showToast(fragment.hostActivity(), fragment.hostActivity().messages.failMessage())
                    }
                } else {
                    CustomActivity.showToast(
                        fragment.hostActivity(),
                        fragment.hostActivity().messages.failMessage() + " " + fragment.hostActivity().messages.detailMessage()
                    )
                }
                // The overlay is dismissed on every path of mode 1, including right after the sync
                // call returns.
                fragment.hostActivity().dismissOverlay()
            }

            else -> {
                val result = value as Boolean
                val values = secondary as ContentValues
                val preferences = primary as SharedPreferences
                val store = owner as PosOrderStore
                if (result) {
                    // On success an empty string is passed where the failure case passes the extra
                    // slot as a String, which is cast only on that path.
                    c_2.G(store, preferences, values, true, "")
                } else {
                    c_2.G(store, preferences, values, false, extra as String)
                }
                (followUp as ResultCallback).onResult(result)
            }
        }
    }
}
