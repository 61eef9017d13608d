/*
 * Lets the user reorder the postpaid touch items by drag in a grid and pick a layout that sets the
 * grid's column count. onViewCreated wires the drag helper, the layout radios, and the close and
 * title handlers (ClickHandlerLambda actions 0 and 1). The title handler saves dataList in its
 * current order. The saving flag set by that handler blocks further saves until deliverySelect
 * clears it and hides the parent product form's position panel. The view-bound methods need
 * binding, which exists only between onCreateView and onDestroyView.
 */
package app.batch.ui;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import app.binding.FragmentBatchBinding;

import app.drag.TouchCallback;

import app.fragment.BaseFragment;

import app.payment.OptionCheckListener;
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

public final class PostpaidBatchFragment extends BaseFragment {
   /**
    * Prefix of the log line written when the save button is clicked.
    */
   public final String titleLabel = "[후불상품배치수정화면]";
   /**
    * Null outside the view's lifetime; getLayoutType throws then, while refreshLayoutManager
    * returns.
    */
   public FragmentBatchBinding binding;
   public ItemListAdapter2 itemAdapter;
   /**
    * The items in the grid in their current order; the save numbers them from 1 in this order.
    */
   public final ArrayList dataList = new ArrayList<>();
   public final ContentValues values = new ContentValues();
   /**
    * True from a save click until deliverySelect or an empty save resets it; ClickHandlerLambda
    * ignores save clicks while it is set.
    */
   public boolean saving;

   public PostpaidBatchFragment() {
      super(0);
   }

   @Override
   public final View onCreateView(LayoutInflater inflater, ViewGroup container) {
      Intrinsics.checkNotNullParameter(inflater, "inflater");
      View view = inflater.inflate(2131558532, container, false);
      // missingId tracks the child being checked, so the exception names the first view the layout
      // lacks.
      int missingId = 2131363263;
      ImageView closeButton = (ImageView) ViewBindings.findChildViewById(view, 2131363263);
      if (closeButton != null) {
         missingId = 2131363264;
         if ((TextView) ViewBindings.findChildViewById(view, 2131363264) != null) {
            missingId = 2131363265;
            if ((TextView) ViewBindings.findChildViewById(view, 2131363265) != null) {
               missingId = 2131363266;
               if ((ImageView) ViewBindings.findChildViewById(view, 2131363266) != null) {
                  missingId = 2131363267;
                  RadioButton radioButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363267);
                  if (radioButton != null) {
                     missingId = 2131363268;
                     RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(view, 2131363268);
                     if (recyclerView != null) {
                        missingId = 2131363269;
                        RadioButton middleButton = (RadioButton) ViewBindings.findChildViewById(view, 2131363269);
                        if (middleButton != null) {
                           ConstraintLayout root = (ConstraintLayout) view;
                           missingId = 2131363271;
                           TextView titleView = (TextView) ViewBindings.findChildViewById(view, 2131363271);
                           if (titleView != null) {
                              missingId = 2131363272;
                              RadioGroup radioGroup = (RadioGroup) ViewBindings.findChildViewById(view, 2131363272);
                              if (radioGroup != null) {
                                 missingId = 2131363273;
                                 RadioButton radioButton2 = (RadioButton) ViewBindings.findChildViewById(view, 2131363273);
                                 if (radioButton2 != null) {
                                    missingId = 2131363274;
                                    if ((TextView) ViewBindings.findChildViewById(view, 2131363274) != null) {
                                       missingId = 2131363275;
                                       if (ViewBindings.findChildViewById(view, 2131363275) != null) {
                                          // Eight views are kept in the binding; the others only
                                          // have to exist.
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
      // The adapter is given this fragment's dataList itself, not a copy, so whatever order the
      // adapter leaves in it is what the save reads.
      ItemListAdapter2 adapter = new ItemListAdapter2(1);
      adapter.dataList = dataList;
      adapter.activity = activity;
      adapter.fragment = this;
      adapter.setDraggable(true);
      this.itemAdapter = adapter;
      TouchCallback callback = new TouchCallback(adapter);
      // The touch helper works through a TouchCallback over the adapter and is also handed to the
      // adapter as its dragListener, wrapped in a ResultHolder.
      ItemTouchHelper touchHelper = new ItemTouchHelper(callback);
      FragmentBatchBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      touchHelper.attachToRecyclerView(binding.recyclerView);
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      RecyclerView recyclerView = binding.recyclerView;
      recyclerView.setHasFixedSize(true);
      CustomActivity layoutActivity = (CustomActivity) requireActivity();
      // Starts at 5 columns, the width refreshLayoutManager gives layout type 1.
      recyclerView.setLayoutManager(new GridLayoutManager(layoutActivity, 5));
      ItemListAdapter2 itemAdapter = this.itemAdapter;
      if (itemAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
         throw null;
      }
      recyclerView.setAdapter(itemAdapter);
      recyclerView.setItemAnimator(null);
      itemAdapter = this.itemAdapter;
      if (itemAdapter == null) {
         Intrinsics.throwUninitializedPropertyAccessException("itemAdapter");
         throw null;
      }
      itemAdapter.dragListener = new ResultHolder(touchHelper);
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      // Close (action 0) only hides the panel, while the title view (action 1) runs the save.
      setClickListener(binding.closeButton, new ClickHandlerLambda(this, 0));
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      OptionCheckListener checkListener = new OptionCheckListener(3, this);
      binding.radioGroup.setOnCheckedChangeListener(checkListener);
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      setClickListener(binding.titleView, new ClickHandlerLambda(this, 1));
      activity = (CustomActivity) requireActivity();
      binding = this.binding;
      Intrinsics.checkNotNull(binding);
      ConstraintLayout root = binding.root;
      Intrinsics.checkNotNullExpressionValue(root, "getRoot(...)");
      // System bars are hidden over this view's root, as in the other editors.
      CustomActivity.hideSystemBars(activity, root);
   }

   /**
    * The save click also stores this value as numberHorizontalMenus, so the stored number and the
    * grid width come from the same radio choice.
    */
   public final int getLayoutType() {
      FragmentBatchBinding binding = this.binding;
      Intrinsics.checkNotNull(binding);
      int layoutType;
      // radioButton2 gives 2 and radioButton gives 0. Anything else, including middleButton or no
      // choice at all, gives 1.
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
      FragmentBatchBinding binding = this.binding;
      // Does nothing when there is no view or no adapter.
      if (binding != null && this.itemAdapter != null) {
         CustomActivity activity = (CustomActivity) requireActivity();
         // The column count is the layout type plus 4: type 0 gives 4 columns, type 1 gives 5 and
         // type 2 gives 6.
         int spanCount = this.getLayoutType() + 4;
         // A new manager is set each time, then a full notify redraws the items at the new width.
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

   /** The app's preferences (getPrefs), under the name the product form reads them by. */
   public final android.content.SharedPreferences getPref() {
      return getPrefs();
   }

   /** The local store the saved menu order goes into (getOrderStore), as the save jobs name it. */
   public final app.order2.PosOrderStore getRootCoordinator() {
      return getOrderStore();
   }

   /** After the saved order is reloaded: the save is over, the overlay goes and the editor closes. */
   public final void deliverySelect() {
      // Clearing the flag first reopens the save path in ClickHandlerLambda.
      saving = false;
      ((CustomActivity) requireActivity()).dismissOverlay();
      androidx.fragment.app.Fragment parent = getParentFragment();
      // Any other parent leaves the panel as it is.
      if (parent instanceof app.receipt.ProductEditFragment) {
         ((app.receipt.ProductEditFragment) parent).hidePositionPanel();
      }
   }
}
