/*
 * Shows the cached touch groups in one list and the items of the selected group in a second list,
 * with a title giving the group name and item count. Both lists are rebuilt from TouchItemCache.
 * reloadGroups refills the groups, keeps the earlier selection by its page-and-index key, and then
 * calls reloadItems for that group. Entries coded 99999999 are left out of both lists. Reloads do
 * nothing unless the view and the adapters exist, which is between onViewCreated and
 * onDestroyView.
 */
package app.batch.ui;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.download.ActionFunction;

import app.fragment.BaseFragment;

import app.ui.base.CustomActivity;

import app.ui.MultiTypeAdapter;
import app.ui.MultiViewAdapter;

import app.binding.FragmentGroupBinding;

import app.text.StringFormatter;

import app.touch.TouchItemCache;

import app.log.DebugLog;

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

import java.util.ArrayList;
import java.util.Iterator;


public final class MenuGroupFragment extends BaseFragment {
   /**
    * Set in onCreateView and cleared in onDestroyView; the reload methods check it before touching
    * any view.
    */
   public FragmentGroupBinding binding;
   public MultiViewAdapter groupAdapter;
   public MultiTypeAdapter itemAdapter;
   /**
    * A position in groupList, not a key. reloadGroups recomputes it from the group key after every
    * refill and falls back to 0 when the old group is gone.
    */
   public int selectedGroupIndex;
   /**
    * Final lists that the reloads clear and refill in place, then notify the adapters that were
    * built with them.
    */
   public final ArrayList groupList = new ArrayList<>();
   public final ArrayList itemList = new ArrayList<>();

   public MenuGroupFragment() {
      super(0);
   }

   /**
    * Identifies a group across reloads, built by StringFormatter.join from its TC_GPAGE value, a |
    * and its TC_GIDX value.
    */
   public static String groupKey(ContentValues values) {
      return StringFormatter.join(values.getAsString("TC_GPAGE"), "|", values.getAsString("TC_GIDX"));
   }

   @Override
   public final void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      DebugLog.log();
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      // Each required child is looked up in turn, and missingId always holds the one being
      // checked, so the exception names the first view that is absent.
      View view = inflater.inflate(2131558530, container, false);
      int missingId = 2131363256;
      if ((TextView) ViewBindings.findChildViewById(view, 2131363256) != null) {
         missingId = 2131363259;
         ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131363259);
         if (closeButton != null) {
            missingId = 2131363260;
            RecyclerView groupRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131363260);
            if (groupRecycler != null) {
               missingId = 2131363262;
               RecyclerView itemRecycler = (RecyclerView) ViewBindings.findChildViewById(view, 2131363262);
               if (itemRecycler != null) {
                  missingId = 2131363276;
                  TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363276);
                  if (titleView != null) {
                     missingId = 2131363278;
                     if ((TextView) ViewBindings.findChildViewById(view, 2131363278) != null) {
                        missingId = 2131363279;
                        if ((TextView) ViewBindings.findChildViewById(view, 2131363279) != null) {
                           missingId = 2131365003;
                           if (ViewBindings.findChildViewById(view, 2131365003) != null) {
                              missingId = 2131365012;
                              if ((LinearLayout) ViewBindings.findChildViewById(view, 2131365012) != null) {
                                 missingId = 2131365013;
                                 if (ViewBindings.findChildViewById(view, 2131365013) != null) {
                                    // Only five views go into the binding; the rest are only
                                    // required to exist.
                                    ConstraintLayout root = (ConstraintLayout) view;
                                    this.binding = new FragmentGroupBinding(root, closeButton, groupRecycler, itemRecycler, titleView);
                                    Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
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

      String resourceName = view.getResources().getResourceName(missingId);
      // Carries the resource name, so a layout that lacks a required id fails here at inflation
      // rather than later.
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      // The views are gone after this point; reloadGroups and reloadItems see the null and return.
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      ArrayList groupList = this.groupList;
      CustomActivity activity = (CustomActivity) requireActivity();
      this.groupAdapter = new MultiViewAdapter(groupList, activity, this);
      FragmentGroupBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      RecyclerView recyclerView = binding.groupRecycler;
      // Both lists are vertical (orientation 1) and have animations off, so each full
      // notifyDataSetChanged redraws without change animations.
      recyclerView.setHasFixedSize(true);
      CustomActivity groupActivity = (CustomActivity) requireActivity();
      recyclerView.setLayoutManager(new LinearLayoutManager(groupActivity, 1, false));
      MultiViewAdapter groupAdapter = this.groupAdapter;
      if (groupAdapter != null) {
         recyclerView.setAdapter(groupAdapter);
         recyclerView.setItemAnimator(null);
         ArrayList itemList = this.itemList;
         CustomActivity itemActivity = (CustomActivity) requireActivity();
         this.itemAdapter = new MultiTypeAdapter(itemList, itemActivity, this);
         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         recyclerView = binding.itemRecycler;
         recyclerView.setHasFixedSize(true);
         CustomActivity layoutActivity = (CustomActivity) requireActivity();
         recyclerView.setLayoutManager(new LinearLayoutManager(layoutActivity, 1, false));
         MultiTypeAdapter itemAdapter = this.itemAdapter;
         if (itemAdapter != null) {
            recyclerView.setAdapter(itemAdapter);
            recyclerView.setItemAnimator(null);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            setClickListener(binding.closeButton, new ActionFunction(10, this));
            CustomActivity rootActivity = (CustomActivity) requireActivity();
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            CustomActivity.hideSystemBars(rootActivity, root);
            // Runs last, after both adapters exist, because reloadGroups and reloadItems each
            // return early while their adapter is null.
            this.reloadGroups();
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("itemGroupAdapter");
         throw null;
      }
   }

   public final void reloadGroups() {
      // Before onViewCreated or after onDestroyView, this returns without touching the lists.
      if (this.binding != null && this.groupAdapter != null) {
         ArrayList groupList = this.groupList;
         // The old selection is read before clear(). getOrNull gives null for an out-of-range
         // index, as on the first load, when the list is still empty.
         ContentValues selected = (ContentValues) CollectionsKt.getOrNull(groupList, this.selectedGroupIndex);
         String selectedKey = selected != null ? groupKey(selected) : null;
         groupList.clear();
         // Groups come from TouchItemCache.copySorted over groupKeys, and those whose MG_CODE is
         // 99999999 are dropped.
         ArrayList groups = TouchItemCache.copySorted(TouchItemCache.groupKeys);
         ArrayList filtered = new ArrayList<>();
         for (Object group : groups) {
            if (!Intrinsics.areEqual(((ContentValues) group).getAsString("MG_CODE"), "99999999")) {
               filtered.add(group);
            }
         }
         groupList.addAll(filtered);
         // A linear search for the remembered key; foundIndex ends at the match, or at -1 when the
         // list runs out.
         Iterator iterator = groupList.iterator();
         int newIndex = 0;
         int foundIndex = 0;
         while (true) {
            if (!iterator.hasNext()) {
               foundIndex = -1;
               break;
            }
            if (Intrinsics.areEqual(groupKey((ContentValues) iterator.next()), selectedKey)) {
               break;
            }
            foundIndex++;
         }

         Integer found = foundIndex;
         if (foundIndex < 0) {
            found = null;
         }
         // Example: groups keyed 1|1, 1|2 and 2|1 with 1|2 selected. If a reload drops 1|1, the
         // selection moves to index 0, which is still 1|2. If the key is not found at all, the
         // index falls back to 0.
         if (found != null) {
            newIndex = found;
         }

         this.selectedGroupIndex = newIndex;
         MultiViewAdapter groupAdapter = this.groupAdapter;
         if (groupAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemGroupAdapter");
            throw null;
         }
         // The adapter's highlighted row is a separate field and must be kept equal to
         // selectedGroupIndex.
         groupAdapter.selectedIndex = newIndex;
         groupAdapter.notifyDataSetChanged();
         // Scrolling is skipped on an empty list, where the index is 0.
         if (!groupList.isEmpty()) {
            FragmentGroupBinding binding = this.binding;
            Intrinsics.checkNotNull(binding);
            binding.groupRecycler.scrollToPosition(this.selectedGroupIndex);
         }

         // Each group refill ends with an item refill, so the items match the new selection.
         this.reloadItems();
      }
   }

   public final void reloadItems() {
      if (this.binding != null && this.itemAdapter != null) {
         ArrayList groupList = this.groupList;
         // Null when there are no groups. The item list then stays empty and the title shows a
         // count of 0.
         ContentValues group = (ContentValues) CollectionsKt.getOrNull(groupList, this.selectedGroupIndex);
         ArrayList itemList = this.itemList;
         itemList.clear();
         if (group != null) {
            // The group's items come from TouchItemCache.getTouchItems, and entries whose MM_CODE
            // is 99999999 are dropped, as for groups.
            Iterable items = TouchItemCache.getTouchItems(group);
            ArrayList filtered = new ArrayList<>();
            for (Object item : items) {
               if (!Intrinsics.areEqual(((ContentValues) item).getAsString("MM_CODE"), "99999999")) {
                  filtered.add(item);
               }
            }
            itemList.addAll(filtered);
         }

         RecyclerView.Adapter itemAdapter = this.itemAdapter;
         if (itemAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
            throw null;
         }
         itemAdapter.notifyDataSetChanged();
         FragmentGroupBinding binding = this.binding;
         Intrinsics.checkNotNull(binding);
         String title;
         if (group == null) {
            title = "(0개)";
         } else {
            // The name is MG_NAME, else TC_GRPNM, else empty. A group with only TC_GRPNM "Coffee"
            // and 3 kept items gives "(Coffee 3개)".
            String groupName = group.getAsString("MG_NAME");
            if (groupName == null) {
               groupName = group.getAsString("TC_GRPNM");
               if (groupName == null) {
                  groupName = "";
               }
            }
            title = "(" + groupName + " " + itemList.size() + "개)";
         }

         binding.titleView.setText(title);
         FragmentGroupBinding itemBinding = this.binding;
         Intrinsics.checkNotNull(itemBinding);
         // Each reload returns the item list to its top, since the group it shows may have
         // changed.
         itemBinding.itemRecycler.scrollToPosition(0);
      }
   }

   /** After the product screen changed an item or group: the lists are rebuilt from the cache (reloadGroups). */
   public final void notifyDataChanged() {
      reloadGroups();
   }

   /** When the product form shows this page again: its lists are rebuilt from the cache (reloadGroups), once the view exists. */
   public final void refreshLayoutManager() {
      // Checks the view and itemAdapter; reloadGroups makes its own check for groupAdapter.
      if (this.binding != null && this.itemAdapter != null) {
         reloadGroups();
      }
   }
}
