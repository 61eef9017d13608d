/*
 * Kotlin one-argument function bound to a SalesSettingFragment and a kind tag; it takes the
 * clicked View and always returns Unit. The first two kinds show or hide the close-time panel in
 * the fragment's binding, and showing also selects the saved close time in the panel's spinner.
 * The save kind shows an overlay and builds a StoreConfig JSON object from the fragment's shared
 * preferences and the spinner position. It wraps that object with partner and store identifiers
 * and posts it to the ALL_SAVE endpoint. The response goes to a ResultHandler2 that combines a
 * MultiRoleDispatcher, the fragment and a ResultDispatcher.
 */
package app.payment.pending;

import app.payment.ResultHandler2;

import app.ui.base.CustomActivity;

import app.payment.ResultDispatcher;

import app.sync.PosSync;

import app.util.AppUtils;

import app.query.JsonValues;

import app.http.HttpClient;

import app.json.JsonObject;

import app.download.SalesDataUtils;

import app.order2.SqlUtils;

import app.adapter.MultiRoleDispatcher;

import app.config.ApiConfig;

import binding.LayoutHolder;

import v4.ButtonHolder;

import app.log.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import kotlin.text.StringsKt;

import android.content.SharedPreferences;
import android.view.View;

import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

// kind 0 opens the close-time panel, 1 hides it, any other kind sends the store settings to the server.
public final class StoreSettingsLambda extends Lambda implements Function1 {
    public final SalesSettingFragment host;
    public final int kind;

    public StoreSettingsLambda(SalesSettingFragment f, int i) {
        // Arity 1 tells Kotlin's Lambda base that this is a one-argument function, matching
        // Function1.
        super(1);
        this.kind = i;
        this.host = f;
    }

    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        SalesSettingFragment f = this.host;
        switch (this.kind) {
            case 0:
                View view = (View) obj;
                // The argument must be a View, or the cast above fails. A null argument is
                // rejected here before the binding is touched.
                Intrinsics.checkNotNullParameter(view, "it");
                DebugLog.flush();
                // binding is non-null only while the fragment's view exists, and each branch
                // asserts it before use.
                LayoutHolder binding = f.binding;
                Intrinsics.checkNotNull(binding);
                (binding.buttons).root.setVisibility(View.VISIBLE);
                LayoutHolder binding2 = f.binding;
                Intrinsics.checkNotNull(binding2);
                AppCompatSpinner appCompatSpinner = (binding2.buttons).spinner;
                // When salesCloseTime was never saved, 00시 is the text looked up.
                String string = f.getPreferences().getString("salesCloseTime", "00시");
                Intrinsics.checkNotNull(string);
                // indexOf needs the stored text to match a timeList entry exactly. A stored value
                // missing from the list yields -1 rather than a valid position.
                appCompatSpinner.setSelection(f.timeList.indexOf(string));
                return unit;
            case 1:
                View view2 = (View) obj;
                Intrinsics.checkNotNullParameter(view2, "it");
                LayoutHolder binding3 = f.binding;
                Intrinsics.checkNotNull(binding3);
                (binding3.buttons).root.setVisibility(View.GONE);
                return unit;
            default:
                View view3 = (View) obj;
                Intrinsics.checkNotNullParameter(view3, "it");
                // Created first so that it can be passed as the completion target to
                // ResultHandler2 at the end of this branch.
                ResultDispatcher resultHandlerLambda = new ResultDispatcher(15, f);
                CustomActivity parentActivity = f.getParentActivity();
                CustomActivity parentActivity2 = f.getParentActivity();
                int none = CustomActivity.NONE;
                // The overlay is shown with an empty message before the request body is built.
                // Nothing in this branch hides it, so that is left to the handlers passed to the
                // post call.
                parentActivity.showOverlayWithMessage(parentActivity2, "");
                JsonObject jsonObject = new JsonObject();
                jsonObject.put("StoreName", StringsKt.trim(AppUtils.getMsName(f.getPreferences())).toString());
                // saletype 0 is 선불 (the settings tab's load and save), any other value 후불.
                String string2 = f.getPreferences().getInt("saletype", 0) == 0 ? "선불제" : "후불제";
                "판매유형: ".concat(string2);
                DebugLog.flush();
                "storeType: ".concat(string2);
                DebugLog.flush();
                // string2 is sent again as Lite_StoreType below, so both fields always carry the
                // same value.
                jsonObject.put("StoreType", string2);
                SharedPreferences sharedPreferences = SalesDataUtils.preferences;
                // The business ID is passed through SalesDataUtils.formatPhone10 before it is
                // sent, rather than sent as stored.
                jsonObject.put("BizNo", SalesDataUtils.formatPhone10(AppUtils.getBizId(f.getPreferences())));
                String string3 = f.getPreferences().getString("storeBizType", "");
                Intrinsics.checkNotNull(string3);
                // String settings read with an empty default send an empty field when the key was
                // never saved.
                jsonObject.put("BizType", string3);
                String string4 = f.getPreferences().getString("storeBizKind", "");
                Intrinsics.checkNotNull(string4);
                jsonObject.put("BizKind", string4);
                jsonObject.put("CEO", StringsKt.trim(AppUtils.getMsCeo(f.getPreferences())).toString());
                jsonObject.put("Tel", StringsKt.trim(AppUtils.getMsTel(f.getPreferences())).toString());
                String string5 = f.getPreferences().getString("storeFax", "");
                Intrinsics.checkNotNull(string5);
                jsonObject.put("Fax", string5);
                String string6 = f.getPreferences().getString("storeZipCode", "");
                Intrinsics.checkNotNull(string6);
                jsonObject.put("ZipCode", string6);
                jsonObject.put("Addr", AppUtils.getMsAddr1(f.getPreferences()));
                jsonObject.put("AddrDetail", AppUtils.getMsAddr2(f.getPreferences()));
                jsonObject.put("Memo", "");
                jsonObject.put("Lite_Phone", AppUtils.getMsPhone(f.getPreferences()));
                // Integer settings are sent as decimal text, and as 0 when unset; for example, a
                // stored companyvandiv of 3 becomes "3".
                jsonObject.put("Lite_CompanyVanDiv", String.valueOf(f.getPreferences().getInt("companyvandiv", 0)));
                jsonObject.put("Lite_VanDiv", String.valueOf(f.getPreferences().getInt("vandiv", 0)));
                String string7 = f.getPreferences().getString("vanTrmnlNo", "");
                Intrinsics.checkNotNull(string7);
                // Terminal and serial numbers are trimmed, so stray spaces from input do not reach
                // the server.
                jsonObject.put("Lite_Tid", StringsKt.trim(string7).toString());
                String string8 = f.getPreferences().getString("vanSerialNo", "");
                Intrinsics.checkNotNull(string8);
                jsonObject.put("Lite_SerialNo", StringsKt.trim(string8).toString());
                jsonObject.put("Lite_PrtDiv", String.valueOf(f.getPreferences().getInt("billdiv", 0)));
                String string9 = f.getPreferences().getString("billip", "");
                Intrinsics.checkNotNull(string9);
                jsonObject.put("Lite_PrtIp", StringsKt.trim(string9).toString());
                String string10 = f.getPreferences().getString("billport", "9100");
                Intrinsics.checkNotNull(string10);
                // The 9100 default covers only a missing key; a saved empty port is sent as 0
                // instead. A port made only of spaces is not equal to the empty string here, so it
                // passes this check and is then trimmed to an empty field.
                if (string10.equals("")) {
                    string10 = "0";
                }
                jsonObject.put("Lite_PrtPort", StringsKt.trim(string10).toString());
                jsonObject.put("Lite_BillVisibleYN", SqlUtils.prefEquals(f.getPreferences(), "billVisibleYN", "Y", "Y") ? "Y" : "N");
                String string11 = f.getPreferences().getString("billAutoYN", "N");
                Intrinsics.checkNotNull(string11);
                // Only the exact text Y maps to Y. Anything else, including lowercase y or an
                // empty value, is sent as N.
                jsonObject.put("Lite_BillAutoYN", string11.equals("Y") ? "Y" : "N");
                String string12 = f.getPreferences().getString("billTwoYN", "N");
                Intrinsics.checkNotNull(string12);
                jsonObject.put("Lite_BillTwoYN", string12.equals("Y") ? "Y" : "N");
                String string13 = f.getPreferences().getString("billReadyYN", "N");
                Intrinsics.checkNotNull(string13);
                jsonObject.put("Lite_BillReadyYN", string13.equals("Y") ? "Y" : "N");
                jsonObject.put("Lite_BillReturnYN", AppUtils.getBillReturnYn(f.getPreferences()).equals("Y") ? "Y" : "N");
                jsonObject.put("Lite_BillBotMsg", StringsKt.trim(AppUtils.getBillBotMsg(f.getPreferences())).toString());
                jsonObject.put("Lite_EtcBusinessYN", SqlUtils.prefEquals(f.getPreferences(), "etcBusinessYN", "Y", "Y") ? "Y" : "N");
                jsonObject.put("Lite_OrderAutoYN", AppUtils.getOrderAutoYn(f.getPreferences()).equals("Y") ? "Y" : "N");
                String string14 = f.getPreferences().getString("orderReturnYN", "N");
                Intrinsics.checkNotNull(string14);
                jsonObject.put("Lite_OrderReturnYN", string14.equals("Y") ? "Y" : "N");
                String string15 = f.getPreferences().getString("orderTwoYN", "N");
                Intrinsics.checkNotNull(string15);
                jsonObject.put("Lite_OrderTwoYN", string15.equals("Y") ? "Y" : "N");
                LayoutHolder binding4 = f.binding;
                Intrinsics.checkNotNull(binding4);
                // The close time comes from the spinner's current position, not from the
                // salesCloseTime preference. What is sent is whatever the panel shows at tap time,
                // converted by formatHour.
                jsonObject.put("Lite_SalesCloseTime", SalesSettingFragment.formatHour((binding4.buttons).spinner.getSelectedItemPosition()));
                jsonObject.put("Lite_StoreType", string2);
                // Unlike the other integer settings, billPrintDiv is put as a JSON number rather
                // than as text.
                jsonObject.putInt("Lite_BillPrintDiv", f.getPreferences().getInt("billPrintDiv", 0));
                ApiConfig apiConfig = PosSync.fileLogger;
                // PosSync resolves the endpoint URL from the ALL_SAVE name.
                String strEndpointUrl = PosSync.endpointUrl("ALL_SAVE");
                HashMap<String, String> mapSingletonMap = JsonValues.singletonMap("Content-Type", "application/json");
                // The request headers are the JSON content type plus an Authorization value taken
                // from the saved union API code.
                mapSingletonMap.put("Authorization", AppUtils.getUnionApiCode(f.getPreferences()));
                JsonObject jsonObject2 = new JsonObject();
                jsonObject2.put("PartnerID", AppUtils.getUnionPartnerId(f.getPreferences()));
                jsonObject2.put("StoreCode", AppUtils.getStoreCode(f.getPreferences()));
                jsonObject2.put("AcceptIP", AppUtils.getAcceptIp(f.getPreferences()));
                jsonObject2.put("AcceptCatalog", AppUtils.getStoreAcceptCatalog(f.getPreferences()));
                // The settings built above are nested under StoreConfig, next to the partner and
                // store identifiers.
                jsonObject2.putObject("StoreConfig", jsonObject);
                jsonObject2.toString();
                DebugLog.flush();
                MultiRoleDispatcher multiRoleDispatcherLambda = new MultiRoleDispatcher(11);
                // ResultHandler2 receives the MultiRoleDispatcher, the fragment and the
                // ResultDispatcher created at the start of this branch. The branch returns Unit
                // right after issuing the post.
                new HttpClient().post(strEndpointUrl, mapSingletonMap, jsonObject2, new ResultHandler2(multiRoleDispatcherLambda, f, resultHandlerLambda, 14));
                return unit;
        }
    }
}
