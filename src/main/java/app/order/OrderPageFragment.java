package app.order;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import com.tellevex.unionlite.R;
import com.tellevex.unionlite.activity.ActivityMainT;

import app.binding.ScreenBinding;
import app.calc.AmountCalculator;
import app.log.DebugLog;
import app.order2.PosOrderStore;
import app.payment.OverlayBinding;
import app.touch.TouchItemCache;
import app.ui.OrderItemAdapter;
import app.ui.base.CustomActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.TreeMap;

/**
 * 주문 화면: the touch groups (groupItems), the items of the selected group (currentLines) and the
 * cart (cartItemData) with its totals. Its clicks are handled by OrderClickHandler,
 * MainClickListener, PageNavClickListener and the app.ui.OrderItemAdapter rows; the child screens
 * come from FragmentProvider; activity results go to ActivityResultHandler.
 */
public final class OrderPageFragment extends Fragment {

    public ScreenBinding binding;
    public SharedPreferences preferences;
    public final String logTag = "OrderPageFragment";
    public String logPrefix = "[주문]";
    public String pageTag = "order";

    /** Cart lines: MM_* item values plus QTY, TOTAMT, VATAMT, ITEMDC, BILLDC. */
    public final ArrayList<ContentValues> cartItemData = new ArrayList<ContentValues>();
    /** Selected cart positions, key and value both the position. */
    public final TreeMap<Integer, Integer> selectedItems = new TreeMap<Integer, Integer>();
    /** Touch groups and the items of the selected group. */
    public final ArrayList<ContentValues> groupItems = new ArrayList<ContentValues>();
    public final ArrayList<ContentValues> currentLines = new ArrayList<ContentValues>();
    /** The touch groups as the settings menu's item-position editor picks one (the same list as groupItems). */
    public final ArrayList categoryList = groupItems;
    public final ArrayList editCategoryList = new ArrayList();
    public final ArrayList loadedItems = new ArrayList();
    public final ArrayList touchItemList = new ArrayList();
    public final ArrayList orderDetailList = new ArrayList();

    public int selectedIndex = -1;
    public int selectedIndex2 = 0;
    public int selectedPosition = -1;
    public int selectedItemPosition = -1;
    public int selectedItemIndex = -1;
    /** The child page shown in frameTwo (tables, orders, bills, deliveries, receipts), or null. */
    public Fragment currentPage;
    public int currentCount;
    public int tickCount;
    public int horizontalMenuCount;
    public int authLevel;
    public boolean isEditing;
    public boolean isEditing2;
    public boolean isDirty;
    public boolean isLoading;
    public boolean hasMore;

    public int orderQuantity;
    public double orderAmount;
    public double discountAmount;
    public double totalAmount;
    public double vatAmount;
    public double taxFreeAmount;
    public String togoEat = "";
    public String saleDiv = "";
    public String memo = "";
    public String numberText = "";

    public final ActivityResultLauncher<Intent> launcher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
    public final ActivityResultLauncher<Intent> bindingLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 0));
    /** Results of the outside bill printer. */
    public final ActivityResultLauncher<Intent> printLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new ActivityResultHandler(this, 1));

    private OrderItemAdapter groupAdapter;
    private OrderItemAdapter itemAdapter;
    private OrderItemAdapter cartAdapter;
    /** The product-name search's results (historyList) over every touch item (touchItemList). */
    private app.ui.ItemListAdapter2 searchAdapter;

    public OrderPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getParentActivity().preferences;
        context = getParentActivity();
        currentCount = getParentActivity().level;
        horizontalMenuCount = preferences.getInt("numberHorizontalMenus", 1);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = ScreenBinding.inflate(inflater, container, false);
        return binding.rootLayout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindPageTabs();
        groupAdapter = newAdapter(2, groupItems);
        itemAdapter = newAdapter(1, currentLines);
        cartAdapter = newAdapter(3, cartItemData);
        binding.listView.setAdapter(groupAdapter);
        binding.gridView.setAdapter(itemAdapter);
        binding.resultsList.setAdapter(cartAdapter);
        binding.listView.setLayoutManager(new LinearLayoutManager(getContext()));
        binding.gridView.setLayoutManager(new GridLayoutManager(getContext(), Math.max(horizontalMenuCount, 1) * 4));
        binding.resultsList.setLayoutManager(new LinearLayoutManager(getContext()));
        searchAdapter = new app.ui.ItemListAdapter2(6);
        searchAdapter.items = touchItemList;
        searchAdapter.setAllItems(touchItemList);
        searchAdapter.fragment = this;
        searchAdapter.activity = getParentActivity();
        binding.historyList.setAdapter(searchAdapter);
        binding.historyList.setLayoutManager(new LinearLayoutManager(getContext()));
        bindButtons();
        bindMenu();
        bindDetails();
        if (TouchItemCache.groupKeys.isEmpty()) {
            TouchItemCache.fetchTouchItems(getDao(), preferences, getParentActivity(), result -> loadGroups());
        }
        loadGroups();
        reloadData(false, true);
    }

    /**
     * The page's buttons and the OrderClickHandler action each runs: pay 23, hold 12, delete 13, discount 15, price 16, memo 24;
     * the selected lines' − and + (PageNavClickListener 0 and 1); kiosk mode; and the product-name search: its icon
     * opens the panel (MainClickListener's search branch), its field filters the items as typed (TextChangeListener 10)
     * and its close shuts the panel (OrderClickHandler 0).
     */
    private void bindButtons() {
        int[][] actions = {{R.id.textP, 23}, {R.id.textQ, 12}, {R.id.textR, 13}, {R.id.textS, 15}, {R.id.textL, 16}, {R.id.textT, 24}};
        for (int[] action : actions) {
            OrderClickHandler handler = new OrderClickHandler(this, action[1]);
            binding.rootLayout.findViewById(action[0]).setOnClickListener(handler::invoke);
        }
        binding.leftIcon.setOnClickListener(new PageNavClickListener(this, 0));
        binding.rightIcon.setOnClickListener(new PageNavClickListener(this, 1));
        // kiosk mode: the mode-change alert (2141), whose confirm shows the kiosk order screen
        binding.rootLayout.findViewById(R.id.kioskModeButton).setOnClickListener(new MainClickListener(this, 0)::invoke);
        binding.searchIcon.setOnClickListener(new MainClickListener(this, 4)::invoke);
        binding.searchEdit.addTextChangedListener(new app.payment.TextChangeListener(10, this));
        binding.rootLayout.findViewById(R.id.searchClose).setOnClickListener(new OrderClickHandler(this, 0)::invoke);
    }

    /**
     * The order details popup (a row of the order history opens it): 완료로 변경 runs OrderClickHandler 28, 닫기 25,
     * 인쇄 26, 주문 취소 27, and 접수로 변경 its default case (any code not listed, here 29).
     */
    private void bindDetails() {
        View details = binding.detailsBinding.popupRoot;
        details.findViewById(R.id.orderDetailsComplete).setOnClickListener(new OrderClickHandler(this, 28)::invoke);
        details.findViewById(R.id.orderDetailsPrint).setOnClickListener(new OrderClickHandler(this, 26)::invoke);
        details.findViewById(R.id.orderDetailsCancel).setOnClickListener(new OrderClickHandler(this, 27)::invoke);
        details.findViewById(R.id.orderDetailsReceive).setOnClickListener(new OrderClickHandler(this, 29)::invoke);
        details.findViewById(R.id.orderDetailsClose).setOnClickListener(new OrderClickHandler(this, 25)::invoke);
        RecyclerView lines = details.findViewById(R.id.orderDetailsLines);
        lines.setLayoutManager(new LinearLayoutManager(getContext()));
        lines.setAdapter(new app.ui.SalesDetailAdapter(3, getParentActivity(), orderDetailList));
    }

    /**
     * The settings menu (Home's 상품관리 shows it): its buttons run OrderClickHandler 1-10 (tabs, item info and
     * position, options, category info and order) and MainClickListener 3 closes it; the category order list is
     * sorted by dragging a row's handle.
     */
    private void bindMenu() {
        View menu = binding.menuBinding.rootLayout;
        int[][] actions = {{R.id.itemManageTab, 1}, {R.id.categoryManageTab, 2}, {R.id.omItemInfo, 3}, {R.id.omItemPosition, 4},
                {R.id.omOptions, 5}, {R.id.omCategoryInfo, 6}, {R.id.omCategoryInfoClose, 7}, {R.id.omCategoryOrder, 8},
                {R.id.omCategoryOrderClose, 9}, {R.id.omCategoryOrderSave, 10}};
        for (int[] action : actions) {
            OrderClickHandler handler = new OrderClickHandler(this, action[1]);
            menu.findViewById(action[0]).setOnClickListener(handler::invoke);
        }
        MainClickListener close = new MainClickListener(this, 3);
        menu.findViewById(R.id.omClose).setOnClickListener(close::invoke);
        RecyclerView info = menu.findViewById(R.id.omCategoryInfoList);
        info.setLayoutManager(new LinearLayoutManager(getContext()));
        info.setAdapter(getCategoryInfoAdapter());
        RecyclerView order = menu.findViewById(R.id.omCategoryOrderList);
        order.setLayoutManager(new LinearLayoutManager(getContext()));
        app.ui.MultiTypeAdapter orderAdapter = (app.ui.MultiTypeAdapter) getPositionCategoryAdapter();
        order.setAdapter(orderAdapter);
        androidx.recyclerview.widget.ItemTouchHelper drag =
                new androidx.recyclerview.widget.ItemTouchHelper(new optiontouch.OptionTouchCallback(orderAdapter));
        drag.attachToRecyclerView(order);
        orderAdapter.dragListener = new app.payment.ResultHolder(drag);
        // the item-position editor is there, hidden, from the start (OrderClickHandler 4 fills it only once it exists)
        Fragment position = getEditItemPositionFragment();
        if (!position.isAdded()) {
            getChildFragmentManager().beginTransaction().add(R.id.view_05ed, position, "edit_item_position").hide(position).commit();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private OrderItemAdapter newAdapter(int viewType, ArrayList items) {
        OrderItemAdapter adapter = new OrderItemAdapter(viewType);
        adapter.selection = this;
        adapter.items = items;
        adapter.helper = getParentActivity();
        return adapter;
    }

    public CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    public PosOrderStore getDao() {
        return getParentActivity().getDbHelper();
    }

    public ScreenBinding getBinding() {
        return binding;
    }

    public int getCurrentCount() {
        return currentCount;
    }

    public RecyclerView.Adapter getItemAdapter() {
        return groupAdapter;
    }

    public RecyclerView.Adapter getTouchItemAdapter() {
        return searchAdapter;
    }

    public RecyclerView.Adapter getItemListAdapter() {
        return searchAdapter;
    }

    public RecyclerView.Adapter getCartAdapter() {
        return cartAdapter;
    }

    public void log(String message) {
        getParentActivity().logAlert(message);
    }

    public void writeLog(String message) {
        log(message);
    }

    /**
     * Reads the touch groups and every touch item (the search runs over them) from the cache and shows the items of
     * the selected group.
     */
    public void loadGroups() {
        groupItems.clear();
        groupItems.addAll(TouchItemCache.groupKeys);
        touchItemList.clear();
        touchItemList.addAll(TouchItemCache.getAllTouchItems());
        if (selectedIndex2 >= groupItems.size()) {
            selectedIndex2 = 0;
        }
        if (groupAdapter != null) {
            groupAdapter.notifyDataSetChanged();
        }
        refreshVisibleItems(this);
    }

    /** Shows the items of groupItems[selectedIndex2]; an empty group list shows none. */
    public static void refreshVisibleItems(OrderPageFragment fragment) {
        fragment.currentLines.clear();
        if (fragment.selectedIndex2 >= 0 && fragment.selectedIndex2 < fragment.groupItems.size()) {
            fragment.currentLines.addAll(TouchItemCache.getTouchItems(fragment.groupItems.get(fragment.selectedIndex2)));
        }
        if (fragment.itemAdapter != null) {
            fragment.itemAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A tapped menu item: MM_OPTDIV "2" opens the option screen, otherwise it is added with the
     * typed quantity (1 when none, at most 999).
     */
    public void addItemFromPosition(ContentValues item) {
        if (!"2".equals(item.getAsString("MM_OPTDIV")) && "2".equals(item.getAsString("MM_OPENDIV"))) {
            // an open-price item: its price is typed on the keypad first, which then adds it (headerValues)
            openPriceItem = new ContentValues(item);
            setKeypadVisibility(View.VISIBLE);
            getChildFragmentManager().executePendingTransactions();
            keypadFragment.setDisplayText(String.valueOf(item.get("MM_LNM")));
            return;
        }
        if ("2".equals(item.getAsString("MM_OPTDIV"))) {
            Intent intent = new Intent(getParentActivity(), com.tellevex.unionlite.activity.ActivityItemOption.class);
            HashMap<String, String> attr = new HashMap<String, String>();
            for (String key : item.keySet()) {
                attr.put(key, String.valueOf(item.get(key)));
            }
            intent.putExtra("selectitem", attr);
            // the launch time links the item (LINK "H" + time) to its options ("L" + time)
            intent.putExtra("time", app.download.SaleUtils.formatNow("HHmmssSSS"));
            intent.putExtra("requestCode", 4501);
            launcher.launch(intent);
            return;
        }
        int qty = 1;
        if (numberText.length() > 0 && Integer.parseInt(numberText) > 0) {
            qty = Math.min(Integer.parseInt(numberText), 999);
        }
        addItem(item, qty);
        numberText = "";
        reloadData(false, true);
    }

    /**
     * Adds qty of an item to the cart. A plain line of the same item at the same price (no LINK, MEMO,
     * SERVICE or OLDQTY) takes the quantity and is repriced; otherwise a new line is appended.
     */
    public void addItem(ContentValues item, int qty) {
        int index = -1;
        for (int i = 0; i < cartItemData.size(); i++) {
            ContentValues line = cartItemData.get(i);
            // same code, price (an open price), tax kind and extras, as the sales screen merges (d_2.F)
            if (isPlain(line) && isPlain(item) && com.bumptech.glide.d_2.F(line, item)) {
                index = i;
                break;
            }
        }
        if (index == -1) {
            ContentValues line = new ContentValues();
            line.putAll(item);
            line.put("ITEMDC", "0");
            line.put("BILLDC", "0");
            price(line, qty);
            cartItemData.add(line);
        } else {
            ContentValues line = cartItemData.get(index);
            price(line, Integer.parseInt(String.valueOf(line.get("QTY"))) + qty);
        }
    }

    private static boolean isPlain(ContentValues values) {
        return !values.containsKey("OLDQTY") && isBlank(values, "LINK") && isBlank(values, "MEMO")
                && isBlank(values, "SERVICE");
    }

    private static boolean isBlank(ContentValues values, String key) {
        Object value = values.get(key);
        return value == null || value.toString().isEmpty();
    }

    /** Sets QTY and the TOTAMT/VATAMT computed for it. */
    private void price(ContentValues line, int qty) {
        HashMap amounts = AmountCalculator.calculate(preferences, String.valueOf(line.get("MM_SCOST")),
                String.valueOf(qty), String.valueOf(line.get("MM_VATRATE")), String.valueOf(line.get("MM_TRGYN")),
                String.valueOf(line.get("MM_TAXDIV")));
        line.put("QTY", String.valueOf(qty));
        line.put("TOTAMT", String.valueOf(amounts.get("totamt")));
        line.put("VATAMT", String.valueOf(amounts.get("vatamt")));
    }

    /**
     * The -/+ buttons: every selected line moves by delta, between 1 and 99, its options (SETITEMS)
     * with it; a line brought to 0 leaves the cart.
     */
    public void refreshAfterDelete(int delta) {
        ArrayList<ContentValues> removed = new ArrayList<ContentValues>();
        for (Integer key : selectedItems.keySet()) {
            int position = key;
            if (position >= cartItemData.size()) {
                continue;
            }
            ContentValues line = cartItemData.get(position);
            int qty = Integer.parseInt(String.valueOf(line.get("QTY"))) + delta;
            if (qty > 99) {
                continue;
            }
            if (qty <= 0) {
                removed.add(line);
            } else {
                price(line, qty);
                Object setItems = line.get("SETITEMS");
                if (setItems != null && setItems.toString().startsWith("[")) {
                    // each option takes the line's quantity and is priced for it, as on the table screen
                    ArrayList<ContentValues> options = app.download.SalesDataUtils.toContentValuesList(
                            com.google.gson.JsonParser.parseString(setItems.toString()).getAsJsonArray());
                    int setTotal = 0;
                    int setVat = 0;
                    for (ContentValues option : options) {
                        price(option, qty);
                        setTotal += (int) number(option, "TOTAMT");
                        setVat += (int) number(option, "VATAMT");
                    }
                    line.put("SETTOTAMT", String.valueOf(setTotal));
                    line.put("SETVATAMT", String.valueOf(setVat));
                    line.put("SETITEMS", app.download.SalesDataUtils.toJsonArray(options).toString());
                }
            }
        }
        if (!removed.isEmpty()) {
            cartItemData.removeAll(removed);
            selectedItems.clear();
        }
        reloadData(false, true);
    }

    /** Removes one cart line and clears the selection, whose positions have moved. */
    public void removeItem(int position) {
        if (position >= 0 && position < cartItemData.size()) {
            cartItemData.remove(position);
            selectedItems.clear();
            reloadData(false, true);
        }
    }

    public void removeAllItems() {
        cartItemData.clear();
        selectedItems.clear();
        reloadData(false, true);
    }

    public void updateCountBadge() {
        if (binding != null) {
            binding.countText.setText(selectedItems.isEmpty() ? "" : String.valueOf(selectedItems.size()));
        }
    }

    /** The reloadData(invalidated = false, force = true) of the callers; mask bits 1 and 2 mean "default". */
    public static void reloadData(OrderPageFragment fragment, boolean invalidated, int mask) {
        fragment.reloadData((mask & 1) != 0 ? false : invalidated, true);
    }

    public void reloadData() {
        reloadData(false, true);
    }

    /**
     * Recomputes the totals from the cart: quantity, order amount (TOTAMT), discounts (ITEMDC +
     * BILLDC), amount due, VAT (VATAMT) and the tax-free amount (MM_TAXDIV "2"). With force the
     * cart list is redrawn.
     */
    public void reloadData(boolean invalidated, boolean force) {
        int quantity = 0;
        double amount = 0.0;
        double discount = 0.0;
        double vat = 0.0;
        double taxFree = 0.0;
        for (Object row : cartItemData) {
            ContentValues line = (ContentValues) row;
            quantity += Integer.parseInt(String.valueOf(line.get("QTY")));
            double lineAmount = Double.parseDouble(String.valueOf(line.get("TOTAMT")));
            amount += lineAmount;
            discount += number(line, "ITEMDC") + number(line, "BILLDC");
            vat += number(line, "VATAMT");
            if ("2".equals(line.getAsString("MM_TAXDIV"))) {
                taxFree += lineAmount;
            }
            // the options chosen for the line (SETITEMS) add their amounts, discounts and VAT, not their quantity
            Object setItems = line.get("SETITEMS");
            if (setItems != null && setItems.toString().startsWith("[")) {
                for (Object option : app.download.SalesDataUtils.toContentValuesList(
                        com.google.gson.JsonParser.parseString(setItems.toString()).getAsJsonArray())) {
                    amount += number((ContentValues) option, "TOTAMT");
                    discount += number((ContentValues) option, "ITEMDC") + number((ContentValues) option, "BILLDC");
                    vat += number((ContentValues) option, "VATAMT");
                }
            }
        }
        orderQuantity = quantity;
        orderAmount = amount;
        discountAmount = discount;
        totalAmount = amount - discount;
        vatAmount = vat;
        taxFreeAmount = taxFree;
        if (binding != null) {
            binding.labelA.setText(String.valueOf(orderQuantity));
            binding.labelB.setText(String.format("%,.0f", orderAmount));
            binding.labelC.setText(String.format("%,.0f", totalAmount));
        }
        if (force && cartAdapter != null) {
            cartAdapter.notifyDataSetChanged();
        }
        updateCountBadge();
    }

    private static double number(ContentValues line, String key) {
        Object value = line.get(key);
        if (value == null || value.toString().isEmpty()) {
            return 0.0;
        }
        return Double.parseDouble(value.toString());
    }

    /** showTimeoutAlert(resultCode, msg, time = 4000, confirm = true); mask bits 4 and 8 mean "default". */
    public static void showTimeoutAlert(OrderPageFragment fragment, int resultCode, String msg, long time, boolean confirm, int mask) {
        fragment.showTimeoutAlert(resultCode, msg, (mask & 4) != 0 ? 4000L : time, (mask & 8) != 0 ? true : confirm);
    }

    public void showTimeoutAlert(int resultCode, String msg, long time, boolean confirm) {
        CustomActivity.showTimeoutAlert(getParentActivity(), resultCode, msg, time, confirm);
    }

    public static void exitActivity(OrderPageFragment fragment) {
        fragment.exitActivity();
    }

    /** Leaves the screen: the host activity finishes. */
    public void exitActivity() {
        requireActivity().finish();
    }

    /** The kiosk order screen, the child under tag "kiosk" (FragmentProvider 7), shown over the page. */
    public void showKiosk() {
        Fragment kiosk = (Fragment) new FragmentProvider(this, 7).invoke();
        if (!kiosk.isAdded()) {
            getChildFragmentManager().beginTransaction().add(binding.frameOne.getId(), kiosk, "kiosk").commitNow();
        } else {
            getChildFragmentManager().beginTransaction().show(kiosk).commitNow();
        }
        kioskPage = kiosk;
        binding.kioskPanel.setVisibility(View.VISIBLE);
        showKioskMode(true);
    }

    /** Kiosk mode: the kiosk (frameOne) fills the screen, the page and the main screen's header are hidden; at its end both show again. */
    public void showKioskMode(boolean kiosk) {
        int visibility = kiosk ? View.GONE : View.VISIBLE;
        binding.rootLayout.findViewById(R.id.pageLayout).setVisibility(visibility);
        View header = requireActivity().findViewById(R.id.header);
        if (header != null) {
            header.setVisibility(visibility);
        }
    }

    /**
     * Results of the screens the page starts: 2141 the mode-change alert confirmed (kiosk mode), 1127 an option item (selectitem + optionitems),
     * 1114 an item with its QTY. Every result first closes the overlay.
     */
    public static void handleActivityResult(OrderPageFragment fragment, ActivityResult result) {
        fragment.getParentActivity().dismissOverlay();
        Intent intent = result.getData();
        if (intent == null) {
            return;
        }
        if (result.getResultCode() == 2141) {
            // the alert's confirm ("click" true) switches to kiosk mode; its close does not
            if (intent.getBooleanExtra("click", true)) {
                fragment.showKiosk();
            }
            return;
        }
        if (result.getResultCode() == 4003) {
            // the sale is paid (the payment screen's result): the page starts a new order, as the table page resets its table,
            // and Home's and the Sales tab's figures are read again (OverlayBinding's default kind)
            fragment.removeAllItems();
            if (fragment.getParentActivity() instanceof ActivityMainT) new OverlayBinding((ActivityMainT) fragment.getParentActivity(), 4).run();
            return;
        }
        if (result.getResultCode() == 1119) {
            fragment.putMemo(intent);
            return;
        }
        if (result.getResultCode() == 20001) {
            // an item saved (or deleted) in the registration screen opened from the item-info page: the touch-item
            // cache holds the edit, so the page's groups and items and the info page's lists are shown again
            fragment.reloadItems();
            if (fragment.getEditItemInfoFragment().isAdded()) {
                fragment.getEditItemInfoFragment().refresh();
            }
            return;
        }
        if (result.getResultCode() == 1127 || result.getResultCode() == 1114) {
            Map selectItem = (Map) intent.getSerializableExtra("selectitem");
            if (selectItem == null) {
                return;
            }
            ContentValues item = new ContentValues();
            for (Object key : selectItem.keySet()) {
                item.put(key.toString(), String.valueOf(selectItem.get(key)));
            }
            if (result.getResultCode() == 1127) {
                ArrayList options = (ArrayList) intent.getSerializableExtra("optionitems");
                if (options != null) {
                    item.put("SETITEMS", app.download.SalesDataUtils.toJsonArray(options).toString());
                }
                fragment.addItem(item, 1);
            } else {
                fragment.addItem(item, Integer.parseInt(String.valueOf(item.get("QTY"))));
            }
            fragment.reloadData(false, true);
            DebugLog.trace();
        }
    }

    /**
     * The memo screen's answer (1119): its memo ("data") goes on the cart lines it was opened for
     * ("index", the selected positions), where the kitchen ticket and the sale read it (MEMO); the
     * page keeps it as the order memo.
     */
    private void putMemo(Intent intent) {
        String data = intent.getStringExtra("data");
        java.io.Serializable index = intent.getSerializableExtra("index");
        if (data == null || !(index instanceof Map)) {
            return;
        }
        memo = data;
        for (Object position : ((Map) index).values()) {
            int line = Integer.parseInt(String.valueOf(position));
            if (line >= 0 && line < cartItemData.size()) {
                cartItemData.get(line).put("MEMO", data);
            }
        }
        reloadData(false, true);
    }

    /** The count of unread alarms (pushes such as new delivery or table orders), kept up to date by fetchCoroutine. */
    public int alarmCount;

    public void onAlarmCount(int count) {
        alarmCount = count;
        DebugLog.trace();
    }

    /** Closes the item editor of the settings menu (child "edit_item_info" in menuBinding.firstContainer). */
    public void closeItemEditor() {
        closeEditor("edit_item_info", binding.menuBinding.firstContainer);
    }

    /** Closes the batch (position) editor of the settings menu (child "edit_item_position" in menuBinding.secondContainer). */
    public void closeBatchEditor() {
        closeEditor("edit_item_position", binding.menuBinding.secondContainer);
    }

    private void closeEditor(String tag, View container) {
        Fragment editor = getChildFragmentManager().findFragmentByTag(tag);
        if (editor != null) {
            // hidden, not removed: the next open shows it again and fills it at once
            getChildFragmentManager().beginTransaction().hide(editor).commitNow();
        }
        if (container != null) {
            container.setVisibility(View.GONE);
        }
    }

    /** Reloads the touch groups and the items shown, after a child screen changed them. */
    public void refreshList() {
        loadGroups();
    }

    /** The store preferences (preferences), as the hold screen's handler reads them. */
    public SharedPreferences getPrefs() {
        return preferences;
    }

    /** The cart's adapter, as the hold screen's handler calls it. */
    public RecyclerView.Adapter getListAdapter() {
        return cartAdapter;
    }

    /** The order memo (memo); a restored hold bill sets its memo here. */
    public String getSearchText() {
        return memo;
    }

    public void setSearchText(String text) {
        memo = text;
    }
    /** True while the page's loading view is shown. */
    public boolean isProgressVisible;

    /** The host activity, as the result callbacks name it. */
    public CustomActivity hostActivity() {
        return getParentActivity();
    }

    /** Shows the groups and items again after the touch-item cache was refreshed. */
    public void reloadItems() {
        loadGroups();
    }

    // ---- what the page's click handlers and result callbacks use ----


    /** The host activity, for colours and views. */
    public android.content.Context context;

    /** Rows of a set-menu group held open for editing; while it holds rows the cart lines cannot be deleted. */
    public final ArrayList groupList = new ArrayList();

    /** The price-entry popup (shown with showFragment). */
    public app.receipt.EnterPriceFragment enterPriceFragment = new app.receipt.EnterPriceFragment();

    /** The item discount popup, the child under tag "dc_popup". */
    public final kotlin.Lazy discountFragmentLazy = kotlin.LazyKt.lazy(new FragmentProvider(this, 6));

    private app.batch.ui.BrandMenuFragment editItemInfoFragment;
    private app.batch.ui.PrepaidBatchFragment editItemPositionFragment;
    private OrderItemAdapter categoryInfoAdapter;
    private RecyclerView.Adapter positionCategoryAdapter;

    /** The message table in the app's language. */
    public app.pos.AppUtils getLang() {
        return com.tellevex.unionlite.application.UnionApp.getInstance().getStrings();
    }

    /** The item editor of the settings menu, the child under tag "edit_item_info". */
    public app.batch.ui.BrandMenuFragment getEditItemInfoFragment() {
        if (editItemInfoFragment == null) {
            editItemInfoFragment = (app.batch.ui.BrandMenuFragment) new FragmentProvider(this, 3).invoke();
        }
        return editItemInfoFragment;
    }

    /** The batch (position) editor of the settings menu, the child under tag "edit_item_position". */
    public app.batch.ui.PrepaidBatchFragment getEditItemPositionFragment() {
        if (editItemPositionFragment == null) {
            editItemPositionFragment = (app.batch.ui.PrepaidBatchFragment) new FragmentProvider(this, 4).invoke();
        }
        return editItemPositionFragment;
    }

    /** The order details popup, the child under tag "order_detail". */
    public app.receipt.OrderSummaryFragment getOrderDetailFragment() {
        return (app.receipt.OrderSummaryFragment) new FragmentProvider(this, 8).invoke();
    }

    /** The list of editCategoryList in the category-info editor. */
    public RecyclerView.Adapter getCategoryInfoAdapter() {
        if (categoryInfoAdapter == null) {
            categoryInfoAdapter = newAdapter(2, editCategoryList);
        }
        return categoryInfoAdapter;
    }

    /** The list of editCategoryList in the category-order editor: draggable group rows (MultiTypeAdapter 8). */
    public RecyclerView.Adapter getPositionCategoryAdapter() {
        if (positionCategoryAdapter == null) {
            app.ui.MultiTypeAdapter adapter = new app.ui.MultiTypeAdapter(8);
            adapter.dataList = editCategoryList;
            adapter.host = getParentActivity();
            adapter.owner = this;
            positionCategoryAdapter = adapter;
        }
        return positionCategoryAdapter;
    }

    /** The items of the selected group (currentLines). */
    public RecyclerView.Adapter getCurrentLinesAdapter() {
        return itemAdapter;
    }

    /** Writes message to the screen log of the host activity. */
    public void logAlert(String message) {
        getParentActivity().logAlert(message);
    }

    /** Whether the page is shown (added, with its view). */
    public boolean isActive() {
        return isAdded() && binding != null;
    }

    /** The cart was changed elsewhere: totals and the cart list are drawn again. */
    public void refreshCart() {
        reloadData(false, true);
    }

    /** The totals are computed and drawn again. */
    public void refreshSummary() {
        reloadData(false, false);
    }

    /** Orders changed (pushed or sent): the groups, items and cart are drawn again. */
    public void refreshOrders() {
        loadGroups();
        reloadData(false, true);
    }

    /** Back to an empty order: the cart, the selection and the child page are cleared. */
    public void resetScreen() {
        cartItemData.clear();
        selectedItems.clear();
        selectedIndex = -1;
        closePage();
        reloadData(false, true);
    }

    /**
     * Shows a child page in frameTwo: "T" tables, "O" orders, "B" bills, "D" deliveries, "1" receipts
     * (returns). The page shown before is hidden.
     */
    public void switchPage(String code) {
        int kind;
        String tag;
        switch (code) {
            case "O": kind = 8; tag = "order_detail"; break;
            case "B": kind = 1; tag = "benefit"; break;
            case "D": kind = 2; tag = "delivery"; break;
            case "1": kind = 9; tag = "report_return"; break;
            default: kind = 10; tag = "table"; break;
        }
        Fragment page = (Fragment) new FragmentProvider(this, kind).invoke();
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (currentPage != null && currentPage != page) {
            transaction.hide(currentPage);
        }
        if (page.isAdded()) {
            if (page instanceof app.receipt.OrderSummaryFragment) {
                // the order history reads its lists as its view is built: shown again, it builds it again,
                // so orders saved since then are listed
                getChildFragmentManager().beginTransaction().detach(page).commitNow();
                transaction.attach(page);
            }
            transaction.show(page);
        } else {
            transaction.add(binding.frameTwo.getId(), page, tag);
        }
        transaction.commit();
        currentPage = page;
        binding.frameTwo.setVisibility(View.VISIBLE);
        binding.dateText.setVisibility(View.GONE);
    }

    /** Hides the child page, if one is shown. */
    public void closePage() {
        if (currentPage != null && binding != null) {
            getChildFragmentManager().beginTransaction().hide(currentPage).commit();
            currentPage = null;
            binding.frameTwo.setVisibility(View.GONE);
            binding.dateText.setVisibility(View.VISIBLE);
        }
    }

    /** Shows (View.VISIBLE) or hides a popup child over the page under tag. */
    public void showFragment(Fragment popup, String tag, int visibility) {
        androidx.fragment.app.FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        if (visibility == View.VISIBLE) {
            if (popup.isAdded()) {
                transaction.show(popup);
            } else {
                transaction.add(binding.frameOne.getId(), popup, tag);
            }
            binding.frameOne.setVisibility(View.VISIBLE);
        } else if (popup.isAdded()) {
            transaction.hide(popup);
        }
        transaction.commit();
    }

    /** Shows (View.VISIBLE) or hides the held-orders list (child "hold_item"). */
    public void showHeldOrders(int visibility) {
        app.receipt.HoldFragment hold = (app.receipt.HoldFragment) new FragmentProvider(this, 5).invoke();
        showFragment(hold, "hold_item", visibility);
        if (visibility == View.VISIBLE) {
            // The hold list is read again on every show, so it holds the bills held since.
            getChildFragmentManager().executePendingTransactions();
            hold.refreshHoldList();
        }
    }

    /** Shows (View.VISIBLE) or hides the item discount popup (child "dc_popup"). */
    public void showDiscount(int visibility) {
        app.receipt.DiscountCalcFragment calc = (app.receipt.DiscountCalcFragment) discountFragmentLazy.getValue();
        // the popup applies its discount to the page that shows it (setAmount ran before it was added the first time)
        calc.currentPage = this;
        showFragment(calc, "dc_popup", visibility);
    }

    /** Reprints kitchen tickets for rows (LOG_ORDERPRT rows); callback gets the printer's result. */
    public void printOrders(ArrayList<ContentValues> rows, app.callback.ResultCallback callback) {
        new app.zenlelin.KitchenOrderPrinter(getParentActivity()).printOrders(rows, true, callback);
    }

    /**
     * Holds the cart as a hold bill (HOLD_SALEH / HOLD_SALED under the next hold number) and empties
     * it; the saved or failed message is shown.
     */
    public void holdOrder(int mode, int language, String memo) {
        String billNo = getDao().selectString(app.query.QueryBuilder.getNextHoldBillNo(preferences));
        if (billNo.isEmpty()) {
            billNo = "00001";
        }
        ArrayList<ContentValues> details = app.pos.AppUtils.Companion.buildDetailRows(cartItemData, billNo, "00001", preferences);
        ContentValues header = app.pos.AppUtils.Companion.buildHeaderValues(preferences, memo, details);
        boolean saved = getDao().saveHoldSales(details, header, preferences.getString("userid", "SYS"));
        if (saved) {
            removeAllItems();
            CustomActivity.showToast(getParentActivity(), getLang().saveSucceeded());
        } else {
            CustomActivity.showToast(getParentActivity(), getLang().saveFailed());
        }
    }

    /** Shows or hides the held-orders list (showHeldOrders), as the hold screen's handler calls it. */
    public void setHoldVisibility(int visibility) {
        showHeldOrders(visibility);
    }

    /** Refreshes the cart count badge (updateCountBadge), as the hold screen's handler calls it. */
    public void updateBadgeVisibility() {
        updateCountBadge();
    }

    /** Hands an event line to the host activity's showMessage (its file log), as FtoFragment.showToast does. */
    public void showToast(String message) {
        getParentActivity().showMessage(message);
    }

    /** Shows (View.VISIBLE) or hides the item discount popup, as the popup's own buttons call it. */
    public void isDirty(int visibility) {
        showDiscount(visibility);
    }

    /** Logs the discount the popup applied. */
    public void showDiscountResult(String message) {
        writeLog(message);
    }

    /** A timeout alert with the default time (4 s) and a confirm button. */
    public void showTimeoutAlert(int resultCode, String msg) {
        showTimeoutAlert(resultCode, msg, 4000L, true);
    }

    /** Position of the item whose registration screen is open (-1: none); set before openItemRegistration. */
    public int getDao = -1;

    /**
     * The touch groups (the same list as groupItems), under the name the batch editor's result
     * (ResultDispatcher kind 12) refills them with.
     */
    public final ArrayList<ContentValues> cartItems = groupItems;

    /** The touch groups' adapter, as the batch editor's result refreshes it. */
    public RecyclerView.Adapter getCartItemData() {
        return groupAdapter;
    }

    /**
     * Opens the item registration screen in edit mode for a touch item (its code, the selected
     * category and the row as string maps), when the page's alert level is free.
     */
    public void openItemRegistration(ContentValues values) {
        if (!app.rollout.JsonParser.hasCustomerPermission(currentCount)) {
            return;
        }
        Intent intent = new Intent(getParentActivity(), com.tellevex.unionlite.activity.ActivityItemRegistration.class);
        intent.putExtra("mode", "E");
        intent.putExtra("parentType", "S");
        intent.putExtra("code", String.valueOf(values.get("MM_CODE")));
        intent.putExtra("returncd", 20001);
        intent.putExtra("level", app.rollout.JsonParser.getUserLevel());
        if (selectedIndex2 >= 0 && selectedIndex2 < groupItems.size()) {
            intent.putExtra("categoryitem", app.download.SaleUtils.toStringMap(groupItems.get(selectedIndex2)));
        }
        intent.putExtra("selectitem", app.download.SaleUtils.toStringMap(values));
        intent.putExtra("requestCode", 20111);
        launcher.launch(intent);
    }

    /** Opens the group registration screen in edit mode for a touch group, when the page's alert level is free. */
    public void openGroupRegistration(ContentValues values) {
        if (!app.rollout.JsonParser.hasCustomerPermission(currentCount)) {
            return;
        }
        Intent intent = new Intent(getParentActivity(), com.tellevex.unionlite.activity.ActivityItemGroupRegistration.class);
        intent.putExtra("mode", "E");
        intent.putExtra("code", String.valueOf(values.get("MG_CODE")));
        intent.putExtra("returncd", 20011);
        intent.putExtra("level", app.rollout.JsonParser.getUserLevel());
        intent.putExtra("selectitem", app.download.SaleUtils.toStringMap(values));
        intent.putExtra("requestCode", 20222);
        launcher.launch(intent);
    }

    /** The result of the last list reload: 0 loaded, -1 failed. */
    public int lastPosition;

    /** Values kept for the page across reloads ("tblordno", "bill"). */
    public final HashMap<String, Object> cacheMap = new HashMap<String, Object>();

    /** Reloads the page's lists; 0 when they loaded, -1 when the load failed. */
    public int reloadAllLists() {
        try {
            reloadData();
            return 0;
        } catch (Exception e) {
            DebugLog.logStackTrace();
            return -1;
        }
    }

    /** Recomputes the order totals shown for the bill. */
    public void recalcSales(String bill) {
        refreshSummary();
    }

    /** The activity that hosts the order page. */
    public CustomActivity getOrderActivity() {
        return getParentActivity();
    }

    /** The open-price keypad shown over the page (child "open_price"). */
    public final app.receipt.KeypadFragment keypadFragment = new app.receipt.KeypadFragment();

    private ContentValues openCostItem;

    /** Shows (View.VISIBLE) or hides the open-price keypad. */
    public void setKeypadVisibility(int visibility) {
        showFragment(keypadFragment, "open_price", visibility);
    }

    /** The open-price item tapped last (MM_OPENDIV "2"): the open-price keypad puts the typed price into it and adds it. */
    private ContentValues openPriceItem = new ContentValues();

    public ContentValues getHeaderValues() {
        return openPriceItem;
    }

    /**
     * The store's open-cost item (pref openCostItemCode, "99999" when unset), read once: the
     * amount-entry screen puts the typed price and tax kind into it and adds it to the cart. An
     * empty row when the item is not in the menu.
     */
    public ContentValues getCurrentItemValues() {
        if (openCostItem == null) {
            String code = preferences.getString("openCostItemCode", "99999");
            ArrayList rows = getDao().selectRows(app.query.QueryBuilder.getItemByCodeQuery(preferences, code), null);
            openCostItem = rows.isEmpty() ? new ContentValues() : (ContentValues) rows.get(0);
        }
        return openCostItem;
    }

    /** Shows the page again after an item was added (reloadData). */
    public void reloadPage() {
        reloadData();
    }

    /**
     * The answer of the confirm popup (child "alert_view", FavoriteFragment) for the question of the
     * given type: it is logged and the popup is hidden.
     */
    public void notifyFragmentType(String type, boolean confirmed) {
        log("[주문화면] 팝업화면.type: " + type + ", 확인여부: " + confirmed);
        Fragment popup = getChildFragmentManager().findFragmentByTag("alert_view");
        if (popup != null) {
            showFragment(popup, "alert_view", View.GONE);
        }
    }

    /** The receipts (returns) page, the child under tag "report_return". */
    public app.receipt.SalesReceiptFragment getItemViewModel() {
        return (app.receipt.SalesReceiptFragment) new FragmentProvider(this, 9).invoke();
    }

    /** The kiosk child while kiosk mode is on (showKiosk), else null. */
    private Fragment kioskPage;

    public Fragment getCurrentFragment() {
        return kioskPage;
    }

    public void setCurrentFragment(Fragment fragment) {
        kioskPage = fragment;
    }

    /** Writes message to the page's log (writeLog), as the kiosk's result handling calls it. */
    public void logAction(String message) {
        writeLog(message);
    }

    /** Marks page tab index (0 tables .. 4 returns) as the selected one. */
    public void showTab(int index) {
        if (binding == null) {
            return;
        }
        android.widget.TextView[] tabs = {binding.firstTab, binding.secondTab, binding.thirdTab, binding.fourthTab, binding.fifthTab};
        for (int i = 0; i < tabs.length; i++) {
            tabs[i].setSelected(i == index);
        }
    }

    /** The same, as the table page calls it after a table move. */
    public void updateOrderTab(int index) {
        showTab(index);
    }

    /**
     * Fills the order details popup with a bill of the order summary (state "R" received, else
     * completed; key its index there) and shows it: its number, time and lines; the bill key (brand, store,
     * date and order joined), its LO_BILLNO and the index are kept in its hidden views, which its buttons read.
     */
    public void bindOrderHeader(ContentValues row, String state, int key) {
        if (binding == null) {
            return;
        }
        binding.detailsBinding.billNoText.setText(String.valueOf(row.get("LO_BRAND")) + row.get("LO_STORE")
                + row.get("LO_DATE") + row.get("LO_ORDER"));
        binding.detailsBinding.uniqueText.setText(String.valueOf(row.get("LO_BILLNO")));
        binding.detailsBinding.indexText.setText(String.valueOf(key));
        View details = binding.detailsBinding.popupRoot;
        // the order's number as its row in the order list shows it, and its time
        ((android.widget.TextView) details.findViewById(R.id.orderDetailsNumber))
                .setText(String.valueOf(row.getAsInteger("LO_ORDER")));
        ((android.widget.TextView) details.findViewById(R.id.orderDetailsTime)).setText(row.getAsString("LO_TSTAFFNM"));
        // the bill's order lines (the summary keeps them under SETITEMS), which 인쇄 prints again
        orderDetailList.clear();
        Object lines = row.get("SETITEMS");
        if (lines != null) {
            orderDetailList.addAll(app.download.SalesDataUtils.toContentValuesList(
                    com.google.gson.JsonParser.parseString(lines.toString()).getAsJsonArray()));
        }
        ((RecyclerView) details.findViewById(R.id.orderDetailsLines)).getAdapter().notifyDataSetChanged();
        // the index is one of the state's list: a received bill can be completed or cancelled, a completed one received again
        boolean received = "R".equals(state);
        details.findViewById(R.id.orderDetailsComplete).setVisibility(received ? View.VISIBLE : View.GONE);
        details.findViewById(R.id.orderDetailsCancel).setVisibility(received ? View.VISIBLE : View.GONE);
        details.findViewById(R.id.orderDetailsReceive).setVisibility(received ? View.GONE : View.VISIBLE);
        binding.detailsBinding.popupRoot.setVisibility(View.VISIBLE);
    }

    /** Closes the item editor panel (its close button, ActionFunction kind 9). */
    public void closePanel() {
        closeItemEditor();
    }

    /**
     * The orders the table screen just sent (LOG_ORDERPRT rows): each goes to the head of the order
     * summary's received list, when that list has its view.
     */
    public void addOrders(ArrayList<ContentValues> orders) {
        app.receipt.OrderSummaryFragment summary = getOrderDetailFragment();
        if (summary.getView() == null) {
            return;
        }
        for (ContentValues order : orders) {
            summary.addReceipt(order);
        }
    }

    /**
     * Groups or items were saved on another screen (PaymentMessages.commitPending) while the main
     * screen was away: the touch groups and items are shown again.
     */
    public void processPendingCommit() {
        reloadItems();

    }

    /** Removes the given cart line (the row's remove button, DispatchClickListener onItemRemoveClick). */
    public void removeItem(ContentValues line) {
        removeItem(cartItemData.indexOf(line));
    }

    /** After the store settings were saved (ResultDispatcher kind 17): the page reads its menu setting again and redraws. */
    public void updateSaleTypeVisibility() {
        horizontalMenuCount = preferences.getInt("numberHorizontalMenus", 1);
        reloadData(false, true);
    }

    /** The menu grid's layout manager, as the batch editor's result (ResultDispatcher kind 12) sets a new one. */
    public androidx.recyclerview.widget.GridLayoutManager gridLayoutManager;

    /** Before the menu grid gets a new column count: the views recycled for the old layout are dropped. */
    public void resetLayoutManager() {
        if (binding != null) {
            binding.gridView.getRecycledViewPool().clear();
        }
    }

    /** The menu grid's adapter (the items of the selected group). */
    public RecyclerView.Adapter getCookAdapter() {
        return itemAdapter;
    }

    /** The page's lists as the result handlers redraw them (ResultDispatcher kind 12, OrderClickHandler). */
    private final PageLists pageLists = new PageLists();

    public PageLists getRegistrationViewModel() {
        return pageLists;
    }

    /** The cart (cartModel) and the menu grid (itemGrid) of the page. */
    public final class PageLists {
        public PageList getCartModel() {
            return new PageList(0);
        }

        public PageList getItemGrid() {
            return new PageList(1);
        }
    }

    /** One list of the page: 0 the cart (lines and totals), 1 the menu grid (items of the selected group). */
    public final class PageList {
        private final int which;

        PageList(int which) {
            this.which = which;
        }

        /** Draws the list again from its data. */
        public void refresh() {
            if (which == 0) {
                reloadData(false, true);
            } else if (itemAdapter != null) {
                itemAdapter.notifyDataSetChanged();
            }
        }

        public void reload() {
            refresh();
        }
    }

    /** The page tabs: tables, orders, bills, deliveries, receipts (OrderClickHandler 18 to 22 switch the child page). */
    private void bindPageTabs() {
        android.widget.TextView[] tabs = {binding.firstTab, binding.secondTab, binding.thirdTab, binding.fourthTab, binding.fifthTab};
        for (int i = 0; i < tabs.length; i++) {
            OrderClickHandler handler = new OrderClickHandler(this, 18 + i);
            tabs[i].setOnClickListener(handler::invoke);
        }
    }
}
