package app.ui;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.binding.TitleSubtitleBinding;
import app.download.CommonUtil;
import java.util.List;
import s0.L_2;
import s0.l0_2;

public final class NumberListAdapter extends L_2 {
    public List items;

    @Override
    public final int e() {
        // items must be assigned before the list asks for its size.
        return this.items.size();
    }

    @Override
    public final void q(l0_2 itemViewHolder, int i) {
        NumberItemHolder numberItemHolder = (NumberItemHolder) itemViewHolder;
        // Each entry shows only its integer part, so a Double of 3.7 shows as 3.
        numberItemHolder.binding.subtitleText.setText(String.valueOf(((Number) this.items.get(i)).intValue()));
    }

    @Override
    public final l0_2 s(ViewGroup viewGroup, int i) {
        View view = CommonUtil.inflate(viewGroup, "parent", 2131558571, viewGroup, false);
        if (view == null) {
            throw new NullPointerException("rootView");
        }
        TextView textView = (TextView) view;
        // The inflated layout is a single TextView used as both title and subtitle, so setting the
        // subtitle changes the row's only text.
        return new NumberItemHolder(new TitleSubtitleBinding(textView, textView));
    }
}
