/*
 * Hosts a master-data sync screen whose two fragments, categories and products, sit in a pager
 * with swiping turned off, and each tab view gets its own click listener. The binding is created
 * lazily and reused. onCreate shows a loading indicator and builds both fragments and the adapter.
 * If that fails, it logs the error and shows an error dialog, but it still wires up the title bar,
 * tabs and action bar.
 */
package com.tellevex.unionlite.activity;

import support.SyncMasterResultCallback;
import support.SyncMasterTabClickListener;
import support.SyncMasterViewAction;

import app.ui.base.CustomActivity;

import databinding.ActivitySyncMasterBinding;

import android.os.Bundle;

import fragment.ResultContract;

import result.Launcher;
import result.RegisteredLauncher;

import sync.CategorySyncFragment;
import sync.ProductSyncFragment;

import initializer.ActivityInitializer;

import app.ui.TabPagerAdapter;

import lazy.LazyValue;

import app.log.DebugLog;

public final class ActivitySyncMaster extends CustomActivity {

    public static final int ZERO = 0;

    /**
     * Returned by getTag and used as the prefix of the error log message in onCreate.
     */
    public final String title = "[마스터관리 : ActivitySyncMaster]";

    public int tabPosition;

    public CategorySyncFragment categoryFragment;

    public ProductSyncFragment productFragment;

    public final RegisteredLauncher resultLauncher;

    /**
     * Created on the first getBinding call, which onCreate makes through setContentView before any
     * other view access.
     */
    public final LazyValue bindingLazy;

    /**
     * Registers the result launcher before the activity starts, as AndroidX requires; the binding
     * is only wrapped here, not created.
     */
    public ActivitySyncMaster() {
        super();
        resultLauncher = (RegisteredLauncher) registerForActivityResult(new ResultContract(2), new SyncMasterResultCallback(this, 0));
        ActivityInitializer bindingInitializer = new ActivityInitializer(16, this);
        bindingLazy = new LazyValue(bindingInitializer);
    }

    @Override
    public Launcher getResultLauncher() {
        return this.resultLauncher;
    }

    @Override
    public String getTag() {
        return this.title;
    }

    public final ActivitySyncMasterBinding getBinding() {
        return (ActivitySyncMasterBinding) this.bindingLazy.getValue();
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        String title;
        super.onCreate(savedInstanceState);
        this.setContentView(getBinding().rootView);
        DebugLog.debug();
        // Copied to a local so that the catch block can prefix its log message.
        title = this.title;
        DebugLog.debug();
        DebugLog.debug();
        try {
            this.showLoading(this, "");
            this.categoryFragment = new CategorySyncFragment();
            this.productFragment = new ProductSyncFragment();
            final TabPagerAdapter tabPagerAdapter = new TabPagerAdapter(this);
            // Titles and fragments are appended in pairs, so index 0 is the category page and
            // index 1 the product page.
            tabPagerAdapter.titles.add("카테고리");
            tabPagerAdapter.fragments.add(this.categoryFragment);
            tabPagerAdapter.titles.add("상품");
            tabPagerAdapter.fragments.add(this.productFragment);
            this.getBinding().pager.setAdapter(tabPagerAdapter);
            // Blocks user swiping between pages; page changes made from code still work.
            this.getBinding().pager.setUserInputEnabled(false);
        }
        catch (final Exception ex) {
            // After a failure the pager may have no adapter, yet the listeners below are still
            // attached.
            writeLog(title + " 뷰페이저.생성.오류: " + ex);
            CustomActivity.showMessageDialog(this, 9999, "화면 생성 도중 오류가 발생했습니다.", 0L, false, 28);
        }
        setViewAction(this.getBinding().asmTitleBar, new SyncMasterViewAction(this, 0));
        this.getBinding().tabCategory.setOnClickListener(new SyncMasterTabClickListener(this, 0));
        this.getBinding().tabProduct.setOnClickListener(new SyncMasterTabClickListener(this, 1));
        setViewAction(this.getBinding().asmActionBar, new SyncMasterViewAction(this, 1));
        CustomActivity.setupRootLayout(this, this.getBinding().asmRootLayout);
    }

}
