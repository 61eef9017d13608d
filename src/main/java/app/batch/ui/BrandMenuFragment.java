/*
 * Shows a menu editor with two lists: the groups read from TouchItemCache and the items of the
 * selected group, with any entry coded "99999999" left out of both. onCreateView inflates the
 * layout, checks that it holds the required views and builds the binding. onViewCreated attaches
 * two adapters to the fragment's own groupList and itemGroupList and then calls refreshGroups.
 * refreshGroups rebuilds the groups, keeps the selection by its TC_GPAGE|TC_GIDX key and hands
 * over to refreshItems, which rebuilds the items and the count label. Both refresh methods do
 * nothing while the binding or their adapter is null, so a call before onViewCreated or after
 * onDestroyView is ignored.
 */
package app.batch.ui;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.binding.BrandMenuBinding;
import com.tellevex.unionlite.R;
import app.download.ActionFunction;
import app.touch.TouchItemCache;
import app.ui.MultiTypeAdapter;
import app.ui.MultiViewAdapter;
import app.ui.base.CustomActivity;

import kotlin.collections.CollectionsKt;

import app.text.StringFormatter;

import app.fragment.BaseFragment;

import app.log.DebugLog;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import app.ui.swipe.SwipeDragCallback;

public final class BrandMenuFragment extends BaseFragment {
    /**
     * Non-null only between onCreateView and onDestroyView; every use after a null check goes
     * through Intrinsics.checkNotNull, which throws if the view is gone.
     */
    public BrandMenuBinding binding;
    public MultiViewAdapter groupAdapter;
    public MultiTypeAdapter itemAdapter;
    /**
     * Position in groupList. It can point past the end after the groups shrink; getOrNull then
     * yields null, and refreshGroups resets it.
     */
    public int selectedIndex;
    /**
     * The adapter receives this same list object, so clearing and refilling it in place and then
     * calling notifyDataSetChanged is how the group list on screen changes.
     */
    public final ArrayList<ContentValues> groupList = new ArrayList<>();
    /**
     * Shared with itemAdapter in the same way as groupList.
     */
    public final ArrayList<ContentValues> itemGroupList = new ArrayList<>();

    public BrandMenuFragment() {
        super(0);
    }

    /**
     * Builds the key that identifies a group across reloads. For example, TC_GPAGE "2" and TC_GIDX
     * "5" give "2|5".
     */
    public static String keyOf(ContentValues contentValues) {
        return StringFormatter.concat(contentValues.getAsString("TC_GPAGE"), "|", contentValues.getAsString("TC_GIDX"));
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        DebugLog.trace();
    }

    @Override
    public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
        // With attachToRoot false, the container only supplies layout parameters and the view is
        // not added to it here.
        View view = inflater.inflate(R.layout.fragment_brand_menu, container, false);
        // id always holds the view being checked, so the exception below names the first view that
        // is missing.
        int id = R.id.cancelButton;
        if (((TextView) SwipeDragCallback.findDescendantView(view, id)) != null) {
            id = R.id.clearButton;
            ImageView imageView = (ImageView) SwipeDragCallback.findDescendantView(view, id);
            if (imageView != null) {
                id = R.id.groupRecycler;
                RecyclerView recyclerView = (RecyclerView) SwipeDragCallback.findDescendantView(view, id);
                if (recyclerView != null) {
                    id = R.id.historyRecycler;
                    RecyclerView recyclerView2 = (RecyclerView) SwipeDragCallback.findDescendantView(view, id);
                    if (recyclerView2 != null) {
                        id = R.id.itemCountText;
                        TextView textView = (TextView) SwipeDragCallback.findDescendantView(view, id);
                        if (textView != null) {
                            id = R.id.itemsHeader;
                            if (((TextView) SwipeDragCallback.findDescendantView(view, id)) != null) {
                                id = R.id.orderTitle;
                                if (((TextView) SwipeDragCallback.findDescendantView(view, id)) != null) {
                                    id = R.id.orderTitleText;
                                    if (SwipeDragCallback.findDescendantView(view, id) != null) {
                                        id = R.id.radioModeBar;
                                        if (((LinearLayout) SwipeDragCallback.findDescendantView(view, id)) != null) {
                                            id = R.id.rightFrame;
                                            if (SwipeDragCallback.findDescendantView(view, id) != null) {
                                                // The layout's root must be a ConstraintLayout, or
                                                // this cast throws.
                                                ConstraintLayout root = (ConstraintLayout) view;
                                                // Only these five views are kept. The others are
                                                // checked for presence and nothing more.
                                                this.binding = new BrandMenuBinding(root, imageView, recyclerView, recyclerView2, textView);
                                                return root;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached when any lookup above returns null. getResourceName turns the id into its full
        // resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(id)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Dropping the binding releases the view references and makes later refreshGroups and
        // refreshItems calls return at once.
        this.binding = null;
    }

    @Override
    public final void onViewCreated(View view, Bundle savedInstanceState) {
        ArrayList<ContentValues> arrayList = this.groupList;
        CustomActivity customActivity = (CustomActivity) requireActivity();
        MultiViewAdapter multiViewAdapter = new MultiViewAdapter(0);
        // The adapter holds this same groupList, so the fragment and the adapter see one set of
        // data.
        multiViewAdapter.dataList = arrayList;
        multiViewAdapter.host = customActivity;
        multiViewAdapter.owner = this;
        this.groupAdapter = multiViewAdapter;
        BrandMenuBinding brandMenuBinding = this.binding;
        Intrinsics.checkNotNull(brandMenuBinding);
        RecyclerView recyclerView = brandMenuBinding.groupRecycler;
        // The size stays fixed, so content changes do not trigger a new layout pass of the
        // RecyclerView.
        recyclerView.setHasFixedSize(true);
        CustomActivity customActivity2 = (CustomActivity) requireActivity();
        // Orientation 1 is vertical, and false means items are not laid out in reverse.
        recyclerView.setLayoutManager(new LinearLayoutManager(customActivity2, 1, false));
        MultiViewAdapter multiViewAdapter2 = this.groupAdapter;
        recyclerView.setAdapter(multiViewAdapter2);
        // With no item animator, the frequent notifyDataSetChanged calls redraw at once without
        // animation.
        recyclerView.setItemAnimator(null);
        ArrayList<ContentValues> arrayList2 = this.itemGroupList;
        CustomActivity customActivity3 = (CustomActivity) requireActivity();
        MultiTypeAdapter multiTypeAdapter = new MultiTypeAdapter(1);
        multiTypeAdapter.dataList = arrayList2;
        multiTypeAdapter.host = customActivity3;
        multiTypeAdapter.owner = this;
        this.itemAdapter = multiTypeAdapter;
        BrandMenuBinding brandMenuBinding2 = this.binding;
        Intrinsics.checkNotNull(brandMenuBinding2);
        RecyclerView recyclerView2 = brandMenuBinding2.itemRecycler;
        recyclerView2.setHasFixedSize(true);
        CustomActivity customActivity4 = (CustomActivity) requireActivity();
        recyclerView2.setLayoutManager(new LinearLayoutManager(customActivity4, 1, false));
        MultiTypeAdapter multiTypeAdapter2 = this.itemAdapter;
        recyclerView2.setAdapter(multiTypeAdapter2);
        recyclerView2.setItemAnimator(null);
        BrandMenuBinding brandMenuBinding3 = this.binding;
        Intrinsics.checkNotNull(brandMenuBinding3);
        // The save button runs ActionFunction kind 9 with this fragment.
        setClickAction(brandMenuBinding3.saveButton, new ActionFunction(9, this));
        CustomActivity customActivity5 = (CustomActivity) requireActivity();
        BrandMenuBinding brandMenuBinding4 = this.binding;
        Intrinsics.checkNotNull(brandMenuBinding4);
        ConstraintLayout root = brandMenuBinding4.root;
        CustomActivity.hideSystemBars(customActivity5, root);
        // This must come last, because refreshGroups does nothing until both the binding and
        // groupAdapter are set.
        refreshGroups();
    }

    public final void refreshGroups() {
        if (this.binding == null || this.groupAdapter == null) {
            return;
        }
        ArrayList<ContentValues> arrayList = this.groupList;
        // The selected group's key is read before the list is cleared, so the selection can be
        // found again in the reloaded data.
        ContentValues contentValues = CollectionsKt.getOrNull(arrayList, this.selectedIndex);
        String keyOf = contentValues != null ? keyOf(contentValues) : null;
        arrayList.clear();
        // The group keys are copied and sorted first, then filtered into a new list before
        // groupList is refilled.
        ArrayList copySorted = TouchItemCache.copySorted(TouchItemCache.groupKeys);
        ArrayList arrayList2 = new ArrayList();
        Iterator it = copySorted.iterator();
        while (it.hasNext()) {
            Object next = it.next();
            if (!Intrinsics.areEqual(((ContentValues) next).getAsString("MG_CODE"), "99999999")) {
                arrayList2.add(next);
            }
        }
        arrayList.addAll(arrayList2);
        // keep the previously selected group selected if it still exists
        Iterator<ContentValues> it2 = arrayList.iterator();
        int index = 0;
        while (true) {
            if (!it2.hasNext()) {
                index = -1;
                break;
            } else if (Intrinsics.areEqual(keyOf(it2.next()), keyOf)) {
                break;
            } else {
                index++;
            }
        }
        // If the old key is not found, selection falls back to 0. For example, if the old
        // selection "1|3" sat at index 2 and now sits at index 4, selectedIndex becomes 4; if
        // "1|3" is gone, it becomes 0.
        Integer num = index >= 0 ? Integer.valueOf(index) : null;
        this.selectedIndex = num != null ? num.intValue() : 0;
        MultiViewAdapter multiViewAdapter = this.groupAdapter;
        // The adapter keeps its own copy of the index, so it must be updated before
        // notifyDataSetChanged.
        multiViewAdapter.selectedIndex = this.selectedIndex;
        multiViewAdapter.notifyDataSetChanged();
        // Scrolling happens only when there are groups to show.
        if (!arrayList.isEmpty()) {
            BrandMenuBinding brandMenuBinding = this.binding;
            Intrinsics.checkNotNull(brandMenuBinding);
            brandMenuBinding.groupRecycler.scrollToPosition(this.selectedIndex);
        }
        // The items always follow the group that is selected after the reload.
        refreshItems();
    }

    public final void refreshItems() {
        String str;
        if (this.binding == null || this.itemAdapter == null) {
            return;
        }
        ArrayList<ContentValues> arrayList = this.groupList;
        // On an empty list or an index out of range this is null, and the item list and label show
        // nothing.
        ContentValues contentValues = CollectionsKt.getOrNull(arrayList, this.selectedIndex);
        // The list is cleared even when no group is selected, so stale items never stay on screen.
        this.itemGroupList.clear();
        if (contentValues != null) {
            Iterable<ContentValues> touchItems = TouchItemCache.getTouchItems(contentValues);
            ArrayList arrayList2 = new ArrayList();
            for (ContentValues contentValues2 : touchItems) {
                if (!Intrinsics.areEqual(contentValues2.getAsString("MM_CODE"), "99999999")) {
                    arrayList2.add(contentValues2);
                }
            }
            this.itemGroupList.addAll(arrayList2);
        }
        MultiTypeAdapter recyclerAdapter = this.itemAdapter;
        recyclerAdapter.notifyDataSetChanged();
        BrandMenuBinding brandMenuBinding = this.binding;
        Intrinsics.checkNotNull(brandMenuBinding);
        // With no group the label reads "(0개)". Otherwise the name comes from MG_NAME, then
        // TC_GRPNM, then "".
        if (contentValues == null) {
            str = "(0개)";
        } else {
            String asString = contentValues.getAsString("MG_NAME");
            if (asString == null) {
                String asString2 = contentValues.getAsString("TC_GRPNM");
                asString = asString2 == null ? "" : asString2;
            }
            // For example, MG_NAME "Coffee" with 3 items kept gives "(Coffee 3개)".
            str = "(" + asString + " " + this.itemGroupList.size() + "개)";
        }
        brandMenuBinding.countText.setText(str);
        BrandMenuBinding brandMenuBinding2 = this.binding;
        Intrinsics.checkNotNull(brandMenuBinding2);
        // After each reload the item list goes back to the top.
        brandMenuBinding2.itemRecycler.scrollToPosition(0);
    }

    /** Reloads the groups and the items shown (the order page calls it when it opens the editor). */
    public final void refresh() {
        refreshGroups();
        refreshItems();
    }

    /** Routes the view's clicks to the function (the save button's ActionFunction kind 9). */
    static void setClickAction(View view, ActionFunction onClick) {
        setClickListener(view, onClick);
    }
}
