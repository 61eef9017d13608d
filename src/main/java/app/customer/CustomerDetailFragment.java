/*
 * Shows a customer's details and one tab of history rows. The shown row lives in values, and
 * showDetail copies it before it touches any view. If the views do not exist yet, only that copy
 * is kept, and onViewCreated shows it once the layout is inflated. loadTab reads the rows from the
 * cache on the calling thread, refills historyRows, puts a new adapter on historyList, then
 * reports 1 or 2 to its callback. clearDetail empties both the row and the list, and blanks the
 * four text views.
 */
package app.customer;

import android.content.ContentValues;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.application.UnionApp;

import java.util.ArrayList;

import app.callback.ResultCallback;
import app.download.SaleUtils;
import app.download.SalesDataUtils;
import app.query.QueryBuilder;
import app.ui.SalesDetailAdapter;
import app.ui.base.CustomActivity;

/**
 * The selected customer of ActivityCustomer ("customer_detail"): name, phone, points and the
 * customer's sale history (TR_SALE*) or point history (LOG_POINT), one tab at a time.
 */
public final class CustomerDetailFragment extends Fragment {

    /**
     * The row being shown, kept even while the views are absent so onViewCreated can display it
     * later.
     */
    public ContentValues values = new ContentValues();
    public final ArrayList historyRows = new ArrayList();
    /**
     * The last tab loaded; showDetail reloads this tab, so a newly picked customer opens on the
     * same tab the previous one was left on.
     */
    public String currentTab = "purchase_history";
    public TextView nameText, phoneText, pointText, infoText, saleTab, pointTab, emptyText;
    public RecyclerView historyList;

    public final CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.fragment_customer_detail, container, false);
        nameText = root.findViewById(R.id.detNameText);
        phoneText = root.findViewById(R.id.detPhoneText);
        pointText = root.findViewById(R.id.detPointText);
        infoText = root.findViewById(R.id.detInfoText);
        saleTab = root.findViewById(R.id.detSaleTab);
        pointTab = root.findViewById(R.id.detPointTab);
        emptyText = root.findViewById(R.id.detEmptyText);
        historyList = root.findViewById(R.id.detHistoryList);
        historyList.setLayoutManager(new LinearLayoutManager(root.getContext()));
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        getParentActivity().setClickListener(saleTab, new HistoryClickHandler(this, 0));
        getParentActivity().setClickListener(pointTab, new HistoryClickHandler(this, 1));
        // A row handed in before the view existed is displayed now; with an empty row the views
        // stay blank.
        if (!values.isEmpty()) {
            showDetail(values);
        }
    }

    /** Shows one MST_CUSTOMER row and its sale history. */
    public final void showDetail(ContentValues data) {
        values = new ContentValues(data);
        // Before onCreateView the views are null, so the copied row is all that is kept.
        if (nameText == null) {
            return;
        }
        String phone = data.getAsString("MC_HAND");
        String birth = data.getAsString("MC_BDT");
        nameText.setText(text(data, "MC_NAME"));
        // MC_PHON is used only when MC_HAND is null; an empty MC_HAND is still preferred over it.
        phoneText.setText(SalesDataUtils.formatPhoneNumber(phone == null ? text(data, "MC_PHON") : phone));
        // A missing or empty balance is formatted as "0", so the field never shows a bare "P".
        pointText.setText(SaleUtils.formatNumber(text(data, "MC_BAL_P").isEmpty() ? "0" : text(data, "MC_BAL_P"), "#,##0.##") + "P");
        // An empty or missing birth date leaves only the two address parts, joined by spaces.
        infoText.setText((birth == null || birth.isEmpty() ? "" : SaleUtils.toKoreanDateDisplay(birth)) + " " + text(data, "MC_ADD1") + " " + text(data, "MC_ADD2"));
        // The callback kind follows the tab: 0 for the purchase history, 1 for the point history.
        loadTab(this, currentTab, new HistoryResultCallback(this, currentTab.equals("purchase_history") ? 0 : 1));
    }

    public final void clearDetail() {
        values.clear();
        historyRows.clear();
        if (nameText == null) {
            return;
        }
        // Only the four detail texts are blanked; currentTab, the tab selection and the empty-text
        // view keep their state.
        for (TextView v : new TextView[]{nameText, phoneText, pointText, infoText}) {
            v.setText("");
        }
        historyList.setAdapter(null);
    }

    /**
     * Loads the "purchase_history" (sales) or "points_details" (LOG_POINT) rows of the shown
     * customer; the callback gets 1 when the rows were read, 2 when the query failed.
     */
    public static void loadTab(CustomerDetailFragment owner, String tab, ResultCallback callback) {
        // The view fields are used without a check, so this must run only after onCreateView.
        owner.currentTab = tab;
        boolean sales = tab.equals("purchase_history");
        owner.saleTab.setSelected(sales);
        owner.pointTab.setSelected(!sales);
        owner.historyRows.clear();
        String code = text(owner.values, "MC_CODE");
        try {
            // Without a customer code no query runs; the empty list is shown with the empty text,
            // and the callback still gets 1.
            if (!code.isEmpty()) {
                owner.historyRows.addAll(UnionApp.getInstance().getCache().selectRows(
                        sales ? QueryBuilder.buildSalesHistoryQuery(code) : QueryBuilder.buildPointHistoryQuery(code), null));
            }
            // The adapter kind picks the row layout: 8 for sales rows, 9 for point rows.
            owner.historyList.setAdapter(new SalesDetailAdapter(sales ? 8 : 9, owner.getParentActivity(), owner.historyRows));
            owner.emptyText.setVisibility(owner.historyRows.isEmpty() ? View.VISIBLE : View.GONE);
            callback.onResult(1);
        } catch (Exception e) {
            owner.getParentActivity().logAlert("고객 내역 조회 오류: " + e);
            callback.onResult(2);
        }
    }

    private static String text(ContentValues data, String key) {
        String value = data.getAsString(key);
        return value == null ? "" : value;
    }
}
