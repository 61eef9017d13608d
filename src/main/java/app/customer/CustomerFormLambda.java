/*
 * Turns each click on the customer registration form into an action. The action is picked by the
 * index fixed at construction: 0 checks the form and sends the customer record, 1 opens address
 * search, 2 to 4 run the phone-number entry panel, 5 and 6 close or step back, 7 copies the phone
 * number into the name field, and any other index opens a date picker. Most branches read and
 * write the host fragment's binding and fields. The save path reads the form, checks the required
 * fields in order, builds one JSON customer object and passes it, with the collected values, to a
 * save callback.
 */
package app.customer;

import app.payment.SaleDownloadLambda;

import app.ui.base.CustomActivity;


import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Patterns;
import android.view.View;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import app.binding.CashReceiptBinding;

import com.tellevex.unionlite.activity.ActivityCustomer;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import app.download.SaleUtils;
import app.download.SalesDataUtils;

import app.packet.ReplyFrame;

import app.query.QueryBuilder;

import app.sync.PosSync;

import app.log.DebugLog;

import kotlin.text.StringsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref.ObjectRef;

import kotlin.jvm.functions.Function1;

import kotlin.Unit;

import java.util.ArrayList;

/**
 * One class serves many click handlers. As a Kotlin Lambda implementing Function1, it is invoked
 * with the clicked View, and every branch returns Unit.
 */
public final class CustomerFormLambda extends Lambda implements Function1 {
    public final CustomerRegisterFragment fragment;

    /**
     * Selects the branch in invoke. Values 0 to 7 each have their own case, and any other value
     * falls to the date-picker default.
     */
    public final int index;

    /**
     * super(1) declares the lambda's arity of one, matching the single View argument of invoke.
     */
    public CustomerFormLambda(CustomerRegisterFragment fragment, int index) {
        super(1);
        this.index = index;
        this.fragment = fragment;
    }
    @Override
    public final Object invoke(Object arg) {
        CustomerRegisterFragment host = this.fragment;
        Unit unit = Unit.INSTANCE;
        switch (index) {
            case 0: {
                View it = (View) arg;
                // checkNotNullParameter throws if the click arrives with a null view, before any
                // form state is read.
                Intrinsics.checkNotNullParameter(it, "it");
                CustomerRegisterFragment current = this.fragment;
                CustomActivity activity = current.getParentActivity();
                StringBuilder logBuilder = new StringBuilder();
                String screenTag = current.screenTag;
                activity.logAlert(screenTag + " 등록하기 클릭");
                // Any exception thrown in the save path is caught below and reported as a failed
                // registration check. This includes the NullPointerException from checkNotNull
                // when the binding is null.
                try {
                    // The collected values sit in ObjectRef holders so the same mutable references
                    // can be handed to the save callback at the end.
                    ObjectRef phoneRef = new ObjectRef();
                    phoneRef.element = "";
                    ReplyFrame frame = current.binding;
                    Intrinsics.checkNotNull(frame);
                    // The phone number is the first required field. If it is empty, only a toast
                    // is shown and nothing is sent.
                    if (((TextView) frame.serialField).getText().toString().length() == 0) {
                        CustomActivity.showToast(current.getParentActivity(), "필수 항목인 휴대폰 번호가 없습니다.");
                    } else {
                        ReplyFrame phoneFrame = current.binding;
                        Intrinsics.checkNotNull(phoneFrame);
                        // Dashes are stripped, e.g. "010-1234-5678" becomes "01012345678". The
                        // result is used both as HandPhone and as CardNo.
                        phoneRef.element = ((TextView) phoneFrame.serialField).getText().toString().replace("-", "");
                        ObjectRef nameRef = new ObjectRef();
                        nameRef.element = "";
                        ReplyFrame nameFrame = current.binding;
                        Intrinsics.checkNotNull(nameFrame);
                        // The name is required second. The toast points the user to the
                        // number-copy button, which fills the name field from the phone number
                        // (index 7).
                        if (((EditText) nameFrame.flagField).getText().toString().length() == 0) {
                            CustomActivity.showToast(current.getParentActivity(), "필수 항목인 이름이 비어있습니다. 번호복사를 눌러주세요.");
                        } else {
                            ReplyFrame nameValueFrame = current.binding;
                            Intrinsics.checkNotNull(nameValueFrame);
                            nameRef.element = ((EditText) nameValueFrame.flagField).getText().toString();
                            ObjectRef birthRef = new ObjectRef();
                            birthRef.element = "";
                            ReplyFrame birthFrame = current.binding;
                            Intrinsics.checkNotNull(birthFrame);
                            // The birth date is optional. It stays "" when the field is empty and
                            // is still passed through normalizeKoreanDate below.
                            if (((TextView) birthFrame.taxField).getText().toString().length() > 0) {
                                ReplyFrame birthValueFrame = current.binding;
                                Intrinsics.checkNotNull(birthValueFrame);
                                birthRef.element = ((TextView) birthValueFrame.taxField).getText().toString();
                            }
                            ObjectRef sexRef = new ObjectRef();
                            sexRef.element = "";
                            ReplyFrame genderFrame = current.binding;
                            Intrinsics.checkNotNull(genderFrame);
                            // tranField selected gives "man". Otherwise busiField selected gives
                            // "woman", and with neither selected the value stays "".
                            if (((TextView) genderFrame.tranField).isSelected()) {
                                sexRef.element = "man";
                            } else {
                                genderFrame = current.binding;
                                Intrinsics.checkNotNull(genderFrame);
                                if (((TextView) genderFrame.busiField).isSelected()) {
                                    sexRef.element = "woman";
                                }
                            }
                            ObjectRef emailRef = new ObjectRef();
                            emailRef.element = "";
                            ReplyFrame emailFrame = current.binding;
                            Intrinsics.checkNotNull(emailFrame);
                            // The email is optional and is checked against the platform's
                            // EMAIL_ADDRESS pattern only when something was typed.
                            if (((EditText) emailFrame.idnoField).getText().toString().length() > 0) {
                                SharedPreferences preferences = SalesDataUtils.preferences;
                                emailFrame = current.binding;
                                Intrinsics.checkNotNull(emailFrame);
                                String email = ((EditText) emailFrame.idnoField).getText().toString();
                                Intrinsics.checkNotNullParameter(email, "email");
                                if (!Patterns.EMAIL_ADDRESS.matcher(email).matches()) {
                                    CustomActivity.showToast(current.getParentActivity(), "이메일 형식이 올바르지 않습니다.");
                                    // This return happens before the overlay is shown, so a
                                    // rejected email leaves the screen interactive. The same holds
                                    // for the empty-phone and empty-name paths, which simply fall
                                    // through to the end.
                                    return unit;
                                } else {
                                    emailFrame = current.binding;
                                    Intrinsics.checkNotNull(emailFrame);
                                    emailRef.element = ((EditText) emailFrame.idnoField).getText().toString();
                                }
                            }
                            ObjectRef addrRef = new ObjectRef();
                            addrRef.element = "";
                            ReplyFrame addrFrame = current.binding;
                            Intrinsics.checkNotNull(addrFrame);
                            if (((TextView) addrFrame.installField).getText().toString().length() > 0) {
                                addrFrame = current.binding;
                                Intrinsics.checkNotNull(addrFrame);
                                addrRef.element = ((TextView) addrFrame.installField).getText().toString();
                            }
                            ObjectRef addrDetailRef = new ObjectRef();
                            addrDetailRef.element = "";
                            ReplyFrame detailFrame = current.binding;
                            Intrinsics.checkNotNull(detailFrame);
                            if (((EditText) detailFrame.cardField).getText().toString().length() > 0) {
                                detailFrame = current.binding;
                                Intrinsics.checkNotNull(detailFrame);
                                addrDetailRef.element = ((EditText) detailFrame.cardField).getText().toString();
                            }
                            StringBuilder addrBuilder = new StringBuilder();
                            // The address and its detail are joined with one space, e.g. "Main St"
                            // and "101" give "Main St 101". An empty address with a detail gives "
                            // 101", because the space is added whenever the detail is non-empty.
                            if (((CharSequence) addrRef.element).length() > 0) {
                                addrBuilder.append((String) addrRef.element);
                            }
                            if (((CharSequence) addrDetailRef.element).length() > 0) {
                                addrBuilder.append(" ");
                                addrBuilder.append((String) addrDetailRef.element);
                            }
                            detailFrame = current.binding;
                            Intrinsics.checkNotNull(detailFrame);
                            String custType = "일반";
                            // Spinner position 1 maps to "우수" and 2 maps to "VIP". Position 0, and
                            // any other position, keeps the default "일반".
                            switch (((Spinner) detailFrame.codeField).getSelectedItemPosition()) {
                                case 1: {
                                    custType = "우수";
                                } break;
                                case 2: {
                                    custType = "VIP";
                                } break;
                                default: {
                                } break;
                            }
                            ObjectRef memoRef = new ObjectRef();
                            memoRef.element = "";
                            ReplyFrame memoFrame = current.binding;
                            Intrinsics.checkNotNull(memoFrame);
                            if (((EditText) memoFrame.payloadField).getText().toString().length() > 0) {
                                memoFrame = current.binding;
                                Intrinsics.checkNotNull(memoFrame);
                                memoRef.element = ((EditText) memoFrame.payloadField).getText().toString();
                            }
                            int remainPoint;
                            // When customerKind is not "E", the starting point balance comes from
                            // the "custNewPoint" preference, defaulting to 0. For "E", it comes
                            // from the stored MC_BAL_P value.
                            if (!Intrinsics.areEqual(current.customerKind, "E")) {
                                Intrinsics.checkNotNullParameter(current.prefs, "sp");
                                remainPoint = current.prefs.getInt("custNewPoint", 0);
                            } else {
                                String balance = current.values.getAsString("MC_BAL_P");
                                if (balance != null) {
                                    // The balance is parsed as a double and truncated, e.g.
                                    // "1500.7" gives 1500. A missing or unparsable value gives 0.
                                    Double balanceValue = StringsKt.toDoubleOrNull(balance);
                                    remainPoint = balanceValue != null ? balanceValue.intValue() : 0;
                                } else {
                                    remainPoint = 0;
                                }
                            }
                            int visitCount;
                            // When customerKind is not "E", the visit count is fixed at 1. For
                            // "E", the stored MC_VISITCNT is reused.
                            if (!Intrinsics.areEqual(current.customerKind, "E")) {
                                visitCount = 1;
                            } else {
                                String visitText = current.values.getAsString("MC_VISITCNT");
                                if (visitText != null) {
                                    // toIntOrNull accepts only integer text. "3" gives 3, but
                                    // "3.0" or a missing value gives 0.
                                    Integer visitValue = StringsKt.toIntOrNull(visitText);
                                    if (visitValue != null) {
                                        visitCount = visitValue.intValue();
                                    } else {
                                        visitCount = 0;
                                    }
                                } else {
                                    visitCount = 0;
                                }
                            }
                            // The overlay is shown only after every check has passed, just before
                            // the save request starts.
                            current.getParentActivity().showOverlayWithMessage(current.getParentActivity(), "");
                            JsonArray custArray = new JsonArray();
                            JsonObject custObject = new JsonObject();
                            // customerCode comes from the fragment unchanged, so the same builder
                            // serves both new and edited customers.
                            custObject.addProperty("CustCode", current.customerCode);
                            custObject.addProperty("CustName", ((String) nameRef.element));
                            custObject.addProperty("HandPhone", ((String) phoneRef.element));
                            custObject.addProperty("CardNo", ((String) phoneRef.element));
                            custObject.addProperty("RemainPoint", remainPoint);
                            // Ticket, keep-amount and stamp balances are always sent as 0. The
                            // email and SMS flags below are always "F".
                            custObject.addProperty("RemainTickAmt", 0);
                            custObject.addProperty("RemainKeepAmt", 0);
                            custObject.addProperty("VisitCnt", visitCount);
                            custObject.addProperty("StampCnt", 0);
                            custObject.addProperty("Addr", addrBuilder.toString());
                            // An empty birth string is still normalized and sent. BirthType comes
                            // from the fragment's repository, not from this form.
                            custObject.addProperty("Birth", SaleUtils.normalizeKoreanDate((String) birthRef.element));
                            custObject.addProperty("BirthType", current.repository.solarType());
                            custObject.addProperty("Sex", Intrinsics.areEqual(sexRef.element, "man") ? "남" : "여");
                            custObject.addProperty("CustType", custType);
                            custObject.addProperty("Memo", ((String) memoRef.element));
                            custObject.addProperty("Email", ((String) emailRef.element));
                            custObject.addProperty("BEmail", "F");
                            custObject.addProperty("BSms", "F");
                            // The customer goes into a one-element array, which is also written to
                            // the alert log before sending.
                            custArray.add(custObject);
                            current.getParentActivity().logAlert(screenTag + "[API- 회원정보저장] 회원정보: " + custArray);
                            // saveAllData gets the customer array in its one non-null data slot.
                            // CustomerSaveCallback receives the fragment, the ObjectRef holders
                            // and the chosen type so it can use the submitted values when the
                            // reply arrives.
                            PosSync.saveAllData(new CustomerSaveCallback(current, phoneRef, nameRef, birthRef, sexRef, emailRef, addrRef, addrDetailRef, custType, memoRef), null, null, null, null, null, null, null, null, null, null, null, null, custArray, null, false, 114686);
                        }
                    }
                } catch (Exception e) {
                    e.toString();
                    DebugLog.error();
                    // Shown for any exception from the block above, in place of a save.
                    CustomActivity.showTimeoutAlert(current.getParentActivity(), 9999, "신규 회원 등록 검증에 실패하였습니다.", 0L, false, 28);
                }
                return unit;
            }
            case 1: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                CustomerRegisterFragment current = this.fragment;
                CustomActivity activity = current.getParentActivity();
                StringBuilder logBuilder = new StringBuilder();
                String screenTag = current.screenTag;
                activity.logAlert(screenTag + " 주소검색 클릭");
                // Focus is cleared from all four editable fields, and the keyboard is hidden,
                // before the address search screen opens. This keeps the keyboard from staying up
                // over it.
                ReplyFrame frame = current.binding;
                Intrinsics.checkNotNull(frame);
                ((EditText) frame.flagField).clearFocus();
                frame = current.binding;
                Intrinsics.checkNotNull(frame);
                ((EditText) frame.idnoField).clearFocus();
                frame = current.binding;
                Intrinsics.checkNotNull(frame);
                ((EditText) frame.cardField).clearFocus();
                frame = current.binding;
                Intrinsics.checkNotNull(frame);
                ((EditText) frame.payloadField).clearFocus();
                current.getParentActivity().hideKeyboard();
                Intent intent = new Intent(current.getParentActivity(), ActivityAddrSearchAlert.class);
                intent.putExtra("resultCode", 6603);
                // The address search runs through the fragment's pickerLauncher, so its result is
                // handled by whatever callback that launcher was registered with, not here.
                current.pickerLauncher.launch(intent);
                return unit;
            }
            case 2: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Reveals the phone-number entry panel. Index 3 hides it again.
                host.getParentActivity().logAlert("번호입력 클릭");
                ((CashReceiptBinding) host.binding.headerField).root.setVisibility(View.VISIBLE);
                return unit;
            }
            case 3: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                // Cancelling both hides the panel and clears its input, so the next open starts
                // empty.
                host.getParentActivity().logAlert("번호입력 취소클릭");
                ((CashReceiptBinding) host.binding.headerField).root.setVisibility(View.GONE);
                ((CashReceiptBinding) host.binding.headerField).phoneInput.setText("");
                return unit;
            }
            case 4: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                host.getParentActivity().logAlert("번호 확인 클릭");
                // An empty input and an input of the wrong length get different messages. Only
                // exactly 8 characters go on to validation.
                if (((CashReceiptBinding) host.binding.headerField).phoneInput.getText().toString().length() == 0) {
                    CustomActivity.showToast(host.getParentActivity(), "휴대폰 번호를 입력해주세요.");
                } else {
                    if (((CashReceiptBinding) host.binding.headerField).phoneInput.getText().toString().length() == 8) {
                        SharedPreferences preferences = SalesDataUtils.preferences;
                        CharSequence prefix = ((CashReceiptBinding) host.binding.headerField).prefixText.getText();
                        ReplyFrame phoneFrame = host.binding;
                        Intrinsics.checkNotNull(phoneFrame);
                        // The visible prefix and the typed digits are checked together, e.g. "010"
                        // plus "12345678" checks "01012345678".
                        if (!SalesDataUtils.isValidPhone("" + prefix + ((CashReceiptBinding) phoneFrame.headerField).phoneInput.getText())) {
                            host.getParentActivity().logAlert(host.screenTag + " 휴대폰 번호 형식이 올바르지 않습니다.");
                            CustomActivity.showToast(host.getParentActivity(), "휴대폰 번호를 확인해주세요. (예: 01012345678)");
                        } else {
                            CharSequence phonePrefix = ((CashReceiptBinding) host.binding.headerField).prefixText.getText();
                            CharSequence phoneNumber = ((CashReceiptBinding) host.binding.headerField).phoneInput.getText();
                            StringBuilder phoneBuilder = new StringBuilder();
                            phoneBuilder.append(phonePrefix);
                            phoneBuilder.append(phoneNumber);
                            String phone = phoneBuilder.toString();
                            DebugLog.logDebug();
                            // pendingViews is the fragment's shared result list. It is cleared
                            // before it is refilled, so the emptiness check below sees only this
                            // search.
                            ArrayList rows = host.pendingViews;
                            rows.clear();
                            SharedPreferences queryPrefs = QueryBuilder.preferences;
                            // The ^ anchor removes only a leading "010", e.g. "01012345678" is
                            // searched as "12345678". A number with another prefix is searched in
                            // full.
                            String query = QueryBuilder.buildCustomerSearchQuery(phone.replaceFirst("^010", ""));
                            rows.addAll(host.dataSource.selectList(query, null));
                            // Any matching row means the number is already registered. The panel
                            // then stays open and no form data changes.
                            if (!rows.isEmpty()) {
                                rows.toString();
                                DebugLog.logDebug();
                                CustomActivity.showTimeoutAlert(host.getParentActivity(), 9999, "등록된 회원입니다.", 0L, false, 28);
                            } else {
                                // With no match, the full number is shown on the form, and the
                                // panel is closed and cleared as in a cancel.
                                host.showCustInfo(phone);
                                ((CashReceiptBinding) host.binding.headerField).root.setVisibility(View.GONE);
                                ((CashReceiptBinding) host.binding.headerField).phoneInput.setText("");
                            }
                        }
                    } else {
                        CustomActivity.showTimeoutAlert(host.getParentActivity(), 9999, "휴대폰 번호는 \n010 제외 8자리를 입력해주세요.", 0L, false, 28);
                    }
                }
                return unit;
            }
            case 5: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                CustomActivity activity = host.getParentActivity();
                activity.logAlert(host.screenTag + " 닫기 클릭");
                // Mode 0 means the fragment is hosted in the payment screen, and the parent
                // activity is cast to that type. In any other mode it is cast to the customer
                // activity, and the form closes in edit or add mode by customerKind.
                if (host.mode == 0) {
                    ((ActivityPaymentScreen) host.getParentActivity()).setPanelVisibility("customer_registration", false);
                } else if (Intrinsics.areEqual(host.customerKind, "E")) {
                    ((ActivityCustomer) host.getParentActivity()).switchMode("customer_edit", false);
                } else {
                    ((ActivityCustomer) host.getParentActivity()).switchMode("customer_add", false);
                }
                return unit;
            }
            case 6: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                CustomActivity activity = host.getParentActivity();
                activity.logAlert(host.screenTag + " 뒤로가기 클릭");
                // Back differs from close only in mode 0, where it shows the customer change panel
                // instead of hiding the registration panel.
                if (host.mode == 0) {
                    ((ActivityPaymentScreen) host.getParentActivity()).setPanelVisibility("customer_change", true);
                } else if (Intrinsics.areEqual(host.customerKind, "E")) {
                    ((ActivityCustomer) host.getParentActivity()).switchMode("customer_edit", false);
                } else {
                    ((ActivityCustomer) host.getParentActivity()).switchMode("customer_add", false);
                }
                return unit;
            }
            case 7: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                CustomActivity activity = host.getParentActivity();
                activity.logAlert(host.screenTag + " 핸드폰 번호 복사 클릭");
                ReplyFrame targetFrame = host.binding;
                Intrinsics.checkNotNull(targetFrame);
                ReplyFrame sourceFrame = host.binding;
                Intrinsics.checkNotNull(sourceFrame);
                // The phone number without dashes is written into the name field, which satisfies
                // the required-name check in index 0.
                String serial = ((TextView) sourceFrame.serialField).getText().toString().replace("-", "");
                ((EditText) targetFrame.flagField).setText(serial);
                return unit;
            }
            // Reached for index 8 or any other unhandled index.
            default: {
                View it = (View) arg;
                Intrinsics.checkNotNullParameter(it, "it");
                CustomActivity activity = host.getParentActivity();
                StringBuilder logBuilder = new StringBuilder();
                logBuilder.append(host.screenTag);
                logBuilder.append(" 캘린더 클릭");

                activity.logAlert(logBuilder.toString());
                // SaleDownloadLambda with index 2 receives the picked date. The picker is shown on
                // the fragment's parent FragmentManager under the tag "customer_spinner".
                SaleDownloadLambda dateCallback = new SaleDownloadLambda(2, host);
                DatePickerDialogFragment picker = new DatePickerDialogFragment(dateCallback);
                picker.show(host.getParentFragmentManager(), "customer_spinner");
                return unit;
            }
        }
    }
}
