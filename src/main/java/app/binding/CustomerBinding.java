package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;
import com.tellevex.unionlite.R;

/** View binding for layout customer (written by hand, as the build has no view-binding generator). */
public final class CustomerBinding {
    public final ConstraintLayout root;
    public final RecyclerView tabRecycler;
    public final RecyclerView recyclerView;
    public final Button btnSearch;
    public final Button btnEditMode;
    public final Button btnAdd;
    public final Button btnEdit;
    public final Button btnAdjust;
    public final Button btnDetail;
    public final Button btnClose;
    public final View emptyText;
    public final View detailContainer;
    public final View editContainer;
    public final TextView countText;

    public CustomerBinding(ConstraintLayout root, RecyclerView tabRecycler, RecyclerView recyclerView, Button btnSearch, Button btnEditMode, Button btnAdd, Button btnEdit, Button btnAdjust, Button btnDetail, Button btnClose, View emptyText, View detailContainer, View editContainer, TextView countText) {
        this.root = root;
        this.tabRecycler = tabRecycler;
        this.recyclerView = recyclerView;
        this.btnSearch = btnSearch;
        this.btnEditMode = btnEditMode;
        this.btnAdd = btnAdd;
        this.btnEdit = btnEdit;
        this.btnAdjust = btnAdjust;
        this.btnDetail = btnDetail;
        this.btnClose = btnClose;
        this.emptyText = emptyText;
        this.detailContainer = detailContainer;
        this.editContainer = editContainer;
        this.countText = countText;
    }

    /** Used by CustomerViewProvider: views passed in the order it looks them up. */
    public CustomerBinding(ConstraintLayout p0, TextView p1, TextView p2, ImageView p3, LinearLayout p4, LinearLayout p5, Spinner p6, LinearLayout p7, RecyclerView p8, TextView p9, LinearLayout p10, ImageView p11, EditText p12, FrameLayout p13, FrameLayout p14) {
        this.root = p0;
        this.tabRecycler = p8;
        this.recyclerView = null;
        this.btnSearch = null;
        this.btnEditMode = null;
        this.btnAdd = null;
        this.btnEdit = null;
        this.btnAdjust = null;
        this.btnDetail = null;
        this.btnClose = null;
        this.emptyText = p2;
        this.detailContainer = p3;
        this.editContainer = p4;
        this.countText = p1;
    }

    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    @NonNull
    public static CustomerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent) {
        return inflate(inflater, parent, false);
    }

    @NonNull
    public static CustomerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        View root = inflater.inflate(R.layout.customer, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CustomerBinding bind(@NonNull View bindingRoot) {
        int id;
        missingId: {
            id = R.id.tabRecycler;
            RecyclerView tabRecycler = ViewBindings.findChildViewById(bindingRoot, id);
            if (tabRecycler == null) {
                break missingId;
            }
            id = R.id.recyclerView;
            RecyclerView recyclerView = ViewBindings.findChildViewById(bindingRoot, id);
            if (recyclerView == null) {
                break missingId;
            }
            id = R.id.btnSearch;
            Button btnSearch = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnSearch == null) {
                break missingId;
            }
            id = R.id.btnEditMode;
            Button btnEditMode = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnEditMode == null) {
                break missingId;
            }
            id = R.id.btnAdd;
            Button btnAdd = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnAdd == null) {
                break missingId;
            }
            id = R.id.btnEdit;
            Button btnEdit = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnEdit == null) {
                break missingId;
            }
            id = R.id.btnAdjust;
            Button btnAdjust = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnAdjust == null) {
                break missingId;
            }
            id = R.id.btnDetail;
            Button btnDetail = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnDetail == null) {
                break missingId;
            }
            id = R.id.btnClose;
            Button btnClose = ViewBindings.findChildViewById(bindingRoot, id);
            if (btnClose == null) {
                break missingId;
            }
            id = R.id.emptyText;
            View emptyText = ViewBindings.findChildViewById(bindingRoot, id);
            if (emptyText == null) {
                break missingId;
            }
            id = R.id.detailContainer;
            View detailContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (detailContainer == null) {
                break missingId;
            }
            id = R.id.editContainer;
            View editContainer = ViewBindings.findChildViewById(bindingRoot, id);
            if (editContainer == null) {
                break missingId;
            }
            id = R.id.countText;
            TextView countText = ViewBindings.findChildViewById(bindingRoot, id);
            if (countText == null) {
                break missingId;
            }
            return new CustomerBinding((ConstraintLayout) bindingRoot, tabRecycler, recyclerView, btnSearch, btnEditMode, btnAdd, btnEdit, btnAdjust, btnDetail, btnClose, emptyText, detailContainer, editContainer, countText);
        }
        String missingName = bindingRoot.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingName));
    }
}
