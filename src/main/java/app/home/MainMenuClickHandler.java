/*
 * Handles taps on HomeFragment's main menu, with menuIndex, fixed at construction, picking the
 * action: 0 sales, 1 version check, 2 customer management, 3 transaction history, 4 order lookup,
 * and any other value product management. The four tab-style actions share one pattern on
 * ActivityMainT. They skip if isTabChanging is set; otherwise they set it, raise an overlay, reset
 * and reload the order page, enable the tab button, apply the action and dismiss the overlay, all
 * within the same call. The version check sends a JSON request whose reply goes to
 * CallbackDispatcher. Customer management launches a screen through HomeFragment's resultLauncher.
 */
package app.home;

import android.content.Intent;
import android.view.View;

import app.adapter.MultiRoleDispatcher;
import app.binding.ScreenBinding;
import com.google.gson.JsonObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import app.config.ApiConfig;
import app.dispatch.CallbackDispatcher;
import app.http.HttpClient;
import app.order.OrderPageFragment;
import app.receipt.SalesReceiptFragment;
import app.rollout.JsonParser;
import app.sync.PosSync;
import app.touch.PaymentMessages;
import app.ui.base.CustomActivity;
import app.util.LogUtil;

import com.tellevex.unionlite.activity.ActivityCustomer;
import com.tellevex.unionlite.activity.ActivityMainT;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class MainMenuClickHandler extends Lambda<Unit> implements Function1<View, Unit> {

    /**
     * Never range-checked: any value above 4 falls to the product management branch.
     */
    public final int menuIndex;

    public final HomeFragment fragment;

    public MainMenuClickHandler(HomeFragment homeFragment, int menuIndex) {
        super(1);
        this.menuIndex = menuIndex;
        this.fragment = homeFragment;
    }

    @Override
    public final Unit invoke(View o) {
        Unit unit = Unit.INSTANCE;
        HomeFragment homeFragment = this.fragment;
        switch (menuIndex) {
            case 0: {
                // checkNotNullParameter throws if the clicked view is null, even though the view
                // is not used afterwards.
                Intrinsics.checkNotNullParameter(o, "it");
                homeFragment.getParentActivity().logAlert("판매 클릭");
                // The cast assumes the hosting activity is ActivityMainT; any other activity
                // throws ClassCastException.
                ActivityMainT activityMainT = (ActivityMainT) homeFragment.getParentActivity();
                // This handler only ever sets isTabChanging. While it stays true, this and the
                // other tab-style branches do nothing past the log line.
                if (!activityMainT.isTabChanging) {
                    activityMainT.isTabChanging = true;

                    activityMainT.logAlert("판매버튼 클릭");
                    // The overlay is shown and dismissed inside the same call, so it is up only
                    // while the order page resets and reloads.
                    activityMainT.showOverlayWithMessage(activityMainT, "");

                    activityMainT.getOrderFragment().resetScreen();
                    activityMainT.getOrderFragment().reloadData();
                    activityMainT.enableTabButton();

                    activityMainT.dismissOverlay();
                }

                return unit;
            }
            case 1: {
                Intrinsics.checkNotNullParameter(o, "it");
                LogUtil.appendLog(new StringBuilder(), homeFragment.screenTag, " 최신버전.체크.진행", homeFragment.getParentActivity());
                ApiConfig apiConfig = PosSync.fileLogger;
                // The endpoint is looked up by the VERSION_CHECK key. Nothing guards against
                // repeated taps, so each tap sends a new request.
                String endpointUrl = PosSync.endpointUrl("VERSION_CHECK");
                HashMap<String, String> headers = new HashMap<>();
                headers.put("Content-Type", "application/json");
                // Authorization comes from the stored unionApiCode preference, and getString falls
                // back to its default string when none is stored.
                headers.put("Authorization", String.valueOf(homeFragment.sharedPreferences.getString("unionApiCode", "YOUR_API_CODE")));
                JsonObject jsonObject = new JsonObject();
                // The body's AppCode, ReleaseType and UpdateType are fixed values, the same for
                // every tap.
                jsonObject.addProperty("AppCode", "ANDROID_POS");
                jsonObject.addProperty("ReleaseType", "REAL");
                jsonObject.addProperty("UpdateType", "MANUAL");
                homeFragment.getParentActivity().logAlert(homeFragment.screenTag + "[API-버전체크] 요청전문: " + jsonObject);
                MultiRoleDispatcher multiRoleDispatcher = new MultiRoleDispatcher(11);

                HttpClient httpClient = new HttpClient();
                // Response handling belongs to CallbackDispatcher, which is built here with
                // homeFragment.
                CallbackDispatcher iApiCallback = new CallbackDispatcher(multiRoleDispatcher, 23, homeFragment);

                httpClient.send(endpointUrl, headers, jsonObject, iApiCallback);
                return unit;
            }
            case 2: {
                Intrinsics.checkNotNullParameter(o, "it");
                CustomActivity customActivity = homeFragment.getParentActivity();
                CustomActivity activity = homeFragment.getParentActivity();
                int mode = CustomActivity.MODE_NONE;
                // The overlay goes up before the permission check. When permission is denied it is
                // dismissed here; otherwise the customer screen's result (UpdateResultCallback)
                // dismisses it.
                customActivity.showOverlayWithMessage(activity, "");
                homeFragment.getParentActivity().logAlert(homeFragment.screenTag + " 회원관리 클릭");
                // Permission is judged from the parent activity's alertLevel. The launched screen
                // gets the user level and request code 44446 as extras.
                if (JsonParser.hasCustomerPermission(homeFragment.getParentActivity().alertLevel)) {
                    Intent intent = new Intent(homeFragment.getParentActivity(), ActivityCustomer.class);
                    intent.putExtra("level", JsonParser.getUserLevel());
                    intent.putExtra("requestCode", 44446);
                    homeFragment.resultLauncher.launch(intent);
                } else {
                    homeFragment.getParentActivity().dismissOverlay();
                }

                return unit;
            }
            case 3: {
                Intrinsics.checkNotNullParameter(o, "it");
                homeFragment.getParentActivity().logAlert(homeFragment.screenTag + " 거래내역 클릭");
                ActivityMainT activityMainT = (ActivityMainT) homeFragment.getParentActivity();
                if (!activityMainT.isTabChanging) {
                    activityMainT.isTabChanging = true;
                    activityMainT.logAlert("거래내역 버튼 클릭");
                    activityMainT.showOverlayWithMessage(activityMainT, "");

                    activityMainT.getOrderFragment().resetScreen();
                    activityMainT.getOrderFragment().reloadData();
                    activityMainT.enableTabButton();

                    OrderPageFragment orderPageFragment = activityMainT.getOrderFragment();
                    // While PaymentMessages.isBusy is set, the page is neither re-filtered nor
                    // switched, but the reset, reload and overlay dismissal still happen.
                    if (!PaymentMessages.isBusy) {

                        // If the receipt page is already showing, its period is reset in place
                        // instead of switching pages.
                        if (orderPageFragment.currentPage instanceof SalesReceiptFragment) {

                            SalesReceiptFragment salesReceiptfragment = orderPageFragment.getItemViewModel();
                            salesReceiptfragment.getParentActivity().logAlert("[거래내역] 클릭");

                            // Both period fields are set to "1" before initDateRange and
                            // updatePeriodAndFilter are called.
                            salesReceiptfragment.periodDefault = "1";
                            salesReceiptfragment.periodType = "1";

                            salesReceiptfragment.initDateRange();
                            salesReceiptfragment.updatePeriodAndFilter();
                        } else {
                            // Otherwise page "1" is requested through switchPage.
                            orderPageFragment.switchPage("1");
                        }
                    }

                    activityMainT.dismissOverlay();
                }

                return unit;
            }
            case 4: {
                Intrinsics.checkNotNullParameter(o, "it");
                homeFragment.getParentActivity().logAlert(homeFragment.screenTag + " 주문조회 클릭");
                ActivityMainT activityMainT = (ActivityMainT) homeFragment.getParentActivity();
                if (!activityMainT.isTabChanging) {
                    activityMainT.isTabChanging = true;
                    activityMainT.logAlert("주문조회 버튼 클릭");
                    activityMainT.showOverlayWithMessage(activityMainT, "");

                    activityMainT.getOrderFragment().resetScreen();
                    activityMainT.getOrderFragment().reloadData();
                    activityMainT.enableTabButton();

                    OrderPageFragment orderPageFragment = activityMainT.getOrderFragment();
                    if (!PaymentMessages.isBusy) {
                        // Order lookup uses the page key "O", the letter, not the digit "1" used
                        // for transaction history.
                        orderPageFragment.switchPage("O");
                    }

                    activityMainT.dismissOverlay();
                }

                return unit;
            }
            default: {
                Intrinsics.checkNotNullParameter(o, "it");
                homeFragment.getParentActivity().logAlert(homeFragment.screenTag + " 상품관리 클릭");
                ActivityMainT activityMainT = (ActivityMainT) homeFragment.getParentActivity();
                if (!activityMainT.isTabChanging) {
                    activityMainT.isTabChanging = true;
                    activityMainT.logAlert("상품관리 버튼 클릭");
                    activityMainT.showOverlayWithMessage(activityMainT, "");

                    activityMainT.getOrderFragment().resetScreen();
                    activityMainT.getOrderFragment().reloadData();
                    activityMainT.enableTabButton();

                    OrderPageFragment orderPageFragment = activityMainT.getOrderFragment();
                    // Both editing flags are set before the menu panel is shown. setVisibility(View.VISIBLE)
                    // is View.VISIBLE.
                    orderPageFragment.isEditing2 = true;
                    orderPageFragment.isDirty = true;
                    ScreenBinding screenBinding = orderPageFragment.binding;
                    Intrinsics.checkNotNull(screenBinding);
                    // Shows the product management panel on the order page; the checkNotNull just
                    // before throws if that binding is null.
                    screenBinding.menuBinding.root.setVisibility(View.VISIBLE);

                    activityMainT.dismissOverlay();
                }

                return unit;
            }
        }
    }
}
