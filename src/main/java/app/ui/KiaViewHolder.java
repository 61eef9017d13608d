/*
 * Wraps one tile for ProductListAdapter's mode 1 and sizes its views once, in the constructor, so
 * binding only fills in data. Every applyLayoutSize call reads the adapter's uiHelper, so uiHelper
 * must be set before the RecyclerView creates any holder. Taps and long presses on the root layout
 * go to two listeners that receive this holder and the adapter.
 */
package app.ui;

import androidx.recyclerview.widget.RecyclerView;

import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.imageview.ShapeableImageView;

import app.payment.DispatchClickListener;
import app.ui.base.CustomActivity;
import app.binding.ActivityTimeoutBinding;

public final class KiaViewHolder extends RecyclerView.ViewHolder {
    public final ProductListAdapter adapter;
    public final ActivityTimeoutBinding binding;

    public KiaViewHolder(ProductListAdapter productListAdapter, ActivityTimeoutBinding activityTimeoutBinding) {
        super(activityTimeoutBinding.itemRoot);
        this.adapter = productListAdapter;
        this.binding = activityTimeoutBinding;
        int clickAction = 19;
        // scaleFloat is called once here, and its result is shared by the name and price sizing
        // calls below.
        float scaleFloat = productListAdapter.uiHelper.scaleFloat(20.0f);
        ConstraintLayout constraintLayout = activityTimeoutBinding.kiaRootLayout;
        Integer valueOf5 = 310;
        Integer valueOf6 = 8;
        Integer valueOf7 = 8;
        Integer valueOf8 = 8;
        Integer valueOf9 = 8;
        Integer valueOf10 = null;
        Integer valueOf12 = 1;
        Integer valueOf13 = 1;
        Integer valueOf14 = 4226;
        CustomActivity.applyLayoutSize(productListAdapter.uiHelper, constraintLayout, null, valueOf5, valueOf6, valueOf7, valueOf8, valueOf9, valueOf10, valueOf12, valueOf12, valueOf12, valueOf13, valueOf14);
        ShapeableImageView shapeableImageView = activityTimeoutBinding.thumbnail;
        Integer valueOf16 = 230;
        Integer valueOf17 = 5;
        Integer valueOf18 = 5;
        Integer valueOf19 = 10;
        Integer valueOf20 = 5;
        Integer valueOf22 = null;
        Integer valueOf23 = 8066;
        CustomActivity.applyLayoutSize(productListAdapter.uiHelper, shapeableImageView, null, valueOf16, valueOf17, valueOf18, valueOf19, valueOf20, valueOf22, 0, 0, 0, 0, valueOf23);

        TextView textView = activityTimeoutBinding.itemName;
        Integer valueOf27 = 9;
        Integer valueOf26 = null;
        Integer valueOf28 = 11;
        Integer valueOf29 = 9;
        // The cast truncates toward zero, so a scaled value of 27.6 reaches both text views as 27.
        int scaled = (int) scaleFloat;
        Integer valueOf30 = scaled;
        CustomActivity.applyLayoutSize(productListAdapter.uiHelper, textView, null, null, valueOf27, valueOf28, valueOf29, valueOf26, valueOf30, 0, 0, 0, 0, 8006);

        TextView textView_2 = activityTimeoutBinding.itemPrice;
        Integer valueOf32 = 10;
        Integer valueOf33 = null;
        Integer valueOf34 = 10;
        Integer valueOf35 = 10;
        Integer valueOf37 = scaled;
        Integer valueOf40 = 7958;

        CustomActivity.applyLayoutSize(productListAdapter.uiHelper, textView_2, null, null, valueOf32, valueOf33, valueOf34, valueOf35, valueOf37, 0, 0, 0, 0, valueOf40);

        // Click and long-click sit on the same root layout but go to separate listeners; the codes
        // 19 and 2 are passed through unchanged.
        constraintLayout.setOnClickListener(new DispatchClickListener(this, clickAction, productListAdapter));
        constraintLayout.setOnLongClickListener(new ItemLongClickListener(2, productListAdapter, this));
    }
}
