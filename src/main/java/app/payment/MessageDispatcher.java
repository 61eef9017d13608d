/*
 * Routes Handler messages to one of four targets chosen by kind: an ActivityInitialization or a
 * HomeFragment that track an APK download, a JtnetPayment, or a KftcPayment working with a card
 * reader. Every branch reads a string or number from the message Bundle and turns it into UI
 * actions on the target: overlays, timeout alerts, setResult and closing the screen. The target is
 * stored as Object and cast inside each branch, so the kind passed to the constructor must match
 * the target's type or a ClassCastException follows. The download and JTNET branches return false
 * and the KFTC branch returns true, which decides whether the Handler's own handleMessage also
 * runs.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import com.tellevex.unionlite.activity.ActivityInitialization;
import com.tellevex.unionlite.activity.payment.JtnetPayment;
import com.tellevex.unionlite.activity.payment.KftcPayment;

import java.io.Serializable;
import java.lang.ref.WeakReference;
import java.util.HashMap;

import app.adapter.MultiRoleDispatcher;
import app.download.ApkUpdater;
import app.home.HomeFragment;
import app.ui.base.CustomActivity;
import compat.IntentExtras;
import app.log.DebugLog;

public final class MessageDispatcher implements Handler.Callback {
    public final int kind;
    public final Object target;

    /**
     * i selects the branch and obj is the target it casts to; both stay fixed for the life of the
     * callback.
     */
    public MessageDispatcher(int i, Object obj) {
        this.kind = i;
        this.target = obj;
    }

    @Override // android.os.Handler.Callback
    public final boolean handleMessage(Message message) {
        int kind = this.kind;
        Object target = this.target;
        switch (kind) {
            case 0:
                Intrinsics.checkNotNullParameter(message, "message");
                ActivityInitialization activityInitialization = (ActivityInitialization) new WeakReference((ActivityInitialization) target).get();
                String div = message.getData().getString("div");
                if (activityInitialization != null) {
                    if (div != null) {
                        // Switching on hashCode with an equals check in each case is how Java
                        // compiles a switch on strings; a string whose hash matches but whose text
                        // differs breaks out to the shared tail below.
                        switch (div.hashCode()) {
                            case -1274442605:
                                if (div.equals("finish")) {
                                    activityInitialization.dismissOverlay();
                                    ApkUpdater.openDownloadedFile(activityInitialization);
                                    return false;
                                }
                                break;
                            case -1001078227:
                                if (div.equals("progress")) {
                                    // progress shows the overlay with the repository's downloading
                                    // text and the int stored under data, which Bundle.getInt
                                    // returns as 0 when it is absent.
                                    activityInitialization.showProgressOverlay(activityInitialization, activityInitialization.getRepository().downloadingLatestVersion(), message.getData().getInt("data"));
                                    return false;
                                }
                                break;
                            case 96784904:
                                if (div.equals("error")) {
                                    activityInitialization.dismissOverlay();
                                    // error closes the overlay and shows a download-failed alert
                                    // with ID 9999 for 6000 ms; the trailing int of a $default
                                    // bridge marks which remaining parameters take their default
                                    // values.
                                    CustomActivity.showTimeoutAlert$default(activityInitialization, 9999, activityInitialization.getRepository().downloadFailed(), 6000L, true, 16);
                                    return false;
                                }
                                break;
                        }
                    }
                    // A null div, or any value other than finish, progress or error, only closes
                    // the overlay and logs.
                    activityInitialization.dismissOverlay();
                    DebugLog.debug();
                }
                return false;
            case 1:
                Intrinsics.checkNotNullParameter(message, "it");
                // div carries a one- or two-letter status; a missing div or an unknown status
                // returns false with no action.
                String jtnetDiv = message.getData().getString("div");
                if (jtnetDiv != null) {
                    switch (jtnetDiv.hashCode()) {
                        case 69:
                            if (!jtnetDiv.equals("E")) {
                                return false;
                            }
                            // E shows the msg text for 10 s under alert ID 8912 and finishes with
                            // true; String.valueOf turns a missing msg into the text "null".
                            CustomActivity.showTimeoutAlert$default((JtnetPayment) target, 8912, String.valueOf(message.getData().getString("msg")), 10000L, false, 24);
                            DebugLog.debug();
                            ((JtnetPayment) target).finishWithResult(true);
                            return false;
                        case 78:
                            if (!jtnetDiv.equals("N")) {
                                return false;
                            }
                            // N shows a fixed approval-request error text and passes 0 as the
                            // timeout.
                            CustomActivity.showTimeoutAlert$default((JtnetPayment) target, 8912, "JTNET-tPay Daemon: 결제승인 요청 오류", 0L, false, 28);
                            ((JtnetPayment) target).finishWithResult(true);
                            return false;
                        case 83:
                            // S takes no action and just returns false.
                            jtnetDiv.equals("S");
                            return false;
                        case 2146:
                            if (!jtnetDiv.equals("CE")) {
                                return false;
                            }
                            // CE branches on the message text: anything that does not contain the
                            // phrase for an already cancelled transaction is shown as alert 8788
                            // and finishes with true.
                            String errorText = String.valueOf(message.getData().getString("msg"));
                            if (!(errorText.contains("이미 취소된 거래"))) {
                                CustomActivity.showTimeoutAlert$default((JtnetPayment) target, 8788, errorText, 10000L, false, 24);
                                ((JtnetPayment) target).finishWithResult(true);
                                return false;
                            }
                            // An already cancelled transaction is reported back instead of shown
                            // as an alert: result 0 (Activity.RESULT_CANCELED) with the text under
                            // result and status fail, then finishWithResult(false).
                            Intent cancelIntent = new Intent();
                            cancelIntent.putExtra("result", errorText);
                            cancelIntent.putExtra("status", "fail");
                            ((JtnetPayment) target).setResult(0, cancelIntent);
                            ((JtnetPayment) target).finishWithResult(false);
                            return false;
                        case 2155:
                            if (!jtnetDiv.equals("CN")) {
                                return false;
                            }
                            // CN shows the same fixed error text as N, but under alert 8788 for 10
                            // s.
                            CustomActivity.showTimeoutAlert$default((JtnetPayment) target, 8788, "JTNET-tPay Daemon: 결제승인 요청 오류", 10000L, false, 24);
                            ((JtnetPayment) target).finishWithResult(true);
                            return false;
                        default:
                            return false;
                    }
                }
                return false;
            case 2:
                Intrinsics.checkNotNullParameter(message, "msg");
                // message.what is tested against five codes held by the KftcPayment in the order
                // D, C, B, A, E. If two fields hold the same value, the earlier test wins, and a
                // what that matches none falls through to return true.
                KftcPayment kftcPayment = (KftcPayment) target;
                String tag = kftcPayment.appTag;
                DebugLog.debug();
                int what = message.what;
                if (what == kftcPayment.errorCodeD) {
                    // D only stores the value text in extraText for later branches to read.
                    kftcPayment.extraText = String.valueOf(message.getData().getString("value"));
                    DebugLog.debug();
                } else if (what == kftcPayment.errorCodeC) {
                    // C stores the reader state from value (0 when absent) and then acts on it;
                    // states 1, negative values and values above 7 change nothing else.
                    kftcPayment.resultCode = message.getData().getInt("value");
                    DebugLog.debug();
                    int state = kftcPayment.resultCode;
                    if (state != 0) {
                        // State 2 only calls launchScope; no alert is shown and the screen stays
                        // open.
                        if (state == 2) {
                            KftcPayment.launchScope(kftcPayment);
                        } else if (state == 3) {
                            KftcPayment.launchScope(kftcPayment);
                            // State 3 replaces extraText with value2. Text containing a colon is
                            // passed to getRemoteDevice as a Bluetooth address, which throws
                            // IllegalArgumentException if the address is invalid. Text with a
                            // slash but no colon is shown as an error that cancels the screen.
                            kftcPayment.extraText = String.valueOf(message.getData().getString("value2"));
                            if (kftcPayment.extraText.contains(":")) {
                                BluetoothAdapter.getDefaultAdapter().getRemoteDevice(kftcPayment.extraText);
                            } else if (kftcPayment.extraText.contains("/")) {
                                // Alert 8743, then result 0 with an empty Intent, then
                                // closeActivity is the cancel sequence shared by the failing
                                // states.
                                CustomActivity.showTimeoutAlert$default(kftcPayment, 8743, kftcPayment.extraText, 0L, false, 28);
                                kftcPayment.setResult(0, new Intent());
                                kftcPayment.closeActivity();
                            }
                        } else if (state == 4) {
                            KftcPayment.launchScope(kftcPayment);
                            // State 4 uses a string resource as the alert text; getString throws
                            // Resources.NotFoundException if the ID is absent.
                            String readerError = kftcPayment.getString(2131886609);
                            Intrinsics.checkNotNullExpressionValue(readerError, "getString(...)");
                            CustomActivity.showTimeoutAlert$default(kftcPayment, 8743, readerError, 0L, false, 28);
                            kftcPayment.setResult(0, new Intent());
                            kftcPayment.closeActivity();
                        } else if (state == 5) {
                            KftcPayment.launchScope(kftcPayment);
                            // State 5 reports that the reader connection was lost.
                            CustomActivity.showTimeoutAlert$default(kftcPayment, 8743, "리더기 연결 끊김", 0L, false, 28);
                            kftcPayment.setResult(0, new Intent());
                            kftcPayment.closeActivity();
                        } else if (state == 6) {
                            KftcPayment.launchScope(kftcPayment);
                            // State 6 reports a reader that is not a registered Bluetooth or
                            // serial device.
                            CustomActivity.showTimeoutAlert$default(kftcPayment, 8743, "등록된 블루투스/시리얼 리더기가 아닙니다.", 0L, false, 28);
                            kftcPayment.setResult(0, new Intent());
                            kftcPayment.closeActivity();
                        } else if (state == 7) {
                            // State 7 reports that reader connection permission is needed and,
                            // unlike the other failing states, does not call launchScope.
                            CustomActivity.showTimeoutAlert$default(kftcPayment, 8743, "리더기 연결 권한이 필요합니다.", 0L, false, 28);
                            kftcPayment.setResult(0, new Intent());
                            kftcPayment.closeActivity();
                        }
                    } else {
                        // State 0 means no reader is connected: alert, cancel and close.
                        KftcPayment.launchScope(kftcPayment);
                        CustomActivity.showTimeoutAlert$default(kftcPayment, 8743, "연결된 리더기가 없습니다.", 0L, false, 28);
                        kftcPayment.setResult(0, new Intent());
                        kftcPayment.closeActivity();
                    }
                } else if (what == kftcPayment.errorCodeB) {
                    // B stores the value text, shows it as an error, then cancels and closes.
                    kftcPayment.extraText = String.valueOf(message.getData().getString("value"));
                    DebugLog.debug();
                    CustomActivity.showTimeoutAlert$default(kftcPayment, 8743, kftcPayment.extraText, 0L, false, 28);
                    kftcPayment.setResult(0, new Intent());
                    kftcPayment.closeActivity();
                } else if (what == kftcPayment.errorCodeA) {
                    // A carries merchant details as a serialized HashMap under value; they are
                    // only logged, and nothing on the KftcPayment changes.
                    Bundle data = message.getData();
                    Intrinsics.checkNotNullExpressionValue(data, "getData(...)");
                    Serializable serializable;
                    // From API 33 the value is read through IntentExtras.getSerializableValue; on
                    // older versions it is kept only if it is a HashMap, so a value of any other
                    // type becomes null.
                    if (Build.VERSION.SDK_INT >= 33) {
                        serializable = IntentExtras.getSerializableValue(data);
                    } else {
                        Serializable value = data.getSerializable("value");
                        serializable = value instanceof HashMap ? value : null;
                    }
                    HashMap merchantInfo = (HashMap) serializable;
                    // A missing map is replaced by an empty one, so each lookup below yields null
                    // and each field falls back to an empty string.
                    if (merchantInfo == null) {
                        merchantInfo = new HashMap();
                    }
                    // Each value is cast to String, so a non-string entry throws
                    // ClassCastException; present values are trimmed, for example " 1234 " becomes
                    // "1234".
                    String rawTerminalId = (String) merchantInfo.get("TID");
                    String terminalId;
                    if (rawTerminalId == null || (terminalId = StringsKt.trim((CharSequence) rawTerminalId).toString()) == null) {
                        terminalId = "";
                    }
                    String rawRetailName = (String) merchantInfo.get("RETAILNAME");
                    String retailName;
                    if (rawRetailName == null || (retailName = StringsKt.trim((CharSequence) rawRetailName).toString()) == null) {
                        retailName = "";
                    }
                    String rawRetailNumber = (String) merchantInfo.get("RETAILNUMBER");
                    String retailNumber;
                    if (rawRetailNumber == null || (retailNumber = StringsKt.trim((CharSequence) rawRetailNumber).toString()) == null) {
                        retailNumber = "";
                    }
                    String rawOwnerName = (String) merchantInfo.get("OWNERNAME");
                    String ownerName;
                    if (rawOwnerName == null || (ownerName = StringsKt.trim((CharSequence) rawOwnerName).toString()) == null) {
                        ownerName = "";
                    }
                    String rawPhoneNumber = (String) merchantInfo.get("PHONENUMBER");
                    String phoneNumber;
                    if (rawPhoneNumber == null || (phoneNumber = StringsKt.trim((CharSequence) rawPhoneNumber).toString()) == null) {
                        phoneNumber = "";
                    }
                    String retailAddress = "";
                    String rawRetailAddress = (String) merchantInfo.get("RETAILADDR");
                    String trimmedAddress;
                    if (rawRetailAddress != null && (trimmedAddress = StringsKt.trim((CharSequence) rawRetailAddress).toString()) != null) {
                        retailAddress = trimmedAddress;
                    }
                    DebugLog.info();
                    "Terminal-ID : ".concat(terminalId);
                    DebugLog.info();
                    "사업자번호 : ".concat(retailNumber);
                    DebugLog.info();
                    "가맹점 상호 : ".concat(retailName);
                    DebugLog.info();
                    "가맹점 주소 : ".concat(retailAddress);
                    DebugLog.info();
                    "대표자명 : ".concat(ownerName);
                    DebugLog.info();
                    "가맹자 전화 : ".concat(phoneNumber);
                    DebugLog.info();
                } else if (what == kftcPayment.errorCodeE) {
                    // E carries the reader's response frame as bytes; launchScope runs before the
                    // frame is checked.
                    KftcPayment.launchScope(kftcPayment);
                    byte[] byteArray = message.getData().getByteArray("value");
                    DebugLog.debug();
                    // The response code is the characters at indices 1 and 2, so bytes with 'B' at
                    // index 1 and '8' at index 2 give "B8". A null array leaves "" and reaches the
                    // default case, and an array shorter than three bytes throws
                    // ArrayIndexOutOfBoundsException.
                    String responseCode = "";
                    if (byteArray != null) {
                        responseCode = "" + ((char) byteArray[1]) + ((char) byteArray[2]);
                    }
                    switch (responseCode) {
                        case "B8":
                        case "B9":
                            // B8 and B9 need request to be non-null; otherwise checkNotNull throws
                            // NullPointerException before any result is set.
                            MultiRoleDispatcher request = kftcPayment.request;
                            Intrinsics.checkNotNull(request);
                            HashMap transactionFields = request.parseTransactionFields(byteArray);
                            Intent resultIntent = new Intent();
                            resultIntent.putExtra("RETAILERID", (String) transactionFields.get("RETAILERID"));
                            resultIntent.putExtra("RESPONSEDISPLAY", (String) transactionFields.get("RESPONSEDISPLAY"));
                            resultIntent.putExtra("TRANSCODE", (String) transactionFields.get("TRANSCODE"));
                            resultIntent.putExtra("PRICE", (String) transactionFields.get("PRICE"));
                            resultIntent.putExtra("CATID", (String) transactionFields.get("CATID"));
                            resultIntent.putExtra("DRAFTCAPTURE", (String) transactionFields.get("DRAFTCAPTURE"));
                            resultIntent.putExtra("APPROVALNO", (String) transactionFields.get("APPROVALNO"));
                            resultIntent.putExtra("TRACK2DATA", (String) transactionFields.get("TRACK2DATA"));
                            // The flag passed to finishWithResult is true only when requestCode is
                            // 8742. B8 and B9 finish with the intent holding the transaction fields.
                            boolean requestMatches = kftcPayment.requestCode == 8742;
                            kftcPayment.finishWithResult(resultIntent, requestMatches);
                            return true;
                        case "B6":
                        case "B7":
                            // B6 and B7 return a fuller set of thirteen parsed fields plus DATE.
                            MultiRoleDispatcher approvalRequest = kftcPayment.request;
                            Intrinsics.checkNotNull(approvalRequest);
                            HashMap approvalFields = approvalRequest.parseTransactionFields(byteArray);
                            Intent approvalIntent = new Intent();
                            approvalIntent.putExtra("TRANSCODE", (String) approvalFields.get("TRANSCODE"));
                            approvalIntent.putExtra("PRICE", (String) approvalFields.get("PRICE"));
                            approvalIntent.putExtra("CATID", (String) approvalFields.get("CATID"));
                            approvalIntent.putExtra("DRAFTCAPTURE", (String) approvalFields.get("DRAFTCAPTURE"));
                            approvalIntent.putExtra("APPROVALNO", (String) approvalFields.get("APPROVALNO"));
                            approvalIntent.putExtra("RETAILERID", (String) approvalFields.get("RETAILERID"));
                            approvalIntent.putExtra("RESPONSEDISPLAY", (String) approvalFields.get("RESPONSEDISPLAY"));
                            approvalIntent.putExtra("SEQNO", (String) approvalFields.get("SEQNO"));
                            approvalIntent.putExtra("CREDITMONTH", (String) approvalFields.get("CREDITMONTH"));
                            approvalIntent.putExtra("CARDNAME", (String) approvalFields.get("CARDNAME"));
                            approvalIntent.putExtra("TRACK2DATA", (String) approvalFields.get("TRACK2DATA"));
                            approvalIntent.putExtra("BUYINGBANKCODE", (String) approvalFields.get("BUYINGBANKCODE"));
                            approvalIntent.putExtra("BUYINGBANK", (String) approvalFields.get("BUYINGBANK"));
                            // DATE is the twelve characters at indices 2 to 13 of TRANSCODE. A
                            // missing TRANSCODE fails checkNotNull, and one shorter than 14
                            // characters throws StringIndexOutOfBoundsException.
                            Object transCode = approvalFields.get("TRANSCODE");
                            Intrinsics.checkNotNull(transCode);
                            String date = ((String) transCode).substring(2, 14);
                            Intrinsics.checkNotNullExpressionValue(date, "substring(...)");
                            approvalIntent.putExtra("DATE", date);
                            kftcPayment.finishWithResult(approvalIntent, kftcPayment.requestCode == 8742);
                            return true;
                        // Any other response code returns true without finishing, after
                        // launchScope has already run.
                        default:
                            return true;
                    }
                }
                // Returning true for every KFTC message tells the Handler the message was
                // consumed, so its own handleMessage is not called.
                return true;
            default:
                // Any kind other than 0, 1 or 2 mirrors the kind 0 download handler for a
                // HomeFragment, acting on its parent activity and taking its texts from
                // appSettings instead of the repository.
                Intrinsics.checkNotNullParameter(message, "message");
                HomeFragment homeFragment = (HomeFragment) new WeakReference((HomeFragment) target).get();
                String homeDiv = message.getData().getString("div");
                if (homeFragment != null) {
                    if (homeDiv != null) {
                        switch (homeDiv.hashCode()) {
                            case -1274442605:
                                if (homeDiv.equals("finish")) {
                                    homeFragment.getParentActivity().dismissOverlay();
                                    ApkUpdater.openDownloadedFile(homeFragment.getParentActivity());
                                    return false;
                                }
                                break;
                            case -1001078227:
                                if (homeDiv.equals("progress")) {
                                    homeFragment.getParentActivity().showProgressOverlay(homeFragment.getParentActivity(), homeFragment.appSettings.downloadingLatestVersion(), message.getData().getInt("data"));
                                    return false;
                                }
                                break;
                            case 96784904:
                                if (homeDiv.equals("error")) {
                                    homeFragment.getParentActivity().dismissOverlay();
                                    CustomActivity.showTimeoutAlert$default(homeFragment.getParentActivity(), 9999, homeFragment.appSettings.downloadFailed(), 6000L, true, 16);
                                    return false;
                                }
                                break;
                        }
                    }
                    // A missing or unknown div only closes the overlay and logs, as in kind 0.
                    homeFragment.getParentActivity().dismissOverlay();
                    DebugLog.debug();
                }
                return false;
        }
    }
}
