package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout activity_sales_view (written by hand, as the build has no view-binding generator). */
public final class ActivitySalesViewBinding {
    public final ConstraintLayout root;
    public final View rootView;
    public final View backBtn;
    public final View asvTitleBar;
    public final TextView tabSalesStatus;
    public final TextView tabSalesCalendar;
    public final TextView tabItemAnalysis;
    public final TextView tabSalesSetting;
    public final ConstraintLayout asvRootLayout;
    public final ImageView tabSalesStatusIcon;
    public final ImageView tabSalesCalendarIcon;
    public final ImageView tabItemAnalysisIcon;
    public final ImageView tabSalesSettingIcon;

    public ActivitySalesViewBinding(ConstraintLayout root, View rootView, View backBtn, View asvTitleBar, TextView tabSalesStatus, TextView tabSalesCalendar, TextView tabItemAnalysis, TextView tabSalesSetting, ConstraintLayout asvRootLayout, ImageView tabSalesStatusIcon, ImageView tabSalesCalendarIcon, ImageView tabItemAnalysisIcon, ImageView tabSalesSettingIcon) {
        this.root = root;
        this.rootView = rootView;
        this.backBtn = backBtn;
        this.asvTitleBar = asvTitleBar;
        this.tabSalesStatus = tabSalesStatus;
        this.tabSalesCalendar = tabSalesCalendar;
        this.tabItemAnalysis = tabItemAnalysis;
        this.tabSalesSetting = tabSalesSetting;
        this.asvRootLayout = asvRootLayout;
        this.tabSalesStatusIcon = tabSalesStatusIcon;
        this.tabSalesCalendarIcon = tabSalesCalendarIcon;
        this.tabItemAnalysisIcon = tabItemAnalysisIcon;
        this.tabSalesSettingIcon = tabSalesSettingIcon;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySalesViewBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySalesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ActivitySalesViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sales_view, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySalesViewBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.rootView;
            View rootView = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootView == null) {
                break missingId;
            }
            id = R.id.backBtn;
            View backBtn = ViewBindings.findChildViewById(bindingRoot, id);
            if (backBtn == null) {
                break missingId;
            }
            id = R.id.asvTitleBar;
            View asvTitleBar = ViewBindings.findChildViewById(bindingRoot, id);
            if (asvTitleBar == null) {
                break missingId;
            }
            id = R.id.tabSalesStatus;
            TextView tabSalesStatus = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabSalesStatus == null) {
                break missingId;
            }
            id = R.id.tabSalesCalendar;
            TextView tabSalesCalendar = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabSalesCalendar == null) {
                break missingId;
            }
            id = R.id.tabItemAnalysis;
            TextView tabItemAnalysis = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabItemAnalysis == null) {
                break missingId;
            }
            id = R.id.tabSalesSetting;
            TextView tabSalesSetting = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabSalesSetting == null) {
                break missingId;
            }
            id = R.id.asvRootLayout;
            ConstraintLayout asvRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (asvRootLayout == null) {
                break missingId;
            }
            id = R.id.tabSalesStatusIcon;
            ImageView tabSalesStatusIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabSalesStatusIcon == null) {
                break missingId;
            }
            id = R.id.tabSalesCalendarIcon;
            ImageView tabSalesCalendarIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabSalesCalendarIcon == null) {
                break missingId;
            }
            id = R.id.tabItemAnalysisIcon;
            ImageView tabItemAnalysisIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabItemAnalysisIcon == null) {
                break missingId;
            }
            id = R.id.tabSalesSettingIcon;
            ImageView tabSalesSettingIcon = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabSalesSettingIcon == null) {
                break missingId;
            }
            return new ActivitySalesViewBinding((ConstraintLayout) bindingRoot, rootView, backBtn, asvTitleBar, tabSalesStatus, tabSalesCalendar, tabItemAnalysis, tabSalesSetting, asvRootLayout, tabSalesStatusIcon, tabSalesCalendarIcon, tabItemAnalysisIcon, tabSalesSettingIcon);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
