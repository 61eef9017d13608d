/*
 * Routes clicks from numeric keypads and RecyclerView rows on many screens through one
 * View.OnClickListener, and the int kind picks which branch onClick runs. The owner and state
 * fields hold what that branch needs: an activity with the pressed key, a VAN name, or a
 * ViewHolder with its adapter. Each branch casts them without checks, so whoever builds the
 * listener must pair kind with matching types. Keypad branches append the key to an amount string
 * kept on the activity, apply digit caps and redraw the value. Row branches read the holder's
 * binding-adapter position when clicked, fetch that row's ContentValues, and then either move a
 * selection index and notify the old and new rows or launch an Intent through the owning
 * fragment's ActivityResultLauncher.
 */
package app.payment;

import android.content.ContentValues;
import android.content.Intent;
import androidx.fragment.app.Fragment;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.batch.ui.BrandMenuFragment;
import app.batch.ui.MenuGroupFragment;
import app.binding.ItemBinding;
import calendar.range.CalendarMonthRange;
import app.calendar.DayHolder;
import app.core.AmountRounder;
import app.download.CommonUtil;
import app.download.SaleUtils;
import app.log.DebugLog;
import app.order.FtoFragment;
import app.order.ItemFragment;
import app.order.KioskOrderFragment;
import app.order.OrderPageFragment;
import app.payment.pending.SalesCalendarFragment;
import app.query.JsonValues;
import app.query.QueryBuilder;
import app.receipt.HoldFragment;
import app.receipt.ProductEditFragment;
import app.receipt.ZoneFragment;
import app.receipt.TableOrderFragment;
import app.rollout.JsonParser;
import app.order2.SqlUtils;
import app.text.StringFormatter;
import app.text.StringUtils;
import app.ui.AddrSearchViewHolder;
import app.ui.ButtonItemHolder;
import app.ui.OptionViewHolder;
import app.ui.CalendarDayHolder;
import app.ui.CheckBoxViewHolder;
import app.ui.ClickViewHolder;
import app.ui.ClickViewHolder2;
import app.ui.GroupItemHolder;
import app.ui.HoldRowHolder;
import app.ui.ImageItemHolder;
import app.ui.ImageViewHolder;
import app.ui.ItemPickHolder;
import app.ui.ItemRowHolder;
import app.ui.KiaViewHolder;
import app.ui.LayoutViewHolder;
import app.ui.ListItemAdapter;
import app.ui.LongPressItemHolder;
import app.ui.MemoRowHolder;
import app.ui.MenuRowHolder;
import app.ui.MultiTypeAdapter;
import app.ui.MultiViewAdapter;
import app.ui.OigaViewHolder;
import app.ui.OptionAdapter;
import app.ui.ItemListAdapter2;
import app.ui.OptionItemHolder;
import app.ui.OptionListAdapter;
import app.ui.OrderItemAdapter;
import app.ui.OrderItemHolder;
import app.ui.ProductListAdapter;
import app.ui.ProductViewHolder;
import app.ui.RemovableRowHolder;
import app.ui.SaleGroupHolder;
import app.ui.SaleItemAdapter;
import app.ui.ItemAdapter;
import app.ui.ZoneRowHolder;
import app.ui.base.CustomActivity;
import app.ui.base.SearchPageHandler;
import kotlin.collections.CollectionsKt;
import com.tellevex.unionlite.activity.ActivityCardAuth;
import com.tellevex.unionlite.activity.ActivityCashAuth;
import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityItemOption;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.ActivityKioskItemOption;
import com.tellevex.unionlite.activity.ActivityOptionManage;
import com.tellevex.unionlite.activity.ActivityPayAuth;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;
import com.tellevex.unionlite.activity.ActivitySaleDown;
import com.tellevex.unionlite.activity.common.ActivityCalculator;
import com.tellevex.unionlite.application.UnionApp;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Objects;
import java.util.regex.Pattern;

/**
 * One listener type serves every click site, and the constructor arguments fix its behavior for
 * life. All three fields are final, so a listener built for one row holder stays bound to that
 * holder and adapter. The position is read fresh on each click, which is why the same listener
 * stays correct after the holder is rebound to another row.
 */
public final class DispatchClickListener implements View.OnClickListener {

  /**
   * Branch selector for onClick. Values 0 to 28 each have their own case, and any other value,
   * negative or above 28, falls to the default option-button handler, which casts owner to
   * OptionViewHolder.
   */
  public final int kind;
  /**
   * For kinds 0 to 5 this is the activity whose input text is edited. For the row kinds it is the
   * ViewHolder whose current binding-adapter position decides which row was clicked.
   */
  public final Object owner;
  /**
   * For row kinds this is the adapter whose list is indexed by the holder's position. For keypad
   * kinds it is the pressed TextView or Button, or the digit String in kind 4. For kind 1 it is
   * the VAN name compared in the switch.
   */
  public final Object state;

  /**
   * Shortcut for kind 1. The String state is read as the VAN name, and owner must be the
   * ActivityCardAuth whose start method the name selects.
   */
  public DispatchClickListener(ActivityCardAuth owner, String state) {
    this.kind = 1;
    this.state = state;
    this.owner = owner;
  }

  /**
   * General constructor. It checks nothing, so a kind paired with the wrong owner or state type
   * only fails, with a ClassCastException, on the first click.
   */
  public DispatchClickListener(Object owner, int kind, Object state) {
    this.kind = kind;
    this.owner = owner;
    this.state = state;
  }

  /**
   * Kind 6. Hands the clicked row object, unchanged, to the SearchPageHandler stored as the
   * adapter's owner. The -1 check comes first because a holder that is being removed or is not yet
   * bound reports -1, and dataList.get(-1) would throw.
   */
  private void addItemClickHandler(View view) {
    RecyclerView.ViewHolder holder = (AddrSearchViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    MultiTypeAdapter adapter = (MultiTypeAdapter) state;
    SearchPageHandler handler = (SearchPageHandler) adapter.owner;
    int position = holder.getBindingAdapterPosition();
    Object item = adapter.dataList.get(position);
    // Fails with an exception when the list slot holds null, so onItemSelected never gets a null
    // item.
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    handler.onItemSelected(item);
  }

  /**
   * Kind 20. Selects a kiosk menu group. Rows whose MG_CODE is 99999999 are skipped. A different
   * group resets the fragment's timeoutCounter, stores the new index, reloads the item list and
   * redraws the old and new group rows so the highlight moves.
   */
  private void bindOrderClick(View view) {
    int targetPosition = ((OigaViewHolder) owner).getBindingAdapterPosition();
    if (targetPosition == -1) {
      return;
    }
    ProductListAdapter adapter = (ProductListAdapter) state;
    Object row = adapter.items.get(targetPosition);
    Intrinsics.checkNotNullExpressionValue(row, "get(...)");

    // The 99999999 row is not selectable here: the click leaves the index, the timeout counter and
    // every row untouched.
    if (JsonValues.valueEquals((ContentValues) row, "MG_CODE", "99999999")) {
      return;
    }

    KioskOrderFragment kioskOrder1 = adapter.selectedTracker;
    int previousIndex = kioskOrder1.selectedGroupIndex;
    // Clicking the group that is already selected does nothing, not even the timeout reset.
    // Example: previous 2, click 5 sets the index to 5, calls refreshItemList and notifies rows 2
    // and 5. Previous -1, click 0 notifies only row 0.
    if (previousIndex != targetPosition) {
      kioskOrder1.timeoutCounter = 0;
      kioskOrder1.selectedGroupIndex = targetPosition;
      // The item list is reloaded after selectedGroupIndex changes, so the reload sees the new
      // group.
      kioskOrder1.refreshItemList();
      // -1 means no group was selected before, and it is not a valid adapter position to notify.
      if (previousIndex != -1) {
        adapter.notifyItemChanged(previousIndex);
      }
      adapter.notifyItemChanged(targetPosition);

      DebugLog.log();
      DebugLog.log();
      DebugLog.log();
      DebugLog.log();
      DebugLog.log();
    }
  }

  /**
   * Kind 28. Switches ActivityOptionManage into editing the clicked option group: sets the title,
   * passes the row to reloadMenu, then selects the "tag_add" tab. An exception in any step is
   * caught and logged. Steps that ran before it keep their effect, so the title can change while
   * the tab does not.
   */
  private void onGroupEditClick(View view) {
    RecyclerView.ViewHolder holder = (CheckBoxViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) return;
    ListItemAdapter adapter = (ListItemAdapter) state;
    ActivityOptionManage activity = (ActivityOptionManage) adapter.activity;
    int targetPosition = holder.getBindingAdapterPosition();
    Object value = adapter.items.get(targetPosition);
    Intrinsics.checkNotNullExpressionValue(value, "get(...)");
    ContentValues temp = (ContentValues) value;
    // getClass() throws NullPointerException here if adapter.activity is null, before any screen
    // change.
    activity.getClass();

    try {
      activity.getBinding().titleView.setText("\uc635\uc158 \uadf8\ub8f9 \uc218\uc815");
      // The clicked row itself, not a copy, goes to reloadMenu together with the fixed flags
      // false, true and 1.
      ActivityOptionManage.reloadMenu(activity, false, true, temp, 1);
      activity.selectTab("tag_add");
    } catch (Exception ex1) {
      ex1.toString();
      DebugLog.log();
    }
  }

  /**
   * Kind 13. Opens ActivityItemGroupRegistration in mode "E" for the clicked group. The result
   * goes to ProductEditFragment's resultLauncher, so the fragment that owns the adapter handles
   * it.
   */
  private void layoutClickHandler(View view) {
    RecyclerView.ViewHolder holder = (LayoutViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    MultiTypeAdapter adapter = (MultiTypeAdapter) state;
    Object item = adapter.dataList.get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues contentItem = (ContentValues) item;
    ProductEditFragment productEdit = (ProductEditFragment) adapter.owner;

    productEdit.getClass();
    // Without permission for the parent activity's alertLevel the click is ignored silently: no
    // message and no Intent.
    if (!JsonParser.hasCustomerPermission(productEdit.getParentActivity().alertLevel)) {
        return;
    }
    CustomActivity activity = productEdit.getParentActivity();
    Intent intent = new Intent(activity, ActivityItemGroupRegistration.class);
    intent.putExtra("mode", "E");
    // MG_CODE must be present: get returns null for a missing key and toString would then throw
    // before anything launches.
    intent.putExtra("code", contentItem.get("MG_CODE").toString());
    intent.putExtra("returncd", 20011);
    intent.putExtra("level", JsonParser.getUserLevel());
    HashMap<String, String> map = new HashMap<>();
    // Each column is copied as a String into a serializable HashMap for the extra. A null column
    // value makes orig.toString() throw NullPointerException, and the launch is abandoned.
    for (String key : contentItem.keySet()) {
      Object orig = contentItem.get(key);
      String origs = orig.toString();
      map.put(key, origs);
    }
    intent.putExtra("selectitem", map);
    // The request code travels as a plain extra because ActivityResultLauncher.launch takes no
    // request code. The result comes back to the launcher's registered callback.
    intent.putExtra("requestCode", 20222);
    productEdit.resultLauncher.launch(intent);
  }

  /**
   * Default kind. Toggles the clicked option in adapter.selectedSet, where positions are the
   * members. MS_SETTYPE "0" with selectedCount 1 acts like a radio group. Otherwise the toggle is
   * capped at selectedCount: below the cap a click adds or removes, and at the cap it can only
   * remove. A type other than "0" or "1" changes nothing and redraws nothing.
   */
  private void buttonClickHandler(View view) {
    RecyclerView.ViewHolder holder = (OptionViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    OptionAdapter adapter = (OptionAdapter) state;

    Object item = adapter.items.get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues selectedItem = (ContentValues) item;
    String settype = selectedItem.get("MS_SETTYPE").toString();
    boolean isSingle = settype.equals("0");
    // Raw HashSet, so remove(int) below boxes the position to an Integer and removes that value.
    // It does not remove by index.
    HashSet selectedSet = adapter.selectedSet;
    ActivityItemOption activity = adapter.activity;
    if (isSingle) {
      // Single pick: the set is emptied and refilled with this position, so clicking the chosen
      // row again keeps it selected.
      if (adapter.selectedCount == 1) {
        selectedSet.clear();
        selectedSet.add(holder.getBindingAdapterPosition());
      } else {
        selectedSet.size();
        DebugLog.log();
        DebugLog.log();
        // Example with selectedCount 2 and set {1,3}: clicking 4 is refused because the cap is
        // reached, and clicking 3 gives {1}. With set {1}, clicking 4 gives {1,4}.
        if (selectedSet.size() < adapter.selectedCount) {
          if (selectedSet.contains(holder.getBindingAdapterPosition()))
            selectedSet.remove(holder.getBindingAdapterPosition());
          else
            selectedSet.add(holder.getBindingAdapterPosition());
        } else if (selectedSet.contains(holder.getBindingAdapterPosition()))
          selectedSet.remove(holder.getBindingAdapterPosition());
      }
      // The save-button state and the row colors are refreshed after the set changes, so both see
      // the new selection.
      activity.updateSaveButton();
      OptionAdapter.updateSelectionColors(adapter);
    } else if (settype.equals("1")) {
      if (selectedSet.size() < adapter.selectedCount) {
        if (selectedSet.contains(holder.getBindingAdapterPosition()))
          selectedSet.remove(holder.getBindingAdapterPosition());
        else
          selectedSet.add(holder.getBindingAdapterPosition());
      } else if (selectedSet.contains(holder.getBindingAdapterPosition()))
        selectedSet.remove(holder.getBindingAdapterPosition());
      activity.updateSaveButton();
      OptionAdapter.updateSelectionColors(adapter);
    }
  }

  /**
   * Kind 15. A group row whose MG_CODE is 99999999 opens ActivityItemGroupRegistration in insert
   * mode "I" if the fragment's authLevel allows it. Any other row becomes the selected group: it
   * is stored in fragment.lineCount, the list is refreshed, and the previous and new rows are
   * notified.
   */
  private void onGroupItemClick(View view) {
    int position = ((SaleGroupHolder) this.owner).getBindingAdapterPosition();
    if (position != -1) {
      SaleItemAdapter adapter = (SaleItemAdapter) this.state;
      Object rowObject = adapter.items.get(position);
      Intrinsics.checkNotNullExpressionValue(rowObject, "get(...)");
      boolean isAddRow = JsonValues.valueEquals((ContentValues) rowObject, "MG_CODE", "99999999");
      FtoFragment fragment = adapter.selection;
      if (isAddRow) {
        fragment.getClass();
        try {
          DebugLog.log();
          CustomActivity activity = fragment.getParentActivity();
          CustomActivity target = fragment.getParentActivity();
          int flags = CustomActivity.messageFlags;
          // showMessage is called with an empty message before the permission check, so it runs
          // even when permission is later refused.
          activity.showMessage(target, "");
          // When permission is refused nothing launches and no error is shown. The try only
          // catches exceptions.
          if (JsonParser.hasCustomerPermission(fragment.authLevel)) {
            Intent intent = new Intent(fragment.getParentActivity(), ActivityItemGroupRegistration.class);
            intent.putExtra("mode", "I");
            intent.putExtra("returncd", 20013);
            intent.putExtra("level", JsonParser.getUserLevel());
            intent.putExtra("requestCode", 20222);
            fragment.launcher.launch(intent);
          }
        } catch (Exception exception) {
          CustomActivity.showError(fragment.getParentActivity(), fragment.repository.getMessage());
          fragment.log("groupAddClick().Error: " + exception);
          exception.toString();
          DebugLog.log();
        }
      } else {
        // In this branch fragment.lineCount holds the selected group position. Re-clicking the
        // same group does nothing. A previous value of -1 skips the old-row notify.
        int previousIndex = fragment.lineCount;
        if (previousIndex != position) {
          fragment.lineCount = position;
          FtoFragment.refreshList(fragment);
          if (previousIndex != -1) {
            adapter.notifyItemChanged(previousIndex);
          }
          adapter.notifyItemChanged(position);

          DebugLog.log();
          DebugLog.log();
          DebugLog.log();
          DebugLog.log();
          DebugLog.log();
        }
      }
    }
  }

  /**
   * Kind 19. Kiosk item tap. A row whose MM_CODE is 99999999 is ignored. Otherwise the inactivity
   * counter resets and the row is copied into pendingValues. Items with MM_OPTDIV "2" open the
   * option screen. All others go straight into the cart with a quantity taken from lastInputQty.
   */
  private void onItemClick(View view) {
    KiaViewHolder holder = (KiaViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    ProductListAdapter adapter = (ProductListAdapter) state;
    int position = holder.getBindingAdapterPosition();
    Object item = adapter.items.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues row = (ContentValues) item;
    if (JsonValues.valueEquals(row, "MM_CODE", "99999999")) {
      return;
    }
    KioskOrderFragment selection2 = adapter.selectedTracker;
    selection2.timeoutCounter = 0;
    holder.getBindingAdapterPosition();
    ContentValues pendingValues = selection2.pendingValues;
    // Cleared before putAll because putAll merges: keys that only the previously tapped item had
    // would otherwise remain in pendingValues.
    pendingValues.clear();

    pendingValues.putAll(row);
    row.toString();
    DebugLog.log();
    // MM_OPTDIV must exist on the row, since toString on a missing value throws.
    String optDiv = row.get("MM_OPTDIV").toString();
    if (Intrinsics.areEqual(optDiv, "2")) {
      selection2.cartItems.isEmpty();
      int level = selection2.alertLevel;
      // each level opens the option screen only once until its flag is cleared
      switch (level) {
        case 1:
          if (JsonParser.shown1) {
            return;
          }
          JsonParser.shown1 = true;
          break;
        case 2:
          if (JsonParser.shown2) {
            return;
          }
          JsonParser.shown2 = true;
          break;
        case 3:
          if (JsonParser.shown3) {
            return;
          }
          JsonParser.shown3 = true;
          break;
        case 4:
          if (JsonParser.shown4) {
            return;
          }
          JsonParser.shown4 = true;
          break;
        case 5:
          if (JsonParser.shown5) {
            return;
          }
          JsonParser.shown5 = true;
          break;
        default:
          if (JsonParser.shown6) {
            return;
          }
          JsonParser.shown6 = true;
          break;
      }
      // prepareOptionScreen runs before the Intent is built, and only when the level's flag was
      // clear.
      selection2.prepareOptionScreen();
      Intent intent = new Intent(selection2.requireContext(), ActivityKioskItemOption.class);
      HashMap<String, String> options = new HashMap<>();
      // Every column of the row is sent as text in the "selectitem" map, so each value must be
      // non-null.
      for (String key : row.keySet()) {
        Object convertedObj = row.get(key).toString();
        String convertedStr = (String) convertedObj;
        options.put(key, convertedStr);
      }
      intent.putExtra("selectitem", options);
      // The stamp uses the pattern hour, minute, second, millisecond: a tap at 14:03:07.250 gives
      // "140307250".
      String timeStr = SaleUtils.formatNow$default(SaleUtils.INSTANCE, "HHmmssSSS", 2);
      intent.putExtra("time", timeStr);
      intent.putExtra("requestCode", 4501);
      selection2.optionLauncher.launch(intent);
    } else {
      // Quantity rules: an empty lastInputQty gives 1; "0" or "-3" gives 1; "12" gives 12; "1500"
      // rewrites the field to "999" and gives 999. Text that is not an integer throws
      // NumberFormatException.
      int qty = 1;
      String lastQty = selection2.lastInputQty;
      if (Intrinsics.areEqual(lastQty, "") == false) {
        if (Integer.parseInt(lastQty) <= 0) {
          qty = 1;
        } else {
          if (Integer.parseInt(lastQty) > 999) {
            // The clamp is written back into the fragment, so later taps also see "999".
            selection2.lastInputQty = "999";
          }
          qty = Integer.parseInt(selection2.lastInputQty);
        }
      }
      selection2.cartItems.isEmpty();
      // Totals are recalculated only after addToCart, so they include this item.
      selection2.addToCart(row, qty);
      selection2.recalculateTotals();
    }
  }

  /**
   * Kind 21. Like the default handler, but it also keeps the running price through
   * activity.adjustQuantity(delta) using each row's MS_PRICE. For a single pick,
   * adapter.columnCount records which position's price is counted now. For type "1", adding a row
   * adds its price and removing it subtracts it.
   */
  private void onOptionSelect(View view) {
    RecyclerView.ViewHolder holder = (OptionItemHolder) owner;
    if (holder.getBindingAdapterPosition() != -1) {
      OptionListAdapter adapter = (OptionListAdapter) state;
      Object item = adapter.items.get(holder.getBindingAdapterPosition());
      Intrinsics.checkNotNullExpressionValue(item, "get(...)");
      ContentValues contentValues = (ContentValues) item;
      int msPrice = JsonValues.getInt(contentValues, "MS_PRICE");
      DebugLog.log();
      DebugLog.log();
      holder.getBindingAdapterPosition();
      DebugLog.log();
      String setType = contentValues.get("MS_SETTYPE").toString();

      boolean isSingle = Intrinsics.areEqual(setType, "0");
      HashSet<Integer> selectedSet = adapter.selectedSet;
      ActivityKioskItemOption activity = adapter.activity;
      if (isSingle) {
        if (adapter.selectedCount == 1) {
          // columnCount above -1 means a priced pick exists. Switching from a 500 row to an 800
          // row calls adjustQuantity(-500) then adjustQuantity(800), a net +300. Re-clicking the
          // same row changes no price.
          if (adapter.columnCount > -1) {
            if (adapter.columnCount != holder.getBindingAdapterPosition()) {
              int prevPriceItem = adapter.columnCount;
              Object prevItem = adapter.items.get(prevPriceItem);
              Intrinsics.checkNotNullExpressionValue(prevItem, "get(...)");
              int prevMsPrice = JsonValues.getInt((ContentValues) prevItem, "MS_PRICE");
              activity.adjustQuantity(-prevMsPrice);
              activity.adjustQuantity(msPrice);
              adapter.columnCount = holder.getBindingAdapterPosition();
            }
          } else {
            // First single pick: nothing to subtract, so only this row's price is added and
            // remembered.
            activity.adjustQuantity(msPrice);
            adapter.columnCount = holder.getBindingAdapterPosition();
          }
          // The set becomes this position alone even when the same row is re-clicked, matching
          // columnCount.
          selectedSet.clear();
          selectedSet.add(holder.getBindingAdapterPosition());
        } else {
          // Single type with selectedCount above 1 toggles the selection only. No price is added
          // or removed here.
          DebugLog.log();
          if (selectedSet.size() < adapter.selectedCount) {
            if (selectedSet.contains(Integer.valueOf(holder.getBindingAdapterPosition()))) {
              selectedSet.remove(Integer.valueOf(holder.getBindingAdapterPosition()));
            } else {
              selectedSet.add(holder.getBindingAdapterPosition());
            }
          } else if (selectedSet.contains(Integer.valueOf(holder.getBindingAdapterPosition()))) {
            selectedSet.remove(Integer.valueOf(holder.getBindingAdapterPosition()));
          }
        }
        activity.refreshOrderButton();
        OptionListAdapter.refreshSelection(adapter);
      } else if (Intrinsics.areEqual(setType, "1")) {
        // Example with price 1000 and selectedCount 2, starting from {}: tap A gives {A} and
        // +1000; tap B gives {A,B} and +1000; tap C is refused; tap A gives {B} and -1000.
        if (selectedSet.size() < adapter.selectedCount) {
          if (selectedSet.contains(Integer.valueOf(holder.getBindingAdapterPosition()))) {
            selectedSet.remove(Integer.valueOf(holder.getBindingAdapterPosition()));
            activity.adjustQuantity(-msPrice);
          } else {
            selectedSet.add(holder.getBindingAdapterPosition());
            activity.adjustQuantity(msPrice);
          }
        } else if (selectedSet.contains(Integer.valueOf(holder.getBindingAdapterPosition()))) {
          selectedSet.remove(Integer.valueOf(holder.getBindingAdapterPosition()));
          activity.adjustQuantity(-msPrice);
        }
        // The order button and the colors are refreshed after the price change, so they see the
        // final state.
        activity.refreshOrderButton();
        OptionListAdapter.refreshSelection(adapter);
      }
    }
  }

  /**
   * Kind 22. Records the clicked position in fragment.unusedCount, then, if the fragment's
   * itemList is non-empty, opens ActivityItemRegistration in edit mode "E" with parentType "S".
   * The item is read from itemList at that position and the category from the spinner selection.
   * The result comes back through permissionLauncher.
   */
  private void onItemEditClick(View view) {
    MemoRowHolder holder = (MemoRowHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }

    MultiTypeAdapter adapter = (MultiTypeAdapter) state;

    Object item = adapter.dataList.get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues value = (ContentValues) item;
    ItemFragment fragment = (ItemFragment) adapter.owner;
    // Set before the empty check, so the index changes even when nothing launches. The row used
    // below comes from fragment.itemList, so it must line up with adapter.dataList position for
    // position.
    fragment.unusedCount = holder.getBindingAdapterPosition();
    value.toString();
    DebugLog.log();
    // The double negation means: continue only when itemList has at least one entry.
    if (!(!fragment.itemList.isEmpty())) {
      return;
    }
    CustomActivity activity = fragment.getParentActivity();
    CustomActivity target = fragment.getParentActivity();
    int flags = CustomActivity.messageFlags;
    activity.showMessage(target, "");
    Intent intent = new Intent(fragment.getParentActivity(), ActivityItemRegistration.class);
    intent.putExtra("mode", "E");
    intent.putExtra("parentType", "S");
    intent.putExtra("code", fragment.itemList.get(fragment.unusedCount).get("MM_CODE").toString());
    intent.putExtra("returncd", 20001);
    // Level is the highest n whose shownN flag is set, or 1 when none are. Example: shown2 and
    // shown4 set gives 4.
    int level = JsonParser.shown6 ? 6 : JsonParser.shown5 ? 5 : JsonParser.shown4 ? 4 : JsonParser.shown3 ? 3 : JsonParser.shown2 ? 2 : 1;
    intent.putExtra("level", level);
    CalendarMonthRange binding = fragment.binding;
    // Throws if the fragment's binding is null, so this path needs the fragment's view to be
    // alive.
    Intrinsics.checkNotNull(binding);
    // The spinner's selected position is used directly as an index into categoryList, so the two
    // must hold the same order and count.
    Object categoryitem = fragment.categoryList.get(((Spinner) binding.categorySpinner).getSelectedItemPosition());
    Intrinsics.checkNotNullExpressionValue(categoryitem, "get(...)");
    intent.putExtra("categoryitem", SaleUtils.toStringMap((ContentValues) categoryitem));
    Object selectitem = fragment.itemList.get(fragment.unusedCount);
    Intrinsics.checkNotNullExpressionValue(selectitem, "get(...)");
    intent.putExtra("selectitem", SaleUtils.toStringMap((ContentValues) selectitem));
    intent.putExtra("requestCode", 20111);
    fragment.permissionLauncher.launch(intent);
  }

  /**
   * Kind 23. Same flow as kind 22 but over fragment.subItemList indexed by masterIndex, with
   * parentType "M" and return code 20003. It sends no category, and selectitem is built here from
   * the row's columns.
   */
  private void onMasterItemEditClick(View view) {
    MenuRowHolder holder = (MenuRowHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }

    ItemListAdapter2 adapter = (ItemListAdapter2) state;

    // For this kind the adapter's payload must be the row ArrayList, because it is cast and
    // indexed by position.
    Object item = ((ArrayList) adapter.payload).get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues value = (ContentValues) item;
    ItemFragment fragment = (ItemFragment) adapter.owner;
    fragment.masterIndex = holder.getBindingAdapterPosition();
    value.toString();
    DebugLog.log();
    // Nothing launches unless subItemList has entries, but masterIndex was already updated.
    if (!(fragment.subItemList.size() > 0)) {
      return;
    }
    CustomActivity activity = fragment.getParentActivity();
    CustomActivity target = fragment.getParentActivity();
    int flags = CustomActivity.messageFlags;
    activity.showMessage(target, "");
    Intent intent = new Intent(fragment.getParentActivity(), ActivityItemRegistration.class);
    intent.putExtra("mode", "E");
    intent.putExtra("parentType", "M");
    intent.putExtra("code", fragment.subItemList.get(fragment.masterIndex).get("MM_CODE").toString());
    intent.putExtra("returncd", 20003);
    int level = JsonParser.shown6 ? 6 : JsonParser.shown5 ? 5 : JsonParser.shown4 ? 4 : JsonParser.shown3 ? 3 : JsonParser.shown2 ? 2 : 1;
    intent.putExtra("level", level);
    Object selectitem = fragment.subItemList.get(fragment.masterIndex);
    Intrinsics.checkNotNullExpressionValue(selectitem, "get(...)");
    ContentValues temp=(ContentValues) selectitem; 
    HashMap<String, String> map = new HashMap<>();
    for (String key : temp.keySet()) {
      Object orig = temp.get(key);
      String origs = orig.toString();
      map.put(key, origs);
    }
    intent.putExtra("selectitem", map);
    intent.putExtra("requestCode", 20111);
    fragment.permissionLauncher.launch(intent);
  }

  /**
   * Kind 24. The removal itself is left to the owning selection object: it receives the clicked
   * row's ContentValues, not its position.
   */
  private void onItemRemoveClick(View view) {
    RecyclerView.ViewHolder holder = (OrderItemHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    OrderItemAdapter adapter = (OrderItemAdapter) state;
    Object item = adapter.items.get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    adapter.selection.removeItem((ContentValues) item);
  }

  /**
   * Kind 25. A normal item row records its position and is added through addItemFromPosition. A
   * row whose MM_CODE is 99999999 instead opens ActivityItemRegistration in insert mode for the
   * currently selected group, if permission allows.
   */
  private void onItemAddClick(View view) {
    RecyclerView.ViewHolder holder = (LongPressItemHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) return;
    OrderItemAdapter adapter = (OrderItemAdapter) state;
    Object item = adapter.items.get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues value = (ContentValues) item;
    boolean isRow = JsonValues.valueEquals(value, "MM_CODE", "99999999");
    OrderPageFragment selection = adapter.selection;
    if (!isRow) {
      selection.selectedItemPosition = holder.getBindingAdapterPosition();
      selection.addItemFromPosition(value);
    } else {
      CustomActivity activity = selection.getParentActivity();
      CustomActivity target = selection.getParentActivity();
      int flags = CustomActivity.messageFlags;
      activity.showMessage(target, "");
      try {
        // A refused permission returns from inside the try, so no error dialog is shown.
        if (!JsonParser.hasCustomerPermission(selection.authLevel)) {
          return;
        }
        Intent intent = new Intent(selection.getParentActivity(), ActivityItemRegistration.class);
        intent.putExtra("mode", "I");
        intent.putExtra("parentType", "S");
        ArrayList itemList2 = selection.groupItems;
        // The category comes from groupItems at selectedIndex2. An invalid index throws inside the
        // try and ends in the error dialog below.
        intent.putExtra("categoryCode", ((ContentValues) itemList2.get(selection.selectedIndex2)).get("MM_GRPCD").toString());
        Object itemObj = itemList2.get(selection.selectedIndex2);
        Intrinsics.checkNotNullExpressionValue(itemObj, "get(...)");
        ContentValues selectedItem = (ContentValues) itemObj;
        HashMap<String, String> selectedItemMap = new HashMap<String, String>();
        for (String key : selectedItem.keySet()) {
          Object valObj = selectedItem.get(key);
          String str = valObj.toString();
          selectedItemMap.put(key, str);
        }
        intent.putExtra("categoryitem", selectedItemMap);
        intent.putExtra("returncd", 20003);
        intent.putExtra("level", JsonParser.getUserLevel());
        // Sent as a String, e.g. 12 current lines gives "12".
        String lineCountStr = String.valueOf(selection.currentLines.size());
        intent.putExtra("itemSize", lineCountStr);
        intent.putExtra("requestCode", 20111);
        selection.launcher.launch(intent);
      } catch (Exception exception) {
        CustomActivity errorActivity = selection.getParentActivity();
        String message = selection.getParentActivity().repository.getMessage();
        CustomActivity.showError(errorActivity, message);
        selection.log("itemAddClick().Error: " + exception);
        exception.toString();
        DebugLog.log();
      }
    }
  }

  /**
   * Kind 26. Same split as kind 15 but on OrderPageFragment. A 99999999 group row launches group
   * registration in insert mode, and any other row becomes selectedIndex2. Here the visible items
   * are refreshed before the old and new group rows are notified.
   */
  private void onGroupAddClick(View view) {
    int position = ((GroupItemHolder) owner).getBindingAdapterPosition();
    if (position == -1) return;
    OrderItemAdapter adapter = (OrderItemAdapter) state;
    Object item = adapter.items.get(position);
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues value = (ContentValues) item;
    boolean isRow = JsonValues.valueEquals(value, "MG_CODE", "99999999");
    OrderPageFragment selection = adapter.selection;
    if (isRow) {
      selection.getClass();
      try {
        CustomActivity activity = selection.getParentActivity();
        CustomActivity target = selection.getParentActivity();
        int flags = CustomActivity.messageFlags;
        activity.showMessage(target, "");

        if (!JsonParser.hasCustomerPermission(selection.authLevel)) {
          return;
        }

        Intent intent = new Intent(selection.getParentActivity(), ActivityItemGroupRegistration.class);
        intent.putExtra("mode", "I");
        intent.putExtra("returncd", 20013);
        intent.putExtra("level", JsonParser.getUserLevel());
        intent.putExtra("requestCode", 20222);
        selection.launcher.launch(intent);
      } catch (Exception exception) {
        CustomActivity activity = selection.getParentActivity();
        CustomActivity activity2 = selection.getParentActivity();
        String msg = activity2.repository.getMessage();
        CustomActivity.showError(activity, msg);
        String errorMsg = "groupAddClick().Error: " + exception;
        selection.log(errorMsg);
        exception.toString();
        DebugLog.log();
      }
    } else {
      int previousIndex = selection.selectedIndex2;
      // Re-clicking the selected group changes nothing and skips the refresh.
      if (previousIndex != position) {
        selection.selectedIndex2 = position;
        OrderPageFragment.refreshVisibleItems(selection);
        DebugLog.log();
        DebugLog.log();
        DebugLog.log();
        DebugLog.log();
        DebugLog.log();
        if (previousIndex != -1) {
          adapter.notifyItemChanged(previousIndex);
        }
        adapter.notifyItemChanged(position);
      }
    }
  }

  /**
   * Kind 27. A normal row hides the keyboard and is added to the order screen stored as the
   * adapter's owner. A 99999999 row returns first, so the keyboard stays open.
   */
  private void onItemPick(View view) {
    RecyclerView.ViewHolder holder = (ButtonItemHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) return;
    ItemListAdapter2 adapter = (ItemListAdapter2) state;
    Object item = ((ArrayList) adapter.payload).get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues selectedItem = (ContentValues) item;
    if (JsonValues.valueEquals(selectedItem, "MM_CODE", "99999999")) {
      return;
    }
    adapter.activity.hideKeyboard();
    ((OrderPageFragment) adapter.owner).addItemFromPosition(selectedItem);
  }

  /**
   * Kind 10. A tap in the group/menu list nested in an order screen selects the same group in the
   * parent OrderPageFragment. It then finds the tapped item among the parent's current lines by
   * MM_CODE, stores that line index as the parent's selected item, and opens item registration
   * there.
   */
  private void onItemRowClick(View view) {
    ImageViewHolder holder = (ImageViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    MultiTypeAdapter adapter = (MultiTypeAdapter) state;

    Object item = adapter.dataList.get(holder.getBindingAdapterPosition());
    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues selectedItem = (ContentValues) item;
    int targetIndex = holder.getBindingAdapterPosition();
    BrandMenuFragment groupManagement = (BrandMenuFragment) adapter.owner;
    groupManagement.getClass();

    // getOrNull returns null for an index outside the list, e.g. selectedIndex -1, and the click
    // then ends.
    ContentValues groupInfo = CollectionsKt.getOrNull(groupManagement.groupList, groupManagement.selectedIndex);
    if (groupInfo == null)
      return;

    Fragment parent = groupManagement.getParentFragment();
    // The parent fragment must be an OrderPageFragment. Any other parent, or none, ends the click.
    OrderPageFragment orderManagement = parent instanceof OrderPageFragment ? (OrderPageFragment) parent : null;
    if (orderManagement == null) return;
    // locate the group with the same page and index in the order screen
    Iterator iterator1 = orderManagement.groupItems.iterator();
    int position1 = 0;
    int index;
    do {
      if (!iterator1.hasNext()) {
        index = -1;
        break;
      }

      Object orderItem = iterator1.next();
      ContentValues orderItemValues = (ContentValues) orderItem;
      // Both TC_GPAGE and TC_GIDX must match. Intrinsics.areEqual treats two nulls as equal, so
      // rows missing a key on both sides match.
      if (Intrinsics.areEqual(orderItemValues.getAsString("TC_GPAGE"), groupInfo.getAsString("TC_GPAGE"))) {
        if (Intrinsics.areEqual(orderItemValues.getAsString("TC_GIDX"), groupInfo.getAsString("TC_GIDX"))) {
          index = position1;
          break;
        }
      }
      position1++;
    } while (true);
    // No matching group in the parent: the parent's selection is left as it was.
    if (index < 0)
      return;
    int targetIndex2 = orderManagement.selectedIndex2;
    orderManagement.selectedIndex2 = index;
    // Rows are notified only when the index changed, but the refresh below runs in both cases.
    if (targetIndex2 != index) {
      orderManagement.getItemAdapter().notifyItemChanged(targetIndex2);
      orderManagement.getItemAdapter().notifyItemChanged(index);
    }

    // The refresh runs before the MM_CODE search, so the search reads currentLines as left by the
    // refresh.
    OrderPageFragment.refreshVisibleItems(orderManagement);

    Iterator iterator2 = orderManagement.currentLines.iterator();
    int position2 = 0;
    int index2;
    do {
      if (!iterator2.hasNext()) {
        index2 = -1;
        break;
      }

      Object lineItem = iterator2.next();
      ContentValues lineItemValues = (ContentValues) lineItem;
      if (Intrinsics.areEqual(lineItemValues.getAsString("MM_CODE"), selectedItem.getAsString("MM_CODE"))) {
        index2 = position2;
        break;
      }
      position2++;
    } while (true);

    Integer editIndex = Integer.valueOf(index2);
    if (index2 < 0) {
      editIndex = null;
    }

    orderManagement.selectedItemPosition = editIndex != null ? ((int) editIndex) : targetIndex;
    orderManagement.openItemRegistration(selectedItem);
  }

  /**
   * Kind 11. Moves MenuGroupFragment's selected group to the clicked row, keeps
   * groupAdapter.selectedIndex in step, redraws the old and new rows, then reloads the items for
   * the new group.
   */
  private void onGroupEditClick2(View view) {
    ClickViewHolder2 holder = (ClickViewHolder2) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    MultiViewAdapter adapter = (MultiViewAdapter) this.state;

    int targetIndex = holder.getBindingAdapterPosition();
    MenuGroupFragment itemGroupManager = (MenuGroupFragment) adapter.owner;

    if (targetIndex < 0) {
      itemGroupManager.getClass();
      return;
    }
    // A position past groupList's end is ignored, which covers an adapter that lists more rows
    // than groupList.
    if (targetIndex >= itemGroupManager.groupList.size())
      return;
    int previousIndex = itemGroupManager.selectedGroupIndex;
    // Clicking the selected group again does nothing, so no reload happens.
    if (targetIndex == previousIndex) {

    } else {
      itemGroupManager.selectedGroupIndex = targetIndex;
      MultiViewAdapter groupAdapter = itemGroupManager.groupAdapter;
      // A groupAdapter that was never set throws UninitializedPropertyAccessException naming
      // itemGroupAdapter. It must be created before rows are clickable.
      if (groupAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("itemGroupAdapter");
      }

      groupAdapter.selectedIndex = targetIndex;
      groupAdapter.notifyItemChanged(previousIndex);
      groupAdapter.notifyItemChanged(targetIndex);
      itemGroupManager.reloadItems();
    }
  }

  /**
   * Kind 12. For a row in the item list of a MenuGroupFragment nested in ProductEditFragment. It
   * copies the current group into itemManagement.queryValues, tells an FtoFragment grandparent
   * about that group when there is one, then, with permission, opens ActivityItemRegistration in
   * edit mode for the tapped item.
   */
  private void onItemRowClick2(View view) {
    ProductViewHolder holder = (ProductViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    MultiTypeAdapter adapter = (MultiTypeAdapter) state;

    MenuGroupFragment itemMgmt = (MenuGroupFragment) adapter.owner;
    int targetIndex = holder.getBindingAdapterPosition();
    Object item = adapter.dataList.get(targetIndex);

    Intrinsics.checkNotNullExpressionValue(item, "get(...)");
    ContentValues selectedItem = (ContentValues) item;
    itemMgmt.getClass();

    // No valid selected group, such as selectedGroupIndex -1, ends the click before anything
    // changes.
    ContentValues groupInfo = (ContentValues) CollectionsKt.getOrNull(itemMgmt.groupList, itemMgmt.selectedGroupIndex);
    if (groupInfo == null)
      return;

    Fragment parent = itemMgmt.getParentFragment();
    ProductEditFragment itemManagement = (ProductEditFragment) (parent instanceof ProductEditFragment ? parent : null);
    if (itemManagement == null)
      return;

    DebugLog.log();
    // Cleared then refilled so no keys from the previous group remain. This and selectItemGroup
    // happen before the permission check, so they apply even when the launch is refused.
    itemManagement.queryValues.clear();
    itemManagement.queryValues.putAll(groupInfo);

    Fragment parent2 = itemManagement.getParentFragment();
    // The ProductEditFragment parent is required, but the FtoFragment grandparent is optional:
    // without it the group notice is skipped.
    FtoFragment orderManagement = (FtoFragment) (parent2 instanceof FtoFragment ? parent2 : null);
    if (orderManagement != null) {
      orderManagement.selectItemGroup(groupInfo);
    }

    CustomActivity activity = itemManagement.getParentActivity();
    CustomActivity target = itemManagement.getParentActivity();
    int flags = CustomActivity.messageFlags;
    activity.showMessage(target, "");
    if (!JsonParser.hasCustomerPermission(itemManagement.getParentActivity().alertLevel))
      return;

    CustomActivity context2 = itemManagement.getParentActivity();
    Intent intent = new Intent(context2, ActivityItemRegistration.class);
    intent.putExtra("mode", "E");
    intent.putExtra("parentType", "S");
    intent.putExtra("code", selectedItem.get("MM_CODE").toString());
    intent.putExtra("returncd", 20001);
    intent.putExtra("level", JsonParser.getUserLevel());
    // categoryitem is built from queryValues, which at this point holds the group copied above.
    intent.putExtra("categoryitem", SaleUtils.toStringMap(itemManagement.queryValues));
    intent.putExtra("selectitem", SaleUtils.toStringMap(selectedItem));
    intent.putExtra("requestCode", 20111);
    itemManagement.resultLauncher.launch(intent);
  }

  /**
   * Kind 9. Same selection steps as kind 11, but on BrandMenuFragment using selectedIndex, and it
   * finishes with refreshItems.
   */
  private void onItemRowClick3(View view) {
    ClickViewHolder holder = (ClickViewHolder) owner;
    if (holder.getBindingAdapterPosition() == -1) {
      return;
    }
    MultiViewAdapter adapter = (MultiViewAdapter) state;

    int targetIndex = holder.getBindingAdapterPosition();
    BrandMenuFragment groupManager = (BrandMenuFragment) adapter.owner;

    if (targetIndex < 0) {
      groupManager.getClass();
      return;
    }
    if (targetIndex >= groupManager.groupList.size())
      return;
    // Re-selecting the current group is a no-op, so refreshItems only runs on a real change.
    int previousIndex = groupManager.selectedIndex;
    if (targetIndex == previousIndex) {

    } else {
      groupManager.selectedIndex = targetIndex;
      MultiViewAdapter groupAdapter = groupManager.groupAdapter;
      if (groupAdapter == null) {
        Intrinsics.throwUninitializedPropertyAccessException("itemGroupAdapter");
      }

      groupAdapter.selectedIndex = targetIndex;
      groupAdapter.notifyItemChanged(previousIndex);
      groupAdapter.notifyItemChanged(targetIndex);
      groupManager.refreshItems();
    }
  }

  /**
   * Dispatches on kind. Cases 0 to 5 are keypad input and need no position. Every other case
   * resolves the clicked row through its holder.
   */
  @Override
  public final void onClick(View view) {
    switch (kind) {
      case 0: {
        // Kind 0: card amount keypad. When clearOnInput is set, the first key starts a new amount
        // from "0". From "0", "00" is refused. At 8 digits only single keys are taken. Above
        // 99,999,999 nothing is appended. Example: 99,999,999 plus "9" gives 999,999,999, and the
        // next key is refused.
        ActivityCardAuth auth = (ActivityCardAuth) owner;
        if (auth.clearOnInput) {
          auth.amountText = "0";
          auth.clearOnInput = false;
        }
        boolean isZero = auth.amountText.equals("0");
        TextView key = (TextView) state;
        if (isZero) {
          if (!Intrinsics.areEqual(key.getText(), "00")) {
            auth.amountText = StringFormatter.concat(auth.amountText, key.getText());
          }
        } else if (!(Double.parseDouble(auth.amountText) > 99999999)) {
          if (Double.parseDouble(auth.amountText) > 9999999) {
            if (!Intrinsics.areEqual(key.getText(), "00")) {
              auth.amountText = StringFormatter.concat(auth.amountText, key.getText());
            }
          } else {
            auth.amountText = StringFormatter.concat(auth.amountText, key.getText());
          }
        }
        int amount = (int) Double.parseDouble(auth.amountText);
        long limit = auth.limitAmount;
        // The amount is clamped to limitAmount, and reaching it exactly also rewrites the text.
        // Example with limit 50000: typing 60000 becomes "50000".
        if (amount >= (int) limit) {
          auth.amountText = String.valueOf((int) (double) limit);
        }
        auth.updateButtons();
        TextView amountText = auth.getBinding().amountText;
        // Shown through the grouping pattern #,##0.##, e.g. 1234567 displays as 1,234,567.
        amountText.setText(SaleUtils.formatNumber(auth.amountText, "#,##0.##"));
        return;
      }
      case 1: {
        // Each known VAN name calls its own start method with true, and two spellings share
        // startSmatro. An unknown name does nothing and the screen stays as it is.
        int defaultMode = ActivityCardAuth.defaultMode;
        String van = (String) state;
        ActivityCardAuth auth = (ActivityCardAuth) owner;
        switch (van) {
          case "SMARTRO": // the name the card screen's Smartro approval stores as its VAN (slot 10)
          case "SMATRO":
            auth.startSmatro(true);
            break;
          case "KIS":
            auth.startKis(true);
            break;
          case "SPC":
            auth.startSpc(true);
            break;
          case "DAOU":
            auth.startDaou(true);
            break;
          case "KFTC":
            auth.startKftc(true);
            break;
          case "NICE":
            auth.startNice(true);
            break;
          case "JTNET":
            auth.startJtnet(true);
            break;
          case "KOCES":
            auth.startKoces(true);
            break;
          case "KOVAN":
            auth.startKovan(true);
            break;
          case "KSNET":
            auth.startKsnet(true);
            break;
          default:
            break;
        }
        return;
      }
      // Kind 2: cash keypad with the same "00" and digit caps as kind 0. The key is combined
      // through CommonUtil.prefixString with the key as the first argument. No limit clamp applies
      // here, and updateAmountDisplay runs after the text is drawn.
      case 2: {
        ActivityCashAuth auth = (ActivityCashAuth) owner;
        if (auth.firstLaunch) {
          auth.numbertext = "0";
          auth.firstLaunch = false;
        }
        boolean isZero = auth.numbertext.equals("0");
        TextView key = (TextView) state;
        if (isZero) {
          if (!Intrinsics.areEqual(key.getText(), "00")) {
            auth.numbertext = CommonUtil.prefixString(key.getText(), auth.numbertext);
          }
        } else if (!(Double.parseDouble(auth.numbertext) > 99999999)) {
          if (Double.parseDouble(auth.numbertext) > 9999999) {
            if (!Intrinsics.areEqual(key.getText(), "00")) {
              auth.numbertext = CommonUtil.prefixString(key.getText(), auth.numbertext);
            }
          } else {
            auth.numbertext = CommonUtil.prefixString(key.getText(), auth.numbertext);
          }
        }
        TextView amountText = auth.getBinding().inputAmountText;
        amountText.setText(SaleUtils.formatNumber(auth.numbertext, "#,##0.##"));
        auth.updateAmountDisplay();
        return;
      }
      case 3: {
        // Kind 3: same input rules and limitAmount clamp as kind 0, applied to
        // ActivityPayAuth.numberText.
        ActivityPayAuth auth = (ActivityPayAuth) owner;
        if (auth.clearOnInput) {
          auth.numberText = "0";
          auth.clearOnInput = false;
        }
        boolean isZero = auth.numberText.equals("0");
        TextView key = (TextView) state;
        if (isZero) {
          if (!Intrinsics.areEqual(key.getText(), "00")) {
            auth.numberText = StringFormatter.concat(auth.numberText, key.getText());
          }
        } else if (!(Double.parseDouble(auth.numberText) > 99999999)) {
          if (Double.parseDouble(auth.numberText) > 9999999) {
            if (!Intrinsics.areEqual(key.getText(), "00")) {
              auth.numberText = StringFormatter.concat(auth.numberText, key.getText());
            }
          } else {
            auth.numberText = StringFormatter.concat(auth.numberText, key.getText());
          }
        }
        int amount = (int) Double.parseDouble(auth.numberText);
        long limit = auth.limitAmount;
        if (amount >= (int) limit) {
          auth.numberText = String.valueOf((int) (double) limit);
        }
        auth.updateButtons();
        TextView amountText = auth.getBinding().amountText;
        amountText.setText(SaleUtils.formatNumber(auth.numberText, "#,##0.##"));
        return;
      }
      case 4: {
        ActivityPaymentScreen screen = (ActivityPaymentScreen) owner;
        // A lone "0" is dropped so the first key replaces it instead of following it.
        if (Intrinsics.areEqual(screen.pointInput, "0")) {
          screen.pointInput = "";
        }
        // Example: pointInput "120" with key "5" gives "1205". pointInput "0" with key "00" gives
        // "00", which the trim below turns into "0".
        String joined = new StringBuilder(screen.pointInput).append((String) state).toString();
        // drop leading zeros; an all-zero input becomes "0"
        CharSequence trimmed = "";
        for (int i = 0; i < joined.length(); i++) {
          if (joined.charAt(i) != '0') {
            trimmed = joined.subSequence(i, joined.length());
            break;
          }
        }
        String digits = trimmed.toString();
        String amount = "0";
        if (digits.length() != 0) {
          amount = digits;
        }
        // At most 9 characters. "123456789" plus "0" would be 10, so the old value stays and no
        // refresh happens.
        if (amount.length() <= 9) {
          screen.pointInput = amount;
          screen.refreshAmount();
        }
        return;
      }
      case 5: {
        // Kind 5: each key resets gangwonDB to 0 and appends the button text while the text is 8
        // characters or fewer, so it can reach 9 characters or more when a button adds several.
        ActivityCalculator calculator = (ActivityCalculator) owner;
        calculator.gangwonDB = 0;
        if (calculator.numbertext.length() <= 8) {
          calculator.numbertext = StringFormatter.concat(calculator.numbertext, ((Button) state).getText());
        }
        TextView display = calculator.getBinding().displayText;
        // show every entered character masked
        Pattern pattern = Pattern.compile("[A-Za-z0-9]");
        // Letters and digits each show as "*", e.g. "1234" displays as "****". Any other character
        // is shown as typed.
        String masked = pattern.matcher(calculator.numbertext).replaceAll("*");
        display.setText(masked);
        return;
      }
      case 6:
        addItemClickHandler(view);
        return;
      case 7: {
        // Kind 7: calendar day tap. Only a day found in neither salesDays nor closedDays, and with
        // no lookup entry, continues. Such a day opens ActivitySaleDown if it falls before the
        // current sales date.
        int position = ((CalendarDayHolder) owner).getBindingAdapterPosition();
        if (position != -1) {
          ItemListAdapter2 adapter = (ItemListAdapter2) state;
          DayHolder month = (DayHolder) adapter.payload;
          int year = month.year;
          // The stored month is zero-based here: 0 becomes 1, and 11 becomes 12.
          int monthNumber = month.month + 1;
          String day = String.valueOf(((Number) ((ArrayList) month.days).get(position)).intValue());
          SalesCalendarFragment fragment = (SalesCalendarFragment) adapter.owner;
          // Both maps are keyed by the cell position as text, not by the day number.
          boolean inSales = fragment.salesDays.containsKey(String.valueOf(position));
          boolean inClosed = fragment.closedDays.containsKey(String.valueOf(position));
          boolean isEmptyDay = !inSales && !inClosed;
          if (inSales) {
            DebugLog.log();
          } else if (inClosed) {
            DebugLog.log();
          } else if (isEmptyDay) {
            DebugLog.log();
          }
          if (isEmptyDay) {
            Object dayKey = ((ArrayList) ((DayHolder) adapter.payload).days).get(position);
            ContentValues values = (ContentValues) ((HashMap) adapter.lookup).get(dayKey);
            Objects.toString(values);
            DebugLog.log();
            if (values == null) {
              // Builds an 8-digit yyyyMMdd key: year Y, month 3 and day 7 give Y followed by "03"
              // and "07".
              String monthText = StringUtils.leftPad(String.valueOf(monthNumber), 2);
              String date = year + monthText + StringUtils.leftPad(day, 2);
              String today = SaleUtils.formatNow$default(SaleUtils.INSTANCE, "yyyyMMdd", 2);
              SharedPreferences preferences = adapter.activity.sharedPreferences;
              // A built-in default string is used when no close time is saved.
              String closeTime = preferences.getString("salesCloseTime", "00\uc2dc");
              Intrinsics.checkNotNull(closeTime);
              // only days before the current sales date can be downloaded
              if (Integer.parseInt(SaleUtils.getSalesDate(today, closeTime)) > Integer.parseInt(date)) {
                String yearText = String.valueOf(year);
                String monthExtra = StringUtils.leftPad(String.valueOf(monthNumber), 2);
                String dayExtra = StringUtils.leftPad(day, 2);
                Intent intent = new Intent(fragment.parentActivity, ActivitySaleDown.class);
                intent.putExtra("y", yearText);
                intent.putExtra("m", monthExtra);
                intent.putExtra("d", dayExtra);
                // The cell position goes with the date extras, so the result handler can tell
                // which cell was requested.
                intent.putExtra("position", position);
                intent.putExtra("resultCode", 8282);
                fragment.saleDownLauncher.launch(intent);
              }
            }
          }
        }
        return;
      }
      case 8: {
        // Kind 8: floor/zone tabs. A TB_FIDX 99999999 row works out the next zone index from
        // MST_TABLE and opens the zone editor. Any other row switches to its zone when its TB_FIDX
        // differs from the current one.
        RecyclerView.ViewHolder holder = (ZoneRowHolder) owner;
        if (holder.getBindingAdapterPosition() != -1) {
          ItemAdapter adapter = (ItemAdapter) state;
          Object row = adapter.items.get(holder.getBindingAdapterPosition());
          Intrinsics.checkNotNullExpressionValue(row, "get(...)");
          ContentValues values = (ContentValues) row;
          boolean isAddRow = JsonValues.valueEquals(values, "TB_FIDX", "99999999");
          TableOrderFragment fragment = adapter.selectionModel;
          if (isAddRow) {
            fragment.log(fragment.screenTitle + " \uad6c\uc5ed \ucd94\uac00 \ud074\ub9ad");
            ZoneFragment viewModel = fragment.getViewModel();
            viewModel.getClass();
            SharedPreferences defaults = QueryBuilder.preferences;
            SharedPreferences preferences = viewModel.preferences;
            // SUBSTR('00' || (max+1), -2, 2) keeps the last two characters: max 4 gives '05' and
            // max 12 gives '13'. With no rows MAX is NULL, the whole expression is NULL, and
            // IFNULL yields 1.
            StringBuffer buffer = SqlUtils.startQuery(preferences, "pref",
                    " SELECT        IFNULL(SUBSTR('00' || (MAX(CAST(IFNULL(TB_FIDX, 0) as decimal)) + 1), - 2, 2), 1) as TB_FIDX  FROM           MST_TABLE ");
            // The query is limited to the saved brand and store, which default to "99999999" and
            // "" when unset.
            String brand = preferences.getString("brand", "99999999");
            SqlUtils.appendWhere(brand, " WHERE         TB_BRAND = '", brand, "' ", buffer);
            String store = preferences.getString("store", "");
            Intrinsics.checkNotNull(store);
            String sql = buffer.append("     AND         TB_STORE = '" + store + "' ").toString();
            // Parsing and re-stringing drops the padding, so '05' is stored as "5". A non-numeric
            // result throws NumberFormatException.
            viewModel.floorIndex = String.valueOf(Integer.parseInt(viewModel.database.queryScalar(sql)));
            DebugLog.log();
            fragment.showZoneEditor(0);
          } else {
            int previousFloor = fragment.selectedFloorIndex;
            DebugLog.log();
            DebugLog.log();
            holder.getBindingAdapterPosition();
            DebugLog.log();
            // Compares the zone's TB_FIDX value, not its row position. Tapping the zone already
            // shown does nothing.
            if (fragment.selectedFloorIndex != JsonValues.getInt(values, "TB_FIDX")) {
              int previousPosition = fragment.selectedPosition;
              fragment.selectedPosition = holder.getBindingAdapterPosition();
              fragment.selectedFloorIndex = JsonValues.getInt(values, "TB_FIDX");
              try {
                // Edit mode is turned off and rows redrawn inside a try, so loadTables still runs
                // if either throws.
                fragment.setEditMode(false);
                // -1 means no earlier zone row to redraw.
                if (previousPosition > -1) {
                  adapter.notifyItemChanged(previousPosition);
                }
                adapter.notifyItemChanged(holder.getBindingAdapterPosition());
              } catch (Exception ignored) {
                // a failed row refresh does not stop loading the zone
              }
              fragment.loadTables(false);
              DebugLog.log();
              DebugLog.log();
              Objects.toString(values.get("TB_FNM"));
              DebugLog.log();
              Objects.toString(values.get("TB_FNM"));
              DebugLog.log();
              DebugLog.log();
            }
          }
        }
        return;
      }
      case 9:
        onItemRowClick3(view);
        return;
      case 10:
        onItemRowClick(view);
        return;
      case 11:
        onGroupEditClick2(view);
        return;
      case 12:
        onItemRowClick2(view);
        return;
      case 13:
        layoutClickHandler(view);
        return;
      case 14: {
        // Kind 14: an FtoFragment item row. A normal row records its position and calls
        // selectItem. A 99999999 row opens ActivityItemRegistration in insert mode for the group
        // at fragment.lineCount, with permission.
        RecyclerView.ViewHolder holder = (ItemRowHolder) owner;
        if (holder.getBindingAdapterPosition() != -1) {
          SaleItemAdapter adapter = (SaleItemAdapter) state;
          Object row = adapter.items.get(holder.getBindingAdapterPosition());
          Intrinsics.checkNotNullExpressionValue(row, "get(...)");
          ContentValues values = (ContentValues) row;
          boolean isAddRow = JsonValues.valueEquals(values, "MM_CODE", "99999999");
          FtoFragment fragment = adapter.selection;
          if (!isAddRow) {
            fragment.selectedItemIndex = holder.getBindingAdapterPosition();
            fragment.selectItem(values);
          } else {
            fragment.getClass();
            DebugLog.log();
            CustomActivity activity = fragment.getParentActivity();
            CustomActivity target = fragment.getParentActivity();
            int flags = CustomActivity.messageFlags;
            activity.showMessage(target, "");
            try {
              if (!JsonParser.hasCustomerPermission(fragment.authLevel)) {
                return;
              }
              Intent intent = new Intent(fragment.getParentActivity(), ActivityItemRegistration.class);
              intent.putExtra("mode", "I");
              intent.putExtra("parentType", "S");
              ArrayList groups = fragment.groupItems;
              intent.putExtra("categoryCode",
                      ((ContentValues) groups.get(fragment.lineCount)).get("MM_GRPCD").toString());
              Object groupRow = groups.get(fragment.lineCount);
              Intrinsics.checkNotNullExpressionValue(groupRow, "get(...)");
              ContentValues groupValues = (ContentValues) groupRow;
              HashMap<String, String> map = new HashMap<>();
              for (String key : groupValues.keySet()) {
                map.put(key, groupValues.get(key).toString());
              }
              intent.putExtra("categoryitem", map);
              intent.putExtra("returncd", 20003);
              intent.putExtra("level", JsonParser.getUserLevel());
              intent.putExtra("requestCode", 20111);
              fragment.launcher.launch(intent);
            } catch (Exception exception) {
              CustomActivity.showError(fragment.getParentActivity(), fragment.repository.getMessage());
              fragment.log("itemAddClick().Error: " + exception);
              exception.toString();
              DebugLog.log();
            }
          }
        }
        return;
      }
      case 15:
        onGroupItemClick(view);
        return;
      case 16: {
        // Kind 16: like kind 27 but for FtoFragment. A 99999999 row is ignored, and any other
        // hides the keyboard and then selects the item.
        RecyclerView.ViewHolder holder = (ItemPickHolder) owner;
        if (holder.getBindingAdapterPosition() != -1) {
          ItemListAdapter2 adapter = (ItemListAdapter2) state;
          Object row = ((ArrayList) adapter.payload).get(holder.getBindingAdapterPosition());
          Intrinsics.checkNotNullExpressionValue(row, "get(...)");
          ContentValues values = (ContentValues) row;
          if (!JsonValues.valueEquals(values, "MM_CODE", "99999999")) {
            adapter.activity.hideKeyboard();
            ((FtoFragment) adapter.owner).selectItem(values);
          }
        }
        return;
      }
      case 17: {
        // Kind 17: single-row highlight in the hold list. The last highlighted row view is kept in
        // adapter.payload, so its background can be cleared directly before the tapped row is
        // colored. Tapping the selected row again does nothing.
        RecyclerView.ViewHolder holder = (HoldRowHolder) owner;
        if (holder.getBindingAdapterPosition() != -1) {
          ItemListAdapter2 adapter = (ItemListAdapter2) state;
          if (((HoldFragment) adapter.owner).selectedPosition != holder.getBindingAdapterPosition()) {
            int position = holder.getBindingAdapterPosition();
            ((HoldFragment) adapter.owner).selectedPosition = position;
            View itemView = holder.itemView;
            Intrinsics.checkNotNullExpressionValue(itemView, "itemView");
            // clear the highlight of the previously selected row
            View previous = (View) adapter.payload;
            // On the first selection payload is null, so there is nothing to clear.
            if (previous != null) {
              View previousRow = (ConstraintLayout) previous.findViewById(2131364440);
              if (previousRow != null) {
                // Color 0 is fully transparent ARGB, which removes the highlight.
                previousRow.setBackgroundColor(0);
              }
            }
            // The tapped view replaces the stored one, so the next tap clears this row.
            adapter.payload = itemView;
            // the bill's position: a rebound row is highlighted only when it shows this bill
            adapter.selectedIndex = position;
            View selectedRow = (ConstraintLayout) itemView.findViewById(2131364440);
            if (selectedRow != null) {
              UnionApp app = UnionApp.instance;
              selectedRow.setBackgroundColor(AmountRounder.getContext().getColor(2131100631));
            }
          }
        }
        return;
      }
      case 18: {
        // Kind 18: removes the tapped row. The list entry goes first and notifyItemRemoved
        // follows, because RecyclerView expects the data to change before it is notified.
        RecyclerView.ViewHolder holder = (RemovableRowHolder) owner;
        if (holder.getBindingAdapterPosition() != -1) {
          holder.getBindingAdapterPosition();
          DebugLog.log();
          MultiTypeAdapter adapter = (MultiTypeAdapter) state;
          Objects.toString(adapter.dataList);
          DebugLog.log();
          int position = holder.getBindingAdapterPosition();
          adapter.dataList.remove(position);
          adapter.notifyItemRemoved(holder.getBindingAdapterPosition());
        }
        return;
      }
      case 19:
        onItemClick(view);
        return;
      case 20:
        bindOrderClick(view);
        return;
      case 21:
        onOptionSelect(view);
        return;
      case 22:
        onItemEditClick(view);
        return;
      case 23:
        onMasterItemEditClick(view);
        return;
      case 24:
        onItemRemoveClick(view);
        return;
      case 25:
        onItemAddClick(view);
        return;
      case 26:
        onGroupAddClick(view);
        return;
      case 27:
        onItemPick(view);
        return;
      case 28:
        onGroupEditClick(view);
        return;
      default:
        // Any kind not listed, including values above 28 or below 0, lands here.
        buttonClickHandler(view);
        return;
    }
  }
}
