/*
 * A one-argument function object whose action code picks what it does for a PrepaidBatchFragment.
 * Code 0 closes the batch editor of the parent OrderPageFragment; any other code saves the
 * fragment's item order. The save path sets the fragment's saving flag, shows progress and stores
 * the horizontal menu count. It then turns each valid item into an MST_ITEM row plus a JSON lineup
 * entry and passes both to PosSync.saveAllData through a CallbackDispatcher. When nothing remains
 * to save, it closes the editor instead.
 */
package app.batch.ui;

import android.content.ContentValues;
import android.content.SharedPreferences;

import app.dispatch.CallbackDispatcher;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import app.order.OrderPageFragment;
import app.order2.TableRecord;
import app.sync.PosSync;
import app.ui.base.CustomActivity;

import app.text.StringFormatter;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import app.text.StringUtils;

import java.util.ArrayList;

public final class MenuClickHandler extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function1 {
    /**
     * 0 means close; every other value means save.
     */
    public final int action;
    /**
     * The fragment whose items, flags and preferences this reads and updates.
     */
    public final PrepaidBatchFragment this$0;

    public MenuClickHandler(PrepaidBatchFragment prepaidBatchFragment, int action) {
        super(1);
        this.action = action;
        this.this$0 = prepaidBatchFragment;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.action) {
            case 0: {
                androidx.fragment.app.Fragment parentFragment = this.this$0.getParentFragment();
                // If the parent is not an OrderPageFragment, the close is skipped without error.
                OrderPageFragment orderPageFragment = parentFragment instanceof OrderPageFragment ? (OrderPageFragment) parentFragment : null;
                if (orderPageFragment != null) {
                    orderPageFragment.closeBatchEditor();
                }
                return Unit.INSTANCE;
            }
            default: {
                PrepaidBatchFragment fragment = this.this$0;
                // While saving is true, further invocations do nothing, so repeated taps cannot
                // start a second save.
                if (!fragment.saving) {
                    ArrayList items = fragment.items;
                    boolean empty = items.isEmpty();
                    OrderPageFragment orderPageFragment = null;
                    // An empty list has nothing to persist, so the editor just closes.
                    if (empty) {
                        androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                        if (parentFragment instanceof OrderPageFragment) {
                            orderPageFragment = (OrderPageFragment) parentFragment;
                        }
                        if (orderPageFragment != null) {
                            orderPageFragment.closeBatchEditor();
                        }
                    } else {
                        // Sort numbers start at 1 and grow only for kept items. For example, codes
                        // ["A", "", "99999999", "B"] give A sort 1 and B sort 2.
                        int sort = 1;
                        // The flag is set before any work starts, so a tap during this save is
                        // ignored.
                        fragment.saving = true;
                        ((CustomActivity) fragment.requireActivity()).logAction(fragment.screenName + " \uc800\uc7a5 \ud074\ub9ad");
                        ((CustomActivity) fragment.requireActivity()).showProgress((CustomActivity) fragment.requireActivity(), "");
                        SharedPreferences.Editor editor = fragment.getPreferences().edit();
                        // apply writes the preference asynchronously; the save does not wait for
                        // it.
                        editor.putInt("numberHorizontalMenus", fragment.getHorizontalMenuCount());
                        editor.apply();
                        ArrayList list = new ArrayList<>();
                        JsonArray lineup = new JsonArray();
                        // item rows and the matching request entries, numbered in list order
                        for (ContentValues values : (ArrayList<ContentValues>) items) {
                            String code = values.getAsString("MM_CODE");
                            if (code == null) {
                                code = "";
                            }
                            // Blank codes and "99999999" are skipped, and they do not use up a
                            // sort number.
                            if (!StringUtils.isBlank(code) && !code.equals("99999999")) {
                                ContentValues row = new ContentValues();
                                // When no brand is stored, "99999999" is written as the brand.
                                String brand = fragment.getPreferences().getString("brand", "99999999");
                                Intrinsics.checkNotNull(brand);
                                row.put("MM_BRAND", brand);
                                StringFormatter.putPreference(row, fragment.getPreferences(), "store", "", "MM_STORE");
                                row.put("MM_CODE", code);
                                row.put("MM_SORT", Integer.valueOf(sort));
                                list.add(new TableRecord(row, "MST_ITEM"));
                                JsonObject entry = new JsonObject();
                                entry.addProperty("ItemCode", code);
                                // The lineup entry carries the sort number as a string, while the
                                // row stores it as an Integer.
                                entry.addProperty("Lineup", String.valueOf(sort));
                                lineup.add(entry);
                                sort++;
                            }
                        }
                        // Every item was filtered out, so the progress is undone and the editor
                        // closes without a request.
                        if (list.isEmpty()) {
                            // The flag is cleared here so a later tap can save again.
                            fragment.saving = false;
                            ((CustomActivity) fragment.requireActivity()).hideProgress();
                            androidx.fragment.app.Fragment parentFragment = fragment.getParentFragment();
                            if (parentFragment instanceof OrderPageFragment) {
                                orderPageFragment = (OrderPageFragment) parentFragment;
                            }
                            if (orderPageFragment != null) {
                                orderPageFragment.closeBatchEditor();
                            }
                        } else {
                            // The rows go to the CallbackDispatcher and the lineup goes in the
                            // fifth argument. This method does not clear saving on this path.
                            PosSync.saveAllData(new CallbackDispatcher(fragment, 19, list), null, null, null, lineup, null, null, null, null, null,
                                    null, null, null, null, null, false, 131054);
                        }
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
