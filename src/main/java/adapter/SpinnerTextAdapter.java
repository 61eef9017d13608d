package adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.BaseAdapter;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Spinner of plain texts for the settings popup (print option, VAN company, VAN). The popup sets
 * context, items, itemHeight (dp), textSize (sp) and textColor after building it; kind names the
 * list it serves.
 */
public final class SpinnerTextAdapter extends BaseAdapter {
    public final int kind;
    public Context context;
    public ArrayList items = new ArrayList();
    public int itemHeight = 48;
    public int textSize = 16;
    public int textColor = -1;

    public SpinnerTextAdapter(int kind) {
        this.kind = kind;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TextView view = convertView instanceof TextView ? (TextView) convertView : new TextView(context);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, itemHeight,
                context.getResources().getDisplayMetrics());
        view.setLayoutParams(new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height));
        view.setGravity(Gravity.CENTER_VERTICAL);
        view.setPadding(height / 3, 0, height / 3, 0);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, textSize);
        view.setTextColor(textColor);
        view.setText(String.valueOf(items.get(position)));
        return view;
    }
}
