/*
 * Shows one kiosk menu item from the "selectitem" intent extra as a popup and lets the customer
 * pick its set options. onCreate copies the item into parentItem and fills the name, price and
 * image. It then queries the item's set-menu rows into menuItems and each row's options into
 * menuGroups, and inflates one four-column option grid per row into optionContainer. Each grid's
 * OptionListAdapter goes into optionAdapters and its view into optionViews, under the same index
 * as its menuItems row; checkRequiredOptions walks that index to enable or disable the confirm
 * button. closeActivity cancels the delayed runnable posted in onCreate before finishing, and
 * onDestroy empties every collection.
 */
package com.tellevex.unionlite.activity;

import com.tellevex.unionlite.R;
import app.session2.BindingFactory;

import app.download.CommonUtil;
import app.download.SaleUtils;

import compat.IntentExtras;

import kotlin.jvm.internal.Intrinsics;

import actions.KioskOptionClickListener;
import actions.KioskOptionRunnable;

import app.ui.base.CustomActivity;

import app.ui.OptionListAdapter;

import app.rollout.JsonParser;

import app.text.StringUtils;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import binding.SsiViewHolder;

import com.bumptech.glide.Glide;

import java.io.Serializable;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;

import common.FormatHelper;
import app.query.QueryBuilder;

import app.order2.PosOrderStore;

import app.log.DebugLog;

import app.ui.swipe.SwipeDragCallback;

import lazy.SyncLazy;

public final class ActivityKioskItemOption extends CustomActivity {
    public ContentValues parentItem;
    public boolean isActive;
    public int selectionCount;
    /**
     * Prefixed to the close message that closeActivity logs, and returned as the screen name.
     */
    public final String screenName = "[키오스크옵션선택팝업]";
    public final ArrayList itemList = new ArrayList<>();
    public final HashMap optionViews = new HashMap<>();
    public final ArrayList menuItems = new ArrayList<>();
    public final HashMap menuGroups = new HashMap<>();
    public final HashMap optionAdapters = new HashMap<>();
    public final int maxCount = 30;
    /**
     * Bound to the main looper, so finishRunnable runs on the UI thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * One shared instance: onCreate posts it with a delay and closeActivity removes it.
     * removeCallbacks only cancels posts of the same object, so creating a new instance at either
     * place would leave the first one pending.
     */
    public final KioskOptionRunnable finishRunnable = new KioskOptionRunnable(this, 1);
    /**
     * getBinding reads the view holder through this lazy value on every call, from setContentView
     * in onCreate through onDestroy.
     */
    public final SyncLazy bindingLazy = new SyncLazy(new BindingFactory(8, this));

    @Override
    public final String getScreenName() {
        return this.screenName;
    }

    /* Adds the given amount to the displayed price and shows it in the number format. */
    public final void adjustQuantity(int amount) {
        // The price text must be a comma-grouped integer such as "12,500". Commas are stripped
        // before Integer.parseInt, and this parse sits outside the try below, so any other text
        // throws NumberFormatException. Example: "12,500" with amount 1000 gives 13500.
        int total = Integer.parseInt(StringUtils.replaceAll(getBinding().priceText.getText().toString(), ",", "")) + amount;
        TextView priceText = getBinding().priceText;
        String data = String.valueOf(total);
        Intrinsics.checkNotNullParameter(data, "data");
        String pattern = this.numberFormat;
        // Uses the "#,##0" pattern in numberFormat, so 13500 is shown as "13,500" and the text
        // stays parseable by the next call.
        DecimalFormat format = FormatHelper.newDecimalFormat(pattern, "pattern", pattern);
        String formatted;
        try {
            formatted = format.format(Double.parseDouble(StringUtils.replaceAll(data, ",", "")));
        } catch (Exception unused) {
            // Reached only if the total string fails to parse as a double; the price then shows as
            // "0".
            formatted = format.format(0L);
        }
        Intrinsics.checkNotNull(formatted);
        priceText.setText(formatted);
    }

    /* Enables the confirm button only when every required option group has enough selections. */
    public final void checkRequiredOptions() {
        DebugLog.logCall();
        this.selectionCount = 0;
        HashMap optionAdapters = this.optionAdapters;
        int size = optionAdapters.size();
        // optionAdapters is keyed by Integer group index 0 to size-1, as built in onCreate, so
        // get(i) autoboxes i and finds each group; a null entry is just skipped.
        for (int i = 0; i < size; i++) {
            OptionListAdapter optionListAdapter = (OptionListAdapter) optionAdapters.get(i);
            // Only groups with setType 0 are checked, the same value that onCreate labels as
            // required from MS_SETTYPE; other groups never block the button.
            if (optionListAdapter != null && optionListAdapter.setType == 0) {
                OptionListAdapter optionListAdapter2 = (OptionListAdapter) optionAdapters.get(i);
                Integer requiredCount = null;
                HashSet selected;
                Integer selectedCount;
                if (optionListAdapter2 != null && (selected = optionListAdapter2.selectedSet) != null) {
                    selectedCount = selected.size();
                } else {
                    selectedCount = null;
                }
                Intrinsics.checkNotNull(selectedCount);
                int count = selectedCount;
                OptionListAdapter optionListAdapter3 = (OptionListAdapter) optionAdapters.get(i);
                if (optionListAdapter3 != null) {
                    requiredCount = optionListAdapter3.setCount;
                }
                Intrinsics.checkNotNull(requiredCount);
                // The first group with fewer picks than setCount disables and recolours the button
                // and returns, so later groups are not looked at. Example: setCount 2 with one
                // selected option gives 1 < 2, so confirm stays disabled.
                if (count < requiredCount.intValue()) {
                    getBinding().confirmButton.setEnabled(false);
                    getBinding().confirmButton.setBackgroundTintList(ColorStateList.valueOf(getColor(2131099712)));
                    return;
                }
            }
        }
        // Reached only when every required group is satisfied, including when there are no groups
        // at all.
        getBinding().confirmButton.setEnabled(true);
        getBinding().confirmButton.setBackgroundTintList(ColorStateList.valueOf(getColor(2131100621)));
    }

    /**
     * The body runs only while overlayHidden is true, and the flag is cleared at once, so a second
     * close tap does nothing. The pending finishRunnable is removed before finish so it cannot
     * fire afterwards.
     */
    public final void closeActivity() {
        if (this.overlayHidden) {
            logAlert(this.screenName + " 액티비티종료");
            this.overlayHidden = false;
            this.selectionCount = 0;
            this.handler.removeCallbacks(this.finishRunnable);
            Animation animation = AnimationUtils.loadAnimation(this, R.anim.popup_hide);
            getBinding().contentLayout.startAnimation(animation);
            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            finish();
            applyTransition();
        }
    }

    public final SsiViewHolder getBinding() {
        return (SsiViewHolder) this.bindingLazy.getValue();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // setContentView comes first so the views read through getBinding below belong to the
        // shown layout.
        setContentView(getBinding().root);
        logAlert("액티비티오픈");
        getBinding().rootLayout.post(new KioskOptionRunnable(this, 0));
        Handler handler = this.handler;
        KioskOptionRunnable runnable = this.finishRunnable;
        // Any earlier post of the same runnable is cancelled before a new one is queued 1000 ms
        // ahead, so at most one copy is pending.
        handler.removeCallbacks(runnable);
        handler.postDelayed(runnable, 1000L);
        Intent intent = getIntent();
        Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
        Serializable serializable;
        // From API 33 the extra is read through IntentExtras. Below that, the older
        // getSerializableExtra is used, and anything other than a HashMap becomes null.
        if (Build.VERSION.SDK_INT >= 33) {
            serializable = IntentExtras.getSerializable(intent);
        } else {
            Serializable serializableExtra = intent.getSerializableExtra("selectitem");
            serializable = serializableExtra instanceof HashMap ? serializableExtra : null;
        }
        HashMap hashMap = (HashMap) serializable;
        // A missing or wrongly typed extra leaves an empty map, so the copy loop adds nothing.
        if (hashMap == null) {
            hashMap = new HashMap<>();
        }
        ContentValues contentValues = new ContentValues();
        for (Object key : hashMap.keySet()) {
            Intrinsics.checkNotNullExpressionValue(key, "next(...)");
            String str = (String) key;
            // Copies each entry into parentItem under its own key through CommonUtil.putMapValue.
            CommonUtil.putMapValue(hashMap, str, contentValues, str);
        }
        this.parentItem = contentValues;
        // LINK is "H" followed by the "time" extra. Without that extra, getStringExtra returns
        // null and the value becomes "Hnull".
        contentValues.put("LINK", "H" + getIntent().getStringExtra("time"));
        ContentValues contentValues2 = this.parentItem;
        if (contentValues2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        contentValues2.toString();
        DebugLog.logCall();
        TextView textView = getBinding().nameText;
        ContentValues contentValues3 = this.parentItem;
        if (contentValues3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        textView.setText(contentValues3.get("MM_LNM").toString());
        TextView textView2 = getBinding().priceText;
        ContentValues contentValues4 = this.parentItem;
        if (contentValues4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        // The starting price is MM_SCOST formatted with numberFormat. This is the comma-grouped
        // text that adjustQuantity later parses and adds to.
        textView2.setText(SaleUtils.formatNumber(contentValues4.get("MM_SCOST").toString(), this.numberFormat));
        ContentValues contentValues5 = this.parentItem;
        if (contentValues5 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        Object obj = contentValues5.get("MM_IMG1");
        String imagePath = obj != null ? obj.toString() : null;
        Context context = getBinding().root.getContext();
        CircularProgressDrawable progressDrawable = new CircularProgressDrawable(context);
        progressDrawable.setStrokeWidth(4.0F);
        progressDrawable.setCenterRadius(20.0F);
        progressDrawable.setColorSchemeColors(getAppContext().getColor(2131100623));
        progressDrawable.start();
        // Falls back to the default image when the item has no image path
        Object imageModel = imagePath == null || StringUtils.isBlank(imagePath) ? Integer.valueOf(2131231245) : imagePath;
        // The circular progress drawable is shown as the placeholder until Glide finishes loading,
        // and dontAnimate drops the transition between them.
        Glide.with(getBinding().root.getContext()).load(imageModel).placeholder(progressDrawable).dontAnimate().into(getBinding().image);
        ArrayList arrayList = this.menuItems;
        ContentValues contentValues6 = this.parentItem;
        if (contentValues6 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("parentItem");
            throw null;
        }
        String asString = contentValues6.getAsString("MM_CODE");
        Intrinsics.checkNotNullExpressionValue(asString, "getAsString(...)");
        SharedPreferences preferences = this.preferences;
        String setMenuQuery = QueryBuilder.getSetMenuQuery(preferences, asString);
        PosOrderStore posOrderStore = this.dbHelper;
        // Each row returned for the item's MM_CODE becomes one option group; menuItems is filled
        // only here.
        arrayList.addAll(posOrderStore.selectRows(setMenuQuery, null));
        arrayList.toString();
        DebugLog.logCall();
        int size = arrayList.size();
        HashMap menuGroups = this.menuGroups;
        // Group i's options are read by that row's MS_MENUCODE and stored in menuGroups under key
        // i, so menuGroups has exactly one entry per menuItems row.
        for (int i = 0; i < size; i++) {
            ArrayList arrayList2 = new ArrayList<>();
            String asString2 = ((ContentValues) arrayList.get(i)).getAsString("MS_MENUCODE");
            Intrinsics.checkNotNullExpressionValue(asString2, "getAsString(...)");
            arrayList2.addAll(posOrderStore.selectRows(QueryBuilder.getSetOptionQuery(preferences, asString2), null));
            menuGroups.put(i, arrayList2);
        }
        int size2 = menuGroups.size();
        // Because menuGroups mirrors menuItems index for index, menuItems.get(i2) below always
        // exists.
        for (int i2 = 0; i2 < size2; i2++) {
            View inflate = View.inflate(this, 2131558464, null);
            ((TextView) inflate.findViewById(2131362558)).setText(((ContentValues) this.menuItems.get(i2)).get("MS_MENUNAME").toString());
            Integer setType;
            // MS_SETTYPE 0 gets the required badge built from MS_SETCNT; a missing, null or other
            // type gets the maximum-count badge. Example: MS_SETTYPE 0 with MS_SETCNT 2 passes "2"
            // and "개 필수" to the format string.
            if (((ContentValues) this.menuItems.get(i2)).containsKey("MS_SETTYPE")
                    && (setType = ((ContentValues) this.menuItems.get(i2)).getAsInteger("MS_SETTYPE")) != null
                    && setType.intValue() == 0) {
                ((TextView) inflate.findViewById(2131362557)).setBackgroundResource(2131231265);
                ((TextView) inflate.findViewById(2131362557)).setTextColor(getColor(2131099777));
                ((TextView) inflate.findViewById(2131362557)).setText(getString(2131886604, String.valueOf(((ContentValues) this.menuItems.get(i2)).getAsInteger("MS_SETCNT")), "개 필수"));
            } else {
                ((TextView) inflate.findViewById(2131362557)).setBackgroundResource(2131231336);
                ((TextView) inflate.findViewById(2131362557)).setTextColor(getColor(2131099699));
                ((TextView) inflate.findViewById(2131362557)).setText(getString(2131886600, "최대", String.valueOf(((ContentValues) this.menuItems.get(i2)).getAsInteger("MS_SETCNT")), "개 선택"));
            }
            // Options are laid out four per row.
            GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 4);
            Object obj2 = menuGroups.get(i2);
            Intrinsics.checkNotNull(obj2);
            OptionListAdapter optionListAdapter = new OptionListAdapter();
            optionListAdapter.items = (ArrayList) obj2;
            optionListAdapter.activity = this;
            // Each group starts with an empty selectedSet, which is the set checkRequiredOptions
            // counts against setCount.
            optionListAdapter.selectedSet = new HashSet<>();
            optionListAdapter.holderMap = new HashMap<>();
            optionListAdapter.lastPosition = -1;
            optionListAdapter.setStableIds(true);
            optionListAdapter.setStableIds(true);
            RecyclerView recyclerView = (RecyclerView) inflate.findViewById(2131362555);
            recyclerView.setHasFixedSize(true);
            recyclerView.setLayoutManager(gridLayoutManager);
            recyclerView.setAdapter(optionListAdapter);
            // A null item animator turns off RecyclerView's default add, remove and change
            // animations for this grid.
            recyclerView.setItemAnimator(null);
            getBinding().optionContainer.addView(inflate);
            // The view and adapter are stored under the same Integer index as the group's
            // menuItems row. checkRequiredOptions and onDestroy look adapters up by this key.
            this.optionViews.put(Integer.valueOf(i2), inflate);
            this.optionAdapters.put(Integer.valueOf(i2), optionListAdapter);
        }
        setClickListener(getBinding().closeButton, new KioskOptionClickListener(this, 0));
        setClickListener(getBinding().confirmButton, new KioskOptionClickListener(this, 1));
        setClickListener(getBinding().cancelButton, new KioskOptionClickListener(this, 2));
        ConstraintLayout constraintLayout = getBinding().rootLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "rootLayout");
        CustomActivity.hideSystemBars(this, constraintLayout);
    }

    @Override
    public final void onDestroy() {
        HashMap optionAdapters = this.optionAdapters;
        try {
            // Each adapter is notified over its whole item range before the collections are
            // cleared. The surrounding try keeps any exception here from stopping the rest of the
            // cleanup.
            int size = optionAdapters.size();
            for (int i = 0; i < size; i++) {
                OptionListAdapter optionListAdapter = (OptionListAdapter) optionAdapters.get(i);
                if (optionListAdapter != null) {
                    int size2 = optionListAdapter.items.size();
                    OptionListAdapter optionListAdapter2 = (OptionListAdapter) optionAdapters.get(i);
                    if (optionListAdapter2 != null) {
                        optionListAdapter2.notifyRangeChanged(0, size2);
                    }
                }
            }
        } catch (Exception unused) {
        }
        // All lists and maps are emptied, so the activity no longer references the adapters,
        // inflated views and rows they held.
        this.optionViews.clear();
        this.menuItems.clear();
        this.menuGroups.clear();
        this.optionAdapters.clear();
        this.itemList.clear();
        try {
            // A failure while releasing the decor view tree is ignored so super.onDestroy still
            // runs.
            SwipeDragCallback.releaseViewTree(getWindow().getDecorView());
        } catch (Exception unused2) {
        }
        System.gc();
        super.onDestroy();
    }

    public ActivityKioskItemOption() {
    }

    /** Read by CountdownTask before it refreshes the screen; no state is selected by default. */
    public static final int DEFAULT_STATE = 0;

    /** Enables the order (confirm) button when every required option group is satisfied. */
    /** Price pattern of the option rows and the total. */
    public final String numberFormat = "#,##0";

    /** The name the option listeners use for checkRequiredOptions. */
    public final void refreshOrderButton() {
        checkRequiredOptions();
    }
}
