/*
 * Handles three kinds of events from the customer search screen, chosen by the mode fixed at
 * construction: leaving the search panel, running a phone-number search, and loading a picked
 * customer into the payment activity. The search reads the phone field through the fragment's
 * binding, refills the fragment's memberList from the order store, and then either updates the
 * result title and adapter or shows a toast, an alert or the customer alert screen. The back and
 * pick paths cast the parent to ActivityPaymentScreen, so the fragment must be hosted there and
 * its binding set while these events arrive.
 */
package app.customer;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.Editable;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.binding.CustomerSearchBinding;
import app.download.SalesDataUtils;
import app.order2.PosOrderStore;
import app.payment.PaymentScreenCallback;
import app.query.QueryBuilder;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.activity.common.ActivityCustomerAlert;

import java.util.ArrayList;
import java.util.List;

import app.text.StringUtils;
import app.ui.MultiTypeAdapter;
import app.log.DebugLog;

// mode 0: back button, 1: search button, otherwise: a customer picked from the results.
public final class CustomerSearchHandler extends kotlin.jvm.internal.Lambda
        implements kotlin.jvm.functions.Function1 {

    /**
     * Selects the branch in invoke and never changes after construction; every value other than 0
     * and 1 takes the customer-pick path, which expects a ContentValues argument.
     */
    public final int mode;
    public final CustomerSearchFragment screen;

    public CustomerSearchHandler(CustomerSearchFragment screen, int mode) {
        // super(1) gives the lambda an arity of one argument, matching Function1.
        super(1);
        this.mode = mode;
        this.screen = screen;
    }

    /**
     * Returns kotlin Unit on every path; the argument is a View for modes 0 and 1 and a
     * ContentValues row otherwise, and checkNotNullParameter throws if it is null.
     */
    @Override
    public final Object invoke(Object param) {
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        CustomerSearchFragment screen = this.screen;
        switch (mode) {
            case 0: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) param, "it");
                CustomActivity parent = screen.getParentActivity();
                parent.logAlert(screen.screenLabel + " 뒤로가기 클릭");
                // refreshSearchResults runs before the 'customerSearch' panel is hidden, and the
                // cast to ActivityPaymentScreen throws ClassCastException if this fragment sits in
                // any other activity.
                screen.refreshSearchResults();
                ((ActivityPaymentScreen) screen.getParentActivity()).setPanelVisibility("customerSearch", false);
            }
            return unit;
            case 1: {
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter((View) param, "it");
                CustomActivity activity = screen.getParentActivity();

                StringBuilder logBuilder = new StringBuilder();
                String screenLabel = screen.screenLabel;
                activity.logAlert(screenLabel + " 검색 클릭");

                CustomerSearchBinding binding = screen.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding);

                // An empty phone field only shows the toast and sets the field focusable;
                // memberList and the rows on screen are left as they were.
                if (binding.editPhone.getText().toString().length() == 0) {
                    CustomActivity.showToast(screen.getParentActivity(), "휴대폰 번호를 입력해주세요.");
                    CustomerSearchBinding binding2 = screen.binding;
                    kotlin.jvm.internal.Intrinsics.checkNotNull(binding2);
                    binding2.editPhone.setFocusable(true);
                    return unit;
                }

                CustomerSearchBinding binding3 = screen.binding;
                kotlin.jvm.internal.Intrinsics.checkNotNull(binding3);
                // Only the length picks the path below: 4 characters go to the query unchecked, 8
                // are validated first, and any other length, such as 11 typed with a leading 010,
                // gets the format alert.
                int textLength = binding3.editPhone.getText().toString().length();

                ArrayList memberList = screen.memberList;
                PosOrderStore orderStore = screen.appSession;

                // 4 digits: search by the last four digits; 8 digits: the number without the leading 010.
                switch (textLength) {
                    case 4: {
                        CustomerSearchBinding binding4 = screen.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding4);
                        String inputText = binding4.editPhone.getText().toString();
                        // Old rows are cleared before the new ones are added, so a second search
                        // never appends to the first.
                        memberList.clear();
                        List rows = orderStore.selectRows(
                                QueryBuilder.buildCustomerSearchQuery(inputText), null);
                        memberList.addAll(rows);

                        // When nothing matches the last four digits, the list is emptied on screen
                        // (no earlier row left to tap) and the alert is shown.
                        if ((memberList.isEmpty())) {
                            screen.refreshSearchResults();
                            CustomActivity.showTimeoutAlert(screen.getParentActivity(), 9999,
                                    "검색된 회원이 없습니다.\n010제외 8자리를 입력해서 신규등록을 진행해주세요.", 10000L, false, 24);
                        } else {
                            memberList.toString();
                            DebugLog.logDebug();
                            CustomerSearchBinding binding5 = screen.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding5);
                            // The title shows the row count, e.g. three matching rows give "회원이 3명
                            // 검색되었습니다.".
                            String message = "회원이 " + memberList.size() + "명 검색되었습니다.";
                            binding5.resultTitleText.setText(message);
                            MultiTypeAdapter adapter = screen.custSearchAdapter;
                            // A null adapter means the lateinit property was never assigned; the
                            // Kotlin helper throws, so the throw null after it is never reached.
                            if ((adapter == null)) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("custSearchAdapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    case 8: {
                        SharedPreferences prefs = SalesDataUtils.preferences;
                        CustomerSearchBinding binding6 = screen.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding6);
                        CharSequence prefix = binding6.btnTitle.getText();
                        CustomerSearchBinding binding7 = screen.binding;
                        kotlin.jvm.internal.Intrinsics.checkNotNull(binding7);
                        Editable phoneText = binding7.editPhone.getText();
                        // The button text comes first and the 8 typed digits follow; with the
                        // button showing "010" and input "12345678", fullNumber is "01012345678",
                        // the form the toast below gives as its example.
                        String fullNumber = "" + prefix + phoneText;

                        // An invalid number is only logged and toasted; memberList is not cleared,
                        // so earlier results stay listed.
                        if (SalesDataUtils.isValidPhone(fullNumber) == false) {
                            screen.getParentActivity().logAlert(screenLabel + " 휴대폰 번호 형식이 올바르지 않습니다.");
                            CustomActivity.showToast(screen.getParentActivity(),
                                    "휴대폰 번호를 확인해주세요. (예: 01012345678)");
                        } else {
                            CustomerSearchBinding binding8 = screen.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding8);
                            CharSequence prefix2 = binding8.btnTitle.getText();
                            CustomerSearchBinding binding9 = screen.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding9);
                            Editable phoneText2 = binding9.editPhone.getText();
                            String fullPhone = "" + prefix2 + phoneText2;

                            DebugLog.logDebug();
                            memberList.clear();
                            // The query gets fullPhone passed through replaceFirstOccurrence with
                            // "010" and "", while the alert launched below still receives the
                            // unchanged full number.
                            memberList.addAll(orderStore.selectRows(
                                    QueryBuilder.buildCustomerSearchQuery(
                                            StringUtils.replaceFirstOccurrence(fullPhone, "010", "")),
                                    null));

                            // If a valid number has no member, the list is emptied on screen and
                            // ActivityCustomerAlert opens with the full number and resultCode 6600.
                            if (memberList.isEmpty()) {
                                screen.refreshSearchResults();
                                screen.getParentActivity().logAlert("customCustomerSearchAlert 오픈 : " + fullPhone);
                                Intent intent = new Intent(screen.getParentActivity(),
                                        ActivityCustomerAlert.class);
                                intent.putExtra("phone", fullPhone);
                                intent.putExtra("resultCode", 6600);
                                // The alert is started through the fragment's resultLauncher, so
                                // its result goes to the fragment's registered handler and not to
                                // this method; the return skips the count and adapter update.
                                screen.resultLauncher.launch(intent);
                                return unit;
                            }

                            memberList.toString();
                            DebugLog.debug();
                            CustomerSearchBinding binding10 = screen.binding;
                            kotlin.jvm.internal.Intrinsics.checkNotNull(binding10);
                            String countMessage = "회원이 " + memberList.size() + "명 검색되었습니다.";
                            binding10.resultTitleText.setText(countMessage);

                            MultiTypeAdapter adapter = screen.custSearchAdapter;
                            if (adapter == null) {
                                kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("custSearchAdapter");
                                throw null;
                            }
                            adapter.notifyDataSetChanged();
                        }
                        break;
                    }
                    default:
                        // Reached for every length other than 4 or 8; length 0 cannot arrive here
                        // because the empty check returned earlier, and the results list is left
                        // unchanged.
                        CustomActivity.showTimeoutAlert(screen.getParentActivity(), 9999,
                                "휴대폰 번호는 뒷자리 4자리 또는\n010 제외 8자리를 입력해주세요.", 0L, false, 28);
                        break;
                }

            }
            break;
            default: {
                // The row is cast before the null check, so an argument of the wrong type throws
                // ClassCastException first.
                ContentValues item = (ContentValues) param;
                kotlin.jvm.internal.Intrinsics.checkNotNullParameter(item, "item");
                item.toString();
                DebugLog.debug();
                ActivityPaymentScreen activityInstance = (ActivityPaymentScreen) screen.getParentActivity();
                activityInstance.logAlert(activityInstance.logTag + " 회원 불러오기 성공: " + item);
                // Any exception from applyCustomerData is caught and only logged, so
                // refreshSearchResults below runs whether or not the customer was applied.
                try {
                    activityInstance.applyCustomerData(item, "", new PaymentScreenCallback(activityInstance, 0));
                } catch (Exception e) {
                    e.toString();
                    DebugLog.error();
                }
                screen.refreshSearchResults();
            }
        }
        return unit;
    }

    /** A customer row picked from the results (mode 2), under the name the row click handler calls. */
    public final void onItemClick(Object row) {
        // The pick path runs only when mode is neither 0 nor 1; with mode 0 or 1 the row would be
        // cast to View and throw.
        invoke(row);
    }
}
