/*
 * A view holder that only keeps its SalesDetailAdapter and DialogBinding and passes the binding's
 * root to the base class.
 */
package app.ui;

import app.binding.DialogBinding;
import recycler.ItemViewHolder;

// 바인딩만 보관하는 뷰 홀더
public final class OutOfQuotaPolicy extends ItemViewHolder {
	
	public final SalesDetailAdapter owner;
	public final DialogBinding binding;
	
	public OutOfQuotaPolicy(SalesDetailAdapter owner, DialogBinding binding) {
		super(binding.root);
		this.owner = owner;
		this.binding = binding;
	}
}
