package app.receipt;

import android.content.ContentValues;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentContainerView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import androidx.recyclerview.widget.ItemTouchHelper;

import app.batch.ui.MenuGroupFragment;
import app.order.FtoFragment;
import app.payment.ResultHolder;
import optiontouch.OptionTouchCallback;
import app.batch.ui.PostpaidBatchFragment;
import app.binding.ChartDashboardBinding;
import app.touch.TouchItemCache;
import app.ui.MultiTypeAdapter;
import app.ui.base.CustomActivity;

import com.tellevex.unionlite.R;
import com.tellevex.unionlite.application.UnionApp;

import java.util.ArrayList;

/**
 * Settings panel of the postpaid sale screen ("fto_sale_setting"): the items of the selected touch
 * group (items, group in queryValues) with their info and position editors, and the categories
 * (dataList) with their info and order editors. Its buttons run ProductFormClickHandler; edits made
 * in the registration screens come back through resultLauncher.
 */
public final class ProductEditFragment extends Fragment {
    public final String tag = "[판매화면설정]";
    public ChartDashboardBinding binding;
    public SharedPreferences pref;
    /** The categories shown in the info and order editors. */
    public final ArrayList<ContentValues> dataList = new ArrayList<>();
    /** The items of the selected group. */
    public final ArrayList<ContentValues> items = new ArrayList<>();
    /** The selected group. */
    public final ContentValues queryValues = new ContentValues();
    /** Set while a category order is being saved. */
    public boolean reloading;
    /** Set once items or categories were changed, so the sale screen reloads them. */
    public boolean dirty;

    private MultiTypeAdapter infoCategoryAdapter;
    private MultiTypeAdapter positionCategoryAdapter;
    private final kotlin.Lazy infoPage = kotlin.LazyKt.lazy(new EditFragmentFactory(this, 0));
    private final kotlin.Lazy positionPage = kotlin.LazyKt.lazy(new EditFragmentFactory(this, 1));

    /** Results of the item and group registration screens: the selected group's items are read again. */
    public final ActivityResultLauncher<Intent> resultLauncher = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(), result -> {
                getParentActivity().dismissOverlay();
                if (result.getData() != null) {
                    dirty = true;
                    reloadItems();
                    if (getInfoPage().isAdded()) {
                        getInfoPage().notifyDataChanged();
                    }
                }
            });

    // The names the sale screen fills the panel by.
    public ArrayList<ContentValues> getMenuItems() {
        return items;
    }

    public ContentValues getSelectedGroup() {
        return queryValues;
    }

    public CustomActivity getParentActivity() {
        return (CustomActivity) requireActivity();
    }

    public MenuGroupFragment getInfoPage() {
        return (MenuGroupFragment) infoPage.getValue();
    }

    public PostpaidBatchFragment getPositionPage() {
        return (PostpaidBatchFragment) positionPage.getValue();
    }

    public RecyclerView.Adapter getInfoCategoryAdapter() {
        return infoCategoryAdapter;
    }

    public RecyclerView.Adapter getPositionCategoryAdapter() {
        return positionCategoryAdapter;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        pref = UnionApp.getInstance().getPrefs();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View root = inflater.inflate(R.layout.product_edit, container, false);
        binding = new ChartDashboardBinding(
                (ImageView) root.findViewById(R.id.totalLabel), (ImageView) root.findViewById(R.id.averageValue),
                (ImageView) root.findViewById(R.id.maxLabel), (ImageView) root.findViewById(R.id.footerLabel),
                (ImageView) root.findViewById(R.id.footerValue), (TextView) root.findViewById(R.id.titleText),
                (TextView) root.findViewById(R.id.subtitleText), (TextView) root.findViewById(R.id.footerText),
                (ConstraintLayout) root, (ConstraintLayout) root.findViewById(R.id.scrollView),
                (ConstraintLayout) root.findViewById(R.id.chart), (ConstraintLayout) root.findViewById(R.id.summaryLabel),
                (ConstraintLayout) root.findViewById(R.id.summaryValue), (ConstraintLayout) root.findViewById(R.id.totalValue),
                (ConstraintLayout) root.findViewById(R.id.averageLabel), (ConstraintLayout) root.findViewById(R.id.minValue),
                (ConstraintLayout) root.findViewById(R.id.countLabel), (ConstraintLayout) root.findViewById(R.id.countValue),
                (ConstraintLayout) root.findViewById(R.id.subtitleView), (FragmentContainerView) root.findViewById(R.id.maxValue),
                (FragmentContainerView) root.findViewById(R.id.view_06c2), (RecyclerView) root.findViewById(R.id.rangeLabel),
                (RecyclerView) root.findViewById(R.id.rangeValue));
        binding.loadingView = binding.averageLabel;
        infoCategoryAdapter = newCategoryAdapter();
        positionCategoryAdapter = newCategoryAdapter(4);
        showList((RecyclerView) binding.rangeLabel, infoCategoryAdapter);
        showList((RecyclerView) binding.rangeValue, positionCategoryAdapter);
        // The category order list is sorted by dragging a row's handle (kind 4 rows start the drag).
        ItemTouchHelper dragHelper = new ItemTouchHelper(new OptionTouchCallback(positionCategoryAdapter));
        dragHelper.attachToRecyclerView((RecyclerView) binding.rangeValue);
        positionCategoryAdapter.dragListener = new ResultHolder(dragHelper);
        int[] buttons = {R.id.pefCategoryOrder, R.id.pefCategoryOrderClose, R.id.pefCategoryOrderSave, R.id.pefItemPosition,
                R.id.pefClose, R.id.pefItemTab, R.id.pefCategoryTab, R.id.pefItemInfo, R.id.pefOptions, R.id.pefCategoryInfo,
                R.id.pefCategoryInfoClose};
        for (int action = 0; action < buttons.length; action++) {
            ProductFormClickHandler handler = new ProductFormClickHandler(this, action);
            root.findViewById(buttons[action]).setOnClickListener(handler::invoke);
        }
        return root;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        binding = null;
    }

    private MultiTypeAdapter newCategoryAdapter() {
        return newCategoryAdapter(3);
    }

    private MultiTypeAdapter newCategoryAdapter(int kind) {
        MultiTypeAdapter adapter = new MultiTypeAdapter(kind);
        adapter.dataList = dataList;
        adapter.host = getParentActivity();
        adapter.owner = this;
        return adapter;
    }

    private void showList(RecyclerView list, RecyclerView.Adapter adapter) {
        list.setLayoutManager(new GridLayoutManager(requireContext(), 1));
        list.setAdapter(adapter);
    }

    /** Reads the selected group's items from the touch cache again (the cache's placeholder item left out). */
    public void reloadItems() {
        items.clear();
        if (queryValues.size() == 0) {
            return;
        }
        for (Object row : TouchItemCache.getTouchItems(queryValues)) {
            ContentValues item = (ContentValues) row;
            if (!"99999999".equals(item.getAsString("MM_CODE"))) {
                items.add(item);
            }
        }
    }

    /**
     * Closes the editors and empties the lists (the panel is closed): the sale screen hides the panel
     * and, when categories or items were changed here, shows its groups and items again.
     */
    public void resetState() {
        Fragment parent = getParentFragment();
        if (parent instanceof FtoFragment) {
            FtoFragment sale = (FtoFragment) parent;
            sale.setSaleSettingVisible(View.GONE);
            if (dirty) {
                // the groups in their new order, then the edited group chosen again where it now stands
                dirty = false;
                sale.reloadItems();
                sale.selectItemGroup(queryValues);
                sale.reloadItems();
            }
        }
        dataList.clear();
        items.clear();
        queryValues.clear();
        reloading = false;
        if (binding != null) {
            binding.averageLabel.setVisibility(View.GONE);
            binding.summaryValue.setVisibility(View.GONE);
            binding.maxValue.setVisibility(View.GONE);
            binding.minLabel.setVisibility(View.GONE);
        }
    }

    /** Hides the item position editor. */
    public void hidePositionPanel() {
        if (binding != null) {
            binding.minLabel.setVisibility(View.GONE);
        }
    }

    // The names the category-save result (CallbackDispatcher kind 15) uses.
    public CustomActivity hostActivity() {
        return getParentActivity();
    }

    public boolean isSaving() {
        return reloading;
    }

    public void setSaving(boolean saving) {
        reloading = saving;
    }

    /** The item-info page was closed (its close button, ActionFunction kind 10): hides it and reads the items again. */
    public void reloadAll() {
        if (binding != null) {
            binding.maxValue.setVisibility(View.GONE);
        }
        reloadItems();
    }
}
