/*
 * Click handler for an option row, with its mode fixed at construction: 0 deletes the row, 1
 * clears the name field, and any other value clears the price field. Each branch edits the
 * ContentValues at the holder's current adapter position in owner.items, so the on-screen field
 * and the stored row stay in step.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.view.View;
import android.widget.EditText;

import app.log.DebugLog;

import com.tellevex.unionlite.activity.ActivityOptionManage;

import java.util.ArrayList;
import java.util.Objects;

public final class ItemActionListener implements View.OnClickListener {
    public final int mode;
    public final OptionItemViewHolder holder;
    public final ItemListAdapter2 owner;

    public ItemActionListener(OptionItemViewHolder holder, ItemListAdapter2 owner, int i) {
        this.mode = i;
        this.holder = holder;
        this.owner = owner;

    }

    @Override
    public final void onClick(View v) {
        switch (this.mode) {
            case 0:
                RecyclerView.ViewHolder holder = this.holder;
                // -1 means the holder is no longer bound to a position, for example while its row
                // is being removed, so a tap at that moment does nothing.
                if (holder.getBindingAdapterPosition() != -1) {
                    holder.getBindingAdapterPosition();
                    DebugLog.debug();
                    ArrayList lst = owner.items;
                    Objects.toString(lst);
                    DebugLog.debug();

                    // The activity is told first, while the position still points at the row about
                    // to go; a failure there is only logged, and the row is removed anyway.
                    try {
                        ((ActivityOptionManage) owner.activity).removeLastQuantity(holder.getBindingAdapterPosition());
                    } catch (Exception e) {
                        e.toString();
                        DebugLog.debug();
                    }

                    ArrayList arr1 = owner.items;
                    int index1 = holder.getBindingAdapterPosition();
                    // The row leaves the list before notifyItemRemoved so that getItemCount
                    // already matches the change RecyclerView is told about.
                    arr1.remove(index1);
                    owner.notifyItemRemoved(holder.getBindingAdapterPosition());
                } else {
                    break;
                }
                break;
            case 1:
                OptionItemViewHolder holder2 = this.holder;
                // Both the visible field and the stored MM_LNM value are emptied, so the list does
                // not keep a name the user no longer sees.
                holder2.binding.nameEdit.setText("");
                ((ContentValues) (owner.items).get(holder2.getBindingAdapterPosition())).put("MM_LNM", "");
                break;
            default:
                OptionItemViewHolder holder3 = this.holder;
                holder3.binding.priceEdit.setText("");
                ((ContentValues) (owner.items).get(holder3.getBindingAdapterPosition())).put("MS_PRICE", "");
                break;
        }
    }
}
