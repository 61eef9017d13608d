/*
 * Handles the result of saving one data set from the main POS to the local DB and, on success,
 * starts the next request to the main POS. The boolean success picks between a failure path and a
 * success path, and the int label picks the data set inside each path. Every failure case closes
 * the overlay, logs the failure and shows an alert, then returns without starting another request.
 * Most success cases log and toast the saved row count, read the stored orderSocketIp preference
 * and call requestPosInfo with the next OrderType. Label 5 instead sends a business-state request
 * over a socket, and labels 2, 7 and the default case also write preferences.
 */
package app.receipt;

import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatButton;

import app.binding.BindingGroup;
import calendar.range.CalendarMonthRange;
import com.google.gson.JsonObject;
import app.order.ResponseHandler;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import binding.AuthLayoutBinding;
import app.config.FontConfig;
import sync.BusinessInfo;
import sync.BusinessStatusRequest;
import sync.OrderDataResult;
import sync.OrderType;
import sync.SyncFailure;
import app.ui.base.CustomActivity;
import app.download.CommonUtil;

/**
 * Runs after one main POS data set was written to the DB and starts the next request;
 * {@code label} selects the step.
 */
public final class SaveMainPosTask extends Lambda implements Function0 {
    /**
     * Chooses the branch in invoke: false runs the alert-and-stop path, and true runs the
     * log-and-continue path.
     */
    public final boolean success;
    /**
     * Fragment whose activity, preferences, log tag, binding and apiClient every branch uses; each
     * branch casts its activity to CustomActivity, so the host activity must be a CustomActivity.
     */
    public final PhoneAuthFragment presenter;
    /**
     * Result of the save, cast by invoke to the type the label expects: OrderDataResult for labels
     * 0 to 8 and BusinessInfo for any other label. It is read only on the success path.
     */
    public final Object payload;
    /**
     * Selects the data set; 0 to 8 have their own cases, and every other value falls to the
     * default case, which handles the business state.
     */
    public final int label;

    /**
     * Only stores its four arguments; all work happens later, when invoke runs.
     */
    public SaveMainPosTask(PhoneAuthFragment presenter, Object payload, boolean success, int label) {
        // Passes arity 0 to the Kotlin Lambda base, matching Function0, whose invoke takes no
        // arguments.
        super(0);
        this.label = label;
        this.presenter = presenter;
        this.payload = payload;
        this.success = success;
    }

    /**
     * Always returns Unit.INSTANCE, so a caller learns the outcome only through the UI, logs,
     * preferences and the follow-up request this method may start.
     */
    @Override
    public final Object invoke() {
        boolean success = this.success;
        PhoneAuthFragment mainPosPresenter = this.presenter;
        // On failure nothing further is requested from the main POS, so the chain of data sets
        // stops at the label that failed.
        if (!success) {
            switch (label) {
                // Product option detail save failed: the overlay is closed first, the failure is
                // written through CommonUtil.writeConcat with the fragment's log tag, and an alert
                // with code 9999 is shown. Cases 1 to 8 and default repeat this pattern with their
                // own log and alert text.
                case 0: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.getHostActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 상품 옵션 상세정보] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "상품 옵션 상세정보 저장에 실패했습니다.", null, null, 44);
                    // Returning here leaves requestPosInfo uncalled, so no later data set is
                    // fetched.
                    return Unit.INSTANCE;
                }
                // Product save failed; this case and case 0 take the activity for logging from
                // getHostActivity, while the later cases use requireActivity.
                case 1: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.getHostActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 상품] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "상품 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // Product category save failed.
                case 2: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 상품분류] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "상품 분류 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // In-progress order detail save failed.
                case 3: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 진행 주문 상세] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "진행 주문 상세 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // In-progress order header save failed.
                case 4: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 진행 주문 헤더] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "진행 주문 헤더 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // In-progress order payment save failed.
                case 5: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 진행 주문 결제정보] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "진행 주문 결제정보 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // Product option link save failed.
                case 6: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 상품 옵션 연결정보] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "상품 옵션 연결정보 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // Store information save failed.
                case 7: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 가맹점정보] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "가맹점 정보 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // Table save failed.
                case 8: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 테이블] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "테이블 정보 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
                // Reached for every label outside 0 to 8 and reports a failed business-state save.
                default: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    CommonUtil.writeConcat(customActivity, logTag, "[메인포스 영업상태] DB 저장 실패");
                    PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "영업정보 저장에 실패했습니다.", null, null, 44);
                    return Unit.INSTANCE;
                }
            }
        } else {
            // Each success case checks the stored IP before the next request; a blank IP shows an
            // alert and ends the chain at that point.
            switch (label) {
                // Product option details saved; the next data set requested is TABLE.
                case 0: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    // The cast throws ClassCastException if the payload is not an OrderDataResult,
                    // which each case for labels 0 to 8 requires.
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    // The toast count is the number of rows in the result, so 0 rows still shows a
                    // toast and continues the chain.
                    int size = orderDataResult.rows.size();
                    String brand = orderDataResult.brandCode;
                    String store = orderDataResult.storeCode;
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 상품 옵션 상세정보] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "상품 옵션 상세정보 " + size + "건을 저장했습니다.");
                    // The IP is read with an empty default, so a missing key and an empty value
                    // lead to the same alert.
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    // isBlank is true for empty and whitespace-only text, so an IP stored as
                    // spaces also stops the chain here.
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        // The IP is passed as stored, without trimming; only the default case
                        // trims it.
                        mainPosPresenter.requestPosInfo(prefString, OrderType.TABLE);
                    }
                    return Unit.INSTANCE;
                }
                // Products saved; the next data set requested is SET_MENU.
                case 1: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    int size = orderDataResult.rows.size();
                    String brand = orderDataResult.brandCode;
                    String store = orderDataResult.storeCode;
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 상품] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "상품 " + size + "건을 저장했습니다.");
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        mainPosPresenter.requestPosInfo(prefString, OrderType.SET_MENU);
                    }
                    return Unit.INSTANCE;
                }
                // Product categories saved; brand and store codes are written to preferences
                // before the IP check, so they persist even when the chain stops for a blank IP.
                case 2: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    // The preference writes go through one Editor and become visible together on
                    // apply.
                    SharedPreferences.Editor editor = mainPosPresenter.getPrefs().edit();
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    String brand = orderDataResult.brandCode;
                    editor.putString("brand", brand);
                    String store = orderDataResult.storeCode;
                    editor.putString("store", store);
                    // unionStoreCode receives the same store code as the store key; for example,
                    // brand "B1" and store "S1" give brand=B1, store=S1 and unionStoreCode=S1.
                    editor.putString("unionStoreCode", store);
                    // apply updates the in-memory preferences at once and writes to disk in the
                    // background, so the getPrefs reads below already see the new values.
                    editor.apply();
                    int size = orderDataResult.rows.size();
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 상품분류] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "상품 분류 " + size + "건을 저장했습니다.");
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        mainPosPresenter.requestPosInfo(prefString, OrderType.ITEM);
                    }
                    return Unit.INSTANCE;
                }
                // In-progress order details saved; the next data set requested is ORDER_PAYMENT.
                case 3: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    int size = orderDataResult.rows.size();
                    String brand = orderDataResult.brandCode;
                    String store = orderDataResult.storeCode;
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 진행 주문 상세] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "진행 주문 상세 " + size + "건을 저장했습니다.");
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        mainPosPresenter.requestPosInfo(prefString, OrderType.ORDER_PAYMENT);
                    }
                    return Unit.INSTANCE;
                }
                // In-progress order headers saved; the next data set requested is ORDER_DETAIL.
                case 4: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    int size = orderDataResult.rows.size();
                    String brand = orderDataResult.brandCode;
                    String store = orderDataResult.storeCode;
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 진행 주문 헤더] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "진행 주문 헤더 " + size + "건을 저장했습니다.");
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        mainPosPresenter.requestPosInfo(prefString, OrderType.ORDER_DETAIL);
                    }
                    return Unit.INSTANCE;
                }
                // In-progress order payments saved; instead of requestPosInfo, this case checks
                // the main POS business state directly over a socket.
                case 5: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    int size = orderDataResult.rows.size();
                    String brand = orderDataResult.brandCode;
                    String store = orderDataResult.storeCode;
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 진행 주문 결제정보] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "진행 주문 결제정보 " + size + "건을 저장했습니다.");
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        // The binding's selectedStartDate is cast to AuthLayoutBinding to reach
                        // the POS-select confirm button, which is disabled while the request runs;
                        // nothing in this method re-enables it.
                        CalendarMonthRange calendarMonthRange = mainPosPresenter.binding;
                        ((AuthLayoutBinding) calendarMonthRange.selectedStartDate).posSelect.confirmButton.setEnabled(false);
                        ((CustomActivity) mainPosPresenter.requireActivity()).showOverlayWithMessage((CustomActivity) mainPosPresenter.requireActivity(), "메인포스 영업상태를 확인하고 있습니다.");
                        ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 영업상태] 요청: ip=" + prefString);
                        // Validate IP, port and store code before asking the main POS for its business state
                        BusinessStatusRequest businessStatusRequest = mainPosPresenter.apiClient.getValue();
                        // All outcomes of this request, including the local validation failures
                        // below, are delivered to this one callback, so the UI handles them in one
                        // place.
                        MainPosCallback mainPosCallback = new MainPosCallback(mainPosPresenter, 0);
                        // Unlike the other cases, the IP is trimmed before validation and sending,
                        // so surrounding spaces do not fail isValidIp.
                        String ip = StringsKt.trim(prefString).toString();
                        // getPort can return null; that case is reported as a failure before the
                        // value is unboxed.
                        Integer port = businessStatusRequest.getPort();
                        SharedPreferences sharedPreferences = businessStatusRequest.sharedPreferences;
                        // The store code comes from the request object's own preferences under the
                        // storeCode key, not from the store key written by cases 2 and 7.
                        String storeCode = StringsKt.trim(String.valueOf(sharedPreferences.getString("storeCode", ""))).toString();
                        // The checks run in order (IP, then port, then store code), and only the
                        // first failure is reported; for example, a bad IP with a null port yields
                        // only the IP message.
                        if (!BusinessStatusRequest.isValidIp(ip)) {
                            mainPosCallback.onResult(new SyncFailure("올바른 메인포스 IP 주소가\n아닙니다.", null));
                        } else if (port == null) {
                            mainPosCallback.onResult(new SyncFailure("메인포스 연결 포트가\n올바르지 않습니다.", null));
                        } else if (StringsKt.isBlank(storeCode)) {
                            mainPosCallback.onResult(new SyncFailure("가맹점 코드가 저장되어\n있지 않습니다.", null));
                        } else {
                            // Request body is a JSON object with DIV set to
                            // MAIN_POS_BUSINESS_STATE and STORE_CODE set to the trimmed store
                            // code, sent as its string form.
                            JsonObject jsonObject = new JsonObject();
                            jsonObject.addProperty("DIV", "MAIN_POS_BUSINESS_STATE");
                            jsonObject.addProperty("STORE_CODE", storeCode);
                            FontConfig socketClient = new FontConfig(4);
                            // Unboxing here cannot throw, because the null port case returned
                            // earlier through the callback.
                            int portValue = port;
                            String message = jsonObject.toString();
                            // ResponseHandler receives the callback, the request object and the
                            // store code, so the socket reply reaches the same callback as the
                            // validation failures.
                            FontConfig.send(socketClient, ip, portValue, message, new ResponseHandler(mainPosCallback, businessStatusRequest, storeCode));
                        }
                    }
                    return Unit.INSTANCE;
                }
                // Product option links saved; the next data set requested is CHOICE_MENU.
                case 6: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    int size = orderDataResult.rows.size();
                    String brand = orderDataResult.brandCode;
                    String store = orderDataResult.storeCode;
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 상품 옵션 연결정보] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "상품 옵션 연결정보 " + size + "건을 저장했습니다.");
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        mainPosPresenter.requestPosInfo(prefString, OrderType.CHOICE_MENU);
                    }
                    return Unit.INSTANCE;
                }
                // Store information saved; like case 2 it writes the brand, store and
                // unionStoreCode preferences first, and it logs the count but shows no toast.
                case 7: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    SharedPreferences.Editor editor = mainPosPresenter.getPrefs().edit();
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    String brand = orderDataResult.brandCode;
                    editor.putString("brand", brand);
                    String store = orderDataResult.storeCode;
                    editor.putString("store", store);
                    editor.putString("unionStoreCode", store);
                    editor.apply();
                    int size = orderDataResult.rows.size();
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 가맹점정보] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        // The next data set requested after store information is ITEM_GROUP, whose
                        // save is handled by case 2.
                        mainPosPresenter.requestPosInfo(prefString, OrderType.ITEM_GROUP);
                    }
                    return Unit.INSTANCE;
                }
                // Tables saved; the next data set requested is ORDER_HEADER.
                case 8: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    OrderDataResult orderDataResult = (OrderDataResult) this.payload;
                    int size = orderDataResult.rows.size();
                    String brand = orderDataResult.brandCode;
                    String store = orderDataResult.storeCode;
                    ((CustomActivity) mainPosPresenter.requireActivity()).logAlert(logTag + "[메인포스 테이블] DB 저장 성공: count=" + size + ", brand=" + brand + ", store=" + store);
                    CustomActivity.showToast((CustomActivity) mainPosPresenter.requireActivity(), "테이블 " + size + "건을 저장했습니다.");
                    String prefString = CommonUtil.getPrefString(mainPosPresenter.getPrefs(), "orderSocketIp", "");
                    if (StringsKt.isBlank(prefString)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        mainPosPresenter.requestPosInfo(prefString, OrderType.ORDER_HEADER);
                    }
                    return Unit.INSTANCE;
                }
                // Business state saved, for any label outside 0 to 8; the opening date and shift
                // are stored, and then ORDER_PRINT is requested.
                default: {
                    ((CustomActivity) mainPosPresenter.requireActivity()).dismissOverlay();
                    String logTag = mainPosPresenter.logTag;
                    SharedPreferences.Editor editor = mainPosPresenter.getPrefs().edit();
                    // Here the payload must be a BusinessInfo; an OrderDataResult would throw
                    // ClassCastException.
                    BusinessInfo businessInfo = (BusinessInfo) this.payload;
                    String openDate = businessInfo.openDate;
                    // Stored under the lowercase key opendate, and the shift under shift, in the
                    // same apply.
                    editor.putString("opendate", openDate);
                    String shift = businessInfo.shift;
                    editor.putString("shift", shift);
                    editor.apply();
                    CustomActivity customActivity = (CustomActivity) mainPosPresenter.requireActivity();
                    customActivity.logAlert(logTag + "[메인포스 영업상태] 저장 성공: openDate=" + openDate + ", shift=" + shift);
                    // Reads the IP with getString and trims it, unlike the other success cases,
                    // which use CommonUtil.getPrefString and pass the untrimmed value.
                    String storedIp = mainPosPresenter.getPrefs().getString("orderSocketIp", "");
                    String socketIp = StringsKt.trim(storedIp).toString();
                    if (StringsKt.isBlank(socketIp)) {
                        PhoneAuthFragment.showAlert(mainPosPresenter, 9999, "저장된 메인포스 IP주소가 없습니다.", null, null, 44);
                    } else {
                        mainPosPresenter.requestPosInfo(socketIp, OrderType.ORDER_PRINT);
                    }
                    return Unit.INSTANCE;
                }
            }
        }
    }
}
