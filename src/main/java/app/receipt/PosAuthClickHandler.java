/*
 * Handles the clicks of a multi-step setup screen: language choice, store name, payment method,
 * dealer login, business-number lookup, main POS IP check, POS number choice, phone verification,
 * and the home and exit buttons. The index passed to the constructor selects one switch case, and
 * that case receives the clicked View. Most cases log the click, validate fields read from the
 * fragment's binding, and then move to another step, update fragment fields or preferences, or
 * start a request whose result goes to a callback object. All cases share the fragment's state,
 * for example attemptCount, selectedIndex, storeInfoList, verifyCode and authDate.
 */
package app.receipt;

import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.ListPopupWindow;
import android.widget.PopupWindow;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.gson.JsonObject;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import app.adapter.MultiRoleDispatcher;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import binding.AuthLayoutBinding;
import calendar.range.CalendarMonthRange;
import app.config.ApiConfig;
import app.download.SalesDataUtils;
import form.PhoneInputBinding;
import app.http.HttpClient;
import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;
import layout.PosSelectBinding;
import app.util.LogUtil;
import app.payment.ResultHandler2;
import app.query.JsonValues;
import screen.StartLayoutBinding;
import sync.BusinessStatusRequest;
import app.task.TaskRunner;
import app.ui.SpinnerAdapter;
import widget.InputRowBinding;

/**
 * One Kotlin Function1 serves every button on the screen; which button it acts for depends only on
 * index.
 */
public final class PosAuthClickHandler extends Lambda implements Function1 {
    /**
     * Fragment whose binding, fields, preferences and helper methods every case reads or changes.
     */
    public final PhoneAuthFragment presenter;
    /**
     * Fixed at construction; values 0 to 16 pick a case, and any other value runs the default
     * case.
     */
    public final int index;

    public PosAuthClickHandler(PhoneAuthFragment phoneAuthFragment, int i) {
        // Arity 1: the function takes a single argument, the clicked View.
        super(1);
        this.index = i;
        this.presenter = phoneAuthFragment;
    }

    /**
     * Always returns Unit; every case casts its argument to View, so passing anything else throws
     * ClassCastException.
     */
    @Override
    public final Object invoke(Object obj) {
        String trimmed;
        int i = this.index;
        // Starts empty, so if case 13 finds no spinner selection the value stays blank and the
        // alert path is taken.
        String posNumber = "";
        Unit unit = Unit.INSTANCE;
        final PhoneAuthFragment phoneAuthFragment = this.presenter;
        switch (i) {
            case 0:
                View it = (View) obj;
                Intrinsics.checkNotNullParameter(it, "it");
                // Acts only on the second attempt, after a code was sent, with exactly 6
                // characters entered; a 5-character code does nothing at all.
                if (phoneAuthFragment.attemptCount == 1 && phoneAuthFragment.formattedPhone.length() == 6 && phoneAuthFragment.authSent) {
                    ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + " 확인 클릭.인증번호확인: " + phoneAuthFragment.formattedPhone);
                    return unit;
                }
                return unit;
            case 1:
                View it2 = (View) obj;
                Intrinsics.checkNotNullParameter(it2, "it");
                LogUtil.appendAndLog(new StringBuilder(), phoneAuthFragment.logTag, " 재전송 클릭", (CustomActivity) phoneAuthFragment.requireActivity());
                // A resend is allowed only while attemptCount is 1; the true argument differs from
                // the false passed by the first send in case 16.
                if (phoneAuthFragment.attemptCount == 1) {
                    phoneAuthFragment.requestAuthNumber(true);
                    return unit;
                }
                return unit;
            case 2:
                View it3 = (View) obj;
                Intrinsics.checkNotNullParameter(it3, "it");
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + "[언어선택] 다음으로 클릭");
                // Leaves the language step for step 1.
                PhoneAuthFragment.handleStep(phoneAuthFragment, 1);
                return unit;
            case 3:
                View it4 = (View) obj;
                Intrinsics.checkNotNullParameter(it4, "it");
                LogUtil.appendAndLog(new StringBuilder(), phoneAuthFragment.logTag, "[매장명입력] 이전으로 클릭", (CustomActivity) phoneAuthFragment.requireActivity());
                CalendarMonthRange calendarMonthRange = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange);
                // Reads the store-name field from the input-row binding held in selectedEndDate.
                EditText editText = ((InputRowBinding) calendarMonthRange.selectedEndDate).nameField;
                Intrinsics.checkNotNullExpressionValue(editText, "lelsTvStoreName");
                // The keyboard is dismissed from the store-name field before stepping back to step
                // 0.
                PhoneAuthFragment.hideKeyboard(phoneAuthFragment, editText);
                PhoneAuthFragment.handleStep(phoneAuthFragment, 0);
                return unit;
            case 4:
                View it5 = (View) obj;
                Intrinsics.checkNotNullParameter(it5, "it");
                CalendarMonthRange calendarMonthRange2 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange2);
                CharSequence text = ((InputRowBinding) calendarMonthRange2.selectedEndDate).nameField.getText();
                Intrinsics.checkNotNullExpressionValue(text, "getText(...)");
                // Only an empty store name is rejected; since the text is not trimmed, two spaces
                // (length 2) still advance to step 3.
                if (text.length() > 0) {
                    CalendarMonthRange calendarMonthRange3 = phoneAuthFragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange3);
                    EditText editText2 = ((InputRowBinding) calendarMonthRange3.selectedEndDate).nameField;
                    Intrinsics.checkNotNullExpressionValue(editText2, "lelsTvStoreName");
                    PhoneAuthFragment.hideKeyboard(phoneAuthFragment, editText2);
                    ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + "[매장명입력] 다음으로 클릭");
                    PhoneAuthFragment.handleStep(phoneAuthFragment, 3);
                    return unit;
                }
                return unit;
            case 5:
                View it6 = (View) obj;
                Intrinsics.checkNotNullParameter(it6, "it");
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + "[결제방식선택] 이전으로 클릭");
                // Goes back from the payment-method step to step 2.
                PhoneAuthFragment.handleStep(phoneAuthFragment, 2);
                return unit;
            case 6:
                View it7 = (View) obj;
                Intrinsics.checkNotNullParameter(it7, "it");
                ((CustomActivity) phoneAuthFragment.requireActivity()).hideKeyboard();
                return unit;
            case 7:
                View it8 = (View) obj;
                Intrinsics.checkNotNullParameter(it8, "it");
                LogUtil.appendAndLog(new StringBuilder(), phoneAuthFragment.logTag, "[결제방식선택] 시작하기 클릭", (CustomActivity) phoneAuthFragment.requireActivity());
                CalendarMonthRange calendarMonthRange4 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange4);
                ((StartLayoutBinding) calendarMonthRange4.monthList).startButton.setEnabled(false);
                return unit;
            case 8:
                View it9 = (View) obj;
                Intrinsics.checkNotNullParameter(it9, "it");
                LogUtil.appendAndLog(new StringBuilder(), phoneAuthFragment.logTag, "[로그인] 로그인 클릭", (CustomActivity) phoneAuthFragment.requireActivity());
                CalendarMonthRange calendarMonthRange5 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange5);
                CharSequence text2 = ((AuthLayoutBinding) calendarMonthRange5.selectedStartDate).idField.getText();
                Intrinsics.checkNotNullExpressionValue(text2, "getText(...)");
                // ID is checked before password; the first empty field shows its toast and the
                // request is never built.
                if (text2.length() == 0) {
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment.requireActivity(), "아이디를 입력해주세요.");
                    return unit;
                }
                CalendarMonthRange calendarMonthRange6 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange6);
                CharSequence text3 = ((AuthLayoutBinding) calendarMonthRange6.selectedStartDate).passwordField.getText();
                Intrinsics.checkNotNullExpressionValue(text3, "getText(...)");
                if (text3.length() == 0) {
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment.requireActivity(), "비밀번호를 입력해주세요.");
                    return unit;
                }
                CalendarMonthRange calendarMonthRange7 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange7);
                // Keyboard is hidden from the password field before the request starts.
                PhoneAuthFragment.hideKeyboard(phoneAuthFragment, ((AuthLayoutBinding) calendarMonthRange7.selectedStartDate).passwordField);
                CalendarMonthRange calendarMonthRange8 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange8);
                String string = ((AuthLayoutBinding) calendarMonthRange8.selectedStartDate).idField.getText().toString();
                CalendarMonthRange calendarMonthRange9 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange9);
                String string2 = ((AuthLayoutBinding) calendarMonthRange9.selectedStartDate).passwordField.getText().toString();
                ((CustomActivity) phoneAuthFragment.requireActivity()).showOverlayWithMessage((CustomActivity) phoneAuthFragment.requireActivity(), "");
                ApiConfig apiConfig = PosSync.fileLogger;
                // Endpoint URL is looked up in PosSync under the key AUTH_LOGIN.
                String strB = PosSync.endpointUrl("AUTH_LOGIN");
                HashMap mapSingletonMap = JsonValues.singletonMap("Content-Type", "application/json");
                JsonObject jsonObject = new JsonObject();
                // JSON body carries the raw ID and password text exactly as typed, with no
                // trimming.
                jsonObject.addProperty("UserID", string);
                jsonObject.addProperty("Password", string2);
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + " [API-대리점 로그인] 요청전문 url: " + strB);
                // The reply is handled by ResultHandler2, which also gets the fragment and the
                // entered ID.
                new HttpClient().post(strB, mapSingletonMap, jsonObject, new ResultHandler2(new MultiRoleDispatcher(11), phoneAuthFragment, string, 9));
                return unit;
            case 9:
                View it10 = (View) obj;
                Intrinsics.checkNotNullParameter(it10, "it");
                LogUtil.appendAndLog(new StringBuilder(), phoneAuthFragment.logTag, "[사업자번호 조회] 찾기 클릭", (CustomActivity) phoneAuthFragment.requireActivity());
                CalendarMonthRange calendarMonthRange10 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange10);
                CalendarMonthRange calendarMonthRange11 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange11);
                CharSequence text4 = ((AuthLayoutBinding) calendarMonthRange11.selectedStartDate).bizNoField.getText();
                Intrinsics.checkNotNullExpressionValue(text4, "getText(...)");
                // An empty business number stops here, before any reset, so the earlier store list
                // and selection are kept.
                if (text4.length() == 0) {
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment.requireActivity(), "사업자번호를 입력해주세요.");
                    return unit;
                }
                ((AuthLayoutBinding) calendarMonthRange10.selectedStartDate).authButton.setVisibility(View.GONE);
                phoneAuthFragment.storeInfoList.clear();
                phoneAuthFragment.selectedIndex = -1;
                SharedPreferences.Editor editorEdit = phoneAuthFragment.getPreferences().edit();
                editorEdit.putString("unionAuthNo", "");
                // apply() writes asynchronously and reports no success or failure.
                editorEdit.apply();
                CalendarMonthRange calendarMonthRange12 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange12);
                PhoneAuthFragment.hideKeyboard(phoneAuthFragment, ((AuthLayoutBinding) calendarMonthRange12.selectedStartDate).bizNoField);
                CalendarMonthRange calendarMonthRange13 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange13);
                ((AuthLayoutBinding) calendarMonthRange13.selectedStartDate).bizNoField.getText().toString();
                ((CustomActivity) phoneAuthFragment.requireActivity()).showOverlayWithMessage((CustomActivity) phoneAuthFragment.requireActivity(), "");
                ApiConfig apiConfig2 = PosSync.fileLogger;
                String urlB = PosSync.endpointUrl("AUTH_LIST");
                HashMap mapSingletonMap2 = JsonValues.singletonMap("Content-Type", "application/json");
                JsonObject jsonObject2 = new JsonObject();
                // PartnerID comes from the unionPartnerID preference, with the given default when
                // the key is absent.
                jsonObject2.addProperty("PartnerID", String.valueOf(phoneAuthFragment.getPreferences().getString("unionPartnerID", "YOUR_PARTNER_ID")));
                CalendarMonthRange bizNoBinding = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(bizNoBinding);
                // BizNo is read again from the field, untrimmed.
                jsonObject2.addProperty("BizNo", ((AuthLayoutBinding) bizNoBinding.selectedStartDate).bizNoField.getText().toString());
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + " [API-사업자번호 조회] 요청전문: " + jsonObject2);
                // The lookup reply is handled by RequestCallback.
                new HttpClient().post(urlB, mapSingletonMap2, jsonObject2, new RequestCallback(new MultiRoleDispatcher(11), phoneAuthFragment, 1));
                return unit;
            case 10:
                View it11 = (View) obj;
                Intrinsics.checkNotNullParameter(it11, "it");
                LogUtil.appendAndLog(new StringBuilder(), phoneAuthFragment.logTag, "[인증하기] 클릭", (CustomActivity) phoneAuthFragment.requireActivity());
                CalendarMonthRange calendarMonthRange14 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange14);
                // The POS spinner sits inside the posSelect sub-binding of the auth layout.
                Spinner spinner = (((AuthLayoutBinding) calendarMonthRange14.selectedStartDate).posSelect).posSpinner;
                CustomActivity customActivity = (CustomActivity) phoneAuthFragment.requireActivity();
                ArrayList dataList = phoneAuthFragment.productCodes;
                Intrinsics.checkNotNullParameter(dataList, "dataList");
                // Each click builds a new adapter over productCodes and replaces the spinner's
                // adapter; the list itself is shared, not copied.
                SpinnerAdapter adapter = new SpinnerAdapter(4);
                adapter.activity = customActivity;
                adapter.dataList = dataList;
                adapter.itemHeight = 48;
                adapter.itemPadding = 16;
                spinner.setAdapter(adapter);
                // Keep the spinner's dropdown popup from taking focus
                try {
                    // AppCompatSpinner and the platform Spinner each keep their popup in a private
                    // field named mPopup, so the class to search is chosen by the spinner's type.
                    Class cls = spinner instanceof AppCompatSpinner ? AppCompatSpinner.class : Spinner.class;
                    Class cls2 = spinner instanceof AppCompatSpinner ? androidx.appcompat.widget.ListPopupWindow.class : ListPopupWindow.class;
                    Field declaredField = cls.getDeclaredField("mPopup");
                    declaredField.setAccessible(true);
                    Object obj3 = declaredField.get(spinner);
                    // If the popup is not a list popup of the matching class, the spinner is left
                    // unchanged.
                    if (cls2.isInstance(obj3)) {
                        Field declaredField2 = cls2.getDeclaredField("mPopup");
                        declaredField2.setAccessible(true);
                        Object obj4 = declaredField2.get(obj3);
                        if (obj4 instanceof PopupWindow) {
                            ((PopupWindow) obj4).setFocusable(false);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // -1 means no line is selected, for example right after case 9 resets it; an alert
                // is shown and the container stays as it was.
                if (phoneAuthFragment.selectedIndex == -1) {
                    PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "인증 라인을 선택해 주세요.", null, null, 44);
                    return unit;
                }
                if (phoneAuthFragment.selectedIndex != -1) {
                    CalendarMonthRange calendarMonthRange15 = phoneAuthFragment.binding;
                    Intrinsics.checkNotNull(calendarMonthRange15);
                    (((AuthLayoutBinding) calendarMonthRange15.selectedStartDate).posSelect).container.setVisibility(View.VISIBLE);
                    return unit;
                }
                PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "인증 라인을 선택해 주세요.", null, null, 44);
                return unit;
            case 11:
                View it12 = (View) obj;
                Intrinsics.checkNotNullParameter(it12, "it");
                CalendarMonthRange calendarMonthRange16 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange16);
                String string4 = (((AuthLayoutBinding) calendarMonthRange16.selectedStartDate).ipInput).inputField.getText().toString();
                String string5 = StringsKt.trim((CharSequence) string4).toString();
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + "[인증하기] 메인포스 IP 연결 확인: " + string5);
                if (StringsKt.isBlank(string5)) {
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment.requireActivity(), "메인포스 IP주소를 입력해 주세요.");
                    return unit;
                }
                Lazy lazy = phoneAuthFragment.apiClient;
                ((BusinessStatusRequest) lazy.getValue()).getClass();
                if (!BusinessStatusRequest.isValidIp(string5)) {
                    CustomActivity.showToast((CustomActivity) phoneAuthFragment.requireActivity(), "올바른 IP주소를 입력해 주세요.");
                    return unit;
                }
                // verifyCode and the stored mainPosMastSyncDt are cleared before the ping, so a
                // later sync must supply a new value; PosOrderHistorySync saves mainPosMastSyncDt
                // only when verifyCode has 14 characters.
                phoneAuthFragment.verifyCode = "";
                SharedPreferences.Editor editorEdit2 = phoneAuthFragment.getPreferences().edit();
                editorEdit2.remove("mainPosMastSyncDt");
                editorEdit2.apply();
                CalendarMonthRange calendarMonthRange17 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange17);
                ((AppCompatButton) (((AuthLayoutBinding) calendarMonthRange17.selectedStartDate).ipInput).actionButton).setEnabled(false);
                ((CustomActivity) phoneAuthFragment.requireActivity()).showOverlayWithMessage((CustomActivity) phoneAuthFragment.requireActivity(), "메인포스 연결을 확인하고 있습니다.");
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + "[메인포스 PING] 요청: ip=" + string5);
                ((BusinessStatusRequest) lazy.getValue()).ping(new MainPosCallback(phoneAuthFragment, 1), string5);
                return unit;
            case 12:
                View it13 = (View) obj;
                Intrinsics.checkNotNullParameter(it13, "it");
                LogUtil.appendAndLog(new StringBuilder(), phoneAuthFragment.logTag, "[인증하기] 아이피주소 입력 삭제", (CustomActivity) phoneAuthFragment.requireActivity());
                CalendarMonthRange calendarMonthRange18 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange18);
                (((AuthLayoutBinding) calendarMonthRange18.selectedStartDate).ipInput).inputField.setText("");
                return unit;
            case 13:
                View it14 = (View) obj;
                Intrinsics.checkNotNullParameter(it14, "it");
                CalendarMonthRange calendarMonthRange19 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange19);
                Object selectedItem = (((AuthLayoutBinding) calendarMonthRange19.selectedStartDate).posSelect).posSpinner.getSelectedItem();
                // A null selected item, or a null from toString(), leaves posNumber empty.
                if (selectedItem != null) {
                    String string6 = selectedItem.toString();
                    if (string6 == null) {
                        trimmed = null;
                    } else {
                        trimmed = StringsKt.trim((CharSequence) string6).toString();
                    }
                    if (trimmed != null) {
                        posNumber = trimmed;
                    }
                }
                // A blank POS number, whitespace included after trimming, shows an alert and
                // stops.
                if (StringsKt.isBlank(posNumber)) {
                    PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "포스 번호를 선택해 주세요.", null, null, 44);
                    return unit;
                }
                // The chosen POS number is stored in the fragment's authDate field.
                phoneAuthFragment.authDate = posNumber;
                CalendarMonthRange calendarMonthRange20 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange20);
                (((AuthLayoutBinding) calendarMonthRange20.selectedStartDate).posSelect).confirmButton.setEnabled(false);
                ((CustomActivity) phoneAuthFragment.requireActivity()).showOverlayWithMessage((CustomActivity) phoneAuthFragment.requireActivity(), "인증 정보를 설정하고 있습니다.");
                CalendarMonthRange calendarMonthRange21 = phoneAuthFragment.binding;
                Intrinsics.checkNotNull(calendarMonthRange21);
                TaskRunner taskRunnable = new TaskRunner(16, phoneAuthFragment);
                ((ConstraintLayout) calendarMonthRange21.style).postDelayed(taskRunnable, 100L);
                return unit;
            case 14:
                View it15 = (View) obj;
                Intrinsics.checkNotNullParameter(it15, "it");
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + " 홈화면버튼 클릭");
                // Starts the launcher's home screen; this activity is not finished.
                Intent intent = new Intent("android.intent.action.MAIN");
                intent.addCategory("android.intent.category.HOME");
                intent.setFlags(268435456);
                phoneAuthFragment.startActivity(intent);
                return unit;
            case 15:
                View it16 = (View) obj;
                Intrinsics.checkNotNullParameter(it16, "it");
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + " 종료버튼 클릭");
                ((CustomActivity) phoneAuthFragment.requireActivity()).finishAffinity();
                return unit;
            case 16:
                View it17 = (View) obj;
                Intrinsics.checkNotNullParameter(it17, "it");
                // Sending is allowed only before any attempt and only with exactly 11 digits
                // entered; 10 characters do nothing.
                if (phoneAuthFragment.attemptCount == 0 && phoneAuthFragment.phoneNumber.length() == 11) {
                    ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + " 전송 클릭.전화번호확인: " + phoneAuthFragment.phoneNumber);
                    SharedPreferences sharedPreferencesV2 = SalesDataUtils.preferences;
                    // An 11-character number that fails isValidPhone is ignored silently, with no
                    // toast.
                    if (SalesDataUtils.isValidPhone(phoneAuthFragment.phoneNumber)) {
                        CalendarMonthRange calendarMonthRange22 = phoneAuthFragment.binding;
                        Intrinsics.checkNotNull(calendarMonthRange22);
                        ((PhoneInputBinding) calendarMonthRange22.startSelectableDate).codeField.setEnabled(false);
                        phoneAuthFragment.requestAuthNumber(false);
                        return unit;
                    }
                    return unit;
                }
                return unit;
            // Covers index 17 and every other value outside 0 to 16.
            default:
                View it18 = (View) obj;
                Intrinsics.checkNotNullParameter(it18, "it");
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(phoneAuthFragment.logTag + " 재입력 클릭");
                // resetAuthViews() restores the verification views so the number can be entered
                // again.
                phoneAuthFragment.resetAuthViews();
                return unit;
        }
    }
}
