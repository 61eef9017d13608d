/*
 * Shows the home tab: six menu buttons routed through MainMenuClickHandler by index, plus three
 * read-only panels filled from TR_SALEH for the current brand and store. onCreate takes the
 * preferences, the settings and a main-thread Handler from the hosting CustomActivity.
 * onCreateView inflates the layout and binds the recent-receipts list, and onViewCreated wires the
 * menu and loads all three panels. onHiddenChanged reloads the panels each time the tab is shown
 * again. Two activity-result launchers hand returned results to UpdateResultCallback kinds 0 and
 * 1.
 */
package app.home;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.R;

import java.text.DecimalFormat;
import java.util.ArrayList;

import app.binding.HomeBinding;
import app.order2.PosOrderStore;
import app.payment.MessageDispatcher;
import app.ui.base.CustomActivity;
import app.util.AppUtils;

/**
 * Home tab of ActivityMainT: the main menu (MainMenuClickHandler 0..5), today's sales, the last
 * seven days and the recent receipts of this store.
 */
public class HomeFragment extends Fragment {

    public final String screenTag = "[홈]";
    public HomeBinding binding;
    public SharedPreferences sharedPreferences;
    public app.pos.AppUtils appSettings;
    public Context context;
    public Handler uiHandler;
    /** Version check reply: app code, version name, version code and download URL. */
    public String selectedStore = "";
    public String selectedBrand = "";
    public int selectedIndex;
    public String selectedDate = "";
    /** File name the APK is saved under. */
    public String emptyText = "";

    /**
     * Launchers must be registered while the fragment is being created, so they are field
     * initialisers; registering once the fragment has started throws.
     */
    public final ActivityResultLauncher<Intent> resultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), new UpdateResultCallback(this, 0));
    /**
     * Before the kind-1 callback runs, emptyText is set to the text after the last slash of
     * selectedDate, so "a/b/pos.apk" gives "pos.apk"; a string with no slash is kept whole, since
     * lastIndexOf returns -1.
     */
    public final ActivityResultLauncher<Intent> secondResultLauncher =
            registerForActivityResult(new ActivityResultContracts.StartActivityForResult(), result -> {
                // the APK is saved under the file name of its download URL
                emptyText = selectedDate.substring(selectedDate.lastIndexOf('/') + 1);
                new UpdateResultCallback(this, 1).onActivityResult(result);
            });

    /**
     * Set in onCreateView; onHiddenChanged checks it so that a show before the view exists loads
     * nothing.
     */
    private View root;
    /**
     * Backing list of RecentOrderAdapter; loadRecentOrders refills it in place, so the adapter
     * keeps the same reference.
     */
    private final ArrayList<ContentValues> recentOrders = new ArrayList<>();
    /**
     * Groups thousands and shows no decimals, so 1234567.8 formats as "1,234,568".
     */
    private final DecimalFormat amountFormat = new DecimalFormat("#,##0");

    public CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    private PosOrderStore dao() {
        return getParentActivity().getDbHelper();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = requireContext();
        sharedPreferences = getParentActivity().getPreferences();
        appSettings = getParentActivity().getRepository();
        // MessageDispatcher kind 3 handles the messages posted to this handler, on the main
        // thread, with this fragment.
        uiHandler = new Handler(Looper.getMainLooper(), new MessageDispatcher(3, this));
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_home_tab, container, false);
        // Only the home_recent part of the layout is bound; the today and week panels are looked
        // up by id on root.
        binding = HomeBinding.bind(root.findViewById(R.id.home_recent));
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        int[] menu = {R.id.home_sale_button, R.id.home_version_button, R.id.home_customers_button,
                R.id.home_receipts_button, R.id.home_orders_button, R.id.home_items_button};
        for (int i = 0; i < menu.length; i++) {
            // Index i becomes the handler's kind, so the order of this array fixes which action
            // each button gets.
            getParentActivity().setClickListener(view.findViewById(menu[i]), new MainMenuClickHandler(this, i));
        }
        RecyclerView list = binding.recyclerView;
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        list.setAdapter(new RecentOrderAdapter());
        // All three panels query the database on the calling thread, which here is the main
        // thread.
        loadSalesChart(this);
        loadTodaySummary();
        loadRecentOrders();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden && root != null) {
            loadSalesChart(this);
            loadTodaySummary();
            loadRecentOrders();
        }
    }

    private String[] storeArgs() {
        // Brand first and store second, matching the placeholder order of every query below.
        return new String[]{AppUtils.getBrand(sharedPreferences), AppUtils.getStore(sharedPreferences)};
    }

    /** Count and amount of today's (open date's) receipts. */
    public void loadTodaySummary() {
        String[] store = storeArgs();
        ContentValues row = dao().selectRow(
                "SELECT COUNT(*) AS CNT, IFNULL(SUM(TH_SALEAMT), 0) AS AMT FROM TR_SALEH WHERE TH_BRAND = ? AND TH_STORE = ? AND TH_DATE = ?",
                new String[]{store[0], store[1], AppUtils.getOpenDate(sharedPreferences)});
        // A missing column falls back to zero; on a day with no receipts, COUNT and IFNULL already
        // make the query return 0 for both values.
        double amount = row.containsKey("AMT") ? row.getAsDouble("AMT") : 0;
        int count = row.containsKey("CNT") ? row.getAsInteger("CNT") : 0;
        ((TextView) root.findViewById(R.id.home_today_amount)).setText(getString(R.string.home_today_amount, amountFormat.format(amount)));
        ((TextView) root.findViewById(R.id.home_today_count)).setText(getString(R.string.home_today_count, count));
    }

    /** The ten latest receipts, newest first. */
    public void loadRecentOrders() {
        String[] store = storeArgs();
        ArrayList rows = dao().selectRows(
                "SELECT TH_DATE, TH_BILL, TH_TIMES, TH_SALEAMT FROM TR_SALEH WHERE TH_BRAND = ? AND TH_STORE = ? ORDER BY TH_DATE DESC, TH_BILL DESC LIMIT 10",
                store);
        // Clearing first keeps repeated loads from duplicating rows; notifyDataSetChanged then
        // redraws the whole list.
        recentOrders.clear();
        for (Object row : rows) {
            recentOrders.add((ContentValues) row);
        }
        binding.recyclerView.getAdapter().notifyDataSetChanged();
    }

    /** Sales per day over the last seven days with sales. */
    public static void loadSalesChart(HomeFragment fragment) {
        String[] store = fragment.storeArgs();
        ArrayList rows = fragment.dao().selectRows(
                "SELECT TH_DATE, SUM(TH_SALEAMT) AS AMT FROM TR_SALEH WHERE TH_BRAND = ? AND TH_STORE = ? GROUP BY TH_DATE ORDER BY TH_DATE DESC LIMIT 7",
                store);
        StringBuilder text = new StringBuilder();
        // Rows arrive newest date first and become one "<date>  <amount>" line each; trim drops
        // the final newline, and with no sales the panel is left empty.
        for (Object row : rows) {
            ContentValues values = (ContentValues) row;
            // getAsDouble returns null when the value is absent or cannot be converted, so such a
            // row prints as 0.
            Double amount = values.getAsDouble("AMT");
            text.append(values.getAsString("TH_DATE")).append("  ")
                    .append(fragment.amountFormat.format(amount == null ? 0d : amount)).append('\n');
        }
        ((TextView) fragment.root.findViewById(R.id.home_week_sales)).setText(text.toString().trim());
    }

    /**
     * Text rows built in code, showing the bill number, time and amount of each receipt in
     * recentOrders.
     */
    private final class RecentOrderAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            TextView row = new TextView(parent.getContext());
            // The padding is in pixels, not dp, so it looks smaller on denser screens.
            row.setPadding(8, 8, 8, 8);
            return new RecyclerView.ViewHolder(row) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            ContentValues row = recentOrders.get(position);
            Double amount = row.getAsDouble("TH_SALEAMT");
            ((TextView) holder.itemView).setText(row.getAsString("TH_BILL") + "  " + row.getAsString("TH_TIMES")
                    + "  " + amountFormat.format(amount == null ? 0d : amount));
        }

        @Override
        public int getItemCount() {
            return recentOrders.size();
        }
    }
}
