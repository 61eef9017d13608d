/*
 * Adapter for the table grid of the table-setting screen: it binds ContentValues rows, sizes each
 * cell from the row's arrangement code, and handles drag callbacks. The rows list is the one
 * passed in, so moves and dismissals made here change the caller's list directly.
 * onCreateViewHolder measures the parent for view type 0 and stores itemWidth and itemHeight,
 * which onBindViewHolder divides into cells. Drag start and end times are kept in two delegate
 * fields; a drag that ends within 150 ms is treated as a tap and opens the name editor for the row
 * recorded as the fragment's tablePosition.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.Intrinsics;

import androidx.viewbinding.ViewBindings;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.ArrayList;
import java.util.Collections;

import app.api.ApiClient;
import app.download.CommonUtil;
import app.ui.base.CustomActivity;
import app.binding.CashReceiptBinding;
import app.binding.ActivityTimeoutBinding;
import app.openprice.FragTableSetting;
import app.receipt.StateHolder;
import app.touch.ItemTouchCallback;
import app.adapter.MultiRoleDispatcher;
import app.log.DebugLog;

public final class TableListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchCallback {
    public final CustomActivity layoutHelper;
    public final FragTableSetting fragment;
    /**
     * Holds the drag start time, and endTime the end time; both are read and written only through
     * the KProperty references in itemProperties.
     */
    public final MultiRoleDispatcher startTime;
    public final MultiRoleDispatcher endTime;
    /**
     * The measured cell area, set in onCreateViewHolder for view type 0 together with itemHeight;
     * both stay 0 until that happens.
     */
    public int itemWidth;
    public final ArrayList rows;
    public int itemHeight;
    public StateHolder binder;
    /**
     * References to the startTime and endTime properties, at index 0 and index 1, passed as keys
     * to the delegates' getValue and setValue.
     */
    public static final KProperty[] itemProperties;

    static {
        MutablePropertyReference1Impl startTimeRef = new MutablePropertyReference1Impl(TableListAdapter.class, "startTime", "getStartTime()J", 0);
        itemProperties = new KProperty[]{startTimeRef, new MutablePropertyReference1Impl(TableListAdapter.class, "endTime", "getEndTime()J", 0)};
    }

    /**
     * The list is stored by reference, and stable IDs are enabled, so every row needs a numeric
     * TB_THEME for getItemId.
     */
    public TableListAdapter(ArrayList dataList, CustomActivity layoutHelper, FragTableSetting fragment) {
        super();
        Intrinsics.checkNotNullParameter(dataList, "dataList");
        Intrinsics.checkNotNullParameter(fragment, "fragment");
        this.rows = dataList;
        this.layoutHelper = layoutHelper;
        this.fragment = fragment;
        this.startTime = new MultiRoleDispatcher(21, false);
        this.endTime = new MultiRoleDispatcher(21, false);
        setHasStableIds(true);
    }

    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        // Moves the item one step at a time so every row between the two positions shifts by one;
        // for example, moving 0 to 2 in [A,B,C] gives [B,A,C] and then [B,C,A].
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; ++i) {
                Collections.swap(this.rows, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; --i) {
                Collections.swap(this.rows, i, i - 1);
            }
        }

        // A single move notification covers the whole shift, because only the dragged item changed
        // place relative to the others.
        this.notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        rows.remove(position);
        this.notifyItemRemoved(position);
    }

    @Override
    public long getItemId(int position) {
        // TB_THEME must parse as a decimal long, or Long.parseLong throws NumberFormatException;
        // the value becomes the stable ID that RecyclerView uses to match rows across updates.
        String themeId = ((ContentValues) rows.get(position)).get("TB_THEME").toString();
        return Long.parseLong(themeId);
    }

    @Override
    public int getItemCount() {
        return rows.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int n3) {
        ArrangeItemHolder holder = (ArrangeItemHolder) itemViewHolder;
        Object rowItem = this.rows.get(n3);
        Intrinsics.checkNotNullExpressionValue(rowItem, "get(...)");
        ContentValues itemContent = (ContentValues) rowItem;
        itemContent.toString();
        DebugLog.log();

        CustomActivity layout = holder.adapter.layoutHelper;
        ApiClient binding = holder.binding;


        View contentContainer = (View) binding.contentView;
        Integer n5 = 8;
        Integer n6 = 8;
        CustomActivity.applyLayoutSize(layout, contentContainer, null, null, null, n5, n6, null, null, 0, 0, 0, 0, 8142);

        TextView labelText = (TextView) binding.textView;
        Integer n7 = 10;
        Integer n8 = 18;
        CustomActivity.applyLayoutSize(holder.adapter.layoutHelper, labelText, null, null, n7, n7, n7, null, n8, 0, 0, 0, 0, 8006);

        View dividerView = (View) binding.dividerView;
        Integer n9 = 24;
        CustomActivity.applyLayoutSize(holder.adapter.layoutHelper, dividerView, n9, n9, null, null, null, null, null, 0, 0, 0, 0, 8184);

        ImageView iconView = (ImageView) binding.iconView;
        Integer n1 = 22;
        Integer n2 = 22;
        CustomActivity.applyLayoutSize(layout, iconView, n1, n2, null, null, null, null, null, 0, 0, 0, 0, 8184);

        String arrangeType = itemContent.get("TB_ARRANGE").toString();
        final ArrangeItemHolder tableHolgder = holder;
        final TableListAdapter adapterRef = tableHolgder.adapter;
        int sizeReferentce = adapterRef.itemWidth;
        // The arrangement decides how many cells share the available width and height
        int rowsCount = Intrinsics.areEqual(arrangeType, "5,4") ? 7 : (Intrinsics.areEqual(arrangeType, "6,5") ? 8 : 6);
        int param1 = layout.scaleIntMin(rowsCount);
        // The cell width is itemWidth divided by scaleIntMin of the count; for "6,5" the count is
        // 8, so if scaleIntMin(8) yields 8, an itemWidth of 800 gives cells 100 wide.
        int param2 = sizeReferentce / param1;
        int paramla3 = adapterRef.itemHeight;
        // The count is recomputed with the same rule, so the height is divided by the same value
        // as the width.
        int baseWidth = (rowsCount = Intrinsics.areEqual(arrangeType, "5,4") ? 7 : (Intrinsics.areEqual(arrangeType, "6,5") ? 8 : 6));
        int count = adapterRef.layoutHelper.scaleIntMin(baseWidth);
        // The params are set on the card layout so that each holder takes the computed cell size.
        RecyclerView.LayoutParams param6 = new RecyclerView.LayoutParams(param2, paramla3 / count);

        RecyclerView.LayoutParams layoutParams = param6;
        ((ConstraintLayout) tableHolgder.binding.cardLayout).setLayoutParams(layoutParams);
        ((TextView) tableHolgder.binding.textView).setText(itemContent.getAsString("TB_TNM"));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewtype) {
        View itemView = CommonUtil.inflateLayout(parent, "parent", 2131558724, parent, false);
        // The lookups run in a fixed order and missingId is set before each one, so if a child is
        // absent, the thrown message names the resource of exactly that ID.
        int missingId = 2131365050;
        View contentView = ViewBindings.findChildViewById(itemView, 2131365050);
        if (contentView != null) {
            missingId = 2131365051;
            ImageView iconView = (ImageView) ViewBindings.findChildViewById(itemView, 2131365051);
            if (iconView != null) {
                ConstraintLayout cardLayout = (ConstraintLayout) itemView;
                missingId = 2131365053;
                TextView textView = (TextView) ViewBindings.findChildViewById(itemView, 2131365053);
                if (textView != null) {
                    missingId = 2131365054;
                    View dividerView = ViewBindings.findChildViewById(itemView, 2131365054);
                    if (dividerView != null) {
                        ApiClient bind = new ApiClient(cardLayout, contentView, iconView, cardLayout, textView, dividerView);
                        if (viewtype == 0) {
                            // Only view type 0 measures the parent, and the fixed insets are
                            // subtracted from the parent's width and height before scaling.
                            this.itemWidth = computeItemSize(this, parent.getWidth() - 5);
                            this.itemHeight = computeItemSize(this, parent.getHeight() - 20);
                        }
                        return new ArrangeItemHolder(this, bind);
                    }
                }
            }
        }
        String resourceName = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    @Override
    public void onDragStart() {
        // Records the wall-clock start time, which onDragEnd later subtracts from the end time.
        startTime.setValue(itemProperties[0], Long.valueOf(System.currentTimeMillis()));
    }

    @Override
    public void onDragEnd() {
        endTime.setValue(itemProperties[1], System.currentTimeMillis());

        endTime.getValue(itemProperties[1], this);

        startTime.getValue(itemProperties[0], this);


        DebugLog.log();

        // The gap in milliseconds between the recorded start and this end decides whether the drag
        // counts as a tap.
        long current_time = (Long)endTime.getValue(itemProperties[1], this) - (Long)startTime.getValue(itemProperties[0], this) ;

        // A press shorter than 150 ms opens the name editor for the selected table
        if (current_time < 150) {
            final FragTableSetting itemHolder = fragment;
            // The row comes from tablePosition, not from the dragged item, so it is the last row
            // that ItemClickListener's default action recorded.
            int rowData = itemHolder.tablePosition;
            Object rowItem = rows.get(rowData);
            Intrinsics.checkNotNullExpressionValue(rowItem, "get(...)");
            ContentValues valueData = (ContentValues) rowItem;
            valueData.toString();
            DebugLog.log();
            CashReceiptBinding binding = fragment.binding;
            // binding is nullable on the fragment; checkNotNull throws if it is null at this
            // point.
            Intrinsics.checkNotNull(binding);
            (binding.timeoutBinding).nameInput.setText(valueData.get("TB_TNM").toString());

            final FragTableSetting configHolder = fragment;
            // The save button state is refreshed after the name is filled in, and only then is the
            // editor panel shown.
            configHolder.updateSaveButton();
            CashReceiptBinding binding1 = fragment.binding;
            Intrinsics.checkNotNull(binding1);
            ConstraintLayout itemsPanel = (binding1.timeoutBinding).panel;
            itemsPanel.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Scales the given size and multiplies it by the scale of 1; onBindViewHolder later divides
     * the result among the cells of a row or column.
     */
    public static int computeItemSize(TableListAdapter adapterRef, int param2) {
        CustomActivity layout = adapterRef.layoutHelper;
        int param1 = layout.scaleIntMin(param2);
        int param2Val = layout.scaleIntMin(1);
        return param1 * param2Val;
    }

    /** The table list's drag helper holder, as the drag handle (DragTouchListener) reads it. */
    public final StateHolder getDragListener() {
        return binder;
    }

    /** Where a table drag records its position: the table-setting screen (its table position). */
    public final FragTableSetting getDragState() {
        return fragment;
    }
}
