/*
 * Shows the customer list read from the local database, its count, and four panels (detail, edit,
 * add, point adjust). The panels start hidden, and switchMode toggles them using the same tags
 * they were added with in onCreate. onCreate must run first: it builds the binding, fills
 * customerList, and creates custAllListAdapter around that exact list object. reloadCustomers
 * later empties and refills that list in place before notifying the adapter. selectedPosition and
 * selectedValues are the shared selection state: reloadCustomers resets the position to -1, and
 * switchMode reads both when the adjust panel closes.
 */
package com.tellevex.unionlite.activity;

import android.content.ContentValues;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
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

import android.content.Intent;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;

import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import androidx.recyclerview.widget.LinearLayoutManager;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.ArrayList;


import kotlin.Lazy;
import kotlin.LazyKt;
import com.tellevex.common.util.filter.LayoutFilter;

/**
 * 고객(회원) 관리 화면.
 */
public final class ActivityCustomer extends CustomActivity {

    public static final int DEFAULT_MODE = 0;

    public final String TAG = "ActivityCustomer";
    public final String titleText = "[회원관리화면]";

    public MultiViewAdapter custAllListAdapter;

    /**
     * -1 means no customer is selected. reloadCustomers resets it to -1, and when the adjust panel
     * closes, switchMode shows the detail panel only if this is not -1 and selectedValues is
     * non-empty.
     */
    public int selectedPosition = -1;
    public ContentValues selectedValues = new ContentValues();
    /**
     * The adapter is built on this list instance, so after onCreate it must be refilled in place,
     * as reloadCustomers does, rather than replaced; otherwise the adapter keeps showing the old
     * rows.
     */
    public ArrayList customerList = new ArrayList();
    /**
     * Filled with three type labels in onCreate and handed by reference to the tab spinner
     * adapter.
     */
    public final ArrayList customerTypes = new ArrayList();

    /**
     * Each lazy builds its object on the first getValue call (made by the getters below) and
     * returns that same instance afterwards. So the fragment added in onCreate is the same object
     * switchMode later shows or hides.
     */
    public final Lazy detailFragmentLazy = LazyKt.lazy(new CustomerViewProvider(this, 3));
    public final Lazy editFragmentLazy = LazyKt.lazy(new CustomerViewProvider(this, 4));
    public final Lazy addFragmentLazy = LazyKt.lazy(new CustomerViewProvider(this, 1));
    public final Lazy adjustFragmentLazy = LazyKt.lazy(new CustomerViewProvider(this, 2));

    /**
     * Registered while the field is initialised during construction, because an activity result
     * launcher has to be registered before the activity is started; getActivityResultLauncher
     * hands it out.
     */
    public final ActivityResultLauncher<Intent> resultLauncher2 = registerForActivityResult(new ActivityResultContracts.StartActivityForResult(),
            new ActivityResultHandler(7, this));

    /**
     * First read by getBinding inside onCreate's setContentView, so the layout is inflated once
     * and every later getBinding call returns the same binding.
     */
    public final Lazy bindingLazy = LazyKt.lazy(new CustomerViewProvider(this, 0));

    @Override
    public final ActivityResultLauncher<Intent> getActivityResultLauncher() {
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

    /**
     * The add and edit panels are two separate CustomerRegisterFragment instances, and switchMode
     * sets each one's mode field on its own.
     */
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

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getBinding().root);
        logAlert("액티비티오픈 : " + this.titleText);
        // Runs only on a fresh start. After recreation the FragmentManager restores the fragments
        // it already had, so adding them again would stack duplicates under the same tags.
        if (savedInstanceState == null) {
            FragmentManager fragmentManager = getSupportFragmentManager();
            FragmentTransaction fragmentTransactionJ = fragmentManager.beginTransaction();
            // All four fragments are added and hidden in one commit, so none appears until
            // switchMode shows it. The detail fragment gets its own container id, while edit, add
            // and adjust share a second one.
            fragmentTransactionJ.add(2131361915, getDetailFragment(), "customer_detail");
            fragmentTransactionJ.hide(getDetailFragment());
            fragmentTransactionJ.add(2131363310, getEditFragment(), "customer_edit");
            fragmentTransactionJ.hide(getEditFragment());
            fragmentTransactionJ.add(2131363310, getAddFragment(), "customer_add");
            fragmentTransactionJ.hide(getAddFragment());
            fragmentTransactionJ.add(2131363310, getAdjustFragment(), "customer_adjust");
            fragmentTransactionJ.hide(getAdjustFragment());
            fragmentTransactionJ.commit();
        }
        // The tab strip stays GONE here, and reloadCustomers hides it again.
        disablePopupFocus(getBinding().tabRecycler);
        getBinding().tabRecycler.setVisibility(View.GONE);
        ArrayList arrayList = this.customerTypes;
        arrayList.add("일반");
        arrayList.add("우수");
        arrayList.add("VIP");
        // selectedPosition -1 starts the tabs with no type selected; itemSize and itemMargin are
        // handed to the adapter as given.
        SpinnerLiteAdapter custSpinnerAdapter = new SpinnerLiteAdapter(6);
        custSpinnerAdapter.context = this;
        custSpinnerAdapter.items = arrayList;
        custSpinnerAdapter.itemSize = 50;
        custSpinnerAdapter.itemMargin = 16;
        custSpinnerAdapter.selectedPosition = -1;
        getBinding().tabRecycler.setAdapter(custSpinnerAdapter);
        String customerListQuery = QueryBuilder.customerListQuery();
        // Assigned before the adapter is built, which is the last point where replacing
        // customerList does not detach it from the list view.
        this.customerList = getDbHelper().selectRows(customerListQuery, null);
        updateCount(this.customerList.size());
        LinearLayoutManager layoutFilter = new LinearLayoutManager(this);
        ArrayList arrayList2 = this.customerList;
        DownloadTask downloadTask = new DownloadTask(1, this);
        this.custAllListAdapter = new MultiViewAdapter(arrayList2, this, downloadTask);
        RecyclerView recyclerView = getBinding().recyclerView;
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(layoutFilter);
        MultiViewAdapter multiViewAdapter = this.custAllListAdapter;
        // custAllListAdapter was assigned just above, so this throw branch cannot be reached here;
        // it only mirrors the uninitialised-property check.
        if (multiViewAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
        } else {
            recyclerView.setAdapter(multiViewAdapter);
            // With no item animator, the notifyDataSetChanged in reloadCustomers redraws rows
            // without change animations.
            recyclerView.setItemAnimator(null);
            // Eight views each get their own CustomerScreenAction, holding this activity and a
            // distinct index from 0 to 7.
            setClickListener(getBinding().btnSearch, new CustomerScreenAction(this, 0));
            setClickListener(getBinding().btnEditMode, new CustomerScreenAction(this, 1));
            setClickListener(getBinding().root, new CustomerScreenAction(this, 2));
            setClickListener(getBinding().btnAdd, new CustomerScreenAction(this, 3));
            setClickListener(getBinding().btnEdit, new CustomerScreenAction(this, 4));
            setClickListener(getBinding().btnAdjust, new CustomerScreenAction(this, 5));
            setClickListener(getBinding().btnDetail, new CustomerScreenAction(this, 6));
            setClickListener(getBinding().btnClose, new CustomerScreenAction(this, 7));
            ConstraintLayout constraintLayout = getBinding().root;
            CustomActivity.hideSystemBars(this, constraintLayout);
        }
    }

    /**
     * Re-runs the customer query into the existing list, then updates the count, the adapter and
     * the empty text, and clears the selection index. It throws if called before onCreate has
     * created the adapter.
     */
    public final void reloadCustomers() {
        // Clearing and then calling addAll keeps the list object the adapter holds; assigning a
        // new list here would leave the adapter on stale rows.
        this.customerList.clear();
        ArrayList arrayList = this.customerList;
        String customerListQuery = QueryBuilder.customerListQuery();
        arrayList.addAll(getDbHelper().selectRows(customerListQuery, null));
        updateCount(this.customerList.size());
        RecyclerView.Adapter recyclerAdapter = this.custAllListAdapter;
        if (recyclerAdapter == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("custAllListAdapter");
        } else {
            recyclerAdapter.notifyDataSetChanged();
            // selectedValues is not cleared, but -1 alone is enough for switchMode's adjust branch
            // to treat the screen as having no selection.
            this.selectedPosition = -1;
            getBinding().tabRecycler.setVisibility(View.GONE);
            // With zero rows the empty text is shown, and it is hidden again as soon as a reload
            // returns rows.
            if (this.customerList.isEmpty()) {
                getBinding().emptyText.setVisibility(View.VISIBLE);
            } else {
                getBinding().emptyText.setVisibility(View.GONE);
            }
        }
    }

    /**
     * fragType must be one of the four tags used in onCreate: any other string matches no case and
     * nothing changes, and null throws NullPointerException from the string switch. bViewState
     * true shows that panel and false hides it. commit() only schedules each transaction, so
     * container visibility set in the same call takes effect before the fragments are actually
     * shown or hidden.
     */
    public final void switchMode(String fragType, boolean bViewState) {
        switch (fragType) {
            case "customer_add":
                // Opening or closing the add panel first hides the detail container and the other
                // three fragments.
                getBinding().detailContainer.setVisibility(View.GONE);
                FragmentManager fragmentManager = getSupportFragmentManager();
                FragmentTransaction fragmentTransactionJ = fragmentManager.beginTransaction();
                fragmentTransactionJ.hide(getEditFragment());
                fragmentTransactionJ.hide(getDetailFragment());
                fragmentTransactionJ.hide(getAdjustFragment());
                fragmentTransactionJ.commit();
                if (bViewState) {
                    // mode 1 is set and updateButtonVisibility called before the panel is shown,
                    // so its buttons already match on opening; closing sets mode 0 the same way.
                    getAddFragment().mode = 1;
                    getAddFragment().updateButtonVisibility();
                    getBinding().editContainer.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager2 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ2 = fragmentManager2.beginTransaction();
                    fragmentTransactionJ2.show(getAddFragment());
                    fragmentTransactionJ2.commit();
                } else {
                    getAddFragment().mode = 0;
                    getAddFragment().updateButtonVisibility();
                    getBinding().editContainer.setVisibility(View.GONE);
                    FragmentManager fragmentManager3 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ3 = fragmentManager3.beginTransaction();
                    fragmentTransactionJ3.hide(getAddFragment());
                    fragmentTransactionJ3.commit();
                }
                break;
            case "customer_adjust":
                // The adjust panel shares its container with edit and add, so those two are hidden
                // first in both directions.
                FragmentManager fragmentManager4 = getSupportFragmentManager();
                FragmentTransaction fragmentTransactionJ4 = fragmentManager4.beginTransaction();
                fragmentTransactionJ4.hide(getEditFragment());
                fragmentTransactionJ4.hide(getAddFragment());
                fragmentTransactionJ4.commit();
                if (bViewState) {
                    getBinding().editContainer.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager5 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ5 = fragmentManager5.beginTransaction();
                    fragmentTransactionJ5.show(getAdjustFragment());
                    fragmentTransactionJ5.commit();
                } else {
                    FragmentManager fragmentManager6 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ6 = fragmentManager6.beginTransaction();
                    fragmentTransactionJ6.hide(getAdjustFragment());
                    fragmentTransactionJ6.commit();
                    getBinding().editContainer.setVisibility(View.GONE);
                    // After the adjust panel closes, the detail panel returns only while a
                    // customer is still selected. For example, right after reloadCustomers
                    // selectedPosition is -1, so the detail container stays GONE.
                    if (this.selectedPosition == -1 || this.selectedValues.isEmpty()) {
                        getBinding().detailContainer.setVisibility(View.GONE);
                    } else {
                        getBinding().detailContainer.setVisibility(View.VISIBLE);
                        FragmentManager fragmentManager7 = getSupportFragmentManager();
                        FragmentTransaction fragmentTransactionJ7 = fragmentManager7.beginTransaction();
                        fragmentTransactionJ7.show(getDetailFragment());
                        fragmentTransactionJ7.commit();
                    }
                }
                break;
            case "customer_detail":
                // Showing or hiding the detail panel also hides the edit fragment, in both
                // directions.
                if (bViewState) {
                    getBinding().detailContainer.setVisibility(View.VISIBLE);
                    FragmentManager fragmentManager8 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ8 = fragmentManager8.beginTransaction();
                    fragmentTransactionJ8.show(getDetailFragment());
                    fragmentTransactionJ8.commit();
                    FragmentManager fragmentManager9 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ9 = fragmentManager9.beginTransaction();
                    fragmentTransactionJ9.hide(getEditFragment());
                    fragmentTransactionJ9.commit();
                } else {
                    getBinding().detailContainer.setVisibility(View.GONE);
                    FragmentManager fragmentManager10 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ10 = fragmentManager10.beginTransaction();
                    fragmentTransactionJ10.hide(getDetailFragment());
                    fragmentTransactionJ10.commit();
                    FragmentManager fragmentManager11 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ11 = fragmentManager11.beginTransaction();
                    fragmentTransactionJ11.hide(getEditFragment());
                    fragmentTransactionJ11.commit();
                }
                break;
            case "customer_edit":
                // Editing hides the detail panel first, in both directions.
                getBinding().detailContainer.setVisibility(View.GONE);
                FragmentManager fragmentManager12 = getSupportFragmentManager();
                FragmentTransaction fragmentTransactionJ12 = fragmentManager12.beginTransaction();
                fragmentTransactionJ12.hide(getDetailFragment());
                fragmentTransactionJ12.commit();
                if (bViewState) {
                    // The edit fragment's mode is 1 on open and 0 on close; unlike the add case,
                    // updateButtonVisibility is not called here.
                    getEditFragment().mode = 1;
                    // The container goes INVISIBLE, the show is scheduled in a transaction that
                    // also hides the add fragment, and then the container is set VISIBLE; both
                    // visibility calls run within this method.
                    getBinding().editContainer.setVisibility(View.INVISIBLE);
                    FragmentManager fragmentManager13 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ13 = fragmentManager13.beginTransaction();
                    fragmentTransactionJ13.hide(getAddFragment());
                    fragmentTransactionJ13.show(getEditFragment());
                    fragmentTransactionJ13.commit();
                    getBinding().editContainer.setVisibility(View.VISIBLE);
                } else {
                    getEditFragment().mode = 0;
                    FragmentManager fragmentManager14 = getSupportFragmentManager();
                    FragmentTransaction fragmentTransactionJ14 = fragmentManager14.beginTransaction();
                    fragmentTransactionJ14.hide(getEditFragment());
                    fragmentTransactionJ14.commit();
                    getBinding().editContainer.setVisibility(View.GONE);
                }
                break;
        }
    }

    /**
     * Formats the count with digit grouping and passes it with the unit suffix to
     * CommonUtil.setConcatText; for example, 1234 becomes "1,234".
     */
    public final void updateCount(int count) {
        TextView textView = getBinding().countText;
        Integer integer = count;
        NumberFormat format = new DecimalFormat("#,##0.##");
        String string;
        try {
            // Integer.toString never contains commas, so the parse succeeds for any int; the catch
            // would show the zero value formatted the same way.
            string = format.format(Double.parseDouble(integer.toString().replace(",", "")));
        } catch (Exception e) {
            string = format.format(0L);
        }
        CommonUtil.setConcatText(string, "명", textView);
    }
}
