/*
 * Hosts a sales screen built from a hidden details fragment and four tab fragments that share one
 * container, with a tab bar that highlights the selected tab. The binding and every fragment are
 * created lazily on first read, so each transaction and tab switch reuses the same instances. On
 * first creation onCreate adds all the fragments hidden and shows the status fragment. After that,
 * selectTab decides whether a show job is needed, loads calendar or analysis data once, and
 * records the new tab. It then passes the old and new tab numbers to applyTabState, which restyles
 * the tab bar and reports success or failure to a callback.
 */
package com.tellevex.unionlite.activity;

import app.callback.ResultCallback;

import lambda.ActivityCallback;

import listener.ActivityListener;

import coroutine.CoroutineLauncher;

import support.SalesTabClickListener;
import support.SalesViewInitializer;
import support.ShowStatusTabJob;
import support.ShowCalendarTabJob;
import support.ShowAnalysisTabJob;
import support.ShowSettingTabJob;
import support.SimpleClickListener;
import support.SalesViewCallback;

import app.ui.base.CustomActivity;

import databinding.ActivitySalesViewBinding;

import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.lifecycle.LifecycleOwnerKt;

import com.tellevex.unionlite.R;

import fragment.FragmentPage;
import fragment.FragmentTransactionRecord;
import fragment.ResultContract;

import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;

import result.Launcher;
import result.RegisteredLauncher;

import sales.ItemAnalysisFragment;
import sales.SalesCalendarFragment;
import sales.SalesDetailsFragment;
import sales.SalesSettingFragment;
import sales.SalesStatusFragment;

import lazy.LazyValue;

import app.log.DebugLog;

import compat.ColorCompat;

import util.ViewUtils;

public final class ActivitySalesView extends CustomActivity {

    public static final int ZERO = 0;

    /**
     * Returned by getTag and used as the prefix of the log message written in onCreate.
     */
    public final String title = "[매출조회화면]";

    /**
     * Registered in the constructor because AndroidX requires result launchers to be registered
     * before the activity is started; getResultLauncher exposes it.
     */
    public final RegisteredLauncher resultLauncher;

    /**
     * Created on the first getBinding call, which onCreate makes before setContentView, so every
     * later access returns the same binding.
     */
    public final LazyValue binding;

    /**
     * Tags under which onCreate adds the fragments: detailsTag goes with the details fragment and
     * the other four with the tab fragments.
     */
    public final String statusTag = "sales_status";

    public final String calendarTag = "sales_calendar";

    public final String analysisTag = "item_analysis";

    public final String detailsTag = "sales_details";

    public final String settingTag = "sales_setting";

    /**
     * Each lazy fragment is built once, on its first getValue, and that same instance is added,
     * hidden and shown in onCreate and checked in selectTab; the getters cast each value to the
     * fragment type it holds.
     */
    public final LazyValue calendarFragmentLazy;

    public final LazyValue analysisFragmentLazy;

    public final LazyValue statusFragmentLazy;

    public final LazyValue detailsFragmentLazy;

    public final LazyValue settingFragmentLazy;

    /**
     * Tab number from 1 to 4 that was last passed to selectTab; it starts at 1 to match the status
     * fragment that onCreate shows first, and its old value becomes the tab that applyTabState
     * restores.
     */
    public int currentTab = 1;

    /**
     * selectTab checks this fragment's type to skip the show job when the requested tab is already
     * current; onCreate sets it only on first creation.
     */
    public FragmentPage currentFragment;

    /**
     * Only wraps things here: each initializer runs when its lazy value is first read, so no
     * fragment or binding exists until onCreate or a getter asks for it.
     */
    public ActivitySalesView() {
        super();
        resultLauncher = (RegisteredLauncher) registerForActivityResult(new ResultContract(2), new SalesViewCallback(this, 0));
        SalesViewInitializer statusInitializer = new SalesViewInitializer(this, 5);
        statusFragmentLazy = new LazyValue(statusInitializer);
        SalesViewInitializer calendarInitializer = new SalesViewInitializer(this, 1);
        calendarFragmentLazy = new LazyValue(calendarInitializer);
        SalesViewInitializer analysisInitializer = new SalesViewInitializer(this, 3);
        analysisFragmentLazy = new LazyValue(analysisInitializer);
        SalesViewInitializer detailsInitializer = new SalesViewInitializer(this, 2);
        detailsFragmentLazy = new LazyValue(detailsInitializer);
        SalesViewInitializer settingInitializer = new SalesViewInitializer(this, 4);
        settingFragmentLazy = new LazyValue(settingInitializer);
        SalesViewInitializer bindingInitializer = new SalesViewInitializer(this, 0);
        binding = new LazyValue(bindingInitializer);
    }

    @Override
    public Launcher getResultLauncher() {
        return this.resultLauncher;
    }

    @Override
    public String getTag() {
        return this.title;
    }

    public final ActivitySalesViewBinding getBinding() {
        return (ActivitySalesViewBinding) this.binding.getValue();
    }

    public final SalesCalendarFragment getCalendarFragment() {
        return (SalesCalendarFragment) this.calendarFragmentLazy.getValue();
    }

    public final ItemAnalysisFragment getAnalysisFragment() {
        return (ItemAnalysisFragment) this.analysisFragmentLazy.getValue();
    }

    public final SalesStatusFragment getStatusFragment() {
        return (SalesStatusFragment) this.statusFragmentLazy.getValue();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Reading the binding here triggers its lazy creation, so the root view exists before any
        // tab view below is touched.
        this.setContentView(getBinding().rootView);
        // Runs only on first creation, because after recreation the fragment manager restores the
        // fragments it already holds and adding them again would put duplicates in the containers.
        if (savedInstanceState == null) {
            final FragmentTransactionRecord detailsTransaction = new FragmentTransactionRecord(this.getSupportFragmentManager());
            // The details fragment sits in its own container and starts hidden.
            detailsTransaction.addOperation(R.id.fragment_container, (SalesDetailsFragment) this.detailsFragmentLazy.getValue(), this.detailsTag, 1);
            detailsTransaction.hide((SalesDetailsFragment) this.detailsFragmentLazy.getValue());
            detailsTransaction.commitInternal(false);
            // Set before the tab transaction so that it matches the fragment left visible when
            // that transaction ends.
            this.currentFragment = this.getStatusFragment();
            final FragmentTransactionRecord tabTransaction = new FragmentTransactionRecord(this.getSupportFragmentManager());
            // All four tab fragments are added to the shared tab container and hidden, and then
            // only the status fragment is shown, all in one transaction.
            tabTransaction.addOperation(R.id.tab_container, this.getStatusFragment(), this.statusTag, 1);
            tabTransaction.hide(this.getStatusFragment());
            tabTransaction.addOperation(R.id.tab_container, this.getCalendarFragment(), this.calendarTag, 1);
            tabTransaction.hide(this.getCalendarFragment());
            tabTransaction.addOperation(R.id.tab_container, this.getAnalysisFragment(), this.analysisTag, 1);
            tabTransaction.hide(this.getAnalysisFragment());
            tabTransaction.addOperation(R.id.tab_container, (SalesSettingFragment) this.settingFragmentLazy.getValue(), this.settingTag, 1);
            tabTransaction.hide((SalesSettingFragment) this.settingFragmentLazy.getValue());
            tabTransaction.show(this.getStatusFragment());
            tabTransaction.commitInternal(false);
        }
        // Runs on every creation, recreation included, unlike the fragment setup above.
        writeLog(this.title + " 액티비티오픈");
        getBinding().backBtn.setOnClickListener(new SimpleClickListener(3));
        setViewAction(getBinding().asvTitleBar, new ActivityListener(1, this));
        // Each tab view gets its own listener, built with an index from 0 to 3.
        getBinding().tabSalesStatus.setOnClickListener(new SalesTabClickListener(this, 0));
        getBinding().tabSalesCalendar.setOnClickListener(new SalesTabClickListener(this, 1));
        getBinding().tabItemAnalysis.setOnClickListener(new SalesTabClickListener(this, 2));
        getBinding().tabSalesSetting.setOnClickListener(new SalesTabClickListener(this, 3));
        ConstraintLayout rootLayout = getBinding().asvRootLayout;
        CustomActivity.setupRootLayout(this, rootLayout);
    }

    @Override
    public void onDestroy() {
        // Releasing the decor view is best effort; any exception is swallowed so that
        // super.onDestroy still runs.
        try {
            ViewUtils.releaseView(getWindow().getDecorView());
        } catch (Exception e) {
            // the window may already be gone; nothing to release
        }
        // Only a hint to the runtime; a collection may or may not happen.
        System.gc();
        super.onDestroy();
    }

    /**
     * Tab numbers are 1 status, 2 calendar, 3 analysis and 4 setting, matching the fragment types
     * checked below; any other number matches no case, but it is still stored in currentTab and
     * passed to applyTabState.
     */
    public final void selectTab(final int n) {
        // Captured before currentTab is overwritten so that applyTabState can restore the old
        // tab's look.
        final int currentTab = this.currentTab;

        switch(n) {
            case 1: {
                // When the status fragment is already current, no job is launched, but the tab bar
                // is still restyled after the switch.
                if (!(this.currentFragment instanceof SalesStatusFragment)) {
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ShowStatusTabJob(this, null), 3);
                    break;
                }
                break;
            }
            case 2: {
                if (!(this.currentFragment instanceof SalesCalendarFragment)) {
                    final SalesCalendarFragment calendarFragment = this.getCalendarFragment();
                    // The flag is set before loadData runs, so this method triggers the calendar
                    // load at most once per fragment instance, even when that load throws.
                    if (!calendarFragment.dataLoaded) {
                        calendarFragment.dataLoaded = true;
                        calendarFragment.loadData();
                    }
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ShowCalendarTabJob(this, null), 3);
                    break;
                }
                break;
            }
            case 3: {
                if (!(this.currentFragment instanceof ItemAnalysisFragment)) {
                    final ItemAnalysisFragment analysisFragment = this.getAnalysisFragment();
                    // Same once-only guard as the calendar tab.
                    if (!analysisFragment.dataLoaded) {
                        analysisFragment.dataLoaded = true;
                        analysisFragment.loadData("");
                    }
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ShowAnalysisTabJob(this, null), 3);
                    break;
                }
                break;
            }
            case 4: {
                if (!(this.currentFragment instanceof SalesSettingFragment)) {
                    CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(this), null, null, new ShowSettingTabJob(this, null), 3);
                    break;
                }
                break;
            }
        }
        this.currentTab = n;
        // Example: moving from status to analysis calls applyTabState(1, 3, ...), which idles tab
        // 1 and highlights tab 3; reselecting tab 3 calls applyTabState(3, 3, ...), which idles
        // that tab and then highlights it again.
        this.applyTabState(currentTab, n, new ActivityCallback(this, currentTab, 4));
    }

    /**
     * Restyles the tab bar in two steps, the previous tab to idle and then the next tab to
     * selected, and reports 1 to the callback on success or 2 on failure; the callback may be
     * null.
     */
    public final void applyTabState(final int previousTab, final int nextTab, final ResultCallback callback) {
        try {
            // restore the previously selected tab to its idle look
            switch (previousTab) {
                case 1: {
                    getBinding().tabSalesStatus.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131100651));
                    getBinding().tabSalesStatus.setTextColor(getColor(2131099699));
                    getBinding().tabSalesStatusIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131099699));
                    // The idle icon is removed from layout; only the selected tab's icon is
                    // animated in by the second switch.
                    getBinding().tabSalesStatusIcon.setVisibility(View.GONE);
                    break;
                }
                case 2: {
                    getBinding().tabSalesCalendar.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131100651));
                    getBinding().tabSalesCalendar.setTextColor(getColor(2131099699));
                    getBinding().tabSalesCalendarIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131099699));
                    getBinding().tabSalesCalendarIcon.setVisibility(View.GONE);
                    break;
                }
                case 3: {
                    getBinding().tabItemAnalysis.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131100651));
                    getBinding().tabItemAnalysis.setTextColor(getColor(2131099699));
                    getBinding().tabItemAnalysisIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131099699));
                    getBinding().tabItemAnalysisIcon.setVisibility(View.GONE);
                    break;
                }
                case 4: {
                    getBinding().tabSalesSetting.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131100651));
                    getBinding().tabSalesSetting.setTextColor(getColor(2131099699));
                    getBinding().tabSalesSettingIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131099699));
                    getBinding().tabSalesSettingIcon.setVisibility(View.GONE);
                    break;
                }
                // An unknown previous tab reports failure and stops before any tab is highlighted;
                // for example, previousTab 0 leaves all four tabs as they were.
                default: {
                    if (callback != null) {
                        callback.onResult(2);
                    }
                    return;
                }
            }
            // highlight the newly selected tab
            switch (nextTab) {
                case 1: {
                    getBinding().tabSalesStatus.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131099764));
                    getBinding().tabSalesStatus.setTextColor(getColor(2131100620));
                    getBinding().tabSalesStatusIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131100620));
                    // The icon fades in over 300 ms, and the start listener runs when the
                    // animation begins.
                    YoYo.with(Techniques.FadeIn).onStart(new SalesViewCallback(this, 1)).duration(300L).playOn(getBinding().tabSalesStatusIcon);
                    break;
                }
                case 2: {
                    getBinding().tabSalesCalendar.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131099764));
                    getBinding().tabSalesCalendar.setTextColor(getColor(2131100620));
                    getBinding().tabSalesCalendarIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131100620));
                    YoYo.with(Techniques.FadeIn).onStart(new SalesViewCallback(this, 2)).duration(300L).playOn(getBinding().tabSalesCalendarIcon);
                    break;
                }
                case 3: {
                    getBinding().tabItemAnalysis.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131099764));
                    getBinding().tabItemAnalysis.setTextColor(getColor(2131100620));
                    getBinding().tabItemAnalysisIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131100620));
                    YoYo.with(Techniques.FadeIn).onStart(new SalesViewCallback(this, 3)).duration(300L).playOn(getBinding().tabItemAnalysisIcon);
                    break;
                }
                case 4: {
                    getBinding().tabSalesSetting.setBackgroundTintList(ColorCompat.getColorStateList(this, 2131099764));
                    getBinding().tabSalesSetting.setTextColor(getColor(2131100620));
                    getBinding().tabSalesSettingIcon.setImageTintList(ColorCompat.getColorStateList(this, 2131100620));
                    YoYo.with(Techniques.FadeIn).onStart(new SalesViewCallback(this, 4)).duration(300L).playOn(getBinding().tabSalesSettingIcon);
                    break;
                }
                // An unknown next tab returns without calling the callback at all, after the
                // previous tab has already been set to idle.
                default:
                    return;
            }
            // Reached only when both tab numbers were between 1 and 4.
            if (callback != null) {
                callback.onResult(1);
            }
        } catch (Exception e) {
            DebugLog.error();
            if (callback != null) {
                callback.onResult(2);
            }
        }
    }

}
