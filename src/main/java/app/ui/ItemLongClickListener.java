/*
 * Handles long presses on rows of the sale, product and order lists, with type choosing the holder
 * class, the adapter class and the action. Each branch reads the row's current binding-adapter
 * position, takes that row's ContentValues from the adapter's items, and then either launches a
 * registration activity through the selection fragment's activityLauncher or calls an open method
 * on the fragment. The holder and host casts must match the type, or a ClassCastException is
 * thrown when the press arrives.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Intent;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityItemRegistration;

import kotlin.jvm.internal.Intrinsics;
import app.order.FtoFragment;
import app.order.OrderPageFragment;
import app.rollout.JsonParser;
import app.download.SaleUtils;
import app.query.JsonValues;

import java.util.HashMap;
import java.util.Iterator;

public final class ItemLongClickListener implements View.OnLongClickListener {
   // Selects which kind of list row this listener handles.
   public final int type;
   /**
    * Cast in onLongClick to the holder class that type selects.
    */
   public final RecyclerView.ViewHolder holder;
   /**
    * Cast to SaleItemAdapter for types 0 and 1, to ProductListAdapter for 2, and to
    * OrderItemAdapter for 3 and any other value.
    */
   public final RecyclerView.Adapter host;

   public ItemLongClickListener(int type, RecyclerView.Adapter host, RecyclerView.ViewHolder holder) {
      this.type = type;
      this.holder = holder;
      this.host = host;
   }

   /**
    * Returning true consumes the press. Type 1 and the default branch return false, and only when
    * the row has no position, so types 0, 2 and 3 consume even a press on an unbound row.
    */
   @Override
   public final boolean onLongClick(View view) {
      boolean handled;
      RecyclerView.ViewHolder viewHolder;
      switch (this.type) {
         case 0:
            viewHolder = (ListItemHolder)this.holder;
            // Position -1 is RecyclerView.NO_POSITION, meaning the holder is not bound, so nothing
            // is read from items.
            if (viewHolder.getBindingAdapterPosition() != -1) {
               SaleItemAdapter saleAdapter = (SaleItemAdapter)this.host;
               Object saleItem = saleAdapter.items.get(viewHolder.getBindingAdapterPosition());
               Intrinsics.checkNotNullExpressionValue(saleItem, "get(...)");
               ContentValues saleValues = (ContentValues)saleItem;
               // Rows whose MM_CODE is "99999999" are skipped, though the press is still consumed.
               if (!JsonValues.valueEquals(saleValues, "MM_CODE", "99999999")) {
                  int position = viewHolder.getBindingAdapterPosition();
                  FtoFragment saleFragment = saleAdapter.selection;
                  // The position is stored on the fragment before the permission check, so it
                  // changes even when no activity is launched.
                  saleFragment.pageIndex = position;
                  if (JsonParser.hasCustomerPermission(saleFragment.lastIndex)) {
                     Intent intent = new Intent(saleFragment.getParentActivity(), ActivityItemRegistration.class);
                     intent.putExtra("mode", "E");
                     intent.putExtra("parentType", "S");
                     // MM_CODE must be present, because toString is called on its value directly.
                     intent.putExtra("code", saleValues.get("MM_CODE").toString());
                     intent.putExtra("returncd", 20001);
                     intent.putExtra("level", JsonParser.getUserLevel());
                     // The category extra comes from the fragment's couponList at lineCount, not
                     // from the pressed row, so lineCount must be a valid index into that list.
                     Object category = saleFragment.couponList.get(saleFragment.lineCount);
                     Intrinsics.checkNotNullExpressionValue(category, "get(...)");
                     intent.putExtra("categoryitem", SaleUtils.toStringMap((ContentValues)category));
                     intent.putExtra("selectitem", SaleUtils.toStringMap(saleValues));
                     intent.putExtra("requestCode", 20111);
                     saleFragment.activityLauncher.launch(intent);
                  }
               }
            }

            handled = true;
            break;
         case 1:
            viewHolder = (ItemViewHolder)this.holder;
            int groupPosition = viewHolder.getBindingAdapterPosition();
            // Unlike case 0, an unbound row returns false here, leaving the press unhandled.
            if (groupPosition == -1) {
               handled = false;
            } else {
               SaleItemAdapter groupAdapter = (SaleItemAdapter)this.host;
               FtoFragment groupFragment = groupAdapter.selection;
               Object groupItem = groupAdapter.items.get(groupPosition);
               Intrinsics.checkNotNullExpressionValue(groupItem, "get(...)");
               ContentValues groupValues = (ContentValues)groupItem;
               if (JsonParser.hasCustomerPermission(groupFragment.lastIndex)) {
                  Intent groupIntent = new Intent(groupFragment.getParentActivity(), ActivityItemGroupRegistration.class);
                  groupIntent.putExtra("mode", "E");
                  groupIntent.putExtra("code", groupValues.get("MG_CODE").toString());
                  groupIntent.putExtra("returncd", 20011);
                  groupIntent.putExtra("level", JsonParser.getUserLevel());
                  // The string map is built by hand over every key, so each value must be non-null
                  // for toString; for example, MG_CODE=7 becomes the entry "MG_CODE" -> "7".
                  HashMap map = new HashMap();
                  Iterator keys = groupValues.keySet().iterator();

                  while(keys.hasNext()) {
                     String key = (String)keys.next();
                     map.put(key, groupValues.get(key).toString());
                  }

                  groupIntent.putExtra("selectitem", map);
                  groupIntent.putExtra("requestCode", 20222);
                  groupFragment.activityLauncher.launch(groupIntent);
               }

               // The press counts as handled whether or not permission allowed the launch.
               handled = true;
            }
            break;
         case 2:
            viewHolder = (KiaViewHolder)this.holder;
            if (viewHolder.getBindingAdapterPosition() != -1) {
               ProductListAdapter productAdapter = (ProductListAdapter)this.host;
               Object productItem = productAdapter.items.get(viewHolder.getBindingAdapterPosition());
               Intrinsics.checkNotNullExpressionValue(productItem, "get(...)");
               if (!JsonValues.valueEquals((ContentValues)productItem, "MM_CODE", "99999999")) {
                  // Product rows only reset the tracker's counter, and no activity is opened here.
                  productAdapter.selectedTracker.timeoutCounter = 0;
                  viewHolder.getBindingAdapterPosition();
               }
            }

            handled = true;
            break;
         case 3:
            viewHolder = (LongPressItemHolder)this.holder;
            if (viewHolder.getBindingAdapterPosition() != -1) {
               OrderItemAdapter orderAdapter = (OrderItemAdapter)this.host;
               Object orderItem = orderAdapter.items.get(viewHolder.getBindingAdapterPosition());
               Intrinsics.checkNotNullExpressionValue(orderItem, "get(...)");
               ContentValues orderValues = (ContentValues)orderItem;
               if (!JsonValues.valueEquals(orderValues, "MM_CODE", "99999999")) {
                  int orderPosition = viewHolder.getBindingAdapterPosition();
                  OrderPageFragment orderFragment = orderAdapter.selection;
                  // The pressed position is recorded on the fragment before it is asked to open
                  // registration for the row's values.
                  orderFragment.getDao = orderPosition;
                  orderFragment.openItemRegistration(orderValues);
               }
            }

            handled = true;
            break;
         default:
            viewHolder = (GroupItemHolder)this.holder;
            int orderGroupPosition = viewHolder.getBindingAdapterPosition();
            // As in case 1, a row without a position leaves the press unconsumed.
            if (orderGroupPosition == -1) {
               handled = false;
            } else {
               OrderItemAdapter orderGroupAdapter = (OrderItemAdapter)this.host;
               OrderPageFragment orderGroupFragment = orderGroupAdapter.selection;
               Object orderGroupItem = orderGroupAdapter.items.get(orderGroupPosition);
               Intrinsics.checkNotNullExpressionValue(orderGroupItem, "get(...)");
               // No MM_CODE filter applies here, so every bound row is passed to the fragment.
               orderGroupFragment.openGroupRegistration((ContentValues)orderGroupItem);
               handled = true;
            }
      }

      return handled;
   }
}
