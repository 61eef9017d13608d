/*
 * Lists a kiosk item's options, showing each ContentValues row's MM_LNM name and MS_PRICE price
 * with a "원" suffix. Each bound holder is cached by position in holderMap. Binding also copies the
 * row's MS_SETCNT and MS_SETTYPE into adapter-wide fields, so those fields reflect whichever row
 * bound last. refreshSelection walks the cached holders and recolors each one by whether its
 * position is in selectedSet.
 */
package app.ui;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.binding.OptionBinding;
import app.download.CommonUtil;
import app.query.JsonValues;
import app.ui.base.CustomActivity;
import app.log.DebugLog;

import com.tellevex.unionlite.activity.ActivityKioskItemOption;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class OptionListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public ActivityKioskItemOption activity;
    public ArrayList items;
    public HashMap holderMap;
    /**
     * Positions of selected rows; refreshSelection tests membership with the boxed int position.
     */
    public HashSet selectedSet;
    public int columnCount;
    public int setType = 0;
    public int setCount = 0;
    /** The most choices of the bound option group (setCount), as the option click (DispatchClickListener) reads it. */
    public int selectedCount = 0;

    /** Recolors every bound row according to whether its position is selected. */
    public static final void refreshSelection(OptionListAdapter adapter) {
        HashSet selected = adapter.selectedSet;
        Objects.toString(selected);
        int position = 0;
        DebugLog.log();

        // Looks up keys 0 through holderMap.size() - 1; a key with no holder returns null and is
        // skipped.
        for (int size = adapter.holderMap.size(); position < size; ++position) {
            OptionItemHolder holder = (OptionItemHolder) adapter.holderMap.get(position);
            if (holder != null) {
                Context context = adapter.activity;
                // Selected rows get one color and background resource, the others a second pair;
                // both text views in a row always share the same color.
                if (selected.contains(position)) {
                    holder.binding.nameText.setTextColor(context.getColor(2131099777));
                    holder.binding.priceText.setTextColor(context.getColor(2131099777));
                    Drawable selectedBackground = context.getDrawable(2131231266);
                    holder.binding.clRootLayout.setBackground(selectedBackground);
                } else {
                    holder.binding.nameText.setTextColor(context.getColor(2131099699));
                    holder.binding.priceText.setTextColor(context.getColor(2131099699));
                    Drawable normalBackground = context.getDrawable(2131231267);
                    holder.binding.clRootLayout.setBackground(normalBackground);
                }
            }
        }
    }

    @Override
    public final int getItemCount() {
        return this.items.size();
    }

    @Override
    public final long getItemId(int position) {
        return (long) position;
    }

    @Override
    public final int getItemViewType(int position) {
        // Returning the position makes every row its own view type, so a holder is only recycled
        // back to the position it was created for.
        return position;
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        final OptionItemHolder holder2 = (OptionItemHolder) holder;

        ContentValues data = (ContentValues) this.items.get(position);

        CustomActivity.adjustTextHeight(holder2.adapter.activity, holder2.binding.clRootLayout, null, null, 8, 8, 8, 8, null, 0, 0, 0, 0, 8070);
        CustomActivity.adjustTextHeight(holder2.adapter.activity, holder2.binding.nameText, null, null, 9, 11, 9, null, 17, 0, 0, 0, 0, 8006);
        CustomActivity.adjustTextHeight(holder2.adapter.activity, holder2.binding.priceText, null, null, 9, null, null, 15, 17, 0, 0, 0, 0, 7990);

        // A zero or negative MS_SETCNT becomes 0, while 3 stays 3. setCount and selectedCount both
        // take this value, and each newly bound row overwrites it.
        holder2.adapter.setCount = JsonValues.getInt(data, "MS_SETCNT") > 0
                ? JsonValues.getInt(data, "MS_SETCNT")
                : 0;
        holder2.adapter.selectedCount = holder2.adapter.setCount;
        holder2.adapter.setType = JsonValues.getInt(data, "MS_SETTYPE");
        DebugLog.log();

        // After trimming, spaces become no-break spaces (U+00A0), so the text view does not wrap
        // the name at them. A missing or empty name clears the text.
        if (data.containsKey("MM_LNM") && JsonValues.valueLength(data, "MM_LNM") > 0)
            holder2.binding.nameText.setText(StringsKt.replace(StringsKt.trim((CharSequence) data.get("MM_LNM").toString()).toString(), " ", "\u00A0", false));
        else holder2.binding.nameText.setText("");
        if (data.containsKey("MS_PRICE") && JsonValues.valueLength(data, "MS_PRICE") > 0) {
            String price = data.get("MS_PRICE").toString();
            NumberFormat format = new DecimalFormat(holder2.adapter.activity.numberFormat);
            String formatted;
            try {
                // Commas are stripped before parsing, so "12,000" becomes 12000.0, which is then
                // formatted with the activity's numberFormat pattern. A value that fails to parse
                // is shown as a formatted 0.
                formatted = format.format(Double.parseDouble(StringsKt.replace(price.toString(), ",", "", false)));
            } catch (Exception e) {
                formatted = format.format(0L);
            }
            // Writes the formatted number plus "원" into priceText; rows without a price get the
            // literal "0원".
            CommonUtil.setConcatText(
                    formatted,
                    "원",
                    holder2.binding.priceText
            );
        } else holder2.binding.priceText.setText("0원");

        Integer key = position;
        // Caches the holder for refreshSelection, replacing any holder stored earlier at this
        // position.
        holderMap.put(key, holder2);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = CommonUtil.inflateLayout(parent, "parent", 2131558580, parent, false);
        // missingId names the lookup in progress for the exception below. This first child must
        // exist but is not kept in the binding.
        int missingId = 2131362564;
        if (ViewBindings.findChildViewById(view, 2131362564) != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = 2131363868;
            TextView nameView = (TextView) ViewBindings.findChildViewById(view, 2131363868);
            if (nameView != null) {
                missingId = 2131363869;
                TextView priceView = (TextView) ViewBindings.findChildViewById(view, 2131363869);
                if (priceView != null) {
                    OptionBinding binding = new OptionBinding(layout, layout, nameView, priceView);
                    return new OptionItemHolder(this, binding);
                }
            }
        }
        // Reached only when a required child is absent; its resource name goes into the message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The last row the kiosk option screen handled (-1: none yet). */
    public int lastPosition = -1;

    /** The kiosk option screen's names for setHasStableIds and notifyItemRangeChanged. */
    public void setStableIds(boolean hasStableIds) {
        setHasStableIds(hasStableIds);
    }

    /**
     * Passes the same start and count straight to notifyItemRangeChanged.
     */
    public void notifyRangeChanged(int positionStart, int itemCount) {
        notifyItemRangeChanged(positionStart, itemCount);
    }
}
