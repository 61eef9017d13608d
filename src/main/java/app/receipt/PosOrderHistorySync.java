/*
 * Runs after an attempt to save the main POS order print history to the database. It dismisses the
 * overlay, then reports a failed save, or on success logs and toasts the saved order count. After
 * a successful save it stores the fragment's verifyCode as mainPosMastSyncDt. It does so only if
 * the code has exactly 14 characters and the synchronous commit succeeds. It then flags the
 * activity as having received data and either opens the main screen or requests a new program
 * authorization, depending on authStarted.
 */
package app.receipt;

import com.tellevex.unionlite.activity.ActivityInitialization;

import java.util.ArrayList;

import app.ui.base.CustomActivity;
import app.download.CommonUtil;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import sync.OrderDataResult;

/**
 * A Kotlin Function0 that takes no arguments and returns Unit.
 */
public final class PosOrderHistorySync extends Lambda implements Function0 {

    public final PhoneAuthFragment presenter;
    /**
     * Supplies the orders list whose size is logged and shown.
     */
    public final OrderDataResult result;
    /**
     * Used only in the success log line.
     */
    public final String openDate;
    /**
     * Decides between the failure branch and the sync-time handling.
     */
    public final boolean saveSucceeded;

    public PosOrderHistorySync(PhoneAuthFragment phoneAuthFragment, OrderDataResult orderDataResult, String str, boolean z) {
        super(0);
        this.presenter = phoneAuthFragment;
        this.result = orderDataResult;
        this.openDate = str;
        this.saveSucceeded = z;
    }

    @Override
    public final Object invoke() {
        final PhoneAuthFragment phoneAuthFragment = this.presenter;
        final String str = phoneAuthFragment.logTag;
        ((CustomActivity) phoneAuthFragment.requireActivity()).dismissOverlay();
        if (!this.saveSucceeded) {
            CommonUtil.writeConcat((CustomActivity) phoneAuthFragment.requireActivity(), str, "[메인포스 주문 출력내역] DB 저장 실패");
            PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "주문 출력내역 저장에 실패했습니다.", null, null, 44);
        } else {
            ArrayList arrayList = this.result.orders;
            ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(str + "[메인포스 주문 출력내역] DB 저장 성공: count=" + arrayList.size() + ", openDate=" + this.openDate);
            CustomActivity.showToast((CustomActivity) phoneAuthFragment.requireActivity(), "주문 출력내역 " + arrayList.size() + "건을 저장했습니다.");
            ActivityInitialization activityInitialization = null;
            // Only a 14-character verifyCode is stored; a 13-character or empty one, such as the
            // empty value case 11 of the click handler leaves, shows an alert and stops.
            if (phoneAuthFragment.verifyCode.length() != 14) {
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(str + "[메인포스 동기화] 기준시각 저장 실패: mastSyncDt=" + phoneAuthFragment.verifyCode);
                PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "메인포스 동기화 기준시각을 확인할 수 없습니다.", null, null, 44);
            } else if (!phoneAuthFragment.getPreferences().edit().putString("mainPosMastSyncDt", phoneAuthFragment.verifyCode).commit()) {
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(str + "[메인포스 동기화] 기준시각 저장 실패: mastSyncDt=" + phoneAuthFragment.verifyCode);
                PhoneAuthFragment.showAlert(phoneAuthFragment, 9999, "동기화 기준시각을 저장하지 못했습니다.", null, null, 44);
            } else {
                CustomActivity customActivity = (CustomActivity) phoneAuthFragment.requireActivity();
                // isDataReceived is set only when the activity is an ActivityInitialization.
                if (customActivity instanceof ActivityInitialization) {
                    activityInitialization = (ActivityInitialization) customActivity;
                }
                if (activityInitialization != null) {
                    activityInitialization.isDataReceived = true;
                }
                ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(str + "[메인포스 동기화] 전체 완료: mastSyncDt=" + phoneAuthFragment.verifyCode);
                // authStarted is cleared before navigating, so a later run of this path requests
                // authorization instead.
                if (phoneAuthFragment.authStarted) {
                    phoneAuthFragment.authStarted = false;
                    ((CustomActivity) phoneAuthFragment.requireActivity()).logAlert(str + "[메인포스 IP 재설정] 동기화 완료 후 메인 화면으로 이동");
                    ((ActivityInitialization) ((CustomActivity) phoneAuthFragment.requireActivity())).startMainActivity();
                } else {
                    CustomActivity customActivity2 = (CustomActivity) phoneAuthFragment.requireActivity();
                    // The pos value, defaulting to "100", is read only for the log line.
                    String string = phoneAuthFragment.getPreferences().getString("pos", "100");
                    Intrinsics.checkNotNull(string);
                    customActivity2.logAlert(str + "[오더포스 인증] 프로그램 인증 등록 요청: pos=" + string);
                    phoneAuthFragment.requestNewAuth();
                }
            }
        }
        return Unit.INSTANCE;
    }
}
