/*
 * Handles clicks in the postpaid menu-order editor, and the action number fixed at construction
 * picks the branch. Action 0 only hides the parent product form's position panel. Every other
 * action saves. A save skips clicks while the owner is saving, stores the layout choice as
 * numberHorizontalMenus, turns dataList into numbered MST_ITEM rows plus a matching JSON lineup,
 * and passes both to PosSync.saveAllData. When there is nothing to save, it hides the panel
 * instead.
 */
package app.batch.ui;

import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import app.dispatch.CallbackDispatcher;

import app.order2.TableRecord;

import app.receipt.ProductEditFragment;

import app.sync.PosSync;

import app.text.StringFormatter;

import app.ui.base.CustomActivity;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;

import kotlin.Unit;

public final class ClickHandlerLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
   public final int action;
   public final PostpaidBatchFragment owner;

   public ClickHandlerLambda(PostpaidBatchFragment owner, int action) {
      super(1);
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final Object invoke(Object value) {
      switch (this.action) {
         case 0: {
            Intrinsics.checkNotNullParameter((View) value, "it");
            androidx.fragment.app.Fragment parentFragment = this.owner.getParentFragment();
            ProductEditFragment parent;
            // With any other parent, or with no parent, the click does nothing.
            if (parentFragment instanceof ProductEditFragment) {
               parent = (ProductEditFragment) parentFragment;
            } else {
               parent = null;
            }

            if (parent != null) {
               parent.hidePositionPanel();
            }
            return Unit.INSTANCE;
         }
         default: {
            Intrinsics.checkNotNullParameter((View) value, "it");
            PostpaidBatchFragment fragment = this.owner;
            // A click during a running save returns at once, so a second upload is never started.
            if (!fragment.saving) {
               ArrayList dataList = fragment.dataList;
               boolean empty = dataList.isEmpty();
               ProductEditFragment parent = null;
               // An empty list hides the panel without touching the preferences or the saving
               // flag.
               if (empty) {
                  androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                  if (parentFragment instanceof ProductEditFragment) {
                     parent = (ProductEditFragment) parentFragment;
                  }

                  if (parent != null) {
                     parent.hidePositionPanel();
                  }
               } else {
                  int sort = 1;
                  // Set before the overlay and the upload. On the upload path it stays true, and
                  // the owner's deliverySelect is what clears it.
                  fragment.saving = true;
                  ((CustomActivity) fragment.requireActivity()).logAlert(fragment.titleLabel + " 저장 클릭");
                  ((CustomActivity) fragment.requireActivity()).showOverlayWithMessage((CustomActivity) fragment.requireActivity(), "");
                  SharedPreferences.Editor editor = fragment.getPrefs().edit();
                  // The value is 0, 1 or 2 from the layout radios; the fragment's grid uses this
                  // value plus 4 as its column count.
                  editor.putInt("numberHorizontalMenus", fragment.getLayoutType());
                  editor.apply();
                  ArrayList records = new ArrayList<>();
                  JsonArray lineupArray = new JsonArray();

                  for (ContentValues item : (ArrayList<ContentValues>) dataList) {
                     String code = item.getAsString("MM_CODE");
                     if (code == null) {
                        code = "";
                     }

                     // Blank codes and 99999999 are skipped without using up a sort number, so the
                     // kept items are numbered with no gaps: codes A, blank, B give A=1 and B=2.
                     if (!StringsKt.isBlank(code) && !code.equals("99999999")) {
                        ContentValues record = new ContentValues();
                        String brand = fragment.getPrefs().getString("brand", "99999999");
                        Intrinsics.checkNotNull(brand);
                        record.put("MM_BRAND", brand);
                        StringFormatter.putPreference(record, fragment.getPrefs(), "store", "", "MM_STORE");
                        record.put("MM_CODE", code);
                        record.put("MM_SORT", Integer.valueOf(sort));
                        records.add(new TableRecord(record, "MST_ITEM"));
                        // Each lineup entry repeats its row's code and sort number, with the
                        // number written as a string.
                        JsonObject lineup = new JsonObject();
                        lineup.addProperty("ItemCode", code);
                        lineup.addProperty("Lineup", String.valueOf(sort));
                        lineupArray.add(lineup);
                        ++sort;
                     }
                  }

                  // Every entry was skipped, so the flag and the overlay set above are undone
                  // before the panel hides.
                  if (records.isEmpty()) {
                     fragment.saving = false;
                     ((CustomActivity) fragment.requireActivity()).dismissOverlay();
                     androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                     if (parentFragment instanceof ProductEditFragment) {
                        parent = (ProductEditFragment) parentFragment;
                     }

                     if (parent != null) {
                        parent.hidePositionPanel();
                     }
                  } else {
                     // The rows travel in a CallbackDispatcher built with code 20, and the lineup
                     // goes as its own argument.
                     PosSync.saveAllData(new CallbackDispatcher(fragment, 20, records), null, null, null, lineupArray, null, null, null, null, null, null, null, null, null, null, false, 131054);
                  }
               }
            }
            return Unit.INSTANCE;
         }
      }
   }
}
