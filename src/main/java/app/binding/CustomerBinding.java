package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import com.tellevex.unionlite.R;

/**
 * View binding of ActivityCustomer (layout activity_customer, written by hand, as the build has no
 * view-binding generator). CustomerViewProvider passes the views it looks up; the buttons it only
 * checks are taken from the root here. The button fields are named as ActivityCustomer binds
 * them: btnSearch registers, btnEditMode searches, btnAdd closes, btnEdit deletes, btnAdjust
 * edits, btnDetail adjusts points, btnClose shows the grade spinner (CustomerScreenAction 0..7).
 */
public final class CustomerBinding {
    public final ConstraintLayout root;
    public final Spinner tabRecycler;
    public final RecyclerView recyclerView;
    public final View btnSearch;
    public final View btnEditMode;
    public final View btnAdd;
    public final View btnEdit;
    public final View btnAdjust;
    public final View btnDetail;
    public final View btnClose;
    public final View emptyText;
    public final View detailContainer;
    public final View editContainer;
    public final TextView countText;
    public final EditText searchEdit;
    public final View searchLayout;
    public final View detailMenu;

    /** Used by CustomerViewProvider: views passed in the order it looks them up. */
    public CustomerBinding(ConstraintLayout p0, TextView p1, TextView p2, ImageView p3, LinearLayout p4, LinearLayout p5, Spinner p6, LinearLayout p7, RecyclerView p8, TextView p9, LinearLayout p10, ImageView p11, EditText p12, FrameLayout p13, FrameLayout p14) {
        this.root = p0;
        this.countText = p1;
        this.emptyText = p2;
        this.tabRecycler = p6;
        this.recyclerView = p8;
        this.btnEditMode = p11;
        this.searchEdit = p12;
        this.searchLayout = p5;
        this.detailContainer = p13;
        this.editContainer = p14;
        this.btnSearch = p0.findViewById(R.id.text_0023);
        this.btnAdd = p0.findViewById(R.id.text_0024);
        this.btnEdit = p0.findViewById(R.id.text_002c);
        this.btnAdjust = p0.findViewById(R.id.text_002f);
        this.btnDetail = p0.findViewById(R.id.text_0040);
        this.btnClose = p0.findViewById(R.id.text_005d);
        // the info row (infoLayout), hidden while a customer is edited or adjusted; the menu row stays
        this.detailMenu = p4;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
