/*
 * Memo popup that lists memo codes read from the local database and takes new memo text of at most
 * 50 characters. loadItems refills itemList in place with the rows of memoDocCodeQuery and toggles
 * the empty view. onCreate hands that same list to a ListItemAdapter, so a reload changes what the
 * adapter shows. Clicks on the root, mode, save and done buttons and text changes in the memo
 * input go to listener classes. Those classes reach the list, adapter, checked-memo map and
 * binding through the getters at the end of the class.
 */
package com.tellevex.unionlite.activity;

import app.task.TaskRunner;

import app.query.QueryBuilder;

import app.session2.BindingFactory;

import kotlin.jvm.internal.Intrinsics;

import actions.MemoClickListener;
import app.payment.NoOpLambda;
import app.payment.TextChangeListener;

import app.ui.base.CustomActivity;

import app.ui.ListItemAdapter;

import app.rollout.JsonParser;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.InputFilter;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.MemoBinding;

import com.tellevex.common.util.filter.LayoutFilter;

import filter.InputLengthFilter;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.Objects;

import app.log.DebugLog;

import lazy.SyncLazy;

public final class ActivityMemoLite extends CustomActivity {
    public ListItemAdapter listAdapter;
    /**
     * Returned by getTag as the log tag; title is the screen name logged on open.
     */
    public final String tag3 = "ActivityMemoLite";
    public final String title = "서비스메모팝업";
    public final ArrayList itemList = new ArrayList<>();
    public int selectedIndex = -1;
    public final HashMap itemMap = new HashMap<>();
    public String currentMode = "m";
    public final SyncLazy bindingLazy = new SyncLazy(new BindingFactory(9, this));

    @Override
    public final String getScreenName() {
        return this.title;
    }

    @Override
    public final String getTag() {
        return this.tag3;
    }

    /**
     * Hides the keyboard before finishing, and runs once because overlayHidden is cleared on the
     * first call.
     */
    public final void closeActivity() {
        if (this.overlayHidden) {
            logAlert("액티비티종료");
            this.overlayHidden = false;
            hideKeyboard();
            JsonParser.applyUserLevel(JsonParser.getUserLevel());
            finish();
            applyTransition();
        }
    }

    public final MemoBinding getBinding() {
        return (MemoBinding) this.bindingLazy.getValue();
    }

    /* Reloads the memo codes and shows the empty view when there are none. */
    public final void loadItems() {
        String memoDocCodeQuery = QueryBuilder.memoDocCodeQuery(this.preferences);
        Collection collection = this.dbHelper.selectRows(memoDocCodeQuery, null);
        ArrayList arrayList = this.itemList;
        // The list is cleared and refilled rather than replaced, because the adapter holds this
        // same object. An empty result leaves it empty and shows emptyView.
        arrayList.clear();
        if (!collection.isEmpty()) {
            arrayList.addAll(collection);
            getBinding().emptyView.setVisibility(View.GONE);
        } else {
            getBinding().emptyView.setVisibility(View.VISIBLE);
        }
        Handler mainHandler = new Handler(Looper.getMainLooper());
        // TaskRunner 6 runs 200 ms later on the main thread. When called from onCreate it is
        // queued before the adapter exists, but it cannot run until onCreate has returned and
        // listAdapter is set.
        mainHandler.postDelayed(new TaskRunner(6, this), 200L);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(getBinding().root);
        logAlert("액티비티오픈 : " + this.title);
        ConstraintLayout itemRootView = getBinding().amlRootLayout;
        Intrinsics.checkNotNullExpressionValue(itemRootView, "amlRootLayout");
        setClickListener(itemRootView, new MemoClickListener(this, 0));
        setClickListener(getBinding().modeButton, new MemoClickListener(this, 1));
        setClickListener(getBinding().saveButton, new MemoClickListener(this, 2));
        setClickListener(getBinding().doneButton, new MemoClickListener(this, 3));
        getBinding().memoInput.addTextChangedListener(new TextChangeListener(2, this));
        // Rows are loaded before the adapter is built, so the adapter receives an already filled
        // list.
        loadItems();
        ArrayList itemList = this.itemList;
        Objects.toString(itemList);
        DebugLog.logCall();
        LayoutFilter layoutManager = new LayoutFilter(1);
        Intrinsics.checkNotNullParameter(itemList, "dataList");
        ListItemAdapter listItemAdapter = new ListItemAdapter(0);
        // The adapter is given itemList itself, so loadItems' in-place refill is what it displays.
        listItemAdapter.items = itemList;
        listItemAdapter.activity = this;
        this.listAdapter = listItemAdapter;
        RecyclerView recyclerView = getBinding().memoList;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutManager);
        ListItemAdapter listItemAdapter2 = this.listAdapter;
        if (listItemAdapter2 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("smListAdapter");
            throw null;
        }
        recyclerView.setAdapter(listItemAdapter2);
        // setFilters replaces any filters already on the input with the single 50-character limit.
        getBinding().memoInput.setFilters(new InputFilter[]{new InputLengthFilter(50)});
        // The mode is reset to "m" on every create, matching its field default.
        this.currentMode = "m";
        ConstraintLayout root = getBinding().amlRootLayout;
        Intrinsics.checkNotNullExpressionValue(root, "amlRootLayout");
        CustomActivity.hideSystemBars(this, root);
        CustomActivity.hideThenRun(getBinding().titleText, NoOpLambda.first);
    }

    /** The app preferences (the memo list reads "themeType" from them). */
    public final android.content.SharedPreferences sharedPreferences = preferences;

    /** The listed memo codes (the same list as itemList). */
    public final ArrayList memoList = itemList;

    /** The memo list's adapter. */
    public final ListItemAdapter getSmListAdapter() {
        return listAdapter;
    }

    /** The memos checked for deletion (the same map as itemMap). */
    public final HashMap getCheckedMemos() {
        return itemMap;
    }

    public final MemoBinding requireBinding() {
        return getBinding();
    }
    /** Read by TextChangeListener before it updates the memo screen; no state is selected by default. */
    public static final int DEFAULT_STATE = 0;
    public static final int counter = 0;

    /** The names the memo save/delete replies (CallbackDispatcher) read the list, adapter, checked rows and binding by. */
    public final ArrayList getMemoList() {
        return itemList;
    }

}
