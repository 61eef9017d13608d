package app.receipt;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.CountDownTimer;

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

/**
 * Handles one API response map on behalf of PhoneAuthFragment. taskType picks which response is
 * expected, and the map is read for "state" and "data".
 */
public final class ApiResponseHandler implements Action {

    // 0: auth registration, 1: business number lookup, 2: store auth check
    public final int taskType;

    public final PhoneAuthFragment activity;

    public final HashMap response;

    public ApiResponseHandler(PhoneAuthFragment phoneAuthFragment, HashMap hashMap, int taskType) {
        this.taskType = taskType;
        this.activity = phoneAuthFragment;
        this.response = hashMap;
    }

    /**
     * This form always handles the store auth check (taskType 2).
     */
    public ApiResponseHandler(HashMap hashMap, PhoneAuthFragment phoneAuthFragment) {
        this.taskType = 2;
        this.response = hashMap;
        this.activity = phoneAuthFragment;
    }

    @Override
    public final void run() {
        // Every case returns on its own, so no case falls through. Any taskType other than 0 or 1
        // is treated as the store auth check.
        switch (this.taskType) {
            case 0:
                PhoneAuthFragment phoneAuthFragment = this.activity;
                try {
                    CustomActivity customActivity = (CustomActivity) phoneAuthFragment.getActivity();
                    // The overlay is closed before anything else, so it is gone on every outcome,
                    // including parse errors.
                    customActivity.dismissOverlay();
                    String state = (String) this.response.get("state");
                    String data = (String) this.response.get("data");
                    StringBuilder sb = new StringBuilder();
                    sb.append(phoneAuthFragment.logTag);
                    sb.append(" [API-").append("인증등록").append("] 응답전문: ").append(state);
                    ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(sb.toString());
                    ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 응답전문: " + data);
                    // The body is parsed before the state is checked, so a non-JSON body on a
                    // failed call throws here. The catch path then only logs; no alert is shown
                    // for that case.
                    D4.f_2 json = JsonParser.parse(data);
                    String code = json.h().w("CODE").k();
                    String msg = json.h().w("MSG").k();
                    // The transport state is checked before CODE, so a failed call always shows
                    // the network message whatever CODE holds.
                    if (!O6.h.a(state, "success")) {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 실패 : 네트워크 점검 요망");
                        PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "네트워크 점검 요망", null, null, 60);
                    } else if (O6.h.a(code, "S00000")) {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 성공");
                        ((ActivityInitialization) ((CustomActivity) phoneAuthFragment.getActivity())).checkAuthentication();
                    } else if (O6.h.a(code, "S00001")) {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] 인증등록 대상이 없습니다");
                        PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "인증등록 대상이 없습니다\n다시 확인 후 시도해주세요.", null, null, 60);
                    } else {
                        ((CustomActivity) phoneAuthFragment.getActivity()).logAlert(phoneAuthFragment.logTag + " [API-" + "인증등록" + "] " + msg);
                        O6.h.b(msg);
                        PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, msg, null, null, 44);
                    }
                    return;
                } catch (Exception e) {
                    ((CustomActivity) phoneAuthFragment.getActivity()).dismissOverlay();
                    e.toString();
                    DebugLog.log();
                    CommonUtil.writeConcat((CustomActivity) phoneAuthFragment.getActivity(), phoneAuthFragment.logTag, " [API-" + "인증등록" + "] 실패 : 네트워크 점검 요망");
                    return;
                }
            case 1:
                lookupBizNumber();
                return;
            default:
                PhoneAuthFragment phoneAuthFragment2 = this.activity;
                try {
                    String state2 = (String) this.response.get("state");
                    String data2 = (String) this.response.get("data");
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(phoneAuthFragment2.logTag).append("[API-").append("가맹점정보인증체크").append("] 응답전문: ").append(data2);
                    ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(sb3.toString());
                    ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                    // A failed state returns before any parsing, so on this path a non-JSON body
                    // on failure reaches the failure toast rather than the catch block.
                    if (!O6.h.a(state2, "success")) {
                        ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                        ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "스토어코드인증체크" + "] 통신실패.상태: " + state2);
                        CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                        return;
                    }
                    D4.f_2 json2 = JsonParser.parse(data2);
                    String code2 = json2.h().w("CODE").k();
                    json2.h().w("MSG").k();
                    // S00000 means the store is new. The auth countdown is stopped and a fresh
                    // auth request starts, and nothing is saved to preferences.
                    if (O6.h.a(code2, "S00000")) {
                        ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "가맹점정보인증체크" + "] 응답성공-신규가입");
                        // authTimer can be null if no countdown was started. It is cancelled
                        // before moving on so the countdown does not keep firing after the check
                        // succeeds.
                        CountDownTimer countDownTimer = phoneAuthFragment2.authTimer;
                        if (countDownTimer != null) {
                            countDownTimer.cancel();
                        }
                        phoneAuthFragment2.requestNewAuth();
                        return;
                    }
                    // S00001 means the store already exists. Its StoreBizInfo, Store and Partner
                    // objects are copied into preferences before the follow-up callback runs.
                    if (O6.h.a(code2, "S00001")) {
                        ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "가맹점정보인증체크" + "] 응답성공-기가맹점");
                        CountDownTimer countDownTimer2 = phoneAuthFragment2.authTimer;
                        if (countDownTimer2 != null) {
                            countDownTimer2.cancel();
                        }
                        // DATA, StoreBizInfo, Store and Partner must all be present objects. If
                        // any is missing or of another type, the exception reaches the outer catch
                        // and the failure toast.
                        D4.f_2 dataElement = json2.h().w("DATA");
                        D4.i storeBizInfo = dataElement.h().w("StoreBizInfo").h();
                        F4.m_2 fields = storeBizInfo.o;
                        D4.i store = dataElement.h().w("Store").h();
                        F4.m_2 fieldsStore = store.o;
                        D4.i dataJson = dataElement.h();
                        D4.i partner = dataJson.w("Partner").h();
                        F4.m_2 fieldsPartner = partner.o;
                        // Missing keys, JSON nulls and read errors all fall back to ""
                        String storeBizKind = "";
                        // Each field is read in its own try block, so one bad field leaves only
                        // that value as "" and the rest are still read.
                        try {
                            if (fields.containsKey("BizKind")) {
                                if (!(storeBizInfo.w("BizKind") instanceof D4.h)) {
                                    storeBizKind = storeBizInfo.w("BizKind").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String zipCode = "";
                        try {
                            if (fields.containsKey("ZipCode")) {
                                if (!(storeBizInfo.w("ZipCode") instanceof D4.h)) {
                                    zipCode = storeBizInfo.w("ZipCode").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String unionBizNo = "";
                        try {
                            if (fields.containsKey("BizNo")) {
                                if (!(storeBizInfo.w("BizNo") instanceof D4.h)) {
                                    String bizNoRaw = storeBizInfo.w("BizNo").k();
                                    // The cleaned business number is saved as bizid only when it
                                    // is non-empty.
                                    unionBizNo = X6.r_2.M1(X6.j_2.k2(bizNoRaw).toString(), "-", "");
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeBizType = "";
                        try {
                            if (fields.containsKey("BizType")) {
                                if (!(storeBizInfo.w("BizType") instanceof D4.h)) {
                                    storeBizType = storeBizInfo.w("BizType").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizTel = "";
                        try {
                            if (fields.containsKey("Tel")) {
                                if (!(storeBizInfo.w("Tel") instanceof D4.h)) {
                                    bizTel = storeBizInfo.w("Tel").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizPhon = "";
                        try {
                            if (fields.containsKey("Phone")) {
                                if (!(storeBizInfo.w("Phone") instanceof D4.h)) {
                                    bizPhon = storeBizInfo.w("Phone").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizCEO = "";
                        try {
                            if (fields.containsKey("CEO")) {
                                if (!(storeBizInfo.w("CEO") instanceof D4.h)) {
                                    bizCEO = storeBizInfo.w("CEO").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizFax = "";
                        try {
                            if (fields.containsKey("Fax")) {
                                if (!(storeBizInfo.w("Fax") instanceof D4.h)) {
                                    bizFax = storeBizInfo.w("Fax").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizAddr = "";
                        try {
                            if (fields.containsKey("Addr")) {
                                if (!(storeBizInfo.w("Addr") instanceof D4.h)) {
                                    bizAddr = storeBizInfo.w("Addr").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String bizAddrDetail = "";
                        try {
                            if (fields.containsKey("AddrDetail")) {
                                if (!(storeBizInfo.w("AddrDetail") instanceof D4.h)) {
                                    bizAddrDetail = storeBizInfo.w("AddrDetail").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeAcceptCatalog = "";
                        try {
                            if (fieldsStore.containsKey("AcceptCatalog")) {
                                if (!(store.w("AcceptCatalog") instanceof D4.h)) {
                                    storeAcceptCatalog = store.w("AcceptCatalog").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeMsName = "";
                        try {
                            if (fieldsStore.containsKey("StoreName")) {
                                if (!(store.w("StoreName") instanceof D4.h)) {
                                    storeMsName = store.w("StoreName").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeAcceptIp = "";
                        try {
                            if (fieldsStore.containsKey("AcceptIP")) {
                                if (!(store.w("AcceptIP") instanceof D4.h)) {
                                    storeAcceptIp = store.w("AcceptIP").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String storeCode = "";
                        try {
                            if (fieldsStore.containsKey("StoreCode")) {
                                if (!(store.w("StoreCode") instanceof D4.h)) {
                                    storeCode = store.w("StoreCode").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        try {
                            if (fieldsPartner.containsKey("BizNo")) {
                                if (!(partner.w("BizNo") instanceof D4.h)) {
                                    partner.w("BizNo").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String partnerPartnerCatalog = "";
                        try {
                            if (fieldsPartner.containsKey("PartnerCatalog")) {
                                if (!(partner.w("PartnerCatalog") instanceof D4.h)) {
                                    partnerPartnerCatalog = partner.w("PartnerCatalog").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String partnerAcceptIp = "";
                        try {
                            if (fieldsPartner.containsKey("PartnerIP")) {
                                if (!(partner.w("PartnerIP") instanceof D4.h)) {
                                    partnerAcceptIp = partner.w("PartnerIP").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        String partnerPartnerID = "";
                        try {
                            if (fieldsPartner.containsKey("PartnerID")) {
                                if (!(partner.w("PartnerID") instanceof D4.h)) {
                                    partnerPartnerID = partner.w("PartnerID").k();
                                }
                            }
                        } catch (Exception ignored) {
                        }
                        // A failure while writing preferences or dispatching is reported like a
                        // failed check: the overlay is closed and the failure toast is shown.
                        try {
                            SharedPreferences.Editor editor = phoneAuthFragment2.getPrefs().edit();
                            editor.putString("storeAcceptCatalog", storeAcceptCatalog);
                            editor.putString("unionPartnerID", partnerPartnerID);
                            editor.putString("StoreCode", storeCode);
                            // The store code is written under both "StoreCode" and "store", so
                            // code that reads either key sees the same value. Keep the two keys in
                            // step if this changes.
                            editor.putString("store", storeCode);
                            editor.putString("MS_NAME", storeMsName);
                            editor.putString("partnerAcceptCatalog", partnerPartnerCatalog);
                            editor.putString("partnerAcceptIP", partnerAcceptIp);
                            editor.putString("acceptIP", storeAcceptIp);
                            // opendate is set from SaleUtils with the pattern yyyyMMdd, so it is
                            // always eight digits in year-month-day order.
                            editor.putString("opendate", SaleUtils.formatNow("yyyyMMdd"));
                            editor.putString("storeFax", bizFax);
                            editor.putString("storeZipCode", zipCode);
                            editor.putString("storeBizType", storeBizType);
                            editor.putString("storeBizKind", storeBizKind);
                            // From here on, a key is written only when its value is non-empty, so
                            // an empty or missing field keeps whatever was stored before. The keys
                            // written above are always overwritten, even with "".
                            if (!unionBizNo.equals("")) {
                                editor.putString("bizid", unionBizNo);
                            }
                            if (!O6.h.a(bizTel, "")) {
                                editor.putString("MS_TEL", bizTel);
                            }
                            if (!O6.h.a(bizPhon, "")) {
                                editor.putString("MS_PHON", bizPhon);
                            }
                            if (!O6.h.a(bizCEO, "")) {
                                editor.putString("MS_CEO", bizCEO);
                            }
                            if (!O6.h.a(bizAddr, "")) {
                                editor.putString("MS_ADDR1", bizAddr);
                            }
                            if (!O6.h.a(bizAddrDetail, "")) {
                                editor.putString("MS_ADDR2", bizAddrDetail);
                            }
                            // apply() updates the in-memory preferences at once and writes to disk
                            // later, so the callback dispatched next already sees these values.
                            editor.apply();
                            // The callback is dispatched only after all preferences are applied,
                            // so code run from it can rely on the saved store data.
                            MainPosCallback callback = new MainPosCallback(phoneAuthFragment2, 11);
                            phoneAuthFragment2.runAsync(new CallbackDispatcher(phoneAuthFragment2, 10, callback));
                            return;
                        } catch (Exception e2) {
                            ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                            ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "스토어코드인증체크" + "] 응답처리.오류: " + e2);
                            CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                            return;
                        }
                    }
                    ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                    DebugLog.log();
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                    return;
                } catch (Exception e3) {
                    ((CustomActivity) phoneAuthFragment2.getActivity()).dismissOverlay();
                    ((CustomActivity) phoneAuthFragment2.getActivity()).logAlert(phoneAuthFragment2.logTag + " [API-" + "스토어코드인증체크" + "] 응답처리.오류: " + e3);
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment2.getActivity(), "가맹점 인증에 실패하였습니다.");
                    return;
                }
        }
    }

    /**
     * Handles the business number lookup response and passes the store values and AuthList to
     * loadStoreList.
     */
    private final void lookupBizNumber() {
        HashMap response = this.response;
        PhoneAuthFragment activity = this.activity;
        try {
            ((CustomActivity) activity.getActivity()).dismissOverlay();
            String state = (String) response.get("state");
            String data = (String) response.get("data");
            StringBuilder sb = new StringBuilder();
            sb.append(activity.logTag).append(" [API-").append("사업자번호 조회").append("] 응답전문: ").append(state);
            ((CustomActivity) activity.getActivity()).logAlert(sb.toString());
            StringBuilder sb2 = new StringBuilder();
            sb2.append(activity.logTag).append(" [API-").append("사업자번호 조회").append("] 응답전문: ").append(data);
            ((CustomActivity) activity.getActivity()).logAlert(sb2.toString());
            // The body is parsed before the state is checked, so an unparseable body goes to the
            // catch block and shows the generic lookup-failure alert instead of the server
            // message.
            D4.f_2 json = JsonParser.parse(data);
            String code = json.h().w("CODE").k();
            String msg = json.h().w("MSG").k();
            // When the state is not "success", the alert still shows MSG from the parsed body, so
            // a failed call must still carry a readable CODE/MSG body to reach this line.
            if (!O6.h.a(state, "success")) {
                O6.h.b(msg);
                PhoneAuthFragment.showAlert(activity, 9999, msg, null, null, 44);
                return;
            }
            // Only S00000 continues. Every other code shows the server's MSG and stops.
            if (!O6.h.a(code, "S00000")) {
                O6.h.b(msg);
                PhoneAuthFragment.showAlert(activity, 9999, msg, null, null, 44);
                return;
            }
            ((CustomActivity) activity.getActivity()).logAlert(activity.logTag + " [API-" + "사업자번호 조회" + "] 응답성공");
            D4.f_2 dataElement = json.h().w("DATA");
            D4.i bizInfo = dataElement.h().w("StoreBizInfo").h();
            F4.m_2 fields = bizInfo.o;
            // AuthList must be a JSON array. Otherwise the exception goes to the catch block and
            // shows the lookup-failure alert.
            D4.e authList = dataElement.h().w("AuthList").g();
            // Missing keys, JSON nulls and read errors all fall back to ""
            String storeMsName = "";
            // A missing key, a JSON null or a read error leaves the value as "", so the
            // ContentValues always hold all eight keys.
            try {
                if (fields.containsKey("Name")) {
                    if (!(bizInfo.w("Name") instanceof D4.h)) {
                        storeMsName = bizInfo.w("Name").k();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizNo = "";
            try {
                if (fields.containsKey("BizNo")) {
                    if (!(bizInfo.w("BizNo") instanceof D4.h)) {
                        bizNo = bizInfo.w("BizNo").k();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizTel = "";
            try {
                if (fields.containsKey("Tel")) {
                    if (!(bizInfo.w("Tel") instanceof D4.h)) {
                        bizTel = bizInfo.w("Tel").k();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizCEO = "";
            try {
                if (fields.containsKey("CEO")) {
                    if (!(bizInfo.w("CEO") instanceof D4.h)) {
                        bizCEO = bizInfo.w("CEO").k();
                    }
                }
            } catch (Exception ignored) {
            }
            String storeCode = "";
            try {
                if (fields.containsKey("StoreCode")) {
                    if (!(bizInfo.w("StoreCode") instanceof D4.h)) {
                        storeCode = bizInfo.w("StoreCode").k();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizAddr = "";
            try {
                if (fields.containsKey("Addr")) {
                    if (!(bizInfo.w("Addr") instanceof D4.h)) {
                        bizAddr = bizInfo.w("Addr").k();
                    }
                }
            } catch (Exception ignored) {
            }
            String bizAddrDetail = "";
            try {
                if (fields.containsKey("AddrDetail")) {
                    if (!(bizInfo.w("AddrDetail") instanceof D4.h)) {
                        bizAddrDetail = bizInfo.w("AddrDetail").k();
                    }
                }
            } catch (Exception ignored) {
            }
            ContentValues values = new ContentValues();
            values.put("BIZ_NO", bizNo);
            values.put("STORE_NAME", storeMsName);
            values.put("STORE_CODE", storeCode);
            CalendarMonthRange calendarRange = activity.binding;
            O6.h.b(calendarRange);
            // PARTNER_NAME comes from the text typed into the screen's partner field, not from the
            // response, so it reflects whatever the field holds when this runs.
            values.put("PARTNER_NAME", ((AuthLayoutBinding) calendarRange.selectedStartDate).partnerName.getText().toString());
            values.put("ADDR1", bizAddr);
            values.put("ADDR2", bizAddrDetail);
            values.put("TEL", bizTel);
            values.put("CEO", bizCEO);
            PhoneAuthFragment.loadStoreList(activity, values, authList);
        } catch (Exception e) {
            // Any failure in the lookup, including a missing DATA object, shows this fixed alert
            // instead of the server message.
            PhoneAuthFragment.showAlert(activity, 9999, "사업자번호 조회에 실패하였습니다.\n잠시 후 다시 시도해주세요.", null, null, 44);
            ((CustomActivity) activity.getActivity()).dismissOverlay();
        }
    }

}
