/*
 * Runnable that either starts one order-version query or resets the controller, depending on
 * action. With action 0 it validates the stored store code, POS number, socket address and port
 * from SharedPreferences, and reports the first problem as a SyncFailure through
 * SyncResultCallback. If every check passes, it sends a JSON request through FontConfig.p with a
 * ResponseHandler wrapping that callback. Any other action disables the controller and invalidates
 * results still in flight.
 */
package app.posorder;

import app.config.FontConfig;

import app.download.CommonUtil;

import app.text.IntParser;
import app.text.StringUtils;

import com.google.gson.JsonObject;
import app.order.ResponseHandler;
import app.range.IntRange;

import android.content.SharedPreferences;

import java.util.Collection;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class PosOrderSyncTask implements Runnable {
    public final int action;
    public final PosOrderSyncController controller;

    public PosOrderSyncTask(PosOrderSyncController posOrderSyncController, int i) {
        this.action = i;
        this.controller = posOrderSyncController;
    }

    @Override
    public final void run() {
        String str;
        int i = this.action;
        PosOrderSyncController posOrderSyncController = this.controller;
        switch (i) {
            case 0:
                // Skips when disabled, already syncing or cancelled. syncing is raised before any
                // check, so a second run cannot start a parallel query.
                if (posOrderSyncController.enabled && !posOrderSyncController.syncing && !posOrderSyncController.cancelled) {
                    posOrderSyncController.syncing = true;
                    long j = posOrderSyncController.requestToken;
                    // The token captured here lets later result handling tell whether a reset
                    // happened in between.
                    SyncResultCallback syncResultCallback = new SyncResultCallback(posOrderSyncController, j);
                    OrderVersionProvider orderVersionProvider = posOrderSyncController.settings;
                    orderVersionProvider.getClass();
                    SharedPreferences preferences = orderVersionProvider.preferences;
                    String storeCodeOrEmpty = StringUtils.trim(String.valueOf(preferences.getString("storeCode", ""))).toString();
                    // The pos value is read with "100" as the fallback argument, and that exact
                    // value is rejected below.
                    String string = CommonUtil.getString(preferences, "pos", "100");
                    // Only the first failing check is reported, in this order: blank store code,
                    // blank POS number, POS number "100".
                    if (StringUtils.isBlank(storeCodeOrEmpty)) {
                        str = "가맹점 정보가 저장되어 있지 않습니다.";
                    } else if (StringUtils.isBlank(string)) {
                        str = "포스번호가 저장되어 있지 않습니다.";
                    } else if (string.equals("100")) {
                        str = "주문포스에서만 메인포스 주문 버전을 조회할 수 있습니다.";
                    } else {
                        str = null;
                    }
                    if (str != null) {
                        syncResultCallback.onResult(new SyncFailure(str));
                        return;
                    }
                    String string2 = CommonUtil.getString(preferences, "orderSocketIp", "");
                    // The port defaults to "7511" and is trimmed before parsing; a non-numeric
                    // value gives null, which then fails the port check.
                    String portString = preferences.getString("dbSocketPort", "7511");
                    Intrinsics.checkNotNull(portString);
                    Integer intOrNull = IntParser.toIntOrNull(StringUtils.trim(portString).toString());
                    List parts = StringUtils.split(string2, new String[]{"."}, 0, 6);
                    // The address must have four parts of one to three digits, each in 0..255.
                    checkAddress: {
                        if (parts.size() == 4) {
                            Iterable iterable = (Iterable) parts;
                            if (!(iterable instanceof Collection) || !((Collection) iterable).isEmpty()) {
                                nextPart: for (String str2 : (Iterable<String>) iterable) {
                                    // Length and digit checks run before parsing, so a signed part
                                    // like "+1" or a four-digit part like "0012" never reaches the
                                    // parse.
                                    if (!StringUtils.isBlank(str2) && str2.length() <= 3) {
                                        int i2 = 0;
                                        while (true) {
                                            if (i2 >= str2.length()) {
                                                Integer intOrNull2 = IntParser.toIntOrNull(str2);
                                                if (intOrNull2 != null) {
                                                    int intValue = intOrNull2.intValue();
                                                    if (intValue >= 0 && intValue <= 255) {
                                                        continue nextPart;
                                                    }
                                                }
                                                break;
                                            }
                                            if (!Character.isDigit(str2.charAt(i2))) {
                                                break;
                                            }
                                            i2++;
                                        }
                                    }
                                    // Reached only when a part fails; it leaves the labeled block
                                    // and falls through to the IP failure after it.
                                    break checkAddress;
                                }
                            }
                            // The address is valid at this point. The port must be in 1 to 65535,
                            // so "0" or "70000" fails with the port message.
                            if (intOrNull != null && new IntRange(1, 65535, 1).contains(Integer.valueOf(intOrNull.intValue()))) {
                                // The store code is read and trimmed again from the same key that
                                // was checked above.
                                String storeCode = StringUtils.trim(String.valueOf(preferences.getString("storeCode", ""))).toString();
                                JsonObject jsonObject = new JsonObject();
                                jsonObject.addProperty("DIV", "MAIN_POS_ORDER_VERSION");
                                jsonObject.addProperty("STORE_CODE", storeCode);
                                FontConfig synchronizeTransporter = new FontConfig(4);
                                int intValue2 = intOrNull.intValue();
                                String jSONObject = jsonObject.toString();
                                Intrinsics.checkNotNullExpressionValue(jSONObject, "toString(...)");
                                // The request body is
                                // {"DIV":"MAIN_POS_ORDER_VERSION","STORE_CODE":...}, sent to the
                                // validated address and port. The reply goes to the
                                // ResponseHandler, which holds the callback and the settings
                                // object.
                                FontConfig.p(synchronizeTransporter, string2, intValue2, jSONObject, new ResponseHandler(syncResultCallback, 5, orderVersionProvider));
                                return;
                            }
                            syncResultCallback.onResult(new SyncFailure("메인포스 연결 포트가 올바르지 않습니다."));
                            return;
                        }
                    }
                    syncResultCallback.onResult(new SyncFailure("저장된 메인포스 IP주소가 올바르지 않습니다."));
                    return;
                }
                return;
            // Reset. Clearing enabled turns scheduleSync into a no-op. Incrementing requestToken
            // makes SyncResultTask ignore results of queries already sent. Removing syncRunnable
            // drops a sync still waiting on the handler.
            default:
                posOrderSyncController.enabled = false;
                posOrderSyncController.syncing = false;
                posOrderSyncController.cancelled = false;
                posOrderSyncController.pendingVersion = null;
                posOrderSyncController.requestToken++;
                posOrderSyncController.handler.removeCallbacks(posOrderSyncController.syncRunnable);
                return;
        }
    }
}
