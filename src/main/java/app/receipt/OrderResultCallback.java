/*
 * Handles two PhoneAuthFragment events. call reveals the IP input row when an animation ends,
 * focuses it, and fills it from the "orderSocketIp" preference. onActivityResult always dismisses
 * the overlay and then branches on the result code. Code 5 with the "end" flag and mode "3" builds
 * a store configuration from preferences and posts it to the ALL_SAVE endpoint. Code 1001 with the
 * "end" flag and mode "1" sets ordertype 0 and posts an AUTH_STORE_CHECK request. Code 1001 with
 * the "end" flag and any other mode sets ordertype 1 and replays the fade-in.
 */
package app.receipt;

import android.animation.Animator;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.TextView;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.JsonObject;

import java.util.HashMap;

import app.adapter.MultiRoleDispatcher;
import binding.AuthLayoutBinding;
import widget.InputRowBinding;
import app.config.ApiConfig;
import app.download.SalesDataUtils;
import app.http.HttpClient;
import app.order2.SqlUtils;
import app.payment.ResultHandler2;
import app.query.JsonValues;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import app.util.AppUtils;
import calendar.range.CalendarMonthRange;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.log.DebugLog;
import app.binding.BindingGroup;

public final class OrderResultCallback implements ActivityResultCallback, YoYo.AnimatorCallback {
  public final PhoneAuthFragment fragment;

  public OrderResultCallback(PhoneAuthFragment fragment) {
    this.fragment = fragment;
  }

  /**
   * Runs when the animation ends. Each read of fragment.binding goes through checkNotNull,
   * so this throws if the binding has been cleared before the animation finishes.
   */
  @Override
  public final void call(Animator animator) {
    PhoneAuthFragment fragment = this.fragment;
    CalendarMonthRange calendarMonthRange = fragment.binding;
    Intrinsics.checkNotNull(calendarMonthRange);
    ((ConstraintLayout) ((InputRowBinding) ((AuthLayoutBinding) calendarMonthRange.selectedStartDate).ipInput).root).setVisibility(0);
    CalendarMonthRange calendarMonthRange2 = fragment.binding;
    Intrinsics.checkNotNull(calendarMonthRange2);
    ((EditText) ((InputRowBinding) ((AuthLayoutBinding) calendarMonthRange2.selectedStartDate).ipInput).inputField).requestFocus();
    CalendarMonthRange calendarMonthRange3 = fragment.binding;
    Intrinsics.checkNotNull(calendarMonthRange3);
    TextView textView = ((InputRowBinding) ((AuthLayoutBinding) calendarMonthRange3.selectedStartDate).ipInput).inputField;

    // A missing key gives an empty string, so the field is cleared instead of keeping an earlier
    // value.
    String stringValue = fragment.getPrefs().getString("orderSocketIp", "");
    Intrinsics.checkNotNull(stringValue);
    textView.setText(stringValue);
  }

  @Override
  public final void onActivityResult(Object obj) {
    ActivityResult result = (ActivityResult) obj;

    Intrinsics.checkNotNullParameter(result, "result");
    Intent intent = result.getData();
    if (intent != null)
      intent.getIntExtra("reqeustCode", -1);

    PhoneAuthFragment fragment = this.fragment;

    String message = fragment.logTag;

    DebugLog.trace();
    ((CustomActivity) fragment.requireActivity()).dismissOverlay();
    message = fragment.logTag;
    int resultCode = result.getResultCode();
    // A result code of 1001 skips to the authentication branch further down. Any other code
    // continues here only if the next test passes.
    if (resultCode != 1001) {
      // Every condition must hold: code 5, a non-null intent, "end" true, and mode exactly "3".
      // For example, code 5 with mode "1" returns here with no further work.
      if (resultCode != 5 || intent == null || !intent.getBooleanExtra("end", false) || !Intrinsics.areEqual(intent.getStringExtra("mode"), "3")) {
        return;
      }
      ((CustomActivity) fragment.requireActivity()).showOverlayWithMessage((CustomActivity) fragment.requireActivity(), "");
      // Gathers the store settings object, nested later as StoreConfig, with each property read
      // from preferences or AppUtils at call time.
      JsonObject jsonObject = new JsonObject();
      String string = StringsKt.trim(AppUtils.getMsName(fragment.getPrefs())).toString();
      jsonObject.addProperty("StoreName", string);

      // StoreType is a fixed literal and is not read from preferences.
      jsonObject.addProperty("StoreType", "후불제");
      SharedPreferences salesPrefs = SalesDataUtils.preferences;
      // BizNo goes through SalesDataUtils.formatPhone10 instead of being sent as stored.
      string = SalesDataUtils.formatPhone10(AppUtils.getBizId(fragment.getPrefs()));
      jsonObject.addProperty("BizNo", string);

      string = fragment.getPrefs().getString("storeBizType", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("BizType", string);

      string = fragment.getPrefs().getString("storeBizKind", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("BizKind", string);

      string = AppUtils.getMsCeo(fragment.getPrefs());
      jsonObject.addProperty("CEO", string);

      string = StringsKt.trim(AppUtils.getMsTel(fragment.getPrefs())).toString();
      jsonObject.addProperty("Tel", string);

      string = fragment.getPrefs().getString("storeFax", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("Fax", string);

      string = fragment.getPrefs().getString("storeZipCode", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("ZipCode", string);

      string = AppUtils.getMsAddr1(fragment.getPrefs());
      jsonObject.addProperty("Addr", string);

      string = AppUtils.getMsAddr2(fragment.getPrefs());
      jsonObject.addProperty("AddrDetail", string);

      jsonObject.addProperty("Memo", "");

      string = AppUtils.getMsPhone(fragment.getPrefs());
      jsonObject.addProperty("Lite_Phone", string);

      // The VAN and printer division integers are sent as strings here. The later Lite_PushType
      // and rate values are sent as JSON numbers.
      string = String.valueOf(fragment.getPrefs().getInt("companyvandiv", 0));
      jsonObject.addProperty("Lite_CompanyVanDiv", string);

      string = String.valueOf(fragment.getPrefs().getInt("vandiv", 0));
      jsonObject.addProperty("Lite_VanDiv", string);

      string = fragment.getPrefs().getString("vanBizrno", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("Lite_Bizrno", string);

      string = fragment.getPrefs().getString("vanTrmnlNo", "");
      Intrinsics.checkNotNull(string);
      // The terminal and serial numbers are trimmed so that stray spaces in the saved settings are
      // not uploaded.
      string = StringsKt.trim(string).toString();
      jsonObject.addProperty("Lite_Tid", string);

      string = fragment.getPrefs().getString("vanSerialNo", "");
      Intrinsics.checkNotNull(string);
      string = StringsKt.trim(string).toString();
      jsonObject.addProperty("Lite_SerialNo", string);

      string = String.valueOf(fragment.getPrefs().getInt("billdiv", 0));
      jsonObject.addProperty("Lite_PrtDiv", string);

      string = fragment.getPrefs().getString("billip", "");
      Intrinsics.checkNotNull(string);
      string = StringsKt.trim(string).toString();
      jsonObject.addProperty("Lite_PrtIp", string);

      SharedPreferences prefs = fragment.getPrefs();
      String defaultValue = "Y";
      string = defaultValue;
      String preferenceKey = "billVisibleYN";
      // billVisibleYN is compared against a default of "Y", so an absent key counts as "Y". The
      // bill flags that follow default to "N" instead.
      string = SqlUtils.prefEquals(prefs, preferenceKey, defaultValue, "Y") ? "Y" : "N";
      jsonObject.addProperty("Lite_BillVisibleYN", string);

      string = fragment.getPrefs().getString("billAutoYN", "N");
      Intrinsics.checkNotNull(string);
      // Only an exact "Y" maps to "Y". Any other stored value, such as "y" or "1", is sent as "N".
      string = string.equals(defaultValue) ? "Y" : "N";
      jsonObject.addProperty("Lite_BillAutoYN", string);

      string = fragment.getPrefs().getString("billTwoYN", "N");
      Intrinsics.checkNotNull(string);
      string = string.equals(defaultValue) ? "Y" : "N";
      jsonObject.addProperty("Lite_BillTwoYN", string);

      string = fragment.getPrefs().getString("billReadyYN", "N");
      Intrinsics.checkNotNull(string);
      string = string.equals(defaultValue) ? "Y" : "N";
      jsonObject.addProperty("Lite_BillReadyYN", string);

      string = AppUtils.getBillReturnYn(fragment.getPrefs());
      // preferenceKey is reused here only to hold the "Y" literal for the AppUtils-based
      // comparisons below.
      preferenceKey = "Y";
      string = string.equals(preferenceKey) ? "Y" : "N";
      jsonObject.addProperty("Lite_BillReturnYN", string);

      string = AppUtils.getBillBotMsg(fragment.getPrefs());
      string = StringsKt.trim(string).toString();
      jsonObject.addProperty("Lite_BillBotMsg", string);

      prefs = fragment.getPrefs();
      defaultValue = "Y";
      string = defaultValue;
      // Like billVisibleYN, etcBusinessYN is treated as "Y" when the key is absent.
      string = SqlUtils.prefEquals(prefs, "etcBusinessYN", defaultValue, "Y") ? "Y" : "N";
      jsonObject.addProperty("Lite_EtcBusinessYN", string);

      string = AppUtils.getOrderAutoYn(fragment.getPrefs());
      string = string.equals(preferenceKey) ? "Y" : "N";
      jsonObject.addProperty("Lite_OrderAutoYN", string);

      string = fragment.getPrefs().getString("orderReturnYN", "N");
      Intrinsics.checkNotNull(string);
      string = string.equals(defaultValue) ? "Y" : "N";
      jsonObject.addProperty("Lite_OrderReturnYN", string);

      string = fragment.getPrefs().getString("orderTwoYN", "N");
      Intrinsics.checkNotNull(string);
      string = string.equals(defaultValue) ? "Y" : "N";
      jsonObject.addProperty("Lite_OrderTwoYN", string);

      // The sales close time and sale timer division are fixed literals and are not taken from
      // preferences.
      string = "00시";
      jsonObject.addProperty("Lite_SalesCloseTime", string);

      string = "미사용";
      jsonObject.addProperty("Lite_SaleTimerDiv", string);

      string = fragment.getPrefs().getString("storeProgramNm", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("Lite_ProgramNm", string);

      string = AppUtils.getOrderSocketIp(fragment.getPrefs());
      string = StringsKt.trim(string).toString();
      jsonObject.addProperty("Lite_OrderSocketIp", string);

      int intValue = fragment.getPrefs().getInt("pushType", 0);
      jsonObject.addProperty("Lite_PushType", intValue);

      SharedPreferences prefs2 = fragment.getPrefs();
      // The stored booleans useCustomer and custPointYN are converted to "Y"/"N" strings, since
      // defaultValue still holds "Y".
      string = prefs2.getBoolean("useCustomer", false) ? "Y" : "N";
      jsonObject.addProperty("Lite_CustomerYN", string);

      string = fragment.getPrefs().getBoolean("custPointYN", false) ? defaultValue : "N";
      jsonObject.addProperty("Lite_CustPointYN", string);

      // The customer point and rate values default to 0 when unset, and are sent as JSON numbers.
      intValue = fragment.getPrefs().getInt("custNewPoint", 0);
      jsonObject.addProperty("Lite_CustNewPoint", intValue);

      intValue = fragment.getPrefs().getInt("saletype", 0);
      jsonObject.addProperty("Lite_StoreType", intValue);

      intValue = fragment.getPrefs().getInt("billPrintDiv", 0);
      jsonObject.addProperty("Lite_BillPrintDiv", intValue);

      intValue = fragment.getPrefs().getInt("custNormalCashRate", 0);
      jsonObject.addProperty("Lite_NormalCashRate", intValue);

      intValue = fragment.getPrefs().getInt("custNormalCardRate", 0);
      jsonObject.addProperty("Lite_NormalCardRate", intValue);

      intValue = fragment.getPrefs().getInt("custExcellentCashRate", 0);
      jsonObject.addProperty("Lite_ExcellentCashRate", intValue);

      intValue = fragment.getPrefs().getInt("custExcellentCardRate", 0);
      jsonObject.addProperty("Lite_ExcellentCardRate", intValue);

      intValue = fragment.getPrefs().getInt("custVIPCashRate", 0);
      jsonObject.addProperty("Lite_VIPCashRate", intValue);

      intValue = fragment.getPrefs().getInt("custVIPCardRate", 0);
      jsonObject.addProperty("Lite_VIPCardRate", intValue);

      string = fragment.getPrefs().getString("pgBizrno", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("Lite_PGBizrno", string);

      string = fragment.getPrefs().getString("pgTrmnlNo", "");
      Intrinsics.checkNotNull(string);
      jsonObject.addProperty("Lite_PGTid", string);

      intValue = fragment.getPrefs().getInt("icReaderType", 0);
      jsonObject.addProperty("Lite_ICReaderType", intValue);

      ApiConfig config = PosSync.fileLogger;
      // The ALL_SAVE address comes from PosSync. The Authorization header carries the API code
      // from preferences.
      String url = PosSync.endpointUrl("ALL_SAVE");

      HashMap headers = JsonValues.singletonMap("Content-Type", "application/json");
      string = AppUtils.getApiCode(fragment.getPrefs());
      headers.put("Authorization", string);

      // The outer envelope carries the partner, store and accept identifiers, with the settings
      // object nested under StoreConfig.
      JsonObject jsonObject2 = new JsonObject();
      string = AppUtils.getPartnerId(fragment.getPrefs());
      jsonObject2.addProperty("PartnerID", string);
      string = AppUtils.getStoreCode(fragment.getPrefs());
      jsonObject2.addProperty("StoreCode", string);
      string = AppUtils.getAcceptIp(fragment.getPrefs());
      jsonObject2.addProperty("AcceptIP", string);

      string = AppUtils.getStoreAcceptCatalog(fragment.getPrefs());
      jsonObject2.addProperty("AcceptCatalog", string);

      jsonObject2.add("StoreConfig", jsonObject);

      ((CustomActivity) fragment.requireActivity()).logAlert(message + " [API-인증후매장설정업로드] 요청전문: " + jsonObject2);
      MultiRoleDispatcher callback = new MultiRoleDispatcher(11);
      // The response goes to a ResultHandler2 that holds the fragment, with a MultiRoleDispatcher
      // built with 11.
      new HttpClient().request(url, headers, jsonObject2, new ResultHandler2(callback, fragment, null, 10));
      return;
    }
    // For result 1001, nothing happens unless the intent exists and carries "end" as true.
    if (intent != null && intent.getBooleanExtra("end", false)) {
      if (Intrinsics.areEqual(intent.getStringExtra("mode"), "1")) {
        SharedPreferences.Editor edit = fragment.getPrefs().edit();
        // Mode "1" stores ordertype 0. Every other mode falls through below and stores ordertype
        // 1.
        edit.putInt("ordertype", 0);
        edit.apply();
        String stringValue = String.valueOf(fragment.getPrefs().getString("storeCode", ""));
        // An empty storeCode falls back to MS_NAME. If both are empty, the toast shows the
        // activity's appState message and no request is sent.
        if (stringValue.length() <= 0) {
          stringValue = fragment.getPrefs().getString("MS_NAME", "");
          Intrinsics.checkNotNull(stringValue);
          if (stringValue.length() <= 0) {
            CustomActivity.showToast((CustomActivity) fragment.requireActivity(), ((CustomActivity) fragment.requireActivity()).appState.getMessage());
            return;
          }
        }

        ((CustomActivity) fragment.requireActivity()).showOverlayWithMessage((CustomActivity) fragment.requireActivity(), "");
        ApiConfig config = PosSync.fileLogger;
        String url = PosSync.endpointUrl("AUTH_STORE_CHECK");
        HashMap headers = JsonValues.singletonMap("Content-Type", "application/json");
        JsonObject jsonObject = new JsonObject();
        // PartnerID comes from unionPartnerID, which has its own non-empty default. StoreCode may
        // be empty here when only MS_NAME passed the check above.
        String value = fragment.getPrefs().getString("unionPartnerID", "YOUR_PARTNER_ID");
        jsonObject.addProperty("PartnerID", String.valueOf(value));
        String str = "";
        value = fragment.getPrefs().getString("storeCode", str);
        jsonObject.addProperty("StoreCode", String.valueOf(value));

        ((CustomActivity) fragment.requireActivity()).logAlert(message + "[API-가맹점정보인증체크] 요청전문: " + jsonObject);

        MultiRoleDispatcher callback2 = new MultiRoleDispatcher(11);
        // RequestCallback with kind 2 takes its default branch, so the response is wrapped by
        // ApiResponseHandler's two-argument constructor.
        new HttpClient().request(url, headers, jsonObject, new RequestCallback(callback2, fragment, 2));
        return;
      }
      SharedPreferences.Editor edit2 = fragment.getPrefs().edit();
      edit2.putInt("ordertype", 1);
      edit2.apply();

      // Clearing authStarted and replaying the fade-in returns the fragment to its starting view
      // for the non-"1" modes.
      fragment.authStarted = false;
      fragment.playFadeIn();
    }
  }
}
