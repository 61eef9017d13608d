/*
 * Shows an address search popup with a search field and a RecyclerView of ContentValues rows drawn
 * by a MultiTypeAdapter. onCreate inflates the lazily built binding and wires the list. It
 * attaches SearchPageHandler instances with modes 0, 1 and 2 to the empty-text view, the root view
 * and the adapter, and a SearchEditorActionListener to the field. closeActivity logs, reapplies
 * the stored user level through JsonParser, finishes and plays the exit transition.
 */
package com.tellevex.unionlite.activity.common;

import app.session2.BindingFactory;

import app.ui.base.CustomActivity;

import app.ui.MultiTypeAdapter;

import app.rollout.JsonParser;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.LinearLayoutManager;

import android.content.ContentValues;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

import app.binding.SearchBarBinding;

import app.ui.base.SearchPageHandler;

import app.ui.base.SearchEditorActionListener;
import com.tellevex.common.util.filter.LayoutFilter;

public final class ActivityAddrSearchAlert extends CustomActivity {
    /**
     * Created through LazyKt.lazy, so the binding is built on the first getBinding call (in
     * onCreate) and the same instance is returned afterwards.
     */
    public final Lazy bindingLazy;
    public MultiTypeAdapter addrSearchAdapter;
    public final String TAG = "ActivityAddrSearchAlert";
    @Override
    public final String getTag(){
        return TAG;
    }
    public final String TITLE = "주소검색팝업오픈";
    @Override
    public final String getScreenName(){
        return TITLE;
    }
    /**
     * Final list handed to the adapter in onCreate. It starts empty, so the list shows no rows
     * until entries are added.
     */
    public final ArrayList<ContentValues> items = new ArrayList<ContentValues>();
    public final void closeActivity() {
        logAlert("" + TITLE + " 액티비티종료");
        JsonParser.applyUserLevel(JsonParser.getUserLevel());
        finish();
        applyTransition();
    }
    public ActivityAddrSearchAlert() {
        bindingLazy = LazyKt.lazy(new BindingFactory(14, this));
    }

    public final SearchBarBinding getBinding() {
        return (SearchBarBinding) bindingLazy.getValue();
    }


    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        LinearLayoutManager layoutFilter = new LinearLayoutManager(this);
        addrSearchAdapter = new MultiTypeAdapter(items, this, new SearchPageHandler(this, 2));
        RecyclerView recyclerView = getBinding().resultList;
        // Fixed size tells RecyclerView that adapter changes do not resize it, and a null item
        // animator turns off change animations for rows.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutFilter);
        recyclerView.setAdapter(addrSearchAdapter);
        recyclerView.setItemAnimator(null);

        setClickListener(getBinding().emptyText, new SearchPageHandler(this, 0));
        setClickListener(getBinding().root, new SearchPageHandler(this, 1));
        getBinding().searchField.setOnEditorActionListener(new SearchEditorActionListener(this));
        hideSystemBars(this, getBinding().root);

    }

}
