/*
 * Shows a list of numbers, one per row, with each value drawn as its integer text in a single
 * TextView row.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.TitleSubtitleBinding;
import app.download.CommonUtil;
import java.util.List;

public final class NumberListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * The list must be assigned before the RecyclerView asks for items; each element must be a
     * Number.
     */
    public List items;

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int i) {
        NumberItemHolder numberItemHolder = (NumberItemHolder) itemViewHolder;
        // The value is truncated by intValue, so 3.7 is shown as "3" and -2.9 as "-2".
        numberItemHolder.binding.subtitleText.setText(String.valueOf(((Number) this.items.get(i)).intValue()));
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view = CommonUtil.inflate(viewGroup, "parent", 2131558571, viewGroup, false);
        // An inflate that returns null fails right away with "rootView" as the message.
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        // The inflated root must itself be a TextView; it is passed as both the title and the
        // subtitle of the binding.
        TextView textView = (TextView) view;
        return new NumberItemHolder(new TitleSubtitleBinding(textView, textView));
    }
}
