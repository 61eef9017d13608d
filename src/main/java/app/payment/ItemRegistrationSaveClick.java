/*
 * Acts as the click handler for the item registration screen's close, save, delete and keyboard
 * buttons, with the constructor's int choosing which one. Save does most of the work. It assigns a
 * new item code in insert mode and validates the form. It then builds an item row as ContentValues
 * and, from that row, a JSON item with its option list. Finally it passes the JSON to PosSync
 * together with a callback holding the row and the selected group name. The other actions either
 * log and exit, ask for delete confirmation, or hide the keyboard.
 */
package app.payment;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityItemRegistration;

import java.util.ArrayList;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import app.query.QueryBuilder;
import app.order2.SqlUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.download.SaleUtils;
import app.download.CommonUtil;
import app.adapter.MultiRoleDispatcher;
import app.sync.PosSync;
import app.zenlelin.PaymentCallback;
import app.ui.base.CustomActivity;
import app.text.StringFormatter;
import app.log.DebugLog;
import kotlin.text.StringsKt;

/**
 * Called with the clicked View and always returns Unit, so it can be used as a one-argument
 * function.
 */
public final class ItemRegistrationSaveClick extends Lambda implements Function1 {
    /**
     * 0 closes, 1 saves, 2 asks to delete, and any other value hides the keyboard.
     */
    public final int type;
    public final ActivityItemRegistration activity;

    public ItemRegistrationSaveClick(ActivityItemRegistration activityItemRegistration, int i) {
        super(1);
        this.type = i;
        this.activity = activityItemRegistration;
    }

    @Override // functions.Function1
    public final Object invoke(Object obj) {
        View it = (View) obj;
        ActivityItemRegistration activityItemRegistration = this.activity;
        Unit unit = Unit.INSTANCE;
        switch (this.type) {
            case 0:
                Intrinsics.checkNotNullParameter(it, "it");
                activityItemRegistration.writeLog("닫기클릭");
                activityItemRegistration.exitApplication();
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter(it, "it");
                activityItemRegistration.writeLog("저장클릭");
                // Mode "I" is insert: a new code comes from the database's next-code query before
                // validation, and an empty result starts numbering at "00001".
                if (Intrinsics.areEqual(activityItemRegistration.mode, "I")) {
                    SharedPreferences queryPreferences = QueryBuilder.INSTANCE;
                    SharedPreferences sharedPreferences = activityItemRegistration.preferences;
                    activityItemRegistration.itemCode = activityItemRegistration.dbHelper.selectString(QueryBuilder.getNextItemCodeQuery(sharedPreferences));
                    if (activityItemRegistration.itemCode.equals("")) {
                        activityItemRegistration.itemCode = "00001";
                    }
                    activityItemRegistration.getBinding().itemCodeText.setText(activityItemRegistration.itemCode);
                }
                try {
                    String obj2 = activityItemRegistration.getBinding().itemNameEdit.getText().toString();
                    if (obj2 == null || obj2.length() == 0) {
                        CustomActivity.showToast(activityItemRegistration, "상품 이름을 입력해 주세요.");
                        activityItemRegistration.focusInput(activityItemRegistration.getBinding().itemNameEdit);
                        return unit;
                    }
                    // Spinner position 1 is the time-based sale type, which also requires base
                    // time, added time and over amount; the messages tell the user to enter 0 when
                    // a value does not apply.
                    if (activityItemRegistration.getBinding().saleTypeSpinner.getSelectedItemPosition() == 1) {
                        String obj3 = activityItemRegistration.getBinding().baseTimeEdit.getText().toString();
                        if (obj3 == null || obj3.length() == 0) {
                            CustomActivity.showToast(activityItemRegistration, "기본시간을 입력해 주세요");
                            activityItemRegistration.focusInput(activityItemRegistration.getBinding().baseTimeEdit);
                            return unit;
                        }
                        String obj4 = activityItemRegistration.getBinding().addTimeEdit.getText().toString();
                        if (obj4 == null || obj4.length() == 0) {
                            CustomActivity.showToast(activityItemRegistration, "경과시간를 입력해 주세요, 없으면 0을 입력해주세요.");
                            activityItemRegistration.focusInput(activityItemRegistration.getBinding().addTimeEdit);
                            return unit;
                        }
                        String obj5 = activityItemRegistration.getBinding().overAmountEdit.getText().toString();
                        if (obj5 == null || obj5.length() == 0) {
                            CustomActivity.showToast(activityItemRegistration, "초과금액를 입력해 주세요, 없으면 0을 입력해주세요.");
                            activityItemRegistration.focusInput(activityItemRegistration.getBinding().overAmountEdit);
                            return unit;
                        }
                    }
                } catch (Exception unused) {
                    // Any exception while validating ends the click without saving and without a
                    // message.
                    return unit;
                }
                activityItemRegistration.hideKeyboard();
                // The progress indicator is shown here and not hidden anywhere in this method.
                activityItemRegistration.showProgress(activityItemRegistration, "");
                // A blank or whitespace-only sale price is stored as "0" so MM_SCOST is never
                // empty.
                if (StringsKt.trim(String.valueOf(activityItemRegistration.getBinding().salePriceEdit.getText())).toString().length() == 0) {
                    activityItemRegistration.getBinding().salePriceEdit.setText("0");
                }
                // Flag columns use "1" for checked and "2" for unchecked, except order printing
                // below.
                String str = activityItemRegistration.getBinding().taxCheck.isChecked() ? "1" : "2";
                String str2 = activityItemRegistration.getBinding().fixedPriceCheck.isChecked() ? "1" : "2";
                // Order printing is inverted: checked gives "0" and unchecked gives "1".
                String str3 = activityItemRegistration.getBinding().orderPrintCheck.isChecked() ? "0" : "1";
                // Spinner position 0 gives sale type "0", and every other position gives "1".
                String str4 = activityItemRegistration.getBinding().saleTypeSpinner.getSelectedItemPosition() == 0 ? "0" : "1";
                String str5 = activityItemRegistration.getBinding().pointCheck.isChecked() ? "1" : "2";
                ContentValues contentValues = new ContentValues();
                SharedPreferences sharedPreferences2 = activityItemRegistration.preferences;
                Intrinsics.checkNotNullParameter(sharedPreferences2, "sharedPreferences");
                // Passes the brand and store preference keys, each with its default value and its
                // target column.
                StringFormatter.putPreference(contentValues, sharedPreferences2, "brand", "99999999", "MM_BRAND");
                StringFormatter.putPreference(contentValues, sharedPreferences2, "store", "", "MM_STORE");
                contentValues.put("MM_CODE", activityItemRegistration.itemCode);
                contentValues.put("MM_LNM", StringsKt.trim(activityItemRegistration.getBinding().itemNameEdit.getText().toString()).toString());
                contentValues.put("MM_SCOST", StringsKt.trim(String.valueOf(activityItemRegistration.getBinding().salePriceEdit.getText())).toString());
                contentValues.put("MM_BCOST", StringsKt.trim(activityItemRegistration.getBinding().costPriceEdit.getText().toString()).toString());
                contentValues.put("MM_TAXDIV", str);
                contentValues.put("MM_OPENDIV", str2);
                contentValues.put("MM_ORDERPRT", str3);
                contentValues.put("MM_USEYN", "Y");
                contentValues.put("MM_SENDYN", "N");
                contentValues.put("MM_COLOR", activityItemRegistration.selectedColor);
                contentValues.put("MM_BARCODE", "");
                contentValues.put("MM_ITEMSALETYPE", str4);
                contentValues.put("MM_POINTDIV", str5);
                // The time columns go into the row only for time-based items, but the JSON below
                // always carries those three fields as typed.
                if (Intrinsics.areEqual(contentValues.get("MM_ITEMSALETYPE"), "1")) {
                    contentValues.put("MM_BASETIME", activityItemRegistration.getBinding().baseTimeEdit.getText().toString());
                    contentValues.put("MM_ADDTIME", activityItemRegistration.getBinding().addTimeEdit.getText().toString());
                    contentValues.put("MM_OVERAMT", activityItemRegistration.getBinding().overAmountEdit.getText().toString());
                }
                // Holds the selected group's name so the callback can read it after the sync; it
                // stays "" when the lookup fails.
                ObjectRef stringRef = new ObjectRef();
                stringRef.element = "";
                ArrayList arrayList = activityItemRegistration.groupRows;
                try {
                    // The group spinner's position indexes groupRows directly, so the spinner must
                    // list groups in the same order.
                    stringRef.element = ((ContentValues) arrayList.get(activityItemRegistration.getBinding().groupSpinner.getSelectedItemPosition())).get("MG_NAME").toString();
                    contentValues.put("MM_GRPCD", ((ContentValues) arrayList.get(activityItemRegistration.getBinding().groupSpinner.getSelectedItemPosition())).get("MG_CODE").toString());
                } catch (Exception e) {
                    // With no selection the position is -1, and get(-1) throws; a missing key also
                    // throws. Either case lands here and saves the item with an empty group code.
                    e.toString();
                    DebugLog.debug();
                    contentValues.put("MM_GRPCD", "");
                }
                // Insert mode fills every remaining column with fixed defaults, the current time,
                // the user id (default "SYS") and a new sort position.
                if (Intrinsics.areEqual(activityItemRegistration.mode, "I")) {
                    contentValues.put("MM_LSCD", "");
                    contentValues.put("MM_SVRDIV", "1");
                    contentValues.put("MM_STOCKDIV", "1");
                    contentValues.put("MM_DCDIV", "1");
                    contentValues.put("MM_REFUNDDIV", "1");
                    contentValues.put("MM_DLVDIV", "1");
                    contentValues.put("MM_EXCEPTDIV", "1");
                    contentValues.put("MM_ORDDIV", "1");
                    contentValues.put("MM_DCRATE", "0");
                    contentValues.put("MM_VATRATE", "10");
                    contentValues.put("MM_FEERATE", "0");
                    contentValues.put("MM_BALANCE", "0");
                    contentValues.put("MM_STOCKQTY", "1");
                    contentValues.put("MM_CHECKYN", "N");
                    contentValues.put("MM_TRGYN", "1");
                    SaleUtils saleUtils = SaleUtils.INSTANCE;
                    contentValues.put("MM_INDT", SaleUtils.formatNow(saleUtils, null, 3));
                    StringFormatter.putPreference(contentValues, sharedPreferences2, "userid", "SYS", "MM_INID");
                    SharedPreferences queryPreferences = QueryBuilder.INSTANCE;
                    SharedPreferences sharedPreferences3 = activityItemRegistration.preferences;
                    String string = sharedPreferences3.getString("brand", "99999999");
                    String storeCode = StringFormatter.checkedGetString(sharedPreferences3, string, "store", "");
                    // Finds the highest sort value among active items of this brand and store;
                    // IFNULL treats rows without a sort value as 0.
                    StringBuffer append = new StringBuffer(" SELECT        MAX(CAST(IFNULL(MM_SORT, 0) as decimal)) as MAX_SORT  FROM           MST_ITEM ");
                    String string2 = append.append(SqlUtils.buildStringBuilder(" WHERE         MM_BRAND = '", string, "' ", "     AND         MM_STORE = '", append).append(storeCode).append("' ").toString())
                            .append("     AND         MM_USEYN = 'Y' ").toString();
                    Intrinsics.checkNotNullExpressionValue(string2, "toString(...)");
                    // An aggregate query always returns one row, so get(0) is present; MAX over no
                    // rows yields null, which becomes 0 here.
                    Integer asInteger = activityItemRegistration.dbHelper.selectRows(string2, null).get(0).getAsInteger("MAX_SORT");
                    int intValue = asInteger != null ? asInteger.intValue() : 0;
                    // The new item sorts after the current maximum: a maximum of 7 gives 8, and 0
                    // or no items gives 1.
                    contentValues.put("MM_SORT", Integer.valueOf(Integer.parseInt(String.valueOf(intValue != 0 ? intValue + 1 : 1))));
                } else {
                    // Edit mode keeps the item's existing sort position, looked up by brand, store
                    // and item code among active items.
                    SharedPreferences queryPreferences = QueryBuilder.INSTANCE;
                    SharedPreferences sharedPreferences4 = activityItemRegistration.preferences;
                    String str6 = activityItemRegistration.itemCode;
                    StringBuffer append3 = StringFormatter.checkedBuffer(str6, "itemCode", " SELECT        MM_SORT  FROM           MST_ITEM ");
                    String string3 = sharedPreferences4.getString("brand", "99999999");
                    SqlUtils.appendConcat(string3, " WHERE         MM_BRAND = '", string3, "' ", append3);
                    String string4 = sharedPreferences4.getString("store", "");
                    SqlUtils.appendConcat(string4, "     AND         MM_STORE = '", string4, "' ", append3);
                    String string5 = append3.append("     AND         MM_USEYN = 'Y' ")
                            .append("     AND         MM_CODE = '" + str6 + "' ").toString();
                    Intrinsics.checkNotNullExpressionValue(string5, "toString(...)");
                    // The stored MM_SORT must be integer text for parseInt to accept it.
                    contentValues.put("MM_SORT", Integer.valueOf(Integer.parseInt(activityItemRegistration.dbHelper.selectString(string5))));
                }
                JsonArray jsonArray = new JsonArray();
                ArrayList arrayList2 = activityItemRegistration.optionList;
                // MM_OPTDIV becomes "2" when the item has options and "1" when it has none.
                String str7 = "2";
                if (!arrayList2.isEmpty()) {
                    int size = arrayList2.size();
                    int i = 0;
                    while (i < size) {
                        JsonObject jsonObject = new JsonObject();
                        jsonObject.addProperty("DetailOptionCode", ((ContentValues) arrayList2.get(i)).get("MS_MENUCODE").toString());
                        i++;
                        // The counter is incremented before it is used, so serial numbers start at
                        // "1": three options get "1", "2" and "3".
                        jsonObject.addProperty("DetailOptionSerNo", String.valueOf(i));
                        jsonArray.add(jsonObject);
                    }
                } else {
                    str7 = "1";
                }
                contentValues.put("MM_OPTDIV", str7);
                ContentValues contentValues2 = activityItemRegistration.categoryValues;
                // The category must have been loaded before saving; otherwise the save stops with
                // an exception naming the property.
                if (contentValues2 == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("categoryItem");
                    throw null;
                }
                contentValues2.size();
                DebugLog.debug();
                JsonArray jsonArray2 = new JsonArray();
                JsonObject jsonObject2 = new JsonObject();
                // Nested calls run inward-out: each call gets the JSON object, a key, a value and
                // a row column, and its result becomes the value for the next key out, ending in
                // GrpCode.
                jsonObject2.addProperty("GrpCode", CommonUtil.putAndGetValue(jsonObject2, "TaxRate", CommonUtil.putAndGetValue(jsonObject2, "SaleAmt", CommonUtil.putAndGetValue(jsonObject2, "ItemName", CommonUtil.putAndGetValue(jsonObject2, "ItemCode", activityItemRegistration.itemCode, contentValues, "MM_LNM"), contentValues, "MM_SCOST"), contentValues, "MM_COLOR"), contentValues, "MM_GRPCD"));
                // GrpName takes the selected group's name, and the call's result becomes Lineup.
                jsonObject2.addProperty("Lineup", CommonUtil.putAndGetValue(jsonObject2, "GrpName", (String) stringRef.element, contentValues, "MM_SORT"));
                jsonObject2.addProperty("BOrderAmt", str2.equals("1") ? "고정" : "변동");
                jsonObject2.addProperty("Stock", "F");
                jsonObject2.addProperty("StockAmt", "0");
                // Tax-included items are labelled "포함" and all others "면세"; the call's result
                // becomes OrignalAmt.
                jsonObject2.addProperty("OrignalAmt", CommonUtil.putAndGetValue(jsonObject2, "VatType", str.equals("1") ? "포함" : "면세", contentValues, "MM_BCOST"));
                jsonObject2.addProperty("BarCode", "");
                SaleUtils saleUtils2 = SaleUtils.INSTANCE;
                // Timestamped with the device clock in year-to-second format.
                jsonObject2.addProperty("SubCol3", SaleUtils.formatNow(saleUtils2, "yyyy-MM-dd HH:mm:ss", 2));
                // Items with options are marked as a variable set; items without options get an
                // empty MenuType.
                jsonObject2.addProperty("MenuType", jsonArray.size() > 0 ? "변동세트" : "");
                jsonObject2.addProperty("FloorPrn", str3);
                jsonObject2.addProperty("ItemSaleType", str4.equals("0") ? "일반상품" : "시간상품");
                jsonObject2.addProperty("BaseTime", activityItemRegistration.getBinding().baseTimeEdit.getText().toString());
                jsonObject2.addProperty("AddTime", activityItemRegistration.getBinding().addTimeEdit.getText().toString());
                jsonObject2.addProperty("OverAmt", activityItemRegistration.getBinding().overAmountEdit.getText().toString());
                jsonObject2.addProperty("BPoint", str5.equals("1") ? "T" : "F");
                jsonObject2.add("DetailOptionList", jsonArray);
                jsonArray2.add(jsonObject2);
                // The callback receives the activity, the finished row and the group-name holder
                // for use after the sync.
                PaymentCallback paymentCallback = new PaymentCallback(activityItemRegistration, new MultiRoleDispatcher(11), contentValues, stringRef, 2);
                // The single-item array is the only data argument passed; every other data slot is
                // null.
                PosSync.saveAllData(paymentCallback, null, jsonArray2, null, null, null, null, null, null, null, null, null, null, null, null, false, 131066);
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter(it, "it");
                // Only asks for confirmation under code 8989; nothing is deleted in this method.
                CustomActivity.showAlert(activityItemRegistration, 8989, "삭제 하시겠습니까?", null, false, false, null, null, 252);
                return unit;
            default:
                Intrinsics.checkNotNullParameter(it, "it");
                activityItemRegistration.hideKeyboard();
                return unit;
        }
    }
}
