package com.tellevex.unionlite.activity;

import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.google.gson.JsonObject;

import java.util.HashMap;

import app.adapter.MultiRoleDispatcher;
import app.binding.MainBinding;
import app.callback.ResultCallback;
import app.home.HomeFragment;
import app.home.SalesFragment;
import app.home.UpdateResultCallback;
import app.http.HttpClient;
import app.order.OrderPageFragment;
import app.receipt.TableOrderFragment;
import app.touch.PaymentMessages;
import app.touch.TouchItemCache;
import app.order2.PosOrderStore;
import app.payment.ApiResponseTask;
import app.payment.MainButtonClickListener;
import app.payment.MainResultCallback;
import app.payment.MainScreenFactory;
import app.payment.OverlayBinding;
import app.payment.ResultCallback3;
import app.payment.ResultDispatcher2;
import app.payment.SsiViewHolder;
import app.payment.ToggleAnimationClickListener;
import app.sync.PosSync;
import app.ui.base.CustomActivity;
import app.util.AppUtils;
import kotlin.Lazy;
import kotlin.LazyKt;
import net.jalriro.SocketServer;

/**
 * Main screen: four tabs (1 Home, 2 Sales, 3 Master, 4 Settings) in one container, a side menu
 * with the tab buttons, minimise and exit, the clock, the periodic tasks, the order page shown
 * over the tabs, and on the main POS the socket server that order POSes talk to.
 */
public class ActivityMainT extends CustomActivity implements app.screen.ScreenHost {

    public static int TAB_HOME_ID = 1;

    public final String logTag = "[메인화면]";
    public final String logPrefix = "[메인화면]";
    public final String appTag = "ActivityMainT";

    public boolean isTabChanging;
    /** Seconds ticked by the periodic task, 0..59. */
    public int currentTab;
    /** The tab shown, 1..4. */
    public int tabIndex = 0;
    public OrderPageFragment orderPageFragment;


    private final Lazy<MainBinding> bindingLazy = LazyKt.lazy(new MainScreenFactory(this, 0));
    private final Lazy<Fragment> agentLazy = LazyKt.lazy(new MainScreenFactory(this, 1));
    private final Lazy<Fragment> homeLazy = LazyKt.lazy(new MainScreenFactory(this, 2));
    private final Lazy<Fragment> salesLazy = LazyKt.lazy(new MainScreenFactory(this, 3));
    private final Lazy<Fragment> masterLazy = LazyKt.lazy(new MainScreenFactory(this, 4));

    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new MainResultCallback(this, 0));

    /** Alerts shown on the main screen answer here; the update prompt (3001) goes on to the Home tab's update handler. */
    private final ActivityResultLauncher<Intent> alertLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                new MainResultCallback(this, 0).onActivityResult(result);
                if (result.getResultCode() == 3001) new UpdateResultCallback(getHomeFragment(), 0).onActivityResult(result);
            });

    @Override
    public ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return alertLauncher;
    }

    private final Handler handler = new Handler(Looper.getMainLooper());
    private SocketServer socketServer;
    private String powerState = "";

    /** Ticks once a second: clock, counter and power check; once a minute the unsent-sales upload. */
    private final Runnable ticker = new Runnable() {
        @Override
        public void run() {
            new OverlayBinding(ActivityMainT.this, 1).run();
            new OverlayBinding(ActivityMainT.this, 2).run();
            if (currentTab == 0) {
                new OverlayBinding(ActivityMainT.this, 0).run();
            }
            handler.postDelayed(this, 1000L);
        }
    };

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        MainBinding binding = getBinding();
        setClickListener(binding.firstTabIcon, new MainButtonClickListener(this, 0));
        setClickListener(binding.secondTabIcon, new MainButtonClickListener(this, 1));
        setClickListener(binding.thirdTabIcon, new MainButtonClickListener(this, 2));
        setClickListener(binding.fourthTabIcon, new MainButtonClickListener(this, 3));
        setClickListener(binding.minimizeButton, new MainButtonClickListener(this, 4));
        setClickListener(binding.exitButton, new MainButtonClickListener(this, 6));
        setClickListener(binding.menuButton, new ToggleAnimationClickListener(this));
        setClickListener(binding.overlayLayout, new ToggleAnimationClickListener(this));
        binding.sideMenu.setVisibility(View.GONE);
        binding.overlayLayout.setVisibility(View.GONE);
        setupViews();
        // the touch catalog (groups and items) that the order page and the Master tab read
        TouchItemCache.fetchTouchItems(getDbHelper(), preferences, this, null);
        changeTab(TAB_HOME_ID);
        logAlert(logPrefix + " 액티비티오픈");
        updateToken();
        startSocketServer();
        handler.post(ticker);
    }

    @Override
    protected void onDestroy() {
        handler.removeCallbacksAndMessages(null);
        stopSocketServer();
        super.onDestroy();
    }

    public MainBinding getBinding() {
        return bindingLazy.getValue();
    }

    public PosOrderStore getDatabase() {
        return dbHelper;
    }

    public HomeFragment getHomeFragment() {
        return (HomeFragment) homeLazy.getValue();
    }

    public SalesFragment getSalesFragment() {
        return (SalesFragment) salesLazy.getValue();
    }

    /** The order page, added hidden to the tab container the first time it is asked for. */
    public OrderPageFragment getOrderFragment() {
        if (orderPageFragment == null) {
            orderPageFragment = new OrderPageFragment();
            getSupportFragmentManager().beginTransaction()
                    .add(getBinding().fragmentContainer.getId(), orderPageFragment, "order_page")
                    .hide(orderPageFragment)
                    .commitNow();
        }
        return orderPageFragment;
    }

    private Fragment tabFragment(int tab) {
        switch (tab) {
            case 1:
                return homeLazy.getValue();
            case 2:
                return salesLazy.getValue();
            case 3:
                return masterLazy.getValue();
            default:
                return agentLazy.getValue();
        }
    }

    private static String tabTag(int tab) {
        switch (tab) {
            case 1:
                return "tab_home";
            case 2:
                return "tab_sales";
            case 3:
                return "tab_master";
            default:
                return "tab_agent";
        }
    }

    private ImageView tabLayout(int tab) {
        MainBinding binding = getBinding();
        switch (tab) {
            case 1:
                return binding.firstTabLayout;
            case 2:
                return binding.secondTabLayout;
            case 3:
                return binding.thirdTabLayout;
            default:
                return binding.fourthTabLayout;
        }
    }

    /** Shows tab 1..4: its marker fades in, then the fragments are swapped (SsiViewHolder). */
    public void changeTab(int tab) {
        if (tab == tabIndex && (orderPageFragment == null || orderPageFragment.isHidden())) {
            return;
        }
        int from = tabIndex;
        tabIndex = tab;
        for (int i = 1; i <= 4; i++) {
            tabLayout(i).setVisibility(View.INVISIBLE);
        }
        updateTabButtons(Color.WHITE, tab, new ResultCallback3(this, Color.WHITE, 0));
        YoYo.with(Techniques.FadeIn)
                .duration(100L)
                .onEnd(new SsiViewHolder(this, from, tab, tab - 1))
                .playOn(tabLayout(tab));
    }

    /** Hides the fragment of tab from (and the order page) and shows the one of tab to. */
    public void swapTabFragments(int from, int to) {
        if (isFinishing() || getSupportFragmentManager().isStateSaved()) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 1; i <= 4; i++) {
            Fragment fragment = getSupportFragmentManager().findFragmentByTag(tabTag(i));
            if (i != to && fragment != null && fragment.isAdded()) {
                transaction.hide(fragment);
            }
        }
        if (orderPageFragment != null && orderPageFragment.isAdded()) {
            transaction.hide(orderPageFragment);
        }
        Fragment target = tabFragment(to);
        if (target.isAdded()) {
            transaction.show(target);
        } else {
            transaction.add(getBinding().fragmentContainer.getId(), target, tabTag(to));
        }
        transaction.commitNow();
        tabLayout(to).setVisibility(View.VISIBLE);
        isTabChanging = false;
    }

    /** Colours the selected tab's icon and text; the callback hears whether it was applied. */
    public boolean updateTabButtons(int color, int tab, ResultCallback callback) {
        MainBinding binding = getBinding();
        ImageView[] icons = {binding.firstTabIcon, binding.secondTabIcon, binding.thirdTabIcon, binding.fourthTabIcon};
        TextView[] texts = {binding.firstTabText, binding.secondTabText, binding.thirdTabText, binding.fourthTabText};
        boolean applied = tab >= 1 && tab <= 4;
        for (int i = 0; i < 4; i++) {
            boolean selected = i == tab - 1;
            icons[i].setSelected(selected);
            texts[i].setSelected(selected);
            texts[i].setTextColor(selected ? color : Color.GRAY);
        }
        if (callback != null) {
            callback.onResult(applied);
        }
        return applied;
    }

    /** Settings changed (admin save, store change): the header texts are filled again. */
    public void updateAnimations() {
        setupViews();
    }

    /** After the order page was reset and reloaded from the Home menu: it is shown over the tabs. */
    public void enableTabButton() {
        OrderPageFragment fragment = getOrderFragment();
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        Fragment current = getSupportFragmentManager().findFragmentByTag(tabTag(tabIndex));
        if (current != null && current.isAdded()) {
            transaction.hide(current);
        }
        transaction.show(fragment).commitNow();
        // what the Master tab saved meanwhile (PaymentMessages.commitPending), as MainResultCallback shows it on a result
        if (PaymentMessages.commitPending) {
            PaymentMessages.commitPending = false;
            fragment.processPendingCommit();
        }
    }

    /** Header texts from the settings: store, POS, version and user. */
    public void setupViews() {
        MainBinding binding = getBinding();
        binding.storeNameText.setText(AppUtils.getMsName(preferences));
        binding.posNameText.setText("POS " + AppUtils.getPos(preferences));
        String version = "";
        try {
            version = getPackageManager().getPackageInfo(getPackageName(), 0).versionName;
        } catch (Exception e) {
            logError(e.toString());
        }
        binding.versionText.setText(version == null ? "" : version);
        binding.userText.setText(AppUtils.getUserId(preferences));
    }

    public void hideProgress() {
        dismissOverlay();
    }

    /** Logs when the charger is plugged or unplugged. */
    public void checkPowerState() {
        Intent battery = registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
        int plugged = battery == null ? 0 : battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
        String state = plugged == 0 ? "battery" : "plugged";
        if (!state.equals(powerState)) {
            if (!powerState.isEmpty()) {
                logAlert(logPrefix + " 전원상태: " + state);
            }
            powerState = state;
        }
    }

    /**
     * A table changed on the main POS (payment commit, order from an order POS; called on the socket's thread):
     * on the UI thread the table screen reads its tables again, their totals and the chosen table's lines.
     */
    public void refreshTable(String fidx, String tidx) {
        addLog(logPrefix + " 테이블 갱신: " + fidx + "-" + tidx);
        runOnUiThread(() -> {
            if (orderPageFragment != null && orderPageFragment.isAdded()) {
                Fragment tables = orderPageFragment.getChildFragmentManager().findFragmentByTag("table");
                if (tables instanceof TableOrderFragment && ((TableOrderFragment) tables).isViewReady()) {
                    ((TableOrderFragment) tables).reloadCurrentTable();
                }
            }
        });
    }

    public void addLog(String message) {
        logAlert(message);
    }

    public void log(String message) {
        logAlert(message);
    }

    public void logError(String message) {
        logAlert(message);
    }

    /** Sends this tablet's FCM token to the server (TOKEN_UPDATE); the reply goes to ApiResponseTask kind 2. */
    private void updateToken() {
        String url = PosSync.endpointUrl("TOKEN_UPDATE");
        HashMap<String, String> headers = new HashMap<>();
        headers.put("Content-Type", "application/json");
        headers.put("Authorization", AppUtils.getAuthorization(preferences));
        JsonObject body = new JsonObject();
        body.addProperty("PartnerID", AppUtils.getPartnerId(preferences));
        body.addProperty("StoreCode", AppUtils.getStoreCode(preferences));
        body.addProperty("AuthNo", preferences.getString("unionAuthNo", ""));
        body.addProperty("PosNo", AppUtils.getPos(preferences));
        body.addProperty("TabletToken", preferences.getString("token", ""));
        logAlert("[API-태블릿 토큰 업데이트] 요청전문: " + body);
        final ResultDispatcher2 sink = new ResultDispatcher2(new MultiRoleDispatcher(11), this, 0);
        new HttpClient().post(url, headers, body, result ->
                handler.post(new ApiResponseTask((HashMap) result, ActivityMainT.this, sink, 2)));
    }

    /** On the main POS (ordertype 0) order POSes reach this one over the socket on dbSocketPort. */
    private void startSocketServer() {
        if (AppUtils.getOrderType(preferences) != 0) {
            return;
        }
        int port;
        try {
            port = Integer.parseInt(preferences.getString("dbSocketPort", "7511"));
        } catch (NumberFormatException e) {
            port = 7511;
        }
        socketServer = new SocketServer(port, this, new ResultDispatcher2(new MultiRoleDispatcher(11), this, 1));
        Thread thread = new Thread(socketServer, "DBSocketServer");
        thread.setDaemon(true);
        thread.start();
    }

    private void stopSocketServer() {
        if (socketServer == null) {
            return;
        }
        socketServer.running = false;
        try {
            if (socketServer.serverSocket != null) {
                socketServer.serverSocket.close();
            }
        } catch (Exception e) {
            logError(e.toString());
        }
        socketServer = null;
    }

    /** The sale screen (its cart loaded) asks for screen 0, the order page it sits in: it is shown. */
    @Override
    public void open(int screen, Object arg) {
        if (screen == 0 && orderPageFragment != null && orderPageFragment.isHidden()) {
            getSupportFragmentManager().beginTransaction().show(orderPageFragment).commit();
        }
    }

    /** The shown screen is drawn again. */
    @Override
    public void invalidate() {
        getBinding().getRoot().invalidate();
    }
}
