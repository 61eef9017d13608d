/*
 * Keeps one row's SalesDetailAdapter and ItemRowBinding and passes binding.root to the base
 * holder. It adds no listeners and no sizing.
 */
package app.ui;

import app.binding.ItemRowBinding;
import recycler.ItemViewHolder;
import app.binding.SimpleRowBinding;

// 단순 행 홀더
public final class SimpleRowHolder extends ItemViewHolder {
	
	public final SalesDetailAdapter owner;
	public final ItemRowBinding binding;
	
	public SimpleRowHolder(SalesDetailAdapter owner, ItemRowBinding binding) {
		super(binding.root);
		this.owner = owner;
		this.binding = binding;
	}
	
}
