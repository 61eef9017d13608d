/*
 * Runs an option-group management screen. The group list is read from MST_CHOICEMENU joined with
 * MST_ITEM, and a form edits one group's name, its option rows, and a set type with a quantity.
 * onCreate builds the two RecyclerView adapters over ogListItems and optionItems, wires each
 * control to listener classes that call back into this activity, and then loads the groups.
 * reloadMenu resets the form and, depending on its flags, reloads the group list or fills the form
 * from a chosen group row held in menuValues. The adapters share the two lists by reference, so
 * changes to them are paired with notifyItemRange calls, and isFormValid with updateSaveButton
 * decides whether saving is possible.
 */
package com.tellevex.unionlite.activity;

import kotlin.text.StringsKt;
import app.binding.OptionManageBinding;

import app.log.DebugLog;

import app.payment.NavigationClickListener;
import app.payment.OptionCheckListener;
import app.payment.OptionClickListener;
import app.payment.OptionGroupLambda;
import app.payment.ResultHolder;
import app.payment.SpinnerSelectListener;
import app.payment.TextChangeListener;

import app.query.QueryBuilder;

import app.rollout.JsonParser;

import app.session2.BindingFactory;

import app.order2.SqlUtils;

import app.ui.ItemListAdapter2;
import app.ui.ListItemAdapter;
import app.ui.SpinnerAdapter;

import app.ui.base.CustomActivity;

import app.ui.drag.ItemMoveCallback;

import app.ui.swipe.SwipeDragCallback;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.common.util.filter.LayoutFilter;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

import kotlin.jvm.internal.Intrinsics;

/* Library internals (Skydoves Balloon: R8-renamed Balloon.Builder q5.e and Balloon q5.j_2), used only by the closed tooltip block below; kept for reading, not compiled.
import q5.e;
import q5.j_2;
*/
import balloon.BalloonBuilder;
import balloon.BalloonController;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class ActivityOptionManage extends CustomActivity {
    public static final int defaultCode = 0;
    public ListItemAdapter ogListAdapter;
    public ItemListAdapter2 ogItemListAdapter;
    /**
     * Read and written only through isDeleting and setDeleting; nothing else in this class touches
     * it.
     */
    public boolean pendingFlag;
    /* Library internals (Skydoves Balloon: R8-renamed Balloon q5.j_2), set only by the closed tooltip block; balloonOption/balloonEssential replace them. Kept for reading, not compiled.
    public j_2 groupHintTip;
    public j_2 optionHintTip;
    */
    /** The help tooltips of the option-group and required/optional icons (OptionClickListener 0 and 1). */
    public BalloonController balloonOption;
    public BalloonController balloonEssential;
    public final String screenTitle = "[옵션관리화면]";

    /**
     * Group rows shown in groupRecyclerView. ListItemAdapter holds this same list object, so the
     * list is cleared and refilled in place and never replaced.
     */
    public final ArrayList ogListItems = new ArrayList();
    /**
     * Option rows of the chosen group, shared with ItemListAdapter2 in the same way. isFormValid
     * needs MM_LNM and MS_PRICE to be non-empty in each row.
     */
    public final ArrayList optionItems = new ArrayList();
    /**
     * Spinner labels "1" to "n", one per option row. Each change is followed by a new
     * SpinnerAdapter over this list.
     */
    public final ArrayList quantityItems = new ArrayList();

    /**
     * The group row being edited. reloadMenu copies the passed values into it with putAll, so the
     * previous group's entries never survive a reload.
     */
    public final ContentValues menuValues = new ContentValues();

    /**
     * Replaced in onCreate by the required "mode" extra. "I" hides optionPanel, and "E" pre-checks
     * the groups named in menuCodeSet.
     */
    public String mode = "I";

    /**
     * Menu codes from the comma-separated "menuCode" extra, each stored as both key and value, so
     * a repeated code collapses into one entry.
     */
    public final HashMap menuCodeSet = new HashMap();

    /**
     * The view binding is created on the first getBinding call, which onCreate makes inside
     * setContentView.
     */
    public final kotlin.Lazy bindingLazy = kotlin.LazyKt.lazy(new BindingFactory(10, this));

    // bits of defaultsMask reset tabReload (1), allReload (2) and values (4) to their defaults
    public static void reloadMenu(ActivityOptionManage manage, boolean tabReload, boolean allReload, ContentValues values, int defaultsMask) {
        // Example: reloadOptionGroups passes mask 4. Bits 1 and 2 stay off, so tabReload and
        // allReload keep the passed values, and the values argument (null there) is swapped for an
        // empty set.
        if ((defaultsMask & 1) != 0) {
            tabReload = false;
        }

        if ((defaultsMask & 2) != 0) {
            allReload = false;
        }

        ContentValues menu = (defaultsMask & 4) != 0 ? new ContentValues() : values;
        manage.menuValues.clear();
        manage.menuValues.putAll(menu);
        ImageView menuImage = manage.getBinding().menuImage;
        String menuCode;
        int visibility;
        // The menu image is shown (0) only when a group is being loaded into the form and has a
        // non-blank MS_MENUCODE; otherwise it is GONE (8).
        if (allReload && (menuCode = manage.menuValues.getAsString("MS_MENUCODE")) != null && !StringsKt.isBlank(menuCode)) {
            visibility = 0;
        } else {
            visibility = 8;
        }
        menuImage.setVisibility(visibility);
        DebugLog.log();
        manage.getBinding().menuNameField.setText("");
        // Removal is announced while optionItems still holds its old rows, because the count comes
        // from its size. Clearing first would report zero removed rows.
        manage.getOgItemListAdapter().notifyItemRangeRemoved(0, manage.optionItems.size());
        manage.optionItems.clear();
        // The type goes back to multi before the quantity adapter is rebuilt, so typeQty is read
        // from the reset radio state.
        manage.getBinding().multiRadio.setChecked(true);
        manage.quantityItems.clear();
        int typeQty = !manage.getBinding().singleRadio.isChecked() ? 1 : 0;
        manage.getBinding().quantitySpinner.setAdapter(new SpinnerAdapter(typeQty, manage, manage.quantityItems));
        manage.hideKeyboard();
        String temp;
        if (tabReload) {
            DebugLog.log();
            // Same order as for options: notify with the old size, clear, then loadOptionGroups
            // appends the new rows and announces them from index 0.
            manage.getOgListAdapter().notifyItemRangeRemoved(0, manage.ogListItems.size());
            manage.ogListItems.clear();
            manage.loadOptionGroups();
        }

        if (allReload) {
            DebugLog.log();
            TextView tv = manage.getBinding().menuNameField;
            temp = manage.menuValues.getAsString("MS_MENUNAME");
            Intrinsics.checkNotNullExpressionValue(temp, "getAsString(...)");
            tv.setText(StringsKt.trim((CharSequence) temp).toString());
            SharedPreferences sharedPreferences = QueryBuilder.preferences;
            // Option rows are selected by the group's MS_MENUCODE. With allReload, the values must
            // hold MS_MENUNAME and MS_MENUCODE, since a missing key fails the null check above or
            // the toString here.
            String query = QueryBuilder.buildMenuItemQuery(manage.preferences, manage.menuValues.get("MS_MENUCODE").toString());
            manage.optionItems.addAll(manage.dbHelper.select(query, null));
            manage.optionItems.toString();
            DebugLog.log();
            manage.getOgItemListAdapter().notifyItemRangeInserted(0, manage.optionItems.size());
            Integer setType = manage.menuValues.getAsInteger("MS_SETTYPE");
            // A missing MS_SETTYPE counts as multi; only the value 0 selects singleRadio.
            if (setType == null || setType.intValue() != 0) {
                manage.getBinding().multiRadio.setChecked(true);
            } else {
                manage.getBinding().singleRadio.setChecked(true);
            }

            int i = 0;

            // Example: three option rows give the labels "1", "2" and "3", so the quantity offered
            // never exceeds the number of options.
            for (int size = manage.optionItems.size(); i < size; ++i) {
                manage.quantityItems.add(String.valueOf(i + 1));
            }

            int typeQty2 = !manage.getBinding().singleRadio.isChecked() ? 1 : 0;
            SpinnerAdapter quantityAdapter = new SpinnerAdapter(typeQty2, manage, manage.quantityItems);
            Spinner spinner = manage.getBinding().quantitySpinner;
            spinner.setAdapter(quantityAdapter);
            // MS_SETCNT is 1-based and the spinner is 0-based: an MS_SETCNT of 2 selects position
            // 1, which is label "2".
            spinner.setSelection(manage.menuValues.getAsInteger("MS_SETCNT").intValue() - 1);
        }
    }

    @Override
    public final String getScreenName() {
        return this.screenTitle;
    }

    public final void updateSaveButton() {
        // Besides enabling or disabling the button, the two branches switch its tint between two
        // color resources.
        if (this.isFormValid()) {
            this.getBinding().saveButton.setEnabled(true);
            this.getBinding().saveButton.setBackgroundTintList(ColorStateList.valueOf(this.getColor(2131100621)));
        } else {
            this.getBinding().saveButton.setEnabled(false);
            this.getBinding().saveButton.setBackgroundTintList(ColorStateList.valueOf(this.getColor(2131099712)));
        }

    }

    /**
     * The overlayHidden check makes repeated calls do nothing. The decor view is disabled before
     * finishing so no further input reaches the screen.
     */
    public final void finishActivity() {
        if (this.overlayHidden) {
            this.getWindow().getDecorView().setEnabled(false);
        } else {
            return;
        }

        logAlert(this.screenTitle + " 액티비티종료");
        this.overlayHidden = false;
        JsonParser.setUserLevel(JsonParser.getUserLevel());
        this.finish();
        this.applyTransition();
    }

    public final OptionManageBinding getBinding() {
        return (OptionManageBinding) this.bindingLazy.getValue();
    }

    public final ItemListAdapter2 getOgItemListAdapter() {
        // Assigned once in onCreate. A call before that throws
        // UninitializedPropertyAccessException instead of returning null.
        ItemListAdapter2 adapter = this.ogItemListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ogItemListAdapter");
            throw null;
        }
        return adapter;
    }

    public final ListItemAdapter getOgListAdapter() {
        // Assigned once in onCreate; an earlier call throws in the same way as
        // getOgItemListAdapter.
        ListItemAdapter adapter = this.ogListAdapter;
        if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("ogListAdapter");
            throw null;
        }
        return adapter;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.setContentView(this.getBinding().root);
        this.logAlert(this.screenTitle + " 액티비티오픈");
        String extra = this.getIntent().getStringExtra("mode");
        // The "mode" extra is required. When it is absent, checkNotNull throws and the screen does
        // not open.
        Intrinsics.checkNotNull(extra);
        this.mode = extra;
        if (this.getIntent().hasExtra("menuCode")) {
            extra = this.getIntent().getStringExtra("menuCode");
            Intrinsics.checkNotNull(extra);
            String[] delimiters = new String[]{","};
            // Kotlin's split with limit 0 applies no limit, so "A,B" yields the two keys "A" and
            // "B".
            for (String item : StringsKt.split(extra, delimiters, false, 0)) {
                this.menuCodeSet.put(item, item);
            }
        }

        DebugLog.log();
        Objects.toString(this.menuCodeSet);
        DebugLog.log();
        this.quantityItems.clear();

        // Starts on the add tab with the same panel visibility and text sizes that
        // selectTab("tag_add") applies, but without its colors.
        this.getBinding().tagAddPanel.setVisibility(View.VISIBLE);
        this.getBinding().tagMngPanel.setVisibility(View.GONE);
        this.getBinding().tagAddTab.setTextSize(this.scaleFloat(30.0F));
        this.getBinding().tagMngTab.setTextSize(this.scaleFloat(26.0F));
        this.disablePopupFocus(this.getBinding().quantitySpinner);

        /* Library internals (Skydoves Balloon: Balloon.Builder setters that R8 renamed and inlined into field writes), app path onCreate; kept for reading, not compiled. The BalloonBuilder lines after this block do the same work.
        e groupHintBuilder = new e(this);
        groupHintBuilder.k();
        groupHintBuilder.g();
        groupHintBuilder.q = "예시) 옵션 그룹명: 온도선택\n        ┗ 옵션명: HOT, ICED 등";
        groupHintBuilder.j();
        groupHintBuilder.u = 8388611;
        groupHintBuilder.s = 15.0F;
        groupHintBuilder.t = this.getViewFont();
        groupHintBuilder.b();
        groupHintBuilder.m = 0.5F;
        groupHintBuilder.L = 2;
        groupHintBuilder.i();
        groupHintBuilder.f();
        groupHintBuilder.h();
        groupHintBuilder.c();
        groupHintBuilder.d();
        e.e(groupHintBuilder);
        groupHintBuilder.I = false;
        this.groupHintTip = groupHintBuilder.a();
        e optionTip = new e(this);
        optionTip.k();
        optionTip.g();
        optionTip.q = "필수: 옵션을 반드시 선택해야 주문이 완료됩니다.\n선택: 옵션을 선택하지 않아도 주문이 가능합니다.";
        optionTip.j();
        optionTip.u = 8388611;
        optionTip.s = 15.0F;
        optionTip.t = this.getViewFont();
        optionTip.L = 2;
        optionTip.b();
        optionTip.m = 0.5F;
        optionTip.i();
        optionTip.f();
        optionTip.h();
        optionTip.c();
        optionTip.d();
        e.e(optionTip);
        optionTip.I = false;
        this.optionHintTip = optionTip.a();
        */
        // The two help tooltips, built with the project's BalloonBuilder as the item registration
        // screen builds its own: the option-group example and the required/optional rule.
        BalloonBuilder groupTipBuilder = new BalloonBuilder(this);
        // Both builders receive the same settings apart from their text.
        groupTipBuilder.initLayout();
        groupTipBuilder.initSize();
        groupTipBuilder.text = "예시) 옵션 그룹명: 온도선택\n        ┗ 옵션명: HOT, ICED 등";
        groupTipBuilder.initTextStyle();
        groupTipBuilder.textGravity = 8388611;
        groupTipBuilder.textSize = 15.0F;
        groupTipBuilder.typeface = this.getViewFont();
        groupTipBuilder.initArrow();
        groupTipBuilder.anchorPosition = 0.5F;
        groupTipBuilder.orientation = 2;
        groupTipBuilder.initColors();
        groupTipBuilder.initCorners();
        groupTipBuilder.initPadding();
        groupTipBuilder.initMargins();
        groupTipBuilder.initAnimation();
        BalloonBuilder.initLifecycle(groupTipBuilder);
        groupTipBuilder.autoDismiss = false;
        this.balloonOption = groupTipBuilder.build();
        BalloonBuilder essentialTipBuilder = new BalloonBuilder(this);
        essentialTipBuilder.initLayout();
        essentialTipBuilder.initSize();
        essentialTipBuilder.text = "필수: 옵션을 반드시 선택해야 주문이 완료됩니다.\n선택: 옵션을 선택하지 않아도 주문이 가능합니다.";
        essentialTipBuilder.initTextStyle();
        essentialTipBuilder.textGravity = 8388611;
        essentialTipBuilder.textSize = 15.0F;
        essentialTipBuilder.typeface = this.getViewFont();
        essentialTipBuilder.orientation = 2;
        essentialTipBuilder.initArrow();
        essentialTipBuilder.anchorPosition = 0.5F;
        essentialTipBuilder.initColors();
        essentialTipBuilder.initCorners();
        essentialTipBuilder.initPadding();
        essentialTipBuilder.initMargins();
        essentialTipBuilder.initAnimation();
        BalloonBuilder.initLifecycle(essentialTipBuilder);
        essentialTipBuilder.autoDismiss = false;
        this.balloonEssential = essentialTipBuilder.build();

        // Only "I" hides the option panel; any other mode, such as "E", shows it.
        if (Intrinsics.areEqual(this.mode, "I")) {
            this.getBinding().optionPanel.setVisibility(View.GONE);
        } else {
            this.getBinding().optionPanel.setVisibility(View.VISIBLE);
        }

        ArrayList dataList = this.ogListItems;
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        // The adapter holds ogListItems itself, not a copy, which is why the list is only ever
        // cleared and refilled.
        ListItemAdapter adapter = new ListItemAdapter(1);
        adapter.items = dataList;
        adapter.activity = this;
        adapter.setHasStableIds(true);

        this.ogListAdapter = adapter;
        this.getOgListAdapter().setHasStableIds(true);
        RecyclerView rv2 = this.getBinding().groupRecyclerView;
        rv2.setHasFixedSize(true);
        rv2.setLayoutManager(new LayoutFilter(1));
        rv2.setAdapter(this.getOgListAdapter());
        // Item animations are off for both lists, so bulk range notifications redraw the rows
        // without animating each one.
        rv2.setItemAnimator(null);

        ArrayList optionItemList = this.optionItems;
        Intrinsics.checkNotNullParameter(optionItemList, "dataList");
        ItemListAdapter2 optionAdapter = new ItemListAdapter2(5);
        optionAdapter.items = optionItemList;
        optionAdapter.activity = this;
        new DecimalFormat("########");
        optionAdapter.formatText = "";
        this.ogItemListAdapter = optionAdapter;
        // Stable ids are off for the option list, whose rows can be reordered by dragging.
        this.getOgItemListAdapter().setHasStableIds(false);
        RecyclerView optionRecyclerView = this.getBinding().optionRecyclerView;
        optionRecyclerView.setHasFixedSize(true);
        optionRecyclerView.setLayoutManager(new LayoutFilter(1));
        optionRecyclerView.setAdapter(this.getOgItemListAdapter());
        optionRecyclerView.setItemAnimator(null);
        optionAdapter = this.getOgItemListAdapter();
        // ItemTouchHelper drives drag moves on the option list through ItemMoveCallback. The
        // adapter keeps the helper, wrapped in a ResultHolder, in its resultHolder field.
        ItemMoveCallback callback = new ItemMoveCallback(optionAdapter);
        ItemTouchHelper dragHelper = new ItemTouchHelper(callback);
        dragHelper.attachToRecyclerView(this.getBinding().optionRecyclerView);
        this.getOgItemListAdapter().resultHolder = new ResultHolder(dragHelper);

        this.getBinding().tagAddPanel.setOnClickListener(new NavigationClickListener(1));
        // Each OptionClickListener and OptionGroupLambda gets this activity and a selector number.
        // The number decides which action a control runs, so each number must stay paired with its
        // view.
        this.getBinding().groupEditButton.setOnClickListener(new OptionClickListener(this, 2));
        this.getBinding().optionPanel.setOnClickListener(new OptionClickListener(this, 3));
        this.getBinding().optionEditButton.setOnClickListener(new OptionClickListener(this, 4));
        this.getBinding().optionDeleteButton.setOnClickListener(new OptionClickListener(this, 5));
        this.setClickListener(this.getBinding().menuImage, new OptionGroupLambda(this, 3));
        this.getBinding().menuNameField.addTextChangedListener(new TextChangeListener(3, this));
        this.getBinding().removeQuantityButton.setOnClickListener(new OptionClickListener(this, 6));
        this.getBinding().addQuantityButton.setOnClickListener(new OptionClickListener(this, 7));
        this.getBinding().quantitySpinner.setOnItemSelectedListener(new SpinnerSelectListener(3, this));
        this.getBinding().typeGroup.setOnCheckedChangeListener(new OptionCheckListener(0, this));
        this.getBinding().saveButton.setOnClickListener(new OptionClickListener(this, 8));
        this.getBinding().groupAddButton.setOnClickListener(new OptionClickListener(this, 0));
        this.getBinding().optionAddButton.setOnClickListener(new OptionClickListener(this, 1));
        this.setClickListener(this.getBinding().tagAddTab, new OptionGroupLambda(this, 0));
        this.setClickListener(this.getBinding().tagMngTab, new OptionGroupLambda(this, 1));
        ConstraintLayout rootLayout = this.getBinding().aomRootLayout;
        Intrinsics.checkNotNullExpressionValue(rootLayout, "aomRootLayout");
        CustomActivity.hideSystemBars(this, rootLayout);
        // Groups load last because loadOptionGroups notifies ogListAdapter, and getOgListAdapter
        // throws until the assignment above has run.
        this.loadOptionGroups();
    }

    @Override
    public final void onDestroy() {
        // teardown failures are ignored so the activity can always be destroyed
        try {
            // The adapters are told about the removals before the lists are cleared, as in
            // reloadMenu. If onCreate never assigned an adapter, its getter throws and the catch
            // skips the step.
            this.getOgListAdapter().notifyItemRangeRemoved(0, this.ogListItems.size());
        } catch (Exception exception) {
        }

        try {
            this.getOgItemListAdapter().notifyItemRangeRemoved(0, this.optionItems.size());
        } catch (Exception exception) {
        }

        this.ogListItems.clear();
        this.optionItems.clear();
        this.menuValues.clear();
        this.quantityItems.clear();

        try {
            SwipeDragCallback.releaseViewTree(this.getWindow().getDecorView());
        } catch (Exception exception) {
        }

        // System.gc only requests a collection, made here after the lists and the view tree have
        // been released.
        System.gc();
        super.onDestroy();
    }

    public final boolean isFormValid() {
        // The checks run in this order: a non-empty name, at least one option, each option's name
        // and price, then a selected quantity.
        if (this.getBinding().menuNameField.getText().toString().length() == 0) {
            return false;
        } else if (this.optionItems.isEmpty()) {
            return false;
        } else {
            int i = 0;
            int size = this.optionItems.size();

            while (i < size) {
                try {
                    // A row without MM_LNM or MS_PRICE throws on toString, and the catch below
                    // treats that row as invalid, the same as an empty value.
                    if (((ContentValues) this.optionItems.get(i)).get("MM_LNM").toString().length() == 0) {
                        return false;
                    }

                    if (((ContentValues) this.optionItems.get(i)).get("MS_PRICE").toString().length() == 0) {
                        return false;
                    }
                } catch (Exception exception) {
                    return false;
                }

                ++i;
            }

            // getSelectedItemPosition returns -1 when nothing is selected, for example after the
            // last quantity label was removed.
            return this.getBinding().quantitySpinner.getSelectedItemPosition() >= 0;
        }
    }

    public final void removeLastQuantity(int position) {
        DebugLog.log();

        try {
            // Drops the highest label, so "1","2","3" becomes "1","2". On an empty list,
            // remove(-1) throws and only a log line follows; the spinner is rebuilt either way.
            Intrinsics.checkNotNull(this.quantityItems.remove(this.quantityItems.size() - 1));
        } catch (Exception exception) {
            exception.toString();
            DebugLog.log();
        }

        int removeQtyType = !this.getBinding().singleRadio.isChecked() ? 1 : 0;
        SpinnerAdapter removeQtyAdapter = new SpinnerAdapter(removeQtyType, this, this.quantityItems);

        this.getBinding().quantitySpinner.setAdapter(removeQtyAdapter);
        this.updateSaveButton();
    }

    public final void loadOptionGroups() {
        // The overlay covers the screen during the synchronous query and is dismissed at the end
        // of this method.
        showOverlay(this, "");
        SharedPreferences sharedPreferences = QueryBuilder.preferences;
        SharedPreferences preferences = this.preferences;
        // The inner query pairs each active choice-menu row with its active item by brand, store
        // and item code, ordered by MS_SERNO. The outer query groups by MS_MENUCODE and joins the
        // item names with ", " into CHOICE_LIST, giving one row per group.
        StringBuffer builder = SqlUtils.bufferFromPrefs(preferences, "pref",
                " SELECT        Z.*, GROUP_CONCAT(Z.MM_LNM, ', ') as CHOICE_LIST FROM           (                    SELECT        C.*, I.MM_LNM                    FROM           MST_CHOICEMENU C                    JOIN            MST_ITEM I                    ON               C.MS_BRAND = I.MM_BRAND                        AND         C.MS_STORE = I.MM_STORE                         AND         C.MS_ITEMCODE = I.MM_CODE                        AND          I.MM_USEYN = 'Y'");

        String brand = preferences.getString("brand", "99999999");
        SqlUtils.appendConcat(brand, "                    WHERE         C.MS_BRAND = '", brand, "'", builder);
        String store = preferences.getString("store", "");
        SqlUtils.appendConcat(store, "                        AND         C.MS_STORE = '", store, "'", builder);
        String query = SqlUtils.appendToBuffer(builder, "                        AND         C.MS_USEYN = 'Y'                    GROUP BY     MS_MENUCODE, MS_SERNO                    ORDER BY     MS_SERNO ) Z GROUP BY MS_MENUCODE", "toString(...)");
        // Rows are appended, not replaced. Callers clear ogListItems first, and the insert
        // notification below starts at index 0 on that assumption.
        this.ogListItems.addAll(this.dbHelper.select(query, null));
        if (Intrinsics.areEqual(this.mode, "E")) {
            Iterator iterator = this.ogListItems.iterator();

            while (iterator.hasNext()) {
                ContentValues item = (ContentValues) iterator.next();
                Objects.toString(item.get("MS_MENUCODE"));
                DebugLog.log();
                // groups passed in through the "menuCode" extra start checked
                if (this.menuCodeSet.containsKey(item.get("MS_MENUCODE").toString())) {
                    item.put("IS_CHECKED", "Y");
                }
                item.toString();
                DebugLog.log();
            }
        }
        this.ogListItems.toString();
        DebugLog.log();

        this.getOgListAdapter().notifyItemRangeInserted(0, this.ogListItems.size());
        // The empty hint is visible only when the query returned no group rows.
        if (this.ogListItems.size() > 0) {
            this.getBinding().emptyHint.setVisibility(View.GONE);
        } else {
            this.getBinding().emptyHint.setVisibility(View.VISIBLE);
        }

        dismissOverlay();
    }

    public final void selectTab(String tag) {
        // A tag other than "tag_add" or "tag_mng" leaves the tabs unchanged. The chosen tab gets
        // the larger text size (30 against 26, both scaled) and the highlight color.
        if (tag.equals("tag_add")) {
            this.getBinding().tagAddTab.setTextColor(this.getColor(2131100653));
            this.getBinding().tagMngTab.setTextColor(this.getColor(2131100635));
            this.getBinding().tagAddTab.setTextSize(this.scaleFloat(30.0F));
            this.getBinding().tagMngTab.setTextSize(this.scaleFloat(26.0F));
            this.getBinding().tagAddPanel.setVisibility(View.VISIBLE);
            this.getBinding().tagMngPanel.setVisibility(View.GONE);
        } else if (tag.equals("tag_mng")) {
            this.getBinding().tagAddTab.setTextColor(this.getColor(2131100635));
            this.getBinding().tagMngTab.setTextColor(this.getColor(2131100653));
            this.getBinding().tagAddTab.setTextSize(this.scaleFloat(26.0F));
            this.getBinding().tagMngTab.setTextSize(this.scaleFloat(30.0F));
            this.getBinding().tagAddPanel.setVisibility(View.GONE);
            this.getBinding().tagMngPanel.setVisibility(View.VISIBLE);
        }
    }

    /** After an option's name or price was edited: the save button follows the form again. */
    public final void refreshOptions() {
        updateSaveButton();
    }

    /** The log prefix of this screen (its title), as the delete result handler writes it. */
    public final String logPrefix = screenTitle;

    /** True while an option-group delete is waiting for the server (the same flag as pendingFlag). */
    public final boolean isDeleting() {
        return pendingFlag;
    }

    public final void setDeleting(boolean deleting) {
        pendingFlag = deleting;
    }

    /** Clears the group form and, with tabReload, queries the option groups again (reloadMenu). */
    public final void reloadOptionGroups(boolean tabReload) {
        // The null values argument is never read: bit 4 makes reloadMenu use an empty set, and
        // allReload is false, so only the form reset and the optional group reload run.
        reloadMenu(this, tabReload, false, null, 4);
    }
    /** The option group rows (the same list as ogListItems), as the confirm button walks them. */
    @SuppressWarnings("unchecked")
    public final ArrayList<ContentValues> optionGroups = ogListItems;

    /** The name the option listeners use for reloadMenu (the same default bits). */
    public static void reloadMenu$default(ActivityOptionManage manage, boolean tabReload, boolean allReload, ContentValues values, int defaultsMask) {
        // Passes the mask through unchanged; the default bits are applied inside reloadMenu.
        reloadMenu(manage, tabReload, allReload, values, defaultsMask);
    }
}
