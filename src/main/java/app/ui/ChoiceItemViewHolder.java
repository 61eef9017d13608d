/*
 * Holds one row's adapter and binding. Once, at construction, it makes a tap on receiptLayout go
 * to an ActionClickListener given this holder, code 5 and the adapter.
 */
package app.ui;

import androidx.constraintlayout.widget.ConstraintLayout;
import app.binding.CashReceiptBinding;
import recycler.ItemViewHolder;

// ViewHolder 클래스
public final class ChoiceItemViewHolder extends ItemViewHolder {
	
	public final ItemAdapter owner;
	public final CashReceiptBinding binding;
	
	public ChoiceItemViewHolder(ItemAdapter owner, CashReceiptBinding binding) {
		super(binding.root);
		this.owner = owner;
		this.binding = binding;
		// 클릭 리스너 설정
		binding.receiptLayout.setOnClickListener(
			new ActionClickListener(
				this,
				5,
				owner
			)
		);
	}
	
}
