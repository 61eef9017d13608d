package app.ui;

import android.content.ContentValues;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Map;

import app.api.ApiClient;
import app.binding.ActivityTimeoutBinding;
import app.binding.ButtonItemBinding;
import app.binding.DialogBinding;
import app.binding.ListItemBinding;
import app.binding.MemberBinding;
import app.binding.OptionBinding;
import app.binding.ValueRowBinding;
import app.calendar.DayHolder;
import app.callback.OrderCallback;
import app.payment.ResultHolder;
import app.ui.base.CustomActivity;

/**
 * The small lists of the order, hold, return, batch, option and calendar screens, one adapter with
 * a kind per list (the kind picks the rows' holder and how they are bound):
 * <ul>
 * <li>1 postpaid batch menu (draggable), 7 prepaid batch menu: {@link #dataList}, menu name and price;</li>
 * <li>2 item search results of the sale screen (FtoFragment): {@link #getFilteredItems()} once a search ran, else {@link #items}; a tap picks the item;</li>
 * <li>3 held bills (HoldFragment): {@link #dataList}; a tap selects the bill;</li>
 * <li>4 sub items of the item screen (ItemFragment): {@link #getDisplayItems()} over {@link #dataList}; a tap edits the item;</li>
 * <li>5 option rows of the option manager: {@link #items}, name and price edited in place, draggable;</li>
 * <li>6 menu items of the order page: search results or {@link #items}; a tap adds the item;</li>
 * <li>8 item list with on/off marks (ItemListFragment): {@link #payload} rows, {@link #checked} mark;</li>
 * <li>9 approved cards of the return screen: {@link #items}; a tap selects the card;</li>
 * <li>10 sales calendar days (constructed with the day sales map): {@link #dayHolder} month;</li>
 * <li>11 printer list (constructed with the printers).</li>
 * </ul>
 * The click handlers read the list they act on from {@link #payload}, the owning screen from
 * {@link #owner} and the activity from {@link #activity}; the screens set the names of their own
 * list, and {@link #sync()} keeps both sets equal before each layout pass.
 */
public final class ItemListAdapter2 extends DragHostB implements app.touch.ItemTouchCallback {

    public static final int KIND_CALENDAR = 10;
    public static final int KIND_PRINTERS = 11;

    public final int kind;
    public ArrayList dataList;
    public ArrayList items;
    public CustomActivity activity;
    /** The owning screen, as the screens set it. */
    public Object fragment;
    /** The owning screen, as the click handlers read it. */
    public Object owner;
    /** Kind-dependent: the rows shown, the selected row view (3), the month (10) or the screen (9). */
    public Object payload;
    /** Kind-dependent: the card rows (9) or the item list screen (8). */
    public Object extra;
    /** Kind 8: whether the list's item is already chosen (a tap reselects instead of selecting). */
    public Object flag;
    /** Kind 8: whether the rows start with the "on" mark. */
    public Object checked;
    /** Kind 5: the price text before the current edit. */
    public Object beforeText;
    /** Kind 5: the text the option prices are formatted with. */
    public String formatText;
    public DayHolder dayHolder;
    public ResultHolder resultHolder;
    /** Kind 9: the highlighted card row. */
    public View selectedRow;
    /** Kind 3: the position of the selected bill, which the row click sets; -1 none. */
    public int selectedIndex = -1;
    public Map<Integer, ContentValues> salesByDay;
    /** The calendar's sales by day under the name the day-cell click reads (DispatchClickListener code 7). */
    public Map<Integer, ContentValues> lookup;

    private boolean draggable;
    private boolean filterApplied;
    private ArrayList<ContentValues> allItemsList = new ArrayList<>();
    private ArrayList<ContentValues> filtered = new ArrayList<>();

    public ItemListAdapter2(int kind) {
        this.kind = kind;
    }

    /** The sales calendar: one cell per day of {@link #dayHolder}'s month, sales from the map. */
    public ItemListAdapter2(Map<Integer, ContentValues> salesByDay, CustomActivity activity, Object fragment) {
        this(KIND_CALENDAR);
        this.salesByDay = salesByDay;
        this.lookup = salesByDay;
        this.activity = activity;
        this.fragment = fragment;
        this.owner = fragment;
        setDate(this, Calendar.getInstance());
    }

    /** The printer list of the printer screens. */
    public ItemListAdapter2(Object fragment, CustomActivity activity, ArrayList printers, Boolean editable) {
        this(KIND_PRINTERS);
        this.fragment = fragment;
        this.owner = fragment;
        this.activity = activity;
        this.items = printers;
        this.flag = editable;
    }

    public ItemListAdapter2(Object fragment, CustomActivity activity, ArrayList printers, boolean editable) {
        this(fragment, activity, printers, Boolean.valueOf(editable));
    }

    /** Shows the month of [calendar] in the calendar list. */
    public static void setDate(ItemListAdapter2 owner, Calendar calendar) {
        owner.dayHolder = new DayHolder(calendar);
        owner.payload = owner.dayHolder;
        owner.notifyDataSetChanged();
    }

    // Names the screens use for the same fields.

    public CustomActivity getHostActivity() {
        return activity;
    }

    public void setHostActivity(CustomActivity activity) {
        this.activity = activity;
    }

    public CustomActivity getHelper() {
        return activity;
    }

    public void setHelper(CustomActivity activity) {
        this.activity = activity;
    }

    public Object getHostFragment() {
        return fragment;
    }

    public void setHostFragment(Object fragment) {
        this.fragment = fragment;
    }

    public Object getSelection() {
        return fragment;
    }

    public void setSelection(Object fragment) {
        this.fragment = fragment;
    }

    /** Everything a search runs over: the item screen's list (4), else the list given. */
    @SuppressWarnings("unchecked")
    public ArrayList<ContentValues> getAllItems() {
        return kind == 4 && dataList != null ? (ArrayList<ContentValues>) dataList : allItemsList;
    }

    public void setAllItems(ArrayList<ContentValues> allItems) {
        this.allItemsList = allItems;
    }

    /** The search results; once set they are what the list shows (it is redrawn). */
    public ArrayList<ContentValues> getFilteredItems() {
        return filtered;
    }

    public void setFilteredItems(ArrayList<ContentValues> filteredItems) {
        this.filtered = filteredItems;
        this.filterApplied = true;
        notifyDataSetChanged();
    }

    public ArrayList<ContentValues> getDisplayItems() {
        return getFilteredItems();
    }

    public void setDisplayItems(ArrayList<ContentValues> displayItems) {
        setFilteredItems(displayItems);
    }

    /** Kind 3: the highlighted bill row (the click handler keeps it in payload, its position in selectedIndex). */
    public Object getSelectedView() {
        return payload;
    }

    /** Kind 3: null (the list refilled) forgets the selected bill too. */
    public void setSelectedView(Object view) {
        this.payload = view;
        if (view == null) {
            selectedIndex = -1;
        }
    }

    public void setDraggable(boolean draggable) {
        this.draggable = draggable;
    }

    public boolean isDraggable() {
        return draggable;
    }

    /** Redraws every row (after the shown list changed). */
    public void refresh() {
        notifyDataSetChanged();
    }

    /** Kind 9: marks [row] as the selected card, clearing the previous one. */
    public void highlightRow(View row) {
        if (selectedRow != null) {
            selectedRow.setBackgroundColor(Color.TRANSPARENT);
        }
        row.setBackgroundColor(Color.rgb(227, 242, 253));
        selectedRow = row;
    }

    /** The rows shown for the list kinds. */
    private ArrayList shown() {
        switch (kind) {
            case 2:
            case 6:
                return filterApplied ? filtered : (items != null ? items : dataList);
            case 4:
                return filterApplied ? filtered : dataList;
            case 5:
            case 9:
            case KIND_PRINTERS:
                return items;
            case 8:
                return payload instanceof ArrayList ? (ArrayList) payload : items;
            default:
                return dataList != null ? dataList : items;
        }
    }

    /** Keeps the click handlers' names (owner, payload, extra) equal to the screens' ones. */
    private void sync() {
        if (fragment != null) {
            owner = fragment;
        } else if (owner != null) {
            fragment = owner;
        }
        switch (kind) {
            case 3:
                // payload holds the selected row view here
                break;
            case 9:
                extra = items;
                payload = fragment;
                break;
            case KIND_CALENDAR:
                payload = dayHolder;
                break;
            case 8:
                break;
            default:
                payload = shown();
                break;
        }
    }

    @Override
    public int getItemCount() {
        sync();
        if (kind == KIND_CALENDAR) {
            return dayHolder == null ? 0 : dayHolder.days.size();
        }
        ArrayList rows = shown();
        return rows == null ? 0 : rows.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        sync();
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        switch (kind) {
            case 1:
                return new SecondTouchViewHolder(this, OptionBinding.inflate(inflater, parent, false));
            case 7:
                return new TouchViewHolder(this, OptionBinding.inflate(inflater, parent, false));
            case 2:
                return new ClickableRowHolder(this, ListItemBinding.inflate(inflater, parent));
            case 3: {
                ConstraintLayout root = row(parent);
                TextView title = text(root, 17);
                TextView message = text(root, 15);
                TextView action = text(root, 15);
                return new ClickableRowHolderB(this, new DialogBinding(root, title, message, action, root));
            }
            case 4: {
                ConstraintLayout root = row(parent);
                TextView title = text(root, 17);
                TextView subtitle = text(root, 15);
                TextView value = text(root, 15);
                View divider = new View(parent.getContext());
                return new MenuRowHolder(this, new ValueRowBinding(root, title, subtitle, value, root, divider));
            }
            case 5:
                return new OptionItemViewHolder(this, MemberBinding.inflate(inflater, parent, false));
            case 6:
                return new ButtonItemHolder(this, ListItemBinding.inflate(inflater, parent));
            case 8:
                return new ProductViewHolder2(this, ActivityTimeoutBinding.inflate(inflater, parent, false));
            case 9:
                return new ButtonViewHolder(this, ButtonItemBinding.inflate(inflater, parent, false));
            case KIND_CALENDAR: {
                ConstraintLayout root = row(parent);
                TextView day = text(root, 15);
                TextView sales = text(root, 12);
                return new ConstraintItemHolder(this, new ApiClient(root, day, sales));
            }
            default: {
                ConstraintLayout root = row(parent);
                text(root, 17);
                text(root, 15);
                if (kind == KIND_PRINTERS) {
                    // a printer row: tapping it edits the printer, its delete word asks before deleting
                    text(root, 15).setText("삭제");
                }
                return new RecyclerView.ViewHolder(root) {
                };
            }
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (kind == KIND_CALENDAR) {
            bindDay((ConstraintItemHolder) holder, position);
            return;
        }
        ArrayList rows = shown();
        Object row = rows == null || position >= rows.size() ? null : rows.get(position);
        ContentValues values = row instanceof ContentValues ? (ContentValues) row : new ContentValues();
        switch (kind) {
            case 1:
            case 7: {
                OptionBinding binding = kind == 1 ? ((SecondTouchViewHolder) holder).binding : ((TouchViewHolder) holder).binding;
                setText(binding.layoutNm != null ? binding.layoutNm : binding.dateText, string(values, "MM_LNM"));
                setText(binding.layoutNo != null ? binding.layoutNo : binding.amountText, amount(values, "MM_SCOST"));
                break;
            }
            case 2: {
                ListItemBinding binding = ((ClickableRowHolder) holder).binding;
                setText(binding.titleView, string(values, "MM_LNM"));
                setText(binding.trailingText, amount(values, "MM_SCOST"));
                break;
            }
            case 3: {
                DialogBinding binding = ((ClickableRowHolderB) holder).binding;
                setText(binding.titleView, ("#" + string(values, "HH_BILL") + " " + string(values, "HD_ITEMNM")).trim());
                setText(binding.messageView, app.download.SaleUtils.formatDateTime(string(values, "HH_DTMD")));
                setText(binding.actionView, amount(values, "HH_SALEAMT"));
                // the selected bill (selectedIndex) keeps its highlight when its row is rebound, and a
                // recycled row view that shows another bill loses it
                holder.itemView.setBackgroundColor(position == selectedIndex ? Color.rgb(227, 242, 253) : Color.TRANSPARENT);
                break;
            }
            case 4: {
                ValueRowBinding binding = ((MenuRowHolder) holder).binding;
                setText(binding.titleText, string(values, "MM_LNM"));
                setText(binding.subtitleText, string(values, "MM_CODE"));
                setText(binding.valueText, amount(values, "MM_SCOST"));
                break;
            }
            case 5: {
                MemberBinding binding = ((OptionItemViewHolder) holder).binding;
                binding.nameEdit.setText(string(values, "MM_LNM"));
                binding.priceEdit.setText(string(values, "MS_PRICE"));
                break;
            }
            case 6: {
                ListItemBinding binding = ((ButtonItemHolder) holder).binding;
                setText(binding.titleView, string(values, "MM_LNM"));
                setText(binding.trailingText, amount(values, "MM_SCOST"));
                break;
            }
            case 8: {
                ActivityTimeoutBinding binding = ((ProductViewHolder2) holder).binding;
                setText(binding.label, string(values, "MM_LNM"));
                break;
            }
            case 9: {
                ButtonItemBinding binding = ((ButtonViewHolder) holder).binding;
                String card = (string(values, "VAN") + " " + string(values, "APPRNO") + " " + amount(values, "APPRAMT")).trim();
                if (binding.actionButton instanceof TextView) {
                    ((TextView) binding.actionButton).setText(card);
                }
                // the row's button cancels that approval (the return screen's card, easy-pay or cash-receipt cancel)
                if (fragment instanceof app.receipt.ReturnReceiptFragment) {
                    binding.actionButton.setOnClickListener(v -> ((app.receipt.ReturnReceiptFragment) fragment).cancelApproval(holder.getBindingAdapterPosition()));
                }
                if (holder.itemView != selectedRow) {
                    holder.itemView.setBackgroundColor(Color.TRANSPARENT);
                }
                break;
            }
            default: {
                ViewGroup root = (ViewGroup) ((ViewGroup) holder.itemView).getChildAt(0);
                setText((TextView) root.getChildAt(0), string(values, "PR_NAME").isEmpty() ? string(values, "PRINTER_NAME") : string(values, "PR_NAME"));
                setText((TextView) root.getChildAt(1), (string(values, "PR_IP") + " " + string(values, "PR_PORT")).trim());
                if (kind == KIND_PRINTERS) {
                    OrderCallback host = printerHost();
                    holder.itemView.setOnClickListener(v -> host.editPrinter(values));
                    root.getChildAt(2).setOnClickListener(v -> host.confirmDelete(values));
                }
                break;
            }
        }
    }

    /** The screen a printer row reports to: the list's fragment, or the printer screen holding it (PrinterFragment). */
    private OrderCallback printerHost() {
        if (fragment instanceof OrderCallback) {
            return (OrderCallback) fragment;
        }
        Object parent = fragment instanceof androidx.fragment.app.Fragment ? ((androidx.fragment.app.Fragment) fragment).getParentFragment() : null;
        return parent instanceof OrderCallback ? (OrderCallback) parent : new OrderCallback() {
        };
    }

    private void bindDay(ConstraintItemHolder holder, int position) {
        int day = dayHolder.days.get(position);
        TextView dayText = (TextView) holder.binding.textView;
        TextView salesText = (TextView) holder.binding.contentView;
        dayText.setText(day == 0 ? "" : String.valueOf(day));
        ContentValues sales = day == 0 || salesByDay == null ? null : salesByDay.get(day);
        salesText.setText(sales == null ? "" : amount(sales, "SAMT"));
    }

    // Row building: a horizontal line of texts in a ConstraintLayout root.

    private static ConstraintLayout row(ViewGroup parent) {
        ConstraintLayout root = new ConstraintLayout(parent.getContext());
        root.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        LinearLayout line = new LinearLayout(parent.getContext());
        line.setOrientation(LinearLayout.HORIZONTAL);
        line.setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (10 * parent.getResources().getDisplayMetrics().density);
        line.setPadding(pad, pad, pad, pad);
        root.addView(line, new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.WRAP_CONTENT));
        return root;
    }

    private static TextView text(ConstraintLayout root, int sizeSp) {
        LinearLayout line = (LinearLayout) root.getChildAt(0);
        TextView text = new TextView(root.getContext());
        text.setTextSize(sizeSp);
        text.setTextColor(Color.BLACK);
        line.addView(text, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        return text;
    }

    private static void setText(View view, String text) {
        if (view instanceof TextView) {
            ((TextView) view).setText(text);
        }
    }

    private static String string(ContentValues values, String key) {
        Object value = values.get(key);
        return value == null ? "" : value.toString();
    }

    private String amount(ContentValues values, String key) {
        String text = string(values, key);
        if (text.isEmpty()) {
            return "";
        }
        try {
            String pattern = activity != null ? activity.numberFormat : "#,##0";
            return new DecimalFormat(pattern).format(Double.parseDouble(text.replace(",", ""))) + "원";
        } catch (NumberFormatException e) {
            return text;
        }
    }

    /** A dragged row (the option items of the option screen) moves to its new place, one step at a time. */
    @Override
    public void onItemMove(int fromPosition, int toPosition) {
        ArrayList rows = shown();
        if (fromPosition < toPosition) {
            for (int i = fromPosition; i < toPosition; i++) {
                java.util.Collections.swap(rows, i, i + 1);
            }
        } else {
            for (int i = fromPosition; i > toPosition; i--) {
                java.util.Collections.swap(rows, i, i - 1);
            }
        }
        notifyItemMoved(fromPosition, toPosition);
    }

    @Override
    public void onItemDismiss(int position) {
        items.remove(position);
        notifyItemRemoved(position);
    }
}
