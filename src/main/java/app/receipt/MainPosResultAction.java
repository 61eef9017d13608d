/*
 * Processes one SyncResult from the main POS on behalf of PhoneAuthFragment, and caseIndex decides
 * how a success payload is read. Index 0 reads a BusinessInfo, index 1 reads a PingResult, and any
 * other index reads an OrderDataResult of typed rows. Failures are logged with the host's logTag
 * and shown to the user as an alert with the failure message. Successful saves show a progress
 * overlay and start a new thread running a DelayedPost or QueryRunnable. A successful ping stores
 * the socket IP and then calls requestPosInfo with OrderType.STORE. invoke returns Unit.INSTANCE
 * or throws NoWhenBranchMatchedException for a result or order type it does not handle.
 */
package app.receipt;

import android.content.ContentValues;
import android.content.SharedPreferences;

import androidx.appcompat.widget.AppCompatButton;

import java.util.ArrayList;

import app.binding.BindingGroup;
import app.download.CommonUtil;
import kotlin.NoWhenBranchMatchedException;
import app.order2.SqlUtils;
import app.text.StringFormatter;
import app.payment.DelayedPost;
import app.ui.base.CustomActivity;
import calendar.range.CalendarMonthRange;
import binding.AuthLayoutBinding;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import app.util.AppUtils;
import sync.BusinessInfo;
import sync.OrderDataResult;
import sync.OrderType;
import sync.PingResult;
import sync.SyncFailure;
import sync.SyncResult;
import sync.SyncSuccess;

public final class MainPosResultAction extends Lambda implements Function0 {
    /**
     * Set by MainPosCallback from its own step: 0 for business status, 1 for the ping, and 2 for
     * order data. Any value other than 0 and 1 takes the order-data branch.
     */
    public final int caseIndex;
    public final PhoneAuthFragment host;
    public final SyncResult result;

    public MainPosResultAction(PhoneAuthFragment host, SyncResult syncResult, int index) {
        // Arity 0 matches Function0, whose invoke takes no arguments.
        super(0);
        this.caseIndex = index;
        this.host = host;
        this.result = syncResult;
    }

    /**
     * Every branch first clears the overlay and re-enables the button, so the UI is unlocked
     * whatever the result. A SyncResult that is neither SyncSuccess nor SyncFailure throws
     * NoWhenBranchMatchedException().
     */
    @Override
    public final Object invoke() {
        switch (this.caseIndex) {
            case 0:
                PhoneAuthFragment host = this.host;
                ((CustomActivity) host.getHostActivity()).dismissOverlay();
                CalendarMonthRange calendarRange = host.binding;
                Intrinsics.checkNotNull(calendarRange);
                ((AuthLayoutBinding) calendarRange.selectedStartDate).posSelect.confirmButton.setEnabled(true);
                SyncResult syncResult = this.result;
                boolean z = syncResult instanceof SyncSuccess;
                // Every log line in this branch starts with the host's logTag.
                String str = host.logTag;
                if (z) {
                    BusinessInfo businessInfo = (BusinessInfo) ((SyncSuccess) syncResult).data;
                    // If the main POS is not open, the code only logs and alerts, and no row is
                    // written.
                    if (businessInfo.open) {
                        // Builds one row keyed by SO_ columns. Brand and POS come from
                        // preferences, with defaults "99999999" and "100". The date and shift come
                        // from the business info, and openStart fills SO_START, SO_INDT and
                        // SO_UPDT. The amount columns are zero, SO_DAYCLOSE is "N" and SO_SENDYN
                        // is "Y".
                        ContentValues contentValues = new ContentValues();
                        String string = host.getSharedPrefs().getString("brand", "99999999");
                        Intrinsics.checkNotNull(string);
                        contentValues.put("SO_BRAND", string);
                        StringFormatter.putPrefString(contentValues, host.getPrefs(), "store", "", "SO_STORE");
                        contentValues.put("SO_DATE", businessInfo.openDate);
                        String string2 = host.getSharedPrefs().getString("pos", "100");
                        Intrinsics.checkNotNull(string2);
                        contentValues.put("SO_POS", string2);
                        contentValues.put("SO_SHIFT", businessInfo.shift);
                        String str2 = businessInfo.openStart;
                        contentValues.put("SO_START", str2);
                        contentValues.put("SO_STARTUSER", "MAIN_POS");
                        contentValues.put("SO_STOP", "");
                        SqlUtils.putPairWithInt(contentValues, "SO_STOPUSER", "", 0, "SO_RECVAMT");
                        contentValues.put("SO_RDYAMT", 0);
                        contentValues.put("SO_MIDAMT", 0);
                        contentValues.put("SO_TOSSAMT", 0);
                        contentValues.put("SO_SUBAMT1", 0);
                        contentValues.put("SO_SUBAMT2", 0);
                        contentValues.put("SO_SUBAMT3", 0);
                        contentValues.put("SO_DAYCLOSE", "N");
                        contentValues.put("SO_SENDYN", "Y");
                        contentValues.put("SO_INDT", str2);
                        contentValues.put("SO_INID", "MAIN_POS");
                        contentValues.put("SO_UPDT", str2);
                        contentValues.put("SO_UPID", "MAIN_POS");
                        ((CustomActivity) host.getHostActivity()).showOverlayWithMessage((CustomActivity) host.getHostActivity(), "영업정보를 저장하고 있습니다.");
                        // The save runs on a new thread through DelayedPost with code 6. The
                        // overlay shown just before is not dismissed in this class.
                        new Thread(new DelayedPost(host, contentValues, businessInfo, 6)).start();
                    } else {
                        CommonUtil.writeConcat((CustomActivity) host.getHostActivity(), str, "[메인포스 영업상태] 미개점 또는 마감 상태");
                        PhoneAuthFragment.showAlert(host, 9999, "메인포스가 개점 상태가 아닙니다.", null, null, 44);
                    }
                    return Unit.INSTANCE;
                } else if (syncResult instanceof SyncFailure) {
                    CustomActivity activity = (CustomActivity) host.getHostActivity();
                    StringBuilder sb = new StringBuilder();
                    sb.append(str);
                    sb.append("[메인포스 영업상태] 확인 실패: ");
                    SyncFailure syncFailure = (SyncFailure) syncResult;
                    sb.append(syncFailure.message);
                    activity.logAlert(sb.toString());
                    // The failure message is shown to the user exactly as received, after being
                    // logged with the tag.
                    PhoneAuthFragment.showAlert(host, 9999, syncFailure.message, null, null, 44);
                    return Unit.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            case 1:
                PhoneAuthFragment host2 = this.host;
                ((CustomActivity) host2.getHostActivity()).dismissOverlay();
                CalendarMonthRange calendarRange2 = host2.binding;
                Intrinsics.checkNotNull(calendarRange2);
                ((AuthLayoutBinding) calendarRange2.selectedStartDate).posSelect.confirmButton.setEnabled(true);
                SyncResult syncResult2 = this.result;
                boolean z2 = syncResult2 instanceof SyncSuccess;
                String str3 = host2.logTag;
                if (z2) {
                    PingResult pingResult = (PingResult) ((SyncSuccess) syncResult2).data;
                    String str4 = pingResult.masterSyncTime;
                    // The master sync time from the ping is kept on the host as verifyCode and is
                    // not written to preferences.
                    host2.verifyCode = str4;
                    SharedPreferences.Editor edit = host2.getSharedPrefs().edit();
                    String str5 = pingResult.ip;
                    // The main POS IP is stored as orderSocketIp and is then used as the address
                    // for the follow-up requestPosInfo call.
                    edit.putString("orderSocketIp", str5);
                    edit.apply();
                    CustomActivity activity2 = (CustomActivity) host2.getHostActivity();
                    StringBuilder sb2 = new StringBuilder();
                    sb2.append(str3);
                    sb2.append("[메인포스 PING] 연결 성공: ip=");
                    sb2.append(str5);
                    sb2.append(", storeCode=");
                    sb2.append(pingResult.storeCode);
                    sb2.append(", mastSyncDt=");
                    sb2.append(str4);
                    activity2.logAlert(sb2.toString());
                    CustomActivity.showToast((CustomActivity) host2.getHostActivity(), "메인포스 연결에 성공했습니다.");
                    host2.requestPosInfo(str5, OrderType.STORE);
                    return Unit.INSTANCE;
                } else if (syncResult2 instanceof SyncFailure) {
                    CustomActivity activity3 = (CustomActivity) host2.getHostActivity();
                    StringBuilder sb3 = new StringBuilder();
                    sb3.append(str3);
                    sb3.append("[메인포스 PING] 연결 실패: ");
                    SyncFailure syncFailure2 = (SyncFailure) syncResult2;
                    sb3.append(syncFailure2.message);
                    activity3.logAlert(sb3.toString());
                    PhoneAuthFragment.showAlert(host2, 9999, syncFailure2.message, null, null, 44);
                    return Unit.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
            default:
                PhoneAuthFragment host3 = this.host;
                ((CustomActivity) host3.getHostActivity()).dismissOverlay();
                CalendarMonthRange calendarRange3 = host3.binding;
                Intrinsics.checkNotNull(calendarRange3);
                ((AuthLayoutBinding) calendarRange3.selectedStartDate).posSelect.confirmButton.setEnabled(true);
                SyncResult syncResult3 = this.result;
                boolean z3 = syncResult3 instanceof SyncSuccess;
                String str6 = host3.logTag;
                if (z3) {
                    OrderDataResult orderDataResult = (OrderDataResult) ((SyncSuccess) syncResult3).data;
                    CustomActivity activity4 = (CustomActivity) host3.getHostActivity();
                    OrderType orderType = orderDataResult.type;
                    String str7 = orderType.label;
                    ArrayList list = orderDataResult.rows;
                    // Logs the order type's label and the number of rows received before any
                    // branch by type.
                    int size = list.size();
                    StringBuilder sb4 = new StringBuilder();
                    sb4.append(str6);
                    sb4.append("[메인포스 ");
                    sb4.append(str7);
                    sb4.append("] 수신 건수: ");
                    sb4.append(size);
                    activity4.logAlert(sb4.toString());
                    // Up to three sample rows are logged, except for ORDER_PAYMENT. For example,
                    // 10 rows log indices 0 to 2 and 2 rows log indices 0 and 1.
                    if (orderType != OrderType.ORDER_PAYMENT) {
                        int min = Math.min(list.size(), 3);
                        for (int i = 0; i < min; i++) {
                            ((CustomActivity) host3.getHostActivity()).logAlert(str6 + "[메인포스 " + orderType.label + "] sample[" + i + "]=" + list.get(i));
                        }
                    }
                    // The switch is on ordinal, so reordering the OrderType constants changes
                    // which branch runs. The QueryRunnable codes do not follow ordinal order:
                    // ordinals 0 to 8 map to 8, 5, 2, 7, 4, 6, 0, 1 and 3.
                    switch (orderType.ordinal()) {
                        case 0:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "가맹점 정보를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 8)).start();
                            break;
                        case 1:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "상품 분류를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 5)).start();
                            break;
                        case 2:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "상품을 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 2)).start();
                            break;
                        case 3:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "상품 옵션 연결정보를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 7)).start();
                            break;
                        case 4:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "상품 옵션 상세정보를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 4)).start();
                            break;
                        case 5:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "테이블 정보를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 6)).start();
                            break;
                        case 6:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "진행 주문 헤더를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 0)).start();
                            break;
                        case 7:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "진행 주문 상세를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 1)).start();
                            break;
                        case 8:
                            ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "진행 주문 결제정보를 저장하고 있습니다.");
                            new Thread(new QueryRunnable(host3, orderDataResult, 3)).start();
                            break;
                        case 9:
                            // Business date comes from the received rows, else from the stored open date
                            ContentValues firstRow = (ContentValues) CollectionsKt.firstOrNull(list);
                            String loDate;
                            String trim;
                            // A missing first row, or a row without LO_DATE, leaves the date null,
                            // which becomes the empty string. A present value is trimmed of
                            // surrounding spaces.
                            if (firstRow != null && (loDate = firstRow.getAsString("LO_DATE")) != null) {
                                trim = StringsKt.trim((CharSequence) loDate).toString();
                            } else {
                                trim = null;
                            }
                            if (trim == null) {
                                trim = "";
                            }
                            if (StringsKt.isBlank(trim)) {
                                String string3 = host3.getSharedPrefs().getString("opendate", "");
                                Intrinsics.checkNotNull(string3);
                                // The fallback keeps at most the first 8 characters of the trimmed
                                // opendate preference. A longer stored value is cut to 8, and a
                                // shorter one stays short and fails the check below.
                                trim = StringsKt.take(StringsKt.trim((CharSequence) string3).toString(), 8);
                            }
                            // Only a date of exactly 8 characters starts the save. Any other
                            // length shows an alert that the business date cannot be determined,
                            // and no thread is started.
                            if (trim.length() == 8) {
                                ((CustomActivity) host3.getHostActivity()).showOverlayWithMessage((CustomActivity) host3.getHostActivity(), "주문 출력내역을 저장하고 있습니다.");
                                // This DelayedPost form takes the whole order result and the
                                // resolved business date rather than a row and a code.
                                new Thread(new DelayedPost(host3, orderDataResult, trim)).start();
                            } else {
                                PhoneAuthFragment.showAlert(host3, 9999, "현재 영업일자를 확인할 수 없습니다.", null, null, 44);
                            }
                            break;
                        default:
                            // An ordinal above 9 has no handling and throws.
                            throw new NoWhenBranchMatchedException();
                    }
                    return Unit.INSTANCE;
                } else if (syncResult3 instanceof SyncFailure) {
                    CustomActivity activity5 = (CustomActivity) host3.getHostActivity();
                    StringBuilder sb5 = new StringBuilder();
                    sb5.append(str6);
                    sb5.append("[메인포스 데이터] 수신 실패: ");
                    SyncFailure syncFailure3 = (SyncFailure) syncResult3;
                    sb5.append(syncFailure3.message);
                    activity5.logAlert(sb5.toString());
                    // The failure is logged under a generic data tag, because the order type is
                    // only known on success.
                    PhoneAuthFragment.showAlert(host3, 9999, syncFailure3.message, null, null, 44);
                    return Unit.INSTANCE;
                } else {
                    throw new NoWhenBranchMatchedException();
                }
        }
    }
}
