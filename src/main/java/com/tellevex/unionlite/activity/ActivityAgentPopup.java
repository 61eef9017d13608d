/*
 * Shows a seven-tab administrator settings screen whose values live in the app's
 * SharedPreferences. onCreate builds the binding lazily, adds the two printer fragments hidden,
 * fills each spinner's name list and adapter, and then runs the load methods. Saved spinner
 * positions, texts and switch states are therefore on screen before any click, focus, selection,
 * text or checked listener is attached. switchTab swaps the visible tab ScrollView, and
 * applyTabStyle recolours the old and new tab buttons; entering tab 3 also reloads the printer
 * list from PrintStore. saveSettings reads the order, VAN, bill, sale-time, push and customer
 * widgets back and writes the same keys in one editor. currentTab, currentTabLayout, the spinner
 * name lists and printItems are the state these steps share.
 */
package com.tellevex.unionlite.activity;

import adapter.PrintListAdapter;
import adapter.SpinnerListAdapter;
import adapter.SpinnerTextAdapter;
import adapter.SpinnerTypeAdapter;

import agentpopup.PopupCallback;
import agentpopup.PopupCheckedListener;
import agentpopup.PopupClickAction;
import agentpopup.PopupFocusListener;
import agentpopup.PopupItemSelectedListener;
import agentpopup.PopupLazyInit;
import agentpopup.PopupTextWatcher;
import agentpopup.TabChangeRunnable;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ScrollView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.CustomActivity;

import binding.AgentPopupBinding;
import binding.BillTabBinding;
import binding.OrderTabBinding;
import binding.PrintTabBinding;
import binding.VanTabBinding;

import app.callback.ResultCallback;

import colors.ColorLoader;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.tellevex.common.util.filter.LayoutFilter;

import customer.CustomerTabBinding;

import fragment.FragmentHost;
import fragment.FragmentOps;
import fragment.ResultContract;

import java.util.ArrayList;
import java.util.Objects;

import lazy.LazyValue;

import listener.SharedClickListener;

import app.log.DebugLog;

import navigation.AppNavigator;

import preference.PrefReader;

import printer.PrintAddFragment;
import printer.PrintRemoveFragment;

import push.PushTabBinding;

import recycler.RecyclerListAdapter;

import result.RegisteredLauncher;
import result.ResultLauncher;

import saletime.SaleTimeTabBinding;

import store.PrintStore;
import store.StoreKeys;

import app.text.StringUtils;

import app.text.StringFormatter;

import views.ViewCleaner;

/**
 * Members used here without a declaration, such as preferences, overlayHidden, hideKeyboard,
 * registerResult, setClickAction and logAlert, come from CustomActivity.
 */
public final class ActivityAgentPopup extends CustomActivity {
    public static final int DEFAULT_VALUE = 0;

    /**
     * The tab layout now on screen. onCreate sets it to tabLayout1 to match currentTab's starting
     * value of 1, and switchTab hides it when another tab is chosen.
     */
    public ScrollView currentTabLayout;
    public SpinnerTextAdapter companyVanAdapter;
    public SpinnerTextAdapter vanDivAdapter;
    public SpinnerTypeAdapter billTypeAdapter;
    public PrintListAdapter printListAdapter;
    public ScrollView tabLayoutDefault;
    public ScrollView orderTabLayout;
    public ScrollView printTabLayout;
    public VanTabBinding companyVanTab;
    public OrderTabBinding orderTab;
    public PrintTabBinding printerTab;
    public BillTabBinding billSettingsTab;
    public SaleTimeTabBinding saleTimeTab;
    public PushTabBinding pushTab;
    public CustomerTabBinding customerTab;
    public final String title;
    public final String printAddTag;
    public final String printRemoveTag;
    /**
     * Number of the selected tab, 1 to 7 as applyTabStyle handles them. switchTab returns early
     * when asked for this same number.
     */
    public int currentTab;
    /**
     * Item lists behind the settings spinners, each filled once in onCreate. The positions that
     * saveSettings stores and the load methods restore are indexes into these lists. Reordering or
     * inserting an entry changes what an already saved position means; appending at the end keeps
     * old positions valid.
     */
    public final ArrayList vanNames;
    public final ArrayList vanDivNames;
    public final ArrayList billTypeNames;
    public final ArrayList printCountNames;
    public final ArrayList saleTimeNames;
    public final ArrayList pushNames;
    public final ArrayList printOptionNames;
    /**
     * A single list shared with every PrintListAdapter built here. refreshPrintList and
     * showPrintList clear and refill it in place rather than replacing it, so an adapter holding
     * it sees the new contents.
     */
    public final ArrayList printItems;
    public final ArrayList cacheList;
    public final String appPackage;
    public final String appActivityClass;
    /**
     * Launchers registered while the object is constructed, before onCreate. The one built with
     * PopupCallback index 9 is the one getResultLauncher hands out.
     */
    public final RegisteredLauncher pickerLauncher;
    public final RegisteredLauncher resultLauncher;
    /**
     * Each value is built on its first getValue() call. The binding is first created when onCreate
     * calls getBinding for setContentView, and both fragments are first created in onCreate's
     * fragment transaction or on first use.
     */
    public final LazyValue printAddFragmentLazy;
    public final LazyValue printRemoveFragmentLazy;
    public final LazyValue bindingLazy;

    /**
     * Only fills fields; no view or binding exists yet.
     */
    public ActivityAgentPopup() {
        title = "[관리자설정]";
        printAddTag = "print_add";
        printRemoveTag = "print_remove";
        // The screen starts on tab 1, whose layout onCreate puts in currentTabLayout.
        currentTab = 1;
        vanNames = new ArrayList<>();
        vanDivNames = new ArrayList<>();
        billTypeNames = new ArrayList<>();
        printCountNames = new ArrayList<>();
        saleTimeNames = new ArrayList<>();
        pushNames = new ArrayList<>();
        printOptionNames = new ArrayList<>();
        printItems = new ArrayList<>();
        cacheList = new ArrayList<>();
        new ArrayList<>();
        appPackage = "com.koces.androidpos";
        appActivityClass = "com.koces.androidpos.AppToAppActivity";
        // Three result registrations, each with its own PopupCallback index (7, 8 and 9). The
        // launchers returned for 7 and 9 are kept in fields.
        pickerLauncher = (RegisteredLauncher) registerResult(new ResultContract(2), new PopupCallback(this, 7));
        registerResult(new ResultContract(2), new PopupCallback(this, 8));
        resultLauncher = (RegisteredLauncher) registerResult(new ResultContract(2), new PopupCallback(this, 9));
        // Each LazyValue gets a PopupLazyInit with its own index: 2 for the add fragment, 1 for
        // the remove fragment and 0 for the binding.
        printAddFragmentLazy = new LazyValue(new PopupLazyInit(this, 2));
        printRemoveFragmentLazy = new LazyValue(new PopupLazyInit(this, 1));
        bindingLazy = new LazyValue(new PopupLazyInit(this, 0));
    }

    @Override
    public final ResultLauncher getResultLauncher() {
        // The launcher registered with PopupCallback index 9 in the constructor.
        return resultLauncher;
    }

    @Override
    public final String getScreenName() {
        return this.title;
    }

    /**
     * overlayHidden makes this idempotent: a second call does nothing. It is cleared before finish() so
     * re-entry during teardown is ignored.
     */
    public final void exitActivity() {
        if (overlayHidden) {
            log("액티비티종료");
            overlayHidden = false;
            // The keyboard is hidden and AppNavigator.restore runs before finish(); afterFinish
            // then applies the closing transition.
            hideKeyboard();
            AppNavigator.restore(AppNavigator.current());
            finish();
            afterFinish();
        }
    }

    /**
     * Restyles the tab buttons in two steps. The first switch returns oldTab to the unselected
     * tint and text colour and removes its indicator image. The second switch gives newTab the
     * selected look and fades its indicator in over 300 ms. The callback gets FALSE when oldTab is
     * outside 1 to 7, in which case newTab is left untouched, or when any step throws. It gets
     * TRUE after a valid newTab is styled, and nothing at all when newTab is outside 1 to 7.
     * Example: (2, 3) resets tab 2, styles tab 3, reloads the printer list and then reports TRUE.
     */
    public final void applyTabStyle(int oldTab, final int newTab, final ResultCallback callback) {
        try {
            switch (oldTab) {
                case 1:
                    ActivityAgentPopup.this.getBinding().btnTab1.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100651));
                    ActivityAgentPopup.this.getBinding().btnTab1.setTextColor(ActivityAgentPopup.this.getColor(2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab1.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099699));
                    // 8 is View.GONE, so the unselected tab's indicator image leaves the layout.
                    // The selected-tab branches below do not set it back to visible themselves.
                    ActivityAgentPopup.this.getBinding().imgTab1.setVisibility(8);
                    break;
                case 2:
                    ActivityAgentPopup.this.getBinding().btnTab2.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100651));
                    ActivityAgentPopup.this.getBinding().btnTab2.setTextColor(ActivityAgentPopup.this.getColor(2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab2.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab2.setVisibility(8);
                    break;
                case 3:
                    ActivityAgentPopup.this.getBinding().btnTab3.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100651));
                    ActivityAgentPopup.this.getBinding().btnTab3.setTextColor(ActivityAgentPopup.this.getColor(2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab3.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab3.setVisibility(8);
                    break;
                case 4:
                    ActivityAgentPopup.this.getBinding().btnTab4.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100651));
                    ActivityAgentPopup.this.getBinding().btnTab4.setTextColor(ActivityAgentPopup.this.getColor(2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab4.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab4.setVisibility(8);
                    break;
                case 5:
                    ActivityAgentPopup.this.getBinding().btnTab5.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100651));
                    ActivityAgentPopup.this.getBinding().btnTab5.setTextColor(ActivityAgentPopup.this.getColor(2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab5.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab5.setVisibility(8);
                    break;
                case 6:
                    ActivityAgentPopup.this.getBinding().btnTab6.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100651));
                    ActivityAgentPopup.this.getBinding().btnTab6.setTextColor(ActivityAgentPopup.this.getColor(2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab6.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab6.setVisibility(8);
                    break;
                case 7:
                    ActivityAgentPopup.this.getBinding().btnTab7.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100651));
                    ActivityAgentPopup.this.getBinding().btnTab7.setTextColor(ActivityAgentPopup.this.getColor(2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab7.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099699));
                    ActivityAgentPopup.this.getBinding().imgTab7.setVisibility(8);
                    break;
                // An oldTab outside 1 to 7 stops here with FALSE, before the new tab is touched.
                default:
                    if (callback != null) {
                        callback.onResult(Boolean.FALSE);
                    }
                    return;
            }
            switch (newTab) {
                case 1:
                    ActivityAgentPopup.this.getBinding().btnTab1.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099764));
                    ActivityAgentPopup.this.getBinding().btnTab1.setTextColor(ActivityAgentPopup.this.getColor(2131100620));
                    ActivityAgentPopup.this.getBinding().imgTab1.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100620));
                    // 0 is View.VISIBLE. Every tab except 3 shows the apply button
                    // unconditionally.
                    ActivityAgentPopup.this.getBinding().btnApply.setVisibility(0);
                    // The fade-in uses PopupCallback index 0 as its start listener; tabs 2 to 7
                    // use indexes 1 to 6 in the same way.
                    YoYo.with(Techniques.FadeIn).onStart(new PopupCallback(ActivityAgentPopup.this, 0)).duration(300L).playOn(ActivityAgentPopup.this.getBinding().imgTab1);
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                    return;
                case 2:
                    ActivityAgentPopup.this.getBinding().btnTab2.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099764));
                    ActivityAgentPopup.this.getBinding().btnTab2.setTextColor(ActivityAgentPopup.this.getColor(2131100620));
                    ActivityAgentPopup.this.getBinding().imgTab2.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100620));
                    ActivityAgentPopup.this.getBinding().btnApply.setVisibility(0);
                    YoYo.with(Techniques.FadeIn).onStart(new PopupCallback(ActivityAgentPopup.this, 1)).duration(300L).playOn(ActivityAgentPopup.this.getBinding().imgTab2);
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                    return;
                case 3:
                    ActivityAgentPopup.this.getBinding().btnTab3.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099764));
                    ActivityAgentPopup.this.getBinding().btnTab3.setTextColor(ActivityAgentPopup.this.getColor(2131100620));
                    ActivityAgentPopup.this.getBinding().imgTab3.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100620));
                    // On the printer tab, the apply button shows only while both printer fragments
                    // are hidden, which is the state showPrintButton restores. It therefore stays
                    // hidden while either fragment is on screen.
                    if (ActivityAgentPopup.this.getPrintAddFragment().isHiddenNow() && ActivityAgentPopup.this.getPrintRemoveFragment().isHiddenNow()) {
                        ActivityAgentPopup.this.getBinding().btnApply.setVisibility(0);
                    } else {
                        ActivityAgentPopup.this.getBinding().btnApply.setVisibility(8);
                    }
                    // The printer list is read fresh from PrintStore, under the key StoreKeys
                    // derives from the preferences, each time tab 3 is entered. A non-empty list
                    // goes to showPrintList; an empty one shows layoutEmpty instead.
                    String storeKey = StoreKeys.getStoreKey(sharedPrefs);
                    ArrayList printList = PrintStore.loadPrintList(printStore, storeKey);
                    if (printList.size() > 0) {
                        ActivityAgentPopup.this.getBinding().includePrint.layoutEmpty.setVisibility(8);
                        ActivityAgentPopup.this.showPrintList(printList);
                    } else {
                        ActivityAgentPopup.this.getBinding().includePrint.layoutEmpty.setVisibility(0);
                    }
                    YoYo.with(Techniques.FadeIn).onStart(new PopupCallback(ActivityAgentPopup.this, 2)).duration(300L).playOn(ActivityAgentPopup.this.getBinding().imgTab3);
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                    return;
                case 4:
                    ActivityAgentPopup.this.getBinding().btnTab4.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099764));
                    ActivityAgentPopup.this.getBinding().btnTab4.setTextColor(ActivityAgentPopup.this.getColor(2131100620));
                    ActivityAgentPopup.this.getBinding().imgTab4.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100620));
                    ActivityAgentPopup.this.getBinding().btnApply.setVisibility(0);
                    YoYo.with(Techniques.FadeIn).onStart(new PopupCallback(ActivityAgentPopup.this, 3)).duration(300L).playOn(ActivityAgentPopup.this.getBinding().imgTab4);
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                    return;
                case 5:
                    ActivityAgentPopup.this.getBinding().btnTab5.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099764));
                    ActivityAgentPopup.this.getBinding().btnTab5.setTextColor(ActivityAgentPopup.this.getColor(2131100620));
                    ActivityAgentPopup.this.getBinding().imgTab5.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100620));
                    ActivityAgentPopup.this.getBinding().btnApply.setVisibility(0);
                    YoYo.with(Techniques.FadeIn).onStart(new PopupCallback(ActivityAgentPopup.this, 4)).duration(300L).playOn(ActivityAgentPopup.this.getBinding().imgTab5);
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                    return;
                case 6:
                    ActivityAgentPopup.this.getBinding().btnTab6.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099764));
                    ActivityAgentPopup.this.getBinding().btnTab6.setTextColor(ActivityAgentPopup.this.getColor(2131100620));
                    ActivityAgentPopup.this.getBinding().imgTab6.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100620));
                    ActivityAgentPopup.this.getBinding().btnApply.setVisibility(0);
                    YoYo.with(Techniques.FadeIn).onStart(new PopupCallback(ActivityAgentPopup.this, 5)).duration(300L).playOn(ActivityAgentPopup.this.getBinding().imgTab6);
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                    return;
                case 7:
                    ActivityAgentPopup.this.getBinding().btnTab7.setBackgroundTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131099764));
                    ActivityAgentPopup.this.getBinding().btnTab7.setTextColor(ActivityAgentPopup.this.getColor(2131100620));
                    ActivityAgentPopup.this.getBinding().imgTab7.setImageTintList(ColorLoader.getStateList(ActivityAgentPopup.this, 2131100620));
                    ActivityAgentPopup.this.getBinding().btnApply.setVisibility(0);
                    YoYo.with(Techniques.FadeIn).onStart(new PopupCallback(ActivityAgentPopup.this, 6)).duration(300L).playOn(ActivityAgentPopup.this.getBinding().imgTab7);
                    if (callback != null) {
                        callback.onResult(Boolean.TRUE);
                    }
                    return;
                // An unknown newTab returns without calling the callback, even though oldTab has
                // already been reset to the unselected look.
                default:
                    return;
            }
        } catch (Exception e) {
            // Any exception thrown while styling is logged and reported to the callback as FALSE,
            // so the caller is not left waiting.
            DebugLog.error();
            if (callback != null) {
                callback.onResult(Boolean.FALSE);
            }
        }
    }

    /**
     * Hides the keyboard first and does nothing more when the requested tab is already current.
     * Otherwise it hides currentTabLayout, shows tabLayout, and posts a TabChangeRunnable that
     * carries newTab and tabLayout. Neither currentTab nor currentTabLayout is assigned in this
     * method.
     */
    public final void switchTab(ScrollView tabLayout, final int newTab) {
        hideKeyboard();
        if (currentTab == newTab) {
            return;
        }
        log("탭 변경 : " + newTab);
        if (currentTab > newTab) {
            // The outgoing layout becomes GONE (8) and the incoming one VISIBLE (0), so only one
            // tab's ScrollView takes space at a time.
            ScrollView scrollView2 = currentTabLayout;
            scrollView2.setVisibility(8);
            tabLayout.setVisibility(0);
        } else {
            ScrollView scrollView3 = currentTabLayout;
            scrollView3.setVisibility(8);
            tabLayout.setVisibility(0);
        }
        // Posted to the main looper with a 20 ms delay, so the runnable runs on the main thread at
        // least 20 ms after this method returns.
        new Handler(Looper.getMainLooper()).postDelayed(new TabChangeRunnable(newTab, 0, this, tabLayout), 20L);
    }

    /**
     * Static; takes the popup whose tab bindings hold the values. Texts are trimmed, most switches
     * become "Y" or "N" strings, useCustomer and custPointYN are stored as booleans, and spinners
     * store their selected position. Everything goes into one editor, and nothing reaches the
     * preferences until apply() at the end, which writes the batch without blocking the caller.
     */
    public static final void saveSettings(final ActivityAgentPopup popup) {
        SharedPreferences p2 = popup.sharedPrefs;
        SharedPreferences.Editor editor = p2.edit();

        OrderTabBinding icTabContent2 = popup.orderTab;
        // Each text field is stored after StringUtils.trim, so spaces typed at either end are not
        // saved.
        editor.putString("MS_NAME", StringUtils.trim(((EditText) icTabContent2.edtShopName).getText().toString()).toString());
        icTabContent2 = popup.orderTab;
        editor.putString("bizid", StringUtils.trim(((EditText) icTabContent2.edtBizId).getText().toString()).toString());
        icTabContent2 = popup.orderTab;
        editor.putString("MS_CEO", StringUtils.trim(((EditText) icTabContent2.edtCeo).getText().toString()).toString());
        icTabContent2 = popup.orderTab;
        editor.putString("MS_TEL", StringUtils.trim(((EditText) icTabContent2.edtTel).getText().toString()).toString());
        icTabContent2 = popup.orderTab;
        editor.putString("MS_PHON", StringUtils.trim(((EditText) icTabContent2.edtPhone).getText().toString()).toString());
        icTabContent2 = popup.orderTab;
        editor.putString("MS_ADDR1", StringUtils.trim(((EditText) icTabContent2.edtAddr1).getText().toString()).toString());
        // MS_ADDR2 is always emptied. edtAddr1 is the only address field, and loadOrderSettings
        // may have joined a second value onto it with a space, so the whole edited text is stored
        // under MS_ADDR1.
        editor.putString("MS_ADDR2", "");
        icTabContent2 = popup.orderTab;
        // Exactly the text 선불 stores 0, and any other button text stores 1. loadOrderSettings maps
        // 0 back to 선불 and anything else to 후불. Example: a button showing 후불 gives saletype 1.
        editor.putInt("saletype", !Objects.equals(((AppCompatButton) icTabContent2.btnSaleType).getText().toString(), "선불") ? 1 : 0);
        icTabContent2 = popup.orderTab;
        // Stores the position, not the label. Position 0 is "4개", so a saved 1 means the second
        // entry, "5개".
        editor.putInt("numberHorizontalMenus", ((Spinner) icTabContent2.spMenuCount).getSelectedItemPosition());
        icTabContent2 = popup.orderTab;
        editor.putString("orderSocketIp", StringUtils.trim(((EditText) icTabContent2.edtOrderSocketIp).getText().toString()).toString());
        VanTabBinding icTabContent1 = popup.companyVanTab;
        // Positions index vanNames and vanDivNames, where 0 is "NONE" in both lists.
        editor.putInt("companyvandiv", ((Spinner) icTabContent1.tpCompanyVanDiv).getSelectedItemPosition());
        icTabContent1 = popup.companyVanTab;
        editor.putInt("vandiv", ((Spinner) icTabContent1.tpVanDiv).getSelectedItemPosition());
        icTabContent1 = popup.companyVanTab;
        editor.putString("vanBizrno", StringUtils.trim(((EditText) icTabContent1.edtVanBizrno).getText().toString()).toString());
        icTabContent1 = popup.companyVanTab;
        editor.putString("vanTrmnlNo", StringUtils.trim(((EditText) icTabContent1.edtVanTrmnlNo).getText().toString()).toString());
        icTabContent1 = popup.companyVanTab;
        editor.putString("vanSerialNo", StringUtils.trim(((EditText) icTabContent1.edtVanSerialNo).getText().toString()).toString());
        BillTabBinding icTabContent4 = popup.billSettingsTab;
        String string;
        // Each bill switch becomes "Y" when checked and "N" otherwise, the strings the load side
        // compares with "Y".
        string = ((SwitchCompat) icTabContent4.swBillVisible).isChecked() ? "Y" : "N";
        editor.putString("billVisibleYN", string);
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swBillAuto).isChecked() ? "Y" : "N";
        editor.putString("billAutoYN", string);
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swBillTwo).isChecked() ? "Y" : "N";
        editor.putString("billTwoYN", string);
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swBillReady).isChecked() ? "Y" : "N";
        editor.putString("billReadyYN", string);
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swBillReturn).isChecked() ? "Y" : "N";
        editor.putString("billReturnYN", string);
        icTabContent4 = popup.billSettingsTab;
        editor.putString("billBotMsg", StringUtils.trim(((EditText) icTabContent4.edtBillBotMsg).getText().toString()).toString());
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swEtcBusiness).isChecked() ? "Y" : "N";
        editor.putString("etcBusinessYN", string);
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swOrderAuto).isChecked() ? "Y" : "N";
        editor.putString("orderAutoYN", string);
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swOrderReturn).isChecked() ? "Y" : "N";
        editor.putString("orderReturnYN", string);
        icTabContent4 = popup.billSettingsTab;
        string = ((SwitchCompat) icTabContent4.swOrderTwo).isChecked() ? "Y" : "N";
        editor.putString("orderTwoYN", string);
        icTabContent4 = popup.billSettingsTab;
        // A position in printOptionNames, where 0 is the first of its four entries.
        editor.putInt("billPrintDiv", ((Spinner) icTabContent4.spBillPrintDiv).getSelectedItemPosition());
        SaleTimeTabBinding icTabContent5 = popup.saleTimeTab;
        // Sale time and push lists have one entry each, so these two positions are 0 whenever that
        // entry is selected.
        editor.putInt("saleTimeDiv", ((Spinner) icTabContent5.spSaleTime).getSelectedItemPosition());
        PushTabBinding icTabContent6 = popup.pushTab;
        editor.putInt("pushType", ((Spinner) icTabContent6.spPushType).getSelectedItemPosition());
        CustomerTabBinding icTabContent7 = popup.customerTab;
        // The customer flags are stored as real booleans, matching the getBoolean calls in
        // loadCustomerSettings.
        boolean checked = ((SwitchCompat) icTabContent7.swUseCustomer).isChecked();
        editor.putBoolean("useCustomer", checked);

        icTabContent7 = popup.customerTab;
        // An empty or non-numeric field stores 0 (no points for a new customer, the value the
        // load shows when nothing is stored), so apply() below still writes every setting.
        String valText = ((EditText) icTabContent7.edtCustNewPoint).getText().toString();
        int newPoint = 0;
        try {
            newPoint = Integer.parseInt(valText);
        } catch (NumberFormatException ignored) {
        }
        editor.putInt("custNewPoint", newPoint);

        icTabContent7 = popup.customerTab;
        boolean checked2 = ((SwitchCompat) icTabContent7.swCustPoint).isChecked();
        editor.putBoolean("custPointYN", checked2);

        editor.apply();
    }

    public final AgentPopupBinding getBinding() {
        // Returns the same binding on every call; the first call builds it through PopupLazyInit
        // index 0.
        return (AgentPopupBinding) this.bindingLazy.getValue();
    }

    public final PrintRemoveFragment getPrintRemoveFragment() {
        return (PrintRemoveFragment) this.printRemoveFragmentLazy.getValue();
    }

    /**
     * Order matters here. Adapters are attached before the load methods call setSelection, so
     * stored positions refer to filled lists. Listeners and click actions are attached after
     * loading.
     */
    @Override
    public final void onCreate(Bundle savedInstanceStates) {
        SharedPreferences sharedPreferences = sharedPrefs;
        super.onCreate(savedInstanceStates);
        setContentView(getBinding().root);
        // The printer fragments are added only when there is no saved state; on recreation this
        // block is skipped.
        if (savedInstanceStates == null) {
            FragmentHost host = this.getFragmentHost();
            FragmentOps ops = new FragmentOps(host);
            // Both printer fragments go into the same container id and are hidden in the same
            // transaction, so the screen opens with neither visible. applyTabStyle's tab 3 branch
            // and showPrintButton rely on both being hidden.
            ops.addFragment(2131362901, getPrintAddFragment(), printAddTag, 1);
            ops.hideFragment(getPrintAddFragment());
            ops.addFragment(2131362901, getPrintRemoveFragment(), printRemoveTag, 1);
            ops.hideFragment(getPrintRemoveFragment());
            ops.commitInternal(false);
        }
        // tabLayout1 belongs to tab 1, the value currentTab starts with.
        currentTabLayout = getBinding().tabLayout1;
        DebugLog.debug();
        DebugLog.debug();
        DebugLog.debug();
        tabLayoutDefault = getBinding().tabLayout1;
        orderTabLayout = getBinding().tabLayout2;
        printTabLayout = getBinding().tabLayout3;
        ScrollView tabLayout4 = getBinding().tabLayout4;
        ScrollView tabLayout5 = getBinding().tabLayout5;
        ScrollView tabLayout6 = getBinding().tabLayout6;
        ScrollView tabLayout7 = getBinding().tabLayout7;
        companyVanTab = getBinding().includeVan;
        orderTab = getBinding().includeOrder;
        printerTab = getBinding().includePrint;
        billSettingsTab = getBinding().includeBill;
        saleTimeTab = getBinding().includeSaleTime;
        pushTab = getBinding().includePush;
        customerTab = getBinding().includeCustomer;
        setTpCompanyVanDiv((Spinner) companyVanTab.tpCompanyVanDiv);
        // Every settings spinner goes through styleSpinner once, before its adapter is set.
        styleSpinner((Spinner) companyVanTab.tpCompanyVanDiv);
        styleSpinner((Spinner) companyVanTab.tpVanDiv);
        styleSpinner((Spinner) orderTab.spMenuCount);
        styleSpinner((Spinner) printerTab.tpBillDiv);
        styleSpinner((Spinner) billSettingsTab.spBillPrintDiv);
        styleSpinner((Spinner) saleTimeTab.spSaleTime);
        styleSpinner((Spinner) pushTab.spPushType);
        ConstraintLayout aapRootLayout = getBinding().aapRootLayout;
        CustomActivity.applyRootLayout(this, aapRootLayout);
        try {
            ((EditText) orderTab.edtAddr1).setHorizontallyScrolling(false);
            ((EditText) orderTab.edtAddr1).setMaxLines(1);
            printOptionNames.add("출력안함");
            printOptionNames.add("기본출력");
            printOptionNames.add("현금만 출력안함");
            printOptionNames.add("출력여부 선택");
            // The SpinnerTextAdapter constructor index differs per spinner (0, 1, 2). Item height,
            // text size 16 and colour -1, which is opaque white as an ARGB int, are assigned as
            // fields after construction.
            SpinnerTextAdapter printOption = new SpinnerTextAdapter(0);
            printOption.context = this;
            printOption.items = printOptionNames;
            printOption.itemHeight = 48;
            printOption.textSize = 16;
            printOption.textColor = -1;
            ((Spinner) billSettingsTab.spBillPrintDiv).setAdapter(printOption);
            // The order of this list defines the meaning of the stored companyvandiv position:
            // index 0 "NONE", index 1 the first provider, and so on through index 10.
            vanNames.add("NONE");
            vanNames.add("[ KIS ] : KIS정보통신");
            vanNames.add("[ KOVAN ] : 주식회사 코밴");
            vanNames.add("[ KSNET ] : (주)케이에스넷");
            vanNames.add("[ KFTC ] : 금융결제원");
            vanNames.add("[ SMARTRO ] : 주식회사 스마트로 (VAN정보 없어서 테스트 못 함)");
            vanNames.add("[ KOCES ] : 한국신용카드결제(주)");
            vanNames.add("[ DAOU ] : (주)다우데이타");
            vanNames.add("[ NICE ] : NICE정보통신(주)");
            vanNames.add("[ JTNET ] : NICE페이먼츠(주)");
            vanNames.add("[ SPC ] : (주)Secta9ine");
            SpinnerTextAdapter vanName = new SpinnerTextAdapter(1);
            vanName.context = this;
            vanName.items = vanNames;
            vanName.itemHeight = 50;
            vanName.textSize = 16;
            vanName.textColor = -1;
            companyVanAdapter = vanName;
            ((Spinner) companyVanTab.tpCompanyVanDiv).setAdapter(vanName);
            // The order of this list defines the stored vandiv position, 0 to 18, with 0 as
            // "NONE".
            vanDivNames.add("NONE");
            vanDivNames.add("KIS정보통신(주) - ANDAGT");
            vanDivNames.add("(주)코밴 - VPOS");
            vanDivNames.add("(주)케이에스넷 - KSCAT");
            vanDivNames.add("금융결제원 - KFTC Mobile");
            vanDivNames.add("주식회사 스마트로 - VCAT");
            vanDivNames.add("한국신용카드결제(주) - KocesICAPP");
            vanDivNames.add("(주)다우데이타 - DaouAP");
            vanDivNames.add("NICE정보통신(주) - ANDNVCAT");
            vanDivNames.add("NICE페이먼츠(주) - tPay Daemon");
            vanDivNames.add("(주)Secta9ine - O2VCAT");
            vanDivNames.add("(주)코밴 - CBP3000");
            vanDivNames.add("(주)코밴 - CAT단말기");
            vanDivNames.add("NHN KCP - CAT단말기");
            vanDivNames.add("FDK - CAT단말기");
            vanDivNames.add("(주)SPC네트웍스 - O2CHECK");
            vanDivNames.add("(주)SPC네트웍스 - CAT단말기");
            vanDivNames.add("(주)코밴 - CBP3100");
            vanDivNames.add("(주)코밴 - BizonePay");
            SpinnerTextAdapter vanDivAdapter2 = new SpinnerTextAdapter(2);
            vanDivAdapter2.context = this;
            vanDivAdapter2.items = vanDivNames;
            vanDivAdapter2.itemHeight = 48;
            vanDivAdapter2.textSize = 16;
            vanDivAdapter2.textColor = -1;
            vanDivAdapter = vanDivAdapter2;
            ((Spinner) companyVanTab.tpVanDiv).setAdapter(vanDivAdapter2);
            // Position into this list is what the printer type spinner shows; loadBillSettings
            // restores it from billdiv.
            billTypeNames.add("NONE");
            billTypeNames.add("네트워크");
            billTypeNames.add("시리얼");
            billTypeNames.add("블루투스");
            SpinnerTypeAdapter billAdapter = new SpinnerTypeAdapter(this, billTypeNames);
            billTypeAdapter = billAdapter;
            ((Spinner) printerTab.tpBillDiv).setAdapter(billAdapter);
            printCountNames.add("4개");
            printCountNames.add("5개");
            printCountNames.add("6개");
            printCountNames.add("7개");
            printCountNames.add("8개");
            // Five menu counts at positions 0 to 4; numberHorizontalMenus defaults to position 1
            // when loaded.
            SpinnerListAdapter printCountAdapterPrint = new SpinnerListAdapter(this, printCountNames, 0, 12);
            ((Spinner) orderTab.spMenuCount).setAdapter(printCountAdapterPrint);
            // The sale time and push lists each hold one entry, so 0, the default read below, is
            // their only valid position.
            saleTimeNames.add("미사용");
            SpinnerListAdapter saleTimeAdapterPrint = new SpinnerListAdapter(this, saleTimeNames, 0, 12);
            ((Spinner) saleTimeTab.spSaleTime).setAdapter(saleTimeAdapterPrint);
            pushNames.add("Google Push");
            SpinnerListAdapter pushAdapter = new SpinnerListAdapter(this, pushNames, 0, 12);
            ((Spinner) pushTab.spPushType).setAdapter(pushAdapter);
            // The loads run only after every adapter above is set, since each calls setSelection
            // with a stored position.
            loadOrderSettings();
            loadVanSettings();
            loadBillSettings();
            // Sale time and push positions are read directly here rather than through a load
            // method, with 0 when nothing is stored.
            int saletimediv = sharedPreferences.getInt("saleTimeDiv", 0);
            ((Spinner) saleTimeTab.spSaleTime).setSelection(saletimediv);
            int push_type = sharedPreferences.getInt("pushType", 0);
            ((Spinner) pushTab.spPushType).setSelection(push_type);
            loadCustomerSettings();
        } catch (Exception e) {
            // A failure anywhere in the adapter setup or loading is logged and an alert is shown.
            // onCreate then continues and still attaches every click action and listener below.
            e.toString();
            DebugLog.error();
            log("ActivityAgentPopup.setOther오류발생: " + e);
            CustomActivity.showAlert(this, 9999, "화면 생성 도중 오류가 발생했습니다.", 0L, false, 28);
        }

        // PopupClickAction indexes tell the handlers apart. The printer add, remove and clear
        // buttons use 4, 6 and 7, and exit uses 8. Tabs 1 to 5 use 9 to 13, tabs 6 and 7 use 0 and
        // 1, apply uses 2, and 3 and 5 are used further down.
        setClickAction(getBinding().includePrint.btnPrintAdd, new PopupClickAction(this, 4));
        setClickAction(getBinding().includePrint.btnPrintRemove, new PopupClickAction(this, 6));
        setClickAction(getBinding().includePrint.btnPrintClear, new PopupClickAction(this, 7));
        setClickAction(getBinding().btnExit, new PopupClickAction(this, 8));
        setClickAction(getBinding().btnTab1, new PopupClickAction(this, 9));
        setClickAction(getBinding().btnTab2, new PopupClickAction(this, 10));
        setClickAction(getBinding().btnTab3, new PopupClickAction(this, 11));
        setClickAction(getBinding().btnTab4, new PopupClickAction(this, 12));
        setClickAction(getBinding().btnTab5, new PopupClickAction(this, 13));
        setClickAction(getBinding().btnTab6, new PopupClickAction(this, 0));
        setClickAction(getBinding().btnTab7, new PopupClickAction(this, 1));
        setClickAction(getBinding().btnApply, new PopupClickAction(this, 2));
        // Focus listeners go on four order-tab fields, each with its own index, 0 to 3.
        PopupFocusListener observer = new PopupFocusListener(this, 0);
        ((EditText) orderTab.edtShopName).setOnFocusChangeListener(observer);
        PopupFocusListener observer2 = new PopupFocusListener(this, 1);
        ((EditText) orderTab.edtCeo).setOnFocusChangeListener(observer2);
        PopupFocusListener observer3 = new PopupFocusListener(this, 2);
        ((EditText) orderTab.edtPhone).setOnFocusChangeListener(observer3);
        PopupFocusListener observer4 = new PopupFocusListener(this, 3);
        ((EditText) orderTab.edtAddr1).setOnFocusChangeListener(observer4);
        // The item-selected listeners are attached after loadVanSettings and loadBillSettings have
        // set the positions.
        PopupItemSelectedListener observer5 = new PopupItemSelectedListener(this, 0);
        ((Spinner) companyVanTab.tpCompanyVanDiv).setOnItemSelectedListener(observer5);
        PopupItemSelectedListener observer6 = new PopupItemSelectedListener(this, 1);
        ((Spinner) companyVanTab.tpVanDiv).setOnItemSelectedListener(observer6);
        setClickAction((AppCompatButton) companyVanTab.btnViewKocesPos, new PopupClickAction(this, 3));
        PopupItemSelectedListener observer7 = new PopupItemSelectedListener(this, 2);
        ((Spinner) printerTab.tpBillDiv).setOnItemSelectedListener(observer7);
        SharedClickListener billActionListener = new SharedClickListener(3, this);
        ((AppCompatButton) orderTab.btnSaleType).setOnClickListener(billActionListener);
        // The text watcher is added after loadBillSettings has set the message text, so that
        // setText call does not reach it.
        PopupTextWatcher watcher = new PopupTextWatcher(0, this);
        ((EditText) billSettingsTab.edtBillBotMsg).addTextChangedListener(watcher);
        setClickAction(orderTab.btnOrderType, new PopupClickAction(this, 5));
        // Reads the label loadOrderSettings has just set. An ordertype of 0 shows 메인포스 and hides
        // the socket IP row; any other value shows 오더포스 and the row. If loading failed above, the
        // label is whatever the layout provided.
        String mainPos = orderTab.btnOrderType.getText().toString();
        if (!Objects.equals(mainPos, "메인포스")) {
            orderTab.layoutSocketIp.setVisibility(0);
            ((EditText) orderTab.edtOrderSocketIp).setVisibility(0);
        } else {
            orderTab.layoutSocketIp.setVisibility(8);
            ((EditText) orderTab.edtOrderSocketIp).setVisibility(8);
        }

        // Checked listeners come after loadCustomerSettings, so its setChecked calls do not
        // trigger them.
        PopupCheckedListener l1 = new PopupCheckedListener(this, 1);
        ((SwitchCompat) customerTab.swUseCustomer).setOnCheckedChangeListener(l1);
        PopupCheckedListener l2 = new PopupCheckedListener(this, 0);
        ((SwitchCompat) customerTab.swCustPoint).setOnCheckedChangeListener(l2);
        sharedPreferences.edit().apply();
    }

    public final PrintAddFragment getPrintAddFragment() {
        return (PrintAddFragment) this.printAddFragmentLazy.getValue();
    }

    /**
     * Takes a View visibility value. Only 0 (VISIBLE) and 8 (GONE) change anything; any other
     * value, such as 4 (INVISIBLE), leaves both buttons as they are. Callers pass the recycler
     * view's own visibility, so the remove and clear buttons follow the list.
     */
    public final void setListButtonsVisible(int visibility) {
        switch (visibility) {
            case 0:
                getBinding().includePrint.btnPrintRemove.setVisibility(0);
                getBinding().includePrint.btnPrintClear.setVisibility(0);
                break;
            case 8:
                getBinding().includePrint.btnPrintRemove.setVisibility(8);
                getBinding().includePrint.btnPrintClear.setVisibility(8);
                break;
        }
    }

    /**
     * Reloads the printer list from PrintStore into printItems and switches between the list and
     * the empty layout. The adapter is built only on the first call; later calls keep it and call
     * refresh(). That works because the adapter holds this same printItems list.
     */
    public final void refreshPrintList() {
        String storeKey = StoreKeys.getStoreKey(sharedPrefs);
        ArrayList printList = PrintStore.loadPrintList(printStore, storeKey);
        ArrayList printItems = this.printItems;
        printItems.clear();
        printItems.addAll(printList);
        if (!printItems.isEmpty()) {
            // The list's container is hidden while the list is empty (below), so it shows again here.
            ((FrameLayout) getBinding().includePrint.layoutList).setVisibility(0);
            ((RecyclerView) getBinding().includePrint.printRecyclerView).setVisibility(0);
            // The recycler view was just made VISIBLE, so this shows the remove and clear buttons;
            // the empty branch below passes GONE and hides them.
            setListButtonsVisible(((RecyclerView) getBinding().includePrint.printRecyclerView).getVisibility());
            getBinding().includePrint.layoutEmpty.setVisibility(8);
        } else {
            ((FrameLayout) getBinding().includePrint.layoutList).setVisibility(8);
            ((RecyclerView) getBinding().includePrint.printRecyclerView).setVisibility(8);
            setListButtonsVisible(((RecyclerView) getBinding().includePrint.printRecyclerView).getVisibility());
            getBinding().includePrint.layoutEmpty.setVisibility(0);
        }

        RecyclerListAdapter currentAdapter = this.printListAdapter;
        if (currentAdapter == null) {
            // First call only: build the adapter and attach it with a LayoutFilter layout manager.
            // Later calls skip to refresh().
            LayoutFilter layoutFilter = new LayoutFilter(1);
            this.printListAdapter = new PrintListAdapter(this, printItems, Boolean.FALSE);
            RecyclerView printRecyclerView1 = (RecyclerView) getBinding().includePrint.printRecyclerView;
            printRecyclerView1.setHasFixedSize(false);
            printRecyclerView1.setLayoutManager(layoutFilter);
            printRecyclerView1.setAdapter(this.printListAdapter);
        } else {
            currentAdapter.refresh();
        }
    }

    /**
     * Hides both printer fragments in one committed transaction, then enables and shows btnApply.
     * This returns the screen to the state in which applyTabStyle shows apply on tab 3.
     */
    public final void showPrintButton() {
        FragmentHost host = this.getFragmentHost();
        FragmentOps ops = new FragmentOps(host);
        ops.hideFragment(getPrintAddFragment());
        ops.hideFragment(getPrintRemoveFragment());
        ops.commit();
        TextView appPrintDef = getBinding().btnApply;
        appPrintDef.setEnabled(true);
        appPrintDef.setVisibility(0);
    }

    /**
     * Unlike refreshPrintList, this always builds a new adapter and layout manager and replaces
     * any existing ones. The caller is expected to pass a non-empty list, since the empty layout
     * is hidden and the list's container shown unconditionally.
     */
    public final void showPrintList(ArrayList addPrintList) {
        ArrayList printItems = this.printItems;
        printItems.clear();
        printItems.addAll(addPrintList);
        ((FrameLayout) getBinding().includePrint.layoutList).setVisibility(0);
        ((RecyclerView) getBinding().includePrint.printRecyclerView).setVisibility(0);
        setListButtonsVisible(((RecyclerView) getBinding().includePrint.printRecyclerView).getVisibility());
        getBinding().includePrint.layoutEmpty.setVisibility(8);
        LayoutFilter layoutManager = new LayoutFilter(1);
        // The new adapter replaces any earlier one, and printListAdapter now points at it.
        // refreshPrintList later reuses this adapter instead of building one.
        this.printListAdapter = new PrintListAdapter(this, printItems, Boolean.FALSE);
        RecyclerView appPrintList = (RecyclerView) getBinding().includePrint.printRecyclerView;
        appPrintList.setHasFixedSize(false);
        appPrintList.setLayoutManager(layoutManager);
        appPrintList.setAdapter(this.printListAdapter);
    }

    public final void setTpCompanyVanDiv(View view) {
        // Nothing is stored for this view.
    }

    /**
     * Fills the order tab from the preferences. ordertype and saletype become button labels,
     * several texts come through c_2 helpers, and the address field is built from two of those
     * results.
     */
    public final void loadOrderSettings() {
        OrderTabBinding icTabContent2 = orderTab;
        SharedPreferences p2 = sharedPrefs;
        int val2 = p2.getInt("ordertype", 0);
        // 0, which is also the default when the key is absent, shows 메인포스; any other value shows
        // 오더포스.
        String orderType = val2 == 0 ? "메인포스" : "오더포스";
        icTabContent2.btnOrderType.setText(orderType);

        icTabContent2 = orderTab;
        String text = com.bumptech.glide.c_2.L(p2);
        ((EditText) icTabContent2.edtShopName).setText(text);

        icTabContent2 = orderTab;
        // The business id, telephone and phone values pass through StringUtils.replace with "-"
        // and "" before display.
        text = StringUtils.replace(com.bumptech.glide.c_2.q(p2), "-", "");
        ((EditText) icTabContent2.edtBizId).setText(text);

        icTabContent2 = orderTab;
        text = com.bumptech.glide.c_2.J(p2);
        ((EditText) icTabContent2.edtCeo).setText(text);

        icTabContent2 = orderTab;
        text = StringUtils.replace(com.bumptech.glide.c_2.N(p2), "-", "");
        ((EditText) icTabContent2.edtTel).setText(text);

        icTabContent2 = orderTab;
        text = StringUtils.replace(com.bumptech.glide.c_2.M(p2), "-", "");
        ((EditText) icTabContent2.edtPhone).setText(text);

        String address = com.bumptech.glide.c_2.H(p2);
        // The second value is appended, with a space, only when it is non-empty, so a missing
        // second part adds no trailing space. Example: "A" with "" shows "A"; "A" with "B" joins
        // them with " " between.
        if (com.bumptech.glide.c_2.I(p2).length() > 0) {
            address = StringFormatter.join(address, " ", com.bumptech.glide.c_2.I(p2));
        }

        icTabContent2 = orderTab;
        ((EditText) icTabContent2.edtAddr1).setText(address);

        icTabContent2 = orderTab;
        text = com.bumptech.glide.c_2.T(p2);
        icTabContent2.tvOrderInfo.setText(text);

        icTabContent2 = orderTab;
        text = com.bumptech.glide.c_2.K(p2);
        icTabContent2.tvOrderSubInfo.setText(text);

        icTabContent2 = orderTab;
        int saletype = p2.getInt("saletype", 0);
        text = saletype == 0 ? "선불" : "후불";
        ((AppCompatButton) icTabContent2.btnSaleType).setText(text);

        icTabContent2 = orderTab;
        // The default of 1 selects "5개", the second entry of printCountNames, when nothing is
        // stored.
        int menuCount = p2.getInt("numberHorizontalMenus", 1);
        Spinner favoriteMenuCount = (Spinner) icTabContent2.spMenuCount;
        favoriteMenuCount.setSelection(menuCount);

        icTabContent2 = orderTab;
        String orderSocketIp = p2.getString("orderSocketIp", "");
        ((EditText) icTabContent2.edtOrderSocketIp).setText(orderSocketIp);
    }

    /**
     * Restores the two VAN spinner positions, defaulting to 0, the "NONE" entry, and the three VAN
     * text fields. It uses the same keys saveSettings writes.
     */
    public final void loadVanSettings() {
        VanTabBinding icTabContent1 = companyVanTab;
        SharedPreferences p2 = sharedPrefs;
        int companyvandiv = p2.getInt("companyvandiv", 0);
        Spinner vanCompanyVanSpinner = (Spinner) icTabContent1.tpCompanyVanDiv;
        vanCompanyVanSpinner.setSelection(companyvandiv);

        icTabContent1 = companyVanTab;
        int vandiv = p2.getInt("vandiv", 0);
        Spinner vanSpinner = (Spinner) icTabContent1.tpVanDiv;
        vanSpinner.setSelection(vandiv);

        icTabContent1 = companyVanTab;
        String vanBizrno = p2.getString("vanBizrno", "");
        ((EditText) icTabContent1.edtVanBizrno).setText(vanBizrno);

        icTabContent1 = companyVanTab;
        String vanTrmnlNo = p2.getString("vanTrmnlNo", "");
        ((EditText) icTabContent1.edtVanTrmnlNo).setText(vanTrmnlNo);

        icTabContent1 = companyVanTab;
        String vanSerialNo = p2.getString("vanSerialNo", "");
        ((EditText) icTabContent1.edtVanSerialNo).setText(vanSerialNo);
    }

    /**
     * Fills the printer tab and the bill tab. The switches are set from PrefReader.matches or from
     * c_2 results compared with "Y". saveSettings writes the bill keys as "Y" or "N".
     */
    public final void loadBillSettings() {
        PrintTabBinding icTabContent3 = printerTab;
        SharedPreferences p2 = sharedPrefs;
        String billip = PrefReader.getString(p2, "sharedPreferences", "billip", "");
        ((EditText) icTabContent3.edtBillIp).setText(billip);

        icTabContent3 = printerTab;
        // An absent key shows 9100, and an empty stored value shows 0. Example: billport stored as
        // "" gives "0"; a key never stored gives "9100".
        String billport = p2.getString("billport", "9100");
        String portText = billport.equals("") ? "0" : billport;
        ((EditText) icTabContent3.edtBillPort).setText(portText);

        icTabContent3 = printerTab;
        // An index into billTypeNames, where 0 is "NONE".
        int billdiv = p2.getInt("billdiv", 0);
        Spinner billDivSpinner = (Spinner) icTabContent3.tpBillDiv;
        billDivSpinner.setSelection(billdiv);

        icTabContent3 = printerTab;
        boolean billIsCat = PrefReader.matches(p2, "billIsCat", "N", "Y");
        ((SwitchCompat) icTabContent3.swBillIsCat).setChecked(billIsCat);

        BillTabBinding icTabContent4 = billSettingsTab;
        // billVisibleYN and etcBusinessYN pass "Y" as the second argument, where the other
        // switches pass "N".
        boolean billVisibleYN = PrefReader.matches(p2, "billVisibleYN", "Y", "Y");
        ((SwitchCompat) icTabContent4.swBillVisible).setChecked(billVisibleYN);

        icTabContent4 = billSettingsTab;
        boolean billAutoYN = PrefReader.matches(p2, "billAutoYN", "N", "Y");
        ((SwitchCompat) icTabContent4.swBillAuto).setChecked(billAutoYN);

        icTabContent4 = billSettingsTab;
        boolean billTwoYN = PrefReader.matches(p2, "billTwoYN", "N", "Y");
        ((SwitchCompat) icTabContent4.swBillTwo).setChecked(billTwoYN);

        icTabContent4 = billSettingsTab;
        boolean billReadyYN = PrefReader.matches(p2, "billReadyYN", "N", "Y");
        ((SwitchCompat) icTabContent4.swBillReady).setChecked(billReadyYN);

        icTabContent4 = billSettingsTab;
        boolean billReturnYN = com.bumptech.glide.c_2.p(p2).equals("Y");
        ((SwitchCompat) icTabContent4.swBillReturn).setChecked(billReturnYN);

        icTabContent4 = billSettingsTab;
        String billBotMsg = com.bumptech.glide.c_2.o(p2);
        ((EditText) icTabContent4.edtBillBotMsg).setText(billBotMsg);

        icTabContent4 = billSettingsTab;
        // The message length and the text "/50" are passed as format arguments to the string
        // resource. A 12-character message passes 12 and "/50".
        String billCaption = getString(2131886577, Integer.valueOf(com.bumptech.glide.c_2.o(p2).length()), "/50");
        ((TextView) icTabContent4.tvBotMsgCount).setText(billCaption);

        icTabContent4 = billSettingsTab;
        boolean etcBusinessYN = PrefReader.matches(p2, "etcBusinessYN", "Y", "Y");
        ((SwitchCompat) icTabContent4.swEtcBusiness).setChecked(etcBusinessYN);

        icTabContent4 = billSettingsTab;
        boolean orderAutoYN = com.bumptech.glide.c_2.x(p2).equals("Y");
        ((SwitchCompat) icTabContent4.swOrderAuto).setChecked(orderAutoYN);

        icTabContent4 = billSettingsTab;
        boolean orderReturnYN = PrefReader.matches(p2, "orderReturnYN", "N", "Y");
        ((SwitchCompat) icTabContent4.swOrderReturn).setChecked(orderReturnYN);

        icTabContent4 = billSettingsTab;
        boolean orderTwoYN = PrefReader.matches(p2, "orderTwoYN", "N", "Y");
        ((SwitchCompat) icTabContent4.swOrderTwo).setChecked(orderTwoYN);

        icTabContent4 = billSettingsTab;
        int billPrintDiv = p2.getInt("billPrintDiv", 0);
        Spinner billPrintDivSpinner = (Spinner) icTabContent4.spBillPrintDiv;
        billPrintDivSpinner.setSelection(billPrintDiv);
    }

    /**
     * Restores the customer switches and the new-point value, then sets visibility on two levels.
     * The point title and switch show only when useCustomer is checked. The new-point title,
     * layout, unit and field show only when the point switch is checked.
     */
    public final void loadCustomerSettings() {
        CustomerTabBinding icTabContent7 = customerTab;
        SharedPreferences p2 = sharedPrefs;
        boolean useCustomer = p2.getBoolean("useCustomer", false);
        SwitchCompat edtUseCustomer = (SwitchCompat) icTabContent7.swUseCustomer;
        edtUseCustomer.setChecked(useCustomer);

        icTabContent7 = customerTab;
        boolean custPointYN = p2.getBoolean("custPointYN", false);
        SwitchCompat edtCustPointYN = (SwitchCompat) icTabContent7.swCustPoint;
        edtCustPointYN.setChecked(custPointYN);

        icTabContent7 = customerTab;
        // Shown as decimal text, so the default 0 appears as "0"; saveSettings parses it back with
        // Integer.parseInt.
        int custNewPoint = p2.getInt("custNewPoint", 0);
        String pointText = String.valueOf(custNewPoint);
        EditText edtCustNewPoint = (EditText) icTabContent7.edtCustNewPoint;
        edtCustNewPoint.setText(pointText);

        icTabContent7 = customerTab;
        // Visibility follows the switch states set just above rather than reading the preferences
        // again.
        boolean useCustomerFlag = ((SwitchCompat) icTabContent7.swUseCustomer).isChecked();
        if (useCustomerFlag) {
            ((TextView) icTabContent7.tvCustPointTitle).setVisibility(0);
            ((SwitchCompat) icTabContent7.swCustPoint).setVisibility(0);
        } else {
            ((TextView) icTabContent7.tvCustPointTitle).setVisibility(8);
            ((SwitchCompat) icTabContent7.swCustPoint).setVisibility(8);
        }

        icTabContent7 = customerTab;
        boolean custPointFlag = ((SwitchCompat) icTabContent7.swCustPoint).isChecked();
        if (custPointFlag) {
            ((TextView) icTabContent7.tvNewPointTitle).setVisibility(0);
            ((ConstraintLayout) icTabContent7.layoutNewPoint).setVisibility(0);
            ((TextView) icTabContent7.tvPointUnit).setVisibility(0);
            ((EditText) icTabContent7.edtCustNewPoint).setVisibility(0);
        } else {
            ((TextView) icTabContent7.tvNewPointTitle).setVisibility(8);
            ((ConstraintLayout) icTabContent7.layoutNewPoint).setVisibility(8);
            ((TextView) icTabContent7.tvPointUnit).setVisibility(8);
            ((EditText) icTabContent7.edtCustNewPoint).setVisibility(8);
        }
    }

    /**
     * Empties the van, van-division, bill-type, print-count and sale-time lists, and unbinds the
     * view tree under the decor view with any exception ignored. It then requests garbage
     * collection and calls super.onDestroy().
     */
    @Override
    public final void onDestroy() {
        vanNames.clear();
        vanDivNames.clear();
        billTypeNames.clear();
        printCountNames.clear();
        saleTimeNames.clear();
        try {
            ViewCleaner.unbind(getWindow().getDecorView());
        } catch (Exception ignored) {
        }

        System.gc();
        super.onDestroy();
    }

    /** The app preferences (CustomActivity.preferences) by the name the settings tabs read. */
    public final SharedPreferences sharedPrefs = preferences;

    /** The names this popup uses for CustomActivity's log, closing transition and spinner focus. */
    public final void log(String message) {
        logAlert(message);
    }

    /**
     * Called by exitActivity right after finish(), so the closing transition applies to this
     * finish.
     */
    public final void afterFinish() {
        applyTransition();
    }

    public final void styleSpinner(Spinner spinner) {
        disablePopupFocus(spinner);
    }
}
