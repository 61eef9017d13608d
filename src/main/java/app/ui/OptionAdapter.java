/*
 * Lists the entries of an ActivityItemOption screen, each row showing a trimmed name and a price
 * formatted with the activity's pattern plus the 원 suffix. On every bind it records the holder
 * under its position in holderMap and copies the item's MS_SETCNT and MS_SETTYPE into adapter
 * fields. updateSelectionColors later walks holderMap and paints each recorded holder as selected
 * or not, depending on whether its position is in selectedSet, so selection is redrawn without
 * rebinding.
 */
package app.ui;

import app.log.DebugLog;

import kotlin.text.StringsKt;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.tellevex.unionlite.activity.ActivityItemOption;

import app.binding.OptionBinding;
import app.download.CommonUtil;
import app.query.JsonValues;
import app.ui.base.CustomActivity;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Objects;

public final class OptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Raw list of ContentValues rows; its size is the item count.
     */
    public ArrayList items;
    public ActivityItemOption activity;


    /**
     * Overwritten on every bind, so after a layout pass it holds the values of whichever item was
     * bound last.
     */
    public int selectedCount;
    public int selectedType;
    /**
     * Positions of the selected rows as boxed ints; in this class only updateSelectionColors reads
     * it.
     */
    public HashSet selectedSet;
    /**
     * Maps each position to the holder last bound there; it must be assigned before the first
     * bind, because onBindViewHolder writes to it.
     */
    public HashMap holderMap;


    // view 가 만들어지는 부분
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View inflatedView = CommonUtil.inflateLayout(parent, "parent", 2131558665, parent, false);

        // rootViewId tracks the lookup in progress, so the exception names the first required view
        // that is missing.
        int rootViewId = 2131362564;

        View cl_root_layout = ViewBindings.findChildViewById(inflatedView, 2131362564);
        if (cl_root_layout != null) {
            ConstraintLayout al_root_layout = (ConstraintLayout) inflatedView;

            rootViewId = 2131363868;
            TextView tv_product_name = (TextView) ViewBindings.findChildViewById(inflatedView, 2131363868);
            if (tv_product_name != null) {
                rootViewId = 2131363869;
                TextView tv_product_price = (TextView) ViewBindings.findChildViewById(inflatedView, 2131363869);
                if (tv_product_price != null) {
                    OptionBinding binding = new OptionBinding(al_root_layout, al_root_layout, tv_product_name, tv_product_price);
                    return new OptionViewHolder(this, binding);
                }
            }
        }

        throw new NullPointerException("Missing required view with ID: ".concat(inflatedView.getResources().getResourceName(rootViewId)));
    }

    //item 의 총 개수 리턴
    @Override
    public final int getItemCount() {
        return this.items.size();
    }


    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        OptionViewHolder optionHolder = (OptionViewHolder) holder;

        Object obj = this.items.get(position);
        ContentValues item = (ContentValues) obj;

        ConstraintLayout clRootLayout = optionHolder.binding.clRootLayout;
        CustomActivity customActivity = optionHolder.adapter.activity;
        CustomActivity.scaleView(customActivity, clRootLayout, null, null, 8, 8, 8, 8, null, 0, 0, 0, 0, 8070);

        TextView tv_product_name = optionHolder.binding.tvProductName;
        CustomActivity.scaleView(optionHolder.adapter.activity, tv_product_name, null, null, 9, 11, 9, null, 17, 0, 0, 0, 0, 8006);

        TextView tv_product_price = optionHolder.binding.tvProductPrice;
        CustomActivity.scaleView(optionHolder.adapter.activity, tv_product_price, null, null, 9, null, null, 15, 17, 0, 0, 0, 0, 7990);


        // A MS_SETCNT of 0 or below is stored as 0, so -2 becomes 0 while 3 stays 3.
        optionHolder.adapter.selectedCount = JsonValues.getInt(item, "MS_SETCNT") > 0 ? JsonValues.getInt(item, "MS_SETCNT") : 0;
        optionHolder.adapter.selectedType = JsonValues.getInt(item, "MS_SETTYPE");

        DebugLog.log();

        if (item.containsKey("MM_LNM") && JsonValues.valueLength(item, "MM_LNM") > 0) {
            String valString = item.get("MM_LNM").toString();
            // The name is trimmed and its inner spaces become no-break spaces, so the TextView
            // does not wrap at them. For example, " Hot Tea " shows as Hot, a no-break space, then
            // Tea.
            String val2String = StringsKt.trim((CharSequence) valString.toString()).toString();
            tv_product_name.setText(StringsKt.replace(val2String, " ", "\u00A0", false));
        } else {
            tv_product_name.setText("");
        }


        if (item.containsKey("MS_PRICE") && JsonValues.valueLength(item, "MS_PRICE") > 0) {
            String data3 = item.get("MS_PRICE").toString();

            // The pattern comes from the activity's numberFormat field, so grouping and decimals
            // follow that screen's setting.
            String numberFormat = optionHolder.adapter.activity.numberFormat;
            NumberFormat format = new DecimalFormat(numberFormat);

            try {
                data3 = format.format(Double.parseDouble(StringsKt.replace(data3.toString(), ",", "", false)));

            } catch (Exception ignored) {
                // An unparsable price is shown as zero formatted with the same pattern.
                data3 = format.format(0L);
            }
            CommonUtil.setConcatText(data3, "원", tv_product_price);
        } else {
            // With no price the text is "0원", set directly and not passed through the pattern.
            CharSequence text2 = "0" + "원";
            tv_product_price.setText(text2);
        }

        // Entries are keyed by position. A holder rebound to a new position is removed from its
        // old key first.
        this.holderMap.values().remove(optionHolder);
        this.holderMap.put(position, optionHolder);
    }

    /**
     * Every key in holderMap is visited, each holding the holder last bound at that position.
     * Null holders are passed over.
     */
    public static final void updateSelectionColors(OptionAdapter adapter) {
        HashSet hashSet = adapter.selectedSet;
        Objects.toString(hashSet);
        DebugLog.log();

        // Positions found in selectedSet get the highlight text colour and background; all others
        // get the normal colour and background. Calling this after any change to selectedSet
        // therefore redraws every recorded row.
        for (Object key : adapter.holderMap.keySet()) {
            int i = (Integer) key;
            OptionViewHolder viewHolder = (OptionViewHolder) adapter.holderMap.get(key);
            if (viewHolder != null) {
                // i is boxed back to Integer for the lookup, so selectedSet has to hold Integer
                // positions for a match.
                if (hashSet.contains(i)) {
                    viewHolder.binding.tvProductName.setTextColor(adapter.activity.getColor(2131099777));
                    viewHolder.binding.tvProductPrice.setTextColor(adapter.activity.getColor(2131099777));

                    ConstraintLayout clRootLayout = viewHolder.binding.clRootLayout;
                    Context context = adapter.activity;
                    Drawable bg = context.getDrawable(2131231266);
                    clRootLayout.setBackground(bg);
                } else {
                    viewHolder.binding.tvProductName
                            .setTextColor(adapter.activity
                                    .getColor(2131099699));

                    viewHolder.binding.tvProductPrice
                            .setTextColor(adapter.activity
                                    .getColor(2131099699));

                    ConstraintLayout clRootLayout = viewHolder.binding.clRootLayout;
                    Context context = adapter.activity;
                    Drawable bg = context.getDrawable(2131231267);
                    clRootLayout.setBackground(bg);
                }
            }
        }
    }

}
