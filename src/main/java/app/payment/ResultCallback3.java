/*
 * Handles the result of a tab background-colour change for one of three screens chosen by kind:
 * the ActivityMainT tab bar, AdminSettingsFragment or SalesFragment. On success each branch logs a
 * click line built from the screen's prefix, tag and tab title, and the two fragments also update
 * their title text. On failure the branch logs a retry line and calls the screen's tab-update
 * method with the stored color and the current tab.
 */
package app.payment;

import com.tellevex.unionlite.activity.ActivityMainT;

import app.binding.IcTabContent1Binding;
import app.binding.MainBinding;
import app.home.AdminSettingsFragment;
import app.home.SalesFragment;
import app.printer2.PrinterFragment;
import app.ui.base.CustomActivity;
import app.callback.ResultCallback;
import app.text.StringFormatter;
import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.Intrinsics;

public final class ResultCallback3 implements ResultCallback {
    public final int kind;
    public final Object target;
    public final int color;

    /**
     * The arguments arrive as target, color, kind, which differs from the field order; swapping
     * the two ints still compiles but selects the wrong branch.
     */
    public ResultCallback3(Object obj, int i, int i2) {
        this.kind = i2;
        this.target = obj;
        this.color = i;
    }

    @Override // app.callback.ResultCallback
    public final void onResult(Object obj) {
        String tabName;
        int kind = this.kind;
        int color = this.color;
        Object target = this.target;
        switch (kind) {
            case 0:
                // Kind 0 expects a Boolean result; any other type throws ClassCastException.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                ActivityMainT activityMainT = (ActivityMainT) target;
                if (booleanValue) {
                    String logPrefix = activityMainT.logPrefix;
                    // Tab names map 1 to home, 2 to sales and 3 to master management, and any
                    // other index, including 0, to settings.
                    int tabIndex = activityMainT.tabIndex;
                    if (tabIndex == 1) {
                        tabName = "홈";
                    } else if (tabIndex != 2) {
                        tabName = tabIndex != 3 ? "설정" : "마스터관리";
                    } else {
                        tabName = "매출";
                    }
                    activityMainT.logAlert(String.valueOf(StringFormatter.appendAll(new StringBuilder(logPrefix), activityMainT.appTag, ": ", tabName, " 클릭 ")));
                    return;
                }
                if (!booleanValue) {
                    String failedPrefix = activityMainT.logPrefix;
                    int failedTab = activityMainT.tabIndex;
                    activityMainT.logAlert(String.valueOf(StringFormatter.appendAll(new StringBuilder(failedPrefix), activityMainT.appTag, ": ", failedTab == 1 ? "홈" : failedTab == 2 ? "매출" : failedTab == 3 ? "마스터관리" : "설정", " 백그라운드 컬러 변경 실패 재시도 ")));
                    // The failure path repeats the same tab-name mapping inline before retrying
                    // with the stored color.
                    activityMainT.updateTabButtons(color, activityMainT.tabIndex, null);
                    return;
                }
                // This line is never reached for a Boolean, because one of the two tests above
                // always holds.
                throw new NoWhenBranchMatchedException();
            case 1:
                // Kind 1 also expects a Boolean.
                boolean success = ((Boolean) obj).booleanValue();
                AdminSettingsFragment adminSettingsFragment = (AdminSettingsFragment) target;
                if (success) {
                    CustomActivity parentActivity = adminSettingsFragment.getParentActivity();
                    String adminPrefix = adminSettingsFragment.appTag;
                    String tabTitle = AdminSettingsFragment.tabTitle(adminSettingsFragment, adminSettingsFragment.currentTab);
                    parentActivity.logAlert(String.valueOf(StringFormatter.appendAll(new StringBuilder(adminPrefix), adminSettingsFragment.logTag, ": ", tabTitle, " 클릭 ")));
                    // binding must be set when the result arrives; otherwise checkNotNull throws
                    // NullPointerException.
                    MainBinding mainBinding = adminSettingsFragment.binding;
                    Intrinsics.checkNotNull(mainBinding);
                    String tabTitle2 = AdminSettingsFragment.tabTitle(adminSettingsFragment, adminSettingsFragment.currentTab);
                    mainBinding.titleText.setText(tabTitle2);
                    // For any tab other than 3, the remove fragment of the PrinterFragment
                    // presenter is reset (only when the presenter's binding exists) and the empty
                    // state is shown; on tab 3 both steps are skipped.
                    if (adminSettingsFragment.currentTab != 3) {
                        PrinterFragment presenter = adminSettingsFragment.getPresenter();
                        if (presenter.binding != null) {
                            presenter.getRemoveFragment().reset();
                        }
                        adminSettingsFragment.showEmptyState();
                    }
                    return;
                }
                if (!success) {
                    CustomActivity failedParent = adminSettingsFragment.getParentActivity();
                    String failedAdminPrefix = adminSettingsFragment.appTag;
                    String failedTitle = AdminSettingsFragment.tabTitle(adminSettingsFragment, adminSettingsFragment.currentTab);
                    failedParent.logAlert(String.valueOf(StringFormatter.appendAll(new StringBuilder(failedAdminPrefix), adminSettingsFragment.logTag, ": ", failedTitle, " 백그라운드 컬러 변경 실패 재시도 ")));
                    // On failure, setButtonState is called with the stored color and the current
                    // tab.
                    adminSettingsFragment.setButtonState(color, adminSettingsFragment.currentTab, null);
                    return;
                }
                throw new NoWhenBranchMatchedException();
            default:
                // The sales branch takes a Number instead of a Boolean: 1 means success, 2 means
                // failure, and any other value does nothing.
                int intValue = ((Number) obj).intValue();
                SalesFragment salesFragment = (SalesFragment) target;
                if (intValue != 1) {
                    if (intValue == 2) {
                        CustomActivity salesParent = salesFragment.parentActivity;
                        // parentActivity is a late-initialised property, so reading it before it
                        // is set throws UninitializedPropertyAccessException; the throw null after
                        // that call is never reached.
                        if (salesParent == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                            throw null;
                        }
                        String salesPrefix = salesFragment.appTag;
                        String salesTitle = SalesFragment.tabTitle(salesFragment, salesFragment.currentTab);
                        salesParent.logAlert(String.valueOf(StringFormatter.appendAll(new StringBuilder(salesPrefix), salesFragment.screenName, ": ", salesTitle, " 백그라운드 컬러 변경 실패 재시도 ")));
                        salesFragment.applyTabTransition(color, salesFragment.currentTab, null);
                    }
                    return;
                }
                CustomActivity clickedParent = salesFragment.parentActivity;
                if (clickedParent == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                    throw null;
                }
                String clickedPrefix = salesFragment.appTag;
                String clickedTitle = SalesFragment.tabTitle(salesFragment, salesFragment.currentTab);
                clickedParent.logAlert(String.valueOf(StringFormatter.appendAll(new StringBuilder(clickedPrefix), salesFragment.screenName, ": ", clickedTitle, " 클릭 ")));
                // Success only logs and sets the title; unlike the admin branch, it performs no
                // reset.
                IcTabContent1Binding icTabContent1Binding = salesFragment.getBinding();
                Intrinsics.checkNotNull(icTabContent1Binding);
                String tabTitle3 = SalesFragment.tabTitle(salesFragment, salesFragment.currentTab);
                icTabContent1Binding.titleText.setText(tabTitle3);
                return;
        }
    }
}
