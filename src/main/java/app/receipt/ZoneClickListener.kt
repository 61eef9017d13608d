/*
 * Handles the clicks of the zone edit form held by a ZoneFragment, with one listener instance per
 * button chosen by index: 0 closes, 1 clears the name, 2 asks the settings host to confirm
 * deletion, 3 saves, and any other index only hides the keyboard. Saving reads the form back
 * through the fragment (name, size radios, mode, floor number) together with its store and
 * preferences. It builds one ContentValues row and one JSON object per table and hands rows, JSON
 * and change flags to PosSync.saveAllData through a ResultCallback2 built on the same lists. Most
 * branches read _binding with !!, so the fragment's view must exist.
 */
package app.receipt

import app.receipt.TableOrderFragment as FragTable
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import com.google.gson.JsonElement
import android.content.ContentValues
import android.view.View
import android.widget.EditText
import app.download.CommonUtil
import app.openprice.FragTableSetting
import app.order2.SqlUtils
import app.order2.TableRecord
import app.payment.ResultCallback2
import app.query.JsonValues
import app.query.QueryBuilder
import app.sync.PosSync
import app.ui.base.CustomActivity
import app.log.DebugLog
import app.text.StringFormatter
import java.util.Objects
import kotlin.jvm.internal.Lambda
import kotlin.jvm.internal.Ref

/**
 * Lambda<Unit>(1) together with Function1 makes this usable wherever a (View) -> Unit is expected,
 * which is how ZoneFragment.setClickListener receives it; index is fixed at construction, so each
 * button gets its own instance.
 */
internal class ZoneClickListener(
    private val fragment: ZoneFragment,
    private val index: Int
) : Lambda<Unit>(1), Function1<View, Unit> {

    /**
     * The branch is picked only by index, never by the view that was clicked.
     */
    override fun invoke(view: View) {
        when (index) {
            // Close: logs the click and hides the keyboard, then passes the value 8 to whichever
            // of the two host screens holds the form; with any other parent the inner when matches
            // nothing, so only the log and keyboard steps take effect.
            0 -> {
                fragment.parentActivity.logAlert("${fragment.title} 닫기 클릭")
                fragment.parentActivity.hideKeyboard()
                when (val parent = fragment.parentFragment) {
                    is FragTable -> parent.showZoneManagePanel(8)
                    is FragTableSetting -> parent.setZoneManageVisible(8)
                }
            }

            // Clear: empties the name field, then refreshes the save button, which leaves save
            // disabled because the trimmed name is now empty.
            1 -> {
                fragment.parentActivity.logAlert("${fragment.title} 구역명 삭제 클릭")
                val binding = fragment._binding!!
                (binding.nameEdit as EditText).setText("")
                fragment.updateSaveButton()
            }

            // Delete: asks the host to show its confirmation with the trimmed zone name, a space
            // and the repository's confirm text, passing 0 and the tag ZONE_DELETE along with it.
            2 -> {
                // The cast requires the parent to be FragTableSetting; when the form sits under
                // the table screen, this line throws ClassCastException.
                val owner = fragment.parentFragment as FragTableSetting
                val binding = fragment._binding!!
                owner.setTableManageVisible(
                    0,
                    StringFormatter.concat(
                        (binding.nameEdit as EditText).text.toString().trim(),
                        " ",
                        fragment.parentActivity.repository.deleteConfirmText()
                    ),
                    "ZONE_DELETE"
                )
            }

            // Save: validates the name, then builds rows and JSON for every table of the zone and
            // starts the sync in one call.
            3 -> {
                fragment.parentActivity.logAlert("${fragment.title} 구역 저장 클릭")
                val binding = fragment._binding!!
                // A name that is empty after trim() is rejected here, so a name made only of
                // spaces is not stored.
                if ((binding.nameEdit as EditText).text.toString()
                        .trim().length == 0
                ) {
                    // On a blank name nothing is built or sent; a toast is shown, and focus is
                    // requested at once and again through focusDelayed.
                    CustomActivity.showToast(
                        fragment.parentActivity,
                        "카테고리 이름을 입력해 주세요"
                    )
                    (binding.nameEdit as EditText).requestFocus()
                    fragment.parentActivity.focusDelayed(binding.nameEdit as EditText)
                } else {
                    fragment.getTableCount()
                    DebugLog.log()
                    fragment.parentActivity.hideKeyboard()
                    fragment.parentActivity.showOverlayWithMessage(
                        fragment.parentActivity,
                        ""
                    )
                    // Collects every row to write, both new and updated, each wrapped with the
                    // table name MST_TABLE; its order matches the order of the JSON in tables.
                    val arrayList = ArrayList<TableRecord>()
                    // arrayList2 and jsonArray2 both collect, in the same order, the TB_TIDX of
                    // stored rows beyond the chosen count; they stay empty in insert mode and
                    // whenever the count grows or stays the same.
                    val arrayList2 = ArrayList<String>()
                    val jsonArray2 = JsonArray()
                    // One JSON object per table, appended in step with arrayList; it is logged and
                    // then passed to saveAllData.
                    val tables = JsonArray()
                    // Set to true only in the update branch, and only when the floor's stored row
                    // count differs from the chosen count; the callback receives it.
                    val booleanRef = Ref.BooleanRef()
                    // Any mode other than "I" takes the update branch.
                    val isInsertMode = fragment.mode == "I"
                    val tableDbName = fragment.tableName
                    val store = fragment.database
                    val prefs = fragment.sharedPreferences
                    // Insert mode builds a new zone; otherwise the tables of the selected floor are updated
                    if (isInsertMode) {
                        val newDataList = ArrayList<ContentValues>()
                        QueryBuilder.preferences
                        // First TB_TIDX for the new tables, read from the next-index query built
                        // from the preferences; Integer.parseInt throws NumberFormatException if
                        // the store returns text that is not a number.
                        var parseInt = Integer.parseInt(
                            store.selectString(
                                QueryBuilder.nextTableIndexQuery(prefs)
                            )
                        )
                        // Next TB_IMG for this brand and store: the largest numeric TB_IMG plus
                        // one, or 1 when no row matches, since MAX over no rows is NULL. Example:
                        // stored values 1, 2 and 3 give 4. Every table of the new zone shares this
                        // one value.
                        val stringBuffer = StringBuffer(" SELECT        IFNULL((MAX(CAST(IFNULL(TB_IMG, 0) as decimal)) + 1), 1) as TB_IMG   FROM           MST_TABLE ")
                        val brand = prefs.getString("brand", "99999999")
                        SqlUtils.appendConcat(
                            brand,
                            " WHERE         TB_BRAND = '",
                            brand,
                            "' ",
                            stringBuffer
                        )
                        val storeCode = prefs.getString("store", "")!!
                        val query = stringBuffer.append(
                            "     AND         TB_STORE = '" + storeCode + "' "
                        ).toString()
                        val string = store.selectString(query)
                        // Table count from the size radios: 12, 16, 20 or 30.
                        val tableCount2 = fragment.getTableCount()
                        // The guard and the break on i == tableCount2 run i from 1 through
                        // tableCount2 inclusive. Example: a next index of 41 and the 16 radio give
                        // TB_TIDX values 41 to 56, named T1 to T16.
                        if (1 <= tableCount2) {
                            var i = 1
                            while (true) {
                                // Table number and theme are both i; TB_FIDX and TB_FNM come from
                                // the fragment's floor number and trimmed name, and TB_ARRANGE
                                // comes from the radios.
                                val values = fragment.createTableValues(
                                    parseInt.toString(),
                                    i.toString(),
                                    i.toString(),
                                    string
                                )
                                newDataList.add(values)
                                DebugLog.log()
                                val jsonObject = JsonObject()
                                // The JSON mirrors the row field by field, starting with FloorNum
                                // from TB_FIDX.
                                jsonObject.u(
                                    "FloorNum",
                                    values["TB_FIDX"].toString()
                                )
                                // Each nested putAndGetValue call takes a JSON key and value plus
                                // a row key, and its result becomes the value argument of the call
                                // around it; here FloorName starts from TB_FNM, and the row keys
                                // TB_TIDX and TB_TNM are handed on through FloorName and
                                // TableCode.
                                val tableLabel = CommonUtil.putAndGetValue(
                                    jsonObject,
                                    "TableCode",
                                    CommonUtil.putAndGetValue(
                                        jsonObject,
                                        "FloorName",
                                        values["TB_FNM"].toString(),
                                        values,
                                        "TB_TIDX"
                                    ),
                                    values,
                                    "TB_TNM"
                                )
                                // Advanced only after the row is built, so the next pass gets the
                                // next TB_TIDX.
                                parseInt++
                                jsonObject.u(
                                    "TableNo",
                                    CommonUtil.putAndGetValue(
                                        jsonObject,
                                        "TableType",
                                        CommonUtil.putAndGetValue(
                                            jsonObject,
                                            "TableName",
                                            tableLabel,
                                            values,
                                            "TB_SHAPE"
                                        ),
                                        values,
                                        "TB_THEME"
                                    )
                                )
                                // Ttop, Tbottom and Tleft are sent empty; Tright is set inside the
                                // chain below.
                                jsonObject.u("Ttop", "")
                                jsonObject.u("Tbottom", "")
                                jsonObject.u("Tleft", "")
                                // This chain goes through Tright and SubCol2 to SubCol3 and is
                                // handed the row keys TB_ARRANGE and TB_IMG.
                                jsonObject.u(
                                    "SubCol3",
                                    CommonUtil.putAndGetValue(
                                        jsonObject,
                                        "SubCol2",
                                        CommonUtil.putAndGetValue(
                                            jsonObject,
                                            "Tright",
                                            "",
                                            values,
                                            "TB_ARRANGE"
                                        ),
                                        values,
                                        "TB_IMG"
                                    )
                                )
                                // The JSON object and its row are appended together, which keeps
                                // tables and arrayList index-aligned.
                                tables.r(jsonObject)
                                arrayList.add(TableRecord(values, tableDbName))
                                if (i == tableCount2) {
                                    break
                                }
                                i++
                            }
                        }
                    } else {
                        // Update: the selected floor's stored tables are read back, given the
                        // form's name and renumbered, and the set is then grown or trimmed to the
                        // chosen count.
                        QueryBuilder.preferences
                        val selectedFloorNumber = fragment.selectedFloorNumber
                        // Reads the columns this branch copies, filtered by the preference brand
                        // and store and by selectedFloorNumber.
                        val stringBuffer = StringBuffer(" SELECT        TB_BRAND  ,                  TB_STORE  ,                  TB_FIDX  ,                  TB_FNM  ,                  TB_TIDX  ,                  TB_TNM  ,                  TB_THEME  ,                  TB_SHAPE  ,                  TB_USEYN  ,                  TB_ARRANGE  ,                  TB_IMG  FROM           MST_TABLE ")
                        val brand = prefs.getString("brand", "99999999")
                        SqlUtils.appendConcat(
                            brand,
                            " WHERE         TB_BRAND = '",
                            brand,
                            "' ",
                            stringBuffer
                        )
                        val storeCode = prefs.getString("store", "")!!
                        val query = stringBuffer
                            .append("     AND         TB_STORE = '" + storeCode + "' ")
                            .append("     AND         TB_FIDX = '$selectedFloorNumber' ")
                            .toString()
                        // Rows are handled in the order the query yields them, and that order
                        // decides each table's new number.
                        val selectRows = store.selectRows(query, null)
                        selectRows.size
                        selectRows.toString()
                        DebugLog.log()
                        val iterator = selectRows.iterator()
                        // 1-based position of the current row, written as TableNo in the JSON and
                        // as TB_THEME in the row.
                        var longIndex = 1
                        while (iterator.hasNext()) {
                            val row = iterator.next() as ContentValues
                            val jsonObject2 = JsonObject()
                            JsonValues.writeJson(
                                row,
                                "TB_FIDX",
                                jsonObject2,
                                "FloorNum"
                            )
                            // FloorName takes the trimmed name from the form rather than the
                            // stored TB_FNM, so a rename reaches every table of the floor.
                            jsonObject2.u(
                                "FloorName",
                                (binding.nameEdit as EditText).text.toString().trim()
                            )
                            // This chain starts from the stored TB_TIDX for TableCode and is
                            // handed the row keys TB_TNM and TB_SHAPE.
                            jsonObject2.u(
                                "TableType",
                                CommonUtil.putAndGetValue(
                                    jsonObject2,
                                    "TableName",
                                    CommonUtil.putAndGetValue(
                                        jsonObject2,
                                        "TableCode",
                                        row["TB_TIDX"].toString(),
                                        row,
                                        "TB_TNM"
                                    ),
                                    row,
                                    "TB_SHAPE"
                                )
                            )
                            jsonObject2.u(
                                "TableNo",
                                longIndex.toString()
                            )
                            jsonObject2.u("Ttop", "")
                            jsonObject2.u("Tbottom", "")
                            jsonObject2.u("Tleft", "")
                            jsonObject2.u("Tright", "")
                            // SubCol2 takes the arrange code of the currently checked radio, so a
                            // size change also reaches the tables that already exist.
                            jsonObject2.u(
                                "SubCol2",
                                fragment.getArrangeCode()
                            )
                            JsonValues.writeJson(
                                row,
                                "TB_IMG",
                                jsonObject2,
                                "SubCol3"
                            )
                            tables.r(jsonObject2)
                            // The update row is built fresh. Brand and store come from
                            // preferences, and TB_FIDX, TB_TIDX and TB_TNM from the stored row.
                            // TB_FNM comes from the form, TB_THEME from the position and
                            // TB_ARRANGE from the radios. Other columns, such as TB_IMG, are not
                            // put into it.
                            val values = ContentValues()
                            StringFormatter.putPreference(
                                values,
                                prefs,
                                "brand",
                                "99999999",
                                "TB_BRAND"
                            )
                            StringFormatter.putPreference(
                                values,
                                prefs,
                                "store",
                                "",
                                "TB_STORE"
                            )
                            JsonValues.copyValue(
                                row,
                                "TB_FIDX",
                                values,
                                "TB_FIDX"
                            )
                            values.put(
                                "TB_FNM",
                                (binding.nameEdit as EditText).text.toString().trim()
                            )
                            values.put(
                                "TB_TNM",
                                JsonValues.putValueAndRead(
                                    values,
                                    "TB_TIDX",
                                    row["TB_TIDX"].toString(),
                                    row,
                                    "TB_TNM"
                                )
                            )
                            // Renumbering example: the third row read gets TB_THEME 3, whatever it
                            // held before.
                            values.put("TB_THEME", longIndex.toString())
                            values.put("TB_ARRANGE", fragment.getArrangeCode())
                            arrayList.add(TableRecord(values, tableDbName))
                            longIndex++
                        }
                        // Growing: tables numbered from selectRows.size + 1 up to the new count
                        // are added after the updated rows. Example: 12 stored rows and the 20
                        // radio add T13 to T20.
                        if (selectRows.size < fragment.getTableCount()) {
                            booleanRef.element = true
                            DebugLog.log()
                            QueryBuilder.preferences
                            // New TB_TIDX values come from the same next-index query that insert
                            // mode uses.
                            var parseInt2 = Integer.parseInt(
                                store.selectString(
                                    QueryBuilder.nextTableIndexQuery(prefs)
                                )
                            )
                            var tableNumber = selectRows.size + 1
                            val tableCount3 = fragment.getTableCount()
                            if (tableNumber <= tableCount3) {
                                while (true) {
                                    // TB_IMG is copied from the first stored row, so this path
                                    // reads selectRows[0] and expects the floor to hold at least
                                    // one row.
                                    val values = fragment.createTableValues(
                                        parseInt2.toString(),
                                        tableNumber.toString(),
                                        tableNumber.toString(),
                                        (selectRows[0] as ContentValues)["TB_IMG"]
                                            .toString()
                                    )
                                    values
                                        .toString()
                                    DebugLog.log()
                                    val jsonObject3 = JsonObject()
                                    jsonObject3.u(
                                        "FloorNum",
                                        values["TB_FIDX"].toString()
                                    )
                                    // This chain starts from TB_FNM for FloorName and passes the
                                    // row keys TB_TIDX, TB_TNM, TB_SHAPE and TB_THEME through
                                    // TableCode, TableName, TableType and TableNo.
                                    jsonObject3.u(
                                        "TableNo",
                                        CommonUtil.putAndGetValue(
                                            jsonObject3,
                                            "TableType",
                                            CommonUtil.putAndGetValue(
                                                jsonObject3,
                                                "TableName",
                                                CommonUtil.putAndGetValue(
                                                    jsonObject3,
                                                    "TableCode",
                                                    CommonUtil.putAndGetValue(
                                                        jsonObject3,
                                                        "FloorName",
                                                        values["TB_FNM"].toString(),
                                                        values,
                                                        "TB_TIDX"
                                                    ),
                                                    values,
                                                    "TB_TNM"
                                                ),
                                                values,
                                                "TB_SHAPE"
                                            ),
                                            values,
                                            "TB_THEME"
                                        )
                                    )
                                    jsonObject3.u("Ttop", "")
                                    jsonObject3.u("Tbottom", "")
                                    jsonObject3.u("Tleft", "")
                                    jsonObject3.u("Tright", "")
                                    val arrangeCode = fragment.getArrangeCode()
                                    // parseInt2 is advanced after the row is built, so each added
                                    // table gets its own TB_TIDX.
                                    parseInt2++
                                    jsonObject3.u("SubCol2", arrangeCode)
                                    JsonValues.writeJson(
                                        values,
                                        "TB_IMG",
                                        jsonObject3,
                                        "SubCol3"
                                    )
                                    // Appended in step with the row, as in insert mode.
                                    tables.r(jsonObject3)
                                    arrayList.add(TableRecord(values, tableDbName))
                                    if (tableNumber == tableCount3) {
                                        break
                                    }
                                    tableNumber++
                                }
                            }
                        } else if (selectRows.size > fragment.getTableCount()) {
                            // Shrinking: every stored row was still updated above, and the rows
                            // from index getTableCount() onward also have their TB_TIDX listed in
                            // arrayList2 and jsonArray2. Example: 20 stored rows and the default
                            // radio, 12, list the rows at indexes 12 to 19.
                            booleanRef.element = true
                            DebugLog.log()
                            selectRows.size
                            fragment.getTableCount()
                            DebugLog.log()
                            var removeIndex = fragment.getTableCount()
                            val rowCount = selectRows.size
                            while (removeIndex < rowCount) {
                                Objects.toString(selectRows[removeIndex])
                                DebugLog.log()
                                arrayList2.add(
                                    (selectRows[removeIndex] as ContentValues)["TB_TIDX"].toString()
                                )
                                jsonArray2.s(
                                    (selectRows[removeIndex] as ContentValues)["TB_TIDX"]
                                        .toString()
                                )
                                removeIndex++
                            }
                        } else {
                            // Same count: only the renamed and renumbered rows are sent, and
                            // booleanRef stays false.
                            DebugLog.log()
                        }
                    }
                    // Logs the whole JSON array before it is sent.
                    fragment.parentActivity.logAlert("${fragment.title}[API-기본마스터저장] 구역&테이블정보: $tables")
                    // The callback gets the fragment, the row list, both TB_TIDX lists and the
                    // change flag, with mode 1; apart from the callback, tables is the only
                    // non-null data passed, followed by false and 0.
                    PosSync.saveAllData(
                        ResultCallback2(
                            fragment,
                            arrayList,
                            arrayList2,
                            jsonArray2,
                            booleanRef,
                            1
                        ),
                        null, null, tables, null, null, null, null, null, null, null, null, null, null, null, false, 0
                    )
                }
            }

            else -> {
                // Any other index, which ZoneFragment uses for taps on the root layout, only hides
                // the keyboard.
                fragment.parentActivity.hideKeyboard()
            }
        }
    }
}

// The table screens' members under the names this handler calls them by.

/** Shows or hides the zone edit panel (setZoneManageVisibility). */
private fun FragTable.showZoneManagePanel(visibility: Int) = setZoneManageVisibility(visibility)

/** Asks whether to delete the zone (confirmDeleteZone). */
private fun app.pos.AppUtils.deleteConfirmText(): String = confirmDeleteZone()

// The Gson calls of this handler under the short names it makes them by.

/** JsonObject.addProperty(key, value). */
private fun JsonObject.u(key: String, value: String?) = addProperty(key, value)

/** JsonArray.add(element). */
private fun JsonArray.r(element: JsonElement) = add(element)

/** JsonArray.add(value). */
private fun JsonArray.s(value: String?) = add(value)
