/*
 * Handles the buttons of an admin settings screen: each instance is built with an action id, and
 * invoke runs the one branch for that id against the shared AdminSettingsFragment. Action 0 sends
 * the terminal, business number and serial from the first tab to another app through the
 * fragment's activity-result launcher. Actions 1 to 9 show a toast or switch the visible tab. Any
 * other id checks the form across several tabs in a fixed order, stops at the first bad field, and
 * otherwise posts the whole store configuration as JSON. The tab bindings are fields of the
 * fragment and are read again at each step; each read throws if that binding was never set, so
 * every tab a branch touches must be inflated before the click.
 */
package app.home;

import app.ui.base.CustomActivity;
import app.adapter.MultiRoleDispatcher;
import app.binding.ActivityStoreInfoBinding;
import app.binding.BindingGroup;
import app.binding.IcTabContent1Binding;
import app.binding.IcTabContent5Binding;
import app.binding.MainBinding;
import app.config.ApiConfig;
import app.download.SalesDataUtils;
import app.http.HttpClient;
import app.binding.IcTabContent6Binding;
import app.log.DebugLog;
import app.order2.SqlUtils;
import app.payment.ResultDispatcher;
import app.payment.ResultHandler2;
import app.query.JsonValues;
import app.sync.PosSync;
import app.util.AppUtils;

import com.google.gson.JsonObject;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;

import java.util.HashMap;
import java.util.Objects;

/**
 * Kotlin function object of one argument: invoke receives the clicked View and returns Unit on
 * every path that does not throw, so callers see only the side effects on the fragment and its
 * activity.
 */
public final class StoreSettingsClickListener extends Lambda implements Function1 {
    /**
     * Chooses the branch of invoke and is fixed at construction, so an instance repeats the same
     * action on every click. Ids 0 to 9 each have a case; any other value, including a negative
     * one, runs the save branch.
     */
    public final int actionId;
    /**
     * Held by reference, so tab switches, field focus and cleared inputs made here change the
     * fragment's own state.
     */
    public final AdminSettingsFragment fragment;

    public StoreSettingsClickListener(AdminSettingsFragment adminSettingsFragment, int i) {
        // The arity of one matches the single View argument that each branch null-checks as "it".
        super(1);
        this.actionId = i;
        this.fragment = adminSettingsFragment;
    }

    @Override
    public final Object invoke(Object p0) {
        // One Unit instance is returned by every branch.
        Unit unit = Unit.INSTANCE;
        // All branches read bindings, preferences and the parent activity through this local
        // reference.
        final AdminSettingsFragment adminSettingsFragment = this.fragment;
        switch (this.actionId) {
            case 0:
                // Ask the KOCES IC app to download the merchant data for the entered terminal
                Intrinsics.checkNotNullParameter((View) p0, "it");
                // The overlay with the app data's loading message goes up before the intent is
                // built, so it is already showing if a later step throws.
                CustomActivity parentActivity = adminSettingsFragment.getParentActivity();
                CustomActivity parentActivity2 = adminSettingsFragment.getParentActivity();
                parentActivity.showOverlayWithMessage(parentActivity2, adminSettingsFragment.appData.getLoadingMessage());
                // The map goes into the intent as one Serializable extra named "hashMap", so these
                // key names are exactly what the receiving side gets.
                HashMap map = new HashMap();
                Intent intent = new Intent();
                intent.addCategory("android.intent.category.LAUNCHER");
                // The target class comes from the fragment's posAppPackage and posAppActivity
                // fields.
                intent.setClassName(adminSettingsFragment.posAppPackage, adminSettingsFragment.posAppActivity);
                intent.setPackage(adminSettingsFragment.context.getPackageName());
                intent.addFlags(4);
                // TrdType is a fixed value; the other three entries are copied from the first tab.
                map.put("TrdType", "D10");
                // tabBinding1 is fetched and null-checked again before each of the three reads; if
                // it is null, the matching else branch throws UninitializedPropertyAccessException
                // naming icTabContent1 before anything is launched, while the overlay is still
                // shown.
                IcTabContent1Binding icTabContent1Binding = adminSettingsFragment.tabBinding1;
                if (icTabContent1Binding != null) {
                    // Values are trimmed, so " 1234 " is sent as "1234"; an empty field is sent as
                    // an empty string, not rejected.
                    map.put("TermID", StringsKt.trim(icTabContent1Binding.terminalIdInput.getText().toString()).toString());
                    IcTabContent1Binding icTabContent1Binding2 = adminSettingsFragment.tabBinding1;
                    if (icTabContent1Binding2 != null) {
                        map.put("BsnNo", StringsKt.trim(icTabContent1Binding2.bizNoInput.getText().toString()).toString());
                        IcTabContent1Binding icTabContent1Binding3 = adminSettingsFragment.tabBinding1;
                        if (icTabContent1Binding3 != null) {
                            map.put("Serial", StringsKt.trim(icTabContent1Binding3.serialInput.getText().toString()).toString());
                            intent.putExtra("hashMap", map);
                            // 8709 is added as an ordinary int extra under resultCode, next to the
                            // map.
                            intent.putExtra("resultCode", 8709);
                            // The request map is logged before the launch, so the log records what
                            // was sent even when the launch fails.
                            adminSettingsFragment.getParentActivity().logAlert("\uac00\ub9f9\uc810\ub2e4\uc6b4\ub85c\ub4dc.KOCES-KocesICAPP.\uc694\uccad\uc804\ubb38: " + map);
                            // Catch order matters: ActivityNotFoundException is a
                            // RuntimeException, so it has to come first to get the app-not-found
                            // message; the two later handlers log the exception and show the
                            // generic error message.
                            try {
                                adminSettingsFragment.getParentActivity().logAlert("downResultLauncherKOCES_INTENT)");
                                // This branch returns as soon as launch returns; whatever the
                                // other app sends back arrives through the launcher's callback on
                                // the fragment.
                                adminSettingsFragment.pickerLauncher.launch(intent);
                            } catch (ActivityNotFoundException e) {
                                adminSettingsFragment.getParentActivity().logAlert("downResultLauncher(KOCES_INTENT1)");
                                // Shown when no activity matches the intent; 8710 and the trailing
                                // arguments are passed to showTimeoutAlert as they stand.
                                CustomActivity.showTimeoutAlert(adminSettingsFragment.getParentActivity(), 8710, adminSettingsFragment.appData.getAppNotFoundMessage(), 0L, false, 28);
                            } catch (RuntimeException e2) {
                                // Any other runtime failure during launch; the fragment's logTag
                                // is logged with the exception before the alert.
                                adminSettingsFragment.getParentActivity().logAlert("downResultLauncher(KOCES_INTENT2)");
                                adminSettingsFragment.getParentActivity().logAlert(adminSettingsFragment.logTag + "-sendKOCES-KocesICAPPCard: " + e2);
                                CustomActivity.showTimeoutAlert(adminSettingsFragment.getParentActivity(), 8710, adminSettingsFragment.appData.getErrorMessage(), 0L, false, 28);
                            } catch (Exception e3) {
                                // Catches checked exceptions as well, so no failure from launch
                                // escapes the click handler.
                                adminSettingsFragment.getParentActivity().logAlert("downResultLauncher(KOCES_INTENT3)");
                                adminSettingsFragment.getParentActivity().logAlert(adminSettingsFragment.logTag + "-sendKOCES-KocesICAPPCard: " + e3);
                                CustomActivity.showTimeoutAlert(adminSettingsFragment.getParentActivity(), 8710, adminSettingsFragment.appData.getErrorMessage(), 0L, false, 28);
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                    throw null;
                }
                // Returned after the launch attempt, whether it went through or an alert was
                // shown.
                return unit;
            case 1:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                // Only shows a toast saying the order type needs re-authentication to change; no
                // tab or field changes.
                CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "주문타입 변경은 재인증을 받아야 합니다.");
                return unit;
            case 2:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                // Switches to tab 3 using the fragment's own tabContent3 field, which throws if
                // unset, whereas case 5 uses binding.tabContent3.
                if (adminSettingsFragment.currentTab != 3) {
                    FrameLayout frameLayout = adminSettingsFragment.tabContent3;
                    if (frameLayout != null) {
                        adminSettingsFragment.switchTab(frameLayout, 3);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tabContent3");
                        throw null;
                    }
                }
                // Runs whether or not the tab was switched: hides contentPanel, shows detailPanel,
                // then refreshes the presenter. A null binding fails here with a
                // NullPointerException from checkNotNull.
                MainBinding mainBinding = adminSettingsFragment.binding;
                Intrinsics.checkNotNull(mainBinding);
                mainBinding.contentPanel.setVisibility(View.GONE);
                MainBinding mainBinding2 = adminSettingsFragment.binding;
                Intrinsics.checkNotNull(mainBinding2);
                mainBinding2.detailPanel.setVisibility(View.VISIBLE);
                adminSettingsFragment.getPresenter().refresh();
                return unit;
            case 3:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                // Cases 3 to 9 map action id n to tab n minus 2: 3 opens tab 1, 4 opens tab 2, and
                // so on up to 9, which opens tab 7. Each skips switchTab when that tab is already
                // current, so a repeated click does nothing.
                if (adminSettingsFragment.currentTab != 1) {
                    // Tab 1's container comes from getTabContent1(); tabs 2 to 7 come from the
                    // main binding.
                    adminSettingsFragment.switchTab(adminSettingsFragment.getTabContent1(), 1);
                }
                return unit;
            case 4:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                if (adminSettingsFragment.currentTab != 2) {
                    // binding is only checked when a switch is needed, so with tab 2 current a
                    // null binding is not noticed.
                    MainBinding mainBinding3 = adminSettingsFragment.binding;
                    Intrinsics.checkNotNull(mainBinding3);
                    adminSettingsFragment.switchTab(mainBinding3.tabContent2, 2);
                }
                return unit;
            case 5:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                if (adminSettingsFragment.currentTab != 3) {
                    MainBinding mainBinding4 = adminSettingsFragment.binding;
                    Intrinsics.checkNotNull(mainBinding4);
                    adminSettingsFragment.switchTab(mainBinding4.tabContent3, 3);
                }
                return unit;
            case 6:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                if (adminSettingsFragment.currentTab != 4) {
                    MainBinding mainBinding5 = adminSettingsFragment.binding;
                    Intrinsics.checkNotNull(mainBinding5);
                    adminSettingsFragment.switchTab(mainBinding5.tabContent4, 4);
                }
                return unit;
            case 7:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                if (adminSettingsFragment.currentTab != 5) {
                    MainBinding mainBinding6 = adminSettingsFragment.binding;
                    Intrinsics.checkNotNull(mainBinding6);
                    adminSettingsFragment.switchTab(mainBinding6.tabContent5, 5);
                }
                return unit;
            case 8:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                if (adminSettingsFragment.currentTab != 6) {
                    MainBinding mainBinding7 = adminSettingsFragment.binding;
                    Intrinsics.checkNotNull(mainBinding7);
                    adminSettingsFragment.switchTab(mainBinding7.tabContent6, 6);
                }
                return unit;
            case 9:
                Intrinsics.checkNotNullParameter((View) p0, "it");
                // Tab 7 holds the rate and customer fields that the save branch checks and reads.
                if (adminSettingsFragment.currentTab != 7) {
                    MainBinding mainBinding8 = adminSettingsFragment.binding;
                    Intrinsics.checkNotNull(mainBinding8);
                    adminSettingsFragment.switchTab(mainBinding8.tabContent7, 7);
                }
                return unit;
            default:
                // Validate the form, then send all store settings to the server
                Intrinsics.checkNotNullParameter((View) p0, "it");
                // tabBinding2 and tabBinding7 share the BindingGroup type and its fields are cast
                // at each use: telInputOrCustomerSwitch is an EditText in tab 2 but a SwitchCompat
                // in tab 7, and storeNameOrNewPointInput is the store name in tab 2 but a number
                // in tab 7. Each cast must match that tab's layout or a ClassCastException
                // follows.
                BindingGroup bindingGroup = adminSettingsFragment.tabBinding2;
                if (bindingGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                    throw null;
                }
                // Trimmed and compared with the empty string, so a name made only of spaces counts
                // as missing.
                if (Intrinsics.areEqual(StringsKt.trim(((EditText) bindingGroup.storeNameOrNewPointInput).getText().toString()).toString(), "")) {
                    CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "매장명을 입력해주세요");
                    CustomActivity parentActivity13 = adminSettingsFragment.getParentActivity();
                    BindingGroup bindingGroup2 = adminSettingsFragment.tabBinding2;
                    if (bindingGroup2 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                        throw null;
                    }
                    // The field is focused with a delay and then tab 2 is switched to, so the
                    // focused field is on screen.
                    parentActivity13.focusDelayed((EditText) bindingGroup2.storeNameOrNewPointInput);
                    ScrollView scrollView3 = adminSettingsFragment.tabContent2;
                    if (scrollView3 != null) {
                        adminSettingsFragment.switchTab(scrollView3, 2);
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("tabContent2");
                        throw null;
                    }
                } else {
                    // The four tab-2 checks are nested else branches; a failure among them falls
                    // through to the final return rather than returning early as the later checks
                    // do.
                    BindingGroup bindingGroup3 = adminSettingsFragment.tabBinding2;
                    if (bindingGroup3 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                        throw null;
                    }
                    // Second required field, the CEO name, with the same trim rule and the same
                    // handling.
                    if (Intrinsics.areEqual(StringsKt.trim(((EditText) bindingGroup3.ceoNameInput).getText().toString()).toString(), "")) {
                        CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "대표자명을 입력해주세요");
                        CustomActivity parentActivity14 = adminSettingsFragment.getParentActivity();
                        BindingGroup bindingGroup4 = adminSettingsFragment.tabBinding2;
                        if (bindingGroup4 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                            throw null;
                        }
                        parentActivity14.focusDelayed((EditText) bindingGroup4.ceoNameInput);
                        ScrollView scrollView4 = adminSettingsFragment.tabContent2;
                        if (scrollView4 != null) {
                            adminSettingsFragment.switchTab(scrollView4, 2);
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("tabContent2");
                            throw null;
                        }
                    } else {
                        BindingGroup bindingGroup5 = adminSettingsFragment.tabBinding2;
                        if (bindingGroup5 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                            throw null;
                        }
                        // Third required field, the store telephone, read from the tab-2 meaning
                        // of telInputOrCustomerSwitch.
                        if (Intrinsics.areEqual(StringsKt.trim(((EditText) bindingGroup5.telInputOrCustomerSwitch).getText().toString()).toString(), "")) {
                            CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "매장 전화번호를 입력해주세요");
                            CustomActivity parentActivity15 = adminSettingsFragment.getParentActivity();
                            BindingGroup bindingGroup6 = adminSettingsFragment.tabBinding2;
                            if (bindingGroup6 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                throw null;
                            }
                            parentActivity15.focusDelayed((EditText) bindingGroup6.telInputOrCustomerSwitch);
                            ScrollView scrollView5 = adminSettingsFragment.tabContent2;
                            if (scrollView5 != null) {
                                adminSettingsFragment.switchTab(scrollView5, 2);
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("tabContent2");
                                throw null;
                            }
                        } else {
                            BindingGroup bindingGroup7 = adminSettingsFragment.tabBinding2;
                            if (bindingGroup7 == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                throw null;
                            }
                            // Fourth required field, the address, read from the tab-2 meaning of
                            // addressOrExcellentCardRateInput.
                            if (Intrinsics.areEqual(StringsKt.trim(((EditText) bindingGroup7.addressOrExcellentCardRateInput).getText().toString()).toString(), "")) {
                                CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "주소를 입력해주세요");
                                CustomActivity parentActivity16 = adminSettingsFragment.getParentActivity();
                                BindingGroup bindingGroup8 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                parentActivity16.focusDelayed((EditText) bindingGroup8.addressOrExcellentCardRateInput);
                                ScrollView scrollView6 = adminSettingsFragment.tabContent2;
                                if (scrollView6 != null) {
                                    adminSettingsFragment.switchTab(scrollView6, 2);
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("tabContent2");
                                    throw null;
                                }
                            } else {
                                IcTabContent1Binding icTabContent1Binding4 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // View.GONE is 8. A hidden optional input is emptied; neither
                                // optional input is read again in this branch, so clearing changes
                                // only the form.
                                if (icTabContent1Binding4.primaryOptionalInput.getVisibility() == 8) {
                                    IcTabContent1Binding icTabContent1Binding5 = adminSettingsFragment.tabBinding1;
                                    if (icTabContent1Binding5 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                        throw null;
                                    }
                                    icTabContent1Binding5.primaryOptionalInput.setText("");
                                }
                                IcTabContent1Binding icTabContent1Binding6 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                if (icTabContent1Binding6.secondaryOptionalInput.getVisibility() == 8) {
                                    IcTabContent1Binding icTabContent1Binding7 = adminSettingsFragment.tabBinding1;
                                    if (icTabContent1Binding7 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                        throw null;
                                    }
                                    icTabContent1Binding7.secondaryOptionalInput.setText("");
                                }
                                IcTabContent1Binding icTabContent1Binding8 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // VAN modes 2, 3 and 6 need a business number
                                checkBizNo: {
                                    // The check runs when vanSpinner is at position 2, 3 or 6. For
                                    // position 5, all three comparisons differ and the break skips
                                    // the check; for position 3, the second comparison fails and
                                    // control reaches the business-number test.
                                    if (icTabContent1Binding8.vanSpinner.getSelectedItemPosition() != 2) {
                                        IcTabContent1Binding icTabContent1Binding9 = adminSettingsFragment.tabBinding1;
                                        if (icTabContent1Binding9 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                            throw null;
                                        }
                                        if (icTabContent1Binding9.vanSpinner.getSelectedItemPosition() != 3) {
                                            IcTabContent1Binding icTabContent1Binding10 = adminSettingsFragment.tabBinding1;
                                            if (icTabContent1Binding10 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                                throw null;
                                            }
                                            if (icTabContent1Binding10.vanSpinner.getSelectedItemPosition() != 6) {
                                                break checkBizNo;
                                            }
                                        }
                                    }
                                    IcTabContent1Binding icTabContent1Binding11 = adminSettingsFragment.tabBinding1;
                                    if (icTabContent1Binding11 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                        throw null;
                                    }
                                    // Unlike the tab-2 failures, this one returns at once after
                                    // switching to tab 1.
                                    if (Intrinsics.areEqual(StringsKt.trim(((EditText) icTabContent1Binding11.bizNoInput).getText().toString()).toString(), "")) {
                                        CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "사업자 번호를 입력해주세요");
                                        CustomActivity parentActivity17 = adminSettingsFragment.getParentActivity();
                                        IcTabContent1Binding icTabContent1Binding12 = adminSettingsFragment.tabBinding1;
                                        if (icTabContent1Binding12 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                            throw null;
                                        }
                                        parentActivity17.focusDelayed(icTabContent1Binding12.bizNoInput);
                                        adminSettingsFragment.switchTab(adminSettingsFragment.getTabContent1(), 1);
                                        return unit;
                                    }
                                }
                                IcTabContent1Binding icTabContent1Binding13 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // The same VAN modes need a terminal number
                                checkTerminalId: {
                                    // Same three positions as the business-number check, now
                                    // requiring the terminal number; it runs only if that check
                                    // passed.
                                    if (icTabContent1Binding13.vanSpinner.getSelectedItemPosition() != 2) {
                                        IcTabContent1Binding icTabContent1Binding14 = adminSettingsFragment.tabBinding1;
                                        if (icTabContent1Binding14 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                            throw null;
                                        }
                                        if (icTabContent1Binding14.vanSpinner.getSelectedItemPosition() != 3) {
                                            IcTabContent1Binding icTabContent1Binding15 = adminSettingsFragment.tabBinding1;
                                            if (icTabContent1Binding15 == null) {
                                                Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                                throw null;
                                            }
                                            if (icTabContent1Binding15.vanSpinner.getSelectedItemPosition() != 6) {
                                                break checkTerminalId;
                                            }
                                        }
                                    }
                                    IcTabContent1Binding icTabContent1Binding16 = adminSettingsFragment.tabBinding1;
                                    if (icTabContent1Binding16 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                        throw null;
                                    }
                                    if (Intrinsics.areEqual(StringsKt.trim(icTabContent1Binding16.terminalIdInput.getText().toString()).toString(), "")) {
                                        CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "단말기 번호를 입력해주세요");
                                        CustomActivity parentActivity18 = adminSettingsFragment.getParentActivity();
                                        IcTabContent1Binding icTabContent1Binding17 = adminSettingsFragment.tabBinding1;
                                        if (icTabContent1Binding17 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                            throw null;
                                        }
                                        parentActivity18.focusDelayed(icTabContent1Binding17.terminalIdInput);
                                        adminSettingsFragment.switchTab(adminSettingsFragment.getTabContent1(), 1);
                                        return unit;
                                    }
                                }
                                IcTabContent1Binding icTabContent1Binding18 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding18 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // A nonzero VAN company with VAN mode 0 fails. Company 0 skips the
                                // test, so company 0 with mode 0 passes, while company 2 with mode
                                // 0 is stopped here.
                                if (icTabContent1Binding18.vanCompanySpinner.getSelectedItemPosition() != 0) {
                                    IcTabContent1Binding icTabContent1Binding19 = adminSettingsFragment.tabBinding1;
                                    if (icTabContent1Binding19 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                        throw null;
                                    }
                                    if (icTabContent1Binding19.vanSpinner.getSelectedItemPosition() == 0) {
                                        CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "VAN 모드를 선택해주세요");
                                        adminSettingsFragment.switchTab(adminSettingsFragment.getTabContent1(), 1);
                                        return unit;
                                    }
                                }
                                IcTabContent1Binding icTabContent1Binding20 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding20 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // VAN mode 11 is PG and needs its own business and terminal numbers
                                if (icTabContent1Binding20.vanSpinner.getSelectedItemPosition() == 11) {
                                    IcTabContent1Binding icTabContent1Binding21 = adminSettingsFragment.tabBinding1;
                                    if (icTabContent1Binding21 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                        throw null;
                                    }
                                    // Trimmed length zero has the same effect as the empty
                                    // comparisons above. The PG business number is checked before
                                    // the PG terminal id, so with both empty only the first is
                                    // reported.
                                    if (StringsKt.trim(icTabContent1Binding21.pgBizNoInput.getText().toString()).toString().length() == 0) {
                                        CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "PG 사업자번호를 입력해주세요");
                                        CustomActivity parentActivity19 = adminSettingsFragment.getParentActivity();
                                        IcTabContent1Binding icTabContent1Binding22 = adminSettingsFragment.tabBinding1;
                                        if (icTabContent1Binding22 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                            throw null;
                                        }
                                        parentActivity19.focusDelayed(icTabContent1Binding22.pgBizNoInput);
                                        adminSettingsFragment.switchTab(adminSettingsFragment.getTabContent1(), 1);
                                        return unit;
                                    }
                                }
                                IcTabContent1Binding icTabContent1Binding23 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding23 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // Second position-11 check, for the PG terminal id; reached only
                                // after the PG business number passed.
                                if (icTabContent1Binding23.vanSpinner.getSelectedItemPosition() == 11) {
                                    IcTabContent1Binding icTabContent1Binding24 = adminSettingsFragment.tabBinding1;
                                    if (icTabContent1Binding24 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                        throw null;
                                    }
                                    if (StringsKt.trim(icTabContent1Binding24.pgTidInput.getText().toString()).toString().length() == 0) {
                                        CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "PG 단말기번호를 입력해주세요");
                                        CustomActivity parentActivity20 = adminSettingsFragment.getParentActivity();
                                        IcTabContent1Binding icTabContent1Binding25 = adminSettingsFragment.tabBinding1;
                                        if (icTabContent1Binding25 == null) {
                                            Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                            throw null;
                                        }
                                        parentActivity20.focusDelayed(icTabContent1Binding25.pgTidInput);
                                        adminSettingsFragment.switchTab(adminSettingsFragment.getTabContent1(), 1);
                                        return unit;
                                    }
                                }
                                // All seven tab-7 fields must parse as int; the or-chain stops at
                                // the first failure and the toast does not say which field, so "5"
                                // passes while " 5" or "5.0" fails.
                                BindingGroup rateGroup = adminSettingsFragment.tabBinding7;
                                if (rateGroup == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                if (!isInt((EditText) rateGroup.phoneOrNormalCashRateInput) || !isInt((EditText) rateGroup.normalCardRateInput)
                                        || !isInt((EditText) rateGroup.bizNoOrExcellentCashRateInput) || !isInt((EditText) rateGroup.addressOrExcellentCardRateInput)
                                        || !isInt((EditText) rateGroup.vipCashRateInput) || !isInt((EditText) rateGroup.vipCardRateInput)
                                        || !isInt((EditText) rateGroup.storeNameOrNewPointInput)) {
                                    CustomActivity.showToast(adminSettingsFragment.getParentActivity(), "적립률을 숫자로 입력해주세요");
                                    MainBinding mainBinding9 = adminSettingsFragment.binding;
                                    Intrinsics.checkNotNull(mainBinding9);
                                    // Switches to tab 7 without focusing any field.
                                    adminSettingsFragment.switchTab(mainBinding9.tabContent7, 7);
                                    return unit;
                                }
                                BindingGroup bindingGroup9 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                // With the customer switch off, the point switch is forced off
                                // before both are read into the body, so CustomerYN "N" never goes
                                // out with CustPointYN "Y".
                                if (!((SwitchCompat) bindingGroup9.telInputOrCustomerSwitch).isChecked()) {
                                    BindingGroup bindingGroup10 = adminSettingsFragment.tabBinding7;
                                    if (bindingGroup10 == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                        throw null;
                                    }
                                    ((SwitchCompat) bindingGroup10.storeTypeButtonOrPointSwitch).setChecked(false);
                                }
                                // Built with the fragment and handed to ResultHandler2 at the end;
                                // 17 is passed as it stands.
                                ResultDispatcher resultDispatcher = new ResultDispatcher(17, adminSettingsFragment);
                                CustomActivity parentActivity21 = adminSettingsFragment.getParentActivity();
                                CustomActivity parentActivity22 = adminSettingsFragment.getParentActivity();
                                int mode = CustomActivity.MODE_NONE;
                                // The overlay goes up with an empty message before the body is
                                // built. A throw while reading the form therefore happens while
                                // the overlay is shown.
                                parentActivity21.showOverlayWithMessage(parentActivity22, "");
                                // This object becomes StoreConfig, nested inside the outer request
                                // body further down.
                                JsonObject jsonObject = new JsonObject();
                                BindingGroup bindingGroup11 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                // Here storeNameOrNewPointInput carries the store name from tab 2.
                                jsonObject.addProperty("StoreName", StringsKt.trim(((EditText) bindingGroup11.storeNameOrNewPointInput).getText().toString()).toString());
                                BindingGroup bindingGroup12 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup12 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                // Exact, untrimmed match on the button text: only that one label
                                // gives the first store type value, and any other text, including
                                // empty, gives the second. str is sent twice, as StoreType and
                                // Lite_StoreType.
                                String str = Intrinsics.areEqual(((AppCompatButton) bindingGroup12.storeTypeButtonOrPointSwitch).getText().toString(), "선불") ? "선불제" : "후불제";
                                BindingGroup bindingGroup13 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup13 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                Objects.toString(((AppCompatButton) bindingGroup13.storeTypeButtonOrPointSwitch).getText());
                                DebugLog.trace();
                                "storeType: ".concat(str);
                                DebugLog.trace();
                                jsonObject.addProperty("StoreType", str);
                                SharedPreferences sharedPreferences = SalesDataUtils.preferences;
                                BindingGroup bindingGroup14 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup14 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                // BizNo comes from tab 2 through SalesDataUtils.formatPhone10
                                // without a trim and is separate from Lite_Bizrno, which comes
                                // trimmed from tab 1.
                                jsonObject.addProperty("BizNo", SalesDataUtils.formatPhone10(((EditText) bindingGroup14.bizNoOrExcellentCashRateInput).getText().toString()));
                                SharedPreferences prefs = adminSettingsFragment.prefs;
                                // BizType, BizKind, Fax, ZipCode, the two address parts, the
                                // printer settings, the program name and the socket address are
                                // taken from preferences, not from the form; this branch only
                                // reads them.
                                jsonObject.addProperty("BizType", SqlUtils.getPrefString(prefs, "sharedPreferences", "storeBizType", ""));
                                String bizKind = prefs.getString("storeBizKind", "");
                                Intrinsics.checkNotNull(bizKind);
                                jsonObject.addProperty("BizKind", bizKind);
                                BindingGroup bindingGroup15 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup15 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                jsonObject.addProperty("CEO", StringsKt.trim(((EditText) bindingGroup15.ceoNameInput).getText().toString()).toString());
                                BindingGroup bindingGroup16 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup16 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                jsonObject.addProperty("Tel", StringsKt.trim(((EditText) bindingGroup16.telInputOrCustomerSwitch).getText().toString()).toString());
                                String fax = prefs.getString("storeFax", "");
                                Intrinsics.checkNotNull(fax);
                                jsonObject.addProperty("Fax", fax);
                                String zipCode = prefs.getString("storeZipCode", "");
                                Intrinsics.checkNotNull(zipCode);
                                jsonObject.addProperty("ZipCode", zipCode);
                                jsonObject.addProperty("Addr", AppUtils.getMsAddr1(prefs));
                                jsonObject.addProperty("AddrDetail", AppUtils.getMsAddr2(prefs));
                                // Memo is always sent empty.
                                jsonObject.addProperty("Memo", "");
                                IcTabContent1Binding icTabContent1Binding26 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // Spinner positions go out as strings of their index, so position
                                // 3 becomes "3"; what each index means depends on the spinner's
                                // item order, and reordering the items changes what is sent.
                                jsonObject.addProperty("Lite_CompanyVanDiv", String.valueOf(icTabContent1Binding26.vanCompanySpinner.getSelectedItemPosition()));
                                IcTabContent1Binding icTabContent1Binding27 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding27 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_VanDiv", String.valueOf(icTabContent1Binding27.vanSpinner.getSelectedItemPosition()));
                                IcTabContent1Binding icTabContent1Binding28 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding28 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_Bizrno", StringsKt.trim(icTabContent1Binding28.bizNoInput.getText().toString()).toString());
                                IcTabContent1Binding icTabContent1Binding29 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding29 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_Tid", StringsKt.trim(icTabContent1Binding29.terminalIdInput.getText().toString()).toString());
                                IcTabContent1Binding icTabContent1Binding30 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding30 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_SerialNo", StringsKt.trim(icTabContent1Binding30.serialInput.getText().toString()).toString());
                                // The stored int is sent as a string, "0" when the key is absent.
                                jsonObject.addProperty("Lite_PrtDiv", String.valueOf(prefs.getInt("billdiv", 0)));
                                String printerIp = prefs.getString("billip", "");
                                Intrinsics.checkNotNull(printerIp);
                                jsonObject.addProperty("Lite_PrtIp", printerIp);
                                // "9100" is used when the key is absent, and a stored empty string
                                // becomes "0", so Lite_PrtPort is never empty: absent gives
                                // "9100", "" gives "0", "9200" stays "9200".
                                String string = prefs.getString("billport", "9100");
                                Intrinsics.checkNotNull(string);
                                if (string.equals("")) {
                                    string = "0";
                                }
                                jsonObject.addProperty("Lite_PrtPort", string);
                                ActivityStoreInfoBinding activityStoreInfoBinding = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                // Each switch on tab 4 is sent as "Y" when checked and "N"
                                // otherwise; the same rule applies to the eight switches below.
                                jsonObject.addProperty("Lite_BillVisibleYN", activityStoreInfoBinding.billVisibleSwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding2 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding2 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_BillAutoYN", activityStoreInfoBinding2.billAutoSwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding3 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding3 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_BillTwoYN", activityStoreInfoBinding3.billTwoSwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding4 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding4 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_BillReadyYN", activityStoreInfoBinding4.billReadySwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding5 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding5 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_BillReturnYN", activityStoreInfoBinding5.billReturnSwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding6 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding6 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                // The bottom message is trimmed, so trailing blank lines are not
                                // sent.
                                jsonObject.addProperty("Lite_BillBotMsg", StringsKt.trim(activityStoreInfoBinding6.billBottomMessageInput.getText().toString()).toString());
                                ActivityStoreInfoBinding activityStoreInfoBinding7 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding7 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_EtcBusinessYN", activityStoreInfoBinding7.etcBusinessSwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding8 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding8 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_OrderAutoYN", activityStoreInfoBinding8.orderAutoSwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding9 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding9 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_OrderReturnYN", activityStoreInfoBinding9.orderReturnSwitch.isChecked() ? "Y" : "N");
                                ActivityStoreInfoBinding activityStoreInfoBinding10 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding10 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_OrderTwoYN", activityStoreInfoBinding10.orderTwoSwitch.isChecked() ? "Y" : "N");
                                IcTabContent5Binding icTabContent5Binding = adminSettingsFragment.tabBinding5;
                                if (icTabContent5Binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent5");
                                    throw null;
                                }
                                int selectedItemPosition = icTabContent5Binding.saleTimerSpinner.getSelectedItemPosition();
                                // Position 1 and position 2 each give their own label; position 0
                                // and any other position, including -1 when nothing is selected,
                                // give the same label as position 0.
                                String str2 = selectedItemPosition != 0 ? selectedItemPosition != 1 ? selectedItemPosition != 2 ? "미사용" : "좌석별" : "상품별" : "미사용";
                                jsonObject.addProperty("Lite_SaleTimerDiv", str2);
                                String programName = prefs.getString("storeProgramNm", "");
                                Intrinsics.checkNotNull(programName);
                                jsonObject.addProperty("Lite_ProgramNm", programName);
                                // The stored socket address is trimmed before it is sent.
                                jsonObject.addProperty("Lite_OrderSocketIp", StringsKt.trim(AppUtils.getOrderSocketIp(prefs)).toString());
                                IcTabContent6Binding icTabContent6Binding = adminSettingsFragment.tabBinding6;
                                if (icTabContent6Binding == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent6");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_PushType", String.valueOf(icTabContent6Binding.pushTypeSpinner.getSelectedItemPosition()));
                                BindingGroup bindingGroup17 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup17 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                // Read after the forced reset above, so these two flags agree with
                                // that rule.
                                jsonObject.addProperty("Lite_CustomerYN", ((SwitchCompat) bindingGroup17.telInputOrCustomerSwitch).isChecked() ? "Y" : "N");
                                BindingGroup bindingGroup18 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup18 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_CustPointYN", ((SwitchCompat) bindingGroup18.storeTypeButtonOrPointSwitch).isChecked() ? "Y" : "N");
                                BindingGroup bindingGroup19 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup19 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                // Sent as raw text, neither trimmed nor parsed, though isInt
                                // checked that it parses; "+10" passes the check and is sent as
                                // "+10".
                                jsonObject.addProperty("Lite_CustNewPoint", ((EditText) bindingGroup19.storeNameOrNewPointInput).getText().toString());
                                BindingGroup bindingGroup20 = adminSettingsFragment.tabBinding2;
                                if (bindingGroup20 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent2");
                                    throw null;
                                }
                                // Lite_Phone uses the tab-2 meaning of phoneOrNormalCashRateInput;
                                // tab 7's field of the same name is the normal cash rate.
                                jsonObject.addProperty("Lite_Phone", StringsKt.trim(((EditText) bindingGroup20.phoneOrNormalCashRateInput).getText().toString()).toString());
                                jsonObject.addProperty("Lite_StoreType", str);
                                ActivityStoreInfoBinding activityStoreInfoBinding11 = adminSettingsFragment.tabBinding4;
                                if (activityStoreInfoBinding11 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent4");
                                    throw null;
                                }
                                // addProperty with an int writes a JSON number, unlike the VAN
                                // positions above, which are sent as strings.
                                jsonObject.addProperty("Lite_BillPrintDiv", activityStoreInfoBinding11.billPrintSpinner.getSelectedItemPosition());
                                BindingGroup bindingGroup21 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup21 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                // Integer.parseInt gets the raw text with no trim. This field and
                                // the five rate fields after it were checked to parse before the
                                // overlay went up, so none of them throws here.
                                jsonObject.addProperty("Lite_NormalCashRate", Integer.parseInt(((EditText) bindingGroup21.phoneOrNormalCashRateInput).getText().toString()));
                                BindingGroup bindingGroup22 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup22 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_NormalCardRate", Integer.parseInt(((EditText) bindingGroup22.normalCardRateInput).getText().toString()));
                                BindingGroup bindingGroup23 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup23 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_ExcellentCashRate", Integer.parseInt(((EditText) bindingGroup23.bizNoOrExcellentCashRateInput).getText().toString()));
                                BindingGroup bindingGroup24 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup24 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_ExcellentCardRate", Integer.parseInt(((EditText) bindingGroup24.addressOrExcellentCardRateInput).getText().toString()));
                                BindingGroup bindingGroup25 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup25 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_VIPCashRate", Integer.parseInt(((EditText) bindingGroup25.vipCashRateInput).getText().toString()));
                                BindingGroup bindingGroup26 = adminSettingsFragment.tabBinding7;
                                if (bindingGroup26 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent7");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_VIPCardRate", Integer.parseInt(((EditText) bindingGroup26.vipCardRateInput).getText().toString()));
                                IcTabContent1Binding icTabContent1Binding31 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding31 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // The PG values are sent trimmed whatever the VAN mode; for modes
                                // other than 11 they were not checked and may be empty.
                                jsonObject.addProperty("Lite_PGBizrno", StringsKt.trim(icTabContent1Binding31.pgBizNoInput.getText().toString()).toString());
                                IcTabContent1Binding icTabContent1Binding32 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding32 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                jsonObject.addProperty("Lite_PGTid", StringsKt.trim(icTabContent1Binding32.pgTidInput.getText().toString()).toString());
                                IcTabContent1Binding icTabContent1Binding33 = adminSettingsFragment.tabBinding1;
                                if (icTabContent1Binding33 == null) {
                                    Intrinsics.throwUninitializedPropertyAccessException("icTabContent1");
                                    throw null;
                                }
                                // Sent as a JSON number, like the bill print position.
                                jsonObject.addProperty("Lite_ICReaderType", icTabContent1Binding33.icReaderSpinner.getSelectedItemPosition());
                                ApiConfig apiConfig = PosSync.fileLogger;
                                // The endpoint is resolved from the ALL_SAVE key; headers start as
                                // a one-entry map with the JSON content type, and Authorization is
                                // added from preferences.
                                String strEndpointUrl = PosSync.endpointUrl("ALL_SAVE");
                                HashMap mapSingletonMap = JsonValues.singletonMap("Content-Type", "application/json");
                                mapSingletonMap.put("Authorization", AppUtils.getUnionApiCode(prefs));
                                // Outer body: identity fields and the tablet token from
                                // preferences, with the form data nested last as StoreConfig.
                                JsonObject jsonObject2 = new JsonObject();
                                jsonObject2.addProperty("PartnerID", AppUtils.getUnionPartnerId(prefs));
                                jsonObject2.addProperty("StoreCode", AppUtils.getStoreCode(prefs));
                                jsonObject2.addProperty("AcceptIP", AppUtils.getAcceptIp(prefs));
                                jsonObject2.addProperty("AcceptCatalog", AppUtils.getStoreAcceptCatalog(prefs));
                                String tabletToken = prefs.getString("token", "");
                                Intrinsics.checkNotNull(tabletToken);
                                jsonObject2.addProperty("TabletToken", tabletToken);
                                jsonObject2.add("StoreConfig", jsonObject);
                                // The full outer body is logged with the fragment's logPrefix
                                // before the post.
                                adminSettingsFragment.getParentActivity().logAlert(adminSettingsFragment.logPrefix + " [API-매장정보변경] 요청전문: " + jsonObject2);
                                MultiRoleDispatcher multiRoleDispatcher = new MultiRoleDispatcher(11);
                                HttpClient httpClient = new HttpClient();
                                // This branch returns right after post; the overlay raised before
                                // the body was built is not dismissed here, so what happens next
                                // rests with ResultHandler2 and the dispatchers handed to it.
                                httpClient.post(strEndpointUrl, mapSingletonMap, jsonObject2, new ResultHandler2(multiRoleDispatcher, adminSettingsFragment, resultDispatcher, 15));
                            }
                        }
                    }
                }
                // Reached both after a failed tab-2 check and after the request was posted.
                return unit;
        }
    }

    /**
     * Parses the text untrimmed with Integer.parseInt: "12" and "-3" pass, while "", " 12", "1.5"
     * and "2147483648" fail, the last because it is past the int range. Only NumberFormatException
     * is caught.
     */
    private static boolean isInt(EditText editText) {
        try {
            Integer.parseInt(editText.getText().toString());
            return true;
        } catch (NumberFormatException e) {
            return false;
        }
    }
}
