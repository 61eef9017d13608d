/*
 * Handles HTTP result maps in two modes, set by the constructor used. With the fragment
 * constructor (kind 0), it handles an auth-number request. It dismisses the overlay and logs the
 * response, then starts the auth timer when state is "success" and CODE is "0". Otherwise it
 * re-enables codeField and shows a failure toast. With the callback constructor (kind 1), it
 * handles a master-save reply. It reports TRUE on CODE "S00000", or on a duplicate-key reply when
 * checkDuplicate is set, and FALSE otherwise, skipping the report when the callback is null.
 */
package app.receipt;

import android.content.SharedPreferences;
import android.widget.TextView;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.HashMap;

import app.callback.Action;
import app.callback.ResultCallback;
import app.config.ApiConfig;
import app.download.SalesDataUtils;
import form.PhoneInputBinding;
import app.rollout.JsonParser;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import calendar.range.CalendarMonthRange;
import kotlin.jvm.internal.Intrinsics;
import app.log.DebugLog;

public final class ResponseTask implements Action {
  public final int kind;
  public final Object target;
  public final HashMap result;
  /**
   * The meaning depends on kind. Kind 0 passes it to PhoneAuthFragment.startAuthTimer. Kind 1 uses
   * it to decide whether a duplicate-key reply counts as success.
   */
  public final boolean checkDuplicate;

  public ResponseTask(HashMap hashMap, ResultCallback resultCallback, boolean z) {
    this.kind = 1;
    this.result = hashMap;
    this.target = resultCallback;
    this.checkDuplicate = z;
  }

  public ResponseTask(PhoneAuthFragment phoneAuthFragment, HashMap hashMap, boolean z) {
    this.kind = 0;
    this.target = phoneAuthFragment;
    this.result = hashMap;
    this.checkDuplicate = z;
  }

  @Override
  public final void run() {
    HashMap extra = this.result;
    Object target = this.target;
    boolean checkDuplicate = this.checkDuplicate;

    switch (kind) {
      case 0:
        PhoneAuthFragment fragment = (PhoneAuthFragment) target;
        try {
            ((CustomActivity) fragment.requireActivity()).dismissOverlay();
            // Both modes expect the map to hold "state" and "data" as strings. A value of another
            // type would fail the cast and land in the catch block.
            String string = (String) extra.get("state");
            String string2 = (String) extra.get("data");
            ((CustomActivity) fragment.requireActivity()).logAlert(fragment.logTag + " [API-인증번호요청] 응답전문: " + string2);
            if (Intrinsics.areEqual(string, "success")) {
                Object result2 = JsonParser.parse(string2);
                String stringValue = ((JsonElement) result2).getAsJsonObject().get("CODE").getAsString();
                String stringValue2 = ((JsonElement) result2).getAsJsonObject().get("MSG").getAsString();
                JsonElement data = ((JsonElement) result2).getAsJsonObject().get("DATA");
                // Only CODE "0" starts the timer. Any other code re-enables codeField so the user
                // can request a number again.
                if (Intrinsics.areEqual(stringValue, "0")) {
                    DebugLog.trace();
                    String authNumber = data.getAsJsonObject().get("AuthNumber").getAsString();
                    DebugLog.trace();
                    PhoneAuthFragment.startAuthTimer(fragment, checkDuplicate);
                } else {
                    CalendarMonthRange calendarMonthRange = fragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange);
                    TextView textView = ((PhoneInputBinding) calendarMonthRange.startSelectableDate).codeField;
                    textView.setEnabled(true);
                    DebugLog.trace();
                    CustomActivity.showToast((CustomActivity) fragment.requireActivity(), "인증번호 요청에 실패하였습니다.");
                }
            } else {
                CalendarMonthRange calendarMonthRange2 = fragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange2);
                TextView textView2 = ((PhoneInputBinding) calendarMonthRange2.startSelectableDate).codeField;
                textView2.setEnabled(true);
                CustomActivity customActivity2 = (CustomActivity) fragment.requireActivity();
                customActivity2.logAlert(fragment.logTag + " [API-인증번호요청] 통신실패.상태: " + string);
                CustomActivity.showToast((CustomActivity) fragment.requireActivity(), "인증번호 요청에 실패하였습니다.");
            }
        } catch (Exception e) {
            // If the view or activity is already gone, it returns silently, because checkNotNull
            // or requireActivity would throw again here.
            if (fragment.binding == null || fragment.getActivity() == null) {
                return;
            }
            CalendarMonthRange calendarMonthRange3 = fragment.binding;
            Intrinsics.checkNotNull(calendarMonthRange3);
            TextView textView3 = (TextView) ((PhoneInputBinding) calendarMonthRange3.startSelectableDate).codeField;
            textView3.setEnabled(true);
            ((CustomActivity) fragment.requireActivity()).logAlert(fragment.logTag + " [API-인증번호요청] 응답처리.오류: " + e);
            CustomActivity.showToast((CustomActivity) fragment.requireActivity(), "인증번호 요청에 실패하였습니다.");
        }
        return;
      default:
        ResultCallback callback = (ResultCallback) target;
        HashMap hashMap2 = extra;
        try {
            String string3 = (String) hashMap2.get("state");
            String string4 = (String) hashMap2.get("data");
            ApiConfig config2 = PosSync.fileLogger;
            PosSync.writeLog("[샘플유틸][API-기본마스터저장] 응답전문: " + string4);
            // A "state" other than "success" counts as a transport failure and is reported as
            // FALSE without parsing "data".
            if (Intrinsics.areEqual(string3, "success")) {
                Object result2 = JsonParser.parse(string4);
                String codeValue = ((JsonElement) result2).getAsJsonObject().get("CODE").getAsString();
                // Only the exact code "S00000" is success. Any other code is failure unless the
                // duplicate check below applies.
                if (Intrinsics.areEqual(codeValue, "S00000")) {
                    DebugLog.trace();
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                } else {
                    // The duplicate check runs only when checkDuplicate was set. Without it, a
                    // duplicate-key reply is reported as FALSE.
                    if (checkDuplicate) {
                        SharedPreferences prefs = SalesDataUtils.preferences;
                        Object resultObj = ((JsonElement) result2).getAsJsonObject();
                        // A duplicate-key response means the sale is already stored, so it counts as success
                        if (SalesDataUtils.shouldRetrySell((JsonObject) resultObj)) {
                            String message = "[샘플유틸][API-기본마스터저장] 매출 중복키 응답. 이미 저장된 매출로 판단하여 성공 처리";
                            DebugLog.trace();
                            PosSync.writeLog(message);
                            if (callback != null) {
                                callback.onResult(Boolean.TRUE);
                                return;
                            }
                            return;
                        }
                    }
                    DebugLog.trace();
                    if (callback != null) {
                        callback.onResult(Boolean.FALSE);
                    }
                }
            } else {
                PosSync.writeLog("[샘플유틸][API-기본마스터저장] 통신실패.상태: " + string3);
                if (callback != null) {
                    callback.onResult(Boolean.FALSE);
                }
            }
        } catch (Exception e2) {
            e2.toString();
            DebugLog.traceError();
            ApiConfig config4 = PosSync.fileLogger;
            PosSync.writeLog("[샘플유틸][API-기본마스터저장] 응답처리.오류: " + e2);
            // Parse errors also end up here, such as a missing CODE field throwing on getAsString,
            // so the callback still gets FALSE instead of no answer.
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
        }
        return;
    }
  }
}
