/*
 * Handles results delivered to the payment screen, with the handling chosen by mode. Mode 0 takes
 * an int code, and on 1 it hides the overlay and both customer fragments. Mode 1 takes a boolean.
 * On true with a non-empty table code, it asks PosSync to delete that table's order data; on false
 * it shows the repository's last error code and message. Either way it then saves the payment list
 * JSON. The other mode logs the kitchen print result, dismisses the overlay and schedules
 * PaymentItemsRunnable in mode 2. Every mode acts on the same ActivityPaymentScreen.
 */
package app.payment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.NoWhenBranchMatchedException;

import android.content.SharedPreferences;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import app.sync.PosSync;
import app.ui.base.CustomActivity;
import app.log.DebugLog;

/** Mode 0: member search result, mode 1: receipt result, any other mode: kitchen printer result. */
public final class PaymentScreenCallback implements ChoiceHandler {
    public final int mode;
    public final ActivityPaymentScreen screen;


    public PaymentScreenCallback(ActivityPaymentScreen screen, int mode) {
        this.mode = mode;
        this.screen = screen;

    }
    @Override
    public final void onResult(Object obj) {
        switch (this.mode) {
            case 0: {
                ActivityPaymentScreen screen = this.screen;
				// Codes other than 1 and 2 are ignored; 2 only writes a failure log line.
				int type = ((Number)obj).intValue();
                if (type != 1) {
                    if (type == 2) {
                        screen.writeLog(screen.logTag + " 회원 불러오기 실패");
                    }
                } else {

                    screen.writeLog(screen.logTag + " 회원검색 닫기");
                    screen.getBinding().overlayContainer.setVisibility(View.GONE);
                    // Hiding the search and new-customer fragments in one transaction makes both
                    // disappear together with the overlay.
                    androidx.fragment.app.FragmentTransaction fragmentTransaction = screen.getSupportFragmentManager().beginTransaction();
                    fragmentTransaction.hide(screen.getCustomerSearchFragment());
                    fragmentTransaction.hide(screen.getNewCustomerFragment());
                    fragmentTransaction.commit();
                }
				return;
            }
            case 1: {
				// obj must be a non-null Boolean here, because unboxing a null throws.
				boolean print = (boolean)obj;
				DebugLog.trace();
				if (print) {
					// An empty tableCode skips the delete request, but the payment list is still
					// saved below.
					if (screen.tableCode.length() > 0) {
						try {
							com.google.gson.JsonObject parameters = new com.google.gson.JsonObject();
							SharedPreferences sharedPreferences = screen.preferences;
							Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
							// StoreCode comes from the storeCode preference, defaulting to "", and
							// TableCode from the screen; together they pick the table whose data
							// is deleted.
							parameters.addProperty("StoreCode", String.valueOf(sharedPreferences.getString("storeCode", "")));
							parameters.addProperty("TableCode", screen.tableCode);
							PosSync.deleteAllData(new ValueCallback(0), null, null, null, null, parameters, null, null, null, null, 990);
						} catch (Exception e) {
							String message = String.valueOf(e);
							DebugLog.traceError();
							screen.writeLog("[API-테이블 주문데이터] 클리어.오류: " + e);
						}
					}
				} else {
					if (print)
						throw new NoWhenBranchMatchedException();
					else
						CustomActivity.showToast(screen, screen.getRepository().getLastErrorCode() + " " + screen.getRepository().getLastErrorMessage());
				}
				// Runs after both the true and false paths.
				screen.buildPaymentListJsonSave();
				return;
			}
			default: {
                int taxRefUpdated = ((Number)obj).intValue();
                screen.logAlert("[선불제] 주방프린터 자동 출력 결과: " + taxRefUpdated);
                screen.dismissOverlay();
                SharedPreferences sharedPreferences = screen.preferences;
                Intrinsics.checkNotNullParameter(sharedPreferences, "sharedPreferences");
                // The delay before PaymentItemsRunnable is 150 ms when orderTwoYN is "Y", and 100
                // ms for any other value, including the default "N".
                String reportPrintYN = sharedPreferences.getString("orderTwoYN", "N");
                Intrinsics.checkNotNull(reportPrintYN);
                long confirmDialogTime = 100L;
                if (reportPrintYN.equals("Y"))
                    confirmDialogTime = 150L;
                (new Handler(Looper.getMainLooper())).postDelayed(new PaymentItemsRunnable(screen, 2), confirmDialogTime);
                return;
            }
        }
    }

}
