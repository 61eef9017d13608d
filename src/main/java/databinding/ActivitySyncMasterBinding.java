package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;
import com.tellevex.unionlite.R;

/** View binding for layout activity_sync_master (written by hand, as the build has no view-binding generator). */
public final class ActivitySyncMasterBinding {
    public final ConstraintLayout root;
    public final View rootView;
    public final ViewPager2 pager;
    public final View asmTitleBar;
    public final ConstraintLayout tabCategory;
    public final ConstraintLayout tabProduct;
    public final View asmActionBar;
    public final View asmRootLayout;

    public ActivitySyncMasterBinding(ConstraintLayout root, View rootView, ViewPager2 pager, View asmTitleBar, ConstraintLayout tabCategory, ConstraintLayout tabProduct, View asmActionBar, View asmRootLayout) {
        this.root = root;
        this.rootView = rootView;
        this.pager = pager;
        this.asmTitleBar = asmTitleBar;
        this.tabCategory = tabCategory;
        this.tabProduct = tabProduct;
        this.asmActionBar = asmActionBar;
        this.asmRootLayout = asmRootLayout;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static ActivitySyncMasterBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivitySyncMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static ActivitySyncMasterBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.activity_sync_master, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ActivitySyncMasterBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.rootView;
            View rootView = ViewBindings.findChildViewById(bindingRoot, id);
            if (rootView == null) {
                break missingId;
            }
            id = R.id.pager;
            ViewPager2 pager = ViewBindings.findChildViewById(bindingRoot, id);
            if (pager == null) {
                break missingId;
            }
            id = R.id.asmTitleBar;
            View asmTitleBar = ViewBindings.findChildViewById(bindingRoot, id);
            if (asmTitleBar == null) {
                break missingId;
            }
            id = R.id.tabCategory;
            ConstraintLayout tabCategory = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabCategory == null) {
                break missingId;
            }
            id = R.id.tabProduct;
            ConstraintLayout tabProduct = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabProduct == null) {
                break missingId;
            }
            id = R.id.asmActionBar;
            View asmActionBar = ViewBindings.findChildViewById(bindingRoot, id);
            if (asmActionBar == null) {
                break missingId;
            }
            id = R.id.asmRootLayout;
            View asmRootLayout = ViewBindings.findChildViewById(bindingRoot, id);
            if (asmRootLayout == null) {
                break missingId;
            }
            return new ActivitySyncMasterBinding((ConstraintLayout) bindingRoot, rootView, pager, asmTitleBar, tabCategory, tabProduct, asmActionBar, asmRootLayout);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
