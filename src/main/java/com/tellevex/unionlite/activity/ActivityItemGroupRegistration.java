/*
 * Runs the item group form in one of two modes, taken from the required "mode" extra. In mode "I"
 * it queries MST_ITEMGROUP, with brand and store conditions from preferences, for the next
 * five-digit code, shows that code and hides the delete button. In mode "E" it reads the
 * "selectitem" map into selectItem and fills the code and name from it. The public getters hand
 * the code, the database helper and the selected map to other classes, and onDestroy blanks these
 * fields.
 */
package com.tellevex.unionlite.activity;

import kotlin.LazyKt;
import app.order2.PosOrderStore;

import kotlin.jvm.internal.Intrinsics;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.ActivityResultLauncher;

import app.ui.base.CustomActivity;
import app.binding.ItemGroupBinding;
import click.ActivityResultHandler;
import db.QueryHelper;
import extras.IntentExtras;
import app.pos.AppUtils;
import app.payment.ItemGroupClickListener;
import app.payment.ItemGroupLambda;
import app.payment.StaticInitTask;
import app.payment.TextChangeListener;
import app.query.QueryBuilder;
import screen.ScreenHelper;
import app.session2.BindingFactory;
import app.ui.swipe.SwipeDragCallback;

import androidx.activity.result.contract.ActivityResultContracts;

import kotlin.Lazy;

import java.io.Serializable;
import java.util.HashMap;

/**
 * 품목그룹 등록 화면.
 */
public final class ActivityItemGroupRegistration extends CustomActivity {

    public static final int DEFAULT_MODE = 0;

    public final String titleText = "[품목그룹등록화면]";

    /**
     * Starts as "00001" and is overwritten in onCreate in this order: the computed next code (mode
     * "I"), then the "code" extra if present, then MG_CODE from the selected map (mode "E").
     */
    public String itemGroupCode = "00001";
    /**
     * Replaced in onCreate by the "mode" extra; "I" and "E" are the values the screen branches on.
     */
    public String mode = "I";
    public String tableName = "MST_ITEMGROUP";
    /**
     * Assigned only in onCreate when mode is "E", and read through getSelectedItem, which throws
     * while it is unset.
     */
    public HashMap selectItem;

    /**
     * Registered during construction because a result launcher must be registered before the
     * activity starts; getActivityResultLauncher returns it.
     */
    public final ActivityResultLauncher<Intent> resultLauncher3 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(8, this));

    /**
     * Inflated on the first getBinding call, which onCreate's setContentView makes, and reused
     * afterwards.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new BindingFactory(4, this));

    @Override
    public final ActivityResultLauncher<Intent> getActivityResultLauncher() {
        return resultLauncher3;
    }

    @Override
    public final String getScreenName() {
        return titleText;
    }

    public final ItemGroupBinding getBinding() {
        return (ItemGroupBinding) bindingLazy.getValue();
    }

    /**
     * Returns selectItem, or throws UninitializedPropertyAccessException while it is unset. Since
     * only mode "E" assigns it, calling this, originalItem or getOriginalItem in mode "I" throws.
     * The following throw null is never reached.
     */
    public final HashMap getSelectedItem() {
        HashMap hashMap = selectItem;
        if (hashMap != null) {
            return hashMap;
        }
        Intrinsics.throwUninitializedPropertyAccessException("selectItem");
        throw null;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        logAlert(this.titleText + " 액티비티오픈");
        // checkNotNull throws if the intent has no "mode" extra, so every caller must pass one.
        String stringExtra = getIntent().getStringExtra("mode");
        Intrinsics.checkNotNull(stringExtra);
        this.mode = stringExtra;
        if (stringExtra.equals("I")) {
            getBinding().deleteButton.setVisibility(View.GONE);
        }
        if (Intrinsics.areEqual(this.mode, "I")) {
            SharedPreferences spSi = QueryBuilder.preferences;
            SharedPreferences preferences = prefs;
            // The query takes the largest numeric MG_CODE plus one, prefixes five zeros and keeps
            // the last five characters. For example, a highest code of 00041 gives '0000042' and
            // then '00042'.
            StringBuffer stringBuffer = QueryHelper.newBuffer(preferences, "pref",
                    " SELECT      SUBSTR('00000' || (MAX(CAST(IFNULL(MG_CODE, 0)as decimal)) +1), -5, 5) as MG_CODE FROM         MST_ITEMGROUP");
            String string = preferences.getString("brand", "99999999");
            QueryHelper.appendCondition(string, " WHERE       MG_BRAND = '", string, "'", stringBuffer);
            String string2 = preferences.getString("store", "");
            QueryHelper.appendCondition(string2, "     AND       MG_STORE = '", string2, "'", stringBuffer);
            // The NOT IN clause keeps 00000 out of the maximum.
            String string3 = QueryHelper.buildQuery(stringBuffer, "     AND       MG_CODE NOT IN ('00000')", "toString(...)");
            String strSelectString = dbHelper.selectString(string3);
            this.itemGroupCode = strSelectString;
            // An empty result falls back to the first code, 00001.
            if (strSelectString.equals("")) {
                this.itemGroupCode = "00001";
            }
            getBinding().codeText.setText(this.itemGroupCode);
        }
        // The category label gets the repository's insert-mode or edit-mode text, chosen by
        // whether mode is "I".
        boolean isInsertMode = Intrinsics.areEqual(this.mode, "I");
        AppUtils labelRepository = repository;
        if (isInsertMode) {
            getBinding().categoryLabel.setText(getString(2131886604, "카테고리 ", labelRepository.getInsertModeText()));
        } else {
            getBinding().categoryLabel.setText(getString(2131886604, "카테고리 ", labelRepository.getEditModeText()));
        }
        getBinding().backButton.setOnClickListener(new ItemGroupClickListener(this, 0));
        setClickListener(getBinding().categoryButton, new ItemGroupLambda(this, 0));
        setClickListener(getBinding().deleteButton, new ItemGroupLambda(this, 2));
        ConstraintLayout constraintLayout = getBinding().backgroundLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout, "aigrBackgroundLayout");
        setClickListener(constraintLayout, new ItemGroupLambda(this, 3));
        getBinding().nameInput.addTextChangedListener(new TextChangeListener(1, this));
        getBinding().saveButton.setOnClickListener(new ItemGroupClickListener(this, 1));
        // In mode "I" codeText was already filled above, so this extra changes itemGroupCode but
        // not the code on screen.
        if (getIntent().hasExtra("code")) {
            String stringExtra2 = getIntent().getStringExtra("code");
            Intrinsics.checkNotNull(stringExtra2);
            this.itemGroupCode = stringExtra2;
        }
        // If setting visibility throws, the delete button is left hidden.
        try {
            if (Intrinsics.areEqual(this.mode, "I")) {
                getBinding().deleteButton.setVisibility(View.GONE);
            } else {
                getBinding().deleteButton.setVisibility(View.VISIBLE);
            }
        } catch (Exception unused) {
            getBinding().deleteButton.setVisibility(View.GONE);
        }
        if (Intrinsics.areEqual(this.mode, "E")) {
            Intent intent = getIntent();
            Intrinsics.checkNotNullExpressionValue(intent, "getIntent(...)");
            Serializable serializable;
            // From API 33 the IntentExtras helper reads the map; older versions use
            // getSerializableExtra and drop anything that is not a HashMap. A missing extra
            // becomes an empty map, so getSelectedItem stops throwing after this assignment.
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
            this.selectItem = hashMap;
            // The group's own MG_CODE, when present, replaces the code extra or the fallback code
            // before codeText shows it, so the field shows the code the save uses.
            if (getSelectedItem().containsKey("MG_CODE")) {
                this.itemGroupCode = String.valueOf(getSelectedItem().get("MG_CODE"));
            }
            getBinding().codeText.setText(this.itemGroupCode);
            // MG_NAME is cast to CharSequence, so a non-text value under that key throws
            // ClassCastException.
            if (getSelectedItem().containsKey("MG_NAME")) {
                getBinding().nameInput.setText((CharSequence) getSelectedItem().get("MG_NAME"));
            }
        }
        ConstraintLayout constraintLayout2 = getBinding().backgroundLayout;
        Intrinsics.checkNotNullExpressionValue(constraintLayout2, "aigrBackgroundLayout");
        CustomActivity.hideSystemBars(this, constraintLayout2);
        // Posted to the decor view, so StaticInitTask runs on the UI thread after onCreate
        // returns.
        getWindow().getDecorView().post(new StaticInitTask(0));
    }

    @Override
    public final void onDestroy() {
        // Fields are blanked first. The null check on selectItem avoids getSelectedItem's throw in
        // mode "I", and exceptions from clearing or from releasing the view tree are ignored, so
        // super.onDestroy still runs.
        this.itemGroupCode = "";
        this.mode = "";
        this.tableName = "";
        try {
            HashMap hashMap = this.selectItem;
            if (hashMap != null) {
                getSelectedItem().clear();
            }
        } catch (Exception unused) {
        }
        try {
            SwipeDragCallback.releaseViewTree(getWindow().getDecorView());
        } catch (Exception unused2) {
        }
        // System.gc is only a request to the VM.
        System.gc();
        super.onDestroy();
    }

    /**
     * The overlayHidden guard makes repeated calls do nothing after the first.
     */
    public final void closeScreen() {
        if (overlayHidden) {
            getWindow().getDecorView().setEnabled(false);
            logAlert("액티비티종료");
            overlayHidden = false;
            hideKeyboard();
            ScreenHelper.release(ScreenHelper.getCurrent());
            finish();
            applyTransition();
        }
    }

    /** The group as it was before this edit (the "selectitem" extra). */
    public final HashMap originalItem() {
        return getSelectedItem();
    }

    /** Closes the screen after a save (see closeScreen). */
    public final void finishScreen() {
        closeScreen();
    }
    /** The local database of the group being edited (the one every screen holds as dbHelper). */
    public final PosOrderStore store = dbHelper;

    /**
     * Returns the same dbHelper instance that the store field holds.
     */
    public final PosOrderStore getOrderStore() {
        return dbHelper;
    }

    /** The code of the group on this screen (MG_CODE). */
    public final String getGroupCode() {
        // Holds whichever code onCreate settled on last; see itemGroupCode for the order.
        return itemGroupCode;
    }

    /** The group row this screen was opened with, handed back as "originalitem". */
    /** The name the category save task uses for getSelectedItem. */
    public final HashMap getOriginalItem() {
        return getSelectedItem();
    }
}

