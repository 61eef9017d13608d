/*
 * Builds a row for ItemListAdapter. The constructor sizes the shopName layout and the text and
 * image views inside it through CustomActivity.applyLayoutSize with the adapter's host. It then
 * makes a tap on that layout go to an ActionClickListener with code 6. All sizing happens once per
 * holder rather than on bind, so every position the holder later shows gets the same sizes.
 */
package app.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import app.zenlelin.PrintManager;
import app.ui.base.CustomActivity;
import recycler.ItemViewHolder;

// ViewHolder 클래스
public final class RouteItemViewHolder extends ItemViewHolder {
	
	public final ItemListAdapter owner;
	public final PrintManager binding;
	
	public RouteItemViewHolder(ItemListAdapter owner, PrintManager binding) {
		super((ConstraintLayout) binding.root);
		this.owner = owner;
		this.binding = binding;
		// shopName is both the first view sized and the view that gets the click listener, so
		// sizing and tap handling share one layout.
		ConstraintLayout rootLayout = (ConstraintLayout) binding.shopName;
		CustomActivity.applyLayoutSize(owner.host, rootLayout, null, 150, 8, 8, 8, 8, null, 0, 0, 0, 0, 8066);
		CustomActivity.applyLayoutSize(owner.host, (View) binding.printerInfo, null, null, 1, 1, 1, 1, null, 0, 0, 0, 0, 8070);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.formatter, null, null, 10, 10, 10, null, 18, 0, 0, 0, 0, 8006);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.labels, 50, null, null, null, 11, null, 15, 0, 0, 0, 0, 8028);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.branchName, null, null, 17, 10, 10, null, 15, 0, 0, 0, 0, 8006);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.phoneLine, null, null, null, null, 20, null, 15, 0, 0, 0, 0, 8030);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.tel, null, null, 17, 5, 10, null, 15, 0, 0, 0, 0, 8006);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.businessNo, null, null, null, null, 20, null, 15, 0, 0, 0, 0, 8030);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.receiptFooter, null, null, 17, 5, 10, null, 15, 0, 0, 0, 0, 8006);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.title, null, null, null, null, 20, null, 15, 0, 0, 0, 0, 8030);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.printerModel, null, null, 17, null, null, null, 15, 0, 0, 0, 0, 8054);
		CustomActivity.applyLayoutSize(owner.host, (ImageView) binding.charsetName, 18, 18, null, 10, 30, 10, null, 0, 0, 0, 0, 8072);
		CustomActivity.applyLayoutSize(owner.host, (TextView) binding.builder, null, null, 4, null, null, null, 15, 0, 0, 0, 0, 8054);
		// The listener is attached only after all the children are sized. It receives the holder
		// first and the adapter last.
		rootLayout.setOnClickListener(
			new ActionClickListener(
				this,
				6,
				owner
			)
		);
	}
	
}
