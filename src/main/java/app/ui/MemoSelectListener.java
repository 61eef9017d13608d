/*
 * Click handler for memo rows that updates the selection held on the ActivityMemoLite behind the
 * adapter. Mode 0 toggles the row's index in itemMap, allowing several rows to be selected; any
 * other mode sets selectedIndex to this single row. Both paths clear the input field and then
 * refresh every row so each one redraws its selected state.
 */
package app.ui;

import android.view.View;

import com.tellevex.unionlite.activity.ActivityMemoLite;

import java.util.HashMap;

public final class MemoSelectListener implements View.OnClickListener {
    public final ListItemAdapter owner;
    public final int index;
    public final int mode;

    public MemoSelectListener(ListItemAdapter owner, int index,int mode) {
        this.mode = mode;
        this.owner = owner;
        this.index = index;
    }


    @Override
    public void onClick(View v) {
        switch (mode) {
            case 0:
                ListItemAdapter quickSaleHost = owner;

                HashMap<String,String> itemMap = ((ActivityMemoLite) quickSaleHost.activity).itemMap;
                // The key and the value are both the index as text; for example, index 3 is stored
                // as "3" -> "3", and a second tap on that row removes the entry.
                boolean flag = itemMap.containsKey(String.valueOf(index));
                if (flag) {
                    itemMap = ((ActivityMemoLite) quickSaleHost.activity).itemMap;
                    itemMap.remove(String.valueOf(index));
                } else {
                    itemMap = ((ActivityMemoLite) quickSaleHost.activity).itemMap;
                    itemMap.put(String.valueOf(index), String.valueOf(index));
                }

                ((ActivityMemoLite) quickSaleHost.activity).getBinding().inputText.setText("");

                // The whole range is refreshed because selecting one row can change how the other
                // rows are drawn.
                quickSaleHost.notifyItemRangeChanged(0, quickSaleHost.items.size());
                break;
            default:
                quickSaleHost = owner;
                ((ActivityMemoLite) quickSaleHost.activity).selectedIndex = index;
                ((ActivityMemoLite) quickSaleHost.activity).getBinding().inputText.setText("");

                quickSaleHost.notifyItemRangeChanged(0, quickSaleHost.items.size());
                break;

        }
    }
}
