package app.openprice;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.ItemTouchHelper;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import app.binding.ActivityTimeoutBinding;
import app.binding.CashReceiptBinding;
import app.payment.ResultHolder;
import app.receipt.FavoriteFragment;
import app.receipt.StateHolder;
import app.sync.PosSync;
import app.ui.DraggableTableAdapter;
import app.ui.TableListAdapter;
import app.ui.base.CustomActivity;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tellevex.unionlite.R;
import java.util.ArrayList;
import java.util.HashMap;
import kotlin.Unit;

/**
 * Table settings panel of the table order screen (TableOrderFragment shows it in its table-setting
 * container). The zone panel lists the floors (TB_FIDX) to reorder, edit or delete them; the table
 * panel shows the selected floor's tables to reorder, rename or delete them. Changes go to the
 * server (PosSync) and then to MST_TABLE; the handlers are TableEditClickHandler,
 * DeleteResultHandler and RefreshListTask.
 */
public class FragTableSetting extends Fragment {
    public final String logPrefix = "[테이블설정]";
    public CashReceiptBinding binding;
    /** One row per floor (TB_FIDX, TB_FNM, TB_IMG ...), in floor order. */
    public final ArrayList<ContentValues> zoneList = new ArrayList<>();
    /** The tables of the floor at zoneIndex, in their saved order. */
    public final ArrayList<ContentValues> tableList = new ArrayList<>();
    /** Table order and names as last loaded, to tell whether the table panel has changes. */
    private final ArrayList<String> savedTables = new ArrayList<>();
    public int zonePosition;
    public int tablePosition;
    public int zoneIndex = -1;
    /** Zone picked while the table panel had unsaved changes, keyed by the zone it left. */
    public final HashMap<Integer, Integer> changedPositions = new HashMap<>();
    /** Tables picked in the panel; the table order screen clears it each time it shows the panel. */
    public final ArrayList<ContentValues> selectedList = new ArrayList<>();
    public TableListAdapter fZoneTableAdapter;
    public DraggableTableAdapter fZoneItemAdapter;
    public RecyclerView.Adapter<?> backZoneItemAdapter;
    public RecyclerView.Adapter<?> fZoneMarkAdapter;
    private int zoneManageVisible = View.GONE;
    private FavoriteFragment alertFragment;

    public CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    public CustomActivity hostActivity() {
        return getParentActivity();
    }

    public SharedPreferences getPreferences() {
        return getParentActivity().getPreferences();
    }

    /** The table order screen that holds this panel. */
    public Fragment getTableFragment() {
        return getParentFragment();
    }

    public RecyclerView.Adapter<?> getBackZoneItemAdapter() {
        return backZoneItemAdapter;
    }

    /**
     * The settings' own zone editor (a ZoneFragment in zoneManageContainer, tag fragtable_zone_manage): a zone
     * row's short touch loads a zone into it, and its delete asks this panel to confirm (ZONE_DELETE).
     */
    public app.receipt.ZoneFragment getZoneManageFragment() {
        Fragment found = getChildFragmentManager().findFragmentByTag("fragtable_zone_manage");
        if (found instanceof app.receipt.ZoneFragment) {
            return (app.receipt.ZoneFragment) found;
        }
        app.receipt.ZoneFragment zone = new app.receipt.ZoneFragment();
        getChildFragmentManager().beginTransaction().add(R.id.zoneManageContainer, zone, "fragtable_zone_manage").commitNow();
        return zone;
    }

    /** The zone list's adapter (set once the view is built). */
    public DraggableTableAdapter requireFZoneItemAdapter() {
        if (fZoneItemAdapter == null) {
            throw new IllegalStateException("The table-setting view is not built yet.");
        }
        return fZoneItemAdapter;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.frag_table_setting, container, false);
        binding = new CashReceiptBinding((ConstraintLayout) root, ActivityTimeoutBinding.bindTableNameForm(root.findViewById(R.id.timeoutBinding)));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        CustomActivity activity = getParentActivity();
        fZoneItemAdapter = new DraggableTableAdapter(zoneList, activity, this);
        backZoneItemAdapter = new DraggableTableAdapter(zoneList, activity, this);
        fZoneMarkAdapter = new DraggableTableAdapter(zoneList, activity, this);
        fZoneTableAdapter = new TableListAdapter(tableList, activity, this);
        setList(view, R.id.zoneRecycler, fZoneItemAdapter, new LinearLayoutManager(activity));
        setList(view, R.id.backZoneRecycler, backZoneItemAdapter, new LinearLayoutManager(activity));
        setList(view, R.id.zoneMarkRecycler, fZoneMarkAdapter, new LinearLayoutManager(activity, RecyclerView.HORIZONTAL, false));
        setList(view, R.id.tableRecycler, fZoneTableAdapter, new GridLayoutManager(activity, 6));
        // Zones move up and down, tables in any direction; a drag starts from a row's handle
        // (DragTouchListener), which reads the helper from the adapter.
        ItemTouchHelper zoneDrag = new ItemTouchHelper(new TableDragCallback(fZoneItemAdapter, ItemTouchHelper.UP | ItemTouchHelper.DOWN));
        zoneDrag.attachToRecyclerView(view.findViewById(R.id.zoneRecycler));
        fZoneItemAdapter.arrangeSorter = new ResultHolder(zoneDrag);
        ItemTouchHelper tableDrag = new ItemTouchHelper(new TableDragCallback(fZoneTableAdapter,
                ItemTouchHelper.UP | ItemTouchHelper.DOWN | ItemTouchHelper.LEFT | ItemTouchHelper.RIGHT));
        tableDrag.attachToRecyclerView(view.findViewById(R.id.tableRecycler));
        fZoneTableAdapter.binder = new StateHolder(tableDrag);
        // TableEditClickHandler modes: 0-2 the table-name form (close, confirm, clear), 3-9 the panels.
        ActivityTimeoutBinding form = binding.timeoutBinding;
        View[] buttons = {form.closeImage, form.confirmButton, form.imageOff, view.findViewById(R.id.settingClose),
                view.findViewById(R.id.zoneEditButton), view.findViewById(R.id.tableEditButton), view.findViewById(R.id.zoneSaveButton),
                view.findViewById(R.id.zoneCancelButton), view.findViewById(R.id.tableSaveButton), view.findViewById(R.id.tableCancelButton)};
        for (int mode = 0; mode < buttons.length; mode++) {
            TableEditClickHandler handler = new TableEditClickHandler(this, mode);
            buttons[mode].setOnClickListener(v -> handler.invoke(v));
        }
        // The table-name watcher: the clear icon shows while the name has text, confirm is enabled with it.
        binding.timeoutBinding.nameInput.addTextChangedListener(new app.payment.TextChangeListener(8, this));
        getZoneManageFragment();
        reloadZones();
    }

    private static void setList(View root, int id, RecyclerView.Adapter<?> adapter, RecyclerView.LayoutManager manager) {
        RecyclerView list = root.findViewById(id);
        list.setLayoutManager(manager);
        list.setAdapter(adapter);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    /** Reads the store's floors from MST_TABLE, one row per TB_FIDX. */
    public void reloadZones() {
        SharedPreferences prefs = getPreferences();
        ArrayList rows = getParentActivity().dbHelper.selectRows(
                " SELECT TB_BRAND, TB_STORE, TB_FIDX, TB_FNM, TB_IMG, COUNT(*) as TB_CNT FROM MST_TABLE "
                        + " WHERE TB_BRAND = ? AND TB_STORE = ? AND TB_USEYN = 'Y' "
                        + " GROUP BY TB_BRAND, TB_STORE, TB_FIDX, TB_FNM, TB_IMG ORDER BY CAST(IFNULL(TB_IMG, '0') AS INTEGER), TB_FIDX ",
                new String[]{prefs.getString("brand", "99999999"), prefs.getString("store", "")});
        zoneList.clear();
        for (Object row : rows) {
            zoneList.add((ContentValues) row);
        }
        if (zoneIndex >= zoneList.size()) {
            zoneIndex = zoneList.isEmpty() ? -1 : 0;
        }
        fZoneItemAdapter.notifyDataSetChanged();
        backZoneItemAdapter.notifyDataSetChanged();
        fZoneMarkAdapter.notifyDataSetChanged();
    }

    /** Reads the tables of the floor at zoneIndex (none when no floor is picked). */
    public void reloadTables() {
        tableList.clear();
        savedTables.clear();
        if (zoneIndex > -1 && zoneIndex < zoneList.size()) {
            SharedPreferences prefs = getPreferences();
            ArrayList rows = getParentActivity().dbHelper.selectRows(
                    " SELECT * FROM MST_TABLE WHERE TB_BRAND = ? AND TB_STORE = ? AND TB_FIDX = ? AND TB_USEYN = 'Y' "
                            + " ORDER BY CAST(IFNULL(TB_THEME, '0') AS INTEGER), TB_TIDX ",
                    new String[]{prefs.getString("brand", "99999999"), prefs.getString("store", ""),
                            zoneList.get(zoneIndex).getAsString("TB_FIDX")});
            for (Object row : rows) {
                ContentValues table = (ContentValues) row;
                tableList.add(table);
                savedTables.add(tableKey(table));
            }
        }
        fZoneTableAdapter.notifyDataSetChanged();
    }

    private static String tableKey(ContentValues table) {
        return table.getAsString("TB_TIDX") + "\t" + table.getAsString("TB_TNM");
    }

    /** True when a table was moved or renamed since the floor's tables were loaded. */
    public boolean hasTableChanged() {
        if (tableList.size() != savedTables.size()) {
            return true;
        }
        for (int i = 0; i < tableList.size(); i++) {
            if (!tableKey(tableList.get(i)).equals(savedTables.get(i))) {
                return true;
            }
        }
        return false;
    }

    /**
     * Sends the floor's tables in their new order and names (TB_THEME is the position, from 1),
     * then stores them in MST_TABLE. closeAfter hides the settings panel once saved; otherwise the
     * zone picked in changedPositions is loaded.
     */
    public void saveTableSettings(boolean closeAfter) {
        CustomActivity activity = getParentActivity();
        activity.showOverlayWithMessage(activity, "");
        JsonArray tables = new JsonArray();
        for (int i = 0; i < tableList.size(); i++) {
            ContentValues table = tableList.get(i);
            table.put("TB_THEME", String.valueOf(i + 1));
            JsonObject json = new JsonObject();
            json.addProperty("FloorNum", table.getAsString("TB_FIDX"));
            json.addProperty("FloorName", table.getAsString("TB_FNM"));
            json.addProperty("TableCode", table.getAsString("TB_TIDX"));
            json.addProperty("TableName", table.getAsString("TB_TNM"));
            json.addProperty("TableType", table.getAsString("TB_SHAPE"));
            json.addProperty("TableNo", table.getAsString("TB_THEME"));
            tables.add(json);
        }
        PosSync.saveAllData(result -> {
            if (Boolean.TRUE.equals(result)) {
                ArrayList<app.order2.TableRecord> records = new ArrayList<>();
                for (ContentValues table : tableList) {
                    records.add(new app.order2.TableRecord(table, "MST_TABLE"));
                }
                activity.dbHelper.saveList(app.util.AppUtils.getUserId(getPreferences()), records);
                // the table screen shows the saved order and names of its floor
                ((app.receipt.TableOrderFragment) getParentFragment()).loadTables(false);
                Integer next = changedPositions.remove(zoneIndex);
                if (next != null) {
                    zoneIndex = next;
                }
                reloadTables();
                new RefreshListTask(this, closeAfter ? 1 : 0).run();
            } else {
                activity.hideProgress();
                CustomActivity.showToast(activity, activity.repository.requestFailMessage());
            }
        }, null, null, tables, null, null, null, null, null, null, null, null, null, null, null, false, 0);
    }

    /** Shows the floor editor (ZoneFragment's container) or hides it. */
    public void setZoneManageVisible(int visibility) {
        zoneManageVisible = visibility;
        View container = getView() == null ? null : getView().findViewById(R.id.zoneManageContainer);
        if (container != null) {
            container.setVisibility(visibility);
        }
        if (visibility != View.VISIBLE && getView() != null) {
            // the next zone loaded starts from an empty form
            getZoneManageFragment().clearInput();
            reloadZones();
        }
    }

    public int getZoneManageVisible() {
        return zoneManageVisible;
    }

    /**
     * Shows (0) or hides the confirm popup. viewType comes back with the answer through
     * handleDialogResult: TABLE_DELETE, ZONE_DELETE or TABLE_SAVE.
     */
    public void setTableManageVisible(int visibility, String message, String viewType) {
        FragmentManager manager = getChildFragmentManager();
        if (alertFragment == null) {
            Fragment found = manager.findFragmentByTag("alert_view");
            alertFragment = found instanceof FavoriteFragment ? (FavoriteFragment) found : new FavoriteFragment();
        }
        if (visibility == View.VISIBLE) {
            if (!alertFragment.isAdded()) {
                manager.beginTransaction().add(R.id.alertContainer, alertFragment, "alert_view").commitNow();
            }
            manager.beginTransaction().show(alertFragment).commitNow();
            alertFragment.setMessage(message, viewType);
        } else if (alertFragment.isAdded()) {
            manager.beginTransaction().hide(alertFragment).commitNow();
        }
    }

    /** The confirm popup's answer (see setTableManageVisible). */
    public void handleDialogResult(String viewType, boolean confirmed) {
        setTableManageVisible(View.GONE, "", viewType);
        CustomActivity activity = getParentActivity();
        if ("TABLE_SAVE".equals(viewType)) {
            if (confirmed) {
                saveTableSettings(false);
            } else {
                Integer next = changedPositions.remove(zoneIndex);
                if (next != null) {
                    zoneIndex = next;
                }
                reloadTables();
            }
            return;
        }
        if (!confirmed) {
            return;
        }
        activity.showOverlayWithMessage(activity, "");
        JsonArray tables = new JsonArray();
        if ("TABLE_DELETE".equals(viewType)) {
            ContentValues table = tableList.get(tablePosition);
            JsonObject json = new JsonObject();
            json.addProperty("FloorNum", table.getAsString("TB_FIDX"));
            json.addProperty("TableCode", table.getAsString("TB_TIDX"));
            tables.add(json);
            PosSync.deleteAllData(new DeleteResultHandler(this, 0), null, null, tables, null, null, null, null, null, null, 0);
        } else if ("ZONE_DELETE".equals(viewType)) {
            JsonObject json = new JsonObject();
            json.addProperty("FloorNum", zoneList.get(zonePosition).getAsString("TB_FIDX"));
            tables.add(json);
            PosSync.deleteAllData(new DeleteResultHandler(this, 1), null, null, null, tables, null, null, null, null, null, 0);
        }
    }

    /** The name dialog's confirm button is enabled only while the name has text. */
    public void updateSaveButton() {
        if (binding == null) {
            return;
        }
        ActivityTimeoutBinding form = binding.timeoutBinding;
        boolean hasName = form.nameInput.getText().toString().trim().length() > 0;
        form.confirmButton.setEnabled(hasName);
        form.imageOff.setVisibility(hasName ? View.VISIBLE : View.GONE);
    }

    /** A zone row's drag (DragTouchListener) records where it started: the zone position. */
    public int getFirstDragPosition() {
        return zonePosition;
    }

    public void setFirstDragPosition(int position) {
        this.zonePosition = position;
    }

    /** A table cell's drag records where it started: the table position. */
    public int getSecondDragPosition() {
        return tablePosition;
    }

    public void setSecondDragPosition(int position) {
        this.tablePosition = position;
    }

    /**
     * Reads the floors and tables again after the table dialog saved them; selected (a floor row,
     * when the dialog hands one back) becomes the floor shown.
     */
    public void reloadSettings(Object selected) {
        if (zoneManageVisible == View.VISIBLE) {
            // a zone saved from this panel's zone form: the form closes, as the table screen's does after its save
            setZoneManageVisible(View.GONE);
        }
        reloadZones();
        // the table screen's floor rows take the zones' names as saved
        app.receipt.TableOrderFragment tables = (app.receipt.TableOrderFragment) getParentFragment();
        for (ContentValues floor : tables.getFloorList()) {
            for (ContentValues zone : zoneList) {
                if (java.util.Objects.equals(floor.getAsString("TB_FIDX"), zone.getAsString("TB_FIDX"))) {
                    floor.put("TB_FNM", zone.getAsString("TB_FNM"));
                }
            }
        }
        tables.getFlAdapter().notifyDataSetChanged();
        if (selected instanceof ContentValues) {
            String fidx = ((ContentValues) selected).getAsString("TB_FIDX");
            for (int i = 0; i < zoneList.size(); i++) {
                if (fidx != null && fidx.equals(zoneList.get(i).getAsString("TB_FIDX"))) {
                    zoneIndex = i;
                }
            }
        }
        reloadTables();
    }

    /** The back zone list's adapter (set once the view is built). */
    public RecyclerView.Adapter<?> requireBackZoneItemAdapter() {
        if (backZoneItemAdapter == null) {
            throw new IllegalStateException("The table-setting view is not built yet.");
        }
        return backZoneItemAdapter;
    }

    /** The zone tabs' adapter (set once the view is built). */
    public RecyclerView.Adapter<?> requireFZoneMarkAdapter() {
        if (fZoneMarkAdapter == null) {
            throw new IllegalStateException("The table-setting view is not built yet.");
        }
        return fZoneMarkAdapter;
    }
}
