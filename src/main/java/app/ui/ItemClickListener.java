/*
 * Shared click handler for several list rows. The action code given at construction decides how
 * the holder and the owning adapter are cast and what the tap does. Each tap first passes a 300 ms
 * debounce, and then each branch checks that the holder still has an adapter position before it
 * reads the row. Action 0 opens the item-group screen in edit mode, action 1 cancels or removes a
 * prepayment, action 2 and the default branch ask to delete a zone or a table, and action 3
 * switches the selected zone, asking first when table changes are unsaved.
 */
package app.ui;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Intent;
import android.os.SystemClock;
import android.view.View;

import com.tellevex.unionlite.activity.ActivityItemGroupRegistration;
import com.tellevex.unionlite.activity.ActivityPaymentScreen;

import java.util.ArrayList;
import java.util.HashMap;

import app.ui.base.CustomActivity;
import app.rollout.JsonParser;
import app.openprice.FragTableSetting;
import app.text.StringFormatter;
import app.order.GroupFragment;
import app.log.DebugLog;

public final class ItemClickListener implements View.OnClickListener {
    public final RecyclerView.ViewHolder holder;
    /**
     * Chooses the branch in onClick. Values 0 to 3 have their own cases, and any other value falls
     * to the table-delete branch, so the holder and owner must match the types that branch casts
     * to.
     */
    public final int action;
    /**
     * Uptime of the previous tap, whether that tap was handled or ignored; it starts at 0, so the
     * first tap passes once uptime exceeds 300 ms.
     */
    public long lastClickTime;
    public final RecyclerView.Adapter owner;

    public ItemClickListener(int action, RecyclerView.Adapter owner, RecyclerView.ViewHolder holder) {
        this.action = action;
        this.holder = holder;
        this.owner = owner;
    }

    @Override
    public void onClick(View v) {
        Intrinsics.checkNotNullParameter(v, "v");
        long now = SystemClock.uptimeMillis();
        long delta = now - this.lastClickTime;
        // The time is updated before the check, so a burst of taps spaced under 300 ms keeps being
        // ignored: with taps at 1000, 1200 and 1400 ms only the first is handled, because each
        // later delta is 200.
        this.lastClickTime = now;
        // Clicks within 300 ms of the previous one are ignored
        if (delta > 300) {
            switch (this.action) {
                case 0: {
                    GroupRowHolder holder = (GroupRowHolder)this.holder;
                    // -1 is RecyclerView.NO_POSITION: the holder is not bound to an adapter
                    // position, so the tap is dropped instead of indexing the list.
                    if (holder.getBindingAdapterPosition() != -1) {
                        final DragHost host = (DragHost)this.owner;
                        ((GroupFragment) host.owner).position = holder.getBindingAdapterPosition();
                        GroupFragment fragment = (GroupFragment) host.owner;
                        int position = holder.getBindingAdapterPosition();
                        DebugLog.log();
                        ArrayList list = fragment.dataList;
                        // Nothing is launched when the fragment's list is empty.
                        if (list.size() > 0) {
                            CustomActivity activity = fragment.parentActivity;
                            // parentActivity is a late-initialised property; reading it before it
                            // is assigned throws UninitializedPropertyAccessException instead of
                            // passing null to the Intent.
                            if (activity == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("parentActivity");
                                throw null;
                            }
                            Intent intent = new Intent(activity, ActivityItemGroupRegistration.class);
                            intent.putExtra("mode", "E");
                            intent.putExtra("code", ((ContentValues)list.get(position)).get("MG_CODE").toString());
                            intent.putExtra("returncd", 20011);
                            // Level is taken from the highest JsonParser flag that is set,
                            // checking shown6 down to shown2, and is 1 if none is set; for
                            // example, with shown4 and shown2 true and the higher flags false, the
                            // level is 4.
                            intent.putExtra("level", (JsonParser.shown6 ?6:(JsonParser.shown5 ?5:(JsonParser.shown4 ?4:(JsonParser.shown3 ?3:(JsonParser.shown2 ?2:1))))));
                            Object rowItem = list.get(position);
                            Intrinsics.checkNotNullExpressionValue(rowItem, "get(...)");
                            ContentValues itemValue = (ContentValues) rowItem;

                            // Every column of the row is copied into a map of string values, each
                            // converted with toString, so the whole row travels as one
                            // Serializable extra.
                            HashMap hashMap = new HashMap();
                            for (String valueKey: itemValue.keySet()) {
                                String key = valueKey;
                                String value = itemValue.get(key).toString();
                                hashMap.put(key, value);
                            }

                            intent.putExtra("selectitem", hashMap);
                            intent.putExtra("requestCode", 20222);
                            // The intent is started through the fragment's launcher rather than
                            // through startActivity.
                            fragment.getPermissionLauncher().launch(intent);
                        }
                    }
                    break;
                }
                case 1: {
                    PaymentMethodViewHolder holder = (PaymentMethodViewHolder)this.holder;
                    if (holder.getBindingAdapterPosition() != -1) {
                        PaymentRowAdapter paymentHost = (PaymentRowAdapter)this.owner;
                        ActivityPaymentScreen activity = paymentHost.activity;
                        int position = holder.getBindingAdapterPosition();
                        DebugLog.log();
                        ArrayList paymentList = activity.prepayList;
                        try {
                            // PAYCD picks the cancel path: P08, P01 and P02 go to the activity's
                            // own methods, and anything else is removed here. A missing key
                            // becomes the string "null" through String.valueOf, so it takes the
                            // default path.
                            switch (String.valueOf(((HashMap) paymentList.get(position)).get("PAYCD"))) {
                                case "P08": {
                                    DebugLog.log();
                                    activity.removePointPayment(position);
                                    break;
                                }
                                case "P01": {
                                    DebugLog.log();
                                    activity.cancelCashPayment(position);
                                    break;
                                }
                                case "P02": {
                                    DebugLog.log();
                                    activity.cancelCardPayment(position);
                                    break;
                                }
                                default: {
                                    DebugLog.log();
                                    // The removal and notifyItemRemoved use the same index, which
                                    // keeps the adapter's positions in step with prepayList.
                                    paymentList.remove(position);
                                    RecyclerView.Adapter prepayItemAdapter = activity.prepayItemAdapter;
                                    if (prepayItemAdapter == null) {
                                        Intrinsics.throwUninitializedPropertyAccessException("prepayItemAdapter");

                                        throw null;
                                    }

                                    prepayItemAdapter.notifyItemRemoved(position);
                                    break;
                                }
                            }
                        } catch (Exception error) {
                            // Any exception from the lookup or from the activity calls is caught
                            // and only logged, so a failing cancel does not propagate out of the
                            // click.
                            error.toString();
                            DebugLog.log();
                        }
                    }
                    break;
                }
                case 2: {
                    DraggableTableHolder holder = (DraggableTableHolder)this.holder;
                    if (holder.getBindingAdapterPosition() != -1) {
                        DraggableTableAdapter draggableTable = (DraggableTableAdapter)this.owner;
                        ArrayList tablesMember = draggableTable.items;
                        int rowList = holder.getBindingAdapterPosition();
                        Object rowItem = tablesMember.get(rowList);
                        Intrinsics.checkNotNullExpressionValue(rowItem, "get(...)");
                        ContentValues rowData = (ContentValues) rowItem;

                        holder.getBindingAdapterPosition();
                        DebugLog.log();
                        // The tapped zone's index is stored on the fragment, and then the manage
                        // panel is shown with the tag ZONE_DELETE.
                        draggableTable.fragment.zonePosition = holder.getBindingAdapterPosition();
                        // The message is the trimmed TB_FNM, a space, and the repository's
                        // zone-delete text; for example, TB_FNM " Hall " gives "Hall " followed by
                        // that text.
                        String zoneName = StringsKt.trim((CharSequence) rowData.get("TB_FNM").toString()).toString();
                        String deleteMessage = StringFormatter.concat(zoneName, " ", draggableTable.layoutHelper.repository.zoneDeleteMessage());
                        draggableTable.fragment.setTableManageVisible(0,deleteMessage, "ZONE_DELETE");
                    }
                    break;
                }
                case 3: {
                    MenuItemHolder holder = (MenuItemHolder)this.holder;
                    if (holder.getBindingAdapterPosition() != -1) {
                        final DragHost itemsAdapter = (DragHost) this.owner;
                        // With unsaved table edits the switch is deferred: the target position is
                        // stored in changedPositions under the current zoneIndex, and a save
                        // prompt tagged TABLE_SAVE is shown instead of switching.
                        if (((FragTableSetting) itemsAdapter.owner).hasTableChanged()) {
                            FragTableSetting zonePosition = (FragTableSetting) itemsAdapter.owner;
                            zonePosition.changedPositions.put(zonePosition.zoneIndex,holder.getBindingAdapterPosition());
                            FragTableSetting confirmMessage = (FragTableSetting) itemsAdapter.owner;
                            confirmMessage.setTableManageVisible(0,
                                "수정 사항이 있습니다.\n저장하고 구역 변경을 하시겠습니까?",
                                "TABLE_SAVE");
                        } else {
                            // The previous selection is kept so that both the old row and the new
                            // row are redrawn; a negative index has no old row to refresh.
                            int i = ((FragTableSetting) itemsAdapter.owner).zoneIndex;
                            ArrayList items = itemsAdapter.dataList;
                            int position = holder.getBindingAdapterPosition();
                            Object rowItem = items.get(position);
                            Intrinsics.checkNotNullExpressionValue(rowItem, "get(...)");
                            ContentValues zoneValue = (ContentValues) rowItem;

                            holder.getBindingAdapterPosition();
                            DebugLog.log();
                            ((FragTableSetting) itemsAdapter.owner).zoneIndex = holder.getBindingAdapterPosition();
                            if (i > -1) {
                                itemsAdapter.notifyItemChanged(i);
                            }

                            itemsAdapter.notifyItemChanged(holder.getBindingAdapterPosition());
                            ((FragTableSetting) itemsAdapter.owner).reloadTables();
                        }
                    }
                    break;
                }
                // Covers any action other than 0 to 3. It needs an ArrangeItemHolder owned by a
                // TableListAdapter, and it shows a TABLE_DELETE panel whose message is the trimmed
                // TB_TNM, a space, and the repository's table-delete text.
                default: {
                    ArrangeItemHolder holder = (ArrangeItemHolder)this.holder;
                    if (holder.getBindingAdapterPosition() != -1) {
                        final TableListAdapter adapter = (TableListAdapter) this.owner;
                        ArrayList rows = adapter.rows;
                        int rowIndex = holder.getBindingAdapterPosition();
                        Object selectedRow = rows.get(rowIndex);
                        Intrinsics.checkNotNullExpressionValue(selectedRow, "get(...)");
                        ContentValues rowData = (ContentValues) selectedRow;

                        holder.getBindingAdapterPosition();
                        DebugLog.log();
                        // tablePosition is also the row that TableListAdapter.onDragEnd reads when
                        // a short press opens the name editor.
                        adapter.fragment.tablePosition = holder.getBindingAdapterPosition();
                        String deleteMessage = StringFormatter.concat(StringsKt.trim((CharSequence) rowData.get("TB_TNM").toString()).toString(),
                            " ",
                            adapter.layoutHelper.repository.tableDeleteMessage());
                        adapter.fragment.setTableManageVisible(0, deleteMessage,"TABLE_DELETE");
                    }
                    break;
                }
            }
        } else {
            DebugLog.log();
        }
    }
}
