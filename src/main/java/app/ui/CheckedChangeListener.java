/*
 * Stores a checkbox toggle in the adapter's row data: on each change it takes the ContentValues
 * row at the holder's current binding position in ListItemAdapter.items and sets IS_CHECKED to "Y"
 * when checked or "N" when not.
 */
package app.ui;

import android.content.ContentValues;
import android.widget.CompoundButton;

import app.log.DebugLog;

public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final ListItemAdapter adapter;
    public final CheckBoxViewHolder holder;

    public CheckedChangeListener(ListItemAdapter adapter, CheckBoxViewHolder holder) {
        this.adapter = adapter;
        this.holder = holder;
    }

    @Override // android.widget.CompoundButton.OnCheckedChangeListener
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        // The position is read when the event fires, not when the row was bound, so a row that has
        // moved since binding updates its own entry.
        Object item = this.adapter.items.get(this.holder.getBindingAdapterPosition());
        ContentValues contentValues = (ContentValues) item;
        DebugLog.trace();
        if (isChecked) {
            contentValues.put("IS_CHECKED", "Y");
        } else {
            contentValues.put("IS_CHECKED", "N");
        }
        compoundButton.setChecked(isChecked);
    }
}
