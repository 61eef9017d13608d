package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the payment screen's customer search (layout customer_search, written by hand,
 * as the build has no view-binding generator), built by CustomerSearchFragment from the views it
 * looks up: the number keypad, the "010" label (btnTitle), the phone field, the result list, and
 * the search (resultTelText) and back (resultNameText) buttons.
 */
/*
 * The table screen's binding (databinding.TableOrderBinding) extends this one: the table screen's
 * helpers (refresh and sync runnables, order buttons) read it under this name, its order list as
 * recyclerView.
 */
public class CustomerSearchBinding {
    public final ConstraintLayout root;
    public final TextView btnNum1, btnNum2, btnNum3, btnNum4, btnNum5, btnNum6, btnNum7, btnNum8, btnNum9, btnNum0;
    public final ImageView btnDel;
    public final TextView btnClear;
    public final ConstraintLayout keypadLayout;
    public final View keypadDivider;
    public final TextView btnTitle;
    public final EditText editPhone;
    public final TextView resultTitleText;
    public final RecyclerView resultRecyclerView;
    /** The result list under the name the table-order helpers use. */
    public final RecyclerView recyclerView;
    public final TextView resultNameText;
    public final TextView resultTelText;
    public final View resultDivider;
    public final View backgroundView;

    public CustomerSearchBinding(ConstraintLayout root, TextView btnNum1, TextView btnNum2, TextView btnNum3, TextView btnNum4,
            TextView btnNum5, TextView btnNum6, TextView btnNum7, TextView btnNum8, TextView btnNum9, TextView btnNum0,
            ImageView btnDel, TextView btnClear, ConstraintLayout keypadLayout, View keypadDivider, TextView btnTitle,
            EditText editPhone, TextView resultTitleText, RecyclerView resultRecyclerView, TextView resultNameText,
            TextView resultTelText, View resultDivider, View backgroundView) {
        this.root = root;
        this.btnNum1 = btnNum1; this.btnNum2 = btnNum2; this.btnNum3 = btnNum3; this.btnNum4 = btnNum4; this.btnNum5 = btnNum5;
        this.btnNum6 = btnNum6; this.btnNum7 = btnNum7; this.btnNum8 = btnNum8; this.btnNum9 = btnNum9; this.btnNum0 = btnNum0;
        this.btnDel = btnDel;
        this.btnClear = btnClear;
        this.keypadLayout = keypadLayout;
        this.keypadDivider = keypadDivider;
        this.btnTitle = btnTitle;
        this.editPhone = editPhone;
        this.resultTitleText = resultTitleText;
        this.resultRecyclerView = resultRecyclerView;
        this.recyclerView = resultRecyclerView;
        this.resultNameText = resultNameText;
        this.resultTelText = resultTelText;
        this.resultDivider = resultDivider;
        this.backgroundView = backgroundView;
    }

    public ConstraintLayout getRoot() {
        return root;
    }

    // The same binding class also holds the order page's settings menu (ScreenBinding.menuBinding):
    // its root, and the containers of the item editor (first) and the batch editor (second).
    public ConstraintLayout rootLayout;
    public View firstContainer;
    public View secondContainer;

    // The order page's settings menu: item / category management tabs and panels, the category
    // info and order editors, and the overlay behind them.
    public TextView itemManageTab;
    public TextView categoryManageTab;
    public View itemManageIcon;
    public View categoryManageIcon;
    public View itemManagePanel;
    public View categoryManagePanel;
    public View categoryInfoLayout;
    public View categoryOrderLayout;
    public View editItemInfoContainer;
    public View editItemPositionContainer;
    public View overlayLayout;

    private CustomerSearchBinding(ConstraintLayout root, boolean menu) {
        this.root = root;
        this.btnNum1 = null;
        this.btnNum2 = null;
        this.btnNum3 = null;
        this.btnNum4 = null;
        this.btnNum5 = null;
        this.btnNum6 = null;
        this.btnNum7 = null;
        this.btnNum8 = null;
        this.btnNum9 = null;
        this.btnNum0 = null;
        this.btnDel = null;
        this.btnClear = null;
        this.keypadLayout = null;
        this.keypadDivider = null;
        this.btnTitle = null;
        this.editPhone = null;
        this.resultTitleText = null;
        this.resultRecyclerView = null;
        this.recyclerView = null;
        this.resultNameText = null;
        this.resultTelText = null;
        this.resultDivider = null;
        this.backgroundView = null;
    }

    private static View requireView(View root, int id) {
        View view = androidx.viewbinding.ViewBindings.findChildViewById(root, id);
        if (view == null) {
            throw new NullPointerException("Missing required view with ID: ".concat(root.getResources().getResourceName(id)));
        }
        return view;
    }

    /** Binds the settings menu of the order page (layout order_page_menu). */
    public static CustomerSearchBinding bindMenu(View bindingRoot) {
        CustomerSearchBinding binding = new CustomerSearchBinding((ConstraintLayout) bindingRoot, true);
        binding.rootLayout = (ConstraintLayout) bindingRoot;
        binding.itemManageTab = (TextView) requireView(bindingRoot, com.tellevex.unionlite.R.id.itemManageTab);
        binding.categoryManageTab = (TextView) requireView(bindingRoot, com.tellevex.unionlite.R.id.categoryManageTab);
        binding.itemManageIcon = requireView(bindingRoot, com.tellevex.unionlite.R.id.itemManageIcon);
        binding.categoryManageIcon = requireView(bindingRoot, com.tellevex.unionlite.R.id.categoryManageIcon);
        binding.itemManagePanel = requireView(bindingRoot, com.tellevex.unionlite.R.id.itemManagePanel);
        binding.categoryManagePanel = requireView(bindingRoot, com.tellevex.unionlite.R.id.categoryManagePanel);
        binding.categoryInfoLayout = requireView(bindingRoot, com.tellevex.unionlite.R.id.categoryInfoLayout);
        binding.categoryOrderLayout = requireView(bindingRoot, com.tellevex.unionlite.R.id.categoryOrderLayout);
        binding.editItemInfoContainer = requireView(bindingRoot, com.tellevex.unionlite.R.id.view_05ec);
        binding.editItemPositionContainer = requireView(bindingRoot, com.tellevex.unionlite.R.id.view_05ed);
        binding.overlayLayout = requireView(bindingRoot, com.tellevex.unionlite.R.id.overlayLayout);
        binding.firstContainer = binding.editItemInfoContainer;
        binding.secondContainer = binding.editItemPositionContainer;
        return binding;
    }
}
