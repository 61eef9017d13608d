package com.tellevex.unionlite.activity;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.ui.base.CustomActivity;
import app.binding.CustomerBinding;
import app.customer.CustomerDetailFragment;
import app.customer.CustomerRegisterFragment;
import app.customer.PointAdjustFragment;
import app.download.CommonUtil;
import app.download.DownloadTask;
import app.payment.CustomerScreenAction;
import app.payment.CustomerViewProvider;
import app.query.QueryBuilder;
import app.spinner.SpinnerLiteAdapter;
import app.ui.MultiViewAdapter;
import click.ActivityResultHandler;

import activityresult.c_2;
import activityresult.h;

import c0.G_2;
import c0.K_2;
import c0.a_2;

import com.tellevex.common.util.filter.LayoutFilter;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;

import s0.L_2;

import z6.i;

/**
 * 고객(회원) 관리 화면.
 */
public final class ActivityCustomer extends CustomActivity {

    /**
     * DEFAULT_MODE is not read anywhere in this class.
     */
    public static final int DEFAULT_MODE = 0;

    public final String TAG = "ActivityCustomer";
    public final String titleText = "[회원관리화면]";

    public MultiViewAdapter custAllListAdapter;

    /**
     * A value of -1 means no row is selected. switchMode checks this together with selectedValues
     * before it shows the detail panel again, and reloadCustomers resets it to -1.
     */
    public int selectedPosition = -1;
    public ContentValues selectedValues = new ContentValues();
    /**
     * reloadCustomers clears and refills this same list object instead of assigning a new one. The
     * object handed to MultiViewAdapter in onCreate is this list.
     */
    public ArrayList customerList = new ArrayList();
    /**
     * Filled with the three customer tier labels in onCreate, and passed as the spinner adapter's
     * items.
     */
    public final ArrayList customerTypes = new ArrayList();

    /**
     * The provider selector decides what is built: 3 detail, 4 edit, 1 add, 2 adjust, 0 binding.
     * These must stay in step with the casts in the getters below.
     */
    public final i detailFragmentLazy = new i(new CustomerViewProvider(this, 3));
    public final i editFragmentLazy = new i(new CustomerViewProvider(this, 4));
    public final i addFragmentLazy = new i(new CustomerViewProvider(this, 1));
    public final i adjustFragmentLazy = new i(new CustomerViewProvider(this, 2));

    public final h resultLauncher2 = (h) m(new G_2(2),
            new ActivityResultHandler(7, this));

    public final i bindingLazy = new i(new CustomerViewProvider(this, 0));

    @Override
    public final c_2 getActivityResultLauncher() {
        return resultLauncher2;
    }

    @Override
    public final String getScreenName() {
        return titleText;
    }

    @Override
    public final String getTag() {
        return TAG;
    }

    public final CustomerBinding getBinding() {
        return (CustomerBinding) bindingLazy.getValue();
    }

    public final CustomerRegisterFragment getAddFragment() {
        return (CustomerRegisterFragment) addFragmentLazy.getValue();
    }

    public final PointAdjustFragment getAdjustFragment() {
        return (PointAdjustFragment) adjustFragmentLazy.getValue();
    }

    public final CustomerDetailFragment getDetailFragment() {
        return (CustomerDetailFragment) detailFragmentLazy.getValue();
    }

    public final CustomerRegisterFragment getEditFragment() {
        return (CustomerRegisterFragment) editFragmentLazy.getValue();
    }

    /**
     * Builds the screen: registers the four fragments, fills the tier spinner, loads every
     * customer row, and wires the eight buttons.
     */
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        logAlert("액티비티오픈 : " + this.titleText);
        // Runs only on a fresh start. When the activity is recreated from saved state, this block
        // is skipped.
        if (savedInstanceState == null) {
            K_2 fragmentManager = o();
            fragmentManager.getClass();
            a_2 fragmentTransactionJ = new a_2(fragmentManager);
            // Edit, add and adjust are registered against the same container id, and detail
            // against another. Each tag string matches a case in switchMode.
            fragmentTransactionJ.g(2131361915, getDetailFragment(), "customer_detail", 1);
            fragmentTransactionJ.i(getDetailFragment());
            fragmentTransactionJ.g(2131363310, getEditFragment(), "customer_edit", 1);
            fragmentTransactionJ.i(getEditFragment());
            fragmentTransactionJ.g(2131363310, getAddFragment(), "customer_add", 1);
            fragmentTransactionJ.i(getAddFragment());
            fragmentTransactionJ.g(2131363310, getAdjustFragment(), "customer_adjust", 1);
            fragmentTransactionJ.i(getAdjustFragment());
            fragmentTransactionJ.e();
        }
        // The tier tab list starts GONE (8). reloadCustomers hides it again.
        disablePopupFocus(getBinding().tabRecycler);
        getBinding().tabRecycler.setVisibility(8);
        ArrayList arrayList = this.customerTypes;
        arrayList.add("일반");
        arrayList.add("우수");
        arrayList.add("VIP");
        SpinnerLiteAdapter custSpinnerAdapter = new SpinnerLiteAdapter(6);
        custSpinnerAdapter.context = this;
        custSpinnerAdapter.items = arrayList;
        custSpinnerAdapter.itemSize = 50;
        custSpinnerAdapter.itemMargin = 16;
        custSpinnerAdapter.selectedPosition = -1;
        getBinding().tabRecycler.setAdapter(custSpinnerAdapter);
        SharedPreferences spSm = QueryBuilder.preferences;
        String customerListQuery = QueryBuilder.customerListQuery();
        // The count label is set from the loaded rows before the list adapter exists. Example:
        // 1234 rows shows as "1,234" with the 명 suffix.
        this.customerList = dbHelper.selectRows(customerListQuery, null);
        updateCount(this.customerList.size());
        O6.h.d(getApplicationContext(), "getApplicationContext(...)");
        LayoutFilter layoutFilter = new LayoutFilter(1);
        ArrayList arrayList2 = this.customerList;
        DownloadTask downloadTask = new DownloadTask(1, this);
        this.custAllListAdapter = new MultiViewAdapter(arrayList2, this, downloadTask);
        RecyclerView recyclerView = getBinding().recyclerView;
        // Declaring a fixed size means adapter content changes do not make the RecyclerView
        // re-measure itself.
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutFilter);
        MultiViewAdapter multiViewAdapter = this.custAllListAdapter;
        if (multiViewAdapter == null) {
            O6.h.k("custAllListAdapter");
        } else {
            recyclerView.setAdapter(multiViewAdapter);
            // With no item animator, refreshes redraw rows without change animations.
            recyclerView.setItemAnimator(null);
            // The CustomerScreenAction selector 0..7 picks the action for each button. Index 2 is
            // bound to the root layout itself.
            setClickListener(getBinding().btnSearch, new CustomerScreenAction(this, 0));
            setClickListener(getBinding().btnEditMode, new CustomerScreenAction(this, 1));
            setClickListener(getBinding().root, new CustomerScreenAction(this, 2));
            setClickListener(getBinding().btnAdd, new CustomerScreenAction(this, 3));
            setClickListener(getBinding().btnEdit, new CustomerScreenAction(this, 4));
            setClickListener(getBinding().btnAdjust, new CustomerScreenAction(this, 5));
            setClickListener(getBinding().btnDetail, new CustomerScreenAction(this, 6));
            setClickListener(getBinding().btnClose, new CustomerScreenAction(this, 7));
            ConstraintLayout constraintLayout = getBinding().root;
            O6.h.d(constraintLayout, "getRoot(...)");
            CustomActivity.hideSystemBars(this, constraintLayout);
        }
    }

    /**
     * Re-runs the customer list query into the existing list, refreshes the count, drops the
     * selection and hides the tier tabs. onCreate never sets emptyText, so before the first reload
     * its visibility comes from the layout.
     */
    public final void reloadCustomers() {
        this.customerList.clear();
        ArrayList arrayList = this.customerList;
        SharedPreferences spSo = QueryBuilder.preferences;
        String customerListQuery = QueryBuilder.customerListQuery();
        arrayList.addAll(dbHelper.selectRows(customerListQuery, null));
        updateCount(this.customerList.size());
        L_2 recyclerAdapter = this.custAllListAdapter;
        if (recyclerAdapter == null) {
            O6.h.k("custAllListAdapter");
        } else {
            recyclerAdapter.h();
            // Only the index is reset; selectedValues keeps its old content. The adjust branch of
            // switchMode tests both, so -1 alone keeps the detail panel hidden there.
            this.selectedPosition = -1;
            getBinding().tabRecycler.setVisibility(8);
            if (this.customerList.isEmpty()) {
                getBinding().emptyText.setVisibility(0);
            } else {
                getBinding().emptyText.setVisibility(8);
            }
        }
    }

    /**
     * fragType must be one of the four fragment tags; any other string changes nothing, and null
     * throws NullPointerException from the String switch. bViewState true shows that fragment,
     * false hides it.
     */
    public final void switchMode(String fragType, boolean bViewState) {
        switch (fragType) {
            case "customer_add":
                getBinding().detailContainer.setVisibility(8);
                K_2 fragmentManager = o();
                fragmentManager.getClass();
                a_2 fragmentTransactionJ = new a_2(fragmentManager);
                fragmentTransactionJ.i(getEditFragment());
                fragmentTransactionJ.i(getDetailFragment());
                fragmentTransactionJ.i(getAdjustFragment());
                fragmentTransactionJ.d(false);
                if (bViewState) {
                    // Mode 1 is used while the fragment is shown and 0 while it is hidden. The
                    // edit fragment follows the same convention.
                    getAddFragment().mode = 1;
                    getAddFragment().updateButtonVisibility();
                    getBinding().editContainer.setVisibility(0);
                    K_2 fragmentManager2 = o();
                    fragmentManager2.getClass();
                    a_2 fragmentTransactionJ2 = new a_2(fragmentManager2);
                    fragmentTransactionJ2.l(getAddFragment());
                    fragmentTransactionJ2.e();
                } else {
                    getAddFragment().mode = 0;
                    getAddFragment().updateButtonVisibility();
                    getBinding().editContainer.setVisibility(8);
                    K_2 fragmentManager3 = o();
                    fragmentManager3.getClass();
                    a_2 fragmentTransactionJ3 = new a_2(fragmentManager3);
                    fragmentTransactionJ3.i(getAddFragment());
                    fragmentTransactionJ3.e();
                }
                break;
            case "customer_adjust":
                K_2 fragmentManager4 = o();
                fragmentManager4.getClass();
                a_2 fragmentTransactionJ4 = new a_2(fragmentManager4);
                fragmentTransactionJ4.i(getEditFragment());
                fragmentTransactionJ4.i(getAddFragment());
                fragmentTransactionJ4.d(false);
                if (bViewState) {
                    getBinding().editContainer.setVisibility(0);
                    K_2 fragmentManager5 = o();
                    fragmentManager5.getClass();
                    a_2 fragmentTransactionJ5 = new a_2(fragmentManager5);
                    fragmentTransactionJ5.l(getAdjustFragment());
                    fragmentTransactionJ5.e();
                } else {
                    K_2 fragmentManager6 = o();
                    fragmentManager6.getClass();
                    a_2 fragmentTransactionJ6 = new a_2(fragmentManager6);
                    fragmentTransactionJ6.i(getAdjustFragment());
                    fragmentTransactionJ6.e();
                    getBinding().editContainer.setVisibility(8);
                    // The detail panel comes back only when both a row index and its values exist.
                    if (this.selectedPosition == -1 || this.selectedValues.isEmpty()) {
                        getBinding().detailContainer.setVisibility(8);
                    } else {
                        getBinding().detailContainer.setVisibility(0);
                        K_2 fragmentManager7 = o();
                        fragmentManager7.getClass();
                        a_2 fragmentTransactionJ7 = new a_2(fragmentManager7);
                        fragmentTransactionJ7.l(getDetailFragment());
                        fragmentTransactionJ7.e();
                    }
                }
                break;
            case "customer_detail":
                // The edit fragment is hidden in both branches, so detail and edit never stay
                // visible together through this case.
                if (bViewState) {
                    getBinding().detailContainer.setVisibility(0);
                    K_2 fragmentManager8 = o();
                    fragmentManager8.getClass();
                    a_2 fragmentTransactionJ8 = new a_2(fragmentManager8);
                    fragmentTransactionJ8.l(getDetailFragment());
                    fragmentTransactionJ8.d(false);
                    K_2 fragmentManager9 = o();
                    fragmentManager9.getClass();
                    a_2 fragmentTransactionJ9 = new a_2(fragmentManager9);
                    fragmentTransactionJ9.i(getEditFragment());
                    fragmentTransactionJ9.d(false);
                } else {
                    getBinding().detailContainer.setVisibility(8);
                    K_2 fragmentManager10 = o();
                    fragmentManager10.getClass();
                    a_2 fragmentTransactionJ10 = new a_2(fragmentManager10);
                    fragmentTransactionJ10.i(getDetailFragment());
                    fragmentTransactionJ10.d(false);
                    K_2 fragmentManager11 = o();
                    fragmentManager11.getClass();
                    a_2 fragmentTransactionJ11 = new a_2(fragmentManager11);
                    fragmentTransactionJ11.i(getEditFragment());
                    fragmentTransactionJ11.d(false);
                }
                break;
            case "customer_edit":
                getBinding().detailContainer.setVisibility(8);
                K_2 fragmentManager12 = o();
                fragmentManager12.getClass();
                a_2 fragmentTransactionJ12 = new a_2(fragmentManager12);
                fragmentTransactionJ12.i(getDetailFragment());
                fragmentTransactionJ12.d(false);
                if (bViewState) {
                    getEditFragment().mode = 1;
                    // INVISIBLE (4) keeps the container's layout space during the fragment swap.
                    // It is set to VISIBLE (0) after the swap.
                    getBinding().editContainer.setVisibility(4);
                    K_2 fragmentManager13 = o();
                    fragmentManager13.getClass();
                    a_2 fragmentTransactionJ13 = new a_2(fragmentManager13);
                    fragmentTransactionJ13.i(getAddFragment());
                    fragmentTransactionJ13.l(getEditFragment());
                    fragmentTransactionJ13.e();
                    getBinding().editContainer.setVisibility(0);
                } else {
                    getEditFragment().mode = 0;
                    K_2 fragmentManager14 = o();
                    fragmentManager14.getClass();
                    a_2 fragmentTransactionJ14 = new a_2(fragmentManager14);
                    fragmentTransactionJ14.i(getEditFragment());
                    fragmentTransactionJ14.e();
                    getBinding().editContainer.setVisibility(8);
                }
                break;
        }
    }

    /**
     * Formats the count with grouping and no decimals. For example, 12345 becomes "12,345", shown
     * with the 명 suffix. If formatting throws, "0" is shown.
     */
    public final void updateCount(int count) {
        TextView textView = getBinding().countText;
        Integer integer = count;
        NumberFormat format = new DecimalFormat("#,##0.##");
        String string;
        try {
            string = format.format(Double.parseDouble(X6.r_2.M1(integer.toString(), ",", "")));
        } catch (Exception e) {
            string = format.format(0L);
        }
        CommonUtil.setConcatText(string, "명", textView);
    }
}
