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
import androidx.recyclerview.widget.RecyclerView;

import app.binding.ScreenBinding;
import app.calc.AmountCalculator;
import app.log.DebugLog;
import app.order2.PosOrderStore;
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
    public final ArrayList categoryList = new ArrayList();
    public final ArrayList editCategoryList = new ArrayList();
    public final ArrayList loadedItems = new ArrayList();
    public final ArrayList touchItemList = new ArrayList();
    public final ArrayList orderDetailList = new ArrayList();

    public int selectedIndex = -1;
    public int selectedIndex2 = 0;
    public int selectedPosition = -1;
    public int selectedItemPosition = -1;
    public int selectedItemIndex = -1;
    public int currentPage;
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

    public OrderPageFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        preferences = getParentActivity().preferences;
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
        groupAdapter = newAdapter(2, groupItems);
        itemAdapter = newAdapter(1, currentLines);
        cartAdapter = newAdapter(3, cartItemData);
        binding.listView.setAdapter(groupAdapter);
        binding.gridView.setAdapter(itemAdapter);
        binding.resultsList.setAdapter(cartAdapter);
        loadGroups();
        reloadData(false, true);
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
        return itemAdapter;
    }

    public RecyclerView.Adapter getItemListAdapter() {
        return itemAdapter;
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

    /** Reads the touch groups from the cache and shows the items of the selected group. */
    public void loadGroups() {
        groupItems.clear();
        groupItems.addAll(TouchItemCache.groupKeys);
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
            fragment.currentLines.addAll(TouchItemCache.getTouchItems((ContentValues) fragment.groupItems.get(fragment.selectedIndex2)));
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
        if ("2".equals(item.getAsString("MM_OPTDIV"))) {
            Intent intent = new Intent(getParentActivity(), com.tellevex.unionlite.activity.ActivityItemOption.class);
            HashMap<String, String> attr = new HashMap<String, String>();
            for (String key : item.keySet()) {
                attr.put(key, String.valueOf(item.get(key)));
            }
            intent.putExtra("selectitem", attr);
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
     * Adds qty of an item to the cart. A plain line of the same item (no LINK, MEMO, SERVICE or
     * OLDQTY) takes the quantity and is repriced; otherwise a new line is appended.
     */
    public void addItem(ContentValues item, int qty) {
        int index = -1;
        for (int i = 0; i < cartItemData.size(); i++) {
            ContentValues line = (ContentValues) cartItemData.get(i);
            if (isPlain(line) && isPlain(item)
                    && String.valueOf(line.get("MM_CODE")).equals(String.valueOf(item.get("MM_CODE")))) {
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
            ContentValues line = (ContentValues) cartItemData.get(index);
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
     * The -/+ buttons: every selected line moves by delta, between 1 and 99; a line brought to 0
     * leaves the cart.
     */
    public void refreshAfterDelete(int delta) {
        ArrayList<ContentValues> removed = new ArrayList<ContentValues>();
        for (Integer key : selectedItems.keySet()) {
            int position = key;
            if (position >= cartItemData.size()) {
                continue;
            }
            ContentValues line = (ContentValues) cartItemData.get(position);
            int qty = Integer.parseInt(String.valueOf(line.get("QTY"))) + delta;
            if (qty > 99) {
                continue;
            }
            if (qty <= 0) {
                removed.add(line);
            } else {
                price(line, qty);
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
            fragment.showKiosk();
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
}
