/*
 * Shows a popup for choosing the options of one menu item passed in the "selectitem" extra.
 * onCreate copies that map into parentItem with a LINK value. It loads the item's option groups by
 * MM_CODE into menuList and each group's choices by MS_MENUCODE into optionValues. It then
 * inflates one section per group with a header, a rule badge and a four-column OptionAdapter grid.
 * menuList, optionValues, optionViews and optionAdapters all use the same index 0 to n-1 for a
 * group, and updateSaveButton and onDestroy walk optionAdapters by those indices.
 */
package com.tellevex.unionlite.activity;

import kotlin.LazyKt;
import com.tellevex.unionlite.R;
import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.CustomActivity;
import app.binding.ItemOptionBinding;
import app.download.CommonUtil;
import app.payment.ItemOptionClickListener;
import app.payment.OptionRunnable;
import app.query.QueryBuilder;
import screen.ScreenHelper;
import app.session2.BindingFactory;
import app.ui.swipe.SwipeDragCallback;
import app.task2.DispatchTask;
import app.ui.OptionAdapter;

import app.log.DebugLog;

import extras.IntentExtras;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Lazy;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

/**
 * 옵션 선택 팝업 화면.
 */
public final class ActivityItemOption extends CustomActivity {

    public static final int DEFAULT_MODE = 0;

    public final String titleText = "[옵션선택팝업]";

    /**
     * Built once in onCreate from the extra; the null checks on it further down only mirror the
     * uninitialised-property guard.
     */
    public ContentValues parentItem;
    public boolean saveEnabled;

    /**
     * Keyed by Integer group index in menuList order; the loops look entries up with int indices,
     * which box to the same Integer keys.
     */
    public final HashMap optionViews = new HashMap();
    public final ArrayList menuList = new ArrayList();
    public final HashMap optionValues = new HashMap();
    public final HashMap optionAdapters = new HashMap();
    public final ArrayList selectedOptions = new ArrayList();

    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(5, this));

    @Override
    public final String getScreenName() {
        return titleText;
    }

    public final ItemOptionBinding getBinding() {
        return (ItemOptionBinding) bindingLazy.getValue();
    }

    /**
     * Walks the groups by index. The first adapter with selectedType 0 whose selectedSet holds
     * fewer than selectedCount items disables the button, gives it the disabled tint and returns.
     * For example, selectedCount 2 with one chosen option keeps save off. If no adapter falls
     * short, the button is enabled with the other tint.
     */
    public final void updateSaveButton() {
        DebugLog.trace();
        HashMap hashMap = this.optionAdapters;
        int size = hashMap.size();
        for (int i = 0; i < size; i++) {
            OptionAdapter optionAdapter = (OptionAdapter) hashMap.get(i);
            if (optionAdapter != null && optionAdapter.selectedType == 0) {
                OptionAdapter optionAdapter2 = (OptionAdapter) hashMap.get(i);
                Integer numValueOf = null;
                HashSet hashSet = optionAdapter2 == null ? null : optionAdapter2.selectedSet;
                Intrinsics.checkNotNull(hashSet);
                int size2 = hashSet.size();
                OptionAdapter optionAdapter3 = (OptionAdapter) hashMap.get(i);
                if (optionAdapter3 != null) {
                    numValueOf = Integer.valueOf(optionAdapter3.selectedCount);
                }
                Intrinsics.checkNotNull(numValueOf);
                if (size2 < numValueOf.intValue()) {
                    getBinding().saveButton.setEnabled(false);
                    getBinding().saveButton.setBackgroundTintList(ColorStateList.valueOf(getColor(2131099712)));
                    return;
                }
            }
        }
        getBinding().saveButton.setEnabled(true);
        getBinding().saveButton.setBackgroundTintList(ColorStateList.valueOf(getColor(2131100621)));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        showOverlayWithMessage(this, "");
        logAlert(this.titleText + " 액티비티오픈");
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Serializable serializable;
        // From API 33 the IntentExtras helper reads the map; older versions accept only a HashMap.
        // A missing extra leaves an empty map.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = IntentExtras.getSelectItem(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("selectitem");
            serializable = serializableExtra instanceof HashMap ? serializableExtra : null;
        }
        HashMap hashMap = (HashMap) serializable;
        if (hashMap == null) {
            hashMap = new HashMap();
        }
        ContentValues values = new ContentValues();
        // Each key is passed under the same name to CommonUtil.putMapValue to fill the
        // ContentValues. Keys are cast to String, so a non-String key throws ClassCastException.
        for (Object key : hashMap.keySet()) {
            String keyName = (String) key;
            CommonUtil.putMapValue(hashMap, keyName, values, keyName);
        }
        this.parentItem = values;
        // LINK is "H" followed by the "time" extra, e.g. "H1234"; with no such extra, string
        // concatenation yields "Hnull".
        values.put("LINK", "H" + getIntent().getStringExtra("time"));
        ContentValues contentValues = this.parentItem;
        if (contentValues == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        contentValues.toString();
        DebugLog.trace();
        TextView textView = getBinding().itemNameText;
        ContentValues contentValues2 = this.parentItem;
        if (contentValues2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        // MM_LNM must be present: for a missing key, get returns null and toString throws.
        textView.setText(contentValues2.get("MM_LNM").toString());
        ArrayList arrayList = this.menuList;
        SharedPreferences spIp = QueryBuilder.preferences;
        ContentValues contentValues3 = this.parentItem;
        if (contentValues3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        // checkNotNullExpressionValue throws if MM_CODE is absent, so the extra must carry it.
        String asString = contentValues3.getAsString("MM_CODE");
        Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
        SharedPreferences preferences = prefs;
        String setMenuQuery = QueryBuilder.getSetMenuQuery(preferences, asString);
        arrayList.addAll(dbHelper.selectRows(setMenuQuery, null));
        arrayList.toString();
        DebugLog.trace();
        int size = arrayList.size();
        for (int i = 0; i < size; i++) {
            ArrayList arrayList2 = new ArrayList();
            SharedPreferences spIq = QueryBuilder.preferences;
            String asString2 = ((ContentValues) arrayList.get(i)).getAsString("MS_MENUCODE");
            Intrinsics.checkNotNullExpressionValue(asString2, "getAsString(...)");
            String strBuildMenuItemQuery = QueryBuilder.buildMenuItemQuery(preferences, asString2);
            ArrayList arrayListSelectRows = dbHelper.selectRows(strBuildMenuItemQuery, null);
            arrayList2.addAll(arrayListSelectRows);
            // Each group's choices are stored under that group's index i, so optionValues lines up
            // with menuList by position.
            this.optionValues.put(Integer.valueOf(i), arrayList2);
        }
        HashMap hashMap2 = this.optionValues;
        int size2 = hashMap2.size();
        // The loop count comes from optionValues, which has one entry per menuList row, so
        // arrayList.get(i2) always finds the matching group.
        for (int i2 = 0; i2 < size2; i2++) {
            View viewInflate = getLayoutInflater().inflate(2131558464, getBinding().optionContainer, false);
            TextView textView2 = viewInflate.findViewById(2131362558);
            TextView textView3 = viewInflate.findViewById(2131362557);
            RecyclerView optionRecycler = viewInflate.findViewById(2131362555);
            // The container is set INVISIBLE on every pass; nothing in this method makes it
            // visible again.
            getBinding().optionContainer.setVisibility(View.INVISIBLE);
            Object objRemoveAt = arrayList.get(i2);
            Intrinsics.checkNotNullExpressionValue(objRemoveAt, "get(...)");
            ContentValues contentValues4 = (ContentValues) objRemoveAt;
            ArrayList optionList = (ArrayList) hashMap2.get(Integer.valueOf(i2));
            if (optionList == null) {
                optionList = new ArrayList();
            }
            textView2.setText(contentValues4.get("MS_MENUNAME").toString());
            Integer asInteger;
            // MS_SETTYPE 0 gets the required badge, built from MS_SETCNT and "개 필수". A missing,
            // null or other type gets the "최대 ... 개 선택" badge with the other background and
            // colour.
            if (contentValues4.containsKey("MS_SETTYPE") && (asInteger = contentValues4.getAsInteger("MS_SETTYPE")) != null
                    && asInteger.intValue() == 0) {
                textView3.setBackgroundResource(2131231265);
                textView3.setTextColor(getColor(2131099777));
                textView3.setText(getString(2131886604, String.valueOf(contentValues4.getAsInteger("MS_SETCNT")),
                        "개 필수"));
            } else {
                textView3.setBackgroundResource(2131231336);
                textView3.setTextColor(getColor(2131099699));
                textView3.setText(getString(2131886600, "최대", String.valueOf(contentValues4.getAsInteger("MS_SETCNT")),
                        "개 선택"));
            }
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            // Each group gets its own adapter with an empty selectedSet and holderMap, so every
            // group starts with no choices.
            OptionAdapter optionAdapter = new OptionAdapter();
            optionAdapter.items = optionList;
            optionAdapter.activity = this;
            optionAdapter.selectedSet = new HashSet();
            optionAdapter.holderMap = new HashMap();
            optionRecycler.setHasFixedSize(false);
            optionRecycler.setLayoutManager(gridLayoutManager);
            optionRecycler.setAdapter(optionAdapter);
            optionRecycler.setItemAnimator(null);
            // Posted, so DispatchTask runs on the UI thread after onCreate returns, not during
            // inflation.
            optionRecycler.post(new DispatchTask(optionAdapter, 6, optionRecycler));
            optionList.toString();
            DebugLog.trace();
            getBinding().optionContainer.addView(viewInflate);
            // The view and the adapter are stored under i2, the same key used in optionValues.
            this.optionViews.put(Integer.valueOf(i2), viewInflate);
            this.optionAdapters.put(Integer.valueOf(i2), optionAdapter);
        }
        // Both runnables are posted, so they run only after onCreate returns.
        getBinding().optionContainer.post(new OptionRunnable(this, 1));
        getBinding().cancelButton.setOnClickListener(new ItemOptionClickListener(this, 0));
        getBinding().saveButton.setOnClickListener(new ItemOptionClickListener(this, 1));
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "rootLayout");
        CustomActivity.hideSystemBars(this, constraintLayout);
        getBinding().rootLayout.post(new OptionRunnable(this, 0));
    }

    @Override
    public final void onDestroy() {
        // Notifies each adapter that all its rows are removed before the maps are cleared. Any
        // exception is ignored so cleanup continues, and optionAdapters is cleared only after the
        // loop that reads it.
        HashMap hashMap = this.optionAdapters;
        try {
            int size = hashMap.size();
            for (int i = 0; i < size; i++) {
                OptionAdapter optionAdapter = (OptionAdapter) hashMap.get(i);
                if (optionAdapter != null) {
                    optionAdapter.notifyItemRangeRemoved(0, optionAdapter.items.size());
                }
            }
        } catch (Exception unused) {
        }
        this.optionViews.clear();
        this.menuList.clear();
        this.optionValues.clear();
        hashMap.clear();
        this.selectedOptions.clear();
        try {
            SwipeDragCallback.releaseViewTree(getWindow().getDecorView());
        } catch (Exception unused2) {
        }
        // System.gc is only a request to the VM.
        System.gc();
        super.onDestroy();
    }

    /**
     * The overlayHidden guard makes repeated calls do nothing. The exit animation is started before
     * finish.
     */
    public final void closeScreen() {
        if (overlayHidden) {
            logAlert(this.titleText + " 액티비티종료");
            overlayHidden = false;
            Animation animationLoadAnimation = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
            getBinding().contentView.startAnimation(animationLoadAnimation);
            ScreenHelper.release(ScreenHelper.getCurrent());
            finish();
            applyTransition();
        }
    }

    /** Price pattern of the option rows (OptionAdapter). */
    public final String numberFormat = "#,##0";
    /** Prefix put before the screen name in this screen's click logs (the screen name already carries the label). */
    public final String logPrefix = "";

    /** Closes the option screen once the choice is handed back (same exit as the close button). */
    public final void finishOption() {
        // Goes through closeScreen's guard, so it does nothing once the screen is already closing.
        closeScreen();
    }
}
