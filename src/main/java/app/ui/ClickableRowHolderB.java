/*
 * A HoldRowHolder for ItemListAdapter2 rows. Its constructor sends taps on the binding's buttonBar
 * to a DispatchClickListener built with this holder, code 17 and the adapter.
 */
package app.ui;

import app.binding.DialogBinding;
import app.payment.DispatchClickListener;
import recycler.ItemViewHolder;

// 또 다른 클릭 가능한 행 홀더
public final class ClickableRowHolderB extends HoldRowHolder {
	
	public final ItemListAdapter2 owner;
	public final DialogBinding binding;
	
	public ClickableRowHolderB(ItemListAdapter2 owner, DialogBinding binding) {
		super(binding.root);
		this.owner = owner;
		this.binding = binding;
		
		// 클릭 리스너 설정
		binding.buttonBar.setOnClickListener(
			new DispatchClickListener(
				this,
				17,
				owner
			)
		);
	}
	
}
