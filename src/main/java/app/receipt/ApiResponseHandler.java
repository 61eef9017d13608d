/*
 * Handles the reply to one of three server calls started from a PhoneAuthFragment; taskType picks
 * the branch when run() executes. Each branch reads "state" and "data" from the response map, logs
 * them through the fragment's host CustomActivity, parses data as JSON carrying CODE and MSG, then
 * branches on state "success" and on CODE. A registration success hands off to
 * ActivityInitialization.checkAuthentication. A business-number lookup builds ContentValues plus
 * the AuthList array for PhoneAuthFragment.loadStoreList. A store check either calls
 * requestNewAuth, or saves store, business and partner fields to the fragment's SharedPreferences
 * and then dispatches further work through runAsync. Failure paths dismiss the overlay and show an
 * alert or a toast.
 */
package app.receipt;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.view.View;

import app.callback.Action;
import binding.AuthLayoutBinding;
import app.log.DebugLog;
import app.dispatch.CallbackDispatcher;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.rollout.JsonParser;
import app.ui.base.CustomActivity;
import calendar.range.CalendarMonthRange;
import com.tellevex.unionlite.activity.ActivityInitialization;

import java.util.HashMap;
import java.util.Map;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;
import app.binding.BindingGroup;

/**
 * Binds one response map to the fragment that made the request. The object holds only these three
 * final fields, and run() does all the work.
 */
public final class ApiResponseHandler implements Action {

    // 0: auth registration, 1: business number lookup, 2: store auth check
    public final int taskType;

    /**
     * Despite its name this is the fragment. Every branch reaches the host through getActivity()
     * and casts it to CustomActivity, so the fragment must be attached to a CustomActivity when
     * run() executes.
     */
    public final PhoneAuthFragment activity;

    /**
     * A raw map whose "state" and "data" values are cast to String. A value of another type throws
     * ClassCastException inside the branch's try, which ends in that branch's failure handling.
     */
    public final HashMap response;

    /**
     * Takes an explicit task type. 0 and 1 have their own cases, and any other value, not just 2,
     * runs the store auth check in the default branch.
     */
    public ApiResponseHandler(PhoneAuthFragment phoneAuthFragment, HashMap hashMap, int taskType) {
        this.taskType = taskType;
        this.activity = phoneAuthFragment;
        this.response = hashMap;
    }

    /**
     * Fixes taskType to 2, the store auth check. The parameters come in the reverse order of the
     * three-argument constructor.
     */
    public ApiResponseHandler(HashMap hashMap, PhoneAuthFragment phoneAuthFragment) {
        this.taskType = 2;
        this.response = hashMap;
        this.activity = phoneAuthFragment;
    }

    /**
     * Dispatches on taskType. Cases 0 and 1 are handled here or delegated, and the default covers
     * every other value.
     */
    @Override
    public final void run() {
        switch (this.taskType) {
            case 0:
                PhoneAuthFragment phoneAuthFragment = this.activity;
                try {
                    // The overlay is dismissed before anything is read, so it is gone whatever the
                    // outcome.
                    CustomActivity customActivity = (CustomActivity) phoneAuthFragment.getActivity();
                    customActivity.dismissOverlay();
                    // Both keys may be absent, in which case these are null. A null state fails
                    // the "success" comparison below.
                    String state = (String) this.response.get("state");
                    String data = (String) this.response.get("data");
                    StringBuilder sb = new StringBuilder();
                    // Two log lines are written: the first carries the state and the second the
                    // raw body.
                    sb.append(phoneAuthFragment.logTag);
                    sb.append(" [API-").append("인증등록").append("] 응답전문: ").append(state);
                    ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(sb.toString());
                    ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 응답전문: " + data);
                    // The body is parsed before the state is checked, so a non-JSON body on a
                    // failed call throws here. The catch path then logs it and shows the network
                    // alert for that case.
                    JsonElement json = JsonParser.parse(data);
                    // JsonObject.get returns null for a missing key, so a body without CODE or MSG
                    // throws NullPointerException here and ends in the catch with the network
                    // alert. A JSON null value makes getAsString throw as well.
                    String code = json.getAsJsonObject().get("CODE").getAsString();
                    String msg = json.getAsJsonObject().get("MSG").getAsString();
                    // The state is tested before the code. For example, state "fail" with CODE
                    // "S00000" still shows the network alert, and only state "success" lets CODE
                    // decide.
                    if (!Intrinsics.areEqual(state, "success")) {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 실패 : 네트워크 점검 요망");
                        PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "네트워크 점검 요망", null, null, 60);
                    } else if (Intrinsics.areEqual(code, "S00000")) {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 성공");
                        ((ActivityInitialization) ((CustomActivity) phoneAuthFragment.getActivity())).checkAuthentication();
                    } else if (Intrinsics.areEqual(code, "S00001")) {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 인증등록 대상이 없습니다");
                        // S00001 gets a fixed message rather than the server's MSG.
                        PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "인증등록 대상이 없습니다\n다시 확인 후 시도해주세요.", null, null, 60);
                    } else {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] " + msg);
                        // msg came from getAsString, so this check asserts a value that is already
                        // non-null; a failure here would also land in the catch.
                        Intrinsics.checkNotNull(msg);
                        // Any other code shows the server's MSG text as received.
                        PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, msg, null, null, 44);
                    }
                    // Both the try and the catch return, so case 0 never falls through into case
                    // 1.
                    return;
                } catch (Exception e) {
                    ((CustomActivity) phoneAuthFragment.getActivity()).dismissOverlay();
                    e.toString();
                    DebugLog.log();
                    // The failure is recorded through CommonUtil.writeConcat with the fragment's
                    // log tag, instead of logAlert as on the other paths.
                    CommonUtil.writeConcat((CustomActivity) phoneAuthFragment.getActivity(), phoneAuthFragment.logTag, " [API-" + "인증등록" + "] 실패 : 네트워크 점검 요망");
                    PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "네트워크 점검 요망", null, null, 60);
                    return;
                }
            // The business-number lookup is handled in its own method. The return keeps control
            // from reaching the default branch.
            case 1:
                lookupBizNumber();
                return;
            default:
                // Store auth check. Unlike the registration case, the state is checked before the
                // body is parsed.
                PhoneAuthFragment phoneAuthFragment2 = this.activity;
                try {
                    String state2 = (String) this.response.get("state");
                    String data2 = (String) this.response.get("data");
                    StringBuilder sb3 = new StringBuilder();
                    // This branch logs only the body, not the state.
                    sb3.append(phoneAuthFragment2.logTag).append("[API-").append("가맹점정보인증체크").append("] 응답전문: ").append(data2);
                    ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(sb3.toString());
                    ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                    // A non-success state ends with a toast before any parsing. A failed call with
                    // a non-JSON body therefore never reaches the catch here.
                    if (!Intrinsics.areEqual(state2, "success")) {
                        ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                        ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "스토어코드인증체크" + "] 통신실패.상태: " + state2);
                        CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                        return;
                    }
                    // From here on, a body that is not a JSON object, or that lacks CODE or MSG,
                    // throws into the outer catch, which logs the exception and shows the failure
                    // toast.
                    JsonElement json2 = JsonParser.parse(data2);
                    String code2 = json2.getAsJsonObject().get("CODE").getAsString();
                    json2.getAsJsonObject().get("MSG").getAsString();
                    // For S00000 the timer is stopped and requestNewAuth takes over; no
                    // preferences are written on this path.
                    if (Intrinsics.areEqual(code2, "S00000")) {
                        ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "가맹점정보인증체크" + "] 응답성공-신규가입");
                        // authTimer may be null if no countdown was started. Cancelling stops the
                        // countdown from running on once the check has answered.
                        CountDownTimer countDownTimer = phoneAuthFragment2.authTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        phoneAuthFragment2.requestNewAuth();
                        return;
                    }
                    // For S00001 the store, business and partner details are read from DATA and
                    // saved before the next step is dispatched.
                    if (Intrinsics.areEqual(code2, "S00001")) {
                        ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "가맹점정보인증체크" + "] 응답성공-기가맹점");
                        CountDownTimer countDownTimer2 = phoneAuthFragment2.authTimer;
                        if (countDownTimer2 != null) {
                            countDownTimer2.cancel();
                        }
                        // DATA must hold StoreBizInfo, Store and Partner as JSON objects. A
                        // missing or non-object entry throws here, outside the per-field try
                        // blocks, and reaches the outer catch with the failure toast.
                        JsonElement dataElement = json2.getAsJsonObject().get("DATA");
                        JsonObject storeBizInfo = dataElement.getAsJsonObject().get("StoreBizInfo").getAsJsonObject();
                        // The map views are used only for containsKey; the values themselves are
                        // read back through the JsonObject.
                        Map<String, JsonElement> fields = storeBizInfo.asMap();
                        JsonObject store = dataElement.getAsJsonObject().get("Store").getAsJsonObject();
                        Map<String, JsonElement> fieldsStore = store.asMap();
                        JsonObject dataJson = dataElement.getAsJsonObject();
                        JsonObject partner = dataJson.get("Partner").getAsJsonObject();
                        Map<String, JsonElement> fieldsPartner = partner.asMap();
                        // Missing keys, JSON nulls and read errors all fall back to ""
                        String storeBizKind = "";
                        try {
                            // The pattern for every field is: key present, value not JSON null,
                            // then getAsString. A nested object or array value makes getAsString
                            // throw, and the field stays "".
                            if (fields.containsKey("BizKind")) {
                                if (!(storeBizInfo.get("BizKind") instanceof JsonNull)) {
                                    storeBizKind = storeBizInfo.get("BizKind").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String zipCode = "";
                        try {
                            // For example, "ZipCode": null leaves "", and a numeric "ZipCode":
                            // 12345 gives "12345", because getAsString converts a number primitive
                            // to its text.
                            if (fields.containsKey("ZipCode")) {
                                if (!(storeBizInfo.get("ZipCode") instanceof JsonNull)) {
                                    zipCode = storeBizInfo.get("ZipCode").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String unionBizNo = "";
                        try {
                            if (fields.containsKey("BizNo")) {
                                if (!(storeBizInfo.get("BizNo") instanceof JsonNull)) {
                                    String bizNoRaw = storeBizInfo.get("BizNo").getAsString();
                                    // The business number is trimmed and stripped of dashes, so "
                                    // 123-45-67890 " becomes "1234567890".
                                    unionBizNo = StringsKt.replace(StringsKt.trim((CharSequence) bizNoRaw).toString(), "-", "", false);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeBizType = "";
                        try {
                            if (fields.containsKey("BizType")) {
                                if (!(storeBizInfo.get("BizType") instanceof JsonNull)) {
                                    storeBizType = storeBizInfo.get("BizType").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizTel = "";
                        try {
                            if (fields.containsKey("Tel")) {
                                if (!(storeBizInfo.get("Tel") instanceof JsonNull)) {
                                    bizTel = storeBizInfo.get("Tel").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizPhon = "";
                        try {
                            if (fields.containsKey("Phone")) {
                                if (!(storeBizInfo.get("Phone") instanceof JsonNull)) {
                                    bizPhon = storeBizInfo.get("Phone").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizCEO = "";
                        try {
                            if (fields.containsKey("CEO")) {
                                if (!(storeBizInfo.get("CEO") instanceof JsonNull)) {
                                    bizCEO = storeBizInfo.get("CEO").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizFax = "";
                        try {
                            if (fields.containsKey("Fax")) {
                                if (!(storeBizInfo.get("Fax") instanceof JsonNull)) {
                                    bizFax = storeBizInfo.get("Fax").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizAddr = "";
                        try {
                            if (fields.containsKey("Addr")) {
                                if (!(storeBizInfo.get("Addr") instanceof JsonNull)) {
                                    bizAddr = storeBizInfo.get("Addr").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizAddrDetail = "";
                        try {
                            if (fields.containsKey("AddrDetail")) {
                                if (!(storeBizInfo.get("AddrDetail") instanceof JsonNull)) {
                                    bizAddrDetail = storeBizInfo.get("AddrDetail").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // The next four fields come from the Store object, and their presence is
                        // checked against fieldsStore.
                        String storeAcceptCatalog = "";
                        try {
                            if (fieldsStore.containsKey("AcceptCatalog")) {
                                if (!(store.get("AcceptCatalog") instanceof JsonNull)) {
                                    storeAcceptCatalog = store.get("AcceptCatalog").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeMsName = "";
                        try {
                            if (fieldsStore.containsKey("StoreName")) {
                                if (!(store.get("StoreName") instanceof JsonNull)) {
                                    storeMsName = store.get("StoreName").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeAcceptIp = "";
                        try {
                            if (fieldsStore.containsKey("AcceptIP")) {
                                if (!(store.get("AcceptIP") instanceof JsonNull)) {
                                    storeAcceptIp = store.get("AcceptIP").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeCode = "";
                        try {
                            if (fieldsStore.containsKey("StoreCode")) {
                                if (!(store.get("StoreCode") instanceof JsonNull)) {
                                    storeCode = store.get("StoreCode").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            if (fieldsPartner.containsKey("BizNo")) {
                                if (!(partner.get("BizNo") instanceof JsonNull)) {
                                    partner.get("BizNo").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // The remaining fields come from the Partner object, and their presence is
                        // checked against fieldsPartner.
                        String partnerPartnerCatalog = "";
                        try {
                            if (fieldsPartner.containsKey("PartnerCatalog")) {
                                if (!(partner.get("PartnerCatalog") instanceof JsonNull)) {
                                    partnerPartnerCatalog = partner.get("PartnerCatalog").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String partnerAcceptIp = "";
                        try {
                            if (fieldsPartner.containsKey("PartnerIP")) {
                                if (!(partner.get("PartnerIP") instanceof JsonNull)) {
                                    partnerAcceptIp = partner.get("PartnerIP").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String partnerPartnerID = "";
                        try {
                            if (fieldsPartner.containsKey("PartnerID")) {
                                if (!(partner.get("PartnerID") instanceof JsonNull)) {
                                    partnerPartnerID = partner.get("PartnerID").getAsString();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // Errors while saving or dispatching are caught here, logged, and answered
                        // with the same failure toast.
                        try {
                            SharedPreferences.Editor editor = phoneAuthFragment2.getPrefs().edit();
                            // The keys from here to storeBizKind are written unconditionally. A
                            // field missing from the response therefore overwrites any earlier
                            // value with "".
                            editor.putString("storeAcceptCatalog", storeAcceptCatalog);
                            editor.putString("unionPartnerID", partnerPartnerID);
                            editor.putString("StoreCode", storeCode);
                            // The same store code is stored under both "StoreCode" and "store", so
                            // code reading either key sees it.
                            editor.putString("store", storeCode);
                            editor.putString("MS_NAME", storeMsName);
                            editor.putString("partnerAcceptCatalog", partnerPartnerCatalog);
                            editor.putString("partnerAcceptIP", partnerAcceptIp);
                            editor.putString("acceptIP", storeAcceptIp);
                            // opendate is stamped with the current date as eight digits in year,
                            // month, day order, not with a value from the response.
                            editor.putString("opendate", SaleUtils.formatNow("yyyyMMdd"));
                            editor.putString("storeFax", bizFax);
                            editor.putString("storeZipCode", zipCode);
                            editor.putString("storeBizType", storeBizType);
                            editor.putString("storeBizKind", storeBizKind);
                            // The business number and the contact, CEO and address fields are
                            // written only when non-empty. An empty value leaves whatever was
                            // stored before.
                            if (!unionBizNo.equals("")) {
                                editor.putString("bizid", unionBizNo);
                            }
                            if (!Intrinsics.areEqual(bizTel, "")) {
                                editor.putString("MS_TEL", bizTel);
                            }
                            if (!Intrinsics.areEqual(bizPhon, "")) {
                                editor.putString("MS_PHON", bizPhon);
                            }
                            if (!Intrinsics.areEqual(bizCEO, "")) {
                                editor.putString("MS_CEO", bizCEO);
                            }
                            if (!Intrinsics.areEqual(bizAddr, "")) {
                                editor.putString("MS_ADDR1", bizAddr);
                            }
                            if (!Intrinsics.areEqual(bizAddrDetail, "")) {
                                editor.putString("MS_ADDR2", bizAddrDetail);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // in the background, so the work dispatched next already sees these
                            // values.
                            editor.apply();
                            // A MainPosCallback built with 11 is wrapped in a CallbackDispatcher
                            // built with 10, and the pair runs through the fragment's runAsync.
                            MainPosCallback callback = new MainPosCallback(phoneAuthFragment2, 11);
                            phoneAuthFragment2.runAsync(new CallbackDispatcher(phoneAuthFragment2, 10, callback));
                            return;
                        } catch (Exception e2) {
                            ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                            ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "스토어코드인증체크" + "] 응답처리.오류: " + e2);
                            // Both the save failure and the outer failure show the same toast
                            // text.
                            CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                            return;
                        }
                    }
                    ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                    // Any CODE other than S00000 or S00001 ends here. Unlike registration, the
                    // server's MSG is not shown, only the fixed failure toast.
                    DebugLog.log();
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                    return;
                } catch (Exception e3) {
                    ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                    ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "스토어코드인증체크" + "] 응답처리.오류: " + e3);
                    // Parse errors, missing DATA objects and cast errors all end here with the
                    // logged exception and the failure toast.
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                    return;
                }
        }
    }

    /**
     * The body is parsed before the state is checked, as in registration. Unlike registration, a
     * non-success state shows the server's MSG, and an exception shows a lookup-failure alert
     * instead of the network alert. On S00000 it gathers the business fields and the AuthList
     * array and passes both to loadStoreList.
     */
    private final void lookupBizNumber() {
        HashMap response = this.response;
        PhoneAuthFragment activity = this.activity;
        try {
            ((CustomActivity) activity.getActivity()).dismissOverlay();
            // A missing key gives null. A null data fails in parsing or at the CODE read and ends
            // in the catch.
            String state = (String) response.get("state");
            String data = (String) response.get("data");
            StringBuilder sb = new StringBuilder();
            sb.append(activity.logTag).append(" [API-").append("사업자번호 조회").append("] 응답전문: ").append(state);
            ((CustomActivity) activity.getActivity()).logAlert(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(activity.logTag).append(" [API-").append("사업자번호 조회").append("] 응답전문: ").append(data);
            ((CustomActivity) activity.getActivity()).logAlert(sb2.toString());
            // CODE and MSG must both be present as non-null values. Otherwise getAsString, or the
            // call on a null element, throws and the catch shows the lookup-failure alert.
            JsonElement json = JsonParser.parse(data);
            String code = json.getAsJsonObject().get("CODE").getAsString();
            String msg = json.getAsJsonObject().get("MSG").getAsString();
            // When the call did not succeed, the MSG from the parsed body is shown rather than a
            // fixed network message.
            if (!Intrinsics.areEqual(state, "success")) {
                Intrinsics.checkNotNull(msg);
                PhoneAuthFragment.showAlert(activity, 9999, msg, null, null, 44);
                return;
            }
            // Only S00000 continues. Every other code (no store) shows the server's MSG, and 찾기 again for the next number.
            if (!Intrinsics.areEqual(code, "S00000")) {
                ((AuthLayoutBinding) activity.binding.selectedStartDate).authButton.setVisibility(View.VISIBLE);
                // msg comes from getAsString and is non-null here; the check only asserts it.
                Intrinsics.checkNotNull(msg);
                PhoneAuthFragment.showAlert(activity, 9999, msg, null, null, 44);
                return;
            }
            ((CustomActivity) activity.getActivity()).logAlert(activity.logTag + " [API-" + "사업자번호 조회" + "] 응답성공");
            // DATA must hold a StoreBizInfo object and an AuthList array. If either is missing or
            // of the wrong type, the code throws into the catch.
            JsonElement dataElement = json.getAsJsonObject().get("DATA");
            JsonObject bizInfo = dataElement.getAsJsonObject().get("StoreBizInfo").getAsJsonObject();
            Map<String, JsonElement> fields = bizInfo.asMap();
            JsonArray authList = dataElement.getAsJsonObject().get("AuthList").getAsJsonArray();
            // Missing keys, JSON nulls and read errors all fall back to ""
            String storeMsName = "";
            try {
                // The store name is read from the StoreBizInfo key "Name", whereas the store-check
                // branch reads StoreName from the Store object.
                if (fields.containsKey("Name")) {
                    if (!(bizInfo.get("Name") instanceof JsonNull)) {
                        storeMsName = bizInfo.get("Name").getAsString();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizNo = "";
            try {
                if (fields.containsKey("BizNo")) {
                    if (!(bizInfo.get("BizNo") instanceof JsonNull)) {
                        // Unlike the store-check branch, the business number is kept exactly as
                        // received, without trimming or removing dashes.
                        bizNo = bizInfo.get("BizNo").getAsString();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizTel = "";
            try {
                if (fields.containsKey("Tel")) {
                    if (!(bizInfo.get("Tel") instanceof JsonNull)) {
                        bizTel = bizInfo.get("Tel").getAsString();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizCEO = "";
            try {
                if (fields.containsKey("CEO")) {
                    if (!(bizInfo.get("CEO") instanceof JsonNull)) {
                        bizCEO = bizInfo.get("CEO").getAsString();
                    }
                }
            } catch (Exception ignored) {
            }
            String storeCode = "";
            try {
                if (fields.containsKey("StoreCode")) {
                    if (!(bizInfo.get("StoreCode") instanceof JsonNull)) {
                        storeCode = bizInfo.get("StoreCode").getAsString();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizAddr = "";
            try {
                if (fields.containsKey("Addr")) {
                    if (!(bizInfo.get("Addr") instanceof JsonNull)) {
                        bizAddr = bizInfo.get("Addr").getAsString();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizAddrDetail = "";
            try {
                if (fields.containsKey("AddrDetail")) {
                    if (!(bizInfo.get("AddrDetail") instanceof JsonNull)) {
                        bizAddrDetail = bizInfo.get("AddrDetail").getAsString();
                    }
                }
            } catch (Exception ignored) {
            }
            // The collected fields go into ContentValues under upper-case column-style keys.
            // Fields missing from the response are stored as "".
            ContentValues values = new ContentValues();
            values.put("BIZ_NO", bizNo);
            values.put("STORE_NAME", storeMsName);
            values.put("STORE_CODE", storeCode);
            // The binding must be non-null, or checkNotNull throws and the catch shows the
            // lookup-failure alert.
            CalendarMonthRange calendarRange = activity.binding;
            Intrinsics.checkNotNull(calendarRange);
            // The partner name comes from the text currently in the on-screen field, not from the
            // response.
            values.put("PARTNER_NAME", ((AuthLayoutBinding) calendarRange.selectedStartDate).partnerName.getText().toString());
            values.put("ADDR1", bizAddr);
            values.put("ADDR2", bizAddrDetail);
            values.put("TEL", bizTel);
            values.put("CEO", bizCEO);
            // loadStoreList receives the values and the AuthList array as parsed, without further
            // filtering here.
            PhoneAuthFragment.loadStoreList(activity, values, authList);
        } catch (Exception e) {
            // Here the alert is shown before the overlay is dismissed, the reverse of the order
            // used on the other failure paths.
            PhoneAuthFragment.showAlert(activity, 9999, "사업자번호 조회에 실패하였습니다.\n잠시 후 다시 시도해주세요.", null, null, 44);
            ((CustomActivity) activity.getActivity()).dismissOverlay();
        }
    }

}
