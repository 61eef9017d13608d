/*
 * Handles the item-group registration screen's actions, and the mode picks the branch. Mode 0
 * validates the group name and sends an insert or update through PosSync.saveAllData. Mode 2 asks
 * the user to confirm a delete, and mode 1 runs on that answer, sending a soft delete of the group
 * and its active items through PosSync.deleteAllData. Any other mode hides the keyboard. Modes 0,
 * 2 and the others receive the clicked View, while mode 1 receives a Boolean; every branch works
 * on the shared registration activity and returns Unit. Neither save nor delete writes the local
 * table in this method: the prepared ContentValues go to the callback objects handed to the sync
 * calls.
 */
package app.payment;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import app.dispatch.CallbackDispatcher;
import app.download.SaleUtils;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.order2.PosOrderStore;
import app.order2.SqlUtils;
import app.order2.TableRecord;
import app.query.QueryBuilder;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import app.text.StringFormatter;
import kotlin.jvm.functions.Function1;
import app.callback.ResultCallback;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.text.StringUtils;
import kotlin.Unit;

import java.util.ArrayList;
import java.util.Iterator;

/**
 * A Kotlin Lambda of arity one, passed where a Function1 is expected. The mode given at
 * construction fixes which branch of invoke runs for the whole life of the instance.
 */
public final class ItemGroupLambda extends Lambda implements Function1 {
    public final int mode;
    public final ActivityItemGroupRegistration registration;

    public ItemGroupLambda(ActivityItemGroupRegistration registration, int mode) {
        // Arity 1 tells the Kotlin runtime that this lambda takes a single argument.
        super(1);
        this.mode = mode;
        this.registration = registration;
    }

    @Override
    public final Object invoke(Object p0) {
        ActivityItemGroupRegistration registration = this.registration;
        Unit unit = Unit.INSTANCE;
        switch (this.mode) {
            case 0: {
                // Throws when the clicked view is null, as a non-null Kotlin parameter requires.
                Intrinsics.checkNotNullParameter((View) p0, "it");
                registration.logAlert("저장클릭");
                // The untrimmed length is tested first, so only an empty field gets this message.
                // A field of spaces passes this test and is caught by the trimmed check below.
                if (registration.getBinding().groupNameInput.getText().toString().length() == 0) {
                    CustomActivity.showToast(registration, "카테고리 이름을 입력해 주세요");
                    registration.getBinding().groupNameInput.requestFocus();
                    registration.focusDelayed(registration.getBinding().groupNameInput);
                } else if (StringUtils.trim(registration.getBinding().groupNameInput.getText().toString()).toString().length() < 2) {
                    CustomActivity.showToast(registration, "2글자 이상 입력해 주세요");
                    registration.getBinding().groupNameInput.requestFocus();
                    registration.focusDelayed(registration.getBinding().groupNameInput);
                } else {
                    // From here on the name is valid. The overlay shown next is not closed
                    // anywhere in this method.
                    registration.hideKeyboard();
                    registration.showOverlayWithMessage(registration, "");
                    // Builds the MST_ITEMGROUP row, keyed by brand, store and MG_CODE. Brand falls
                    // back to 99999999 and store to empty when the preferences lack them.
                    ContentValues values = new ContentValues();
                    SharedPreferences preferences = registration.preferences;
                    values.put("MG_BRAND", SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999"));
                    StringFormatter.putPrefValue(values, preferences, "store", "", "MG_STORE");
                    values.put("MG_CODE", registration.itemGroupCode);
                    values.put("MG_NAME", StringUtils.trim(registration.getBinding().groupNameInput.getText().toString()).toString());
                    // Holds the sort order. It stays 0 only until one of the branches below sets
                    // MG_SORT.
                    int sortValue = 0;
                    values.put("MG_RATE", Integer.valueOf(0));
                    values.put("MG_DOC", "");
                    // New and edited groups are both saved as active and flagged as not yet sent.
                    values.put("MG_USEYN", "Y");
                    values.put("MG_SENDYN", "N");
                    // Only mode "I" inserts. Any other value of registration.mode takes the update
                    // branch and keeps the group's current sort.
                    boolean isInsert = Intrinsics.areEqual(registration.mode, "I");
                    PosOrderStore store = registration.store;
                    if (isInsert) {
                        SharedPreferences sharedPreferences = QueryBuilder.preferences;
                        String brand = preferences.getString("brand", "99999999");
                        String storeCode = StringFormatter.getPrefValue(preferences, brand, "store", "");
                        // Takes the MAX sort over the brand's active groups in this store. An
                        // aggregate always yields one row, so get(0) finds a row even when no
                        // group exists, and MAX_SORT is then null.
                        String sortQuery = " SELECT        MAX(CAST(IFNULL(MG_SORT, 0) as decimal)) as MAX_SORT  FROM           MST_ITEMGROUP "
                                + " WHERE         MG_BRAND = ? "
                                + "     AND         MG_STORE = ? "
                                + "     AND         MG_USEYN = 'Y' ";
                        Integer maxSort = store.selectRows(sortQuery, new String[]{brand, storeCode}).get(0).getAsInteger("MAX_SORT");
                        if (maxSort != null) {
                            sortValue = maxSort;
                        }
                        // A new group goes to the end: a max of 4 gives 5, while a null or 0 max
                        // gives 1. Creation time and creator id (default SYS) are set only on
                        // insert.
                        values.put("MG_SORT", Integer.valueOf(Integer.parseInt(String.valueOf(sortValue == 0 ? 1 : sortValue + 1))));
                        values.put("MG_INDT", SaleUtils.formatNow$default(SaleUtils.INSTANCE, null, 3));
                        StringFormatter.putPrefValue(values, preferences, "userid", "SYS", "MG_INID");
                    } else {
                        SharedPreferences sharedPreferences = QueryBuilder.preferences;
                        String groupCode = registration.itemGroupCode;
                        Intrinsics.checkNotNullParameter(groupCode, "groupCode");
                        String brand = preferences.getString("brand", "99999999");
                        Intrinsics.checkNotNull(brand);
                        String storeCode = preferences.getString("store", "");
                        Intrinsics.checkNotNull(storeCode);
                        // Reads this group's stored sort so that an edit keeps its position. The
                        // group must exist as an active row for get(0) to find it.
                        String sortQuery = " SELECT        MG_SORT  FROM           MST_ITEMGROUP "
                                + " WHERE         MG_BRAND = ? "
                                + "     AND         MG_STORE = ? "
                                + "     AND         MG_USEYN = 'Y' "
                                + "     AND         MG_CODE = ? ";
                        String currentSort = store.selectRows(sortQuery, new String[]{brand, storeCode, groupCode}).get(0).getAsString("MG_SORT");
                        // parseInt requires MG_SORT to hold a whole-number string.
                        values.put("MG_SORT", Integer.valueOf(Integer.parseInt(currentSort)));
                    }

                    // Builds the server payload for one group: its code, the trimmed name, and the
                    // sort chosen above as GrpLineup.
                    JsonArray groupRows = new JsonArray();
                    JsonObject groupRow = new JsonObject();
                    groupRow.addProperty("GrpCode", registration.itemGroupCode);
                    groupRow.addProperty("GrpName", StringUtils.trim(registration.getBinding().groupNameInput.getText().toString()).toString());
                    groupRow.addProperty("GrpLineup", Integer.parseInt(values.get("MG_SORT").toString()));
                    groupRows.add(groupRow);

                    // values travel with the callback, which receives the sync result. The local
                    // row is built here but is not written by this method.
                    ResultCallback function1 = new CallbackDispatcher(registration, 2, values);

                    PosSync.saveAllData(function1, groupRows, null, null, null, null, null, null, null, null, null, null,
                            null, null, null, false, 131068);
                }
                return unit;
            }
            // This is the answer from the delete confirmation shown in mode 2. An answer of false
            // leaves everything untouched.
            case 1: {
                if ((Boolean) p0) {
                    registration.logAlert(registration.titleText + " 카테고리 삭제 진행");
                    registration.showOverlayWithMessage(registration, "");
                    // Soft delete by key: the values carry only brand, store, code and MG_USEYN
                    // set to N.
                    ContentValues values = new ContentValues();
                    SharedPreferences preferences = registration.preferences;
                    values.put("MG_BRAND", SqlUtils.getPrefString(preferences, "sharedPreferences", "brand", "99999999"));
                    StringFormatter.putPrefValue(values, preferences, "store", "", "MG_STORE");
                    values.put("MG_CODE", registration.itemGroupCode);
                    values.put("MG_USEYN", "N");

                    JsonArray groupCodes = new JsonArray();
                    JsonArray itemCodes = new JsonArray();
                    groupCodes.add(registration.itemGroupCode);
                    SharedPreferences sharedPreferences = QueryBuilder.preferences;
                    String groupCode = registration.itemGroupCode;
                    Intrinsics.checkNotNullParameter(groupCode, "grpcd");
                    String brand = preferences.getString("brand", "99999999");
                    Intrinsics.checkNotNull(brand);
                    String storeCode = preferences.getString("store", "");
                    Intrinsics.checkNotNull(storeCode);
                    // Selects the active items of this group. Each row comes back with MM_USEYN
                    // set to 'N' by the query itself, not with its stored value.
                    String itemQuery = " SELECT      MM_BRAND ,                MM_STORE ,                MM_CODE ,                'N' AS MM_USEYN FROM         MST_ITEM"
                            + " WHERE       MM_BRAND = ?"
                            + "     AND       MM_STORE = ?"
                            + "     AND       MM_GRPCD = ?"
                            + "     AND       MM_USEYN = 'Y'";

                    ArrayList result = registration.store.selectRows(itemQuery, new String[]{brand, storeCode, groupCode});
                    ArrayList records = new ArrayList<>();
                    Iterator iterator = result.iterator();
                    Intrinsics.checkNotNullExpressionValue(iterator, "iterator(...)");
                    // Each item row becomes a TableRecord for MST_ITEM and adds its code to
                    // itemCodes. With no active items both lists stay empty and only the group
                    // code is sent.
                    while (iterator.hasNext()) {
                        Object item = iterator.next();
                        Intrinsics.checkNotNullExpressionValue(item, "next(...)");
                        ContentValues row = (ContentValues) item;
                        records.add(new TableRecord(row, "MST_ITEM"));
                        itemCodes.add(row.get("MM_CODE").toString());
                    }

                    // ItemGroupDeleteAction receives the same group and item code arrays sent with
                    // the delete, plus the group values and the item records.
                    PosSync.deleteAllData(new ItemGroupDeleteAction(groupCodes, itemCodes, values, registration, records),
                            groupCodes, itemCodes, null, null, null, null, null, null, null, 1016);
                }
                return unit;
            }
            case 2:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                registration.logAlert(registration.titleText + " 삭제 클릭");
                // The confirmation's callback is a new mode 1 instance, so the delete goes ahead
                // only through case 1 with the user's answer.
                registration.showTimedAlert(registration.repository.getDeleteMessage(), new ItemGroupLambda(registration, 1));
                return unit;
            default:
                // Any other mode only hides the keyboard on click.
                Intrinsics.checkNotNullParameter((View) p0, "it");
                registration.hideKeyboard();
                return unit;
        }
    }
}
