/*
 * Holds one row view of HistoryAdapter's list. The constructor sizes the row's views through
 * CustomActivity.applyLayoutSize using the adapter's context. It then hands taps on the action
 * button to an ActionClickListener, which gets this holder, code 3 and the adapter.
 */
package app.ui;

import app.binding.SalesReceiptItemBinding;
import app.ui.base.CustomActivity;
import recycler.ItemViewHolder;

// ViewHolder 클래스
public final class FormHolder extends ItemViewHolder {
	
	public final HistoryAdapter owner;
	public final SalesReceiptItemBinding binding;
	/** The owner under the name the adapter's bind code reads. */
	public final HistoryAdapter adapter;
	
	/**
	 * owner must be non-null, since its context is read at once, and owner.context must be a
	 * CustomActivity, or each cast below throws ClassCastException.
	 */
	public FormHolder(HistoryAdapter owner, SalesReceiptItemBinding binding) {
		super(binding.root);
		// owner and adapter are set to the same object, so code reading either name sees one
		// adapter.
		this.owner = owner;
		this.adapter = owner;
		this.binding = binding;
		
		// These sizing calls run once, when the holder is created, so a recycled row keeps them
		// without being sized again on bind.
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context, binding.headerView, null, 30, null, 5, null, null, null, 0, 0, 0, 0, 8170
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context, binding.extraView, null, null, 20, null, null, null, 15, 0, 0, 0, 0, 8054
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context,
			binding.optionView,
			null,
			null,
			null,
			null,
			20,
			null,
			15,
			0,
			0,
			0,
			0,
			8030
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context, binding.noteView, 44, 44, 20, 10, null, 10, 15, 0, 0, 0, 0, 7968
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context, binding.nameView, null, null, 10, null, null, null, 17, 0, 0, 0, 0, 8054
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context, binding.quantityView, null, null, null, 2, null, null, 15, 0, 0, 0, 0, 8046
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context,
			binding.badgeView,
			null,
			null,
			null,
			null,
			20,
			null,
			15,
			0,
			0,
			0,
			0,
			8030
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context,
			binding.priceView,
			null,
			null,
			null,
			null,
			20,
			null,
			15,
			0,
			0,
			0,
			0,
			8030
		);
		CustomActivity.applyLayoutSize(
			(CustomActivity) owner.context, binding.stepper, null, 1, 5, null, 5, null, null, 0, 0, 0, 0, 8146
		);
		
		// 클릭 리스너 설정
		binding.actionButton.setOnClickListener(
			new ActionClickListener(
				this,
				3,
				owner
			)
		);
	}
	
}
