/*
 * Sizes a row once at construction: first the buttonBar layout, then actionView, messageView and
 * titleView, all through the adapter's styler. The adapter is read only here and is not stored, so
 * the holder keeps just its binding and has no owner field.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.DialogBinding;
import app.ui.base.CustomActivity;
import recycler.ItemViewHolder;

public final class RvaRootHolder extends ItemViewHolder {
	
	public final DialogBinding binding;
	
	public RvaRootHolder(SalesDetailAdapter owner, DialogBinding binding) {
		super(binding.root);
		this.binding = binding;
		
		ConstraintLayout rootLayout = binding.buttonBar;
		CustomActivity.applyLayoutSize(owner.styler, rootLayout, null, null, null, 10, null, null, null, 0, 0, 0, 0, 8174);
		CustomActivity.applyLayoutSize(owner.styler, binding.actionView, null, null, 20, null, null, null, 16, 0, 0, 0, 0, 8054);
		CustomActivity.applyLayoutSize(owner.styler, binding.messageView, 100, null, 20, null, null, null, 16, 0, 0, 0, 0, 8052);
		CustomActivity.applyLayoutSize(owner.styler, binding.titleView, null, null, 20, null, 20, null, 16, 0, 0, 0, 0, 8022);
	}
	
}
