/*
 * Holds one card row for ProductListAdapter. The constructor takes each row view from a
 * PrintManager and sizes it through CustomActivity.applyLayoutSize with the adapter's activity. It
 * then attaches three CardClickListeners, told apart by the codes 0, 1 and 2. All sizing and
 * listener setup happens once per holder, when it is created, and not on each bind.
 */
package app.ui;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import app.zenlelin.PrintManager;
import app.ui.base.CustomActivity;

public final class CardViewHolder extends RecyclerView.ViewHolder {
    /**
     * The source of every view this holder sizes and wires; the itemView given to super is taken
     * from its activity field.
     */
    public final PrintManager binding;
    /**
     * Supplies the CustomActivity passed to each applyLayoutSize call and is handed to each
     * CardClickListener.
     */
    public final ProductListAdapter adapter;
    /** The same adapter, under the name ProductListAdapter's card bind reads. */
    public final ProductListAdapter owner;

    public CardViewHolder(ProductListAdapter adapter, PrintManager printManager) {
        // itemView comes from printManager.activity, while sizing starts from
        // printManager.rootLayout; both are cast to ConstraintLayout, so a field of any other view
        // type throws ClassCastException here.
        super((ConstraintLayout) printManager.activity);
        this.adapter = adapter;
        this.owner = adapter;
        this.binding = printManager;
        // Each call below reads adapter.activity again and passes one view plus fixed arguments;
        // the views are cast from PrintManager fields, so a field of another type fails at that
        // cast.
        CustomActivity customActivity = adapter.activity;
        ConstraintLayout root = (ConstraintLayout) printManager.rootLayout;
        CustomActivity.applyLayoutSize(customActivity, root, null, null, null, null, null, null, null, 2, 10, 2, 10, 4350);
        CustomActivity customActivity2 = adapter.activity;
        ImageView ivMoreVert = (ImageView) printManager.tel;
        CustomActivity.applyLayoutSize(customActivity2, ivMoreVert, 150, 150, null, null, null, null, null, 0, 0, 0, 0, 8184);
        CustomActivity customActivity3 = adapter.activity;
        TextView tvShopName = (TextView) printManager.title;
        CustomActivity.applyLayoutSize(customActivity3, tvShopName, null, null, 30, 10, null, null, 26, 0, 0, 0, 0, 8038);
        CustomActivity customActivity4 = adapter.activity;
        TextView tvBranchName = (TextView) printManager.branchName;
        CustomActivity.applyLayoutSize(customActivity4, tvBranchName, null, null, null, null, 15, null, 26, 0, 0, 0, 0, 8030);
        CustomActivity customActivity5 = adapter.activity;
        ImageView ivAction = (ImageView) printManager.businessNo;
        CustomActivity.applyLayoutSize(customActivity5, ivAction, 40, 40, null, 15, null, null, null, 0, 0, 0, 0, 8168);
        CustomActivity customActivity6 = adapter.activity;
        TextView tvReceiptWidth = (TextView) printManager.receiptFooter;
        CustomActivity.applyLayoutSize(customActivity6, tvReceiptWidth, 60, null, null, null, null, null, 26, 0, 0, 0, 0, 8060);
        CustomActivity customActivity7 = adapter.activity;
        TextView tvCutPaper = (TextView) printManager.prefs;
        CustomActivity.applyLayoutSize(customActivity7, tvCutPaper, null, null, null, null, null, 10, 18, 0, 0, 0, 0, 7998);
        CustomActivity customActivity8 = adapter.activity;
        TextView tvCodepage = (TextView) printManager.labels;
        // tvCodepage, tvPrinterModel, tvPhoneshop and tvReceiptApi get the same argument list,
        // differing only in the third size value, 5 or 10.
        CustomActivity.applyLayoutSize(customActivity8, tvCodepage, null, null, 5, null, null, null, 18, 0, 0, 0, 3, 6006);
        CustomActivity customActivity9 = adapter.activity;
        TextView tvPrinterModel = (TextView) printManager.printerInfo;
        CustomActivity.applyLayoutSize(customActivity9, tvPrinterModel, null, null, 10, null, null, null, 18, 0, 0, 0, 3, 6006);
        CustomActivity customActivity10 = adapter.activity;
        TextView tvCharset = (TextView) printManager.charsetName;
        CustomActivity.applyLayoutSize(customActivity10, tvCharset, null, null, null, null, null, 10, 18, 0, 0, 0, 0, 7998);
        CustomActivity customActivity11 = adapter.activity;
        TextView tvPhoneshop = (TextView) printManager.shopName;
        CustomActivity.applyLayoutSize(customActivity11, tvPhoneshop, null, null, 5, null, null, null, 18, 0, 0, 0, 3, 6006);
        CustomActivity customActivity12 = adapter.activity;
        TextView tvReceiptApi = (TextView) printManager.phoneLine;
        CustomActivity.applyLayoutSize(customActivity12, tvReceiptApi, null, null, 10, null, null, null, 18, 0, 0, 0, 3, 6006);
        CustomActivity customActivity13 = adapter.activity;
        ImageView ivFormatterIcon = (ImageView) printManager.formatter;
        CustomActivity.applyLayoutSize(customActivity13, ivFormatterIcon, 50, 50, null, null, 10, 15, null, 0, 0, 0, 0, 8088);
        CustomActivity customActivity14 = adapter.activity;
        ImageView ivPrinterModelIcon = (ImageView) printManager.printerModel;
        CustomActivity.applyLayoutSize(customActivity14, ivPrinterModelIcon, 50, 50, null, null, null, null, null, 0, 0, 0, 0, 8184);
        CustomActivity customActivity15 = adapter.activity;
        CustomActivity.applyLayoutSize(customActivity15, tvReceiptWidth, 60, null, null, null, null, null, 26, 0, 0, 0, 0, 8060);
        // Codes 0, 1 and 2 go to ivAction, ivPrinterModelIcon and ivFormatterIcon. Each listener
        // receives this holder rather than a position, because the holder has no bound position
        // during construction.
        ivAction.setOnClickListener(new CardClickListener(this, adapter, 0));
        ivPrinterModelIcon.setOnClickListener(new CardClickListener(this, adapter, 1));
        ivFormatterIcon.setOnClickListener(new CardClickListener(this, adapter, 2));
    }

    /** The holder's position in its adapter (-1 while unbound), as the card buttons read it. */
    public final int getBoundPosition() {
        // RecyclerView's getBindingAdapterPosition reports the position within the adapter that
        // bound this holder, which stays correct even when several adapters are concatenated.
        return getBindingAdapterPosition();
    }
}
