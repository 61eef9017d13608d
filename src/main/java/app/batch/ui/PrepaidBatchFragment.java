/*
 * Edits the order of the prepaid touch items in a drag grid whose column count follows a layout
 * radio, like the postpaid editor, but sits under the order page. The close and title views go to
 * MenuClickHandler actions 0 and 1, and the radios go to OptionCheckListener with code 2.
 * applySyncResult writes a row list to the local store and reloads the touch items; deliverySelect
 * then clears saving and asks the parent OrderPageFragment to close the editor. Several members
 * expose the same state under other names: items and itemList are dataList, groupValues is values,
 * and isRequesting returns saving.
 */
package app.batch.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.binding.FragmentBatchBinding;

import app.drag.TouchCallback;

import app.fragment.BaseFragment;

import app.payment.OptionCheckListener;
import app.payment.ResourceHolder;
import app.payment.ResultHolder;

import app.ui.ItemListAdapter2;
import app.ui.base.CustomActivity;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;

import androidx.recyclerview.widget.ItemTouchHelper;

public final class PrepaidBatchFragment extends BaseFragment {
   /**
    * Prefix the screen is known by; screenName holds the same text.
    */
   public final String titleLabel = "[선불상품배치수정화면]";
   /**
    * Set in onCreateView and nulled in onDestroyView; getLayoutType throws if it is called without
    * a binding.
    */
   public FragmentBatchBinding binding;

   /** The "menus per row" setting (numberHorizontalMenus) the editor was opened with; its radio shows it. */
   public int horizontalMenuCount;
   public ItemListAdapter2 itemAdapter;
   /**
    * The items in grid order. The adapter is given this list itself, and items and itemList refer
    * to it too.
    */
   public final ArrayList dataList = new ArrayList<>();
   public final ContentValues values = new ContentValues();
   /**
    * Guard flag for a running save, also read and written through isRequesting and setRequesting.
    */
   public boolean saving;
   public int menuMode = 1;

   public PrepaidBatchFragment() {
      super(0);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(2131558510, container, false);
      // missingId always names the child currently being checked, so the exception reports the
      // first one that is absent.
      int missingId = 2131363236;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131363236);
      if (closeButton != null) {
         missingId = 2131363237;
         if ((TextView) ViewBindings.findChildViewById(view, 2131363237) != null) {
            missingId = 2131363238;
            if ((TextView) ViewBindings.findChildViewById(view, 2131363238) != null) {
               missingId = 2131363239;
               if ((ImageView) ViewBindings.findChildViewById(view, 2131363239) != null) {
                  missingId = 2131363240;
                  RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363240);
                  if (radioButton != null) {
                     missingId = 2131363241;
                     RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363241);
                     if (recyclerView != null) {
                        missingId = 2131363242;
                        RadioButton middleButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363242);
                        if (middleButton != null) {
                           ConstraintLayout root = (ConstraintLayout) view;
                           missingId = 2131363244;
                           TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363244);
                           if (titleView != null) {
                              missingId = 2131363245;
                              RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363245);
                              if (radioGroup != null) {
                                 missingId = 2131363246;
                                 RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363246);
                                 if (radioButton2 != null) {
                                    missingId = 2131363247;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363247) != null) {
                                       missingId = 2131363248;
                                       if (ViewBindings.findChildViewById(view, 2131363248) != null) {
                                          this.binding = new FragmentBatchBinding(root, closeButton, radioButton, recyclerView, middleButton, titleView, radioGroup, radioButton2);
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
         }
      }

      String resourceName = view.getResources().getResourceName(missingId);
      throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
   }

   @Override
   public final void onDestroyView() {
      super.onDestroyView();
      this.binding = null;
   }

   @Override
   public final void onViewCreated(View view, Bundle bundle) {
      Intrinsics.checkNotNullParameter(view, "view");
      ArrayList dataList = this.dataList;
      CustomActivity activity = (CustomActivity) requireActivity();
      Intrinsics.checkNotNullParameter(dataList, "dataList");
      // Built with 7, where the postpaid editor uses 1. The adapter receives this fragment's own
      // dataList, not a copy.
      ItemListAdapter2 adapter = new ItemListAdapter2(7);
      adapter.dataList = dataList;
      adapter.activity = activity;
      adapter.fragment = this;
      this.itemAdapter = adapter;
      TouchCallback callback = new TouchCallback(adapter);
      // The helper drives drags through a TouchCallback on the adapter and is handed back to the
      // adapter as its dragListener inside a ResultHolder.
      ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
      FragmentBatchBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      touchHelper.attachToRecyclerView(binding.recyclerView);
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      RecyclerView recyclerView = binding.recyclerView;
      recyclerView.setHasFixedSize(true);
      CustomActivity layoutActivity = (CustomActivity) requireActivity();
      // Starts at 5 columns, the same width as layout type 1 in refreshLayoutManager.
      recyclerView.setLayoutManager(new GridLayoutManager(layoutActivity, 5));
      ItemListAdapter2 itemAdapter = this.itemAdapter;
      if (itemAdapter != null) {
         recyclerView.setAdapter(itemAdapter);
         // Animations are off, so each full notify redraws in place.
         recyclerView.setItemAnimator(null);
         itemAdapter = this.itemAdapter;
         if (itemAdapter != null) {
            itemAdapter.dragListener = new ResultHolder(touchHelper);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            setClickListener(binding.closeButton, new MenuClickHandler(this, 0));
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            OptionCheckListener checkListener = new OptionCheckListener(2, this);
            binding.radioGroup.setOnCheckedChangeListener(checkListener);
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            setClickListener(binding.titleView, new MenuClickHandler(this, 1));
            activity = (CustomActivity) requireActivity();
            binding = this.binding;
            Intrinsics.checkNotNull(binding);
            ConstraintLayout root = binding.root;
            Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
            // System bars are hidden over this screen's root.
            CustomActivity.hideSystemBars(activity, root);
         } else {
            Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
            throw null;
         }
      } else {
         Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
         throw null;
      }
   }

   public final int getLayoutType() {
      FragmentBatchBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      int layoutType;
      // Returns 2 for radioButton2, 0 for radioButton and 1 otherwise; getHorizontalMenuCount
      // returns this same value.
      if (binding.radioButton2.isChecked()) {
         layoutType = 2;
      } else {
         binding = this.binding;
         Intrinsics.checkNotNull(binding);
         layoutType = binding.radioButton.isChecked() ? 0 : 1;
      }

      return layoutType;
   }

   public final void refreshLayoutManager() {
      // Does nothing before the view exists or after it is destroyed.
      if (this.binding != null && this.itemAdapter != null) {
         // Layout types 0, 1 and 2 give 4, 5 and 6 columns.
         int spanCount = this.getLayoutType() + 4;
         FragmentBatchBinding binding = this.binding;
         Intrinsics.checkNotNull(binding);
         CustomActivity activity = (CustomActivity) requireActivity();
         // A new manager replaces the old one so the new width takes effect, then all items are
         // redrawn.
         GridLayoutManager manager = new GridLayoutManager(activity, spanCount);
         binding.recyclerView.setLayoutManager(manager);
         RecyclerView.Adapter adapter = this.itemAdapter;
         if (adapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
            throw null;
         }
         adapter.notifyDataSetChanged();
      }
   }

   /** True while the new menu order is being saved (the same flag as saving). */
   public final boolean isRequesting() {
      return saving;
   }

   public final void setRequesting(boolean requesting) {
      saving = requesting;
   }

   /**
    * The server took the new menu order (CallbackDispatcher 19): the MST_ITEM sort rows are saved
    * in the local store in one transaction, then the touch items are read again and ResultDispatcher
    * 12 shows them on the order page (groups, items, the grid's columns) and closes the editor; a
    * failed local save shows the save error and leaves the editor open.
    */
   public final void applySyncResult(ArrayList list) {
      // saveInTransaction gets the userid preference, or SYS when none is stored, along with the
      // rows as given.
      boolean saved = getOrderStore().saveInTransaction(getPrefs().getString("userid", "SYS"), list);
      CustomActivity activity = (CustomActivity) requireActivity();
      // On failure the flag is cleared, so the editor is no longer marked as saving, and the
      // progress indicator is hidden before the toast.
      if (!saved) {
         saving = false;
         activity.hideProgress();
         CustomActivity.showToast(activity, activity.getMessages().saveFailedMessage());
         return;
      }
      // The reload reads from the same store that was just written, with the preferences and the
      // activity.
      app.touch.TouchItemCache.reload(getOrderStore(), getPrefs(), activity, new app.payment.ResultDispatcher(12, this));
   }

   /** The item list and the screen title under the names the save handler (MenuClickHandler) reads. */
   public final ArrayList items = dataList;
   /**
    * Field initializers run in textual order, so items and screenName are set after dataList and
    * titleLabel. If items were moved above dataList, it would be null.
    */
   public final String screenName = titleLabel;

   /** The chosen layout type (getLayoutType), saved as the number of horizontal menus. */
   public final int getHorizontalMenuCount() {
      // Returns 0, 1 or 2, not a column count; refreshLayoutManager adds 4 to get that.
      return getLayoutType();
   }

   // The names the order page's settings menu uses: the group being edited and its items (the same
   // objects as values and dataList).
   public final ContentValues groupValues = values;
   /**
    * The same list object as dataList and items, since dataList is final and set first;
    * groupValues likewise is values.
    */
   public final ArrayList itemList = dataList;

   /** Shows the refilled items: the grid for the current layout, then the list. */
   public final void refresh() {
      // refreshLayoutManager already notifies when the view exists. The second notify below still
      // runs when only the adapter does.
      refreshLayoutManager();
      if (this.itemAdapter != null) {
         this.itemAdapter.notifyDataSetChanged();
      }
   }

   /** The local store the saved menu order goes into (getOrderStore), as the save jobs name it. */
   public final app.order2.PosOrderStore getRootCoordinator() {
      return getOrderStore();
   }

   /** After the saved order is reloaded: the save is over, the overlay goes and the editor closes. */
   public final void deliverySelect() {
      // Clearing the flag before closing makes isRequesting report false from here on.
      saving = false;
      ((CustomActivity) requireActivity()).dismissOverlay();
      androidx.fragment.app.Fragment parent = getParentFragment();
      // With any other parent, the editor stays open.
      if (parent instanceof app.order.OrderPageFragment) {
         ((app.order.OrderPageFragment) parent).closeBatchEditor();
      }
   }
}
