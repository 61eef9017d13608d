package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;
import customer.CustomerTabBinding;
import push.PushTabBinding;
import saletime.SaleTimeTabBinding;

/** View binding for layout agent_popup (written by hand, as the build has no view-binding generator). */
public final class AgentPopupBinding {
    public final ConstraintLayout root;
    public final Button btnTab1;
    public final ImageView imgTab1;
    public final Button btnTab2;
    public final ImageView imgTab2;
    public final Button btnTab3;
    public final ImageView imgTab3;
    public final Button btnTab4;
    public final ImageView imgTab4;
    public final Button btnTab5;
    public final ImageView imgTab5;
    public final Button btnTab6;
    public final ImageView imgTab6;
    public final Button btnTab7;
    public final ImageView imgTab7;
    public final TextView btnApply;
    public final PrintTabBinding includePrint;
    public final ScrollView tabLayout1;
    public final ScrollView tabLayout2;
    public final ScrollView tabLayout3;
    public final ScrollView tabLayout4;
    public final ScrollView tabLayout5;
    public final ScrollView tabLayout6;
    public final ScrollView tabLayout7;
    public final VanTabBinding includeVan;
    public final OrderTabBinding includeOrder;
    public final BillTabBinding includeBill;
    public final SaleTimeTabBinding includeSaleTime;
    public final PushTabBinding includePush;
    public final CustomerTabBinding includeCustomer;
    public final ConstraintLayout aapRootLayout;
    public final Button btnExit;

    public AgentPopupBinding(ConstraintLayout root, Button btnTab1, ImageView imgTab1, Button btnTab2, ImageView imgTab2, Button btnTab3, ImageView imgTab3, Button btnTab4, ImageView imgTab4, Button btnTab5, ImageView imgTab5, Button btnTab6, ImageView imgTab6, Button btnTab7, ImageView imgTab7, TextView btnApply, PrintTabBinding includePrint, ScrollView tabLayout1, ScrollView tabLayout2, ScrollView tabLayout3, ScrollView tabLayout4, ScrollView tabLayout5, ScrollView tabLayout6, ScrollView tabLayout7, VanTabBinding includeVan, OrderTabBinding includeOrder, BillTabBinding includeBill, SaleTimeTabBinding includeSaleTime, PushTabBinding includePush, CustomerTabBinding includeCustomer, ConstraintLayout aapRootLayout, Button btnExit) {
        this.root = root;
        this.btnTab1 = btnTab1;
        this.imgTab1 = imgTab1;
        this.btnTab2 = btnTab2;
        this.imgTab2 = imgTab2;
        this.btnTab3 = btnTab3;
        this.imgTab3 = imgTab3;
        this.btnTab4 = btnTab4;
        this.imgTab4 = imgTab4;
        this.btnTab5 = btnTab5;
        this.imgTab5 = imgTab5;
        this.btnTab6 = btnTab6;
        this.imgTab6 = imgTab6;
        this.btnTab7 = btnTab7;
        this.imgTab7 = imgTab7;
        this.btnApply = btnApply;
        this.includePrint = includePrint;
        this.tabLayout1 = tabLayout1;
        this.tabLayout2 = tabLayout2;
        this.tabLayout3 = tabLayout3;
        this.tabLayout4 = tabLayout4;
        this.tabLayout5 = tabLayout5;
        this.tabLayout6 = tabLayout6;
        this.tabLayout7 = tabLayout7;
        this.includeVan = includeVan;
        this.includeOrder = includeOrder;
        this.includeBill = includeBill;
        this.includeSaleTime = includeSaleTime;
        this.includePush = includePush;
        this.includeCustomer = includeCustomer;
        this.aapRootLayout = aapRootLayout;
        this.btnExit = btnExit;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static AgentPopupBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static AgentPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static AgentPopupBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.agent_popup, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static AgentPopupBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.btnTab1;
            Button btnTab1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab1 == null) {
                break missingId;
            }
            id = R.id.imgTab1;
            ImageView imgTab1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgTab1 == null) {
                break missingId;
            }
            id = R.id.btnTab2;
            Button btnTab2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab2 == null) {
                break missingId;
            }
            id = R.id.imgTab2;
            ImageView imgTab2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgTab2 == null) {
                break missingId;
            }
            id = R.id.btnTab3;
            Button btnTab3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab3 == null) {
                break missingId;
            }
            id = R.id.imgTab3;
            ImageView imgTab3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgTab3 == null) {
                break missingId;
            }
            id = R.id.btnTab4;
            Button btnTab4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab4 == null) {
                break missingId;
            }
            id = R.id.imgTab4;
            ImageView imgTab4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgTab4 == null) {
                break missingId;
            }
            id = R.id.btnTab5;
            Button btnTab5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab5 == null) {
                break missingId;
            }
            id = R.id.imgTab5;
            ImageView imgTab5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgTab5 == null) {
                break missingId;
            }
            id = R.id.btnTab6;
            Button btnTab6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab6 == null) {
                break missingId;
            }
            id = R.id.imgTab6;
            ImageView imgTab6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgTab6 == null) {
                break missingId;
            }
            id = R.id.btnTab7;
            Button btnTab7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnTab7 == null) {
                break missingId;
            }
            id = R.id.imgTab7;
            ImageView imgTab7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (imgTab7 == null) {
                break missingId;
            }
            id = R.id.btnApply;
            TextView btnApply = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnApply == null) {
                break missingId;
            }
            id = R.id.includePrint;
            View includePrintView = ViewBindings.findChildViewById(bindingRoot, id);
            if (includePrintView == null) {
                break missingId;
            }
            PrintTabBinding includePrint = PrintTabBinding.bind(includePrintView);
            id = R.id.tabLayout1;
            ScrollView tabLayout1 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabLayout1 == null) {
                break missingId;
            }
            id = R.id.tabLayout2;
            ScrollView tabLayout2 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabLayout2 == null) {
                break missingId;
            }
            id = R.id.tabLayout3;
            ScrollView tabLayout3 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabLayout3 == null) {
                break missingId;
            }
            id = R.id.tabLayout4;
            ScrollView tabLayout4 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabLayout4 == null) {
                break missingId;
            }
            id = R.id.tabLayout5;
            ScrollView tabLayout5 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabLayout5 == null) {
                break missingId;
            }
            id = R.id.tabLayout6;
            ScrollView tabLayout6 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabLayout6 == null) {
                break missingId;
            }
            id = R.id.tabLayout7;
            ScrollView tabLayout7 = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabLayout7 == null) {
                break missingId;
            }
            id = R.id.includeVan;
            View includeVanView = ViewBindings.findChildViewById(bindingRoot, id);
            if (includeVanView == null) {
                break missingId;
            }
            VanTabBinding includeVan = VanTabBinding.bind(includeVanView);
            id = R.id.includeOrder;
            View includeOrderView = ViewBindings.findChildViewById(bindingRoot, id);
            if (includeOrderView == null) {
                break missingId;
            }
            OrderTabBinding includeOrder = OrderTabBinding.bind(includeOrderView);
            id = R.id.includeBill;
            View includeBillView = ViewBindings.findChildViewById(bindingRoot, id);
            if (includeBillView == null) {
                break missingId;
            }
            BillTabBinding includeBill = BillTabBinding.bind(includeBillView);
            id = R.id.includeSaleTime;
            View includeSaleTimeView = ViewBindings.findChildViewById(bindingRoot, id);
            if (includeSaleTimeView == null) {
                break missingId;
            }
            SaleTimeTabBinding includeSaleTime = SaleTimeTabBinding.bind(includeSaleTimeView);
            id = R.id.includePush;
            View includePushView = ViewBindings.findChildViewById(bindingRoot, id);
            if (includePushView == null) {
                break missingId;
            }
            PushTabBinding includePush = PushTabBinding.bind(includePushView);
            id = R.id.includeCustomer;
            View includeCustomerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (includeCustomerView == null) {
                break missingId;
            }
            CustomerTabBinding includeCustomer = CustomerTabBinding.bind(includeCustomerView);
            id = R.id.aapRootLayout;
            ConstraintLayout aapRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (aapRootLayout == null) {
                break missingId;
            }
            id = R.id.btnExit;
            Button btnExit = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnExit == null) {
                break missingId;
            }
            return new AgentPopupBinding((ConstraintLayout) bindingRoot, btnTab1, imgTab1, btnTab2, imgTab2, btnTab3, imgTab3, btnTab4, imgTab4, btnTab5, imgTab5, btnTab6, imgTab6, btnTab7, imgTab7, btnApply, includePrint, tabLayout1, tabLayout2, tabLayout3, tabLayout4, tabLayout5, tabLayout6, tabLayout7, includeVan, includeOrder, includeBill, includeSaleTime, includePush, includeCustomer, aapRootLayout, btnExit);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
