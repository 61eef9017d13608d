/*
 * Drives RecyclerView lists for many screens from one adapter class. The final viewType field is
 * fixed at construction, and it picks the row layout in onCreateViewHolder, the binding code in
 * onBindViewHolder, and the rules for item count, item ID and view type. Each row is a
 * ContentValues taken from dataList, and binders give each text view a value from a column or a
 * default such as "-" or "", so a recycled row does not keep the previous row's text. The host
 * activity is passed to the applyLayoutSize calls and supplies the number format pattern and
 * string resources, while owner holds a screen-specific object that some binders cast to a
 * concrete type, so owner has to match viewType. The ItemTouchCallback hooks edit dataList in
 * place and then notify the adapter, and dataList, host and owner must be set before the list
 * binds its first row.
 */
package app.ui;

import androidx.viewbinding.ViewBindings;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import kotlin.collections.CollectionsKt;
import kotlin.text.StringsKt;
import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.imageview.ShapeableImageView;
import androidx.recyclerview.widget.LinearLayoutManager;
import com.tellevex.unionlite.activity.ActivityItemRegistration;
import com.tellevex.unionlite.activity.common.ActivityAddrSearchAlert;
import com.tellevex.unionlite.application.UnionApp;

import app.api.ApiClient;
import app.binding.BillRowBinding;
import app.binding.CalendarBinding;
import app.binding.CardBinding;
import app.binding.CardBinding2;
import app.binding.DeliveryBinding;
import app.binding.ImageTextBinding;
import app.binding.OptionBinding;
import app.binding.TitleSubtitleBinding;
import app.binding.ValueRowBinding;
import app.batch.ui.MenuGroupFragment;
import app.binding.CacheRequest;
import app.customer.CustomerSearchHandler;
import app.delivery.FragDeliveryList;
import app.download.CommonUtil;
import app.member.GridItemViewHolder;
import app.order.ui.DeliveryHolder;
import app.query.JsonValues;
import app.receipt.PhoneAuthFragment;
import app.openprice.FragTableSetting;
import app.touch.ItemTouchCallback;
import app.ui.base.CustomActivity;
import app.ui.base.SearchPageHandler;
import app.text.StringFormatter;
import calendar.range.CalendarMonthRange;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import com.tellevex.common.util.filter.LayoutFilter;

/**
 * Extends DragHost, which supplies the dataList and owner fields this class reads and writes but
 * never declares. It also implements the ItemTouchCallback hooks onStart, onItemMove,
 * onItemDismiss and onEnd, whose move and dismiss versions change dataList directly.
 */
public final class MultiTypeAdapter extends DragHost implements ItemTouchCallback {
    /**
     * Chooses the row kind for the adapter's whole life, because it is final. Values 0 to 14 each
     * have their own case in onCreateViewHolder and onBindViewHolder. Any other value, such as 15
     * from the FragDeliveryList constructor, falls to the delivery row in every switch.
     */
    public final int viewType;
    /**
     * Activity that is passed to every applyLayoutSize call and supplies numberFormat and
     * getString for prices. Binders reach it through the holder's adapter field rather than
     * directly, so a null host fails at the first bind that needs it.
     */
    public CustomActivity host;

    /**
     * Sets only the row kind. dataList, host and owner stay as DragHost leaves them until the
     * caller assigns them, for example through setHostActivity and setHostFragment. They must be
     * set before the first bind, because most binders read all three.
     */
    public MultiTypeAdapter(int type) {
        this.viewType = type;
    }

    /**
     * Member list rows (viewType 14), bound by bindMemberItem. The search handler is stored in
     * owner, but that binder never reads owner.
     */
    public MultiTypeAdapter(ArrayList<ContentValues> data, CustomActivity host, CustomerSearchHandler fragment) {
        this.viewType = 14;
        this.dataList = data;
        this.host = host;
        this.owner = fragment;
    }

    /**
     * Store information block (viewType 11). getItemCount reports at most one row for this kind,
     * and its binder gives the fragment a nested list adapter built from a copy of data.
     */
    public MultiTypeAdapter(ArrayList<ContentValues> data, CustomActivity host, PhoneAuthFragment fragment) {
        this.viewType = 11;
        this.dataList = data;
        this.host = host;
        this.owner = fragment;
    }

    /**
     * Delivery rows. No switch in this class has a case for 15, so getItemCount, getItemId,
     * getItemViewType, onCreateViewHolder and onBindViewHolder all take their default branches,
     * which produce the DeliveryHolder row.
     */
    public MultiTypeAdapter(ArrayList<ContentValues> data, CustomActivity host, FragDeliveryList fragment) {
        this.viewType = 15;
        this.dataList = data;
        this.host = host;
        this.owner = fragment;
    }

    /**
     * Address search results (viewType 0). The alert activity is stored in the
     * CustomActivity-typed host field, so it serves wherever the binders expect a CustomActivity.
     */
    public MultiTypeAdapter(ArrayList<ContentValues> data, ActivityAddrSearchAlert host, SearchPageHandler fragment) {
        this.viewType = 0;
        this.dataList = data;
        this.host = host;
        this.owner = fragment;
    }

    /**
     * Product cards (viewType 2) for the menu group fragment. The binder reads the image, name,
     * price and colour columns of each entry.
     */
    public MultiTypeAdapter(ArrayList<ContentValues> data, CustomActivity host, MenuGroupFragment fragment) {
        this.viewType = 2;
        this.dataList = data;
        this.host = host;
        this.owner = fragment;
    }

    /**
     * Binds a viewType 12 row. It sizes the root, text, line and image views, shows the TB_FNM
     * column, and records the row's root view in owner, which must be a HashMap keyed by position
     * or the cast throws ClassCastException. Rebinding a position overwrites that position's
     * entry, and nothing in this method removes entries.
     */
    private final void bindOrderItem(RecyclerView.ViewHolder holder, int position) {
        PlainViewHolder vh = (PlainViewHolder) holder;
        // position indexes dataList directly. For kind 12, getItemCount returns dataList.size(),
        // so every position RecyclerView binds is in range as long as the list is not changed
        // without a notify call.
        Object item = this.dataList.get(position);
        ContentValues contents = (ContentValues) item;
        // Uses the holder's adapter reference for host and owner. onCreateViewHolder always passes
        // this adapter to the holder, so it is the same object as this.
        MultiTypeAdapter adapter = (MultiTypeAdapter) vh.adapter;
        CustomActivity customActivity = adapter.host;
        ImageTextBinding binding = vh.binding;
        ConstraintLayout ziRootLayout = binding.ziRootLayout;
        CustomActivity.applyLayoutSize(customActivity, ziRootLayout, null, 58, null, null, null, null, null, 0, 0, 0, 0, 8186);
        TextView textView = binding.textView;
        CustomActivity.applyLayoutSize(adapter.host, textView, null, 50, null, null, 8, null, 17, 0, 0, 0, 0, 8026);
        View lineView = binding.lineView;
        CustomActivity.applyLayoutSize(adapter.host, lineView, 24, 24, null, null, null, null, null, 0, 0, 0, 0, 8184);
        ImageView imageView = binding.imageView;
        CustomActivity.applyLayoutSize(adapter.host, imageView, 22, 22, null, null, null, null, null, 0, 0, 0, 0, 8184);
        // TB_FNM must be present, because ContentValues.get returns null for a missing key and
        // calling toString on null throws NullPointerException.
        textView.setText(contents.get("TB_FNM").toString());
        // Boxes the int position so the raw HashMap stores it as an Integer key. A later lookup
        // with the same int boxes to an equal key and finds the view again.
        Integer key = position;
        ((HashMap) adapter.owner).put(key, binding.rootView);
    }

    /**
     * Binds a viewType 13 row, which is a single TextView showing TB_FNM. The row is styled as
     * selected when its position equals the zoneIndex of owner, and owner must be a
     * FragTableSetting for the cast to succeed.
     */
    private final void bindOrderItemAlt(RecyclerView.ViewHolder holder, int position) {
        MenuItemHolder vh = (MenuItemHolder) holder;
        Object item = dataList.get(position);
        ContentValues contents = (ContentValues) item;
        MultiTypeAdapter adapter = (MultiTypeAdapter) vh.adapter;
        CustomActivity customActivity = adapter.host;
        TitleSubtitleBinding binding = vh.binding;
        CustomActivity.applyLayoutSize(customActivity, binding.textView, null, 40, null, null, null, null, 17, 0, 0, 0, 0, 8058);
        String floorName = contents.get("TB_FNM").toString();
        TextView textView = binding.textView;
        textView.setText(floorName);
        // Both branches set the background and the text colour, so a recycled holder that was
        // drawn as selected is fully restyled. For example, zoneIndex 2 highlights only position
        // 2. After zoneIndex changes, the old and new rows keep their styles until they are
        // rebound, for example through refreshAll.
        if (position == ((FragTableSetting) adapter.owner).zoneIndex) {
            UnionApp app = UnionApp.instance;
            // Reads the drawable and colour resources through UnionApp.context() rather than
            // through host.
            textView.setBackground(UnionApp.context().getDrawable(2131231446));
            textView.setTextColor(UnionApp.context().getColor(2131100653));
        } else {
            UnionApp app = UnionApp.instance;
            textView.setBackground(UnionApp.context().getDrawable(2131231448));
            textView.setTextColor(UnionApp.context().getColor(2131099699));
        }
    }

    /**
     * Binds a viewType 14 member row with a grade from MC_DIV, then name, phone and birth date.
     * Name, phone and birth date each fall back to "-" when the key is absent or getValueLength
     * reports no length.
     */
    private final void bindMemberItem(RecyclerView.ViewHolder holder, int position) {
        GridItemViewHolder vh = (GridItemViewHolder) holder;
        Object item = dataList.get(position);
        ContentValues contents = (ContentValues) item;
        boolean containKey = contents.containsKey("MC_DIV");
        String grade = "일반";
        CalendarBinding binding = vh.binding;
        // MC_DIV 1 gives "우수" and 2 gives "VIP". Any other number keeps the "일반" default, and so
        // does a missing or empty column. For example, MC_DIV 3 shows "일반".
        if (containKey && CommonUtil.getValueLength(contents, "MC_DIV", "getAsString(...)") > 0) {
            TextView gradeText = binding.gradeText;
            // getAsInteger returns null when the stored value is neither an integer nor a string
            // that parses as one, and intValue on null throws. A non-empty MC_DIV must therefore
            // be numeric.
            Number division = contents.getAsInteger("MC_DIV");
            int divisionValue = division.intValue();
            if (divisionValue != 1) {
                if (divisionValue == 2) {
                    grade = "VIP";
                }
            } else {
                grade = "우수";
            }
            gradeText.setText(grade);
        } else {
            binding.gradeText.setText("일반");
        }
        if (contents.containsKey("MC_NAME") && CommonUtil.getValueLength(contents, "MC_NAME", "getAsString(...)") > 0) {
            binding.nameText.setText(contents.getAsString("MC_NAME"));
        } else {
            binding.nameText.setText("-");
        }
        if (contents.containsKey("MC_HAND") && CommonUtil.getValueLength(contents, "MC_HAND", "getAsString(...)") > 0) {
            binding.phoneText.setText(contents.getAsString("MC_HAND"));
        } else {
            binding.phoneText.setText("-");
        }
        if (contents.containsKey("MC_BDT") && CommonUtil.getValueLength(contents, "MC_BDT", "getAsString(...)") > 0) {
            binding.birthDateText.setText(contents.getAsString("MC_BDT"));
        } else {
            binding.birthDateText.setText("-");
        }
    }

    /**
     * Binds viewType 9 order cards. It sizes every child of the bill row, writes the order number,
     * order time and content count, and passes the table name, the four item slots and the more
     * marker to bindOrderRows.
     */
    private final void bindImageItem(RecyclerView.ViewHolder holder, int position) {
        ButtonViewHolder3 vh = (ButtonViewHolder3) holder;
        Object item = this.dataList.get(position);
        ContentValues contents = (ContentValues) item;
        MultiTypeAdapter adapter = vh.adapter;
        CustomActivity customActivity = adapter.host;
        BillRowBinding binding = vh.binding;
        ConstraintLayout odrRootLayout = binding.odrRootLayout;
        CustomActivity.applyLayoutSize(customActivity, odrRootLayout, null, null, 8, 8, 8, 8, null, 2, 2, 2, 2, 4230);
        TextView orderNumberText = binding.orderNumberText;
        CustomActivity.applyLayoutSize(adapter.host, orderNumberText, null, 35, 1, 1, 1, null, 18, 13, 0, 0, 0, 6722);
        TextView orderTimeText = binding.orderTimeText;
        CustomActivity.applyLayoutSize(adapter.host, orderTimeText, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName1Text = binding.itemName1Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName1Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount1Text = binding.itemCount1Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount1Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName2Text = binding.itemName2Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName2Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount2Text = binding.itemCount2Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount2Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName3Text = binding.itemName3Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName3Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount3Text = binding.itemCount3Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount3Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName4Text = binding.itemName4Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName4Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount4Text = binding.itemCount4Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount4Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        ImageView moreImage = binding.moreImage;
        // Only sizes moreImage here. Whether it shows is decided in bindOrderRows from contentCnt.
        CustomActivity.applyLayoutSize(adapter.host, moreImage, 40, 30, null, 5, null, null, null, 0, 0, 0, 0, 8168);
        View dividerView = binding.dividerView;
        CustomActivity.applyLayoutSize(adapter.host, dividerView, null, 1, null, 5, null, null, null, 0, 0, 0, 0, 8170);
        View headerBar = binding.headerBar;
        CustomActivity.applyLayoutSize(adapter.host, headerBar, null, 35, 1, null, 1, 1, null, 0, 0, 0, 0, 8082);
        TextView contentCountText = binding.contentCountText;
        CustomActivity.applyLayoutSize(adapter.host, contentCountText, null, null, null, null, null, null, 15, 15, 0, 0, 0, 6782);
        TextView countSuffixText = binding.countSuffixText;
        CustomActivity.applyLayoutSize(adapter.host, countSuffixText, null, null, 5, null, null, null, 15, 0, 0, 0, 0, 8054);
        TextView tableNameText = binding.tableNameText;
        CustomActivity.applyLayoutSize(adapter.host, tableNameText, null, null, null, null, 12, null, 15, 0, 0, 0, 0, 8030);
        // Reads LO_ORDER as an Integer, so String.valueOf picks its Object overload and a missing
        // value is shown as "null" rather than throwing.
        orderNumberText.setText(String.valueOf(contents.getAsInteger("LO_ORDER")));
        String staffTime = contents.getAsString("LO_TSTAFFNM");
        // Strips the colons from LO_TSTAFFNM and cuts two-digit pieces from the result. For
        // example, "09:45" becomes "0945", which gives hour "09" and minute "45". If fewer than
        // four characters remain after stripping, substring throws
        // StringIndexOutOfBoundsException.
        String hour = StringsKt.replace(staffTime, ":", "", false).substring(0, 2);
        String minute = StringsKt.replace(staffTime, ":", "", false).substring(2, 4);
        orderTimeText.setText(StringFormatter.join(minute, "substring(...)", hour, ":", minute));
        // Shows contentCnt as stored. bindOrderRows reads the same column again as a number to
        // decide on the more marker.
        contentCountText.setText(contents.getAsString("contentCnt"));
        bindOrderRows(contents, tableNameText, itemName1Text, itemCount1Text, itemName2Text, itemCount2Text,
                itemName3Text, itemCount3Text, itemName4Text, itemCount4Text, moreImage);
    }

    /**
     * Binds viewType 10 order cards with the same bill row layout, the same sizing calls and the
     * same shared tail as bindImageItem. Only the holder class cast here differs, since
     * onCreateViewHolder creates a SecondButtonViewHolder for kind 10.
     */
    private final void bindTextItem(RecyclerView.ViewHolder holder, int position) {
        SecondButtonViewHolder vh = (SecondButtonViewHolder) holder;
        Object item = this.dataList.get(position);
        ContentValues contents = (ContentValues) item;
        MultiTypeAdapter adapter = vh.adapter;
        CustomActivity customActivity = adapter.host;
        BillRowBinding binding = vh.binding;
        ConstraintLayout odrRootLayout = binding.odrRootLayout;
        CustomActivity.applyLayoutSize(customActivity, odrRootLayout, null, null, 8, 8, 8, 8, null, 2, 2, 2, 2, 4230);
        TextView orderNumberText = binding.orderNumberText;
        CustomActivity.applyLayoutSize(adapter.host, orderNumberText, null, 35, 1, 1, 1, null, 18, 13, 0, 0, 0, 6722);
        TextView orderTimeText = binding.orderTimeText;
        CustomActivity.applyLayoutSize(adapter.host, orderTimeText, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName1Text = binding.itemName1Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName1Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount1Text = binding.itemCount1Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount1Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName2Text = binding.itemName2Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName2Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount2Text = binding.itemCount2Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount2Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName3Text = binding.itemName3Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName3Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount3Text = binding.itemCount3Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount3Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        TextView itemName4Text = binding.itemName4Text;
        CustomActivity.applyLayoutSize(adapter.host, itemName4Text, null, null, 15, 10, null, null, 15, 0, 0, 0, 0, 8038);
        TextView itemCount4Text = binding.itemCount4Text;
        CustomActivity.applyLayoutSize(adapter.host, itemCount4Text, null, null, null, null, 18, null, 15, 0, 0, 0, 0, 8030);
        ImageView moreImage = binding.moreImage;
        CustomActivity.applyLayoutSize(adapter.host, moreImage, 40, 30, null, 5, null, null, null, 0, 0, 0, 0, 8168);
        View dividerView = binding.dividerView;
        CustomActivity.applyLayoutSize(adapter.host, dividerView, null, 1, null, 5, null, null, null, 0, 0, 0, 0, 8170);
        View headerBar = binding.headerBar;
        CustomActivity.applyLayoutSize(adapter.host, headerBar, null, 35, 1, null, 1, 1, null, 0, 0, 0, 0, 8082);
        TextView contentCountText = binding.contentCountText;
        CustomActivity.applyLayoutSize(adapter.host, contentCountText, null, null, null, null, null, null, 15, 15, 0, 0, 0, 6782);
        TextView countSuffixText = binding.countSuffixText;
        CustomActivity.applyLayoutSize(adapter.host, countSuffixText, null, null, 5, null, null, null, 15, 0, 0, 0, 0, 8054);
        TextView tableNameText = binding.tableNameText;
        CustomActivity.applyLayoutSize(adapter.host, tableNameText, null, null, null, null, 12, null, 15, 0, 0, 0, 0, 8030);
        tableNameText.setText(Intrinsics.areEqual(contents.getAsString("LO_TABLENM"), "") && contents.getAsString("LO_TABLENM") == null
                ? contents.getAsString("LO") : contents.getAsString("LO_ORDER"));
        orderNumberText.setText(String.valueOf(contents.getAsInteger("LO_ORDER")));
        // Uses the same colon-stripping time split as bindImageItem, with the same minimum of four
        // characters after the colons are removed.
        String staffTime = contents.getAsString("LO_TSTAFFNM");
        String hour = StringsKt.replace(staffTime, ":", "", false).substring(0, 2);
        String minute = StringsKt.replace(staffTime, ":", "", false).substring(2, 4);
        orderTimeText.setText(StringFormatter.join(minute, "substring(...)", hour, ":", minute));
        contentCountText.setText(contents.getAsString("contentCnt"));
        bindOrderRows(contents, tableNameText, itemName1Text, itemCount1Text, itemName2Text, itemCount2Text,
                itemName3Text, itemCount3Text, itemName4Text, itemCount4Text, moreImage);
    }

    // Shared tail of the two order row bindings: table name, up to four items and the "more" marker.
    private void bindOrderRows(ContentValues contents, TextView tableNameText, TextView itemName1Text,
            TextView itemCount1Text, TextView itemName2Text, TextView itemCount2Text, TextView itemName3Text,
            TextView itemCount3Text, TextView itemName4Text, TextView itemCount4Text, ImageView moreImage) {
        // Gives every field a value on each call, either the column's text or "-" and "" when a
        // column is absent or empty. A recycled holder therefore never shows the previous order's
        // table or items.
        if (contents.containsKey("LO_TABLENM") && CommonUtil.getValueLength(contents, "LO_TABLENM", "getAsString(...)") > 0) {
            tableNameText.setText(contents.getAsString("LO_TABLENM"));
        } else {
            tableNameText.setText("-");
        }
        // Fills the slots independently. An order with only orderItemName1 and orderItemName2
        // leaves slots 3 and 4 blank, and a count whose name is missing still shows on its own.
        if (contents.containsKey("orderItemName1") && CommonUtil.getValueLength(contents, "orderItemName1", "getAsString(...)") > 0) {
            itemName1Text.setText(contents.getAsString("orderItemName1"));
        } else {
            itemName1Text.setText("");
        }
        if (contents.containsKey("orderItemCnt1") && CommonUtil.getValueLength(contents, "orderItemCnt1", "getAsString(...)") > 0) {
            itemCount1Text.setText(contents.getAsString("orderItemCnt1"));
        } else {
            itemCount1Text.setText("");
        }
        if (contents.containsKey("orderItemName2") && CommonUtil.getValueLength(contents, "orderItemName2", "getAsString(...)") > 0) {
            itemName2Text.setText(contents.getAsString("orderItemName2"));
        } else {
            itemName2Text.setText("");
        }
        if (contents.containsKey("orderItemCnt2") && CommonUtil.getValueLength(contents, "orderItemCnt2", "getAsString(...)") > 0) {
            itemCount2Text.setText(contents.getAsString("orderItemCnt2"));
        } else {
            itemCount2Text.setText("");
        }
        if (contents.containsKey("orderItemName3") && CommonUtil.getValueLength(contents, "orderItemName3", "getAsString(...)") > 0) {
            itemName3Text.setText(contents.getAsString("orderItemName3"));
        } else {
            itemName3Text.setText("");
        }
        if (contents.containsKey("orderItemCnt3") && CommonUtil.getValueLength(contents, "orderItemCnt3", "getAsString(...)") > 0) {
            itemCount3Text.setText(contents.getAsString("orderItemCnt3"));
        } else {
            itemCount3Text.setText("");
        }
        if (contents.containsKey("orderItemName4") && CommonUtil.getValueLength(contents, "orderItemName4", "getAsString(...)") > 0) {
            itemName4Text.setText(contents.getAsString("orderItemName4"));
        } else {
            itemName4Text.setText("");
        }
        if (contents.containsKey("orderItemCnt4") && CommonUtil.getValueLength(contents, "orderItemCnt4", "getAsString(...)") > 0) {
            itemCount4Text.setText(contents.getAsString("orderItemCnt4"));
        } else {
            itemCount4Text.setText("");
        }
        // The card has four item slots, so the marker shows only when contentCnt is more than 4.
        // For example, contentCnt 6 makes it visible and contentCnt 4 hides it. INVISIBLE rather
        // than GONE keeps the marker's space, so the rest of the card does not shift between rows.
        if (contents.containsKey("contentCnt") && CommonUtil.getValueLength(contents, "contentCnt", "getAsString(...)") > 0
                && JsonValues.getInt(contents, "contentCnt") > 4) {
            moreImage.setVisibility(View.VISIBLE);
        } else {
            moreImage.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onStart() {
        switch (viewType) {
            case 4: break;
            case 5: break;
            default: break;
        }
    }

    /**
     * Removes the swiped row from dataList and tells the RecyclerView, and every viewType takes
     * the same path. position must be a valid index into dataList, or remove throws
     * IndexOutOfBoundsException.
     */
    @Override
    public void onItemDismiss(int position) {
        switch (viewType) {
            case 4:
                // Changes the list first and notifies second, so getItemCount already reflects the
                // removal when RecyclerView asks after notifyItemRemoved.
                dataList.remove(position);
                notifyItemRemoved(position);
                break;
            case 5:
                dataList.remove(position);
                notifyItemRemoved(position);
                break;
            default:
                dataList.remove(position);
                notifyItemRemoved(position);
                break;
        }
    }

    /**
     * Moves one row from startPosition to toPosition by swapping it with each neighbour in turn.
     * This shifts every row in between by one place, rather than exchanging only the two end rows.
     * All three branches do the same work on the same dataList.
     */
    @Override
    public void onItemMove(int startPosition, int toPosition) {
        switch (viewType) {
            case 4:
                ArrayList<ContentValues> mItems = dataList;
                // Example with [A,B,C,D] moving 0 to 2: swap(0,1) gives [B,A,C,D], then swap(1,2)
                // gives [B,C,A,D]. Moving 3 to 1: swap(3,2) gives [A,B,D,C], then swap(2,1) gives
                // [A,D,B,C].
                if (startPosition < toPosition) {
                    for (int i = startPosition; i < toPosition; i++) {
                        Collections.swap(mItems, i, i + 1);
                    }
                } else {
                    for (int i = startPosition; i > toPosition; i--) {
                        Collections.swap(mItems, i, i - 1);
                    }
                }
                // Reports one move that matches the net effect of the swaps. Equal positions make
                // no swaps and notify a move of a row onto itself.
                notifyItemMoved(startPosition, toPosition);
                break;
            case 5:
                ArrayList<ContentValues> mItems2 = dataList;
                if (startPosition < toPosition) {
                    for (int i = startPosition; i < toPosition; i++) {
                        Collections.swap(mItems2, i, i + 1);
                    }
                } else {
                    for (int i = startPosition; i > toPosition; i--) {
                        Collections.swap(mItems2, i, i - 1);
                    }
                }
                notifyItemMoved(startPosition, toPosition);
                break;
            default:
                ArrayList<ContentValues> mItems3 = dataList;
                if (startPosition < toPosition) {
                    for (int i = startPosition; i < toPosition; i++) {
                        Collections.swap(mItems3, i, i + 1);
                    }
                } else {
                    for (int i = startPosition; i > toPosition; i--) {
                        Collections.swap(mItems3, i, i - 1);
                    }
                }
                notifyItemMoved(startPosition, toPosition);
                break;
        }
    }

    @Override
    public void onEnd() {
        switch (viewType) {
            case 4: break;
            case 5: break;
            default: break;
        }
    }

    /**
     * Every row kind shows all of dataList except kind 11. Kind 11 shows one store block when
     * dataList has any entry and none when it is empty.
     */
    @Override
    public final int getItemCount() {
        switch (viewType) {
            case 0:
                return dataList.size();
            case 1:
                return dataList.size();
            case 2:
                return dataList.size();
            case 3:
                return dataList.size();
            case 4:
                return dataList.size();
            case 5:
                return dataList.size();
            case 6:
                return dataList.size();
            case 7:
                return dataList.size();
            case 8:
                return dataList.size();
            case 9:
                return dataList.size();
            case 10:
                return dataList.size();
            case 11:
                // Three store entries give a count of 1. The single block lists all three through
                // the nested adapter that onBindViewHolder builds from a copy of dataList.
                return !dataList.isEmpty() ? 1 : 0;
            case 12:
                return dataList.size();
            case 13:
                return dataList.size();
            case 14:
                return dataList.size();
            default:
                return dataList.size();
        }
    }

    /**
     * Supplies the IDs RecyclerView uses when stable IDs are enabled. Kinds 5, 6, 7, 9 and 10
     * return the position, so an ID belongs to the slot rather than to the entry in it. Kinds 12
     * and 13 parse the TB_IMG column, and every other kind uses DragHost's result.
     */
    @Override
    public long getItemId(int position) {
        switch (viewType) {
            case 5: return position;
            case 6: return position;
            case 7: return position;
            case 9: return position;
            case 10: return position;
            case 12: {
                ArrayList<ContentValues> dataList = this.dataList;
                // An empty TB_IMG gives ID 0, so all rows with an empty TB_IMG share that ID.
                // "1042" gives 1042. TB_IMG must be present, because get returns null for a
                // missing key and toString on null throws. A non-numeric value makes parseLong
                // throw NumberFormatException.
                return Intrinsics.areEqual(dataList.get(position).get("TB_IMG"), "") ? 0L
                        : Long.parseLong(dataList.get(position).get("TB_IMG").toString());
            }
            // Kind 13 has no empty check, so TB_IMG must hold a parseable long for every row, or
            // parseLong throws NumberFormatException.
            case 13: return Long.parseLong(dataList.get(position).get("TB_IMG").toString());
            default: return super.getItemId(position);
        }
    }

    /**
     * For kinds 9 and 10, each position is its own view type. RecyclerView's pool then offers a
     * cached holder only back to the same position, and every other position gets a fresh holder
     * from onCreateViewHolder. Other kinds use DragHost's view type.
     */
    @Override
    public int getItemViewType(int position) {
        switch (viewType) {
            case 9:
            case 10:
                return position;
            default:
                return super.getItemViewType(position);
        }
    }

    /**
     * Fills a holder for one position, choosing the code by the adapter's viewType rather than by
     * the holder. The cast at the top of each case therefore assumes the holder came from the
     * matching onCreateViewHolder case, and a mismatch throws ClassCastException. Kinds 9, 10, 12,
     * 13 and 14 delegate to the private binders above, and every other value falls to the delivery
     * row.
     */
    @Override
    public final void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        switch (viewType) {
            case 0: {
                // Address search row. It shows position plus one as its index, so the first result
                // shows 1, followed by the MM_ROAD line, the MM_JIBUN line with "(지번)" appended,
                // and the MM_ZIP code.
                AddrSearchViewHolder vh = (AddrSearchViewHolder) holder;
                Object item = dataList.get(position);
                ContentValues contents = (ContentValues) item;
                ApiClient binding = vh.binding;
                ((TextView) binding.firstView).setText(String.valueOf(position + 1));
                boolean containKey = contents.containsKey("MM_ROAD");
                TextView roadText = (TextView) binding.thirdView;
                // The MM_ROAD and MM_JIBUN lines collapse with GONE when empty and are set back to
                // VISIBLE otherwise. A result with only one of them leaves no blank line, even in
                // a recycled holder. The zip keeps its place and shows "-" instead.
                if (containKey && CommonUtil.getValueLength(contents, "MM_ROAD", "getAsString(...)") > 0) {
                    roadText.setVisibility(View.VISIBLE);
                    roadText.setText(contents.get("MM_ROAD").toString());
                } else {
                    roadText.setVisibility(View.GONE);
                    roadText.setText("");
                }
                boolean containKey2 = contents.containsKey("MM_JIBUN");
                TextView jibunText = (TextView) binding.secondView;
                if (containKey2 && CommonUtil.getValueLength(contents, "MM_JIBUN", "getAsString(...)") > 0) {
                    jibunText.setVisibility(View.VISIBLE);
                    jibunText.setText(contents.get("MM_JIBUN") + "(지번)");
                } else {
                    jibunText.setVisibility(View.GONE);
                    jibunText.setText("");
                }
                boolean containKey3 = contents.containsKey("MM_ZIP");
                TextView zipText = (TextView) binding.fourthView;
                if (containKey3 && CommonUtil.getValueLength(contents, "MM_ZIP", "getAsString(...)") > 0) {
                    zipText.setText(contents.get("MM_ZIP").toString());
                } else {
                    zipText.setText("-");
                }
                break;
            }
            case 1: {
                // Menu card. It loads MM_IMG1 with Glide, shows the MM_LNM name and the formatted
                // MM_SCOST price, and picks a background drawable from MM_COLOR.
                ImageViewHolder vh = (ImageViewHolder) holder;
                Object item = dataList.get(position);
                ContentValues contents = (ContentValues) item;
                Object image = contents.get("MM_IMG1");
                Object source;
                String filePath;
                if (image != null) {
                    filePath = image.toString();
                    source = filePath;
                } else {
                    filePath = null;
                    source = null;
                }
                CardBinding binding = vh.binding;
                RequestManager glideRequestManager = Glide.with(binding.root.getContext());
                // A null or blank MM_IMG1 makes Glide load a drawable resource instead of a path.
                // Every bind therefore starts a new request on the image view, so a recycled card
                // does not stay on the previous row's picture.
                Object model = source == null || StringsKt.isBlank(filePath) ? Integer.valueOf(2131231245) : source;
                Context context = binding.root.getContext();
                // Applies CenterCrop and then RoundedCorners with a 12 pixel radius, in that
                // order, so the image is cropped to the view's size before its corners are
                // rounded. dontAnimate turns off Glide's transition when the image arrives.
                glideRequestManager.load(model).transform(new CenterCrop(), new RoundedCorners(12)).dontAnimate().into((ImageView) binding.imageView);
                String price = contents.getAsString("MM_SCOST");
                if (price != null) {
                    if (StringsKt.toDoubleOrNull(price) == null) {
                        price = null;
                    }
                    if (price == null) {
                        price = "0";
                    }
                } else {
                    price = "0";
                }
                String cnt = contents.getAsString("MM_LNM");
                if (cnt == null) {
                    cnt = "";
                }
                binding.nameText.setText(cnt);
                CustomActivity customActivity = vh.adapter.host;
                String pattern = customActivity.numberFormat;
                DecimalFormat decimalFormat = JsonValues.decimalFormat(pattern, "pattern", pattern);
                String sFormat;
                try {
                    // Strips commas before parsing, and any parse failure still prints a formatted
                    // zero, so the price line is never left empty. The DecimalFormat is built from
                    // the host's numberFormat pattern.
                    sFormat = decimalFormat.format(Double.parseDouble(StringsKt.replace(price.toString(), ",", "", false)));
                } catch (Exception ex) {
                    sFormat = decimalFormat.format(0L);
                }
                // Passes the formatted amount and the "원" suffix as the two format arguments of
                // string resource 2131886604.
                binding.priceText.setText(customActivity.getString(2131886604, sFormat, "원"));
                View root = binding.root;
                // MM_COLOR "1" to "10" selects one of ten background drawables. Any other value,
                // or a missing or empty column, uses the same drawable as "1". The case labels are
                // String.hashCode values: "1" to "9" hash to 49 to 57, and "10" hashes to 49*31+48
                // = 1567. Each label rechecks with equals because other strings can share a hash.
                if (contents.containsKey("MM_COLOR") && JsonValues.valueLength(contents, "MM_COLOR") > 0) {
                    String sColor = contents.get("MM_COLOR").toString();
                    switch (sColor.hashCode()) {
                        case 49:
                            if (sColor.equals("1")) {
                                root.setBackgroundResource(2131231165);
                                // Returns from onBindViewHolder at once. Nothing follows this case
                                // in the method, so returning has the same effect as the break
                                // path.
                                return;
                            }
                            break;
                        case 50:
                            if (sColor.equals("2")) {
                                root.setBackgroundResource(2131231167);
                                return;
                            }
                            break;
                        case 51:
                            if (sColor.equals("3")) {
                                root.setBackgroundResource(2131231168);
                                return;
                            }
                            break;
                        case 52:
                            if (sColor.equals("4")) {
                                root.setBackgroundResource(2131231169);
                                return;
                            }
                            break;
                        case 53:
                            if (sColor.equals("5")) {
                                root.setBackgroundResource(2131231170);
                                return;
                            }
                            break;
                        case 54:
                            if (sColor.equals("6")) {
                                root.setBackgroundResource(2131231171);
                                return;
                            }
                            break;
                        case 55:
                            if (sColor.equals("7")) {
                                root.setBackgroundResource(2131231172);
                                return;
                            }
                            break;
                        case 56:
                            if (sColor.equals("8")) {
                                root.setBackgroundResource(2131231173);
                                return;
                            }
                            break;
                        case 57:
                            if (sColor.equals("9")) {
                                root.setBackgroundResource(2131231174);
                                return;
                            }
                            break;
                        case 1567:
                            if (sColor.equals("10")) {
                                root.setBackgroundResource(2131231166);
                                return;
                            }
                            break;
                        default:
                            break;
                    }
                    root.setBackgroundResource(2131231165);
                } else {
                    root.setBackgroundResource(2131231165);
                }
                break;
            }
            case 2: {
                // Product card with the same image, name and price steps as case 1. The background
                // is worked out into backgroundId first and set only once, at the end.
                ProductViewHolder vh = (ProductViewHolder) holder;
                Object item = dataList.get(position);
                ContentValues contents = (ContentValues) item;
                String imagePath = contents.getAsString("MM_IMG1");
                Object img = imagePath;
                CardBinding binding = vh.binding;
                RequestManager glideRequestManager = Glide.with(binding.root.getContext());
                Object model = img == null || StringsKt.isBlank(imagePath) ? Integer.valueOf(2131231245) : img;
                Context context = binding.root.getContext();
                glideRequestManager.load(model).transform(new CenterCrop(), new RoundedCorners(12)).dontAnimate().into((ImageView) binding.imageView);
                String price = contents.getAsString("MM_SCOST");
                if (price != null) {
                    if (StringsKt.toDoubleOrNull(price) == null) {
                        price = null;
                    }
                    if (price == null) {
                        price = "0";
                    }
                } else {
                    price = "0";
                }
                String cnt = contents.getAsString("MM_LNM");
                if (cnt == null) {
                    cnt = "";
                }
                binding.nameText.setText(cnt);
                CustomActivity customActivity = vh.adapter.host;
                String pattern = customActivity.numberFormat;
                DecimalFormat decimalFormat = JsonValues.decimalFormat(pattern, "pattern", pattern);
                String sFormat;
                try {
                    sFormat = decimalFormat.format(Double.parseDouble(StringsKt.replace(price.toString(), ",", "", false)));
                } catch (Exception ex) {
                    sFormat = decimalFormat.format(0L);
                }
                binding.priceText.setText(customActivity.getString(2131886604, sFormat, "원"));
                View root = binding.root;
                String colorFilter = contents.getAsString("MM_COLOR");
                int backgroundId = 2131231165;
                // backgroundId starts at the default drawable, so null, "1" and any unknown value
                // keep it, and only "2" to "10" replace it. "10" is tested on its own because its
                // hash, 1567, lies outside the 50 to 57 range used for "2" to "9".
                if (colorFilter != null) {
                    int hashCode = colorFilter.hashCode();
                    if (hashCode != 1567) {
                        switch (hashCode) {
                            case 50: {
                                if (colorFilter.equals("2")) {
                                    backgroundId = 2131231167;
                                }
                                break;
                            }
                            case 51: {
                                if (colorFilter.equals("3")) {
                                    backgroundId = 2131231168;
                                }
                                break;
                            }
                            case 52: {
                                if (colorFilter.equals("4")) {
                                    backgroundId = 2131231169;
                                }
                                break;
                            }
                            case 53: {
                                if (colorFilter.equals("5")) {
                                    backgroundId = 2131231170;
                                }
                                break;
                            }
                            case 54: {
                                if (colorFilter.equals("6")) {
                                    backgroundId = 2131231171;
                                }
                                break;
                            }
                            case 55: {
                                if (colorFilter.equals("7")) {
                                    backgroundId = 2131231172;
                                }
                                break;
                            }
                            case 56: {
                                if (colorFilter.equals("8")) {
                                    backgroundId = 2131231173;
                                }
                                break;
                            }
                            case 57: {
                                if (colorFilter.equals("9")) {
                                    backgroundId = 2131231174;
                                }
                                break;
                            }
                        }
                    } else if (colorFilter.equals("10")) {
                        backgroundId = 2131231166;
                    }
                }
                root.setBackgroundResource(backgroundId);
                break;
            }
            case 3: {
                // Layout group row showing the MG_CODE code and the MG_NAME name. The image view
                // is sized, but no image is set on it in this binder.
                LayoutViewHolder vh = (LayoutViewHolder) holder;
                // -1 is RecyclerView.NO_POSITION. The guard skips binding when no adapter position
                // applies, which would otherwise make dataList.get(-1) throw, and leaves the
                // holder as it was.
                if (position != -1) {
                    Object item = dataList.get(position);
                    ContentValues contents = (ContentValues) item;
                    MultiTypeAdapter adapter = vh.adapter;
                    CustomActivity customActivity = adapter.host;
                    ApiClient binding_ = vh.binding;
                    CustomActivity.applyLayoutSize(customActivity, (TextView) binding_.firstView, null, null, 10, 10, null, null, 15, 0, 0, 0, 0, 8038);
                    TextView layoutNm = (TextView) binding_.thirdView;
                    CustomActivity.applyLayoutSize(adapter.host, layoutNm, null, null, 10, 2, null, 10, 18, 0, 0, 0, 0, 7974);
                    ImageView layoutImage = (ImageView) binding_.secondView;
                    CustomActivity.applyLayoutSize(adapter.host, layoutImage, 50, 50, null, null, null, null, null, 5, 5, 5, 5, 4344);
                    View vLine_ = (View) binding_.fifthView;
                    CustomActivity.applyLayoutSize(adapter.host, vLine_, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);
                    // MG_CODE and MG_NAME must be present, because get returns null for a missing
                    // key and toString on null throws NullPointerException.
                    String lNo_ = contents.get("MG_CODE").toString();
                    ((TextView) binding_.firstView).setText(lNo_);
                    layoutNm.setText(contents.get("MG_NAME").toString());
                }
                break;
            }
            case 4: {
                // Same row content and sizing as case 3, read through CardBinding2's named fields
                // instead of ApiClient's numbered ones. onItemMove and onItemDismiss reorder and
                // remove entries in the same dataList these rows read.
                TouchViewHolder2 vh = (TouchViewHolder2) holder;
                if (position != -1) {
                    Object item = dataList.get(position);
                    ContentValues contents = (ContentValues) item;
                    MultiTypeAdapter adapter = vh.adapter;
                    CustomActivity customActivity = adapter.host;
                    CardBinding2 binding_ = vh.binding;
                    CustomActivity.applyLayoutSize(customActivity, binding_.codeText, null, null, 10, 10, null, null, 15, 0, 0, 0, 0, 8038);
                    TextView layoutNm = binding_.nameText;
                    CustomActivity.applyLayoutSize(adapter.host, layoutNm, null, null, 10, 2, null, 10, 18, 0, 0, 0, 0, 7974);
                    ImageView layoutImage = binding_.imageView;
                    CustomActivity.applyLayoutSize(adapter.host, layoutImage, 50, 50, null, null, null, null, null, 5, 5, 5, 5, 4344);
                    View vLine_ = binding_.lineView;
                    CustomActivity.applyLayoutSize(adapter.host, vLine_, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);
                    String lNo_ = contents.get("MG_CODE").toString();
                    binding_.codeText.setText(lNo_);
                    layoutNm.setText(contents.get("MG_NAME").toString());
                }
                break;
            }
            case 5: {
                // Row for ActivityItemRegistration. It shows the menu name from MS_MENUNAME, a
                // summary of CHOICE_LIST, and a badge from MS_SETTYPE and MS_SETCNT. host must be
                // an ActivityItemRegistration, or the casts below throw ClassCastException.
                TouchableImageHolder vh = (TouchableImageHolder) holder;
                Object item = dataList.get(position);
                ContentValues contents = (ContentValues) item;
                MultiTypeAdapter adapter = vh.adapter;
                ActivityItemRegistration customActivity = (ActivityItemRegistration) adapter.host;
                CacheRequest binding_ = vh.binding;
                CustomActivity.applyLayoutSize(customActivity, (ImageView) binding_.secondView, 40, 40, 10, null, null, null, null, 4, 4, 4, 4, 4336);
                TextView menuNameText = (TextView) binding_.fourthView;
                CustomActivity.applyLayoutSize((ActivityItemRegistration) adapter.host, menuNameText, null, null, 10, 10, null, null, 17,
                        0, 0, 0, 0, 8038);
                TextView setTypeText = (TextView) binding_.fifthView;
                CustomActivity.applyLayoutSize((ActivityItemRegistration) adapter.host, setTypeText, null, 26, 10, null, null, null, 12,
                        12, 0, 12, 0, 6770);
                TextView choiceText = (TextView) binding_.thirdView;
                CustomActivity.applyLayoutSize((ActivityItemRegistration) adapter.host, choiceText, null, null, null, 10, null, 10, 16,
                        0, 0, 0, 0, 7982);
                ImageView addImage = (ImageView) binding_.firstView;
                CustomActivity.applyLayoutSize((ActivityItemRegistration) adapter.host, addImage, 40, 40, null, null, 10, null, null,
                        4, 4, 4, 4, 4312);
                View vLine = (View) binding_.sixthView;
                CustomActivity.applyLayoutSize((ActivityItemRegistration) adapter.host, vLine, null, 1, null, null, null, null, null, 0, 0,
                        0, 0, 8186);
                menuNameText.setText(contents.getAsString("MS_MENUNAME"));
                String cLists = contents.getAsString("CHOICE_LIST");
                // Splits CHOICE_LIST on commas, trims each piece and drops empty pieces, and
                // treats a null column as empty text. For example, "a, b,,c ,d" gives [a, b, c,
                // d].
                Iterable parts = (Iterable) StringsKt.split(cLists == null ? "" : cLists, new String[]{","}, false, 0);
                // Uses the split result's size as the initial capacity of the ArrayList, or 10
                // when the result is not a collection. The value only sizes the list up front.
                int mapCapacity = CollectionsKt.collectionSizeOrDefault(parts, 10);
                ArrayList<String> destination = new ArrayList<>(mapCapacity);
                for (String it : (Iterable<String>) parts) {
                    destination.add(StringsKt.trim((CharSequence) it).toString());
                }
                ArrayList<String> choiceList = new ArrayList<>();
                for (String choice : destination) {
                    if (choice.length() > 0) {
                        choiceList.add(choice);
                    }
                }
                String str = "";
                // Up to three choices are joined with ", ". More than three show the first three
                // and then the rest as a count, so [a, b, c, d, e] gives "a, b, c 외 2건". An empty
                // list leaves the text blank. A limit of -1 means joinToString never truncates, so
                // its "..." argument is not applied.
                if (!choiceList.isEmpty()) {
                    if (choiceList.size() <= 3) {
                        str = CollectionsKt.joinToString(choiceList, ", ", "", "", -1, "...", null);
                    } else {
                        str = CollectionsKt.joinToString(CollectionsKt.take(choiceList, 3), ", ", "", "", -1, "...", null) + " 외 "
                                + (choiceList.size() - 3) + "건";
                    }
                }
                choiceText.setText(str);
                boolean containKey = contents.containsKey("MS_SETTYPE");
                Context ctx = (ActivityItemRegistration) adapter.host;
                // Only MS_SETTYPE 0 gets the first badge style with "개 필수" and then breaks out. A
                // missing key, a null value or any other type falls through to the "최대 " badge
                // below.
                if (containKey) {
                    Integer type = contents.getAsInteger("MS_SETTYPE");
                    if (type != null && type.intValue() == 0) {
                        setTypeText.setBackgroundResource(2131231265);
                        setTypeText.setTextColor(ctx.getColor(2131099777));
                        // MS_SETCNT must be present for both badges, because getAsInteger returns
                        // null for a missing or non-integer value and toString on null throws.
                        setTypeText.setText(ctx.getString(2131886604, contents.getAsInteger("MS_SETCNT").toString(), "개 필수"));
                        break;
                    }
                }
                // Both badge paths set background, text colour and text, so a recycled row never
                // keeps the other badge's style. This path formats "최대 ", the count and "개 선택"
                // through string resource 2131886600.
                setTypeText.setBackgroundResource(2131231336);
                setTypeText.setTextColor(ctx.getColor(2131099699));
                setTypeText.setText(ctx.getString(2131886600, "최대 ", contents.getAsInteger("MS_SETCNT").toString(), "개 선택"));
                break;
            }
            case 6: {
                // Group row showing "[code]" and the name. A row is hidden with GONE when
                // JsonValues.valueEquals matches MG_CODE to "99999999", but getItemCount still
                // counts it and it still has a position.
                GroupRowHolder vh = (GroupRowHolder) holder;
                Object item = dataList.get(position);
                ContentValues contents = (ContentValues) item;
                MultiTypeAdapter adapter = vh.adapter;
                CustomActivity customActivity = adapter.host;
                OptionBinding binding_ = vh.binding;
                CustomActivity.applyLayoutSize(customActivity, binding_.layoutNo, null, null, 20, 10, null, null, 17, 0, 0, 0, 0, 8038);
                TextView layoutNm = binding_.layoutNm;
                CustomActivity.applyLayoutSize(adapter.host, layoutNm, null, null, 20, 10, null, 10, 20, 0, 0, 0, 0, 7974);
                boolean containKey = contents.containsKey("MG_CODE");
                View listTouchRow = binding_.listTouchRow;
                // The else branch sets VISIBLE again, because a recycled holder may have been
                // hidden for a matching row before.
                if (containKey && JsonValues.valueEquals(contents, "MG_CODE", "99999999")) {
                    listTouchRow.setVisibility(View.GONE);
                } else {
                    listTouchRow.setVisibility(View.VISIBLE);
                    // Example: MG_CODE 12 shows "[12]". String concatenation shows a missing code
                    // as "[null]", but MG_NAME must be present for the toString below.
                    String lNo_ = "[" + contents.get("MG_CODE") + "]";
                    binding_.layoutNo.setText(lNo_);
                    layoutNm.setText(contents.get("MG_NAME").toString());
                }
                break;
            }
            case 7: {
                // Menu row with a colour bar from MM_COLOR, the name from MM_LNM and the price
                // from MM_SCOST. The whole root layout is hidden when MM_CODE matches "99999999".
                MemoRowHolder vh = (MemoRowHolder) holder;
                Object item = dataList.get(position);
                ContentValues contents = (ContentValues) item;
                MultiTypeAdapter adapter = vh.adapter;
                CustomActivity customActivity = adapter.host;
                ValueRowBinding binding_ = vh.binding;
                ConstraintLayout rootLayout = binding_.rootLayout;
                CustomActivity.applyLayoutSize(customActivity, rootLayout, null, 70, null, null, null, 16, null, 0, 0, 0, 0, 8122);
                View memoColorBar = binding_.memoColorBar;
                CustomActivity.applyLayoutSize(adapter.host, memoColorBar, 30, 30, 20, 10, null, 10, null, 0, 0, 0, 0, 8096);
                TextView memoViewNo = binding_.memoViewNo;
                CustomActivity.applyLayoutSize(adapter.host, memoViewNo, null, null, 10, null, null, 5, 18, 0, 0, 0, 0, 7990);
                TextView memoViewNm = binding_.memoViewNm;
                CustomActivity.applyLayoutSize(adapter.host, memoViewNm, null, null, 10, null, null, null, 17, 0, 0, 0, 0, 8054);
                TextView memoViewPrice = binding_.memoViewPrice;
                CustomActivity.applyLayoutSize(adapter.host, memoViewPrice, 110, null, null, null, 20, null, 17, 0, 0, 0, 0, 8028);
                boolean isEmptyRow = JsonValues.valueEquals(contents, "MM_CODE", "99999999");
                View listTouchRow = binding_.rootLayout;
                // Resets visibility to VISIBLE on this branch, because a recycled holder may have
                // been hidden while it showed a matching row.
                if (!isEmptyRow) {
                    listTouchRow.setVisibility(View.VISIBLE);
                    memoViewNm.setText(contents.get("MM_LNM").toString());
                    String opnDivCd = contents.getAsString("MM_OPENDIV");
                    if (opnDivCd == null) opnDivCd = "";
                    // MM_OPENDIV "2" hides the price with INVISIBLE, which keeps its space. The
                    // price text is still formatted and set below, and a null MM_OPENDIV counts as
                    // "".
                    if (opnDivCd.equals("2")) memoViewPrice.setVisibility(View.INVISIBLE);
                    else memoViewPrice.setVisibility(View.VISIBLE);
                    if (contents.containsKey("MM_COLOR") &&
                            JsonValues.valueLength(contents, "MM_COLOR") > 0) {
                        // Unlike case 1, the colour value is trimmed first, so " 3 " selects the
                        // same bar as "3". "1" and any unmatched value both use the default bar
                        // 2131231176.
                        String sColor = StringsKt.trim((CharSequence) contents.get("MM_COLOR").toString()).toString();
                        int drawableId;
                        switch (sColor.hashCode()) {
                            case 1567:
                                if (sColor.equals("10")) drawableId = 2131231177;
                                else drawableId = 2131231176;
                                break;
                            case 49:
                                if (sColor.equals("1")) drawableId = 2131231176;
                                else drawableId = 2131231176;
                                break;
                            case 50:
                                if (sColor.equals("2")) drawableId = 2131231178;
                                else drawableId = 2131231176;
                                break;
                            case 51:
                                if (sColor.equals("3")) drawableId = 2131231179;
                                else drawableId = 2131231176;
                                break;
                            case 52:
                                if (sColor.equals("4")) drawableId = 2131231180;
                                else drawableId = 2131231176;
                                break;
                            case 53:
                                if (sColor.equals("5")) drawableId = 2131231181;
                                else drawableId = 2131231176;
                                break;
                            case 54:
                                if (sColor.equals("6")) drawableId = 2131231182;
                                else drawableId = 2131231176;
                                break;
                            case 55:
                                if (sColor.equals("7")) drawableId = 2131231183;
                                else drawableId = 2131231176;
                                break;
                            case 56:
                                if (sColor.equals("8")) drawableId = 2131231184;
                                else drawableId = 2131231176;
                                break;
                            case 57:
                                if (sColor.equals("9")) drawableId = 2131231185;
                                else drawableId = 2131231176;
                                break;
                            default:
                                drawableId = 2131231176;
                                break;
                        }
                        memoColorBar.setBackgroundResource(drawableId);
                    } else memoColorBar.setBackgroundResource(2131231176);
                    // MM_SCOST must be present here, because get returns null for a missing key
                    // and toString throws. A present but unparseable value prints a formatted
                    // zero. The DecimalFormat is built directly from the host's numberFormat
                    // pattern.
                    String price = contents.get("MM_SCOST").toString();
                    CustomActivity priceHost = adapter.host;
                    String pattern = priceHost.numberFormat;
                    NumberFormat numberFormat = new DecimalFormat(pattern);
                    String sFormat;
                    try {
                        sFormat = numberFormat.format(Double.parseDouble(StringsKt.replace(price.toString(), ",", "", false)));
                    } catch (Exception ex) {
                        sFormat = numberFormat.format(0L);
                    }
                    memoViewPrice.setText(priceHost.getString(2131886604, sFormat, "원"));
                } else {
                    listTouchRow.setVisibility(View.GONE);
                }
                break;
            }
            case 8: {
                // Same content and sizing as case 4, held in a TouchItemHolder. Values are read
                // with getAsString, so an MG_CODE stored as a number is turned into its text.
                TouchItemHolder vh = (TouchItemHolder) holder;
                if (position != -1) {
                    Object item = dataList.get(position);
                    ContentValues contents = (ContentValues) item;
                    MultiTypeAdapter adapter = vh.adapter;
                    CustomActivity customActivity = adapter.host;
                    CardBinding2 binding_ = vh.binding;
                    CustomActivity.applyLayoutSize(customActivity, binding_.codeText, null, null, 10, 10, null, null, 15, 0, 0, 0, 0, 8038);
                    TextView layoutNm = binding_.nameText;
                    CustomActivity.applyLayoutSize(adapter.host, layoutNm, null, null, 10, 2, null, 10, 18, 0, 0, 0, 0, 7974);
                    ImageView layoutImage = binding_.imageView;
                    CustomActivity.applyLayoutSize(adapter.host, layoutImage, 50, 50, null, null, null, null, null, 5, 5, 5, 5, 4344);
                    View vLine_ = binding_.lineView;
                    CustomActivity.applyLayoutSize(adapter.host, vLine_, null, 1, null, null, null, null, null, 0, 0, 0, 0, 8186);
                    String lNo_ = contents.getAsString("MG_CODE").toString();
                    binding_.codeText.setText(lNo_);
                    layoutNm.setText(contents.getAsString("MG_NAME").toString());
                }
                break;
            }
            case 9: {
                bindImageItem(holder, position);
                break;
            }
            case 10: {
                bindTextItem(holder, position);
                break;
            }
            case 11: {
                // Single store block. It always binds the first dataList entry, whatever the
                // position, and then builds a nested list of every entry.
                TextBlockHolder viewHolder = (TextBlockHolder) holder;
                // first throws NoSuchElementException on an empty list. getItemCount returns 0 in
                // that case, so this bind does not run for an empty list.
                ContentValues dataBean = CollectionsKt.first(dataList);
                CalendarMonthRange binding = viewHolder.binding;
                TextView textView = (TextView) binding.startSelectableDate;
                // MM_NO, MM_STORE_NAME, MM_BIZ_NO and MM_OPEN_DATE each fall back to "" when
                // absent, so no text view keeps a previous value.
                String storeNo = dataBean.getAsString("MM_NO");
                textView.setText(storeNo == null ? "" : storeNo);
                String storeName = dataBean.getAsString("MM_STORE_NAME");
                String storeNameText = storeName == null ? "" : storeName;
                ((TextView) binding.selectedStartDate).setText(storeNameText);
                String bizNo = dataBean.getAsString("MM_BIZ_NO");
                String bizNoText = bizNo == null ? "" : bizNo;
                ((TextView) binding.selectedEndDate).setText(bizNoText);
                String openDate = dataBean.getAsString("MM_OPEN_DATE");
                String openDateText = openDate != null ? openDate : "";
                ((TextView) binding.startVisibleMonth).setText(openDateText);
                ((ConstraintLayout) binding.monthList).setVisibility(View.VISIBLE);
                // viewHolder.adapter is this adapter, so owner must be the PhoneAuthFragment given
                // to the kind 11 constructor. requireActivity throws IllegalStateException when
                // that fragment is not attached to an activity.
                MultiTypeAdapter owningAdapter = viewHolder.adapter;
                PhoneAuthFragment fragment = (PhoneAuthFragment) owningAdapter.owner;
                ArrayList<ContentValues> source = owningAdapter.dataList;
                // The nested adapter gets its own copy of the list. Later changes to this
                // adapter's dataList reach it only when this row is bound again.
                ArrayList<ContentValues> list2 = new ArrayList<>(source);
                CustomActivity ctx = (CustomActivity) fragment.requireActivity();
                // Creates a new MultiViewAdapter of kind 2 on every bind, with no row selected
                // (-1) and stable IDs on, and stores it in the fragment's storeAuthListAdapter.
                // setHasStableIds runs before setAdapter because RecyclerView rejects that change
                // once the adapter has observers.
                MultiViewAdapter adapter = new MultiViewAdapter(2);
                adapter.dataList = list2;
                adapter.host = ctx;
                adapter.owner = fragment;
                adapter.selectedIndex = -1;
                adapter.setHasStableIds(true);
                fragment.storeAuthListAdapter = adapter;
                RecyclerView storeView = (RecyclerView) binding.endSelectableDate;
                // setHasFixedSize(false) lets the nested list's size follow its content. On each
                // bind a new vertical, non-reversed LinearLayoutManager replaces the previous one,
                // and clearing the item animator turns off item animations in that list.
                storeView.setHasFixedSize(false);
                CustomActivity ctx2 = (CustomActivity) fragment.requireActivity();
                storeView.setLayoutManager(new LinearLayoutManager(storeView.getContext(), RecyclerView.VERTICAL, false));
                storeView.setAdapter(fragment.storeAuthListAdapter);
                storeView.setItemAnimator(null);
                break;
            }
            case 12: {
                bindOrderItem(holder, position);
                break;
            }
            case 13: {
                bindOrderItemAlt(holder, position);
                break;
            }
            case 14: {
                bindMemberItem(holder, position);
                break;
            }
            default: {
                // Delivery row for any viewType without its own case, including 15. Each text view
                // gets a value on every bind, defaulting to "-", "", "0원" or "9999" when a column
                // is missing.
                DeliveryHolder vh = (DeliveryHolder) holder;
                Object item = dataList.get(position);
                ContentValues contents = (ContentValues) item;
                String statusCode = contents.getAsString("MM_DELIVERY_STATUS"); // 상태 코드 (wait, ready, delivering, complete)
                // statusCode defaults to "" because a switch on a null String throws
                // NullPointerException. An empty code then reaches the default branches of both
                // switches below.
                if (statusCode == null) {
                    statusCode = "";
                }
                String orderMenu = contents.getAsString("MM_DELIVERY_MENU_REQUEST");
                if (orderMenu == null) {
                    orderMenu = "";
                }
                DeliveryBinding binding = vh.binding;
                TextView noText = binding.numberText;
                String no = contents.getAsString("MM_DELIVERY_NO");
                // Shows "9999" when MM_DELIVERY_NO is absent.
                noText.setText(no == null ? "9999" : no);
                String deliveryStatus = contents.getAsString("MM_DELIVERY_STATUS_NM");
                // A present MM_DELIVERY_STATUS_NM is shown as it is. Only when it is absent is a
                // label derived from statusCode, with "-" for any code not listed.
                if (deliveryStatus == null) {
                    switch (statusCode) {
                        case "complete":
                            deliveryStatus = "배달완료";
                            break;
                        case "wait":
                            deliveryStatus = "접수대기";
                            break;
                        case "ready":
                            deliveryStatus = "배달준비";
                            break;
                        case "delivering":
                            deliveryStatus = "배달중";
                            break;
                        default:
                            deliveryStatus = "-";
                            break;
                    }
                }
                binding.statusNameText.setText(deliveryStatus);
                String deliveryTime = contents.getAsString("MM_DELIVERY_ORDER_TIME");
                if (deliveryTime == null) {
                    deliveryTime = "-";
                }
                binding.orderTimeText.setText(deliveryTime);
                String deliveryType = contents.getAsString("MM_DELIVERY_TYPE"); // 배달 유형
                if (deliveryType == null) {
                    deliveryType = "-";
                }
                binding.typeText.setText(deliveryType);
                String deliveryPhone = contents.getAsString("MM_DELIVERY_PHONE"); // 전화번호
                if (deliveryPhone == null) {
                    deliveryPhone = "-";
                }
                binding.phoneText.setText(deliveryPhone);
                String deliveryAddress = contents.getAsString("MM_DELIVERY_ADDR"); // 배달 주소
                if (deliveryAddress == null) {
                    deliveryAddress = "-";
                }
                binding.addressText.setText(deliveryAddress);
                String amount = contents.getAsString("MM_DELIVERY_AMOUNT"); // 금액
                if (amount == null) {
                    amount = "0원";
                }
                binding.amountText.setText(amount);
                String amountType = contents.getAsString("MM_DELIVERY_AMOUNT_TYPE");
                if (amountType == null) {
                    amountType = "";
                }
                binding.amountTypeText.setText(amountType);
                String menu = contents.getAsString("MM_DELIVERY_MENU"); // 메뉴
                if (menu == null) {
                    menu = "-";
                }
                binding.menuText.setText(menu);
                // A blank MM_DELIVERY_MENU_REQUEST sets the text "요청X" and also hides requestText
                // with GONE. A non-blank request shows its own text with VISIBLE.
                String menuRequest = StringsKt.isBlank(orderMenu) ? "요청X" : orderMenu; // 요청 사항
                TextView requestText = binding.requestText;
                requestText.setText(menuRequest);
                requestText.setVisibility(StringsKt.isBlank(orderMenu) ? View.GONE : View.VISIBLE);
                // The action label starts as "배달완료", and only "delivering" keeps it. complete,
                // wait and ready each get their own label, and any other code, including "", gets
                // "확인".
                String statusNameText = "배달완료";
                switch (statusCode) {
                    case "complete":
                        statusNameText = "완료됨";
                        break;
                    case "wait":
                        statusNameText = "접수";
                        break;
                    case "ready":
                        statusNameText = "배달요청";
                        break;
                    case "delivering":
                        break;
                    default:
                        statusNameText = "확인";
                        break;
                }
                binding.actionText.setText(statusNameText);
                break;
            }
        }
    }

    /**
     * Builds the holder for this adapter's viewType. The viewType parameter RecyclerView passes in
     * (the position, for kinds 9 and 10) is shadowed and not read, because the switch uses the
     * field. Most cases inflate a row layout, look up each required child by ID, and wrap them in
     * a binding object and a holder that keeps a reference to this adapter.
     */
    @Override
    public final RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        switch (this.viewType) {
            case 0: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558458, parent, false);
                // rid always holds the ID currently being looked up. When a lookup returns null,
                // the nested ifs fall through, and the NullPointerException below names that first
                // missing view through getResourceName.
                int rid = 2131362423;
                TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131362423);
                if (firstText != null) {
                    rid = 2131362424;
                    TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131362424);
                    if (secondText != null) {
                        rid = 2131362425;
                        TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131362425);
                        if (thirdText != null) {
                            rid = 2131362426;
                            TextView fourthText = (TextView) ViewBindings.findChildViewById(rootView, 2131362426);
                            if (fourthText != null) {
                                rid = 2131362427;
                                View vLine = ViewBindings.findChildViewById(rootView, 2131362427);
                                if (vLine != null) {
                                    ConstraintLayout rs = (ConstraintLayout) rootView;
                                    ApiClient itemBinding = new ApiClient(rs, firstText, secondText, thirdText, fourthText, vLine);
                                    return new AddrSearchViewHolder(this, itemBinding);
                                }
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 1: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558509, parent, false);
                int rid = 2131363230;
                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131363230);
                if (priceText != null) {
                    rid = 2131363231;
                    // This ImageView must exist in the layout, but it is not kept in the binding.
                    // Case 2 does the same with its own ID.
                    if ((ImageView) ViewBindings.findChildViewById(rootView, 2131363231) != null) {
                        rid = 2131363250;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363250);
                        if (nameText != null) {
                            rid = 2131363853;
                            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131363853);
                            if (imageView != null) {
                                ConstraintLayout rs = (ConstraintLayout) rootView;
                                CardBinding itemBinding = new CardBinding(rs, priceText, nameText, imageView);
                                return new ImageViewHolder(this, itemBinding);
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 2: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558531, parent, false);
                int rid = 2131363257;
                TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131363257);
                if (priceText != null) {
                    rid = 2131363258;
                    if ((ImageView) ViewBindings.findChildViewById(rootView, 2131363258) != null) {
                        rid = 2131363277;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363277);
                        if (nameText != null) {
                            rid = 2131363853;
                            ShapeableImageView imageView = (ShapeableImageView) ViewBindings.findChildViewById(rootView, 2131363853);
                            if (imageView != null) {
                                ConstraintLayout rs = (ConstraintLayout) rootView;
                                CardBinding itemBinding = new CardBinding(rs, priceText, nameText, imageView);
                                return new ProductViewHolder(this, itemBinding);
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 3: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558558, parent, false);
                int rid = 2131363863;
                TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363863);
                if (codeText != null) {
                    rid = 2131363867;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363867);
                    if (imageView != null) {
                        rid = 2131363868;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363868);
                        if (nameText != null) {
                            ConstraintLayout rs = (ConstraintLayout) rootView;
                            rid = 2131365018;
                            View vLine = ViewBindings.findChildViewById(rootView, 2131365018);
                            if (vLine != null) {
                                // Passes the root layout both as the binding's root and again as
                                // one of its child view arguments.
                                ApiClient itemBinding = new ApiClient(rs, codeText, imageView, nameText, rs, vLine);
                                return new LayoutViewHolder(this, itemBinding);
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 4: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558559, parent, false);
                int rid = 2131363863;
                TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363863);
                if (codeText != null) {
                    rid = 2131363867;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363867);
                    if (imageView != null) {
                        rid = 2131363868;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363868);
                        if (nameText != null) {
                            ConstraintLayout rs = (ConstraintLayout) rootView;
                            rid = 2131365018;
                            View vLine = ViewBindings.findChildViewById(rootView, 2131365018);
                            if (vLine != null) {
                                CardBinding2 itemBinding = new CardBinding2(rs, codeText, imageView, nameText, vLine);
                                return new TouchViewHolder2(this, itemBinding);
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 5: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558570, parent, false);
                int rid = 2131363871;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363871);
                if (firstImage != null) {
                    rid = 2131363872;
                    ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131363872);
                    if (secondImage != null) {
                        ConstraintLayout rs = (ConstraintLayout) rootView;
                        rid = 2131364969;
                        TextView firstText = (TextView) ViewBindings.findChildViewById(rootView, 2131364969);
                        if (firstText != null) {
                            rid = 2131364971;
                            TextView secondText = (TextView) ViewBindings.findChildViewById(rootView, 2131364971);
                            if (secondText != null) {
                                rid = 2131364973;
                                TextView thirdText = (TextView) ViewBindings.findChildViewById(rootView, 2131364973);
                                if (thirdText != null) {
                                    rid = 2131365018;
                                    View vLine = ViewBindings.findChildViewById(rootView, 2131365018);
                                    if (vLine != null) {
                                        CacheRequest itemBinding = new CacheRequest(rs, firstImage, secondImage, firstText, secondText, thirdText, vLine);
                                        return new TouchableImageHolder(this, itemBinding);
                                    }
                                }
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 6: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558603, parent, false);
                int rid = 2131363863;
                TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363863);
                if (codeText != null) {
                    rid = 2131363868;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363868);
                    if (nameText != null) {
                        ConstraintLayout rs = (ConstraintLayout) rootView;
                        OptionBinding itemBinding = new OptionBinding(rs, codeText, nameText, rs);
                        return new GroupRowHolder(this, itemBinding);
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 7: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558604, parent, false);
                int rid = 2131363865;
                TextView noText = (TextView) ViewBindings.findChildViewById(rootView, 2131363865);
                if (noText != null) {
                    rid = 2131363868;
                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363868);
                    if (nameText != null) {
                        rid = 2131363869;
                        TextView priceText = (TextView) ViewBindings.findChildViewById(rootView, 2131363869);
                        if (priceText != null) {
                            ConstraintLayout rs = (ConstraintLayout) rootView;
                            rid = 2131365015;
                            View colorBar = ViewBindings.findChildViewById(rootView, 2131365015);
                            if (colorBar != null) {
                                ValueRowBinding itemBinding = new ValueRowBinding(rs, noText, nameText, priceText, rs, colorBar);
                                return new MemoRowHolder(this, itemBinding);
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 8: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558675, parent, false);
                int rid = 2131363863;
                TextView codeText = (TextView) ViewBindings.findChildViewById(rootView, 2131363863);
                if (codeText != null) {
                    rid = 2131363867;
                    ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131363867);
                    if (imageView != null) {
                        rid = 2131363868;
                        TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131363868);
                        if (nameText != null) {
                            ConstraintLayout rs = (ConstraintLayout) rootView;
                            rid = 2131365018;
                            View vLine = ViewBindings.findChildViewById(rootView, 2131365018);
                            if (vLine != null) {
                                CardBinding2 itemBinding = new CardBinding2(rs, codeText, imageView, nameText, vLine);
                                return new TouchItemHolder(this, itemBinding);
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 9: {
                // Kinds 9 and 10 use BillRowBinding's own inflate instead of manual lookups. They
                // get the same layout and differ only in the holder class.
                BillRowBinding billRowBinding = BillRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new ButtonViewHolder3(this, billRowBinding);
            }
            case 10: {
                BillRowBinding billRowBinding = BillRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent);
                return new SecondButtonViewHolder(this, billRowBinding);
            }
            case 11: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558712, parent, false);
                int rid = 2131364020;
                // The first seven lookups only check that the views exist. Those views must be in
                // the layout, but none of them is stored in the binding.
                if ((ImageView) ViewBindings.findChildViewById(rootView, 2131364020) != null) {
                    rid = 2131364021;
                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131364021) != null) {
                        rid = 2131364022;
                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131364022) != null) {
                            rid = 2131364023;
                            if ((TextView) ViewBindings.findChildViewById(rootView, 2131364023) != null) {
                                rid = 2131364024;
                                if ((TextView) ViewBindings.findChildViewById(rootView, 2131364024) != null) {
                                    rid = 2131364025;
                                    if ((TextView) ViewBindings.findChildViewById(rootView, 2131364025) != null) {
                                        rid = 2131364026;
                                        if ((TextView) ViewBindings.findChildViewById(rootView, 2131364026) != null) {
                                            rid = 2131364033;
                                            TextView mxAdr = (TextView) ViewBindings.findChildViewById(rootView, 2131364033);
                                            if (mxAdr != null) {
                                                rid = 2131364004;
                                                ConstraintLayout rs2 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364004);
                                                if (rs2 != null) {
                                                    rid = 2131364008;
                                                    TextView mxAdr2 = (TextView) ViewBindings.findChildViewById(rootView, 2131364008);
                                                    if (mxAdr2 != null) {
                                                        rid = 2131364034;
                                                        RecyclerView listView = (RecyclerView) ViewBindings.findChildViewById(rootView, 2131364034);
                                                        if (listView != null) {
                                                            rid = 2131364013;
                                                            TextView mxAdr3 = (TextView) ViewBindings.findChildViewById(rootView, 2131364013);
                                                            if (mxAdr3 != null) {
                                                                rid = 2131364035;
                                                                ConstraintLayout rs3 = (ConstraintLayout) ViewBindings.findChildViewById(rootView, 2131364035);
                                                                if (rs3 != null) {
                                                                    rid = 2131364016;
                                                                    TextView mxAdr4 = (TextView) ViewBindings.findChildViewById(rootView, 2131364016);
                                                                    if (mxAdr4 != null) {
                                                                        ConstraintLayout rs = (ConstraintLayout) rootView;
                                                                        CalendarMonthRange itemBinding = new CalendarMonthRange(rs, mxAdr, rs2,
                                                                                mxAdr2, listView, mxAdr3, rs3, mxAdr4);
                                                                        return new TextBlockHolder(this, itemBinding);
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 12: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558721, parent, false);
                int rid = 2131365045;
                ImageView imageView = (ImageView) ViewBindings.findChildViewById(rootView, 2131365045);
                if (imageView != null) {
                    ConstraintLayout rs = (ConstraintLayout) rootView;
                    rid = 2131365047;
                    TextView mxAdr = (TextView) ViewBindings.findChildViewById(rootView, 2131365047);
                    if (mxAdr != null) {
                        rid = 2131365048;
                        View vLine = ViewBindings.findChildViewById(rootView, 2131365048);
                        if (vLine != null) {
                            ImageTextBinding itemBinding = new ImageTextBinding(rs, imageView, rs, mxAdr, vLine);
                            return new PlainViewHolder(this, itemBinding);
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            case 13: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558723, parent, false);
                // The layout's root is itself the TextView, so the same view fills both binding
                // arguments. The null check throws with the message "rootView".
                if (rootView == null) {
                    throw new NullPointerException("rootView");
                }
                TextView textView = (TextView) rootView;
                TitleSubtitleBinding itemBinding = new TitleSubtitleBinding(textView, textView);
                return new MenuItemHolder(this, itemBinding);
            }
            case 14: {
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558466, parent, false);
                int rid = 2131362610;
                ImageView firstImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362610);
                if (firstImage != null) {
                    rid = 2131362611;
                    View divider = ViewBindings.findChildViewById(rootView, 2131362611);
                    if (divider != null) {
                        rid = 2131362612;
                        TextView birthDateText = (TextView) ViewBindings.findChildViewById(rootView, 2131362612);
                        if (birthDateText != null) {
                            rid = 2131362613;
                            TextView gradeText = (TextView) ViewBindings.findChildViewById(rootView, 2131362613);
                            if (gradeText != null) {
                                rid = 2131362614;
                                TextView subText = (TextView) ViewBindings.findChildViewById(rootView, 2131362614);
                                if (subText != null) {
                                    rid = 2131362615;
                                    TextView nameText = (TextView) ViewBindings.findChildViewById(rootView, 2131362615);
                                    if (nameText != null) {
                                        rid = 2131362616;
                                        TextView phoneText = (TextView) ViewBindings.findChildViewById(rootView, 2131362616);
                                        if (phoneText != null) {
                                            rid = 2131362617;
                                            ImageView secondImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362617);
                                            if (secondImage != null) {
                                                rid = 2131362618;
                                                ImageView thirdImage = (ImageView) ViewBindings.findChildViewById(rootView, 2131362618);
                                                if (thirdImage != null) {
                                                    ConstraintLayout rs = (ConstraintLayout) rootView;
                                                    // Fills CalendarBinding field by field instead of
                                                    // through a constructor. Every field bindMemberItem
                                                    // reads (gradeText, nameText, phoneText and
                                                    // birthDateText) is set here.
                                                    CalendarBinding itemBinding = new CalendarBinding();
                                                    itemBinding.root = rs;
                                                    itemBinding.firstImage = firstImage;
                                                    itemBinding.dividerView = divider;
                                                    itemBinding.birthDateText = birthDateText;
                                                    itemBinding.gradeText = gradeText;
                                                    itemBinding.subText = subText;
                                                    itemBinding.nameText = nameText;
                                                    itemBinding.phoneText = phoneText;
                                                    itemBinding.secondImage = secondImage;
                                                    itemBinding.thirdImage = thirdImage;
                                                    return new GridItemViewHolder(this, itemBinding);
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
            default: {
                // Default case, which inflates the delivery row layout with eleven text views, one
                // image and a line view, in the order the DeliveryBinding constructor takes them.
                View rootView = CommonUtil.inflateLayout(parent, "parent", 2131558475, parent, false);
                int rid = 2131362719;
                TextView text1 = (TextView) ViewBindings.findChildViewById(rootView, 2131362719);
                if (text1 != null) {
                    rid = 2131362720;
                    TextView text2 = (TextView) ViewBindings.findChildViewById(rootView, 2131362720);
                    if (text2 != null) {
                        rid = 2131362721;
                        TextView text3 = (TextView) ViewBindings.findChildViewById(rootView, 2131362721);
                        if (text3 != null) {
                            rid = 2131362722;
                            TextView text4 = (TextView) ViewBindings.findChildViewById(rootView, 2131362722);
                            if (text4 != null) {
                                rid = 2131362723;
                                ImageView image = (ImageView) ViewBindings.findChildViewById(rootView, 2131362723);
                                if (image != null) {
                                    rid = 2131362724;
                                    TextView text5 = (TextView) ViewBindings.findChildViewById(rootView, 2131362724);
                                    if (text5 != null) {
                                        rid = 2131362725;
                                        TextView text6 = (TextView) ViewBindings.findChildViewById(rootView, 2131362725);
                                        if (text6 != null) {
                                            rid = 2131362726;
                                            TextView text7 = (TextView) ViewBindings.findChildViewById(rootView, 2131362726);
                                            if (text7 != null) {
                                                rid = 2131362727;
                                                TextView text8 = (TextView) ViewBindings.findChildViewById(rootView, 2131362727);
                                                if (text8 != null) {
                                                    rid = 2131362728;
                                                    TextView text9 = (TextView) ViewBindings.findChildViewById(rootView, 2131362728);
                                                    if (text9 != null) {
                                                        rid = 2131362729;
                                                        TextView text10 = (TextView) ViewBindings.findChildViewById(rootView, 2131362729);
                                                        if (text10 != null) {
                                                            rid = 2131362730;
                                                            TextView text11 = (TextView) ViewBindings.findChildViewById(rootView, 2131362730);
                                                            if (text11 != null) {
                                                                rid = 2131365004;
                                                                View vLine = ViewBindings.findChildViewById(rootView, 2131365004);
                                                                if (vLine != null) {
                                                                    ConstraintLayout rs = (ConstraintLayout) rootView;
                                                                    DeliveryBinding itemBinding = new DeliveryBinding(rs, text1, text2,
                                                                            text3, text4, image, text5, text6,
                                                                            text7, text8, text9, text10, text11,
                                                                            vLine);
                                                                    return new DeliveryHolder(this, itemBinding);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
                String name = rootView.getResources().getResourceName(rid);
                throw new NullPointerException("Missing required view with ID: " + name);
            }
        }
    }

    /** The host activity (host) and the fragment that owns the list (owner), under the names Kotlin callers set them by. */
    public CustomActivity getHostActivity() {
        return host;
    }

    /**
     * Binders reach host through each holder's adapter at bind time. A replaced host therefore
     * affects rows only when they are next bound, not rows already on screen.
     */
    public void setHostActivity(CustomActivity activity) {
        this.host = activity;
    }

    /**
     * owner is untyped. Binders cast it to HashMap for kind 12, to FragTableSetting for kind 13
     * and to PhoneAuthFragment for kind 11, so the object set here must match viewType or the next
     * bind of that kind throws ClassCastException.
     */
    public Object getHostFragment() {
        return owner;
    }

    public void setHostFragment(Object fragment) {
        this.owner = fragment;
    }

    /** Redraws every row after the list was refilled. */
    public final void refreshAll() {
        // For kind 11, the rebind builds a fresh nested adapter from a new copy of dataList.
        // Calling this after changing the list is how the inner store list picks up the change.
        notifyDataSetChanged();
    }

    /** The item registration screen's name for setHasStableIds. */
    public void setStableIds(boolean hasStableIds) {
        // RecyclerView throws IllegalStateException when this changes while the adapter has
        // registered observers, so it has to be called before the adapter is attached. With it on,
        // kinds 12 and 13 take their IDs from parsing TB_IMG in getItemId.
        setHasStableIds(hasStableIds);
    }
}
