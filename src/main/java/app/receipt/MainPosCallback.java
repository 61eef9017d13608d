/*
 * Handles the asynchronous results of the phone-auth screen's main POS steps, and the step value
 * fixed at construction picks the branch in onResult. Steps 0 to 2 wrap a SyncResult in a
 * MainPosResultAction with the same index and run it through host.startTask. Step 4 receives the
 * outcome of clearing old data and writes the store details into the shared preferences. It then
 * passes a code, 1 or 2, to a new step-3 callback, which either shows a failure alert or hides the
 * POS selection panel and asks for confirmation. Steps 5 to 9 log per-language conversion results,
 * step 10 re-selects the current auth list item, and any other step calls requestNewAuth.
 */
package app.receipt;

import android.content.SharedPreferences;
import android.view.View;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.ConstraintLayout;

import app.ui.MultiViewAdapter;
import binding.AuthLayoutBinding;
import layout.PosSelectBinding;
import app.ui.base.CustomActivity;
import calendar.range.CalendarMonthRange;
import app.callback.ResultCallback;
import app.fragment.BaseFragment;
import kotlin.jvm.internal.Intrinsics;
import app.log.DebugLog;
import sync.SyncResult;
import app.binding.BindingGroup;

public final class MainPosCallback implements ResultCallback {
    /**
     * Selects the branch in onResult. Values 0 to 10 each have a branch, and any other value falls
     * to the default branch, which expects a Boolean result.
     */
    public final int step;
    /**
     * Every branch reads the host's binding, preferences, fields or activity, so the fragment must
     * still be attached and its binding non-null when the callback fires.
     */
    public final PhoneAuthFragment host;

    public MainPosCallback(PhoneAuthFragment host, int step) {
        this.step = step;
        this.host = host;
    }

    @Override
    public final void onResult(Object result) {
        // The expected runtime type of result depends on step. Steps 0 to 2 expect a SyncResult,
        // steps 3 and 5 to 10 expect a Number, and step 4 and the default branch expect a Boolean.
        // Any other type fails with ClassCastException at the cast.
        switch (step) {
            case 0: {
                SyncResult syncResult = (SyncResult) result;
                // A null result throws here, before a task is started.
                Intrinsics.checkNotNullParameter(syncResult, "result");
                PhoneAuthFragment host = this.host;
                // The index is passed through unchanged, so here 0 means BusinessInfo handling, 1
                // means PingResult handling and 2 means OrderDataResult handling in
                // MainPosResultAction.
                host.startTask(new MainPosResultAction(host, syncResult, 0));
                break;
            }

            case 1: {
                SyncResult syncResult = (SyncResult) result;
                Intrinsics.checkNotNullParameter(syncResult, "result");
                PhoneAuthFragment host2 = this.host;
                host2.startTask(new MainPosResultAction(host2, syncResult, 1));
                break;
            }

            case 2: {
                SyncResult syncResult = (SyncResult) result;
                Intrinsics.checkNotNullParameter(syncResult, "result");
                PhoneAuthFragment host3 = this.host;
                host3.startTask(new MainPosResultAction(host3, syncResult, 2));
                break;
            }

            case 3:
                // Only exactly 1 counts as success. The 2 that step 4 sends after blank input or
                // an exception takes the alert path.
                boolean shouldProceed = ((Number) result).intValue() == 1;
                if (!shouldProceed) {
                    PhoneAuthFragment.showAlert(this.host, 9999, "가맹점 정보 저장에 실패했습니다.", null, null, 44);
                    break;
                }
                PhoneAuthFragment host4 = this.host;
                // The AuthLayoutBinding is stored in the selectedStartDate field of the host's
                // binding object, and checkNotNull throws if the binding has already been cleared.
                CalendarMonthRange calendarRange = host4.binding;
                Intrinsics.checkNotNull(calendarRange);
                (((AuthLayoutBinding) calendarRange.selectedStartDate).posSelect).container.setVisibility(View.GONE);
                // Reads the storeProgramNm that step 4 has just written, falling back to an empty
                // string, so the message can begin with the program name.
                String storeProgramName = host4.getSharedPrefs().getString("storeProgramNm", "");
                Intrinsics.checkNotNull(storeProgramName);
                CalendarMonthRange calendarRange2 = host4.binding;
                Intrinsics.checkNotNull(calendarRange2);
                Object selectedItem = (((AuthLayoutBinding) calendarRange2.selectedStartDate).posSelect).posSpinner.getSelectedItem();
                // A selected spinner item of "100" maps to "1". Anything else, including no
                // selection, maps to "2". The value is passed to showAlert next to the
                // confirmation message.
                String orderPosNo = Intrinsics.areEqual(selectedItem, "100") ? "1" : "2";
                String message = storeProgramName.concat("으로\n인증을 진행 하시겠습니까?");
                PhoneAuthFragment.showAlert(this.host, 1001, message, null, orderPosNo, 28);
                break;

            case 4: {
                boolean success = (Boolean) result;
                PhoneAuthFragment host6 = this.host;
                ((CustomActivity) host6.getHostActivity()).dismissOverlay();
                CalendarMonthRange calendarRange3 = host6.binding;
                Intrinsics.checkNotNull(calendarRange3);
                (((AuthLayoutBinding) calendarRange3.selectedStartDate).posSelect).confirmButton.setEnabled(true);
                if (!success) {
                    PhoneAuthFragment.showAlert(this.host, 9999, "기존 데이터 초기화에 실패했습니다.", null, null, 44);
                    break;
                }
                // storeResultCallback
                MainPosCallback cb = new MainPosCallback(host6, 3);
                // The save outcome is delivered synchronously to the step-3 callback. It sends 1
                // after the preferences are applied, and 2 after blank POS input or any exception
                // in this block.
                try {
                    // The trimmed authDate is what gets stored as the POS number. A blank value
                    // shows an alert here and also calls step 3 with 2, so showAlert is called a
                    // second time by step 3's failure branch.
                    String posInput = kotlin.text.StringsKt.trim((CharSequence) host6.authDate).toString();
                    if (kotlin.text.StringsKt.isBlank(posInput)) {
                        PhoneAuthFragment.showAlert(host6, 9999, "포스 번호를 선택해 주세요.", null, null, 44);
                        cb.onResult(2);
                    } else {
                        "saveStoreInfo POS_NO: ".concat(posInput);
                        DebugLog.logInfo();
                        "saveStoreInfo PartnerID: "
                                .concat(String.valueOf(host6.getSharedPrefs().getString("unionPartnerID", "YOUR_UNION_PARTNER_ID")));
                        DebugLog.logInfo();
                        SharedPreferences.Editor edit = host6.getSharedPrefs().edit();
                        edit.putString("storeProgramNm", host6.promName);
                        // Every '-' is removed from the business number before storing. For
                        // example, "123-45-67890" becomes "1234567890".
                        edit.putString("bizid", kotlin.text.StringsKt.replace(host6.bizNo, "-", "", false));
                        edit.putString("MS_TEL", host6.tel);
                        edit.putString("MS_PHON", host6.phone);
                        edit.putString("MS_ADDR1", host6.addr1);
                        edit.putString("MS_ADDR2", host6.addr2);
                        edit.putString("MS_CEO", host6.ceo);
                        edit.putString("unionAuthNo", host6.authNo);
                        edit.putString("storeCode", host6.storeCode);
                        edit.putString("MS_NAME", host6.storeName);
                        // Both phoneNumber and MS_PHON receive host.phone.
                        edit.putString("phoneNumber", host6.phone);
                        edit.putString("pos", posInput);
                        // apply() updates the in-memory preferences at once and writes to disk in
                        // the background, so step 3 can read storeProgramNm on the very next call.
                        edit.apply();
                        cb.onResult(1);
                    }
                } catch (Exception e) {
                    // Any exception raised while reading or writing preferences is logged and
                    // reported to step 3 as failure code 2.
                    DebugLog.logError();
                    cb.onResult(2);
                }
                break;
            }

            case 5: {
                // Steps 5 to 9 differ only in the language named in the log text: Korean, English,
                // Vietnamese, Chinese and Japanese. Code 1 logs completion, code 2 logs failure,
                // and any other code logs nothing.
                int callback = ((Number) result).intValue();
                BaseFragment host7 = this.host;
                if (callback == 1) {
                    ((CustomActivity) host7.getHostActivity()).logAlert("한글 언어 및 이미지 크기 자동 변환 완료");
                } else if (callback == 2) {
                    ((CustomActivity) host7.getHostActivity()).logAlert("한글 언어 및 이미지 크기 자동 변환 실패");
                }
                break;
            }

            case 6: {
                int callback = ((Number) result).intValue();
                BaseFragment host8 = this.host;
                if (callback == 1) {
                    ((CustomActivity) host8.getHostActivity()).logAlert("영어 언어 및 이미지 크기 자동 변환 완료");
                } else if (callback == 2) {
                    ((CustomActivity) host8.getHostActivity()).logAlert("영어 언어 및 이미지 크기 자동 변환 실패");
                }
                break;
            }

            case 7: {
                int callback = ((Number) result).intValue();
                BaseFragment host9 = this.host;
                if (callback == 1) {
                    ((CustomActivity) host9.getHostActivity()).logAlert("베트남 언어 및 이미지 크기 자동 변환 완료");
                } else if (callback == 2) {
                    ((CustomActivity) host9.getHostActivity()).logAlert("베트남 언어 및 이미지 크기 자동 변환 실패");
                }
                break;
            }

            case 8: {
                int callback = ((Number) result).intValue();
                BaseFragment host10 = this.host;
                if (callback == 1) {
                    ((CustomActivity) host10.getHostActivity()).logAlert("중국어 언어 및 이미지 크기 자동 변환 완료");
                } else if (callback == 2) {
                    ((CustomActivity) host10.getHostActivity()).logAlert("중국어 언어 및 이미지 크기 자동 변환 실패");
                }
                break;
            }

            case 9: {
                int callback = ((Number) result).intValue();
                BaseFragment host11 = this.host;
                if (callback == 1) {
                    ((CustomActivity) host11.getHostActivity()).logAlert("일본어 언어 및 이미지 크기 자동 변환 완료");
                } else if (callback == 2) {
                    ((CustomActivity) host11.getHostActivity()).logAlert("일본어 언어 및 이미지 크기 자동 변환 실패");
                }
                break;
            }

            case 10: {
                int callback = ((Number) result).intValue();
                PhoneAuthFragment host12 = this.host;
                // Code 1 keeps the user on the current list entry by selecting its index again.
                // Code 2 asks the user to retry the auth lookup. Other codes do nothing.
                if (callback == 1) {
                    String opDate = host12.authDate;
                    DebugLog.logInfo();
                    MultiViewAdapter adapter = host12.storeAuthListAdapter;
                    // storeAuthListAdapter is a late-initialised property. Reaching this point
                    // before it is assigned throws UninitializedPropertyAccessException.
                    if (adapter == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("storeAuthListAdapter");
                        throw null;
                    }
                    adapter.selectItem(adapter.selectedIndex);
                } else if (callback == 2) {
                    PhoneAuthFragment.showAlert(host12, 9999, "인증 조회를 다시 시도해 주세요.", null, null, 44);
                }
                break;
            }

            default: {
                // The default branch covers every step outside 0 to 10. It requires a Boolean
                // result, and requestNewAuth is called whatever that Boolean holds.
                boolean empty = ((Boolean) result).booleanValue();
                DebugLog.logInfo();
                this.host.requestNewAuth();
                break;
            }
        }
    }
}
