/*
 * Backs the zone list of the table-setting screen, showing each ContentValues row's TB_FNM name
 * and reacting to ItemTouchCallback events. onStart and onEnd stamp the touch's start and end
 * times. When the gap is under 150 ms, onEnd copies the row at the fragment's zonePosition into
 * the zone-manage editor and shows that panel. Moves reorder the shared items list and also
 * refresh the matching range in the fragment's back zone adapter. As rows bind, their root layouts
 * are cached by position in holderMap.
 */
package app.ui;

import kotlin.jvm.internal.MutablePropertyReference1Impl;

import kotlin.reflect.KProperty;

import kotlin.text.StringsKt;

import androidx.recyclerview.widget.RecyclerView;

import android.content.ContentValues;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import app.adapter.MultiRoleDispatcher;
import app.binding.ImageTextBinding;
import app.download.CommonUtil;
import app.openprice.FragTableSetting;
import app.payment.ResultHolder;
import app.query.JsonValues;
import app.receipt.ZoneFragment;
import app.text.StringFormatter;
import app.ui.base.CustomActivity;
import app.touch.ItemTouchCallback;
import app.log.DebugLog;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Objects;

/**
 * Setting 화면의 구역 리스트를 관리하는 Adapter
 * 드래그 앤 드롭으로 순서 변경, 스와이프로 삭제 기능 제공
 */
public final class DraggableTableAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements ItemTouchCallback {

    /**
     * Kotlin property references for startTime (index 0) and endTime (index 1), used as the keys
     * passed to the two MultiRoleDispatcher fields' setValue and getValue.
     */
    public static final KProperty[] PROPERTIES = {
            new MutablePropertyReference1Impl(DraggableTableAdapter.class, "startTime", "getStartTime()J", 0),
            new MutablePropertyReference1Impl(DraggableTableAdapter.class, "endTime", "getEndTime()J", 0)
    };

    public ResultHolder arrangeSorter;

    /**
     * Same list object the constructor received, not a copy, so moves and dismissals here also
     * change the caller's list.
     */
    public final ArrayList<ContentValues> items;

    public final CustomActivity layoutHelper;

    public final FragTableSetting fragment;

    /**
     * Maps each bound position to that row's root layout; rebinding a position overwrites its
     * entry.
     */
    public final HashMap<Integer, ConstraintLayout> holderMap;

    /**
     * Hold the touch start and end times in milliseconds; onEnd subtracts start from end to tell a
     * tap from a drag.
     */
    public final MultiRoleDispatcher startTimeProperty;
    public final MultiRoleDispatcher endTimeProperty;

    /**
     * 생성자
     *
     * @param dataList         표시할 구역 데이터 리스트
     * @param layoutHelper     레이아웃 설정용 CustomActivity
     * @param previousFragment 상위 Fragment (callback 처리용)
     */
    public DraggableTableAdapter(ArrayList<ContentValues> dataList, CustomActivity layoutHelper, FragTableSetting previousFragment) {
        super();
        this.items = dataList;
        this.layoutHelper = layoutHelper;
        this.fragment = previousFragment;
        this.holderMap = new HashMap<>();
        this.startTimeProperty = new MultiRoleDispatcher(21, false);
        this.endTimeProperty = new MultiRoleDispatcher(21, false);
        // Ids come from getItemId, which reads each row's TB_IMG value.
        setHasStableIds(true);
    }

    @Override
    public final void onStart() {
        startTimeProperty.setValue(PROPERTIES[0], System.currentTimeMillis());
    }

    @Override
    public final void onItemDismiss(int position) {
        // The row leaves the list before the notification, so the RecyclerView sees the reduced
        // size.
        items.remove(position);
        notifyItemRemoved(position);
    }

    @Override
    public final void onItemMove(int from, int to) {
        // Shifts the item by adjacent swaps so the rows between move one step; from 1 to 3 swaps
        // 1↔2 then 2↔3, leaving old rows 2 and 3 at 1 and 2. Equal positions swap nothing.
        if (from < to) {
            for (int i = from; i < to; i++) {
                Collections.swap(items, i, i + 1);
            }
        } else if (from > to) {
            for (int i = from; i > to; i--) {
                Collections.swap(items, i, i - 1);
            }
        }

        notifyItemMoved(from, to);

        // Refreshes both ends and everything between them in the back zone adapter; from 1 to 3
        // gives start 1 and count 3 - 1 + 1 = 3. Equal ends take the else branch and refresh one
        // position.
        if (from < to) {
            fragment.getBackZoneItemAdapter().notifyItemRangeChanged(from, to - from + 1);
        } else {
            fragment.getBackZoneItemAdapter().notifyItemRangeChanged(to, from - to + 1);
        }
    }

    @Override
    public final void onEnd() {
        endTimeProperty.setValue(PROPERTIES[1], System.currentTimeMillis());
        ((Number) endTimeProperty.getValue(PROPERTIES[1], this)).longValue();
        ((Number) startTimeProperty.getValue(PROPERTIES[0], this)).longValue();
        DebugLog.log();
        // A drag shorter than 150 ms counts as a tap: load the zone into the editor
        if (((Number) endTimeProperty.getValue(PROPERTIES[1], this)).longValue()
                - ((Number) startTimeProperty.getValue(PROPERTIES[0], this)).longValue() < 150L) {
            // The loaded row is the fragment's zonePosition, not a position passed to this
            // callback.
            int i = fragment.zonePosition;

            final ContentValues zoneData = items.get(i);

            zoneData.toString();
            DebugLog.log();

            ZoneFragment zoneFragment = fragment.getZoneManageFragment();
            zoneData.toString();
            DebugLog.log();

            // Each field loads only when its key exists with a positive-length value; otherwise
            // that editor field keeps what it showed before.
            if (zoneData.containsKey("TB_FIDX") && JsonValues.valueLength(zoneData, "TB_FIDX") > 0) {
                zoneFragment.floorIndex = zoneData.get("TB_FIDX").toString();
                zoneFragment.setMode("E");
                String title = StringFormatter.join(zoneFragment.getHostActivity().labels.getFloorLabel(), " ",
                        zoneFragment.getHostActivity().labels.getEditLabel());
                ((TextView) zoneFragment.binding.titleText).setText(title);
                // Floor index "1" leaves rootView's visibility as it was; any other index makes it
                // visible.
                if (!Objects.equals(zoneFragment.floorIndex, "1")) {
                    zoneFragment.binding.rootView.setVisibility(View.VISIBLE);
                }
                ((TextView) zoneFragment.binding.floorIndexText).setText(zoneData.get("TB_FIDX").toString());
            }
            if (zoneData.containsKey("TB_FNM") && JsonValues.valueLength(zoneData, "TB_FNM") > 0) {
                // Surrounding whitespace is trimmed from the name before it fills the edit field.
                String floorName = StringsKt.trim((CharSequence) zoneData.get("TB_FNM").toString()).toString();
                ((EditText) zoneFragment.binding.floorNameEdit).setText(floorName);
            }
            if (zoneData.containsKey("TB_ARRANGE") && JsonValues.valueLength(zoneData, "TB_ARRANGE") > 0) {
                String arrange = zoneData.get("TB_ARRANGE").toString();
                // "4,4", "5,4" and "6,5" each check their own radio button, any other non-empty
                // value checks the default one, and applyArrange runs after any of them.
                switch (arrange) {
                    case "4,4":
                        ((AppCompatRadioButton) zoneFragment.binding.arrange44Radio).setChecked(true);
                        break;
                    case "5,4":
                        ((AppCompatRadioButton) zoneFragment.binding.arrange54Radio).setChecked(true);
                        break;
                    case "6,5":
                        ((AppCompatRadioButton) zoneFragment.binding.arrange65Radio).setChecked(true);
                        break;
                    default:
                        ((AppCompatRadioButton) zoneFragment.binding.arrangeDefaultRadio).setChecked(true);
                        break;
                }
                zoneFragment.applyArrange();
                DebugLog.log();
            }

            // The panel is shown on every tap, even when none of the fields above were loaded.
            fragment.setZoneManageVisible(View.VISIBLE);
        }
    }

    @Override
    public final int getItemCount() {
        return items.size();
    }

    @Override
    public final long getItemId(int i) {
        // An empty TB_IMG gives id 0; any other value is parsed with Long.parseLong.
        if (Objects.equals(items.get(i).get("TB_IMG"), "")) return 0L;
        return Long.parseLong(items.get(i).get("TB_IMG").toString());
    }

    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        DraggableTableHolder holder2 = (DraggableTableHolder) holder;

        ContentValues data = items.get(position);

        // 전체 레이아웃
        CustomActivity.adjustTextHeight(holder2.adapter.layoutHelper, holder2.binding.ziRootLayout, null, 58, null, null, null, null, null, 0, 0, 0, 0, 8186);

        // 이미지 사이즈와 구역명과 라인 사이즈
        CustomActivity.adjustTextHeight(holder2.adapter.layoutHelper, holder2.binding.textView, null, 50, null, null, 8, null, 17, 0, 0, 0, 0, 8026);
        CustomActivity.adjustTextHeight(holder2.adapter.layoutHelper, holder2.binding.dividerView, 24, 24, null, null, null, null, null, 0, 0, 0, 0, 8184);
        CustomActivity.adjustTextHeight(holder2.adapter.layoutHelper, holder2.binding.iconImage, 22, 22, null, null, null, null, null, 0, 0, 0, 0, 8184);

        // TB_FNM is read here without the key check that onEnd uses.
        holder2.binding.textView.setText(data.get("TB_FNM").toString());
        holder2.adapter.holderMap.put(position, holder2.binding.rootLayout);
    }

    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflated without attaching to the parent, which RecyclerView requires of a new holder's
        // view.
        View view = CommonUtil.inflateLayout(parent, "parent", 2131558722, parent, false);
        // missingId follows the lookup in progress, so the exception below names the first
        // required child that was not found.
        int missingId = 2131365045;
        ImageView iconView = (ImageView) ViewBindings.findChildViewById(view, 2131365045);
        if (iconView != null) {
            ConstraintLayout layout = (ConstraintLayout) view;
            missingId = 2131365047;
            TextView textView = (TextView) ViewBindings.findChildViewById(view, 2131365047);
            if (textView != null) {
                missingId = 2131365048;
                View dividerView = ViewBindings.findChildViewById(view, 2131365048);
                if (dividerView != null) {
                    ImageTextBinding binding = new ImageTextBinding(layout, iconView, layout, textView, dividerView);
                    return new DraggableTableHolder(this, binding);
                }
            }
        }
        // Reached only when a child lookup returned null; that ID's resource name goes into the
        // message.
        String resourceName = view.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /** The zone list's drag helper holder, as the drag handle (DragTouchListener) reads it. */
    public final ResultHolder getDragListener() {
        return arrangeSorter;
    }

    /** Where a zone drag records its start position: the table-setting screen (its zone position). */
    public final FragTableSetting getDragState() {
        return fragment;
    }
}
