/*
 * An ItemPickHolder for ItemListAdapter2 rows. Its constructor sends taps on contentLayout to a
 * DispatchClickListener built with this holder, code 16 and the adapter.
 */
package app.ui;

import app.binding.ListItemBinding;
import app.payment.DispatchClickListener;
import recycler.ItemViewHolder;

// 클릭 가능한 행 홀더
public final class ClickableRowHolder extends ItemPickHolder {
	
	public final ItemListAdapter2 owner;
	public final ListItemBinding binding;
	
	public ClickableRowHolder(ItemListAdapter2 owner, ListItemBinding binding) {
		super(binding.root);
		this.owner = owner;
		this.binding = binding;
		
		// 클릭 리스너 설정
		binding.contentLayout.setOnClickListener(
			new DispatchClickListener(
				this,
				16,
				owner
			)
		);
	}
	
}
