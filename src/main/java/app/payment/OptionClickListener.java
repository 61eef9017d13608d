/*
 * Handles every button click on the option group management screen, choosing the behaviour by the
 * type fixed when the listener is built. Most branches are small UI steps: showing help balloons,
 * closing, returning the checked option groups as the activity result, opening the add tab,
 * clearing the name field and adding a blank option row. The default branch saves the group being
 * edited. It turns each option row into a set-menu row, resolving a menu code and an item code
 * from the local database, and inserts or saves an item record when needed. It then builds the
 * JSON payloads for PosSync.saveAllData, whose OptionResultCallback receives the rows. The
 * activity's pendingFlag stops a second save from starting while one is underway.
 */
package app.payment;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;

import balloon.BalloonController;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.text.StringFormatter;
import com.google.gson.JsonArray;
import app.json.JsonObject;
import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.sync.PosSync;
import app.ui.SpinnerAdapter;
import app.ui.base.CustomActivity;
import app.text.StringUtils;

import com.tellevex.unionlite.activity.ActivityOptionManage;

import java.util.ArrayList;
import java.util.Objects;

public final class OptionClickListener implements View.OnClickListener {
    /**
     * One listener instance exists per button; this value picks which branch of onClick that
     * button runs.
     */
    public final int type;
    public final ActivityOptionManage activity;

    public OptionClickListener(ActivityOptionManage activity, int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        ActivityOptionManage activity = this.activity;
        switch (type) {
            case 0:
                // Types 0 and 1 only open the option and required-group help balloons at their
                // anchor views.
                BalloonController.show(activity.balloonOption, activity.getBinding().optionAnchor);
                return;
            case 1:
                BalloonController.show(activity.balloonEssential, activity.getBinding().essentialAnchor);
                return;
            case 2:
                // Types 2 and 5 both close the screen and differ only in the log text.
                activity.logAlert(activity.screenTitle + " 닫기 클릭");
                activity.finishActivity();
                return;
            case 3:
                // Disabling the confirm button first means a second tap cannot build and post
                // another result while the activity is finishing.
                activity.getBinding().confirmButton.setEnabled(false);
                activity.logAlert(activity.screenTitle + " 선택 클릭");
                ArrayList<ContentValues> selectedList = new ArrayList<>();
                for (ContentValues data : activity.optionGroups) {
                    data.toString();
                    DebugLog.log();
                    // Rows without an IS_CHECKED key are skipped before the value test, and only
                    // rows whose value equals "Y" are taken.
                    if (data.containsKey("IS_CHECKED") && JsonValues.valueEquals(data, "IS_CHECKED", "Y")) {
                        ContentValues selected = new ContentValues();
                        // Copying into a fresh ContentValues gives the result list its own maps,
                        // so later changes to activity.optionGroups do not alter what is returned.
                        selected.putAll(data);
                        selectedList.add(selected);
                    }
                }
                selectedList.toString();
                DebugLog.log();
                Intent intent = new Intent();
                // The count travels with the list; an empty selection still returns a result, with
                // size 0.
                intent.putExtra("size", selectedList.size());
                intent.putExtra("data", selectedList);
                // The result code comes from the launching intent's "resultCode" extra and falls
                // back to 2400 when the caller gave none.
                activity.setResult(activity.getIntent().getIntExtra("resultCode", 2400), intent);
                activity.finishActivity();
                return;
            case 4:
                activity.logAlert(activity.screenTitle + " 추가 클릭");
                // Sets the panel title to "Add option group" and reloads the menu with default
                // arguments before switching to the add tab.
                activity.getBinding().groupTitleView.setText("옵션 그룹 추가");
                ActivityOptionManage.reloadMenu$default(activity, false, false, null, 7);
                activity.selectTab("tag_add");
                return;
            case 5:
                activity.logAlert(activity.screenTitle + " 옵션그룹추가/수정 닫기 클릭");
                activity.finishActivity();
                return;
            case 6:
                // Type 6 only clears the menu name input.
                activity.getBinding().menuNameInput.setText("");
                return;
            case 7:
                // A new row starts with empty name, price and item code; on save, an empty
                // MS_ITEMCODE sends the row down the lookup-or-create path.
                ContentValues itemData = CommonUtil.createValues("MM_LNM", "", "MS_PRICE", "");
                itemData.put("MS_ITEMCODE", "");
                activity.optionItems.add(itemData);
                activity.getOgItemListAdapter().notifyItemInserted(activity.optionItems.size() - 1);
                ArrayList<String> quantityItems = activity.quantityItems;
                // quantityItems gains one entry per added row, holding the new row count, so
                // adding the third row appends "3". The adapter is rebuilt so the spinner shows
                // it, using mode 1 when "required" is unchecked and 0 when checked, as the check
                // listener does.
                quantityItems.add(String.valueOf(activity.optionItems.size()));
                boolean notRequired = !activity.getBinding().requiredCheck.isChecked();
                activity.getBinding().quantitySpinner.setAdapter(new SpinnerAdapter(notRequired ? 1 : 0, activity, quantityItems));
                return;
            default:
                activity.logAlert(activity.screenTitle + " 옵션그룹추가/수정 저장 클릭");
                // When the form is invalid or a save is already pending, the click only logs and
                // returns.
                if (activity.isFormValid() && !activity.pendingFlag) {
                    // Set before any database or network work; in this method it is cleared again
                    // only in the nothing-to-save branch below.
                    activity.pendingFlag = true;
                    activity.hideKeyboard();
                    activity.showOverlayWithMessage(activity, "");
                    ArrayList<ContentValues> menuSetMenus = new ArrayList<>();
                    ArrayList<ContentValues> listIncludeSetMenu = new ArrayList<>();
                    boolean necessary = activity.getBinding().requiredCheck.isChecked();
                    // 0 means required and 1 means optional; it is written to every row as
                    // MS_SETTYPE.
                    int o_type = !necessary ? 1 : 0;
                    ArrayList listOption = activity.optionItems;
                    Objects.toString(listOption);
                    DebugLog.log();
                    JsonArray jArrayOptions = new JsonArray();
                    int index = 0;
                    int size = listOption.size();
                    // Builds one set-menu row per option row, and the 1-based position becomes the
                    // row's serial number in both the database row and the JSON.
                    while (index < size) {
                        ContentValues setMenu = new ContentValues();
                        SharedPreferences preferences = activity.preferences;
                        // The brand falls back to "99999999" and the store to an empty string, the
                        // same defaults the queries below use.
                        setMenu.put("MS_BRAND", SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999"));
                        StringFormatter.putPref(setMenu, preferences, "store", "", "MS_STORE");
                        ContentValues menuValues = activity.menuValues;
                        PosOrderStore posOrderStore = activity.dbHelper;
                        // When the group being edited already has a code, every row reuses it;
                        // otherwise the code is looked up again for each row.
                        if (menuValues.containsKey("MS_MENUCODE")) {
                            setMenu.put("MS_MENUCODE", menuValues.getAsString("MS_MENUCODE"));
                        } else {
                            // next free menu code of the brand and store, zero-padded to five digits
                            StringBuffer menuCodeQuery = new StringBuffer(" SELECT        SUBSTR('00000' || (MAX(CAST(IFNULL(MS_MENUCODE, 0) as decimal)) +1), -5, 5) as MS_MENUCODE FROM           MST_CHOICEMENU");
                            // The SQL adds 1 to the largest numeric code, prefixes five zeros and
                            // keeps the last five characters: with a maximum of 42, '00000' || 43
                            // gives '0000043', then '00043'.
                            String brand = preferences.getString("brand", "99999999");
                            SqlUtils.appendClause(brand, " WHERE         MS_BRAND = '", brand, "'", menuCodeQuery);
                            String store = preferences.getString("store", "");
                            String query = menuCodeQuery.append("     AND         MS_STORE = '" + store + "'").toString();
                            String menuCode = posOrderStore.selectString(query);
                            // An empty lookup result falls back to "00001".
                            if (menuCode.equals("")) {
                                menuCode = "00001";
                            }
                            setMenu.put("MS_MENUCODE", menuCode);
                        }
                        // The trimmed group name is read from the input on each row, so all rows
                        // carry the same MS_MENUNAME.
                        setMenu.put("MS_MENUNAME", StringUtils.trim(activity.getBinding().menuNameInput.getText().toString()).toString());
                        // A row whose item code is present but empty is matched by name against
                        // active items of group 00000 for this brand and store. Rows with a
                        // non-empty code go to the else branch instead.
                        if (((ContentValues) listOption.get(index)).containsKey("MS_ITEMCODE") && JsonValues.valueLength((ContentValues) listOption.get(index), "MS_ITEMCODE") == 0) {
                            DebugLog.log();
                            // The name is trimmed first so that surrounding spaces do not prevent
                            // a match.
                            String mm_lnm = StringUtils.trim(((ContentValues) listOption.get(index)).get("MM_LNM").toString()).toString();
                            StringBuffer itemQuery = new StringBuffer("SELECT        MM_CODE ,                 MM_LNM FROM          MST_ITEM");
                            String brand = preferences.getString("brand", "99999999");
                            SqlUtils.appendClause(brand, " WHERE        MM_BRAND = '", brand, "'", itemQuery);
                            String store = preferences.getString("store", "");
                            // Single quotes in the name are doubled so it fits inside the SQL
                            // string literal, e.g. Joe's becomes Joe''s.
                            String query = itemQuery.append("     AND            MM_STORE = '" + store + "'")
                                    .append("     AND            MM_LNM = '" + mm_lnm.replace("'", "''") + "'")
                                    .append("     AND            MM_USEYN = 'Y'     AND            MM_GRPCD = '00000' ORDER BY       MM_LNM")
                                    .toString();
                            ContentValues menuItem = posOrderStore.selectRow(query, null);
                            // When an item with that name exists, its code is reused, no item is
                            // written and the row is not added to listIncludeSetMenu, so it is
                            // left out of the item payload sent to the server.
                            if (menuItem.containsKey("MM_CODE")) {
                                JsonValues.copyValue(menuItem, "MM_CODE", setMenu, "MS_ITEMCODE");
                            } else {
                                // Otherwise a new item code is drawn from the shared next-code
                                // query, with "00001" when the result is empty.
                                String nextItemCode = posOrderStore.selectString(QueryBuilder.getNextItemCodeQuery(preferences));
                                if (nextItemCode.equals("")) {
                                    nextItemCode = "00001";
                                }
                                if (StringUtils.trim(((ContentValues) listOption.get(index)).get("MS_PRICE").toString()).toString().length() > 0) {
                                    StringUtils.trim(((ContentValues) listOption.get(index)).get("MS_PRICE").toString()).toString();
                                }
                                setMenu.put("MS_ITEMCODE", nextItemCode);
                                String mm_lnm2 = StringUtils.trim(((ContentValues) listOption.get(index)).get("MM_LNM").toString()).toString();
                                // The new MST_ITEM record gets fixed defaults: zero costs, VAT
                                // rate 10, group 00000, in use "Y" and not yet sent "N".
                                ContentValues itemValues = new ContentValues();
                                StringFormatter.putPref(itemValues, preferences, "brand", "99999999", "MM_BRAND");
                                StringFormatter.putPref(itemValues, preferences, "store", "", "MM_STORE");
                                itemValues.put("MM_CODE", nextItemCode);
                                itemValues.put("MM_LNM", mm_lnm2);
                                itemValues.put("MM_SCOST", "0");
                                itemValues.put("MM_BCOST", "0");
                                itemValues.put("MM_TAXDIV", "1");
                                itemValues.put("MM_OPENDIV", "1");
                                itemValues.put("MM_ORDERPRT", "0");
                                itemValues.put("MM_USEYN", "Y");
                                itemValues.put("MM_SENDYN", "N");
                                itemValues.put("MM_COLOR", "1");
                                itemValues.put("MM_BARCODE", "");
                                itemValues.put("MM_GRPCD", "00000");
                                itemValues.put("MM_LSCD", "");
                                itemValues.put("MM_OPTDIV", "1");
                                itemValues.put("MM_SVRDIV", "1");
                                itemValues.put("MM_STOCKDIV", "1");
                                itemValues.put("MM_POINTDIV", "1");
                                itemValues.put("MM_DCDIV", "1");
                                itemValues.put("MM_REFUNDDIV", "1");
                                itemValues.put("MM_DLVDIV", "1");
                                itemValues.put("MM_EXCEPTDIV", "1");
                                itemValues.put("MM_ORDDIV", "1");
                                itemValues.put("MM_DCRATE", "0");
                                itemValues.put("MM_VATRATE", "10");
                                itemValues.put("MM_FEERATE", "0");
                                itemValues.put("MM_BALANCE", "0");
                                itemValues.put("MM_STOCKQTY", "1");
                                itemValues.put("MM_CHECKYN", "N");
                                itemValues.put("MM_TRGYN", "1");
                                // The insert time uses SaleUtils' default format, and the
                                // inserting user is the stored user id, or "SYS" when none is
                                // stored.
                                itemValues.put("MM_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
                                itemValues.put("MM_INID", preferences.getString("userid", "SYS"));
                                TableRecord tableItem = new TableRecord(itemValues, "MST_ITEM");
                                // Success and failure are only logged, and the record joins
                                // listIncludeSetMenu in either case.
                                if (posOrderStore.saveRecord(tableItem, preferences.getString("userid", "SYS"))) {
                                    DebugLog.log();
                                } else {
                                    DebugLog.log();
                                }
                                listIncludeSetMenu.add(itemValues);
                            }
                        } else {
                            DebugLog.log();
                            // A row that already has a code keeps its trimmed code, and an item
                            // record with the same defaults and the row's current name is saved
                            // through saveItemWithOptions with an empty option list.
                            setMenu.put("MS_ITEMCODE", StringUtils.trim(((ContentValues) listOption.get(index)).get("MS_ITEMCODE").toString()).toString());
                            String strItemCode = setMenu.get("MS_ITEMCODE").toString();
                            String mm_lnm3 = StringUtils.trim(((ContentValues) listOption.get(index)).get("MM_LNM").toString()).toString();
                            ContentValues itemValues2 = new ContentValues();
                            StringFormatter.putPref(itemValues2, preferences, "brand", "99999999", "MM_BRAND");
                            StringFormatter.putPref(itemValues2, preferences, "store", "", "MM_STORE");
                            itemValues2.put("MM_CODE", strItemCode);
                            itemValues2.put("MM_LNM", mm_lnm3);
                            itemValues2.put("MM_SCOST", "0");
                            itemValues2.put("MM_BCOST", "0");
                            itemValues2.put("MM_TAXDIV", "1");
                            itemValues2.put("MM_OPENDIV", "1");
                            itemValues2.put("MM_ORDERPRT", "0");
                            itemValues2.put("MM_USEYN", "Y");
                            itemValues2.put("MM_SENDYN", "N");
                            itemValues2.put("MM_COLOR", "1");
                            itemValues2.put("MM_BARCODE", "");
                            itemValues2.put("MM_GRPCD", "00000");
                            itemValues2.put("MM_LSCD", "");
                            itemValues2.put("MM_OPTDIV", "1");
                            itemValues2.put("MM_SVRDIV", "1");
                            itemValues2.put("MM_STOCKDIV", "1");
                            itemValues2.put("MM_POINTDIV", "1");
                            itemValues2.put("MM_DCDIV", "1");
                            itemValues2.put("MM_REFUNDDIV", "1");
                            itemValues2.put("MM_DLVDIV", "1");
                            itemValues2.put("MM_EXCEPTDIV", "1");
                            itemValues2.put("MM_ORDDIV", "1");
                            itemValues2.put("MM_DCRATE", "0");
                            itemValues2.put("MM_VATRATE", "10");
                            itemValues2.put("MM_FEERATE", "0");
                            itemValues2.put("MM_BALANCE", "0");
                            itemValues2.put("MM_STOCKQTY", "1");
                            itemValues2.put("MM_CHECKYN", "N");
                            itemValues2.put("MM_TRGYN", "1");
                            itemValues2.put("MM_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
                            itemValues2.put("MM_INID", preferences.getString("userid", "SYS"));
                            String saveResult = posOrderStore.saveItemWithOptions(preferences, itemValues2, new ArrayList<>());
                            // The save result is split on "-" only for logging, and the set-menu
                            // query that follows is likewise only logged.
                            StringUtils.split(saveResult, new String[]{"-"}, 0, 6).toString();
                            DebugLog.log();
                            posOrderStore.selectRows(" SELECT      *  FROM         MST_SETMENU ", null).toString();
                            DebugLog.log();
                            // Every row on this path joins the item payload, whether or not
                            // saveItemWithOptions succeeded.
                            listIncludeSetMenu.add(itemValues2);
                        }
                        JsonObject jsonObject = new JsonObject();
                        // Per-option JSON: the resolved item code, the trimmed price text, Qty "0"
                        // and the 1-based SerNo.
                        JsonValues.writeJson(setMenu, "MS_ITEMCODE", jsonObject, "ItemCode");
                        jsonObject.put("Price", StringUtils.trim(((ContentValues) listOption.get(index)).get("MS_PRICE").toString()).toString());
                        jsonObject.put("Qty", "0");
                        int nextIndex = index + 1;
                        jsonObject.put("SerNo", String.valueOf(nextIndex));
                        jArrayOptions.add(jsonObject.json);
                        setMenu.put("MS_SETTYPE", Integer.valueOf(o_type));
                        setMenu.put("MS_SERNO", Integer.valueOf(nextIndex));
                        // The set count is the spinner position plus one, so position 1 gives 2;
                        // it is the same on every row.
                        setMenu.put("MS_SETCNT", Integer.valueOf(activity.getBinding().quantitySpinner.getSelectedItemPosition() + 1));
                        setMenu.put("MS_PRICE", StringUtils.trim(((ContentValues) listOption.get(index)).get("MS_PRICE").toString()).toString());
                        // Each row stores a quantity of 1, while the server JSON above sends Qty
                        // "0".
                        setMenu.put("MS_QTY", (Integer) 1);
                        setMenu.put("MS_USEYN", "Y");
                        setMenu.put("MS_SENDYN", "N");
                        setMenu.toString();
                        DebugLog.log();
                        menuSetMenus.add(setMenu);
                        index = nextIndex;
                    }
                    // The list is empty only when the screen has no option rows, since the loop
                    // adds one row per option.
                    if (!menuSetMenus.isEmpty()) {
                        DebugLog.log();
                        JsonArray jArrayDetailOptionData = new JsonArray();
                        JsonObject jsonObject2 = new JsonObject();
                        // Group-level fields are taken from the first row. Name and set count are
                        // identical on every row, and the menu code is whatever the first row
                        // resolved.
                        JsonValues.writeJson(menuSetMenus.get(0), "MS_MENUCODE", jsonObject2, "DetailOptionCode");
                        JsonValues.writeJson(menuSetMenus.get(0), "MS_MENUNAME", jsonObject2, "DetailOptionName");
                        jsonObject2.put("ViewDetailOptionName", "");
                        // "필수" means required and "선택" means optional; they are picked from the
                        // same check box that set MS_SETTYPE.
                        jsonObject2.put("EssentialType", necessary ? "필수" : "선택");
                        jsonObject2.put("SameItemYn", "N");
                        JsonValues.writeJson(menuSetMenus.get(0), "MS_SETCNT", jsonObject2, "OptionQty");
                        jsonObject2.add("ItemDetailOptionData", jArrayOptions);
                        jArrayDetailOptionData.add(jsonObject2.json);
                        JsonArray jArrayItemData = new JsonArray();
                        // Only items inserted or saved above are sent; options that matched an
                        // existing item by name contribute no entry.
                        if (!listIncludeSetMenu.isEmpty()) {
                            listIncludeSetMenu.toString();
                            DebugLog.log();
                            int itemIndex = 0;
                            int size2 = listIncludeSetMenu.size();
                            while (itemIndex < size2) {
                                JsonObject jsonObject3 = new JsonObject();
                                JsonValues.writeJson(listIncludeSetMenu.get(itemIndex), "MM_CODE", jsonObject3, "ItemCode");
                                JsonValues.writeJson(listIncludeSetMenu.get(itemIndex), "MM_LNM", jsonObject3, "ItemName");
                                JsonValues.writeJson(listIncludeSetMenu.get(itemIndex), "MM_SCOST", jsonObject3, "SaleAmt");
                                JsonValues.writeJson(listIncludeSetMenu.get(itemIndex), "MM_COLOR", jsonObject3, "TaxRate");
                                JsonValues.writeJson(listIncludeSetMenu.get(itemIndex), "MM_GRPCD", jsonObject3, "GrpCode");
                                jsonObject3.put("Lineup", "");
                                jsonObject3.put("BOrderAmt", "고정");
                                jsonObject3.put("Stock", "F");
                                jsonObject3.put("StockAmt", "0");
                                jsonObject3.put("VatType", "포함");
                                JsonValues.writeJson(listIncludeSetMenu.get(itemIndex), "MM_BCOST", jsonObject3, "OrignalAmt");
                                JsonValues.writeJson(listIncludeSetMenu.get(itemIndex), "MM_BARCODE", jsonObject3, "BarCode");
                                // SubCol3 carries the current time formatted as yyyy-MM-dd
                                // HH:mm:ss.
                                jsonObject3.put("SubCol3", SaleUtils.formatNow$default(SaleUtils.INSTANCE, "yyyy-MM-dd HH:mm:ss", 2));
                                jsonObject3.put("MenuType", "");
                                jsonObject3.add("DetailOptionData", new JsonArray());
                                jArrayItemData.add(jsonObject3.json);
                                itemIndex++;
                            }
                        }
                        // Only the item array and the detail option array are filled; every other
                        // data slot is null. OptionResultCallback, built with type 4, gets the
                        // set-menu rows and the item records for handling the server's answer.
                        PosSync.saveAllData(new OptionResultCallback(activity, menuSetMenus, listIncludeSetMenu, 4), null, jArrayItemData, null, null, null, null, jArrayDetailOptionData, null, null,
                                null, null, null, null, null, false, 130810);
                    } else {
                        // Nothing to save: the progress overlay is hidden, a "cannot save items"
                        // toast is shown and pendingFlag is cleared so the user can try again.
                        activity.logAlert(activity.tag + " 저장 항목 없음");
                        activity.hideProgress();
                        DebugLog.log();
                        CustomActivity.showToast$default(activity, "항목을 저장할 수 없습니다.");
                        activity.pendingFlag = false;
                    }
                    // Both branches switch to the management tab at once, without waiting for the
                    // sync callback.
                    activity.selectTab("tag_mng");
                    return;
                }
                return;
        }
    }
}
